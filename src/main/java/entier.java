/**
 * A mutable int counter, zero by default, passed as a shared index through recursion.
 */
class entier {
	int val=0;

	public entier(){
	}
	public entier(int v){
		val=v;
	}
	public int get(){
		return val;
	}
	public void set(int v){
		val=v;
	}
	public void dec(){
		val--;
	}
	public void inc(){
		val++;
	}
}
