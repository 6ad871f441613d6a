package peli;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Starts a level and runs it. This stands in for the game's renderer: it prints what the tactical
 * display shows every 100 ticks, and at the end draws the counters and the Score label with '#'.
 */
public class Peli {
	public static void main(String[] args) throws IOException{
		int level=args.length>0?Integer.parseInt(args[0]):1;
		int ticks=args.length>1?Integer.parseInt(args[1]):2400;
		Model world=new Model(400,600);
		world.player=new Player(world);
		world.startLevel(level);
		world.player.tacticalDisplay=true;
		TacticalDisplay display=world.player.display;
		display.targetting=true;
		// The info labels start hidden, and show once the display has been on for 120 ticks.
		display.setInfoVisible(false);
		for(int tick=1;tick<=ticks;tick++){
			world.Live();
			if(tick%100==0){
				System.out.println("tick "+tick+": enemies "+world.getEnemies().size()
					+", radar "+(display.onPlayer.get(0).getRep().length-4)
					+", safe "+coords(display.safeEnemyCoords)
					+", dangerous "+coords(display.dangerousEnemyCoords)
					+", tracked "+coords(display.trackedEnemyCoords)
					+", info "+display.onPlayer.get(6).willBeDrawn);
			}
		}
		draw("missiles",display.onPlayer.get(2).getRep());
		draw("powershots",display.onPlayer.get(3).getRep());
		draw("Score",display.letters.get(0).getRep());
	}
	static String coords(ArrayList<int[]> list){
		String palautus="";
		for(int[] c : list){
			palautus+=" ("+c[0]+","+c[1]+")";
		}
		return "["+palautus.trim()+"]";
	}
	static void draw(String name, Atom[] rep){
		System.out.println(name+":");
		int minX=Integer.MAX_VALUE, maxX=Integer.MIN_VALUE, minY=Integer.MAX_VALUE, maxY=Integer.MIN_VALUE;
		for(Atom a : rep){
			minX=Math.min(minX,Math.round(a.x_coord));
			maxX=Math.max(maxX,Math.round(a.x_coord));
			minY=Math.min(minY,Math.round(a.y_coord));
			maxY=Math.max(maxY,Math.round(a.y_coord));
		}
		for(int y=minY;y<=maxY;y++){
			String rivi="";
			for(int x=minX;x<=maxX;x++){
				char merkki=' ';
				for(Atom a : rep){
					if(Math.round(a.x_coord)==x&&Math.round(a.y_coord)==y)
						merkki='#';
				}
				rivi+=merkki;
			}
			System.out.println(rivi);
		}
	}
}
