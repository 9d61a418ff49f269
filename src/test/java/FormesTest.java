import static org.junit.Assert.assertArrayEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import org.junit.Test;

/**
 * La geometrie des formes que la scene construit : chaque face porte une seule normale, et un
 * balayage avance d'un pas par transformation.
 */
public class FormesTest {

	static float[] normale(GeometryArray g,int i) {
		float[] n=new float[3];
		g.getNormal(i,n);
		return n;
	}

	static ArrayList<Point3f> profil() {
		return new ArrayList<Point3f>(Arrays.asList(new Point3f(0,0,0),new Point3f(1,0,0),new Point3f(1,1,0)));
	}

	/** Le second eventail d'un disque (40 cotes, puis 4 par TriangleB) a la normale de son bord en son centre. */
	@Test
	public void leCentreDeChaqueFaceDUnDisqueALaNormaleDeSonBord() {
		GeometryArray g=(GeometryArray)new Disque(0,0,0,1,0,0,Color.red,false).getGeometry();
		assertArrayEquals(normale(g,43),normale(g,42),1e-6f);
		TriangleB t=new TriangleB();
		t.ConstruitDisque(0,0,0,1,0,0,Color.red,4,false);
		g=(GeometryArray)t.getGeometry();
		assertArrayEquals(normale(g,7),normale(g,6),1e-6f);
	}

	/** Trois points, trois anneaux : l'anneau 1 est l'anneau 0 deplace une fois, ses deux triangles ont la meme normale. */
	@Test
	public void unBalayageAvanceDUnPasParTransformation() {
		Transform3D t=new Transform3D();
		t.setTranslation(new Vector3f(0,0,1));
		GeometryArray g=(GeometryArray)new Prisme(profil(),t,3,new Appearance(),false,false).getGeometry();
		assertArrayEquals(normale(g,0),normale(g,3),1e-6f);
		float[] p=new float[3];
		g.getCoordinate(18,p); // premier sommet du deuxieme pas
		assertArrayEquals(new float[]{0,0,1},p,1e-6f);
	}

	/** Les bases d'une pyramide fermee : chaque eventail parcouru dans le meme sens a la meme normale. */
	@Test
	public void lesDeuxBasesDUnePyramideFermee() {
		GeometryArray g=(GeometryArray)new Pyramide2(profil(),Color.red,new Vector3f(0,0,1),new Appearance(),true).getGeometry(1);
		assertArrayEquals(normale(g,0),normale(g,6),1e-6f);
		assertArrayEquals(normale(g,3),normale(g,9),1e-6f);
	}
}
