import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Les menus, leurs fenetres et les outils a la souris : le texte qu'ils ajoutent au script, et ce
 * script lu jusqu'au bout.
 */
public class MenusEtSourisTest {

	static String script() {
		return Fenetre.m.script.str;
	}

	@Test
	public void projectionSurUnSegmentChoisiALaSouris() {
		Fenetre.survole(0.3f,0.5f); // la souris est loin du segment quand le script est lu
		Fenetre.lit("U=(0;0;0);V=(0.6;0;0);s1=[U;V];s1;");
		Fenetre.menu(GestionEntre.PointProjSurDroite);
		Fenetre.clic(0.3f,0.5f);
		Fenetre.repond(new String[]{""});
		Fenetre.clic(0.45f,0);
		assertTrue(script(),script().contains(";s1);"));
		assertEquals("",Fenetre.nonLu());
		Fenetre.assertPoint(0.3f,0,0,Fenetre.dernierLu().A,0.013);
	}

	@Test
	public void polygoneSimpleDuMenuLigne() {
		Fenetre.lit("");
		Fenetre.menu(GestionEntre.PolygoneSimple);
		Fenetre.clic(0,0);
		Fenetre.clic(0.5f,0);
		Fenetre.clic(0.5f,0.5f);
		Fenetre.repond(new String[]{""});
		Fenetre.clic(0,0);
		assertTrue(script(),script().startsWith("fp("));
		assertEquals("",Fenetre.nonLu());
	}

	@Test
	public void courbesEtSurfaceEcritesUneFois() {
		Fenetre.lit("");
		Fenetre.repond(new String[]{"cos(t)","sin(t)","0","6"},new String[]{"cb1"});
		Fenetre.menu(GestionEntre.xzdet);
		assertEquals("cb1=courbe(cos(t);sin(t);0;6);cb1;\n",script());
		Fenetre.repond(new String[]{"t","t","t","0","1"},new String[]{""});
		Fenetre.menu(GestionEntre.xyzdet);
		Fenetre.repond(new String[]{"x*z","-1","1","-2","2"},new String[]{""});
		Fenetre.menu(GestionEntre.Surfydexz);
		assertTrue(script(),script().endsWith("courbe(t;t;t;0;1)\n;\nsurf(x*z;-1;1;-2;2)\n;\n"));
		assertEquals("",Fenetre.nonLu());
	}

	@Test
	public void intersectionParSaFenetre() {
		Fenetre.lit("A=(0;0;0);B=(1;0;0);C=(0.5;-1;0);D=(0.5;1;0);d1=(A;B);s1=[C;D];");
		Fenetre.repond(new String[]{"I1","d1","s1"});
		Fenetre.menu(GestionEntre.PointInterDroite);
		assertTrue(script(),script().endsWith("I1=inter(d1;s1);\nI1;\n"));
		assertEquals("",Fenetre.nonLu());
		Fenetre.assertPoint(0.5f,0,0,Fenetre.dernierLu().A);
	}

	@Test
	public void symetrieParRapportAuPlanXYPuisAppliquee() {
		Fenetre.lit("F=(1;3;1);");
		Fenetre.repond(new String[]{"sxy"});
		Fenetre.menu(GestionEntre.SymPlaXY);
		assertTrue(script(),script().endsWith("sxy=symPlanXY;\n"));
		Fenetre.repond(new String[]{"Q","F","sxy"});
		Fenetre.menu(GestionEntre.appliquerUneTransformation);
		assertEquals("",Fenetre.nonLu());
		Fenetre.assertPoint(1,3,-1,Fenetre.point("Q"));
	}

	@Test
	public void filTermineParLeBoutonDroitSansNom() {
		Fenetre.lit("");
		Fenetre.menu(GestionEntre.FIL);
		Fenetre.clic(0,0);
		Fenetre.clic(0.5f,0);
		Fenetre.clic(0.5f,0.5f);
		Fenetre.repond(new String[]{""});
		Fenetre.clicDroit(0.5f,0.5f);
		assertTrue(script(),script().matches("fil\\(\\w+;\\w+;\\w+\\);\\s*"));
		assertEquals("",Fenetre.nonLu());
	}
}
