/*
 * Draws a polyline from a copied list of points as one coloured line strip, optionally closed by
 * repeating the first point. The kept pointList is also read by the helpers. numPrecedent and
 * numSuivant step around it cyclically, and traceDiagonale adds yellow segments linking each
 * point's two neighbours. calcXminXmax records the list's x range.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.LineArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Fil extends Shape3D
{

  ArrayList<Point3f> pointList;
  Color color;
  float xmin = 0,xmax = 0;
  
  /**
   * Leaves color unset and builds no geometry.
   */
  public Fil() {
    pointList= new ArrayList<Point3f>();
    
   
  }
  
  
  public Fil(ArrayList<Point3f> list,Color couleur,Boolean close) {
    pointList= new ArrayList<Point3f>();
    pointList.addAll(list);
    // Closing repeats the first point, so N is one more than the input size.
    if (close)
     pointList.add(list.get(0));
    color = couleur;
    int N = pointList.size();
    
     Point3f[] points = new Point3f[N];                     
     Color3f[] colors = new Color3f[N];
     for (int i=0;i<N;i++)
       {
         points[i] = new Point3f(pointList.get(i));
         colors[i] = new Color3f(color);
       }

     
     int[] stripVertexCount = new int[1];
     stripVertexCount[0] = N;
     LineStripArray lineArray = new LineStripArray(N,
                                        LineStripArray.COORDINATES | LineStripArray.COLOR_3,stripVertexCount);
     lineArray.setCoordinates(0, points);
     lineArray.setColors(0, colors);
     this.setGeometry(lineArray);
   }
  
  public void calcNormals(ArrayList<Point3f> pointList, ArrayList<Vector3f> FilNormal)
  {
    int NFil = pointList.size();
    Vector3f N1 = new Vector3f(); 
    for (int t=0;t<NFil-1;t++)
     {
      // Each segment t→t+1 yields (dy, -dx, 0), normalized: a segment from (0,0) to (1,0) gives
      // (0,-1,0). This reads the list passed in, not the field, and appends to FilNormal without
      // clearing it.
      N1 = new Vector3f(pointList.get(t+1).y-pointList.get(t).y,
      	                -pointList.get(t+1).x+pointList.get(t).x,0);
      N1.normalize();
      FilNormal.add(N1);
     }
   
  } 
  
  void calcXminXmax()
   {
      // Requires a non-empty pointList, otherwise get(0) throws.
      xmax  = xmin = pointList.get(0).x ;
      for (int i=1;i<pointList.size();i++)
         {
          xmin =Math.min(xmin, pointList.get(i).x);
          xmax =Math.max(xmax, pointList.get(i).x);
         } 
   }
  
   int numPrecedent(int num)
   {
     if (num == 0)
      return pointList.size()-1;
     else
      return num-1;
     
   }
   
   int numSuivant(int num)
   {
     if (num == pointList.size()-1)
      return 0;
     else
      return num+1;
     
   }
  
   
   public void traceDiagonale()
   {
     int NFil = pointList.size();
     Point3f[] pointDiago = new Point3f[2*NFil];
     Color3f[] colors = new Color3f[2*NFil];
     LineArray lineArray = new LineArray(2*NFil,
                                        LineArray.COORDINATES | LineArray.COLOR_3);
     for (int t=0;t<NFil;t++)
     {
        // Segment t joins the points before and after t around the list, so for index 0 it links
        // the last point to point 1.
        pointDiago[2*t]= new Point3f(pointList.get(numPrecedent(t)));
        colors[2*t]= new Color3f(Color.yellow);
        pointDiago[2*t+1]= new Point3f(pointList.get(numSuivant(t)));
        colors[2*t+1]= new Color3f(Color.yellow);
     }
     
     lineArray.setCoordinates(0, pointDiago);
     lineArray.setColors(0, colors);
     // Added alongside the existing line strip rather than replacing it.
     addGeometry(lineArray);
   }
   
  }
