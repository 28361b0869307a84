// Ball delivery, shot, fielding return and end-of-ball handling for a match on CricketCanvas.

public final class GameState {
    /**
     * Set to true by resetBall at the start of every delivery; no method in this class clears it.
     */
    public boolean inFlight = false;

    /**
     * Shared game canvas. Nearly every method reads or writes its match, batsman, fielders, net
     * and ground objects, so this class holds little beyond the state of the delivery in progress.
     */
    public CricketCanvas game;

    public short animFrame = 0;

    /**
     * The five path lists start with room for two elements and grow as computeHitPath and
     * findStartFrames add to them. setPitchType(0) has to run here because update() reads
     * pathFrames.length on every frame and needs a non-null array.
     */
    public GameState(CricketCanvas game) {
        this.game = game;
        this.pathXs = new java.util.Vector(2);
        this.pathYs = new java.util.Vector(2);
        this.shadowPathXs = new java.util.Vector(2);
        this.shadowPathYs = new java.util.Vector(2);
        this.startFrames = new java.util.Vector(2);
        setPitchType(0);
        game.repaint();
    }

    /**
     * Loads the three parallel delivery tables for pitch type t. Types 0 and 2 share a ten-entry
     * set and every other value gets eleven entries. update() measures its phase 3 hold against
     * the table length (length minus 7 for types 0 and 2, minus 4 otherwise), so with pitchIndex
     * starting at -1 the ball starts moving on the fourth phase 3 update for type 0 and on the
     * eighth for type 1.
     */
    public void setPitchType(int t) {
        pitchType = (short)t;
        if (pitchType == 0 || pitchType == 2) {
            // The three arrays are parallel: entry i of each belongs to the same step, so any edit
            // must keep all three the same length.
            short[] fr = new short[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 8};
            short[] sp = new short[]{0, 17, 18, 22, 12, 12, 7, 2, 8, 7};
            short[] of = new short[]{0, -40, -43, -44, -36, -50, -38, -40, -42, -42};
            pathFrames = fr;
            pathSpeeds = sp;
            pathOffsets = of;
        } else {
            short[] fr = new short[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 9, 9};
            short[] sp = new short[]{0, 7, 6, 11, 15, 11, 11, 1, 1, 3, 4};
            short[] of = new short[]{0, -1, -8, -28, -21, -22, -38, -42, -45, -49, -51};
            pathFrames = fr;
            pathSpeeds = sp;
            pathOffsets = of;
        }
    }

    /**
     * Delivery state advanced by update(): 1 aiming with a timeout, 2 run-up count, 3 hold before
     * the ball moves, 4 flight to the pitching spot, 5 travel after pitching, 7 straight move to a
     * fixed spot, 9 finished, 10 hit path built, 11 fielder acting, 12 throw back, 13 and 15
     * batsman pose countdowns, 14 batsmen running, 16 the four-run wait and 17 the six-run ending.
     */
    public short phase;
    /**
     * Ball position. During the delivery it is in screen coordinates; computeHitPath adds 528 and
     * 624, the starting scrollX and scrollY, so from the hit onward it is in whole-ground
     * coordinates.
     */
    public short ballX;
    public short ballY;
    /**
     * Bowler's standing spot, the start point resetBall is given; the canvas draws the bowler's
     * run-up frames from here while the ball moves on.
     */
    public short bowlerX;
    public short bowlerY;
    /**
     * ballX as seen from the current batting side: unchanged for side 2, otherwise mirrored as
     * screenWidth - ballX - 5. Applying the same formula again gives back ballX, which hitBall and
     * replayHit rely on.
     */
    public short screenX;
    /**
     * Set by resetBall from pitch type and bowler end; at the far end zoneLeft depends on
     * screenWidth.
     */
    public short zoneLeft = 11;
    public short zoneRight = 121;

    // Ball trajectory
    public short targetX = 81;
    /**
     * Pitching spot of the delivery. releaseBall and the phase 1 timeout map targetY to
     * batsman.deliveryHeight: 97 or more gives 1, 77 to 96 gives 2, anything lower gives 3.
     */
    public short targetY = 86;
    /**
     * Height the ball climbs toward after pitching. Its step is (releaseY - targetY) / stepCount
     * with Java truncation: targetY 86 and stepCount 7 give -26 / 7 = -3 per frame. Wherever this
     * step is computed a zero result becomes -1, so the ball never stalls.
     */
    public short releaseY = 60;
    /**
     * Ground point under the ball. update() keeps the ball at least 4 above it during the
     * delivery. After a hit the shadow follows pathXs/pathYs while the ball follows
     * shadowPathXs/shadowPathYs.
     */
    public short shadowX;
    public short shadowY;

    // Velocity and speed
    public short velocityY;
    /**
     * Per-frame steps of ball and shadow. releaseBall, the pitching step in update(), moveBallTo
     * and every path waypoint recompute them.
     */
    public short velocityX;
    public short shadowVelocityY;
    public short shadowVelocityX;
    /**
     * Frames from release to the pitching spot, set by releaseBall from count. It is a divisor in
     * several places; with count capped at 10 the smallest value it can take is 1 (11 - 10 for
     * pitch type 0), so it never becomes zero.
     */
    public short stepCount = 5;

    /**
     * Sideways movement, kept between -3 and 3. chooseDelivery picks a size of 1 to 3 with a
     * random sign, and phase 2 moves it by one only while it stays inside that range.
     */
    public short spin = 0;
    /**
     * Index into pathFrames: -1 before release, then raised by one per frame up to
     * pathFrames.length - 1, where it stays.
     */
    public short pitchIndex = -1;

    /**
     * True once the ball has entered the rectangle that update() checks when the shadow reaches
     * height 66. While it stays true update() counts zoneFrames, and on the third frame it records
     * a dismissal of type "B" unless the ball is a wild pitch or the match is in practice or
     * replay.
     */
    public boolean inStrikeZone = false;
    /**
     * Set when the ball enters that rectangle at an X below 89 or with spin above 1; resetBall
     * does not clear it.
     */
    public boolean crossedPlate;

    public String commentary = "";
    public String lastEvent = "";

    /**
     * Legal balls in the current over. endBall adds one only when the ball was neither a wild
     * pitch nor marked by batterOut and the match is in neither practice nor replay; at 6 it runs
     * the end-of-over work and resets the tally to 0.
     */
    public short pitchTally = 0;
    /**
     * Overs completed, compared with overLimit and with the test-match break points.
     */
    public short frameTally = 0;

    /**
     * Counts overs bowled, but only in test matches.
     */
    public short playerPitchCount = 0;
    /**
     * Run-up counter. Phase 2 raises it every third update and releaseBall turns it into
     * stepCount: at 2 or less the flight time is fixed, above that each extra count removes one
     * frame. Past 8 the ball becomes a wild pitch, and the count is capped at 10.
     */
    public short count = 0;
    public short pitchType = 0;
    /**
     * Marks a delivery whose run-up count went past 8. endBall then adds one extra, counts the
     * ball and credits a run without raising pitchTally. update() skips its wide check for such a
     * ball and ends it instead of recording a bowled dismissal.
     */
    public boolean wildPitch = false;
    public boolean swingMade = false;
    /**
     * Set when update() finds the ball passed too far from the batsman. One extra has already been
     * added then, and endBall leaves the ball out of pitchTally.
     */
    public boolean batterOut = false;
    /**
     * Destination for phase 7, already mirrored to the current batting side by moveBallTo.
     */
    public short hitTargetX;
    public short hitTargetY;
    /**
     * Frames spent in the strike rectangle. It starts at -1, so the frame that sets inStrikeZone
     * makes it 0, and the dismissal check fires when it reaches 2, two frames later; it is then
     * held at 1.
     */
    public short zoneFrames = -1;
    /**
     * Pause marker: 1 during a dismissal pose, 2 after a ball passed too wide, 3 for a wild pitch,
     * 4 on the six-run ending and 5 during the four-run wait. Phases 16 and 17 sleep two seconds
     * only while it is 3, and a finished ball turns 1 back into 0.
     */
    public short pauseState = 0;
    /**
     * Divider for phase 2: count advances only when this passes 2, which happens on every third
     * update.
     */
    public short frameTicks = 0;
    /**
     * Phase 1 timer. Aiming ends after more than 30 updates offline or more than 15 online.
     * setTargetDelayed sets it to 28, which leaves three more offline updates (29, 30, 31) and
     * ends aiming on the very next online update.
     */
    public short idleTicks = 0;
    /**
     * Direction steerTarget applies while spinPending is set: 1 lowers targetX, 2 lowers targetY,
     * 3 raises targetX, 4 raises targetY, and 0 leaves both.
     */
    public short moveMode = 0;
    /**
     * While set during phase 1, steerTarget runs on every update; the phase 1 timeout clears it.
     */
    public boolean spinPending = false;
    /**
     * While set during phase 2, each update moves spin one step in the direction given by
     * curveDirection.
     */
    public boolean runnerMoved = false;
    /**
     * 1 makes phase 2 lower spin toward -3; any other value raises it toward 3.
     */
    public short curveDirection = 1;
    /**
     * Shadow step of the current frame, used with shadowY to test whether the next step will cross
     * height 75.
     */
    public short shadowStep = 0;
    /**
     * One-frame latch for the batsman's shot. When the ball is about to cross height 75 but is
     * still farther from it than its next position will be, update() sets this flag instead of
     * playing the shot, and plays the shot on the following frame.
     */
    public boolean activeSlot = false;
    /**
     * Sends the end of phase 7 to the dismissal pose (phase 15) instead of finishing the ball;
     * moveBallTo sets it when it records an "L" dismissal.
     */
    public boolean ballCaught = false;
    /**
     * Set by moveBallTo: 2 when the target lies at a larger X, 1 otherwise. Phase 7 stops stepping
     * once the next step would pass hitTargetX in that direction.
     */
    public short hitDirection = 0;
    /**
     * Next waypoint in the path lists. calcShadowInc and calcBallInc both read this index, so
     * pathXs and shadowPathXs must always hold the same number of entries.
     */
    public short pathIndex = 0;
    /**
     * Frames spent moving toward each waypoint, and the divisor for the per-frame step. Lobs use
     * 10 (power 250 or more) or 5, throws 8 (power 400 or more) or 4. While the ball rolls after a
     * hit it drops by one every second waypoint, never below 3.
     */
    public short pathStep = 5;
    /**
     * Frames since the hit or throw began. A new waypoint is taken whenever frameTick is a
     * multiple of pathStep, and on the fifth frame updateHit starts the fielders.
     */
    public short frameTick = 0;
    /**
     * How far the ball went past the scroll margin on this frame; the view and shadow are shifted
     * by it.
     */
    public short overshootX = 0;
    public short overshootY = 0;
    /**
     * Top-left of the visible screen within the ground, which spans 7 screens each way. It starts
     * at 528, 624 and is kept between 0 and 6 screens, so the view never leaves the ground.
     */
    public short scrollX = 528;
    public short scrollY = 624;
    /**
     * Screen cell and the offset within it, refreshed from scrollX and scrollY by findScreens.
     */
    public short screenCol = 3;
    public short screenRow = 3;
    public short offsetX = 0;
    public short offsetY = 0;
    /**
     * Direction of the struck ball, 1 to 4. In computeHitPath 1 moves to lower X and lower Y, 2 to
     * higher X and lower Y, 3 to lower X and higher Y, and 4 to higher X and higher Y.
     */
    public short hitType;
    /**
     * Holds an angle in degrees. hitBall rounds its random part to tens, and computeHitPath uses
     * hitDistance / 10 and (90 - hitDistance) / 10 as indexes into ten-entry tables, so it must
     * stay within 0 to 90.
     */
    public short hitDistance;
    /**
     * Strength of the hit. The first landing lies hitSpeed times the cosine and sine of the angle,
     * in thousandths, from the start point.
     */
    public short hitSpeed;
    /**
     * Set once the ball has used up its waypoints and travels with its shadow. After that, when
     * the view can scroll no further, the ball is put back on its shadow.
     */
    public boolean wrapped = false;

    /**
     * Waypoints for the shadow after a hit or throw, read by calcShadowInc. In a lob or throw they
     * alternate between midpoint and landing.
     */
    public java.util.Vector pathXs;
    public java.util.Vector pathYs;
    /**
     * Waypoints for the ball itself, read by calcBallInc. They hold the same landings as pathXs,
     * but each midpoint is shifted sideways and upward, which gives the ball the arc of a lob or
     * throw.
     */
    public java.util.Vector shadowPathXs;
    public java.util.Vector shadowPathYs;
    /**
     * Predicted shadow heights from release to the batsman, filled by findStartFrames with the
     * newest value at index 0.
     */
    public java.util.Vector startFrames;

    /**
     * Frame counter for the four-run wait (phase 16 finishes once it reaches 24) and, through
     * updateHit, the source of tickParity.
     */
    public short waitTicks = 0;
    /**
     * True on frames where waitTicks is even.
     */
    public boolean tickParity = true;
    /**
     * Distance the ball may come to a view edge before the view scrolls. It is 60 by default;
     * practice mode and a ball no fielder returns use -10, which lets the ball go 10 past the
     * edge.
     */
    public short scrollMargin = 60;
    /**
     * Lob flag. It adds midpoint waypoints to the hit path and puts the ball back on its shadow at
     * each landing.
     */
    public boolean isLob = false;
    /**
     * Set whenever the view has to follow the ball toward an edge after a hit; returnBall clears
     * it when no fielder holds the ball.
     */
    public boolean pitcherWaiting = false;
    /**
     * Guard that lets the body of endBall run once per delivery; only resetBall clears it.
     */
    public boolean pauseTicks = false;
    /**
     * Band of the ball's arrival relative to batsman.posX, chosen by chooseShot: 1 close in, 2 at
     * lower X, 3 at higher X, 0 when it lies outside all three.
     */
    public short zoneIndex;
    /**
     * Batsman movement set by planBatsmanMove: a quarter of the gap between batsman.posX and the
     * predicted ball X, plus a per-shot offset.
     */
    public short zoneAdjust;
    public boolean batStarted = false;
    /**
     * Set by chooseShot; releaseBall checks it so that a shot already chosen by prepareDelivery is
     * not replaced.
     */
    public boolean pitchInProgress = false;
    /**
     * Batting mood 1 to 3 read by the shot pickers. A risky choice comes up on rolls above 14, 16
     * or 18 for phase 1, 2 or 3, so a lower pitchPhase takes risks more often.
     */
    public short pitchPhase = 3;
    /**
     * Shot chosen for the batsman: 0 means none and 1 to 9 are the shot kinds. mirrorShot swaps 1
     * and 3, 4 and 6, 7 and 9 for the other batting side.
     */
    public short pitchSubtype = 0;
    /**
     * Timing class 1 to 3 from chooseSpeedClass. findStartFrames uses it to decide how early the
     * shot starts, and hitBall grants sweetSpot only in class 1.
     */
    public short speedClass = 1;
    /**
     * Shadow height at which update() starts the computer's or the replayed shot, taken from
     * startFrames.
     */
    public short lastPathY = 0;
    public boolean gameRunning;

    /**
     * Parallel frame rectangles: index i of the four arrays gives the X, Y, width and height of
     * frame i, so all four must keep 19 entries.
     */
    public short[] spriteX = {0, 39, 75, 116, 149, 189, 227, 258, 292, 325, 0, 36, 72, 117, 151, 179, 227, 255, 306};
    public short[] spriteY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 114, 117, 118, 110, 95, 104, 95, 89, 89};
    public short[] spriteWidth = {39, 36, 41, 33, 40, 38, 31, 33, 33, 37, 36, 36, 45, 34, 28, 43, 28, 51, 38};
    public short[] spriteHeight = {114, 117, 118, 101, 95, 104, 89, 89, 88, 89, 106, 98, 103, 107, 102, 92, 96, 98, 95};

    /**
     * Set by setPitchType; update() uses pathFrames.length to time phases 3 to 5.
     */
    public short[] pathFrames;
    public short[] pathSpeeds;
    public short[] pathOffsets;

    /**
     * Index sets into the eight award slots filled by the recordInnings methods: slots 0 and 1
     * from the first innings, 2 and 3 from the second, 4 and 5 from the third, 6 and 7 from the
     * fourth. A and B split 0 to 7 between the two teams, and so do C and D, with the third- and
     * fourth-innings slots exchanged between them.
     */
    public short[] slotOrderA = {0, 3, 4, 7};
    public short[] slotOrderB = {1, 2, 5, 6};
    public short[] slotOrderC = {0, 3, 5, 6};
    public short[] slotOrderD = {1, 2, 4, 7};
    /**
     * Sets currently in use; showResult reassigns both references in test matches.
     */
    public short[] activeOrder = {0, 3, 4, 7};
    public short[] slotScores = {1, 2, 5, 6};

    /**
     * Set when a dismissal has already counted the ball, so endBall does not count it again.
     */
    public boolean ended = false;
    /**
     * Set in phase 15 when the dismissed batsman has no runs.
     */
    public boolean pitchDone = false;
    /**
     * Set at a dismissal; phase 15 uses it once to pause for a second and add the wicket.
     */
    public boolean replaying = false;
    /**
     * Frames since release. It numbers the "bp" ball-position records, so online and replay runs
     * can look up the same frame.
     */
    public int globalTick = 0;
    public short totalTicks = 0;
    /**
     * Recorded hit values that replayHit receives in the order direction, power, angle: lastHitX,
     * lastHitY, lastHitZ.
     */
    public short lastHitX = 0;
    public short lastHitZ = 0;
    public short lastHitY = 0;
    /**
     * Recorded lob and aerial flags handed to replayHit.
     */
    public boolean swungAtBall = false;
    public boolean swingBonus = false;
    /**
     * Set online when the run-up count reaches 10 instead of releasing the ball locally; endBall
     * clears it.
     */
    public boolean waitingReturn = false;
    /**
     * Makes sure the final run-up count message is sent only once per delivery.
     */
    public boolean warned = false;
    /**
     * Ball position applied on the online role 2 side when the shadow reaches height 66.
     */
    public short batterTargetX;
    public short batterTargetY;
    public boolean resultShown = false;
    /**
     * Run-up count taken as is by online role 1 and by replays in phase 2.
     */
    public short frameBase = 0;

    /**
     * Parallel lists of frame number, ball X and shadow Y. An entry found in replayTimes is read
     * from the other two lists at the same index.
     */
    public java.util.Vector replayTimes = new java.util.Vector();
    public java.util.Vector replayXs = new java.util.Vector();
    public java.util.Vector replayYs = new java.util.Vector();

    /**
     * Set once the ground reports a stop or the ball leaves the ground; from then on updateScreen
     * only follows the remaining waypoints.
     */
    public boolean spawned = false;
    /**
     * Set together with the six-run ending.
     */
    public boolean returning = false;
    /**
     * Limits of a limited match that the canvas's endMatchIfOver checks: in any mode but 4 the
     * match ends once ballsLeft or wicketsLeft reaches 0. Nothing in the first commit sets them.
     */
    public int matchMode;
    public int ballsLeft;
    public int wicketsLeft;
    /**
     * Flags the match view reads: the bounce marker in place of phase 1, the ball shown outside
     * phase 9, and play mode 1 holding the batsman in his guard pose. Nothing sets them yet.
     */
    public boolean ballLanding = false;
    public boolean ballReleased = false;
    public short playMode = 0;

    /**
     * Starts a new delivery: puts the ball at the caller's start point, places the shadow for the
     * bowler end, arm and pitch type, and resets every per-ball flag, counter, path list and view
     * value. It must run before prepareDelivery or setTarget, because they build on the values it
     * leaves.
     */
    public final void resetBall(int startX, int startY) {
        // Only an online match discards the stored ball positions here; offline the three replay
        // lists keep the entries from earlier deliveries.
        if (game.midlet.isOnline) {
            frameBase = 0;
            replayTimes.removeAllElements();
            replayXs.removeAllElements();
            replayYs.removeAllElements();
        }
        // View and scroll go back to their starting values. computeHitPath adds the same 528 and
        // 624 to turn screen positions into ground positions, so these two pairs have to stay
        // equal.
        game.highlightX = 225;
        game.highlightY = 121;
        game.cursor = 0;
        replaying = false;
        scrollX = 528;
        scrollY = 624;
        hitType = 0;
        pitcherWaiting = false;
        activeSlot = false;
        ballCaught = false;
        pauseTicks = false;
        ended = false;
        swingMade = false;
        pitchDone = false;
        // The shadow start depends on bowler end, bowling arm and pitch type. Pitch types 0 and 2
        // start at shadowY 144 and the others at 164, arm 2 uses its own fixed X values, and at
        // the far end zoneLeft is measured from the right edge. ballX and ballY come from the
        // caller in every case.
        if (game.matchState2.fieldMode == 1) {
            ballX = (short) startX;
            ballY = (short) startY;
            if (pitchType != 0 && pitchType != 2) {
                zoneLeft = 11;
                zoneRight = 142;
                if (game.matchState2.bowlingStyle == 2) {
                    shadowX = 61;
                } else {
                    shadowX = 126;
                }
                shadowY = 164;
            } else {
                zoneLeft = 11;
                zoneRight = 123;
                if (game.matchState2.bowlingStyle == 2) {
                    shadowX = 61;
                } else {
                    shadowX = 111;
                }
                shadowY = 144;
            }
        } else {
            ballX = (short) startX;
            ballY = (short) startY;
            if (pitchType != 0 && pitchType != 2) {
                zoneLeft = (short) (game.ballSpeed - 69);
                zoneRight = 142;
                if (game.matchState2.bowlingStyle == 2) {
                    shadowX = 150;
                } else {
                    shadowX = 42;
                }
                shadowY = 164;
            } else {
                zoneLeft = (short) (game.ballSpeed - 69);
                zoneRight = 123;
                if (game.matchState2.bowlingStyle == 2) {
                    shadowX = 150;
                } else {
                    shadowX = 17;
                }
                shadowY = 144;
            }
        }
        // Everything the last delivery, hit or throw could have changed is reset, so no run-up
        // count, swing, latch, timer or scroll value carries into the next ball.
        bowlerX = (short) startX;
        bowlerY = (short) startY;
        pitchIndex = -1;
        inStrikeZone = false;
        zoneFrames = -1;
        idleTicks = 0;
        moveMode = 0;
        spinPending = false;
        commentary = "";
        lastEvent = "";
        count = 0;
        frameTicks = 0;
        wildPitch = false;
        batterOut = false;
        stepCount = 5;
        inFlight = true;
        spin = 0;
        runnerMoved = false;
        pauseState = 0;
        pathIndex = 0;
        pathStep = 5;
        frameTick = 0;
        overshootX = 0;
        overshootY = 0;
        wrapped = false;
        screenCol = 3;
        screenRow = 3;
        offsetX = 0;
        offsetY = 0;
        velocityY = 0;
        velocityX = 0;
        shadowVelocityY = 0;
        shadowVelocityX = 0;
        // computeHitPath and findStartFrames only append or insert into these lists, so they must
        // be emptied here or old waypoints and heights would be followed again.
        pathXs.removeAllElements();
        pathYs.removeAllElements();
        shadowPathXs.removeAllElements();
        shadowPathYs.removeAllElements();
        startFrames.removeAllElements();
        scrollMargin = 60;
        waitTicks = 0;
        isLob = false;
        zoneIndex = 0;
        pitchInProgress = false;
        pitchPhase = 3;
        lastPathY = 0;
        speedClass = 1;
        zoneAdjust = 0;
        batStarted = false;
        globalTick = 0;
        totalTicks = 0;
        lastHitX = 0;
        lastHitZ = 0;
        lastHitY = 0;
        swungAtBall = false;
        waitingReturn = false;
        swingBonus = false;
        warned = false;
        batterTargetX = 0;
        batterTargetY = 0;
        resultShown = false;
        spawned = false;
    }

    /**
     * Sets the pitching spot and starts aiming at once (phase 1). idleTicks keeps whatever value
     * it had, which is 0 after resetBall.
     */
    public final void setTarget(short x, short y) {
        this.targetX = x;
        targetY = y;
        phase = 1;
        game.repaint();
    }

    /**
     * Sets the pitching spot without touching phase and pushes idleTicks to 28, so the phase 1
     * timeout comes after three more offline updates or on the next online one.
     */
    public final void setTargetDelayed(short x, short y) {
        this.targetX = x;
        targetY = y;
        idleTicks = 28;
        game.repaint();
    }

    // Picks the pitching spot of the computer's delivery and, when the user bats, its swing.
    private void chooseDelivery() {
        // Length. The roll is split into three bands whose upper edges depend on the cpuTeam
        // group: teams 0, 3 and 6 use 11 and 15, teams 1, 2, 7 and 8 use 11 and 17, teams 4, 5 and
        // 9 use 9 and 17. The lowest band gives height 2, the middle height 1 (height 2 for pitch
        // type 1), the top height 3. Any other cpuTeam leaves targetY and deliveryHeight
        // unchanged.
        short lengthRoll = game.randomBelow(20);
        if (game.awayTeam != 0 && game.awayTeam != 3 && game.awayTeam != 6) {
            if (game.awayTeam != 1 && game.awayTeam != 2 && game.awayTeam != 7 && game.awayTeam != 8) {
                if (game.awayTeam == 4 || game.awayTeam == 5 || game.awayTeam == 9) {
                    if (lengthRoll <= 9) {
                        // The three bases match releaseBall's thresholds: 77 onward is height 2,
                        // 97 onward height 1 and 67 onward height 3, as long as each random offset
                        // stays below its bound.
                        targetY = (short) (77 + game.randomBelow(19));
                        game.fielders.zone = 2;
                    } else if (lengthRoll >= 10 && lengthRoll <= 17) {
                        if (pitchType == 1) {
                            targetY = (short) (77 + game.randomBelow(19));
                            game.fielders.zone = 2;
                        } else {
                            targetY = (short) (97 + game.randomBelow(19));
                            game.fielders.zone = 1;
                        }
                    } else if (lengthRoll >= 18) {
                        targetY = (short) (67 + game.randomBelow(9));
                        game.fielders.zone = 3;
                    }
                }
            } else if (lengthRoll <= 11) {
                targetY = (short) (77 + game.randomBelow(19));
                game.fielders.zone = 2;
            } else if (lengthRoll >= 12 && lengthRoll <= 17) {
                if (pitchType == 1) {
                    targetY = (short) (77 + game.randomBelow(19));
                    game.fielders.zone = 2;
                } else {
                    targetY = (short) (97 + game.randomBelow(19));
                    game.fielders.zone = 1;
                }
            } else if (lengthRoll >= 18) {
                targetY = (short) (67 + game.randomBelow(9));
                game.fielders.zone = 3;
            }
        } else if (lengthRoll <= 11) {
            targetY = (short) (77 + game.randomBelow(19));
            game.fielders.zone = 2;
        } else if (lengthRoll >= 12 && lengthRoll <= 15) {
            if (pitchType == 1) {
                targetY = (short) (77 + game.randomBelow(19));
                game.fielders.zone = 2;
            } else {
                targetY = (short) (97 + game.randomBelow(19));
                game.fielders.zone = 1;
            }
        } else if (lengthRoll >= 16) {
            targetY = (short) (67 + game.randomBelow(9));
            game.fielders.zone = 3;
        }
        // Line. Rolls 0 to 16 give 75 plus random(20); 17 and 18 give the low range (65 for height
        // 1, 55 for heights 2 and 3); 19 and above give the high range (100 for height 1, 110 for
        // heights 2 and 3). All four arm and end branches choose the line the same way, and a
        // negative roll or unknown height leaves targetX unchanged.
        short lineRoll = game.randomBelow(20);
        if (game.matchState2.bowlingStyle == 2) {
            if (game.matchState2.fieldMode == 1) {
                if (lineRoll >= 0 && lineRoll <= 16) {
                    targetX = (short) (75 + game.randomBelow(20));
                } else if (lineRoll != 17 && lineRoll != 18) {
                    if (lineRoll >= 19) {
                        if (game.fielders.zone != 2 && game.fielders.zone != 3) {
                            if (game.fielders.zone == 1) {
                                targetX = (short) (100 + game.randomBelow(14));
                            }
                        } else {
                            targetX = (short) (110 + game.randomBelow(14));
                        }
                    }
                } else if (game.fielders.zone != 2 && game.fielders.zone != 3) {
                    if (game.fielders.zone == 1) {
                        targetX = (short) (65 + game.randomBelow(10));
                    }
                } else {
                    targetX = (short) (55 + game.randomBelow(10));
                }
            } else if (lineRoll >= 0 && lineRoll <= 16) {
                targetX = (short) (75 + game.randomBelow(20));
            } else if (lineRoll != 17 && lineRoll != 18) {
                if (lineRoll >= 19) {
                    if (game.fielders.zone != 2 && game.fielders.zone != 3) {
                        if (game.fielders.zone == 1) {
                            targetX = (short) (100 + game.randomBelow(14));
                        }
                    } else {
                        targetX = (short) (110 + game.randomBelow(14));
                    }
                }
            } else if (game.fielders.zone != 2 && game.fielders.zone != 3) {
                if (game.fielders.zone == 1) {
                    targetX = (short) (65 + game.randomBelow(10));
                }
            } else {
                targetX = (short) (55 + game.randomBelow(10));
            }
        } else if (game.matchState2.fieldMode == 1) {
            if (lineRoll >= 0 && lineRoll <= 16) {
                targetX = (short) (75 + game.randomBelow(20));
            } else if (lineRoll != 17 && lineRoll != 18) {
                if (lineRoll >= 19) {
                    if (game.fielders.zone != 2 && game.fielders.zone != 3) {
                        if (game.fielders.zone == 1) {
                            targetX = (short) (100 + game.randomBelow(14));
                        }
                    } else {
                        targetX = (short) (110 + game.randomBelow(14));
                    }
                }
            } else if (game.fielders.zone != 2 && game.fielders.zone != 3) {
                if (game.fielders.zone == 1) {
                    targetX = (short) (65 + game.randomBelow(10));
                }
            } else {
                targetX = (short) (55 + game.randomBelow(10));
            }
        } else if (lineRoll >= 0 && lineRoll <= 16) {
            targetX = (short) (75 + game.randomBelow(20));
        } else if (lineRoll != 17 && lineRoll != 18) {
            if (lineRoll >= 19) {
                if (game.fielders.zone != 2 && game.fielders.zone != 3) {
                    if (game.fielders.zone == 1) {
                        targetX = (short) (100 + game.randomBelow(14));
                    }
                } else {
                    targetX = (short) (110 + game.randomBelow(14));
                }
            }
        } else if (game.fielders.zone != 2 && game.fielders.zone != 3) {
            if (game.fielders.zone == 1) {
                targetX = (short) (65 + game.randomBelow(10));
            }
        } else {
            targetX = (short) (55 + game.randomBelow(10));
        }
        // Mirrors the line with x' = screenWidth - x - 5; with a screenWidth of 176, targetX 80
        // becomes 91. Arm 2 mirrors at the far end always and at end 1 for side 1; the other arm
        // mirrors at end 1 for side 2 and at the far end for side 1.
        if (game.matchState2.bowlingStyle == 2) {
            if (game.matchState2.fieldMode == 1) {
                if (game.matchState2.boundaryValue == 1) {
                    targetX = (short) (game.ballSpeed - targetX - 5);
                }
            } else {
                targetX = (short) (game.ballSpeed - targetX - 5);
            }
        } else if (game.matchState2.fieldMode == 1) {
            if (game.matchState2.boundaryValue == 2) {
                targetX = (short) (game.ballSpeed - targetX - 5);
            }
        } else if (game.matchState2.boundaryValue == 1) {
            targetX = (short) (game.ballSpeed - targetX - 5);
        }
        // The spot goes out as "mm X|Y|", the same message steerTarget sends while aiming, so the
        // first choice and later steering reach the other side in one format. The replay log
        // stores it unless a replay is running.
        if (game.midlet.isOnline) {
            game.midlet.send_msg(new StringBuffer().append("mm ").append(targetX).append("|").append(targetY).append("|").toString());
        }
        if (!game.offlineMode) {
            game.messageQueue.addElement(new StringBuffer().append("mm ").append(targetX).append("|").append(targetY).append("|").toString());
        }
        // Swing is picked here only under role 1 and outside replays. Pitch type 0 swings on rolls
        // of 7 or more, other types on 2 or more. The size is clamped to 1..3, a second roll above
        // 1 makes it negative, and the result is logged as "sw spin|".
        if (game.matchState2.side == 1 && !game.offlineMode) {
            short swingRoll = game.randomBelow(10);
            if (pitchType == 0) {
                if (swingRoll >= 7) {
                    spin = game.randomBelow(4);
                    if (spin > 3) {
                        spin = 3;
                    }
                    if (spin <= 0) {
                        spin = 1;
                    }
                    short direction;
                    if ((direction = game.randomBelow(4)) > 1) {
                        spin *= -1;
                    }
                } else {
                    spin = 0;
                }
            } else if (pitchType == 2) {
                if (swingRoll >= 2) {
                    spin = game.randomBelow(4);
                    if (spin > 3) {
                        spin = 3;
                    }
                    if (spin <= 0) {
                        spin = 1;
                    }
                    short direction;
                    if ((direction = game.randomBelow(4)) > 1) {
                        spin *= -1;
                    }
                } else {
                    spin = 0;
                }
            } else if (swingRoll >= 2) {
                spin = game.randomBelow(4);
                if (spin > 3) {
                    spin = 3;
                }
                if (spin <= 0) {
                    spin = 1;
                }
                short direction;
                if ((direction = game.randomBelow(4)) > 1) {
                    spin *= -1;
                }
            } else {
                spin = 0;
            }
            if (!game.offlineMode) {
                game.messageQueue.addElement(new StringBuffer().append("sw ").append(spin).append("|").toString());
            }
        }
        // Aiming begins (phase 1) whether or not swing was picked.
        phase = 1;
    }

    // Swaps the chosen shot to its mirror image for a left-handed batsman.
    private void mirrorShot() {
        // Only role 1 with batting side 1 is mirrored. Shots 1 and 3, 4 and 6, 7 and 9 trade
        // places while 0, 2, 5 and 8 stay, so two calls restore the original; releaseBall relies
        // on that when it mirrors before and after findStartFrames.
        if (game.matchState2.side == 1 && game.matchState2.boundaryValue == 1) {
            if (game.matchState.pitchSubtype == 1) {
                game.matchState.pitchSubtype = 3;
                return;
            }
            if (game.matchState.pitchSubtype == 3) {
                game.matchState.pitchSubtype = 1;
                return;
            }
            if (game.matchState.pitchSubtype == 4) {
                game.matchState.pitchSubtype = 6;
                return;
            }
            if (game.matchState.pitchSubtype == 6) {
                game.matchState.pitchSubtype = 4;
                return;
            }
            if (game.matchState.pitchSubtype == 7) {
                game.matchState.pitchSubtype = 9;
                return;
            }
            if (game.matchState.pitchSubtype == 9) {
                game.matchState.pitchSubtype = 7;
            }
        }
    }

    /**
     * chooseDelivery has to run first, because chooseShot reads the targetX and
     * batsman.deliveryHeight it sets. Under role 1 the shot is then chosen and mirrored for the
     * batting side; under role 2 releaseBall chooses it later.
     */
    public final void prepareDelivery() {
        chooseDelivery();
        if (game.matchState2.side == 1) {
            chooseShot();
            mirrorShot();
        }
    }

    /**
     * Starts the ball's flight. The run-up count fixes how many frames it takes to reach the
     * pitching spot, the per-frame steps follow from that, and the state moves to phase 3.
     */
    public final void releaseBall() {
        // count 2 or less gives a fixed 7, 8 or 9 frames for pitch type 0, 2 or any other type;
        // above that each count removes a frame (type 0 with count 5 gives 11 - 5 = 6), and a wild
        // pitch uses 4, 4 or 5.
        if (pitchType == 0) {
            if (wildPitch) {
                stepCount = 4;
            } else if (count <= 2) {
                stepCount = 7;
            } else {
                stepCount = (short) (11 - count);
            }
        } else if (pitchType == 2) {
            if (wildPitch) {
                stepCount = 4;
            } else if (count <= 2) {
                stepCount = 8;
            } else {
                stepCount = (short) (12 - count);
            }
        } else if (wildPitch) {
            stepCount = 5;
        } else if (count <= 2) {
            stepCount = 9;
        } else {
            stepCount = (short) (13 - count);
        }
        // Steps use integer division, so the ball may end short of the target; phase 4 puts it on
        // the target once the shadow is within one step. Worked: ballY 60 to targetY 86 over 6
        // frames gives 26 / 6 = 4.
        velocityY = (short) ((targetY - ballY) / stepCount);
        velocityX = (short) ((targetX - ballX) / stepCount);
        shadowVelocityY = (short) ((targetY - shadowY) / stepCount);
        shadowVelocityX = (short) ((targetX - shadowX) / stepCount);
        // Under role 2 the height class is read from targetY, and offline a shot and its start
        // height are picked now unless chooseShot already ran.
        if (game.matchState2.side == 2) {
            if (targetY >= 97) {
                game.fielders.zone = 1;
            } else if (targetY >= 77) {
                game.fielders.zone = 2;
            } else {
                game.fielders.zone = 3;
            }
            if (!pitchInProgress && !game.midlet.isOnline) {
                chooseShot();
                findStartFrames();
            }
        }
        // Phase 3 holds for a few frames before the ball moves.
        phase = 3;
        // With autoPlay under role 1, findStartFrames must see the unmirrored shot, so the shot is
        // mirrored, used, and mirrored back. If planBatsmanMove clears it to 0, the second mirror
        // leaves it at 0.
        if (game.matchState2.side == 1 && game.battingAuto) {
            mirrorShot();
            game.matchState.findStartFrames();
            mirrorShot();
        }
    }

    // Follows the ball down to the given height and works out how far the batsman must step.
    private void planBatsmanMove(short limitY) {
        // Walks the predicted ball from the pitching spot upward with the same steps update() will
        // use after pitching, so the batsman is placed where the ball will actually go.
        short posX = this.targetX;
        short posY = targetY;
        short stepY;
        // Same step after pitching as update(): targetY 86 and stepCount 9 give -26 / 9 = -2. Zero
        // becomes -1 so that both loops below end.
        if ((stepY = (short) ((releaseY - targetY) / stepCount)) == 0) {
            stepY = -1;
        }
        short swing = 0;
        // Swing is worked out exactly as update() does on pitching. For pitch types other than 0
        // and 2 it depends on the current bowler's type: types 2 and 3 double it for one sign per
        // arm and keep it for the other, 4 and 5 keep it, and others drop it. Types 0 and 2 always
        // double it, and height 3 cancels it.
        if (pitchType != 0 && pitchType != 2) {
            if (game.matchState2.side == 2) {
                // loadTeam is called before bowlerTypes is read, with the user team under role 2
                // and the computer team otherwise.
                game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            } else {
                game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            }
            switch (game.matchState2.battingRatings[game.matchState2.bowlerIndex]) {
                case 2:
                    if (spin >= 0 && game.matchState2.bowlingStyle == 2 || spin <= 0 && game.matchState2.bowlingStyle == 1) {
                        swing = (short) (spin * 2);
                        break;
                    }
                    swing = spin;
                    break;
                case 3:
                    if (spin <= 0 && game.matchState2.bowlingStyle == 2 || spin >= 0 && game.matchState2.bowlingStyle == 1) {
                        swing = (short) (spin * 2);
                        break;
                    }
                    swing = spin;
                    break;
                case 4:
                case 5:
                    swing = spin;
                    break;
                default:
                    break;
            }
        } else {
            swing = (short) (spin * 2);
        }
        if (game.fielders.zone == 3) {
            swing = 0;
        }
        short stepX;
        // After pitching the sideways step is (velocityX + swing) divided by 2 at end 1 and by 3
        // at the far end, the same for both batting sides. With velocityX 2 and swing 4 at end 1
        // the step is 3.
        if (game.matchState2.fieldMode == 1) {
            if (game.matchState2.boundaryValue == 2) {
                short drift;
                stepX = (short) ((drift = (short) (velocityX + swing)) / 2);
            } else {
                short drift;
                stepX = (short) ((drift = (short) (velocityX + swing)) / 2);
            }
        } else {
            if (game.matchState2.boundaryValue == 2) {}
            short drift;
            stepX = (short) ((drift = (short) (velocityX + swing)) / 3);
        }
        int wide = 0;
        int spare = 0;
        // The first loop stops at limitY, the height where the shot is played, giving posX; the
        // second carries on until the height is 65 or less (releaseY + 5) to find where the ball
        // would end up if missed.
        for (; posY > limitY; posY += stepY) {
            posX += stepX;
        }
        int endX = posX;
        for (; posY > releaseY + 5; posY += stepY) {
            endX += stepX;
        }
        // Same wide test update() applies when the shadow reaches height 66: for side 2 an end X
        // of 55 or less, or of 110 or more and past the batsman's right edge; for the other side
        // the mirror of both.
        if (game.matchState2.boundaryValue == 2) {
            if (endX <= 55) {
                wide = 1;
            } else if (endX >= 110 && endX > game.fielders.targetX + game.fielders.frameWidth[0]) {
                wide = 1;
            }
        } else if (endX >= game.ballSpeed - 55) {
            wide = 1;
        } else if (endX <= game.ballSpeed - 110 && endX < game.ballSpeed - game.fielders.targetX - game.fielders.frameWidth[0]) {
            wide = 1;
        }
        int unusedFlag = 0;
        // The X at the shot height is mirrored to the batsman's side so it can be compared with
        // batsman.posX.
        short relativeX;
        if (game.matchState2.boundaryValue == 2) {
            relativeX = posX;
        } else {
            relativeX = (short) (game.ballSpeed - posX - 5);
        }
        // Each offsets table is indexed by pitchSubtype and needs ten entries for shots 0 to 9.
        // Worked: zoneIndex 1, shot 2, posX 80 and relativeX 70 give 80 - 70 + 14 = 24, quartered
        // to 6. zoneIndex 0 keeps the old zoneAdjust and only quarters it.
        if (wide == 0) {
            if (zoneIndex == 1) {
                short[] offsets = {0, -17, 14, 7, -4, 0, -3, -18, 3, 6};
                zoneAdjust = (short) (game.fielders.targetX - relativeX + offsets[pitchSubtype]);
            } else if (zoneIndex == 2) {
                short[] offsets = {0, -17, 14, -4, -12, 0, -6, -18, 3, -12};
                zoneAdjust = (short) (game.fielders.targetX - relativeX + offsets[pitchSubtype]);
            } else if (zoneIndex == 3) {
                short[] offsets = {0, -12, 14, 30, 14, 0, 27, 5, 3, 6};
                zoneAdjust = (short) (game.fielders.targetX - relativeX + offsets[pitchSubtype]);
            }
            zoneAdjust /= 4;
            batStarted = true;
            return;
        }
        // A wide delivery gets no shot and no movement.
        zoneAdjust = 0;
        pitchSubtype = 0;
    }

    // Moves the pitching spot while the bowler runs in.
    private void steerTarget() {
        // Each call moves the spot by 3. Mode 1 stops once targetX is 46 or less, mode 3 once it
        // reaches 130, mode 4 once targetY reaches 116 for pitch types 0 and 2 or 96 otherwise;
        // values can end up to 2 past those edges, for example 115 steps to 118.
        if (moveMode == 1) {
            if (targetX > 46) {
                targetX -= 3;
            }
        } else if (moveMode == 2) {
            // Mode 2 moves up while the result stays above 74. At that limit a spot in the middle
            // band (X 81 to 95) is set to height 75 and moved to X 63 or 118, chosen at random.
            if (targetY - 3 > 74) {
                targetY -= 3;
            } else if (targetX >= 81 && targetX <= 95) {
                targetY = 75;
                short side;
                if ((side = game.randomBelow(2)) == 0) {
                    targetX = 63;
                } else {
                    targetX = 118;
                }
            }
        } else if (moveMode == 3) {
            if (targetX < 130) {
                targetX += 3;
            }
        } else if (moveMode == 4) {
            if (pitchType != 0 && pitchType != 2) {
                if (targetY < 96) {
                    targetY += 3;
                }
            } else if (targetY < 116) {
                targetY += 3;
            }
        }
        // Every call reports the spot, even when it did not move.
        if (game.midlet.isOnline) {
            game.midlet.send_msg(new StringBuffer().append("mm ").append(targetX).append("|").append(targetY).append("|").toString());
        }
        if (!game.offlineMode) {
            game.messageQueue.addElement(new StringBuffer().append("mm ").append(targetX).append("|").append(targetY).append("|").toString());
        }
    }

    private short chooseSpeedClass() {
        // Distribution by pitchPhase: phase 1 gives class 1 below 16, 2 on 16 or 17 and 3 on 18 or
        // 19; phase 2 gives 1 below 18, 2 on 18 and 3 on 19; phase 3 gives 1 up to 18 and 3 on 19,
        // never 2. Any other phase or roll keeps the previous speedClass, which is also what is
        // returned.
        short roll = game.randomBelow(20);
        switch (pitchPhase) {
            case 1:
                if (roll < 16) {
                    speedClass = 1;
                    break;
                }
                if (roll != 16 && roll != 17) {
                    if (roll != 18 && roll != 19) {
                        break;
                    }
                    speedClass = 3;
                    break;
                }
                speedClass = 2;
                break;
            case 2:
                if (roll < 18) {
                    speedClass = 1;
                    break;
                }
                if (roll == 18) {
                    speedClass = 2;
                    break;
                }
                if (roll == 19) {
                    speedClass = 3;
                }
                break;
            case 3:
                if (roll <= 18) {
                    speedClass = 1;
                    break;
                }
                if (roll == 19) {
                    speedClass = 3;
                }
                break;
            default:
                break;
        }
        return speedClass;
    }

    // Picks the batsman's shot from where the ball will arrive.
    private void chooseShot() {
        // Marks the shot as chosen before any branch below can return.
        pitchInProgress = true;
        // Role 1 always plays class 1, but the roll is still drawn, so the same number of random
        // values is used under either role.
        speedClass = chooseSpeedClass();
        if (game.matchState2.side == 1) {
            speedClass = 1;
        }
        int spare = 0;
        short relativeX;
        // The ball X is mirrored to the batsman's side first. For height 1 the bands run from posX
        // - 55 to posX + 33, split at -12 and +8; for heights 2 and 3 they run to posX + 43, split
        // at -2 and +18. With posX 80 and height 1, X 70 falls in band 1 (68 to 87). Outside all
        // bands zoneIndex keeps its earlier value, 0 after resetBall.
        if (game.matchState2.boundaryValue == 2) {
            relativeX = this.targetX;
        } else {
            relativeX = (short) (game.ballSpeed - this.targetX - 5);
        }
        if (game.fielders.zone != 2 && game.fielders.zone != 3) {
            if (relativeX >= game.fielders.targetX - 12 && relativeX < game.fielders.targetX + 8) {
                zoneIndex = 1;
            } else if (relativeX >= game.fielders.targetX - 55 && relativeX < game.fielders.targetX - 12) {
                zoneIndex = 2;
            } else if (relativeX >= game.fielders.targetX + 8 && relativeX < game.fielders.targetX + 33) {
                zoneIndex = 3;
            }
        } else if (relativeX >= game.fielders.targetX - 2 && relativeX < game.fielders.targetX + 18) {
            zoneIndex = 1;
        } else if (relativeX >= game.fielders.targetX - 55 && relativeX < game.fielders.targetX - 2) {
            zoneIndex = 2;
        } else if (relativeX >= game.fielders.targetX + 18 && relativeX < game.fielders.targetX + 43) {
            zoneIndex = 3;
        }
        // Pitch type 1 with swing of 2 or more overrides the band. Band 1 goes to 3 for positive
        // swing and to 2 otherwise; band 2 stays unless swing is positive, which makes it 1; band
        // 3 or 0 goes to 3 for positive swing and to 1 otherwise.
        if (pitchType == 1 && Math.abs(spin) > 1) {
            if (zoneIndex == 1) {
                if (spin > 0) {
                    zoneIndex = 3;
                } else {
                    zoneIndex = 2;
                }
            } else if (zoneIndex == 2) {
                if (spin <= 0) {
                    zoneIndex = 2;
                } else {
                    zoneIndex = 1;
                }
            } else if (spin > 0) {
                zoneIndex = 3;
            } else {
                zoneIndex = 1;
            }
        }
        // Each band has its own pickers and each pitchPhase its own split of one roll. Band 1
        // plays the main shot below 10, 13 or 16 and the loft below 12, 16 or 19 for phases 1 to
        // 3; bands 2 and 3 use 10, 13, 15 and 12, 15, 19. Higher rolls defend, and band 0 chooses
        // nothing, keeping the old pitchSubtype.
        shot: switch (zoneIndex) {
            case 1:
                switch (pitchPhase) {
                    case 1:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 10) {
                                pitchSubtype = pickStraightShot();
                                break shot;
                            }
                            if (roll < 12) {
                                pitchSubtype = pickStraightLoft();
                                break shot;
                            }
                            pitchSubtype = pickDefensiveShot();
                            break;
                        }
                    case 2:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 13) {
                                pitchSubtype = pickStraightShot();
                                break shot;
                            }
                            if (roll <= 15) {
                                pitchSubtype = pickStraightLoft();
                                break shot;
                            }
                            pitchSubtype = pickDefensiveShot();
                            break shot;
                        }
                    case 3:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) <= 15) {
                                pitchSubtype = pickStraightShot();
                                break shot;
                            }
                            if (roll < 19) {
                                pitchSubtype = pickStraightLoft();
                                break shot;
                            }
                            pitchSubtype = pickDefensiveShot();
                            break shot;
                        }
                    default:
                        break;
                }
                return;
            case 2:
                switch (pitchPhase) {
                    case 1:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 10) {
                                pitchSubtype = pickLegShot();
                                break shot;
                            }
                            if (roll < 12) {
                                pitchSubtype = pickLegLoft();
                                break shot;
                            }
                            pitchSubtype = pickDefensiveShot();
                            break;
                        }
                    case 2:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 13) {
                                pitchSubtype = pickLegShot();
                                break shot;
                            }
                            if (roll < 15) {
                                pitchSubtype = pickLegLoft();
                                break shot;
                            }
                            pitchSubtype = pickDefensiveShot();
                            break shot;
                        }
                    case 3:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 15) {
                                pitchSubtype = pickLegShot();
                                break shot;
                            }
                            if (roll < 19) {
                                pitchSubtype = pickLegLoft();
                                break shot;
                            }
                            pitchSubtype = pickDefensiveShot();
                            break shot;
                        }
                    default:
                        break;
                }
                return;
            case 3:
                switch (pitchPhase) {
                    case 1:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 10) {
                                pitchSubtype = pickOffShot();
                                return;
                            }
                            if (roll < 12) {
                                pitchSubtype = pickOffLoft();
                                return;
                            }
                            pitchSubtype = pickDefensiveShot();
                            break;
                        }
                    case 2:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 13) {
                                pitchSubtype = pickOffShot();
                                return;
                            }
                            if (roll < 15) {
                                pitchSubtype = pickOffLoft();
                                return;
                            }
                            pitchSubtype = pickDefensiveShot();
                            return;
                        }
                    case 3:
                        {
                            short roll;
                            if ((roll = game.randomBelow(20)) < 15) {
                                pitchSubtype = pickOffShot();
                                return;
                            }
                            if (roll < 19) {
                                pitchSubtype = pickOffLoft();
                                return;
                            }
                            pitchSubtype = pickDefensiveShot();
                            return;
                        }
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private short pickStraightShot() {
        int risky = 0;
        // Risk roll shared by the pickers: it counts only above 14, 16 or 18 for pitchPhase 1, 2
        // or 3.
        short riskRoll = game.randomBelow(20);
        if (pitchPhase == 3 && riskRoll > 18 || pitchPhase == 2 && riskRoll > 16 || pitchPhase == 1 && riskRoll > 14) {
            risky = 1;
        }
        int shot = 0;
        // Height 1: risk gives shot 3. Otherwise deliveryLength 3 gives 1, while length 1 and any
        // other length give 9 in speed class 1, and 3 or 1 respectively in slower classes.
        if (game.fielders.zone == 1) {
            if (risky != 0) {
                shot = 3;
            } else if (game.animator.field == 1) {
                if (speedClass == 1) {
                    shot = 9;
                } else {
                    shot = 3;
                }
            } else if (game.animator.field == 3) {
                shot = 1;
            } else if (speedClass == 1) {
                shot = 9;
            } else {
                shot = 1;
            }
        } else if (game.fielders.zone == 2) {
            // Heights 2 and 3 share one rule: rolls below 10 give 8; the rest give 6 when risky or
            // when deliveryLength is neither 1 nor 3, else 8. Any other height returns 0, no shot.
            short roll;
            if ((roll = game.randomBelow(20)) < 10) {
                shot = 8;
            } else if (risky != 0 || game.animator.field != 1 && game.animator.field != 3) {
                shot = 6;
            } else {
                shot = 8;
            }
        } else if (game.fielders.zone == 3) {
            short roll;
            if ((roll = game.randomBelow(20)) < 10) {
                shot = 8;
            } else if (risky != 0 || game.animator.field != 1 && game.animator.field != 3) {
                shot = 6;
            } else {
                shot = 8;
            }
        }
        return (short) shot;
    }

    private short pickStraightLoft() {
        int risky = 0;
        short riskRoll = game.randomBelow(20);
        if (pitchPhase == 3 && riskRoll > 18 || pitchPhase == 2 && riskRoll > 16 || pitchPhase == 1 && riskRoll > 14) {
            risky = 1;
        }
        int initial = 0;
        int shot;
        // Height 1 ignores risk: 1 unless deliveryLength is 1 or 2, which gives 9. Other heights
        // give 9 when risky and 4 otherwise. The risk roll is drawn either way.
        if (game.fielders.zone == 1) {
            if (game.animator.field != 1 && game.animator.field != 2) {
                shot = 1;
            } else {
                shot = 9;
            }
        } else if (risky != 0) {
            shot = 9;
        } else {
            shot = 4;
        }
        return (short) shot;
    }

    private short pickDefensiveShot() {
        int shot = 0;
        // Block: 2 for height 1, 5 for heights 2 and 3, 0 for any other height. No random number
        // is drawn.
        if (game.fielders.zone == 1) {
            shot = 2;
        } else if (game.fielders.zone == 2) {
            shot = 5;
        } else if (game.fielders.zone == 3) {
            shot = 5;
        }
        return (short) shot;
    }

    private short pickLegShot() {
        int risky = 0;
        short riskRoll = game.randomBelow(20);
        if (pitchPhase == 3 && riskRoll > 18 || pitchPhase == 2 && riskRoll > 16 || pitchPhase == 1 && riskRoll > 14) {
            risky = 1;
        }
        int shot = 0;
        // Height 1 ignores risk: 1 below 17, 3 on 17, 4 on 18 or more. Every other height plays 4
        // on rolls up to 17; from 18 it gives 6 when risky or when deliveryLength is neither 1 nor
        // 3, else 8.
        if (game.fielders.zone == 1) {
            short roll;
            if ((roll = game.randomBelow(20)) < 17) {
                shot = 1;
            } else if (roll == 17) {
                shot = 3;
            } else if (roll >= 18) {
                shot = 4;
            }
        } else if (game.fielders.zone == 2) {
            short roll;
            if ((roll = game.randomBelow(20)) >= 18) {
                if (risky != 0) {
                    shot = 6;
                } else if (game.animator.field != 1 && game.animator.field != 3) {
                    shot = 6;
                } else {
                    shot = 8;
                }
            } else {
                shot = 4;
            }
        } else {
            short roll;
            if ((roll = game.randomBelow(20)) <= 17) {
                shot = 4;
            } else if (risky != 0 || game.animator.field != 1 && game.animator.field != 3) {
                shot = 6;
            } else {
                shot = 8;
            }
        }
        return (short) shot;
    }

    private short pickLegLoft() {
        int risky = 0;
        short riskRoll = game.randomBelow(20);
        if (pitchPhase == 3 && riskRoll > 18 || pitchPhase == 2 && riskRoll > 16 || pitchPhase == 1 && riskRoll > 14) {
            risky = 1;
        }
        int initial = 0;
        int shot;
        // Height 1 ignores risk: 7 below 18, else 9. Other heights give 7 if risky and 4 otherwise
        // below 15, and 9 if risky and 8 otherwise from 15.
        if (game.fielders.zone == 1) {
            short roll;
            if ((roll = game.randomBelow(20)) < 18) {
                shot = 7;
            } else {
                shot = 9;
            }
        } else if (game.fielders.zone == 2) {
            short roll;
            if ((roll = game.randomBelow(20)) < 15) {
                if (risky != 0) {
                    shot = 7;
                } else {
                    shot = 4;
                }
            } else if (risky != 0) {
                shot = 9;
            } else {
                shot = 8;
            }
        } else {
            short roll;
            if ((roll = game.randomBelow(20)) < 15) {
                if (risky != 0) {
                    shot = 7;
                } else {
                    shot = 4;
                }
            } else if (risky != 0) {
                shot = 9;
            } else {
                shot = 8;
            }
        }
        return (short) shot;
    }

    private short pickOffShot() {
        int risky = 0;
        short riskRoll = game.randomBelow(20);
        if (pitchPhase == 3 && riskRoll > 18 || pitchPhase == 2 && riskRoll > 16 || pitchPhase == 1 && riskRoll > 14) {
            risky = 1;
        }
        int initial = 0;
        int shot;
        // Height 1 always gives 3; other heights give 6 when risky or when deliveryLength is
        // neither 1 nor 3, else 8.
        if (game.fielders.zone == 1) {
            shot = 3;
        } else if (risky != 0 || game.animator.field != 1 && game.animator.field != 3) {
            shot = 6;
        } else {
            shot = 8;
        }
        return (short) shot;
    }

    private short pickOffLoft() {
        int initial = 0;
        int shot;
        // Unlike the other pickers it draws no risk roll. Height 1 gives 3 unless deliveryLength
        // is 1 or 2, which gives 9; any other height gives 9.
        if (game.fielders.zone == 1) {
            if (game.animator.field != 1 && game.animator.field != 2) {
                shot = 3;
            } else {
                shot = 9;
            }
        } else {
            if (game.fielders.zone == 2) {}
            shot = 9;
        }
        return (short) shot;
    }

    // Builds the list of ball heights after pitching and picks the frame at which the shot starts.
    private void findStartFrames() {
        System.out.println("finding start frames");
        int startIndex = 0;
        // startIndex sets how early the shot begins: the start height is the one startIndex + 1
        // frames before the shot frame. It depends on shot and speedClass; class 3 uses 0 for
        // every shot but 2, and an unknown shot or class also uses 0.
        switch (pitchSubtype) {
            case 1:
                if (speedClass == 1) {
                    startIndex = 2;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 3;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            case 2:
                if (speedClass == 1) {
                    startIndex = 2;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 2;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 2;
                }
                break;
            case 3:
                if (speedClass == 1) {
                    startIndex = 1;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 2;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            case 4:
                if (speedClass == 1) {
                    startIndex = 2;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 4;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            case 5:
                if (speedClass == 1) {
                    startIndex = 1;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 1;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            case 6:
                if (speedClass == 1) {
                    startIndex = 1;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 3;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            case 7:
                if (speedClass == 1) {
                    startIndex = 2;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 3;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            case 8:
                if (speedClass == 1) {
                    startIndex = 1;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 3;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            case 9:
                if (speedClass == 1) {
                    startIndex = 2;
                    break;
                }
                if (speedClass == 2) {
                    startIndex = 4;
                    break;
                }
                if (speedClass == 3) {
                    startIndex = 0;
                }
                break;
            default:
                break;
        }
        int frameOffset = startIndex;
        // Simulates the shadow from its current position with the steps releaseBall just set.
        // Stage 0 is the approach and switches to stage 1 at the pitching spot, using the same
        // snap test as update().
        short pathY = this.shadowY;
        int stage = 0;
        short stepY;
        // Same rising step as update() after pitching, -1 when it would be 0.
        if ((stepY = (short) ((releaseY - targetY) / stepCount)) == 0) {
            stepY = -1;
        }
        short lastStep = 0;
        int passed = 0;
        while (true) {
            if (stage == 0) {
                pathY += shadowVelocityY;
                lastStep = shadowVelocityY;
                if (pathY < targetY - shadowVelocityY) {
                    pathY = targetY;
                    stage = 1;
                    lastStep = stepY;
                }
            } else if (stage == 1) {
                pathY += stepY;
                lastStep = stepY;
            }
            // Each new height goes to index 0, so index 0 ends as the last frame and index k lies
            // k frames before it.
            startFrames.insertElementAt(new Integer(pathY), 0);
            if (pathY < 75) {
                break;
            }
            // Stops at the height nearest 75, where update() plays the shot: when the next step
            // crosses 75 but lands nearer, one more step is taken and then the loop ends. Worked:
            // shadowY 144, targetY 86, stepCount 7 give steps -8 then -3; heights run 136, 128, …,
            // 96, snap to 86, then 83, 80, 77, 74, and the list becomes 74, 77, 80, 83, 86, 96, …
            if (pathY >= 75 && pathY + lastStep <= 75) {
                if (pathY - 75 > 75 - (pathY + lastStep)) {
                    if (passed == 0) {
                        passed = 1;
                    }
                    continue;
                }
            } else if (passed == 0) {
                continue;
            }
            break;
        }
        // lastPathY is the height startIndex + 1 frames before the shot frame; in the worked case
        // startIndex 2 picks 83. Shorter lists fall back to the earliest recorded height.
        if (frameOffset + 1 < startFrames.size()) {
            lastPathY = ((Integer) startFrames.elementAt(frameOffset + 1)).shortValue();
        } else {
            lastPathY = ((Integer) startFrames.elementAt(startFrames.size() - 1)).shortValue();
        }
        // planBatsmanMove walks the ball up to the shot height held at index 0.
        planBatsmanMove(((Integer) startFrames.elementAt(0)).shortValue());
    }

    /**
     * Appends one frame to the three replay lists together. Lookups take the index from
     * replayTimes and read the other two lists there, so the lists must always grow in step.
     */
    public final void recordBallPosition(short tick, short x, short y) {
        replayTimes.addElement(new Short(tick));
        replayXs.addElement(new Short(x));
        replayYs.addElement(new Short(y));
    }

    /**
     * Advances the delivery by one frame according to phase: aiming, run-up, hold, flight,
     * after-pitch travel, the straight move after a hit, pose countdowns and the boundary endings.
     * During flight it also triggers the shot at height 75, the wide and strike checks at height
     * 66, and the bowled dismissal.
     */
    public final void update() {
        // Set when an online or replayed ball has reached height 75 before the shot, which forces
        // the shot to be played on this frame.
        int reachedBatsman = 0;
        // Phase 1: the bowler aims. steerTarget moves the spot while spinPending is set;
        // gameRunning is true while aiming lasts and false once idleTicks passes 30 offline or 15
        // online.
        if (phase == 1) {
            gameRunning = true;
            if (spinPending) {
                steerTarget();
            }
            idleTicks++;
            if (!game.midlet.isOnline && idleTicks > 30 || game.midlet.isOnline && idleTicks > 15) {
                gameRunning = false;
            }
            if (!game.midlet.isOnline && idleTicks > 30 || game.midlet.isOnline && idleTicks > 15) {
                // When aiming times out: offline, under any role but 2, the computer releases at
                // once. Under role 2, or role 1 online, the ball moves to phase 2 where the run-up
                // count builds. Online roles other than 1 and 2 do nothing here.
                if (game.matchState2.side != 2 && (game.matchState2.side != 1 || !game.midlet.isOnline)) {
                    if (!game.midlet.isOnline) {
                        ActionPanel batsman = game.fielders;
                        game.fielders.moveLeft = false;
                        batsman.moveRight = false;
                        short roll;
                        if ((roll = game.randomBelow(20)) >= 18) {
                            wildPitch = true;
                        } else {
                            wildPitch = false;
                        }
                        while (count < 4) {
                            if (wildPitch) {
                                count = game.randomBelow(10);
                                if (count > 9) {
                                    count = 9;
                                }
                                continue;
                            }
                            count = game.randomBelow(9);
                        }
                        if (count >= 9) {
                            wildPitch = true;
                            pauseState = 3;
                        } else {
                            wildPitch = false;
                        }
                        if (!game.offlineMode) {
                            game.messageQueue.addElement(new StringBuffer().append("fo ").append(count).append("|").append(spin)
                                    .append("|").append("0").append("|").toString());
                        }
                        releaseBall();
                        System.out.println(new StringBuffer().append("here    ").append(count).toString());
                    }
                } else {
                    // Steering stops. Online role 1 sets the height class from targetY with the
                    // same thresholds releaseBall uses.
                    spinPending = false;
                    moveMode = 0;
                    phase = 2;
                    if (game.matchState2.side == 1 && game.midlet.isOnline) {
                        int spare = 0;
                        if (targetY >= 97) {
                            game.fielders.zone = 1;
                        } else if (targetY >= 77) {
                            game.fielders.zone = 2;
                        } else {
                            game.fielders.zone = 3;
                        }
                    }
                }
            }
        } else if (phase == 2) {
            // Phase 2: while runnerMoved is set, each update moves spin one step toward -3
            // (curveDirection 1) or toward 3, and online each change is sent as "sw spin|". A set
            // swingLatch uses up one update and is cleared.
            if (runnerMoved) {
                if (game.batting) {
                    game.batting = false;
                } else if (curveDirection == 1) {
                    if (spin > -3) {
                        spin--;
                        if (game.midlet.isOnline) {
                            game.midlet.send_msg(new StringBuffer().append("sw ").append(spin).append("|").toString());
                        }
                        if (!game.offlineMode) {
                            game.messageQueue.addElement(new StringBuffer().append("sw ").append(spin).append("|").toString());
                        }
                    }
                } else if (spin < 3) {
                    spin++;
                    if (game.midlet.isOnline) {
                        game.midlet.send_msg(new StringBuffer().append("sw ").append(spin).append("|").toString());
                    }
                    if (!game.offlineMode) {
                        game.messageQueue.addElement(new StringBuffer().append("sw ").append(spin).append("|").toString());
                    }
                }
            }
            // count rises every third update. Online, role 1 takes its count from frameBase and
            // role 2 sends its own; a replay also reads frameBase. Outside replays each step is
            // logged with a trailing 1.
            frameTicks++;
            if (frameTicks > 2) {
                frameTicks = 0;
                count++;
                if (game.midlet.isOnline) {
                    if (game.matchState2.side == 1) {
                        count = frameBase;
                    } else {
                        game.midlet.send_msg(new StringBuffer().append("fo ").append(count).append("|").append(spin).append("|")
                                .append("0").append("|").toString());
                    }
                }
                if (game.offlineMode) {
                    count = frameBase;
                } else {
                    game.messageQueue.addElement(new StringBuffer().append("fo ").append(count).append("|").append(spin).append("|")
                            .append("1").append("|").toString());
                }
                // Past 8 the ball is a wild pitch. From 0 the count reaches 10 after 30 updates;
                // then offline the ball is released at once (releaseBall leaves phase 2, so this
                // happens once), while online waitingReturn is set and warned makes the final
                // count message go out once.
                if (count > 8) {
                    wildPitch = true;
                    pauseState = 3;
                }
                if (count >= 10) {
                    count = 10;
                }
                if (count >= 10) {
                    wildPitch = true;
                    pauseState = 3;
                    if (game.matchState2.side == 2 && game.midlet.isOnline && !warned) {
                        game.midlet.send_msg(new StringBuffer().append("fo ").append(count).append("|").append(spin).append("|")
                                .append("1").append("|").toString());
                        warned = true;
                    }
                    if (!game.midlet.isOnline) {
                        releaseBall();
                    } else {
                        waitingReturn = true;
                    }
                }
            }
        } else if (phase == 3) {
            // Phase 3: direction presses are dropped while the delivery holds, and pitchIndex
            // counts to the point where the ball starts moving: pathFrames.length - 4 for pitch
            // types other than 0 and 2, length - 7 for those.
            if (game.fielders.moveLeft) {
                game.fielders.moveLeft = false;
            }
            if (game.fielders.moveRight) {
                game.fielders.moveRight = false;
            }
            globalTick++;
            if (this.pitchIndex < pathFrames.length - 1) {
                this.pitchIndex++;
            }
            if (pitchType != 0 && pitchType != 2) {
                if (this.pitchIndex >= pathFrames.length - 4) {
                    phase = 4;
                    // The batsman and bowler animations start together with phase 4.
                    game.fielders.stepIndex = 1;
                    game.animator.set_type((short) 1);
                }
            } else if (this.pitchIndex >= pathFrames.length - 7) {
                phase = 4;
                game.fielders.stepIndex = 1;
                game.animator.set_type((short) 1);
            }
        } else if (phase == 4) {
            // Phase 4: ball and shadow move toward the pitching spot, and a negative batState
            // counts back up toward 0.
            globalTick++;
            if (game.fielders.stepIndex < 0) {
                game.fielders.stepIndex++;
            }
            if (this.pitchIndex < pathFrames.length - 1) {
                this.pitchIndex++;
            }
            ballX += velocityX;
            ballY += velocityY;
            shadowX += shadowVelocityX;
            shadowY += shadowVelocityY;
            shadowStep = shadowVelocityY;
            // The ball is kept at least 4 above the shadow and never at a larger X than it.
            if (ballY + 4 > shadowY) {
                ballY = (short) (shadowY - 4);
            }
            if (ballX > shadowX) {
                ballX = shadowX;
            }
            // Pitch test: the shadow is within one step of targetY (the step is negative), so the
            // next step would pass it. Ball and shadow are put on the spot, the ball 5 above;
            // findStartFrames uses the same test, so the two must change together.
            if (shadowY < targetY - shadowVelocityY) {
                ballX = targetX;
                ballY = (short) (targetY - 5);
                shadowX = targetX;
                shadowY = targetY;
                if (game.midlet.isOnline) {
                    int spare = 0;
                    if (75 >= shadowY && !game.fielders.frameUpdated && game.midlet.isOnline) {
                        reachedBatsman = 1;
                    }
                }
                System.out.println("ball pitched");
                phase = 5;
                // New vertical step after pitching, the same formula as in planBatsmanMove and
                // findStartFrames; the ball uses the shadow's step here and twice it in phase 5.
                shadowVelocityY = (short) ((releaseY - targetY) / stepCount);
                if (shadowVelocityY == 0) {
                    shadowVelocityY = -1;
                }
                shadowStep = shadowVelocityY;
                velocityY = shadowVelocityY;
                // Swing rule repeated from planBatsmanMove; the two copies must stay identical or
                // the batsman is placed for a different path. The sideways step becomes (velocityX
                // + swing) / 2 at end 1 or / 3 at the far end, for ball and shadow alike.
                short swing = 0;
                if (pitchType != 0 && pitchType != 2) {
                    if (game.matchState2.side == 2) {
                        game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
                    } else {
                        game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
                    }
                    switch (game.matchState2.battingRatings[game.matchState2.bowlerIndex]) {
                        case 2:
                            if (spin >= 0 && game.matchState2.bowlingStyle == 2 || spin <= 0 && game.matchState2.bowlingStyle == 1) {
                                swing = (short) (spin * 2);
                                break;
                            }
                            swing = spin;
                            break;
                        case 3:
                            if (spin <= 0 && game.matchState2.bowlingStyle == 2 || spin >= 0 && game.matchState2.bowlingStyle == 1) {
                                swing = (short) (spin * 2);
                                break;
                            }
                            swing = spin;
                            break;
                        case 4:
                        case 5:
                            swing = spin;
                            break;
                        default:
                            break;
                    }
                } else {
                    swing = (short) (spin * 2);
                }
                if (game.fielders.zone == 3) {
                    swing = 0;
                }
                if (game.matchState2.fieldMode == 1) {
                    if (game.matchState2.boundaryValue == 2) {
                        velocityX += swing;
                        shadowVelocityX += swing;
                        velocityX /= 2;
                        shadowVelocityX /= 2;
                    } else {
                        velocityX += swing;
                        shadowVelocityX += swing;
                        velocityX /= 2;
                        shadowVelocityX /= 2;
                    }
                } else {
                    if (game.matchState2.boundaryValue == 2) {}
                    velocityX += swing;
                    shadowVelocityX += swing;
                    velocityX /= 3;
                    shadowVelocityX /= 3;
                }
            }
        } else if (phase == 5) {
            // Phase 5: after pitching the ball climbs twice as fast as its shadow.
            globalTick++;
            if (this.pitchIndex < pathFrames.length - 1) {
                this.pitchIndex++;
            }
            ballX += velocityX;
            ballY += velocityY * 2;
            shadowX += shadowVelocityX;
            shadowY += shadowVelocityY;
            // Online, role 1 sends each frame as "bp.... tick|x|y|", while the other side replaces
            // ballX and shadowY with any stored record for the same globalTick. Reaching height 75
            // before the shot is played sets reachedBatsman.
            if (game.midlet.isOnline) {
                if (game.matchState2.side == 1) {
                    game.midlet.send_msg(new StringBuffer().append("bp.... ").append(globalTick).append("|").append(ballX).append("|")
                            .append(shadowY).append("|").toString());
                } else if (replayTimes.contains(new Short((short) globalTick))) {
                    int index = replayTimes.indexOf(new Short((short) globalTick));
                    ballX = (Short) replayXs.elementAt(index);
                    shadowY = (Short) replayYs.elementAt(index);
                }
                int spare = 0;
                if (75 >= shadowY && !game.fielders.frameUpdated && (game.midlet.isOnline || game.offlineMode)) {
                    reachedBatsman = 1;
                }
            }
            // In a replay role 1 takes stored positions; live role 1 stores each frame and logs it
            // as "bp tick|x|y|".
            if (game.offlineMode && game.matchState2.side == 1) {
                if (replayTimes.contains(new Short((short) globalTick))) {
                    int index = replayTimes.indexOf(new Short((short) globalTick));
                    ballX = (Short) replayXs.elementAt(index);
                    shadowY = (Short) replayYs.elementAt(index);
                }
            } else if (game.matchState2.side == 1) {
                recordBallPosition((short) globalTick, ballX, shadowY);
                game.messageQueue.addElement(new StringBuffer().append("bp ").append(globalTick).append("|").append(ballX).append("|")
                        .append(shadowY).append("|").toString());
            }
            shadowStep = shadowVelocityY;
        } else if (phase == 7) {
            // Phase 7: the ball moves in a straight line to hitTargetX and hitTargetY. It keeps
            // stepping while the next step does not pass the target in its direction; then ball
            // and shadow are put on the target with the ball exactly 5 above, and the ball goes to
            // the dismissal pose when ballCaught is set or ends otherwise.
            globalTick++;
            if (hitDirection == 1) {
                if (ballX + velocityX >= hitTargetX) {
                    ballX += velocityX;
                    ballY += velocityY;
                    shadowX += shadowVelocityX;
                    shadowY += shadowVelocityY;
                } else {
                    ballX = hitTargetX;
                    ballY = (short) (hitTargetY - 4);
                    shadowX = ballX;
                    if (ballY >= shadowY) {
                        shadowY = (short) (ballY + 5);
                    } else {
                        ballY = (short) (shadowY - 5);
                    }
                    if (ballCaught) {
                        phase = 15;
                    } else {
                        phase = 9;
                        endBall();
                    }
                }
            } else if (hitDirection == 2) {
                if (ballX + velocityX <= hitTargetX) {
                    ballX += velocityX;
                    ballY += velocityY;
                    shadowX += shadowVelocityX;
                    shadowY += shadowVelocityY;
                } else {
                    ballX = hitTargetX;
                    ballY = (short) (hitTargetY - 4);
                    shadowX = ballX;
                    if (ballY >= shadowY) {
                        shadowY = (short) (ballY + 5);
                    } else {
                        ballY = (short) (shadowY - 5);
                    }
                    if (ballCaught) {
                        phase = 15;
                    } else {
                        phase = 9;
                        endBall();
                    }
                }
            } else {
                // Any other hitDirection puts the ball on the target at once.
                ballX = hitTargetX;
                ballY = (short) (hitTargetY - 4);
                shadowX = ballX;
                if (ballY >= shadowY) {
                    shadowY = (short) (ballY + 5);
                } else {
                    ballY = (short) (shadowY - 5);
                }
                if (ballCaught) {
                    phase = 15;
                } else {
                    phase = 9;
                    endBall();
                }
            }
        } else if (phase == 13) {
            // Phase 13: the pose timer falls by 2 per update. At zero or below it restarts at 54;
            // a ball that is neither wild nor aerial goes on to the dismissal pose, otherwise the
            // ball ends with pose 14.
            game.fielders.delayFrames -= 2;
            if (game.fielders.delayFrames <= 0) {
                game.fielders.delayFrames = 54;
                if (!wildPitch && !game.fielders.bigHit) {
                    phase = 15;
                } else {
                    game.fielders.shotType = 14;
                    phase = 9;
                    endBall();
                }
            }
        } else if (phase == 15) {
            // Phase 15: the dismissal pose. The replaying block runs once per dismissal: a
            // dismissed batsman with no runs sets pitchDone and resets the view, the screen is
            // repainted, the thread sleeps one second, and outside replays the wicket count rises,
            // never past 10.
            pauseState = 1;
            if (replaying) {
                if (game.matchState2.runs[game.matchState2.lastIndex] == 0) {
                    game.matchState.pitchDone = true;
                    game.highlightX = 225;
                    game.highlightY = 121;
                    game.cursor = 0;
                }
                game.repaint();
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {}
                replaying = false;
                if (game.matchState2.overIndex < 10 && !game.offlineMode) {
                    game.matchState2.overIndex++;
                }
            }
            // Dismissal types other than "R" and "B" show pose 0 ("L" keeps its current pose); "R"
            // shows pose 14 and "B" pose 13. The timer falls by one per update, and the ball ends
            // when it reaches exactly 0.
            if (!game.matchState2.statusText.equals("R") && !game.matchState2.statusText.equals("B")) {
                if (!game.matchState2.statusText.equals("L")) {
                    game.fielders.shotType = 0;
                }
                game.fielders.delayFrames--;
                if (game.fielders.delayFrames == 0) {
                    phase = 9;
                    game.fielders.shotType = 12;
                    endBall();
                }
            } else {
                if (game.matchState2.statusText.equals("R")) {
                    game.fielders.shotType = 14;
                } else {
                    game.fielders.shotType = 13;
                }
                game.fielders.delayFrames--;
                if (game.fielders.delayFrames == 0) {
                    phase = 9;
                    game.fielders.shotType = 12;
                    endBall();
                }
            }
        } else if (phase == 16) {
            // Phase 16: running stops and the batsman poses. The two-second pause happens only
            // while pauseState is 3, which this update replaces with 5. Once waitTicks reaches 24,
            // four runs are added outside replays and the ball ends.
            game.runActive = false;
            game.runReturning = false;
            game.fielders.waiting = false;
            game.fielders.shotType = 14;
            if (pauseState == 3) {
                game.repaint();
                game.serviceRepaints();
                try {
                    Thread.sleep(2000L);
                } catch (Exception e) {}
            }
            pauseState = 5;
            if (waitTicks < 24) {
                waitTicks++;
            } else {
                if (!game.offlineMode) {
                    game.matchState2.addRuns(4);
                    game.matchState2.addRunsConceded(4);
                }
                phase = 9;
                endBall();
            }
        } else if (phase == 17) {
            // Phase 17: updateScreen has already scored the six; this ends the ball on its first
            // update, after a two-second pause when pauseState is 3.
            game.runActive = false;
            game.runReturning = false;
            game.fielders.waiting = false;
            game.fielders.shotType = 14;
            if (pauseState == 3) {
                game.repaint();
                game.serviceRepaints();
                try {
                    Thread.sleep(2000L);
                } catch (Exception e) {}
            }
            pauseState = 4;
            game.repaint();
            game.serviceRepaints();
            phase = 9;
            endBall();
        } else if (phase == 9 && pauseState == 1) {
            pauseState = 0;
        }
        // Phases after the hit keep pitchIndex running too; phases 3, 4 and 5 advance it in their
        // own blocks, and 0, 1 and 2 leave it alone.
        if (phase != 0 && phase != 3 && phase != 1 && phase != 2 && phase != 4 && phase != 5 && this.pitchIndex < pathFrames.length - 1) {
            this.pitchIndex++;
        }
        // screenX is refreshed every frame, so hitBall always mirrors from the current ball
        // position.
        if (game.matchState2.boundaryValue == 2) {
            this.screenX = ballX;
        } else {
            this.screenX = (short) (game.ballSpeed - ballX - 5);
        }
        // During flight, under role 2 or in a replay, the computer's shot starts once the shadow
        // has come down to lastPathY and the batsman is idle.
        if (phase == 4 || phase == 5) {
            if ((game.matchState2.side == 2 || game.offlineMode) && game.fielders.shotType == 0 && !game.fielders.shotStarted && shadowY <= lastPathY && !game.fielders.shotStarted) {
                game.fielders.playShot(pitchSubtype);
            }
            // Shot at height 75: when this step crosses 75, the shot is played now if the next
            // position is no nearer, otherwise activeSlot defers it and the branch below plays it
            // on the next update. Worked: at shadowY 77 with step -3 the next height 74 is nearer,
            // so the shot waits a frame. Online or in a replay, reachedBatsman plays it at once.
            if (shadowY >= 75 && shadowY + shadowStep <= 75 || reachedBatsman != 0 && game.midlet.isOnline || reachedBatsman != 0 && game.offlineMode) {
                if (shadowY - 75 > 75 - (shadowY + shadowStep) && (reachedBatsman == 0 || !game.midlet.isOnline) && (reachedBatsman == 0 || !game.offlineMode)) {
                    if (!activeSlot) {
                        activeSlot = true;
                    }
                } else {
                    if (!game.fielders.frameUpdated) {
                        game.fielders.resolveShot();
                    }
                    activeSlot = false;
                }
                if (game.midlet.isOnline) {}
            } else if ((reachedBatsman != 0 && game.midlet.isOnline || !game.midlet.isOnline || reachedBatsman != 0 && game.offlineMode) && activeSlot) {
                activeSlot = false;
                if (!game.fielders.frameUpdated) {
                    game.fielders.resolveShot();
                }
            }
            // Once shadowY has come down to 66 and the bowler is not yet in state 8, the ball is
            // checked. Online, role 2 takes the ball position from batterTargetX and
            // batterTargetY, while other roles send it as "bo x|y|".
            if (game.animator.type != 8 && shadowY <= 66 && !inStrikeZone) {
                if (game.midlet.isOnline) {
                    if (game.matchState2.side == 2) {
                        ballX = batterTargetX;
                        ballY = batterTargetY;
                    } else {
                        game.midlet.send_msg(new StringBuffer().append("bo ").append(ballX).append("|").append(ballY).append("|")
                                .toString());
                    }
                }
                // Strike rectangle: the 5-pixel ball overlaps X 81 to 95 and Y 30 to 58. Entering
                // it sets inStrikeZone and plays the sound; the dismissal itself follows two
                // frames later.
                if (ballX + 5 > 81 && ballX < 95 && ballY + 5 > 30 && ballY <= 58) {
                    inStrikeZone = true;
                    if (ballX < 89 || spin > 1) {
                        crossedPlate = true;
                    }
                    if (game.hasPrevPage && inStrikeZone) {
                        game.screenManager.playTrack(2, false);
                    }
                } else if (phase != 7 && phase != 10) {
                    // Outside the rectangle the wide test uses the same limits as planBatsmanMove.
                    // A ball that is not a wild pitch and fails it sets batterOut and pauseState
                    // 2, and outside replays adds one extra and credits one run. Bowler state 8
                    // stops this check on later frames; in the rectangle, inStrikeZone stops it
                    // instead.
                    if (game.matchState2.boundaryValue == 2) {
                        if (ballX <= 55) {
                            if (!wildPitch) {
                                batterOut = true;
                                pauseState = 2;
                                if (!game.offlineMode) {
                                    game.matchState2.addByes(1);
                                    game.matchState2.addRunsConceded(1);
                                }
                            }
                        } else if (ballX >= 110 && ballX > game.fielders.targetX + game.fielders.frameWidth[0] && !wildPitch) {
                            batterOut = true;
                            pauseState = 2;
                            if (!game.offlineMode) {
                                game.matchState2.addByes(1);
                                game.matchState2.addRunsConceded(1);
                            }
                        }
                    } else if (ballX >= game.ballSpeed - 55) {
                        if (!wildPitch) {
                            batterOut = true;
                            pauseState = 2;
                            if (!game.offlineMode) {
                                game.matchState2.addByes(1);
                                game.matchState2.addRunsConceded(1);
                            }
                        }
                    } else if (ballX <= game.ballSpeed - 110 && ballX < game.ballSpeed - game.fielders.targetX - game.fielders.frameWidth[0] && !wildPitch) {
                        batterOut = true;
                        pauseState = 2;
                        if (!game.offlineMode) {
                            game.matchState2.addByes(1);
                            game.matchState2.addRunsConceded(1);
                        }
                    }
                    game.animator.set_type((short) 8);
                }
            }
        }
        // Bowled check: zoneFrames reaches 2 on the third frame in the rectangle. In a real match
        // this records a type "B" dismissal for the striker before nextBatsman runs, counts the
        // ball, moves to phase 15 and sets ended so endBall does not count it again. Wild pitches,
        // practice and replays end the ball instead.
        if (inStrikeZone && phase != 15 && phase != 9) {
            zoneFrames++;
            if (zoneFrames >= 2) {
                zoneFrames = 1;
                if (!wildPitch && !game.matchState2.isDeclared && !game.offlineMode) {
                    System.out.println(new StringBuffer().append("in checkover").append(game.matchState2.currentIndex).toString());
                    game.matchState2.dismissed[game.matchState2.currentIndex] = true;
                    game.matchState2.dismissalCodes[game.matchState2.currentIndex] = 1;
                    game.matchState2.statusText = "B";
                    game.matchState2.countBall();
                    phase = 15;
                    game.matchState2.countWicket();
                    replaying = true;
                    game.matchState2.advanceBatter();
                    game.matchState2.dismissalKind++;
                    ended = true;
                    game.matchState2.lastMessage = "B";
                } else {
                    phase = 9;
                    endBall();
                }
            }
        }
        // Under role 2 a shot queued in batsman.pendingShot starts one frame after
        // batsman.shotFrame.
        if (globalTick > 0 && globalTick == game.fielders.savedStep + 1 && game.matchState2.side == 2 && game.fielders.savedShotType != 0) {
            game.fielders.playShot(game.fielders.savedShotType);
        }
    }

    // Settles the ball: scores, strike change, innings and match end, end of over.
    public final void endBall() {
        // Everything below runs once per delivery; later calls before the next resetBall do
        // nothing.
        if (!pauseTicks) {
            pauseTicks = true;
            if (game.midlet.isOnline) {
                waitingReturn = false;
            }
            game.fielders.waiting = false;
            // The fielder that handled the ball goes back to its default power, angle and
            // position, and activeFielder -1 marks that none is active.
            if (game.animator.curr_fielder_index != -1) {
                game.animator.fielder_state[game.animator.curr_fielder_index] = 1;
                game.animator.fielder_distance[game.animator.curr_fielder_index] = game.animator.prev_dist;
                game.animator.fielder_angles[game.animator.curr_fielder_index] = game.animator.prev_ang;
                game.animator.fielder_x[game.animator.curr_fielder_index] = game.animator.prev_x;
                game.animator.fielder_y[game.animator.curr_fielder_index] = game.animator.prev_y;
                game.animator.curr_fielder_index = -1;
            }
            game.runActive = false;
            game.fielders.waiting = false;
            game.fullRedraw = false;
            if (game.isPaused) {
                game.isPaused = false;
            }
            // A legal ball (not wild, not marked by batterOut, not in practice or replay) raises
            // pitchTally. Unless a dismissal already counted it, the ball is counted and, with no
            // hat-trick completed, the wicket streak resets. A streak of 2 puts the bowler on a
            // hat-trick, and 3 completes it.
            if (!wildPitch && !batterOut && !game.matchState2.isDeclared && !game.offlineMode) {
                pitchTally++;
                if (!ended) {
                    game.matchState2.countBall();
                    if (!game.matchState2.hasSwapped) {
                        game.matchState2.dismissalKind = 0;
                        game.matchState2.isLocked = false;
                    }
                }
                if (game.matchState2.dismissalKind == 2) {
                    game.matchState2.isLocked = true;
                }
                if (game.matchState2.dismissalKind == 3) {
                    game.matchState2.hasSwapped = true;
                }
                game.repaint();
                game.serviceRepaints();
            }
            // A wild pitch with the scores level pauses one second with input off, before the
            // extra is added.
            if (game.matchState2.totalRuns == game.matchState2.deliveryCount && wildPitch) {
                game.repaint();
                game.serviceRepaints();
                game.inputReady = false;
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {}
                game.inputReady = true;
            }
            // A wild pitch adds one extra, counts the ball and credits a run, but leaves
            // pitchTally alone, so the over still needs six legal balls.
            if (wildPitch && !game.offlineMode) {
                game.matchState2.addByes(1);
                game.matchState2.countBall();
                game.matchState2.addRunsConceded(1);
            }
            // Odd runs swap the striker unless the batsman was run out: 1 or 3 runs swap, 2 does
            // not.
            if (game.runCount % 2 != 0 && !game.fielders.resultSent) {
                if (game.matchState2.currentIndex == game.matchState2.slotTwo) {
                    game.matchState2.currentIndex = game.matchState2.slotOne;
                } else {
                    game.matchState2.currentIndex = game.matchState2.slotTwo;
                }
            }
            // Milestones come every 50 runs: with milestone 2, a score of 104 sets the flag and
            // moves milestone to 3. Tournaments skip this.
            if (game.matchState2.totalRuns >= 50 * game.matchState2.overSide && !game.matchState2.isPaused) {
                game.matchState2.hasBatted = true;
                game.matchState2.overSide++;
                game.repaint();
            }
            // Passing the target in a challenge or tournament gives the match to the user team
            // outside test matches. On an odd tournament level the level also advances, up to 20,
            // after which the tournament is won, and a new best level is saved.
            if (game.matchState2.totalRuns > game.matchState2.deliveryCount && (game.matchState2.matchOver || game.matchState2.isPaused)) {
                if (game.matchState2.isPaused && game.difficulty % 2 != 0) {
                    if (game.difficulty < 20) {
                        game.difficulty++;
                    } else {
                        game.matchState2.isReset = true;
                    }
                    short bestLevel = (short) game.midlet.recordStore.oversPlayed;
                    if (game.difficulty > bestLevel) {
                        game.midlet.recordStore.setOversPlayed(game.difficulty);
                    }
                }
                if (!game.gameRunning) {
                    game.matchState2.canRun = true;
                    recordInningsOne();
                    game.matchState2.selectedName = game.teamNames[game.homeTeam];
                    showResult();
                }
            }
            // A limited-overs chase ends as soon as the score passes the target: under role 1 the
            // user team wins, otherwise the computer team.
            if (game.matchState2.chasing && game.matchState2.totalRuns > game.matchState2.deliveryCount && !game.gameRunning) {
                if (game.matchState2.side == 1) {
                    if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                        game.matchState2.canRun = true;
                        recordInningsTwo();
                        game.matchState2.selectedName = game.teamNames[game.homeTeam];
                        showResult();
                        System.out.println("3");
                    }
                } else if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                    game.matchState2.matchOver = false;
                    game.matchState2.canRun = true;
                    recordInningsTwo();
                    game.matchState2.selectedName = game.teamNames[game.awayTeam];
                    showResult();
                }
            }
            // In a test chase, role 1 wins for the user team once secondTotal passes firstTotal,
            // and other roles win for the computer team once firstTotal passes secondTotal.
            if (game.matchState2.isDrawn && game.gameRunning) {
                if (game.matchState2.side == 1) {
                    if (game.matchState2.side1Runs > game.matchState2.side2Runs) {
                        game.matchState2.canRun = true;
                        recordInningsFour();
                        game.matchState2.selectedName = game.teamNames[game.homeTeam];
                        showResult();
                    }
                } else if (game.matchState2.side2Runs > game.matchState2.side1Runs) {
                    game.matchState2.matchOver = false;
                    game.matchState2.canRun = true;
                    recordInningsFour();
                    game.matchState2.selectedName = game.teamNames[game.awayTeam];
                    showResult();
                }
            }
            // All out. Outside challenge and tournament modes, a limited-overs first innings
            // closes and shows the stats after two seconds, and a chase ends the match with the
            // winner decided by score against target (a level score leaves winner unchanged). A
            // test innings is recorded by inningsNumber and the follow-on and innings rules apply,
            // and the last test innings is decided by totals.
            if (game.matchState2.overIndex == 10) {
                if (!game.matchState2.matchOver && !game.matchState2.isPaused) {
                    if (!game.gameRunning) {
                        if (!game.matchState2.chasing) {
                            if (game.matchState2.side == 1) {
                                game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
                            }
                            if (game.matchState2.side == 2) {
                                game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
                            }
                            // Input is off during the two-second pause so no key acts on the
                            // closed innings.
                            game.inputReady = false;
                            if (game.matchState2.isSelected) {
                                game.matchState2.isSelected = false;
                            }
                            if (game.matchState2.isRetired) {
                                game.matchState2.isRetired = false;
                            }
                            game.matchState2.inningsOver = true;
                            if (game.matchState2.side == 1 && game.midlet.isOnline) {
                                game.midlet.pending = false;
                            }
                            game.matchState2.isSuspended = true;
                            try {
                                Thread.sleep(2000L);
                            } catch (Exception e) {}
                            game.inputReady = true;
                            game.matchState2.isActive = true;
                            game.matchState2.isReady = false;
                            game.matchState2.isStarted = false;
                            recordInningsOne();
                            game.midlet.screen = "stats";
                            game.fullRedraw = true;
                            game.repaint();
                        } else {
                            game.matchState2.matchOver = false;
                            game.matchState2.canRun = true;
                            recordInningsTwo();
                            if (game.matchState2.side == 1) {
                                if (game.matchState2.totalRuns < game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.awayTeam];
                                }
                                if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.homeTeam];
                                }
                            } else {
                                if (game.matchState2.totalRuns < game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.homeTeam];
                                }
                                if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.awayTeam];
                                }
                            }
                            showResult();
                        }
                    } else if (!game.matchState2.isDrawn) {
                        if (game.matchState2.side == 1) {
                            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
                        }
                        if (game.matchState2.side == 2) {
                            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
                        }
                        game.inputReady = false;
                        game.matchState2.inningsOver = true;
                        game.matchState2.isSuspended = true;
                        // Innings 0, 1 and 2 fill award slots 0/1, 2/3 and 4/5; inningsNumber then
                        // advances.
                        if (game.matchState2.ballCount == 0) {
                            recordInningsOne();
                        } else if (game.matchState2.ballCount == 1) {
                            recordInningsTwo();
                        } else if (game.matchState2.ballCount == 2) {
                            recordInningsThree();
                        }
                        game.matchState2.ballCount++;
                        // After two innings under role 1, a first total ahead by more than
                        // followOnMargin enforces the follow-on. After three innings under role 1,
                        // a first total above the second ends the match for the computer team.
                        if (game.matchState2.ballCount == 2 && game.matchState2.side2Runs - game.matchState2.side1Runs > game.matchState2.maxBallsTotal && game.gameRunning && game.matchState2.side == 1) {
                            game.randomBelow(20);
                            game.matchState2.inningsDone = true;
                            game.matchState2.freeHit = true;
                        } else if (game.matchState2.ballCount == 3 && game.matchState2.side2Runs > game.matchState2.side1Runs && game.gameRunning && game.matchState2.side == 1) {
                            game.matchState2.canRun = true;
                            game.matchState2.isWon = false;
                            game.matchState2.wicketFallen = true;
                            game.matchState2.selectedName = game.teamNames[game.awayTeam];
                            showResult();
                        }
                        // Under role 2, a second total ahead by more than followOnMargin after two
                        // innings marks an innings defeat, and after three innings a higher second
                        // total gives the user team the match; otherwise play pauses two seconds
                        // and the summary is shown.
                        if (game.matchState2.ballCount == 2 && game.matchState2.side1Runs - game.matchState2.side2Runs > game.matchState2.maxBallsTotal && game.gameRunning && game.matchState2.side == 2) {
                            game.matchState2.isFirstInnings = true;
                            game.matchState2.isReady = false;
                            game.matchState2.isStarted = false;
                            game.midlet.screen = "stats";
                            game.fullRedraw = true;
                            game.repaint();
                        } else if (game.matchState2.ballCount == 3 && game.matchState2.side1Runs > game.matchState2.side2Runs && game.gameRunning && game.matchState2.side == 2) {
                            game.matchState2.canRun = true;
                            game.matchState2.isWon = false;
                            game.matchState2.wicketFallen = true;
                            game.matchState2.selectedName = game.teamNames[game.homeTeam];
                            showResult();
                        } else {
                            try {
                                Thread.sleep(2000L);
                            } catch (Exception e) {}
                            game.inputReady = true;
                            game.matchState2.isActive = true;
                            game.matchState2.isReady = false;
                            game.matchState2.isStarted = false;
                        }
                        game.midlet.screen = "stats";
                        game.fullRedraw = true;
                        game.repaint();
                    } else {
                        // Fourth innings all out: the higher total wins. Equal totals leave winner
                        // unchanged, and showResult then picks from all eight award slots.
                        game.matchState2.matchOver = false;
                        game.matchState2.canRun = true;
                        game.matchState2.wicketFallen = true;
                        if (game.matchState2.side == 1) {
                            if (game.matchState2.side1Runs < game.matchState2.side2Runs) {
                                game.matchState2.selectedName = game.teamNames[game.awayTeam];
                            }
                            if (game.matchState2.side1Runs > game.matchState2.side2Runs) {
                                game.matchState2.selectedName = game.teamNames[game.homeTeam];
                            }
                        } else {
                            if (game.matchState2.side1Runs < game.matchState2.side2Runs) {
                                game.matchState2.selectedName = game.teamNames[game.awayTeam];
                            }
                            if (game.matchState2.side1Runs > game.matchState2.side2Runs) {
                                game.matchState2.selectedName = game.teamNames[game.homeTeam];
                            }
                        }
                        recordInningsFour();
                        showResult();
                    }
                } else {
                    if (game.matchState2.isPaused && game.difficulty % 2 == 0) {
                        if (game.difficulty < 20) {
                            game.difficulty++;
                        } else {
                            game.matchState2.isReset = true;
                        }
                        short bestLevel = (short) game.midlet.recordStore.oversPlayed;
                        if (game.difficulty > bestLevel) {
                            game.midlet.recordStore.setOversPlayed(game.difficulty);
                        }
                    }
                    // In challenge and tournament modes an all-out side hands the match to the
                    // computer team.
                    game.matchState2.canRun = true;
                    recordInningsOne();
                    game.matchState2.selectedName = game.teamNames[game.awayTeam];
                    showResult();
                }
            }
            // End of over after six legal balls. A pending hat-trick, a completed one or a
            // milestone gets a two-second pause with input off first.
            if (pitchTally == 6) {
                if (game.matchState2.dismissalKind == 2 || game.matchState2.dismissalKind == 3 || game.matchState2.hasBatted) {
                    game.repaint();
                    game.serviceRepaints();
                    game.inputReady = false;
                    try {
                        Thread.sleep(2000L);
                    } catch (Exception e) {}
                    game.inputReady = true;
                }
                if (!game.matchState2.isDeclared) {
                    // Test matches put breaks at fixed over counts within the day. With
                    // oversPerDay 90 on day 0, lunch comes after 30 overs (90 - 180 / 3) and tea
                    // after 60 (90 - 90 / 3); both swap the striker and are flagged only while the
                    // innings is still open.
                    frameTally++;
                    if (game.gameRunning) {
                        if (frameTally == game.matchState2.overBallLimit * (game.matchState2.fieldBase + 1) - game.matchState2.overBallLimit / 3) {
                            if (game.matchState2.side == 1) {
                                game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
                            }
                            if (game.matchState2.side == 2) {
                                game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
                            }
                            if (game.matchState2.currentIndex == game.matchState2.slotTwo) {
                                game.matchState2.currentIndex = game.matchState2.slotOne;
                            } else {
                                game.matchState2.currentIndex = game.matchState2.slotTwo;
                            }
                            if (!game.matchState2.inningsOver) {
                                game.matchState2.isRetired = true;
                            }
                        }
                        if (frameTally == game.matchState2.overBallLimit * (game.matchState2.fieldBase + 1) - 2 * game.matchState2.overBallLimit / 3) {
                            if (game.matchState2.side == 1) {
                                game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
                            }
                            if (game.matchState2.side == 2) {
                                game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
                            }
                            if (game.matchState2.currentIndex == game.matchState2.slotTwo) {
                                game.matchState2.currentIndex = game.matchState2.slotOne;
                            } else {
                                game.matchState2.currentIndex = game.matchState2.slotTwo;
                            }
                            if (!game.matchState2.inningsOver) {
                                game.matchState2.isSelected = true;
                            }
                        }
                    }
                    if (game.gameRunning) {
                        playerPitchCount++;
                    }
                    // The bowler's end is stored separately for even and odd overs.
                    if (frameTally % 2 == 0) {
                        game.matchState2.evenFieldMode = game.matchState2.fieldMode;
                    } else {
                        game.matchState2.oddFieldMode = game.matchState2.fieldMode;
                    }
                }
                // Overs with a streak of two or one wicket are listed by bowler. Then the streak,
                // hat-trick and milestone flags reset for the new over, and the bowler's over
                // count rises.
                if (game.matchState2.dismissalKind == 2) {
                    game.matchState2.outBatters.addElement(new Integer(game.matchState2.bowlerIndex));
                }
                if (game.matchState2.dismissalKind == 1) {
                    game.matchState2.bowlers.addElement(new Integer(game.matchState2.bowlerIndex));
                }
                if (game.matchState2.hasSwapped) {
                    game.matchState2.dismissalKind = 0;
                    game.matchState2.hasSwapped = false;
                }
                if (game.matchState2.hasBatted) {
                    game.matchState2.hasBatted = false;
                }
                game.matchState2.dismissalKind = 0;
                game.matchState2.isLocked = false;
                game.matchState2.oversBowled[game.matchState2.bowlerIndex]++;
                pitchTally = 0;
                if (game.matchState2.chasing && !game.gameRunning) {
                    if (game.matchState2.side == 1) {
                        if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                            if (game.matchState2.isPaused && game.difficulty % 2 != 0) {
                                game.difficulty++;
                                if (game.difficulty < 20) {
                                    game.difficulty++;
                                } else {
                                    game.matchState2.isReset = true;
                                }
                                short bestLevel = (short) game.midlet.recordStore.oversPlayed;
                                if (game.difficulty > bestLevel) {
                                    game.midlet.recordStore.setOversPlayed(game.difficulty);
                                }
                            }
                            game.matchState2.canRun = true;
                            recordInningsTwo();
                            game.matchState2.selectedName = game.teamNames[game.homeTeam];
                            showResult();
                        }
                    } else if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                        game.matchState2.matchOver = false;
                        game.matchState2.canRun = true;
                        recordInningsTwo();
                        game.matchState2.selectedName = game.teamNames[game.awayTeam];
                        showResult();
                    }
                }
                // Overs used up. A limited-overs first innings closes and returns early, and a
                // chase is settled by score against target. In a test the day ends instead: day
                // advances, overLimit moves to the end of the next day while day is 5 or less, and
                // once day reaches 5 the match ends with secondTotal set to firstTotal, which
                // showResult treats as a tie.
                if (frameTally == game.matchState2.maxBalls) {
                    if (!game.matchState2.matchOver && !game.matchState2.isPaused) {
                        if (!game.gameRunning) {
                            if (!game.matchState2.chasing) {
                                game.matchState2.inningsOver = true;
                                if (game.matchState2.side == 1 && game.midlet.isOnline) {
                                    game.midlet.pending = false;
                                }
                                game.matchState2.isSuspended = true;
                                if (game.matchState2.side == 1) {
                                    game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
                                } else {
                                    game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
                                }
                                game.inputReady = false;
                                try {
                                    Thread.sleep(2000L);
                                } catch (Exception e) {}
                                game.matchState2.isActive = true;
                                game.matchState2.isReady = false;
                                game.matchState2.isStarted = false;
                                game.midlet.screen = "stats";
                                game.fullRedraw = true;
                                game.repaint();
                                recordInningsOne();
                                game.inputReady = true;
                                return;
                            }
                            game.matchState2.matchOver = false;
                            game.matchState2.isPaused = false;
                            game.matchState2.canRun = true;
                            recordInningsTwo();
                            if (game.matchState2.side == 1) {
                                if (game.matchState2.totalRuns < game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.awayTeam];
                                }
                                if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.homeTeam];
                                }
                            } else {
                                if (game.matchState2.totalRuns < game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.homeTeam];
                                }
                                if (game.matchState2.totalRuns > game.matchState2.deliveryCount) {
                                    game.matchState2.selectedName = game.teamNames[game.awayTeam];
                                }
                            }
                            showResult();
                            return;
                        }
                        game.matchState2.fieldBase++;
                        game.matchState2.isWon = true;
                        game.matchState2.noBalls = true;
                        if (game.matchState2.fieldBase <= 5) {
                            // With oversPerDay 90 and day now 1 the new limit is 90 × 2 = 180.
                            game.matchState2.maxBalls = (short) (game.matchState2.overBallLimit * (game.matchState2.fieldBase + 1));
                        }
                        if (game.matchState2.currentIndex == game.matchState2.slotTwo) {
                            game.matchState2.currentIndex = game.matchState2.slotOne;
                        } else {
                            game.matchState2.currentIndex = game.matchState2.slotTwo;
                        }
                        if (game.matchState2.side == 1) {
                            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
                        } else {
                            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
                        }
                        game.inputReady = false;
                        try {
                            Thread.sleep(2000L);
                        } catch (Exception e) {}
                        if (game.matchState2.fieldBase < 5) {
                            game.inputReady = true;
                            return;
                        }
                        game.matchState2.canRun = true;
                        game.matchState2.wicketFallen = true;
                        game.matchState2.side1Runs = game.matchState2.side2Runs;
                        if (game.matchState2.ballCount == 0) {
                            recordInningsOne();
                        } else if (game.matchState2.ballCount == 1) {
                            recordInningsTwo();
                        } else if (game.matchState2.ballCount == 2) {
                            recordInningsThree();
                        }
                        showResult();
                        return;
                    }
                    // In challenge and tournament modes the last over decides: below the target
                    // the computer team wins, and a level score ends the match without setting a
                    // winner.
                    if (game.matchState2.totalRuns < game.matchState2.deliveryCount) {
                        if (game.matchState2.isPaused && game.difficulty % 2 == 0) {
                            if (game.difficulty < 20) {
                                game.difficulty++;
                            } else {
                                game.matchState2.isReset = true;
                            }
                            short bestLevel = (short) game.midlet.recordStore.oversPlayed;
                            if (game.difficulty > bestLevel) {
                                game.midlet.recordStore.setOversPlayed(game.difficulty);
                            }
                        }
                        int spare = 0;
                        game.matchState2.canRun = true;
                        recordInningsOne();
                        game.matchState2.selectedName = game.teamNames[game.awayTeam];
                        showResult();
                    }
                    if (game.matchState2.totalRuns == game.matchState2.deliveryCount) {
                        game.matchState2.canRun = true;
                        recordInningsOne();
                        showResult();
                        return;
                    }
                } else if (!game.matchState2.inningsOver && !game.matchState2.isDeclared && !game.matchState2.canRun && !game.matchState2.isSelected && !game.matchState2.isRetired
                        && !game.matchState2.noBalls) {
                    // A normal over end: the striker swaps and the screen holds for one second.
                    // Under role 1 offline, once at least a fifth of overLimit overs are done, the
                    // computer resets its field: rolls below 3, below 7 and the rest give presets
                    // 1, 2 and 3 (stored as 0, 1 and 2), and fieldChanged marks a change.
                    game.inputReady = false;
                    if (game.matchState2.currentIndex == game.matchState2.slotTwo) {
                        game.matchState2.currentIndex = game.matchState2.slotOne;
                    } else {
                        game.matchState2.currentIndex = game.matchState2.slotTwo;
                    }
                    phase = 9;
                    game.repaint();
                    game.serviceRepaints();
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {}
                    if (game.matchState2.side == 1 && !game.midlet.isOnline && frameTally >= game.matchState2.maxBalls / 5) {
                        short roll;
                        if ((roll = game.randomBelow(10)) < 3) {
                            game.animator.set_fielders(1);
                            game.fieldSettingIndex = 0;
                        } else if (roll < 7) {
                            game.animator.set_fielders(2);
                            game.fieldSettingIndex = 1;
                        } else {
                            game.animator.set_fielders(3);
                            game.fieldSettingIndex = 2;
                        }
                        if (game.matchState2.matchPhase != game.fieldSettingIndex) {
                            game.matchState2.isBowling = true;
                        }
                        game.matchState2.matchPhase = game.fieldSettingIndex;
                    }
                    pauseState = 0;
                    // Runs of the finished over are kept before the next over's baseline is taken.
                    game.matchState2.noBallCount = (short) (game.matchState2.totalRuns - game.matchState2.wides);
                    game.matchState2.wides = game.matchState2.totalRuns;
                    // Online the other side is told with "wa d"; then the between-overs screen for
                    // the current mode is shown.
                    if (game.midlet.isOnline) {
                        game.midlet.send_msg("wa d");
                    }
                    game.midlet.screen = "menu";
                    game.fullRedraw = true;
                    if (game.matchState2.side == 1) {
                        if (game.matchState2.matchOver) {
                            game.setScreen(game.screenId, (byte) 25);
                        } else if (game.matchState2.isPaused) {
                            game.leavingMenu = true;
                            game.setScreen(game.screenId, (byte) 1);
                        } else if (!game.gameRunning) {
                            game.setScreen(game.screenId, (byte) 9);
                        } else {
                            game.setScreen(game.screenId, (byte) 14);
                        }
                    } else if (game.matchState2.matchOver) {
                        game.setScreen(game.screenId, (byte) 25);
                    } else if (game.matchState2.isPaused) {
                        game.leavingMenu = true;
                        game.setScreen(game.screenId, (byte) 1);
                    } else {
                        game.setScreen(game.screenId, (byte) 11);
                    }
                    // The strike flag is cleared so it does not carry into the next over.
                    if (inStrikeZone) {
                        inStrikeZone = false;
                    }
                    game.inputReady = true;
                }
            }
        }
    }

    // Picks the player of the match and switches to the stats screen.
    private void showResult() {
        // Input is off for the two-second pause before the result.
        game.inputReady = false;
        try {
            Thread.sleep(2000L);
        } catch (Exception e) {}
        game.inputReady = true;
        // Limited-overs award: the first innings' batting slot 0 is compared with the second
        // innings' bowling slot 3, or slot 1 with slot 2, bowling scores being five per wicket, so
        // 45 runs beat 3 wickets (15). A tie goes to the later slot. Career mode stores the award
        // when the user team won.
        if (!game.gameRunning) {
            if (game.matchState2.subRoles[0].equals(game.matchState2.selectedName)) {
                if (game.matchState2.subScores[0] > game.matchState2.subScores[3]) {
                    game.matchState2.selectedRole = game.matchState2.subNames[0];
                    if (game.matchState2.hasBowled && game.teamNames[game.homeTeam].equals(game.matchState2.selectedName)) {
                        game.matchState2.teamNames[game.matchState2.teamIndex] = game.matchState2.selectedRole;
                        game.matchState2.teamScores[game.matchState2.teamIndex] = game.matchState2.subScores[0];
                        game.matchState2.teamIndex++;
                    }
                } else {
                    game.matchState2.selectedRole = game.matchState2.subNames[3];
                    if (game.matchState2.hasBowled && game.teamNames[game.homeTeam].equals(game.matchState2.selectedName)) {
                        game.matchState2.teamNames[game.matchState2.teamIndex] = game.matchState2.selectedRole;
                        game.matchState2.teamScores[game.matchState2.teamIndex] = game.matchState2.subScores[3];
                        game.matchState2.teamIndex++;
                    }
                    if (game.matchState2.subScores[3] == 0) {
                        game.matchState2.selectedRole = game.matchState2.subNames[0];
                    }
                }
            } else if (game.matchState2.subRoles[1].equals(game.matchState2.selectedName)) {
                if (game.matchState2.subScores[1] > game.matchState2.subScores[2]) {
                    game.matchState2.selectedRole = game.matchState2.subNames[1];
                    if (game.matchState2.hasBowled && game.teamNames[game.homeTeam].equals(game.matchState2.selectedName)) {
                        game.matchState2.teamNames[game.matchState2.teamIndex] = game.matchState2.selectedRole;
                        game.matchState2.teamScores[game.matchState2.teamIndex] = game.matchState2.subScores[1];
                        game.matchState2.teamIndex++;
                    }
                } else {
                    game.matchState2.selectedRole = game.matchState2.subNames[2];
                    if (game.matchState2.hasBowled && game.teamNames[game.homeTeam].equals(game.matchState2.selectedName)) {
                        game.matchState2.teamNames[game.matchState2.teamIndex] = game.matchState2.selectedRole;
                        game.matchState2.teamScores[game.matchState2.teamIndex] = game.matchState2.subScores[2];
                        game.matchState2.teamIndex++;
                    }
                    if (game.matchState2.subScores[2] == 0) {
                        game.matchState2.selectedRole = game.matchState2.subNames[1];
                    }
                }
            }
        } else {
            // Test matches choose between the two index sets with swapOrder and take the highest
            // positive score among the winner's four slots; if all are 0, manOfMatch keeps its
            // earlier value.
            if (game.matchState2.wasPlayed) {
                activeOrder = slotOrderC;
                slotScores = slotOrderD;
                game.matchState2.wasPlayed = false;
            } else {
                activeOrder = slotOrderA;
                slotScores = slotOrderB;
                game.matchState2.wasPlayed = false;
            }
            if (game.matchState2.subRoles[0].equals(game.matchState2.selectedName)) {
                short best = 0;
                for (byte slot = 0; slot < 4; slot++) {
                    if (game.matchState2.subScores[activeOrder[slot]] > best) {
                        best = game.matchState2.subScores[activeOrder[slot]];
                        game.matchState2.selectedRole = game.matchState2.subNames[activeOrder[slot]];
                    }
                }
            } else if (game.matchState2.subRoles[1].equals(game.matchState2.selectedName)) {
                short best = 0;
                for (byte slot = 0; slot < 4; slot++) {
                    if (game.matchState2.subScores[slotScores[slot]] > best) {
                        best = game.matchState2.subScores[slotScores[slot]];
                        game.matchState2.selectedRole = game.matchState2.subNames[slotScores[slot]];
                    }
                }
            }
        }
        // A level score rescans from the stored topIndex: slots 0 and 1 in a challenge, 0 to 3 in
        // other limited-overs matches, where career mode records the award when the top slot
        // belongs to the user team.
        if (game.matchState2.totalRuns == game.matchState2.deliveryCount) {
            if (game.matchState2.matchOver) {
                for (short index = 0; index < 2; index++) {
                    if (game.matchState2.subScores[game.matchState2.ballInOver] < game.matchState2.subScores[index]) {
                        game.matchState2.ballInOver = index;
                    }
                }
                game.matchState2.selectedRole = game.matchState2.subNames[game.matchState2.ballInOver];
            } else if (!game.gameRunning) {
                for (short index = 0; index < 4; index++) {
                    if (game.matchState2.subScores[game.matchState2.ballInOver] < game.matchState2.subScores[index]) {
                        game.matchState2.ballInOver = index;
                    }
                }
                game.matchState2.selectedRole = game.matchState2.subNames[game.matchState2.ballInOver];
                if (game.matchState2.hasBowled && (game.matchState2.subRoles[0].equals(game.teamNames[game.homeTeam]) && (game.matchState2.ballInOver == 0 || game.matchState2.ballInOver == 3)
                        || game.matchState2.subRoles[1].equals(game.teamNames[game.homeTeam]) && (game.matchState2.ballInOver == 1 || game.matchState2.ballInOver == 2))) {
                    game.matchState2.teamNames[game.matchState2.teamIndex] = game.matchState2.selectedRole;
                    game.matchState2.teamScores[game.matchState2.teamIndex] = game.matchState2.subScores[game.matchState2.ballInOver];
                    game.matchState2.teamIndex++;
                }
            }
        }
        // A drawn or tied test scans all eight slots.
        if (game.matchState2.side1Runs == game.matchState2.side2Runs && game.gameRunning) {
            for (short index = 0; index < 8; index++) {
                if (game.matchState2.subScores[game.matchState2.ballInOver] < game.matchState2.subScores[index]) {
                    game.matchState2.ballInOver = index;
                }
            }
            game.matchState2.selectedRole = game.matchState2.subNames[game.matchState2.ballInOver];
        }
        // The side given by role is reloaded and the stats screen is shown with the result ready.
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
        } else {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
        }
        game.matchState2.wicketFallen = true;
        game.matchState2.isActive = false;
        game.matchState2.isReady = false;
        game.matchState2.isStarted = false;
        game.midlet.screen = "stats";
        game.fullRedraw = true;
        game.repaint();
        game.serviceRepaints();
    }

    // Stores the best batsman and bowler of the first innings and updates the records.
    public final void recordInningsOne() {
        // Under role 1 the user team's name goes into slot 0 and its score is checked against the
        // best-score record for the mode: the plain record, the chase record for challenges,
        // nothing for tournaments and the test record for tests. Role 2 does the same for the
        // computer team.
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[0] = game.teamNames[game.homeTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.matchOver && !game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterTwoScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterTwo(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                    }
                } else if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                }
            }
        }
        if (game.matchState2.side == 2) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[0] = game.teamNames[game.awayTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.matchOver && !game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterTwoScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterTwo(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                    }
                } else if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                }
            }
        }
        // Top batsman is the first index with the most runs, since only a strictly higher count
        // replaces it; eleven entries are read.
        short topBatsman = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.runs[topBatsman] < game.matchState2.runs[i]) {
                topBatsman = i;
            }
        }
        // Batting records store the player name followed by the team code in brackets.
        game.matchState2.subNames[0] = game.matchState2.batterNames[topBatsman];
        if (game.matchState2.side == 1) {
            if (!game.gameRunning) {
                short record = (short) game.midlet.recordStore.batterOneScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[0]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
                    System.out.println(entry);
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFourScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[0]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
                    System.out.println(entry);
                }
            }
        } else if (!game.gameRunning) {
            short record = (short) game.midlet.recordStore.batterOneScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[0]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
                System.out.println(entry);
            }
        } else {
            short record = (short) game.midlet.recordStore.batterFourScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[0]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
                System.out.println(entry);
            }
        }
        // The batting award score is plain runs.
        game.matchState2.subScores[0] = game.matchState2.runs[topBatsman];
        // Top bowler by wickets; ties go to the lower index.
        short topBowler = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.wicketsTaken[topBowler] < game.matchState2.wicketsTaken[i]) {
                topBowler = i;
            }
        }
        // playerNames is read after loadTeam is called with the fielding side, so the bowler's
        // name is taken from that team.
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[1] = game.teamNames[game.awayTeam];
            game.matchState2.subNames[1] = game.matchState2.batterNames[topBowler];
        } else {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[1] = game.teamNames[game.homeTeam];
            game.matchState2.subNames[1] = game.matchState2.batterNames[topBowler];
        }
        // Five points per wicket lets showResult compare bowling with runs: 3 wickets score 15.
        game.matchState2.subScores[1] = (short) (game.matchState2.wicketsTaken[topBowler] * 5);
        if (!game.gameRunning) {
            // A bowling record needs more wickets, or equal wickets for no more runs conceded.
            // record is read once before any save, so at most one of the two branches fires in a
            // call.
            short record = (short) game.midlet.recordStore.bowlerOneWickets;
            if (game.matchState2.wicketsTaken[topBowler] > record) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                    System.out.println(entry);
                } else {
                    String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                    System.out.println(entry);
                }
            }
            if (game.matchState2.wicketsTaken[topBowler] == record) {
                short runsRecord = (short) game.midlet.recordStore.bowlerOneRuns;
                if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                    if (game.matchState2.side == 1) {
                        String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.awayTeam])
                                .append(")").toString();
                        game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                        System.out.println(entry);
                        return;
                    }
                    String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                }
            }
            return;
        }
        // Test matches keep a separate bowling record with the same rules.
        short record = (short) game.midlet.recordStore.bowlerTwoWickets;
        if (game.matchState2.wicketsTaken[topBowler] > record) {
            if (game.matchState2.side == 1) {
                String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                System.out.println(entry);
            } else {
                String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                System.out.println(entry);
            }
        }
        if (game.matchState2.wicketsTaken[topBowler] == record) {
            short runsRecord = (short) game.midlet.recordStore.bowlerTwoRuns;
            if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                    System.out.println(entry);
                    return;
                }
                String entry = new StringBuffer().append(game.matchState2.subNames[1]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                System.out.println(entry);
            }
        }
    }

    /**
     * Second innings: fills award slots 2 and 3. For the team score only the chase record (outside
     * tournaments) or the test record is checked.
     */
    public final void recordInningsTwo() {
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[2] = game.teamNames[game.homeTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                }
            }
        }
        if (game.matchState2.side == 2) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[2] = game.teamNames[game.awayTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                }
            }
        }
        // Top batsman of the innings, ties to the lower index.
        short topBatsman = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.runs[topBatsman] < game.matchState2.runs[i]) {
                topBatsman = i;
            }
        }
        game.matchState2.subNames[2] = game.matchState2.batterNames[topBatsman];
        game.matchState2.subScores[2] = game.matchState2.runs[topBatsman];
        if (game.matchState2.side == 1) {
            if (!game.gameRunning) {
                short record = (short) game.midlet.recordStore.batterOneScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[2]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFourScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[2]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
                }
            }
        } else if (!game.gameRunning) {
            short record = (short) game.midlet.recordStore.batterOneScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[2]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
            }
        } else {
            short record = (short) game.midlet.recordStore.batterFourScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[2]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
            }
        }
        // Top bowler of the innings, ties to the lower index.
        short topBowler = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.wicketsTaken[topBowler] < game.matchState2.wicketsTaken[i]) {
                topBowler = i;
            }
        }
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[3] = game.teamNames[game.awayTeam];
            game.matchState2.subNames[3] = game.matchState2.batterNames[topBowler];
        } else {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[3] = game.teamNames[game.homeTeam];
            game.matchState2.subNames[3] = game.matchState2.batterNames[topBowler];
        }
        // Five points per wicket, as in the first innings.
        game.matchState2.subScores[3] = (short) (game.matchState2.wicketsTaken[topBowler] * 5);
        // More wickets saves the record; equal wickets save it when runs conceded are no more than
        // the stored runs.
        if (!game.gameRunning) {
            short record = (short) game.midlet.recordStore.bowlerOneWickets;
            if (game.matchState2.wicketsTaken[topBowler] > record) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                } else {
                    String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                }
            }
            if (game.matchState2.wicketsTaken[topBowler] == record) {
                short runsRecord = (short) game.midlet.recordStore.bowlerOneRuns;
                if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                    if (game.matchState2.side == 1) {
                        String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.awayTeam])
                                .append(")").toString();
                        game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                        return;
                    }
                    String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                }
            }
            return;
        }
        // Test bowling record, same two rules.
        short record = (short) game.midlet.recordStore.bowlerTwoWickets;
        if (game.matchState2.wicketsTaken[topBowler] > record) {
            if (game.matchState2.side == 1) {
                String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            } else {
                String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            }
        }
        if (game.matchState2.wicketsTaken[topBowler] == record) {
            short runsRecord = (short) game.midlet.recordStore.bowlerTwoRuns;
            if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                    return;
                }
                String entry = new StringBuffer().append(game.matchState2.subNames[3]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            }
        }
    }

    /**
     * Third innings: fills award slots 4 and 5 with the same rules as the second.
     */
    public final void recordInningsThree() {
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[4] = game.teamNames[game.homeTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                }
            }
        }
        if (game.matchState2.side == 2) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[4] = game.teamNames[game.awayTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                }
            }
        }
        // Top batsman, ties to the lower index.
        short topBatsman = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.runs[topBatsman] < game.matchState2.runs[i]) {
                topBatsman = i;
            }
        }
        game.matchState2.subNames[4] = game.matchState2.batterNames[topBatsman];
        game.matchState2.subScores[4] = game.matchState2.runs[topBatsman];
        if (game.matchState2.side == 1) {
            if (!game.gameRunning) {
                short record = (short) game.midlet.recordStore.batterOneScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[4]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFourScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[4]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
                }
            }
        } else if (!game.gameRunning) {
            short record = (short) game.midlet.recordStore.batterOneScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[4]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
            }
        } else {
            short record = (short) game.midlet.recordStore.batterFourScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[4]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
            }
        }
        // Top bowler, ties to the lower index.
        short topBowler = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.wicketsTaken[topBowler] < game.matchState2.wicketsTaken[i]) {
                topBowler = i;
            }
        }
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[5] = game.teamNames[game.awayTeam];
            game.matchState2.subNames[5] = game.matchState2.batterNames[topBowler];
        } else {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[5] = game.teamNames[game.homeTeam];
            game.matchState2.subNames[5] = game.matchState2.batterNames[topBowler];
        }
        // Five points per wicket.
        game.matchState2.subScores[5] = (short) (game.matchState2.wicketsTaken[topBowler] * 5);
        if (!game.gameRunning) {
            short record = (short) game.midlet.recordStore.bowlerOneWickets;
            if (game.matchState2.wicketsTaken[topBowler] > record) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                } else {
                    String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                }
            }
            if (game.matchState2.wicketsTaken[topBowler] == record) {
                short runsRecord = (short) game.midlet.recordStore.bowlerOneRuns;
                if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                    if (game.matchState2.side == 1) {
                        String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.awayTeam])
                                .append(")").toString();
                        game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                        return;
                    }
                    String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                }
            }
            return;
        }
        short record = (short) game.midlet.recordStore.bowlerTwoWickets;
        if (game.matchState2.wicketsTaken[topBowler] > record) {
            if (game.matchState2.side == 1) {
                String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            } else {
                String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            }
        }
        if (game.matchState2.wicketsTaken[topBowler] == record) {
            short runsRecord = (short) game.midlet.recordStore.bowlerTwoRuns;
            if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                    return;
                }
                String entry = new StringBuffer().append(game.matchState2.subNames[5]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            }
        }
    }

    /**
     * Fourth innings: fills award slots 6 and 7 with the same rules.
     */
    private void recordInningsFour() {
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[6] = game.teamNames[game.homeTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.homeTeam], game.matchState2.totalRuns);
                }
            }
        }
        if (game.matchState2.side == 2) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[6] = game.teamNames[game.awayTeam];
            if (!game.gameRunning) {
                if (!game.matchState2.isPaused) {
                    short record = (short) game.midlet.recordStore.batterThreeScore;
                    if (game.matchState2.totalRuns > record) {
                        game.midlet.recordStore.setBatterThree(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                    }
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFiveScore;
                if (game.matchState2.totalRuns > record) {
                    game.midlet.recordStore.setBatterFive(game.teamNames[game.awayTeam], game.matchState2.totalRuns);
                }
            }
        }
        // Top batsman, ties to the lower index.
        short topBatsman = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.runs[topBatsman] < game.matchState2.runs[i]) {
                topBatsman = i;
            }
        }
        game.matchState2.subNames[6] = game.matchState2.batterNames[topBatsman];
        game.matchState2.subScores[6] = game.matchState2.runs[topBatsman];
        if (game.matchState2.side == 1) {
            if (!game.gameRunning) {
                short record = (short) game.midlet.recordStore.batterOneScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[6]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
                }
            } else {
                short record = (short) game.midlet.recordStore.batterFourScore;
                if (game.matchState2.runs[topBatsman] > record) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[6]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
                }
            }
        } else if (!game.gameRunning) {
            short record = (short) game.midlet.recordStore.batterOneScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[6]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterOne(entry, game.matchState2.runs[topBatsman]);
            }
        } else {
            short record = (short) game.midlet.recordStore.batterFourScore;
            if (game.matchState2.runs[topBatsman] > record) {
                String entry = new StringBuffer().append(game.matchState2.subNames[6]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBatterFour(entry, game.matchState2.runs[topBatsman]);
            }
        }
        // Top bowler, ties to the lower index.
        short topBowler = 0;
        for (short i = 0; i < 11; i++) {
            if (game.matchState2.wicketsTaken[topBowler] < game.matchState2.wicketsTaken[i]) {
                topBowler = i;
            }
        }
        if (game.matchState2.side == 1) {
            game.matchState2.loadTeamBatters(game.teamNames[game.awayTeam]);
            game.matchState2.subRoles[7] = game.teamNames[game.awayTeam];
            game.matchState2.subNames[7] = game.matchState2.batterNames[topBowler];
        } else {
            game.matchState2.loadTeamBatters(game.teamNames[game.homeTeam]);
            game.matchState2.subRoles[7] = game.teamNames[game.homeTeam];
            game.matchState2.subNames[7] = game.matchState2.batterNames[topBowler];
        }
        // Five points per wicket.
        game.matchState2.subScores[7] = (short) (game.matchState2.wicketsTaken[topBowler] * 5);
        if (!game.gameRunning) {
            short record = (short) game.midlet.recordStore.bowlerOneWickets;
            if (game.matchState2.wicketsTaken[topBowler] > record) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                } else {
                    String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                }
            }
            if (game.matchState2.wicketsTaken[topBowler] == record) {
                short runsRecord = (short) game.midlet.recordStore.bowlerOneRuns;
                if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                    if (game.matchState2.side == 1) {
                        String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.awayTeam])
                                .append(")").toString();
                        game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                        return;
                    }
                    String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.homeTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerOne(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                }
            }
            return;
        }
        short record = (short) game.midlet.recordStore.bowlerTwoWickets;
        if (game.matchState2.wicketsTaken[topBowler] > record) {
            if (game.matchState2.side == 1) {
                String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.awayTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            } else {
                String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            }
        }
        if (game.matchState2.wicketsTaken[topBowler] == record) {
            short runsRecord = (short) game.midlet.recordStore.bowlerTwoRuns;
            if (game.matchState2.runsConceded[topBowler] <= runsRecord) {
                if (game.matchState2.side == 1) {
                    String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.awayTeam])
                            .append(")").toString();
                    game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
                    return;
                }
                String entry = new StringBuffer().append(game.matchState2.subNames[7]).append("(").append(game.playerNames[game.homeTeam]).append(")")
                        .toString();
                game.midlet.recordStore.setBowlerTwo(entry, game.matchState2.wicketsTaken[topBowler], game.matchState2.runsConceded[topBowler]);
            }
        }
    }

    // Builds the throw path from the fielder back to the stumps.
    public final void returnBall() {
        try {
            // Sine and cosine of 0° to 90° in 10° steps, in thousandths; an angle a uses index a /
            // 10.
            long[] sines = {0L, 173L, 342L, 500L, 643L, 766L, 866L, 940L, 985L, 1000L};
            long[] cosines = {1000L, 985L, 940L, 866L, 766L, 643L, 500L, 342L, 173L, 0L};
            // With a fielder holding the ball, a two-waypoint throw is built from the fielder's
            // hand to home; without one the ball simply ends.
            if (game.animator.curr_fielder_index >= 0) {
                // The start point is the fielder's hand: on the left of the frame for hit types 2
                // and 4, on the right for 1 and 3.
                if (hitType != 1 && hitType != 3) {
                    ballX = (short) (game.animator.fielder_x[game.animator.curr_fielder_index] - game.animator.field_w[game.animator.curr_frames[game.animator.frame]]);
                } else {
                    ballX = (short) (game.animator.fielder_x[game.animator.curr_fielder_index] + game.animator.curr_x[game.animator.frame]
                            + game.animator.field_w[game.animator.curr_frames[game.animator.frame]]);
                }
                ballY -= game.animator.field_h[game.animator.curr_frames[game.animator.frame]];
                // Home is X 81 and Y 30 within the screen at column 3, row 3, the cell the view
                // starts in after resetBall.
                short homeX = (short) (3 * game.ballSpeed + 81);
                short homeY = (short) (3 * game.batterY + 30);
                short midX = (short) ((homeX + ballX) / 2);
                short midY = (short) ((homeY + ballY) / 2);
                // The shadow runs straight through the midpoint to home.
                pathXs.removeAllElements();
                pathYs.removeAllElements();
                shadowPathXs.removeAllElements();
                shadowPathYs.removeAllElements();
                pathXs.addElement(new Integer(midX));
                pathYs.addElement(new Integer(midY));
                pathXs.addElement(new Integer(homeX));
                pathYs.addElement(new Integer(homeY));
                short power = game.animator.fielder_distance[game.animator.curr_fielder_index];
                short angle = game.animator.fielder_angles[game.animator.curr_fielder_index];
                // Default offset for the ball's mid waypoint: power / 6 times the cosine and sine
                // of 90 minus the angle. Worked: power 600 and angle 30 give 100 × 500 / 1000 = 50
                // and 100 × 866 / 1000 = 86.
                short curveX = (short) (int) (power / 6 * cosines[(90 - angle) / 10] / 1000L);
                short curveY = (short) (int) (power / 6 * sines[(90 - angle) / 10] / 1000L);
                // Types 1 and 4 bend the arc toward higher X, 2 and 3 toward lower X, all upward.
                // Types 1, 3 and 4 switch to the angle itself from 60° upward.
                if (hitType == 1) {
                    short dx;
                    short dy;
                    if (angle >= 60) {
                        dx = (short) (int) (power / 6 * cosines[angle / 10] / 1000L);
                        dy = (short) (int) (power / 6 * sines[angle / 10] / 1000L);
                    } else {
                        dx = (short) (int) (power / 6 * cosines[(90 - angle) / 10] / 1000L);
                        dy = (short) (int) (power / 6 * sines[(90 - angle) / 10] / 1000L);
                    }
                    curveX = (short) (midX + dx);
                    curveY = (short) (midY - dy);
                } else if (hitType == 2) {
                    curveX = (short) (midX - curveX);
                    curveY = (short) (midY - curveY);
                } else if (hitType == 3) {
                    short dx;
                    short dy;
                    if (angle >= 60) {
                        dx = (short) (int) (power / 6 * cosines[angle / 10] / 1000L);
                        dy = (short) (int) (power / 6 * sines[angle / 10] / 1000L);
                    } else {
                        dx = (short) (int) (power / 6 * cosines[(90 - angle) / 10] / 1000L);
                        dy = (short) (int) (power / 6 * sines[(90 - angle) / 10] / 1000L);
                    }
                    curveX = (short) (midX - dx);
                    curveY = (short) (midY - dy);
                } else if (hitType == 4) {
                    short dx;
                    short dy;
                    if (angle >= 60) {
                        dx = (short) (int) (power / 6 * cosines[angle / 10] / 1000L);
                        dy = (short) (int) (power / 6 * sines[angle / 10] / 1000L);
                    } else {
                        dx = (short) (int) (power / 6 * cosines[(90 - angle) / 10] / 1000L);
                        dy = (short) (int) (power / 6 * sines[(90 - angle) / 10] / 1000L);
                    }
                    curveX = (short) (midX + dx);
                    curveY = (short) (midY - dy);
                }
                shadowPathXs.addElement(new Integer(curveX));
                shadowPathYs.addElement(new Integer(curveY));
                shadowPathXs.addElement(new Integer(homeX));
                shadowPathYs.addElement(new Integer(homeY));
                // Strong throws (power 400 or more) take 8 frames per waypoint, others 4.
                if (power >= 400) {
                    pathStep = 8;
                } else {
                    pathStep = 4;
                }
                frameTick = 0;
                pathIndex = 0;
                // The fielders' throw state is set together with phase 12, which updateScreen
                // follows to the end.
                game.animator.throwState = 2;
                game.animator.throwTimer = 57;
                game.animator.throwFrame = 0;
                phase = 12;
                game.fielders.shotType = 14;
                return;
            }
            // No fielder: the ball may go 10 past the edge, and the ball ends at once.
            scrollMargin = -10;
            pitcherWaiting = false;
            phase = 9;
            game.matchState.endBall();
            return;
        } catch (Exception e) {
            // A failure while building the throw is printed and leaves phase unchanged.
            System.out.println(new StringBuffer().append("Exception in  ball return4:").append(e).toString());
            return;
        }
    }

    /**
     * Per-frame driver after a hit. Except in phase 11, while a fielder acts, the ball moves and
     * the view scrolls. Under role 2 with trackingHit set the batsmen start running, and tracking
     * stops once a fielder with power below 400 is active.
     */
    public final void updateHit() {
        try {
            if (phase != 11) {
                updateScreen();
                if (game.matchState2.side == 2 && game.fielders.holdFlag) {
                    if (phase != 9 && !game.runActive) {
                        game.runActive = true;
                    }
                    if (game.animator.curr_fielder_index >= 0 && game.animator.fielder_distance[game.animator.curr_fielder_index] < 400) {
                        game.fielders.holdFlag = false;
                    }
                }
            } else {
                game.fielders.holdFlag = false;
            }
            // findScreens runs after updateScreen so the cell matches the scroll just applied.
            findScreens();
            frameTick++;
            // On the fifth frame the fielders start, unless the hit is aerial.
            if (frameTick == 5 && !game.animator.find_close_fielder_called && !game.fielders.bigHit) {
                game.animator.find_close_fielder();
            }
            waitTicks++;
            if (waitTicks % 2 == 0) {
                tickParity = true;
            } else {
                tickParity = false;
            }
            totalTicks++;
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Sends the ball in a straight line to (x, y) over the given number of frames in phase 7; x
     * comes in side 2 coordinates and is mirrored here for side 1.
     */
    public final void moveBallTo(int x, int y, int steps, boolean checkLbw) {
        if (game.matchState2.boundaryValue == 1) {
            x = (short) (game.ballSpeed - x - 5);
        }
        phase = 7;
        hitTargetX = (short) x;
        this.hitTargetY = (short) y;
        if (ballX < x) {
            hitDirection = 2;
        } else {
            hitDirection = 1;
        }
        // Steps are split over steps frames with truncation; a zero sideways step becomes ±1
        // toward the target so phase 7 always reaches hitTargetX. Worked: ballX 80 to 82 over 5
        // frames gives 0, raised to 1.
        velocityY = (short) ((y - ballY) / steps);
        velocityX = (short) ((x - ballX) / steps);
        if (velocityX == 0) {
            if (hitDirection == 2) {
                velocityX = 1;
            } else {
                velocityX = -1;
            }
        }
        shadowVelocityY = (short) ((y - shadowY) / steps);
        shadowVelocityX = (short) ((x - shadowX) / steps);
        if (shadowVelocityX == 0) {
            if (hitDirection == 2) {
                shadowVelocityX = 1;
            } else {
                shadowVelocityX = -1;
            }
        }
        new StringBuffer().append("").append(hitTargetX).toString();
        new StringBuffer().append("").append(this.hitTargetY).toString();
        new StringBuffer().append("").append(ballX).toString();
        new StringBuffer().append("").append(ballY).toString();
        // With checkLbw, a ball of height class 2 or 3 at X 79 to 86 and Y 51 or more is given out
        // as type "L" in a real match. ballCaught sends phase 7 into the dismissal pose, and ended
        // stops endBall from counting the ball twice.
        if (checkLbw && (game.fielders.zone == 2 || game.fielders.zone == 3) && ballX >= 79 && ballX + 5 < 92 && ballY >= 51 && !wildPitch && !game.matchState2.isDeclared
                && !game.offlineMode) {
            game.matchState2.dismissed[game.matchState2.currentIndex] = true;
            game.matchState2.dismissalCodes[game.matchState2.currentIndex] = 2;
            game.matchState2.statusText = "L";
            game.matchState2.countBall();
            game.matchState2.countWicket();
            game.matchState2.advanceBatter();
            game.matchState2.dismissalKind++;
            ballCaught = true;
            replaying = true;
            ended = true;
            game.matchState2.lastMessage = "L";
        }
    }

    /**
     * Replays a recorded hit: screenX is mirrored back to ballX for side 1, the stored direction,
     * power and angle are copied, and computeHitPath builds the same path as the live hit did.
     */
    private void replayHit(short direction, short power, short angle, boolean lob, boolean aerial) {
        this.isLob = lob;
        game.fielders.bigHit = aerial;
        if (game.hasPrevPage) {
            game.screenManager.playTrack(1, false);
        }
        if (game.matchState2.boundaryValue == 2) {
            ballX = screenX;
        } else {
            ballX = (short) (game.ballSpeed - screenX - 5);
        }
        hitType = direction;
        hitSpeed = power;
        hitDistance = angle;
        game.ballHit = true;
        computeHitPath();
    }

    /**
     * Plays the batsman's hit live when online under role 1 or offline outside replays, and
     * replays the recorded hit otherwise.
     */
    public final void hitBall(int baseAngle, int angleRange, int direction, int power) {
        if (game.midlet.isOnline && game.matchState2.side == 1 || !game.midlet.isOnline && !game.offlineMode) {
            // Good timing in speed class 1 earns the sweet spot.
            if (speedClass == 1 && game.fielders.spinShot) {
                game.sweetSpot = true;
            }
            if (game.matchState2.boundaryValue == 2) {
                ballX = screenX;
            } else {
                ballX = (short) (game.ballSpeed - screenX - 5);
            }
            game.ballHit = true;
            // Side 1 mirrors the direction: 1 and 2 swap, and so do 3 and 4.
            if (game.matchState2.boundaryValue == 1) {
                if (direction == 1) {
                    direction = 2;
                } else if (direction == 2) {
                    direction = 1;
                } else if (direction == 3) {
                    direction = 4;
                } else if (direction == 4) {
                    direction = 3;
                }
            }
            hitType = (short) direction;
            hitSpeed = (short) power;
            // The random part is rounded down to tens before it is added: baseAngle 20 and a roll
            // of 37 give 20 + 30 = 50.
            hitDistance = (short) (baseAngle + game.randomBelow(angleRange + 10) / 10 * 10);
            // Aerial thresholds: directions 1 and 2 need power above 640; 3 and 4 need more than
            // 630 up to 30°, 680 up to 50°, 720 below 70° and 740 beyond.
            if (direction != 2 && direction != 1) {
                if (direction == 3 || direction == 4) {
                    if (hitDistance >= 0 && hitDistance <= 30) {
                        if (power > 630) {
                            game.fielders.bigHit = true;
                        }
                    } else if (hitDistance > 30 && hitDistance <= 50) {
                        if (power > 680) {
                            game.fielders.bigHit = true;
                        }
                    } else if (hitDistance > 50 && hitDistance < 70) {
                        if (power > 720) {
                            game.fielders.bigHit = true;
                        }
                    } else if (power > 740) {
                        game.fielders.bigHit = true;
                    }
                }
            } else if (power > 640) {
                game.fielders.bigHit = true;
            }
            int spare = 0;
            int spareToo = 0;
            int aerialFlag;
            if (game.fielders.bigHit) {
                aerialFlag = 1;
            } else {
                aerialFlag = 0;
            }
            int lobFlag;
            if (isLob) {
                lobFlag = 1;
            } else {
                lobFlag = 0;
            }
            // The hit is sent online as "at dir|power|angle|lob|aerial|" and logged in the same
            // form outside replays.
            if (game.midlet.isOnline) {
                game.midlet.send_msg(new StringBuffer().append("at ").append(direction).append("|").append(power).append("|")
                        .append(hitDistance).append("|").append(lobFlag).append("|").append(aerialFlag).append("|").toString());
            }
            if (!game.offlineMode) {
                game.messageQueue.addElement(new StringBuffer().append("at ").append(direction).append("|").append(power).append("|")
                        .append(hitDistance).append("|").append(lobFlag).append("|").append(aerialFlag).append("|").toString());
            }
            computeHitPath();
            return;
        }
        // A replay needs at least one recorded value unless replay mode is on.
        if (lastHitX != 0 || lastHitY != 0 || lastHitZ != 0 || game.offlineMode) {
            replayHit(lastHitX, lastHitY, lastHitZ, swungAtBall, swingBonus);
        }
        System.out.println(new StringBuffer().append("HERE IN RPL:888 at ").append(lastHitX).append("|").append(lastHitY)
                .append("|").append(lastHitZ).toString());
    }

    // Builds the bouncing path of a struck ball in ground coordinates.
    private void computeHitPath() {
        System.out.println("in finally hit ............................... ");
        try {
            // Same ten-entry sine and cosine tables in thousandths.
            long[] sines = {0L, 173L, 342L, 500L, 643L, 766L, 866L, 940L, 985L, 1000L};
            long[] cosines = {1000L, 985L, 940L, 866L, 766L, 643L, 500L, 342L, 173L, 0L};
            // First landing distance: power times the cosine and sine of the angle. Power 600 at
            // 30° gives 600 × 866 / 1000 = 519 and 600 × 500 / 1000 = 300.
            short reachX = (short) (int) (hitSpeed * cosines[hitDistance / 10] / 1000L);
            short reachY = (short) (int) (hitSpeed * sines[hitDistance / 10] / 1000L);
            // Screen positions become ground positions by adding the starting view origin.
            ballX += 528;
            ballY += 624;
            shadowX += 528;
            this.shadowY += 624;
            short startX = shadowX;
            short startY = this.shadowY;
            short power = hitSpeed;
            int spare = 0;
            path: {
                // Each hit type builds the first landing and then a chain of bounces. Without a
                // lob the landing is one waypoint shared by ball and shadow; a lob adds a
                // midpoint, and the ball's copy of it is moved sideways by power / 6 and upward so
                // the ball follows an arc.
                if (hitType == 1) {
                    short landX;
                    short landY;
                    int minPower;
                    if (!isLob) {
                        landX = (short) (startX - reachX);
                        landY = (short) (startY - reachY);
                        pathXs.addElement(new Integer(landX));
                        pathYs.addElement(new Integer(landY));
                        shadowPathXs.addElement(new Integer(landX));
                        shadowPathYs.addElement(new Integer(landY));
                        minPower = 50;
                    } else {
                        // Strong lobs (power 250 or more) use 10 frames per waypoint and stop
                        // bouncing below power 200; others use 5 and stop below 50.
                        if (power >= 250) {
                            pathStep = 10;
                            minPower = 200;
                        } else {
                            pathStep = 5;
                            minPower = 50;
                        }
                        landX = (short) (startX - reachX);
                        landY = (short) (startY - reachY);
                        short midX = (short) ((landX + startX) / 2);
                        short midY = (short) ((landY + startY) / 2);
                        pathXs.addElement(new Integer(midX));
                        pathYs.addElement(new Integer(midY));
                        pathXs.addElement(new Integer(landX));
                        pathYs.addElement(new Integer(landY));
                        short curveDX = (short) (int) (power / 6 * cosines[(90 - hitDistance) / 10] / 1000L);
                        short curveDY = (short) (int) (power / 6 * sines[(90 - hitDistance) / 10] / 1000L);
                        short curveX = (short) (midX + curveDX);
                        short curveY = (short) (midY - curveDY);
                        shadowPathXs.addElement(new Integer(curveX));
                        shadowPathYs.addElement(new Integer(curveY));
                        shadowPathXs.addElement(new Integer(landX));
                        shadowPathYs.addElement(new Integer(landY));
                    }
                    // Each bounce keeps two thirds of the power until it drops below minPower.
                    // Worked with power 600 and no lob: 400, 266, 177, 118, 78, 52, then 34 stops.
                    // The landing for the failing bounce is computed but not stored.
                    while (true) {
                        short fromX = landX;
                        short fromY = landY;
                        short stepX = (short) (int) ((power = (short) (power * 2 / 3)) * cosines[hitDistance / 10] / 1000L);
                        short stepY = (short) (int) (power * sines[hitDistance / 10] / 1000L);
                        landX = (short) (fromX - stepX);
                        landY = (short) (fromY - stepY);
                        if (power < minPower) {
                            break;
                        }
                        short midX = (short) ((landX + fromX) / 2);
                        short midY = (short) ((landY + fromY) / 2);
                        pathXs.addElement(new Integer(midX));
                        pathYs.addElement(new Integer(midY));
                        pathXs.addElement(new Integer(landX));
                        pathYs.addElement(new Integer(landY));
                        short curveDX = (short) (int) (power / 6 * cosines[(90 - hitDistance) / 10] / 1000L);
                        short curveDY = (short) (int) (power / 6 * sines[(90 - hitDistance) / 10] / 1000L);
                        short curveX = (short) (midX + curveDX);
                        short curveY = (short) (midY - curveDY);
                        shadowPathXs.addElement(new Integer(curveX));
                        shadowPathYs.addElement(new Integer(curveY));
                        shadowPathXs.addElement(new Integer(landX));
                        shadowPathYs.addElement(new Integer(landY));
                    }
                } else {
                    // Type 2 mirrors type 1 in X and bends its arcs to the other side.
                    if (hitType == 2) {
                        short landX;
                        short landY;
                        int minPower;
                        if (!isLob) {
                            landX = (short) (startX + reachX);
                            landY = (short) (startY - reachY);
                            pathXs.addElement(new Integer(landX));
                            pathYs.addElement(new Integer(landY));
                            shadowPathXs.addElement(new Integer(landX));
                            shadowPathYs.addElement(new Integer(landY));
                            minPower = 50;
                        } else {
                            if (power >= 250) {
                                pathStep = 10;
                                minPower = 200;
                            } else {
                                pathStep = 5;
                                minPower = 50;
                            }
                            landX = (short) (startX + reachX);
                            landY = (short) (startY - reachY);
                            short midX = (short) ((landX + startX) / 2);
                            short midY = (short) ((landY + startY) / 2);
                            pathXs.addElement(new Integer(midX));
                            pathYs.addElement(new Integer(midY));
                            pathXs.addElement(new Integer(landX));
                            pathYs.addElement(new Integer(landY));
                            short curveDX = (short) (int) (power / 6 * cosines[(90 - hitDistance) / 10] / 1000L);
                            short curveDY = (short) (int) (power / 6 * sines[(90 - hitDistance) / 10] / 1000L);
                            short curveX = (short) (midX - curveDX);
                            short curveY = (short) (midY - curveDY);
                            shadowPathXs.addElement(new Integer(curveX));
                            shadowPathYs.addElement(new Integer(curveY));
                            shadowPathXs.addElement(new Integer(landX));
                            shadowPathYs.addElement(new Integer(landY));
                        }
                        while (true) {
                            short fromX = landX;
                            short fromY = landY;
                            short stepX = (short) (int) ((power = (short) (power * 2 / 3)) * cosines[hitDistance / 10] / 1000L);
                            short stepY = (short) (int) (power * sines[hitDistance / 10] / 1000L);
                            landX = (short) (fromX + stepX);
                            landY = (short) (fromY - stepY);
                            if (power < minPower) {
                                break path;
                            }
                            short midX = (short) ((landX + fromX) / 2);
                            short midY = (short) ((landY + fromY) / 2);
                            pathXs.addElement(new Integer(midX));
                            pathYs.addElement(new Integer(midY));
                            pathXs.addElement(new Integer(landX));
                            pathYs.addElement(new Integer(landY));
                            short curveDX = (short) (int) (power / 6 * cosines[(90 - hitDistance) / 10] / 1000L);
                            short curveDY = (short) (int) (power / 6 * sines[(90 - hitDistance) / 10] / 1000L);
                            short curveX = (short) (midX - curveDX);
                            short curveY = (short) (midY - curveDY);
                            shadowPathXs.addElement(new Integer(curveX));
                            shadowPathYs.addElement(new Integer(curveY));
                            shadowPathXs.addElement(new Integer(landX));
                            shadowPathYs.addElement(new Integer(landY));
                        }
                    }
                    // Type 3 keeps two thirds of the power on the first bounce and then halves it
                    // each time, and bends its arcs by the angle itself rather than by 90 minus
                    // it.
                    if (hitType == 3) {
                        short landX;
                        short landY;
                        int minPower;
                        if (!isLob) {
                            landX = (short) (startX - reachX);
                            landY = (short) (startY + reachY);
                            pathXs.addElement(new Integer(landX));
                            pathYs.addElement(new Integer(landY));
                            shadowPathXs.addElement(new Integer(landX));
                            shadowPathYs.addElement(new Integer(landY));
                            minPower = 50;
                        } else {
                            if (power >= 250) {
                                pathStep = 10;
                                minPower = 200;
                            } else {
                                pathStep = 5;
                                minPower = 50;
                            }
                            landX = (short) (startX - reachX);
                            landY = (short) (startY + reachY);
                            short midX = (short) ((landX + startX) / 2);
                            short midY = (short) ((landY + startY) / 2);
                            pathXs.addElement(new Integer(midX));
                            pathYs.addElement(new Integer(midY));
                            pathXs.addElement(new Integer(landX));
                            pathYs.addElement(new Integer(landY));
                            short curveDX = (short) (int) (power / 6 * cosines[hitDistance / 10] / 1000L);
                            short curveDY = (short) (int) (power / 6 * sines[hitDistance / 10] / 1000L);
                            short curveX = (short) (midX - curveDX);
                            short curveY = (short) (midY - curveDY);
                            shadowPathXs.addElement(new Integer(curveX));
                            shadowPathYs.addElement(new Integer(curveY));
                            shadowPathXs.addElement(new Integer(landX));
                            shadowPathYs.addElement(new Integer(landY));
                        }
                        short fromX = landX;
                        short fromY = landY;
                        short bouncePower;
                        short stepX = (short) (int) ((bouncePower = (short) (power * 2 / 3)) * cosines[hitDistance / 10] / 1000L);
                        short stepY = (short) (int) (bouncePower * sines[hitDistance / 10] / 1000L);
                        short toX = (short) (fromX - stepX);
                        short toY = (short) (fromY + stepY);
                        while (bouncePower >= minPower) {
                            short midX = (short) ((toX + fromX) / 2);
                            short midY = (short) ((toY + fromY) / 2);
                            pathXs.addElement(new Integer(midX));
                            pathYs.addElement(new Integer(midY));
                            pathXs.addElement(new Integer(toX));
                            pathYs.addElement(new Integer(toY));
                            short curveDX = (short) (int) (bouncePower / 6 * cosines[hitDistance / 10] / 1000L);
                            short curveDY = (short) (int) (bouncePower / 6 * sines[hitDistance / 10] / 1000L);
                            short curveX = (short) (midX - curveDX);
                            short curveY = (short) (midY - curveDY);
                            shadowPathXs.addElement(new Integer(curveX));
                            shadowPathYs.addElement(new Integer(curveY));
                            shadowPathXs.addElement(new Integer(toX));
                            shadowPathYs.addElement(new Integer(toY));
                            fromX = toX;
                            fromY = toY;
                            short nextStepX = (short) (int) ((bouncePower /= 2) * cosines[hitDistance / 10] / 1000L);
                            short nextStepY = (short) (int) (bouncePower * sines[hitDistance / 10] / 1000L);
                            toX = (short) (fromX - nextStepX);
                            toY = (short) (fromY + nextStepY);
                        }
                    } else if (hitType == 4) {
                        // Type 4 without a lob follows the type 3 decay toward higher X and always
                        // stops below power 50.
                        if (!isLob) {
                            short landX = (short) (startX + reachX);
                            short landY = (short) (startY + reachY);
                            pathXs.addElement(new Integer(landX));
                            pathYs.addElement(new Integer(landY));
                            shadowPathXs.addElement(new Integer(landX));
                            shadowPathYs.addElement(new Integer(landY));
                            short fromX = landX;
                            short fromY = landY;
                            short bouncePower;
                            short stepX = (short) (int) ((bouncePower = (short) (power * 2 / 3)) * cosines[hitDistance / 10] / 1000L);
                            short stepY = (short) (int) (bouncePower * sines[hitDistance / 10] / 1000L);
                            short toX = (short) (fromX + stepX);
                            short toY = (short) (fromY + stepY);
                            while (bouncePower >= 50) {
                                short midX = (short) ((toX + fromX) / 2);
                                short midY = (short) ((toY + fromY) / 2);
                                pathXs.addElement(new Integer(midX));
                                pathYs.addElement(new Integer(midY));
                                pathXs.addElement(new Integer(toX));
                                pathYs.addElement(new Integer(toY));
                                short curveDX = (short) (int) (bouncePower / 6 * cosines[(90 - hitDistance) / 10] / 1000L);
                                short curveDY = (short) (int) (bouncePower / 6 * sines[(90 - hitDistance) / 10] / 1000L);
                                short curveX = (short) (midX + curveDX);
                                short curveY = (short) (midY - curveDY);
                                shadowPathXs.addElement(new Integer(curveX));
                                shadowPathYs.addElement(new Integer(curveY));
                                shadowPathXs.addElement(new Integer(toX));
                                shadowPathYs.addElement(new Integer(toY));
                                fromX = toX;
                                fromY = toY;
                                short nextStepX = (short) (int) ((bouncePower /= 2) * cosines[hitDistance / 10] / 1000L);
                                short nextStepY = (short) (int) (bouncePower * sines[hitDistance / 10] / 1000L);
                                toX = (short) (fromX + nextStepX);
                                toY = (short) (fromY + nextStepY);
                            }
                        } else {
                            // A lobbed type 4 halves the power from the first bounce and picks the
                            // curve angle by whether the angle is 60 or more.
                            int minPower;
                            if (power >= 250) {
                                pathStep = 10;
                                minPower = 200;
                            } else {
                                pathStep = 5;
                                minPower = 50;
                            }
                            short landX = (short) (startX + reachX);
                            short landY = (short) (startY + reachY);
                            short midX = (short) ((landX + startX) / 2);
                            short midY = (short) ((landY + startY) / 2);
                            pathXs.addElement(new Integer(midX));
                            pathYs.addElement(new Integer(midY));
                            pathXs.addElement(new Integer(landX));
                            pathYs.addElement(new Integer(landY));
                            short curveDX;
                            short curveDY;
                            if (hitDistance >= 60) {
                                curveDX = (short) (int) (power / 6 * cosines[hitDistance / 10] / 1000L);
                                curveDY = (short) (int) (power / 6 * sines[hitDistance / 10] / 1000L);
                            } else {
                                curveDX = (short) (int) (power / 6 * cosines[(90 - hitDistance) / 10] / 1000L);
                                curveDY = (short) (int) (power / 6 * sines[(90 - hitDistance) / 10] / 1000L);
                            }
                            short curveX = (short) (midX + curveDX);
                            short curveY = (short) (midY - curveDY);
                            shadowPathXs.addElement(new Integer(curveX));
                            shadowPathYs.addElement(new Integer(curveY));
                            shadowPathXs.addElement(new Integer(landX));
                            shadowPathYs.addElement(new Integer(landY));
                            short fromX = landX;
                            short fromY = landY;
                            short bouncePower;
                            short stepX = (short) (int) ((bouncePower = (short) (power / 2)) * cosines[hitDistance / 10] / 1000L);
                            short stepY = (short) (int) (bouncePower * sines[hitDistance / 10] / 1000L);
                            short toX = (short) (fromX + stepX);
                            short toY = (short) (fromY + stepY);
                            while (bouncePower >= minPower) {
                                short loopMidX = (short) ((toX + fromX) / 2);
                                short loopMidY = (short) ((toY + fromY) / 2);
                                pathXs.addElement(new Integer(loopMidX));
                                pathYs.addElement(new Integer(loopMidY));
                                pathXs.addElement(new Integer(toX));
                                pathYs.addElement(new Integer(toY));
                                short loopCurveDX;
                                short loopCurveDY;
                                if (hitDistance >= 60) {
                                    loopCurveDX = (short) (int) (bouncePower / 6 * cosines[hitDistance / 10] / 1000L);
                                    loopCurveDY = (short) (int) (bouncePower / 6 * sines[hitDistance / 10] / 1000L);
                                } else {
                                    loopCurveDX = (short) (int) (bouncePower / 6 * cosines[(90 - hitDistance) / 10] / 1000L);
                                    loopCurveDY = (short) (int) (bouncePower / 6 * sines[(90 - hitDistance) / 10] / 1000L);
                                }
                                short loopCurveX = (short) (loopMidX + loopCurveDX);
                                short loopCurveY = (short) (loopMidY - loopCurveDY);
                                shadowPathXs.addElement(new Integer(loopCurveX));
                                shadowPathYs.addElement(new Integer(loopCurveY));
                                shadowPathXs.addElement(new Integer(toX));
                                shadowPathYs.addElement(new Integer(toY));
                                fromX = toX;
                                fromY = toY;
                                short nextStepX = (short) (int) ((bouncePower /= 2) * cosines[hitDistance / 10] / 1000L);
                                short nextStepY = (short) (int) (bouncePower * sines[hitDistance / 10] / 1000L);
                                toX = (short) (fromX + nextStepX);
                                toY = (short) (fromY + nextStepY);
                            }
                        }
                    }
                }
            }
            // Phase 10 marks the path as ready; offline under role 2 and outside practice the hit
            // is tracked so the batsmen run.
            phase = 10;
            if (game.matchState2.side == 2 && !game.matchState2.isDeclared && !game.midlet.isOnline) {
                game.fielders.holdFlag = true;
            }
            return;
        } catch (Exception e) {
            // A failure leaves whatever waypoints were already added and never reaches phase 10.
            System.out.println(new StringBuffer().append("Exception in hit ball:").append(e).toString());
            return;
        }
    }

    // Moves the ball along its path and scrolls the ground view to follow it.
    private void updateScreen() {
        try {
            // Path-following mode, used for throws (phase 12) and once the ball has stopped or
            // left the ground: a new waypoint every pathStep frames. When they run out the ball
            // ends if nobody is running or the runs are settled, scoring game.runs outside
            // replays; otherwise the batsman starts running in phase 14.
            if (phase == 12 || spawned) {
                if (frameTick % pathStep == 0) {
                    if (pathIndex < shadowPathXs.size()) {
                        calcShadowInc();
                        calcBallInc();
                        pathIndex++;
                    } else if (!game.runActive && !game.runReturning || game.atCrease) {
                        if (game.runCount > 0 && !game.offlineMode) {
                            game.matchState2.addRuns(game.runCount);
                            game.matchState2.addRunsConceded((int) game.runCount);
                        }
                        phase = 9;
                        game.fielders.shotType = 14;
                        endBall();
                    } else if (!game.fielders.waiting) {
                        game.ballHit = false;
                        if (game.hasPrevPage) {
                            game.screenManager.playTrack(2, false);
                        }
                        game.animator.set_type((short) 9);
                        phase = 14;
                        game.fielders.waiting = true;
                        game.fielders.stepIndex = -1;
                    }
                }
                // Ball and shadow step every frame, and the view follows when the ball comes
                // within scrollMargin of an edge.
                shadowX += shadowVelocityX;
                shadowY += shadowVelocityY;
                ballX += velocityX;
                ballY += velocityY;
                // Scrolling left: the view moves by the overshoot, after which the recomputed
                // overshoot is 0, so the ball keeps its place and only the view shifts. If the
                // view would go past 0 it stops at 0, the shadow moves to the ball's X and the
                // ball is placed scrollMargin inside the edge.
                if (ballX < scrollX + scrollMargin) {
                    if (scrollX > 0) {
                        overshootX = (short) (scrollX + scrollMargin - ballX);
                        if (scrollX - overshootX >= 0) {
                            scrollX -= overshootX;
                            overshootX = (short) (scrollX + scrollMargin - ballX);
                            shadowX += overshootX;
                        } else {
                            scrollX = 0;
                            shadowX = ballX;
                        }
                        ballX = (short) (scrollX + scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                } else if (ballX > scrollX + game.ballSpeed - scrollMargin) {
                    // Right edge: scrollX may not pass 6 screens, which keeps the view inside the
                    // 7-screen-wide ground; with a screenWidth of 176 that is 1056.
                    if (scrollX < game.ballSpeed * 6) {
                        overshootX = (short) (ballX - (scrollX + game.ballSpeed - scrollMargin));
                        if (scrollX + game.ballSpeed + overshootX <= game.ballSpeed * 7) {
                            scrollX += overshootX;
                            overshootX = (short) (ballX - (scrollX + game.ballSpeed - scrollMargin));
                            shadowX -= overshootX;
                        } else {
                            scrollX = (short) (game.ballSpeed * 6);
                            shadowX = ballX;
                        }
                        ballX = (short) (scrollX + game.ballSpeed - scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                }
                // The vertical axis follows the same rules with screenHeight.
                if (ballY < scrollY + scrollMargin) {
                    if (scrollY > 0) {
                        overshootY = (short) (scrollY + scrollMargin - ballY);
                        if (scrollY - overshootY >= 0) {
                            scrollY -= overshootY;
                            overshootY = (short) (scrollY + scrollMargin - ballY);
                            shadowY += overshootY;
                        } else {
                            scrollY = 0;
                            shadowY = ballY;
                        }
                        ballY = (short) (scrollY + scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                } else if (ballY > scrollY + game.batterY - scrollMargin) {
                    if (scrollY < game.batterY * 6) {
                        overshootY = (short) (ballY - (scrollY + game.batterY - scrollMargin));
                        if (scrollY + game.batterY + overshootY <= game.batterY * 7) {
                            scrollY += overshootY;
                            overshootY = (short) (ballY - (scrollY + game.batterY - scrollMargin));
                            shadowY -= overshootY;
                        } else {
                            scrollY = (short) (game.batterY * 6);
                            shadowY = ballY;
                        }
                        ballY = (short) (scrollY + game.batterY - scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                }
                // For lobs, on the last frame of each segment that ends at a landing (even
                // pathIndex after the advance) the ball is put back 5 above its shadow so both
                // arrive together.
                if (frameTick % pathStep == pathStep - 1 && isLob && pathIndex != 0 && pathIndex % 2 == 0) {
                    ballX = shadowX;
                    ballY = (short) (shadowY - 5);
                }
                return;
            }
            // Rolling mode: the ground decides whether the ball has stopped. While the ball moves
            // inside the 7 by 7 screen ground, the active fielder tries to stop it.
            spawned = game.ballController.checkStop();
            if (!spawned && ballX > 0 && ballY > 0 && ballX < game.ballSpeed * 7 && ballY < game.batterY * 7) {
                if (game.animator.curr_fielder_index != -1) {
                    // A fielder that is not busy acts once the ball comes within two shadow steps
                    // of it along the axis of travel: action 2 (3 on the vertical axis) if not
                    // ready, otherwise 4 (or 6) when the ball is at least two thirds of
                    // frameOffsetY[0] above the fielder and 5 (or 7) when lower. Phase 11 then
                    // stops updateHit from moving the ball.
                    if (hitType == 1) {
                        if (ballX <= game.animator.fielder_x[game.animator.curr_fielder_index] - shadowVelocityX * 2 && !game.animator.fielder_set) {
                            if (!game.animator.catching) {
                                game.animator.set_fielder_anim((short) 2);
                            } else if (game.animator.fielder_y[game.animator.curr_fielder_index] - ballY >= game.animator.field_h[0] * 2 / 3) {
                                game.animator.set_fielder_anim((short) 4);
                            } else {
                                game.animator.set_fielder_anim((short) 5);
                            }
                            phase = 11;
                        }
                    } else if (hitType == 2) {
                        if (ballX >= game.animator.fielder_x[game.animator.curr_fielder_index] - shadowVelocityX * 2 && !game.animator.fielder_set) {
                            if (!game.animator.catching) {
                                game.animator.set_fielder_anim((short) 2);
                            } else if (game.animator.fielder_y[game.animator.curr_fielder_index] - ballY >= game.animator.field_h[0] * 2 / 3) {
                                game.animator.set_fielder_anim((short) 4);
                            } else {
                                game.animator.set_fielder_anim((short) 5);
                            }
                            phase = 11;
                        }
                    } else if (hitType == 3) {
                        // Hit types 3 and 4 with an angle of 50 or less use the X test; steeper
                        // ones use the Y test.
                        if (game.matchState.hitDistance <= 50) {
                            if (ballX <= game.animator.fielder_x[game.animator.curr_fielder_index] - shadowVelocityX * 2 && !game.animator.fielder_set) {
                                if (!game.animator.catching) {
                                    game.animator.set_fielder_anim((short) 2);
                                } else if (game.animator.fielder_y[game.animator.curr_fielder_index] - ballY >= game.animator.field_h[0] * 2 / 3) {
                                    game.animator.set_fielder_anim((short) 4);
                                } else {
                                    game.animator.set_fielder_anim((short) 5);
                                }
                                phase = 11;
                            }
                        } else if (ballY >= game.animator.fielder_y[game.animator.curr_fielder_index] - shadowVelocityY * 2 && !game.animator.fielder_set) {
                            if (!game.animator.catching) {
                                game.animator.set_fielder_anim((short) 3);
                            } else if (game.animator.fielder_y[game.animator.curr_fielder_index] - ballY >= game.animator.field_h[0] * 2 / 3) {
                                // Action 6 takes a ball still in the air: aerial is cleared, so
                                // this hit can no longer score a six.
                                if (game.fielders.bigHit) {
                                    game.fielders.bigHit = false;
                                    pauseState = 0;
                                }
                                game.animator.set_fielder_anim((short) 6);
                            } else {
                                game.animator.set_fielder_anim((short) 7);
                            }
                            phase = 11;
                        }
                    } else if (hitType == 4) {
                        if (game.matchState.hitDistance <= 50) {
                            if (ballX >= game.animator.fielder_x[game.animator.curr_fielder_index] - shadowVelocityX * 2 && !game.animator.fielder_set) {
                                if (!game.animator.catching) {
                                    game.animator.set_fielder_anim((short) 2);
                                } else if (game.animator.fielder_y[game.animator.curr_fielder_index] - ballY >= game.animator.field_h[0] * 2 / 3) {
                                    game.animator.set_fielder_anim((short) 4);
                                } else {
                                    game.animator.set_fielder_anim((short) 5);
                                }
                                phase = 11;
                            }
                        } else if (ballY >= game.animator.fielder_y[game.animator.curr_fielder_index] - shadowVelocityY * 2 && !game.animator.fielder_set) {
                            if (!game.animator.catching) {
                                game.animator.set_fielder_anim((short) 3);
                            } else if (game.animator.fielder_y[game.animator.curr_fielder_index] - ballY >= game.animator.field_h[0] * 2 / 3) {
                                if (game.fielders.bigHit) {
                                    game.fielders.bigHit = false;
                                    pauseState = 0;
                                }
                                game.animator.set_fielder_anim((short) 6);
                            } else {
                                game.animator.set_fielder_anim((short) 7);
                            }
                            phase = 11;
                        }
                    }
                }
            } else if (game.fielders.bigHit) {
                // Stopped or off the ground: an aerial hit scores six at once and goes to phase
                // 17; anything else resets waitTicks and goes to phase 16, which adds four after
                // its wait. spawned switches later frames to path-following mode.
                phase = 9;
                game.matchState2.addRuns(6);
                game.matchState2.addRunsConceded(6);
                game.runCount = 0;
                game.runActive = false;
                game.runReturning = false;
                game.fielders.waiting = false;
                spawned = true;
                game.fielders.shotType = 14;
                phase = 17;
                returning = true;
            } else {
                waitTicks = 0;
                game.runCount = 0;
                game.runActive = false;
                game.runReturning = false;
                game.fielders.waiting = false;
                game.fielders.shotType = 14;
                spawned = true;
                phase = 16;
                System.out.println("coming here for checking boundary condition");
            }
            // Waypoints are taken every pathStep frames, and every second one shortens pathStep by
            // a frame, down to 3. When they run out, calcNormalInc joins the ball to its shadow
            // for good.
            if (frameTick % pathStep == 0) {
                if (pathIndex < shadowPathXs.size()) {
                    calcShadowInc();
                    calcBallInc();
                    pathIndex++;
                    if (pathIndex != 0 && pathIndex % 2 == 0 && pathStep > 3) {
                        pathStep--;
                    }
                } else if (!wrapped) {
                    calcNormalInc();
                }
            }
            shadowX += shadowVelocityX;
            shadowY += shadowVelocityY;
            ballX += velocityX;
            ballY += velocityY;
            // Practice uses a negative margin and marks the ball finished (phase 9) instead of
            // scrolling when it reaches an edge.
            if (game.matchState2.isDeclared) {
                scrollMargin = -10;
            }
            // Any edge approach marks pitcherWaiting. The outer test lets game.scrollSlackX reach
            // past 0, but the view itself is still clamped at 0.
            if (ballX < scrollX + scrollMargin) {
                if (game.matchState2.isDeclared) {
                    phase = 9;
                } else {
                    pitcherWaiting = true;
                    if (scrollX > 0 - game.clipOffsetX) {
                        overshootX = (short) (scrollX + scrollMargin - ballX);
                        if (scrollX - overshootX >= 0) {
                            scrollX -= overshootX;
                            overshootX = (short) (scrollX + scrollMargin - ballX);
                            shadowX += overshootX;
                        } else {
                            scrollX = 0;
                            shadowX = ballX;
                        }
                        ballX = (short) (scrollX + scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                }
            } else if (ballX > scrollX + game.ballSpeed - scrollMargin) {
                if (game.matchState2.isDeclared) {
                    phase = 9;
                } else {
                    pitcherWaiting = true;
                    if (scrollX < game.ballSpeed * 6) {
                        overshootX = (short) (ballX - (scrollX + game.ballSpeed - scrollMargin));
                        if (scrollX + game.ballSpeed + overshootX <= game.ballSpeed * 7) {
                            scrollX += overshootX;
                            overshootX = (short) (ballX - (scrollX + game.ballSpeed - scrollMargin));
                            shadowX -= overshootX;
                        } else {
                            scrollX = (short) (game.ballSpeed * 6);
                            shadowX = ballX;
                        }
                        ballX = (short) (scrollX + game.ballSpeed - scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                }
            }
            if (ballY < scrollY + scrollMargin) {
                if (game.matchState2.isDeclared) {
                    phase = 9;
                } else {
                    pitcherWaiting = true;
                    if (scrollY > 0 - game.clipOffsetY) {
                        overshootY = (short) (scrollY + scrollMargin - ballY);
                        if (scrollY - overshootY >= 0) {
                            scrollY -= overshootY;
                            overshootY = (short) (scrollY + scrollMargin - ballY);
                            shadowY += overshootY;
                        } else {
                            scrollY = 0;
                            shadowY = ballY;
                        }
                        ballY = (short) (scrollY + scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                }
            } else if (ballY > scrollY + game.batterY - scrollMargin) {
                if (game.matchState2.isDeclared) {
                    phase = 9;
                } else {
                    pitcherWaiting = true;
                    if (scrollY < game.batterY * 6) {
                        overshootY = (short) (ballY - (scrollY + game.batterY - scrollMargin));
                        if (scrollY + game.batterY + overshootY <= game.batterY * 7) {
                            scrollY += overshootY;
                            overshootY = (short) (ballY - (scrollY + game.batterY - scrollMargin));
                            shadowY -= overshootY;
                        } else {
                            scrollY = (short) (game.batterY * 6);
                            shadowY = ballY;
                        }
                        ballY = (short) (scrollY + game.batterY - scrollMargin);
                    } else if (wrapped) {
                        ballX = shadowX;
                        ballY = (short) (shadowY - 5);
                    }
                }
            }
            // Same landing snap as in path-following mode.
            if (frameTick % pathStep != pathStep - 1 || !isLob || pathIndex == 0 || pathIndex % 2 != 0) {
                return;
            }
            ballX = shadowX;
            ballY = (short) (shadowY - 5);
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in updatescreen:").append(e).toString());
        }
    }

    /**
     * Runs once the waypoints are used up: the ball is placed 5 above the shadow, both keep the
     * shadow's velocity from then on, and wrapped keeps this from running again.
     */
    private void calcNormalInc() {
        try {
            wrapped = true;
            ballX = shadowX;
            ballY = (short) (shadowY - 5);
            velocityX = shadowVelocityX;
            velocityY = shadowVelocityY;
            return;
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in calcnormalinc:").append(e).toString());
            return;
        }
    }

    /**
     * Step toward the ball waypoint at pathIndex, truncated. An X gap of 23 over pathStep 5 moves
     * 4 per frame and ends 3 short, but the next waypoint is measured from the real position, so
     * the shortfall never builds up. It must run before pathIndex advances.
     */
    private void calcBallInc() {
        try {
            short nextX = ((Integer) shadowPathXs.elementAt(pathIndex)).shortValue();
            short nextY = ((Integer) shadowPathYs.elementAt(pathIndex)).shortValue();
            velocityX = (short) ((nextX - ballX) / pathStep);
            velocityY = (short) ((nextY - ballY) / pathStep);
            return;
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in calcballinc:").append(e).toString());
            return;
        }
    }

    /**
     * Same for the shadow, from pathXs and pathYs at the same index; it also has to run before
     * pathIndex advances.
     */
    private void calcShadowInc() {
        try {
            short nextX = ((Integer) pathXs.elementAt(pathIndex)).shortValue();
            short nextY = ((Integer) pathYs.elementAt(pathIndex)).shortValue();
            shadowVelocityX = (short) ((nextX - shadowX) / pathStep);
            shadowVelocityY = (short) ((nextY - shadowY) / pathStep);
            return;
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in calcshadowinc:").append(e).toString());
            return;
        }
    }

    /**
     * Splits the scroll position into a screen cell and an offset within it: with a screenWidth of
     * 176, scrollX 600 gives column 3 and offset 72.
     */
    private void findScreens() {
        try {
            short col = (short) (scrollX / game.ballSpeed);
            short row = (short) (scrollY / game.batterY);
            screenCol = col;
            screenRow = row;
            offsetX = (short) (scrollX - game.ballSpeed * col);
            offsetY = (short) (scrollY - game.batterY * row);
            return;
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in findscreens:").append(e).toString());
            return;
        }
    }
}
