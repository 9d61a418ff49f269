import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class MaClasse extends Frame {


    /**
     * la fenetre textArea1 permet de recevoir des commandes du langage script
     *
     */
    public TextArea textArea1;


    /**
     * 0=xOy 1=xOz 2=yOz
     *
     */
    public static int plan=0;


    /**
     * These are the main, start-of-series and end-of-series colours. They are replaced by
     * crayonLu, and couleur also by couleuNomlu.
     */
    public static Color couleur = new Color(255,0,0),couleur1 = new Color(0,255,0),couleur2 = new Color(0,0,255);
    
    /**
     * Set to 0 after a surface is added from the dialog.
     */
    static int typobj;  // variable de travail permettant de conserver le type d'un objet
    public BranchGroup BGpoint;
    public expression script = new expression("");

   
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
                  // The command is built in the order equation, xmax, xmin, zmin, zmax, which
                  // differs from the order of the fields on screen. Example: fields x*z, -1, 1,
                  // -2, 2 give surf(x*z;1;-1;-2;2).
                  str3+="surf("+str1+";"+str4+";"+str2+";"+str5+";"+str6+")"+"\n";
              // When a name is entered, the line becomes an assignment followed by the name so the
              // object is shown. Otherwise the bare command is added followed by whatever nomStr
              // holds.
              if (MaClasse.inputNomTyped(nomStr,"choisissez un nom ",objet.famille(2125),Prefixe.courbe)){
              ajouteAuScript(nomStr.get()+"="+str3+";"+nomStr.get()+";");
              }else{
              ajouteAuScript(str3+";"+nomStr.get()+";");             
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
            case 11:
                TG.addChild(new Segment(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            case 12:
                TG.addChild(new Droite(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            case 13:{BranchGroup BGcercle= new BranchGroup(); ajouteCercle( obj, BGcercle); TG.addChild( BGcercle);break;}
            case 21:{BranchGroup BGdisque=new BranchGroup();ajouteDisque( obj, BGdisque,inverse,couleur);TG.addChild(BGdisque);break;}
            case 22:{BranchGroup BGsphere=new BranchGroup();ajouteSphere(obj.A,obj.B,BGsphere,couleur);TG.addChild(BGsphere);break;}
            case 23:{BranchGroup BGcyl=new BranchGroup();tubeAB(BGcyl,obj.A,obj.B,obj.param1.get());TG.addChild(BGcyl);break;}
            case 302: TG.addChild(new Triangle(obj.A,obj.B,obj.C,couleur));break;
            // The same triangle is built twice, once in the chosen colour and once in black, each
            // in its own BranchGroup.
            case 303:{BranchGroup BGt=new BranchGroup();BranchGroup BGtp=new BranchGroup();ajouteTriangleP(obj.A,obj.B,obj.C,BGtp,couleur);ajouteTriangleP(obj.A,obj.B,obj.C,BGt,Color.black);TG.addChild(BGt);TG.addChild(BGtp);break;}
            case 300:TG.addChild(new Fil(obj.filPointList, couleur, false));break;
            case 301:TG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,obj.param1.get(),inverse));break;
            case 308:TG.addChild(new Fil(obj.filPointList, couleur, false));break;
            case 43:
                // Each member of the set gets its own BranchGroup, but the recursive call receives
                // T3D again, and the result sits under TG, which already holds T3D.
                for(int i=0;i<obj.ensembleList.size(); i++){
                    BranchGroup BGensemble = new BranchGroup();
                    objet obji=obj.ensembleList.get(i);
                    ajouteObjetTransformed(obji,BGensemble,T3D,couleur,inverse);
                    TG.addChild(BGensemble);
                }
                break;
            case 304: TG.addChild( new CarreB(obj.A, obj.B, couleur, false,inverse)); break;
            case 305: TG.addChild(new CarreB(obj.A, obj.B, couleur, true,inverse));break;
            case 309: TG.addChild(new LosangeB(obj.A, obj.B,obj.C, couleur, true,calcApparence(),inverse));break;
            case 311:TG.addChild(new TrapezeB(obj.A, obj.B, obj.C, obj.D, couleur, true,inverse));break;
            case 312:{BranchGroup BGrectangle=new BranchGroup();ajouteRectangle(obj,BGrectangle);TG.addChild(BGrectangle);break;}
            case 313:TG.addChild(new RectangleB(obj.A,obj.B,obj.C,couleur,true,calcApparence(couleur),inverse));break;
            case 128:{BranchGroup BGFace=new BranchGroup(); ajouteFace(obj, couleur, BGFace); TG.addChild(BGFace);   break;}
            case 1131: TG.addChild(new arbre2D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case 1141:TG.addChild(new arbre3D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case 100:{ BranchGroup BGpoint=new BranchGroup(); ajoutePointBGRoot(obj.A.x,obj.A.y,obj.A.z,BGpoint,""); TG.addChild(BGpoint);  break;}
            case 111:{BranchGroup BGvect=new BranchGroup(); Ajoutefleche(BGvect,obj.A,obj.B);TG.addChild(BGvect);break;}
            case 114:{BranchGroup BGbipoint=new BranchGroup(); Ajoutefleche(BGbipoint,obj.A,obj.B);TG.addChild(BGbipoint);break;}
            case 127:{BranchGroup BGfil = new BranchGroup();ajouteFil(obj.filPointList,couleur,BGfil);TG.addChild(BGfil);break;}
            case 2124:TG.addChild(new Courbe(obj.equation,couleur,false,this,obj.param1.get(),obj.param2.get()));   break;
            case 2125:{BranchGroup BGxydet = new BranchGroup(); ajouteCourbeXYdet(obj.equation,obj.equation2,this,obj.param1.get(),obj.param2.get(),BGxydet);TG.addChild(BGxydet);break;}
            case 2126:{w("xyzdet transforme++++++++++++++++++++++++++++++++"); BranchGroup BGxyzdet = new BranchGroup(); ajouteCourbeXYZdet(obj.equation,obj.equation2,obj.equation3,obj.param1.get(),obj.param2.get(),BGxyzdet);TG.addChild(BGxyzdet);break;}
            case 131:{BranchGroup BGcerclePR=new BranchGroup();ajouteCercle( obj, BGcerclePR);TG.addChild(BGcerclePR);break;}
            case 231:{BranchGroup BGcylindre3P=new BranchGroup();ajouteCylindre3P(obj,BGcylindre3P,inverse);TG.addChild(BGcylindre3P);break;}
            case 30:{BranchGroup BGprisme=new BranchGroup();ajoutePrisme( obj, BGprisme,couleur,inverse);TG.addChild(BGprisme);break;}
            case 3003:{BranchGroup BGprismeTransfo=new BranchGroup();ajoutePrismeT2( obj, BGprismeTransfo,inverse);TG.addChild(BGprismeTransfo);break;}
            case 3005:{BranchGroup BGPyramide=new BranchGroup(); ajoutePyramide(obj, BGPyramide,inverse);TG.addChild(BGPyramide);break;}
            // The default branch sits in the middle of the switch; cases after it are still
            // matched by their value, and an unknown type only adds an empty TransformGroup.
            default:break;
            case 221:{BranchGroup BGspherePR=new BranchGroup();ajouteSpherePR(obj.A,obj.param1.get(),BGspherePR);TG.addChild(BGspherePR);break;}
            case 211:{BranchGroup BGdisquePR=new BranchGroup();ajouteDisquePR(obj.A,obj.param1.get(),BGdisquePR,inverse,couleur);TG.addChild(BGdisquePR);break;}
            case 241:{BranchGroup BGconeSimple=new BranchGroup();ajouteCone2Simple(obj.A,obj.B,BGconeSimple,couleur,inverse);TG.addChild(BGconeSimple);break;}
            case 242:{BranchGroup BGconeDouble=new BranchGroup();ajouteCone2Double(obj.A,obj.B,BGconeDouble,couleur,inverse);TG.addChild(BGconeDouble);break;}
            case 28:{BranchGroup BGsr=new BranchGroup();if(inverse) ajouteSR(obj,BGsr,!obj.transfoInverse); else ajouteSR(obj,BGsr,obj.transfoInverse); TG.addChild(BGsr);break;}
            case 2006:{BranchGroup BGserie=new BranchGroup();if(inverse) ajouteSerie(obj,BGserie,!obj.transfoInverse); else ajouteSerie(obj,BGserie,obj.transfoInverse);TG.addChild(BGserie);break;}
            // The inverse flag flips the object's own transfoInverse rather than replacing it, so
            // two nested inversions cancel out; the same rule is used for types 28, 2006 and 2009.
            case 2007:{BranchGroup BGserieCouleur=new BranchGroup();if(inverse) ajouteSerieColor(obj,BGserieCouleur,!obj.transfoInverse); else ajouteSerieColor(obj,BGserieCouleur,obj.transfoInverse);TG.addChild(BGserieCouleur);break;}
            // Type 2009 wraps a child object with its own transform: the recursion applies
            // obj.transfo to obj.fils inside this TransformGroup, so the outer T3D and the inner
            // transfo are composed by the scene graph.
            case 2009:{BranchGroup BGobjetTransformed=new BranchGroup();if(inverse) ajouteObjetTransformed(obj.fils,BGobjetTransformed,obj.transfo,couleur,!obj.transfoInverse); else ajouteObjetTransformed(obj.fils,BGobjetTransformed,obj.transfo,couleur,obj.transfoInverse);TG.addChild(BGobjetTransformed);break;}
            case 26:{BranchGroup BGcube=new BranchGroup();ajouteCube(obj.A, obj.B,BGcube,couleur, inverse);TG.addChild(BGcube);break;}
            case 261:{BranchGroup BGColorCube=new BranchGroup();ajouteColorCube(obj.A, obj.B,BGColorCube, inverse);TG.addChild(BGColorCube);break;}
            case 232:{BranchGroup BGcyl2PR=new BranchGroup();tubeAB(BGcyl2PR,obj.A, obj.B,obj.param1.get());TG.addChild(BGcyl2PR);break;}
            case 222:{BranchGroup BGtetraedre=new BranchGroup();ajouteTetraedre(BGtetraedre,obj.A, obj.B);TG.addChild(BGtetraedre);break;}
            case 2223:{BranchGroup BGoctaedre=new BranchGroup();ajouteOctaedre(BGoctaedre,obj.A, obj.B);TG.addChild(BGoctaedre);break;}
            case 2224:{BranchGroup BGIsocaedre=new BranchGroup();ajouteIsocaedre(BGIsocaedre,obj.A, obj.B);TG.addChild(BGIsocaedre);break;}
            case 2225:{BranchGroup BGdodecaedre=new BranchGroup();ajouteDodecaedreaedre(BGdodecaedre,obj.A, obj.B);TG.addChild(BGdodecaedre);break;}
            case 132:{BranchGroup BGellipse=new BranchGroup();ajouteellipse3P(obj.A,obj.B,obj.C,BGellipse);TG.addChild(BGellipse);break;}
            case 2226:{BranchGroup BGcubeinscrit=new BranchGroup();  ajouteCubeInscrit(obj.A, obj.B, BGcubeinscrit,couleur, inverse);TG.addChild(BGcubeinscrit);break;}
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
        // Capability 14 is set on this group before it is filled.
        BG.setCapability(14);
        switch (obj.type) {
            case 11:
                BG.addChild(new Segment(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            case 12:
                BG.addChild(new Droite(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur));
                break;
            // The circle is drawn in the plane selected by the static field plan.
            case 13:BG.addChild(new Cercle(obj.A.x, obj.A.y, obj.A.z, obj.B.x, obj.B.y, obj.B.z, couleur,plan));   break;
            case 21:BG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,inverse));   break;
            case 221:{BranchGroup BGspherePR=new BranchGroup();ajouteSpherePR(obj.A,obj.param1.get(),BGspherePR);BG.addChild(BGspherePR);break;}
            case 302:BG.addChild(new Triangle(obj.A,obj.B,obj.C,couleur));   break;
            case 305:BG.addChild(new CarreB(obj.A,obj.B,couleur,true,inverse));   break;
            // Here type 312 is built as a RectangleB with false as the fifth argument and
            // calcApparence() with no colour, unlike the 312 case above, which calls
            // ajouteRectangle.
            case 312:  BG.addChild(new RectangleB(obj.A,obj.B,obj.C,couleur,false,calcApparence(),inverse));   break;
            case 1131:BG.addChild(new arbre2D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case 1141:BG.addChild(new arbre3D(obj.A, obj.B, obj.C, obj.param1, obj.param2, couleur));break;
            case 313:  BG.addChild(new RectangleB(obj.A,obj.B,obj.C,couleur,true,calcApparence(),inverse));   break;
            case 2124:BG.addChild(new Courbe(obj.equation,couleur,false,this,obj.param1.get(),obj.param2.get()));   break;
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
}
