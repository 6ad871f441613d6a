/*
 * Keeps an animation as frames of atoms; copyMe builds fresh atoms for each frame, though the
 * copies still share each source atom's colour array.
 */
package peli;

import java.util.ArrayList;

public class Animation {
	ArrayList<Atom[]> frames;
	
	Animation(){
		frames=new ArrayList<Atom[]>();
	}
	public Animation copyMe(){
		Animation palautus=new Animation();
		for(Atom[] frame : frames){
			Atom[] kopio=new Atom[frame.length];
			for(int j=0;j<frame.length;j++){
				kopio[j]=new Atom(frame[j].x_coord,frame[j].y_coord,frame[j].material,frame[j].color);
			}
			palautus.frames.add(kopio);
		}
		return palautus;
	}
}
