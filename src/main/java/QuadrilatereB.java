/*
 * Holds a quadrilateral's corners in pointList, which must be filled before any calc method runs.
 * It turns them into a colored fan, a two-sided quad lit by a given normal, or a colored outline.
 * Each calc method replaces the geometry through setGeometry, and most also replace the
 * appearance.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class QuadrilatereB extends Shape3D {

    /**
     * Corners in drawing order: the filled builders read indices 0-3 and the outline reads 0-4, so
     * the outline needs the first corner repeated at index 4.
     */
    ArrayList<Point3f> pointList = new ArrayList<>();
    /**
     * Per-vertex color for calcGeometrieP and calcGeometrie2 and the appearance color for
     * calcGeometrieNT2; it stays null after the no-argument constructor.
     */
    Color couleurQuad;
    Appearance apparanceQuad;

    public QuadrilatereB() {
    }

    public QuadrilatereB(Color CL, Appearance app) {

        couleurQuad = CL;
        apparanceQuad = app;

    }

    /**
     * Draws corners 0-1-2 and 0-2-3 as one fan with per-vertex color under a new appearance that
     * culls back faces, so it shows only from the side where the corners wind counter-clockwise.
     */
    public void calcGeometrieP() {
        int N = 4;
        Point3f[] points = new Point3f[N];
        Color3f[] colors = new Color3f[N];
        for (int i = 0; i < N; i++) {
            points[i] = new Point3f(pointList.get(i));
            colors[i] = new Color3f(couleurQuad);
        }
        int stripVertexCount[] = new int[1];
        stripVertexCount[0] = 4;
        TriangleFanArray lineArray = new TriangleFanArray(4, TriangleFanArray.COORDINATES | TriangleFanArray.COLOR_3, stripVertexCount);
        lineArray.setCoordinates(0, points);
        lineArray.setColors(0, colors);
        setGeometry(lineArray);
        Appearance appearance = new Appearance();
        PolygonAttributes facettes = new PolygonAttributes(PolygonAttributes.POLYGON_FILL, PolygonAttributes.CULL_BACK, 0.0f);
        appearance.setPolygonAttributes(facettes);
        setAppearance(appearance);

    }

    /**
     * Takes the face normal from the first three corners, negates it when inverse is set, and
     * passes it to calcGeometrieNT with the given color.
     */
    public void calcGeometrieTriangleP(boolean inverse, Color couleur) {
        Vector3f normale = MaClasse.calcNormale(pointList.get(0), pointList.get(1), pointList.get(2));
        if (inverse) {
            normale.scale(-1f);
        }
        calcGeometrieNT(normale, couleur);
    }

    /**
     * Same steps as calcGeometrieTriangleP.
     */
    public void calcGeometrie3(boolean inverse, Color couleur) {
        Vector3f normale = MaClasse.calcNormale(pointList.get(0), pointList.get(1), pointList.get(2));
        if (inverse) {
            normale.scale(-1f);
        }
        calcGeometrieNT(normale, couleur);
    }// calcGeometrie3

    /**
     * Stores the quad twice: corners 0-3 with normale, then 3-0 with its negation, so each side
     * has its own winding and lighting. normale is negated in place, so the caller's vector comes
     * back flipped.
     */
    public void calcGeometrieNT(Vector3f normale, Color couleur) {
         
        Point3f[] points = new Point3f[8];
        Vector3f[] normal = new Vector3f[8];
        for (int i = 0; i < 4; i++) {
            points[i] = new Point3f(pointList.get(i));
            normal[i] = new Vector3f(normale);
        }
        normale.scale(-1f);
        for (int i = 0; i < 4; i++) {
            points[4  + i] = new Point3f(pointList.get(3-i));
            normal[4 + i] = new Vector3f(normale);
        }

        QuadArray quadArray = new QuadArray(8, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, points);
        quadArray.setNormals(0, normal);
        setGeometry(quadArray);
        Appearance appearance = MaClasse.calcTransApparence(couleur);
        setAppearance(appearance);
    }

    /**
     * Same two-sided quad as calcGeometrieNT but colored from couleurQuad, and it too leaves the
     * passed normale negated.
     */
    public void calcGeometrieNT2(Vector3f normale) {
         Point3f[] points = new Point3f[8];
        Vector3f[] normal = new Vector3f[8];
        for (int i = 0; i < 4; i++) {
            points[i] = new Point3f(pointList.get(i));
            normal[i] = new Vector3f(normale);
        }
        normale.scale(-1f);
 
        for (int i = 0; i < 4; i++) {
            points[4  + i] = new Point3f(pointList.get(3-i));
            normal[4 + i] = new Vector3f(normale);
        }
        QuadArray quadArray = new QuadArray(8, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, points);
        quadArray.setNormals(0, normal);
        setGeometry(quadArray);
        Appearance appearance = MaClasse.calcTransApparence(couleurQuad);
        setAppearance(appearance);
    }

    /**
     * Outlines pointList 0-4 as one five-vertex strip in couleurQuad and keeps the current
     * appearance.
     */
    public void calcGeometrie2() {
        int N = 5;
        Point3f[] points = new Point3f[N];
        Color3f[] colors = new Color3f[N];
        for (int i = 0; i < N; i++) {
            points[i] = new Point3f(pointList.get(i));
            colors[i] = new Color3f(couleurQuad);
        }
        int stripVertexCount[] = new int[1];
        stripVertexCount[0] = 5;
        LineStripArray lineArray = new LineStripArray(5, LineStripArray.COORDINATES | LineStripArray.COLOR_3, stripVertexCount);
        lineArray.setCoordinates(0, points);
        lineArray.setColors(0, colors);
        setGeometry(lineArray);
    }

}
