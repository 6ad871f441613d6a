/*
 * An order named by a string, carrying either a place or a time.
 */
package peli;

public class Idea {
	String name;
	float[] place;
	int time;
	
	Idea(String name, float[] place){
		this.name=name;
		this.place=place;
	}
	Idea(String name, int time){
		this.name=name;
		this.time=time;
	}
}
