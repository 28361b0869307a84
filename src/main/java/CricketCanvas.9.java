import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main game canvas: draws the menu and match screens.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {

    public int               screenWidth    = 320;
    public int               screenHeight   = 240;
    public boolean           paused2        = false;

    public int backgroundColor = 0x56919F;
    public int lineColor = 0x6B6F6F;

    public String            statusText;
    public String            awayTeamName;
    public boolean           exitPending;

    public int               selectedIndex  = 0;

    public cricket         midlet;

    public int                frame;
    public boolean           hasTransition  = false;
    public Random            random         = new Random();
    public boolean           active        = false;

    public boolean           ready;
    public boolean           active2;
    public boolean           battingAuto;
    public boolean           continuePromptOpen;
    public boolean           gameOver;
    public int               clipOffsetX;
    public int               clipOffsetY;

    public Image             ballImage;
    public Image             ballHitImage;
    public Image             backgroundImage4;
    public Image             bowlerImage;
    public Image             batsmanLogo;
    public Image             flagImage;
    public Image             statsImage;
    public Image             iconImage;

    public ActionPanel          fielders;
    public Innings        matchState2;
    public short             highlightX;

    public short             ballCounts;
    public short             selectedSlot;

    public Image             backgroundImage;
    public Image             flagImage;
    public Image             arrowImage;
    public Image             arrowMenuImage;

    public String[][]          configTable;

    public static byte          difficultyLevel;
    public static byte          firstItemIndex;
    public byte               defaultOver;
    public byte               screenId;

    public byte[]             cursorPos;
    public byte[]             cursorMin;
    public String[]           itemLabels;

    public  boolean            ballBounced;
    public  boolean            ballCaught;
    public  boolean            leavingMenu;
    public boolean            clockRunning;
    public boolean            hasPrevPage;
    public  boolean            finished;
    public boolean            batsmanRequested;
    public int                runsScored;
    public  int                innings;
    public int                playerCount;

    public short[]            captainIndexes;
    public String[]           teamNames;
    public String[]           playerNames;
    public short              homeTeam;
    public  short              awayTeam;
    public  short[]            fieldOrder1;
    public short[]            fieldPlacements;
    public  short              selectedArea;

    public  boolean            electedBat;
    public boolean            electedBowl;

    public KitSpriteLoader            fonts;
    public Image              batsmanSprite;

    public static Vector        aboutLines;
    public byte               aboutScroll;
    public static byte          linesPerPage;

    public int                 messageTimer;
    public int                 introFrames;
    public BitmapFont              textRenderer;
    public int                presentTimer;
    public int                creditX;
    public int                creditWidth;
    public boolean            animationStep;
    public boolean            clipReset;
    public boolean            dialogOpen;
    public int[]              shotDelays;


    /**
     * Draws the hall of fame from midlet.recordStore; each record line is drawn only when its value is
     * non-zero and its name is set.
     */
    private void drawHallOfFame(Graphics g) {
        drawChrome(g);
        // Each title is drawn twice, one pixel apart horizontally, to give a bold look; the same
        // pairing recurs on every screen title.
        textRenderer.drawText(g, fonts.fontImages[0], "HALL OF FAME", 96, 12, Graphics.TOP | Graphics.LEFT, 11);
        textRenderer.drawText(g,fonts.fontImages[0], "HALL OF FAME", 96+1, 12, Graphics.TOP | Graphics.LEFT, 11);

        g.setColor(0xFFFFFF);
        g.setColor(backgroundColor);
        g.fillRoundRect(10, 82, 220, 148, 0, 0);
        g.drawImage(batsmanLogo, 150, 51, Graphics.TOP | Graphics.LEFT);

        textRenderer.drawText(g, fonts.fontImages[1], "HIGHEST INDIVIDUAL SCORE", 15, 100, Graphics.TOP | Graphics.LEFT, 10);
        textRenderer.drawText(g, fonts.fontImages[1], "BEST INNINGS BOWLING", 15, 145, Graphics.TOP | Graphics.LEFT, 10);
        textRenderer.drawText(g, fonts.fontImages[1], "HIGHEST TOTAL", 15, 190, Graphics.TOP | Graphics.LEFT, 10);

        if(midlet.recordStore.batterOneName!=null && midlet.recordStore.batterOneScore!=0)textRenderer.drawText(g, fonts.fontImages[1], midlet.recordStore.batterOneName+"   : "+midlet.recordStore.batterOneScore, 15, 120, Graphics.TOP | Graphics.LEFT, 10);
        if(midlet.recordStore.bowlerOneName!=null && midlet.recordStore.bowlerOneWickets!=0)textRenderer.drawText(g, fonts.fontImages[1], midlet.recordStore.bowlerOneName+"   : "+midlet.recordStore.bowlerOneWickets+"/"+midlet.recordStore.bowlerOneRuns, 15, 165, Graphics.TOP | Graphics.LEFT, 10);
        // Only the larger of the two highest totals is shown; on a tie the second one is used.
        if(midlet.recordStore.batterTwoScore>midlet.recordStore.batterThreeScore){if(midlet.recordStore.batterTwoName!=null && midlet.recordStore.batterTwoScore!=0)textRenderer.drawText(g, fonts.fontImages[1], midlet.recordStore.batterTwoName+"   : "+midlet.recordStore.batterTwoScore, 15, 215, Graphics.TOP | Graphics.LEFT, 10);}
        else {if(midlet.recordStore.batterThreeName!=null && midlet.recordStore.batterThreeScore!=0)textRenderer.drawText(g, fonts.fontImages[1], midlet.recordStore.batterThreeName+"   : "+midlet.recordStore.batterThreeScore, 15, 215, Graphics.TOP | Graphics.LEFT, 10);}

        drawSoftKeys(g, "", "BACK");
    }

    private void drawAbout(Graphics g) {
        drawChrome(g);
        // This is a reference comparison, so it matches only when state was assigned this same
        // string literal, not an equal string built at runtime.
        if(midlet.screen == "instruction"){
        textRenderer.drawText(g, fonts.fontImages[0], "INSTRUCTIONS", 96, 12, Graphics.TOP | Graphics.LEFT, 11);
        textRenderer.drawText(g,fonts.fontImages[0], "INSTRUCTIONS", 96+1, 12, Graphics.TOP | Graphics.LEFT, 11);
        }
        else {
                textRenderer.drawText(g, fonts.fontImages[0], "ABOUT", 104, 12, Graphics.TOP | Graphics.LEFT, 11);
         textRenderer.drawText(g,fonts.fontImages[0], "ABOUT", 104+1, 12, Graphics.TOP | Graphics.LEFT, 11);
        }
         g.setColor(backgroundColor);
         g.fillRoundRect(10, 82, 220, 148, 0, 0);
        g.setColor(0xFFFFFF);
        int i = aboutScroll;
        int j = 0;
        // Draws at most linesPerPage + 2 lines starting at aboutScroll, 12 px apart from
        // messageTimer; e.g. linesPerPage 10 and aboutScroll 0 draws lines 0 to 11.
        while(i < aboutLines.size() && i <= aboutScroll + linesPerPage + 1)
        {
            String s = (String)aboutLines.elementAt(i);
            textRenderer.drawText(g, fonts.fontImages[1], s, 20, messageTimer + j * 12, Graphics.TOP | Graphics.LEFT, 10);
            i++;
            j++;
        }
        // The up arrow appears only once the page has scrolled past the first line.
        if(aboutScroll > 0)
            g.drawImage(arrowMenuImage, screenHeight  / 2 - arrowMenuImage.getWidth() / 2, 70, Graphics.TOP | Graphics.LEFT);
        // The down arrow appears only while lines remain below the drawn window.
        if(aboutScroll + linesPerPage + 1 < aboutLines.size())
            drawRepeatedImage(g, arrowMenuImage, screenHeight  / 2 - arrowMenuImage.getWidth() / 2, 240, 8, 4, 0, 0, 0);
         drawSoftKeys(g, "", "BACK");
    }


    /**
     * Shows the splash for the first five paints, then switches to the sound prompt.
     */
    private void drawIntro(Graphics g) {
        g.setColor(0xffffff);
        g.fillRoundRect(0, 0, getWidth(), getHeight(), 0, 0);
        // Centring uses screenHeight (240) across and screenWidth (320) down, matching the
        // 240-wide, 320-tall layout the other screens draw on.
        if(introFrames<5)g.drawImage(midlet.images[1], screenHeight / 2 - midlet.images[1].getWidth() / 2, screenWidth/2-midlet.images[1].getHeight()/2, Graphics.TOP | Graphics.LEFT);
        introFrames++;
        // introFrames reaches 5 only once, so the state change and loadImages2 run a single time;
        // later paints keep counting and draw only the white fill.
        if(introFrames==5) { midlet.screen="asksound"; loadImages2();repaint();}
    }


    private void drawPressFive(Graphics g)
    {
        g.drawImage(splashBg, 0, 0, Graphics.TOP | Graphics.LEFT);
        // the prompt blinks: hidden for three of every six frames
        if(presentTimer++ % 6 != 3 && presentTimer % 6!=4 &&  presentTimer % 6 !=5)
        textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", 188, 309, Graphics.TOP | Graphics.LEFT, 10);
    }

    // Reads comma-separated rows into configTable until a '#' line starts.
    private void loadConfig(String fileName)
    {
        int ch=0,ch1=0,y=0;
        InputStream i = getClass().getResourceAsStream('/' + fileName);
        // configTable must already be allocated with enough rows and columns for the file. Any
        // failure, including a missing resource, ends loading quietly and keeps the rows read so
        // far.
        try {
            for(ch=i.read(); (char)ch != '#'; y++)
            {
                configTable[y][0]="";
                while( (char)ch != '\n')
                {
                    ch=i.read();
                    if((char)ch == ','){
                        ch1++; configTable[y][ch1]="";
                    }
                    else configTable[y][ch1] += (char)ch;
                }
                ch=i.read();
                // The column index restarts at 0 for each new row.
                ch1=0;
            }
            i.close();
        }
        catch(Exception e)
        {
        }
        System.gc();
    }



    /**
     * Draws s bold and centred at y = i in untranslated screen coordinates, then restores the
     * caller's translation.
     */
    private void drawCenteredTitle(Graphics g, String s, int i)
    {
        int j = g.getTranslateX();
        int k = g.getTranslateY();
        g.translate(-j, -k);
        // The clip is widened by clipOffsetX and clipOffsetY and is left that way after returning,
        // which active and clipReset record.
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
        active = true;
        clipReset = true;
        textRenderer.drawText(g, fonts.fontImages[0], s, screenHeight  / 2, i, Graphics.TOP | Graphics.HCENTER, 11);
         textRenderer.drawText(g, fonts.fontImages[0], s, screenHeight  / 2 + 1, i, Graphics.TOP | Graphics.HCENTER, 11);
        g.translate(j, k);
    }

    private void drawCenteredMeasuredText(Graphics g, String s, int i)
    {
        int j = g.getTranslateX();
        int k = g.getTranslateY();
        g.translate(-j, -k);
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
        active = true;
        clipReset = true;
        // creditWidth holds the width of the last text drawn here, for whoever moves creditX.
        creditWidth = textRenderer.getTextWidth(s, 11);
        textRenderer.drawText(g, fonts.fontImages[0], s, creditX, i, Graphics.TOP | Graphics.HCENTER, 11);
        textRenderer.drawText(g, fonts.fontImages[0], s, creditX+1, i, Graphics.TOP | Graphics.HCENTER, 11);
        g.translate(j, k);
    }

    /**
     * Chooses the menu screen whose labels come from configTable[newScreenId]; newScreenId must be
     * a valid index into cursorPos, cursorMin and configTable.
     */
    public final void setScreen(byte newDefaultOver, byte newScreenId)
    {
        if(newScreenId == 1) gameOver=false;
        animationStep = false;
        defaultOver = newDefaultOver;
        screenId = newScreenId;

        // A non-zero defaultOver sets ballCaught; zero sets ballBounced. Neither flag is cleared
        // here.
        if(defaultOver != 0){
             ballCaught  = true;
        }
        else{ screenId = newScreenId; ballBounced   = true; }

        firstItemIndex = 0;
        difficultyLevel = cursorPos[screenId];
        itemLabels = configTable[screenId];

        if(screenId == 1 && !leavingMenu )
        {
            // On screen 1 the saved cursor positions are restored one higher; e.g. cursorPos[1] =
            // 2 gives difficultyLevel 3.
            firstItemIndex = (byte)(cursorMin[screenId] + 1);
            difficultyLevel = (byte)(cursorPos[screenId] + 1);
            return;
        }
        else if(screenId == 1 && leavingMenu )
        {
            // Leaving screen 1 resets its saved cursor to the first item.
            cursorMin[screenId] = 0;
            cursorPos[screenId] = 0;
            firstItemIndex = cursorMin[screenId];
            difficultyLevel = cursorPos[screenId];
        }
    }

    private void drawRankings(Graphics g) {
        short x = 0;
        drawChrome(g);
        paintTitle(g);

          textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], 59, 54, Graphics.TOP | Graphics.LEFT, 11);
          textRenderer.drawText(g,fonts.fontImages[0], teamNames[homeTeam], 60, 54, Graphics.TOP | Graphics.LEFT, 11);
        g.setClip(28, 46, 22, 16);
        // flagImage is a strip of 22-px frames; the clip window shows one, chosen by shifting
        // left by index * 22. E.g. index 3 draws at 28 - 66 = -38, so the fourth frame fills x 28
        // to 50.
        g.drawImage(flagImage, 28-(homeTeam*22), 46, 0);
        g.setClip(0,0,getWidth(),getHeight());
       // shift the visible range so the selected row stays in view
       if(runsScored>playerCount || runsScored<innings){
           if(runsScored<playerCount && runsScored<innings){
           innings--;
           playerCount--;}
           else if(runsScored>playerCount && runsScored>innings){
           innings++;
           playerCount++;}}

       for(int row = innings; row<matchState2.squadNames.length ; row++) {
            // Rows beyond the eleventh use faces[3] instead of faces[0] when neither selected nor
            // captain.
            if(row<11){
            if(row==runsScored){
            g.setColor(backgroundColor);
            g.fillRoundRect(10,68+(row*13),220,11,0,0);
           textRenderer.drawText(g,fonts.fontImages[1],(row+1)+". "+matchState2.squadNames[row] , 34 , 68+2+(13*x) , Graphics.TOP | Graphics.LEFT   , 10);
            }
            else if(captainIndexes[0]==row){
            textRenderer.drawText(g,fonts.fontImages[2],(row+1)+". "+matchState2.squadNames[row] , 34 , 68+2+(13*x) , Graphics.TOP | Graphics.LEFT   , 10);
            }
            else {textRenderer.drawText(g,fonts.fontImages[0],(row+1)+". "+matchState2.squadNames[row] , 34 , 68+2+(13*x) , Graphics.TOP | Graphics.LEFT   , 10);}
            }
            else { if(row==runsScored){
            g.setColor(backgroundColor);
            g.fillRoundRect(10,68+(row*13),220,11,0,0);
           textRenderer.drawText(g,fonts.fontImages[1],(row+1)+". "+matchState2.squadNames[row] , 34 , 68+2+(13*x) , Graphics.TOP | Graphics.LEFT   , 10);
            }
            else if(captainIndexes[0]==row){
            textRenderer.drawText(g,fonts.fontImages[2],(row+1)+". "+matchState2.squadNames[row] , 34 , 68+2+(13*x) , Graphics.TOP | Graphics.LEFT   , 10);
            }
            else {textRenderer.drawText(g,fonts.fontImages[3],(row+1)+". "+matchState2.squadNames[row] , 34 , 68+2+(13*x) , Graphics.TOP | Graphics.LEFT   , 10);}
            }
        g.setColor(lineColor);
        g.fillRoundRect(10,79+(row*13),220,2,0,0);

        g.fillRoundRect(10,62,173,1,0,0);

        // playerRoles picks an icon from bowlerImage (the bbs.png icon strip) through a clip width and an x offset. Other
        // role values draw no icon.
        if(matchState2.squadRoles[row]==1){
        g.setClip(175, 68+(13*x), 11,14);
        g.drawImage(bowlerImage, 175, 68+(13*x), Graphics.LEFT | Graphics.TOP);
        }
        else if(matchState2.squadRoles[row]==0){
        g.setClip(175, 68+(13*x), 14,14);
        g.drawImage(bowlerImage, 175-11, 68+(13*x), Graphics.LEFT | Graphics.TOP);
        }
        else if(matchState2.squadRoles[row]==2){
        g.setClip(175, 68+(13*x), 8,14);
        g.drawImage(bowlerImage, 175-25, 68+(13*x), Graphics.LEFT | Graphics.TOP);
        }
        else if(matchState2.squadRoles[row]==3){
        g.setClip(175, 68+(13*x), 25,14);
        g.drawImage(bowlerImage, 175, 68+(13*x), Graphics.LEFT | Graphics.TOP);
        }
        else if(matchState2.squadRoles[row]==4){
        g.setClip(175, 68+(13*x), 22,14);
        g.drawImage(bowlerImage, 175-11, 68+(13*x), Graphics.LEFT | Graphics.TOP);
        }
        g.setClip(0,0,getWidth(),getHeight());
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth()+clipOffsetX, getHeight()+clipOffsetY);
        x++;
        // No more than 14 rows are drawn per page.
        if(x>13) break;
       }
       g.setColor(0xFFFFFF);
       drawSoftKeys(g, "NEXT", "BACK");
        // The swap prompt overlays the list while dialogOpen is set.
        if(dialogOpen){
            g.setColor(0x8D9191);
            g.fillRoundRect(41, 218, 155, 66, 8, 8);
            g.setColor(0xFFFFFF);
            g.fillRoundRect(44, 221, 149, 60, 8, 8);
            g.setColor(backgroundColor);
            g.fillRoundRect(47, 224, 143, 54, 8, 8);

            textRenderer.drawText(g, fonts.fontImages[1], "PRESS 5 TO", screenHeight/2, 235, Graphics.TOP | Graphics.HCENTER, 10);
            textRenderer.drawText(g, fonts.fontImages[1], "SWAP PLAYERS", screenHeight/2, 255, Graphics.TOP | Graphics.HCENTER, 10);
        }

    }

    private void drawTeamSelect(Graphics g)
    {
        drawChrome(g);
        textRenderer.drawText(g, fonts.fontImages[0], "SELECT YOUR TEAM", 66, 12, Graphics.TOP | Graphics.LEFT, 11);
        textRenderer.drawText(g,fonts.fontImages[0], "SELECT YOUR TEAM", 66+1, 12, Graphics.TOP | Graphics.LEFT, 11);

        textRenderer.drawText(g, fonts.fontImages[0], "YOUR TEAM", screenHeight  / 2, 78, Graphics.TOP | Graphics.HCENTER, 11);
        textRenderer.drawText(g,fonts.fontImages[0], "YOUR TEAM", screenHeight  / 2 + 1, 78, Graphics.TOP | Graphics.HCENTER, 11);

        g.setColor(backgroundColor);
        g.fillRoundRect(10, 91, 220, 133, 0, 0);

        // Same 22-px frame selection as the flag strip above, centred on the screen.
        g.setClip(getWidth()/2-10, 107, 22, 16);
        g.drawImage(flagImage, getWidth()/2-10 - (homeTeam * 22), 107, 0);
        textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], screenHeight  / 2, 129, Graphics.TOP | Graphics.HCENTER, 11);
        textRenderer.drawText(g,fonts.fontImages[0], teamNames[homeTeam], screenHeight  / 2 + 1, 129, Graphics.TOP | Graphics.HCENTER, 11);

        g.setClip(180, 135, fielders.frameWidth[0], fielders.frameHeight[0]);
        g.drawImage(batsmanSprite, 180, 135, Graphics.TOP | Graphics.LEFT);
        g.setClip(0,0,getWidth(),getHeight());

        g.drawImage(arrowImage, screenHeight/2-arrowImage.getWidth()/2+20, 107, Graphics.TOP | Graphics.LEFT);
        drawRepeatedImage(g, arrowImage, screenHeight/2-arrowImage.getWidth()/2-20, 107, 9, 15, 0, 0, 1);

        g.drawImage(statsImage, 32, 153, Graphics.TOP | Graphics.LEFT);

        // Five stat bars per team come from shotDelays[team * 5 + i], so shotDelays needs 5
        // entries per team; e.g. team 2 uses indexes 10 to 14. Values above 42 run past the grey
        // track.
        for (int i = 0; i < 5; ++i) {
            g.setColor(0x000000);
            g.fillRoundRect(100, 154 + (9*i), 44, 6, 0, 0);
            g.setColor(0x7F7B7B);
            g.fillRoundRect(101, 155 + (9*i), 42, 4, 0, 0);
            g.setColor(0xffffff);
            g.fillRoundRect(101, 155 + (9*i), shotDelays[(homeTeam * 5) + i], 4, 0, 0);
        }
        g.setClip(0,0,getWidth(),getHeight());
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth()+clipOffsetX, getHeight()+clipOffsetY);

    }

    private void drawGroupTables(Graphics g)
    {
        // Every paint of this screen resets the over, ball count, flags, scores and bowler
        // allowances, so match state starts fresh whenever the tables are shown.
        selectedArea=1;
        matchState2.currentShot =0;

        matchState2.isPowerplay  =false;
        matchState2.isHome =false;
        matchState2.isNeutral =false;
        matchState2.wicketFallen = false;
        matchState2.isTossWon =false;
        matchState2.inningsOver  =false;

        matchState2.totalRuns=0;
        for(int i=0;i<7;i++){
              matchState2.teamNames[i]="";
              matchState2.teamScores[i]=0;
        }
        // Each of the five bowlers starts with 18 balls.
        short[] ballsLeft={18,18,18,18,18};
         matchState2.defaultRatings=ballsLeft;
         short[] points={0,0,0,0,0,0,0,0};
         matchState2.partnerships=points;

        getWidth();
        getHeight();
        drawChrome(g);
               // Runs once per tournament: copies the selected team's block of 8 entries from
               // fieldPlacements into fieldOrder1.
               if(midlet.oversSelected)
               {
                    midlet.oversSelected = false;
                    int i1;
                    for(i1 = homeTeam * 8; i1 < (homeTeam * 8) + 8; i1++)
                        fieldOrder1[i1 - (homeTeam * 8)] = fieldPlacements[i1];

                }
        paintTitle(g);

        textRenderer.drawText(g, fonts.fontImages[0], "GROUP \"A\"", 38, 67, Graphics.TOP | Graphics.LEFT, 11);
         textRenderer.drawText(g,fonts.fontImages[0], "GROUP \"A\"", 38+1, 67, Graphics.TOP | Graphics.LEFT, 11);

         textRenderer.drawText(g, fonts.fontImages[0], "GROUP \"B\"", 143, 67, Graphics.TOP | Graphics.LEFT, 11);
         textRenderer.drawText(g,fonts.fontImages[0], "GROUP \"B\"", 143+1, 67, Graphics.TOP | Graphics.LEFT, 11);
        for(int index = 0; index < 4; ++index)
        {
            g.setColor(backgroundColor);
            g.fillRoundRect(10, 95 + (30 * index), 220, 16, 0, 0);
        }

        // fieldOrder1 is read as two groups of four, indexes 0 to 3 and 4 to 7; a non-zero
        // validateSelection swaps which group fills the left column.
        if(validateSelection() == 0)
        {
            for(short slot = 0; slot < fieldOrder1.length / 2; ++slot)
            {
                textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[slot]], 70, 99 + (30* slot)  , Graphics.TOP | Graphics.LEFT, 10);
                 g.setClip(39, 95+(30* slot), 22, 16);
                 g.drawImage(flagImage, 39-(fieldOrder1[slot]*22), 95+(30* slot), 0);
                  g.setClip(0,0,getWidth(),getHeight());
            }
            for(short slot = 4; slot < fieldOrder1.length; ++slot)
            {
                g.setClip(145, 95+(30* (slot-4)), 22, 16);
                g.drawImage(flagImage, 145-(fieldOrder1[slot]*22), 95+(30* (slot-4)), 0);
                g.setClip(0,0,getWidth(),getHeight());
                textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[slot]], 176, 99 + (30* (slot-4)), Graphics.TOP | Graphics.LEFT, 10);
            }
        }

        else
        {
            for(short slot = 4; slot < fieldOrder1.length; ++slot)
            {
                g.setClip(39, 95+(30* (slot-4)), 22, 16);
                g.drawImage(flagImage, 39-(fieldOrder1[slot]*22), 95+(30* (slot-4)), 0);
                g.setClip(0,0,getWidth(),getHeight());
                textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[slot]], 70, 99 + (30* (slot-4)), Graphics.TOP | Graphics.LEFT, 10);
            }
            for(short slot = 0; slot < fieldOrder1.length / 2; ++slot)
            {
                textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[slot]], 176, 99 + (30* (slot-0)), Graphics.TOP | Graphics.LEFT, 10);
                g.setClip(145, 95+(30* (slot-0)), 22, 16);
                g.drawImage(flagImage, 145-(fieldOrder1[slot]*22), 95+(30* (slot-0)), 0);
                g.setClip(0,0,getWidth(),getHeight());
            }
        }

        drawSoftKeys(g, "NEXT", "BACK");
    }

    private void drawToss(Graphics g)
    {
        drawChrome(g);

        paintTitle(g);

        // Both messages share the same two lines, so only one of electedBowl and electedBat should
        // be set.
        if(electedBowl)
        {
            drawCenteredTitle(g, "YOU LOST THE TOSS", screenWidth / 2 - 20);
            drawCenteredTitle(g, teamNames[awayTeam] + " ELECTS TO BOWL", screenWidth / 2);
        }
        if(electedBat)
        {
            drawCenteredTitle(g, "YOU LOST THE TOSS", screenWidth / 2 - 20);
            drawCenteredTitle(g, teamNames[awayTeam] + " ELECTS TO BAT", screenWidth / 2);
        }
    }

}
