import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CricketCanvas extends FullCanvas implements Runnable {

	public int screenWidth = 0x140;
	public int screenHeight = 0xf0;
	public int backgroundColor = 5673375;
	public int lineColor = 7040879;
	public short clipWidth = 176;
	public short buttonY = 208;
	public boolean ready;
	public boolean hasPrevPage;
	public boolean battingAuto;
	public boolean continuePromptOpen;
	public boolean gameOver;
	public int clipOffsetX;
	public int clipOffsetY;
	public Image ballInterOldImage;
	public Image ballBarImage;
	public Image ballImage4;
	public Image arrowImage4;
	public Image cupImage;
	public Image batsmanLogo;
	public Image flagImage;
	public Image batImage;
	public Image iconImage;
	public Image crowdImage;
	public Image bannerImage;
	public Image button2Image;
	public Image arrowImage;
	public Image pressBoxImage;
	public int fielderY;
	public ActionPanel fielders;
	public GameState matchState;
	public Innings matchState2;
	public boolean ballInPlay;
	public short blinkTimer;
	public boolean ballCaught2;
	public boolean helpVisible;
	public static byte difficultyLevel;
	public static byte firstItemIndex;
	public byte defaultOver;
	public byte screenId;
	public int currentItemY;
	public byte[] buttonFlags;
	public byte[] cursorPos;
	public static byte[] itemCountPerScreen;
	public byte[] cursorMin;
	public short[] ballScores;
	public String[] itemLabels;
	public boolean ballBounced;
	public boolean ballCaught;
	public boolean leavingMenu;
	public boolean gameSaved;
	public boolean exitRequested;
	public boolean clockRunning;
	public boolean prevPageShown;
	public boolean finished;
	public boolean batsmanRequested;
	public boolean inningsOver;
	public KitSpriteLoader fonts;
	public BitmapFont textRenderer;
	public boolean bowlingMenuOpen;
	public boolean backDisabled;
	public boolean ballDelivered;
	public int deliveryTimer;
	public int deliveryFrame;

	private void renderScreen(Graphics graphics) {

		matchState.resultShown = false;
		matchState.ended = false;

		// Every repaint resets the delivery countdown and sub-state, so a delivery animation
		// restarts from frame 0 with a timer of 50 whenever this screen is painted.
		ballDelivered = false;
		deliveryTimer = 50;
		deliveryFrame = 0;
		matchState.pauseState = 0;

		// Screens 25 and 8 to 13 set this flag; nothing here ever clears it.
		if (screenId == 25 || screenId >= 8 && screenId <= 13)
			bowlingMenuOpen = true;
		// The item count for screen 1 lives in a static array, so this change reaches every
		// instance. It is 8 rows while leaving the menu and 7 otherwise.
		if (leavingMenu) {
			itemCountPerScreen[1] = 8;
			inningsOver = false;
		} else
			itemCountPerScreen[1] = 7;

		drawChrome(graphics);
		firstItemIndex = cursorMin[screenId];
		difficultyLevel = cursorPos[screenId];

		// On screen 1, outside leavingMenu, both the first label and the highlighted label move
		// down by one. With cursorMin[1] = 0 the list shows labels 1 to 7, and label 0 is skipped.
		if (screenId == 1 && !leavingMenu) {
			firstItemIndex = (byte) (cursorMin[screenId] + 1);
			difficultyLevel = (byte) (cursorPos[screenId] + 1);
		}
		int offset = 0;
		graphics.setColor(0xffffff00);

		paintTitle(graphics);
		// The loop only clears ballCaught on its last pass. If the count for defaultOver is 0,
		// ballCaught stays true. Either way ballBounced ends up true, so the item list below is
		// skipped.
		if (ballCaught) {
			for (int i2 = 0; i2 < itemCountPerScreen[defaultOver]; i2++) {
				if (i2 == itemCountPerScreen[defaultOver] - 1) {
					ballCaught = false;
				}
			}
			if (!ballBounced) {
				ballBounced = true;
			}
		}

		if (ballBounced)
			paintState(graphics);

		int labelIndex = firstItemIndex;
		if (!ballBounced && !ballCaught) {
			for (int i2 = 0; i2 < itemCountPerScreen[screenId]; i2++) {
				// Shorter lists start further down the ballScores table. With 4 or 5 items the
				// rows use entries 1 onward; with 2 or 3 items they use entries 2 onward. For
				// example, 3 items read ballScores[2..4], so the table needs count plus offset
				// entries.
				if (itemCountPerScreen[screenId] == 4
						|| itemCountPerScreen[screenId] == 5) {
					currentItemY = ballScores[i2 + 1];
				} else if (itemCountPerScreen[screenId] == 2
						|| itemCountPerScreen[screenId] == 3) {
					currentItemY = ballScores[i2 + 2];
				} else {
					currentItemY = ballScores[i2];
				}
				if (screenId == 4) {
					drawRankings(graphics);
				} else if (screenId == 3) {
					drawTeamSelect(graphics);
				} else if (screenId == 20) {
					drawGroupTables(graphics);
				} else if (screenId == 21) {
					paintMatchSetup(graphics);
				} else if (screenId == 22) {
					drawToss(graphics);
				} else if (screenId == 23 || screenId == 24) {
				} else if (screenId == 26) {
					paintSoundOptions(graphics);
				} else if (screenId == 27) {
					paintLoadGame(graphics);
				} else if (screenId == 29) {
					paintFieldSettings(graphics);
				} else if (screenId == 30 || screenId == 32) {
				} else {
					if (screenId != 3 || screenId != 4 || screenId != 20
							|| screenId != 22 || screenId != 23
							|| screenId != 24 || screenId != 26
							|| screenId != 27 || screenId != 29
							|| screenId != 30 || screenId != 32) {
						if (screenId == 7) {
							// The same text is drawn again one pixel to the right, which thickens
							// the stroke. The titles in both guides use the same trick.
							textRenderer.drawText(graphics, fonts.fontImages[0],
									"YOU WON THE TOSS, SELECT TO", 30, 80, 20,
									11);
							textRenderer.drawText(graphics, fonts.fontImages[0],
									"YOU WON THE TOSS, SELECT TO", 31, 80, 20,
									11);
						}

						// Only unselected rows are drawn in the loop. The selected row is drawn
						// after the loop with a background bar and fonts.fontImages[1].
						if (i2 != cursorPos[screenId] - cursorMin[screenId]) {
							if (screenId == 1 || screenId == 25
									|| screenId > 4 && screenId < 14) {
								graphics.setColor(lineColor);
								graphics.fillRoundRect(10, currentItemY - 4, 220,
										2, 0, 0);
							}

							textRenderer.drawText(graphics, fonts.fontImages[0],
									itemLabels[labelIndex], screenHeight / 2,
									currentItemY, 17, 10);
						}
					}
				}

				// The label index advances for every row, even on screens that paint their own
				// content.
				labelIndex++;
			}

			// This closes the list with a divider under the last row. A last row at Y 100 puts the
			// line at Y 109.
			if (screenId == 1 || screenId == 25
					|| screenId > 4 && screenId < 14) {
				graphics.setColor(lineColor);
				graphics.fillRoundRect(10, currentItemY + 13 - 4, 220, 2, 0, 0);
			}

			if (screenId != 3 && screenId != 4 && screenId != 20
					&& screenId != 21 && screenId != 22 && screenId != 23
					&& screenId != 24 && screenId != 26 && screenId != 27
					&& screenId != 29 && screenId != 30 && screenId != 32) {
				if (itemCountPerScreen[screenId] == 4
						|| itemCountPerScreen[screenId] == 5) {
					// The selected row's Y uses the same offset rule as the loop. For example,
					// cursorPos 5, cursorMin 3 and 4 items read ballScores[3].
					currentItemY = ballScores[cursorPos[screenId]
							- cursorMin[screenId] + 1];
				} else if (itemCountPerScreen[screenId] == 2
						|| itemCountPerScreen[screenId] == 3) {
					currentItemY = ballScores[cursorPos[screenId]
							- cursorMin[screenId] + 2];
				} else {
					currentItemY = ballScores[cursorPos[screenId]
							- cursorMin[screenId]];
				}
				if (screenId == 1 || screenId == 25
						|| screenId > 4 && screenId < 14) {
					graphics.setColor(lineColor);
					graphics.fillRoundRect(10, currentItemY - 4, 220, 2, 0, 0);
				}
				// The bar starts 2 pixels above the row and is 11 tall, so it covers the row text
				// but not the divider 4 pixels above.
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(10, currentItemY - 2, 220, 11, 0, 0);
				textRenderer.drawText(graphics, fonts.fontImages[1],
						itemLabels[difficultyLevel], screenHeight / 2,
						currentItemY, 17, 10);
			}
		}

		// hasPrevPage or batsmanRequested take priority and show the continue dialog. Otherwise
		// the save and quit dialogs return early, so they get only YES and NO. The saved and
		// not-saved notices do not return, so the soft keys are still drawn over them.
		if (!prevPageShown && !batsmanRequested) {
			if (clockRunning) {
				graphics.setColor(9277841);
				graphics.fillRoundRect(21, 118, 195, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(24, 121, 189, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(27, 124, 183, 54, 8, 8);

				// The question is drawn at Y 154 and the warning at Y 138, so the warning appears
				// above the question.
				textRenderer.drawText(graphics, fonts.fontImages[1],
						"DO YOU WISH TO SAVE GAME?", screenHeight / 2, 154, 17,
						10);
				textRenderer.drawText(graphics, fonts.fontImages[1],
						"PREVIOUS GAME WILL BE LOST", screenHeight / 2, 138, 17,
						10);
				drawSoftKeys(graphics, "YES", "NO");
				return;

			} else if (finished) {
				graphics.setColor(9277841);
				graphics.fillRoundRect(21, 118, 195, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(24, 121, 189, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(27, 124, 183, 54, 8, 8);

				textRenderer.drawText(graphics, fonts.fontImages[1], "DO YOU WISH TO QUIT",
						screenHeight / 2, 138, 17, 10);
				textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT GAME?",
						screenHeight / 2, 154, 17, 10);
				drawSoftKeys(graphics, "YES", "NO");
				return;

			} else if (exitRequested || gameSaved) {
				graphics.setColor(9277841);
				graphics.fillRoundRect(41, 118, 155, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(44, 121, 149, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(47, 124, 143, 54, 8, 8);

				if (gameSaved) {
					textRenderer.drawText(graphics, fonts.fontImages[1], "GAME SAVED",
							screenHeight / 2, 138, 17, 10);
				} else {
					textRenderer.drawText(graphics, fonts.fontImages[1], "NO GAME SAVED",
							screenHeight / 2, 138, 17, 10);
				}
				textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5 TO CONTINUE",
						screenHeight / 2, 154, 17, 10);
			}

			if (!helpVisible) {
				graphics.setClip(0, 0, getWidth(), getHeight());
				graphics.setClip(-clipOffsetX, -clipOffsetY,
						getWidth() + clipOffsetX, getHeight() + clipOffsetY);

				graphics.setColor(255, 255, 255);
				// buttonFlags per screen: 1 shows the left key, 2 the right BACK key, 3 both, and
				// 4 a right MENU key. Screen 1 gets EXIT on the right in addition to these.
				if ((buttonFlags[screenId] == 1 || buttonFlags[screenId] == 3)
						&& screenId != 4 && screenId != 29 && screenId != 20
						&& screenId != 21) {
					if (screenId == 22)
						drawSoftKeys(graphics, "NEXT", "");
					else
						drawSoftKeys(graphics, "SELECT", "");
				}
				if ((buttonFlags[screenId] == 2 || buttonFlags[screenId] == 3)
						&& screenId != 4 && screenId != 25) {
					if (backDisabled && screenId == 21) {
						drawSoftKeys(graphics, "", "");
					} else {
						drawSoftKeys(graphics, "", "BACK");
					}
				}
				if (buttonFlags[screenId] == 4 && screenId != 4)
					drawSoftKeys(graphics, "", "MENU");

				if (screenId == 1)
					drawSoftKeys(graphics, "", "EXIT");

			} else {
				// This exit prompt uses the same box as the other dialogs, placed 100 pixels
				// lower.
				graphics.setColor(9277841);
				graphics.fillRoundRect(41, 218, 155, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(44, 221, 149, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(47, 224, 143, 54, 8, 8);

				textRenderer.drawText(graphics, fonts.fontImages[1], "DO YOU WANT TO EXIT?",
						screenHeight / 2, 246, 17, 10);
				drawSoftKeys(graphics, "YES", "NO");
			}
		} else {
			graphics.setColor(9277841);
			graphics.fillRoundRect(21, 118, 195, 66, 8, 8);
			graphics.setColor(0xffffff);
			graphics.fillRoundRect(24, 121, 189, 60, 8, 8);
			graphics.setColor(backgroundColor);
			graphics.fillRoundRect(27, 124, 183, 54, 8, 8);

			textRenderer.drawText(graphics, fonts.fontImages[1],
					"DO YOU WISH TO CONTINUE GAME?", screenHeight / 2, 154, 17,
					10);
			textRenderer.drawText(graphics, fonts.fontImages[1],
					"CURRENT GAME WILL BE LOST", screenHeight / 2, 138, 17, 10);
			drawSoftKeys(graphics, "YES", "NO");

		}
	}

	// Draws the image one column (orientation 1) or one row (orientation 0)
	// at a time, shifting each slice by one more pixel to skew it.
	private void drawRepeatedImage(Graphics graphics, Image image, int x, int y,
			int width, int height, int offsetX, int offsetY, int orientation) {
		if (orientation == 1) {
			int offset = width - 1;
			// With width 3, column 0 is shifted 2 pixels left, column 1 by 1 and column 2 by 0.
			// After each slice the clip goes back to 0,0,clipWidth,buttonY, not to the caller's
			// clip. Any orientation other than 0 or 1 draws nothing.
			for (int i = 0; i < width; i++) {
				graphics.setClip(x + i, y, 1, height);
				graphics.drawImage(image, x + i - offsetX - offset, y - offsetY,
						20);
				graphics.setClip(0, 0, clipWidth, buttonY);
				offset--;
			}
		} else if (orientation == 0) {
			int offset = height - 1;
			for (int i = 0; i < height; i++) {
				graphics.setClip(x, y + i, width, 1);
				graphics.drawImage(image, x - offsetX, y + i - offsetY - offset,
						20);
				graphics.setClip(0, 0, clipWidth, buttonY);
				offset--;
			}
		}
	}

	private void drawBattingGuide(Graphics graphics) {

		int translateX = graphics.getTranslateX();
		int translateY = graphics.getTranslateY();
		// This undoes the current translation so the guide is laid out in absolute canvas
		// coordinates. With the initial field values the clip is 240 wide and 320 tall, and text
		// centres on X 120.
		graphics.translate(-translateX, -translateY);
		graphics.setClip(0, 0, screenHeight, screenWidth);

		drawChrome(graphics);

		textRenderer.drawText(graphics, fonts.fontImages[0], "BATTING GUIDE",
				screenHeight / 2, 12, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "BATTING GUIDE",
				screenHeight / 2 + 1, 12, 17, 11);

		textRenderer.drawText(graphics, fonts.fontImages[0], "RIGHT HANDED BATSMAN",
				40, 60, 20, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0],"RIGHT HANDED BATSMAN",
				41, 60, 20, 11);

		// The nine markers form a 3 by 3 grid matching keys 1 to 9. The columns are at X 46, 111
		// and 176 and the rows at Y 82, 126 and 172. Each digit sits 6 pixels right and 4 pixels
		// down from its marker.
		graphics.drawImage(button2Image, 46, 82, 20);
		graphics.drawImage(button2Image, 111, 82, 20);
		graphics.drawImage(button2Image, 176, 82, 20);

		graphics.drawImage(button2Image, 46, 126, 20);
		graphics.drawImage(button2Image, 111, 126, 20);
		graphics.drawImage(button2Image, 176, 126, 20);

		graphics.drawImage(button2Image, 46, 172, 20);
		graphics.drawImage(button2Image, 111, 172, 20);
		graphics.drawImage(button2Image, 176, 172, 20);

		textRenderer.drawText(graphics, fonts.fontImages[0], "1", 52, 86, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "2", 117, 86, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "3", 182, 86, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "4", 51, 130, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "5", 117, 130, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "6", 182, 130, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "7", 52, 176, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "8", 117, 176, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "9", 182, 176, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "LATE CUT",
				33, 103, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "BACK FOOT",
				95, 103, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DEFENCE",
				101, 114, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "HOOK", 173,
				103, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "SQUARE",
				33, 146, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DRIVE", 40,
				158, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "FRONT FOOT",
				95, 146, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DEFENCE",
				101, 158, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "SWEEP",
				168, 146, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "ADVANCE",
				28, 192, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "OFF-DRIVE",
				29, 205, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "STRAIGHT",
				97, 192, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DRIVE", 107,
				205, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "ADVANCE",
				161, 192, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "ON-DRIVE",
				163, 205, 20, 10);

		graphics.setColor(backgroundColor);
		graphics.fillRoundRect(10, 227, 220, 11, 0, 0);

		textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5 TO CONTINUE",
				screenHeight / 2, 229, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5 TO CONTINUE",
				screenHeight / 2 + 1, 229, 17, 11);

		graphics.translate(-translateX, -translateY);
		graphics.setClip(-translateX, -translateY, screenHeight + 2
				* translateX, screenWidth + 2 * translateY);
	}

	private void drawBowlingGuide(Graphics graphics) {
		int translateX = graphics.getTranslateX();
		int translateY = graphics.getTranslateY();
		graphics.translate(-translateX, -translateY);
		graphics.setClip(0, 0, screenHeight, screenWidth);

		drawChrome(graphics);

		textRenderer.drawText(graphics, fonts.fontImages[0], "BOWLING GUIDE",
				screenHeight / 2, 12, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "BOWLING GUIDE",
				screenHeight / 2 + 1, 12, 17, 11);

		textRenderer.drawText(graphics, fonts.fontImages[0], "PITCH THE BALL",
				screenHeight / 2, 65, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "PITCH THE BALL",
				screenHeight / 2 + 1, 65, 17, 11);

		textRenderer.drawText(graphics, fonts.fontImages[0], "USE 4, 6, 2, 8 TO MOVE ",
				73, 93, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "LEFT, RIGHT, UP OR DOWN",
				73, 103, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"USE 5 TO SET THE MARKER", 73, 113, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "USE 4 OR 6 TO ADJUST",
				73, 145, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"THE SWING OR SPIN", 73, 155, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"FOLLOWED BY 5 TO SET", 73, 165, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"THE SPEED OF DELIVERY", 73, 175, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0],
				"IF THE SPEED CROSSES THE MARKED ", 25, 201, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"ARROW, IT WILL BE A NO-BALL.", 25, 211, 20, 10);

		graphics.drawImage(ballInterOldImage, 24, 145, 20);

		graphics.drawImage(ballBarImage, 35, 166, 20);
		graphics.setColor(0x00ff00);
		graphics.fillRoundRect(36, 156, 3, 3, 0, 0);
		graphics.setColor(0xff0000);
		// A 1-pixel vertical line above rows 5, 3 and 1 pixels wide forms an arrow pointing down.
		graphics.fillRoundRect(55, 162, 1, 23, 0, 0);
		graphics.fillRoundRect(53, 185, 5, 1, 0, 0);
		graphics.fillRoundRect(54, 186, 3, 1, 0, 0);
		graphics.fillRoundRect(55, 187, 1, 1, 0, 0);

		graphics.setColor(16724736);
		graphics.fillRoundRect(20, 100, 36, 18, 36, 18);
		graphics.setColor(15825966);
		graphics.fillRoundRect(23, 103, 30, 12, 36, 18);

		textRenderer.drawText(graphics, fonts.fontImages[0], "PRESS 5 TO CONTINUE",
				screenHeight / 2, 235, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "PRESS 5 TO CONTINUE",
				screenHeight / 2 + 1, 235, 17, 11);

		graphics.translate(-translateX, -translateY);
		graphics.setClip(-translateX, -translateY, screenHeight + 2
				* translateX, screenWidth + 2 * translateY);
	}

	private void endMatchIfOver() {
		// Matches in mode 4 never end through this check.
		if (matchState.matchMode == 4)
			return;
		// The phase check makes this run only once. After it, phase is 9 and later calls do
		// nothing.
		if ((matchState.ballsLeft <= 0 || matchState.wicketsLeft <= 0)
				&& matchState.phase != 9) {
			matchState.ended = true;
			matchState.phase = 9;
			matchState.pauseState = 5;
			// Four runs and four extras are added, as ActionPanel does when a ball settles. This
			// runs before endBall, which therefore sees the reset fielders and counters.
			matchState2.addRuns(4);
			matchState2.addExtras(4);
			fielders.shotType = 0;
			matchState.frameTick = 0;
			blinkTimer = 0;
			ballCaught2 = false;
			ballInPlay = false;
			fielders.waiting = false;
			// The earlier reset to 0 is overwritten, so fielders end with animation 14.
			fielders.shotType = 14;
			matchState.endBall();
		}
	}

	private void drawFielder(Graphics graphics, int x, int y, int number,
			boolean highlight) {
		graphics.drawImage(buttonImage, x, y, 20);
		textRenderer.drawText(graphics, fonts.fontImages[0], "" + number, x + 6,
				y + 4, 20, 10);

		// The highlight blinks because it is drawn only on even fielderY. It needs the number to
		// match selectedShot and the phase to be between 1 and 5.
		if (matchState.hitType == number && highlight
				&& matchState.phase >= 1 && matchState.phase <= 5
				&& fielderY % 2 == 0) {
			graphics.drawImage(button2Image, x, y, 20);
			textRenderer.drawText(graphics, fonts.fontImages[0], "" + number,
					x + 6, y + 4, 20, 10);
		}
	}

	private void drawFieldPlacement(Graphics graphics) {
		if (!battingAuto)
			return;

		graphics.setColor(16739436);
		graphics.fillRoundRect(15 - clipOffsetX, 90, 150 + 2 * clipOffsetX, 1,
				0, 0);
		graphics.setColor(0xffffff);

		graphics.fillRoundRect(15 - clipOffsetX, 40, 55, 12, 0, 0);
		graphics.fillRoundRect(170 - clipOffsetX, 40, 65, 12, 0, 0);

		textRenderer.drawText(graphics, fonts.fontImages[0], "DEFENSIVE",
				17 - clipOffsetX, 42, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "AGGRESSIVE",
				172 - clipOffsetX, 42, 20, 10);

		// Markers are shifted 10 pixels left, and the clip is widened 20 pixels to the left so the
		// shifted markers stay visible.
		graphics.translate(-10, 0);
		graphics.setClip(-clipOffsetX - 20, -clipOffsetY, screenHeight
				+ clipOffsetX + 20, screenWidth + clipOffsetY);

		drawFielder(graphics, 150, 95, 1, true);
		drawFielder(graphics, 40 - clipOffsetX, 95, 2, true);
		drawFielder(graphics, 190, 95, 3, true);

		drawFielder(graphics, 150, 53, 4, true);
		drawFielder(graphics, 40 - clipOffsetX, 70, 5, true);
		drawFielder(graphics, 190, 53, 6, true);

		drawFielder(graphics, 170, 70, 8, true);

		// Fielders 7 and 9 appear in two rows. An aim start below Y 90 makes the lower row active
		// and dims the upper row, and otherwise the reverse.
		if (matchState.ballY > 90) {
			drawFielder(graphics, 190, 70, 9, false);
			drawFielder(graphics, 150, 70, 7, false);

			drawFielder(graphics, 150, 112, 7, true);
			drawFielder(graphics, 190, 112, 9, true);
		} else {
			drawFielder(graphics, 190, 70, 9, true);
			drawFielder(graphics, 150, 70, 7, true);

			drawFielder(graphics, 150, 112, 7, false);
			drawFielder(graphics, 190, 112, 9, false);
		}

		graphics.translate(10, 0);
		graphics.setColor(0);
		// Stroke style 1 is Graphics.DOTTED. The aim line is drawn twice, one pixel apart, after
		// the translation is undone, so its points are in untranslated coordinates. It is shown
		// only in phases 1 to 3.
		graphics.setStrokeStyle(1);

		if (matchState.phase >= 1 && matchState.phase < 4) {
			graphics.drawLine(matchState.ballX, matchState.ballY,
					matchState.targetX, matchState.targetY);

			graphics.drawLine(matchState.ballX + 1, matchState.ballY,
					matchState.targetX + 1, matchState.targetY);
		}
		graphics.setStrokeStyle(Graphics.SOLID);

		graphics.setClip(-clipOffsetX - 20, -clipOffsetY, screenHeight
				+ clipOffsetX + 20, screenWidth + clipOffsetY);

	}
}
