/*
 * Checks that starting level 2 fills the world with wave and boss enemies, and that ticking brings
 * them onto the display and later drops some.
 */
package peli;

import static org.junit.Assert.*;

import org.junit.Test;

public class ModelTest {
	@Test
	public void startingLevelTwoFillsTheWorldAndTicksBringEnemiesIn() throws Exception{
		Model world=new Model(400,600);
		world.player=new Player(world);
		world.player.tacticalDisplay=true;
		world.startLevel(2);
		// 4 single fighters, 2 formations of 3, and a boss of 2 platforms, 2 weapons and its power point.
		assertEquals(15,world.getEnemies().size());
		Enemy powerPoint=world.getEnemies().get(14);
		assertEquals(10000,powerPoint.shields);
		// 1000 is the latest wave delay, 750, plus the 250 gap that startLevel adds.
		assertEquals(1000,powerPoint.time);
		TacticalDisplay display=world.player.display;
		for(int j=0;j<60;j++)
			world.Live();
		assertTrue(display.onPlayer.get(0).getRep().length>4);
		assertTrue(display.safeEnemyCoords.isEmpty());
		for(int j=0;j<250;j++)
			world.Live();
		assertFalse(display.safeEnemyCoords.isEmpty());
		for(int j=0;j<600;j++)
			world.Live();
		// Model.Live removes enemies once they pass below ysize, which has happened by 910 ticks
		// in all.
		assertTrue(world.getEnemies().size()<15);
	}
}
