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
 * One drawing view of the scene, a Java 3D canvas that turns mouse events into construction steps.
 * coordonneeFixe selects the axis this view flattens: numGauche zeroes x, numDessus zeroes y and
 * numFace zeroes z.
 */
public class GGcanvas extends Canvas3D implements MouseListener,MouseMotionListener
{

	private static final long serialVersionUID = 1L;

	int coordonneeFixe;

	private MaClasse proprio;

	/**
	 * The construction state below is static, so every view shares it. A construction begun by a
	 * click in one view can be continued by a click in another.
	 */
	static chaine objStr1=new chaine();
	static chaine objStr2=new chaine();
	static chaine objStr3=new chaine();
	static chaine objStr4=new chaine();

	static objet obj1=new objet();
	static objet obj2=new objet();
	static objet obj3=new objet();
	static objet obj4=new objet();
		


	public static float xmouse;
	public float ymouse;
	public static int numVueSurvol=0;
	public static final int numFace=3;
	public static final int numGauche=1;
	public static final int numDessus=2;

	public static Point3f PointSurvol=new Point3f();
	public static Point3f PointSurvol2=new Point3f();

	/**
	 * These hold the last hovered position, set by mouseMoved before any snapping. Several click
	 * handlers read them instead of their own point argument, so they depend on a mouse move
	 * having come first.
	 */
	public static float xj3D,yj3D,zj3D;	
	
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
	 * The index of the point being dragged, or -1 when no drag is active. It is set on a left
	 * press and cleared on every release.
	 */
	static int NumPointAdeplacer=-1;
	static pointN PointAdeplacer;

	public GGcanvas(GraphicsConfiguration config,MaClasse c1,int coordFixe) 
    {
        super(config);

        coordonneeFixe=coordFixe;

        proprio=c1;

        addMouseListener(this);
        addMouseMotionListener(this);

    }	
	
	/**
	 * Two-click segment. The first click records a start point and moves to step 2; the second
	 * click names the segment and writes it to the script. An empty name writes an unnamed
	 * segment. Either way the step returns to 1 and the preview branch is cleared.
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
	 * Same two-click pattern as ClickSegment, written in the form nomObjet(P1;P2). Used for
	 * circles, spheres, cubes and similar objects defined by two points.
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
	 * A point followed by an object of type typObj. Step 2 stays active until DetecteObjet finds
	 * such an object under the cursor, so a click on empty space does nothing.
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
			// The script gets a named form only when inputNom returns true. Otherwise it gets an
			// anonymous call.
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
	 * Two picked objects. The step moves to 2 only after the first pick succeeds.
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
				// The step returns to 1 only when the name dialog is confirmed. If the dialog is
				// cancelled, the next click still asks for the second object.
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

	/**
	 * Like ClickObjet2O but without prompts. The call is written as soon as the second object is
	 * found.
	 */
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

	public void ClickSurfrevo(Point3f p)
	{
		switch (MaClasse.numAction)
		{	
		case 1:
			// First pick uses object type 9001, second uses 12. The script receives
			// SR(first;second).
			if (proprio.DetecteObjet(9001,objStr1,obj1))
			{
				MaClasse.numAction=2;
			}
			break;
		case 2:						
			if (proprio.DetecteObjet(12,objStr2,obj2))
			{
				MaClasse.numAction=2;
				proprio.ajouteAuScript("SR("+objStr1.get()+";"+objStr2.get()+");");					
				MaClasse.numAction=1;									
			}						
			break;
		}
	}

	/**
	 * One click on a type-9000 object, then a transformation and a repeat count. Cancelling either
	 * dialog writes nothing and leaves the tool at step 1.
	 */
	public void ClickSerie(Point3f p,String NomSerie)
	{
		chaine str;
		chaine N1str;		
		switch (MaClasse.numAction)
		{
		case 1:
			if (proprio.DetecteObjet(9000,objStr1,obj1))
			{
				MaClasse.numAction=2;								
				proprio.affCmd(NomSerie+"("+objStr1.get()+";"+"Point;Point)");					
				str= new chaine();	
				N1str= new chaine();	
				if (!MaClasse.InputTransformation(str,"Entrez une transformation"))
					{MaClasse.numAction=1;return;}
				if (!MaClasse.inputExpression(N1str,"Entrez le nombre de transformation"))
					{MaClasse.numAction=1;return;}
				proprio.ajouteAuScript(NomSerie+"("+str.get()+";"+N1str.get()+";"+objStr1.get()+");");	
				MaClasse.numAction=1;									
			}						
			break;
		}
	}

	/**
	 * Same as ClickSerie, with two transformation and count pairs. Any cancel stops before the
	 * script is written.
	 */
	public void ClickSerieDouble(Point3f p)
	{
		chaine T1str,T2str;
		chaine N1str,N2str;		
		switch (MaClasse.numAction)
		{
		case 1:
			if (proprio.DetecteObjet(9000,objStr1,obj1))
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
	 * One-click command. It does not use numAction, and an unanswered prompt writes nothing.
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
	 * Object first, then a free point and a number. The step resets to 1 even if the number prompt
	 * is cancelled.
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
	 * One click on an object of type typObjcherche. The name dialog decides between the named form
	 * and the anonymous form.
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
	 * Object, then a free point. The second click always completes the command and resets to step
	 * 1.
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
	 * Three clicks for a tree, then age and branching prompts. Each accepted value redraws the
	 * preview: first with the entered age and a fixed branching of 5, then with both entered
	 * values. Every exit path calls EndCmd.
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
			MaClasse.inputExpression(N1str,"Entrez l'age");		
			// A blank or missing age ends the command without writing anything.
			if (N1str.get()!=null && ! N1str.get().equals(""))				
			{
				reel R=new reel();
				proprio.expLu(N1str.get(),R,1);	
				proprio.effaceBranchConstruction();
				if (deuxD)
				{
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
					if (MaClasse.inputNomTyped(nomStr,"choisissez un nom pour l'arbre",112,Prefixe.arbre))
					proprio.ajouteAuScript(nomStr.get()+"="+nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+N1str.get()+";"+N2str.get()+");\n"+nomStr.get()+";\n");
					else proprio.ajouteAuScript(nomCmd+"("+objStr1.get()+";"+objStr2.get()+";"+objStr3.get()+";"+N1str.get()+";"+N2str.get()+");");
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
	 * A single click supplies the point. The numeric value and the name are asked right away, so
	 * the whole command finishes within step 1.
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
	 * Two points and one number. Cancelling either the number or the name abandons the
	 * construction and clears typobj. Only a fully named object is written.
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
		
			
			proprio.ajouteAuScript(nomstr.get()+"="+nomObjet+"("+objStr1.get()+";"+objStr2.get()+";"+N1str.get()+");\n"+nomstr.get()+";");
			proprio.affCmd("");
			MaClasse.numAction=1;
			proprio.CalcLaScene();										
			break;
		}
	}
	
	/**
	 * Two clicks define a segment whose length is then set by the user. changeEchelle runs only
	 * when expLu parses the entry.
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
	 * Three-click construction, with previews drawn by mouseMoved at step 3. An empty name gives
	 * an anonymous call.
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
	 * Four-click construction. Cancelling the name at step 4 returns while still at step 4, so the
	 * next click asks again.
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
	
@Override
	public void mouseClicked(MouseEvent e)
	{	
// Mode 3500 disables all mouse handling on this canvas. The same guard opens every listener.
if(MaClasse.typobj==3500)return;	
		
		// The right button ends an open polyline (127) or face (316) at step 2. In other modes it
		// opens the edit dialog for the free point under the cursor.
		if(e.getButton()==MouseEvent.BUTTON3) {  
			
			switch (MaClasse.typobj){
			case 127: // fil
				
			if (MaClasse.numAction==2){ 
				chaine nomstr = new chaine();
			
			// A cancelled or empty name writes the unnamed fil(...), as the left-click ending does.
			if(MaClasse.inputNom(nomstr,"choisissez un nom"))
		 proprio.ajouteAuScript(nomstr.get()+"="+"fil("+objStr1.get()+");\n"+nomstr.get()+";");
			else proprio.ajouteAuScript("fil("+objStr1.get()+");");
			}
					 proprio.filPointList.clear();
					 MaClasse.typobj=0;
					 proprio.clearCmd();
					 proprio.effaceAide();
					 proprio.CalcLaScene();

				break;
				
			case 315:
			case 316: // fp
				if (MaClasse.numAction==2){ 
				proprio.ajouteAuScript("fp("+objStr1.get()+");");				
				}
				proprio.filPointList.clear();
				MaClasse.typobj=0;
				break;
		 default:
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
		
		Point3f pointSurvole=calcPointSurvole(e);				

		switch (MaClasse.typobj)
		{
		// Left click: dispatch on the current tool code in typobj to the matching multi-click
		// handler.
		case 11:
			ClickSegment(pointSurvole,Prefixe.segment,11);
			break;
		case 13:
			ClickObjet2P(pointSurvole,"cercle","le cercle",Prefixe.cercle,130);
			break;
		case 21:
			ClickObjet2P(pointSurvole,"disque","le disque",Prefixe.disque,21);
			break;
		case 22:
			ClickObjet2P(pointSurvole,"sphere","la sphere",Prefixe.sphere,22);
			break;
		case 26:
			ClickObjet2P(pointSurvole,"cube","le cube",Prefixe.cube,26);
			break;
		case 28:
			ClickSurfrevo(pointSurvole);
			break;
		case 101: // point libre
			// A free point is placed exactly at the hovered position, already flattened on this
			// view's fixed axis and divided by the scale factor.
			xj3D=pointSurvole.x;	
			yj3D=pointSurvole.y;	
			zj3D=pointSurvole.z;	

				proprio.ajoutePointLibre(xj3D,yj3D,zj3D,MaClasse.couleur,"",0);							
				proprio.saveHistorique();			
			
				break;
		case 102:
			ClickObjetPO(pointSurvole,"proj",127,"Nom du nouveau point?");
			proprio.saveHistorique();
			break;
		case 103:
			ClickObjet2O(pointSurvole,"inter",127,127);
			proprio.saveHistorique();
			break;
		case 104:
			ClickObjet2P(pointSurvole,"milieu","le milieu",Prefixe.point,104);
			proprio.saveHistorique();
			break;
		case 105: // point sur un objet
		// Type 3000 lets DetecteObjet accept any of the curve types handled below. The new point
		// keeps the name of its carrier and a parameter along it.
		if (proprio.DetecteObjet(3000,objStr1,obj1))
		{	
		
			float abscisse;
			Point3f Proj;
			Point3f Proj2;
			switch(obj1.type)
			{
			case 11:
			// On a segment the parameter is clamped to [0,1] so the point stays between A and B.
			// For example, -0.3 becomes 0, which is A.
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
			case 12:
				// On a line the parameter is not clamped, so the point may lie beyond A or B.
				abscisse=MaClasse.calcAbscisseCsurAB(obj1.A,obj1.B,pointSurvole);
				Proj=MaClasse.PointAbscisseSurAB(obj1.A,obj1.B,abscisse);					
				proprio.ajoutePointLibreSur(Proj,MaClasse.couleur,obj1.nom,obj1.type,abscisse);
				break;
			case 13:
			case 131:
				// On a circle the stored parameter is an angle. The position used is the last
				// hovered one, not the projection.
				abscisse=MaClasse.angle(obj1.B,obj1.A,pointSurvole);					
				proprio.ajoutePointLibreSur(xj3D,yj3D,zj3D,MaClasse.couleur,obj1.nom,obj1.type,abscisse);					
				break;	
			case 2124:
					// On a curve y=f(x) only x is kept as the parameter. z is forced to 0.
					float x=xj3D;
					abscisse=x;					
					proprio.ajoutePointLibreSurYfx(xj3D,yj3D,0,MaClasse.couleur,obj1.nom,obj1.type,abscisse);					
					break;
			}
			proprio.saveHistorique();
		}
		
		break;
		case 111:
			ClickObjet2P(pointSurvole,"vect","le vecteur",Prefixe.vecteur,111);
			break;
		case 121:
			ClickObjet2P(pointSurvole,"","la droite",Prefixe.droite,121);
			break;
		case 122:
			ClickObjetOP(pointSurvole,"parallele",120,Prefixe.droite,12);
			break;
		case 123:
			ClickObjetOP(pointSurvole,"perpan",120,Prefixe.droite,12);
			break;
		case 124:
			ClickObjet3P(pointSurvole,"bissec",12,Prefixe.droite);
			break;
		case 125:
			ClickObjetO(pointSurvole,"mediatrice",11,12,Prefixe.droite);
			break;
	case 127: // fil
		switch (MaClasse.numAction){
		case 1:
			// The first polyline click stores the start in both x1 and x2, so the hover preview
			// draws its first segment from the start point.
			MaClasse.numAction=2;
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
			// Each later click appends ";name" to the point list in objStr1 and extends
			// filPointList.
			objStr1.add(';'+proprio.choixPointLibre(pointSurvole.x,pointSurvole.y,pointSurvole.z,this));
			proprio.affCmd(Prefixe.fil+"("+objStr1.get()+")");			
			proprio.filPointList.add(new Point3f(x2,y2,z2));
			Point3f pt1=new Point3f(x1,y1,z1);
			Point3f pt2=new Point3f(x2,y2,z2);
			// deux clics au meme endroit terminent le fil
			if (pt1.distanceSquared(pt2)<0.01)
			{
				chaine nomStr= new chaine();	
				if(MaClasse.inputNomTyped(nomStr,"choisissez un nom ",127,Prefixe.fil))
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
		// The partial polyline is redrawn into the construction branch after every click,
		// including the closing one.
		proprio.ajouteFil(proprio.filPointList,MaClasse.couleur,proprio.BGconstruction);
		break;	
	case 131:
		 Click1P1N(pointSurvole,"cercle","rayon","le rayon",13,Prefixe.cercle);
		break;
	case 132:
			ClickObjet3P(pointSurvole,"ellipse",132,Prefixe.ellipse);
		break;	
	case 211:
		Click1P1N(pointSurvole,"disque","le disque","rayon",211,Prefixe.disque);	
		break;
	case 221:
		 Click1P1N(pointSurvole,"sphere","la sphere","rayon de la sphere",22,Prefixe.sphere);
			break;
	case 222:
		ClickObjet2P(pointSurvole,"tetraedre","le tetraedre",Prefixe.tetraedre,222);
		break;
	case 231:
		ClickObjet3P(pointSurvole,"cylindre",231,Prefixe.cylinbre);
		break;
	case 232:
		 Click2P1N(pointSurvole,"cylindre","le rayon",23,Prefixe.cylinbre);
		break;
	case 241:
		ClickObjet2P(pointSurvole,"cone","le cone",Prefixe.cone,241);
		break;		
	case 242:
		ClickObjet2P(pointSurvole,"cone2"," le cone double",Prefixe.cone,242);
		break;	
	case 261:
		ClickObjet2P(pointSurvole,"ColorCube","le ColorCube",Prefixe.colorCube,261);
		break;	
	case 300:
		Click2P1N(pointSurvole,"Polygone","le nombre de c\u00f4t\u00e9s",300,Prefixe.polygone);
		break;	
	case 301:
		Click2P1N(pointSurvole,"PolygoneP","le nombre de c\u00f4t\u00e9s",301,Prefixe.polygone);
		break;	
	case 302:
		ClickObjet3P(pointSurvole,"triangle",302,Prefixe.triangle);
		break;
	case 303:
		ClickObjet3P(pointSurvole,"triangleP",302,Prefixe.triangleP);
		break;
	case 304:
		ClickObjet2P(pointSurvole,"Carre","le carre",Prefixe.carre,304);
		break;
	case 305:
		ClickObjet2P(pointSurvole,"CarreP","le carre",Prefixe.carre,305);
		break;	
	case 306:
		ClickObjet3P(pointSurvole,"parallelo",306,Prefixe.parallelogramme);
		break;		
	case 307:
		ClickObjet3P(pointSurvole,"paralleloP",306,Prefixe.parallelogrammeP);
		break;
	case 308:
		ClickObjet3P(pointSurvole,"losange",308,Prefixe.losange);
		break;
	case 309:
		ClickObjet3P(pointSurvole,"losangeP",308,Prefixe.losangeP);
		break;
	case 310:
		ClickObjet4P(pointSurvole,"trapeze",310,Prefixe.trapeze);
		break;
	case 311:
		ClickObjet4P(pointSurvole,"trapezeP",310,Prefixe.trapezeP);		
		break;
	case 312:
		ClickObjet3P(pointSurvole,"rectangle",312,Prefixe.rectangle);
		break;	
	case 313:
		ClickObjet3P(pointSurvole,"rectangleP",312,Prefixe.rectangle);
		break;	
	case 314:
		ClickObjet3P(pointSurvole,"Plan",314,Prefixe.plan);
	break;
	case 315:
	case 316: // fp
		// Face tool, using the same scheme as the polyline. A click within 0.1 units of the first
		// point closes it.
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
			Point3f pt1=new Point3f(x1,y1,z1);
			Point3f pt2=new Point3f(x2,y2,z2);
			// deux clics au meme endroit terminent la face
			if (pt1.distanceSquared(pt2)<0.01)
			{
				chaine nomStr= new chaine();	
				if(MaClasse.inputNomTyped(nomStr,"choisissez un nom ",316,Prefixe.polygoneSimpleP))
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
	case 1131:
		 ClickArbre(pointSurvole,"arbre2D",true);
		break;	
	case 1141:
		 ClickArbre(pointSurvole,"arbre3D",false);
		break;	
		case 2000:
			ClickObjet2O(pointSurvole,"translate",9000,111);
			proprio.saveHistorique();
			break;
		case 2001:
			ClickObjetRotation(pointSurvole,"rot",9000);
			break;	
		case 2003:
			ClickObjetOP(pointSurvole,"symC",2103,Prefixe.symCentrale,1999);
			proprio.saveHistorique();
			break;		
		case 2004:
			ClickObjet2O(pointSurvole,"symAxe",9000,12);
			proprio.saveHistorique();
			break;
		case 2006:	
			ClickSerie(pointSurvole,"serie");			
			break;
		case 2007:
			ClickSerie(pointSurvole,"SerieColor");			
			break;
		case 2008:	
			ClickSerieDouble(pointSurvole);
			break;	
	case 2223:	
		ClickObjet2P(pointSurvole,"octaedre","l'octaedre",Prefixe.octatedre,2223);
		break;
	case 2224:	
		ClickObjet2P(pointSurvole,"icosaedre","l'icosaedre",Prefixe.icosaedre,2224);
		break;
	case 2225:	
		ClickObjet2P(pointSurvole,"dodecaedre","le dodecaedre",Prefixe.dodecaedre,2225);
		break;
	case 2226:
		ClickObjet2P(pointSurvole,"cubeInscrit","le cube inscrit",Prefixe.cube,2226);
		break;
	case 3001:
		ClickObjetON(pointSurvole,"Prisme",9001,"Entrez la hauteur du prisme");
		break;
	case 3002:
		ClickObjet2O(pointSurvole,"Prisme",9001,111);
		proprio.saveHistorique();
		break;
	case 3005:
		ClickObjetOP(pointSurvole,"pyramide",3005,Prefixe.pyramide,3005);
		proprio.saveHistorique();
		break;
	case 3501:
		Click1P1N(pointSurvole,"message","position de l'expression","l'expression \u00e0 afficher(suite d'expressions et de texte entre \")",3501,Prefixe.texte);
		break;
	case 35003:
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
if(MaClasse.typobj==3500)return;	
			
	}		
	
	@Override
	public void mouseExited(MouseEvent e)
	{
if(MaClasse.typobj==3500)return;	
	}
	
	@Override
	public void mousePressed(MouseEvent e) 
	{
if(MaClasse.typobj==3500)return;	
		
		 // Only the left button starts a drag. The index stays -1 when no free point lies under
		 // the cursor.
		 if (e.getButton() == MouseEvent.BUTTON1)
		 {
			Point3f p=calcPointSurvole(e);
			NumPointAdeplacer=DetectePoint2(p);
			if (NumPointAdeplacer>-1)
			{
				PointAdeplacer=MaClasse.ListePointLibre.get(NumPointAdeplacer);
			}
		 }
	}
	@Override
	public void mouseReleased(MouseEvent e) 
	{
		// Any release ends the drag, whatever the button and whatever the mode.
		NumPointAdeplacer=-1;
		PointAdeplacer=null;
	}
	@Override
	public void mouseDragged(MouseEvent e)
	{
if(MaClasse.typobj==3500)return;	
		
		if (NumPointAdeplacer>-1 && MaClasse.typobj!=3500)
		{
			Point3f point_survole;
			point_survole=calcPointSurvole(e);
		
			
			// A free point moves only along the two axes visible in this view. The hidden
			// coordinate keeps its old value.
			if (PointAdeplacer.typeLieu==0) // deplacement d'un point libre
			{
				float Xnvx=PointAdeplacer.pt.x;
				float Ynvx=PointAdeplacer.pt.y;
				float Znvx=PointAdeplacer.pt.z;
			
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
				
				Transform3D T1=new Transform3D();
				T1.setTranslation(new Vector3f(Xnvx,Ynvx,Znvx));
				
				
				PointAdeplacer.set(Xnvx,Ynvx,Znvx,T1);							
				proprio.actualisePointList();

			}
					
			// A point bound to a line, circle, segment or curve is re-projected onto its carrier.
			// If the carrier expression no longer reads, the drag step is dropped.
			if (GestionEntre.typeDroite(PointAdeplacer.typeLieu)) // deplacement d'un point sur une droite				
			{
				expression expLieu=new expression(PointAdeplacer.lieu);
				Point3f A=new Point3f();
				Point3f B=new Point3f();
				if (!proprio.droiteLu(expLieu,A,B))
					return;
				
				PointAdeplacer.calcSur_Droite(A,B,point_survole);					
				proprio.actualisePointList();
				}
				else
			if (PointAdeplacer.typeLieu==2124)	// deplacement sur une courbe expliciteY=F(X)
			{
				
				// On a curve y=f(x) only x follows the mouse. y is recomputed from the curve.
				PointAdeplacer.pt.x=point_survole.x;	
				proprio.actualisePointListSur_yFdex(PointAdeplacer);
				proprio.actualisePointList();				
			}
						
			if (PointAdeplacer.typeLieu==13 || PointAdeplacer.typeLieu==131)// deplacement d'un point sur un cercle
			{
				expression expLieu=new expression(PointAdeplacer.lieu);
				objet obj=new objet();
				if (!proprio.cercleLu(expLieu,obj))
					return;
				PointAdeplacer.calcSurCercle(obj.A,obj.B,point_survole);
							
				proprio.actualisePointList();		
			}
			
			if (PointAdeplacer.typeLieu==11)	// deplacement d'un point sur une segment
			{
				
				expression expLieu=new expression(PointAdeplacer.lieu);

				Point3f A=new Point3f();
				Point3f B=new Point3f();
				
				if (!proprio.segmentLu(expLieu,A,B))
					return;
					
					PointAdeplacer.calcSurSegment(A,B,point_survole);					
					proprio.actualisePointList();
			}
					

			proprio.Betats.afficheCoord(PointAdeplacer.pt.x,PointAdeplacer.pt.y,PointAdeplacer.pt.z);
			
			proprio.CalcLaScene();
		}
	}

	/**
	 * Maps a pixel to model coordinates: image plate, then virtual world, then this view's fixed
	 * axis set to 0, then division by factEchelle. For example, with factEchelle 2, world x=3
	 * gives 1.5.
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
		 return new Point3f((float)p.x/MaClasse.factEchelle,(float)p.y/MaClasse.factEchelle,(float)p.z/MaClasse.factEchelle);
	}

	/**
	 * Returns the index of the first free point within about 0.045 units of A (squared distance
	 * under 0.002), compared with both flattened on this view's axis. It returns -1 if none is
	 * found.
	 */
	public int DetectePoint2(Point3f A)
	{
		Transform3D motion=new Transform3D();
		
		getVworldToImagePlate(motion);
		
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
			
			if (point.distanceSquared(A)<0.002)
			{
				// On a hit, A is overwritten with the point's full coordinates, hidden axis
				// included. Callers passing a shared Point3f get it snapped.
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
	 * Lists, in the status bar, the names of free points and of type-100 objects at the hover
	 * position, using the same 0.002 squared tolerance. The list is rebuilt from empty on each
	 * call.
	 */
	public void detecteListePointTouche()
	{
		MaClasse.LPLT="";		
		MaClasse.ListeNomPointTouche.clear();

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
			if (MaClasse.objetsLus.get(i).type==100)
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
		
		
		proprio.Betats.afficheMessage(MaClasse.LPLT);			
	}
	
	
	@Override
	public void mouseMoved(MouseEvent e) 
	{
		
		// Records which view the cursor is in, for code shared across views.
		numVueSurvol=coordonneeFixe;
		
		
		PointSurvol=calcPointSurvole(e);
		
		proprio.Betats.afficheCoord(PointSurvol.x,PointSurvol.y,PointSurvol.z);
		detecteListePointTouche();		
	
		// These are copied before DetectePoint2 snaps PointSurvol, so they keep the raw cursor
		// position. Previews use the snapped PointSurvol.
		xj3D=PointSurvol.x;
		yj3D=PointSurvol.y;
		zj3D=PointSurvol.z;
		
		int numPointSurvol=DetectePoint2(PointSurvol);			
		if (numPointSurvol>-1)
		{
			pointN p=MaClasse.ListePointLibre.get(numPointSurvol);
		}			
		// Draws a rubber-band preview for the active tool. Each case clears the construction
		// branch first so only one preview is visible.
		switch (MaClasse.typobj)
		{
		case 11:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteSegment(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
			}
			break;
		case 13:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCercle(x1,y1,z1,PointSurvol.x,PointSurvol.y,PointSurvol.z,proprio.BGconstruction);
			}
			break;
		case 21:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteDisque(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,false,MaClasse.couleur);
			}
			break;
		case 22:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteSphere(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;
		case 26:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCube(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,MaClasse.couleur,false);			
			}			
			break;
		case 111:			
		case 112:			
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.Ajoutefleche(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}
			break;
		case 121:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteDroite(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
			}
			break;
		case 127:
			if (MaClasse.numAction==2)
			{
				proprio.effaceBranchConstruction();
				proprio.ajouteFil(proprio.filPointList,MaClasse.couleur,proprio.BGconstruction);
				int nf=proprio.filPointList.size();
				
				
				// With one stored point the preview starts at the first point. After that it
				// starts at the last clicked point, held in x2..z2.
				if (nf==1)
					proprio.ajouteSegment(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
				else
					proprio.ajouteSegment(new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction);
				
			}
		break;	
		case 132:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteellipse3P(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction);
			}
			break;
		case 222:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteTetraedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}			
			break;	
		case 231:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCylindre3P(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol	,proprio.BGconstruction,false);			
			}
			break;
		case 241:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();		
			proprio.ajouteCone2Simple(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,MaClasse.couleur,false);			
			}
			break;	
		case 242:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCone2Double(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);	
			}
			break;	
		case 261:
			if (MaClasse.numAction==2)
			{
				proprio.effaceBranchConstruction();		
				proprio.ajouteColorCube(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,false);			
			}			
			break;		
		case 300:			
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajoutePolygone(new Point3f(x1,y1,z1),PointSurvol,5,proprio.BGconstruction);
			}
			break;	
		case 301:			
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajoutePolygoneRegulierP(new Point3f(x1,y1,z1),PointSurvol,5,proprio.BGconstruction,false);
			}
			break;	
		case 302:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteTriangle(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case 303:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteTriangleP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case 304:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteCarre(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case 305:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteCarreP(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);
			}
			break;		
		case 306:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteParallelo(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction, MaClasse.couleur,false);
			}
			break;			
		case 307:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteParalleloP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction, MaClasse.couleur,false);
			}
			break;	
		case 308:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteLosange(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur);
			}
			break;	
		case 309:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteLosangeP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);
			}
			break;		
		case 310:			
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
		case 311:
			if (MaClasse.numAction==4)			
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteTrapezeP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),new Point3f(x3,y3,0),PointSurvol,proprio.BGconstruction,MaClasse.couleur,false);
			}
			break;	
		case 312:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteRectangle(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction);
			}
			break;		
		case 313:
			if (MaClasse.numAction==3)
			{
			proprio.effaceBranchConstruction();	
			proprio.ajouteRectangleP(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,proprio.BGconstruction, MaClasse.couleur,false);
			}
			break;	
		case 315:
		case 316:
				if (MaClasse.numAction==2)
				{
					proprio.effaceBranchConstruction();
					// The preview works on a copy, so the hover point is never added to the face's
					// stored vertex list.
					ArrayList<Point3f> copie=new ArrayList<Point3f>(proprio.filPointList);
					copie.add(new Point3f(xj3D,yj3D,zj3D));
					proprio.ajouteFace(copie,MaClasse.couleur,proprio.BGconstruction);	
						
				}
			
		break;	
		case 1131:
			if (MaClasse.numAction==3){
				proprio.effaceBranchConstruction();			
				// The tree preview uses fixed values, age 2 and branching 5, until the real values
				// are entered.
				proprio.ajouteArbre2D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,2,5,proprio.BGconstruction);
				}
				break;
		case 1141:
			if (MaClasse.numAction==3){
				proprio.effaceBranchConstruction();			
				proprio.ajouteArbre3D(new Point3f(x1,y1,z1),new Point3f(x2,y2,z2),PointSurvol,2,5,proprio.BGconstruction);
				}
				break;
		case 2223:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteOctaedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}			
			break;					
		case 2224:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteIsocaedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}			
			break;		
		case 2225:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteDodecaedreaedre(proprio.BGconstruction,new Point3f(x1,y1,z1),PointSurvol);
			}		
			break;					
		case 2226:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajouteCubeInscrit(new Point3f(x1,y1,z1),PointSurvol	,proprio.BGconstruction,MaClasse.couleur,false);			
			}			
			break;		
		case 35003:
			if (MaClasse.numAction==2)
			{
			proprio.effaceBranchConstruction();
			proprio.ajoutePointBGRoot(x1,y1,z1,proprio.BGconstruction,"");	
			proprio.ajouteSegment(new Point3f(x1,y1,z1),PointSurvol,proprio.BGconstruction);
			}
			break;			
		default:
			break;
		}
	}
}
