import java.awt.Frame;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame {
	/**
	 * Every reader follows the same pattern: if an abbreviation of an existing object of the given
	 * type matches, the method returns at once, and otherwise it tries the full command. The name
	 * is the script text read from pmemo up to the new position.
	 */
	public boolean paralleloPLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 307)) {
			return true;
		}
		if (cmd3PLu(script, obj.A, obj.B, obj.C, "paralleloP")) {
			ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B,
					obj.C, obj.filPointList);
			// D is the fourth vertex produced by the vertex list, so the list must hold at least
			// four points when this line runs.
			obj.D.set(obj.filPointList.get(3));
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			obj.setTypeobj(307);
			obj.setTypefamille(9001);
			return true;
		}
		return false;
	}

	public boolean cylindre2PRLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 232)) {
			return true;
		}
		if (cmd2P1NLu(script, obj.A, obj.B, obj.param1, "cylindre")) {
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			obj.setTypeobj(232);
			// attention au type
			obj.setTypefamille(23);
			return true;

		}
		return false;
	}

	public boolean disqueLu(expression script, objet obj) {
		// lecture d'un disque
		if (!disque2PLu(script, obj))

			if (!disquePRLu(script, obj))
				return false;
		return true;
	}

	public boolean disque2PLu(expression script, objet obj) {
		// lecture disque defini par deux points
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 21))
			return true;

		if (cmd2PLu(script, obj.A, obj.B, "disque")) {
			obj.setTypeobj(21);
			obj.setTypefamille(212);
			obj.setNom(script.str.substring(pmemo, script.p));
			// param 1 is the radius, the distance |AB|; the polygon drawn for the disc uses 40
			// sides.
			obj.setParam(obj.A.distance(obj.B), 1);

			Disque.CalcListeSommetPolygone(obj.A, obj.B, 40.0F, obj.filPointList);
			return true;
		}
		return false;
	}

	public boolean disquePRLu(expression script, objet obj) {
		// lecture disque de centre C de rayon R
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 211))
			return true;

		reel r = new reel();
		if (cmd1P1NLu(script, obj.A, r, "disque")) {
			obj.setTypeobj(211);
			obj.setNom(script.str.substring(pmemo, script.p));
			obj.setTypefamille(212);
			obj.setNom(script.str.substring(pmemo, script.p));
			obj.setParam(r.get(), 1);
			// B is set on the circle, at A + (r, 0, 0), so B relates to A the same way as in the
			// two-point form.
			obj.B.set(obj.A);
			obj.B.add(new Point3f(r.get(), 0, 0));
			return true;
		}
		return false;
	}

	public boolean polygonePLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 301))
			return true;

		if (cmd2P1NLu(script, obj.A, obj.B, obj.param1, "PolygoneP")) {
			obj.setTypeobj(301);
			obj.typefamille = 300;
			obj.setNom(script.str.substring(pmemo, script.p));
			// The side count is param1 rounded to the nearest int; for example 5.6 gives 6.
			int nb = Math.round(obj.param1.get());
			Disque.CalcListeSommetPolygone(obj.A, obj.B, nb, obj.filPointList);

			return true;
		}
		return false;
	}

	public boolean polygoneLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 300))
			return true;

		if (cmd2P1NLu(script, obj.A, obj.B, obj.param1, "Polygone")) {
			obj.setTypeobj(300);
			obj.setNom(script.str.substring(pmemo, script.p));
			
			int nb = Math.round(obj.param1.get());
			Disque.CalcListeSommetPolygone(obj.A, obj.B, nb, obj.filPointList);
			return true;
		}
		return false;
	}

	public boolean cubeInscritLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 2226)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "cubeinscrit")) {
			obj.setTypeobj(2226);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean cubeLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 26)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "cube")) {
			obj.setTypeobj(26);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean colorCubeLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 261)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "ColorCUBE")) {
			obj.setTypeobj(261);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean octaedreLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 2223)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "octaedre")) {
			obj.setTypeobj(2223);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean icosaedreLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 2224)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "icosaedre")) {
			obj.setTypeobj(2224);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean tetraedreLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 222)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "tetraedre")) {
			obj.setTypeobj(222);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean dodecaedrePLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 2225)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "dodecaedre")) {
			obj.setTypeobj(2225);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean sphere2PLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 22)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "sphere")) {
			obj.setTypeobj(22);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;

		}
		return false;
	}

	/**
	 * Every path returns true, even when nothing was read; A is local and is dropped.
	 */
	public boolean vecteurGeneraliseLuaa(expression script, objet obj) {
		Point3f A = new Point3f();
		if (objetAbrevLu(script, obj, 111)) {
			return true;
		}
		if (termePoint3D(script, A)) {
			return true;
		}
		if (bipoint(script, obj))
			return true;
		return true;
	}

	public boolean vecteurXYZ(expression script, objet obj) {
		int pmemo = script.p;
		if (motLu(script, "vect")) {
			if (Pointxyz(script, obj.C)) {
				obj.setTypeobj(111);
				String nom = script.str.substring(pmemo, script.p);
				obj.setNom(nom);
				// vect(x;y;z) is stored as the bipoint from the origin to C, so B equals C.
				obj.A.set(0, 0, 0);
				obj.B.set(obj.C);
				return true;
			}
		}
		script.p = pmemo;

		return false;
	}

	/**
	 * Only B is copied into V; this equals the vector only for forms whose A is the origin. For
	 * the bipoint form, C holds B - A.
	 */
	public boolean vecteurLu(expression script, Vector3f V) {
		int pmemo = script.p;
		objet obj = new objet();
		if (vecteurSimpleLu(script, obj)) {
			V.set(obj.B);
			return true;
		}
		script.p = pmemo;
		return false;
	}

	public boolean vecteurSimpleLu(expression script, objet obj) {

		int pmemo = script.p;
		if (objetAbrevLu(script, obj, 111)) {
			return true;
		}
		if (bipoint(script, obj)) {
			return true;
		}
		if (vecteurXYZ(script, obj)) {
			return true;
		}

		script.p = pmemo;
		script.p = pmemo;
		return false;
	}

	public boolean bipoint(expression script, objet obj) {
		int pmemo = script.p;
		if (cmd2PLu(script, obj.A, obj.B, "vect")) {
			obj.setTypeobj(111);
			obj.set(script.str.substring(pmemo, script.p));
			// C = B - A is the vector; A and B stay as given.
			obj.C.sub(obj.B, obj.A);
			return true;
		}

		script.p = pmemo;
		return false;
	}

	public boolean affexp2(expression script, Point3f A, chaine ch) {
		int pmemo = script.p;
		if (!motLu(script, "message")) {
			script.p = pmemo;
			return false;
		}
		// message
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

		if (!SuiteAffichable(script, ch)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}

	public boolean affexp(expression script, Point3f A, chaine ch) {
		int pmemo = script.p;
		// affichage
		if (!motLu(script, "af")) {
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

		reel r = new reel();

		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// The value is shown through Float.toString, for example 2.5 gives "2.5".
		ch.set(Float.toString(r.get()));
		return true;
	}

	// la lecture d'une surface y=fxz
	public boolean surfaceYfdeXZ(expression script, objet obj) {
		int pmemo = script.p;
		// surface(
		if (!motLu(script, "surface")) {
			script.p = pmemo;
			return false;
		}

		// la je lis la parenthese
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		// debut de la lecture de l'equation
		int debut = script.p;
		// je lis l'expressin
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);
		obj.setEquation(str);

		// il faut la paranthese fermante
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setTypeobj(29);

		obj.setNom(script.str.substring(pmemo, script.p));
		return true;
	}

	public boolean tangente(expression script, Point3f A, Point3f B) {
		int pmemo = script.p;
		if (!motLu(script, "tangente")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel x0 = new reel();
		int debut = script.p;
		if (!expLu(script, x0)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String fxstr = script.str.substring(debut, fin);
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// x0 is reused: the first expLu only checks that f parses and takes the text of f, and
		// this second read overwrites x0 with the abscissa of the tangent point.
		if (!expLu(script, x0)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// The derivative is estimated by a forward difference with step 0.0001: (f(x0+0.0001) -
		// f(x0)) * 10000. In float this loses precision when f is large; for example f = x*x at x0
		// = 3 gives about 6. Any exception while evaluating the text returns false, but the script
		// position is already past ')'.
		try {
			expression fxexp = new expression(fxstr);
			reel fx = new reel();
			reel fxplusDx = new reel();
			fxexp.p = 0;
			// fxexp.p is reset before each evaluation because expLu advances it; without the reset
			// the second pass would start at the end of the text.
			expLu(fxexp, fx, x0.get());
			fxexp.p = 0;
			expLu(fxexp, fxplusDx, x0.get() + 0.0001F);
			float nbDerive = (fxplusDx.get() - fx.get()) * 10000;
			A.set(x0.get(), fx.get(), 0);
			// B is one unit to the right of A along the tangent, so AB has slope f'(x0).
			B.set(x0.get() + 1, fx.get() + nbDerive, 0);
			return true;
		} catch (Exception e){
			return false;
		}
		
	}

	public boolean courbeyfdex(expression script, objet obj) {
		// exemple y=fx
		if (objetAbrevLu(script, obj, 2124)) {
			return true;
		}
		int pmemo = script.p;
		if (!motLu(script, "courbe")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		int debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String equa = script.str.substring(debut, fin);
		// The short form courbe(f) spans the whole screen width, from -largeurEcran/2 to
		// +largeurEcran/2, and uses the equation text as name and abbreviation. The long form
		// courbe(f;a;b) sets no name.
		if (litchar(script, ')')) {
			obj.setTypeobj(2124);
			
			obj.setTypefamille(2128);
			
			obj.setNom(equa);
			obj.setAbrev(equa);
			obj.setEquation(equa, equa);
			obj.param1.set(-largeurEcran / 2);
			obj.param2.set(largeurEcran / 2);
			return true;

		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, obj.param1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {

			script.p = pmemo;
			return false;
		}
		if (!expLu(script, obj.param2)) {

			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setTypeobj(2124);
		obj.setTypefamille(2128);
		obj.setEquation(equa, equa);

		return true;
	}

	// a la lecture d'une equation de type xy
	public boolean courbexydet(expression script, objet obj) {
		if (objetAbrevLu(script, obj, 2125)) {
			return true;
		}

		if (objetTypedTransformedLu(script, obj, 2125)) {
			return true;
		}
		int pmemo = script.p;
		chaine xtstr = new chaine();
		chaine ytstr = new chaine();
		reel t1 = new reel();
		reel t2 = new reel();

		if (!motLu(script, "courbe")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		// on lit une expression 4x+5

		int debut = script.p;

		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);

		xtstr.set(str);
		// on lit le ;

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// on lit y(t)
		debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		fin = script.p;
		str = script.str.substring(debut, fin);
		ytstr.set(str);
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// lecture de la variable
		if (!expLu(script, t1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, t2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// calcul du nom de l'objet
		obj.setNom(script.str.substring(pmemo, script.p));

		obj.setTypeobj(2125);
		obj.setTypefamille(2128);

		obj.setEquation(xtstr.get(), ytstr.get());
		obj.setParam(t1.get(), 1);
		obj.setParam(t2.get(), 2);

		return true;

	}

	// a la lecture d'une surface de type y=f(x;z)
	public boolean surface_ydexz(expression script, objet obj) {
		if (objetAbrevLu(script, obj, 29)) {
			return true;
		}

		if (objetTypedTransformedLu(script, obj, 29)) {
			return true;
		}
		int pmemo = script.p;
		chaine ydexz = new chaine();
		reel x1 = new reel();
		reel x2 = new reel();

		reel y1 = new reel();
		reel y2 = new reel();
		if (!motLu(script, "surf")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		reel r = new reel();
		// on lit une expression 4x+5

		int debut = script.p;

		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);

		ydexz.set(str);

		// on lit le ;

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// lecture de la variabke

		if (!expLu(script, x1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expLu(script, x2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, y1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expLu(script, y2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// calcul du nom de l'objet
		obj.setNom(script.str.substring(pmemo, script.p));

		obj.setTypeobj(29);
		obj.setTypefamille(2128);

		obj.setEquation(ydexz.get());
		obj.setParam(x1.get(), 1);
		obj.setParam(x2.get(), 2);
		obj.setParam(y1.get(), 3);
		obj.setParam(y2.get(), 4);
		return true;

	}

	// a la lecture d'une equation de type xyz
	public boolean courbexyzdet(expression script, objet obj) {
		// syntaxe courbe(x;y;z;t1;t2)
		int pmemo = script.p;
		chaine xtstr = new chaine();
		chaine ytstr = new chaine();
		chaine ztstr = new chaine();
		reel t1 = new reel();
		reel t2 = new reel();

		if (objetAbrevLu(script, obj, 2126)) {
			return true;
		}

		if (objetTypedTransformedLu(script, obj, 2126)) {
			return true;
		}
		if (!motLu(script, "courbe")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		// on lit une expression 4x+5

		int debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);

		xtstr.set(str);

		// on lit le ;

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// on lit y(t)
		debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		fin = script.p;
		str = script.str.substring(debut, fin);
		ytstr.set(str);
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;

		}

		fin = script.p;
		str = script.str.substring(debut, fin);
		ztstr.set(str);

		// lecture de la variable
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, t1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, t2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// calcul du nom de l'objet
		obj.setNom(script.str.substring(pmemo, script.p));

		obj.setTypeobj(2126);

		obj.setTypefamille(2128);
		obj.setEquation(xtstr.get(), ytstr.get(), ztstr.get());
		obj.setParam(t1.get(), 1);
		obj.setParam(t2.get(), 2);
		w("courbe xyz de t lue!");

		return true;

	}

	
	
	public boolean translation_xyz(expression script, Vector3f V) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		if (motLu(script, "trans")) {
			if (Pointxyz(script, A)) {
				// trans(1;2;3) une translation de vecteur (1;2;3)
				V.set(A);
				return true;
			}
		}
		script.p = pmemo;
		return false;
	}

	public boolean translation_vecteur(expression script, Vector3f V) {

		int pmemo = script.p;

		if (motLu(script, "trans")) {
			if (litchar(script, '(')) {
				// la translation d'un vecteur 
				if (vecteurLu(script, V)) {
					if (litchar(script, ')')) {
						return true;

					}

				}
			}
		}
		script.p = pmemo;

		return false;

	}

// Fonction lecture d'une translation: la lecture est toujours suivie de l'affectation d'un
	// vecteur
	// trans(N) avec N un nom de vecteur existant
	// trans(AB) avec A et B deux points existant qui d?finisse le vecteur de translation
	///////////////////////////////////////////////////////////////////////////////////////
	public boolean translation(expression script, Transform3D T, bool inverse) {
		Point3f A = new Point3f();
		Point3f B = new Point3f();
		inverse.set(false);
		Vector3f V = new Vector3f();

		// Order matters: trans(v) is tried before trans(A;B) and trans(x;y;z), because those forms
		// share the same keyword and the vector form rewinds when it fails.
		if (translation_vecteur(script, V)) {
			T.setTranslation(V);
			return true;
		}
		if (cmd2PLu(script, A, B, "trans")) {
			Vector3f AB = new Vector3f(B);
			AB.sub(A);
			T.setTranslation(AB);
			return true;
		}

		if (translation_xyz(script, V)) {
			T.setTranslation(V);

			return true;
		}

		return false;
	}

	public boolean similitute(expression script, Transform3D T) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		reel r = new reel();
		reel alpha = new reel();

		if (motLu(script, "similitude")) {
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
			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}
			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// T2 * h * rot * T3 * T1 is applied right to left: the first factor applied to a point
			// is T1, a translation by +A, and the last is T2, a translation by -A. Swapping T1 and
			// T2 to make A the fixed centre changes where every shape lands.
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(A));
			Transform3D T2 = new Transform3D();
			// A is negated in place, so T1 must be built before this line or both translations
			// would use -A.
			A.scale(-1);
			T2.setTranslation(new Vector3f(A));
			Transform3D h = new Transform3D();

			// h scales uniformly by r before the z rotation; with r = 2 and alpha = 0 the product
			// maps p to 2(p + A) - A + (0, 0, 0.01).
			h.setScale(r.val);

			T2.mul(h);
			Transform3D rot = new Transform3D();
			rot.rotZ(alpha.get());
			T2.mul(rot);
			Transform3D T3 = new Transform3D();
			// This small z offset is applied by every similitude and differs from the 0.001 used
			// by rot and rotx, so shapes from the two paths are not lifted by the same amount.
			T3.setTranslation(new Vector3f(0, 0, 0.01f));
			T2.mul(T3);
			T2.mul(T1);

			T.set(T2);
			return true;
		}
		script.p = pmemo;
		return false;

	}

	public boolean rotationAxe(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		Point3f B = new Point3f();

		reel alpha = new reel();
		if (motLu(script, "rotAxe")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}

			// lecture de l'axe de rotation
			if (!axeLu(script, A, B)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			CalcMatriceRotationAxe(A, B, alpha.get(), T);
			// The axis matrix comes from CalcMatriceRotationAxe; inverse is cleared only on
			// success, unlike rotation() which clears it before parsing.
			inverse.set(false);
			return true;
		}
		script.p = pmemo;
		return false;
	}

	/**
	 * Same product order as similitute without the scale: translation by -A applied last, +A
	 * applied first. The caller's A is negated in place, so a caller reusing A afterwards sees -A.
	 */
	public static void setRotation(Point3f A, float alpha, Transform3D T) {
		Transform3D T1 = new Transform3D();

		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();

		A.scale(-1);
		T2.setTranslation(new Vector3f(A));
		Transform3D rot = new Transform3D();

		rot.rotZ(alpha);
		T2.mul(rot);
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0, 0, 0.01f));
		T2.mul(T3);
		T2.mul(T1);
		T.set(T2);
	}

	public boolean rotation(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);
		reel alpha = new reel();

		// rotation
		// rot(O;t)
		if (motLu(script, "rot")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}

			// lecture dupoint de rotation
			if (!expPoint3D(script, A)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(A));
			Transform3D T2 = new Transform3D();
			// scale(-1) changes the caller-visible local A itself, not a copy; T1 already captured
			// the positive translation on the line above, so these two steps cannot be swapped.
			A.scale(-1);
			T2.setTranslation(new Vector3f(A));
			Transform3D rot = new Transform3D();
			rot.rotZ(alpha.get());
			T1.mul(rot);
			Transform3D T3 = new Transform3D();
			T3.setTranslation(new Vector3f(0, 0, 0.001f));
			T1.mul(T3);

			T1.mul(T2);

			// calcul de T
			T.set(T1);

			return true;
		}
		script.p = pmemo;
		return false;
	}

	/**
	 * Same construction as rotation() with rotX in place of rotZ; it also leaves the caller's A
	 * negated.
	 */
	public void calcrRotationX(Point3f A, float alpha, Transform3D T) {
		Transform3D T1 = new Transform3D();

		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();
		A.scale(-1);
		T2.setTranslation(new Vector3f(A));
		Transform3D rot = new Transform3D();
		rot.rotX(alpha);
		T1.mul(rot);
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0, 0, 0.001f));
		T1.mul(T3);

		T1.mul(T2);

		// calcul de T
		T.set(T1);

	}

	public boolean rotationX(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);
		reel alpha = new reel();

		// The two-argument form must be tried first, since rotx( followed by a bare number could
		// otherwise also match the point-less form.
		if (motLu(script, "rotx")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}

			// lecture dupoint de rotation
			if (!expPoint3D(script, A)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			calcrRotationX(A, alpha.get(), T);
			return true;
		}
		// The first rotx branch needs a point followed by ';'. When that fails, the script
		// position is rewound and the shorter form rotx(t) is tried, rotating about the x axis
		// through the origin with no z lift.
		script.p = pmemo;
		// cas rotx(t)
		// rotation autour de l'axe x passant par l'origine
		if (motLu(script, "rotx")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}

			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			T.rotX(alpha.get());
			return true;
		}
		script.p = pmemo;
		return false;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////
	//  les variables globales
	/////////////////////////////////////////////////////////////////////////////////////////////

	public static float largeurEcran = 2;
}
