import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame {
	
    public static String Monchoix= "" ;
		
    public static ArrayList<abreviation> ListAbrev=new ArrayList<abreviation>();
    public static ArrayList<objet> ListObjetAbrev=new ArrayList<objet>();
    public ArrayList<objet> objetsTouches = new ArrayList<objet>() ;
    public static ArrayList<pointN> ListePointLibre ;
    public static ArrayList<String> ListeNomPointTouche = new ArrayList<String>() ;

    public static Color couleur=new Color(255,0,0);

    public ArrayList<Point3f> filPointList ;
                
    public expression script=new expression("");

    /**
     * On success, C and D receive the circle object's A and B fields. The shown code does no
     * intersection here.
     */
    public boolean PointInterDroiteCercleLu(expression script , Point3f A, Point3f B, Point3f C, Point3f D) {                                   
        int pmemo=script.p;
        objet obj=new objet();
        // Every reader follows the same rule: on failure, the cursor p goes back to its value on
        // entry, so that the caller can try another syntax from the same place.
        if(!(motLu(script,"inter"))) {script.p=pmemo;return false;}
        if ( !( litchar(script,'(') && droiteLu(script,A,B) && 
                litchar(script,';') && cercleLu(script,obj)
                && litchar(script,')')))
            { script.p=pmemo;return false;}
                                            
        C.set(obj.A);
        D.set(obj.B);
                                                
        return true;
    }
	
    /**
     * Each operand may be a line or a segment; the flags are passed to CalcInterDroiteSegment, and
     * that call's false result makes the whole read fail.
     */
    public boolean PointInterDroiteSegmentLu(expression script , Point3f M){// Cas droite ou segment
        int pmemo=script.p;
        Point3f A = new Point3f();
        Point3f B = new Point3f();
        Point3f C = new Point3f();
        Point3f D = new Point3f();
        bool segmentAB = new bool();
        bool segmentCD = new bool();
        if( motLu(script,"inter") && litchar(script,'(') 
            && droiteOuSegmentLu(script,A,B,segmentAB) && litchar(script,';') 
            && droiteOuSegmentLu(script,C,D,segmentCD) 
            && litchar(script,')') 
            && CalcInterDroiteSegment(M,A,B,C,D,segmentAB.get(),segmentCD.get())) return true;
        script.p=pmemo;
        return false;
    }


	
    public boolean PointInterDroitePlanLu(expression script , Point3f M){
        int pmemo=script.p;
        objet obj=new objet();
        Point3f D = new Point3f();                                                
        Point3f E = new Point3f();
        if( motLu(script,"inter") && litchar(script,'(') 
            && droiteLu(script,D,E) && litchar(script,';') && planLu(script,obj) && litchar(script,')'))
            {
                CalcInterPlanDroite(M,obj.A,obj.B,obj.C,D,E);
                return true;
            }
        script.p=pmemo;
        return false;
    }

	
    public boolean PointProjSurSegmentlu(expression script , Point3f M){
        int pmemo=script.p;
        Point3f A = new Point3f();
        Point3f B = new Point3f();
        Point3f C = new Point3f();
        if( motLu(script,"proj") && litchar(script,'(') 
            && expPoint3D(script,C) && litchar(script,';') 
            && segmentLu(script,A,B) && litchar(script,')') 
            && calcProjeteSurAB(A,B,C,M)) {
            float abscisse=AbscisseCsurAB(A,B,M);
            // Only a projection whose position along the segment (via AbscisseCsurAB) lies in
            // [0,1] counts as a point on the segment; otherwise the cursor is restored and the
            // caller can try other forms.
            if(abscisse>=0 && abscisse<=1) return true;
        }
        script.p=pmemo;
        return false;
    }
          
    public boolean PointProjSurDroitelu(expression script , Point3f M){
        int pmemo=script.p;
        Point3f A = new Point3f();
        Point3f B = new Point3f();
        Point3f C = new Point3f();
        if( motLu(script,"proj") && litchar(script,'(') 
            && expPoint3D(script,C) && litchar(script,';')
            && droiteLu(script,A,B) && litchar(script,')') 
            && calcProjeteSurAB(A,B,C,M)) return true;
        script.p=pmemo;
        return false;
    }
          
          
    /**
     * Reads "(x;y;z)" with ';' between the coordinates. Each coordinate is a full numeric
     * expression.
     */
    public boolean Pointxyz(expression exp , Point3f A){
        int pmemo=exp.p;
        reel x =new reel();
        reel y =new reel();
        reel z =new reel();
        if(  litchar(exp,'(') 
             && expLu(exp,x)
             && litchar(exp,';')
             && expLu(exp,y)
             && litchar(exp,';')
             && expLu(exp,z)
             && litchar(exp,')') ) {
            A.set(x.get(),y.get(),z.get());
            return true;
        }
        exp.p=pmemo;
        return false;
    }
          
    public boolean GGPointxyz(expression exp , GGexpre3D A){
        int pmemo=exp.p;
        reel x =new reel();
        reel y =new reel();
        reel z =new reel();
        if(  litchar(exp,'(') 
             && expLu(exp,x)
             && litchar(exp,';')
             && expLu(exp,y)
             && litchar(exp,';')
             && expLu(exp,z)
             && litchar(exp,')') ) {
            A.root=new node3D(new Point3f(x.get(),y.get(),z.get()));
            return true;
        }
        exp.p=pmemo;
        return false;
    }
          
    /**
     * On failure the cursor is restored, but x, y and z may already hold partly parsed values.
     */
    public boolean Pointxyz(expression exp, reel x, reel y, reel z){
        int pmemo=exp.p;
        if(  litchar(exp,'(') 
             && expLu(exp,x)
             && litchar(exp,';')
             && expLu(exp,y)
             && litchar(exp,';')
             && expLu(exp,z)
             && litchar(exp,')') ) return true;
        exp.p=pmemo;
        return false;
    }
          
    public boolean PointNom3D(expression exp, reel x, reel y, reel z){
        return false;
    }
          
    /**
     * Matching ignores case, and the first match wins. The value is copied into texte, and the
     * index is returned, or -1 if the name is not found.
     */
    public static int DetecteAbreviationaeffacer(String nomAbrev, chaine texte){
        for(int i=0; i<ListAbrev.size(); i++){
            abreviation ab=ListAbrev.get(i);
            if(nomAbrev.equalsIgnoreCase(ab.nom))
                {
                    texte.set(ab.getVal());
                    return i;
                }
        }			
        return -1;
    }
          
    /**
     * Matching ignores case, and the first match wins. obj receives the stored abbreviation
     * through setObj; the result is -1 if the name is not found.
     */
    public static int DetecteObjetAbreviation(String nomCherche,objet obj){
        for(int i=0; i<ListObjetAbrev.size(); i++){
            objet obji=ListObjetAbrev.get(i);
            if(nomCherche.equalsIgnoreCase(obji.abreviation))
                {
                    obj.setObj(obji);
                    return i;
                }
						
        }			
        return -1;
    }
			
			
    public static void afficheObjetAbreviation(){
        for(int i=0; i<ListObjetAbrev.size(); i++){
            objet lobjet=ListObjetAbrev.get(i);
        }			
    }
			
    /**
     * Goes through objetsTouches in order and returns the first object whose type matches. Code
     * 9000 accepts any type. Codes 120, 9001, 3000, 12 and 127 instead test a type family through
     * GestionEntre.
     */
    public boolean DetecteObjet(int typeCherche, chaine objStr, objet objDetect){
        // Renvoie le premier objet touche qui correspond au type cherche
        script.p=0;
        for(int i=0; i<objetsTouches.size(); i++){
            objet obj=objetsTouches.get(i);
            if(obj.type==typeCherche || typeCherche==9000 /*POINT_ou_VECTEUR */)
                {
                    objStr.set(obj.nom );
                    objDetect.set(obj);
                    return true;
                }
            else
                switch(typeCherche){
                case 120:
                    // SYMBOLE_DIRECTION
                    if(GestionEntre.typeDirection(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
                case 9001: //NOM_BASE:
                    if(GestionEntre.typeBase(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
								
                case 3000: //Lieu
                    if(GestionEntre.typeLieu(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
                case 12: //Droite
                    if(GestionEntre.typeDroite(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
                case 127: //Droite seg demidroite
                    if(GestionEntre.typeDroiteOuSegment(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
					
			
                    break;
                default:
                    break;
                }
        }
        return false;
    }
		
		
    /**
     * The dialog is modal, so setVisible at the end blocks until OK or Annuler closes it. Monchoix
     * is cleared first, so it stays "" after cancel.
     */
    public void ChoixPointTouche(){
			
        final JDialog dialog=new JDialog();
        Monchoix="";
        dialog.setModal(true);
        dialog.setSize(100, 150);
        dialog.setTitle("Point");
        dialog.setLayout(new GridLayout(6, 2));

        JLabel labelNom=new JLabel("nom");
        dialog.add(labelNom);

        final JComboBox<String> liste1 = new JComboBox<String>();
        dialog.add(liste1);

        JButton b=new JButton("OK");
        b.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    reel xx,yy,zz;
                    xx=new reel();
                    yy=new reel();
                    zz=new reel();

                    // The combo index is used directly as an index into ListeNomPointTouche. This
                    // holds because the combo is filled from that list in the same order.
                    Monchoix=ListeNomPointTouche.get(liste1.getSelectedIndex());
                    dialog.dispose();	  
                }
            });
        dialog.add(b);
				
        JButton bouton2=new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {

                    dialog.dispose();
							
                }
            });
        dialog.add(bouton2);
				
        dialog.setLocationRelativeTo(dialog.getParent());
		   
        for(int i=0; i<ListeNomPointTouche.size(); i++)
            {

                liste1.addItem(ListeNomPointTouche.get(i));

            }
				
        dialog.setVisible(true);
			
    }
		
    /**
     * A picked free point (nearest to the click) takes priority, then a touched object of type
     * 100. Only if neither is found is a new free point created at (x,y,z) in the current colour.
     */
    public String choixPointLibre( float x, float y, float z, GGcanvas canvas){
        //On a clique en 3D on doit trouver le point libre sur lequel on  clique
        int num;
        Point3f A=new Point3f(x,y,z);

        // On cherche le point le plus proche.				
        num=canvas.DetectePoint2(A);
        if(num>-1) return ListePointLibre.get(num).nom;
            
        chaine objStr=new chaine();
        objet obj=new objet();
        if(DetecteObjet(100, objStr, obj))
            return objStr.get();

        //Rien trouve -> Creation d'un point libre
        ajoutePointLibre(x,y,z,couleur,"",0);
        // The new point is expected to be the last element of the list.
        num=ListePointLibre.size()-1;
		
        return ListePointLibre.get(num).nom;
    }

		
    /**
     * The name lookup ignores case; on a match the point's coordinates are copied into A.
     */
    public static boolean PointNomExiste(String name, Point3f A){
        for(int i=0; i<ListePointLibre.size(); i++){
            pointN p=ListePointLibre.get(i);
            if(p.nom.equalsIgnoreCase(name)) {A.set(p.pt);return true;}
        }
        return false;
    }//PointNomExiste
	
    public static boolean PointNom3D(expression exp, Point3f A){
        /*==============SYNTAXE=========================
          PointNom3D<-nom
          ==============================================*/
        int pmemo=exp.p;
        chaine nom=new chaine();

        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}
        // On cherche le nom dans ListePointLibre

        if(PointNomExiste(nom.val, A)) return true;
        exp.p=pmemo;
        return false;
    }
			
    public boolean vecteurAbrev(expression exp, Vector3f V){
        /*==============SYNTAXE=========================
          vecteurAbrev <- Nomdelabreviation
          ==============================================*/
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}

        objet obj=new objet();
        int numObjAbrev= DetecteObjetAbreviation(nom.get(),obj);
        if( numObjAbrev >-1 && obj.type==111){
            V.set(obj.A);
            return true;
        }
			
        exp.p=pmemo;
        return false;
    }
			
    public boolean pointAbrevLu(expression exp, Point3f A){
        /*==============SYNTAXE=========================
          pointAbrevLu <- Nomdelabreviation
          ==============================================*/
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}

        objet obj=new objet();
        int numObjAbrev= DetecteObjetAbreviation(nom.get(),obj);
        if( numObjAbrev >-1 && obj.type==100){
            A.set(obj.A);
            return true;
        }
			
        exp.p=pmemo;
        return false;
    }
			
    public boolean bipointAbrev(expression exp, Vector3f V){
        /*==============SYNTAXE=========================
          bipointAbrev <- Nomdelabreviation
          ==============================================*/
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}

        objet obj=new objet();
        int numObjAbrev= DetecteObjetAbreviation(nom.get(),obj);
        // Type 114 is read as a pair of points; the result is the vector from A to B.
        if( numObjAbrev >-1 && obj.type==114){
            Point3f P=new Point3f(obj.B);
            P.sub(obj.A);
            V.set(P);
            return true;
        }
		
        exp.p=pmemo;
        return false;
    }
			
    public boolean PointLibreLu(expression exp, Point3f A){
        /*==============SYNTAXE=========================
          PointLibreLu <- Nomdupoint
          ==============================================*/
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}
        for(int i=0;i<ListePointLibre.size();i++){
            pointN p=ListePointLibre.get(i);
            if(nom.get().equalsIgnoreCase(p.nom)) {A.set(p.pt); return true;}
        }
		
        exp.p=pmemo; return false;
    }
			
    public boolean GGPointLibreLu(expression exp, GGexpre3D GG){
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}
        for(int i=0;i<ListePointLibre.size();i++){
            pointN p=ListePointLibre.get(i);
            if(nom.get().equalsIgnoreCase(p.nom)) {GG.root=new node3D(p.pt); return true;}
        }
		
        exp.p=pmemo; return false;
    }			
			
			
    /**
     * A is a parameter passed by value, so the new node3D assigned here is not seen by the caller;
     * only the boolean result and the cursor move are visible.
     */
    public static boolean GGPointLibreLu(expression exp, node3D A){
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}
        for(int i=0;i<ListePointLibre.size();i++){
            pointN p=ListePointLibre.get(i);
            if(nom.get().equalsIgnoreCase(p.nom)) {A=new node3D(nom.get(),27); return true;}
        }
			
        exp.p=pmemo;
        return false;
    }			
			
    public boolean Obj2PAbrev(expression exp, Point3f A, Point3f B, int typObj){
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}
        objet obj=new objet();
        int numObjAbrev= DetecteObjetAbreviation(nom.get(),obj);
		
        if( numObjAbrev >-1 && typObj==obj.type) {A.set(obj.A); B.set(obj.B); return true;}
			
        exp.p=pmemo;return false;
    }
			
    public boolean objetAbrevLu(expression exp, objet obj, int typObj){
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}
        int numObjAbrev= DetecteObjetAbreviation(nom.get(),obj);
			
        // When the name is not found, obj may have been left as it was; when the type does not
        // match, obj is still overwritten with the abbreviation found.
        if( numObjAbrev <0){exp.p=pmemo; return false;}
        if(typObj==obj.type) return true;
			 
        exp.p=pmemo;
        return false;
    }
			
    public boolean TransfoAbrev(expression exp, Transform3D T, bool inverse){
        /*==============SYNTAXE=========================
          TransfoAbrev <- Nomdelabreviation
          ==============================================*/
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}

        objet obj=new objet();
			
        int numObjAbrev= DetecteObjetAbreviation(nom.get(),obj);
			
        // Only the name and type are checked; T and inverse are not changed.
        if( numObjAbrev >-1 && 1998==obj.type){
            return true;
        }
			
			
        exp.p=pmemo;
        return false;
    }			

			
    public boolean vecteurGeneraliseAbrev(expression exp, Vector3f V){
        /*==============SYNTAXE=========================
          vecteurGeneraliseAbrev <- Nomdelabreviation
          ==============================================*/
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp, nom)) {exp.p=pmemo; return false;}
        objet obj=new objet();
							
        int numObjAbrev= DetecteObjetAbreviation(nom.get(),obj);
							
        if( numObjAbrev >-1 && obj.type==111){
            V.set(obj.A);
            return true;
        }
					
        exp.p=pmemo;
        return false;
    }
					
    public boolean filAbrev(expression exp, ArrayList<Point3f> filPointList){
        int pmemo=exp.p;
        chaine nom=new chaine();
        if( ! nomLu(exp,nom)) {exp.p=pmemo; return false;}
        objet obj=new objet();
        int numAbrev=DetecteObjetAbreviation(nom.get(),obj);
        // Only the name and type 127 are checked; filPointList is not filled.
        if(numAbrev >-1 && obj.type==127){
            return true;
        }
                                        
        exp.p=pmemo; return false;
    }

    public boolean ObjetAbrev2( expression script, boolean trace, objet obj, boolean nvxFirst, BranchGroup BGroot){
                                    
        int pmemo=script.p;
        chaine nom=new chaine();
        if(!(nomLu(script,nom))) {script.p=pmemo; return false;}
        int numAbrev=DetecteObjetAbreviation(nom.get(),obj);
        // The name only needs to be a known abbreviation. obj is filled whatever its type, and
        // trace, nvxFirst and BGroot are not used.
        if(numAbrev<0) {script.p=pmemo; return false;}
        return true;
    }

    public boolean milieu(expression exp , Point3f A){
        int pmemo=exp.p;
        Point3f p2=new Point3f();
		
        if( !(  motLu(exp,"milieu") 
                && litchar(exp,'(')
                && expPoint3D(exp,A) 
                && litchar(exp,';')
                && expPoint3D(exp,p2)
                && litchar(exp,')') )){exp.p=pmemo;return false;}
        // A is overwritten by the first point, so the midpoint is computed in place: (A+p2)/2.
        // Example: (0,0,0) and (2,4,6) give (1,2,3).
        A.add(p2);
        A.scale(0.5f);
        return true;
    }
          
    public boolean GGmilieu(expression exp , GGexpre3D GG){
        int pmemo=exp.p;
        GGexpre3D A=new GGexpre3D();
        GGexpre3D B=new GGexpre3D();
		
        if( !(  motLu(exp,"milieu") 
                && litchar(exp,'(')
                && GGexpPoint3D(exp,A) 
                && litchar(exp,';')
                && GGexpPoint3D(exp,B)
                && litchar(exp,')') )){exp.p=pmemo;return false;}
        // Builds the midpoint as a tree node with code 25 rather than computing it here.
        GG.root=new node3D(A.root,B.root, 25); //25 : milieu
        return true;
    }
         
    public boolean PexpPoint3DP(expression exp , Point3f A){
        int pmemo=exp.p;
		
        if( !(  litchar(exp,'(') 
                && expPoint3D(exp,A) 
                && litchar(exp,')')
                )){exp.p=pmemo;return false;}
                                                                                   
        return true;
    }
          
          
    public boolean termePoint3D(expression exp, Point3f A){
        int pmemo=exp.p;
        reel valcoef=new reel(1.0f);
        reel valcoef2=new reel(1.0f);
		
        if(litchar(exp,'-')){
            if( termePoint3D(exp,A) ){A.scale(-1.0f) ; return true;} 
            else{exp.p=pmemo; return false;}
        }
		
        // A leading number is optional; when it is absent coef is false and the point is not
        // scaled. The number is only applied after one of the point forms below succeeds.
        boolean coef =expLu(exp,valcoef);
        // The alternatives are tried in this order and the first match wins, so a plain name is
        // read as a free point before being looked up as a point abbreviation.
        if(	   PointLibreLu(exp,A) 
                   || milieu(exp,A)
                   || Pointxyz(exp,A)			
                   || PointInterDroitePlanLu(exp,A)
                   || PointInterDroiteSegmentLu(exp,A)
                   || PointProjSurDroitelu(exp,A)
                   || PointProjSurSegmentlu(exp,A)
                   || pointAbrevLu(exp,A)
                   || PexpPoint3DP(exp,A)
                   || pointTransformedLu(exp,A))
            { if(coef) A.scale(valcoef.get());
                // A divisor of zero is not checked: the float division gives an infinite or NaN
                // scale, so the point becomes non-finite rather than raising an error.
                if(litchar(exp,'/') && expLu(exp,valcoef2) ) A.scale(1/valcoef2.get()); 
                if(litchar(exp,'*') && expLu(exp,valcoef2) ) A.scale(valcoef2.get()); 
                return true;
            }
        exp.p=pmemo;
        return false;
    }
                
    public boolean GGtermePoint3D(expression exp, GGexpre3D GGe){
        int pmemo=exp.p;
        reel valcoef=new reel(1.0f);
		
        if(litchar(exp,'-')){
            // Unary minus wraps the term in a node with a null left child and code 111.
            if( GGtermePoint3D(exp,GGe) ){GGe.root=new node3D(null,GGe.root,111);return true;}
            else{exp.p=pmemo; return false;}
        }
		
        // The coefficient is read only to move past it; its value is not used in the tree.
        expLu(exp,valcoef);

                                                
        if(	   GGPointLibreLu(exp,GGe) 
                   || GGmilieu(exp,GGe)
                   || GGPointxyz(exp,GGe)
                   )
            {
                return true;
            }
        exp.p=pmemo;
        return false;
    }			
			
    public boolean termeVecteur(expression exp,objet obj){
        int pmemo=exp.p;
        reel valcoef=new reel(1.0f);
        reel valcoef2=new reel(1.0f);
			
			
        if(litchar(exp,'-')){
            if( termeVecteur(exp,obj) ){
                obj.A.scale(-1.0f);
                obj.B.scale(-1.0f);
                obj.C.scale(-1.0f);
                return true;
            }
            else{exp.p=pmemo; return false;}
        }
        // Resets the cursor before trying the "number * vector" form, so this form always starts
        // from the position saved on entry.
        exp.p=pmemo;
        if(expLu(exp,valcoef) && litchar(exp,'*')){
					
            // Writes a trace message every time a number followed by '*' is read, whether or not a
            // vector follows.
            w("vecteurSimpleLu attendu");
            if( vecteurSimpleLu(exp,obj)){
                obj.A.scale(valcoef.get());
                obj.B.scale(valcoef.get());
                obj.C.scale(valcoef.get());
							
                return true;
            }
        }
        // If "number * vector" fails, parsing restarts from the saved position and tries a plain
        // vector with an optional trailing '/' or '*' factor.
        exp.p=pmemo;
        if(vecteurSimpleLu(exp,obj)){
						
            if(litchar(exp,'/') && expLu(exp,valcoef2) ) {
                obj.A.scale(1/valcoef2.get()); 
                obj.B.scale(1/valcoef2.get()); 
                obj.C.scale(1/valcoef2.get()); 
            }
            if(litchar(exp,'*') && expLu(exp,valcoef2) ) {
                obj.A.scale(valcoef2.get()); 
                obj.B.scale(valcoef2.get()); 
                obj.C.scale(valcoef2.get()); 
            }
            return true;
        }
        exp.p=pmemo;
        return false;
    }
		
		
    public boolean GGexpPoint3D(expression exp, GGexpre3D GG){
        int pmemo=exp.p;
        char op='?';
		
        if(!(GGtermePoint3D(exp,GG))) {exp.p=pmemo;return false;}
        passeBlanc(exp);
        op=litchar(exp);
        // Builds a left-leaning tree: "a+b-c" becomes node(node(a,b,+),c,-). A term that fails to
        // parse is skipped without restoring the cursor, and the method still returns true.
        while(op=='+' || op=='-'){
            exp.p++;
            GGexpre3D GG2=new GGexpre3D();
            if(GGtermePoint3D(exp,GG2)){		
                if(op=='+'){
                    GG.root=new node3D(GG.root,GG2.root, 1/* + */) ;
                }else{
                    GG.root=new node3D(GG.root,GG2.root, 2/* - */);
                }
            }
            passeBlanc(exp);
            op=litchar(exp);
        }
	
        return true;
    }	
              			
			
    public boolean suiteVecteur(expression exp, objet V){
        int pmemo=exp.p;
        char op='?';

        if(!(termeVecteur(exp,V)))
            {exp.p=pmemo; return false;}
        passeBlanc(exp);
        op=litchar(exp);
        // One V2 object is reused for every term in the loop, so each termeVecteur call must
        // overwrite its A and B.
        objet V2=new objet();

        // The loop reads as many '+' or '-' terms as follow. A term that fails to parse is skipped
        // without restoring the cursor, and the method still returns true.
        while(op=='+' || op=='-'){
            exp.p++;
            if(termeVecteur(exp,V2)){
							
                // A vector is held as a pair A->B. Adding V2 moves B by (V2.B - V2.A); subtracting
                // moves A by (V2.A - V2.B) instead, which also shortens A->B by V2. Example:
                // V=(0,0)->(3,0) minus V2=(0,0)->(1,0) gives A=(1,0), B=(3,0), still length 2.
                if(op=='+'){
                    V.B.add(V2.B);
                    V.B.sub(V2.A);
                }else{
                    V.A.add(V2.A);
                    V.A.sub(V2.B);
                }
            }
            passeBlanc(exp);
            op=litchar(exp);
        }
        return true;
    }
          
    public boolean expPoint3D(expression exp, Point3f P){
        int pmemo=exp.p;
        char op='?';
        Point3f p2=new Point3f();
			
        if(!(termePoint3D(exp,P))) {exp.p=pmemo;return false;}
        passeBlanc(exp);
        op=litchar(exp);
        Vector3f V=new Vector3f();
			
        // After each '+' or '-', a point term is tried first and then a vector term. If neither
        // parses, the whole expression fails and the cursor goes back to where it started.
        while(op=='+' || op=='-'){
            exp.p++;
            if(termePoint3D(exp,p2)){
							
                if(op=='+'){
                    P.add(p2);
								
                }else{
                    // Subtracting a point is done by negating it and adding, so p2 holds the
                    // negated value afterwards.
                    p2.scale(-1.0f);
                    P.add(p2);
                }
            }else if(vecteurLu(exp,V)){
							
                if(op=='+'){
                    P.add(V);
                }else{
                    V.scale(-1.0f);
                    P.add(V);
                }
            }else{
                exp.p=pmemo;
                return false;
            }
            passeBlanc(exp);
            op=litchar(exp);
        }
                                                
        return true;
    }
           
	
}//class MaClasse
