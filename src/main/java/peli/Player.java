/*
 * Holds the player's position, shields and ammunition, and owns the tactical display made in its
 * constructor. Each Live tick adds targeting time, then runs the display.
 */
package peli;

public class Player {
	private Model world;
	float xx;
	int xsize;
	int shields=100;
	private int numberOfWarheads=3;
	private int shot2Amount=12;
	// Whether the tactical display is switched on.
	boolean tacticalDisplay=false;
	TacticalDisplay display;
	
	Player(Model world){
		this.world=world;
		this.xsize=world.getXsize();
		this.xx=xsize/2;
		display=new TacticalDisplay(this);
	}
	public Model getWorld(){
		return world;
	}
	public int getNumberOfWarheads(){
		return numberOfWarheads;
	}
	public int getShot2Amount(){
		return shot2Amount;
	}
	public boolean getTacticalDisplay(){
		return tacticalDisplay;
	}
	public void Live(){
		if(display.targetting){
			for(Enemy e : world.getEnemies()){
				// Only living enemies already on the playfield gain ticks, so enemies above the
				// screen stay at zero.
				if(e.isAlive()&&e.hasEnteredPlayfield)
					e.targeted++;
			}
		}
		display.Live();
	}
}
