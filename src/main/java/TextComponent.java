/*
 * Loads text and number tables from line-oriented resource files, word-wraps a string into lines
 * that fit a box, and draws those lines either with a system Font or with a bitmap font strip,
 * clipping one glyph at a time. Wrapping marks each line break with '|' in textForDrawing or
 * textForFactDrawing, then splits on it into stringVector or factVector, which the draw methods
 * read. A caller sets the text, calls setString or setStringFacts, then draws. buttonPressed moves
 * displayLineFrom and the scroll thumb together. getStringWidth needs font_X and font_W, which
 * getFont fills, and gap, which drawStr sets.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TextComponent {

    public static final int SCREEN_WIDTH = 240;
    public static final int SCREEN_HEIGHT = 305;
    public static final int UP_KEY = 1;
    public static final int DOWN_KEY = 6;
    /**
     * Vertical step between font-strip lines in drawTextDataUsingFontStrip, added to heightOffset;
     * getFont sets it to FONT_HEIGHT_10, and setStringFacts also divides by it to size a page.
     */
    int fontHeight_todraw = 12;
    int currentLine = 0;
    int offset = 0;
    /**
     * Index in stringVector of the first line drawn; setString resets it to 0 and buttonPressed
     * moves it by one, within 0 to totalLines - noOfLinesInPage.
     */
    int displayLineFrom;
    boolean is_help;
    /**
     * Lines that fit in the box, computed by setString as box_height / (FONT_HEIGHT_10 +
     * heightOffset); a box 150 high gives 150 / 15 = 10.
     */
    int noOfLinesInPage;
    int box_height = 0;
    /**
     * Wrapped lines built by setString, one element per line, in display order.
     */
    Vector stringVector = new Vector(1);
    int draw_x;
    int draw_y;
    int totalNoOfChars;
    Vector stringVector1 = new Vector(1);
    String conversationString = " ";
    cricketcanvas midlet;
    int heightOffset = 5;
    public static final int TOP_LEFT = (1 << 4) | (1 << 2); /**Top-Left-anchor*/
    public static final int TOP_RIGHT = (1 << 3) | (1 << 4);   /**Top-Right-anchor*/
    public static final int TOP_HCENTER = (1 << 0) | (1 << 4);  /**Top-Horizontal Centre anchor*/
    public static final int BOTTOM_LEFT = (1 << 5) | (1 << 2);  /**Bottom-Left-anchor*/
    public static final int BOTTOM_RIGHT = (1 << 5) | (1 << 3); /**Bottom-Right-anchor*/
    public static final int BOTTOM_HCENTER = (1 << 0) | (1 << 5); /**Bottom-Horizontal Centre anchor*/
    String[] conversationStrings;
    int totalLines;
    /**
     * Per-line flags indexed by the absolute line number in stringVector; a true entry makes
     * drawTextDataUsingFontStrip set strikeOut while drawing that line, and lines past the array's
     * end count as false.
     */
    boolean[] strike;
    boolean strikeOut;
    Image fontImageWhite;
    Image fontImageBlue;
    Image fontImage1;
    Image fontImageYellowWhite;
    Image fontImageYellowDark;
    Image fontImageGray;
    int fontChange;
    Image font12;
    Image font14;
    Image font16;
    Image font20;
    /**
     * Pixels added after every non-space glyph; drawStr sets it (1 for FONT_HEIGHT_10, otherwise
     * 2) and getStringWidth reads it, so a width measured outside drawStr uses whatever value was
     * set last.
     */
    int gap;
    int noofchar;
    public static final int FONT_HEIGHT_10 = 10;
    public static final int FONT_HEIGHT_11 = 11;
    /**
     * Glyph tables indexed by getCharPos: font_X is the glyph's left edge inside the strip image
     * and font_W its width in pixels; getFont fills both.
     */
    int[] font_X, font_W;

    public TextComponent(cricketcanvas midlet) {
        this.midlet = midlet;
    }

    /**
     * Reads bytes until '\n' or end of stream, casting each byte straight to a char, and trims the
     * result, so a trailing '\r' is dropped; at end of stream it returns an empty string.
     */
    public String ReadLine(InputStream Stream) throws IOException {
        char ch;

        StringBuffer strBuffer = new StringBuffer();

        int r;
        while ((r = Stream.read()) != -1 && (ch = (char) r) != '\n') {
            strBuffer.append(ch);
        }
        return strBuffer.toString().trim();
    }

    /**
     * Reads one field ending at delim, '\n', '#' or end of stream; the terminator is consumed but
     * not returned. For the bytes "12,7\n", successive calls with ',' give "12" and then "7".
     */
    private String readBlock(InputStream input, char delim) throws IOException {
        StringBuffer buffer = new StringBuffer();
        char ch;
        while (true) {
            int r = input.read();
            ch = (char) r;

            if (r == -1 || ch == delim || ch == '\n' || ch == '#') {
                break;
            }
            buffer.append(ch);
        }
        return buffer.toString().trim();
    }

    //Function for helping to skip some lines from the datafile
    public void SkipLine(InputStream inputStream, int lines) throws IOException {
        // Advances the stream past the given number of lines by reading and discarding them; a
        // zero or negative count skips nothing.
        for (int i = 0; i < lines; i++) {
            ReadLine(inputStream);
        }
    }

    /**
     * Returns the line at a zero-based position: lineNumber lines are skipped and the next one is
     * read. An IOException or any other Throwable from the reads yields null, and the stream is
     * closed in the finally block.
     */
    public String ReadLine(String fileName, int lineNumber) {
        InputStream dis = getClass().getResourceAsStream("/" + fileName);
        try {
            SkipLine(dis, lineNumber);
            String line = ReadLine(dis);

            return line;

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            // any other failure also yields null
        } finally {
            try {
                dis.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    void logMessage(String message) {
    }

    /**
     * Expects a line holding the count, followed by that many lines, each stored trimmed; a
     * non-numeric count throws NumberFormatException to the caller.
     */
    public String[] readStringArray(InputStream dis) throws IOException {

        String[] Array;
        int lines = Integer.parseInt(ReadLine(dis));
        Array = new String[lines];
        for (int i = 0; i < lines; i++) {
            Array[i] = ReadLine(dis);
        }
        return Array;
    }

    /**
     * The file holds one leading line that is ignored, then blocks made of a count line plus that
     * many text lines. To reach block index, each earlier block is passed over by reading its
     * count and skipping that many lines; for index 2 that is the header, count n0, n0 lines,
     * count n1 and n1 lines. Any exception returns null.
     */
    public String[] readFileInStringArray(String fileName, int index) {
        InputStream dis = getClass().getResourceAsStream("/" + fileName);
        try {
            ReadLine(dis);
            for (int i = 0; i < index; i++) {
                int skipLineCounter = Integer.parseInt(ReadLine(dis));
                SkipLine(dis, skipLineCounter);


            }
            return readStringArray(dis);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dis.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects a first line with the block count, then that many count-prefixed blocks as read by
     * readStringArray, so rows may differ in length; any exception returns null.
     */
    public String[][] readFileIn2DStringArray(String fileName) {
        String[][] strArray;

        InputStream dis = getClass().getResourceAsStream("/" + fileName);
        try {
            int length = Integer.parseInt(ReadLine(dis));
            strArray = new String[length][];
            for (int i = 0; i < length; i++) {
                strArray[i] = readStringArray(dis);
            }
            return strArray;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dis.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /*
    Returns 1D int array
     */
    public int[] readIntArray(InputStream dis) throws IOException {
        int[] iArray;
        String temp;
        // Layout is a count line followed by that many values separated by commas; readBlock also
        // stops at '\n', so values may be split across lines. For "3" followed by "4,5,6" the
        // result is {4, 5, 6}.
        int length = Integer.parseInt(ReadLine(dis));
        iArray = new int[length];
        for (int i = 0; i < length; i++) {
            temp = readBlock(dis, ',');
            iArray[i] = Integer.parseInt(temp);
        }
        return iArray;
    }

    /*
    Reads 1D array from the file
     */
    public int[] readFileIntarray(String fileName, int index) {
        InputStream dis = getClass().getResourceAsStream("/" + fileName);
        int[] iArray = null;
        try {
            // Skips one header line plus two lines per earlier array, so each array must occupy
            // exactly a count line and one value line; index 3 skips 7 lines. On any failure
            // iArray stays null.
            SkipLine(dis, (index * 2) + 1);
            iArray = readIntArray(dis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iArray;
    }

    /*
    Reads 2D int array from a file.
     */
    public int[][] readFile2DIntArray(String fileName) {
        InputStream dis = getClass().getResourceAsStream("/" + fileName);
        int[][] iArray = null;
        try {
            // Reads the row count, then that many int arrays in the readIntArray layout. If a
            // later row fails, the allocated array is still returned with the unread rows left
            // null; a failure on the count line returns null.
            int length = Integer.parseInt(ReadLine(dis));
            iArray = new int[length][];
            for (int i = 0; i < length; i++) {
                iArray[i] = readIntArray(dis);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return iArray;
    }

    public String readTextFromFileInString(String fileName) {

        DataInputStream dis;
        String str = "";
        StringBuffer strBuffer;

        char c;
        try {
            dis = new DataInputStream(getClass().getResourceAsStream("/" + fileName));
            strBuffer = new StringBuffer();

            // Collects characters up to the first '~', which is not included, then trims them. If
            // an IOException occurs, the empty string is returned.
            while ((c = (char) dis.read()) != '~') {
                strBuffer.append(c);
            }

            str = strBuffer.toString().trim();
            dis.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return str;

    }

    /**
     * Installs the glyph tables and sets the line height to FONT_HEIGHT_10; fontId does not change
     * which tables are used, and each call allocates fresh arrays.
     */
    public void getFont(int fontId) {
        //matrix X
        int tempFont_X[] = {0, 2, 6, 12, 19, 27, 34, 36, 39, 42, 46, 53, 55, 59, 61, 64, 71, 76, 82, 88, 94, 100, 106,
                112, 118, 125, 128, 131, 136, 143, 148, 155, 164, 172, 179, 186, 193, 200, 206, 214, 221, 223, 229, 236,
                242, 251, 258, 266, 273, 281, 288, 295, 302, 308, 315, 324, 331, 338, 345, 347, 350, 353, 358, 364, 367,
                373, 379, 384, 390, 395, 399, 405, 411, 413, 416, 421, 424, 433, 439, 445, 451, 457, 459, 463, 467, 472,
                477, 484, 489, 494, 499, 502, 505, 505, 505, 505, 505, 505};
        //matrix X ends
        //matrix width
        int tempFont_W[] = {1, 3, 5, 5, 7, 7, 1, 3, 3, 3, 5, 1, 2, 1, 3, 5, 3, 5, 5, 6, 5, 5, 5, 5, 5, 1, 1, 4, 5, 4, 6,
                9, 7, 5, 5, 5, 5, 4, 6, 5, 1, 4, 6, 5, 7, 5, 6, 5, 6, 5, 5, 5, 5, 7, 9, 7, 7, 6, 2, 2, 3, 5, 6, 1, 4, 4,
                4, 4, 4, 3, 4, 4, 1, 2, 4, 1, 7, 4, 4, 4, 4, 2, 4, 3, 4, 5, 7, 5, 5, 5, 3, 3, 5, 0, 0, 0, 0, 0, 0, 0};
        //matrix width ends

        {
            this.font_X = tempFont_X;
            this.font_W = tempFont_W;
            fontHeight_todraw = FONT_HEIGHT_10;

        }

    }

    /*
    sets a string in the string Vector for a given box.
    Parameters
    box_width-width of the box
    box_height-height of the box
     */
    public void setString(int box_width, int box_height, Font fnt, int fontID) {
        // Wraps textForDrawing, which must be set first, into stringVector; any '|' already
        // present is a forced break. Each pass scans the text summing pixel widths. When the sum
        // exceeds box_width, the last space (or "<B>" marker in strip mode) becomes '|' and
        // scanning resumes after it. When there is no such candidate, or the current word is wider
        // than box_width - 10, a '|' is inserted into the text and the whole pass restarts.
        getFont(fontID);
        int cnt;                            //Counter for space track return value
        int i;                              //Loop incrementer
        int x_inc = 0;
        boolean isWordWrapComplete = false;
        displayLineFrom = 0;
        char[] Text = textForDrawing.toCharArray();
        cnt = -1;
        int cpos = 0;
        int inc = 0;          //For Word wrapping
        //Height offset
        this.box_height = box_height;
        heightOffset = 5;
        noOfLinesInPage = box_height / (FONT_HEIGHT_10 + heightOffset);

        do {
            // spaces records the index of every break candidate in this pass; cnt points to the
            // latest one, and -1 means none yet.
            int[] spaces = new int[textForDrawing.length()];
            Text = textForDrawing.toCharArray();
            i = 0;
            cnt = -1;

            while (i < Text.length) {

                // Font-strip widths: a space counts 5 pixels and any other glyph its font_W width
                // plus 1, which equals drawStr's spacing when gap is 1.
                if (fnt == null) { //fontsStripp
                    cpos = getCharPos(Text[i]);

                    if (Text[i] == ' ') {
                        cnt += 1;
                        spaces[cnt] = i;
                        x_inc += 5;
                    } else if (Text.length >= i + 3
                            && Text[i] == '<'
                            && Text[i + 1] == 'B'
                            && Text[i + 2] == '>') {
                        // A "<B>" marker is skipped as a whole, its last character '>' is recorded
                        // as a break candidate, and the width restarts at 0.
                        i += 2;
                        cnt += 1;
                        spaces[cnt] = i;
                        x_inc = 0;
                    } else if (Text[i] == '|') {
                        // A '|' already in the text is a forced break, so the line width starts
                        // over.
                        x_inc = 0;
                    } else {

                        x_inc += font_W[cpos] + 1;
                    }
                } else {

                    // With a system font, spaces and '|' are both break candidates and their own
                    // width is still counted; a backquote is turned into an apostrophe in Text,
                    // and that change is kept in the output.
                    if (Text[i] == ' ' || Text[i] == '|') {
                        if (Text[i] == '|') {
                            x_inc = 0;
                        }
                        cnt += 1;
                        spaces[cnt] = i;
                    } else if (Text[i] == '`') {
                        Text[i] = '\'';
                    }
                    x_inc += fnt.charWidth(Text[i]);
                }

                // Overflow: choose between a soft break at the last candidate and a hard break
                // inside the word.
                if (x_inc > box_width) {

                    if (fnt == null) {

                        // A hard break is needed when no candidate exists yet, or when the text
                        // from the last candidate to i is wider than box_width - 10, meaning one
                        // word cannot fit on a line.
                        if (cnt < 0 || getStringWidth(textForDrawing.substring(spaces[cnt], i)) > box_width - 10) {

                            String temp1 = new String(Text);
                            // The new '|' goes two characters before the overflowing one: with i =
                            // 20, characters 0 to 17 stay, '|' follows, then 18 onward. The
                            // rebuilt string also carries the soft breaks already written into
                            // Text, and the break restarts the outer loop on it.
                            String temp2 = temp1.substring(0, i - 2);
                            String temp3 = temp1.substring(i - 2);

                            textForDrawing = temp2 + "|" + temp3;
                            isWordWrapComplete = false;
                            x_inc = 0;
                            break;
                        }
                    } else {

                        // With no candidate, the span is measured from the start of the text.
                        String tempString = textForDrawing.substring(cnt < 0 ? 0 : spaces[cnt], i);
                        int strWidth = fnt.stringWidth(tempString);
                        if (cnt < 0 || strWidth > box_width - 10) {

                            String temp1 = new String(Text);
                            String temp2 = temp1.substring(0, i - 2);
                            String temp3 = temp1.substring(i - 2);

                            textForDrawing = temp2 + "|" + temp3;
                            isWordWrapComplete = false;
                            x_inc = 0;
                            break;
                        }
                    }
                    // Soft break: the latest candidate becomes '|', and i returns to it, so the
                    // increment below resumes scanning at the following character with the width
                    // reset. For box_width 100, overflowing at index 30 with the last space at 24
                    // turns Text[24] into '|' and continues at 25.
                    x_inc = 0;
                    Text[spaces[cnt]] = '|';
                    i = spaces[cnt];
                }

                // The wrap is complete only when a pass reaches the last character without
                // restarting; an empty text ends the outer loop through its length check instead.
                if (i == Text.length - 1) {
                    isWordWrapComplete = true;
                }

                i += 1;
            }

        } while (!isWordWrapComplete && Text.length > 0);

        textForDrawing = new String(Text);
        // Splits on '|' into lines; the segment after the last '|' is always added, so n breaks
        // give n + 1 lines and empty text gives one empty line. totalLines feeds the scroll limit
        // in buttonPressed.
        stringVector.removeAllElements();
        for (i = 0; i < Text.length; i++) {
            if (Text[i] == '|') {
                String s = textForDrawing.substring(inc, i);
                stringVector.addElement(s);
                inc = i + 1;
            }
        }
        stringVector.addElement(textForDrawing.substring(inc, textForDrawing.length()));
        totalLines = stringVector.size();

    }

    /*
    public void drawTextDataUsingFontStrip(Graphics g,int draw_x,int draw_y,Image fntImage,int anchor,int fontID)
    Function for drawing images and using fonts from FontStrip
    g-Graphics object
    draw_x-X value for drawing
    draw_y-Y value for drawing
    fntImage-Actual font image to be used or Fontstrip
    anchor-Anchor for drawing
     */
    public void drawTextDataUsingFontStrip(Graphics g, int draw_x, int draw_y, Image fntImage, int anchor, int fontID) {
        String s;
        int y_off = 0;
        heightOffset = 5;
        int i;
        // Draws at most noOfLinesInPage lines starting at displayLineFrom, stepping down
        // fontHeight_todraw + heightOffset pixels per line, which is 15 after getFont.
        int startfrom = displayLineFrom;
        i = 0;
        for (int p = startfrom; p < stringVector.size() && i < noOfLinesInPage; p++, i++) {
            s = (String) stringVector.elementAt(p);
            // strikeOut is reassigned for every line, so a flag never carries over to the next
            // line.
            if (strike != null && (p < strike.length) && strike[p] == true) {
                strikeOut = true;
            } else {
                strikeOut = false;
            }

            drawStr(g, fntImage, s, draw_x, draw_y + y_off, anchor, fontID);
            y_off += fontHeight_todraw + heightOffset;
        }
    }

    /*
    Function to draw arrows.
     */
    public void drawArrows(Graphics g, int type, int x1, int y1) {
        // Draws a 5-pixel-wide, 3-row gray triangle: type 0 has its tip at y1 and base at y1 + 2,
        // pointing up, while type 1 has its base at y1 and tip at y1 + 2, pointing down; other
        // types draw nothing.
        g.setColor(102, 102, 102);
        if (type == 0) {
            g.drawLine(x1, y1 + 2, x1 + 4, y1 + 2);
            g.drawLine(x1 + 1, y1 + 1, x1 + 3, y1 + 1);
            g.drawLine(x1 + 2, y1, x1 + 2, y1);
        } else if (type == 1) {

            g.drawLine(x1, y1, x1 + 4, y1);
            g.drawLine(x1 + 1, y1 + 1, x1 + 3, y1 + 1);
            g.drawLine(x1 + 2, y1 + 2, x1 + 2, y1 + 2);
        }
    }

    /*
    This function draws the text lines using a system font.
    Parameters
    g-Graphics object
    draw_x-X value for drawing
    draw_y-Y value for drawing
    fontType-Font Type to be used
    anchor-anchor for drawing
    red, green, blue-not used
     */
    public void drawTextDataUsingSystemfont(Graphics g, int draw_x, int draw_y, Font fontType, int anchor, int red, int green, int blue) {
        String s;
        int y_off = 0;
        g.setFont(fontType);
        int i;
        // Same paging as the font-strip variant, but each line steps down by the Font's own height
        // plus heightOffset.
        int startfrom = displayLineFrom;
        i = 0;
        for (int p = startfrom; p < stringVector.size() && i < noOfLinesInPage; p++, i++) {
            s = (String) stringVector.elementAt(p);
            g.drawString(s, draw_x, draw_y + y_off, anchor);
            y_off += fontType.getHeight() + heightOffset;

        }
    }

    /*
    Function for getting the position of particular char in the font matrix.
     */
    private static int getCharPos(char c1) {
        if (c1 == '\u00a9') {
            return 94;
        } else {
            return c1 - 33;
        }
    }

    /**
     * Returns the length of the specified String.
     *
     * @param s String used to determine length.
     * @return Total length of the string in pixels
     */
    public int getStringWidth(String s) {
        // Sums font_W plus gap for each non-space character and 5 for each space, then adds one
        // more gap. With gap 1, glyph widths 3 and 4 separated by a space give 3 + 1 + 5 + 4 + 1 +
        // 1 = 15. A character outside the tables, or tables not yet loaded, throws inside the try
        // and adds only the gap.
        int stringWidth = 0;
        int strLength = s.length();

        for (int i = 0; i < strLength; i++) {
            char ch = s.charAt(i);
            if (ch != ' ') {
                try {
                    stringWidth += font_W[getCharPos(ch)];
                } catch (Exception exc) {
                }
                stringWidth += gap;
            } else {
                stringWidth += 5;
            }
        }
        return stringWidth + gap;
    }

    public void drawChar(Graphics g, Image fntImage, char ch, int posX, int posY, int fontID) {
        getFont(fontID);
        // Clips to the glyph's width and the strip's height at posX, then draws the whole strip
        // shifted left by font_X so that only this glyph shows; the clip stays set afterwards.
        int charPos = getCharPos(ch);
        g.setClip(posX, posY, font_W[charPos], fntImage.getHeight());
        g.drawImage(fntImage, posX - font_X[charPos], posY, Graphics.TOP | Graphics.LEFT);
    }

    public int getStringWidth(String str, int fontID) {
        // Loads the tables first so the width can be measured before anything is drawn; the gap
        // used is whatever drawStr set last.
        getFont(fontID);
        int stringWidth = 0;
        stringWidth = getStringWidth(str);
        return stringWidth;
    }

    public void drawStr(Graphics g, Image fntImage, String str, int posX, int posY, int anchor, int fontID) {
        // gap must be set before getStringWidth below, because the measured width includes it.
        if (fontID == FONT_HEIGHT_10) {
            gap = 1;

        } else {
            gap = 2;
        }

        getFont(fontID);
        int x1 = 0;
        int y1 = 0;
        int stringWidth = getStringWidth(str);
        int stringHeight = fntImage.getHeight();

        // Horizontal placement from the anchor: for TOP_HCENTER with posX 120 and width 40, x1 is
        // 100; an anchor not listed leaves x1 and y1 at 0.
        switch (anchor) {

            case TOP_HCENTER:
            case BOTTOM_HCENTER:
                x1 = posX - (stringWidth >> 1);
                break;
            case TOP_LEFT:
            case BOTTOM_LEFT:
                x1 = posX;
                break;
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                x1 = posX - stringWidth;
                break;
        }

        // Bottom anchors lift the text by the strip image's height.
        switch (anchor) {

            case TOP_LEFT:
            case TOP_RIGHT:
            case TOP_HCENTER:
                y1 = posY;
                break;
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
            case BOTTOM_HCENTER:
                y1 = posY - stringHeight;
                break;
        }

        boolean showBullet = false;
        int orignialX = x1;
        // Everything up to and including "<B>" is dropped from the drawn text; the width used for
        // placement was measured before this.
        if (str.indexOf("<B>") != -1) {
            str = str.substring(str.indexOf("<B>") + 3, str.length());
            showBullet = true;
        }

        if (fontID == FONT_HEIGHT_10) {
            gap = 1;

        } else {
            gap = 2;
        }

        noofchar = str.length();
        int charPos;

        // Spaces advance 5 pixels, as in getStringWidth; each glyph is drawn through a clip of its
        // own width, and the clip is then reset to the full 240 x 305 screen rather than to the
        // caller's clip.
        for (int i = 0; i < noofchar; i++) {
            char ch = str.charAt(i);
            if (ch != ' ') {
                charPos = getCharPos(ch);
                g.setClip(x1, y1, font_W[charPos], stringHeight);
                g.drawImage(fntImage, x1 - font_X[charPos], y1, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, TextComponent.SCREEN_WIDTH, TextComponent.SCREEN_HEIGHT);
                x1 = x1 + font_W[charPos] + gap;
            } else {
                x1 = x1 + 5;
            }
        }
    }

    int _cx;
    int _cy;
    int _cw;
    int _ch;

    /**
     * Saves the current clip rectangle in _cx, _cy, _cw and _ch; recoverClip restores the last
     * saved one, which undoes the full-screen clip drawStr leaves and the glyph clip drawChar
     * leaves.
     */
    public void reserveClip(Graphics g) {
        _cx = g.getClipX();
        _cy = g.getClipY();
        _cw = g.getClipWidth();
        _ch = g.getClipHeight();
    }

    public void recoverClip(Graphics g) {
        g.setClip(_cx, _cy, _cw, _ch);
    }
    /**
     * Scroll bar geometry: SCROLLER_* is the track rectangle and scrolling* the thumb, whose y
     * moves by scrollingIncr pixels per line scrolled.
     */
    int SCROLLER_X = 216;
    int SCROLLER_Y = 64;
    int SCROLLER_W = 8;
    int SCROLLER_H = 218;
    int scrollingX = 214;
    int scrollingY = 64;
    int scrollingW = 12;
    int scrollingH = 5;
    int scrollingIncr = 5;
    String textForFactDrawing;

    /**
     * Returns the track and thumb to their start; the thumb then shares the track's x (216) and
     * width (8), unlike the initial field values 214 and 12.
     */
    void resetScrollBar() {
        SCROLLER_X = 216;
        SCROLLER_Y = 64;
        SCROLLER_W = 8;
        SCROLLER_H = 218;
        scrollingX = 216;
        scrollingY = 64;
        scrollingW = 8;
        scrollingH = 5;

    }

    /**
     * Fills and outlines the track, then the thumb, so the thumb is painted over the track.
     */
    private void drawScroller(Graphics g) {

        //Scroller-BIG
        g.setColor(0x996600);
        g.fillRect(SCROLLER_X, SCROLLER_Y, SCROLLER_W, SCROLLER_H);

        g.setColor(0xffcc66);
        g.drawRect(SCROLLER_X, SCROLLER_Y, SCROLLER_W, SCROLLER_H);
        //Scrolling
        g.setColor(0x663300);
        g.fillRect(scrollingX, scrollingY, scrollingW, scrollingH);

        g.setColor(0xffcc66);
        g.drawRect(scrollingX, scrollingY, scrollingW, scrollingH);

    }

    public void leftSoftKeyPressed() {
    }

    public void rightSoftKeyPressed() {
    }

    /**
     * UP_KEY and DOWN_KEY scroll one line, keeping displayLineFrom within 0 to totalLines -
     * noOfLinesInPage and moving the thumb with it. With 14 lines and 10 per page, the first
     * visible line ranges over 0 to 4; when all lines fit, down does nothing. Other key codes are
     * ignored.
     */
    public void buttonPressed(int keyCode) {
        switch (keyCode) {
            case UP_KEY:
                if (displayLineFrom > 0) {
                    displayLineFrom--;
                    scrollingY -= scrollingIncr;
                }
                break;
            case DOWN_KEY:
                if (displayLineFrom < totalLines - noOfLinesInPage) {
                    displayLineFrom++;
                    scrollingY += scrollingIncr;
                }
                break;
        }
    }
    /**
     * Input for setString, rewritten with '|' at every line break.
     */
    String textForDrawing;
    /**
     * Number of fact lines that fit in the box, set by setStringFacts.
     */
    int noOfFactLines = 0;
    /**
     * Wrapped fact lines built by setStringFacts and drawn by drawFacts.
     */
    Vector factVector = new Vector(1);

    public void setStringFacts(int box_width, int box_height, Font fnt, int fontID) {
        // Same wrapping as setString, but on textForFactDrawing and into factVector. It does not
        // touch totalLines or displayLineFrom, and the page size divides by fontHeight_todraw,
        // which getFont has just set to 10.
        getFont(fontID);
        int cnt;                            //Counter for space track return value
        int i;                              //Loop incrementer
        int x_inc = 0;
        char[] Text = textForFactDrawing.toCharArray();
        cnt = -1;
        int pipe_puted = 0;
        int cpos = 0;
        int inc = 0;          //For Word wrapping
        //Height offset
        heightOffset = 5;
        noOfFactLines = box_height / (fontHeight_todraw + heightOffset);
        boolean isWordWrapComplete = false;
        do {
            int[] spaces = new int[textForFactDrawing.length()];
            Text = textForFactDrawing.toCharArray();
            i = 0;
            cnt = -1;
            //loop for identifying spaces between charaters and puting a vertical bar there.
            while (i < Text.length) {
                if (fnt == null) { //fontsStripp
                    cpos = getCharPos(Text[i]);
                    if (Text[i] == ' ') {
                        cnt += 1;
                        spaces[cnt] = i;
                        x_inc += 5;
                    } else if (Text.length >= i + 3
                            && Text[i] == '<'
                            && Text[i + 1] == 'B'
                            && Text[i + 2] == '>') {
                        i += 2;
                        cnt += 1;
                        spaces[cnt] = i;
                        x_inc = 0;
                    } else if (Text[i] == '|') {
                        x_inc = 0;
                    } else {
                        x_inc += font_W[cpos] + 1;
                    }
                } else {
                    if (Text[i] == ' ' || Text[i] == '|') {
                        if (Text[i] == '|') {
                            x_inc = 0;
                        }
                        cnt += 1;
                        spaces[cnt] = i;
                    } else if (Text[i] == '`') {
                        Text[i] = '\'';
                    }
                    x_inc += fnt.charWidth(Text[i]);
                }
                if (x_inc > box_width) {     //if the current width is greater than the total width user specifies then goes for putting a line bar.
                    if (fnt == null) {
                        if (cnt < 0 || getStringWidth(textForFactDrawing.substring(spaces[cnt], i)) > box_width - 10) {
                            String temp1 = new String(Text);
                            String temp2 = temp1.substring(0, i - 2);
                            String temp3 = temp1.substring(i - 2);
                            textForFactDrawing = temp2 + "|" + temp3;
                            isWordWrapComplete = false;
                            x_inc = 0;
                            break;
                        }
                    } else {
                        String tempString = textForFactDrawing.substring(cnt < 0 ? 0 : spaces[cnt], i);
                        int strWidth = fnt.stringWidth(tempString);
                        if (cnt < 0 || strWidth > box_width - 10) {
                            String temp1 = new String(Text);
                            String temp2 = temp1.substring(0, i - 2);
                            String temp3 = temp1.substring(i - 2);
                            textForFactDrawing = temp2 + "|" + temp3;
                            isWordWrapComplete = false;
                            x_inc = 0;
                            break;
                        }
                    }
                    x_inc = 0;
                    Text[spaces[cnt]] = '|';
                    // pipe_puted counts the soft breaks placed.
                    pipe_puted++;
                    i = spaces[cnt];
                }
                if (i == Text.length - 1) {
                    isWordWrapComplete = true;
                }
                i += 1;//Loop incrementer
            }
        } while (!isWordWrapComplete && Text.length > 0);
        textForFactDrawing = new String(Text);
        factVector.removeAllElements();
        for (i = 0; i < Text.length; i++) {
            if (Text[i] == '|') {
                String s = textForFactDrawing.substring(inc, i);
                factVector.addElement(s);

                inc = i + 1;
            }
        } //for loop ends
        factVector.addElement(textForFactDrawing.substring(inc, textForFactDrawing.length()));
    }

    /**
     * Draws the first noOfFactLines fact lines from the top, with no scrolling offset, stepping
     * down by the strip image's height plus 2 pixels per line.
     */
    public void drawFacts(Graphics g, int fact_x, int fact_y, Image fntImage, int anchor, int fontID) {
        String s;
        int y_off = 0;
        int fntHt = fntImage.getHeight();
        for (int p = 0; p < noOfFactLines && p < factVector.size(); p++) {
            s = (String) factVector.elementAt(p);
            drawStr(g, fntImage, s, fact_x, fact_y + y_off, anchor, fontID);
            y_off += fntHt + 2;
        }
    }
}
