/**
 * A mutable boolean holder, false by default, so several callers can share and update one flag.
 */
class bool {
	boolean val=false;

	public bool(){
	}
	public bool(boolean v){
		val=v;
	}
	public boolean get(){
		return val;
	}
	public void set(boolean v){
		val=v;
	}
	public void not(){
		val= !val;
	}
	public void and(boolean v2){
		val&=v2;
	}
	public String toString(){
		return Boolean.toString(val);
	}

}
