/*
 * These tests exercise the script reader through "Lire le script" on the shared window.
 * Fenetre.lit starts a fresh construction and returns the unread rest of the script, so an empty
 * string means the whole text was consumed. Results are checked through MaClasse.objetsLus, in the
 * order the objects were read, or by evaluating a point name with Fenetre.point.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Le lecteur de script, par "Lire le script" (lire_le_script -> CalcLaScene -> interprete) sur la
 * vraie fenetre : ce qui est lu, jusqu'ou, et les coordonnees calculees.
 */
public class LectureScriptTest {

	/**
	 * Six free points used by every litTout script; for example E=(2;2;0) and F=(1;3;1).
	 */
	static final String POINTS="A=(0;0;0);B=(2;0;0);C=(0;2;0);D=(0;0;2);E=(2;2;0);F=(1;3;1);";

	/** Lit les points libres suivis du script, verifie qu'il est lu jusqu'au bout. */
	static void litTout(String script) {
		assertEquals("",Fenetre.lit(POINTS+script));
	}

	@Test
	public void unScriptEstLuJusquAuBout() {
		// The assignment M=milieu and the display "M;" each add an entry, so the segment is index
		// 2, M is index 4 and the circle is index 5; its radius |AM| is 1, and
		// Q=M+(0;1;0)=(1;1;0).
		assertEquals("",Fenetre.lit("A=(0;0;0);B=(2;0;0);[A;B];M=milieu(A;B);M;cercle(A;M);Q=transforme(M;trans(0;1;0));Q;"));
		assertEquals(GestionEntre.SEGMENT,MaClasse.objetsLus.get(2).type);
		Fenetre.assertPoint(1,0,0,MaClasse.objetsLus.get(4).A);
		assertEquals(GestionEntre.CERCLE2P,MaClasse.objetsLus.get(5).type);
		assertEquals(1,MaClasse.objetsLus.get(5).param1.get(),1e-4);
		Fenetre.assertPoint(1,1,0,Fenetre.dernierLu().A);
	}

	@Test
	public void transformations() {
		// d3 is the line AB moved to y=1, so projecting F=(1;3;1) onto it gives (1;1;0).
		litTout("d3=transforme((A;B);trans(0;1;0));P=proj(F;d3);");
		Fenetre.assertPoint(1,1,0,Fenetre.point("P"));
		// A quarter turn about x sends C=(0;2;0) to (0;0;2).
		litTout("r=rotx(pi/2);Q=transforme(C;r);");
		Fenetre.assertPoint(0,0,2,Fenetre.point("Q"));
		// The reflection in the line AE (y=x, z=0) sends F to (3;1;-1), and the two translations
		// add (1;1;0), giving (4;2;-1); because that translation lies along the axis, either order
		// gives the same point.
		litTout("Q=transforme(F;trans(1;0;0)*trans(0;1;0)*symAxe((A;E)));");
		Fenetre.assertPoint(4,2,-1,Fenetre.point("Q"));
		// A quarter turn about the y axis sends B=(2;0;0) to (0;0;-2).
		litTout("Q=transforme(B;rotaxe(axeY;pi/2));");
		Fenetre.assertPoint(0,0,-2,Fenetre.point("Q"));
		// The centre (1;0;0) with ratio 2 sends B, which is 1 away from the centre, to x=3.
		litTout("Q=transforme(B;similitude((1;0;0);2;0));"); // centre (1;0;0), et son petit decalage en z
		Fenetre.assertPoint(3,0,0.02f,Fenetre.point("Q"));
		litTout("d2=transforme(disque(A;B);symAxe((A;E)));d2;"); // un demi-tour garde l'orientation
		assertFalse(Fenetre.dernierLu().transfoInverse);
	}

	@Test
	public void vecteurs() {
		litTout("bipoint(A;E);");
		assertEquals(GestionEntre.bipoint,Fenetre.dernierLu().type);
		Fenetre.assertPoint(2,2,0,Fenetre.dernierLu().B);
		// vect(B;E) is (0;2;0), so both the translation and the sum move F to (1;5;1).
		litTout("Q=transforme(F;trans(vect(B;E)));G=F+vect(B;E);H=F+vect(0;0;1);");
		Fenetre.assertPoint(1,5,1,Fenetre.point("Q"));
		Fenetre.assertPoint(1,5,1,Fenetre.point("G"));
		Fenetre.assertPoint(1,3,2,Fenetre.point("H"));
		// The bipoint from F to B is (1;-3;-1), and E plus it gives (3;-1;-1).
		litTout("bp=bipoint(F;B);t3=trans(bp);Q=transforme(E;t3);Q;");
		Fenetre.assertPoint(3,-1,-1,Fenetre.point("Q"));
		litTout("v3=vect(A;B)-vect(A;(1;0;0));Q=A+v3;");
		Fenetre.assertPoint(1,0,0,Fenetre.point("Q"));
	}

	@Test
	public void nombresNomsEtVolumes() {
		// ^ raises to a power: 2^3 is 8.
		litTout("n=2^3;Q=(n;0;0);");
		Fenetre.assertPoint(8,0,0,Fenetre.point("Q"));
		// The second definition of d1 replaces the first: on the y axis, F projects to (0;3;0).
		litTout("d1=(A;B);d1=(A;C);P=proj(F;d1);");
		Fenetre.assertPoint(0,3,0,Fenetre.point("P"));
		litTout("prisme(paralleloP(A;B;F);vect(0;0;1));cy1=cylindre(A;D);cy1;arbre(A;B);");
		litTout("s2=transforme([A;B];trans(0;1;0));prisme(s2;vect(0;0;1));"); // la base est deplacee une fois
		// The base segment's first point A, moved by (0;1;0), is (0;1;0).
		Fenetre.assertPoint(0,1,0,Fenetre.dernierLu().fils.filPointList.get(0));
	}

	@Test
	public void sommetsDesPolygones() {
		// For the square on A=(0;0;0) and B=(2;0;0), the .c3 member gives an object whose ends are
		// (2;2;0) and (0;2;0).
		litTout("(carre(A;B)).c3;");
		Fenetre.assertPoint(2,2,0,Fenetre.dernierLu().A);
		Fenetre.assertPoint(0,2,0,Fenetre.dernierLu().B);
		litTout("losangeP(A;B;(2;1;0));");
		Fenetre.assertPoint(0,2,0,Fenetre.dernierLu().D);
	}

	@Test
	public void lesExemples6Et10SontLusJusquAuBout() {
		MaClasse m=Fenetre.get();
		for (int n : new int[]{6,10}) {
			m.loadExemple(n);
			// Both examples must be consumed to the end; foyer belongs to example 10, the last one
			// loaded.
			assertEquals("",m.script.str.substring(m.script.p).trim());
		}
		Fenetre.assertPoint(0,0.7f,0,Fenetre.point("foyer"));
	}
}
