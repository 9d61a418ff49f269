/*
 * Builds a Java 3D shape that is either a filled triangle or a disc, both lit from either side.
 * The five-argument constructor keeps copies of the corners and the color and emits the triangle
 * twice: once with normal (0,0,-1), and once with reversed winding and the opposite normal.
 * ConstruitDisque gets rim points from Disque.CalcListeSommetPolygone and replaces the geometry
 * and appearance with two opposed triangle fans. CalcListeSommetTriangle is a static helper that
 * fills a list with copies of three corners.
 */
import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class TriangleB extends Shape3D{
	Point3f p1=new Point3f(),p2=new Point3f(),p3=new Point3f();
	java.util.ArrayList<Point3f> pointList;

	Color couleur;
	
	public TriangleB() {
		pointList= new java.util.ArrayList<Point3f>();
	}
	public TriangleB(Point3f A,Point3f B,Point3f C,Color CL,boolean plein) {
		pointList= new java.util.ArrayList<Point3f>();
		p1.set(A);
		p2.set(B);
		p3.set(C);
		couleur=CL;
		// Six vertices: the front face is p1, p2, p3 and the back face is p1, p3, p2.
		Point3f[] points = new Point3f[3*2];
		
		Vector3f[] normal=new Vector3f[3*2];
		
		int indexPoint=0;
		Vector3f normale = new Vector3f(0, 0, -1);
		
		points[indexPoint] = new Point3f(p1);
		normal[indexPoint++] = new Vector3f(normale);
		points[indexPoint] = new Point3f(p2);
		normal[indexPoint++] = new Vector3f(normale);
		points[indexPoint] = new Point3f(p3);
		normal[indexPoint++] = new Vector3f(normale);

		// The back face uses normal (0,0,1), and its reversed winding makes it face the other way.
		normale.scale(-1);
		points[indexPoint] = new Point3f(p1);
		normal[indexPoint++] = new Vector3f(normale);
		points[indexPoint] = new Point3f(p3);
		normal[indexPoint++] = new Vector3f(normale);
		points[indexPoint] = new Point3f(p2);
		normal[indexPoint++] = new Vector3f(normale);
		
	int[] stripVertexCount = new int[1];
			stripVertexCount[0] =3 ;
		
		TriangleArray lineArray = new TriangleArray(3*2, TriangleArray.COORDINATES | TriangleArray.NORMALS);
		
		lineArray.setCoordinates(0, points);
		
		lineArray.setNormals(0, normal);

		this.setGeometry(lineArray);
		this.setAppearance(MaClasse.calcTransApparence(couleur));

	}
	/**
	 * Clears the list first, so it always ends with exactly three new points, copies of A, B and C
	 * in that order.
	 */
	public static void CalcListeSommetTriangle(Point3f A,Point3f B,Point3f C,java.util.ArrayList<Point3f> pointList)
	{
		
		pointList.clear();	
		
		
			Point3f P;

			P=new Point3f(A);
			pointList.add(P);
			P=new Point3f(B);
			pointList.add(P);
			P=new Point3f(C);
			pointList.add(P);
		
		
		
	}
	public void calcGeometrieP() {
	}
	
	public void ConstruitDisque(float x,float y,float z,float x2,float y2,float z2,Color color,int nbLignes,boolean inverse){
		


		int NbEch =nbLignes;


		
		java.util.ArrayList<Point3f> pointList=new java.util.ArrayList<Point3f>();
		Point3f centre=new Point3f(x,y,z),fin=new Point3f(x2,y2,z2);
		
		// The list must hold at least nbLignes+1 points, indices 0 to NbEch, because both loops
		// below read all of them.
		Disque.CalcListeSommetPolygone(centre, fin, nbLignes, pointList);
		
		// Each fan is the centre plus NbEch+1 rim points, so NbEch+2 vertices; for nbLignes 8 that
		// is 10 per fan and 20 in all.
		Point3f[] points = new Point3f[2*NbEch+4];
		
		Vector3f[] normal=new Vector3f[2*NbEch+4];
		
		int indexPoint=0;
		Vector3f normale;
		if (inverse) {
			normale = new Vector3f(0, 0, -1);
		} else {
			normale = new Vector3f(0, 0, 1);
		}
		// After this flip, the first fan has normal (0,0,-1) when inverse is false and (0,0,1)
		// when it is true.
		normale.scale(-1);
		
			points[indexPoint] = centre;
			normal[indexPoint++] = new Vector3f(normale);
			
			for (int i =0; i<=NbEch;i++){
				points[indexPoint] = new Point3f(pointList.get(i));
				normal[indexPoint++] = new Vector3f(normale);
			}
			points[indexPoint] = centre;
			normale.scale(-1);
			// The second fan's centre gets the same normal as its rim.
			normal[indexPoint++] = new Vector3f(normale);
			for (int i =0; i<=NbEch;i++){
				// The rim is read backwards, from NbEch down to 0, so the second fan winds
				// opposite to the first.
				points[indexPoint] = new Point3f(pointList.get(NbEch-i));
				normal[indexPoint++] = new Vector3f(normale);
			}
		
		
		
		int[] stripVertexCount = new int[2];
			stripVertexCount[0] =NbEch+2 ;
			stripVertexCount[1] =NbEch+2 ;
		
		TriangleFanArray lineArray = new TriangleFanArray(2*NbEch+4, TriangleFanArray.COORDINATES | TriangleFanArray.NORMALS,stripVertexCount);
		
		lineArray.setCoordinates(0, points);
		
		lineArray.setNormals(0, normal);

		this.setGeometry(lineArray);
		Appearance a=MaClasse.calcApparence(color);
		this.setAppearance(a);

        
	}
	
	
}
