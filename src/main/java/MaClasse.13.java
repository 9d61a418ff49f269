import java.awt.Color;
import java.awt.Frame;
import java.util.ArrayList;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame
{
  public static Color couleur = new Color(255,0,0);
  public BranchGroup BGscript;
  public ArrayList<Point3f> filPointList;

  /**
   * The abbreviation check comes first: a name already bound to a type-313 object is accepted as
   * it is, without re-reading points or recomputing vertices. The other shape readers follow the
   * same pattern.
   */
  public boolean rectanglePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 313)) return true;
    if (obj3PLu(script, obj, "rectanglep"))
    {
      obj.setTypeobj(313);
      // The name is the exact source text consumed, from the saved start position to the current
      // one, for example "rectanglep((0;0;0);(1;0;0);(1;1;0))".
      obj.setNom(script.str.substring(pmemo, script.p));
      RectangleB.CalcListeSommetRectangle(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean losangePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 309)) return true;
    if (obj3PLu(script, obj, "losangep"))
    {
      obj.setTypeobj(309);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean trapezePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 311)) return true;
    if (obj4PLu(script, obj, "trapezeP"))
    {
      obj.setTypeobj(311);
      obj.setNom(script.str.substring(pmemo, script.p));
      TrapezeB.CalcListeSommetTrapeze(obj.A, obj.B, obj.C, obj.D, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean trianglePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 303))
    {
      w("abrev TriangleP lu");
      return true;
    }
    if (obj3PLu(script, obj, "TriangleP"))
    {
      obj.setTypeobj(303);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean triangleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 302))
    {
      w("abrev Triangle ggg lu");
      return true;
    }
    if (obj3PLu(script, obj, "triangle"))
    {
      obj.setTypeobj(302);
      obj.setNom(script.str.substring(pmemo, script.p));
      // The list is cleared and A is added again at the end, so the outline is a closed loop of
      // four points: A, B, C, A.
      obj.filPointList.clear();
      obj.filPointList.add(obj.A);
      obj.filPointList.add(obj.B);
      obj.filPointList.add(obj.C);
      obj.filPointList.add(obj.A);
      return true;
    }
    return false;
  }

  public boolean rectangleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 312)) return true;
    if (obj3PLu(script, obj, "rectangle"))
    {
      obj.setTypeobj(312);
      obj.setNom(script.str.substring(pmemo, script.p));
      RectangleB.CalcListeSommetRectangle(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean ellipseLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 132)) return true;
    if (obj3PLu(script, obj, "ellipse"))
    {
      obj.setTypeobj(132);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean paraboleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 133)) return true;
    if (obj3PLu(script, obj, "parabole"))
    {
      obj.setTypeobj(133);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean parallelogrameLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 306)) return true;
    if (obj3PLu(script, obj, "parallelo"))
    {
      obj.setTypeobj(306);
      obj.setNom(script.str.substring(pmemo, script.p));
      ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean parallelogramePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 307)) return true;
    if (obj3PLu(script, obj, "parallelo"))
    {
      obj.setTypeobj(307);
      obj.setNom(script.str.substring(pmemo, script.p));
      ParallelogrammeB.CalcListeSommetParallelogramme(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean carrePLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 305)) return true;
    if (obj2PLu(script, obj, "carrep"))
    {
      obj.setTypeobj(305);
      obj.setTypefamille(304);
      obj.set(script.str.substring(pmemo, script.p));
      CarreB.CalcListeSommetCarre(obj.A, obj.B, obj.filPointList);
      return true;
    }
    // On failure, the position is rewound to before any abbreviation or keyword was tried.
    script.p = pmemo;
    return false;
  }

  public boolean carreLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 304)) return true;
    obj.setTypeobj(304);
    obj.setTypefamille(304);
    if (obj2PLu(script, obj, "carre"))
    {
      obj.setTypeobj(304);
      obj.set(script.str.substring(pmemo, script.p));
      CarreB.CalcListeSommetCarre(obj.A, obj.B, obj.filPointList);
      return true;
    }
    script.p = pmemo;
    return false;
  }

  /**
   * If parsing fails, only the read position is restored. A, B and C keep whatever values were
   * parsed before the failure, so callers must not rely on them after a false return.
   */
  public boolean obj3PLu(expression script, objet obj, String str)
  {
    int pmemo = script.p;
    if (motLu(script, str) && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean obj4PLu(expression script, objet obj, String str)
  {
    int pmemo = script.p;
    if (motLu(script, str) && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ';') &&
       expPoint3D(script, obj.D) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean losangeLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 308)) return true;
    if (obj3PLu(script, obj, "losange"))
    {
      obj.setTypeobj(308);
      obj.setNom(script.str.substring(pmemo, script.p));
      LosangeB.CalcListeSommetLosange(obj.A, obj.B, obj.C, obj.filPointList);
      return true;
    }
    return false;
  }

  public boolean obj2PLu(expression script, objet obj, String str)
  {
    int pmemo = script.p;
    if (motLu(script, str) && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean cmd3PLu(expression script, Point3f A, Point3f B, Point3f C, String nom)
  {
    int pmemo = script.p;
    if (motLu(script, nom) && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ';') &&
       expPoint3D(script, B) && litchar(script, ';') &&
       expPoint3D(script, C) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean arbre2Dlu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 1131)) return true;
    if (motLu(script, "arbre2D") && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ';') &&
       expLu(script, obj.param1) && litchar(script, ';') &&
       expLu(script, obj.param2) && litchar(script, ')'))
    {
      // The name is the full source text of the call, including both numeric parameters.
      String mot = script.str.substring(pmemo, script.p);
      obj.setTypeobj(1131);
      obj.setNom(mot);
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean arbre3Dlu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 1141)) return true;
    if (motLu(script, "arbre3D") && litchar(script, '(') &&
       expPoint3D(script, obj.A) && litchar(script, ';') &&
       expPoint3D(script, obj.B) && litchar(script, ';') &&
       expPoint3D(script, obj.C) && litchar(script, ';') &&
       expLu(script, obj.param1) && litchar(script, ';') &&
       expLu(script, obj.param2) && litchar(script, ')'))
    {
      String mot = script.str.substring(pmemo, script.p);
      obj.setTypeobj(1141);
      obj.setNom(mot);
      return true;
    }
    script.p = pmemo;
    return false;
  }

  /**
   * This always reads at least one point and returns true. On success, the read position is left
   * just after the last complete point.
   */
  public boolean PointlistLu(expression script, ArrayList<Point3f> pointList)
  {
    int pmemo = script.p;
    Point3f P = new Point3f();
    if (!expPoint3D(script, P))
    {
      script.p = pmemo;
      return false;
    }
    pmemo = script.p;
    boolean ok = true;
    while(ok)
    {
      // P is reused for every item, so a copy is stored. Storing P itself would leave every entry
      // aliasing the last point read.
      pointList.add(new Point3f(P));
      // This position is taken before trying "; point", so a trailing ';' without a valid point is
      // not consumed. The caller then sees it, for example as a failed ')'.
      pmemo = script.p;
      ok = litchar(script, ';') && expPoint3D(script, P);
    }
    script.p = pmemo;
    return true;
  }

  public boolean cmdPlistLu(expression script, ArrayList<Point3f> pointList, String nom)
  {
    int pmemo = script.p;
    if (motLu(script, nom) && litchar(script, '(') &&
       PointlistLu(script, pointList) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  public boolean trapezeLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 310)) return true;
    if (cmd4PLu(script, obj.A, obj.B, obj.C, obj.D, "trapeze"))
    {
      TrapezeB.CalcListeSommetTrapeze(obj.A, obj.B, obj.C, obj.D, obj.filPointList);
      obj.setTypeobj(310);
      obj.setNom(script.str.substring(pmemo, script.p));
      return true;
    }
    return false;
  }

  public boolean cmd4PLu(expression script, Point3f A, Point3f B, Point3f C, Point3f D, String nom)
  {
    int pmemo = script.p;
    if (motLu(script, nom) && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ';') &&
       expPoint3D(script, B) && litchar(script, ';') &&
       expPoint3D(script, C) && litchar(script, ';') &&
       expPoint3D(script, D) && litchar(script, ')'))
    {
      return true;
    }
    script.p = pmemo;
    return false;
  }

  // segment written as [A;B]
  public boolean segment2P(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;

    if (litchar(script, '[') &&
   expPoint3D(script, A) &&
   litchar(script, ';') &&
   expPoint3D(script, B) &&
   litchar(script, ']'))
  {
    return true;
  }
  else
    {
      script.p = pmemo;
      return false;
    }
}

  // side of a square: (carre(A;B)).c1 .. c4
  public boolean coteQuadrilatere(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f p1 = new Point3f(A);
    Point3f p2 = new Point3f(B);
    Point3f p3 = new Point3f();
    Point3f p4 = new Point3f();

    // The square is read into local copies. A and B are overwritten only when a valid side c1 to
    // c4 follows.
    if (litchar(script, '(') &&
        cmd2PLu(script, p1, p2, "carre") &&
        litchar(script, ')') &&
        litchar(script, '.'))
    {
      if (motLu(script, "c1"))
      {
        A.set(p1);
        B.set(p2);
        return true;
      }
      if (motLu(script, "c2"))
      {
        A.set(p2);
        B.set(p3);
        return true;
      }
      if (motLu(script, "c3"))
      {
        A.set(p3);
        B.set(p4);
        return true;
      }
      if (motLu(script, "c4"))
      {
        A.set(p4);
        B.set(p1);
        return true;
      }
      script.p = pmemo;
      return false;
    }
    script.p = pmemo;
    return false;
  }

  // side of a triangle: (triangle(A;B;C)).c1 .. c3
  public boolean coteTriangle(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f p1 = new Point3f();
    Point3f p2 = new Point3f();
    Point3f p3 = new Point3f();

    if (litchar(script, '(') &&  cmd3PLu(script, p1, p2, p3, "triangle") &&
        litchar(script, ')') && litchar(script, '.'))
    {
      if (motLu(script, "c1")) {A.set(p1); B.set(p2); return true;}
      if (motLu(script, "c2")) {A.set(p2); B.set(p3); return true;}
      if (motLu(script, "c3")) {A.set(p3); B.set(p1); return true;}
      script.p = pmemo;
      return false;
    }
    script.p = pmemo;
    return false;
  }

  /**
   * The order matters: a bound name is tried first, then the bracketed forms "(triangle...)",
   * "(carre...)" and "[A;B]". Each failed attempt restores the position before the next one is
   * tried.
   */
  public boolean segmentLu(expression script, Point3f A, Point3f B)
  {
    if (Obj2PAbrev(script, A, B, 11)) return true;
    if (coteTriangle(script, A, B) || coteQuadrilatere(script, A, B) || segment2P(script, A, B)) return true;
    return false;
  }

  public boolean polygoneSimpleLu(expression script, ArrayList<Point3f> filPointList)
  {
    int pmemo = script.p;

    // A bound name is returned without clearing the list. Only an explicit "fil(...)" replaces the
    // contents.
    if (filAbrev(script, filPointList)) return true;
    filPointList.clear();
    Point3f A = new Point3f();
    if (motLu(script, "fil") && litchar(script, '(') && expPoint3D(script, A))
    {
      filPointList.add(new Point3f(A));
      // pmemo2 marks the end of the last complete point, so a dangling "; ..." is backed out
      // before the closing ')' is checked.
      int pmemo2 = script.p;
      while (litchar(script, ';') && expPoint3D(script, A))
      {
        filPointList.add(new Point3f(A));
        pmemo2 = script.p;
      }
      script.p = pmemo2;
      if (litchar(script, ')')) return true;
      // A missing ')' rewinds to before "fil", even though points were already read.
      script.p = pmemo;
      return false;
    }
    else
    {
      script.p = pmemo;
      return false;
    }     
  }

  /**
   * Each member is drawn with the identity transform and the shared colour couleur.
   */
  public void afficheEnsembleLu(objet obj, BranchGroup BGroot, boolean inverse)
  {
    Transform3D T = new Transform3D();

    for(int i=0; i< obj.ensembleList.size(); i++)
    {
      objet obji = obj.ensembleList.get(i);

      this.ajouteObjetTransformed(obji, BGroot, T, couleur, inverse);
    }
  }

  // set written as {instruction;instruction;...}
  public boolean ensembleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 43)) return true;
    if (!litchar(script, '{'))
    {
      script.p = pmemo;
      return false;
    }
    // The same element is reused for every instruction, so each one is stored as a new
    // objet(element) copy.
    objet element = new objet();
    if (!instruction(script, false, element, false, BGscript))
    {
      script.p = pmemo;
      return false;
    }
    obj.ensembleList.add(new objet(element));
    int pmemo2 = script.p;
    while (litchar(script, ';') && instruction(script, false, element, false, BGscript))
    {
      obj.ensembleList.add(new objet(element));
      pmemo2 = script.p;
    }
    // This backs out an unfinished "; instruction" so that the closing '}' can be matched.
    script.p = pmemo2;
    if (litchar(script, '}'))
    {
      obj.setTypeobj(43);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }

  /**
   * Points are appended to the existing list, which is not cleared here. At least one point must
   * parse, or nothing is added and false is returned.
   */
  public boolean suiteDepointLu(expression script, objet obj)
  {
    int pmemo = script.p;
    Point3f A = new Point3f();
    if (!expPoint3D(script, A))
    {
      script.p = pmemo;
      return false;
    } 
    obj.filPointList.add(new Point3f(A));
    int pmemo2 = script.p;
    while (litchar(script, ';') && expPoint3D(script, A))
    {
      obj.filPointList.add(new Point3f(A));
      pmemo2 = script.p;
    }
    script.p = pmemo2;
    return true;
  }

  public boolean filSimpleLu(expression script, objet obj)
  {
    int pmemo = script.p;
    if (objetAbrevLu(script, obj, 127)) return true;
    Point3f temp = new Point3f();
    if (motLu(script, "fil") && litchar(script, '(') && expPoint3D(script, temp))
    {
      obj.filPointList.add(new Point3f(temp));
      int pmemo2 = script.p;
      while (litchar(script, ';') && expPoint3D(script, temp))
      {
        obj.filPointList.add(new Point3f(temp));
        pmemo2 = script.p;
      }
      script.p = pmemo2;
      if (litchar(script, ')')) return true;
      script.p = pmemo;
      return false;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  /**
   * The order is: a bound name, then triangle, then parallelogram, square, rectangle and rhombus,
   * then trapezoid, and finally an explicit "fil(...)". The first form that matches supplies the
   * point list.
   */
  public boolean filLu(expression script, ArrayList<Point3f> filPointList)
  {
    int pmemo = script.p;
    if (filAbrev(script, filPointList)) return true;
    filPointList.clear();
    Point3f A = new Point3f();
    objet obj = new objet();

    // obj is a local scratch object. Only its vertex list is passed back through filPointList.
    if (triangleLu(script, obj))
    {
      filPointList.addAll(obj.filPointList);
      obj.IsClosed = false;
      return true;
    }
    if (parallelogrameLu(script, obj) || carreLu(script, obj) || rectangleLu(script, obj) || losangeLu(script, obj))
    {
      filPointList.addAll(obj.filPointList);
      obj.IsClosed = false;
      return true;
    }
    if (trapezeLu(script, obj))
    {
      filPointList.addAll(obj.filPointList);
      obj.IsClosed = false;
      return true;
    }

    if (motLu(script, "fil") && litchar(script, '(') && expPoint3D(script, A))
    {
      filPointList.add(new Point3f(A));
      int pmemo2 = script.p;
      
      while (litchar(script, ';') && expPoint3D(script, A))
      {
        filPointList.add(new Point3f(A));
        pmemo2 = script.p;
      }
      script.p = pmemo2;
      if (litchar(script, ')')) return true;
      script.p = pmemo;
      return false;
    }
    else
    {
      script.p = pmemo;
      return false;
    }     
  }

public boolean faceLusave(expression script, objet obj)
{
	int pmemo = script.p;
	if (objetAbrevLu(script, obj, 13)) return true;
	script.p = pmemo;
	if (objetTypedTransformedLu(script, obj, 128)) return true;
	obj.filPointList.clear();
	if (objetAbrevLu(script, obj, 128)) return true;
	Point3f A = new Point3f();
	if (motLu(script, "fp") && litchar(script, '(') && expPoint3D(script, A))
	{
		obj.filPointList.add(new Point3f(A));
		int pmemo2 = script.p;
		while (litchar(script, ';') && expPoint3D(script, A))
		{
			obj.filPointList.add(new Point3f(A));
			pmemo2 = script.p;
		}
		script.p = pmemo2;
		if (litchar(script, ')'))
		{
			obj.setTypeobj(128);
			obj.setNom(script.str.substring(pmemo, script.p));
			return true;
		}
		script.p = pmemo;
		return false;
	}
	else
	{
		script.p = pmemo;
		return false;
	}
}

/**
 * A transformed typed object is tried before the list is cleared, so that path sees obj as the
 * caller passed it.
 */
public boolean faceLu(expression script, objet obj)
{
	int pmemo = script.p;
	script.p = pmemo;
	if (objetTypedTransformedLu(script, obj, 128)) return true;
	// The list is cleared before the abbreviation lookup and the "fp(...)" form, so points from
	// earlier content never mix in.
	obj.filPointList.clear();
	if (objetAbrevLu(script, obj, 128)) return true;
	Point3f A = new Point3f();
	if (motLu(script, "fp") && litchar(script, '(') && expPoint3D(script, A))
	{
		obj.filPointList.add(new Point3f(A));
		int pmemo2 = script.p;
		while (litchar(script, ';') && expPoint3D(script, A))
		{
			obj.filPointList.add(new Point3f(A));
			pmemo2 = script.p;
		}
		script.p = pmemo2;
		if (litchar(script, ')'))
		{
			obj.setTypeobj(128);
			obj.setNom(script.str.substring(pmemo, script.p));
			return true;
		}
		script.p = pmemo;
		return false;
	}
	else
	{
		script.p = pmemo;
		return false;
	}
}

  // line through A parallel to the direction C->D
  public boolean paralleleLu(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f C = new Point3f();
    Point3f D = new Point3f();
    if (motLu(script, "parallele") && litchar(script, '(') &&
       directionLu(script, C, D) && litchar(script, ';') &&
      expPoint3D(script, A) && litchar(script, ')'))
    {
      // The order matters: B starts as a copy of A, then receives the direction D - C.
      B.set(A);
      B.add(D);
      B.sub(C);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  public boolean horizontale(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "horizontale") && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ')'))
    {
      // A second point one unit along x defines the horizontal line through A. For example,
      // A=(2;3;0) gives B=(3;3;0).
      B.set(A.x+1, A.y, A.z);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  public boolean verticale(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "verticale") && litchar(script, '(') &&
       expPoint3D(script, A) && litchar(script, ')'))
    {
      // A second point one unit along y defines the vertical line through A.
      B.set(A.x, A.y+1, A.z);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  /**
   * Only the keyword is read. The axis is the fixed pair of points (0;0;0) and (1;0;0).
   */
  public boolean axeX(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "axeX"))
    {
      A.set(0,0,0);
      B.set(1,0,0);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }

  public boolean axeY(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "axeY"))
    {
      // This axis uses points symmetric about the origin, so the segment is two units long.
      A.set(0,-1,0);
      B.set(0,1,0);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }

  public boolean axeZ(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    if (motLu(script, "axeZ"))
    {
      A.set(0,0,0);
      B.set(0,0,1);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }      
  }

  // bisector of the angle p1 p2 p3: A is the vertex p2, B the midpoint of p1 and
  // the point on ray p2->p3 lying at distance |p1p2| from p2
  public boolean bissecLu(expression script, Point3f A, Point3f B)
  {
    int pmemo = script.p;
    Point3f p1 = new Point3f();
    Point3f p2 = new Point3f();
    Point3f p3 = new Point3f();
    Point3f p4 = new Point3f();
    if (motLu(script, "bissec") && litchar(script, '(') &&
       expPoint3D(script, p1) && litchar(script, ';') &&
       expPoint3D(script, p2) && litchar(script, ';') &&
       expPoint3D(script, p3) && litchar(script, ')'))
    {
      p4.set(p2);
      Vector3f p2p3 = new Vector3f();
      p2p3.sub(p3, p2);
      // p2p3 is rescaled to length |p1p2|, so p4 lies on ray p2->p3 at the same distance from p2
      // as p1. For example, p1=(1;0;0), p2=(0;0;0) and p3=(0;2;0) give a factor of 1/2 and
      // p4=(0;1;0).
      p2p3.scale(p1.distance(p2) / p2.distance(p3));
      p4.set(p2);
      p4.add(p2p3);
      // B is the midpoint of p1 and p4. With the numbers above, B=(0.5;0.5;0), which lies on the
      // bisector from A=p2.
      B.set(p1);
      B.add(p4);
      B.scale(0.5f);
      A.set(p2);
      return true;
    }
    else
    {
      script.p = pmemo;
      return false;
    }
  }
}
