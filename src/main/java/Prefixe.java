/**
 * Keeps short text codes, one per kind of shape or transformation, grouped by family. The fields
 * are static and not final, so any code can reassign them. Several codes begin with others, such
 * as p with pa, pap, pl, poly, pr and py, or c with ca, cb, cc, cone, cu and cyl, so a plain
 * prefix test must try longer codes first.
 */
class Prefixe {
	static String courbe = "cb";
	static String polygone = "poly";
	static String polygoneSimpleP = "fp";
	static String fil = "fil";// fil ouvert simple
	static String texte = "txt";

	static String point = "p";// point
	static String sphere = "sp";

	static String disque = "dsq";
	static String cercle = "c";
	static String cylinbre = "cyl";
	static String arbre = "ar";

	static String tetraedre = "te";
	static String cube = "cu";
	static String octatedre = "octa";
	static String dodecaedre = "dode";
	static String icosaedre = "ico";

	// 2D
	static String segment = "s";
	static String droite = "d";
	static String vecteur = "v";
	static String ellipse = "e";
	static String rectangle = "r";
	static String parallelogramme = "pa";
	static String parallelogrammeP = "pap";
	static String losange = "lo";
	static String losangeP = "lop";
	static String trapeze = "tr";
	static String trapezeP = "trp";
	static String triangle = "tri";
	static String triangleP = "trip";
	static String plan = "pl";
	
	static String prisme = "pr";
	static String pyramide = "py";
	static String surfrevo = "sr";
	static String colorCube = "cc";

	static String carre = "ca";
	static String cone = "cone";
	static String symCentrale = "sc";
	static String symPlan = "sym";
	
	
}
