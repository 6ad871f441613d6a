/*
 * Keeps an enemy's orders as Ideas, in the order they were added.
 */
package peli;

import java.util.ArrayList;

public class Brain {
	ArrayList<Idea> orders=new ArrayList<Idea>();
	
	public void addOrder(Idea idea){
		orders.add(idea);
	}
}
