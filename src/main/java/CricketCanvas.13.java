import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CricketCanvas extends FullCanvas implements Runnable {

	// ---------- Game / UI state ----------
	public int screenWidth = 320;
	public int screenHeight = 240;

	public boolean exitPending = false;
	public String statusText;
	public String awayTeamName;
	public boolean continuePromptOpen;
	public MidiPlayer screenManager;
	public int selectedIndex = 0;
	public cricket midlet;
	public boolean paused2;

	public int clipOffsetX;
	public int clipOffsetY;

	public Image frameImage9;
	public Image lightningImage;
	public Image iconImage, crowdImage, bannerImage, crowdImage2, fieldImage;
	public Image crowdImage3, outImage, bowlerShadowImage;
	public int fielderX;
	public ActionPanel fielders;
	//

	public GameState matchState;
	public Innings matchState2;
	public short dotX1;
	//
	public BallController ballController;
	public boolean confirmExit;
	public boolean bowlingPhase;

	public boolean helpShown2;

	//

	public boolean ballBounced;
	public boolean batterSwinging;
	public String[] playerNames;
	public short awayTeam;

	public KitSpriteLoader fonts;

	public Image batsmanSprite, bowlerSprite, fielderSprite, keeperSprite, runnerSprite;

	public BitmapFont textRenderer;

	public boolean animationEnabled;
	public boolean ballDelivered;
	public int deliveryTimer;
	public int deliveryFrame;

	//
	private void drawOverStatus(Graphics g) {

		// The clip takes screenHeight (240) as its width and screenWidth (320) as its height, and
		// the rest of this class lays out the same way.
		g.setClip(0, 0, screenHeight, screenWidth);
		// Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4), so x and y give the image's top-left
		// corner.
		g.drawImage(backgroundImage4, 56 - clipOffsetX, 91 - clipOffsetY, 20);
		// The clip width shows only part of the bar: 11 px per run-up count, so count 3
		// reveals 33 px.
		g.setClip(89 - clipOffsetX, 171 - clipOffsetY, matchState.count * 11, 44);
		g.drawImage(ballsBarImage, 89 - clipOffsetX, 171 - clipOffsetY, 20);
		g.setClip(0, 0, screenHeight, screenWidth);
		g.setColor(0x66ff00);
		// The aim marker moves 9 px per spin step from x = 121, so spin 2 puts it at 139.
		g.fillRoundRect(121 + matchState.spin * 9 - clipOffsetX, 133 - clipOffsetY, 8, 8, 0, 0);

		// one ball icon for each ball bowled in the current over
		for (short i = 0; i < matchState.pitchTally; i++) {
			// Icons stack upward 19 px apart: the first ball is at y = 193 and the sixth at 98.
			g.drawImage(ballIconImage, 61 - clipOffsetX, 193 - i * 19 - clipOffsetY, 20);
		}

	}

	private void drawHud(Graphics g) {

		int oldX = g.getTranslateX();
		int oldY = g.getTranslateY();
		// Adding -oldX and -oldY cancels the current translation, so the mini panel sits at
		// absolute (194, 7) whatever the caller had set.
		g.translate((-oldX + 194), -oldY + 7);

		if (helpShown2) {
			g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);
			g.drawImage(backgroundImage, 0, 0, 20);
			g.setClip(11, 21, matchState.count * 3, 11);
			g.drawImage(ballBarImage, 11, 21, 20);
			g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);
			g.setColor(0x66ff00);
			g.fillRoundRect(18 + matchState.spin * 3, 10, 3, 3, 0, 0);
			g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);
			for (short i = 0; i < matchState.pitchTally; i++) {
				g.drawImage(frameImage9, 2, 27 - i * 5, 20);
			}
			// Cleared after drawing, so the mini panel is drawn only once each time the flag is
			// set.
			helpShown2 = false;
		}

		// This brings the translation back to absolute (0, 0). The caller's translation is put
		// back at the end of the method.
		g.translate(-194, -7);
		g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY * 2);
		g.drawImage(crowdImage, 0, 0, 20);
		g.setColor(0x339900);

		// Both dots are capped at bowlerSpeed, so each is drawn at y = min(value, bowlerSpeed).
		if (ballX > bowlerSpeed)
			g.fillRoundRect(dotX1, bowlerSpeed, 3, 3, 0, 0);
		else
			g.fillRoundRect(dotX1, ballX, 3, 3, 0, 0);
		g.setColor(0xce1724);
		if (ballY > bowlerSpeed)
			g.fillRoundRect(dotX2, bowlerSpeed, 3, 3, 0, 0);
		else
			g.fillRoundRect(dotX2, ballY, 3, 3, 0, 0);
		g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);	
		g.setColor(0x626669);
		g.fillRoundRect(1, screenWidth - 32, screenHeight - 2, 15, 8, 8);
		g.fillRoundRect(0, screenWidth - 17, screenHeight, 15, 0, 0);
		g.setColor(0x8d9191);
		g.fillRoundRect(2, screenWidth - 31, screenHeight - 4, 13, 8, 8);
		g.fillRoundRect(0, screenWidth - 16, screenHeight, 13, 0, 0);
		g.setColor(0xffffff);
		g.fillRoundRect(3, screenWidth - 30, screenHeight - 6, 11, 8, 8);
		g.fillRoundRect(0, screenWidth - 15, screenHeight, 11, 0, 0);
		g.setColor(0x278192);
		g.fillRoundRect(3, screenWidth - 30, 41, 11, 0, 0);
		g.fillRoundRect(150, screenWidth - 30, 45, 11, 0, 0);

		if (matchState2.side == 1) {
			// Each label is drawn twice, 1 px apart, to make the text look bold.
			textRenderer.drawText(g, fonts.fontImages[1], playerNames[homeTeam], 12, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[1], playerNames[homeTeam], 13, 292, 20, 11);

			drawCenteredMeasuredText(g, statusText + "", screenWidth - 13);
		} else {

			textRenderer.drawText(g, fonts.fontImages[1], playerNames[awayTeam], 12, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[1], playerNames[awayTeam], 13, 292, 20, 11);

			drawCenteredMeasuredText(g, (awayTeamName) + "", screenWidth - 13);
		}

		textRenderer.drawText(g, fonts.fontImages[1], "OVERS", 153, 292, 20, 11);
		textRenderer.drawText(g, fonts.fontImages[1], "OVERS", 154, 292, 20, 11);

		textRenderer.drawText(g, fonts.fontImages[0], matchState2.totalRuns + " / " + matchState2.overIndex, 50, 292, 20, 11);
		textRenderer.drawText(g, fonts.fontImages[0], matchState2.totalRuns + " / " + matchState2.overIndex, 51, 292, 20, 11);

		// A finished over is shown as the next whole over: oversCompleted 2 with 6 balls reads
		// "3.0", not "2.6".
		if (matchState.pitchTally == 6) {
			textRenderer.drawText(g, fonts.fontImages[0], (matchState.frameTally + 1) + ".0", 204, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[0], (matchState.frameTally + 1) + ".0", 205, 292, 20, 11);
		} else {
			textRenderer.drawText(g, fonts.fontImages[0], matchState.frameTally + "." + matchState.pitchTally, 204, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[0], matchState.frameTally + "." + matchState.pitchTally, 205, 292, 20, 11);
		}

		g.setColor(0xffffff);
		g.fillRoundRect(0, screenWidth - 15, 10, 11, 0, 0);
		g.fillRoundRect(screenHeight - 10, screenWidth - 15, 10, 11, 0, 0);
		g.setColor(0);
		// Rows of 5, 3 and 1 px make small down-pointing triangles in the white corner boxes.
		g.fillRoundRect(2, screenWidth - 10, 5, 1, 0, 0);
		g.fillRoundRect(3, screenWidth - 9, 3, 1, 0, 0);
		g.fillRoundRect(4, screenWidth - 8, 1, 1, 0, 0);

		g.fillRoundRect(screenHeight - 7, screenWidth - 10, 5, 1, 0, 0);
		g.fillRoundRect(screenHeight - 6, screenWidth - 9, 3, 1, 0, 0);
		g.fillRoundRect(screenHeight - 5, screenWidth - 8, 1, 1, 0, 0);

		g.translate(oldX, oldY);
		g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);

	}

	private void drawFrame(Graphics g) {

		g.setClip(0 - clipOffsetX, 0 - clipOffsetY, 240 + clipOffsetX, 320 + clipOffsetY);

		// fielderX counts down once per frame and goes back to 2 when it reaches 0 or below.
		fielderX--;
		g.setColor(255, 255, 255);
		g.fillRoundRect(-clipOffsetX, -clipOffsetY, 4, this.getHeight(), 0, 0);
		g.fillRoundRect(-clipOffsetX, -clipOffsetY, this.getWidth(), 4, 0, 0);
		g.fillRoundRect(-clipOffsetX, this.getHeight() - clipOffsetY - 4, this.getWidth(), 4, 0, 0);
		g.fillRoundRect(this.getWidth() - clipOffsetX - 4, -clipOffsetY, 4, this.getHeight(), 0, 0);
		if (fielderX <= 0)
			fielderX = 2;

		fielders.frameUpdated = false;
		confirmExit = false;

	}

	private void drawDemoMatch(Graphics g) {

		bowlingPhase = false;
		ballDelivered = true;

		// ball and shadow y positions for each frame of the boundary flight
		int boundaryX[] = { 283, 263, 240, 216, 196, 173, 150, 127, 106, 83, 63, 53, 62, -5 };
		// Both arrays must have the same length, because the index is checked only against
		// boundaryX.length. A value of -5 places the drawing just above the top edge.
		int boundaryY[] = { 325, 325, 325, 325, 280, 252, 231, 209, 188, 167, 113, 93, -5, -5 };

		int oldX = g.getTranslateX();
		int oldY = g.getTranslateY();
		g.translate(-oldX, -oldY);

		g.setClip(-clipOffsetX - 20 - oldX, -clipOffsetY, screenHeight + clipOffsetX + 20 + oldX, screenWidth + clipOffsetY);
		// Asking for a repaint from inside the drawing code means a new frame is always requested,
		// and each frame moves the animation on.
		this.repaint();
		g.drawImage(ballController.backgroundTile, 0, 0, 20);
		g.drawImage(ballController.backgroundTile, 0, 56, 20);
		g.drawImage(ballController.backgroundTile, 0, 112, 20);
		g.drawImage(ballController.backgroundTile, 0, 168, 20);
		g.drawImage(ballController.backgroundTile, 0, 224, 20);
		g.drawImage(ballController.backgroundTile, 0, 280, 20);

		// The timer goes down by 5 each frame. Banners show only on exact multiples of 5 from 45
		// down to 5, so the timer must be reset to a multiple of 5 (here 50).
		deliveryTimer -= 5;

		// Using <= adds one more tile so a partial tile covers the rest of the width: 240 / 50
		// gives 4, so 5 tiles are drawn.
		for (int i = 0; i <= (screenHeight / crowdImage.getWidth()); i++) {
			g.drawImage(crowdImage, (i * crowdImage.getWidth()), 0, 20);
		}

		g.setColor(255, 255, 255);
		g.fillRoundRect(0, crowdImage.getHeight(), screenHeight, iconImage.getHeight() + 4, 0, 0);
		g.drawImage(iconImage, 3, crowdImage.getHeight() + 2 - 10, 20);
		g.drawImage(iconImage, screenHeight - iconImage.getWidth() - 3, crowdImage.getHeight() + 2 - 10, 20);
		g.drawImage(iconImage, (screenHeight / 2) - (iconImage.getWidth() / 2), crowdImage.getHeight() + 2 - 10, 20);

		short x = randomBelow(240);
		short x1 = randomBelow(240);
		short y = randomBelow(91);
		short y1 = randomBelow(91);

		if (deliveryTimer == 45) {
			g.drawImage(bannerImage, x, y, 20);
		}
		if (deliveryTimer == 40) {
			g.drawImage(bannerImage, x1, y1, 20);
		}
		if (deliveryTimer == 35) {
			g.drawImage(bannerImage, x, y, 20);
		}
		if (deliveryTimer == 30) {
			g.drawImage(bannerImage, x1, y1, 20);
		}
		if (deliveryTimer == 25) {
			g.drawImage(bannerImage, x, y, 20);
		}
		if (deliveryTimer == 20) {
			g.drawImage(bannerImage, x1, y1, 20);
		}
		if (deliveryTimer == 15) {
			g.drawImage(bannerImage, x, y, 20);
		}
		if (deliveryTimer == 10) {
			g.drawImage(bannerImage, x, y, 20);
		}
		if (deliveryTimer == 5) {
			g.drawImage(bannerImage, x1, y1, 20);
		}

		g.setColor(0x666167);
		g.fillRoundRect(0, crowdImage.getHeight() + iconImage.getHeight() + 4, screenHeight, 2, 0, 0);

		g.setColor(0x127589);
		g.fillRoundRect(0, crowdImage.getHeight() + iconImage.getHeight() + 20, screenHeight, 5, 0, 0);

		if (matchState.spawned) {
			//
			drawHud(g);
			//

			try {
				// Frames 0 to 13 draw the flight, frame 14 asks for one more repaint, and the call
				// after that resets everything and returns to screen 3.
				if (deliveryFrame < boundaryX.length) {

					Thread.sleep(10);

					g.drawImage(ballImage, screenHeight / 2, boundaryX[deliveryFrame], 20);

					g.setColor(83, 132, 64);
					g.setColor(95, 81, 42);
					// The post-increment moves to the next frame only after the ball and its
					// shadow have both used the current index.
					g.fillRoundRect(screenHeight / 2 - 5, boundaryY[deliveryFrame++], 6, 6, 6, 6);
				} else if (deliveryFrame == boundaryX.length) {
					deliveryFrame++;
					this.repaint();
				}

				else {
					deliveryFrame = 0;
					Thread.sleep(1000);
					ballDelivered = false;
					matchState.inFlight = false;
					screenManager.playTrack(3, false);
					deliveryTimer = 50;
					matchState.spawned = false;
				}
			} catch (Exception e) {
			}

		} else {
			//
			drawHud(g);
			//
			g.drawImage(ballImage, screenHeight / 2, ((screenWidth / 3) + 25 + deliveryTimer), 20);

			// The ball's y is 131 + deliveryTimer (320 / 3 = 106, plus 25), so it moves from 181
			// up to 131. The shadow is drawn 2 px below it.
			g.setColor(95, 81, 42);
			g.fillRoundRect(screenHeight / 2 - 3, ((screenWidth / 3) + 27 + deliveryTimer), 6, 6, 6, 6);
		}

		// This ends a normal delivery. deliveryTimer goes back to 50 so the next ball starts from
		// the top of its path.
		if (deliveryTimer <= 0 && !(matchState.spawned)) {

			ballDelivered = false;
			matchState.spawned = false;
			deliveryTimer = 50;
			matchState.inFlight = false;
			screenManager.playTrack(3, false);
			matchState.phase = 0;
		}
		g.translate(oldX, oldY);

	}

	public final void loadSprites() {
		// When matchState2.side is 2 the indexes swap, so the batting sprites come from awayTeam. Each
		// sprite must be loaded before fonts.spriteImages is read at that index.
		if (matchState2.side == 2) {
			fonts.loadSprite("runner", awayTeam);
			runnerSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("batsman", awayTeam);
			batsmanSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("bowler", homeTeam);
			bowlerSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("fielder", homeTeam);
			fielderSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("keeper", homeTeam);
			keeperSprite = fonts.spriteImages[homeTeam];
		} else {
			fonts.loadSprite("runner", homeTeam);
			runnerSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("batsman", homeTeam);
			batsmanSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("bowler", awayTeam);
			bowlerSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("fielder", awayTeam);
			fielderSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("keeper", awayTeam);
			keeperSprite = fonts.spriteImages[awayTeam];

		}
	}

}
