import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseWheelZoom;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.util.ArrayList;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Material;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame {
	
	/**Largeur de la figure donnée de gauche à droite**/
	public static float largeurEcran=2;
	BarreOutils outils ;
	/**Racine de la scène 3D*/
	BranchGroup scene;
	/**Tableau contenant les valeurs des variables numériques*/
	static public ArrayList<Nombre> NombreList;

	/**Echelle de la scène 3D**/
	public static float  factEchelle=1;
	/**Couleur du fond**/
	public static Color couleurFond=new Color(0,255,255);
	public static Appearance app_bleu=calcApparence();
	public TransformGroup TGvue   ;

	AmbientLight AL;
	public DirectionalLight light1;
	public DirectionalLight light2;
	public DirectionalLight  light3;

	MouseRotate myMouseRotate ;
	MouseTranslate myMouseTranslate ;
	MouseWheelZoom myMouseZoom ;


	static int typobj;
	
	/**************************************************************
	 *    Fond créé par script
	 **************************************************************/
	public boolean loadFond(expression script) {
		// The position is saved so a partial match leaves the script unread for other parsers.
		int pmemo=script.p;
		reel red   =new reel();
		reel green =new reel();
		reel blue  =new reel();
		if (
				!motLu(script,"couleurFond")
				|| !litchar(script,'(')
						|| !expLu(script,red)
						|| !litchar(script,';')
						|| !expLu(script,green)
						|| !litchar(script,';')
						|| !expLu(script,blue)
						|| !litchar(script,')')
		) {
			script.p=pmemo;
			return false;
		}
		// Each component is rounded to an int; java.awt.Color needs values 0 to 255.
		couleurFond=new Color(
				Math.round(red.get()),
				Math.round(green.get()),
				Math.round(blue.get())
		);
		Setbackground(scene,couleurFond,false);
		return true;
	}
	
	public boolean PointStringLu(expression exp,pointN A){
		int pmemo=exp.p;
		chaine  nom=new chaine();
		entier typLieu=new entier();
		reel abscisse=new reel();
		chaine  lieu=new chaine();

		if (!nomLu(exp,nom)) {
			exp.p=pmemo;return false;
		}
		if (!litchar(exp,';')) {
			exp.p=pmemo;return false;
		}
		if (!litEntier(exp,typLieu)){
			exp.p=pmemo;return false;
		}
		if (!litchar(exp,';')) {
			exp.p=pmemo;return false;
		}
		objet obj=new objet();
		Point3f p1=new Point3f();
		Point3f p2=new Point3f();

		lieu.set("");
		// Types other than 2124, 12, 13 and 131 read no location and leave lieu empty.
		switch(typLieu.get()){
		case 2124:{//point libre en [x ;y]
			int debut=exp.p;
			reel R=new reel();
			if (!expLu(exp,R)){
				exp.p=pmemo;return false;
			}
			int fin=exp.p;
			// The exact source text of the location is copied into lieu, not its computed value.
			for(int i=debut;i<fin;i++){
				lieu.set(lieu.get()+exp.str.charAt(i));
			}
			break;
		}
		case 12:  //point libre sur droite
		{
			int debut=exp.p;
			if (!droiteLu(exp,p1,p2)){
				exp.p=pmemo;return false;
			}
			int fin=exp.p;
			for(int i=debut;i<fin;i++){
				lieu.set(lieu.get()+exp.str.charAt(i));
			}
			break;
		}
		case 13: //point libre sur cercle
			if (!cercleLu(exp,obj)){
				exp.p=pmemo;return false;
			}
			// For a full circle only the circle's name is kept, not the text read.
			lieu.set(obj.nom);
			break;
		case 131:{ //point libre sur arc de cercle
			int debut=exp.p;
			if (!cercleLu(exp,obj)){
				exp.p=pmemo;return false;
			}
			int fin=exp.p;
			for(int i=debut;i<fin;i++){
				lieu.set(lieu.get()+exp.str.charAt(i));
			}
			break;
		}
		}

		if (!litchar(exp,';')) {
			exp.p=pmemo;return false;
		}
		if (!expLu(exp,abscisse)){
			exp.p=pmemo;return false;
		}
		if (!Pointxyz(exp,A.pt)) {
			exp.p=pmemo;return false;
		}
		A.nom=nom.get();
		A.typeLieu=typLieu.get();
		A.lieu=lieu.get();
		A.abscisse=abscisse.get();
		return true;
	}

	
	public static boolean chaineLu(expression exp,chaine str){
		String lu="";
		passeBlanc(exp);
		// litchar skips blanks before testing for ';', so leading blanks of each following
		// character are dropped from the result and the ';' itself is consumed.
		while(exp.p<exp.str.length() && !litchar(exp,';')){
			lu+=exp.str.charAt(exp.p);
			exp.p++;
		}
		str.set(lu);
		if (lu.length()>0) 
			return true;
		else 
			return false;
	}
	
	public static boolean nomLu(expression exp,chaine nom){
		int pmemo=exp.p;
		String lu="";
		passeBlanc(exp);
		// A name must start with a letter and may continue with letters or digits.
		if (exp.p>=exp.str.length()|| !Character.isLetter(exp.str.charAt(exp.p))) {
			exp.p=pmemo;return false;
		}
		while(exp.p<exp.str.length() && Character.isLetterOrDigit(exp.str.charAt(exp.p))){
			lu+=exp.str.charAt(exp.p);
			exp.p++;
		}
		nom.set(lu);
		if (lu.length()>0) 
			return true;
		else { 
			exp.p=pmemo;
			return false;
		}
	}
	/**Lit un reel dans un texte*/
	public boolean litReelDansTexte(String texte, reel resultat){
		expression expreel=new expression(texte);
		if (expLu(expreel,resultat)){
			return true;
		} else {
			return false;
		}
	}


	public static boolean motLu(expression exp,String mot){
		String lu="";
		passeBlanc(exp);
		int pmemo=exp.p;
		int L=mot.length();
		// Only the end is bounds-checked; an index that would run past the text raises from
		// substring, caught below, which restores the position and returns false.
		if(exp.p+L-1>exp.str.length()) return false;
		try{
			lu=exp.str.substring(exp.p,exp.p+L);
			if (lu.equalsIgnoreCase(mot)){
				exp.p+=L;
				return true;
			} else {
				exp.p=pmemo;
				return false;
			}
		} catch(Exception e) {
			exp.p=pmemo;
			return false;
		}
	}
	public static char litchar(expression exp){//Lit le caractère suivant sans avancer
		if (exp.p< exp.str.length()) 
			return exp.str.charAt(exp.p);
		else 
			return '#';
	}
	public static boolean litchar(expression exp,char c){
		passeBlanc(exp);
		if (exp.p<exp.str.length() && exp.str.charAt(exp.p)==c) {
			exp.p++;
			return true;
		} else {
			return false;
		}
	}

	public static void passeBlanc(expression exp){//Passe les blancs qui suivent
		while (exp.p< exp.str.length() && (Character.isWhitespace(exp.str.charAt(exp.p)))) 
			exp.p++;
	}
	public static boolean litTexte(expression exp,chaine texte){
		String lu="";
		passeBlanc(exp);
		if (!litchar(exp,'\"')) return false;
		// Reads up to the closing quote, which is consumed; blanks before each character are
		// skipped by litchar, and an empty string "" returns false.
		while(exp.p<exp.str.length() && !litchar(exp,'\"')){

			lu+=exp.str.charAt(exp.p);
			exp.p++;
		}
		texte.set(lu);
		if (lu.length()>0) 
			return true;
		else 
			return false;
	}

	public static boolean commentaire(expression exp){
		int pmemo=exp.p;
		if (litchar(exp,'/') && litchar(exp,'*')){
			// Stops at the first '*'; if the next non-blank character is not '/', the whole
			// comment is rejected and the position restored.
			while(exp.p<exp.str.length() && !litchar(exp,'*')){
				exp.p++;        
			}
			if (litchar(exp,'/'))
				return true;

			exp.p=pmemo;
			erreur("commentaire termin\u00e9 ill\u00e9galement");
			return false;

		} else {
			exp.p=pmemo;
			return false;
		}
	}
	public static boolean litEntier (expression exp,entier N){
		int pmemo=exp.p;
		String lu="";
		passeBlanc(exp);
		while(exp.p<exp.str.length() && (Character.isDigit(exp.str.charAt(exp.p)))){
			lu+=exp.str.charAt(exp.p);
			exp.p++;
		}
		// Integer.parseInt can fail on a digit string too large for int; the position is then
		// restored.
		if (lu.length()>0) 
			try{
				N.set(Integer.parseInt(lu));
				return true;
			} catch(Exception e) {
				exp.p=pmemo;
				return false;	
			}
		else {
			exp.p=pmemo;
			return false;
		}
	}

	public static boolean decimalLu(expression exp,reel r){
		int pmemo=exp.p;
		String lu="";
		passeBlanc(exp);
		while(exp.p<exp.str.length() && Character.isDigit(exp.str.charAt(exp.p))){
			lu+=exp.str.charAt(exp.p);
			exp.p++;
		}
		if (lu.length()==0){
			exp.p=pmemo;				
			return false;	
		}
		// Either ',' or '.' is accepted as decimal separator and normalized to '.' for
		// Float.parseFloat; "3," becomes "3." which parses as 3.0.
		if (litchar(exp,',') || litchar(exp,'.')) {
			lu+='.';
			while(exp.p<exp.str.length() && Character.isDigit(exp.str.charAt(exp.p))){
				lu+=exp.str.charAt(exp.p);
				exp.p++;
			}
		}
		try{
			float val=Float.parseFloat(lu);
			r.set(val);
			return true;
		} catch (Exception e) {
			exp.p=pmemo;
			return false;
		}
	}
	public  boolean PexpP(expression exp,reel r){//parenthésage d'une expression
		int  pmemo=exp.p;
		if (litchar(exp,'(')  && expLu(exp,r) && litchar(exp,')')) 
			return true;
		else {
			exp.p=pmemo;
			return false;
		}
	}

	/**Vérifie que le curseur se trouve devant une coordonnée de point.
	 * ex: déclenche si le curseur se trouve sur "D.x" dans l'expression "Dx=D.x*2" */
	public boolean coordonneeLu(expression exp,reel coordonnee){
		Point3f Pt=new Point3f();
		int pmemo=exp.p;

		if (!(PointNom3D(exp,Pt) || pointAbrevLu(exp,Pt) )
				|| !litchar(exp,'.')) {
			exp.p=pmemo;
			return false;
		}
		if (litchar(exp,'x') || litchar(exp,'X')) {
			coordonnee.set(Pt.x);
			return true;
		}
		if (litchar(exp,'y') || litchar(exp,'Y')) {
			coordonnee.set(Pt.y);
			return true;
		}
		if (litchar(exp,'z') || litchar(exp,'Z')) {
			coordonnee.set(Pt.z);
			return true;
		}

		exp.p=pmemo;
		return false;
	}
	/**Vérifie que le curseur se trouve devant x ou y ou z d'un vecteur.
	 * ex: déclenche si le curseur se trouve sur "AB.x*2" dans l'expression "Dx=AB.x*2" */
	public boolean coordonneeVecteurLu(expression exp,reel coordonnee){
		Vector3f Pt=new Vector3f();
		int pmemo=exp.p;

		if (!vecteurLu(exp,Pt)	|| !litchar(exp,'.') ) {
			exp.p=pmemo;
			return false;
		}
		if (litchar(exp,'x') || litchar(exp,'X')) {
			coordonnee.set(Pt.x);
			return true;
		}
		if (litchar(exp,'y') || litchar(exp,'Y')) {
			coordonnee.set(Pt.y);
			return true;
		}
		if (litchar(exp,'z') || litchar(exp,'Z')) {
			coordonnee.set(Pt.z);
			return true;
		}

		exp.p=pmemo;
		return false;
	}	   
	public boolean liExposant(expression exp,entier   expo){
		int pmemo=exp.p;
		// Without '^' the position is untouched, since nothing was consumed except blanks.
		if (!litchar(exp,'^')) return false;
		if (litEntier( exp,expo)) return true;
		exp.p=pmemo;
		erreur("exposant attendu");
		return false;
	}
	
	public boolean fonctionLu(expression exp,reel R){
		int pmemo=exp.p;
		reel antecedent=new reel();
		int NumFonction=detecteNumFonctionBase(exp);
		if (NumFonction >-1) {
			if (PexpP(exp,antecedent)) 
				R.set(Fonction.valeur(NumFonction,antecedent.get()));
			else {
				exp.p=pmemo;
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
	public boolean facteurLu(expression exp, reel R){  //ex : 3 x^4
		int pmemo=exp.p;

		// A plain number is tried first so that "3" does not go through the longer alternatives
		// below.
		if (decimalLu(exp,R))
			return true;
		// Unary minus binds to the following factor, exponent included: "-2^2" reads 2^2 = 4, then
		// negates to -4.
		if (litchar(exp,'-')) {
			if (facteurLu(exp,R)){
				R.fois(-1);
				return true;
			} else {
				exp.p=pmemo;
				return false;
			}
		}
		// Order matters: the first alternative that succeeds wins, so names read by dist or angle
		// take precedence over numeric variables and coordinates.
		if 	   ( (dist(exp,R))
				|| (angle(exp,R)) 
				|| (PexpP(exp,R)) 
				|| (NombreNom(exp,R)>-1)
				|| (decimalLu(exp,R))
				|| (coordonneeLu(exp,R)) 
				|| fonctionLu(exp,R)
				|| PexpP(exp,R)
				)  
			;
		else {
			exp.p=pmemo;
			return false;
		} 
		entier N = new entier();
		// Only non-negative integer exponents are read; N = 0 leaves resulta at 1, so 5^0 gives 1,
		// and 2^3 gives 1*2*2*2 = 8.
		if (liExposant(exp,N)) {
			// puissance entière par multiplications successives
			float resulta=1;
			for(int i=0;i<N.get();i++) resulta=resulta*R.get();
			R.set(resulta);
		}

		return true;
	}

	public boolean termeLu(expression exp, reel terme){//ex : x^4/(y*8)
		int pmemo=exp.p;
		char op='?';
		reel facteurSvt =new reel();
		if (!facteurLu(exp,terme)) return false;
		passeBlanc(exp);
		op=litchar(exp);  //détecte * ou /
		// Operators are applied left to right as read, so "8/2*2" gives (8/2)*2 = 8.
		while(op=='*' || op=='/'){
			// Skips the operator already seen by the peeking litchar, which does not advance.
			exp.p++;
			if (!facteurLu(exp,facteurSvt)) {
				exp.p=pmemo;
				return false;
			}
			if (op=='*')
				terme.fois(facteurSvt.get());
			else
				terme.div(facteurSvt.get());
			passeBlanc(exp);
			op=litchar(exp);  //détecte * ou /
		}
		return true;
	}
	
	public boolean expAbrev(expression exp,reel R){
		int pmemo=exp.p;
		chaine nom=new chaine();
		if (!nomLu(exp,nom)) {
			exp.p=pmemo;
			return false;
		}
		
		objet obj=new objet();
		int numObjAbrev=DetecteObjetAbreviation(nom.get(),obj);
		// Only an abbreviation whose object type is 42 counts here; R is left unchanged in that
		// case.
		if (numObjAbrev>-1 && obj.type==42){
			return true;
		} else {
			exp.p=pmemo;
			return false;
		}       
	}
	/**Fixe la valeur de la variable X à valX et renvoie le reel = expstr pour X=valX*/
	public boolean expLu(String expstr, reel R,float valX)	{
		// Slot 0 of the shared static NombreList holds X; the list must already have that entry.
		NombreList.get(0).setVal(valX);// Attention cette NombreList est celle de la Classe 
		expression exp=new expression(expstr);
		return expLu(exp, R);
	}
	/**Fixe la valeur de la variable X à valX et renvoie le reel = expression lue exp */
	public boolean expLu(expression exp, reel R,float valX)	{
		NombreList.get(0).setVal(valX);
		return expLu(exp, R);
	}
	public boolean expxzLu(expression exp, reel R,float valX,float valZ)	{
		NombreList.get(0).setVal(valX);
		// Slot 4 holds Z in this list, and expdeTLu uses slot 3; these indices must match the
		// order NombreList was filled in.
		NombreList.get(4).setVal(valZ);
		return expLu(exp, R);
	}
	public boolean expdeTLu(expression exp, reel R,float valX)	{
		NombreList.get(3).setVal(valX);
		return expLu(exp, R);
	}
	public boolean expLu(expression exp, reel R){
		int pmemo=exp.p;
		char op='?';
		// An abbreviation is tried before arithmetic; on failure the position is reset so the term
		// parser starts from the same place.
		if (expAbrev(exp,R))
			return true;

		exp.p=pmemo;
		reel termeSvt=new reel();

		if (!termeLu(exp,R)) return false;//détecte un terme
		passeBlanc(exp);
		op=litchar(exp);  // détecte + ou -
		// Addition and subtraction are left associative: "5-2-1" gives (5-2)-1 = 2.
		while(op=='+' || op=='-'){
			exp.p++; 
			if (!termeLu(exp,termeSvt)) {
				// On a failed later term the whole expression rolls back, but R keeps the partial
				// value already computed.
				exp.p=pmemo;
				return false;
			}
			if (op=='+')  R.plus(termeSvt.get());
			else R.moins(termeSvt.get());
			passeBlanc(exp);
			op=litchar(exp);// détecte + ou - 
		}
		return true;
	} 
	/* ==========================================*/
	/*
	 * Lecture d'une expression sous forme d'arbre binaire.
	 * GGexpre (GeoGraph expression) : contient la racine (node) de l'arbre
	 * de l'expression ; chaque noeud porte un code d'opération.
	 */

	public boolean GGexpLu(expression script, GGexpre GGe){
		int pmemo=script.p;
		char op='?';
		if (!GGtermeLu(script, GGe)) return false;//détecte un terme
		passeBlanc(script);
		op=litchar(script);  // détecte + ou -
		while(op=='+' || op=='-'){
			script.p++; 
			GGexpre GG2=new GGexpre();
			if (!GGtermeLu(script,GG2)) {
				script.p=pmemo;
				return false;
			}
			if (op=='+')
			GGe.root=new node(GGe.root, GG2.root,1);
			else
			GGe.root=new node(GGe.root, GG2.root,2);		
			passeBlanc(script);
			op=litchar(script);// détecte + ou -
		}
		return true;
	}
public boolean GGtermeLu (expression script, GGexpre GGe){
	int pmemo=script.p;
	char op='?';
	if (!GGfacteurLu (script, GGe)) return false;//détecte un facteur
	passeBlanc(script);
	op=litchar(script);  // détecte * ou /
	while(op=='*' || op=='/'){
		script.p++; 
		GGexpre GG2=new GGexpre();
		if (!GGfacteurLu (script,GG2)) {
			script.p=pmemo;
			return false;
		}
		if (op=='*')
		GGe.root=new node(GGe.root, GG2.root,3);
		else
			GGe.root=new node(GGe.root, GG2.root,4);	
		passeBlanc(script);
		op=litchar(script);// détecte * ou /
		}
		return true;
	}
public boolean GGPexpP(expression script, GGexpre GGe){//parenthésage d'une expression
	int  pmemo=script.p;
	if (litchar(script,'(')  && GGexpLu(script, GGe) && litchar(script,')')) 
		return true;
	else {
		script.p=pmemo;
		return false;
		}
	}
public boolean GGfacteurLu (expression script, GGexpre GGe){
	int pmemo=script.p;
	reel unReel=new reel();
	if (litchar(script,'-')) {
		if (GGfacteurLu(script,GGe)){
			// Negation stores the operand in both children of the node.
			GGe.root=new node(GGe.root, GGe.root, 111);
			return true;
		} else {
			script.p=pmemo;
			return false;
		}
	}
	if (decimalLu (script, unReel)){
		GGe.root=new node(unReel.get());
		return true;
	}
	if (NombreNom(script, unReel)>-1){
		GGe.root=new node(unReel.get());
		return true;
	}
	// A function name must be followed by a parenthesized expression; without one this returns
	// false without restoring the position.
	int numFonction=detecteNumFonctionBase(script);
	if (numFonction>-1){
		if (GGPexpP (script, GGe)){
			// The function node keeps its argument as the right child; the left child is null.
			GGe.root=new node(null,GGe.root, 1000+numFonction);
			return true;
		}
		else
			return false;
	}
	else{
		script.p=pmemo;
		if (
			(GGPexpP( script, GGe))
			) return true;
		}
	script.p=pmemo;
	script.p=pmemo;
	return false;
	}
public void testGGexpression(){
	expression exp=new expression(outils.cmdtxt.getText());
    GGexpre GGe =new GGexpre();

if (
		!GGexpLu(exp,GGe)
		) return ;
		if (GGe.root==null) return;
	// The result is shown only when the tree computes; its value is read from root.X after calc.
	if (! GGe.root.calc()) return;
	outils.cmdtxt.setText( outils.cmdtxt.getText()+ "="
			+ Float.toString(GGe.root.X));
}
	/**********************************
	 *    Apparences
	 **********************************/

		
	
	public void creationApparence() {
		Material mat1 = new Material(
				new Color3f(1f, 1f, 0f),
				new Color3f(1f, 0f, 0f),
				new Color3f(1f, 1f, 0f), 
				new Color3f(1f, 1f, 1f),
				64f);

		Appearance app0=new Appearance();
		app0.setColoringAttributes(new ColoringAttributes(new Color3f(.3f, .2f, 1.0f),ColoringAttributes.SHADE_GOURAUD));
		app0.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.NICEST,0.80f));

		app_bleu = new Appearance();
		ColoringAttributes  bleu=new ColoringAttributes();
		bleu.setColor((float)0.3f, (float)0.1f, (float)1.0f);
		bleu.setShadeModel(ColoringAttributes.NICEST);
		app_bleu.setColoringAttributes(bleu);
		app_bleu.setMaterial(mat1);

	}

	/***********************************
	 *   Lumières
	 ***********************************/
	public void ajouteLumiere(BranchGroup BG){
		BoundingSphere bounds =new BoundingSphere(new Point3d(0.0f, 0.0f, 0.0f), 100.0);
		//		 Set up the directional lights

		final Vector3f light1Direction =new Vector3f(4.0f, -7.0f, -12.0f);

		AL=new AmbientLight();
		Color3f light1Color = new Color3f(1.0f, 1.0f, 1.0f); // white light
		Color3f light2Color = new Color3f(1.0f, 1.0f, 1.0f); // white light
		Color3f light3Color = new Color3f(1.0f, 1.0f, 1.0f); // white light

		light1 = new DirectionalLight(light1Color, light1Direction);
		// Capability 13 is granted on each light so it can be changed after the scene is live.
		light1.setCapability(13);
		// Lights only affect objects inside this sphere of radius 100 around the origin.
		light1.setInfluencingBounds(bounds);

		light2 = new DirectionalLight(light2Color, new Vector3f(4.0f,1.0f,1.0f));	
		light2.setCapability(13);
		light2.setInfluencingBounds(bounds);

		light3 = new DirectionalLight(light3Color, new Vector3f(-4.0f,3.0f,3.0f));	
		light3.setCapability(13);
		light3.setInfluencingBounds(bounds);


		BG.addChild(light1);
		BG.addChild(light2);
		BG.addChild(light3);
		BG.addChild(AL);

	}	
	public void changeEchelle(Point3f A,Point3f B,float mesureSegment){
		// The new factor is divided by the old one; with mesureSegment 4, |AB| = 2 and factEchelle
		// 1 the result is 2.
		factEchelle=mesureSegment/A.distance(B)/factEchelle;           	  			
		Transform3D   t3d=new Transform3D();
		t3d.setScale(factEchelle);

		TGvue.setTransform(t3d);
	}
	public void changeEchelle(float  largeurEcran){
		// A width of 2 gives scale 1; a width of 4 gives 0.5, so larger widths zoom out.
		factEchelle=2f/largeurEcran;
		Transform3D   t3d=new Transform3D();
		t3d.setScale(factEchelle);

		TGvue.setTransform(t3d);
	}
	
	public void zoomPlus(){
		// Two zoomPlus steps double the scale, since sqrt(2) * sqrt(2) = 2; zoomMoins undoes one
		// step.
		factEchelle=factEchelle*(float)java.lang.Math.sqrt(2);
		Transform3D   t3d=new Transform3D();
		t3d.setScale(factEchelle);
		TGvue.setTransform(t3d);
	}
	public void zoomMoins(){
		factEchelle=factEchelle/(float)java.lang.Math.sqrt(2);
		Transform3D   t3d=new Transform3D();
		t3d.setScale(factEchelle);
		TGvue.setTransform(t3d);
	}
	public void choixLargeurEcran(){
		chaine  largeurCh=new chaine();
		if (!inputExpression(largeurCh,"Entrez un point ou expression d\u00e9terminant un point")){
			return;
		}
		expression exp=new expression(largeurCh.get());
		reel largeur=new reel();
		if (expLu(exp,largeur)) {
			// The scale and the stored width are only changed when the input parses as an
			// expression.
			factEchelle=2f/largeur.get();
			largeurEcran=largeur.get();

			Transform3D   t3d=new Transform3D();
			t3d.setScale(factEchelle);
			TGvue.setTransform(t3d);	
		}

	}

	/**
	 * test si l'orientation de la vue (rotations autour de l'origine) est activée
	 */
	public boolean orientation_ok(){
		// Rotation state stands for the whole orientation mode, since rotate and translate are
		// always toggled together.
		return myMouseRotate.getEnable();
	}

	public void orientation_on_off(){
		boolean ok=!myMouseRotate.getEnable();
		myMouseRotate.setEnable(ok);
		myMouseTranslate.setEnable(ok);
		Transform3D   t3d=new Transform3D();
		// Toggling resets any rotation or translation, keeping only the current scale.
		t3d.setIdentity();
		t3d.setScale(factEchelle);
		TGvue.setTransform(t3d);	
		if (ok){
			affhaide("orientation tirer gauche/centrage tirer droit");
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));            
		} else {
			setCursor(Cursor.getDefaultCursor());
			effaceAide();
			// Leaving orientation mode also resets typobj to 0.
			typobj=0;

		}
	}

	public void ActiveVueDeFace(){
		myMouseRotate.setEnable(false);
		myMouseTranslate.setEnable(false);
		myMouseZoom.setEnable(false);
		Transform3D   t3d=new Transform3D();
		
		// Front view is the identity orientation at the current scale, with all mouse behaviors
		// turned off.
		t3d.setScale(factEchelle);
		TGvue.setTransform(t3d);
	}
	public void ActiveVueDeDroite(){
		myMouseRotate.setEnable(false);
		myMouseTranslate.setEnable(false);
		myMouseZoom.setEnable(false);
		Transform3D   t3d=new Transform3D();
		// rotY replaces the whole transform, so this view has scale 1 regardless of factEchelle.
		t3d.rotY(Math.PI/2);
		TGvue.setTransform(t3d);
	}



}
