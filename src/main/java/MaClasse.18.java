import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.util.ArrayList;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3f;

/**
 * Main window: builds the menus, the script area and the four 3D views, then loads an example
 * script.
 */
public class MaClasse extends Frame {

	JPanel panelPerspective = null;
	JPanel panelHaut = null;
	JPanel panelGauche = null;

	JPanel panelFace = null;
	JPanel panelVue5 = null;
	JPanel panelVue6 = null;

	/**
	 * Static lists shared by every instance. Each constructor call replaces them with new empty
	 * lists.
	 */
	public static ArrayList<pointN>ListePointLibre;
	public static ArrayList<Nombre>NombreList;
	public static ArrayList<Fonction>foncList;

	MenuBar menu;
	BarreOutils outils;
	BarreEtats Betats;

	public TextArea textArea1;

	public GestionEntre gestionE;

	public ArrayList<Point3f> filPointList;
	public ArrayList<String> exempleList;

	/**
	 * The order matters: the views must exist before they are laid out, and the status bar must
	 * exist before coordinates are shown.
	 */
	public MaClasse() {
		super ("S\u00e9rie3D");
		addWindowListener(new GestionFenetre());
		setSize(800, 400);
		// Recreated here, so a second window starts with fresh lists and the first window's static
		// references are replaced.
		ListePointLibre=new ArrayList<pointN>();
		NombreList= new ArrayList<Nombre>();
		foncList= new ArrayList<Fonction>();
		// Predefined numbers every script can use. The names keep their case exactly as written
		// ("X" but "y").
		NombreList.add(new Nombre("X",10));
		NombreList.add(new Nombre("y",20));
		// Math.PI is a double; the cast narrows it to float to match the Nombre constructor used
		// here.
		NombreList.add(new Nombre("pi",(float)java.lang.Math.PI));
		NombreList.add(new Nombre("t",1));
		NombreList.add(new Nombre("Z",1));

		// Starts empty; each instance has its own copy, unlike the static lists above.
		filPointList = new ArrayList<Point3f>();
		exempleList = new ArrayList<String>();

		// Example scripts. Each one is a single String in the script language: statements end with
		// ';' and arguments are separated by ';' instead of ','.
		exempleList.add("couleurfond(51;0;102)\n"+
		"A; 0 ; ;0.0 (-0.0010;-0.0050;0.0);B; 0 ; ;0.0 (0.0;0.409;0.0);C; 0 ; ;0.0 (0.034;0.155;0.0);F; 0 ; ;0.0 (0.013;0.269;0.0);G; 0 ; ;0.0 (0.081;0.32;0.0)"+
		"couleur(255;255;255);\n"+
		"c1=cylindre(A;B;C);\n"+
		"r1=rotz(pi/3);\n"+
		"s1=serie(c1;r1;6);\n"+
		"s1;\n"+
		"c2=cylindre(F;G;0.03);\n"+
		"t1=trans(0;-0.1;0);\n"+
		"c3=transforme(c2;t1);\n"+
		"serie(c2;r1;6);\n"+
		"serie(c3;r1;6);\n"+
		"s2=symAxe(axey);\n"+
		"c4=transforme(c3;s2);\n"+
		"serie(c4;r1;6);\n"+
		"c5=transforme(c2;s2);\n"+
		"serie(c5;r1;6);\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"A; 0 ; ;0.0 (-0.398;0.434;0.0);B; 0 ; ;0.0 (0.366;0.444;0.0);C; 0 ; ;0.0 (0.62;-0.062;0.379);D; 0 ; ;0.0 (-0.629;-0.065;0.372);E; 0 ; ;0.0 (-0.628;-0.063;-0.355);F; 0 ; ;0.0 (0.628;-0.056;-0.362)"+
		"transparence(70);\n"+
		"fp(A;B;C;D);\n"+
		"fp(A;B;F;E);\n"+
		"fp(A;D;E);\n"+
		"fp(C;B;F);\n"+
		"v1=vect(0;-0.4;0);"+
		"v1;\n"+
		"pr1=prisme(C;F;E;D;v1);\n"+
		"P1=D+v1;"+
		"P1;\n"+
		"p2=p1+(C-D)/3;"+
		"p2;\n"+
		"p3=p2+(0;0.3;0);"+
		"p3;\n"+
		"p4=p3+(0.3;0;0);"+
		"p4;\n"+
		"p5=p4+(0;-0.3;0);"+
		"p5;\n"+
		"p6=C+V1;"+
		"p6;\n"+
		"G=p2-v1;"+
		"G;\n"+
		"H=p5-v1;"+
		"H;\n"+
		"fp(p1;D;G;P2);\n"+
		"fp(H;C;P6;P5);\n"+
		"fp(G;H;P4;P3);\n"+
		"porte=fp(P2;P5;P4;P3);\n"+
		"R1=roty(p4;PI/2);\n"+
		"ouverte=transforme(porte;R1);\n"+
		"ouverte;\n");
		// The next three examples build on each other: a quarter circle from t=0 to pi/2, then its
		// surface of revolution, then four rotated copies of it.
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n"+
		"s1=sr(c1;axey;pi/2);s1;\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n"+
		"r1=roty(pi/2);\n"+
		"rouge;\n"+
		"s1=sr(c1;axey;pi/2);s1;\n"+
		"bleu;\n"+
		"s2=transforme(s1;r1);s2;\n"+
		"rouge;\n"+
		"s3=transforme(s2;r1);s3;\n"+
		"bleu;\n"+
		"s4=transforme(s3;r1);s4;\n"+
		"rouge;\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n"+
		"r1=roty(pi/2);\n"+
		"h1=hom((0;0;0);-1);\n"+
		"rouge;\n"+
		"s1=sr(c1;axey;pi/2);s1;\n"+
		"bleu;\n"+
		"transforme(s1;h1);\n"+
		"s2=transforme(s1;r1);s2;\n"+
		"rouge;\n"+
		"transforme(s2;h1);\n"+
		"s3=transforme(s2;r1);s3;\n"+
		"bleu;\n"+
		"transforme(s3;h1);\n"+
		"s4=transforme(s3;r1);s4;\n"+
		"rouge;\n"+
		"transforme(s4;h1);\n"+
		"r2=rotz(pi);\n"+
		"s8=transforme(s7;r1);s8;\n");
		// Point C has a non-zero code and the definition "cercle(A;B)", so it is stored as a point
		// tied to that circle rather than as a free point.
		exempleList.add("couleurfond(51;0;102)"+
		"A; 0 ; ;0.0 (0.017;-0.0020;0.0);B; 0 ; ;0.0 (0.072;-0.477;0.0);C; 13 ;cercle(A;B) ;4.5696464 (-0.461;0.011;0.0);D; 0 ; ;0.0 (-0.055;0.015;0.0)"+
		"aa=cercle(A;B);aa;\n"+
		"couleur(255;255;0);\n"+
		"s1=sphere(A;D);s1;\n"+
		"couleur(102;102;255);\t\n"+
		"sphere(c;0.05);\t\n"+
		"dt=12*angle(b;a;c);\n"+
		"p1=C+(0.1*cos(dt);0.1*sin(dt);0);\n"+
		"poids=(a-c)/2;\n"+
		"couleur(0;153;51);\n"+
		"bipoint(c;c+poids);\n"+
		"vitesse=vect(-poids.y;poids.x;0);\n"+
		"bipoint(c;c+vitesse);\n"+
		"couleur(153;255;255);\n"+
		"sphere(p1;0.02);\n"+
		"couleur(0;153;51);");
		// engendre applies the composed transform t1*t2 65 times. Each step rotates by pi/12 and
		// scales by 0.95 around c, so the last copy is scaled by 0.95^65, about 0.036.
		exempleList.add("A; 0 ; ;0.0 (-0.292;-0.121;-0.095);B; 0 ; ;0.0 (-0.699;-0.089;0.0);C; 0 ; ;0.0 (0.0;-0.057;-0.206);D; 0 ; ;0.0 (0.275;0.307;0.305)"+
		"d1=polygone(A;B;20);\n"+
		"t1=roty(c;pi/12);\n"+
		"t2=hom(c;0.95);\n"+
		"engendre(d1;t1*t2;65);\n");
		exempleList.add("A; 0 ; ;0.0 (-0.0040;-0.468;0.0);B; 0 ; ;0.0 (-0.013;-0.235;0.0);\n"+
		"C; 0 ; ;0.0 (-0.153;-0.091;0.0);D; 0 ; ;0.0 (-0.758;0.477;0.0);\n"+
		"E; 0 ; ;0.0 (0.089;0.456;0.0)"+
		"couleur(153;153;0);\n"+
		"age=5*dist(D;E);\n"+
		"ar=arbre3D(A;B;C;age;5);\n"+
		"ar;\n"+
		"[D;E];");
		// Cube of half-side ee: the eight corners are (±ee;±ee;±ee), with 12 edges written as
		// [p;q] and a sphere of radius R at each corner.
		exempleList.add("ee=0.3;R=0.04;\n"+
		"p1=(ee;ee;ee);p2=(-ee;ee;ee);\n"+
		"p3=(-ee;-ee;ee);p4=(ee;-ee;ee);\n"+
		"[p1;p2];[p2;p3];\n"+
		"[p3;p4];[p4;p1];\n"+
		"p5=(ee;ee;-ee);p6=(-ee;ee;-ee);\n"+
		"p7=(-ee;-ee;-ee);p8=(ee;-ee;-ee);\n"+
		"[p5;p6];[p6;p7];\n"+
		"[p7;p8];[p8;p5];\n"+
		"[p5;p1];[p6;p2];\n"+
		"[p7;p3];[p8;p4];\n"+
		"sphere(p1;R);sphere(p2;R);\n"+
		"sphere(p3;R);sphere(p4;R);\n"+
		"sphere(p5;R);sphere(p6;R);\n"+
		"sphere(p7;R);sphere(p8;R);\n");
		// The point record uses code 2124, the same code as the "y=f(x)" menu item. Its definition
		// is the expression -0.3+x*x/4.
		exempleList.add("couleurfond(0;0;0)\t"+
		"A; 2124 ;-0.3+x*x/4   ;-0.36713997 (-0.301;-0.277;0.0)"+
		"pp=courbe(-0.3+x*x/4;0;1);pp;\n"+
		"d0=tangente(-0.3+x*x/4;A.x);\n"+
		"d1=perpan(d0;A);\n"+
		"axey;d2=parallele(axey;A);\n"+
		"d2;\t"+
		"t1=symAxe(d1);\n"+
		"d3=transforme(d2;t1);\n"+
		"d3;\n"+
		"sr(pp;axey;2*pi);\n"+
		"foyer=inter(d3;axey);foyer;\n"+
		"couleur(255;204;0);\n"+
		"bipoint(A;foyer);\n"+
		"cylindre(A;A+(0;12;0);0.006);");

		// str1 and str2 are the two halves of a script. The text that goes after "r1=" and before
		// "(A;B)" is inserted between them.
		String str1 = "A; 0 ; ;0.0 (-0.574;0.4;0.0);B; 0 ; ;0.0 (-0.65;0.299;0.0);"+
		"C; 0 ; ;0.0 (-0.71;0.384;0.0);D; 0 ; ;0.0 (0.0040;0.0050;0.0);"+
		"E; 0 ; ;0.0 (-0.061;0.255;0.0);F; 0 ; ;0.0 (-0.014;0.293;0.0)"+
		"couleur(153;0;200);\n"+
		"r1=";
		String str2 = "(A;B);\n"+
		"t1=rotx(d;dist(e;f)*4);\n"+
		"t2=trans(0.05;0;0);\n"+
		"couleur2(153;255;0);\n"+
		"seriecolor(r1;t1*t2;50);";

		// Every item below is wired to its own GestionEntre. The integer is the action code the
		// handler acts on; an optional String gives the syntax template.
		menu = new BarreMenu (this);

		{ //menu fichier
			Menu fic;
			MenuItem menuI;
			fic = new Menu("Fichier");

			menuI = new MenuItem("Nouveau");
			// The gestionE field is overwritten for each item, so once the constructor ends it
			// holds the last handler created.
			gestionE=new GestionEntre(this,1);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			menuI = new MenuItem("Ouvrir");
			gestionE=new GestionEntre(this,2);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			menuI = new MenuItem("Sauvegarder");
			gestionE=new GestionEntre(this,3);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			menuI = new MenuItem("Quitter");
			gestionE=new GestionEntre(this,0);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			this.menu.add(fic);
		}
		{ //menu Point
			Menu point;
			MenuItem menuI;
			point = new Menu("Point");
			{ //Sous-Menu
				Menu pointLibre;
				pointLibre = new Menu("Point Libre");
				menuI = new MenuItem("\u00e0 la souris");
				gestionE = new GestionEntre(this, 101);
				menuI.addActionListener(gestionE);
				pointLibre.add(menuI);

				menuI = new MenuItem("au clavier");
				// 1012 and 101 are separate codes: one places a free point with the mouse, the
				// other from the keyboard.
				gestionE = new GestionEntre(this, 1012);
				menuI.addActionListener(gestionE);
				pointLibre.add(menuI);

				point.add(pointLibre);
			}
			menuI = new MenuItem("Copie");
			gestionE = new GestionEntre(this, 106);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Milieu");
			gestionE = new GestionEntre(this, 104);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Projection Sur une droite ou segment");
			gestionE = new GestionEntre(this, 102);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Intersection de droites ou segment");
			gestionE = new GestionEntre(this, 103);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Sur");
			gestionE = new GestionEntre(this, 105);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menu.add(point);
		}
		{ //menu Ligne
			Menu ligne;
			MenuItem menuI;
			ligne = new Menu("Ligne");
			menuI = new MenuItem("Segment");
			// When extra Strings follow the template, they are prompts shown for each argument in
			// turn, as with the Arbre2D and Droite2P items.
			gestionE = new GestionEntre(this, 11,"[Point;Point]");
			menuI.addActionListener(gestionE);
			ligne.add(menuI);
			{ //Sous-Menu
				Menu vecteur;
				vecteur = new Menu("Vecteur");
				menuI = new MenuItem("d\u00e9fini par deux points");
				gestionE = new GestionEntre(this, 111,"vect(point;point)");
				menuI.addActionListener(gestionE);
				vecteur.add(menuI);
				menuI = new MenuItem("d\u00e9fini par ses coordon\u00e9es");
				gestionE = new GestionEntre(this,113,"vect(x;y;z)");

				menuI.addActionListener(gestionE);
				vecteur.add(menuI);
				ligne.add(vecteur);
			}
			{ //Sous-Menu
				Menu polygone;
				polygone = new Menu("Polygone");

				menuI = new MenuItem("Triangle");
				gestionE = new GestionEntre(this, 302);
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("rectangle");
				gestionE = new GestionEntre(this, 312,"rectangle(point;point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Carre");
				gestionE = new GestionEntre(this, 304,"CarreP(point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Parallelogramme");
				gestionE = new GestionEntre(this, 306,"parallelo(point;point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("losange");
				gestionE = new GestionEntre(this, 308,"losange(point;point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Polygone Regulier");
				gestionE = new GestionEntre(this, 300,"PolygoneP(point;point;Nombre de c\u00f4t\u00e9s)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Polygone Simple");
				gestionE = new GestionEntre(this, 315);
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				ligne.add(polygone);
			}
			{ //Sous-Menu
				Menu arbre;
				MenuItem arbre2D,arbre3D;

				arbre = new Menu("Arbre");

				arbre2D = new MenuItem("Arbre2D");
				// The template string has no closing parenthesis. The three prompts after it name
				// the three points in order.
				gestionE = new GestionEntre(this,1131,"Arbre2D(Point;Point;Point","base du tronc","haut du tronc","extr\u00e9mit\u00e9 premi\u00e8re branche");
				arbre2D.addActionListener(gestionE);
				arbre.add(arbre2D);

				arbre3D = new MenuItem("Arbre3D");
				gestionE = new GestionEntre(this,1141);
				arbre3D.addActionListener(gestionE);
				arbre.add(arbre3D);

				ligne.add(arbre);
			}
			{ //Sous-Menu
				Menu droite;
				MenuItem pe;

				droite = new Menu("Droite");

				pe = new MenuItem("Droite2P");
				gestionE = new GestionEntre(this,121,"(Point;Point)","un point de la droite","un deuxi\u00e8me point de la droite");
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Parallele");
				gestionE = new GestionEntre(this,122,"para(droite;point)");
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Perpandiculaire");
				gestionE = new GestionEntre(this,123);
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Bissectrice");
				gestionE = new GestionEntre(this,124);
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Mediatrice");
				gestionE = new GestionEntre(this,125);
				pe.addActionListener(gestionE);
				droite.add(pe);

				ligne.add(droite);
			}
			{ //Sous-Menu
				Menu courbe;
				MenuItem c;

				courbe = new Menu("Courbe");

				c = new MenuItem("y=f(x)");
				gestionE = new GestionEntre(this,2124);
				c.addActionListener(gestionE);
				courbe.add(c);
				c = new MenuItem("y(t) y=(t)");
				gestionE = new GestionEntre(this,2125);
				c.addActionListener(gestionE);
				courbe.add(c);

				c = new MenuItem("y(t) y=(t) z(t)");
				gestionE = new GestionEntre(this,2126);
				c.addActionListener(gestionE);
				courbe.add(c);
				ligne.add(courbe);
			}
			{ //Sous-Menu
				Menu cercle;
				MenuItem cerc;
				cercle = new Menu("cercle");

				cerc = new MenuItem("Centre et un point du cercle");
				gestionE = new GestionEntre(this, 13);
				cerc.addActionListener(gestionE);
				cercle.add(cerc);
				cerc = new MenuItem("Centre et rayon");
				gestionE = new GestionEntre(this, 131);
				cerc.addActionListener(gestionE);
				cercle.add(cerc);
				ligne.add(cercle);
			}
			menuI = new MenuItem("ellipse");
			gestionE = new GestionEntre(this, 132,"ellipse(point;point;point)");
			menuI.addActionListener(gestionE);
			ligne.add(menuI);

			menuI = new MenuItem("Fil");
			gestionE = new GestionEntre(this, 127,"fil(Point;...)");
			menuI.addActionListener(gestionE);
			ligne.add(menuI);

			menu.add(ligne);

		}
		{ //menu Surface
			Menu surface;
			MenuItem menuI;
			surface = new Menu("Surface");
			{ //Sous-Menu
				menuI = new MenuItem("Plan");
				gestionE = new GestionEntre(this, 314,"plan(point;point;point)");
				menuI.addActionListener(gestionE);
				surface.add(menuI);
			}
			{ //Sous-Menu
				Menu disque;

				disque = new Menu("Disque");


				menuI = new MenuItem("Centre et un point du bord");
				gestionE = new GestionEntre(this, 21);
				menuI.addActionListener(gestionE);
				disque.add(menuI);

				menuI = new MenuItem("Centre et rayon");
				gestionE = new GestionEntre(this, 211);
				menuI.addActionListener(gestionE);
				disque.add(menuI);

				surface.add(disque);
			}
			{ //Sous-Menu
				Menu pp;
				MenuItem ppp;

				pp = new Menu("Polygone");

				ppp = new MenuItem("Triangle");
				// Plain polygon items (302, 304 ...) and filled-surface items (303, 305 ...) use
				// adjacent codes. Keep each pair distinct when adding shapes.
				gestionE = new GestionEntre(this, 303,"TriangleP(point;point;point)","le premier point","le deuxi\u00e8me point","le troisi\u00e8me point");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("Carre");
				gestionE = new GestionEntre(this, 305,"CarreP(point;point)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("rectangle");
				gestionE = new GestionEntre(this, 313,"rectangleP(point;point;point)","un premier point","un deuxi\u00e8me point","le troisi\u00e8me point");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("Parallelogramme");
				gestionE = new GestionEntre(this, 307,"parallelogrammeP(point;point;point)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("losange");
				gestionE = new GestionEntre(this, 309,"losangeP(point;point;point)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);


				ppp = new MenuItem("Polygone Regulier");
				gestionE = new GestionEntre(this, 301,"PolygoneP(point;point;Nombre de c\u00f4t\u00e9s)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("Polygone Simple");
				gestionE = new GestionEntre(this, 316);
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				surface.add(pp);


			}
			menuI = new MenuItem("Surface de r\u00e9volution");
			gestionE = new GestionEntre(this, 28,"SR(fil(Point;...);Axe)");
			menuI.addActionListener(gestionE);
			surface.add(menuI);


			// The Surface menu is added to the bar before its last item is appended. AWT menus
			// show items added later, so the item still appears.
			menu.add(surface);

			menuI = new MenuItem("Surface y=f(x,z)");
			gestionE = new GestionEntre(this, 29);
			menuI.addActionListener(gestionE);
			surface.add(menuI);

			menu.add(surface);
			menu.add(surface);

		}
		{ //menu Volume
			Menu volume;
			MenuItem menuI;
			volume = new Menu("Volume");
			{ //Sous-Menu

				menuI = new MenuItem("Prisme oblique");
				gestionE = new GestionEntre(this, 3002);
				menuI.addActionListener(gestionE);
				volume.add(menuI);
			}
			{ //Sous-Menu


				Menu sphere;
				MenuItem e;

				sphere = new Menu("sphere");

				e = new MenuItem("Centre et un point de la surface");
				gestionE = new GestionEntre(this, 22);
				e.addActionListener(gestionE);
				sphere.add(e);


				e = new MenuItem("Centre et rayon");
				gestionE = new GestionEntre(this, 221);
				e.addActionListener(gestionE);
				sphere.add(e);
				volume.add(sphere);

			}
			menuI = new MenuItem("Pyramide");
			gestionE = new GestionEntre(this, 3005);
			menuI.addActionListener(gestionE);
			volume.add(menuI);

			{ //Sous-Menu
				Menu cylindre;
				MenuItem e;

				cylindre = new Menu("cylindre");

				e = new MenuItem("definie par 3 points");
				gestionE = new GestionEntre(this, 231);
				e.addActionListener(gestionE);
				cylindre.add(e);

				e = new MenuItem("definie par 2 points et un rayon");
				gestionE = new GestionEntre(this, 232);
				e.addActionListener(gestionE);
				cylindre.add(e);

				volume.add(cylindre);
			}
			{ //Sous-Menu
				Menu cone;
				MenuItem e;
				cone = new Menu("Cone");
				e = new MenuItem("Cone simple");
				gestionE = new GestionEntre(this, 241);
				e.addActionListener(gestionE);
				cone.add(e);
				e = new MenuItem("Cone double");
				gestionE = new GestionEntre(this, 242);
				e.addActionListener(gestionE);
				cone.add(e);
				volume.add(cone);
			}
			menuI = new MenuItem("Cube");
			gestionE = new GestionEntre(this, 26,"Cube(point;point)");
			menuI.addActionListener(gestionE);
			volume.add(menuI);

			menuI = new MenuItem("Color Cube");
			gestionE = new GestionEntre(this, 261,"ColorCube(point;point)");
			menuI.addActionListener(gestionE);
			volume.add(menuI);

			{ //Sous-Menu
				Menu polyedre;
				MenuItem p;
				polyedre = new Menu("Polyedre r\u00e9gulier");
				p = new MenuItem("Tetraedre");
				gestionE = new GestionEntre(this, 222);
				p.addActionListener(gestionE);
				polyedre.add(p);

				p = new MenuItem("Cube");
				gestionE = new GestionEntre(this, 2226);
				p.addActionListener(gestionE);
				polyedre.add(p);
				p = new MenuItem("Octaedre");
				gestionE = new GestionEntre(this, 2223);
				p.addActionListener(gestionE);
				polyedre.add(p);
				p = new MenuItem("Icosaedre");
				gestionE = new GestionEntre(this, 2224);
				p.addActionListener(gestionE);
				polyedre.add(p);
				p = new MenuItem("Dodecaedre");
				gestionE = new GestionEntre(this, 2225);
				p.addActionListener(gestionE);
				polyedre.add(p);
				volume.add(polyedre);
			}
			menu.add(volume);
		}
		{ //menu Transformation
			Menu transfo;
			MenuItem menuI;
			transfo = new Menu("Transformation");
			{ //Sous-Menu
				Menu creer;
				creer = new Menu("Creation");
				{ //Sous-Menu
					Menu tr;
					MenuItem mm;


					tr = new Menu("Translation");
					mm= new MenuItem("D\u00e9fine par un vecteur");
					gestionE = new GestionEntre(this, 2201);
					mm.addActionListener(gestionE);
					tr.add(mm);

					mm= new MenuItem("D\u00e9fine par 2 points");
					gestionE = new GestionEntre(this, 2202);
					mm.addActionListener(gestionE);
					tr.add(mm);

					mm= new MenuItem("D\u00e9fine par un bipoint");
					gestionE = new GestionEntre(this, 2203);
					mm.addActionListener(gestionE);
					tr.add(mm);

					mm= new MenuItem("D\u00e9fine par de coordonn\u00e9es");
					gestionE = new GestionEntre(this, 2204);
					mm.addActionListener(gestionE);
					tr.add(mm);
					creer.add(tr);
				}
				menuI = new MenuItem("SymetrieCentrale");
				gestionE = new GestionEntre(this, 2103);
				menuI.addActionListener(gestionE);
				creer.add(menuI);

				menuI = new MenuItem("SymetrieAxiale");
				gestionE = new GestionEntre(this, 2104);
				menuI.addActionListener(gestionE);
				creer.add(menuI);

				{ //Sous-Menu
					Menu sym;
					MenuItem p;
					sym= new Menu("sym\u00e9trie par rapport \u00e0 un plan");

					p = new MenuItem("xy");
					gestionE = new GestionEntre(this, 2154);
					p.addActionListener(gestionE);
					sym.add(p);

					p = new MenuItem("xz");
					gestionE = new GestionEntre(this, 2155);
					p.addActionListener(gestionE);
					sym.add(p);
					p = new MenuItem("yz");
					gestionE = new GestionEntre(this, 2156);
					p.addActionListener(gestionE);
					sym.add(p);
					creer.add(sym);
				}

				menuI = new MenuItem("Homoth\u00e9tie");
				gestionE = new GestionEntre(this, 2102);
				menuI.addActionListener(gestionE);
				creer.add(menuI);
				{ //Sous-Menu
					Menu rot;
					MenuItem pf;
					rot = new Menu("Rotation");
					pf = new MenuItem("Rotation de centre");
					gestionE = new GestionEntre(this, 2100);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour de l'axe des X");
					gestionE = new GestionEntre(this, 2105);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour de l'axe des Y");
					gestionE = new GestionEntre(this, 2106);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour de l'axe des Z");
					gestionE = new GestionEntre(this, 2107);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe parall\u00e8le \u00e0 l'axe des X");
					gestionE = new GestionEntre(this, 2108);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe parall\u00e8le \u00e0 l'axe  Y");
					gestionE = new GestionEntre(this, 2109);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe parall\u00e8le \u00e0 l'axe  Z");
					gestionE = new GestionEntre(this, 2110);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe quelconque");
					gestionE = new GestionEntre(this, 2111);
					pf.addActionListener(gestionE);
					rot.add(pf);

					creer.add(rot);
				}
				transfo.add(creer);
			}
			menuI = new MenuItem("Appliquer une transformation");
			gestionE = new GestionEntre(this, 2200);
			menuI.addActionListener(gestionE);
			transfo.add(menuI);
			menuI = new MenuItem("S\u00e9rie");
			gestionE = new GestionEntre(this, 2006,"serie(transformation;Nombre;objet)");
			menuI.addActionListener(gestionE);
			transfo.add(menuI);
			menuI = new MenuItem("volume engendr\u00e9e par une serie de transfomations d'un profil");
			gestionE = new GestionEntre(this, 3003);
			menuI.addActionListener(gestionE);
			transfo.add(menuI);
			menu.add(transfo);

		}
		{ //menu affichage
			Menu affichage;
			MenuItem menuI;
			affichage = new Menu("Affichage");
			{ //Sous-Menu
				menuI = new MenuItem("Orientation");
				gestionE = new GestionEntre(this, 3500);
				menuI.addActionListener(gestionE);
				affichage.add(menuI);
			}
			{ //Sous-Menu
				Menu zoom;
				MenuItem m;
				zoom = new Menu("Zoom");

				m = new MenuItem("Plus");
				// Codes 35001 and 35002 extend the Orientation code 3500. Like 40022 after 4002,
				// they read as sub-actions of that entry.
				gestionE = new GestionEntre(this, 35001);
				m.addActionListener(gestionE);
				zoom.add(m);
				m = new MenuItem("Moins");
				gestionE = new GestionEntre(this, 35002);
				m.addActionListener(gestionE);
				zoom.add(m);
				affichage.add(zoom);
			}
			menuI = new MenuItem("Axe");
			gestionE = new GestionEntre(this, 4009);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Couleur crayon");
			gestionE = new GestionEntre(this, 4002);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Couleur fin s\u00e9rie");
			gestionE = new GestionEntre(this, 40022);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Couleur de fond");
			gestionE = new GestionEntre(this, 4001);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Transparence");
			gestionE = new GestionEntre(this, 4003);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			{ //Sous-Menu
				Menu mode;
				mode = new Menu("Mode");
				menuI = new MenuItem("Filaire");
				gestionE=new GestionEntre(this,4004);
				menuI.addActionListener(gestionE);
				mode.add(menuI);
				menuI = new MenuItem("facette");
				gestionE=new GestionEntre(this,4005);
				menuI.addActionListener(gestionE);
				mode.add(menuI);
				affichage.add(mode);
			}
			menu.add(affichage);
			menu.add(affichage);
			setMenuBar(menu);
		}

		//fenetre decoupee
		setLayout (new BorderLayout());
		//barre de commande
		LigneCmd commande = new LigneCmd();
		add(commande,BorderLayout.NORTH);
		//barre d'outils
		outils=new BarreOutils(this);
		add(outils,BorderLayout.NORTH);
		// The frame is shown before the script area and views are added. Everything added after
		// this point appears once the layout is validated again.
		setVisible (true);

		// OR-ing in MAXIMIZED_BOTH keeps any state flags already set while maximizing the window
		// in both directions.
		setExtendedState(this.getExtendedState()|Frame.MAXIMIZED_BOTH);

		//zone de script
		textArea1 = new TextArea(10,30);
		Font f=new Font("Helvetica", Font.PLAIN, 22);
		textArea1.setFont(f);
		JPanel panelScript;
		panelScript=new JPanel();
		panelScript.setLayout(new BorderLayout());
		TitledBorder borderGauche = new TitledBorder(new EtchedBorder(), "Script");
		panelScript.setBorder(borderGauche);
		panelScript.add(textArea1,BorderLayout.CENTER);

		// BEFORE_LINE_BEGINS is the older name for LINE_START; the script panel sits at the start
		// side of the window.
		add(panelScript,BorderLayout.BEFORE_LINE_BEGINS);
		//creation des vues

		creationDesVues();


		//disposition des vues
		JPanel jpanel4Vue = new JPanel();
		// 2x2 grid filled row by row: face and left view on top, top view and perspective view
		// below.
		jpanel4Vue.setLayout( new GridLayout( 2, 2 ) );
		jpanel4Vue.add(panelFace);jpanel4Vue.add(panelGauche);
		jpanel4Vue.add(panelHaut);jpanel4Vue.add(panelPerspective);

		JPanel pannelOnglet = new JPanel();
		pannelOnglet.setLayout( new GridLayout( 1, 1 ) );

		JTabbedPane onglets = new JTabbedPane(JTabbedPane.TOP);
		onglets.addTab("4 vues",jpanel4Vue);

		// onglet2 is never added to the tabs. The second and third tabs show panelVue5 and
		// panelVue6 instead.
		JPanel onglet2 = new JPanel();
		JLabel titreOnglet2 = new JLabel("Vue de face XY");
		onglet2.add(titreOnglet2);

		onglets.addTab("vue de face",panelVue5);
		onglets.addTab("vue de gauche",panelVue6);
		pannelOnglet.add(onglets);
		// Added with no constraint, which BorderLayout treats as CENTER, so the tabs take all
		// space the other regions leave.
		add(pannelOnglet);
		//barre d'etats
		Betats = new BarreEtats();
		add(Betats, BorderLayout.AFTER_LAST_LINE);
		// Needs Betats to exist, so it cannot move above the previous line.
		Betats.afficheCoord(1,1,1);
		afficheRepere();
		orientation_on_off();
		// Runs last, once the script area and views exist, so the example can be loaded into them.
		ExempleSuivant();

	}

	/**
	 * The constructor already makes the frame visible. The second setVisible call has no further
	 * effect.
	 */
	public static void main(String[] args) {

		MaClasse myc1=new MaClasse();
		myc1.setVisible(true);

		// Called after the window is built and shown.
		myc1.FirstQuestion();

	}
}
