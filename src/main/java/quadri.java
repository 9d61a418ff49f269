/*
 * Builds a textured rectangle as a Java 3D shape: four vertices in the z=0 plane with 2D texture
 * coordinates. It is lit by a Material and textured from an image file. Geometry and appearance
 * are both set in the constructor.
 */
import com.sun.j3d.utils.image.TextureLoader;

import java.awt.Container;

import javax.media.j3d.Appearance;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Texture;
import javax.media.j3d.TextureAttributes;
import javax.vecmath.Color3f;
import javax.vecmath.Color4f;
import javax.vecmath.Point3f;
import javax.vecmath.TexCoord2f;

class quadri extends Shape3D
 {
 public quadri (float x,float y,float z, float l, float h)
  {
  QuadArray plane = new QuadArray(4,QuadArray.COORDINATES|QuadArray.TEXTURE_COORDINATE_2);
  Point3f p =new Point3f();
  // The corners run from x+l to x-l across and from 0 to h up. With x=0, l=1 and h=2 they are
  // (1,0), (1,2), (-1,2), (-1,0).
  p.set(x+l,0,0);
  plane.setCoordinate(0,p);
  p.set(x+l,h,0);
  plane.setCoordinate(1,p);
  p.set(x-l,h,0);
  plane.setCoordinate(2,p);
  p.set(x-l,0,0);
  plane.setCoordinate(3,p);
  // s is 0 at the x+l edge and 1 at the x-l edge, so the image runs toward negative x.
  TexCoord2f q= new TexCoord2f();
  q.set(0,0);
  plane.setTextureCoordinate(0,0,q);
  q.set(0,1);
  plane.setTextureCoordinate(0,1,q);
  q.set(1,1);
  plane.setTextureCoordinate(0,2,q);
  q.set(1,0);
  plane.setTextureCoordinate(0,3,q);
  setGeometry(plane);
    // The arguments are ambient, emissive, diffuse and specular colours, then shininess.
    Material mat = new Material(new Color3f(0.f, 1.f, 0.f),
                              new Color3f(0.f, 1.f, 1.f),
                              new Color3f(1.f, 1.f, 0.f),
                              new Color3f(1.f, 1.f, 1.f),
                              64.0f);

    Appearance app_bleu = new Appearance();
    ColoringAttributes bleu = new ColoringAttributes();
    bleu.setColor( 1.0f, 1.0f, 1.0f );
    bleu.setShadeModel(ColoringAttributes.NICEST);
    app_bleu.setMaterial(mat);
    PolygonAttributes  facettes=new PolygonAttributes (
                       PolygonAttributes.POLYGON_LINE,
                       PolygonAttributes.CULL_NONE,0);
    app_bleu.setPolygonAttributes (facettes);




   // The relative file name is resolved against the working directory.
   TextureLoader loader=new TextureLoader("arbre.jpg","RGB",new Container());
    Texture texture=loader.getTexture();
    texture.setBoundaryModeS(Texture.WRAP);
    texture.setBoundaryModeT(Texture.WRAP);
    texture.setBoundaryColor( new Color4f( 1.0f, 1.0f, 1.0f, 0.0f ) );
    TextureAttributes texAttr = new TextureAttributes();
    // MODULATE multiplies texel colour by the lit material colour.
    texAttr.setTextureMode(TextureAttributes.MODULATE);
   Appearance ap = new Appearance();

   ap.setTexture(texture);
   ap.setTextureAttributes(texAttr);
   ap.setMaterial(mat);
   setAppearance(ap);
  }
  }
