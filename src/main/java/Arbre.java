/*
 * Builds a filled green rectangle as a Java 3D shape. The corners lie at x±l, between heights y
 * and y+h, all at depth z, so the width is 2l. The four vertices are drawn as one triangle fan,
 * and each vertex gets the same green colour.
 */
import java.awt.Color;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/*
 * Dessin du polygone
 */

class Arbre extends Shape3D {

	public Arbre(float x, float y, float z, float l, float h) {
		/*
		 * Dessin d'un rectangle plein vert
		 */
		Point3f[] points = new Point3f[4];// le polygone a 4 points
		Color3f[] colors = new Color3f[4];// chaque point possede une couleur
		
		// Corners go counter-clockwise from bottom right. For example, x=0, l=1, y=0, h=2 gives
		// (1,0), (1,2), (-1,2), (-1,0).
		points[0] = new Point3f(x + l, y, z);
		colors[0] = new Color3f(Color.green);
		points[1] = new Point3f(x + l, y + h, z);
		colors[1] = new Color3f(Color.green);
		points[2] = new Point3f(x - l, y + h, z);
		colors[2] = new Color3f(Color.green);
		points[3] = new Point3f(x - l, y, z);
		colors[3] = new Color3f(Color.green);
		
		int[] stripVertexCount = new int[1];
		stripVertexCount[0] = 4;
		// A fan of 4 vertices yields triangles (0,1,2) and (0,2,3), which together cover the
		// rectangle.
		TriangleFanArray lineArray = new TriangleFanArray(4,
				GeometryArray.COORDINATES | GeometryArray.COLOR_3,
				stripVertexCount);
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		setGeometry(lineArray);

	}
}
