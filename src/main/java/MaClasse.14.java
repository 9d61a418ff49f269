import java.awt.Color;
import java.awt.Frame;
import java.util.ArrayList;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Matrix3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame {
    public ArrayList<objet> objetsTouches = new ArrayList<objet>();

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


    public static int plan = 0;



    public boolean planLu(expression script, objet obj) {
        if (objetAbrevLu(script, obj, 314)) return true;

        obj.setTypeobj(314);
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
  	   if (Obj2PAbrev(script,A,B,12)) return true;

        objet obj = new objet();
        if (objetTypedTransformedLu(script, obj, 12)) {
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
      float a=A.distance(C)/A.distance(B);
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
          	 obj.set(100,nom,p1);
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
}
