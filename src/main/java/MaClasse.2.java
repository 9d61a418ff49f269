import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.geometry.Text2D;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.ArrayList;
import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Builds Java 3D scene graph pieces (tubes, cones, arrows, branching trees, labelled points) and
 * keeps the list and naming counter of points; each add method records its new BranchGroup in
 * BGRemove.
 */
public class MaClasse extends Frame {
	public static ArrayList<pointN> ListePointLibre;	
	public static int NbPoint = 0;	
	public static Color couleur = new Color(0xFF, 0, 0);
	public TransformGroup TGPA;
		
	public BranchGroup BGscript;
	public BranchGroup BGpoint;
	public BranchGroup BGRemove;
		
	public void brancheAB(Point3f A, Point3f B, float r) {
		float r2 = .3f;
		float h = .3f;
		float dt = (float) (2 * Math.PI / 7);
		tubeAB(BGscript, A, B, r);
		for (int i = 0; i < 7; i++) {
			float x = B.x + r2 * (float) Math.cos(i * dt);
			float z = B.z + r2 * (float) Math.sin(i * dt);
			float y = B.y + h;
			tubeAB(BGscript, B.x, B.y, B.z, x, y, z, r);
		}
		tubeAB(BGscript, A.x, A.y, A.z, B.x, B.y, B.z, r);
	}
	/**
	 * Transform that takes a cylinder centred on the origin along +Y onto segment AB: lift by h/2
	 * so its base is at the origin, tilt by ax about X, turn by ay about Y, then move to A. The
	 * mul calls post-multiply, so T1 acts first and the translation to A last.
	 */
	public static Transform3D CalcTansform3DCylindre(Point3f A, Point3f B) {
		float dx = B.x - A.x;
		float dy = B.y - A.y;
		float dz = B.z - A.z;
		// h is the length of AB, used as the cylinder height; when A equals B, h is 0 and the
		// angles come from angle(0, 0).
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = MaClasse.angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - MaClasse.angle(dx, dz);
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(A));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);
		return T2;
	}
	/**
	 * Moves A to the origin, turns by ay about Y, then by -az about Z so that AB lies along X.
	 */
	public static Transform3D CalcTansformPourAllerSurX(Point3f A, Point3f B) {
		float dx = B.x - A.x;
		float dy = B.y - A.y;
		float dz = B.z - A.z;
		float az = MaClasse.angle2((float) Math.sqrt(dx * dx + dz * dz), dy);
		float ay = MaClasse.angle2(dx, dz);
		Transform3D t1 = new Transform3D();
		// Negates the caller's A in place; the caller sees -A after this returns.
		A.scale(-1f);
		t1.setTranslation(new Vector3f(A));
		Transform3D t2 = new Transform3D();
		t2.rotY(ay);
		Transform3D t3 = new Transform3D();
		t3.rotZ(-az);
		Transform3D t = new Transform3D();
		// t = t2*t1 then t3*t: the translation acts first, then the Y turn, then the Z turn.
		t.mul(t2,t1);
		t.mul(t3,t);
		return t;
	}
	/**
	 * Same matrix as CalcTansform3DCylindre, wrapped in a new TransformGroup that has no children
	 * yet.
	 */
	public static TransformGroup CalcTansformGroupCylindre(Point3f A, Point3f B) {
		float dx = B.x - A.x;
		float dy = B.y - A.y;
		float dz = B.z - A.z;
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - angle(dx, dz);
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(A));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);
		TransformGroup TG1 = new TransformGroup();
		TG1.setTransform(T2);
		return TG1;
	}	
	/**
	 * Adds the positioned TransformGroup under BGPA with no shape inside it.
	 */
	public void tubeAB(BranchGroup BGPA, float xa, float ya, float za, float xb,float yb, float zb, float r) {
		TransformGroup TG1 = CalcTansformGroupCylindre(new Point3f(xa, ya, za), new Point3f(xb, yb, zb));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		BGPA.addChild(BG2);
		BGRemove = BG2;
	}	
	public void coneAB(BranchGroup BGPA, Point3f A, Point3f B, float r) {
		TransformGroup TG1 = CalcTansformGroupCylindre(A, B);		
		float h = A.distance(B);
		TG1.addChild(new Cone(r, h, calcTransApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		BGPA.addChild(BG2);
		BGRemove = BG2;
	}
	public void Ajoutefleche(BranchGroup BGPA, Point3f A, Point3f B) {
		Vector3f N = new Vector3f();
		N.sub(B, A);
		N.scale(0.8f);
		Point3f C = new Point3f(A);
		C.add(N);
		float h = A.distance(B);
		float pointe;
		float r;
		// Above 0.2 the shaft radius is fixed at 0.006; at or below it radius scales as 0.03*h, so
		// both branches give 0.006 at h = 0.2. pointe is set but not read.
		if (h > 0.2f) {
			r = 0.006f;
			pointe = 0.16000001f;
		} else {
			r = 0.03f * h;
			pointe = 0.8f * h;
		}
		// The shaft covers the first 80% of AB (A to C) and the cone, twice the shaft radius, the
		// last 20% (C to B).
		TransformGroup TG1 = CalcTansformGroupCylindre(A, C);		
		TG1.addChild(new Cylinder(r, h * 0.8f, calcApparence()));
		{
			TransformGroup TG2 = CalcTansformGroupCylindre(C, B);		
			TG2.addChild(new Cone(2f * r, h * 0.2f, calcApparence()));
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			BG2.addChild(TG1);
			BG2.addChild(TG2);
			BGPA.addChild(BG2);
			BGRemove = BG2;
		}
	}
	/**
	 * Same as Ajoutefleche except the cone uses calcTransApparence.
	 */
	public void AjouteflechePourAxe(BranchGroup BGPA, Point3f A, Point3f B) {
		Vector3f N = new Vector3f();
		N.sub(B, A);
		N.scale(0.8f);
		Point3f C = new Point3f(A);
		C.add(N);
		float h = A.distance(B);
		float pointe;
		float r;
		if (h > 0.2f) {
			r = 0.006f;
			pointe = 0.16000001f;
		} else {
			r = 0.03f * h;
			pointe = 0.8f * h;
		}
	TransformGroup TG1 = CalcTansformGroupCylindre(A, C);
		TG1.addChild(new Cylinder(r, h * 0.8f, calcApparence()));
		{
		    TransformGroup TG2 = CalcTansformGroupCylindre(C, B);
			TG2.addChild(new Cone(2f * r, h * 0.2f, calcTransApparence()));
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			BG2.addChild(TG1);
			BG2.addChild(TG2);
			BGPA.addChild(BG2);
			BGRemove = BG2;
		}
	}
	/**
	 * Radius is a tenth of the length: a segment of length 2 gives r = 0.2.
	 */
	public void RamifieAB(TransformGroup TG, Point3f p1, Point3f p2, int age) {
		float L = p1.distance(p2);
		float r = L * 0.1f;
		RamifieAB(TG, p1.x, p1.y, p1.z, p2.x, p2.y, p2.z, r, age);
	}
	public void RamifieAB(TransformGroup TG, float xa, float ya, float za, float xb, float yb, float zb, float r, int age) {
		float dx = xb - xa;
		float dy = yb - ya;
		float dz = zb - za;
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - angle(dx, dz);

		// T2 is built here but not used; TG1 below computes the same matrix.
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(xa, ya, za));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);

		TransformGroup TG1 = CalcTansformGroupCylindre(new Point3f(xa, ya, za), new Point3f(xb, yb, zb));
		TG1.addChild(new Cylinder(r, h, calcApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		TG.addChild(BG2);
		BGRemove = BG2;
		// age counts levels: each level above 1 adds 3 children spread 120 degrees apart, so age 3
		// gives 1 + 3 + 9 cylinders. Children are in TG1's local frame, starting from the top of
		// this cylinder.
		if (age > 1) {
			// 0.5236 is about pi/6, so h2 is about h/2: each child rises about half the parent's
			// length above its top.
			float h2 = h * (float) Math.sin(0.5236f);
			int N = 3;
			float dt = 2 * (float) Math.PI / N;
			Point3f C = new Point3f(0, h / 2, 0);
			Point3f D = new Point3f();
			for (int i = 0; i < N; i++) {
				D.setX(r * (float) Math.cos(i * dt));
				D.setY(h / 2 + h2);
				D.setZ(r * (float) Math.sin(i * dt));
				// D is reused across iterations; the recursive call only reads its coordinates to
				// build new points.
				RamifieAB(TG1, C, D, age - 1);
			}
		} else {
			// Leaves get a sphere of radius 4r.
			TG1.addChild(new Sphere(4f * r, calcApparence()));
		}
	}
	public void brancheAB(float xa, float ya, float za, float xb, float yb, float zb, float r) {
		ajouteSegment2(xa, ya, za, xb, yb, zb, couleur);
		float dx = xb - xa;
		float dy = yb - ya;
		float dz = zb - za;
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - angle(dx, dz);

		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(xa, ya, za));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);
		TransformGroup TG1 = new TransformGroup();
		TG1.setTransform(T2);
		TG1.addChild(new Cylinder(r, h, calcApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		TGPA.addChild(BG2);
		BGRemove = BG2;
		// C is the top end of the cylinder (local y = h/2) in world coordinates.
		Point3f C = new Point3f(0, h / 2, 0);
		T2.transform(C);
		Point3f D = new Point3f();
		Point3f A = new Point3f(xa, ya, za);
		Point3f B = new Point3f(xb, yb, zb);
		int N = 7;
		float r2 = 0.5f;
		float dt = 2 * (float) Math.PI / 7;
		tubeAB(BGscript, A, B, r);
		// Seven tubes fan out from C to points on a circle of radius 0.5 in the plane of the
		// cylinder's top, each mapped to world by T2.
		for (int i = 0; i < N; i++) {
			float x = r2 * (float) Math.cos(i * dt);
			float z = r2 * (float) Math.sin(i * dt);
			float y = h / 2;
			D.set(x, y, z);
			T2.transform(D);
			tubeAB(BGscript, C, D, r);
		}
	}
	public void cubeBarre(BranchGroup root) {
		float a = 0.1f;
		Point3f p1 = new Point3f(a, a, a);
		Point3f p2 = new Point3f(-a, a, a);
		Point3f p3 = new Point3f(-a, a, -a);
		Point3f p4 = new Point3f(a, a, -a);
		Point3f p5 = new Point3f(a, -a, a);
		Point3f p6 = new Point3f(-a, -a, a);
		Point3f p7 = new Point3f(-a, -a, -a);
		Point3f p8 = new Point3f(a, -a, -a);
		float r = 0.03f;
		// A 0.2-sided cube centred on the origin: 8 corner spheres, 12 edges, then 3 of the 4
		// space diagonals.
		ajouteSpherePR(p1, r, root);
		ajouteSpherePR(p2, r, root);
		ajouteSpherePR(p3, r, root);
		ajouteSpherePR(p4, r, root);
		ajouteSpherePR(p5, r, root);
		ajouteSpherePR(p6, r, root);
		ajouteSpherePR(p7, r, root);
		ajouteSpherePR(p8, r, root);
		tubeAB(BGscript, p1, p2, 0.01f);
		tubeAB(BGscript, p2, p3, 0.01f);
		tubeAB(BGscript, p3, p4, 0.01f);
		tubeAB(BGscript, p4, p1, 0.01f);
		tubeAB(BGscript, p5, p6, 0.01f);
		tubeAB(BGscript, p6, p7, 0.01f);
		tubeAB(BGscript, p7, p8, 0.01f);
		tubeAB(BGscript, p8, p5, 0.01f);
		tubeAB(BGscript, p1, p5, 0.01f);
		tubeAB(BGscript, p2, p6, 0.01f);
		tubeAB(BGscript, p3, p7, 0.01f);
		tubeAB(BGscript, p4, p8, 0.01f);
		tubeAB(BGscript, p1, p7, 0.01f);
		tubeAB(BGscript, p2, p8, 0.01f);
		tubeAB(BGscript, p3, p5, 0.01f);
	}
	public void tubeAB(BranchGroup BGPA, Point3f A, Point3f B, float r) {
		TransformGroup TG1 = CalcTansformGroupCylindre(A, B);
		float h = A.distance(B);
		TG1.addChild(new Cylinder(r, h, calcApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		BGPA.addChild(BG2);
		BGRemove = BG2;
	}
	public void ajouteSphere(Point3f A, Point3f B, BranchGroup root, Color CL) {
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		// The sphere's radius is the distance AB, centred at A.
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(A));
		TransformGroup TG1 = new TransformGroup();
		TG1.setTransform(T1);
		// This BranchGroup constant is set on a TransformGroup.
		TG1.setCapability(BranchGroup.ALLOW_DETACH);
		TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		TG1.addChild(new Sphere(A.distance(B), calcTransApparence(CL)));
		BG2.addChild(TG1);
		BG2.compile();		
		root.addChild(BG2);
		BGRemove = BG2;
	}
	
	
	public void ajoutePointNonLibre(String pointStr) {
		NbPoint++;
		String nomPoint = new String("P" + Integer.toString(NbPoint));		
		// Only the script gets the point; NbPoint still advances, so later generated names skip
		// this number.
		ajouteAuScript(nomPoint + "=" + pointStr + nomPoint + ";");
	}
	
	public void ajoutePointLibreNom(float x, float y, float z, Color color,	String lieuStr, int tL, String nomPoint) {
		NbPoint++;
		ajoutePoint(x, y, z, color, lieuStr, tL, nomPoint, 0,true);
	}
	
	public void ajoutePointLibre(float x, float y, float z, Color color,String lieuStr, int tL) {		
		NbPoint++;
		// Names run A..Z, then A1..Z1, A2.. and so on: point 28 gives reste 1, q 1, name "B1".
		// Math.round is applied to an int division, so it does not round.
		int q = Math.round((NbPoint-1)/26);
		int reste = (NbPoint-1)%26;
		char C = (char)('A'+reste);
		String nomPoint = (new StringBuilder()).append(C).toString();
		if (NbPoint >26){nomPoint +=Integer.toString(q);}
		// T, X, Y and Z get a "0" suffix, so a single-letter point name never equals one of these
		// four letters.
		if (nomPoint.equals("T"))nomPoint="T0";
		if (nomPoint.equals("X"))nomPoint="X0";
		if (nomPoint.equals("Y"))nomPoint="Y0";
		if (nomPoint.equals("Z"))nomPoint="Z0";
		
		ajoutePoint(x, y, z, color, lieuStr, tL, nomPoint, 0,true);
	}
	
	public void ajoutePointLibreSur(Point3f P, Color color,	String lieuStr, int tL, float abscisse) {		
		NbPoint++;
		// Names are '@' plus the count, so 1 gives "A" and 26 gives "Z"; from 27 on the name is a
		// character past 'Z', not a letter.
		char C = (char)('@'+NbPoint);
		String nomPoint = (new StringBuilder()).append(C).toString();
		ajoutePoint(P, color, lieuStr, tL, nomPoint, abscisse,true);
	}
	
	public void ajoutePointLibreSur(float x, float y, float z, Color color,	String lieuStr, int tL, float abscisse) {		
		NbPoint++;
		char C = (char)('@'+NbPoint);
		String nomPoint = (new StringBuilder()).append(C).toString();
		ajoutePoint(x, y, z, color, lieuStr, tL, nomPoint, abscisse,true);
	}
	
	public void ajoutePointLibreSurYfx(float x, float y, float z, Color color,String lieuStr, int tL, float abscisse) {		
		NbPoint++;
		char C = (char)('@'+NbPoint);
		String nomPoint = (new StringBuilder()).append(C).toString();
		
		expression exp = new expression(lieuStr);
		objet objydex= new objet();
		
		if (courbeyfdex(exp, objydex)) {
		ajoutePoint(x, y, z, color, objydex.equation , tL, nomPoint, abscisse,true);		
		}
		
	}

	
	public void ajoutePointLibre(String nom,Point3f P, Color color,	String lieuStr, int tL, float abs) {
		NbPoint++;
		ajoutePoint(P.x,P.y,P.z, color, lieuStr, tL, nom, abs,true);
	}
	
	public void modifiePointLibre(int numPoint,String nom,Point3f P, Color color,	String lieuStr, int tL, float abs) {
		// Removal by index shifts later points down by one; the list is then rebuilt through its
		// string form and the point is appended at the end, so its index changes.
		ListePointLibre.remove(numPoint);
		
		String memoList = PointListToString();
		stringToPointList(memoList);
		ajoutePointLibre(nom, P, color, lieuStr, tL, abs);
	}
	
	
	public void ajoutePoint(Point3f P, Color color, String lieuStr, int tL, String nomPoint, float abscisse,boolean libre) {
		ajoutePoint(P.x, P.y, P.z, color, lieuStr, tL, nomPoint, abscisse,libre);
	}
	
	public void ajoutePoint(float x, float y, float z, Color color,String lieuStr, int tL, String nomPoint, float abscisse,boolean libre) {			
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(x, y, z));
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1);
			TG1.setCapability(BranchGroup.ALLOW_DETACH);
			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			TG1.addChild(new Sphere(0.02f));			
			Shape3D textObject = new Text2D(nomPoint, new Color3f(0.0f, 0.0f, 0.0f), "Serif", 20, Font.BOLD);
			Appearance app = textObject.getAppearance();
			PolygonAttributes pa = app.getPolygonAttributes();
			// Text2D may return null attributes; a new object is then created and attached, so
			// culling is turned off in both cases and the label reads from behind.
			if (pa == null) {
				pa = new PolygonAttributes();
			}
			pa.setCullFace(PolygonAttributes.CULL_NONE);
			if (app.getPolygonAttributes() == null)
					app.setPolygonAttributes(pa);
			Transform3D T2 = new Transform3D();
			T2.setTranslation(new Vector3f(0.9f, 0.0f, 0.0f));
			// T2 is built but never set on TG2, so the label sits at the point's centre.
			TransformGroup TG2 = new TransformGroup();
			TG2.addChild(textObject);
			TG1.addChild(TG2);
			BG2.addChild(TG1);
		pointN pointNvx;
			// tL 0 means a point with no locus; otherwise lieuStr, tL and abscisse are stored with
			// it.
			if (tL == 0) {
				pointNvx = new pointN(x, y, z, nomPoint, TG1, TG2);
			} else {
				pointNvx = new pointN(x, y, z, nomPoint, TG1, TG2, lieuStr, tL, abscisse);
			}
			pointNvx.libre=libre;
		ListePointLibre.add(pointNvx);
		// compile runs before attaching to the live BGpoint; TG1 and TG2 are stored in the pointN.
		BG2.compile();
		BGpoint.addChild(BG2);
		
		BGRemove = BG2;
	}
	
	public void ajoutePointSur(float x, float y, float z, String lieuStr,String nom)  {
		expression lieu = new expression(lieuStr);
		objet obj1 = new objet();
		Point3f point = new Point3f(x,y,z);
		
		int typeLieu = 0;
		// Later checks overwrite earlier ones, so a line outranks a segment and both outrank a
		// circle. Case 2124 is never chosen here.
		if (cercle2PLu(lieu, obj1)) 	typeLieu = 13;
			
		if  (segmentLu(lieu, obj1.A, obj1.B)) 	typeLieu = 11;
		if (droiteLu(lieu, obj1.A, obj1.B)) 	typeLieu = 12;
		switch (typeLieu) {
			case 13: {
				// On a circle the abscissa is an angle; on a segment or line it is the parameter t
				// of A + t(B - A).
				float abscisse = angle(obj1.A, obj1.B, point);
				ajoutePointLibreSur(point, couleur ,obj1.nom, obj1.type, abscisse);
				break;
			}
			
			case 2124: {
				float abscisse = x;              								
				ajoutePointLibreSurYfx(x, y, 0,couleur , obj1.nom,obj1.type, abscisse);
				break;
			}		
			case 11:{						
				float abscisse = calcAbscisseCsurAB(obj1.A, obj1.B, point);
				// Clamping to [0,1] keeps the projected point between the segment's ends; a line
				// keeps any t.
				if (abscisse < 0) 	abscisse = 0;
				if (abscisse > 1) 	abscisse = 1;
				Point3f Proj2 = PointAbscisseSurAB(obj1.A, obj1.B, abscisse);								
				ajoutePointLibreSur(Proj2, couleur, obj1.nom, obj1.type, abscisse);
				break;
			}	
			case 12: {
				float abscisse = calcAbscisseCsurAB(obj1.A, obj1.B, point);
				Point3f Proj = PointAbscisseSurAB(obj1.A, obj1.B, abscisse);								
				ajoutePointLibreSur(Proj, couleur ,obj1.nom, obj1.type, abscisse);
				break;
			}	
		}
		
	}
	
	public void ajouteTexte(float x, float y, float z, String str) {	
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(x, y, z));
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1);
			Shape3D textObject = new Text2D(str, new Color3f(1f, 0.0f, 0.0f),"Serif", 12, Font.BOLD);
			Appearance app = textObject.getAppearance();
			PolygonAttributes pa = app.getPolygonAttributes();
			if (pa == null) {
				pa = new PolygonAttributes();
			}
			pa.setCullFace(PolygonAttributes.CULL_NONE);
			if (app.getPolygonAttributes() == null)
					app.setPolygonAttributes(pa);
			TG1.addChild(textObject);
		BG2.addChild(TG1);
		BGscript.addChild(BG2);
		BGRemove = BG2;
	}	
	
}
