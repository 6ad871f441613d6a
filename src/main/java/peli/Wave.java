/*
 * Builds enemy groups for a level from the world's enemy templates, and also builds end-of-level
 * bosses. The long constructor stores parallel arrays that describe one group: the type of each
 * member, offsets for members 1 onward, and parent links. populateEnemies fills the enemies field
 * for a level, while getEnemies returns a batch of a requested size. getEndOfLevelBoss calls
 * onePowerPoint, which creates a power point with platforms and weapons attached as children, each
 * given a Brain from getBrain.
 */
package peli;

import java.util.ArrayList;
import java.util.Random;

public class Wave {
	protected ArrayList<Enemy> enemies;
	protected ArrayList<Enemy> enemyReps;
	protected ArrayList<String> enemyNames;
	protected int level;
	protected Model world;
	protected int type;
	int xborder;
	int yborder;
	protected Random r;
	protected int timeBetween;
	protected int[] enemyTypes;
	/**
	 * Offsets are read at f-1 for member f. getEnemies adds them up along the group, while
	 * populateEnemies applies each one relative to the group's first member.
	 */
	protected int[] xDif;
	protected int[] yDif;
	/**
	 * Holds the 1-based index of each member's parent within its group, or 0 when it has none.
	 */
	protected int[] enemyParents;
	/**
	 * The wave applies from minLevel up to but not including maxLevel; a maxLevel of 0 means there
	 * is no upper limit.
	 */
	protected int minLevel;
	protected int maxLevel;
	protected int initialAmount;
	protected float increaseAmount;
	protected int skipLevelsDivisable;
	protected boolean compoundEnemy=false;
	
	
	/**
	 * Leaves the group arrays unset; the boss-building methods use none of them.
	 */
	Wave(Model model,int type){
		r=new Random();
		this.world=model;
		this.type=type;
		enemies=new ArrayList<Enemy>();
		this.xborder=world.getXsize();
		this.yborder=world.getYsize();
		this.level=1;
	}
	Wave(int[] enemyTypes,int[] xDifferences,int[] yDifferences, int[] parents, int minLevel, int maxLevel, int initialAmount, float increaseAmount, int skipLevelsDivisable, Model model, int type) {
		
		this.enemies=new ArrayList<Enemy>();
		this.enemyTypes=enemyTypes;
		this.type=type;
		this.xDif=xDifferences;
		this.yDif=yDifferences;
		this.enemyParents=parents;
		this.minLevel=minLevel;
		this.maxLevel=maxLevel;
		this.initialAmount=initialAmount;
		this.increaseAmount=increaseAmount;
		this.skipLevelsDivisable=skipLevelsDivisable;
		this.world=model;
		this.xborder=world.getXsize();
		this.yborder=world.getYsize();
		this.r=new Random();
	}
	
	/**
	 * The increase is truncated: an initial amount of 3, an increase of 0.5 and level 5 give 3 + 2
	 * = 5.
	 */
	public int getEnemyAmount(int level){
		return initialAmount+(int)(increaseAmount*level);
	}
	
	public ArrayList<Enemy> getEndOfLevelBoss(float level, int time){
		ArrayList<Enemy> palautus=new ArrayList<Enemy>();
		float numberOfPlatforms=level;
		// Because level/(1+level) is below 1, the bound here is at most 1. The result is therefore
		// 1 weapon for a level of 1 or more, and a level below 1 makes nextInt(0) throw.
		int numberOfWeapons=1+r.nextInt((int) (level/(1+level)*2));
		int thirdLayerPowerPoints=1;
		// Level 1 gives a bound of 3, so types 0–2; larger levels reach a bound of at most 5.
		int weaponType=r.nextInt((int) (level/(1+level)*6));
		int secondLayerPowerPoints=1;
		int firstLayerPowerPoints=1;
		int xpaikka=100;
		int ypaikka=-270;
		for(int j=1;j<secondLayerPowerPoints+1;j++){
			// Runs once, placing a single parentless power point at x 100, y -292.
			palautus.addAll(onePowerPoint(time, level, numberOfPlatforms, numberOfWeapons, weaponType, xpaikka, ypaikka-22*j,null));
		}
		return palautus;
	}
	/**
	 * Creates the power point from template 2 and reads its position back from the created enemy.
	 * Platforms are spaced 22 apart and centred on it: three platforms at x 100 sit at 78, 100 and
	 * 122. The power point is added to the list last.
	 */
	public ArrayList<Enemy> onePowerPoint(int time, float level, float numberOfPlatforms, float numberOfWeapons, int weaponType, int xpaikka, int ypaikka,Enemy parent){
		ArrayList<Enemy> palautus = new ArrayList<Enemy>();
		Enemy powerPoint=world.getCopyOfEnemy(2,xpaikka,ypaikka, time, true);
		if(parent!=null){
			powerPoint.setParent(parent);
			powerPoint.stickToParent=true;
			powerPoint.setBrain(this.getBrain(""));
		}
		else{
			powerPoint.setBrain(this.getBrain("powerpoint"));
		}
		ypaikka=(int) (powerPoint.yy);
		xpaikka=(int) (powerPoint.xx);
		powerPoint.speed=0.5f;
		powerPoint.shields=10000;
		boolean raiseEnds=r.nextBoolean();
		for(int j=0;j<numberOfPlatforms;j++){
			float platformX=xpaikka-(numberOfPlatforms-1)*11+j*22;
			// For an odd count above 1, the two end platforms are raised by 22 when raiseEnds is
			// true, and the y is restored afterwards.
			if(!(numberOfPlatforms%2==0)&&numberOfPlatforms>1&&raiseEnds){
				if(j==0||j==numberOfPlatforms-1)
				ypaikka-=22;
			}
			 Enemy platform = world.getCopyOfEnemy(0,platformX,ypaikka, time, true);
			 palautus.add(this.getPlatform(platform,powerPoint));
			 float weaponsLeft=numberOfWeapons;
			 // An odd weapon count puts one laser (type 12) 5 above the platform. The rest are
			 // placed 10 apart starting at platformX-5, so two weapons sit at -5 and +5.
			 if(!(weaponsLeft%2==0)){
				 Enemy weapon = world.getCopyOfEnemy(3,platformX,ypaikka-5, time, true);
				 palautus.add(getWeapon(weapon,powerPoint,12,level));
				 weaponsLeft--;
			 }
			 for(int k=0;k<weaponsLeft;k++){
				 Enemy weapon = world.getCopyOfEnemy(3,platformX-5+k*10,ypaikka, time, true);
				 palautus.add(getWeapon(weapon,powerPoint,weaponType,level));
			 }
			 if(!(numberOfPlatforms%2==0)&&raiseEnds){
				 if(j==0||j==numberOfPlatforms-1)
				 ypaikka+=22;
			 }
		}
		
		palautus.add(powerPoint);
		return palautus;
	}
	public Enemy getWeapon(Enemy e, Enemy parent, float wtype, float level){
		e.speed=0f;
		e.shields=3000;
		e.weaponType=type;
		// Level 1 gives 9000 + 0.5*1000 = 9500.
		e.shot_freq=(int) (9000+(level/(1+level))*1000);
		if(wtype==12){
			 e.setBrain(getBrain("laser"));
		}
		else{
		e.setBrain(getBrain(""));
		e.weaponType=(int) wtype;
		}
		e.setParent(parent);
		e.stickToParent=true;
		return e;
	}
	public Enemy getPlatform(Enemy e, Enemy parent){
		e.setBrain(this.getBrain("platform"));
		e.speed=0f;
		e.shields=1;
		e.isBoss=true;
		e.checkCollisions=false;
		e.setParent(parent);
		e.stickToParent=true;
		return e;
	}
	public Brain getBrain(String type){
		Brain aivo=new Brain();
		// These patterns contain no regex symbols, so matches works as a whole-string equality
		// test; any other type gets only a wait order.
		if(type.matches("powerpoint")){
			aivo.addOrder(new Idea("Move to first place",new float[]{100,20}));
			aivo.addOrder(new Idea("Move",new float[]{10,0}));
			aivo.addOrder(new Idea("Move",new float[]{-10,0}));
		}
		else if(type.matches("laser")){
			aivo.addOrder(new Idea("Wait",1000));
			aivo.addOrder(new Idea("Shoot laser",1000));
		}
		else{
			aivo.addOrder(new Idea("Wait",1000));
		}
		
		
		return aivo;
	}
	/**
	 * Walks the group repeatedly, skipping unavailable types, until t enemies exist. Spawn time is
	 * the current count times time times 50, and time grows after each enemy, so with time 1 the
	 * spawn times are 0, 100 and 300. If t is 0 or less, the list is empty.
	 */
	public ArrayList<Enemy> getEnemies(int t, int time){
		ArrayList<Enemy> palautus = new ArrayList<Enemy>();
		if(t>0){
			while(palautus.size()<t){
				int ennen=palautus.size();
				// x falls between 20 and xborder-21.
				int xpaikka=r.nextInt(xborder-40)+20;
				int ypaikka=-250;
				for(int f=0; f<this.enemyTypes.length;f++){
					if(world.isEnemyAvailable(this.enemyTypes[f])){
						if(f>0){
								xpaikka+=this.xDif[f-1];
								ypaikka+=this.yDif[f-1];
						}
						Enemy e = world.getCopyOfEnemy(this.enemyTypes[f], xpaikka, ypaikka, palautus.size()*time*50,false);
						time++;
						palautus.add(e);
						if(palautus.size()==t){
							break;
						}
					}
				}
				// A pass that finds no available type ends the loop.
				if(palautus.size()==ennen){
					break;
				}
			}
		}
		return palautus;
	}
	/**
	 * Returns without touching the list if any type is unavailable. Outside the level range the
	 * list is cleared and left empty.
	 */
	public void populateEnemies(int level, int timeDifference){
		for(int t : this.enemyTypes){
			if(!world.isEnemyAvailable(t)){
				return;
			}
		}
    	this.level=level;
    	this.enemies.clear();
    	int timer=0;
    	int timerAdd=0;
    	// The count is a float and the loop tests j < enemyAmount, so 2.5 produces 3 groups,
    	// unlike getEnemyAmount, which truncates.
    	float enemyAmount=this.initialAmount+this.increaseAmount*level;
		if(level>=this.minLevel&&(level<this.maxLevel||this.maxLevel==0)){
	        for(int j = 0; j < enemyAmount ; ++j){
	        	int xpaikka=r.nextInt(xborder/10)*9+10;
	        	int ypaikka=-300;
				for(int f=0; f<this.enemyTypes.length;f++){
					Enemy e;
					if(f>0){
						if(!(xDif[f-1]==0&&yDif[f-1]==0)||enemyParents[f]==0){
							timer=250*j+timeDifference+timerAdd;
						}
						else{
							// A parented member with a zero offset adds 200 to a delay that
							// carries over into all later members and groups.
							timerAdd+=200;
							timer=250*j+timeDifference+timerAdd;
						}
						e = world.getCopyOfEnemy(this.enemyTypes[f], xpaikka+xDif[f-1], ypaikka+yDif[f-1],timer,false);
					}
					else{
						timer=250*j+timeDifference+timerAdd;
						e=world.getCopyOfEnemy(this.enemyTypes[f],xpaikka,ypaikka,timer,false);
					}
					enemies.add(e);
				}
	        }
	        int j=0;
	        int kierros=0;
	        for(Enemy e : enemies){
	        	if(this.enemyParents[j]>0)
	        		e.setParent(enemies.get(this.enemyParents[j]+kierros*this.enemyParents.length-1));
	        	else if(e.stickToParent)
	        		e.stickToParent=true;
	        	j++;
	        	if(j==this.enemyParents.length){
	        		j=0;
	    	        kierros++;
	        	}
	        }
		}
	}
	
}
