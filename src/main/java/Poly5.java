/*
 * Builds five-vertex polygons as Java 3D triangle fans. The first constructor fans directly from
 * p1 and lights every vertex with one shared normal, coloured through MaClasse.calcApparence. The
 * second fans from the centroid with per-vertex colours and uses the appearance it is given.
 */
import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Poly5 extends Shape3D {
	/**
	 * Construction d'un polygone à cinq sommets en 3D, avec une seule normale
	 * calculée à partir des trois premiers sommets.
	 * 
	 * @param p1
	 * @param p2
	 * @param p3
	 * @param p4
	 * @param p5
	 * @param inverse  : la normale est inversée.
	 * @param couleur
	 */
	Poly5(Point3f p1,Point3f p2,Point3f p3,Point3f p4, Point3f p5, boolean inverse, Color couleur) {
		// Only p1, p2 and p3 define the normal. If p4 or p5 lie off that plane, they are still
		// shaded as if they lay on it.
		Vector3f normale = MaClasse.calcNormale(p1,p2,p3);
		// Flipping the normal changes which side of the face is lit, without changing the vertex
		// order.
		if (inverse)
			normale.scale(-1);

		Point3f[] points = new Point3f[5];
		Vector3f[] normal = new  Vector3f[5];
		
		points[0] = new Point3f(p1);
		normal[0] = new Vector3f(normale);
		points[1] = new Point3f(p2);
		normal[1] = new Vector3f(normale);
		points[2] = new Point3f(p3);
		normal[2] = new Vector3f(normale);
		points[3] = new Point3f(p4);
		normal[3] = new Vector3f(normale);
		points[4] = new Point3f(p5);
		normal[4] = new Vector3f(normale);

		// Five vertices fanned from p1 give the triangles p1-p2-p3, p1-p3-p4 and p1-p4-p5. These
		// cover the pentagon exactly when it is convex.
		int[] stripVertexCount=new int[1];
	      stripVertexCount[0]=5;
		TriangleFanArray lineArray = new TriangleFanArray(5,
				TriangleFanArray.COORDINATES | TriangleFanArray.NORMALS, stripVertexCount);
		lineArray.setCoordinates(0, points);
		lineArray.setNormals(0, normal);

		this.setGeometry(lineArray);
		Appearance appearance = MaClasse.calcApparence(couleur);
		this.setAppearance(appearance);

	}
	/**
	 * The centroid fan draws five triangles, one per edge, so the shape is filled around its
	 * centre rather than from one corner.
	 */
	public Poly5(Point3f p1, Point3f p2, Point3f p3, Point3f p4, Point3f p5, Appearance appa) {
		  // Seven slots hold the centre, the five corners and a repeat of p1 that closes the fifth
		  // triangle.
		  Point3f[] points = new Point3f[7];
	      Color3f[] colors = new Color3f[7];
	      // centre de l'éventail
	      points[0] = new Point3f((p1.x+p2.x+p3.x+p4.x+p5.x)/5, (p1.y+p2.y+p3.y+p4.y+p5.y)/5,(p1.z+p2.z+p3.z+p4.z+p5.z)/5);
	      colors[0] = new Color3f(Color.red);
	      points[1] = new Point3f(p1);
	      colors[1] = new Color3f(Color.GREEN);
	      points[2] = new Point3f(p2);
	      colors[2] = new Color3f(Color.GREEN);
	      points[3] = new Point3f(p3);
	      colors[3] = new Color3f(Color.GREEN);
	      points[4] = new Point3f(p4);
	      colors[4] = new Color3f(Color.GREEN);
	      points[5] = new Point3f(p5);
	      colors[5] = new Color3f(Color.GREEN);
	      // retour au premier sommet pour fermer l'éventail
	      points[6] = new Point3f(p1);
	      colors[6] = new Color3f(Color.GREEN);
	      // A single fan of 7 vertices gives 5 triangles.
	      int[] stripVertexCount=new int[1];
	      stripVertexCount[0]=7;
	      TriangleFanArray lineArray = new TriangleFanArray(7,
	            TriangleFanArray.COORDINATES | TriangleFanArray.COLOR_3 , stripVertexCount);
	      lineArray.setCoordinates(0, points);
	      lineArray.setColors(0, colors);
	      this.setGeometry(lineArray);
		  setAppearance(appa);
	}
}
