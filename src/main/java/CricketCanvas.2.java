import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas and game loop. run() drives per-screen animation, match updates, credits
 * scrolling and the multiplayer runner sync.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {

    public int screenWidth = 320;
    public int screenHeight = 240;
    public MidiPlayer screenManager;
    public int selectedIndex = 0;
    public cricket midlet;
    public int frame;
    public short clipWidth = 176;
    public Random random = new Random();
    public boolean running = true;
    public boolean active = false;
    public boolean systemStarted, loading, canvasActive;
    public Image ballImage2, wicketImage, titleImage2;
    public Image ballSprite, fielderImage, bowlerImage;
    public Image scoreboard, scoreIcon, unmuteBtn;
    public ActionPanel fielders;
    public GameState matchState;
    public keeper animator;
    public Innings matchState2;
    public boolean batting;
    public short bowlerSpeed;
    public boolean runReturning;
    public short runCount;
    public boolean runActive, atCrease;
    public short ballX, ballY;
    public boolean keysEnabled;
    public short ballDelay;
    /**
     * stepSlide reads indices 1 to 33, so this needs at least 34 entries.
     */
    public short[] fieldPositions;
    public boolean runnerMoving;
    public short batsmanFrame, batsmanIndex;
    public Vector messageQueue;
    public int commentaryIndex;
    public boolean drawn;
    public Image splashBg;
    public byte screenId;
    public int scrollX;
    public boolean ballHit;
    public KitSpriteLoader fonts;
    public Image batsmanWalkSprite;
    public boolean startMusic;
    public int creditOffset;
    public boolean animationStep, clipReset, destroyed;

    /**
     * Each load replaces fontSet.images[0], so it is read straight after its own load. The null
     * checks keep sprites from an earlier call, although the load still runs.
     */
    private void loadSprites2() {
        fonts.loadSprite("bowler", 0);
        if (bowlerSprite == null) {
            bowlerSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("fielder", 0);
        if (fielderSprite == null) {
            fielderSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("batsman", 0);
        if (batsmanSprite == null) {
            batsmanSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("runner", 0);
        if (batsmanWalkSprite == null) {
            batsmanWalkSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("keeper", 0);
        if (keeperSprite == null) {
            keeperSprite = fonts.spriteImages[0];
        }

        System.gc();
    }

    private void loadFonts() {
        fonts.loadSprite("font10", 1);
        fonts.loadSprite("font10", 0);
        fonts.loadSprite("font10", 2);
        fonts.loadSprite("font10", 3);

        System.gc();
    }

    /**
     * Loads the images for the stage named by currentScreen and drops the previous stage's images
     * first, with System.gc() between loads to keep the peak heap low. The null checks mean
     * repeated calls load nothing twice.
     */
    private void loadImages2() {
        try {

            if (midlet.screen == "asksound") {
                loadFonts();

                // The intro images are released here so they can be collected before the dialog
                // images load.
                midlet.images[0] = null;
                midlet.images[1] = null;

                System.gc();

                if (backgroundImage == null) {
                    backgroundImage = Image.createImage("/background.png");
                }
                System.gc();
                if (batsmanLogo == null) {
                    batsmanLogo = Image.createImage("/batsman_logo.png");
                }
                System.gc();
                if (iccLogo == null) {
                    iccLogo = Image.createImage("/icc_logo.png");
                }
                System.gc();
            } else if (midlet.screen == "splash") {

                // The asksound dialog images are released before the splash image loads.
                backgroundImage = null;
                batsmanLogo = null;
                iccLogo = null;
                System.gc();
                if (splashBg == null) {
                    splashBg = Image.createImage("/splash.png");
                }
                System.gc();
                repaint();
            } else if (midlet.screen == "menu") {
                // Menu intro: prepare home menu gameplay sprites
            splashBg = null;
            // The splash image is released above before the full gameplay set loads.
            loadMenuImages();
            if (ballImage == null) {
                ballImage = Image.createImage("/ball.png");
            }
            if (ballImage2 == null) {
                ballImage2 = Image.createImage("/ballnew.png");
            }
            if (pitchImage == null) {
                pitchImage = Image.createImage("/pitch.png");
            }
            if (starImage == null) {
                starImage = Image.createImage("/star.png");
            }
            if (wicketImage == null) {
                wicketImage = Image.createImage("/stumps.png");
            }
            if (ballHitImage == null) {
                ballHitImage = Image.createImage("/stumps_out.png");
            }
            if (titleImage2 == null) {
                titleImage2 = Image.createImage("/ball_inter.png");
            }
            if (ballInterOldImage == null) {
                ballInterOldImage = Image.createImage("/ball_inter_old.png");
            }
            if (ballSmallImage == null) {
                ballSmallImage = Image.createImage("/smallball.png");
            }
            if (ballSprite == null) {
                ballSprite = Image.createImage("/smallball_old.png");
            }
            if (ballsBarImage == null) {
                ballsBarImage = Image.createImage("/barfill.png");
            }
            if (ballBarImage == null) {
                ballBarImage = Image.createImage("/barfill_old.png");
            }
            if (ballImage4 == null) {
                ballImage4 = Image.createImage("/duck.png");
            }
            if (bowlerImage == null) {
                bowlerImage = Image.createImage("/bbs.png");
            }
            if (cupImage == null) {
                cupImage = Image.createImage("/cup.png");
            }
            if (fielderImage == null) {
                fielderImage = Image.createImage("/umpire1.png");
            }
            if (pressBoxImage == null) {
                pressBoxImage = Image.createImage("/Press_5_box.png");
            }
            if (crowdImage == null) {
                crowdImage = Image.createImage("/crowd.png");
            }
            if (scoreboard == null) {
                scoreboard = Image.createImage("/jump.png");
            }
            if (unmuteBtn == null) {
                unmuteBtn = Image.createImage("/four.png");
            }
            if (scoreIcon == null) {
                scoreIcon = Image.createImage("/six.png");
            }
            if (outImage == null) {
                outImage = Image.createImage("/out.png");
            }

            loadSprites2();

            }
        } catch (Exception exception) {
            // The exception is only logged. Images after the failing one stay null.
            System.out.println("exception in load images ::: " + exception);
        }
    }

    public final short randomBelow(int bound) {
        short value;
        // nextInt() can be negative, so the remainder lies in (-bound, bound) and abs folds it to
        // 0..bound-1. For example, nextInt() = -17 with bound 10 gives -7, then 7. A bound of 0
        // throws ArithmeticException, and bounds above 32768 can wrap in the short cast.
        return value = (short) Math.abs((short) (random.nextInt() % bound));
    }

    private void processNextMessage() {
        try {
            drawn = true;
            // Handles one message per call. commentaryIndex only moves past a message once
            // processData returns, so a message that throws is retried on the next frame. Entries
            // are not removed here; the index just moves along the vector.
            if (commentaryIndex < messageQueue.size()) {
                String data = (String) messageQueue.elementAt(commentaryIndex);
                midlet.processData(data);
                commentaryIndex++;
            }
        } catch (Exception e) {
        }
    }

    private void updateGame() {
        // Phases 10, 11 and 12 use advanceRun and the runner update instead of advance. Fielders
        // and animator are updated in every phase.
        if (matchState.phase != 10
                && matchState.phase != 12
                && matchState.phase != 11) {
            matchState.update();
        } else {
            matchState.updateHit();
            updateRunner();
        }
        fielders.update();
        animator.update();
    }

    private void stepSlide() {
        if (matchState.pitchDone) {
            // ballDelay is bumped before use, so fieldPositions is read at 1..33 and index 0 is
            // skipped.
            ballDelay++;

            if (ballDelay < 34) {
                highlightX -= fieldPositions[ballDelay];
            } else {
                // After 33 steps the slide ends at the fixed positions highlightX 225 and highlightY
                // 121, and ballDelay resets for the next slide.
                matchState.pitchDone = false;
                highlightX = 225;
                highlightY = 121;
                ballDelay = 0;
            }
            repaint();
        }
    }

    public final void run() {

        // destroyed is checked only on entry. Once the loop is running, only clearing running
        // stops it.
        if (destroyed) {
            return;
        }

        // An exception that escapes the inner try blocks ends the loop and the thread for good.
        try {

            while (running) {
                if (active) {

                    // keep the music going until the player reports it has started (state 400)
                    if (startMusic && midlet.screen != "logo" && midlet.screen != "asksound" && systemStarted) {

                        if (MidiPlayer.player.getState() != 400) {

                            // A failure to restart the sound is swallowed and simply retried on
                            // the next pass.
                            try {
                                Thread.sleep(10);

                                if (screenId == 9 || screenId == 11 || screenId == 10 || screenId == 14   || screenId == 25 || screenId == 8) {

                                    screenManager.stop();

                                } else {
                                    screenManager.playTrack(0, true);
                                }
                            } catch (Exception ex) {

                            }
                        } else {
                            startMusic = false;
                        }
                    }
                    if (clipReset) {

                        // Credits first drop in by 44 px per frame until creditOffset is clamped
                        // at 0. They then scroll left 5 px per frame and wrap to the right edge
                        // once fully off screen.
                        if (!animationStep) {
                            creditOffset -= 44;                         //credits screen text
                        }
                        if (creditOffset < 0) {
                            creditOffset = 0;
                            animationStep = true;
                        }
                        if (animationStep) {
                            creditX -= 5;
                        }
                        if (creditX + creditWidth < 0) {
                            creditX = getWidth();
                        }

                    }
                    if (midlet.screen == "canvas") {
                     long at = System.currentTimeMillis();
                        if (drawn) {
                            frame++;
                            processNextMessage();
                            // frame wraps after 100, so it takes the values 0 to 100.
                            if (frame > 100) {
                                frame = 0;
                            }
                        }
                        // Phase 9 freezes game updates, but the canvas keeps repainting.
                        if (matchState.phase != 9) {
                            updateGame();
                        }

                        // A full repaint, serviceRepaints and a 50 ms sleep pace each pass. A
                        // slide adds another 100 ms per pass.
                        repaint(0, 0, getWidth(), getHeight());
                        serviceRepaints();
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                        }

                        if (matchState.pitchDone && !matchState2.isPaused) {
                            stepSlide();                         //for slide in

                            try {
                                Thread.sleep(100);
                            } catch (Exception ie) {
                            }
                        }

                        if (midlet.isOnline && matchState2.side == 1 && fielders.resetPending) //for umpire view delay shown
                        {
                            fielders.counter++;
                            // 15 passes of at least 50 ms each, so the umpire view appears no
                            // sooner than about 750 ms after the delay starts.
                            if (fielders.counter == 15) {

                                fielders.counter = 0;
                                fielders.resetPending = false;                        //to end the delay
                                matchState.releaseBall();                //call umpire view

                            }
                        }

                        if (runnerMoving)
                        {
                           try {
                                // batsmanFrame advances once every 3 passes and cycles through
                                // 0..17.
                                if (batsmanIndex == 3) {
                                    if (batsmanFrame < 17) {
                                        batsmanFrame ++;
                                    } else {
                                        batsmanFrame = 0;
                                    }
                                    batsmanIndex = 0;
                                }
                                batsmanIndex ++;
                            } catch (Exception ae) {
                            }
                            // After this the canvas block is skipped until currentScreen is set
                            // back to "canvas". The same pass then runs the menu scroll below.
                            midlet.screen = "stats";

                            repaint();

                        }
                    }

                    if (midlet.screen == "menu" || midlet.screen == "about" || midlet.screen == "instruction" || midlet.screen == "scores" || midlet.screen == "stats" || midlet.screen == "splash") {

                        try {

                            // scrollX ping-pongs in 28 px steps. From 0 it climbs to 196, flips
                            // and drops back to 168 in the same pass, then falls to -112 before
                            // climbing again, so it is drawn between -112 and 168.
                            if (!ballHit && scrollX < clipWidth) {
                                scrollX += 28;
                                if (scrollX > clipWidth) {
                                    ballHit = true;
                                }
                            }

                            if (ballHit) {
                                scrollX -= 28;
                                if (scrollX < -91) {
                                    ballHit = false;
                                }
                            }

                            Thread.sleep(30);

                        } catch (Exception e) {
                        }

                        repaint();
                        serviceRepaints();
                    }
                } else {
                    // While inactive, the loop only repaints every 600 ms. startDelivery and
                    // keyReleased set active to resume full updates.
                    try {
                        Thread.sleep(600);
                    } catch (Exception e) {
                    }

                    repaint();
                    serviceRepaints();
                }
            }
        } catch (Exception e) {
        }
    }

    private void updateRunner() {
        if (midlet.isOnline) {
            if (matchState2.side == 2) {
                // pendingTimes, pendingXs, pendingYs, pendingSpeeds and pendingFlags are read at one
                // shared index, so they must stay aligned. A frame id with no record leaves the
                // previous position in place.
                if (fielders.pendingTimes.contains(new Short(matchState.frameTick))) {
                    int index = fielders.pendingTimes.indexOf(new Short(matchState.frameTick));

                    ballX = ((Short) fielders.pendingXs.elementAt(index)).shortValue();
                    ballY = ((Short) fielders.pendingYs.elementAt(index)).shortValue();

                    short readyBall;
                    if ((readyBall = ((Short) fielders.pendingSpeeds.elementAt(index)).shortValue()) == 1) {
                        runActive = true;
                    } else {
                        runActive = false;
                    }

                    short readyPlayer;
                    if ((readyPlayer = ((Short) fielders.pendingFlags.elementAt(index)).shortValue()) == 1) {
                        runReturning = true;
                    } else {
                        runReturning = false;
                    }
                }
            } else { // if its server
                int activeFlag = 0;
                int returnFlag = 0;
                if (runActive) {
                    activeFlag = 1;
                }
                if (runReturning) {
                    returnFlag = 1;
                }
                // The record layout is "rn frameId|x|y|active|return|", with both flags sent as 1
                // or 0.
                midlet.send_msg("rn " + matchState.frameTick + "|" + ballX + "|" + ballY + "|" + activeFlag + "|" + returnFlag + "|");
            }
        }

        int activeFlag = 0;
        int returnFlag = 0;
        if (runActive) {
            activeFlag = 1;
        }
        if (runReturning) {
            returnFlag = 1;
        }

        /* adding new element to data buffer */
        messageQueue.addElement("rn " + matchState.frameTick + "|" + ballX + "|" + ballY + "|" + activeFlag + "|" + returnFlag + "|");

        // Positions advance locally only for role 1, or for any role until fielders.shotStarted is
        // set. After that, a role 2 device takes ballX/ballY only from the received records above.
        if (matchState2.side == 1 || !fielders.shotStarted) {
            if (runActive) {
                // even run count: move from ballSpeed2 towards bowlerSpeed, odd: back again
                if (runCount % 2 == 0) {
                    if (ballX < bowlerSpeed - 1) {
                        // Each step moves ballSpeed/14 pixels on both axes, so ballSpeed 42 gives
                        // 3 px per frame. Below 14 the step is 0 and the position does not change.
                        ballX += ballSpeed / 14;
                        ballY -= ballSpeed / 14;
                        if (ballX < bowlerSpeed - 3) {
                            atCrease = false;
                        } else {

                            atCrease = true;
                        }
                    } else {
                        // Arrival snaps to the far end and counts one run. The two limits swap
                        // axes between ends: (bowlerSpeed, ballSpeed2) here and (ballSpeed2,
                        // bowlerSpeed) on the way back.
                        ballX = bowlerSpeed;
                        ballY = ballSpeed2;
                        runActive = false;
                        runReturning = false;
                        atCrease = true;
                        runCount++;
                    }
                }
                else{
                    if (ballX > ballSpeed2) {
                        ballX -= ballSpeed / 14;
                        ballY += ballSpeed / 14;
                        if (ballX > ballSpeed2 + 2) {
                            atCrease = false;
                        } else {
                            atCrease = true;
                        }

                    } else {
                        ballX = ballSpeed2;
                        ballY = bowlerSpeed;
                        runActive = false;
                        runReturning = false;
                        atCrease = true;
                        runCount++;
                    }
                }
                repaint();
                // Returning here keeps the return branch below from also moving the runner in the
                // same frame.
                return;
            }

            if (runReturning) {
                if (runCount % 2 == 0) {
                    if (ballX > ballSpeed2) {
                        // Only the exact x values bowlerSpeed-3 and bowlerSpeed-1 turn a return
                        // into a counted run. A step size that skips both lets the runner go all
                        // the way home without changing runCount.
                        if (ballX == bowlerSpeed - 3 || ballX == bowlerSpeed - 1) {
                            runActive = true;
                            atCrease = true;
                            runCount++;
                        }
                        ballX -= ballSpeed / 14;
                        ballY += ballSpeed / 14;
                        atCrease = false;
                    } else {
                        ballX = ballSpeed2;
                        ballY = bowlerSpeed;
                        runReturning = false;
                        runActive = false;
                        atCrease = true;
                    }
                } else {
                    if (ballX < bowlerSpeed) {
                        // Same rule for the other end: only ballSpeed2+1 or ballSpeed2+3 exactly
                        // turn the return into a counted run.
                        if (ballX == ballSpeed2 + 1 || ballX == ballSpeed2 + 3) {
                            runActive = true;
                            atCrease = true;
                            runCount++;
                        }
                        ballX += ballSpeed / 14;
                        ballY -= ballSpeed / 14;
                        atCrease = false;
                    } else {
                        ballX = bowlerSpeed;
                        ballY = ballSpeed2;
                        runReturning = false;
                        runActive = false;
                        atCrease = true;
                    }
                }
                repaint();
            }
        }
    }

    public final void startDelivery() {
        // A delivery starts only from phase 0, 6 or 9, and never after the match is over (canRun) or with 10 wickets down (overIndex).
        // Otherwise nothing changes.
        if (!matchState2.canRun && (matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9)
                && matchState2.overIndex != 10) {

            // Setting active wakes the run loop out of its 600 ms idle repaint.
            active = true;
            matchState.ended = false;

            // The bowler's start point depends on style, side and hand. Styles 0 and 2 start at y
            // 77, every other style at y 99.
            if (matchState.pitchType != 0 && matchState.pitchType != 2) {

                if (matchState2.bowlingStyle == 2) {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(45, 99);
                    } else {

                        matchState.resetBall(129, 99);
                    }
                } else {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(126, 99);
                    } else {

                        matchState.resetBall(42, 99);
                    }
                }
            } else {
                if (matchState2.bowlingStyle == 2) {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(61, 77);
                    } else {

                        matchState.resetBall(163, 77);
                    }
                } else {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(108, 77);
                    } else {

                        matchState.resetBall(13, 77);
                    }
                }
            }
            fielders.reset(86, 0);
            animator.init(59, 0);
            matchState.phase = 1;
            processFlags();
        }
    }

    public final void keyReleased(int keyCode) {

        if (midlet.screen == "logo") {
            return;
        }

        // Before the match starts, the first release only sets active and is otherwise consumed.
        if (!matchState2.inningsOver && !active) {
            active = true;
            return;
        }

        if (keysEnabled) {
            // soft and navigation keys report negative codes
            if (keyCode < 0) {
                // Arrow releases: UP and DOWN only end aiming for role 2. LEFT and RIGHT also end
                // a swing in phase 2 for role 2, or clear fielders.moveLeft/moveRight for
                // other roles while phase is 1 to 3 and fielders are unlocked.
                switch (getGameAction(keyCode)) {
                    case Canvas.UP:
                        if (matchState2.side == 2 && matchState.phase == 1 && matchState.spinPending) {
                            matchState.spinPending = false;
                            matchState.moveMode = 0;
                        }
                        break;
                    case Canvas.LEFT:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        break;
                    case Canvas.RIGHT:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        break;
                    case Canvas.DOWN:
                        if (matchState2.side == 2 && matchState.phase == 1 && matchState.spinPending) {
                            matchState.spinPending = false;
                            matchState.moveMode = 0;
                        }
                        break;
                    default:
                        break;
                }
            }

            // Digits 2 and 4 act on the left flag, 6 and 8 on the right one. This branch and the
            // ready branch below handle them identically, so change both together.
            if (!ready) {
                switch (keyCode) {
                    case Canvas.KEY_NUM2:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM4:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM6:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    case Canvas.KEY_NUM8:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    default:
                        return;
                }
            } else {
                switch (keyCode) {
                    case Canvas.KEY_NUM2:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM4:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM6:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    case Canvas.KEY_NUM8:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    default:
                        break;
                }
            }
        }
    }

}
