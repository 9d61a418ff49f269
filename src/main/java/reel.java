/**
 * Mutable float holder whose arithmetic methods change val in place, so several holders of one
 * reference see each update.
 */
class reel{
float val=0;
public reel()
   {}

public reel(float v)
   {
   val=v; 
   }

public float get()
   {
   return val;   
   }

public void set(float v)
   {
   val=v;   
   }

public void fois(float v)
   {
   val=val*v;   
   }

public void div(float v)
   {
   val=val/v;   
   }

public void plus(float v)
   {
   val=val+v;   
   }
   
public void moins(float v)
   {
   val=val-v;   
   }

public String toString()
   {
   return Float.toString(val);   
   }


}
