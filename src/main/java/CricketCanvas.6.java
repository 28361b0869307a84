import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that draws the cricket match. Sprites come from frame sheets cut out by
 * clipping, and the second side is drawn mirrored across clipWidth.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {
    public int screenWidth = 320;
    public int screenHeight = 240;
    public int backgroundColor = 5673375;
    public String statusText;
    public String buttonText;
    public boolean paused;
    public MidiPlayer screenManager;
    public int screenState = 0;
    public String inputText = "";
    public int frame;
    /**
     * This is the width that mirrored sprites are reflected across, not the size of any clip.
     */
    public short clipWidth = 176;
    public Font bigFont;
    public boolean screenActive;
    public boolean overlayActive;
    public boolean gameStarted;
    public int selectedIndex;
    public boolean isBatting;
    public boolean isBowling;
    public int clipOffsetX;
    public int clipOffsetY;
    public Image backgroundImage3;
    public Image ballImage3;
    public Image ballHitImage;
    public Image statsImage;
    public Image numberSheet;
    public Image startButton;
    public Image bottomImage;
    public Image playerStrip;
    public Image fielderSheet;
    public Image ballImage;
    public Image crossNoBallImage;
    public Image crossWideImage;
    public Image nextBallImage;
    public Image rightStripImage;
    public Image flashImage;
    public Image ballIconImage;
    public Image crowdImage;
    public ActionPanel fielders;
    public GameState matchState;
    public keeper animator;
    public Innings matchState2;
    /**
     * cursorX and cursorY give the top-left of the fielderSheet marker, relative to the origin
     * passed to drawBowlingSide.
     */
    public short cursorX;
    public short cursorY;
    public short keeperY;
    public boolean aiming;
    public boolean ballCaught2;
    public BallController ballController;
    public boolean gameOver;
    public boolean stumpsHit;
    public boolean allOut;
    public Image batsmanSprite;
    public Image bowlerSprite;
    public Image keeperSprite;
    public Image runnerSprite;

    /**
     * Paints the pitch in painter's order, so each later image covers the earlier ones: scrolled
     * backdrop, fixed background, keeper animation, ball, batsman, then either the two runners or
     * the third figure. Each sprite is cut from a sheet by clipping to one frame's rectangle and
     * drawing the whole sheet shifted by that frame's anchor. The clip is then put back to the
     * full area, or the next image would be cut to the last frame. Anchor 20 is Graphics.TOP |
     * Graphics.LEFT.
     */
    private void drawScene(Graphics g, int originX, int originY) {
        // The full-area clip starts at -clipOffsetX, -clipOffsetY and grows by the same amounts.
        // Its right and bottom edges stay at the canvas size, while content at negative
        // coordinates down to those offsets is still painted.
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);

        // The backdrop is offset by the negated camera position, so a cameraX of 30 draws it 30
        // pixels further left.
        ballController.drawBackground(g, -matchState.scrollX, -matchState.scrollY);
        // Restores the full clip, so whatever clip is current after the background call does not
        // cut the later draws.
        g.setClip(-clipOffsetX,
                -clipOffsetY,
                getWidth() + clipOffsetX,
                getHeight() + clipOffsetY);
        g.drawImage(backgroundImage3,originX-23,originY+60-5,20);
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);

        // The keeper animation is skipped in offline mode even while it is running.
        if(animator.active&&!matchState2.isDeclared){
            switch(animator.type) {
                case 0:
                case 1:
                    g.setClip(originX+animator.x,originY+animator.y,33,47);
                    g.drawImage(keeperSprite,originX+animator.x,originY+animator.y,20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                    break;
                case 8:
                    g.setClip(originX+animator.x,originY+animator.y,33,47);
                    // Case 8 steps through a strip of 33-pixel-wide cells. The 33x47 clip stays
                    // fixed while the sheet slides left by frame*33, so frame 2 draws the sheet 66
                    // pixels left and shows the third cell. Cases 0 and 1 always show the first
                    // cell, and any other kind draws no keeper.
                    g.drawImage(keeperSprite,originX+animator.x-animator.frame*33,originY+animator.y,20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                    break;
            }
        }

        // A hit swaps the plain ball for a 31x27 frame placed 17 pixels further left, at
        // originX+64. The plain ball draws unclipped at originX+81.
        if(matchState.inStrikeZone){
            g.setClip(originX+81-17,originY+30,31,27);
            g.drawImage(ballHitImage,originX+81-17,originY+30,20);

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);
        } else {
            g.drawImage(ballImage3,originX+81,originY+30,20);
        }

        if(fielders.active){
            if(fielders.hidden){

            } else {
                // In state 12 the batsman is left out while the ball is caught or being aimed.
                // When caught, the runners drawn further down take his place.
                if(matchState.phase==12&&(ballCaught2||aiming)){

                } else {
                    // Phase 2 draws the batsman as laid out, and every other phase mirrors him
                    // across clipWidth.
                    if(matchState2.boundaryValue==2){
                        // Poses 0 and 10 show frame 0 at the plain position, with no anchor shift.
                        if(fielders.shotType==0||fielders.shotType==10){
                            g.setClip(originX+fielders.targetX,originY+fielders.targetY,
                                    fielders.frameWidth[0],fielders.frameHeight[0]);
                            g.drawImage(batsmanSprite,originX+fielders.targetX,originY+fielders.targetY,20);

                            g.setClip(-clipOffsetX,
                                    -clipOffsetY,
                                    getWidth() + clipOffsetX,
                                    getHeight() + clipOffsetY);
                        } else {
                            if(fielders.shotType==14){
                                g.setClip(originX+fielders.targetX,originY+fielders.targetY,
                                        fielders.frameWidth[fielders.frameWidth.length-2],fielders.frameHeight[fielders.frameHeight.length-2]);
                                g.drawImage(batsmanSprite,originX+fielders.targetX-fielders.frameX[fielders.frameX.length-2],
                                        originY+fielders.targetY-fielders.frameY[fielders.frameY.length-2],20);

                                g.setClip(-clipOffsetX,
                                        -clipOffsetY,
                                        getWidth() + clipOffsetX,
                                        getHeight() + clipOffsetY);
                            } else {
                                // While tracking, currentIndex picks both the step offset and,
                                // through frameMap, the frame. A negative index falls back to
                                // frame 0 at the plain position. When not tracking, other poses
                                // draw no batsman.
                                if(fielders.shotStarted){
                                    if(fielders.frameIndex>=0){
                                        g.setClip(originX+fielders.targetX+fielders.shotDx[fielders.frameIndex],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex],
                                                fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                        g.drawImage(
                                                batsmanSprite,
                                                originX+fielders.targetX+fielders.shotDx[fielders.frameIndex]-fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex]-fielders.frameY[fielders.shotFrames[fielders.frameIndex]],
                                                20);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        g.setClip(originX+fielders.targetX,originY+fielders.targetY,
                                                fielders.frameWidth[0],fielders.frameHeight[0]);
                                        g.drawImage(batsmanSprite,originX+fielders.targetX,originY+fielders.targetY,20);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                }
                            }
                        }
                    } else {
                        if(fielders.shotType==0||fielders.shotType==10){
                            g.setClip(originX + clipWidth - fielders.targetX - fielders.frameWidth[0],originY+fielders.targetY,
                                    fielders.frameWidth[0],fielders.frameHeight[0]);
                            drawRepeatedImage(
                                    g,
                                    batsmanSprite,
                                    originX + clipWidth - fielders.targetX - fielders.frameWidth[0],
                                    originY+fielders.targetY,
                                    fielders.frameWidth[0],
                                    fielders.frameHeight[0],
                                    fielders.frameX[0],
                                    fielders.frameY[0],
                                    1);
                            g.setClip(-clipOffsetX,
                                    -clipOffsetY,
                                    getWidth() + clipOffsetX,
                                    getHeight() + clipOffsetY);
                        } else {
                            if(fielders.shotType==14){
                                // Heights and both anchor tables are indexed with widths.length-2,
                                // so all four tables must have the same length, or a different
                                // frame is picked or the index goes out of range. Pose 14 always
                                // shows the second-to-last frame.
                                g.setClip(originX + clipWidth - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length-2],originY+fielders.targetY,
                                        fielders.frameWidth[fielders.frameWidth.length-2],fielders.frameHeight[fielders.frameWidth.length-2]);
                                drawRepeatedImage(
                                        g,
                                        batsmanSprite,
                                        originX + clipWidth - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length-2],
                                        originY+fielders.targetY,
                                        0+fielders.frameWidth[fielders.frameWidth.length-2],
                                        0+fielders.frameHeight[fielders.frameWidth.length-2],
                                        0+fielders.frameX[fielders.frameWidth.length-2],
                                        0+fielders.frameY[fielders.frameWidth.length-2],
                                        1);

                                g.setClip(-clipOffsetX,
                                        -clipOffsetY,
                                        getWidth() + clipOffsetX,
                                        getHeight() + clipOffsetY);
                            } else {
                                if(fielders.shotStarted){
                                    if(fielders.frameIndex>=0){
                                        // Mirrored position: the frame's left edge lands at
                                        // clipWidth minus the unmirrored right edge. With
                                        // clipWidth 176, x 40, step offset 6 and frame width 20,
                                        // the left edge sits 176 - 46 - 20 = 110 pixels past
                                        // originX. The clip and the draw must use the same value.
                                        g.setClip(originX + clipWidth - (fielders.targetX+fielders.shotDx[fielders.frameIndex]) - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex],
                                                fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                        drawRepeatedImage(
                                                g,
                                                batsmanSprite,
                                                originX + clipWidth - (fielders.targetX+fielders.shotDx[fielders.frameIndex]) - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex],
                                                fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameY[fielders.shotFrames[fielders.frameIndex]],
                                                1);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        g.setClip(originX + clipWidth - fielders.targetX - fielders.frameWidth[0],originY+fielders.targetY,
                                                fielders.frameWidth[0],fielders.frameHeight[0]);
                                        drawRepeatedImage(
                                                g,
                                                batsmanSprite,
                                                originX + clipWidth - fielders.targetX - fielders.frameWidth[0],
                                                originY+fielders.targetY,
                                                fielders.frameWidth[0],
                                                fielders.frameHeight[0],
                                                fielders.frameX[0],
                                                fielders.frameY[0],
                                                1);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runners are drawn only while the ball is caught in state 12. Flip holds when leftSide
        // and rightSide are 1 and 2 in either order, and then each runner keeps its own x. Both
        // runners take sizes and anchors from the first* tables, so secondFrames must index into
        // those tables too.
        if(ballCaught2&&matchState.phase==12){
            boolean flip;
            flip=(matchState2.bowlingStyle==2&&matchState2.fieldMode==1)||
                    (matchState2.bowlingStyle==1&&matchState2.fieldMode==2);
            if(flip){
                // A negative selected shows frame entry 0 with no step offset. Otherwise selected
                // indexes both the offset tables and the frame tables, so all of them need more
                // than selected entries.
                if(fielders.stepIndex<0){
                    g.setClip(originX+fielders.layoutRight,originY+fielders.layoutTop,
                            fielders.altFrameWidth[fielders.firstFrameSet[0]],fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutRight-fielders.altFrameX[fielders.firstFrameSet[0]],
                            originY+fielders.layoutTop-fielders.altFrameY[fielders.firstFrameSet[0]],20);
                    g.setClip(originX+fielders.layoutWidth,originY+fielders.layoutHeight,
                            fielders.altFrameWidth[fielders.secondFrameSet[0]],fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutWidth-fielders.altFrameX[fielders.secondFrameSet[0]],
                            originY+fielders.layoutHeight-fielders.altFrameY[fielders.secondFrameSet[0]],20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                } else {
                    g.setClip(originX+fielders.layoutRight+fielders.leadOffsetX[fielders.stepIndex],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutRight+fielders.leadOffsetX[fielders.stepIndex]-fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex]-fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]],
                            20);
                    g.setClip(originX+fielders.layoutWidth+fielders.stepPattern[fielders.stepIndex],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutWidth+fielders.stepPattern[fielders.stepIndex]-fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex]-fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]],
                            20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                }
            } else {
                // the two runners swap ends: x positions are exchanged
                if(fielders.stepIndex<0){
                    g.setClip(originX+fielders.layoutWidth,originY+fielders.layoutTop,
                            fielders.altFrameWidth[fielders.firstFrameSet[0]],fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutWidth-fielders.altFrameX[fielders.firstFrameSet[0]],
                            originY+fielders.layoutTop-fielders.altFrameY[fielders.firstFrameSet[0]],20);
                    g.setClip(originX+fielders.layoutRight,originY+fielders.layoutHeight,
                            fielders.altFrameWidth[fielders.secondFrameSet[0]],fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutRight-fielders.altFrameX[fielders.secondFrameSet[0]],
                            originY+fielders.layoutHeight-fielders.altFrameY[fielders.secondFrameSet[0]],20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                } else {
                    g.setClip(originX+fielders.layoutWidth+fielders.leadOffsetX[fielders.stepIndex],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutWidth+fielders.leadOffsetX[fielders.stepIndex]-fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex]-fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]],
                            20);
                    g.setClip(originX+fielders.layoutRight+fielders.stepPattern[fielders.stepIndex],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutRight+fielders.stepPattern[fielders.stepIndex]-fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex]-fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]],
                            20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                }
            }
        } else {
            // Offline mode draws neither the runners nor the third figure.
            if(!this.matchState2.isDeclared){
                boolean flip;
                flip=(matchState2.bowlingStyle==2&&matchState2.fieldMode==1)||
                        (matchState2.bowlingStyle==1&&matchState2.fieldMode==2);
                if(flip){
                    if(fielders.stepIndex<0){
                        // The third figure's idle frame is fixed at 38, so widths, heights and
                        // both anchor tables need at least 39 entries.
                        g.setClip(originX+fielders.layoutX,originY+fielders.layoutY,
                                fielders.frameWidth[38],fielders.frameHeight[38]);
                        g.drawImage(batsmanSprite,originX+fielders.layoutX-fielders.frameX[38],
                                originY+fielders.layoutY-fielders.frameY[38],20);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    } else {
                        g.setClip(originX+fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                        g.drawImage(
                                batsmanSprite,
                                originX+fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex]-fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex]-fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]],
                                20
                        );

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    }
                } else {
                    if(fielders.stepIndex<0){
                        g.setClip(originX + clipWidth - fielders.layoutX - fielders.frameWidth[38],originY+fielders.layoutY,
                                fielders.frameWidth[38],fielders.frameHeight[38]);
                        drawRepeatedImage(
                                g,
                                batsmanSprite,
                                originX + clipWidth - fielders.layoutX - fielders.frameWidth[38],
                                originY+fielders.layoutY,
                                fielders.frameWidth[38],
                                fielders.frameHeight[38],
                                fielders.frameX[38],
                                fielders.frameY[38],
                                1);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    } else {
                        // The third figure is mirrored the same way as the batsman, offset by its
                        // step when selected is not negative.
                        g.setClip(originX + clipWidth - (fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex]) - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                        drawRepeatedImage(
                                g,
                                batsmanSprite,
                                originX + clipWidth - (fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex]) - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]],
                                1);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    }
                }
            }
        }
    }
    /**
     * Draws the bowler, unmirrored when leftSide is 2 and mirrored across clipWidth otherwise,
     * then the fielderSheet marker unless in offline mode. It starts by restoring the full clip,
     * so a clip left by an earlier draw cannot cut the bowler.
     */
    private void drawBowlingSide(Graphics g, int originX, int originY){
        g.setClip(-clipOffsetX,
                -clipOffsetY,
                getWidth() + clipOffsetX,
                getHeight() + clipOffsetY);

        if(matchState2.bowlingStyle==2){
            // activeIndex picks the step offset directly and the frame through frameIndexes. A
            // negative index uses frameIndexes[0] with no offset.
            if(matchState.pitchIndex>=0){
                g.setClip(originX+matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex],
                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                g.drawImage(
                        bowlerSprite,
                        originX+matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex]-matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex]-matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]],
                        20);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            } else {
                g.setClip(originX+matchState.bowlerX,
                        originY+matchState.bowlerY,
                        matchState.spriteWidth[matchState.pathFrames[0]],
                        matchState.spriteHeight[matchState.pathFrames[0]]);
                g.drawImage(bowlerSprite,originX+matchState.bowlerX-matchState.spriteX[matchState.pathFrames[0]],
                        originY+matchState.bowlerY-matchState.spriteY[matchState.pathFrames[0]],20);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            }
        } else {
            // The mirror is the same as for the batsman: with clipWidth 176, baseX 30 and frame
            // width 24, the left edge is 122 pixels past originX.
            if(matchState.pitchIndex<0){
                g.setClip(originX + clipWidth - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],originY+matchState.bowlerY,
                        matchState.spriteWidth[matchState.pathFrames[0]],matchState.spriteHeight[matchState.pathFrames[0]]);
                drawRepeatedImage(
                        g,
                        bowlerSprite,
                        originX + clipWidth - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                        originY+matchState.bowlerY,
                        matchState.spriteWidth[matchState.pathFrames[0]],
                        matchState.spriteHeight[matchState.pathFrames[0]],
                        matchState.spriteX[matchState.pathFrames[0]],
                        matchState.spriteY[matchState.pathFrames[0]],
                        1);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            } else {
                g.setClip(originX + clipWidth - (matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex]) - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex],
                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                drawRepeatedImage(
                        g,
                        bowlerSprite,
                        originX + clipWidth - (matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex]) - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex],
                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]],
                        1);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            }
        }

        // The marker is drawn only outside offline mode. It starts with an 11x91 cell from the
        // sheet's top-left corner, and the same cell is drawn again 11 pixels to the right through
        // drawRepeatedImage with anchor 0,0.
        if(!matchState2.isDeclared){
            g.setClip(originX+cursorX,originY+cursorY,
                    11,91);
            g.drawImage(fielderSheet,originX+cursorX,originY+cursorY,20);

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);
            g.setClip(originX+cursorX+11,originY+cursorY,
                    11,91);
            drawRepeatedImage(
                    g,
                    fielderSheet,
                    originX + cursorX + 11,
                    originY + cursorY,
                    11,
                    91,
                    0,
                    0,
                    1);

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);

            // The 22x31 clip at cursorX-6 shows the sheet region starting at column 28, row 11.
            // The sheet is drawn 28 pixels left of and 11 up from the clip corner, so columns 28
            // to 49 and rows 11 to 41 appear, apart from the 11x91 cell at column 0.
            g.setClip(originX+cursorX-6, originY+cursorY+15, 22, 31);
            g.drawImage(
                    fielderSheet,
                    originX+cursorX-6-28,
                    originY+cursorY+15-11,
                    20
            );

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);

            // The same 22x31 region is drawn again at cursorX+6. The left piece spans cursorX-6 to
            // cursorX+16 and this one cursorX+6 to cursorX+28, so they overlap by 10 pixels.
            g.setClip(originX + cursorX + 6, originY + cursorY + 15, 22, 31);
            drawRepeatedImage(
                    g,
                    fielderSheet,
                    originX + cursorX + 6,
                    originY + cursorY + 15,
                    22,
                    31,
                    28,
                    11,
                    1
            );

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);
        }
    }


}
