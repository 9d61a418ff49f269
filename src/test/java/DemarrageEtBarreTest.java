/*
 * These tests drive the shared window from Fenetre through startup by main, the toolbar buttons
 * (example navigation, "ajoute", previous script), the Affichage menu and the status bar. The
 * Fenetre helpers run each action on the event thread and wait for it, so the assertions read the
 * finished state of MaClasse's fields. The first test is the only one that builds a second window:
 * it starts main on its own thread, waits for its opening dialog, and disposes both afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashSet;

import org.junit.Test;

/**
 * Le demarrage par main, la barre d'outils (exemples, ajoute), le menu Affichage et la barre
 * d'etats.
 */
public class DemarrageEtBarreTest {

	@Test
	public void mainOuvreLaFenetreAvecLePremierExempleDessine() throws Exception {
		// The shared window must exist before main builds another one, so that the loop below can
		// tell the new frame apart from Fenetre.m.
		Fenetre.get();
		// main is started on its own thread because it opens a question dialog; the test waits for
		// that dialog instead of blocking on main.
		new Thread() {public void run() {MaClasse.main(new String[0]);}}.start();
		// Passing the current tour keeps attend polling, up to 400 tries of 50 ms, until a dialog
		// shows or a new construction starts.
		Dialog question=Fenetre.attend(new HashSet<Window>(),Fenetre.tour);
		MaClasse m=null;
		for (Frame f : Frame.getFrames())
			if (f instanceof MaClasse && f!=Fenetre.m && f.isShowing()) m=(MaClasse)f;
		MenuBar menus=m.getMenuBar();
		String noms="";
		for (int i=0;i<menus.getMenuCount();i++) noms+=menus.getMenu(i).getLabel()+" ";
		assertEquals("Fichier Point Ligne Surface Volume Transformation Affichage ",noms);
		for (Vue v : new Vue[]{m.vueFace,m.vueGauche,m.vueHaut,m.vuePerspective,m.vue5,m.vue6})
			assertTrue(v.getCanvas3D() instanceof GGcanvas);
		assertTrue(m.exempleList.get(0).endsWith(m.textArea1.getText()));
		// A read position equal to the script length means the first example was read to its end.
		assertEquals(m.script.str.length(),m.script.p);
		// Test affichageZoomAxesEtMode shows that the axes make up six children, so more than six
		// means the example drew something.
		assertTrue(m.BGscript.numChildren()>6); // plus que les axes
		assertTrue(question.isShowing());
		question.dispose();
		m.dispose();
	}

	@Test
	public void exemplesSuivantEtPrecedentBouclent() {
		MaClasse m=Fenetre.get();
		// Loading the last example first means Ex+ must wrap round to index 0, and Ex- from 0 must
		// wrap back to size-1.
		m.loadExemple(m.numExemple=m.exempleList.size()-1);
		Fenetre.bouton("Ex+");
		assertEquals(0,m.numExemple);
		assertTrue(m.exempleList.get(0).endsWith(m.textArea1.getText()));
		Fenetre.bouton("Ex-");
		assertEquals(m.exempleList.size()-1,m.numExemple);
		assertTrue(m.exempleList.get(m.numExemple).endsWith(m.textArea1.getText()));
	}

	@Test
	public void ajouteLitLaCommandeTapee() {
		Fenetre.lit("A=(0;0;0);B=(2;0;0);");
		// The command is typed without its final semicolon; the expected text below shows that
		// "ajoute" appends ";\n" to it.
		Fenetre.m.outils.cmdtxt.setText("M=milieu(A;B);M");
		Fenetre.bouton("ajoute");
		assertEquals("A=(0;0;0);B=(2;0;0);M=milieu(A;B);M;\n",Fenetre.m.textArea1.getText());
		assertEquals("",Fenetre.nonLu());
		// M is the midpoint of (0;0;0) and (2;0;0), which is (1;0;0).
		Fenetre.assertPoint(1,0,0,Fenetre.dernierLu().A);
	}

	@Test
	public void scriptPrecedent() {
		Fenetre.lit("A=(0;0;0);");
		Fenetre.m.outils.cmdtxt.setText("B=(1;0;0)");
		Fenetre.bouton("ajoute");
		Fenetre.m.outils.cmdtxt.setText("C=(2;0;0)");
		Fenetre.bouton("ajoute");
		// After two additions, the previous script drops only the last one, C, and keeps B.
		Fenetre.bouton("script pr\u00e9c\u00e9dent");
		assertEquals("A=(0;0;0);B=(1;0;0);",Fenetre.m.textArea1.getText().trim());
	}

	@Test
	public void affichageZoomAxesEtMode() {
		Fenetre.lit("A=(0;0;0);");
		Fenetre.menu(GestionEntre.zoomPlus);
		// One zoom in gives sqrt(2) and one zoom out brings the scale back to 1, so the two steps
		// cancel.
		assertEquals(Math.sqrt(2),MaClasse.factEchelle,1e-5);
		Fenetre.menu(GestionEntre.zoomMoins);
		assertEquals(1,MaClasse.factEchelle,1e-5);
		int avecAxes=Fenetre.m.BGscript.numChildren();
		Fenetre.menu(GestionEntre.axe);
		assertFalse(MaClasse.affAxe);
		// Hiding the axes removes exactly six children from BGscript.
		assertEquals(avecAxes-6,Fenetre.m.BGscript.numChildren());
		Fenetre.menu(GestionEntre.axe);
		assertTrue(MaClasse.affAxe);
		Fenetre.m.script.ad("B=(1;0;0);B;"); // la scene est recalculee : B est lu
		// Changing the display mode recomputes the scene, so the B just added by script.ad becomes
		// the last object read.
		Fenetre.menu(GestionEntre.filaire);
		assertEquals(1,MaClasse.modeAffichage);
		Fenetre.assertPoint(1,0,0,Fenetre.dernierLu().A);
		Fenetre.menu(GestionEntre.facette);
		assertEquals(2,MaClasse.modeAffichage);
		for (int vue : new int[]{GestionEntre.vue_de_droite,GestionEntre.vue_de_dessus}) // sur ce fil, une exception fait echouer le test
			new GestionEntre(Fenetre.m,vue).actionPerformed(new ActionEvent(Fenetre.m,ActionEvent.ACTION_PERFORMED,""));
		// Returns to the front view, which the mouse helpers in Fenetre aim at.
		Fenetre.m.ActiveVueDeFace();
	}

	@Test
	public void laBarreDEtatsMontreLePointSurvole() {
		Fenetre.survole(0.5f,0.25f);
		String coord=((Label)Fenetre.m.Betats.getComponent(1)).getText();
		// The label looks like "x=0.5.. ,y=0.2..; z=0.0"; the x value sits between "x=" and the
		// first space and must be within one pixel (0.013) of 0.5.
		assertTrue(coord,coord.matches("x=0\\.\\d+ ,y=0\\.2\\d+; z=0\\.0") && Math.abs(Float.parseFloat(coord.substring(2,coord.indexOf(' ')))-0.5f)<0.013);
	}
}
