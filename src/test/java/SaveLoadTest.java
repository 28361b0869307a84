import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class SaveLoadTest {

	private static cricket midlet;
	private static CricketCanvas canvas;

	/** Selects through team, overs, groups, teams, toss and its result into the match. */
	private static void startMatch() throws Exception {
		canvas.random = new Random(7); // the toss and the deliveries
		Emulator.intoMatch();
		assertEquals("canvas", midlet.screen);
	}

	@Test
	public void aSavedMatchComesBackFromTheLoadGameMenu() throws Exception {
		midlet = Emulator.toMainMenu();
		canvas = midlet.gameCanvas;
		startMatch();
		short overs = canvas.matchState2.maxBalls;

		// left soft key: to the main menu, whose first item is now RESUME; it keeps the overs
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("menu", midlet.screen);
		assertTrue(canvas.leavingMenu);
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(Emulator.waitFor(() -> "canvas".equals(midlet.screen), 3000));
		assertEquals(overs, canvas.matchState2.maxBalls);

		// play the first over: the menu between overs opens (9 batting, 11 bowling)
		Emulator.playOn(180000);
		assertEquals("menu", midlet.screen);
		int menu = canvas.screenId;
		assertTrue(menu == 9 || menu == 11);
		short home = canvas.homeTeam, away = canvas.awayTeam, side = canvas.matchState2.side, runs = canvas.matchState2.totalRuns,
				wickets = canvas.matchState2.overIndex;
		assertEquals(1, canvas.matchState.frameTally);

		// SAVE GAME (YES when an earlier save is overwritten): the notice reads GAME SAVED
		Emulator.keys(Emulator.DOWN, menu == 9 ? 2 : 3);
		Emulator.key(Emulator.SOFT_LEFT);
		if (canvas.clockRunning) { // PREVIOUS GAME WILL BE LOST
			Emulator.key(Emulator.SOFT_LEFT);
		}
		assertTrue(canvas.gameSaved);
		Emulator.key(Emulator.FIRE);
		assertFalse(canvas.gameSaved);
		assertTrue(midlet.recordStore.initOrLoadGames());

		// MAIN MENU, YES to quitting: the main menu offers RESUME and no notice; RESUME goes back to
		// the menu between overs with the same score, and CONTINUE plays on
		Emulator.key(Emulator.DOWN);
		Emulator.key(Emulator.SOFT_LEFT);
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("menu", midlet.screen);
		assertEquals(1, canvas.screenId);
		assertTrue(canvas.leavingMenu);
		assertFalse(canvas.gameSaved);
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(Emulator.waitFor(() -> canvas.screenId == menu, 3000));
		assertEquals(runs + "/" + wickets + " 1.0", canvas.matchState2.totalRuns + "/" + canvas.matchState2.overIndex + " "
				+ canvas.matchState.frameTally + "." + canvas.matchState.pitchTally);
		Emulator.keys(Emulator.UP, canvas.cursorPos[menu]);
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("canvas", midlet.screen);
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(canvas.leavingMenu);

		// NEW GAME (YES to leaving the match): a new match starts from nothing
		Emulator.key(Emulator.DOWN);
		startMatch();
		assertEquals(0, canvas.matchState.frameTally);
		assertEquals(0, canvas.matchState2.totalRuns);

		// to the main menu and LOAD GAME; the saved tournament match is picked from the list
		Emulator.key(Emulator.SOFT_LEFT);
		Emulator.keys(Emulator.DOWN, 2);
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals(27, canvas.screenId);
		for (int i = 0; i < 3 && !((String) midlet.recordStore.savedGames.elementAt(canvas.overIndex)).startsWith("TOUR"); i++) {
			Emulator.key(Emulator.DOWN);
		}
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(canvas.prevPageShown); // CURRENT GAME WILL BE LOST: YES
		Emulator.key(Emulator.SOFT_LEFT);
		assertFalse(canvas.prevPageShown);
		assertEquals("canvas", midlet.screen);
		assertEquals(home + " " + away + " " + side + " " + overs + " " + runs + " 1.0", canvas.homeTeam + " " + canvas.awayTeam + " "
				+ canvas.matchState2.side + " " + canvas.matchState2.maxBalls + " " + canvas.matchState2.totalRuns + " "
				+ canvas.matchState.frameTally + "." + canvas.matchState.pitchTally);
	}
}
