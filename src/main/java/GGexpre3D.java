/**
 * Same as GGexpre but with a node3D root; cacl always returns true.
 */
class GGexpre3D
{
  node3D root=null;
   
 
  public GGexpre3D()
  {
  }
  
  public boolean cacl()
  {
    return true;
  }
}
