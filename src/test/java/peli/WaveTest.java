/*
 * Tests how Wave builds enemies from Model's enemy types. It checks group delays, parent links and
 * offsets, the levels that give no enemies, a wave with an unknown type, the boss parts carried on
 * its power point, and the orders each brain kind gets.
 */
package peli;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;

public class WaveTest {
	Model world;
	
	@Before
	public void setUp() throws Exception{
		world=new Model(400,600);
	}
	static void assertDelays(int[] delays, ArrayList<Enemy> enemies){
		assertEquals(delays.length,enemies.size());
		for(int j=0;j<delays.length;j++)
			assertEquals(delays[j],enemies.get(j).time);
	}
	@Test
	public void populateEnemiesMakesGroupsWithParentsAndDelays(){
		Wave formation=new Wave(new int[]{1,1,1},new int[]{-20,20},new int[]{-20,-20},new int[]{0,1,1},2,3,1,0.5f,0,world,0);
		formation.populateEnemies(2,10);
		ArrayList<Enemy> e=formation.enemies;
		// Level 2 gives two groups of three, the second starting 250 after the first.
		assertDelays(new int[]{10,10,10,260,260,260},e);
		assertNull(e.get(0).parent);
		assertSame(e.get(0),e.get(2).parent);
		assertSame(e.get(3),e.get(4).parent);
		assertSame(e.get(3),e.get(5).parent);
		// A member's x keeps the +20 offset from its leader.
		assertEquals(e.get(3).xx+20,e.get(5).xx,0);
		assertEquals(-320,e.get(5).yy,0);
		formation.populateEnemies(3,0);
		// Levels 3 and 1 give this wave no enemies, and each call clears the earlier list.
		assertTrue(formation.enemies.isEmpty());
		formation.populateEnemies(1,0);
		assertTrue(formation.enemies.isEmpty());
		// A member on its leader's place waits 200 more, and so does everyone after it.
		Wave stacked=new Wave(new int[]{1,1},new int[]{0},new int[]{0},new int[]{0,1},1,0,2,0,0,world,0);
		stacked.populateEnemies(1,0);
		// The second leader gets 250 plus the carried 200, so 450, and its stacked member gets
		// 650.
		assertDelays(new int[]{0,200,450,650},stacked.enemies);
		Wave unknown=new Wave(new int[]{1,9},new int[]{0},new int[]{0},new int[]{0,0},1,0,2,0,0,world,0);
		unknown.populateEnemies(1,0);
		// Type 9 is beyond Model's four enemy types, so the whole wave yields none.
		assertTrue(unknown.enemies.isEmpty());
	}
	@Test(timeout=5000)
	public void getEnemiesSpacesDelays(){
		Wave single=new Wave(new int[]{1},new int[]{},new int[]{},new int[]{0},1,0,2,1,0,world,0);
		// Three enemies at level 1, with gaps of 100 and then 200.
		assertDelays(new int[]{0,100,300},single.getEnemies(3,1));
		Wave unknown=new Wave(new int[]{9},new int[]{},new int[]{},new int[]{0},1,0,2,1,0,world,0);
		assertTrue(unknown.getEnemies(2,1).isEmpty());
	}
	@Test
	public void endOfLevelBossCarriesItsPartsOnThePowerPoint(){
		// The 12 given to Wave comes back as part 1's weapon type, and 500 becomes the start delay
		// of each of the four parts.
		ArrayList<Enemy> boss=new Wave(world,12).getEndOfLevelBoss(2,500);
		assertEquals(5,boss.size());
		// The power point is last, so Model.Live, walking backwards, moves it before the parts
		// stuck to it.
		Enemy powerPoint=boss.get(4);
		assertEquals(10000,powerPoint.shields);
		assertEquals(-292,powerPoint.yy,0);
		assertEquals(3,powerPoint.brain.orders.size());
		float[] platformX={89,89,111,111};
		for(int j=0;j<4;j++){
			Enemy part=boss.get(j);
			assertSame(powerPoint,part.parent);
			assertTrue(part.stickToParent&&part.isBoss);
			assertEquals(500,part.time);
			assertEquals(platformX[j],part.xx,0);
		}
		// Part 0 is expected to skip collisions, unlike part 1.
		assertFalse(boss.get(0).checkCollisions);
		assertEquals(12,boss.get(1).weaponType);
		assertEquals(-297,boss.get(1).yy,0);
		assertEquals(9666,boss.get(1).shot_freq);
	}
	/**
	 * Joins order names, each followed by a semicolon, so both the names and their order are
	 * checked.
	 */
	static String orders(Brain b){
		String palautus="";
		for(Idea i : b.orders)
			palautus+=i.name+";";
		return palautus;
	}
	@Test
	public void getBrainGivesEachKindItsOrders(){
		Wave wave=new Wave(world,0);
		assertEquals("Move to first place;Move;Move;",orders(wave.getBrain("powerpoint")));
		assertEquals("Wait;Shoot laser;",orders(wave.getBrain("laser")));
		assertEquals("Wait;",orders(wave.getBrain("platform")));
	}
}
