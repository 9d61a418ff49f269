/*
 * Grey status bar with three text labels for messages and cursor coordinates. Each display method
 * only replaces one label's text.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class BarreEtats extends java.awt.Panel {

	
	private static final long serialVersionUID = 1L;
	
	private Label coord, info,info2;


    public BarreEtats() {

    setBackground(Color.lightGray);

    // Because the row count is non-zero, GridLayout ignores the column count of 2 and shows the
    // three labels in one row of three cells.
    setLayout(new GridLayout(1, 2));

    setVisible(true);


    // Left to right the cells are info2, coord and info, so afficheMessage2 writes the left cell
    // and afficheMessage the right one.
    add(info2 = new Label(""));
    add(coord = new Label());
    add(info = new Label(""));
}

    public void afficheMessage(String msg) {
        info.setText(msg);
    }
    public void afficheMessage2(String msg) {
        info2.setText(msg);
    }
    
    public void afficheCoord(float x,float y) {
        coord.setText("x:"+x+" ,y:"+y);
    }
    
    public void afficheCoord(float x,float y,float z) {
        // Unlike the 2D version, this one rounds each value through pointN.arrondi2 and labels
        // them with '='.
        coord.setText("x="+Float.toString(pointN.arrondi2(x))+" ,y="+Float.toString(pointN.arrondi2(y))+"; z="+Float.toString(pointN.arrondi2(z)));
    }
}
