/*
 * Toolbar panel whose buttons forward each click to a method of the owning MaClasse, stored in
 * proprio. It has buttons for previous and next example, orientation toggle, reading the script,
 * appending a command and restoring the previous script. A text field between them holds the
 * command that the "ajoute" button appends. A colour choice list is filled from libelleCouleurs.
 */
import java.awt.Choice;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

class BarreOutils extends java.awt.Panel {

	private static final long serialVersionUID = 1L;
	Choice ListeCouleur;

	String[] libelleCouleurs = { "Bleu", "Rouge", "Jaune", "Vert" };

	MaClasse proprio;

        public TextField cmdtxt;
        
        
        /** renvoie une Icon, si le fichier est trouvé */
protected ImageIcon createImageIcon(String path,
                                           String description) {
    // getResource resolves the path against the classpath from this class's package. It returns
    // null when nothing matches, which this method passes on as a null icon after logging the
    // path.
    java.net.URL imgURL = getClass().getResource(path);
    if (imgURL != null) {
        return new ImageIcon(imgURL, description);
    } else {
        System.err.println("Couldn't find file: " + path);
        return null;
    }
}
        
	   /** Cree le panneau d'outils */
	public BarreOutils(MaClasse c1) {
      

		
		// proprio must be set before the listeners run, because every button action calls through
		// it.
		proprio = c1;
		ListeCouleur = new java.awt.Choice();
		
		// Items are added in array order, so index 0 is "Bleu", and select(0) makes it the initial
		// choice.
		for (int i = 0; i < libelleCouleurs.length; i++) {
			ListeCouleur.addItem(libelleCouleurs[i]);
		}
		ListeCouleur.select(0);
		
		
		JButton BoutonPrecedant = new JButton("Ex-");
		BoutonPrecedant.setToolTipText("Exemple précédent");

		BoutonPrecedant.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                                proprio.ExemplePrecedant();
			}
		});
		// The panel's default flow layout shows the components left to right in the order they are
		// added.
		add(BoutonPrecedant);
                
		JButton BoutonExempleSuivant = new JButton("Ex+");
		BoutonExempleSuivant.setToolTipText("Exemple suivant");

		BoutonExempleSuivant.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                                proprio.ExempleSuivant();
			}
		});
		add(BoutonExempleSuivant);
              
		
                // Buton orientation

                ImageIcon curo = new ImageIcon("orient.gif");
		JButton BoutonOrientation = new JButton(curo);
		BoutonOrientation.setToolTipText("Orientation");

		BoutonOrientation.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                                proprio.orientation_on_off();
			}
		});
		add(BoutonOrientation);



		// Bouton1
		JButton monBoutonB1 = new JButton("Lire le script");
		monBoutonB1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				proprio.lire_le_script();
			}
		});
		add(monBoutonB1);



                // The 50 passed here is a width in columns of text, not pixels.
                cmdtxt= new TextField(50);
		cmdtxt.setSize(100,20);
		add(cmdtxt);



		// Bouton dernier script
		JButton BoutonDernierScript = new JButton("ajoute");
		BoutonDernierScript.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

                             // Appends ";" as the command terminator before adding the text;
                             // ajouteAuScript reruns the whole script, so the new command takes
                             // effect at once, and saves it once in the history. Then clears the field.
                             proprio.ajouteAuScript(cmdtxt.getText()+";");
                           
                             cmdtxt.setText("");
			}
		});
		add(BoutonDernierScript);

		// Bouton Test
		JButton BoutonTest = new JButton("script précédent");
		BoutonTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Asks the owner to restore the previous script; the toolbar keeps no script state
				// of its own.
				proprio.restaureScript();
			}
		});
		add(BoutonTest);
                
	}
}
