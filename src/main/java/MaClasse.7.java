import java.awt.Color;
import java.awt.Frame;
import java.awt.TextArea;
import java.util.ArrayList;
import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3f;

/*
 * Scripted transform, series and geometry builders that add shapes to a scene graph.
 */
public class MaClasse extends Frame{
    public static int plan = 0;
    public TextArea textArea1;
	BranchGroup scene;
    /**
     * Reads either an abbreviation of type 2009, or the form transforme(object; transformations).
     * On success obj holds the child, its transformation and the inverse flag.
     */
    public boolean objetTransformedLu(expression script, objet obj) {
        // Every failure path returns script.p to pmemo, so the caller can try another rule from
        // the same position.
        int pmemo = script.p;
        if(objetAbrevLu(script, obj, 2009)) return true;
        script.p = pmemo;
        if(motLu(script, "transforme") && litchar(script, '(')) {
            reel unReel = new reel();
            Transform3D Tserie = new Transform3D();
            bool inverse = new bool(false);
            objet objEnfant = new objet();
            // The child object is read before the transformations. Any error report is made and
            // the position is rewound before returning false.
            if(!instruction(script, false, objEnfant, false, BGscript)) {
                erreur("objet attendu");
                script.p = pmemo;
                return false;
            }
            if(! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if(! SuiteDetransformation( script, Tserie, inverse)) {
                erreur( "SuiteDetransformation" );
                script.p = pmemo;
                return false;
            }
            if( ! litchar(script, ')')) {
                erreur(")  attendue" );
                script.p = pmemo;
                return false;
            }
            // obj.transforme runs before obj.set, and set receives the same Tserie and the child.
            // The order of these two calls matters, because each changes obj.
            obj.transforme( Tserie);
            // Unlike the series parsers, the stored source text starts at pmemo. It therefore
            // includes the keyword "transforme(" and not just the arguments.
            obj.set(2009, script.str.substring( pmemo, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        }
        script.p = pmemo;
        return false;
    }   
    public void w(String msg) {
    }
    /**
     * Reads a transformed object of type 100, then applies the object's own transformation to the
     * child's point A. The result is written into A.
     */
    public boolean pointTransformedLu(expression script, Point3f A) {
        int pmemo = script.p;
        objet obj = new objet();
        if( objetTypedTransformedLu(script, obj, 100)) {
           // Copies the child's point before transforming it, so the stored child point is left as
           // it was.
           A.set(obj.fils.A);
          obj.transfo.transform(A);
            return true;
        }
        script.p=pmemo;
        return false;
    }
    /**
     * Parses serie(object; transformations; count) into a type 2006 object. The count is the real
     * read by expLu.
     */
    public boolean SerieLu(expression script, objet obj){
        int pmemo = script.p;
        if( objetAbrevLu(script, obj, 2006)) return true;
        script.p = pmemo;
        if(motLu( script, "serie" ) && litchar(script, '(')) {
            reel unReel = new reel();
            Transform3D Tserie = new Transform3D();
            bool inverse = new bool( false );
            objet objEnfant = new objet();
            int debut = script.p;
            if(!instruction(script, false, objEnfant, false, BGscript)) {
                erreur("objet attendu");
                script.p = pmemo;
                return false;
            }
            if(! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if( !SuiteDetransformation( script, Tserie, inverse)) {
                erreur( "SuiteDetransformation" );
                script.p = pmemo;
                return false;
            }
            if( ! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if( ! expLu( script, unReel)) {
                erreur("unReel" );
                script.p = pmemo;
                return false;
            }            
            if( ! litchar(script, ')')) {
                erreur(")  attendue" );
                script.p = pmemo;
                return false;
            }
            // Only the text between the opening parenthesis and the closing one is kept here,
            // because debut was taken after "serie(".
            obj.set(2006, script.str.substring( debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;}
        script.p=pmemo;
        return false;
    }
    /**
     * Uses the same "transforme" keyword as objetTransformedLu but also needs a count, and it
     * stores the result as type 2006 like a series. Which of the two parsers runs first decides
     * how "transforme(" is read.
     */
    public boolean transfoMultipleLu(expression script, objet obj) {
        int pmemo = script.p;
        if(objetAbrevLu(script, obj, 2006)) return true;
        script.p = pmemo;
        if(motLu(script, "transforme") && litchar(script, '(')) {
            reel unReel = new reel();
            Transform3D Tserie = new Transform3D();
            bool inverse = new bool(false);
            objet objEnfant = new objet();
            int debut = script.p;
            if(!instruction(script, false, objEnfant, false, BGscript)) {
                erreur("objet attendu");
                script.p = pmemo;
                return false;
            }
            if(! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if(! SuiteDetransformation( script, Tserie, inverse)) {
                erreur( "SuiteDetransformation" );
                script.p = pmemo;
                return false;
            }
            if(! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if(! expLu( script, unReel)) {
                erreur("unReel" );
                script.p = pmemo;
                return false;
            }            
            if(! litchar(script, ')')) {
                erreur(")  attendue" );
                script.p = pmemo;
                return false;
            }
            //on memorise la version multiple de la serie
            obj.set(2006, script.str.substring( debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        }
        script.p = pmemo;
        return false;
    }
    /**
     * Same grammar as SerieLu, but with keyword serieColor and type 2007. The copies get graded
     * colours.
     */
    public boolean SerieColorLu(expression script, objet obj) {
        int pmemo = script.p;
        if(objetAbrevLu(script, obj, 2007)) return true;
        script.p = pmemo;
        if(motLu( script, "serieColor") && litchar(script, '(')) {
            reel unReel = new reel();
            Transform3D Tserie = new Transform3D();
            bool inverse = new bool(false);
            objet objEnfant = new objet();
            int debut = script.p;
            if( !instruction(script, false, objEnfant, false, BGscript)) {
                erreur("objet attendu");
                script.p = pmemo;
                return false;
            }
            if(! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if(! SuiteDetransformation( script, Tserie, inverse)) {
                erreur( "SuiteDetransformation" );
                script.p = pmemo;
                return false;
            }
            if(! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if(! expLu( script, unReel)) {
                erreur("unReel" );
                script.p = pmemo;
                return false;
            }            
            if(! litchar(script, ')')) {
                erreur(")  attendue" );
                script.p = pmemo;
                return false;
            }
            obj.set(2007, script.str.substring( debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        };
        script.p=pmemo;
        return false;
    }   
    /**
     * Keyword "transformeC" with the serieColor grammar, also stored as type 2007.
     */
    public boolean TransformationMultilpleColorLu(expression script, objet obj) {
        int pmemo = script.p;
        if(objetAbrevLu( script, obj, 2007)) return true;
        script.p = pmemo;
        if(motLu(script, "transformeC") && litchar(script, '(')) {
            reel unReel = new reel();
            Transform3D Tserie = new Transform3D();
            bool inverse = new bool(false );
            objet objEnfant = new objet();
            int debut = script.p;
            if( !instruction(script, false, objEnfant, false, BGscript)) {
                erreur("objet attendu");
                script.p = pmemo;
                return false;
            }
            if(! litchar(script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if(! SuiteDetransformation( script, Tserie, inverse)) {
                erreur("SuiteDetransformation");
                script.p = pmemo;
                return false;
            }
            if(! litchar( script, ';')) {
                erreur(";");
                script.p = pmemo;
                return false;
            }
            if(!expLu( script, unReel)) {
                erreur("unReel");
                script.p = pmemo;
                return false;
            }
            if(!litchar(script, ')')) {
                erreur(")  attendue");
                script.p = pmemo;
                return false;
            }
            obj.set(2007, script.str.substring(debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        }
        script.p=pmemo;
        return false;
    }
    public static Color couleur = new Color(255, 0, 0);
    public static Color couleur2 = new Color(0, 0, 255);
    public BranchGroup BGscript;
    public BranchGroup BGRemove;//pour afficheSegment
    public ArrayList<Point3f> filPointList;
    public expression script = new expression("");
    public void ajouteSerie(objet obj, BranchGroup BGroot, boolean inverse) {
        // The copy count comes from the parsed real, rounded to the nearest int. For example 3.6
        // gives 4 and then 5 copies.
        int N = Math.round( obj.param1.get());
        Transform3D Ti = new Transform3D();//Ti=identité
        Ti.setIdentity();
        // The loop draws N+1 copies: the identity copy, then one more copy per further application
        // of obj.transfo. N=0 draws the child once, untransformed.
        for(int i=0;i<N+1;i++) {
            // When transfoInverse is set, the flag flips before every copy, so neighbouring copies
            // take opposite inverse values and the first copy gets the opposite of the caller's
            // value.
            if( obj.transfoInverse) inverse = !inverse;
            ajouteObjetTransformed(obj.fils, BGroot, Ti, couleur, inverse);
            // The copy just drawn used Ti, so the next one gets Ti·transfo. Copy i therefore
            // carries transfo applied i times.
            Ti.mul(obj.transfo);//on met à jour la matrice T utilisée dans l'appel d'objTransformed
        };
    }    
    /**
     * Like ajouteSerie, but each copy is coloured by linear interpolation from couleur to
     * couleur2.
     */
    public void ajouteSerieColor(objet obj, BranchGroup BGroot, boolean inverse) {
        int N = Math.round( obj.param1.get());
        w("SerieColorLu N="+Float.toString( obj.param1.get()));
        w("SerieColorLu N="+Integer.toString( N));
        //on calcule la graduation de la couleur
        Transform3D Ti = new Transform3D();//Ti=identité
        Ti.setIdentity();
        Color C1 = couleur;//la couleur est celle en cours
        Color C2 = couleur2;
        int R1 = C1.getRed();
        int  G1 = C1.getGreen();
        int B1 = C1.getBlue();
        int R2 = C2.getRed();
        int G2 = C2.getGreen();
        int B2 = C2.getBlue();
        // Step per copy for each channel, taken over N intervals so that N+1 copies span both end
        // colours. With N=0 the division gives infinity or NaN, which the Color constructor
        // rejects.
        float dR=(float)(R2-R1)/N;
        float dG=(float)(G2-G1)/N;
        float dB=(float)(B2-B1)/N;
        for(int i=0;i<N+1;i++) {
            // Channel i gets start + i*step, rounded to the nearest int. With N=2 from red
            // (255,0,0) to blue (0,0,255) the copies are (255,0,0), (128,0,128) and (0,0,255), so
            // the first copy has couleur and the last couleur2.
            Color cL = new Color(Math.round(R1+i*dR), Math.round(G1+i*dG), Math.round(B1+i*dB));
            if( obj.transfoInverse) inverse = !inverse;
            ajouteObjetTransformed(obj.fils, BGroot, Ti, cL, inverse);
            Ti.mul(obj.transfo);//on met à jour la matrice T utilisée dans l'appel d'objTransformed
        }
    }
    public void ajouteArbre2D(Point3f A, Point3f B, Point3f C, float  age, float ramif, BranchGroup BGroot){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        TransformGroup TG = new TransformGroup();
        int ag = Math.round(age);
        int ram = Math.round(ramif);
		// Age and branching are rounded to ints. The tree always uses the current couleur.
		TG.addChild(new arbre2D(A,B,C, ag, ram, couleur));
		BG.addChild(TG);
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteTriangle(Point3f A, Point3f B, Point3f C, BranchGroup BGroot, Color color){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Triangle(A,B,C, color));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteTriangleP(Point3f A, Point3f B, Point3f C, BranchGroup BGroot, Color color){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        BG.addChild(new TriangleB(A,B,C,color,true));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteCarre(Point3f A, Point3f B,  BranchGroup BGroot, Color color){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();        
        BG.addChild(new CarreB(A,B, color,false, false));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteCarreP(Point3f A, Point3f B,  BranchGroup BGroot, Color color, boolean inverse){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        BG.addChild(new CarreB(A,B, color, true, inverse));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteParallelo(Point3f A, Point3f B, Point3f C, BranchGroup BGroot, Color color, boolean inverse){
        BranchGroup BG = new BranchGroup();
        BG.addChild(new ParallelogrammeB(A,B,C, color, false, calcApparence(), inverse));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteParalleloP(Point3f A, Point3f B, Point3f C, BranchGroup BGroot, Color color, boolean inverse){
        BranchGroup BG = new BranchGroup();
        BG.addChild(new ParallelogrammeB(A,B,C, color, true, calcApparence(), inverse));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteRectangleP(Point3f A, Point3f B, Point3f C, BranchGroup BGroot, Color color, boolean inverse){
        BranchGroup BG = new BranchGroup();
        Appearance ap = calcApparence();
        BG.addChild(new RectangleB(A, B, C, color, true, ap, inverse));
 		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteRectangle(Point3f A, Point3f B, Point3f C, BranchGroup BGroot){//sans P donc sans face
        // A local list that hides the filPointList field, so the field is not touched.
        ArrayList<Point3f> filPointList = new ArrayList();
        RectangleB.CalcListeSommetRectangle(A, B, C, filPointList);
       	Affichefil(filPointList, BGroot);
    }
    public void ajouteRectangle(objet obj, BranchGroup BGroot){//sans P donc sans face
        // Fills obj.filPointList in place, and it is then drawn as a wire.
        RectangleB.CalcListeSommetRectangle(obj.A, obj.B, obj.C, obj.filPointList);
      	Affichefil(obj.filPointList, BGroot);
    } 
    public void ajouteTrapeze(objet obj, BranchGroup BGroot){//sans P donc sans face
        TrapezeB.CalcListeSommetTrapeze(obj.A, obj.B, obj.C, obj.D, obj.filPointList);
      	Affichefil(obj.filPointList, BGroot);
    }
    public void ajouteTrapezeP(Point3f A, Point3f B, Point3f C, Point3f D, BranchGroup BGroot, Color color, boolean inverse){
        BranchGroup BG = new BranchGroup();
        BG.addChild(new TrapezeB(A, B, C, D, color, true, inverse));
 		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteLosange(objet obj, BranchGroup BGroot, Color color){//sans P donc sans face
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Fil(obj.filPointList, color, false));
		BG.compile();
        BGroot.addChild(BG);
    }  
    public void ajouteLosange(Point3f A, Point3f B, Point3f C, BranchGroup BGroot, Color color){//sans P donc sans face
        BranchGroup BG = new BranchGroup();
        ArrayList<Point3f> filPointList = new ArrayList();
        LosangeB.CalcListeSommetLosange(A, B, C, filPointList);
        BG.addChild(new Fil(filPointList, color, false));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteLosangeP(Point3f A, Point3f B, Point3f C, BranchGroup BGroot, Color color, boolean inverse){
        BranchGroup BG = new BranchGroup();
        BG.addChild(new LosangeB(A, B, C, color, true, calcApparence(), inverse));
 		BG.compile();
        BGroot.addChild(BG);
    }    
    public void ajouteArbre3D(Point3f A, Point3f B, Point3f C, float  age, float ramif, BranchGroup BGroot){
        BranchGroup BG = new BranchGroup();
        int ag = Math.round(age);
        int ram = Math.round(ramif);
        BG.addChild(new arbre3D(A, B, C, ag, ram, couleur ));
	    BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteSegment2(float x, float y, float z, float x2, float y2, float z2, Color color) {
        BranchGroup BG2;
		BG2 = new BranchGroup();
		// Detach must be allowed before the group is compiled and attached, because capabilities
		// cannot be set on a live or compiled node.
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(new Segment(x, y, z, x2, y2,  z2, color));
		BG2.compile();
		scene.addChild(BG2);
        // BGRemove keeps only the most recent segment group. ALLOW_DETACH lets that group be taken
        // out of the scene later.
        BGRemove=BG2;
    }
    public void ajouteCourbe(String fdeX, Color color, boolean derive, float xmin, float xmax){
        BranchGroup BG2;
        BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		// The color parameter is ignored and the current couleur is used. The derive parameter is
		// not passed on.
		BG2.addChild(new Courbe(fdeX, couleur, false, this,  xmin,  xmax));
		BGscript.addChild(BG2);
    }
    public void ajouteellipse3P(Point3f F1,  Point3f F2,  Point3f P, BranchGroup BGscript) {
        BranchGroup BG2;
        BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(new Courbe(F1, F2, P));
		BGscript.addChild(BG2);
    }
    public void ajouteParabole3P(Point3f F, Point3f A, Point3f B, BranchGroup BGscript) {//B=sommet A point quelconque
        BranchGroup BG2;
        BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(new Courbe( F,  A, B,0));
		BGscript.addChild(BG2);
    }
    public void ajouteCourbeXYdet(String xtstr, String ytstr, MaClasse maClasse, float t1, float t2, BranchGroup BGroot){
       BranchGroup BG2;
		BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(new Courbe(xtstr, ytstr, this, t1, t2));
		BG2.compile();
		BGroot.addChild(BG2);
    }
    public void ajouteCourbeXYZdet(String xtstr, String ytstr, String ztstr,  float t1, float t2, BranchGroup BGroot){
       BranchGroup BG2;
		BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(new Courbe(xtstr, ytstr, ztstr, this, t1, t2));
		BG2.compile();
		BGroot.addChild(BG2);
    }
    public void ajouteCourbeToScript(String fdeX, Color color, boolean derive){ 
        // The call is recorded in the script text and the text area is refreshed, but nothing is
        // drawn here.
        script.ad("courbe("+fdeX+");");
        textArea1.setText(script.str);
	}
    public void ajouteCercle(float x, float y, float z, float x2, float y2, float z2,  BranchGroup BGroot){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Cercle(x, y, z, x2, y2, z2, couleur, plan));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteCercle(objet obj, BranchGroup BGroot){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        // Type 13 gives a circle through centre A and point B. Otherwise the radius is param1,
        // taken along +x from A.
        if(obj.type==13){
            BG.addChild(new Cercle(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur, plan));
            }
        else {
            BG.addChild(new Cercle(obj.A.x, obj.A.y, obj.A.z, obj.A.x+obj.param1.get(), obj.A.y, obj.A.z, couleur, plan));
            }
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteCerclePR(Point3f p1, float r, BranchGroup BGroot){//branchGroup pour le descendant p1 = centre r = rayon
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Cercle(p1.x, p1.y, p1.z, p1.x+r, p1.y, p1.z, couleur, plan));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteDisque(float x, float y, float z, float x2, float y2, float z2,  BranchGroup BGroot, boolean inverse){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        // The disk is added straight to BGroot. BG is compiled and added empty.
        BGroot.addChild(new Disque(x, y, z, x2, y2, z2, couleur, inverse));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteFil(ArrayList<Point3f> list, Color couleur, BranchGroup BGroot){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
       	BG.addChild(new Fil(list, couleur, false));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteFace(ArrayList<Point3f>  filPointList, Color couleur, BranchGroup BGroot){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        // The face is filled black and its outline is drawn in couleur from the same point list.
        BG.addChild(new Face(filPointList, Color.black, BGroot));
        BG.addChild(new Fil(filPointList, couleur, true));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteFace(objet obj, Color couleur, BranchGroup BGroot){ //version double
    BranchGroup BG = new BranchGroup();
    BG.addChild(new Face(obj.filPointList, Color.black, BGroot));
	BG.addChild(new Fil(obj.filPointList, couleur, true));
		BG.compile();
    BGroot.addChild(BG);
    }
    public void ajouteFace3P(Point3f A, Point3f B, Point3f C, Color couleur, BranchGroup BGroot){
        ArrayList<Point3f> fil=new ArrayList();
        fil.add(A);
        fil.add(B);
        fil.add(C);
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Face(fil, Color.black, BGroot));
	    BG.addChild(new Fil(fil, couleur, true));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteFace5P(Point3f A, Point3f B, Point3f C, Point3f D, Point3f E,   Color couleur, BranchGroup BGroot){
        ArrayList<Point3f> fil=new ArrayList();
        fil.add(A);
        fil.add(B);
        fil.add(C);
        fil.add(D);
        fil.add(E);
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Face(fil, Color.black, BGroot));
		BG.addChild(new Fil(fil, couleur, true));
		BG.compile();
        BGroot.addChild(BG);
    }  
    public void ajouteDisque(Point3f p1, Point3f p2,  BranchGroup BGroot,  boolean inverse, Color couleur){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        // 40.0F is passed as a parameter of Disque. Other overloads leave it out or pass param1.
        BG.addChild(new Disque(p1.x, p1.y, p1.z, p2.x, p2.y, p2.z,couleur, 40.0F, inverse));
		BG.compile();
       BGroot.addChild(BG);
    }
    public void ajouteDisquePR(Point3f p1, float r,  BranchGroup BGroot,  boolean inverse, Color couleur){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Disque(p1.x, p1.y, p1.z, p1.x+r, p1.y, p1.z,couleur,  inverse));
		BG.compile();
        BGroot.addChild(BG);
    }
    public void ajoutePolygone(Point3f A, Point3f B, int N, BranchGroup BGroot){
        BranchGroup BG = new BranchGroup();
        ArrayList<Point3f> filPointList = new ArrayList();
        // The N vertices are computed from A and B into a new list that only this outline uses.
        Disque.CalcListeSommetPolygone(A, B, N, filPointList);
        BG.addChild(new Fil(filPointList, couleur, false));
       BGroot.addChild(BG);
    }
    public void ajoutePolygone(objet obj, BranchGroup BGroot){//utilise l'objet directement
        BranchGroup BG = new BranchGroup();
        int nb = Math.round(obj.param1.get());
        // Writes the vertices into obj.filPointList, so the object keeps the computed outline. The
        // side count is param1 rounded.
        Disque.CalcListeSommetPolygone(obj.A, obj.B, nb, obj.filPointList);
        BG.addChild(new Fil(obj.filPointList, couleur, false));
        BGroot.addChild(BG);
    }
    public void ajoutePatronPolygone(objet obj, BranchGroup BGroot){//utilise l'objet directement
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Disque(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur, obj.param1.get(), false));
	    BG.compile();
        BGroot.addChild(BG);
    }
    public void ajouteDisque(objet obj,  BranchGroup BGroot,  boolean inverse, Color couleur){//branchGroup pour le descendant
        BranchGroup BG = new BranchGroup();
        BG.addChild(new Disque(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z,couleur, 40.0F, inverse));
		BG.compile();
        BGroot.addChild(BG);
    }
}
