/*
 * Each test starts a construction with Fenetre.lit, picks a tool by its menu code, and clicks in
 * the front view at world coordinates. It then checks the text that was written into script.str
 * and, through nonLu, that the reader consumed all of it. Answers to dialogs are queued with
 * Fenetre.repond before the menu or click that opens them, and they are used in the order the
 * dialogs appear. A null answer presses Annuler, and an empty string leaves a name blank. Points
 * placed with the mouse are compared with a tolerance of one pixel, 0.013.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.vecmath.Point3f;

import org.junit.Test;

/**
 * Les menus, leurs fenetres et les outils a la souris : le texte qu'ils ajoutent au script, et ce
 * script lu jusqu'au bout.
 */
public class MenusEtSourisTest {

	static String script() {
		// This is the parsed script text, which can differ from the text area.
		return Fenetre.m.script.str;
	}

	@Test
	public void projectionSurUnSegmentChoisiALaSouris() {
		Fenetre.survole(0.3f,0.5f); // la souris est loin du segment quand le script est lu
		Fenetre.lit("U=(0;0;0);V=(0.6;0;0);s1=[U;V];s1;");
		Fenetre.menu(GestionEntre.PointProjSurDroite);
		Fenetre.clic(0.3f,0.5f);
		// This empty name answers the dialog opened by the next click.
		Fenetre.repond(new String[]{""});
		Fenetre.clic(0.45f,0);
		assertTrue(script(),script().contains(";s1);"));
		assertEquals("",Fenetre.nonLu());
		// Projecting the click at (0.3;0.5) onto the segment on y=0 gives (0.3;0;0).
		Fenetre.assertPoint(0.3f,0,0,Fenetre.dernierLu().A,0.013);
	}

	@Test
	public void polygoneSimpleDuMenuLigne() {
		// The fourth click goes back to the start point (0;0), closing the polygon.
		construit(GestionEntre.PolygoneSimple,0,0,0.5f,0,0.5f,0.5f,0,0);
		assertTrue(script(),script().startsWith("fp("));
	}

	@Test
	public void courbesEtSurfaceEcritesUneFois() {
		Fenetre.lit("");
		// Two dialogs appear: the coordinate expressions and the range, then the name cb1.
		Fenetre.repond(new String[]{"cos(t)","sin(t)","0","6"},new String[]{"cb1"});
		Fenetre.menu(GestionEntre.xzdet);
		assertEquals("cb1=courbe(cos(t);sin(t);0;6);cb1;\n",script());
		Fenetre.repond(new String[]{"t","t","t","0","1"},new String[]{""});
		Fenetre.menu(GestionEntre.xyzdet);
		Fenetre.repond(new String[]{"x*z","-1","1","-2","2"},new String[]{""});
		Fenetre.menu(GestionEntre.Surfydexz);
		// The unnamed curve and surface are each written once, every one followed by a line
		// holding ";".
		assertTrue(script(),script().endsWith("courbe(t;t;t;0;1)\n;\nsurf(x*z;-1;1;-2;2)\n;\n"));
		assertEquals("",Fenetre.nonLu());
	}

	@Test
	public void intersectionParSaFenetre() {
		Fenetre.lit("A=(0;0;0);B=(1;0;0);C=(0.5;-1;0);D=(0.5;1;0);d1=(A;B);s1=[C;D];");
		// The answers are the name, the line and the segment: d1 is the x axis, and s1 crosses it
		// at x=0.5.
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
		// Applying sxy, the reflection in the XY plane, to F=(1;3;1) gives (1;3;-1).
		Fenetre.menu(GestionEntre.appliquerUneTransformation);
		assertEquals("",Fenetre.nonLu());
		Fenetre.assertPoint(1,3,-1,Fenetre.point("Q"));
	}

	/** Le bouton droit termine un fil (le nom laisse vide) ou une face : leurs sommets ne restent pas a l'outil suivant. */
	@Test
	public void filEtFaceTerminesParLeBoutonDroit() {
		construit(GestionEntre.FIL,0,0,0.5f,0,0.5f,0.5f);
		Fenetre.clicDroit(0.5f,0.5f); // le nom laisse vide repond a cette fenetre
		assertTrue(script(),script().matches("fil\\(\\w+;\\w+;\\w+\\);\\s*"));
		assertEquals("",Fenetre.nonLu());
		// The wire's vertex list is emptied, so the next tool does not inherit the clicked points.
		assertEquals(0,Fenetre.m.filPointList.size());
		construit(GestionEntre.PolygoneSimple,0,0,0.5f,0,0.5f,0.5f);
		Fenetre.clicDroit(0.5f,0.5f);
		assertTrue(script(),script().startsWith("fp("));
		assertEquals(0,Fenetre.m.filPointList.size());
	}

	/** Un nom d'arbre annule ecrit l'arbre sans nom. */
	@Test
	public void unArbreSansNom() {
		Fenetre.lit("");
		Fenetre.menu(GestionEntre.arbre2D);
		// The third answer is null, so it cancels the name dialog.
		Fenetre.repond(new String[]{"2"},new String[]{"3"},null);
		Fenetre.clic(0,0);
		Fenetre.clic(0,0.3f);
		Fenetre.clic(0.2f,0.5f);
		assertTrue(script(),script().startsWith("arbre2D("));
		assertEquals("",Fenetre.nonLu());
	}

	/** Annuler le rayon d'un cercle laisse l'outil a son premier clic. */
	@Test
	public void annulerLeNombreDUnOutilLeLaissePret() {
		Fenetre.lit("");
		Fenetre.menu(GestionEntre.CERCLEPR);
		// An array holding a single null cancels the radius dialog that the first click opens.
		Fenetre.repond(new String[][]{null});
		Fenetre.clic(0,0);
		// The second try gives radius 0.5 and leaves the name blank; the expected script below
		// shows the click point named A.
		Fenetre.repond(new String[]{"0.5"},new String[]{""});
		Fenetre.clic(0,0);
		assertTrue(script(),script().startsWith("cercle(A;0.5);"));
	}

	/** Une serie colore une face puis un rectangle du script, touches sur leur bord ; annuler la transformation laisse l'outil pret. */
	@Test
	public void uneSerieSurUneFacePuisUnRectangleDuScript() {
		Fenetre.lit("U=(0;0;0);V=(0.6;0;0);W=(0;0.6;0);f1=fp(U;V;W);f1;r1=rectangle((-0.8;0;0);(-0.2;0;0);(-0.2;-0.4;0));r1;");
		Fenetre.menu(GestionEntre.serieCouleur);
		Fenetre.repond(new String[][]{null});
		Fenetre.clic(0.3f,0);
		Fenetre.repond(new String[]{"trans(0;0;1)"},new String[]{"2"});
		// After the transformation dialog is cancelled, the same click on the face edge at (0.3;0)
		// opens it again; this time it gets trans(0;0;1) and a count of 2.
		Fenetre.clic(0.3f,0);
		assertTrue(script(),script().endsWith("SerieColor(trans(0;0;1);2;fp(U;V;W));\n"));
		Fenetre.menu(GestionEntre.serieCouleur);
		Fenetre.repond(new String[]{"trans(0;0;1)"},new String[]{"2"});
		// (-0.5;0) lies on the rectangle's edge between (-0.8;0;0) and (-0.2;0;0).
		Fenetre.clic(-0.5f,0);
		assertTrue(script(),script().endsWith(";2;rectangle((-0.8;0;0);(-0.2;0;0);(-0.2;-0.4;0)));\n"));
	}

	/** La longueur donnee a un segment trace dans la vue de gauche fixe l'echelle. */
	@Test
	public void lEchelleParUnSegmentDeLaVueDeGauche() {
		Fenetre.lit("");
		Fenetre.menu(GestionEntre.segmentEchelle);
		Fenetre.repond(new String[]{"1"});
		// In the left view, the two clicks at z=0 and z=0.5 trace a segment of length 0.5, and the
		// length entered for it is 1.
		for (float z : new float[]{0,0.5f}) {
			Fenetre.envoie(Fenetre.souris(Fenetre.m.vueGauche,java.awt.event.MouseEvent.MOUSE_MOVED,0,0,z,0));
			Fenetre.envoie(Fenetre.souris(Fenetre.m.vueGauche,java.awt.event.MouseEvent.MOUSE_CLICKED,0,0,z,java.awt.event.MouseEvent.BUTTON1));
		}
		float echelle=MaClasse.factEchelle;
		Fenetre.m.changeEchelle(2f);
		// The tolerance of 0.06 allows for the pixel error in both clicks of the traced segment.
		assertEquals(2,echelle,0.06);
	}

	/** Choisit l'outil puis clique sur chaque point (x;y) ; le nom demande ensuite est laisse vide. */
	static void construit(int outil,float... xy) {
		Fenetre.lit("");
		Fenetre.menu(outil);
		Fenetre.repond(new String[]{""});
		for (int i=0;i<xy.length;i+=2) Fenetre.clic(xy[i],xy[i+1]);
		assertEquals("",Fenetre.nonLu());
	}

	@Test
	public void annulerOuUnChampVideNEcritRien() {
		Fenetre.lit("U=(0;0;0);");
		// The first dialog is cancelled; the two empty names are used only if later dialogs still
		// ask for them.
		Fenetre.repond(null,new String[]{""},new String[]{""}); // Annuler, puis un nom s'il est encore demande
		Fenetre.menu(GestionEntre.yfdex);
		Fenetre.menu(GestionEntre.transparence);
		assertEquals("U=(0;0;0);",Fenetre.m.textArea1.getText());
		assertEquals("U=(0;0;0);",script());
	}

	/** La fenetre du point libre (clic droit) : le fond choisi reste, une coordonnee illisible ne le deplace pas. */
	@Test
	public void laFenetreDuPointLibre() {
		Fenetre.lit("");
		Fenetre.m.loadExemple(0); // fond (51;0;102)
		// The point is copied so that the first click uses fixed coordinates.
		Point3f P=new Point3f(MaClasse.ListePointLibre.get(0).pt);
		Fenetre.repond(new String[]{});
		Fenetre.clicDroit(P.x,P.y);
		assertEquals(new Color(51,0,102),MaClasse.couleurFond);
		P=MaClasse.ListePointLibre.get(MaClasse.ListePointLibre.size()-1).pt;
		// The first field keeps its proposed text, and the second field gets "abc", which cannot
		// be read as a number.
		Fenetre.repond(new String[]{null,"abc"});
		Fenetre.clicDroit(P.x,P.y);
		// Because the coordinate could not be read, the last free point stays where it was.
		Fenetre.assertPoint(P.x,P.y,P.z,MaClasse.ListePointLibre.get(MaClasse.ListePointLibre.size()-1).pt);
	}

	@Test
	public void menuPoint() {
		Fenetre.lit("");
		Fenetre.menu(GestionEntre.PointLibre);
		Fenetre.clic(0.2f,0.3f);
		Fenetre.assertPoint(0.2f,0.3f,0,MaClasse.ListePointLibre.get(0).pt,0.013);
		// The answers are the name K and the coordinates 1, 2 and 3.
		Fenetre.repond(new String[]{"K","1","2","3"});
		Fenetre.menu(GestionEntre.PointLibreClavier);
		Fenetre.assertPoint(1,2,3,MaClasse.ListePointLibre.get(1).pt);
		construit(GestionEntre.PointMilieu,0,0,0.4f,0);
		// The midpoint of the clicks at (0;0) and (0.4;0) is (0.2;0;0).
		Fenetre.assertPoint(0.2f,0,0,Fenetre.dernierLu().A,0.013);
	}

	@Test
	public void menuLigne() {
		construit(GestionEntre.SEGMENT,0,0,0.4f,0);
		// The two clicks make free points that are written as A and B.
		assertEquals("[A;B];\n",script());
		assertEquals(GestionEntre.SEGMENT,Fenetre.dernierLu().type);
		construit(GestionEntre.CERCLE2P,0,0,0.3f,0);
		assertEquals("cercle(A;B);\n",script());
		assertEquals(0.3f,Fenetre.dernierLu().param1.get(),0.013);
	}

	@Test
	public void unSegmentEntreDeuxPointsDuScript() {
		Fenetre.lit("U=(0.2;0.3;0);U;W=(-0.4;0.1;0);W;");
		Fenetre.menu(GestionEntre.SEGMENT);
		Fenetre.repond(new String[]{""});
		Fenetre.clic(0.2f,0.3f);
		Fenetre.clic(-0.4f,0.1f);
		// Clicks that land on points already in the script reuse U and W, so no free point is
		// created.
		assertTrue(script(),script().endsWith("[U;W];\n"));
		assertEquals(0,MaClasse.ListePointLibre.size());
		assertEquals("",Fenetre.nonLu());
	}

	@Test
	public void menuSurface() {
		construit(GestionEntre.DISQUE2P,0,0,0.3f,0);
		assertEquals("disque(A;B);\n",script());
		construit(GestionEntre.plan,0,0,0.4f,0,0,0.4f);
		assertEquals("Plan(A;B;C);\n\n",script());
	}

	@Test
	public void menuVolume() {
		construit(GestionEntre.sphere2P,0,0,0.3f,0);
		assertEquals("sphere(A;B);\n",script());
		construit(GestionEntre.CUBE,0,0,0.3f,0);
		assertEquals("cube(A;B);\n",script());
		// The null answers keep the proposed names.
		Fenetre.repond(new String[]{null},new String[]{"x"},new String[]{null}); // les noms proposes
		Fenetre.menu(GestionEntre.CUBE);
		Fenetre.clic(0,0);
		Fenetre.clic(0.3f,0);
		Fenetre.menu(GestionEntre.yfdex);
		// cb1= appears only once: its first and last positions are the same.
		assertEquals(script(),script().indexOf("cb1="),script().lastIndexOf("cb1="));
	}

	@Test
	public void menuTransformation() {
		Fenetre.lit("B=(2;0;0);");
		// r1 is a quarter turn about z, so applying it to B=(2;0;0) gives (0;2;0).
		Fenetre.repond(new String[]{"r1","pi/2"});
		Fenetre.menu(GestionEntre.creationRotZ);
		Fenetre.repond(new String[]{"Q","B","r1"});
		Fenetre.menu(GestionEntre.appliquerUneTransformation);
		Fenetre.assertPoint(0,2,0,Fenetre.point("Q"));
		Fenetre.repond(new String[]{"B","r1","4","s"});
		Fenetre.menu(GestionEntre.serie);
		assertTrue(script(),script().endsWith("s=serie(B;r1;4);\ns;\n\n"));
		assertEquals("",Fenetre.nonLu());
	}

	@Test
	public void unPointLibreGlisseEtLaSceneSuit() {
		Fenetre.lit("");
		Fenetre.menu(GestionEntre.PointLibre);
		Fenetre.clic(0.2f,0.2f);
		// M depends on the free point A placed at (0.2;0.2).
		Fenetre.m.textArea1.setText("M=milieu(A;(0;0;0));M;");
		Fenetre.m.lire_le_script();
		Fenetre.glisse(0.2f,0.2f,0.4f,0.4f);
		Fenetre.assertPoint(0.4f,0.4f,0,MaClasse.ListePointLibre.get(0).pt,0.013);
		// Once A is dragged to (0.4;0.4), M is recomputed as the midpoint with the origin,
		// (0.2;0.2).
		Fenetre.assertPoint(0.2f,0.2f,0,Fenetre.dernierLu().A,0.013);
	}
}
