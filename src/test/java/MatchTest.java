import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Test;

public class MatchTest {

	@Test
	public void aTournamentMatchEndsWithItsResultStandingsNextFixtureAndRecords() throws Exception {
		final cricket midlet = Emulator.toMainMenu();
		final CricketCanvas canvas = midlet.gameCanvas;
		final Innings innings = canvas.matchState2;
		GameStorage records = midlet.recordStore;
		int bestTotal = Math.max(records.batterTwoScore, records.batterThreeScore);

		// NEW GAME: team select, 5 overs, groups; the innings are cut to one over a side
		Emulator.keys(Emulator.SOFT_LEFT, 3);
		assertEquals(20, (int) canvas.screenId);
		assertEquals(5, innings.maxBalls);
		innings.maxBalls = 1;
		// teams, players, toss: the player wins it and bats
		Emulator.keys(Emulator.SOFT_LEFT, 3);
		canvas.random = new Random(2);
		Emulator.keys(Emulator.SOFT_LEFT, 2);
		short home = canvas.homeTeam, away = canvas.awayTeam;
		assertEquals(1, innings.side);

		// the player's over; the scorecards and CONTINUE at the innings break; the CPU's chase
		Emulator.playOn(120000);
		short first = innings.totalRuns;
		for (int i = 0; i < 5 && !"canvas".equals(midlet.screen); i++) {
			Emulator.key("stats".equals(midlet.screen) ? Emulator.FIRE : Emulator.SOFT_LEFT);
		}
		assertEquals(2, innings.side);
		assertEquals(first, innings.deliveryCount);
		Emulator.playOn(120000);
		// a 5 pressed while the last ball is recorded opens the scorecard at once (processFlags); the
		// result and its man of the match come after showResult's two-second pause
		assertTrue(Emulator.waitFor(() -> innings.wicketFallen, 10000));
		short second = innings.totalRuns;
		assertTrue(first != second);
		boolean won = first > second;
		assertEquals(canvas.teamNames[won ? home : away], innings.selectedName);
		// the man of the match is one of the winner's award slots: 0 and 3 for the side that batted
		// first, 1 and 2 for the chasers (a slot holds null when a paint reloaded the names as it was read)
		String man = innings.selectedRole;
		String[] slots = innings.subNames;
		assertTrue(man, won ? man == slots[0] || man == slots[3] : man == slots[1] || man == slots[2]);

		// FIRE steps through the result, the man of the match, the scorecard, the bowling figures and
		// the standings, where the winner has 2 points
		for (Callable<Boolean> screen : new Callable[] { () -> innings.wicketFallen, () -> innings.isPausedGame, () -> innings.isActive,
				() -> innings.isStarted, () -> innings.isPowerplay }) {
			assertEquals("stats", midlet.screen);
			assertTrue(screen.call());
			Emulator.key(Emulator.FIRE);
		}
		assertEquals(won ? 2 : 0, innings.partnerships[0]);
		assertEquals(won ? 0 : 2, innings.partnerships[1]);
		assertEquals(25, (int) canvas.screenId);

		// CONTINUE: the next fixture, against the group's next team, starts from nothing
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals(21, (int) canvas.screenId);
		assertEquals(canvas.fieldOrder1[2], canvas.awayTeam);
		Emulator.intoMatch();
		assertEquals("canvas", midlet.screen);
		assertEquals(0, innings.totalRuns);
		assertEquals(0, canvas.matchState.frameTally);

		// HALL OF FAME (sixth item, after RESUME) shows the record fields, which hold the match's best
		Emulator.key(Emulator.SOFT_LEFT);
		Emulator.keys(Emulator.DOWN, 5);
		Emulator.key(Emulator.SOFT_LEFT);
		assertEquals("scores", midlet.screen);
		// the best total of the first innings and of the chase; the three rows are drawn when set
		assertEquals(Math.max(bestTotal, Math.max(first, second)), Math.max(records.batterTwoScore, records.batterThreeScore));
		assertEquals(records.batterTwoScore + " " + records.batterThreeScore, midlet.scoreScreen.extras + " " + midlet.scoreScreen.balls);
		assertEquals(records.batterOneScore, midlet.scoreScreen.runs);
		assertEquals(records.bowlerOneWickets, midlet.scoreScreen.wickets);
		int[] screen = Emulator.paint();
		for (int y : new int[] { 120, 165, 215 }) {
			assertTrue("row " + y, Emulator.count(screen, 0xffffff, 10, y, 220, 12) > 20);
		}
	}
}
