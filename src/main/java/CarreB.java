import java.awt.Color;
import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

//calcule les sommets du carre ABCD associe a A et B
// Attention , 
// (x,y) -> (y,-x) rotation dans le bon sens du cadre (vers la gauche)
// (x,y) -> (-y,x) rotation dans l'autre sens cadre (vers la droite)



class CarreB extends RectangleB {

    /**
     * The corners are computed first so that either drawing path, filled with calcGeometrie3 or
     * outlined with calcGeometrie2, reads the same pointList.
     */
    public CarreB(Point3f A, Point3f B,Color CL,boolean plein,boolean inverse) {
		this.couleurQuad=CL;
		CalcListeSommetCarre(A,B,pointList);
    	if (plein)
			calcGeometrie3(inverse,CL);
		else
			calcGeometrie2();
	}
	
    /**
     * Fills pointList with the closed outline A, B, B+V, A+V, A, where V is AB turned 90° to the
     * left in the XY plane, scaled to |AB|, with z set to 0. Example: A=(0,0), B=(1,0) gives
     * V=(0,1) and corners (1,1) and (0,1). If A equals B, normalize gives NaN.
     */
    public static void CalcListeSommetCarre(Point3f A,Point3f B,ArrayList<Point3f> pointList) {
        pointList.clear();
        pointList.add(new Point3f(A));pointList.add(new Point3f(B));
        Vector3f AB=new Vector3f();AB.sub(B,A);
        Vector3f V=new Vector3f(-AB.y,AB.x,0);V.normalize();V.scale(A.distance(B));
        Point3f P=new Point3f(B);P.add(V);
        pointList.add(new Point3f(P));
        P.set(A);P.add(V);
        pointList.add(new Point3f(P));
        pointList.add(new Point3f(A));
    }

}
