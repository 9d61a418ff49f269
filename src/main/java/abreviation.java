/**
 * Pairs a name, set once by the constructor, with a value that can be replaced.
 */
class abreviation{
	String nom,valeur;

	public abreviation(String name,String val){
		nom=name;
		valeur=val;
	}
	public String getVal(){
		return valeur;
	}
	public void setVal(String val){
		valeur=val;
	}
	public String getNom(){
		return nom;
	}
}
