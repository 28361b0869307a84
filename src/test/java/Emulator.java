import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet as the README's start does, in MicroEmulator's headless runner, and drives it
 * through the emulator's display: keys go to the current screen's key handlers, and paint draws
 * the current screen into an image. One MIDlet per JVM: surefire forks a JVM per test class.
 */
final class Emulator {

	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, UP = -1, DOWN = -2, RIGHT = -4, FIRE = -5, KEY_5 = '5', KEY_8 = '8';

	private static cricket midlet;

	static cricket start() throws Exception {
		if (midlet == null) {
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
					"--propertiesjad", "cricket.jad", "cricket" });
			midlet = (cricket) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	/** Starts the MIDlet and answers the start sequence (logo, sound prompt, splash) up to the main menu. */
	static cricket toMainMenu() throws Exception {
		cricket m = start();
		waitForScreen("asksound");
		key(SOFT_RIGHT); // no sound: this machine has no audio line
		waitForScreen("splash");
		key(KEY_5);
		waitForScreen("menu");
		return m;
	}

	static void waitForScreen(String screen) throws InterruptedException {
		for (int i = 0; i < 200 && !screen.equals(midlet.screen); i++) {
			Thread.sleep(50);
		}
	}

	/** NEW GAME from the main menu through team select, overs, groups, teams and players to the toss. */
	static void toToss() throws InterruptedException {
		for (int id : new int[] { 3, 5, 20, 21, 4, 6 }) {
			key(SOFT_LEFT);
			assertEquals("menu", midlet.screen);
			assertEquals(id, (int) midlet.gameCanvas.screenId);
		}
	}

	/** Selects through the screens before a match (fixture, players, toss and its result) into it; 5 closes the guide. */
	static void intoMatch() throws InterruptedException {
		for (int i = 0; i < 20 && !"canvas".equals(midlet.screen); i++) {
			key(SOFT_LEFT);
		}
		key(KEY_5);
	}

	/** Polls a condition until it holds or the time runs out; says whether it held. */
	static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
		return true;
	}

	/**
	 * Plays the match on until the screen leaves the canvas or the time runs out: 5 starts each ball
	 * (and, bowling, locks the marker and lets the ball go); batting, 8 plays the straight drive as
	 * the ball comes and runs after every hit.
	 */
	static void playOn(long millis) throws Exception {
		CricketCanvas canvas = midlet.gameCanvas;
		long end = System.currentTimeMillis() + millis;
		while ("canvas".equals(midlet.screen) && System.currentTimeMillis() < end) {
			int phase = canvas.matchState.phase;
			boolean batting = canvas.matchState2.side == 1;
			// a ball has ended once endBall has run: a six passes phase 9 on its way to phase 17
			boolean ended = phase == 9 && canvas.matchState.pauseTicks;
			if (phase == 0 || phase == 6 || ended || !batting && (phase == 1 || phase == 2)) {
				key(KEY_5);
			} else if (batting && (phase == 4 || phase == 5) && !canvas.fielders.shotStarted) {
				Thread.sleep(150);
				key(KEY_8);
			} else if (batting && phase == 10 && canvas.runCount == 0 && !canvas.runActive) {
				key(KEY_8);
			} else {
				Thread.sleep(50);
			}
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/**
	 * Presses and releases a key, waits for the event thread to handle it, then lets the game loop
	 * act on it. A menu ignores keys while its items slide in (ballBounced, ballCaught), so that
	 * ends first.
	 */
	static void key(int code) throws InterruptedException {
		CricketCanvas canvas = midlet.gameCanvas;
		for (int i = 0; i < 30 && "menu".equals(midlet.screen) && (canvas.ballBounced || canvas.ballCaught); i++) {
			Thread.sleep(50);
		}
		display().keyPressed(code);
		Thread.sleep(50);
		display().keyReleased(code);
		// the event thread runs this after the key's handlers, which may load images for a while
		onEventThread(() -> {
		});
		Thread.sleep(400);
	}

	/** Runs work on the event thread, after what it has queued, and waits for it (at most 20 s). */
	static void onEventThread(Runnable work) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(() -> {
			work.run();
			done.countDown();
		});
		done.await(20, TimeUnit.SECONDS);
	}

	static void keys(int code, int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			key(code);
		}
	}

	/**
	 * Paints the current screen at 240x320 and returns its pixels (0xRRGGBB). It paints on the event
	 * thread, where the emulator paints too: the canvas's text renderer keeps the length of the
	 * text it is drawing in a field, so two paints at once cut each other's text short.
	 */
	static int[] paint() throws InterruptedException {
		Image image = Image.createImage(240, 320);
		onEventThread(() -> display().paint(image.getGraphics()));
		int[] pixels = new int[240 * 320];
		image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] &= 0xffffff;
		}
		return pixels;
	}

	/** Counts the pixels of a colour in a rectangle of a painted screen. */
	static int count(int[] pixels, int colour, int x, int y, int width, int height) {
		int n = 0;
		for (int row = y; row < y + height; row++) {
			for (int col = x; col < x + width; col++) {
				if (pixels[row * 240 + col] == colour) {
					n++;
				}
			}
		}
		return n;
	}
}
