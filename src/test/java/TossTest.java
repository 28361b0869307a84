import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class TossTest {

	@Test
	public void aLostTossShowsTheElectionAndTheCpuBatsOnTheNormalKeys() throws Exception {
		cricket midlet = Emulator.toMainMenu();
		final CricketCanvas canvas = midlet.gameCanvas;
		Emulator.toToss();
		canvas.random = new Random(3); // a toss the player loses; the CPU elects to bat
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("menu", midlet.screen);
		assertEquals(22, (int) canvas.screenId);
		// "YOU LOST THE TOSS" and "... ELECTS TO BAT" are drawn mid-screen
		assertTrue(Emulator.count(Emulator.paint(), 0x000000, 10, 130, 220, 45) > 100);

		// select: the player bowls, with the settings and the quit flag untouched
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("canvas", midlet.screen);
		assertEquals(2, canvas.matchState2.side);
		assertFalse(canvas.battingAuto);
		assertFalse(canvas.started);

		// the first ball: 5 starts the bowler, then the ball ends
		for (int i = 0; i < 5 && canvas.matchState.phase == 0; i++) {
			Emulator.key(Emulator.KEY_5);
		}
		assertTrue(Emulator.waitFor(() -> canvas.matchState.phase >= 1 && canvas.matchState.phase <= 5, 5000));
		// the ball ends when endBall runs: a six passes phase 9 on its way to 17, whose pause ignores the soft keys
		assertTrue(Emulator.waitFor(() -> canvas.matchState.pauseTicks, 15000));

		// the normal key layout: the right soft key opens the bowling side's in-match menu
		Emulator.key(Emulator.SOFT_RIGHT);
		assertEquals("menu", midlet.screen);
		assertEquals(10, (int) canvas.screenId);
	}
}
