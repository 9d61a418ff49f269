import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.geometry.ColorCube;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import javax.media.j3d.Appearance;
import javax.media.j3d.Billboard;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.Material;
import javax.media.j3d.ModelClip;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Texture;
import javax.media.j3d.Texture2D;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;
import javax.vecmath.Vector4d;

public class MaClasse extends Frame
   {  
   public static Color couleur=new Color(255,0,0); 
   public static boolean affAxe=true;
   public TransformGroup TGPA;
   public BranchGroup BGscript,BGRemove;
   
   public void ajoutePolygoneP(objet obj,BranchGroup BGroot,boolean inverse,Color couleur)
   {
    BranchGroup BG=new BranchGroup();
    BG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,obj.param1.get(),inverse));
    BG.compile();
    BGroot.addChild(BG);
   }
    
 public void ajoutePolygonePcolored(objet obj,BranchGroup BGroot)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Disque(obj.A.x,obj.A.y,obj.A.z,obj.B.x,obj.B.y,obj.B.z,couleur,obj.param1.get()));
  BG.compile();
  BGroot.addChild(BG);
 }
 
 /**
  * This does not draw a cube inscribed between A and B. It computes C directly above A at |AB|/√3
  * and passes it to ajouteCube. Because ajouteCube uses the distance as a half-edge, the cube's
  * half-diagonal equals |AB|. For example, |AB|=√3 gives h=1 and a 2×2×2 cube centred on A.
  */
 public void ajouteCubeInscrit(Point3f A,Point3f B,BranchGroup BGroot,Color couleur,boolean symetrique)
 {
  Point3f C=new Point3f(A);
  float h=(float)A.distance(B)/(float)Math.sqrt(3);
  C.y+=h;
  ajouteCube(A,C,BGroot,couleur,symetrique);
 }
 
 /**
  * Builds a cube centred on A with half-edge |AB|, so the edge length is 2|AB|. p1..p4 form the
  * top face and p5..p8 the bottom face. Each ParallelogrammeB takes three corners and an explicit
  * normal. symetrique reverses every normal, which makes the faces lit from the other side. A==B
  * gives a degenerate zero-size cube.
  */
 public void ajouteCube(Point3f A,Point3f B,BranchGroup BGroot,Color couleur,boolean symetrique)
 {
  float cote=A.distance(B);
  Point3f p1=new Point3f(cote,cote,cote);p1.add(A);
  Point3f p2=new Point3f(-cote,cote,cote);p2.add(A);
  Point3f p3=new Point3f(-cote,cote,-cote);p3.add(A);
  Point3f p4=new Point3f(cote,cote,-cote);p4.add(A);
  Point3f p5=new Point3f(cote,-cote,cote);p5.add(A);
  Point3f p6=new Point3f(-cote,-cote,cote);p6.add(A);
  Point3f p7=new Point3f(-cote,-cote,-cote);p7.add(A);
  Point3f p8=new Point3f(cote,-cote,-cote);p8.add(A);
  BranchGroup BG=new BranchGroup();
  if(symetrique)
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,couleur,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,couleur,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,couleur,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,couleur,new Vector3f(1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,couleur,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,couleur,new Vector3f(-1,0,0)));
  }else
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,couleur,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,couleur,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,couleur,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,couleur,new Vector3f(-1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,couleur,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,couleur,new Vector3f(1,0,0)));
  }  
  BG.compile();
  BGroot.addChild(BG);
 }
 
 /**
  * Uses the same geometry and normal rule as ajouteCube, but each face gets a fixed colour instead
  * of the given one.
  */
 public void ajouteColorCube(Point3f A,Point3f B,BranchGroup BGroot,boolean symetrique)
 {
  float cote=A.distance(B);
  Point3f p1=new Point3f(cote,cote,cote);p1.add(A);
  Point3f p2=new Point3f(-cote,cote,cote);p2.add(A);
  Point3f p3=new Point3f(-cote,cote,-cote);p3.add(A);
  Point3f p4=new Point3f(cote,cote,-cote);p4.add(A);
  Point3f p5=new Point3f(cote,-cote,cote);p5.add(A);
  Point3f p6=new Point3f(-cote,-cote,cote);p6.add(A);
  Point3f p7=new Point3f(-cote,-cote,-cote);p7.add(A);
  Point3f p8=new Point3f(cote,-cote,-cote);p8.add(A);
  BranchGroup BG=new BranchGroup();
  if(symetrique)
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,Color.blue,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,Color.red,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,Color.yellow,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,Color.blue,new Vector3f(1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,Color.GREEN,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,Color.magenta,new Vector3f(-1,0,0)));
  }else
  {
  BG.addChild(new ParallelogrammeB(p3,p2,p1,Color.blue,new Vector3f(0,1,0)));
  BG.addChild(new ParallelogrammeB(p5,p6,p7,Color.red,new Vector3f(0,-1,0)));
  BG.addChild(new ParallelogrammeB(p1,p2,p6,Color.yellow,new Vector3f(0,0,1)));
  BG.addChild(new ParallelogrammeB(p2,p3,p7,Color.blue,new Vector3f(-1,0,0)));
  BG.addChild(new ParallelogrammeB(p3,p4,p8,Color.GREEN,new Vector3f(0,0,-1)));
  BG.addChild(new ParallelogrammeB(p4,p1,p5,Color.magenta,new Vector3f(1,0,0)));
  }  
  BG.compile();
  BGroot.addChild(BG);
 }

 
 public void ajoutePolygoneRegulierP(Point3f p1,Point3f p2,float N,BranchGroup BGroot,boolean inverse)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Disque(p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,couleur,N,inverse));
  BG.compile();
  BGroot.addChild(BG);
 }
 
 public void ajouteDroite(float x,float y,float z,float x2,float y2,float z2,BranchGroup BGroot)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Droite(x,y,z,x2,y2,z2,couleur));
  BG.compile();BGroot.addChild(BG);
 }  
 public void ajouteDroite(Point3f p1,Point3f p2,BranchGroup BGroot)
 {
  BranchGroup BG=new BranchGroup();
  BG.addChild(new Droite(p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,couleur));
  BG.compile();BGroot.addChild(BG);
 }  
 
/**
 * Adds a small ColorCube that can be picked and moved. It needs read and write capabilities on its
 * transform because those cannot be changed after the node goes live. ALLOW_DETACH lets clearLast
 * remove it.
 */
public void ajoutePickingCub()
{
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
TransformGroup TG = new TransformGroup();
TG.setCapability(TransformGroup.ENABLE_PICK_REPORTING);
TG.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
TG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
TG.setCapability(TransformGroup.ALLOW_PICKABLE_READ);
TG.setCapability(TransformGroup.ALLOW_PICKABLE_WRITE);
TG.setPickable(true);
ColorCube cub=new ColorCube(0.1f);
        TG.addChild(cub);
BG2.addChild(TG);
// TGPA must already be set, otherwise this throws a NullPointerException. The same precondition
// applies to every method that adds a child under TGPA.
TGPA.addChild(BG2);
BGRemove=BG2;
}

/**
 * The texture is loaded by file name relative to the working directory. The image's width and
 * height size a single-level RGBA texture. If the file cannot be read, getImage may return null,
 * and the calls that follow will fail.
 */
private Appearance mkAppWithTexture(String textureName) 
{
  Appearance app = new Appearance();
  TextureLoader loader = 
    new TextureLoader(textureName,MaClasse.this);
  ImageComponent2D image = loader.getImage();
  Texture2D texture = 
    new Texture2D(Texture.BASE_LEVEL,Texture.RGBA,
		  image.getWidth(),image.getHeight());
  texture.setImage(0, image);
  texture.setEnable(true);
  texture.setMagFilter(Texture.BASE_LEVEL_LINEAR);
  texture.setMinFilter(Texture.BASE_LEVEL_LINEAR);
  app.setTexture(texture);
  app.setTextureAttributes (new TextureAttributes());
  return app;
}

public void ajouteSphere(float x,float y,float z,float r)
{
Transform3D Trans=new Transform3D();
Trans.setTranslation(new Vector3f(x,y,z));
TransformGroup TG=new TransformGroup();
TG.setTransform(Trans);
TG.addChild(new Sphere(r,Sphere.GENERATE_NORMALS,calcApparence()));
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
BG2.addChild(TG);
TGPA.addChild(BG2);
BGRemove=BG2;
}
 
public void ajouteSphereT(float x,float y,float z,float r)
{
Transform3D Trans=new Transform3D();
Trans.setTranslation(new Vector3f(x,y,z));
TransformGroup TG=new TransformGroup();
TG.setTransform(Trans);
Appearance sphereApp =mkAppWithTexture("image.png");
TG.addChild(new Sphere(0.2f, Sphere.GENERATE_TEXTURE_COORDS, sphereApp));
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
BG2.addChild(TG);
TGPA.addChild(BG2);
BGRemove=BG2;
} 

 /**
  * The parameter TGPA shadows the field, so the cylinder goes under the group passed in. BGRemove
  * is still updated, however.
  */
 public void ajouteCylindreZ(TransformGroup TGPA,Point3f A,float r,float h) 
 {
   ajouteCylindreZ(TGPA,A.x,A.y,A.z,r,h);
 }

 /**
  * A Java3D Cylinder is built along Y. Rotating it by π/2 about X lays it along Z, and the
  * rotation is applied before the translation to (x,y,z).
  */
 public void ajouteCylindreZ(TransformGroup TGPA,float x,float y,float z,float r,float h)
 {
  Transform3D Trans=new Transform3D();
  Trans.setTranslation(new Vector3f(x,y,z));
  Transform3D Rot=new Transform3D();
  Rot.rotX(Math.PI/2);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Rot);
  TG1.addChild(new Cylinder(r,h,calcApparence())); 
  TransformGroup TG2=new TransformGroup(); 
  TG2.setTransform(Trans); 
  TG2.addChild(TG1);
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG2);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 }
 
public void ajouteCylindreAB(float xa,float ya,float za,float xb,float yb,float zb,float r)
 {
  // The height is the distance from A to B. CalculOrientation must place the cylinder between the
  // two points, because a Cylinder is centred on its origin.
  Transform3D Trans=CalculOrientation(xa,ya,za,xb,yb,zb);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Trans);
  float h=(float)Math.sqrt((xb-xa)*(xb-xa)+(yb-ya)*(yb-ya)+(zb-za)*(zb-za));
  TG1.addChild(new Cylinder(r,h,calcApparence()));
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG1);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 } 
  
 /**
  * This uses the same X rotation as ajouteCylindreZ, so the result also lies along Z despite the
  * name.
  */
 public void ajouteCylindreX(TransformGroup TGPA,float x,float y,float z,float r,float h)
 {
  Transform3D Trans=new Transform3D();
  Trans.setTranslation(new Vector3f(x,y,z));
  Transform3D Rot=new Transform3D();
  Rot.rotX(Math.PI/2);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Rot);
  TG1.addChild(new Cylinder(r,h,calcApparence())); 
  TransformGroup TG2=new TransformGroup(); 
  TG2.setTransform(Trans); 
  TG2.addChild(TG1);
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG2);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 }

public void ajouteCylindreX2(float x,float y,float z,float r,float h)
 {
  Transform3D Trans=new Transform3D();
  Trans.setTranslation(new Vector3f(x,y,z));
  Transform3D Rot=new Transform3D();
  Rot.rotX(Math.PI/2);
  TransformGroup TG1=new TransformGroup();
  TG1.setTransform(Rot);
  TG1.addChild(new Cylinder(r,h,calcApparence())); 
  TransformGroup TG2=new TransformGroup(); 
  TG2.setTransform(Trans); 
  TG2.addChild(TG1);
  BranchGroup BG2 = new BranchGroup();
  BG2.setCapability(BranchGroup.ALLOW_DETACH);
  BG2.addChild(TG2);
  TGPA.addChild(BG2);
  BGRemove=BG2;
 }

public void copyToClipboard()
{
Toolkit toolKit=Toolkit.getDefaultToolkit();
Clipboard cb=toolKit.getSystemClipboard();
cb.setContents(new StringSelection("tonTexte"),null);
}

public void ajouteCylindre(float x,float y,float z,float r,float h)
{
Transform3D Trans=new Transform3D();
Trans.setTranslation(new Vector3f(x,y,z));
TransformGroup TG1=new TransformGroup();
TG1.setTransform(Trans);
TG1.addChild(new Cylinder(r,h,calcApparence())); 
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
BG2.addChild(TG1);
TGPA.addChild(BG2);
BGRemove=BG2;
}

public void clearLast()
{
BGRemove.detach();
}

public void ajouteCylindre()
{
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
Appearance sphereApp =mkAppWithTexture("earth.bmp");
BG2.addChild(new Cylinder(0.2f,0.4f, Cylinder.GENERATE_TEXTURE_COORDS ,sphereApp));
TGPA.addChild(BG2);
BGRemove=BG2;
}

/**
 * Writes the segment from the midpoint of A and C to 0.2 units past it along the unit normal of
 * (A-B)x(A-C), so the normal can be drawn as a short line. N1 and N2 are overwritten. If A, B and
 * C are collinear, the cross product is zero and normalizing it gives NaN coordinates.
 */
public void calcExtremiteNormale(Point3f A, Point3f B, Point3f C,
    Point3f N1, Point3f N2) 
  {
    Vector3f BA = new Vector3f();
    BA.sub(A,B);  
    Vector3f CA = new Vector3f();
    CA.sub(A,C);
    Vector3f N = new Vector3f();
    N.cross(BA,CA);
    N.normalize();
    N.scale(0.2f);
    N1.set(A);
    N1.add(C);
    N1.scale(0.5f);
    N2.set(N1);
    N2.add(N);
  }

/**
 * Returns the unit normal of (A-B)x(A-C). Its direction follows the order of the points, so
 * swapping B and C flips it. Collinear points give a zero vector, and normalizing that yields NaN.
 */
public static Vector3f calcNormale(Point3f A, Point3f B, Point3f C) 
  {
    Vector3f BA = new Vector3f();
    BA.sub(A,B);  
    Vector3f CA = new Vector3f();
    CA.sub(A,C);
    Vector3f N = new Vector3f();
    N.cross(BA,CA);
    N.normalize();
    return(N);
  }

  /**
   * Adds a clipping plane through A, B and C with normal AB x AC. The plane equation is n·p - n·A
   * = 0. For example, with A at the origin, B=(1,0,0) and C=(0,1,0), N is (0,0,1) and the plane is
   * z=0.
   */
  public void ajouteCoupe2(Point3f A, Point3f B, Point3f C)
  {
    Vector3f AB=new Vector3f();
    AB.sub(B,A);  
    Vector3f AC=new Vector3f();
    AC.sub(C,A);
    Vector3f N = new Vector3f();
    N.cross(AB,AC);
    N.normalize();
    Vector3f OA=new Vector3f(A);
    Vector4d equation=new Vector4d(N.x,N.y,N.z,-N.dot(OA));
    ModelClip mc = new ModelClip();
    // This uses plane index 1 of the ModelClip. The other planes keep their default state.
    mc.setPlane(1,equation);
    mc.setEnable(1,true);
    BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
    // The clip only affects shapes inside this 100-unit sphere around the origin, and only those
    // under the BGscript scope.
    mc.setInfluencingBounds(bounds);
    mc.addScope(BGscript);
    BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    BG2.addChild(mc);
    // The clip node sits in a detachable group, so clearLast can remove this cut like any other
    // added shape.
    BGscript.addChild(BG2);
    // BGRemove keeps only the most recent detachable group. clearLast therefore undoes one
    // addition, and a second call detaches the same group again.
    BGRemove=BG2;
  }

public void ajouteBoite()
{
BranchGroup BG2 = new BranchGroup();
BG2.setCapability(BranchGroup.ALLOW_DETACH);
Appearance sphereApp =mkAppWithTexture("image2b.png");
BG2.addChild(new Box(0.2f,0.4f,0.3f, Box.GENERATE_TEXTURE_COORDS ,sphereApp));
TGPA.addChild(BG2);
BGRemove=BG2;
}

public void ajouteBillboard()
{
    // Places 20 billboarded quads on a circle of radius 4 in the y=0 plane. The angle step is
    // 6.28/20, just under 2π/20, so the quads do not quite wrap a full turn.
    int N=20;
    float r=4f;
    float dt=6.28f/N;
    for(int i=0;i<N;i++)
    {
    BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    TransformGroup TG = new TransformGroup();
    TG.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    TG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    float x=r*(float)Math.cos(i*dt);
    float z=r*(float)Math.sin(i*dt);
    Billboard billboard= new Billboard(TG);
    billboard.setRotationPoint(new Point3f(x,0,z));
    // A default BoundingSphere has radius 1 at the origin. The billboard behavior only runs while
    // the view's activation region intersects it.
    BoundingSphere bSphere= new BoundingSphere();
    billboard.setSchedulingBounds(bSphere);
    billboard.setAlignmentMode(Billboard.ROTATE_ABOUT_POINT);
    TG.addChild(billboard);
    TG.addChild(new quadri(x,0,z,0.3f,0.6f));
    BG2.addChild(TG);
    // These groups are not stored in BGRemove, so clearLast cannot remove them.
    TGPA.addChild(BG2);
    }
}
         	   
/**
 * Draws 0.6-long axes: x in blue, y in green, z in red. ajoutetext3DB halves its position and its
 * transform scales by 0.1, so a label at 12 ends up at 0.6, matching the axis ends.
 */
public void afficheRepere()
   {
    if(affAxe)
     {
     float e=0.6f;
     ajouteSegment(0.f,0.f,0.f,e,0.f,0.f,BGscript,Color.blue);
     ajouteSegment(0.f,0.f,0.f,0.f,0.f,e,BGscript,Color.red);
     ajouteSegment(0.f,0.f,0.f,0.f,e,0.f,BGscript,Color.green);
     ajoutetext3DB(12,0,0,"x",BGscript,0,0,255);
     ajoutetext3DB(0,12,0,"y",BGscript,0,255, 0);
     ajoutetext3DB(0,0,12,"z",BGscript,255, 0, 0);
     }
   }

public void ajoutetext3D(float x,float y,float z,String str,BranchGroup BGroot)
{
    BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    Font3D f3d = new Font3D(new Font("TestFont", Font.ITALIC, 2),
				  new FontExtrusion());
    Text3D txt = new Text3D(f3d,
				  new String(str),
				  new Point3f(0,0,0));
     
    Shape3D sph= new Shape3D();
    Appearance app=new Appearance();
    Material m=new Material();
    m.setDiffuseColor(0.1f,0.1f,0.9f);
    m.setSpecularColor(1,0,0);
    m.setAmbientColor(0.9f,0.9f,0.9f);
    m.setShininess(25);
    app.setMaterial(m);
    sph.setGeometry(txt);
	sph.setAppearance(app);
    TransformGroup TG = new TransformGroup();
    Transform3D t3D = new Transform3D();
    Transform3D rot = new Transform3D();
    Transform3D ech = new Transform3D();
    Transform3D translate = new Transform3D();
    // The position is divided by 15. The order translate × scale × rot means the text is first
    // turned a quarter turn about Y, then scaled by 0.05, then moved.
    translate.setTranslation(new Vector3f(x/15,y/15,z/15));
        rot.rotY((float)Math.PI/2); 
    ech.setScale(0.05f);
    t3D.setIdentity();
    t3D.mul(translate);t3D.mul(ech);t3D.mul(rot);
    TG.setTransform(t3D);
    TG.addChild(sph);
    BG2.addChild(TG);
    
    BG2.compile();
    BGroot.addChild(BG2);
}

public void ajoutetext3DB(float x,float y,float z,String str,BranchGroup BGroot,int red,int green,int blue)
{
   BranchGroup BG2 = new BranchGroup();
    BG2.setCapability(BranchGroup.ALLOW_DETACH);
    Font3D f3d = new Font3D(new Font("TestFont", Font.ITALIC, 2),
				  new FontExtrusion());
    Text3D txt = new Text3D(f3d,new String(str),new Point3f((float)x/2.0f,(float)y/2.0f,(float)z/2.0f));
    Shape3D sph= new Shape3D();
    Appearance app=new Appearance();
    Material m=new Material();
    // Material colours are expected in the 0..1 range. Passing 255 gives a value far above 1.
    m.setDiffuseColor(red,green,blue);
    m.setSpecularColor(1,0,0);
    m.setAmbientColor(0.9f,0.9f,0.9f);
    m.setShininess(25);
    app.setMaterial(m);
    sph.setGeometry(txt);
	sph.setAppearance(app);
    TransformGroup TG = new TransformGroup();
    Transform3D t3D=new Transform3D();
    t3D.setScale(0.1f);
    TG.setTransform(t3D);
    TG.addChild(sph);
    BG2.addChild(TG);
    BG2.compile();
    BGroot.addChild(BG2);
}
 
public boolean Pointxy(expression exp,reel x,reel y)
{
return(false);
}

/**
 * Tries to parse inter(line;line). If any step fails or the lines do not intersect, the script
 * cursor goes back to where it started, so another rule can parse the same text.
 */
public boolean PointInterDroiteLu(expression script,Point3f M)
{
int pmemo=script.p;
Point3f A=new Point3f();Point3f B=new Point3f();
Point3f C=new Point3f();Point3f D=new Point3f();
if(motLu(script,"inter")&&litchar(script,'(')&&
     droiteLu(script,A,B)&&litchar(script,';')&&  
     droiteLu(script,C,D)&&litchar(script,')') && 
    CalcInterDroite(M,A,B,C,D))
  return(true);
   else 
  {script.p=pmemo;
  return(false);
  }
}

/**
 * The circle's A and B are copied into C and D, and the line's points are left in A and B. No
 * intersection is computed here. On a parse failure the cursor is restored.
 */
public boolean PointInterCercleDroiteLu(expression script,Point3f A,Point3f B,Point3f C,Point3f D)
{
int pmemo=script.p;
objet obj=new objet();
if(motLu(script,"inter")&&litchar(script,'(')&&
     cercleLu(script,obj)&&litchar(script,';')&&  
     droiteLu(script,A,B)&&litchar(script,')'))
  {
  C.set(obj.A);D.set(obj.B);
  return(true);
  }
   else 
  {script.p=pmemo;
  return(false);
  }
}
}
