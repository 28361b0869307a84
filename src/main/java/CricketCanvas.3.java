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
    public int selectedIndex = 0;
    public cricket midlet;
    public int frame;
    public short clipWidth = 176;
    public short buttonY = 208;
    public Random random = new Random();
    public boolean active = false;
    public boolean active2;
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
    public Image arrowImage2;
    public Image backgroundImage2;
    public Image arrowImage3;
    public Image arrowMenuImage;
    public boolean batterSwinging;
    public byte screenId;	// Canvas state
    public static byte[] itemCountPerScreen;
    public short[] ballScores;

    public boolean ballCaught;
    public boolean leavingMenu;
    public boolean clockRunning;
    public boolean hasPrevPage;
    public boolean finished;
    public boolean batsmanRequested;
    public String[] teamNames;
    public short homeTeam;
    public short awayTeam;
    public short[] fieldOrder1;

    public short overBalls;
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
        if (this.matchState2.clearTicks) {
            this.matchState2.ticks = 0;
            this.matchState2.clearTicks = false;
        }
        if (this.matchState2.dkHPending) {
            this.matchState2.dkHPending = false;
            // Each flag is cleared before sending, so it fires once. The message goes out with
            // send_msg when connected and is also queued unless offline, so both can happen for
            // one flag.
            if (this.midlet.connected) {
                this.midlet.send_msg("dk h|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk h|");
            }
        }
        if (this.matchState2.dkFPending) {
            this.matchState2.dkFPending = false;
            if (this.midlet.connected) {
                this.midlet.send_msg("dk f|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk f|");
            }
        }
        if (this.helpShown) {
            this.helpShown = false;
        }
        if (this.matchState.dkDPending) {
            this.matchState.dkDPending = false;
            if (this.midlet.connected) {
                this.midlet.send_msg("dk d|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk d|");
            }
        }
        if (this.matchState2.refreshPending) {
            this.matchState2.refreshPending = false;
        }
        // The end of an innings, of the overs or of the match blocks input and opens the stats
        // summary. serviceRepaints makes the summary paint before this method returns.
        if (this.matchState2.inningsEnded || this.matchState2.oversCompleted || this.matchState2.matchEnded) {
            this.inputReady = false;
            this.matchState2.summaryVisible = true;
            this.matchState2.detailsVisible = false;
            this.matchState2.scorecardVisible = false;
            this.midlet.screen = "stats";
            super.repaint();
            super.serviceRepaints();
        }
    }

    /**
     * The prompt's answer is kept in active2: -6 sets it and -7 clears it. Either way the splash
     * screen loads next.
     */
    private void handleSoundPromptKey(int key) {
        switch (key) {
            case -6:
                selectedIndex = 2;
                screenManager.playTrack(0, true);
                active2 = true;
                midlet.screen = "splash";
                loadImages2();
                break;
            case -7:
                midlet.screen = "splash";
                active2 = false;
                selectedIndex = 0;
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
        if ((key == -6 || key == '5') && this.screenId == 27 && this.matchState2.listOpen) {
            this.matchState2.selectItem(this.matchState2.listIndex);
        }

        // While a confirm or exit prompt is pending, every key is swallowed and only '5' or -5
        // clears it. An open list lets keys through.
        if ((this.confirmPending || this.exitPending) && !this.matchState2.listOpen) {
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
                if (matchState2.returnToMenu) {
                    leavingMenu = false;
                    midlet.screen = "menu";
                    repaint();
                } else if (!matchState2.breakPending || matchState2.choiceOpen) {
                    if (!matchState2.matchOver && !matchState2.listOpen) {
                        midlet.screen = "menu";
                        repaint();
                    }
                } else {
                    matchState2.matchOver = false;
                    leavingMenu = true;
                }
                break;
            case -6:
                if (this.screenId == 9 || this.screenId == 11) {
                    if (this.matchState2.listOpen) {
                        if (this.midlet.connected) {
                            this.midlet.send_msg("bc " + this.matchState2.listIndex + "|");
                        }
                        this.matchState2.selectItem(this.matchState2.listIndex);
                    }
                }

                // With the bowling menu open, -6 stops here, after any list selection above, and
                // skips the game-action switch.
                if (this.bowlingMenuOpen) {
                    return;
                } else if (matchState2.returnToMenu) {
                    matchState2.returnToMenu = false;
                    leavingMenu = false;
                    midlet.screen = "menu";

                    repaint();
                } else if (!matchState2.breakPending || matchState2.choiceOpen) {
                    break;
                } else {
                    matchState2.matchOver = false;
                    leavingMenu = true;
                }
                break;
        }

        // This switch is reached for every key the raw-key switch above did not return on, so one
        // press can act in both.
        switch (getGameAction(key)) {
            case UP:
                if (matchState2.listOpen) {
                    if (matchState2.listIndex > 0) {
                        matchState2.listIndex--;
                    } else {
                        // UP and DOWN wrap around the list. An empty listItems makes UP set
                        // listIndex to -1.
                        matchState2.listIndex = (short) (matchState2.listItems.size() - 1);
                    }
                }
                repaint();
                serviceRepaints();
                if (matchState2.choiceOpen) {
                    if (matchState2.choiceIndex > 0) {
                        matchState2.choiceIndex--;
                    } else {
                        // The choice has only options 0 and 1, so both directions simply toggle.
                        matchState2.choiceIndex = 1;
                    }
                }

                repaint();
                serviceRepaints();

                break;
            case DOWN:
                if (matchState2.listOpen) {
                    if (matchState2.listIndex < matchState2.listItems.size() - 1) {
                        matchState2.listIndex++;
                    } else {
                        matchState2.listIndex = 0;
                    }
                }
                if (matchState2.choiceOpen) {
                    if (matchState2.choiceIndex < 1) {
                        matchState2.choiceIndex++;
                    } else {
                        matchState2.choiceIndex = 0;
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
                if (matchState2.choiceOpen) {
                    // Option 0 accepts and marks the choice as made, while option 1 declines. Both
                    // return to screen 25 and re-enable input.
                    if (matchState2.choiceIndex == 0) {
                        matchState2.choiceAccepted = true;
                        matchState2.choiceOpen = false;
                        matchState2.choiceMade = true;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                        inputReady = true;
                    } else {
                        matchState2.choiceAccepted = false;
                        matchState2.choiceOpen = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                        inputReady = true;
                    }
                }
                // This is checked after the choice block rather than instead of it, so a pending
                // replay is handled in the same press.
                if (matchState2.replayPending) {
                    matchState2.replayPending = false;
                    matchState2.choiceAccepted = true;
                    matchState2.choiceMade = true;
                    setScreen(this.screenId, (byte) 25);
                    midlet.screen = "menu";

                    repaint();
                    inputReady = true;
                } else if (this.matchState2.breakPending && this.matchState2.summaryVisible && !this.matchState2.matchOver) {

                    this.matchState2.inPlay = false;
                    this.matchState2.breakPending = true;

                    if (this.matchState2.breakPending) {
                        if (this.midlet.connected == true) {
                            this.midlet.send_msg("wa d");
                        }
                    }

                    this.matchState2.summaryVisible = false;
                    this.matchState2.detailsVisible = false;
                    if (this.matchState2.noticeShown == true) {
                        this.matchState2.noticeShown = false;
                    }
                    if (this.matchState2.battingSide == 2) {
                        this.matchState2.loadScorecard(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadScorecard(teamNames[awayTeam]);
                    }

                    this.matchState2.scorecardVisible = true;
                    this.matchState2.continuePending = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.breakPending && this.matchState2.scorecardVisible && !this.matchState2.replayPending) {


                    this.matchState2.matchOver = false;

                    midlet.screen = "menu";

                    setScreen((byte) 0, (byte) 25);
                    repaint();

                } else if (this.matchState2.inningsEnded && this.matchState2.summaryVisible && !this.matchState2.matchOver) {

                    active = false;
                    this.matchState2.inPlay = false;
                    this.matchState2.inningsEnded = true;
                    this.matchState2.summaryVisible = false;
                    this.matchState2.detailsVisible = false;
                    if (this.matchState2.battingSide == 2) {
                        this.matchState2.loadScorecard(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadScorecard(teamNames[awayTeam]);
                    }
                    this.matchState2.scorecardVisible = true;
                    this.matchState2.continuePending = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.inningsEnded && this.matchState2.scorecardVisible && !this.matchState2.matchOver) {
                    inputReady = true;
                    this.matchState2.matchOver = false;
                    this.matchState2.inningsEnded = false;
                    // scoreGain is the runs since the last break. With score 145 and lastScore 98
                    // it is 47, and lastScore becomes 145 so the next gain is counted from here.
                    this.matchState2.scoreGain = (short) (this.matchState2.score - this.matchState2.lastScore);
                    this.matchState2.lastScore = this.matchState2.score;
                    midlet.screen = "menu";
                    // battingSide 1 continues at screen 14; any other side continues at screen 11.
                    if (this.matchState2.battingSide == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();


                } else if (this.matchState2.oversCompleted && this.matchState2.summaryVisible && !this.matchState2.matchOver) {

                    active = false;
                    this.matchState2.inPlay = false;
                    this.matchState2.oversCompleted = true;
                    this.matchState2.summaryVisible = false;
                    this.matchState2.detailsVisible = false;
                    if (this.matchState2.battingSide == 2) {
                        this.matchState2.loadScorecard(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadScorecard(teamNames[awayTeam]);
                    }
                    this.matchState2.scorecardVisible = true;
                    this.matchState2.continuePending = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.oversCompleted && this.matchState2.scorecardVisible && !this.matchState2.matchOver) {

                    inputReady = true;
                    this.matchState2.matchOver = false;
                    this.matchState2.oversCompleted = false;
                    this.matchState2.scoreGain = (short) (this.matchState2.score - this.matchState2.lastScore);
                    this.matchState2.lastScore = this.matchState2.score;
                    midlet.screen = "menu";
                    if (this.matchState2.battingSide == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();


                } else if (this.matchState2.targetReached && this.matchState2.summaryPending) {
                    this.matchState2.targetReached = true;
                    this.matchState2.summaryPending = false;
                    this.matchState2.summaryVisible = true;
                    this.matchState2.detailsVisible = false;
                    this.matchState2.scorecardVisible = false;
                    midlet.screen = "stats";

                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.targetReached && this.matchState2.summaryVisible && !this.matchState2.matchOver) {
                    active = false;
                    this.matchState2.inPlay = false;
                    this.matchState2.targetReached = true;
                    this.matchState2.summaryVisible = false;
                    this.matchState2.detailsVisible = false;
                    if (this.matchState2.battingSide == 2) {
                        this.matchState2.loadScorecard(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadScorecard(teamNames[awayTeam]);
                    }
                    this.matchState2.scorecardVisible = true;
                    this.matchState2.continuePending = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.targetReached && this.matchState2.scorecardVisible && !this.matchState2.matchOver && this.matchState2.phase != 5) {

                    inputReady = true;
                    this.matchState2.matchOver = false;
                    this.matchState2.scoreGain = (short) (this.matchState2.score - this.matchState2.lastScore);
                    this.matchState2.lastScore = this.matchState2.score;
                    midlet.screen = "menu";
                    if (this.matchState2.battingSide == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();
                }

                // This is a second chain for the end of the match. It runs in the same press after
                // the chain above, so a branch there that clears matchOver stops these branches
                // from running.
                if (this.matchState2.matchOver && this.matchState2.continuePending && this.matchState2.nextStage && this.matchState2.stageDone) {
                    leavingMenu = false;
                    midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 2);
                    repaint();
                } else if (this.matchState2.matchOver && this.matchState2.continuePending && this.matchState2.nextStage) {

                    if (this.matchState2.stageLocked == false) {
                        this.midlet.calc_scene(this.difficulty);
                        leavingMenu = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 24);
                        repaint();
                    } else {
                        this.matchState2.stageDone = true;
                        this.difficulty = 1;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 24);
                        repaint();
                    }
                } else if (this.matchState2.matchOver && this.matchState2.continuePending) {
                    this.matchState2.matchOver = true;
                    this.matchState2.summaryVisible = false;
                    this.matchState2.detailsVisible = false;
                    this.matchState2.scorecardVisible = false;
                    this.matchState2.continuePending = false;
                    this.matchState2.awaitingScorecard = true;
                    midlet.screen = "stats";

                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.matchOver && this.matchState2.awaitingScorecard) {
                    this.matchState2.inPlay = false;
                    this.matchState2.breakPending = false;
                    this.matchState2.matchOver = true;
                    this.matchState2.awaitingScorecard = false;
                    if (this.matchState2.battingSide == 1) {
                        this.matchState2.loadScorecard(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadScorecard(teamNames[awayTeam]);
                    }
                    this.matchState2.summaryVisible = true;
                    this.matchState2.detailsVisible = false;
                    this.matchState2.scorecardVisible = false;
                    this.matchState2.continuePending = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.matchOver && this.matchState2.summaryVisible) {
                    System.out.println("match over & scoreboard");
                    this.matchState2.inPlay = false;
                    this.matchState2.breakPending = false;
                    this.matchState2.matchOver = true;
                    this.matchState2.summaryVisible = false;
                    this.matchState2.detailsVisible = false;
                    if (this.matchState2.battingSide == 2) {
                        this.matchState2.loadScorecard(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadScorecard(teamNames[awayTeam]);
                    }
                    this.matchState2.scorecardVisible = true;
                    this.matchState2.continuePending = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.matchOver && this.matchState2.scorecardVisible) {

                    // Outside tournament mode the match ends straight back at screen 1.
                    if (this.matchState2.tournamentMode) {

                        // In a knockout match the result screen is next; active and fielderMoving
                        // are set only when the player's team won.
                        if (this.matchState2.knockoutMatch) {
                            this.matchState2.resultPending = true;
                            this.matchState2.matchOver = true;
                            this.matchState2.scorecardVisible = false;
                            if (teamNames[homeTeam].equals(this.matchState2.winnerName)) {
                                active = true;
                                fielderMoving = true;
                            }
                            midlet.screen = "stats";
                            repaint();
                        }
                        // This also runs after the knockout block above, and group-stage scoring
                        // only happens while knockoutStage is false.
                        if (this.matchState2.knockoutStage == false) {
                            this.matchState2.matchOver = true;
                            this.matchState2.scorecardVisible = false;

                            // points for the player's match
                            if (teamNames[homeTeam].equals(this.matchState2.winnerName) && this.matchState2.score != this.matchState2.opponentScore) {
                                this.matchState2.points[0] = (short) (this.matchState2.points[0] + 2);
                            } else {
                                if (this.matchState2.score == this.matchState2.opponentScore) {
                                    this.matchState2.points[overBalls] = (short) (this.matchState2.points[overBalls] + 1);
                                    this.matchState2.points[0] = (short) (this.matchState2.points[0] + 1);
                                } else {
                                    this.matchState2.points[overBalls] = (short) (this.matchState2.points[overBalls] + 2);
                                }
                            }
                            // overBalls serves both as the round counter and as the opponent's
                            // slot in points. Rounds are scored while it is at most 3, and each
                            // round adds one.
                            if (overBalls <= 3) {
                                overBalls++;
                                short kicker;
                                // the other fixtures of the round get a random winner
                                for (byte i = this.matchState2.fixtureIndex; i < this.matchState2.fixtureIndex + 3; i++) {
                                    if ((kicker = randomBelow(2)) == 1) {
                                        this.matchState2.points[this.matchState2.homeTeams[i]] = (short) (this.matchState2.points[this.matchState2.homeTeams[i]] + 2);
                                    } else {
                                        this.matchState2.points[this.matchState2.awayTeams[i]] = (short) (this.matchState2.points[this.matchState2.awayTeams[i]] + 2);
                                    }
                                }
                                this.matchState2.fixtureIndex += 3;
                                this.matchState2.standingsPending = true;
                                midlet.screen = "stats";
                                repaint();
                            }
                        } else if (this.overBalls > 3 && this.matchState2.knockoutStage == true) {

                            // Knockout exit: the player lost outright, or the scores are level and
                            // the wicket comparison goes against the player's side (more wickets
                            // when battingSide is 2, fewer when it is 1). Any other result
                            // continues at screen 25.
                            if ((!teamNames[homeTeam].equals(this.matchState2.winnerName) && this.matchState2.score != this.matchState2.opponentScore) || (this.matchState2.score == this.matchState2.opponentScore && ((this.matchState2.battingSide == 2 && this.matchState2.wickets > this.matchState2.opponentWickets) || (this.matchState2.battingSide == 1 && this.matchState2.wickets < this.matchState2.opponentWickets)))) {
                                this.matchState2.matchOver = true;
                                this.matchState2.scorecardVisible = false;
                                this.matchState2.resultPending = true;
                                midlet.screen = "stats";
                                repaint();
                            } else {
                                midlet.screen = "menu";
                                setScreen(this.screenId, (byte) 25);

                                repaint();
                            }
                        }
                    } else {
                        this.matchState2.matchOver = false;
                        leavingMenu = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 1);
                        repaint();
                    }
                } else if (this.matchState2.matchOver && this.matchState2.standingsPending) {
                    this.matchState2.standingsPending = false;
                    // Standings are settled only once the group rounds are past 3 and the group
                    // stage is still on; otherwise play continues at screen 25.
                    if (this.overBalls > 3 && this.matchState2.knockoutStage == false) {
                        // sort both groups by points, keeping the team order in step
                        for (int i = 0; i < 4; i++) {
                            for (int j = i + 1; j < 4; j++) {
                                if (this.matchState2.points[i] < this.matchState2.points[j]) {
                                    short test = this.matchState2.points[i];
                                    this.matchState2.points[i] = this.matchState2.points[j];
                                    this.matchState2.points[j] = test;

                                    short test2 = this.fieldOrder1[i];
                                    this.fieldOrder1[i] = this.fieldOrder1[j];
                                    this.fieldOrder1[j] = test2;
                                }
                            }
                        }
                        for (int i = 4; i < 8; i++) {
                            for (int j = i + 1; j < 8; j++) {
                                if (this.matchState2.points[i] < this.matchState2.points[j]) {
                                    short test = this.matchState2.points[i];
                                    this.matchState2.points[i] = this.matchState2.points[j];
                                    this.matchState2.points[j] = test;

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
                                this.matchState2.qualifiers[0] = this.fieldOrder1[i];
                            } else {
                                this.matchState2.qualifiers[p] = this.fieldOrder1[i];
                                p++;
                            }
                        }
                        for (int i = 0; i < 2; i++) {
                            this.matchState2.qualifiers[i + 2] = this.fieldOrder1[i + 4];
                        }

                        // A value of 18 in the player's slot sends the player to the result screen
                        // as eliminated. Any other value carries on at screen 25.
                        if (this.matchState2.qualifiers[0] == 18) {
                            this.matchState2.resultPending = true;
                            this.matchState2.eliminated = true;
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
                } else if (this.matchState2.resultPending) {
                    this.matchState2.matchOver = false;
                    this.matchState2.resultPending = false;
                    if (!teamNames[homeTeam].equals(this.matchState2.winnerName)) {
                        this.matchState2.eliminated = true;
                    }
                    if (this.matchState2.eliminated == false) {
                        fielderMoving = false;
                        active = false;
                        this.matchState2.finishPending = true;
                    } else {
                        this.matchState2.championPending = true;
                        this.matchState2.eliminated = false;
                        active = true;
                        fielderMoving = true;
                    }
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.finishPending) {
                    this.matchState2.matchOver = false;
                    this.matchState2.finishPending = false;
                    leavingMenu = false;
                    midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 1);
                    repaint();
                } else if (this.matchState2.championPending) {
                    this.matchState2.resultPending = false;
                    this.matchState2.championPending = false;
                    active = false;
                    fielderMoving = false;
                    this.matchState2.finishPending = true;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                }


                // The open list is confirmed after the screen changes above. When connected, the
                // chosen index is first sent as "bc <index>|".
                if (this.matchState2.listOpen) {
                    if (this.midlet.connected == true) {
                        this.midlet.send_msg("bc " + this.matchState2.listIndex + "|");
                    }
                    this.matchState2.selectItem(this.matchState2.listIndex);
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
                if (this.midlet.scoreTable.fromGame) {
                    this.midlet.scoreTable.fromGame = false;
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
