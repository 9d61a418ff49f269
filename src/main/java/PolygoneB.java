/*
 * Draws a coloured, unlit quadrilateral. The four corners and the colour are kept in fields, and
 * calcGeometrieP builds the geometry and appearance from them. The field-filling constructor calls
 * it itself. After the no-argument constructor, the fields must be set before calling
 * calcGeometrieP, or no geometry exists.
 */
import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

class PolygoneB extends Shape3D {

	/**
	 * The corner fields are separate objects, and set copies coordinates into them, so later
	 * changes to the caller's points do not move the shape.
	 */
	Point3f p1 = new Point3f();
	Point3f p2 = new Point3f();
	Point3f p3 = new Point3f();
	Point3f p4 = new Point3f();
	Color couleur;
	
	/**
	 * Leaves the default origin corners, a null colour and no geometry.
	 */
	public PolygoneB() {
			super();
	}

	/**
	 * Copies the corners in order A, B, C, D. That order becomes the fan order, so the points
	 * should go round the quadrilateral.
	 */
	public PolygoneB(Point3f A, Point3f B, Point3f C, Point3f D,Color CL) {
		this.p1.set(A);
		this.p2.set(B);
		this.p3.set(C);
		this.p4.set(D);
		this.couleur=CL;
		calcGeometrieP();
	}
	/**
	 * Trace le quadrilatère p1 p2 p3 p4 en éventail, coloré et sans normale,
	 * visible des deux côtés
	 */
	public void calcGeometrieP() {
          Point3f[] points = new Point3f[5];
          Color3f[] colors = new Color3f[5];                    
          points[0] = new Point3f(p1);
          colors[0] = new Color3f(couleur);
          points[1] = new Point3f(p2);
          colors[1] = new Color3f(couleur);
          points[2] = new Point3f(p3);
          colors[2] = new Color3f(couleur);
          points[3] = new Point3f(p4);
          colors[3] = new Color3f(couleur);
	     // retour au premier sommet
	     points[4]  = new Point3f(p1);
	     colors[4] = new Color3f(couleur);
          // One strip of 5 vertices fanned from p1. The first two triangles, p1-p2-p3 and
          // p1-p3-p4, fill the quadrilateral.
          int[] stripVertexCount=new int[1];                    
          stripVertexCount[0]=5;
          
          TriangleFanArray lineArray = new TriangleFanArray(5,
                TriangleFanArray.COORDINATES | TriangleFanArray.COLOR_3 , stripVertexCount);
          lineArray.setCoordinates(0, points);
          lineArray.setColors(0, colors);
          setGeometry(lineArray);
          Appearance appearance = new Appearance();                
          // With no normals in the geometry, the colour per vertex is drawn as given.
          PolygonAttributes facettes = new PolygonAttributes(PolygonAttributes.POLYGON_FILL,PolygonAttributes.CULL_NONE, 0);
          appearance.setPolygonAttributes(facettes);
          setAppearance(appearance);                                        

		}
	}
