import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that drives the menus and match screens. screenId picks which per-screen
 * cursor entries and back targets apply to each key.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {

    public byte defaultOver;
    public short[] captainIndexes;
    public short bowlerSpeed;
    public short currentBowler;
    public int runsScored;
    public boolean ready;
    public boolean ballBounced;
    public boolean ballCaught;
    public int difficulty;
    public boolean aiming;
    public boolean bowlingPhase;
    public byte screenId;
    /**
     * Indexed by screenId, this gives the cursor wrap bound. The cursor runs 0..max-1 on most
     * screens, and 0..max-2 on the main menu when not leaving it. Screen 1 holds 8, so its cursor
     * wraps through 0..6.
     */
    public static byte[] maxIndexTable = {0, 8, 6, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 6, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2,
            1, 1, 2, 1};
    public static byte[] itemCountPerScreen;
    /**
     * One entry per screenId. cursorMin is the first visible row, so rows cursorMin..cursorMin +
     * itemCountPerScreen - 1 are shown and cursorPos stays inside them.
     */
    public byte[] cursorPos;
    public byte[] cursorMin;
    public int extrasTotal = 0;
    public int batsmanLocked;
    public short homeTeam;

    public boolean helpVisible;
    public boolean backDisabled;
    public boolean sceneRequested;
    public boolean battingAuto;
    public boolean gameRunning;
    public boolean teamSetPending;
    public boolean leavingMenu;
    public boolean gameSaved;
    public boolean exitRequested;
    public boolean batsmanRequested;
    public boolean clockRunning;
    public boolean prevPageShown;
    public boolean finished;
    public boolean gameOver;
    public boolean resumeRequested = false;

    public int fieldSettingIndex;
    public int overIndex;

    public String[] squadNames;
    public boolean[] playerOut;
    public boolean[] selectedFlags;
    public short[] playerRuns;
    public byte[] playerBalls;

    public int selectedIndex2;
    public byte aboutScroll;
    public static byte linesPerPage;

    public int screenWidth = 320;
    public int screenHeight = 240;

    public Image icon;
    public Image banner2;
    public Image image2;
    public Image image3;

    public MidiPlayer screenManager;
    public KitSpriteLoader fonts;
    public keeper animator;
    public Image batsmanSprite;
    public cricket midlet;
    public Innings matchState2;
    public GameState matchState;
    public int frame;
    public Random random = new Random();

    public boolean hasPrevPage;
    public boolean active;
    public boolean dialogOpen;

    public boolean paused2 = false;
    public int backgroundColor = 5673375;
    public static Vector aboutLines;

    // scrolling text screen: back returns to the menu, up and down page through the lines
    private void handleKeyAction(final int key) {

        switch (key) {

            // back
            case -7:
                {
                    midlet.screen = "menu";
                    // The second switch below still runs after this case. Its UP and DOWN branches
                    // read aboutLines, so they rely on key -7 not mapping to either game action.
                    aboutLines = null;
                    System.gc();
                    repaint();
                    // back to the main menu
                    setScreen((byte) 0, (byte) 1);
                    break;
                }
            default: {
                    break;
                }
        }

        switch (getGameAction(key)) {

                case DOWN:
                    {
                        // Steps forward a page only while lines remain beyond the current page.
                        // With 20 lines and 6 per page, scroll 12 moves to 18 to show lines 18 and
                        // 19, and at 18 it stays put.
                        if (aboutScroll + linesPerPage + linesPerPage < aboutLines.size()) {

                            aboutScroll += linesPerPage;
                        } else {

                            if (aboutScroll + linesPerPage + 1 < aboutLines.size()) {

                                aboutScroll += linesPerPage;

                            }
                        }

                        repaint();
                        break;
                    }

                case UP:
                    {
                        // Steps back one page, clamped at 0. With 6 lines per page, scroll 4 goes
                        // to 0 and scroll 12 goes to 6.
                        if (aboutScroll > 0 && aboutScroll <= aboutLines.size() - 1) {

                            if (aboutScroll - linesPerPage > 0) {
                                aboutScroll -= linesPerPage;
                            } else {
                                aboutScroll = 0;
                            }

                        }
                        repaint();
                        break;
                    }

                    default: {
                        repaint();
                        break;
                    }

        }

    }

    private void handleMenuKey (int key) {

            // Checked before any key handling, so any key press ends the app once an exit is
            // pending.
            if (midlet.flagH) {

                midlet.destroyApp(false);
                midlet.notifyDestroyed();

            }

            switch (getGameAction(key)) {

            case FIRE:
                {
                setScreen((byte) 0, (byte) 1);

                midlet.screen = "menu";
                screenId = 1;
                loadImages2();
                repaint();
                serviceRepaints();
                break;
                }

            default:
                {
                break;
                }
            }

            switch (key) {

            // key 5
            case 53:
                {
                    midlet.screen = "menu";
                    screenId = 1;

                    setScreen((byte) 0, (byte) 1);

                    loadImages2();
                    break;
                }

            default:
                {
                    break;
                }
            }

    }

            /**
             * The guards run in a fixed order. Notices block everything but key 53 and -5. Open
             * confirmations then consume the select keys, and other keys are dropped. Only after
             * that do the per-screen handlers see the key.
             */
            private void handleSoftKey(int key) {

            // while a notice is shown, only fire and key 5 get through
            if ((exitRequested            || gameSaved)
                    && (key != 53) && (key != -5)) {
                return;
            }


            // an open confirmation is answered by the select keys
            if ((clockRunning || prevPageShown || finished
                    || batsmanRequested)
                    && (key == -6 || key == -5 || key == 53)) {

                        // One confirmation is answered per press, in the order hasPrevPage,
                        // clockRunning, finished, batsmanRequested. Any other flag stays set for
                        // the next press.
                        if (prevPageShown) {

                            midlet.load_sel(overIndex);
                            prevPageShown = false;

                            return;
                        }

                        if (clockRunning) {
                            System.out.println("in side disp_save 2         " + (hasPrevPage));

                            midlet.save_stats();

                            clockRunning = false;

                            return;
                        }

                        if (finished) {

                            finished = false;

                            // Passes the last visible row index of the current screen, one less
                            // than its row count.
                            midlet.sel_after_over_menu(itemCountPerScreen[screenId] - 1);

                            if (hasPrevPage) {
                                screenManager.playTrack(0, true);
                            }
                            System.out.println("in side disp_save  3        " + (hasPrevPage));
                            return;
                        }
                        if (batsmanRequested) {
                            batsmanRequested = false;
                            leavingMenu = false;

                            // The sprite must be loaded before fonts.spriteImages is read at the same
                            // index.
                            fonts.loadSprite("batsman", homeTeam);
                            batsmanSprite = fonts.spriteImages[homeTeam];

                            setScreen((byte) 1, (byte) 3);

                            return;
                        }

            }

            // Keys -6, -5 and 53 have already returned above while a confirmation is open, so only
            // -7 gets past this point. It clears all of them in the back branch below.
            if ((clockRunning || prevPageShown || finished
                    || batsmanRequested)
                    && (key != -6 && key != -7 && key != -5 && key != 53)) {
                return;
            }

            if (key == -6) {

                // Set before every other check, so gameOver stays true even when this press
                // returns early below.
                if (screenId == 21)
                    gameOver = true;

                // exit confirmed on the main menu
                if (screenId == 1 && helpVisible) {

                        try {
                            screenManager.stop();
                            midlet.stopsounds();
                            midlet.destroyApp(false);
                            midlet.notifyDestroyed();
                        } catch (Exception e) {
                        }

                    return;

                }
                if (screenId == 4) {

                    midlet.odi_sel();
                    setScreen(screenId, (byte) 6);
                    dialogOpen = false;
                    return;
                }

                if (screenId == 32) {
                    repaint();
                    return;
                }

                // While the ball is in play, or the exit prompt is shown, this key has no effect.
                if (ballBounced || ballCaught || helpVisible || screenId == 4) {
                    return;
                }

                // in a multiplayer game only the host picks these screens
                if (midlet.isOnline && !midlet.isHost
                        && (screenId == 3 || screenId == 5 || screenId == 6)) {
                    return;
                }

                // The cursor position of the current screen is the chosen item.
                midlet.select(cursorPos[screenId], leavingMenu, screenId);

                if (screenId == 1) {

                    screenManager.playTrack(0, true);

                }

                // The == compares references, not text. It holds only because string literals are
                // interned, so displayState must always be set from the literal "canvas" and never
                // from a built or received string.
                if (midlet.screen == "canvas") {
                    screenManager.stop();
                }

                return;

            } else if (key == -7) {

                // Back cancels every open confirmation at once and does nothing else on this
                // press.
                if (prevPageShown || clockRunning || finished
                        || batsmanRequested) {

                    prevPageShown = false;
                    clockRunning = false;
                    finished = false;
                    batsmanRequested = false;
                    return;
                }

                if (screenId == 6) {
                    gameOver = false;
                }
                if (screenId == 25 || screenId == 11 || screenId == 9) {
                    return;
                }

                if (screenId == 1) {
                    // toggles the exit confirmation
                    if (helpVisible) {

                        helpVisible = false;
                    } else {

                        helpVisible = true;
                    }
                } else if (screenId == 7 || screenId == 22 || screenId == 9 || screenId == 11 || screenId == 14) {
                    return;
                } else if (screenId == 10 || screenId == 8) {
                    midlet.gameCanvas.resumeRequested = true;
                    if (midlet.isOnline) {
                        midlet.send_msg("io d");
                    }
                    screenManager.stop();
                    midlet.screen = "canvas";
                } else if (screenId == 6) {
                    setScreen(screenId, (byte) 4);
                } else if (screenId == 3) {
                    setScreen(screenId, (byte) 1);
                } else if (screenId == 4) {
                    setScreen(screenId, (byte) 21);
                } else if (screenId == 12) {
                    // The back target depends on match state. Finished or practice goes to 25. In
                    // the second innings it goes to 11 or 14 by gameRunning, or to 25 once the
                    // target is reached. Otherwise it goes to 9, or to 25 when overs are completed
                    // or the target is reached.
                    if (matchState2.canRun || matchState2.isDeclared) {
                        setScreen(screenId, (byte) 25);
                    } else if (matchState2.side == 2) {

                        if (!matchState2.isWon) {
                            if (!gameRunning) {

                                setScreen((byte) 12, (byte) 11);
                            } else {
                                setScreen((byte) 12, (byte) 14);
                            }
                        } else {
                            setScreen((byte) 12, (byte) 25);
                        }

                    } else {

                        if (!matchState2.isWon) {
                            if (matchState2.inningsOver) {
                                setScreen((byte) 12, (byte) 25);
                            } else {
                                setScreen((byte) 12, (byte) 9);
                            }

                        } else {
                            setScreen((byte) 12, (byte) 25);
                        }
                    }
                } else if (screenId == 13) {
                    if (matchState2.canRun || matchState2.isDeclared) {
                        setScreen(screenId, (byte) 25);
                    } else if (matchState2.side == 1) {

                        if (!matchState2.isWon) {
                            setScreen((byte) 12, (byte) 9);

                        } else {
                            setScreen((byte) 12, (byte) 25);
                        }

                    } else {

                        if (!matchState2.isWon) {

                            if (matchState2.inningsOver) {
                                setScreen((byte) 12, (byte) 25);

                            } else {
                                setScreen((byte) 12, (byte) 11);
                            }

                        } else {
                            setScreen((byte) 12, (byte) 25);

                        }
                    }
                } else if (screenId == 15) {
                    setScreen((byte) 15, (byte) 2);
                } else if (screenId == 16 || screenId == 17) {
                    screenManager.stop();
                    midlet.screen = "canvas";
                } else if (screenId == 18) {
                    setScreen((byte) 18, (byte) 16);
                } else if (screenId == 19) {
                    setScreen((byte) 19, (byte) 17);
                } else if (screenId == 20) {
                    setScreen((byte) 20, (byte) 5);
                } else if (screenId == 21) {

                    if (backDisabled) {
                        return;
                    }

                    setScreen((byte) 21, (byte) 20);
                } else if (screenId == 23) {
                    setScreen((byte) 23, (byte) 3);
                } else if (screenId == 24) {
                    setScreen((byte) 24, (byte) 2);
                } else if (screenId == 26) {
                    setScreen((byte) 26, (byte) 1);
                } else if (screenId == 27) {
                    setScreen((byte) 27, (byte) 1);
                } else if (screenId == 28) {
                    setScreen((byte) 28, (byte) 1);
                } else if (screenId == 29) {

                    if (midlet.isOnline) {
                        // fieldSettingIndex runs 0..2, so the message carries 1..3. Index 0 sends
                        // "fs 1|".
                        midlet.send_msg("fs " + (fieldSettingIndex + 1) + "|");
                    }

                    setScreen((byte) 29, defaultOver);

                } else if (screenId == 30) {

                    if (!midlet.isOnline) {
                        midlet.screen = "menu";
                        setScreen((byte) 30, (byte) 2);
                        repaint();

                    }
                    // In multiplayer only the host leaves this screen and tells the peer. A guest
                    // press does nothing.
                    if (midlet.isHost && midlet.isOnline) {
                        midlet.screen = "menu";
                        setScreen((byte) 30, (byte) 2);
                        repaint();
                        midlet.send_msg("qu d|");
                    }

                } else if (screenId == 31) {
                    setScreen((byte) 31, (byte) 1);
                } else if (screenId == 32) {

                    midlet.screen = "menu";

                    setScreen((byte) 32, (byte) 1);

                    repaint();

                    leavingMenu = false;

                } else if (screenId == 5) {

                    setScreen(screenId, (byte) 3);

                } else if (gameOver) {
                    midlet.screen = "stats";
                    matchState2.showStats = true;
                    repaint();
                } else if ((matchState2.hasBowled) && screenId == 5) {
                    setScreen(screenId, (byte) 3);
                } else {
                    // Any other screen steps back to the screen numbered one lower.
                    setScreen(screenId, (byte) (screenId - 1));
                }
            }

            switch (getGameAction(key)) {

                // up
                case UP:
                    {
                        // moves the menu cursor unless play or the exit prompt is active
                        if (!ballBounced && !ballCaught && !helpVisible) {

                            if (!leavingMenu && screenId == 1
                                    || (screenId == 3 && screenId == 4)) {

                                if (screenId != 3 || screenId != 4) {
                                    if (cursorPos[screenId] == cursorMin[screenId] || cursorPos[screenId] == 0) {
                                        // UP at 0 wraps to the last item and moves the window so
                                        // it ends on the cursor. On the main menu, bound 8 gives
                                        // cursorPos 6; with 3 rows visible, cursorMin becomes 4.
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 2) : cursorPos[screenId] - 1);
                                        cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                    } else {
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 2) : cursorPos[screenId] - 1);
                                    }
                                }
                            } else {
                                // Same as the main-menu case, but the bound is max-1. With bound 6
                                // and 3 rows visible, UP at 0 gives cursorPos 5 and cursorMin 3.
                                if (cursorPos[screenId] == cursorMin[screenId] || cursorPos[screenId] == 0) {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 1) : cursorPos[screenId] - 1);
                                    cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                } else {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 1) : cursorPos[screenId] - 1);
                                }

                            }

                            // Value editors on screens 4 and 26 react after the cursor has moved.
                            if (screenId != 3 || midlet.isOnline || matchState2.hasBowled || matchState2.isDeclared) {
                                if (screenId == 4 && !midlet.isOnline) {

                                    // On screen 4 in single player, UP lowers runsScored and DOWN
                                    // raises it, clamped to 0..13.
                                    if (runsScored <= 0) {
                                        runsScored = (0);
                                    } else {

                                        runsScored -= 1;

                                    }
                                } else if (screenId == 26) {

                                    if (selectedIndex2 == 0) {
                                        selectedIndex2 = 1;
                                    } else {
                                        selectedIndex2 = 0;
                                    }
                                }
                            }

                            // Only a single player or the host reports cursor moves on screens 5
                            // and 6, so the guest's cursor follows the host's.
                            if (!midlet.isOnline || midlet.isHost) {

                                if (midlet.isOnline && (screenId == 5)) {
                                    midlet.send_msg("so " + cursorPos[screenId] + "|");
                                }

                                if (midlet.isOnline && (screenId == 6)) {
                                    midlet.send_msg("st " + cursorPos[screenId] + "|");
                                }
                            }

                            // Sent from either side whenever a team choice is pending.
                            if (midlet.isOnline && teamSetPending) {
                                midlet.send_msg("ts " + (cursorPos[screenId]) + "|");
                            }

                            repaint();
                            serviceRepaints();
                        }
                        break;
                    }

                // down
                case DOWN:
                    {
                        // moves the menu cursor unless play or the exit prompt is active
                        if (!ballBounced && !ballCaught && !helpVisible) {

                            if (!leavingMenu
                                    && screenId == 1
                                    || (screenId == 3 && screenId == 4)) {

                                if (screenId != 3 || screenId != 4) {
                                    // DOWN scrolls the window only when the cursor sits on the
                                    // last visible row or the last item. From the last item it
                                    // wraps to 0, and cursorMin falls back to 0. With 3 rows,
                                    // cursorMin 0 and pos 2, it gives pos 3 and cursorMin 1.
                                    if (cursorPos[screenId] == cursorMin[screenId] + itemCountPerScreen[screenId] - 1 || cursorPos[screenId] == maxIndexTable[screenId] - 2) {
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 2) ? 0 : cursorPos[screenId] + 1);
                                        cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                    } else {
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 2) ? 0 : cursorPos[screenId] + 1);
                                    }
                                }

                            } else {
                                // Same as the main-menu case, but the last item is max-1.
                                if (cursorPos[screenId] == cursorMin[screenId] + itemCountPerScreen[screenId] - 1 || cursorPos[screenId] == maxIndexTable[screenId] - 1) {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 1) ? 0 : cursorPos[screenId] + 1);
                                    cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                } else {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 1) ? 0 : cursorPos[screenId] + 1);
                                }

                            }

                            if (screenId != 3 || midlet.isOnline || matchState2.hasBowled || matchState2.isDeclared) {
                                if (screenId == 4 && !midlet.isOnline) {

                                    if (runsScored >= 13) {
                                        runsScored = (13);
                                    } else {

                                        runsScored += 1;

                                    }
                                } else if (screenId == 26) {

                                    if (selectedIndex2 == 0) {

                                        selectedIndex2 = 1;
                                    } else {

                                        selectedIndex2 = 0;
                                    }
                                }
                            }

                            if (!midlet.isOnline || midlet.isHost) {

                                if (midlet.isOnline && (screenId == 5)) {
                                    midlet.send_msg("so " + cursorPos[screenId] + "|");
                                }

                                if (midlet.isOnline && (screenId == 6)) {
                                    midlet.send_msg("st " + cursorPos[screenId] + "|");
                                }
                            }

                            if (midlet.isOnline && teamSetPending) {
                                midlet.send_msg("ts " + (cursorPos[screenId]) + "|");
                            }

                            repaint();
                            serviceRepaints();
                        }
                        break;
                    }


                // left
                case LEFT:
                    {
                        if (screenId == 3) {

                            if (batsmanLocked == 0) {
                                // The batsman choice cycles 0..7 and is changed only while
                                // batsmanLocked is 0. LEFT at 0 gives 7. The sprite is loaded
                                // before fonts.spriteImages is read at that index.
                                homeTeam = (short) (homeTeam > 0 ? --homeTeam : 7);
                                fonts.loadSprite("batsman", homeTeam);
                                batsmanSprite = fonts.spriteImages[homeTeam];
                                break;
                            }
                        } else if (screenId == 26) {

                            // extrasTotal cycles 0..3. Index 0 stops playback and clears
                            // hasPrevPage, and any other index plays. LEFT from 0 wraps to 3 and
                            // starts playback.
                            if (selectedIndex2 == 0) {

                                hasPrevPage = false;

                                extrasTotal--;
                                if (extrasTotal < 0) {
                                    extrasTotal = 3;
                                }

                                if (extrasTotal == 0) {

                                    hasPrevPage = false;
                                    screenManager.stop();

                                } else {

                                    hasPrevPage = true;
                                    screenManager.playTrack(0, true);
                                }

                                break;
                            }
                        } else if (screenId == 29 && matchState2.side == 2) {

                            // The bowling team can be changed in the second innings only while a
                            // game runs or once a fifth of the balls are bowled. With integer
                            // division, 30 total balls allow it from ball 6. The animator takes
                            // the 1-based index.
                            if (matchState.frameTally >= matchState2.maxBalls / 5 || gameRunning) {

                                fieldSettingIndex = fieldSettingIndex > 0 ? fieldSettingIndex - 1 : 2;

                                animator.set_fielders(fieldSettingIndex + 1);
                                break;
                            }

                        } else if (screenId == 24) {

                            // Difficulty runs 1..sceneCount. At the low end, with 20 scenes and
                            // more than one set, the first press only sets sceneRequested. The
                            // next LEFT jumps to 20.
                            if (sceneRequested) {
                                difficulty = 20;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            }
                            if (difficulty > 1) {
                                difficulty--;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            } else if (midlet.scenes.sceneCount == 20 && midlet.scenes.sceneSets > 1) {
                                sceneRequested = true;
                                repaint();
                                serviceRepaints();
                                break;
                            }
                        }
                        break;
                    }

                // right
                case RIGHT:
                    {

                        if (screenId == 3) {

                            if (batsmanLocked == 0) {
                                homeTeam = (short) (homeTeam < 7 ? ++homeTeam : 0);
                                fonts.loadSprite("batsman", homeTeam);
                                batsmanSprite = fonts.spriteImages[homeTeam];


                                break;
                            }
                        } else if (screenId == 26) {

                            if (selectedIndex2 == 0) {

                                if (extrasTotal < 3) {
                                    hasPrevPage = true;
                                    extrasTotal++;

                                    screenManager.playTrack(0, true);
                                } else {

                                    extrasTotal = 0;

                                    hasPrevPage = false;
                                    screenManager.stop();

                                }

                                break;
                            }
                        } else if (screenId == 29 && matchState2.side == 2) {

                            if (matchState.frameTally >= matchState2.maxBalls / 5 || gameRunning) {

                                fieldSettingIndex = fieldSettingIndex < 2 ? fieldSettingIndex + 1 : 0;

                                animator.set_fielders(fieldSettingIndex + 1);
                                break;
                            }

                        } else if (screenId == 24) {

                            // A pending scene request turns RIGHT into a wrap to difficulty 1.
                            if (sceneRequested) {
                                difficulty = 1;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            }

                            // At the top, with 20 scenes and more than one set, the first press
                            // only sets sceneRequested. The next RIGHT wraps to 1.
                            if (difficulty < midlet.scenes.sceneCount) {
                                difficulty++;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            } else if (midlet.scenes.sceneCount == 20 && midlet.scenes.sceneSets > 1) {
                                sceneRequested = true;
                                repaint();
                                serviceRepaints();
                            }
                        }
                        break;
                    }

                // fire
                case FIRE:
                    {
                        if (screenId == 21) {
                            gameOver = true;
                        }

                    // Each press dismisses one notice, the exit notice first, then the save
                    // notice. Dismissing the save notice also saves the stats.
                    if (exitRequested) {
                        exitRequested = false;
                        repaint();
                        return;

                    }

                        if (gameSaved) {
                            System.out.println("in side disp_save  1        " + (hasPrevPage));

                    midlet.save_stats();
                    gameSaved         = false;
                    repaint();
                    System.out.println("in side disp_save  11        " + (hasPrevPage));
                    return;

                }
                    // FIRE stores runsScored for one of two entries. After the second, players are
                    // swapped and the count restarts at 0, so captainIndexes needs at least two
                    // slots.
                    if (screenId == 4) {

                        captainIndexes[currentBowler] = (short) runsScored;

                        currentBowler++;

                        if (currentBowler > 1) {
                            midlet.Swap_players();
                            currentBowler = 0;
                        }

                        repaint();
                        return;
                                    }

                    if (ballBounced || ballCaught || helpVisible || screenId == 4) {
                                            return;
                                    }

                                   midlet.select (cursorPos[screenId], leavingMenu, screenId);


                                    break;

                    }


                default:
                    {
                        break;
                    }
            }
        }

    /**
     * Copies the 11 players' stats from matchState2 into this canvas. All five arrays must hold at
     * least 11 entries, and names are shared as references.
     */
    public final void loadStatsState() {

        for (int i = 0; i < 11; i++) {
            squadNames[i] = matchState2.squadNames[i];
            playerOut[i] = matchState2.captainFlags[i];
            selectedFlags[i] = matchState2.squadFastFlags[i];
            playerRuns[i] = matchState2.squadRatings[i];
            playerBalls[i] = matchState2.squadRoles[i];
        }
    }

    /**
     * The reverse of loadStatsState, writing the 11 entries back into matchState2.
     */
    public final void saveStatsState() {

        for (int i = 0; i < 11; i++) {
            matchState2.squadNames[i] = squadNames[i];
            matchState2.captainFlags[i] = playerOut[i];
            matchState2.squadFastFlags[i] = selectedFlags[i];
            matchState2.squadRatings[i] = playerRuns[i];
            matchState2.squadRoles[i] = playerBalls[i];
        }
    }
}
