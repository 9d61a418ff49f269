import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.PhysicalBody;
import javax.media.j3d.PhysicalEnvironment;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.media.j3d.ViewPlatform;

import com.sun.j3d.utils.universe.SimpleUniverse;

/**
 * Une vue de la scene : un GGcanvas et sa View Java 3D, attachee a une ViewPlatform placee sous un
 * TransformGroup (la pose de la camera) sous le BranchGroup rendu par getParent.
 * parallele vrai donne une projection parallele (vues de face, de gauche, de dessus), faux garde
 * la perspective.
 */
class Vue {

	private BranchGroup parent=new BranchGroup();
	private TransformGroup vpTG=new TransformGroup();
	private GGcanvas canvas;

	public Vue(MaClasse c1,boolean parallele,int coordFixe)
	{
		canvas=new GGcanvas(SimpleUniverse.getPreferredConfiguration(),c1,coordFixe);

		View view=new View();
		view.setPhysicalBody(new PhysicalBody());
		view.setPhysicalEnvironment(new PhysicalEnvironment());
		if (parallele) view.setProjectionPolicy(View.PARALLEL_PROJECTION);
		view.addCanvas3D(canvas);

		ViewPlatform vp=new ViewPlatform();
		view.attachViewPlatform(vp);
		vpTG.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		vpTG.addChild(vp);
		parent.addChild(vpTG);
	}

	public TransformGroup getViewPlatformTransformGroup() { return vpTG; }

	public BranchGroup getParent() { return parent; }

	public Canvas3D getCanvas3D() { return canvas; }
}
