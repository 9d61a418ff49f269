import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

class Surf extends Shape3D
{
	//Construction de la calotte
	public Surf(String zdexy,float xmin,float xmax,float zmin,float zmax,Color color,MaClasse maClasse)
	{
		// The grid has N cells along x and along z, so there are N+1 sample columns per strip.
		// Raising N enlarges every array through P.
		int N=12;

		expression fxzexp =new expression(zdexy);
		fxzexp.p=0;

		// There are two passes of N strips, each with 2N+2 vertices. For N=12 that gives 2*12*26 =
		// 624 = 4*13*12.
		int P=4*(N+1)*N;

		int k=0;	//Compteur des points


		Point3f[] points = new Point3f[P];


		Vector3f[] normal=new Vector3f[P];

		//CALCUL DES Points

		float dx=(xmax-xmin)/N;
		float dz=(zmax-zmin)/N;

		// This single holder is overwritten by every expxzLu call, so y.get() must be read before
		// the next evaluation.
		reel y=new reel();

		// The first N entries describe the front strips and the last N describe the reversed
		// strips written in the second loop.
		int [] stripVertexCount=new int[2*N];	//Ici il n'y a pas de facette avec un defaut de reliure
		for (int t=0;t<N;t++)
		{
			stripVertexCount[t]=2*N+2;	//Il n'y a pas defaut de reliure

			float z=zmin+t*dz;
			for (int i=0;i<=N;i++)
			{
				float x=xmin+i*dx;

				// Every evaluation below starts from p=0. Keep this reset in front of any added
				// expxzLu call.
				fxzexp.p=0;
				boolean ok=maClasse.expxzLu(fxzexp,y,x,z);	//En redonnant directement la reel y, on ne passe pas par un objet REEL provisoire
				points[k]=new Point3f(x,y.get(),z);

				//Points voisins en x et en z pour estimer la normale
				Point3f p1=new Point3f(),p2=new Point3f();
				// The normal comes from a finite difference. Neighbours are offset by 0.0001 in x
				// and in z from the same sample.
				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x+0.0001f,z);
				p1.set(x+0.0001f,y.get(),z);

				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x,z+0.0001f);
				p2.set(x,y.get(),z+0.0001f);

				Vector3f normale=new Vector3f();
				// The argument order (p2, p1) sets which side the normal faces. The second pass
				// swaps it.
				normale=MaClasse.calcNormale(points[k],p2,p1);

				normal[k++]=new Vector3f(normale);

				// Each column adds two vertices, at z and at z+dz, which zig-zag the strip across
				// one row of cells.
				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x,z+dz);
				points[k]=new Point3f(x,y.get(),z+dz);
				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x+0.0001f,z+dz);
				p1.set(x+0.0001f,y.get(),z+dz);

				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x,z+dz+0.0001f);
				p2.set(x,y.get(),z+dz+0.0001f);

				normale=MaClasse.calcNormale(points[k],p2,p1);

				normal[k++]=new Vector3f(normale);
			}
		}
		//
		//Ici inversion des points


		for (int t=0;t<N;t++)
		{
			stripVertexCount[t+N]=2*N+2;	//Il n'y a pas defaut de reliure
			float z=zmin+t*dz;
			for (int i=0;i<=N;i++)
			{
				float x=xmin+i*dx;

				fxzexp.p=0;
				// This pass emits z+dz before z, which reverses the triangle winding of the same
				// row so it can be seen from the other side.
				boolean ok=maClasse.expxzLu(fxzexp,y,x,z+dz);
				points[k]=new Point3f(x,y.get(),z+dz);

				Point3f p1=new Point3f(),p2=new Point3f();
				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x+0.0001f,z+dz);
				p1.set(x+0.0001f,y.get(),z+dz);

				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x,z+dz+0.0001f);
				p2.set(x,y.get(),z+dz+0.0001f);

				Vector3f normale=new Vector3f();
				// p1 and p2 are swapped relative to the first pass, so this normal is flipped to
				// match the reversed winding.
				normale=MaClasse.calcNormale(points[k],p1,p2);

				normal[k++]=new Vector3f(normale);

				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x,z);
				points[k]=new Point3f(x,y.get(),z);

				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x+0.0001f,z);
				p1.set(x+0.0001f,y.get(),z);

				fxzexp.p=0;
				ok=maClasse.expxzLu(fxzexp,y,x,z+0.0001f);
				p2.set(x,y.get(),z+0.0001f);

				normale=MaClasse.calcNormale(points[k],p1,p2);

				normal[k++]=new Vector3f(normale);
			}
		}



		// P must equal the sum of stripVertexCount, which is 2N strips of 2N+2 vertices.
		TriangleStripArray TriangeArray=new TriangleStripArray(P, TriangleStripArray.COORDINATES | TriangleStripArray.NORMALS,stripVertexCount);

		TriangeArray.setCoordinates(0, points);
		TriangeArray.setNormals(0, normal);


		super.setGeometry (TriangeArray);

		//Creation de l'apparence
			Appearance  appearance; 

			// The first constructor gets the transparent appearance and this one gets the plain
			// one. The grids also differ, N=12 against N=4.
			appearance = MaClasse.calcTransApparence(color);

			super.setAppearance(appearance);

	}		


	public Surf(String zdexy,float xmin,float xmax,float zmin,float zmax,Color color,MaClasse maClasse,int gg)
	{
		// With the coarser grid, P = 4*5*4 = 80 vertices.
		int N=4;

		expression fxexp =new expression(zdexy);
		fxexp.p=0;

		int P=4*(N+1)*N;

		int k=0;	//Compteur des points


		Point3f[] points = new Point3f[P];

		Vector3f[] normal=new Vector3f[P];

		//CALCUL DES Points
		float dx=(xmax-xmin)/N;
		float dz=(zmax-zmin)/N;

		reel y=new reel();

		int [] stripVertexCount=new int[2*N];	//Ici il n'y a pas de facette avec un defaut de reliure
		for (int t=0;t<N;t++)
		{
			stripVertexCount[t]=2*N+2;	//Il n'y a pas defaut de reliure

			float z=zmin+t*dz;
			
			for (int i=0;i<=N;i++)
			{
				float x=xmin+i*dx;

				fxexp.p=0;
				boolean ok=maClasse.expxzLu(fxexp,y,x,z);	//En redonnant directement la reel y, on ne passe pas par un objet REEL provisoire
				points[k]=new Point3f(x,y.get(),z);

				//Points voisins en x et en z pour estimer la normale
				Point3f p1=new Point3f(),p2=new Point3f();
				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x+0.0001f,z);
				p1.set(x+0.0001f,y.get(),z);

				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x,z+0.0001f);
				p2.set(x,y.get(),z+0.0001f);

				Vector3f normale=new Vector3f();
				normale=MaClasse.calcNormale(points[k],p2,p1);

				normal[k++]=new Vector3f(normale);

				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x,z+dz);
				points[k]=new Point3f(x,y.get(),z+dz);
				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x+0.0001f,z+dz);
				p1.set(x+0.0001f,y.get(),z+dz);

				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x,z+dz+0.0001f);
				p2.set(x,y.get(),z+dz+0.0001f);

				normale=MaClasse.calcNormale(points[k],p2,p1);

				normal[k++]=new Vector3f(normale);

			}
		}
		//
		//Ici inversion des points


		for (int t=0;t<N;t++)
		{
			stripVertexCount[t+N]=2*N+2;	//Il n'y a pas defaut de reliure
			float z=zmin+t*dz;
			for (int i=0;i<=N;i++)
			{
				float x=xmin+i*dx;

				fxexp.p=0;
				boolean ok=maClasse.expxzLu(fxexp,y,x,z+dz);
				points[k]=new Point3f(x,y.get(),z+dz);

				Point3f p1=new Point3f(),p2=new Point3f();
				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x+0.0001f,z+dz);
				p1.set(x+0.0001f,y.get(),z+dz);

				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x,z+dz+0.0001f);
				p2.set(x,y.get(),z+dz+0.0001f);

				Vector3f normale=new Vector3f();
				normale=MaClasse.calcNormale(points[k],p1,p2);

				normal[k++]=new Vector3f(normale);

				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x,z);
				points[k]=new Point3f(x,y.get(),z);

				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x+0.0001f,z);
				p1.set(x+0.0001f,y.get(),z);

				fxexp.p=0;
				ok=maClasse.expxzLu(fxexp,y,x,z+0.0001f);
				p2.set(x,y.get(),z+0.0001f);

				normale=MaClasse.calcNormale(points[k],p1,p2);

				normal[k++]=new Vector3f(normale);
			}
		}



		TriangleStripArray TriangeArray=new TriangleStripArray(P, TriangleStripArray.COORDINATES | TriangleStripArray.NORMALS,stripVertexCount);

		TriangeArray.setCoordinates(0, points);
		TriangeArray.setNormals(0, normal);

		super.setGeometry (TriangeArray);

		//Creation de l'apparence
			Appearance  appearance; 

			appearance = MaClasse.calcApparence(color);
						
			super.setAppearance(appearance);

	}		

}
