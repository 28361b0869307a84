/**
 * Places nine fielders around a centre point at (448, 426) using per-level angle, quadrant and
 * distance tables. It then picks the fielder a shot reaches and runs a short timed movement that
 * scrolls the view and settles the ball's outcome. setLevel must run before checkHits, which finds
 * the first matching slot, may shrink its distance, sets hit and moves the fielder through
 * placeNote. setPhase needs that lane; it loads the step tables and a per-frame pull, and update
 * advances them every second frame. reset must come before setMode(1), because reset sets maxStep,
 * which that call divides by. The tables are static, so all instances share them.
 */
public final class FieldPanel {

	/**
	 * enabled gates only the mode-driven part of update; the running movement goes on regardless.
	 */
	public boolean enabled = true;

	public GameCanvas game;
	public byte mode;
	public static short speed;
	public static short tick;
	public byte maxStep;
	public byte index;
	public byte step;
	/**
	 * One entry per fielder slot; setPhase stores its mState in the chosen slot's entry.
	 */
	public static short[] hitCounts = {1, 1, 1, 1, 1, 1, 1, 1, 1};

	public FieldPanel(GameCanvas game) {
		this.game = game;
	}

	/**
	 * speed starts at 48 when batterFacing is 2, otherwise at 80 - zoneOffsets[0] = 58; index -1
	 * means the mode steps begin before the first entry.
	 */
	public final void reset(int ax, int ay) {
		pull = 0;
		elapsed = 0;
		running = false;
		hit = false;
		if (game.batterFacing == 2) {
			speed = 48;
		} else {
			speed = (short) (80 - zoneOffsets[0]);
		}
		tick = 0;
		maxStep = 4;
		stepIndex = 0;
		frameCount = 0;
		index = -1;
		mode = 0;
		active = false;
	}

	public final void setLevel(int aState) {
		short posX, posY;
		// sine of 0..90 degrees in 10 degree steps, scaled by 1000
		long[] sinNCosArray = {0, 173, 342, 500, 643, 766, 866, 940, 985, 1000};
		level = (byte) aState;
		// Each branch supplies three parallel nine-entry tables: angle in degrees (multiples of
		// 10, at most 80), quadrant 1..4, and distance. The arrays are fresh on each call, so slot
		// edits made by checkHits last only until the next setLevel.
		if (aState == 1) {
			byte[] z1 = {20, 20, 70, 70, 30, 10, 60, 20, 80};
			byte[] t1 = {1, 3, 3, 4, 4, 2, 1, 2, 4};
			short[] p = {130, 133, 216, 246, 153, 166, 143, 338, 400};
			zones = z1;
			lanes = t1;
			sizes = p;
		} else if (aState == 2) {
			byte[] z1 = {0, 70, 60, 10, 20, 10, 50, 80, 0};
			byte[] t1 = {1, 3, 4, 2, 1, 3, 3, 4, 4};
			short[] p = {150, 246, 215, 184, 302, 338, 370, 400, 338};
			zones = z1;
			lanes = t1;
			sizes = p;
		} else {
			byte[] z1 = {10, 60, 80, 30, 10, 10, 30, 50, 70};
			byte[] t1 = {4, 4, 3, 1, 3, 2, 4, 3, 4};
			short[] p = {170, 196, 221, 215, 332, 338, 356, 338, 369};
			zones = z1;
			lanes = t1;
			sizes = p;
		}

		xPositions = new short[9];
		yPositions = new short[9];
		for (byte j = 0; j < 9; j++) {
			// Index 9 - angle/10 picks sin(90 - angle), which is cos, so posX and posY are the
			// horizontal and vertical parts of the distance; angle/10 must stay within 0..9. For
			// level 1 slot 0, angle 20 and distance 130 give posX 130*940/1000 = 122 and posY 44,
			// so lane 1 places it at (326, 382).
			posX = (short) ((sizes[j] * sinNCosArray[9 - (zones[j] / 10)]) / 1000);
			posY = (short) ((sizes[j] * sinNCosArray[(zones[j] / 10)]) / 1000);
			if (lanes[j] == 1) {
				xPositions[j] = (short) (448 - posX); // For Top Left
				yPositions[j] = (short) (426 - posY);
			} else if (lanes[j] == 2) {
				xPositions[j] = (short) (448 + posX);
				yPositions[j] = (short) (426 - posY);
			} else if (lanes[j] == 3) {
				xPositions[j] = (short) (448 - posX);
				yPositions[j] = (short) (426 + posY);
			} else if (lanes[j] == 4) {
				xPositions[j] = (short) (448 + posX);
				yPositions[j] = (short) (426 + posY);
			}
		}
	}

	/**
	 * Moves one slot to a new angle at its current distance and recomputes its position the same
	 * way setLevel does. kind, startX and startY keep the slot's old angle and position, and lane
	 * records the slot for setPhase. newZone must be 0..99, or the table index goes out of range.
	 */
	private void placeNote(short newKind, short newStartX, short newStartY, byte newZone, byte slot) {
		short posX, posY;
		long[] sinNCosArray = {0, 173, 342, 500, 643, 766, 866, 940, 985, 1000};
		kind = (byte) newKind;
		startX = newStartX;
		startY = newStartY;
		zones[slot] = newZone;
		posX = (short) ((sizes[slot] * sinNCosArray[9 - (zones[slot] / 10)]) / 1000);
		posY = (short) ((sizes[slot] * sinNCosArray[(zones[slot] / 10)]) / 1000);
		if (lanes[slot] == 1) {
			xPositions[slot] = (short) (448 - posX); // For Top Left
			yPositions[slot] = (short) (426 - posY);
		} else if (lanes[slot] == 2) {
			xPositions[slot] = (short) (448 + posX); // For Top Right
			yPositions[slot] = (short) (426 - posY);
		} else if (lanes[slot] == 3) {
			xPositions[slot] = (short) (448 - posX); // For bottom left
			yPositions[slot] = (short) (426 + posY);
		} else if (lanes[slot] == 4) {
			xPositions[slot] = (short) (448 + posX); // For bottom right
			yPositions[slot] = (short) (426 + posY);
		}

		lane = slot;
		System.out.println("the values r " + lane);
	}

	/**
	 * Acts only on the first slot, in table order, whose quadrant equals shotType and whose angle
	 * is within 10 degrees of shotAngle. If no slot matches, lane stays -1 and nothing moves.
	 */
	public final void checkHits() {
		active = true;
		lane = (byte) -1;
		int rside = 0, lside = 0, rside1 = 0, lside1 = 0, middle = 0;
		for (byte j = 0; j < 9; j++) {
			short delta = sizes[j];
			short zone = (short) zones[j];
			short laneOf = (short) lanes[j];
			short x = xPositions[j];
			short y = yPositions[j];

			if (game.matchState.shotType == laneOf && (delta >= 290 || delta < 290)
					&& Math.abs(zone - game.matchState.shotAngle) <= 10) {
				// When batterIndex does not pass the distance, the slot moves anyway, but hit is
				// set only if the gap is at most 20. For example, distance 300 and batterIndex 290
				// give a gap of 10, so the distance becomes 220.
				if (game.matchState.batterIndex <= delta) {
					lastHitDistance = delta;

					if (delta - game.matchState.batterIndex <= 20 && delta >= 290) {
						sizes[j] = (short) (game.matchState.batterIndex - 70);
						hit = true;
					}

					if (delta - game.matchState.batterIndex <= 20 && delta < 290) {
						if (game.matchState.shotType != 3 && game.matchState.shotType != 4)
							sizes[j] = game.matchState.batterIndex;
						else
							sizes[j] = (short) (game.matchState.batterIndex - 30);
						hit = true;
					}
					placeNote(zone, x, y, game.matchState.shotAngle, j);
					return;
				}

				// On a far slot, an overshoot of up to 100 sets the distance to batterIndex - 50,
				// or to batterIndex - 70 for shot types 3 and 4 above 50 degrees. For example, 300
				// and 380 give 330.
				if (game.matchState.batterIndex - delta <= 100 && delta >= 290) {
					lastHitDistance = delta;
					if (game.matchState.shotType != 3 && game.matchState.shotType != 4
							|| game.matchState.shotAngle <= 50) {
						sizes[j] = (short) (game.matchState.batterIndex - 50);
					} else {
						sizes[j] = (short) (game.matchState.batterIndex - 70);
					}
					hit = true;
					placeNote(zone, x, y, game.matchState.shotAngle, j);
					return;
				}

				// Near slots, under 290, accept an overshoot of at most 50 and keep their
				// distance.
				if (game.matchState.batterIndex - delta <= 50 && delta < 290) {
					hit = true;
					lastHitDistance = delta;
					placeNote(zone, x, y, game.matchState.shotAngle, j);
					return;
				}
			}
		}
	}

	/**
	 * Mode 1 splits the gap from speed to Delivery.line into maxStep steps; the byte cast wraps
	 * quotients outside -128..127. Modes 8 and 9 load a two-entry sequence that update walks from
	 * index -1.
	 */
	public final void setMode(int aState) {
		mode = (byte) aState;
		if (aState == 1) {
			step = (byte) ((Delivery.line - speed) / maxStep);
		} else if (aState == 8) {
			byte[] p1 = {1, 2};
			byte[] p2 = {0, 0};
			byte[] p3 = {-5, -5};
			index = -1;
			sequence = p1;
		} else if (aState == 9) {
			byte[] p1 = {3, 4};
			byte[] p2 = {2, 2};
			byte[] p3 = {2, 0};
			index = -1;
			sequence = p1;
		}
	}

	/**
	 * lane must be set by a successful checkHits, or yPositions[-1] throws. delta is the slot's y
	 * measured from scrollY plus curveOffsets[0] (51).
	 */
	public final void setPhase(int mState) {
		short pullBy;
		short delta = (short) (yPositions[lane] - game.matchState.scrollY - curveOffsets[0]);
		int left = 0;
		// At or above the top edge, pullBy is 20 - delta; past 128 it is negative and pushes back.
		// For example, y 382 with scrollY 200 gives delta 131, and 131 + 51 = 182 > 128, so pullBy
		// is -54.
		if (delta <= 0) {
			pullBy = (short) (20 - delta);
		} else if (delta + curveOffsets[0] > 128) {
			pullBy = (short) (128 - (delta + curveOffsets[0]));
		} else {
			pullBy = 0;
		}
		running = true;
		hitCounts[lane] = (short) mState;
		// Values outside 2..7 keep the previous tables; stepCounts is null until one of these
		// branches has run, which throws below.
		if (mState == 2) {
			byte[] p1 = {3, 3, 4, 5};
			byte[] p2 = {1, 0, 3, -10};
			byte[] p3 = {17, 6, -3, -1};
			stepCounts = p1;
			stepOffsets = p2;
			stepDeltas = p3;
		} else if (mState == 3) {
			byte[] p1 = {8, 8, 9, 10};
			byte[] p2 = {-3, 0, -4, 6};
			byte[] p3 = {12, 3, -1, -5};
			stepCounts = p1;
			stepOffsets = p2;
			stepDeltas = p3;
		} else if (mState == 4) {
			byte[] p1 = {2, 2};
			byte[] p2 = {4, 4};
			byte[] p3 = {10, 10};
			stepCounts = p1;
			stepOffsets = p2;
			stepDeltas = p3;
		} else if (mState == 5) {
			byte[] p1 = {3, 3};
			byte[] p2 = {1, 1};
			byte[] p3 = {17, 17};
			stepCounts = p1;
			stepOffsets = p2;
			stepDeltas = p3;
		} else if (mState == 6) {
			byte[] p1 = {7, 7};
			byte[] p2 = {-1, -1};
			byte[] p3 = {-3, -3};
			stepCounts = p1;
			stepOffsets = p2;
			stepDeltas = p3;
		} else if (mState == 7) {
			byte[] p1 = {8, 8};
			byte[] p2 = {-5, -5};
			byte[] p3 = {-18, 18};
			stepCounts = p1;
			stepOffsets = p2;
			stepDeltas = p3;
		}

		// The pull is spread over twice the step count, or four times when hit. With four-entry
		// tables, -54 becomes -54/6 = -9 per frame, or -54/12 = -4, truncated toward zero.
		if (!hit) {
			pull = (byte) (pullBy / ((stepCounts.length - 1)*2));
		} else {
			pull = (byte) (pullBy / ((stepCounts.length - 1)*4));
		}
	}

	public final void update() {
		if (enabled) {
			if (mode == 1) {
				// index starts at -1, so with maxStep 4 speed grows by step on four calls.
				if (index < maxStep - 1) {
					index++;
					speed += step;
				}
			} else if (mode == 8) {
				if (index < sequence.length - 1) {
					index++;
				} else {
					game.matchState.swingFinished = true;
					game.matchState.state = 6;
					game.matchState.finishSwing();
				}
			} else if (mode == 9) {
				if (index < sequence.length - 1) {
					index++;
				} else {
					Delivery.finished = true;
					game.matchState.frame = 0;
				}
			}
		}
		if (running) {
			frameCount++;
			// pull applies on both frames of each step.
			game.matchState.scrollY -= pull;
			// advance one step every second frame
			if (frameCount == 2) {
				frameCount = 0;
				if (stepIndex < stepCounts.length - 1) {
					stepIndex++;
					// The outcome is settled at the first step advance, two frames after setPhase.
					// A catch comes first if the ball has not bounced and no out is pending;
					// otherwise six runs if an out is pending; otherwise any pending runs.
					if (hit) {
						// caught: record the dismissal
						if (!game.matchState.bounced && !game.fielding.outPending) {
							GameCanvas.outFlags[game.batsmanIndex] = true;
							GameCanvas.outTypes[game.batsmanIndex] = 4;
							game.lastResult = "C";
							game.updateScore();
							game.updateBatsmen();
							game.updateBoard();
							game.wickets++;
							game.matchState.caught = true;
							game.resultCode = "C";
							game.ballInPlay = false;
							game.pendingRuns = 0;
							game.fielding.active = false;
							game.matchState.state = 13;
							return;
						}
						if (game.fielding.outPending) {
							game.addScore(6);
							game.showScore(6);
							game.ballInPlay = false;
							game.pendingRuns = 0;
							game.fielding.active = false;
							game.matchState.state = 13;
							return;
						}
						if (game.pendingRuns > 0) {
							game.addScore(game.pendingRuns);
							game.showScore((int) game.pendingRuns);
						}
						game.ballInPlay = false;
						game.fielding.active = false;
						game.matchState.state = 13;
						return;
					}
					// Without a hit, the stroke ends at the last step, and the next step tick
					// turns running off.
					if (stepIndex == stepCounts.length - 1) {
						game.matchState.endStroke();
						return;
					}
				} else {
					running = false;
				}
			}
		}
	}

	public boolean running;
	public byte stepIndex;
	public byte frameCount;
	/**
	 * Loaded by setPhase; only the length of stepCounts is read here, as the number of steps.
	 */
	public static byte[] stepCounts;
	public static byte[] stepOffsets;
	public static byte[] stepDeltas;
	public static byte[] sequence;
	/**
	 * Per-slot angle; together with lanes, sizes, xPositions and yPositions it forms the parallel
	 * nine-entry tables indexed by slot.
	 */
	public static byte[] zones;
	public byte kind;

	public byte pull;
	public short startX;
	public short startY;
	public short elapsed;
	public boolean hit;
	public static short[] xPositions;
	public static short[] yPositions;
	public short lastHitDistance;
	public static byte[] lanes;
	public static short[] sizes;
	/**
	 * Slot chosen by checkHits, or -1 when none matched.
	 */
	public byte lane = -1;
	public boolean active;

	public static byte[] zoneOffsets = {22, 18, 18, 31, 42, 31, 19, 17, 17, 28, 17};
	public static byte[] curveOffsets = {51, 53, 39, 33, 52, 49, 50, 53, 39, 52, 49};
	public static byte[] levelCodesA = {0x0032, 0x0000, 0x0072, 0x0050, 0x0048, 0x0013, 0x0000, 0x0012, 0x0070, 0x0023, 0x003F};
	public static byte[] levelCodesB = {0x0034, 0x0000, 0x0040, 0x0004, 0x0033, 0x0036, 0x0035, 0x0000, 0x000C, 0x0000, 0x0000};

	public byte level;
}
