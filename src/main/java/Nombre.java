/**
 * Holds a name and a float value, and only the value has a setter after construction.
 */
class Nombre { // Nombre réel nommé
	String nom;
	float valeur;
	public Nombre(String name, float val) {
		this.nom=name;
		this.valeur=val;
	}
	public float getVal() {
		return this.valeur;
	}
	public void setVal(float val) {
		this.valeur=val;
		
	}
	public String getNom() {
		return this.nom;
	}
	
}
