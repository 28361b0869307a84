import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen match canvas that also runs as a Runnable. The layout mixes two sizes. screenWidth
 * and screenHeight (240 by 320 by default) place the HUD panels and prompt. clipWidth and
 * clipHeight (176 by 208) are the axis for reflected sprites and the step between scrolling ground
 * tiles.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {
    public int screenWidth = 320;
    public int screenHeight = 240;
    /**
     * This is the fill colour of the innermost panel layer.
     */
    public int backgroundColor = 5673375;
    public String homeCommentary;
    public String awayCommentary;
    /**
     * scorecardShown and summaryShown each replace the whole match view for a frame, with
     * scorecard taking priority.
     */
    public boolean scorecardShown;
    public boolean summaryShown;
    public GameStorage store;
    public int screenState = 0;
    public cricket midlet;
    public String inputText = "";
    public int cursorOffset;
    public boolean loaded = false;
    /**
     * An x drawn as clipWidth - x - w puts the sprite's right edge at clipWidth - x; for example,
     * x 50 and w 20 give 106. Changing this value moves every reflected batsman, bowler, partner
     * and field tile.
     */
    public short clipWidth = 176;
    public short clipHeight = 208;
    public Thread gameThread;
    public boolean stopped = false;
    public boolean running = true;
    public Font font;
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    public boolean keyDown;
    public int selectedItem;
    public boolean menuShown;
    public boolean helpShown;
    /**
     * zoneLeft and zoneTop widen the restored clip to (-zoneLeft, -zoneTop, width + zoneLeft,
     * height + zoneTop). The HUD panels and the PRESS 5 prompt are also offset by them.
     */
    public int zoneLeft;
    public int zoneTop;
    public Image ballImage;
    public Image smallBallImage;
    public Image pitchImage;
    public Image stumpsImage;
    public Image stumpsSheet;
    public Image logoImage;
    public Image titleImage;
    public Image loadingImage;
    public Image arrowImage;
    public Image tickImage;
    public Image cupImage;
    public Image umpireImage;
    public Image overlayAnimImage;
    public Image splashImage;
    public Image menuBackgroundImage;
    public Image buttonImage;
    public Image cursorImage;
    public Image frameImage;
    public Image panelImage;
    public Image batIconImage;
    public Image ballIconImage;
    public Image trophyImage;
    public Image sixTextImage;
    public Image fourTextImage;
    public Image outTextImage;
    public Image starImage;
    public Image helpImage;
    public Image promptImage;
    public int paintCounter;
    public ActionPanel fielders;
    public GameState matchState;
    public keeper animator;
    public Innings matchState2;
    public short umpireX;
    public short umpireY;
    public boolean ballInPlay;
    public short scrollX;
    public short scrollY;
    public short scrollStep;
    public boolean batsmenHidden;
    public boolean sceneHidden;
    public short messageTimer;
    public boolean statusPanelShown;
    public boolean scorePanelShown;
    public boolean fieldPanelShown;
    public short overlayAnimFrame;
    public short overlayAnimX;
    public short overlayAnimY;
    public boolean gamePaused;
    public BallController ballController;
    public boolean pauseMenuShown;
    public boolean soundPlaying;
    public boolean runPromptEnabled;
    public boolean pressPromptShown;
    public boolean homeBatted;
    public Image flagsImage;
    public boolean introShown;
    public boolean exitConfirm;
    public boolean fullRedraw;
    public int fieldSettingIndex;
    public String[] fieldSettingNames;
    public String[] teamNames;
    public short homeTeam;
    public short awayTeam;
    public boolean matchStarted;
    public boolean tossDone;
    public boolean inningsStarted;
    public boolean statusHidden;
    public boolean resultShown;
    public KitSpriteLoader fonts;
    public Image batsmanSheet;
    public Image bowlerSheet;
    public Image fielderSheet;
    public Image keeperSheet;
    public Image runnerSheet;
    public BitmapFont textRenderer;
    public boolean vibrating;
    public boolean flashOn;
    public boolean waiting;
    /**
     * This is reset to 0 on every match paint, scorecard and summary frames included.
     */
    public int idleTicks;
    public boolean keyLocked;
    public boolean painting;
    public boolean framePainted;
    public boolean resultPending;
    /**
     * While set, the six and four signals are not drawn.
     */
    public boolean signalSuppressed;
    /**
     * This is zeroed on every paint that has no boundary animation.
     */
    public int boundaryAnimFrame;

    // Paints one frame of the match: the pitch view while the ball is near the batsman,
    // the scrolling field view while it is out in the field (phases 10 to 13), then the HUD.
    private void drawGameScreen(Graphics graphics) {
        fullRedraw = false;
        // resultPending is set here and never cleared in this method. Once the target is reached
        // or the match finishes, it stays set for every later frame.
        if (matchState2.targetReached || matchState2.matchFinished) {
            resultPending = true;
        }
        // This runs after the check above, so a finishPending raised on the same frame that the
        // target is reached becomes matchFinished in this paint rather than the next.
        // finishPending is cleared as it is used, so the promotion happens once.
        if (matchState2.finishPending && resultPending) {
            matchState2.finishPending = false;
            matchState2.matchFinished = true;
        }
        // In play mode 1 the batsman is forced to state 0 every frame, which the drawing below
        // shows as frame 0.
        if (matchState.playMode == 1) {
            fielders.state = 0;
        }
        // These three are reset before the scorecard and summary returns, so a scorecard frame
        // also counts as painted and clears the idle count and key lock.
        framePainted = true;
        idleTicks = 0;
        keyLocked = false;
        if (scorecardShown) {
            drawScorecard(graphics);
            return;
        }
        if (summaryShown) {
            drawSummary(graphics);
            return;
        }
        // Both strings are cleared only on the match view; the scorecard and summary returns above
        // leave the previous frame's text in place. Later banners in this frame refill them, so
        // the strings end up holding what the last banner wrote.
        homeCommentary = "";
        awayCommentary = "";
        painting = true;
        if (matchState.phase == 9 || matchState.phase == 16) {
            ballController.drawBackground(graphics, -528, -624);
        }
        if (matchState.phase != 10 && matchState.phase != 11 && matchState.phase != 12 && matchState.phase != 13) {
            ballController.drawBackground(graphics, -528, -624);
            // The pitch image is drawn at a fixed screen spot and does not scroll with the camera.
            graphics.drawImage(pitchImage, -23, 55, 20);
            if (!pauseMenuShown) {
                drawScoreboard(graphics);
            }
            // The keeper is drawn only in states 0, 1, 8 and 9. States 0 and 1 hold
            // keeperRestFrame. States 8 and 9 step through keeperSequence and, while keeperFrame
            // is negative, show sheet frames 0 and 2. Any other state draws no keeper.
            if (animator.keeperVisible && !matchState2.inningsBreak) {
                if (animator.keeperState != 1 && animator.keeperState != 0) {
                    if (animator.keeperState == 8) {
                        if (animator.keeperFrame < 0) {
                            // This is a sprite-sheet draw. Clip to the frame's size at the
                            // keeper's position, then draw the whole sheet shifted by the frame's
                            // sheet position so only that frame shows through. With keeperX 40 and
                            // keeperXs[0] 30, the sheet starts at x 10, and the clip from 40
                            // reveals sheet columns from 30.
                            graphics.setClip(animator.keeperX, animator.keeperY, animator.keeperWidths[0],
                                    animator.keeperHeights[0]);
                            graphics.drawImage(keeperSheet, animator.keeperX - animator.keeperXs[0],
                                    animator.keeperY - animator.keeperYs[0], 20);
                            // The full zone clip is restored after every sprite; otherwise the
                            // next draw would be cut to this sprite's rectangle.
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            // keeperSequence holds sheet frame numbers; sizes and sheet positions
                            // are looked up by the frame it names.
                            graphics.setClip(animator.keeperX, animator.keeperY,
                                    animator.keeperWidths[animator.keeperSequence[animator.keeperFrame]],
                                    animator.keeperHeights[animator.keeperSequence[animator.keeperFrame]]);
                            graphics.drawImage(keeperSheet,
                                    animator.keeperX - animator.keeperXs[animator.keeperSequence[animator.keeperFrame]],
                                    animator.keeperY - animator.keeperYs[animator.keeperSequence[animator.keeperFrame]],
                                    20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    } else if (animator.keeperState == 9) {
                        if (animator.keeperFrame < 0) {
                            graphics.setClip(animator.keeperX, animator.keeperY, animator.keeperWidths[2],
                                    animator.keeperHeights[2]);
                            graphics.drawImage(keeperSheet, animator.keeperX - animator.keeperXs[2],
                                    animator.keeperY - animator.keeperYs[2], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(animator.keeperX, animator.keeperY,
                                    animator.keeperWidths[animator.keeperSequence[animator.keeperFrame]],
                                    animator.keeperHeights[animator.keeperSequence[animator.keeperFrame]]);
                            graphics.drawImage(keeperSheet,
                                    animator.keeperX - animator.keeperXs[animator.keeperSequence[animator.keeperFrame]],
                                    animator.keeperY - animator.keeperYs[animator.keeperSequence[animator.keeperFrame]],
                                    20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    }
                } else {
                    graphics.setClip(animator.keeperX, animator.keeperY, animator.keeperWidths[animator.keeperRestFrame],
                            animator.keeperHeights[animator.keeperRestFrame]);
                    graphics.drawImage(keeperSheet, animator.keeperX - animator.keeperXs[animator.keeperRestFrame],
                            animator.keeperY - animator.keeperYs[animator.keeperRestFrame], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            if (!matchState2.inningsBreak && !pauseMenuShown) {
                drawScoreboard(graphics);
            }
            // Hit stumps come from a sheet always drawn at x 64; only the 31 by 27 clip moves. A
            // clip at 64 shows sheet columns 0 to 30. A clip at 81 shows columns 17 to 47, the
            // same screen spot as the unbroken stumps.
            if (matchState.stumpsHit) {
                if (matchState.farStumpsHit) {
                    graphics.setClip(64, 30, 31, 27);
                    graphics.drawImage(stumpsSheet, 64, 30, 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else {
                    graphics.setClip(81, 30, 31, 27);
                    graphics.drawImage(stumpsSheet, 64, 30, 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            } else {
                graphics.drawImage(stumpsImage, 81, 30, 20);
            }
            // && binds tighter than ||, so the marker shows in phase 1, or in hard mode whenever
            // the ball is landing. In both cases the ball must be visible.
            if (matchState.ballVisible && (matchState.phase == 1 || midlet.hardMode && matchState.ballLanding)) {
                int bounceLimit;
                // Hard mode reaches the smallest marker after 15 ticks instead of 30.
                if (midlet.hardMode) {
                    bounceLimit = 15;
                } else {
                    bounceLimit = 30;
                }
                // bounceTimer is clamped to the limit, so once the countdown ends the marker stays
                // at its smallest size instead of disappearing.
                if (matchState.bounceTimer > bounceLimit) {
                    matchState.bounceTimer = (short) bounceLimit;
                }
                graphics.setColor(15825966);
                // The marker shrinks over the last three ticks: 14x6, then 12x6, 10x4 and 8x4. The
                // left edge moves right by one for every two pixels of width lost, so the centre
                // stays at markerX + 3, markerY + 1.
                if (matchState.bounceTimer < bounceLimit - 2) {
                    graphics.fillRoundRect(matchState.markerX - 4, matchState.markerY - 2, 14, 6, 14, 6);
                } else if (matchState.bounceTimer == bounceLimit - 2) {
                    graphics.fillRoundRect(matchState.markerX - 3, matchState.markerY - 2, 12, 6, 12, 6);
                } else if (matchState.bounceTimer == bounceLimit - 1) {
                    graphics.fillRoundRect(matchState.markerX - 2, matchState.markerY - 1, 10, 4, 10, 4);
                } else if (matchState.bounceTimer == bounceLimit) {
                    graphics.fillRoundRect(matchState.markerX - 1, matchState.markerY - 1, 8, 4, 8, 4);
                }
            }
            // The striker is drawn only when none of the four hiding flags is set. Hand 2 draws
            // straight from the sheet. Every other hand value reflects the x across clipWidth and
            // goes through drawImageRegion.
            if (fielders.visible && !fielders.hidden && !sceneHidden && !batsmenHidden) {
                if (matchState2.batsmanHand == 2) {
                    // States 0 and 10 show frame 0. State 13 shows frame 0 in phases 1, 3, 4 and 5
                    // and frame 9 otherwise. States 12 and 14 show the last and second-to-last
                    // sheet frames. Any other state shows a frame only while animating, so such a
                    // state with animating false draws no striker.
                    if (fielders.state != 0 && fielders.state != 10) {
                        if (fielders.state == 13) {
                            if (matchState.phase != 1 && matchState.phase != 3 && matchState.phase != 4
                                    && matchState.phase != 5) {
                                graphics.setClip(fielders.x, fielders.y, fielders.frameWidths[9], fielders.frameHeights[9]);
                                graphics.drawImage(batsmanSheet, fielders.x - fielders.frameXs[9],
                                        fielders.y - fielders.frameYs[9], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else {
                                graphics.setClip(fielders.x, fielders.y, fielders.frameWidths[0], fielders.frameHeights[0]);
                                graphics.drawImage(batsmanSheet, fielders.x - fielders.frameXs[0],
                                        fielders.y - fielders.frameYs[0], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            }
                        } else if (fielders.state == 12) {
                            graphics.setClip(fielders.x, fielders.y, fielders.frameWidths[fielders.frameWidths.length - 1],
                                    fielders.frameHeights[fielders.frameHeights.length - 1]);
                            graphics.drawImage(batsmanSheet, fielders.x - fielders.frameXs[fielders.frameXs.length - 1],
                                    fielders.y - fielders.frameYs[fielders.frameYs.length - 1], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else if (fielders.state == 14) {
                            graphics.setClip(fielders.x, fielders.y, fielders.frameWidths[fielders.frameWidths.length - 2],
                                    fielders.frameHeights[fielders.frameHeights.length - 2]);
                            graphics.drawImage(batsmanSheet, fielders.x - fielders.frameXs[fielders.frameXs.length - 2],
                                    fielders.y - fielders.frameYs[fielders.frameYs.length - 2], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else if (fielders.animating) {
                            // offsetXs and offsetYs are indexed by the step in the sequence; sizes
                            // and sheet positions are indexed by the sheet frame that step names.
                            // This lets each step move its frame on screen.
                            if (fielders.frame >= 0) {
                                // Any exception in this block, such as a frame index past the end
                                // of offsetXs or sequence, falls back to sheet frame 9 instead of
                                // ending the paint. The catch sets its own clip and restores it,
                                // because the setClip inside the try may already have run.
                                try {
                                    graphics.setClip(fielders.x + fielders.offsetXs[fielders.frame],
                                            fielders.y + fielders.offsetYs[fielders.frame],
                                            fielders.frameWidths[fielders.sequence[fielders.frame]],
                                            fielders.frameHeights[fielders.sequence[fielders.frame]]);
                                    graphics.drawImage(batsmanSheet,
                                            fielders.x + fielders.offsetXs[fielders.frame]
                                                    - fielders.frameXs[fielders.sequence[fielders.frame]],
                                            fielders.y + fielders.offsetYs[fielders.frame]
                                                    - fielders.frameYs[fielders.sequence[fielders.frame]], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                            getHeight() + zoneTop);
                                } catch (Exception e) {
                                    graphics.setClip(fielders.x, fielders.y, fielders.frameWidths[9],
                                            fielders.frameHeights[9]);
                                    graphics.drawImage(batsmanSheet, fielders.x - fielders.frameXs[9],
                                            fielders.y - fielders.frameYs[9], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                            getHeight() + zoneTop);
                                }
                            } else {
                                graphics.setClip(fielders.x, fielders.y, fielders.frameWidths[0], fielders.frameHeights[0]);
                                // No frameXs[0] or frameYs[0] is subtracted here, so what shows as
                                // frame 0 is the sheet's top-left region.
                                graphics.drawImage(batsmanSheet, fielders.x, fielders.y, 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            }
                        }
                    } else {
                        graphics.setClip(fielders.x, fielders.y, fielders.frameWidths[0], fielders.frameHeights[0]);
                        graphics.drawImage(batsmanSheet, fielders.x, fielders.y, 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                } else if (fielders.state != 0 && fielders.state != 10) {
                    if (fielders.state == 13) {
                        if (matchState.phase != 1 && matchState.phase != 3 && matchState.phase != 4 && matchState.phase != 5) {
                            drawImageRegion(graphics, batsmanSheet, clipWidth - fielders.x - fielders.frameWidths[9],
                                    fielders.y, fielders.frameWidths[9], fielders.frameHeights[9], fielders.frameXs[9],
                                    fielders.frameYs[9], 1);
                        } else {
                            drawImageRegion(graphics, batsmanSheet, clipWidth - fielders.x - fielders.frameWidths[0],
                                    fielders.y, fielders.frameWidths[0], fielders.frameHeights[0], fielders.frameXs[0],
                                    fielders.frameYs[0], 1);
                        }
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else if (fielders.state == 12) {
                        // These reflected branches index frameHeights, frameXs and frameYs by
                        // frameWidths.length, so all four batsman frame arrays must have the same
                        // length.
                        graphics.setClip(clipWidth - fielders.x - fielders.frameWidths[fielders.frameWidths.length - 1],
                                fielders.y, fielders.frameWidths[fielders.frameWidths.length - 1],
                                fielders.frameHeights[fielders.frameWidths.length - 1]);
                        drawImageRegion(graphics, batsmanSheet,
                                clipWidth - fielders.x - fielders.frameWidths[fielders.frameWidths.length - 1], fielders.y,
                                fielders.frameWidths[fielders.frameWidths.length - 1],
                                fielders.frameHeights[fielders.frameWidths.length - 1],
                                fielders.frameXs[fielders.frameWidths.length - 1],
                                fielders.frameYs[fielders.frameWidths.length - 1], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else if (fielders.state == 14) {
                        graphics.setClip(clipWidth - fielders.x - fielders.frameWidths[fielders.frameWidths.length - 2],
                                fielders.y, fielders.frameWidths[fielders.frameWidths.length - 2],
                                fielders.frameHeights[fielders.frameWidths.length - 2]);
                        drawImageRegion(graphics, batsmanSheet,
                                clipWidth - fielders.x - fielders.frameWidths[fielders.frameWidths.length - 2], fielders.y,
                                fielders.frameWidths[fielders.frameWidths.length - 2],
                                fielders.frameHeights[fielders.frameWidths.length - 2],
                                fielders.frameXs[fielders.frameWidths.length - 2],
                                fielders.frameYs[fielders.frameWidths.length - 2], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else if (fielders.animating) {
                        if (fielders.frame >= 0) {
                            try {
                                // The x after the step offset is reflected. For example, clipWidth
                                // 176, x 40, offset 4 and width 24 give 176 - 44 - 24 = 108.
                                graphics.setClip(clipWidth - (fielders.x + fielders.offsetXs[fielders.frame])
                                        - fielders.frameWidths[fielders.sequence[fielders.frame]],
                                        fielders.y + fielders.offsetYs[fielders.frame],
                                        fielders.frameWidths[fielders.sequence[fielders.frame]],
                                        fielders.frameHeights[fielders.sequence[fielders.frame]]);
                                drawImageRegion(graphics, batsmanSheet,
                                        clipWidth - (fielders.x + fielders.offsetXs[fielders.frame])
                                                - fielders.frameWidths[fielders.sequence[fielders.frame]],
                                        fielders.y + fielders.offsetYs[fielders.frame],
                                        fielders.frameWidths[fielders.sequence[fielders.frame]],
                                        fielders.frameHeights[fielders.sequence[fielders.frame]],
                                        fielders.frameXs[fielders.sequence[fielders.frame]],
                                        fielders.frameYs[fielders.sequence[fielders.frame]], 1);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } catch (Exception e) {
                                drawImageRegion(graphics, batsmanSheet, clipWidth - fielders.x - fielders.frameWidths[9],
                                        fielders.y, fielders.frameWidths[9], fielders.frameHeights[9],
                                        fielders.frameXs[9], fielders.frameYs[9], 1);
                            }
                        } else {
                            graphics.setClip(clipWidth - fielders.x - fielders.frameWidths[0], fielders.y,
                                    fielders.frameWidths[0], fielders.frameHeights[0]);
                            drawImageRegion(graphics, batsmanSheet, clipWidth - fielders.x - fielders.frameWidths[0],
                                    fielders.y, fielders.frameWidths[0], fielders.frameHeights[0], fielders.frameXs[0],
                                    fielders.frameYs[0], 1);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    }
                } else {
                    graphics.setClip(clipWidth - fielders.x - fielders.frameWidths[0], fielders.y, fielders.frameWidths[0],
                            fielders.frameHeights[0]);
                    drawImageRegion(graphics, batsmanSheet, clipWidth - fielders.x - fielders.frameWidths[0], fielders.y,
                            fielders.frameWidths[0], fielders.frameHeights[0], fielders.frameXs[0], fielders.frameYs[0], 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            // Ball and bowler depend on the phase. Phase 2 shows only the marker, and 3 adds the
            // bowler. Phases 6, 9, 15, 16 and 17 show the ball in flight and raise the PRESS 5
            // prompt, while 4, 5 and 7 take the last branch. Any other phase on this view draws
            // neither ball nor bowler here.
            if (matchState.ballVisible) {
                if (matchState.phase == 2) {
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(matchState.markerX, matchState.markerY, 6, 2, 0, 0);
                } else if (matchState.phase == 3) {
                    graphics.setColor(102, 255, 51);
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(matchState.markerX, matchState.markerY, 6, 2, 0, 0);
                    // Bowler arm 2 draws the bowler straight; any other value reflects it across
                    // clipWidth. A negative bowlerFrame shows the first entry of bowlerSequence.
                    if (matchState2.bowlerArm == 2) {
                        if (matchState.bowlerFrame >= 0) {
                            graphics.setClip(matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame],
                                    matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                    matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]]);
                            graphics.drawImage(bowlerSheet,
                                    matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame]
                                            - matchState.frameXs[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame]
                                            - matchState.frameYs[matchState.bowlerSequence[matchState.bowlerFrame]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(matchState.bowlerX, matchState.bowlerY,
                                    matchState.frameWidths[matchState.bowlerSequence[0]],
                                    matchState.frameHeights[matchState.bowlerSequence[0]]);
                            graphics.drawImage(bowlerSheet, matchState.bowlerX - matchState.frameXs[matchState.bowlerSequence[0]],
                                    matchState.bowlerY - matchState.frameYs[matchState.bowlerSequence[0]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    } else if (matchState.bowlerFrame < 0) {
                        graphics.setClip(clipWidth - matchState.bowlerX - matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.bowlerY, matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.frameHeights[matchState.bowlerSequence[0]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - matchState.bowlerX - matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.bowlerY, matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.frameHeights[matchState.bowlerSequence[0]],
                                matchState.frameXs[matchState.bowlerSequence[0]],
                                matchState.frameYs[matchState.bowlerSequence[0]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(clipWidth - (matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame])
                                - matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - (matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame])
                                        - matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameXs[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameYs[matchState.bowlerSequence[matchState.bowlerFrame]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                } else if (matchState.phase != 4 && matchState.phase != 5 && matchState.phase != 7) {
                    if (matchState.phase == 9 || matchState.phase == 15 || matchState.phase == 6 || matchState.phase == 16
                            || matchState.phase == 17) {
                        pressPromptShown = true;
                        // The ball shows in phase 9 or once released, but never while the striker
                        // is in state 12 or while bowlerFrame is negative. The shadow is skipped
                        // while the delivery is frozen.
                        if ((matchState.phase == 9 || matchState.ballReleased) && fielders.state != 12
                                && matchState.bowlerFrame >= 0) {
                            graphics.setColor(95, 81, 42);
                            if (!matchState.frozen) {
                                graphics.fillRoundRect(matchState.shadowX, matchState.shadowY, 4, 2, 0, 0);
                            }
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                            // The ball is drawn 2 pixels left of ballX, under a clip of exactly
                            // the screen rather than the wider zone clip.
                            graphics.drawImage(ballImage, matchState.ballX - 2, matchState.ballY, 20);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                        }
                        if (matchState2.bowlerArm == 2) {
                            if (matchState.bowlerFrame >= 0) {
                                graphics.setClip(matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame],
                                        matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                        matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                        matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]]);
                                graphics.drawImage(bowlerSheet,
                                        matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame]
                                                - matchState.frameXs[matchState.bowlerSequence[matchState.bowlerFrame]],
                                        matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame]
                                                - matchState.frameYs[matchState.bowlerSequence[matchState.bowlerFrame]], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else {
                                // At rest in these phases the bowler uses the tenth entry of
                                // bowlerSequence and is raised 22 pixels, so bowlerSequence needs
                                // at least 10 entries.
                                graphics.setClip(matchState.bowlerX, matchState.bowlerY - 22,
                                        matchState.frameWidths[matchState.bowlerSequence[9]],
                                        matchState.frameHeights[matchState.bowlerSequence[9]]);
                                graphics.drawImage(bowlerSheet,
                                        matchState.bowlerX - matchState.frameXs[matchState.bowlerSequence[9]],
                                        matchState.bowlerY - 22 - matchState.frameYs[matchState.bowlerSequence[9]], 20);
                                graphics.setClip(0, 0, getWidth(), getHeight());
                            }
                        } else if (matchState.bowlerFrame < 0) {
                            graphics.setClip(clipWidth - matchState.bowlerX - matchState.frameWidths[matchState.bowlerSequence[9]],
                                    matchState.bowlerY - 22, matchState.frameWidths[matchState.bowlerSequence[9]],
                                    matchState.frameHeights[matchState.bowlerSequence[9]]);
                            drawImageRegion(graphics, bowlerSheet,
                                    clipWidth - matchState.bowlerX - matchState.frameWidths[matchState.bowlerSequence[9]],
                                    matchState.bowlerY - 22, matchState.frameWidths[matchState.bowlerSequence[9]],
                                    matchState.frameHeights[matchState.bowlerSequence[9]],
                                    matchState.frameXs[matchState.bowlerSequence[9]],
                                    matchState.frameYs[matchState.bowlerSequence[9]], 1);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(clipWidth - (matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame])
                                    - matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                    matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]]);
                            drawImageRegion(graphics, bowlerSheet,
                                    clipWidth - (matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame])
                                            - matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                    matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.frameXs[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.frameYs[matchState.bowlerSequence[matchState.bowlerFrame]], 1);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    }
                } else {
                    // Only phases 4, 5 and 7 reach this branch. Phases 4 and 5 show the marker,
                    // and all three draw the shadow and the ball.
                    if (matchState.phase != 10 && matchState.phase != 7) {
                        graphics.setColor(102, 255, 51);
                        graphics.setColor(15825966);
                        graphics.fillRoundRect(matchState.markerX, matchState.markerY, 6, 2, 0, 0);
                    }
                    if (matchState.phase != 10) {
                        graphics.setColor(133, 137, 114);
                        graphics.fillRoundRect(matchState.shadowX, matchState.shadowY, 6, 2, 0, 0);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        graphics.drawImage(ballImage, matchState.ballX, matchState.ballY, 20);
                    }
                    if (matchState2.bowlerArm == 2) {
                        if (matchState.bowlerFrame >= 0) {
                            graphics.setClip(matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame],
                                    matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                    matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]]);
                            graphics.drawImage(bowlerSheet,
                                    matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame]
                                            - matchState.frameXs[matchState.bowlerSequence[matchState.bowlerFrame]],
                                    matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame]
                                            - matchState.frameYs[matchState.bowlerSequence[matchState.bowlerFrame]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(matchState.bowlerX, matchState.bowlerY,
                                    matchState.frameWidths[matchState.bowlerSequence[0]],
                                    matchState.frameHeights[matchState.bowlerSequence[0]]);
                            graphics.drawImage(bowlerSheet, matchState.bowlerX - matchState.frameXs[matchState.bowlerSequence[0]],
                                    matchState.bowlerY - matchState.frameYs[matchState.bowlerSequence[0]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    } else if (matchState.bowlerFrame < 0) {
                        graphics.setClip(clipWidth - matchState.bowlerX - matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.bowlerY, matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.frameHeights[matchState.bowlerSequence[0]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - matchState.bowlerX - matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.bowlerY, matchState.frameWidths[matchState.bowlerSequence[0]],
                                matchState.frameHeights[matchState.bowlerSequence[0]],
                                matchState.frameXs[matchState.bowlerSequence[0]],
                                matchState.frameYs[matchState.bowlerSequence[0]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(clipWidth - (matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame])
                                - matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - (matchState.bowlerX + matchState.bowlerOffsetXs[matchState.bowlerFrame])
                                        - matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.bowlerY + matchState.bowlerOffsetYs[matchState.bowlerFrame],
                                matchState.frameWidths[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameHeights[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameXs[matchState.bowlerSequence[matchState.bowlerFrame]],
                                matchState.frameYs[matchState.bowlerSequence[matchState.bowlerFrame]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                }
            }
            // Phase 14 draws both batsmen from runnerSheet. Bowler arm 2 with partner hand 1, or
            // arm 1 with hand 2, keeps each runner on its own x. Any other pairing draws them at
            // exchanged x positions.
            if (matchState.phase == 14) {
                if (matchState2.bowlerArm == 2 && matchState2.partnerHand == 1
                        || matchState2.bowlerArm == 1 && matchState2.partnerHand == 2) {
                    if (fielders.runFrame < 0) {
                        // While runFrame is negative, both runners show the first entry of their
                        // sequences.
                        graphics.setClip(fielders.runnerAX + fielders.runnerAOffsetXs[0],
                                fielders.runnerAY + fielders.runnerAOffsetYs[0],
                                fielders.runFrameWidths[fielders.runnerASequence[0]],
                                fielders.runFrameHeights[fielders.runnerASequence[0]]);
                        graphics.drawImage(runnerSheet,
                                fielders.runnerAX + fielders.runnerAOffsetXs[0] - fielders.runFrameXs[fielders.runnerASequence[0]],
                                fielders.runnerAY + fielders.runnerAOffsetYs[0] - fielders.runFrameYs[fielders.runnerASequence[0]],
                                20);
                        graphics.setClip(fielders.runnerBX + fielders.runnerBOffsetXs[0],
                                fielders.runnerBY + fielders.runnerBOffsetYs[0],
                                fielders.runFrameWidths[fielders.runnerBSequence[0]],
                                fielders.runFrameHeights[fielders.runnerBSequence[0]]);
                        graphics.drawImage(runnerSheet,
                                fielders.runnerBX + fielders.runnerBOffsetXs[0] - fielders.runFrameXs[fielders.runnerBSequence[0]],
                                fielders.runnerBY + fielders.runnerBOffsetYs[0] - fielders.runFrameYs[fielders.runnerBSequence[0]],
                                20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(fielders.runnerAX, fielders.runnerAY,
                                fielders.runFrameWidths[fielders.runnerASequence[fielders.runFrame]],
                                fielders.runFrameHeights[fielders.runnerASequence[fielders.runFrame]]);
                        graphics.drawImage(runnerSheet,
                                fielders.runnerAX - fielders.runFrameXs[fielders.runnerASequence[fielders.runFrame]],
                                fielders.runnerAY - fielders.runFrameYs[fielders.runnerASequence[fielders.runFrame]], 20);
                        graphics.setClip(fielders.runnerBX, fielders.runnerBY,
                                fielders.runFrameWidths[fielders.runnerBSequence[fielders.runFrame]],
                                fielders.runFrameHeights[fielders.runnerBSequence[fielders.runFrame]]);
                        graphics.drawImage(runnerSheet,
                                fielders.runnerBX - fielders.runFrameXs[fielders.runnerBSequence[fielders.runFrame]],
                                fielders.runnerBY - fielders.runFrameYs[fielders.runnerBSequence[fielders.runFrame]], 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                } else if (fielders.runFrame < 0) {
                    graphics.setClip(fielders.runnerBX, fielders.runnerAY, fielders.runFrameWidths[fielders.runnerASequence[0]],
                            fielders.runFrameHeights[fielders.runnerASequence[0]]);
                    graphics.drawImage(runnerSheet, fielders.runnerBX - fielders.runFrameXs[fielders.runnerASequence[0]],
                            fielders.runnerAY - fielders.runFrameYs[fielders.runnerASequence[0]], 20);
                    graphics.setClip(fielders.runnerAX, fielders.runnerBY, fielders.runFrameWidths[fielders.runnerBSequence[0]],
                            fielders.runFrameHeights[fielders.runnerBSequence[0]]);
                    graphics.drawImage(runnerSheet, fielders.runnerAX - fielders.runFrameXs[fielders.runnerBSequence[0]],
                            fielders.runnerBY - fielders.runFrameYs[fielders.runnerBSequence[0]], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else {
                    graphics.setClip(fielders.runnerAX + fielders.runnerBOffsetXs[fielders.runFrame],
                            fielders.runnerBY + fielders.runnerBOffsetYs[fielders.runFrame],
                            fielders.runFrameWidths[fielders.runnerBSequence[fielders.runFrame]],
                            fielders.runFrameHeights[fielders.runnerBSequence[fielders.runFrame]]);
                    graphics.drawImage(runnerSheet,
                            fielders.runnerAX + fielders.runnerBOffsetXs[fielders.runFrame]
                                    - fielders.runFrameXs[fielders.runnerBSequence[fielders.runFrame]],
                            fielders.runnerBY + fielders.runnerBOffsetYs[fielders.runFrame]
                                    - fielders.runFrameYs[fielders.runnerBSequence[fielders.runFrame]], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    graphics.setClip(fielders.runnerAX + fielders.runnerBOffsetXs[fielders.runFrame],
                            fielders.runnerBY + fielders.runnerBOffsetYs[fielders.runFrame],
                            fielders.runFrameWidths[fielders.runnerBSequence[fielders.runFrame]],
                            fielders.runFrameHeights[fielders.runnerBSequence[fielders.runFrame]]);
                    graphics.drawImage(runnerSheet,
                            fielders.runnerAX + fielders.runnerBOffsetXs[fielders.runFrame]
                                    - fielders.runFrameXs[fielders.runnerBSequence[fielders.runFrame]],
                            fielders.runnerBY + fielders.runnerBOffsetYs[fielders.runFrame]
                                    - fielders.runFrameYs[fielders.runnerBSequence[fielders.runFrame]], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            } else if (matchState2.bowlerArm == 2 && matchState2.partnerHand == 1
                    || matchState2.bowlerArm == 1 && matchState2.partnerHand == 2) {
                if (!matchState2.inningsBreak) {
                    if (fielders.runFrame < 0) {
                        // Frame 38 is shown while runFrame is negative, so the batsman frame
                        // arrays need at least 39 entries.
                        graphics.setClip(fielders.partnerX, fielders.partnerY, fielders.frameWidths[38],
                                fielders.frameHeights[38]);
                        graphics.drawImage(batsmanSheet, fielders.partnerX - fielders.frameXs[38],
                                fielders.partnerY - fielders.frameYs[38], 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(fielders.partnerX + fielders.partnerOffsetXs[fielders.runFrame],
                                fielders.partnerY + fielders.partnerOffsetYs[fielders.runFrame],
                                fielders.frameWidths[fielders.partnerSequence[fielders.runFrame]],
                                fielders.frameHeights[fielders.partnerSequence[fielders.runFrame]]);
                        graphics.drawImage(batsmanSheet,
                                fielders.partnerX + fielders.partnerOffsetXs[fielders.runFrame]
                                        - fielders.frameXs[fielders.partnerSequence[fielders.runFrame]],
                                fielders.partnerY + fielders.partnerOffsetYs[fielders.runFrame]
                                        - fielders.frameYs[fielders.partnerSequence[fielders.runFrame]], 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                }
            } else if (!matchState2.inningsBreak) {
                if (fielders.runFrame < 0) {
                    graphics.setClip(clipWidth - fielders.partnerX - fielders.frameWidths[38], fielders.partnerY,
                            fielders.frameWidths[38], fielders.frameHeights[38]);
                    drawImageRegion(graphics, batsmanSheet, clipWidth - fielders.partnerX - fielders.frameWidths[38],
                            fielders.partnerY, fielders.frameWidths[38], fielders.frameHeights[38], fielders.frameXs[38],
                            fielders.frameYs[38], 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else {
                    graphics.setClip(clipWidth - (fielders.partnerX + fielders.partnerOffsetXs[fielders.runFrame])
                            - fielders.frameWidths[fielders.partnerSequence[fielders.runFrame]],
                            fielders.partnerY + fielders.partnerOffsetYs[fielders.runFrame],
                            fielders.frameWidths[fielders.partnerSequence[fielders.runFrame]],
                            fielders.frameHeights[fielders.partnerSequence[fielders.runFrame]]);
                    drawImageRegion(graphics, batsmanSheet,
                            clipWidth - (fielders.partnerX + fielders.partnerOffsetXs[fielders.runFrame])
                                    - fielders.frameWidths[fielders.partnerSequence[fielders.runFrame]],
                            fielders.partnerY + fielders.partnerOffsetYs[fielders.runFrame],
                            fielders.frameWidths[fielders.partnerSequence[fielders.runFrame]],
                            fielders.frameHeights[fielders.partnerSequence[fielders.runFrame]],
                            fielders.frameXs[fielders.partnerSequence[fielders.runFrame]],
                            fielders.frameYs[fielders.partnerSequence[fielders.runFrame]], 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            // The umpire is drawn from two mirrored halves; the arm pieces show the current signal.
            if (matchState.phase != 0 && matchState.phase != 9 && matchState.phase != 6 && matchState.phase != 15
                    && matchState.phase != 16 && matchState.phase != 17 || matchState2.inningsBreak) {
                if (matchState.phase != 10 && !matchState2.inningsBreak) {
                    // The body is two 11 by 91 strips: the left drawn straight from the sheet
                    // origin, the right through drawImageRegion at umpireX + 11. The arm pieces at
                    // umpireY + 15 come from sheet position (28, 11).
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX - 0, umpireY - 0, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX - 6, umpireY + 15, 22, 31);
                    graphics.drawImage(umpireImage, umpireX - 6 - 28, umpireY + 15 - 11, 20);
                    graphics.setClip(umpireX + 6, umpireY + 15, 22, 31);
                    drawImageRegion(graphics, umpireImage, umpireX + 6, umpireY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            } else {
                pressPromptShown = true;
                // Every signal branch raises the PRESS 5 prompt. Signal 1 adds the out caption, 4
                // the six caption and 5 the four caption. Signals 4 and 5 are skipped while
                // signalSuppressed is set, and 5 never shows in phase 0. A signal matching no
                // branch draws no umpire this frame.
                if (matchState.umpireSignal == 1) {
                    // Anchor 3 is HCENTER | VCENTER, so the caption is centred on (85, 50).
                    graphics.drawImage(outTextImage, 85, 50, 3);
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX - 0, umpireY - 0, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX - 12 + 1, umpireY - 9, 16, 34);
                    graphics.drawImage(umpireImage, umpireX - 12 - 11, umpireY - 9 - 11, 20);
                    drawImageRegion(graphics, umpireImage, umpireX + 6, umpireY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else if (matchState.umpireSignal == 0) {
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX - 0, umpireY - 0, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX - 6, umpireY + 15, 22, 31);
                    graphics.drawImage(umpireImage, umpireX - 6 - 28, umpireY + 15 - 11, 20);
                    graphics.setClip(umpireX + 6, umpireY + 15, 22, 31);
                    drawImageRegion(graphics, umpireImage, umpireX + 6, umpireY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else if (matchState.umpireSignal == 2) {
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX, umpireY, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX + 21, umpireY + 14, 32, 11);
                    drawImageRegion(graphics, umpireImage, umpireX + 21, umpireY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(umpireX - 31, umpireY + 14, 32, 11);
                    graphics.drawImage(umpireImage, umpireX - 31 - 11, umpireY + 14 - 0, 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else if (matchState.umpireSignal == 3) {
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX, umpireY, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX + 21, umpireY + 14, 32, 11);
                    drawImageRegion(graphics, umpireImage, umpireX + 21, umpireY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(umpireX - 6, umpireY + 15, 22, 31);
                    graphics.drawImage(umpireImage, umpireX - 6 - 28, umpireY + 15 - 11, 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else if (matchState.umpireSignal == 4 && !signalSuppressed) {
                    graphics.drawImage(sixTextImage, 90, 50, 3);
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX, umpireY, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX - 12 + 1, umpireY - 9, 16, 34);
                    graphics.drawImage(umpireImage, umpireX - 12 - 11, umpireY - 9 - 11, 20);
                    drawImageRegion(graphics, umpireImage, umpireX + 17, umpireY - 9, 16, 34, 12, 11, 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    // Clearing boundaryAnim keeps drawBoundaryAnimation from running at the end of
                    // this paint.
                    delivery.boundaryAnim = false;
                } else if (matchState.umpireSignal == 5 && !signalSuppressed && matchState.phase != 0) {
                    graphics.drawImage(fourTextImage, 85, 50, 3);
                    // This pose takes the body from sheet x 51 in 12 by 90 strips, not the 11 by
                    // 91 strips the other signals use.
                    graphics.setClip(umpireX, umpireY, 12, 90);
                    graphics.drawImage(umpireImage, umpireX - 51, umpireY, 20);
                    graphics.setClip(umpireX + 12, umpireY, 12, 90);
                    drawImageRegion(graphics, umpireImage, umpireX + 12, umpireY, 12, 90, 51, 0, 1);
                    graphics.setClip(umpireX + 6, umpireY + 15, 22, 31);
                    drawImageRegion(graphics, umpireImage, umpireX + 6, umpireY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    // Waving arm: three poses, each held for two frames.
                    if (matchState.signalFrame / 2 % 3 == 0) {
                        graphics.setClip(umpireX - 6, umpireY + 15, 22, 31);
                        graphics.drawImage(umpireImage, umpireX - 6 - 28, umpireY + 15 - 11, 20);
                    } else if (matchState.signalFrame / 2 % 3 == 1) {
                        graphics.setClip(umpireX - 8, umpireY + 15, 16, 28);
                        graphics.drawImage(umpireImage, umpireX - 8 - 11, umpireY + 15 - 45, 20);
                    }
                    // Each paint spent in pose 2, from signalFrame 4 on, clears boundaryAnim. That
                    // stops drawBoundaryAnimation at the end of this paint.
                    if (matchState.signalFrame / 2 % 3 == 2) {
                        graphics.setClip(umpireX - 17, umpireY + 16, 20, 28);
                        graphics.drawImage(umpireImage, umpireX - 17 - 27, umpireY + 16 - 46, 20);
                        matchState.boundaryAnim = false;
                    }
                    // signalFrame advances once per paint and stops at 24. Since 24 / 2 % 3 is 0,
                    // the arm comes to rest in pose 0, and the wave's speed follows the paint
                    // rate.
                    if (matchState.signalFrame < 24) {
                        matchState.signalFrame++;
                    }
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            if (statusPanelShown && !matchState2.inningsBreak) {
                // Shift by the zone offset, then read back the whole translation and undo all of
                // it. The panel is then drawn in plain screen coordinates, whatever translation
                // was already in force. Both shifts are undone in reverse order at the end of the
                // block.
                graphics.translate(-zoneLeft, zoneTop);
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                if (!statusHidden) {
                    // translateX and translateY here already include the zone shift applied just
                    // above.
                    int translateX = graphics.getTranslateX();
                    int translateY = graphics.getTranslateY();
                    graphics.translate(-translateX, -translateY);
                    if (!matchState2.chasing && !matchState2.secondInnings && !matchState2.resultDecided) {
                        // The panel sits 30 pixels above the bottom edge; with screenHeight 320 it
                        // spans y 228 to 290. Three fills, each inset by one pixel, make the
                        // border. Text rows are 13 pixels apart.
                        int panelY = screenWidth - 62 - 30;
                        graphics.setColor(9277841);
                        graphics.fillRoundRect(1, panelY, screenHeight - 2, 62, 0, 0);
                        graphics.setColor(16777215);
                        graphics.fillRoundRect(2, panelY + 1, screenHeight - 4, 58, 0, 0);
                        graphics.setColor(backgroundColor);
                        graphics.fillRoundRect(3, panelY + 2, screenHeight - 6, 56, 0, 0);
                        // wicketsInHand counts down from 10. ballsBowled is completed overs times
                        // six plus balls, so 3 overs and 4 balls is 22.
                        short wicketsInHand = (short) (10 - matchState2.wickets);
                        short ballsBowled = (short) (matchState.completedOvers * 6 + matchState.balls);
                        if (matchState2.battingSide == 1) {
                            textRenderer.drawText(graphics, fonts.fontImages[1], teamNames[homeTeam], 10, panelY + 5 + 0,
                                    20, 10);
                        } else {
                            textRenderer.drawText(graphics, fonts.fontImages[1], teamNames[awayTeam], 10, panelY + 5 + 0,
                                    20, 10);
                        }
                        textRenderer.drawText(graphics, fonts.fontImages[1], "WICKETS IN HAND : " + wicketsInHand, 10,
                                panelY + 5 + 13, 20, 10);
                        // This is guarded because the rate divides by ballsBowled, which is 0
                        // before the first ball.
                        if (ballsBowled > 0) {
                            // The rate is kept times 100 in integer maths. 50 runs off 40 balls
                            // gives 50 * 600 / 40 = 750, printed as 7.50.
                            int rate = matchState2.runs * 100 * 6 / ballsBowled;
                            int rateWhole = rate / 100;
                            int rateFraction = rate % 100;
                            textRenderer.drawText(graphics, fonts.fontImages[1],
                                    "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 26, 20, 10);
                        } else {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT RUN RATE : 0", 10,
                                    panelY + 5 + 26, 20, 10);
                        }
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS IN LAST OVER : " + matchState2.lastOverRuns,
                                10, panelY + 5 + 39, 20, 10);
                    } else {
                        // This taller panel is for a chase or a decided result. With screenHeight
                        // 320 it spans y 189 to 290 and holds seven rows 13 pixels apart, up to
                        // +78.
                        int panelY = screenWidth - 101 - 30;
                        graphics.setColor(9277841);
                        graphics.fillRoundRect(1, panelY, screenHeight - 2, 101, 0, 0);
                        graphics.setColor(16777215);
                        graphics.fillRoundRect(2, panelY + 1, screenHeight - 4, 97, 0, 0);
                        graphics.setColor(backgroundColor);
                        graphics.fillRoundRect(3, panelY + 2, screenHeight - 6, 95, 0, 0);
                        // oversLeft counts completed overs only, so ballsLeft subtracts the balls
                        // already bowled in the over in progress.
                        short oversLeft = (short) (matchState2.overs - matchState.completedOvers);
                        short ballsLeft = (short) (oversLeft * 6 - matchState.balls);
                        // The target is one more than the opponent's score. Example: overs 20, 15
                        // completed, 2 balls, opponent 150, runs 120. That gives oversLeft 5,
                        // ballsLeft 28, runsRequired 31, and requiredRate 31 * 600 / 28 = 664,
                        // shown as 6.64.
                        short runsRequired = (short) (matchState2.opponentScore + 1 - matchState2.runs);
                        int requiredRate = runsRequired * 100 * 6 / ballsLeft;
                        int requiredWhole = requiredRate / 100;
                        int requiredFraction = requiredRate % 100;
                        short wicketsInHand = (short) (10 - matchState2.wickets);
                        short ballsBowled = (short) (matchState.completedOvers * 6 + matchState.balls);
                        if (matchState2.battingSide == 1) {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "TO WIN " + teamNames[homeTeam] + " NEED ",
                                    10, panelY + 5 + 0, 20, 10);
                            if (ballsBowled > 0) {
                                int rate = matchState2.runs * 100 * 6 / ballsBowled;
                                int rateWhole = rate / 100;
                                int rateFraction = rate % 100;
                                textRenderer.drawText(graphics, fonts.fontImages[1],
                                        "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 65, 20,
                                        10);
                            } else {
                                textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT RUN RATE : 0", 10,
                                        panelY + 5 + 65, 20, 10);
                            }
                        } else {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "TO WIN " + teamNames[awayTeam] + " NEED ",
                                    10, panelY + 5 + 0, 20, 10);
                            if (ballsBowled > 0) {
                                int rate = matchState2.runs * 100 * 6 / ballsBowled;
                                int rateWhole = rate / 100;
                                int rateFraction = rate % 100;
                                textRenderer.drawText(graphics, fonts.fontImages[1],
                                        "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 65, 20,
                                        10);
                            } else {
                                textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT RUN RATE : 0", 10,
                                        panelY + 5 + 65, 20, 10);
                            }
                        }
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS REQUIRED : " + runsRequired, 10,
                                panelY + 5 + 13, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1],
                                "BALLS REMAINING : " + (oversLeft * 6 - matchState.balls), 10, panelY + 5 + 26, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1], "WICKETS IN HAND : " + wicketsInHand, 10,
                                panelY + 5 + 39, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1],
                                "RUN RATE REQD : " + requiredWhole + "." + requiredFraction, 10, panelY + 5 + 52, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS IN LAST OVER : " + matchState2.lastOverRuns,
                                10, panelY + 5 + 78, 20, 10);
                    }
                    // The saved translation is restored first and the zone shift undone after,
                    // which leaves the net translation as it was on entry.
                    graphics.translate(translateX, translateY);
                }
                graphics.translate(zoneLeft, -zoneTop);
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
            } else if (matchState.wicketFell && !matchState2.inningsBreak) {
                graphics.translate(-zoneLeft, zoneTop);
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                int translateX = graphics.getTranslateX();
                int translateY = graphics.getTranslateY();
                graphics.translate(-translateX, -translateY);
                int panelY = screenWidth - 49 - 30;
                graphics.setColor(9277841);
                graphics.fillRoundRect(1, panelY, screenHeight - 2, 49, 0, 0);
                graphics.setColor(16777215);
                graphics.fillRoundRect(2, panelY + 1, screenHeight - 4, 45, 0, 0);
                graphics.setColor(backgroundColor);
                graphics.fillRoundRect(3, panelY + 2, screenHeight - 6, 43, 0, 0);
                // The flag strip has one 22-pixel cell per team. Shifting the image left by team *
                // 22 under a 22 by 16 clip shows that team's cell at screenWidth - 40.
                graphics.setClip(screenHeight - 40, panelY + 5 + 0, 22, 16);
                // Clearing deliveryBanner here stops the delivery banner further down from being
                // drawn over this wicket panel in the same paint.
                delivery.deliveryBanner = false;
                if (matchState2.battingSide == 1) {
                    graphics.drawImage(flagsImage, screenHeight - 40 - homeTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    // playerNames is read only after loadTeam for the batting side, so outBatsman
                    // indexes that side's list.
                    matchState.loadTeam(teamNames[homeTeam]);
                } else {
                    graphics.drawImage(flagsImage, screenHeight - 40 - awayTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    matchState2.loadTeam(teamNames[awayTeam]);
                }
                // Drawn twice, one pixel apart, for a bold look.
                textRenderer.drawText(graphics, fonts.fontImages[1], "" + matchState2.playerNames[matchState2.outBatsman], 10,
                        panelY + 5 + 0, 20, 11);
                textRenderer.drawText(graphics, fonts.fontImages[1], "" + matchState2.playerNames[matchState2.outBatsman], 11,
                        panelY + 5 + 0, 20, 11);
                String dismissal = "";
                // dismissalType must not be null. Codes other than R, B, L and C leave the type
                // blank, but runs and balls are still shown.
                if (matchState2.dismissalType.equals("R")) {
                    dismissal = "RUN OUT";
                } else if (matchState2.dismissalType.equals("B")) {
                    dismissal = "BOWLED";
                } else if (matchState2.dismissalType.equals("L")) {
                    dismissal = "LBW";
                } else if (matchState2.dismissalType.equals("C")) {
                    dismissal = "CAUGHT";
                }
                textRenderer.drawText(graphics, fonts.fontImages[1],
                        "" + dismissal + "   " + matchState2.batsmanRuns[matchState2.outBatsman] + " ( "
                                + matchState2.ballsFaced[matchState2.outBatsman] + " )", 10, panelY + 5 + 13, 20, 10);
                textRenderer.drawText(graphics, fonts.fontImages[1], "4's : " + matchState2.fours[matchState2.outBatsman], 10,
                        panelY + 5 + 26, 20, 10);
                textRenderer.drawText(graphics, fonts.fontImages[1], "6's : " + matchState2.sixes[matchState2.outBatsman],
                        screenHeight / 2 + 10, panelY + 5 + 26, 20, 10);
                graphics.translate(translateX, translateY);
                graphics.translate(zoneLeft, -zoneTop);
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
            }
            // The hat-trick banner needs fewer than 10 wickets. The bowler's completed overs must
            // also be below overs / 5 - 1 (3 in a 20-over match), or equal to it with balls under
            // 6.
            if (matchState2.onHattrick && matchState2.wickets < 10 && !matchState2.inningsBreak
                    && (matchState2.overs / 5 - 1 == matchState2.oversBowled[matchState2.bowler] && matchState.balls < 6
                            || matchState2.overs / 5 - 1 > matchState2.oversBowled[matchState2.bowler])) {
                // The bowler is on the fielding side, so that team is loaded before
                // playerNames[bowler] is read: away when battingSide is 1, home otherwise.
                if (matchState2.battingSide == 1) {
                    matchState2.loadTeam(teamNames[awayTeam]);
                } else {
                    matchState2.loadTeam(teamNames[homeTeam]);
                }
                drawMessageBanner(graphics, matchState2.playerNames[matchState2.bowler] + " ON A HATTRICK",
                        screenWidth - 13);
            }
            if (matchState2.gotHattrick && !matchState2.inningsBreak) {
                if (matchState2.battingSide == 1) {
                    matchState2.loadTeam(teamNames[awayTeam]);
                } else {
                    matchState2.loadTeam(teamNames[homeTeam]);
                }
                drawMessageBanner(graphics, matchState2.playerNames[matchState2.bowler] + " GOT A HATTRICK",
                        screenWidth - 13);
            }
            // There are two loads, in this order: the fielding side to read the bowler's name,
            // then the batting side to read the striker's name.
            if (matchState.deliveryBanner && !matchState2.inningsBreak && !pauseMenuShown) {
                if (matchState2.battingSide == 1) {
                    matchState2.loadTeam(teamNames[awayTeam]);
                    if (matchState2.bowlingStyles[matchState2.bowler] > 2) {
                        if (matchState2.leftArm[matchState2.bowler]) {
                            if (matchState2.bowlingStyles[matchState2.bowler] != 3
                                    && matchState2.bowlingStyles[matchState2.bowler] != 5) {
                                homeCommentary = matchState2.playerNames[matchState2.bowler];
                            } else {
                                homeCommentary = matchState2.playerNames[matchState2.bowler];
                            }
                        } else if (matchState2.bowlingStyles[matchState2.bowler] != 3
                                && matchState2.bowlingStyles[matchState2.bowler] != 5) {
                            homeCommentary = matchState2.playerNames[matchState2.bowler];
                        } else {
                            homeCommentary = matchState2.playerNames[matchState2.bowler];
                        }
                    } else if (matchState2.bowlingStyles[matchState2.bowler] > 1) {
                        if (!matchState2.leftArm[matchState2.bowler]) {
                            homeCommentary = matchState2.playerNames[matchState2.bowler];
                        } else {
                            homeCommentary = matchState2.playerNames[matchState2.bowler];
                        }
                    } else {
                        if (matchState2.leftArm[matchState2.bowler]) {}
                        homeCommentary = matchState2.playerNames[matchState2.bowler];
                    }
                    matchState2.loadTeam(teamNames[homeTeam]);
                    // The banner text is kept in the commentary string after drawing, so for the
                    // rest of the frame it reads "bowler TO striker".
                    drawDeliveryBanner(graphics, homeCommentary + " TO " + matchState2.playerNames[matchState2.striker],
                            screenWidth - 13);
                    homeCommentary = homeCommentary + " TO " + matchState2.playerNames[matchState2.striker];
                } else {
                    matchState2.loadTeam(teamNames[homeTeam]);
                    if (matchState2.bowlingStyles[matchState2.bowler] > 2) {
                        if (matchState2.leftArm[matchState2.bowler]) {
                            if (matchState2.bowlingStyles[matchState2.bowler] != 3
                                    && matchState2.bowlingStyles[matchState2.bowler] != 5) {
                                awayCommentary = matchState2.playerNames[matchState2.bowler];
                            } else {
                                awayCommentary = matchState2.playerNames[matchState2.bowler];
                            }
                        } else if (matchState2.bowlingStyles[matchState2.bowler] != 3
                                && matchState2.bowlingStyles[matchState2.bowler] != 5) {
                            awayCommentary = matchState2.playerNames[matchState2.bowler];
                        } else {
                            awayCommentary = matchState2.playerNames[matchState2.bowler];
                        }
                    } else if (matchState2.bowlingStyles[matchState2.bowler] > 1) {
                        if (!matchState2.leftArm[matchState2.bowler]) {
                            awayCommentary = matchState2.playerNames[matchState2.bowler];
                        } else {
                            awayCommentary = matchState2.playerNames[matchState2.bowler];
                        }
                    } else {
                        if (matchState2.leftArm[matchState2.bowler]) {}
                        awayCommentary = matchState2.playerNames[matchState2.bowler];
                    }
                    matchState2.loadTeam(teamNames[awayTeam]);
                    drawDeliveryBanner(graphics, awayCommentary + " TO " + matchState2.playerNames[matchState2.striker],
                            screenWidth - 13);
                    awayCommentary = awayCommentary + " TO " + matchState2.playerNames[matchState2.striker];
                }
            }
            // The field change is reported only while battingSide is 1. Both commentary strings
            // name the away team and the current setting, and fieldSettingIndex must be within
            // fieldSettingNames. A milestone later in this frame overwrites them.
            if (matchState2.fieldChanged && !matchState2.inningsBreak && !matchState2.resultDecided
                    && matchState2.battingSide == 1) {
                homeCommentary = teamNames[awayTeam] + " SET " + fieldSettingNames[fieldSettingIndex] + " FIELD";
                awayCommentary = teamNames[awayTeam] + " SET " + fieldSettingNames[fieldSettingIndex] + " FIELD";
            }
            // overlayAnimImage is a strip of three frames at sheet x 66, 32 and 0. They are chosen
            // by overlayAnimFrame % 3 being 0, 1 and 2, and each sits one pixel lower than the
            // next. overlayAnimFrame is not advanced in this method.
            if (matchState.overlayAnim && !pauseMenuShown) {
                if (overlayAnimFrame % 3 == 2) {
                    graphics.setClip(overlayAnimX, overlayAnimY, 32, 51);
                    graphics.drawImage(overlayAnimImage, overlayAnimX, overlayAnimY, 20);
                } else if (overlayAnimFrame % 3 == 1) {
                    graphics.setClip(overlayAnimX, overlayAnimY + 1, 34, 51);
                    graphics.drawImage(overlayAnimImage, overlayAnimX - 32, overlayAnimY + 1, 20);
                } else {
                    graphics.setClip(overlayAnimX, overlayAnimY + 2, 33, 51);
                    graphics.drawImage(overlayAnimImage, overlayAnimX - 66, overlayAnimY + 2, 20);
                }
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
            }
            if (matchState2.milestoneReached && !matchState2.resultDecided) {
                // The milestone is rounded down to a multiple of ten, so 57 runs shows 50.
                short milestone = (short) (matchState2.runs / 10 * 10);
                if (matchState2.battingSide == 1) {
                    drawMessageBanner(graphics, teamNames[homeTeam] + " SCORED " + milestone + " RUNS",
                            screenWidth - 13);
                    // Milestone text replaces any delivery or field text in both commentary
                    // strings for this frame.
                    homeCommentary = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                    awayCommentary = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                } else {
                    drawMessageBanner(graphics, teamNames[awayTeam] + " SCORED " + milestone + " RUNS",
                            screenWidth - 13);
                    homeCommentary = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                    awayCommentary = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                }
            }
        } else if (matchState.phase == 10 || matchState.phase == 11 || matchState.phase == 12 || matchState.phase == 13) {
            // In the field view the ground is tiled in clipWidth by clipHeight steps (176 by 208).
            // When the view touches tile column 3 or row 3, that tile is drawn one step right or
            // down from the current offset. For example, tileColumn 2 with tileRow 3 draws at x
            // 176 - tileOffsetX. The zoomed-out ground is drawn only when none of these four cases
            // match.
            if (matchState.tileColumn == 3 && matchState.tileRow == 3) {
                drawGroundTiles(graphics, -matchState.tileOffsetX, -matchState.tileOffsetY);
            } else if (matchState.tileColumn + 1 == 3 && matchState.tileRow == 3) {
                drawGroundTiles(graphics, -matchState.tileOffsetX + clipWidth, -matchState.tileOffsetY);
            } else if (matchState.tileColumn == 3 && matchState.tileRow + 1 == 3) {
                drawGroundTiles(graphics, -matchState.tileOffsetX, -matchState.tileOffsetY + clipHeight);
            } else if (matchState.tileColumn + 1 == 3 && matchState.tileRow + 1 == 3) {
                drawGroundTiles(graphics, -matchState.tileOffsetX + clipWidth, -matchState.tileOffsetY + clipHeight);
            } else if (matchState.zoomedOut) {
                drawGroundTiles(graphics, -matchState.tileOffsetX, -matchState.tileOffsetY);
                ballController.drawBackground(graphics, -matchState.cameraX, -matchState.cameraY);
            }
            if (matchState.zoomedOut) {
                graphics.setColor(255, 255, 255);
                // Stroke style 1 is Graphics.DOTTED. It is set back to SOLID (0) after the arc so
                // that later lines are not dotted.
                graphics.setStrokeStyle(1);
                // This is a ring of radius 264 centred on ground point (616, 728): 528 + 88 and
                // 624 + 104, where 88 and 104 are half of 176 and 208. With cameraX 528 and
                // cameraY 624, the centre lands at (88, 104).
                graphics.drawArc(528 - matchState.cameraX + 88 - 264, 624 - matchState.cameraY + 104 - 264, 528, 528, 0,
                        360);
                graphics.setStrokeStyle(0);
            }
            // Phases 11 and 13 draw no ball and no shadow.
            if (matchState.phase != 11 && matchState.phase != 13) {
                // The shadow shows only while the ball is loose: not in phases 16 or 17, not
                // frozen, not held, and not during the boundary animation. Otherwise a zero-height
                // rectangle is filled, which paints nothing.
                if (matchState.phase != 17 && !matchState.frozen && !matchState.boundaryAnim && matchState.phase != 16
                        && !fielders.ballHeld) {
                    graphics.setColor(95, 81, 42);
                    graphics.fillRoundRect(matchState.shadowX - matchState.cameraX, matchState.shadowY - matchState.cameraY, 6,
                            2, 0, 0);
                } else {
                    graphics.setColor(201, 219, 164);
                    graphics.fillRect(matchState.shadowX - matchState.cameraX, matchState.shadowY - matchState.cameraY, 1, 0);
                }
                // In quadrants 1 and 3 the ball's x follows the shadow, 3 pixels to its left,
                // instead of ballX.
                if (matchState.quadrant != 1 && matchState.quadrant != 3) {
                    if (matchState.largeBall) {
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        graphics.drawImage(ballImage, matchState.ballX - matchState.cameraX, matchState.ballY - matchState.cameraY,
                                20);
                    } else {
                        graphics.drawImage(smallBallImage, matchState.ballX - matchState.cameraX,
                                matchState.ballY - matchState.cameraY, 20);
                    }
                } else if (matchState.largeBall) {
                    graphics.drawImage(ballImage, matchState.shadowX - matchState.cameraX - 3,
                            matchState.ballY - matchState.cameraY, 20);
                } else {
                    graphics.drawImage(smallBallImage, matchState.shadowX - matchState.cameraX - 3,
                            matchState.ballY - matchState.cameraY, 20);
                }
            }
            // The overlay is drawn after the ball so the ball passes under it. The column tests
            // exclude each other and so do the row tests, so at most one of these four draws runs.
            if (matchState.tileColumn == 3 && matchState.tileRow == 3) {
                drawGroundOverlay(graphics, -matchState.tileOffsetX, -matchState.tileOffsetY);
            }
            if (matchState.tileColumn + 1 == 3 && matchState.tileRow == 3) {
                drawGroundOverlay(graphics, -matchState.tileOffsetX + clipWidth, -matchState.tileOffsetY);
            }
            if (matchState.tileColumn == 3 && matchState.tileRow + 1 == 3) {
                drawGroundOverlay(graphics, -matchState.tileOffsetX, -matchState.tileOffsetY + clipHeight);
            }
            if (matchState.tileColumn + 1 == 3 && matchState.tileRow + 1 == 3) {
                drawGroundOverlay(graphics, -matchState.tileOffsetX + clipWidth, -matchState.tileOffsetY + clipHeight);
            }
            if (matchState.zoomedOut) {
                // Only fielders in the ball's quadrant and inside the visible area are drawn.
                for (short index = 0; index < 9; index++) {
                    // Fielder positions mark the bottom-left of the sprite, so the frame height is
                    // subtracted to get the top edge. The culling box is the camera view,
                    // getWidth() by getHeight().
                    if (animator.quadrants[index] == matchState.quadrant
                            && animator.fielderXs[index] + animator.frameWidths[0] >= matchState.cameraX
                            && animator.fielderYs[index] >= matchState.cameraY
                            && animator.fielderXs[index] <= matchState.cameraX + getWidth()
                            && animator.fielderYs[index] - animator.frameHeights[0] <= matchState.cameraY + getHeight()) {
                        // In quadrant 1 the chaser is drawn only while batsmen.frame is negative;
                        // a chaser there while batsmen.frame is 0 or more is not drawn. In
                        // quadrants 2, 3 and 4 the chaser steps through chaseSequence while
                        // batsmen.frame is 0 or more.
                        if (matchState.quadrant == 1) {
                            if (animator.stances[index] == 1) {
                                graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                        animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                        animator.frameWidths[0], animator.frameHeights[0]);
                                graphics.clipRect(animator.fielderXs[index] - matchState.cameraX,
                                        animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                        animator.frameWidths[0], animator.frameHeights[0]);
                                drawImageRegion(graphics, fielderSheet, animator.fielderXs[index] - matchState.cameraX,
                                        animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                        animator.frameWidths[0], animator.frameHeights[0], animator.frameXs[0],
                                        animator.frameYs[0], 1);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else if (animator.chaser == index && fielders.frame < 0) {
                                graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                        animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                        animator.frameWidths[0], animator.frameHeights[0]);
                                drawImageRegion(graphics, fielderSheet, animator.fielderXs[index] - matchState.cameraX,
                                        animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                        animator.frameWidths[0], animator.frameHeights[0], animator.frameXs[0],
                                        animator.frameYs[0], 1);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            }
                        } else if (matchState.quadrant == 3) {
                            if (animator.stances[index] == 1) {
                                // Beyond a distance of 50, a stance-1 fielder switches to sheet
                                // frame 9, drawn straight and shifted left by that frame's width.
                                if (animator.distances[index] <= 50) {
                                    graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                            animator.frameWidths[0], animator.frameHeights[0]);
                                    drawImageRegion(graphics, fielderSheet, animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                            animator.frameWidths[0], animator.frameHeights[0], animator.frameXs[0],
                                            animator.frameYs[0], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(animator.fielderXs[index] - matchState.cameraX - animator.frameWidths[9],
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9],
                                            animator.frameWidths[9], animator.frameHeights[9]);
                                    graphics.drawImage(fielderSheet,
                                            animator.fielderXs[index] - matchState.cameraX - animator.frameWidths[9]
                                                    - animator.frameXs[9],
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9]
                                                    - animator.frameYs[9], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            } else if (animator.chaser == index) {
                                if (animator.distances[index] <= 50) {
                                    if (fielders.frame >= 0) {
                                        // chaseFrame indexes chaseOffsetXs and chaseOffsetYs
                                        // directly, and chaseSequence to find the sheet frame.
                                        // This is the same per-step scheme as the batsman.
                                        graphics.setClip(
                                                animator.fielderXs[index] - matchState.cameraX
                                                        + animator.chaseOffsetXs[animator.chaseFrame],
                                                animator.fielderYs[index] - matchState.cameraY
                                                        - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                        + animator.chaseOffsetYs[animator.chaseFrame],
                                                animator.frameWidths[animator.chaseSequence[animator.chaseFrame]],
                                                animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]);
                                        drawImageRegion(graphics, fielderSheet,
                                                animator.fielderXs[index] - matchState.cameraX
                                                        + animator.chaseOffsetXs[animator.chaseFrame],
                                                animator.fielderYs[index] - matchState.cameraY
                                                        - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                        + animator.chaseOffsetYs[animator.chaseFrame],
                                                animator.frameWidths[animator.chaseSequence[animator.chaseFrame]],
                                                animator.frameHeights[animator.chaseSequence[animator.chaseFrame]],
                                                animator.frameXs[animator.chaseSequence[animator.chaseFrame]],
                                                animator.frameYs[animator.chaseSequence[animator.chaseFrame]], 1);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    } else {
                                        graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                                animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                                animator.frameWidths[0], animator.frameHeights[0]);
                                        drawImageRegion(graphics, fielderSheet,
                                                animator.fielderXs[index] - matchState.cameraX,
                                                animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                                animator.frameWidths[0], animator.frameHeights[0], animator.frameXs[0],
                                                animator.frameYs[0], 1);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    }
                                } else if (fielders.frame >= 0) {
                                    // This far chaser is also shifted left by frame 9's width,
                                    // lining up with the far standing pose.
                                    graphics.setClip(
                                            animator.fielderXs[index] - matchState.cameraX
                                                    + animator.chaseOffsetXs[animator.chaseFrame] - animator.frameWidths[9],
                                            animator.fielderYs[index] - matchState.cameraY
                                                    - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                    + animator.chaseOffsetYs[animator.chaseFrame],
                                            animator.frameWidths[animator.chaseSequence[animator.chaseFrame]],
                                            animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]);
                                    graphics.drawImage(fielderSheet,
                                            animator.fielderXs[index] - matchState.cameraX
                                                    + animator.chaseOffsetXs[animator.chaseFrame] - animator.frameWidths[9]
                                                    - animator.frameXs[animator.chaseSequence[animator.chaseFrame]],
                                            animator.fielderYs[index] - matchState.cameraY
                                                    - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                    + animator.chaseOffsetYs[animator.chaseFrame]
                                                    - animator.frameYs[animator.chaseSequence[animator.chaseFrame]], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(animator.fielderXs[index] - matchState.cameraX - animator.frameWidths[9],
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9],
                                            animator.frameWidths[9], animator.frameHeights[9]);
                                    graphics.drawImage(fielderSheet,
                                            animator.fielderXs[index] - matchState.cameraX - animator.frameWidths[9]
                                                    - animator.frameXs[9],
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9]
                                                    - animator.frameYs[9], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            }
                        } else if (matchState.quadrant == 2) {
                            if (animator.stances[index] == 1) {
                                graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                        animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                        animator.frameWidths[0], animator.frameHeights[0]);
                                graphics.drawImage(fielderSheet,
                                        animator.fielderXs[index] - matchState.cameraX - animator.frameXs[0],
                                        animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0]
                                                - animator.frameYs[0], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else if (animator.chaser == index) {
                                if (fielders.frame >= 0) {
                                    graphics.setClip(
                                            animator.fielderXs[index] - matchState.cameraX
                                                    + animator.chaseOffsetXs[animator.chaseFrame],
                                            animator.fielderYs[index] - matchState.cameraY
                                                    - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                    + animator.chaseOffsetYs[animator.chaseFrame],
                                            animator.frameWidths[animator.chaseSequence[animator.chaseFrame]],
                                            animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]);
                                    graphics.drawImage(fielderSheet,
                                            animator.fielderXs[index] - matchState.cameraX
                                                    + animator.chaseOffsetXs[animator.chaseFrame]
                                                    - animator.frameXs[animator.chaseSequence[animator.chaseFrame]],
                                            animator.fielderYs[index] - matchState.cameraY
                                                    - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                    + animator.chaseOffsetYs[animator.chaseFrame]
                                                    - animator.frameYs[animator.chaseSequence[animator.chaseFrame]], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                            animator.frameWidths[0], animator.frameHeights[0]);
                                    graphics.drawImage(fielderSheet,
                                            animator.fielderXs[index] - matchState.cameraX - animator.frameXs[0],
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0]
                                                    - animator.frameYs[0], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            }
                        } else if (matchState.quadrant == 4) {
                            if (animator.stances[index] == 1) {
                                if (animator.distances[index] <= 50) {
                                    graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                            animator.frameWidths[0], animator.frameHeights[0]);
                                    graphics.drawImage(fielderSheet,
                                            animator.fielderXs[index] - matchState.cameraX - animator.frameXs[0],
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0]
                                                    - animator.frameYs[0], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9],
                                            animator.frameWidths[9], animator.frameHeights[9]);
                                    drawImageRegion(graphics, fielderSheet, animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9],
                                            animator.frameWidths[9], animator.frameHeights[9], animator.frameXs[9],
                                            animator.frameYs[9], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            } else if (animator.chaser == index) {
                                if (animator.distances[index] <= 50) {
                                    if (fielders.frame >= 0) {
                                        graphics.setClip(
                                                animator.fielderXs[index] - matchState.cameraX
                                                        + animator.chaseOffsetXs[animator.chaseFrame],
                                                animator.fielderYs[index] - matchState.cameraY
                                                        - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                        + animator.chaseOffsetYs[animator.chaseFrame],
                                                animator.frameWidths[animator.chaseSequence[animator.chaseFrame]],
                                                animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]);
                                        graphics.drawImage(fielderSheet,
                                                animator.fielderXs[index] - matchState.cameraX
                                                        + animator.chaseOffsetXs[animator.chaseFrame]
                                                        - animator.frameXs[animator.chaseSequence[animator.chaseFrame]],
                                                animator.fielderYs[index] - matchState.cameraY
                                                        - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                        + animator.chaseOffsetYs[animator.chaseFrame]
                                                        - animator.frameYs[animator.chaseSequence[animator.chaseFrame]],
                                                20);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    } else {
                                        graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                                animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0],
                                                animator.frameWidths[0], animator.frameHeights[0]);
                                        graphics.drawImage(fielderSheet,
                                                animator.fielderXs[index] - matchState.cameraX - animator.frameXs[0],
                                                animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[0]
                                                        - animator.frameYs[0], 20);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    }
                                } else if (fielders.frame >= 0) {
                                    graphics.setClip(
                                            animator.fielderXs[index] - matchState.cameraX
                                                    + animator.chaseOffsetXs[animator.chaseFrame],
                                            animator.fielderYs[index] - matchState.cameraY
                                                    - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                    + animator.chaseOffsetYs[animator.chaseFrame],
                                            animator.frameWidths[animator.chaseSequence[animator.chaseFrame]],
                                            animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]);
                                    drawImageRegion(graphics, fielderSheet,
                                            animator.fielderXs[index] - matchState.cameraX
                                                    + animator.chaseOffsetXs[animator.chaseFrame],
                                            animator.fielderYs[index] - matchState.cameraY
                                                    - animator.frameHeights[animator.chaseSequence[animator.chaseFrame]]
                                                    + animator.chaseOffsetYs[animator.chaseFrame],
                                            animator.frameWidths[animator.chaseSequence[animator.chaseFrame]],
                                            animator.frameHeights[animator.chaseSequence[animator.chaseFrame]],
                                            animator.frameXs[animator.chaseSequence[animator.chaseFrame]],
                                            animator.frameYs[animator.chaseSequence[animator.chaseFrame]], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9],
                                            animator.frameWidths[9], animator.frameHeights[9]);
                                    drawImageRegion(graphics, fielderSheet, animator.fielderXs[index] - matchState.cameraX,
                                            animator.fielderYs[index] - matchState.cameraY - animator.frameHeights[9],
                                            animator.frameWidths[9], animator.frameHeights[9], animator.frameXs[9],
                                            animator.frameYs[9], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            }
                        }
                    }
                }
            }
            // This reduces to: innings break and no pause menu.
            if ((matchState2.inningsBreak || pauseMenuShown) && !pauseMenuShown) {
                drawScoreboard(graphics);
            }
        }
        // The batting HUD appears only on the pitch view, while battingSide is 1 and no boundary
        // animation runs.
        if (matchState.phase != 10 && matchState.phase != 11 && matchState.phase != 12 && matchState.phase != 13
                && matchState2.battingSide == 1 && !matchState.boundaryAnim) {
            drawBattingHud(graphics);
        }
        // The scoreboard is drawn on every view after the field, so it sits above it.
        drawScoreboard(graphics);
        // Resetting boundaryAnimFrame whenever no animation runs makes the next one start from
        // frame 0.
        if (matchState.boundaryAnim) {
            drawBoundaryAnimation(graphics);
        } else {
            boundaryAnimFrame = 0;
        }
        painting = false;
        if (fielders.runPossible && runPromptEnabled) {
            drawRunPrompt(graphics);
        }
        // Animations advance once per paint and stand still while the delivery is frozen, so their
        // speed follows the paint rate.
        if (!matchState.frozen) {
            advanceAnimations();
        }
        // pressPromptShown is raised by branches earlier in this paint and cleared once used, so
        // the prompt appears only on frames that ask for it. Anchor 17 is TOP | HCENTER, centred
        // on screenWidth / 2 (120 by default) less zoneLeft. The text is drawn twice, one pixel
        // apart.
        if (pressPromptShown) {
            graphics.drawImage(promptImage, (screenHeight >> 1) - zoneLeft - 1, 175 - zoneTop, 17);
            textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5", (screenHeight >> 1) - zoneLeft, 179 - zoneTop,
                    17, 11);
            textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5", (screenHeight >> 1) + 1 - zoneLeft,
                    179 - zoneTop, 17, 11);
            pressPromptShown = false;
        }
        if (matchState.phase == 2) {
            // The phase 2 pitch marker is drawn last, above the prompt.
            drawPitchMarker(graphics);
        }
        // homeBatted stays true once set; nothing here clears it.
        if (matchState2.battingSide == 1) {
            homeBatted = true;
        }
        // This counts match-view paints only; scorecard and summary frames return before reaching
        // it.
        paintCounter++;
    }
}
