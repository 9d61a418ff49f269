/*
 * Treats the inherited point list as a closed loop. The neighbour lookups wrap from the last point
 * to the first, and the overridden methods use them for the x range and for the yellow lines that
 * join each vertex's two neighbours.
 */
import java.awt.Color;

import javax.media.j3d.LineArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * Polygone fermé : le dernier sommet est suivi du premier.
 */
class PolygoneSimple extends Fil {

	PolygoneSimple() {
		super();
	}

	

	@Override
	void calcXminXmax() {
		// The list must not be empty, because get(0) needs a first point.
		xmax = xmin = pointList.get(0).x;
		for (int i = 1; i < pointList.size(); i++) {
			xmin = Math.min(xmin, pointList.get(i).x);
			xmax = Math.max(xmax, pointList.get(i).x);
		}
	}	
	

	
		 
	@Override
	int numPrecedent(int num) {
		// Index 0 wraps to the last point. With 4 points, numPrecedent(0) is 3.
		if (num == 0)
			return pointList.size() - 1;
		else
			return num - 1;
		
	}

	@Override
	int numSuivant(int num) {
		// The last index wraps to 0. With 4 points, numSuivant(3) is 0. With one point, both
		// lookups return 0.
		if (num == pointList.size() - 1)
			return 0;
		else
			return num + 1;
	}
	
	/**
	 * Trace en jaune, pour chaque sommet, le segment reliant son précédent à son suivant.
	 */
	@Override
	public void traceDiagonale() {
		int NFil = pointList.size();
		Point3f[] pointDiago = new Point3f[2 * NFil];
		Color3f[] colors = new Color3f[2*NFil];
		LineArray lineArray = new LineArray(2 * NFil, LineArray.COORDINATES
				| LineArray.COLOR_3);
		
		// For a square ABCD this draws AC, BD, CA and DB, so each diagonal appears twice. For a
		// triangle it redraws the three sides.
		for (int t = 0; t < NFil; t++) {
			pointDiago[2 * t] = new Point3f(pointList
					.get(numPrecedent(t)));
			colors[2*t]= new Color3f(Color.yellow);
			pointDiago[2 * t + 1] = new Point3f(pointList
					.get(numSuivant(t)));
			colors[2*t+1]= new Color3f(Color.yellow);
		}
		lineArray.setCoordinates(0, pointDiago);
		lineArray.setColors(0, colors);
		addGeometry(lineArray);
	}

}
