/**
 * Holds no state or behaviour, and its constructor ignores the canvas it receives.
 */
public final class GameController {

	public GameController(CricketCanvas canvas) {
	}
}
