/*
 * Describes one geometric figure: a type code, a name, defining points A to D, four reel
 * parameters, equation strings, a wire of outline points and an optional child. A transformed
 * figure keeps its source in fils and the matrix in transfo. contient follows fils when
 * IsTransformed is set, mapping the tested point back through the inverse matrix before contient2
 * tests it by type. typePremier, famille_d_origine, typeBase and calcfil descend fils when type is
 * objetTransformed. Line and segment tests flatten coordinates according to the view GGcanvas
 * reports as hovered.
 */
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
    /**
     * Outline points are filled by calcfil or setFil; ajoutePointFil stores the given instance
     * without copying it.
     */
    ArrayList<Point3f> filPointList=new ArrayList<>();

    /**
     * Sub-objects, deep-copied by setObj.
     */
    ArrayList<objet> ensembleList=new ArrayList<>();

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
    /**
     * Source figure when this one is an image under transfo. contient, typePremier and the related
     * methods require it to be non-null in that case.
     */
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
            // Deep copy: the points, both lists, the parameters' values and the child are all
            // copied, so editing this object never changes obj. The recursion follows the whole
            // fils chain.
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
    // Field initializers run before this call, so A to D, the parameters and the lists already
    // exist when setObj writes into them.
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

public void set(objet obj)
	{
	// Partial copy: only the type, name, points, wire, first two parameters, matrix and child are
	// taken. The equation is emptied, and every other field keeps its current value.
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
	// A to D are replaced by fresh points at the origin.
	type=t;
	nom=name;
	A=new Point3f();
	B=new Point3f();
	C=new Point3f();
	D=new Point3f( );
	}

public void setTypeobj(int t)
{
// Sets both the type and the family, whereas setTypefamille changes only the family.
type=t;
typefamille=t;
}

public void setTypefamille(int t)

{typefamille=t;
}

public void setTransfo(int typ,float nb, Transform3D T3D,objet objfils)
{
// Makes this object the image of a copy of objfils under T3D, with nb stored in param1.
type=typ;
param1.set(nb);
IsTransformed=true;
transfo.set(T3D);
// The child is deep-copied, so later edits to objfils do not reach this object.
fils=new objet(objfils);

}


public void setTransformation(Transform3D T3D,boolean inverse)
{
// transfoTransfo marks a bare transformation; here IsTransformed is set from the inverse flag.
type=GestionEntre.transfoTransfo;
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
	// Any num outside 1 to 4 is ignored.
	switch(num){
			case 1 :{param1.set(param); break;}
			case 2 :{param2.set(param); break;}
			case 3 :{param3.set(param); break;}
			case 4 :{param4.set(param); break;}
			}
	}


public void translate(Vector3f U)
	{
	// Moves only A to D; the wire and the child stay put. For example, U=(1,0,0) moves A from
	// (0,2,0) to (1,2,0).
	Transform3D T=new Transform3D();
	T.setTranslation(U);
	T.transform(A);
	T.transform(B);
	T.transform(C);
	T.transform(D);
	}

public void transforme(Transform3D T)
	{
	// Moves the points, the wire and the child recursively, while the stored transfo matrix stays
	// as it is.
	T.transform(A);
	T.transform(B);
	T.transform(C);
	T.transform(D);
	for(int i=0;i<filPointList.size();i++)
                {T.transform(filPointList.get(i));}

        if(fils!=null){fils.transforme(T);}
        
	}


public boolean contient(Point3f M)
{

    if(IsTransformed)
        {
        // Example: if transfo translates by (2,0,0), then M=(3,0,0) is brought back to (1,0,0) and
        // tested against fils. A copy of M is used, so the caller's point is not changed.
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
    // No transformation is applied here. Types without a case are never hit.
    switch (this.type)
        {
        case GestionEntre.SEGMENT: return segmentContient(M);

        // Tree types reuse the segment test on A and B.
        case GestionEntre.arbre2D: return segmentContient(M);

        case GestionEntre.arbre3D: return segmentContient(M);
                                 
        case GestionEntre.DROITE: return droiteContient(M);
       
        
        case GestionEntre.CERCLE2P:
            {
            // Hit when the distance to A is within 0.005 of the radius |AB|. With A=(0,0,0) and
            // B=(1,0,0), M at distance 1.003 is a hit and at 1.01 a miss.
            if((Math.abs(this.A.distance(M)-this.A.distance(this.B)))<0.005)
                        {
                        return true;
                        }
            else
                {
                return false;
                }
            }
        case GestionEntre.DISQUE2P:
            {
            // The boundary counts as inside.
            if((this.A.distance(M))<=(this.A.distance(this.B)))
                {
                return true;
                }
            else
                {
                return false;
                }
            }
            
        // Same tests as CERCLE2P and DISQUE2P, but the radius is param1.
        case GestionEntre.CERCLEPR:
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
        case GestionEntre.DISQUEPR:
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
    
            
        case GestionEntre.yfdex:
            return courbeyfdexContient(M,this.equation);

        default: return false;
        }
    }


public boolean droiteContient(Point3f M)
    {

    Point3f P=new Point3f();
    Point3f projA=new Point3f(this.A);
    Point3f projB=new Point3f(this.B);
    Point3f projM=new Point3f(M);

    // projection selon la vue survolée
    switch (GGcanvas.numVueSurvol)
            {

            // In the left, top and face views one coordinate is zeroed for A, B and M, flattening
            // all three onto that view's plane; other views keep full 3D.
            case GGcanvas.numGauche: {projA.x=0.0f;projB.x=0.0f;projM.x=0.0f;}break;
            case GGcanvas.numDessus: {projA.y=0.0f;projB.y=0.0f;projM.y=0.0f;}break;
            case GGcanvas.numFace: {projA.z=0.0f;projB.z=0.0f;projM.z=0.0f;}break;
            default :
            }
      // M is projected onto line AB. If calcProjeteSurAB reports failure, M is treated as outside.
      if (! MaClasse.calcProjeteSurAB(projA, projB, projM, P))
            {
            return false;
            }
    else
          {
          // Hit when M lies within 0.01 of its projection.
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

            case GGcanvas.numGauche: {projA.x=0.0f;projB.x=0.0f;projM.x=0.0f;}break;
            case GGcanvas.numDessus: {projA.y=0.0f;projB.y=0.0f;projM.y=0.0f;}break;
            case GGcanvas.numFace: {projA.z=0.0f;projB.z=0.0f;projM.z=0.0f;}break;
            default :
            }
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
              // Once M is close enough to the line, its position along AB decides the result.
              Vector3f projAB=new Vector3f();
              projAB.sub(projB,projA);
              float L=projAB.length();
              projAB.normalize();
              Vector3f projAM=new Vector3f();
              projAM.sub(M,projA);
              // The dot product with the unit vector along AB gives the distance from A along the
              // segment. With A=(0,0,0), B=(2,0,0), L is 2: M=(1,0,0) gives 1 and is inside, while
              // M=(3,0,0) gives 3 and is outside.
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
	// The given points are copied; D starts at the origin.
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

public void setFil(ArrayList<Point3f> fil)
    {
    // Each point is copied, so the caller's list and points can change afterwards without
    // affecting this object.
    filPointList.clear();
    	for(int i=0;i<fil.size();i++)
		{
                filPointList.add(new Point3f(fil.get(i)));
        }
    }

public void ajoutePointFil(Point3f p)
    {

        // The instance itself is stored, so moving p later also moves this wire point.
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
 * Type objetTransformed is a transformed copy; this call and the next go down the chain of
 * children to the original type.
 */
public int typePremier()
    {
   if(type==GestionEntre.objetTransformed)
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
    // Gives the family of the base type. For example, a transformed CERCLEPR yields cercle.
    if(type==GestionEntre.objetTransformed)
        {
        return fils.famille_d_origine();
        }
    else
        {
        return famille(type);
        }

    }

public static int famille(int typObj)
{
// Groups type codes by family: DROITE2P, parallele and tangente all give DROITE, and CUBE_Barre
// and ColorCUBE give CUBE. Unlisted codes, FIL among them, give 0.
switch (typObj)
{
      case GestionEntre.SEGMENT : return GestionEntre.SEGMENT;
      case GestionEntre.DROITE : return GestionEntre.DROITE;
      case GestionEntre.CERCLE2P : return GestionEntre.cercle;
      case GestionEntre.DISQUE2P : return GestionEntre.disque;
      case GestionEntre.sphere2P : return GestionEntre.sphere;
      case GestionEntre.CYLINDRE : return GestionEntre.CYLINDRE;
      case GestionEntre.CUBE : return GestionEntre.CUBE;
      case GestionEntre.CUBE_Barre : return GestionEntre.CUBE;
      case GestionEntre.SurfRevo : return GestionEntre.surface;
      case GestionEntre.Surfydexz : return GestionEntre.surface;
      case GestionEntre.Prisme : return GestionEntre.Prisme;

      case GestionEntre.DROITE2P : return GestionEntre.DROITE;
      case GestionEntre.parallele : return GestionEntre.DROITE;
      case GestionEntre.perpandiculaire : return GestionEntre.DROITE;
      case GestionEntre.bisectrice : return GestionEntre.DROITE;
      case GestionEntre.mediatrice : return GestionEntre.DROITE;
      case GestionEntre.tangente : return GestionEntre.DROITE;

      case GestionEntre.cercle : return GestionEntre.cercle;
      case GestionEntre.CERCLEPR : return GestionEntre.cercle;

      case GestionEntre.DISQUEPR : return GestionEntre.disque;
      case GestionEntre.disque : return GestionEntre.disque;
      case GestionEntre.sphere : return GestionEntre.sphere;
      case GestionEntre.SPHEREpr : return GestionEntre.sphere;

      case GestionEntre.CYLINDRE3P : return GestionEntre.CYLINDRE;
      case GestionEntre.CYLINDRE2PR : return GestionEntre.CYLINDRE;

      case GestionEntre.cone : return GestionEntre.cone;
      case GestionEntre.coneSimple : return GestionEntre.cone;
      case GestionEntre.coneDouble : return GestionEntre.cone;

      case GestionEntre.ColorCUBE : return GestionEntre.CUBE;

      case GestionEntre.Polygone : return GestionEntre.Polygone;
      case GestionEntre.PolygoneP : return GestionEntre.Polygone;
      case GestionEntre.Triangle : return GestionEntre.Triangle;
      case GestionEntre.TriangleP : return GestionEntre.Triangle;
      case GestionEntre.Carre : return GestionEntre.Carre;
      case GestionEntre.CarreP : return GestionEntre.Carre;
      case GestionEntre.parallelogramme : return GestionEntre.parallelogramme;
      case GestionEntre.parallelogrammeP : return GestionEntre.parallelogramme;
      case GestionEntre.losange : return GestionEntre.losange;
      case GestionEntre.losangeP : return GestionEntre.losange;
      case GestionEntre.trapeze : return GestionEntre.trapeze;
      case GestionEntre.trapezeP : return GestionEntre.trapeze;
      case GestionEntre.rectangle : return GestionEntre.rectangle;
      case GestionEntre.rectangleP : return GestionEntre.rectangle;
      case GestionEntre.plan : return GestionEntre.plan;

      case GestionEntre.arbre2D : return GestionEntre.arbre;
      case GestionEntre.arbre3D : return GestionEntre.arbre;

      case GestionEntre.yfdex : return GestionEntre.courbe;
      case GestionEntre.xzdet : return GestionEntre.courbe;
      case GestionEntre.xyzdet : return GestionEntre.courbe;
      case GestionEntre.courbe : return GestionEntre.courbe;

      case GestionEntre.PrismeDroit : return GestionEntre.Prisme;
      case GestionEntre.PrismeOblique : return GestionEntre.Prisme;
      case GestionEntre.PrismeTransfo : return GestionEntre.PrismeTransfo;
      case GestionEntre.PrismeTransfoColored : return GestionEntre.PrismeTransfo;
      case GestionEntre.Pyramide : return GestionEntre.Pyramide;
      case GestionEntre.texte : return GestionEntre.texte;
      default : return 0;
}
}

public boolean typeBase()
    {
    // Descends transformed copies first, then returns true only for the types listed.
    if(type==GestionEntre.objetTransformed)return fils.typeBase();
    if
            (
            type==GestionEntre.PolygoneP
            ||type==GestionEntre.rectangleP
            ||type==GestionEntre.CarreP
            ||type==GestionEntre.Polygone
            ||type==GestionEntre.rectangle
            ||type==GestionEntre.Carre
            ||type==GestionEntre.trapezeP
            ||type==GestionEntre.trapeze
            ||type==GestionEntre.FIL
            ||type==GestionEntre.SEGMENT
            ||type==GestionEntre.Triangle
            ||type==GestionEntre.TriangleP
            ||type==GestionEntre.CERCLE2P
            ||type==GestionEntre.CERCLEPR
            ||type==GestionEntre.losangeP
            ||type==GestionEntre.losange
            ||type==GestionEntre.DISQUE2P
            ||type==GestionEntre.DISQUEPR
            ) {return true;}else{return false;    }
    }


public void transformeFil(Transform3D t3D)
    {
    // Transforms the stored points in place.
    for (int i=0;i<this.filPointList.size();i++)
        {
        t3D.transform(this.filPointList.get(i));
        }
    }


/**
 * For objetTransformed the child's wire is rebuilt, copied, then the copy is transformed, so the
 * child's own points stay where they are.
 */
public void calcfil(MaClasse classe)
{
if(this.type==GestionEntre.objetTransformed)
    {
    this.fils.calcfil(classe);
    this.setFil(this.fils.filPointList);
    // The copy is moved by this object's own matrix.
    this.transformeFil(this.transfo);
    }
else switch(this.type)
    {
    case   GestionEntre.SEGMENT  :
        this.filPointList.clear();
        // Two entries, marked as an open wire.
        this.filPointList.add(this.A);
        this.filPointList.add(this.B);
        this.IsClosed=false;
        break;

    case   GestionEntre.Triangle  :
    case   GestionEntre.TriangleP  :
        {
        this.filPointList.clear();
        this.filPointList.add(new Point3f(this.A));
        this.filPointList.add(new Point3f(this.B));
        this.filPointList.add(new Point3f(this.C));
        // A is repeated at the end, so consecutive pairs cover all three sides. Triangle is marked
        // open and TriangleP closed.
        this.filPointList.add(new Point3f(this.A));
        if(type==GestionEntre.Triangle)this.IsClosed=false;
        else            this.IsClosed=true;

        }
        break;
    case   GestionEntre.CERCLE2P  :
    case   GestionEntre.DISQUE2P  :
    case   GestionEntre.CERCLEPR  :
    case   GestionEntre.DISQUEPR  :
        // Circles and disks pass 30 to CalcListeSommetPolygone, where polygons pass param1.
        Disque.CalcListeSommetPolygone(this.A,this.B,30,this.filPointList);
        break;
    case   GestionEntre.Polygone  :
    case   GestionEntre.PolygoneP  :
        Disque.CalcListeSommetPolygone(this.A,this.B,param1.get(),this.filPointList);
        break;
    case   GestionEntre.losange  :LosangeB.CalcListeSommetLosange(this.A,this.B,this.C,this.filPointList);break;
    case   GestionEntre.rectangle  :
    case   GestionEntre.rectangleP  :
        RectangleB.CalcListeSommetRectangle(this.A,this.B,C,this.filPointList);break;

    case   GestionEntre.xzdet  :
        {
        // Parametric curve built from equation and equation2, with param1 and param2 as the bounds
        // arguments; marked open.
        Courbe.calcFilCourbexydet(equation,equation2,classe,this.param1.get(),this.param2.get(),this.filPointList);
        this.IsClosed=false;
        break;
        }

    // Any other type leaves filPointList as it is.
    default :
        break;
    }


}

@Override
public String toString()
    {
    // Multi-line summary of the name, abbreviation, type, A, B, the first two parameters and the
    // equation.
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
