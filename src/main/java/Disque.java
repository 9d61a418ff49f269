/*
 * Builds Java 3D disc shapes, extending PolygoneB, from a centre point and a rim point.
 * CalcListeSommetPolygone computes the rim as nbLignes+1 points, the last repeating the first, in
 * the plane chosen by MaClasse.plan. ConstruitDisque turns that rim into two triangle fans, one
 * per side, with normals and a transparent appearance from MaClasse. ConstruitDisquePaint instead
 * builds one fan with a colour on each vertex, in a plane of constant z. Each constructor calls
 * one of these builders, which replaces the shape's geometry.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Disque extends PolygoneB
{
      
  public Disque(float x,float y, float z,
            float x2,float y2, float z2,
            Color color,boolean inverse)
    {
     // Default tessellation of 40 rim segments.
     ConstruitDisque(x, y, z, x2, y2, z2, color,40,inverse);
    }
    
    public Disque(float x,float y, float z,
             float x2,float y2, float z2,
             Color color,float UnReel,boolean inverse)
     {
        // The segment count arrives as a float and is rounded, so 12.6 gives 13 segments.
        int nbLignes = Math.round(UnReel);      
        ConstruitDisque(x, y, z, x2, y2, z2, color,nbLignes,inverse);
        }
    
    
    public Disque(float x,float y, float z,
             float x2,float y2, float z2,
             Color color,float UnReel)
     {
        // This overload has no inverse flag and builds the single coloured fan, which sets no
        // appearance.
        int nbLignes = Math.round(UnReel);      
        ConstruitDisquePaint(x, y, z, x2, y2, z2, color,nbLignes);
        }
    
    
    public static void  CalcListeSommetDisque( Point3f A,Point3f B,
                                                      int nbLignes,
                                                      ArrayList<Point3f> pointList)
     
    {
      // The int count is widened to float here and rounded back inside, so it passes through
      // unchanged.
      CalcListeSommetPolygone( A,B,
                                     nbLignes,
                                     pointList);										   
    } 
    
   
  
   public static void  CalcListeSommetPolygone( Point3f A,Point3f B,
                                             float nbSommmet,
                                             ArrayList<Point3f> pointList)
      
    {
      /*
       Cree un tableau des points d'un polygone 
        de centre A et de rayon (A,B)
      */
      
      pointList.clear();
      // If MaClasse.plan matches none of the three cases, R keeps this value of 1 and the list
      // stays empty.
      float R = 1;
      switch(MaClasse.plan)
      {
      // The radius uses only the two coordinates of the chosen plane: in the face plane, A=(0,0,0)
      // and B=(3,4,9) give R=5, ignoring z.
      case MaClasse.face :  R=(float)Math.sqrt((A.x-B.x)*(A.x-B.x) +
                                       (A.y-B.y)*(A.y-B.y));               
                break;  
      case MaClasse.gauche : R=(float)Math.sqrt((A.z-B.z)*(A.z-B.z) +
                                       (A.y-B.y)*(A.y-B.y));       
                  
                 break;
       case MaClasse.dessus : R=(float)Math.sqrt((A.x-B.x)*(A.x-B.x) +
                                       (A.z-B.z)*(A.z-B.z));
                 
                 break;
                }
     // The start angle phi is taken from the x,y offset of B from A in every plane.
     float phi = MaClasse.angle(B.x-A.x,B.y-A.y); 
    
     int nbLignes = Math.round(nbSommmet);
     switch(MaClasse.plan)
      {
      // i runs to nbLignes inclusive, giving nbLignes+1 points whose last repeats the first at
      // angle 2π+phi and closes the fan. With nbLignes=4, R=2, phi=0 and A at the origin, the
      // points are about (2,0), (0,2), (-2,0), (0,-2), (2,0).
      case MaClasse.face :  for (int i=0;i<=nbLignes;i++)
                                  {
                                      pointList.add(new Point3f(R*(float)Math.cos((2*i*Math.PI/nbLignes)+phi) + A.x,
                                                                R*(float)Math.sin((2*i*Math.PI/nbLignes)+phi) + A.y,
                                                                A.z)
                                                
                                                );     
                            
                                   } 
                    break;  
      // In the gauche plane x stays fixed, cosine drives z and sine drives y.
      case MaClasse.gauche :  for (int i=0;i<=nbLignes;i++)
                                  { pointList.add(new Point3f(A.x,
                                                                R*(float)Math.sin((2*i*Math.PI/nbLignes)+phi) + A.y,
                                                                R*(float)Math.cos((2*i*Math.PI/nbLignes)+phi) + A.z)
    		
                                                 );     
                            
                                   } 
                 
                        break;
       // In the dessus plane y stays fixed and the circle spans x and z.
       case MaClasse.dessus :  for (int i=0;i<=nbLignes;i++)
                               { pointList.add(new Point3f(R*(float)Math.cos((2*i*Math.PI/nbLignes)+phi) + A.x,
                                                             A.y,
                                                            R*(float)Math.sin((2*i*Math.PI/nbLignes)+phi) + A.z)
                                          );     
                             
                                         } 
                         break;
                 
      }								   
   }
   
   public void ConstruitDisque(float x,float y, float z,float x2,float y2, float z2, Color color,int nbLignes,boolean inverse) {
   
     ArrayList<Point3f> pointList = new ArrayList<Point3f>();
     Point3f centre = new Point3f(x,y,z);
     CalcListeSommetPolygone(centre ,new Point3f(x2,y2,z2) ,
                             nbLignes,
                             pointList);
     // Two fans of nbLignes+2 vertices each: the centre plus nbLignes+1 rim points.
     Point3f[] points = new Point3f[2*nbLignes+4];                     
     Vector3f[] normal = new Vector3f[2*nbLignes+4]; 
    
     int k = 0;
     // les Points
     Vector3f normale;
     if (inverse)
      normale = new Vector3f(0f,0f,-1f);
     else
      normale = new Vector3f(0f,0f,1f);
     
     // After this flip the first face's normal is +z when inverse is set and -z otherwise.
     normale.scale(-1); 
     
     // Face 1 
      points[k] = centre;
      normal[k++] = new Vector3f(normale);
     
      for (int i=0;i<=nbLignes;i++)
        {
         
         
          points[k] = new Point3f(pointList.get(i));
          normal[k++] = new Vector3f(normale);
         
        }
     // Face 2   
      points[k] = centre;
      // The second face takes the normal flipped back, at its centre as on its rim.
      normale.scale(-1);
      normal[k++] = new Vector3f(normale);    
      for (int i=0;i<=nbLignes;i++)
        { 
          // The rim is read backwards, so the second fan winds the other way and shows its front
          // on the opposite side.
          points[k] = new Point3f(pointList.get(nbLignes-i));
          normal[k++] = new Vector3f(normale);
         
        }

     
     int[] stripVertexCount = new int[2];
     // The two counts must add up to the 2*nbLignes+4 vertices given to the TriangleFanArray.
     stripVertexCount[0] = nbLignes+2;
     stripVertexCount[1] = nbLignes+2;
     TriangleFanArray lineArray = new TriangleFanArray(2*nbLignes+4,
                                        TriangleFanArray.COORDINATES | TriangleFanArray.NORMALS ,stripVertexCount);
     lineArray.setCoordinates(0, points);
     lineArray.setNormals(0, normal );
     this.setGeometry(lineArray);
     
     
     // ------------------ Apparence ----------------------
   
     
     this.setAppearance(MaClasse.calcTransApparence(color));
    
   }
   
   
   public void ConstruitDisquePaint(float x,float y, float z,float x2,float y2, float z2, Color color,int nbLignes) {
   
     // Unlike CalcListeSommetPolygone, this ignores MaClasse.plan: the rim always lies at constant
     // z around (x,y).
     float phi = MaClasse.angle(x2-x,y2-y);
     Point3f p1 = new Point3f(x,y,z);
     Point3f p2= new Point3f(x2,y2,z2);
     // The radius is the full 3D distance, so a difference in z between the two points enlarges
     // the disc.
     float R = p1.distance(p2);
     Point3f[] points = new Point3f[nbLignes+2];
     Color3f[] colors = new Color3f[nbLignes+2];
      points[0] = new Point3f(x,y,z);
      colors[0] = new Color3f(color);
       
      for (int i=0;i<=nbLignes;i++)
        {
          points[i+1] = new Point3f(R*(float)Math.cos((2*i*Math.PI/nbLignes)+phi) + x,
                                  R*(float)Math.sin((2*i*Math.PI/nbLignes)+phi) + y,
                                  z);
          colors[i+1] = new Color3f(color);
        }
     
     int[] stripVertexCount = new int[1];
     stripVertexCount[0] = nbLignes+2;
     // Only coordinates and one colour per vertex are stored, with no normals.
     TriangleFanArray lineArray = new TriangleFanArray(nbLignes+2,
                                        TriangleFanArray.COORDINATES | TriangleFanArray.COLOR_3,stripVertexCount);
     lineArray.setCoordinates(0, points);
     lineArray.setColors(0, colors);
     this.setGeometry(lineArray);
   }
 
  }
