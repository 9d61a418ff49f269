/**
 * Holds an expression-tree root and a cacl method that always returns true.
 */
class GGexpre
{
  node root=null;
   
 
  public GGexpre()
  {
  }
  
  public boolean cacl()
  {
    return true;
  }
}
