/**
 * A mutable string holder that starts empty; add appends to the stored text.
 */
class chaine {
	String val="";

	public chaine(){
		val="";
	}
	public chaine(String v){
		val=v;
	}
	public String get(){
		return val;
	}
	public void set(String v){
		val=v;
	}
	public void add(String v){
		val+=v;
	}

}
