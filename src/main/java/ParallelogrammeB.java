import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Parallélogramme en 3D, construit à partir de trois sommets A, B et C.
 * Le quatrième sommet est A + BC.
 */
 class ParallelogrammeB extends TrapezeB {

	
    public ParallelogrammeB() {
		super();
	}
    public ParallelogrammeB(Point3f A,Point3f B,Point3f C, Color CL, Vector3f N) {
 		// This and the next constructor never call calcGeometrie3 or calcGeometrie2. Their normal
 		// comes from the caller as N.
 		couleurQuad=CL;
 		apparanceQuad=null;
 		CalcListeSommetParallelogramme(A,B,C,pointList);
 		calcGeometrieNT2(N);
 	} 
 	/**
 	 * The final int is never read. It only makes this signature differ from the one above.
 	 */
 	public   ParallelogrammeB(Point3f A,Point3f B,Point3f C, Color CL,Appearance ap , Vector3f N,int bidon) {
 		couleurQuad=CL;
 		apparanceQuad=ap;
 		CalcListeSommetParallelogramme(A,B,C,pointList);
 		calcGeometrieNT(N,CL);
 	}

	
	public   ParallelogrammeB(Point3f A,Point3f B,Point3f C, Color CL,  boolean plein, Appearance ap, boolean inverse) {

		couleurQuad=CL;
		apparanceQuad=ap;
		CalcListeSommetParallelogramme(A,B,C,pointList);
		// When plein is false, inverse and CL are not used for the geometry.
		if (plein)
			calcGeometrie3(inverse,CL);
		else
			calcGeometrie2();
	}

	/**
	 * calcule les coordonnées des points du parallélogramme
	 * @param A
	 * @param B
	 * @param C
	 * @param pList
	 */
	public static void CalcListeSommetParallelogramme(Point3f A, Point3f B, Point3f C,ArrayList<Point3f> pList) {
		pList.clear();
		pList.add(new Point3f(A));
		pList.add(new Point3f(B));
		pList.add(new Point3f(C));
		Vector3f BC = new Vector3f();
		BC.sub(C, B);
		Point3f D = new Point3f(A);
		// D = A + (C - B). Example: A=(0,0,0), B=(1,0,0), C=(1,1,0) gives D=(0,1,0).
		D.add(BC);
		pList.add(new Point3f(D));
		// Repeating A closes the outline, so the list always holds 5 points.
		pList.add(new Point3f(A));
	}

	
}
