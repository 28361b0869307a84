import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Paints the ground: backgroundTile repeated over the visible area, shifted by the scroll offset
 * the canvas passes (the negated camera position).
 */
public final class BallController {

	public Image backgroundTile;

	public BallController(CricketCanvas canvas) {
		try {
			backgroundTile = Image.createImage("/ground.png");
		} catch (Exception e) {
			System.out.println(new StringBuffer().append("ground image exception ").append(e).toString());
		}
	}

	/**
	 * Tiles backgroundTile over the current clip so that one tile's top-left sits at (x, y). With
	 * x = -528 and a 176-wide tile, the first column starts at 0.
	 */
	public final void drawBackground(Graphics g, int x, int y) {
		int tileWidth = backgroundTile.getWidth();
		int tileHeight = backgroundTile.getHeight();
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipRight = clipX + g.getClipWidth();
		int clipBottom = clipY + g.getClipHeight();
		// First column and row at or left of/above the clip's top-left corner.
		int startX = x - ((x - clipX) / tileWidth) * tileWidth;
		if (startX > clipX) {
			startX -= tileWidth;
		}
		int startY = y - ((y - clipY) / tileHeight) * tileHeight;
		if (startY > clipY) {
			startY -= tileHeight;
		}
		for (int tileY = startY; tileY < clipBottom; tileY += tileHeight) {
			for (int tileX = startX; tileX < clipRight; tileX += tileWidth) {
				g.drawImage(backgroundTile, tileX, tileY, 20);
			}
		}
	}

	/**
	 * The ground never stops the ball by itself: the roll ends when a fielder reaches it or when
	 * it leaves the 7 by 7 screen ground, which GameState tests after this call.
	 */
	public final boolean checkStop() {
		return false;
	}
}
