/*
 * Holds a list of 3D points that starts empty.
 */
import java.util.ArrayList;

import javax.vecmath.Point3f;

class nomFil
{
	ArrayList<Point3f> pointList=new ArrayList<>();
	public nomFil(){
	}

}
