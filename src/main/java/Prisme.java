/*
 * Builds Java 3D surfaces from a polyline: a wall extruded along a vector, a band swept by
 * repeating a transform, or an extruded wall with end caps. Each builder first runs the caller's
 * list through doubleListe, so the path goes out and back. Each wall is therefore emitted once per
 * direction with opposite normals and shows from both sides. duplique and transforme copy a path
 * and move it in place; the sweep constructor uses them to keep a current path and its transformed
 * copy one step apart.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Prisme extends Shape3D {

    // Appends copies of the points in reverse order (excluding the last one) so the path goes back
    // to its start; each point of the path is its own object, so it is transformed once.
    public static void doubleListe(ArrayList<Point3f> pointList) {
        int N = pointList.size();
        // Example: [p0,p1,p2] becomes [p0,p1,p2,p1,p0]; n points grow to 2n-1, and an empty or
        // one-point list is left unchanged.
        for (int i = 0; i < N - 1; i++) {
            pointList.add(new Point3f(pointList.get(N - 2 - i)));
        }
    }

    /**
     * Replaces the contents of copie with new Point3f copies of every point, so transforming copie
     * later leaves pointList untouched.
     */
    public static void duplique(ArrayList<Point3f> pointList, ArrayList<Point3f> copie) {
        int N = pointList.size();
        copie.clear();
        for (int i = 0; i < N; i++) {
            copie.add(new Point3f(pointList.get(i)));
        }
    }

     /**
      * Moves each Point3f object in place rather than replacing it, so any other list holding the
      * same objects sees the change.
      */
     public static void  transforme(ArrayList<Point3f> pointList, Transform3D t3D){
        int N = pointList.size();
        for (int i = 0; i < N; i++) {
            t3D.transform(pointList.get(i));
        }
    }

    /**
     * After doubling, each segment i to i+1 becomes the quad p_i, p_i+H, p_{i+1}+H, p_{i+1}, and
     * the caller's list stays lengthened. The flat normal is segment direction × H, negated unless
     * inverse is set. It is undefined for a zero-length segment or one parallel to H.
     */
    public Prisme(ArrayList<Point3f> pointList, Color color, Vector3f H, Appearance app, boolean closed, boolean inverse) {
        doubleListe(pointList);
        int N = pointList.size();
        // Example: 3 points double to N=5, giving 4 segments and P=16 vertices, which is two
        // opposite-facing quads per original segment.
        int P = (N - 1) * 4;
        Point3f[] points = new Point3f[P];
        Vector3f[] normal = new Vector3f[P];
        // H is added at full length, so its length sets the wall height; the normalized H1 only
        // orients the normal.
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
            if(!inverse)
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

        QuadArray TriangeArray = new QuadArray(P, QuadArray.COORDINATES | QuadArray.NORMALS);
        TriangeArray.setCoordinates(0, points);
        TriangeArray.setNormals(0, normal);
        setGeometry(TriangeArray);
        setAppearance(app);
    }

    /**
     * copie starts one application of tranfo ahead of pointList. Each of the nBtransfo-1 steps
     * fills the band between the two paths with two triangles per segment, then moves both one
     * step. The caller's list ends doubled and transformed nBtransfo-1 times.
     */
    public Prisme(ArrayList<Point3f> pointList, Transform3D tranfo, int nBtransfo, Appearance app, boolean closed, boolean inverse) {
        doubleListe(pointList);
        ArrayList<Point3f> copie = new ArrayList<>();
        duplique(pointList, copie);
        transforme(copie, tranfo);

        // The loop runs to i < N-1, so segments span indices 0 to size-2. Example: 3 points double
        // to 5, so N=4, giving 3 segments and 18 vertices per step; nBtransfo=4 gives 3 steps and
        // P=54.
        int N = pointList.size() - 1;

        int P = (N - 1) * 6 * (nBtransfo - 1);
        Point3f[] points = new Point3f[P];
        Vector3f[] normal = new Vector3f[P];

        int k = 0;
        Vector3f V = new Vector3f();
        Vector3f H = new Vector3f();
        Vector3f Normale = new Vector3f();
        
        for (int t = 0; t < nBtransfo-1; t++) {
            
            for (int i = 0; i < N-1;  i++) {
                // First triangle p_i, p_{i+1}, c_i; its normal crosses the sweep direction c_i-p_i
                // with the segment, so a point that tranfo leaves in place gives no defined
                // normal.
                V.sub(copie.get(i),pointList.get(i));
                V.normalize();
                H.sub(pointList.get(i+1), pointList.get(i));
                H.normalize();
                Normale.cross(V, H);
                Normale.normalize();
                if(!inverse)
                    Normale.scale(-1f);
                normal[k] = new Vector3f(Normale);
                points[k++] = new Point3f(pointList.get(i));

                normal[k] = new Vector3f(Normale);
                points[k++] = new Point3f(pointList.get(i+1));

                normal[k] = new Vector3f(Normale);
                points[k++] = new Point3f(copie.get(i));
                
                V.sub(pointList.get(i+1),copie.get(i+1));
                V.normalize();
                H.sub(copie.get(i), copie.get(i+1));
                H.normalize();
                Normale.cross(V, H);
                Normale.normalize();
                // The second triangle's vectors are both taken in the opposite sense, which leaves
                // their cross product unchanged, so the same sign test keeps both triangles facing
                // the same way.
                if(!inverse)
                    Normale.scale(-1f);
                 
                // Second triangle c_i, p_{i+1}, c_{i+1} shares the diagonal p_{i+1}–c_i with the
                // first, completing the quad between the two paths.
                normal[k] = new Vector3f(Normale);
                points[k++] = new Point3f(copie.get(i));

                normal[k] = new Vector3f(Normale);
                points[k++] = new Point3f(pointList.get(i+1));

                normal[k] = new Vector3f(Normale);
                points[k++] = new Point3f(copie.get(i+1));

            }
             // Advancing both keeps the bands joined: the new pointList lands exactly where the
             // old copie was.
             transforme(pointList, tranfo);
            transforme(copie,tranfo);
        }
 
        TriangleArray listeTriangle = new TriangleArray(P, TriangleArray.COORDINATES | TriangleArray.NORMALS);
        listeTriangle.setCoordinates(0, points);
        listeTriangle.setNormals(0, normal);
            
        setGeometry(listeTriangle);
        setAppearance(app);
    }

    /**
     * Builds the same walls as the first constructor with the normal always negated. It then adds
     * two fans over the original points: the top, offset by H and reversed, with normal along H,
     * and the bottom in input order with the opposite normal.
     */
    public void Prismesave(ArrayList<Point3f> pointList, Color color, Vector3f H, Appearance app, boolean closed) {
        // Read before doubling; the original points stay at indices 0 to N1-1 because doubling
        // only appends.
        int N1 = pointList.size();
        doubleListe(pointList);
        int N = pointList.size();
        int P = (N - 1) * 4;
        Point3f[] points = new Point3f[P];
        Color3f[] colors = new Color3f[P];
        Vector3f[] normal = new Vector3f[P];
        Vector3f H1 = new Vector3f(H);
        H1.normalize();
        int stripVertexCount[] = new int[1];
        stripVertexCount[0] = P;
        int k = 0;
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
        closed = true;

        if (closed) {
            Point3f[] points2 = new Point3f[N1];
            Vector3f[] normal2 = new Vector3f[N1];
            Vector3f Normale = new Vector3f(H);
            Normale.normalize();
            k = 0;
            for (int i = 0; i < N1; i++) {
                normal2[k] = new Vector3f(Normale);
                points2[k] = new Point3f(pointList.get(N1 - 1 - i));
                points2[k++].add(H);
            }
            int stripVertexCount2[] = new int[1];
            stripVertexCount2[0] = N1;
            // A fan from the first vertex covers the outline only if that vertex sees the whole
            // polygon, as in a convex one; it needs N1 >= 3.
            TriangleFanArray TriangeArray2 = new TriangleFanArray(N1, QuadArray.COORDINATES | QuadArray.NORMALS, stripVertexCount2);
            TriangeArray2.setCoordinates(0, points2);
            TriangeArray2.setNormals(0, normal2);
            addGeometry(TriangeArray2);

            Point3f[] points3 = new Point3f[N1];
            Vector3f[] normal3 = new Vector3f[N1];
            Normale.scale(-1f);
            k = 0;
            for (int i = 0; i < N1; i++) {
                normal3[k] = new Vector3f(Normale);
                points3[k++] = new Point3f(pointList.get(i));
            }
            int stripVertexCount3[] = new int[1];
            stripVertexCount3[0] = N1;
            TriangleFanArray TriangeArray3 = new TriangleFanArray(N1, QuadArray.COORDINATES | QuadArray.NORMALS, stripVertexCount2);
            TriangeArray3.setCoordinates(0, points3);
            TriangeArray3.setNormals(0, normal3);
            addGeometry(TriangeArray3);
        }
        setAppearance(app);
    }
}
