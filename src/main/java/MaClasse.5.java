import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.vecmath.Point3f;

@SuppressWarnings("serial")
public class MaClasse extends Frame {


    static int typobj;
    static String dilogueNomCmd;
    static String dilogueMsgChoixNom;
    static String dilogueTitre;
    static String prefixe;
    static String[] tabMsg = new String[4];
    static int nbDialoqueMsg;
    static int numAction;



    public static Color couleur = new Color(255,0,0);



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

       		case 113 : // vecteur
       	                    		      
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

       		case 1012 : // point libre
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

      		case 2204 : // transformation
      		// Transformation and curve lines are added without parsing the three fields.
      		String str=TextFieldNom.getText()+"="+"trans("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+TextFieldZ.getText()+");\n";
            ajouteAuScript(str);

     			break;

       	    case  2126: //Courbe paramétrée 3D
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

   		     // This parse result is overwritten by the call to instruction below, so coordinates
   		     // that fail to parse still reach modifiePointLibre with whatever the reel objects
   		     // hold.
   		     boolean ok=(litReelDansTexte(TextFieldX.getText(),rx)&&
   		    		  litReelDansTexte(TextFieldY.getText(),ry)&& litReelDansTexte(TextFieldZ.getText(),rz));

   		     expression lieuExp=new expression(TextFieldlieu.getText());
		     objet obj=new objet();

		     // The object type starts at 0 so that typeLieu reflects only what instruction sets
		     // from the lieu text.
		     obj.setTypeobj(0);

		     ok=instruction(lieuExp,false,obj,true,null);
		   // When the lieu expression yields a locus type, the point keeps the lieu text and type
		   // with parameter 0.5; otherwise the lieu is cleared to "" with type 0 and parameter 0.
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

			     ok=instruction(lieuExp,false,obj,true,null);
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
        if(typObj==2126) {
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


       	      case 1012	 : // point libre
       		      reel rx=new reel();
      		      reel ry=new reel();
      		      reel rz=new reel();
      		      
    		
                if( litReelDansTexte(TextFieldX.getText(),rx)&&
              		  litReelDansTexte(TextFieldY.getText(),ry)&& litReelDansTexte(TextFieldZ.getText(),rz))
      		    ajoutePointLibreNom(rx.get(),ry.get(),rz.get(),couleur,"",0,"TextFieldNom.getText()");

     			break;

            case 2125 : // courbe 2D


                // A 2D curve is "courbe(x;y;tmin;tmax)", e.g. "courbe(cos(t);sin(t);0;6.28)".
                String str0= "courbe("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+ TextFielt1.getText()+";"+
                TextFielt2.getText()+")" ;
                // If inputNomTyped accepts a name the result is "name=curve;name;"; otherwise the
                // curve line is followed by whatever nomStr holds.
                if (inputNomTyped(nomStr, "choisissez un nom ",objet.famille(2125),Prefixe.courbe)){
               	 str=nomStr.get()+"="+str0+";"+nomStr.get()+";";
                }
               else{str= str0+";"+nomStr.get()+";";}
                ajouteAuScript(str);

                    effaceAide();
                    clearCmd();
                    // typobj is reset to 0 before recalculating, so a later OK in a dialog reading
                    // typobj falls to its default case.
                    typobj=0;
                    CalcLaScene();
                    // The bare curve expression is appended a second time after the scene
                    // recalculation.
                    ajouteAuScript(str0);
                    
                 break;


            case  2126 : // courbe 3D

           	 String str2= "courbe("+TextFieldX.getText()+";"+TextFieldY.getText()+";"+TextFieldZ.getText() +";"
           	 +TextFielt1.getText()+";"+TextFielt2.getText()+")\n" ;
             // The 3D curve also asks for a name in the family of type 2125, the 2D code, and its
             // expression ends with a newline before the ";" appended here.
             if (inputNomTyped(nomStr, "choisissez un nom ",objet.famille(2125),Prefixe.courbe)){
           	 str=nomStr.get()+"="+str2+";"+nomStr.get()+";";
          }
   		  else{str=str2+";"+nomStr.get()+";";}
             ajouteAuScript(str);

                effaceAide();
                clearCmd();
                typobj=0;
                CalcLaScene();

    			  break;

            case 2204 : // transformation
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





}
