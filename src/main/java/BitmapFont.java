/*
 * Draws strings from a single font strip image by clipping to each glyph's column and shifting the
 * strip so that glyph lands at the pen position, and measures strings the same way. Per-character
 * widths and strip offsets come from two lookup tables indexed from '!' upward. drawText sets the
 * gap between glyphs from its style argument before measuring and drawing, and getTextWidth reuses
 * whatever gap the last drawText left in charSpacing, which is 0 before any draw.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {

    public int[] glyphOffsets;
    public int[] glyphWidths;

    /**
     * Length of the last string drawn, after any marker stripping.
     */
    public int textLength;
    public int charSpacing;

    public BitmapFont(CricketCanvas canvas) {
        new Vector(1);
        new Vector(1);
        new Vector(1);
    }

    // glyphOffsets[n] = x-offset in the font image for ASCII char (n+33)
    // glyphWidths[n]  = pixel width of ASCII char (n+33)
    private void loadFontTables() {
        this.glyphOffsets = new int[]{
            0, 2, 6, 12, 19, 27, 34, 36, 39, 42, 46, 53, 55, 59, 61, 64,    //  0..15
            71, 76, 82, 88, 94, 100, 106, 112, 118, 125, 128, 131, 136, 143, 148, 155,  // 16..31
            164, 172, 179, 186, 193, 200, 206, 214, 221, 223, 229, 236, 242, 251, 258, 266, // 32..47
            273, 281, 288, 295, 302, 308, 315, 324, 331, 338, 345, 347, 350, 353, 358, 364, // 48..63
            367, 373, 379, 384, 390, 395, 399, 405, 411, 413, 416, 421, 424, 433, 439, 445, // 64..79
            451, 457, 459, 463, 467, 472, 477, 484, 489, 494, 499, 502, 505, 505, 505, 505, // 80..95
            505, 505                                                                          // 96..97
        };
        this.glyphWidths = new int[]{
            1, 3, 5, 5, 7, 7, 1, 3, 3, 3, 5, 1, 2, 1, 3, 5,  //  0..15
            3, 5, 5, 6, 5, 5, 5, 5, 5, 1, 1, 4, 5, 4, 6, 9,  // 16..31
            7, 5, 5, 5, 5, 4, 6, 5, 1, 4, 6, 5, 7, 5, 6, 5,  // 32..47
            6, 5, 5, 5, 5, 7, 9, 7, 7, 6, 2, 2, 3, 5, 6, 1,  // 48..63
            4, 4, 4, 4, 4, 3, 4, 4, 1, 2, 4, 1, 7, 4, 4, 4,  // 64..79
            4, 2, 4, 3, 4, 5, 7, 5, 5, 5, 3, 3, 5, 0, 0, 0,  // 80..95
            0, 0, 0, 0                                         // 96..99
        };
    }

    // Maps a character to its index in the glyph tables; '©' uses slot 94
    private static int charIndex(char ch) {
        if (ch == '©') return 94;
        return ch - 33;
    }

    private int measureWidth(String text) {
        int width = 0;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char ch = text.charAt(i);
            if (ch != ' ') {
                try {
                    // A character outside the table throws here and is swallowed, so it
                    // contributes only the spacing below, matching how drawText skips it.
                    width += this.glyphWidths[charIndex(ch)];
                } catch (Exception e) {
                }
                width += this.charSpacing;
            } else {
                // A space is a fixed 5 pixels with no extra spacing.
                width += 5;
            }
        }
        // One trailing gap is counted, so with spacing 2, "AB" measures 7 + 2 + 5 + 2 + 2 = 18.
        return width + this.charSpacing;
    }

    /**
     * The font argument is not read. Spacing is not set here, so the result depends on the style
     * of the previous drawText call.
     */
    public final int getTextWidth(String text, int font) {
        loadFontTables();
        return measureWidth(text);
    }

    public final void drawText(Graphics g, Image fontImage, String text, int x, int y, int anchor, int style) {
        // Style 10 packs glyphs 1 pixel apart and every other style 2 pixels apart, and the
        // measurement below depends on this being set first.
        if (style == 10) {
            this.charSpacing = 1;
        } else {
            this.charSpacing = 2;
        }

        loadFontTables();

        int drawX = 0;
        int drawY = 0;

        // Strip leading <B> prefix if present, before measuring, so the marker adds no width
        if (text.indexOf("<B>") != -1) {
            // Everything up to and including the first marker is dropped, not only a marker at the
            // very start.
            text = text.substring(text.indexOf("<B>") + 3, text.length());
        }

        int textWidth = measureWidth(text);
        int fontHeight = fontImage.getHeight();

        // Only the six LEFT, RIGHT or HCENTER with TOP or BOTTOM combinations are handled. Any
        // other anchor leaves the position at 0. With a measured width of 18 and x = 100, HCENTER
        // gives a start of 100 - 9 = 91.
        switch (anchor) {
            case Graphics.LEFT | Graphics.TOP:
            case Graphics.LEFT | Graphics.BOTTOM:
                drawX = x;
                break;
            case Graphics.RIGHT | Graphics.TOP:
            case Graphics.RIGHT | Graphics.BOTTOM:
                drawX = x - textWidth;
                break;
            case Graphics.HCENTER | Graphics.TOP:
            case Graphics.HCENTER | Graphics.BOTTOM:
                drawX = x - (textWidth >> 1);
                break;
        }

        switch (anchor) {
            case Graphics.LEFT | Graphics.TOP:
            case Graphics.RIGHT | Graphics.TOP:
            case Graphics.HCENTER | Graphics.TOP:
                drawY = y;
                break;
            case Graphics.LEFT | Graphics.BOTTOM:
            case Graphics.RIGHT | Graphics.BOTTOM:
            case Graphics.HCENTER | Graphics.BOTTOM:
                // BOTTOM treats the whole image height as the line height.
                drawY = y - fontHeight;
                break;
        }

        if (style == 10) {
            this.charSpacing = 1;
        } else {
            this.charSpacing = 2;
        }

        this.textLength = text.length();

        for (int i = 0; i < this.textLength; i++) {
            char ch = text.charAt(i);
            if (ch != ' ') {
                int idx = charIndex(ch);
                // Characters with no table slot are skipped but still advance by the spacing.
                if (idx < 0 || idx >= this.glyphOffsets.length) {
                    drawX += this.charSpacing;
                    continue;
                }
                // The clip limits drawing to one glyph cell. The strip is then placed so that the
                // glyph's offset falls at drawX.
                g.setClip(drawX, drawY, this.glyphWidths[idx], fontHeight);
                g.drawImage(fontImage, drawX - this.glyphOffsets[idx], drawY, Graphics.TOP | Graphics.LEFT);
                // Restores a full 320 by 240 clip, not whatever clip the caller had set.
                g.setClip(0, 0, 320, 240);
                drawX += this.glyphWidths[idx] + this.charSpacing;
            } else {
                drawX += 5;
            }
        }
    }
}
