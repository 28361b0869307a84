import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class BattingTest {

	@Test
	public void theCpuBowlsTheShotKeysPlayAndTheOverEnds() throws Exception {
		cricket midlet = Emulator.toMainMenu();
		final CricketCanvas canvas = midlet.gameCanvas;

		Emulator.toToss();
		assertEquals(5, canvas.matchState2.maxBalls); // first overs item: 5 overs
		canvas.random = new Random(2); // a toss the player wins
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals(7, (int) canvas.screenId); // bat or bowl
		Emulator.key(Emulator.SOFT_LEFT); // first item: bat
		assertEquals("canvas", midlet.screen);
		assertEquals(1, canvas.matchState2.side);
		assertTrue(canvas.confirmPending); // the batting guide, until 5 is pressed
		Emulator.key(Emulator.KEY_5);
		assertFalse(canvas.confirmPending);

		// one delivery: 5 starts the bowler's run-up, the shot key plays the straight drive;
		// the CPU bowls at the pace it rolls (7 here)
		Random seeded = canvas.random;
		canvas.random = new Random() {
			public int nextInt() {
				return 7;
			}
		};
		Emulator.key(Emulator.KEY_5);
		assertTrue(Emulator.waitFor(() -> canvas.matchState.phase == 4, 10000));
		canvas.random = seeded;
		assertEquals(7, canvas.matchState.count);
		Thread.sleep(250);
		Emulator.key(Emulator.KEY_8);
		assertEquals(8, canvas.fielders.shotType);
		// the ball ends as a counted ball or as a wide, which scores a run
		assertTrue(Emulator.waitFor(() -> canvas.matchState.pitchTally + canvas.matchState2.totalRuns > 0, 15000));

		// play on (running after every hit) until six balls end the over and the after-over menu shows
		Emulator.playOn(180000);
		assertEquals("menu", midlet.screen);
		assertEquals(9, (int) canvas.screenId);
		assertEquals(1, canvas.matchState.frameTally);
		assertEquals(0, canvas.matchState.pitchTally);
		assertTrue(canvas.matchState2.totalRuns > 0);

		// the first item goes on with the next over
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("canvas", midlet.screen);
		Emulator.key(Emulator.KEY_5);
		assertTrue(Emulator.waitFor(() -> canvas.matchState.phase >= 1 && canvas.matchState.phase <= 5, 5000));
	}
}
