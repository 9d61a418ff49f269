/*
 * Wraps one line segment as a Java 3D shape: each constructor builds a two-vertex LineArray
 * between the given end points in a single color and installs it as the geometry.
 */
import java.awt.Color;

import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

class Segment extends Shape3D {
    public Segment(float x,float y,float z,float x2,float y2,float z2,Color color){
        Point3f[] points=new Point3f[2];
        Color3f[] colors=new Color3f[2];
        points[0]=new Point3f(x,y,z);
        colors[0]=new Color3f(color);
        points[1]=new Point3f(x2,y2,z2);
        colors[1]=new Color3f(color);
        LineArray lineArray=new LineArray(2,LineArray.COORDINATES | LineArray.COLOR_3);
        lineArray.setCoordinates(0, points);
        lineArray.setColors(0,colors);
        setGeometry(lineArray);
        
    }
    /**
     * Copies A and B into new points, so later changes to the caller's points do not move the
     * segment.
     */
    public Segment(Point3f A,Point3f B,Color color){
         Point3f[] points=new Point3f[2];
        Color3f[] colors=new Color3f[2];
        points[0]=new Point3f(A);
        colors[0]=new Color3f(color);
        points[1]=new Point3f(B);
        colors[1]=new Color3f(color);
        LineArray lineArray=new LineArray(2,LineArray.COORDINATES | LineArray.COLOR_3);
        lineArray.setCoordinates(0, points);
        lineArray.setColors(0,colors);
        setGeometry(lineArray);
        
    }
}
