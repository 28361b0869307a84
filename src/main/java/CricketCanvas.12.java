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
    public String statusText;
    public String awayTeamName;
    /**
     * scorecardShown and summaryShown each replace the whole match view for a frame, with
     * scorecard taking priority.
     */
    public boolean confirmPending;
    public boolean exitPending;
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
    public short ballSpeed = 176;
    public short batterY = 208;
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
    public int clipOffsetX;
    public int clipOffsetY;
    public Image ballImage;
    public Image ballSmallImage;
    public Image pitchImage;
    public Image ballHitImage;
    public Image logoImage;
    public Image titleImage;
    public Image loadingImage;
    public Image arrowImage;
    public Image tickImage;
    public Image cupImage;
    public Image fielderSheet;
    public Image ballImage4;
    public Image splashImage;
    public Image menuBackgroundImage;
    public Image buttonImage;
    public Image cursorImage;
    public Image frameImage;
    public Image panelImage;
    public Image batIconImage;
    public Image ballIconImage;
    public Image trophyImage;
    public Image outImage;
    public Image starImage;
    public Image helpImage;
    public Image pressBoxImage;
    public int paintCounter;
    public ActionPanel fielders;
    public GameState matchState;
    public keeper animator;
    public Innings matchState2;
    public short ballX;
    public short ballY;
    public boolean ballInPlay;
    public short scrollX;
    public short scrollY;
    public short scrollStep;
    public boolean batsmenHidden;
    public boolean sceneHidden;
    public short messageTimer;
    public boolean shotChosen;
    public boolean scorePanelShown;
    public boolean fieldPanelShown;
    public short cursor;
    public short highlightX;
    public short highlightY;
    public boolean gamePaused;
    public BallController ballController;
    public boolean pauseMenuShown;
    public boolean soundPlaying;
    public boolean runPromptEnabled;
    public boolean pressPromptShown;
    public boolean homeBatted;
    public Image flagImage;
    public boolean introShown;
    public boolean exitConfirm;
    public boolean fullRedraw;
    public int fieldSettingIndex;
    public String[] fieldLabels;
    public String[] teamNames;
    public short homeTeam;
    public short awayTeam;
    public boolean matchStarted;
    public boolean tossDone;
    public boolean inningsStarted;
    public boolean statusHidden;
    public boolean resultShown;
    public KitSpriteLoader fonts;
    public Image batsmanSprite;
    public Image bowlerSprite;
    public Image fielderSprite;
    public Image keeperSprite;
    public Image runnerSprite;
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
    public int deliveryFrame;

    // Paints one frame of the match: the pitch view while the ball is near the batsman,
    // the scrolling field view while it is out in the field (phases 10 to 13), then the HUD.
    private void drawGameScreen(Graphics graphics) {
        fullRedraw = false;
        // resultPending is set here and never cleared in this method. Once the target is reached
        // or the match finishes, it stays set for every later frame.
        if (matchState2.isReset || matchState2.canRun) {
            resultPending = true;
        }
        // This runs after the check above, so a finishPending raised on the same frame that the
        // target is reached becomes matchFinished in this paint rather than the next.
        // finishPending is cleared as it is used, so the promotion happens once.
        if (matchState2.isFinished && resultPending) {
            matchState2.isFinished = false;
            matchState2.canRun = true;
        }
        // In play mode 1 the batsman is forced to state 0 every frame, which the drawing below
        // shows as frame 0.
        if (matchState.playMode == 1) {
            fielders.shotType = 0;
        }
        // These three are reset before the scorecard and summary returns, so a scorecard frame
        // also counts as painted and clears the idle count and key lock.
        framePainted = true;
        idleTicks = 0;
        keyLocked = false;
        if (confirmPending) {
            drawBattingGuide(graphics);
            return;
        }
        if (exitPending) {
            drawBowlingGuide(graphics);
            return;
        }
        // Both strings are cleared only on the match view; the scorecard and summary returns above
        // leave the previous frame's text in place. Later banners in this frame refill them, so
        // the strings end up holding what the last banner wrote.
        statusText = "";
        awayTeamName = "";
        painting = true;
        if (matchState.phase == 9 || matchState.phase == 16) {
            ballController.drawBackground(graphics, -528, -624);
        }
        if (matchState.phase != 10 && matchState.phase != 11 && matchState.phase != 12 && matchState.phase != 13) {
            ballController.drawBackground(graphics, -528, -624);
            // The pitch image is drawn at a fixed screen spot and does not scroll with the camera.
            graphics.drawImage(pitchImage, -23, 55, 20);
            if (!pauseMenuShown) {
                drawHud(graphics);
            }
            // The keeper is drawn only in states 0, 1, 8 and 9. States 0 and 1 hold
            // keeperRestFrame. States 8 and 9 step through keeperSequence and, while keeperFrame
            // is negative, show sheet frames 0 and 2. Any other state draws no keeper.
            if (animator.active && !matchState2.isDeclared) {
                if (animator.type != 1 && animator.type != 0) {
                    if (animator.type == 8) {
                        if (animator.frame_ctr < 0) {
                            // This is a sprite-sheet draw. Clip to the frame's size at the
                            // keeper's position, then draw the whole sheet shifted by the frame's
                            // sheet position so only that frame shows through. With keeperX 40 and
                            // keeperXs[0] 30, the sheet starts at x 10, and the clip from 40
                            // reveals sheet columns from 30.
                            graphics.setClip(animator.x, animator.y, animator.keep_w[0],
                                    animator.keep_h[0]);
                            graphics.drawImage(keeperSprite, animator.x - animator.keep_x[0],
                                    animator.y - animator.keep_y[0], 20);
                            // The full zone clip is restored after every sprite; otherwise the
                            // next draw would be cut to this sprite's rectangle.
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            // keeperSequence holds sheet frame numbers; sizes and sheet positions
                            // are looked up by the frame it names.
                            graphics.setClip(animator.x, animator.y,
                                    animator.keep_w[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.keep_h[animator.curr_frameskp[animator.frame_ctr]]);
                            graphics.drawImage(keeperSprite,
                                    animator.x - animator.keep_x[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.y - animator.keep_y[animator.curr_frameskp[animator.frame_ctr]],
                                    20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    } else if (animator.type == 9) {
                        if (animator.frame_ctr < 0) {
                            graphics.setClip(animator.x, animator.y, animator.keep_w[2],
                                    animator.keep_h[2]);
                            graphics.drawImage(keeperSprite, animator.x - animator.keep_x[2],
                                    animator.y - animator.keep_y[2], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(animator.x, animator.y,
                                    animator.keep_w[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.keep_h[animator.curr_frameskp[animator.frame_ctr]]);
                            graphics.drawImage(keeperSprite,
                                    animator.x - animator.keep_x[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.y - animator.keep_y[animator.curr_frameskp[animator.frame_ctr]],
                                    20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    }
                } else {
                    graphics.setClip(animator.x, animator.y, animator.keep_w[animator.keeper_start_frame],
                            animator.keep_h[animator.keeper_start_frame]);
                    graphics.drawImage(keeperSprite, animator.x - animator.keep_x[animator.keeper_start_frame],
                            animator.y - animator.keep_y[animator.keeper_start_frame], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            if (!matchState2.isDeclared && !pauseMenuShown) {
                drawHud(graphics);
            }
            // Hit stumps come from a sheet always drawn at x 64; only the 31 by 27 clip moves. A
            // clip at 64 shows sheet columns 0 to 30. A clip at 81 shows columns 17 to 47, the
            // same screen spot as the unbroken stumps.
            if (matchState.inStrikeZone) {
                if (matchState.crossedPlate) {
                    graphics.setClip(64, 30, 31, 27);
                    graphics.drawImage(ballHitImage, 64, 30, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else {
                    graphics.setClip(81, 30, 31, 27);
                    graphics.drawImage(ballHitImage, 64, 30, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            } else {
                graphics.drawImage(wicketImage, 81, 30, 20);
            }
            // && binds tighter than ||, so the marker shows in phase 1, or in hard mode whenever
            // the ball is landing. In both cases the ball must be visible.
            if (matchState.inFlight && (matchState.phase == 1 || midlet.hardMode && matchState.ballLanding)) {
                int bounceLimit;
                // Hard mode reaches the smallest marker after 15 ticks instead of 30.
                if (midlet.hardMode) {
                    bounceLimit = 15;
                } else {
                    bounceLimit = 30;
                }
                // bounceTimer is clamped to the limit, so once the countdown ends the marker stays
                // at its smallest size instead of disappearing.
                if (matchState.idleTicks > bounceLimit) {
                    matchState.idleTicks = (short) bounceLimit;
                }
                graphics.setColor(15825966);
                // The marker shrinks over the last three ticks: 14x6, then 12x6, 10x4 and 8x4. The
                // left edge moves right by one for every two pixels of width lost, so the centre
                // stays at markerX + 3, markerY + 1.
                if (matchState.idleTicks < bounceLimit - 2) {
                    graphics.fillRoundRect(matchState.targetX - 4, matchState.targetY - 2, 14, 6, 14, 6);
                } else if (matchState.idleTicks == bounceLimit - 2) {
                    graphics.fillRoundRect(matchState.targetX - 3, matchState.targetY - 2, 12, 6, 12, 6);
                } else if (matchState.idleTicks == bounceLimit - 1) {
                    graphics.fillRoundRect(matchState.targetX - 2, matchState.targetY - 1, 10, 4, 10, 4);
                } else if (matchState.idleTicks == bounceLimit) {
                    graphics.fillRoundRect(matchState.targetX - 1, matchState.targetY - 1, 8, 4, 8, 4);
                }
            }
            // The striker is drawn only when none of the four hiding flags is set. Hand 2 draws
            // straight from the sheet. Every other hand value reflects the x across clipWidth and
            // goes through drawImageRegion.
            if (fielders.active && !fielders.hidden && !sceneHidden && !batsmenHidden) {
                if (matchState2.boundaryValue == 2) {
                    // States 0 and 10 show frame 0. State 13 shows frame 0 in phases 1, 3, 4 and 5
                    // and frame 9 otherwise. States 12 and 14 show the last and second-to-last
                    // sheet frames. Any other state shows a frame only while animating, so such a
                    // state with animating false draws no striker.
                    if (fielders.shotType != 0 && fielders.shotType != 10) {
                        if (fielders.shotType == 13) {
                            if (matchState.phase != 1 && matchState.phase != 3 && matchState.phase != 4
                                    && matchState.phase != 5) {
                                graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[9], fielders.frameHeight[9]);
                                graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[9],
                                        fielders.targetY - fielders.frameY[9], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else {
                                graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0]);
                                graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[0],
                                        fielders.targetY - fielders.frameY[0], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            }
                        } else if (fielders.shotType == 12) {
                            graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 1],
                                    fielders.frameHeight[fielders.frameHeight.length - 1]);
                            graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[fielders.frameX.length - 1],
                                    fielders.targetY - fielders.frameY[fielders.frameY.length - 1], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else if (fielders.shotType == 14) {
                            graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 2],
                                    fielders.frameHeight[fielders.frameHeight.length - 2]);
                            graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[fielders.frameX.length - 2],
                                    fielders.targetY - fielders.frameY[fielders.frameY.length - 2], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else if (fielders.shotStarted) {
                            // offsetXs and offsetYs are indexed by the step in the sequence; sizes
                            // and sheet positions are indexed by the sheet frame that step names.
                            // This lets each step move its frame on screen.
                            if (fielders.frameIndex >= 0) {
                                // Any exception in this block, such as a frame index past the end
                                // of offsetXs or sequence, falls back to sheet frame 9 instead of
                                // ending the paint. The catch sets its own clip and restores it,
                                // because the setClip inside the try may already have run.
                                try {
                                    graphics.setClip(fielders.targetX + fielders.shotDx[fielders.frameIndex],
                                            fielders.targetY + fielders.shotDy[fielders.frameIndex],
                                            fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                            fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                    graphics.drawImage(batsmanSprite,
                                            fielders.targetX + fielders.shotDx[fielders.frameIndex]
                                                    - fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                            fielders.targetY + fielders.shotDy[fielders.frameIndex]
                                                    - fielders.frameY[fielders.shotFrames[fielders.frameIndex]], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                            getHeight() + clipOffsetY);
                                } catch (Exception e) {
                                    graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[9],
                                            fielders.frameHeight[9]);
                                    graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[9],
                                            fielders.targetY - fielders.frameY[9], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                            getHeight() + clipOffsetY);
                                }
                            } else {
                                graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0]);
                                // No frameXs[0] or frameYs[0] is subtracted here, so what shows as
                                // frame 0 is the sheet's top-left region.
                                graphics.drawImage(batsmanSprite, fielders.targetX, fielders.targetY, 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            }
                        }
                    } else {
                        graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0]);
                        graphics.drawImage(batsmanSprite, fielders.targetX, fielders.targetY, 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                } else if (fielders.shotType != 0 && fielders.shotType != 10) {
                    if (fielders.shotType == 13) {
                        if (matchState.phase != 1 && matchState.phase != 3 && matchState.phase != 4 && matchState.phase != 5) {
                            drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[9],
                                    fielders.targetY, fielders.frameWidth[9], fielders.frameHeight[9], fielders.frameX[9],
                                    fielders.frameY[9], 1);
                        } else {
                            drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[0],
                                    fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0], fielders.frameX[0],
                                    fielders.frameY[0], 1);
                        }
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else if (fielders.shotType == 12) {
                        // These reflected branches index frameHeights, frameXs and frameYs by
                        // frameWidths.length, so all four batsman frame arrays must have the same
                        // length.
                        graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 1],
                                fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 1],
                                fielders.frameHeight[fielders.frameWidth.length - 1]);
                        drawRepeatedImage(graphics, batsmanSprite,
                                ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 1], fielders.targetY,
                                fielders.frameWidth[fielders.frameWidth.length - 1],
                                fielders.frameHeight[fielders.frameWidth.length - 1],
                                fielders.frameX[fielders.frameWidth.length - 1],
                                fielders.frameY[fielders.frameWidth.length - 1], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else if (fielders.shotType == 14) {
                        graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 2],
                                fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 2],
                                fielders.frameHeight[fielders.frameWidth.length - 2]);
                        drawRepeatedImage(graphics, batsmanSprite,
                                ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 2], fielders.targetY,
                                fielders.frameWidth[fielders.frameWidth.length - 2],
                                fielders.frameHeight[fielders.frameWidth.length - 2],
                                fielders.frameX[fielders.frameWidth.length - 2],
                                fielders.frameY[fielders.frameWidth.length - 2], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else if (fielders.shotStarted) {
                        if (fielders.frameIndex >= 0) {
                            try {
                                // The x after the step offset is reflected. For example, clipWidth
                                // 176, x 40, offset 4 and width 24 give 176 - 44 - 24 = 108.
                                graphics.setClip(ballSpeed - (fielders.targetX + fielders.shotDx[fielders.frameIndex])
                                        - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.targetY + fielders.shotDy[fielders.frameIndex],
                                        fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                drawRepeatedImage(graphics, batsmanSprite,
                                        ballSpeed - (fielders.targetX + fielders.shotDx[fielders.frameIndex])
                                                - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.targetY + fielders.shotDy[fielders.frameIndex],
                                        fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameY[fielders.shotFrames[fielders.frameIndex]], 1);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } catch (Exception e) {
                                drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[9],
                                        fielders.targetY, fielders.frameWidth[9], fielders.frameHeight[9],
                                        fielders.frameX[9], fielders.frameY[9], 1);
                            }
                        } else {
                            graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[0], fielders.targetY,
                                    fielders.frameWidth[0], fielders.frameHeight[0]);
                            drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[0],
                                    fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0], fielders.frameX[0],
                                    fielders.frameY[0], 1);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    }
                } else {
                    graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[0], fielders.targetY, fielders.frameWidth[0],
                            fielders.frameHeight[0]);
                    drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[0], fielders.targetY,
                            fielders.frameWidth[0], fielders.frameHeight[0], fielders.frameX[0], fielders.frameY[0], 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            // Ball and bowler depend on the phase. Phase 2 shows only the marker, and 3 adds the
            // bowler. Phases 6, 9, 15, 16 and 17 show the ball in flight and raise the PRESS 5
            // prompt, while 4, 5 and 7 take the last branch. Any other phase on this view draws
            // neither ball nor bowler here.
            if (matchState.inFlight) {
                if (matchState.phase == 2) {
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(matchState.targetX, matchState.targetY, 6, 2, 0, 0);
                } else if (matchState.phase == 3) {
                    graphics.setColor(102, 255, 51);
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(matchState.targetX, matchState.targetY, 6, 2, 0, 0);
                    // Bowler arm 2 draws the bowler straight; any other value reflects it across
                    // clipWidth. A negative bowlerFrame shows the first entry of bowlerSequence.
                    if (matchState2.bowlingStyle == 2) {
                        if (matchState.pitchIndex >= 0) {
                            graphics.setClip(matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                            graphics.drawImage(bowlerSprite,
                                    matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex]
                                            - matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex]
                                            - matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(matchState.bowlerX, matchState.bowlerY,
                                    matchState.spriteWidth[matchState.pathFrames[0]],
                                    matchState.spriteHeight[matchState.pathFrames[0]]);
                            graphics.drawImage(bowlerSprite, matchState.bowlerX - matchState.spriteX[matchState.pathFrames[0]],
                                    matchState.bowlerY - matchState.spriteY[matchState.pathFrames[0]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    } else if (matchState.pitchIndex < 0) {
                        graphics.setClip(ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]],
                                matchState.spriteX[matchState.pathFrames[0]],
                                matchState.spriteY[matchState.pathFrames[0]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                        - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                } else if (matchState.phase != 4 && matchState.phase != 5 && matchState.phase != 7) {
                    if (matchState.phase == 9 || matchState.phase == 15 || matchState.phase == 6 || matchState.phase == 16
                            || matchState.phase == 17) {
                        pressPromptShown = true;
                        // The ball shows in phase 9 or once released, but never while the striker
                        // is in state 12 or while bowlerFrame is negative. The shadow is skipped
                        // while the delivery is frozen.
                        if ((matchState.phase == 9 || matchState.ballReleased) && fielders.shotType != 12
                                && matchState.pitchIndex >= 0) {
                            graphics.setColor(95, 81, 42);
                            if (!matchState.pauseTicks) {
                                graphics.fillRoundRect(matchState.shadowX, matchState.shadowY, 4, 2, 0, 0);
                            }
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                            // The ball is drawn 2 pixels left of ballX, under a clip of exactly
                            // the screen rather than the wider zone clip.
                            graphics.drawImage(ballImage, matchState.ballX - 2, matchState.ballY, 20);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                        }
                        if (matchState2.bowlingStyle == 2) {
                            if (matchState.pitchIndex >= 0) {
                                graphics.setClip(matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex],
                                        matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                                graphics.drawImage(bowlerSprite,
                                        matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex]
                                                - matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                        matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex]
                                                - matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else {
                                // At rest in these phases the bowler uses the tenth entry of
                                // bowlerSequence and is raised 22 pixels, so bowlerSequence needs
                                // at least 10 entries.
                                graphics.setClip(matchState.bowlerX, matchState.bowlerY - 22,
                                        matchState.spriteWidth[matchState.pathFrames[9]],
                                        matchState.spriteHeight[matchState.pathFrames[9]]);
                                graphics.drawImage(bowlerSprite,
                                        matchState.bowlerX - matchState.spriteX[matchState.pathFrames[9]],
                                        matchState.bowlerY - 22 - matchState.spriteY[matchState.pathFrames[9]], 20);
                                graphics.setClip(0, 0, getWidth(), getHeight());
                            }
                        } else if (matchState.pitchIndex < 0) {
                            graphics.setClip(ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.bowlerY - 22, matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.spriteHeight[matchState.pathFrames[9]]);
                            drawRepeatedImage(graphics, bowlerSprite,
                                    ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.bowlerY - 22, matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.spriteHeight[matchState.pathFrames[9]],
                                    matchState.spriteX[matchState.pathFrames[9]],
                                    matchState.spriteY[matchState.pathFrames[9]], 1);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                    - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                            drawRepeatedImage(graphics, bowlerSprite,
                                    ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                            - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 1);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    }
                } else {
                    // Only phases 4, 5 and 7 reach this branch. Phases 4 and 5 show the marker,
                    // and all three draw the shadow and the ball.
                    if (matchState.phase != 10 && matchState.phase != 7) {
                        graphics.setColor(102, 255, 51);
                        graphics.setColor(15825966);
                        graphics.fillRoundRect(matchState.targetX, matchState.targetY, 6, 2, 0, 0);
                    }
                    if (matchState.phase != 10) {
                        graphics.setColor(133, 137, 114);
                        graphics.fillRoundRect(matchState.shadowX, matchState.shadowY, 6, 2, 0, 0);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        graphics.drawImage(ballImage, matchState.ballX, matchState.ballY, 20);
                    }
                    if (matchState2.bowlingStyle == 2) {
                        if (matchState.pitchIndex >= 0) {
                            graphics.setClip(matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                            graphics.drawImage(bowlerSprite,
                                    matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex]
                                            - matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex]
                                            - matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(matchState.bowlerX, matchState.bowlerY,
                                    matchState.spriteWidth[matchState.pathFrames[0]],
                                    matchState.spriteHeight[matchState.pathFrames[0]]);
                            graphics.drawImage(bowlerSprite, matchState.bowlerX - matchState.spriteX[matchState.pathFrames[0]],
                                    matchState.bowlerY - matchState.spriteY[matchState.pathFrames[0]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    } else if (matchState.pitchIndex < 0) {
                        graphics.setClip(ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]],
                                matchState.spriteX[matchState.pathFrames[0]],
                                matchState.spriteY[matchState.pathFrames[0]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                        - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                }
            }
            // Phase 14 draws both batsmen from runnerSheet. Bowler arm 2 with partner hand 1, or
            // arm 1 with hand 2, keeps each runner on its own x. Any other pairing draws them at
            // exchanged x positions.
            if (matchState.phase == 14) {
                if (matchState2.bowlingStyle == 2 && matchState2.fieldMode == 1
                        || matchState2.bowlingStyle == 1 && matchState2.fieldMode == 2) {
                    if (fielders.stepIndex < 0) {
                        // While runFrame is negative, both runners show the first entry of their
                        // sequences.
                        graphics.setClip(fielders.layoutRight + fielders.leadOffsetX[0],
                                fielders.layoutTop + fielders.leadOffsetY[0],
                                fielders.altFrameWidth[fielders.firstFrameSet[0]],
                                fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutRight + fielders.leadOffsetX[0] - fielders.altFrameX[fielders.firstFrameSet[0]],
                                fielders.layoutTop + fielders.leadOffsetY[0] - fielders.altFrameY[fielders.firstFrameSet[0]],
                                20);
                        graphics.setClip(fielders.layoutWidth + fielders.stepPattern[0],
                                fielders.layoutHeight + fielders.trailOffsetX[0],
                                fielders.altFrameWidth[fielders.secondFrameSet[0]],
                                fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutWidth + fielders.stepPattern[0] - fielders.altFrameX[fielders.secondFrameSet[0]],
                                fielders.layoutHeight + fielders.trailOffsetX[0] - fielders.altFrameY[fielders.secondFrameSet[0]],
                                20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(fielders.layoutRight, fielders.layoutTop,
                                fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                                fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutRight - fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                                fielders.layoutTop - fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]], 20);
                        graphics.setClip(fielders.layoutWidth, fielders.layoutHeight,
                                fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                                fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutWidth - fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                                fielders.layoutHeight - fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]], 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                } else if (fielders.stepIndex < 0) {
                    graphics.setClip(fielders.layoutWidth, fielders.layoutTop, fielders.altFrameWidth[fielders.firstFrameSet[0]],
                            fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                    graphics.drawImage(runnerSprite, fielders.layoutWidth - fielders.altFrameX[fielders.firstFrameSet[0]],
                            fielders.layoutTop - fielders.altFrameY[fielders.firstFrameSet[0]], 20);
                    graphics.setClip(fielders.layoutRight, fielders.layoutHeight, fielders.altFrameWidth[fielders.secondFrameSet[0]],
                            fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                    graphics.drawImage(runnerSprite, fielders.layoutRight - fielders.altFrameX[fielders.secondFrameSet[0]],
                            fielders.layoutHeight - fielders.altFrameY[fielders.secondFrameSet[0]], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else {
                    graphics.setClip(fielders.layoutWidth + fielders.leadOffsetX[fielders.stepIndex],
                            fielders.layoutTop + fielders.leadOffsetY[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                    graphics.drawImage(runnerSprite,
                            fielders.layoutWidth + fielders.leadOffsetX[fielders.stepIndex]
                                    - fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.layoutTop + fielders.leadOffsetY[fielders.stepIndex]
                                    - fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    graphics.setClip(fielders.layoutRight + fielders.stepPattern[fielders.stepIndex],
                            fielders.layoutHeight + fielders.trailOffsetX[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                    graphics.drawImage(runnerSprite,
                            fielders.layoutRight + fielders.stepPattern[fielders.stepIndex]
                                    - fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.layoutHeight + fielders.trailOffsetX[fielders.stepIndex]
                                    - fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            } else if (matchState2.bowlingStyle == 2 && matchState2.fieldMode == 1
                    || matchState2.bowlingStyle == 1 && matchState2.fieldMode == 2) {
                if (!matchState2.isDeclared) {
                    if (fielders.stepIndex < 0) {
                        // Frame 38 is shown while runFrame is negative, so the batsman frame
                        // arrays need at least 39 entries.
                        graphics.setClip(fielders.layoutX, fielders.layoutY, fielders.frameWidth[38],
                                fielders.frameHeight[38]);
                        graphics.drawImage(batsmanSprite, fielders.layoutX - fielders.frameX[38],
                                fielders.layoutY - fielders.frameY[38], 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex],
                                fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                        graphics.drawImage(batsmanSprite,
                                fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex]
                                        - fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex]
                                        - fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]], 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                }
            } else if (!matchState2.isDeclared) {
                if (fielders.stepIndex < 0) {
                    graphics.setClip(ballSpeed - fielders.layoutX - fielders.frameWidth[38], fielders.layoutY,
                            fielders.frameWidth[38], fielders.frameHeight[38]);
                    drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.layoutX - fielders.frameWidth[38],
                            fielders.layoutY, fielders.frameWidth[38], fielders.frameHeight[38], fielders.frameX[38],
                            fielders.frameY[38], 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else {
                    graphics.setClip(ballSpeed - (fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex])
                            - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex],
                            fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                    drawRepeatedImage(graphics, batsmanSprite,
                            ballSpeed - (fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex])
                                    - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex],
                            fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]], 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            // The umpire is drawn from two mirrored halves; the arm pieces show the current signal.
            if (matchState.phase != 0 && matchState.phase != 9 && matchState.phase != 6 && matchState.phase != 15
                    && matchState.phase != 16 && matchState.phase != 17 || matchState2.isDeclared) {
                if (matchState.phase != 10 && !matchState2.isDeclared) {
                    // The body is two 11 by 91 strips: the left drawn straight from the sheet
                    // origin, the right through drawImageRegion at umpireX + 11. The arm pieces at
                    // umpireY + 15 come from sheet position (28, 11).
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX - 0, ballY - 0, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                    graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    graphics.setClip(ballX + 6, ballY + 15, 22, 31);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            } else {
                pressPromptShown = true;
                // Every signal branch raises the PRESS 5 prompt. Signal 1 adds the out caption, 4
                // the six caption and 5 the four caption. Signals 4 and 5 are skipped while
                // signalSuppressed is set, and 5 never shows in phase 0. A signal matching no
                // branch draws no umpire this frame.
                if (matchState.pauseState == 1) {
                    // Anchor 3 is HCENTER | VCENTER, so the caption is centred on (85, 50).
                    graphics.drawImage(outImage, 85, 50, 3);
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX - 0, ballY - 0, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 12 + 1, ballY - 9, 16, 34);
                    graphics.drawImage(fielderSheet, ballX - 12 - 11, ballY - 9 - 11, 20);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 0) {
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX - 0, ballY - 0, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                    graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    graphics.setClip(ballX + 6, ballY + 15, 22, 31);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 2) {
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX, ballY, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX + 21, ballY + 14, 32, 11);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 21, ballY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(ballX - 31, ballY + 14, 32, 11);
                    graphics.drawImage(fielderSheet, ballX - 31 - 11, ballY + 14 - 0, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 3) {
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX, ballY, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX + 21, ballY + 14, 32, 11);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 21, ballY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                    graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 4 && !signalSuppressed) {
                    graphics.drawImage(scoreIcon, 90, 50, 3);
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX, ballY, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 12 + 1, ballY - 9, 16, 34);
                    graphics.drawImage(fielderSheet, ballX - 12 - 11, ballY - 9 - 11, 20);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 17, ballY - 9, 16, 34, 12, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    // Clearing boundaryAnim keeps drawBoundaryAnimation from running at the end of
                    // this paint.
                    matchState.spawned = false;
                } else if (matchState.pauseState == 5 && !signalSuppressed && matchState.phase != 0) {
                    graphics.drawImage(unmuteBtn, 85, 50, 3);
                    // This pose takes the body from sheet x 51 in 12 by 90 strips, not the 11 by
                    // 91 strips the other signals use.
                    graphics.setClip(ballX, ballY, 12, 90);
                    graphics.drawImage(fielderSheet, ballX - 51, ballY, 20);
                    graphics.setClip(ballX + 12, ballY, 12, 90);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 12, ballY, 12, 90, 51, 0, 1);
                    graphics.setClip(ballX + 6, ballY + 15, 22, 31);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    // Waving arm: three poses, each held for two frames.
                    if (matchState.waitTicks / 2 % 3 == 0) {
                        graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                        graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    } else if (matchState.waitTicks / 2 % 3 == 1) {
                        graphics.setClip(ballX - 8, ballY + 15, 16, 28);
                        graphics.drawImage(fielderSheet, ballX - 8 - 11, ballY + 15 - 45, 20);
                    }
                    // Each paint spent in pose 2, from signalFrame 4 on, clears boundaryAnim. That
                    // stops drawBoundaryAnimation at the end of this paint.
                    if (matchState.waitTicks / 2 % 3 == 2) {
                        graphics.setClip(ballX - 17, ballY + 16, 20, 28);
                        graphics.drawImage(fielderSheet, ballX - 17 - 27, ballY + 16 - 46, 20);
                        matchState.spawned = false;
                    }
                    // signalFrame advances once per paint and stops at 24. Since 24 / 2 % 3 is 0,
                    // the arm comes to rest in pose 0, and the wave's speed follows the paint
                    // rate.
                    if (matchState.waitTicks < 24) {
                        matchState.waitTicks++;
                    }
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            if (shotChosen && !matchState2.isDeclared) {
                // Shift by the zone offset, then read back the whole translation and undo all of
                // it. The panel is then drawn in plain screen coordinates, whatever translation
                // was already in force. Both shifts are undone in reverse order at the end of the
                // block.
                graphics.translate(-clipOffsetX, clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                if (!statusHidden) {
                    // translateX and translateY here already include the zone shift applied just
                    // above.
                    int translateX = graphics.getTranslateX();
                    int translateY = graphics.getTranslateY();
                    graphics.translate(-translateX, -translateY);
                    if (!matchState2.chasing && !matchState2.matchOver && !matchState2.isPaused) {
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
                        short wicketsInHand = (short) (10 - matchState2.overIndex);
                        short ballsBowled = (short) (matchState.frameTally * 6 + matchState.pitchTally);
                        if (matchState2.side == 1) {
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
                            int rate = matchState2.totalRuns * 100 * 6 / ballsBowled;
                            int rateWhole = rate / 100;
                            int rateFraction = rate % 100;
                            textRenderer.drawText(graphics, fonts.fontImages[1],
                                    "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 26, 20, 10);
                        } else {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT RUN RATE : 0", 10,
                                    panelY + 5 + 26, 20, 10);
                        }
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS IN LAST OVER : " + matchState2.noBallCount,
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
                        short oversLeft = (short) (matchState2.maxBalls - matchState.frameTally);
                        short ballsLeft = (short) (oversLeft * 6 - matchState.pitchTally);
                        // The target is one more than the opponent's score. Example: overs 20, 15
                        // completed, 2 balls, opponent 150, runs 120. That gives oversLeft 5,
                        // ballsLeft 28, runsRequired 31, and requiredRate 31 * 600 / 28 = 664,
                        // shown as 6.64.
                        short runsRequired = (short) (matchState2.deliveryCount + 1 - matchState2.totalRuns);
                        int requiredRate = runsRequired * 100 * 6 / ballsLeft;
                        int requiredWhole = requiredRate / 100;
                        int requiredFraction = requiredRate % 100;
                        short wicketsInHand = (short) (10 - matchState2.overIndex);
                        short ballsBowled = (short) (matchState.frameTally * 6 + matchState.pitchTally);
                        if (matchState2.side == 1) {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "TO WIN " + teamNames[homeTeam] + " NEED ",
                                    10, panelY + 5 + 0, 20, 10);
                            if (ballsBowled > 0) {
                                int rate = matchState2.totalRuns * 100 * 6 / ballsBowled;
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
                                int rate = matchState2.totalRuns * 100 * 6 / ballsBowled;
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
                                "BALLS REMAINING : " + (oversLeft * 6 - matchState.pitchTally), 10, panelY + 5 + 26, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1], "WICKETS IN HAND : " + wicketsInHand, 10,
                                panelY + 5 + 39, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1],
                                "RUN RATE REQD : " + requiredWhole + "." + requiredFraction, 10, panelY + 5 + 52, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS IN LAST OVER : " + matchState2.noBallCount,
                                10, panelY + 5 + 78, 20, 10);
                    }
                    // The saved translation is restored first and the zone shift undone after,
                    // which leaves the net translation as it was on entry.
                    graphics.translate(translateX, translateY);
                }
                graphics.translate(clipOffsetX, -clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
            } else if (matchState.replaying && !matchState2.isDeclared) {
                graphics.translate(-clipOffsetX, clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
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
                matchState.gameRunning = false;
                if (matchState2.side == 1) {
                    graphics.drawImage(flagImage, screenHeight - 40 - homeTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    // playerNames is read only after loadTeam for the batting side, so outBatsman
                    // indexes that side's list.
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                } else {
                    graphics.drawImage(flagImage, screenHeight - 40 - awayTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                }
                // Drawn twice, one pixel apart, for a bold look.
                textRenderer.drawText(graphics, fonts.fontImages[1], "" + matchState2.batterNames[matchState2.lastIndex], 10,
                        panelY + 5 + 0, 20, 11);
                textRenderer.drawText(graphics, fonts.fontImages[1], "" + matchState2.batterNames[matchState2.lastIndex], 11,
                        panelY + 5 + 0, 20, 11);
                String dismissal = "";
                // dismissalType must not be null. Codes other than R, B, L and C leave the type
                // blank, but runs and balls are still shown.
                if (matchState2.statusText.equals("R")) {
                    dismissal = "RUN OUT";
                } else if (matchState2.statusText.equals("B")) {
                    dismissal = "BOWLED";
                } else if (matchState2.statusText.equals("L")) {
                    dismissal = "LBW";
                } else if (matchState2.statusText.equals("C")) {
                    dismissal = "CAUGHT";
                }
                textRenderer.drawText(graphics, fonts.fontImages[1],
                        "" + dismissal + "   " + matchState2.runs[matchState2.lastIndex] + " ( "
                                + matchState2.balls[matchState2.lastIndex] + " )", 10, panelY + 5 + 13, 20, 10);
                textRenderer.drawText(graphics, fonts.fontImages[1], "4's : " + matchState2.fours[matchState2.lastIndex], 10,
                        panelY + 5 + 26, 20, 10);
                textRenderer.drawText(graphics, fonts.fontImages[1], "6's : " + matchState2.sixes[matchState2.lastIndex],
                        screenHeight / 2 + 10, panelY + 5 + 26, 20, 10);
                graphics.translate(translateX, translateY);
                graphics.translate(clipOffsetX, -clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
            }
            // The hat-trick banner needs fewer than 10 wickets. The bowler's completed overs must
            // also be below overs / 5 - 1 (3 in a 20-over match), or equal to it with balls under
            // 6.
            if (matchState2.isLocked && matchState2.overIndex < 10 && !matchState2.isDeclared
                    && (matchState2.maxBalls / 5 - 1 == matchState2.dismissals[matchState2.strikerIndex] && matchState.pitchTally < 6
                            || matchState2.maxBalls / 5 - 1 > matchState2.dismissals[matchState2.strikerIndex])) {
                // The bowler is on the fielding side, so that team is loaded before
                // playerNames[bowler] is read: away when battingSide is 1, home otherwise.
                if (matchState2.side == 1) {
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                } else {
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                }
                drawCenteredTitle(graphics, matchState2.batterNames[matchState2.strikerIndex] + " ON A HATTRICK",
                        screenWidth - 13);
            }
            if (matchState2.hasSwapped && !matchState2.isDeclared) {
                if (matchState2.side == 1) {
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                } else {
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                }
                drawCenteredTitle(graphics, matchState2.batterNames[matchState2.strikerIndex] + " GOT A HATTRICK",
                        screenWidth - 13);
            }
            // There are two loads, in this order: the fielding side to read the bowler's name,
            // then the batting side to read the striker's name.
            if (matchState.gameRunning && !matchState2.isDeclared && !pauseMenuShown) {
                if (matchState2.side == 1) {
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                    if (matchState2.battingRatings[matchState2.strikerIndex] > 2) {
                        if (!matchState2.fastFlags[matchState2.strikerIndex]) {
                            if (matchState2.battingRatings[matchState2.strikerIndex] != 3
                                    && matchState2.battingRatings[matchState2.strikerIndex] != 5) {
                                statusText = matchState2.batterNames[matchState2.strikerIndex];
                            } else {
                                statusText = matchState2.batterNames[matchState2.strikerIndex];
                            }
                        } else if (matchState2.battingRatings[matchState2.strikerIndex] != 3
                                && matchState2.battingRatings[matchState2.strikerIndex] != 5) {
                            statusText = matchState2.batterNames[matchState2.strikerIndex];
                        } else {
                            statusText = matchState2.batterNames[matchState2.strikerIndex];
                        }
                    } else if (matchState2.battingRatings[matchState2.strikerIndex] > 1) {
                        if (matchState2.fastFlags[matchState2.strikerIndex]) {
                            statusText = matchState2.batterNames[matchState2.strikerIndex];
                        } else {
                            statusText = matchState2.batterNames[matchState2.strikerIndex];
                        }
                    } else {
                        if (!matchState2.fastFlags[matchState2.strikerIndex]) {}
                        statusText = matchState2.batterNames[matchState2.strikerIndex];
                    }
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                    // The banner text is kept in the commentary string after drawing, so for the
                    // rest of the frame it reads "bowler TO striker".
                    drawCenteredMeasuredText(graphics, statusText + " TO " + matchState2.batterNames[matchState2.currentIndex],
                            screenWidth - 13);
                    statusText = statusText + " TO " + matchState2.batterNames[matchState2.currentIndex];
                } else {
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                    if (matchState2.battingRatings[matchState2.strikerIndex] > 2) {
                        if (!matchState2.fastFlags[matchState2.strikerIndex]) {
                            if (matchState2.battingRatings[matchState2.strikerIndex] != 3
                                    && matchState2.battingRatings[matchState2.strikerIndex] != 5) {
                                awayTeamName = matchState2.batterNames[matchState2.strikerIndex];
                            } else {
                                awayTeamName = matchState2.batterNames[matchState2.strikerIndex];
                            }
                        } else if (matchState2.battingRatings[matchState2.strikerIndex] != 3
                                && matchState2.battingRatings[matchState2.strikerIndex] != 5) {
                            awayTeamName = matchState2.batterNames[matchState2.strikerIndex];
                        } else {
                            awayTeamName = matchState2.batterNames[matchState2.strikerIndex];
                        }
                    } else if (matchState2.battingRatings[matchState2.strikerIndex] > 1) {
                        if (matchState2.fastFlags[matchState2.strikerIndex]) {
                            awayTeamName = matchState2.batterNames[matchState2.strikerIndex];
                        } else {
                            awayTeamName = matchState2.batterNames[matchState2.strikerIndex];
                        }
                    } else {
                        if (!matchState2.fastFlags[matchState2.strikerIndex]) {}
                        awayTeamName = matchState2.batterNames[matchState2.strikerIndex];
                    }
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                    drawCenteredMeasuredText(graphics, awayTeamName + " TO " + matchState2.batterNames[matchState2.currentIndex],
                            screenWidth - 13);
                    awayTeamName = awayTeamName + " TO " + matchState2.batterNames[matchState2.currentIndex];
                }
            }
            // The field change is reported only while battingSide is 1. Both commentary strings
            // name the away team and the current setting, and fieldSettingIndex must be within
            // fieldSettingNames. A milestone later in this frame overwrites them.
            if (matchState2.isBowling && !matchState2.isDeclared && !matchState2.isPaused
                    && matchState2.side == 1) {
                statusText = teamNames[awayTeam] + " SET " + fieldLabels[fieldSettingIndex] + " FIELD";
                awayTeamName = teamNames[awayTeam] + " SET " + fieldLabels[fieldSettingIndex] + " FIELD";
            }
            // overlayAnimImage is a strip of three frames at sheet x 66, 32 and 0. They are chosen
            // by overlayAnimFrame % 3 being 0, 1 and 2, and each sits one pixel lower than the
            // next. overlayAnimFrame is not advanced in this method.
            if (matchState.pitchDone && !pauseMenuShown) {
                if (cursor % 3 == 2) {
                    graphics.setClip(highlightX, highlightY, 32, 51);
                    graphics.drawImage(ballImage4, highlightX, highlightY, 20);
                } else if (cursor % 3 == 1) {
                    graphics.setClip(highlightX, highlightY + 1, 34, 51);
                    graphics.drawImage(ballImage4, highlightX - 32, highlightY + 1, 20);
                } else {
                    graphics.setClip(highlightX, highlightY + 2, 33, 51);
                    graphics.drawImage(ballImage4, highlightX - 66, highlightY + 2, 20);
                }
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
            }
            if (matchState2.hasBatted && !matchState2.isPaused) {
                // The milestone is rounded down to a multiple of ten, so 57 runs shows 50.
                short milestone = (short) (matchState2.totalRuns / 10 * 10);
                if (matchState2.side == 1) {
                    drawCenteredTitle(graphics, teamNames[homeTeam] + " SCORED " + milestone + " RUNS",
                            screenWidth - 13);
                    // Milestone text replaces any delivery or field text in both commentary
                    // strings for this frame.
                    statusText = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                    awayTeamName = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                } else {
                    drawCenteredTitle(graphics, teamNames[awayTeam] + " SCORED " + milestone + " RUNS",
                            screenWidth - 13);
                    statusText = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                    awayTeamName = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                }
            }
        } else if (matchState.phase == 10 || matchState.phase == 11 || matchState.phase == 12 || matchState.phase == 13) {
            // In the field view the ground is tiled in clipWidth by clipHeight steps (176 by 208).
            // When the view touches tile column 3 or row 3, that tile is drawn one step right or
            // down from the current offset. For example, tileColumn 2 with tileRow 3 draws at x
            // 176 - tileOffsetX. The zoomed-out ground is drawn only when none of these four cases
            // match.
            if (matchState.screenCol == 3 && matchState.screenRow == 3) {
                drawScene(graphics, -matchState.offsetX, -matchState.offsetY);
            } else if (matchState.screenCol + 1 == 3 && matchState.screenRow == 3) {
                drawScene(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY);
            } else if (matchState.screenCol == 3 && matchState.screenRow + 1 == 3) {
                drawScene(graphics, -matchState.offsetX, -matchState.offsetY + batterY);
            } else if (matchState.screenCol + 1 == 3 && matchState.screenRow + 1 == 3) {
                drawScene(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY + batterY);
            } else if (matchState.pitcherWaiting) {
                drawScene(graphics, -matchState.offsetX, -matchState.offsetY);
                ballController.drawBackground(graphics, -matchState.scrollX, -matchState.scrollY);
            }
            if (matchState.pitcherWaiting) {
                graphics.setColor(255, 255, 255);
                // Stroke style 1 is Graphics.DOTTED. It is set back to SOLID (0) after the arc so
                // that later lines are not dotted.
                graphics.setStrokeStyle(1);
                // This is a ring of radius 264 centred on ground point (616, 728): 528 + 88 and
                // 624 + 104, where 88 and 104 are half of 176 and 208. With cameraX 528 and
                // cameraY 624, the centre lands at (88, 104).
                graphics.drawArc(528 - matchState.scrollX + 88 - 264, 624 - matchState.scrollY + 104 - 264, 528, 528, 0,
                        360);
                graphics.setStrokeStyle(0);
            }
            // Phases 11 and 13 draw no ball and no shadow.
            if (matchState.phase != 11 && matchState.phase != 13) {
                // The shadow shows only while the ball is loose: not in phases 16 or 17, not
                // frozen, not held, and not during the boundary animation. Otherwise a zero-height
                // rectangle is filled, which paints nothing.
                if (matchState.phase != 17 && !matchState.pauseTicks && !matchState.spawned && matchState.phase != 16
                        && !fielders.ballHeld) {
                    graphics.setColor(95, 81, 42);
                    graphics.fillRoundRect(matchState.shadowX - matchState.scrollX, matchState.shadowY - matchState.scrollY, 6,
                            2, 0, 0);
                } else {
                    graphics.setColor(201, 219, 164);
                    graphics.fillRect(matchState.shadowX - matchState.scrollX, matchState.shadowY - matchState.scrollY, 1, 0);
                }
                // In quadrants 1 and 3 the ball's x follows the shadow, 3 pixels to its left,
                // instead of ballX.
                if (matchState.hitType != 1 && matchState.hitType != 3) {
                    if (matchState.tickParity) {
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        graphics.drawImage(ballImage, matchState.ballX - matchState.scrollX, matchState.ballY - matchState.scrollY,
                                20);
                    } else {
                        graphics.drawImage(ballSmallImage, matchState.ballX - matchState.scrollX,
                                matchState.ballY - matchState.scrollY, 20);
                    }
                } else if (matchState.tickParity) {
                    graphics.drawImage(ballImage, matchState.shadowX - matchState.scrollX - 3,
                            matchState.ballY - matchState.scrollY, 20);
                } else {
                    graphics.drawImage(ballSmallImage, matchState.shadowX - matchState.scrollX - 3,
                            matchState.ballY - matchState.scrollY, 20);
                }
            }
            // The overlay is drawn after the ball so the ball passes under it. The column tests
            // exclude each other and so do the row tests, so at most one of these four draws runs.
            if (matchState.screenCol == 3 && matchState.screenRow == 3) {
                drawBowlingSide(graphics, -matchState.offsetX, -matchState.offsetY);
            }
            if (matchState.screenCol + 1 == 3 && matchState.screenRow == 3) {
                drawBowlingSide(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY);
            }
            if (matchState.screenCol == 3 && matchState.screenRow + 1 == 3) {
                drawBowlingSide(graphics, -matchState.offsetX, -matchState.offsetY + batterY);
            }
            if (matchState.screenCol + 1 == 3 && matchState.screenRow + 1 == 3) {
                drawBowlingSide(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY + batterY);
            }
            if (matchState.pitcherWaiting) {
                // Only fielders in the ball's quadrant and inside the visible area are drawn.
                for (short index = 0; index < 9; index++) {
                    // Fielder positions mark the bottom-left of the sprite, so the frame height is
                    // subtracted to get the top edge. The culling box is the camera view,
                    // getWidth() by getHeight().
                    if (animator.fielder_quadrant[index] == matchState.hitType
                            && animator.fielder_x[index] + animator.field_w[0] >= matchState.scrollX
                            && animator.fielder_y[index] >= matchState.scrollY
                            && animator.fielder_x[index] <= matchState.scrollX + getWidth()
                            && animator.fielder_y[index] - animator.field_h[0] <= matchState.scrollY + getHeight()) {
                        // In quadrant 1 the chaser is drawn only while batsmen.frame is negative;
                        // a chaser there while batsmen.frame is 0 or more is not drawn. In
                        // quadrants 2, 3 and 4 the chaser steps through chaseSequence while
                        // batsmen.frame is 0 or more.
                        if (matchState.hitType == 1) {
                            if (animator.fielder_state[index] == 1) {
                                graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                graphics.clipRect(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                        animator.field_y[0], 1);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else if (animator.curr_fielder_index == index && fielders.frameIndex < 0) {
                                graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                        animator.field_y[0], 1);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            }
                        } else if (matchState.hitType == 3) {
                            if (animator.fielder_state[index] == 1) {
                                // Beyond a distance of 50, a stance-1 fielder switches to sheet
                                // frame 9, drawn straight and shifted left by that frame's width.
                                if (animator.fielder_angles[index] <= 50) {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0]);
                                    drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                            animator.field_y[0], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX - animator.field_w[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_w[9]
                                                    - animator.field_x[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9]
                                                    - animator.field_y[9], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            } else if (animator.curr_fielder_index == index) {
                                if (animator.fielder_angles[index] <= 50) {
                                    if (fielders.frameIndex >= 0) {
                                        // chaseFrame indexes chaseOffsetXs and chaseOffsetYs
                                        // directly, and chaseSequence to find the sheet frame.
                                        // This is the same per-step scheme as the batsman.
                                        graphics.setClip(
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame],
                                                animator.field_w[animator.curr_frames[animator.frame]],
                                                animator.field_h[animator.curr_frames[animator.frame]]);
                                        drawRepeatedImage(graphics, fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame],
                                                animator.field_w[animator.curr_frames[animator.frame]],
                                                animator.field_h[animator.curr_frames[animator.frame]],
                                                animator.field_x[animator.curr_frames[animator.frame]],
                                                animator.field_y[animator.curr_frames[animator.frame]], 1);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                                animator.field_w[0], animator.field_h[0]);
                                        drawRepeatedImage(graphics, fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX,
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                                animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                                animator.field_y[0], 1);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                } else if (fielders.frameIndex >= 0) {
                                    // This far chaser is also shifted left by frame 9's width,
                                    // lining up with the far standing pose.
                                    graphics.setClip(
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame] - animator.field_w[9],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame] - animator.field_w[9]
                                                    - animator.field_x[animator.curr_frames[animator.frame]],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame]
                                                    - animator.field_y[animator.curr_frames[animator.frame]], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX - animator.field_w[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_w[9]
                                                    - animator.field_x[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9]
                                                    - animator.field_y[9], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            }
                        } else if (matchState.hitType == 2) {
                            if (animator.fielder_state[index] == 1) {
                                graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                graphics.drawImage(fielderSprite,
                                        animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                - animator.field_y[0], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else if (animator.curr_fielder_index == index) {
                                if (fielders.frameIndex >= 0) {
                                    graphics.setClip(
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame]
                                                    - animator.field_x[animator.curr_frames[animator.frame]],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame]
                                                    - animator.field_y[animator.curr_frames[animator.frame]], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                    - animator.field_y[0], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            }
                        } else if (matchState.hitType == 4) {
                            if (animator.fielder_state[index] == 1) {
                                if (animator.fielder_angles[index] <= 50) {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                    - animator.field_y[0], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9], animator.field_x[9],
                                            animator.field_y[9], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            } else if (animator.curr_fielder_index == index) {
                                if (animator.fielder_angles[index] <= 50) {
                                    if (fielders.frameIndex >= 0) {
                                        graphics.setClip(
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame],
                                                animator.field_w[animator.curr_frames[animator.frame]],
                                                animator.field_h[animator.curr_frames[animator.frame]]);
                                        graphics.drawImage(fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame]
                                                        - animator.field_x[animator.curr_frames[animator.frame]],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame]
                                                        - animator.field_y[animator.curr_frames[animator.frame]],
                                                20);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                                animator.field_w[0], animator.field_h[0]);
                                        graphics.drawImage(fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                        - animator.field_y[0], 20);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                } else if (fielders.frameIndex >= 0) {
                                    graphics.setClip(
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]]);
                                    drawRepeatedImage(graphics, fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]],
                                            animator.field_x[animator.curr_frames[animator.frame]],
                                            animator.field_y[animator.curr_frames[animator.frame]], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9], animator.field_x[9],
                                            animator.field_y[9], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            }
                        }
                    }
                }
            }
            // This reduces to: innings break and no pause menu.
            if ((matchState2.isDeclared || pauseMenuShown) && !pauseMenuShown) {
                drawHud(graphics);
            }
        }
        // The batting HUD appears only on the pitch view, while battingSide is 1 and no boundary
        // animation runs.
        if (matchState.phase != 10 && matchState.phase != 11 && matchState.phase != 12 && matchState.phase != 13
                && matchState2.side == 1 && !matchState.spawned) {
            drawFieldPlacement(graphics);
        }
        // The scoreboard is drawn on every view after the field, so it sits above it.
        drawHud(graphics);
        // Resetting boundaryAnimFrame whenever no animation runs makes the next one start from
        // frame 0.
        if (matchState.spawned) {
            drawDemoMatch(graphics);
        } else {
            deliveryFrame = 0;
        }
        painting = false;
        if (fielders.frameUpdated && runPromptEnabled) {
            drawFrame(graphics);
        }
        // Animations advance once per paint and stand still while the delivery is frozen, so their
        // speed follows the paint rate.
        if (!matchState.pauseTicks) {
            advanceAnimations();
        }
        // pressPromptShown is raised by branches earlier in this paint and cleared once used, so
        // the prompt appears only on frames that ask for it. Anchor 17 is TOP | HCENTER, centred
        // on screenWidth / 2 (120 by default) less zoneLeft. The text is drawn twice, one pixel
        // apart.
        if (pressPromptShown) {
            graphics.drawImage(pressBoxImage, (screenHeight >> 1) - clipOffsetX - 1, 175 - clipOffsetY, 17);
            textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5", (screenHeight >> 1) - clipOffsetX, 179 - clipOffsetY,
                    17, 11);
            textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5", (screenHeight >> 1) + 1 - clipOffsetX,
                    179 - clipOffsetY, 17, 11);
            pressPromptShown = false;
        }
        if (matchState.phase == 2) {
            // The phase 2 pitch marker is drawn last, above the prompt.
            drawOverStatus(graphics);
        }
        // homeBatted stays true once set; nothing here clears it.
        if (matchState2.side == 1) {
            homeBatted = true;
        }
        // This counts match-view paints only; scorecard and summary frames return before reaching
        // it.
        paintCounter++;
    }

    // Steps the animations that follow the paint rate: the duck strip's frame (cursor, read as
    // cursor % 3) and the blink counter of the shot markers (fielderY, read as fielderY % 2).
    private void advanceAnimations() {
        cursor++;
        fielderY++;
    }
}
