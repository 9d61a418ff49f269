/*
 * Builds and evaluates trees of 3D points. Leaves carry a Point3f under node.POINT, and inner
 * nodes combine their children using node's codes addition, soustraction, MILIEU and VECT, with
 * calc() rebuilding P bottom-up. The GG methods form a recursive-descent reader over an expression
 * cursor. A term is a free point read by MaClasse.GGPointLibreLu or a parenthesized expression; an
 * expression is terms joined by + or -, and after an operator a VECT(point;point) form is also
 * tried. GGtermePoint3D, GGvecteur3D and GGexpPoint3D save str.p first and restore it when they
 * fail.
 */
import javax.vecmath.Point3f;

public class node3D {
    public int operateur;  //0 est l'opérateur fictif, sert a verifier qu'au depart le node est vide

    public node3D right = null; //fils de droite...
    public node3D left = null;
    public Point3f P = null;

    //creation d'une opération 2 termes
    public node3D(node3D gauche,node3D droit, int ope)
        {
        // Binary node; P stays null until calc() computes it.
        right=droit;
        left=gauche;
        operateur=ope;
        }


    //creation d'un node d'opérateur ope (le nom n'est pas conservé)
    public node3D(String name, int ope)
        {

        operateur=ope;
        }

    //creation d'un point
    public node3D(Point3f unpoint)
        {
        // The point object itself is kept, not a copy.
        P=unpoint;
        right=null;
        left=null;
        operateur=node.POINT;
        }


    //creation d'une fonction (fonction droite)
    public node3D(node3D droit,int ope)
        {

        right=droit;
        left=null;
        operateur=ope;

        }

    /**
     * Builds a POINT leaf around a newly allocated point.
     */
    public node3D(float xi,float yi,float zi)
        {

        right=null;
        left=null;
        operateur=node.POINT;
        P=new Point3f(xi,yi,zi);
        }

    /**
     * Combines the children's points into a new P. The method always returns false.
     */
    public boolean calc()
        {
        // The right child is recomputed before the left, then this node's P is rebuilt as a fresh
        // Point3f, so the children's points are never modified. POINT leaves and unlisted codes
        // fall to default and keep their P.
        switch(operateur)
            {
            case node.addition:
                this.right.calc();
                this.left.calc();
                this.P=new Point3f(this.left.P);
                this.P.add(this.right.P);
                break;
            case node.soustraction:
                this.right.calc();
                this.left.calc();
                this.P=new Point3f(this.left.P);
                this.P.sub(this.right.P);
                break;

            case node.MILIEU:
                this.right.calc();
                this.left.calc();
                this.P=new Point3f(this.left.P);
                this.P.add(this.right.P);
                // Midpoint: left (0,0,0) and right (2,4,6) give (1,2,3).
                this.P.scale(0.5f);
                break;
            case node.VECT:
                this.right.calc();
                this.left.calc();
                this.P=new Point3f(this.left.P);
                // VECT stores left minus right as a point: left (3,1,0) and right (1,1,0) give
                // (2,0,0).
                this.P.sub(this.right.P);

                break;
           default:
                
            }
        return false;
        }


    public boolean GGPexpPoint3DP(expression str,node3D exp) {
        // Reads '(' expression ')'. This method does not restore str.p on failure; GGtermePoint3D
        // does that for its callers.
        if(MaClasse.litchar(str,'(')
                &&GGexpPoint3D(str,exp)
                &&MaClasse.litchar(str,')')){return true;}else{return false;}
    }
      
    
public boolean GGtermePoint3D(expression str, node3D terme) 
        {
        int pmemo=str.p;

        // A free point is tried first, and a parenthesized expression only if that fails.
        if(!MaClasse.GGPointLibreLu(str,terme)  &&(!GGPexpPoint3DP(str,terme))){
                str.p=pmemo;  
                return false;
                }
        else{return true;}
        }

    public boolean GGvecteur3D(expression str, node3D vecteur){
	    int pmemo=str.p;
	    node3D A=null;
	    node3D B=null;
		// VECT(point;point)
		
      if(
          MaClasse.motLu(str,"VECT")
          &&MaClasse.litchar(str,'(')
          &&GGexpPoint3D(str,A)
          &&MaClasse.litchar(str,';')
		  &&GGexpPoint3D(str,B)
          &&MaClasse.litchar(str,')'))
		  	  {
		  	  vecteur=new node3D(A,B,node.VECT);
		  	  
                     
                return true;
		  	  }
        
	else{str.p=pmemo; return false;}

}




    public boolean GGexpPoint3D(expression str , node3D exp)
        {
        int pmemo=str.p;
        char op='?';
        node3D terme2=null;
        if(!GGtermePoint3D(str,exp)){str.p=pmemo; return false;}

        MaClasse.passeBlanc(str);

        op=MaClasse.litchar(str);

        while( op=='+' || op=='-')
            {

            // The loop advances the cursor past the + or - itself.
            str.p++;

            // If the term after an operator fails, the cursor goes back to where the whole
            // expression started, not to the operator.
            if(GGtermePoint3D(str,terme2) ||    GGvecteur3D(str,terme2)
            ){
                }else{str.p=pmemo; return false;}

            // Each pass wraps the tree built so far as the left child, so A+B-C nests as (A+B)-C.
            if(op=='+')
                {exp =  new node3D(exp,terme2,node.addition);}
            else	{exp =  new node3D(exp,terme2,node.soustraction);}

            MaClasse.passeBlanc(str);
            op=MaClasse.litchar(str);
            }

        return true;
        }


}//fin class node3D
