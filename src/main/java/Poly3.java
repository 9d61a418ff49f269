/*
 * Draws a triangle as a fan of three smaller triangles around its centroid. The centre vertex is
 * red and the corners are green, so the colour blends across each face. The caller supplies the
 * appearance.
 */
import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * tracé d'un triangle, en éventail autour de son centre
 */
class Poly3 extends Shape3D {

	public Poly3(Point3f p1, Point3f p2, Point3f p3, Appearance appa) {
		  Point3f[] points = new Point3f[5];
	      Color3f[] colors = new Color3f[5];
	      // centre de l'éventail
	      points[0] = new Point3f((p1.x+p2.x+p3.x)/3, (p1.y+p2.y+p3.y)/3,(p1.z+p2.z+p3.z)/3);
	      colors[0] = new Color3f(Color.red);
	      points[1] = new Point3f(p1);
	      colors[1] = new Color3f(Color.GREEN);
	      points[2] = new Point3f(p2);
	      colors[2] = new Color3f(Color.GREEN);
	      points[3] = new Point3f(p3);
	      colors[3] = new Color3f(Color.GREEN);
	      // retour au premier sommet pour fermer l'éventail
	      points[4] = new Point3f(p1);
	      colors[4] = new Color3f(Color.GREEN);
	      // A fan of 5 vertices gives 3 triangles: centre-p1-p2, centre-p2-p3 and centre-p3-p1.
	      // The repeated p1 is what closes the last one.
	      int[] stripVertexCount=new int[1];
	      stripVertexCount[0]=5;
	      TriangleFanArray lineArray = new TriangleFanArray(5,
	            TriangleFanArray.COORDINATES | TriangleFanArray.COLOR_3 , stripVertexCount);
	      lineArray.setCoordinates(0, points);
	      lineArray.setColors(0, colors);
	      this.setGeometry(lineArray);
		  setAppearance(appa);
	}

}
