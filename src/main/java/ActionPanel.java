/*
 * Runs the batting side of each delivery: reset prepares per-ball state and the batting line-up,
 * playShot picks a shot and its frame tables, update is called once per tick to advance the shot
 * animation, slide the bat or settle a finished ball on the score board, and resolveShot turns
 * shot, zone, distance band and animation frame into a ball movement through game.gameState. Each
 * action is also written as a short text command ("bt", "bl", "bd", "nm dummy|") to
 * game.commandQueue while the match is not over, and sent with send_msg when online on side 1.
 * When the match is over, and when online on side 2, resolveShot takes its inputs from the saved*
 * fields instead of the live ones. All state sits in public fields that are read and written both
 * here and through the shared game object, so reset has to run before each delivery for
 * frameIndex, stepIndex, the bands and the flags to start from known values.
 */
import java.util.Vector;

/**
 * One instance is built around a CricketCanvas and reused for every ball; nothing is recreated
 * between deliveries, so any field that reset or resolveShot does not overwrite carries its value
 * from the previous ball into the next one.
 */
public final class ActionPanel {

    /**
     * Master switch for update: while false, update returns without animating, moving the bat or
     * settling the ball. reset always sets it back to true.
     */
    public boolean active = true;

    /**
     * While set, the pitch view leaves the batsman out (read by the canvas painters only).
     */
    public boolean hidden;

    /**
     * Shared game object through which every method reaches the score board, the game state, the
     * command queue, the team tables and the network link; it is set once in the constructor and
     * all state changes outside this class go through it.
     */
    public CricketCanvas game;

    /**
     * Shot being played: 0 after reset, 1 to 9 after playShot (already mirrored for the batting
     * hand), 10 after a firing branch of checkLineShot. resolveShot switches on it, and any value
     * outside 1 to 9 reaches the default case, which only reports.
     */
    public short shotType = 0;

    /**
     * Horizontal bat position in screen units. Every window in resolveShot is an offset from it,
     * and update moves it in steps of 2; starting from an even value such as this 86, manual moves
     * stop at 54 on one side and 110 on the other.
     */
    public short targetX = 86;

    /**
     * Vertical base for ball placement: resolveShot passes targetY plus fixed offsets, such as 20,
     * 53 or 90, to gameState when it pins or moves the ball.
     */
    public short targetY = 0;

    /**
     * Index into shotFrames, not a frame number. reset sets -1 so the first increment in update
     * reaches 0; checkLineShot forces 3 or 4, and the miss path of resolveShot sets 0. Offline,
     * resolveShot copies it into replyFrame to choose ballBand.
     */
    public short frameIndex = 0;

    /**
     * Set only by playShot and cleared by reset; it decides both whether update animates the shot
     * and whether resolveShot uses the played-shot table or the miss branch.
     */
    public boolean shotStarted = false;

    /**
     * Set on every resolveShot call, played or missed, and cleared by reset.
     */
    public boolean frameUpdated = false;

    /**
     * Raised by update once frameIndex is on the last entry of shotFrames and stays raised until
     * reset; for shot 1, frame 3 counts as ballBand 2 only while this is still false.
     */
    public boolean sequenceEnded = false;

    /**
     * Step position of the waiting sequence in update: -1, then 0, then 1, after which the ball is
     * settled and it returns to -1. Its upper limit comes from the length of stepPattern.
     */
    public short stepIndex = -1;

    public short layoutX = 137;

    public short layoutY = 95;

    public short layoutWidth = 38;

    public short layoutHeight = 83;

    public short layoutRight = 123;

    public short layoutTop = 27;

    /**
     * Held direction flags for manual batting on side 1. With boundaryValue 2 moveLeft lowers
     * targetX; with any other boundaryValue the two flags act the other way round. update clears a
     * flag when the bat reaches its limit, so it does not keep pushing against the bound.
     */
    public boolean moveLeft;

    public boolean moveRight;

    public short[] baseOffsetX;

    public short[] baseOffsetY;

    /**
     * frameX, frameY, frameWidth and frameHeight are parallel tables: entry i of each describes
     * one rectangle. Every frame number placed in shotFrames by playShot is below 45, the length
     * of these tables.
     */
    public short[] frameX;

    public short[] frameY;

    public short[] frameWidth;

    public short[] frameHeight;

    /**
     * Second set of four parallel rectangle tables, six entries each; firstFrameSet and
     * secondFrameSet hold the indexes 0 to 2 and 3 to 5 into them.
     */
    public short[] altFrameX;

    public short[] altFrameY;

    public short[] altFrameWidth;

    public short[] altFrameHeight;

    public short[] firstFrameSet;

    public short[] secondFrameSet;

    public short[] leadOffsetX;

    public short[] leadOffsetY;

    /**
     * update reads only its length, which bounds stepIndex while waiting; with two entries the
     * ball is settled on the ninth tick of waiting.
     */
    public short[] stepPattern;

    public short[] trailOffsetX;

    public short[] trailOffsetY;

    /**
     * Filled by playShot for shots 1 to 9, together with shotDx and shotDy of the same length. It
     * is null until the first such shot, and reset does not clear it, so a shot number outside 1
     * to 9 keeps the previous arrays.
     */
    public short[] shotFrames;

    public short[] shotDx;

    public short[] shotDy;

    /**
     * Read by resolveShot as 1, 2 or 3 to pick a row of its outcome table; reset sets 0, which
     * reaches the default branches and only reports. Online on side 2 and after the match it is
     * loaded from savedZone.
     */
    public short zone;

    /**
     * Recomputed on each resolveShot call from gameState.screenX against targetX: 1 when the ball
     * is near the bat, 2 when it is further left, 3 when it is further right. The value sent in
     * the "bd" message is the one held before that recomputation.
     */
    public short distanceBand;

    /**
     * Derived inside resolveShot from replyFrame, with a different split for each shot. For shot 1
     * some frames leave it untouched, so it keeps its earlier value, which is 0 right after reset
     * and then falls to the default branches.
     */
    public short ballBand;

    /**
     * Raised by playShot for shots 7 and 9 only; reset clears it.
     */
    public boolean spinShot = false;

    /**
     * When true, update counts ticks and on the ninth settles the ball on the score board; every
     * settle branch clears it again, so one raise gives exactly one settlement.
     */
    public boolean waiting = false;

    /**
     * 34 at construction and 54 after every reset, so a freshly built instance and a reset one do
     * not start with the same value.
     */
    public short delayFrames = 34;

    /**
     * Tick counter of the waiting sequence in update; it wraps to 0 every third tick.
     */
    public short tickCounter = 0;

    /**
     * Raised when shot 7 (zone 1) or shot 9 (zone 1) rolls 16 or more from randomRange(20) before
     * striking the ball; only reset clears it.
     */
    public boolean bigHit = false;

    public boolean holdFlag = false;

    /**
     * Read by the match view: while set, the ball's shadow is not drawn in the field view.
     * Nothing sets it yet.
     */
    public boolean ballHeld = false;

    /**
     * Number of automatic bat shifts allowed after reset: update decrements it on each automatic
     * step and clears gameState.batStarted when it reaches 0, so a value of 4 gives four shifts.
     */
    public short countdown = 4;

    /**
     * Raised when update posts a settled result and cleared by resetGameState at the start of each
     * ball.
     */
    public boolean resultSent = false;

    /**
     * savedShotType, savedFrame, savedDistance, savedZone, savedTemp, savedEdge and savedBallX are
     * copied by resolveShot into shotType, replyFrame (and frameIndex after the match),
     * distanceBand, zone, shotStarted, gameState.screenX and targetX when the match is over, and
     * when online on side 2.
     */
    public short savedShotType = 0;

    public short savedStep = 0;

    public short savedFrame = 0;

    public short savedDistance = 0;

    public short savedZone = 0;

    public boolean savedTemp = false;

    public short savedEdge = 0;

    public short savedBallX = 0;

    /**
     * Five parallel queues filled together by enqueue: the entries at one index across all five
     * belong to the same event. reset empties them unless play is offline and the match is over,
     * in which case they survive the reset.
     */
    public Vector pendingTimes = new Vector();

    public Vector pendingXs = new Vector();

    public Vector pendingYs = new Vector();

    public Vector pendingSpeeds = new Vector();

    public Vector pendingFlags = new Vector();

    /**
     * Animation frame from which resolveShot picks ballBand: offline it is frameIndex; online on
     * side 2, and after the match, it starts from savedFrame.
     */
    public short replyFrame = 0;

    /**
     * Cleared by reset together with counter and the pending queues, under the same condition.
     */
    public boolean resetPending;

    public short counter = 0;

    /**
     * Builds the animation tables from fixed literals and keeps game. The Vectors and counters
     * made by the field initialisers are replaced with equal fresh values here, so a new instance
     * starts with delayFrames 34 and countdown 4.
     */
    public ActionPanel(CricketCanvas game) {
        short[] spare0 = {2, 3};
        short[] spare1 = {3, 0};
        short[] spare2 = {74, 77};
        short[] spare3 = {31, 28};
        this.baseOffsetX = new short[]{-14, -14};
        this.baseOffsetY = new short[]{4, 4};
        short[] spare4 = {84, 84};
        short[] spare5 = {47, 47};
        // The four tables must keep the same length (45) and order when edited, because index i of
        // each describes the same rectangle and shotFrames entries up to 42 point into them.
        this.frameX = new short[]{0, 34, 65, 94, 122, 150, 177, 212, 262, 296, 330, 367, 0, 29, 57, 88, 119, 150, 182, 215, 245, 293, 325, 361, 0, 51, 91, 140, 171, 203, 252, 287, 324, 363, 0, 27, 58, 90, 125, 158, 204, 228, 252, 296, 330};
        this.frameY = new short[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 76, 77, 77, 77, 89, 76, 75, 78, 80, 82, 82, 88, 146, 152, 154, 152, 151, 159, 162, 159, 158, 168, 226, 227, 233, 229, 229, 229, 226, 226, 233, 0, 0};
        this.frameWidth = new short[]{34, 31, 29, 28, 28, 27, 35, 50, 34, 34, 37, 29, 29, 28, 31, 31, 27, 32, 33, 30, 44, 32, 36, 35, 51, 40, 49, 31, 32, 49, 28, 37, 29, 30, 27, 31, 32, 35, 33, 46, 24, 24, 28, 34, 37};
        this.frameHeight = new short[]{76, 77, 74, 77, 89, 76, 75, 78, 80, 82, 79, 82, 70, 68, 75, 77, 64, 76, 76, 81, 82, 75, 76, 79, 80, 81, 67, 77, 73, 67, 71, 70, 74, 74, 93, 75, 81, 82, 89, 84, 79, 77, 78, 82, 79};
        // Same rule for the six-entry alternate tables: all four must stay in step, since
        // firstFrameSet and secondFrameSet index into them.
        this.altFrameX = new short[]{0, 36, 82, 0, 41, 84};
        this.altFrameY = new short[]{0, 0, 0, 82, 72, 71};
        this.altFrameWidth = new short[]{36, 46, 48, 41, 43, 48};
        this.altFrameHeight = new short[]{82, 72, 71, 80, 82, 81};
        // Two groups of three indexes into the alternate tables, 0 to 2 and 3 to 5.
        this.firstFrameSet = new short[]{0, 1, 2};
        this.secondFrameSet = new short[]{3, 4, 5};
        this.leadOffsetX = new short[]{-5, -1};
        this.leadOffsetY = new short[]{1, -4};
        // Only the length of stepPattern matters to update: each extra entry adds one more step of
        // three ticks before the ball is settled.
        this.stepPattern = new short[]{-3, -9};
        this.trailOffsetX = new short[]{9, 15};
        this.trailOffsetY = new short[]{39, 39};
        short[] spare6 = {23, 24};
        this.delayFrames = 34;
        this.countdown = 4;
        // Fresh empty queues replace those created by the field initialisers; enqueue and reset
        // work on these.
        this.pendingTimes = new Vector();
        this.pendingXs = new Vector();
        this.pendingYs = new Vector();
        this.pendingSpeeds = new Vector();
        this.pendingFlags = new Vector();
        this.counter = 0;
        // game is stored last; all other state above is independent of it.
        this.game = game;
    }

    /**
     * Prepares a new delivery: x and y become the bat position, shared game values go back to
     * their defaults through resetGameState, the batting line-up is loaded unless the score board
     * is declared, and every per-ball field is cleared. x and y are narrowed to short, so they
     * must fit in -32768 to 32767 to survive unchanged.
     */
    public final void reset(int x, int y) {
        System.out.println("in init of bat" + this.game.matchState2.boundaryValue + "      " + this.game.offlineMode);
        // The pending queues, counter and resetPending are cleared when online or while the match
        // is still running; offline after the match they are kept as they are.
        if (this.game.midlet.isOnline || !this.game.offlineMode) {
            this.resetPending = false;
            this.counter = 0;
            this.pendingTimes.removeAllElements();
            this.pendingXs.removeAllElements();
            this.pendingYs.removeAllElements();
            this.pendingSpeeds.removeAllElements();
            this.pendingFlags.removeAllElements();
        }
        // Shared game values, such as ballInAir, catchMade, ballSpin and atEdge, are restored
        // before the line-up is loaded, and resultSent is cleared with them.
        this.resetGameState();
        // A declared score board skips all line-up loading, but the per-ball reset below still
        // runs.
        if (!this.game.matchState2.isDeclared) {
            // Side 1 loads its batters from teams[teamIndex] and side 2 from teams[opponentIndex];
            // any other side value loads nothing and leaves boundaryValue unchanged.
            if (this.game.matchState2.side == 1) {
                // The squad is loaded only while waitingForSync is set, and in both branches it
                // comes from teams[teamIndex].
                if (this.game.midlet.teamMode) {
                    this.game.matchState2.loadTeamSquad(this.game.teamNames[this.game.homeTeam]);
                }
                // Only side 1 calls reorderSquad, and only when sendStartOrder is set; it runs
                // before loadTeamBatters.
                if (this.game.midlet.recordStore.loaded) {
                    this.game.matchState2.reorderSquad();
                }
                this.game.matchState2.loadTeamBatters(this.game.teamNames[this.game.homeTeam]);
                // Unless fixedHand is set, boundaryValue follows the current batter: 2 when
                // rightHanded[currentIndex] is true, 1 otherwise. playShot and update read it to
                // mirror shots and bat movement, so it must be set before a shot is played.
                if (!this.game.fixedHand) {
                    if (this.game.matchState2.fastFlags[this.game.matchState2.currentIndex]) {
                        this.game.matchState2.boundaryValue = 2;
                    } else {
                        this.game.matchState2.boundaryValue = 1;
                    }
                }
            } else if (this.game.matchState2.side == 2) {
                if (this.game.midlet.teamMode) {
                    this.game.matchState2.loadTeamSquad(this.game.teamNames[this.game.homeTeam]);
                }
                // Side 2 loads the squad from teamIndex but the batters from opponentIndex, and it
                // never calls reorderSquad.
                this.game.matchState2.loadTeamBatters(this.game.teamNames[this.game.awayTeam]);
                // Same handedness rule as side 1: boundaryValue 2 for a right-handed current
                // batter and 1 otherwise, unless fixedHand is set.
                if (!this.game.fixedHand) {
                    if (this.game.matchState2.fastFlags[this.game.matchState2.currentIndex]) {
                        this.game.matchState2.boundaryValue = 2;
                    } else {
                        this.game.matchState2.boundaryValue = 1;
                    }
                }
            }
        }
        // Per-ball fields are cleared after the line-up is loaded; frameIndex and stepIndex start
        // at -1 so their first increment in update lands on index 0.
        this.sequenceEnded = false;
        this.targetX = (short) x;
        this.targetY = (short) y;
        this.shotType = 0;
        // wicketFell on the shared game is cleared for the new ball along with the local flags.
        this.game.runnerMoving = false;
        this.active = true;
        this.spinShot = false;
        this.frameIndex = -1;
        this.shotStarted = false;
        this.frameUpdated = false;
        this.stepIndex = -1;
        this.waiting = false;
        this.moveRight = false;
        this.moveLeft = false;
        // zone, distanceBand and ballBand start at 0, a value that reaches only the default
        // branches of resolveShot until they are set again.
        this.zone = 0;
        this.distanceBand = 0;
        this.ballBand = 0;
        // Set to 54 here, not the 34 given at construction.
        this.delayFrames = 54;
        this.tickCounter = 0;
        this.bigHit = false;
        this.holdFlag = false;
        // Restoring 4 allows four automatic bat shifts in update for this ball.
        this.countdown = 4;
        // The saved values are zeroed along with replyFrame, so resolveShot sees 0 in them until
        // they are written again.
        this.savedShotType = 0;
        this.savedStep = 0;
        this.savedDistance = 0;
        this.savedFrame = 0;
        this.savedEdge = 0;
        this.savedZone = 0;
        this.savedBallX = 0;
        this.replyFrame = 0;
    }

    /**
     * Appends one event to all five queues at once, boxing each short as a Short; the queues stay
     * aligned only because every append goes through here and only reset removes entries, all at
     * once. The values are stored in parameter order: delay, posX, posY, ballX and ballY.
     */
    public final void enqueue(short delay, short posX, short posY, short ballX, short ballY) {
        this.pendingTimes.addElement(new Short(delay));
        this.pendingXs.addElement(new Short(posX));
        this.pendingYs.addElement(new Short(posY));
        this.pendingSpeeds.addElement(new Short(ballX));
        this.pendingFlags.addElement(new Short(ballY));
    }

    /**
     * Puts the shared per-ball values held by game back to fixed starting numbers and clears
     * resultSent; ballInAir, catchMade and ballSpin are the values update later reads to settle
     * the ball, so they must start cleared.
     */
    private void resetGameState() {
        this.game.dotX1 = 8;
        this.game.ballSpeed2 = 2;
        this.game.dotX2 = 24;
        this.game.bowlerSpeed = 40;
        this.game.markerX = 3;
        this.game.markerY = 38;
        this.game.runReturning = false;
        this.game.runCount = 0;
        this.game.runActive = false;
        this.game.atCrease = true;
        this.resultSent = false;
    }

    /**
     * Acts only on screen 3 after a "good_line" event. With targetX from 81 to 94 it needs
     * swingMade and then sets frameIndex 3; outside that range it always sets frameIndex 4, but
     * sets the shot only when commentary is "front_foot" or "back_foot". Every firing branch sets
     * shotType 10, which resolveShot has no case for.
     */
    public final void checkLineShot() {
        if (this.game.matchState.phase == 3) {
            if (this.game.matchState.lastEvent.equals("good_line")) {
                // The range includes 81 and excludes 95: targetX 94 takes this branch, while 95
                // takes the else branch.
                if (this.game.matchState.targetX >= 81 && this.game.matchState.targetX < 95) {
                    // Inside the range without swingMade, nothing changes at all.
                    if (this.game.matchState.swingMade) {
                        this.frameIndex = 3;
                        this.shotType = 10;
                        return;
                    }
                } else {
                    // frameIndex becomes 4 even when neither commentary text matches; shotType
                    // then keeps its previous value.
                    this.frameIndex = 4;
                    if (this.game.matchState.commentary.equals("front_foot")) {
                        this.shotType = 10;
                        return;
                    }

                    if (this.game.matchState.commentary.equals("back_foot")) {
                        this.shotType = 10;
                        return;
                    }

                }
            }
        }

    }

    /**
     * Starts a shot: mirrors it for the batting hand, reports it, and loads the frame and offset
     * arrays that update and resolveShot use. shotStarted is raised before anything else, and
     * frameIndex is left alone, so the animation continues from wherever reset or checkLineShot
     * left it.
     */
    public final void playShot(int shot) {
        this.shotStarted = true;
        // Pairs 1/3, 4/6 and 7/9 swap while 2, 5 and 8 stay, so a requested 4 is played as 6; this
        // happens only on side 1 with boundaryValue 1.
        if (this.game.matchState2.side == 1 && this.game.matchState2.boundaryValue == 1) { // mirror the shot for the other batting hand
            if (shot == 1) {
                shot = 3;
            } else if (shot == 3) {
                shot = 1;
            } else if (shot == 4) {
                shot = 6;
            } else if (shot == 6) {
                shot = 4;
            } else if (shot == 7) {
                shot = 9;
            } else if (shot == 9) {
                shot = 7;
            }
        }
        // The message carries the shot after mirroring, the global tick and the bat position at
        // that moment, e.g. shot 6 at tick 120 with targetX 86 gives "bt 6|120|86|". The network
        // copy goes out only online on side 1; the queue copy is added whenever the match is not
        // over.
        if (this.game.midlet.isOnline && this.game.matchState2.side == 1) {
            this.game.midlet.send_msg("bt " + shot + "|" + this.game.matchState.globalTick + "|" + this.targetX + "|");
        }
        if (!this.game.offlineMode) {
            this.game.messageQueue.addElement("bt " + shot + "|" + this.game.matchState.globalTick + "|" + this.targetX + "|");
        }
        // Stored after mirroring, so resolveShot's case numbers refer to the shot actually played.
        this.shotType = (short) shot;
        // Each shot gets three arrays of equal length: frame indexes into frameX and its sibling
        // tables, and per-frame dx and dy offsets. update stops at shotFrames.length - 1, so for
        // this four-frame shot, starting from frameIndex -1, sequenceEnded is raised on the fifth
        // update. Shot numbers outside 1 to 9 match no branch and keep the previous arrays.
        if (shot == 1) {
            short[] frames = {5, 6, 7, 8};
            short[] dx = {0, -5, -21, -2};
            short[] dy = {4, 2, 1, -1};
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 2) {
            // Shot 2 has the shortest animation: two frames, so from -1 the sequence ends on the
            // third update.
            short[] frames = {41, 42};
            short[] dx = {4, 7};
            short[] dy = {-1, 0};
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 3) {
            short[] frames = {22, 23, 24, 25};
            short[] dx = {-6, -3, -2, -10};
            short[] dy = {2, 1, -1, -1};
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 4) {
            // Five frames; shots 4, 6 and 9 all run five entries, so their sequences end on the
            // sixth update from -1.
            short[] frames = {14, 15, 17, 18, 19};
            short[] dx = {-9, -13, -14, -17, -17};
            short[] dy = {1, 2, 4, 6, 1};
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 5) {
            short[] frames = {12, 13};
            short[] dx = {-2, -6};
            short[] dy = {2, 12};
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 6) {
            short[] frames = {36, 37, 26, 16, 29};
            short[] dx = {-1, -8, -26, -3, -2};
            short[] dy = {0, 0, 15, 18, 15};
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 7) {
            // The longest shot: eight frames, so from -1 sequenceEnded comes on the ninth update.
            short[] frames = {1, 2, 3, 14, 15, 17, 19, 4};
            short[] dx = {-3, -5, -9, -12, -13, -17, -22, -20};
            short[] dy = {-1, 5, 2, 2, 3, 6, 0, -11};
            // Only shots 7 and 9 raise spinShot; reset clears it.
            this.spinShot = true;
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 8) {
            short[] frames = {33, 35, 32, 40};
            short[] dx = {-4, -7, -6, -3};
            short[] dy = {-1, 3, 7, 2};
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        } else if (shot == 9) {
            short[] frames = {27, 28, 31, 30, 34};
            short[] dx = {-5, -8, -14, -9, -5};
            short[] dy = {0, 7, 9, 10, 0};
            // Shot 9 also raises spinShot, like shot 7.
            this.spinShot = true;
            this.shotFrames = frames;
            this.shotDx = dx;
            this.shotDy = dy;
        }

    }

    /**
     * Called once per tick. While active it first either advances a started shot or moves the bat,
     * automatically or from the held flags, and then, independently, runs the waiting sequence
     * that settles the ball on the score board. The returns inside the waiting block end the whole
     * tick.
     */
    public final void update() {
        if (this.active) {
            if (this.shotStarted) {
                // advance the shot animation
                if (this.shotFrames != null) {
                    if (this.frameIndex < this.shotFrames.length - 1) {
                        ++this.frameIndex;
                    } else {
                        this.sequenceEnded = true;
                    }
                }
            } else {
                // The test is true for battingAuto or side 2, and also needs batStarted and a
                // match still running; each tick it shifts targetX by minus gameState.zoneAdjust.
                // Example: targetX 86 and zoneAdjust 3 give 83, 80, 77 and 74 over the four ticks
                // that countdown 4 allows.
                if ((this.game.battingAuto || this.game.matchState2.side == 2 && !this.game.battingAuto) && this.game.matchState.batStarted && !this.game.offlineMode) {
                    this.targetX = (short) (this.targetX - this.game.matchState.zoneAdjust);
                    --this.countdown;
                    if (this.countdown <= 0) {
                        // batStarted is cleared on the tick that brings countdown to 0 or below,
                        // which stops the automatic shifts until it is raised again.
                        this.game.matchState.batStarted = false;
                    }

                    // Queued after the shift, so it carries the new position; this path has no
                    // send_msg, unlike the manual moves below.
                    this.game.messageQueue.addElement("bl " + this.targetX + "|");
                }

                // move the bat left or right
                if (!this.game.battingAuto && this.game.matchState2.side == 1) {
                    // With boundaryValue 2 moveLeft lowers targetX and moveRight raises it; for
                    // any other value the flags act the other way round, matching the shot
                    // mirroring in playShot. moveLeft is tested first here, moveRight first in the
                    // other branch, so only one flag acts per tick.
                    if (this.game.matchState2.boundaryValue == 2) {
                        if (this.moveLeft) {
                            // A step is taken only while targetX is above 55; from an even value
                            // it stops at 54, and on reaching the bound the flag is cleared.
                            if (this.targetX > 55) {
                                // Reported before the 2-unit step, so each manual "bl" message
                                // holds the position the bat is leaving, while the automatic path
                                // above reports the position after shifting.
                                if (this.game.midlet.isOnline) {
                                    this.game.midlet.send_msg("bl " + this.targetX + "|");
                                }
                                if (!this.game.offlineMode) {
                                    this.game.messageQueue.addElement("bl " + this.targetX + "|");
                                }
                                this.targetX = (short) (this.targetX - 2);
                            } else {
                                this.moveLeft = false;
                            }
                        } else if (this.moveRight) {
                            // Upper bound: a step is taken only while targetX is below 110, so
                            // from an even value the bat stops at 110 and the flag is cleared.
                            if (this.targetX < 110) {
                                if (this.game.midlet.isOnline) {
                                    this.game.midlet.send_msg("bl " + this.targetX + "|");
                                }
                                if (!this.game.offlineMode) {
                                    this.game.messageQueue.addElement("bl " + this.targetX + "|");
                                }
                                this.targetX = (short) (this.targetX + 2);
                            } else {
                                this.moveRight = false;
                            }
                        }
                    } else if (this.moveRight) {
                        // Reversed handedness: here moveRight lowers targetX, with the same lower
                        // bound of 55 as moveLeft in the branch above.
                        if (this.targetX > 55) {
                            if (this.game.midlet.isOnline) {
                                this.game.midlet.send_msg("bl " + this.targetX + "|");
                            }
                            if (!this.game.offlineMode) {
                                this.game.messageQueue.addElement("bl " + this.targetX + "|");
                            }
                            this.targetX = (short) (this.targetX - 2);
                        } else {
                            this.moveRight = false;
                        }
                    } else if (this.moveLeft) {
                        // Reversed handedness: here moveLeft raises targetX, with the same upper
                        // bound of 110.
                        if (this.targetX < 110) {
                            if (this.game.midlet.isOnline) {
                                this.game.midlet.send_msg("bl " + this.targetX + "|");
                            }
                            if (!this.game.offlineMode) {
                                this.game.messageQueue.addElement("bl " + this.targetX + "|");
                            }
                            this.targetX = (short) (this.targetX + 2);
                        } else {
                            this.moveLeft = false;
                        }
                    }
                }
            }

            // Runs after the movement code on the same tick, whether or not a shot was started.
            if (this.waiting) {
                ++this.tickCounter;
                // Every third tick advances one step: stepIndex goes from -1 to 0 on tick 3 and
                // from 0 to 1 on tick 6, and on tick 9 the ball is settled and stepIndex returns
                // to -1.
                if (this.tickCounter == 3) {
                    this.tickCounter = 0;
                    if (this.stepIndex < this.stepPattern.length - 1) {
                        ++this.stepIndex;
                        // Returning here ends the tick, so the settlement below runs only on the
                        // tick after the last step.
                        return;
                    }
                    this.stepIndex = -1;
                    // Ball count, runs and runs conceded are all given the same ballSpin before the
                    // branches below read its parity.
                    this.game.matchState2.countBall();
                    this.game.matchState2.addRuns(this.game.runCount);
                    this.game.matchState2.addRunsConceded(this.game.runCount);
                    // For odd ballSpin, the two flags pick the slot the other way round from the
                    // even branch below: with neither flag the index moves to the partner slot,
                    // catchMade keeps the current index, and ballInAir moves it. Example: ballSpin
                    // 1, both flags false and currentIndex equal to slotTwo, so currentIndex
                    // becomes slotOne and dismissed[slotOne] is set.
                    if (this.game.runCount % 2 != 0) {

                        // Exactly one of the three branches runs: both flags false, catchMade true
                        // (whatever ballInAir holds), or ballInAir alone.
                        if (!this.game.runActive && !this.game.runReturning) {
                            this.game.runActive = false;
                            this.game.runReturning = false;
                            this.waiting = false;
                            // The index is moved to the partner slot before it is marked; if
                            // currentIndex equals neither slot, the else branch picks slotTwo.
                            if (this.game.matchState2.currentIndex == this.game.matchState2.slotTwo) {
                                this.game.matchState2.currentIndex = this.game.matchState2.slotOne;
                                this.game.matchState2.dismissed[this.game.matchState2.slotOne] = true;
                                // Every branch does the same writes on the chosen slot:
                                // dismissalCodes set to 3, message and statusText set to "R",
                                // advanceBatter called after the marking, gameState.ended raised,
                                // and the flags and waiting cleared so the sequence cannot settle
                                // twice.
                                this.game.matchState2.dismissalCodes[this.game.matchState2.slotOne] = 3;
                                this.game.matchState2.lastMessage = "R";
                                this.game.matchState2.advanceBatter();
                                this.game.matchState.ended = true;
                                // When wildPitch is set, dismissalKind keeps whatever value it
                                // already had; otherwise it is reset to 0.
                                if (!this.game.matchState.wildPitch) {
                                    this.game.matchState2.dismissalKind = 0;
                                }
                                this.game.matchState2.statusText = "R";
                            } else {
                                this.game.matchState2.currentIndex = this.game.matchState2.slotTwo;
                                this.game.matchState2.dismissed[this.game.matchState2.slotTwo] = true;
                                this.game.matchState2.dismissalCodes[this.game.matchState2.slotTwo] = 3;
                                this.game.matchState2.lastMessage = "R";
                                this.game.matchState2.advanceBatter();
                                this.game.matchState.ended = true;
                                if (!this.game.matchState.wildPitch) {
                                    this.game.matchState2.dismissalKind = 0;
                                }
                                this.game.matchState2.statusText = "R";
                            }
                        } else if (this.game.runActive) {
                            this.game.runActive = false;
                            this.game.runReturning = false;
                            this.waiting = false;
                            this.game.matchState2.dismissed[this.game.matchState2.currentIndex] = true;
                            this.game.matchState2.dismissalCodes[this.game.matchState2.currentIndex] = 3;
                            this.game.matchState2.lastMessage = "R";
                            this.game.matchState2.advanceBatter();
                            this.game.matchState.ended = true;
                            if (!this.game.matchState.wildPitch) {
                                this.game.matchState2.dismissalKind = 0;
                            }
                            this.game.matchState2.statusText = "R";
                        } else if (this.game.runReturning) {
                            this.game.runActive = false;
                            this.game.runReturning = false;
                            this.waiting = false;
                            if (this.game.matchState2.currentIndex == this.game.matchState2.slotTwo) {
                                this.game.matchState2.currentIndex = this.game.matchState2.slotOne;
                                this.game.matchState2.dismissed[this.game.matchState2.slotOne] = true;
                                this.game.matchState2.dismissalCodes[this.game.matchState2.slotOne] = 3;
                                this.game.matchState2.lastMessage = "R";
                                this.game.matchState2.advanceBatter();
                                this.game.matchState.ended = true;
                                if (!this.game.matchState.wildPitch) {
                                    this.game.matchState2.dismissalKind = 0;
                                }
                                this.game.matchState2.statusText = "R";

                            } else {
                                this.game.matchState2.currentIndex = this.game.matchState2.slotTwo;
                                this.game.matchState2.dismissed[this.game.matchState2.slotTwo] = true;
                                this.game.matchState2.dismissalCodes[this.game.matchState2.slotTwo] = 3;
                                this.game.matchState2.lastMessage = "R";
                                this.game.matchState2.advanceBatter();
                                this.game.matchState.ended = true;
                                if (!this.game.matchState.wildPitch) {
                                    this.game.matchState2.dismissalKind = 0;
                                }
                                this.game.matchState2.statusText = "R";
                            }
                        }
                        // Common ending of the odd branch: screen 15, replaying and resultSent are
                        // set, and the return keeps the even branch from running too.
                        this.game.matchState.phase = 15;
                        this.game.matchState.replaying = true;
                        this.resultSent = true;
                        return;
                    }
                    // Even ballSpin: with neither flag, and with ballInAir alone, the current
                    // index is marked; catchMade moves to the partner slot first. Example:
                    // ballSpin 0 and catchMade with currentIndex equal to slotOne, so currentIndex
                    // becomes slotTwo and dismissed[slotTwo] is set.
                    if (!this.game.runActive && !this.game.runReturning) {
                        this.game.runActive = false;
                        this.game.runReturning = false;
                        this.waiting = false;
                        this.game.matchState2.dismissed[this.game.matchState2.currentIndex] = true;
                        this.game.matchState2.dismissalCodes[this.game.matchState2.currentIndex] = 3;
                        this.game.matchState2.lastMessage = "R";
                        this.game.matchState2.advanceBatter();
                        this.game.matchState.ended = true;
                        if (!this.game.matchState.wildPitch) {
                            this.game.matchState2.dismissalKind = 0;
                        }
                        this.game.matchState2.statusText = "R";
                    } else if (this.game.runActive) {
                        this.game.runActive = false;
                        this.game.runReturning = false;
                        this.waiting = false;
                        // Same slot switch as in the odd branch: slotTwo goes to slotOne, anything
                        // else goes to slotTwo.
                        if (this.game.matchState2.currentIndex == this.game.matchState2.slotTwo) {
                            this.game.matchState2.currentIndex = this.game.matchState2.slotOne;
                            this.game.matchState2.dismissed[this.game.matchState2.slotOne] = true;
                            this.game.matchState2.dismissalCodes[this.game.matchState2.slotOne] = 3;
                            this.game.matchState2.lastMessage = "R";
                            this.game.matchState2.advanceBatter();
                            this.game.matchState.ended = true;
                            if (!this.game.matchState.wildPitch) {
                                this.game.matchState2.dismissalKind = 0;
                            }
                            this.game.matchState2.statusText = "R";
                        } else {
                            this.game.matchState2.currentIndex = this.game.matchState2.slotTwo;
                            this.game.matchState2.dismissed[this.game.matchState2.slotTwo] = true;
                            this.game.matchState2.dismissalCodes[this.game.matchState2.slotTwo] = 3;
                            this.game.matchState2.lastMessage = "R";
                            this.game.matchState2.advanceBatter();
                            this.game.matchState.ended = true;
                            if (!this.game.matchState.wildPitch) {
                                this.game.matchState2.dismissalKind = 0;
                            }
                            this.game.matchState2.statusText = "R";
                        }
                    } else if (this.game.runReturning) {
                        this.game.runActive = false;
                        this.game.runReturning = false;
                        this.waiting = false;
                        this.game.matchState2.dismissed[this.game.matchState2.currentIndex] = true;
                        this.game.matchState2.dismissalCodes[this.game.matchState2.currentIndex] = 3;
                        this.game.matchState2.lastMessage = "R";
                        this.game.matchState2.advanceBatter();
                        this.game.matchState.ended = true;
                        if (!this.game.matchState.wildPitch) {
                            this.game.matchState2.dismissalKind = 0;
                        }
                        this.game.matchState2.statusText = "R";
                    }
                    // Common ending of the even branch, the same three writes as the odd one.
                    this.game.matchState.phase = 15;
                    this.game.matchState.replaying = true;
                    this.resultSent = true;
                }
            }
        }

    }

    // Decides where the ball goes from the shot type, zone, distance band and ball band.
    public final void resolveShot() {
        // Raised on every call, for played and missed balls alike.
        this.frameUpdated = true;
        // Online, side 2 takes the whole shot from the saved* values, while other sides report
        // their own with a "bd" message holding frameIndex, distanceBand, gameState.screenX, zone,
        // targetX and 1 or 0 for shotStarted, e.g. "bd 2|1|90|1|86|1|".
        if (this.game.midlet.isOnline) {
            if (this.game.matchState2.side == 2) {
                this.replyFrame = this.savedFrame;
                this.distanceBand = this.savedDistance;
                this.zone = this.savedZone;
                this.game.matchState.screenX = this.savedEdge;
                this.targetX = this.savedBallX;
                this.shotType = this.savedShotType;
                this.shotStarted = this.savedTemp;
            } else {
                this.replyFrame = this.frameIndex;
                // The boolean is sent as 1 or 0 so the record stays a plain list of numbers
                // separated by "|".
                int started = 0;
                if (this.shotStarted) {
                    started = 1;
                }

                this.game.midlet.send_msg("bd " + this.frameIndex + "|" + this.distanceBand + "|" + this.game.matchState.screenX + "|" + this.zone + "|" + this.targetX + "|" + started + "|");
            }
        }
        // After the match every input, frameIndex included, comes from the saved* fields.
        // Otherwise replyFrame is set from frameIndex, except online on side 2 where it keeps
        // savedFrame from the online block, and the same "bd" record is queued.
        if (this.game.offlineMode) {
            this.replyFrame = this.savedFrame;
            this.frameIndex = this.replyFrame;
            this.distanceBand = this.savedDistance;
            this.zone = this.savedZone;
            this.game.matchState.screenX = this.savedEdge;
            this.targetX = this.savedBallX;
            this.shotType = this.savedShotType;
            this.shotStarted = this.savedTemp;
            System.out.println("Frame REply :" + this.replyFrame + " temp:" + this.shotStarted);
        } else {
            if (!(this.game.midlet.isOnline && this.game.matchState2.side == 2)) {
                this.replyFrame = this.frameIndex;
            }
            int started = 0;
            if (this.shotStarted) {
                started = 1;
            }

            this.game.messageQueue.addElement("bd " + this.frameIndex + "|" + this.distanceBand + "|" + this.game.matchState.screenX + "|" + this.zone + "|" + this.targetX + "|" + started + "|");
        }
        // distanceBand from screenX relative to targetX: with targetX 86, screenX 84 to 103 gives
        // 1, 83 or less gives 2, 104 or more gives 3. The three tests cover every value, so the
        // band is always 1 to 3 below, and each band fixes a range of screenX inside which the
        // narrower windows below work.
        if (this.game.matchState.screenX >= this.targetX - 2 && this.game.matchState.screenX < this.targetX + 18) {
            this.distanceBand = 1;
        } else if (this.game.matchState.screenX < this.targetX - 2) {
            this.distanceBand = 2;
        } else if (this.game.matchState.screenX >= this.targetX + 18) {
            this.distanceBand = 3;
        }
        // notify stays 0 on paths that leave with break resolved before setting it; on those paths
        // the online "nm dummy|" message after the switch is not sent, though the queue copy still
        // is.
        int notify = 0;
        if (this.shotStarted) {
            // Two exits are used: break resolved leaves the whole block and keeps notify as it
            // stands, while break shotSwitch and the default case leave only the switch and fall
            // to the line after it, which sets notify to 1.
            resolved:
            {
                shotSwitch:
                switch (this.shotType) {
                    // Shot 1. Offline, replyFrame is frameIndex. Frames 1 and 2 give ballBand 1, 0
                    // or below gives 3, and frame 3 gives 2 only while sequenceEnded is false; any
                    // other frame keeps the previous ballBand, which after reset is 0 and lands in
                    // the default branches.
                    case 1:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame != 1 && this.replyFrame != 2) {
                            if (this.replyFrame <= 0) {
                                this.ballBand = 3;
                            } else if (this.replyFrame == 3 && !this.sequenceEnded) {
                                this.ballBand = 2;
                            }
                        } else {
                            this.ballBand = 1;
                        }

                        // Each shot's table is nested zone, then distanceBand, then ballBand; a
                        // branch either pins and moves the ball with moveBallTo, strikes it with
                        // strikeBall, or only reports.
                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // With distanceBand 1, screenX lies in targetX-2 to
                                                // targetX+17, so this test and the next one cover
                                                // every value. 11 to 17 past targetX sends the ball
                                                // to (targetX-11, targetY+90) with 4 and true; -2 to
                                                // 10 pins screenX to targetX+1 and ballY to
                                                // targetY+24 first. Example: targetX 86, targetY 0,
                                                // screenX 90 gives screenX 87, ballY 24 and
                                                // moveBallTo(77, 80, 3, false).
                                                if (this.game.matchState.screenX >= this.targetX + 11 && this.game.matchState.screenX <= this.targetX + 26) {
                                                    this.game.matchState.moveBallTo(this.targetX - 11, this.targetY + 90, 4, true);
                                                } else if (this.game.matchState.screenX < this.targetX + 11) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 24);
                                                    this.game.matchState.moveBallTo(this.targetX - 9, this.targetY + 80, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                // ballBand 2 acts only in the 11 to 17 part; balls
                                                // closer to the bat just report.
                                                if (this.game.matchState.screenX >= this.targetX + 11 && this.game.matchState.screenX <= this.targetX + 26) {
                                                    this.game.matchState.moveBallTo(this.targetX - 11, this.targetY + 90, 4, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                // ballBand 3 repeats the ballBand 1 rule exactly.
                                                if (this.game.matchState.screenX >= this.targetX + 11 && this.game.matchState.screenX <= this.targetX + 26) {
                                                    this.game.matchState.moveBallTo(this.targetX - 11, this.targetY + 90, 4, true);
                                                } else if (this.game.matchState.screenX < this.targetX + 11) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 24);
                                                    this.game.matchState.moveBallTo(this.targetX - 9, this.targetY + 80, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    // distanceBand 2 means screenX is below targetX-2, so the test
                                    // accepts targetX-26 to targetX-3 (60 to 83 for targetX 86).
                                    // Inside it the ball is pinned at (targetX-19, targetY+29) and
                                    // struck, and the block is left without notify.
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 26) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 19);
                                                    this.game.matchState.ballY = (short) (this.targetY + 29);
                                                    this.game.matchState.hitBall(0, 20, 1, 200);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            // ballBand 2 at this distance never moves the ball; it
                                            // only reports.
                                            case 2:
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 26) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 19);
                                                    this.game.matchState.ballY = (short) (this.targetY + 29);
                                                    // randomRange(5) adds (roll + 1) * 10 to 200, so a
                                                    // roll of 2 gives strikeBall(20, 20, 1, 230); unlike
                                                    // ballBand 1, the first argument here is 20.
                                                    short roll = this.game.randomBelow(5);
                                                    this.game.matchState.hitBall(20, 20, 1, 200 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    // Balls beyond targetX+17 under shot 1 zone 1 only report.
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            // Zones 2 and 3 of shot 1 share one rule for distanceBand 1 whatever
                            // the ballBand: screenX from targetX+5 up to the band's +17 limit
                            // sends the ball to (targetX-4, targetY+90) with 2 and true, and then
                            // reports; the other distances only report.
                            case 2:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX + 5 && this.game.matchState.screenX <= this.targetX + 22) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX + 5 && this.game.matchState.screenX <= this.targetX + 22) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX + 5 && this.game.matchState.screenX <= this.targetX + 22) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX + 5 && this.game.matchState.screenX <= this.targetX + 22) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX + 5 && this.game.matchState.screenX <= this.targetX + 22) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX + 5 && this.game.matchState.screenX <= this.targetX + 22) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 2 has no ballBand step and uses only zone and distance. It sends and
                    // queues "nm dummy|" itself before choosing, in addition to the copies made
                    // after the switch.
                    case 2:
                        if (this.game.midlet.isOnline && this.game.matchState2.side == 1) {
                            this.game.midlet.send_msg("nm dummy|");
                        }
                        if (!this.game.offlineMode) {
                            this.game.messageQueue.addElement("nm dummy|");
                        }
                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        // Zone 1, distanceBand 1: from targetX+10 up to the band's
                                        // limit the ball is pinned at (targetX+14, targetY+28) and
                                        // moved to (targetX+18, targetY+90) with 2 and false.
                                        // Every path of this distance leaves without setting
                                        // notify.
                                        if (this.game.matchState.screenX >= this.targetX + 10 && this.game.matchState.screenX <= this.targetX + 19) {
                                            this.game.matchState.screenX = (short) (this.targetX + 14);
                                            this.game.matchState.ballY = (short) (this.targetY + 28);
                                            this.game.matchState.moveBallTo(this.targetX + 18, this.targetY + 90, 2, false);
                                            break resolved;
                                        }
                                        if (this.game.matchState.screenX > this.targetX + 19 && this.game.matchState.screenX <= this.targetX + 27) {
                                            this.game.matchState.moveBallTo(this.targetX + 34, this.targetY + 80, 2, true);
                                        }
                                        break resolved;
                                    case 2:
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            // Zones 2 and 3 share this rule: distanceBand 1 with screenX from
                            // targetX+6 up to the band limit sends the ball to (targetX-4,
                            // targetY+90) and reports; other distances only report.
                            case 2:
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        if (this.game.matchState.screenX >= this.targetX + 6 && this.game.matchState.screenX <= this.targetX + 22) {
                                            this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                        }
                                        notify = 1;
                                        break resolved;
                                    case 2:
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 3. Frame 1 gives ballBand 1, 0 or below gives 3, 2 and above give 2, so
                    // every frame selects a band.
                    case 3:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame == 1) {
                            this.ballBand = 1;
                        } else if (this.replyFrame <= 0) {
                            this.ballBand = 3;
                        } else if (this.replyFrame >= 2) {
                            this.ballBand = 2;
                        }

                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            // Zone 1, distanceBand 1, ballBand 1 has no position
                                            // test: the ball is pinned at (targetX+9, targetY+20),
                                            // marked as a lob and struck with 450 + (roll + 1) *
                                            // 10 from randomRange(20), e.g. roll 5 gives 510; the
                                            // block is left without notify.
                                            case 1: {
                                                this.game.matchState.screenX = (short) (this.targetX + 9);
                                                this.game.matchState.ballY = (short) (this.targetY + 20);
                                                this.game.matchState.isLob = true;
                                                short roll = this.game.randomBelow(20);
                                                this.game.matchState.hitBall(0, 20, 2, 450 + (roll + 1) * 10);
                                                break resolved;
                                            }
                                            case 2:
                                                // ballBand 2 acts only from targetX to targetX+13,
                                                // sending the ball to (targetX+30, targetY+90) with
                                                // 4 and true, then reports.
                                                if (this.game.matchState.screenX >= this.targetX && this.game.matchState.screenX <= this.targetX + 13) {
                                                    this.game.matchState.moveBallTo(this.targetX + 30, this.targetY + 90, 4, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            // ballBand 3 is the ballBand 1 rule with
                                            // randomRange(10), third argument 4 and base 400: a
                                            // roll of 3 gives strikeBall(0, 20, 4, 440).
                                            case 3: {
                                                this.game.matchState.screenX = (short) (this.targetX + 9);
                                                this.game.matchState.ballY = (short) (this.targetY + 20);
                                                this.game.matchState.isLob = true;
                                                short roll = this.game.randomBelow(10);
                                                this.game.matchState.hitBall(0, 20, 4, 400 + (roll + 1) * 10);
                                                break resolved;
                                            }
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // screenX + 5 >= targetX - 5 is screenX >= targetX -
                                                // 10, and distanceBand 2 keeps it below targetX-2,
                                                // so this accepts targetX-10 to targetX-3 (76 to 83
                                                // for targetX 86). The ball is pinned at (targetX+4,
                                                // targetY+21), marked as a lob and struck with base
                                                // 350.
                                                if (this.game.matchState.screenX + 5 >= this.targetX - 5) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 4);
                                                    this.game.matchState.ballY = (short) (this.targetY + 21);
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(30, 30, 4, 350 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                // Same window as ballBand 1, but the ball is pinned
                                                // at targetX-4, not marked as a lob, and struck with
                                                // the fixed values (70, 20, 1, 50) with no roll.
                                                if (this.game.matchState.screenX + 5 >= this.targetX - 5) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 4);
                                                    this.game.matchState.ballY = (short) (this.targetY + 21);
                                                    this.game.matchState.hitBall(70, 20, 1, 50);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                // distanceBand 3 starts at targetX+18, so this
                                                // accepts targetX+18 to targetX+40 (104 to 126 for
                                                // targetX 86). The ball is pinned high at
                                                // (targetX+36, targetY+6), marked as a lob and
                                                // struck with 450 + (roll + 1) * 10 from
                                                // randomRange(20).
                                                if (this.game.matchState.screenX <= this.targetX + 40) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 36);
                                                    this.game.matchState.ballY = (short) (this.targetY + 6);
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(20);
                                                    this.game.matchState.hitBall(20, 20, 2, 450 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                // ballBand 3 uses the same window and pin but
                                                // randomRange(10), third argument 4 and base 550: a
                                                // roll of 0 gives 560.
                                                if (this.game.matchState.screenX <= this.targetX + 40) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 36);
                                                    this.game.matchState.ballY = (short) (this.targetY + 6);
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(0, 20, 4, 550 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            // Zones 2 and 3 of shot 3 share one rule: distanceBand 1, any
                            // ballBand, screenX from targetX up to the band's limit sends the ball
                            // to (targetX-4, targetY+90); everything else only reports.
                            case 2:
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX && this.game.matchState.screenX <= this.targetX + 20) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 4. Frames 0 to 3 all give ballBand 1, so frame 0 counts as band 1 here
                    // unlike shots 3 and 5; negative frames give 3 and 4 or above give 2.
                    case 4:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame != 1 && this.replyFrame != 2 && this.replyFrame != 3 && this.replyFrame != 0) {
                            if (this.replyFrame <= 0) {
                                this.ballBand = 3;
                            } else if (this.replyFrame >= 4) {
                                this.ballBand = 2;
                            }
                        } else {
                            this.ballBand = 1;
                        }

                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 1, distanceBand 1: only ballBand 1 acts, from
                                                // targetX-2 to targetX+10, sending the ball to
                                                // (targetX+7, targetY+88) with 3 and true, then
                                                // reporting.
                                                if (this.game.matchState.screenX >= this.targetX - 6 && this.game.matchState.screenX <= this.targetX + 10) {
                                                    this.game.matchState.moveBallTo(this.targetX + 7, this.targetY + 88, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // distanceBand 2, ballBand 1: targetX-17 to
                                                // targetX-8 pins the ball at (targetX-12,
                                                // targetY+46) and strikes it with 100 + (roll + 1) *
                                                // 10 from randomRange(5), e.g. roll 4 gives 150,
                                                // leaving without notify.
                                                if (this.game.matchState.screenX >= this.targetX - 17 && this.game.matchState.screenX <= this.targetX - 8) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 12);
                                                    this.game.matchState.ballY = (short) (this.targetY + 46);
                                                    short roll = this.game.randomBelow(5);
                                                    this.game.matchState.hitBall(0, 20, 3, 100 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 2:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zones 2 and 3 of shot 4 give every ballBand at
                                                // distanceBand 1 the same rule: targetX-2 to
                                                // targetX+8 sends the ball to (targetX+12,
                                                // targetY+88), then reports.
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX + 12, this.targetY + 88, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX + 12, this.targetY + 88, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX + 12, this.targetY + 88, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 2, distanceBand 2, ballBand 1: the ball is
                                                // pinned at (targetX-14, targetY+56) and struck with
                                                // 100 + roll * 10 from randomRange(3), without the
                                                // +1 used elsewhere, so roll 2 gives 120.
                                                if (this.game.matchState.screenX >= this.targetX - 17 && this.game.matchState.screenX <= this.targetX - 8) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 14);
                                                    this.game.matchState.ballY = (short) (this.targetY + 56);
                                                    short roll = this.game.randomBelow(3);
                                                    this.game.matchState.hitBall(30, 30, 3, 100 + roll * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX + 12, this.targetY + 88, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX + 12, this.targetY + 88, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX + 12, this.targetY + 88, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 3 differs from zone 2 only in the pin
                                                // (targetX-16, targetY+66) and in 60, 20 as the
                                                // first two strike values.
                                                if (this.game.matchState.screenX >= this.targetX - 17 && this.game.matchState.screenX <= this.targetX - 8) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 16);
                                                    this.game.matchState.ballY = (short) (this.targetY + 66);
                                                    short roll = this.game.randomBelow(3);
                                                    this.game.matchState.hitBall(60, 20, 3, 100 + roll * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 5 uses the shot 3 split: frame 1 gives ballBand 1, 0 or below gives 3,
                    // anything else gives 2. Like shot 2, it sends and queues "nm dummy|" before
                    // choosing.
                    case 5:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame == 1) {
                            this.ballBand = 1;
                        } else if (this.replyFrame <= 0) {
                            this.ballBand = 3;
                        } else {
                            this.ballBand = 2;
                        }
                        if (this.game.midlet.isOnline && this.game.matchState2.side == 1) {
                            this.game.midlet.send_msg("nm dummy|");
                        }
                        if (!this.game.offlineMode) {
                            this.game.messageQueue.addElement("nm dummy|");
                        }
                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                                // Zone 1, distanceBand 1, every ballBand: targetX-1
                                                // up to the band limit sends the ball to (targetX+7,
                                                // targetY+90) with 3 and false, then reports.
                                                if (this.game.matchState.screenX >= this.targetX - 1 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 7, this.targetY + 90, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 1 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 7, this.targetY + 90, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 2:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                                // Zone 2, distanceBand 1, ballBand 1 or 2: targetX-6
                                                // to targetX+3 pins the ball at (targetX-1,
                                                // targetY+59) and moves it to (targetX-5,
                                                // targetY+93); targetX+4 to targetX+15 moves it to
                                                // (targetX+15, targetY+90). Both leave without
                                                // notify at this distance, while the same moves at
                                                // distances 2 and 3 below do report.
                                                if (this.game.matchState.screenX >= this.targetX - 6 && this.game.matchState.screenX <= this.targetX + 3) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 59);
                                                    this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX + 3 && this.game.matchState.screenX <= this.targetX + 15) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, false);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                                // Same two windows as distanceBand 1, but here the
                                                // branch always reports afterwards.
                                                if (this.game.matchState.screenX >= this.targetX - 6 && this.game.matchState.screenX <= this.targetX + 3) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 59);
                                                    this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                                                } else if (this.game.matchState.screenX > this.targetX + 3 && this.game.matchState.screenX <= this.targetX + 15) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 6 && this.game.matchState.screenX <= this.targetX + 3) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 59);
                                                    this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                                                } else if (this.game.matchState.screenX > this.targetX + 3 && this.game.matchState.screenX <= this.targetX + 15) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                                // Zone 3 uses the zone 2 windows with the ball
                                                // pinned at (targetX+1, targetY+65), and every
                                                // distance reports.
                                                if (this.game.matchState.screenX >= this.targetX - 6 && this.game.matchState.screenX <= this.targetX + 3) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 65);
                                                    this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                                                } else if (this.game.matchState.screenX > this.targetX + 3 && this.game.matchState.screenX <= this.targetX + 15) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 6 && this.game.matchState.screenX <= this.targetX + 3) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 65);
                                                    this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                                                } else if (this.game.matchState.screenX > this.targetX + 3 && this.game.matchState.screenX <= this.targetX + 15) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 6 && this.game.matchState.screenX <= this.targetX + 3) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 1);
                                                    this.game.matchState.ballY = (short) (this.targetY + 65);
                                                    this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                                                } else if (this.game.matchState.screenX > this.targetX + 3 && this.game.matchState.screenX <= this.targetX + 15) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 6. Frames 0, 1 and 2 give ballBand 1, negative frames give 3, 3 or
                    // above give 2.
                    case 6:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame != 1 && this.replyFrame != 2 && this.replyFrame != 0) {
                            if (this.replyFrame <= 0) {
                                this.ballBand = 3;
                            } else if (this.replyFrame >= 3) {
                                this.ballBand = 2;
                            }
                        } else {
                            this.ballBand = 1;
                        }

                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        // notify is raised before the band switch, so every
                                        // distance-1 path of zone 1 reports; all three bands move
                                        // the ball to (targetX-17, targetY+87) with 2 and true,
                                        // with no position test.
                                        notify = 1;
                                        switch (this.ballBand) {
                                            case 1:
                                                this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, true);
                                                break resolved;
                                            case 2:
                                                this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, true);
                                                break resolved;
                                            case 3:
                                                this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, true);
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // distanceBand 2 keeps screenX below targetX-2, so
                                                // this accepts targetX-8 to targetX-3; bands 1 and 2
                                                // move with false and band 3 with true, all to
                                                // (targetX-17, targetY+87).
                                                if (this.game.matchState.screenX >= this.targetX - 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX <= this.targetX + 7) {
                                                    this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX <= this.targetX + 7) {
                                                    this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX <= this.targetX + 7) {
                                                    this.game.matchState.moveBallTo(this.targetX - 17, this.targetY + 87, 2, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 2:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 2, distanceBand 1, ballBand 1: from the
                                                // band's lower limit up to targetX+5 the ball is
                                                // marked as a lob and struck with 200 + (roll + 1) *
                                                // 10 from randomRange(10), without notify. The
                                                // second window is reached only when the first
                                                // fails, which leaves targetX+6 to targetX+8.
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(0, 20, 4, 200 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                // ballBand 2 and 3 have no strike: targetX-2 to
                                                // targetX+8 sends the ball to (targetX-4,
                                                // targetY+90), then reports.
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // distanceBand 2, ballBand 1: targetX-10 to
                                                // targetX-3 marks a lob and strikes with 10, 30 as
                                                // the first two values and base 200.
                                                if (this.game.matchState.screenX >= this.targetX - 10 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(10, 30, 4, 200 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                // ballBand 2 here accepts only targetX-4 and
                                                // targetX-3, since the band keeps screenX below
                                                // targetX-2, and moves the ball to (targetX-6,
                                                // targetY+90).
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 6, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                // distanceBand 3, ballBand 1: targetX+24 to
                                                // targetX+35 marks a lob and strikes with base 200,
                                                // without notify.
                                                if (this.game.matchState.screenX >= this.targetX + 24 && this.game.matchState.screenX <= this.targetX + 35) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(0, 20, 4, 200 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX + 20 && this.game.matchState.screenX <= this.targetX + 28) {
                                                    // This target is the fixed screen point (122, -7),
                                                    // not an offset from targetX or targetY, so it does
                                                    // not move with the bat.
                                                    this.game.matchState.moveBallTo(122, -7, 3, false);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX - 3) {
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(0, 20, 4, 200 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                // Zone 3, distanceBand 1, bands 2 and 3: targetX-4
                                                // to targetX+8 sends the ball to (targetX-4,
                                                // targetY+90), then reports.
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 3, distanceBand 2, ballBand 1: targetX-13 to
                                                // targetX-3 strikes with third argument 2 and base
                                                // 100 from randomRange(10), without the lob flag;
                                                // roll 4 gives 150.
                                                if (this.game.matchState.screenX >= this.targetX - 13 && this.game.matchState.screenX <= this.targetX - 2) {
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(0, 20, 2, 100 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 4 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.moveBallTo(this.targetX - 4, this.targetY + 90, 2, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        notify = 1;
                                        break resolved;
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 7. Frames 1 and 2 give ballBand 1, 3 or above give 2, 0 or below give
                    // 3.
                    case 7:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame >= 1 && this.replyFrame <= 2) {
                            this.ballBand = 1;
                        } else if (this.replyFrame >= 3) {
                            this.ballBand = 2;
                        } else if (this.replyFrame <= 0) {
                            this.ballBand = 3;
                        }

                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Most shot 7 branches share one rule: screenX from
                                                // targetX-12 to targetX+5 sends the ball to
                                                // (targetX+15, targetY+90) with 3 and true, then
                                                // reports. Only distanceBand 2 with ballBand 1
                                                // differs, in each zone.
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // targetX-24 to targetX-12 pins the ball at
                                                // (targetX-13, targetY+50), marks a lob and strikes
                                                // with 850 + roll * 10; a roll of 16 or more from
                                                // randomRange(20) also raises bigHit. Example: roll
                                                // 17 gives bigHit and strikeBall(50, 30, 3, 1020).
                                                if (this.game.matchState.screenX >= this.targetX - 24 && this.game.matchState.screenX <= this.targetX - 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 13);
                                                    this.game.matchState.ballY = (short) (this.targetY + 50);
                                                    this.game.matchState.isLob = true;
                                                    short roll;
                                                    if ((roll = this.game.randomBelow(20)) >= 16) {
                                                        this.bigHit = true;
                                                    }
                                                    this.game.matchState.hitBall(50, 30, 3, 850 + roll * 10);
                                                    break resolved;
                                                }
                                                // targetX-11 to targetX-3 moves the ball and then
                                                // leaves only the switch, so the line after it
                                                // raises notify.
                                                if (this.game.matchState.screenX > this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                    break shotSwitch;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 2:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 2 pins the ball at ballY targetY+60 and
                                                // strikes with 400 + roll * 10 from randomRange(10),
                                                // e.g. roll 3 gives 430, and never raises bigHit.
                                                if (this.game.matchState.screenX >= this.targetX - 24 && this.game.matchState.screenX <= this.targetX - 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 13);
                                                    this.game.matchState.ballY = (short) (this.targetY + 60);
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(50, 30, 3, 400 + roll * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                    break shotSwitch;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 3 pins at targetY+66 and strikes with (60,
                                                // 20, 3, 350 + roll * 10), also without bigHit.
                                                if (this.game.matchState.screenX >= this.targetX - 24 && this.game.matchState.screenX <= this.targetX - 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX - 13);
                                                    this.game.matchState.ballY = (short) (this.targetY + 66);
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(60, 20, 3, 350 + roll * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                    break shotSwitch;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX >= this.targetX - 12 && this.game.matchState.screenX <= this.targetX + 5) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 8 uses the shot 6 split: frames 0 to 2 give ballBand 1, negative frames
                    // 3, 3 and above 2.
                    case 8:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame != 1 && this.replyFrame != 2 && this.replyFrame != 0) {
                            if (this.replyFrame <= 0) {
                                this.ballBand = 3;
                            } else if (this.replyFrame >= 3) {
                                this.ballBand = 2;
                            }
                        } else {
                            this.ballBand = 1;
                        }

                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 1, distanceBand 1, ballBand 1: targetX-2 to
                                                // targetX+8 pins the ball at (targetX+6, targetY+34)
                                                // and moves it to (targetX-9, targetY+80) with 3 and
                                                // false, without notify; targetX+9 to targetX+17
                                                // sends it to (targetX+15, targetY+90) and reports.
                                                if (this.game.matchState.screenX >= this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 6);
                                                    this.game.matchState.ballY = (short) (this.targetY + 34);
                                                    this.game.matchState.moveBallTo(this.targetX - 9, this.targetY + 80, 3, false);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                // The other bands use only the targetX+9 to
                                                // targetX+17 window, the same (targetX+15,
                                                // targetY+90) move shared across shot 8.
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 2:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // The window is targetX-12 to targetX+18, which
                                                // covers all of distanceBand 1 (targetX-2 to
                                                // targetX+17), so this always fires here: the ball
                                                // is pinned at (targetX+3, targetY+53) and a roll
                                                // below 5 from randomRange(10) strikes with third
                                                // argument 3, otherwise 4. Example: roll 7 gives
                                                // strikeBall(70, 20, 4, 100).
                                                if (this.game.matchState.screenX >= this.targetX - 2 - 10 && this.game.matchState.screenX <= this.targetX + 8 + 10) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 3);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    short roll;
                                                    if ((roll = this.game.randomBelow(10)) < 5) {
                                                        this.game.matchState.hitBall(70, 20, 3, 100);
                                                        break resolved;
                                                    }
                                                    this.game.matchState.hitBall(70, 20, 4, 100);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 3:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 3 narrows the window to targetX-2 to
                                                // targetX+8, pins ballY at targetY+66 and strikes
                                                // with (80, 10, 3 or 4, 75), the 3 or 4 again chosen
                                                // by a roll below 5.
                                                if (this.game.matchState.screenX >= this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 8) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 3);
                                                    this.game.matchState.ballY = (short) (this.targetY + 66);
                                                    short roll;
                                                    if ((roll = this.game.randomBelow(10)) < 5) {
                                                        this.game.matchState.hitBall(80, 10, 3, 75);
                                                        break resolved;
                                                    }
                                                    this.game.matchState.hitBall(80, 10, 4, 75);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                            case 3:
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX + 8 && this.game.matchState.screenX <= this.targetX + 17) {
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // Shot 9. Frames 1 to 3 give ballBand 1, below 1 gives 3, 4 or above give 2.
                    case 9:
                        if (!this.game.midlet.isOnline) {
                            this.replyFrame = this.frameIndex;
                        }

                        if (this.replyFrame >= 1 && this.replyFrame <= 3) {
                            this.ballBand = 1;
                        } else if (this.replyFrame < 1) {
                            this.ballBand = 3;
                        } else if (this.replyFrame >= 4) {
                            this.ballBand = 2;
                        }

                        switch (this.zone) {
                            case 1:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Both windows give the same lob: a roll from
                                                // randomRange(20) of 16 or more raises bigHit, and
                                                // the strike uses 850 + (roll + 1) * 10, so roll 16
                                                // gives bigHit and 1020. A screenX of exactly
                                                // targetX-2 matches neither window and only reports.
                                                if (this.game.matchState.screenX >= this.targetX - 16 && this.game.matchState.screenX <= this.targetX - 3) {
                                                    this.game.matchState.isLob = true;
                                                    short roll;
                                                    if ((roll = this.game.randomBelow(20)) >= 16) {
                                                        this.bigHit = true;
                                                    }
                                                    this.game.matchState.hitBall(50, 30, 4, 850 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.isLob = true;
                                                    short roll;
                                                    if ((roll = this.game.randomBelow(20)) >= 16) {
                                                        this.bigHit = true;
                                                    }
                                                    this.game.matchState.hitBall(50, 30, 4, 850 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                // Bands 2 and 3 pin the ball at (targetX+8,
                                                // targetY+53) for screenX from targetX-1 to
                                                // targetX+12, then send it to (targetX+15,
                                                // targetY+90) and report.
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // distanceBand 2, ballBand 1 keeps the bigHit rule
                                                // but uses 60 as the first strike value; the
                                                // targetX-1 to targetX+12 window here only moves the
                                                // ball.
                                                if (this.game.matchState.screenX >= this.targetX - 16 && this.game.matchState.screenX <= this.targetX - 3) {
                                                    this.game.matchState.isLob = true;
                                                    short roll;
                                                    if ((roll = this.game.randomBelow(20)) >= 16) {
                                                        this.bigHit = true;
                                                    }
                                                    this.game.matchState.hitBall(60, 30, 4, 850 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.isLob = true;
                                                    short roll;
                                                    if ((roll = this.game.randomBelow(20)) >= 16) {
                                                        this.bigHit = true;
                                                    }
                                                    this.game.matchState.hitBall(50, 30, 4, 850 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 2:
                                switch (this.distanceBand) {
                                    case 1:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 2 drops bigHit and uses randomRange(10) with
                                                // base 400: the left window strikes with 30, 30 and
                                                // the right one with 20, 30, so roll 0 gives 410 in
                                                // both.
                                                if (this.game.matchState.screenX >= this.targetX - 16 && this.game.matchState.screenX <= this.targetX - 3) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(30, 30, 4, 400 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(20, 30, 4, 400 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                // Zone 2, distanceBand 2, ballBand 1: targetX-16 to
                                                // targetX-3 strikes with 60, 30 and base 400.
                                                if (this.game.matchState.screenX >= this.targetX - 16 && this.game.matchState.screenX <= this.targetX - 3) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(60, 30, 4, 400 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(10, 30, 4, 500 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            case 3:
                                switch (this.distanceBand) {
                                    // Zone 3 treats distanceBands 1 and 2 alike: targetX-16 to
                                    // targetX-3 marks a lob and strikes with (60, 20, 4, 350 +
                                    // (roll + 1) * 10), otherwise targetX-1 to targetX+12 pins and
                                    // moves the ball as in the other bands.
                                    case 1:
                                    case 2:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX >= this.targetX - 16 && this.game.matchState.screenX <= this.targetX - 3) {
                                                    this.game.matchState.isLob = true;
                                                    short roll = this.game.randomBelow(10);
                                                    this.game.matchState.hitBall(60, 20, 4, 350 + (roll + 1) * 10);
                                                    break resolved;
                                                }
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    case 3:
                                        switch (this.ballBand) {
                                            case 1:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 2:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            case 3:
                                                if (this.game.matchState.screenX > this.targetX - 2 && this.game.matchState.screenX <= this.targetX + 12) {
                                                    this.game.matchState.screenX = (short) (this.targetX + 8);
                                                    this.game.matchState.ballY = (short) (this.targetY + 53);
                                                    this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                                                }
                                                notify = 1;
                                                break resolved;
                                            default:
                                                notify = 1;
                                                break resolved;
                                        }
                                    default:
                                        notify = 1;
                                        break resolved;
                                }
                            default:
                                notify = 1;
                                break resolved;
                        }
                    // shotType 0, 10 or any other value matches no case; break leaves the switch
                    // and the next line raises notify.
                    default:
                        break;
                }
                // Reached by the default case and by break shotSwitch; every break resolved skips
                // it.
                notify = 1;
            }
            // The peer message goes out only online, on side 1 and with notify raised; the queue
            // copy below is added whenever the match is not over, whatever notify holds.
            if (this.game.midlet.isOnline && notify != 0 && this.game.matchState2.side == 1) {
                this.game.midlet.send_msg("nm dummy|");
            }
            if (!this.game.offlineMode) {
                this.game.messageQueue.addElement("nm dummy|");
                return;
            }

        } else { // the ball was missed
            System.out.println("miss/out/wide:" + this.zone);
            // A miss always reports, to the peer when online on side 1 and to the queue unless the
            // match is over, before the ball is moved.
            if (this.game.midlet.isOnline && this.game.matchState2.side == 1) {
                this.game.midlet.send_msg("nm dummy|");
            }
            if (!this.game.offlineMode) {
                this.game.messageQueue.addElement("nm dummy|");
            }
            // frameIndex is set to 0 before the ball is moved; the next reset returns it to -1.
            this.frameIndex = 0;
            switch (this.zone) {
                case 1:
                    // Zone 1 uses open bounds: screenX strictly between targetX+7 and targetX+27
                    // (94 to 112 for targetX 86) sends the ball to (targetX+20, targetY+90) with 3
                    // and true.
                    if (this.game.matchState.screenX > this.targetX + 7 && this.game.matchState.screenX < this.targetX + 27) {
                        this.game.matchState.moveBallTo(this.targetX + 20, this.targetY + 90, 3, true);
                    }
                    break;
                case 2:
                    // Zone 2: targetX to targetX+9 pins the ball at (targetX+5, targetY+49) and
                    // moves it to (targetX-5, targetY+93) with false; targetX+10 to targetX+20
                    // sends it to (targetX+15, targetY+90) with true.
                    if (this.game.matchState.screenX >= this.targetX && this.game.matchState.screenX <= this.targetX + 9) {
                        this.game.matchState.screenX = (short) (this.targetX + 5);
                        this.game.matchState.ballY = (short) (this.targetY + 49);
                        this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                        return;
                    }
                    if (this.game.matchState.screenX > this.targetX + 9 && this.game.matchState.screenX <= this.targetX + 20) {
                        this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                        return;
                    }
                    break;
                case 3:
                    // Zone 3 repeats the zone 2 windows with ballY pinned at targetY+66; any other
                    // zone, or a position outside the windows, leaves the ball where it is.
                    if (this.game.matchState.screenX >= this.targetX && this.game.matchState.screenX <= this.targetX + 9) {
                        this.game.matchState.screenX = (short) (this.targetX + 5);
                        this.game.matchState.ballY = (short) (this.targetY + 66);
                        this.game.matchState.moveBallTo(this.targetX - 5, this.targetY + 93, 3, false);
                        return;
                    }
                    if (this.game.matchState.screenX > this.targetX + 9 && this.game.matchState.screenX <= this.targetX + 20) {
                        this.game.matchState.moveBallTo(this.targetX + 15, this.targetY + 90, 3, true);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

    }

}
