/*
 * Runs one ball from release to dead ball. resetDelivery seeds the start state. advance, or phase
 * 1 of update, picks length, line and spin. prepareTrajectory turns them into per-frame steps, and
 * update then advances a numeric phase once per tick. Two points move together: a ball point
 * (ballX/ballY moved by stepX/stepY) and a pitch point (pitchX/pitchY moved by speedX/speedY),
 * with the ball held at least 4 above the pitch point until both land at line and length. After
 * contact, startHitTravel or buildShotPath lays out the route, nextFrame walks it through
 * updateBall, and finishDelivery settles runs, balls and overs and opens menus. Much of the state
 * is static and shared with GameCanvas, shotPanel, fieldPanel and matchState, so resetDelivery
 * must run before each ball.
 */
import java.util.Vector;

public final class Delivery {
    public GameCanvas game;
    /**
     * State code read by update: 1 counts tick to 30 with swing adjustments, 2 waits while fatigue
     * climbs, 3 steps ballIndex, 4 moves toward the pitch target, 5 moves after pitching, 7 runs
     * to a boundary target, 9 is done, 10 follows a built shot route, 11 stops movement in
     * nextFrame after a fielder action, 12 follows the fielding return, and 13, 15 and 16 are
     * timed waits before finishDelivery.
     */
    public byte phase;
    public boolean inFlight = false;
    /**
     * Ball point in pitch coordinates before a shot; buildShotPath adds 384 to it, after which
     * updateBall keeps it inside the scrolled view.
     */
    public short ballX;
    public short ballY;
    /**
     * ballX as drawn: equal to ballX when batterFacing is 2, otherwise mirrored as 128 - ballX -
     * 4, so 60 becomes 64.
     */
    public short screenX;
    /**
     * Set by resetDelivery from game.paceSide and style: A is 11 when paceSide is 1 and 81
     * otherwise, B is 88 for style 0 and 83 otherwise.
     */
    public static byte zoneLimitA = 18;
    public static byte zoneLimitB = 88;
    /**
     * Target x where the delivery pitches. resetDelivery puts 59 back and rollLengthAndLine may
     * mirror it, so those two must run in that order for each ball.
     */
    public static byte line = 59;
    /**
     * Target y where the delivery pitches. Phase 4 ends when the pitch point comes within one step
     * of it, and prepareTrajectory derives lengthTier from it in mode 2.
     */
    public static byte length = 50;
    /**
     * Pitch point, the ground position under the ball; speedX and speedY move it each frame.
     */
    public static short pitchX;
    public static short pitchY;
    /**
     * Per-frame motion of the ball point, while speedY and speedX move the pitch point.
     * prepareTrajectory, the phase 4 bounce, startHitTravel and the route walkers in updateBall
     * all recompute them.
     */
    public static short stepY;
    public static short stepX;
    public static short speedY;
    public static short speedX;
    /**
     * Frame count that splits each distance to the target; a larger value gives smaller steps and
     * a slower ball.
     */
    public static byte stepDivisor;
    /**
     * Kept within -3..3 by rollLengthAndLine and phase 2. Its sign and size bend the line after
     * pitching and can override lineZone in selectShot.
     */
    public static byte spin;
    /**
     * Index into pathFrames; -1 means phase 3 has not run yet.
     */
    public static byte ballIndex = -1;
    /**
     * Set when the ball box overlaps x 59..69, y 17..40 after the pitch point passes y 39; it
     * drives the delayed dismissal near the end of update.
     */
    public static boolean edgeHit;
    /**
     * Legal balls in the current set of six; finishDelivery closes the set and resets it at 6.
     */
    public static byte ballsInOver;
    /**
     * Completed sets of six, compared with game.maxBalls to end the innings.
     */
    public static byte deliveriesBowled;
    /**
     * In mode 1 it is re-rolled in phase 1 until at least 4; in phase 2 it counts up. Either way,
     * 8 or more makes the ball a bouncer, and prepareTrajectory derives stepDivisor from it.
     */
    public static byte fatigue;
    public byte style = 0;
    /**
     * A bouncer is charged in finishDelivery as one extra run, one ball faced and one run to the
     * bowler, and is left out of ballsInOver.
     */
    public boolean bouncer;
    /**
     * Set when the ball passes the line limits after pitching. Such a ball was already charged in
     * update and is also left out of ballsInOver.
     */
    public boolean beyondReach;
    /**
     * Target of phase 7, set by startHitTravel; boundaryX is already mirrored there for
     * batterFacing 1.
     */
    public short boundaryX;
    public short boundaryY;
    /**
     * Counts updates after edgeHit. Starting from -1, the third counted update reaches 2 and
     * settles the dismissal.
     */
    public byte edgeCount = -1;
    /**
     * Outcome code: 1 during the phase 15 wait, 2 for a ball beyond reach, 3 for a bouncer, 4 when
     * hitSuccess is set, 5 in phase 16. Phase 9 turns 1 back into 0.
     */
    public byte event;
    /**
     * Counts phase 2 updates so that fatigue grows once every three of them.
     */
    public byte subTick;
    /**
     * Counts phase 1 updates; past 30 the ball leaves phase 1.
     */
    public byte tick;
    /**
     * Adjustment applied by adjustSwing on each phase 1 update while swinging is set: 1 lowers
     * line, 2 lowers length, 3 raises line, 4 raises length, each by 3.
     */
    public byte swingMode;
    public boolean swinging;
    public boolean spinning;
    /**
     * While spinning in phase 2, a direction of 1 lowers spin each update and any other value
     * raises it.
     */
    public byte direction = 1;
    /**
     * The pitch point's last y step, used to tell whether the next frame crosses the contact line.
     */
    public short lastSpeedY;
    /**
     * Set when the contact line is crossed on the next frame and that frame is nearer to it, so
     * checkShot runs one update later.
     */
    public boolean crossedLine;
    /**
     * Set by the dismissal in startHitTravel; it sends the end of phase 7 to the phase 15 wait
     * instead of finishing at once.
     */
    public boolean turning;
    /**
     * 2 when the phase 7 target lies to the right of the ball, 1 otherwise; it picks which
     * overshoot test phase 7 uses.
     */
    public byte sideOfPitch;
    /**
     * Index of the next trail and arc entry to steer toward; one value indexes both lists.
     */
    public short pathStep;
    /**
     * Frames per route entry. It divides each segment's distance and is cut toward 3 as a shot
     * route goes on.
     */
    public byte pathLength;
    /**
     * Frames since the route began; the route advances when it is a multiple of pathLength.
     */
    public byte frameTick;
    /**
     * How far the ball passed a scroll margin on the current frame.
     */
    public short overflowX;
    public short overflowY;
    /**
     * View origin in field coordinates, kept within 0..768 so that origin plus 128 never passes
     * 896. resetDelivery starts both at 384.
     */
    public short scrollX;
    public short scrollY;
    /**
     * scrollX and scrollY split by updateCellOffsets into 128-wide cells plus the remainder inside
     * the cell.
     */
    public byte cellX;
    public byte cellY;
    public byte offsetX;
    public byte offsetY;
    /**
     * Direction code 1..4 from buildShotPath after mirroring. It picks the signs of the route
     * points and the fielder test in updateBall.
     */
    public byte shotType;
    /**
     * Launch angle in whole tens. It indexes the ten-entry sine table, so it must stay within
     * 0..90.
     */
    public byte shotAngle;
    /**
     * Holds the power passed to buildShotPath.
     */
    public short batterIndex;
    /**
     * Set once the route lists are used up; from then on the ball rides the pitch point.
     */
    public boolean reachedEnd;
    public boolean dormant;
    /**
     * Static route lists shared by every instance and recreated by each constructor call. Trail
     * entries steer the pitch point and arc entries steer the ball point. Both grow by the same
     * count per segment, so pathStep indexes both.
     */
    private static Vector trailXs;
    private static Vector trailYs;
    private static Vector arcXs;
    private static Vector arcYs;
    /**
     * Pitch-point y values recorded by computeTrajectory, newest first.
     */
    private static Vector lengthSteps;
    /**
     * Advanced by nextFrame and by phase 16; its parity sets alternate.
     */
    public short frameIndex;
    public boolean alternate = true;
    /**
     * Selects the bent route shapes in buildShotPath and the landing snap in updateBall.
     */
    public boolean curved;
    public boolean boundsHit;
    /**
     * Guards finishDelivery so its work happens once until resetDelivery clears the flag.
     */
    public boolean finished;
    /**
     * Band of the ball's line relative to shotPanel.lineCenter: 1 middle, 2 below, 3 above. It
     * stays 0 from resetDelivery when no band matches.
     */
    public byte lineZone;
    /**
     * A quarter of the predicted gap between lineCenter and the ball's line at contact, plus a
     * per-shot offset; set by computeBounce.
     */
    public short adjust;
    public boolean mirrored;
    /**
     * Set once selectShot has run for this ball, so that prepareTrajectory does not choose again.
     */
    public boolean aimed = false;
    /**
     * 1 to 3, seeded at 3 by resetDelivery. Higher values give the first shot picker and paceSide
     * 1 a larger share of rolls.
     */
    public byte difficulty;
    /**
     * Chosen shot code 1..9, or 0 for none. It indexes the offset tables in computeBounce, sets
     * stepsAhead in computeTrajectory and is passed to playShot.
     */
    public byte variation;
    /**
     * Per-ball pace class 1..3 rolled by updatePaceLevel; separate from game.paceSide.
     */
    public short paceSide;
    /**
     * Pitch-point y at which mode 2 plays the chosen shot; computeTrajectory sets it.
     */
    public short nextTarget;


    /**
     * Set true on every phase 1 update and false when mode 1 leaves phase 1.
     */
    public static boolean deliveryActive;
    public static final short[] curveOffsets = new short[]{0, 21, 43, 66, 90, 113, 134};
    public static final byte[] curveSpeeds = new byte[]{15, 7, 0, 4, 2, 10, 10};
    public static final byte[] bounceHeights = new byte[]{21, 22, 23, 24, 23, 21, 20};
    public static final byte[] bounceSpeeds = new byte[]{65, 65, 65, 61, 63, 55, 55};
    /**
     * Installed by setStyle; its length caps ballIndex in update.
     */
    public static byte[] pathFrames;
    public static byte[] pathAngles;
    public static byte[] pathDrifts;
    /**
     * Set by a dismissal that already counted the ball faced, so finishDelivery does not count it
     * again.
     */
    public boolean deflected;

    /**
     * Allocates the shared route lists and loads the style 0 tables. The lists are static, so a
     * later Delivery replaces them for every instance.
     */
    public Delivery(GameCanvas game) {
        this.game = game;
        trailXs = new Vector(2);
        trailYs = new Vector(2);
        arcXs = new Vector(2);
        arcYs = new Vector(2);
        lengthSteps = new Vector(2);
        this.setStyle(0);
    }

    /**
     * Stores the style and installs its tables. The frame and angle tables are the same for both
     * styles and only the drift table differs; any value other than 0 takes the second set.
     */
    public final void setStyle(int newStyle) {
        this.style = (byte) newStyle;
        byte[] frames;

        byte[] angles;
        byte[] drifts;
        if (this.style == 0) {
            frames = new byte[]{0, 1, 2, 3, 4, 5, 6};
            angles = new byte[]{0, 2, 4, 7, 4, 5, 3, 0};
            drifts = new byte[]{0, -8, -15, -23, -24, -33, -27, -31, -33};
            pathFrames = frames;
            pathAngles = angles;
            pathDrifts = drifts;
        } else {
            frames = new byte[]{0, 1, 2, 3, 4, 5, 6};
            angles = new byte[]{0, 2, 4, 7, 4, 5, 3, 0};
            drifts = new byte[]{0, -1, -8, -28, -21, -22, -38, -30, -35};
            pathFrames = frames;
            pathAngles = angles;
            pathDrifts = drifts;
        }
    }

    /**
     * Returns every per-ball field to its start value so the next advance or update begins a new
     * delivery. It must run before rollLengthAndLine, which mirrors the 59 put back here, and
     * before computeTrajectory and buildShotPath, which append to the lists emptied here.
     */
    public final void resetDelivery(int startX, int startY) {
        // Both scroll values start at 384, which updateCellOffsets splits into cell 3 with offset
        // 0, matching the cellX, cellY and offsets set below.
        this.scrollX = 384;
        this.scrollY = 384;
        this.shotType = 0;
        this.boundsHit = false;
        this.crossedLine = false;
        this.turning = false;
        this.dormant = false;
        this.finished = false;
        this.deflected = false;
        line = 59;
        // The pitch point's start depends on game.paceSide, style and bowlerFacing, while the ball
        // point takes the given start. For example, paceSide 1, style 0 and bowlerFacing 2 start
        // the pitch point at (43, 101).
        if (this.game.paceSide == 1) {
            this.ballX = (short) startX;
            this.ballY = (short) startY;
            if (this.style == 0) {
                zoneLimitA = 11;
                zoneLimitB = 88;
                if (this.game.bowlerFacing == 2) {
                    pitchX = 43;
                } else {
                    pitchX = 111;
                }

                pitchY = 101;
            } else {
                zoneLimitA = 11;
                zoneLimitB = 83;
                if (this.game.bowlerFacing == 2) {
                    pitchX = 43;
                } else {
                    pitchX = 93;
                }

                pitchY = 84;
            }
        } else {
            this.ballX = (short) startX;
            this.ballY = (short) startY;
            if (this.style == 0) {
                zoneLimitA = 81;
                zoneLimitB = 88;
                if (this.game.bowlerFacing == 2) {
                    pitchX = 101;
                } else {
                    pitchX = 25;
                }

                pitchY = 101;
            } else {
                zoneLimitA = 81;
                zoneLimitB = 83;
                if (this.game.bowlerFacing == 2) {
                    pitchX = 101;
                } else {
                    pitchX = 42;
                }

                pitchY = 93;
            }
        }
        // ballIndex -1 lets the first phase 3 update land on index 0.
        ballIndex = -1;
        edgeHit = false;
        this.edgeCount = -1;
        this.tick = 0;
        this.swingMode = 0;
        this.swinging = false;
        fatigue = 0;
        this.subTick = 0;
        this.bouncer = false;
        this.beyondReach = false;
        // prepareTrajectory sets stepDivisor again before any step is computed from it.
        stepDivisor = 5;
        this.inFlight = true;
        spin = 0;
        this.spinning = false;
        this.event = 0;
        this.pathStep = 0;
        this.pathLength = 5;
        this.frameTick = 0;
        this.overflowX = 0;
        this.overflowY = 0;
        this.reachedEnd = false;
        this.cellX = 3;
        this.cellY = 3;
        this.offsetX = 0;
        this.offsetY = 0;
        stepY = 0;
        stepX = 0;
        speedY = 0;
        speedX = 0;
        // Emptying the lists lets computeTrajectory read index 0 as its newest entry and
        // buildShotPath append a new route.
        trailXs.removeAllElements();
        trailYs.removeAllElements();
        arcXs.removeAllElements();
        arcYs.removeAllElements();
        lengthSteps.removeAllElements();
        this.frameIndex = 0;
        this.curved = false;
        this.lineZone = 0;
        this.aimed = false;
        // paceSide is seeded with 1 because several rolls in updatePaceLevel leave it unchanged.
        this.difficulty = 3;
        this.nextTarget = 0;
        this.paceSide = 1;
        this.adjust = 0;
        this.mirrored = false;
    }

    /**
     * In mode 1 with batterFacing 1, swaps stance 1 with 3, 4 with 6 and 7 with 9, and leaves
     * other stances alone. Two calls restore the original, which prepareTrajectory uses to run
     * updateStance in the other orientation.
     */
    private void flipBatterStance() {
        if (this.game.gameMode == 1 && this.game.batterFacing == 1) {
            if (this.game.matchState.stance == 1) {
                this.game.matchState.stance = 3;
            } else if (this.game.matchState.stance == 3) {
                this.game.matchState.stance = 1;
            } else if (this.game.matchState.stance == 4) {
                this.game.matchState.stance = 6;
            } else if (this.game.matchState.stance == 6) {
                this.game.matchState.stance = 4;
            } else if (this.game.matchState.stance == 7) {
                this.game.matchState.stance = 9;
            } else if (this.game.matchState.stance == 9) {
                this.game.matchState.stance = 7;
            }

        }
    }

    /**
     * Rolls the length band and lengthTier, mirrors the line for the facing combination, rolls
     * spin in mode 1, and moves to phase 1.
     */
    private final void rollLengthAndLine() {
        byte roll;
        // A roll of 0..7 gives length 52 plus a randomInt(14) draw and tier 2. A roll of 8..12
        // gives the same for style 1, and 60 plus a draw with tier 1 for style 0. Rolls above 12
        // reach the last branch: 40 plus a randomInt(9) draw, tier 3.
        if ((roll = (byte) this.game.randomInt(15)) >= 0 && roll <= 7) {
            length = (byte) (52 + this.game.randomInt(14));
            this.game.shotPanel.lengthTier = 2;
        } else if (roll >= 8 && roll <= 12) {
            if (this.style == 1) {
                length = (byte) (52 + this.game.randomInt(14));
                this.game.shotPanel.lengthTier = 2;
            } else {
                length = (byte) (60 + this.game.randomInt(14));
                this.game.shotPanel.lengthTier = 1;
            }
        } else if (roll >= 12) {
            length = (byte) (40 + this.game.randomInt(9));
            this.game.shotPanel.lengthTier = 3;
        }

        // Mirroring is 128 - line - 4, so 59 becomes 65. It applies when bowlerFacing is 2 and
        // either paceSide is not 1 or batterFacing is 1. It also applies when bowlerFacing is not
        // 2 and either paceSide is 1 with batterFacing 2, or paceSide is not 1 with batterFacing
        // 1. A second mirror undoes the first, so line must come fresh from resetDelivery.
        if (this.game.bowlerFacing == 2) {
            if (this.game.paceSide == 1) {
                if (this.game.batterFacing == 1) {
                    line = (byte) (128 - line - 4);
                }
            } else {
                line = (byte) (128 - line - 4);
            }
        } else if (this.game.paceSide == 1) {
            if (this.game.batterFacing == 2) {
                line = (byte) (128 - line - 4);
            }
        } else if (this.game.batterFacing == 1) {
            line = (byte) (128 - line - 4);
        }

        // Spin is rolled only in mode 1: style 0 needs spinChance 7 or more, style 1 needs 2 or
        // more, and otherwise spin is 0. The draw is clamped to 1..3 and negated when the sign
        // roll exceeds 1, so a draw of 0 followed by a sign roll of 3 ends at -1. In other modes
        // spin keeps its previous value.
        if (this.game.gameMode == 1) {
            byte spinChance = (byte) this.game.randomInt(10);
            byte signRoll;
            if (this.style == 0) {
                if (spinChance >= 7) {
                    spin = (byte) this.game.randomInt(4);
                    if (spin > 3) {
                        spin = 3;
                    }

                    if (spin <= 0) {
                        spin = 1;
                    }

                    if ((signRoll = (byte) this.game.randomInt(4)) > 1) {
                        spin = (byte) (spin * -1);
                    }
                } else {
                    spin = 0;
                }
            } else if (this.style == 1) {
                if (spinChance >= 2) {
                    spin = (byte) this.game.randomInt(4);
                    if (spin > 3) {
                        spin = 3;
                    }

                    if (spin <= 0) {
                        spin = 1;
                    }

                    if ((signRoll = (byte) this.game.randomInt(4)) > 1) {
                        spin = (byte) (spin * -1);
                    }
                } else {
                    spin = 0;
                }
            }
        }

        this.phase = 1;
    }

    /**
     * Starts a mode 1 ball: the roll comes first because selectShot reads the line and lengthTier
     * it sets, and the stance is mirrored once at the end. Other modes only roll.
     */
    public final void advance() {
        this.rollLengthAndLine();
        if (this.game.gameMode == 1) {
            this.selectShot();
            this.flipBatterStance();
        }

    }

    public final void prepareTrajectory() {
        // stepDivisor for style 0 is 3 for a bouncer, 7 when fatigue is 2 or less, and 11 -
        // fatigue otherwise, so fatigue 5 gives 6. Style 1 uses 5, 10 and 13 - fatigue.
        if (this.style == 0) {
            if (this.bouncer) {
                stepDivisor = 3;
            } else if (fatigue <= 2) {
                stepDivisor = 7;
            } else {
                stepDivisor = (byte) (11 - fatigue);
            }
        } else if (this.bouncer) {
            stepDivisor = 5;
        } else if (fatigue <= 2) {
            stepDivisor = 10;
        } else {
            stepDivisor = (byte) (13 - fatigue);
        }

        // Integer division truncates toward zero. With pitchY 101, length 60 and divisor 6, speedY
        // is -41 / 6 = -6; the leftover is absorbed when phase 4 snaps onto the target.
        stepY = (short) ((length - this.ballY) / stepDivisor);
        stepX = (short) ((line - this.ballX) / stepDivisor);
        speedY = (short) ((length - pitchY) / stepDivisor);
        speedX = (short) ((line - pitchX) / stepDivisor);
        // Mode 2 derives the tier from length (60 or more is 1, 52..59 is 2, lower is 3) and
        // chooses the other side's shot here. computeTrajectory relies on the stepDivisor and
        // speedY set just above.
        if (this.game.gameMode == 2) {
            if (length >= 60) {
                this.game.shotPanel.lengthTier = 1;
            } else if (length >= 52) {
                this.game.shotPanel.lengthTier = 2;
            } else {
                this.game.shotPanel.lengthTier = 3;
            }

            if (!this.aimed) {
                this.selectShot();
                this.computeTrajectory();
            }
        }

        this.phase = 3;
        // Mirrors the stance, lets matchState update it, then mirrors it back so the stored stance
        // keeps its usual orientation.
        if (this.game.gameMode == 1 && this.game.autoFielding) {
            this.flipBatterStance();
            this.game.matchState.updateStance();
            this.flipBatterStance();
        }

    }

    /**
     * Predicts the ball's line where its length reaches contactLength, using the same spin offset
     * and divisor as the phase 4 bounce in update. It then sets adjust and mirrored from the gap
     * to shotPanel.lineCenter, or clears adjust and variation when the predicted line is outside
     * the limits. Changes to the bounce arithmetic in update must be matched here for the
     * prediction to hold.
     */
    private void computeBounce(boolean lowContact, int contactLength) {
        short ballLine = (short) line;
        short ballLength = (short) length;
        short lengthStep;
        // Same y step as after the bounce in update, with 0 turned into -1 so the walk below keeps
        // moving; length 60 with divisor 6 gives -6.
        if ((lengthStep = (short) ((23 - length) / stepDivisor)) == 0) {
            lengthStep = -1;
        }

        short spinOffset = 0;
        // batterRating is read after loading a roster: the home team in mode 2, the away team
        // otherwise. Ratings 2 and 3 double the spin for one sign, chosen by bowlerFacing, and use
        // it once for the other sign. Ratings 4 and 5 use it once, and any other rating adds
        // nothing.
        if (this.style == 0) {
            spinOffset = (short) (spin * 2);
        } else {
            if (this.game.gameMode == 2) {
                GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.homeTeamIndex]);
            } else {
                GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.awayTeamIndex]);
            }

            switch (GameCanvas.batterRating[this.game.batterIndex]) {
                case 2:
                    if (spin >= 0 && this.game.bowlerFacing == 2 || spin <= 0 && this.game.bowlerFacing == 1) {
                        spinOffset = (short) (spin * 2);
                    } else {
                        spinOffset = (short) spin;
                    }
                    break;
                case 3:
                    if (spin <= 0 && this.game.bowlerFacing == 2 || spin >= 0 && this.game.bowlerFacing == 1) {
                        spinOffset = (short) (spin * 2);
                    } else {
                        spinOffset = (short) spin;
                    }
                    break;
                case 4:
                case 5:
                    spinOffset = (short) spin;
            }
        }

        // Tier 3 deliveries ignore spin entirely.
        if (this.game.shotPanel.lengthTier == 3) {
            spinOffset = 0;
        }

        short lineStep;
        // The divisor depends only on game.paceSide: 2 when it is 1, 3 otherwise. stepX 3 with an
        // offset of 2 gives 5 / 2 = 2.
        if (this.game.paceSide == 1) {
            if (this.game.batterFacing == 2) {
                lineStep = (short) ((stepX + spinOffset) / 2);
            } else {
                lineStep = (short) ((stepX + spinOffset) / 2);
            }
        } else if (this.game.batterFacing == 2) {
            lineStep = (short) ((stepX + spinOffset) / 3);
        } else {
            lineStep = (short) ((stepX + spinOffset) / 3);
        }

        int wideBall = 0;
        // Walks from (line, length) until length is no longer above contactLength. With length 60,
        // step -6 and contact 48 that takes two steps, moving the line by twice lineStep.
        if (!lowContact) {
            while (ballLength > contactLength) {
                ballLine += lineStep;
                ballLength += lengthStep;
            }
        } else {
            while (ballLength > contactLength) {
                ballLine += lineStep;
                ballLength += lengthStep;
            }
        }

        // Same limits as the beyond-reach test in update. For batterFacing 2 a line fails at 41 or
        // less, or at 82 or more when it is also past lineCenter + 20. Otherwise it fails at 87 or
        // more, or at 46 or less when it is also under 128 - lineCenter - 20.
        if (this.game.batterFacing == 2) {
            if (ballLine <= 41) {
                wideBall = 1;
            } else if (ballLine >= 82 && ballLine > this.game.shotPanel.lineCenter + 20) {
                wideBall = 1;
            }
        } else if (ballLine >= 87) {
            wideBall = 1;
        } else if (ballLine <= 46 && ballLine < 128 - this.game.shotPanel.lineCenter - 20) {
            wideBall = 1;
        }

        short batterLine;
        if (this.game.batterFacing == 2) {
            batterLine = ballLine;
        } else {
            batterLine = (short) (128 - ballLine - 4);
        }

        // Each zone has its own ten-entry table indexed by variation. With lineCenter 64,
        // batterLine 60, zone 1 and variation 3, the sum is 64 - 60 + 7 = 11, cast to byte and
        // divided by 4 to give adjust 2. Zone 0 divides whatever adjust already held.
        if (wideBall == 0) {
            byte[] offsets;
            if (this.lineZone == 1) {
                offsets = new byte[]{0, -17, 14, 7, -4, 0, -3, -5, 3, -9};
                this.adjust = (short) ((byte) (this.game.shotPanel.lineCenter - batterLine + offsets[this.variation]));
            } else if (this.lineZone == 2) {
                offsets = new byte[]{0, -17, 14, -4, -12, 0, -6, -16, 3, -12};
                this.adjust = (short) ((byte) (this.game.shotPanel.lineCenter - batterLine + offsets[this.variation]));
            } else if (this.lineZone == 3) {
                offsets = new byte[]{0, 15, 14, 18, 14, 0, 15, 5, 3, 6};
                this.adjust = (short) ((byte) (this.game.shotPanel.lineCenter - batterLine + offsets[this.variation]));
            }

            this.adjust = (short) ((byte) (this.adjust / 4));
            this.mirrored = true;
        } else {
            this.adjust = 0;
            this.variation = 0;
        }

    }

    /**
     * Moves line or length by 3 per phase 1 update according to swingMode, stopping at that mode's
     * limit. Mode 2 at its floor replaces a central line with 45 or 68 and sets length 44.
     */
    private void adjustSwing() {
        byte side;
        if (this.swingMode == 1) {
            if (line > 34) {
                line = (byte) (line - 3);
                return;
            }
        } else if (this.swingMode == 2) {
            // Length drops by 3 while the result stays above 43, so 59 goes to 56, 53, 50, 47 and
            // 44. Below that, a line within 59..69 is replaced.
            if (length - 3 > 43) {
                length = (byte) (length - 3);
                return;
            }

            if (line >= 59 && line <= 69) {
                length = 44;
                if ((side = (byte) this.game.randomInt(2)) != 0) {
                    line = 68;
                } else {
                    line = 45;
                }

                return;
            }
        } else if (this.swingMode == 3) {
            if (line < 74) {
                line = (byte) (line + 3);
                return;
            }
        } else if (this.swingMode == 4) {
            // The cap is 69 for style 0 and 59 for style 1, tested before adding, so 68 can become
            // 71.
            if (this.style == 0) {
                if (length < 69) {
                    length = (byte) (length + 3);
                }
            } else if (length < 59) {
                length = (byte) (length + 3);
            }
        }

    }

    /**
     * Maps a randomInt(20) roll to paceSide by difficulty. Difficulty 1 gives 1 below 16, 2 at 16
     * or 17, and 3 at 18 or 19. Difficulty 2 gives 1 below 18, 2 at 18 and 3 at 19. Difficulty 3
     * gives 1 below 18 and 3 at 19. A roll matching no case, or any other difficulty, keeps the
     * previous paceSide.
     */
    private final short updatePaceLevel() {
        short roll = this.game.randomInt(20);
        switch (this.difficulty) {
            case 1:
                if (roll < 16) {
                    this.paceSide = 1;
                } else if (roll != 16 && roll != 17) {
                    if (roll == 18 || roll == 19) {
                        this.paceSide = 3;
                    }
                } else {
                    this.paceSide = 2;
                }
                break;
            case 2:
                if (roll < 18) {
                    this.paceSide = 1;
                } else if (roll == 18) {
                    this.paceSide = 2;
                } else if (roll == 19) {
                    this.paceSide = 3;
                }
                break;
            case 3:
                if (roll < 18) {
                    this.paceSide = 1;
                } else if (roll == 19) {
                    this.paceSide = 3;
                }
        }

        return this.paceSide;
    }

    /**
     * Marks the ball aimed, rolls paceSide, places the line in a lineZone around lineCenter, and
     * then picks a shot code into variation with a randomInt(20) roll weighted by difficulty.
     */
    private final void selectShot() {
        this.aimed = true;
        this.updatePaceLevel();
        short batterLine;
        // Lines are compared from the batter's side, mirrored as 128 - line - 4 when batterFacing
        // is not 2.
        if (this.game.batterFacing == 2) {
            batterLine = (short) line;
        } else {
            batterLine = (short) (128 - line - 4);
        }

        // With c = lineCenter, tier 1 uses zone 1 for [c-12, c+8), zone 2 for [c-37, c-12) and
        // zone 3 for [c+8, c+33). Tiers 2 and 3 shift every band up by 10. With c 64 and tier 1, a
        // line of 70 is zone 1 and 72 is zone 3. A line outside every band keeps the earlier zone.
        if (this.game.shotPanel.lengthTier != 2 && this.game.shotPanel.lengthTier != 3) {
            if (batterLine >= this.game.shotPanel.lineCenter - 12 && batterLine < this.game.shotPanel.lineCenter + 8) {
                this.lineZone = 1;
            } else if (batterLine >= this.game.shotPanel.lineCenter - 37 && batterLine < this.game.shotPanel.lineCenter - 12) {
                this.lineZone = 2;
            } else if (batterLine >= this.game.shotPanel.lineCenter + 8 && batterLine < this.game.shotPanel.lineCenter + 33) {
                this.lineZone = 3;
            }
        } else if (batterLine >= this.game.shotPanel.lineCenter - 2 && batterLine < this.game.shotPanel.lineCenter + 18) {
            this.lineZone = 1;
        } else if (batterLine >= this.game.shotPanel.lineCenter - 27 && batterLine < this.game.shotPanel.lineCenter - 2) {
            this.lineZone = 2;
        } else if (batterLine >= this.game.shotPanel.lineCenter + 18 && batterLine < this.game.shotPanel.lineCenter + 43) {
            this.lineZone = 3;
        }

        // For style 1 with spin of magnitude 2 or 3, spin sign overrides the zone. Zone 1 becomes
        // 3 for positive spin and 2 otherwise, zone 2 becomes 1 for positive spin and stays 2
        // otherwise, and any other zone becomes 3 or 1.
        if (this.style == 1 && Math.abs(spin) > 1) {
            if (this.lineZone == 1) {
                if (spin > 0) {
                    this.lineZone = 3;
                } else {
                    this.lineZone = 2;
                }
            } else if (this.lineZone == 2) {
                if (spin <= 0) {
                    this.lineZone = 2;
                } else {
                    this.lineZone = 1;
                }
            } else if (spin > 0) {
                this.lineZone = 3;
            } else {
                this.lineZone = 1;
            }
        }

        byte roll;
        // Each zone has three pickers. Difficulty 1 sends rolls below 10 to the first, 10..11 to
        // the second and the rest to pickHighShot. Difficulty 2 uses below 13 and 13..14.
        // Difficulty 3 uses below 15 (up to 15 in zone 1) and then up to 18, leaving 19 and above
        // for pickHighShot. Zone 0 or another difficulty leaves variation unchanged.
        switch (this.lineZone) {
            case 1:
                switch (this.difficulty) {
                    case 1:
                        roll = (byte) this.game.randomInt(20);
                        if (roll < 10) {
                            this.variation = this.pickLowShot();
                        } else if (roll < 12) {
                            this.variation = this.pickMidShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                        break;
                    case 2:
                        roll = (byte) this.game.randomInt(20);
                        if (roll < 13) {
                            this.variation = this.pickLowShot();
                        } else if (roll < 15) {
                            this.variation = this.pickMidShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                        break;
                    case 3:
                        if ((roll = (byte) this.game.randomInt(20)) <= 15) {
                            this.variation = this.pickLowShot();
                        } else if (roll < 19) {
                            this.variation = this.pickMidShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                }
                break;
            case 2:
                switch (this.difficulty) {
                    case 1:
                        roll = (byte) this.game.randomInt(20);
                        if (roll < 10) {
                            this.variation = this.pickDriveShot();
                        } else if (roll < 12) {
                            this.variation = this.pickSweepShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                        break;
                    case 2:
                        roll = (byte) this.game.randomInt(20);
                        if (roll < 13) {
                            this.variation = this.pickDriveShot();
                        } else if (roll < 15) {
                            this.variation = this.pickSweepShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                        break;
                    case 3:
                        if ((roll = (byte) this.game.randomInt(20)) < 15) {
                            this.variation = this.pickDriveShot();
                        } else if (roll < 19) {
                            this.variation = this.pickSweepShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                }
                break;
            case 3:
                switch (this.difficulty) {
                    case 1:
                        roll = (byte) this.game.randomInt(20);
                        if (roll < 10) {
                            this.variation = this.pickCutShot();
                        } else if (roll < 12) {
                            this.variation = this.pickPullShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                        break;
                    case 2:
                        roll = (byte) this.game.randomInt(20);
                        if (roll < 13) {
                            this.variation = this.pickCutShot();
                        } else if (roll < 15) {
                            this.variation = this.pickPullShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                        break;
                    case 3:
                        if ((roll = (byte) this.game.randomInt(20)) < 15) {
                            this.variation = this.pickCutShot();
                        } else if (roll < 19) {
                            this.variation = this.pickPullShot();
                        } else {
                            this.variation = this.pickHighShot();
                        }
                }
        }

    }

    /**
     * Tier 1 gives 3; tiers 2 and 3 give 8 or 6 from a randomInt(20) roll split at 10; any other
     * tier gives 0.
     */
    private byte pickLowShot() {
        byte shot = 0;
        if (this.game.shotPanel.lengthTier == 1) {
            shot = 3;
        } else if (this.game.shotPanel.lengthTier == 2) {
            if (this.game.randomInt(20) < 10) {
                shot = 8;
            } else {
                shot = 6;
            }
        } else if (this.game.shotPanel.lengthTier == 3) {
            if (this.game.randomInt(20) < 10) {
                shot = 8;
            } else {
                shot = 6;
            }
        }

        return shot;
    }

    /**
     * Gives 9 for tiers 1 to 3 and 0 for any other tier.
     */
    private byte pickMidShot() {
        byte shot = 0;
        if (this.game.shotPanel.lengthTier == 1) {
            shot = 9;
        } else if (this.game.shotPanel.lengthTier == 2) {
            shot = 9;
        } else if (this.game.shotPanel.lengthTier == 3) {
            shot = 9;
        }

        return shot;
    }

    /**
     * Gives 2 for tier 1, 5 for tiers 2 and 3, and 0 otherwise.
     */
    private final byte pickHighShot() {
        byte shot = 0;
        if (this.game.shotPanel.lengthTier == 1) {
            shot = 2;
        } else if (this.game.shotPanel.lengthTier == 2) {
            shot = 5;
        } else if (this.game.shotPanel.lengthTier == 3) {
            shot = 5;
        }

        return shot;
    }

    /**
     * Tier 1: a roll below 17 gives 1, 17 gives 3, and 18 or more gives 4. Tier 2: 18 or more
     * gives 6, else 4. Any other tier: up to 17 gives 4, else 6.
     */
    private byte pickDriveShot() {
        byte shot = 0;
        short roll;
        if (this.game.shotPanel.lengthTier == 1) {
            if ((roll = this.game.randomInt(20)) < 17) {
                shot = 1;
            } else if (roll == 17) {
                shot = 3;
            } else if (roll >= 18) {
                shot = 4;
            }
        } else if (this.game.shotPanel.lengthTier == 2) {
            if ((roll = this.game.randomInt(20)) >= 18) {
                shot = 6;
            } else {
                shot = 4;
            }
        } else if ((roll = this.game.randomInt(20)) <= 17) {
            shot = 4;
        } else {
            shot = 6;
        }

        return shot;
    }

    /**
     * Gives 7 on rolls below 18 for tier 1 or below 15 for other tiers, and 9 otherwise.
     */
    private final byte pickSweepShot() {
        byte shot;
        if (this.game.shotPanel.lengthTier == 1) {
            if ((byte) this.game.randomInt(20) < 18) {
                shot = 7;
            } else {
                shot = 9;
            }
        } else if (this.game.shotPanel.lengthTier == 2) {
            if ((byte) this.game.randomInt(20) < 15) {
                shot = 7;
            } else {
                shot = 9;
            }
        } else if ((byte) this.game.randomInt(20) < 15) {
            shot = 7;
        } else {
            shot = 9;
        }

        return shot;
    }

    /**
     * Gives 3 for tier 1 and 6 for every other tier.
     */
    private byte pickCutShot() {
        byte shot;
        if (this.game.shotPanel.lengthTier == 1) {
            shot = 3;
        } else if (this.game.shotPanel.lengthTier == 2) {
            shot = 6;
        } else {
            shot = 6;
        }

        return shot;
    }

    /**
     * Gives 9, unless the tier is 1 and fieldPanel.fieldState is neither 1 nor 2, which gives 3.
     */
    private final byte pickPullShot() {
        byte shot;
        if (this.game.shotPanel.lengthTier == 1) {
            if (this.game.fieldPanel.fieldState != 1 && this.game.fieldPanel.fieldState != 2) {
                shot = 3;
            } else {
                shot = 9;
            }
        } else if (this.game.shotPanel.lengthTier == 2) {
            shot = 9;
        } else {
            shot = 9;
        }

        return shot;
    }

    /**
     * Replays the pitch point's y motion frame by frame to find when the chosen shot should start:
     * stepsAhead frames before the contact frame, stored as nextTarget. The contact y is then
     * passed to computeBounce.
     */
    private final void computeTrajectory() {
        int stepsAhead = 0;
        boolean lowContact = false;
        // Codes 7 and 9 use the lower contact length 55 instead of 48. The lead in frames depends
        // on variation and this.paceSide, and paceSide 3 gives 0 for every code except 2.
        switch (this.variation) {
            case 1:
                if (this.paceSide == 1) {
                    stepsAhead = 2;
                } else if (this.paceSide == 2) {
                    stepsAhead = 3;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
                break;
            case 2:
                if (this.paceSide == 1) {
                    stepsAhead = 2;
                } else if (this.paceSide == 2) {
                    stepsAhead = 2;
                } else if (this.paceSide == 3) {
                    stepsAhead = 2;
                }
                break;
            case 3:
                if (this.paceSide == 1) {
                    stepsAhead = 1;
                } else if (this.paceSide == 2) {
                    stepsAhead = 2;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
                break;
            case 4:
                if (this.paceSide == 1) {
                    stepsAhead = 2;
                } else if (this.paceSide == 2) {
                    stepsAhead = 4;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
                break;
            case 5:
                if (this.paceSide == 1) {
                    stepsAhead = 1;
                } else if (this.paceSide == 2) {
                    stepsAhead = 1;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
                break;
            case 6:
                if (this.paceSide == 1) {
                    stepsAhead = 1;
                } else if (this.paceSide == 2) {
                    stepsAhead = 3;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
                break;
            case 7:
                lowContact = true;
                if (this.paceSide == 1) {
                    stepsAhead = 2;
                } else if (this.paceSide == 2) {
                    stepsAhead = 3;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
                break;
            case 8:
                if (this.paceSide == 1) {
                    stepsAhead = 1;
                } else if (this.paceSide == 2) {
                    stepsAhead = 3;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
                break;
            case 9:
                lowContact = true;
                if (this.paceSide == 1) {
                    stepsAhead = 2;
                } else if (this.paceSide == 2) {
                    stepsAhead = 4;
                } else if (this.paceSide == 3) {
                    stepsAhead = 0;
                }
        }

        int contactLength;
        if (lowContact) {
            contactLength = 55;
        } else {
            contactLength = 48;
        }

        int targetStep = stepsAhead;
        short currentLength = pitchY;
        int bounced = 0;
        short bounceStep;
        // Same y step after the bounce as update uses: (23 - length) / stepDivisor, with 0 turned
        // into -1.
        if ((bounceStep = (short) ((23 - length) / stepDivisor)) == 0) {
            bounceStep = -1;
        }

        short lastStep = 0;
        int nearContact = 0;
        // record the ball's length per frame until it passes the contact length
        while (true) {
            // Before the bounce the y moves by speedY and snaps to length once within one step of
            // it, the same test phase 4 uses. After the bounce it moves by bounceStep.
            if (bounced == 0) {
                currentLength += speedY;
                lastStep = speedY;
                if (currentLength <= length - speedY) {
                    currentLength = (short) length;
                    bounced = 1;
                    lastStep = bounceStep;
                }
            } else if (bounced == 1) {
                currentLength += bounceStep;
                lastStep = bounceStep;
            }

            // Inserting at index 0 keeps the newest value first, so index 0 ends as the contact y
            // and index k lies k frames earlier. This needs lengthSteps emptied by resetDelivery.
            lengthSteps.insertElementAt(new Integer(currentLength), 0);
            if (currentLength < contactLength) {
                break;
            }

            // Stops on the frame nearest contactLength: if the next frame lands nearer,
            // nearContact allows one more record and then the loop ends. With pitchY 101, speedY
            // -6, length 60, step -6 and contact 48, it records 95, 89, 83, 77 and 71, then 65
            // snaps to 60, then 54 (the next frame at 48 is nearer), then 48 and stops. The list
            // is [48, 54, 60, 71, 77, 83, 89, 95].
            if (currentLength >= contactLength && currentLength + lastStep <= contactLength) {
                if (currentLength - contactLength > contactLength - (currentLength + lastStep)) {
                    if (nearContact == 0) {
                        nearContact = 1;
                    }
                    continue;
                }
            } else if (nearContact == 0) {
                continue;
            }
            break;
        }

        // Entry stepsAhead + 1 is the y at which the shot is played; with stepsAhead 2 in the
        // trace above that is 71. A short list falls back to its oldest entry.
        if (targetStep + 1 < lengthSteps.size()) {
            this.nextTarget = ((Integer) lengthSteps.elementAt(targetStep + 1)).shortValue();
        } else {
            this.nextTarget = ((Integer) lengthSteps.elementAt(lengthSteps.size() - 1)).shortValue();
        }

        this.computeBounce(lowContact, ((Integer) lengthSteps.elementAt(0)).shortValue());
    }

    /**
     * Advances the delivery by one tick. After the phase branch it applies checks shared by
     * several phases: advancing ballIndex, setting screenX, shot timing and contact in phases 4
     * and 5, line limits, the delayed edge dismissal and the end-of-match test.
     */
    public final void update() {
        if (this.phase == 1) {
            deliveryActive = true;
            if (this.swinging) {
                this.adjustSwing();
            }

            ++this.tick;
            // After 30 ticks the scroll is parked at screen width. Mode 2 waits in phase 2, while
            // mode 1 clears shotHeld and lastShotDone, rolls its own bouncer and fatigue, and
            // prepares the trajectory straight away.
            if (this.tick > 30) {
                this.game.scrollX = this.game.screenWidth;
                this.game.scrollActive = false;
                if (this.game.gameMode == 2) {
                    this.swinging = false;
                    this.swingMode = 0;
                    this.phase = 2;
                } else {
                    deliveryActive = false;
                    ShotPanelRef panel = this.game.shotPanel;
                    panel.shotHeld = this.game.shotPanel.lastShotDone = false;
                    if ((byte) this.game.randomInt(20) >= 18) {
                        this.bouncer = true;
                    } else {
                        this.bouncer = false;
                    }

                    // Re-rolls until fatigue is at least 4. The earlier bouncer roll only picks
                    // the randomInt(10) or randomInt(8) draw; the final bouncer state depends on
                    // whether fatigue reached 8.
                    while (fatigue < 4) {
                        if (this.bouncer) {
                            fatigue = (byte) this.game.randomInt(10);
                        } else {
                            fatigue = (byte) this.game.randomInt(8);
                        }
                    }

                    if (fatigue >= 8) {
                        this.bouncer = true;
                        this.event = 3;
                    } else {
                        this.bouncer = false;
                    }

                    this.prepareTrajectory();
                }
            }
        } else if (this.phase == 2) {
            // Each spinning update moves spin one unit toward -3 for direction 1 or toward 3
            // otherwise. A pending swingingForward uses up the update instead and is cleared.
            if (this.spinning) {
                if (this.game.swingingForward) {
                    this.game.swingingForward = false;
                } else if (this.direction == 1) {
                    if (spin > -3) {
                        spin = (byte) (spin - 1);
                    }
                } else if (spin < 3) {
                    spin = (byte) (spin + 1);
                }
            }

            // fatigue grows once every three updates, so from 0 it reaches 8 after 24 updates.
            // That makes the ball a bouncer and prepares it, which moves on to phase 3.
            ++this.subTick;
            if (this.subTick > 2) {
                this.subTick = 0;
                ++fatigue;
                if (fatigue >= 8) {
                    this.bouncer = true;
                    this.event = 3;
                    this.prepareTrajectory();
                }
            }
        } else if (this.phase == 3) {
            // ballIndex runs -1, 0, 1, 2, 3. At pathFrames.length - 4, which is 3 with seven
            // frames, the ball starts moving in phase 4 and the field moves to phase 1.
            ++ballIndex;
            if (ballIndex >= pathFrames.length - 4) {
                this.phase = 4;
                this.game.shotPanel.delayTimer = 1;
                this.game.fieldPanel.setFieldPhase(1);
            }
        } else if (this.phase == 4) {
            // A negative delayTimer counts back up toward 0 once per update.
            if (this.game.shotPanel.delayTimer < 0) {
                this.game.shotPanel.delayTimer++;
            }

            if (ballIndex < pathFrames.length - 1) {
                ++ballIndex;
            }

            // Both points move; the ball is held at least 4 above the pitch point and no further
            // right than it.
            this.ballX = (short) (this.ballX + stepX);
            this.ballY = (short) (this.ballY + stepY);
            pitchX = (short) (pitchX + speedX);
            pitchY = (short) (pitchY + speedY);
            this.lastSpeedY = speedY;
            if (this.ballY + 4 > pitchY) {
                this.ballY = (short) (pitchY - 4);
            }

            if (this.ballX > pitchX) {
                this.ballX = pitchX;
            }

            // Within one step of length, both points snap to the target and phase 5 starts. The
            // new y step is (23 - length) / stepDivisor, turned into -1 if zero, so length 60 with
            // divisor 6 gives -6. The x steps take the spin offset and are then divided by 2 or 3,
            // the arithmetic computeBounce predicts.
            if (pitchY <= length - speedY) {
                this.ballX = (short) line;
                this.ballY = (short) (length - 4);
                pitchX = (short) line;
                pitchY = (short) length;
                this.phase = 5;
                speedY = (short) ((23 - length) / stepDivisor);
                if (speedY == 0) {
                    speedY = -1;
                }

                this.lastSpeedY = speedY;
                stepY = speedY;
                short spinOffset = 0;
                if (this.style == 0) {
                    spinOffset = (short) (spin * 2);
                } else {
                    if (this.game.gameMode == 2) {
                        GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.homeTeamIndex]);
                    } else {
                        GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.awayTeamIndex]);
                    }

                    switch (GameCanvas.batterRating[this.game.batterIndex]) {
                        case 2:
                            if (spin >= 0 && this.game.bowlerFacing == 2 || spin <= 0 && this.game.bowlerFacing == 1) {
                                spinOffset = (short) (spin * 2);
                            } else {
                                spinOffset = (short) spin;
                            }
                            break;
                        case 3:
                            if (spin <= 0 && this.game.bowlerFacing == 2 || spin >= 0 && this.game.bowlerFacing == 1) {
                                spinOffset = (short) (spin * 2);
                            } else {
                                spinOffset = (short) spin;
                            }
                            break;
                        case 4:
                        case 5:
                            spinOffset = (short) spin;
                    }
                }

                if (this.game.shotPanel.lengthTier == 3) {
                    spinOffset = 0;
                }

                if (this.game.paceSide == 1) {
                    if (this.game.batterFacing == 2) {
                        stepX = (short) (stepX + spinOffset);
                        speedX = (short) (speedX + spinOffset);
                        stepX = (short) (stepX / 2);
                        speedX = (short) (speedX / 2);
                    } else {
                        stepX = (short) (stepX + spinOffset);
                        speedX = (short) (speedX + spinOffset);
                        stepX = (short) (stepX / 2);
                        speedX = (short) (speedX / 2);
                    }
                } else if (this.game.batterFacing == 2) {
                    stepX = (short) (stepX + spinOffset);
                    speedX = (short) (speedX + spinOffset);
                    stepX = (short) (stepX / 3);
                    speedX = (short) (speedX / 3);
                } else {
                    stepX = (short) (stepX + spinOffset);
                    speedX = (short) (speedX + spinOffset);
                    stepX = (short) (stepX / 3);
                    speedX = (short) (speedX / 3);
                }
            }
        } else if (this.phase == 5) {
            if (ballIndex < pathFrames.length - 1) {
                ++ballIndex;
            }

            this.ballX = (short) (this.ballX + stepX);
            // After pitching, the ball point's y moves at twice the pitch point's rate.
            this.ballY = (short) (this.ballY + stepY * 2);
            pitchX = (short) (pitchX + speedX);
            pitchY = (short) (pitchY + speedY);
            this.lastSpeedY = speedY;
        } else if (this.phase == 7) {
            // Phase 7 steps toward boundaryX until the next step would pass it, then snaps onto
            // the boundary with the ball 4 above the pitch point; a sideOfPitch of 0 snaps at
            // once. A dismissal from startHitTravel (turning) waits in phase 15, and anything else
            // finishes.
            if (this.sideOfPitch == 1) {
                if (this.ballX + stepX >= this.boundaryX) {
                    this.ballX = (short) (this.ballX + stepX);
                    this.ballY = (short) (this.ballY + stepY);
                    pitchX = (short) (pitchX + speedX);
                    pitchY = (short) (pitchY + speedY);
                } else {
                    this.ballX = this.boundaryX;
                    this.ballY = (short) (this.boundaryY - 4);
                    pitchX = this.ballX;
                    if (this.ballY >= pitchY) {
                        pitchY = (short) (this.ballY + 4);
                    } else {
                        this.ballY = (short) (pitchY - 4);
                    }

                    if (this.turning) {
                        this.phase = 15;
                    } else {
                        this.phase = 9;
                        this.finishDelivery();
                    }
                }
            } else if (this.sideOfPitch == 2) {
                if (this.ballX + stepX <= this.boundaryX) {
                    this.ballX = (short) (this.ballX + stepX);
                    this.ballY = (short) (this.ballY + stepY);
                    pitchX = (short) (pitchX + speedX);
                    pitchY = (short) (pitchY + speedY);
                } else {
                    this.ballX = this.boundaryX;
                    this.ballY = (short) (this.boundaryY - 4);
                    pitchX = this.ballX;
                    if (this.ballY >= pitchY) {
                        pitchY = (short) (this.ballY + 4);
                    } else {
                        this.ballY = (short) (pitchY - 4);
                    }

                    if (this.turning) {
                        this.phase = 15;
                    } else {
                        this.phase = 9;
                        this.finishDelivery();
                    }
                }
            } else {
                this.ballX = this.boundaryX;
                this.ballY = (short) (this.boundaryY - 4);
                pitchX = this.ballX;
                if (this.ballY >= pitchY) {
                    pitchY = (short) (this.ballY + 4);
                } else {
                    this.ballY = (short) (pitchY - 4);
                }

                if (this.turning) {
                    this.phase = 15;
                } else {
                    this.phase = 9;
                    this.finishDelivery();
                }
            }
        } else if (this.phase == 13) {
            // pauseTimer drops by 2 per update and is reset to 30 when it runs out. A ball that is
            // neither a bouncer nor a hitSuccess then waits in phase 15; otherwise it finishes,
            // with hitSuccess also setting event 4 and the stance to 0.
            this.game.shotPanel.pauseTimer -= 2;
            if (this.game.shotPanel.pauseTimer <= 0) {
                this.game.shotPanel.pauseTimer = 30;
                if (!this.bouncer && !this.game.shotPanel.hitSuccess) {
                    this.phase = 15;
                } else {
                    if (this.game.shotPanel.hitSuccess) {
                        this.game.shotPanel.stanceState = 0;
                        this.phase = 9;
                        this.finishDelivery();
                        this.event = 4;
                    }

                    this.game.shotPanel.stanceState = 0;
                    this.phase = 9;
                    this.finishDelivery();
                }
            }
        } else if (this.phase == 15) {
            // The phase 15 wait lasts pauseTimer updates, 30 when arriving from phase 13.
            // lastNotice "R" shows stance 0, "B" shows 13, "L" keeps the current stance, and any
            // other value shows 0. At zero the stance becomes 12 and the ball finishes.
            this.event = 1;
            if (!this.game.lastNotice.equals("R") && !this.game.lastNotice.equals("B")) {
                if (!this.game.lastNotice.equals("L")) {
                    this.game.shotPanel.stanceState = 0;
                }

                this.game.shotPanel.pauseTimer--;
                if (this.game.shotPanel.pauseTimer == 0) {
                    this.phase = 9;
                    this.game.shotPanel.stanceState = 12;
                    this.finishDelivery();
                }
            } else {
                if (this.game.lastNotice.equals("R")) {
                    this.game.shotPanel.stanceState = 0;
                } else {
                    this.game.shotPanel.stanceState = 13;
                }

                this.game.shotPanel.pauseTimer--;
                if (this.game.shotPanel.pauseTimer == 0) {
                    this.phase = 9;
                    this.game.shotPanel.stanceState = 12;
                    this.finishDelivery();
                }
            }
        } else if (this.phase == 16) {
            // Phase 16 waits until frameIndex passes 24, counting from the 0 set by updateBall
            // (nextFrame advances it too), then finishes.
            this.game.runInProgress = false;
            this.game.shotPanel.lunging = false;
            this.game.shotPanel.stanceState = 0;
            this.event = 5;
            if (this.frameIndex < 24) {
                ++this.frameIndex;
            } else {
                this.phase = 9;
                this.finishDelivery();
            }
        } else if (this.phase == 9 && this.event == 1) {
            this.event = 0;
        }

        // Outside phases 0 to 5, ballIndex keeps advancing up to the last frame.
        if (this.phase != 0 && this.phase != 3 && this.phase != 1 && this.phase != 2 && this.phase != 4 && this.phase != 5 && ballIndex < pathFrames.length - 1) {
            ++ballIndex;
        }

        if (this.game.batterFacing == 2) {
            this.screenX = this.ballX;
        } else {
            this.screenX = (short) (128 - this.ballX - 4);
        }

        if (this.phase == 4 || this.phase == 5) {
            // Mode 2 plays the chosen shot once the pitch point reaches nextTarget, provided the
            // stance is 0 and the shot has not ended.
            if (this.game.gameMode == 2 && this.game.shotPanel.stanceState == 0 && !this.game.shotPanel.shotEnded && pitchY <= this.nextTarget && !this.game.shotPanel.shotEnded) {
                this.game.shotPanel.playShot(this.variation);
            }

            // Contact uses the same nearest-frame rule as computeTrajectory. With contact 48,
            // pitchY 51 and step -6, 3 <= 3, so checkShot runs now. With pitchY 53 the next frame
            // at 47 is nearer, so crossedLine defers checkShot by one update.
            int contactLine = 48;
            if (this.game.shotPanel.hitLow) {
                contactLine = 55;
            }

            if (pitchY >= contactLine && pitchY + this.lastSpeedY <= contactLine) {
                if (pitchY - contactLine <= contactLine - (pitchY + this.lastSpeedY)) {
                    if (!this.game.shotPanel.shotChecked) {
                        this.game.shotPanel.checkShot();
                    }

                    this.crossedLine = false;
                } else if (!this.crossedLine) {
                    this.crossedLine = true;
                }
            } else if (this.crossedLine) {
                this.crossedLine = false;
                if (!this.game.shotPanel.shotChecked) {
                    this.game.shotPanel.checkShot();
                }
            }

            // Once the pitch point passes y 39, overlapping the box at x 59..69, y 17..40 sets
            // edgeHit. Otherwise a ball outside the line limits counts as beyond reach, adding one
            // extra run and one bowler run unless it is a bouncer, and the field moves to phase 8.
            if (this.game.fieldPanel.fieldCommand != 8 && pitchY <= 39 && !edgeHit) {
                if (this.ballX + 4 > 59 && this.ballX < 69 && this.ballY + 4 > 17 && this.ballY <= 40) {
                    edgeHit = true;
                } else if (this.phase != 7 && this.phase != 10) {
                    if (this.game.batterFacing == 2) {
                        if (this.ballX <= 41) {
                            this.beyondReach = true;
                            if (!this.bouncer) {
                                this.event = 2;
                                this.game.addExtraRuns(1);
                                this.game.addBowlerRuns(1);
                            }
                        } else if (this.ballX >= 82 && this.ballX > this.game.shotPanel.lineCenter + 20) {
                            this.beyondReach = true;
                            if (!this.bouncer) {
                                this.event = 2;
                                this.game.addExtraRuns(1);
                                this.game.addBowlerRuns(1);
                            }
                        }
                    } else if (this.ballX >= 87) {
                        this.beyondReach = true;
                        if (!this.bouncer) {
                            this.event = 2;
                            this.game.addExtraRuns(1);
                            this.game.addBowlerRuns(1);
                        }
                    } else if (this.ballX <= 46 && this.ballX < 128 - this.game.shotPanel.lineCenter - 20 && !this.bouncer) {
                        this.beyondReach = true;
                        this.event = 2;
                        this.game.addExtraRuns(1);
                        this.game.addBowlerRuns(1);
                    }

                    this.game.fieldPanel.setFieldPhase(8);
                }
            }
        }

        // edgeHit is counted once per update; from -1 the third update reaches 2. A non-bouncer
        // then dismisses the striker with type 1, sets lastNotice "B", counts the ball faced,
        // rotates strike, adds the wicket and waits in phase 15. A bouncer just finishes.
        if (edgeHit && this.phase != 15 && this.phase != 9) {
            ++this.edgeCount;
            if (this.edgeCount >= 2) {
                this.edgeCount = 1;
                if (!this.bouncer) {
                    GameCanvas.dismissed[this.game.strikerIndex] = true;
                    GameCanvas.dismissalType[this.game.strikerIndex] = 1;
                    this.game.lastNotice = "B";
                    this.game.addBallFaced();
                    this.game.rotateStrike();
                    this.game.addWicket();
                    this.phase = 15;
                    this.game.wicketState++;
                    this.deflected = true;
                    this.game.bowlerNameLabel = "B";
                } else {
                    this.phase = 9;
                    this.finishDelivery();
                }
            }
        }

        // Opens the stats screen once the innings is over and ballsBowled is 10, totalRuns exceed
        // targetRuns, or deliveriesBowled reaches maxBalls. resultShown limits this to once.
        if (this.game.inningsOver && !this.game.resultShown && (this.game.ballsBowled == 10 || this.game.totalRuns > this.game.targetRuns || deliveriesBowled == this.game.maxBalls)) {
            this.game.midlet.screenName = "stats";
            GameCanvas.showingScoreboard = true;
            this.game.resultShown = true;
            this.game.matchOver = true;
            this.game.repaint();
        }

    }

    /**
     * Settles the ball: stores the active fielder's data, updates balls, wicket streak and run
     * milestones, closes a set of six, and opens the stats screen or the in-game menu.
     */
    public final void finishDelivery() {
        // A repeated call within the same ball does nothing until resetDelivery clears finished.
        if (!this.finished) {
            this.finished = true;
            // Saves the active fielder's speed, angle and position, which buildFieldingPath reads
            // later, and frees the slot.
            if (this.game.fieldPanel.fielderIndex != -1) {
                FieldPanel.fielderUsed[this.game.fieldPanel.fielderIndex] = 1;
                FieldPanel.fielderSpeed[this.game.fieldPanel.fielderIndex] = this.game.fieldPanel.activeSpeed;
                FieldPanel.fielderAngle[this.game.fieldPanel.fielderIndex] = this.game.fieldPanel.activeAngle;
                FieldPanel.fielderX[this.game.fieldPanel.fielderIndex] = this.game.fieldPanel.fielderXPos;
                FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] = this.game.fieldPanel.fielderYPos;
                this.game.fieldPanel.fielderIndex = -1;
            }

            this.game.runInProgress = false;
            this.game.shotPanel.lunging = false;
            this.game.deliveryLive = false;
            // Only a ball that is neither a bouncer nor beyond reach counts toward the six, and a
            // deflected ball already counted its ball faced at the dismissal. wicketState is
            // cleared unless hattrickScored is set; a wicketState of 2 sets hattrickWarned and 3
            // sets hattrickScored.
            if (!this.bouncer && !this.beyondReach) {
                ++ballsInOver;
                if (!this.deflected) {
                    this.game.addBallFaced();
                    if (!this.game.hattrickScored) {
                        this.game.wicketState = 0;
                        this.game.hattrickWarned = false;
                    }
                }

                if (this.game.wicketState == 2) {
                    this.game.hattrickWarned = true;
                }

                if (this.game.wicketState == 3) {
                    this.game.hattrickScored = true;
                }

                this.game.repaint();
            }

            // A bouncer costs one extra run and one bowler run and counts one ball faced, without
            // adding to ballsInOver.
            if (this.bouncer) {
                this.game.addExtraRuns(1);
                this.game.addBallFaced();
                this.game.addBowlerRuns(1);
            }

            // Milestone every 50 runs: with shotCounter 1 and 52 runs the flag is set and the next
            // threshold becomes 100.
            if (this.game.totalRuns >= 50 * this.game.shotCounter) {
                this.game.scoredFlag = true;
                ++this.game.shotCounter;
                this.game.repaint();
            }

            // At six legal balls the set closes: the bowler is queued by wicketState, the streak
            // flags are cleared, oversBowled for batterIndex goes up, and ballsInOver returns to
            // 0.
            if (ballsInOver == 6) {
                ++deliveriesBowled;
                if (this.game.wicketState == 2) {
                    GameCanvas.restingBowlers.addElement(new Integer(this.game.batterIndex));
                }

                if (this.game.wicketState == 1) {
                    GameCanvas.suspendedBowlers.addElement(new Integer(this.game.batterIndex));
                }

                if (this.game.hattrickScored) {
                    this.game.wicketState = 0;
                    this.game.hattrickScored = false;
                }

                if (this.game.scoredFlag) {
                    this.game.scoredFlag = false;
                }

                this.game.wicketState = 0;
                this.game.hattrickWarned = false;
                GameCanvas.oversBowled[this.game.batterIndex]++;
                ballsInOver = 0;
                // After the last set, the stats screen opens with the roster chosen by mode and
                // the best scores are recorded. Otherwise strike swaps, a field setting is rolled
                // and the in-game menu opens.
                if (deliveriesBowled == this.game.maxBalls) {
                    if (!this.game.inningsOver) {
                        this.game.midlet.screenName = "stats";
                        if (this.game.gameMode == 1) {
                            GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.homeTeamIndex]);
                        }

                        if (this.game.gameMode == 2) {
                            GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.awayTeamIndex]);
                        }

                        this.game.selectingBowler = true;
                        GameCanvas.showingScoreboard = true;
                        GameCanvas.showingBattingStats = false;
                        GameCanvas.showingBowlingStats = false;
                        this.recordBestScores();
                        this.game.repaint();
                    }
                } else if (!this.game.selectingBowler && !this.game.resultShown) {
                    this.game.inputEnabled = false;
                    if (this.game.strikerIndex == this.game.batterB) {
                        this.game.strikerIndex = this.game.batterA;
                    } else {
                        this.game.strikerIndex = this.game.batterB;
                    }
                    this.phase = 9;
                    this.game.repaint();
                    // Pauses the calling thread for 500 ms after the repaint request.
                    try {
                        System.out.println("here ");
                        Thread.sleep(500L);
                    } catch (Exception ignored) {
                    }

                    // randomInt(10) below 3 gives field setting 1 (stored as 0), below 7 gives 2
                    // (stored as 1), and otherwise 3 (stored as 2). A value different from
                    // fieldSettingCopy raises fieldSettingChanged.
                    short roll;
                    if ((roll = this.game.randomInt(10)) < 3) {
                        this.game.fieldPanel.setFieldSetting(1);
                        this.game.fieldSetting = 0;
                    } else if (roll < 7) {
                        this.game.fieldPanel.setFieldSetting(2);
                        this.game.fieldSetting = 1;
                    } else {
                        this.game.fieldPanel.setFieldSetting(3);
                        this.game.fieldSetting = 2;
                    }

                    if (this.game.fieldSettingCopy != this.game.fieldSetting) {
                        this.game.fieldSettingChanged = true;
                    }

                    this.game.fieldSettingCopy = this.game.fieldSetting;
                    this.event = 0;
                    String[] items;
                    // Mode 1 menus leave out Change Bowler.
                    if (this.game.gameMode == 1) {
                        items = new String[]{"Resume", "Statistics", "Quit"};
                        this.game.menuItems = items;
                    } else {
                        items = new String[]{"Resume", "Change Bowler", "Statistics", "Quit"};
                        this.game.menuItems = items;
                    }

                    this.game.midlet.screenName = "menu";
                    this.game.menuIndex = 0;
                    this.game.menuTitle = "INGAME MENU";
                    this.game.repaint();
                    if (edgeHit) {
                        edgeHit = false;
                    }

                    // Input was switched off above while strike, field and menu state changed.
                    this.game.inputEnabled = true;
                }
            }

            // ballsBowled reaching 10 also opens the stats screen, recording best scores after the
            // repaint request.
            if (this.game.ballsBowled == 10 && !this.game.inningsOver) {
                this.game.midlet.screenName = "stats";
                if (this.game.gameMode == 1) {
                    GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.homeTeamIndex]);
                }

                if (this.game.gameMode == 2) {
                    GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.awayTeamIndex]);
                }

                this.game.selectingBowler = true;
                GameCanvas.showingScoreboard = true;
                GameCanvas.showingBattingStats = false;
                GameCanvas.showingBowlingStats = false;
                this.game.repaint();
                this.recordBestScores();
            }

        }
    }

    /**
     * Writes the top run scorer and top wicket taker into entries 0 and 1 of the bowler display
     * arrays, storing wickets times 5, so 3 wickets give 15. Strict comparison keeps the lowest
     * index on ties. Mode 1 loads the home roster for the first entry and the away roster before
     * the second, then reloads home; other modes use whichever roster is loaded.
     */
    private void recordBestScores() {
        if (this.game.gameMode == 1) {
            GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.homeTeamIndex]);
            GameCanvas.bowlerTags[0] = GameCanvas.teamNames[this.game.homeTeamIndex];
        }

        short topScorer = 0;

        for (short player = 0; player < 11; ++player) {
            if (GameCanvas.runsScored[topScorer] < GameCanvas.runsScored[player]) {
                topScorer = player;
            }
        }

        GameCanvas.bowlerNotes[0] = GameCanvas.playerNames[topScorer];
        GameCanvas.bowlerOvers[0] = GameCanvas.runsScored[topScorer];
        short topWicketTaker = 0;

        for (short player = 0; player < 11; ++player) {
            if (GameCanvas.wicketsTaken[topWicketTaker] < GameCanvas.wicketsTaken[player]) {
                topWicketTaker = player;
            }
        }

        if (this.game.gameMode == 1) {
            GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.awayTeamIndex]);
            GameCanvas.bowlerTags[1] = GameCanvas.teamNames[this.game.awayTeamIndex];
        }

        GameCanvas.bowlerNotes[1] = GameCanvas.playerNames[topWicketTaker];
        GameCanvas.bowlerOvers[1] = (short) (GameCanvas.wicketsTaken[topWicketTaker] * 5);
        if (this.game.gameMode == 1) {
            GameCanvas.loadTeamRoster(GameCanvas.teamNames[this.game.homeTeamIndex]);
        }

    }

    /**
     * Builds the return route from the active fielder to the fixed point (443, 401): a trail
     * midpoint and end, and an arc control point bent by the fielder's speed and angle plus the
     * end. It then starts phase 12. It needs fielderIndex and fielderSlot set and the stored angle
     * within 0..90, since the angle indexes the table.
     */
    public final void buildFieldingPath() {
        // sine of 0..90 degrees in 10 degree steps, scaled by 1000
        long[] sineTable = new long[]{0L, 173L, 342L, 500L, 643L, 766L, 866L, 940L, 985L, 1000L};
        // The start x is offset from the fielder by the slot spread: to the left for shot types
        // other than 1 and 3, and to the right plus slotOffset for those two.
        if (this.shotType != 1 && this.shotType != 3) {
            this.ballX = (short) (FieldPanel.fielderX[this.game.fieldPanel.fielderIndex] - FieldPanel.slotSpreadX[FieldPanel.slotOf[this.game.fieldPanel.fielderSlot]]);
        } else {
            this.ballX = (short) (FieldPanel.fielderX[this.game.fieldPanel.fielderIndex] + FieldPanel.slotOffset[this.game.fieldPanel.fielderSlot] + FieldPanel.slotSpreadX[FieldPanel.slotOf[this.game.fieldPanel.fielderSlot]]);
        }

        this.ballY -= FieldPanel.slotSpreadY[FieldPanel.slotOf[this.game.fieldPanel.fielderSlot]];
        // Midpoint of the start and the fixed end, halved by a shift.
        short midX = (short) (443 + this.ballX >> 1);
        short midY = (short) (401 + this.ballY >> 1);
        trailXs.removeAllElements();
        trailYs.removeAllElements();
        arcXs.removeAllElements();
        arcYs.removeAllElements();
        trailXs.addElement(new Integer(midX));
        trailYs.addElement(new Integer(midY));
        trailXs.addElement(new Integer(443));
        trailYs.addElement(new Integer(401));
        short speed = FieldPanel.fielderSpeed[this.game.fieldPanel.fielderIndex];
        short angle = (short) FieldPanel.fielderAngle[this.game.fieldPanel.fielderIndex];
        // sineTable[9 - (90 - a) / 10] is sin a and sineTable[(90 - a) / 10] is cos a for a in
        // tens. Speed 420 at angle 30 gives 70 * 500 / 1000 = 35 and 70 * 866 / 1000 = 60.
        short controlX = (short) (int) (speed / 6 * sineTable[9 - (90 - angle) / 10] / 1000L);
        short controlY = (short) (int) (speed / 6 * sineTable[(90 - angle) / 10] / 1000L);
        // For shot types 1 to 4, sin and cos trade places when the angle is 60 or more. The bend
        // is then placed around the midpoint with y decreased, and x increased for types 1 and 4
        // or decreased for 2 and 3.
        if (this.shotType == 1 || this.shotType == 2 || this.shotType == 3 || this.shotType == 4) {
            if (angle >= 60) {
                controlX = (short) (int) (speed / 6 * sineTable[9 - angle / 10] / 1000L);
                controlY = (short) (int) (speed / 6 * sineTable[angle / 10] / 1000L);
            } else {
                controlX = (short) (int) (speed / 6 * sineTable[9 - (90 - angle) / 10] / 1000L);
                controlY = (short) (int) (speed / 6 * sineTable[(90 - angle) / 10] / 1000L);
            }

            if (this.shotType == 1) {
                controlX = (short) (midX + controlX);
                controlY = (short) (midY - controlY);
            } else if (this.shotType == 2) {
                controlX = (short) (midX - controlX);
                controlY = (short) (midY - controlY);
            } else if (this.shotType == 3) {
                controlX = (short) (midX - controlX);
                controlY = (short) (midY - controlY);
            } else if (this.shotType == 4) {
                controlX = (short) (midX + controlX);
                controlY = (short) (midY - controlY);
            }
        }

        arcXs.addElement(new Integer(controlX));
        arcYs.addElement(new Integer(controlY));
        arcXs.addElement(new Integer(443));
        arcYs.addElement(new Integer(401));
        // Faster throws use 8 frames per entry, slower ones 4.
        if (speed >= 400) {
            this.pathLength = 8;
        } else {
            this.pathLength = 4;
        }

        this.frameTick = 0;
        this.pathStep = 0;
        this.game.fieldPanel.fieldingStage = 2;
        FieldPanel.throwDelay = 50;
        FieldPanel.throwRate = 6;
        this.phase = 12;
        this.game.shotPanel.stanceState = 0;
    }

    /**
     * Per-frame driver after the hit: moves the ball unless phase 11 holds it, tracks a mode 2
     * run, refreshes the scroll cells, resets the fielders on the fifth frame unless fielding is
     * done, and toggles alternate every frame.
     */
    public final void nextFrame() {
        if (this.phase != 11) {
            this.updateBall();
            if (this.game.gameMode == 2 && this.game.shotPanel.pendingShot) {
                if (this.phase != 9 && !this.game.runInProgress) {
                    this.game.runInProgress = true;
                }

                // A mode 2 pending shot ends once an active fielder has a stored speed under 300.
                if (this.game.fieldPanel.fielderIndex >= 0 && FieldPanel.fielderSpeed[this.game.fieldPanel.fielderIndex] < 300) {
                    this.game.shotPanel.pendingShot = false;
                }
            }
        } else {
            this.game.shotPanel.pendingShot = false;
        }

        this.updateCellOffsets();
        ++this.frameTick;
        if (this.frameTick == 5 && !this.game.fieldPanel.fieldingDone) {
            this.game.fieldPanel.resetFielders();
        }

        ++this.frameIndex;
        if (this.frameIndex % 2 == 0) {
            this.alternate = true;
        } else {
            this.alternate = false;
        }

    }

    /**
     * Sends the ball in a straight line to (targetX, targetY) over the given number of frames in
     * phase 7, and may dismiss the striker when appealLbw holds. frames must not be zero, since it
     * divides.
     */
    public final void startHitTravel(int targetX, int targetY, int frames, boolean appealLbw) {
        if (this.game.batterFacing == 1) {
            targetX = (short) (128 - targetX - 4);
        }

        this.phase = 7;
        this.boundaryX = (short) targetX;
        this.boundaryY = (short) targetY;
        if (this.ballX < targetX) {
            this.sideOfPitch = 2;
        } else {
            this.sideOfPitch = 1;
        }

        stepY = (short) ((targetY - this.ballY) / frames);
        stepX = (short) ((targetX - this.ballX) / frames);
        // A zero x step is turned into ±1 toward the target so phase 7 still reaches its overshoot
        // test; moving from x 60 to 62 over 5 frames gives 0 and then 1.
        if (stepX == 0) {
            if (this.sideOfPitch == 2) {
                stepX = 1;
            } else {
                stepX = -1;
            }
        }

        speedY = (short) ((targetY - pitchY) / frames);
        speedX = (short) ((targetX - pitchX) / frames);
        if (speedX == 0) {
            if (this.sideOfPitch == 2) {
                speedX = 1;
            } else {
                speedX = -1;
            }
        }

        // The dismissal needs appealLbw, tier 2 or 3, a ball at x 57..63 (its 4-wide box ends
        // before 68), y of at least 27, and no bouncer. It sets turning so phase 7 ends in the
        // phase 15 wait.
        if (appealLbw && (this.game.shotPanel.lengthTier == 2 || this.game.shotPanel.lengthTier == 3) && this.ballX >= 57 && this.ballX + 4 < 68 && this.ballY >= 27 && !this.bouncer) {
            GameCanvas.dismissed[this.game.strikerIndex] = true;
            GameCanvas.dismissalType[this.game.strikerIndex] = 2;
            this.game.lastNotice = "L";
            this.game.addBallFaced();
            this.game.rotateStrike();
            this.game.addWicket();
            this.game.wicketState++;
            this.turning = true;
            this.deflected = true;
            this.game.bowlerNameLabel = "L";
        }

    }

    /**
     * Lays out a hit ball's route from its screen position: trail points for the pitch point and
     * arc points for the ball point, bouncing with shrinking power until a minimum, then enters
     * phase 10. The lists are appended to, so resetDelivery must empty them first.
     */
    public final void buildShotPath(int baseAngle, int angleRange, int shotDirection, int power) {
        // sine of 0..90 degrees in 10 degree steps, scaled by 1000
        long[] sineTable = new long[]{0L, 173L, 342L, 500L, 643L, 766L, 866L, 940L, 985L, 1000L};
        // Turns the drawn position back into ballX by undoing the batterFacing 1 mirror.
        if (this.game.batterFacing == 2) {
            this.ballX = this.screenX;
        } else {
            this.ballX = (short) (128 - this.screenX - 4);
        }

        // For batterFacing 1 the direction is mirrored as well: 1 with 2 and 3 with 4.
        if (this.game.batterFacing == 1) {
            if (shotDirection == 1) {
                shotDirection = 2;
            } else if (shotDirection == 2) {
                shotDirection = 1;
            } else if (shotDirection == 3) {
                shotDirection = 4;
            } else if (shotDirection == 4) {
                shotDirection = 3;
            }
        }

        this.shotType = (byte) shotDirection;
        this.batterIndex = (short) power;
        // The random part is cut to whole tens, so baseAngle 20 with a draw of 27 gives 40. The
        // result must stay within 0..90 for the table lookups.
        this.shotAngle = (byte) (baseAngle + this.game.randomInt(angleRange + 10) / 10 * 10);
        // hitSuccess needs power over 470 for directions 1 and 2. Directions 3 and 4 need over 460
        // up to angle 30, over 490 up to 50, over 500 up to 70, and over 540 beyond that.
        if (shotDirection != 2 && shotDirection != 1) {
            if (shotDirection == 3 || shotDirection == 4) {
                if (this.shotAngle >= 0 && this.shotAngle <= 30) {
                    if (power > 460) {
                        this.game.shotPanel.hitSuccess = true;
                    }
                } else if (this.shotAngle > 30 && this.shotAngle <= 50) {
                    if (power > 490) {
                        this.game.shotPanel.hitSuccess = true;
                    }
                } else if (this.shotAngle > 50 && this.shotAngle <= 70) {
                    if (power > 500) {
                        this.game.shotPanel.hitSuccess = true;
                    }
                } else if (power > 540) {
                    this.game.shotPanel.hitSuccess = true;
                }
            }
        } else if (power > 470) {
            this.game.shotPanel.hitSuccess = true;
        }

        if (this.game.shotPanel.hitSuccess) {
            this.event = 4;
        }

        // reachX is power * cos(angle) and reachY is power * sin(angle), so power 300 at 30 gives
        // 259 and 150.
        short reachX = (short) (int) (power * sineTable[9 - this.shotAngle / 10] / 1000L);
        short reachY = (short) (int) (power * sineTable[this.shotAngle / 10] / 1000L);
        // Adds the same 384 that resetDelivery puts into scrollX and scrollY, moving both points
        // into field coordinates around the starting view.
        this.ballX += 384;
        this.ballY += 384;
        pitchX += 384;
        pitchY += 384;
        short startX = pitchX;
        short startY = pitchY;
        short remaining = (short) power;
        // Signs per direction: 1 goes -x -y, 2 goes +x -y, 3 goes -x +y and 4 goes +x +y. Each
        // bounce segment adds two entries to both lists, and a straight first hop adds one to
        // each, so the lists stay the same length.
        switch (shotDirection) {
            case 1: {
                short pointX;
                short pointY;
                int minPower;
                // A straight first hop adds its end once to both lists. A curved one adds a
                // midpoint and the end to the trail, and a control point bent by remaining / 6
                // plus the end to the arc. Power of 180 or more uses 10 frames per entry and stops
                // bounces below 140.
                if (!this.curved) {
                    pointX = (short) (startX - reachX);
                    pointY = (short) (startY - reachY);
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                    minPower = 50;
                } else {
                    if (remaining >= 180) {
                        this.pathLength = 10;
                        minPower = 140;
                    } else {
                        this.pathLength = 5;
                        minPower = 50;
                    }

                    pointX = (short) (startX - reachX);
                    pointY = (short) (startY - reachY);
                    short midX = (short) (pointX + startX >> 1);
                    short midY = (short) (pointY + startY >> 1);
                    trailXs.addElement(new Integer(midX));
                    trailYs.addElement(new Integer(midY));
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    short bendX = (short) (int) (remaining / 6 * sineTable[9 - (90 - this.shotAngle) / 10] / 1000L);
                    short bendY = (short) (int) (remaining / 6 * sineTable[(90 - this.shotAngle) / 10] / 1000L);
                    short controlX = (short) (midX + bendX);
                    short controlY = (short) (midY - bendY);
                    arcXs.addElement(new Integer(controlX));
                    arcYs.addElement(new Integer(controlY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                }

                // Later bounces keep 2/3 of the power each time until it drops below minPower. A
                // straight hit of power 300 makes hops at 200, 133, 88 and 58, then stops at 38.
                while (true) {
                    short prevX = pointX;
                    short prevY = pointY;
                    short dropX = (short) (int) ((remaining = (short) (remaining * 2 / 3)) * sineTable[9 - this.shotAngle / 10] / 1000L);
                    short dropY = (short) (int) (remaining * sineTable[this.shotAngle / 10] / 1000L);
                    pointX = (short) (prevX - dropX);
                    pointY = (short) (prevY - dropY);
                    if (remaining < minPower) {
                        break;
                    }

                    short midX = (short) (pointX + prevX >> 1);
                    short midY = (short) (pointY + prevY >> 1);
                    trailXs.addElement(new Integer(midX));
                    trailYs.addElement(new Integer(midY));
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    short bendX = (short) (int) (remaining / 6 * sineTable[9 - (90 - this.shotAngle) / 10] / 1000L);
                    short bendY = (short) (int) (remaining / 6 * sineTable[(90 - this.shotAngle) / 10] / 1000L);
                    short controlX = (short) (midX + bendX);
                    short controlY = (short) (midY - bendY);
                    arcXs.addElement(new Integer(controlX));
                    arcYs.addElement(new Integer(controlY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                }
                break;
            }
            case 2: {
                short pointX;
                short pointY;
                int minPower;
                if (!this.curved) {
                    pointX = (short) (startX + reachX);
                    pointY = (short) (startY - reachY);
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                    minPower = 50;
                } else {
                    // Direction 2 switches to 10 frames per entry and a minimum of 200 only from
                    // power 250.
                    if (remaining >= 250) {
                        this.pathLength = 10;
                        minPower = 200;
                    } else {
                        this.pathLength = 5;
                        minPower = 50;
                    }

                    pointX = (short) (startX + reachX);
                    pointY = (short) (startY - reachY);
                    short midX = (short) (pointX + startX >> 1);
                    short midY = (short) (pointY + startY >> 1);
                    trailXs.addElement(new Integer(midX));
                    trailYs.addElement(new Integer(midY));
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    short bendX = (short) (int) (remaining / 6 * sineTable[9 - (90 - this.shotAngle) / 10] / 1000L);
                    short bendY = (short) (int) (remaining / 6 * sineTable[(90 - this.shotAngle) / 10] / 1000L);
                    short controlX = (short) (midX - bendX);
                    short controlY = (short) (midY - bendY);
                    arcXs.addElement(new Integer(controlX));
                    arcYs.addElement(new Integer(controlY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                }

                while (true) {
                    short prevX = pointX;
                    short prevY = pointY;
                    short dropX = (short) (int) ((remaining = (short) (remaining * 2 / 3)) * sineTable[9 - this.shotAngle / 10] / 1000L);
                    short dropY = (short) (int) (remaining * sineTable[this.shotAngle / 10] / 1000L);
                    pointX = (short) (prevX + dropX);
                    pointY = (short) (prevY - dropY);
                    if (remaining < minPower) {
                        break;
                    }

                    short midX = (short) (pointX + prevX >> 1);
                    short midY = (short) (pointY + prevY >> 1);
                    trailXs.addElement(new Integer(midX));
                    trailYs.addElement(new Integer(midY));
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    short bendX = (short) (int) (remaining / 6 * sineTable[9 - (90 - this.shotAngle) / 10] / 1000L);
                    short bendY = (short) (int) (remaining / 6 * sineTable[(90 - this.shotAngle) / 10] / 1000L);
                    short controlX = (short) (midX - bendX);
                    short controlY = (short) (midY - bendY);
                    arcXs.addElement(new Integer(controlX));
                    arcYs.addElement(new Integer(controlY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                }
                break;
            }
            case 3: {
                short pointX;
                short pointY;
                int minPower;
                if (!this.curved) {
                    pointX = (short) (startX - reachX);
                    pointY = (short) (startY + reachY);
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                    minPower = 50;
                } else {
                    if (remaining >= 180) {
                        this.pathLength = 10;
                        minPower = 140;
                    } else {
                        this.pathLength = 5;
                        minPower = 50;
                    }

                    pointX = (short) (startX - reachX);
                    pointY = (short) (startY + reachY);
                    short midX = (short) (pointX + startX >> 1);
                    short midY = (short) (pointY + startY >> 1);
                    trailXs.addElement(new Integer(midX));
                    trailYs.addElement(new Integer(midY));
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    short bendX = (short) (int) (remaining / 6 * sineTable[9 - this.shotAngle / 10] / 1000L);
                    short bendY = (short) (int) (remaining / 6 * sineTable[this.shotAngle / 10] / 1000L);
                    short controlX = (short) (midX - bendX);
                    short controlY = (short) (midY - bendY);
                    arcXs.addElement(new Integer(controlX));
                    arcYs.addElement(new Integer(controlY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                }

                // Direction 3 bounces start at 2/3 of the power and then halve. A straight hit of
                // power 300 gives 200, 100 and 50, then stops at 25.
                short prevX = pointX;
                short prevY = pointY;
                short bouncePower;
                short dropX = (short) (int) ((bouncePower = (short) (remaining * 2 / 3)) * sineTable[9 - this.shotAngle / 10] / 1000L);
                short dropY = (short) (int) (bouncePower * sineTable[this.shotAngle / 10] / 1000L);
                short nextX = (short) (prevX - dropX);
                short nextY = (short) (prevY + dropY);
                while (bouncePower >= minPower) {
                    short midX = (short) (nextX + prevX >> 1);
                    short midY = (short) (nextY + prevY >> 1);
                    trailXs.addElement(new Integer(midX));
                    trailYs.addElement(new Integer(midY));
                    trailXs.addElement(new Integer(nextX));
                    trailYs.addElement(new Integer(nextY));
                    short bendX = (short) (int) (bouncePower / 6 * sineTable[9 - this.shotAngle / 10] / 1000L);
                    short bendY = (short) (int) (bouncePower / 6 * sineTable[this.shotAngle / 10] / 1000L);
                    short controlX = (short) (midX - bendX);
                    short controlY = (short) (midY - bendY);
                    arcXs.addElement(new Integer(controlX));
                    arcYs.addElement(new Integer(controlY));
                    arcXs.addElement(new Integer(nextX));
                    arcYs.addElement(new Integer(nextY));
                    prevX = nextX;
                    prevY = nextY;
                    short stepDropX = (short) (int) ((bouncePower >>= 1) * sineTable[9 - this.shotAngle / 10] / 1000L);
                    short stepDropY = (short) (int) (bouncePower * sineTable[this.shotAngle / 10] / 1000L);
                    nextX = (short) (prevX - stepDropX);
                    nextY = (short) (prevY + stepDropY);
                }
                break;
            }
            case 4: {
                // A straight direction 4 hit has no bounces.
                if (!this.curved) {
                    short pointX = (short) (startX + reachX);
                    short pointY = (short) (startY + reachY);
                    trailXs.addElement(new Integer(pointX));
                    trailYs.addElement(new Integer(pointY));
                    arcXs.addElement(new Integer(pointX));
                    arcYs.addElement(new Integer(pointY));
                    break;
                }

                int minPower;
                if (remaining >= 180) {
                    this.pathLength = 10;
                    minPower = 140;
                } else {
                    this.pathLength = 5;
                    minPower = 50;
                }

                short pointX = (short) (startX + reachX);
                short pointY = (short) (startY + reachY);
                short firstMidX = (short) (pointX + startX >> 1);
                short firstMidY = (short) (pointY + startY >> 1);
                trailXs.addElement(new Integer(firstMidX));
                trailYs.addElement(new Integer(firstMidY));
                trailXs.addElement(new Integer(pointX));
                trailYs.addElement(new Integer(pointY));
                short firstBendX;
                short firstBendY;
                // At 60 degrees or more the bend uses cos for x and sin for y; below that the two
                // trade places.
                if (this.shotAngle >= 60) {
                    firstBendX = (short) (int) (remaining / 6 * sineTable[9 - this.shotAngle / 10] / 1000L);
                    firstBendY = (short) (int) (remaining / 6 * sineTable[this.shotAngle / 10] / 1000L);
                } else {
                    firstBendX = (short) (int) (remaining / 6 * sineTable[9 - (90 - this.shotAngle) / 10] / 1000L);
                    firstBendY = (short) (int) (remaining / 6 * sineTable[(90 - this.shotAngle) / 10] / 1000L);
                }

                short firstControlX = (short) (firstMidX + firstBendX);
                short firstControlY = (short) (firstMidY - firstBendY);
                arcXs.addElement(new Integer(firstControlX));
                arcYs.addElement(new Integer(firstControlY));
                arcXs.addElement(new Integer(pointX));
                arcYs.addElement(new Integer(pointY));
                short prevX = pointX;
                short prevY = pointY;
                short bouncePower;
                // Bounces start at half the power and keep halving. A curved hit of power 200 has
                // minPower 140, so its first 100 already makes no bounce.
                short dropX = (short) (int) ((bouncePower = (short) (remaining >> 1)) * sineTable[9 - this.shotAngle / 10] / 1000L);
                short dropY = (short) (int) (bouncePower * sineTable[this.shotAngle / 10] / 1000L);
                short nextX = (short) (prevX + dropX);
                short nextY = (short) (prevY + dropY);
                while (bouncePower >= minPower) {
                    short midX = (short) (nextX + prevX >> 1);
                    short midY = (short) (nextY + prevY >> 1);
                    trailXs.addElement(new Integer(midX));
                    trailYs.addElement(new Integer(midY));
                    trailXs.addElement(new Integer(nextX));
                    trailYs.addElement(new Integer(nextY));
                    short bendX;
                    short bendY;
                    if (this.shotAngle >= 60) {
                        bendX = (short) (int) (bouncePower / 6 * sineTable[9 - this.shotAngle / 10] / 1000L);
                        bendY = (short) (int) (bouncePower / 6 * sineTable[this.shotAngle / 10] / 1000L);
                    } else {
                        bendX = (short) (int) (bouncePower / 6 * sineTable[9 - (90 - this.shotAngle) / 10] / 1000L);
                        bendY = (short) (int) (bouncePower / 6 * sineTable[(90 - this.shotAngle) / 10] / 1000L);
                    }

                    short controlX = (short) (midX + bendX);
                    short controlY = (short) (midY - bendY);
                    arcXs.addElement(new Integer(controlX));
                    arcYs.addElement(new Integer(controlY));
                    arcXs.addElement(new Integer(nextX));
                    arcYs.addElement(new Integer(nextY));
                    prevX = nextX;
                    prevY = nextY;
                    short stepDropX = (short) (int) ((bouncePower >>= 1) * sineTable[9 - this.shotAngle / 10] / 1000L);
                    short stepDropY = (short) (int) (bouncePower * sineTable[this.shotAngle / 10] / 1000L);
                    nextX = (short) (prevX + stepDropX);
                    nextY = (short) (prevY + stepDropY);
                }
                break;
            }
            default:
                break;
        }

        this.phase = 10;
        if (this.game.gameMode == 2) {
            this.game.shotPanel.pendingShot = true;
        }

    }

    /**
     * Moves the ball one frame along the built route. Outside phase 12 it first checks the field
     * edges (scoring 6 or 4) and fielder interception, then steps both points and scrolls the
     * view. In phase 12 it follows the fielding return and, once the route is done, ends the ball
     * or starts a run.
     */
    private final void updateBall() {
        if (this.phase != 12) {
            // Inside the field, with both coordinates strictly between 0 and 896, a fielder may
            // take the ball. Outside it, the ball scores 6 and finishes at once when hitSuccess is
            // set, or scores 4 and waits in phase 16.
            if (this.ballX > 0 && this.ballY > 0 && this.ballX < 896 && this.ballY < 896) {
                if (this.game.fieldPanel.fielderIndex != -1) {
                    // The fielder takes the ball once it comes within two pitch-point steps:
                    // moving left with speedX -5, that is ballX <= fielderX + 10. A fielder not
                    // holding the ball gets action 2 or 3. A holding one gets 4 or 5, or 6 or 7,
                    // by comparing the vertical gap with two thirds or half of slotSpreadY[0].
                    // Types 3 and 4 test x when matchState.shotAngle is 50 or less and y
                    // otherwise.
                    if (this.shotType == 1) {
                        if (this.ballX <= FieldPanel.fielderX[this.game.fieldPanel.fielderIndex] - speedX * 2) {
                            if (!this.game.fieldPanel.throwing) {
                                if (!this.game.fieldPanel.ballHeld) {
                                    this.game.fieldPanel.setFielderAction(2);
                                } else if (FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - this.ballY >= FieldPanel.slotSpreadY[0] * 2 / 3) {
                                    this.game.fieldPanel.setFielderAction(4);
                                } else {
                                    this.game.fieldPanel.setFielderAction(5);
                                }

                                this.phase = 11;
                            }
                        } else if (this.ballY >= FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - speedY * 2 && !this.game.fieldPanel.throwing) {
                            if (!this.game.fieldPanel.ballHeld) {
                                this.game.fieldPanel.setFielderAction(3);
                            } else if (FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - this.ballY >= FieldPanel.slotSpreadY[0] >> 1) {
                                this.game.fieldPanel.setFielderAction(6);
                            } else {
                                this.game.fieldPanel.setFielderAction(7);
                            }

                            this.phase = 11;
                        }
                    } else if (this.shotType == 2) {
                        if (this.ballX >= FieldPanel.fielderX[this.game.fieldPanel.fielderIndex] - speedX * 2 && !this.game.fieldPanel.throwing) {
                            if (!this.game.fieldPanel.ballHeld) {
                                this.game.fieldPanel.setFielderAction(2);
                            } else if (FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - this.ballY >= FieldPanel.slotSpreadY[0] * 2 / 3) {
                                this.game.fieldPanel.setFielderAction(4);
                            } else {
                                this.game.fieldPanel.setFielderAction(5);
                            }

                            this.phase = 11;
                        }
                    } else if (this.shotType == 3) {
                        if (this.game.matchState.shotAngle <= 50) {
                            if (this.ballX <= FieldPanel.fielderX[this.game.fieldPanel.fielderIndex] - speedX * 2 && !this.game.fieldPanel.throwing) {
                                if (!this.game.fieldPanel.ballHeld) {
                                    this.game.fieldPanel.setFielderAction(2);
                                } else if (FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - this.ballY >= FieldPanel.slotSpreadY[0] * 2 / 3) {
                                    this.game.fieldPanel.setFielderAction(4);
                                } else {
                                    this.game.fieldPanel.setFielderAction(5);
                                }

                                this.phase = 11;
                            }
                        } else if (this.ballY >= FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - speedY * 2 && !this.game.fieldPanel.throwing) {
                            if (!this.game.fieldPanel.ballHeld) {
                                this.game.fieldPanel.setFielderAction(3);
                            } else if (FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - this.ballY >= FieldPanel.slotSpreadY[0] >> 1) {
                                this.game.fieldPanel.setFielderAction(6);
                            } else {
                                this.game.fieldPanel.setFielderAction(7);
                            }

                            this.phase = 11;
                        }
                    } else if (this.shotType == 4) {
                        if (this.game.matchState.shotAngle <= 50) {
                            if (this.ballX >= FieldPanel.fielderX[this.game.fieldPanel.fielderIndex] - speedX * 2 && !this.game.fieldPanel.throwing) {
                                if (!this.game.fieldPanel.ballHeld) {
                                    this.game.fieldPanel.setFielderAction(2);
                                } else if (FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - this.ballY >= FieldPanel.slotSpreadY[0] * 2 / 3) {
                                    this.game.fieldPanel.setFielderAction(4);
                                } else {
                                    this.game.fieldPanel.setFielderAction(5);
                                }

                                this.phase = 11;
                            }
                        } else if (this.ballY >= FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - speedY * 2 && !this.game.fieldPanel.throwing) {
                            if (!this.game.fieldPanel.ballHeld) {
                                this.game.fieldPanel.setFielderAction(3);
                            } else if (FieldPanel.fielderY[this.game.fieldPanel.fielderIndex] - this.ballY >= FieldPanel.slotSpreadY[0] >> 1) {
                                this.game.fieldPanel.setFielderAction(6);
                            } else {
                                this.game.fieldPanel.setFielderAction(7);
                            }

                            this.phase = 11;
                        }
                    }
                }
            } else if (this.game.shotPanel.hitSuccess) {
                this.phase = 9;
                this.game.addBatterRuns(6);
                this.game.addBowlerRuns(6);
                this.game.animStep = 0;
                this.game.runInProgress = false;
                this.game.shotPanel.lunging = false;
                this.game.shotPanel.stanceState = 0;
                this.finishDelivery();
            } else {
                this.game.addBatterRuns(4);
                this.game.addBowlerRuns(4);
                this.frameIndex = 0;
                this.game.animStep = 0;
                this.game.runInProgress = false;
                this.game.shotPanel.lunging = false;
                this.game.shotPanel.stanceState = 0;
                this.phase = 16;
            }

            // Every pathLength frames both points are aimed at the next trail and arc entry. Every
            // second entry cuts pathLength by one, down to 3, so later hops take fewer frames.
            // When the entries run out, the ball is frozen onto the pitch point once.
            if (this.frameTick % this.pathLength == 0) {
                if (this.pathStep < arcXs.size()) {
                    this.setStepsFromTrail();
                    this.setStepsToNextPoint();
                    ++this.pathStep;
                    if (this.pathStep != 0 && this.pathStep % 2 == 0 && this.pathLength > 3) {
                        --this.pathLength;
                    }
                } else if (!this.reachedEnd) {
                    this.freezeAtEnd();
                }
            }

            pitchX = (short) (pitchX + speedX);
            pitchY = (short) (pitchY + speedY);
            this.ballX = (short) (this.ballX + stepX);
            this.ballY = (short) (this.ballY + stepY);
            // Keeps the ball between scrollX + 40 and scrollX + 88 by scrolling: with scrollX 384,
            // a ballX of 420 scrolls to 380, after which the overflow recomputes to 0. When the
            // scroll would pass 0 or 768, it is clamped, pitchX takes the ball's x and the ball is
            // pinned to the margin. At a limit, a ball whose route is finished is put back on the
            // pitch point.
            if (this.ballX < this.scrollX + 40) {
                this.boundsHit = true;
                if (this.scrollX > 0) {
                    this.overflowX = (short) (this.scrollX + 40 - this.ballX);
                    if (this.scrollX - this.overflowX >= 0) {
                        this.scrollX = (short) (this.scrollX - this.overflowX);
                        this.overflowX = (short) (this.scrollX + 40 - this.ballX);
                        pitchX = (short) (pitchX + this.overflowX);
                    } else {
                        this.scrollX = 0;
                        pitchX = this.ballX;
                    }

                    this.ballX = (short) (this.scrollX + 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            } else if (this.ballX > this.scrollX + 128 - 40) {
                this.boundsHit = true;
                if (this.scrollX < 768) {
                    this.overflowX = (short) (this.ballX - (this.scrollX + 128 - 40));
                    if (this.scrollX + 128 + this.overflowX <= 896) {
                        this.scrollX = (short) (this.scrollX + this.overflowX);
                        this.overflowX = (short) (this.ballX - (this.scrollX + 128 - 40));
                        pitchX = (short) (pitchX - this.overflowX);
                    } else {
                        this.scrollX = 768;
                        pitchX = this.ballX;
                    }

                    this.ballX = (short) (this.scrollX + 128 - 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            }

            // The same margin rule on y, with scrollY clamped to 0..768.
            if (this.ballY < this.scrollY + 40) {
                this.boundsHit = true;
                if (this.scrollY > 0) {
                    this.overflowY = (short) (this.scrollY + 40 - this.ballY);
                    if (this.scrollY - this.overflowY >= 0) {
                        this.scrollY = (short) (this.scrollY - this.overflowY);
                        this.overflowY = (short) (this.scrollY + 40 - this.ballY);
                        pitchY = (short) (pitchY + this.overflowY);
                    } else {
                        this.scrollY = 0;
                        pitchY = this.ballY;
                    }

                    this.ballY = (short) (this.scrollY + 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            } else if (this.ballY > this.scrollY + 128 - 40) {
                this.boundsHit = true;
                if (this.scrollY < 768) {
                    this.overflowY = (short) (this.ballY - (this.scrollY + 128 - 40));
                    if (this.scrollY + 128 + this.overflowY <= 896) {
                        this.scrollY = (short) (this.scrollY + this.overflowY);
                        this.overflowY = (short) (this.ballY - (this.scrollY + 128 - 40));
                        pitchY = (short) (pitchY - this.overflowY);
                    } else {
                        this.scrollY = 768;
                        pitchY = this.ballY;
                    }

                    this.ballY = (short) (this.scrollY + 128 - 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            }

            // On the last frame of a segment heading to a curved route's endpoint (pathStep even),
            // the ball drops onto the pitch point.
            if (this.frameTick % this.pathLength == this.pathLength - 1 && this.curved && this.pathStep != 0 && this.pathStep % 2 == 0) {
                this.ballX = pitchX;
                this.ballY = (short) (pitchY - 4);
            }
        } else {
            // Phase 12 steps the same way without shortening pathLength. At the end, the ball
            // finishes and adds any animStep runs, unless a run is in progress or requested and
            // not cancelled. In that case the field moves to phase 9 and the ball waits in phase
            // 14.
            if (this.frameTick % this.pathLength == 0) {
                if (this.pathStep < arcXs.size()) {
                    this.setStepsFromTrail();
                    this.setStepsToNextPoint();
                    ++this.pathStep;
                } else if (!this.game.runInProgress && !this.game.runRequested || this.game.runCancelled) {
                    if (this.game.animStep > 0) {
                        this.game.addBatterRuns(this.game.animStep);
                        this.game.addBowlerRuns((int) this.game.animStep);
                    }

                    this.phase = 9;
                    this.game.shotPanel.stanceState = 0;
                    this.finishDelivery();
                } else if (!this.game.shotPanel.lunging) {
                    this.game.fieldPanel.setFieldPhase(9);
                    this.phase = 14;
                    this.game.shotPanel.lunging = true;
                    this.game.shotPanel.delayTimer = -1;
                }
            }

            pitchX = (short) (pitchX + speedX);
            pitchY = (short) (pitchY + speedY);
            this.ballX = (short) (this.ballX + stepX);
            this.ballY = (short) (this.ballY + stepY);
            // Same scrolling as above, without setting boundsHit.
            if (this.ballX < this.scrollX + 40) {
                if (this.scrollX > 0) {
                    this.overflowX = (short) (this.scrollX + 40 - this.ballX);
                    if (this.scrollX - this.overflowX >= 0) {
                        this.scrollX = (short) (this.scrollX - this.overflowX);
                        this.overflowX = (short) (this.scrollX + 40 - this.ballX);
                        pitchX = (short) (pitchX + this.overflowX);
                    } else {
                        this.scrollX = 0;
                        pitchX = this.ballX;
                    }

                    this.ballX = (short) (this.scrollX + 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            } else if (this.ballX > this.scrollX + 128 - 40) {
                if (this.scrollX < 768) {
                    this.overflowX = (short) (this.ballX - (this.scrollX + 128 - 40));
                    if (this.scrollX + 128 + this.overflowX <= 896) {
                        this.scrollX = (short) (this.scrollX + this.overflowX);
                        this.overflowX = (short) (this.ballX - (this.scrollX + 128 - 40));
                        pitchX = (short) (pitchX - this.overflowX);
                    } else {
                        this.scrollX = 768;
                        pitchX = this.ballX;
                    }

                    this.ballX = (short) (this.scrollX + 128 - 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            }

            if (this.ballY < this.scrollY + 40) {
                if (this.scrollY > 0) {
                    this.overflowY = (short) (this.scrollY + 40 - this.ballY);
                    if (this.scrollY - this.overflowY >= 0) {
                        this.scrollY = (short) (this.scrollY - this.overflowY);
                        this.overflowY = (short) (this.scrollY + 40 - this.ballY);
                        pitchY = (short) (pitchY + this.overflowY);
                    } else {
                        this.scrollY = 0;
                        pitchY = this.ballY;
                    }

                    this.ballY = (short) (this.scrollY + 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            } else if (this.ballY > this.scrollY + 128 - 40) {
                if (this.scrollY < 768) {
                    this.overflowY = (short) (this.ballY - (this.scrollY + 128 - 40));
                    if (this.scrollY + 128 + this.overflowY <= 896) {
                        this.scrollY = (short) (this.scrollY + this.overflowY);
                        this.overflowY = (short) (this.ballY - (this.scrollY + 128 - 40));
                        pitchY = (short) (pitchY - this.overflowY);
                    } else {
                        this.scrollY = 768;
                        pitchY = this.ballY;
                    }

                    this.ballY = (short) (this.scrollY + 128 - 40);
                } else if (this.reachedEnd) {
                    this.ballX = pitchX;
                    this.ballY = (short) (pitchY - 4);
                }
            }

            if (this.frameTick % this.pathLength == this.pathLength - 1 && this.curved && this.pathStep != 0 && this.pathStep % 2 == 0) {
                this.ballX = pitchX;
                this.ballY = (short) (pitchY - 4);
            }
        }

    }

    /**
     * Puts the ball on the pitch point and gives both points the same step, so they move together
     * from then on.
     */
    private final void freezeAtEnd() {
        this.reachedEnd = true;
        this.ballX = pitchX;
        this.ballY = (short) (pitchY - 4);
        stepX = speedX;
        stepY = speedY;
    }

    /**
     * Ball step toward the arc entry at pathStep over pathLength frames, truncated: from 470 to
     * 500 over 8 frames gives 3 per frame and stops at 494.
     */
    private final void setStepsToNextPoint() {
        short targetX = ((Integer) arcXs.elementAt(this.pathStep)).shortValue();
        short targetY = ((Integer) arcYs.elementAt(this.pathStep)).shortValue();
        stepX = (short) ((targetX - this.ballX) / this.pathLength);
        stepY = (short) ((targetY - this.ballY) / this.pathLength);
    }

    /**
     * Pitch-point step toward the trail entry at the same index; it must run before pathStep
     * advances.
     */
    private final void setStepsFromTrail() {
        short targetX = ((Integer) trailXs.elementAt(this.pathStep)).shortValue();
        short targetY = ((Integer) trailYs.elementAt(this.pathStep)).shortValue();
        speedX = (short) ((targetX - pitchX) / this.pathLength);
        speedY = (short) ((targetY - pitchY) / this.pathLength);
    }

    /**
     * scrollX 392 gives cell 3 with offset 8, and the starting 384 gives cell 3 with offset 0.
     */
    private final void updateCellOffsets() {
        byte column = (byte) (this.scrollX / 128);
        byte row = (byte) (this.scrollY / 128);
        this.cellX = column;
        this.cellY = row;
        this.offsetX = (byte) (this.scrollX - 128 * column);
        this.offsetY = (byte) (this.scrollY - 128 * row);
    }
}
