/*
 * Builds a rectangle from corners A, B and a point C fixing its plane, and renders it as a
 * two-sided quad.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class RectangleB extends ParallelogrammeB {

    public RectangleB() {
    }

    public RectangleB(Point3f A, Point3f B, Point3f C, Color CL, boolean plein, Appearance ap,boolean inverse) {
        super(A, B, C, CL, plein, ap,inverse);
        CalcListeSommetRectangle(A, B, C, pointList);
        calcGeometrie3(inverse, CL);
    }

    /**
     * Stores A, B, P, P+A-B and then A again to close the outline. A, B and C must not be
     * collinear, or N is zero. V = U × N lies in their plane perpendicular to AB, so D = B + V
     * marks the side through B.
     */
    public static void CalcListeSommetRectangle(Point3f A, Point3f B, Point3f C, ArrayList<Point3f> pointList) {
        pointList.clear();
        pointList.add(new Point3f(A));
        pointList.add(new Point3f(B));
        Vector3f U = new Vector3f();
        U.sub(A, B);
        Vector3f BC = new Vector3f();
        BC.sub(C, A);
        Vector3f N = new Vector3f();
        N.cross(U, BC);
        N.normalize();
        Vector3f V = new Vector3f();
        V.cross(U, N);
        Point3f D = new Point3f(B);
        D.add(V);
        Point3f P=new Point3f();
        MaClasse.calcProjeteSurAB(B, D, C, P);
        pointList.add(new Point3f(P));
        P.add(A);
        P.sub(B);
        pointList.add(new Point3f(P));
        pointList.add(new Point3f(A));

    }

}
