import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

// Simple canvas that hosts the cricket match screens.
public final class CricketCanvas extends FullCanvas implements Runnable {
    public static final int SCREEN_WIDTH_DEFAULT = 320;
    public static final int SCREEN_HEIGHT_DEFAULT = 240;
    public static final int COLOR_BACKGROUND = 0x56919F;

    public int screenWidth = SCREEN_WIDTH_DEFAULT;
    public int screenHeight = SCREEN_HEIGHT_DEFAULT;

    public int backgroundColor = COLOR_BACKGROUND;
    public String statusText;
    public String awayTeamName;

    public MidiPlayer screenManager;
    public int selectedIndex = 0;

    public cricket midlet;
    public int frame;

    public boolean hasTransition = false;

    public Random random = new Random();
    public boolean isPaused = false;

    public boolean running = true;
    public boolean active = false;

    /**
     * When set, keys use the alternative layout.
     */
    public boolean ready;
    public boolean active2;
    /**
     * Moved by 16 on each LEFT or RIGHT press, whether or not the game is paused.
     */
    public int scrollOffset;
    public boolean continuePromptOpen;

    public int clipOffsetX;
    public Image cupImage;

    public Image flagImage;
    public Image batImage;
    public Image iconImage;
    public Image crowdImage;
    public Image fieldImage;
    public Image crowdImage3;
    public Image pressBoxImage;

    public int fielderY;
    public ActionPanel fielders;
    public GameState matchState;
    public keeper animator;
    public Innings matchState2;

    public boolean batting;
    public short batterY;
    public short ballSpeed2;
    public short dotX2;
    public short bowlerSpeed;
    public boolean aiming;

    /**
     * The key handler uses only the parity of blinkTimer, which decides which of the up and down
     * catch keys succeeds.
     */
    public short blinkTimer;
    public boolean ballCaught2;
    public boolean exitPending2;
    public boolean bowlPending;

    public boolean inputReady;
    public boolean helpShown;
    public boolean offlineMode;
    /**
     * While set, every nonzero key code is dropped on entry.
     */
    public boolean inputLocked;
    public boolean confirmExit;
    public boolean bowlingPhase;

    /**
     * Holds the same "sw", "in d", "bf" and "fo" strings that are sent to the peer, added only
     * when offlineMode is off. The clearing code checks it for null before emptying it.
     */
    public Vector messageQueue;
    public int commentaryIndex;
    public Image backgroundImage;

    public Image arrowImage2;
    public Image backgroundImage2;
    public Image arrowImage3;
    public byte screenId;

    public boolean leavingMenu;
    public short batsmanIndex2;
    public short awayTeam;
    /**
     * Set by a NUM5 press that reset a finished ball, so the rest of that press is skipped.
     */
    public boolean ignoreKeys;

    public short playerScoreX;
    public short playerScoreY;
    public short playerAverage;

    /**
     * Dispatches one key press. For negative codes, game actions are applied first. Then the raw
     * code is handled by one of two layouts, chosen by ready. Mode 1 plays locally, while mode 2
     * can report each input to a connected peer and queue it in messageQueue.
     */
    private void handleKeyPress(int keyCode) {
        // While inputLocked is set, every nonzero key code is dropped. Only a code of 0 passes
        // this guard when locked, and the inputReady check below still applies to it.
        if (!((keyCode > 0) || (keyCode < 0)) || !inputLocked) {
            if (inputReady) {
                // Negative key codes are first handled as game actions
                if (keyCode < 0) {
                    // A negative code is handled here as a game action and then handled again by
                    // the keyCode switch below, because every case here breaks instead of
                    // returning. Digit key codes are positive, so they skip this switch.
                    switch (getGameAction(keyCode)) {
                        case UP:
                            repaint();
                            if (!isPaused) {
                                if (matchState2.side == 1) {
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                        // Shot codes follow the numeric keypad. UP plays 2, LEFT
                                        // 4, FIRE 5, RIGHT 6 and DOWN 8, matching the digit keys
                                        // of the default layout.
                                        fielders.playShot(2);
                                    }
                                    if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.matchOver)) {
                                        // UP, NUM2 and the alternate NUM7 take the catch when
                                        // blinkTimer is odd. DOWN, NUM8 and the alternate NUM6
                                        // take it when blinkTimer is even. The key that doesn't
                                        // match the current parity sets aiming instead, so the two
                                        // keys always give opposite results on the same tick.
                                        if (blinkTimer % 2 != 0) {
                                            ballCaught2 = true;
                                            aiming = false;
                                            repaint();
                                        } else {
                                            ballCaught2 = false;
                                            aiming = true;
                                        }
                                        repaint();
                                    }
                                } else if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 2;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case LEFT:
                            // scrollOffset moves by 16 before the pause check, so it changes even
                            // while paused or mid-ball.
                            scrollOffset = scrollOffset - 16;
                            if (!isPaused) {
                                if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 1;
                                    } else if (matchState.phase == 2) {
                                        matchState.runnerMoved = true;
                                        matchState.curveDirection = 1;
                                        batting = true;
                                        // swing stays within -3..3. A press at the limit changes
                                        // nothing and sends nothing. For example, from -3 a LEFT
                                        // press is ignored, while from 2 a RIGHT press gives 3 and
                                        // sends "sw 3|".
                                        if (matchState.spin > -3) {
                                            matchState.spin--;
                                            // Each change is sent to the peer while connected, and
                                            // it is also queued unless offlineMode is set. The
                                            // queue holds exactly the strings that are sent.
                                            if (midlet.isOnline) {
                                                midlet.send_msg("sw " + matchState.spin + "|");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("sw " + matchState.spin + "|");
                                            }
                                        }
                                    }
                                } else if (!fielders.shotStarted) {
                                    if (matchState.phase == 4 || matchState.phase == 5) {
                                        fielders.playShot(4);
                                    }
                                    if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                        fielders.moveLeft = true;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case RIGHT:
                            scrollOffset = scrollOffset + 16;
                            if (!isPaused) {
                                if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 3;
                                    } else if (matchState.phase == 2) {
                                        matchState.runnerMoved = true;
                                        matchState.curveDirection = 2;
                                        batting = true;
                                        if (matchState.spin < 3) {
                                            matchState.spin++;
                                            if (midlet.isOnline) {
                                                midlet.send_msg("sw " + matchState.spin + "|");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("sw " + matchState.spin + "|");
                                            }
                                        }
                                    }
                                } else if (!fielders.shotStarted) {
                                    if (matchState.phase == 4 || matchState.phase == 5) {
                                        fielders.playShot(6);
                                    }
                                    if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                        fielders.moveRight = true;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case DOWN:
                            if (!isPaused) {
                                if (matchState2.side == 1) {
                                    // DOWN, NUM8 and the alternate NUM6 also play shot 8 in state
                                    // 11. The catch test below then runs on the same press.
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5 || matchState.phase == 11)) {
                                        fielders.playShot(8);
                                    }
                                    if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.matchOver)) {
                                        if (blinkTimer % 2 == 0) {
                                            ballCaught2 = true;
                                            aiming = false;
                                            repaint();
                                        } else {
                                            ballCaught2 = false;
                                            aiming = true;
                                        }
                                        repaint();
                                    }
                                } else if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 4;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case FIRE:
                            bowlingPhase = false;
                            // A finished ball (state 16) or a pending reset is first turned into
                            // state 9. That means the same FIRE press also reaches the clearing
                            // block below and, if not paused, starts the next delivery. The update
                            // with 4 is applied only for state 16, and only when offlineMode is
                            // off.
                            if (matchState.phase == 16 || matchState.pauseState == 1) {
                                if (!offlineMode && matchState.phase == 16) {
                                    matchState2.addRuns(4);
                                    matchState2.addExtras(4);
                                }
                                matchState.phase = 9;
                                matchState.endBall();
                                matchState.inFlight = false;
                                matchState.pauseState = 0;
                                fielders.shotType = 0;
                                repaint();
                            }
                            // States 9, 15 and 6 mark the start of a new ball. The ball, run and
                            // event logs, the commentary position and the outgoing queue are
                            // emptied, and offlineMode is switched off again.
                            if ((matchState.phase == 9) || (matchState.phase == 15) || (matchState.phase == 6)) {
                                hasTransition = false;
                                matchState.replayTimes.removeAllElements();
                                matchState.replayXs.removeAllElements();
                                matchState.replayYs.removeAllElements();
                                commentaryIndex = 0;
                                if (messageQueue != null) {
                                    messageQueue.removeAllElements();
                                }
                                offlineMode = false;
                            }
                            if (!isPaused) {
                                continuePromptOpen = false;
                                processFlags();
                                if (matchState2.side == 2) {
                                    // While connected, a mode-2 press is acted on only after the
                                    // handshake and once the peer is ready. During a shot (state
                                    // 2), it is also ignored once shotFrame has reached 8.
                                    if (!matchState2.inningsOver && ((!midlet.isOnline) || (midlet.isOnline && midlet.dirty && midlet.pending && (matchState.phase != 2 || matchState.count < 8)))) {
                                        // A new delivery needs the ball to be idle (state 0, 6 or
                                        // 9), fewer than 10 wickets, and no reply pending from the
                                        // peer.
                                        if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10) && !matchState.waitingReturn) {
                                            if (midlet.isOnline) {
                                                midlet.send_msg("in d");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("in d");
                                            }
                                            active = true;
                                            // Bowler start positions follow a fixed table. Styles
                                            // 0 and 2 stand at y 77, and any other style at y 99.
                                            // The x value depends on bowlerSide and bowlerHand.
                                            // For example, style 0, side 2, hand 1 gives (61, 77),
                                            // and style 1, side 1, hand 2 gives (42, 99). The same
                                            // table is repeated in every delivery branch, so it
                                            // has to be kept in step everywhere.
                                            if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(61, 77);
                                                    } else {
                                                        matchState.resetBall(163, 77);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(108, 77);
                                                    } else {
                                                        matchState.resetBall(13, 77);
                                                    }
                                                }
                                            } else {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(45, 99);
                                                    } else {
                                                        matchState.resetBall(129, 99);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(126, 99);
                                                    } else {
                                                        matchState.resetBall(42, 99);
                                                    }
                                                }
                                            }
                                            // Fielders and animator are put back at fixed start
                                            // positions before the delivery begins.
                                            fielders.reset(86, 0);
                                            animator.init(59, 0);
                                            matchState.prepareDelivery();
                                        } else if (matchState.phase == 1) {
                                            // The first press during the run-up jumps bowlFrame
                                            // straight to 28 and reports the ball position. Once
                                            // bowlFrame is 28 or more, further presses here do
                                            // nothing.
                                            if (matchState.idleTicks < 28) {
                                                matchState.idleTicks = 28;
                                                if (midlet.isOnline) {
                                                    midlet.send_msg("bf " + matchState.targetX + "|" + matchState.targetY + "|");
                                                }
                                                if (!offlineMode) {
                                                    messageQueue.addElement("bf " + matchState.targetX + "|" + matchState.targetY + "|");
                                                }
                                            }
                                        } else if (matchState.phase == 2) {
                                            // This ends the shot. shotFrame, swing and a literal 1
                                            // are reported, then state drops to 0. Offline, the
                                            // shot is finished at once. When connected,
                                            // waitingForPeer is set instead, and that blocks the
                                            // next delivery in the check above until it is
                                            // cleared.
                                            if (midlet.isOnline) {
                                                midlet.send_msg("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                            }
                                            matchState.phase = 0;
                                            if (!midlet.isOnline) {
                                                matchState.releaseBall();
                                            } else {
                                                matchState.waitingReturn = true;
                                            }
                                        }
                                    }
                                } else if (!midlet.isOnline && !matchState2.inningsOver) {
                                    if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10)) {
                                        active = true;
                                        matchState.resultShown = false;
                                        if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(61, 77);
                                                } else {
                                                    matchState.resetBall(163, 77);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(108, 77);
                                                } else {
                                                    matchState.resetBall(13, 77);
                                                }
                                            }
                                        } else {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(45, 99);
                                                } else {
                                                    matchState.resetBall(129, 99);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(126, 99);
                                                } else {
                                                    matchState.resetBall(42, 99);
                                                }
                                            }
                                        }
                                        fielders.reset(86, 0);
                                        animator.init(59, 0);
                                        matchState.phase = 1;
                                        matchState.prepareDelivery();
                                    }
                                    if ((matchState.phase == 4) || (matchState.phase == 5)) {
                                        fielders.playShot(5);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                // ready selects between the two key layouts. Every case below either returns or
                // breaks, so nothing runs after this block.
                if (!ready) {
                    switch (keyCode) {
                        case KEY_SOFTKEY2:
                            // SOFTKEY2 is ignored while any scorecard, stats, help or result
                            // overlay is showing. Between balls, it leaves only when no dialog is
                            // open and fielders.phase is neither 12 nor 13.
                            if (matchState2.isActive) {
                                return;
                            }
                            if (matchState2.isReady || matchState2.isStarted || matchState2.wicketFallen) {
                                return;
                            }
                            if (!isPaused && !matchState2.waitingCall && fielders.shotType != 12 && fielders.shotType != 13) {
                                // Leaving for the menu is allowed only between balls, and only
                                // while ballsBowled is below 6. The peer is told with "wa d". Mode
                                // 1 goes to screen 8 and other modes go to screen 10.
                                if (((!matchState.waitingReturn && matchState.phase == 0) || matchState.phase == 6 || matchState.phase == 9) && !matchState2.inningsOver && !matchState2.matchOver && (matchState.pitchTally < 6)) {
                                    if (midlet.isOnline) {
                                        midlet.send_msg("wa d");
                                    }
                                    active = false;
                                    midlet.screen = "menu";
                                    if (matchState2.side == 1) {
                                        setScreen(screenId, (byte) 8);
                                    } else {
                                        setScreen(screenId, (byte) 10);
                                    }
                                    repaint();
                                }
                                // The test above needs matchOver to be false and this one needs it
                                // true, so at most one of the two screen changes runs per press.
                                // After the match, mode 1 goes to screen 16 and other modes go to
                                // screen 17.
                                if (matchState2.matchOver) {
                                    midlet.screen = "menu";
                                    if (matchState2.side == 1) {
                                        setScreen(screenId, (byte) 16);
                                    } else {
                                        setScreen(screenId, (byte) 17);
                                    }
                                    repaint();
                                    return;
                                }
                            }
                            break;

                        case KEY_SOFTKEY1:
                            if (matchState2.isReady || matchState2.isStarted || matchState2.wicketFallen) {
                                return;
                            }
                            // While connected, SOFTKEY1 is refused mid-ball (any state other than
                            // 0, 6 or 9) and also during fielders.phase 12 or 13. The connected
                            // test applies to the whole grouped condition.
                            if (midlet.isOnline && ((matchState.phase != 0) && (matchState.phase != 6) && (matchState.phase != 9) || fielders.shotType == 12 || fielders.shotType == 13)) {
                                return;
                            }
                            if (!isPaused) {
                                // Any exception from stopping the sounds is swallowed here, so the
                                // exit to the menu still happens.
                                try {
                                    if (active2) {
                                        midlet.stopsounds();
                                    }
                                } catch (Exception e) {}

                                if (!matchState2.inningsOver) {
                                    active = false;
                                    if (midlet.isOnline) {
                                        midlet.send_msg("wa d");
                                    }
                                    leavingMenu = true;
                                    // The current batsman, away team and score are copied into the
                                    // player score fields before the stats state is loaded and the
                                    // menu is shown at item 0.
                                    playerScoreX = batsmanIndex2;
                                    playerScoreY = awayTeam;
                                    playerAverage = matchState2.totalRuns;
                                    loadStatsState();
                                    midlet.screen = "menu";
                                    screenManager.playTrack(0, true);
                                    setScreen(screenId, (byte) 1);
                                    repaint();
                                    return;
                                }
                                break;
                            }
                            // When paused, SOFTKEY1 goes to the menu without sending "wa d" or
                            // changing the screen. It also clears leavingMenu instead of setting
                            // it.
                            if (active2) {
                                midlet.stopsounds();
                            }
                            if (!matchState2.inningsOver) {
                                leavingMenu = false;
                                active = false;
                                midlet.screen = "menu";
                                repaint();
                                return;
                            }
                            break;

                        case KEY_NUM1:
                            // In the default layout, each digit n plays shot n in mode 1, but only
                            // when the fielders are idle and a shot is possible (state 4 or 5).
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(1);
                            }
                            return;

                        case KEY_NUM2:
                            if (!isPaused) {
                                if (matchState2.side == 1) {
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                        fielders.playShot(2);
                                    }
                                    if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.matchOver)) {
                                        if (blinkTimer % 2 != 0) {
                                            ballCaught2 = true;
                                            aiming = false;
                                            repaint();
                                        } else {
                                            ballCaught2 = false;
                                            aiming = true;
                                        }
                                        repaint();
                                    }
                                } else if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 2;
                                    }
                                }
                            }
                            repaint();
                            return;

                        case KEY_NUM3:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(3);
                            }
                            return;

                        case KEY_NUM4:
                            // These are the same swing and direction changes as LEFT, but nothing
                            // is sent to the peer or queued, and scrollOffset is left unchanged.
                            if (matchState2.side == 2) {
                                if (matchState.phase == 1) {
                                    matchState.spinPending = true;
                                    matchState.moveMode = 1;
                                } else if (matchState.phase == 2) {
                                    matchState.runnerMoved = true;
                                    matchState.curveDirection = 1;
                                    batting = true;
                                    if (matchState.spin > -3) {
                                        matchState.spin--;
                                    }
                                }
                            }
                            // A shot in state 4 or 5 takes precedence. The fielders move only in
                            // states 1 to 3.
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(4);
                                } else if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                    fielders.moveLeft = true;
                                }
                            }
                            return;

                        case KEY_NUM5:
                            bowlingPhase = false;
                            System.out.println("in key peress 555555555555555555 55555555555555");
                            // ignoreKeys lasts for a single press. It is cleared on entry and set
                            // again only when this press performs a reset.
                            if (ignoreKeys) {
                                ignoreKeys = false;
                            }
                            if (matchState.phase == 16 || matchState.pauseState == 1) {
                                if (!offlineMode && matchState.phase == 16) {
                                    matchState2.addRuns(4);
                                    matchState2.addExtras(4);
                                }
                                matchState.phase = 9;
                                matchState.endBall();
                                matchState.inFlight = false;
                                matchState.pauseState = 0;
                                fielders.shotType = 0;
                                // this press only resets the finished ball
                                ignoreKeys = true;
                                repaint();
                            }
                            // Because ignoreKeys blocks the rest of the press, NUM5 takes two
                            // presses after a finished ball. The first one resets to state 9. The
                            // second clears the logs and starts the next delivery. FIRE does all
                            // of this in one press.
                            if (((matchState.phase == 9) || (matchState.phase == 15) || (matchState.phase == 6)) && !ignoreKeys) {
                                hasTransition = false;
                                matchState.replayTimes.removeAllElements();
                                matchState.replayXs.removeAllElements();
                                matchState.replayYs.removeAllElements();
                                commentaryIndex = 0;
                                if (messageQueue != null) {
                                    messageQueue.removeAllElements();
                                }
                                offlineMode = false;
                                // Ten wickets close the innings at this point, which also keeps
                                // the delivery code below from starting another ball.
                                if (matchState2.overIndex == 10) {
                                    matchState2.inningsOver = true;
                                }
                            }
                            if (!ignoreKeys) {
                                processFlags();
                                if (matchState2.side == 1) {
                                    if (!matchState2.inningsOver) {
                                        // Mode 1 deliveries start only when no connection is open.
                                        if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10) && !midlet.isOnline) {
                                            active = true;
                                            matchState.resultShown = false;
                                            if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(61, 77);
                                                    } else {
                                                        matchState.resetBall(163, 77);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(108, 77);
                                                    } else {
                                                        matchState.resetBall(13, 77);
                                                    }
                                                }
                                            } else {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(45, 99);
                                                    } else {
                                                        matchState.resetBall(129, 99);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(126, 99);
                                                    } else {
                                                        matchState.resetBall(42, 99);
                                                    }
                                                }
                                            }
                                            fielders.reset(86, 0);
                                            animator.init(59, 0);
                                            matchState.phase = 1;
                                            matchState.prepareDelivery();
                                            return;
                                        }
                                        if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                            fielders.playShot(5);
                                            return;
                                        }
                                    }
                                } else if (!matchState2.inningsOver && !matchState2.inningsOver
                                        && ((!midlet.isOnline) || (midlet.isOnline && midlet.dirty && midlet.pending && (matchState.phase != 2 || matchState.count < 8)))) {
                                    if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && matchState2.overIndex != 10 && !matchState.waitingReturn) {
                                        if (midlet.isOnline) {
                                            midlet.send_msg("in d");
                                        }
                                        active = true;
                                        if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(61, 77);
                                                } else {
                                                    matchState.resetBall(163, 77);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(108, 77);
                                                } else {
                                                    matchState.resetBall(13, 77);
                                                }
                                            }
                                        } else {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(45, 99);
                                                } else {
                                                    matchState.resetBall(129, 99);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(126, 99);
                                                } else {
                                                    matchState.resetBall(42, 99);
                                                }
                                            }
                                        }
                                        // This path also calls fielders.checkLineShot() once the delivery
                                        // has begun.
                                        fielders.reset(86, 0);
                                        animator.init(59, 0);
                                        matchState.prepareDelivery();
                                        fielders.checkLineShot();
                                        return;
                                    }
                                    if (matchState.phase == 1) {
                                        // The jump is sent to the peer while connected, and this
                                        // path queues nothing.
                                        if (matchState.idleTicks < 28) {
                                            matchState.idleTicks = 28;
                                            if (midlet.isOnline) {
                                                midlet.send_msg("bf " + matchState.targetX + "|" + matchState.targetY + "|");
                                                return;
                                            }
                                        }
                                    } else if (matchState.phase == 2) {
                                        if (midlet.isOnline) {
                                            midlet.send_msg("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                        }
                                        if (!offlineMode) {
                                            messageQueue.addElement("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                        }
                                        matchState.phase = 0;
                                        if (!midlet.isOnline) {
                                            matchState.releaseBall();
                                        } else {
                                            matchState.waitingReturn = true;
                                        }
                                    }
                                }
                            }
                            return;

                        case KEY_NUM6:
                            if (matchState2.side == 2) {
                                if (matchState.phase == 1) {
                                    matchState.spinPending = true;
                                    matchState.moveMode = 3;
                                } else if (matchState.phase == 2) {
                                    matchState.runnerMoved = true;
                                    matchState.curveDirection = 2;
                                    batting = true;
                                    if (matchState.spin < 3) {
                                        matchState.spin++;
                                    }
                                }
                            }
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(6);
                                } else if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                    fielders.moveRight = true;
                                }
                            }
                            return;

                        case KEY_NUM7:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(7);
                            }
                            return;

                        case KEY_NUM8:
                            if (matchState2.side == 1) {
                                if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5 || matchState.phase == 11)) {
                                    fielders.playShot(8);
                                }
                                if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.matchOver)) {
                                    if (blinkTimer % 2 == 0) {
                                        ballCaught2 = true;
                                        aiming = false;
                                        repaint();
                                    } else {
                                        ballCaught2 = false;
                                        aiming = true;
                                    }
                                    repaint();
                                }
                            } else if (matchState2.side == 2) {
                                if (matchState.phase == 1) {
                                    matchState.spinPending = true;
                                    matchState.moveMode = 4;
                                }
                            }
                            return;

                        case KEY_NUM9:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(9);
                            }
                            return;

                        default:
                            return;
                    }
                } else {
                    // Alternative key layout
                    switch (keyCode) {
                        // In this layout, SOFTKEY2 goes to the menu with no screen change and no
                        // message to the peer. It also skips the overlay and fielder-phase checks.
                        case KEY_SOFTKEY2:
                            if (!isPaused && !matchState2.waitingCall) {
                                if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && !matchState2.inningsOver && !matchState2.matchOver && (matchState.pitchTally < 6)) {
                                    active = false;
                                    midlet.screen = "menu";
                                    repaint();
                                }
                                if (matchState2.matchOver) {
                                    midlet.screen = "menu";
                                    repaint();
                                    return;
                                }
                            }
                            break;

                        case KEY_SOFTKEY1:
                            // In this layout, only mid-ball presses are refused when connected.
                            // fielders.phase is not checked here.
                            if (midlet.isOnline && matchState.phase != 0 && matchState.phase != 6 && matchState.phase != 9) {
                                return;
                            }
                            if (!isPaused) {
                                if (active2) {
                                    midlet.stopsounds();
                                }
                                if (!matchState2.inningsOver) {
                                    leavingMenu = true;
                                    active = false;
                                    midlet.screen = "menu";
                                    repaint();
                                    return;
                                }
                                break;
                            }
                            if (active2) {
                                midlet.stopsounds();
                            }
                            if (!matchState2.inningsOver) {
                                leavingMenu = false;
                                active = false;
                                midlet.screen = "menu";
                                repaint();
                                return;
                            }
                            break;

                        // This layout remaps the digits to shots: 0→3, 1→1, 2→4, 3→7, 5→5, 6→8,
                        // 7→2, 8→9 and 9→6. Digit 4 does nothing. Digits 2 and 9 also move the
                        // fielders left and right, but only in state 1.
                        case KEY_NUM0:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(3);
                            }
                            return;

                        case KEY_NUM1:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(1);
                            }
                            return;

                        case KEY_NUM2:
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(4);
                                } else if (matchState.phase == 1) {
                                    fielders.moveLeft = true;
                                }
                            }
                            return;

                        case KEY_NUM3:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(7);
                            }
                            return;

                        case KEY_NUM4:
                            return;

                        case KEY_NUM5:
                            // Before acting, NUM5 dismisses any pending bowl flag, message, tip,
                            // alert, help or notice, and resets a message's timer to 0.
                            if (bowlPending) {
                                bowlPending = false;
                            }
                            if (matchState2.hasSwapped) {
                                matchState2.dismissalKind = 0;
                                matchState2.hasSwapped = false;
                            }
                            if (matchState2.isLocked) {
                                matchState2.isLocked = false;
                            }
                            if (matchState2.isBowling) {
                                matchState2.isBowling = false;
                            }
                            if (helpShown) {
                                helpShown = false;
                            }
                            if (matchState2.hasBatted) {
                                matchState2.hasBatted = false;
                            }
                            if (matchState2.side == 1) {
                                if (!matchState2.inningsOver) {
                                    if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10)) {
                                        active = true;
                                        matchState.resultShown = false;
                                        if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(61, 77);
                                                } else {
                                                    matchState.resetBall(163, 77);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(108, 77);
                                                } else {
                                                    matchState.resetBall(13, 77);
                                                }
                                            }
                                        } else {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(45, 99);
                                                } else {
                                                    matchState.resetBall(129, 99);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(126, 99);
                                                } else {
                                                    matchState.resetBall(42, 99);
                                                }
                                            }
                                        }
                                        fielders.reset(86, 0);
                                        animator.init(59, 0);
                                        matchState.phase = 1;
                                        matchState.prepareDelivery();
                                        return;
                                    }
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                        fielders.playShot(5);
                                        return;
                                    }
                                }
                            } else if (!matchState2.inningsOver) {
                                if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10)) {
                                    active = true;
                                    if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                        if (matchState2.fieldMode == 2) {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(61, 77);
                                            } else {
                                                matchState.resetBall(163, 77);
                                            }
                                        } else {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(108, 77);
                                            } else {
                                                matchState.resetBall(13, 77);
                                            }
                                        }
                                    } else {
                                        if (matchState2.fieldMode == 2) {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(45, 99);
                                            } else {
                                                matchState.resetBall(129, 99);
                                            }
                                        } else {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(126, 99);
                                            } else {
                                                matchState.resetBall(42, 99);
                                            }
                                        }
                                    }
                                    fielders.reset(86, 0);
                                    animator.init(59, 0);
                                    matchState.prepareDelivery();
                                    return;
                                }
                                // The run-up jump to frame 28 works as in the default layout, but
                                // without any report.
                                if (matchState.phase == 1) {
                                    if (matchState.idleTicks < 28) {
                                        matchState.idleTicks = 28;
                                        return;
                                    }
                                } else if (matchState.phase == 2) {
                                    matchState.phase = 0;
                                    matchState.releaseBall();
                                }
                            }
                            return;

                        case KEY_NUM6:
                            if (matchState2.side == 1) {
                                if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5 || matchState.phase == 11)) {
                                    fielders.playShot(8);
                                }
                                if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.matchOver)) {
                                    if (blinkTimer % 2 == 0) {
                                        ballCaught2 = true;
                                        aiming = false;
                                    } else {
                                        ballCaught2 = false;
                                        aiming = true;
                                    }
                                    repaint();
                                }
                            }
                            return;

                        case KEY_NUM7:
                            if (matchState2.side == 1) {
                                if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                    fielders.playShot(2);
                                }
                                if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.matchOver)) {
                                    if (blinkTimer % 2 != 0) {
                                        ballCaught2 = true;
                                        aiming = false;
                                        repaint();
                                    } else {
                                        ballCaught2 = false;
                                        aiming = true;
                                    }
                                    repaint();
                                }
                            }
                            return;

                        case KEY_NUM8:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(9);
                            }
                            return;

                        case KEY_NUM9:
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(6);
                                } else if (matchState.phase == 1) {
                                    fielders.moveRight = true;
                                }
                            }
                            return;

                        default:
                            return;
                    }
                }
            }
        }
    }
}
