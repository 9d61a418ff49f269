import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Gère la fermeture de la fenêtre principale
 * closing s'occupe de quitter le programme
 */

class GestionFenetre extends WindowAdapter {
    @Override
    public void windowClosing(WindowEvent e) {
        // Ends the whole JVM with status 0, so closing this window also stops any other open
        // windows.
        System.exit(0); //Standard pour fermer la fenêtre
    }
}
