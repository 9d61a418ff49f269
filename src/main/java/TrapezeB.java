import java.awt.Color;
import java.util.ArrayList;

import javax.vecmath.Point3f;

class TrapezeB extends QuadrilatereB    //Herite d une forme composee d un quadrilatere
{
	//Trapeze defini par ses 4 sommets A, B, C, D
    public TrapezeB()
    {
    }
    
        public TrapezeB(Point3f A,Point3f B,Point3f C,Point3f D,Color CL,boolean plein,boolean inverse)
        {
	    couleurQuad=CL;
             CalcListeSommetTrapeze(A,B,C,D,pointList);
             calcGeometrie3(inverse,CL);
        }
    
    
    	/**
    	 * pointList is cleared first, so a reused list always ends with exactly five entries.
    	 */
    	public static void CalcListeSommetTrapeze(Point3f A,Point3f B,Point3f C,Point3f D,ArrayList<Point3f> pointList)
    {
        pointList.clear();
        
    	Point3f E;
    
		pointList.add(new Point3f(A));
		pointList.add(new Point3f(B));
		pointList.add(new Point3f(C));
		//E=A+C-B complete le parallelogramme ABCE
		E=new Point3f(A);
		E.add(C);
		E.sub(B);
        
		pointList.add(new Point3f(D));
		// Repeating A closes the outline, giving the list A, B, C, D, A.
		pointList.add(new Point3f(A));
    	
    }
     
}
