import java.awt.Color;

import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleArray;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Classe de création d'un cône..
 */

class MyCone extends Shape3D {

    public   MyCone(Point3f S, Point3f P, Color couleur, boolean inverse) {
    	  // Uses 40 triangles around the cone by default.
    	  ConstruitCone(S, P, 40, couleur, inverse);
    	
    }
    public   MyCone(Point3f S, Point3f P, float UnReel, Boolean simple, Color couleur, boolean inverse) {
    	// nombre de lignes arrondi à l'entier

    	int nbLignes= Math.round(UnReel);

    	ConstruitCone(S, P, nbLignes,couleur, inverse);
    	
    }
    /**
	 * @param S: sommet du cône, l'axe est vertical et passe par S
     * @param P: un point du bord de la base (donne le rayon et la hauteur de la base)
     * @param N: le nombre de triangles sur le tour du cône
     * @param couleur
     * @param inverse: inverse le sens des normales
	 * Trace le cône sous forme de TriangleArray, chaque face est tracée des deux côtés
	 * avec des normales opposées.
	 */
	public void ConstruitCone(Point3f S, Point3f P,
			     int N, Color couleur, boolean inverse) {
	     // rayon : distance horizontale entre S et P
		Point3f A = new Point3f(S.x,0,S.z);
		Point3f B = new Point3f(P.x,0,P.z);
		// The radius ignores heights: only x and z of S and P are used. The base lies at height
		// P.y.
		float R = A.distance(B);		

    	// Each of the N sectors is drawn twice, once per side, with 3 vertices each, so N=40 gives
    	// 240 vertices.
    	Integer nbPoint= 6*N;
		Point3f[] points = new Point3f[nbPoint];
		Vector3f[] normal = new Vector3f[nbPoint];
		int k=0;
		// première face de chaque triangle
		for (int i=0; i<N; i++) { 
			Point3f P1 = new Point3f(R*(float)Math.cos(2*i*Math.PI/N)+S.x,P.y,R*(float)Math.sin(2*i*Math.PI/N)+S.z);
			Point3f P2 = new Point3f(R*(float)Math.cos(2*(i+1)*Math.PI/N)+S.x,P.y,R*(float)Math.sin(2*(i+1)*Math.PI/N)+S.z);
			// Calcul normale
			Vector3f V = new Vector3f(); V.sub(P2, P1); V.normalize();// V direction de P1→ P2
			Vector3f V2 = new Vector3f(); V2.sub(S, P1); V2.normalize();// V2 direction de P1→ S
			// The normal is perpendicular to the sector side P1P2 and to the edge towards the
			// apex.
			Vector3f Normale = new Vector3f(); Normale.cross(V, V2); Normale.normalize();

			if (inverse)
				Normale.scale(-1);
			
			
			points[k] = new Point3f(S);normal[k++] =new Vector3f(Normale);
			points[k] = new Point3f(P1);normal[k++] =new Vector3f(Normale);
			points[k] = new Point3f(P2);normal[k++] =new Vector3f(Normale);
			
			
		}
		// face opposée : sommets en ordre inverse, normale opposée
		for (int i=0; i<N; i++) { 
			Point3f P1 = new Point3f(R*(float)Math.cos(2*i*Math.PI/N)+S.x,P.y,R*(float)Math.sin(2*i*Math.PI/N)+S.z);
			Point3f P2 = new Point3f(R*(float)Math.cos(2*(i+1)*Math.PI/N)+S.x,P.y,R*(float)Math.sin(2*(i+1)*Math.PI/N)+S.z);
			// Calcul normale
			Vector3f V = new Vector3f(); V.sub(P2, P1); V.normalize();// V direction de P1→ P2
			Vector3f V2 = new Vector3f(); V2.sub(S, P1); V2.normalize();// V2 direction de P1→ S
			Vector3f Normale = new Vector3f(); Normale.cross(V, V2); Normale.normalize();

			// The second side takes the opposite sign of the first, so the two faces always point
			// opposite ways.
			if (!inverse)
				Normale.scale(-1);
			
			
			points[k] = new Point3f(S);normal[k++] =new Vector3f(Normale);
			// P2 comes before P1 here, so the winding is reversed to match the flipped normal.
			points[k] = new Point3f(P2);normal[k++] =new Vector3f(Normale);
			points[k] = new Point3f(P1);normal[k++] =new Vector3f(Normale);
			
			
		}
		TriangleArray lineArray = new TriangleArray(nbPoint,TriangleArray.COORDINATES | TriangleArray.NORMALS );
		lineArray.setCoordinates(0, points);
		lineArray.setNormals(0, normal);
		this.setGeometry(lineArray);
		// The appearance from calcTransApparence is applied to every triangle of both sides.
		this.setAppearance(MaClasse.calcTransApparence(couleur));
		
	}

	
	
}
