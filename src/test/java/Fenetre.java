import javax.vecmath.Point3f;

/**
 * La fenetre du programme, construite une seule fois comme main la construit (sans FirstQuestion),
 * partagee par les tests : MaClasse garde ses listes dans des champs statiques.
 */
class Fenetre {

	static MaClasse m;

	static MaClasse get() {
		if (m==null) {
			m=new MaClasse();
			m.validate(); // sans gestionnaire de fenetres (Xvfb), rien ne dispose les vues ajoutees apres setVisible
		}
		return m;
	}

	/**
	 * Commence une nouvelle construction (la reponse oui a FirstQuestion), met le script dans la
	 * zone Script, le lit comme "Lire le script" et rend la part non lue.
	 */
	static String lit(String texte) {
		get().nouveau();
		m.textArea1.setText(texte);
		m.lire_le_script();
		return m.script.str.substring(m.script.p).trim();
	}

	/** Les coordonnees du point que l'expression donne, une fois le script lu. */
	static Point3f point(String exp) {
		Point3f P=new Point3f();
		if (!m.expPoint3D(new expression(exp),P)) throw new AssertionError("pas un point : "+exp);
		return P;
	}
}
