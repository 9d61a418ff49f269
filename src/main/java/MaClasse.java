import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseWheelZoom;
import com.sun.j3d.utils.universe.SimpleUniverse;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.TextArea;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Material;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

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


	/**
	 * Static initialisation order matters: this runs with the couleur and transparenceOk values
	 * declared above it.
	 */
	public static Appearance app_bleu=calcApparence();

	
	public static int modeAffichage=2;  // 0:point; 1:lignes; 2:surfaces;
	
	public static int cullingMode=1;
	public static PolygonAttributes facettes=new PolygonAttributes(PolygonAttributes.POLYGON_FILL
			,PolygonAttributes.CULL_BACK ,0f);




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


	    	GGcanvas canvas3D=(GGcanvas)vueGauche.getCanvas3D();
	    	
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
				couleur1=new Color(0,0,255);
				couleur2=new Color(255,0,0);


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
    		int nbp=0;


    		while (ok){
				nbp++;
				
  					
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
				    		int nbp=0;


				    		while (ok){
								nbp++;
								
  					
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
			int p2=exp.p;
    		int nbp=0;


    		while (ok){
				nbp++;
				
  					
						ajoutePointLibre(A.nom,A.pt,couleur,A.lieu,A.typeLieu,A.abscisse); 
    					
						A=new pointN();
						p2=exp.p;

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
	

					if (pi.typeLieu==13){
						expression expLieu=new expression(pi.lieu);
						if (! cercleLu( expLieu, obj))return;
						pi.actualiseSurCercle(obj,pi.pt);
					}
		

					if (pi.typeLieu==11){
						expression expLieu=new expression(pi.lieu);
						if (! segmentLu( expLieu, A , B))return;
						pi.actualiseSurDroite(A,B);
					}

						if (pi.typeLieu==2124){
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

				apparence.setCapability(8);
				apparence.setCapability(9);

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

				    	// L is the segment length and e is the length of its projection on the xy
				    	// plane. ax tilts by comparing dz to e, and az turns within the xy plane.
				    	float L=(float) Math.sqrt(dx*dx+dy*dy + dz*dz);
				    	float e =(float) Math.sqrt(dx*dx + dy*dy);
	
				    	float ax= angle(dz,e);
				    	float az= angle(dx,dy);

				    	  Transform3D T1=new Transform3D();
						      T1.setTranslation(new Vector3f(0,L/2,0));
						    
						       Transform3D T2=new Transform3D();
						       T2.setTranslation(new Vector3f(xa,ya,za));
				 
						       Transform3D R1=new Transform3D();
						       R1.rotX(ax);
						        
						       Transform3D R2=new Transform3D();
						       R2.rotY(-az);

						       // T2 = translation to A, then R2, then R1. A local point is rotated
						       // about X, then about Y, then moved to A. Swapping the two mul
						       // calls changes the orientation.
						       T2.mul(R2);
						       T2.mul(R1);
						       
						     // T1 is squared here but is never used in the result, so the returned
						     // transform has no L/2 offset.
						     T1.mul(T1);
						     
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
			   




}
