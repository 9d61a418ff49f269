import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

/**
 * La fenetre du programme, construite une seule fois comme main la construit (sans FirstQuestion),
 * partagee par les tests : MaClasse garde ses listes dans des champs statiques. S'y ajoutent ce
 * que fait l'utilisateur : un menu, un clic dans la vue de face, une reponse aux fenetres modales.
 */
class Fenetre {

	static MaClasse m;

	/** Chaque nouvelle construction arrete les reponses que le test precedent attendait encore. */
	static volatile int tour;

	static MaClasse get() {
		if (m==null) {
			m=new MaClasse();
			m.validate(); // sans gestionnaire de fenetres (Xvfb), rien ne dispose les vues ajoutees apres setVisible
			// Java 3D ne place le canvas dans le monde qu'une fois la vue rendue : on attend que le
			// bord droit de la vue de face soit en x=1.
			GGcanvas c=(GGcanvas)m.vueFace.getCanvas3D();
			for (int essai=0;essai<200;essai++) {
				MouseEvent e=new MouseEvent(c,MouseEvent.MOUSE_MOVED,0,0,c.getWidth(),c.getHeight()/2,0,false);
				if (c.getWidth()>0 && c.calcPointSurvole(e).x>0.9f) break;
				try {Thread.sleep(50);} catch (InterruptedException x) {break;}
			}
		}
		return m;
	}

	/**
	 * Commence une nouvelle construction (la reponse oui a FirstQuestion), met le script dans la
	 * zone Script, le lit comme "Lire le script" et rend la part non lue.
	 */
	static String lit(String texte) {
		tour++;
		get().nouveau();
		m.textArea1.setText(texte);
		m.lire_le_script();
		return nonLu();
	}

	/** Ce qui reste du script apres sa derniere lecture. */
	static String nonLu() {
		return m.script.str.substring(m.script.p).trim();
	}

	/** Les coordonnees du point que l'expression donne, une fois le script lu. */
	static Point3f point(String exp) {
		Point3f P=new Point3f();
		if (!m.expPoint3D(new expression(exp),P)) throw new AssertionError("pas un point : "+exp);
		return P;
	}

	static void assertPoint(float x,float y,float z,Point3f P) {
		assertPoint(x,y,z,P,1e-4);
	}

	/** tolerance : 1e-4 pour un calcul, un pixel (0.013) pour un point place a la souris */
	static void assertPoint(float x,float y,float z,Point3f P,double tolerance) {
		assertEquals(x,P.x,tolerance);assertEquals(y,P.y,tolerance);assertEquals(z,P.z,tolerance);
	}

	static objet dernierLu() {
		return MaClasse.objetsLus.get(MaClasse.objetsLus.size()-1);
	}

	/** Choisit l'entree de menu de ce code, comme le fait son GestionEntre. */
	static void menu(int code) {
		final GestionEntre g=new GestionEntre(get(),code);
		surEDT(new Runnable() {public void run() {g.actionPerformed(new ActionEvent(m,ActionEvent.ACTION_PERFORMED,""));}});
	}

	/** L'evenement de souris au pixel de la vue de face XY le plus proche de (x;y;0). */
	static MouseEvent souris(int id,float x,float y,int bouton) {
		return souris(m.vueFace,id,x,y,0,bouton);
	}

	/** L'evenement de souris au pixel de cette vue le plus proche de (x;y;z). */
	static MouseEvent souris(Vue v,int id,float x,float y,float z,int bouton) {
		GGcanvas c=(GGcanvas)v.getCanvas3D();
		Point3d p=new Point3d(x*MaClasse.factEchelle,y*MaClasse.factEchelle,z*MaClasse.factEchelle);
		Transform3D t=new Transform3D();
		c.getVworldToImagePlate(t);
		t.transform(p);
		Point2d pixel=new Point2d();
		c.getPixelLocationFromImagePlate(p,pixel);
		int masque=bouton==MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		return new MouseEvent(c,id,System.currentTimeMillis(),bouton==0 ? 0 : masque,
				(int)Math.round(pixel.x),(int)Math.round(pixel.y),1,false,bouton);
	}

	/** Comme AWT : l'evenement est traite par le fil des evenements, et on attend qu'il le soit. */
	/** Presse le bouton de la barre d'outils qui porte ce texte. */
	static void bouton(String texte) {
		List<Component> l=new ArrayList<Component>();
		composants(get().outils,l);
		for (final Component c : l)
			if (c instanceof AbstractButton && ((AbstractButton)c).getText().equals(texte)) {
				surEDT(new Runnable() {public void run() {((AbstractButton)c).doClick();}});
				return;
			}
		throw new AssertionError("pas de bouton "+texte);
	}

	static void envoie(final MouseEvent e) {
		surEDT(new Runnable() {public void run() {e.getComponent().dispatchEvent(e);}});
	}

	static void surEDT(final Runnable r) {
		final CountDownLatch fait=new CountDownLatch(1);
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {r.run();} finally {fait.countDown();}
			}
		});
		try {fait.await(30,TimeUnit.SECONDS);} catch (InterruptedException e) {throw new AssertionError(e);}
	}

	/** La souris passe sur (x;y;0) de la vue de face. */
	static void survole(float x,float y) {
		get();
		envoie(souris(MouseEvent.MOUSE_MOVED,x,y,0));
	}

	/** La souris passe sur (x;y;0) de la vue de face puis y clique. */
	static void clic(float x,float y) {
		survole(x,y);
		envoie(souris(MouseEvent.MOUSE_CLICKED,x,y,MouseEvent.BUTTON1));
	}

	static void clicDroit(float x,float y) {
		survole(x,y);
		envoie(souris(MouseEvent.MOUSE_CLICKED,x,y,MouseEvent.BUTTON3));
	}

	/** Le bouton gauche, enfonce sur (x1;y1;0), glisse jusqu'a (x2;y2;0) et y est relache. */
	static void glisse(float x1,float y1,float x2,float y2) {
		survole(x1,y1);
		envoie(souris(MouseEvent.MOUSE_PRESSED,x1,y1,MouseEvent.BUTTON1));
		envoie(souris(MouseEvent.MOUSE_DRAGGED,x2,y2,MouseEvent.BUTTON1));
		envoie(souris(MouseEvent.MOUSE_RELEASED,x2,y2,MouseEvent.BUTTON1));
	}

	/**
	 * Repond, dans l'ordre, aux fenetres modales qui vont s'ouvrir : chacune recoit ses champs de
	 * texte dans l'ordre (null garde le texte propose), puis son premier bouton a texte (OK) est presse ;
	 * une reponse null presse son dernier bouton (Annuler).
	 */
	static void repond(final String[]... reponses) {
		final int monTour=tour;
		Thread t=new Thread() {
			public void run() {
				Set<Window> faites=new HashSet<Window>();
				for (final String[] champs : reponses) {
					final Dialog d=attend(faites,monTour);
					if (d==null) return;
					faites.add(d);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							List<Component> l=new ArrayList<Component>();
							composants(d,l);
							int i=0;
							for (Component c : l)
								if (c instanceof JTextComponent && champs!=null && i<champs.length)
									if (champs[i++]!=null) ((JTextComponent)c).setText(champs[i-1]);
							AbstractButton b=null;
							for (Component c : l) // un bouton a texte : OK, Ouvrir, Annuler... (pas les icones)
								if (c instanceof AbstractButton && ((AbstractButton)c).getText()!=null && !((AbstractButton)c).getText().isEmpty()
										&& (b==null || champs==null)) b=(AbstractButton)c;
							b.doClick();
						}
					});
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	static Dialog attend(Set<Window> faites,int monTour) {
		for (int essai=0;essai<400 && tour==monTour;essai++) {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isShowing() && !faites.contains(w)) return (Dialog)w;
			try {Thread.sleep(50);} catch (InterruptedException e) {return null;}
		}
		return null;
	}

	static void composants(Container c,List<Component> l) {
		for (Component x : c.getComponents()) {
			l.add(x);
			if (x instanceof Container) composants((Container)x,l);
		}
	}
}
