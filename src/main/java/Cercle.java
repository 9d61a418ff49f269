/*
 * Draws a circle outline as a closed Java 3D line strip lying in one of three axis-aligned planes
 * chosen by plan. The constructor derives the radius from the centre and a point, using only the
 * two coordinates of that plane. It then calls calcCercle to sample 41 points. The static calcPoly
 * instead fills a caller's list with a circle in the XY plane around A.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/*
 * Dessin du polygone
 */
class Cercle extends Shape3D {

	
	/** Dessin cercle : x,y,z centre et x2,y2,z2 point sur le cercle */
	
	public Cercle(float x, float y, float z,float x2, float y2, float z2,Color color , int plan) {
		Point3f p1=new Point3f(x,y,z);
		Point3f p2=new Point3f(x2,y2,z2);
		
		// Full 3D distance is the fallback radius, kept only if plan matches none of the three
		// cases.
		float R=p1.distance(p2);
		
		
		
		switch (plan)
			{
		// Only in-plane offsets count. For centre (0,0,0) and point (3,4,5) in the face plane,
		// R=5, whereas the 3D distance is about 7.07.
		case MaClasse.face:R=(float)Math.sqrt((p1.x-p2.x)*(p1.x-p2.x)+(p1.y-p2.y)*(p1.y-p2.y));
				break;
		case MaClasse.gauche: R=(float)Math.sqrt((p1.z-p2.z)*(p1.z-p2.z)+(p1.y-p2.y)*(p1.y-p2.y));
				break;
		case MaClasse.dessus: R=(float)Math.sqrt((p1.x-p2.x)*(p1.x-p2.x)+(p1.z-p2.z)*(p1.z-p2.z));
				break;
			}
		
		calcCercle(x,y,z,R,color,plan);
	}
	
	public void calcCercle(float x, float y, float z,float R,Color color , int plan) {
		int nbLignes=40;
		
		// There are 41 entries because i runs from 0 to 40. The last angle, 2π, repeats the first
		// point and closes the loop.
		Point3f[] points = new Point3f[nbLignes+1];
		Color3f[] colors = new Color3f[nbLignes+1];// chaque point possede une
											// couleur

		switch (plan) {
		case MaClasse.face:
			// trace le cercle XY
			for (int i=0;i<=nbLignes;i++) {
		       points[i] = new Point3f(R*(float)Math.cos(2*i*Math.PI/nbLignes) + x, R*(float)Math.sin(2*i*Math.PI/nbLignes) + y,z);
			   colors[i] = new Color3f(color);
			}
			
			break;
			
	case MaClasse.gauche:	// trace le cercle YZ
			for (int i=0;i<=nbLignes;i++) {
		       // In this plane y follows sine and z follows cosine, so the circle starts at (x, y,
		       // z+R).
		       points[i] = new Point3f(x,R*(float)Math.sin(2*i*Math.PI/nbLignes) + y, R*(float)Math.cos(2*i*Math.PI/nbLignes) +z);
			   colors[i] = new Color3f(color);
			}
			
			break;
	case MaClasse.dessus:	// trace le cercle XZ
			for (int i=0;i<=nbLignes;i++) {
		       points[i] = new Point3f(R*(float)Math.cos(2*i*Math.PI/nbLignes) + x,y, R*(float)Math.sin(2*i*Math.PI/nbLignes) +z);
			   colors[i] = new Color3f(color);
			}
			
			break;
			
		}
		// A single strip holds all 41 vertices, giving 40 segments.
		int[] stripVertexCount=new int[1];stripVertexCount[0]=nbLignes+1;
		
		LineStripArray lineArray =
    			new LineStripArray(nbLignes+1, GeometryArray.COORDINATES
					       | GeometryArray.COLOR_3,stripVertexCount );
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		setGeometry(lineArray);
	}
	// cercle de  centre A et passant par B
   public static void calcPoly(Point3f A,Point3f B,int nbLignes,ArrayList<Point3f> pointList) {	
	// calcule les points du polygone
   	pointList.clear();
	
	// R is the 3D distance, but the points are laid out in the XY plane offset from A.
	float R=A.distance(B);
	Point3f P=new Point3f();
	for (int i=0;i<=nbLignes;i++) {
	       P= new Point3f(R*(float)Math.cos(2*i*Math.PI/nbLignes) ,R*(float)Math.sin(2*i*Math.PI/nbLignes) ,0);
	       // Each pass creates a new point, so the list entries never share one object.
	       P.add(A);
	   	   pointList.add(P);
	}
   }	
}
