import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseWheelZoom;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.geometry.ColorCube;
import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.geometry.Text2D;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.Billboard;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Locale;
import javax.media.j3d.Material;
import javax.media.j3d.ModelClip;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Texture2D;
import javax.media.j3d.Texture;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.media.j3d.VirtualUniverse;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix3f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3f;
import javax.vecmath.Vector4d;

/**
 * Main window: builds the menus, the script area and the four 3D views, then loads an example
 * script.
 */
public class MaClasse extends Frame {

	private static final long serialVersionUID = 1L;

	
	String FichierEnCours="";

	public static String Monchoix="";
	
	// utilise pour la creation des objets
	public static String LPLT="";
	public static String LPCT="";

	public static objet objConstruction= new objet();
	public static int NumPointAdeplacer2=-1;
	public static pointN PointAdeplace2;

		
	public static String nomFichier="";
	
	boolean scene_calcule=true;


	///	Les 6 vues
	Vue vueFace=null;
	Vue vueGauche=null;
	Vue vuePerspective=null;
	Vue vueHaut=null;
	Vue vue5=null;
	Vue vue6=null;

	
	///   les panels affichés dans les 6 vues
	JPanel panelPerspective=null;
	JPanel panelHaut=null;
	JPanel panelGauche=null;
	JPanel panelFace=null;
	JPanel panelVue5=null;
	JPanel panelVue6=null;
	
	JPanel jpanel4vues;


	public static final String parallele="parallele";
	public static final String perpandiculaire="perpan";

	public static final String cercle="cercle";
	public static final String serie="serie";
	public static final String 	serieColor="serieColor";
	
	public static final String	transforme="transforme";
	public static final String	transformeColor="transformeC";
		
	public static final String pyramide="pyramide";
	public static final String symCentrale="symC";


	public String help1="";
	public String help2="";
	public String help3="";
	public String help4="";
	
	public String help5="";


	public static Matrix4f MatRepere = new Matrix4f();	
	public static Transform3D TransfoRepere = new Transform3D();	



	public static ArrayList<abreviation> ListAbrev = new ArrayList<abreviation>();	
	public static ArrayList<objet> ListObjetAbrev = new ArrayList<objet>();

	   // la liste des objets touchés par la souris
		public ArrayList<objet>objetsTouches = new ArrayList<objet>();
		
		public static ArrayList<objet> objetsLus = new ArrayList<objet>();

	// une seule liste pour tous les points libres
	public static ArrayList<pointN> ListePointLibre;
	  
	// les noms des points touches par la souris
	public static ArrayList<String> ListeNomPointTouche = new ArrayList<String>();
	   		
	
	public static int NumPointDetecte=-1;

	
	static public int plan=0;  // face=0, gauche=1, haut=2;


	public static  final int face=0;
	public static  final int gauche=1;
	public static  final int dessus=2;


	public static int NbPoint=0;
	public static int NbSegment=0;
	public static int NbDroite=0;

	public static int NbDisque=0;
	public static int NbSphere=0;


	public static int NbRectangle=0;
	public static int NbCarre=0;
	public static int NbLosange=0;
	public static int Nbtrapeze=0;


	public static int NbTransfo=0;
	
	public static ArrayList  <Nombre> NombreList;
	public static ArrayList  <Fonction> foncList;
	
	public static float factEchelle=1;
	
	public static float largeurEcran=2;

	int nbajout=0;


	static int typobj;	// pour le dialogue;
	static String dilogueNomCmd;	 
	static String dilogueMsgChoixNom;
	static String dilogueTitre;
	static String prefixe;

	static String [] tabMsg = new String[4];
	static int nbDialoqueMsg;   // le nombre de message , ne depasse pas 4


	static int numAction;


	MenuBar menu;
	BarreOutils outils;

    Button boutonQuitter;
	BarreEtats Betats;

	public TextArea textArea1;


	BranchGroup scene;


	    ///      gerer le travail fait  /////
	    
	    public ArrayList <String> historique=new ArrayList <String> ();

	    
	    public int num_a_restaurer=0;


	
	public static boolean transparenceOk=false ;  // permet transparence
	public static Color couleur=new Color(255,0,0);  // couleur courante
	public static Color couleur1=new Color(0,255,0);
	public static Color couleur2=new Color(0,0,255);


	
	public static Color couleurFond=new Color(0,255,255);  // couleur du fond


	public static int modeAffichage=PolygonAttributes.POLYGON_FILL;  // 0:point; 1:lignes; 2:surfaces;
	
	public static int cullingMode=PolygonAttributes.CULL_BACK;
	public static PolygonAttributes facettes=new PolygonAttributes(PolygonAttributes.POLYGON_FILL
			,PolygonAttributes.CULL_BACK ,0f);

	/**
	 * Static initialisation order matters: this runs with the couleur, transparenceOk,
	 * modeAffichage and cullingMode values declared above it.
	 */
	public static Appearance app_bleu=calcApparence();




	public static float coeffTransparence=0;

	
	public static boolean affAxe=true;
	
	public CheckboxMenuItem itemAxe;
	
	
	public TransformGroup TGPA;		
	public TransformGroup TGvue;
	public TransformGroup TGfixe;
	public BranchGroup BGfixe;
	public BranchGroup BGscript;
	public  BranchGroup BGpoint;
	public BranchGroup BGBackground;


	public BranchGroup BGplanDeCoupe; // pour faire des coupes


	public BranchGroup BGconstruction;
	public BranchGroup BGRemove;

	
	public GestionEntre gestionE;

	public SimpleUniverse u;


	AmbientLight AL;
	public DirectionalLight light1;
	public DirectionalLight light2;
	public DirectionalLight light3;

	public ArrayList<Point3f> filPointList;

	 
	public ArrayList<String> exempleList;
	public int numExemple=-1;

	public expression script=new expression("");
	  
	
	MouseRotate myMouseRotate;
	MouseTranslate myMouseTranslate;
	MouseWheelZoom myMouseZoom;
	
	Transform3D TUnite=new Transform3D();



	    public Point3f point_survole(){


	        return GGcanvas.PointSurvol;

	     }


	  public  void SavePointList(){
			
			textArea1.setText("AffichePointList");
			
			for (int i=0;i<ListePointLibre.size(); i++ ){
				pointN p1=ListePointLibre.get(i);
				
				textArea1.append(p1.toString());
			}
			
	
	
	    }



	  public void msg2(String str){
		  
	  }



	  public float  arrondi2(float val){
		  // Rounds to three decimals. Example: 1.23456 gives 1235/1000 = 1.235.
		  float r=(float)(Math.round(val*1000))/1000;
		  return r;
	  }


	  public String sceneToString(){

	 return CouleurToString()+PointListToString()+script.get();

	 }








		  /* Memorisation de la derniere operation */
		 
		  
		  
		  public void saveHistorique(){

			    String str=sceneToString();
			    historique.add(str);

			    
				// Points to the state before the one just saved, so the first restaureScript call
				// steps back one operation. With a single entry it is -1 and restaureScript does
				// nothing.
				num_a_restaurer=historique.size()-2;
	  }
		   

		  
		  public void restaureDernierScript(){
			  if (historique.size()<1){
			
				  return  ;
			  }

				  String str=historique.get(historique.size()- 1);
				  loadExemple(str);

				  // Same rule as saveHistorique: the next restaureScript loads the entry just
				  // before the last.
				  num_a_restaurer=historique.size()-2;
				

		  }
		  
		  
		  
		  public void restaureScript(){
			  
			  if (num_a_restaurer<0)return  ;
				  
			  String str=historique.get(num_a_restaurer);			
			  loadExemple(str);
			  num_a_restaurer--;
			  // The index is clamped at 0, so repeated calls keep reloading the oldest entry
			  // instead of stopping.
			  if (num_a_restaurer<0)num_a_restaurer=0;
			  
		  }




		  public void saveScript(){
			  
			  JFileChooser filechoose =new JFileChooser();
			  filechoose.setCurrentDirectory(new File("./exemples/"));

			  String approve =new String("ENREGISTRER");

			  int resultatEnregistrer = filechoose.showDialog(filechoose	, approve);
			  if(resultatEnregistrer != JFileChooser.APPROVE_OPTION)return ;
			  
			  String monFichier=new String(filechoose.getSelectedFile().toString());					
			  
				// Without a .txt or .TXT ending, .txt is appended. A chosen "a.Txt" becomes
				// "a.Txt.txt".
				if( !monFichier.endsWith(".txt") && !monFichier.endsWith(".TXT"))
				     monFichier=monFichier+".txt";


				try{
			 					
						FileWriter	lu = new FileWriter(monFichier);

						BufferedWriter out = new BufferedWriter(lu);


						String Asauver="";

						Asauver=sceneToString();									  



						  // The file holds background colour, then the ';'-separated free points,
						  // then the script. This is the same layout loadExemple and loadScript
						  // read back.
						  out.write(Asauver);  // throws IOException
						  out.close();
						  
						  setTitle("Série3D - "+monFichier);
						  FichierEnCours=monFichier;	  
							
				}
				
			catch (IOException e) {

				e.printStackTrace();
				}
				
			
		  }






		  public void quitter(){
			  
			  	int choix =JOptionPane.showConfirmDialog(null,"Voulez vous sauver votre travail?");
			  	// Cancel or closing the dialog leaves the application running.
			  	switch (choix){
			  	
			 
			  		case JOptionPane.YES_OPTION:
			      	   // The application exits even if the save dialog is cancelled or the write
			      	   // fails.
			      	   saveScript();
			      	   System.exit(0);
			      	   break;
			  		case JOptionPane.NO_OPTION:
			  			   System.exit(0);
		      	   break;

			    }
		  }


		  public void nouveau(){
			  	script.clear();
			  
		    	effaceBranchScript();
		    	effaceBranchPlandeCoupe();	
		        effaceBranchPointLibre();	
		    	
		    	
		    	

		    	ListePointLibre.clear();
		    	ListAbrev.clear();
		    	ListObjetAbrev.clear();

		    	
			    objetsTouches.clear();
			    
				objetsLus.clear();
				
				transparenceOk=false; 
				coeffTransparence=0;

				NbPoint=0;
				NbSegment=0;
				NbDroite=0;

				NbDisque=0;
				NbSphere=0;


				NbRectangle=0;
				NbCarre=0;
				NbLosange=0;
				Nbtrapeze=0;

				NbTransfo=0;

		    	textArea1.setText("");
				
		    	Color c=new Color(0,255,255);   // fond bleu clair
				Setbackground(this.scene,c ,false);

				couleurFond=c;
				couleur=new Color(255,0,0);
				couleur1=new Color(0,255,0);
				couleur2=new Color(0,0,255);


				afficheRepere();
				
				setTitle("Série3D");
				FichierEnCours="";
				
		    									

		  }


		  public void ExemplePrecedant(){
		      	// Wraps to the last example when at the first. An empty exempleList gives index -1
		      	// and get throws.
		      	int N=exempleList.size();
				if (numExemple>0)
					numExemple--;
				else numExemple=N-1;
				
		    	loadExemple(numExemple);
		    	
		  }


		  public void ExempleSuivant(){
		      	int N=exempleList.size();
				// Wraps to the first example after the last.
				if (numExemple<N-1)
					numExemple++;
				else numExemple=0;
				
		    	loadExemple(numExemple);
		    	
		  }
    




	   public void loadExemple(int num){
		     String s=new String(exempleList.get(num));
		     loadExemple(s);

	    	
	   }
	    




	   /**
	    * nouveau runs first to wipe counters, lists and branches; the colour and transparency are
	    * then reset again before the background text is read. The scene is computed twice at the
	    * end.
	    */
	   public void loadExemple(String s){
   
    		nouveau();
    										
    		expression exp=new expression(s);
    		
    		
    		pointN A=new pointN();


    		couleurFond=new Color(0,255,255);   // fond bleu clair

    		coeffTransparence=0; 
    		transparenceOk=false;
    		
    		Setbackground(this.scene,couleurFond ,false);
    		
    		
			boolean ok=loadFond(exp);
    		
    		ok=PointStringLu(exp,A);
			int p2=exp.p;


    		while (ok){
				
  					
						ajoutePointLibre(A.nom,A.pt,couleur,A.lieu,A.typeLieu,A.abscisse); 
    					
    					//  cela met à jour la liste des points libres
							
							A=new pointN();
							p2=exp.p;

				// Points are separated by ';'. p2 keeps the position after the last complete
				// point, so a failed read rewinds there. Everything after it becomes the script.
				ok=litchar(exp,';')&&PointStringLu(exp,A);
       
    }

 		// Rewinds past a partial read of a non-point item, so the script starts at that item.
 		exp.p=p2;

 		script.ad(exp.end());

 		String se=script.get();
 		
 		textArea1.setText(se);

		CalcLaScene();
		CalcLaScene();

    }
    



	  public void loadScript(boolean nouveau){
		   
		  
		  		try {
							
				JFileChooser filechoose =new JFileChooser();
				filechoose.setCurrentDirectory(new File("./exemples/"));

				String approve =new String("Ouvrir");
				
				int resultatEnregistrer = filechoose.showDialog(filechoose	, approve);
				if(resultatEnregistrer != JFileChooser.APPROVE_OPTION)return ;
					
				  String monFichier=new String(filechoose.getSelectedFile().toString());					
				  
					if( !monFichier.endsWith(".txt") && !monFichier.endsWith(".TXT"))
					     monFichier=monFichier+".txt";

					FileInputStream fis = new FileInputStream(monFichier);
					
					System.out.println(monFichier);
					
				      int n,result;
				      // available() is used as a size hint. Each chunk is parsed as a whole file,
				      // so a file delivered in several chunks is split into separate loads.
				      while ((n = fis.available()) > 0) {
				            byte[] b = new byte[n];
				            result = fis.read(b);
				            if (result == -1)
				        	   return;
				            String s = new String(b);					
					    	
				            
				            expression exp=new expression(s);
				    		

				            // With nouveau false, the loaded points and script are added to the
				            // current scene.
				            if (nouveau)nouveau();
					    		
				    		pointN A=new pointN();

				    		boolean ok=loadFond(exp);
				    		
				    		ok=PointStringLu(exp,A);
							int p2=exp.p;


				    		while (ok){
								
  					
									ajoutePointLibre(A.nom,A.pt,couleur,A.lieu,A.typeLieu,A.abscisse); 
			    					
			    					//  cela met à jour la liste des points libres
										
										A=new pointN();
										p2=exp.p;

								ok=litchar(exp,';')&&PointStringLu(exp,A);
								}
				    		
					    		exp.p=p2;
					    		script.ad(exp.end());

					    		textArea1.setText(script.get());

					    		CalcLaScene();
								setTitle("Série3D - "+monFichier);
	
					    
		          } // de while
		
				
		  
		  }			catch (Exception e) {
			}
			
		  
		  }




	   public void Affichefil(ArrayList<Point3f> liste,BranchGroup BGroot){

		 int i=0;
		 // Consecutive points are joined, so n points give n-1 segments. Fewer than two points
		 // draw nothing.
		 for (i=1;i<liste.size();i++ ){
			 ajouteSegment(liste.get(i-1), liste.get(i),BGroot);
			
		 }

	    }




	   public void AffichePointList(){
		   
		 for (int i=0;i<ListePointLibre.size();i++ ){
			pointN n=ListePointLibre.get(i);
		  }
	
    }



    
    public void AfficheListAbrev(){
		 for (int i=0;i<ListePointLibre.size();i++ ){
			pointN n=ListePointLibre.get(i);
		 }
	
   }


   
   public String CouleurToString(){

	   	String str;

	    int red=couleurFond.getRed();
	    int green=couleurFond.getGreen();
	    int blue=couleurFond.getBlue();
	    
	    // Written as couleurfond(r;g;b) followed by a newline; this is the header that loadFond
	    // consumes first.
	    str="couleurfond("+Integer.toString(red)+";"+Integer.toString(green)+";"+Integer.toString(blue)+")\n";

	    return str; 
   }
   
   

   
   public void stringToPointList(String listStr){
	// ajoute des point à la liste
    	effaceBranchPointLibre();	
    	ListePointLibre.clear();
    	NbPoint=0;
    										
    		expression exp=new expression(listStr);
    			
    		pointN A=new pointN();
    		

    		couleurFond=new Color(0,255,255);   // fond bleu clair
    		
    		Setbackground(this.scene,couleurFond ,false);
    		
    		
			boolean ok=loadFond(exp);
    		
    		ok=PointStringLu(exp,A);


    		while (ok){
				
  					
						ajoutePointLibre(A.nom,A.pt,couleur,A.lieu,A.typeLieu,A.abscisse); 
    					
						A=new pointN();

				ok=litchar(exp,';')&&PointStringLu(exp,A);
						
    		}
    		
   }




   public String PointListToString(){
		String listStr="";
		 for (int i=0;i<ListePointLibre.size();i++ ){
			pointN p1=ListePointLibre.get(i);
			listStr+=p1.toString();
			// No trailing ';' after the last point, matching the reader, which expects ';' only
			// between points.
			if (i<ListePointLibre.size()-1)listStr+=";";
		  }
	   
	   return listStr;
   }
   

   public void AfficheAbrevList(){
  
			
		 for (int i=0;i<ListAbrev.size();i++ ){
			abreviation p1=ListAbrev.get(i);
		 }
	
   }




	   ///  actualise le point pi sur la courbe y=f(x) donnee par son lieu

	   public void actualisePointListSur_yFdex(pointN pi){
			
				expression expLieu=new expression(pi.lieu);
				reel ynvx=new reel();
				
				if (! expLu( expLieu, ynvx , pi.pt.x))return;
				pi.actualiseSurYdex(pi.pt.x,ynvx.val);
			
		   
	   }






	   /////////////////
	   
	   

	   public void actualisePointList(){
			


		    
			Point3f A=new Point3f();     
			Point3f B=new Point3f();
	
			objet obj=new objet();

	     	   for (int i=0;i<ListePointLibre.size();i++ ){
					pointN pi=ListePointLibre.get(i);
		
					// Each free point is re-projected on its locus. The first locus that fails to
					// parse stops the whole loop, so later points are not updated.
					if (GestionEntre.typeDroite(pi.typeLieu)){
						expression expLieu=new expression(pi.lieu);
						if (! droiteLu( expLieu, A , B))return;
						pi.actualiseSurDroite(A,B);

					}
	

					if (pi.typeLieu==GestionEntre.CERCLE2P){
						expression expLieu=new expression(pi.lieu);
						if (! cercleLu( expLieu, obj))return;
						pi.actualiseSurCercle(obj,pi.pt);
					}
		

					if (pi.typeLieu==GestionEntre.SEGMENT){
						expression expLieu=new expression(pi.lieu);
						if (! segmentLu( expLieu, A , B))return;
						pi.actualiseSurDroite(A,B);
					}

						if (pi.typeLieu==GestionEntre.yfdex){
							actualisePointListSur_yFdex(pi);
						}
		
		
			}			

	      }


		 public void AfficheObjetTouche(){
			 
			 String str="";  
			 
			objet obj;
			for (int i=0;i<objetsTouches.size();i++ ){

			  obj=objetsTouches.get(i);
              str+=obj.abreviation+";";
			}
		
			Betats.afficheMessage( str);
		    
	
			
	    }





	   
		  
	 
	   public static float angleABC(Point3f A,Point3f B,Point3f C){
		   
			Vector3f AB=new Vector3f() ;
			AB.sub(B,A); 
			AB.normalize();

			Vector3f AC=new Vector3f();
			AC.sub(C,A); 
			AC.normalize();

			// Both vectors are unit length, so the dot product is the cosine. If A equals B or C,
			// normalize gives NaN and so does the result.
			return (float)Math.acos(AB.dot(AC));// module 1 car vecteurs normalisés 

	  }



	    // retour de l'angle par rapport à x, entre 0 et 2pi
	   
	    public static float angle2(float x, float y)    {


	   		 if (x==0 && y==0) return 0; // le vecteur nul n'a pas d'angle : 0, pas NaN
	   		 Vector3f v=new Vector3f(x,y,0);
	   		 Vector3f a=new Vector3f(1,0,0);
	   		 float va=v.angle(a);  // angle entre 0 et pi
  
	   		 // Vector3f.angle only gives [0, π]. A negative y reflects the result so the full turn
	   		 // [0, 2π) is covered. Example: (0, -1) gives 2π - π/2 = 3π/2.
	   		 if (y<0)return  (float) (2*Math.PI) -va;

	   		 	 else return va;
	    }
	 
		   	 

	   
	    // retour de l'angle par rapport à x
	   
	    public static float  angle(float dx,float dy)     
	    
	    {

	    	double a=0;
	    	// Vertical vectors are handled here to avoid dividing by zero. dx=0 with dy=0 counts
	    	// as π/2.
	    	if (dx==0){
	    	
	    		if (dy>=0)a=0.5*Math.PI;else a=-0.5*Math.PI;
	  		
	  		}
	    	
	    else{
	    	// atan only covers (-π/2, π/2), so π is added for the left half-plane. Example: dx=-1,
	    	// dy=1 gives -π/4+π = 3π/4.
	    	if (dx<0)a=Math.atan(dy/dx)+Math.PI;

	    	else a =Math.atan(dy/dx);
	    	
	    }
	    	
	    	 // The result is folded into (0, 2π]. Exactly 0 (dx>0, dy=0) is returned as 2π, not 0.
	    	 // Example: dx=1, dy=-1 gives atan=-π/4, returned as 7π/4.
	    	 if (a>0) return (float)a;else return (float) (2*Math.PI+a);
	    	
	    }

		 
	    // retour de l'angle par rapport à x

	   
	    public static float  AnglePositif(float dx,float dy)     
	    

		    {
		    	
		    float a=angle(dx, dy);
		    
		    	// angle never returns a negative value, so this branch is never taken.
		    	if (a>=0) return a;else return (float) (2*Math.PI+a);
		    	
		    
		    }	    
	   
	   
		  
		  public static void CalculOrientationCyl(float xa,float ya, float za, float xb, float yb, float zb,float al,float be){

		    	float dx=xb-xa;
		    	float dy=yb-ya;
		    	float dz=zb-za;

		    	float e =(float) Math.sqrt(dx*dx+dz*dz);

		    	// al and be are primitive parameters, so these assignments are lost to the caller.
		    	// The method has no visible effect.
		    	al=-AnglePositif(e,dy);
		    	be=AnglePositif(dz,dx);
		    	
		  }
	
		  
		  
		
		  
		  public static void setCulling(int mode){
		  }
		  
		  
		  public static Appearance calcApparence( ){
				   return 	calcTransApparence(couleur);	  
		  }
		  
		  
		  
		  public static Appearance calcTransApparence( ){
				   return 	calcTransApparence(couleur);	  
		  }





		  public static Appearance calcTransApparence( Color couleur){

			  // Without transparenceOk, this falls back to the opaque appearance, and
			  // coeffTransparence is ignored.
			  if (! transparenceOk)return calcApparence(couleur);
			  
			  Color3f CL3f=new Color3f();

				CL3f.set(couleur);

				
    		    Material mat=new Material(new Color3f(0.0F,1.0F,1.0F),
    		    		new Color3f(0.0F, 0.0F,0.0F),
    		    		CL3f,
    		    		new Color3f(1.0F,1.0F,1.0F),64f);

    		  		ColoringAttributes bleu=new ColoringAttributes();
				    bleu.setShadeModel(ColoringAttributes.FASTEST  );
				    bleu.setColor(CL3f);

								
				    Appearance app0 =new Appearance();

					     app0.setColoringAttributes(bleu);
					     app0.setMaterial(mat);
					     app0.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.NICEST, coeffTransparence));  
				 	
				         // Culling is disabled so both faces of a transparent surface stay
				         // visible.
				         PolygonAttributes facettes=new PolygonAttributes(PolygonAttributes.POLYGON_FILL,PolygonAttributes.CULL_NONE ,0f);
					     app0.setPolygonAttributes(facettes);
					     
				    return app0;

		  }
		  
		  
		  
		  
		  public static Appearance calcApparence( Color couleur){	   
			   
			    Color3f CL3f=new Color3f();

			    CL3f.set(couleur);
				
			    Material mat =new Material(new Color3f(0.0F,1.0F,1.0F)
							,new Color3f(0.0F, 0.0F,0.0F)
							,CL3f,new Color3f(1.0F,1.0F,1.0F),64f);

				Appearance apparence =new Appearance();

				apparence.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_READ);
				apparence.setCapability(Appearance.ALLOW_COLORING_ATTRIBUTES_WRITE);

				ColoringAttributes bleu=new ColoringAttributes();
				bleu.setShadeModel(ColoringAttributes.FASTEST  );
				bleu.setColor(CL3f);

				
				apparence.setColoringAttributes(bleu);

			    apparence.setMaterial(mat);

			    // This replaces the ColoringAttributes set above, so the current colour is
			    // overridden by this fixed colour with Gouraud shading.
			    apparence.setColoringAttributes(new ColoringAttributes(new Color3f(0.3F,0.2F, 1.0F), ColoringAttributes.SHADE_GOURAUD));
			    
			    // modeAffichage is passed as the polygon mode: 0 point, 1 lines, 2 surfaces,
			    // matching PolygonAttributes' constants. cullingMode is passed as the cull face.
			    PolygonAttributes facettes=new PolygonAttributes(modeAffichage,cullingMode ,0f);

			     apparence.setPolygonAttributes(facettes);

	 
			     PointAttributes PA=new PointAttributes(12f, true);
			     apparence.setPointAttributes(PA);
			     apparence.setLineAttributes(new LineAttributes(4, LineAttributes.PATTERN_SOLID, true));
			     // This replaces the 12-pixel PointAttributes set above, so points are drawn 2
			     // pixels wide.
			     apparence.setPointAttributes(new PointAttributes(2f, true));
		
				   return apparence;

		  }
		  
		  
		  
	public static void changeAppearance(){

			 ColoringAttributes colorAttribut=new ColoringAttributes();

			 Color3f CL3f=new Color3f();

			 CL3f.set(couleur);

			 colorAttribut.setColor(CL3f);
			 colorAttribut.setShadeModel(ColoringAttributes.NICEST);
				
	}
	   	  
		  

			   
				    public static  Transform3D CalculOrientation(float xa,float ya, float za, float xb, float yb, float zb){
				    	
				    	float dx=xb-xa;
				    	float dy=yb-ya;
				    	float dz=zb-za;

				    	// L is the segment length and e is the length of its projection on the xz
				    	// plane. As in CalcTansform3DCylindre, ax tilts the Y axis by comparing e to
				    	// dy, and -az turns it about Y towards (dx;dz).
				    	float L=(float) Math.sqrt(dx*dx+dy*dy + dz*dz);
				    	float e =(float) Math.sqrt(dx*dx + dz*dz);
	
				    	float ax= angle(dy,e);
				    	float az= angle(dx,dz)-(float)Math.PI/2;

				    	  Transform3D T1=new Transform3D();
						      T1.setTranslation(new Vector3f(0,L/2,0));
						    
						       Transform3D T2=new Transform3D();
						       T2.setTranslation(new Vector3f(xa,ya,za));
				 
						       Transform3D R1=new Transform3D();
						       R1.rotX(ax);
						        
						       Transform3D R2=new Transform3D();
						       R2.rotY(-az);

						       // T2 = translation to A, then R2, then R1, then T1. A local point is
						       // lifted by L/2, rotated about X, then about Y, then moved to A, so the
						       // centred cylinder runs from A to B. Swapping the mul calls changes the
						       // orientation.
						       T2.mul(R2);
						       T2.mul(R1);
						       T2.mul(T1);
						     
				    	return T2;
				    }
				



			   public boolean  CalcTransform3DRepere(Point3f A,Point3f B,Point3f C,Transform3D tr){

				    	Vector3f V1=new Vector3f();
				    	V1.sub(B,A);
				    	V1.normalize();
				    	
				    	Vector3f AC=new Vector3f();
				    	AC.sub(C,A);
				    	
				    	Vector3f V3=new Vector3f();
				    	// The cross product is taken with the raw AC, but normalizing V3
				    	// afterwards makes its length irrelevant. Only the plane of A, B, C
				    	// matters.
				    	V3.cross(V1,AC);   // perpendiculaire a V1 et AC
				    	V3.normalize();
	
				    	Vector3f V2=new Vector3f();
				    	// V3 and V1 are unit length and perpendicular, so V2 is already unit
				    	// length and needs no normalize. V1, V2, V3 form a right-handed frame.
				    	V2.cross(V3,V1);  //  V3 est normalisé ainsi que V1

				    	
				    	// Columns are the local axes V1, V2, V3 and the last column is the origin
				    	// A, so the matrix maps local coordinates into world coordinates. If A, B
				    	// and C are collinear, V3 has zero length and normalize yields NaN
				    	// components; the method still returns true.
				    	Matrix4f M=new Matrix4f(V1.x,V2.x,V3.x,A.x,
				    							V1.y,V2.y,V3.y,A.y,
				    							V1.z,V2.z,V3.z,A.z,
				    									   0,0,0,1);
				    	
				    	tr.set(M);
				    	
				    	// Scaling happens after tr.set(M) so the stored transform keeps unit axes.
				    	// Only the three marker points drawn below are shortened to 0.3.
				    	V1.scale(0.3f);
				    	V2.scale(0.3f);
				    	V3.scale(0.3f);

				    	 
				    	Point3f e1=new Point3f(A);
				    	e1.add(V1);
				    	
				    	Point3f e2=new Point3f(A);
				    	e2.add(V2);

				    	Point3f e3=new Point3f(A);
				    	e3.add(V3);

				    	
				    	ajoutePointBGRoot(e1.x,e1.y,e1.z, BGscript,"");
				    	ajoutePointBGRoot(e2.x,e2.y,e2.z, BGscript,"");
				    	ajoutePointBGRoot(e3.x,e3.y,e3.z, BGscript,"");
				    	
				    	

				    	return true;

		
			}


		
	public void brancheAB(Point3f A, Point3f B, float r) {
		float r2 = .3f;
		float h = .3f;
		float dt = (float) (2 * Math.PI / 7);
		tubeAB(BGscript, A, B, r);
		for (int i = 0; i < 7; i++) {
			float x = B.x + r2 * (float) Math.cos(i * dt);
			float z = B.z + r2 * (float) Math.sin(i * dt);
			float y = B.y + h;
			tubeAB(BGscript, B.x, B.y, B.z, x, y, z, r);
		}
		tubeAB(BGscript, A.x, A.y, A.z, B.x, B.y, B.z, r);
	}
	/**
	 * Transform that takes a cylinder centred on the origin along +Y onto segment AB: lift by h/2
	 * so its base is at the origin, tilt by ax about X, turn by ay about Y, then move to A. The
	 * mul calls post-multiply, so T1 acts first and the translation to A last.
	 */
	public static Transform3D CalcTansform3DCylindre(Point3f A, Point3f B) {
		float dx = B.x - A.x;
		float dy = B.y - A.y;
		float dz = B.z - A.z;
		// h is the length of AB, used as the cylinder height; when A equals B, h is 0 and the
		// angles come from angle(0, 0).
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = MaClasse.angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - MaClasse.angle(dx, dz);
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(A));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);
		return T2;
	}
	/**
	 * Moves A to the origin, turns by ay about Y, then by -az about Z so that AB lies along X.
	 */
	public static Transform3D CalcTansformPourAllerSurX(Point3f A, Point3f B) {
		float dx = B.x - A.x;
		float dy = B.y - A.y;
		float dz = B.z - A.z;
		float az = MaClasse.angle2((float) Math.sqrt(dx * dx + dz * dz), dy);
		float ay = MaClasse.angle2(dx, dz);
		Transform3D t1 = new Transform3D();
		// Negates the caller's A in place; the caller sees -A after this returns.
		A.scale(-1f);
		t1.setTranslation(new Vector3f(A));
		Transform3D t2 = new Transform3D();
		t2.rotY(ay);
		Transform3D t3 = new Transform3D();
		t3.rotZ(-az);
		Transform3D t = new Transform3D();
		// t = t2*t1 then t3*t: the translation acts first, then the Y turn, then the Z turn.
		t.mul(t2,t1);
		t.mul(t3,t);
		return t;
	}
	/**
	 * Same matrix as CalcTansform3DCylindre, wrapped in a new TransformGroup that has no children
	 * yet.
	 */
	public static TransformGroup CalcTansformGroupCylindre(Point3f A, Point3f B) {
		float dx = B.x - A.x;
		float dy = B.y - A.y;
		float dz = B.z - A.z;
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - angle(dx, dz);
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(A));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);
		TransformGroup TG1 = new TransformGroup();
		TG1.setTransform(T2);
		return TG1;
	}	
	/**
	 * Adds the positioned TransformGroup under BGPA with no shape inside it.
	 */
	public void tubeAB(BranchGroup BGPA, float xa, float ya, float za, float xb,float yb, float zb, float r) {
		TransformGroup TG1 = CalcTansformGroupCylindre(new Point3f(xa, ya, za), new Point3f(xb, yb, zb));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		BGPA.addChild(BG2);
		BGRemove = BG2;
	}	
	public void coneAB(BranchGroup BGPA, Point3f A, Point3f B, float r) {
		TransformGroup TG1 = CalcTansformGroupCylindre(A, B);		
		float h = A.distance(B);
		TG1.addChild(new Cone(r, h, calcTransApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		BGPA.addChild(BG2);
		BGRemove = BG2;
	}
	public void Ajoutefleche(BranchGroup BGPA, Point3f A, Point3f B) {
		Vector3f N = new Vector3f();
		N.sub(B, A);
		N.scale(0.8f);
		Point3f C = new Point3f(A);
		C.add(N);
		float h = A.distance(B);
		float r;
		// Above 0.2 the shaft radius is fixed at 0.006; at or below it radius scales as 0.03*h, so
		// both branches give 0.006 at h = 0.2.
		if (h > 0.2f) {
			r = 0.006f;
		} else {
			r = 0.03f * h;
		}
		// The shaft covers the first 80% of AB (A to C) and the cone, twice the shaft radius, the
		// last 20% (C to B).
		TransformGroup TG1 = CalcTansformGroupCylindre(A, C);		
		TG1.addChild(new Cylinder(r, h * 0.8f, calcApparence()));
		{
			TransformGroup TG2 = CalcTansformGroupCylindre(C, B);		
			TG2.addChild(new Cone(2f * r, h * 0.2f, calcApparence()));
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			BG2.addChild(TG1);
			BG2.addChild(TG2);
			BGPA.addChild(BG2);
			BGRemove = BG2;
		}
	}
	/**
	 * Same as Ajoutefleche except the cone uses calcTransApparence.
	 */
	public void AjouteflechePourAxe(BranchGroup BGPA, Point3f A, Point3f B) {
		Vector3f N = new Vector3f();
		N.sub(B, A);
		N.scale(0.8f);
		Point3f C = new Point3f(A);
		C.add(N);
		float h = A.distance(B);
		float r;
		if (h > 0.2f) {
			r = 0.006f;
		} else {
			r = 0.03f * h;
		}
	TransformGroup TG1 = CalcTansformGroupCylindre(A, C);
		TG1.addChild(new Cylinder(r, h * 0.8f, calcApparence()));
		{
		    TransformGroup TG2 = CalcTansformGroupCylindre(C, B);
			TG2.addChild(new Cone(2f * r, h * 0.2f, calcTransApparence()));
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			BG2.addChild(TG1);
			BG2.addChild(TG2);
			BGPA.addChild(BG2);
			BGRemove = BG2;
		}
	}
	/**
	 * Radius is a tenth of the length: a segment of length 2 gives r = 0.2.
	 */
	public void RamifieAB(TransformGroup TG, Point3f p1, Point3f p2, int age) {
		float L = p1.distance(p2);
		float r = L * 0.1f;
		RamifieAB(TG, p1.x, p1.y, p1.z, p2.x, p2.y, p2.z, r, age);
	}
	public void RamifieAB(TransformGroup TG, float xa, float ya, float za, float xb, float yb, float zb, float r, int age) {
		float dx = xb - xa;
		float dy = yb - ya;
		float dz = zb - za;
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - angle(dx, dz);

		// T2 is built here but not used; TG1 below computes the same matrix.
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(xa, ya, za));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);

		TransformGroup TG1 = CalcTansformGroupCylindre(new Point3f(xa, ya, za), new Point3f(xb, yb, zb));
		TG1.addChild(new Cylinder(r, h, calcApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		BGRemove = BG2;
		// age counts levels: each level above 1 adds 3 children spread 120 degrees apart, so age 3
		// gives 1 + 3 + 9 cylinders. Children are in TG1's local frame, starting from the top of
		// this cylinder.
		if (age > 1) {
			// 0.5236 is about pi/6, so h2 is about h/2: each child rises about half the parent's
			// length above its top.
			float h2 = h * (float) Math.sin(0.5236f);
			int N = 3;
			float dt = 2 * (float) Math.PI / N;
			Point3f C = new Point3f(0, h / 2, 0);
			Point3f D = new Point3f();
			for (int i = 0; i < N; i++) {
				D.setX(r * (float) Math.cos(i * dt));
				D.setY(h / 2 + h2);
				D.setZ(r * (float) Math.sin(i * dt));
				// D is reused across iterations; the recursive call only reads its coordinates to
				// build new points.
				RamifieAB(TG1, C, D, age - 1);
			}
		} else {
			// Leaves get a sphere of radius 4r.
			TG1.addChild(new Sphere(4f * r, calcApparence()));
		}
		// Added once filled: TG may be live, and TG1 does not allow children to be added then.
		TG.addChild(BG2);
	}
	public void brancheAB(float xa, float ya, float za, float xb, float yb, float zb, float r) {
		ajouteSegment2(xa, ya, za, xb, yb, zb, couleur);
		float dx = xb - xa;
		float dy = yb - ya;
		float dz = zb - za;
		float h = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		float ax = angle(dy, (float) Math.sqrt(dx * dx + dz * dz));
		float ay = (float) Math.PI / 2 - angle(dx, dz);

		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(0, h / 2, 0));
		Transform3D T2 = new Transform3D();
		T2.setTranslation(new Vector3f(xa, ya, za));
		Transform3D R1 = new Transform3D();
		R1.rotX(ax);
		Transform3D R2 = new Transform3D();
		R2.rotY(ay);
		T2.mul(R2);
		T2.mul(R1);
		T2.mul(T1);
		TransformGroup TG1 = new TransformGroup();
		TG1.setTransform(T2);
		TG1.addChild(new Cylinder(r, h, calcApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		TGPA.addChild(BG2);
		BGRemove = BG2;
		// C is the top end of the cylinder (local y = h/2) in world coordinates.
		Point3f C = new Point3f(0, h / 2, 0);
		T2.transform(C);
		Point3f D = new Point3f();
		Point3f A = new Point3f(xa, ya, za);
		Point3f B = new Point3f(xb, yb, zb);
		int N = 7;
		float r2 = 0.5f;
		float dt = 2 * (float) Math.PI / 7;
		tubeAB(BGscript, A, B, r);
		// Seven tubes fan out from C to points on a circle of radius 0.5 in the plane of the
		// cylinder's top, each mapped to world by T2.
		for (int i = 0; i < N; i++) {
			float x = r2 * (float) Math.cos(i * dt);
			float z = r2 * (float) Math.sin(i * dt);
			float y = h / 2;
			D.set(x, y, z);
			T2.transform(D);
			tubeAB(BGscript, C, D, r);
		}
	}
	public void cubeBarre(BranchGroup root) {
		float a = 0.1f;
		Point3f p1 = new Point3f(a, a, a);
		Point3f p2 = new Point3f(-a, a, a);
		Point3f p3 = new Point3f(-a, a, -a);
		Point3f p4 = new Point3f(a, a, -a);
		Point3f p5 = new Point3f(a, -a, a);
		Point3f p6 = new Point3f(-a, -a, a);
		Point3f p7 = new Point3f(-a, -a, -a);
		Point3f p8 = new Point3f(a, -a, -a);
		float r = 0.03f;
		// A 0.2-sided cube centred on the origin: 8 corner spheres, 12 edges, then 3 of the 4
		// space diagonals.
		ajouteSpherePR(p1, r, root);
		ajouteSpherePR(p2, r, root);
		ajouteSpherePR(p3, r, root);
		ajouteSpherePR(p4, r, root);
		ajouteSpherePR(p5, r, root);
		ajouteSpherePR(p6, r, root);
		ajouteSpherePR(p7, r, root);
		ajouteSpherePR(p8, r, root);
		tubeAB(BGscript, p1, p2, 0.01f);
		tubeAB(BGscript, p2, p3, 0.01f);
		tubeAB(BGscript, p3, p4, 0.01f);
		tubeAB(BGscript, p4, p1, 0.01f);
		tubeAB(BGscript, p5, p6, 0.01f);
		tubeAB(BGscript, p6, p7, 0.01f);
		tubeAB(BGscript, p7, p8, 0.01f);
		tubeAB(BGscript, p8, p5, 0.01f);
		tubeAB(BGscript, p1, p5, 0.01f);
		tubeAB(BGscript, p2, p6, 0.01f);
		tubeAB(BGscript, p3, p7, 0.01f);
		tubeAB(BGscript, p4, p8, 0.01f);
		tubeAB(BGscript, p1, p7, 0.01f);
		tubeAB(BGscript, p2, p8, 0.01f);
		tubeAB(BGscript, p3, p5, 0.01f);
	}
	public void tubeAB(BranchGroup BGPA, Point3f A, Point3f B, float r) {
		TransformGroup TG1 = CalcTansformGroupCylindre(A, B);
		float h = A.distance(B);
		TG1.addChild(new Cylinder(r, h, calcApparence()));
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.addChild(TG1);
		BGPA.addChild(BG2);
		BGRemove = BG2;
	}
	public void ajouteSphere(Point3f A, Point3f B, BranchGroup root, Color CL) {
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		// The sphere's radius is the distance AB, centred at A.
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(A));
		TransformGroup TG1 = new TransformGroup();
		TG1.setTransform(T1);
		// This BranchGroup constant is set on a TransformGroup.
		TG1.setCapability(BranchGroup.ALLOW_DETACH);
		TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		TG1.addChild(new Sphere(A.distance(B), calcTransApparence(CL)));
		BG2.addChild(TG1);
		BG2.compile();		
		root.addChild(BG2);
		BGRemove = BG2;
	}
	
	
	public void ajoutePointNonLibre(String pointStr) {
		NbPoint++;
		String nomPoint = new String("P" + Integer.toString(NbPoint));		
		// Only the script gets the point; NbPoint still advances, so later generated names skip
		// this number.
		ajouteAuScript(nomPoint + "=" + pointStr + nomPoint + ";");
	}
	
	public void ajoutePointLibreNom(float x, float y, float z, Color color,	String lieuStr, int tL, String nomPoint) {
		NbPoint++;
		ajoutePoint(x, y, z, color, lieuStr, tL, nomPoint, 0,true);
	}
	
	public void ajoutePointLibre(float x, float y, float z, Color color,String lieuStr, int tL) {		
		NbPoint++;
		// Names run A..Z, then A1..Z1, A2.. and so on: point 28 gives reste 1, q 1, name "B1".
		// Math.round is applied to an int division, so it does not round.
		int q = Math.round((NbPoint-1)/26);
		int reste = (NbPoint-1)%26;
		char C = (char)('A'+reste);
		String nomPoint = ""+C;
		if (NbPoint >26){nomPoint +=Integer.toString(q);}
		// T, X, Y and Z get a "0" suffix, so a single-letter point name never equals one of these
		// four letters.
		if (nomPoint.equals("T"))nomPoint="T0";
		if (nomPoint.equals("X"))nomPoint="X0";
		if (nomPoint.equals("Y"))nomPoint="Y0";
		if (nomPoint.equals("Z"))nomPoint="Z0";
		
		ajoutePoint(x, y, z, color, lieuStr, tL, nomPoint, 0,true);
	}
	
	public void ajoutePointLibreSur(Point3f P, Color color,	String lieuStr, int tL, float abscisse) {		
		NbPoint++;
		// Named as ajoutePointLibre names: A..Z, then A1..Z1, and T, X, Y, Z get a "0" suffix.
		String nomPoint = (char)('A'+(NbPoint-1)%26)+(NbPoint>26 ? Integer.toString((NbPoint-1)/26) : "");
		if (nomPoint.matches("[TXYZ]")) nomPoint+="0";
		ajoutePoint(P, color, lieuStr, tL, nomPoint, abscisse,true);
	}
	
	public void ajoutePointLibreSur(float x, float y, float z, Color color,	String lieuStr, int tL, float abscisse) {		
		NbPoint++;
		String nomPoint = (char)('A'+(NbPoint-1)%26)+(NbPoint>26 ? Integer.toString((NbPoint-1)/26) : "");
		if (nomPoint.matches("[TXYZ]")) nomPoint+="0";
		ajoutePoint(x, y, z, color, lieuStr, tL, nomPoint, abscisse,true);
	}
	
	public void ajoutePointLibreSurYfx(float x, float y, float z, Color color,String lieuStr, int tL, float abscisse) {		
		NbPoint++;
		String nomPoint = (char)('A'+(NbPoint-1)%26)+(NbPoint>26 ? Integer.toString((NbPoint-1)/26) : "");
		if (nomPoint.matches("[TXYZ]")) nomPoint+="0";
		
		expression exp = new expression(lieuStr);
		objet objydex= new objet();
		
		if (courbeyfdex(exp, objydex)) {
		ajoutePoint(x, y, z, color, objydex.equation , tL, nomPoint, abscisse,true);		
		}
		
	}

	
	public void ajoutePointLibre(String nom,Point3f P, Color color,	String lieuStr, int tL, float abs) {
		NbPoint++;
		ajoutePoint(P.x,P.y,P.z, color, lieuStr, tL, nom, abs,true);
	}
	
	public void modifiePointLibre(int numPoint,String nom,Point3f P, Color color,	String lieuStr, int tL, float abs) {
		// Removal by index shifts later points down by one; the list is then rebuilt through its
		// string form and the point is appended at the end, so its index changes.
		ListePointLibre.remove(numPoint);
		
		String memoList = PointListToString();
		stringToPointList(CouleurToString()+memoList);
		ajoutePointLibre(nom, P, color, lieuStr, tL, abs);
	}
	
	
	public void ajoutePoint(Point3f P, Color color, String lieuStr, int tL, String nomPoint, float abscisse,boolean libre) {
		ajoutePoint(P.x, P.y, P.z, color, lieuStr, tL, nomPoint, abscisse,libre);
	}
	
	public void ajoutePoint(float x, float y, float z, Color color,String lieuStr, int tL, String nomPoint, float abscisse,boolean libre) {			
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(x, y, z));
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1);
			TG1.setCapability(BranchGroup.ALLOW_DETACH);
			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			TG1.addChild(new Sphere(0.02f));			
			Shape3D textObject = new Text2D(nomPoint, new Color3f(0.0f, 0.0f, 0.0f), "Serif", 20, Font.BOLD);
			Appearance app = textObject.getAppearance();
			PolygonAttributes pa = app.getPolygonAttributes();
			// Text2D may return null attributes; a new object is then created and attached, so
			// culling is turned off in both cases and the label reads from behind.
			if (pa == null) {
				pa = new PolygonAttributes();
			}
			pa.setCullFace(PolygonAttributes.CULL_NONE);
			if (app.getPolygonAttributes() == null)
					app.setPolygonAttributes(pa);
			Transform3D T2 = new Transform3D();
			T2.setTranslation(new Vector3f(0.9f, 0.0f, 0.0f));
			// T2 is built but never set on TG2, so the label sits at the point's centre.
			TransformGroup TG2 = new TransformGroup();
			TG2.addChild(textObject);
			TG1.addChild(TG2);
			BG2.addChild(TG1);
		pointN pointNvx;
			// tL 0 means a point with no locus; otherwise lieuStr, tL and abscisse are stored with
			// it.
			if (tL == 0) {
				pointNvx = new pointN(x, y, z, nomPoint, TG1, TG2);
			} else {
				pointNvx = new pointN(x, y, z, nomPoint, TG1, TG2, lieuStr, tL, abscisse);
			}
			pointNvx.libre=libre;
		ListePointLibre.add(pointNvx);
		// compile runs before attaching to the live BGpoint; TG1 and TG2 are stored in the pointN.
		BG2.compile();
		BGpoint.addChild(BG2);
		
		BGRemove = BG2;
	}
	
	public void ajoutePointSur(float x, float y, float z, String lieuStr,String nom)  {
		expression lieu = new expression(lieuStr);
		objet obj1 = new objet();
		Point3f point = new Point3f(x,y,z);
		
		int typeLieu = 0;
		// Later checks overwrite earlier ones, so a line outranks a segment and both outrank a
		// circle. Case yfdex is never chosen here.
		if (cercle2PLu(lieu, obj1)) 	typeLieu = GestionEntre.CERCLE2P;
			
		if  (segmentLu(lieu, obj1.A, obj1.B)) 	typeLieu = GestionEntre.SEGMENT;
		if (droiteLu(lieu, obj1.A, obj1.B)) 	typeLieu = GestionEntre.DROITE;
		switch (typeLieu) {
			case GestionEntre.CERCLE2P: {
				// On a circle the abscissa is an angle; on a segment or line it is the parameter t
				// of A + t(B - A).
				float abscisse = angle(obj1.B, obj1.A, point);
				ajoutePointLibre(nom, point, couleur, lieuStr, typeLieu, abscisse);
				break;
			}
			
			case GestionEntre.yfdex: {
				float abscisse = x;              								
				ajoutePointLibreSurYfx(x, y, 0,couleur , obj1.nom,obj1.type, abscisse);
				break;
			}		
			case GestionEntre.SEGMENT:{						
				float abscisse = calcAbscisseCsurAB(obj1.A, obj1.B, point);
				// Clamping to [0,1] keeps the projected point between the segment's ends; a line
				// keeps any t.
				if (abscisse < 0) 	abscisse = 0;
				if (abscisse > 1) 	abscisse = 1;
				Point3f Proj2 = PointAbscisseSurAB(obj1.A, obj1.B, abscisse);								
				ajoutePointLibre(nom, Proj2, couleur, lieuStr, typeLieu, abscisse);
				break;
			}	
			case GestionEntre.DROITE: {
				float abscisse = calcAbscisseCsurAB(obj1.A, obj1.B, point);
				Point3f Proj = PointAbscisseSurAB(obj1.A, obj1.B, abscisse);								
				ajoutePointLibre(nom, Proj, couleur, lieuStr, typeLieu, abscisse);
				break;
			}	
		}
		
	}
	
	public void ajouteTexte(float x, float y, float z, String str) {	
		BranchGroup BG2 = new BranchGroup();
		BG2.setCapability(BranchGroup.ALLOW_DETACH);
		BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(x, y, z));
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1);
			Shape3D textObject = new Text2D(str, new Color3f(1f, 0.0f, 0.0f),"Serif", 12, Font.BOLD);
			Appearance app = textObject.getAppearance();
			PolygonAttributes pa = app.getPolygonAttributes();
			if (pa == null) {
				pa = new PolygonAttributes();
			}
			pa.setCullFace(PolygonAttributes.CULL_NONE);
			if (app.getPolygonAttributes() == null)
					app.setPolygonAttributes(pa);
			TG1.addChild(textObject);
		BG2.addChild(TG1);
		BGscript.addChild(BG2);
		BGRemove = BG2;
	}
	
									   
	   
	   
	   /**
	    * Adds a small marker sphere with a black label attached, both moved to (x, y, z).
	    */
	   public void ajoutePointBGRoot(float x, float y, float z, BranchGroup BGroot, String nomPoint) {
		      BranchGroup BG2 = new BranchGroup();
		      BG2.setCapability(BranchGroup.ALLOW_DETACH);
		      BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

		      Transform3D T1 = new Transform3D();
		      T1.setTranslation(new Vector3f(x, y, z)); // deplacement uniquement
		      TransformGroup TG1 = new TransformGroup();
		      TG1.setTransform(T1);

		      TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		      TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		      TG1.addChild(new Sphere(0.01f));

		      Shape3D textObject = new Text2D(nomPoint, new Color3f(0.0f, 0.0f, 0.0f), "Serif", 12, Font.BOLD);

		      Appearance app = textObject.getAppearance();
		      PolygonAttributes pa = app.getPolygonAttributes();
		      // Culling is switched off so that the label stays readable from behind; new
		      // attributes are only installed when the Text2D appearance has none.
		      if (pa == null) {
		       pa = new PolygonAttributes();
		      }
		      pa.setCullFace(PolygonAttributes.CULL_NONE); // aucune face eliminee
		      //par defaut CULL_BACK

		      if (app.getPolygonAttributes() == null) {
		       app.setPolygonAttributes(pa);
		      }

		      Transform3D T2 = new Transform3D();

		      // T2 is never set on TG2, so the label is not offset by it and stays at the sphere's
		      // centre.
		      T2.setTranslation(new Vector3f(0.9f, 0.0f, 0.0f));

		      TransformGroup TG2 = new TransformGroup();
		      TG2.addChild(textObject);

		      TG1.addChild(TG2);

		      BG2.addChild(TG1);

		      // The capabilities are set before compile, because they cannot be changed on a
		      // compiled or live group.
		      BG2.compile();
		      BGroot.addChild(BG2);

		 
	   }
	   public void ajouteSphere(float x,float y,float z, float  R,BranchGroup BGroot){
		   BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(x,y,z)); // depalcement uniquement
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1 );
			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);  

			TG1.addChild(new Sphere(R));

			BG2.addChild(TG1);

			BG2.compile();
			BGroot.addChild(BG2);

	   }
	   public void ajouteSpherePR(Point3f p, float  R,BranchGroup root){
		   BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(p)); // depalcement uniquement
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1 );
			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);  

			TG1.addChild(new Sphere(R,calcApparence()));

			BG2.addChild(TG1);

			BG2.compile();
			root.addChild(BG2);
			// Keeps the most recently added sphere group so that it can be detached later;
			// ALLOW_DETACH above allows exactly that.
			BGRemove = BG2;

	   }
	   public void ajouteSegment(Point3f p1, Point3f p2, BranchGroup BGroot){
		   ajouteSegment(p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,BGroot);
		   
	   }
	   
	   public void ajouteGrilleXY(BranchGroup BGroot){
		   // An 11 x 11 grid of lines spaced 0.2 apart over [-1, 1] in the XY plane; the XZ and YZ
		   // versions below do the same in their own planes.
		   for(int x=-5;x<=5;x++){
			   ajouteSegment(x/5.0f,-1,0,x/5.0f,1,0,BGroot);
		   }
		   
		   for(int y=-5;y<=5;y++){
			   ajouteSegment(-1,y/5.0f,0,1,y/5.0f,0,BGroot);
		   }
		   
	   }
	   public void ajouteGrilleXZ(BranchGroup BGroot){
		   for(int x=-5;x<=5;x++){
			   ajouteSegment(x/5.0f,0,-1,x/5.0f,0,1,BGroot);
		   }
		   
		   for(int y=-5;y<=5;y++){
			   ajouteSegment(-1,0,y/5.0f,1,0,y/5.0f,BGroot);
		   }
		   
	   }
	   public void ajouteGrilleYZ(BranchGroup BGroot){
		   for(int x=-5;x<=5;x++){
			   ajouteSegment(0,x/5.0f,-1,0,x/5.0f,1,BGroot);
		   }
		   
		   for(int y=-5;y<=5;y++){
			   ajouteSegment(0,-1,y/5.0f,0,1,y/5.0f,BGroot);
		   }
		   
	   }
	   
	   
	   public void ajoutePrismeT2( objet obj, BranchGroup BGroot, boolean inverse) {
		   // The section count comes from param1, rounded to the nearest integer.
		   ajoutePrismeT2(obj,BGroot,inverse,couleur,Math.round(obj.param1.get()));
	   }
	   
	   public void ajoutePrismeT2(objet obj, BranchGroup BGroot,
				  boolean inverse, Color couleur,int N ) {
		   ajoutePrismeT2b(obj.fils.filPointList,obj.transfo,BGroot,inverse,couleur,N);
	   }

		public void ajoutePrismeT2b(ArrayList<Point3f> profil, 
                Transform3D transfo, BranchGroup BGroot,
				  boolean inverse, Color couleur,int N ) {


			BranchGroup BG2 = new BranchGroup();

			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			// The profile is copied before doubleListe runs, so the caller's point list is not
			// modified.
			ArrayList<Point3f> copie = new ArrayList<Point3f>();
			Prisme.duplique( profil, copie);
			Prisme.doubleListe(copie);
			BG2.addChild(new SurfRevo(copie,transfo,couleur,calcApparence(couleur),N,inverse));


			BG2.compile();
			BGroot.addChild(BG2);

		}

		public void ajoutePrismeT2save( objet obj, BranchGroup BGroot,
				 boolean inverse, Color couleur,int N ) {


			BranchGroup BG2 = new BranchGroup();

			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			ArrayList<Point3f> copie = new ArrayList<Point3f>();
			Prisme.duplique( obj.fils.filPointList, copie);
			Prisme.doubleListe(copie);
			BG2.addChild(new SurfRevo(copie,obj.transfo,couleur,calcApparence(couleur),N,inverse));


			BG2.compile();
			BGroot.addChild(BG2);

		}


		public void ajouteSR( objet obj, BranchGroup BGroot, boolean inverse ) {


			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			ArrayList<Point3f> copie = new ArrayList<Point3f>();
			Prisme.duplique( obj.fils.filPointList, copie);
			Prisme.doubleListe(copie);
			BG2.addChild(new SurfRevo(copie,obj.A,obj.B,obj.param1.get(),couleur,calcTransApparence(),30,inverse));


			BG2.compile();
			BGroot.addChild(BG2);

		}

		public void ajoutePyramide(objet obj, BranchGroup BGroot,boolean inverse) {
				 


				BranchGroup BG2 = new BranchGroup();


				BG2.setCapability(BranchGroup.ALLOW_DETACH);

				ArrayList<Point3f> copie = new ArrayList<Point3f>();
				Prisme.duplique( obj.fils.filPointList, copie);
				Prisme.doubleListe(copie);
				// This group is not compiled, unlike the other variants.
				BG2.addChild(new SurfRevo(copie, obj.A,calcApparence(),inverse));

				BGroot.addChild(BG2);

		}


		
		public  void ajouteCylindre3P(objet obj,BranchGroup BGroot,boolean inverse){
			//calcul axe
			//projection des points sur l'axe
			//calcul du rayon
			ajouteCylindre3P(obj.A,obj.B,obj.C,BGroot,inverse);

			
			
		}
		/**
		 * The cylinder axis is AB and its radius is the distance from C to its projection on AB;
		 * nothing is drawn when calcProjeteSurAB returns false.
		 */
		public  void ajouteCylindre3P(Point3f A,Point3f B,Point3f C,BranchGroup BGroot,boolean inverse){
			Point3f P=new Point3f();
			if(calcProjeteSurAB(A,B,C,P)){
				float rayon=P.distance(C);
				tubeAB(BGroot,A,B,rayon);
				
			}
			
		}
		
		public void ajouteCone2Simple(Point3f S, Point3f P, BranchGroup BGroot, Color couleur, boolean inverse) {  //cone entre point S et P = cone 1 simple
			
			
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.addChild(new MyCone( S, P, couleur, inverse));

			


			BG2.compile();
			BGroot.addChild(BG2);
			
		}

		public void ajouteCone2Double(Point3f S, Point3f P, BranchGroup BGroot, Color couleur, boolean inverse) {   //cone entre point S et P = cone 2 doubles
			
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.addChild(new MyCone( S, P, couleur, inverse));

			// symetrique de P par rapport a S
			Point3f A=new Point3f(S);
			A.add(S);
			A.sub(P);
			BG2.addChild(new MyCone( S, A, couleur, inverse));            


			BG2.compile();
			BGroot.addChild(BG2);
			
		}

		
		public void ajoutePrismeTransfo( ArrayList<Point3f> filPointList,BranchGroup BGroot, Transform3D transfo, int NbTRANSFO,boolean IsClosed,boolean symetrique){
			//Appliquer NbTransfo fois la transfo T a l'objet
			
			
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			// The profile is copied, as in ajoutePrismeT2b: Prisme doubles and transforms the list
			// it receives.
			ArrayList<Point3f> copie = new ArrayList<Point3f>();
			Prisme.duplique( filPointList, copie);
			BG2.addChild(new Prisme( copie, transfo, NbTRANSFO,calcApparence(couleur),IsClosed,symetrique));
			
			BG2.compile();
			BGroot.addChild(BG2);

		}
		public void ajoutePrismeTransfo(objet prisme, BranchGroup BGroot,boolean symetrique) {
			ajoutePrismeTransfo(prisme.fils.filPointList,BGroot,prisme.transfo,Math.round(prisme.param1.get()),prisme.fils.IsClosed,symetrique);
			
		}

		/**
		 * Draws N copies of the profile, each in a colour linearly interpolated from couleur
		 * towards couleur2. Step i uses R1 + i*dR, so couleur2 itself is never reached: with N = 4
		 * and red going 255 -> 0, the values are 255, 191, 128, 64.
		 */
		public void ajoutePrismeTransfoColor(objet prisme, BranchGroup BGroot,boolean symetrique) {
			// Appliquer NbTransfo fois la transfo  à l'objet
			//avec interpolation des couleurs
			int N = Math.round(prisme.param1.get());
			Transform3D tr=new Transform3D(prisme.transfo);
			Color C1=couleur;
			Color C2=couleur2;
			int R1=C1.getRed();
			int G1=C1.getGreen();
			int B1=C1.getBlue();

			int R2=C2.getRed();
			int G2=C2.getGreen();
			int B2=C2.getBlue();

			// N = 0 makes these steps infinite or NaN, but the loop then draws nothing.
			float dR=(float)(R2-R1)/N;
			float dG=(float)(G2-G1)/N;
			float dB=(float)(B2-B1)/N;

			for (int i=0;i<N;i++){ 

				BranchGroup BG2 = new BranchGroup();
				BG2.setCapability(BranchGroup.ALLOW_DETACH);


				Color cL= new Color(Math.round( R1+i*dR ), Math.round(G1+i*dG), Math.round(B1+i*dB) );

				BG2.addChild(new elementPrisme( prisme.fils.filPointList, prisme.transfo,
						 cL, calcApparence(cL),symetrique));

				BG2.compile();
				BGroot.addChild(BG2);

				// Transforms the shared filPointList points in place, so after this method the
				// object's profile is left moved by N applications of the transform.
				for(int k=0;k<prisme.fils.filPointList.size();k++) tr.transform(prisme.fils.filPointList.get(k));//pour chaque transformation
			}

		} 


		
	   /**
	    * Extrudes the profile along the vector B - A; calcfil must refresh the profile first
	    * because Prisme reads filPointList directly.
	    */
	   public void ajoutePrisme(objet prisme,BranchGroup BGroot,Color couleur,boolean symetrique) {
		    BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			Vector3f V=new Vector3f(prisme.B);
			V.sub(prisme.A);
			prisme.fils.calcfil(this);;
			 
			BG2.addChild(new Prisme( prisme.fils.filPointList, couleur, V ,calcTransApparence(couleur),prisme.fils.IsClosed,symetrique));

			BG2.compile();
			BGroot.addChild(BG2);
			Transform3D Tv = new Transform3D();
			Tv.setTranslation(V);
			// For a closed profile the translated copy of the base is added as the end cap.
			if (prisme.IsClosed) { //si surface fermee
				ajouteObjetTransformed(prisme.fils,BGroot,Tv,couleur,symetrique);

			}
	   }
	   
       public void ajoutePrisme(objet base,Vector3f V,boolean closed,BranchGroup BGroot, boolean inverse) {
		    BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			base.calcfil(this);
			 
			BG2.addChild(new Prisme( base.filPointList, couleur, V ,calcApparence(),closed,inverse));

			BG2.compile();
			BGroot.addChild(BG2);
			Transform3D Tv = new Transform3D();
			Tv.setTranslation(V);
			if (closed) { //si surface fermee
				ajouteObjetTransformed(base,BGroot,Tv,couleur,inverse);


			}
	   }
	   
	   // centre du triangle s1 s2 s3
	   public Point3f sd(Point3f s1, Point3f s2, Point3f s3){
		   
          return new Point3f( (s1.x+s2.x+s3.x)/3.0f, (s1.y+s2.y+s3.y)/3.0f, (s1.z+s2.z+s3.z)/3.0f);
	   }
	   // centre du triangle s1 s2 s3 ramene sur la sphere de rayon RS
	   public Point3f sd(Point3f s1, Point3f s2, Point3f s3,float RS){
		   
           Vector3f p= new Vector3f( (s1.x+s2.x+s3.x)/3.0f, (s1.y+s2.y+s3.y)/3.0f, (s1.z+s2.z+s3.z)/3.0f);
           // For a triangle centred on the origin the centroid is the zero vector, and normalising
           // it gives NaN coordinates.
           p.normalize(); //rayon 1
           p.scale(RS); // rayon RS
           return new Point3f(p);
	   }
	   
	   public void Face5( Point3f p1,Point3f p2,Point3f p3,Point3f p4,Point3f p5,BranchGroup BGroot,boolean inverse,Color couleur){
			   

					BranchGroup BG =  new BranchGroup();
	
					BG.addChild(new Poly5( p1,p2,p3,p4,p5,inverse,couleur));
	
					
					BG.compile();
					BGroot.addChild(BG);
	}

	   public void Face( Point3f p1,Point3f p2,Point3f p3,Point3f p4,Point3f p5,BranchGroup BGroot){
		   
		   // Every edge of the pentagon is drawn as a tube of radius 0.01 in addition to the
		   // filled face.
		   float e=0.01f;
		   
		    tubeAB(BGroot, p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p4.x,p4.y,p4.z,e);
		    tubeAB(BGroot, p4.x,p4.y,p4.z,p5.x,p5.y,p5.z,e);
		    tubeAB(BGroot, p1.x,p1.y,p1.z,p5.x,p5.y,p5.z,e);
		   
		   
		  	  BranchGroup BG =  new BranchGroup();
	
				BG.addChild(new Poly5( p1,p2,p3,p4,p5,calcApp()));
	
				
				BG.compile();
				BGroot.addChild(BG);
	}

	   public void Face3( Point3f p1,Point3f p2,Point3f p3,BranchGroup BGroot){
		   
		   float e=0.01f;
		   

		    tubeAB(BGroot, p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p1.x,p1.y,p1.z,e);
		   
		   
		  	  BranchGroup BG =  new BranchGroup();
	
				BG.addChild(new Poly3( p1,p2,p3,calcApp()));
	
				
				BG.compile();
				BGroot.addChild(BG);
	}
	   
    /**
     * Draws a fixed icosahedron of radius 0.5 around the origin, together with the dual
     * dodecahedron built from its face centres. The faces go into BGroot, but the vertex points
     * and edge tubes go into BGscript, so BGscript must be set before this is called.
     */
    public void ajouteicosaedre(BranchGroup BGroot){
    	
    	Point3f[] sommets =new Point3f[12]; 
		int i;
		
		float RS = 0.5f;
		// h sets the ring height as a fraction of RS: the rings lie at y = ±RS*(1-h) = ±0.3.
		// Because the face centres are not projected onto a sphere, the dual faces are only
		// approximately regular.
		float h=0.4f;
		
		
		float dt=(float)(2*Math.PI/5);
		sommets[0] = new Point3f(0,    RS,    0);

		for(i=1;i<=5;i++){
			sommets[i] = new Point3f(RS*(float)Math.cos(i*dt)     , RS*(1-h)        , RS*(float)Math.sin(i*dt));

		}
		  for(i=1;i<=5;i++){
		    sommets[i+5] = new Point3f(RS*(float)Math.cos(i*dt+dt/2), RS*(h-1), RS*(float)Math.sin(i*dt+dt/2));
		}
		  sommets[11] = new Point3f(0        ,    -RS,    0);
		  
		  Point3f A=sd(sommets[0],sommets[3],sommets[2]);
		  Point3f B=sd(sommets[0],sommets[1],sommets[2]);
		  Point3f C=sd(sommets[0],sommets[1],sommets[5]);
		  Point3f D=sd(sommets[0],sommets[5],sommets[4]);
		  Point3f E=sd(sommets[0],sommets[4],sommets[3]);

		  Point3f F=sd(sommets[3],sommets[4],sommets[8]);
		  Point3f G=sd(sommets[2],sommets[3],sommets[7]);
		  Point3f H=sd(sommets[1],sommets[2],sommets[6]);
		  Point3f I=sd(sommets[1],sommets[5],sommets[10]);
		  Point3f J=sd(sommets[5],sommets[4],sommets[9]);

		  Point3f K=sd(sommets[6],sommets[11],sommets[7]);
		  Point3f L=sd(sommets[10],sommets[11],sommets[6]);
		  Point3f M=sd(sommets[10],sommets[11],sommets[9]);
		  Point3f N=sd(sommets[11],sommets[8],sommets[9]);
		  Point3f O=sd(sommets[11],sommets[7],sommets[8]);

		  Point3f P=sd(sommets[7],sommets[3],sommets[8]);
		  Point3f Q=sd(sommets[2],sommets[6],sommets[7]);
		  Point3f R=sd(sommets[1],sommets[6],sommets[10]);
		  Point3f S=sd(sommets[10],sommets[9],sommets[5]);
		  Point3f T=sd(sommets[4],sommets[8],sommets[9]);
		  
		  Face(A,B,C,D,E,BGroot);
		  Face(C,B,H,R,I,BGroot);
		  Face(J,D,C,I,S,BGroot);
		  Face(T,F,E,D,J,BGroot);
		  Face(F,P,G,A,E,BGroot);
		  Face(A,G,Q,H,B,BGroot);
		  
	      Face(M,L,K,O,N,BGroot);
		  Face(K,Q,H,R,L,BGroot);
		  Face(M,L,R,I,S,BGroot);
		  Face(N,M,S,J,T,BGroot);
		  Face(F,P,O,N,T,BGroot);
		  Face(G,Q,K,O,P,BGroot);
		  
		  for(i=0;i<=11;i++){
			  ajoutePointLibre(sommets[i].x,sommets[i].y,sommets[i].z,couleur,"",0);
	
		  }
		  float e=0.01f;
		  // 30 edges in all: 5 from the top vertex, 5 between the rings and 5 to the bottom vertex
		  // in this loop, then 4+4+4 below, plus the 3 closing edges that wrap index 5 back to 1
		  // and 10 back to 6.
		  for(i=1;i<=5;i++){
			  tubeAB(BGscript,sommets[0]        ,sommets[i]          ,e);
			  tubeAB(BGscript,sommets[i]        ,sommets[i+5]   ,e);
			  tubeAB(BGscript,sommets[5+i]      ,sommets[11]         ,e);
				
		  }
		  
		  for(i=1;i<=4;i++){
			  tubeAB(BGscript,sommets[i]        ,sommets[i+1],e);
			  tubeAB(BGscript,sommets[i+5]        ,sommets[i+6],e);
			  tubeAB(BGscript,sommets[i+1]        ,sommets[i+5],e);
				
		  }
		  tubeAB(BGscript,sommets[1]        ,sommets[5],e);
		  tubeAB(BGscript,sommets[6]        ,sommets[10],e);
		  tubeAB(BGscript,sommets[1]        ,sommets[10],e);
		  
    
    }//fin ajouteicosaedre
    
    /**
     * Builds a dodecahedron inscribed in the sphere centred on p1 whose radius is the distance
     * p1-p2: an icosahedron is placed on that sphere, each of its 20 face centres is pushed back
     * out to the sphere, and every group of five centres around an icosahedron vertex becomes one
     * pentagonal face.
     */
    public void ajouteDodecaedreaedre(BranchGroup BGroot,Point3f p1,Point3f p2){
    	
    	Point3f[] sommets =new Point3f[12]; 
		int i;
		float RSphere=p1.distance(p2);
		// Polar angle of the upper ring of vertices, in radians; with RSphere = 1 the ring radius
		// RS = sin(1.0467) ≈ 0.866 and the ring height h = cos(1.0467) ≈ 0.50.
		float alpha = 1.0466667f;

		
		float RS = RSphere * (float)Math.sin(alpha);
		float h= RSphere * (float)Math.cos(alpha);


		float dt=(float)(2*Math.PI/5);
		sommets[0] = new Point3f(0,    RSphere,    0);

		for(i=1;i<=5;i++){
			sommets[i] = new Point3f(RS*(float)Math.cos(i*dt)     , h        , RS*(float)Math.sin(i*dt));

		}
		  for(i=1;i<=5;i++){
		    // Lower ring sits at -h, rotated by half a step (dt/2) so that each lower vertex falls
		    // between two upper ones.
		    sommets[i+5] = new Point3f(RS*(float)Math.cos(i*dt+dt/2), -h, RS*(float)Math.sin(i*dt+dt/2));
		}
		  sommets[11] = new Point3f(0        ,    -RSphere,    0);
	      
		  
		  // sd with a radius returns the triangle centre already scaled onto the sphere of radius
		  // RSphere, but still around the origin; the p1 offset below is applied afterwards.
		  Point3f A=sd(sommets[0],sommets[3],sommets[2],RSphere);
		  Point3f B=sd(sommets[0],sommets[1],sommets[2],RSphere);
		  Point3f C=sd(sommets[0],sommets[1],sommets[5],RSphere);
		  Point3f D=sd(sommets[0],sommets[5],sommets[4],RSphere);
		  Point3f E=sd(sommets[0],sommets[4],sommets[3],RSphere);

		  Point3f F=sd(sommets[3],sommets[4],sommets[8],RSphere);
		  Point3f G=sd(sommets[2],sommets[3],sommets[7],RSphere);
		  Point3f H=sd(sommets[1],sommets[2],sommets[6],RSphere);
		  Point3f I=sd(sommets[1],sommets[5],sommets[10],RSphere);
		  Point3f J=sd(sommets[5],sommets[4],sommets[9],RSphere);

		  Point3f K=sd(sommets[6],sommets[11],sommets[7],RSphere);
		  Point3f L=sd(sommets[10],sommets[11],sommets[6],RSphere);
		  Point3f M=sd(sommets[10],sommets[11],sommets[9],RSphere);
		  Point3f N=sd(sommets[11],sommets[8],sommets[9],RSphere);
		  Point3f O=sd(sommets[11],sommets[7],sommets[8],RSphere);

		  Point3f P=sd(sommets[7],sommets[3],sommets[8],RSphere);
		  Point3f Q=sd(sommets[2],sommets[6],sommets[7],RSphere);
		  Point3f R=sd(sommets[1],sommets[6],sommets[10],RSphere);
		  Point3f S=sd(sommets[10],sommets[9],sommets[5],RSphere);
		  Point3f T=sd(sommets[4],sommets[8],sommets[9],RSphere);
		  
		  //centrer sur p1
		  A.add(p1);
		  B.add(p1);
		  C.add(p1);
		  D.add(p1);
		  E.add(p1);
		  F.add(p1);
		  G.add(p1);
		  H.add(p1);
		  I.add(p1);
		  J.add(p1);
		  K.add(p1);
		  L.add(p1);
		  M.add(p1);
		  N.add(p1);
		  O.add(p1);
		  P.add(p1);
		  Q.add(p1);
		  R.add(p1);
		  S.add(p1);
		  T.add(p1);
		  
		  // The pentagons here list their corners in an order different from some of the Face
		  // calls in ajouteicosaedre, presumably so that the winding and facing of each face come
		  // out consistently.
		  ajouteFace5P(A,B,C,D,E,couleur,BGroot);
		  ajouteFace5P(C,B,H,R,I,couleur,BGroot);
		  ajouteFace5P(J,D,C,I,S,couleur,BGroot);
		  ajouteFace5P(T,F,E,D,J,couleur,BGroot);
		  ajouteFace5P(F,P,G,A,E,couleur,BGroot);
		  ajouteFace5P(A,G,Q,H,B,couleur,BGroot);
		  
		  ajouteFace5P(M,L,K,O,N,couleur,BGroot);
		  ajouteFace5P(L,R,H,Q,K,couleur,BGroot);
		  ajouteFace5P(S,I,R,L,M,couleur,BGroot);
		  ajouteFace5P(T,J,S,M,N,couleur,BGroot);
		  ajouteFace5P(T,N,O,P,F,couleur,BGroot);	 
		  ajouteFace5P(P,O,K,Q,G,couleur,BGroot);
		  
    
    }//fin ajouteDodecaedreaedre

  /**
   * Builds twelve vertices in the same layout as ajouteIsocaedre, then places a point at each
   * triple of adjacent vertices and joins five of them into each of twelve pentagonal faces.
   */
  public void ajouteDodecaedreaedresave( BranchGroup BGroot, Point3f p1,Point3f p2   )
  {
   Point3f[] sommets= new Point3f[12];
   float RSphere= p1.distance(p2);
   float alpha=1.0466667f; // environ 3.14/3
   float RS=RSphere*(float)Math.sin(alpha); // rayon du petit cercle
   float h=RSphere*(float)Math.cos(alpha); // hauteur du petit cercle
   float dt= (float)(2*Math.PI/5);

   sommets[0]= new  Point3f(0,RSphere,0);


   for(int i=1;i<=5;i++)
        sommets[i]=new  Point3f(RS*(float)Math.cos(i*dt),h,RS*(float)Math.sin(i*dt));

   for(int i=1;i<=5;i++)
        sommets[i+5]=new  Point3f(RS*(float)Math.cos(i*dt+dt/2),-h,RS*(float)Math.sin(i*dt+dt/2));

   sommets[11]= new  Point3f(0,-RSphere,0);

   for(int i=0;i<=11;i++)
        sommets[i].add(p1);
   // Each sd call takes three vertices that share a triangle of the vertex layout, so the twenty
   // points A to T line up one-to-one with the twenty triangles listed in ajouteIsocaedre.
   Point3f  A= sd(sommets[0],sommets[3],sommets[2]);
   Point3f  B= sd(sommets[0],sommets[1],sommets[2]);
   Point3f  C= sd(sommets[0],sommets[1],sommets[5]);
   Point3f  D= sd(sommets[0],sommets[5],sommets[4]);
   Point3f  E= sd(sommets[0],sommets[4],sommets[3]);
   Point3f  F= sd(sommets[3],sommets[4],sommets[8]);
   Point3f  G= sd(sommets[2],sommets[3],sommets[7]);
   Point3f  H= sd(sommets[1],sommets[2],sommets[6]);
   Point3f  I= sd(sommets[1],sommets[5],sommets[10]);
   Point3f  J= sd(sommets[5],sommets[4],sommets[9]);
   Point3f  K= sd(sommets[6],sommets[11],sommets[7]);
   Point3f  L= sd(sommets[10],sommets[11],sommets[6]);
   Point3f  M= sd(sommets[10],sommets[11],sommets[9]);
   Point3f  N= sd(sommets[11],sommets[8],sommets[9]);
   Point3f  O= sd(sommets[11],sommets[7],sommets[8]);
   Point3f  P= sd(sommets[7],sommets[3],sommets[8]);
   Point3f  Q= sd(sommets[2],sommets[6],sommets[7]);
   Point3f  R= sd(sommets[1],sommets[6],sommets[10]);
   Point3f  S= sd(sommets[10],sommets[9],sommets[5]);
   Point3f  T= sd(sommets[4],sommets[8],sommets[9]);

   // Every Face call lists five of the points A to T, in order around the pentagon; changing the
   // letter order changes how Face connects the points.
   Face(A,B,C,D,E,BGroot);
   Face(C,B,H,R,I,BGroot);
   Face(J,D,C,I,S,BGroot);
   Face(T,F,E,D,J,BGroot);
   Face(F,P,G,A,E,BGroot);
   Face(A,G,Q,H,B,BGroot);
   Face(M,L,K,O,N,BGroot);
   Face(K,Q,H,R,L,BGroot);
   Face(M,L,R,I,S,BGroot);
   Face(N,M,S,J,T,BGroot);
   Face(F,P,O,N,T,BGroot);
   Face(G,Q,K,O,P,BGroot);
  }
  /* ************************************************************************************** */
  public void ajouteIsocaedre( BranchGroup BGroot, Point3f p1,Point3f p2   )
  {
   Point3f[] sommets= new Point3f[12];
   float RSphere= p1.distance(p2);
   // alpha is about pi/3, so the ring vertices sit at polar angle near 60 degrees. For RSphere=1,
   // RS is about 0.866 and h is about 0.5.
   float alpha=1.0466667f; // environ 3.14/3
   float RS=RSphere*(float)Math.sin(alpha); // rayon du petit cercle
   float h=RSphere*(float)Math.cos(alpha); // hauteur du petit cercle
   float dt= (float)(2*Math.PI/5);

   sommets[0]= new  Point3f(0,RSphere,0);


   for(int i=1;i<=5;i++)
        sommets[i]=new  Point3f(RS*(float)Math.cos(i*dt),h,RS*(float)Math.sin(i*dt));

   // The lower ring is turned by half a step (dt/2, 36 degrees) from the upper ring, so each lower
   // vertex lies between two upper ones.
   for(int i=1;i<=5;i++)
        sommets[i+5]=new  Point3f(RS*(float)Math.cos(i*dt+dt/2),-h,RS*(float)Math.sin(i*dt+dt/2));

   sommets[11]= new  Point3f(0,-RSphere,0);

   // The shape is built around the origin and only shifted to p1 at the end, which keeps the
   // trigonometry free of the centre coordinates.
   for(int i=0;i<=11;i++)
        sommets[i].add(p1);

   // The order of each vertex triple fixes the facet winding. Culling is turned off in calcApp, so
   // a reversed triple still draws.
   ajouteFace3P(sommets[0],sommets[1],sommets[2],couleur,BGroot);
   ajouteFace3P(sommets[0],sommets[2],sommets[3],couleur,BGroot);
   ajouteFace3P(sommets[0],sommets[3],sommets[4],couleur,BGroot);
   ajouteFace3P(sommets[0],sommets[4],sommets[5],couleur,BGroot);
   ajouteFace3P(sommets[0],sommets[5],sommets[1],couleur,BGroot);
   // Each triangle between the rings uses one lower vertex and two upper vertices, followed by the
   // reverse pattern further down. Changing an index here opens a hole in the surface.
   ajouteFace3P(sommets[6],sommets[2],sommets[1],couleur,BGroot);
   ajouteFace3P(sommets[7],sommets[3],sommets[2],couleur,BGroot);
   ajouteFace3P(sommets[8],sommets[4],sommets[3],couleur,BGroot);
   ajouteFace3P(sommets[9],sommets[5],sommets[4],couleur,BGroot);
   ajouteFace3P(sommets[10],sommets[1],sommets[5],couleur,BGroot);
   ajouteFace3P(sommets[2],sommets[6],sommets[7],couleur,BGroot);
   ajouteFace3P(sommets[3],sommets[7],sommets[8],couleur,BGroot);
   ajouteFace3P(sommets[4],sommets[8],sommets[9],couleur,BGroot);
   ajouteFace3P(sommets[5],sommets[9],sommets[10],couleur,BGroot);
   ajouteFace3P(sommets[1],sommets[10],sommets[6],couleur,BGroot);
   ajouteFace3P(sommets[11],sommets[7],sommets[6],couleur,BGroot);
   ajouteFace3P(sommets[11],sommets[8],sommets[7],couleur,BGroot);
   ajouteFace3P(sommets[11],sommets[9],sommets[8],couleur,BGroot);
   ajouteFace3P(sommets[11],sommets[10],sommets[9],couleur,BGroot);
   ajouteFace3P(sommets[11],sommets[6],sommets[10],couleur,BGroot);
  }

  /* ************************************************************************************** */
  public void ajouteOctaedre(BranchGroup BGroot, Point3f p1,Point3f p2  )
  {
   Point3f[] sommets= new Point3f[6];
   float RSphere= p1.distance(p2);
   // There are four ring vertices, a quarter turn apart, in the plane y=0. With i running from 1
   // to 4, vertex 4 ends up on +x and vertex 1 on +z.
   float dt= (float)(Math.PI/2);

   sommets[0]= new  Point3f(0,RSphere,0);
   for(int i=1;i<=4;i++)
        sommets[i]=new  Point3f(RSphere*(float)Math.cos(i*dt),0,RSphere*(float)Math.sin(i*dt));

   sommets[5]= new  Point3f(0,-RSphere,0);

   for(int i=0;i<=5;i++)
        sommets[i].add(p1);
   // The top pole 0 forms four faces with consecutive ring pairs, and the bottom pole 5 forms four
   // faces with the same pairs in reverse order.
   ajouteFace3P(sommets[0],sommets[1],sommets[2],couleur,BGroot);
   ajouteFace3P(sommets[0],sommets[2],sommets[3],couleur,BGroot);
   ajouteFace3P(sommets[0],sommets[3],sommets[4],couleur,BGroot);
   ajouteFace3P(sommets[0],sommets[4],sommets[1],couleur,BGroot);
   ajouteFace3P(sommets[5],sommets[2],sommets[1],couleur,BGroot);
   ajouteFace3P(sommets[5],sommets[3],sommets[2],couleur,BGroot);
   ajouteFace3P(sommets[5],sommets[4],sommets[3],couleur,BGroot);
   ajouteFace3P(sommets[5],sommets[1],sommets[4],couleur,BGroot);
  }
  /* ************************************************************************************** */
  public void ajouteTetraedre(BranchGroup BGroot, Point3f p1,Point3f p2  )
  {
   Point3f  A,B,C,D;
   float RSphere= p1.distance(p2);
   // Math.sqrt(1) is 1, so R equals RSphere. The base triangle lies at y=-RSphere/3 and has radius
   // RSphere.
   float R= RSphere*(float)Math.sqrt(1);
   float h=-RSphere/3;
   A=new Point3f(0,RSphere,0);
   B=new Point3f(R,h,0);
   C=new Point3f(R*(float)Math.cos(2*Math.PI/3),h,R*(float)Math.sin(2*Math.PI/3));
   D=new Point3f(R*(float)Math.cos(4*Math.PI/3),h,R*(float)Math.sin(4*Math.PI/3));
   A.add(p1);
   B.add(p1);
   C.add(p1);
   D.add(p1);
   // The apex A makes three side faces, and B,D,C closes the base.
   ajouteFace3P(A,B,C,couleur,BGroot);
   ajouteFace3P(A,C,D,couleur,BGroot);
   ajouteFace3P(A,D,B,couleur,BGroot);
   ajouteFace3P(B,D,C,couleur,BGroot);

  }
  /* ************************************************************************************** */

  public void ajouteTangente(float x,String fx, Color color)
  {
   // The first entry of NombreList is given the abscissa x. This requires NombreList to be
   // non-null and to hold at least one element.
   NombreList.get(0).setVal(x);
   // y and nbder are both 0, so the line drawn always runs horizontally from (x,0) to (x+1,0).
   float y=0;
   float nbder=0;
   BranchGroup BG2 = new BranchGroup();
   BG2.setCapability(BranchGroup.ALLOW_DETACH);
   BG2.addChild(new Droite(x,y,0,x+1,y+nbder,0,color));
   // Only the most recent group is kept in BGRemove, and ALLOW_DETACH lets it be detached later.
   // Calling this twice replaces the earlier reference.
   TGPA.addChild(BG2);
   BGRemove=BG2;
  }
  /* ************************************************************************************** */

  public void montreNbDervive(float x,String fx, Color color)
  {
   NombreList.get(0).setVal(x);
   float y=0;
   float nbder=0;
   BranchGroup BG2 = new BranchGroup();
   BG2.setCapability(BranchGroup.ALLOW_DETACH);
   BG2.addChild(new Droite(x,y,0,x+1,y+nbder,0,color));
   // These two vectors draw the horizontal step of 1 and the vertical step of nbder, starting at
   // (x,y).
   BG2.addChild(new Vecteur(
      new Point3f(x,y,0)
    , new Point3f(x+1,y,0)
    , color));
   BG2.addChild(new Vecteur(
      new Point3f(x+1,y,0)
    , new Point3f(x+1,y+nbder,0)
    , color));
   TGPA.addChild(BG2);
   BGRemove=BG2;
  }
  /* ************************************************************************************** */
  public Appearance calcApp()
  {
    // calcApp and calcTransparence currently build identical appearances. CULL_NONE shows both
    // sides of every facet, which matters because face winding is not consistent.
    Material mat=new Material(new Color3f(0.0f,1.0f,1.0f), new Color3f(0.0f,0.0f,0.0f), new Color3f(1.0f,1.0f,1.0f), new Color3f(1.0f,1.0f,1.0f), 64.0f);
    Appearance app_bleu = new Appearance();
    ColoringAttributes bleu = new ColoringAttributes();
    bleu.setColor(0.1f,0.7f,0.4f);
    bleu.setShadeModel(ColoringAttributes.NICEST);
    app_bleu.setColoringAttributes( bleu );
    app_bleu.setMaterial(mat);
    PolygonAttributes facettes=new PolygonAttributes(
    PolygonAttributes.POLYGON_FILL,
    PolygonAttributes.CULL_NONE,0);
    app_bleu.setPolygonAttributes(facettes);
    // Points are 12 pixels wide and antialiased.
    PointAttributes PA= new PointAttributes(12.0f,true);
    app_bleu.setPointAttributes(PA);
    return app_bleu ;
 }
  /* ************************************************************************************** */
  public Appearance calcTransparence()
  {
    Material mat=new Material(new Color3f(0.0f,1.0f,1.0f), new Color3f(0.0f,0.0f,0.0f), new Color3f(1.0f,1.0f,1.0f), new Color3f(1.0f,1.0f,1.0f), 64.0f);
    Appearance app_bleu = new Appearance();
    ColoringAttributes bleu = new ColoringAttributes();
    bleu.setColor(0.1f,0.7f,0.4f);
    bleu.setShadeModel(ColoringAttributes.NICEST);
    app_bleu.setColoringAttributes( bleu );
    app_bleu.setMaterial(mat);
    PolygonAttributes facettes=new PolygonAttributes(
    PolygonAttributes.POLYGON_FILL,
    PolygonAttributes.CULL_NONE,0);
    app_bleu.setPolygonAttributes(facettes);
    PointAttributes PA= new PointAttributes(12.0f,true);
    app_bleu.setPointAttributes(PA);
    return app_bleu ;
 }
  /* ************************************************************************************** */
  public void ajouteSurf(objet obj, BranchGroup BGroot)
  {
   BranchGroup BG2 = new BranchGroup();
   // The parameters are written out through w before the surface is built; all four lines carry
   // the label "xmin=".
   w("ajouteSurf(objet obj, BranchGroup BGroot)");
   w("xmin="+Float.toString(obj.param1.get()));
   w("xmin="+Float.toString(obj.param2.get()));
   w("xmin="+Float.toString(obj.param3.get()));
   w("xmin="+Float.toString(obj.param4.get()));
   BG2.setCapability(BranchGroup.ALLOW_DETACH);
   BG2.addChild(new Surf(  obj.equation
                          ,obj.param1.get()
                          ,obj.param2.get()
                          ,obj.param3.get()
                          ,obj.param4.get()
                          ,couleur,this));
   // compile is called after ALLOW_DETACH is set, which keeps the group detachable after it has
   // been compiled.
   BG2.compile();
   BGroot.addChild(BG2);
   BGRemove=BG2;
  }
  /* ************************************************************************************** */
  public void ajouteVecteur(Point3f p1,Point3f p2, BranchGroup BGroot)
  {
   BranchGroup BG = new BranchGroup();
   BG.addChild(new Vecteur(p1,p2,couleur));
   BG.compile();
   BGroot.addChild(BG);
  }
  /* ************************************************************************************** */
  public void ajouteSegment(float x,float y,float z,float x2,float y2,float z2, BranchGroup BGroot)
  {
   BranchGroup BG = new BranchGroup();
   BG.addChild(new Segment(x,y,z,x2,y2,z2,couleur));
   BG.compile();
   BGroot.addChild(BG);
  }
  /* ************************************************************************************** */
  public void ajouteSegmentFixe()
  {
   BranchGroup BG = new BranchGroup();
   BG.addChild(new Segment(-1, 0, 0, 1, 0, 0,couleur));
   BG.compile();
   BGscript.addChild(BG);
  }
  /* ************************************************************************************** */
  public void ajouteSegment(float x,float y,float z,float x2,float y2,float z2, BranchGroup BGroot, Color couleur)
  {
    BranchGroup BG = new BranchGroup();
   BG.addChild(new Segment(x,y,z,x2,y2,z2,couleur));
   BG.compile();
   BGroot.addChild(BG);
  }
  /* ************************************************************************************** */
  public void ajouteVecteur(Point3f A,Point3f B, Color color, BranchGroup BGroot)
  {
    BranchGroup BG = new BranchGroup();
    BG.setCapability(BranchGroup.ALLOW_DETACH);
    BG.addChild(new Vecteur(A,B,color));
    BG.compile();
    BGroot.addChild(BG);
  }
  /* ************************************************************************************** */
  public void ajoutePlan(Point3f A, Point3f B, Point3f C, BranchGroup BGroot)
  {
    BranchGroup BG = new BranchGroup();
    BG.addChild(new Plan(A,B,C));
    BG.compile();
    BGroot.addChild(BG);
  }
  /* ************************************************************************************** */
  public void Setbackground(BranchGroup BGroot,Color couleur, boolean first)
  {
    // On any call except the first, the previous background group is detached. This requires
    // BGBackground to already exist, so the first call has to pass first=true.
    if (!first) BGBackground.detach();
    Background background = new Background(new Color3f(couleur));
    // A BoundingBox made with the no-argument constructor is the unit box from -1 to 1, and it
    // limits where this background applies.
    background.setApplicationBounds(new BoundingBox());
    BGBackground = new BranchGroup();

    // These capabilities must be set before the group is added to a live scene graph. Java 3D
    // rejects capability changes on live or compiled nodes.
    BGBackground.setCapability(BranchGroup.ALLOW_DETACH);
    BGBackground.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    BGBackground.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    BGBackground.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);

    BGBackground.addChild(background);
    BGroot.addChild(BGBackground);
  }

  /* ************************************************************************************** */
  public void Changebackground()
  {
    // A null result means the chooser was cancelled, and in that case both the scene and
    // couleurFond stay as they were.
    Color c = JColorChooser.showDialog(this, "Choix couleur de fond", Color.green);
    if (c!=null)
    {   Setbackground(scene,c,false);
    	couleurFond=c;
    }
  }
  /* ************************************************************************************** */
  public void ChangeTransparence()
  {
    chaine N1str=new chaine("");
    // The value entered is not applied here. It is written as a Transparence(...) instruction into
    // the text area and the script, and it takes effect when the script is read by transparenceLu.
    if(inputExpression(N1str,"Entrez le pourcentage de transparence")==false) return;
    if (N1str.get()==null|| N1str.get().equals("")) return;
    String str= "Transparence("+ N1str.get() +");\n";
    textArea1.append(str);
    script.ad(str);
  }
  /* ************************************************************************************** */
  public boolean transparenceLu(expression script)
  {
   // The script position is saved so it can be put back if the instruction does not match, which
   // lets another reader try from the same place.
   int pmemo= script.p;
   reel transpa = new reel();
   if (
           motLu(script,"transparence")
       &&  litchar(script,'(')
       &&  expLu(script,transpa)
       &&  litchar(script,')')
      )
    {
	float t=transpa.get();
	// The percentage is clamped to the range 0 to 100 and stored as a fraction; for example, 150
	// becomes 1.0 and 25 becomes 0.25. A value of exactly 0 turns transparency off.
	if (t<0) t=0;
	if (t>100) t=100;
	if (t==0) transparenceOk=false;
     else transparenceOk=true;
     coeffTransparence=t/100;
     return true;
    }
   else
    { script.p=pmemo;
      return false;
    }
  }
  /* ************************************************************************************** */
  public void choixpoint(String titre, final String msg1,final String msg2,final String nameTransfo)
  {
   // The dialog is modal, so setVisible at the end blocks until OK or Annuler disposes it.
   final JDialog dialog= new  JDialog();
   dialog.setModal(true);
   dialog.setSize(500,150);
   dialog.setTitle(titre);
   dialog.setLayout(new GridLayout(4,2));

   final   JLabel label=   new  JLabel("Choissier un nom:");
   dialog.add(label);
   final JTextField textFieldNom=new JTextField("");
   dialog.add(textFieldNom);

   JLabel label3=   new  JLabel(msg1);
   dialog.add(label3);
   final  JTextField TextFieldPoint=new JTextField("");
   dialog.add(TextFieldPoint);

   JLabel label4=   new  JLabel(msg2);
   dialog.add(label4);
   final JTextField TextFieldAngle=new JTextField("");
   dialog.add(TextFieldAngle);

   JButton bouton=new JButton("OK");

   final  String nomTransfo=nameTransfo;
   bouton.addActionListener( new ActionListener()
                             {public void actionPerformed(ActionEvent e)
                              {
                               // This builds a script line of the form nom=transfo(champ1;champ2);
                               // and the field texts are inserted exactly as typed.
                               String str=
                                 textFieldNom.getText()
                                 +"="
                                 +nomTransfo
                                 +"("
                                 +TextFieldPoint.getText()
                                 +";"
                                 +TextFieldAngle.getText()
                                 + ");\n";
                                ajouteAuScript(str);
                               dialog.dispose();
                               }
                              }
                            );
   dialog.add(bouton);
   JButton bouton2=new JButton("Annuler");
   bouton2.addActionListener(new ActionListener()
                             {
                              public void actionPerformed(ActionEvent e)
                              {
                               dialog.dispose();
                              }
                             }
                            );
   dialog.add(bouton2);

   dialog.setLocationRelativeTo(dialog.getParent());
   dialog.setVisible(true);
  }
  /* ************************************************************************************** */
  public void dialoque_inter_droite_segment()
  {
   // The fourth argument is used as the function name in the script line.
   nouvelleRotPointAxe( "intersection droite segment"," droite ou segment 1", " droite ou segment 2","inter");
  }

/* ************************************************************************************** */
  public void nouvelleRotAxe(String titre)
  { nouvelleRotPointAxe( titre," Entrer un axe(droite ou segment)", "Entrer l'angle ","rotaxe");
  }
  /* ************************************************************************************** */
  public void nouvelleHomothetie()
  { nouvelleRotPointAxe( "Nouvelle homothetie","le centre", "Entrer le rapport ","hom");
  }

  /* ************************************************************************************** */
  public void nouvelleRotPointAxe(String titre, final String msg1,final String msg2,final String nameTransfo)
  {
   final JDialog dialog= new  JDialog();
   dialog.setModal(true);
   dialog.setSize(500,150);
   dialog.setTitle(titre);
   dialog.setLayout(new GridLayout(4,2));

   final   JLabel label=   new  JLabel("Choissier un nom:");
   dialog.add(label);
   final JTextField textFieldNom=new JTextField("");
   dialog.add(textFieldNom);

   JLabel label3=   new  JLabel(msg1);
   dialog.add(label3);
   final  JTextField TextFieldPoint=new JTextField("");
   dialog.add(TextFieldPoint);

   JLabel label4=   new  JLabel(msg2);
   dialog.add(label4);
   final JTextField TextFieldAngle=new JTextField("");
   dialog.add(TextFieldAngle);

   JButton bouton=new JButton("OK");

   final  String nomTransfo=nameTransfo;
   bouton.addActionListener( new ActionListener()
                             {public void actionPerformed(ActionEvent e)
                              {
                               String str=
                                 textFieldNom.getText()
                                 +"="
                                 +nomTransfo
                                 +"("
                                 +TextFieldPoint.getText()
                                 +";"
                                 +TextFieldAngle.getText()
                                 + ");\n"
                                 // un point d'intersection est ensuite affiche, comme par les clics
                                 +(nomTransfo.equals("inter") ? textFieldNom.getText()+";" : "");
                                 ajouteAuScript(str);
                               dialog.dispose();
                               }
                              }
                            );
   dialog.add(bouton);
   JButton bouton2=new JButton("Annuler");
   bouton2.addActionListener(new ActionListener()
                             {
                              public void actionPerformed(ActionEvent e)
                              {
                               dialog.dispose();
                              }
                             }
                            );
   dialog.add(bouton2);

   dialog.setLocationRelativeTo(dialog.getParent());
   dialog.setVisible(true);
  }
/* ************************************************************************************** */
  public void nouveauPointLibre(String titre)
  {
   final JDialog dialog= new  JDialog();
   dialog.setModal(true);
   dialog.setSize(500,150);
   dialog.setTitle(titre);
   // The layout has six rows of two columns: five label and field pairs, followed by the two
   // buttons.
   dialog.setLayout(new GridLayout(6,2));

   final   JLabel label=   new  JLabel("Choissier un nom:");
   dialog.add(label);
   final JTextField textFieldNom=new JTextField("");
   dialog.add(textFieldNom);

   JLabel  labelX=   new  JLabel("Valeur de X");
   dialog.add(labelX);
   final  JTextField TextFieldX=new JTextField("");
   dialog.add(TextFieldX);

   JLabel  labelY=   new  JLabel("Valeur de Y");
   dialog.add(labelY);
   final  JTextField TextFieldY=new JTextField("");
   dialog.add(TextFieldY);

   JLabel  labelZ=   new  JLabel("Valeur de Z");
   dialog.add(labelZ);
   final  JTextField TextFieldZ=new JTextField("");
   dialog.add(TextFieldZ);

   JLabel  labelLIEU=   new  JLabel("lieu (segment,droite ou cercle)");
   dialog.add(labelLIEU);
   final  JTextField TextFieldLieu=new JTextField("");
   dialog.add(TextFieldLieu);

   JButton bouton=new JButton("OK");

   bouton.addActionListener( new ActionListener()
                             {public void actionPerformed(ActionEvent e)
                              {
                               reel xreel= new reel();
                               reel yreel= new reel();
                               reel zreel= new reel();
                               boolean ok=true;
                               // A coordinate that does not read adds no point.
                               ok=expLu(TextFieldX.getText(), xreel,1)
                               && expLu(TextFieldY.getText(), yreel,1)
                               && expLu(TextFieldZ.getText(), zreel,1);
                               if (ok) {
                               ajoutePointSur(xreel.get(),yreel.get(),zreel.get(),TextFieldLieu.getText(),textFieldNom.getText());
                               saveHistorique();
                               }
                               dialog.dispose();
                               }
                              }
                            );
   dialog.add(bouton);
   JButton bouton2=new JButton("Annuler");
   bouton2.addActionListener(new ActionListener()
                             {
                              public void actionPerformed(ActionEvent e)
                              {
                               dialog.dispose();
                              }
                             }
                            );
   dialog.add(bouton2);

   dialog.setLocationRelativeTo(dialog.getParent());
   dialog.setVisible(true);
  }
  /* ************************************************************************************** */



    /**
     * Builds a modal dialog that, on OK, appends "name=transform(argument);" to the script; an
     * empty name field still produces a line beginning with "=".
     */
    public void nouvelleTransfoNP(String titre,String msg, String name) {

        final JDialog dialog = new JDialog();
        final String nomTransfo = name;
        dialog.setModal(true);
        dialog.setSize(500, 150);
        dialog.setTitle(titre);
        dialog.setLayout(new GridLayout(3, 2));

        JLabel label = new JLabel("Choissier un nom:");
        dialog.add(label);
        final JTextField TextField = new JTextField("");
        dialog.add(TextField);

        JLabel label3 = new JLabel(msg);
        dialog.add(label3);
        final JTextField TextField3 = new JTextField("");
        dialog.add(TextField3);


        JButton boutonOK = new JButton("OK");
        boutonOK.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent e) {
        		 // Field contents go into the script text as typed, with no check on either field.
        		 String  str =TextField.getText()+"="+nomTransfo+"("+TextField3.getText()+");\n";
                 ajouteAuScript(str);

        		 dialog.dispose();
        	 }
        	});
        dialog.add(boutonOK);

        JButton bouton2 = new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
    	 public void actionPerformed(ActionEvent e) {

    		 dialog.dispose();
    	 }
    	});
        dialog.add(bouton2);
        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);


    }



    public void MomDialogue() {




        final JDialog dialog = new JDialog();
        // dilogueNomCmd is read when the dialog is built, but typobj is read again when OK is
        // pressed; nothing in the listener captures it, so it is the static value at that moment.
        final String nomTypObj = dilogueNomCmd;
        dialog.setModal(true);
        dialog.setSize(500, 150);
        dialog.setTitle(dilogueTitre);
        // The grid has nbDialoqueMsg input rows plus the name row and the button row, so with 3
        // messages the layout is 5 rows by 2 columns.
        dialog.setLayout(new GridLayout((nbDialoqueMsg + 2), 2));



        JLabel[] labelFieldtab=new JLabel[6];
        final JTextField[] textFieldtab=new JTextField[6];
        // Only the first nbDialoqueMsg rows are built; the arrays hold 6 fields and tabMsg holds
        // 4, so nbDialoqueMsg above 4 fails on tabMsg and above 6 on the arrays.
        for(int i=0;i<nbDialoqueMsg;i++){
            labelFieldtab[i] = new JLabel(tabMsg[i]);
            dialog.add(labelFieldtab[i]);
            textFieldtab[i] = new JTextField();
            dialog.add(textFieldtab[i]);
        }

        // choix nom
        JLabel labelFieldnom = new JLabel(dilogueMsgChoixNom);
        // The suggested name is prefixe followed by one more than the count of abbreviations
        // already used in the family of typobj, e.g. prefix "P" with 3 existing names gives "P4".
        int nBobjAbrev=nbAbrevFamille(objet.famille(typobj));
        final String AbrevNvxObjet=prefixe+Integer.toString(nBobjAbrev+1);
        dialog.add(labelFieldnom);
        final JTextField jtextFieldnom = new JTextField(AbrevNvxObjet);
        dialog.add(jtextFieldnom);





        JButton boutonOK = new JButton("OK");
        boutonOK.addActionListener(new ActionListener() {
       	 public void actionPerformed(ActionEvent e) {



       		// textFieldtab[0] is read unconditionally, so this needs nbDialoqueMsg of at least 1;
       		// with 0 the array slot is null.
       		String intructionStr = nomTypObj+"("+textFieldtab[0].getText();
       		// Arguments are separated by ";" rather than ",", e.g. three fields "1", "2", "3" give
       		// "cmd(1;2;3);".
       		for(int i=1;i<nbDialoqueMsg;i++){
       		intructionStr +=";";
       		intructionStr +=textFieldtab[i].getText();
       		}
       		intructionStr +=");";
       		       		

        	     // A valid name produces "name=cmd(...);name;", where the trailing name line is a
        	     // separate statement; an invalid name adds the bare instruction with no
        	     // assignment.
        	     if (nomValide(jtextFieldnom.getText(), typobj)){

        	    	
        		     String  str2=jtextFieldnom.getText()+"="+intructionStr+jtextFieldnom.getText()+";";
        		     ajouteAuScript(str2);


        	     }
        	     else {
        	    	 ajouteAuScript(intructionStr);

        	     }

        	     // These run after the script line is added, so the help, command and construction
        	     // state are cleared only once the instruction is recorded, and the scene is
        	     // recalculated with numAction reset to 1.
        	     effaceAide();
        	     clearCmd();
        		 effaceBranchConstruction();
        		 numAction=1 ;
        		 CalcLaScene();

            		 dialog.dispose();
       	 }
       	});
        dialog.add(boutonOK);

        JButton bouton2 = new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
   	 public void actionPerformed(ActionEvent e) {

   		 dialog.dispose();
   	 }
   	});
        dialog.add(bouton2);




        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);




    }




    /**
     * Same pattern with two arguments; when affichable is true, a second script line holding only
     * the chosen name follows the assignment.
     */
    public void nouvelleTransfoN2P(String titre, String msg0, String msg1,String msg2, String name, boolean  affichable) {

        final JDialog dialog = new JDialog();
        final String nomTransfo = name;
        final  boolean affiche=affichable;
        dialog.setModal(true);
        dialog.setSize(500, 150);
        dialog.setTitle(titre);
        dialog.setLayout(new GridLayout(4, 2));


        JLabel label = new JLabel(msg0);
        dialog.add(label);
        final JTextField TextField = new JTextField("");
        dialog.add(TextField);

        JLabel label2 = new JLabel(msg1);
        dialog.add(label2);
        final JTextField TextField2 = new JTextField("");
        dialog.add(TextField2);

        JLabel label3 = new JLabel(msg2);
        dialog.add(label3);
        final JTextField TextField3 = new JTextField("");
        dialog.add(TextField3);



        JButton boutonOK = new JButton("OK");
        boutonOK.addActionListener(new ActionListener() {
       	 public void actionPerformed(ActionEvent e) {
       		 // The two arguments are joined by ";", e.g. fields "A", "u", "v" with name "rot" give
       		 // "A=rot(u;v);".
       		 String str=TextField.getText()+"="+nomTransfo+"("+TextField2.getText()+";"+TextField3.getText()+");";
            
            ajouteAuScript(str);
            if(affiche) ajouteAuScript(TextField.getText()+";");
       		 dialog.dispose();
       	 }
       	});
        dialog.add(boutonOK);

        JButton bouton2 = new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
	 public void actionPerformed(ActionEvent e) {

		 dialog.dispose();
	 }
	});
        dialog.add(bouton2);
        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);


    }




    /**
     * Delegates with the default X, y and z prompts.
     */
    public void nouveauTripletXYZ2(String titre,String msg,int typObj){
    	nouveauTripletXYZ3(titre,msg,("Entrer la valeur de X:"),("Entrer la valeur de y:"),("Entrer la valeur de z:"),typObj);
    }


    /**
     * The dialog collects a name and three values; what OK does depends on the static typobj at
     * click time, not on the typObj parameter.
     */
    public void nouveauTripletXYZ3(String titre,String msg,String msg1,String msg2,String msg3,int typObj){


        final JDialog dialog = new JDialog();

        dialog.setModal(true);
        dialog.setSize(500, 150);
        dialog.setTitle(titre);
        dialog.setLayout(new GridLayout(5, 2));


        JLabel label = new JLabel(msg);
        dialog.add(label);
        final JTextField TextFieldNom = new JTextField("");
        dialog.add(TextFieldNom);

        JLabel labelX = new JLabel(msg1);
        dialog.add(labelX);
        final JTextField TextFieldX = new JTextField("");
        dialog.add(TextFieldX);

        JLabel labelY = new JLabel(msg2);
        dialog.add(labelY);
        final JTextField TextFieldY = new JTextField("");
        dialog.add(TextFieldY);


        JLabel labelZ = new JLabel(msg3);
        dialog.add(labelZ);
        final JTextField TextFieldZ = new JTextField("");
        dialog.add(TextFieldZ);

        JButton boutonOK = new JButton("OK");
        boutonOK.addActionListener(new ActionListener() {
       	 public void actionPerformed(ActionEvent e) {

       		switch(typobj){

       		case GestionEntre.vecteurXYZ : // vecteur
       	                    		      
       		      reel vx=new reel();
       		      reel vy=new reel();
       		      reel vz=new reel();

                  // A vector line is added only when all three fields parse as reals; otherwise
                  // nothing is added and the dialog still closes.
                  if( litReelDansTexte(TextFieldX.getText(),vx)&&
                		  litReelDansTexte(TextFieldY.getText(),vy)&& litReelDansTexte(TextFieldZ.getText(),vz))  {
                   String Vstr=TextFieldNom.getText()+"="+"vect("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+TextFieldZ.getText()+");\n";
                   ajouteAuScript(Vstr);
                   }

       			break;

       		case GestionEntre.PointLibreClavier : // point libre
       			reel rx=new reel();
      		      reel ry=new reel();
      		      reel rz=new reel();

                 // The free point is created only when all three fields parse, but the history is
                 // saved in either case.
                 if( litReelDansTexte(TextFieldX.getText(),rx)&&
               		  litReelDansTexte(TextFieldY.getText(),ry)&& litReelDansTexte(TextFieldZ.getText(),rz))
       		    ajoutePointLibreNom(rx.get(),ry.get(),rz.get(),couleur,"",0,TextFieldNom.getText());

      			saveHistorique();
      			break;

      		case GestionEntre.creationTranslationXYZ : // transformation
      		// Transformation and curve lines are added without parsing the three fields.
      		String str=TextFieldNom.getText()+"="+"trans("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+TextFieldZ.getText()+");\n";
            ajouteAuScript(str);

     			break;

       	    case  GestionEntre.xyzdet: //Courbe paramétrée 3D
       	    	String str2=TextFieldNom.getText()+"="+"courbe("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+TextFieldZ.getText()+");\n";
                 ajouteAuScript(str2);
       	    	 break;

       	    	// Any other typobj value closes the dialog without effect.
       	    	default :

       	    		break;

       		}
       		 dialog.dispose();
       	 }
       	});
        dialog.add(boutonOK);

        JButton bouton2 = new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
	 public void actionPerformed(ActionEvent e) {

		 dialog.dispose();
	 }
	});
        dialog.add(bouton2);



        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);


    }




	/**
	 * Edits an existing point: the fields are prefilled from point, and OK rewrites point numPoint
	 * in black.
	 */
	public void dialoguePoint(final int  numPoint,pointN point){

	 final JDialog dialog = new JDialog();



     dialog.setModal(true);
     dialog.setSize(500, 150);
     dialog.setTitle("Point");
     dialog.setLayout(new GridLayout(6, 2));


     JLabel  labelNom=new JLabel("nom");
     dialog.add(labelNom);
     final JTextField TextFieldNom=new JTextField(point.nom);
     dialog.add(TextFieldNom);

     JLabel  labelX=new JLabel("x");
     dialog.add(labelX);
     final JTextField TextFieldX=new JTextField(Float.toString(point.pt.x));
     dialog.add(TextFieldX);

     JLabel  labelY=new JLabel("y");
     dialog.add(labelY);
     final JTextField TextFieldY=new JTextField(Float.toString(point.pt.y));
     dialog.add(TextFieldY);

     JLabel  labelZ=new JLabel("z");
     dialog.add(labelZ);
     final JTextField TextFieldZ=new JTextField(Float.toString(point.pt.z));
     dialog.add(TextFieldZ);

     JLabel  labellieu=new JLabel("lieu");
     dialog.add(labellieu);
     final JTextField TextFieldlieu=new JTextField(point.lieu);
     dialog.add(TextFieldlieu);


     JButton boutonOK = new JButton("OK");
     boutonOK.addActionListener(new ActionListener() {
    	 public void actionPerformed(ActionEvent e) {

    		 reel rx=new reel();
   		     reel ry=new reel();
   		     reel rz=new reel();

   		     // A coordinate that does not read leaves the point as it is.
   		     boolean ok=(litReelDansTexte(TextFieldX.getText(),rx)&&
   		    		  litReelDansTexte(TextFieldY.getText(),ry)&& litReelDansTexte(TextFieldZ.getText(),rz));

   		     expression lieuExp=new expression(TextFieldlieu.getText());
		     objet obj=new objet();

		     // The object type starts at 0 so that typeLieu reflects only what instruction sets
		     // from the lieu text.
		     obj.setTypeobj(0);

		     instruction(lieuExp,false,obj,true,null);
		   // When the lieu expression yields a locus type, the point keeps the lieu text and type
		   // with parameter 0.5; otherwise the lieu is cleared to "" with type 0 and parameter 0.
		   if (ok)
		   if (GestionEntre.typeLieu(obj.type)){
		        modifiePointLibre(numPoint,TextFieldNom.getText(),new Point3f(rx.get(),ry.get(),rz.get()),
			      Color.black,TextFieldlieu.getText(),obj.type,0.5f);
		   }
		    else{
		    	modifiePointLibre(numPoint,TextFieldNom.getText(),new Point3f(rx.get(),ry.get(),rz.get()),
		    			Color.black,"",0,0f);
		    	}

  		 dialog.dispose();
    	 }
    	});
     dialog.add(boutonOK);

     JButton bouton2 = new JButton("Annuler");
     bouton2.addActionListener(new ActionListener() {
	 public void actionPerformed(ActionEvent e) {

		 dialog.dispose();
	 }
	});
     dialog.add(bouton2);


     dialog.setLocationRelativeTo(dialog.getParent());
     dialog.setVisible(true);


	}


	/**
	 * The combo box lists "Carre", "Rectangle", "Prisme" and "Pyramide" twice; OK reads no
	 * selection and only closes the dialog.
	 */
	public void dialogueChoixCommande(final int  numPoint){

    	 final JDialog dialog = new JDialog();



         dialog.setModal(true);
         dialog.setSize(500, 150);
         dialog.setTitle("Point");
         dialog.setLayout(new GridLayout(6, 2));


         JLabel  labelNom=new JLabel("nom");
         dialog.add(labelNom);

         JComboBox liste1 =new JComboBox();


				liste1.addItem("Cercle");
				liste1.addItem("Disque");
				liste1.addItem("Polygone");
				liste1.addItem("Triangle");
				liste1.addItem("Carre");
				liste1.addItem("Rectangle");
				liste1.addItem("Prisme");
				liste1.addItem("Pyramide");
				liste1.addItem("Cone");
				liste1.addItem("Surface de r\u00e9volution");
				liste1.addItem("Serie");
				liste1.addItem("SerieColor");
				liste1.addItem("Carre");
				liste1.addItem("Rectangle");
				liste1.addItem("Prisme");
				liste1.addItem("Pyramide");
				dialog.add(liste1);


         JButton boutonOK = new JButton("OK");
         boutonOK.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent e) {

        		 reel rx=new reel();
       		     reel ry=new reel();
       		     reel rz=new reel();

      		 dialog.dispose();
        	 }
        	});
         dialog.add(boutonOK);

         JButton bouton2 = new JButton("Annuler");
         bouton2.addActionListener(new ActionListener() {
    	 public void actionPerformed(ActionEvent e) {

    		 dialog.dispose();
    	 }
    	});
         dialog.add(bouton2);


         dialog.setLocationRelativeTo(dialog.getParent());
         dialog.setVisible(true);


    	}






	/**
	 * Same body as dialoguePoint: it edits point numPoint from the same five fields.
	 */
	public void dialogueObjet(final int  numPoint,pointN point){

		 final JDialog dialog = new JDialog();



	     dialog.setModal(true);
	     dialog.setSize(500, 150);
	     dialog.setTitle("Point");
	     dialog.setLayout(new GridLayout(6, 2));


	     JLabel  labelNom=new JLabel("nom");
	     dialog.add(labelNom);
	     final JTextField TextFieldNom=new JTextField(point.nom);
	     dialog.add(TextFieldNom);

	     JLabel  labelX=new JLabel("x");
	     dialog.add(labelX);
	     final JTextField TextFieldX=new JTextField(Float.toString(point.pt.x));
	     dialog.add(TextFieldX);

	     JLabel  labelY=new JLabel("y");
	     dialog.add(labelY);
	     final JTextField TextFieldY=new JTextField(Float.toString(point.pt.y));
	     dialog.add(TextFieldY);

	     JLabel  labelZ=new JLabel("z");
	     dialog.add(labelZ);
	     final JTextField TextFieldZ=new JTextField(Float.toString(point.pt.z));
	     dialog.add(TextFieldZ);

	     JLabel  labellieu=new JLabel("lieu");
	     dialog.add(labellieu);
	     final JTextField TextFieldlieu=new JTextField(point.lieu);
	     dialog.add(TextFieldlieu);


	     JButton boutonOK = new JButton("OK");
	     boutonOK.addActionListener(new ActionListener() {
	    	 public void actionPerformed(ActionEvent e) {

	    		 reel rx=new reel();
	   		     reel ry=new reel();
	   		     reel rz=new reel();

	   		     boolean ok=(litReelDansTexte(TextFieldX.getText(),rx)&&
	   		    		  litReelDansTexte(TextFieldY.getText(),ry)&& litReelDansTexte(TextFieldZ.getText(),rz));

	   		     expression lieuExp=new expression(TextFieldlieu.getText());
			     objet obj=new objet();

			     obj.setTypeobj(0);

			     // A coordinate that does not read leaves the point as it is.
			     instruction(lieuExp,false,obj,true,null);
			   if (ok)
			   if (GestionEntre.typeLieu(obj.type)){
			        modifiePointLibre(numPoint,TextFieldNom.getText(),new Point3f(rx.get(),ry.get(),rz.get()),
				      Color.black,TextFieldlieu.getText(),obj.type,0.5f);
			   }
			    else{
			    	modifiePointLibre(numPoint,TextFieldNom.getText(),new Point3f(rx.get(),ry.get(),rz.get()),
			    			Color.black,"",0,0f);
			    	}

	  		 dialog.dispose();
	    	 }
	    	});
	     dialog.add(boutonOK);

	     JButton bouton2 = new JButton("Annuler");
	     bouton2.addActionListener(new ActionListener() {
		 public void actionPerformed(ActionEvent e) {

			 dialog.dispose();
		 }
		});
	     dialog.add(bouton2);


	     dialog.setLocationRelativeTo(dialog.getParent());
	     dialog.setVisible(true);


		}





/* *************  nvelleFonctionParaetrique	************************************************************************************************/
    public void nouvelleFonctionParaetrique(String titre,String msg,String msg1,String msg2,String msg3, int typObj)
    {


        final JDialog dialog = new JDialog();

        dialog.setModal(true);
        dialog.setSize(500, 150);
        dialog.setTitle(titre);
        dialog.setLayout(new GridLayout(6, 2));



        JLabel labelX = new JLabel(msg1);
        dialog.add(labelX);
        final JTextField TextFieldX = new JTextField("");
        dialog.add(TextFieldX);

        JLabel labelY = new JLabel(msg2);
        dialog.add(labelY);
        final JTextField TextFieldY = new JTextField("");
        dialog.add(TextFieldY);


        JLabel labelZ = new JLabel(msg3);
        final JTextField TextFieldZ = new JTextField("");
        // courbe 3D : une troisième coordonnée
        if(typObj==GestionEntre.xyzdet) {
        	dialog.add(labelZ);
        	dialog.add(TextFieldZ);
        }

        JLabel labelt1 = new JLabel("Valeur mini de t");
        dialog.add(labelt1);
        final JTextField TextFielt1 = new JTextField("");
        dialog.add(TextFielt1);

        JLabel labelt2 = new JLabel("Valeur maxi de t");
        dialog.add(labelt2);
        final JTextField TextFielt2 = new JTextField("");
        dialog.add(TextFielt2);


        JButton boutonOK = new JButton("OK");
        boutonOK.addActionListener(new ActionListener() {
       	 public void actionPerformed(ActionEvent e) {

       		chaine nomStr=new chaine();
       		String str;

       		// The switch uses the static typobj, not the typObj parameter that decided the layout.
       		switch(typobj){


       	      case GestionEntre.PointLibreClavier	 : // point libre
       		      reel rx=new reel();
      		      reel ry=new reel();
      		      reel rz=new reel();
      		      
    		
                if( litReelDansTexte(TextFieldX.getText(),rx)&&
              		  litReelDansTexte(TextFieldY.getText(),ry)&& litReelDansTexte(TextFieldZ.getText(),rz))
      		    ajoutePointLibreNom(rx.get(),ry.get(),rz.get(),couleur,"",0,"TextFieldNom.getText()");

     			break;

            case GestionEntre.xzdet : // courbe 2D


                // A 2D curve is "courbe(x;y;tmin;tmax)", e.g. "courbe(cos(t);sin(t);0;6.28)".
                String str0= "courbe("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+ TextFielt1.getText()+";"+
                TextFielt2.getText()+")" ;
                // If inputNomTyped accepts a name the result is "name=curve;name;"; otherwise the
                // bare curve line with its ";".
                if (inputNomTyped(nomStr, "choisissez un nom ",objet.famille(GestionEntre.xzdet),Prefixe.courbe)){
               	 str=nomStr.get()+"="+str0+";"+nomStr.get()+";";
                }
               else{str= str0+";";}
                ajouteAuScript(str);

                    effaceAide();
                    clearCmd();
                    // typobj is reset to 0 before recalculating, so a later OK in a dialog reading
                    // typobj falls to its default case.
                    typobj=0;
                    CalcLaScene();
                    
                 break;


            case  GestionEntre.xyzdet : // courbe 3D

           	 String str2= "courbe("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+TextFieldZ.getText() +";"
           	 +TextFielt1.getText()+";"+TextFielt2.getText()+")\n" ;
             // The 3D curve also asks for a name in the family of type xzdet, the 2D code, and its
             // expression ends with a newline before the ";" appended here.
             if (inputNomTyped(nomStr, "choisissez un nom ",objet.famille(GestionEntre.xzdet),Prefixe.courbe)){
           	 str=nomStr.get()+"="+str2+";"+nomStr.get()+";";
          }
   		  else{str=str2+";";}
             ajouteAuScript(str);

                effaceAide();
                clearCmd();
                typobj=0;
                CalcLaScene();

    			  break;

            case GestionEntre.creationTranslationXYZ : // transformation
                // The transformation line has no name before "=".
                str="=trans("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+TextFieldZ.getText()+");\n";
                ajouteAuScript(str);
                break;




       		default :

       	}
       		 dialog.dispose();
       	 }
       	});
        dialog.add(boutonOK);

        JButton bouton2 = new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
	 public void actionPerformed(ActionEvent e) {

		 dialog.dispose();
	 }
	});
        dialog.add(bouton2);


        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true);


    }

   
    public void nouvelleSurface_ydexz() {
        JDialog dialog = new JDialog(); //Création de la boite de dialogue
        // Because the dialog is modal, setVisible below blocks until one of the two buttons
        // disposes it.
        dialog.setModal(true); //On bloque l'accès aux autres composants de la fenêtre
        dialog.setSize(500, 150); //Taille de la boite
        dialog.setTitle("Surface y=f(x,z)"); //Titre de la boite
        dialog.setLayout(new GridLayout(6, 2)); //Disposition des éléments en grille: 6 lignes, 2 colonnes

        //Ajout d'un composant de type label
        JLabel labelequation = new JLabel("equation"); 
        dialog.add(labelequation); //On l'ajoute à la boite de dialogue
        final JTextField TextFieldEquation = new JTextField("");
        dialog.add(TextFieldEquation); //On l'ajoute à la boite de dialogue
        //Ajout d'un composant de type label
        JLabel label_xmin = new JLabel("xmin");
        dialog.add(label_xmin); //On l'ajoute à la boite de dialogue
        final JTextField TextField_xmin = new JTextField("");
        dialog.add(TextField_xmin);
        //Ajout d'un composant de type label
        JLabel label_xmax = new JLabel("xmax");
        dialog.add(label_xmax); //On l'ajoute à la boite de dialogue
        final JTextField TextField_xmax = new JTextField("");
        dialog.add(TextField_xmax);
        JLabel label_ymin = new JLabel("zmin");
        dialog.add(label_ymin); //On l'ajoute à la boite de dialogue
        final JTextField TextField_ymin = new JTextField("");
        dialog.add(TextField_ymin);
        //Ajout d'un composant de type label
        JLabel label_ymax = new JLabel("zmax");
        dialog.add(label_ymax); //On l'ajoute à la boite de dialogue
        final JTextField TextField_ymax = new JTextField("");
        dialog.add(TextField_ymax);

        JButton boutonOK = new JButton("OK"); //Création d'un bouton
        boutonOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                chaine nomStr=new chaine();
                String str3="";
                  String  str1=TextFieldEquation.getText();  
                  String  str2=TextField_xmin.getText();
                  String  str4=TextField_xmax.getText();
                  String  str5=TextField_ymin.getText();
                  String  str6=TextField_ymax.getText();
                  // The command is built in the order of the fields on screen: equation, xmin, xmax,
                  // zmin, zmax. Example: fields x*z, -1, 1, -2, 2 give surf(x*z;-1;1;-2;2).
                  str3+="surf("+str1+";"+str2+";"+str4+";"+str5+";"+str6+")"+"\n";
              // When a name is entered, the line becomes an assignment followed by the name so the
              // object is shown. Otherwise the bare command is added with its ";".
              if (MaClasse.inputNomTyped(nomStr,"choisissez un nom ",objet.famille(GestionEntre.xzdet),Prefixe.courbe)){
              ajouteAuScript(nomStr.get()+"="+str3+";"+nomStr.get()+";");
              }else{
              ajouteAuScript(str3+";");             
              }
               effaceAide();
              clearCmd();
              // typobj is reset before the scene is recomputed.
              typobj=0;
               CalcLaScene();
                dialog.dispose();
            }
        });
        dialog.add(boutonOK);

        JButton bouton2 = new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();

            }
        });
        dialog.add(bouton2);

        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true); //Affichage de la boite de dialogue
    }


    /**
     * nom is copied into a final local so the anonymous listener can read it.
     */
    public void nouvelleSerie(String titre,String nom) {
        JDialog dialog = new JDialog(); //Création de la boite de dialogue
        final String nomf=nom;
        dialog.setModal(true); //On bloque l'accès aux autres composants de la fenêtre
        dialog.setSize(500, 150); //Taille de la boite
        dialog.setTitle(titre); //Titre de la boite
        dialog.setLayout(new GridLayout(6, 2)); //Disposition des éléments en grille: 6 lignes, 2 colonnes

        //Ajout d'un composant de type label
        JLabel labelObj = new JLabel("Objet à transformer?"); 
        dialog.add(labelObj); //On l'ajoute à la boite de dialogue
        final JTextField textField1 = new JTextField("");
        dialog.add(textField1); //On l'ajoute à la boite de dialogue
        //Ajout d'un composant de type label
        JLabel labelTransfo = new JLabel("Transformation à appliquer?");
        dialog.add(labelTransfo); //On l'ajoute à la boite de dialogue
        final JTextField textField2 = new JTextField("");
        dialog.add(textField2);
        //Ajout d'un composant de type label
        JLabel label_NbTransfo = new JLabel("Nombre de transformation");
        dialog.add(label_NbTransfo); //On l'ajoute à la boite de dialogue
        final JTextField textField3 = new JTextField("");
        dialog.add(textField3);
        JLabel labelvide = new JLabel("variation de la couleur");
        dialog.add(labelvide);
        final Checkbox checkbox = new Checkbox();
        dialog.add(checkbox);

        JLabel label = new JLabel("Choissier un nom:");
        dialog.add(label);
        final JTextField textField4 = new JTextField("");
        dialog.add(textField4);



        JButton boutonOK = new JButton("OK"); //Création d'un bouton
        boutonOK.addActionListener(new ActionListener() {
            @Override
             public void actionPerformed(ActionEvent e) {
                String nomSerie;
                // With the box ticked the command name gets the suffix Color. With nom set to
                // serie, the fields A, T, 5 and name s give s=serieColor(A;T;5); then s;.
                if (checkbox.getState())nomSerie=nomf+"Color";else nomSerie=nomf;
                String str = textField4.getText() + "=" +
                nomSerie +
                "(" + textField1.getText() + ";" + textField2.getText() + ";" + textField3.getText()+");\n"+textField4.getText()+";\n";
                // Unlike the surface dialog, this only adds to the script and does not recompute
                // the scene.
                ajouteAuScript(str);
                
                dialog.dispose();

            }
        });
        dialog.add(boutonOK);

        JButton bouton2 = new JButton("Annuler");
        bouton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        dialog.add(bouton2);

        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setVisible(true); //Affichage de la boite de dialogue
    }


    /**
     * This always writes the main couleur command; with the chooser cancelled nothing is written.
     */
    public void changeCouleur(){
        Color c=JColorChooser.showDialog(this,"Choix de la couleur du crayon",Color.green);
        if (c!=null)
        { int R=c.getRed();
        int V=c.getGreen();
        int B=c.getBlue();
        String str="couleur("
             +Integer.toString(R)+";"+Integer.toString(V)+";"+Integer.toString(B)+");\n";
        textArea1.append(str);
        script.ad(str);
        }

    }
    /**
     * num selects which pen command is written: 0 for couleur, 1 for couleur1, 2 for couleur2. The
     * chosen colour is echoed in the text area and added to the script, for example
     * couleur2(0;0;255);. Cancelling the chooser returns null and nothing is written.
     */
    public void ChangeCrayon(int num) {
        String cmd="",msg="";
        switch (num) {
            case 0: cmd="couleur";
                    msg="choisissez la couleur du crayon";
                    break;
            case 1: cmd="couleur1";
                    msg="choisissez la couleur de début de série";
                    break;
            case 2: cmd="couleur2";
                    msg="choisissez la couleur de fin de série";
                    break;
        }
        Color couleur = JColorChooser.showDialog(this, msg, Color.green);
        if (couleur != null)
        { int R = couleur.getRed();
        int V = couleur.getGreen();
        int B = couleur.getBlue();
        String str=cmd+"("
                    + Integer.toString(R) + ";" + Integer.toString(V) + ";" + Integer.toString(B) + ");\n";
        textArea1.append(str);
        script.ad(str);
        }

    }



    /**
     * Only the four names rouge, vert, bleu and jaune are recognised, and only the main colour
     * couleur is changed. On no match the read position is put back.
     */
    public boolean couleuNomlu(expression script){
    int pmemo=script.p;
    script.p=pmemo;
       if (motLu(script,"rouge")) {couleur=new Color(255,0,0);return true;}
        if (motLu(script,"vert")){couleur=new Color(0,255,0);return true;}
        if (motLu(script,"bleu")){couleur=new Color(0,0,255);return true;}
        if (motLu(script,"jaune")){couleur=new Color(255,255,0);return true;}
    
    script.p=pmemo;
    return false;
    }


    // lit une commande couleur(r;v;b), couleur1(r;v;b) ou couleur2(r;v;b) selon num
    public boolean crayonLu(expression script,int num){
        int pmemo=script.p;
        script.p=pmemo;
        reel red = new reel(), green = new reel(), blue = new reel();
        String cmd="";
        // A num other than 0, 1 or 2 leaves cmd empty, and no Color is assigned even if the text
        // matches.
        switch (num) {
            case 0: cmd="couleur";
                    break;
            case 1: cmd="couleur1";
                    break;
            case 2: cmd="couleur2";
                    break;
        }
        // Every step must match in this order, for example couleur1(0;128;255). The && stops at
        // the first failure, and the position is then put back to pmemo.
        if (motLu(script,cmd) && litchar(script, '(') && expLu(script, red) && litchar(script, ';') && expLu(script, green) && litchar(script, ';')
             && expLu(script, blue) && litchar(script, ')'))
         {   
        switch (num) {
            case 0:  couleur=new Color(Math.round(red.get()),Math.round(green.get()),Math.round(blue.get()));
                     break;
            case 1:  couleur1=new Color(Math.round(red.get()),Math.round(green.get()),Math.round(blue.get()));
                     break;
            case 2:  couleur2=new Color(Math.round(red.get()),Math.round(green.get()),Math.round(blue.get()));
                     break;
        }            
            return true;
         }
        script.p=pmemo;
    return false;
    }
    
    
    //<editor-fold defaultstate="collapsed" desc="Objet 3d">

    /**
     * Ajoute un objet dans BGroot sans transformation
     * @param obj
     * @param BGroot
     * @param couleur
     */

    public void ajouteObjet3P(objet obj,BranchGroup BGroot, Color couleur) {
        Transform3D T3D=new Transform3D();
        ajouteObjetTransformed(obj,BGroot,T3D,couleur,false);
    }
    /**
     * Builds one BranchGroup holding a TransformGroup set to T3D, fills it according to obj.type,
     * then attaches it to BGroot. inverse is passed on to the shapes that accept it.
     */
    public void ajouteObjetTransformed(objet obj,BranchGroup BGroot,Transform3D T3D, Color couleur,boolean inverse){
        BranchGroup BG = new BranchGroup();
        TransformGroup TG =new TransformGroup();
        TG.setTransform(T3D);
        switch (obj.type) {
            case GestionEntre.SEGMENT:
                TG.addChild(new Segment(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            case GestionEntre.DROITE:
                TG.addChild(new Droite(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            case GestionEntre.CERCLE2P:{BranchGroup BGcercle= new BranchGroup(); ajouteCercle( obj, BGcercle); TG.addChild( BGcercle);break;}
            case GestionEntre.DISQUE2P:{BranchGroup BGdisque=new BranchGroup();ajouteDisque( obj, BGdisque,inverse,couleur);TG.addChild(BGdisque);break;}
            case GestionEntre.sphere2P:{BranchGroup BGsphere=new BranchGroup();ajouteSphere(obj.A,obj.B,BGsphere,couleur);TG.addChild(BGsphere);break;}
            case GestionEntre.CYLINDRE:{BranchGroup BGcyl=new BranchGroup();tubeAB(BGcyl,obj.A,obj.B,obj.param1.get());TG.addChild(BGcyl);break;}
            case GestionEntre.Triangle: TG.addChild(new Triangle(obj.A,obj.B,obj.C,couleur));break;
            // The same triangle is built twice, once in the chosen colour and once in black, each
            // in its own BranchGroup.
            case GestionEntre.TriangleP:{BranchGroup BGt=new BranchGroup();BranchGroup BGtp=new BranchGroup();ajouteTriangleP(obj.A,obj.B,obj.C,BGtp,couleur);ajouteTriangleP(obj.A,obj.B,obj.C,BGt,Color.black);TG.addChild(BGt);TG.addChild(BGtp);break;}
            case GestionEntre.Polygone:TG.addChild(new Fil(obj.filPointList, couleur, false));break;
            case GestionEntre.PolygoneP:TG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,obj.param1.get(),inverse));break;
            case GestionEntre.losange:TG.addChild(new Fil(obj.filPointList, couleur, false));break;
            case GestionEntre.ensemble:
                // Each member of the set gets its own BranchGroup with the identity: the result sits
                // under TG, which already holds T3D.
                for(int i=0;i<obj.ensembleList.size(); i++){
                    BranchGroup BGensemble = new BranchGroup();
                    objet obji=obj.ensembleList.get(i);
                    ajouteObjetTransformed(obji,BGensemble,new Transform3D(),couleur,inverse);
                    TG.addChild(BGensemble);
                }
                break;
            case GestionEntre.Carre: TG.addChild( new CarreB(obj.A, obj.B, couleur, false,inverse)); break;
            case GestionEntre.CarreP: TG.addChild(new CarreB(obj.A, obj.B, couleur, true,inverse));break;
            case GestionEntre.losangeP: TG.addChild(new LosangeB(obj.A, obj.B,obj.C, couleur, true,calcApparence(),inverse));break;
            case GestionEntre.trapezeP:TG.addChild(new TrapezeB(obj.A, obj.B, obj.C, obj.D, couleur, true,inverse));break;
            case GestionEntre.rectangle:{BranchGroup BGrectangle=new BranchGroup();ajouteRectangle(obj,BGrectangle);TG.addChild(BGrectangle);break;}
            case GestionEntre.rectangleP:TG.addChild(new RectangleB(obj.A,obj.B,obj.C,couleur,true,calcApparence(couleur),inverse));break;
            case GestionEntre.Face:{BranchGroup BGFace=new BranchGroup(); ajouteFace(obj, couleur, BGFace); TG.addChild(BGFace);   break;}
            case GestionEntre.arbre2D: TG.addChild(new arbre2D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case GestionEntre.arbre3D:TG.addChild(new arbre3D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case GestionEntre.POINT:{ BranchGroup BGpoint=new BranchGroup(); ajoutePointBGRoot(obj.A.x,obj.A.y,obj.A.z,BGpoint,""); TG.addChild(BGpoint);  break;}
            case GestionEntre.VECTEUR:{BranchGroup BGvect=new BranchGroup(); Ajoutefleche(BGvect,obj.A,obj.B);TG.addChild(BGvect);break;}
            case GestionEntre.bipoint:{BranchGroup BGbipoint=new BranchGroup(); Ajoutefleche(BGbipoint,obj.A,obj.B);TG.addChild(BGbipoint);break;}
            case GestionEntre.FIL:{BranchGroup BGfil = new BranchGroup();ajouteFil(obj.filPointList,couleur,BGfil);TG.addChild(BGfil);break;}
            case GestionEntre.yfdex:TG.addChild(new Courbe(obj.equation,couleur,false,this,obj.param1.get(),obj.param2.get()));   break;
            case GestionEntre.xzdet:{BranchGroup BGxydet = new BranchGroup(); ajouteCourbeXYdet(obj.equation,obj.equation2,this,obj.param1.get(),obj.param2.get(),BGxydet);TG.addChild(BGxydet);break;}
            case GestionEntre.xyzdet:{w("xyzdet transforme++++++++++++++++++++++++++++++++"); BranchGroup BGxyzdet = new BranchGroup(); ajouteCourbeXYZdet(obj.equation,obj.equation2,obj.equation3,obj.param1.get(),obj.param2.get(),BGxyzdet);TG.addChild(BGxyzdet);break;}
            case GestionEntre.CERCLEPR:{BranchGroup BGcerclePR=new BranchGroup();ajouteCercle( obj, BGcerclePR);TG.addChild(BGcerclePR);break;}
            case GestionEntre.CYLINDRE3P:{BranchGroup BGcylindre3P=new BranchGroup();ajouteCylindre3P(obj,BGcylindre3P,inverse);TG.addChild(BGcylindre3P);break;}
            case GestionEntre.Prisme:{BranchGroup BGprisme=new BranchGroup();ajoutePrisme( obj, BGprisme,couleur,inverse);TG.addChild(BGprisme);break;}
            case GestionEntre.PrismeTransfo:{BranchGroup BGprismeTransfo=new BranchGroup();ajoutePrismeT2( obj, BGprismeTransfo,inverse);TG.addChild(BGprismeTransfo);break;}
            case GestionEntre.Pyramide:{BranchGroup BGPyramide=new BranchGroup(); ajoutePyramide(obj, BGPyramide,inverse);TG.addChild(BGPyramide);break;}
            // The default branch sits in the middle of the switch; cases after it are still
            // matched by their value, and an unknown type only adds an empty TransformGroup.
            default:break;
            case GestionEntre.SPHEREpr:{BranchGroup BGspherePR=new BranchGroup();ajouteSpherePR(obj.A,obj.param1.get(),BGspherePR);TG.addChild(BGspherePR);break;}
            case GestionEntre.DISQUEPR:{BranchGroup BGdisquePR=new BranchGroup();ajouteDisquePR(obj.A,obj.param1.get(),BGdisquePR,inverse,couleur);TG.addChild(BGdisquePR);break;}
            case GestionEntre.coneSimple:{BranchGroup BGconeSimple=new BranchGroup();ajouteCone2Simple(obj.A,obj.B,BGconeSimple,couleur,inverse);TG.addChild(BGconeSimple);break;}
            case GestionEntre.coneDouble:{BranchGroup BGconeDouble=new BranchGroup();ajouteCone2Double(obj.A,obj.B,BGconeDouble,couleur,inverse);TG.addChild(BGconeDouble);break;}
            case GestionEntre.SurfRevo:{BranchGroup BGsr=new BranchGroup();if(inverse) ajouteSR(obj,BGsr,!obj.transfoInverse); else ajouteSR(obj,BGsr,obj.transfoInverse); TG.addChild(BGsr);break;}
            case GestionEntre.serie:{BranchGroup BGserie=new BranchGroup();if(inverse) ajouteSerie(obj,BGserie,!obj.transfoInverse); else ajouteSerie(obj,BGserie,obj.transfoInverse);TG.addChild(BGserie);break;}
            // The inverse flag flips the object's own transfoInverse rather than replacing it, so
            // two nested inversions cancel out; the same rule is used for SurfRevo, serie and
            // objetTransformed.
            case GestionEntre.serieCouleur:{BranchGroup BGserieCouleur=new BranchGroup();if(inverse) ajouteSerieColor(obj,BGserieCouleur,!obj.transfoInverse); else ajouteSerieColor(obj,BGserieCouleur,obj.transfoInverse);TG.addChild(BGserieCouleur);break;}
            // Type objetTransformed wraps a child object with its own transform: the recursion
            // applies obj.transfo to obj.fils inside this TransformGroup, so the outer T3D and the
            // inner transfo are composed by the scene graph.
            case GestionEntre.objetTransformed:{BranchGroup BGobjetTransformed=new BranchGroup();if(inverse) ajouteObjetTransformed(obj.fils,BGobjetTransformed,obj.transfo,couleur,!obj.transfoInverse); else ajouteObjetTransformed(obj.fils,BGobjetTransformed,obj.transfo,couleur,obj.transfoInverse);TG.addChild(BGobjetTransformed);break;}
            case GestionEntre.CUBE:{BranchGroup BGcube=new BranchGroup();ajouteCube(obj.A, obj.B,BGcube,couleur, inverse);TG.addChild(BGcube);break;}
            case GestionEntre.ColorCUBE:{BranchGroup BGColorCube=new BranchGroup();ajouteColorCube(obj.A, obj.B,BGColorCube, inverse);TG.addChild(BGColorCube);break;}
            case GestionEntre.CYLINDRE2PR:{BranchGroup BGcyl2PR=new BranchGroup();tubeAB(BGcyl2PR,obj.A, obj.B,obj.param1.get());TG.addChild(BGcyl2PR);break;}
            case GestionEntre.tetraedre:{BranchGroup BGtetraedre=new BranchGroup();ajouteTetraedre(BGtetraedre,obj.A, obj.B);TG.addChild(BGtetraedre);break;}
            case GestionEntre.octatedre:{BranchGroup BGoctaedre=new BranchGroup();ajouteOctaedre(BGoctaedre,obj.A, obj.B);TG.addChild(BGoctaedre);break;}
            case GestionEntre.icosaedre:{BranchGroup BGIsocaedre=new BranchGroup();ajouteIsocaedre(BGIsocaedre,obj.A, obj.B);TG.addChild(BGIsocaedre);break;}
            case GestionEntre.dodecaedre:{BranchGroup BGdodecaedre=new BranchGroup();ajouteDodecaedreaedre(BGdodecaedre,obj.A, obj.B);TG.addChild(BGdodecaedre);break;}
            case GestionEntre.ellipse:{BranchGroup BGellipse=new BranchGroup();ajouteellipse3P(obj.A,obj.B,obj.C,BGellipse);TG.addChild(BGellipse);break;}
            case GestionEntre.cubeinscrit:{BranchGroup BGcubeinscrit=new BranchGroup();  ajouteCubeInscrit(obj.A, obj.B, BGcubeinscrit,couleur, inverse);TG.addChild(BGcubeinscrit);break;}
        }
        BG.addChild(TG);
        // compile() is called before the group is attached to BGroot.
        BG.compile();
        BGroot.addChild(BG);

    }
    /**
     * Handles a smaller set of types than ajouteObjetTransformed and adds the result straight to
     * the given TransformGroup; any other type adds an empty BranchGroup.
     */
    public void ajouteObjet3P2(objet obj,TransformGroup TG, Color couleur,boolean inverse){
        BranchGroup BG = new BranchGroup();
        // ALLOW_CHILDREN_EXTEND is set on this group before it is filled.
        BG.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        switch (obj.type) {
            case GestionEntre.SEGMENT:
                BG.addChild(new Segment(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            case GestionEntre.DROITE:
                BG.addChild(new Droite(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            // The circle is drawn in the plane selected by the static field plan.
            case GestionEntre.CERCLE2P:BG.addChild(new Cercle(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur,plan));   break;
            case GestionEntre.DISQUE2P:BG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,inverse));   break;
            case GestionEntre.SPHEREpr:{BranchGroup BGspherePR=new BranchGroup();ajouteSpherePR(obj.A,obj.param1.get(),BGspherePR);BG.addChild(BGspherePR);break;}
            case GestionEntre.Triangle:BG.addChild(new Triangle(obj.A,obj.B,obj.C,couleur));   break;
            case GestionEntre.CarreP:BG.addChild(new CarreB(obj.A,obj.B,couleur,true,inverse));   break;
            // Here type rectangle is built as a RectangleB with false as the fifth argument and
            // calcApparence() with no colour, unlike the rectangle case above, which calls
            // ajouteRectangle.
            case GestionEntre.rectangle:  BG.addChild(new RectangleB(obj.A,obj.B,obj.C,couleur,false,calcApparence(),inverse));   break;
            case GestionEntre.arbre2D:BG.addChild(new arbre2D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case GestionEntre.arbre3D:BG.addChild(new arbre3D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case GestionEntre.rectangleP:  BG.addChild(new RectangleB(obj.A,obj.B,obj.C,couleur,true,calcApparence(),inverse));   break;
            case GestionEntre.yfdex:BG.addChild(new Courbe(obj.equation,couleur,false,this,obj.param1.get(),obj.param2.get()));   break;
            default:break;
        }

        TG.addChild(BG);

    }

    


//</editor-fold>

   

    

 

    public static void erreur(final String msg){
   

    }
    
    /**
     * Succeeds only when an object can be read and its typePremier() equals typeCherched; on any
     * other outcome the read position is put back to where it was, so the caller can try another
     * form at the same place.
     */
    public boolean objetTypedTransformedLu(expression script,objet obj,int typeCherched){
        int pmemo=script.p;
        if (objetTransformedLu(script,obj)){
            if (obj.typePremier()==typeCherched) return true;
        }
        script.p=pmemo;return false;
    }

    /**
     * Reads either an abbreviation of type objetTransformed, or the form
     * transforme(object; transformations).
     * On success obj holds the child, its transformation and the inverse flag.
     */
    public boolean objetTransformedLu(expression script, objet obj) {
        // Every failure path returns script.p to pmemo, so the caller can try another rule from
        // the same position.
        int pmemo = script.p;
        if(objetAbrevLu(script, obj, GestionEntre.objetTransformed)) return true;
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
            // obj takes the child's points, transformed by Tserie, before obj.set, which receives
            // the same Tserie and the child. The order of these calls matters, because each changes obj.
            obj.set(objEnfant);
            obj.transforme( Tserie);
            // Unlike the series parsers, the stored source text starts at pmemo. It therefore
            // includes the keyword "transforme(" and not just the arguments.
            obj.set(GestionEntre.objetTransformed, script.str.substring( pmemo, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        }
        script.p = pmemo;
        return false;
    }   
    public void w(String msg) {
    }
    /**
     * Reads a transformed object of type POINT, then applies the object's own transformation to the
     * child's point A. The result is written into A.
     */
    public boolean pointTransformedLu(expression script, Point3f A) {
        int pmemo = script.p;
        objet obj = new objet();
        if( objetTypedTransformedLu(script, obj, GestionEntre.POINT)) {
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
     * Parses serie(object; transformations; count) into a type serie object. The count is the real
     * read by expLu.
     */
    public boolean SerieLu(expression script, objet obj){
        int pmemo = script.p;
        if( objetAbrevLu(script, obj, GestionEntre.serie)) return true;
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
            obj.set(GestionEntre.serie, script.str.substring( debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;}
        script.p=pmemo;
        return false;
    }
    /**
     * Uses the same "transforme" keyword as objetTransformedLu but also needs a count, and it
     * stores the result as type serie like a series. Which of the two parsers runs first decides
     * how "transforme(" is read.
     */
    public boolean transfoMultipleLu(expression script, objet obj) {
        int pmemo = script.p;
        if(objetAbrevLu(script, obj, GestionEntre.serie)) return true;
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
            obj.set(GestionEntre.serie, script.str.substring( debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        }
        script.p = pmemo;
        return false;
    }
    /**
     * Same grammar as SerieLu, but with keyword serieColor and type serieCouleur. The copies get
     * graded colours.
     */
    public boolean SerieColorLu(expression script, objet obj) {
        int pmemo = script.p;
        if(objetAbrevLu(script, obj, GestionEntre.serieCouleur)) return true;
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
            obj.set(GestionEntre.serieCouleur, script.str.substring( debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        };
        script.p=pmemo;
        return false;
    }   
    /**
     * Keyword "transformeC" with the serieColor grammar, also stored as type serieCouleur.
     */
    public boolean TransformationMultilpleColorLu(expression script, objet obj) {
        int pmemo = script.p;
        if(objetAbrevLu( script, obj, GestionEntre.serieCouleur)) return true;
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
            obj.set(GestionEntre.serieCouleur, script.str.substring(debut, script.p), unReel.get(), Tserie, objEnfant);
            obj.setTransfoInverse(inverse.get());
            return true;
        }
        script.p=pmemo;
        return false;
    }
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
        // colours. With N=0 the single copy has couleur.
        float dR=(float)(R2-R1)/Math.max(N,1);
        float dG=(float)(G2-G1)/Math.max(N,1);
        float dB=(float)(B2-B1)/Math.max(N,1);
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
        // Type CERCLE2P gives a circle through centre A and point B. Otherwise the radius is
        // param1, taken along +x from A.
        if(obj.type==GestionEntre.CERCLE2P){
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
   
   public void ajoutePolygoneP(objet obj,BranchGroup BGroot,boolean inverse,Color couleur)
   {
    BranchGroup BG=new BranchGroup();
    BG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,obj.param1.get(),inverse));
    BG.compile();
    BGroot.addChild(BG);
   }
    
 public void ajoutePolygonePcolored(objet obj,BranchGroup BGroot)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,obj.param1.get()));
  BG.compile();
  BGroot.addChild(BG);
 }
 
 /**
  * This does not draw a cube inscribed between A and B. It computes C directly above A at |AB|/√3
  * and passes it to ajouteCube. Because ajouteCube uses the distance as a half-edge, the cube's
  * half-diagonal equals |AB|. For example, |AB|=√3 gives h=1 and a 2×2×2 cube centred on A.
  */
 public void ajouteCubeInscrit(Point3f A,Point3f B,BranchGroup BGroot,Color couleur,boolean symetrique)
 {
  Point3f C=new Point3f(A);
  float h=A.distance(B)/(float)Math.sqrt(3);
  C.y+=h;
  ajouteCube(A,C,BGroot,couleur,symetrique);
 }
 
 /**
  * Builds a cube centred on A with half-edge |AB|, so the edge length is 2|AB|. p1..p4 form the
  * top face and p5..p8 the bottom face. Each ParallelogrammeB takes three corners and an explicit
  * normal. symetrique reverses every normal, which makes the faces lit from the other side. A==B
  * gives a degenerate zero-size cube.
  */
 public void ajouteCube(Point3f A,Point3f B,BranchGroup BGroot,Color couleur,boolean symetrique)
 {
  float cote=A.distance(B);
  Point3f p1=new Point3f(cote,cote,cote);p1.add(A);
  Point3f p2=new Point3f(-cote,cote,cote);p2.add(A);
  Point3f p3=new Point3f(-cote,cote,-cote);p3.add(A);
  Point3f p4=new Point3f(cote,cote,-cote);p4.add(A);
  Point3f p5=new Point3f(cote,-cote,cote);p5.add(A);
  Point3f p6=new Point3f(-cote,-cote,cote);p6.add(A);
  Point3f p7=new Point3f(-cote,-cote,-cote);p7.add(A);
  Point3f p8=new Point3f(cote,-cote,-cote);p8.add(A);
  BranchGroup BG=new BranchGroup();
  if(symetrique)
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,couleur,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,couleur,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,couleur,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,couleur,new Vector3f(1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,couleur,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,couleur,new Vector3f(-1,0,0)));
  }else
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,couleur,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,couleur,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,couleur,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,couleur,new Vector3f(-1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,couleur,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,couleur,new Vector3f(1,0,0)));
  }  
  BG.compile();
  BGroot.addChild(BG);
 }
 
 /**
  * Uses the same geometry and normal rule as ajouteCube, but each face gets a fixed colour instead
  * of the given one.
  */
 public void ajouteColorCube(Point3f A,Point3f B,BranchGroup BGroot,boolean symetrique)
 {
  float cote=A.distance(B);
  Point3f p1=new Point3f(cote,cote,cote);p1.add(A);
  Point3f p2=new Point3f(-cote,cote,cote);p2.add(A);
  Point3f p3=new Point3f(-cote,cote,-cote);p3.add(A);
  Point3f p4=new Point3f(cote,cote,-cote);p4.add(A);
  Point3f p5=new Point3f(cote,-cote,cote);p5.add(A);
  Point3f p6=new Point3f(-cote,-cote,cote);p6.add(A);
  Point3f p7=new Point3f(-cote,-cote,-cote);p7.add(A);
  Point3f p8=new Point3f(cote,-cote,-cote);p8.add(A);
  BranchGroup BG=new BranchGroup();
  if(symetrique)
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,Color.blue,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,Color.red,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,Color.yellow,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,Color.blue,new Vector3f(1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,Color.GREEN,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,Color.magenta,new Vector3f(-1,0,0)));
  }else
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,Color.blue,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,Color.red,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,Color.yellow,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,Color.blue,new Vector3f(-1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,Color.GREEN,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,Color.magenta,new Vector3f(1,0,0)));
  }  
  BG.compile();
  BGroot.addChild(BG);
 }

 
 public void ajoutePolygoneRegulierP(Point3f p1,Point3f p2,float N,BranchGroup BGroot,boolean inverse)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Disque(p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,couleur,N,inverse));
  BG.compile();
  BGroot.addChild(BG);
 }
 
 public void ajouteDroite(float x,float y,float z,float x2,float y2,float z2,BranchGroup BGroot)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Droite(x,y,z,x2,y2,z2,couleur));
  BG.compile();BGroot.addChild(BG);
 }  
 public void ajouteDroite(Point3f p1,Point3f p2,BranchGroup BGroot)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Droite(p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,couleur));
  BG.compile();BGroot.addChild(BG);
 }  
 
/**
 * Adds a small ColorCube that can be picked and moved. It needs read and write capabilities on its
 * transform because those cannot be changed after the node goes live. ALLOW_DETACH lets clearLast
 * remove it.
 */
public void ajoutePickingCub()
{
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
TransformGroup TG = new TransformGroup();
TG.setCapability(TransformGroup.ENABLE_PICK_REPORTING);
TG.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
TG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
TG.setCapability(TransformGroup.ALLOW_PICKABLE_READ);
TG.setCapability(TransformGroup.ALLOW_PICKABLE_WRITE);
TG.setPickable(true);
ColorCube cub=new ColorCube(0.1f);
        TG.addChild(cub);
BG2.addChild(TG);
// TGPA must already be set, otherwise this throws a NullPointerException. The same precondition
// applies to every method that adds a child under TGPA.
TGPA.addChild(BG2);
BGRemove=BG2;
}

/**
 * The texture is loaded by file name relative to the working directory. The image's width and
 * height size a single-level RGBA texture. If the file cannot be read, getImage may return null,
 * and the calls that follow will fail.
 */
private Appearance mkAppWithTexture(String textureName) 
{
  Appearance app = new Appearance();
  TextureLoader loader = 
    new TextureLoader(textureName,MaClasse.this);
  ImageComponent2D image = loader.getImage();
  Texture2D texture = 
    new Texture2D(Texture.BASE_LEVEL,Texture.RGBA,
		  image.getWidth(),image.getHeight());
  texture.setImage(0, image);
  texture.setEnable(true);
  texture.setMagFilter(Texture.BASE_LEVEL_LINEAR);
  texture.setMinFilter(Texture.BASE_LEVEL_LINEAR);
  app.setTexture(texture);
  app.setTextureAttributes (new TextureAttributes());
  return app;
}

public void ajouteSphere(float x,float y,float z,float r)
{
Transform3D Trans=new Transform3D();
Trans.setTranslation(new Vector3f(x,y,z));
TransformGroup TG=new TransformGroup();
TG.setTransform(Trans);
TG.addChild(new Sphere(r,Sphere.GENERATE_NORMALS,calcApparence()));
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
BG2.addChild(TG);
TGPA.addChild(BG2);
BGRemove=BG2;
}
 
public void ajouteSphereT(float x,float y,float z,float r)
{
Transform3D Trans=new Transform3D();
Trans.setTranslation(new Vector3f(x,y,z));
TransformGroup TG=new TransformGroup();
TG.setTransform(Trans);
Appearance sphereApp =mkAppWithTexture("image.png");
TG.addChild(new Sphere(r, Sphere.GENERATE_TEXTURE_COORDS, sphereApp));
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
BG2.addChild(TG);
TGPA.addChild(BG2);
BGRemove=BG2;
} 

 /**
  * The parameter TGPA shadows the field, so the cylinder goes under the group passed in. BGRemove
  * is still updated, however.
  */
 public void ajouteCylindreZ(TransformGroup TGPA,Point3f A,float r,float h) 
 {
   ajouteCylindreZ(TGPA,A.x,A.y,A.z,r,h);
 }

 /**
  * A Java3D Cylinder is built along Y. Rotating it by π/2 about X lays it along Z, and the
  * rotation is applied before the translation to (x,y,z).
  */
 public void ajouteCylindreZ(TransformGroup TGPA,float x,float y,float z,float r,float h)
 {
  Transform3D Trans=new Transform3D();
  Trans.setTranslation(new Vector3f(x,y,z));
  Transform3D Rot=new Transform3D();
  Rot.rotX(Math.PI/2);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Rot);
  TG1.addChild(new Cylinder(r,h,calcApparence())); 
  TransformGroup TG2=new TransformGroup(); 
  TG2.setTransform(Trans); 
  TG2.addChild(TG1);
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG2);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 }
 
public void ajouteCylindreAB(float xa,float ya,float za,float xb,float yb,float zb,float r)
 {
  // The height is the distance from A to B. CalculOrientation must place the cylinder between the
  // two points, because a Cylinder is centred on its origin.
  Transform3D Trans=CalculOrientation(xa,ya,za,xb,yb,zb);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Trans);
  float h=(float)Math.sqrt((xb-xa)*(xb-xa)+(yb-ya)*(yb-ya)+(zb-za)*(zb-za));
  TG1.addChild(new Cylinder(r,h,calcApparence()));
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG1);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 } 
  
 /**
  * A quarter turn about Z lays the Y-aligned cylinder along X.
  */
 public void ajouteCylindreX(TransformGroup TGPA,float x,float y,float z,float r,float h)
 {
  Transform3D Trans=new Transform3D();
  Trans.setTranslation(new Vector3f(x,y,z));
  Transform3D Rot=new Transform3D();
  Rot.rotZ(Math.PI/2);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Rot);
  TG1.addChild(new Cylinder(r,h,calcApparence())); 
  TransformGroup TG2=new TransformGroup(); 
  TG2.setTransform(Trans); 
  TG2.addChild(TG1);
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG2);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 }

public void ajouteCylindreX2(float x,float y,float z,float r,float h)
 {
  Transform3D Trans=new Transform3D();
  Trans.setTranslation(new Vector3f(x,y,z));
  Transform3D Rot=new Transform3D();
  Rot.rotZ(Math.PI/2);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Rot);
  TG1.addChild(new Cylinder(r,h,calcApparence())); 
  TransformGroup TG2=new TransformGroup(); 
  TG2.setTransform(Trans); 
  TG2.addChild(TG1);
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG2);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 }

public void copyToClipboard()
{
Toolkit toolKit=Toolkit.getDefaultToolkit();
Clipboard cb=toolKit.getSystemClipboard();
cb.setContents(new StringSelection("tonTexte"),null);
}

public void ajouteCylindre(float x,float y,float z,float r,float h)
{
Transform3D Trans=new Transform3D();
Trans.setTranslation(new Vector3f(x,y,z));
TransformGroup TG1=new TransformGroup();
TG1.setTransform(Trans);
TG1.addChild(new Cylinder(r,h,calcApparence())); 
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
BG2.addChild(TG1);
TGPA.addChild(BG2);
BGRemove=BG2;
}

public void clearLast()
{
BGRemove.detach();
}

public void ajouteCylindre()
{
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
Appearance sphereApp =mkAppWithTexture("earth.bmp");
BG2.addChild(new Cylinder(0.2f,0.4f, Cylinder.GENERATE_TEXTURE_COORDS ,sphereApp));
TGPA.addChild(BG2);
BGRemove=BG2;
}

/**
 * Writes the segment from the midpoint of A and C to 0.2 units past it along the unit normal of
 * (A-B)x(A-C), so the normal can be drawn as a short line. N1 and N2 are overwritten. If A, B and
 * C are collinear, the cross product is zero and normalizing it gives NaN coordinates.
 */
public void calcExtremiteNormale(Point3f A, Point3f B, Point3f C,
    Point3f N1, Point3f N2) 
  {
    Vector3f BA = new Vector3f();
    BA.sub(A,B);  
    Vector3f CA = new Vector3f();
    CA.sub(A,C);
    Vector3f N = new Vector3f();
    N.cross(BA,CA);
    N.normalize();
    N.scale(0.2f);
    N1.set(A);
    N1.add(C);
    N1.scale(0.5f);
    N2.set(N1);
    N2.add(N);
  }

/**
 * Returns the unit normal of (A-B)x(A-C). Its direction follows the order of the points, so
 * swapping B and C flips it. Collinear points give a zero vector, and normalizing that yields NaN.
 */
public static Vector3f calcNormale(Point3f A, Point3f B, Point3f C) 
  {
    Vector3f BA = new Vector3f();
    BA.sub(A,B);  
    Vector3f CA = new Vector3f();
    CA.sub(A,C);
    Vector3f N = new Vector3f();
    N.cross(BA,CA);
    N.normalize();
    return(N);
  }

  /**
   * Adds a clipping plane through A, B and C with normal AB x AC. The plane equation is n·p - n·A
   * = 0. For example, with A at the origin, B=(1,0,0) and C=(0,1,0), N is (0,0,1) and the plane is
   * z=0.
   */
  public void ajouteCoupe2(Point3f A, Point3f B, Point3f C)
  {
    Vector3f AB=new Vector3f();
    AB.sub(B,A);  
    Vector3f AC=new Vector3f();
    AC.sub(C,A);
    Vector3f N = new Vector3f();
    N.cross(AB,AC);
    N.normalize();
    Vector3f OA=new Vector3f(A);
    Vector4d equation=new Vector4d(N.x,N.y,N.z,-N.dot(OA));
    ModelClip mc = new ModelClip();
    // This uses plane index 1 of the ModelClip. The other five planes, which a ModelClip enables
    // by default as the faces of a unit box, are turned off.
    mc.setPlane(1,equation);
    mc.setEnables(new boolean[]{false,true,false,false,false,false});
    BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
    // The clip only affects shapes inside this 100-unit sphere around the origin, and only those
    // under the BGscript scope.
    mc.setInfluencingBounds(bounds);
    mc.addScope(BGscript);
    BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    BG2.addChild(mc);
    // The clip node sits in a detachable group, so clearLast can remove this cut like any other
    // added shape.
    BGscript.addChild(BG2);
    // BGRemove keeps only the most recent detachable group. clearLast therefore undoes one
    // addition, and a second call detaches the same group again.
    BGRemove=BG2;
  }

public void ajouteBoite()
{
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
Appearance sphereApp =mkAppWithTexture("image2b.png");
BG2.addChild(new Box(0.2f,0.4f,0.3f, Box.GENERATE_TEXTURE_COORDS ,sphereApp));
TGPA.addChild(BG2);
BGRemove=BG2;
}

public void ajouteBillboard()
{
    // Places 20 billboarded quads on a circle of radius 4 in the y=0 plane. The angle step is
    // 6.28/20, just under 2π/20, so the quads do not quite wrap a full turn.
    int N=20;
    float r=4f;
    float dt=6.28f/N;
    for(int i=0;i<N;i++)
    {
    BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    TransformGroup TG = new TransformGroup();
    TG.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    TG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    float x=r*(float)Math.cos(i*dt);
    float z=r*(float)Math.sin(i*dt);
    Billboard billboard= new Billboard(TG);
    billboard.setRotationPoint(new Point3f(x,0,z));
    // A default BoundingSphere has radius 1 at the origin. The billboard behavior only runs while
    // the view's activation region intersects it.
    BoundingSphere bSphere= new BoundingSphere();
    billboard.setSchedulingBounds(bSphere);
    billboard.setAlignmentMode(Billboard.ROTATE_ABOUT_POINT);
    TG.addChild(billboard);
    TG.addChild(new quadri(x,0,z,0.3f,0.6f));
    BG2.addChild(TG);
    // These groups are not stored in BGRemove, so clearLast cannot remove them.
    TGPA.addChild(BG2);
    }
}
         	   
/**
 * Draws 0.6-long axes: x in blue, y in green, z in red. ajoutetext3DB halves its position and its
 * transform scales by 0.1, so a label at 12 ends up at 0.6, matching the axis ends.
 */
public void afficheRepere()
   {
    if(affAxe)
     {
     float e=0.6f;
     ajouteSegment(0.f,0.f,0.f,e,0.f,0.f,BGscript,Color.blue);
     ajouteSegment(0.f,0.f,0.f,0.f,0.f,e,BGscript,Color.red);
     ajouteSegment(0.f,0.f,0.f,0.f,e,0.f,BGscript,Color.green);
     ajoutetext3DB(12,0,0,"x",BGscript,0,0,255);
     ajoutetext3DB(0,12,0,"y",BGscript,0,255, 0);
     ajoutetext3DB(0,0,12,"z",BGscript,255, 0, 0);
     }
   }

public void ajoutetext3D(float x,float y,float z,String str,BranchGroup BGroot)
{
    BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    Font3D f3d = new Font3D(new Font("TestFont", Font.ITALIC, 2),
				  new FontExtrusion());
    Text3D txt = new Text3D(f3d,
				  new String(str),
				  new Point3f(0,0,0));
     
    Shape3D sph= new Shape3D();
    Appearance app=new Appearance();
    Material m=new Material();
    m.setDiffuseColor(0.1f,0.1f,0.9f);
    m.setSpecularColor(1,0,0);
    m.setAmbientColor(0.9f,0.9f,0.9f);
    m.setShininess(25);
    app.setMaterial(m);
    sph.setGeometry(txt);
	sph.setAppearance(app);
    TransformGroup TG = new TransformGroup();
    Transform3D t3D = new Transform3D();
    Transform3D rot = new Transform3D();
    Transform3D ech = new Transform3D();
    Transform3D translate = new Transform3D();
    // The position is divided by 15. The order translate × scale × rot means the text is first
    // turned a quarter turn about Y, then scaled by 0.05, then moved.
    translate.setTranslation(new Vector3f(x/15,y/15,z/15));
        rot.rotY((float)Math.PI/2); 
    ech.setScale(0.05f);
    t3D.setIdentity();
    t3D.mul(translate);t3D.mul(ech);t3D.mul(rot);
    TG.setTransform(t3D);
    TG.addChild(sph);
    BG2.addChild(TG);
    
    BG2.compile();
    BGroot.addChild(BG2);
}

public void ajoutetext3DB(float x,float y,float z,String str,BranchGroup BGroot,int red,int green,int blue)
{
   BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    Font3D f3d = new Font3D(new Font("TestFont", Font.ITALIC, 2),
				  new FontExtrusion());
    Text3D txt = new Text3D(f3d,new String(str),new Point3f(x/2.0f,y/2.0f,z/2.0f));
    Shape3D sph= new Shape3D();
    Appearance app=new Appearance();
    Material m=new Material();
    // Material colours are expected in the 0..1 range. Passing 255 gives a value far above 1.
    m.setDiffuseColor(red,green,blue);
    m.setSpecularColor(1,0,0);
    m.setAmbientColor(0.9f,0.9f,0.9f);
    m.setShininess(25);
    app.setMaterial(m);
    sph.setGeometry(txt);
	sph.setAppearance(app);
    TransformGroup TG = new TransformGroup();
    Transform3D t3D=new Transform3D();
    t3D.setScale(0.1f);
    TG.setTransform(t3D);
    TG.addChild(sph);
    BG2.addChild(TG);
    BG2.compile();
    BGroot.addChild(BG2);
}
 
public boolean Pointxy(expression exp,reel x,reel y)
{
return(false);
}

/**
 * Tries to parse inter(line;line). If any step fails or the lines do not intersect, the script
 * cursor goes back to where it started, so another rule can parse the same text.
 */
public boolean PointInterDroiteLu(expression script,Point3f M)
{
int pmemo=script.p;
Point3f A=new Point3f();Point3f B=new Point3f();
Point3f C=new Point3f();Point3f D=new Point3f();
if(motLu(script,"inter")&&litchar(script,'(')&&
     droiteLu(script,A,B)&&litchar(script,';')&&  
     droiteLu(script,C,D)&&litchar(script,')') && 
    CalcInterDroite(M,A,B,C,D))
  return(true);
   else 
  {script.p=pmemo;
  return(false);
  }
}

/**
 * The circle's A and B are copied into C and D, and the line's points are left in A and B. No
 * intersection is computed here. On a parse failure the cursor is restored.
 */
public boolean PointInterCercleDroiteLu(expression script,Point3f A,Point3f B,Point3f C,Point3f D)
{
int pmemo=script.p;
objet obj=new objet();
if(motLu(script,"inter")&&litchar(script,'(')&&
     cercleLu(script,obj)&&litchar(script,';')&&  
     droiteLu(script,A,B)&&litchar(script,')'))
  {
  C.set(obj.A);D.set(obj.B);
  return(true);
  }
   else 
  {script.p=pmemo;
  return(false);
  }
}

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
     * Goes through objetsTouches in order and returns the first object whose type matches. Tous
     * accepts any type. DIRECTION, Base, lieu, DROITE and DroiteOuSegment instead test a type
     * family through GestionEntre.
     */
    public boolean DetecteObjet(int typeCherche, chaine objStr, objet objDetect){
        // Renvoie le premier objet touche qui correspond au type cherche
        // Le script est relu pour le point survole, ses noms definis a nouveau (comme lieuCercleLu).
        script.p=0;
        ListObjetAbrev.clear();
        interprete(script,false);
        for(int i=0; i<objetsTouches.size(); i++){
            objet obj=objetsTouches.get(i);
            if(obj.type==typeCherche || typeCherche==GestionEntre.Tous /*POINT_ou_VECTEUR */)
                {
                    objStr.set(obj.nom );
                    objDetect.set(obj);
                    return true;
                }
            else
                switch(typeCherche){
                case GestionEntre.DIRECTION:
                    // SYMBOLE_DIRECTION
                    if(GestionEntre.typeDirection(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
                case GestionEntre.Base: //NOM_BASE:
                    if(GestionEntre.typeBase(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
								
                case GestionEntre.lieu: //Lieu
                    if(GestionEntre.typeLieu(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
                case GestionEntre.DROITE: //Droite
                    if(GestionEntre.typeDroite(obj.type)){
                        objStr.set(obj.nom);
                        objDetect.set(obj);
                        return true;
                    }
                    break;
                case GestionEntre.DroiteOuSegment: //Droite seg demidroite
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
        if(DetecteObjet(GestionEntre.POINT, objStr, obj))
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
        if( numObjAbrev >-1 && obj.type==GestionEntre.VECTEUR){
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
        if( numObjAbrev >-1 && obj.type==GestionEntre.POINT){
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
        // Type bipoint is read as a pair of points; the result is the vector from A to B.
        if( numObjAbrev >-1 && obj.type==GestionEntre.bipoint){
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
            if(nom.get().equalsIgnoreCase(p.nom)) {A=new node3D(nom.get(),node.POINT); return true;}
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
        if( numObjAbrev >-1 && GestionEntre.transfoTransfo==obj.type){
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
							
        if( numObjAbrev >-1 && obj.type==GestionEntre.VECTEUR){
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
        // Only the name and type FIL are checked; filPointList is not filled.
        if(numAbrev >-1 && obj.type==GestionEntre.FIL){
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
        // Builds the midpoint as a tree node rather than computing it here.
        GG.root=new node3D(A.root,B.root, node.MILIEU);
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
            // Unary minus wraps the term in a node with a null left child.
            if( GGtermePoint3D(exp,GGe) ){GGe.root=new node3D(null,GGe.root,node.moins);return true;}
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
                    GG.root=new node3D(GG.root,GG2.root, node.addition) ;
                }else{
                    GG.root=new node3D(GG.root,GG2.root, node.soustraction);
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
                // moves A by (V2.B - V2.A) instead, which shortens A->B by V2. Example:
                // V=(0,0)->(3,0) minus V2=(0,0)->(1,0) gives A=(1,0), B=(3,0), length 2.
                if(op=='+'){
                    V.B.add(V2.B);
                    V.B.sub(V2.A);
                }else{
                    V.A.add(V2.B);
                    V.A.sub(V2.A);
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

    //5)************ instructions decrivant les objets geometriques************************

public boolean spherePRLu(expression exp,objet obj)//seul car consomme a la lecture objet
	{
        if (objetAbrevLu(exp,obj,GestionEntre.SPHEREpr)==true) return true;// cree l'objet

		int pmemo=exp.p;
		if (motLu(exp,"Sphere") && litchar(exp,'(') && expPoint3D(exp,obj.A) && litchar(exp,';')
				&& expLu(exp,obj.param1) && litchar(exp,')')) {
			obj.setNom(exp.str.substring(pmemo,exp.p));
			obj.setTypeobj(GestionEntre.SPHEREpr);
			obj.setTypefamille(GestionEntre.sphere);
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
        JOptionPane.showInputDialog(null, message);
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
         // showInputDialog returns null on cancel: str then holds null and the result is false.
         str.set( JOptionPane.showInputDialog(null, message));
         return str.get()!=null;
    }

    public static boolean inputNom(chaine str,String message){//chaine contenant l'expression saisie
         String input=JOptionPane.showInputDialog(null, message);
         // Cancel (null) or an empty string counts as no name.
         if (input==null||input.isEmpty()) return false;
         str.set(input);
         return true;
    }

    /**
     * "S" followed by the segment counter: S1, S2...
     */
    public static String nomNvxSegment(){
            NbSegment=NbSegment+1;
            String nomPoint="S"+NbSegment;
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
         JOptionPane.showInputDialog(null, message,"AbrevNvxObjet");
         return true;
    }
    public static boolean inputNomTyped(chaine str,String message,int typefamille,String prefixe){
        int nBobjAbrev= nbAbrevFamille(typefamille);
        // Proposed default name is the prefix followed by the count of existing objects of that
        // family plus one, for example prefix "C" with 2 such objects gives "C3".
        String AbrevNvxObjet=prefixe+Integer.toString(nBobjAbrev+1);
        String input=JOptionPane.showInputDialog(null, message,AbrevNvxObjet);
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
        if (inputNomTyped(nomStr,"choisissez un nom ",objet.famille(GestionEntre.yfdex),Prefixe.courbe)==true)
            ajouteAuScript(nomStr.get()+"="//ajoute "nom=courbe(expression);nom" au script
                    +"courbe("+yfdexStr.get()+");"+nomStr.get()+";");
        else
            ajouteAuScript("courbe("+yfdexStr.get()+");");
        effaceAide();clearCmd();typobj=0;CalcLaScene();
     }

    public static  boolean InputTransformation(chaine str,String message){//chaine contenant l'expression saisie
         str.set( JOptionPane.showInputDialog(null, "Entrez une transformation"));
         return str.get()!=null;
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
            ajoutePointNonLibre("("+Float.toString(arrondi2(P.x))+";"//on ajoute la definition du point au script
                    +Float.toString(arrondi2(P.y))+";"+Float.toString(arrondi2(P.z))+");");
            return true;
        }
        else return false;   //Sinon on renvoie false
    }


    public void showDialog(List<String> possibleValues) {
        Object[] values = possibleValues.toArray();
        // values[0] fails with an index error when the list is empty.
        JOptionPane.showInputDialog(null, "Choose one", "Input", JOptionPane.INFORMATION_MESSAGE, null, values, values[0]);
     }

    public String choixObjet(){ // saisie Objet par l'utilisateur

        // The whole script is reinterpreted from the start to refill objetsLus before listing
        // names. Returns null on cancel, or when the script has no object to choose.
        script.p=0;
        interprete(script,false);
        ArrayList<String> possibleValues= new ArrayList<String>();
        int n=objetsLus.size();
        if (n==0) return null;
        for (int i=0;i<n;i++)  {
            String objStr=objetsLus.get(i).nom;
            possibleValues.add(objStr);
        }
        Object[] values = possibleValues.toArray();
        Object selectedValue = JOptionPane.showInputDialog(null, "Choose one", "Input", JOptionPane.INFORMATION_MESSAGE, null, values, values[0]);
        return (String) selectedValue;
     }

    public  String choixTransformation(){ // saisie d'une transformation par l'utilisateur
        Object[] possibleValues =  {"translation(A;B)", "homothetie(A;dis(B;C);dist(D.E", "Third"};
        Object selectedValue = JOptionPane.showInputDialog(null, "Choose one", "Input", JOptionPane.INFORMATION_MESSAGE, null, possibleValues, possibleValues[0]);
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
	{   String stri=ListObjetAbrev.get(i).abreviation.toUpperCase();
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
        float dx=2/fe/N;

        for(int i=0;i<=N;i++){
            NombreList.get(0).setVal(-1/fe+i*dx);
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
        w("abrev cre\u00e9="+nom.get());//verifier que les nouveaux objets sont ajoutes a la liste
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
        if (objetAbrevLu(script,obj,GestionEntre.CERCLE2P)==true) return true;// cree l'objet
        script.p=pmemo;
        if (objetTypedTransformedLu(script,obj,GestionEntre.CERCLE2P)==true) return true;
        if (motLu(script,"cercle") && litchar(script,'(') && expPoint3D(script,obj.A) && litchar(script,';')
                && expPoint3D(script,obj.B) && litchar(script,')')) {
            obj.setTypeobj(GestionEntre.CERCLE2P);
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
        if (objetAbrevLu(script,obj,GestionEntre.CERCLEPR)==true) return true;// cree l'objet
        else if (cmd1P1NLu(script,obj.A,obj.param1,"cercle")==false)  return false;

        obj.setTypeobj(GestionEntre.CERCLEPR);
        obj.setNom(script.str.substring(pmemo,script.p)); //donne le nom ici expression instruction
       //définition de B
        obj.B.set(obj.A); obj.B.add(new Point3f(obj.param1.get(),0,0));
        return true;
	}
 public boolean cylindre3PLu(expression script,objet obj){ //seul car consomme a la lecture objet
        int pmemo=script.p;
        if (objetAbrevLu(script,obj,GestionEntre.CYLINDRE3P)==true) return true;// cree l'objet
        else if (cmd3PLu(script,obj.A,obj.B,obj.C,"cylindre")==false)  return false;
        
        // Name is the consumed text; on failure cmd3PLu is relied on to restore the position.
        String nom=script.str.substring(pmemo,script.p);
        obj.setNom(nom);
        obj.setTypeobj(GestionEntre.CYLINDRE3P);
        obj.setTypefamille(GestionEntre.CYLINDRE);
        return true;
    }
	/**
	 * Every reader follows the same pattern: if an abbreviation of an existing object of the given
	 * type matches, the method returns at once, and otherwise it tries the full command. The name
	 * is the script text read from pmemo up to the new position.
	 */
	public boolean paralleloPLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.parallelogrammeP)) {
			return true;
		}
		if (cmd3PLu(script, obj.A, obj.B, obj.C, "paralleloP")) {
			ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B,
					obj.C, obj.filPointList);
			// D is the fourth vertex produced by the vertex list, so the list must hold at least
			// four points when this line runs.
			obj.D.set(obj.filPointList.get(3));
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			obj.setTypeobj(GestionEntre.parallelogrammeP);
			obj.setTypefamille(GestionEntre.Base);
			return true;
		}
		return false;
	}

	public boolean cylindre2PRLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.CYLINDRE2PR)) {
			return true;
		}
		if (cmd2P1NLu(script, obj.A, obj.B, obj.param1, "cylindre")) {
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			obj.setTypeobj(GestionEntre.CYLINDRE2PR);
			// attention au type
			obj.setTypefamille(GestionEntre.CYLINDRE);
			return true;

		}
		return false;
	}

	public boolean disqueLu(expression script, objet obj) {
		// lecture d'un disque
		if (!disque2PLu(script, obj))

			if (!disquePRLu(script, obj))
				return false;
		return true;
	}

	public boolean disque2PLu(expression script, objet obj) {
		// lecture disque defini par deux points
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.DISQUE2P))
			return true;

		if (cmd2PLu(script, obj.A, obj.B, "disque")) {
			obj.setTypeobj(GestionEntre.DISQUE2P);
			obj.setTypefamille(GestionEntre.disque);
			obj.setNom(script.str.substring(pmemo, script.p));
			// param 1 is the radius, the distance |AB|; the polygon drawn for the disc uses 40
			// sides.
			obj.setParam(obj.A.distance(obj.B), 1);

			Disque.CalcListeSommetPolygone(obj.A, obj.B, 40.0F, obj.filPointList);
			return true;
		}
		return false;
	}

	public boolean disquePRLu(expression script, objet obj) {
		// lecture disque de centre C de rayon R
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.DISQUEPR))
			return true;

		reel r = new reel();
		if (cmd1P1NLu(script, obj.A, r, "disque")) {
			obj.setTypeobj(GestionEntre.DISQUEPR);
			obj.setNom(script.str.substring(pmemo, script.p));
			obj.setTypefamille(GestionEntre.disque);
			obj.setNom(script.str.substring(pmemo, script.p));
			obj.setParam(r.get(), 1);
			// B is set on the circle, at A + (r, 0, 0), so B relates to A the same way as in the
			// two-point form.
			obj.B.set(obj.A);
			obj.B.add(new Point3f(r.get(), 0, 0));
			return true;
		}
		return false;
	}

	public boolean polygonePLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.PolygoneP))
			return true;

		if (cmd2P1NLu(script, obj.A, obj.B, obj.param1, "PolygoneP")) {
			obj.setTypeobj(GestionEntre.PolygoneP);
			obj.typefamille = GestionEntre.Polygone;
			obj.setNom(script.str.substring(pmemo, script.p));
			// The side count is param1 rounded to the nearest int; for example 5.6 gives 6.
			int nb = Math.round(obj.param1.get());
			Disque.CalcListeSommetPolygone(obj.A, obj.B, nb, obj.filPointList);

			return true;
		}
		return false;
	}

	public boolean polygoneLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.Polygone))
			return true;

		if (cmd2P1NLu(script, obj.A, obj.B, obj.param1, "Polygone")) {
			obj.setTypeobj(GestionEntre.Polygone);
			obj.setNom(script.str.substring(pmemo, script.p));
			
			int nb = Math.round(obj.param1.get());
			Disque.CalcListeSommetPolygone(obj.A, obj.B, nb, obj.filPointList);
			return true;
		}
		return false;
	}

	public boolean cubeInscritLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.cubeinscrit)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "cubeinscrit")) {
			obj.setTypeobj(GestionEntre.cubeinscrit);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean cubeLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.CUBE)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "cube")) {
			obj.setTypeobj(GestionEntre.CUBE);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean colorCubeLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.ColorCUBE)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "ColorCUBE")) {
			obj.setTypeobj(GestionEntre.ColorCUBE);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean octaedreLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.octatedre)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "octaedre")) {
			obj.setTypeobj(GestionEntre.octatedre);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean icosaedreLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.icosaedre)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "icosaedre")) {
			obj.setTypeobj(GestionEntre.icosaedre);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean tetraedreLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.tetraedre)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "tetraedre")) {
			obj.setTypeobj(GestionEntre.tetraedre);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean dodecaedrePLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.dodecaedre)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "dodecaedre")) {
			obj.setTypeobj(GestionEntre.dodecaedre);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;
		}
		return false;
	}

	public boolean sphere2PLu(expression script, objet obj) {
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.sphere2P)) {
			return true;
		}
		if (cmd2PLu(script, obj.A, obj.B, "sphere")) {
			obj.setTypeobj(GestionEntre.sphere2P);
			String nom = script.str.substring(pmemo, script.p);
			obj.setNom(nom);
			return true;

		}
		return false;
	}

	/**
	 * Returns false when nothing was read; a point read into the local A is dropped.
	 */
	public boolean vecteurGeneraliseLuaa(expression script, objet obj) {
		Point3f A = new Point3f();
		if (objetAbrevLu(script, obj, GestionEntre.VECTEUR)) {
			return true;
		}
		if (termePoint3D(script, A)) {
			return true;
		}
		if (bipoint(script, obj))
			return true;
		return false;
	}

	public boolean vecteurXYZ(expression script, objet obj) {
		int pmemo = script.p;
		if (motLu(script, "vect")) {
			if (Pointxyz(script, obj.C)) {
				obj.setTypeobj(GestionEntre.VECTEUR);
				String nom = script.str.substring(pmemo, script.p);
				obj.setNom(nom);
				// vect(x;y;z) is stored as the bipoint from the origin to C, so B equals C.
				obj.A.set(0, 0, 0);
				obj.B.set(obj.C);
				return true;
			}
		}
		script.p = pmemo;

		return false;
	}

	/**
	 * V is B - A; for vect(x;y;z), whose A is the origin, that is B itself.
	 */
	public boolean vecteurLu(expression script, Vector3f V) {
		int pmemo = script.p;
		objet obj = new objet();
		if (vecteurSimpleLu(script, obj)) {
			V.sub(obj.B, obj.A);
			return true;
		}
		if (bipointAbrev(script, V)) return true;
		script.p = pmemo;
		return false;
	}

	public boolean vecteurSimpleLu(expression script, objet obj) {

		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.VECTEUR)) {
			return true;
		}
		if (bipoint(script, obj)) {
			return true;
		}
		if (vecteurXYZ(script, obj)) {
			return true;
		}

		script.p = pmemo;
		script.p = pmemo;
		return false;
	}

	public boolean bipoint(expression script, objet obj) {
		int pmemo = script.p;
		boolean motBipoint = false;
		if (cmd2PLu(script, obj.A, obj.B, "vect") || (motBipoint = cmd2PLu(script, obj.A, obj.B, "bipoint"))) {
			obj.setTypeobj(motBipoint ? GestionEntre.bipoint : GestionEntre.VECTEUR);
			obj.set(script.str.substring(pmemo, script.p));
			// C = B - A is the vector; A and B stay as given.
			obj.C.sub(obj.B, obj.A);
			return true;
		}

		script.p = pmemo;
		return false;
	}

	public boolean affexp2(expression script, Point3f A, chaine ch) {
		int pmemo = script.p;
		if (!motLu(script, "message")) {
			script.p = pmemo;
			return false;
		}
		// message
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!SuiteAffichable(script, ch)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}

	public boolean affexp(expression script, Point3f A, chaine ch) {
		int pmemo = script.p;
		// affichage
		if (!motLu(script, "af")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		reel r = new reel();

		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// The value is shown through Float.toString, for example 2.5 gives "2.5".
		ch.set(Float.toString(r.get()));
		return true;
	}

	// la lecture d'une surface y=fxz
	public boolean surfaceYfdeXZ(expression script, objet obj) {
		int pmemo = script.p;
		// surface(
		if (!motLu(script, "surface")) {
			script.p = pmemo;
			return false;
		}

		// la je lis la parenthese
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		// debut de la lecture de l'equation
		int debut = script.p;
		// je lis l'expressin
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);
		obj.setEquation(str);

		// il faut la paranthese fermante
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setTypeobj(GestionEntre.Surfydexz);

		obj.setNom(script.str.substring(pmemo, script.p));
		return true;
	}

	public boolean tangente(expression script, Point3f A, Point3f B) {
		int pmemo = script.p;
		if (!motLu(script, "tangente")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel x0 = new reel();
		int debut = script.p;
		if (!expLu(script, x0)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String fxstr = script.str.substring(debut, fin);
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// x0 is reused: the first expLu only checks that f parses and takes the text of f, and
		// this second read overwrites x0 with the abscissa of the tangent point.
		if (!expLu(script, x0)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// The derivative is estimated by a forward difference with step 0.0001: (f(x0+0.0001) -
		// f(x0)) * 10000. In float this loses precision when f is large; for example f = x*x at x0
		// = 3 gives about 6. Any exception while evaluating the text returns false, but the script
		// position is already past ')'.
		try {
			expression fxexp = new expression(fxstr);
			reel fx = new reel();
			reel fxplusDx = new reel();
			fxexp.p = 0;
			// fxexp.p is reset before each evaluation because expLu advances it; without the reset
			// the second pass would start at the end of the text.
			expLu(fxexp, fx, x0.get());
			fxexp.p = 0;
			expLu(fxexp, fxplusDx, x0.get() + 0.0001F);
			float nbDerive = (fxplusDx.get() - fx.get()) * 10000;
			A.set(x0.get(), fx.get(), 0);
			// B is one unit to the right of A along the tangent, so AB has slope f'(x0).
			B.set(x0.get() + 1, fx.get() + nbDerive, 0);
			return true;
		} catch (Exception e){
			return false;
		}
		
	}

	public boolean courbeyfdex(expression script, objet obj) {
		// exemple y=fx
		if (objetAbrevLu(script, obj, GestionEntre.yfdex)) {
			return true;
		}
		int pmemo = script.p;
		if (!motLu(script, "courbe")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		int debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String equa = script.str.substring(debut, fin);
		// The short form courbe(f) spans the whole screen width, from -largeurEcran/2 to
		// +largeurEcran/2, and uses the equation text as name and abbreviation. The long form
		// courbe(f;a;b) sets no name.
		if (litchar(script, ')')) {
			obj.setTypeobj(GestionEntre.yfdex);
			
			obj.setTypefamille(GestionEntre.courbe);
			
			obj.setNom(equa);
			obj.setAbrev(equa);
			obj.setEquation(equa, equa);
			obj.param1.set(-largeurEcran / 2);
			obj.param2.set(largeurEcran / 2);
			return true;

		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, obj.param1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {

			script.p = pmemo;
			return false;
		}
		if (!expLu(script, obj.param2)) {

			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setTypeobj(GestionEntre.yfdex);
		obj.setTypefamille(GestionEntre.courbe);
		obj.setEquation(equa, equa);

		return true;
	}

	// a la lecture d'une equation de type xy
	public boolean courbexydet(expression script, objet obj) {
		if (objetAbrevLu(script, obj, GestionEntre.xzdet)) {
			return true;
		}

		if (objetTypedTransformedLu(script, obj, GestionEntre.xzdet)) {
			return true;
		}
		int pmemo = script.p;
		chaine xtstr = new chaine();
		chaine ytstr = new chaine();
		reel t1 = new reel();
		reel t2 = new reel();

		if (!motLu(script, "courbe")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		// on lit une expression 4x+5

		int debut = script.p;

		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);

		xtstr.set(str);
		// on lit le ;

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// on lit y(t)
		debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		fin = script.p;
		str = script.str.substring(debut, fin);
		ytstr.set(str);
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// lecture de la variable
		if (!expLu(script, t1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, t2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// calcul du nom de l'objet
		obj.setNom(script.str.substring(pmemo, script.p));

		obj.setTypeobj(GestionEntre.xzdet);
		obj.setTypefamille(GestionEntre.courbe);

		obj.setEquation(xtstr.get(), ytstr.get());
		obj.setParam(t1.get(), 1);
		obj.setParam(t2.get(), 2);

		return true;

	}

	// a la lecture d'une surface de type y=f(x;z)
	public boolean surface_ydexz(expression script, objet obj) {
		if (objetAbrevLu(script, obj, GestionEntre.Surfydexz)) {
			return true;
		}

		if (objetTypedTransformedLu(script, obj, GestionEntre.Surfydexz)) {
			return true;
		}
		int pmemo = script.p;
		chaine ydexz = new chaine();
		reel x1 = new reel();
		reel x2 = new reel();

		reel y1 = new reel();
		reel y2 = new reel();
		if (!motLu(script, "surf")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		reel r = new reel();
		// on lit une expression 4x+5

		int debut = script.p;

		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);

		ydexz.set(str);

		// on lit le ;

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// lecture de la variabke

		if (!expLu(script, x1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expLu(script, x2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, y1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expLu(script, y2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// calcul du nom de l'objet
		obj.setNom(script.str.substring(pmemo, script.p));

		obj.setTypeobj(GestionEntre.Surfydexz);
		obj.setTypefamille(GestionEntre.courbe);

		obj.setEquation(ydexz.get());
		obj.setParam(x1.get(), 1);
		obj.setParam(x2.get(), 2);
		obj.setParam(y1.get(), 3);
		obj.setParam(y2.get(), 4);
		return true;

	}

	// a la lecture d'une equation de type xyz
	public boolean courbexyzdet(expression script, objet obj) {
		// syntaxe courbe(x;y;z;t1;t2)
		int pmemo = script.p;
		chaine xtstr = new chaine();
		chaine ytstr = new chaine();
		chaine ztstr = new chaine();
		reel t1 = new reel();
		reel t2 = new reel();

		if (objetAbrevLu(script, obj, GestionEntre.xyzdet)) {
			return true;
		}

		if (objetTypedTransformedLu(script, obj, GestionEntre.xyzdet)) {
			return true;
		}
		if (!motLu(script, "courbe")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		reel r = new reel();
		// on lit une expression 4x+5

		int debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}
		int fin = script.p;
		String str = script.str.substring(debut, fin);

		xtstr.set(str);

		// on lit le ;

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		// on lit y(t)
		debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		fin = script.p;
		str = script.str.substring(debut, fin);
		ytstr.set(str);
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		debut = script.p;
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;

		}

		fin = script.p;
		str = script.str.substring(debut, fin);
		ztstr.set(str);

		// lecture de la variable
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, t1)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, t2)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		// calcul du nom de l'objet
		obj.setNom(script.str.substring(pmemo, script.p));

		obj.setTypeobj(GestionEntre.xyzdet);

		obj.setTypefamille(GestionEntre.courbe);
		obj.setEquation(xtstr.get(), ytstr.get(), ztstr.get());
		obj.setParam(t1.get(), 1);
		obj.setParam(t2.get(), 2);
		w("courbe xyz de t lue!");

		return true;

	}

	
	
	public boolean translation_xyz(expression script, Vector3f V) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		if (motLu(script, "trans")) {
			if (Pointxyz(script, A)) {
				// trans(1;2;3) une translation de vecteur (1;2;3)
				V.set(A);
				return true;
			}
		}
		script.p = pmemo;
		return false;
	}

	public boolean translation_vecteur(expression script, Vector3f V) {

		int pmemo = script.p;

		if (motLu(script, "trans")) {
			if (litchar(script, '(')) {
				// la translation d'un vecteur 
				if (vecteurLu(script, V)) {
					if (litchar(script, ')')) {
						return true;

					}

				}
			}
		}
		script.p = pmemo;

		return false;

	}

// Fonction lecture d'une translation: la lecture est toujours suivie de l'affectation d'un
	// vecteur
	// trans(N) avec N un nom de vecteur existant
	// trans(AB) avec A et B deux points existant qui d?finisse le vecteur de translation
	///////////////////////////////////////////////////////////////////////////////////////
	public boolean translation(expression script, Transform3D T, bool inverse) {
		Point3f A = new Point3f();
		Point3f B = new Point3f();
		inverse.set(false);
		Vector3f V = new Vector3f();

		// Order matters: trans(v) is tried before trans(A;B) and trans(x;y;z), because those forms
		// share the same keyword and the vector form rewinds when it fails.
		if (translation_vecteur(script, V)) {
			T.setTranslation(V);
			return true;
		}
		if (cmd2PLu(script, A, B, "trans")) {
			Vector3f AB = new Vector3f(B);
			AB.sub(A);
			T.setTranslation(AB);
			return true;
		}

		if (translation_xyz(script, V)) {
			T.setTranslation(V);

			return true;
		}

		return false;
	}

	public boolean similitute(expression script, Transform3D T) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		reel r = new reel();
		reel alpha = new reel();

		if (motLu(script, "similitude")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}
			if (!expPoint3D(script, A)) {
				script.p = pmemo;
				return false;
			}
			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, r)) {
				script.p = pmemo;

				return false;
			}
			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}
			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// T1 * h * rot * T3 * T2 is applied right to left, as in rotation(): the first factor
			// applied to a point is T2, a translation by -A, and the last is T1, a translation by
			// +A, so A is the fixed centre.
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(A));
			Transform3D T2 = new Transform3D();
			// A is negated in place, so T1 must be built before this line or both translations
			// would use -A.
			A.scale(-1);
			T2.setTranslation(new Vector3f(A));
			Transform3D h = new Transform3D();

			// h scales uniformly by r before the z rotation; with r = 2 and alpha = 0 the product
			// maps p to 2(p - A) + A + (0, 0, 0.02).
			h.setScale(r.val);

			T1.mul(h);
			Transform3D rot = new Transform3D();
			rot.rotZ(alpha.get());
			T1.mul(rot);
			Transform3D T3 = new Transform3D();
			// This small z offset is applied by every similitude and differs from the 0.001 used
			// by rot and rotx, so shapes from the two paths are not lifted by the same amount.
			T3.setTranslation(new Vector3f(0, 0, 0.01f));
			T1.mul(T3);
			T1.mul(T2);

			T.set(T1);
			return true;
		}
		script.p = pmemo;
		return false;

	}

	public boolean rotationAxe(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		Point3f B = new Point3f();

		reel alpha = new reel();
		if (motLu(script, "rotAxe")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}

			// lecture de l'axe de rotation
			if (!axeLu(script, A, B)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			CalcMatriceRotationAxe(A, B, alpha.get(), T);
			// The axis matrix comes from CalcMatriceRotationAxe; inverse is cleared only on
			// success, unlike rotation() which clears it before parsing.
			inverse.set(false);
			return true;
		}
		script.p = pmemo;
		return false;
	}

	/**
	 * Same product order as similitute without the scale: translation by -A applied first, +A
	 * applied last. The caller's A is negated in place, so a caller reusing A afterwards sees -A.
	 */
	public static void setRotation(Point3f A, float alpha, Transform3D T) {
		Transform3D T1 = new Transform3D();

		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();

		A.scale(-1);
		T2.setTranslation(new Vector3f(A));
		Transform3D rot = new Transform3D();

		rot.rotZ(alpha);
		T1.mul(rot);
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0, 0, 0.01f));
		T1.mul(T3);
		T1.mul(T2);
		T.set(T1);
	}

	public boolean rotation(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);
		reel alpha = new reel();

		// rotation
		// rot(O;t)
		if (motLu(script, "rot")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}

			// lecture dupoint de rotation
			if (!expPoint3D(script, A)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(A));
			Transform3D T2 = new Transform3D();
			// scale(-1) changes the caller-visible local A itself, not a copy; T1 already captured
			// the positive translation on the line above, so these two steps cannot be swapped.
			A.scale(-1);
			T2.setTranslation(new Vector3f(A));
			Transform3D rot = new Transform3D();
			rot.rotZ(alpha.get());
			T1.mul(rot);
			Transform3D T3 = new Transform3D();
			T3.setTranslation(new Vector3f(0, 0, 0.001f));
			T1.mul(T3);

			T1.mul(T2);

			// calcul de T
			T.set(T1);

			return true;
		}
		script.p = pmemo;
		return false;
	}

	/**
	 * Same construction as rotation() with rotX in place of rotZ; it also leaves the caller's A
	 * negated.
	 */
	public void calcrRotationX(Point3f A, float alpha, Transform3D T) {
		Transform3D T1 = new Transform3D();

		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();
		A.scale(-1);
		T2.setTranslation(new Vector3f(A));
		Transform3D rot = new Transform3D();
		rot.rotX(alpha);
		T1.mul(rot);
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0, 0, 0.001f));
		T1.mul(T3);

		T1.mul(T2);

		// calcul de T
		T.set(T1);

	}

	public boolean rotationX(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);
		reel alpha = new reel();

		// The two-argument form must be tried first, since rotx( followed by a bare number could
		// otherwise also match the point-less form.
		// lecture dupoint de rotation
		if (motLu(script, "rotx") && litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';')) {
			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			calcrRotationX(A, alpha.get(), T);
			return true;
		}
		// The first rotx branch needs a point followed by ';'. When that fails, the script
		// position is rewound and the shorter form rotx(t) is tried, rotating about the x axis
		// through the origin with no z lift.
		script.p = pmemo;
		// cas rotx(t)
		// rotation autour de l'axe x passant par l'origine
		if (motLu(script, "rotx")) {
			if (!litchar(script, '(')) {
				script.p = pmemo;
				return false;
			}

			if (!expLu(script, alpha)) {
				script.p = pmemo;
				return false;
			}

			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
			// calcul de la matrice de rotation
			T.rotX(alpha.get());
			return true;
		}
		script.p = pmemo;
		return false;
	}

	/**
	 * Builds a rotation by alpha about the axis through A parallel to y. T1 ends up as
	 * translate(A) * rotY * T3 * translate(-A), so a point P goes to A + rotY(P - A + (0, 0,
	 * 0.001)). A is negated in place to build T2, so the caller's point comes back with its sign
	 * flipped.
	 */
	public void calcrRotationY(Point3f A, float alpha, Transform3D T) {
//			 rotation d'axe passant par A dirige par y
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();
		A.scale(-1f);
		T2.setTranslation(new Vector3f(A));

		// T2 place le nouvel origine au point A
		// roty est dans le nouveau repere
		Transform3D rot = new Transform3D();
		rot.rotY(alpha);
		// The rotation is applied once the point has been moved so that A is the origin. It must
		// sit between the two translations, or the axis would pass through the world origin
		// instead of through A.
		T1.mul(rot);

		// Translation de [0,0,0.001]
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0f, 0f, .001f));

		// T3 is applied after the move to A's frame and before the rotation, so the 0.001 offset
		// along z is rotated with the point.
		T1.mul(T3);
		T1.mul(T2);
		T.set(T1);
	}
	/**
	 * Same construction as calcrRotationY with rotZ: A + rotZ(P - A + (0, 0, 0.001)). A is also
	 * negated in place here.
	 */
	public void calcrRotationZ(Point3f A, float alpha, Transform3D T) {
//			 rotation d'axe passant par A dirige par z
		Transform3D T1 = new Transform3D();
		T1.setTranslation(new Vector3f(A));
		Transform3D T2 = new Transform3D();
		A.scale(-1f);
		T2.setTranslation(new Vector3f(A));

		// T2 place le nouvel origine au point A
		// rotz est dans le nouveau repere
		Transform3D rot = new Transform3D();
		rot.rotZ(alpha);
		T1.mul(rot);

		// Translation de [0,0,0.001]
		Transform3D T3 = new Transform3D();
		T3.setTranslation(new Vector3f(0f, 0f, .001f));

		T1.mul(T3);
		T1.mul(T2);
		
		T.set(T1);
	}

	/**
	 * Accepts roty(A;alpha) or roty(alpha). The centred form is tried first, and the position is
	 * restored before the second attempt. On failure the position is restored and T is left
	 * untouched. A rotation keeps orientation, so inverse is always false.
	 */
	public boolean rotationY(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);

		reel alpha = new reel();
		// avec centre
		if (motLu(script, "roty") && litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') && expLu(script, alpha) && litchar(script, ')')) {
			calcrRotationY(A, alpha.get(), T);
			return true;
		}
		script.p = pmemo;
		// sans centre
		if (motLu(script, "roty") && litchar(script, '(') && expLu(script, alpha) && litchar(script, ')')) {
			T.rotY(alpha.get());
			return true;
		}
		script.p = pmemo;
		return false;
	}

	/**
	 * Same grammar as rotationY with the keyword rotz and a rotation about z.
	 */
	public boolean rotationZ(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		Point3f A = new Point3f();
		inverse.set(false);

		reel alpha = new reel();
		// avec centre
		if (motLu(script, "rotz") && litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') && expLu(script, alpha) && litchar(script, ')')) {
			calcrRotationZ(A, alpha.get(), T);
			return true;
		}
		script.p = pmemo;
		// sans centre
		if (motLu(script, "rotz") && litchar(script, '(') && expLu(script, alpha) && litchar(script, ')')) {
			T.rotZ(alpha.get());
			return true;
		}
		script.p = pmemo;
		return false;
	} // rotationZ

	/**
	 * symC(A) is a homothety of ratio -1 about A. It reverses orientation, so inverse is set to
	 * true.
	 */
	public boolean symetrieCentrale(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;
		Point3f A = new Point3f();
		if (motLu(script, "symC")) {
			if (litchar(script, '(') && expPoint3D(script, A) && litchar(script, ')')) {
				CalcMatriceHomothetie(A, -1f, T);
				inverse.set(true);
				return true;
			}
			script.p = pmemo;
			return false;
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * The matrix negates z only, e.g. (1, 2, 3) becomes (1, 2, -3). One negated axis reverses
	 * orientation, hence inverse is true. Nothing after the keyword is read.
	 */
	public boolean symetriePlanXY(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;

		if (motLu(script, "symPlanXY")) {
			Matrix4f sym = new Matrix4f(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 0f, 1f);
			T.set(sym);
			inverse.set(true);
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Negates y only, e.g. (1, 2, 3) becomes (1, -2, 3). It reverses orientation, like the other
	 * plane symmetries.
	 */
	public boolean symetriePlanXZ(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;

		if (motLu(script, "symPlanXZ")) {
			Matrix4f sym = new Matrix4f(1f, 0f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 0f,  1f, 0f, 0f, 0f, 0f, 1f);
			T.set(sym);
			inverse.set(true);
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Negates x only, e.g. (1, 2, 3) becomes (-1, 2, 3). It reverses orientation.
	 */
	public boolean symetriePlanYZ(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;

		if (motLu(script, "symPlanYZ")) {
			Matrix4f sym = new Matrix4f(-1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f,  1f, 0f, 0f, 0f, 0f, 1f);
			T.set(sym);
			inverse.set(true);
			return true;
		}
		script.p = pmemo;
		return false;
	} // symetriePlanYZ
	/**
	 * symaxe(axis) reads the axis as two points A and B. Each failing step restores the position,
	 * so the caller can try another alternative. This symmetry is a half-turn about the axis, which
	 * keeps orientation, so inverse is set to false.
	 */
	public boolean symetrieAxiale(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;
		Point3f A = new Point3f();
		Point3f B = new Point3f();
		passeBlanc(script);
		if (motLu(script, "symaxe")) {
			if (!litchar(script, '('))
			{
				script.p = pmemo;
				return false;
			}
			if (!axeLu(script, A, B))
			{
				script.p = pmemo;
				return false;
			}
			if (!litchar(script, ')'))
			{
				script.p = pmemo;
				return false;
			}
				CalcMatriceSymetrieAxe4(A, B, T);
				inverse.set(false);
				return true;
			
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * hom(A;r) scales about A by r. Only a negative ratio flips inverse, e.g. r = -2 gives true
	 * and r = 0.5 gives false.
	 */
	public boolean homothetie(expression script, Transform3D T, bool inverse) {

		int pmemo = script.p;
		Point3f A = new Point3f();
		reel r = new reel();
		if (motLu(script, "hom")) {
			if (litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') && expLu(script, r) && litchar(script, ')')) {
				CalcMatriceHomothetie(A, r.val, T);
				if (r.get() < 0) {
					inverse.set(true);
				} else
					inverse.set(false);
				return true;
			}
			script.p = pmemo;
			return false;
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * A known abbreviation is tried first and supplies both the matrix and the stored inverse
	 * flag. Otherwise the alternatives are tried in the order written, and the first match wins.
	 * inverse is reset to false before any attempt.
	 */
	public boolean transformation(expression script, Transform3D T, bool inverse) {
		inverse.set(false);
		objet obj = new objet();
		if (objetAbrevLu(script, obj, GestionEntre.transfoTransfo)) {
			T.set(obj.transfo);
			inverse.set(obj.transfoInverse);
			return true;
		}

		// Order matters when one keyword could also be read by an earlier alternative. Changing
		// the order can change which parser claims the text.
		if (translation(script, T, inverse) || homothetie(script, T, inverse) || TransfoAbrev(script, T, inverse) || similitute(script, T)
		// Transformation par rotation 
				|| rotation(script, T, inverse) || rotationY(script, T, inverse) 
				|| rotationZ(script, T, inverse) || rotationX(script, T, inverse)|| rotationAxe(script, T, inverse)
				// Transformation par symétrie
				|| symetriePlanXY(script, T, inverse) || symetriePlanYZ(script, T, inverse)
				|| symetriePlanXZ(script, T, inverse) || symetrieAxiale(script, T, inverse) 
				|| symetrieCentrale(script, T, inverse)

		) {
			return true;
		}
		return false;

	}// transformation

	/**
	 * Reads t1*t2*...*tn. Each new transformation is left-multiplied, T = T2 * T, so it is applied
	 * after the ones before it. For example, "roty(a)*symPlanXY" gives symPlanXY * rotY. If any
	 * factor fails, the whole sequence fails and the position goes back to its start.
	 */
	public boolean SuiteDetransformation(expression script, Transform3D T, bool inverse) {
		int pmemo = script.p;
		char op = '?';
		bool inverse2 = new bool(false);
		Transform3D T2 = new Transform3D();
		if (!transformation(script, T, inverse)) {
			script.p = pmemo;
			return false;
		}
		passeBlanc(script);
		for (op = litchar(script); op == '*'; op = litchar(script)) {
			script.p++;
			T2.setIdentity();
			if (!transformation(script, T2, inverse2)) {
				script.p = pmemo;
				return false;
			}
			T2.mul(T);
			T.set(T2);
			// inverse records the parity of orientation-reversing factors. Two symmetries in a row
			// cancel back to false.
			if (inverse2.get()) {
				inverse.not();
			}
			passeBlanc(script);
		}
		return true;

	}
	/**
	 * Text is tried before a numeric expression. A number is turned into text with Float.toString,
	 * so 2 becomes "2.0".
	 */
	public boolean AffichableLu(expression script, chaine ch) {
		if (litTexte(script, ch)) {
			return true;
		}
		reel r = new reel();
		if (expLu(script, r)) {
			ch.set(Float.toString(r.get()));
			return true;
		}
		return false;

	}
	/**
	 * Reads items separated by ';' and appends each one to ch, with no separator between them. For
	 * example, "a";3 gives a3.0.
	 */
	public boolean SuiteAffichable(expression script, chaine ch) {
		int pmemo = script.p;
		char op = '?';
		chaine ch2 = new chaine();
		if (!AffichableLu(script, ch)) {
			script.p = pmemo;
			return false;
		}
		passeBlanc(script);
		for (op = litchar(script); op == ';'; op = litchar(script)) {
			script.p++;
			if (!AffichableLu(script, ch2)) {
				script.p = pmemo;
				return false;
			}
			ch.add(ch2.get());
			passeBlanc(script);
		}
		return true;

	}

	/**
	 * serie(instruction;transfos;n;transfos;n). The instruction fills obj and adds to BGscript
	 * before the rest is checked. The two transformation sequences share one inverse flag, and
	 * that flag is not returned.
	 */
	public boolean serieDoubleLu(expression script, objet obj, Transform3D T, reel r, Transform3D T2, reel r2) {
		int pmemo = script.p;
		if (!motLu(script, "serie")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!instruction(script, false, obj, false, BGscript))
		{
			script.p = pmemo;
			return false;
		}
		bool inverse = new bool();
		if (litchar(script, ';') && SuiteDetransformation(script, T, inverse) && litchar(script, ';') && expLu(script, r) 
				&&
				litchar(script, ';') && SuiteDetransformation(script, T2, inverse) && litchar(script, ';') && expLu(script, r2)
				&& litchar(script, ')')) {
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Same as serieDoubleLu with a third transformation sequence and count.
	 */
	public boolean serieTripleLu(expression script, objet obj, Transform3D T, reel r, Transform3D T2, reel r2, Transform3D T3, reel r3) {
		int pmemo = script.p;
		if (!motLu(script, "serie")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!instruction(script, false, obj, false, BGscript))
		{
			script.p = pmemo;
			return false;
		}
		bool inverse = new bool();
		if (litchar(script, ';') && SuiteDetransformation(script, T, inverse) 
				&& litchar(script, ';') && expLu(script, r) 
				&& litchar(script, ';') && SuiteDetransformation(script, T2, inverse)  
				&& litchar(script, ';') && expLu(script, r2) 
				&& litchar(script, ';') && SuiteDetransformation(script, T3, inverse)  
				&& litchar(script, ';') && expLu(script, r3) 
				&& litchar(script, ')')) {
			return true;
		}
		script.p = pmemo;
		return false;

	}
	/**
	 * Reads a base and fills obj.filPointList. The first alternative that matches wins, so their
	 * order decides between overlapping syntaxes. An abbreviation is only accepted if it names a
	 * base type.
	 */
	public boolean baselu(expression script, objet obj) {
		// Lit une base : abreviation, fil, segment, courbe ou figure plane

		int pmemo = script.p;

		Point3f p1 = new Point3f();
		Point3f p2 = new Point3f();

		w("debut baseLu");
		w(script.end());

		if (objetAbrevLu(script, obj, GestionEntre.objetTransformed)) {
			if (!obj.typeBase()) {
				script.p = pmemo;
				return false;
			}

			obj.calcfil(this);

			return true;

		}

		obj.setTypeobj(GestionEntre.Base);
		objet objFil = new objet();

		if (suiteDepointLu(script, objFil)) {

			obj.setFil(objFil.filPointList);
			obj.IsClosed = false;
			return true;
		}

		if (filSimpleLu(script, objFil)) {
			obj.setFil(objFil.filPointList);
			obj.IsClosed = false;
			return true;
		}

		if (segmentLu(script, p1, p2)) {
			obj.filPointList.clear();
			obj.filPointList.add(p1);
			obj.filPointList.add(p2);
			obj.IsClosed = false;
			return true;
		}

		// The position is reset before the curve forms, so they always start from the beginning of
		// the base.
		objet obj2 = new objet();
		script.p = pmemo;

		if (courbeyfdex(script, obj2)) {
			Courbe.calcFilCourbeydex(obj2.equation, false, this, obj2.param1.get(), obj2.param2.get(), obj);

			obj.IsClosed = false;
			return true;
		}
		if (courbexydet(script, obj2)) {
			Courbe.calcFilCourbexydet(obj2.equation, obj2.equation2, this, obj2.param1.get(), obj2.param2.get(), obj.filPointList);

			obj.IsClosed = false;
			return true;
		}

		if (paraboleLu(script, obj2)) {
			Courbe.calcFilParabole(obj2.A, obj2.B, obj2.C, obj);
			obj.IsClosed = false;
			return true;
		}
		if (ellipseLu(script, obj2)) {
			Courbe.calcFilEllipse(obj2.A, obj2.B, obj2.C, obj);
			obj.IsClosed = false;
			return true;
		}

		// The 40 segments give 41 points, because i runs from 0 to 40. The last point equals the
		// first, so the loop closes visually even though IsClosed is false. The circle lies in the
		// plane z = A.z.
		if (cercleLu(script, obj)) {
			int nbLignes = 40;
			float R = obj.param1.get();
			obj.filPointList.clear();

			for (int i = 0; i <= nbLignes; i++) {
				obj.filPointList.add(new Point3f(R * (float) Math.cos(2 * i * Math.PI / nbLignes) + obj.A.x,
						R * (float) Math.sin(2 * i * Math.PI / nbLignes) + obj.A.y, obj.A.z));
			}

			obj.IsClosed = false;
			return true;
		}
		// Triangle ouvert (ABC)

		if (triangleLu(script, obj)) {
			w ("base triangleLu");
			obj.filPointList.clear();
			obj.filPointList.add(obj.A);
			obj.filPointList.add(obj.B);
			obj.filPointList.add(obj.C);
			obj.filPointList.add(obj.A);
			obj.IsClosed = false;
			return true;
		}
		// Triangle ferme
		if (trianglePLu(script, obj)) {
			w ("base trianglePLu");
			obj.filPointList.clear();
			obj.filPointList.add(obj.A);
			obj.filPointList.add(obj.B);
			obj.filPointList.add(obj.C);
			obj.filPointList.add(obj.A);
			obj.IsClosed = true;
			return true;
		}

		if (parallelogrameLu(script, obj)) {
			return true;
		}
		script.p = pmemo;
		if (parallelogramePLu(script, obj)) {
			ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B, obj.C, obj.filPointList);
			 
			
			System.out.println("base para lu");
			return true;
		}

		script.p = pmemo;

		if (losangeLu(script, obj)) {
			LosangeB.CalcListeSommetLosange(obj.A, obj.B, obj.C, obj.filPointList);
			obj.IsClosed = false;
			return true;
		}
		if (losangePLu(script, obj)) {
			LosangeB.CalcListeSommetLosange(obj.A, obj.B, obj.C, obj.filPointList);
			obj.IsClosed = true;
			return true;
		}

		if (disqueLu(script, obj)) { 
			Disque.CalcListeSommetPolygone(obj.A, obj.B, 40f, obj.filPointList);
			obj.IsClosed = true;
			return true;
		}
		if (polygonePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (polygoneLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		if (carreLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		if (carrePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (rectanglePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (rectangleLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		if (faceLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (trapezePLu(script, obj)) {
			obj.IsClosed = true;
			return true;
		}
		if (trapezeLu(script, obj)) {
			obj.IsClosed = false;
			return true;
		}
		script.p = pmemo;
		return false;
	}// baselu
	/**
	 * Copies a point into Tuple when one can be read. When none can be read, the position is
	 * restored and the method still returns true.
	 */
	public boolean Tuple3dLu(expression script, Tuple3d Tuple) {
		int pmemo = script.p;
		Point3f M = new Point3f();
		if (expPoint3D(script, M)) {
			Tuple.set(M);
			return true;
		}
		script.p = pmemo;
		return true;
	}
	public boolean PrismeLu(expression script, objet obj) {

		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.Prisme)) {
			return true;
		}
		script.p = pmemo;
		if (PrismeObliqueLu(script, obj)) {
			return true;
		}
		script.p = pmemo;
		return false;

	}

	/**
	 * prisme(base;h). The height is stored as the vector (0, 0, h) in obj.A. The name is the exact
	 * source text read, from the keyword to the closing parenthesis.
	 */
	public boolean PrismeDroitLu(expression script, objet obj) {

		// syntaxe : prisme(base;h) ;

		int pmemo = script.p;
		reel h = new reel(); // "hauteur"
		obj.fils = new objet();
		// lecture de la classe
		if (motLu(script, "prisme")) {
			// lecture des donnees
			if (litchar(script, '(') && baselu(script, obj.fils) && litchar(script, ';') && expLu(script, h) && litchar(script, ')')) {
				obj.A.set(0f, 0f, h.get());
				obj.setNom(script.str.substring(pmemo, script.p)); // nom du prisme

				obj.setTypeobj(GestionEntre.Prisme);
				obj.setTypefamille(GestionEntre.Prisme);
				
				return true;
			}
			script.p = pmemo;
			return false;

		}
		script.p = pmemo;
		return false;

	}

	/**
	 * prisme(base;vector). The extrusion vector's endpoints are copied into obj.A and obj.B.
	 * obj.fils is replaced by a new objet even when parsing fails.
	 */
	public boolean PrismeObliqueLu(expression script, objet obj) {

		// syntaxe : prisme(base;vecteur) ;

		int pmemo = script.p;
		obj.fils = new objet();

		// lecture de la classe
		if (!motLu(script, "prisme")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!baselu(script, obj.fils)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		objet vectobj = new objet();

		if (!vecteurSimpleLu(script, vectobj)) {
			script.p = pmemo;
			return false;
		}
		obj.A.set(vectobj.A);
		obj.B.set(vectobj.B);
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.A.set(vectobj.A);
		obj.setNom(script.str.substring(pmemo, script.p)); // nom du prisme
		obj.setTypeobj(GestionEntre.Prisme);
		obj.setTypefamille(GestionEntre.Prisme);
		return true;

	}
	/**
	 * engendre(base;transfos;n), or engendreColor when colored is true. Both spellings store the
	 * same object type, 3003.
	 */
	public boolean PrismeTransfoLu(expression script, objet obj, boolean colored) {
		int pmemo = script.p;
		String nomCmd;
		if (objetAbrevLu(script, obj, GestionEntre.PrismeTransfo)) {
			return true;
		}
		objet objfils = new objet();
		Transform3D Tserie = new Transform3D();
		bool inverse = new bool(false);
		reel unReel = new reel();
		if (colored) {
			nomCmd = "engendreColor";
		} else {
			nomCmd = "engendre";
		}
		if (!motLu(script, nomCmd)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(') || !baselu(script, objfils) || !litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!SuiteDetransformation(script, Tserie, inverse)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';') || !expLu(script, unReel) || !litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setNom(script.str.substring(pmemo, script.p)); // nom de l'objet engendre
		if (colored) {
			obj.setTransfo(GestionEntre.PrismeTransfo, unReel.get(), Tserie, objfils);
		} else {
			obj.setTransfo(GestionEntre.PrismeTransfo, unReel.get(), Tserie, objfils);
		}
		return true;

	}

	

	/**
	 * cone(A;B). The name is the source text read, and the object's family is 240.
	 */
	public boolean coneSimpleLu(expression script, objet obj) {

		// syntaxe
		// cone1 = cone(A;B) ;

		int pmemo = script.p;

		if (objetAbrevLu(script, obj, GestionEntre.coneSimple)) {
			return true;
		}

		if (!motLu(script, "cone")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.B)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}

		obj.setNom(script.str.substring(pmemo, script.p)); // nom du cone
		obj.setTypeobj(GestionEntre.coneSimple);
		obj.setTypefamille(GestionEntre.cone);
		return true;

	}
	/**
	 * cone2(A;B) uses the same family, cone, as cone but a different type, coneDouble.
	 */
	public boolean coneDoubleLu(expression script, objet obj) {

		// syntaxe
		// cone21 = cone2(A;B) ;

		int pmemo = script.p;

		if (objetAbrevLu(script, obj, GestionEntre.coneDouble)) {
			return true;
		}

		if (!motLu(script, "cone2")) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!expPoint3D(script, obj.B)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}

		obj.setNom(script.str.substring(pmemo, script.p)); // nom du cone
		obj.setTypeobj(GestionEntre.coneDouble);
		obj.setTypefamille(GestionEntre.cone);
		return true;

	}
	/**
	 * pyramide(base;S). The base is read into the existing obj.fils and the apex into obj.A.
	 */
	public boolean pyramideLu(expression script, objet obj) {
		// syntaxe
		//	 pyram5 = pyramide(base;S) ;
		int pmemo = script.p;
		if (objetAbrevLu(script, obj, GestionEntre.Pyramide)) {
			w ("Pyramide AbrevLu");
			return true;
		}
		if (!motLu(script, "pyramide")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!baselu(script, obj.fils)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, obj.A)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		obj.setTypeobj(GestionEntre.Pyramide);
		obj.setNom(script.str.substring(pmemo, script.p));
		return true;
	}

	/**
	 * SR(base;axis) or SR(base;axis;angle). When the angle is omitted it defaults to a full turn,
	 * 2π.
	 */
	public boolean SurfRevoLu(expression script, objet obj) {
		// syntaxe
		//	 SR1=SR(base;axe) ; ou SR(base;axe;angle) ;

		int pmemo = script.p;

		if (objetAbrevLu(script, obj, GestionEntre.SurfRevo)) {
			return true;
		}

		if (!motLu(script, "SR")) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}

		if (!baselu(script, obj.fils)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}

		if (!axeLu(script, obj.A, obj.B)) {
			script.p = pmemo;
			return false;
		}

		if (litchar(script, ')')) {
			obj.param1.set(2f * (float) Math.PI);
		} else {
			if (!litchar(script, ';')) {
				script.p = pmemo;
				return false;
			}
			if (!expLu(script, obj.param1)) {
				script.p = pmemo;
				return false;
			}
			if (!litchar(script, ')')) {
				script.p = pmemo;
				return false;
			}
		}

		obj.setTypeobj(GestionEntre.SurfRevo);
		obj.setNom(script.str.substring(pmemo, script.p));
		
		return true;

	}

	/**
	 * The cmd*Lu helpers read keyword(args) with ';' between arguments. On any failure they
	 * restore the position, but arguments already parsed may have been written.
	 */
	public boolean cmd1PLu(expression script, Point3f A, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}
	public boolean cmd2PLu(expression script, Point3f A, Point3f B, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, B)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}
	public boolean cmd2P1NLu(expression script, Point3f A, Point3f B, reel r, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, B)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}
	public boolean cmd1P1NLu(expression script, Point3f A, reel r, String str) {

		int pmemo = script.p;

		if (!motLu(script, str)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, '(')) {
			script.p = pmemo;
			return false;
		}
		if (!expPoint3D(script, A)) {
			script.p = pmemo;
			return false;
		}
		if (!litchar(script, ';')) {
			script.p = pmemo;
			return false;
		}
		if (!expLu(script, r)) {
			script.p = pmemo;
			return false;
		}

		if (!litchar(script, ')')) {
			script.p = pmemo;
			return false;
		}
		return true;
	}

	/**
	 * Reads three points separated by ';' with no keyword and no parentheses.
	 */
	public boolean lit3PLu(expression script, Point3f A, Point3f B, Point3f C) {
		int pmemo = script.p;
		if (expPoint3D(script, A) && litchar(script, ';') && expPoint3D(script, B) && litchar(script, ';') && expPoint3D(script, C)) {
			return true;
		}
		script.p = pmemo;
		return false;
	}

  /**
   * The abbreviation check comes first: a name already bound to a rectangleP object is accepted as
   * it is, without re-reading points or recomputing vertices. The other shape readers follow the
   * same pattern.
   */
  public boolean rectanglePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.rectangleP)) return true;
    if (obj3PLu(script, obj, "rectanglep"))
    {
      obj.setTypeobj(GestionEntre.rectangleP);
      // The name is the exact source text consumed, from the saved start position to the current
      // one, for example "rectanglep((0;0;0);(1;0;0);(1;1;0))".
      obj.setNom(script.str.substring(pmemo, script.p));
      RectangleB.CalcListeSommetRectangle(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean losangePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.losangeP)) return true;
    if (obj3PLu(script, obj, "losangep"))
    {
      obj.setTypeobj(GestionEntre.losangeP);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean trapezePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.trapezeP)) return true;
    if (obj4PLu(script, obj, "trapezeP"))
    {
      obj.setTypeobj(GestionEntre.trapezeP);
      obj.setNom(script.str.substring(pmemo, script.p));
      TrapezeB.CalcListeSommetTrapeze(obj.A, obj.B, obj.C, obj.D, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean trianglePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.TriangleP))
    {
      w("abrev TriangleP lu");
      return true;
    }
    if (obj3PLu(script, obj, "TriangleP"))
    {
      obj.setTypeobj(GestionEntre.TriangleP);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean triangleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.Triangle))
    {
      w("abrev Triangle ggg lu");
      return true;
    }
    if (obj3PLu(script, obj, "triangle"))
    {
      obj.setTypeobj(GestionEntre.Triangle);
      obj.setNom(script.str.substring(pmemo, script.p));
      // The list is cleared and A is added again at the end, so the outline is a closed loop of
      // four points: A, B, C, A.
      obj.filPointList.clear();
      obj.filPointList.add(obj.A);
      obj.filPointList.add(obj.B);
      obj.filPointList.add(obj.C);
      obj.filPointList.add(obj.A);
      return true;
    }
    return false;
  }

  public boolean rectangleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.rectangle)) return true;
    if (obj3PLu(script, obj, "rectangle"))
    {
      obj.setTypeobj(GestionEntre.rectangle);
      obj.setNom(script.str.substring(pmemo, script.p));
      RectangleB.CalcListeSommetRectangle(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean ellipseLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.ellipse)) return true;
    if (obj3PLu(script, obj, "ellipse"))
    {
      obj.setTypeobj(GestionEntre.ellipse);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean paraboleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.parabole)) return true;
    if (obj3PLu(script, obj, "parabole"))
    {
      obj.setTypeobj(GestionEntre.parabole);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean parallelogrameLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.parallelogramme)) return true;
    if (obj3PLu(script, obj, "parallelo"))
    {
      obj.setTypeobj(GestionEntre.parallelogramme);
      obj.setNom(script.str.substring(pmemo, script.p));
      ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean parallelogramePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.parallelogrammeP)) return true;
    if (obj3PLu(script, obj, "paralleloP"))
    {
      obj.setTypeobj(GestionEntre.parallelogrammeP);
      obj.setNom(script.str.substring(pmemo, script.p));
      ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean carrePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.CarreP)) return true;
    if (obj2PLu(script, obj, "carrep"))
    {
      obj.setTypeobj(GestionEntre.CarreP);
      obj.setTypefamille(GestionEntre.Carre);
      obj.set(script.str.substring(pmemo, script.p));
      CarreB.CalcListeSommetCarre(obj.A, obj.B, obj.filPointList);
      return true;
    }
    // On failure, the position is rewound to before any abbreviation or keyword was tried.
    script.p = pmemo;
    return false;
  }

  public boolean carreLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.Carre)) return true;
    obj.setTypeobj(GestionEntre.Carre);
    obj.setTypefamille(GestionEntre.Carre);
    if (obj2PLu(script, obj, "carre"))
    {
      obj.setTypeobj(GestionEntre.Carre);
      obj.set(script.str.substring(pmemo, script.p));
      CarreB.CalcListeSommetCarre(obj.A, obj.B, obj.filPointList);
      return true;
    }
    script.p = pmemo;
    return false;
  }

  /**
   * If parsing fails, only the read position is restored. A, B and C keep whatever values were
   * parsed before the failure, so callers must not rely on them after a false return.
   */
  public boolean obj3PLu(expression script, objet obj, String str)
  {
    int pmemo = script.p;
    if (motLu(script, str) && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean obj4PLu(expression script, objet obj, String str)
  {
    int pmemo = script.p;
    if (motLu(script, str) && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ';') &&
       expPoint3D(script, obj.D) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean losangeLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.losange)) return true;
    if (obj3PLu(script, obj, "losange"))
    {
      obj.setTypeobj(GestionEntre.losange);
      obj.setNom(script.str.substring(pmemo, script.p));
      LosangeB.CalcListeSommetLosange(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean obj2PLu(expression script, objet obj, String str)
  {
    int pmemo = script.p;
    if (motLu(script, str) && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean cmd3PLu(expression script, Point3f A, Point3f B, Point3f C, String nom)
  {
    int pmemo = script.p;
    if (motLu(script, nom) && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ';') &&
       expPoint3D(script, B) && litchar(script, ';') &&
       expPoint3D(script, C) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean arbre2Dlu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.arbre2D)) return true;
    if (motLu(script, "arbre2D") && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ';') &&
       expLu(script, obj.param1) && litchar(script, ';') &&
       expLu(script, obj.param2) && litchar(script, ')'))
    {
      // The name is the full source text of the call, including both numeric parameters.
      String mot = script.str.substring(pmemo, script.p);
      obj.setTypeobj(GestionEntre.arbre2D);
      obj.setNom(mot);
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean arbre3Dlu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.arbre3D)) return true;
    if (motLu(script, "arbre3D") && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ';') &&
       expLu(script, obj.param1) && litchar(script, ';') &&
       expLu(script, obj.param2) && litchar(script, ')'))
    {
      String mot = script.str.substring(pmemo, script.p);
      obj.setTypeobj(GestionEntre.arbre3D);
      obj.setNom(mot);
      return true;
    }
    script.p = pmemo;
    return false;
  }

  /**
   * This always reads at least one point and returns true. On success, the read position is left
   * just after the last complete point.
   */
  public boolean PointlistLu(expression script, ArrayList<Point3f> pointList)
  {
    int pmemo = script.p;
    Point3f P = new Point3f();
    if (!expPoint3D(script, P))
    {
      script.p = pmemo;
      return false;
    }
    pmemo = script.p;
    boolean ok = true;
    while(ok)
    {
      // P is reused for every item, so a copy is stored. Storing P itself would leave every entry
      // aliasing the last point read.
      pointList.add(new Point3f(P));
      // This position is taken before trying "; point", so a trailing ';' without a valid point is
      // not consumed. The caller then sees it, for example as a failed ')'.
      pmemo = script.p;
      ok = litchar(script, ';') && expPoint3D(script, P);
    }
    script.p = pmemo;
    return true;
  }

  public boolean cmdPlistLu(expression script, ArrayList<Point3f> pointList, String nom)
  {
    int pmemo = script.p;
    if (motLu(script, nom) && litchar(script, '(') &&
       PointlistLu(script, pointList) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean trapezeLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.trapeze)) return true;
    if (cmd4PLu(script, obj.A, obj.B, obj.C, obj.D, "trapeze"))
    {
      TrapezeB.CalcListeSommetTrapeze(obj.A, obj.B, obj.C, obj.D, obj.filPointList);
      obj.setTypeobj(GestionEntre.trapeze);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean cmd4PLu(expression script, Point3f A, Point3f B, Point3f C, Point3f D, String nom)
  {
    int pmemo = script.p;
    if (motLu(script, nom) && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ';') &&
       expPoint3D(script, B) && litchar(script, ';') &&
       expPoint3D(script, C) && litchar(script, ';') &&
       expPoint3D(script, D) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  // segment written as [A;B]
  public boolean segment2P(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;

    if (litchar(script, '[') &&
   expPoint3D(script, A) &&
   litchar(script, ';') &&
   expPoint3D(script, B) &&
   litchar(script, ']'))
  {
    return true;
  }
  else
    {
      script.p = pmemo;
      return false;
    }
}

  // side of a square: (carre(A;B)).c1 .. c4
  public boolean coteQuadrilatere(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f p1 = new Point3f(A);
    Point3f p2 = new Point3f(B);
    Point3f p3 = new Point3f();
    Point3f p4 = new Point3f();

    // The square is read into local copies. A and B are overwritten only when a valid side c1 to
    // c4 follows.
    if (litchar(script, '(') &&
        cmd2PLu(script, p1, p2, "carre") &&
        litchar(script, ')') &&
        litchar(script, '.'))
    {
      ArrayList<Point3f> sommets = new ArrayList<Point3f>();
      CarreB.CalcListeSommetCarre(p1, p2, sommets);
      p3.set(sommets.get(2));
      p4.set(sommets.get(3));
      if (motLu(script, "c1"))
      {
        A.set(p1);
        B.set(p2);
        return true;
      }
      if (motLu(script, "c2"))
      {
        A.set(p2);
        B.set(p3);
        return true;
      }
      if (motLu(script, "c3"))
      {
        A.set(p3);
        B.set(p4);
        return true;
      }
      if (motLu(script, "c4"))
      {
        A.set(p4);
        B.set(p1);
        return true;
      }
      script.p = pmemo;
      return false;
    }
    script.p = pmemo;
    return false;
  }

  // side of a triangle: (triangle(A;B;C)).c1 .. c3
  public boolean coteTriangle(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f p1 = new Point3f();
    Point3f p2 = new Point3f();
    Point3f p3 = new Point3f();

    if (litchar(script, '(') &&  cmd3PLu(script, p1, p2, p3, "triangle") &&
        litchar(script, ')') && litchar(script, '.'))
    {
      if (motLu(script, "c1")) {A.set(p1); B.set(p2); return true;}
      if (motLu(script, "c2")) {A.set(p2); B.set(p3); return true;}
      if (motLu(script, "c3")) {A.set(p3); B.set(p1); return true;}
      script.p = pmemo;
      return false;
    }
    script.p = pmemo;
    return false;
  }

  /**
   * The order matters: a bound name is tried first, then the bracketed forms "(triangle...)",
   * "(carre...)" and "[A;B]". Each failed attempt restores the position before the next one is
   * tried.
   */
  public boolean segmentLu(expression script, Point3f A, Point3f B)
  {
    if (Obj2PAbrev(script, A, B, GestionEntre.SEGMENT)) return true;
    if (coteTriangle(script, A, B) || coteQuadrilatere(script, A, B) || segment2P(script, A, B)) return true;
    return false;
  }

  public boolean polygoneSimpleLu(expression script, ArrayList<Point3f> filPointList)
  {
    int pmemo = script.p;

    // A bound name is returned without clearing the list. Only an explicit "fil(...)" replaces the
    // contents.
    if (filAbrev(script, filPointList)) return true;
    filPointList.clear();
    Point3f A = new Point3f();
    if (motLu(script, "fil") && litchar(script, '(') && expPoint3D(script, A))
    {
      filPointList.add(new Point3f(A));
      // pmemo2 marks the end of the last complete point, so a dangling "; ..." is backed out
      // before the closing ')' is checked.
      int pmemo2 = script.p;
      while (litchar(script, ';') && expPoint3D(script, A))
      {
        filPointList.add(new Point3f(A));
        pmemo2 = script.p;
      }
      script.p = pmemo2;
      if (litchar(script, ')')) return true;
      // A missing ')' rewinds to before "fil", even though points were already read.
      script.p = pmemo;
      return false;
    }
    else
    {
      script.p = pmemo;
      return false;
    }     
  }

  /**
   * Each member is drawn with the identity transform and the shared colour couleur.
   */
  public void afficheEnsembleLu(objet obj, BranchGroup BGroot, boolean inverse)
  {
    Transform3D T = new Transform3D();

    for(int i=0; i< obj.ensembleList.size(); i++)
    {
      objet obji = obj.ensembleList.get(i);

      this.ajouteObjetTransformed(obji, BGroot, T, couleur, inverse);
    }
  }

  // set written as {instruction;instruction;...}
  public boolean ensembleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.ensemble)) return true;
    if (!litchar(script, '{'))
    {
      script.p = pmemo;
      return false;
    }
    // The same element is reused for every instruction, so each one is stored as a new
    // objet(element) copy.
    objet element = new objet();
    if (!instruction(script, false, element, false, BGscript))
    {
      script.p = pmemo;
      return false;
    }
    obj.ensembleList.add(new objet(element));
    int pmemo2 = script.p;
    while (litchar(script, ';') && instruction(script, false, element, false, BGscript))
    {
      obj.ensembleList.add(new objet(element));
      pmemo2 = script.p;
    }
    // This backs out an unfinished "; instruction" so that the closing '}' can be matched.
    script.p = pmemo2;
    if (litchar(script, '}'))
    {
      obj.setTypeobj(GestionEntre.ensemble);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }

  /**
   * Points are appended to the existing list, which is not cleared here. At least one point must
   * parse, or nothing is added and false is returned.
   */
  public boolean suiteDepointLu(expression script, objet obj)
  {
    int pmemo = script.p;
    Point3f A = new Point3f();
    if (!expPoint3D(script, A))
    {
      script.p = pmemo;
      return false;
    } 
    obj.filPointList.add(new Point3f(A));
    int pmemo2 = script.p;
    while (litchar(script, ';') && expPoint3D(script, A))
    {
      obj.filPointList.add(new Point3f(A));
      pmemo2 = script.p;
    }
    script.p = pmemo2;
    return true;
  }

  public boolean filSimpleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, GestionEntre.FIL)) return true;
    Point3f temp = new Point3f();
    if (motLu(script, "fil") && litchar(script, '(') && expPoint3D(script, temp))
    {
      obj.filPointList.add(new Point3f(temp));
      int pmemo2 = script.p;
      while (litchar(script, ';') && expPoint3D(script, temp))
      {
        obj.filPointList.add(new Point3f(temp));
        pmemo2 = script.p;
      }
      script.p = pmemo2;
      if (litchar(script, ')')) return true;
      script.p = pmemo;
      return false;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  /**
   * The order is: a bound name, then triangle, then parallelogram, square, rectangle and rhombus,
   * then trapezoid, and finally an explicit "fil(...)". The first form that matches supplies the
   * point list.
   */
  public boolean filLu(expression script, ArrayList<Point3f> filPointList)
  {
    int pmemo = script.p;
    if (filAbrev(script, filPointList)) return true;
    filPointList.clear();
    Point3f A = new Point3f();
    objet obj = new objet();

    // obj is a local scratch object. Only its vertex list is passed back through filPointList.
    if (triangleLu(script, obj))
    {
      filPointList.addAll(obj.filPointList);
      obj.IsClosed = false;
      return true;
    }
    if (parallelogrameLu(script, obj) || carreLu(script, obj) || rectangleLu(script, obj) || losangeLu(script, obj))
    {
      filPointList.addAll(obj.filPointList);
      obj.IsClosed = false;
      return true;
    }
    if (trapezeLu(script, obj))
    {
      filPointList.addAll(obj.filPointList);
      obj.IsClosed = false;
      return true;
    }

    if (motLu(script, "fil") && litchar(script, '(') && expPoint3D(script, A))
    {
      filPointList.add(new Point3f(A));
      int pmemo2 = script.p;
      
      while (litchar(script, ';') && expPoint3D(script, A))
      {
        filPointList.add(new Point3f(A));
        pmemo2 = script.p;
      }
      script.p = pmemo2;
      if (litchar(script, ')')) return true;
      script.p = pmemo;
      return false;
    }
    else
    {
      script.p = pmemo;
      return false;
    }     
  }

public boolean faceLusave(expression script, objet obj)
{
	int pmemo = script.p;
	if (objetAbrevLu(script, obj, GestionEntre.CERCLE2P)) return true;
	script.p = pmemo;
	if (objetTypedTransformedLu(script, obj, GestionEntre.Face)) return true;
	obj.filPointList.clear();
	if (objetAbrevLu(script, obj, GestionEntre.Face)) return true;
	Point3f A = new Point3f();
	if (motLu(script, "fp") && litchar(script, '(') && expPoint3D(script, A))
	{
		obj.filPointList.add(new Point3f(A));
		int pmemo2 = script.p;
		while (litchar(script, ';') && expPoint3D(script, A))
		{
			obj.filPointList.add(new Point3f(A));
			pmemo2 = script.p;
		}
		script.p = pmemo2;
		if (litchar(script, ')'))
		{
			obj.setTypeobj(GestionEntre.Face);
			obj.setNom(script.str.substring(pmemo, script.p));
			return true;
		}
		script.p = pmemo;
		return false;
	}
	else
	{
		script.p = pmemo;
		return false;
	}
}

/**
 * A transformed typed object is tried before the list is cleared, so that path sees obj as the
 * caller passed it.
 */
public boolean faceLu(expression script, objet obj)
{
	int pmemo = script.p;
	script.p = pmemo;
	if (objetTypedTransformedLu(script, obj, GestionEntre.Face)) return true;
	// The list is cleared before the abbreviation lookup and the "fp(...)" form, so points from
	// earlier content never mix in.
	obj.filPointList.clear();
	if (objetAbrevLu(script, obj, GestionEntre.Face)) return true;
	Point3f A = new Point3f();
	if (motLu(script, "fp") && litchar(script, '(') && expPoint3D(script, A))
	{
		obj.filPointList.add(new Point3f(A));
		int pmemo2 = script.p;
		while (litchar(script, ';') && expPoint3D(script, A))
		{
			obj.filPointList.add(new Point3f(A));
			pmemo2 = script.p;
		}
		script.p = pmemo2;
		if (litchar(script, ')'))
		{
			obj.setTypeobj(GestionEntre.Face);
			obj.setNom(script.str.substring(pmemo, script.p));
			return true;
		}
		script.p = pmemo;
		return false;
	}
	else
	{
		script.p = pmemo;
		return false;
	}
}

  // line through A parallel to the direction C->D
  public boolean paralleleLu(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f C = new Point3f();
    Point3f D = new Point3f();
    if (motLu(script, "parallele") && litchar(script, '(') &&
       directionLu(script, C, D) && litchar(script, ';') &&
      expPoint3D(script, A) && litchar(script, ')'))
    {
      // The order matters: B starts as a copy of A, then receives the direction D - C.
      B.set(A);
      B.add(D);
      B.sub(C);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  public boolean horizontale(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "horizontale") && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ')'))
    {
      // A second point one unit along x defines the horizontal line through A. For example,
      // A=(2;3;0) gives B=(3;3;0).
      B.set(A.x+1, A.y, A.z);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  public boolean verticale(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "verticale") && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ')'))
    {
      // A second point one unit along y defines the vertical line through A.
      B.set(A.x, A.y+1, A.z);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  /**
   * Only the keyword is read. The axis is the fixed pair of points (0;0;0) and (1;0;0).
   */
  public boolean axeX(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "axeX"))
    {
      A.set(0,0,0);
      B.set(1,0,0);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }

  public boolean axeY(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "axeY"))
    {
      // This axis uses points symmetric about the origin, so the segment is two units long.
      A.set(0,-1,0);
      B.set(0,1,0);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }

  public boolean axeZ(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "axeZ"))
    {
      A.set(0,0,0);
      B.set(0,0,1);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  // bisector of the angle p1 p2 p3: A is the vertex p2, B the midpoint of p1 and
  // the point on ray p2->p3 lying at distance |p1p2| from p2
  public boolean bissecLu(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f p1 = new Point3f();
    Point3f p2 = new Point3f();
    Point3f p3 = new Point3f();
    Point3f p4 = new Point3f();
    if (motLu(script, "bissec") && litchar(script, '(') &&
       expPoint3D(script, p1) && litchar(script, ';') &&
       expPoint3D(script, p2) && litchar(script, ';') &&
       expPoint3D(script, p3) && litchar(script, ')'))
    {
      p4.set(p2);
      Vector3f p2p3 = new Vector3f();
      p2p3.sub(p3, p2);
      // p2p3 is rescaled to length |p1p2|, so p4 lies on ray p2->p3 at the same distance from p2
      // as p1. For example, p1=(1;0;0), p2=(0;0;0) and p3=(0;2;0) give a factor of 1/2 and
      // p4=(0;1;0).
      p2p3.scale(p1.distance(p2) / p2.distance(p3));
      p4.set(p2);
      p4.add(p2p3);
      // B is the midpoint of p1 and p4. With the numbers above, B=(0.5;0.5;0), which lies on the
      // bisector from A=p2.
      B.set(p1);
      B.add(p4);
      B.scale(0.5f);
      A.set(p2);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }

    /**
     * Saves the cursor so a failed partial match rewinds the script and the next alternative
     * starts at the same place.
     */
    public boolean droiteABLu(expression script, Point3f A, Point3f B) {
        int pmemo = script.p;
        if (litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') &&
            expPoint3D(script, B) && litchar(script, ')')) {
            return true;
        }
        script.p = pmemo;
        return false;
    }



    /**
     * A bare vector is tried first; it yields the origin as A and the vector's end as B, so B - A
     * is the vector itself.
     */
    public boolean directionLu(expression script, Point3f A, Point3f B) {
        int pmemo = script.p;
        Vector3f V = new Vector3f();
        if (vecteurLu(script, V)) {
            A.set(0.0f, 0.0f, 0.0f);
            B.set(V);
            return true;
        }
        if (!droiteLu(script, A, B) && !segmentLu(script, A, B)) {
            script.p = pmemo;
            return false;
        }
        return true;
    }

    public boolean axeLu(expression script, Point3f A, Point3f B) {
        int pmemo = script.p;
        if (!droiteLu(script, A, B) && !segmentLu(script, A, B)) {
            script.p = pmemo;
            return false;
        }
        return true;
    }

    public boolean perpanLu(expression script, Point3f A, Point3f B) {
        int pmemo = script.p;
        Point3f C = new Point3f();
        Point3f D = new Point3f();
        if (motLu(script, "perpan")&& litchar(script,'(') && directionLu(script, C, D) &&
            litchar(script, ';') && expPoint3D(script, A) && litchar(script, ')')) {
            // B is A moved by the direction CD turned a quarter turn in the xy plane, so AB is
            // perpendicular to CD there; z is always forced to 0.
            B.set(A.x - D.y + C.y, A.y + D.x - C.x, 0.0f);
            return true;
        }
        script.p = pmemo;
        return false;
    }

    public boolean mediatriceLu(expression script, Point3f A, Point3f B) {
        int pmemo = script.p;
        Point3f C = new Point3f();
        Point3f D = new Point3f();
        if (motLu(script,"mediatrice")&& litchar(script,'(') && segmentLu(script, C, D) && litchar(script, ')')) {
            A.set(C);
            A.add(D);
            A.scale(.5f);
            // The perpendicular direction of CD in the xy plane is added to the midpoint A. For
            // C=(0,0,0) and D=(2,0,0) this gives A=(1,0,0) and B=(1,2,0).
            B.set(C.y - D.y, D.x - C.x, 0.0f);
            B.add(A);
            return true;
        }
        script.p = pmemo;
        return false;
    }



    public boolean texteLu(expression script,Point3f A,chaine ch) {
    int pmemo=script.p;
    if (expPoint3D(script,A)&& nomLu(script,ch)) return true;
    script.p=pmemo;return false;
    }

   public	boolean FinTranslate(expression script,Transform3D T) {
    int pmemo =script.p;Vector3f V=new Vector3f();
    if (litchar(script,';')&& vecteurLu(script,V)&& litchar(script,')')) {
      T.setTranslation(V);return true;
    }
    script.p = pmemo;
    return false;
  }



    public boolean planLu(expression script, objet obj) {
        if (objetAbrevLu(script, obj, GestionEntre.plan)) return true;

        obj.setTypeobj(GestionEntre.plan);
        if (cmd3PLu(script, obj.A, obj.B, obj.C, "plan")) {
            return true;
        }
        return false;
    }


    /**
     * Sets the static plan shared by every instance: 0 for "face", 1 for "gauche", 2 for "dessus".
     * On no match, plan is unchanged and the cursor is rewound.
     */
    public boolean plandetravail(expression script) {
        int pmemo = script.p;
        if (motLu(script, "face")) {
            {
                plan = 0;
                return true;
            }
        }
        if (motLu(script, "gauche")) {
            {
                plan = 1;
                return true;
            }
        }
        if (motLu(script, "dessus")) {
            {
                plan = 2;
                return true;
            }
        }
        script.p = pmemo;
        return false;
    }

    /**
     * A line is tried before a segment, so input that both accept reports segment=false.
     */
    public boolean droiteOuSegmentLu(expression script, Point3f A, Point3f B, bool segment) {
        int pmemo = script.p;
        if (droiteLu(script, A, B)) {
            segment.set(false);
            return true;
        } else if (segmentLu(script, A, B)) {
            segment.set(true);
            return true;
        }
        script.p = pmemo;
        return false;
    }



    /**
     * Alternatives are tried in order and the first match wins: the abbreviation, then a typed or
     * transformed object, then the constructions.
     */
    public boolean droiteLu(expression script, Point3f A, Point3f B) {
        int pmemo = script.p;
  	   if (Obj2PAbrev(script,A,B,GestionEntre.DROITE)) return true;

        objet obj = new objet();
        if (objetTypedTransformedLu(script, obj, GestionEntre.DROITE)) {
            A.set(obj.A);
            B.set(obj.B);
            return true;
        }

        if (droiteABLu(script, A, B) || paralleleLu(script, A, B) ||
            bissecLu(script, A, B) || perpanLu(script, A, B) ||
            horizontale(script, A, B) || verticale(script, A, B) ||
            axeX(script, A, B) || axeY(script, A, B) ||
            axeZ(script, A, B) ||
            mediatriceLu(script, A, B) || tangente(script, A, B) ) {
            return true;
        }
        script.p = pmemo;
        return false;
    }





    public boolean tubeLu(expression script, Point3f A, Point3f B) {
        int pmemo = script.p;
        if (litchar(script, 't') && litchar(script, '(') && expPoint3D(script, A) && litchar(script, ';') && expPoint3D(script, B) && litchar(script, ')')) {
            return true;
        }
        script.p = pmemo;
        return false;
    }



    public boolean CalcInterDroiteCercle(Point3f A, Point3f B,	Point3f C, Point3f D, Point3f I1, Point3f I2) {
      		float R=C.distance(D);
      		Point3f E=new Point3f(C);
      		E.add(new Point3f(A.y-B.y,B.x-A.x,0));
            Point3f I=new Point3f();
      		if (!CalcInterDroite(I, A,B, C, E)) return false;
      		float IC=I.distance(C);if (IC>R) return false;
      		Vector3f U=new Vector3f(B);U.sub(A);U.normalize();
      		float t=(float)Math.sqrt(R*R-IC*IC);U.scale(t);I1.set(I);I2.set(I);I1.add(U);I2.sub(U);
      		return true;

    }

/**
 * Solves A + u(B-A) + v(C-A) = D + t(E-D) for the plane ABC and the line DE. Only t, the third
 * unknown, is used. A zero determinant means the line is parallel to the plane or the plane is
 * degenerate.
 */
public static	boolean CalcInterPlanDroite(Point3f xyz,	Point3f A,	Point3f B,  Point3f C,	Point3f D,  Point3f E )	{
    Matrix3f Mat=new Matrix3f();Mat.setIdentity();
    Mat.m00 =B.x-A.x; Mat.m01=C.x-A.x;Mat.m02 =D.x-E.x;
    Mat.m10 =B.y-A.y; Mat.m11=C.y-A.y;Mat.m12 =D.y-E.y;
    Mat.m20 =B.z-A.z; Mat.m21=C.z-A.z;Mat.m22 =D.z-E.z;
    if (Mat.determinant()==0) return false;
      Vector3f K=new Vector3f();K.sub(D,A);
      try { Mat.invert();
      Mat.transform(K);
      float t=K.getZ();
      xyz.set(D.x+t*(E.x-D.x),D.y+t*(E.y-D.y),D.z+t*(E.z-D.z));
      return true;
    } catch(Exception e) {
      return  false;
    }
  }

 /**
  * Solves t(B-A) + s(C-D) + w·z = C-A. The free z column absorbs any height gap, so the lines meet
  * as seen in the xy plane and the result lies on AB. Lines parallel in xy give false.
  */
 public static boolean CalcInterDroite(Point3f xyz, Point3f A,Point3f B, Point3f C,Point3f D) {
   // xyz est l'inter de AB et CD
     Matrix3f Mat=new Matrix3f();Mat.setIdentity();
     Mat.m00 =B.x-A.x; Mat.m01=C.x-D.x;Mat.m02 =0;
     Mat.m10 =B.y-A.y; Mat.m11=C.y-D.y;Mat.m12 =0;
     Mat.m20 =B.z-A.z; Mat.m21=C.z-D.z;Mat.m22 =1;
     if (Mat.determinant()==0) return false;
     Vector3f K=new Vector3f(C);K.sub(C,A);
     try { Mat.invert();
     Mat.transform(K);
     float t=K.getX();
     xyz.set(A.x+t*(B.x-A.x),A.y+t*(B.y-A.y),A.z+t*(B.z-A.z));
     return true;
   } catch(Exception e) {
     return  false;
   }
 }

 /**
  * The abscissas are 0 at the first point and 1 at the second, so [0,1] means on the segment.
  */
 public static boolean CalcInterDroiteSegment(Point3f xyz,Point3f A,Point3f B,Point3f C,Point3f D,boolean segmentAB,boolean segmentCD) {
// true si l'intersection est sur le segment AB (si segmentAB) et sur le segment CD (si segmentCD)
	 if (!CalcInterDroite(xyz,A,B,C,D)) return false;
	 float t=0;
	 if (segmentAB) {t=AbscisseCsurAB(A,B,xyz);if (t<0 || t>1) return false;}
	 if (segmentCD) {t=AbscisseCsurAB(C,D,xyz);if (t<0 || t>1) return false;}
	 return true;
}





  /**
   * Always returns true. If A equals B, the direction cannot be normalised.
   */
  public static   boolean  calcProjeteSurAB(Point3f A,  Point3f B,Point3f C,Point3f P) {
      Vector3f AB=new Vector3f();AB.sub(B,A);AB.normalize();Vector3f AC=new Vector3f();AC.sub(C,A);
  	float pvscal=AB.dot(AC);
      AB.scale(pvscal);
  	P.set(A);P.add(AB);
      return true;
  }

public static	void CalcMatriceProjectionAxiale(Point3f A,Point3f B,Transform3D rotAB) {
  	Vector3f OA=new Vector3f(A);
        float angle=0.0f;
  //	{ Matrice de translation de OA }
  	rotAB.setTranslation(OA);
  	Vector3f AB=new Vector3f();AB.sub(B,A);

  	AxisAngle4f	AxisAngle=new AxisAngle4f(AB,angle);
  //	{ Matrice de rotation de l'angle 'angle' autour de l'axe 'AB' }
  	Transform3D T2=new Transform3D();
  	T2.setRotation(AxisAngle);
  	rotAB.mul(T2);

      Vector3f AO=new Vector3f(A);AO.scale(-1.0f);

      T2.setTranslation(AO);
      rotAB.mul(T2);

      rotAB.setRotation(AxisAngle);
    }



  	/**
  	 * If the lieu no longer parses as a line, pN is left unchanged. Otherwise the point is placed
  	 * at its stored abscissa and its transform moved there.
  	 */
  	public void recalcPointSurDroite(pointN pN) {
  	Point3f A,B;A=new Point3f();
      B=new Point3f();
      expression expLieu=new expression(pN.lieu);
  	if (!droiteLu(expLieu,A,B)) return;
      calcPointDabscisseSurAB(A,B,pN.pt,pN.abscisse);
      Transform3D T1=new Transform3D();
      T1.setTranslation(new Vector3f(pN.pt));

      pN.T.setTransform(T1);
  }

 /**
  * With abs=0 this gives A, with 1 gives B, and with 0.5 the midpoint.
  */
 public static	void calcPointDabscisseSurAB(Point3f A,Point3f B,Point3f P,float abs) {
  	Vector3f AB=new Vector3f();AB.sub(B,A);AB.scale(abs);
  	P.set(A);P.add(AB);
  }

  public boolean droiteContient(Point3f A,  Point3f B,Point3f C) {
      Point3f P=new Point3f();
      if (!calcProjeteSurAB(A,  B, C,P)) return false;
      // The tolerance is an absolute distance of 0.005 in scene units.
      if (P.distance(C)<0.005) return true;
      return false;
  }

  public boolean cercleContient(Point3f A,  Point3f B,Point3f C) {
  		if (Math.abs(A.distance(C)-A.distance(B))<0.005) return true;
          return false;
  	}

 public boolean cerclePRContient(Point3f A,  float R,Point3f C) {
 		if (Math.abs(A.distance(C)-R)<0.005) return true;
         return false;
 	}


/**
 * The curve test uses a looser vertical tolerance of 0.02 on y - f(x).
 */
public boolean courbeyfdexContient(Point3f A,  String fxstr) {
     reel result=new reel();
     expression fdeX= new expression(fxstr);
     if (!expLu(fdeX,result,A.x)) return false;
     if (Math.abs(A.y-result.get())<0.02) return true;
         return false;
 }

  /**
   * A polyline is tested pair by pair over consecutive points; with fewer than two points the
   * result is false.
   */
  public boolean filContient(ArrayList<Point3f> liste, Point3f P) {
      boolean touche = false;
      for (int i = 1; i < liste.size(); i++) {
          touche = touche || segmentContient(liste.get(i - 1), liste.get(i), P);
      }
      return touche;
  }

  public boolean segmentContient(Point3f A, Point3f B, Point3f C) {
      Point3f P = new Point3f();
      if (!calcProjeteSurAB(A, B, C, P)) return false;
      // The point must lie within 0.005 of the line and project between A and B, that is 0 ≤
      // AC·AB/|AB| ≤ |AB|.
      if (P.distance(C) > 0.005) return false;
      Vector3f AB = new Vector3f();
      AB.sub(B, A);
      float L = AB.length();
      AB.normalize();
      Vector3f AC = new Vector3f();
      AC.sub(C, A);
      float pvscal = AB.dot(AC);
      if (pvscal >= 0 && pvscal <= L) return true;
      return false;
  }



  public static float calcAbscisseCsurAB(Point3f A,  Point3f B,Point3f C) {
      Point3f Proj= new Point3f();
      calcProjeteSurAB( A, B,C,Proj);
      float a=A.distance(Proj)/A.distance(B);
  	Vector3f AB=new Vector3f();AB.sub(B,A);
      Vector3f AC=new Vector3f();AC.sub(C,A);
      if (AB.dot(AC)<0)
  	 return -a;
      else
          return a;
  }


  /**
   * This is the distance ratio |AC|/|AB|, negative when C is behind A. It equals the line
   * parameter only when C lies on line AB. For A=(0,0,0) and B=(2,0,0), C=(1,0,0) gives 0.5 and
   * C=(-1,0,0) gives -0.5.
   */
  public static	float AbscisseCsurAB(Point3f A,  Point3f B,Point3f C) {
   float a=A.distance(C)/A.distance(B);
  	Vector3f AB=new Vector3f();AB.sub(B,A);
      Vector3f AC=new Vector3f();AC.sub(C,A);
   if (AB.dot(AC)<0)
     	 return -a;
      else       return a;
  }


  public static	void PointAbscisseSurAB(Point3f A, Point3f B, Point3f P,float abs) {
       P.set(A);
       Vector3f AB=new Vector3f();
       AB.sub(B,A);
       AB.scale(abs);
       P.add(AB);
  }

 public static	Point3f PointAbscisseSurAB(Point3f A, Point3f B ,float abs){
   Point3f P=new Point3f(A);
   Vector3f AB=new Vector3f();
   AB.sub(B,A);
   AB.scale(abs);
   P.add(AB);
   return P;
  }


  public float calcDistCaDroiteAB(Point3f A,  Point3f B,Point3f C) {
      Point3f P=new Point3f();
      if (!calcProjeteSurAB(A,  B, C,P)) return 0;
      return P.distance(C);
  }


 /**
  * x is clamped to [0,1]. Each channel is rounded, so mixing 0 and 255 at 0.5 gives 128.
  */
 public Color melangeCouleur(Color C1,Color C2,float x) {
   if (x<0) x=0;
   if (x>1) x=1;
   int R1,G1,B1,R2,G2,B2;
   R1=C1.getRed();G1=C1.getGreen();B1=C1.getBlue();
   R2=C2.getRed();G2=C2.getGreen();B2=C2.getBlue();
   return new Color(	Math.round(R1+x*(R2-R1)),Math.round(G1+x*(G2-G1)),Math.round(B1+x*(B2-B1)));
 }

  public boolean instructiontest(expression script,boolean trace,objet obj,
      boolean nvxFirst, BranchGroup BGroot) {
    Point3f p1=new Point3f();
   int debut=0;
debut=script.p;
    // A circle is tried before a point, so circle syntax is never consumed as a point.
    if (cercleLu(script,obj)) {
      if (trace) ajouteCercle(obj,BGroot);
      if (cerclePRContient(obj.A,obj.param1.get(),point_survole())) objetsTouches.add(obj);
      return true;
    }
    if (expPoint3D(script,p1)) {
        // The object's name is the exact script text the point expression consumed.
        String nom=script.str.substring(debut,script.p);
          	 obj.set(GestionEntre.POINT,nom,p1);
    	 if (trace) ajoutePointBGRoot(p1.getX(),p1.getY(),p1.getZ(),BGroot,"");
    	 if (p1.distance(point_survole()) < 0.01) objetsTouches.add(obj);
    	 return true;
    }
  // Rewinds before trying an abbreviated creation so it parses from the instruction start.
  script.p=debut ;
    if (nvxFirst){
      if (CreationObjetAbrev(script)) return true;
    }
    return false;
  }

/*
 *
 * calcul de l'automate de la scene
 * Les donnee les objet cree,
 * Les arc sont les instruction du script definission et translation etc..
 *
 */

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
      obj.set(GestionEntre.POINT,nom,  p1 );
      if (trace) ajoutePointBGRoot(p1.getX(), p1.getY(), p1.getZ(),BGroot,nom);
      if(nvxFirst)
        if (p1.distance(point_survole()) < 0.01) objetsTouches.add(obj);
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
            String nomPoint1="P"+Integer.toString(NbPoint);
            objet obj1=new objet();
            obj1.setTypeobj(GestionEntre.POINT );
            obj1.setA(I1);
            obj1.setNom(nomPoint1);
            obj1.setAbrev(nomPoint1);
            // A copy is stored, so later changes to obj1 do not affect the list entry.
            ListObjetAbrev.add(new objet(obj1));
            NbPoint++;
            String nomPoint2="P"+Integer.toString(NbPoint);
            objet obj2=new objet();
            obj2.setTypeobj(GestionEntre.POINT );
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
    // Type transfoTransfo marks an object that holds a transformation together with its inverse
    // flag.
    if( SuiteDetransformation( script, T, inverse)) {
      obj.setNom( script.str.substring(debut,script.p));
      obj.setTypeobj(GestionEntre.transfoTransfo);
      obj.setTransformation( T, inverse.get());
      return true;
    }
    if( crayonLu(script,0)) return true;
    if( crayonLu(script,1)) return true;
    if( crayonLu(script,2)) return true;
    if( transparenceLu( script)) return true;
    if( SuiteDetransformation( script, T, inverse )) {
      nom = script.str.substring(debut,script.p);
      obj.set(GestionEntre.transfo,nom, p1);
      obj.setTransfo(GestionEntre.transfo,0, T, new objet());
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
      obj.setTypeobj(GestionEntre.FIL);
      obj.setNom(nom);
      if (trace) ajouteFil(obj.filPointList,couleur,BGroot);
      if(filContient(obj.filPointList, point_survole()))
      objetsTouches.add(obj);
      return true;
    }
    if( faceLu(script, obj)) {
      if (trace) ajouteFace(obj,couleur,BGroot);
    if(filContient(obj.filPointList, point_survole()))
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
      obj.set(GestionEntre.yfdex,nom, p1,p2,p3);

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
      obj.set(GestionEntre.CYLINDRE2PR,nom, p1,p2,p3,p4);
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
        obj.set(GestionEntre.CYLINDRE,nom, p1,p2,p3,p4);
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
      LosangeB.CalcListeSommetLosange( obj.A, obj.B, obj.C, baseListe);
      obj.D.set( baseListe.get(3));
      if (trace) ajouteLosangeP(obj.A, obj.B, obj.C, BGroot, couleur, false);
    if(filContient(baseListe,  point_survole()))
      objetsTouches.add(new objet(obj));
      return true;
    }
    if( rectangleLu(script, obj)) {
      if (trace) ajouteRectangle(obj,BGroot);
    if(filContient(obj.filPointList,  point_survole()))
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
      obj.set(GestionEntre.losangeP,nom, p1,p2,p3,p4);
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
      obj.set(GestionEntre.DROITE,nom, p1,p2,p3);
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
      obj.set(GestionEntre.SEGMENT,nom, p1,p2,p3);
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
    CalcLaScene(); // les points sur un objet suivent les noms que le premier calcul a definis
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
   * Replays the whole script, drawing nothing, so that the abbreviations are defined again, then
   * reads lieustr as a circle. The script's own position is left at its end.
   */
  public boolean lieuCercleLu( String lieustr , objet obj ) {
    script.p = 0;
    ListObjetAbrev.clear();
    interprete(script, false);
    expression lieu = new expression(lieustr);
    return cercleLu(lieu, obj);
  }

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
    BGscript.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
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
    BGpoint.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
    BGpoint.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    TGvue.addChild(BGpoint);
  }
   public void effaceBranchPlandeCoupe(){
    BGplanDeCoupe.detach();
    BGplanDeCoupe = new BranchGroup();
    BGplanDeCoupe.setCapability(BranchGroup.ALLOW_DETACH);
    BGplanDeCoupe.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    BGplanDeCoupe.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
    BGplanDeCoupe.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    TGPA.addChild(BGplanDeCoupe);
  }
  public void effaceBranchConstruction(){
    BGconstruction.detach();
    BGconstruction = new BranchGroup();
    BGconstruction.setCapability(BranchGroup.ALLOW_DETACH);
    BGconstruction.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    BGconstruction.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
    BGconstruction.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
    // The branch is compiled while still detached, before it is added to the live graph.
    BGconstruction.compile();
    TGPA.addChild(BGconstruction);
  }
	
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
		// The location is kept as text, up to the ';' that ends it: the script's names (s1, d1...)
		// are not defined yet, and actualisePointList or a drag read it again once they are.
		chaineLu(exp,lieu);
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
		int profondeur=0; // un ';' entre crochets ou parentheses, comme dans [A;B], fait partie du texte
		passeBlanc(exp);
		// litchar skips blanks before testing for ';', so leading blanks of each following
		// character are dropped from the result and the ';' itself is consumed.
		while(exp.p<exp.str.length() && (profondeur>0 || !litchar(exp,';'))){
			char c=exp.str.charAt(exp.p);
			if (c=='(' || c=='[') profondeur++;
			if (c==')' || c==']') profondeur--;
			lu+=c;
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
		// Only an abbreviation whose object type is expression counts here; R is left unchanged in that
		// case.
		if (numObjAbrev>-1 && obj.type==GestionEntre.expression){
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
			GGe.root=new node(GGe.root, GG2.root,node.addition);
			else
			GGe.root=new node(GGe.root, GG2.root,node.soustraction);		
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
		GGe.root=new node(GGe.root, GG2.root,node.multiplication);
		else
			GGe.root=new node(GGe.root, GG2.root,node.division);	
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
			GGe.root=new node(GGe.root, GGe.root, node.moins);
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
		bleu.setColor(0.3f, 0.1f, 1.0f);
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
		// ALLOW_STATE_WRITE is granted on each light so it can be changed after the scene is live.
		light1.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
		// Lights only affect objects inside this sphere of radius 100 around the origin.
		light1.setInfluencingBounds(bounds);

		light2 = new DirectionalLight(light2Color, new Vector3f(4.0f,1.0f,1.0f));	
		light2.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
		light2.setInfluencingBounds(bounds);

		light3 = new DirectionalLight(light3Color, new Vector3f(-4.0f,3.0f,3.0f));	
		light3.setCapability(DirectionalLight.ALLOW_STATE_WRITE);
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
		// Rotation state stands for the whole orientation mode, since rotate, translate and the
		// wheel zoom are always toggled together.
		return myMouseRotate.getEnable();
	}

	public void orientation_on_off(){
		boolean ok=!myMouseRotate.getEnable();
		myMouseRotate.setEnable(ok);
		myMouseTranslate.setEnable(ok);
		myMouseZoom.setEnable(ok);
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

		vue5 = new Vue(this, true, GGcanvas.numFace);
        TransformGroup vpTG5 = vue5.getViewPlatformTransformGroup();
        Transform3D transform5 = new Transform3D();
        transform5.setTranslation(new Vector3f(0.0f, 0.0f, 3.0f));
        vpTG5.setTransform(transform5);

		// Vue de face
		vueFace = new Vue (this, true, GGcanvas.numFace);

		TransformGroup vpTGFace = vueFace.getViewPlatformTransformGroup();
		Transform3D transform = new Transform3D();
		transform.setTranslation(new Vector3f(0.0f, 0.0f, 3.0f));
		vpTGFace.setTransform(transform);

		// Vue de gauche
		vueGauche = new Vue (this, true, GGcanvas.numGauche);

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

        vue6 = new Vue(this, true, GGcanvas.numGauche);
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
		vueHaut= new Vue (this, true, GGcanvas.numDessus);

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
        BG.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
        BG.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
       

        BranchGroup BG2 = new BranchGroup();
        BG2.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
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
        BGscript.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
        BGscript.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BGscript.setCapability(BranchGroup.ALLOW_DETACH);

        // The script, cut plane and construction groups hang under TG2. A transform set through
        // TGPA therefore moves all of them together, on top of the TGvue mouse transform.
        TG2.addChild(BGscript);

        //Creation du branch groupe pour le point
        BGpoint = new BranchGroup();
        BGpoint.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
        BGpoint.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
        BGpoint.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BGpoint.setCapability(BranchGroup.ALLOW_DETACH);

        // BGpoint sits directly under TGvue, so it follows the mouse but not the TGPA transform.
        TGvue.addChild(BGpoint);

       //Creation du branch groupe pour le plan de coupe

        BGplanDeCoupe = new BranchGroup();
        BGplanDeCoupe.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
        BGplanDeCoupe.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
        BGplanDeCoupe.setCapability(BranchGroup.ALLOW_DETACH);

        TG2.addChild(BGplanDeCoupe);

        //Creation du branch groupe pour les contruction des prisme 3d

        BGconstruction = new BranchGroup();
        BGconstruction.setCapability(BranchGroup.ALLOW_BOUNDS_WRITE);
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

		myMouseZoom = new MouseWheelZoom();
		myMouseZoom.setTransformGroup(TGvue);
		myMouseZoom.setSchedulingBounds(new BoundingSphere());
		TGvue.addChild(myMouseZoom);
		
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


	/**
	 * The order matters: the views must exist before they are laid out, and the status bar must
	 * exist before coordinates are shown.
	 */
	public MaClasse() {
		super ("S\u00e9rie3D");
		addWindowListener(new GestionFenetre());
		setSize(800, 400);
		// Recreated here, so a second window starts with fresh lists and the first window's static
		// references are replaced.
		ListePointLibre=new ArrayList<pointN>();
		NombreList= new ArrayList<Nombre>();
		foncList= new ArrayList<Fonction>();
		// Predefined numbers every script can use. The names keep their case exactly as written
		// ("X" but "y").
		NombreList.add(new Nombre("X",10));
		NombreList.add(new Nombre("y",20));
		// Math.PI is a double; the cast narrows it to float to match the Nombre constructor used
		// here.
		NombreList.add(new Nombre("pi",(float)java.lang.Math.PI));
		NombreList.add(new Nombre("t",1));
		NombreList.add(new Nombre("Z",1));

		// Starts empty; each instance has its own copy, unlike the static lists above.
		filPointList = new ArrayList<Point3f>();
		exempleList = new ArrayList<String>();

		// Example scripts. Each one is a single String in the script language: statements end with
		// ';' and arguments are separated by ';' instead of ','.
		exempleList.add("couleurfond(51;0;102)\n"+
		"A; 0 ; ;0.0 (-0.0010;-0.0050;0.0);B; 0 ; ;0.0 (0.0;0.409;0.0);C; 0 ; ;0.0 (0.034;0.155;0.0);F; 0 ; ;0.0 (0.013;0.269;0.0);G; 0 ; ;0.0 (0.081;0.32;0.0)"+
		"couleur(255;255;255);\n"+
		"c1=cylindre(A;B;C);\n"+
		"r1=rotz(pi/3);\n"+
		"s1=serie(c1;r1;6);\n"+
		"s1;\n"+
		"c2=cylindre(F;G;0.03);\n"+
		"t1=trans(0;-0.1;0);\n"+
		"c3=transforme(c2;t1);\n"+
		"serie(c2;r1;6);\n"+
		"serie(c3;r1;6);\n"+
		"s2=symAxe(axey);\n"+
		"c4=transforme(c3;s2);\n"+
		"serie(c4;r1;6);\n"+
		"c5=transforme(c2;s2);\n"+
		"serie(c5;r1;6);\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"A; 0 ; ;0.0 (-0.398;0.434;0.0);B; 0 ; ;0.0 (0.366;0.444;0.0);C; 0 ; ;0.0 (0.62;-0.062;0.379);D; 0 ; ;0.0 (-0.629;-0.065;0.372);E; 0 ; ;0.0 (-0.628;-0.063;-0.355);F; 0 ; ;0.0 (0.628;-0.056;-0.362)"+
		"transparence(70);\n"+
		"fp(A;B;C;D);\n"+
		"fp(A;B;F;E);\n"+
		"fp(A;D;E);\n"+
		"fp(C;B;F);\n"+
		"v1=vect(0;-0.4;0);"+
		"v1;\n"+
		"pr1=prisme(C;F;E;D;v1);\n"+
		"P1=D+v1;"+
		"P1;\n"+
		"p2=p1+(C-D)/3;"+
		"p2;\n"+
		"p3=p2+(0;0.3;0);"+
		"p3;\n"+
		"p4=p3+(0.3;0;0);"+
		"p4;\n"+
		"p5=p4+(0;-0.3;0);"+
		"p5;\n"+
		"p6=C+V1;"+
		"p6;\n"+
		"G=p2-v1;"+
		"G;\n"+
		"H=p5-v1;"+
		"H;\n"+
		"fp(p1;D;G;P2);\n"+
		"fp(H;C;P6;P5);\n"+
		"fp(G;H;P4;P3);\n"+
		"porte=fp(P2;P5;P4;P3);\n"+
		"R1=roty(p4;PI/2);\n"+
		"ouverte=transforme(porte;R1);\n"+
		"ouverte;\n");
		// The next three examples build on each other: a quarter circle from t=0 to pi/2, then its
		// surface of revolution, then four rotated copies of it.
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n"+
		"s1=sr(c1;axey;pi/2);s1;\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n"+
		"r1=roty(pi/2);\n"+
		"rouge;\n"+
		"s1=sr(c1;axey;pi/2);s1;\n"+
		"bleu;\n"+
		"s2=transforme(s1;r1);s2;\n"+
		"rouge;\n"+
		"s3=transforme(s2;r1);s3;\n"+
		"bleu;\n"+
		"s4=transforme(s3;r1);s4;\n"+
		"rouge;\n");
		exempleList.add("couleurfond(0;255;255)\n"+
		"c1=courbe(0.5*cos(t);\n"+
		"0.5*sin(t);0;pi/2);c1;\n"+
		"r1=roty(pi/2);\n"+
		"h1=hom((0;0;0);-1);\n"+
		"rouge;\n"+
		"s1=sr(c1;axey;pi/2);s1;\n"+
		"bleu;\n"+
		"transforme(s1;h1);\n"+
		"s2=transforme(s1;r1);s2;\n"+
		"rouge;\n"+
		"transforme(s2;h1);\n"+
		"s3=transforme(s2;r1);s3;\n"+
		"bleu;\n"+
		"transforme(s3;h1);\n"+
		"s4=transforme(s3;r1);s4;\n"+
		"rouge;\n"+
		"transforme(s4;h1);\n"+
		"r2=rotz(pi);\n"+
		"s8=transforme(s7;r1);s8;\n");
		// Point C has a non-zero code and the definition "cercle(A;B)", so it is stored as a point
		// tied to that circle rather than as a free point.
		exempleList.add("couleurfond(51;0;102)"+
		"A; 0 ; ;0.0 (0.017;-0.0020;0.0);B; 0 ; ;0.0 (0.072;-0.477;0.0);C; 13 ;cercle(A;B) ;4.5696464 (-0.461;0.011;0.0);D; 0 ; ;0.0 (-0.055;0.015;0.0)"+
		"aa=cercle(A;B);aa;\n"+
		"couleur(255;255;0);\n"+
		"s1=sphere(A;D);s1;\n"+
		"couleur(102;102;255);\t\n"+
		"sphere(c;0.05);\t\n"+
		"dt=12*angle(b;a;c);\n"+
		"p1=C+(0.1*cos(dt);0.1*sin(dt);0);\n"+
		"poids=(a-c)/2;\n"+
		"couleur(0;153;51);\n"+
		"bipoint(c;c+poids);\n"+
		"vitesse=vect(-poids.y;poids.x;0);\n"+
		"bipoint(c;c+vitesse);\n"+
		"couleur(153;255;255);\n"+
		"sphere(p1;0.02);\n"+
		"couleur(0;153;51);");
		// engendre applies the composed transform t1*t2 65 times. Each step rotates by pi/12 and
		// scales by 0.95 around c, so the last copy is scaled by 0.95^65, about 0.036.
		exempleList.add("A; 0 ; ;0.0 (-0.292;-0.121;-0.095);B; 0 ; ;0.0 (-0.699;-0.089;0.0);C; 0 ; ;0.0 (0.0;-0.057;-0.206);D; 0 ; ;0.0 (0.275;0.307;0.305)"+
		"d1=polygone(A;B;20);\n"+
		"t1=roty(c;pi/12);\n"+
		"t2=hom(c;0.95);\n"+
		"engendre(d1;t1*t2;65);\n");
		exempleList.add("A; 0 ; ;0.0 (-0.0040;-0.468;0.0);B; 0 ; ;0.0 (-0.013;-0.235;0.0);\n"+
		"C; 0 ; ;0.0 (-0.153;-0.091;0.0);D; 0 ; ;0.0 (-0.758;0.477;0.0);\n"+
		"E; 0 ; ;0.0 (0.089;0.456;0.0)"+
		"couleur(153;153;0);\n"+
		"age=5*dist(D;E);\n"+
		"ar=arbre3D(A;B;C;age;5);\n"+
		"ar;\n"+
		"[D;E];");
		// Cube of half-side ee: the eight corners are (±ee;±ee;±ee), with 12 edges written as
		// [p;q] and a sphere of radius R at each corner.
		exempleList.add("ee=0.3;R=0.04;\n"+
		"p1=(ee;ee;ee);p2=(-ee;ee;ee);\n"+
		"p3=(-ee;-ee;ee);p4=(ee;-ee;ee);\n"+
		"[p1;p2];[p2;p3];\n"+
		"[p3;p4];[p4;p1];\n"+
		"p5=(ee;ee;-ee);p6=(-ee;ee;-ee);\n"+
		"p7=(-ee;-ee;-ee);p8=(ee;-ee;-ee);\n"+
		"[p5;p6];[p6;p7];\n"+
		"[p7;p8];[p8;p5];\n"+
		"[p5;p1];[p6;p2];\n"+
		"[p7;p3];[p8;p4];\n"+
		"sphere(p1;R);sphere(p2;R);\n"+
		"sphere(p3;R);sphere(p4;R);\n"+
		"sphere(p5;R);sphere(p6;R);\n"+
		"sphere(p7;R);sphere(p8;R);\n");
		// The point record uses code 2124, the same code as the "y=f(x)" menu item. Its definition
		// is the expression -0.3+x*x/4.
		exempleList.add("couleurfond(0;0;0)\t"+
		"A; 2124 ;-0.3+x*x/4   ;-0.36713997 (-0.301;-0.277;0.0)"+
		"pp=courbe(-0.3+x*x/4;0;1);pp;\n"+
		"d0=tangente(-0.3+x*x/4;A.x);\n"+
		"d1=perpan(d0;A);\n"+
		"axey;d2=parallele(axey;A);\n"+
		"d2;\t"+
		"t1=symAxe(d1);\n"+
		"d3=transforme(d2;t1);\n"+
		"d3;\n"+
		"sr(pp;axey;2*pi);\n"+
		"foyer=inter(d3;axey);foyer;\n"+
		"couleur(255;204;0);\n"+
		"bipoint(A;foyer);\n"+
		"cylindre(A;A+(0;12;0);0.006);");

		// str1 and str2 are the two halves of a script. The text that goes after "r1=" and before
		// "(A;B)" is inserted between them.
		String str1 = "A; 0 ; ;0.0 (-0.574;0.4;0.0);B; 0 ; ;0.0 (-0.65;0.299;0.0);"+
		"C; 0 ; ;0.0 (-0.71;0.384;0.0);D; 0 ; ;0.0 (0.0040;0.0050;0.0);"+
		"E; 0 ; ;0.0 (-0.061;0.255;0.0);F; 0 ; ;0.0 (-0.014;0.293;0.0)"+
		"couleur(153;0;200);\n"+
		"r1=";
		String str2 = "(A;B);\n"+
		"t1=rotx(d;dist(e;f)*4);\n"+
		"t2=trans(0.05;0;0);\n"+
		"couleur2(153;255;0);\n"+
		"seriecolor(r1;t1*t2;50);";

		// Every item below is wired to its own GestionEntre. The integer is the action code the
		// handler acts on; an optional String gives the syntax template.
		menu = new BarreMenu (this);

		{ //menu fichier
			Menu fic;
			MenuItem menuI;
			fic = new Menu("Fichier");

			menuI = new MenuItem("Nouveau");
			// The gestionE field is overwritten for each item, so once the constructor ends it
			// holds the last handler created.
			gestionE=new GestionEntre(this,GestionEntre.NOUVEAU);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			menuI = new MenuItem("Ouvrir");
			gestionE=new GestionEntre(this,GestionEntre.LOAD);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			menuI = new MenuItem("Sauvegarder");
			gestionE=new GestionEntre(this,GestionEntre.SAVE);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			menuI = new MenuItem("Quitter");
			gestionE=new GestionEntre(this,GestionEntre.QUITTER);
			menuI.addActionListener(gestionE);
			fic.add(menuI);

			this.menu.add(fic);
		}
		{ //menu Point
			Menu point;
			MenuItem menuI;
			point = new Menu("Point");
			{ //Sous-Menu
				Menu pointLibre;
				pointLibre = new Menu("Point Libre");
				menuI = new MenuItem("\u00e0 la souris");
				gestionE = new GestionEntre(this, GestionEntre.PointLibre);
				menuI.addActionListener(gestionE);
				pointLibre.add(menuI);

				menuI = new MenuItem("au clavier");
				// PointLibreClavier and PointLibre are separate codes: one places a free point with
				// the mouse, the other from the keyboard.
				gestionE = new GestionEntre(this, GestionEntre.PointLibreClavier);
				menuI.addActionListener(gestionE);
				pointLibre.add(menuI);

				point.add(pointLibre);
			}
			menuI = new MenuItem("Copie");
			gestionE = new GestionEntre(this, GestionEntre.PointCopie);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Milieu");
			gestionE = new GestionEntre(this, GestionEntre.PointMilieu);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Projection Sur une droite ou segment");
			gestionE = new GestionEntre(this, GestionEntre.PointProjSurDroite);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Intersection de droites ou segment");
			gestionE = new GestionEntre(this, GestionEntre.PointInterDroite);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menuI = new MenuItem("Sur");
			gestionE = new GestionEntre(this, GestionEntre.PointSur);
			menuI.addActionListener(gestionE);
			point.add(menuI);

			menu.add(point);
		}
		{ //menu Ligne
			Menu ligne;
			MenuItem menuI;
			ligne = new Menu("Ligne");
			menuI = new MenuItem("Segment");
			// When extra Strings follow the template, they are prompts shown for each argument in
			// turn, as with the Arbre2D and Droite2P items.
			gestionE = new GestionEntre(this, GestionEntre.SEGMENT,"[Point;Point]");
			menuI.addActionListener(gestionE);
			ligne.add(menuI);
			{ //Sous-Menu
				Menu vecteur;
				vecteur = new Menu("Vecteur");
				menuI = new MenuItem("d\u00e9fini par deux points");
				gestionE = new GestionEntre(this, GestionEntre.VECTEUR,"vect(point;point)");
				menuI.addActionListener(gestionE);
				vecteur.add(menuI);
				menuI = new MenuItem("d\u00e9fini par ses coordon\u00e9es");
				gestionE = new GestionEntre(this,GestionEntre.vecteurXYZ,"vect(x;y;z)");

				menuI.addActionListener(gestionE);
				vecteur.add(menuI);
				ligne.add(vecteur);
			}
			{ //Sous-Menu
				Menu polygone;
				polygone = new Menu("Polygone");

				menuI = new MenuItem("Triangle");
				gestionE = new GestionEntre(this, GestionEntre.Triangle);
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("rectangle");
				gestionE = new GestionEntre(this, GestionEntre.rectangle,"rectangle(point;point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Carre");
				gestionE = new GestionEntre(this, GestionEntre.Carre,"CarreP(point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Parallelogramme");
				gestionE = new GestionEntre(this, GestionEntre.parallelogramme,"parallelo(point;point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("losange");
				gestionE = new GestionEntre(this, GestionEntre.losange,"losange(point;point;point)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Polygone Regulier");
				gestionE = new GestionEntre(this, GestionEntre.Polygone,"PolygoneP(point;point;Nombre de c\u00f4t\u00e9s)");
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				menuI = new MenuItem("Polygone Simple");
				gestionE = new GestionEntre(this, GestionEntre.PolygoneSimple);
				menuI.addActionListener(gestionE);
				polygone.add(menuI);

				ligne.add(polygone);
			}
			{ //Sous-Menu
				Menu arbre;
				MenuItem arbre2D,arbre3D;

				arbre = new Menu("Arbre");

				arbre2D = new MenuItem("Arbre2D");
				// The template string has no closing parenthesis. The three prompts after it name
				// the three points in order.
				gestionE = new GestionEntre(this,GestionEntre.arbre2D,"Arbre2D(Point;Point;Point","base du tronc","haut du tronc","extr\u00e9mit\u00e9 premi\u00e8re branche");
				arbre2D.addActionListener(gestionE);
				arbre.add(arbre2D);

				arbre3D = new MenuItem("Arbre3D");
				gestionE = new GestionEntre(this,GestionEntre.arbre3D);
				arbre3D.addActionListener(gestionE);
				arbre.add(arbre3D);

				ligne.add(arbre);
			}
			{ //Sous-Menu
				Menu droite;
				MenuItem pe;

				droite = new Menu("Droite");

				pe = new MenuItem("Droite2P");
				gestionE = new GestionEntre(this,GestionEntre.DROITE2P,"(Point;Point)","un point de la droite","un deuxi\u00e8me point de la droite");
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Parallele");
				gestionE = new GestionEntre(this,GestionEntre.parallele,"para(droite;point)");
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Perpandiculaire");
				gestionE = new GestionEntre(this,GestionEntre.perpandiculaire);
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Bissectrice");
				gestionE = new GestionEntre(this,GestionEntre.bisectrice);
				pe.addActionListener(gestionE);
				droite.add(pe);

				pe = new MenuItem("Mediatrice");
				gestionE = new GestionEntre(this,GestionEntre.mediatrice);
				pe.addActionListener(gestionE);
				droite.add(pe);

				ligne.add(droite);
			}
			{ //Sous-Menu
				Menu courbe;
				MenuItem c;

				courbe = new Menu("Courbe");

				c = new MenuItem("y=f(x)");
				gestionE = new GestionEntre(this,GestionEntre.yfdex);
				c.addActionListener(gestionE);
				courbe.add(c);
				c = new MenuItem("y(t) y=(t)");
				gestionE = new GestionEntre(this,GestionEntre.xzdet);
				c.addActionListener(gestionE);
				courbe.add(c);

				c = new MenuItem("y(t) y=(t) z(t)");
				gestionE = new GestionEntre(this,GestionEntre.xyzdet);
				c.addActionListener(gestionE);
				courbe.add(c);
				ligne.add(courbe);
			}
			{ //Sous-Menu
				Menu cercle;
				MenuItem cerc;
				cercle = new Menu("cercle");

				cerc = new MenuItem("Centre et un point du cercle");
				gestionE = new GestionEntre(this, GestionEntre.CERCLE2P);
				cerc.addActionListener(gestionE);
				cercle.add(cerc);
				cerc = new MenuItem("Centre et rayon");
				gestionE = new GestionEntre(this, GestionEntre.CERCLEPR);
				cerc.addActionListener(gestionE);
				cercle.add(cerc);
				ligne.add(cercle);
			}
			menuI = new MenuItem("ellipse");
			gestionE = new GestionEntre(this, GestionEntre.ellipse,"ellipse(point;point;point)");
			menuI.addActionListener(gestionE);
			ligne.add(menuI);

			menuI = new MenuItem("Fil");
			gestionE = new GestionEntre(this, GestionEntre.FIL,"fil(Point;...)");
			menuI.addActionListener(gestionE);
			ligne.add(menuI);

			menu.add(ligne);

		}
		{ //menu Surface
			Menu surface;
			MenuItem menuI;
			surface = new Menu("Surface");
			{ //Sous-Menu
				menuI = new MenuItem("Plan");
				gestionE = new GestionEntre(this, GestionEntre.plan,"plan(point;point;point)");
				menuI.addActionListener(gestionE);
				surface.add(menuI);
			}
			{ //Sous-Menu
				Menu disque;

				disque = new Menu("Disque");


				menuI = new MenuItem("Centre et un point du bord");
				gestionE = new GestionEntre(this, GestionEntre.DISQUE2P);
				menuI.addActionListener(gestionE);
				disque.add(menuI);

				menuI = new MenuItem("Centre et rayon");
				gestionE = new GestionEntre(this, GestionEntre.DISQUEPR);
				menuI.addActionListener(gestionE);
				disque.add(menuI);

				surface.add(disque);
			}
			{ //Sous-Menu
				Menu pp;
				MenuItem ppp;

				pp = new Menu("Polygone");

				ppp = new MenuItem("Triangle");
				// Plain polygon items (Triangle, Carre ...) and filled-surface items (TriangleP, CarreP
				// ...) use adjacent codes. Keep each pair distinct when adding shapes.
				gestionE = new GestionEntre(this, GestionEntre.TriangleP,"TriangleP(point;point;point)","le premier point","le deuxi\u00e8me point","le troisi\u00e8me point");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("Carre");
				gestionE = new GestionEntre(this, GestionEntre.CarreP,"CarreP(point;point)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("rectangle");
				gestionE = new GestionEntre(this, GestionEntre.rectangleP,"rectangleP(point;point;point)","un premier point","un deuxi\u00e8me point","le troisi\u00e8me point");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("Parallelogramme");
				gestionE = new GestionEntre(this, GestionEntre.parallelogrammeP,"parallelogrammeP(point;point;point)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("losange");
				gestionE = new GestionEntre(this, GestionEntre.losangeP,"losangeP(point;point;point)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);


				ppp = new MenuItem("Polygone Regulier");
				gestionE = new GestionEntre(this, GestionEntre.PolygoneP,"PolygoneP(point;point;Nombre de c\u00f4t\u00e9s)");
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				ppp = new MenuItem("Polygone Simple");
				gestionE = new GestionEntre(this, GestionEntre.PolygoneSimpleP);
				ppp.addActionListener(gestionE);
				pp.add(ppp);

				surface.add(pp);


			}
			menuI = new MenuItem("Surface de r\u00e9volution");
			gestionE = new GestionEntre(this, GestionEntre.SurfRevo,"SR(fil(Point;...);Axe)");
			menuI.addActionListener(gestionE);
			surface.add(menuI);


			// The Surface menu is added to the bar before its last item is appended. AWT menus
			// show items added later, so the item still appears.
			menu.add(surface);

			menuI = new MenuItem("Surface y=f(x,z)");
			gestionE = new GestionEntre(this, GestionEntre.Surfydexz);
			menuI.addActionListener(gestionE);
			surface.add(menuI);

			menu.add(surface);
			menu.add(surface);

		}
		{ //menu Volume
			Menu volume;
			MenuItem menuI;
			volume = new Menu("Volume");
			{ //Sous-Menu

				menuI = new MenuItem("Prisme oblique");
				gestionE = new GestionEntre(this, GestionEntre.PrismeOblique);
				menuI.addActionListener(gestionE);
				volume.add(menuI);
			}
			{ //Sous-Menu


				Menu sphere;
				MenuItem e;

				sphere = new Menu("sphere");

				e = new MenuItem("Centre et un point de la surface");
				gestionE = new GestionEntre(this, GestionEntre.sphere2P);
				e.addActionListener(gestionE);
				sphere.add(e);


				e = new MenuItem("Centre et rayon");
				gestionE = new GestionEntre(this, GestionEntre.SPHEREpr);
				e.addActionListener(gestionE);
				sphere.add(e);
				volume.add(sphere);

			}
			menuI = new MenuItem("Pyramide");
			gestionE = new GestionEntre(this, GestionEntre.Pyramide);
			menuI.addActionListener(gestionE);
			volume.add(menuI);

			{ //Sous-Menu
				Menu cylindre;
				MenuItem e;

				cylindre = new Menu("cylindre");

				e = new MenuItem("definie par 3 points");
				gestionE = new GestionEntre(this, GestionEntre.CYLINDRE3P);
				e.addActionListener(gestionE);
				cylindre.add(e);

				e = new MenuItem("definie par 2 points et un rayon");
				gestionE = new GestionEntre(this, GestionEntre.CYLINDRE2PR);
				e.addActionListener(gestionE);
				cylindre.add(e);

				volume.add(cylindre);
			}
			{ //Sous-Menu
				Menu cone;
				MenuItem e;
				cone = new Menu("Cone");
				e = new MenuItem("Cone simple");
				gestionE = new GestionEntre(this, GestionEntre.coneSimple);
				e.addActionListener(gestionE);
				cone.add(e);
				e = new MenuItem("Cone double");
				gestionE = new GestionEntre(this, GestionEntre.coneDouble);
				e.addActionListener(gestionE);
				cone.add(e);
				volume.add(cone);
			}
			menuI = new MenuItem("Cube");
			gestionE = new GestionEntre(this, GestionEntre.CUBE,"Cube(point;point)");
			menuI.addActionListener(gestionE);
			volume.add(menuI);

			menuI = new MenuItem("Color Cube");
			gestionE = new GestionEntre(this, GestionEntre.ColorCUBE,"ColorCube(point;point)");
			menuI.addActionListener(gestionE);
			volume.add(menuI);

			{ //Sous-Menu
				Menu polyedre;
				MenuItem p;
				polyedre = new Menu("Polyedre r\u00e9gulier");
				p = new MenuItem("Tetraedre");
				gestionE = new GestionEntre(this, GestionEntre.tetraedre);
				p.addActionListener(gestionE);
				polyedre.add(p);

				p = new MenuItem("Cube");
				gestionE = new GestionEntre(this, GestionEntre.cubeinscrit);
				p.addActionListener(gestionE);
				polyedre.add(p);
				p = new MenuItem("Octaedre");
				gestionE = new GestionEntre(this, GestionEntre.octatedre);
				p.addActionListener(gestionE);
				polyedre.add(p);
				p = new MenuItem("Icosaedre");
				gestionE = new GestionEntre(this, GestionEntre.icosaedre);
				p.addActionListener(gestionE);
				polyedre.add(p);
				p = new MenuItem("Dodecaedre");
				gestionE = new GestionEntre(this, GestionEntre.dodecaedre);
				p.addActionListener(gestionE);
				polyedre.add(p);
				volume.add(polyedre);
			}
			menu.add(volume);
		}
		{ //menu Transformation
			Menu transfo;
			MenuItem menuI;
			transfo = new Menu("Transformation");
			{ //Sous-Menu
				Menu creer;
				creer = new Menu("Creation");
				{ //Sous-Menu
					Menu tr;
					MenuItem mm;


					tr = new Menu("Translation");
					mm= new MenuItem("D\u00e9fine par un vecteur");
					gestionE = new GestionEntre(this, GestionEntre.creationTranslationVect);
					mm.addActionListener(gestionE);
					tr.add(mm);

					mm= new MenuItem("D\u00e9fine par 2 points");
					gestionE = new GestionEntre(this, GestionEntre.creationTranslation2P);
					mm.addActionListener(gestionE);
					tr.add(mm);

					mm= new MenuItem("D\u00e9fine par un bipoint");
					gestionE = new GestionEntre(this, GestionEntre.creationTranslationBipoint);
					mm.addActionListener(gestionE);
					tr.add(mm);

					mm= new MenuItem("D\u00e9fine par de coordonn\u00e9es");
					gestionE = new GestionEntre(this, GestionEntre.creationTranslationXYZ);
					mm.addActionListener(gestionE);
					tr.add(mm);
					creer.add(tr);
				}
				menuI = new MenuItem("SymetrieCentrale");
				gestionE = new GestionEntre(this, GestionEntre.creationSymC);
				menuI.addActionListener(gestionE);
				creer.add(menuI);

				menuI = new MenuItem("SymetrieAxiale");
				gestionE = new GestionEntre(this, GestionEntre.creationSymAxe);
				menuI.addActionListener(gestionE);
				creer.add(menuI);

				{ //Sous-Menu
					Menu sym;
					MenuItem p;
					sym= new Menu("sym\u00e9trie par rapport \u00e0 un plan");

					p = new MenuItem("xy");
					gestionE = new GestionEntre(this, GestionEntre.SymPlaXY);
					p.addActionListener(gestionE);
					sym.add(p);

					p = new MenuItem("xz");
					gestionE = new GestionEntre(this, GestionEntre.SymPlaXZ);
					p.addActionListener(gestionE);
					sym.add(p);
					p = new MenuItem("yz");
					gestionE = new GestionEntre(this, GestionEntre.SymPlaYZ);
					p.addActionListener(gestionE);
					sym.add(p);
					creer.add(sym);
				}

				menuI = new MenuItem("Homoth\u00e9tie");
				gestionE = new GestionEntre(this, GestionEntre.creationHomothetie);
				menuI.addActionListener(gestionE);
				creer.add(menuI);
				{ //Sous-Menu
					Menu rot;
					MenuItem pf;
					rot = new Menu("Rotation");
					pf = new MenuItem("Rotation de centre");
					gestionE = new GestionEntre(this, GestionEntre.creationRotPoint);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour de l'axe des X");
					gestionE = new GestionEntre(this, GestionEntre.creationRotX);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour de l'axe des Y");
					gestionE = new GestionEntre(this, GestionEntre.creationRotY);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour de l'axe des Z");
					gestionE = new GestionEntre(this, GestionEntre.creationRotZ);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe parall\u00e8le \u00e0 l'axe des X");
					gestionE = new GestionEntre(this, GestionEntre.creationRotParaX);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe parall\u00e8le \u00e0 l'axe  Y");
					gestionE = new GestionEntre(this, GestionEntre.creationRotParaY);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe parall\u00e8le \u00e0 l'axe  Z");
					gestionE = new GestionEntre(this, GestionEntre.creationRotParaZ);
					pf.addActionListener(gestionE);
					rot.add(pf);

					pf = new MenuItem("Rotation autour d'un axe quelconque");
					gestionE = new GestionEntre(this, GestionEntre.creationRotAxe);
					pf.addActionListener(gestionE);
					rot.add(pf);

					creer.add(rot);
				}
				transfo.add(creer);
			}
			menuI = new MenuItem("Appliquer une transformation");
			gestionE = new GestionEntre(this, GestionEntre.appliquerUneTransformation);
			menuI.addActionListener(gestionE);
			transfo.add(menuI);
			menuI = new MenuItem("S\u00e9rie");
			gestionE = new GestionEntre(this, GestionEntre.serie,"serie(transformation;Nombre;objet)");
			menuI.addActionListener(gestionE);
			transfo.add(menuI);
			menuI = new MenuItem("volume engendr\u00e9e par une serie de transfomations d'un profil");
			gestionE = new GestionEntre(this, GestionEntre.PrismeTransfo);
			menuI.addActionListener(gestionE);
			transfo.add(menuI);
			menu.add(transfo);

		}
		{ //menu affichage
			Menu affichage;
			MenuItem menuI;
			affichage = new Menu("Affichage");
			{ //Sous-Menu
				menuI = new MenuItem("Orientation");
				gestionE = new GestionEntre(this, GestionEntre.orientation);
				menuI.addActionListener(gestionE);
				affichage.add(menuI);
			}
			{ //Sous-Menu
				Menu zoom;
				MenuItem m;
				zoom = new Menu("Zoom");

				m = new MenuItem("Plus");
				// Codes 35001 and 35002 extend the Orientation code 3500. Like 40022 after 4002,
				// they read as sub-actions of that entry.
				gestionE = new GestionEntre(this, GestionEntre.zoomPlus);
				m.addActionListener(gestionE);
				zoom.add(m);
				m = new MenuItem("Moins");
				gestionE = new GestionEntre(this, GestionEntre.zoomMoins);
				m.addActionListener(gestionE);
				zoom.add(m);
				affichage.add(zoom);
			}
			menuI = new MenuItem("Axe");
			gestionE = new GestionEntre(this, GestionEntre.axe);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Couleur crayon");
			gestionE = new GestionEntre(this, GestionEntre.crayon);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Couleur fin s\u00e9rie");
			gestionE = new GestionEntre(this, GestionEntre.crayon2);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Couleur de fond");
			gestionE = new GestionEntre(this, GestionEntre.background);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			menuI = new MenuItem("Transparence");
			gestionE = new GestionEntre(this, GestionEntre.transparence);
			menuI.addActionListener(gestionE);
			affichage.add(menuI);
			{ //Sous-Menu
				Menu mode;
				mode = new Menu("Mode");
				menuI = new MenuItem("Filaire");
				gestionE=new GestionEntre(this,GestionEntre.filaire);
				menuI.addActionListener(gestionE);
				mode.add(menuI);
				menuI = new MenuItem("facette");
				gestionE=new GestionEntre(this,GestionEntre.facette);
				menuI.addActionListener(gestionE);
				mode.add(menuI);
				affichage.add(mode);
			}
			menu.add(affichage);
			menu.add(affichage);
			setMenuBar(menu);
		}

		//fenetre decoupee
		setLayout (new BorderLayout());
		//barre de commande
		LigneCmd commande = new LigneCmd();
		add(commande,BorderLayout.NORTH);
		//barre d'outils
		outils=new BarreOutils(this);
		add(outils,BorderLayout.NORTH);
		// The frame is shown before the script area and views are added. Everything added after
		// this point appears once the layout is validated again.
		setVisible (true);

		// OR-ing in MAXIMIZED_BOTH keeps any state flags already set while maximizing the window
		// in both directions.
		setExtendedState(this.getExtendedState()|Frame.MAXIMIZED_BOTH);

		//zone de script
		textArea1 = new TextArea(10,30);
		Font f=new Font("Helvetica", Font.PLAIN, 22);
		textArea1.setFont(f);
		JPanel panelScript;
		panelScript=new JPanel();
		panelScript.setLayout(new BorderLayout());
		TitledBorder borderGauche = new TitledBorder(new EtchedBorder(), "Script");
		panelScript.setBorder(borderGauche);
		panelScript.add(textArea1,BorderLayout.CENTER);

		// BEFORE_LINE_BEGINS is the older name for LINE_START; the script panel sits at the start
		// side of the window.
		add(panelScript,BorderLayout.BEFORE_LINE_BEGINS);
		//creation des vues

		creationDesVues();


		//disposition des vues
		JPanel jpanel4Vue = new JPanel();
		// 2x2 grid filled row by row: face and left view on top, top view and perspective view
		// below.
		jpanel4Vue.setLayout( new GridLayout( 2, 2 ) );
		jpanel4Vue.add(panelFace);jpanel4Vue.add(panelGauche);
		jpanel4Vue.add(panelHaut);jpanel4Vue.add(panelPerspective);

		JPanel pannelOnglet = new JPanel();
		pannelOnglet.setLayout( new GridLayout( 1, 1 ) );

		JTabbedPane onglets = new JTabbedPane(JTabbedPane.TOP);
		onglets.addTab("4 vues",jpanel4Vue);

		// onglet2 is never added to the tabs. The second and third tabs show panelVue5 and
		// panelVue6 instead.
		JPanel onglet2 = new JPanel();
		JLabel titreOnglet2 = new JLabel("Vue de face XY");
		onglet2.add(titreOnglet2);

		onglets.addTab("vue de face",panelVue5);
		onglets.addTab("vue de gauche",panelVue6);
		pannelOnglet.add(onglets);
		// Added with no constraint, which BorderLayout treats as CENTER, so the tabs take all
		// space the other regions leave.
		add(pannelOnglet);
		//barre d'etats
		Betats = new BarreEtats();
		add(Betats, BorderLayout.AFTER_LAST_LINE);
		// Needs Betats to exist, so it cannot move above the previous line.
		Betats.afficheCoord(1,1,1);
		afficheRepere();
		orientation_on_off();
		// Runs last, once the script area and views exist, so the example can be loaded into them.
		ExempleSuivant();

	}

	/**
	 * The constructor already makes the frame visible. The second setVisible call has no further
	 * effect.
	 */
	public static void main(String[] args) {

		MaClasse myc1=new MaClasse();
		myc1.setVisible(true);

		// Called after the window is built and shown.
		myc1.FirstQuestion();

	}
}
