import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

public class MainMenuTest {

	@Test
	public void startReachesTheMainMenuAndEachItemOpensItsScreen() throws Exception {
		cricket midlet = Emulator.toMainMenu();
		CricketCanvas canvas = midlet.gameCanvas;
		assertEquals("menu", midlet.screen);
		assertEquals(1, canvas.screenId);
		assertEquals("1.0.0", midlet.version);

		int[] menu = Emulator.paint();
		// the highlighted first item is a bar in the canvas's background colour, with its label
		// drawn over it in the bitmap font; the soft-key labels are drawn at the bottom
		assertTrue(Emulator.count(menu, canvas.backgroundColor, 10, 100, 220, 60) > 1000);
		assertTrue(Emulator.count(menu, 0x000000, 10, 100, 220, 100) > 100);
		assertTrue(Emulator.count(menu, 0x000000, 0, 300, 240, 20) > 20);

		// item: the screen and screen id it opens; load game has nothing to load on a new store
		Object[][] items = { { "menu", 3 }, { "menu", 1 }, { "menu", 26 }, { "instruction", 1 }, { "scores", 1 },
				{ "about", 1 } };
		int cursor = 0; // the menu keeps its cursor when a screen returns to it
		for (int item = 0; item < items.length; item++) {
			if (item == 1) {
				continue;
			}
			Emulator.keys(Emulator.DOWN, item - cursor);
			cursor = item;
			Emulator.key(Emulator.SOFT_LEFT);
			assertEquals("item " + item, items[item][0], midlet.screen);
			assertEquals("item " + item, items[item][1], (int) canvas.screenId);
			// every screen paints its title bar text
			assertTrue("item " + item, Emulator.count(Emulator.paint(), 0x000000, 0, 7, 240, 17) > 20);
			if (item == 2) {
				// SETTINGS: RIGHT steps the sound from off (the prompt's NO) up to 3 and round to off,
				// which stops the music; the batting item toggles AUTO and MANUAL
				for (int level : new int[] { 1, 2, 3, 0 }) {
					Emulator.key(Emulator.RIGHT);
					assertEquals(level, canvas.extrasTotal);
					assertEquals(level > 0, canvas.hasPrevPage);
				}
				assertEquals(Player.CLOSED, MidiPlayer.player.getState());
				Emulator.key(Emulator.DOWN);
				for (boolean auto : new boolean[] { true, false }) {
					Emulator.key(Emulator.SOFT_LEFT);
					assertEquals(auto, canvas.battingAuto);
				}
			}
			Emulator.key(Emulator.SOFT_RIGHT);
			assertEquals("item " + item, "menu", midlet.screen);
			assertEquals("item " + item, 1, (int) canvas.screenId);
		}

		// the last item asks before leaving
		Emulator.keys(Emulator.DOWN, 6 - cursor);
		assertFalse(canvas.helpVisible);
		Emulator.key(Emulator.SOFT_LEFT);
		assertTrue(canvas.helpVisible);
	}
}
