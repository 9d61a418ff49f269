/*
 * Draws a flat branching tree as line segments. construction takes the branch length ratio from
 * |BC|/|AB| and the spread from twice the angle between AB and BC. It then sizes the arrays for
 * every segment, and ramifie fills them recursively, using the shared counter k as the write
 * index. The points are mapped by MaClasse.TransfoRepere before they go into a LineArray.
 */
import java.awt.Color;

import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class arbre2D extends Shape3D {

	/**
	 * Writes segment A–B at k and k+1. While age>1, it spawns N children at B, each coef times as
	 * long, fanned from −ouv/2 in steps of dt around AB's direction.
	 */
	void ramifie(Point3f A,Point3f B,int N,float coef,float dt,Point3f[] points,Color3f[] colors,float ouv,int age,Color color,entier k){
		Vector3f AB=new Vector3f();
		AB.sub(B,A);
		float tAB=AB.angle(new Vector3f(1,0,0));
		// angle() gives only 0..π, so a downward AB is mapped into [0, 2π); for AB=(0,−1,0), π/2
		// becomes 3π/2.
		if (AB.y<0) tAB=(float)Math.PI*2-tAB;
		float t0=-ouv/2;
		
		Transform3D T=new Transform3D();  
		T.setTranslation(AB);  
		Transform3D R=new Transform3D();
		R.rotZ(tAB);
		Transform3D TAB=new Transform3D();
		TAB.mul(R,T);
		
		points[k.val]=new Point3f(A);
		colors[k.val++]=new Color3f (color);
		
		points[k.val]=new Point3f(B);
		colors[k.val++]=new Color3f (color);
		if (age>1){
			float L=A.distance(B)*coef;
			for (int i=0;i<N;i++){
				// Each child is built along the x axis, turned by tAB through R, then moved to B.
				Point3f C=new Point3f(L*(float)Math.cos(t0+i*dt),L*(float)Math.sin(t0+i*dt),0);
				R.transform(C);
				C.add(B);
				ramifie(B,C,N,coef,dt,points,colors,ouv,age-1,color,k);
			}
		}
	}
	
	public arbre2D(Point3f A,Point3f B,Point3f C,reel agef,reel Nf,Color color){
		construction(A,B,C,agef.get(),Nf.get(),color);
	}
	public arbre2D(Point3f A,Point3f B,Point3f C,float agef,float Nf,Color color){
		construction(A,B,C,agef,Nf,color);
	}
	
	public void construction(Point3f A,Point3f B,Point3f C,float agef,float Nf,Color color){
		int age=Math.round(agef),N=Math.round(Nf);
		float coef=B.distance(C)/A.distance(B);
		Vector3f AB=new Vector3f();
		AB.sub(B,A);
		Vector3f BC=new Vector3f();
		BC.sub(C,B);
		float ouv=2*AB.angle(BC);
		// With dt = ouv/(N−1), the N children run from −ouv/2 to +ouv/2 inclusive.
		float dt=ouv/(N-1);
		int nbP=0,enplus=1;
		// Segments total 1+N+…+N^(age−1), and each takes two vertices; for age 3 and N 2 that is 7
		// segments and 14 vertices.
		for (int i=1;i<=age;i++){
			nbP+=enplus;enplus*=N;
		}
		nbP*=2;
		   
		Point3f[] points=new Point3f[nbP];
		Color3f[] colors=new Color3f[nbP];
		entier k=new entier(0);
		ramifie(A,B,N,coef,dt,points,colors,ouv,age,color,k);
	    for (int i=0;i<nbP;i++){
	    	MaClasse.TransfoRepere.transform(points[i]);
	    }
	    
	    
	    LineArray lineArray = new LineArray(nbP, LineArray.COORDINATES | LineArray.COLOR_3);
			
		lineArray.setCoordinates(0, points);	
		lineArray.setColors(0, colors);
	    this.setGeometry(lineArray);
	}

	
}
