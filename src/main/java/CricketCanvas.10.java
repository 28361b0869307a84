import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Paints the menu and match-setup screens; which screen is drawn depends on screenId. Layout
 * coordinates assume a 240-pixel-wide, 320-pixel-tall display.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {

   /**
    * screenHeight (240) is used as the horizontal extent everywhere: screenHeight / 2 = 120 is the
    * centre x of titles and labels. screenWidth (320) is used vertically, so screenWidth - 20 =
    * 300 is a y near the bottom.
    */
   public int screenWidth = 320;
   public int screenHeight = 240;
   public int backgroundColor = 0x56919f;
   public int lineColor = 0x6b6f6f;
   public String awayTeamName;

   public MidiPlayer screenManager;

   public int extrasTotal = 0;

   public cricket midlet;

    public Random random = new Random();

   public boolean active;
   public boolean continuePromptOpen;
   public boolean battingAuto;
   public boolean ready;
   public boolean firstTeamSelect;

   public int clipOffsetX;
   public int clipOffsetY;

   public Image ballImage;
   public Image ballImage4;
   public Image arrowImage4;
   public Image cupImage;
   public Image batsmanLogo;
   public Image flagImage;
   public Image iconImage;
    public Image crowdImage2;
    public Image fieldImage;
    public Image crowdImage3;

   public keeper animator;
    public Innings matchState2;
    // strip of team badges, 22 pixels per team
    public Image flagImage;
    public Image backgroundImage;

   /**
    * Both statics are rewritten on every paintState call from the cursor arrays of the current
    * screen.
    */
   public static byte difficultyLevel;
   public static byte first;

    public byte screenId;
   public int currentItemY;
   public byte[] cursorPos;
   public static byte[] itemCountPerScreen;
   public  byte[] cursorMin;
   public short[] ballScores;
      public String[] itemLabels;

   public boolean ballBounced;
   public boolean leavingMenu;
   public boolean finished;
   public boolean gameOver;

   public int fieldSettingIndex;
   public  String[] fieldLabels;
   public String[] teamNames;
   public short homeTeam;
   public short awayTeam;

    public int selectedIndex2;

   public KitSpriteLoader fonts;
   public BitmapFont textRenderer;

    public boolean backDisabled;


      private void paintMatchSetup(Graphics graphics) {
        int width = getWidth();
        int height = getHeight();
        drawChrome(graphics);
        String s;
        if (matchState2.isHome)
        {
            s = "SEMI FINAL";
        }
        else if (matchState2.isTossWon)
        {
            s = "FINAL";
        }
        else
        {
            s = "ROUND ROBIN";
        }
        // Drawing the same string again one pixel to the right thickens the strokes into a bold
        // title.
        textRenderer.drawText(graphics, fonts.fontImages[0], s, screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], s, (screenHeight / 2) + 1, 12, 17, 11);
        graphics.drawImage(batsmanLogo, 150, 51, 20);
        graphics.setColor(backgroundColor);
        graphics.fillRoundRect(10, 81, 220, 11, 0, 0);
        graphics.fillRoundRect(10, 185, 220, 11, 0, 0);
        // The clip is a 22x16 window. The strip is shifted left by index * 22, so only that team's
        // badge shows. For example, index 3 draws the strip 66 pixels left.
        graphics.setClip(getWidth() / 2 - 10, 104, 22, 16);
        // Anchor 0 is treated as TOP|LEFT by MIDP.
        graphics.drawImage(flagImage, getWidth() / 2 - 10 - homeTeam * 22, 104, 0);
        graphics.setClip(0, 0, getWidth(), getHeight());
        textRenderer.drawText(graphics, fonts.fontImages[1], teamNames[homeTeam], screenHeight / 2, 83, 17, 10);
        textRenderer.drawText(graphics, fonts.fontImages[0], "VS", screenHeight / 2, 133, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "VS", (screenHeight / 2) + 1, 133, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[1], teamNames[awayTeam], screenHeight / 2, 187, 17, 10);
        graphics.setClip(getWidth() / 2 - 10, 158, 22, 16);
        graphics.drawImage(flagImage, (getWidth() / 2) - 10 - awayTeam * 22, 158, 0);
        if(backDisabled==false)
        drawSoftKeys(graphics, "NEXT", "BACK");
        else drawSoftKeys(graphics, "NEXT", "");
        graphics.setClip(0, 0, getWidth(), getHeight());
        // The clip grows up and left by clipOffsetX/Y, so later drawing can reach negative
        // coordinates down to -clipOffsetX, -clipOffsetY.
        graphics.setClip(-clipOffsetX,-clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
    }


   private void paintSoundOptions(Graphics graphics) {
        drawChrome(graphics);
        paintTitle(graphics);
        graphics.setColor(backgroundColor);
        // Rows are 13 pixels apart. selectedIndex2 must be 0 or 1, because it indexes fonts.fontImages
        // directly and (selectedIndex2 + 1) % 2 picks the other style for the other row.
        graphics.fillRoundRect(10, 143 + selectedIndex2 * 13, 220, 11, 0, 0);
        graphics.setColor(lineColor);
        for (int i = 0; i < 3; i++)
        {
            graphics.fillRoundRect(10, 141 + i * 13, 220, 2, 0, 0);
        }

        textRenderer.drawText(graphics, fonts.fontImages[(selectedIndex2 + 1) % 2], "SOUND", screenHeight / 2, 145, 17, 10);
        if (extrasTotal > 0)
        {
            if ((selectedIndex2 + 1) % 2 == 1)
            {
                graphics.setColor(0,0,0);
            }
            else{
             graphics.setColor(255,255,255);
        }
        // volume bars: three outlines, then one filled bar per level
        for (int j = 0; j < 3; j++)
        {
            // Bar j starts at y = 147 - j and is 4 + j tall, so every bar ends at y = 151 and they
            // rise left to right, 4 pixels apart.
            graphics.fillRoundRect((screenHeight >> 1) + 20 + 1 + j * 4, 148 - j - 1, 2, 4 + j, 0, 0);
        }
        // The colours swap relative to the outlines, so the filled level differs from the outline
        // colour on both a highlighted and a plain row.
        if ((selectedIndex2 + 1) % 2 == 1)
        {
            graphics.setColor(255,255,255);
        }
        else {
            graphics.setColor(0,0,0);
        }

        for (int k = 0; k < extrasTotal; k++)
        {
            graphics.fillRoundRect((screenHeight >> 1) + 20 + 1 + k * 4, 148 - k - 1, 2, 4 + k, 0, 0);
        }
        }
        else {
            textRenderer.drawText(graphics, fonts.fontImages[(selectedIndex2 + 1) % 2], "OFF", (screenHeight / 2) + 20, 145, 20, 10);
        }
        if (battingAuto)
        {
            textRenderer.drawText(graphics, fonts.fontImages[selectedIndex2] , "BATTING AUTO", screenHeight / 2 + 10, 158, 17, 10);
        }
        else {
            textRenderer.drawText(graphics, fonts.fontImages[selectedIndex2] , "BATTING MANUAL", screenHeight / 2 + 10, 158, 17, 10);

        }
        drawSoftKeys(graphics, "SELECT", "BACK");
    }

    private void paintLoadGame(Graphics graphics) {
        drawChrome(graphics);
        textRenderer.drawText(graphics, fonts.fontImages[0], "LOAD GAME", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "LOAD GAME", (screenHeight / 2) + 1, 12, 17, 11);
        for (int i = 0; i < midlet.recordStore.savedGames.size(); i++)
        {
            // Every saved name must contain "-". With indexOf returning -1, substring(0, -1)
            // throws. Only the text after the first dash is drawn.
            String substring = ((String)midlet.recordStore.savedGames.elementAt(i)).substring(0, ((String)midlet.recordStore.savedGames.elementAt(i)).indexOf("-"));
            String s2 = ((String)midlet.recordStore.savedGames.elementAt(i)).substring(((String)midlet.recordStore.savedGames.elementAt(i)).indexOf("-") + 1);

            graphics.setColor(backgroundColor);
            graphics.fillRoundRect(10, screenWidth / 2 - 12, 220, 11, 0, 0);
            textRenderer.drawText(graphics, fonts.fontImages[1], s2, screenHeight / 2, screenWidth / 2 - 10, 17, 10);
        }
    }


     private void paintFieldSettings(Graphics graphics) {
        int width = getWidth();
        int height = getHeight();
        graphics.drawImage(backgroundImage, 0, 0, 20);
        graphics.setColor(255, 255, 255 );
        graphics.fillRoundRect(0, 7, screenHeight, 17, 0, 0);
        graphics.setColor(0x8d9191);
        graphics.fillRoundRect(7, 41, 225, 223, 8, 8);
        graphics.setColor(255, 255, 255 );
        graphics.fillRoundRect(10, 44, 220, 217, 8, 8);
        graphics.setColor(255, 255, 255 );
        graphics.fillRoundRect(0, screenWidth - 20, screenHeight, 17, 0, 0);
        graphics.drawImage(flagImage, 20, 7, 20);
        textRenderer.drawText(graphics, fonts.fontImages[0], "FIELD SETTINGS", screenHeight / 2, 13, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "FIELD SETTINGS", (screenHeight / 2) + 1, 13, 17, 11);
        graphics.setColor(0x99e3eb);
        // Arc sizes equal to the rectangle size turn the rounded rectangle into an ellipse.
        graphics.fillRoundRect(15, 50, 0xab, 184, 0xab, 184);
        graphics.setColor(0x5c7c81);
        graphics.fillRoundRect(17, 52, 0xa7, 180, 0xa7, 180);
        graphics.setColor(0xce1724);
        graphics.fillRoundRect(100, 108, 3, 3, 0, 0);
        graphics.setColor(0, 255, 0);
        graphics.fillRoundRect(95, 190, 3, 3, 0, 0);
        graphics.setColor(0x85a1a1);
        graphics.fillRoundRect(90, 118, 27, 50, 0, 0);
        graphics.setColor(0xdee3e4);
        graphics.fillRoundRect(91, 119, 25, 48, 0, 0);
        graphics.setColor(0x7d898a);
        graphics.fillRoundRect(88, 125, 31, 1, 0, 0);
        graphics.fillRoundRect(88, 160, 31, 1, 0, 0);
        graphics.fillRoundRect(94, 122, 19, 1, 0, 0);
        graphics.fillRoundRect(94, 163, 19, 1, 0, 0);
        graphics.fillRoundRect(93, 119, 1, 6, 0, 0);
        graphics.fillRoundRect(93, 161, 1, 6, 0, 0);
        graphics.fillRoundRect(113, 119, 1, 6, 0, 0);
        graphics.fillRoundRect(113, 161, 1, 6, 0, 0);
       if(screenId !=3 && midlet.screen!="about" && midlet.screen!="instruction")
        graphics.drawImage(batsmanLogo, 150, 51, 20);
        graphics.drawImage(iccLogo, 185, 47, 20);
        graphics.setColor(0xe4f7fb);
        // fielder positions, scaled down to the minimap and placed by quadrant
        for (short i = 0; i < 9; i++)
        {
            // Table entries are divided back by 1000, and each entry covers 10 angle units, so
            // angle / 10 must stay inside the tables. For example, radius 900 with a table value
            // of 1000 gives off_x 900, which is 100 on the map after the /9 scale.
            short off_x = (short)(int)(animator.fielder_distance[i] * keeper.COS_TABLE[animator.fielder_angles[i] / 10] / 1000L);
            short off_y = (short)(int)(animator.fielder_distance[i] * keeper.SIN_TABLE[animator.fielder_angles[i] / 10] / 1000L);
            short x = (short)(off_x / 9);
            short y = (short)(off_y / 9);
            // The quadrant picks the sign of each offset around the map centre (96, 140); quadrant
            // 1 is up-left and 4 is down-right. Any other value leaves the dot at the raw scaled
            // offset from the screen origin.
            if (animator.fielder_quadrant[i] == 1)
            {
                x = (short)(96 - x);
                y = (short)(140 - y);
            }
            else if (animator.fielder_quadrant[i] == 2)
            {
                x = (short)(96 + x);
                y = (short)(140 - y);
            }
            else if (animator.fielder_quadrant[i] == 3)
            {
                x = (short)(96 - x);
                y = (short)(140 + y);
            }
            else if (animator.fielder_quadrant[i] == 4)
            {
                x = (short)(96 + x);
                y = (short)(140 + y);
            }
            graphics.fillRoundRect(x, y, 3, 3, 0, 0);
        }
        graphics.drawImage(batsmanLogo, 150, 51, 20);
        graphics.setColor(backgroundColor);
        graphics.fillRoundRect(10, 242, 220, 11, 0, 0);
        if (matchState2.matchPhase == 2)
        {
            graphics.setColor(255, 255, 255);
            // In phase 2, a small triangle sits on each side of the label. Columns 1, 3 and 5
            // pixels tall form one pointing left at x 80 to 82 and one pointing right at x 158 to
            // 160.
            graphics.fillRoundRect((screenHeight / 2) - 40, 247, 1, 1, 0, 0);
            graphics.fillRoundRect((screenHeight / 2) - 39, 246, 1, 3, 0, 0);
            graphics.fillRoundRect((screenHeight / 2) - 38, 245, 1, 5, 0, 0);
            graphics.fillRoundRect((screenHeight / 2) + 40, 247, 1, 1, 0, 0);
            graphics.fillRoundRect((screenHeight / 2) + 39, 246, 1, 3, 0, 0);
            graphics.fillRoundRect((screenHeight / 2) + 38, 245, 1, 5, 0, 0);
        }
        textRenderer.drawText(graphics, fonts.fontImages[1], fieldLabels[fieldSettingIndex], screenHeight / 2, 244, 17, 10);
    }


        private void paintState(Graphics graphics) {
        first = cursorMin[screenId];
        difficultyLevel = cursorPos[screenId];
        // On the main menu, outside of leaving it, both cursor values and the drawn labels
        // (itemLabels[j + 1]) are shifted by one. This skips the first label entry.
        if (screenId == 1 && !leavingMenu)
        {
            first = (byte)(cursorMin[screenId] + 1);
            difficultyLevel = (byte)(cursorPos[screenId] + 1);
        }
        paintTitle(graphics);
        // Each sub-screen painter runs once per item, repainting the whole screen each time. With
        // itemCountPerScreen 0, only the title is drawn.
        for (int j = 0; j < itemCountPerScreen[screenId]; j++)
        {
            // The list length chooses the starting row in ballScores. For example, 3 items read
            // ballScores[2] to [4], so the array must hold itemCountPerScreen plus that offset.
            if (itemCountPerScreen[screenId] == 4 || itemCountPerScreen[screenId] == 5)
            {
                currentItemY = ballScores[j + 1];
            }
            else if (itemCountPerScreen[screenId] == 2 || itemCountPerScreen[screenId] == 3)
            {
                currentItemY = ballScores[j + 2];
            }
            else {
                currentItemY = ballScores[j];
            }
            if (screenId == 4)
            {
                drawRankings(graphics);
            }
            else if (screenId == 3)
            {
                drawTeamSelect(graphics);
            }
            else if (screenId == 20)
            {
                drawGroupTables(graphics);
            }
            else if (screenId == 21)
            {
                paintMatchSetup(graphics);
            }
            else if (screenId == 22)
            {
                drawToss(graphics);
            }
            else if (screenId == 23 || screenId == 24)
            {
            }
            else if (screenId == 26)
            {
                paintSoundOptions(graphics);
            }
            else if (screenId == 27)
            {
                paintLoadGame(graphics);
            }
            else if (screenId == 29)
            {
                paintFieldSettings(graphics);
            }
            else if (screenId == 30 || screenId == 32 || (screenId == 3 && screenId == 4 && screenId == 20 && screenId == 22 && screenId == 23  && screenId == 24 && screenId == 26 && screenId == 27 && screenId == 28 && screenId == 29  && screenId == 30 && screenId == 32))
            {
            }
            else {
                if (screenId == 7)
                {
                    textRenderer.drawText(graphics, fonts.fontImages[0], "YOU WON THE TOSS, SELECT TO", 30, 80, 20, 11);
                    textRenderer.drawText(graphics, fonts.fontImages[0], "YOU WON THE TOSS, SELECT TO", 31, 80, 20, 11);
                }
                if (screenId == 1 && !leavingMenu)
                {
                    graphics.setColor(153,153,153 );
                    textRenderer.drawText(graphics, fonts.fontImages[0], itemLabels[j + 1], screenHeight / 2, currentItemY, 17, 10);
                }
                else {
                    graphics.setColor(153,153,153 );
                    textRenderer.drawText(graphics, fonts.fontImages[0], itemLabels[j], screenHeight / 2, currentItemY, 17, 10);
                }
            }
            // Cleared on every item pass, so it is always false after painting a screen with
            // items.
            ballBounced = false;
        }
    }

     private void paintTitle(Graphics graphics)
  {
    graphics.setColor(255,255,255 );
    switch (screenId)
    {
    case 1:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "MENU", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "MENU", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 2:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "NEW GAME", 108, 12, 17, 10);
    	break;
    case 3:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "SELECT TEAM", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "SELECT TEAM", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 4:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "SELECT PLAYERS", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "SELECT PLAYERS", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 5:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "SELECT OVERS", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "SELECT OVERS", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 6:
    case 7:
    case 22:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "TOSS SELECTION", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "TOSS SELECTION", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 8:
    case 10:
    case 16:
    case 17:
    case 18:
    case 19:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "OPTIONS", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "OPTIONS", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 9:
    case 11:
    case 14:
    case 25:
   	textRenderer.drawText(graphics, fonts.fontImages[0], "MENU", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "MENU", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 12:
    case 13:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "STATISTICS", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "STATISTICS", (screenHeight / 2) + 1, 12, 17, 11);

    	break;
    case 15:
    	// Anchor 20 is TOP|LEFT. These titles use the default system font, not textRenderer.
    	graphics.drawString("Net Practice", 8, 8, 20);
    	break;
    case 20:
    case 21:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "TOURNAMENT", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "TOURNAMENT", (screenHeight / 2) + 1, 12, 17, 11);

    	break;
    case 23:
    	graphics.drawString("Quickmatch", 8, 8, 20);
    	break;
    case 24:
    	graphics.drawString("Scenario", 8, 8, 20);
    	break;
    case 26:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "SETTINGS", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "SETTINGS", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    case 27:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "LOAD GAME", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "LOAD GAME", (screenHeight / 2) + 1, 12, 17, 11);

    	break;
    case 28:
    	graphics.drawString("MultiPlayer", 8, 8, 20);
    	break;

    case 29:
        textRenderer.drawText(graphics, fonts.fontImages[0], "FIELD SETTINGS", screenHeight / 2, 12, 17, 10);
        break;
    case 30:
    	graphics.drawString("Discovering", 8, 8, 20);
    	break;
    case 31:
    	textRenderer.drawText(graphics, fonts.fontImages[0], "HALL OF FAME", screenHeight / 2, 12, 17, 11);
        textRenderer.drawText(graphics, fonts.fontImages[0], "HALL OF FAME", (screenHeight / 2) + 1, 12, 17, 11);
    	break;
    }
  }

}
