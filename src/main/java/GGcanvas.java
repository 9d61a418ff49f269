/*
 * Turns mouse actions on one Java 3D view into geometry-script commands and live previews.
 * mouseClicked converts the click to scene coordinates with calcPointSurvole. It then dispatches
 * on MaClasse.typobj to a Click helper, which advances the step counter MaClasse.numAction,
 * collects operand names in the static chaine buffers and finally appends text through
 * proprio.ajouteAuScript. mouseMoved records the hover point in xj3D, yj3D and zj3D, which the
 * helpers copy when a step is taken, and redraws the half-finished shape into
 * proprio.BGconstruction. mousePressed, mouseDragged and mouseReleased move a free point found by
 * DetectePoint2 within the view plane or along its carrier. Most state is static, so every canvas
 * instance shares one construction in progress.
 */
import java.awt.GraphicsConfiguration;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Each instance is one view. coordonneeFixe names the axis that view flattens, and proprio
 * receives every script line, preview and status message. The constructor registers the canvas as
 * its own click and motion listener, so one object both interprets clicks and draws the previews
 * they lead to.
 */
public class GGcanvas extends Canvas3D implements MouseListener,MouseMotionListener
{

	private static final long serialVersionUID = 1L;

	/**
	 * View code compared with numGauche (1, x dropped), numDessus (2, y dropped) and numFace (3, z
	 * dropped) in calcPointSurvole, DetectePoint2, detecteListePointTouche and the drag code. Any
	 * other value keeps all three coordinates.
	 */
	int coordonneeFixe;

	/**
	 * Owner that receives script text, draws previews and resolves names. Every handler
	 * dereferences it, so it must be the non-null owner passed to the constructor.
	 */
	private MaClasse proprio;

	/**
	 * Name buffers for the first to fourth operands of the command being built. They are static,
	 * so a command begun on one canvas is finished with the same buffers on any other. For
	 * polylines and faces objStr1 instead accumulates the whole semicolon-separated vertex list.
	 */
	static chaine objStr1=new chaine();
	static chaine objStr2=new chaine();
	static chaine objStr3=new chaine();
	static chaine objStr4=new chaine();

	/**
	 * obj1 and obj2 receive the objects picked by proprio.DetecteObjet for the first and second
	 * operand. The PointSur branch reads obj1's type, name and geometry after a pick.
	 */
	static objet obj1=new objet();
	static objet obj2=new objet();
	static objet obj3=new objet();
	static objet obj4=new objet();
		


	public static float xmouse;
	public float ymouse;
	/**
	 * Set to this canvas's coordonneeFixe on every mouse move, so it tells which view the cursor
	 * last hovered over.
	 */
	public static int numVueSurvol=0;
	public static final int numFace=3;
	public static final int numGauche=1;
	public static final int numDessus=2;

	/**
	 * Latest hover point in scene units, replaced on each mouseMoved and possibly snapped onto a
	 * nearby free point by DetectePoint2. Previews and ClickArbre's third point use it as the
	 * moving last vertex.
	 */
	public static Point3f PointSurvol=new Point3f();
	public static Point3f PointSurvol2=new Point3f();

	/**
	 * Copy of the hover point written by mouseMoved, and by the PointLibre click. The Click
	 * helpers copy these into x1..z3 when a step is taken, rather than using the click's own
	 * coordinates.
	 */
	public static float xj3D,yj3D,zj3D;	
	
	/**
	 * Coordinates captured at the first, second and third steps of a construction. The previews
	 * drawn in mouseMoved use them as the fixed corners of the shape.
	 */
	public static float x1,y1,z1;
	public static float x2,y2,z2;
	public static float x3,y3,z3;
	public static float xdebut,ydebut,zdebut;
	
	public static int numPoint1;
	static pointN p1=new pointN();
	public static int numPoint2;
	static pointN p2=new pointN();
	public static int numPoint3;
	static pointN p3=new pointN();
	public static int numPoint4;
	static pointN p4=new pointN();
	/**
	 * Index in MaClasse.ListePointLibre of the point being dragged, or -1 when no drag is active.
	 * mousePressed sets it, mouseReleased clears it, and PointAdeplacer holds the matching pointN.
	 */
	static int NumPointAdeplacer=-1;
	static pointN PointAdeplacer;

	public GGcanvas(GraphicsConfiguration config,MaClasse c1,int coordFixe) 
    {
        super(config);

        // Stored before the listeners are registered, so no mouse event can reach the handlers
        // with the view code or owner still unset.
        coordonneeFixe=coordFixe;

        proprio=c1;

        addMouseListener(this);
        addMouseMotionListener(this);

    }	
	
	/**
	 * Two clicks build a bracketed segment command. Step 1 stores the hover coordinates for the
	 * preview and the name of the free point chosen at p, then waits at step 2. Step 2 names the
	 * second point and asks for an optional name, writing either [a;b]; or name=[a;b]; followed by
	 * a line holding just the name. It then clears help, command line and preview, returns to step
	 * 1 and recomputes the scene.
	 */
	public void ClickSegment(Point3f p,String prefixe,int typObj)
	{
		switch (MaClasse.numAction){
		case 1:
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;
			objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			MaClasse.numAction=2;
			proprio.affCmd("["+objStr1.get()+";"+"Point]");
			proprio.affhaide2();
			break;
		case 2:
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			proprio.affCmd("["+objStr1.get()+";"+objStr2.get()+"]");
			chaine nomStr= new chaine();	
			// The dialog fills nomStr. An empty result selects the unnamed form written just
			// below.
			MaClasse.inputNomTyped(nomStr,"choisissez un nom  ",objet.famille(typObj),prefixe);	
			if(nomStr.get().equals("")|nomStr==null){	
			proprio.ajouteAuScript("["+objStr1.get()+";"+objStr2.get()+"];");
		}						
		else{
		proprio.ajouteAuScript(nomStr.get()+"=["+objStr1.get()+";"+objStr2.get()+"];\n"+nomStr.get()+";");					
		}
			proprio.effaceAide();		
			proprio.clearCmd();
			proprio.effaceBranchConstruction();
			MaClasse.numAction=1;
			proprio.CalcLaScene();
			break;
		}	
	}

	/**
	 * Generic two-point builder used for circles, discs, spheres, cubes, vectors, lines,
	 * midpoints, tetrahedra, cones, squares and the regular polyhedra. It follows the same two
	 * steps as ClickSegment but writes nomObjet(a;b). For example, with nomObjet cercle and points
	 * A and B, the unnamed form is cercle(A;B); and a name C gives C=cercle(A;B); then C;.
	 */
	public void ClickObjet2P(Point3f p,String nomObjet,String msg,String prefixe,int typObj)
	{
		switch (MaClasse.numAction){
		case 1:
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;
			objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			MaClasse.numAction=2;
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+"Point)");
			proprio.affhaide2();
			break;
		case 2:
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+")");
			chaine nomStr= new chaine();	
			MaClasse.inputNomTyped(nomStr,"choisissez un nom pour "+msg,objet.famille(typObj),prefixe);	
			if(nomStr.get().equals("")|nomStr==null){	
			proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+objStr2.get()+");");
			}						
			else{
			proprio.ajouteAuScript(nomStr.get()+"="+nomObjet+"("+objStr1.get()+";"+objStr2.get()+");\n"+nomStr.get()+";");					
			}			
			proprio.effaceAide();
			proprio.clearCmd();
			proprio.effaceBranchConstruction();
			MaClasse.numAction=1;
			proprio.CalcLaScene();
			break;
		}

	}

	/**
	 * Point then object. Step 1 names a free point at p. Step 2 waits until DetecteObjet finds an
	 * object of typObj under the cursor, filling objStr2 and obj2. A miss leaves the step at 2 so
	 * the user can click again. A hit writes nomObjet(point;object), named when inputNom returns
	 * true, and returns to step 1.
	 */
	public void ClickObjetPO(Point3f p,String nomObjet,int typObj,String message)
	{
		switch (MaClasse.numAction)
		{
		case 1:
			objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));				
			proprio.affhaide2();						
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+"Droite/segment)");
			MaClasse.numAction=2;						
			break;
		case 2:	
			if (proprio.DetecteObjet(typObj,objStr2,obj2))
			{
				chaine name=new chaine();
				if (MaClasse.inputNom(name,message))
				{
					proprio.ajouteAuScript(name.get()+"="+nomObjet+"("+objStr1.get()+";"+objStr2.get()+");"+name.get()+";");
				}
				else
				{					
					proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+objStr2.get()+");");					
				}
				proprio.effaceAide();
				proprio.clearCmd();
				MaClasse.numAction=1;					
			}				
			break;
		}		
	}

	/**
	 * Object then object, for intersection, translation, axial symmetry and oblique prism. Step 1
	 * advances only when an object of typObj1 is found. Step 2 writes a command only when an
	 * object of typObj2 is found and the name dialog is confirmed. On a miss or a cancel the step
	 * stays at 2, so the next click retries the second pick. Help text and command line are
	 * cleared either way.
	 */
	public void ClickObjet2O(Point3f p,String nomObjet,int typObj1,int typObj2)
	{
		switch (MaClasse.numAction)
		{	
		case 1:
			if (proprio.DetecteObjet(typObj1,objStr1,obj1))
			{
				MaClasse.numAction=2;
			}
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+"Droite/segment)");
			proprio.affhaide2();
			break;
		case 2:
			chaine nomstr=new chaine();			
			if (proprio.DetecteObjet(typObj2,objStr2,obj2))
			{
				proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+")");						
				if(MaClasse.inputExpression(nomstr,"choisissez un nom"))
				{
					proprio.ajouteAuScript(nomstr.get()+"="+nomObjet+"("+objStr1.get()+";"+objStr2.get()+");\n"+nomstr.get()+";");								
					MaClasse.numAction=1;									
				}				
			}
			proprio.effaceAide();
			proprio.clearCmd();
			break;
		}
	}

	public void ClickObjetSerie(Point3d p,String nomObjet,int typObj1,int typObj2)
	{
		switch (MaClasse.numAction)
		{	
		case 1:
			if (proprio.DetecteObjet(typObj1,objStr1,obj1))
			{
				MaClasse.numAction=2;
			}
			break;
		case 2:						
			if (proprio.DetecteObjet(typObj2,objStr2,obj2))
			{
				proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+objStr2.get()+");");
				MaClasse.numAction=1;									
			}						
			break;
		}

	}

	/**
	 * Surface of revolution from two picks. A click that finds no object of the wanted type keeps
	 * the current step, so the user simply clicks again.
	 */
	public void ClickSurfrevo(Point3f p)
	{
		switch (MaClasse.numAction)
		{	
		case 1:
			// First pick uses object type Base, second uses DROITE. The script receives
			// SR(first;second).
			if (proprio.DetecteObjet(GestionEntre.Base,objStr1,obj1))
			{
				MaClasse.numAction=2;
			}
			break;
		case 2:						
			if (proprio.DetecteObjet(GestionEntre.DROITE,objStr2,obj2))
			{
				MaClasse.numAction=2;
				proprio.ajouteAuScript("SR("+objStr1.get()+";"+objStr2.get()+");");					
				MaClasse.numAction=1;									
			}						
			break;
		}
	}

	/**
	 * One click on an object of any type (Tous), then a transformation and a repeat count.
	 * Cancelling either dialog writes nothing and leaves the tool at step 1.
	 */
	public void ClickSerie(Point3f p,String NomSerie)
	{
		// Both buffers are created fresh inside the pick branch, so values from a cancelled series
		// never reach the next one.
		chaine str;
		chaine N1str;		
		switch (MaClasse.numAction)
		{
		case 1:
			if (proprio.DetecteObjet(GestionEntre.Tous,objStr1,obj1))
			{
				MaClasse.numAction=2;								
				proprio.affCmd(NomSerie+"("+objStr1.get()+";"+"Point;Point)");					
				str= new chaine();	
				N1str= new chaine();	
				if (!MaClasse.InputTransformation(str,"Entrez une transformation"))
					{MaClasse.numAction=1;return;}
				if (!MaClasse.inputExpression(N1str,"Entrez le nombre de transformation"))
					{MaClasse.numAction=1;return;}
				// The script argument order is transformation, count, then object, while the
				// command line above shows the object first. For example, T, 5 and C give
				// serie(T;5;C);.
				proprio.ajouteAuScript(NomSerie+"("+str.get()+";"+N1str.get()+";"+objStr1.get()+");");	
				MaClasse.numAction=1;									
			}						
			break;
		}
	}

	/**
	 * Same single-click pattern as ClickSerie, but it gathers two transformation and count pairs
	 * and writes serie(object;T1;N1;T2;N2);. Cancelling any of the four dialogs returns with the
	 * step at 1 and nothing written. A click that finds no object leaves the step unchanged.
	 */
	public void ClickSerieDouble(Point3f p)
	{
		chaine T1str,T2str;
		chaine N1str,N2str;		
		switch (MaClasse.numAction)
		{
		case 1:
			if (proprio.DetecteObjet(GestionEntre.Tous,objStr1,obj1))
			{
				MaClasse.numAction=2;								
				T1str= new chaine();
				N1str= new chaine();								
				if (!MaClasse.InputTransformation(T1str,"Entrez une transformation"))
					{MaClasse.numAction=1;return;}
				if (!MaClasse.inputExpression(N1str,"Entrez un nombre"))
					{MaClasse.numAction=1;return;}
				T2str= new chaine();
				N2str= new chaine();
				if (!MaClasse.InputTransformation(T2str,"Entrez une transformation"))
					{MaClasse.numAction=1;return;}
				if (!MaClasse.inputExpression(N2str,"Entrez un nombre"))
					{MaClasse.numAction=1;return;}
				proprio.ajouteAuScript("serie("+objStr1.get()+";"+T1str.get()+";"+N1str.get()
				+";"+T2str.get()+";"+N2str.get()+");");	
				MaClasse.numAction=1;									
			}						
			break;
		}
	}

	/**
	 * Single-click tool without steps. If an object of typObj is under the cursor, one expression
	 * dialog supplies the value and nomObjet(object;value); is written. A miss or a cancel writes
	 * nothing, and MaClasse.numAction is neither read nor changed.
	 */
	public void ClickObjetON(Point3f p,String nomObjet,int typObj,String msg2)
	{
		if (proprio.DetecteObjet(typObj,objStr1,obj1))
		{				
			chaine str= new chaine();															
			if (MaClasse.inputExpression(str,msg2))
			{
				proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+str.get()+");");
			}
		}
	}

	/**
	 * Step 1 waits for an object of typObj. Step 2 takes the free point at p as the second operand
	 * and asks for a number, writing nomObjet(object;point;number); when the dialog is confirmed.
	 * The step returns to 1 after step 2 whether or not the dialog was confirmed.
	 */
	public void ClickObjetRotation(Point3f p,String nomObjet,int typObj)
	{
		chaine N1str;
		switch (MaClasse.numAction)
		{
		case 1:
			if (proprio.DetecteObjet(typObj,objStr1,obj1))
			{					
				MaClasse.numAction=2;			
			}
			break;
		case 2:
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			N1str= new chaine();						
			if (MaClasse.inputExpression(N1str,"Entrez un nombre"))
			{
				proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+N1str.get()+");");					
			}										
			MaClasse.numAction=1;
			break;
		}
	}

	/**
	 * Single click on an object of typObjcherche, such as a segment for mediatrice; famille and
	 * prefixe steer the name dialog. A confirmed name gives name=cmd(object); followed by the name
	 * alone; otherwise cmd(object); is written. A miss writes nothing.
	 */
	public void ClickObjetO(Point3f p,String cmd,int typObjcherche,int famille,String prefixe)
	{
		chaine nomStr= new chaine();	
		if (proprio.DetecteObjet(typObjcherche,objStr1,obj1))
		{																						
			if (MaClasse.inputNomTyped(nomStr,"choisissez un nom pour ",famille,prefixe))
			{
				proprio.ajouteAuScript(nomStr.get()+"="+cmd+"("+objStr1.get()+");\n"+nomStr.get()+";");
			}
			else
			{
				proprio.ajouteAuScript(cmd+"("+objStr1.get()+");");
			}										
		}
	}

	/**
	 * Object then point, for parallel and perpendicular lines, central symmetry and pyramids. Step
	 * 1 advances only when an object of typObj is found. Step 2 always accepts the free point at
	 * p, writes the named or unnamed command, empties the command line and help, and returns to
	 * step 1.
	 */
	public void ClickObjetOP(Point3f p,String cmd,int typObj,String prefixe,int famille)
	{
		switch (MaClasse.numAction){
		case 1:
			if (proprio.DetecteObjet(typObj,objStr1,obj1))
			{
				proprio.affCmd(cmd+"("+objStr1.get()+";Point)");
				MaClasse.numAction=2;
			}
			proprio.affhaide2();
			break;
		case 2:			
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));					
			proprio.affCmd(cmd+"("+objStr1.get()+";"+objStr2.get()+")");

			chaine nomStr= new chaine();	
			if (MaClasse.inputNomTyped(nomStr,"choisissez un nom pour ",famille,prefixe))
			{
				proprio.ajouteAuScript(nomStr.get()+"="+cmd+"("+objStr1.get()+";"+objStr2.get()+");"+nomStr.get()+";");						
			}
			else
			{
				proprio.ajouteAuScript(cmd+"("+objStr1.get()+";"+objStr2.get()+");");
			}
			proprio.affCmd("");
			proprio.effaceAide();							
			MaClasse.numAction=1;
			break;
		}
	}

	public void ClickObjetOPsave(Point3f p,String nomObjet,int typObj)
	{
		switch (MaClasse.numAction){
		case 1:
			if (proprio.DetecteObjet(typObj,objStr1,obj1))
			{
				proprio.affCmd(nomObjet+"("+objStr1.get()+";Point)");
				MaClasse.numAction=2;
			}
			proprio.affhaide2();
			break;
		case 2:			
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+objStr2.get()+");");
			proprio.affCmd("");
			proprio.effaceAide();							
			MaClasse.numAction=1;
			break;
		}
	}
	
	/**
	 * Three clicks then two dialogs build a tree, 2D when deuxD is true. Steps 1 and 2 store hover
	 * coordinates in x1..z1 and x2..z2, and step 3 takes its geometric third point from
	 * PointSurvol. Once the age is read, the tree is redrawn with 5 branches; after the
	 * ramification count it is redrawn with that count, before the name dialog. An empty age or
	 * ramification skips the script and ends the command.
	 */
	public void ClickArbre(Point3f p,String nomCmd,boolean deuxD)
	{
		switch (MaClasse.numAction){
		case 1:
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;
			objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			proprio.affCmd(nomCmd+"("+objStr1.get()+";"+"Point"+";"+"Point"+";"+"age"+";"+"ramification"+")");
			MaClasse.numAction=2;
			proprio.affhaide2();
			break;
		case 2:
			x2=xj3D;
			y2=yj3D;
			z2=zj3D;			
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));			
			proprio.affCmd(nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+"Point"+";"+"age"+";"+"ramification"+")");
			MaClasse.numAction=3;
			proprio.affhaide3();
			break;
		case 3:
			objStr3.set(proprio.choixPointLibre(p.x,p.y,p.z,this));	
			proprio.affCmd(nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+"age"+";"+"ramification"+")");								
			chaine N1str= new chaine();	
			chaine N2str= new chaine();	
			chaine nomStr= new chaine();
			// The dialog's return value is not used. Whether N1str is null or empty decides
			// whether the tree goes on.
			MaClasse.inputExpression(N1str,"Entrez l'age");		
			if (N1str.get()!=null && ! N1str.get().equals(""))				
			{
				reel R=new reel();
				// expLu evaluates the typed expression into R, so the preview can use it as a
				// number.
				proprio.expLu(N1str.get(),R,1);	
				proprio.effaceBranchConstruction();
				if (deuxD)
				{
					// Preview built with the entered age and a ramification of 5 before the second
					// dialog opens.
					proprio.ajouteArbre2D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,R.get(),5.0f,proprio.BGconstruction);
				}
				else
				{
					proprio.ajouteArbre3D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,R.get(),5.0f,proprio.BGconstruction);
				}					
				proprio.affCmd(nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+N1str.get()+";"+"ramification"+")");	
				MaClasse.inputExpression(N2str,"Entrez le nombre de ramification");
				if (N2str.get()!=null && ! N2str.get().equals(""))				
				{
					reel R2=new reel();
					proprio.expLu(N2str.get(),R2,1);	
					proprio.affCmd(nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+N1str.get()+";"+N2str.get()+")");
					proprio.effaceBranchConstruction();
					if (deuxD)
					{
						proprio.ajouteArbre2D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,R.get(),R2.get(),proprio.BGconstruction);
					}
					else
					{
						proprio.ajouteArbre3D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,R.get(),R2.get(),proprio.BGconstruction);
					}
									
					// A cancelled or empty name writes the unnamed tree.
					if (MaClasse.inputNomTyped(nomStr,"choisissez un nom pour l'arbre",GestionEntre.arbre,Prefixe.arbre))
					proprio.ajouteAuScript(nomStr.get()+"="+nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+N1str.get()+";"+N2str.get()+");\n"+nomStr.get()+";\n");
					else proprio.ajouteAuScript(nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+N1str.get()+";"+N2str.get()+");");
					// EndCmd is reached on every exit from step 3: named, unnamed or abandoned.
					proprio.EndCmd();
				}
				else
				{
					proprio.EndCmd();
				}
			}
			else
			{
				proprio.EndCmd();
			}
			break;
		}
	}


	/**
	 * Although it uses a switch, this finishes in one click. Step 1 names the free point at p,
	 * asks for the value described by Nmsg, then a name, and writes the command in the same call.
	 * Cancelling the value dialog returns at step 1 with nothing written. A cancelled name gives
	 * the unnamed nomObjet(point;value);. It serves circle and disc by radius, sphere by radius
	 * and text.
	 */
	public void Click1P1N(Point3f p,String nomObjet,String msg,String Nmsg,int typeObj,String prefixe)
	{
		chaine N1str;		
		switch (MaClasse.numAction)
		{
		case 1:
		{					
				x1=xj3D;
				y1=yj3D;
				z1=zj3D;
				chaine nomstr;
				objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
				proprio.affCmd(nomObjet+"("+objStr1.get()+";"+Nmsg+")");	
				MaClasse.numAction=2;
				proprio.affhaide2();
				proprio.effaceAide();
				N1str= new chaine();
				nomstr= new chaine();					
				if (!MaClasse.inputExpression(N1str,"Entrez "+Nmsg))
					{MaClasse.numAction=1;return;}				
				if (MaClasse.inputNomTyped(nomstr,"choisissez un nom pour "+msg,objet.famille(typeObj),prefixe))
				{
				proprio.ajouteAuScript(nomstr.get()+"="+nomObjet+"("+objStr1.get()+";"+N1str.get()+");\n"+nomstr.get()+";");
				}				
				else
				{
					proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+N1str.get()+");");
				}
				proprio.effaceAide();
				proprio.clearCmd();
				proprio.effaceBranchConstruction();
				MaClasse.numAction=1;
				proprio.CalcLaScene();
			}
			break;
		}
	}

	/**
	 * Two clicks then a value and a required name, for cylinder by radius and both regular
	 * polygons. Cancelling either dialog clears the command line, sets the step to 1 and typobj to
	 * 0, which leaves the tool. Only a confirmed name writes name=nomObjet(a;b;n); plus the name
	 * alone, after which the scene is recomputed.
	 */
	public void Click2P1N(Point3f p,String nomObjet,String Nmsg, int typeObj,String prefixe)
	{
		chaine N1str;		
		switch (MaClasse.numAction)
		{
		case 1:
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;
			objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+"Point"+";"+Nmsg+")");	
			MaClasse.numAction=2;
			proprio.affhaide2();
			break;
		case 2:	
			x2=xj3D;
			y2=yj3D;
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));				
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+Nmsg+")");
			N1str= new chaine();
			chaine nomstr= new chaine();
			proprio.effaceAide();							
			if(!MaClasse.inputExpression(N1str,Nmsg))
			{
				proprio.clearCmd();
				MaClasse.numAction=1;
				MaClasse.typobj=0;
				return;
			}
			if (!MaClasse.inputNomTyped(nomstr,"choisissez un nom",objet.famille(typeObj),prefixe))
			{
			proprio.clearCmd();
			MaClasse.numAction=1;
			MaClasse.typobj=0;
			return;
			}	
		
			
			// No unnamed form exists here: reaching this line means both dialogs were confirmed.
			proprio.ajouteAuScript(nomstr.get()+"="+nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+N1str.get()+");\n"+nomstr.get()+";");
			proprio.affCmd("");
			MaClasse.numAction=1;
			proprio.CalcLaScene();										
			break;
		}
	}
	
	/**
	 * Two clicks mark a segment from hover positions; the typed length is then parsed with expLu
	 * and passed to changeEchelle with both ends. No script line is written. A cancelled dialog or
	 * an unparsable expression skips changeEchelle. At step 2 typobj is reset to 0 in every case.
	 */
	public void ClickSegmentEchelle(Point3f p,String Nmsg)
	{
		
		switch (MaClasse.numAction)
		{
		case 1:
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;
			MaClasse.numAction=2;
			proprio.affhaide2();
			break;
		case 2:	
			x2=xj3D;
			y2=yj3D;				
			z2=zj3D;
			chaine N1str= new chaine();
			
			proprio.effaceAide();							
			if(MaClasse.inputExpression(N1str,Nmsg))
			{			
			reel echelleNvx=new reel();	
			if (proprio.expLu(N1str.get(),echelleNvx,1) )
			{
				proprio.changeEchelle(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),echelleNvx.get());	
			}
			}									
			proprio.effaceBranchConstruction();					
			MaClasse.typobj=0;		
			
			break;
		}
	}

	
	/**
	 * Three-click builder for triangles, parallelograms, rhombi, rectangles, ellipses, cylinders,
	 * planes and bisectors. Steps 1 and 2 record hover coordinates that mouseMoved uses for its
	 * step-3 preview. Step 3 names the third point, asks for an optional name and writes the
	 * command, then returns to step 1 and recomputes the scene.
	 */
	public void ClickObjet3P(Point3f p,String nomObjet,int typeObj,String prefixe)
	{
		switch (MaClasse.numAction)
		{
		case 1:
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;
			objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			MaClasse.numAction=2;
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+"Point"+";"+"Point)");
			proprio.affhaide2();
			break;
		case 2:	
			x2=xj3D;
			y2=yj3D;
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));			
			MaClasse.numAction=3;
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+"Point)");
			proprio.affhaide3();
			break;
		case 3:
			objStr3.set(proprio.choixPointLibre(p.x,p.y,p.z,this));	
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+")");									
			chaine nomstr = new chaine();
			MaClasse.inputNomTyped(nomstr,"3Pchoisissez un nom",objet.famille(typeObj),prefixe);
			if(nomstr.get().equals("")|nomstr==null){	
			proprio.ajouteAuScript(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+");\n");
		}						
		else{
			proprio.ajouteAuScript(nomstr.get()+"="+nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+");\n"+nomstr.get()+";");					
		}	
			proprio.effaceAide();
			proprio.clearCmd();
			proprio.effaceBranchConstruction();
			MaClasse.numAction=1;
			proprio.CalcLaScene();
			break;
		}
	}

	/**
	 * Four-click builder for trapezoids. A cancelled name at step 4 returns with the step still at
	 * 4, so the next click replaces the fourth point and asks again. A confirmed name writes the
	 * four-operand command and returns to step 1. Unlike ClickObjet3P there is no unnamed form.
	 */
	public void ClickObjet4P(Point3f p,String nomObjet,int typeObj,String prefixe)
	{
		switch (MaClasse.numAction)
		{
		case 1:
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;
			objStr1.set(proprio.choixPointLibre(p.x,p.y,p.z,this));
			MaClasse.numAction=2;
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+"Point"+";"+"Point"+";"+"Point)");
			break;
		case 2:	
			x2=xj3D;
			y2=yj3D;
			objStr2.set(proprio.choixPointLibre(p.x,p.y,p.z,this));			
			MaClasse.numAction=3;
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+"Point"+";"+"Point)");
			break;
		case 3:
			x3=xj3D;
			y3=yj3D;
			objStr3.set(proprio.choixPointLibre(p.x,p.y,p.z,this));	
			MaClasse.numAction=4;
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+"Point)");
			break;
		case 4:
			objStr4.set(proprio.choixPointLibre(p.x,p.y,p.z,this));	
			chaine nomstr = new chaine();
			proprio.affCmd(nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+objStr4.get()+";)");
			if (!MaClasse.inputNomTyped(nomstr,"choisissez un nom",objet.famille(typeObj),prefixe))
			return;
			proprio.ajouteAuScript(nomstr.get()+"="+nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+objStr4.get()+");\n"+nomstr.get()+";");
			proprio.clearCmd();
			MaClasse.numAction=1;
			proprio.CalcLaScene();
			break;
		}
	}
	
/**
 * A non-right button is handled by the large switch in the else branch. It passes the converted
 * point, plus tool-specific command names, prefixes and type codes, to a Click helper. Tool codes
 * not listed there do nothing.
 */
@Override
	public void mouseClicked(MouseEvent e)
	{	
// The orientation mode disables all mouse handling on this canvas. The same guard opens every
// listener.
if(MaClasse.typobj==GestionEntre.orientation)return;	
		
		// The right button ends an open polyline (FIL) or face (PolygoneSimpleP) at step 2. In other
		// modes it opens the edit dialog for the free point under the cursor.
		if(e.getButton()==MouseEvent.BUTTON3) {  
			
			switch (MaClasse.typobj){
			case GestionEntre.FIL: // fil
				
			if (MaClasse.numAction==2){ 
				chaine nomstr = new chaine();
			
			// A cancelled or empty name writes the unnamed fil(...), as the left-click ending does.
			if(MaClasse.inputNom(nomstr,"choisissez un nom"))
		 proprio.ajouteAuScript(nomstr.get()+"="+"fil("+objStr1.get()+");\n"+nomstr.get()+";");
			else proprio.ajouteAuScript("fil("+objStr1.get()+");");
			}
					 // Reached for FIL at any step: the pending vertex list is dropped and typobj
					 // set to 0, which ends the tool even when no script was written.
					 proprio.filPointList.clear();
					 MaClasse.typobj=0;
					 proprio.clearCmd();
					 proprio.effaceAide();
					 proprio.CalcLaScene();

				break;
				
			case GestionEntre.PolygoneSimple:
			case GestionEntre.PolygoneSimpleP: // fp
				if (MaClasse.numAction==2){ 
				// The face is written without a name dialog. The vertex list is then emptied and
				// typobj reset, whatever the step.
				proprio.ajouteAuScript("fp("+objStr1.get()+");");				
				}
				proprio.filPointList.clear();
				MaClasse.typobj=0;
				break;
		 default:
		 	// The free point within DetectePoint2's tolerance of the cursor, if any, opens its
		 	// edit dialog. The point list and scene are refreshed even when no point is found.
		 	Point3f pointSurvole=calcPointSurvole(e);					
					MaClasse.NumPointAdeplacer2=DetectePoint2(pointSurvole);
					if (MaClasse.NumPointAdeplacer2>-1)
					{
						MaClasse.PointAdeplace2=MaClasse.ListePointLibre.get(MaClasse.NumPointAdeplacer2);
						proprio.dialoguePoint(MaClasse.NumPointAdeplacer2,MaClasse.PointAdeplace2);
					}
					proprio.actualisePointList();
					proprio.CalcLaScene();
				break;

			}
		}
		else {
		
		// Computed once per click and shared by every branch. It is the click's own position,
		// while the helpers' x1..z3 copies come from the last hover recorded by mouseMoved.
		Point3f pointSurvole=calcPointSurvole(e);				

		switch (MaClasse.typobj)
		{
		case GestionEntre.SEGMENT:
			ClickSegment(pointSurvole,Prefixe.segment,GestionEntre.SEGMENT);
			break;
		case GestionEntre.CERCLE2P:
			ClickObjet2P(pointSurvole,"cercle","le cercle",Prefixe.cercle,GestionEntre.cercle);
			break;
		case GestionEntre.DISQUE2P:
			ClickObjet2P(pointSurvole,"disque","le disque",Prefixe.disque,GestionEntre.DISQUE2P);
			break;
		case GestionEntre.sphere2P:
			ClickObjet2P(pointSurvole,"sphere","la sphere",Prefixe.sphere,GestionEntre.sphere2P);
			break;
		case GestionEntre.CUBE:
			ClickObjet2P(pointSurvole,"cube","le cube",Prefixe.cube,GestionEntre.CUBE);
			break;
		case GestionEntre.SurfRevo:
			ClickSurfrevo(pointSurvole);
			break;
		case GestionEntre.PointLibre: // point libre
			// PointLibre is the only branch that sets the hover copies from the click itself
			// before adding the point.
			xj3D=pointSurvole.x;	
			yj3D=pointSurvole.y;	
			zj3D=pointSurvole.z;	

				// The new free point gets the current colour, an empty carrier name and a carrier
				// code of 0.
				proprio.ajoutePointLibre(xj3D,yj3D,zj3D,MaClasse.couleur,"",0);							
				proprio.saveHistorique();			
			
				break;
		case GestionEntre.PointProjSurDroite:
			ClickObjetPO(pointSurvole,"proj",GestionEntre.DroiteOuSegment,"Nom du nouveau point?");
			// History is saved after every click in this tool, including the first step, which
			// writes no script.
			proprio.saveHistorique();
			break;
		case GestionEntre.PointInterDroite:
			ClickObjet2O(pointSurvole,"inter",GestionEntre.DroiteOuSegment,GestionEntre.DroiteOuSegment);
			proprio.saveHistorique();
			break;
		case GestionEntre.PointMilieu:
			ClickObjet2P(pointSurvole,"milieu","le milieu",Prefixe.point,GestionEntre.PointMilieu);
			proprio.saveHistorique();
			break;
		case GestionEntre.PointSur: // point sur un objet
		// Type lieu lets DetecteObjet accept any of the curve types handled below. The new point
		// keeps the name of its carrier and a parameter along it.
		if (proprio.DetecteObjet(GestionEntre.lieu,objStr1,obj1))
		{	
		
			float abscisse;
			Point3f Proj;
			Point3f Proj2;
			switch(obj1.type)
			{
			case GestionEntre.SEGMENT:
			// calcAbscisseCsurAB gives the hover point's parameter relative to obj1.A and obj1.B.
			// For a segment it is clamped to [0,1], so a raw 1.3 becomes 1 and -0.2 becomes 0,
			// keeping the new point inside the segment's parameter range.
			abscisse=MaClasse.calcAbscisseCsurAB(obj1.A,obj1.B,pointSurvole);
			if (abscisse<0)
			{
				abscisse=0;
			}
			if (abscisse>1)
			{
				abscisse=1;
			}					
			Proj2=MaClasse.PointAbscisseSurAB(obj1.A,obj1.B,abscisse);
			
			proprio.ajoutePointLibreSur(Proj2,MaClasse.couleur,obj1.nom,obj1.type,abscisse);
			
			
				break;
			case GestionEntre.DROITE:
				// For a line the parameter is used unclamped, so the point may land anywhere along
				// it.
				abscisse=MaClasse.calcAbscisseCsurAB(obj1.A,obj1.B,pointSurvole);
				Proj=MaClasse.PointAbscisseSurAB(obj1.A,obj1.B,abscisse);					
				proprio.ajoutePointLibreSur(Proj,MaClasse.couleur,obj1.nom,obj1.type,abscisse);
				break;
			case GestionEntre.CERCLE2P:
			case GestionEntre.CERCLEPR:
				// For circles the parameter is the angle from MaClasse.angle for obj1.B, obj1.A
				// and the hover point. The point itself is added at the hover copy xj3D, yj3D,
				// zj3D rather than at a computed projection.
				abscisse=MaClasse.angle(obj1.B,obj1.A,pointSurvole);					
				proprio.ajoutePointLibreSur(xj3D,yj3D,zj3D,MaClasse.couleur,obj1.nom,obj1.type,abscisse);					
				break;	
			case GestionEntre.yfdex:
					// For an explicit curve y=f(x) the x coordinate is the parameter, and z is
					// passed as 0.
					abscisse=xj3D;					
					proprio.ajoutePointLibreSurYfx(xj3D,yj3D,0,MaClasse.couleur,obj1.nom,obj1.type,abscisse);					
					break;
			}
			// History is saved only when an object was found under the cursor.
			proprio.saveHistorique();
		}
		
		break;
		case GestionEntre.VECTEUR:
			ClickObjet2P(pointSurvole,"vect","le vecteur",Prefixe.vecteur,GestionEntre.VECTEUR);
			break;
		case GestionEntre.DROITE2P:
			// An empty nomObjet makes the unnamed script form a bare pair, such as (A;B); for the
			// line through A and B.
			ClickObjet2P(pointSurvole,"","la droite",Prefixe.droite,GestionEntre.DROITE2P);
			break;
		case GestionEntre.parallele:
			ClickObjetOP(pointSurvole,"parallele",GestionEntre.DIRECTION,Prefixe.droite,GestionEntre.DROITE);
			break;
		case GestionEntre.perpandiculaire:
			ClickObjetOP(pointSurvole,"perpan",GestionEntre.DIRECTION,Prefixe.droite,GestionEntre.DROITE);
			break;
		case GestionEntre.bisectrice:
			ClickObjet3P(pointSurvole,"bissec",GestionEntre.DROITE,Prefixe.droite);
			break;
		case GestionEntre.mediatrice:
			ClickObjetO(pointSurvole,"mediatrice",GestionEntre.SEGMENT,GestionEntre.DROITE,Prefixe.droite);
			break;
	case GestionEntre.FIL: // fil
		switch (MaClasse.numAction){
		case 1:
			MaClasse.numAction=2;
			// At step 1 both x1..z1 and x2..z2 start at the hover point. x1..z1 is not written
			// again in this branch, so it remains the first vertex for the whole polyline.
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;

			x2=xj3D;
			y2=yj3D;
			z2=zj3D;
			objStr1.set(proprio.choixPointLibre(pointSurvole.x,pointSurvole.y,pointSurvole.z,this));
			proprio.filPointList.add(new Point3f(x1,y1,z1));	
			proprio.affhaide2();
			break;
		case 2:
				x2=xj3D;
				y2=yj3D;
				z2=zj3D;
			// The char ';' concatenated with the returned String gives a String, so objStr1 grows
			// as A;B;C.
			objStr1.add(';'+proprio.choixPointLibre(pointSurvole.x,pointSurvole.y,pointSurvole.z,this));
			proprio.affCmd(Prefixe.fil+"("+objStr1.get()+")");			
			proprio.filPointList.add(new Point3f(x2,y2,z2));
			// pt1 is the first vertex and pt2 this click, so the test below closes the polyline
			// when a click lands within 0.1 of its starting point (squared distance under 0.01).
			Point3f pt1=new Point3f(x1,y1,z1);
			Point3f pt2=new Point3f(x2,y2,z2);
			// deux clics au meme endroit terminent le fil
			if (pt1.distanceSquared(pt2)<0.01)
			{
				chaine nomStr= new chaine();	
				if(MaClasse.inputNomTyped(nomStr,"choisissez un nom ",GestionEntre.FIL,Prefixe.fil))
				{
					proprio.ajouteAuScript(nomStr.get()+"="+Prefixe.fil+"("+objStr1.get()+");\n"+nomStr.get()+";");					
				}				
				else
				{
					proprio.ajouteAuScript(Prefixe.fil+"("+objStr1.get()+");");
				}				
				proprio.effaceAide();		
				proprio.clearCmd();
				proprio.effaceBranchConstruction();
				proprio.filPointList.clear();
				MaClasse.typobj=0;
				MaClasse.numAction=1;
				proprio.CalcLaScene();
			}
			break;
		}	
		// Redraws the accumulated vertices after every FIL click. After the polyline closes, the
		// list has just been cleared.
		proprio.ajouteFil(proprio.filPointList,MaClasse.couleur,proprio.BGconstruction);
		break;	
	case GestionEntre.CERCLEPR:
		 Click1P1N(pointSurvole,"cercle","rayon","le rayon",GestionEntre.CERCLE2P,Prefixe.cercle);
		break;
	case GestionEntre.ellipse:
			ClickObjet3P(pointSurvole,"ellipse",GestionEntre.ellipse,Prefixe.ellipse);
		break;	
	case GestionEntre.DISQUEPR:
		Click1P1N(pointSurvole,"disque","le disque","rayon",GestionEntre.DISQUEPR,Prefixe.disque);	
		break;
	case GestionEntre.SPHEREpr:
		 Click1P1N(pointSurvole,"sphere","la sphere","rayon de la sphere",GestionEntre.sphere2P,Prefixe.sphere);
			break;
	case GestionEntre.tetraedre:
		ClickObjet2P(pointSurvole,"tetraedre","le tetraedre",Prefixe.tetraedre,GestionEntre.tetraedre);
		break;
	case GestionEntre.CYLINDRE3P:
		ClickObjet3P(pointSurvole,"cylindre",GestionEntre.CYLINDRE3P,Prefixe.cylinbre);
		break;
	// CYLINDRE2PR passes GestionEntre.CYLINDRE as the type, so the name dialog uses that type's
	// family.
	case GestionEntre.CYLINDRE2PR:
		 Click2P1N(pointSurvole,"cylindre","le rayon",GestionEntre.CYLINDRE,Prefixe.cylinbre);
		break;
	case GestionEntre.coneSimple:
		ClickObjet2P(pointSurvole,"cone","le cone",Prefixe.cone,GestionEntre.coneSimple);
		break;		
	case GestionEntre.coneDouble:
		ClickObjet2P(pointSurvole,"cone2"," le cone double",Prefixe.cone,GestionEntre.coneDouble);
		break;	
	case GestionEntre.ColorCUBE:
		ClickObjet2P(pointSurvole,"ColorCube","le ColorCube",Prefixe.colorCube,GestionEntre.ColorCUBE);
		break;	
	// Two clicks then the side count. mouseMoved previews both polygon kinds with 5 sides until
	// the count is known.
	case GestionEntre.Polygone:
		Click2P1N(pointSurvole,"Polygone","le nombre de c\u00f4t\u00e9s",GestionEntre.Polygone,Prefixe.polygone);
		break;	
	case GestionEntre.PolygoneP:
		Click2P1N(pointSurvole,"PolygoneP","le nombre de c\u00f4t\u00e9s",GestionEntre.PolygoneP,Prefixe.polygone);
		break;	
	case GestionEntre.Triangle:
		ClickObjet3P(pointSurvole,"triangle",GestionEntre.Triangle,Prefixe.triangle);
		break;
	case GestionEntre.TriangleP:
		ClickObjet3P(pointSurvole,"triangleP",GestionEntre.Triangle,Prefixe.triangleP);
		break;
	case GestionEntre.Carre:
		ClickObjet2P(pointSurvole,"Carre","le carre",Prefixe.carre,GestionEntre.Carre);
		break;
	case GestionEntre.CarreP:
		ClickObjet2P(pointSurvole,"CarreP","le carre",Prefixe.carre,GestionEntre.CarreP);
		break;	
	case GestionEntre.parallelogramme:
		ClickObjet3P(pointSurvole,"parallelo",GestionEntre.parallelogramme,Prefixe.parallelogramme);
		break;		
	case GestionEntre.parallelogrammeP:
		ClickObjet3P(pointSurvole,"paralleloP",GestionEntre.parallelogramme,Prefixe.parallelogrammeP);
		break;
	case GestionEntre.losange:
		ClickObjet3P(pointSurvole,"losange",GestionEntre.losange,Prefixe.losange);
		break;
	case GestionEntre.losangeP:
		ClickObjet3P(pointSurvole,"losangeP",GestionEntre.losange,Prefixe.losangeP);
		break;
	case GestionEntre.trapeze:
		ClickObjet4P(pointSurvole,"trapeze",GestionEntre.trapeze,Prefixe.trapeze);
		break;
	case GestionEntre.trapezeP:
		ClickObjet4P(pointSurvole,"trapezeP",GestionEntre.trapeze,Prefixe.trapezeP);		
		break;
	case GestionEntre.rectangle:
		ClickObjet3P(pointSurvole,"rectangle",GestionEntre.rectangle,Prefixe.rectangle);
		break;	
	case GestionEntre.rectangleP:
		ClickObjet3P(pointSurvole,"rectangleP",GestionEntre.rectangle,Prefixe.rectangle);
		break;	
	case GestionEntre.plan:
		ClickObjet3P(pointSurvole,"Plan",GestionEntre.plan,Prefixe.plan);
	break;
	// Same vertex collection as FIL, but the command uses Prefixe.polygoneSimpleP and nothing is
	// redrawn per click. mouseMoved draws the face with the hover point appended.
	case GestionEntre.PolygoneSimple:
	case GestionEntre.PolygoneSimpleP: // fp
		switch (MaClasse.numAction){
		case 1:
			MaClasse.numAction=2;
			x1=xj3D;
			y1=yj3D;
			z1=zj3D;

			x2=xj3D;
			y2=yj3D;
			z2=zj3D;
			objStr1.set(proprio.choixPointLibre(pointSurvole.x,pointSurvole.y,pointSurvole.z,this));
			proprio.affCmd("fp("+objStr1.get()+")");
			proprio.filPointList.add(new Point3f(x1,y1,z1));
			proprio.affhaide2();
			break;
		case 2:
				x2=xj3D;
				y2=yj3D;
				z2=zj3D;
			objStr1.add(';'+proprio.choixPointLibre(pointSurvole.x,pointSurvole.y,pointSurvole.z,this));
			proprio.affCmd(Prefixe.polygoneSimpleP+"("+objStr1.get()+")");
			proprio.filPointList.add(new Point3f(x2,y2,z2));
			// As for FIL, the face closes when a click returns within 0.1 of its first vertex.
			Point3f pt1=new Point3f(x1,y1,z1);
			Point3f pt2=new Point3f(x2,y2,z2);
			// deux clics au meme endroit terminent la face
			if (pt1.distanceSquared(pt2)<0.01)
			{
				chaine nomStr= new chaine();	
				if(MaClasse.inputNomTyped(nomStr,"choisissez un nom ",GestionEntre.PolygoneSimpleP,Prefixe.polygoneSimpleP))
				{
					proprio.ajouteAuScript(nomStr.get()+"="+Prefixe.polygoneSimpleP+"("+objStr1.get()+");\n"+nomStr.get()+";");					
				}				
				else
				{
					proprio.ajouteAuScript(Prefixe.polygoneSimpleP+"("+objStr1.get()+");");
				}				
				proprio.effaceAide();		
				proprio.clearCmd();
				proprio.effaceBranchConstruction();
				proprio.filPointList.clear();
				MaClasse.typobj=0;
				MaClasse.numAction=1;
				proprio.CalcLaScene();
			}
			break;
		}	
		break;		
	case GestionEntre.arbre2D:
		 ClickArbre(pointSurvole,"arbre2D",true);
		break;	
	case GestionEntre.arbre3D:
		 ClickArbre(pointSurvole,"arbre3D",false);
		break;	
		// Object of any type then a vector. History is saved after every click, including the
		// first.
		case GestionEntre.translation:
			ClickObjet2O(pointSurvole,"translate",GestionEntre.Tous,GestionEntre.VECTEUR);
			proprio.saveHistorique();
			break;
		case GestionEntre.rotation:
			ClickObjetRotation(pointSurvole,"rot",GestionEntre.Tous);
			break;	
		case GestionEntre.symetrieCentrale:
			ClickObjetOP(pointSurvole,"symC",GestionEntre.creationSymC,Prefixe.symCentrale,GestionEntre.transfo);
			proprio.saveHistorique();
			break;		
		case GestionEntre.symetrieAxiale:
			ClickObjet2O(pointSurvole,"symAxe",GestionEntre.Tous,GestionEntre.DROITE);
			proprio.saveHistorique();
			break;
		// serie and SerieColor share ClickSerie and differ only in the command name written to the
		// script.
		case GestionEntre.serie:	
			ClickSerie(pointSurvole,"serie");			
			break;
		case GestionEntre.serieCouleur:
			ClickSerie(pointSurvole,"SerieColor");			
			break;
		case GestionEntre.serieDouble:	
			ClickSerieDouble(pointSurvole);
			break;	
	case GestionEntre.octatedre:	
		ClickObjet2P(pointSurvole,"octaedre","l'octaedre",Prefixe.octatedre,GestionEntre.octatedre);
		break;
	case GestionEntre.icosaedre:	
		ClickObjet2P(pointSurvole,"icosaedre","l'icosaedre",Prefixe.icosaedre,GestionEntre.icosaedre);
		break;
	case GestionEntre.dodecaedre:	
		ClickObjet2P(pointSurvole,"dodecaedre","le dodecaedre",Prefixe.dodecaedre,GestionEntre.dodecaedre);
		break;
	case GestionEntre.cubeinscrit:
		ClickObjet2P(pointSurvole,"cubeInscrit","le cube inscrit",Prefixe.cube,GestionEntre.cubeinscrit);
		break;
	case GestionEntre.PrismeDroit:
		// A right prism takes one base click and a height expression; the oblique prism below
		// takes a base then a vector.
		ClickObjetON(pointSurvole,"Prisme",GestionEntre.Base,"Entrez la hauteur du prisme");
		break;
	case GestionEntre.PrismeOblique:
		ClickObjet2O(pointSurvole,"Prisme",GestionEntre.Base,GestionEntre.VECTEUR);
		proprio.saveHistorique();
		break;
	case GestionEntre.Pyramide:
		ClickObjetOP(pointSurvole,"pyramide",GestionEntre.Pyramide,Prefixe.pyramide,GestionEntre.Pyramide);
		proprio.saveHistorique();
		break;
	case GestionEntre.texte:
		// Text takes one position click and the expression to display, written as
		// message(point;expression).
		Click1P1N(pointSurvole,"message","position de l'expression","l'expression \u00e0 afficher(suite d'expressions et de texte entre \")",GestionEntre.texte,Prefixe.texte);
		break;
	case GestionEntre.segmentEchelle:
		ClickSegmentEchelle(pointSurvole,"La longueur du segment");
		break;
		default:
			break;
		}		
	}
	}
	
	@Override
	public void mouseEntered(MouseEvent e) 
	{
// Apart from the orientation guard, entering and leaving the canvas have no effect.
if(MaClasse.typobj==GestionEntre.orientation)return;	
			
	}		
	
	@Override
	public void mouseExited(MouseEvent e)
	{
if(MaClasse.typobj==GestionEntre.orientation)return;	
	}
	
	/**
	 * A left press picks the free point within tolerance of the cursor as the drag target, or sets
	 * -1 when none is near. Other buttons do not change the drag target.
	 */
	@Override
	public void mousePressed(MouseEvent e) 
	{
if(MaClasse.typobj==GestionEntre.orientation)return;	
		
		 if (e.getButton() == MouseEvent.BUTTON1)
		 {
			Point3f p=calcPointSurvole(e);
			// DetectePoint2 also snaps p onto the found point, but only the index is kept here.
			NumPointAdeplacer=DetectePoint2(p);
			if (NumPointAdeplacer>-1)
			{
				PointAdeplacer=MaClasse.ListePointLibre.get(NumPointAdeplacer);
			}
		 }
	}
	/**
	 * No orientation guard here, so any release ends a drag, including one started before
	 * orientation mode was selected.
	 */
	@Override
	public void mouseReleased(MouseEvent e) 
	{
		NumPointAdeplacer=-1;
		PointAdeplacer=null;
	}
	/**
	 * Moves the point chosen by mousePressed. A point with carrier code 0 takes the two
	 * coordinates this view shows from the cursor and keeps its own third coordinate. Points on a
	 * line, circle, segment or y=f(x) curve are repositioned on their carrier, whose geometry is
	 * reread from the stored carrier expression. After the branches, the status bar and the scene
	 * are updated.
	 */
	@Override
	public void mouseDragged(MouseEvent e)
	{
if(MaClasse.typobj==GestionEntre.orientation)return;	
		
		if (NumPointAdeplacer>-1 && MaClasse.typobj!=GestionEntre.orientation)
		{
			Point3f point_survole;
			point_survole=calcPointSurvole(e);
		
			
			if (PointAdeplacer.typeLieu==0) // deplacement d'un point libre
			{
				float Xnvx=PointAdeplacer.pt.x;
				float Ynvx=PointAdeplacer.pt.y;
				float Znvx=PointAdeplacer.pt.z;
			
				// Example for the top view (numDessus): a point at (1,2,3) dragged to cursor
				// (4,0,5) becomes (4,2,5). y is kept because calcPointSurvole zeroed it.
				switch (coordonneeFixe)
				{
				case numGauche:
					Ynvx=point_survole.y;
					Znvx=point_survole.z;
					break;
				case numDessus:
					Xnvx=point_survole.x;
					Znvx=point_survole.z;
					break;
				case numFace:
					Ynvx=point_survole.y;
					Xnvx=point_survole.x;
					break;
				default:
					break;
				}
				
				// The new position is passed both as coordinates and as a translation transform.
				Transform3D T1=new Transform3D();
				T1.setTranslation(new Vector3f(Xnvx,Ynvx,Znvx));
				
				
				PointAdeplacer.set(Xnvx,Ynvx,Znvx,T1);							
				proprio.actualisePointList();

			}
					
			// typeDroite decides which carrier codes count as lines. Because of the else-if, the
			// y=f(x) branch runs only for non-line carriers, while the circle and segment tests
			// below run independently.
			if (GestionEntre.typeDroite(PointAdeplacer.typeLieu)) // deplacement d'un point sur une droite				
			{
				expression expLieu=new expression(PointAdeplacer.lieu);
				Point3f A=new Point3f();
				Point3f B=new Point3f();
				// If the carrier expression no longer reads as a line, this drag step stops here
				// without refreshing the status bar or the scene.
				if (!proprio.droiteLu(expLieu,A,B))
					return;
				
				PointAdeplacer.calcSur_Droite(A,B,point_survole);					
				proprio.actualisePointList();
				}
				else
			if (PointAdeplacer.typeLieu==GestionEntre.yfdex)	// deplacement sur une courbe expliciteY=F(X)
			{
				
				// Only x follows the cursor before the point is handed to
				// actualisePointListSur_yFdex.
				PointAdeplacer.pt.x=point_survole.x;	
				proprio.actualisePointListSur_yFdex(PointAdeplacer);
				proprio.actualisePointList();				
			}
						
			if (PointAdeplacer.typeLieu==GestionEntre.CERCLE2P || PointAdeplacer.typeLieu==GestionEntre.CERCLEPR)// deplacement d'un point sur un cercle
			{
				expression expLieu=new expression(PointAdeplacer.lieu);
				objet obj=new objet();
				// cercleLu rebuilds the circle from the carrier expression. On failure the step
				// stops before any refresh.
				if (!proprio.cercleLu(expLieu,obj))
					return;
				PointAdeplacer.calcSurCercle(obj.A,obj.B,point_survole);
							
				proprio.actualisePointList();		
			}
			
			if (PointAdeplacer.typeLieu==GestionEntre.SEGMENT)	// deplacement d'un point sur une segment
			{
				
				expression expLieu=new expression(PointAdeplacer.lieu);

				Point3f A=new Point3f();
				Point3f B=new Point3f();
				
				// The segment is reread the same way, and a failure ends this drag step early.
				if (!proprio.segmentLu(expLieu,A,B))
					return;
					
					PointAdeplacer.calcSurSegment(A,B,point_survole);					
					proprio.actualisePointList();
			}
					

			// Reached when no branch returned early. It shows the dragged point's coordinates, not
			// the cursor's.
			proprio.Betats.afficheCoord(PointAdeplacer.pt.x,PointAdeplacer.pt.y,PointAdeplacer.pt.z);
			
			proprio.CalcLaScene();
		}
	}

	/**
	 * Converts a mouse position to scene units. The pixel is placed on the image plate and carried
	 * into virtual-world coordinates with the canvas's image-plate-to-world transform. The
	 * coordinate fixed by this view is then set to 0, and all three are divided by
	 * MaClasse.factEchelle. For example, on the front view with factEchelle 2, a world point (4,
	 * 6, 1.5) gives (2, 3, 0).
	 */
	public Point3f calcPointSurvole(MouseEvent e)
	{		 
		 Point3d p=new Point3d();
		 getPixelLocationInImagePlate(e.getX() , e.getY(), p);

		 Transform3D motion=new Transform3D();
		 getImagePlateToVworld(motion);
		 motion.transform(p);
		 
		switch (coordonneeFixe)
		{
		case numGauche:
			p.x=0;
			break;
		case numDessus:
			p.y=0;
			break;
		case numFace:
			p.z=0;
			break;
		default:
			break;
		}
		 // Zeroing happens before the division, so the fixed coordinate stays exactly 0. A
		 // factEchelle of 0 would give infinite or NaN coordinates.
		 return new Point3f((float)p.x/MaClasse.factEchelle,(float)p.y/MaClasse.factEchelle,(float)p.z/MaClasse.factEchelle);
	}

	/**
	 * Linear search of MaClasse.ListePointLibre for the first free point whose projection onto
	 * this view lies within squared distance 0.002 of A, about 0.045 units. On a hit it overwrites
	 * A with that point's full coordinates and returns its index, so callers holding A see the
	 * snapped position. On an empty list or no hit it returns -1 and leaves A unchanged.
	 */
	public int DetectePoint2(Point3f A)
	{
		Transform3D motion=new Transform3D();
		
		getVworldToImagePlate(motion);
		
		// When two points are within tolerance, the lower index wins, because the loop returns on
		// the first match.
		for (int i=0;i<MaClasse.ListePointLibre.size();i++)
		{
			pointN p=MaClasse.ListePointLibre.get(i);			
			Point3f point=new Point3f(p.pt);
			
			// Each candidate is flattened on a copy, so the stored point keeps its real
			// coordinates.
			switch (coordonneeFixe)
			{
			case numGauche:
				point.x=0;
				break;
			case numDessus:
				point.y=0;
				break;
			case numFace:
				point.z=0;
				break;
			default:
				break;
			}
			
			if (point.distanceSquared(A)<0.002)
			{
				A.set(p.pt);
				return i;
			}	
		}
		return -1;
	}

	public void dialogueChoixPointbidon(int numPoint)
	{
		JDialog	dialog=new JDialog();
		dialog.setModal(true);
		dialog.setSize(500,150);			
		dialog.setTitle("Point");
		dialog.setLayout(new GridLayout(6,2));			
		
		JLabel labelNom=new JLabel("nom");
		dialog.add(labelNom);
		JComboBox liste1=new JComboBox();
		liste1.addItem("Cercle");
		liste1.addItem("Disque");			
			dialog.add(liste1);		
			
			JButton boutonOK=new JButton("OK");
			boutonOK.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e) {
					reel R=new reel();
					reel Maxi=new reel();
					reel Mini=new reel();
					dialog.dispose();					
				}
				});
			dialog.add(boutonOK);		
			JButton bouton2=new JButton("Annuler");
			bouton2.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e) {
					dialog.dispose();
					}
				});
			dialog.add(bouton2);
			dialog.setLocationRelativeTo(dialog.getParent());
			dialog.setVisible(true);		
	}

	/**
	 * Lists, in the status bar, the names of free points and of POINT objects at the hover
	 * position, using the same 0.002 squared tolerance. The list is rebuilt from empty on each
	 * call.
	 */
	public void detecteListePointTouche()
	{
		// The message string and name list start empty on each call, so hovering over empty space
		// shows an empty message.
		MaClasse.LPLT="";		
		MaClasse.ListeNomPointTouche.clear();

			// PointSurvol is flattened in place, which also changes the shared static point used
			// by the previews. After calcPointSurvole it is already zero on that axis.
			switch (coordonneeFixe)
			{
			
			case numGauche:
				PointSurvol.x=0;
				break;
			case numDessus:
				PointSurvol.y=0;
				break;
			case numFace:
				PointSurvol.z=0;
				break;
			default:
				break;
			}
		// Free points are listed by nom and POINT objects by abreviation. Both loops add
		// independently, so one hover can collect several names.
		for (int i=0;i<MaClasse.ListePointLibre.size();i++)
		{
			pointN p=MaClasse.ListePointLibre.get(i);			
			Point3f point=new Point3f(p.pt);		
			switch (coordonneeFixe)
			{
			
			case numGauche:
				point.x=0;
				break;
			case numDessus:
				point.y=0;
				break;
			case numFace:
				point.z=0;
				break;
			default:
				break;
			}			
			if (point.distanceSquared(PointSurvol)<0.002)	
			{
				MaClasse.LPLT+=p.nom+";";	
				MaClasse.ListeNomPointTouche.add(p.nom);
			}
		}
		
		for (int i=0;i<MaClasse.objetsLus.size();i++)
		{
			// Only objects of type POINT are compared, using a flattened copy of ob.A.
			if (MaClasse.objetsLus.get(i).type==GestionEntre.POINT)
			{
				objet ob=MaClasse.objetsLus.get(i);			
				Point3f point=new Point3f(ob.A);
				switch (coordonneeFixe)
				{				
				case numGauche:
					point.x=0;
					break;
				case numDessus:
					point.y=0;
					break;
				case numFace:
					point.z=0;
					break;
				default:
					break;
				}
				if (point.distanceSquared(PointSurvol)<0.002)
				{
					MaClasse.LPLT+=ob.abreviation+";";
					MaClasse.ListeNomPointTouche.add(ob.abreviation);
				}
			}
		}		
		
		
		// The names, each followed by ';', go to the status bar, for example A;B;.
		proprio.Betats.afficheMessage(MaClasse.LPLT);			
	}
	
	
	/**
	 * Runs on every move, with no orientation guard. It records the hovered view, shows the
	 * coordinates and the touched points, and copies the hover point into xj3D..zj3D. It then
	 * snaps PointSurvol to a nearby free point and draws the preview for the current tool and
	 * step. Each preview first empties proprio.BGconstruction, so only one provisional shape is
	 * shown at a time.
	 */
	@Override
	public void mouseMoved(MouseEvent e) 
	{
		
		numVueSurvol=coordonneeFixe;
		
		
		PointSurvol=calcPointSurvole(e);
		
		proprio.Betats.afficheCoord(PointSurvol.x,PointSurvol.y,PointSurvol.z);
		detecteListePointTouche();		
	
		// Copied before the snap below, so the click helpers' x1..z3 hold the raw cursor position,
		// while most previews use the snapped PointSurvol.
		xj3D=PointSurvol.x;
		yj3D=PointSurvol.y;
		zj3D=PointSurvol.z;
		
		// The return value is ignored. The call is made for its side effect of moving PointSurvol
		// onto a free point within tolerance.
		DetectePoint2(PointSurvol);			
		switch (MaClasse.typobj)
		{
		case GestionEntre.SEGMENT:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteSegment(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
			}
			break;
		case GestionEntre.CERCLE2P:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCercle(x1,y1,z1,PointSurvol.x,PointSurvol.y,PointSurvol.z,proprio.BGconstruction);
			}
			break;
		case GestionEntre.DISQUE2P:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteDisque(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,false,MaClasse.couleur);
			}
			break;
		case GestionEntre.sphere2P:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteSphere(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;
		case GestionEntre.CUBE:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCube(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,MaClasse.couleur,false);			
			}			
			break;
		case GestionEntre.VECTEUR:			
		case GestionEntre.vecteur2P:			
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.Ajoutefleche(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}
			break;
		case GestionEntre.DROITE2P:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteDroite(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
			}
			break;
		case GestionEntre.FIL:
			if (MaClasse.numAction==2)
			{
				proprio.effaceBranchConstruction();
				proprio.ajouteFil(proprio.filPointList,MaClasse.couleur,proprio.BGconstruction);
				// With a single vertex the rubber band starts at the first click; after that it
				// starts at x2..z2, the latest click.
				int nf=proprio.filPointList.size();
				
				
				if (nf==1)
					proprio.ajouteSegment(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
				else
					proprio.ajouteSegment(new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction);
				
			}
		break;	
		// Ellipse, cylinder, triangle and quadrilateral previews appear only at step 3, once the
		// two earlier corners are stored.
		case GestionEntre.ellipse:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteellipse3P(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction);
			}
			break;
		case GestionEntre.tetraedre:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteTetraedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}			
			break;	
		case GestionEntre.CYLINDRE3P:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCylindre3P(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol	,proprio.BGconstruction,false);			
			}
			break;
		case GestionEntre.coneSimple:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();		
			proprio.ajouteCone2Simple(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,MaClasse.couleur,false);			
			}
			break;	
		case GestionEntre.coneDouble:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCone2Double(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);	
			}
			break;	
		case GestionEntre.ColorCUBE:
			if (MaClasse.numAction==2)
			{
				proprio.effaceBranchConstruction();		
				proprio.ajouteColorCube(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,false);			
			}			
			break;		
		case GestionEntre.Polygone:			
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			// The preview uses 5 sides because the real count is asked only after the second
			// click.
			proprio.ajoutePolygone(new Point3f(x1,y1,z1),PointSurvol,5,proprio.BGconstruction);
			}
			break;	
		case GestionEntre.PolygoneP:			
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajoutePolygoneRegulierP(new Point3f(x1,y1,z1),PointSurvol,5,proprio.BGconstruction,false);
			}
			break;	
		case GestionEntre.Triangle:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteTriangle(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case GestionEntre.TriangleP:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteTriangleP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case GestionEntre.Carre:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteCarre(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case GestionEntre.CarreP:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteCarreP(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);
			}
			break;		
		case GestionEntre.parallelogramme:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteParallelo(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction, MaClasse.couleur,false);
			}
			break;			
		case GestionEntre.parallelogrammeP:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteParalleloP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction, MaClasse.couleur,false);
			}
			break;	
		case GestionEntre.losange:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteLosange(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case GestionEntre.losangeP:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteLosangeP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);
			}
			break;		
		// The trapeze preview fills MaClasse.objConstruction as the steps advance and draws only
		// at step 4, with the hover point given to setD.
		case GestionEntre.trapeze:			
			switch (MaClasse.numAction)
			{
			case 1:
				MaClasse.objConstruction.setA(p1.pt);
				break;
			case 2:
				MaClasse.objConstruction.setD(p2.pt);
				break;				
			case 3:
				MaClasse.objConstruction.setD(p3.pt);
				break;
			case 4:
				proprio.effaceBranchConstruction();	
				MaClasse.objConstruction.setD(PointSurvol);
				proprio.ajouteTrapeze(MaClasse.objConstruction,proprio.BGconstruction);
				break;			
			}
			break;
		case GestionEntre.trapezeP:
			if (MaClasse.numAction==4)			
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteTrapezeP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),new Point3f(x3,y3,0),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);
			}
			break;	
		case GestionEntre.rectangle:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteRectangle(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction);
			}
			break;		
		case GestionEntre.rectangleP:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteRectangleP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction, MaClasse.couleur,false);
			}
			break;	
		case GestionEntre.PolygoneSimple:
		case GestionEntre.PolygoneSimpleP:
				if (MaClasse.numAction==2)
				{
					proprio.effaceBranchConstruction();
					// The vertex list is copied so the hover point can close the preview face
					// without entering filPointList, which only clicks extend. The unsnapped hover
					// copy xj3D..zj3D is used here.
					ArrayList<Point3f> copie=new ArrayList<Point3f>(proprio.filPointList);
					copie.add(new Point3f(xj3D,yj3D,zj3D));
					proprio.ajouteFace(copie,MaClasse.couleur,proprio.BGconstruction);	
						
				}
			
		break;	
		case GestionEntre.arbre2D:
			if (MaClasse.numAction==3){
				proprio.effaceBranchConstruction();			
				// Tree preview with age 2 and 5 branches, shown before the real values are asked
				// at the third click.
				proprio.ajouteArbre2D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,2,5,proprio.BGconstruction);
				}
				break;
		case GestionEntre.arbre3D:
			if (MaClasse.numAction==3){
				proprio.effaceBranchConstruction();			
				proprio.ajouteArbre3D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,2,5,proprio.BGconstruction);
				}
				break;
		case GestionEntre.octatedre:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteOctaedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}			
			break;					
		case GestionEntre.icosaedre:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteIsocaedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}			
			break;		
		case GestionEntre.dodecaedre:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteDodecaedreaedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}		
			break;					
		case GestionEntre.cubeinscrit:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCubeInscrit(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,MaClasse.couleur,false);			
			}			
			break;		
		case GestionEntre.segmentEchelle:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			// Marks the first end with a point and draws the segment to the cursor while the tool
			// waits for the second click.
			proprio.ajoutePointBGRoot(x1,y1,z1,proprio.BGconstruction,"");	
			proprio.ajouteSegment(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
			}
			break;			
		default:
			break;
		}
	}
}
