/*
 * Empty AWT menu bar; the constructor ignores its MaClasse argument.
 */
import java.awt.MenuBar;

class BarreMenu extends MenuBar {

	private static final long serialVersionUID = 1L;

	public BarreMenu(MaClasse c1) {
	}
}
