import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.swing.JOptionPane;
import javax.vecmath.Matrix4f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame {

    public String help2="";
    public String help3="";
    public String help4="";

    public static ArrayList<abreviation> ListAbrev = new ArrayList<abreviation>();
    public static ArrayList<objet> ListObjetAbrev = new ArrayList<objet>();
    public static ArrayList<objet> objetsLus = new ArrayList<objet>();
    public static int NbPoint = 0;
    public static int NbSegment = 0;

    public static ArrayList<Nombre> NombreList;
    public static ArrayList<Fonction> foncList ;

    // pour sauvegarder le type d'objet
    static int typobj;
    // pour passer d'une action a une autre
    static int numAction;
    // barre d'outils
    BarreOutils outils;
    // barre d'etats
    BarreEtats Betats;


    public BranchGroup BGscript;

    public expression script = new expression("");

    //5)************ instructions decrivant les objets geometriques************************

public boolean spherePRLu(expression exp,objet obj)//seul car consomme a la lecture objet
	{
        if (objetAbrevLu(exp,obj,221)==true) return true;// cree l'objet

		int pmemo=exp.p;
		if (motLu(exp,"Sphere") && litchar(exp,'(') && expPoint3D(exp,obj.A) && litchar(exp,';')
				&& expLu(exp,obj.param1) && litchar(exp,')')) {
			obj.setNom(exp.str.substring(pmemo,exp.p));
			obj.setTypeobj(221);
			obj.setTypefamille(214);
			return true;
		}
		exp.p=pmemo;
		return false;
	}

public boolean cmdPN(expression exp,Point3f p1,reel R,String mot)
	{
		int pmemo=exp.p;
		if (motLu(exp,mot) && litchar(exp,'(') && expPoint3D(exp,p1) && litchar(exp,';') && expLu(exp,R)
				&& litchar(exp,')')) return true;
		exp.p=pmemo;
		return false;
	}

    public boolean cmd1P(expression exp,Point3f p1,String mot)
	{
		int pmemo=exp.p;
		if (motLu(exp,mot) && litchar(exp,'(') && expPoint3D(exp,p1) && litchar(exp,')')) return true;
		exp.p=pmemo;
		return false;
	}

public boolean cmd2P(expression exp,Point3f p1,Point3f p2,String mot)
	{
		int pmemo=exp.p;
		if (motLu(exp,mot) && litchar(exp,'(') && expPoint3D(exp,p1) && litchar(exp,';') && expPoint3D(exp,p2)
				&& litchar(exp,')')) return true;
		exp.p=pmemo;
		return false;
	}

    
/**
 * Rotation by alpha around the axis through A and B: translate A to the origin, turn the axis onto
 * Ox with rotY(ay) then rotZ(-az), rotate about Ox, then undo each step in reverse order. The
 * result is multiplied onto ts, so ts must hold the identity or a transform to compose with.
 */
public static void CalcMatriceRotationAxe(Point3f A, Point3f B, float alpha, Transform3D ts){
        // Determination des angles  pour superposer B à A
        float dx=B.x-A.x, dy=B.y-A.y, dz=B.z-A.z;
        float az=angle2((float) Math.sqrt(dx*dx+dz*dz),dy);
        float ay=angle2(dx,dz);

        // Rotation alpha de B par la matrice R=ayInv  Rz  ay   T AOinv
        // T matrice de translation de vecteur AO

        // matrice de translation de vecteur AO
        Transform3D t1=new Transform3D();
        // A is negated in place to build the translation by -A; the second scale(-1) further down
        // restores it, so both calls must stay paired or the caller's point is left changed.
        A.scale(-1.0f); t1.setTranslation(new Vector3f(A)); 
        // matrice ay
        Transform3D t3=new Transform3D();
        t3.rotY(ay);
        // matrice Rz=Rz90 RxaRz-90
        Transform3D t4=new Transform3D(); t4.rotZ(-az);
        Transform3D t5=new Transform3D(); t5.rotX(alpha);
        Transform3D t6=new Transform3D(); t6.rotZ(az);
        
        // matrice -ay
        Transform3D t7=new Transform3D();
        t7.rotY(-ay);
        // matrice de translation de vecteur OA
        Transform3D t8=new Transform3D();
        A.scale(-1.0f); t8.setTranslation(new Vector3f(A));

        // Each mul puts the earlier matrix on the right, so t8 =
        // T(A)·rotY(-ay)·rotZ(az)·rotX(alpha)·rotZ(-az)·rotY(ay)·T(-A) and the translation to the
        // origin is applied first to a point.
        t3.mul(t1);
        t4.mul(t3);
        t5.mul(t4);
        t6.mul(t5);
        t7.mul(t6);
        t8.mul(t7);

        ts.mul(t8);
    }
        
/**
 * Half-turn (axial symmetry) around the line AB, built like the rotation with rotX(alpha) replaced
 * by the fixed diag(1,-1,-1) matrix.
 */
public static void CalcMatriceSymetrieAxe4(Point3f A,  Point3f B,Transform3D ts){
        // When B is almost straight above or below A (squared horizontal distance under 0.005) the
        // axis is taken as vertical and a symmetry around a line parallel to Oy is used directly,
        // so it does not depend on the angles from angle2.
        if ((A.x-B.x)*(A.x-B.x)+(A.z-B.z)*(A.z-B.z)<0.005){ // B proche de Oy=perpendiculaire sol
            Matrix4f symy = new Matrix4f(-1f,0f,0f,0f, 0f,1f,0f,0f, 0f,0f,-1f,0f, 0f,0f,0f,1f);
            //  xo=-xi ; yo=yi ; zo=-zi
              //  symétrie par rapport à Oy
            Transform3D t2=new Transform3D(); t2.set(symy);
            //   matrice de translation de vecteur OA
            Transform3D t3=new Transform3D();  t3.setTranslation(new Vector3f(A));
            // matrice de translation de vecteur AO
            Transform3D t1=new Transform3D();    A.scale(-1.0f);
                // A is negated only long enough to build t1, then restored, so the caller's point
                // keeps its value.
                t1.setTranslation(new Vector3f(A));
            A.scale(-1.0f);
            
            // Gives T(A)·symY·T(-A); ts is overwritten here, while the general case below
            // multiplies onto ts, so the two branches only agree when ts starts as the identity.
            t2.mul(t1); t3.mul(t2);  ts.set(t3);
            return;
        }
        // Determination des angles  pour superposer B à A
        float dx=B.x-A.x, dy=B.y-A.y, dz=B.z-A.z;
        float az=angle2((float) Math.sqrt(dx*dx+dz*dz),dy);
        float ay=angle2(dx,dz);
        // matrice de translation de vecteur AO
        Transform3D t1=new Transform3D();
        // Same negate-then-restore pairing as above: scaled here, scaled back before t8 is built.
        A.scale(-1.0f); t1.setTranslation(new Vector3f(A));
        // matrice ay
        Transform3D t3=new Transform3D(); t3.rotY(ay);
        // matrice Rz
        Transform3D t4=new Transform3D(); t4.rotZ(-az);
        // matrice symétrie par rapport à ox
        Matrix4f symx=new Matrix4f(
            1f, 0f, 0f, 0f,
            0f,-1f, 0f, 0f,
            0f, 0f,-1f, 0f,
            0f, 0f, 0f, 1f);
        Transform3D t5=new Transform3D(); t5.set(symx);
        //  Rz=Rz90 Rx Rz-90
        Transform3D t6=new Transform3D(); t6.rotZ(az);
        // matrice -ay
        Transform3D t7=new Transform3D(); t7.rotY(-ay);
        // matrice de translation de vecteur OA
        Transform3D t8=new Transform3D();
        A.scale(-1.0f); t8.setTranslation(new Vector3f(A));

        // Same right-to-left composition as the rotation, ending with mul onto ts rather than set.
        t3.mul(t1); t4.mul(t3); t5.mul(t4); t6.mul(t5);
        t7.mul(t6); t8.mul(t7); ts.mul(t8);
    }

/**
 * Reflections in the coordinate planes through the origin; each one overwrites ts.
 */
public static void CalcSymetriePlanXY(Transform3D ts){
        Matrix4f sym = new Matrix4f(1f,0f,0f,0f, 0f,1f,0f,0f, 0f,0f,-1f,0f, 0f,0f,0f,1f);
        ts.set(sym);
    }
public static void CalcSymetriePlanYZ(Transform3D ts){
        Matrix4f sym = new Matrix4f(-1f,0f,0f,0f, 0f,1f,0f,0f, 0f,0f,1f,0f, 0f,0f,0f,1f);
        ts.set(sym);
    }
public static void CalcSymetriePlanXZ(Transform3D ts){
        Matrix4f sym = new Matrix4f(1f,0f,0f,0f, 0f,-1f,0f,0f, 0f,0f,1f,0f, 0f,0f,0f,1f);
        ts.set(sym);
    }
//symetrie centrale par rapport au point A
    public static void CalcMatriceSymetrieCentrale(Point3f A, Transform3D symAB) {
// 1) determination de la translation de vecteur OA
        Transform3D T1 = new Transform3D();
        Vector3f OA = new Vector3f(A);
        T1.setTranslation(OA);
        // 2)determination de symx
        Transform3D T2 = new Transform3D();
        // Full point symmetry: every coordinate is negated; T1·T2·T3 centers it on A, so A maps to
        // itself and, for A=(1,0,0), the origin maps to (2,0,0).
        Matrix4f symx = new Matrix4f(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F);
        T2.set(symx);
// 3)determination de la translation de vecteur AO
        Transform3D T3 = new Transform3D();
        Vector3f AO = new Vector3f(A);
        AO.scale(-1.0f);
        T3.setTranslation(AO);

        T2.mul(T3);
        T1.mul(T2);
        symAB.set(T1);
    }


    // Rotation Ra
    public static void CalcMatriceRotation(Point3f A,float alpha, Transform3D rotA){
        Transform3D T1=new Transform3D();
        Vector3f AO=new Vector3f(A); AO.scale(-1.0f); T1.setTranslation(AO);
        Transform3D T2=new Transform3D(); T2.rotZ(alpha);
        Vector3f OA=new Vector3f(A);
        Transform3D T3=new Transform3D();T3.setTranslation(OA);
        T2.mul(T1); T3.mul(T2); rotA.set(T3);
    }

     // Homothéthie
    public static void CalcMatriceHomothetie(Point3f A,float coef, Transform3D rotA){
        Transform3D T1=new Transform3D();
        Vector3f AO=new Vector3f(A); AO.scale(-1.0f); T1.setTranslation(AO);
        Transform3D T2=new Transform3D(); T2.setScale(coef);
        Vector3f OA=new Vector3f(A);
        Transform3D T3=new Transform3D();T3.setTranslation(OA);
        T2.mul(T1); T3.mul(T2); rotA.set(T3);
    }


    // angle entre 0 et 2pi
    public static float angle(Point3f A,Point3f B,Point3f C){
        //mesure l'angle ABC dans sens direct
        Vector3f BA = new Vector3f();
        BA.sub(A,B);//BA
        Vector3f BC = new Vector3f();
        BC.sub(C,B);//BC
        Vector3f U=new Vector3f(1,0,0);//vecteur paralléle à Ox
        float UBA=U.angle(BA);if (BA.y<0)UBA=(float) (2*Math.PI)-UBA;
        float UBC=U.angle(BC);if (BC.y<0)UBC=(float) (2*Math.PI)-UBC;
        // Equal directions fall to the else branch and return 2pi, not 0.
        if (UBC>UBA) return (UBC-UBA);
            else return (UBC-UBA+(float) (2*Math.PI));
    }

/**
 * Reads "angle(A;B;C)" and stores the angle ABC in alpha; UBA and UBC computed here are not used,
 * the result comes from angle(A,B,C).
 */
public boolean angle(expression script,reel alpha){
        Point3f A=new Point3f();
        Point3f B=new Point3f();
        Point3f C=new Point3f();
        if (cmd3PLu(script,A,B,C,"angle")==false) return false;
        Vector3f BA=new Vector3f();BA.sub(A,B);
        Vector3f BC=new Vector3f();BC.sub(C,B);
        Vector3f U=new Vector3f(1,0,0);//vecteur paralléle à Ox
        float UBA=U.angle(BA);if (BA.y<0)UBA=(float) (2*Math.PI)-UBA;
        float UBC=U.angle(BC);if (BC.y<0)UBC=(float) (2*Math.PI)-UBC;
        alpha.set(angle(A,B,C));
        return true;
    }

    public boolean dist(expression exp,reel d){
        Point3f p1=new Point3f();
        Point3f p2=new Point3f();
        // On failure cmd2P has already restored exp.p, so the caller can try another form.
        if(cmd2P(exp,p1,p2,"dist")==false) return false;
        d.set(p1.distance(p2));
        return true;
    }

    /*************6)fenetre d'infos *************************************/


    public static void informe(String message){
        // An input dialog is used only to show the message; whatever the user types is ignored.
        JOptionPane.showInputDialog((Component)null, message);
    }

    public void affhaide(String str) { // affiche message d'aide pour la premiere operation dans la barre d'etats
        Betats.afficheMessage2(str);
    }
    public void affhaide2() { // affiche message d'aide pour la deuxieme operation dans la barre d'etats
        Betats.afficheMessage2(help2);
    }
     public void affhaide3() { // affiche message d''aide pour la troieme operation dans la barre d'etats
        Betats.afficheMessage2(help3);
    }
      public void affhaide4() { // affiche message d''aide pour la derniere operation dans la barre d'etats
        Betats.afficheMessage2(help4);
    }

    public void effaceAide() { // efface le message d'aide dans la barre d'etats
        Betats.afficheMessage2("");
    }


/**********************saisie par l'utilisateur ***********************/

    public void affCmd(String message) { // affiche message d'aide dans la barre des commandes
        outils.cmdtxt.setText(message);
    }

    public void clearCmd() { // efface la barre des commandes
        outils.cmdtxt.setText("");
    }

    /**
     * Ends the current command: clears the inputs, rebuilds the scene, and resets typobj and
     * numAction so the next action starts from zero.
     */
    public void EndCmd(){
       clearCmd(); effaceBranchConstruction(); CalcLaScene(); effaceAide();
       typobj=0; numAction=0;  
    }

    public static boolean inputExpression(chaine str,String message){//chaine contenant l'expression saisie
         // showInputDialog returns null on cancel, and that null is passed to str; this method
         // returns true in every case.
         str.set( JOptionPane.showInputDialog((Component) null, message));
         return true;
    }

    public static boolean inputNom(chaine str,String message){//chaine contenant l'expression saisie
         String input=JOptionPane.showInputDialog((Component) null, message);
         // Cancel (null) or an empty string counts as no name.
         if (input==null||input.isEmpty()) return false;
         str.set(input);
         return true;
    }

    /**
     * The counter incremented is NbSegment while the character appended is built from NbPoint.
     */
    public static String nomNvxSegment(){
            NbSegment=NbSegment+1;
            String nomPoint=new StringBuilder().append("S").append((char) (NbPoint)).toString();
            return(nomPoint);
    }

    public static int nbAbrevObjet(int typeObj){
            int total=0;
            for (int i=0;i<ListObjetAbrev.size();i++){
                objet obji=ListObjetAbrev.get(i);
                if (obji.type==typeObj) total+=1;
            }
            return total;
    }

    public static int nbAbrevFamille(int typeFamille){
            int total=0;
            for (int i=0;i<ListObjetAbrev.size();i++){
                objet obji=ListObjetAbrev.get(i);
                if (obji.famille_d_origine()==typeFamille) total+=1;
            }
            return total;
    }

    /**
     * Only an empty name is rejected; typObj is not used.
     */
    public static boolean nomValide(String nom,int typObj){
        if (nom.isEmpty()) return false;
        return true;
    }

    public void FirstQuestion(){
        int reponse = JOptionPane.showConfirmDialog(this, "Voulez vous commencer une nouvelle construction  ?", "", JOptionPane.YES_NO_OPTION);
        if (reponse==JOptionPane.YES_OPTION) nouveau();
    }


    public static boolean inputNomTest(chaine str,String message,int typefamille,String prefixe){//chaine contenant l'expression saisie
         JOptionPane.showInputDialog((Component) null, message,"AbrevNvxObjet");
         return true;
    }
    public static boolean inputNomTyped(chaine str,String message,int typefamille,String prefixe){
        int nBobjAbrev= nbAbrevFamille(typefamille);
        // Proposed default name is the prefix followed by the count of existing objects of that
        // family plus one, for example prefix "C" with 2 such objects gives "C3".
        String AbrevNvxObjet=new StringBuilder().append(prefixe).append(Integer.toString(nBobjAbrev+1)).toString();
        String input=JOptionPane.showInputDialog((Component) null, message,AbrevNvxObjet);
        if (input==null ||input.isEmpty()) {return false;}
        else str.set(input);
        return true;
        //si annulation renvoie false
    }



    public void InputYfdex(){ // saisie de la fonction y de la courbe
        chaine yfdexStr=new chaine();
        if (inputExpression(yfdexStr,"Entrez l'expression de f(x)")==false) return;
        chaine nomStr=new chaine();
        // With a name the script gets "nom=courbe(expr);nom;", otherwise only "courbe(expr);" and
        // the curve stays unnamed.
        if (inputNomTyped(nomStr,"choisissez un nom ",objet.famille(2124),Prefixe.courbe)==true)
            ajouteAuScript(new StringBuilder().append(nomStr.get()).append("=")//ajoute "nom=courbe(expression);nom" au script
                    .append("courbe(").append(yfdexStr.get()).append(");").append(nomStr.get()).append(";").toString());
        else
            ajouteAuScript(new StringBuilder().append("courbe(").append(yfdexStr.get()).append(");").toString());
        effaceAide();clearCmd();typobj=0;CalcLaScene();
     }

    public static  boolean InputTransformation(chaine str,String message){//chaine contenant l'expression saisie
         str.set( JOptionPane.showInputDialog((Component) null, "Entrez une transformation"));
         return true;
    }

    public boolean InputPoint(){ // saisie point dont la position est le resultat d'un calcul
        chaine pointStr=new chaine();
        if (inputExpression(pointStr,"Entrez un point ou expression d\u00e9terminant un point")==false)//pointString contient l'expression representant
            return false;                                                                      //le point decrit par l'utilisateur
        expression exp=new expression(pointStr.get());
        Point3f P=new Point3f();
        if (expPoint3D(exp,P)==true){ // Si cette expression represente un point, on renvoie true et
            // Only the computed coordinates, rounded by arrondi2, are stored, so the point does
            // not follow later changes to the expression it came from.
            ajoutePointNonLibre(new StringBuilder().append("(").append(Float.toString(arrondi2(P.x))).append(";")//on ajoute la definition du point au script
                    .append(Float.toString(arrondi2(P.y))).append(";").append(Float.toString(arrondi2(P.z))).append(");").toString());
            return true;
        }
        else return false;   //Sinon on renvoie false
    }


    public void showDialog(List<String> possibleValues) {
        Object[] values = possibleValues.toArray();
        // values[0] fails with an index error when the list is empty.
        JOptionPane.showInputDialog((Component) null, "Choose one", "Input", JOptionPane.INFORMATION_MESSAGE, null, values, values[0]);
     }

    public String choixObjet(){ // saisie Objet par l'utilisateur

        // The whole script is reinterpreted from the start to refill objetsLus before listing
        // names; an empty list makes values[0] fail. Returns null on cancel.
        script.p=0;
        interprete(script,false);
        ArrayList<String> possibleValues= new ArrayList<String>();
        int n=objetsLus.size();
        for (int i=0;i<n;i++)  {
            String objStr=objetsLus.get(i).nom;
            possibleValues.add(objStr);
        }
        Object[] values = possibleValues.toArray();
        Object selectedValue = JOptionPane.showInputDialog((Component) null, "Choose one", "Input", JOptionPane.INFORMATION_MESSAGE, null, values, values[0]);
        return (String) selectedValue;
     }

    public  String choixTransformation(){ // saisie d'une transformation par l'utilisateur
        Object[] possibleValues =  {"translation(A;B)", "homothetie(A;dis(B;C);dist(D.E", "Third"};
        Object selectedValue = JOptionPane.showInputDialog((Component) null, "Choose one", "Input", JOptionPane.INFORMATION_MESSAGE, null, possibleValues, possibleValues[0]);
        return (String) selectedValue;
    }

    public void AfficheNombres(){
        String str="";
        for (int i=0;i<NombreList.size();i++){
            str=str+NombreList.get(i).nom+"=";
            str=str+NombreList.get(i).getVal()+";";
        }
        outils.cmdtxt.setText(str);
    }

    /**
     * Name lookups here are case-insensitive and return the first match; -4 means not found.
     */
    public int Numfonc(String nom){
        String nomStr=nom.toUpperCase();
        for(int i=0;i<foncList.size();i++)
	{   String stri=foncList.get(i).nom.toUpperCase();
            if(nomStr.equals(stri))
	   {  return i;}
	}
	return -4;//nom non trouve
    }

    public int NumNombreNom(String nom,reel val){
        String nomStr=nom.toUpperCase();
        for(int i=0;i<NombreList.size();i++)
	{   String stri=NombreList.get(i).nom.toUpperCase();
            if(nomStr.equals(stri))
	   {  val.set(NombreList.get(i).valeur);return i;}
	}
	return -4;//nom non trouve
    }

    public int NumAbrev(String nom){
        String nomStr=nom.toUpperCase();
        for(int i=0;i<ListAbrev.size();i++)
	{   String stri=ListAbrev.get(i).nom.toUpperCase();
            if(nomStr.equals(stri))
	   {  return i;}
	}
	return -4;//nom non trouve
    }

    public int NumObjetAbrev(String nom){
        String nomStr=nom.toUpperCase();
        for(int i=0;i<ListObjetAbrev.size();i++)
	{   String stri=ListObjetAbrev.get(i).nom.toUpperCase();
            if(nomStr.equals(stri))
	   {  return i;}
	}
	return -4;//nom non trouve
    }

    public static int NombreNom(expression script,reel val){
        chaine nom=new chaine();
        int pmemo=script.p;
        // -2 means no name was read; on -4 the read position is put back to where it was, so the
        // name can be parsed as something else.
        if (nomLu(script,nom)==false) return -2;
        String nomStr=nom.get().toUpperCase();
        for(int i=0;i<NombreList.size();i++)
	{   String stri=NombreList.get(i).nom.toUpperCase();
            if(nomStr.equals(stri))
	   {  val.set(NombreList.get(i).valeur);return i;}
	}
        script.p=pmemo;
	return -4;//nom non trouve
    }

    public static int detecteFonction(expression script,Fonction fonc){
        chaine nom=new chaine();
        int pmemo=script.p;
        if (nomLu(script,nom)==false) return -2;
        String nomStr=nom.get().toUpperCase();
        for(int i=0;i<foncList.size();i++)
	{   String stri=foncList.get(i).nom.toUpperCase();
            if(nomStr.equals(stri))
	   {  return i;}
	}
        script.p=pmemo;
	return -4;//nom non trouve
    }

    public static int detecteNumFonctionBase(expression script){
        chaine nom=new chaine();
        int pmemo=script.p;
        if (nomLu(script,nom)==false) return -2;
        String nomStr=nom.get().toUpperCase();
        for(int i=0;i<Fonction.NbFonction;i++)
	{   String stri=Fonction.foncBaseName(i).toUpperCase();
            if(nomStr.equals(stri))
	   {  return i;}
	}
        script.p=pmemo;
	return -4;//nom non trouve
    }

    public void TraceCourbe(String fxstr){

         int N=250;
        float fe=1f/2;
        // Samples x from -1/fe to 1/fe in N steps: with fe=0.5 and N=250, x runs from -2 to 2 in
        // steps of 0.016, and NombreList must hold at least one entry.
        float dx=(float) (2/fe/N);
	int p=0;

        for(int i=0;i<=N;i++){
            NombreList.get(0).setVal(-1/fe+i*dx);
            p=0;
        }

         
    }


       /**
        * Parses "nom=expression": creates the number if the name is unknown (case-insensitive),
        * otherwise updates its value; on failure the position is restored.
        */
       public boolean affectation(expression script){
        int pmemo=script.p;
        chaine nom=new chaine();
        if (nomLu(script, nom)==false) return false;
        if(litchar(script, '=')==false){script.p=pmemo; return false;}
        reel valNvx=new reel(0);
        if (expLu(script, valNvx)==false){script.p=pmemo; return false;}
        reel val=new reel(0);
        int index= NumNombreNom(nom.get(),val);
        if (index<0) { NombreList.add(new Nombre(nom.get(),valNvx.get()));
        }
        else {NombreList.get(index).setVal(valNvx.get());
        }
        return true;
    }

       public boolean CreationObjetAbrev(expression script){
        int pmemo=script.p;
        chaine nom=new chaine();
        if (nomLu(script, nom)==false) return false;
        if(litchar(script, '=')==false){script.p=pmemo; return false;}
        objet obj=new objet();
        // The object is built by the generic instruction parser; an existing abbreviation with the
        // same name is overwritten in place, otherwise a copy is added.
        if (instruction(script, false,obj,false,BGscript)==false) {script.p=pmemo; return false;};
        obj.setAbrev(nom.get());
        int num=NumObjetAbrev(nom.get());
        if (num>(-1)) {ListObjetAbrev.get(num).set(obj);
        }
        else ListObjetAbrev.add(new objet(obj));
        w(new StringBuilder().append("abrev cre\u00e9=").append(nom.get()).toString());//verifier que les nouveaux objets sont ajoutes a la liste
        return true;
    }



public boolean cercleLu(expression script,objet obj){
        if ((cercle2PLu(script,obj) || cerclePRLu(script,obj)) ==false) return false;
        return true;
}

public boolean cercle2PLu(expression script,objet obj)//seul car consomme a la lecture objet
	{
        int pmemo=script.p;//pmemo=decalage dans script
        // Tries in order: a known abbreviation, a transformed object, then the literal
        // "cercle(A;B)", where the radius is the distance AB.
        if (objetAbrevLu(script,obj,13)==true) return true;// cree l'objet
        script.p=pmemo;
        if (objetTypedTransformedLu(script,obj,13)==true) return true;
        if (motLu(script,"cercle") && litchar(script,'(') && expPoint3D(script,obj.A) && litchar(script,';')
                && expPoint3D(script,obj.B) && litchar(script,')')) {
            obj.setTypeobj(13);
            // The object's name is the exact source text just consumed.
            obj.setNom(script.str.substring(pmemo,script.p)); //donne le nom ici expression instruction
            obj.setParam(obj.A.distance(obj.B),1);
            return true;
        }
        script.p=pmemo;
        return false;
	}


 public boolean cerclePRLu(expression script,objet obj)//seul car consomme a la lecture objet
	{
            //cercle(A;R)
        int pmemo=script.p;
        if (objetAbrevLu(script,obj,131)==true) return true;// cree l'objet
        else if (cmd1P1NLu(script,obj.A,obj.param1,"cercle")==false)  return false;

        obj.setTypeobj(131);
        obj.setNom(script.str.substring(pmemo,script.p)); //donne le nom ici expression instruction
       //définition de B
        obj.B.set(obj.A); obj.B.add(new Point3f(obj.param1.get(),0,0));
        return true;
	}
 public boolean cylindre3PLu(expression script,objet obj){ //seul car consomme a la lecture objet
        int pmemo=script.p;
        if (objetAbrevLu(script,obj,231)==true) return true;// cree l'objet
        else if (cmd3PLu(script,obj.A,obj.B,obj.C,"cylindre")==false)  return false;
        
        // Name is the consumed text; on failure cmd3PLu is relied on to restore the position.
        String nom=script.str.substring(pmemo,script.p);
        obj.setNom(nom);
        obj.setTypeobj(231);
        obj.setTypefamille(23);
        return true;
    }

}
