package peli;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import javax.imageio.ImageIO;

public class Model {
	private int xsize;
	private int ysize;
	private ArrayList<Enemy> enemies=new ArrayList<Enemy>();
	private ArrayList<Wave> waves=new ArrayList<Wave>();
	HashMap<String,Animation> animations=new HashMap<String,Animation>();
	HashMap<String,Atom[][]> labelReps=new HashMap<String,Atom[][]>();
	Player player;
	// Shields, speed, xPlus and yPlus of the enemy types: 0 platform, 1 fighter, 2 power point, 3 weapon.
	private int[][] enemyTypes={{1,0,10,4},{50,1,8,8},{10000,0,10,10},{3000,0,3,3}};
	
	Model(int xsize, int ysize) throws IOException{
		this.xsize=xsize;
		this.ysize=ysize;
		String[] sprites={"gauge","shieldgauge","targetting","leftthrusters","rightthrusters","frontthrusters","backthrusters","firstweapon"};
		for(String s : sprites){
			Animation a=new Animation();
			a.frames.add(readAtoms(s+".png"));
			animations.put(s+".png",a);
		}
		for(char c : "0123456789_".toCharArray()){
			labelReps.put(c+".png",new Atom[][]{readAtoms(c+".png")});
		}
		// Single fighters from level 1, and from level 2 a leader with two wingmen behind it.
		waves.add(new Wave(new int[]{1},new int[]{},new int[]{},new int[]{0},1,0,2,1,0,this,0));
		waves.add(new Wave(new int[]{1,1,1},new int[]{-20,20},new int[]{-20,-20},new int[]{0,1,1},2,0,1,0.5f,0,this,0));
	}
	/**
	 * Each opaque pixel becomes an atom at its x and y, its colour halved into 0..127.
	 */
	private Atom[] readAtoms(String file) throws IOException{
		BufferedImage kuva=ImageIO.read(Model.class.getResourceAsStream(file));
		ArrayList<Atom> atomList=new ArrayList<Atom>();
		for(int y=0;y<kuva.getHeight();y++){
			for(int x=0;x<kuva.getWidth();x++){
				int argb=kuva.getRGB(x,y);
				if((argb>>>24)==255)
					atomList.add(new Atom(x,y,(byte) 1,new byte[]{(byte) ((argb>>17)&127),(byte) ((argb>>9)&127),(byte) ((argb>>1)&127)}));
			}
		}
		return atomList.toArray(new Atom[atomList.size()]);
	}
	public int getXsize(){
		return xsize;
	}
	public int getYsize(){
		return ysize;
	}
	public ArrayList<Enemy> getEnemies(){
		return enemies;
	}
	public boolean isEnemyAvailable(int type){
		return type>=0&&type<enemyTypes.length;
	}
	public Enemy getCopyOfEnemy(int type, float x, float y, int time, boolean boss){
		Enemy e=new Enemy();
		e.shields=enemyTypes[type][0];
		e.speed=enemyTypes[type][1];
		e.xPlus=enemyTypes[type][2];
		e.yPlus=enemyTypes[type][3];
		e.xx=x;
		e.yy=y;
		e.time=time;
		e.isBoss=boss;
		return e;
	}
	public void startLevel(int level){
		enemies.clear();
		for(Wave w : waves){
			w.populateEnemies(level,0);
			enemies.addAll(w.enemies);
		}
		// The boss starts a group's gap after the last wave enemy.
		int delay=0;
		for(Enemy e : enemies){
			if(e.time>delay)
				delay=e.time;
		}
		enemies.addAll(new Wave(this,12).getEndOfLevelBoss(level,delay+250));
	}
	public void Live(){
		// Backwards, so that a boss's power point, added last, moves before the parts stuck to it.
		for(int j=enemies.size()-1;j>=0;j--){
			Enemy e=enemies.get(j);
			e.Live();
			if(e.yy>ysize)
				enemies.remove(j);
		}
		player.Live();
	}
}
