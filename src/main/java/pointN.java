/*
 * Holds a named point of a Java 3D construction: pt is the point used for calculation, T is the
 * TransformGroup that places it in the scene, Ttext is the label's transform, and abscisse is its
 * parameter along a line, segment or circle. The calc methods derive abscisse and pt from
 * reference points through MaClasse, while the actualise methods rebuild pt from a stored abscisse
 * or new coordinates. Both then write a pure translation to pt into T so the display follows pt.
 */
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class pointN {
String nom;// c?le nom du point
// le point pt est le point  de calcul et l'etiquette le point affich?
String etiquette;
Point3f pt;
TransformGroup T=null,Ttext=null;
boolean libre;
/**
 * lieu and typeLieu are only stored here and written out by toString.
 */
String lieu;
int typeLieu;
/**
 * This is a line parameter for the segment and line methods, and an angle in radians for the
 * circle methods.
 */
public float abscisse;

public pointN(float x,float y,float z,String name,TransformGroup TG,TransformGroup Tt)
   {
   super();
   etiquette="";
   abscisse=0;
   libre=true;
   lieu="";
   typeLieu=0;
   nom=name;
   pt = new Point3f(x,y,z);
   T=TG;
   Ttext=Tt;
   }

public pointN(float x,float y,float z,String name,TransformGroup TG,TransformGroup Tt,String lieuStr, int tL,float abs)
   {
   super();
   etiquette="";
   libre=true;
   nom=name;
   pt = new Point3f(x,y,z);
   T=TG;
   Ttext=Tt;
   abscisse=abs;
   typeLieu=tL;
   lieu=lieuStr;
   }


   
public pointN (float x,float y,float z,String name, int gg)
   {
   super();
   etiquette="";
   libre=true;
   lieu="";
   typeLieu=0;
   nom=name;
   pt = new Point3f(x,y,z);
   Transform3D T1 = new Transform3D();
   T1.setTranslation(new Vector3f(x,y,z));
   TransformGroup TG1 = new TransformGroup();
   TG1.setTransform(T1);
   TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
   TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
   T=TG1;
   Transform3D T2 = new Transform3D();
   //decalage du texte par rapport au point
   T2.setTranslation(new Vector3f(0.1f, 0.0f, 0.0f));
   Ttext=new TransformGroup();
   Ttext.setTransform(T2);
    }
   
   public pointN (float x,float y,float z,String name,TransformGroup TG,
                           TransformGroup Tt,String lieuStr,int tL)
   {
   super();
   etiquette="";
   libre=true;
   nom=name;
   pt = new Point3f(x,y,z);
   T=TG;
   Ttext=Tt;
   typeLieu=tL;
   lieu=lieuStr;
   }

public void setNom(String name)
   {
   nom=name;
   }

public pointN ()
   {
   super();
   etiquette="";
   libre=true;
   lieu="";
   nom="?";
   pt = new Point3f(0,0,0);
   }

TransformGroup getTransform() {return T;}
void setTransform (Transform3D Trans)
    {
    T.setTransform(Trans);
    }

void set(float x,float y,float z,Transform3D Trans)
   {
   T.setTransform(Trans);
   pt.set(x,y,z);
   }

/**
 * Only the coordinates change; T is not updated, so the displayed position stays put until a
 * reCalcPosition or actualise call.
 */
void setpt(Point3f A)
   {
   pt.set(A);
   }

/**
 * Rounds to three decimals: 1.23456 becomes 1234.56, which rounds to 1235, giving 1.235.
 */
public static float arrondi2(float val)
 	{
	float r = Math.round(val * 1000.0f)/1000.f;
	return r;
	}
public String toString ()
   {
   return nom+"; "+Integer.toString(typeLieu)+" ;"+lieu+" ;"+Float.toString(abscisse)+" ("+Float.toString(arrondi2(pt.x))+";"+Float.toString(arrondi2(pt.y))+";"+Float.toString(arrondi2(pt.z))+")";
   }
 
 /**
  * Replaces the whole transform with a translation, discarding any rotation or scale previously on
  * T.
  */
 public void reCalcPosition(Point3f A)
  {
  pt.set(A);
  Transform3D T1 = new Transform3D();
  T1.setTranslation(new Vector3f(A));
  T.setTransform(T1);
  }

 public void calcSurSegment(Point3f A, Point3f B,Point3f M)
    {
    Point3f Proj=new Point3f();
    MaClasse.calcProjeteSurAB (A,B,M,Proj);
    abscisse=MaClasse.AbscisseCsurAB(A,B,Proj);
    // Clamps the parameter to the segment, so -0.3 becomes 0 and 1.4 becomes 1. PointAbscisseSurAB
    // is called with the clamped value before Proj is used.
    if (abscisse < 0) {abscisse=0;MaClasse.PointAbscisseSurAB (A,B,Proj,abscisse);}
    if (abscisse > 1) {abscisse=1;MaClasse.PointAbscisseSurAB (A,B,Proj,abscisse);}
    reCalcPosition(Proj);
    }

  /**
   * Same as calcSurSegment but without clamping, so abscisse may fall outside 0..1.
   */
  public void calcSur_Droite(Point3f A, Point3f B,Point3f M)
    {
    Point3f Proj=new Point3f();
    MaClasse.calcProjeteSurAB (A,B,M,Proj);
    abscisse=MaClasse.AbscisseCsurAB(A,B,Proj);
    reCalcPosition(Proj);
    }

 public void actualisePoint_XYZ_abs()
    {
    Point3f A=new Point3f();
    Point3f B=new Point3f();
    MaClasse.calcPointDabscisseSurAB (A,B,pt,abscisse);
    Transform3D T1 = new Transform3D();
    T1.setTranslation(new Vector3f(pt));
    T.setTransform(T1);
    }

 /**
  * Rebuilds pt from the stored abscisse and A, B; abscisse itself is unchanged.
  */
 public void actualiseSurDroite(Point3f A, Point3f B)
       {
       MaClasse.calcPointDabscisseSurAB (A,B,pt,abscisse);
       Transform3D T1 = new Transform3D();
       T1.setTranslation(new Vector3f(pt));
       T.setTransform(T1);
       }

 public void actualiseSurYdex(float Xnvx,float yNvx)
       {
       pt.x=Xnvx;
       pt.y=yNvx;
       Transform3D T1 = new Transform3D();
       T1.setTranslation(new Vector3f(pt));
       T.setTransform(T1);
       }

  /**
   * The vector obj.B minus obj.A is rotated about Z by abscisse and added to obj.A, so the
   * distance to obj.A and the z offset are kept.
   */
  public void actualiseSurCercle(objet obj,Point3f C)
     {
 //rotation du rayon AB autour du centre A
 Vector3f AB=new Vector3f();
 AB.sub(obj.B,obj.A);
     Transform3D rot = new Transform3D();
     rot.rotZ(abscisse);
     rot.transform(AB);
    // l'abscisse ici est exprim? en radian
     pt.set(obj.A);
     pt.add(AB);
     Transform3D T1 = new Transform3D();
     T1.setTranslation(new Vector3f(pt));
     T.setTransform(T1);
     }


 /**
  * Moves the caller's C to distance |AB| from A along the ray AC. With A at the origin, B=(2,0,0)
  * and C=(0,4,0), AC is scaled by 2/4 to (0,2,0), which becomes C and pt.
  */
 public void calcSurCercle(Point3f A, Point3f B,Point3f C)
    {
    Vector3f AC=new Vector3f();
    AC.sub(C,A);
    AC.scale(A.distance(B)/A.distance(C));
    C.set(A);
    C.add(AC);
    //on calcule l'abscisse du point C par rapport ? l'axe A,B ;
    abscisse=MaClasse.angle(B,A,C);
    pt.set(C);
    Transform3D T1 = new Transform3D();
    T1.setTranslation(new Vector3f(pt));
    T.setTransform(T1);
    }

 /**
  * Unlike the two-argument overload, this derives abscisse from P first, then overwrites nom with
  * its text.
  */
 public void actualiseSurDroite(Point3f A, Point3f B,Point3f P)
       {
       abscisse=MaClasse.AbscisseCsurAB (A,B,P);
       pt.set(MaClasse.PointAbscisseSurAB(A,B,abscisse));
       Transform3D T1 = new Transform3D();
       T1.setTranslation(new Vector3f(pt));
       T.setTransform(T1);
       nom=Float.toString(abscisse);
       }

}
