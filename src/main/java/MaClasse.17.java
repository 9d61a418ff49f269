import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseWheelZoom;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.VirtualUniverse;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame {

	Vue vueFace = null;
	Vue vueGauche = null;
	Vue vuePerspective = null;
	Vue vueHaut = null;
	Vue vue5 = null;
	Vue vue6 = null;


	JPanel panelPerspective = null;
	JPanel panelHaut = null;
	JPanel panelGauche = null;
	JPanel panelFace = null;
	JPanel panelVue5 = null;
	JPanel panelVue6 = null;

	BranchGroup scene;
	public TransformGroup TGPA; //Pour permettre d'autre opération sur la scene 

	public TransformGroup TGvue; //Pour permettre de déplacer la vue sans déplacer 
				     //les points pris en charge par la souris
	
	
	public TransformGroup TGfixe; //Les textes en 2D devront se déplacer avecla souris mais 
				      //devront rester statiques
	public BranchGroup BGfixe;

	public BranchGroup BGscript;// Pour le script
	public BranchGroup BGpoint; //Pour le point 

	public BranchGroup BGplanDeCoupe; //Pour le plan de coupe

	public BranchGroup BGconstruction; //Pour les prisme de constructions

	public BranchGroup BGRemove; //Pour les scripts


	MouseRotate myMouseRotate;
	MouseTranslate myMouseTranslate;
	MouseWheelZoom myMouseZoom;

	/* Définit la vue de la vue de gauche
	 * */
	public void ActiveVueDeGauche () {

		//Désactiver bouton souris pour en pas que l'utilisateur bouge
		myMouseRotate.setEnable(false);
		// The mouse behaviours are stopped so they cannot write a new transform over the fixed
		// orientation set just below.
		myMouseTranslate.setEnable(false);
		myMouseZoom.setEnable(false);

		Transform3D t3d = new Transform3D();
			// This replaces the whole TGvue transform, including any rotation or translation the
			// mouse had added. The scene content is turned, not the camera.
			t3d.rotY(-Math.PI/2.);
		TGvue.setTransform(t3d);
	}
		
	public void ActiveVueDeDessus () {

		//Désactiver bouton souris pour en pas que l'utilisateur bouge
		myMouseRotate.setEnable(false);
		myMouseTranslate.setEnable(false);
		myMouseZoom.setEnable(false);

		
		Transform3D t3d = new Transform3D();
			// Same idea as ActiveVueDeGauche, with a quarter turn around X.
			t3d.rotX(Math.PI/2.);
		TGvue.setTransform(t3d);
	}


	public void creationDesVues(){

		VirtualUniverse universe = new VirtualUniverse();
		Locale locale = new Locale(universe);
		
		// Vue 5

		vue5 = new Vue(this, true, 3);
        TransformGroup vpTG5 = vue5.getViewPlatformTransformGroup();
        Transform3D transform5 = new Transform3D();
        transform5.setTranslation(new Vector3f(0.0f, 0.0f, 3.0f));
        vpTG5.setTransform(transform5);

		// Vue de face
		vueFace = new Vue (this, true, 3);

		TransformGroup vpTGFace = vueFace.getViewPlatformTransformGroup();
		Transform3D transform = new Transform3D();
		transform.setTranslation(new Vector3f(0.0f, 0.0f, 3.0f));
		vpTGFace.setTransform(transform);

		// Vue de gauche
		vueGauche = new Vue (this, true, 1);

		TransformGroup vpTGGauche = vueGauche.getViewPlatformTransformGroup();

		//TODO checker si le coeficient est le bon
		transform = new Transform3D();
		transform.setTranslation(new Vector3f(-3.0f, 0.0f, 0.0f));
		Transform3D transform2 = new Transform3D();
		transform2.rotY(-Math.PI/2.);
		// T times R: the platform is first turned -90 degrees around Y and then moved to x = -3,
		// so it looks along +X toward the origin.
		transform.mul(transform2);
		vpTGGauche.setTransform(transform);

        // Vue 6

        vue6 = new Vue(this, true, 1);
        TransformGroup vpTG6 = vue6.getViewPlatformTransformGroup();
		// vue6 gets the same pose as the left view.
		vpTG6.setTransform(transform);

		// Vue de perspective
		vuePerspective = new Vue(this, false, 0);

		TransformGroup vpTGPerspective = vuePerspective.getViewPlatformTransformGroup();

		transform = new Transform3D();
		Point3f Position = new Point3f(0.0f, 0.0f, 3.0f);
		// The angle is in radians, about -36 degrees. The same angle is used for the tilt around X
		// and for the turn around Y.
		float alpha = -0.628318f;
		Transform3D rot2 = new Transform3D();
		rot2.rotX(alpha);
		// The point (0,0,3) is tilted around X first and then turned around Y. This keeps the
		// camera 3 units from the origin.
		rot2.transform(Position);

		Transform3D rot1 = new Transform3D();
		rot1.rotY(alpha);
		rot1.transform(Position);

		transform.setTranslation(new Vector3f(Position));
		// Translation times rot1 times rot2 gives a camera placed at the rotated position. It is
		// oriented by the same two rotations, applied in the same order, so it still looks at the
		// origin.
		transform.mul(rot1);
		transform.mul(rot2);
		vpTGPerspective.setTransform(transform);

		// Vue de haut
		vueHaut= new Vue (this, true, 2);

		TransformGroup vpTGHaut = vueHaut.getViewPlatformTransformGroup();
		//TODO Checker si le coef est le bon
		transform = new Transform3D();
		transform.setTranslation(new Vector3f(0.0f, 3.0f, 0.0f));
		transform2 = new Transform3D();
		transform2.rotX(-Math.PI/2.);
		// The platform is moved to y = 3 and turned -90 degrees around X, so it looks straight
		// down -Y toward the origin.
		transform.mul(transform2);
		vpTGHaut.setTransform(transform);


		// The view branches and the scene share one Locale, so every Vue renders the same scene
		// graph.
		locale.addBranchGraph(vueFace.getParent());
		locale.addBranchGraph(vueGauche.getParent());
		locale.addBranchGraph(vuePerspective.getParent());
		locale.addBranchGraph(vueHaut.getParent());
        locale.addBranchGraph(vue5.getParent());
        locale.addBranchGraph(vue6.getParent());


		scene = createSceneGraph2();
		// Once the scene is live, capabilities can no longer be set. Every setCapability call in
		// createSceneGraph2 must therefore run before this line.
		locale.addBranchGraph(scene);

		
		panelHaut = new JPanel();
		panelHaut.setLayout(new BorderLayout());
		//Titre
		TitledBorder borderHaut = new TitledBorder(new EtchedBorder(), "Vue de dessus XZ");
		panelHaut.setBorder(borderHaut);
		panelHaut.add(vueHaut.getCanvas3D(), BorderLayout.CENTER);

     
		// Panel Gauche
		panelGauche = new JPanel();
		panelGauche.setLayout(new BorderLayout());
		// Titre
	    TitledBorder borderDroite = new TitledBorder(new EtchedBorder(), "Vue de gauche ZY");
        panelGauche.setBorder(borderDroite);
        panelGauche.add(vueGauche.getCanvas3D(), BorderLayout.CENTER);

        // Panel Perspective
		panelPerspective = new JPanel();
        panelPerspective.setLayout(new BorderLayout());
        // Titre
        TitledBorder borderPerspective = new TitledBorder(new EtchedBorder(), "Perspective");
        panelPerspective.setBorder(borderPerspective);
        panelPerspective.add(vuePerspective.getCanvas3D(), BorderLayout.CENTER);

        // PanelFace 
		panelFace = new JPanel();
		panelFace.setLayout(new BorderLayout());
		//Titre
       TitledBorder borderFace = new TitledBorder(new EtchedBorder(), "Vue de face XY");
        panelFace.setBorder(borderFace);
        panelFace.add(vueFace.getCanvas3D(), BorderLayout.CENTER);


        // Panel vue 5
        panelVue5 = new JPanel();
        panelVue5.setLayout(new BorderLayout());
        //Titre
        TitledBorder border5 = new TitledBorder(new EtchedBorder(), "Vue de face XY");
        panelVue5.setBorder(border5);
        panelVue5.add(vue5.getCanvas3D(), BorderLayout.CENTER);
// Panel vue 6
        panelVue6 = new JPanel();
        panelVue6.setLayout(new BorderLayout());
        // Titre
        TitledBorder border6 = new TitledBorder(new EtchedBorder(), "Vue gauche");
        panelVue6.setBorder(border6);
        panelVue6.add(vue6.getCanvas3D(), BorderLayout.CENTER);

	}

    //==============================================================
	// Methode pour createSceneGraph2
	//==============================================================
	public BranchGroup createSceneGraph2(){

		BranchGroup objRoot = new BranchGroup();

		// These capabilities let children be added, read, replaced and detached at run time once
		// the root is live.
		objRoot.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		objRoot.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
		objRoot.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
		objRoot.setCapability(BranchGroup.ALLOW_DETACH);


	// ajoute des couleurs
		Setbackground(objRoot, Color.blue, true);
		Setbackground(objRoot, Color.cyan, false);
		
	// Création du TransformGroup de la vue 
		TGvue = new TransformGroup();
		// Transform write is required because the mouse behaviours and the ActiveVue methods
		// change this transform while the scene is live.
		TGvue.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		TGvue.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
		TGvue.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);

		TransformGroup TG2 = new TransformGroup();

		// Ces transformGroup sont lisée pour extraire les places
		TG2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		TG2.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
		TG2.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
		TG2.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		TG2.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);

        BranchGroup BG = new BranchGroup();
        BG.setCapability(4);
        BG.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
       

        BranchGroup BG2 = new BranchGroup();
        BG2.setCapability(4);
        BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BG2.setCapability(BranchGroup.ALLOW_DETACH);

        // BG2 is the group meant to be detached later, which is why it alone among BG and BG2 gets
        // ALLOW_DETACH.
        BGRemove = BG2; //Pour l'enlever
// TODO: changer de nom BG2 -> PointBG
        TGvue.addChild(BG);
        BG.addChild(TG2);
        TG2.addChild(BG2);

        //Creation du branch groupe pour le script
        BGscript = new BranchGroup();
        BGscript.setCapability(4);
        BGscript.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BGscript.setCapability(BranchGroup.ALLOW_DETACH);

        // The script, cut plane and construction groups hang under TG2. A transform set through
        // TGPA therefore moves all of them together, on top of the TGvue mouse transform.
        TG2.addChild(BGscript);

        //Creation du branch groupe pour le point
        BGpoint = new BranchGroup();
        BGpoint.setCapability(4);
        BGpoint.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
        BGpoint.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BGpoint.setCapability(BranchGroup.ALLOW_DETACH);

        // BGpoint sits directly under TGvue, so it follows the mouse but not the TGPA transform.
        TGvue.addChild(BGpoint);

       //Creation du branch groupe pour le plan de coupe

        BGplanDeCoupe = new BranchGroup();
        BGplanDeCoupe.setCapability(4);
        BGplanDeCoupe.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BGplanDeCoupe.setCapability(BranchGroup.ALLOW_DETACH);

        TG2.addChild(BGplanDeCoupe);

        //Creation du branch groupe pour les contruction des prisme 3d

        BGconstruction = new BranchGroup();
        BGconstruction.setCapability(4);
        BGconstruction.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BGconstruction.setCapability(BranchGroup.ALLOW_DETACH);

        TG2.addChild(BGconstruction);





        TGPA = TG2;

        // Attach the transforms groups to the scene.
		objRoot.addChild(TGvue);
		
// Création d'un TG fixe
        TGfixe = new TransformGroup();
        BGfixe = new BranchGroup();
        TGfixe.addChild(BGfixe);
// Ajout à la scene
        objRoot.addChild(TGfixe);

		// Add lumiere
		    ajouteLumiere(objRoot);

		// Ajout des behavior permettant de contrôler la souris 
		myMouseRotate = new MouseRotate();
		// Both behaviours drive TGvue, which means the scene moves and the camera platforms stay
		// where creationDesVues placed them.
		myMouseRotate.setTransformGroup(TGvue);
		// A default BoundingSphere sits at the origin. A behaviour runs only while a view's
		// activation region intersects this sphere.
		myMouseRotate.setSchedulingBounds(new BoundingSphere());
		TGvue.addChild(myMouseRotate);

		
		myMouseTranslate = new MouseTranslate();
		myMouseTranslate.setTransformGroup(TGvue);
		myMouseTranslate.setSchedulingBounds(new BoundingSphere());
		TGvue.addChild(myMouseTranslate);
		
		return objRoot;
	}

	
	
	/** Calcule si le point P est a l'interieur du triangle ABC,
	 * d'apres le signe de la composante z des produits vectoriels
	 */
	public boolean interieurTriangle (Point3f A, Point3f B, Point3f C, Point3f P) {


		Vector3f AB = new Vector3f();
		AB.sub(B, A);

		Vector3f BC = new Vector3f();
		BC.sub(C, B);

		Vector3f CA = new Vector3f();
		CA.sub(A, C);

		Vector3f AP = new Vector3f();
		AP.sub(P, A);

		Vector3f BP = new Vector3f();
		BP.sub(P, B);

		Vector3f CP = new Vector3f();
		CP.sub(P, C);


		Vector3f pv1 = new Vector3f();
		pv1.cross(AB, AP);

		Vector3f pv2 = new Vector3f();
		pv2.cross(BC, BP);

		Vector3f pv3 = new Vector3f();
		pv3.cross(CA, CP);


		// Only the z components are compared, so the test runs on the projection onto the XY plane
		// and the z coordinates of the points are ignored. Both sign cases are accepted, so the
		// vertices may be given clockwise or counter-clockwise. The inequalities are strict, so a
		// point lying on an edge or a vertex gives false, and so does any point when the triangle
		// is degenerate (all products have z equal to 0).
		if ((pv1.z > 0 && pv2.z > 0 && pv3.z > 0) || (pv1.z < 0 && pv2.z < 0 && pv3.z < 0)) {
			return true;
		}
		return false;
	}
}
