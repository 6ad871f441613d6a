/*
 * One sprite point: a float position, a material byte and a colour array held by reference.
 */
package peli;

public class Atom {
	float x_coord;
	float y_coord;
	byte material;
	byte[] color;
	
	Atom(float x, float y, byte material, byte[] color){
		this.x_coord=x;
		this.y_coord=y;
		this.material=material;
		this.color=color;
	}
}
