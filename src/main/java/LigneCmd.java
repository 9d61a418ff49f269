import java.awt.Panel;
import java.awt.TextField;

/**
 * Ligne de commande pour saisir les lignes de commandes.
 * Une seule zone de texte pour l'instant.
 */
class LigneCmd extends Panel {
	private static final long serialVersionUID = 1L;
	/**
	 * Field created before the constructor runs, so add() below always receives a non-null
	 * component.
	 */
	private TextField CmdTxt=new TextField();//un seul champ de texte

	public LigneCmd() {
		add(CmdTxt);
	}
}
