/*
 * Builds a two-vertex coloured line through A and B that overhangs both ends.
 */
import java.awt.Color;

import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Droite extends Shape3D
{ 

  public Droite(float x,float y, float z,float x2,float y2, float z2, Color color) {
     
     Point3f[] points = new Point3f[2];
     Color3f[] colors = new Color3f[2];
     
     Point3f A = new Point3f(x,y,z);
     Point3f B= new Point3f(x2,y2,z2);
     Vector3f AB = new Vector3f();
     AB.sub(B,A);
     AB.normalize();
     // AB becomes a unit vector scaled to 30, so the segment runs from A−AB to B+AB: A=(0,0,0) and
     // B=(10,0,0) give (-30,0,0) to (40,0,0).
     AB.scale(30);
          
      points[0] = new Point3f(A);
      points[0].sub(AB);
      colors[0] = new Color3f(color);
      points[1] = new Point3f(B);
      points[1].add(AB);
      colors[1] = new Color3f(color);
   
     LineArray lineArray = new LineArray(2,
                                        LineArray.COORDINATES | LineArray.COLOR_3);
     lineArray.setCoordinates(0, points);
     lineArray.setColors(0, colors);
     this.setGeometry(lineArray);
   }
  
 
  }
