/*
 * Builds a Java 3D shape from three points in one of three forms: a two-sided filled triangle with
 * normals and an appearance from MaClasse, a closed outline, or a filled triangle coloured per
 * vertex. Each constructor copies the points into fresh arrays, so later changes to the caller's
 * points do not alter the shape. Only the first form sets an appearance.
 */
import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Triangle extends Shape3D
{
	//Cree toute seule la normale a partir des 3 points
	public Triangle(boolean inverse,Point3f p1,Point3f p2,Point3f p3,Color couleur)
	{
		// The normal is derived from the vertex order p1, p2, p3, so swapping any two inputs flips
		// the face it belongs to.
		Vector3f normale=MaClasse.calcNormale(p1,p2,p3);
		
		//Inversion eventuelle de la normale
		if(inverse)
			normale.scale(-1f);

		Point3f[] points = new Point3f[6];
		Vector3f[] normal=new Vector3f[6];

		points[0]=new Point3f(p1);
		normal[0]=new Vector3f(normale);

		points[1]=new Point3f(p2);
		normal[1]=new Vector3f(normale);
		
		points[2]=new Point3f(p3);
		normal[2]=new Vector3f(normale);

		// The second triangle repeats the vertices with p2 and p3 swapped and the normal negated,
		// giving a face wound the opposite way.
		normale.scale(-1f);		//Face arriere : memes points en echangeant p2 et p3
		points[3]=new Point3f(p1);
		normal[3]=new Vector3f(normale);

		points[4]=new Point3f(p3);
		normal[4]=new Vector3f(normale);
		
		points[5]=new Point3f(p2);
		normal[5]=new Vector3f(normale);

		TriangleArray lineArray=new TriangleArray(6, TriangleArray.COORDINATES | TriangleArray.NORMALS);
		lineArray.setCoordinates(0, points);
		lineArray.setNormals(0, normal);
		super.setGeometry (lineArray);

		Appearance  appearance; 
		appearance = MaClasse.calcApparence(couleur);

        super.setAppearance(appearance);
	}
		
	


public Triangle(Point3f p1,Point3f p2,Point3f p3,Color color)
	{
	Point3f[] points = new Point3f[4];
	Color3f[] colors=new Color3f[4];


		points[0]=new Point3f(p1);
		colors[0]=new Color3f(color);

		points[1]=new Point3f(p2);
		colors[1]=new Color3f(color);

		points[2]=new Point3f(p3);
		colors[2]=new Color3f(color);

		// Repeating p1 closes the outline: a strip of 4 vertices draws 3 segments, p1-p2, p2-p3,
		// p3-p1.
		points[3]=new Point3f(p1);
		colors[3]=new Color3f(color);

		int[] stripVertexCount=new int[1];
		stripVertexCount[0]=4;
		LineStripArray array=new LineStripArray(4, LineStripArray.COORDINATES | LineStripArray.COLOR_3,stripVertexCount);

		array.setCoordinates(0, points);
		array.setColors(0, colors);

		super.setGeometry (array);
	}
	
	public Triangle(Point3f p1,Point3f p2,Point3f p3,Color color,int plein)
	{
		Point3f[] points = new Point3f[3];
		Color3f[] colors=new Color3f[3];


		points[0]=new Point3f(p1);
		colors[0]=new Color3f(color);

		points[1]=new Point3f(p2);
		colors[1]=new Color3f(color);

		points[2]=new Point3f(p3);
		colors[2]=new Color3f(color);

		int[] stripVertexCount=new int[1];
		// A fan of 3 vertices yields exactly one triangle, carrying per-vertex colours and no
		// normals.
		stripVertexCount[0]=3;

		TriangleFanArray lineArray=new TriangleFanArray(3, TriangleFanArray.COORDINATES | TriangleFanArray.COLOR_3,stripVertexCount);
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		
		super.setGeometry (lineArray);
	}

}
