/**
 * Plain holder: a float value, a success flag, operator text and two node children.
 */
class node2 {
    float valeur = 0;
    boolean ok = false;
    public String operateur;
    public node right = null; //fils de droite...
    public node left = null;

}
