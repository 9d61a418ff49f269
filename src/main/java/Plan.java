/*
 * Builds a flat Java 3D shape for a plane. The three-point constructor turns A, B and C into a
 * square centred on A, with half-side 1, that lies in the plane of the three points. It is
 * coloured with the shared MaClasse.couleur and drawn translucent and visible from both sides.
 */
import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/** 
 * trace un plan
 */
class Plan  extends Shape3D {

	public Plan(float x, float y,float z,  float x2, float y2,float z2,Color color) {
		Point3f[] points = new Point3f[3];
		Vector3f[] normals = new Vector3f[3];

		// 1
		points[0] = new Point3f(1.0f, 0.0f, 0.0f);
		normals[0] = new Vector3f(0.0f, 0.0f, 1.0f);
		// 2
		points[1] = new Point3f(-0.3f, -1.0f, z2);
		normals[1] = new Vector3f(0.0f, 0.0f, 1.0f);
		// 3
		points[2] = new Point3f(0.3f, 1.0f, 0.0f);
		normals[2] = new Vector3f(0.0f, 0.0f, 1.0f);
		TriangleArray lineArray = new TriangleArray(3,
				TriangleArray.COORDINATES );
		lineArray.setCoordinates(0, points);

		setGeometry(lineArray);
	}

	public Plan(  Point3f A,  Point3f B, Point3f C) {
		Point3f[] points = new Point3f[4];
		Color3f[] color  = new Color3f[4];
		Point3f G = new Point3f(A);
		// U is the unit direction from A to B and becomes one edge direction of the square. A and
		// B must differ for it to have a direction.
		Vector3f U = new Vector3f();
		U.sub(B,A);
		U.normalize();
		Vector3f AC = new Vector3f();
		AC.sub(C, A);
		// N is the unit normal of plane ABC. If C lies on line AB, the cross product is zero and
		// the plane has no defined orientation.
		Vector3f N= new Vector3f();
		N.cross(U,AC);
		N.normalize();
		// V = U × N is a unit vector in the plane, perpendicular to U. For A=(0,0,0), B=(2,0,0),
		// C=(0,1,0) this gives U=(1,0,0), N=(0,0,1), V=(0,-1,0), and corners (-1,1,0), (1,1,0),
		// (1,-1,0), (-1,-1,0).
		Vector3f V= new Vector3f();
		V.cross(U, N);
		V.normalize();
		// 1
		points[0] = new Point3f(G);
		points[0].sub(U);
		points[0].sub(V);
		color[0]= new Color3f(MaClasse.couleur);
		// 2
		points[1] = new Point3f(G);
		points[1].add(U);
		points[1].sub(V);
		color[1]= new Color3f(MaClasse.couleur);
		// 3
		points[2] = new Point3f(G);
		points[2].add(U);
		points[2].add(V);
		color[2]= new Color3f(MaClasse.couleur);
		// 4
		points[3] = new Point3f(G);
		points[3].sub(U);
		points[3].add(V);
		color[3]= new Color3f(MaClasse.couleur);
		// The four corners go round the square in order, so a single fan of 4 vertices fills it
		// with two triangles.
		int[] stripVertexCount=new int[1];
		stripVertexCount[0]=4;
		// tracé
		TriangleFanArray lineArray = new TriangleFanArray(4,
				TriangleFanArray.COORDINATES | TriangleFanArray.COLOR_3 , stripVertexCount);
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, color);
		setGeometry(lineArray);
		Appearance app0 =new Appearance();
		// An alpha of 0.75 makes the plane mostly see-through, so shapes behind it stay visible.
		TransparencyAttributes tsp =new TransparencyAttributes(TransparencyAttributes.NICEST,0.75f);
		app0.setTransparencyAttributes(tsp);
		PolygonAttributes facettes =new PolygonAttributes(PolygonAttributes.POLYGON_FILL,PolygonAttributes.CULL_NONE, 0);
		app0.setPolygonAttributes(facettes);
		setAppearance(app0);
	}

}
