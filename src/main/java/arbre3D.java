/*
 * Builds a 3D branching tree of line segments, where each branch end spawns N children spaced
 * evenly on a circle around it. Construction or Constructionf sets the fields before the
 * recursion, and both ramifie3D overloads read them. An integer age takes the first overload. A
 * float age takes the second, which also lengthens each segment and shortens the last level by the
 * fractional part. Points gather in lists and are mapped by MaClasse.TransfoRepere, then copied
 * into arrays for a LineArray.
 */
import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class arbre3D extends Shape3D {
	/**
	 * Shared recursion settings: coef is the child/parent length ratio, ouv the cone spread and dt
	 * the angular step between children.
	 */
	float coef,dt,ouv;
	int N;
	Color color;

	/**
	 * Adds segment A–B. While age>1, it places N children with y = h and x, z on a circle of
	 * radius r, maps them by the transform MaClasse.CalcTansform3DCylindre returns for A and B,
	 * and recurses.
	 */
	void ramifie3D(Point3f A,Point3f B,ArrayList<Point3f> points,ArrayList<Color3f> colors,int age,entier k){
		Transform3D TAB=MaClasse.CalcTansform3DCylindre(A,B);
		
		points.add(new Point3f(A));
		colors.add(new Color3f (color));
		points.add(new Point3f(B));
		colors.add(new Color3f (color));
		
		if (age>1){
			// For example, with L0 2, coef 0.5 and ouv π/2: L is 1, r ≈ 0.707 and h ≈ 0.707+1 =
			// 1.707.
			float L0=A.distance(B),L=L0*coef,r=L*(float)Math.sin(ouv/2),h=L*(float)Math.cos(ouv/2)+L0/2;
			
			for (int i=0;i<N;i++){
				Point3f C=new Point3f(r*(float)Math.cos(i*dt),h,r*(float)Math.sin(i*dt));
				TAB.transform(C);
				ramifie3D(B,C,points,colors,age-1,k);
			}
			
		}
}
	void ramifie3D(Point3f A,Point3f B,ArrayList<Point3f> points,ArrayList<Color3f> colors,float age,entier k){
		Transform3D TAB=MaClasse.CalcTansform3DCylindre(A,B);
		
		points.add(new Point3f(A));
		colors.add(new Color3f (color));
		
		Vector3f AB=new Vector3f(B);
		AB.sub(A);
		// B is overwritten in place, so the caller's point moves; age 4 stretches the segment by
		// 1+4/20 = 1.2.
		AB.scale(1+age/20);
		B.set(A);
		B.add(AB);
		
		points.add(new Point3f(B));
		colors.add(new Color3f (color));
		
		// Above 2, children are full length; between 1 and 2 they are scaled by age−1. So age 3.5
		// recurses through 2.5 to 1.5, whose children are half length at age 0.5 and stop.
		if (age>2){
			float L0=A.distance(B),L=L0*coef,r=L*(float)Math.sin(ouv/2),h=L*(float)Math.cos(ouv/2)+L0/2;
			
			for (int i=0;i<N;i++){
				Point3f C=new Point3f(r*(float)Math.cos(i*dt),h,r*(float)Math.sin(i*dt));
				TAB.transform(C);
				ramifie3D(B,C,points,colors,age-1,k);
			}
			
		}else if (age>1){
			float L0=A.distance(B),L=L0*coef*(age-1),r=L*(float)Math.sin(ouv/2),h=L*(float)Math.cos(ouv/2)+L0/2;
			
			for (int i=0;i<N;i++){
				Point3f C=new Point3f(r*(float)Math.cos(i*dt),h,r*(float)Math.sin(i*dt));
				TAB.transform(C);
				ramifie3D(B,C,points,colors,age-1,k);
			}
		}
}
	
	public arbre3D(Point3f A,Point3f B,Point3f C,float agef,float Nramifif,Color colora){
		int age=Math.round(agef),N=Math.round(Nramifif);
		color=colora;
		Construction(A,B,C,age,N,colora);
	}
	public arbre3D(Point3f A,Point3f B,Point3f C,reel agef,reel Nramifif,Color colora){
		int age=Math.round(agef.get()),N=Math.round(Nramifif.get());
		Construction(A,B,C,age,N,colora);
	}

	/**
	 * Keeps the fractional age, which Constructionf and the float ramifie3D use.
	 */
	public arbre3D(Point3f A,Point3f B,Point3f C,float age,int Nramifi,Color colora){
		Constructionf(A,B,C,age,Nramifi,colora);
	}
	public arbre3D(Point3f A,Point3f B,Point3f C,int age,int Nramifi,Color colora){
		Construction(A,B,C,age,Nramifi,colora);
	}
	
	public void Construction(Point3f A,Point3f B,Point3f C,int age,int Nramifi,Color colora){
		N=Nramifi;
		this.color=colora;
		coef=B.distance(C)/A.distance(B);
		Vector3f AB=new Vector3f(B);
		AB.sub(A);
		Vector3f BC=new Vector3f(C);
		BC.sub(B);
		// ouv is twice π minus what MaClasse.angleABC returns for B, A, C; a return of 3π/4 gives
		// ouv π/2.
		ouv=2*((float)Math.PI-MaClasse.angleABC(B,A,C));
		// dt = 2π/N spaces the N children evenly around a full circle.
		dt=2*(float)Math.PI/(N);
		
		
		
		ArrayList<Point3f> points= new ArrayList<Point3f>();
		ArrayList<Color3f> colors= new ArrayList<Color3f>();
		entier k=new entier(0);
		ramifie3D(A,B,points,colors,age,k);
		// The list holds two vertices per segment, so its size is the LineArray vertex count.
		int nbP=points.size();
		LineArray lineArray = new LineArray(nbP, LineArray.COORDINATES | LineArray.COLOR_3);
		Point3f[] pointsTab=new Point3f[nbP];
		Color3f[] colorsTab=new Color3f[nbP];
	    for (int i=0;i<nbP;i++){
	    	// The list points are mapped in place before they are copied into the array.
	    	MaClasse.TransfoRepere.transform(points.get(i));
	    	pointsTab[i]=new Point3f(points.get(i));
	    	colorsTab[i]=new Color3f(colors.get(i));
	    }
			
		lineArray.setCoordinates(0, pointsTab);
		lineArray.setColors(0, colorsTab);
	    
	    this.setGeometry(lineArray);
	}
	
	public void Constructionf(Point3f A,Point3f B,Point3f C,float age,int Nramifi,Color colora){
		N=Nramifi;
		this.color=colora;
		// The length ratio carries the same 1+age/20 factor that the float ramifie3D applies to
		// each segment.
		coef=B.distance(C)/A.distance(B)*(1+age/20);
		Vector3f AB=new Vector3f(B);
		AB.sub(A);
		Vector3f BC=new Vector3f(C);
		BC.sub(B);
		ouv=2*((float)Math.PI-MaClasse.angleABC(B,A,C));
		dt=2*(float)Math.PI/(N);
		
		
		int nbP=0,enplus=1;
		for (int i=1;i<=age+1;i++){
			nbP+=enplus;enplus*=N;
		}
		nbP*=2;
		ArrayList<Point3f> points= new ArrayList<Point3f>();
		ArrayList<Color3f> colors= new ArrayList<Color3f>();
		entier k=new entier(0);
		ramifie3D(A,B,points,colors,age,k);
		nbP=points.size();
		LineArray lineArray = new LineArray(nbP, LineArray.COORDINATES | LineArray.COLOR_3);
		
	    for (int i=0;i<nbP;i++){
	    	MaClasse.TransfoRepere.transform(points.get(i));
	    }
	    Point3f[] pointsTab=new Point3f[nbP];
		Color3f[] colorsTab=new Color3f[nbP];
	    for (int i=0;i<nbP;i++){
	    	pointsTab[i]=new Point3f(points.get(i));
	    	colorsTab[i]=new Color3f(colors.get(i));
	    }
			
		lineArray.setCoordinates(0, pointsTab);
		lineArray.setColors(0, colorsTab);
	    
	    this.setGeometry(lineArray);
		

	}

	
}
