import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Main game canvas: wraps text for the about screen, draws the frame and soft keys,
// and dispatches painting by the current screen.
public final class CricketCanvas extends FullCanvas implements Runnable {

  /**
   * paint compares screenHeight with getWidth(), so this field holds the horizontal extent (320)
   * and screenHeight the vertical one (240) only in name; layout code throughout uses screenHeight
   * for x and screenWidth for y.
   */
  public int screenWidth = 320;
  public int screenHeight = 240;
  public boolean paused2 = false;
  public int backgroundColor = 5673375;
  public String message;
  public MidiPlayer screenManager;
  public int extrasTotal = 0;
  public cricket midlet;
  public int frame;
  public Random random = new Random();
  public Font bigFont;
  public boolean hasPrevPage;
  public int clipOffsetX;
  public int clipOffsetY;
  public Image batsmanLogo;
  public Image flagImage;
  public Image batImage;
  public Image iconImage;
  public Image crowdImage2;
  public Image backgroundImage;
  public byte screenId;
  public short homeTeam;
  public short[] batterOrder;
  public KitSpriteLoader fonts;
  /**
   * Shared by all instances and only ever appended to here, so repeated wrapText calls accumulate
   * lines.
   */
  public static Vector aboutLines;
  public int hintTimer;
  public BitmapFont textRenderer;
  public boolean paused;

    // Splits the text into lines no wider than hintTimer and appends them to aboutLines;
    // words that are too wide on their own are broken character by character.
    private void wrapText(String s) {
        String s1 = "";
        String s2 = null;

        while (true) {
            if (s.equals("")) {
                break;
            }

            // The trailing space guarantees indexOf(" ") finds a separator, so the last word is
            // handled like the others.
            s += " ";
            s2 = s.substring(0, s.indexOf(" ")).trim();
            if (this.bigFont.stringWidth(s2) < this.hintTimer) {
                String s3 = s1 + s.substring(0, s.indexOf(" ")) + " ";
                // The word is not consumed here: the current line is flushed and the next pass
                // retries the same word on an empty line.
                if (this.bigFont.stringWidth(s3) > this.hintTimer) {
                    aboutLines.addElement(s1);
                    s1 = "";
                } else {
                    s1 = s3;
                    s = s.trim() + " ";
                    // Drops the word just placed from the remaining text.
                    s = s.substring(s.indexOf(" ")).trim();
                }
                s = s.trim();
                continue;
            } else {
                if (!s1.equals("")) {
                    aboutLines.addElement(s1);
                }

                s1 = "";
                do {
                    if (s2.equals("")) {
                        break;
                    }

                    String s4 = s1 + s2.substring(0, 1);
                    if (this.bigFont.stringWidth(s4) > this.hintTimer) {
                        aboutLines.addElement(s1);
                        s1 = "";
                        // Once the remainder fits on a line, it goes back to the normal word path
                        // instead of being split further.
                        if (this.bigFont.stringWidth(s2) <= this.hintTimer) {
                            break;
                        }
                    } else {
                        s1 = s4;
                        s2 = s2.substring(1, s2.length());
                        // s loses one character in step with s2, so s still starts with the
                        // unplaced rest of the word.
                        s = s.substring(1, s.length());
                    }
                } while (true);
                continue;
            }
        }

        if (!s1.equals("")) {
            aboutLines.addElement(s1);
        }
    }

  /**
   * An empty string adds no lines, but the canvas still repaints.
   */
  public final void showText(String text) {
    this.wrapText(text);
    this.repaint();
  }

    private void drawChrome(Graphics graphics) {
    graphics.drawImage(this.backgroundImage, 0, 0, 20);
    graphics.setColor(255, 255, 255);
    graphics.fillRoundRect(0, 7, this.screenHeight, 17, 0, 0);
    graphics.setColor(9277841);
    graphics.fillRoundRect(7, 41, 225, 223, 8, 8);
    graphics.setColor(255, 255, 255);
    graphics.fillRoundRect(10, 44, 220, 217, 8, 8);
    // The batsman logo is left out on screen 3 and on the about and instruction screens.
    if (this.screenId != 3 && this.midlet.screen != "about" && this.midlet.screen != "instruction")
    {
       graphics.drawImage(this.batsmanLogo, 150, 51, 20);
    }

    graphics.drawImage(this.iccLogo, 185, 47, 20);
    graphics.setColor(255, 255, 255);
    graphics.fillRoundRect(0, this.screenWidth - 20, this.screenHeight, 17, 0, 0);
    graphics.drawImage(this.flagImage, 20, 7, 20);
  }

  private void drawSoftKeys(Graphics graphics, String leftLabel, String rightLabel) {
    this.textRenderer.drawText(graphics, this.fonts.fontImages[0], leftLabel, 7, this.screenWidth - 6, 36, 11);
    // Each label is drawn twice, one pixel apart, to thicken it.
    this.textRenderer.drawText(graphics, this.fonts.fontImages[0], leftLabel, 8, this.screenWidth - 6, 36, 11);
    this.textRenderer.drawText(graphics, this.fonts.fontImages[0], rightLabel, this.screenHeight - 7, this.screenWidth - 6, 40, 11);
    this.textRenderer.drawText(graphics, this.fonts.fontImages[0], rightLabel, this.screenHeight - 8, this.screenWidth - 6, 40, 11);
  }

    private void drawSoundPrompt(Graphics graphics) {
        graphics.setClip(0, 0, screenHeight, screenWidth);
        graphics.setColor(0xffffff);
        graphics.fillRoundRect(0, 0, screenHeight, screenWidth, 0, 0);
        graphics.drawImage(batsmanLogo, screenHeight / 2, 17, 17);
        graphics.setColor(backgroundColor);
        graphics.fillRoundRect(0, 222, screenHeight, 31, 0, 0);
        textRenderer.drawText(graphics, fonts.fontImages[1], "DO YOU WANT TO ACTIVATE SOUND?", screenHeight / 2, 234, 17, 10);
        drawSoftKeys(graphics, "YES", "NO");
    }

 public final void paint(Graphics graphics) {
     System.out.println("type ::::: " + midlet.screen +" "+screenId);

    try {
    // Resets any leftover translation so all drawing starts from the display origin.
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    // Any size other than 240 wide by 320 high shows the rotate prompt and resets selection and
    // the paused flags instead of the current screen.
    if (screenHeight!=this.getWidth() || screenWidth!=this.getHeight())
    {
       hideNotify();
       // Covers 240 + 80 = 320 pixels across, the width of the rotated display.
       graphics.setClip(0, 0 ,(screenHeight + 80), screenWidth);
       graphics.setColor(19, 67, 39);
       graphics.fillRect(0, 0,(screenHeight + 80), screenWidth);
       graphics.setColor(255, 255, 255);
       graphics.drawString("Please Switch The Screen", (screenHeight>>1) + 33, (screenWidth>>1) - 70, 17);
       graphics.drawString("Back To Potrait Mode", (screenHeight>>1) + 33, (screenWidth>>1) - 50, 17);

       hasPrevPage = false;
       this.extrasTotal = 0;
       paused2 = true;
    }else{

     paused2 = false;
    graphics.setClip(-this.clipOffsetX, -this.clipOffsetY, this.getWidth() + this.clipOffsetX, this.getHeight() + this.clipOffsetY);
      if (this.midlet.screen == "logo") {

        this.drawIntro(graphics);
      } else if (this.midlet.screen == "asksound") {
        drawSoundPrompt(graphics);
      } else if (this.midlet.screen == "splash") {

        this.drawPressFive(graphics);
      } else if (this.midlet.screen != "about" && this.midlet.screen != "instruction") {
        if (this.midlet.screen == "scores") {

          this.drawHallOfFame(graphics);
        } else if (this.midlet.screen == "menu") {

          this.renderScreen(graphics);
        } else if (this.midlet.screen == "canvas") {
          this.screenManager.stop();
          // The scene is drawn shifted by the clip offsets; translating back afterwards keeps the
          // pause overlay in screen coordinates.
          graphics.translate(this.clipOffsetX, this.clipOffsetY);
          graphics.setClip(-this.clipOffsetX, -this.clipOffsetY, this.getWidth() + this.clipOffsetX, this.getHeight() + this.clipOffsetY);
          this.drawGameScreen(graphics);
          graphics.translate(-this.clipOffsetX, -this.clipOffsetY);
        } else if (this.midlet.screen == "stats") {

          this.paintScreen(graphics);
        }
      } else {

          this.drawAbout(graphics);
      }
    }
    // Drawn after every screen, including the rotate prompt, so it stays on top.
    if (this.paused) {
        graphics.setColor(9277841);
        graphics.fillRoundRect(41, 118, 155, 66, 8, 8);
        graphics.setColor(0xffffff);
        graphics.fillRoundRect(44, 121, 149, 60, 8, 8);
        graphics.setColor(this.backgroundColor);
        graphics.fillRoundRect(47, 124, 143, 54, 8, 8);
        this.textRenderer.drawText(graphics, this.fonts.fontImages[1], "GAME PAUSED", this.screenHeight / 2, 138, 17, 10);
        this.textRenderer.drawText(graphics, this.fonts.fontImages[1], "PRESS 5 TO CONTINUE", this.screenHeight / 2, 154, 17, 10);
      }
    } catch (Exception e) {
      // errors while drawing are ignored
    }
    // Runs even after a swallowed exception, so the next paint never inherits a translation.
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
  }

  /**
   * Returns 0 when homeTeam is among the first four entries of batterOrder, otherwise 1;
   * batterOrder needs at least four entries.
   */
  private int validateSelection() {
    for (int index = 0; index < 4; ++index) {
      if (this.homeTeam == this.batterOrder[index]) {
        return 0;
      }
    }

    return 1;
  }
}
