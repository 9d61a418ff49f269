import java.awt.Color;
import java.util.ArrayList;

import javax.media.j3d.Appearance;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

			//surface de revolution partant d'un cylindre
class SurfRevo extends Shape3D
{
	public SurfRevo(ArrayList<Point3f> pointList,Transform3D rotAB,Color color,Appearance app, int N,boolean inverse)	//Obtenus par transformation d'une surface existante
	{
			// Each pair of consecutive profile points makes one band. A list of NFil points gives
			// NFil-1 bands.
			int NFil=pointList.size();	//Nombre de fils

			// For example, 5 points and N=8 give 4*8*4 = 128 quad vertices.
			int P=(NFil-1)*N*4;		//4 sommets par quadrilatere


			Point3f[] points = new Point3f[P];


			Vector3f[] normal=new Vector3f[P];

			//CALCUL DES Points

			int k=0;	//Compteur des points
			for(int t=0;t<NFil-1;t++)		//Le point de depart P1
			{
				Point3f P1=new Point3f(pointList.get(t));	//doit etre comme pour la surface de translatio
				Point3f P2=new Point3f(pointList.get(t+1));

				Point3f P4=new Point3f(pointList.get(t));
				Point3f P3=new Point3f(pointList.get(t+1));

				// P3 and P4 are the segment advanced one angular step, so each quad spans step i
				// to step i+1.
				rotAB.transform(P3);
				rotAB.transform(P4);

				for(int i=0;i<N;i++)		//tiens en compte du defaut de reliure
				{
						Vector3f V=new Vector3f();
						V.sub(P2,P1);
						V.normalize();

						Vector3f V2=new Vector3f();
						V2.sub(P3,P1);
						V2.normalize();

					Vector3f Normale=new Vector3f();
					// The normal is the cross product of the profile edge (P2-P1) and the swept
					// edge (P3-P1). It is constant over the quad.
					Normale.cross(V,V2);

					Normale.normalize();
					
					if(inverse)
						Normale.scale(-1f);

					points[k]=new Point3f(P1);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(P2);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(P3);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(P4);
					normal[k++]=new Vector3f(Normale);
					
					// All four corners advance together, so the next quad starts where this one
					// ended.
					rotAB.transform(P1);
					rotAB.transform(P2);
					rotAB.transform(P3);
					rotAB.transform(P4);
				}
			}
			
			// The quad array takes vertices four at a time in the order P1, P2, P3, P4.
			QuadArray quadArray=new QuadArray(P, QuadArray.COORDINATES | QuadArray.NORMALS);
			quadArray.setCoordinates(0, points);
			quadArray.setNormals(0, normal);

			super.setGeometry (quadArray);
			super.setAppearance(app);
	}	
	
	//Rotation d'angle donne autour de l'axe AB
	public static void CalcMatriceRotAxe(Point3f A,Point3f B,float angle,Transform3D rotAB)
	{
		Vector3f OA=new Vector3f(A);
		// rotAB starts with a translation to A, so the rotation acts about an axis through A, not
		// through the origin.
		rotAB.setTranslation(OA);	//La Matrice de transformation est definie par translation BASE ET ROTATION.
		
		Vector3f AB = new Vector3f();
		AB.sub(B, A);
				
		// The axis is the direction B-A, and AxisAngle4f reads the angle in radians.
		AxisAngle4f AxisAngle = new AxisAngle4f(AB, angle);

		Transform3D T2=new Transform3D();
		T2.setRotation(AxisAngle);
		rotAB.mul(T2);
				
		Vector3f AO=new Vector3f(A);
		AO.scale(-1f);
		T2.setTranslation(AO);
		rotAB.mul(T2);
					
		// setRotation overwrites the 3x3 rotation part and keeps the translation built by the
		// products above.
		rotAB.setRotation(AxisAngle);
	}		
	
	public SurfRevo(ArrayList<Point3f> pointList,Point3f A,Point3f B,float angle,Color color,Appearance app, int N,boolean inverse)	//Obtenus par transformation d'une surface existante
	{
			int NFil=pointList.size();	//Nombre de fils

			int P=(NFil-1)*N*4;		//4 sommets par quadrilatere


			Point3f[] points = new Point3f[P];


			Vector3f[] normal=new Vector3f[P];

				// An angle above one full turn is capped at 2π. A negative angle is not changed.
				if(angle> 2*Math.PI)		//Quelle rotation on protege contre les rotation superieur a 2PI
					angle=(float)(Math.PI*2);

				// The sweep is split into N equal steps. For example, 2π with N=8 gives π/4 per
				// step.
				float dt=(angle)/N; 	//Rotation
			//CALCUL DES Points
			Transform3D rotAB=new Transform3D();
				CalcMatriceRotAxe(A,B,dt,rotAB);

			int k=0;	//Compteur des points
			for(int t=0;t<NFil-1;t++)		//Le point de depart P1
			{
				Point3f P1=new Point3f(pointList.get(t));	//doit etre comme pour la surface de translatio
				Point3f P2=new Point3f(pointList.get(t+1));

				Point3f P4=new Point3f(pointList.get(t));
				Point3f P3=new Point3f(pointList.get(t+1));

				rotAB.transform(P3);
				rotAB.transform(P4);

				for(int i=0;i<N;i++)		//tiens en compte du defaut de reliure
				{
						Vector3f V=new Vector3f();
						V.sub(P2,P1);
						V.normalize();

						Vector3f V2=new Vector3f();
						V2.sub(P3,P1);
						V2.normalize();

					Vector3f Normale=new Vector3f();
					Normale.cross(V,V2);

					Normale.normalize();
					
					if(inverse)
						Normale.scale(-1f);

					points[k]=new Point3f(P1);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(P2);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(P3);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(P4);
					normal[k++]=new Vector3f(Normale);
					
					rotAB.transform(P1);
					rotAB.transform(P2);
					rotAB.transform(P3);
					rotAB.transform(P4);
				}
			}
				//Creation de la surface (ensuite il sera possible de l associer a d autre objet)
			QuadArray quadArray=new QuadArray(P, QuadArray.COORDINATES | QuadArray.NORMALS);
			quadArray.setCoordinates(0, points);
			quadArray.setNormals(0, normal);
			
			super.setGeometry (quadArray);

			Appearance  appearance; 

			appearance = MaClasse.calcTransApparence();

			super.setAppearance(appearance);

	}		

		//Cas d'un fil qui converge vers un point
	public SurfRevo(ArrayList<Point3f> pointList,Point3f A,Appearance app,boolean inverse)	//Obtenus par transformation d'une surface existante
	{
			int NFil=pointList.size();	//Nombre de fils

			// Each segment becomes one triangle closed at apex A, for example 4 points giving 3
			// triangles and 9 vertices.
			int P=(NFil-1)*3;		//3 sommets par triangle
		
		Point3f[] points = new Point3f[P];

		Vector3f[] normal=new Vector3f[P];

			//CALCUL DES Points

			int k=0;	//Compteur des points
			for(int t=0;t<NFil-1;t++)		//Le point de depart P1
			{
				Point3f P1=new Point3f(pointList.get(t));	//doit etre comme pour la surface de translatio
				Point3f P2=new Point3f(pointList.get(t+1));

					Vector3f V=new Vector3f();
					V.sub(P2,P1);
					V.normalize();

					Vector3f V2=new Vector3f();
					V2.sub(A,P1);
					V2.normalize();

				Vector3f Normale=new Vector3f();
				Normale.cross(V,V2);

				Normale.normalize();
					
				if(inverse)
					Normale.scale(-1f);

					points[k]=new Point3f(P1);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(P2);
					normal[k++]=new Vector3f(Normale);

					points[k]=new Point3f(A);
					normal[k++]=new Vector3f(Normale);

			}
			//TriangleArray pour fermer le trou en haut
			TriangleArray quadArray=new TriangleArray(P, TriangleArray.COORDINATES | TriangleArray.NORMALS);
			quadArray.setCoordinates(0, points);
			quadArray.setNormals(0, normal);
			
			super.setGeometry (quadArray);

			Appearance  appearance; 

			appearance = MaClasse.calcTransApparence();

			super.setAppearance(appearance);


	}		
	
	
		//Surface avec un defaut de reliure
public SurfRevo(ArrayList<Point3f> pointList,Point3f A,Point3f B,float angle,Color color,Appearance app,ArrayList<Vector3f> FilNormal, int N)
	{
			int NFil=pointList.size();	//Nombre de fils

			// Each band is a strip of N+1 point pairs. Covering i=0..N repeats the end angle so
			// the strip reaches the full sweep.
			int P=(2*N+2)*(NFil-1);
			
			Point3f[] points = new Point3f[P];

			Vector3f[] normal=new Vector3f[P];

				int[] stripVertexCount=new int[NFil-1];

				if(angle> 2*Math.PI)		//Quelle rotation on protege contre les rotation superieur a 2PI
					angle=(float)(Math.PI*2);

				float dt=(angle)/N;		//Rotation



			//CALCUL DES Points
			Transform3D rotAB=new Transform3D();
			CalcMatriceRotAxe(A,B,dt,rotAB);

			int k=0;	//Compteur des points
			for(int t=0;t<NFil-1;t++)		//Le point de depart P1
			{
				stripVertexCount[t]=2*N+2;

				Point3f P1=new Point3f(pointList.get(t));	//doit etre comme pour la surface de translatio
				Point3f P2=new Point3f(pointList.get(t+1));

				Vector3f Ni=new Vector3f(FilNormal.get(t));
				// The stored profile normal is negated before use on this surface.
				Ni.scale(-1f);	//La normale est equivalent a celle qui etait destinee a la surface de revolution

				for(int i=0;i<=N;i++)		//tiens en compte du defaut de reliure
				{
					points[k]=new Point3f(P1);
					normal[k]=new Vector3f(Ni);
					normal[k++].normalize();

					points[k]=new Point3f(P2);
					normal[k]=new Vector3f(Ni);
					normal[k++].normalize();
					
					rotAB.transform(P1);
					rotAB.transform(P2);
					// Transform3D applies no translation to a Vector3f, so Ni only turns with the
					// points.
					rotAB.transform(Ni);
				}
			}

				//Creation de la surface (ensuite il sera possible de l associer a d autre objet)
			TriangleStripArray TriangeArray=new TriangleStripArray((2*N+2)*(NFil-1), TriangleStripArray.COORDINATES | TriangleStripArray.NORMALS,stripVertexCount);
			TriangeArray.setCoordinates(0, points);
			TriangeArray.setNormals(0, normal);
			super.setGeometry (TriangeArray);
			
			//APPARENCE
			super.setAppearance(MaClasse.calcApparence());

	}		

		//On construit un cone par Ex: Cone volume Revolution
	public SurfRevo(ArrayList<Point3f> pointList,Color color,Appearance app,ArrayList<Vector3f> FilNormal,float angle)
	{
			// This fixed sweep always uses 10 steps around the Y axis.
			int N=10;

			int NFil=pointList.size();	//Nombre de fils

			int P=(2*N+2)*(NFil-1);
			
			Point3f[] points = new Point3f[P];

			Color3f[] colors=new Color3f[P];
			Vector3f[] normal=new Vector3f[P];

				int[] stripVertexCount=new int[NFil-1];

				if(angle> 2*Math.PI)		//Quelle rotation on protege contre les rotation superieur a 2PI
					angle=(float)(Math.PI*2);

				float dt=(angle)/N;		//Rotation



			//CALCUL DES Points

			int k=0;	//Compteur des points
			for(int t=0;t<NFil-1;t++)		//Le point de depart P1
			{
				stripVertexCount[t]=2*N+2;

				float x=pointList.get(t).x;
				float y=pointList.get(t).y;

				float x2=pointList.get(t+1).x;
				float y2=pointList.get(t+1).y;

				Vector3f Ni=new Vector3f(FilNormal.get(t));

				  Transform3D transform = new Transform3D();

					// rotY(θ) sends (x,0,0) to (x cos θ, 0, -x sin θ). Using -dt therefore matches
					// the point formula (x cos, y, x sin) below.
					transform.rotY(-dt);	//Fait tourner la normale avec les points autour de Y

				for(int i=0;i<=N;i++)		//tiens en compte du defaut de reliure
				{
					// The points are placed directly by angle about Y, not by repeatedly
					// transforming the previous point.
					points[k]=new Point3f(x*(float)Math.cos(i*dt),y,x*(float)Math.sin(i*dt));
					colors[k]=new Color3f(color);
					normal[k]=new Vector3f(Ni.x,Ni.y,Ni.z);
					normal[k++].normalize();

					points[k]=new Point3f(x2*(float)Math.cos(i*dt),y2,x2*(float)Math.sin(i*dt));
					colors[k]=new Color3f(color);
					
					normal[k]=new Vector3f(Ni.x,Ni.y,Ni.z);
					normal[k++].normalize();
					transform.transform(Ni);
				}
			}
				//Creation de la surface (ensuite il sera possible de l associer a d autre objet)
			TriangleStripArray TriangeArray=new TriangleStripArray((2*N+2)*(NFil-1), TriangleStripArray.COORDINATES | TriangleStripArray.NORMALS,stripVertexCount);

			TriangeArray.setCoordinates(0, points);

			TriangeArray.setNormals(0, normal);
			super.setGeometry (TriangeArray);
			
			super.setAppearance(MaClasse.calcApparence());

	}
}
