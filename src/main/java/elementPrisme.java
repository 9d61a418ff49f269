/*
 * Builds a two-sided quad strip. Each consecutive pair of points in pointList, together with the
 * same pair mapped through rotAB, forms one quad. Each quad is emitted twice, with opposite
 * winding and opposite normals, so it is lit from both sides. The given appearance is applied as
 * it is.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

    class elementPrisme extends Shape3D{
    	public elementPrisme(ArrayList<Point3f> pointList,Transform3D rotAB,Color color,Appearance app,boolean inverse){
    		int NFil=pointList.size();
    		
    		// Eight vertices per band, four for the front face and four for the back. A list with
    		// fewer than two points gives an empty shape.
    		if (NFil<2) return;
    		int P=(NFil-1)*8;
    		Point3f[] points=new Point3f[P];
    		Vector3f[] normal=new Vector3f[P];
    		int k=0;
    			for(int t=0;t<NFil-1;t++){
						Point3f P1, P2,P4, P3;
						P1 = new Point3f(pointList.get(t));
						P2 = new Point3f(pointList.get(t + 1));
						
						P4 = new Point3f(pointList.get(t ));
						P3 = new Point3f(pointList.get(t+1));
						// P1 and P2 stay as given, while P3 and P4, copies of points t+1 and t,
						// are mapped by rotAB.
						rotAB.transform(P3);rotAB.transform(P4);

						Vector3f V = new Vector3f();
						V.sub(P2, P1);
						V.normalize();

						Vector3f V2 = new Vector3f();
						V2.sub(P3, P1);
						V2.normalize();

						Vector3f Normale = new Vector3f();
						// The normal is the cross product of edge P1→P2 and diagonal P1→P3; it is
						// negated when inverse is false.
						Normale.cross(V, V2);
						Normale.normalize();
						if(!inverse) Normale.scale(-1);
						// The first quad is P4, P3, P2, P1; the second repeats it as P1, P2, P3,
						// P4 with the normal negated.
						points[k] = new Point3f(P4);
						normal[k++] = new Vector3f(Normale);
						points[k] = new Point3f(P3);
						normal[k++] = new Vector3f(Normale);
						points[k] = new Point3f(P2);
						normal[k++] = new Vector3f(Normale);
						points[k] = new Point3f(P1);
						normal[k++] = new Vector3f(Normale);
						
						
						Normale.scale(-1);
						
						points[k] = new Point3f(P1);
						normal[k++] = new Vector3f(Normale);
						points[k] = new Point3f(P2);
						normal[k++] = new Vector3f(Normale);
						points[k] = new Point3f(P3);
						normal[k++] = new Vector3f(Normale);
						points[k] = new Point3f(P4);
						normal[k++] = new Vector3f(Normale);
						
					
					}
    		
					
    		
	
							// Five points give four bands, 32 vertices and 8 quads.
							QuadArray quadArray = new QuadArray(P, QuadArray.COORDINATES | QuadArray.NORMALS);

							quadArray.setCoordinates(0, points);
							quadArray.setNormals(0, normal);


							this.setGeometry(quadArray);

							super.setAppearance(app);
				
			
        	
    	}

}
