/*
 * Draws an arrow from A to B as three line segments in one color: the shaft, and two head strokes
 * that start at the tip B.
 */
import java.awt.Color;

import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

class Vecteur extends Shape3D{
	public Vecteur(Point3f A,Point3f B,Color color){
		Point3f[] points = new Point3f[6];
		Color3f[] colors = new Color3f[6];
		float e=(float)0.1;
			
		points[0]=new Point3f (A);
		colors[0] = new Color3f(color);
		points[1]=new Point3f (B);
		colors[1] = new Color3f(color);
		
		// C = B + 0.1·(A−B), a tenth of the way back from the tip.
		Point3f C=new Point3f (A);
		C.sub(B);
		C.scale(e);
		C.add(B);
		
		// (A.y−B.y, B.x−A.x, 0) is AB turned 90° in the xy plane; a tenth of it on either side of
		// C gives the head corners M and P.
		Point3f M=new Point3f(A.y-B.y, B.x-A.x, 0);
		M.scale(e);
		M.add(C);
		Point3f P=new Point3f(A.y-B.y, B.x-A.x, 0);
		P.scale(-e);
		P.add(C);
		
		points[2]=new Point3f (B);
		colors[2] = new Color3f(color);
		points[3]=new Point3f (M);
		colors[3] = new Color3f(color);
		points[4]=new Point3f (B);
		colors[4] = new Color3f(color);
		points[5]=new Point3f (P);
		colors[5] = new Color3f(color);
		
		// Every vertex passes through MaClasse.TransfoRepere before it goes into the geometry.
		for(int i=0;i<6;i++) MaClasse.TransfoRepere.transform(points[i]);
		
		LineArray lineArray = new LineArray(6, LineArray.COORDINATES | LineArray.COLOR_3);
		
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		
		this.setGeometry(lineArray);
		
	}
}
