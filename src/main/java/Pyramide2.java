/*
 * Builds a Java 3D shape from a polyline: walls extruded along H, walked out and back so each wall
 * is drawn from both sides. When closed is set, it adds caps over the original points at the base
 * and at the H offset. Unlike Prisme's version, doubleListe here appends the same Point3f objects,
 * not copies, so the second half of the path aliases the first.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Pyramide2 extends Shape3D {

    // Appends the points in reverse order (excluding the last one) so the path goes back to its start
    public static void doubleListe(ArrayList<Point3f> pointList) {
        int N = pointList.size();
        for (int i = 0; i < N - 1; i++) {
            // Example: [p0,p1,p2] becomes [p0,p1,p2,p1,p0], whose last two entries are the very
            // objects at indices 1 and 0, so moving one moves its twin.
            pointList.add(pointList.get(N - 2 - i));
        }
    }

    public static void duplique(ArrayList<Point3f> pointList, ArrayList<Point3f> copie) {
        int N = pointList.size();
        copie.clear();
        for (int i = 0; i < N; i++) {
            copie.add(new Point3f(pointList.get(i)));
        }
    }

    /**
     * Each segment of the doubled path gives the quad p_i, p_i+H, p_{i+1}+H, p_{i+1} with normal
     * -(direction × H). That gives 4 vertices per segment, so 3 input points yield 16. The
     * caller's list is left lengthened.
     */
    public Pyramide2(ArrayList<Point3f> pointList, Color color, Vector3f H, Appearance app, boolean closed) {
        int N1 = pointList.size();
        doubleListe(pointList);
        int N = pointList.size();
        int P = (N - 1) * 4;
        Point3f[] points = new Point3f[P];
        Color3f[] colors = new Color3f[P];
        Vector3f[] normal = new Vector3f[P];
        Vector3f H1 = new Vector3f(H);
        H1.normalize();
        int k = 0;
        int stripVertexCount[] = new int[1];
        stripVertexCount[0] = P;
        for (int i = 0; i < N - 1; i++) {
            Vector3f V = new Vector3f();
            V.sub(pointList.get(i + 1), pointList.get(i));
            V.normalize();
            Vector3f Normale = new Vector3f();
            Normale.cross(V, H1);
            Normale.normalize();
            Normale.scale(-1f);
            normal[k] = new Vector3f(Normale);
            points[k++] = new Point3f(pointList.get(i));

            normal[k] = new Vector3f(Normale);
            points[k] = new Point3f(pointList.get(i));
            points[k++].add(H);

            normal[k] = new Vector3f(Normale);
            points[k] = new Point3f(pointList.get(i + 1));
            points[k++].add(H);

            normal[k] = new Vector3f(Normale);
            points[k++] = new Point3f(pointList.get(i + 1));
        }

        for (int i = 0; i < P; i++) {
            colors[i] = new Color3f(Color.green);
        }
        QuadArray TriangeArray = new QuadArray(P, QuadArray.COORDINATES | QuadArray.NORMALS);
        TriangeArray.setCoordinates(0, points);
        TriangeArray.setNormals(0, normal);
        setGeometry(TriangeArray);

        if (closed) {
            // The closed case needs at least three points. One cap normal, taken from the first
            // three through MaClasse.calcNormale, is shared by every cap vertex, with its sign set
            // per fan.
            Vector3f Normale = MaClasse.calcNormale(pointList.get(0), pointList.get(1), pointList.get(2));
            Normale.normalize();
            Point3f[] points2 = new Point3f[4 * N1];
            Vector3f[] normal2 = new Vector3f[4 * N1];
            k = 0;

            // Four fans of N1 vertices share one array: top forward, top reversed, bottom forward
            // and bottom reversed, so each cap shows from both sides. Example: N1=4 gives 16
            // vertices, two triangles per fan.
            int stripVertexCount2[] = new int[4];
            stripVertexCount2[0] = N1;
            stripVertexCount2[1] = N1;
            stripVertexCount2[2] = N1;
            stripVertexCount2[3] = N1;
            for (int i = 0; i < N1; i++) {
                normal2[k] = new Vector3f(Normale);
                points2[k] = new Point3f(pointList.get(i));
                points2[k++].add(H);
            }
            // Each reversal of vertex order is paired with a sign flip of the normal, so lighting
            // matches the winding: both forward fans take +N, both reversed fans -N.
            Normale.scale(-1f);
            for (int i = 0; i < N1; i++) {
                normal2[k] = new Vector3f(Normale);
                points2[k] = new Point3f(pointList.get(N1 - 1 - i));
                points2[k++].add(H);
            }
            Normale.scale(-1f);
            for (int i = 0; i < N1; i++) {
                normal2[k] = new Vector3f(Normale);
                points2[k++] = new Point3f(pointList.get(i));
            }

            Normale.scale(-1f);
            for (int i = 0; i < N1; i++) {
                normal2[k] = new Vector3f(Normale);
                points2[k++] = new Point3f(pointList.get(N1 - 1 - i));
            }
            TriangleFanArray TriangeArray2 = new TriangleFanArray(4 * N1, QuadArray.COORDINATES | QuadArray.NORMALS, stripVertexCount2);
            TriangeArray2.setCoordinates(0, points2);
            TriangeArray2.setNormals(0, normal2);
            addGeometry(TriangeArray2);
        }
        setAppearance(app);

    }
}
