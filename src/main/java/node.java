//---------------------------------------

public class node {
    public int operateur;  //0 est l'opérateur fictif, sert a verifier qu'au depart le node est vide

    /**
     * Binary operators read both children; unary functions, moins and root read only right; leaves
     * such as reel, pi and the variables use neither.
     */
    public node right = null; //fils de droite...
    public node left = null;
    public String Nom = ""; //Utilisé lorsque le node est un reel nommé
    /**
     * A parent reads a child's X only after that child's calc() returned true. After a failure, X
     * keeps whatever value it held before.
     */
    public float X = 0.0f;  //valeur calculée par calc()

    public static final int vide = 0;

    /**
     * A root node passes its right child's value through, so the value of the whole expression is
     * read from the root's X after calc().
     */
    public static final int root = 100;

    //--------- les opérations--------
    public static final int addition = 1;
    public static final int soustraction = 2;
    public static final int multiplication = 3;
    public static final int division = 4;

    /**
     * For a reel leaf, calc() returns true without touching X, which the float constructor or setX
     * already filled.
     */
    public static final int reel = 5;

    //-------- les fonctions ----------

    public static final int cos = 6;
    public static final int sin = 7;
    public static final int tan = 8;
    public static final int expo = 9;
    public static final int log = 10; //logarithme népérien
    public static final int racine = 11;

    /**
     * moins is unary negation applied to the right child.
     */
    public static final int moins = 111;

    //------ spécial : -----------------

    public static final int dist = 12;//distance entre 2 points

    //------variables-----------------

    public static final int Xvar = 13;
    public static final int Yvar = 14;
    public static final int Zvar = 15;
    public static final int Tvar = 16;
    public static final int pi = 17;
    public static final int e = 18; //exp1

    //-----------------------------------
    public static final int fonction = 181;

    //--------------------------------
    //fonctions trigo reciproques:applications arccos et arcsin

    public static final int acos = 19;
    public static final int asin = 20;
    public static final int atn = 21;
    //-----------------------------
    public static final int abs = 22;
    public static final int ent = 23;
    public static final int rac = 24;
    //----------------------------------------------
    // Conjonction de GG et GD

    public static final int MAX = 25;
    public static final int MIN = 26;

    //----------------------------------------------
    //Opérations GG

    public static final int MILIEU = 25;
    public static final int VECT = 26;
    public static final int POINT = 27;

    //-------------------------------------
    //------------------------------------

    //creation node vide
    public node() {
        left = null;
        right = null;
        operateur = vide;
    }

    //creation d'un atome
    public node(int ope) {
        left = null;
        right = null;
        operateur = ope;
    }

    //creation d'une opération 2 termes
    public node(node gauche, node droit, int ope) {
        // X stays 0 until calc() succeeds on this node.
        right = droit;
        left = gauche;
        operateur = ope;
    }

    //creation d'une opération 2 termes
    public void setgdo(node gauche, node droit, int ope) {
        // Reuses this node in place. X and Nom keep their previous values until the next calc().
        right = droit;
        left = gauche;
        operateur = ope;
    }

    //creation d'un atome sans fils
    public void seto(int ope) {
        // Both children are dropped, but Nom and X are left as they were.
        left = null;
        right = null;
        operateur = ope;
    }

    //creation d'un reel nommé
    public node(String name, int ope) {
        left = null;
        right = null;
        Nom = name;
        operateur = ope;
    }

    //creation d'un reel nommé
    public void setno(String name, int ope) {
        // Same as the named constructor, but applied to an existing node; X is not reset.
        left = null;
        right = null;
        Nom = name;
        operateur = ope;
    }

    //creation d'un reel
    public void setX(float Unreel) {
        // Turns this node into a reel leaf, discarding any children, so calc() will simply return
        // this value.
        left = null;
        right = null;
        operateur = reel;
        X = Unreel;
    }

    //creation d'un reel
    public node(float Unreel) {
        left = null;
        right = null;
        operateur = reel;
        X = Unreel;
    }

    //creation d'une fonction (fonction droite,nombre fonction)
    public void setdo(node droit, int ope) {
        // Makes this a one-argument node (function, moins or root). X is cleared so no earlier
        // result survives.
        operateur = ope;
        right = droit;
        left = null;
        X = 0.0f;
    }

    /**
     * Evaluates the subtree bottom-up by recursion, writing each node's value into its X. A false
     * from any descendant propagates up unchanged, and the failing node's X is not updated. A
     * child that the operator needs but that is null throws NullPointerException.
     */
    public boolean calc() {
        // au-dela de 999 : fonction définie, numérotée à partir de 1000
        if (this.operateur > 999) {
            if (right.calc()) {
                // Codes from 1000 up select a defined function by index: operateur 1003 evaluates
                // function 3 at the right child's value.
                this.X = Fonction.valeur(this.operateur - 1000, right.X);
                System.out.println("fonction calc");
                return true;
            } else {
                return false;
            }
        }

        switch (this.operateur) {
            case addition: //
                // Debug output is printed on every evaluation of an addition node.
                System.out.println("left op=" + left.operateur);
                System.out.println("right op=" + right.operateur);
                // && short-circuits: if the left child fails, the right child is never evaluated.
                if (left.calc() && right.calc()) {
                    X = left.X + right.X;
                    return true;
                } else {
                    return false;
                }
            case soustraction: //
                if (left.calc() && right.calc()) {
                    X = left.X - right.X;
                    return true;
                } else {
                    return false;
                }
            case multiplication: //
                if (left.calc() && right.calc()) {
                    X = left.X * right.X;
                    return true;
                } else {
                    return false;
                }
            // A child that fails makes the division fail; a zero right value yields an infinite or
            // NaN float rather than a false return.
            case division: //
                // attention right peut valoir 0
                if (!right.calc() || !left.calc()) return false;
                // Reached only after both children succeeded; the right child was evaluated first.
                // With left 1 and right 4, X becomes 0.25.
                X = left.X / right.X;
                return true;

            case reel:
                return true;

            case moins: //
                if (right.calc()) {
                    // With a right value of 2.5, X becomes -2.5.
                    X = -(right.X);
                    return true;
                } else {
                    return false;
                }

            case pi: //

                // Math.PI is computed in double and narrowed to float.
                X = (float)Math.PI;
                return true;

            case dist:
                // la distance n'est pas calculée ici, valeur fixe
                X = 1;
                return true;

            case Xvar:
                // Variables take their current value from MaClasse.NombreList at fixed positions:
                // X at 0, Y at 1, Z at 5 and T at 4. The list must already hold enough entries,
                // six for Z, or get() throws IndexOutOfBoundsException.
                X = MaClasse.NombreList.get(0).getVal();
                return true;

            case Yvar:
                X = MaClasse.NombreList.get(1).getVal();
                return true;

            case Zvar:
                X = MaClasse.NombreList.get(5).getVal();
                return true;

            case Tvar:
                X = MaClasse.NombreList.get(4).getVal();
                return true;

            case cos: //
                if (right.calc()) {
                    // The argument is taken in radians; the double result is narrowed to float.
                    X = (float) Math.cos(right.X);
                    return true;
                } else {
                    return false;
                }
            case sin: //
                if (right.calc()) {
                    X = (float) Math.sin(right.X);
                    return true;
                } else {
                    return false;
                }

            case tan: //
                if (right.calc()) {
                    X = (float) Math.tan(right.X);
                    return true;
                } else {
                    return false;
                }

            case expo: //
                if (right.calc()) {
                    // Overflow is not rejected: Math.exp(100) exceeds the float range, so the cast
                    // gives Infinity while calc() still returns true.
                    X = (float) Math.exp(right.X);
                    return true;
                } else {
                    return false;
                }

            case log: //
                if (right.calc()) {
                    // A non-positive argument fails instead of producing NaN or -Infinity. For
                    // example, right 0 returns false and leaves X unchanged.
                    if (right.X <= 0) {
                        return false;
                    }
                    X = (float) Math.log(right.X);
                    return true;
                } else {
                    return false;
                }

            case acos: //
                if (!this.right.calc()) return false;
                // There is no range check here: an argument outside [-1, 1], such as 2, gives NaN
                // and still returns true. asin behaves the same way.
                X = (float) Math.acos(this.right.X);
                return true;

            case asin: //
                if (!this.right.calc()) return false;
                X = (float) Math.asin(this.right.X);
                return true;

            case abs: //
                if (right.calc()) {
                    X = Math.abs(right.X);
                    return true;
                } else {
                    return false;
                }

            case rac: //
                if (right.calc()) {
                    // Only negative arguments fail; zero is accepted and gives 0.
                    if (right.X < 0) {
                        return false;
                    }
                    X = (float) Math.sqrt(right.X);
                    return true;
                } else {
                    return false;
                }

            case MAX: //
                if (left.calc() && right.calc()) {

                    // Both children must succeed. With left 3 and right 7, X becomes 7; MIN below
                    // would give 3.
                    X = Math.max(this.left.X, this.right.X);
                    return true;
                } else {
                    return false;
                }

            case MIN: //
                if (left.calc() && right.calc()) {

                    X = Math.min(this.left.X, this.right.X);
                    return true;
                } else {
                    return false;
                }


            case root: //on calcule le fils droit
                if (right.calc()) {
                    // The root copies its right child's value unchanged.
                    X = right.X;
                    return true;
                } else {
                    return false;
                }
        }

        // Any code without a case above, vide included, falls through to here and fails.
        return false;

    }

}
