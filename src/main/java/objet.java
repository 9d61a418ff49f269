import java.util.ArrayList;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

//---------------------------------------

class objet
{
    //membres

    public int type=0;
    public int typefamille=0;
    public String nom="";
    public String abreviation="?";
    public String equation="??";
    public String equation2="??"; //utilisé pour les courbes paramétrées
    public String equation3="";
    //ici, quel que soit le type, on peut mettre des points A,B,C,D et des valeurs param1..param4 (rayon du cercle...)
    Point3f A=new Point3f();
    Point3f B=new Point3f();
    Point3f C=new Point3f();
    Point3f D=new Point3f();
    ArrayList<Point3f> filPointList=new ArrayList<>();

    ArrayList<objet> ensembleList=new ArrayList<>();

    /**
     * Tells whether the point list of a wire closes back on its first point.
     */
    boolean IsClosed=true; //pour fil;
    reel param1=new reel();
    reel param2=new reel();
    reel param3=new reel();
    reel param4=new reel();

    //IsTransformed indique si l'objet est l'image de son fils par la transformation transfo
    boolean IsTransformed=false;
   // transfoinverse:true si calcul de de la matrice de transfo de l'obj suivi de celui des fils
   //              false si c'est l'inverse
    boolean transfoInverse=false;
    Transform3D transfo=new Transform3D();
    objet fils=null;


    //constructeur simple
public objet()
{
}

public  void setTransfoInverse(boolean inv)
    {
        transfoInverse=inv;
    }

public void setAbrev(String abrev){abreviation=abrev;}

    public void setA(Point3f P)
	{
	A.set(P);
	}

    public void setB(Point3f P)
	{
	B.set(P);
	}

    public void setC(Point3f P)
	{
	C.set(P);
	}

    public void setD(Point3f P)
	{
	D.set(P);
	}


    //copie de obj, fils compris

    public void setObj(objet obj)
    {
            type=obj.type;
            nom=obj.nom;
            equation=obj.equation;
            equation2=obj.equation2;
            equation3=obj.equation3;
            abreviation=obj.abreviation;
            A.set(obj.A);
            B.set(obj.B);
            C.set(obj.C);
            D.set(obj.D);
            filPointList.clear();
            for(int i=0;i<obj.filPointList.size();i++)filPointList.add(new Point3f(obj.filPointList.get(i)));
            ensembleList.clear();
            for(int i=0;i<obj.ensembleList.size();i++)ensembleList.add(new objet(obj.ensembleList.get(i)));
            param1.set(obj.param1.get());
            param2.set(obj.param2.get());
			param3.set(obj.param3.get());
			param4.set(obj.param4.get());
            transfo.set(obj.transfo);
            IsTransformed=obj.IsTransformed;
            transfoInverse=obj.transfoInverse;
            if(obj.fils==null)fils=null;
            else        fils=new objet(obj.fils);

    }

public objet(objet obj) {
    setObj(obj);
}

public void setNom(String name)
{
    nom=name;
}

public void setEquation(String equa)
{
    equation=equa;
}

public void setEquation(String equa,String equa2)
{
    equation=equa;
    equation2=equa2;
}

public void setEquation(String equa,String equa2,String equa3)
{
    equation=equa;
    equation2=equa2;
	equation3=equa3;
}

/**
 * Copies less than setObj: it blanks the equation and skips param3, param4, the abbreviation and
 * the ensemble.
 */
public void set(objet obj)
	{
	type=obj.type;
	nom=obj.nom;
	equation="";
	A.set(obj.A);
	B.set(obj.B);
	C.set(obj.C);
	D.set(obj.D);
	filPointList.clear();
        for(int i=0;i<obj.filPointList.size();i++)filPointList.add(new Point3f(obj.filPointList.get(i)));
	param1.set(obj.param1.get());
        param2.set(obj.param2.get());
	transfo.set(obj.transfo);
        if(obj.fils==null)fils=null;
        else        fils=new objet(obj.fils);
        
	}


public objet(int t,String name)
	{
	type=t;
	nom=name;
	A=new Point3f();
	B=new Point3f();
	C=new Point3f();
	D=new Point3f( );
	}

public void setTypeobj(int t)
{
type=t;
typefamille=t;
}

public void setTypefamille(int t)

{typefamille=t;
}

public void setTransfo(int typ,float nb, Transform3D T3D,objet objfils)
{
type=typ;
param1.set(nb);
IsTransformed=true;
transfo.set(T3D);
fils=new objet(objfils);

}


public void setTransformation(Transform3D T3D,boolean inverse)
{
// 1998 marks a bare transformation; here IsTransformed is set from the inverse flag.
type=1998;
IsTransformed=inverse;
transfo.set(T3D);
}

public void set(int typ, String name,float nb, Transform3D T3D,objet objfils)
    {
        type=typ;
        nom=name;

        param1.set(nb);

        transfo.set(T3D);
        fils=new objet(objfils);

    }


public void setParam(float param,int num)
	{
	switch(num){
			case 1 :{param1.set(param); break;}
			case 2 :{param2.set(param); break;}
			case 3 :{param3.set(param); break;}
			case 4 :{param4.set(param); break;}
			}
	}


/**
 * Moves only A to D; the wire points and the child are left as they are.
 */
public void translate(Vector3f U)
	{
	Transform3D T=new Transform3D();
	T.setTranslation(U);
	T.transform(A);
	T.transform(B);
	T.transform(C);
	T.transform(D);
	}

/**
 * Applies T in place to the points, the wire and, recursively, the child.
 */
public void transforme(Transform3D T)
	{
	T.transform(A);
	T.transform(B);
	T.transform(C);
	T.transform(D);
	for(int i=0;i<filPointList.size();i++)
                {T.transform(filPointList.get(i));}

        if(fils!=null){fils.transforme(T);}
        
	}


/**
 * A transformed object maps M back by the inverse transform and tests it on its child, so fils
 * must be set whenever IsTransformed is true.
 */
public boolean contient(Point3f M)
{

    if(IsTransformed)
        {
        Point3f TinvdeM=new Point3f(M);
        Transform3D Tinv=new Transform3D(transfo);
        Tinv.invert();
        Tinv.transform(TinvdeM);
        //on ramene M par la transformation inverse et on teste sur le fils

        return fils.contient2(TinvdeM);
        }
    else
      {
      return contient2(M);
      }
}

// cette methode travaille a traiter une objet sans transfo
public boolean contient2(Point3f M)
    {
    switch (this.type)
        {
        case 11: return segmentContient(M);

        case 1131: return segmentContient(M);

        case 1141: return segmentContient(M);
                                 
        case 12: return droiteContient(M);
       
        
        // Circle given by a centre A and a point B on it: the distance from M to A must equal |AB|
        // within 0.005.
        case 13:
            {
            if((Math.abs(this.A.distance(M)-this.A.distance(this.B)))<0.005)
                        {
                        return true;
                        }
            else
                {
                return false;
                }
            }
        // Disk: the test is inclusive, so a point on the edge counts as inside.
        case 21:
            {
            if((this.A.distance(M))<=(this.A.distance(this.B)))
                {
                return true;
                }
            else
                {
                return false;
                }
            }
            
        // Same tests as 13 and 21, but the radius is param1.
        case 131:
            {
            if((Math.abs(this.A.distance(M)-this.param1.get()))<0.005)
                {
                return true;
                }
            else
                {
                return false;
                }
            }
        case 211:
            {
            if((this.A.distance(M))<=(this.param1.get()))
                {
                return true;
                }
            else
                {
                return false;
                }
            }
    
            
        // Curve test for the explicit y = f(x) form.
        case 2124:
            return courbeyfdexContient(M,this.equation);

        default: return false;
        }
    }


/**
 * The points are flattened along the axis of the view being hovered, so a click on a 2D view
 * matches the line whatever its depth.
 */
public boolean droiteContient(Point3f M)
    {

    Point3f P=new Point3f();
    Point3f projA=new Point3f(this.A);
    Point3f projB=new Point3f(this.B);
    Point3f projM=new Point3f(M);

    // projection selon la vue survolée
    switch (GGcanvas.numVueSurvol)
            {

            case 1: {projA.x=0.0f;projB.x=0.0f;projM.x=0.0f;}break;
            case 2: {projA.y=0.0f;projB.y=0.0f;projM.y=0.0f;}break;
            case 3: {projA.z=0.0f;projB.z=0.0f;projM.z=0.0f;}break;
            default :
            }
      if (! MaClasse.calcProjeteSurAB(projA, projB, projM, P))
            {
            return false;
            }
    else
          {
          if(P.distance(projM)<0.01)
              {
              return true;
              }
          else
              {
              return false;
              }
          }
    }

public boolean segmentContient(Point3f M)
    {
    Point3f P=new Point3f();
    Point3f projA=new Point3f(this.A);
    Point3f projB=new Point3f(this.B);
    Point3f projM=new Point3f(M);

    // projection selon la vue survolée
    switch (GGcanvas.numVueSurvol)
            {

            case 1: {projA.x=0.0f;projB.x=0.0f;projM.x=0.0f;}break;
            case 2: {projA.y=0.0f;projB.y=0.0f;projM.y=0.0f;}break;
            case 3: {projA.z=0.0f;projB.z=0.0f;projM.z=0.0f;}break;
            default :
            }
      // A point counts as on the segment only if it is within 0.01 of the line and its projection
      // lies between A and B.
      if (! MaClasse.calcProjeteSurAB(projA, projB, projM, P))
            {
            return false;
            }
    else
          {
          if(P.distance(projM)>0.01)
              {
              return false;
              }
          else
              {
              Vector3f projAB=new Vector3f();
              projAB.sub(projB,projA);
              float L=projAB.length();
              projAB.normalize();
              Vector3f projAM=new Vector3f();
              // The vector uses the raw M but the flattened A, so the flattened coordinate of M
              // also adds to the dot product.
              projAM.sub(M,projA);
              float pvscal=projAB.dot(projAM);
              if(pvscal>=0.0f&&pvscal<=L){
                  return true;
                 }
           else {
              return false;
                }
              }
          }
    }

    public boolean courbeyfdexContient(Point3f A,String fxstr)
        {
        // result is a new reel and the fxstr argument is never read, so the test compares A.y with
        // result's initial value.
        reel result=new reel();
        if(Math.abs(A.y-result.get())<0.02)
            {
            return true;
            }
        else
            {
            return false;
            }
        }
public objet(int t,String N,Point3f p1,Point3f p2, Point3f p3)
	{
	type=t;
	nom=N;
	A=new Point3f(p1 );
	B=new Point3f(p2);
	C=new Point3f(p3);
        D=new Point3f( );
	}

public void set(int t,String N,Point3f p1)
	{
	type=t;
	nom=N;
	A.set(p1);
	
	}

public void setTN(int t,String N)
	{
	type=t;
	nom=N;
	
	}

public void set(int t,String name, float N,Transform3D T)
    {
        type=t;
        nom=name;
        param1.set(N);
        transfo.set(T);

    }

    public void set(String name)
        {
        nom=name;

        }

/**
 * The list keeps the caller's point objects, so later in-place transforms change them too.
 */
public void setFil(ArrayList<Point3f> fil)
    {
    filPointList.clear();
    	for(int i=0;i<fil.size();i++)
		{
                filPointList.add(new Point3f(fil.get(i)));
        }
    }

public void ajoutePointFil(Point3f p)
    {

        filPointList.add(p);
    }


public void setEqua(String e)
	{
	equation=e;
	}

public void set(int t,String N,Point3f p1,Point3f p2,Point3f p3)
	{
	type=t;
	nom=N;
	A.set(p1);	
	B.set(p2);
	C.set(p3);
	}

public void set(int t,String N,Point3f p1,Point3f p2,Point3f p3,float para1,float para2)
	{
	type=t;
	nom=N;
	A.set(p1);
	B.set(p2);
	C.set(p3);
	param1.set(para1);
	param2.set(para2);
	}

public void set(int t,String N,Point3f p1,Point3f p2,Point3f p3,Point3f p4)
	{
	type=t;
	A.set(p1);
	B.set(p2);
	C.set(p3);
	D.set(p4);     
	nom=N;
	}



/**
 * Type 2009 is a transformed copy; this call and the next go down the chain of children to the
 * original type.
 */
public int typePremier()
    {
   if(type==2009)
        {
        return fils.typePremier();
        }
    else
        {
        return type;
        }
    }

public int famille_d_origine()
    {
    if(type==2009)
        {
        return fils.famille_d_origine();
        }
    else
        {
        return famille(type);
        }

    }

/**
 * Maps a type to its family code; unknown types map to 0.
 */
public static int famille(int typObj)
{
switch (typObj)
{
      case 11 : return 11;
      case 12 : return 12;
      case 13 : return 130;
      case 21 : return 212;
      case 22 : return 214;
      case 23 : return 23;
      case 26 : return 26;
      case 27 : return 26;
      case 28 : return 280;
      case 29 : return 280;
      case 30 : return 30;

      case 121 : return 12;
      case 122 : return 12;
      case 123 : return 12;
      case 124 : return 12;
      case 125 : return 12;
      case 126 : return 12;

      case 130 : return 130;
      case 131 : return 130;

      case 211 : return 212;
      case 212 : return 212;
      case 214 : return 214;
      case 221 : return 214;

      case 231 : return 23;
      case 232 : return 23;

      case 240 : return 240;
      case 241 : return 240;
      case 242 : return 240;

      case 261 : return 26;

      case 300 : return 300;
      case 301 : return 300;
      case 302 : return 302;
      case 303 : return 302;
      case 304 : return 304;
      case 305 : return 304;
      case 306 : return 306;
      case 307 : return 306;
      case 308 : return 308;
      case 309 : return 308;
      case 310 : return 310;
      case 311 : return 310;
      case 312 : return 312;
      case 313 : return 312;
      case 314 : return 314;

      case 1131 : return 112;
      case 1141 : return 112;

      case 2124 : return 2128;
      case 2125 : return 2128;
      case 2126 : return 2128;
      case 2128 : return 2128;

      case 3001 : return 30;
      case 3002 : return 30;
      case 3003 : return 3003;
      case 3004 : return 3003;
      case 3005 : return 3005;
      case 3501 : return 3501;
      default : return 0;
}
}

public boolean typeBase()
    {
    if(type==2009)return fils.typeBase();
    if
            (
            type==301
            ||type==313
            ||type==305
            ||type==300
            ||type==312
            ||type==304
            ||type==311
            ||type==310
            ||type==127
            ||type==11
            ||type==302
            ||type==303
            ||type==13
            ||type==131
            ||type==309
            ||type==308
            ||type==21
            ||type==211
            ) {return true;}else{return false;    }
    }


public void transformeFil(Transform3D t3D)
    {
    for (int i=0;i<this.filPointList.size();i++)
        {
        t3D.transform(this.filPointList.get(i));
        }
    }


/**
 * For 2009 the child's wire is rebuilt, copied, then the copy is transformed, so the child's own
 * points stay where they are.
 */
public void calcfil(MaClasse classe)
{
if(this.type==2009)
    {
    this.fils.calcfil(classe);
    this.setFil(this.fils.filPointList);
    this.transformeFil(this.transfo);
    }
else switch(this.type)
    {
    case   11  :
        this.filPointList.clear();
        // A and B go in as they are, not copied, so transforming the wire also moves the segment's
        // ends.
        this.filPointList.add(this.A);
        this.filPointList.add(this.B);
        this.IsClosed=false;
        break;

    case   302  :
    case   303  :
        {
        this.filPointList.clear();
        this.filPointList.add(new Point3f(this.A));
        this.filPointList.add(new Point3f(this.B));
        this.filPointList.add(new Point3f(this.C));
        // A is added twice so the triangle's outline returns to its start.
        this.filPointList.add(new Point3f(this.A));
        if(type==302)this.IsClosed=false;
        else            this.IsClosed=true;

        }
        break;
    case   13  :
    case   21  :
    case   131  :
    case   211  :
        // Circles and disks are drawn as a 30-sided polygon.
        Disque.CalcListeSommetPolygone(this.A,this.B,30,this.filPointList);
        break;
    case   300  :
    case   301  :
        Disque.CalcListeSommetPolygone(this.A,this.B,param1.get(),this.filPointList);
        break;
    case   308  :LosangeB.CalcListeSommetLosange(this.A,this.B,this.C,this.filPointList);break;
    case   312  :
    case   313  :
        RectangleB.CalcListeSommetRectangle(this.A,this.B,C,this.filPointList);break;

    case   2125  :
        {
        Courbe.calcFilCourbexydet(equation,equation2,classe,this.param1.get(),this.param2.get(),this.filPointList);
        this.IsClosed=false;
        break;
        }

    default :
        break;
    }


}

@Override
public String toString()
    {
    return nom+" "+abreviation+"\n"
        +"type="+Integer.toString(type)+"\n"
        +"A="+A.toString()+"\n"
        +"B="+B.toString()+"\n"
        +"param1="+Float.toString(param1.get())+"\n"
        +"param2="+Float.toString(param2.get())+"\n"
        +"equation="+equation+"\n"
        +"equation1="+equation+"\n";
    }

public String closedToString()
    {
    if(IsClosed)
        {
        return "obj isclosed=true";
        }
    else
        {
        return "obj isclosed=false";
        }
    }


} //fin class objet
