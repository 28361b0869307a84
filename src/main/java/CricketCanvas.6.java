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
        ballController.drawBackground(g, -matchState.cameraX, -matchState.cameraY);
        // Restores the full clip, so whatever clip is current after the background call does not
        // cut the later draws.
        g.setClip(-clipOffsetX,
                -clipOffsetY,
                getWidth() + clipOffsetX,
                getHeight() + clipOffsetY);
        g.drawImage(backgroundImage3,originX-23,originY+60-5,20);
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);

        // The keeper animation is skipped in offline mode even while it is running.
        if(animator.running&&!matchState2.offlineMode){
            switch(animator.kind) {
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
        if(matchState.ballHit){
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
                if(matchState.state==12&&(ballCaught2||aiming)){

                } else {
                    // Phase 2 draws the batsman as laid out, and every other phase mirrors him
                    // across clipWidth.
                    if(matchState2.phase==2){
                        // Poses 0 and 10 show frame 0 at the plain position, with no anchor shift.
                        if(fielders.pose==0||fielders.pose==10){
                            g.setClip(originX+fielders.x,originY+fielders.y,
                                    fielders.widths[0],fielders.heights[0]);
                            g.drawImage(batsmanSprite,originX+fielders.x,originY+fielders.y,20);

                            g.setClip(-clipOffsetX,
                                    -clipOffsetY,
                                    getWidth() + clipOffsetX,
                                    getHeight() + clipOffsetY);
                        } else {
                            if(fielders.pose==14){
                                g.setClip(originX+fielders.x,originY+fielders.y,
                                        fielders.widths[fielders.widths.length-2],fielders.heights[fielders.heights.length-2]);
                                g.drawImage(batsmanSprite,originX+fielders.x-fielders.anchorXs[fielders.anchorXs.length-2],
                                        originY+fielders.y-fielders.anchorYs[fielders.anchorYs.length-2],20);

                                g.setClip(-clipOffsetX,
                                        -clipOffsetY,
                                        getWidth() + clipOffsetX,
                                        getHeight() + clipOffsetY);
                            } else {
                                // While tracking, currentIndex picks both the step offset and,
                                // through frameMap, the frame. A negative index falls back to
                                // frame 0 at the plain position. When not tracking, other poses
                                // draw no batsman.
                                if(fielders.tracking){
                                    if(fielders.currentIndex>=0){
                                        g.setClip(originX+fielders.x+fielders.offsetXs[fielders.currentIndex],
                                                originY+fielders.y+fielders.offsetYs[fielders.currentIndex],
                                                fielders.widths[fielders.frameMap[fielders.currentIndex]],
                                                fielders.heights[fielders.frameMap[fielders.currentIndex]]);
                                        g.drawImage(
                                                batsmanSprite,
                                                originX+fielders.x+fielders.offsetXs[fielders.currentIndex]-fielders.anchorXs[fielders.frameMap[fielders.currentIndex]],
                                                originY+fielders.y+fielders.offsetYs[fielders.currentIndex]-fielders.anchorYs[fielders.frameMap[fielders.currentIndex]],
                                                20);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        g.setClip(originX+fielders.x,originY+fielders.y,
                                                fielders.widths[0],fielders.heights[0]);
                                        g.drawImage(batsmanSprite,originX+fielders.x,originY+fielders.y,20);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                }
                            }
                        }
                    } else {
                        if(fielders.pose==0||fielders.pose==10){
                            g.setClip(originX + clipWidth - fielders.x - fielders.widths[0],originY+fielders.y,
                                    fielders.widths[0],fielders.heights[0]);
                            g.setClip(-clipOffsetX,
                                    -clipOffsetY,
                                    getWidth() + clipOffsetX,
                                    getHeight() + clipOffsetY);
                        } else {
                            if(fielders.pose==14){
                                // Heights and both anchor tables are indexed with widths.length-2,
                                // so all four tables must have the same length, or a different
                                // frame is picked or the index goes out of range. Pose 14 always
                                // shows the second-to-last frame.
                                g.setClip(originX + clipWidth - fielders.x - fielders.widths[fielders.widths.length-2],originY+fielders.y,
                                        fielders.widths[fielders.widths.length-2],fielders.heights[fielders.widths.length-2]);
                                drawRepeatedImage(
                                        g,
                                        batsmanSprite,
                                        originX + clipWidth - fielders.x - fielders.widths[fielders.widths.length-2],
                                        originY+fielders.y,
                                        0+fielders.widths[fielders.widths.length-2],
                                        0+fielders.heights[fielders.widths.length-2],
                                        0+fielders.anchorXs[fielders.widths.length-2],
                                        0+fielders.anchorYs[fielders.widths.length-2],
                                        1);

                                g.setClip(-clipOffsetX,
                                        -clipOffsetY,
                                        getWidth() + clipOffsetX,
                                        getHeight() + clipOffsetY);
                            } else {
                                if(fielders.tracking){
                                    if(fielders.currentIndex>=0){
                                        // Mirrored position: the frame's left edge lands at
                                        // clipWidth minus the unmirrored right edge. With
                                        // clipWidth 176, x 40, step offset 6 and frame width 20,
                                        // the left edge sits 176 - 46 - 20 = 110 pixels past
                                        // originX. The clip and the draw must use the same value.
                                        g.setClip(originX + clipWidth - (fielders.x+fielders.offsetXs[fielders.currentIndex]) - fielders.widths[fielders.frameMap[fielders.currentIndex]],
                                                originY+fielders.y+fielders.offsetYs[fielders.currentIndex],
                                                fielders.widths[fielders.frameMap[fielders.currentIndex]],
                                                fielders.heights[fielders.frameMap[fielders.currentIndex]]);
                                        drawRepeatedImage(
                                                g,
                                                batsmanSprite,
                                                originX + clipWidth - (fielders.x+fielders.offsetXs[fielders.currentIndex]) - fielders.widths[fielders.frameMap[fielders.currentIndex]],
                                                originY+fielders.y+fielders.offsetYs[fielders.currentIndex],
                                                fielders.widths[fielders.frameMap[fielders.currentIndex]],
                                                fielders.heights[fielders.frameMap[fielders.currentIndex]],
                                                fielders.anchorXs[fielders.frameMap[fielders.currentIndex]],
                                                fielders.anchorYs[fielders.frameMap[fielders.currentIndex]],
                                                1);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        g.setClip(originX + clipWidth - fielders.x - fielders.widths[0],originY+fielders.y,
                                                fielders.widths[0],fielders.heights[0]);
                                        drawRepeatedImage(
                                                g,
                                                batsmanSprite,
                                                originX + clipWidth - fielders.x - fielders.widths[0],
                                                originY+fielders.y,
                                                fielders.widths[0],
                                                fielders.heights[0],
                                                fielders.anchorXs[0],
                                                fielders.anchorYs[0],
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
        if(ballCaught2&&matchState.state==12){
            boolean flip;
            flip=(matchState2.leftSide==2&&matchState2.rightSide==1)||
                    (matchState2.leftSide==1&&matchState2.rightSide==2);
            if(flip){
                // A negative selected shows frame entry 0 with no step offset. Otherwise selected
                // indexes both the offset tables and the frame tables, so all of them need more
                // than selected entries.
                if(fielders.selected<0){
                    g.setClip(originX+fielders.firstX,originY+fielders.firstY,
                            fielders.firstWidths[fielders.firstFrames[0]],fielders.firstHeights[fielders.firstFrames[0]]);
                    g.drawImage(runnerSprite,originX+fielders.firstX-fielders.firstAnchorXs[fielders.firstFrames[0]],
                            originY+fielders.firstY-fielders.firstAnchorYs[fielders.firstFrames[0]],20);
                    g.setClip(originX+fielders.secondX,originY+fielders.secondY,
                            fielders.firstWidths[fielders.secondFrames[0]],fielders.firstHeights[fielders.secondFrames[0]]);
                    g.drawImage(runnerSprite,originX+fielders.secondX-fielders.firstAnchorXs[fielders.secondFrames[0]],
                            originY+fielders.secondY-fielders.firstAnchorYs[fielders.secondFrames[0]],20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                } else {
                    g.setClip(originX+fielders.firstX+fielders.firstOffsetXs[fielders.selected],
                            originY+fielders.firstY+fielders.firstOffsetYs[fielders.selected],
                            fielders.firstWidths[fielders.firstFrames[fielders.selected]],
                            fielders.firstHeights[fielders.firstFrames[fielders.selected]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.firstX+fielders.firstOffsetXs[fielders.selected]-fielders.firstAnchorXs[fielders.firstFrames[fielders.selected]],
                            originY+fielders.firstY+fielders.firstOffsetYs[fielders.selected]-fielders.firstAnchorYs[fielders.firstFrames[fielders.selected]],
                            20);
                    g.setClip(originX+fielders.secondX+fielders.secondOffsetXs[fielders.selected],
                            originY+fielders.secondY+fielders.secondOffsetYs[fielders.selected],
                            fielders.firstWidths[fielders.secondFrames[fielders.selected]],
                            fielders.firstHeights[fielders.secondFrames[fielders.selected]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.secondX+fielders.secondOffsetXs[fielders.selected]-fielders.firstAnchorXs[fielders.secondFrames[fielders.selected]],
                            originY+fielders.secondY+fielders.secondOffsetYs[fielders.selected]-fielders.firstAnchorYs[fielders.secondFrames[fielders.selected]],
                            20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                }
            } else {
                // the two runners swap ends: x positions are exchanged
                if(fielders.selected<0){
                    g.setClip(originX+fielders.secondX,originY+fielders.firstY,
                            fielders.firstWidths[fielders.firstFrames[0]],fielders.firstHeights[fielders.firstFrames[0]]);
                    g.drawImage(runnerSprite,originX+fielders.secondX-fielders.firstAnchorXs[fielders.firstFrames[0]],
                            originY+fielders.firstY-fielders.firstAnchorYs[fielders.firstFrames[0]],20);
                    g.setClip(originX+fielders.firstX,originY+fielders.secondY,
                            fielders.firstWidths[fielders.secondFrames[0]],fielders.firstHeights[fielders.secondFrames[0]]);
                    g.drawImage(runnerSprite,originX+fielders.firstX-fielders.firstAnchorXs[fielders.secondFrames[0]],
                            originY+fielders.secondY-fielders.firstAnchorYs[fielders.secondFrames[0]],20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                } else {
                    g.setClip(originX+fielders.secondX+fielders.firstOffsetXs[fielders.selected],
                            originY+fielders.firstY+fielders.firstOffsetYs[fielders.selected],
                            fielders.firstWidths[fielders.firstFrames[fielders.selected]],
                            fielders.firstHeights[fielders.firstFrames[fielders.selected]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.secondX+fielders.firstOffsetXs[fielders.selected]-fielders.firstAnchorXs[fielders.firstFrames[fielders.selected]],
                            originY+fielders.firstY+fielders.firstOffsetYs[fielders.selected]-fielders.firstAnchorYs[fielders.firstFrames[fielders.selected]],
                            20);
                    g.setClip(originX+fielders.firstX+fielders.secondOffsetXs[fielders.selected],
                            originY+fielders.secondY+fielders.secondOffsetYs[fielders.selected],
                            fielders.firstWidths[fielders.secondFrames[fielders.selected]],
                            fielders.firstHeights[fielders.secondFrames[fielders.selected]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.firstX+fielders.secondOffsetXs[fielders.selected]-fielders.firstAnchorXs[fielders.secondFrames[fielders.selected]],
                            originY+fielders.secondY+fielders.secondOffsetYs[fielders.selected]-fielders.firstAnchorYs[fielders.secondFrames[fielders.selected]],
                            20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                }
            }
        } else {
            // Offline mode draws neither the runners nor the third figure.
            if(!this.matchState2.offlineMode){
                boolean flip;
                flip=(matchState2.leftSide==2&&matchState2.rightSide==1)||
                        (matchState2.leftSide==1&&matchState2.rightSide==2);
                if(flip){
                    if(fielders.selected<0){
                        // The third figure's idle frame is fixed at 38, so widths, heights and
                        // both anchor tables need at least 39 entries.
                        g.setClip(originX+fielders.thirdX,originY+fielders.thirdY,
                                fielders.widths[38],fielders.heights[38]);
                        g.drawImage(batsmanSprite,originX+fielders.thirdX-fielders.anchorXs[38],
                                originY+fielders.thirdY-fielders.anchorYs[38],20);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    } else {
                        g.setClip(originX+fielders.thirdX+fielders.thirdOffsetXs[fielders.selected],
                                originY+fielders.thirdY+fielders.thirdOffsetYs[fielders.selected],
                                fielders.widths[fielders.thirdFrames[fielders.selected]],
                                fielders.heights[fielders.thirdFrames[fielders.selected]]);
                        g.drawImage(
                                batsmanSprite,
                                originX+fielders.thirdX+fielders.thirdOffsetXs[fielders.selected]-fielders.anchorXs[fielders.thirdFrames[fielders.selected]],
                                originY+fielders.thirdY+fielders.thirdOffsetYs[fielders.selected]-fielders.anchorYs[fielders.thirdFrames[fielders.selected]],
                                20
                        );

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    }
                } else {
                    if(fielders.selected<0){
                        g.setClip(originX + clipWidth - fielders.thirdX - fielders.widths[38],originY+fielders.thirdY,
                                fielders.widths[38],fielders.heights[38]);
                        drawRepeatedImage(
                                g,
                                batsmanSprite,
                                originX + clipWidth - fielders.thirdX - fielders.widths[38],
                                originY+fielders.thirdY,
                                fielders.widths[38],
                                fielders.heights[38],
                                fielders.anchorXs[38],
                                fielders.anchorYs[38],
                                1);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    } else {
                        // The third figure is mirrored the same way as the batsman, offset by its
                        // step when selected is not negative.
                        g.setClip(originX + clipWidth - (fielders.thirdX+fielders.thirdOffsetXs[fielders.selected]) - fielders.widths[fielders.thirdFrames[fielders.selected]],
                                originY+fielders.thirdY+fielders.thirdOffsetYs[fielders.selected],
                                fielders.widths[fielders.thirdFrames[fielders.selected]],
                                fielders.heights[fielders.thirdFrames[fielders.selected]]);
                        drawRepeatedImage(
                                g,
                                batsmanSprite,
                                originX + clipWidth - (fielders.thirdX+fielders.thirdOffsetXs[fielders.selected]) - fielders.widths[fielders.thirdFrames[fielders.selected]],
                                originY+fielders.thirdY+fielders.thirdOffsetYs[fielders.selected],
                                fielders.widths[fielders.thirdFrames[fielders.selected]],
                                fielders.heights[fielders.thirdFrames[fielders.selected]],
                                fielders.anchorXs[fielders.thirdFrames[fielders.selected]],
                                fielders.anchorYs[fielders.thirdFrames[fielders.selected]],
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

        if(matchState2.leftSide==2){
            // activeIndex picks the step offset directly and the frame through frameIndexes. A
            // negative index uses frameIndexes[0] with no offset.
            if(matchState.activeIndex>=0){
                g.setClip(originX+matchState.baseX+matchState.offsetXs[matchState.activeIndex],
                        originY+matchState.baseY+matchState.offsetYs[matchState.activeIndex],
                        matchState.widths[matchState.frameIndexes[matchState.activeIndex]],
                        matchState.heights[matchState.frameIndexes[matchState.activeIndex]]);
                g.drawImage(
                        bowlerSprite,
                        originX+matchState.baseX+matchState.offsetXs[matchState.activeIndex]-matchState.anchorXs[matchState.frameIndexes[matchState.activeIndex]],
                        originY+matchState.baseY+matchState.offsetYs[matchState.activeIndex]-matchState.anchorYs[matchState.frameIndexes[matchState.activeIndex]],
                        20);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            } else {
                g.setClip(originX+matchState.baseX,
                        originY+matchState.baseY,
                        matchState.widths[matchState.frameIndexes[0]],
                        matchState.heights[matchState.frameIndexes[0]]);
                g.drawImage(bowlerSprite,originX+matchState.baseX-matchState.anchorXs[matchState.frameIndexes[0]],
                        originY+matchState.baseY-matchState.anchorYs[matchState.frameIndexes[0]],20);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            }
        } else {
            // The mirror is the same as for the batsman: with clipWidth 176, baseX 30 and frame
            // width 24, the left edge is 122 pixels past originX.
            if(matchState.activeIndex<0){
                g.setClip(originX + clipWidth - matchState.baseX - matchState.widths[matchState.frameIndexes[0]],originY+matchState.baseY,
                        matchState.widths[matchState.frameIndexes[0]],matchState.heights[matchState.frameIndexes[0]]);
                drawRepeatedImage(
                        g,
                        bowlerSprite,
                        originX + clipWidth - matchState.baseX - matchState.widths[matchState.frameIndexes[0]],
                        originY+matchState.baseY,
                        matchState.widths[matchState.frameIndexes[0]],
                        matchState.heights[matchState.frameIndexes[0]],
                        matchState.anchorXs[matchState.frameIndexes[0]],
                        matchState.anchorYs[matchState.frameIndexes[0]],
                        1);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            } else {
                g.setClip(originX + clipWidth - (matchState.baseX+matchState.offsetXs[matchState.activeIndex]) - matchState.widths[matchState.frameIndexes[matchState.activeIndex]],
                        originY+matchState.baseY+matchState.offsetYs[matchState.activeIndex],
                        matchState.widths[matchState.frameIndexes[matchState.activeIndex]],
                        matchState.heights[matchState.frameIndexes[matchState.activeIndex]]);
                drawRepeatedImage(
                        g,
                        bowlerSprite,
                        originX + clipWidth - (matchState.baseX+matchState.offsetXs[matchState.activeIndex]) - matchState.widths[matchState.frameIndexes[matchState.activeIndex]],
                        originY+matchState.baseY+matchState.offsetYs[matchState.activeIndex],
                        matchState.widths[matchState.frameIndexes[matchState.activeIndex]],
                        matchState.heights[matchState.frameIndexes[matchState.activeIndex]],
                        matchState.anchorXs[matchState.frameIndexes[matchState.activeIndex]],
                        matchState.anchorYs[matchState.frameIndexes[matchState.activeIndex]],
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
        if(!matchState2.offlineMode){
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
