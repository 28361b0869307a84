import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The game modes besides the match itself: the tournament NEW GAME starts, and net practice. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameModesTest {

	private static cricket midlet;

	/** The main menu after start, or after leaving a match with the left soft key. */
	private static CricketCanvas mainMenu() throws Exception {
		if (midlet == null) {
			midlet = Emulator.toMainMenu();
		} else if ("canvas".equals(midlet.screen)) {
			Emulator.key(Emulator.SOFT_LEFT);
		}
		assertEquals(1, midlet.gameCanvas.screenId);
		return midlet.gameCanvas;
	}

	/** Presses 5 (past the batting guide) until a delivery is under way. */
	private static void firstDelivery(CricketCanvas canvas) throws Exception {
		for (int i = 0; i < 8 && canvas.matchState.phase == 0; i++) {
			Emulator.key(Emulator.KEY_5);
		}
		assertTrue(canvas.matchState.phase > 0);
	}

	@Test
	public void a_newGameRunsATournamentThroughItsStandingsToTheFirstDelivery() throws Exception {
		CricketCanvas canvas = mainMenu();
		Emulator.key(Emulator.SOFT_LEFT); // NEW GAME
		assertEquals(3, canvas.screenId); // team select
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(canvas.matchState2.hasBowled); // tournament
		assertFalse(canvas.gameRunning);
		assertEquals(5, canvas.screenId);
		Emulator.key(Emulator.SOFT_LEFT); // 5 overs
		assertEquals(20, canvas.screenId); // group tables
		assertEquals(5, canvas.matchState2.maxBalls);
		int[] tables = Emulator.paint(); // four rows of two groups
		for (int row = 0; row < 4; row++) {
			assertTrue(Emulator.count(tables, canvas.backgroundColor, 10, 95 + 30 * row, 220, 16) > 1500);
		}
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals(21, canvas.screenId); // the fixture
		assertEquals(canvas.fieldOrder1[canvas.selectedArea], canvas.awayTeam);
		Emulator.keys(Emulator.SOFT_LEFT, 2); // players, then the toss
		assertEquals(6, canvas.screenId);
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(canvas.screenId == 7 || canvas.screenId == 22); // won or lost
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("canvas", midlet.screen);
		assertTrue(canvas.matchState2.hasBowled);
		firstDelivery(canvas);
	}

	@Test
	public void b_netPracticeBowlsAndOpensTheNetMenu() throws Exception {
		CricketCanvas canvas = mainMenu();
		// No key reaches the play menu (screen 2) in this build; open it as back from 15 does.
		canvas.setScreen((byte) 15, (byte) 2);
		canvas.repaint();
		Thread.sleep(300);
		Emulator.keys(Emulator.DOWN, 5);
		Emulator.key(Emulator.SOFT_LEFT); // NET PRACTICE
		assertEquals(15, canvas.screenId);
		Emulator.key(Emulator.SOFT_LEFT); // batting
		assertEquals("canvas", midlet.screen);
		assertTrue(canvas.matchState2.isDeclared);
		assertEquals(1, canvas.matchState2.side);
		firstDelivery(canvas);
		for (int i = 0; i < 100 && canvas.matchState.phase != 6 && canvas.matchState.phase != 9; i++) {
			Thread.sleep(50);
		}
		Emulator.key(Emulator.SOFT_RIGHT);
		assertEquals("menu", midlet.screen);
		assertEquals(16, canvas.screenId); // the net menu, not the match menu
	}
}
