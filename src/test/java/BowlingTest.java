import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class BowlingTest {

	@Test
	public void thePlayerBowlsAnOverAndChangesTheBowler() throws Exception {
		final cricket midlet = Emulator.toMainMenu();
		final CricketCanvas canvas = midlet.gameCanvas;
		final GameState ball = canvas.matchState;

		Emulator.toToss();
		canvas.random = new Random(2); // a toss the player wins
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals(7, (int) canvas.screenId);
		Emulator.key(Emulator.DOWN); // second item: bowl
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("canvas", midlet.screen);
		assertEquals(2, canvas.matchState2.side); // the CPU bats
		assertTrue(canvas.exitPending); // the bowling guide, until 5 is pressed
		Emulator.key(Emulator.KEY_5);
		assertFalse(canvas.exitPending);
		// FIELD SETTINGS keeps the field until an over of the five is bowled
		assertEquals(0, changeField(canvas));

		// one delivery: 5 starts the run-up, RIGHT moves the marker while held, 5 locks it, 5 bowls
		Emulator.key(Emulator.KEY_5);
		assertEquals(1, ball.phase);
		int x = ball.targetX;
		Emulator.display().keyPressed(Emulator.RIGHT);
		Thread.sleep(200);
		Emulator.display().keyReleased(Emulator.RIGHT);
		Thread.sleep(150);
		int moved = ball.targetX;
		assertTrue(moved > x);
		Thread.sleep(200);
		assertEquals(moved, ball.targetX); // it stops when the key is let go
		bowl(ball);
		// the CPU bats: a counted ball, runs or a wicket
		assertTrue(Emulator.waitFor(() -> ball.pitchTally + canvas.matchState2.totalRuns + canvas.matchState2.overIndex > 0, 15000));
		assertTrue(Emulator.waitFor(() -> ball.phase == 0 || ball.phase == 6 || ball.phase == 9, 15000));

		// bowl on until six balls end the over and the after-over menu shows
		Emulator.playOn(150000);
		assertEquals("menu", midlet.screen);
		assertEquals(1, ball.frameTally);
		assertEquals(0, ball.pitchTally);
		assertTrue(canvas.bowlingMenuOpen);

		// second item: change the bowler from the list, with the stumps left broken as a run out on the
		// over's last ball leaves them
		ball.inStrikeZone = true;
		int bowler = canvas.matchState2.bowlerIndex;
		Emulator.key(Emulator.DOWN);
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("stats", midlet.screen);
		assertTrue(canvas.matchState2.showStats);
		Emulator.key(Emulator.DOWN);
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(Emulator.waitFor(() -> "canvas".equals(midlet.screen), 3000));
		assertNotEquals(bowler, canvas.matchState2.bowlerIndex);
		assertFalse(canvas.matchState2.showStats);
		assertEquals(0, ball.phase);

		// after the first over FIELD SETTINGS changes the field and moves the fielders
		short[] fieldersX = canvas.animator.fielder_x.clone();
		assertEquals(1, changeField(canvas));
		assertNotEquals(Arrays.toString(fieldersX), Arrays.toString(canvas.animator.fielder_x));
	}

	// the right soft key's menu (screen 10), FIELD SETTINGS (29), RIGHT; back to the match
	private static int changeField(CricketCanvas canvas) throws Exception {
		Emulator.key(Emulator.SOFT_RIGHT);
		assertEquals(10, (int) canvas.screenId);
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals(29, (int) canvas.screenId);
		Emulator.key(Emulator.RIGHT);
		int field = canvas.fieldSettingIndex;
		Emulator.keys(Emulator.SOFT_RIGHT, 2);
		assertEquals("canvas", canvas.midlet.screen);
		return field;
	}

	// from the run-up (phase 1): 5 locks the marker, then 5 in the speed phase (2) releases the ball
	private static void bowl(final GameState ball) throws Exception {
		if (Emulator.waitFor(() -> ball.phase == 1, 2000)) {
			Emulator.key(Emulator.KEY_5);
		}
		if (Emulator.waitFor(() -> ball.phase == 2, 2000)) {
			Emulator.key(Emulator.KEY_5);
		}
	}
}
