/*
 * A full-screen canvas that shows a title bar and word-wrapped text that can be paged through.
 * Text given to append is split into lines no wider than linewidth pixels and added to wrapV.
 * paint draws the window of lines that begins at index start, with arrows when more lines lie
 * above or below. A thread started by the constructor slides an over-wide title left every 300 ms,
 * and the right soft key hands the display back to the menu.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class PForm extends Canvas implements Runnable
{

  Font f;
  Font f1;
  String disString = " ";
  Vector wrapV = new Vector(1, 1);
  int i = 0;
  int start = 0;
  int maxDis = 6;
  int strre = 0;
  int width;
  int height;
  int selectionY = 1;
  boolean scroll = false, prev_item_scrollable = false;
  int titlebar = 35;
  int linewidth = 155;
  int alert_x = getWidth() / 2;
  String title = "", alert = "";
  String popupStr;
  Thread thread;
  boolean run;
  cricket ch;

  public PForm(String title, cricket ch)
    {
      this.title = title;
      setFullScreenMode(true);
      this.ch = ch;
     this.width = getWidth();
     this.height = getHeight();
      f = Font.getDefaultFont();

      f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
          Font.SIZE_MEDIUM);

      // The lines that fit below the title bar, less one, then less one more; paint draws indexes
      // start to start+maxDis. For example, height 208 with a 16 px font gives 173/16 = 10, then
      // 9, then 8, so 9 lines are drawn.
      maxDis = (height - titlebar) / f.getHeight() - 1;
      maxDis --;
		System.out.println("in pfor"+maxDis);

	  // The thread loops forever and reads run on each 300 ms pass, so setting run after start
	  // still takes effect.
	  thread = new Thread(this);
      thread.start();

      // scroll the title as a marquee when it does not fit the screen
      if (f1.stringWidth(title) < width)
         run = false;
      else
        run = true;
    }

  public void run()
    {
      while (true)
	{
	  if (run == true)
	    {
	      // The title moves 5 px per tick. Once its right end has passed the left edge (alert_x <=
	      // -titleWidth), it restarts at the right edge.
	      alert_x -= 5;
	      if (-1 * alert_x >= f1.stringWidth(title))
	    alert_x = width;
	      repaint();
	    }
	  try
	    {
	      Thread.sleep(300);
	    }
	  catch (Exception e)
	    {
	    }
	}
    }

  /**
   * Appends to wrapV without clearing it, so lines build up across calls. An empty string adds
   * nothing.
   */
  public void stringLen(String test)
    {
      String str = "", tmp, temp = "";
      while (!test.equals(""))
      {
         // The trailing space ensures indexOf finds the end of the first word.
         test = test + " ";
         tmp = test.substring(0, test.indexOf(" ")).trim();
         if (f.stringWidth(tmp) < linewidth)
         {
            temp = str + test.substring(0, test.indexOf(" ")) + " ";

            if (f.stringWidth(temp) <= linewidth || str.equals(""))
            {
               str = temp;
               test = test.trim();
               test = test + " ";
               test = test.substring(test.indexOf(" "));
               test = test.trim();
               temp = "";

            }
            else
            {
               // The word does not fit on the current line, so the line is flushed. test is left
               // unchanged, so the same word is tried again on an empty line.
               wrapV.addElement(str);
               str = "";
               temp = "";
            }

            test = test.trim();
         }
         else
         {
            // word wider than a line: split it character by character
            if (!str.equals(""))
               wrapV.addElement(str);
            str = "";
            temp = "";
            while (!tmp.equals(""))
            {
               temp = str + tmp.substring(0, 1);
               if (f.stringWidth(temp) <= linewidth)
               {
                  str = temp;
                  tmp = tmp.substring(1, tmp.length());
                  // Drops the same character from test so that test and tmp stay aligned.
                  test = test.substring(1, test.length());
                  temp = "";
               }
               else
               {
                  wrapV.addElement(str);
                  str = "";
                  temp = "";
                  // Once the rest of the word fits, the outer loop handles it as a normal word.
                  if (f.stringWidth(tmp) <= linewidth)
					  break;

               }
            }
         }
      }
      if (!str.equals(""))
         wrapV.addElement(str);
    }


  public void append(String popupStr)
  {
	stringLen(popupStr);
    repaint();
  }

  public void paint(Graphics g)
    {

		g.setColor(255,255,255);
		g.fillRect(0,0,getWidth(),getHeight());

		g.setColor(99, 127, 175);		
		g.fillRect(0,1,176,22);

		g.setColor(36, 76, 143);		
		g.fillRect(0,24,176,185);

      	g.setFont(f1);
		
      	ch.gameCanvas.drawChrome(g);
		
      	g.setColor(255, 255, 255);
	  
	  if (run == true)
	    {
	      g.drawString(title, alert_x, 6, g.LEFT | g.TOP);
	    }
	  else
	    {
	      int x = getWidth() / 2 - f1.stringWidth(title) / 2;
	      g.drawString(title, x, 6, g.LEFT | g.TOP);
	    }

	  g.setFont(f);
	  g.setColor(255, 255, 255);
	  int i = start;
	  int j = 0;
	  // Draws at most maxDis+1 lines, each one font height lower, starting at titlebar.
	  while ((i < wrapV.size()) && (i <= start + maxDis))
	    {
	      String str = (String) wrapV.elementAt(i);
	      g.drawString(str, 10, (int) (titlebar + j * f.getHeight()),
			Graphics.LEFT | Graphics.TOP);
		  i++; j++;	
	    }

		System.out.println("in pfor"+maxDis);
	  if (start > 0)
	    {
	      g.setColor(255, 255, 255);
	      int x = (getWidth() - 8) / 2;
	      g.drawRect(x, 30, 7, 1);
	      g.drawRect(x+1, 29, 5, 1);
	      g.drawRect(x+2, 28, 3, 1);
		  g.drawRect(x+3, 27, 1, 1);
	    }

	  // The down arrow shows only while a line exists past the drawn window.
	  if (start + maxDis + 1 < wrapV.size())
	    {
	      g.setColor(255, 255, 255);
	      int x = (getWidth() - 6) / 2;
	     g.drawRect(x, 203, 7, 1);
	      g.drawRect(x+1, 204, 5, 1);
	      g.drawRect(x+2, 205, 3, 1);
		  g.drawRect(x+3, 206, 1, 1);
	    }
		
	  ch.gameCanvas.drawSoftKeys(g, "", "BACK");

    }

  public void keyPressed(int keyCode)
    {
	  switch (keyCode)
	    {
	    	case -7 : //right soft key
				System.out.println("in pform keypress softkey 2 11");
				// Switches to the menu screen on the shared cricket object and shows its
				// gameCanvas.
				ch.screen = "menu";
				ch.display.setCurrent(ch.gameCanvas);
				System.out.println("in pform keypress softkey 2 11");
				break;

	    }

	  switch (getGameAction(keyCode))
	    {
	    case Canvas.UP:

	      // Moves back one page of maxDis lines, stopping at 0. For example, start 5 with maxDis 8
	      // gives start 0.
	      if ((start > 0) && (start <= wrapV.size()-1))
		{

		  int temp = 0;
		  if (start - maxDis > 0)
		    {
		      start -= maxDis;
				temp = maxDis;

		    }
		  else
		    {
		      temp = start;
		      start = 0;
		    }

		}
	      repaint();
	      break;

	    case Canvas.DOWN:

	      // Both branches add maxDis, so the view moves only while a line lies past the window.
	      // Each page step is maxDis but each window holds maxDis+1 lines, so the last line of one
	      // page is repeated at the top of the next. With 20 lines and maxDis 8, start goes 0, 8,
	      // 16, then stops.
	      if (start + maxDis + maxDis < wrapV.size())
		{
		  start += maxDis;

		}
	      else if (start + maxDis + 1 < wrapV.size())
		{
		  start += maxDis;

		}

	      repaint();
	      break;

	    default:

	      repaint();
	      break;
	    }
    }
  }
