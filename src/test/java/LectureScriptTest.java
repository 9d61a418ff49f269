import static org.junit.Assert.assertEquals;

import javax.vecmath.Point3f;

import org.junit.Test;

/**
 * Le lecteur de script, par "Lire le script" (lire_le_script -> CalcLaScene -> interprete) sur la
 * vraie fenetre : ce qui est lu, jusqu'ou, et les coordonnees calculees.
 */
public class LectureScriptTest {

	static final String POINTS="A=(0;0;0);B=(2;0;0);C=(0;2;0);D=(0;0;2);E=(2;2;0);F=(1;3;1);";

	static void assertPoint(float x,float y,float z,Point3f P) {
		assertEquals(x,P.x,1e-4);assertEquals(y,P.y,1e-4);assertEquals(z,P.z,1e-4);
	}

	/** Lit les points libres suivis du script, verifie qu'il est lu jusqu'au bout. */
	static void litTout(String script) {
		assertEquals("",Fenetre.lit(POINTS+script));
	}

	static objet dernierLu() {
		return MaClasse.objetsLus.get(MaClasse.objetsLus.size()-1);
	}

	@Test
	public void unScriptEstLuJusquAuBout() {
		assertEquals("",Fenetre.lit("A=(0;0;0);B=(2;0;0);[A;B];M=milieu(A;B);M;"));
		assertEquals(11,MaClasse.objetsLus.get(2).type);
		assertPoint(1,0,0,MaClasse.objetsLus.get(4).A);
	}

	@Test
	public void transformations() {
		litTout("d3=transforme((A;B);trans(0;1;0));P=proj(F;d3);");
		assertPoint(1,1,0,Fenetre.point("P"));
		litTout("r=rotx(pi/2);Q=transforme(C;r);");
		assertPoint(0,0,2,Fenetre.point("Q"));
		litTout("Q=transforme(F;trans(1;0;0)*trans(0;1;0)*symAxe((A;E)));");
		assertPoint(4,2,-1,Fenetre.point("Q"));
		litTout("Q=transforme(B;rotaxe(axeY;pi/2));");
		assertPoint(0,0,-2,Fenetre.point("Q"));
	}

	@Test
	public void vecteurs() {
		litTout("bipoint(A;E);");
		assertEquals(114,dernierLu().type);
		assertPoint(2,2,0,dernierLu().B);
		litTout("Q=transforme(F;trans(vect(B;E)));G=F+vect(B;E);H=F+vect(0;0;1);");
		assertPoint(1,5,1,Fenetre.point("Q"));
		assertPoint(1,5,1,Fenetre.point("G"));
		assertPoint(1,3,2,Fenetre.point("H"));
		litTout("v3=vect(A;B)-vect(A;(1;0;0));Q=A+v3;");
		assertPoint(1,0,0,Fenetre.point("Q"));
	}

	@Test
	public void nombresNomsEtVolumes() {
		litTout("n=2^3;Q=(n;0;0);");
		assertPoint(8,0,0,Fenetre.point("Q"));
		litTout("d1=(A;B);d1=(A;C);P=proj(F;d1);");
		assertPoint(0,3,0,Fenetre.point("P"));
		litTout("prisme(paralleloP(A;B;F);vect(0;0;1));cy1=cylindre(A;D);cy1;arbre(A;B);");
	}

	@Test
	public void sommetsDesPolygones() {
		litTout("(carre(A;B)).c3;");
		assertPoint(2,2,0,dernierLu().A);
		assertPoint(0,2,0,dernierLu().B);
		litTout("losangeP(A;B;(2;1;0));");
		assertPoint(0,2,0,dernierLu().D);
	}

	@Test
	public void lesExemples6Et10SontLusJusquAuBout() {
		MaClasse m=Fenetre.get();
		for (int n : new int[]{6,10}) {
			m.loadExemple(n);
			assertEquals("",m.script.str.substring(m.script.p).trim());
		}
		assertPoint(0,0.7f,0,Fenetre.point("foyer"));
	}
}
