/*
 * Holds one enemy's stats, position and optional parent. Each Live tick first counts down the
 * start delay. After that, the enemy either follows its parent at a fixed offset or falls by its
 * speed, and it is marked as entered once yy reaches 0.
 */
package peli;

public class Enemy {
	float xx;
	float yy;
	float speed;
	int shields;
	int xPlus;
	int yPlus;
	int weaponType;
	int shot_freq;
	boolean isBoss=false;
	boolean checkCollisions=true;
	boolean stickToParent=false;
	boolean hasEnteredPlayfield=false;
	// Ticks to wait before it starts to move.
	int time;
	// Ticks it has been targeted.
	int targeted;
	Enemy parent;
	float xFromParent;
	float yFromParent;
	Brain brain;
	
	public void setParent(Enemy parent){
		this.parent=parent;
		// The offset is taken from both positions at the time of the call, so set xx and yy first.
		xFromParent=xx-parent.xx;
		yFromParent=yy-parent.yy;
	}
	public void setBrain(Brain brain){
		this.brain=brain;
	}
	public int getTargeted(){
		return targeted;
	}
	public boolean isAlive(){
		return shields>0;
	}
	public void Live(){
		if(time>0){
			time--;
			return;
		}
		if(stickToParent&&parent!=null){
			xx=parent.xx+xFromParent;
			yy=parent.yy+yFromParent;
		}
		else{
			yy+=speed;
		}
		if(yy>=0)
			hasEnteredPlayfield=true;
	}
}
