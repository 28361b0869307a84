import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that paints the scoreboard, result, award, standings, statistics and
 * bowler-change screens from the flags held in matchState2.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {

    /**
     * The two sizes are used crosswise in this class. screenHeight (240) serves as the horizontal
     * extent and screenWidth (320) as the vertical one, so screenHeight / 2 = 120 is the x centre
     * and screenWidth - 6 = 314 is the y of the bottom prompt.
     */
    public int screenWidth = 320;
    public int screenHeight = 240;
    public int backgroundColor = 0x56919F;
    public int lineColor = 0x6B6F6F;
    public String statusText;
    public boolean confirmPending;
    public MidiPlayer screenManager;
    public cricket midlet;
    public String inputText = "";
    public boolean hasTransition = false;
    public short clipWidth = 176;
    public short buttonY = 208;
    public Random random = new Random();
    public boolean isPaused = false;
    public boolean running = true;
    public Font smallFont;
    public Font bigFont;
    public boolean ready;
    public boolean battingAuto;
    public int counter;
    public boolean continuePromptOpen;
    public boolean gameOver;
    public int clipOffsetY;
    public Image backgroundImage3;
    public Image ballImage3;
    public Image fielderSheet;
    public Image cupImage;
    public Image batsmanLogo;
    public Image flagImage;
    public Image batImage;
    public Image iconImage;
    public Image crowdImage;
    public Image bannerImage;
    public Image crowdImage2;
    public GameState matchState;
    public Innings matchState2;
    public short batterY;
    public short dotX2;
    public short bowlerSpeed;
    public boolean aiming;
    public boolean ballCaught2;
    public short ballY;
    public boolean exitPending2;
    public short cursor;
    public short highlightX;
    public boolean fielderMoving;
    public short ballCounts;
    public boolean bowlingPhase;
    public Image flagImage;
    public Image arrowMenuImage;
    public static byte[] itemCountPerScreen;
    public boolean hasPrevPage;
    public boolean finished;
    public boolean batsmanRequested;
    public String[] teamNames;
    public String[] playerNames;
    public short homeTeam;
    public short awayTeam;
    public short[] fieldOrder1;
    public short[] batterOrder;
    public short[] fieldPlacements;
    public boolean electedBat;
    public boolean gameRunning;
    public KitSpriteLoader fonts;
    public BitmapFont textRenderer;

    public boolean bowlingMenuOpen;

/////////////////////////////////////////////////////////////////////////////////////////////////////
////  scoreboard, results, statistics, standings and bowler-change screens                         //
/////////////////////////////////////////////////////////////////////////////////////////////////////
private void paintScreen(Graphics g)
{
    // Each screen flag below is tested on its own, so if more than one is set their screens are
    // drawn over each other in this order. When changeBowlerScreen is set, it replaces all of
    // them.
    if (!matchState2.showStats) {
		int w =getWidth();
        int h = getHeight();
		
        if (matchState2.isActive) {

			drawChrome(g); // outer frame
			// Section title
			textRenderer.drawText(g, fonts.fontImages[0], "SCOREBOARD", screenHeight / 2, 12, 17, 0x0b);
			// Drawn a second time one pixel to the right to thicken the heading. Every heading and
			// prompt on these screens uses this pair, so move both calls together.
			textRenderer.drawText(g, fonts.fontImages[0], "SCOREBOARD", screenHeight / 2 + 1, 12, 17, 0x0b);

            // Team name
            if (matchState2.side == 1) {
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], 40, 51, 20, 11);
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], 41, 51, 20, 11);
				
                // The team is loaded by name before the player loop below reads matchState2's
                // per-player arrays.
                matchState2.loadTeamBatters(teamNames[homeTeam]);
				g.setClip(15, 48, 22, 16);
				// flagImage is a strip of 22-pixel-wide frames. The 22x16 clip at x 15 shows one
				// frame, and shifting the image left by index * 22 picks it. For index 3 the image
				// starts at 15 - 66 = -51, so its pixels 66..87 land in the clip at 15..36. Anchor
				// 0 is taken as TOP | LEFT.
				g.drawImage(flagImage, 15 - homeTeam *22, 48, 0);

                // Resets the clip to the full 240 x 320 area, in the crosswise order above.
                // Without it, later drawing would stay confined to the flag cell.
                g.setClip(0, 0 , screenHeight, screenWidth); 
            }
            if (matchState2.side == 2) {
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[awayTeam], 40, 51, 20, 11);
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[awayTeam], 41, 51, 20, 11);
				
                matchState2.loadTeamBatters(teamNames[awayTeam]);
				g.setClip(15, 48, 22, 16);
				g.drawImage(flagImage, 15 - awayTeam *22, 48, 0);			
				g.setClip(0, 0 , screenHeight, screenWidth); 

            }

            for (short i = 0; i < 11; i++) {
                g.setFont(smallFont);
                short len;
                if ((len = (short) matchState2.batterNames[i].length()) < 14) {
                    len = (short)matchState2.batterNames[i].length();
                }

                // Row style follows batting state. Batted and not out gets a highlighted bar and
                // style 1, out uses style 0, and not yet batted uses style 3.
                if (matchState2.atCrease[i]) {
                    // Highlight current batter
                    if (!matchState2.dismissed[i]) {
						g.setColor(backgroundColor);
						g.fillRoundRect(10, 68 + i *13, 220, 11, 0, 0);
						
						textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.batterNames[i], 17, 70 + 13 * i, 20, 10);
						
                        // The asterisk marking the striker is placed just past the name, using the
                        // name's measured width at size 10.
                        if (i == matchState2.currentIndex) {
							textRenderer.drawText(g, fonts.fontImages[1], "*", 17 + textRenderer.getTextWidth(matchState2.batterNames[i], 10), 68 + 13 * i, 20, 10);

                        }
                    } else {
						textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.batterNames[i], 17, 70 + 13 * i, 20, 10);
                    }
                } else {
					textRenderer.drawText(g, fonts.fontImages[3], ""+matchState2.batterNames[i], 17, 70 + 13 * i, 20, 10);
                }

                    g.setColor(255, 255, 255);
                    if (matchState2.atCrease[i]) {
                        if (!matchState2.dismissed[i]) {
                            // A batter still in shows "not out" once the innings or match has
                            // ended, and "batting" while play continues.
                            if (matchState2.inningsOver || matchState2.canRun) {

                            textRenderer.drawText(g, fonts.fontImages[1], "not out", 150, 70 + 13 * i, 20, 10);
                            }
                            else {
                                textRenderer.drawText(g, fonts.fontImages[1], "batting", 150, 70 + 13 * i, 20, 10);
                            }
                            textRenderer.drawText(g, fonts.fontImages[1], "(" + matchState2.balls[i] + ")", 210, 70 + 13 * i, 20, 10);
                            // Anchor 24 equals Graphics.TOP | Graphics.RIGHT, so run totals
                            // right-align at x 208 while names use 20 (TOP | LEFT). The 17 and 33
                            // used for headings and the prompt equal TOP | HCENTER and BOTTOM |
                            // HCENTER.
                            textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.runs[i], screenHeight - 32, 70 + 13 * i, 24, 10);
                        } else {
                            textRenderer.drawText(g, fonts.fontImages[0], "(" + matchState2.balls[i] + ")", 210, 70 + 13 * i, 20, 10);
                            textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.runs[i], screenHeight - 32, 70 + 13 * i, 24, 10);
                        }
                    }

                    // Dismissal codes 1 to 4 select bowled, lbw, run out and caught. A player out
                    // with code 0 gets no dismissal label.
                    if (matchState2.dismissed[i] && matchState2.batterScores[i] > 0) {
                        if (matchState2.batterScores[i] == 1) {
                            textRenderer.drawText(g, fonts.fontImages[0], "bowled", 150, 70 + 13 * i, 20, 10);
                        }
                        if (matchState2.batterScores[i] == 2) {
                            textRenderer.drawText(g, fonts.fontImages[0], "lbw", 150, 70 + 13 * i, 20, 10);
                        }
                        if (matchState2.batterScores[i] == 3) {
                            textRenderer.drawText(g, fonts.fontImages[0], "run out", 150, 70 + 13 * i, 20, 10);
                        }
                        if (matchState2.batterScores[i] == 4) {
                            textRenderer.drawText(g, fonts.fontImages[0], "caught", 150, 70 + 13 * i, 20, 10);
                        }
                    }
                }
            

            // Draw line separators
            for (int i1 = 0; i1 < 14; i1++) {
                g.setColor(lineColor);
                g.fillRoundRect(10, 79 + 13 * i1, 220, 2, 0, 0);
                g.fillRoundRect(10 , 64, 173 , 1, 0, 0);
            }

            // Display Extras
            textRenderer.drawText(g, fonts.fontImages[0], "EXTRAS", 140, 226, 20, 10);
            textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.byes, screenHeight - 32, 226, 24, 10);

            // Display Innings Over or Match Over
            if (matchState2.inningsOver) {
				textRenderer.drawText(g, fonts.fontImages[0], "INNINGS OVER", 20, 239, 20, 10);
            }
            if (matchState2.canRun) {
				textRenderer.drawText(g, fonts.fontImages[0], "MATCH OVER", 20, 239, 20, 10);
            }

            // Display Total runs and wickets
            textRenderer.drawText(g, fonts.fontImages[0], "TOTAL", 140, 239, 20, 10);
            textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.totalRuns + "-" + matchState2.overIndex, screenHeight - 32, 239, 24, 10);

            // Display Overs bowled
            textRenderer.drawText(g, fonts.fontImages[0], "OVERS  : " + matchState.frameTally + "." + matchState.pitchTally, 20, 226, 20, 10);

   			 // While the bowling menu is open the screen offers a BACK soft key instead of the
   			 // PRESS 5 prompt.
   			 if (bowlingMenuOpen)
			    drawSoftKeys(g,  " ", "BACK");
				else{
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);
        } }

		if (matchState2.isNeutral) {
			int w1 = getWidth();
            int h1 = getHeight();
			// Counts as a tournament win only when the final was played and the winner string
			// equals the user's team name. Every other case draws the losing screen.
			if(matchState2.isTossWon && teamNames[homeTeam].equals(matchState2.selectedName))
			{
			
			drawChrome(g); 

			textRenderer.drawText(g, fonts.fontImages[0], "TOURNAMENT RESULT", screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "TOURNAMENT RESULT", screenHeight / 2 + 1, 12, 17, 11);
     		byte[] X1 = { 58, 56, 51, 0 };
                byte[] X2 = { 10, 27, 48, 0 };
               
                byte[] X3 = {9,15,25,0};
                byte[] X4 = {9,14,19,0};
				byte[] X5 = { 12,12,4,0, 44,41,37,0, 13,11,6,0,33,30,25,0};
                byte[] X6 = {5,3,0,0,25,24,22,0,65,62,60,0,116,113,111,0};
                byte[] X7 = { 1,1,3,4,1,2,3,4,1,2,3,4,1,2,3,4 };

                int w2 = getWidth() ; // getting the width of display
				
                g.setColor(backgroundColor);
				g.fillRoundRect(10,82,220,180,0,0);
            
				g.drawImage(batsmanLogo, 153, 51, Graphics.TOP|Graphics.LEFT);

                
				textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam] + " WON", screenHeight / 2, 53, 17, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "THE TOURNAMENT", screenHeight / 2, 67, 17, 11);		
			
				// The 51 x 150 clip limits the cup image to that area at (101, 99). The full clip
				// is restored right after.
				g.setClip(101,99,51,150);
				g.drawImage(this.cupImage, 101, 99, Graphics.TOP| Graphics.LEFT);
				g.setClip(0, 0, getWidth(), getHeight());
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);
        }
			else{
				drawChrome(g); // outer frame

				
				textRenderer.drawText(g, fonts.fontImages[0], "LOSE TOURNAMENT", screenHeight / 2, 12, 17, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "LOSE TOURNAMENT", screenHeight / 2 + 1, 12, 17, 11);
			
				textRenderer.drawText(g, fonts.fontImages[0], "YOU LOSE", screenHeight / 2, screenWidth / 2 - 20, 17, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "YOU LOSE",  screenHeight / 2 + 1, screenWidth / 2 - 20, 17, 11);
				
				textRenderer.drawText(g, fonts.fontImages[0], "THE TOURNAMENT", screenHeight / 2, screenWidth / 2, 17, 11);		
				textRenderer.drawText(g, fonts.fontImages[0], "THE TOURNAMENT",  screenHeight / 2 + 1, screenWidth / 2, 17, 11);		

				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);
				}
        }
		 if (matchState2.isSubmitted) {

			 drawChrome(g); // outer frame

			 // Section title
			
			textRenderer.drawText(g, fonts.fontImages[0], "TOURNAMENT RESULT", screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "TOURNAMENT RESULT",  screenHeight / 2 + 1, 12, 17, 11);

     		byte[] X1 = { 58, 56, 51, 0 };
                byte[] X2 = { 10, 27, 48, 0 };
               
                byte[] X3 = { 9, 15, 25, 0 };
                byte[] X4 = { 9, 14, 19, 0 };
				byte[] X5 = { 12,12,4,0, 44,41,37,0, 13,11,6,0,33,30,25,0};
                byte[] X6 = {5,3,0,0,25,24,22,0,65,62,60,0,116,113,111,0};
                byte[] X7 = { 1,1,3,4,1,2,3,4,1,2,3,4,1,2,3,4 };

                int w2 = getWidth() ; // getting the width of display
				String k1;
				// The winning side is awayTeam when the user's team reached the final, and the
				// second finalist otherwise.
				if(matchState2.isTossWon) 
					k1 = teamNames[awayTeam];
				else
					k1 = teamNames[matchState2.defaultRatings[1]];
					
                g.setColor(backgroundColor);
				g.fillRoundRect(10,82,220,180,0,0);
			
				g.drawImage(batsmanLogo, 153, 51, Graphics.TOP|Graphics.LEFT);

                
				textRenderer.drawText(g, fonts.fontImages[0], k1 + " WON", screenHeight / 2, 53, 17, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "THE TOURNAMENT", screenHeight / 2, 67, 17, 11);		
			
				g.setClip(101,99,51,150);
				g.drawImage(this.cupImage, 101, 99, Graphics.TOP| Graphics.LEFT);
				g.setClip(0, 0, getWidth(),getHeight());
			
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);

        }
		if (matchState2.isReplay) {
		
		String[] k_name = new String[5];
		short[] p_count = new short[5];
			short j=0 , n3=0;
			boolean flag = false;
			// When the user's team won the final, the five per-match award entries are summed by
			// player name and the highest total is shown. Ties keep the name met first. With names
			// A, B, A, C, B and scores 3, 5, 4, 2, 1 the totals are A 7, B 6, C 2, so A is shown.
			// k_name and p_count hold 5 slots, enough since only 5 entries are read.
			if(matchState2.isTossWon && teamNames[homeTeam].equals(matchState2.selectedName))
			{
			
			// sum the award scores per player and pick the highest
			for(int i =0;i<5;i++) {
				for(j=0;j<n3;j++) {
					if(k_name[j].equals(matchState2.teamNames[i])) {
						flag=true;
						p_count[j]=(short )(p_count[j]+matchState2.teamScores[i]);
						
					}
				}
				if(flag==false){
				k_name[n3]=matchState2.teamNames[i];
				p_count[n3]=matchState2.teamScores[i];
				n3++;
				}
				else{
				flag=false;
				}
			}
			// n3 is at least 1 here because the first entry is always added, so k_name[0] is set.
			inputText=k_name[0];
		    short max3=p_count[0];
			for(int i=0;i<n3;i++) {
				if(max3<p_count[i]) {
			inputText=k_name[i];
			max3=p_count[i];
			}
			}	
			}
		
		else if(matchState2.isTossWon){
			matchState2.loadTeamBatters(teamNames[awayTeam]);
			// Otherwise the name is a random player of the opposing team, loaded just before so
			// the pick comes from that team.
			short k = randomBelow(10);
			// continuePromptOpen latches the random pick, so repeated repaints keep showing the
			// same name instead of choosing a new player each frame. A new pick happens only once
			// continuePromptOpen is false again.
			if(continuePromptOpen == false){
			inputText=matchState2.batterNames[k];
			continuePromptOpen = true;
			}
			
		}
		else{
			if(continuePromptOpen == false){
			String k = teamNames[matchState2.defaultRatings[1]];
			matchState2.loadTeamBatters(k);
			short j1 = randomBelow(10);
			inputText=matchState2.batterNames[j1];
			continuePromptOpen = true;
			}
		}

			 drawChrome(g); // outer frame
			
			textRenderer.drawText(g, fonts.fontImages[0], "MAN OF THE SERIES", screenHeight / 2 , 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "MAN OF THE SERIES", screenHeight / 2 + 1, 12, 17, 11);

			drawCenteredTitle(g, inputText +" ", screenWidth / 2 - 20);
			drawCenteredTitle(g, "IS MAN OF THE SERIES", screenWidth / 2);
			
			
			textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);

        } 
		
        // Standings
        if (matchState2.isPowerplay) {
				 drawChrome(g); // outer frame

			 // Section title
			textRenderer.drawText(g, fonts.fontImages[0], "STANDINGS", screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "STANDINGS",  screenHeight / 2 + 1, 12, 17, 11);

            textRenderer.drawText(g, fonts.fontImages[0], "GROUP \"A\"", 38, 67, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "GROUP \"A\"",  39, 67, 20, 11);
            textRenderer.drawText(g, fonts.fontImages[0], "GROUP \"B\"", 143, 67, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "GROUP \"B\"",  144, 67, 20, 11);

			for (int i = 0; i < 4; i++) {
                g.setColor(backgroundColor);
                g.fillRoundRect(10, 95 + 30*i, 220, 16, 0, 0);

			}
			
		// validateSelection() decides which half goes in the left column. With 0, entries 0..3 of
		// fieldOrder1 go left and entries from 4 onward go right; otherwise the halves swap
		// columns. The loops split at the fixed index 4, so this layout assumes fieldOrder1 holds
		// 8 entries, with standingPoints indexed in the same order.
		if(validateSelection() == 0){
			
			for (int i1 = 0; i1 < fieldOrder1.length/2; i1++) {
					
					textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[i1]], 60, 99 + 30 * i1, 20, 10);
					textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.partnerships[i1], screenHeight / 2 - 20, 99 + 30 * i1, 20, 10);
						
					g.setClip(29, 95+30*i1, 22, 16);
					// 39 - 10 - index * 22 keeps the chosen frame aligned with the clip at x 29,
					// the same way the header flag lines up at x 15.
					g.drawImage(flagImage, 39 - 10 - fieldOrder1[i1]*22, 95 + 30 * i1, 0);
					g.setClip(0, 0 , getWidth(), getHeight()); 
				}
				for (int i1 = 4; i1 < fieldOrder1.length; i1++) {

					
					g.setClip(135, 95+30*(i1-4), 22, 16);
					g.drawImage(flagImage, 145 - 10 - fieldOrder1[i1]*22, 95 + 30 * (i1-4), 0);
					g.setClip(0, 0 , getWidth(), getHeight()); 
					textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[i1]], 166, 100 + 30 * (i1-4), 20, 10);
					textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.partnerships[i1],  screenHeight - 20 - 10 , 100 + 30 * (i1-4), 20, 10);

				}}
			 else{
			 
			 

				for (int i1 = 4; i1 < fieldOrder1.length; i1++) {

					
					g.setClip(39, 95+30*(i1-4), 22, 16);
					g.drawImage(flagImage, 39 - fieldOrder1[i1]*22, 95 + 30 * (i1-4), 0);
					g.setClip(0, 0 , getWidth(), getHeight()); 
					textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[i1]], 70, 99 + 30 * (i1-4), 20, 10);
					textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.partnerships[i1], screenHeight / 2 - 20, 99 + 30 * (i1-4), 20, 10);
				}
				for (int i1 = 0; i1 < fieldOrder1.length/2; i1++) {
				  
					textRenderer.drawText(g, fonts.fontImages[1], playerNames[fieldOrder1[i1]], 176, 99 + 30 * (i1-0), 20, 10);
					textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.partnerships[i1], screenHeight - 20 - 10, 100 + 30 * i1, 20, 10);
					
					g.setClip(145, 95+30*(i1-0), 22, 16);
					g.drawImage(flagImage, 145 - fieldOrder1[i1]*22, 95 + 30 * (i1-0), 0);
					g.setClip(0, 0 , getWidth(), getHeight()); 
				}
			}
        	textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);
        }
        
		
		// Batting stats
        if (matchState2.isReady) {
				drawChrome(g); // outer frame

			 // Section title
			textRenderer.drawText(g, fonts.fontImages[0], "BATTING STATS", screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "BATTING STATS",  screenHeight / 2 + 1, 12, 17, 11);

            if (matchState2.side == 1) {
			
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], 40, 51, 20, 11);
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], 41, 51, 20, 11);
					
					textRenderer.drawText(g, fonts.fontImages[0], "BATTING FIGURES",  screenHeight / 2, 69, 17, 10);
					matchState2.loadTeamBatters(teamNames[homeTeam]);
					g.setClip(15, 48, 22, 16);
                g.drawImage(flagImage, 15 - homeTeam * 22, 48, 0); 
				g.setClip(0, 0, screenHeight, screenWidth);

			}
            if (matchState2.side == 2) {
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[awayTeam], 40, 51, 20, 11);
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[awayTeam], 41, 51, 20, 11);
					
					textRenderer.drawText(g, fonts.fontImages[0], "BATTING FIGURES",  screenHeight / 2, 69, 17, 10);
					matchState2.loadTeamBatters(teamNames[awayTeam]);
					g.setClip(15, 48, 22, 16);
					g.drawImage(flagImage, 15 - awayTeam * 22, 48, 0); 
					g.setClip(0, 0, screenHeight, screenWidth);
			}
			
			 textRenderer.drawText(g, fonts.fontImages[0], "Name", 20, 83, 20, 10);
			 textRenderer.drawText(g, fonts.fontImages[0], "Runs", 120, 83, 20, 10);
			 textRenderer.drawText(g, fonts.fontImages[0], "Balls", 150, 83, 20, 10);
			 textRenderer.drawText(g, fonts.fontImages[0], "4's", 180, 83, 20, 10);
			 textRenderer.drawText(g, fonts.fontImages[0], "6's", 210, 83, 20, 10);

            // Draw line separators
			for (int i1 = 0; i1 < 14; i1++) {
                g.setColor(lineColor);
                g.fillRoundRect(10, 79 + 13 * i1, 220, 2, 0, 0);
                g.fillRoundRect(10 , 64, 173 , 1, 0, 0);
			}
			
            // Display each player's stats
            for (short i = 0; i < 11; i++) {
                short len;
                if ((len = (short) matchState2.batterNames[i].length()) < 8) {
                    len = (short)matchState2.batterNames[i].length();
                }
                
                if (matchState2.atCrease[i]) {
                    if (!matchState2.dismissed[i]) {
						g.setColor(backgroundColor);
						// Current batters on this screen get the bar at 107 + 13 * row, 2 pixels
						// above their text at 109.
						g.fillRoundRect(10, 107 + i *13, 220, 11, 0, 0);

						 textRenderer.drawText(g, fonts.fontImages[1], matchState2.batterNames[i], 16, 109 + 13 * i, 20, 10);

                    } else {
                        textRenderer.drawText(g, fonts.fontImages[0], matchState2.batterNames[i], 16, 109 + 13 * i, 20, 10);
                    }
                } else {
                    textRenderer.drawText(g, fonts.fontImages[3], matchState2.batterNames[i], 16, 109 + 13 * i, 20, 10);
                }

                g.setColor(255, 255, 255);
                if (matchState2.atCrease[i]) {
                    if (!matchState2.dismissed[i]) {
						
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.runs[i], screenHeight - 100, 109 + 13 * i, 24, 10);
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.balls[i], screenHeight - 70, 109 + 13 * i, 24, 10);
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.fours[i], screenHeight - 45, 109 + 13 * i, 24, 10);
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.sixes[i], screenHeight - 20, 109 + 13 * i, 24, 10);
            
                    }
                    else {
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.runs[i], screenHeight - 100, 109 + 13 * i, 24, 10);
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.balls[i], screenHeight - 70, 109 + 13 * i, 24, 10);
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.fours[i], screenHeight - 45, 109 + 13 * i, 24, 10);
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.sixes[i], screenHeight - 20, 109 + 13 * i, 24, 10);

                    }
                }

            }
		if (bowlingMenuOpen)
		    drawSoftKeys(g,  " ", "BACK");
		else{
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);
        }
		}
			

        // Bowling stats
        if (matchState2.isStarted) {
				drawChrome(g); // outer frame

			 // Section title
			textRenderer.drawText(g, fonts.fontImages[0], "BOWLING STATS", screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "BOWLING STATS",  screenHeight / 2 + 1, 12, 17, 11);

            // Bowling figures belong to the side not batting. Innings 1 therefore lists awayTeam
            // and innings 2 lists homeTeam, the reverse of the batting screens.
            if (matchState2.side == 1) {
			
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[awayTeam], 40, 51, 20, 11);
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[awayTeam], 41, 51, 20, 11);
					
					textRenderer.drawText(g, fonts.fontImages[0], "BOWLING FIGURES",  screenHeight / 2, 69, 17, 10);
					matchState2.loadTeamBatters(teamNames[awayTeam]);
					g.setClip(15, 48, 22, 16);
                g.drawImage(flagImage, 15 - awayTeam * 22, 48, 0); 
				g.setClip(0, 0, screenHeight, screenWidth);

			}
            if (matchState2.side == 2) {
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], 40, 51, 20, 11);
					textRenderer.drawText(g, fonts.fontImages[0], teamNames[homeTeam], 41, 51, 20, 11);
					
					textRenderer.drawText(g, fonts.fontImages[0], "BOWLING FIGURES",  screenHeight / 2, 69, 17, 10);
					matchState2.loadTeamBatters(teamNames[homeTeam]);
					g.setClip(15, 48, 22, 16);
					g.drawImage(flagImage, 15 - homeTeam * 22, 48, 0); 
					g.setClip(0, 0, screenHeight, screenWidth);
			}
			
						 
// Display Extras
textRenderer.drawText(g, fonts.fontImages[0], "EXTRAS", 140, 226, 20, 10);
textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.byes, screenHeight - 32, 226, 24, 10);

// Display Total runs and wickets
textRenderer.drawText(g, fonts.fontImages[0], "TOTAL", 140, 239, 20, 10);
textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.totalRuns + "-" + matchState2.overIndex, screenHeight - 32, 239, 24, 10);

// Display Overs bowled
textRenderer.drawText(g, fonts.fontImages[0], "OVERS  : " + matchState.frameTally + "." + matchState.pitchTally, 20, 226, 20, 10);

			 textRenderer.drawText(g, fonts.fontImages[0], "Name", 20, 83, 20, 10);
			 textRenderer.drawText(g, fonts.fontImages[0], "Overs", 130, 83, 20, 10);
			 textRenderer.drawText(g, fonts.fontImages[0], "Runs", 165, 83, 20, 10);
			 textRenderer.drawText(g, fonts.fontImages[0], "Wkts", 200, 83, 20, 10);

            // Draw line separators
			for (int i1 = 0; i1 < 14; i1++) {
                g.setColor(lineColor);
                g.fillRoundRect(10, 79 + 13 * i1, 220, 2, 0, 0);
                g.fillRoundRect(10 , 42, 173 , 1, 0, 0);
			}
			
            // Display each bowler's stats
			short k1=0;
            for (short i = 0; i < 14; i++) {
					if(matchState2.inUse[i] ||  matchState2.dismissals[i] >0 ) {
                short len;
                if ((len = (short) matchState2.batterNames[i].length()) < 10) {
                    len = (short)matchState2.batterNames[i].length();
                }
                if (matchState2.strikerIndex==i) {
						g.setColor(backgroundColor);
						g.fillRoundRect(10, 107 + k1 *13, 220, 11, 0, 0);

						 textRenderer.drawText(g, fonts.fontImages[1], matchState2.batterNames[i], 16, 109 + 13 * k1, 20, 10);
						 // Only the current bowler's figure includes the unfinished over. 3
						 // completed overs with 2 balls of the current one show as "3.2", and with
						 // no balls yet just "3".
						 if(matchState.pitchTally>0)
							 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.dismissals[i] + "."+matchState.pitchTally, 140, 109 + 13 * k1, 20, 10);
						 else
							 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.dismissals[i], 140, 109 + 13 * k1, 20, 10);
						
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.extras[i], 170, 109 + 13 * k1, 20, 10);
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.ballsFaced[i], 210, 109 + 13 * k1, 20, 10);
						
					}else {
						 textRenderer.drawText(g, fonts.fontImages[0], matchState2.batterNames[i], 16, 109 + 13 * k1, 20, 10);
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.dismissals[i], 140, 109 + 13 * k1, 20, 10);						 
						
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.extras[i], 170, 109 + 13 * k1, 20, 10);
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.ballsFaced[i], 210, 109 + 13 * k1, 20, 10);					
                    }
					k1++;
            }}	
			if (bowlingMenuOpen)
			    drawSoftKeys(g,  " ", "BACK");
				else{
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);
        }}

		if (matchState2.wicketFallen) {


				 drawChrome(g); // outer frame

			 // Section title
			textRenderer.drawText(g, fonts.fontImages[0], "MATCH RESULT", screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "MATCH RESULT", screenHeight / 2 + 1, 12, 17, 11);

			
                    // A short chase loses by firstInningsScore - totalRuns runs: target 150,
                    // scored 142, lost by 8 runs. A successful chase wins by 10 - wickets wickets:
                    // 7 down, won by 3 wickets. The singular wording is used when the margin is 1.
                    if (matchState2.isSuspended || matchState2.isWon) {

                        // When innings is 1 the totals here are credited to
                        // teamNames[homeTeam], and when it is 2 to teamNames[awayTeam].
                        // matchWinner is set to the side the text names as winner.
                        if (matchState2.side == 1) {
                            if (matchState2.totalRuns < matchState2.deliveryCount
                                    || (matchState2.overIndex == 10)) {
                                if (matchState2.totalRuns < matchState2.deliveryCount) {
                                    short j = (short) (matchState2.deliveryCount - matchState2.totalRuns);
                                    if (j > 1) {
										drawCenteredTitle(g, teamNames[homeTeam] + " LOST BY " + j + " RUNS", screenWidth / 2 - 5);
									
                                    } else if (j == 1) {
									drawCenteredTitle(g, teamNames[homeTeam] + " LOST BY " + j + " RUN", screenWidth / 2 - 5);
                                    }
                                }
                                matchState2.selectedName = teamNames[awayTeam];
                            }
                            if (matchState2.totalRuns > matchState2.deliveryCount) {
                                short j = (short) (10 - matchState2.overIndex);
                                if (j > 1) {
								drawCenteredTitle(g, teamNames[homeTeam] + " WON BY " + j + " WICKETS", screenWidth / 2 - 5);
                                } else {
								drawCenteredTitle(g, teamNames[homeTeam] + " WON BY " + j + " WICKET", screenWidth / 2 - 5);
                                }
                                matchState2.selectedName = teamNames[homeTeam];
                            }
                            if (matchState2.totalRuns == matchState2.deliveryCount) {
                                drawCenteredTitle(g, "MATCH TIED", screenWidth / 2 - 5);
                            }
                        } else {
                            if (matchState2.totalRuns < matchState2.deliveryCount
                                    || (matchState2.overIndex == 10)) {
                                if (matchState2.totalRuns < matchState2.deliveryCount) {
                                    short j = (short) (matchState2.deliveryCount - matchState2.totalRuns);
                                    if (j > 1) {
									drawCenteredTitle(g, teamNames[awayTeam] + " Lost by " + j + " Runs", screenWidth / 2 - 5);
                                    } else if (j == 1) {
									drawCenteredTitle(g, teamNames[awayTeam] + " Lost by " + j + " Run", screenWidth / 2 - 5);
                                    }
                                }
                                matchState2.selectedName = teamNames[homeTeam];
                            }
                            if (matchState2.totalRuns > matchState2.deliveryCount) {
                                short j = (short) (10 - matchState2.overIndex);
                                if (j > 1) {
								drawCenteredTitle(g, teamNames[awayTeam] + " Won by " + j + " Wickets", screenWidth / 2 - 5);
                                } else {
								drawCenteredTitle(g, teamNames[awayTeam] + " Won by " + j + " Wicket", screenWidth / 2 - 5);
                                }
                                matchState2.selectedName = teamNames[awayTeam];
                            }
                            if (matchState2.totalRuns == matchState2.deliveryCount) {
                                drawCenteredTitle(g, "MATCH TIED", screenWidth / 2 - 5);
                            }
                        }
                    }
                
            

           
                // Covers a finish by running out of overs once gameRunning is false, with the same
                // margin rules as above.
                if (gameRunning == false) {
                    if (matchState2.inningsOver) {
                        if (matchState2.side == 1) {
                            if (matchState2.totalRuns > matchState2.deliveryCount) {
                                short j = (short) (10 - matchState2.overIndex);
                                if (j > 1) {
								drawCenteredTitle(g,  teamNames[homeTeam] + " Won by " + j + " Wickets", screenWidth / 2 - 5);
                                } else {
								drawCenteredTitle(g, teamNames[homeTeam] + " Won by " + j + " Wicket", screenWidth / 2 - 5);
                                }
                                matchState2.selectedName = teamNames[homeTeam];
                            }
                            if (matchState2.totalRuns < matchState2.deliveryCount) {
                                short j = (short) (matchState2.deliveryCount - matchState2.totalRuns);
                                if (j > 1) {
								drawCenteredTitle(g,  teamNames[homeTeam] + " Lost by " + j + " Runs", screenWidth / 2 - 5);
                                } else {
									drawCenteredTitle(g, teamNames[homeTeam] + " Lost by " + j + " Run", screenWidth / 2 - 5);
                                }
                                matchState2.selectedName = teamNames[awayTeam];
                            }
                            if (matchState2.totalRuns == matchState2.deliveryCount) {
							drawCenteredTitle(g, " MATCH TIED ", screenWidth / 2 - 5);
                            }
                        } else {
                            if (matchState2.totalRuns > matchState2.deliveryCount) {
                                short j = (short) (10 - matchState2.overIndex);
                                if (j > 1) {
								drawCenteredTitle(g,  teamNames[awayTeam] + " Won by " + j + " Wickets", screenWidth / 2 - 5);
                                } else {
								drawCenteredTitle(g, teamNames[awayTeam] + " Won by " + j + " Wicket", screenWidth / 2 - 5);
                                }
                                matchState2.selectedName = teamNames[awayTeam];
                            }
                            if (matchState2.totalRuns < matchState2.deliveryCount) {
                                short j = (short) (matchState2.deliveryCount - matchState2.totalRuns);
                                if (j > 1) {
							drawCenteredTitle(g,  teamNames[awayTeam] + " Lost by " + j + " Runs", screenWidth / 2 - 5);
                                } else {
								drawCenteredTitle(g, teamNames[awayTeam] + " Lost by " + j + " Run", screenWidth / 2 - 5);
                                }
                                matchState2.selectedName = teamNames[homeTeam];
                            }
                            if (matchState2.totalRuns == matchState2.deliveryCount) {
							drawCenteredTitle(g, " MATCH TIED ", screenWidth / 2 - 5);
                            }
                        }

                    }
                }
           textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
				textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);


            }
			// The name comes ready-made from matchState2.selectedRole. Nothing is computed for this
			// screen.
			if (matchState2.isPausedGame) {

				 drawChrome(g); // outer frame

			 // Section title
			textRenderer.drawText(g, fonts.fontImages[0], "MAN OF THE MATCH", screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "MAN OF THE MATCH", screenHeight / 2 + 1, 12, 17, 11);
			
			drawCenteredTitle(g, matchState2.selectedRole + " ", screenWidth / 2 - 20);
			drawCenteredTitle(g, "IS MAN OF THE MATCH", screenWidth / 2);
			
			textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2, screenWidth - 6, 33, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "PRESS 5", screenHeight / 2 + 1, screenWidth - 6, 33, 11);
		
        }
		
        // Returns so the change-bowler drawing below runs only when changeBowlerScreen is set.
        return;
    }

       drawChrome(g);
	   
			textRenderer.drawText(g, fonts.fontImages[0], "CHANGE BOWLER",  screenHeight / 2, 12, 17, 11);
			textRenderer.drawText(g, fonts.fontImages[0], "CHANGE BOWLER",  screenHeight / 2 + 1, 12, 17, 11);
			
			 textRenderer.drawText(g, fonts.fontImages[0], "NAME", 50, 66, 20, 10);
			g.setColor(backgroundColor);
			// The highlight bar sits 2 pixels above the text of row selectedRow: the bar is at 78
			// + 13 * row, the text at 80 + 13 * k.
			g.fillRoundRect(10,78+13*matchState2.overCounter,220,11,0,0);

        short i;
		short k=0;
        // list every available bowler except the one who bowled the last over
        for (i = 0; i < matchState2.availableBatters.size(); i = (short) (i + 1)) {
			
		g.setColor(lineColor);
        g.fillRoundRect(10, 89 + 13 * i , 220, 2, 0, 0);
        g.fillRoundRect(10 , 76, 220 , 2, 0, 0);
        g.fillRoundRect(10 , 62, 173 , 1, 0, 0);
			
		short j;
                        // Skips the bowler of the last over without advancing k. The shown list is
                        // therefore numbered 1, 2, 3 with no gap, and selectedRow counts shown
                        // rows, not bowlerList positions. With bowlerList [2, 5, 7] and
                        // currentBowler 5, row 0 is player 2 and row 1 is player 7.
                        if ((j = ((Integer) matchState2.availableBatters.elementAt(i)).shortValue()) != matchState2.strikerIndex) {
							int sty;
							
							if(matchState2.overCounter==k) {
								sty = 1;
								 textRenderer.drawText(g, fonts.fontImages[1], (k+1) + ". " + matchState2.batterNames[j], 23, 80 + 13 * k, 20, 10);
							 }
							else {
								sty = 0;
								 textRenderer.drawText(g, fonts.fontImages[0], (k+1) + ". " + matchState2.batterNames[j], 23, 80 + 13 * k, 20, 10);
							 }

                            // bowlingType picks the label. Above 2 gives the OS label for 3 and 5
                            // and the LS label otherwise, exactly 2 gives MF, and 1 or less gives
                            // F. Each label is prefixed RH or LH by rightHanded.
                            if(matchState2.battingRatings[j] > 2) {
								if (matchState2.fastFlags[j]) {
                                     if (matchState2.battingRatings[j] == 3 || matchState2.battingRatings[j] == 5)  {
										
										 textRenderer.drawText(g, fonts.fontImages[sty], "(RHOS)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
                                    }
                                    else {
										 textRenderer.drawText(g, fonts.fontImages[sty], "(RHLS)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
                                    }

								} else {
                                     if (matchState2.battingRatings[j] == 3 || matchState2.battingRatings[j] == 5)  {
										
										 textRenderer.drawText(g, fonts.fontImages[sty], "(LHOS)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
                                    }
                                    else {
										 textRenderer.drawText(g, fonts.fontImages[sty], "(LHLS)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
                                    }

								}
								
		

							} else if(matchState2.battingRatings[j] > 1) {
								if (matchState2.fastFlags[j]) {
                                    
									 textRenderer.drawText(g, fonts.fontImages[sty], "(RHMF)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
									

								} else {
									
									 textRenderer.drawText(g, fonts.fontImages[sty], "(LHMF)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
								}
                                
								
							}else {
						
								if (matchState2.fastFlags[j]) {
                                   
									 textRenderer.drawText(g, fonts.fontImages[sty], "(RHF)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
									

								} else {
									
									 textRenderer.drawText(g, fonts.fontImages[sty], "(LHF)", screenHeight / 2 + 50, 80 + 13 * k, 20, 10);
								}
							}

							k++;

				}
		}
			// Only a SELECT soft key is offered here, and the right key is left blank.
			drawSoftKeys(g, "SELECT", "");
	}

}
