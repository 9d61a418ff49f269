import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/*
 * Dessin du polygone
 */

class Courbe extends Shape3D {

	// remplit une liste de point selon une expression mathematique en y=f(x)
	
    public static void calcFilCourbeydex(String fxStr,boolean derive,MaClasse maClasse,float xmin, float xmax,objet obj) {
		// Samples y=f(x) at nbPoint+1 evenly spaced x values from xmin to xmax inclusive; with 140
		// points over [0,14], dx is 0.1.
		int i;obj.filPointList.clear();
		
		int nbPoint = 140;// nombre de points du polygone
		
		expression fxexp = new expression(fxStr);
		reel yreel = new reel();
    	float dx = (xmax-xmin) / nbPoint;
		// In derive mode only the shared variable NombreList[0] is updated; no point is added, so
		// filPointList stays empty.
		if (derive) {
			for (i=0;i<=nbPoint;i++) {
				float x = xmin+i*dx;
				MaClasse.NombreList.get(0).setVal(x);// x est la variable
			}		
		}
		else {
			for (i=0;i<=nbPoint;i++) {
				float x = xmin+i*dx;
				// The expression's read position p must be reset before each evaluation, or later
				// samples would parse from where the previous one ended.
				fxexp.p=0;
				maClasse.expLu(fxexp,yreel,x);
			    obj.filPointList.add(new Point3f(x,yreel.get(),0));
			}
		}
	}
	// remplit une liste de point selon une expression mathematique en x(t) et y(t)
	public static void calcFilCourbexydet(String xtstr,String ytstr,MaClasse maClasse,float t1, float t2,ArrayList <Point3f> filPointList) {
		int i;filPointList.clear();
		int nbPoint = 40;// nombre de points du polygone
		
		expression xtexp = new expression(xtstr);
		expression ytexp = new expression(ytstr);
		reel xtreel = new reel();
		reel ytreel = new reel();
		float dt = (t2-t1) / nbPoint;
		for (i=0;i<=nbPoint;i++) {
			float t = t1+i*dt;
			xtexp.p=0;ytexp.p=0;
		    // x(t) uses expdeTLu and y(t) uses expLu. Because of &&, y is not evaluated when x
		    // fails, yet the point is still added with whatever the reel objects last held; ok is
		    // never checked.
		    boolean ok=maClasse.expdeTLu(xtexp,xtreel,t) && maClasse.expLu(ytexp,ytreel,t);
			filPointList.add(new Point3f(xtreel.get(),ytreel.get(),0));
		}	
	}
	
	
	public Courbe(String fxStr,Color color,boolean derive,MaClasse maClasse,float xmin, float xmax) {
		int i;
		int nbPoint = 140;// nombre de points du polygone
		
		
		expression fxexp = new expression(fxStr);
		reel yreel = new reel();
		
		Point3f[] points = new Point3f[nbPoint+1];
		Color3f[] colors = new Color3f[nbPoint+1];// chaque point possede une
											// couleur

		float dx = (xmax-xmin) / nbPoint;
		// In derive mode every vertex is placed at y=0, so this draws the x axis segment between
		// xmin and xmax.
		if (derive) {
			for (i=0;i<=nbPoint;i++) {
				float x = xmin+i*dx;
				MaClasse.NombreList.get(0).setVal(x);// x est la variable
				float y = 0;
				points[i] = new Point3f(x, y,0);
				colors[i] = new Color3f(color);
			}		
		}
		else {
			for (i=0;i<=nbPoint;i++) {
				float x = xmin+i*dx;
				fxexp.p=0;
				maClasse.expLu(fxexp,yreel,x);
				points[i] = new Point3f(x,yreel.get(),0);
				colors[i] = new Color3f(color);
			}
		}
		int[] stripVertexCount=new int[1];stripVertexCount[0]=nbPoint+1;
		
		LineStripArray lineArray =
    			new LineStripArray(nbPoint+1, GeometryArray.COORDINATES
					       | GeometryArray.COLOR_3,stripVertexCount );
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		setGeometry(lineArray);
	}

	public Courbe(String xtstr,String ytstr,MaClasse maClasse,float t1, float t2) {
		int i;
		int nbPoint = 140;// nombre de points du polygone
		
		expression xtexp = new expression(xtstr);
		expression ytexp = new expression(ytstr);
		reel xtreel = new reel();
		reel ytreel = new reel();
		
		Point3f[] points = new Point3f[nbPoint+1];
		Color3f[] colors = new Color3f[nbPoint+1];// chaque point possede une
											// couleur

		float dt = (t2-t1) / nbPoint;
		for (i=0;i<=nbPoint;i++) {
			float t = t1+i*dt;
			xtexp.p=0;ytexp.p=0;
		    boolean ok=maClasse.expdeTLu(xtexp,xtreel,t) && maClasse.expLu(ytexp,ytreel,t);
			points[i] = new Point3f(xtreel.get(),ytreel.get(),0);
			// Parametric curves take the shared MaClasse.couleur, not a colour argument.
			colors[i] = new Color3f(MaClasse.couleur);
		}	
		int[] stripVertexCount=new int[1];stripVertexCount[0]=nbPoint+1;
		
		LineStripArray lineArray =
    			new LineStripArray(nbPoint+1, GeometryArray.COORDINATES
					       | GeometryArray.COLOR_3,stripVertexCount );
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		setGeometry(lineArray);
	}

	public Courbe(String xtstr,String ytstr,String ztstr,MaClasse maClasse,float t1, float t2) {
		int i;
		int nbPoint = 140;// nombre de points du polygone
		
		expression xtexp = new expression(xtstr);
		expression ytexp = new expression(ytstr);
		expression ztexp = new expression(ztstr);
		reel xtreel = new reel();
		reel ytreel = new reel();
		reel ztreel = new reel();
		
		Point3f[] points = new Point3f[nbPoint+1];
		Color3f[] colors = new Color3f[nbPoint+1];// chaque point possede une
											// couleur

		float dt = (t2-t1) / nbPoint;
		for (i=0;i<=nbPoint;i++) {
			float t = t1+i*dt;
			xtexp.p=0;ytexp.p=0;ztexp.p=0;
		    boolean ok=maClasse.expdeTLu(xtexp,xtreel,t) && maClasse.expLu(ytexp,ytreel,t)&& maClasse.expLu(ztexp,ztreel,t);
			points[i] = new Point3f(xtreel.get(),ytreel.get(),ztreel.get());
			colors[i] = new Color3f(MaClasse.couleur);
		}	
		int[] stripVertexCount=new int[1];stripVertexCount[0]=nbPoint+1;
		
		LineStripArray lineArray =
    			new LineStripArray(nbPoint+1, GeometryArray.COORDINATES
					       | GeometryArray.COLOR_3,stripVertexCount );
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		setGeometry(lineArray);
	}

	
// Calcul ellipse de foyer F1 , F2 et P point sur l'ellipse
// Par une rotation autour de l'origine on se ramene a a^2x^2 + b^2y^2= a^2b^2 x= a cos(t) y=b sin(t) 
/** Remplit la liste de points de l'ellipse de foyers F1 et F2 passant par P
 * @param F1
 * @param F2
 * @param P
 * @param obj
 */
public static void calcFilEllipse(Point3f F1,Point3f F2,Point3f P,objet obj) {
		obj.filPointList.clear();
		float t;
		// calcul a et c
		float a=(P.distance(F1)+P.distance(F2))/2;
		float c=F1.distance(F2)/2;
		float b= (float)Math.sqrt(a*a-c*c);
		// le centre est le milieu de F1F2
		Point3f C=new Point3f(F1);C.add(F2);C.scale(0.5f);
		
		// calcul de l'angle entre F1 et F2 
		float phi=MaClasse.angle2(F2.x-F1.x,F2.y-F1.y);
		// Multiplying trans by rot makes each point rotated about the origin by the F1→F2 angle
		// first and then moved to the centre C.
		Transform3D rot=new Transform3D();rot.rotZ(phi);
		Transform3D trans= new Transform3D();
		trans.setTranslation(new Vector3f(C));
		// premiere rotation puis translation
        trans.mul(rot);
        
		int nbPoint = 20;
	
		// 21 points, the last at t=2π, so the outline closes on itself.
		float dt = (float)(2*Math.PI) / nbPoint;
		for (int i=0;i<=nbPoint;i++) {
			  t = i*dt;
		       Point3f p=new Point3f(a*(float)Math.cos(t) ,b*(float)Math.sin(t),0);
		       trans.transform(p);
		       obj.filPointList.add(p);
		}	
	}
    // calcul de la parabole definie par le foyer F
    // et de pdirectrice definie par les points A et B
    public static void calcFilParabole(Point3f F,Point3f A,Point3f B,objet obj) {
        obj.filPointList.clear();
        
        Point3f P=new Point3f();
        // calcul le projeté de F sur la droite (AB)
        MaClasse.calcProjeteSurAB(A,B,F,P);
        
        // La parabole est definie par y=(x*x/2/p en fonction de l'axe de la parabole
        float p=P.distance(F);
        
        //centre de la parabole est situe au milieu de PF
        Point3f S=new Point3f(F);
        // The vertex S sits midway between the focus and the directrix.
        S.add(P);S.scale(0.5f);
        // angle de rotation
        float phi=MaClasse.angle2(B.x-A.x,B.y-A.y);
        
        Transform3D rot=new Transform3D();rot.rotZ(phi);
        Transform3D trans= new Transform3D();
        trans.setTranslation(new Vector3f(S));
        
        
        
        // calcul pour x=-2 .2 les points X,Y
        int nbPoint=20;
        float x;Point3f point;
        // x runs from -2 to 2 in 20 steps of 0.2 in the parabola's own frame, so the span is fixed
        // and does not scale with p.
        float dx=4.0f/nbPoint;
        
        for (int i=0;i<=nbPoint;i++) {
                x=-2.0f+i*dx;
                point = new Point3f(x,x*x/2/p,0);
                // Here rot and trans are applied one after the other, rotation before translation,
                // which is equivalent to the combined transform used for the ellipse.
                rot.transform(point);
                trans.transform(point);
                obj.filPointList.add(point);
        }	
    }

    // calcul la parabole definie par un foyer et deux point A et B de la directrice
    public Courbe(Point3f F,Point3f A,Point3f B,int bidon) {
        Point3f P=new Point3f();
        // calcul le projeté de F sur la droite (AB)
        MaClasse.calcProjeteSurAB(A,B,F,P);
        
        // La parabole est definie par y=(x*x/2/p en fonction de l'axe de la parabole
        float p=P.distance(F);
        
        //centre de la parabole est situe au milieu de PF
        Point3f S=new Point3f(F);
        S.add(P);S.scale(0.5f);
        // angle de rotation
        float phi=MaClasse.angle2(B.x-A.x,B.y-A.y);
        
        Transform3D rot=new Transform3D();rot.rotZ(phi);
        Transform3D trans= new Transform3D();
        trans.setTranslation(new Vector3f(S));
        
        int i;
        int nbPoint = 60;// nombre de points du polygone
        
        Point3f[] points = new Point3f[nbPoint+1];
        Color3f[] colors = new Color3f[nbPoint+1];// chaque point possede une
        // couleur
        
        // calcul pour x=-4 .4 les points X,Y
        float x;
        float dx=8.0f/nbPoint;
        
        for (i=0;i<=nbPoint;i++) {
            x=-4+i*dx;
            points[i] = new Point3f(x,x*x/2/p,0);
            rot.transform(points[i]);
            trans.transform(points[i]);
            colors[i] = new Color3f(MaClasse.couleur);
        }	
        int[] stripVertexCount=new int[1];stripVertexCount[0]=nbPoint+1;
        
        LineStripArray lineArray =
        new LineStripArray(nbPoint+1, GeometryArray.COORDINATES
        | GeometryArray.COLOR_3,stripVertexCount );
        lineArray.setCoordinates(0, points);
        lineArray.setColors(0, colors);
        setGeometry(lineArray);
    }

    
	
	// trace l'ellipse de foyers F1 et F2 passant par P
	public Courbe(Point3f F1,Point3f F2,Point3f P) {
		int i;
		int nbPoint = 60;// nombre de points du polygone
		
		Point3f[] points = new Point3f[nbPoint+1];
		Color3f[] colors = new Color3f[nbPoint+1];// chaque point possede une
											// couleur

		// calcul de a et de c
		float a=(P.distance(F1)+P.distance(F2))/2;
		float c=F1.distance(F2)/2;
		float b= (float)Math.sqrt(a*a-c*c);
		// le centre est le milieu de F1F2
		Point3f C=new Point3f(F1);C.add(F2);C.scale(0.5f);
		
		// calcul de l'angle entre F1 et F2 
		float phi=MaClasse.angle2(F2.x-F1.x,F2.y-F1.y);
		Transform3D rot=new Transform3D();rot.rotZ(phi);
		Transform3D trans= new Transform3D();
		trans.setTranslation(new Vector3f(C));
		// premiere rotation puis translation
        trans.mul(rot);
		float dt = (float)(2* Math.PI) / nbPoint;
		for (i=0;i<=nbPoint;i++) {
			float t = i*dt;
		       points[i] = new Point3f(a*(float)Math.cos(t) ,b*(float)Math.sin(t),0);
			trans.transform(points[i]);	
			colors[i] = new Color3f(MaClasse.couleur);
		}	
		int[] stripVertexCount=new int[1];stripVertexCount[0]=nbPoint+1;
		
		LineStripArray lineArray =
    			new LineStripArray(nbPoint+1, GeometryArray.COORDINATES
					       | GeometryArray.COLOR_3,stripVertexCount );
		lineArray.setCoordinates(0, points);
		lineArray.setColors(0, colors);
		setGeometry(lineArray);
	}


	
}
