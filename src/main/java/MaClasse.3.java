import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.geometry.Text2D;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.ArrayList;
import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class MaClasse extends Frame 
									   {
	
	
	
  public static Color couleur = new Color(255, 0, 0);
  public static Color couleur2 = new Color(0, 0, 255);

  public BranchGroup BGscript;
  public BranchGroup BGRemove;
  public ArrayList<Point3f> filPointList;
	
									   
	   
	   
	   /**
	    * Adds a small marker sphere with a black label attached, both moved to (x, y, z).
	    */
	   public void ajoutePointBGRoot(float x, float y, float z, BranchGroup BGroot, String nomPoint) {
		      BranchGroup BG2 = new BranchGroup();
		      BG2.setCapability(BranchGroup.ALLOW_DETACH);
		      BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

		      Transform3D T1 = new Transform3D();
		      T1.setTranslation(new Vector3f(x, y, z)); // deplacement uniquement
		      TransformGroup TG1 = new TransformGroup();
		      TG1.setTransform(T1);

		      TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		      TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		      TG1.addChild(new Sphere(0.01f));

		      Shape3D textObject = new Text2D(nomPoint, new Color3f(0.0f, 0.0f, 0.0f), "Serif", 12, Font.BOLD);

		      Appearance app = textObject.getAppearance();
		      PolygonAttributes pa = app.getPolygonAttributes();
		      // Culling is switched off so that the label stays readable from behind; new
		      // attributes are only installed when the Text2D appearance has none.
		      if (pa == null) {
		       pa = new PolygonAttributes();
		      }
		      pa.setCullFace(PolygonAttributes.CULL_NONE); // aucune face eliminee
		      //par defaut CULL_BACK

		      if (app.getPolygonAttributes() == null) {
		       app.setPolygonAttributes(pa);
		      }

		      Transform3D T2 = new Transform3D();

		      // T2 is never set on TG2, so the label is not offset by it and stays at the sphere's
		      // centre.
		      T2.setTranslation(new Vector3f(0.9f, 0.0f, 0.0f));

		      TransformGroup TG2 = new TransformGroup();
		      TG2.addChild(textObject);

		      TG1.addChild(TG2);

		      BG2.addChild(TG1);

		      // The capabilities are set before compile, because they cannot be changed on a
		      // compiled or live group.
		      BG2.compile();
		      BGroot.addChild(BG2);

		 
	   }
	   public void ajouteSphere(float x,float y,float z, float  R,BranchGroup BGroot){
		   BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(x,y,z)); // depalcement uniquement
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1 );
			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);  

			TG1.addChild(new Sphere(R));

			BG2.addChild(TG1);

			BG2.compile();
			BGroot.addChild(BG2);

	   }
	   public void ajouteSpherePR(Point3f p, float  R,BranchGroup root){
		   BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

			Transform3D T1 = new Transform3D();
			T1.setTranslation(new Vector3f(p)); // depalcement uniquement
			TransformGroup TG1 = new TransformGroup();
			TG1.setTransform(T1 );
			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

			TG1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);  

			TG1.addChild(new Sphere(R,calcApparence()));

			BG2.addChild(TG1);

			BG2.compile();
			root.addChild(BG2);
			// Keeps the most recently added sphere group so that it can be detached later;
			// ALLOW_DETACH above allows exactly that.
			BGRemove = BG2;

	   }
	   public void ajouteSegment(Point3f p1, Point3f p2, BranchGroup BGroot){
		   ajouteSegment(p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,BGroot);
		   
	   }
	   
	   public void ajouteGrilleXY(BranchGroup BGroot){
		   // An 11 x 11 grid of lines spaced 0.2 apart over [-1, 1] in the XY plane; the XZ and YZ
		   // versions below do the same in their own planes.
		   for(int x=-5;x<=5;x++){
			   ajouteSegment(x/5.0f,-1,0,x/5.0f,1,0,BGroot);
		   }
		   
		   for(int y=-5;y<=5;y++){
			   ajouteSegment(-1,y/5.0f,0,1,y/5.0f,0,BGroot);
		   }
		   
	   }
	   public void ajouteGrilleXZ(BranchGroup BGroot){
		   for(int x=-5;x<=5;x++){
			   ajouteSegment(x/5.0f,0,-1,x/5.0f,0,1,BGroot);
		   }
		   
		   for(int y=-5;y<=5;y++){
			   ajouteSegment(-1,0,y/5.0f,1,0,y/5.0f,BGroot);
		   }
		   
	   }
	   public void ajouteGrilleYZ(BranchGroup BGroot){
		   for(int x=-5;x<=5;x++){
			   ajouteSegment(0,x/5.0f,-1,0,x/5.0f,1,BGroot);
		   }
		   
		   for(int y=-5;y<=5;y++){
			   ajouteSegment(0,-1,y/5.0f,0,1,y/5.0f,BGroot);
		   }
		   
	   }
	   
	   
	   public void ajoutePrismeT2( objet obj, BranchGroup BGroot, boolean inverse) {
		   // The section count comes from param1, rounded to the nearest integer.
		   ajoutePrismeT2(obj,BGroot,inverse,couleur,Math.round(obj.param1.get()));
	   }
	   
	   public void ajoutePrismeT2(objet obj, BranchGroup BGroot,
				  boolean inverse, Color couleur,int N ) {
		   ajoutePrismeT2b(obj.fils.filPointList,obj.transfo,BGroot,inverse,couleur,N);
	   }

		public void ajoutePrismeT2b(ArrayList<Point3f> profil, 
                Transform3D transfo, BranchGroup BGroot,
				  boolean inverse, Color couleur,int N ) {


			BranchGroup BG2 = new BranchGroup();

			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			// The profile is copied before doubleListe runs, so the caller's point list is not
			// modified.
			ArrayList<Point3f> copie = new ArrayList<Point3f>();
			Prisme.duplique( profil, copie);
			Prisme.doubleListe(copie);
			BG2.addChild(new SurfRevo(copie,transfo,couleur,calcApparence(couleur),N,inverse));


			BG2.compile();
			BGroot.addChild(BG2);

		}

		public void ajoutePrismeT2save( objet obj, BranchGroup BGroot,
				 boolean inverse, Color couleur,int N ) {


			BranchGroup BG2 = new BranchGroup();

			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			ArrayList<Point3f> copie = new ArrayList<Point3f>();
			Prisme.duplique( obj.fils.filPointList, copie);
			Prisme.doubleListe(copie);
			BG2.addChild(new SurfRevo(copie,obj.transfo,couleur,calcApparence(couleur),N,inverse));


			BG2.compile();
			BGroot.addChild(BG2);

		}


		public void ajouteSR( objet obj, BranchGroup BGroot, boolean inverse ) {


			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			ArrayList<Point3f> copie = new ArrayList<Point3f>();
			Prisme.duplique( obj.fils.filPointList, copie);
			Prisme.doubleListe(copie);
			BG2.addChild(new SurfRevo(copie,obj.A,obj.B,obj.param1.get(),couleur,calcTransApparence(),30,inverse));


			BG2.compile();
			BGroot.addChild(BG2);

		}

		public void ajoutePyramide(objet obj, BranchGroup BGroot,boolean inverse) {
				 


				BranchGroup BG2 = new BranchGroup();


				BG2.setCapability(BranchGroup.ALLOW_DETACH);

				ArrayList<Point3f> copie = new ArrayList<Point3f>();
				Prisme.duplique( obj.fils.filPointList, copie);
				Prisme.doubleListe(copie);
				// This group is not compiled, unlike the other variants.
				BG2.addChild(new SurfRevo(copie, obj.A,calcApparence(),inverse));

				BGroot.addChild(BG2);

		}


		
		public  void ajouteCylindre3P(objet obj,BranchGroup BGroot,boolean inverse){
			//calcul axe
			//projection des points sur l'axe
			//calcul du rayon
			ajouteCylindre3P(obj.A,obj.B,obj.C,BGroot,inverse);

			
			
		}
		/**
		 * The cylinder axis is AB and its radius is the distance from C to its projection on AB;
		 * nothing is drawn when calcProjeteSurAB returns false.
		 */
		public  void ajouteCylindre3P(Point3f A,Point3f B,Point3f C,BranchGroup BGroot,boolean inverse){
			Point3f P=new Point3f();
			if(calcProjeteSurAB(A,B,C,P)){
				float rayon=P.distance(C);
				tubeAB(BGroot,A,B,rayon);
				
			}
			
		}
		
		public void ajouteCone2Simple(Point3f S, Point3f P, BranchGroup BGroot, Color couleur, boolean inverse) {  //cone entre point S et P = cone 1 simple
			
			
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.addChild(new MyCone( S, P, couleur, inverse));

			


			BG2.compile();
			BGroot.addChild(BG2);
			
		}

		public void ajouteCone2Double(Point3f S, Point3f P, BranchGroup BGroot, Color couleur, boolean inverse) {   //cone entre point S et P = cone 2 doubles
			
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.addChild(new MyCone( S, P, couleur, inverse));

			// symetrique de P par rapport a S
			Point3f A=new Point3f(S);
			A.add(S);
			A.sub(P);
			BG2.addChild(new MyCone( S, A, couleur, inverse));            


			BG2.compile();
			BGroot.addChild(BG2);
			
		}

		
		public void ajoutePrismeTransfo( ArrayList<Point3f> filPointList,BranchGroup BGroot, Transform3D transfo, int NbTRANSFO,boolean IsClosed,boolean symetrique){
			//Appliquer NbTransfo fois la transfo T a l'objet
			
			
			BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);

			BG2.addChild(new Prisme( filPointList, transfo, NbTRANSFO,calcApparence(couleur),IsClosed,symetrique));
			
			BG2.compile();
			BGroot.addChild(BG2);

		}
		public void ajoutePrismeTransfo(objet prisme, BranchGroup BGroot,boolean symetrique) {
			ajoutePrismeTransfo(prisme.fils.filPointList,BGroot,prisme.transfo,Math.round(prisme.param1.get()),prisme.fils.IsClosed,symetrique);
			
		}

		/**
		 * Draws N copies of the profile, each in a colour linearly interpolated from couleur
		 * towards couleur2. Step i uses R1 + i*dR, so couleur2 itself is never reached: with N = 4
		 * and red going 255 -> 0, the values are 255, 191, 128, 64.
		 */
		public void ajoutePrismeTransfoColor(objet prisme, BranchGroup BGroot,boolean symetrique) {
			// Appliquer NbTransfo fois la transfo  à l'objet
			//avec interpolation des couleurs
			int N = Math.round(prisme.param1.get());
			Transform3D tr=new Transform3D(prisme.transfo);
			Color C1=couleur;
			Color C2=couleur2;
			int R1=C1.getRed();
			int G1=C1.getGreen();
			int B1=C1.getBlue();

			int R2=C2.getRed();
			int G2=C2.getGreen();
			int B2=C2.getBlue();

			// N = 0 makes these steps infinite or NaN, but the loop then draws nothing.
			float dR=(float)(R2-R1)/N;
			float dG=(float)(G2-G1)/N;
			float dB=(float)(B2-B1)/N;

			for (int i=0;i<N;i++){ 

				BranchGroup BG2 = new BranchGroup();
				BG2.setCapability(BranchGroup.ALLOW_DETACH);


				Color cL= new Color(Math.round( R1+i*dR ), Math.round(G1+i*dG), Math.round(B1+i*dB) );

				BG2.addChild(new elementPrisme( prisme.fils.filPointList, prisme.transfo,
						 cL, calcApparence(cL),symetrique));

				BG2.compile();
				BGroot.addChild(BG2);

				// Transforms the shared filPointList points in place, so after this method the
				// object's profile is left moved by N applications of the transform.
				for(int k=0;k<prisme.fils.filPointList.size();k++) tr.transform(prisme.fils.filPointList.get(k));//pour chaque transformation
			}

		} 


		
	   /**
	    * Extrudes the profile along the vector B - A; calcfil must refresh the profile first
	    * because Prisme reads filPointList directly.
	    */
	   public void ajoutePrisme(objet prisme,BranchGroup BGroot,Color couleur,boolean symetrique) {
		    BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			Vector3f V=new Vector3f(prisme.B);
			V.sub(prisme.A);
			prisme.fils.calcfil(this);;
			 
			BG2.addChild(new Prisme( prisme.fils.filPointList, couleur, V ,calcTransApparence(couleur),prisme.fils.IsClosed,symetrique));

			BG2.compile();
			BGroot.addChild(BG2);
			Transform3D Tv = new Transform3D();
			Tv.setTranslation(V);
			// For a closed profile the translated copy of the base is added as the end cap.
			if (prisme.IsClosed) { //si surface fermee
				ajouteObjetTransformed(prisme.fils,BGroot,Tv,couleur,symetrique);

			}
	   }
	   
       public void ajoutePrisme(objet base,Vector3f V,boolean closed,BranchGroup BGroot, boolean inverse) {
		    BranchGroup BG2 = new BranchGroup();
			BG2.setCapability(BranchGroup.ALLOW_DETACH);
			base.calcfil(this);
			 
			BG2.addChild(new Prisme( base.filPointList, couleur, V ,calcApparence(),closed,inverse));

			BG2.compile();
			BGroot.addChild(BG2);
			Transform3D Tv = new Transform3D();
			Tv.setTranslation(V);
			if (closed) { //si surface fermee
				ajouteObjetTransformed(base,BGroot,Tv,couleur,inverse);


			}
	   }
	   
	   // centre du triangle s1 s2 s3
	   public Point3f sd(Point3f s1, Point3f s2, Point3f s3){
		   
          return new Point3f( (s1.x+s2.x+s3.x)/3.0f, (s1.y+s2.y+s3.y)/3.0f, (s1.z+s2.z+s3.z)/3.0f);
	   }
	   // centre du triangle s1 s2 s3 ramene sur la sphere de rayon RS
	   public Point3f sd(Point3f s1, Point3f s2, Point3f s3,float RS){
		   
           Vector3f p= new Vector3f( (s1.x+s2.x+s3.x)/3.0f, (s1.y+s2.y+s3.y)/3.0f, (s1.z+s2.z+s3.z)/3.0f);
           // For a triangle centred on the origin the centroid is the zero vector, and normalising
           // it gives NaN coordinates.
           p.normalize(); //rayon 1
           p.scale(RS); // rayon RS
           return new Point3f(p);
	   }
	   
	   public void Face5( Point3f p1,Point3f p2,Point3f p3,Point3f p4,Point3f p5,BranchGroup BGroot,boolean inverse,Color couleur){
			   

					BranchGroup BG =  new BranchGroup();
	
					BG.addChild(new Poly5( p1,p2,p3,p4,p5,inverse,couleur));
	
					
					BG.compile();
					BGroot.addChild(BG);
	}

	   public void Face( Point3f p1,Point3f p2,Point3f p3,Point3f p4,Point3f p5,BranchGroup BGroot){
		   
		   // Every edge of the pentagon is drawn as a tube of radius 0.01 in addition to the
		   // filled face.
		   float e=0.01f;
		   
		    tubeAB(BGroot, p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p4.x,p4.y,p4.z,e);
		    tubeAB(BGroot, p4.x,p4.y,p4.z,p5.x,p5.y,p5.z,e);
		    tubeAB(BGroot, p1.x,p1.y,p1.z,p5.x,p5.y,p5.z,e);
		   
		   
		  	  BranchGroup BG =  new BranchGroup();
	
				BG.addChild(new Poly5( p1,p2,p3,p4,p5,calcApp()));
	
				
				BG.compile();
				BGroot.addChild(BG);
	}

	   public void Face3( Point3f p1,Point3f p2,Point3f p3,BranchGroup BGroot){
		   
		   float e=0.01f;
		   

		    tubeAB(BGroot, p1.x,p1.y,p1.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p2.x,p2.y,p2.z,e);
		    tubeAB(BGroot, p3.x,p3.y,p3.z,p1.x,p1.y,p1.z,e);
		   
		   
		  	  BranchGroup BG =  new BranchGroup();
	
				BG.addChild(new Poly3( p1,p2,p3,calcApp()));
	
				
				BG.compile();
				BGroot.addChild(BG);
	}
	   
    /**
     * Draws a fixed icosahedron of radius 0.5 around the origin, together with the dual
     * dodecahedron built from its face centres. The faces go into BGroot, but the vertex points
     * and edge tubes go into BGscript, so BGscript must be set before this is called.
     */
    public void ajouteicosaedre(BranchGroup BGroot){
    	
    	Point3f[] sommets =new Point3f[12]; 
		int i;
		
		float RS = 0.5f;
		// h sets the ring height as a fraction of RS: the rings lie at y = ±RS*(1-h) = ±0.3.
		// Because the face centres are not projected onto a sphere, the dual faces are only
		// approximately regular.
		float h=0.4f;
		
		
		float dt=1.2566371f; // 2.pi/5
		sommets[0] = new Point3f(0,    RS,    0);

		for(i=1;i<=5;i++){
			sommets[i] = new Point3f(RS*(float)Math.cos(i*dt)     , RS*(1-h)        , RS*(float)Math.sin(i*dt));

		}
		  for(i=1;i<=5;i++){
		    sommets[i+5] = new Point3f(RS*(float)Math.cos(i*dt+dt/2), RS*(h-1), RS*(float)Math.sin(i*dt+dt/2));
		}
		  sommets[11] = new Point3f(0        ,    -RS,    0);
		  
		  Point3f A=sd(sommets[0],sommets[3],sommets[2]);
		  Point3f B=sd(sommets[0],sommets[1],sommets[2]);
		  Point3f C=sd(sommets[0],sommets[1],sommets[5]);
		  Point3f D=sd(sommets[0],sommets[5],sommets[4]);
		  Point3f E=sd(sommets[0],sommets[4],sommets[3]);

		  Point3f F=sd(sommets[3],sommets[4],sommets[8]);
		  Point3f G=sd(sommets[2],sommets[3],sommets[7]);
		  Point3f H=sd(sommets[1],sommets[2],sommets[6]);
		  Point3f I=sd(sommets[1],sommets[5],sommets[10]);
		  Point3f J=sd(sommets[5],sommets[4],sommets[9]);

		  Point3f K=sd(sommets[6],sommets[11],sommets[7]);
		  Point3f L=sd(sommets[10],sommets[11],sommets[6]);
		  Point3f M=sd(sommets[10],sommets[11],sommets[9]);
		  Point3f N=sd(sommets[11],sommets[8],sommets[9]);
		  Point3f O=sd(sommets[11],sommets[7],sommets[8]);

		  Point3f P=sd(sommets[7],sommets[3],sommets[8]);
		  Point3f Q=sd(sommets[2],sommets[6],sommets[7]);
		  Point3f R=sd(sommets[1],sommets[6],sommets[10]);
		  Point3f S=sd(sommets[10],sommets[9],sommets[5]);
		  Point3f T=sd(sommets[4],sommets[8],sommets[9]);
		  
		  Face(A,B,C,D,E,BGroot);
		  Face(C,B,H,R,I,BGroot);
		  Face(J,D,C,I,S,BGroot);
		  Face(T,F,E,D,J,BGroot);
		  Face(F,P,G,A,E,BGroot);
		  Face(A,G,Q,H,B,BGroot);
		  
	      Face(M,L,K,O,N,BGroot);
		  Face(K,Q,H,R,L,BGroot);
		  Face(M,L,R,I,S,BGroot);
		  Face(N,M,S,J,T,BGroot);
		  Face(F,P,O,N,T,BGroot);
		  Face(G,Q,K,O,P,BGroot);
		  
		  for(i=0;i<=11;i++){
			  ajoutePointLibre(sommets[i].x,sommets[i].y,sommets[i].z,couleur,"",0);
	
		  }
		  float e=0.01f;
		  // 30 edges in all: 5 from the top vertex, 5 between the rings and 5 to the bottom vertex
		  // in this loop, then 4+4+4 below, plus the 3 closing edges that wrap index 5 back to 1
		  // and 10 back to 6.
		  for(i=1;i<=5;i++){
			  tubeAB(BGscript,sommets[0]        ,sommets[i]          ,e);
			  tubeAB(BGscript,sommets[i]        ,sommets[i+5]   ,e);
			  tubeAB(BGscript,sommets[5+i]      ,sommets[11]         ,e);
				
		  }
		  
		  for(i=1;i<=4;i++){
			  tubeAB(BGscript,sommets[i]        ,sommets[i+1],e);
			  tubeAB(BGscript,sommets[i+5]        ,sommets[i+6],e);
			  tubeAB(BGscript,sommets[i+1]        ,sommets[i+5],e);
				
		  }
		  tubeAB(BGscript,sommets[1]        ,sommets[5],e);
		  tubeAB(BGscript,sommets[6]        ,sommets[10],e);
		  tubeAB(BGscript,sommets[1]        ,sommets[10],e);
		  
    
    }//fin ajouteicosaedre
    
    /**
     * Builds a dodecahedron inscribed in the sphere centred on p1 whose radius is the distance
     * p1-p2: an icosahedron is placed on that sphere, each of its 20 face centres is pushed back
     * out to the sphere, and every group of five centres around an icosahedron vertex becomes one
     * pentagonal face.
     */
    public void ajouteDodecaedreaedre(BranchGroup BGroot,Point3f p1,Point3f p2){
    	
    	Point3f[] sommets =new Point3f[12]; 
		int i;
		float RSphere=p1.distance(p2);
		// Polar angle of the upper ring of vertices, in radians; with RSphere = 1 the ring radius
		// RS = sin(1.0467) ≈ 0.866 and the ring height h = cos(1.0467) ≈ 0.50.
		float alpha = 1.0466667f;

		
		float RS = RSphere * (float)Math.sin(alpha);
		float h= RSphere * (float)Math.cos(alpha);


		float dt=1.2566371f; // 2.pi/5
		sommets[0] = new Point3f(0,    RSphere,    0);

		for(i=1;i<=5;i++){
			sommets[i] = new Point3f(RS*(float)Math.cos(i*dt)     , h        , RS*(float)Math.sin(i*dt));

		}
		  for(i=1;i<=5;i++){
		    // Lower ring sits at -h, rotated by half a step (dt/2) so that each lower vertex falls
		    // between two upper ones.
		    sommets[i+5] = new Point3f(RS*(float)Math.cos(i*dt+dt/2), -h, RS*(float)Math.sin(i*dt+dt/2));
		}
		  sommets[11] = new Point3f(0        ,    -RSphere,    0);
	      
		  
		  // sd with a radius returns the triangle centre already scaled onto the sphere of radius
		  // RSphere, but still around the origin; the p1 offset below is applied afterwards.
		  Point3f A=sd(sommets[0],sommets[3],sommets[2],RSphere);
		  Point3f B=sd(sommets[0],sommets[1],sommets[2],RSphere);
		  Point3f C=sd(sommets[0],sommets[1],sommets[5],RSphere);
		  Point3f D=sd(sommets[0],sommets[5],sommets[4],RSphere);
		  Point3f E=sd(sommets[0],sommets[4],sommets[3],RSphere);

		  Point3f F=sd(sommets[3],sommets[4],sommets[8],RSphere);
		  Point3f G=sd(sommets[2],sommets[3],sommets[7],RSphere);
		  Point3f H=sd(sommets[1],sommets[2],sommets[6],RSphere);
		  Point3f I=sd(sommets[1],sommets[5],sommets[10],RSphere);
		  Point3f J=sd(sommets[5],sommets[4],sommets[9],RSphere);

		  Point3f K=sd(sommets[6],sommets[11],sommets[7],RSphere);
		  Point3f L=sd(sommets[10],sommets[11],sommets[6],RSphere);
		  Point3f M=sd(sommets[10],sommets[11],sommets[9],RSphere);
		  Point3f N=sd(sommets[11],sommets[8],sommets[9],RSphere);
		  Point3f O=sd(sommets[11],sommets[7],sommets[8],RSphere);

		  Point3f P=sd(sommets[7],sommets[3],sommets[8],RSphere);
		  Point3f Q=sd(sommets[2],sommets[6],sommets[7],RSphere);
		  Point3f R=sd(sommets[1],sommets[6],sommets[10],RSphere);
		  Point3f S=sd(sommets[10],sommets[9],sommets[5],RSphere);
		  Point3f T=sd(sommets[4],sommets[8],sommets[9],RSphere);
		  
		  //centrer sur p1
		  A.add(p1);
		  B.add(p1);
		  C.add(p1);
		  D.add(p1);
		  E.add(p1);
		  F.add(p1);
		  G.add(p1);
		  H.add(p1);
		  I.add(p1);
		  J.add(p1);
		  K.add(p1);
		  L.add(p1);
		  M.add(p1);
		  N.add(p1);
		  O.add(p1);
		  P.add(p1);
		  Q.add(p1);
		  R.add(p1);
		  S.add(p1);
		  T.add(p1);
		  
		  // The pentagons here list their corners in an order different from some of the Face
		  // calls in ajouteicosaedre, presumably so that the winding and facing of each face come
		  // out consistently.
		  ajouteFace5P(A,B,C,D,E,couleur,BGroot);
		  ajouteFace5P(C,B,H,R,I,couleur,BGroot);
		  ajouteFace5P(J,D,C,I,S,couleur,BGroot);
		  ajouteFace5P(T,F,E,D,J,couleur,BGroot);
		  ajouteFace5P(F,P,G,A,E,couleur,BGroot);
		  ajouteFace5P(A,G,Q,H,B,couleur,BGroot);
		  
		  ajouteFace5P(M,L,K,O,N,couleur,BGroot);
		  ajouteFace5P(L,R,H,Q,K,couleur,BGroot);
		  ajouteFace5P(S,I,R,L,M,couleur,BGroot);
		  ajouteFace5P(T,J,S,M,N,couleur,BGroot);
		  ajouteFace5P(T,N,O,P,F,couleur,BGroot);	 
		  ajouteFace5P(P,O,K,Q,G,couleur,BGroot);
		  
    
    }//fin ajouteDodecaedreaedre

}
