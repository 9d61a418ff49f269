import java.awt.Frame;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.vecmath.Matrix4f;
import javax.vecmath.Point3f;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame {
	public BranchGroup BGscript;

	/**
	 * Builds a rotation by alpha about the axis through A parallel to y. T1 ends up as
	 * translate(A) * rotY * T3 * translate(-A), so a point P goes to A + rotY(P - A + (0, 0,
	 * 0.001)). A is negated in place to build T2, so the caller's point comes back with its sign
	 * flipped.
	 */
	public void calcrRotationY(Point3f A, float alpha, Transform3D T) {
//			 rotation d'axe passant par A dirige par y
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();
		A.scale(-1f);
		T2.setTranslation(new Vector3f(A));

		// T2 place le nouvel origine au point A
		// roty est dans le nouveau repere
		Transform3D rot = new Transform3D();
		rot.rotY(alpha);
		// The rotation is applied once the point has been moved so that A is the origin. It must
		// sit between the two translations, or the axis would pass through the world origin
		// instead of through A.
		T1.mul(rot);

		// Translation de [0,0,0.001]
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0f, 0f, .001f));

		// T3 is applied after the move to A's frame and before the rotation, so the 0.001 offset
		// along z is rotated with the point.
		T1.mul(T3);
		T1.mul(T2);
		T.set(T1);
	}
	/**
	 * Same construction as calcrRotationY with rotZ: A + rotZ(P - A + (0, 0, 0.001)). A is also
	 * negated in place here.
	 */
	public void calcrRotationZ(Point3f A, float alpha, Transform3D T) {
//			 rotation d'axe passant par A dirige par z
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();
		A.scale(-1f);
		T2.setTranslation(new Vector3f(A));

		// T2 place le nouvel origine au point A
		// rotz est dans le nouveau repere
		Transform3D rot = new Transform3D();
		rot.rotZ(alpha);
		T1.mul(rot);

		// Translation de [0,0,0.001]
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0f, 0f, .001f));

		T1.mul(T3);
		T1.mul(T2);
		
		T.set(T1);
	}

	/**
	 * Accepts roty(A;alpha) or roty(alpha). The centred form is tried first, and the position is
	 * restored before the second attempt. On failure the position is restored and T is left
	 * untouched. A rotation keeps orientation, so inverse is always false.
	 */
	public boolean rotationY(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);

		reel alpha = new reel();
		// avec centre
		if (motLu(script, "roty") && litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') && expLu(script, alpha) && litchar(script, ')')) {
			calcrRotationY(A, alpha.get(), T);
			return true;
		}
		script.p = pmemo;
		// sans centre
		if (motLu(script, "roty") && litchar(script, '(') && expLu(script, alpha) && litchar(script, ')')) {
			T.rotY(alpha.get());
			return true;
		}
		script.p = pmemo;
		return false;
	}

	/**
	 * Same grammar as rotationY with the keyword rotz and a rotation about z.
	 */
	public boolean rotationZ(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);

		reel alpha = new reel();
		// avec centre
		if (motLu(script, "rotz") && litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') && expLu(script, alpha) && litchar(script, ')')) {
			calcrRotationZ(A, alpha.get(), T);
			return true;
		}
		script.p = pmemo;
		// sans centre
		if (motLu(script, "rotz") && litchar(script, '(') && expLu(script, alpha) && litchar(script, ')')) {
			T.rotZ(alpha.get());
			return true;
		}
		script.p = pmemo;
		return false;
	} // rotationZ

	/**
	 * symC(A) is a homothety of ratio -1 about A. It reverses orientation, so inverse is set to
	 * true.
	 */
	public boolean symetrieCentrale(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;
		Point3f A = new Point3f();
		reel r = new reel();
		if (motLu(script, "symC")) {
			if (litchar(script, '(') && expPoint3D(script, A) && litchar(script, ')')) {
				CalcMatriceHomothetie(A, -1f, T);
				inverse.set(true);
				return true;
			}
			script.p = pmemo;
			return false;
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * The matrix negates z only, e.g. (1, 2, 3) becomes (1, 2, -3). One negated axis reverses
	 * orientation, hence inverse is true. Nothing after the keyword is read.
	 */
	public boolean symetriePlanXY(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;

		if (motLu(script, "symPlanXY")) {
			Matrix4f sym = new Matrix4f(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 0f, 1f);
			T.set(sym);
			inverse.set(true);
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Negates y only, e.g. (1, 2, 3) becomes (1, -2, 3). It reverses orientation, like the other
	 * plane symmetries.
	 */
	public boolean symetriePlanXZ(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;

		if (motLu(script, "symPlanXZ")) {
			Matrix4f sym = new Matrix4f(1f, 0f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 0f,  1f, 0f, 0f, 0f, 0f, 1f);
			T.set(sym);
			inverse.set(true);
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Negates x only, e.g. (1, 2, 3) becomes (-1, 2, 3). It reverses orientation.
	 */
	public boolean symetriePlanYZ(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;

		if (motLu(script, "symPlanYZ")) {
			Matrix4f sym = new Matrix4f(-1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f,  1f, 0f, 0f, 0f, 0f, 1f);
			T.set(sym);
			inverse.set(true);
			return true;
		}
		script.p = pmemo;
		return false;
	} // symetriePlanYZ
	/**
	 * symaxe(axis) reads the axis as two points A and B. Each failing step restores the position,
	 * so the caller can try another alternative. Inverse is set to true for this symmetry.
	 */
	public boolean symetrieAxiale(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;
		Point3f A = new Point3f();
		Point3f B = new Point3f();
		passeBlanc(script);
		if (motLu(script, "symaxe")) {
			if (!litchar(script, '('))
			{
				script.p = pmemo;
				return false;
			}
			if (!axeLu(script, A, B))
			{
				script.p = pmemo;
				return false;
			}
			if (!litchar(script, ')'))
			{
				script.p = pmemo;
				return false;
			}
				CalcMatriceSymetrieAxe4(A, B, T);
				inverse.set(true);
				return true;
			
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * hom(A;r) scales about A by r. Only a negative ratio flips inverse, e.g. r = -2 gives true
	 * and r = 0.5 gives false.
	 */
	public boolean homothetie(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;
		Point3f A = new Point3f();
		reel r = new reel();
		if (motLu(script, "hom")) {
			if (litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') && expLu(script, r) && litchar(script, ')')) {
				CalcMatriceHomothetie(A, r.val, T);
				if (r.get() < 0) {
					inverse.set(true);
				} else
					inverse.set(false);
				return true;
			}
			script.p = pmemo;
			return false;
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * A known abbreviation is tried first and supplies both the matrix and the stored inverse
	 * flag. Otherwise the alternatives are tried in the order written, and the first match wins.
	 * inverse is reset to false before any attempt.
	 */
	public boolean transformation(expression script, Transform3D T, bool inverse) {
		inverse.set(false);
		objet obj = new objet();
		if (objetAbrevLu(script, obj, 1998)) {
			T.set(obj.transfo);
			inverse.set(obj.transfoInverse);
			return true;
		}

		// Order matters when one keyword could also be read by an earlier alternative. Changing
		// the order can change which parser claims the text.
		if (translation(script, T, inverse) || homothetie(script, T, inverse) || TransfoAbrev(script, T, inverse) || similitute(script, T)
		// Transformation par rotation 
				|| rotation(script, T, inverse) || rotationY(script, T, inverse) 
				|| rotationZ(script, T, inverse) || rotationX(script, T, inverse)|| rotationAxe(script, T, inverse)
				// Transformation par symétrie
				|| symetriePlanXY(script, T, inverse) || symetriePlanYZ(script, T, inverse)
				|| symetriePlanXZ(script, T, inverse) || symetrieAxiale(script, T, inverse) 
				|| symetrieCentrale(script, T, inverse)

		) {
			return true;
		}
		return false;

	}// transformation

	/**
	 * Reads t1*t2*...*tn. Each new transformation is left-multiplied, T = T2 * T, so it is applied
	 * after the ones before it. For example, "roty(a)*symPlanXY" gives symPlanXY * rotY. If any
	 * factor fails, the whole sequence fails and the position goes back to its start.
	 */
	public boolean SuiteDetransformation(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		char op = '?';
		bool inverse2 = new bool(false);
		Transform3D T2 = new Transform3D();
		if (!transformation(script, T, inverse)) {
			script.p = pmemo;
			return false;
		}
		passeBlanc(script);
		for (op = litchar(script); op == '*'; op = litchar(script)) {
			script.p++;
			if (!transformation(script, T2, inverse2)) {
				script.p = pmemo;
				return false;
			}
			T2.mul(T);
			T.set(T2);
			// inverse records the parity of orientation-reversing factors. Two symmetries in a row
			// cancel back to false.
			if (inverse2.get()) {
				inverse.not();
			}
			passeBlanc(script);
		}
		return true;

	}
	/**
	 * Text is tried before a numeric expression. A number is turned into text with Float.toString,
	 * so 2 becomes "2.0".
	 */
	public boolean AffichableLu(expression script, chaine ch) {
		char op = '?';
		if (litTexte(script, ch)) {
			return true;
		}
		reel r = new reel();
		if (expLu(script, r)) {
			ch.set(Float.toString(r.get()));
			return true;
		}
		return false;

	}
	/**
	 * Reads items separated by ';' and appends each one to ch, with no separator between them. For
	 * example, "a";3 gives a3.0.
	 */
	public boolean SuiteAffichable(expression script, chaine ch) {
		int pmemo = script.p;
		char op = '?';
		chaine ch2 = new chaine();
		if (!AffichableLu(script, ch)) {
			script.p = pmemo;
			return false;
		}
		passeBlanc(script);
		for (op = litchar(script); op == ';'; op = litchar(script)) {
			script.p++;
			if (!AffichableLu(script, ch2)) {
				script.p = pmemo;
				return false;
			}
			ch.add(ch2.get());
			passeBlanc(script);
		}
		return true;

	}

	/**
	 * serie(instruction;transfos;n;transfos;n). The instruction fills obj and adds to BGscript
	 * before the rest is checked. The two transformation sequences share one inverse flag, and
	 * that flag is not returned.
	 */
	public boolean serieDoubleLu(expression script, objet obj, Transform3D T, reel r, Transform3D T2, reel r2) {
		int pmemo = script.p;
		if (!motLu(script, "serie")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!instruction(script, false, obj, false, BGscript))
		{
			script.p = pmemo;
			return false;
		}
		bool inverse = new bool();
		if (litchar(script, ';') && SuiteDetransformation(script, T, inverse) && litchar(script, ';') && expLu(script, r) 
				&&
				litchar(script, ';') && SuiteDetransformation(script, T2, inverse) && litchar(script, ';') && expLu(script, r2)
				&& litchar(script, ')')) {
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Same as serieDoubleLu with a third transformation sequence and count.
	 */
	public boolean serieTripleLu(expression script, objet obj, Transform3D T, reel r, Transform3D T2, reel r2, Transform3D T3, reel r3) {
		int pmemo = script.p;
		if (!motLu(script, "serie")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!instruction(script, false, obj, false, BGscript))
		{
			script.p = pmemo;
			return false;
		}
		bool inverse = new bool();
		if (litchar(script, ';') && SuiteDetransformation(script, T, inverse) 
				&& litchar(script, ';') && expLu(script, r) 
				&& litchar(script, ';') && SuiteDetransformation(script, T2, inverse)  
				&& litchar(script, ';') && expLu(script, r2) 
				&& litchar(script, ';') && SuiteDetransformation(script, T3, inverse)  
				&& litchar(script, ';') && expLu(script, r3) 
				&& litchar(script, ')')) {
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Reads a base and fills obj.filPointList. The first alternative that matches wins, so their
	 * order decides between overlapping syntaxes. An abbreviation is only accepted if it names a
	 * base type.
	 */
	public boolean baselu(expression script, objet obj) {
		// Lit une base : abreviation, fil, segment, courbe ou figure plane

		int pmemo = script.p;

		Point3f p1 = new Point3f();
		Point3f p2 = new Point3f();

		w("debut baseLu");
		w(script.end());

		if (objetAbrevLu(script, obj, 2009)) {
			if (!obj.typeBase()) {
				script.p = pmemo;
				return false;
			}

			obj.calcfil(this);

			return true;

		}

		obj.setTypeobj(9001);
		objet objFil = new objet();

		if (suiteDepointLu(script, objFil)) {

			obj.setFil(objFil.filPointList);
			obj.IsClosed = false;
			return true;
		}

		if (filSimpleLu(script, objFil)) {
			obj.setFil(objFil.filPointList);
			obj.IsClosed = false;
			return true;
		}

		if (segmentLu(script, p1, p2)) {
			obj.filPointList.clear();
			obj.filPointList.add(p1);
			obj.filPointList.add(p2);
			obj.IsClosed = false;
			return true;
		}

		// The position is reset before the curve forms, so they always start from the beginning of
		// the base.
		objet obj2 = new objet();
		script.p = pmemo;

		if (courbeyfdex(script, obj2)) {
			Courbe.calcFilCourbeydex(obj2.equation, false, this, obj2.param1.get(), obj2.param2.get(), obj);

			obj.IsClosed = false;
			return true;
		}
		if (courbexydet(script, obj2)) {
			Courbe.calcFilCourbexydet(obj2.equation, obj2.equation2, this, obj2.param1.get(), obj2.param2.get(), obj.filPointList);

			obj.IsClosed = false;
			return true;
		}

		if (paraboleLu(script, obj2)) {
			Courbe.calcFilParabole(obj2.A, obj2.B, obj2.C, obj);
			obj.IsClosed = false;
			return true;
		}
		if (ellipseLu(script, obj2)) {
			Courbe.calcFilEllipse(obj2.A, obj2.B, obj2.C, obj);
			obj.IsClosed = false;
			return true;
		}

		// The 40 segments give 41 points, because i runs from 0 to 40. The last point equals the
		// first, so the loop closes visually even though IsClosed is false. The circle lies in the
		// plane z = A.z.
		if (cercleLu(script, obj)) {
			int nbLignes = 40;
			float R = obj.param1.get();
			obj.filPointList.clear();

			for (int i = 0; i <= nbLignes; i++) {
				obj.filPointList.add(new Point3f(R * (float) Math.cos(2 * i * Math.PI / nbLignes) + obj.A.x,
						R * (float) Math.sin(2 * i * Math.PI / nbLignes) + obj.A.y, obj.A.z));
			}

			obj.IsClosed = false;
			return true;
		}
		// Triangle ouvert (ABC)

		if (triangleLu(script, obj)) {
			w ("base triangleLu");
			obj.filPointList.clear();
			obj.filPointList.add(obj.A);
			obj.filPointList.add(obj.B);
			obj.filPointList.add(obj.C);
			obj.filPointList.add(obj.A);
			obj.IsClosed = false;
			return true;
		}
		// Triangle ferme
		if (trianglePLu(script, obj)) {
			w ("base trianglePLu");
			obj.filPointList.clear();
			obj.filPointList.add(obj.A);
			obj.filPointList.add(obj.B);
			obj.filPointList.add(obj.C);
			obj.filPointList.add(obj.A);
			obj.IsClosed = true;
			return true;
		}

		if (parallelogrameLu(script, obj)) {
			return true;
		}
		script.p = pmemo;
		if (parallelogramePLu(script, obj)) {
			ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B, obj.C, obj.filPointList);
			 
			
			System.out.println("base para lu");
			return true;
		}

		script.p = pmemo;

		if (losangeLu(script, obj)) {
			LosangeB.CalcListeSommetLosange(obj.A, obj.B, obj.C, obj.filPointList);
			obj.IsClosed = false;
			return true;
		}
		if (losangePLu(script, obj)) {
			LosangeB.CalcListeSommetLosange(obj.A, obj.B, obj.C, obj.filPointList);
			obj.IsClosed = true;
			return true;
		}

		if (disqueLu(script, obj)) { 
			Disque.CalcListeSommetPolygone(obj.A, obj.B, 40f, obj.filPointList);
			obj.IsClosed = true;
			return true;
		}
		if (polygonePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (polygoneLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		if (carreLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		if (carrePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (rectanglePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (rectangleLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		if (faceLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (trapezePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (trapezeLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		script.p = pmemo;
		return false;
	}// baselu
	/**
	 * Copies a point into Tuple when one can be read. When none can be read, the position is
	 * restored and the method still returns true.
	 */
	public boolean Tuple3dLu(expression script, Tuple3d Tuple) {
		int pmemo = script.p;
		Point3f M = new Point3f();
		if (expPoint3D(script, M)) {
			Tuple.set(M);
			return true;
		}
		script.p = pmemo;
		return true;
	}
	public boolean PrismeLu(expression script, objet obj) {

		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 30)) {
			return true;
		}
		script.p = pmemo;
		if (PrismeObliqueLu(script, obj)) {
			return true;
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * prisme(base;h). The height is stored as the vector (0, 0, h) in obj.A. The name is the exact
	 * source text read, from the keyword to the closing parenthesis.
	 */
	public boolean PrismeDroitLu(expression script, objet obj) {

		// syntaxe : prisme(base;h) ;

		int pmemo = script.p;
		reel h = new reel(); // "hauteur"
		obj.fils = new objet();
		// lecture de la classe
		if (motLu(script, "prisme")) {
			// lecture des donnees
			if (litchar(script, '(') && baselu(script, obj.fils) && litchar(script, ';') && expLu(script, h) && litchar(script, ')')) {
				obj.A.set(0f, 0f, h.get());
				obj.setNom(script.str.substring(pmemo, script.p)); // nom du prisme

				obj.setTypeobj(30);
				obj.setTypefamille(30);
				
				return true;
			}
			script.p = pmemo;
			return false;

		}
		script.p = pmemo;
		return false;

	}

	/**
	 * prisme(base;vector). The extrusion vector's endpoints are copied into obj.A and obj.B.
	 * obj.fils is replaced by a new objet even when parsing fails.
	 */
	public boolean PrismeObliqueLu(expression script, objet obj) {

		// syntaxe : prisme(base;vecteur) ;

		int pmemo = script.p;
		obj.fils = new objet();

		// lecture de la classe
		if (!motLu(script, "prisme")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!baselu(script, obj.fils)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		objet vectobj = new objet();

		if (!vecteurSimpleLu(script, vectobj)) {
			script.p = pmemo;
			return false;
		}
		obj.A.set(vectobj.A);
		obj.B.set(vectobj.B);
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.A.set(vectobj.A);
		obj.setNom(script.str.substring(pmemo, script.p)); // nom du prisme
		obj.setTypeobj(30);
		obj.setTypefamille(30);
		return true;

	}
	/**
	 * engendre(base;transfos;n), or engendreColor when colored is true. Both spellings store the
	 * same object type, 3003.
	 */
	public boolean PrismeTransfoLu(expression script, objet obj, boolean colored) {
		int pmemo = script.p;
		String nomCmd;
		if (objetAbrevLu(script, obj, 3003)) {
			return true;
		}
		objet objfils = new objet();
		Transform3D Tserie = new Transform3D();
		bool inverse = new bool(false);
		reel unReel = new reel();
		if (colored) {
			nomCmd = "engendreColor";
		} else {
			nomCmd = "engendre";
		}
		if (!motLu(script, nomCmd)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(') || !baselu(script, objfils) || !litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!SuiteDetransformation(script, Tserie, inverse)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';') || !expLu(script, unReel) || !litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setNom(script.str.substring(pmemo, script.p)); // nom de l'objet engendre
		if (colored) {
			obj.setTransfo(3003, unReel.get(), Tserie, objfils);
		} else {
			obj.setTransfo(3003, unReel.get(), Tserie, objfils);
		}
		return true;

	}

	

	/**
	 * cone(A;B). The name is the source text read, and the object's family is 240.
	 */
	public boolean coneSimpleLu(expression script, objet obj) {

		// syntaxe
		// cone1 = cone(A;B) ;

		int pmemo = script.p;

		if (objetAbrevLu(script, obj, 241)) {
			return true;
		}

		if (!motLu(script, "cone")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.B)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}

		obj.setNom(script.str.substring(pmemo, script.p)); // nom du cone
		obj.setTypeobj(241);
		obj.setTypefamille(240);
		return true;

	}
	/**
	 * cone2(A;B) uses the same family, 240, as cone but a different type, 242.
	 */
	public boolean coneDoubleLu(expression script, objet obj) {

		// syntaxe
		// cone21 = cone2(A;B) ;

		int pmemo = script.p;

		if (objetAbrevLu(script, obj, 242)) {
			return true;
		}

		if (!motLu(script, "cone2")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.B)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}

		obj.setNom(script.str.substring(pmemo, script.p)); // nom du cone
		obj.setTypeobj(242);
		obj.setTypefamille(240);
		return true;

	}
	/**
	 * pyramide(base;S). The base is read into the existing obj.fils and the apex into obj.A.
	 */
	public boolean pyramideLu(expression script, objet obj) {
		// syntaxe
		//	 pyram5 = pyramide(base;S) ;
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 3005)) {
			w ("Pyramide AbrevLu");
			return true;
		}
		if (!motLu(script, "pyramide")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!baselu(script, obj.fils)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, obj.A)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setTypeobj(3005);
		obj.setNom(script.str.substring(pmemo, script.p));
		return true;
	}

	/**
	 * SR(base;axis) or SR(base;axis;angle). When the angle is omitted it defaults to a full turn,
	 * 2π.
	 */
	public boolean SurfRevoLu(expression script, objet obj) {
		// syntaxe
		//	 SR1=SR(base;axe) ; ou SR(base;axe;angle) ;

		int pmemo = script.p;

		if (objetAbrevLu(script, obj, 28)) {
			return true;
		}

		if (!motLu(script, "SR")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!baselu(script, obj.fils)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!axeLu(script, obj.A, obj.B)) {
			script.p = pmemo;
			return false;
		}

		if (litchar(script, ')')) {
			obj.param1.set(2f * (float) Math.PI);
		} else {
			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, obj.param1)) {
				script.p = pmemo;
				return false;
			}
			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
		}

		obj.setTypeobj(28);
		obj.setNom(script.str.substring(pmemo, script.p));
		
		return true;

	}

	/**
	 * The cmd*Lu helpers read keyword(args) with ';' between arguments. On any failure they
	 * restore the position, but arguments already parsed may have been written.
	 */
	public boolean cmd1PLu(expression script, Point3f A, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}
	public boolean cmd2PLu(expression script, Point3f A, Point3f B, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, B)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}
	public boolean cmd2P1NLu(expression script, Point3f A, Point3f B, reel r, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, B)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}
	public boolean cmd1P1NLu(expression script, Point3f A, reel r, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}

	/**
	 * Reads three points separated by ';' with no keyword and no parentheses.
	 */
	public boolean lit3PLu(expression script, Point3f A, Point3f B, Point3f C) {
		int pmemo = script.p;
		if (expPoint3D(script, A) && litchar(script, ';') && expPoint3D(script, B) && litchar(script, ';') && expPoint3D(script, C)) {
			return true;
		}
		script.p = pmemo;
		return false;
	}
}// MaClasse
