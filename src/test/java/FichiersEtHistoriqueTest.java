import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;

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

	/** L'angle d'un point sur un cercle est pris au centre ; chaque point Sur est un pas de l'historique. */
	@Test
	public void lesPointsSurUnCercleGardentLeurAngle() {
		Fenetre.lit("U=(0;0;0);V=(1;0;0);c=cercle(U;V);c;");
		Fenetre.repond(new String[]{"N","0","1","0","c"});
		Fenetre.menu(GestionEntre.PointSur);
		Fenetre.clic(-1,0); // un pixel tombe sur (-1;0) : le cercle n'admet que 0.005
		Fenetre.bouton("script pr\u00e9c\u00e9dent");
		assertEquals(1,MaClasse.ListePointLibre.size());
		Fenetre.assertPoint(0,1,0,point(0).pt);
		Fenetre.clic(-1,0);
		Fenetre.m.lire_le_script();
		Fenetre.assertPoint(-1,0,0,point(1).pt);
	}

	@Test
	public void unPointSurSuitSonSegmentQuandLeScriptEstRelu() {
		Fenetre.lit("U=(0;0;0);V=(1;0;0);s1=[U;V];");
		Fenetre.repond(new String[]{"N","0.5","0","0","s1"});
		Fenetre.menu(GestionEntre.PointSur);
		Fenetre.m.textArea1.setText("U=(0;0;0);V=(1;1;0);s1=[U;V];");
		Fenetre.m.lire_le_script();
		Fenetre.assertPoint(0.5f,0.5f,0,point(0).pt);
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

	/** Le vingtieme point nomme (apres S) evite la lettre T, comme les points libres. */
	@Test
	public void leVingtiemePointSurUnSegmentSAppelleT0() {
		Fenetre.lit("U=(0;0;0);V=(1;0;0);s1=[U;V];s1;");
		MaClasse.NbPoint=19;
		Fenetre.repond(new String[]{});
		Fenetre.menu(GestionEntre.PointSur);
		Fenetre.clic(0.5f,0);
		assertEquals("T0",point(0).nom);
	}

	@Test
	public void nouveauPuisSauvegarderEtOuvrir() throws Exception {
		MaClasse m=Fenetre.get();
		Fenetre.lit("");
		m.loadExemple(0); // fond (51;0;102), cinq points libres et un script
		String script=m.script.str;
		File fichier=File.createTempFile("construction",".txt");
		Fenetre.repond(new String[]{fichier.getPath()});
		Fenetre.menu(GestionEntre.SAVE);
		assertTrue(fichier.length()>0);
		Fenetre.menu(GestionEntre.NOUVEAU);
		assertEquals("",m.script.str);
		assertEquals("",m.textArea1.getText());
		assertEquals(0,MaClasse.ListePointLibre.size());
		Fenetre.repond(new String[]{fichier.getPath()});
		Fenetre.menu(GestionEntre.LOAD);
		assertEquals(new Color(51,0,102),MaClasse.couleurFond);
		assertEquals(5,MaClasse.ListePointLibre.size());
		assertEquals(script.trim(),m.script.str.trim());
		assertEquals("",Fenetre.nonLu());
		fichier.delete();
	}
}
