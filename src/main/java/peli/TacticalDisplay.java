/*
 * Builds and refreshes the player's overlay: a minimap, gauges, ammo counts, thruster and weapon
 * markers, a score label and incident labels, all made of atoms. The constructor calls
 * initializeTacticalDisplay, which fills onPlayer in a fixed order. Live, setInfoVisible and
 * updatePowerShotsAndShow then reach into that list by index: 0 radar, 2 missiles, 3 power shots,
 * 5 targetting, 6–10 info markers. Each Live call rebuilds the radar, ticks every label and
 * refills the tracked, safe and dangerous enemy coordinate lists for other code to draw. Text
 * becomes atoms through glyphs that the world's labelReps stores under the character plus ".png".
 */
package peli;

import java.util.ArrayList;

public class TacticalDisplay {
    Player owner;
	ArrayList<String> labelNames;
	boolean drawLeftPane=false;
	boolean hasNewIncidents=false;
	boolean targetting=false;
	ArrayList<Label> leftPane;
	ArrayList<Label> onPlayer;
	ArrayList<Label> info;
	ArrayList<Label> incidents;
	ArrayList<Label> letters;
	ArrayList<int[]> trackedEnemyCoords;
	ArrayList<int[]> safeEnemyCoords;
	ArrayList<int[]> dangerousEnemyCoords;
	/**
	 * Counts down in Live; while it is positive, every incident label moves 0.1 in y per call.
	 */
	private int newIncidentTimer;
	/**
	 * Counts up while the owner's tactical display is on and stops at 120, where the info markers
	 * appear; it is reset to 0 when the display is off.
	 */
	private int extraInfoTimer;
	
	/**
	 * The order of the onPlayer adds must stay fixed, because other methods address these labels
	 * by index.
	 */
	public void initializeTacticalDisplay(){
		letters= new ArrayList<Label>();
		leftPane= new ArrayList<Label>();
		onPlayer= new ArrayList<Label>();
		info= new ArrayList<Label>();
		incidents=new ArrayList<Label>();
		trackedEnemyCoords=new ArrayList<int[]>();
		safeEnemyCoords=new ArrayList<int[]>();
		dangerousEnemyCoords=new ArrayList<int[]>();
		// Index 0 is a placeholder radar; Live replaces its animation on every call.
		onPlayer.add(new Label(0,-10,getRadar(),"Jeehaa",owner));
		onPlayer.add(new Label(0,9,owner.getWorld().animations.get("gauge.png").copyMe(),"gauge",owner));
		// Indexes 2 and 3 show the warhead and power-shot counts as glyph atoms.
		onPlayer.add(new Label(5, -8, getStringInAtoms(owner.getNumberOfWarheads()+""),"missiles", owner));
		onPlayer.add(new Label(-5, -8, getStringInAtoms(owner.getShot2Amount()+""),"powershots", owner));
		onPlayer.add(new Label(0, 9, owner.getWorld().animations.get("shieldgauge.png").copyMe(),"shields", owner));
		// Index 5 is only drawn while targetting is true.
		onPlayer.add(new Label(26, -10, owner.getWorld().animations.get("targetting.png").copyMe(),"t", owner));
		// Indexes 6–10 all carry the text "1", so updateOnPlayerLabel("1") toggles all five
		// together.
		onPlayer.add(new Label(-12,3,owner.getWorld().animations.get("leftthrusters.png").copyMe(),"1",owner));
		onPlayer.add(new Label(12,3,owner.getWorld().animations.get("rightthrusters.png").copyMe(),"1",owner));
		onPlayer.add(new Label(0,-16,owner.getWorld().animations.get("frontthrusters.png").copyMe(),"1",owner));
		onPlayer.add(new Label(1,14,owner.getWorld().animations.get("backthrusters.png").copyMe(),"1",owner));
		onPlayer.add(new Label(12,-3,owner.getWorld().animations.get("firstweapon.png").copyMe(),"1",owner));
		// The score label starts as "0", placed at half the owner's xsize and y 10.
		letters.add(this.getStringInAtoms("0", "Score", (owner.xsize/2), 10 ));
	}
    TacticalDisplay(Player p){
    	owner=p;
        initializeTacticalDisplay();
    }
    /**
     * Matches on text rather than name, and flips visibility, so two identical calls restore the
     * original state.
     */
    public void updateOnPlayerLabel(String name){
    	for(Label l : onPlayer){
    		if(l.text.equals(name))
    			l.willBeDrawn=!l.willBeDrawn;
    	}
    }
    /**
     * Draws a quarter-scale minimap relative to the player's x. With the player at x 200 and a
     * world width of 400, the corners fall at x -50 and 50 and at y -20 and -130.
     */
    public Animation getRadar(){
    	ArrayList<Atom> atomList=new ArrayList<Atom>();
    	float playerQuarterX=owner.xx/4;
    	float worldQuarterX=owner.getWorld().getXsize()/4;
    	byte[] sameShade=new byte[]{63,63,0};
    	
    	atomList.add(new Atom(0-playerQuarterX,-20,(byte) 1,sameShade));
    	atomList.add(new Atom(worldQuarterX-playerQuarterX,-20,(byte) 1,sameShade));
    	atomList.add(new Atom(worldQuarterX-playerQuarterX,-worldQuarterX-30,(byte) 1,sameShade));
    	atomList.add(new Atom(0-playerQuarterX,-worldQuarterX-30,(byte) 1,sameShade));
    	for(Enemy e : owner.getWorld().getEnemies()){
    		// Only enemies with yy strictly between -250 and 0 are plotted, at y = yy/4 - 20, so
    		// yy -200 lands at -70.
    		if(e.yy>-250&&e.yy<0){
    			float relX=e.xx/4-(owner.xx/4) ;
    			float relY=(e.yy/4)-20;
    			atomList.add(new Atom(relX,relY,(byte) 1,new byte[]{127,0,50}));
    		}
    	}
    	Animation palautus=new Animation();
    	palautus.frames.add(atomList.toArray(new Atom[atomList.size()]));
    	return palautus;
    }
    
    public boolean isThisOn(){ 
        return this.owner.getTacticalDisplay();
    }
    /**
     * Labels in letters are edited in place. Matching incident and onPlayer labels are rebuilt at
     * their old position and written back with set, because reassigning a loop variable would
     * leave the list unchanged.
     */
    public void updateLabel(String upd, String name){
    	for(Label l :letters){
    		if(l.name.equals(name)){
    			l.text = upd;
    			l.textHasChanged=true;
    		}
    	}
    	for(int j=0;j<incidents.size();j++){
			Label l=incidents.get(j);
			if(l.name.equals(name)){
				l=getStringInAtoms(upd,name,l.xx, l.yy);
				l.textHasChanged=true;
				incidents.set(j,l);
			}
		}
    	for(int j=0;j<onPlayer.size();j++){
			Label l=onPlayer.get(j);
			if(l.name.equals(name)){
				l=getStringInAtoms(upd,name,l.xx, l.yy);
				l.textHasChanged=true;
				onPlayer.set(j,l);
			}
		}
    }
    /**
     * Before each character's glyph is appended, every atom already placed shifts 4 to the left.
     * The last character therefore stays at the glyph origin: for "12", the "1" ends at -4 and the
     * "2" at 0.
     */
    public Animation getStringInAtoms(String s){
    	ArrayList<Atom> atomList=new ArrayList<Atom>();
    	for(char c : s.toCharArray()){
    		// A space is drawn with the "_" glyph.
    		if(c==' ')
    			c='_';
    		Atom[][] glyph = owner.getWorld().labelReps.get(c+".png");
    		for(Atom a : atomList){
    			a.x_coord-=4;
    		}
        	for(Atom a : glyph[0]){
        		atomList.add(new Atom(a.x_coord,a.y_coord,a.material, a.color));
        	}
    	}
    	Animation palautus=new Animation();
    	
    	palautus.frames.add(atomList.toArray(new Atom[atomList.size()]));
    	return palautus;
    }
    /**
     * A character with no glyph falls back to the "_" glyph's first frame.
     */
    public Atom[] getLabelRep(char c){
    	if(!owner.getWorld().labelReps.containsKey(c+".png")){
    		return owner.getWorld().labelReps.get("_.png")[0];
    	}
    	return owner.getWorld().labelReps.get(c+".png")[0];
    }
    /**
     * Merges each character's glyph into the first one with Label.addLabels. The gap starts at 6
     * and is narrowed by 1 for each matching width pair; a width 4 glyph followed by a width 3 one
     * gets a gap of 5. A space is not merged but adds 5 to the gap carried to the next glyph. An
     * empty s throws ArrayIndexOutOfBoundsException at merkit[0].
     */
    public Label getStringInAtoms(String s,String name, float x, float y){
    	
    	char[] merkit=s.toCharArray();
    	ArrayList<Label> glyphLabels= new ArrayList<Label>();
    	for(char c : merkit){
    		glyphLabels.add(new Label(x,y,this.getLabelRep(c),name));
    	}
    	Label eka=new Label(x,y,this.getLabelRep(merkit[0]),name);
    	float space=6;
    	// tighten spacing between certain glyph width pairs
    	for(int j=1;j<glyphLabels.size();j++){
    		if(glyphLabels.get(j-1).getWidth()==3&&glyphLabels.get(j).getWidth()==5){
    			space-=1;
    			
    		}
    		if(glyphLabels.get(j-1).getWidth()==1||glyphLabels.get(j).getWidth()==1){
    			space-=1;
    			
    		}
    		if((glyphLabels.get(j-1).getWidth()==4&&glyphLabels.get(j).getWidth()==3))
    			space-=1;
    		if((glyphLabels.get(j-1).getWidth()==4&&glyphLabels.get(j).getWidth()==5))
    			space-=1;
    		if(glyphLabels.get(j-1).getWidth()==4&&glyphLabels.get(j).getWidth()==4)
    			space-=1;
    		if(merkit[j]!=' '){
    			eka=Label.addLabels(eka, glyphLabels.get(j), space);
    			space=6;
    		}
    		
    		else
    			space+=5;
    	}
    	// Recentres the text by half the smallest x, rounded up to a whole number. A smallest x of
    	// 7 gives 3.5, which becomes 4.0, and every atom's x is then reduced by that amount.
    	float minus=eka.getSmallestX()/2;
    	if(minus%1!=0){
    		minus=minus+0.5f;
    	}
    	for(Atom a : eka.getRep()){
    		a.x_coord-=minus;
	    	}
    	eka.name=name;
    	return eka;
    	}
    
    public void setInfoVisible(boolean visible){
    	onPlayer.get(6).willBeDrawn=visible;
    	onPlayer.get(7).willBeDrawn=visible;
    	onPlayer.get(8).willBeDrawn=visible;
    	onPlayer.get(9).willBeDrawn=visible;
    	onPlayer.get(10).willBeDrawn=visible;
    }
    public void Live(){
    	if(newIncidentTimer>0)
    		newIncidentTimer--;
    	// The radar is rebuilt on every call so it follows the player and the enemies.
    	onPlayer.get(0).animations.set(0,getRadar());
    	for(Label l : leftPane){
    		l.Live();
    		
    	}
    	for(Label l : onPlayer){
    		l.Live();
    		
    	}
    	for(Label l : incidents){
    		if(newIncidentTimer>0)
    			l.yy+=0.1;
    		l.Live();
    	}
  		if(targetting){
    		onPlayer.get(5).willBeDrawn=true;
  			this.trackedEnemyCoords.clear();
  			for(Enemy e : owner.getWorld().getEnemies()){
  				if(e.getTargeted()>0){
  					// Stores x, y and xPlus/yPlus plus 100/targeted using integer division, so a
  					// targeted value of 4 adds 25 and higher values shrink the offset.
  					this.trackedEnemyCoords.add(new int[]{(int) e.xx,(int) e.yy,e.xPlus+(100/e.getTargeted()),e.yPlus+(100/e.getTargeted())});
  				}
  			}
    	}
    	else{
    		onPlayer.get(5).willBeDrawn=false;
    	}
    	if(owner.getTacticalDisplay()){
    		if(this.extraInfoTimer<120)
    			this.extraInfoTimer++;
    		if(this.extraInfoTimer==120){
    			this.setInfoVisible(true);
    		}
    		this.safeEnemyCoords.clear();
  			this.dangerousEnemyCoords.clear();
    		for(Enemy e :owner.getWorld().getEnemies()){
    			if(e.hasEnteredPlayfield&&e.isAlive()){
    				// An enemy with shields equal to the player's counts as dangerous.
    				if(e.shields<owner.shields)
    					this.safeEnemyCoords.add(new int[]{(int) e.xx+e.xPlus+13, (int) e.yy});
    				else{
    					this.dangerousEnemyCoords.add(new int[]{(int) e.xx+e.xPlus+13, (int) e.yy});
    				}
    			}
    		}
    		// The counts are refreshed only while the display is on.
    		onPlayer.get(2).animations.set(0, getStringInAtoms(owner.getNumberOfWarheads()+""));
    		onPlayer.get(3).animations.set(0, getStringInAtoms(owner.getShot2Amount()+""));
    	}
    	else{
    		// Resetting the timer means that turning the display back on waits another 120 calls
    		// before the info markers show.
    		extraInfoTimer=0;
    		this.setInfoVisible(false);
    	}
    }
    public int getExtraInfoTimer(){
    	return extraInfoTimer;
    }
	public void updatePowerShotsAndShow() {
		// Refreshes the power-shot count at once, because Live only re-renders it while the
		// display is on.
		onPlayer.get(3).animations.set(0, getStringInAtoms(owner.getShot2Amount()+""));
		onPlayer.get(3).timeToLive=200;
	}

    
}
