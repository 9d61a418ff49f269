/**
 * Holds expression text with a read position p; AtEnd reports whether p has reached the end, end
 * returns the text from p on, and pa0 rewinds p to 0.
 */
class expression{
	int p=0;
	String str;
	node nd=null;
	
	public expression(String txt){
		str=txt;
	}
	public String get(){
		return str;
	}
	public boolean AtEnd(){
		if (p>=str.length()) return true;
		return false;
	}
	public String end(){
		return str.substring(p);
	}
	public void pa0(){
		p=0;
	}
	void ad(String txt){
		str+=txt;
	}
	void clear(){
		str="";
	}
}
