package peli;

import java.util.ArrayList;

public class Label {
	float xx;
	float yy;
	String name;
	String text;
	boolean willBeDrawn=true;
	boolean textHasChanged=false;
	int timeToLive;
	ArrayList<Animation> animations;
	
	Label(float x, float y, Animation a, String text, Player owner){
		this.xx=x;
		this.yy=y;
		this.name=text;
		this.text=text;
		animations=new ArrayList<Animation>();
		animations.add(a);
	}
	/**
	 * Copies the atoms of rep, so that moving this label's atoms leaves rep as it was.
	 */
	Label(float x, float y, Atom[] rep, String name){
		this(x,y,new Animation(),name,null);
		animations.get(0).frames.add(rep);
		animations.set(0,animations.get(0).copyMe());
	}
	public Atom[] getRep(){
		return animations.get(0).frames.get(0);
	}
	public float getSmallestX(){
		float pienin=Float.MAX_VALUE;
		for(Atom a : getRep()){
			if(a.x_coord<pienin)
				pienin=a.x_coord;
		}
		return pienin;
	}
	public int getWidth(){
		float suurin=-Float.MAX_VALUE;
		for(Atom a : getRep()){
			if(a.x_coord>suurin)
				suurin=a.x_coord;
		}
		return (int) (suurin-getSmallestX())+1;
	}
	/**
	 * Moves a's atoms space to the left and adds b's atoms after them, so text grows leftwards.
	 */
	public static Label addLabels(Label a, Label b, float space){
		Atom[] aRep=a.getRep();
		Atom[] bRep=b.getRep();
		Atom[] palautus=new Atom[aRep.length+bRep.length];
		for(int j=0;j<aRep.length;j++){
			aRep[j].x_coord-=space;
			palautus[j]=aRep[j];
		}
		for(int j=0;j<bRep.length;j++){
			palautus[aRep.length+j]=bRep[j];
		}
		a.animations.get(0).frames.set(0,palautus);
		return a;
	}
	public void Live(){
		if(timeToLive>0){
			timeToLive--;
			willBeDrawn=timeToLive>0;
		}
	}
}
