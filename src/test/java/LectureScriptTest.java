import static org.junit.Assert.assertEquals;

import javax.vecmath.Point3f;

import org.junit.Test;

public class LectureScriptTest {

	static void assertPoint(float x,float y,float z,Point3f P) {
		assertEquals(x,P.x,1e-4);assertEquals(y,P.y,1e-4);assertEquals(z,P.z,1e-4);
	}

	@Test
	public void unScriptEstLuJusquAuBout() {
		assertEquals("",Fenetre.lit("A=(0;0;0);B=(2;0;0);[A;B];M=milieu(A;B);M;"));
		assertEquals(11,MaClasse.objetsLus.get(2).type);
		assertPoint(1,0,0,MaClasse.objetsLus.get(4).A);
	}
}
