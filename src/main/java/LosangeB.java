import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Losange en 3D, construit à partir de trois sommets A, B et C.
 * Le côté BC est ramené à la longueur AB.
 */
class LosangeB extends ParallelogrammeB {

	public LosangeB() {
		super();
	}

	/**
	 * @param A
	 * @param B
	 * @param C
	 * @param CL
	 * @param plein
	 * @param ap
	 * @param inverse
	 */
	public LosangeB(Point3f A, Point3f B, Point3f C, Color CL, boolean plein,
			Appearance ap, boolean inverse) {
		super(A, B, C, CL, plein, ap, inverse);
		// Recomputes the vertex list after the parallelogram constructor filled it, so the rhombus
		// points replace the parallelogram ones before the final geometry is built.
		CalcListeSommetLosange(A,B,C,super.pointList);
		calcGeometrie3(inverse,CL);
	}
/**
 * calcule les coordonnées du losange
 * @param A
 * @param B
 * @param C
 * @param pList
 */
	public static void CalcListeSommetLosange(Point3f A, Point3f B, Point3f C,ArrayList<Point3f> pList) {
		pList.clear();
		pList.add(new Point3f(A));
		pList.add(new Point3f(B));
		Point3f M = new Point3f(B);
		Vector3f BC = new Vector3f();
		BC.sub(C, B);
		// If C equals B this vector has zero length and normalization gives NaN coordinates.
		BC.normalize();
		// BC becomes as long as AB. Example: A=(0,0,0), B=(2,0,0), C=(2,5,0) gives the third
		// vertex (2,2,0) and the fourth (0,2,0).
		BC.scale(A.distance(B));
		M.add(BC);
		pList.add(new Point3f(M));
		Vector3f BA = new Vector3f();
		BA.sub(A, B);
		M.add(BA);
		pList.add(new Point3f(M));	
		// A is repeated at the end so the five points close the outline, like the parallelogram
		// list.
		pList.add(new Point3f(A));
	}
	
}
