import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Material;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.TransformGroup;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

public class MaClasse extends Frame

{
  public static ArrayList<Nombre> NombreList;

  public TextArea textArea1;
  BranchGroup scene;
 
  public static boolean transparenceOk = false;
  public static Color couleur =  new Color( 255, 0, 0 );

  public static Color couleurFond =  new Color( 0, 255, 255 );
  public static float coeffTransparence =0;

  public TransformGroup TGPA;

  public BranchGroup BGscript,BGBackground,BGRemove;
  public expression script = new expression("");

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
    if (N1str==null| N1str.equals("")) return;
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
   // The fourth argument is used as the function name in the script line, so the text "nom du
   // point" ends up in the generated instruction.
   nouvelleRotPointAxe( "intersection droite segment"," droite ou segment 1", " droite ou segment 2","nom du point");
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
                               // Each call overwrites ok, so the result of parsing one field does
                               // not stop the following steps. ajoutePointSur receives the three
                               // coordinates whatever the parse results were.
                               ok=expLu(TextFieldX.getText(), xreel,1);
                               ok=expLu(TextFieldY.getText(), yreel,1);
                               ok=expLu(TextFieldZ.getText(), zreel,1);
                               ajoutePointSur(xreel.get(),yreel.get(),zreel.get(),TextFieldLieu.getText(),textFieldNom.getText());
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

}//MaClasse
