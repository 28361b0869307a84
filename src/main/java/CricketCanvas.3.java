import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/*
 * Main game canvas: holds the UI state and routes key presses to the handler of the current screen.
 */
public final class CricketCanvas extends FullCanvas implements Runnable  {

    public int screenWidth = 320;
    public int screenHeight = 240;

    public boolean paused2 = false;

    public int backgroundColor = 5673375;
    public String statusText;

    public boolean confirmPending;
    public boolean exitPending;
    public MidiPlayer screenManager;
    public int extrasTotal = 0;
    public cricket midlet;
    public int frame;
    public short clipWidth = 176;
    public short buttonY = 208;
    public Random random = new Random();
    public boolean active = false;
    public boolean hasPrevPage;
    public boolean battingAuto;
    public boolean continuePromptOpen;
    public int clipOffsetX;
    public Image backgroundImage3;
    public Image ballImage3;
    public Image ballHitImage;
    public Image backgroundImage4;
    public Image ballInterOldImage;
    public Image cupImage;
    public Image flagImage;
    public Image batImage;
    public Image iconImage;
    public Image crowdImage2;
    public Image bowlerShadowImage;
    public Image arrowImage;
    public int fielderX;
    public ActionPanel fielders;
    public GameState matchState;
    public Innings matchState2;
    public short bowlerSpeed;
    public boolean aiming;
    public boolean ballCaught2;
    public boolean ballAtEnd;
    public boolean exitPending2;
    public boolean bowlPending;
    public boolean inputReady;
    public boolean helpShown;
    public short cursor;
    public short highlightX;
    public boolean fielderMoving;
    public Vector messageQueue;
    public boolean offlineMode;
    public boolean bowlingPhase;
    public boolean helpShown2;
    public Image backgroundImage;
    public Image flagImage;
    public Image backgroundImage;
    public Image arrowImage3;
    public Image arrowMenuImage;
    public boolean helpVisible;
    public byte screenId;	// Canvas state
    public static byte[] itemCountPerScreen;
    public short[] ballScores;

    public boolean ballCaught;
    public boolean leavingMenu;
    public boolean clockRunning;
    public boolean prevPageShown;
    public boolean finished;
    public boolean batsmanRequested;
    public String[] teamNames;
    public short homeTeam;
    public short awayTeam;
    public short[] fieldOrder1;

    public short selectedArea;
    public boolean electedBat;
    public boolean electedBowl;
    public int difficulty;
    public String[] optionLabels;
    public boolean clipReset;
    public boolean dialogOpen;
    public boolean bowlingMenuOpen;


    /**
     * Consumes one-shot flags; each dk message goes out at most once per time its flag is set.
     */
    private void processFlags() {
        this.clipReset = false;
        if (this.bowlPending) {
            this.bowlPending = false;
        }
        if (this.matchState2.hasSwapped) {
            this.matchState2.dismissalKind = 0;
            this.matchState2.hasSwapped = false;
        }
        if (this.matchState2.isLocked) {
            this.matchState2.isLocked = false;
            // Each flag is cleared before sending, so it fires once. The message goes out with
            // send_msg when connected and is also queued unless offline, so both can happen for
            // one flag.
            if (this.midlet.isOnline) {
                this.midlet.send_msg("dk h|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk h|");
            }
        }
        if (this.matchState2.isBowling) {
            this.matchState2.isBowling = false;
            if (this.midlet.isOnline) {
                this.midlet.send_msg("dk f|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk f|");
            }
        }
        if (this.helpShown) {
            this.helpShown = false;
        }
        if (this.matchState.pitchDone) {
            this.matchState.pitchDone = false;
            if (this.midlet.isOnline) {
                this.midlet.send_msg("dk d|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk d|");
            }
        }
        if (this.matchState2.isSelected) {
            this.matchState2.isSelected = false;
        }
        // The end of an innings, of the overs or of the match blocks input and opens the stats
        // summary. serviceRepaints makes the summary paint before this method returns.
        if (this.matchState2.isSuspended || this.matchState2.inningsOver || this.matchState2.canRun) {
            this.inputReady = false;
            this.matchState2.isActive = true;
            this.matchState2.isReady = false;
            this.matchState2.isStarted = false;
            this.midlet.screen = "stats";
            super.repaint();
            super.serviceRepaints();
        }
    }

    /**
     * The prompt's answer is kept in hasPrevPage: -6 sets it and -7 clears it. Either way the splash
     * screen loads next.
     */
    private void handleSoundPromptKey(int key) {
        switch (key) {
            case -6:
                extrasTotal = 2;
                screenManager.playTrack(0, true);
                hasPrevPage = true;
                midlet.screen = "splash";
                loadImages2();
                break;
            case -7:
                midlet.screen = "splash";
                hasPrevPage = false;
                extrasTotal = 0;
                loadImages2();
        }
    }

    /**
     * Keys are ignored while paused2 is set. The checks run in order, and the first one that
     * returns decides what the key does.
     */
    public final void keyPressed(int key) {
        if (this.paused2) {
            return;
        }

        // Key -10 is ignored on every screen.
        if (key == -10) {
            return;
        }

        // On screen 27 with the list open, -6 or '5' selects the item. There is no return here, so
        // the key still reaches the checks below.
        if ((key == -6 || key == '5') && this.screenId == 27 && this.matchState2.showStats) {
            this.matchState2.changeBowler(this.matchState2.overCounter);
        }

        // While a confirm or exit prompt is pending, every key is swallowed and only '5' or -5
        // clears it. An open list lets keys through.
        if ((this.confirmPending || this.exitPending) && !this.matchState2.showStats) {
            if (key == '5' || key == -5) {
                this.confirmPending = false;
                this.exitPending = false;
            }
            return;
        }

        // Screen 4's dialog swallows every key except -6 and -7; '5' or -5 closes it.
        if (this.dialogOpen && this.screenId == 4 && key != -6 && key != -7) {
            if (key == '5' || key == -5) {
                this.dialogOpen = false;
            }
            return;
        }

        // Screens are compared with ==, which compares references, so midlet.screen must be set
        // from these same string literals. A string built or read at run time with equal text
        // would match none of them.
        if (this.midlet.screen == "logo") {
            return;
        }

        if (this.midlet.screen == "asksound") {
            handleSoundPromptKey(key);
            return;
        }

        if (this.midlet.screen == "splash") {
            handleMenuKey(key);
            return;
        }

        if (this.midlet.screen == "about" || this.midlet.screen == "instruction") {
            handleKeyAction(key);
            return;
        }

        if (this.midlet.screen == "scores") {
            handleScoresKey(key);
            return;
        }

        if (this.midlet.screen == "menu") {
            handleSoftKey(key);
            return;
        }

        if (this.midlet.screen == "canvas") {
            handleKeyPress(key);
            return;
        }

        if (this.midlet.screen == "stats") {
            handleStatsKey(key);
        }
    }

    private void handleStatsKey(int key) {
        switch (key) {
            case -7:
                // -7 does nothing on screens 9 and 11; the return also skips the game-action
                // switch below.
                if (this.screenId == 9 || this.screenId == 11) {
                    return;
                }
                if (matchState2.isOut) {
                    leavingMenu = false;
                    midlet.screen = "menu";
                    repaint();
                } else if (!matchState2.noBalls || matchState2.inningsDone) {
                    if (!matchState2.canRun && !matchState2.showStats) {
                        midlet.screen = "menu";
                        repaint();
                    }
                } else {
                    matchState2.canRun = false;
                    leavingMenu = true;
                }
                break;
            case -6:
                if (this.screenId == 9 || this.screenId == 11) {
                    if (this.matchState2.showStats) {
                        if (this.midlet.isOnline) {
                            this.midlet.send_msg("bc " + this.matchState2.overCounter + "|");
                        }
                        this.matchState2.changeBowler(this.matchState2.overCounter);
                    }
                }

                // With the bowling menu open, -6 stops here, after any list selection above, and
                // skips the game-action switch.
                if (this.bowlingMenuOpen) {
                    return;
                } else if (matchState2.isOut) {
                    matchState2.isOut = false;
                    leavingMenu = false;
                    midlet.screen = "menu";

                    repaint();
                } else if (!matchState2.noBalls || matchState2.inningsDone) {
                    break;
                } else {
                    matchState2.canRun = false;
                    leavingMenu = true;
                }
                break;
        }

        // This switch is reached for every key the raw-key switch above did not return on, so one
        // press can act in both.
        switch (getGameAction(key)) {
            case UP:
                if (matchState2.showStats) {
                    if (matchState2.overCounter > 0) {
                        matchState2.overCounter--;
                    } else {
                        // UP and DOWN wrap around the list. An empty listItems makes UP set
                        // listIndex to -1.
                        matchState2.overCounter = (short) (matchState2.availableBatters.size() - 1);
                    }
                }
                repaint();
                serviceRepaints();
                if (matchState2.inningsDone) {
                    if (matchState2.teamIndex > 0) {
                        matchState2.teamIndex--;
                    } else {
                        // The choice has only options 0 and 1, so both directions simply toggle.
                        matchState2.teamIndex = 1;
                    }
                }

                repaint();
                serviceRepaints();

                break;
            case DOWN:
                if (matchState2.showStats) {
                    if (matchState2.overCounter < matchState2.availableBatters.size() - 1) {
                        matchState2.overCounter++;
                    } else {
                        matchState2.overCounter = 0;
                    }
                }
                if (matchState2.inningsDone) {
                    if (matchState2.teamIndex < 1) {
                        matchState2.teamIndex++;
                    } else {
                        matchState2.teamIndex = 0;
                    }
                }

                repaint();
                serviceRepaints();
                break;
            // FIRE moves through the end-of-play screens one step per press: summary, then
            // scorecard, then back to the menu. Each step is chosen by which end flag is set
            // (breakPending, inningsEnded, oversCompleted, targetReached) and which view is
            // visible.
            case FIRE:
                // FIRE does nothing on screens 12 and 13, including the list selection at the end.
                if (this.screenId == 12 || this.screenId == 13) {
                    break;
                }
                if (matchState2.inningsDone) {
                    // Option 0 accepts and marks the choice as made, while option 1 declines. Both
                    // return to screen 25 and re-enable input.
                    if (matchState2.teamIndex == 0) {
                        matchState2.freeHit = true;
                        matchState2.inningsDone = false;
                        matchState2.wasPlayed = true;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                        inputReady = true;
                    } else {
                        matchState2.freeHit = false;
                        matchState2.inningsDone = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                        inputReady = true;
                    }
                }
                // This is checked after the choice block rather than instead of it, so a pending
                // replay is handled in the same press.
                if (matchState2.isFirstInnings) {
                    matchState2.isFirstInnings = false;
                    matchState2.freeHit = true;
                    matchState2.wasPlayed = true;
                    setScreen(this.screenId, (byte) 25);
                    midlet.screen = "menu";

                    repaint();
                    inputReady = true;
                } else if (this.matchState2.noBalls && this.matchState2.isActive && !this.matchState2.canRun) {

                    this.matchState2.isTimeout = false;
                    this.matchState2.noBalls = true;

                    if (this.matchState2.noBalls) {
                        if (this.midlet.isOnline == true) {
                            this.midlet.send_msg("wa d");
                        }
                    }

                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.hasBatted == true) {
                        this.matchState2.hasBatted = false;
                    }
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }

                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.noBalls && this.matchState2.isStarted && !this.matchState2.isFirstInnings) {


                    this.matchState2.canRun = false;

                    midlet.screen = "menu";

                    setScreen((byte) 0, (byte) 25);
                    repaint();

                } else if (this.matchState2.isSuspended && this.matchState2.isActive && !this.matchState2.canRun) {

                    active = false;
                    this.matchState2.isTimeout = false;
                    this.matchState2.isSuspended = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.isSuspended && this.matchState2.isStarted && !this.matchState2.canRun) {
                    inputReady = true;
                    this.matchState2.canRun = false;
                    this.matchState2.isSuspended = false;
                    // scoreGain is the runs since the last break. With score 145 and lastScore 98
                    // it is 47, and lastScore becomes 145 so the next gain is counted from here.
                    this.matchState2.noBallCount = (short) (this.matchState2.totalRuns - this.matchState2.wides);
                    this.matchState2.wides = this.matchState2.totalRuns;
                    midlet.screen = "menu";
                    // battingSide 1 continues at screen 14; any other side continues at screen 11.
                    if (this.matchState2.side == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();


                } else if (this.matchState2.inningsOver && this.matchState2.isActive && !this.matchState2.canRun) {

                    active = false;
                    this.matchState2.isTimeout = false;
                    this.matchState2.inningsOver = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.inningsOver && this.matchState2.isStarted && !this.matchState2.canRun) {

                    inputReady = true;
                    this.matchState2.canRun = false;
                    this.matchState2.inningsOver = false;
                    this.matchState2.noBallCount = (short) (this.matchState2.totalRuns - this.matchState2.wides);
                    this.matchState2.wides = this.matchState2.totalRuns;
                    midlet.screen = "menu";
                    if (this.matchState2.side == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();


                } else if (this.matchState2.isWon && this.matchState2.waitingCall) {
                    this.matchState2.isWon = true;
                    this.matchState2.waitingCall = false;
                    this.matchState2.isActive = true;
                    this.matchState2.isReady = false;
                    this.matchState2.isStarted = false;
                    midlet.screen = "stats";

                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.isWon && this.matchState2.isActive && !this.matchState2.canRun) {
                    active = false;
                    this.matchState2.isTimeout = false;
                    this.matchState2.isWon = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.isWon && this.matchState2.isStarted && !this.matchState2.canRun && this.matchState2.boundaryValue != 5) {

                    inputReady = true;
                    this.matchState2.canRun = false;
                    this.matchState2.noBallCount = (short) (this.matchState2.totalRuns - this.matchState2.wides);
                    this.matchState2.wides = this.matchState2.totalRuns;
                    midlet.screen = "menu";
                    if (this.matchState2.side == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();
                }

                // This is a second chain for the end of the match. It runs in the same press after
                // the chain above, so a branch there that clears matchOver stops these branches
                // from running.
                if (this.matchState2.canRun && this.matchState2.wicketFallen && this.matchState2.isPaused && this.matchState2.isFinished) {
                    leavingMenu = false;
                    midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 2);
                    repaint();
                } else if (this.matchState2.canRun && this.matchState2.wicketFallen && this.matchState2.isPaused) {

                    if (this.matchState2.isReset == false) {
                        this.midlet.calc_scene(this.difficulty);
                        leavingMenu = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 24);
                        repaint();
                    } else {
                        this.matchState2.isFinished = true;
                        this.difficulty = 1;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 24);
                        repaint();
                    }
                } else if (this.matchState2.canRun && this.matchState2.wicketFallen) {
                    this.matchState2.canRun = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    this.matchState2.isStarted = false;
                    this.matchState2.wicketFallen = false;
                    this.matchState2.isPausedGame = true;
                    midlet.screen = "stats";

                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.canRun && this.matchState2.isPausedGame) {
                    this.matchState2.isTimeout = false;
                    this.matchState2.noBalls = false;
                    this.matchState2.canRun = true;
                    this.matchState2.isPausedGame = false;
                    if (this.matchState2.side == 1) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isActive = true;
                    this.matchState2.isReady = false;
                    this.matchState2.isStarted = false;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.canRun && this.matchState2.isActive) {
                    System.out.println("match over & scoreboard");
                    this.matchState2.isTimeout = false;
                    this.matchState2.noBalls = false;
                    this.matchState2.canRun = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.canRun && this.matchState2.isStarted) {

                    // Outside tournament mode the match ends straight back at screen 1.
                    if (this.matchState2.hasBowled) {

                        // In a knockout match the result screen is next; active and fielderMoving
                        // are set only when the player's team won.
                        if (this.matchState2.isTossWon) {
                            this.matchState2.isNeutral = true;
                            this.matchState2.canRun = true;
                            this.matchState2.isStarted = false;
                            if (teamNames[homeTeam].equals(this.matchState2.selectedName)) {
                                active = true;
                                fielderMoving = true;
                            }
                            midlet.screen = "stats";
                            repaint();
                        }
                        // This also runs after the knockout block above, and group-stage scoring
                        // only happens while knockoutStage is false.
                        if (this.matchState2.isHome == false) {
                            this.matchState2.canRun = true;
                            this.matchState2.isStarted = false;

                            // points for the player's match
                            if (teamNames[homeTeam].equals(this.matchState2.selectedName) && this.matchState2.totalRuns != this.matchState2.deliveryCount) {
                                this.matchState2.partnerships[0] = (short) (this.matchState2.partnerships[0] + 2);
                            } else {
                                if (this.matchState2.totalRuns == this.matchState2.deliveryCount) {
                                    this.matchState2.partnerships[selectedArea] = (short) (this.matchState2.partnerships[selectedArea] + 1);
                                    this.matchState2.partnerships[0] = (short) (this.matchState2.partnerships[0] + 1);
                                } else {
                                    this.matchState2.partnerships[selectedArea] = (short) (this.matchState2.partnerships[selectedArea] + 2);
                                }
                            }
                            // selectedArea serves both as the round counter and as the opponent's
                            // slot in points. Rounds are scored while it is at most 3, and each
                            // round adds one.
                            if (selectedArea <= 3) {
                                selectedArea++;
                                short kicker;
                                // the other fixtures of the round get a random winner
                                for (byte i = this.matchState2.currentShot; i < this.matchState2.currentShot + 3; i++) {
                                    if ((kicker = randomBelow(2)) == 1) {
                                        this.matchState2.partnerships[this.matchState2.shotPowers[i]] = (short) (this.matchState2.partnerships[this.matchState2.shotPowers[i]] + 2);
                                    } else {
                                        this.matchState2.partnerships[this.matchState2.shotRisks[i]] = (short) (this.matchState2.partnerships[this.matchState2.shotRisks[i]] + 2);
                                    }
                                }
                                this.matchState2.currentShot += 3;
                                this.matchState2.isPowerplay = true;
                                midlet.screen = "stats";
                                repaint();
                            }
                        } else if (this.selectedArea > 3 && this.matchState2.isHome == true) {

                            // Knockout exit: the player lost outright, or the scores are level and
                            // the wicket comparison goes against the player's side (more wickets
                            // when battingSide is 2, fewer when it is 1). Any other result
                            // continues at screen 25.
                            if ((!teamNames[homeTeam].equals(this.matchState2.selectedName) && this.matchState2.totalRuns != this.matchState2.deliveryCount) || (this.matchState2.totalRuns == this.matchState2.deliveryCount && ((this.matchState2.side == 2 && this.matchState2.overIndex > this.matchState2.savedOver) || (this.matchState2.side == 1 && this.matchState2.overIndex < this.matchState2.savedOver)))) {
                                this.matchState2.canRun = true;
                                this.matchState2.isStarted = false;
                                this.matchState2.isNeutral = true;
                                midlet.screen = "stats";
                                repaint();
                            } else {
                                midlet.screen = "menu";
                                setScreen(this.screenId, (byte) 25);

                                repaint();
                            }
                        }
                    } else {
                        this.matchState2.canRun = false;
                        leavingMenu = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 1);
                        repaint();
                    }
                } else if (this.matchState2.canRun && this.matchState2.isPowerplay) {
                    this.matchState2.isPowerplay = false;
                    // Standings are settled only once the group rounds are past 3 and the group
                    // stage is still on; otherwise play continues at screen 25.
                    if (this.selectedArea > 3 && this.matchState2.isHome == false) {
                        // sort both groups by points, keeping the team order in step
                        for (int i = 0; i < 4; i++) {
                            for (int j = i + 1; j < 4; j++) {
                                if (this.matchState2.partnerships[i] < this.matchState2.partnerships[j]) {
                                    short test = this.matchState2.partnerships[i];
                                    this.matchState2.partnerships[i] = this.matchState2.partnerships[j];
                                    this.matchState2.partnerships[j] = test;

                                    short test2 = this.fieldOrder1[i];
                                    this.fieldOrder1[i] = this.fieldOrder1[j];
                                    this.fieldOrder1[j] = test2;
                                }
                            }
                        }
                        for (int i = 4; i < 8; i++) {
                            for (int j = i + 1; j < 8; j++) {
                                if (this.matchState2.partnerships[i] < this.matchState2.partnerships[j]) {
                                    short test = this.matchState2.partnerships[i];
                                    this.matchState2.partnerships[i] = this.matchState2.partnerships[j];
                                    this.matchState2.partnerships[j] = test;

                                    short test2 = this.fieldOrder1[i];
                                    this.fieldOrder1[i] = this.fieldOrder1[j];
                                    this.fieldOrder1[j] = test2;
                                }
                            }
                        }
                        // qualifiers[0] is only written when the player's team is one of the first
                        // group's top two. Otherwise it keeps its earlier value, the first group's
                        // top two land in slots 1 and 2, and slot 2 is then overwritten by the
                        // second group's leader below.
                        int p = 1;
                        for (int i = 0; i < 2; i++) {
                            if (this.fieldOrder1[i] == this.homeTeam) {
                                this.matchState2.defaultRatings[0] = this.fieldOrder1[i];
                            } else {
                                this.matchState2.defaultRatings[p] = this.fieldOrder1[i];
                                p++;
                            }
                        }
                        for (int i = 0; i < 2; i++) {
                            this.matchState2.defaultRatings[i + 2] = this.fieldOrder1[i + 4];
                        }

                        // A value of 18 in the player's slot sends the player to the result screen
                        // as eliminated. Any other value carries on at screen 25.
                        if (this.matchState2.defaultRatings[0] == 18) {
                            this.matchState2.isNeutral = true;
                            this.matchState2.isTied = true;
                            midlet.screen = "stats";
                            repaint();
                        } else {
                            midlet.screen = "menu";
                            setScreen(this.screenId, (byte) 25);
                            repaint();
                        }
                    } else {
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                    }
                } else if (this.matchState2.isNeutral) {
                    this.matchState2.canRun = false;
                    this.matchState2.isNeutral = false;
                    if (!teamNames[homeTeam].equals(this.matchState2.selectedName)) {
                        this.matchState2.isTied = true;
                    }
                    if (this.matchState2.isTied == false) {
                        fielderMoving = false;
                        active = false;
                        this.matchState2.isReplay = true;
                    } else {
                        this.matchState2.isSubmitted = true;
                        this.matchState2.isTied = false;
                        active = true;
                        fielderMoving = true;
                    }
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.isReplay) {
                    this.matchState2.canRun = false;
                    this.matchState2.isReplay = false;
                    leavingMenu = false;
                    midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 1);
                    repaint();
                } else if (this.matchState2.isSubmitted) {
                    this.matchState2.isNeutral = false;
                    this.matchState2.isSubmitted = false;
                    active = false;
                    fielderMoving = false;
                    this.matchState2.isReplay = true;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                }


                // The open list is confirmed after the screen changes above. When connected, the
                // chosen index is first sent as "bc <index>|".
                if (this.matchState2.showStats) {
                    if (this.midlet.isOnline == true) {
                        this.midlet.send_msg("bc " + this.matchState2.overCounter + "|");
                    }
                    this.matchState2.changeBowler(this.matchState2.overCounter);
                }
                break;
            default:
                break;
        }
    }

    private void handleScoresKey(int key) {
        switch (key) {
            case -7:
                // Scores opened from a game clear the flag and return to screen 31; otherwise the
                // menu opens at screen 1.
                if (this.midlet.scoreScreen.scoresLoaded) {
                    this.midlet.scoreScreen.scoresLoaded = false;
                    this.midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 31);
                    repaint();
                    return;
                }
                this.midlet.screen = "menu";
                setScreen((byte) 0, (byte) 1);
                repaint();
                break;
            // -6 does nothing on the scores screen.
            case -6:
                return;
            default:
                break;
        }
    }
}
