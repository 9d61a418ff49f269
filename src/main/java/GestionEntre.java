/*
 * Turns menu and button selections into commands for the 3D geometry editor held by a MaClasse.
 * Each instance is an ActionListener bound to one integer command code from the constants below.
 * When fired, actionPerformed stores that code in the static MaClasse.typobj, resets
 * MaClasse.numAction to 1, and leaves orientation mode unless the code is orientation. It then
 * does one of three things: opens a MaClasse dialog, runs a MaClasse action directly, or shows a
 * command template with help texts for picking points one by one. The static typeXxx predicates
 * sort codes into families such as lines, circles, directions, base shapes and loci.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.j3d.PolygonAttributes;

class GestionEntre implements ActionListener
{

   /**
    * Command codes. Only the switch in actionPerformed and the typeXxx predicates read them, so a
    * code with no case there does nothing beyond updating typobj and numAction.
    */
   static public final int QUITTER=0;
   static public final int NOUVEAU=1;
   static public final int LOAD=2;
   static public final int SAVE=3;
   static public final int SAVEas=31;
   static public final int ajoute=4;

   static public final int exemple=41;
   static public final int expression=42;
   static public final int ensemble=43;
   
   /**
    * Point creation codes. PointLibreClavier is also passed into the coordinate dialog, so that
    * dialog can tell a point request from a translation or vector request.
    */
   static public final int POINT=100;
   static public final int PointLibre=101;
   static public final int PointLibreClavier=1012;
   static public final int PointProjSurDroite=102;
   static public final int PointInterDroite=103;
   static public final int PointMilieu=104;
   static public final int PointSur=105;
   static public final int PointCopie=106;


   static public final int SEGMENT=11;			/* = objet 11 */
   static public final int VECTEUR=111;
   static public final int vecteur2P=112;
   static public final int vecteurXYZ=113;
   static public final int bipoint=114;
   
   /**
    * Polygon codes mostly come in pairs: a plain form and a P form. The P form is shown with a
    * command name ending in P, for example triangle and triangleP.
    */
   static public final int Polygone=300;
   static public final int PolygoneP=301;
   static public final int Triangle=302;
   static public final int TriangleP=303;
   static public final int Carre=304;
   static public final int CarreP=305;
   static public final int parallelogramme=306;
   static public final int parallelogrammeP=307;
   static public final int losange=308;
   static public final int losangeP=309;
   static public final int trapeze=310;
   static public final int trapezeP=311;
   static public final int rectangle=312;
   static public final int rectangleP=313;
   static public final int plan=314;
   static public final int PolygoneSimple=315;
   static public final int PolygoneSimpleP=316;

   
   static public final int arbre=112;
   static public final int arbre2D=1131;
   static public final int arbre3D=1141;

   
   /**
    * Line and curve codes. typeDroite, typeLieu and typeDirection each accept a different subset
    * of them.
    */
   static public final int DIRECTION=120;
   static public final int DROITE=12;			/* = objet 12 */
   static public final int DROITE2P=121;
   static public final int parallele=122;
   static public final int perpandiculaire=123;
   static public final int bisectrice=124;
   static public final int mediatrice=125;
   static public final int tangente=126;
   static public final int DroiteOuSegment=127;
   static public final int yfdex=2124;
   static public final int xzdet=2125;
   static public final int xyzdet=2126;
   static public final int courbe=2128;
   static public final int FIL=127;
   static public final int Face=128;
   static public final int NbDerive=129;
   
   static public final int CERCLE2P=13;
   static public final int CERCLEPR=131;
   static public final int cercle=130;
   
   static public final int ellipse=132;
   static public final int parabole=133;

   
   static public final int SPOLYGONE=20;
   static public final int disque=212;
   static public final int DISQUE2P=21;
   static public final int DISQUEPR=211;

   static public final int sphere=214;
   static public final int sphere2P=22;
   static public final int SPHEREpr=221;
   static public final int tetraedre=222;
   static public final int cuboedreAeffacer=2222;
   static public final int octatedre=2223;
   static public final int icosaedre=2224;
   static public final int dodecaedre=2225;
   static public final int cubeinscrit=2226;

   static public final int CYLINDRE=23;
   static public final int CYLINDRE3P=231;
   static public final int CYLINDRE2PR=232;

   static public final int cone=240;
   static public final int coneSimple=241;
   static public final int coneDouble=242;

   static public final int BOITE=25;
   static public final int CUBE=26;
   static public final int ColorCUBE=261;
   
   static public final int CUBE_Barre=27;
   
   static public final int surface=280;
   static public final int SurfRevo=28;
   static public final int Surfydexz=29;
   
   
   static public final int Prisme=30;
   static public final int PrismeDroit=3001;
   static public final int PrismeOblique=3002;
   static public final int PrismeTransfo=3003;
   static public final int PrismeTransfoColored=3004;
   
   static public final int Pyramide=3005;
   


   /**
    * Test codes reach their own cases in actionPerformed, and those cases call MaClasse routines
    * directly.
    */
   static public final int Test1=1000;
   static public final int Test2=1001;
   static public final int Test3=1002;
   static public final int Test4=1003;
   static public final int Test5=1004;
   static public final int Test6=1005;



   /**
    * Codes for creating transformations. Each one opens a MaClasse dialog that asks for a name and
    * the transformation's arguments.
    */
   static public final int transfoTransfo=1998;
   static public final int transfo=1999;
   static public final int creationRotPoint=2100;
   static public final int creationTranslationVect=2201;
   static public final int creationTranslation2P=2202;
   static public final int creationTranslationBipoint=2203;
   static public final int creationTranslationXYZ=2204;
   
   static public final int creationHomothetie=2102;
   static public final int creationSymC=2103;
   static public final int creationSymAxe=2104;
   /**
    * These three codes must stay consecutive and in the order XY, XZ, YZ. actionPerformed picks
    * the plane suffix by subtracting SymPlaXY from the id.
    */
   static public final int SymPlaXY=2154;
   static public final int SymPlaXZ=2155;
   static public final int SymPlaYZ=2156;
   
   static public final int creationRotX=2105;
   static public final int creationRotY=2106;
   static public final int creationRotZ=2107;
   static public final int creationRotParaX=2108;
   static public final int creationRotParaY=2109;
   static public final int creationRotParaZ=2110;
   
   static public final int creationRotAxe=2111;
   
   static public final int appliquerUneTransformation=2200;
   
   
   
   static public final int translation=2000;
   static public final int rotation=2001;
   static public final int homothetie=2002;
   static public final int symetrieCentrale=2003;
   static public final int symetrieAxiale=2004;
   static public final int similitude=2005;
   static public final int serie=2006;
   static public final int serieCouleur=2007;
   static public final int serieDouble=2008;
   static public final int objetTransformed=2009;
   
   static public final int lieu=3000;
   
   /**
    * View codes. Only orientation is spared from the automatic exit from orientation mode in
    * actionPerformed.
    */
   static public final int orientation=3500;
   static public final int zoomPlus=35001;
   static public final int zoomMoins=35002;
   static public final int segmentEchelle=35003;
   static public final int EchelleLargeurEcran=35004;

   
   static public final int texte=3501;
   static public final int vue_de_droite=3502;
   static public final int vue_de_dessus=3503;
   
   static public final int nombre=3504;
   
   /**
    * Display attribute codes. Each one changes a MaClasse setting such as background, pen,
    * transparency, polygon mode or culling.
    */
   static public final int background=4001;
   static public final int crayon=4002;
   static public final int crayon1=40021;
   static public final int crayon2=40022;
   
   
   static public final int transparence=4003;
   static public final int filaire=4004;
   static public final int facette=4005;
   static public final int cullingBack=4006;
   static public final int cullingFront=4007;
   static public final int cullingNone=4008;
   static public final int axe=4009;

   static public final int Tous=9000;
   static public final int Base=9001;
   

	/**
	 * The command code this listener dispatches on. It is fixed at construction and copied into
	 * MaClasse.typobj on every event.
	 */
	public int id;
	/**
	 * The editor instance that every action and help call goes to.
	 */
	public MaClasse myc1;
	
	/**
	 * The first help text from the constructor. It stays empty when the two-argument constructor
	 * is used.
	 */
	public String help = "";
	public String help2 = "";
	public String help3 = "";
	public String help4 = "";

	
	
	/**
	 * Binds the listener to editor c1 and command code i, with no help text.
	 */
	public GestionEntre(MaClasse c1,int i)
	{
	  myc1=c1;
	  id=i;
	}
	/**
	 * Same as the two-argument form, but also keeps aide in this listener's own help field.
	 */
	public GestionEntre(MaClasse c1,int i,String aide)
	{
	  myc1=c1;
	  id=i;
	  help=aide;
	}
	
	/**
	 * aide goes to this listener's help field. aide2, however, is written straight into the shared
	 * MaClasse.help2 when the listener is built. Constructing several listeners therefore leaves
	 * help2 holding the value from the last one.
	 */
	public GestionEntre(MaClasse c1,int i,String aide,String aide2)
	{
	  myc1=c1;
	  id=i;
	  help=aide;
	  myc1.help2=aide2;
	}

	/**
	 * As the four-argument form, and also writes aide3 into the shared MaClasse.help3 at
	 * construction time.
	 */
	public GestionEntre(MaClasse c1,int i,String aide,String aide2,String aide3)
	{
	  myc1=c1;
	  id=i;
	  help=aide;
	  myc1.help2=aide2;
	  myc1.help3=aide3;
	}

	/**
	 * As the five-argument form, and also writes aide4 into the shared MaClasse.help4 at
	 * construction time.
	 */
	public GestionEntre(MaClasse c1,int i,String aide,String aide2,String aide3,String aide4)
	{
	  myc1=c1;
	  id=i;
	  help=aide;
	  myc1.help2=aide2;
	  myc1.help3=aide3;
	  myc1.help4=aide4;
	}

	
	   /**
	    * Accepts only CERCLE2P. CERCLEPR and cercle both return false here.
	    */
	   public static boolean typeCercle(int type)
	   {
			    if(type==CERCLE2P) return true;
	  	  return false;
	   }

		   /**
		    * True for exactly seven line codes: DROITE2P, parallele, DROITE, perpandiculaire,
		    * bisectrice, mediatrice and tangente. SEGMENT and VECTEUR are not included.
		    */
		   public static boolean typeDroite(int type)
		   {
				    if(type==DROITE2P || type==parallele|| type==DROITE|| type==perpandiculaire|| type==bisectrice|| type==mediatrice|| type==tangente ) return true;
		  	  return false;
		   }

		   
		   
	/**
	 * True for the polygon, segment, wire, circle and disk codes listed in the condition, both
	 * plain and P forms where both exist. parallelogramme, plan and the solids return false.
	 */
	public static boolean typeBase(int type)
    {
	    if(type==PolygoneP 	|| type==rectangleP	|| type==CarreP || type==Polygone|| type==rectangle|| type==Carre || type==trapezeP|| type==trapeze|| type==FIL|| type==SEGMENT|| type==Triangle || type==TriangleP || type==CERCLE2P || type==CERCLEPR || type==losangeP || type==losange ||
	    		type==DISQUE2P|| type==DISQUEPR) return true;
	    return false;
	  }

	/**
	 * The set accepted here overlaps typeDroite but is not the same. SEGMENT, FIL, both circle
	 * codes and the yfdex curve are added, while mediatrice is left out. So mediatrice (125) is a
	 * droite but not a lieu.
	 */
	public static boolean typeLieu(int type)
    {
	    boolean ok=(
	    		    	type==DROITE2P || type==DROITE || type==parallele || type==perpandiculaire || type==bisectrice || type== tangente || type==SEGMENT || type==FIL 
	    		    	|| type==CERCLE2P || type==CERCLEPR || type== yfdex
	    		    );
	    if (ok==true) return true;
	    return false;
	    
	  }

	
	/**
	 * True when typeDroite accepts the code or the code is SEGMENT. For example, bisectrice gives
	 * true, SEGMENT gives true and VECTEUR gives false.
	 */
	public static boolean  typeDroiteOuSegment(int type)
    {
	    if(typeDroite(type)==false && type !=SEGMENT) return false;
	    return true;
	  }


	   /**
	    * Like typeDroite, but it adds VECTEUR and SEGMENT and drops mediatrice. So mediatrice
	    * (125) fails here although typeDroite accepts it.
	    */
	   public static boolean typeDirection(int type)
	   {
			    if(type==DROITE2P || type==parallele|| type==DROITE|| type==perpandiculaire|| type==bisectrice
			    		|| type==tangente  || type==VECTEUR|| type==SEGMENT) return true;
	  	  return false;
	   }

	    
	/**
	 * Prepares a two-point pick. aide2 is stored as the help for the second pick, the template
	 * nom(Point;Point) is displayed, and aide1 is shown as the help for the first pick. With nom
	 * "disque", the template reads disque(Point;Point).
	 */
	public void aide2P(String nom,String aide1,String aide2)
  {
	    myc1.help2=aide2;
	    myc1.affCmd(nom+"(Point;Point)");
	    myc1.affhaide(aide1);
  }

	/**
	 * Same pattern as aide2P, but the caller supplies the whole command template instead of a
	 * name.
	 */
	public void aide(String cmd,String aide1,String aide2)
  {
	    myc1.help2=aide2;
	    myc1.affCmd(cmd);
	    myc1.affhaide(aide1);
  }

	
	/**
	 * Three-point template for polygons given by one side and a third point. All help texts are
	 * fixed; only the command name varies.
	 */
	public void aidePolygone3P(String nom)
  {
	   myc1. help2="la deuxième extrémité du côté";
	   myc1.help3="un troisième point";
	   
	    myc1.affCmd(nom+"(Point;Point;Point)");
	    myc1.affhaide(" une extrémité d'un coté");
  }


	/**
	 * Three-point template with caller-supplied help texts. help2 and help3 are stored for the
	 * second and third picks, and aide1 is shown now.
	 */
	public void aide3P(String nom,String aide1,String aide2,String aide3)
  {
	   myc1.help2=aide2;
	   myc1.help3=aide3;
	    
 	    myc1.affCmd(nom+"(Point;Point;Point)");
	    myc1.affhaide(aide1);
  }

	/**
	 * Five-argument template: three points followed by two numbers. Help for the second through
	 * fourth inputs goes into help2 to help4.
	 */
	public void aide3P2N(String nom,String aide1,String aide2,String aide3,String aide4)
  {
		   myc1.help2=aide2;
		   myc1.help3=aide3;
		   myc1.help4=aide4;
		    myc1.affCmd(nom+"(Point;Point;Point;Nombre;Nombre)");
		    myc1.affhaide(aide1);
}

   /**
    * Runs on every selection of the menu item or button bound to this listener. State is updated
    * before dispatch: typobj and numAction are set even for codes that have no case below.
    */
   public void actionPerformed(ActionEvent e)
   {
	   	// Recorded before the switch, so the MaClasse methods called below already see the current
	   	// command code and a fresh step counter.
	   	MaClasse.typobj=id;
	   	MaClasse.numAction=1;
	   	// any other command leaves the orientation mode
	   	if (myc1.orientation_ok()&id!=orientation) myc1.orientation_on_off();
	           // Cases fall into three groups. Some open a MaClasse dialog, some change a display
	           // setting and redraw, and some only show a template plus help texts so the later
	           // clicks can build the object.
	           switch(id)
	           {
	             case QUITTER :
					myc1.quitter();
	               break;
	             case NOUVEAU :
					myc1.nouveau();
	               break;
	             // LOAD and ajoute call the same loader. They differ only in the boolean passed.
	             case LOAD :  myc1.loadScript(true);
	               break;
	             case SAVE :
	            	 myc1.saveScript();
	            	 break;
	             case ajoute :  myc1.loadScript(false);
	               break;

	             case PointLibreClavier :
	            	 // The id is passed along so that one coordinate dialog can serve
	            	 // PointLibreClavier, creationTranslationXYZ and vecteurXYZ.
	            	 myc1.nouveauTripletXYZ2("Création d'un point défine par ses coordoneés","Choisissez un nom?",PointLibreClavier);    
	               break;

	             case creationRotPoint :
	           	   // The final false is the same flag creationTranslation2P passes.
	           	   // appliquerUneTransformation and PrismeDroit pass true.
	           	   myc1.nouvelleTransfoN2P("Rotation autour d'un point","Choissier un nom:","Le centre de rotation","entrer l'angle (nombre ou expression):","rot",false);
		              break;

	             case creationTranslationVect :
	           	   myc1.nouvelleTransfoNP("Translation définie par un vecteur","entrer un vecteur:","trans");
		              break;

	             case creationTranslation2P :
	           	   myc1.nouvelleTransfoN2P("Translation définie par 2 points","Choissier un nom:","entrer un premier point:","entrer un deuxième point tranformé du premier point:","trans",false);
		              break;

	             case creationTranslationBipoint :
	           	   myc1.nouvelleTransfoNP("Translation définie par un bipoint","entrer un bipoint:","trans");
	                  break;

	             case creationTranslationXYZ :
	            	 	// Reuses the point coordinate dialog. The creationTranslationXYZ code
	            	 	// tells it what to build from the three numbers.
	            	 	myc1.nouveauTripletXYZ2("Translationn défine par ses coordonees","Choisissez un nom?",creationTranslationXYZ);
		              break;

	              case creationHomothetie :
	           	   myc1.nouvelleHomothetie();
	                  break; 

	               
	             case appliquerUneTransformation :
	           	   // Asks for a new object name, the object to transform and the transformation.
	           	   // The script prefix passed in is "transforme".
	           	   myc1.nouvelleTransfoN2P("Appliquer une transformation à un objet","Nom du nouvel objet?","L'objet à transformer:","transformation à appliquer?","transforme",true);
		              break;

	             case yfdex:
	            	 myc1.InputYfdex();
	            	 
	              break;

	              case xzdet:
	            	  // xzdet asks for x(t) and y(t) only, while xyzdet below also asks for z(t).
	            	  // Each passes its own code so the dialog knows which curve kind to build.
	            	  myc1.nouvelleFonctionParaetrique("Courbe paramétrique","Choissier un nom:","entrer l'expression de x(t):","entrer l'expression de y(t):","courbe",xzdet);
		              break;
		              
	              case xyzdet:
	            	  myc1.nouvelleFonctionParaetrique("Courbe paramétrique","Choissier un nom:","entrer l'expression de x(t):","entrer l'expression de y(t):","entrer l'expression de z(t):",xyzdet);
		              break;
		              
		              
	             case creationSymC :
	           	   myc1.nouvelleTransfoNP("Symétrie centrale","entrer le(point ou expression):","symC");
		              break;

	             case creationSymAxe :
	            	   myc1.nouvelleTransfoNP("Symétrie axiale","entrer l'axe de symétrie:","symAxe");
		              break;

	             case SymPlaXY :
	             case SymPlaXZ :
	             case SymPlaYZ :
	            	   // symPlanXY, symPlanXZ ou symPlanYZ n'ont pas d'argument : seul le nom est demande.
	            	   chaine nomSym=new chaine();
	            	   // The script line is added only if the name input returns true. The suffix
	            	   // index is id minus SymPlaXY. For example, SymPlaXZ (2155) gives index 1,
	            	   // which selects "XZ" and yields a line such as "s=symPlanXZ;".
	            	   if (MaClasse.inputNomTyped(nomSym,"choisissez un nom ",objet.famille(transfoTransfo),Prefixe.symPlan))
	            		   myc1.ajouteAuScript(nomSym.get()+"=symPlan"+new String[]{"XY","XZ","YZ"}[id-SymPlaXY]+";");
		              break;

	             
	             case creationRotX :
		           	   // Rotations about the x, y and z axes through the origin ask only for an
		           	   // angle. Each uses its own prefix: rotx, roty or rotz.
		           	   myc1.nouvelleTransfoNP("Rotation autour de l'axe des x","entrer l'angle (nombre ou expression):","rotx");
			              break;

	             case creationRotY :
		           	   myc1.nouvelleTransfoNP("Rotation autour de l'axe des y","entrer l'angle (nombre ou expression):","roty");
			              break;

	             case creationRotZ :
		           	   myc1.nouvelleTransfoNP("Rotation autour de l'axe des z","entrer l'angle (nombre ou expression):","rotz");
			              break;

	             case creationRotParaX :
		           	   // These variants ask for a point on the axis as well as the angle. They
		           	   // reuse the same rotx, roty and rotz prefixes as the origin-based
		           	   // rotations.
		           	   myc1.nouvelleRotPointAxe("Rotation autour de l'axe des x","un point de l'axe","Entrer l'angle ","rotx");
			              break;

	             case creationRotParaY :
		           	   myc1.nouvelleRotPointAxe("Rotation autour de l'axe des y","un point de l'axe","Entrer l'angle ","roty");
			              break;

	             case creationRotParaZ :
		           	   myc1.nouvelleRotPointAxe("Rotation autour de l'axe des z","un point de l'axe","Entrer l'angle ","rotz");
			              break;

	             case creationRotAxe :
		            	 // A rotation about an arbitrary axis has its own dialog, given only a
		            	 // title.
		            	 myc1.nouvelleRotAxe("Rotation autour axe quelconque");
			              break;

	              
                   case SEGMENT :
 	               // help2 is stored before the first-point help is shown, so it is ready for the
 	               // second click.
 	               myc1. help2="Choisissez l'autre extrémité du segment";
                 	myc1. affCmd("[Point;Point]");
  	                myc1.affhaide("Choisissez  une extrémité du segment");
 	              break;

	             case DROITE2P :

 	                // The empty name makes the template read just (Point;Point).
 	                aide2P("","Choisissez un point de la droite","Choisissez un deuxième point de la droite");
      	                
	                break;

	             case FIL :
 	               myc1. help2="Choisissez le point suivant du profil(click bouton droit pour arrêter";
		               
	            	   myc1.affCmd("fil(Point;...)");
		                myc1.affhaide("Choisissez le premier point du profil");
		  	             	 // The previous profile's points are cleared so the new wire starts
		  	             	 // from the point picked next.
		  	             	 myc1.filPointList.clear();
		  	             	 break;

		                
 	              case parallele :
 	                 aide("parallele(direction;point)","clicker sur unr direction(droite,segment,bipoint)","choisissez un point par lequel passe la parallele");
		               
                 	break;
                 case perpandiculaire :
  	                aide("perpan(direction;point)","clicker sur une direction(droite,segment,bipoint)","choisissez un point par lequel passe la perpandiculaire");
                 	break;
                 case bisectrice :
  	                aide("bissec(droite;droite)","clicker sur une droite","clicker sur une deuxième droite");
	                break;
                 case mediatrice :
   	                 // A perpendicular bisector needs a single segment, so the second help text is
   	                 // empty.
   	                 aide("mediatrice(segment)","clicker sur un segment","");
	                break;
  
                  case PointProjSurDroite :
   	               // The help for the second pick, a line or segment, is stored before the prompt
   	               // for the point to project is shown.
   	               myc1. help2="Selectionner une droite ou un segement(click gauche)";
             	   myc1. affCmd("proj(Point;Droite/segment)");
  	                myc1.affhaide("Choisissez  le point à projeter");
	              break;

                  case PointInterDroite :
   	               myc1.dialoque_inter_droite_segment();
                     break;

	                
	                  case PointSur :
		            	   // After the free point is created, the point list is refreshed and then
		            	   // the scene is recomputed.
		            	   myc1.nouveauPointLibre("Nouveau point libre");
		            	   myc1.actualisePointList();
						myc1.CalcLaScene();   
		             break;

	                  case PointCopie :
		               // Copying a point is handled entirely by MaClasse's point input.
		               myc1. InputPoint();
		                break;
	                  
              
              case DISQUE2P :
   	               aide2P("disque"," Choisissez le centre du disque","Choisissez un point du bord");
	            	 break;

	              
              case SPHEREpr :  
            	   
 	                myc1. help2="Choisissez le rayon";
            	   // Only the centre and radius prompts are given, with no name-based helper,
            	   // because the second argument is a radius rather than a point.
            	   myc1.  affCmd("sphere(centre;rayon)");
	                myc1.affhaide("Choisissez le centre");

	              break;

             
              case sphere2P :
                  
       	           // aide2P then displays the template "sphere(Point;Point)" again, the same text
       	           // as here.
       	           myc1.affCmd("sphere(Point;Point)");
         	       aide2P("sphere","Choisissez  le centre de la sphere","Choisissez un point du bord");
	            	 break;
	            	 
              case tetraedre :
            	   // aide2P displays "tetraedre(Point;Point)" again right after this call, with
            	   // the same text.
            	   myc1. affCmd("tetraedre(Point;Point)");
                 	aide2P("tetraedre","Choisissez  le centre du tetraedre","Choisissez un point de la sphere circonscrite");
                 	break;
             
              case octatedre :
                 	aide2P("octatedre","Choisissez  le centre du octatedre","Choisissez un point de la sphere circonscrite");
                 	break;
             
              case icosaedre :
                 	aide2P("icosaedre","Choisissez  le centre du icosaedre","Choisissez un point de la sphere circonscrite");
                 	break;
             
              case dodecaedre :
                 	aide2P("dodecaedre","Choisissez  le centre du dodecaedre","Choisissez un point de la sphere circonscrite");
                 	break;
             
              case cubeinscrit :
            	   // aide2P then calls affCmd with "cubeInscrit(Point;Point)", which differs from
            	   // the "cube(Point;Point)" shown here.
            	   myc1. affCmd("cube(Point;Point)");
                 	aide2P("cubeInscrit","Choisissez  le centre du cube","Choisissez un point de la sphere circonscrite");
                 	break;
             
	              
              case CYLINDRE2PR :
	            	   // Both cylinder forms use the template cylindre(Point;Point;Point). Only
	            	   // the help for the third pick differs: a radius here, and a point fixing
	            	   // the radius in CYLINDRE3P.
	            	   aide3P("cylindre","Choisissez centre de la base","Choisissez centre de la face supérieure","Choisissez  le rayon");
	  	              break;
                

	             case CYLINDRE3P :
	            	aide3P("cylindre","Choisissez centre de la base","Choisissez centre de la face supérieure","Choisissez un troisième point pour le rayon");
	                  break;

              
              case BOITE :  
            	   
            	  // The box command is handled entirely by MaClasse.ajouteBoite.
            	  myc1.ajouteBoite();
            	  
	              break;


	              
             case PrismeTransfo :  
          	   
          	  // PrismeTransfo and serie share one dialog. Only the title and the script prefix
          	  // (engendre or serie) differ.
          	  myc1.nouvelleSerie("Nouvelle surface engendrée","engendre");
          	  
	              break;

             case serie :
          	  myc1.nouvelleSerie("Nouvelle serie","serie");
	              break;

	              
             case SurfRevo :  
           	   
           	 // The generic dialog is driven by fields set here: title, command name, static
           	 // prefix, prompts in tabMsg, and the count of prompts. All are filled before
           	 // MomDialogue runs. The count 3 matches the prompts written to tabMsg[0] through
           	 // tabMsg[2].
           	 myc1. dilogueTitre="Surface de révolution" ;
            	 myc1.dilogueNomCmd="SR";
            	MaClasse.prefixe= Prefixe.surfrevo;
              	myc1.tabMsg[0]="entrer le profil";
              	myc1.tabMsg[1]="entrer l'axe";
              	myc1.tabMsg[2]="entrer l'angle en radian";
              	myc1.nbDialoqueMsg=3;
				myc1.dilogueMsgChoixNom="nom de le surface";				
				myc1.MomDialogue();
 	              break;

	              
 	              
             case Surfydexz :  
           	   
            	// The y=f(x,z) surface has its own dialog in MaClasse.
            	myc1.nouvelleSurface_ydexz();
            	 
	              break;

	              
              case PrismeDroit :  
            	   
            	  // A right prism is requested through the two-input transformation dialog: a base
            	  // and a height. The final flag is true, as in appliquerUneTransformation.
            	  myc1.nouvelleTransfoN2P("Prisme droit","entrer le nom du prisme:","entrer la base","entrer la hauteur","prisme",true);
	              break;

              
              case PrismeOblique :  
           	   
             	 // Same generic dialog as SurfRevo, with two prompts (base and vector), so
             	 // nbDialoqueMsg is 2.
             	 myc1. dilogueTitre="Prisme oblique" ;
              	 myc1.dilogueNomCmd="prisme";
              	MaClasse.prefixe= Prefixe.prisme;
               	myc1.tabMsg[0]="entrer la base";
               	myc1.tabMsg[1]="entrer un vecteur";
               	myc1.nbDialoqueMsg=2;
				myc1.dilogueMsgChoixNom="nom du nouveau prisme";				
				myc1.MomDialogue();

 	              break;

	              
                
                
              case Pyramide :  
            	   // Same generic dialog with two prompts, a base and a point, so nbDialoqueMsg is
            	   // 2.
            	   myc1. dilogueTitre="Pyramide" ;
            	  myc1.dilogueNomCmd="Pyramide";
            	  MaClasse.prefixe= Prefixe.pyramide;
             	  myc1.tabMsg[0]="entrer la base";
            	  myc1.tabMsg[1]="entrer un point";
             	  myc1.nbDialoqueMsg=2;
				myc1.dilogueMsgChoixNom="nom de la nouvelle pyramide";				
				myc1.MomDialogue();
	              break;

	              
	              case vecteurXYZ :
		            	   // The id tells the coordinate dialog to build a vector, not a point.
		            	   myc1.nouveauTripletXYZ2("Création d'un point vecteur par ses coordoneés","Choisissez un nom?",vecteurXYZ);

	                 break;
	              case arbre2D :
		                // Help is given for the three points only. The template also lists an age
		                // and a number of branchings, which get no stored help here.
		                myc1. help2="Choisissez la haut du tronc";
		                myc1. help3="Choisissez l'extrémité de la première branche";
		                myc1. help3="Choisissez l'extrémité de la première branche";
		              	   myc1.affCmd("arbre2D(Point;Point;Point;Age;Nombre de ramifications)");
		  	             myc1.affhaide(" la base du tronc");

		                 break;
		              case arbre3D :
		                // Same as arbre2D, but with the arbre3D template.
		                myc1. help2="Choisissez la haut du tronc";
		                myc1. help3="Choisissez l'extrémité de la première branche";
		              	   myc1.affCmd("arbre3D(Point;Point;Point;Age;Nombre de ramifications)");
		  	             myc1.affhaide("Choisissez  la base du tronc");

		                 break;

	              
		              case PolygoneSimple: 
		                   
		                    	// Both simple polygon forms show the same template and the same
		                    	// help texts.
		                    	myc1. help2="Choisissez un sommet,Cliquer sur le 1er pour terminer";
		                        myc1. affCmd("fp(Point;Point;...Point)");
		  	                myc1.affhaide("Choisissez un sommet");
		                    
		                    
			                    break;

		              case PolygoneSimpleP : 
			                   
		                    	myc1. help2="Choisissez un sommet,Cliquer sur le 1er pour terminer";
		                        myc1. affCmd("fp(Point;Point;...Point)");
		  	                myc1.affhaide("Choisissez un sommet");
		                    
		                    
			                    break;

	              case Polygone:  
	            	   
	            	   // A regular polygon is given by its centre, one vertex and a side count.
	            	   // Help is stored only for the vertex pick.
	            	   myc1. help2="Choisissez un sommet";
                       myc1. affCmd("polygone(centre;Point;nombre de côtés)");
	  	               myc1.affhaide("Choisissez le centre");
                   
                   
	                    break;

	              case Triangle : 
	            	   aidePolygone3P("triangle");
	            	   
	                    break;

	              case TriangleP : 
		            	   aidePolygone3P("triangleP");
		                    break;


	              case Carre:  
                   
                   	// A square is built on one side, so two point picks are enough.
                   	aide2P("carre","Choisissez  une extrémité d'un côté","Choisissez la deuxième extrémité du côté");
                                
	                    break;


	              case CarreP:  
		                 	aide2P("carreP","Choisissez  une extrémité d'un côté","Choisissez la deuxième extrémité du côté");
		                              
			                    break;


	              case parallelogramme:   
		            	   // A parallelogram uses the same side-plus-third-point help as the
		            	   // triangle.
		            	   aidePolygone3P("parallelo");
			                   
			                    break;

		              case parallelogrammeP:   
		            	   aidePolygone3P("paralleloP");
			                   
			                    break;

		              case losange:   
		            	   aidePolygone3P("losange");

			                    break;

			              case losangeP:   
			            	   aidePolygone3P("losangeP");
			                   
				                    break;

				              
			              case rectangle:   
 				            	   // A rectangle is also entered as one side plus a third point.
 				            	   aidePolygone3P("rectangle");
			                   
				                    break;

				              case rectangleP:   
	            
				            	   aidePolygone3P("rectangleP");
				                   
					                    break;

	            	  
	              case plan:  
 	                   // A plane is entered as three points, each with its own help text.
 	                   aide3P("plan","Choisissez un premier point du plan","Choisissez un deuxième point du plan","Choisissez un troisième point du plan");
	                   
	                    break;
	            	  
	              case background :  
	            	  myc1.Changebackground();
	            	   break;
	            	   
	              case zoomPlus :  
	            	  myc1.zoomPlus();
	            	   break;
		              
	              case zoomMoins :  
	            	  myc1.zoomMoins();
	            	   break;

	              case EchelleLargeurEcran :  
	            	  myc1.choixLargeurEcran();
	            	   break;
	            	   
	              case crayon1 :  
	            	  // crayon1 and crayon2 call ChangeCrayon with 1 and 2.
	            	  myc1.ChangeCrayon(1);
	            	   break;
	            	   case crayon2 :  
		            	  myc1.ChangeCrayon(2);
		            	   break;
	            	   
	               // Each selection flips the static axis flag, so selecting it twice restores the
	               // previous display. The script is then read again so the change appears.
	               case axe : MaClasse.affAxe=MaClasse.affAxe==true ? false : true;
                       
              		myc1.lire_le_script();
	              break;

	              	              
	              case Test1 :  
	            	  chaine test=new chaine("bidon");
	            	   break;
      	   
                   case Test2:
                	   
                	   // Test2 calls MaClasse.AffichePointList.
                	   myc1.AffichePointList();
	              break;
	              
	              case Test4:
	                
	            	    // This fills four prompts and sets the count to 4. Title and command name
	            	    // are not assigned here, so MomDialogue sees whatever values earlier
	            	    // dialogs left in MaClasse.
	            	    myc1.tabMsg[0]="param1";
	            	    myc1.tabMsg[1]="param2";
	            	    myc1.tabMsg[2]="param3";
	            	    myc1.tabMsg[3]="param4";
	            	    myc1.nbDialoqueMsg=4;
	            	    myc1.dilogueMsgChoixNom="dilogueFinMsg";
	            	    MaClasse.prefixe="prefixe";
 	            	  myc1.MomDialogue();
	                  break;

	              case Test5:
	                
	            	  // Test5 calls MaClasse.testGGexpression.
	            	  myc1.testGGexpression();
	                 break;

	              case Test6:
	                
	            	  // Test6 makes the same call as the transparence command.
	            	  myc1.ChangeTransparence();
	                 break;
	                 
	                 
	              case transparence:
		               
	            	  myc1.ChangeTransparence();
	              	   break;
	              	   

	              case crayon:
		                 
	            	  // The crayon command changes the colour. crayon1 and crayon2 instead pass a
	            	  // number to ChangeCrayon.
	            	  myc1.changeCouleur();
		              break;
		              
	              case vue_de_droite:
		                
	            	  myc1.ActiveVueDeDroite();
	          	   break;
	          
	              case vue_de_dessus:
		                
	            	  myc1.ActiveVueDeDessus();
	          	   break;
	          
	              case facette:
		                
	            	  // The scene is recomputed right away so the change shows.
	            	  MaClasse.modeAffichage=PolygonAttributes.POLYGON_FILL;
	            	  myc1.CalcLaScene();
	          	   break;

	              
	              case filaire:
		                
	            	  // Same pattern as facette, switching polygons to line mode, followed by a
	            	  // redraw.
	            	  MaClasse.modeAffichage=PolygonAttributes.POLYGON_LINE;
	            	  myc1.CalcLaScene();
	          	   break;
	              
				case orientation:
	           	   // This is the one command that toggles orientation mode itself. The exit check
	           	   // before the switch skips this id, so the toggle here is not undone.
	           	   myc1.orientation_on_off();
	                  break; 

				case texte:
	           	   // The texte command switches to the front view.
	           	   myc1.ActiveVueDeFace();
	                  break; 
	              
				case cullingBack:
	            	   // Only the culling mode is stored. Nothing is redrawn here, so it takes effect
	            	   // on the next scene computation.
	            	   MaClasse.cullingMode=PolygonAttributes.CULL_BACK;
	                  break; 
				case cullingFront:
	            	   // Like CULL_BACK, the front and none modes are only stored and take effect
	            	   // on the next scene computation.
	            	   MaClasse.cullingMode=PolygonAttributes.CULL_FRONT;
		                  break; 
				case cullingNone:
	            	   MaClasse.cullingMode=PolygonAttributes.CULL_NONE;
		                  break; 
	           // Codes without a case, such as SAVEas, POINT or cercle, only update typobj and
	           // numAction above.
	           default : break;
		  }

   }
   
   

}
