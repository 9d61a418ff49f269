/*
 * Builds a double-sided flat face as a Java 3D shape from an ordered list of points. The
 * constructor always uses calcGeometrieN, which fans triangles out from the first point.
 * calcGeometrie and calcGeometrie4 are alternative builders. Each builder writes every surface
 * twice, the back copy with reversed winding and a negated normal, and takes the shape's
 * appearance from MaClasse.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Face extends Shape3D
{ 
 
   /**
    * Constructeur cree partir d'une ArrayList<Point3f>
    */
  
   public Face(ArrayList<Point3f> list,Color couleur,BranchGroup BGroot)
     {
     calcGeometrieN(list,couleur,BGroot);
    }
   
  /**
    * Construit la geometrie de la face a l'aide d'une TriangleFanArray
    */ 
   public void calcGeometrie(ArrayList<Point3f> pointList,Color couleur,BranchGroup BGroot) 
    {
     // Needs at least three points, since the normal is taken from the first three.
     int N = pointList.size();
     // Room for two fans of N vertices: the points in order, then the same points reversed.
     Point3f[] points = new Point3f[2*N]; 
     Vector3f[] normal = new Vector3f[2*N]; 
     // One normal, from the first three points, is given to every vertex of the front fan.
     Vector3f Normal =MaClasse.calcNormale(pointList.get(0),pointList.get(1),pointList.get(2)); 
     // Les Points                
     for (int i=0;i<N;i++)
      {
       points[i] = new Point3f(pointList.get(i));
       normal[i] = new Vector3f(Normal);
      }
     Normal.scale(-1);
     for (int i=0;i<N;i++)
      {
       // Index N-1-i reverses the order, so with points A,B,C,D the back fan is D,C,B,A.
       points[i+N] = new Point3f(pointList.get(N-1-i));
       normal[i+N] = new Vector3f(Normal);       
      }
     // La geometrie 
     int[] stripVertexCount = new int[2];
     stripVertexCount[0] = N;
     stripVertexCount[1] = N;
    
    TriangleFanArray triangleFanArray = new TriangleFanArray(2*N,
                                         GeometryArray.COORDINATES | GeometryArray.NORMALS,stripVertexCount);      
    triangleFanArray.setCoordinates(0, points);
    triangleFanArray.setNormals(0, normal );
    this.setGeometry(triangleFanArray);
    
    
    // ------------------ Apparence ----------------------
    this.setAppearance( MaClasse.calcApparence());
    }
   
   /**
     * Construit avec les triangles ABD et BCD, sur les deux faces
     */ 
    public void calcGeometrie4(ArrayList<Point3f> pointList,Color couleur,BranchGroup BGroot) {
     
    // Needs at least 4 points; triangles ABD and BCD are written twice, the second copy with the
    // flipped normal and the reversed winding (ADB and BDC), so the back shows too.
    Point3f[] points = new Point3f[12]; 
    Vector3f[] normal = new Vector3f[12]; 
    // Both front triangles take the normal of A, B, C, including BCD.
    Vector3f Normal =MaClasse.calcNormale(pointList.get(0),pointList.get(1),pointList.get(2));
     int t=0; // le tableau des points
    //  Les Points                         
    
     points[t] = new Point3f(pointList.get(0));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(1));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(3));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(1));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(2));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(3));
     normal[t] = new Vector3f(Normal);
    t++;
    Normal.scale(-1);
    points[t] = new Point3f(pointList.get(0));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(3));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(1));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(1));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(3));
     normal[t] = new Vector3f(Normal);
    t++;
    points[t] = new Point3f(pointList.get(2));
     normal[t] = new Vector3f(Normal);
    t++;
     
    // Twelve vertices make four triangles, two per side.
    TriangleArray triangleArray = new TriangleArray(12,
                                       GeometryArray.COORDINATES | GeometryArray.NORMALS);
    triangleArray.setCoordinates(0, points);
    triangleArray.setNormals(0, normal );
    this.setGeometry(triangleArray);
    // ------------------ Apparence ----------------------
     this.setAppearance( MaClasse.calcApparence());
   }
   
   
   /**
    * Construit en eventail ABC ACD ADE ...
    */ 
   public void calcGeometrieN(ArrayList<Point3f> pointList1,Color couleur,BranchGroup BGroot) 
     {
       // un point de plus a la fin
     ArrayList<Point3f> pointList = new  ArrayList<Point3f>(pointList1);
     // The first point is appended to a copy, which leaves the caller's list untouched, and N
     // counts that extra point.
     pointList.add(pointList.get(0));
     int N = pointList.size();
  
     // There are N-2 triangles, each written twice, so six vertices apiece. Four points A,B,C,D
     // give N=5 and three triangles: ABC, ACD, and one joining A, D and the appended A.
     int nbS=6*(N-2);
     Point3f[] points = new Point3f[nbS]; 
     Vector3f[] normal = new Vector3f[nbS]; 
     for (int i=0;i<N-2;i++ )
      { 
       
        //  Les Points 
       
       Vector3f vect =MaClasse.calcNormale(pointList.get(i),pointList.get(i+1),pointList.get(i+2)); 
      
       points[i*6] = new Point3f(pointList.get(0));
       
       normal[i*6] = new Vector3f(vect);
       // soit 0,i+1,i+2
       points[i*6+1] = new Point3f(pointList.get(i+1));
       normal[i*6+1] = new Vector3f(vect);
       points[i*6+2] = new Point3f(pointList.get(i+2));
       normal[i*6+2] = new Vector3f(vect);
       // Flipping the normal and swapping the last two vertices makes the back copy face the other
       // way.
       vect.scale(-1);
       // soit 0,i+2,i+1
       points[i*6+3] = new Point3f(pointList.get(0));
       normal[i*6+3] = new Vector3f(vect);
       points[i*6+4] =new Point3f(pointList.get(i+2));
       normal[i*6+4] = new Vector3f(vect);
       points[i*6+5] = new Point3f(pointList.get(i+1));
       normal[i*6+5] = new Vector3f(vect);
       
      }
    // La geometrie
   
    TriangleArray triangleArray = new TriangleArray(nbS,
                                      GeometryArray.COORDINATES | GeometryArray.NORMALS);
    triangleArray.setCoordinates(0, points);
    triangleArray.setNormals(0, normal );
    this.setGeometry(triangleArray);
   
     // ------------------ Apparence ----------------------
     
     this.setAppearance( MaClasse.calcTransApparence()); 
     
       } 
}
