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
    public int screenHeight = 320;
    public int screenWidth = 240;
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
    public GameStore store;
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
    public Batsmen batsmen;
    public Delivery delivery;
    public Fielders fielders;
    public MatchState matchState;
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
    public GroundRenderer ground;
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
    public FontSet fontSet;
    public Image batsmanSheet;
    public Image bowlerSheet;
    public Image fielderSheet;
    public Image keeperSheet;
    public Image runnerSheet;
    public TextRenderer textRenderer;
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
        if (matchState.targetReached || matchState.matchFinished) {
            resultPending = true;
        }
        // This runs after the check above, so a finishPending raised on the same frame that the
        // target is reached becomes matchFinished in this paint rather than the next.
        // finishPending is cleared as it is used, so the promotion happens once.
        if (matchState.finishPending && resultPending) {
            matchState.finishPending = false;
            matchState.matchFinished = true;
        }
        // In play mode 1 the batsman is forced to state 0 every frame, which the drawing below
        // shows as frame 0.
        if (delivery.playMode == 1) {
            batsmen.state = 0;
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
        if (delivery.phase == 9 || delivery.phase == 16) {
            ground.draw(graphics, -528, -624);
        }
        if (delivery.phase != 10 && delivery.phase != 11 && delivery.phase != 12 && delivery.phase != 13) {
            ground.draw(graphics, -528, -624);
            // The pitch image is drawn at a fixed screen spot and does not scroll with the camera.
            graphics.drawImage(pitchImage, -23, 55, 20);
            if (!pauseMenuShown) {
                drawScoreboard(graphics);
            }
            // The keeper is drawn only in states 0, 1, 8 and 9. States 0 and 1 hold
            // keeperRestFrame. States 8 and 9 step through keeperSequence and, while keeperFrame
            // is negative, show sheet frames 0 and 2. Any other state draws no keeper.
            if (fielders.keeperVisible && !matchState.inningsBreak) {
                if (fielders.keeperState != 1 && fielders.keeperState != 0) {
                    if (fielders.keeperState == 8) {
                        if (fielders.keeperFrame < 0) {
                            // This is a sprite-sheet draw. Clip to the frame's size at the
                            // keeper's position, then draw the whole sheet shifted by the frame's
                            // sheet position so only that frame shows through. With keeperX 40 and
                            // keeperXs[0] 30, the sheet starts at x 10, and the clip from 40
                            // reveals sheet columns from 30.
                            graphics.setClip(fielders.keeperX, fielders.keeperY, fielders.keeperWidths[0],
                                    fielders.keeperHeights[0]);
                            graphics.drawImage(keeperSheet, fielders.keeperX - fielders.keeperXs[0],
                                    fielders.keeperY - fielders.keeperYs[0], 20);
                            // The full zone clip is restored after every sprite; otherwise the
                            // next draw would be cut to this sprite's rectangle.
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            // keeperSequence holds sheet frame numbers; sizes and sheet positions
                            // are looked up by the frame it names.
                            graphics.setClip(fielders.keeperX, fielders.keeperY,
                                    fielders.keeperWidths[fielders.keeperSequence[fielders.keeperFrame]],
                                    fielders.keeperHeights[fielders.keeperSequence[fielders.keeperFrame]]);
                            graphics.drawImage(keeperSheet,
                                    fielders.keeperX - fielders.keeperXs[fielders.keeperSequence[fielders.keeperFrame]],
                                    fielders.keeperY - fielders.keeperYs[fielders.keeperSequence[fielders.keeperFrame]],
                                    20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    } else if (fielders.keeperState == 9) {
                        if (fielders.keeperFrame < 0) {
                            graphics.setClip(fielders.keeperX, fielders.keeperY, fielders.keeperWidths[2],
                                    fielders.keeperHeights[2]);
                            graphics.drawImage(keeperSheet, fielders.keeperX - fielders.keeperXs[2],
                                    fielders.keeperY - fielders.keeperYs[2], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(fielders.keeperX, fielders.keeperY,
                                    fielders.keeperWidths[fielders.keeperSequence[fielders.keeperFrame]],
                                    fielders.keeperHeights[fielders.keeperSequence[fielders.keeperFrame]]);
                            graphics.drawImage(keeperSheet,
                                    fielders.keeperX - fielders.keeperXs[fielders.keeperSequence[fielders.keeperFrame]],
                                    fielders.keeperY - fielders.keeperYs[fielders.keeperSequence[fielders.keeperFrame]],
                                    20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    }
                } else {
                    graphics.setClip(fielders.keeperX, fielders.keeperY, fielders.keeperWidths[fielders.keeperRestFrame],
                            fielders.keeperHeights[fielders.keeperRestFrame]);
                    graphics.drawImage(keeperSheet, fielders.keeperX - fielders.keeperXs[fielders.keeperRestFrame],
                            fielders.keeperY - fielders.keeperYs[fielders.keeperRestFrame], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            if (!matchState.inningsBreak && !pauseMenuShown) {
                drawScoreboard(graphics);
            }
            // Hit stumps come from a sheet always drawn at x 64; only the 31 by 27 clip moves. A
            // clip at 64 shows sheet columns 0 to 30. A clip at 81 shows columns 17 to 47, the
            // same screen spot as the unbroken stumps.
            if (delivery.stumpsHit) {
                if (delivery.farStumpsHit) {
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
            if (delivery.ballVisible && (delivery.phase == 1 || midlet.hardMode && delivery.ballLanding)) {
                int bounceLimit;
                // Hard mode reaches the smallest marker after 15 ticks instead of 30.
                if (midlet.hardMode) {
                    bounceLimit = 15;
                } else {
                    bounceLimit = 30;
                }
                // bounceTimer is clamped to the limit, so once the countdown ends the marker stays
                // at its smallest size instead of disappearing.
                if (delivery.bounceTimer > bounceLimit) {
                    delivery.bounceTimer = (short) bounceLimit;
                }
                graphics.setColor(15825966);
                // The marker shrinks over the last three ticks: 14x6, then 12x6, 10x4 and 8x4. The
                // left edge moves right by one for every two pixels of width lost, so the centre
                // stays at markerX + 3, markerY + 1.
                if (delivery.bounceTimer < bounceLimit - 2) {
                    graphics.fillRoundRect(delivery.markerX - 4, delivery.markerY - 2, 14, 6, 14, 6);
                } else if (delivery.bounceTimer == bounceLimit - 2) {
                    graphics.fillRoundRect(delivery.markerX - 3, delivery.markerY - 2, 12, 6, 12, 6);
                } else if (delivery.bounceTimer == bounceLimit - 1) {
                    graphics.fillRoundRect(delivery.markerX - 2, delivery.markerY - 1, 10, 4, 10, 4);
                } else if (delivery.bounceTimer == bounceLimit) {
                    graphics.fillRoundRect(delivery.markerX - 1, delivery.markerY - 1, 8, 4, 8, 4);
                }
            }
            // The striker is drawn only when none of the four hiding flags is set. Hand 2 draws
            // straight from the sheet. Every other hand value reflects the x across clipWidth and
            // goes through drawImageRegion.
            if (batsmen.visible && !batsmen.hidden && !sceneHidden && !batsmenHidden) {
                if (matchState.batsmanHand == 2) {
                    // States 0 and 10 show frame 0. State 13 shows frame 0 in phases 1, 3, 4 and 5
                    // and frame 9 otherwise. States 12 and 14 show the last and second-to-last
                    // sheet frames. Any other state shows a frame only while animating, so such a
                    // state with animating false draws no striker.
                    if (batsmen.state != 0 && batsmen.state != 10) {
                        if (batsmen.state == 13) {
                            if (delivery.phase != 1 && delivery.phase != 3 && delivery.phase != 4
                                    && delivery.phase != 5) {
                                graphics.setClip(batsmen.x, batsmen.y, batsmen.frameWidths[9], batsmen.frameHeights[9]);
                                graphics.drawImage(batsmanSheet, batsmen.x - batsmen.frameXs[9],
                                        batsmen.y - batsmen.frameYs[9], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else {
                                graphics.setClip(batsmen.x, batsmen.y, batsmen.frameWidths[0], batsmen.frameHeights[0]);
                                graphics.drawImage(batsmanSheet, batsmen.x - batsmen.frameXs[0],
                                        batsmen.y - batsmen.frameYs[0], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            }
                        } else if (batsmen.state == 12) {
                            graphics.setClip(batsmen.x, batsmen.y, batsmen.frameWidths[batsmen.frameWidths.length - 1],
                                    batsmen.frameHeights[batsmen.frameHeights.length - 1]);
                            graphics.drawImage(batsmanSheet, batsmen.x - batsmen.frameXs[batsmen.frameXs.length - 1],
                                    batsmen.y - batsmen.frameYs[batsmen.frameYs.length - 1], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else if (batsmen.state == 14) {
                            graphics.setClip(batsmen.x, batsmen.y, batsmen.frameWidths[batsmen.frameWidths.length - 2],
                                    batsmen.frameHeights[batsmen.frameHeights.length - 2]);
                            graphics.drawImage(batsmanSheet, batsmen.x - batsmen.frameXs[batsmen.frameXs.length - 2],
                                    batsmen.y - batsmen.frameYs[batsmen.frameYs.length - 2], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else if (batsmen.animating) {
                            // offsetXs and offsetYs are indexed by the step in the sequence; sizes
                            // and sheet positions are indexed by the sheet frame that step names.
                            // This lets each step move its frame on screen.
                            if (batsmen.frame >= 0) {
                                // Any exception in this block, such as a frame index past the end
                                // of offsetXs or sequence, falls back to sheet frame 9 instead of
                                // ending the paint. The catch sets its own clip and restores it,
                                // because the setClip inside the try may already have run.
                                try {
                                    graphics.setClip(batsmen.x + batsmen.offsetXs[batsmen.frame],
                                            batsmen.y + batsmen.offsetYs[batsmen.frame],
                                            batsmen.frameWidths[batsmen.sequence[batsmen.frame]],
                                            batsmen.frameHeights[batsmen.sequence[batsmen.frame]]);
                                    graphics.drawImage(batsmanSheet,
                                            batsmen.x + batsmen.offsetXs[batsmen.frame]
                                                    - batsmen.frameXs[batsmen.sequence[batsmen.frame]],
                                            batsmen.y + batsmen.offsetYs[batsmen.frame]
                                                    - batsmen.frameYs[batsmen.sequence[batsmen.frame]], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                            getHeight() + zoneTop);
                                } catch (Exception e) {
                                    graphics.setClip(batsmen.x, batsmen.y, batsmen.frameWidths[9],
                                            batsmen.frameHeights[9]);
                                    graphics.drawImage(batsmanSheet, batsmen.x - batsmen.frameXs[9],
                                            batsmen.y - batsmen.frameYs[9], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                            getHeight() + zoneTop);
                                }
                            } else {
                                graphics.setClip(batsmen.x, batsmen.y, batsmen.frameWidths[0], batsmen.frameHeights[0]);
                                // No frameXs[0] or frameYs[0] is subtracted here, so what shows as
                                // frame 0 is the sheet's top-left region.
                                graphics.drawImage(batsmanSheet, batsmen.x, batsmen.y, 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            }
                        }
                    } else {
                        graphics.setClip(batsmen.x, batsmen.y, batsmen.frameWidths[0], batsmen.frameHeights[0]);
                        graphics.drawImage(batsmanSheet, batsmen.x, batsmen.y, 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                } else if (batsmen.state != 0 && batsmen.state != 10) {
                    if (batsmen.state == 13) {
                        if (delivery.phase != 1 && delivery.phase != 3 && delivery.phase != 4 && delivery.phase != 5) {
                            drawImageRegion(graphics, batsmanSheet, clipWidth - batsmen.x - batsmen.frameWidths[9],
                                    batsmen.y, batsmen.frameWidths[9], batsmen.frameHeights[9], batsmen.frameXs[9],
                                    batsmen.frameYs[9], 1);
                        } else {
                            drawImageRegion(graphics, batsmanSheet, clipWidth - batsmen.x - batsmen.frameWidths[0],
                                    batsmen.y, batsmen.frameWidths[0], batsmen.frameHeights[0], batsmen.frameXs[0],
                                    batsmen.frameYs[0], 1);
                        }
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else if (batsmen.state == 12) {
                        // These reflected branches index frameHeights, frameXs and frameYs by
                        // frameWidths.length, so all four batsman frame arrays must have the same
                        // length.
                        graphics.setClip(clipWidth - batsmen.x - batsmen.frameWidths[batsmen.frameWidths.length - 1],
                                batsmen.y, batsmen.frameWidths[batsmen.frameWidths.length - 1],
                                batsmen.frameHeights[batsmen.frameWidths.length - 1]);
                        drawImageRegion(graphics, batsmanSheet,
                                clipWidth - batsmen.x - batsmen.frameWidths[batsmen.frameWidths.length - 1], batsmen.y,
                                batsmen.frameWidths[batsmen.frameWidths.length - 1],
                                batsmen.frameHeights[batsmen.frameWidths.length - 1],
                                batsmen.frameXs[batsmen.frameWidths.length - 1],
                                batsmen.frameYs[batsmen.frameWidths.length - 1], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else if (batsmen.state == 14) {
                        graphics.setClip(clipWidth - batsmen.x - batsmen.frameWidths[batsmen.frameWidths.length - 2],
                                batsmen.y, batsmen.frameWidths[batsmen.frameWidths.length - 2],
                                batsmen.frameHeights[batsmen.frameWidths.length - 2]);
                        drawImageRegion(graphics, batsmanSheet,
                                clipWidth - batsmen.x - batsmen.frameWidths[batsmen.frameWidths.length - 2], batsmen.y,
                                batsmen.frameWidths[batsmen.frameWidths.length - 2],
                                batsmen.frameHeights[batsmen.frameWidths.length - 2],
                                batsmen.frameXs[batsmen.frameWidths.length - 2],
                                batsmen.frameYs[batsmen.frameWidths.length - 2], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else if (batsmen.animating) {
                        if (batsmen.frame >= 0) {
                            try {
                                // The x after the step offset is reflected. For example, clipWidth
                                // 176, x 40, offset 4 and width 24 give 176 - 44 - 24 = 108.
                                graphics.setClip(clipWidth - (batsmen.x + batsmen.offsetXs[batsmen.frame])
                                        - batsmen.frameWidths[batsmen.sequence[batsmen.frame]],
                                        batsmen.y + batsmen.offsetYs[batsmen.frame],
                                        batsmen.frameWidths[batsmen.sequence[batsmen.frame]],
                                        batsmen.frameHeights[batsmen.sequence[batsmen.frame]]);
                                drawImageRegion(graphics, batsmanSheet,
                                        clipWidth - (batsmen.x + batsmen.offsetXs[batsmen.frame])
                                                - batsmen.frameWidths[batsmen.sequence[batsmen.frame]],
                                        batsmen.y + batsmen.offsetYs[batsmen.frame],
                                        batsmen.frameWidths[batsmen.sequence[batsmen.frame]],
                                        batsmen.frameHeights[batsmen.sequence[batsmen.frame]],
                                        batsmen.frameXs[batsmen.sequence[batsmen.frame]],
                                        batsmen.frameYs[batsmen.sequence[batsmen.frame]], 1);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } catch (Exception e) {
                                drawImageRegion(graphics, batsmanSheet, clipWidth - batsmen.x - batsmen.frameWidths[9],
                                        batsmen.y, batsmen.frameWidths[9], batsmen.frameHeights[9],
                                        batsmen.frameXs[9], batsmen.frameYs[9], 1);
                            }
                        } else {
                            graphics.setClip(clipWidth - batsmen.x - batsmen.frameWidths[0], batsmen.y,
                                    batsmen.frameWidths[0], batsmen.frameHeights[0]);
                            drawImageRegion(graphics, batsmanSheet, clipWidth - batsmen.x - batsmen.frameWidths[0],
                                    batsmen.y, batsmen.frameWidths[0], batsmen.frameHeights[0], batsmen.frameXs[0],
                                    batsmen.frameYs[0], 1);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    }
                } else {
                    graphics.setClip(clipWidth - batsmen.x - batsmen.frameWidths[0], batsmen.y, batsmen.frameWidths[0],
                            batsmen.frameHeights[0]);
                    drawImageRegion(graphics, batsmanSheet, clipWidth - batsmen.x - batsmen.frameWidths[0], batsmen.y,
                            batsmen.frameWidths[0], batsmen.frameHeights[0], batsmen.frameXs[0], batsmen.frameYs[0], 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            // Ball and bowler depend on the phase. Phase 2 shows only the marker, and 3 adds the
            // bowler. Phases 6, 9, 15, 16 and 17 show the ball in flight and raise the PRESS 5
            // prompt, while 4, 5 and 7 take the last branch. Any other phase on this view draws
            // neither ball nor bowler here.
            if (delivery.ballVisible) {
                if (delivery.phase == 2) {
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(delivery.markerX, delivery.markerY, 6, 2, 0, 0);
                } else if (delivery.phase == 3) {
                    graphics.setColor(102, 255, 51);
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(delivery.markerX, delivery.markerY, 6, 2, 0, 0);
                    // Bowler arm 2 draws the bowler straight; any other value reflects it across
                    // clipWidth. A negative bowlerFrame shows the first entry of bowlerSequence.
                    if (matchState.bowlerArm == 2) {
                        if (delivery.bowlerFrame >= 0) {
                            graphics.setClip(delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame],
                                    delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                    delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]]);
                            graphics.drawImage(bowlerSheet,
                                    delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame]
                                            - delivery.frameXs[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame]
                                            - delivery.frameYs[delivery.bowlerSequence[delivery.bowlerFrame]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(delivery.bowlerX, delivery.bowlerY,
                                    delivery.frameWidths[delivery.bowlerSequence[0]],
                                    delivery.frameHeights[delivery.bowlerSequence[0]]);
                            graphics.drawImage(bowlerSheet, delivery.bowlerX - delivery.frameXs[delivery.bowlerSequence[0]],
                                    delivery.bowlerY - delivery.frameYs[delivery.bowlerSequence[0]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    } else if (delivery.bowlerFrame < 0) {
                        graphics.setClip(clipWidth - delivery.bowlerX - delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.bowlerY, delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.frameHeights[delivery.bowlerSequence[0]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - delivery.bowlerX - delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.bowlerY, delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.frameHeights[delivery.bowlerSequence[0]],
                                delivery.frameXs[delivery.bowlerSequence[0]],
                                delivery.frameYs[delivery.bowlerSequence[0]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(clipWidth - (delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame])
                                - delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - (delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame])
                                        - delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameXs[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameYs[delivery.bowlerSequence[delivery.bowlerFrame]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                } else if (delivery.phase != 4 && delivery.phase != 5 && delivery.phase != 7) {
                    if (delivery.phase == 9 || delivery.phase == 15 || delivery.phase == 6 || delivery.phase == 16
                            || delivery.phase == 17) {
                        pressPromptShown = true;
                        // The ball shows in phase 9 or once released, but never while the striker
                        // is in state 12 or while bowlerFrame is negative. The shadow is skipped
                        // while the delivery is frozen.
                        if ((delivery.phase == 9 || delivery.ballReleased) && batsmen.state != 12
                                && delivery.bowlerFrame >= 0) {
                            graphics.setColor(95, 81, 42);
                            if (!delivery.frozen) {
                                graphics.fillRoundRect(delivery.shadowX, delivery.shadowY, 4, 2, 0, 0);
                            }
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                            // The ball is drawn 2 pixels left of ballX, under a clip of exactly
                            // the screen rather than the wider zone clip.
                            graphics.drawImage(ballImage, delivery.ballX - 2, delivery.ballY, 20);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                        }
                        if (matchState.bowlerArm == 2) {
                            if (delivery.bowlerFrame >= 0) {
                                graphics.setClip(delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame],
                                        delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                        delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                        delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]]);
                                graphics.drawImage(bowlerSheet,
                                        delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame]
                                                - delivery.frameXs[delivery.bowlerSequence[delivery.bowlerFrame]],
                                        delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame]
                                                - delivery.frameYs[delivery.bowlerSequence[delivery.bowlerFrame]], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else {
                                // At rest in these phases the bowler uses the tenth entry of
                                // bowlerSequence and is raised 22 pixels, so bowlerSequence needs
                                // at least 10 entries.
                                graphics.setClip(delivery.bowlerX, delivery.bowlerY - 22,
                                        delivery.frameWidths[delivery.bowlerSequence[9]],
                                        delivery.frameHeights[delivery.bowlerSequence[9]]);
                                graphics.drawImage(bowlerSheet,
                                        delivery.bowlerX - delivery.frameXs[delivery.bowlerSequence[9]],
                                        delivery.bowlerY - 22 - delivery.frameYs[delivery.bowlerSequence[9]], 20);
                                graphics.setClip(0, 0, getWidth(), getHeight());
                            }
                        } else if (delivery.bowlerFrame < 0) {
                            graphics.setClip(clipWidth - delivery.bowlerX - delivery.frameWidths[delivery.bowlerSequence[9]],
                                    delivery.bowlerY - 22, delivery.frameWidths[delivery.bowlerSequence[9]],
                                    delivery.frameHeights[delivery.bowlerSequence[9]]);
                            drawImageRegion(graphics, bowlerSheet,
                                    clipWidth - delivery.bowlerX - delivery.frameWidths[delivery.bowlerSequence[9]],
                                    delivery.bowlerY - 22, delivery.frameWidths[delivery.bowlerSequence[9]],
                                    delivery.frameHeights[delivery.bowlerSequence[9]],
                                    delivery.frameXs[delivery.bowlerSequence[9]],
                                    delivery.frameYs[delivery.bowlerSequence[9]], 1);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(clipWidth - (delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame])
                                    - delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                    delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]]);
                            drawImageRegion(graphics, bowlerSheet,
                                    clipWidth - (delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame])
                                            - delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                    delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.frameXs[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.frameYs[delivery.bowlerSequence[delivery.bowlerFrame]], 1);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    }
                } else {
                    // Only phases 4, 5 and 7 reach this branch. Phases 4 and 5 show the marker,
                    // and all three draw the shadow and the ball.
                    if (delivery.phase != 10 && delivery.phase != 7) {
                        graphics.setColor(102, 255, 51);
                        graphics.setColor(15825966);
                        graphics.fillRoundRect(delivery.markerX, delivery.markerY, 6, 2, 0, 0);
                    }
                    if (delivery.phase != 10) {
                        graphics.setColor(133, 137, 114);
                        graphics.fillRoundRect(delivery.shadowX, delivery.shadowY, 6, 2, 0, 0);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        graphics.drawImage(ballImage, delivery.ballX, delivery.ballY, 20);
                    }
                    if (matchState.bowlerArm == 2) {
                        if (delivery.bowlerFrame >= 0) {
                            graphics.setClip(delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame],
                                    delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                    delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]]);
                            graphics.drawImage(bowlerSheet,
                                    delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame]
                                            - delivery.frameXs[delivery.bowlerSequence[delivery.bowlerFrame]],
                                    delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame]
                                            - delivery.frameYs[delivery.bowlerSequence[delivery.bowlerFrame]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        } else {
                            graphics.setClip(delivery.bowlerX, delivery.bowlerY,
                                    delivery.frameWidths[delivery.bowlerSequence[0]],
                                    delivery.frameHeights[delivery.bowlerSequence[0]]);
                            graphics.drawImage(bowlerSheet, delivery.bowlerX - delivery.frameXs[delivery.bowlerSequence[0]],
                                    delivery.bowlerY - delivery.frameYs[delivery.bowlerSequence[0]], 20);
                            graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        }
                    } else if (delivery.bowlerFrame < 0) {
                        graphics.setClip(clipWidth - delivery.bowlerX - delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.bowlerY, delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.frameHeights[delivery.bowlerSequence[0]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - delivery.bowlerX - delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.bowlerY, delivery.frameWidths[delivery.bowlerSequence[0]],
                                delivery.frameHeights[delivery.bowlerSequence[0]],
                                delivery.frameXs[delivery.bowlerSequence[0]],
                                delivery.frameYs[delivery.bowlerSequence[0]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(clipWidth - (delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame])
                                - delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]]);
                        drawImageRegion(graphics, bowlerSheet,
                                clipWidth - (delivery.bowlerX + delivery.bowlerOffsetXs[delivery.bowlerFrame])
                                        - delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.bowlerY + delivery.bowlerOffsetYs[delivery.bowlerFrame],
                                delivery.frameWidths[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameHeights[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameXs[delivery.bowlerSequence[delivery.bowlerFrame]],
                                delivery.frameYs[delivery.bowlerSequence[delivery.bowlerFrame]], 1);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                }
            }
            // Phase 14 draws both batsmen from runnerSheet. Bowler arm 2 with partner hand 1, or
            // arm 1 with hand 2, keeps each runner on its own x. Any other pairing draws them at
            // exchanged x positions.
            if (delivery.phase == 14) {
                if (matchState.bowlerArm == 2 && matchState.partnerHand == 1
                        || matchState.bowlerArm == 1 && matchState.partnerHand == 2) {
                    if (batsmen.runFrame < 0) {
                        // While runFrame is negative, both runners show the first entry of their
                        // sequences.
                        graphics.setClip(batsmen.runnerAX + batsmen.runnerAOffsetXs[0],
                                batsmen.runnerAY + batsmen.runnerAOffsetYs[0],
                                batsmen.runFrameWidths[batsmen.runnerASequence[0]],
                                batsmen.runFrameHeights[batsmen.runnerASequence[0]]);
                        graphics.drawImage(runnerSheet,
                                batsmen.runnerAX + batsmen.runnerAOffsetXs[0] - batsmen.runFrameXs[batsmen.runnerASequence[0]],
                                batsmen.runnerAY + batsmen.runnerAOffsetYs[0] - batsmen.runFrameYs[batsmen.runnerASequence[0]],
                                20);
                        graphics.setClip(batsmen.runnerBX + batsmen.runnerBOffsetXs[0],
                                batsmen.runnerBY + batsmen.runnerBOffsetYs[0],
                                batsmen.runFrameWidths[batsmen.runnerBSequence[0]],
                                batsmen.runFrameHeights[batsmen.runnerBSequence[0]]);
                        graphics.drawImage(runnerSheet,
                                batsmen.runnerBX + batsmen.runnerBOffsetXs[0] - batsmen.runFrameXs[batsmen.runnerBSequence[0]],
                                batsmen.runnerBY + batsmen.runnerBOffsetYs[0] - batsmen.runFrameYs[batsmen.runnerBSequence[0]],
                                20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(batsmen.runnerAX, batsmen.runnerAY,
                                batsmen.runFrameWidths[batsmen.runnerASequence[batsmen.runFrame]],
                                batsmen.runFrameHeights[batsmen.runnerASequence[batsmen.runFrame]]);
                        graphics.drawImage(runnerSheet,
                                batsmen.runnerAX - batsmen.runFrameXs[batsmen.runnerASequence[batsmen.runFrame]],
                                batsmen.runnerAY - batsmen.runFrameYs[batsmen.runnerASequence[batsmen.runFrame]], 20);
                        graphics.setClip(batsmen.runnerBX, batsmen.runnerBY,
                                batsmen.runFrameWidths[batsmen.runnerBSequence[batsmen.runFrame]],
                                batsmen.runFrameHeights[batsmen.runnerBSequence[batsmen.runFrame]]);
                        graphics.drawImage(runnerSheet,
                                batsmen.runnerBX - batsmen.runFrameXs[batsmen.runnerBSequence[batsmen.runFrame]],
                                batsmen.runnerBY - batsmen.runFrameYs[batsmen.runnerBSequence[batsmen.runFrame]], 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                } else if (batsmen.runFrame < 0) {
                    graphics.setClip(batsmen.runnerBX, batsmen.runnerAY, batsmen.runFrameWidths[batsmen.runnerASequence[0]],
                            batsmen.runFrameHeights[batsmen.runnerASequence[0]]);
                    graphics.drawImage(runnerSheet, batsmen.runnerBX - batsmen.runFrameXs[batsmen.runnerASequence[0]],
                            batsmen.runnerAY - batsmen.runFrameYs[batsmen.runnerASequence[0]], 20);
                    graphics.setClip(batsmen.runnerAX, batsmen.runnerBY, batsmen.runFrameWidths[batsmen.runnerBSequence[0]],
                            batsmen.runFrameHeights[batsmen.runnerBSequence[0]]);
                    graphics.drawImage(runnerSheet, batsmen.runnerAX - batsmen.runFrameXs[batsmen.runnerBSequence[0]],
                            batsmen.runnerBY - batsmen.runFrameYs[batsmen.runnerBSequence[0]], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else {
                    graphics.setClip(batsmen.runnerAX + batsmen.runnerBOffsetXs[batsmen.runFrame],
                            batsmen.runnerBY + batsmen.runnerBOffsetYs[batsmen.runFrame],
                            batsmen.runFrameWidths[batsmen.runnerBSequence[batsmen.runFrame]],
                            batsmen.runFrameHeights[batsmen.runnerBSequence[batsmen.runFrame]]);
                    graphics.drawImage(runnerSheet,
                            batsmen.runnerAX + batsmen.runnerBOffsetXs[batsmen.runFrame]
                                    - batsmen.runFrameXs[batsmen.runnerBSequence[batsmen.runFrame]],
                            batsmen.runnerBY + batsmen.runnerBOffsetYs[batsmen.runFrame]
                                    - batsmen.runFrameYs[batsmen.runnerBSequence[batsmen.runFrame]], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    graphics.setClip(batsmen.runnerAX + batsmen.runnerBOffsetXs[batsmen.runFrame],
                            batsmen.runnerBY + batsmen.runnerBOffsetYs[batsmen.runFrame],
                            batsmen.runFrameWidths[batsmen.runnerBSequence[batsmen.runFrame]],
                            batsmen.runFrameHeights[batsmen.runnerBSequence[batsmen.runFrame]]);
                    graphics.drawImage(runnerSheet,
                            batsmen.runnerAX + batsmen.runnerBOffsetXs[batsmen.runFrame]
                                    - batsmen.runFrameXs[batsmen.runnerBSequence[batsmen.runFrame]],
                            batsmen.runnerBY + batsmen.runnerBOffsetYs[batsmen.runFrame]
                                    - batsmen.runFrameYs[batsmen.runnerBSequence[batsmen.runFrame]], 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            } else if (matchState.bowlerArm == 2 && matchState.partnerHand == 1
                    || matchState.bowlerArm == 1 && matchState.partnerHand == 2) {
                if (!matchState.inningsBreak) {
                    if (batsmen.runFrame < 0) {
                        // Frame 38 is shown while runFrame is negative, so the batsman frame
                        // arrays need at least 39 entries.
                        graphics.setClip(batsmen.partnerX, batsmen.partnerY, batsmen.frameWidths[38],
                                batsmen.frameHeights[38]);
                        graphics.drawImage(batsmanSheet, batsmen.partnerX - batsmen.frameXs[38],
                                batsmen.partnerY - batsmen.frameYs[38], 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    } else {
                        graphics.setClip(batsmen.partnerX + batsmen.partnerOffsetXs[batsmen.runFrame],
                                batsmen.partnerY + batsmen.partnerOffsetYs[batsmen.runFrame],
                                batsmen.frameWidths[batsmen.partnerSequence[batsmen.runFrame]],
                                batsmen.frameHeights[batsmen.partnerSequence[batsmen.runFrame]]);
                        graphics.drawImage(batsmanSheet,
                                batsmen.partnerX + batsmen.partnerOffsetXs[batsmen.runFrame]
                                        - batsmen.frameXs[batsmen.partnerSequence[batsmen.runFrame]],
                                batsmen.partnerY + batsmen.partnerOffsetYs[batsmen.runFrame]
                                        - batsmen.frameYs[batsmen.partnerSequence[batsmen.runFrame]], 20);
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    }
                }
            } else if (!matchState.inningsBreak) {
                if (batsmen.runFrame < 0) {
                    graphics.setClip(clipWidth - batsmen.partnerX - batsmen.frameWidths[38], batsmen.partnerY,
                            batsmen.frameWidths[38], batsmen.frameHeights[38]);
                    drawImageRegion(graphics, batsmanSheet, clipWidth - batsmen.partnerX - batsmen.frameWidths[38],
                            batsmen.partnerY, batsmen.frameWidths[38], batsmen.frameHeights[38], batsmen.frameXs[38],
                            batsmen.frameYs[38], 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else {
                    graphics.setClip(clipWidth - (batsmen.partnerX + batsmen.partnerOffsetXs[batsmen.runFrame])
                            - batsmen.frameWidths[batsmen.partnerSequence[batsmen.runFrame]],
                            batsmen.partnerY + batsmen.partnerOffsetYs[batsmen.runFrame],
                            batsmen.frameWidths[batsmen.partnerSequence[batsmen.runFrame]],
                            batsmen.frameHeights[batsmen.partnerSequence[batsmen.runFrame]]);
                    drawImageRegion(graphics, batsmanSheet,
                            clipWidth - (batsmen.partnerX + batsmen.partnerOffsetXs[batsmen.runFrame])
                                    - batsmen.frameWidths[batsmen.partnerSequence[batsmen.runFrame]],
                            batsmen.partnerY + batsmen.partnerOffsetYs[batsmen.runFrame],
                            batsmen.frameWidths[batsmen.partnerSequence[batsmen.runFrame]],
                            batsmen.frameHeights[batsmen.partnerSequence[batsmen.runFrame]],
                            batsmen.frameXs[batsmen.partnerSequence[batsmen.runFrame]],
                            batsmen.frameYs[batsmen.partnerSequence[batsmen.runFrame]], 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            // The umpire is drawn from two mirrored halves; the arm pieces show the current signal.
            if (delivery.phase != 0 && delivery.phase != 9 && delivery.phase != 6 && delivery.phase != 15
                    && delivery.phase != 16 && delivery.phase != 17 || matchState.inningsBreak) {
                if (delivery.phase != 10 && !matchState.inningsBreak) {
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
                if (delivery.umpireSignal == 1) {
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
                } else if (delivery.umpireSignal == 0) {
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX - 0, umpireY - 0, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX - 6, umpireY + 15, 22, 31);
                    graphics.drawImage(umpireImage, umpireX - 6 - 28, umpireY + 15 - 11, 20);
                    graphics.setClip(umpireX + 6, umpireY + 15, 22, 31);
                    drawImageRegion(graphics, umpireImage, umpireX + 6, umpireY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else if (delivery.umpireSignal == 2) {
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX, umpireY, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX + 21, umpireY + 14, 32, 11);
                    drawImageRegion(graphics, umpireImage, umpireX + 21, umpireY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(umpireX - 31, umpireY + 14, 32, 11);
                    graphics.drawImage(umpireImage, umpireX - 31 - 11, umpireY + 14 - 0, 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else if (delivery.umpireSignal == 3) {
                    graphics.setClip(umpireX, umpireY, 11, 91);
                    graphics.drawImage(umpireImage, umpireX, umpireY, 20);
                    graphics.setClip(umpireX + 11, umpireY, 11, 91);
                    drawImageRegion(graphics, umpireImage, umpireX + 11, umpireY, 11, 91, 0, 0, 1);
                    graphics.setClip(umpireX + 21, umpireY + 14, 32, 11);
                    drawImageRegion(graphics, umpireImage, umpireX + 21, umpireY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(umpireX - 6, umpireY + 15, 22, 31);
                    graphics.drawImage(umpireImage, umpireX - 6 - 28, umpireY + 15 - 11, 20);
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                } else if (delivery.umpireSignal == 4 && !signalSuppressed) {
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
                } else if (delivery.umpireSignal == 5 && !signalSuppressed && delivery.phase != 0) {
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
                    if (delivery.signalFrame / 2 % 3 == 0) {
                        graphics.setClip(umpireX - 6, umpireY + 15, 22, 31);
                        graphics.drawImage(umpireImage, umpireX - 6 - 28, umpireY + 15 - 11, 20);
                    } else if (delivery.signalFrame / 2 % 3 == 1) {
                        graphics.setClip(umpireX - 8, umpireY + 15, 16, 28);
                        graphics.drawImage(umpireImage, umpireX - 8 - 11, umpireY + 15 - 45, 20);
                    }
                    // Each paint spent in pose 2, from signalFrame 4 on, clears boundaryAnim. That
                    // stops drawBoundaryAnimation at the end of this paint.
                    if (delivery.signalFrame / 2 % 3 == 2) {
                        graphics.setClip(umpireX - 17, umpireY + 16, 20, 28);
                        graphics.drawImage(umpireImage, umpireX - 17 - 27, umpireY + 16 - 46, 20);
                        delivery.boundaryAnim = false;
                    }
                    // signalFrame advances once per paint and stops at 24. Since 24 / 2 % 3 is 0,
                    // the arm comes to rest in pose 0, and the wave's speed follows the paint
                    // rate.
                    if (delivery.signalFrame < 24) {
                        delivery.signalFrame++;
                    }
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                }
            }
            if (statusPanelShown && !matchState.inningsBreak) {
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
                    if (!matchState.chasing && !matchState.secondInnings && !matchState.resultDecided) {
                        // The panel sits 30 pixels above the bottom edge; with screenHeight 320 it
                        // spans y 228 to 290. Three fills, each inset by one pixel, make the
                        // border. Text rows are 13 pixels apart.
                        int panelY = screenHeight - 62 - 30;
                        graphics.setColor(9277841);
                        graphics.fillRoundRect(1, panelY, screenWidth - 2, 62, 0, 0);
                        graphics.setColor(16777215);
                        graphics.fillRoundRect(2, panelY + 1, screenWidth - 4, 58, 0, 0);
                        graphics.setColor(backgroundColor);
                        graphics.fillRoundRect(3, panelY + 2, screenWidth - 6, 56, 0, 0);
                        // wicketsInHand counts down from 10. ballsBowled is completed overs times
                        // six plus balls, so 3 overs and 4 balls is 22.
                        short wicketsInHand = (short) (10 - matchState.wickets);
                        short ballsBowled = (short) (delivery.completedOvers * 6 + delivery.balls);
                        if (matchState.battingSide == 1) {
                            textRenderer.drawText(graphics, fontSet.fonts[1], teamNames[homeTeam], 10, panelY + 5 + 0,
                                    20, 10);
                        } else {
                            textRenderer.drawText(graphics, fontSet.fonts[1], teamNames[awayTeam], 10, panelY + 5 + 0,
                                    20, 10);
                        }
                        textRenderer.drawText(graphics, fontSet.fonts[1], "WICKETS IN HAND : " + wicketsInHand, 10,
                                panelY + 5 + 13, 20, 10);
                        // This is guarded because the rate divides by ballsBowled, which is 0
                        // before the first ball.
                        if (ballsBowled > 0) {
                            // The rate is kept times 100 in integer maths. 50 runs off 40 balls
                            // gives 50 * 600 / 40 = 750, printed as 7.50.
                            int rate = matchState.runs * 100 * 6 / ballsBowled;
                            int rateWhole = rate / 100;
                            int rateFraction = rate % 100;
                            textRenderer.drawText(graphics, fontSet.fonts[1],
                                    "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 26, 20, 10);
                        } else {
                            textRenderer.drawText(graphics, fontSet.fonts[1], "CURRENT RUN RATE : 0", 10,
                                    panelY + 5 + 26, 20, 10);
                        }
                        textRenderer.drawText(graphics, fontSet.fonts[1], "RUNS IN LAST OVER : " + matchState.lastOverRuns,
                                10, panelY + 5 + 39, 20, 10);
                    } else {
                        // This taller panel is for a chase or a decided result. With screenHeight
                        // 320 it spans y 189 to 290 and holds seven rows 13 pixels apart, up to
                        // +78.
                        int panelY = screenHeight - 101 - 30;
                        graphics.setColor(9277841);
                        graphics.fillRoundRect(1, panelY, screenWidth - 2, 101, 0, 0);
                        graphics.setColor(16777215);
                        graphics.fillRoundRect(2, panelY + 1, screenWidth - 4, 97, 0, 0);
                        graphics.setColor(backgroundColor);
                        graphics.fillRoundRect(3, panelY + 2, screenWidth - 6, 95, 0, 0);
                        // oversLeft counts completed overs only, so ballsLeft subtracts the balls
                        // already bowled in the over in progress.
                        short oversLeft = (short) (matchState.overs - delivery.completedOvers);
                        short ballsLeft = (short) (oversLeft * 6 - delivery.balls);
                        // The target is one more than the opponent's score. Example: overs 20, 15
                        // completed, 2 balls, opponent 150, runs 120. That gives oversLeft 5,
                        // ballsLeft 28, runsRequired 31, and requiredRate 31 * 600 / 28 = 664,
                        // shown as 6.64.
                        short runsRequired = (short) (matchState.opponentScore + 1 - matchState.runs);
                        int requiredRate = runsRequired * 100 * 6 / ballsLeft;
                        int requiredWhole = requiredRate / 100;
                        int requiredFraction = requiredRate % 100;
                        short wicketsInHand = (short) (10 - matchState.wickets);
                        short ballsBowled = (short) (delivery.completedOvers * 6 + delivery.balls);
                        if (matchState.battingSide == 1) {
                            textRenderer.drawText(graphics, fontSet.fonts[1], "TO WIN " + teamNames[homeTeam] + " NEED ",
                                    10, panelY + 5 + 0, 20, 10);
                            if (ballsBowled > 0) {
                                int rate = matchState.runs * 100 * 6 / ballsBowled;
                                int rateWhole = rate / 100;
                                int rateFraction = rate % 100;
                                textRenderer.drawText(graphics, fontSet.fonts[1],
                                        "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 65, 20,
                                        10);
                            } else {
                                textRenderer.drawText(graphics, fontSet.fonts[1], "CURRENT RUN RATE : 0", 10,
                                        panelY + 5 + 65, 20, 10);
                            }
                        } else {
                            textRenderer.drawText(graphics, fontSet.fonts[1], "TO WIN " + teamNames[awayTeam] + " NEED ",
                                    10, panelY + 5 + 0, 20, 10);
                            if (ballsBowled > 0) {
                                int rate = matchState.runs * 100 * 6 / ballsBowled;
                                int rateWhole = rate / 100;
                                int rateFraction = rate % 100;
                                textRenderer.drawText(graphics, fontSet.fonts[1],
                                        "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 65, 20,
                                        10);
                            } else {
                                textRenderer.drawText(graphics, fontSet.fonts[1], "CURRENT RUN RATE : 0", 10,
                                        panelY + 5 + 65, 20, 10);
                            }
                        }
                        textRenderer.drawText(graphics, fontSet.fonts[1], "RUNS REQUIRED : " + runsRequired, 10,
                                panelY + 5 + 13, 20, 10);
                        textRenderer.drawText(graphics, fontSet.fonts[1],
                                "BALLS REMAINING : " + (oversLeft * 6 - delivery.balls), 10, panelY + 5 + 26, 20, 10);
                        textRenderer.drawText(graphics, fontSet.fonts[1], "WICKETS IN HAND : " + wicketsInHand, 10,
                                panelY + 5 + 39, 20, 10);
                        textRenderer.drawText(graphics, fontSet.fonts[1],
                                "RUN RATE REQD : " + requiredWhole + "." + requiredFraction, 10, panelY + 5 + 52, 20, 10);
                        textRenderer.drawText(graphics, fontSet.fonts[1], "RUNS IN LAST OVER : " + matchState.lastOverRuns,
                                10, panelY + 5 + 78, 20, 10);
                    }
                    // The saved translation is restored first and the zone shift undone after,
                    // which leaves the net translation as it was on entry.
                    graphics.translate(translateX, translateY);
                }
                graphics.translate(zoneLeft, -zoneTop);
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
            } else if (delivery.wicketFell && !matchState.inningsBreak) {
                graphics.translate(-zoneLeft, zoneTop);
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                int translateX = graphics.getTranslateX();
                int translateY = graphics.getTranslateY();
                graphics.translate(-translateX, -translateY);
                int panelY = screenHeight - 49 - 30;
                graphics.setColor(9277841);
                graphics.fillRoundRect(1, panelY, screenWidth - 2, 49, 0, 0);
                graphics.setColor(16777215);
                graphics.fillRoundRect(2, panelY + 1, screenWidth - 4, 45, 0, 0);
                graphics.setColor(backgroundColor);
                graphics.fillRoundRect(3, panelY + 2, screenWidth - 6, 43, 0, 0);
                // The flag strip has one 22-pixel cell per team. Shifting the image left by team *
                // 22 under a 22 by 16 clip shows that team's cell at screenWidth - 40.
                graphics.setClip(screenWidth - 40, panelY + 5 + 0, 22, 16);
                // Clearing deliveryBanner here stops the delivery banner further down from being
                // drawn over this wicket panel in the same paint.
                delivery.deliveryBanner = false;
                if (matchState.battingSide == 1) {
                    graphics.drawImage(flagsImage, screenWidth - 40 - homeTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    // playerNames is read only after loadTeam for the batting side, so outBatsman
                    // indexes that side's list.
                    matchState.loadTeam(teamNames[homeTeam]);
                } else {
                    graphics.drawImage(flagsImage, screenWidth - 40 - awayTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                    matchState.loadTeam(teamNames[awayTeam]);
                }
                // Drawn twice, one pixel apart, for a bold look.
                textRenderer.drawText(graphics, fontSet.fonts[1], "" + matchState.playerNames[matchState.outBatsman], 10,
                        panelY + 5 + 0, 20, 11);
                textRenderer.drawText(graphics, fontSet.fonts[1], "" + matchState.playerNames[matchState.outBatsman], 11,
                        panelY + 5 + 0, 20, 11);
                String dismissal = "";
                // dismissalType must not be null. Codes other than R, B, L and C leave the type
                // blank, but runs and balls are still shown.
                if (matchState.dismissalType.equals("R")) {
                    dismissal = "RUN OUT";
                } else if (matchState.dismissalType.equals("B")) {
                    dismissal = "BOWLED";
                } else if (matchState.dismissalType.equals("L")) {
                    dismissal = "LBW";
                } else if (matchState.dismissalType.equals("C")) {
                    dismissal = "CAUGHT";
                }
                textRenderer.drawText(graphics, fontSet.fonts[1],
                        "" + dismissal + "   " + matchState.batsmanRuns[matchState.outBatsman] + " ( "
                                + matchState.ballsFaced[matchState.outBatsman] + " )", 10, panelY + 5 + 13, 20, 10);
                textRenderer.drawText(graphics, fontSet.fonts[1], "4's : " + matchState.fours[matchState.outBatsman], 10,
                        panelY + 5 + 26, 20, 10);
                textRenderer.drawText(graphics, fontSet.fonts[1], "6's : " + matchState.sixes[matchState.outBatsman],
                        screenWidth / 2 + 10, panelY + 5 + 26, 20, 10);
                graphics.translate(translateX, translateY);
                graphics.translate(zoneLeft, -zoneTop);
                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
            }
            // The hat-trick banner needs fewer than 10 wickets. The bowler's completed overs must
            // also be below overs / 5 - 1 (3 in a 20-over match), or equal to it with balls under
            // 6.
            if (matchState.onHattrick && matchState.wickets < 10 && !matchState.inningsBreak
                    && (matchState.overs / 5 - 1 == matchState.oversBowled[matchState.bowler] && delivery.balls < 6
                            || matchState.overs / 5 - 1 > matchState.oversBowled[matchState.bowler])) {
                // The bowler is on the fielding side, so that team is loaded before
                // playerNames[bowler] is read: away when battingSide is 1, home otherwise.
                if (matchState.battingSide == 1) {
                    matchState.loadTeam(teamNames[awayTeam]);
                } else {
                    matchState.loadTeam(teamNames[homeTeam]);
                }
                drawMessageBanner(graphics, matchState.playerNames[matchState.bowler] + " ON A HATTRICK",
                        screenHeight - 13);
            }
            if (matchState.gotHattrick && !matchState.inningsBreak) {
                if (matchState.battingSide == 1) {
                    matchState.loadTeam(teamNames[awayTeam]);
                } else {
                    matchState.loadTeam(teamNames[homeTeam]);
                }
                drawMessageBanner(graphics, matchState.playerNames[matchState.bowler] + " GOT A HATTRICK",
                        screenHeight - 13);
            }
            // There are two loads, in this order: the fielding side to read the bowler's name,
            // then the batting side to read the striker's name.
            if (delivery.deliveryBanner && !matchState.inningsBreak && !pauseMenuShown) {
                if (matchState.battingSide == 1) {
                    matchState.loadTeam(teamNames[awayTeam]);
                    if (matchState.bowlingStyles[matchState.bowler] > 2) {
                        if (matchState.leftArm[matchState.bowler]) {
                            if (matchState.bowlingStyles[matchState.bowler] != 3
                                    && matchState.bowlingStyles[matchState.bowler] != 5) {
                                homeCommentary = matchState.playerNames[matchState.bowler];
                            } else {
                                homeCommentary = matchState.playerNames[matchState.bowler];
                            }
                        } else if (matchState.bowlingStyles[matchState.bowler] != 3
                                && matchState.bowlingStyles[matchState.bowler] != 5) {
                            homeCommentary = matchState.playerNames[matchState.bowler];
                        } else {
                            homeCommentary = matchState.playerNames[matchState.bowler];
                        }
                    } else if (matchState.bowlingStyles[matchState.bowler] > 1) {
                        if (!matchState.leftArm[matchState.bowler]) {
                            homeCommentary = matchState.playerNames[matchState.bowler];
                        } else {
                            homeCommentary = matchState.playerNames[matchState.bowler];
                        }
                    } else {
                        if (matchState.leftArm[matchState.bowler]) {}
                        homeCommentary = matchState.playerNames[matchState.bowler];
                    }
                    matchState.loadTeam(teamNames[homeTeam]);
                    // The banner text is kept in the commentary string after drawing, so for the
                    // rest of the frame it reads "bowler TO striker".
                    drawDeliveryBanner(graphics, homeCommentary + " TO " + matchState.playerNames[matchState.striker],
                            screenHeight - 13);
                    homeCommentary = homeCommentary + " TO " + matchState.playerNames[matchState.striker];
                } else {
                    matchState.loadTeam(teamNames[homeTeam]);
                    if (matchState.bowlingStyles[matchState.bowler] > 2) {
                        if (matchState.leftArm[matchState.bowler]) {
                            if (matchState.bowlingStyles[matchState.bowler] != 3
                                    && matchState.bowlingStyles[matchState.bowler] != 5) {
                                awayCommentary = matchState.playerNames[matchState.bowler];
                            } else {
                                awayCommentary = matchState.playerNames[matchState.bowler];
                            }
                        } else if (matchState.bowlingStyles[matchState.bowler] != 3
                                && matchState.bowlingStyles[matchState.bowler] != 5) {
                            awayCommentary = matchState.playerNames[matchState.bowler];
                        } else {
                            awayCommentary = matchState.playerNames[matchState.bowler];
                        }
                    } else if (matchState.bowlingStyles[matchState.bowler] > 1) {
                        if (!matchState.leftArm[matchState.bowler]) {
                            awayCommentary = matchState.playerNames[matchState.bowler];
                        } else {
                            awayCommentary = matchState.playerNames[matchState.bowler];
                        }
                    } else {
                        if (matchState.leftArm[matchState.bowler]) {}
                        awayCommentary = matchState.playerNames[matchState.bowler];
                    }
                    matchState.loadTeam(teamNames[awayTeam]);
                    drawDeliveryBanner(graphics, awayCommentary + " TO " + matchState.playerNames[matchState.striker],
                            screenHeight - 13);
                    awayCommentary = awayCommentary + " TO " + matchState.playerNames[matchState.striker];
                }
            }
            // The field change is reported only while battingSide is 1. Both commentary strings
            // name the away team and the current setting, and fieldSettingIndex must be within
            // fieldSettingNames. A milestone later in this frame overwrites them.
            if (matchState.fieldChanged && !matchState.inningsBreak && !matchState.resultDecided
                    && matchState.battingSide == 1) {
                homeCommentary = teamNames[awayTeam] + " SET " + fieldSettingNames[fieldSettingIndex] + " FIELD";
                awayCommentary = teamNames[awayTeam] + " SET " + fieldSettingNames[fieldSettingIndex] + " FIELD";
            }
            // overlayAnimImage is a strip of three frames at sheet x 66, 32 and 0. They are chosen
            // by overlayAnimFrame % 3 being 0, 1 and 2, and each sits one pixel lower than the
            // next. overlayAnimFrame is not advanced in this method.
            if (delivery.overlayAnim && !pauseMenuShown) {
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
            if (matchState.milestoneReached && !matchState.resultDecided) {
                // The milestone is rounded down to a multiple of ten, so 57 runs shows 50.
                short milestone = (short) (matchState.runs / 10 * 10);
                if (matchState.battingSide == 1) {
                    drawMessageBanner(graphics, teamNames[homeTeam] + " SCORED " + milestone + " RUNS",
                            screenHeight - 13);
                    // Milestone text replaces any delivery or field text in both commentary
                    // strings for this frame.
                    homeCommentary = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                    awayCommentary = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                } else {
                    drawMessageBanner(graphics, teamNames[awayTeam] + " SCORED " + milestone + " RUNS",
                            screenHeight - 13);
                    homeCommentary = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                    awayCommentary = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                }
            }
        } else if (delivery.phase == 10 || delivery.phase == 11 || delivery.phase == 12 || delivery.phase == 13) {
            // In the field view the ground is tiled in clipWidth by clipHeight steps (176 by 208).
            // When the view touches tile column 3 or row 3, that tile is drawn one step right or
            // down from the current offset. For example, tileColumn 2 with tileRow 3 draws at x
            // 176 - tileOffsetX. The zoomed-out ground is drawn only when none of these four cases
            // match.
            if (delivery.tileColumn == 3 && delivery.tileRow == 3) {
                drawGroundTiles(graphics, -delivery.tileOffsetX, -delivery.tileOffsetY);
            } else if (delivery.tileColumn + 1 == 3 && delivery.tileRow == 3) {
                drawGroundTiles(graphics, -delivery.tileOffsetX + clipWidth, -delivery.tileOffsetY);
            } else if (delivery.tileColumn == 3 && delivery.tileRow + 1 == 3) {
                drawGroundTiles(graphics, -delivery.tileOffsetX, -delivery.tileOffsetY + clipHeight);
            } else if (delivery.tileColumn + 1 == 3 && delivery.tileRow + 1 == 3) {
                drawGroundTiles(graphics, -delivery.tileOffsetX + clipWidth, -delivery.tileOffsetY + clipHeight);
            } else if (delivery.zoomedOut) {
                drawGroundTiles(graphics, -delivery.tileOffsetX, -delivery.tileOffsetY);
                ground.draw(graphics, -delivery.cameraX, -delivery.cameraY);
            }
            if (delivery.zoomedOut) {
                graphics.setColor(255, 255, 255);
                // Stroke style 1 is Graphics.DOTTED. It is set back to SOLID (0) after the arc so
                // that later lines are not dotted.
                graphics.setStrokeStyle(1);
                // This is a ring of radius 264 centred on ground point (616, 728): 528 + 88 and
                // 624 + 104, where 88 and 104 are half of 176 and 208. With cameraX 528 and
                // cameraY 624, the centre lands at (88, 104).
                graphics.drawArc(528 - delivery.cameraX + 88 - 264, 624 - delivery.cameraY + 104 - 264, 528, 528, 0,
                        360);
                graphics.setStrokeStyle(0);
            }
            // Phases 11 and 13 draw no ball and no shadow.
            if (delivery.phase != 11 && delivery.phase != 13) {
                // The shadow shows only while the ball is loose: not in phases 16 or 17, not
                // frozen, not held, and not during the boundary animation. Otherwise a zero-height
                // rectangle is filled, which paints nothing.
                if (delivery.phase != 17 && !delivery.frozen && !delivery.boundaryAnim && delivery.phase != 16
                        && !batsmen.ballHeld) {
                    graphics.setColor(95, 81, 42);
                    graphics.fillRoundRect(delivery.shadowX - delivery.cameraX, delivery.shadowY - delivery.cameraY, 6,
                            2, 0, 0);
                } else {
                    graphics.setColor(201, 219, 164);
                    graphics.fillRect(delivery.shadowX - delivery.cameraX, delivery.shadowY - delivery.cameraY, 1, 0);
                }
                // In quadrants 1 and 3 the ball's x follows the shadow, 3 pixels to its left,
                // instead of ballX.
                if (delivery.quadrant != 1 && delivery.quadrant != 3) {
                    if (delivery.largeBall) {
                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                        graphics.drawImage(ballImage, delivery.ballX - delivery.cameraX, delivery.ballY - delivery.cameraY,
                                20);
                    } else {
                        graphics.drawImage(smallBallImage, delivery.ballX - delivery.cameraX,
                                delivery.ballY - delivery.cameraY, 20);
                    }
                } else if (delivery.largeBall) {
                    graphics.drawImage(ballImage, delivery.shadowX - delivery.cameraX - 3,
                            delivery.ballY - delivery.cameraY, 20);
                } else {
                    graphics.drawImage(smallBallImage, delivery.shadowX - delivery.cameraX - 3,
                            delivery.ballY - delivery.cameraY, 20);
                }
            }
            // The overlay is drawn after the ball so the ball passes under it. The column tests
            // exclude each other and so do the row tests, so at most one of these four draws runs.
            if (delivery.tileColumn == 3 && delivery.tileRow == 3) {
                drawGroundOverlay(graphics, -delivery.tileOffsetX, -delivery.tileOffsetY);
            }
            if (delivery.tileColumn + 1 == 3 && delivery.tileRow == 3) {
                drawGroundOverlay(graphics, -delivery.tileOffsetX + clipWidth, -delivery.tileOffsetY);
            }
            if (delivery.tileColumn == 3 && delivery.tileRow + 1 == 3) {
                drawGroundOverlay(graphics, -delivery.tileOffsetX, -delivery.tileOffsetY + clipHeight);
            }
            if (delivery.tileColumn + 1 == 3 && delivery.tileRow + 1 == 3) {
                drawGroundOverlay(graphics, -delivery.tileOffsetX + clipWidth, -delivery.tileOffsetY + clipHeight);
            }
            if (delivery.zoomedOut) {
                // Only fielders in the ball's quadrant and inside the visible area are drawn.
                for (short index = 0; index < 9; index++) {
                    // Fielder positions mark the bottom-left of the sprite, so the frame height is
                    // subtracted to get the top edge. The culling box is the camera view,
                    // getWidth() by getHeight().
                    if (fielders.quadrants[index] == delivery.quadrant
                            && fielders.fielderXs[index] + fielders.frameWidths[0] >= delivery.cameraX
                            && fielders.fielderYs[index] >= delivery.cameraY
                            && fielders.fielderXs[index] <= delivery.cameraX + getWidth()
                            && fielders.fielderYs[index] - fielders.frameHeights[0] <= delivery.cameraY + getHeight()) {
                        // In quadrant 1 the chaser is drawn only while batsmen.frame is negative;
                        // a chaser there while batsmen.frame is 0 or more is not drawn. In
                        // quadrants 2, 3 and 4 the chaser steps through chaseSequence while
                        // batsmen.frame is 0 or more.
                        if (delivery.quadrant == 1) {
                            if (fielders.stances[index] == 1) {
                                graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                        fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                        fielders.frameWidths[0], fielders.frameHeights[0]);
                                graphics.clipRect(fielders.fielderXs[index] - delivery.cameraX,
                                        fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                        fielders.frameWidths[0], fielders.frameHeights[0]);
                                drawImageRegion(graphics, fielderSheet, fielders.fielderXs[index] - delivery.cameraX,
                                        fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                        fielders.frameWidths[0], fielders.frameHeights[0], fielders.frameXs[0],
                                        fielders.frameYs[0], 1);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else if (fielders.chaser == index && batsmen.frame < 0) {
                                graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                        fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                        fielders.frameWidths[0], fielders.frameHeights[0]);
                                drawImageRegion(graphics, fielderSheet, fielders.fielderXs[index] - delivery.cameraX,
                                        fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                        fielders.frameWidths[0], fielders.frameHeights[0], fielders.frameXs[0],
                                        fielders.frameYs[0], 1);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            }
                        } else if (delivery.quadrant == 3) {
                            if (fielders.stances[index] == 1) {
                                // Beyond a distance of 50, a stance-1 fielder switches to sheet
                                // frame 9, drawn straight and shifted left by that frame's width.
                                if (fielders.distances[index] <= 50) {
                                    graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                            fielders.frameWidths[0], fielders.frameHeights[0]);
                                    drawImageRegion(graphics, fielderSheet, fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                            fielders.frameWidths[0], fielders.frameHeights[0], fielders.frameXs[0],
                                            fielders.frameYs[0], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(fielders.fielderXs[index] - delivery.cameraX - fielders.frameWidths[9],
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9],
                                            fielders.frameWidths[9], fielders.frameHeights[9]);
                                    graphics.drawImage(fielderSheet,
                                            fielders.fielderXs[index] - delivery.cameraX - fielders.frameWidths[9]
                                                    - fielders.frameXs[9],
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9]
                                                    - fielders.frameYs[9], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            } else if (fielders.chaser == index) {
                                if (fielders.distances[index] <= 50) {
                                    if (batsmen.frame >= 0) {
                                        // chaseFrame indexes chaseOffsetXs and chaseOffsetYs
                                        // directly, and chaseSequence to find the sheet frame.
                                        // This is the same per-step scheme as the batsman.
                                        graphics.setClip(
                                                fielders.fielderXs[index] - delivery.cameraX
                                                        + fielders.chaseOffsetXs[fielders.chaseFrame],
                                                fielders.fielderYs[index] - delivery.cameraY
                                                        - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                        + fielders.chaseOffsetYs[fielders.chaseFrame],
                                                fielders.frameWidths[fielders.chaseSequence[fielders.chaseFrame]],
                                                fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]);
                                        drawImageRegion(graphics, fielderSheet,
                                                fielders.fielderXs[index] - delivery.cameraX
                                                        + fielders.chaseOffsetXs[fielders.chaseFrame],
                                                fielders.fielderYs[index] - delivery.cameraY
                                                        - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                        + fielders.chaseOffsetYs[fielders.chaseFrame],
                                                fielders.frameWidths[fielders.chaseSequence[fielders.chaseFrame]],
                                                fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]],
                                                fielders.frameXs[fielders.chaseSequence[fielders.chaseFrame]],
                                                fielders.frameYs[fielders.chaseSequence[fielders.chaseFrame]], 1);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    } else {
                                        graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                                fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                                fielders.frameWidths[0], fielders.frameHeights[0]);
                                        drawImageRegion(graphics, fielderSheet,
                                                fielders.fielderXs[index] - delivery.cameraX,
                                                fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                                fielders.frameWidths[0], fielders.frameHeights[0], fielders.frameXs[0],
                                                fielders.frameYs[0], 1);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    }
                                } else if (batsmen.frame >= 0) {
                                    // This far chaser is also shifted left by frame 9's width,
                                    // lining up with the far standing pose.
                                    graphics.setClip(
                                            fielders.fielderXs[index] - delivery.cameraX
                                                    + fielders.chaseOffsetXs[fielders.chaseFrame] - fielders.frameWidths[9],
                                            fielders.fielderYs[index] - delivery.cameraY
                                                    - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                    + fielders.chaseOffsetYs[fielders.chaseFrame],
                                            fielders.frameWidths[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]);
                                    graphics.drawImage(fielderSheet,
                                            fielders.fielderXs[index] - delivery.cameraX
                                                    + fielders.chaseOffsetXs[fielders.chaseFrame] - fielders.frameWidths[9]
                                                    - fielders.frameXs[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.fielderYs[index] - delivery.cameraY
                                                    - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                    + fielders.chaseOffsetYs[fielders.chaseFrame]
                                                    - fielders.frameYs[fielders.chaseSequence[fielders.chaseFrame]], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(fielders.fielderXs[index] - delivery.cameraX - fielders.frameWidths[9],
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9],
                                            fielders.frameWidths[9], fielders.frameHeights[9]);
                                    graphics.drawImage(fielderSheet,
                                            fielders.fielderXs[index] - delivery.cameraX - fielders.frameWidths[9]
                                                    - fielders.frameXs[9],
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9]
                                                    - fielders.frameYs[9], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            }
                        } else if (delivery.quadrant == 2) {
                            if (fielders.stances[index] == 1) {
                                graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                        fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                        fielders.frameWidths[0], fielders.frameHeights[0]);
                                graphics.drawImage(fielderSheet,
                                        fielders.fielderXs[index] - delivery.cameraX - fielders.frameXs[0],
                                        fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0]
                                                - fielders.frameYs[0], 20);
                                graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                            } else if (fielders.chaser == index) {
                                if (batsmen.frame >= 0) {
                                    graphics.setClip(
                                            fielders.fielderXs[index] - delivery.cameraX
                                                    + fielders.chaseOffsetXs[fielders.chaseFrame],
                                            fielders.fielderYs[index] - delivery.cameraY
                                                    - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                    + fielders.chaseOffsetYs[fielders.chaseFrame],
                                            fielders.frameWidths[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]);
                                    graphics.drawImage(fielderSheet,
                                            fielders.fielderXs[index] - delivery.cameraX
                                                    + fielders.chaseOffsetXs[fielders.chaseFrame]
                                                    - fielders.frameXs[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.fielderYs[index] - delivery.cameraY
                                                    - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                    + fielders.chaseOffsetYs[fielders.chaseFrame]
                                                    - fielders.frameYs[fielders.chaseSequence[fielders.chaseFrame]], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                            fielders.frameWidths[0], fielders.frameHeights[0]);
                                    graphics.drawImage(fielderSheet,
                                            fielders.fielderXs[index] - delivery.cameraX - fielders.frameXs[0],
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0]
                                                    - fielders.frameYs[0], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            }
                        } else if (delivery.quadrant == 4) {
                            if (fielders.stances[index] == 1) {
                                if (fielders.distances[index] <= 50) {
                                    graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                            fielders.frameWidths[0], fielders.frameHeights[0]);
                                    graphics.drawImage(fielderSheet,
                                            fielders.fielderXs[index] - delivery.cameraX - fielders.frameXs[0],
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0]
                                                    - fielders.frameYs[0], 20);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9],
                                            fielders.frameWidths[9], fielders.frameHeights[9]);
                                    drawImageRegion(graphics, fielderSheet, fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9],
                                            fielders.frameWidths[9], fielders.frameHeights[9], fielders.frameXs[9],
                                            fielders.frameYs[9], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            } else if (fielders.chaser == index) {
                                if (fielders.distances[index] <= 50) {
                                    if (batsmen.frame >= 0) {
                                        graphics.setClip(
                                                fielders.fielderXs[index] - delivery.cameraX
                                                        + fielders.chaseOffsetXs[fielders.chaseFrame],
                                                fielders.fielderYs[index] - delivery.cameraY
                                                        - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                        + fielders.chaseOffsetYs[fielders.chaseFrame],
                                                fielders.frameWidths[fielders.chaseSequence[fielders.chaseFrame]],
                                                fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]);
                                        graphics.drawImage(fielderSheet,
                                                fielders.fielderXs[index] - delivery.cameraX
                                                        + fielders.chaseOffsetXs[fielders.chaseFrame]
                                                        - fielders.frameXs[fielders.chaseSequence[fielders.chaseFrame]],
                                                fielders.fielderYs[index] - delivery.cameraY
                                                        - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                        + fielders.chaseOffsetYs[fielders.chaseFrame]
                                                        - fielders.frameYs[fielders.chaseSequence[fielders.chaseFrame]],
                                                20);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    } else {
                                        graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                                fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0],
                                                fielders.frameWidths[0], fielders.frameHeights[0]);
                                        graphics.drawImage(fielderSheet,
                                                fielders.fielderXs[index] - delivery.cameraX - fielders.frameXs[0],
                                                fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[0]
                                                        - fielders.frameYs[0], 20);
                                        graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft,
                                                getHeight() + zoneTop);
                                    }
                                } else if (batsmen.frame >= 0) {
                                    graphics.setClip(
                                            fielders.fielderXs[index] - delivery.cameraX
                                                    + fielders.chaseOffsetXs[fielders.chaseFrame],
                                            fielders.fielderYs[index] - delivery.cameraY
                                                    - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                    + fielders.chaseOffsetYs[fielders.chaseFrame],
                                            fielders.frameWidths[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]);
                                    drawImageRegion(graphics, fielderSheet,
                                            fielders.fielderXs[index] - delivery.cameraX
                                                    + fielders.chaseOffsetXs[fielders.chaseFrame],
                                            fielders.fielderYs[index] - delivery.cameraY
                                                    - fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]]
                                                    + fielders.chaseOffsetYs[fielders.chaseFrame],
                                            fielders.frameWidths[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.frameHeights[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.frameXs[fielders.chaseSequence[fielders.chaseFrame]],
                                            fielders.frameYs[fielders.chaseSequence[fielders.chaseFrame]], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                } else {
                                    graphics.setClip(fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9],
                                            fielders.frameWidths[9], fielders.frameHeights[9]);
                                    drawImageRegion(graphics, fielderSheet, fielders.fielderXs[index] - delivery.cameraX,
                                            fielders.fielderYs[index] - delivery.cameraY - fielders.frameHeights[9],
                                            fielders.frameWidths[9], fielders.frameHeights[9], fielders.frameXs[9],
                                            fielders.frameYs[9], 1);
                                    graphics.setClip(-zoneLeft, -zoneTop, getWidth() + zoneLeft, getHeight() + zoneTop);
                                }
                            }
                        }
                    }
                }
            }
            // This reduces to: innings break and no pause menu.
            if ((matchState.inningsBreak || pauseMenuShown) && !pauseMenuShown) {
                drawScoreboard(graphics);
            }
        }
        // The batting HUD appears only on the pitch view, while battingSide is 1 and no boundary
        // animation runs.
        if (delivery.phase != 10 && delivery.phase != 11 && delivery.phase != 12 && delivery.phase != 13
                && matchState.battingSide == 1 && !delivery.boundaryAnim) {
            drawBattingHud(graphics);
        }
        // The scoreboard is drawn on every view after the field, so it sits above it.
        drawScoreboard(graphics);
        // Resetting boundaryAnimFrame whenever no animation runs makes the next one start from
        // frame 0.
        if (delivery.boundaryAnim) {
            drawBoundaryAnimation(graphics);
        } else {
            boundaryAnimFrame = 0;
        }
        painting = false;
        if (batsmen.runPossible && runPromptEnabled) {
            drawRunPrompt(graphics);
        }
        // Animations advance once per paint and stand still while the delivery is frozen, so their
        // speed follows the paint rate.
        if (!delivery.frozen) {
            advanceAnimations();
        }
        // pressPromptShown is raised by branches earlier in this paint and cleared once used, so
        // the prompt appears only on frames that ask for it. Anchor 17 is TOP | HCENTER, centred
        // on screenWidth / 2 (120 by default) less zoneLeft. The text is drawn twice, one pixel
        // apart.
        if (pressPromptShown) {
            graphics.drawImage(promptImage, (screenWidth >> 1) - zoneLeft - 1, 175 - zoneTop, 17);
            textRenderer.drawText(graphics, fontSet.fonts[1], "PRESS 5", (screenWidth >> 1) - zoneLeft, 179 - zoneTop,
                    17, 11);
            textRenderer.drawText(graphics, fontSet.fonts[1], "PRESS 5", (screenWidth >> 1) + 1 - zoneLeft,
                    179 - zoneTop, 17, 11);
            pressPromptShown = false;
        }
        if (delivery.phase == 2) {
            // The phase 2 pitch marker is drawn last, above the prompt.
            drawPitchMarker(graphics);
        }
        // homeBatted stays true once set; nothing here clears it.
        if (matchState.battingSide == 1) {
            homeBatted = true;
        }
        // This counts match-view paints only; scorecard and summary frames return before reaching
        // it.
        paintCounter++;
    }
}
