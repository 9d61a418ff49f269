import java.awt.Color;
import java.awt.Frame;
import java.awt.TextArea;
import java.util.ArrayList;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3f;

/*
 *
 * calcul de l'automate de la scene
 * Les donnee les objet cree,
 * Les arc sont les instruction du script definission et translation etc..
 *
 */
public class MaClasse extends Frame {

  /**
   * Guards against re-entry: it is false while a scene is being computed, so a nested call returns
   * without doing anything.
   */
  boolean scene_calcule = true;
  /**
   * Rebuilds the whole scene from the script text. The display branches, colours, transparency,
   * abbreviations and the reference frame are reset first, so each run starts from the same state.
   */
  public void CalcLaScene() {
    if (scene_calcule) {
      scene_calcule = false;
      effaceBranchConstruction();
      effaceBranchScript();
      effaceBranchPlandeCoupe();
      couleur = new Color(255, 0, 0);
      couleur1= new Color(0, 255, 0);
      couleur2 = new Color(0, 0, 255);
      coeffTransparence = 0;
      // Rewinds the read position so the script is interpreted from its first character.
      script.p = 0;
      actualisePointList();
      ListAbrev.clear();
      ListObjetAbrev.clear();
      // The "repere" instruction writes into TransfoRepere, so it is set back to identity before
      // the script is replayed.
      TransfoRepere.setIdentity();
      interprete(script,true);
      afficheRepere();
      // Cleared only at the end, so a call made during interpretation cannot start a second
      // computation.
      scene_calcule=true;
    }
  }

  /**
   * Tries each instruction reader in turn at the current script position. The first reader that
   * matches wins, so the order of the tests decides how ambiguous text is read. Returns true when
   * an instruction was recognised, even if nothing was drawn, and false when no reader matched.
   * When trace is false, objects are read and hit-tested but not added to the scene graph.
   */
  public boolean instruction( expression script, boolean trace, objet obj, boolean nvxFirst,BranchGroup BGroot) {
    Point3f p1 = new Point3f();
    Point3f p2 = new Point3f();
    Point3f p3 = new Point3f();
    Point3f p4 = new Point3f();
    int debut = 0;
    // Start of this instruction. script.str.substring(debut, script.p) gives the exact source
    // text, which is used as the object's name.
    debut = script.p;
    Transform3D T = new Transform3D();
    bool inverse = new bool();
    chaine ch = new chaine();
    float rayon;
    String nom;
    ArrayList< Point3f > baseListe = new ArrayList< Point3f > ();

    if (ensembleLu( script, obj)) {
      if(trace)afficheEnsembleLu(obj,BGroot,false);
      return true;
    }

    if (cercleLu( script, obj)) {
      if (trace) ajouteCercle(obj,BGroot);
     if(cerclePRContient(obj.A,obj.param1.get(),point_survole()))
      objetsTouches.add(obj);
      return true;
    }

    if (expPoint3D( script, p1)) {
      // A point is named by its own text, so a point written as a coordinate triple is named by
      // those coordinates as written.
      nom = script.str.substring(debut,script.p);
      obj.set(100,nom,  p1 );
      if (trace) ajoutePointBGRoot(p1.getX(), p1.getY(), p1.getZ(),BGroot,nom);
      return true;
    }
    if( affectation( script )) return true;
    if( commentaire( script )) return true;

    // Moves the position back to the start of the instruction before trying to create an
    // abbreviation.
    script.p=debut;
    if( nvxFirst && CreationObjetAbrev( script )) return true;

    // Either order of the words line and circle is accepted, and both share the same computation.
    if( PointInterDroiteCercleLu(script,p1,p2,p3,p4)||
        PointInterCercleDroiteLu(script,p1,p2,p3,p4)) {
          Point3f I1=new Point3f();
          Point3f I2=new Point3f();
          // Points are created only when the intersection computation succeeds. The instruction is
          // still consumed when it fails.
          if(CalcInterDroiteCercle(p1,p2,p3,p4,I1,I2)) {
            // NbPoint is static and CalcLaScene never resets it, so names keep growing across
            // recalculations. For example, with NbPoint at 4 the two points become P5 and P6, and
            // on the next run P7 and P8.
            NbPoint++;
            String nomPoint1=new StringBuilder("P").append(Integer.toString(NbPoint)).toString();
            objet obj1=new objet();
            obj1.setTypeobj(100 );
            obj1.setA(I1);
            obj1.setNom(nomPoint1);
            obj1.setAbrev(nomPoint1);
            // A copy is stored, so later changes to obj1 do not affect the list entry.
            ListObjetAbrev.add(new objet(obj1));
            NbPoint++;
            String nomPoint2=new StringBuilder("P").append(Integer.toString(NbPoint)).toString();
            objet obj2=new objet();
            obj2.setTypeobj(100 );
            obj2.setA(I2);
            obj2.setNom(nomPoint2);
            obj2.setAbrev(nomPoint2);
            ListObjetAbrev.add(new objet(obj2));
            if(trace) {
              ajoutePointBGRoot( I1.x,  I1.y,  I1.z,  BGroot, nomPoint1);
              ajoutePointBGRoot( I2.x,  I2.y,  I2.z,  BGroot, nomPoint2);
            }
          }
          return true;
        }
    if( couleuNomlu(script)) return true;
    if( plandetravail( script ) ) return true;
    // Type 1998 marks an object that holds a transformation together with its inverse flag.
    if( SuiteDetransformation( script, T, inverse)) {
      obj.setNom( script.str.substring(debut,script.p));
      obj.setTypeobj(1998);
      obj.setTransformation( T, inverse.get());
      return true;
    }
    if( crayonLu(script,0)) return true;
    if( crayonLu(script,1)) return true;
    if( crayonLu(script,2)) return true;
    if( transparenceLu( script)) return true;
    if( SuiteDetransformation( script, T, inverse )) {
      nom = script.str.substring(debut,script.p);
      obj.set(1999,nom, p1);
      obj.setTransfo(1999,0, T, new objet());
      obj.setTransfoInverse(inverse.get());
      return true;
    }
    if( objetTransformedLu( script, obj)) {
      if (trace) ajouteObjetTransformed(obj.fils,BGroot,obj.transfo,couleur,obj.transfoInverse);
      return true;
    }
    if( transfoMultipleLu(script,obj)) {
      if (trace) ajouteSerie(obj,BGroot,obj.transfoInverse);
      return true;
    }
    if( SerieLu(script,obj)) {
      if (trace) ajouteSerie(obj,BGroot,obj.transfoInverse);
      return true;
    }
    if( TransformationMultilpleColorLu(script,obj)) {
      if (trace) ajouteSerieColor(obj,BGroot,obj.transfoInverse);
      return true;
    }
    if( SerieColorLu(script,obj)) {
      if (trace) ajouteSerieColor(obj,BGroot,obj.transfoInverse);
      return true;
    }
    if( affexp2(script,p1,ch)) {
      if (trace) ajouteTexte(p1.x, p1.y, p1.z, ch.get());
      return true;
    }
    if( PrismeLu( script, obj )) {
      if (trace) ajoutePrisme(obj,BGroot,couleur,false);
      return true;
    }
    if( PrismeTransfoLu( script, obj, false)) {
      if (trace) ajoutePrismeT2(obj,BGroot,false);
      return true;
    }
    if( PrismeTransfoLu( script, obj, true)) {
      if (trace) ajoutePrismeTransfoColor(obj,BGroot,false);
      return true;
    }
    if( filSimpleLu(script, obj)) {
      nom = script.str.substring(debut,script.p);
      obj.setTypeobj(127);
      obj.setNom(nom);
      if (trace) ajouteFil(obj.filPointList,couleur,BGroot);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( faceLu(script, obj)) {
      if (trace) ajouteFace(obj,couleur,BGroot);
    if(filContient(baseListe, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( SurfRevoLu( script, obj)) {
      if (trace) ajouteSR(obj,BGroot,false);
      return true;
    }
    if( pyramideLu( script, obj )) {
      if (trace) ajoutePyramide(obj,BGroot,false);
      return true;
    }
    if( surface_ydexz(script,obj)) {
      if (trace) ajouteSurf(obj,BGroot);
      return true;
    }
    if( disqueLu(script,obj)) {
      if (trace) ajouteDisque(obj,BGroot,false,couleur);
      if(obj.contient(point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( polygoneLu(script,obj)) {
      if (trace) ajoutePolygone(obj,BGroot);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( polygonePLu(script,obj)) {
      if (trace) ajoutePolygoneP(obj,BGroot,false,couleur);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( octaedreLu(script,obj)) {
      if (trace) ajouteOctaedre(BGroot, obj.A, obj.B);
      return true;
    }
    if( icosaedreLu(script,obj)) {
      if (trace) ajouteIsocaedre(BGroot, obj.A, obj.B);
      return true;
    }

    if( tetraedreLu(script,obj)) {
      if (trace) ajouteTetraedre(BGroot, obj.A, obj.B);
      return true;
    }
    if( dodecaedrePLu(script,obj)) {
      if (trace) ajouteDodecaedreaedre(BGroot, obj.A, obj.B);
      return true;
    }
    if( sphere2PLu(script,obj)) {
      if (trace) ajouteSphere(obj.A, obj.B, BGroot, couleur);
      return true;
    }
    if( courbeyfdex(script,obj)) {
      nom = script.str.substring(debut,script.p);
      obj.set(2124,nom, p1,p2,p3);

      if (trace) ajouteCourbe(obj.equation,Color.green,false,obj.param1.get(),obj.param2.get());
      if(courbeyfdexContient( point_survole(),obj.equation))
      objetsTouches.add(obj);
      return true;
    }
    if( surface_ydexz(script,obj)) {
      if (trace) ajouteCourbeXYdet(obj.equation,obj.equation2,this,obj.param1.get(),obj.param2.get(),BGroot);
      return true;
    }
    if( courbexydet(script,obj)) {
      if (trace) ajouteCourbeXYdet(obj.equation,obj.equation2,this,obj.param1.get(),obj.param2.get(),BGroot);
      return true;
    }
    if( courbexyzdet(script,obj)) {
      if (trace) ajouteCourbeXYZdet(obj.equation,obj.equation2,obj.equation3,obj.param1.get(),obj.param2.get(),BGroot);
      return true;
    }
    if( cmd2PLu(script,p1,p2,"cylindre")) {
      nom = script.str.substring(debut,script.p);
      obj.set(23,nom, p1,p2,p3,p4);
      // The default radius is one tenth of the distance AB. For example, A=(0,0,0) and B=(0,0,5)
      // give a radius of 0.5.
      rayon = p1.distance(p2) * 0.1f;
      obj.setParam(rayon,1);
      if (trace) tubeAB(BGroot, p1, p2, rayon);
      return true;
    }
    if( cylindre3PLu(script,obj)) {
      if (trace) ajouteCylindre3P(obj,BGroot,false);
      return true;
    }
    if( cylindre2PRLu(script,obj)) {
      if (trace) tubeAB(BGroot, obj.A, obj.B, obj.param1.get());
      return true;
    }
    if( cmd3PLu(script,p1,p2,p3,"cylindre")) {
      Point3f P1 = new Point3f();
      // The radius is the distance from the third point to its projection on AB. Nothing is stored
      // or drawn when the projection cannot be computed, but the text is still consumed.
      if (calcProjeteSurAB(p1, p2, p3, P1)) {
        nom = script.str.substring(debut,script.p);
        obj.set(23,nom, p1,p2,p3,p4);
        rayon = P1.distance(p3);
        obj.setParam(rayon,1);
        if (trace) tubeAB(BGroot, p1, p2, rayon);
      }
      return true;
    }
    if( coneSimpleLu(script,obj)) {
      if (trace) ajouteCone2Simple(obj.A,obj.B,BGroot,couleur,false);
      return true;
    }
    if( coneDoubleLu(script,obj)) {
      if (trace) ajouteCone2Double(obj.A,obj.B,BGroot,couleur,false);
      return true;
    }
    if( cmd3PLu(script,p1,p2,p3,"repere")) {
      // Replaces the reference frame for the rest of the script. It has no visible output of its
      // own.
      CalcTransform3DRepere(p1,p2,p3,TransfoRepere);
      return true;
    }

    if( cmd3PLu(script,p1,p2,p3,"coupe")) {
      if (trace) ajouteCoupe2(p1,p2,p3);
      return true;
    }
    if( planLu( script, obj)) {
      if (trace) ajoutePlan(obj.A, obj.B, obj.C, BGroot);
      return true;
    }
    if( triangleLu(script, obj)) {
      if (trace) ajouteTriangle(obj.A,obj.B,obj.C,BGroot,couleur);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( trianglePLu(script, obj)) {
      if (trace) ajouteTriangleP(obj.A,obj.B,obj.C,BGroot,couleur);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( carreLu(script, obj)) {
      if (trace) ajouteCarre(obj.A,obj.B,BGroot,couleur);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( losangeLu(script, obj)) {
      if (trace) ajouteLosange(obj,BGroot,couleur);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( carrePLu(script, obj)) {
      if (trace) ajouteCarreP(obj.A,obj.B,BGroot,couleur,false);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(new objet(obj));
      return true;
    }
    if( paralleloPLu(script, obj)) {
      if (trace) ajouteParalleloP(obj.A, obj.B, obj.C, BGroot, couleur, false);
    if (interieurTriangle(obj.A,obj.B,obj.C, point_survole())||
          interieurTriangle(obj.B,obj.C,obj.D, point_survole()))
      objetsTouches.add(new objet(obj));
      System.out.println("paralleloPLu");
      return true;
    }
    if( rectanglePLu(script, obj)) {
      // Index 3 of the computed list is taken as the fourth vertex D. The list must therefore
      // contain at least four points.
      RectangleB.CalcListeSommetRectangle(obj.A, obj.B, obj.C, baseListe);
      obj.D.set( baseListe.get(3));
      if (trace) ajouteRectangleP(obj.A, obj.B, obj.C, BGroot, couleur, false);
    // The rectangle is hit-tested as two triangles, ABC and ACD.
    if (interieurTriangle(obj.A,obj.B,obj.C, point_survole())||
          interieurTriangle(obj.A,obj.C,obj.D, point_survole()))
      objetsTouches.add(new objet(obj));
          return true;
    }
    if( ellipseLu(script, obj)) {
      if (trace) ajouteellipse3P(obj.A, obj.B, obj.C, BGroot);
      return true;
    }
    if( paraboleLu(script, obj)) {
      if (trace) ajouteParabole3P(obj.A, obj.B, obj.C, BGroot);
      return true;
    }
    if( losangePLu(script, obj)) {
      RectangleB.CalcListeSommetRectangle( obj.A, obj.B, obj.C, baseListe);
      obj.D.set( baseListe.get(3));
      if (trace) ajouteLosangeP(obj.A, obj.B, obj.C, BGroot, couleur, false);
    if(filContient(baseListe,  point_survole()))
      objetsTouches.add(new objet(obj));
      return true;
    }
    if( rectangleLu(script, obj)) {
      if (trace) ajouteRectangle(obj,BGroot);
    if(filContient(baseListe,  point_survole()))
      objetsTouches.add(new objet(obj));
      return true;
    }
    if( parallelogrameLu(script, obj)) {
      ParallelogrammeB.CalcListeSommetParallelogramme( obj.A, obj.B, obj.C, obj.filPointList);
      if (trace) Affichefil(obj.filPointList, BGroot);
    if(filContient(obj.filPointList,  point_survole()))
      objetsTouches.add(new objet(obj));
      return true;
    }
    if( cmd3PLu(script,p1,p2,p3,"losangeP")) {
      nom = script.str.substring(debut,script.p);
      // Indices 2 and 3 of the computed vertex list replace p3 and give p4. The stored losange
      // therefore uses the computed third vertex, not the one that was typed.
      LosangeB.CalcListeSommetLosange(p1,p2,p3,baseListe);
      p3.set(baseListe.get(2));
      p4.set(baseListe.get(3));
      obj.set(309,nom, p1,p2,p3,p4);
      if (trace) ajouteLosangeP(p1, p2, p3, BGroot, couleur, false);
    // The losange is hit-tested as two triangles, p1p2p3 and p1p3p4.
    if(interieurTriangle(p1,p2,p3, point_survole())||
          interieurTriangle(p1,p3,p4, point_survole()))
      objetsTouches.add(new objet(obj));
      return true;
    }
    if( trapezeLu(script, obj)) {
      if (trace) ajouteTrapeze(obj,BGroot);
      return true;
    }
    if( trapezePLu(script, obj)) {
      if (trace) ajouteTrapezeP(obj.A, obj.B, obj.C, obj.D, BGroot, couleur, false);
      return true;
    }
    if( arbre2Dlu(script, obj)) {
      if (trace) ajouteArbre2D(obj.A,obj.B,obj.C,obj.param1.get(),obj.param2.get(),BGroot);
      if(segmentContient(obj.A,obj.B, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( arbre3Dlu(script, obj)) {
      if (trace) ajouteArbre3D(obj.A,obj.B,obj.C,obj.param1.get(),obj.param2.get(),BGroot);
      if(segmentContient(obj.A,obj.B, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( droiteLu(script,p1, p2)) {
      nom = script.str.substring(debut,script.p);
      obj.set(12,nom, p1,p2,p3);
      if (trace) ajouteDroite(p1, p2, BGroot);
      // Lines are hit-tested only when nvxFirst is set.
      if(nvxFirst)
        if(obj.contient( point_survole()))  objetsTouches.add(obj);
      return true;
    }
    if(suiteVecteur( script, obj )){
      script.str.substring(debut,script.p);
      if( trace ) Ajoutefleche( BGroot, obj.A,obj.B);
      return true;
    }
    if( segmentLu(script,p1,p2)) {
      nom = script.str.substring(debut,script.p);
      obj.set(11,nom, p1,p2,p3);
      if (trace) ajouteSegment(p1, p2, BGroot);
      if(nvxFirst)
        if(obj.contient( point_survole()))  objetsTouches.add(obj);
      return true;
    }
    if( spherePRLu(script, obj)) {
      if (trace) ajouteSpherePR(obj.A, obj.param1.get(), BGroot);
      return true;
    }
    if( cubeLu(script, obj)) {
      if (trace) ajouteCube(obj.A, obj.B, BGroot, couleur,false);
      return true;
    }
    if( cubeInscritLu(script, obj)) {
      if (trace) ajouteCubeInscrit(obj.A, obj.B, BGroot, couleur,false);
      return true;
    }
    if( colorCubeLu(script, obj) ) {
      if( trace )ajouteColorCube( obj.A, obj.B, BGroot, false);
      return true;
    }
    if( cmd2P(script, p1,p2,"arbre") ) {
      if( trace )RamifieAB( TGvue, p1, p2 , 3);
      return true;
    }
    return false;
  }

  /**
   * The order matters: the old text and abbreviations are dropped, the text area content is
   * loaded, the scene is computed, and only then is history saved.
   */
  public void lire_le_script() {
    script.clear();
    ListObjetAbrev.clear();
    script.ad( textArea1.getText()); //transfert du script
    CalcLaScene();
    saveHistorique();
  }


  /**
   * Each instruction must be followed by ';'. Reading stops at the first instruction or separator
   * that fails, and any text after that point is ignored. An object is added to objetsLus only
   * when both the instruction and its ';' succeed. The hit list and the read list are emptied
   * first, so they describe only this pass.
   */
  public void interprete(expression script,boolean trace) {
   objetsTouches.clear();
   objetsLus.clear();
   objet obj = new objet();
   // The single & evaluates litchar even when instruction returns false.
   boolean ok=instruction( script,trace,obj,true,BGscript) & litchar(script,';');
   while(ok) {
     objetsLus.add(obj);
     // A fresh object is used for each instruction, so the entries in objetsLus are distinct.
     obj = new objet();
     ok = instruction( script,trace, obj,true,BGscript) & litchar(script, ';');
   }
  }


  /**
   * The added text ends with a newline so that the next addition starts on its own line. The text
   * area is refreshed from the script before the scene is recomputed.
   */
  public void ajouteAuScript( String ajout ) {
        script.ad( ajout+"\n");
    textArea1.setText(script.str);
    EndCmd();
    CalcLaScene();
    saveHistorique();
  }

  /**
   * Replays the whole script so that the abbreviations are defined again, then reads lieustr as a
   * circle. The script's own position is left at its end.
   */
  public boolean lieuCercleLu( String lieustr , objet obj ) {
    script.p = 0;
    ListObjetAbrev.clear();
    interprete(script, true);
    expression lieu = new expression(lieustr);
    return cercleLu(lieu, obj);
  }

  public TransformGroup TGPA;
  public TransformGroup TGvue;
  public BranchGroup BGscript;
  public BranchGroup BGpoint;
  public BranchGroup BGplanDeCoupe;
  public BranchGroup BGconstruction;
  /**
   * This field is static, so it is shared by every instance and read by code outside this class.
   */
  public static Transform3D TransfoRepere = new Transform3D();
  public expression script = new expression("");

  public static ArrayList<abreviation> ListAbrev = new ArrayList < abreviation > ();
  /**
   * ListObjetAbrev is static and shared. It is cleared at the start of each recomputation and
   * filled again while the script is read.
   */
  public static ArrayList<objet> ListObjetAbrev = new ArrayList < objet > ();
  public ArrayList<objet> objetsTouches=new ArrayList < objet > ();
  public static ArrayList<objet> objetsLus=new ArrayList < objet > ();

  public static int NbPoint = 0;


  public TextArea textArea1;

  public static Color couleur = new Color(255, 0, 0);
  public static Color couleur1= new Color(0, 255, 0);
  public static Color couleur2 = new Color(0, 0, 255);
  public static float coeffTransparence = 0;

  /**
   * Replaces the script branch with an empty one. The capabilities are set before addChild because
   * Java 3D does not allow capabilities to be changed on a live node. ALLOW_DETACH is what lets
   * the next call detach this branch.
   */
  public void effaceBranchScript(){
    BGscript.detach();
    BGscript = new BranchGroup();
    BGscript.setCapability(BranchGroup.ALLOW_DETACH);
    BGscript.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    BGscript.setCapability(4);
    BGscript.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    TGPA.addChild(BGscript);
  }
  /**
   * Same replacement as the script branch, but the new branch is attached under TGvue rather than
   * TGPA.
   */
  public void effaceBranchPointLibre(){
    BGpoint.detach();
    BGpoint = new BranchGroup();
    BGpoint.setCapability(BranchGroup.ALLOW_DETACH);
    BGpoint.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    BGpoint.setCapability(4);
    BGpoint.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    TGvue.addChild(BGpoint);
  }
   public void effaceBranchPlandeCoupe(){
    BGplanDeCoupe.detach();
    BGplanDeCoupe = new BranchGroup();
    BGplanDeCoupe.setCapability(BranchGroup.ALLOW_DETACH);
    BGplanDeCoupe.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    BGplanDeCoupe.setCapability(4);
    BGplanDeCoupe.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    TGPA.addChild(BGplanDeCoupe);
  }
  public void effaceBranchConstruction(){
    BGconstruction.detach();
    BGconstruction = new BranchGroup();
    BGconstruction.setCapability(BranchGroup.ALLOW_DETACH);
    BGconstruction.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    BGconstruction.setCapability(4);
    BGconstruction.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    // The branch is compiled while still detached, before it is added to the live graph.
    BGconstruction.compile();
    TGPA.addChild(BGconstruction);
  }
}
