/*
 * Tests the tactical display through a real Model and Player: radar plotting, text built from
 * glyph atoms, sorting and tracking of enemies, the delay before info shows, and how labels are
 * replaced or timed out. Each test starts from a fresh world with no enemies.
 */
package peli;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;

public class TacticalDisplayTest {
	Model world;
	Player player;
	TacticalDisplay display;
	
	@Before
	public void setUp() throws Exception{
		world=new Model(400,600);
		player=new Player(world);
		world.player=player;
		display=player.display;
	}
	// The columns that the atoms stand in.
	static String xs(Atom[] rep){
		// A TreeSet sorts and drops duplicates, so each column appears once in ascending order,
		// after the cast truncates toward zero.
		TreeSet<Integer> palautus=new TreeSet<Integer>();
		for(Atom a : rep)
			palautus.add((int) a.x_coord);
		return palautus.toString();
	}
	/**
	 * Snapshots the columns of every loaded glyph, so the test can show afterwards that building
	 * labels left them unmoved.
	 */
	String glyphColumns(){
		String palautus="";
		for(char c : "0123456789_".toCharArray())
			palautus+=xs(world.labelReps.get(c+".png")[0]);
		return palautus;
	}
	@Test
	public void radarPlotsEnemiesAboveTheScreenOnly(){
		player.xx=120;
		world.getEnemies().add(world.getCopyOfEnemy(1,200,-100,0,false));
		world.getEnemies().add(world.getCopyOfEnemy(1,200,-300,0,false));
		Atom[] rep=display.getRadar().frames.get(0);
		// Only one of the two enemies adds an atom beyond the four base ones.
		assertEquals(5,rep.length);
		// The expected place follows from the player at x 120 and the plotted enemy at 200,-100.
		assertEquals(20,rep[4].x_coord,0);
		assertEquals(-45,rep[4].y_coord,0);
	}
	@Test
	public void textIsSpacedCentredAndLeavesGlyphsAsLoaded(){
		String before=glyphColumns();
		assertEquals("[-4, 0, 1, 2]",xs(display.getStringInAtoms("12").frames.get(0)));
		// 1 and 2 are 5 apart, then -5 / 2 moves them 2 to the right.
		assertEquals("[-3, 2, 3, 4]",xs(display.getStringInAtoms("12","n",0,0).getRep()));
		// The blank widens the gap between 0 and 5 to 11.
		assertEquals("[-8, -3, -2, -1, 8, 9, 10]",xs(display.getStringInAtoms("10 5","n",0,0).getRep()));
		Atom[] unknown=display.getStringInAtoms("x","n",0,0).getRep();
		// A character with no glyph still yields three atoms, expected at y 4.
		assertEquals(3,unknown.length);
		assertEquals(4,unknown[0].y_coord,0);
		assertEquals(before,glyphColumns());
	}
	@Test
	public void liveSortsTracksAndShowsInfoAfter120Ticks(){
		Enemy weak=world.getCopyOfEnemy(1,100,10,0,false);
		Enemy equal=world.getCopyOfEnemy(1,200,20,0,false);
		// 100 matches the player's shields, against the 50 of a type 1 fighter.
		equal.shields=100;
		weak.hasEnteredPlayfield=equal.hasEnteredPlayfield=true;
		world.getEnemies().add(weak);
		world.getEnemies().add(equal);
		// This enemy never entered the playfield, so it gets no targeted ticks and is not tracked.
		world.getEnemies().add(world.getCopyOfEnemy(1,300,-50,0,false));
		display.targetting=true;
		for(int j=0;j<4;j++)
			player.Live();
		assertFalse(display.onPlayer.get(6).willBeDrawn);
		assertEquals(2,display.trackedEnemyCoords.size());
		// The first tracked entry begins with the weak enemy's position, followed by two 33s.
		assertArrayEquals(new int[]{100,10,33,33},display.trackedEnemyCoords.get(0));
		player.tacticalDisplay=true;
		// With 119 ticks the info is still hidden, and the 120th tick shows it.
		for(int j=0;j<119;j++)
			player.Live();
		assertFalse(display.onPlayer.get(10).willBeDrawn);
		player.Live();
		assertTrue(display.onPlayer.get(10).willBeDrawn);
		assertEquals(1,display.safeEnemyCoords.size());
		// The weaker enemy is listed as safe and the one matching the player's shields as
		// dangerous, both with x shifted by 21.
		assertArrayEquals(new int[]{121,10},display.safeEnemyCoords.get(0));
		assertEquals(1,display.dangerousEnemyCoords.size());
		assertArrayEquals(new int[]{221,20},display.dangerousEnemyCoords.get(0));
		// Switching the display off hides the info again and resets its timer to 0.
		player.tacticalDisplay=false;
		player.Live();
		assertFalse(display.onPlayer.get(6).willBeDrawn);
		assertEquals(0,display.getExtraInfoTimer());
	}
	@Test
	public void updateOnPlayerLabelFlipsTheFiveInfoLabels(){
		display.updateOnPlayerLabel("1");
		// Expects labels 0 to 5 drawn and every later label hidden.
		for(int j=0;j<display.onPlayer.size();j++)
			assertEquals(j<6,display.onPlayer.get(j).willBeDrawn);
	}
	@Test
	public void powerShotCounterIsShownFor200Ticks(){
		display.updatePowerShotsAndShow();
		Label counter=display.onPlayer.get(3);
		// The counter shows the player's 12 power shots, so its columns match those of "12".
		assertEquals("[-4, 0, 1, 2]",xs(counter.getRep()));
		for(int j=0;j<199;j++)
			display.Live();
		assertTrue(counter.willBeDrawn);
		// The 200th tick is the one that hides the counter.
		display.Live();
		assertFalse(counter.willBeDrawn);
	}
	@Test
	public void updateLabelReplacesTheMatchingLabel(){
		ArrayList<Label> before=new ArrayList<Label>(display.onPlayer);
		display.updateLabel("7","missiles");
		Label missiles=display.onPlayer.get(2);
		assertEquals(7,missiles.getRep().length);
		assertEquals("[0, 1, 2]",xs(missiles.getRep()));
		assertEquals(5,missiles.xx,0);
		assertTrue(missiles.textHasChanged);
		// Every other label must be the same object, so only index 2 was replaced.
		for(int j=0;j<before.size();j++){
			if(j!=2)
				assertSame(before.get(j),display.onPlayer.get(j));
		}
		display.updateLabel("42","Score");
		assertEquals("42",display.letters.get(0).text);
		assertTrue(display.letters.get(0).textHasChanged);
	}
}
