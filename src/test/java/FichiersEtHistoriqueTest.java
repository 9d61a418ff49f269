import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Les points sur un objet : crees par Point > Sur, gardes par le texte que Sauvegarder, Ouvrir et
 * "script precedent" ecrivent et relisent (sceneToString, loadExemple).
 */
public class FichiersEtHistoriqueTest {

	static pointN point(int i) {
		return MaClasse.ListePointLibre.get(i);
	}

	@Test
	public void unPointSurParSaFenetreResteSurSonSegment() {
		Fenetre.lit("A=(0;0;0);B=(1;0;0);");
		Fenetre.repond(new String[]{"M","0.3","0.5","0","[A;B]"});
		Fenetre.menu(GestionEntre.PointSur);
		assertEquals("M",point(0).nom);
		assertEquals(11,point(0).typeLieu);
		Fenetre.assertPoint(0.3f,0,0,point(0).pt);
		Fenetre.glisse(0.3f,0,0.6f,0.4f);
		Fenetre.assertPoint(0.6f,0,0,point(0).pt,0.013);
	}

	@Test
	public void lesPointsSurUnSegmentEtUneDroiteNommesReviennent() {
		Fenetre.lit("U=(0;0;0);V=(1;0;0);s1=[U;V];s1;d1=(U;(0;1;0));d1;");
		Fenetre.repond(new String[]{});
		Fenetre.menu(GestionEntre.PointSur);
		Fenetre.clic(0.5f,0);
		Fenetre.clic(0,0.5f);
		String sauve=Fenetre.m.sceneToString();
		Fenetre.m.nouveau();
		Fenetre.m.loadExemple(sauve);
		assertEquals("",Fenetre.nonLu());
		assertEquals(2,MaClasse.ListePointLibre.size());
		assertEquals("s1",point(0).lieu);
		assertEquals("d1",point(1).lieu);
		Fenetre.assertPoint(0.5f,0,0,point(0).pt,0.013);
		Fenetre.assertPoint(0,0.5f,0,point(1).pt,0.013);
	}
}
