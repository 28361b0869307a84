/*
 * Runs a cricket game on a full-screen MIDP canvas. A thread started by the constructor paces
 * frames at about 115 ms, has the Delivery, BatterState and FieldPanel controllers advance, and
 * repaints; keyPressed and keyReleased turn key codes into menu moves, shots, bowling swing and
 * spin. Which screen is drawn and which key rules apply depends on the midlet's screenName and on
 * menuTitle, mostly compared by reference against string literals. Match figures live in static
 * arrays with 11 player slots, while loadTeamRoster swaps in one team's names, handedness and
 * ratings at a time, so every reader reloads the team it needs first. createControllers must run
 * before a match starts, and loadScreen must load the menu (0) or in-game (1) image bank before
 * those screens are painted.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class handles the various activities performed by the user on the
 * canvas screen and draws every screen of the game.
 */
public final class GameCanvas extends Canvas implements Runnable {

    /* Whether the "PRESS 5" hint is drawn on the next game frame */
    public boolean showHint = true;

    /* colors for our game theme */
    public int colorHighlight = 0x56919F;       // highlighted text background
    public int colorBorder = 0x4F4F4F;          // ui border color
    public int colorBall = 0x66FF33;            // play ball color
    public int colorBackground = 0x666666;      // main background color
    public int colorPitch = 0x78823B;           // ground color
    /**
     * Assigned in createControllers. hideNotify, the soft-key handlers and the result screens call
     * it to play, open or stop tracks, so it must exist before any of those run.
     */
    public MidiPlayer soundController;
    /**
     * Set by the first confirm press on the last INGAME MENU row. While it is true, keyPressed
     * swallows other keys on that row, and drawMenu draws the exit popup and returns before
     * drawing anything else on top.
     */
    public boolean exitDialogOpen = false;
    /**
     * While true, keyPressed only reacts to confirm (left soft, '5' or fire), which restarts
     * through midlet.select(0, false), and to the right soft key, which closes it; every other key
     * returns early.
     */
    public boolean endGameDialogOpen = false;
    /**
     * The layout is hard-coded for 128 by 160: sprite mirroring uses the literal 128, and the menu
     * panels, score bar and dialogs use fixed pixel offsets.
     */
    public int screenWidth = 128;          // default screen width
    public int screenHeight = 160;
    /**
     * These two are used together as the area (-clipX, -clipY, screenWidth + clipX, screenHeight +
     * clipY) that most drawing code restores as its clip, and as the translation that drawGame and
     * drawStats apply and then undo. The menu, info and field-setting drawers set clipY to 0, and
     * none of the shown code sets it back to 9.
     */
    public int clipX = 0;                   // horizontal clip offset
    public int clipY = 9;                   // vertical clip offset
    /**
     * The key handlers also compare against the literals -6 and -7 directly, so changing these
     * fields alone does not remap the soft keys.
     */
    public int softKeyLeft = -6;           // left softKey code
    public int softKeyRight = -7;          // right softKey code
    /* Text scrolled in the bottom bar of the game screen */
    public String hudText = "";
    /**
     * Start time of the current frame; run busy-waits until 115 ms have passed since it.
     */
    public long lastFrameTime;
    /* Reference to midlet so I can tell it when to quit */
    public cricket midlet;
    /* Thread for main loop */
    public Thread gameThread;
    /**
     * Shared source for randomInt.
     */
    public Random random = new Random();
    /**
     * When set, up, left, right and down on the game screen do nothing, and the left soft key
     * opens the main menu with isMainMenu false instead of true.
     */
    public boolean inputLocked;
    /* Running flag */
    public boolean running = true;
    /**
     * Gates the game loop. While it is true, run scrolls the HUD text, updates and repaints about
     * every 115 ms; while it is false, run only sleeps 600 ms per turn. Menus clear it to pause
     * the game and resuming sets it again.
     */
    public boolean frameActive;
    /**
     * The three controllers that updateGame advances each frame. They are created in
     * createControllers and read by nearly every key and draw path.
     */
    public Delivery matchState;
    public BatterState shotPanel;
    public FieldPanel fieldPanel;
    public boolean strafing;
    /**
     * Limits and current positions of the two markers of the side meter drawn by drawScoreHud.
     * updateBatSwing moves batY and batAltY by 2 in opposite directions, so their sum stays at 30
     * from the starting values and at 31 after any clamp to batMinY and batMaxY.
     */
    public static byte batMinY = 2;
    public static byte batY = 3;
    public static byte batAltY = 27;
    public static byte batMaxY = 29;
    /**
     * Direction flags of the side-meter animation. updateBatSwing checks swingingForward first,
     * and the up and down keys set one and clear the other according to animStep parity.
     */
    public boolean swingingBack;
    public boolean batFlipped;
    /**
     * Parity selects the marker direction: even moves batY up towards batMaxY and odd moves it
     * down. It is bumped each time a forward sweep reaches an end, so the next sweep runs the
     * other way.
     */
    public byte animStep;
    public boolean swingingForward;
    /**
     * Counts game frames while flashing is set. drawGame clears flashing once this passes 10, so
     * the flash, and the input block in keyPressed, lasts 11 painted frames.
     */
    public byte flashFrame = 0;
    /**
     * Set after a bowler change when the match is already won or tied; the next '5' on the game
     * screen clears it.
     */
    public boolean pendingResult;
    public boolean notifyFlag;
    public boolean inputEnabled = true;
    /**
     * Cleared by restartMatch while images and match state are rebuilt, then set again.
     */
    public boolean repaintReady = true;
    public boolean flashing;
    /* Main menu index */
    public byte menuIndex;
    /* Index of current option */
    public byte optionIndex;
    /**
     * Chooses the soft-key labels and back behaviour of the Main Menu: false makes the right key
     * ask to exit, true makes it return to the game or to the in-game menu.
     */
    public boolean isMainMenu; // is the string menu the main menu
    /* Team names */
    public static String[] teamNames = {"INDIA", "PAKISTAN", "SOUTH AFRICA", "AUSTRALIA", "WEST INDIES",
            "SRI LANKA", "NEW ZEALAND", "ENGLAND", "ZIMBABWE", "BANGLADESH"};
    /* Team codes */
    public String[] teamCodes = {"IND", "PAK", "RSA", "AUS", "WI", "SL", "NZL", "ENG", "ZIM", "BAN"};
    /* Indices of selected teams */
    public byte homeTeamIndex;
    /**
     * Opponent's index into teamNames, whose order is shared with teamCodes and with the flag
     * strip (flags 16 px apart at x = 16 * index). The team-select keys cycle this index only
     * through 1 to 7.
     */
    public byte awayTeamIndex;
    /* Field setting index */
    public byte fieldSetting;
    /* Title of menu and menu itself */
    public String menuTitle;
    /**
     * Rows of the current list menu. menuIndex wraps over its length, so with six rows up from 0
     * goes to 5 and down from 5 goes to 0. drawMenu gives each row 12 px, and the highlight bar
     * sits at y = 41 + 12 * menuIndex.
     */
    public String[] menuItems;
    /**
     * Menu images shared through static fields. drawSplash replaces headerLogo and drops
     * splashLogo after the logo screen, and keyPressed drops splashImage when the splash is left.
     */
    private static Image headerLogo;
    private static Image splashImage;
    private static Image batsmanLogo;
    private static Image splashLogo;
    private static Image mainTitle;
    /**
     * Two font strips filled by loadScreen(0): index 0 is the normal font and index 1 the
     * highlighted one. drawText selects by this index, so no text can be drawn before the menu
     * bank has loaded.
     */
    public Image[] fontImages;
    /* Splash Screen Controller Variable */
    public int splashTimer = 0;
    /* Lines of the wrapped text shown on the info screens */
    public static Vector textLines = null;
    /* Current scroll position */
    public byte scrollOffset;
    /* Number of lines scrolled at one time */
    public static byte visibleLines = 0;
    /**
     * 1 runs the match with the home team batting, so the keypad plays shots through shotPanel. 2
     * has the home team bowling, so the keys steer swing and spin on matchState. Most draw and key
     * paths branch on this value.
     */
    public byte gameMode = 2;
    /**
     * 2 when the striker's rightHanded flag is set and 1 otherwise; with 1 the batsman sprites are
     * mirrored about x = 128.
     */
    public byte batterFacing = 2;
    /**
     * The same rule for the current bowler: with 1 the bowler sprite is mirrored.
     */
    public byte bowlerFacing = 2;
    /**
     * 1 for the opening overs. changeBowler later copies shotModeEven or shotModeOdd into it by
     * over parity. Together with bowlerFacing and the bowling style it picks the release point in
     * prepareDelivery and the side on which the non-striker is drawn.
     */
    public byte shotDirection = 1;
    /* Team buffers */
    public static String[] playerNames;
    /**
     * Batting figures for player slots 0 to 10, reallocated by initMatchState for each match. The
     * scoreboard and stats pages read them by slot, so they only name the right players when the
     * matching roster is loaded.
     */
    public static short[] runsScored;
    public static short[] foursHit;
    public static short[] sixesHit;
    public static short[] ballsFaced;
    public static boolean[] batted;
    /**
     * Slot of the player now bowling: addBowlerRuns and addWicket charge this slot. changeBowler
     * swaps it with nextBatterIndex, the bowler waiting to bowl the next over.
     */
    public byte batterIndex;
    public byte nextBatterIndex;
    public short ballInOver;
    /**
     * Bowling figures per slot. oversBowled is compared with maxBalls / 5 to retire a bowler.
     */
    public static short[] runsConceded;
    public static short[] oversBowled;
    public static short[] wicketsTaken;
    public short extras;
    /**
     * Team total: addBatterRuns and addExtraRuns both add to it.
     */
    public short totalRuns;
    /**
     * Slot of the batsman on strike; rotateStrike sets it to batterA or batterB.
     */
    public short strikerIndex;
    /**
     * Slot shown in the batsman summary panel; rotateStrike points it at the batsman just
     * dismissed.
     */
    public short highlightIndex;
    /**
     * The two batting slots at the crease. A new batsman takes the slot one past the higher of the
     * two.
     */
    public short batterA;
    public short batterB;
    /**
     * Values copied into shotDirection after the opening overs: shotModeEven on even over counts
     * and shotModeOdd on odd ones.
     */
    public byte shotModeEven;
    public byte shotModeOdd;
    /**
     * Pick which statistics page drawStats shows. If several are set the scoreboard wins, then
     * batting, then bowling.
     */
    public static boolean showingBowlingStats;
    public static boolean showingBattingStats;
    public static boolean showingScoreboard;
    /**
     * Counts dismissals: rotateStrike raises it up to 10. It is shown after the slash in the
     * score, stops new deliveries once it reaches 10, and gives the wickets in hand, 10 minus it,
     * in the result text.
     */
    public short ballsBowled;
    public static boolean[] dismissed;
    /**
     * Row highlighted in the change-bowler list. The rows leave out the current bowler, so
     * bowlerAtRow maps a row to a slot.
     */
    public short bowlerSelectIndex;
    public boolean selectingBowler;
    /**
     * Handedness tables of the last loaded roster, 11 or 14 entries long depending on the team.
     * rightHanded decides bowlerFacing and batterFacing.
     */
    public static boolean[] leftHanded;
    public static boolean[] rightHanded;
    /**
     * Marks the current bowler. The bowling stats page lists a slot when this is set or when that
     * slot has bowled overs.
     */
    public static boolean[] atCrease;
    /**
     * Roster ratings. A value above 2 for the bowler switches matchState to style 1, which changes
     * the release point chosen in prepareDelivery.
     */
    public static byte[] batterRating;
    /**
     * Values 1 to 4 select the letter that the scoreboard prints beside a dismissed batsman; 0
     * prints none.
     */
    public static short[] dismissalType;
    public String bowlerNameLabel;
    /**
     * A bowler is retired once oversBowled reaches maxBalls / 5, which is 2 for the default 10.
     */
    public short maxBalls = 10;
    public boolean inningsOver;
    public boolean matchTied;
    /**
     * Slots of the bowling side in the order they are tried, filled by buildBowlerOrder. A bowler
     * confirmed from the change-bowler list is looked up in restingBowlers and then
     * suspendedBowlers; a match sets wicketState to 2 or 1 and removes him from that list.
     */
    public static Vector availableBowlers = new Vector(2);
    public static Vector restingBowlers = new Vector(2);
    public static Vector suspendedBowlers = new Vector(2);
    public String lastNotice = "";
    /**
     * Compared with totalRuns on the result page: below it the batting side lost by the
     * difference, above it they won, and equal is a tie.
     */
    public short targetRuns;
    public boolean matchWon = false;
    public boolean matchOver;
    public boolean resultShown;
    public boolean scoreboardNext;
    /**
     * Set to 2 or 1 when the chosen bowler comes from restingBowlers or suspendedBowlers, and back
     * to 0 when the hattrick notice is dismissed with '5'.
     */
    public short wicketState;
    /**
     * Flags for notices shown in the scrolling HUD text; the '5' key on the game screen clears
     * both.
     */
    public boolean hattrickScored;
    public boolean hattrickWarned;
    /**
     * Four-entry tables allocated by the constructor; initMatchState clears entries 2 and 3 for
     * each match.
     */
    public static String[] bowlerNotes;
    public static String[] bowlerTags;
    public static short[] bowlerOvers;
    /**
     * In mode 1 this makes the HUD scroll the opponent's field plan. initMatchState sets it in
     * that mode and the '5' key clears it.
     */
    public boolean fieldSettingChanged;
    public byte fieldSettingCopy;
    /* Score board menu scroll */
    public byte scoreboardScroll;
    /* Batting stats menu scroll */
    public byte battingScroll;
    public byte shotCounter;
    /**
     * While set, the HUD scrolls the batting side's total rounded down to a multiple of ten; the
     * '5' key clears it.
     */
    public boolean scoredFlag;
    /**
     * Flag strip from the menu bank; each team's flag is the 16 by 11 cell at x = 16 * team index.
     */
    public Image batsmanImage;
    public Image pitchBackground;
    public Image ballImage;
    public Image fielderImage;
    public Image bowlerSprite;
    public Image batterSprite;
    public Image ballSprite;
    public Image fieldSprite;
    /**
     * Recreated on every loadScreen call.
     */
    public Image screenBuffer;
    /**
     * Gap drawn after each glyph. measureText assumes one pixel, so the measured and drawn widths
     * agree only while this is 1.
     */
    public int textSpacing = 1;
    public int textLength;
    /**
     * Glyph tables installed by loadCharMetrics: the x offset of each glyph in the font strip and
     * its width.
     */
    public int[] charOffsets;
    public int[] charWidths;
    /* Current font image being used */
    public Image currentFont;
    public Image scoreBarImage;
    /**
     * Cleared by hideNotify and set by showNotify. The left-soft and ODI paths only repaint while
     * it is false.
     */
    public boolean visible = true;
    /* Fixed PNG header and trailer bytes left out of the image bank files */
    public static int[] pngHeader;
    // our image vectors
    public Image[] loadedImages;
    // counters how many images have been loaded
    public int menuLoadCount = 0;
    /**
     * Incremented once per image taken from a bank; releaseImages resets the in-game count to 0.
     */
    public int gameLoadCount = 0;
    // used to draw the scrolling text
    public boolean scrollActive;
    /**
     * Left edge of the scrolling HUD text. It starts at the right screen edge, run moves it 5 px
     * left per active frame, and it restarts at screenWidth once the whole text has passed the
     * left edge.
     */
    public int scrollX = screenWidth;
    /**
     * Width of the current HUD text, measured by drawScrollingText, so run knows when the text has
     * fully left the screen.
     */
    public int scrollWidth;
    /* Flag to indicate whether sound is on or off */
    public boolean soundOn = false;
    /**
     * When false, drawFieldLines draws nothing. The main menu shows it as Auto or Manual beside
     * row 2.
     */
    public boolean autoFielding;
    /**
     * Incremented once per drawGame. Its parity makes the active shot badge blink on every other
     * frame.
     */
    public int frameCounter;
    /* the 2 pngs used for the shot number badges */
    public Image numberBackground;
    /**
     * Badge images for the shot numbers: numberBackground is drawn for every badge, and
     * numberHighlight on top of it on blinking frames.
     */
    public Image numberHighlight;

    static {
        new Vector();
        // Thirty entries: indexes 0 to 17 are written in front of each stored image and 18 to 29
        // after it, which is why readImage subtracts 30 from the stored length.
        pngHeader = new int[]{
                0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00, 0x00, 0x00, 0x0D, 0x49, 0x48, 0x44, 0x52,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x49, 0x45, 0x4E, 0x44, 0xAE, 0x42, 0x60, 0x82
        };
    }

    /**
     * Sets up the default menu and team choice, then starts the loop thread last, so run already
     * sees midlet and the menu fields set. run only touches the controllers once frameActive is
     * true, so createControllers can still be called after construction.
     */
    public GameCanvas(cricket midlet) {
        setFullScreenMode(true);
        // Each trailing space adds 5 px to the centred label width. "Sound  " is therefore drawn 5
        // px left of centre, leaving room for the ON/OFF value that drawMenu puts beside it;
        // "Batting    " does the same for Auto/Manual.
        String[] sample = {"New Game", "Sound  ", "Batting    ", "INSTRUCTIONS", "About", "Exit"};
        this.midlet = midlet;
        menuTitle = "Main Menu";
        menuIndex = 0;
        menuItems = sample;
        homeTeamIndex = 0;
        awayTeamIndex = 2;
        bowlerNotes = new String[4];
        bowlerOvers = new short[4];
        bowlerTags = new String[4];
        // Slot 1 and slot 0 open the batting with slot 0 on strike; initMatchState repeats this
        // for each match.
        batterA = 1;
        batterB = 0;
        strikerIndex = batterB;
        ballInOver = 0;
        gameThread = new Thread(this);
        gameThread.start();
    }

    /* Offsets and widths of each glyph in the bitmap font strips */
    private void loadCharMetrics() {
        // Offsets are cumulative, so offsets[i + 1] equals offsets[i] + widths[i] and the glyphs
        // sit edge to edge in the strip: slot 0 is 1 px wide at 0, slot 1 is 3 px wide at 1, and
        // slot 2 starts at 4. Both tables hold 68 entries, covering character codes 33 through
        // 100.
        int[] offsets = {0, 1, 4, 9, 12, 15, 18, 19, 21, 23, 26, 29, 30, 32, 33, 36, 40, 42, 45, 49, 53, 57, 61, 65,
                69, 73, 74, 75, 77, 79, 81, 84, 88, 92, 96, 100, 104, 108, 112, 116, 120, 123, 127, 130, 133, 138,
                143, 147, 151, 155, 159, 163, 168, 172, 175, 180, 183, 186, 189, 191, 193, 196, 199, 202, 203, 206,
                209, 214};
        int[] widths = {1, 3, 5, 3, 3, 3, 1, 2, 2, 3, 3, 1, 2, 1, 3, 4, 2, 3, 4, 4, 4, 4, 4, 4, 4, 1, 1, 2, 2, 2, 3,
                4, 4, 4, 4, 4, 4, 4, 4, 4, 3, 4, 3, 3, 5, 5, 4, 4, 4, 4, 4, 5, 4, 3, 5, 3, 3, 3, 2, 2, 3, 3, 3, 1, 3,
                3, 5, 7};
        charOffsets = offsets;
        charWidths = widths;
    }

    /**
     * Maps a character to its slot in the metric tables by subtracting 33. 'A' (65) becomes slot
     * 32, which is 4 px wide at offset 88 in the strip.
     */
    private static int charIndex(char ch) {
        if (ch == '\u00a9') {
            return 94;
        }
        return ch - 33;
    }

    /**
     * Width in pixels as drawText lays the text out: each glyph adds its width plus a 1-px gap,
     * each space adds 5, and one more pixel is added at the end. For example, "AB" gives 4 + 1 + 4
     * + 1 + 1 = 11.
     */
    private int measureText(String text) {
        int width = 0;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char ch;
            if ((ch = text.charAt(i)) != ' ') {
                // A character outside the tables throws here; the exception is dropped, so that
                // character adds only the 1-px gap.
                try {
                    width += charWidths[charIndex(ch)];
                } catch (Exception e) {
                }
                width++;
            } else {
                width += 5;
            }
        }
        return width + 1;
    }

    /* Draws text with the bitmap font selected by fontIndex */
    private void drawText(Graphics g, int fontIndex, String text, int x, int y, int anchor) {
        // Upper-casing means mixed-case text, such as some roster names, is measured and drawn
        // with the same upper-case glyphs.
        String upper = text.toUpperCase();
        // Both fonts use the same metric tables, so only the strip image changes with fontIndex.
        currentFont = fontImages[fontIndex];
        loadCharMetrics();
        int drawX = 0;
        int drawY = 0;
        int width = measureText(upper);
        int height = currentFont.getHeight();
        // The anchors are MIDP Graphics combinations: 17 is HCENTER|TOP, 33 HCENTER|BOTTOM, 20
        // LEFT|TOP, 36 LEFT|BOTTOM, 24 RIGHT|TOP and 40 RIGHT|BOTTOM. Centring "AB" (11 px) on x =
        // 64 starts the text at 64 - 5 = 59. Any other anchor leaves drawX and drawY at 0.
        switch (anchor) {
            case 17:
            case 33:
                drawX = x - (width >> 1);
                break;
            case 20:
            case 36:
                drawX = x;
                break;
            case 24:
            case 40:
                drawX = x - width;
                break;
            default:
                break;
        }
        // TOP anchors put the glyph tops at y; BOTTOM anchors lift the text by the strip height.
        switch (anchor) {
            case 17:
            case 20:
            case 24:
                drawY = y;
                break;
            case 33:
            case 36:
            case 40:
                drawY = y - height;
                break;
            default:
                break;
        }
        textLength = upper.length();
        // Each glyph is drawn by clipping to its cell and drawing the whole strip shifted left by
        // the glyph's offset. For 'A' at drawX 10, the clip is (10, drawY, 4, height) and the
        // strip is drawn at x = 10 - 88 = -78. The pen then advances by the glyph width plus
        // textSpacing, or 5 for a space.
        for (int i = 0; i < textLength; i++) {
            char ch;
            if ((ch = upper.charAt(i)) != ' ') {
                int index = charIndex(ch);
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                // setClip replaces the clip rather than intersecting it, so the glyph cell alone
                // bounds this draw.
                g.setClip(drawX, drawY, charWidths[index], height);
                g.drawImage(currentFont, drawX - charOffsets[index], drawY, 20);
                // Restores the full area, so later drawing is not confined to the last glyph cell.
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                drawX += charWidths[index] + textSpacing;
            } else {
                drawX += 5;
            }
        }
    }

    /* Starts a new match */
    public final void restartMatch() {
        // Stopping frames first keeps run from calling updateGame while the in-game images and the
        // match state are replaced. loadScreen(1) must come before initMatchState, and frames
        // resume only when both are done.
        frameActive = false;
        repaintReady = false;
        loadScreen((byte) 1);
        initMatchState();
        repaintReady = true;
        matchTied = false;
        frameActive = true;
    }

    /**
     * Resets every per-match structure. The per-slot arrays are reallocated, the bowling order is
     * rebuilt into fresh vectors, and the rosters are loaded so that the bowling team's ratings
     * set style and bowlerFacing. The batting team is loaded last, so playerNames and the
     * handedness tables refer to the batting side when this returns. It needs matchState,
     * shotPanel and fieldPanel from createControllers.
     */
    public final void initMatchState() {
        pendingResult = false;
        lastNotice = "";
        playerNames = new String[11];
        dismissed = new boolean[11];
        dismissalType = new short[11];
        batted = new boolean[11];
        runsScored = new short[11];
        foursHit = new short[11];
        sixesHit = new short[11];
        ballsFaced = new short[11];
        runsConceded = new short[11];
        wicketsTaken = new short[11];
        oversBowled = new short[11];
        leftHanded = new boolean[11];
        rightHanded = new boolean[12];
        atCrease = new boolean[11];
        batterRating = new byte[11];
        batterA = 1;
        batterB = 0;
        strikerIndex = batterB;
        showingBowlingStats = false;
        showingBattingStats = false;
        showingScoreboard = false;
        bowlerSelectIndex = 0;
        // Slots 0 and 1 open the innings, so both are marked as having batted from the start.
        batted[0] = true;
        batted[1] = true;
        totalRuns = 0;
        ballsBowled = 0;
        extras = 0;
        // Clears the over and ball counters kept in static fields of Delivery.
        Delivery.ballsInOver = 0;
        Delivery.deliveriesBowled = 0;
        matchState.phase = 0;
        // (44, 64) is the release point that prepareDelivery uses for style 0, bowlerFacing 2 and
        // shotDirection 1.
        matchState.resetDelivery(44, 64);
        shotPanel.reset(58, -1);
        fieldPanel.reset(59, 0);
        // Bowling opens with slot 10, with slot 9 waiting; every list built by buildBowlerOrder
        // starts with 10 and then 9.
        batterIndex = 10;
        atCrease[batterIndex] = true;
        nextBatterIndex = 9;
        matchState.event = 0;
        matchState.deflected = false;
        highlightIndex = 5;
        // Fresh vectors are needed because buildBowlerOrder only appends; reusing the old ones
        // would stack one match's order on top of the last.
        availableBowlers = new Vector(2);
        restingBowlers = new Vector(2);
        suspendedBowlers = new Vector(2);
        shotCounter = 1;
        scoredFlag = false;
        // In mode 1 the away team bowls: its roster is loaded just long enough to read the
        // bowler's rating and handedness before the home batting roster replaces it.
        if (gameMode == 1) {
            // opponent team bowls
            loadTeamRoster(teamNames[awayTeamIndex]);
            buildBowlerOrder(teamNames[awayTeamIndex]);
            // A rating above 2 picks style 1. For example, a bowler rated 1 gets style 0 and the
            // first release point (44, 64).
            if (batterRating[batterIndex] > 2)
                matchState.setStyle(1);
            else
                matchState.setStyle(0);
            if (rightHanded[batterIndex])
                bowlerFacing = 2;
            else
                bowlerFacing = 1;
            shotDirection = 1;
            loadTeamRoster(teamNames[homeTeamIndex]);
            // Makes the first frames of a mode 1 match scroll the opponent's field plan in the
            // HUD.
            fieldSettingChanged = true;
        } else {
            // home team bowls
            loadTeamRoster(teamNames[homeTeamIndex]);
            buildBowlerOrder(teamNames[homeTeamIndex]);
            if (batterRating[batterIndex] > 2)
                matchState.setStyle(1);
            else
                matchState.setStyle(0);
            if (rightHanded[batterIndex])
                bowlerFacing = 2;
            else
                bowlerFacing = 1;
            shotDirection = 1;
            loadTeamRoster(teamNames[awayTeamIndex]);
            fieldSettingChanged = false;
        }
        // Repeats the opening pair set earlier, so slot 0 is on strike for the handedness check
        // below, which reads the batting roster loaded just before.
        batterA = 1;
        batterB = 0;
        strikerIndex = batterB;
        if (rightHanded[strikerIndex])
            batterFacing = 2;
        else
            batterFacing = 1;
        inningsOver = false;
        matchWon = false;
        matchOver = false;
        resultShown = false;
        wicketState = 0;
        hattrickWarned = false;
        hattrickScored = false;
        resultShown = false;
        bowlerNotes[2] = "";
        bowlerNotes[3] = "";
        bowlerTags[2] = "";
        bowlerTags[3] = "";
        bowlerOvers[2] = 0;
        bowlerOvers[3] = 0;
        // Applies the starting field layout and resets the plan index and its copy to the first
        // entry.
        fieldPanel.applyFieldSetting(1);
        fieldSetting = 0;
        fieldSettingCopy = fieldSetting;
        shotModeEven = 1;
        shotModeOdd = 1;
        ballInOver = 0;
        scoreboardScroll = 0;
    }

    /* Main midlet class makes calls here when the screen is hidden */
    public final void hideNotify() {
        // On the game screen the left soft key is simulated, which normally pauses into the main
        // menu through handleSoftLeft. The music is stopped if the canvas is still marked hidden
        // afterwards.
        visible = false;
        if (midlet.screenName == "canvas") keyPressed(softKeyLeft);
        if (!visible) {
            soundController.stop();
        }
    }

    /* Main midlet class calls here to show the canvas */
    public final void showNotify() {
        // soundOn is cleared on every return to view, so drawMenu shows sound as OFF until the
        // user turns it on again.
        if (visible == false) {
            visible = true;
        }
        soundOn = false;
    }

    /* Creates the game controllers */
    public final void createControllers() {
        // Must run before restartMatch and before any game key or game paint, since those
        // dereference matchState, shotPanel, fieldPanel and soundController. The field layout and
        // plan index are set to their defaults here as well.
        matchState = new Delivery(this);
        shotPanel = new BatterState(this);
        fieldPanel = new FieldPanel(this);
        soundController = new MidiPlayer(this);
        randomInt(10);
        fieldPanel.applyFieldSetting(1);
        fieldSetting = 0;
        fieldSettingCopy = fieldSetting;
    }

    /* Creates the bowler order */
    private static void buildBowlerOrder(String team) {
        // Appends the team's bowling slots in the order changeBowler tries them. Each list opens
        // with slots 10 and 9, the pair initMatchState starts with. Names are compared with ==,
        // which works because callers pass elements of teamNames.
        if (team == "INDIA") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(2));
            availableBowlers.addElement(new Integer(0));
            availableBowlers.addElement(new Integer(1));
            availableBowlers.addElement(new Integer(5));
        } else if (team == "PAKISTAN") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(6));
            availableBowlers.addElement(new Integer(5));
            availableBowlers.addElement(new Integer(1));
        } else if (team == "AUSTRALIA") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(6));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(5));
            availableBowlers.addElement(new Integer(4));
        }
        // This starts a second if chain rather than continuing the first, but a name matches at
        // most one literal, so at most one block appends.
        if (team == "SOUTH AFRICA") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(3));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(0));
        } else if (team == "WEST INDIES") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(6));
            availableBowlers.addElement(new Integer(0));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(3));
            availableBowlers.addElement(new Integer(2));
        } else if (team == "ENGLAND") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(5));
            availableBowlers.addElement(new Integer(4));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(3));
        }
        if (team == "ZIMBABWE") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(6));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(5));
        } else if (team == "SRI LANKA") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(4));
            availableBowlers.addElement(new Integer(6));
            availableBowlers.addElement(new Integer(1));
        } else if (team == "NEW ZEALAND") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(4));
            availableBowlers.addElement(new Integer(3));
            availableBowlers.addElement(new Integer(2));
            availableBowlers.addElement(new Integer(5));
        } else if (team == "BANGLADESH") {
            availableBowlers.addElement(new Integer(10));
            availableBowlers.addElement(new Integer(9));
            availableBowlers.addElement(new Integer(8));
            availableBowlers.addElement(new Integer(6));
            availableBowlers.addElement(new Integer(7));
            availableBowlers.addElement(new Integer(5));
            availableBowlers.addElement(new Integer(4));
        }
    }

    /* Swaps in the other bowler; a bowler who used up his overs is replaced from the order */
    public final void changeBowler() {
        // Called between overs. The bowler who just finished loses his atCrease mark. If the
        // waiting bowler has already bowled maxBalls / 5 overs, he is removed and the first listed
        // slot that is neither the current nor the removed bowler waits instead. The two are then
        // swapped, so the waiting bowler takes the next over.
        atCrease[batterIndex] = false;
        // With the default maxBalls of 10 the limit is 2 overs. For a list starting 10, 9, 7 with
        // 10 bowling and 9 on 2 overs, slot 9 is removed, 10 is skipped as current, and 7 is
        // picked; after the swap 7 bowls and 10 waits.
        if (oversBowled[nextBatterIndex] >= maxBalls / 5) {
            availableBowlers.removeElement(new Integer(nextBatterIndex));
            // If no entry qualifies, nextBatterIndex keeps its old value and the swap brings that
            // bowler back.
            for (short avlbl = 0; avlbl < availableBowlers.size(); avlbl++) {
                int currentBowler;
                if ((currentBowler = ((Integer) availableBowlers.elementAt(avlbl)).intValue()) != batterIndex
                        && currentBowler != nextBatterIndex && currentBowler < 11) {
                    nextBatterIndex = (byte) currentBowler;
                    break;
                }
            }
            byte swap = batterIndex;
            batterIndex = nextBatterIndex;
            nextBatterIndex = swap;
            loadTeamRoster(teamNames[awayTeamIndex]);
        } else {
            byte swap = batterIndex;
            batterIndex = nextBatterIndex;
            nextBatterIndex = swap;
            atCrease[batterIndex] = true;
            loadTeamRoster(teamNames[awayTeamIndex]);
        }
        // Style and facing follow the new bowler's rating and handedness in the roster loaded just
        // above.
        if (batterRating[batterIndex] > 2) {
            matchState.setStyle(1);
        } else {
            matchState.setStyle(0);
        }
        if (rightHanded[batterIndex]) {
            bowlerFacing = 2;
        } else {
            bowlerFacing = 1;
        }
        atCrease[batterIndex] = true;
        // Delivery.deliveriesBowled is shown elsewhere as the whole-over part of the overs figure.
        // After the first two values the end alternates by its parity: 2 uses shotModeEven and 3
        // uses shotModeOdd.
        if (Delivery.deliveriesBowled > 1) {
            if (Delivery.deliveriesBowled % 2 == 0) {
                shotDirection = shotModeEven;
                return;
            }
            shotDirection = shotModeOdd;
            return;
        }
        // first over is always bowled from the same end
        shotDirection = 1;
    }

    /* Loads the player names and handedness flags of a team */
    public static void loadTeamRoster(String team) {
        // Replaces the four static roster arrays with the tables of one team, so names, handedness
        // and ratings read afterwards belong only to the team loaded most recently. Drawing code
        // therefore reloads a roster just before reading names. The name is compared with ==, and
        // an unknown name leaves the previous tables in place.
        if (team == "INDIA") {
            String[] names = {"V. SHEWAK", "S. TENDOLKAR", "G. GUMBHIR", "S. RAYNA", "Y. SENG", "R. SHERMA", "M S DONI",
                                 "I. PATAN", "H. SENG", "Z. KAHN",
                                 "I. SHARMA", "P. CHAULA", "R. UTHUPPA", "R P SENG"
            };
            // These three arrays run parallel to names: leftFlags fills leftHanded, a rating above
            // 2 makes a bowler use style 1, and rightFlags decides which way the player faces.
            boolean[] leftFlags = {true, true, false, false, true, false, false, true, true, true, true, true, false, true};
            byte[] ratings = {5, 6, 0, 0, 5, 0, 0, 2, 3, 1, 1, 4, 0, 1};
            boolean[] rightFlags = {true, true, false, false, false, true, true, false, true, false, true, true, true, true};
            // The arrays are assigned rather than copied, and new ones are built on each call, so
            // references held elsewhere keep the previous team's tables.
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "PAKISTAN") {
            String[] names = {"S. BATT", "S. MULIK", "Y. KAHN", "M. YOOSUF", "S. AFREEDI", "M. ULHAK",
                                 "K. AKMEL", "S. TUNVIR", "M. ASEEF", "F. ALEM",
                                 "S. AKTER", "I. ANJOM", "U. GOL", "Y. ARAPHAT"
            };
            boolean[] leftFlags = {false, true, false, false, true, false, false, true, true, true, true, true, true, true};
            byte[] ratings = {0, 5, 0, 0, 4, 0, 0, 2, 2, 3, 1, 2, 2, 1};
            boolean[] rightFlags = {false, true, true, true, true, true, true, false, true, false, true, true, true, true};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "AUSTRALIA") {
            String[] names = {"M. HEDAN", "S. MARCH", "R. PUNTING", "M. CLERK", "M. HASSI", "A. SIMONDS",
                                 "L. RANCHI", "C. VITE", "B. LI", "M. JONSAN",
                                 "S. TET", "N. BROKEN", "D. HASSI", "J. HOPS"
            };
            boolean[] leftFlags = {false, false, false, true, true, true, false, true, true, true, true, true, true, true};
            byte[] ratings = {0, 0, 0, 6, 5, 5, 0, 6, 1, 1, 1, 2, 5, 2};
            boolean[] rightFlags = {false, false, true, true, false, true, true, true, true, false, true, false, true, true};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "SOUTH AFRICA") {
            String[] names = {"G. SMEET", "H. GEEBS", "AD WILIARS", "J. KALEES", "L. BOSMEN", "M. BAUCHER",
                    "A. MORKAL", "P. HARES", "A. NAL", "M. NTENI",
                    "D. STYN", "J. ONTANG", "M. MORKAL", "J. BODHA"
            };
            boolean[] leftFlags = {false, false, false, true, true, false, true, true, true, true, true, false, true, true};
            byte[] ratings = {0, 0, 0, 2, 2, 0, 2, 3, 1, 1, 1, 0, 2, 3};
            boolean[] rightFlags = {false, true, true, true, true, true, false, true, true, true, true, true, false, true};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "WEST INDIES") {
            String[] names = {"C. GALE", "S. CHANDARPOL", "A. JAGANATH", "R. SARVAN", "R. MORTAN", "D. BRAWO",
                    "D. RAMDEN", "D. SEMMY", "F. EDWERDS", "D. PAUWEL",
                    "J. TAILOR", "X. MARSHEL", "D. SMYT", "S. BAN"
            };
            boolean[] leftFlags = {true, false, true, false, false, true, false, true, true, true, true, true, true, true};
            byte[] ratings = {5, 0, 5, 0, 0, 2, 0, 2, 1, 1, 1, 5, 5, 5};
            boolean[] rightFlags = {false, false, false, true, false, true, true, true, true, true, true, true, false, false};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "ENGLAND") {
            String[] names = {"A. CUK", "M. TRESKOTIK", "K. PETERSAN", "P. COLINGWUD", "A. FLENTOF", "I. BALL",
                    "L. RIGHT", "M. PANASIR", "S. HARMISSION", "C. TREMBEL",
                    "R. SIDBOTOM", "S. BRODD", "R. BOPPRA", "O. SHA"
            };
            boolean[] leftFlags = {false, false, false, true, true, false, false, true, true, true, true, true, true, false};
            byte[] ratings = {0, 0, 0, 2, 1, 0, 0, 3, 1, 1, 2, 1, 2, 0};
            boolean[] rightFlags = {false, false, true, true, true, true, true, false, true, true, false, false, true, true};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "ZIMBABWE") {
            // This team's tables hold 11 entries, exactly the score slots, and every rightFlags
            // entry is true, so all its players face as 2.
            String[] names = {"S Mahise", "B Matamba", "D Mamban", "A Sirimo", "T Ebrahim", "M Nakutse", "E Nafdey",
                    "P Musond", "T Saruche", "D Tekene", "T Kangwe"
            };
            boolean[] leftFlags = {false, false, false, true, false, true, true, true, true, true, true};
            byte[] ratings = {0, 0, 0, 5, 0, 1, 6, 1, 1, 2, 1};
            boolean[] rightFlags = {true, true, true, true, true, true, true, true, true, true, true};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "SRI LANKA") {
            String[] names = {"S. JAISURYA", "K. SUNGACARA", "M. JAIWARDAN", "C. CAPGEDRA", "T. DELSHEN", "C. SELVA",
                    "C. WAAS", "M. MURLIDHARN", "A. MANDES", "L. MALENG",
                    "D. FARNENDO", "N. CULASKARA", "F. MAHRUF", "P. JAIWARDAN"
            };
            boolean[] leftFlags = {true, false, false, false, true, false, true, true, true, true, true, true, true, false};
            byte[] ratings = {5, 0, 0, 0, 5, 0, 2, 3, 3, 1, 1, 2, 2, 0};
            boolean[] rightFlags = {false, false, true, false, true, true, false, true, true, true, true, true, true, true};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "NEW ZEALAND") {
            String[] names = {"B. MCOOLAM", "J. HAW", "C. COMMING", "P. FOOLTON", "M. PUPS", "S. STIRIS",
                    "J. OREM", "C. MERTYN", "D. VITORI", "T. SAUDI",
                    "K. MYLS", "J. MARSHEL", "S. BAUND", "J. RIDER"
            };
            boolean[] leftFlags = {false, false, true, false, false, true, true, true, true, true, true, false, true, false};
            byte[] ratings = {0, 0, 5, 0, 0, 2, 2, 2, 3, 2, 1, 0, 1, 0};
            boolean[] rightFlags = {true, true, true, true, true, true, false, true, false, true, true, true, true, false};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
        if (team == "BANGLADESH") {
            // Like the block above, 11 entries with every rightFlags entry true.
            String[] names = {"H Sharef", "N Hasan", "H Habib", "R Murat", "A Najeeb", "K Hadad",
                    "M Mousa", "M Saleh", "K Hosein", "J Khoury",
                    "T Bari"
            };
            boolean[] leftFlags = {false, false, false, false, true, true, true, true, true, true, true};
            byte[] ratings = {0, 0, 0, 0, 5, 3, 4, 1, 2, 2, 1};
            boolean[] rightFlags = {true, true, true, true, true, true, true, true, true, true, true};
            playerNames = names;
            leftHanded = leftFlags;
            rightHanded = rightFlags;
            batterRating = ratings;
        }
    }

    /* Adds runs conceded by the current bowler */
    public final void addBowlerRuns(int execRuns) {
        // Charges the runs to the current bowler's slot. The sum is narrowed to short, so figures
        // past 32767 would wrap.
        runsConceded[batterIndex] = (short) (runsConceded[batterIndex] + execRuns);
    }

    /* Credits the current bowler with a wicket */
    public final void addWicket() {
        // The wicket is credited to the bowler's slot, not the dismissed batsman's.
        wicketsTaken[batterIndex]++;
    }

    /* Counts a ball faced by the striker */
    public final void addBallFaced() {
        ballsFaced[strikerIndex] = (short) (ballsFaced[strikerIndex] + 1);
    }

    /* Adds runs to the striker and the team total */
    public final void addBatterRuns(int runs) {
        // Exactly 4 or 6 runs count as a four or a six. A call with 4 adds 4 to the striker and to
        // the total and 1 to foursHit.
        runsScored[strikerIndex] = (short) (runsScored[strikerIndex] + runs);
        if (runs == 4) {
            foursHit[strikerIndex]++;
        }
        if (runs == 6) {
            sixesHit[strikerIndex]++;
        }
        totalRuns += runs;
    }

    /**
     * Extras go to the team total but not to any batsman.
     */
    public final void addExtraRuns(int dk) {
        extras += dk;
        totalRuns += dk;
    }

    /* Records the striker's dismissal and brings in the next batsman */
    public final void rotateStrike() {
        // Despite the name, this records the striker's dismissal. The incoming batsman takes the
        // slot one past the higher of the two at the crease. With A = 1, B = 0 and slot 0 out, B
        // becomes 2 and bats next; if slot 2 is then out, B > A, so B becomes 3. Once the next
        // slot would reach 11, the slot is kept and the striker stays on the dismissed slot.
        if (strikerIndex == batterB) {
            dismissed[strikerIndex] = true;
            highlightIndex = strikerIndex;
            if (batterB > batterA) {
                if (batterB + 1 < 11) batterB++;
                strikerIndex = batterB;
            } else {
                if (batterA + 1 < 11) batterB = (short) (batterA + 1);
                strikerIndex = batterB;
            }
            batted[strikerIndex] = true;
        } else if (strikerIndex == batterA) {
            dismissed[strikerIndex] = true;
            highlightIndex = strikerIndex;
            if (batterA > batterB) {
                if (batterA + 1 < 11) batterA++;
                strikerIndex = batterA;
            } else {
                if (batterB + 1 < 11) batterA = (short) (batterB + 1);
                strikerIndex = batterA;
            }
            batted[strikerIndex] = true;
        }
        // Counts dismissals, capped at 10, which is the value that ends the batting in the key
        // handler.
        if (ballsBowled < 10) ballsBowled++;
    }

    /* Draws an image region mirrored: column by column (dir 1) or row by row (dir 0) */
    private void drawImageStrip(Graphics g, Image src, int destX, int destY, int width,
                                int height, int srcX, int srcY, int dir) {
        // Mirrors a region one pixel column or row at a time. The bleed term makes destination
        // column x show source column srcX + width - 1 - x, so with width 3 the columns receive
        // source columns +2, +1 and +0. This costs one drawImage per column or row.
        if (dir == 1) {
            int bleed = width - 1;
            for (int x = 0; x < width; x++) {
                g.setClip(destX + x, destY, 1, height);
                g.drawImage(src, destX + x - srcX - (bleed), destY - srcY, 20);
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                bleed--;
            }
            return;
        }
        if (dir == 0) {
            int bleed = height - 1;
            for (int y = 0; y < height; y++) {
                g.setClip(destX, destY + y, width, 1);
                g.drawImage(src, destX - srcX, destY + y - srcY - (bleed), 20);
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                bleed--;
            }
        }
    }

    /* Draws a region of an image; a non-zero transform draws it mirrored horizontally */
    private void drawSprite(Graphics g, int destX, int destY, int width,
                            int height, int srcX, int srcY, Image src, int dir) {
        // In field events 4 and 5 the field sprite is shifted by (6, 12) and shifted back after
        // drawing. Both checks read the same state, so the translate pair stays balanced. Any
        // non-zero dir draws mirrored left to right.
        if ((matchState.event == 5 || matchState.event == 4) && src == fieldSprite) {
            g.translate(6, 12);
        }
        if (dir == 0) {
            g.setClip(destX, destY, width, height);
            g.drawImage(src, destX - srcX, destY - srcY, 20);
        } else {
            drawImageStrip(g, src, destX, destY, width, height, srcX, srcY, 1);
        }
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        if ((matchState.event == 5 || matchState.event == 4) && src == fieldSprite) {
            g.translate(-6, -12);
        }
    }

    //----------------------------------------------------------
    // Reads one image from an image bank stream: PNG data stored
    // without its fixed header and trailer bytes
    //----------------------------------------------------------
    private static Image readImage(DataInputStream in) throws IOException {
        Image img = null;
        short len;
        // The length prefix counts the whole image, but the stream holds it without the 30 fixed
        // bytes. With len 100, 70 bytes are read; bytes 0 to 17 come from pngHeader[0..17], the
        // data fills 18 to 87, and 88 to 99 come from pngHeader[18..29].
        int actualLen = (len = in.readShort()) - 30;
        // A non-positive length reads nothing further and yields null for that slot.
        if (len > 0) {
            try {
                byte[] imgData = new byte[actualLen];
                in.readFully(imgData, 0, actualLen);
                byte[] imgData1 = new byte[len];
                // copy header up to "IHDR"
                for (int i = 0; i <= 17; i++) {
                    imgData1[i] = (byte) pngHeader[i];
                }
                // copy trailing bytes
                for (int i = len - 12; i <= len - 1; i++) {
                    imgData1[i] = (byte) pngHeader[i - (len - 30)];
                }
                // copy image data in between
                for (int i = 0; i <= actualLen - 1; i++) {
                    imgData1[i + 18] = (byte) imgData[i];
                }
                img = Image.createImage(imgData1, 0, len);
                // Pauses 50 ms after each image, so an eight-image bank takes at least 400 ms to
                // load.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
        return img;
    }

    //----------------------------------------------------------
    // reads an image bank file and fills loadedImages with
    // all images in it
    //----------------------------------------------------------
    private void loadImageBank(String name) {
        // The bank starts with an image count byte, followed by that many length-prefixed images.
        // An IOException stops the loop and leaves the remaining slots null; the stream is closed
        // either way.
        DataInputStream in = new DataInputStream(getClass().getResourceAsStream(name));
        try {
            byte n = in.readByte();
            loadedImages = new Image[n];
            for (int i = 0; i < n; i++) {
                loadedImages[i] = readImage(in);
            }
        } catch (IOException e) {
        } finally {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Phase 0 loads the menu bank, fonts and menu images; phase 1 loads the in-game bank. Any
     * other value, such as the 2 used by the stats and menu paths, only recreates the screen
     * buffer. Any exception is swallowed, leaving the fields after the failing step unassigned.
     * drawStats calls this with 2 on each paint, so that path allocates a new buffer image per
     * repaint.
     */
    public final void loadScreen(byte phase) {
        try {
            screenBuffer = Image.createImage(screenWidth, screenHeight);
            screenBuffer.getGraphics();
            switch (phase) {
                case 0:
                    fontImages = new Image[2];
                    // loadedImages is replaced by each bank load, so the needed slots are copied
                    // into their own fields right after loading.
                    loadImageBank("menu.mbi");
                    batsmanLogo = Image.createImage("/batsman_logo.png");
                    menuLoadCount++;
                    // team flags strip
                    batsmanImage = loadedImages[1];
                    menuLoadCount++;
                    // normal text font
                    fontImages[0] = loadedImages[2];
                    menuLoadCount++;
                    // highlighted text font
                    fontImages[1] = loadedImages[3];
                    menuLoadCount++;
                    mainTitle = Image.createImage("/istext.png");
                    menuLoadCount++;
                    splashLogo = loadedImages[5];
                    numberHighlight = Image.createImage("/2.png");
                    numberBackground = Image.createImage("/3.png");
                    break;
                case 1:
                    // The in-game bank supplies eight images in slots 0 to 7, each kept in its own
                    // field before another bank load could replace loadedImages.
                    loadImageBank("ingame.mbi");
                    scoreBarImage = loadedImages[6];
                    gameLoadCount++;
                    pitchBackground = loadedImages[7];
                    gameLoadCount++;
                    batterSprite = loadedImages[0];
                    gameLoadCount++;
                    bowlerSprite = loadedImages[1];
                    gameLoadCount++;
                    ballSprite = loadedImages[2];
                    gameLoadCount++;
                    fielderImage = loadedImages[3];
                    gameLoadCount++;
                    fieldSprite = loadedImages[4];
                    gameLoadCount++;
                    ballImage = loadedImages[5];
                    gameLoadCount++;
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Drops the named in-game image references and resets their counter before asking for garbage
     * collection; loadScreen(1) must run again before the game screen is drawn.
     */
    public final void releaseImages() {
        batterSprite = null;
        bowlerSprite = null;
        ballSprite = null;
        fielderImage = null;
        fieldSprite = null;
        scoreBarImage = null;
        gameLoadCount = 0;
        System.gc();
    }

    /* Splits text into lines of at most 118 pixels and appends them to textLines */
    private static void wrapText(String text) {
        // Greedy word wrap measured with the small system font, appending each finished line to
        // textLines, which must already hold a vector. A space is appended each pass, so indexOf("
        // ") always finds one. A word that fits is added to the current line if the line stays
        // within 118 px; otherwise the line is stored and the word is tried again on the next
        // pass. For example, a 100-px line plus a word adding 25 px gives 125, so the line is
        // stored and the word starts the next one.
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        String s = "";
        while (!text.equals("")) {
            text += " ";
            String u = text.substring(0, text.indexOf(" ")).trim();
            if (f.stringWidth(u) < 118) {
                String candidate = s + text.substring(0, text.indexOf(" ")) + " ";
                if (f.stringWidth(candidate) <= 118) {
                    s = candidate;
                    String rest = text.trim() + " ";
                    text = rest.substring(rest.indexOf(" ")).trim();
                } else {
                    textLines.addElement(s);
                    s = "";
                }
                text = text.trim();
                continue;
            }
            // A word at least 118 px wide cannot fit on any line, so the pending line is stored
            // and the word is broken character by character below.
            if (!s.equals("")) {
                textLines.addElement(s);
            }
            s = "";
            // Characters move one at a time from the word to the line and are dropped from text as
            // well, which keeps text starting with what is left of the word. When the line is full
            // it is stored; if the rest of the word now fits, control returns to the normal word
            // path.
            while (!u.equals("")) {
                if (f.stringWidth(s + u.substring(0, 1)) <= 118) {
                    s = s + u.substring(0, 1);
                    u = u.substring(1, u.length());
                    text = text.substring(1, text.length());
                    continue;
                }
                textLines.addElement(s);
                s = "";
                if (f.stringWidth(u) <= 118) {
                    break;
                }
            }
        }
        // Stores the last partial line.
        if (!s.equals("")) {
            textLines.addElement(s);
        }
    }

    /**
     * Appends the wrapped message to textLines and asks for a repaint; the lines are added to any
     * already present.
     */
    public final void showMessage(String message) {
        wrapText(message);
        repaint();
    }

    /**
     * Returns a value from 0 to max - 1: the remainder of nextInt lies between -(max - 1) and max
     * - 1, and its absolute value is taken. For example, with max 10 a remainder of -7 gives 7.
     * max must be non-zero, and the short cast keeps the result exact only for max up to 32768.
     */
    public final short randomInt(int max) {
        return (short) Math.abs((short) (random.nextInt() % max));
    }

    /**
     * Phases 10 to 12 are the zoomed field view: there matchState only steps its frame and the
     * side meter moves. Every other phase gets a full matchState.update. The batsman and field
     * controllers advance every tick either way, after the delivery.
     */
    private void updateGame() {
        if ((matchState.phase != 10) && (matchState.phase != 12) && (matchState.phase != 11)) {
            matchState.update();
        } else {
            matchState.nextFrame();
            updateBatSwing();
        }
        shotPanel.update();
        fieldPanel.update();
    }

    /* Main game loop....handles timing, updates and repaints */
    public final void run() {
        // Loops until running is cleared. The logo and splash screens are repainted roughly every
        // 5 ms whatever frameActive says, because their timing is counted in paint.
        while (running) {
            if (midlet.screenName.equals("logo") || midlet.screenName.equals("splash")) {
                try {
                    Thread.sleep(5L);
                    repaint();
                } catch (Exception e) {
                }
            }
            // An active frame scrolls the HUD text, updates the game, waits out the rest of 115 ms
            // and repaints, which gives about 8.7 frames per second while updates stay under that
            // time.
            if (frameActive) {
                if (scrollActive) {
                    // Move the text to the left 5 pixels each iteration
                    scrollX -= 5;
                    // When the text has left the screen, reset it to the right
                    if ((scrollX + scrollWidth) < 0) {
                        // The text restarts at the right edge only after its whole width has
                        // passed the left edge. A 200-px message starting at 128 needs 66 steps of
                        // 5 px, about 7.6 s at 115 ms per frame.
                        scrollX = screenWidth;
                    }
                }
                // The start time is taken before the update, so time spent updating counts against
                // the 115 ms budget rather than adding to it.
                lastFrameTime = System.currentTimeMillis();
                // Phase 9 skips the controllers but still repaints.
                if (matchState.phase != 9)
                    updateGame();
                // Spins with Thread.yield until the frame time is used up, keeping this thread
                // runnable the whole time.
                while (System.currentTimeMillis() - lastFrameTime < 115L) {
                    Thread.yield();
                }
                // Repaints the whole area used by game drawing, including the band above y = 0
                // while clipY is non-zero.
                repaint(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                continue;
            }
            try {
                // With no active frame the loop wakes every 600 ms, so turning frameActive on can
                // take up to that long to show.
                Thread.sleep(600L);
            } catch (Exception e) {
            }
        }
    }

    /* Moves the two markers of the side meter in the zoomed field view */
    private final void updateBatSwing() {
        // Steps the two side-meter markers by 2 px per frame. A forward sweep with even animStep
        // raises batY: from 3 it goes 5, 7 and so on to 27, then 29. On the next tick 29 is not
        // below 28, so it clamps to 29, sets batAltY to 2, stops and makes animStep odd, so the
        // next sweep runs downwards. batFlipped turns true near either end of a sweep.
        if (swingingForward) {
            if (animStep % 2 == 0) {
                if (batY < batMaxY - 1) {
                    batY += 2;
                    batAltY -= 2;
                    if (batY < batMaxY - 3) {
                        batFlipped = false;
                    } else {
                        batFlipped = true;
                    }
                } else {
                    batY = batMaxY;
                    batAltY = batMinY;
                    swingingForward = false;
                    swingingBack = false;
                    batFlipped = true;
                    animStep++;
                }
            } else {
                if (batY > batMinY) {
                    batY -= 2;
                    batAltY += 2;
                    if (batY > batMinY + 2) {
                        batFlipped = false;
                    } else {
                        batFlipped = true;
                    }
                } else {
                    batY = batMinY;
                    batAltY = batMaxY;
                    swingingForward = false;
                    swingingBack = false;
                    batFlipped = true;
                    animStep++;
                }
            }
            repaint();
            return;
        }
        // A backward sweep runs against the current parity. If batY sits at one of the two trigger
        // values near the far end, it turns into a forward sweep and flips animStep; if it reaches
        // the limit instead, it clamps and stops.
        if (swingingBack) {
            if (animStep % 2 == 0) {
                if (batY > batMinY) {
                    if ((batY == batMaxY - 3) || (batY == batMaxY - 1)) {
                        swingingForward = true;
                        batFlipped = true;
                        animStep++;
                    }
                    batY -= 2;
                    batAltY += 2;
                    batFlipped = false;
                } else {
                    batY = batMinY;
                    batAltY = batMaxY;
                    swingingBack = false;
                    swingingForward = false;
                    batFlipped = true;
                }
            } else {
                if (batY < batMaxY) {
                    if ((batY == batMinY + 1) || (batY == batMinY + 3)) {
                        swingingForward = true;
                        batFlipped = true;
                        animStep++;
                    }
                    batY += 2;
                    batAltY -= 2;
                    batFlipped = false;
                } else {
                    batY = batMaxY;
                    batAltY = batMinY;
                    swingingBack = false;
                    swingingForward = false;
                    batFlipped = true;
                }
            }
            repaint();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //input functions
    ///////////////////////////////////////////////////////////////////////////
    public final void keyReleased(int keyCode) {
        // Releases only end what presses started. In mode 2 during phase 1, releasing up, down,
        // left or right ends the swing and resets swingMode. Releasing left or right in phase 2
        // stops the spin input and sets direction back to 1. In mode 1 during phase 1, releasing
        // left or right stops the batsman moving when no shot is being played. Negative codes are
        // treated the same as the digits '4' and '6'.
        if (inputEnabled) {
            if ((keyCode == -1) && (gameMode == 2) && (matchState.phase == 1) && matchState.swinging) {
                matchState.swinging = false;
                matchState.swingMode = 0;
            }
            if ((keyCode == -2) && (gameMode == 2) && (matchState.phase == 1) && matchState.swinging) {
                matchState.swinging = false;
                matchState.swingMode = 0;
            }
            if (keyCode == -3 || keyCode == (int) '4') {
                if (gameMode == 2) {
                    if (matchState.phase == 1) {
                        if (matchState.swinging) {
                            matchState.swinging = false;
                            matchState.swingMode = 0;
                        }
                    } else if (matchState.phase == 2) {
                        matchState.spinning = false;
                        matchState.direction = 1;
                        strafing = false;
                    }
                } else if (!shotPanel.shotActive && matchState.phase == 1) {
                    shotPanel.movingLeft = false;
                }
            }
            if (keyCode == -4 || keyCode == (int) '6') {
                if (gameMode == 2) {
                    if (matchState.phase == 1) {
                        if (matchState.swinging) {
                            matchState.swinging = false;
                            matchState.swingMode = 0;
                        }
                    } else if (matchState.phase == 2) {
                        matchState.spinning = false;
                        matchState.direction = 1;
                        strafing = false;
                    }
                } else if (!shotPanel.shotActive && matchState.phase == 1) {
                    shotPanel.movingRight = false;
                }
            }
        }
    }

    /**
     * Left soft key, also reached by '5' or fire on several menus and by hideNotify on the game
     * screen. It branches first on midlet.screenName and, for any other screen, on menuTitle,
     * handing most menu choices to the midlet together with the current menuIndex.
     */
    private void handleSoftLeft() {
        // Accepting the sound prompt starts track 0 and moves on to the splash screen.
        if (midlet.screenName == "sound") {
            soundOn = true;
            soundController.playTrack(0, true);
            midlet.screenName = "splash";
            return;
        }
        // The splash, info and stats screens take no action from this key.
        if (midlet.screenName == "splash") {
            return;
        }
        if ((midlet.screenName == "form") || (midlet.screenName == "about")) {
            return;
        }
        if (midlet.screenName == "stats") {
            return;
        }
        // On the game screen the key pauses into the main menu unless the innings is over, playing
        // track 0 when sound is on. The two branches differ only in isMainMenu, which later
        // chooses that menu's soft-key labels and back behaviour.
        if (midlet.screenName == "canvas") {
            if (!inputLocked) {
                if (!inningsOver) {
                    if (soundOn)
                        soundController.playTrack(0, true);
                    midlet.screenName = "menu";
                    String[] sample = {"New Game", "Sound  ", "Batting    ", "INSTRUCTIONS", "About", "Exit"};
                    isMainMenu = true;
                    frameActive = false;
                    menuTitle = "Main Menu";
                    menuItems = sample;
                    repaint();
                }
            } else if (!inningsOver) {
                if (soundOn)
                    soundController.playTrack(0, true);
                midlet.screenName = "menu";
                String[] sample = {"New Game", "Sound  ", "Batting    ", "INSTRUCTIONS", "About", "Exit"};
                isMainMenu = false;
                frameActive = false;
                menuTitle = "Main Menu";
                menuItems = sample;
                repaint();
            }
        } else if (menuTitle == "Main Menu") {
            if (visible == false) repaint();
            else {
                midlet.select(menuIndex, isMainMenu);
                repaint();
            }
        } else if (menuTitle == "exit") {
            if (visible == false) repaint();
            else {
                midlet.destroyApp(false);
                midlet.notifyDestroyed();
            }
        } else if (menuTitle == "INGAME MENU") {
            midlet.sel_after_over_menu(menuIndex);
        } else if (menuTitle == "STATISTICS") {
            midlet.sel_stats(menuIndex);
        } else if (menuTitle == "Options") {
            midlet.sel_option_menu(menuIndex);
        } else if (menuTitle == "PLAY") {
            midlet.play_menu(menuIndex);
        } else if (menuTitle == "ODI") {
            // Choosing from the ODI team screen stops the menu music before midlet.odi_sel runs; a
            // hidden canvas only restarts the music and repaints.
            if (soundOn)
                soundController.stop();
            if (!visible && soundOn) {
                soundController.playTrack(0, true);
            }
            if (visible == false) repaint();
            else {
                midlet.odi_sel();
                repaint();
            }
        } else if ((menuTitle == "field_setting_menu") && (midlet.gameCanvas.gameMode == 2)) {
            midlet.field_select(fieldSetting);
            System.out.println("--------------------------------------------------=====");
        }
        repaint();
    }

    /**
     * Right soft key, used as back or no. It first ignores the key while an innings-over
     * scoreboard waits for '5', then branches on the screen and, in the menus, on menuTitle to
     * step one level back.
     */
    private void handleSoftRight() {
        // the key is ignored while the innings-over scoreboard waits for "5"
        if (!resultShown && inningsOver && (menuTitle == "STATISTICS") && !showingBattingStats && !showingBowlingStats)
            return;
        // Declining sound leaves soundOn false and moves on to the splash screen.
        if (midlet.screenName == "sound") {
            soundOn = false;
            midlet.screenName = "splash";
            return;
        }
        // On the game screen Options opens only between deliveries (phases 0, 6 and 9) and before
        // the innings ends. Its rows differ by mode, and field setting is offered only in mode 2.
        if (midlet.screenName == "canvas") {
            if (!inputLocked) {
                if (((matchState.phase == 0) || (matchState.phase == 6) || (matchState.phase == 9)) && !inningsOver) {
                    midlet.screenName = "menu";
                    frameActive = false;
                    menuTitle = "Options";
                    if (gameMode == 1) {
                        String[] sample = {"Batting Stats", "ScoreBoard", "Bowling Stats", "View Field"};
                        menuItems = sample;
                    } else {
                        String[] sample = {"Field Setting", "Bowl Other Side", "Score Board",
                                "Bowling Stats", "Batting Stats"};
                        menuItems = sample;
                    }
                }
                repaint();
            }
            return;
        }
        // Leaving an info screen drops the wrapped lines, so wrapText needs a new vector before
        // the next info screen.
        if ((midlet.screenName == "form") || (midlet.screenName == "about")) {
            midlet.screenName = "menu";
            textLines = null;
            System.gc();
        } else if (midlet.screenName == "menu") {
            // Backing out of Options resumes the game loop with the highlight reset.
            if (menuTitle == "Options") {
                midlet.screenName = "canvas";
                menuIndex = 0;
                midlet.gameCanvas.frameActive = true;
            } else if (menuTitle == "STATISTICS") {
                // back to the ingame menu
                menuTitle = "INGAME MENU";
                // STATISTICS backs out to the in-game menu, whose rows depend on the mode.
                menuIndex = 0;
                midlet.gameCanvas.scoreboardNext = false;
                if (midlet.gameCanvas.gameMode == 1) {
                    String[] sample = {"Resume", "Statistics", "Quit"};
                    menuItems = sample;
                }
                if (midlet.gameCanvas.gameMode == 2) {
                    String[] sample = {"Resume", "Change Bowler", "Statistics", "Quit"};
                    menuItems = sample;
                }
                repaint();
                return;
            } else if ((menuTitle == "ODI") || (menuTitle == "Select Team") || (menuTitle == "exit")) {
                // ODI, Select Team and the exit popup all return to the main list.
                menuIndex = 0;
                menuTitle = "Main Menu";
                // The main rows are restored unless isMainMenu and inningsOver are both true, in
                // which case the current rows stay.
                if (!isMainMenu || !inningsOver) {
                    String[] sample = {"New Game", "Sound  ", "Batting    ", "INSTRUCTIONS", "About", "Exit"};
                    menuItems = sample;
                }
                repaint();
                return;
            } else if (menuTitle == "field_setting_menu") {
                // The field-setting screen backs out to Options, repainted at the end.
                menuTitle = "Options";
            } else if (menuTitle == "TOSS") {
                // Back from TOSS reopens the overs choice.
                String[] sample = {"5 Overs", "10 Overs", "25 Overs"};
                menuIndex = 0;
                menuTitle = "SELECT OVERS";
                menuItems = sample;
                repaint();
                System.gc();
                return;
            } else if (menuTitle == "WIN TOSS") {
                String[] sample = {"Heads", "Tails"};
                menuIndex = 0;
                menuTitle = "TOSS";
                menuItems = sample;
            } else if (menuTitle == "LOSS TOSS") {
                return;
            } else if (menuTitle == "quick_bat_menu") {
                // loadScreen(2) only rebuilds the screen buffer before returning to team or match
                // selection.
                loadScreen((byte) 2);
                optionIndex = 0;
                menuTitle = "Select Team";
            } else if (menuTitle == "SELECT OVERS") {
                loadScreen((byte) 2);
                menuIndex = 0;
                menuTitle = "ODI";
            } else if ((menuTitle == "Main Menu") && (!isMainMenu)) {
                // From the top-level main menu the key opens the exit confirmation.
                menuTitle = "exit";
            } else if ((menuTitle == "Main Menu") && (isMainMenu)) {
                // From a paused game's main menu the music stops. When midlet.inMenu is false the
                // game resumes unless the innings is over, which asks to exit instead; otherwise
                // the in-game menu opens.
                if (soundOn) soundController.stop();
                if (midlet.inMenu == false) {
                    if (inningsOver) menuTitle = "exit";
                    else {
                        menuTitle = "";
                        midlet.screenName = "canvas";
                        frameActive = true;
                    }
                } else {
                    if (gameMode == 1) {
                        String[] sample = {"Resume", "Statistics", "Quit"};
                        menuItems = sample;
                    }
                    midlet.screenName = "menu";
                    menuIndex = 0;
                    menuTitle = "INGAME MENU";
                }
            } else {
                if (repaintReady)
                    return;
                return;
            }
        } else if (midlet.screenName == "stats") {
            // On the stats screen the key returns to the STATISTICS list when scoreboardNext is
            // set, only clears resultShown at innings end, does nothing while a result is pending,
            // and otherwise reopens Options unless a bowler is being chosen.
            if (scoreboardNext) {
                midlet.screenName = "menu";
                isMainMenu = false;
                menuTitle = "STATISTICS";
                if (gameMode == 1) {
                    String[] men = {"Batting Stats", "ScoreBoard", "Bowling Stats"};
                    menuItems = men;
                }
                repaint();
                return;
            }
            if (inningsOver) {
                resultShown = false;
                return;
            }
            if (resultShown) return;
            if ((resultShown == false) && (selectingBowler == false)) {
                midlet.screenName = "menu";
                isMainMenu = true;
                menuTitle = "Options";
                if (gameMode == 1) {
                    String[] men = {"Batting Stats", "ScoreBoard", "Bowling Stats", "View Field"};
                    menuItems = men;
                }
                repaint();
            }
            return;
        } else if ((midlet.screenName == "STATS") || (midlet.screenName == "scores")) {
            // Two further screen names lead straight back to the main menu with its standard rows.
            midlet.screenName = "menu";
            menuTitle = "Main Menu";
            String[] sample = {"New Game", "Sound  ", "Batting    ", "INSTRUCTIONS", "About", "Exit"};
            menuItems = sample;
        } else {
            return;
        }
        repaint();
    }

    /**
     * Keys pass through filters in a fixed order: the logo screen ignores them, then come the
     * sound prompt, the quit confirmation on the in-game menu, the dialog on main menu row 2, the
     * end-game dialog, the soft keys, the splash screen, and '5' on list menus. Only keys that
     * pass all of these reach the per-screen handling, and none do while flashing or with input
     * disabled. Moving a branch changes which one wins.
     */
    public final void keyPressed(int keyCode) {
        if (midlet.screenName == "logo") {
            return;
        }
        // Left soft, '5' and fire all accept the sound prompt.
        if ((keyCode == -6 || keyCode == '5' || keyCode == -5) && midlet.screenName == "sound") {
            soundOn = true;
            soundController.playTrack(0, true);
            midlet.screenName = "splash";
            return;
        }
        // Confirming the last in-game menu row, the quit row, takes two presses. The first opens
        // the confirmation; the second reopens track 0 when sound is on, hands the row to
        // sel_after_over_menu and closes both dialogs.
        if ((menuTitle == "INGAME MENU") && (menuIndex == menuItems.length - 1)) {
            if ((keyCode == softKeyLeft) || (keyCode == '5') || (keyCode == -5)) {
                System.out.println("soft key 1 " + exitDialogOpen);
                if (exitDialogOpen) {
                    if (soundOn) soundController.openTrack(0);
                    exitDialogOpen = false;
                    midlet.sel_after_over_menu(menuIndex);
                    endGameDialogOpen = false;
                    repaint();
                    return;
                }
                // open the confirmation dialog
                exitDialogOpen = true;
                repaint();
                return;
            }
            // The right soft key cancels either dialog.
            if (keyCode == softKeyRight) {
                exitDialogOpen = false;
                endGameDialogOpen = false;
                repaint();
                return;
            }
            if (exitDialogOpen) {
                // while the dialog is open no other key does anything
                return;
            }
        }
        // On main menu row 2 an open exit dialog closes with the right key and blocks every other
        // key.
        if ((menuTitle == "Main Menu") && (menuIndex == 2)) {
            if ((keyCode == softKeyRight) && (exitDialogOpen) && (menuTitle == "Main Menu")) {
                exitDialogOpen = false;
                endGameDialogOpen = false;
                isMainMenu = true;
                midlet.screenName = "menu";
                repaint();
                return;
            }
            if (exitDialogOpen) {
                return;
            }
        }
        // With the end-game dialog open, confirm restarts through midlet.select(0, false), and the
        // right key closes it only on the main menu; every key stops here.
        if (endGameDialogOpen) {
            if ((keyCode == softKeyLeft) || (keyCode == '5') || (keyCode == -5)) {
                endGameDialogOpen = false;
                isMainMenu = false;
                midlet.select(0, false);
                return;
            }
            if ((keyCode == softKeyRight) && (menuTitle == "Main Menu")) {
                endGameDialogOpen = false;
                midlet.screenName = "menu";
                repaint();
            }
            return;
        }
        // Left soft goes to handleSoftLeft everywhere except the splash screen, whose keys are
        // handled just below; right soft goes to handleSoftRight.
        if (keyCode == -6 && midlet.screenName != "splash") {
            handleSoftLeft();
            return;
        }
        if (keyCode == -7) {
            handleSoftRight();
            return;
        }
        // On the splash screen any key first reaches handleSoftLeft, which returns at once for
        // that screen. Only '5' or fire then move on to the menu and release the splash image.
        if (midlet.screenName == "splash") {
            handleSoftLeft();
        }
        if ((midlet.screenName.equals("splash")) && (keyCode == '5' || keyCode == -5)) {
            splashImage = null;
            midlet.screenName = "menu";
            repaint();
            return;
        }
        // On these list menus '5' and fire act as the left soft key, so a row can be chosen with
        // either.
        if ((keyCode == '5' || keyCode == -5) && midlet.screenName == "menu"
                && (menuTitle == "STATISTICS" || menuTitle == "INGAME MENU" || menuTitle == "Options"
                || menuTitle == "exit" || menuTitle == "ODI" || menuTitle == "Select Team"
                || menuTitle == "Main Menu")) {
            handleSoftLeft();
            return;
        }
        if (keyCode == -10) return;
        // While the flash runs, every remaining key is dropped; drawGame ends the flash after 11
        // frames.
        if (flashing) {
            return;
        }
        if (!flashing && inputEnabled) {
            if (midlet.screenName == "menu") {
                if (endGameDialogOpen) {
                    if ((keyCode == softKeyLeft) || (keyCode == '5') || (keyCode == -5)) {
                        endGameDialogOpen = false;
                        isMainMenu = false;
                        midlet.select(0, false);
                        return;
                    }
                    if (keyCode == -7) {
                        endGameDialogOpen = false;
                        repaint();
                    }
                    return;
                }
                // Up moves the highlight and wraps from the first row to the last; the exit popup
                // keeps the highlight in place.
                if ((menuTitle != "exit") && ((keyCode == -1) || (keyCode == '2'))) {
                    if (!isMainMenu) {
                        if (menuIndex > 0) {
                            menuIndex--;
                        } else {
                            menuIndex = (byte) (menuItems.length - 1);
                        }
                    } else if (menuIndex > 0) {
                        menuIndex--;
                    } else {
                        menuIndex = (byte) (menuItems.length - 1);
                    }
                    repaint();
                }
                // Down wraps from the last row to the first.
                if ((menuTitle != "exit") && ((keyCode == -2) || (keyCode == '8'))) {
                    if (!isMainMenu) {
                        if (menuIndex < (menuItems.length - 1)) {
                            menuIndex++;
                        } else {
                            menuIndex = 0;
                        }
                    } else if (menuIndex < (menuItems.length - 1)) {
                        menuIndex++;
                    } else {
                        menuIndex = 0;
                    }
                    repaint();
                }
                // cycling through the opponent teams
                if ((keyCode == -4) || (keyCode == '6')) {
                    if ((menuTitle == "ODI") || (menuTitle == "Select Team")) {
                        // Right cycles the opponent through indexes 1 to 7, wrapping from 7 to 1,
                        // on the two team-selection screens.
                        if (awayTeamIndex < 7) awayTeamIndex += 1;
                        else awayTeamIndex = 1;
                    }
                    repaint();
                }
                if (((keyCode == -3) || (keyCode == '4')) && ((menuTitle == "ODI") || (menuTitle == "Select Team"))) {
                    // Left runs the same cycle backwards, wrapping from 1 to 7.
                    if (awayTeamIndex > 1) awayTeamIndex -= 1;
                    else awayTeamIndex = 7;
                    repaint();
                }
            } else if (midlet.screenName == "stats") {
                // '5' on the stats screen does one of three things, checked in this order: leave a
                // finished innings for the in-game menu, leave a finished match for the main menu
                // after a full reset, or move from the result page to the scoreboard.
                if ((keyCode == -5) || (keyCode == '5')) {
                    if ((inningsOver) && (showingScoreboard)) {
                        midlet.screenName = "menu";
                        menuTitle = "INGAME MENU";
                        String[] sample = {"Resume", "Statistics", "Quit"};
                        menuItems = sample;
                        showingScoreboard = false;
                        matchOver = false;
                        showingBattingStats = false;
                        resultShown = false;
                        showingBowlingStats = false;
                        // Reloads the home roster in mode 2 and the away roster in mode 1, so
                        // later name lookups use that team.
                        if (gameMode == 2)
                            loadTeamRoster(teamNames[homeTeamIndex]);
                        else loadTeamRoster(teamNames[awayTeamIndex]);
                        repaint();
                    } else if ((resultShown) && (showingScoreboard)) {
                        matchWon = false;
                        inningsOver = false;
                        showingScoreboard = false;
                        showingBattingStats = false;
                        resultShown = false;
                        matchOver = false;
                        showingBowlingStats = false;
                        if (gameMode == 2)
                            loadTeamRoster(teamNames[homeTeamIndex]);
                        else loadTeamRoster(teamNames[awayTeamIndex]);
                        midlet.screenName = "menu";
                        String[] new_sample = {"New Game", "Sound  ", "Batting    ", "INSTRUCTIONS", "About", "Exit"};
                        // resultShown is cleared here and set again below, so this branch leaves
                        // it true.
                        resultShown = false;
                        menuIndex = 0;
                        if (soundOn)
                            soundController.openTrack(0);
                        resultShown = true;
                        menuTitle = "Main Menu";
                        menuItems = new_sample;
                        repaint();
                    } else if (resultShown) {
                        showingScoreboard = true;
                        matchOver = false;
                        repaint();
                        serviceRepaints();
                    }
                    // Confirms the change-bowler list. The row is mapped to a slot with the
                    // current bowler skipped, and the outgoing bowler returns to availableBowlers
                    // if he has overs left and is not already listed. The chosen bowler then takes
                    // over, with style and facing read from the home roster loaded just before.
                    if (selectingBowler) {
                        matchState.phase = 0;
                        fieldPanel.reset(59, 0);
                        loadTeamRoster(teamNames[homeTeamIndex]);
                        byte changedBowler = bowlerAtRow(bowlerSelectIndex);
                        // With maxBalls 10 the limit is 2 overs, so an outgoing bowler with 1 over
                        // goes back on the list and one with 2 does not.
                        if (oversBowled[batterIndex] < (maxBalls / 5)
                                && !availableBowlers.contains(new Integer(batterIndex))) {
                            availableBowlers.addElement(new Integer(batterIndex));
                        }
                        batterIndex = changedBowler;
                        if (batterRating[batterIndex] > 2) {
                            matchState.setStyle(1);
                        } else {
                            matchState.setStyle(0);
                        }
                        if (rightHanded[batterIndex]) {
                            bowlerFacing = 2;
                        } else {
                            bowlerFacing = 1;
                        }
                        shotDirection = 1;
                        atCrease[batterIndex] = true;
                        // A chosen bowler found in restingBowlers or suspendedBowlers is taken out
                        // of that list, and wicketState records which list it was, 2 or 1.
                        for (byte jq = 0; jq < restingBowlers.size(); jq++) {
                            byte currentIndx = ((Integer) restingBowlers.elementAt(jq)).byteValue();
                            if (currentIndx == batterIndex) {
                                wicketState = 2;
                                restingBowlers.removeElement(new Integer(batterIndex));
                                break;
                            }
                        }
                        for (byte jq = 0; jq < suspendedBowlers.size(); jq++) {
                            byte currentIndx = ((Integer) suspendedBowlers.elementAt(jq)).byteValue();
                            if (currentIndx == batterIndex) {
                                wicketState = 1;
                                suspendedBowlers.removeElement(new Integer(batterIndex));
                                break;
                            }
                        }
                        frameActive = true; // start the main loop
                        isMainMenu = false;
                        // The new bowler's spin and power start from zero.
                        Delivery.spin = 0;
                        Delivery.power = 0;
                        midlet.screenName = "canvas";
                        repaint();
                        selectingBowler = false;
                        // If the match is already decided, the result waits for the next '5' on
                        // the game screen.
                        if (matchWon || matchTied) {
                            pendingResult = true;
                        }
                    }
                }
                // Up wraps the bowler list to availableBowlers.size() - 1; otherwise it scrolls
                // the open stats page, stopping at 0.
                if ((keyCode == -1) || (keyCode == '2')) {
                    if (selectingBowler) {
                        if (bowlerSelectIndex > 0) {
                            bowlerSelectIndex--;
                        } else {
                            bowlerSelectIndex = (short) (availableBowlers.size() - 1);
                        }
                    } else {
                        if (showingScoreboard && scoreboardScroll > 0) {
                            scoreboardScroll--;
                        }
                        if (showingBattingStats && battingScroll > 0) {
                            battingScroll--;
                        }
                    }
                    repaint();
                }
                // Down wraps the bowler list to 0. The scoreboard stops at scroll 6 and batting
                // stats at 5, the largest offsets those pages use.
                if ((keyCode == -2) || (keyCode == '8')) {
                    if (selectingBowler) {
                        if (bowlerSelectIndex < (availableBowlers.size() - 1)) {
                            bowlerSelectIndex++;
                        } else {
                            bowlerSelectIndex = 0;
                        }
                    } else {
                        if (showingScoreboard && scoreboardScroll < 6) {
                            scoreboardScroll++;
                        }
                        if (showingBattingStats && battingScroll < 5) {
                            battingScroll++;
                        }
                    }
                    repaint();
                }
            } else if (midlet.screenName == "canvas") {
                if ((keyCode == -5) || (keyCode == '5')) {
                    // Any '5' on the game screen hides the hint bubble; drawGame shows it again
                    // while the delivery is idle.
                    showHint = false;
                    // After a finished match, '5' returns to the main menu and resets the total,
                    // dismissal count and over count; soundOn is cleared as well.
                    if (resultShown || matchOver) {
                        endGameDialogOpen = false;
                        midlet.screenName = "menu";
                        menuTitle = "Main Menu";
                        matchWon = false;
                        showingScoreboard = false;
                        showingBattingStats = false;
                        resultShown = false;
                        matchOver = false;
                        isMainMenu = true;
                        endGameDialogOpen = false;
                        soundOn = false;
                        showingBowlingStats = false;
                        ballsBowled = 0;
                        totalRuns = 0;
                        Delivery.deliveriesBowled = 0;
                    }
                    // The same press dismisses each one-shot notice. hudText is rebuilt on every
                    // frame, so clearing a flag removes its message on the next paint.
                    if (pendingResult) {
                        pendingResult = false;
                    }
                    if (hattrickScored) {
                        wicketState = 0;
                        hattrickScored = false;
                    }
                    if (hattrickWarned) {
                        hattrickWarned = false;
                    }
                    if (fieldSettingChanged) {
                        fieldSettingChanged = false;
                    }
                    if (notifyFlag) {
                        notifyFlag = false;
                    }
                    if (scoredFlag) {
                        scoredFlag = false;
                    }
                    // In mode 1, '5' bowls the next ball between deliveries while fewer than 10
                    // batsmen are out, and during phases 4 and 5 it plays shot 5.
                    if (gameMode == 1) {
                        if (!inningsOver) {
                            if (((matchState.phase == 0) || (matchState.phase == 6) ||
                                    (matchState.phase == 9)) && (ballsBowled != 10)) {
                                prepareDelivery();
                                matchState.phase = 1;
                                matchState.startDelivery();
                            } else if ((shotPanel.shotActive == false) &&
                                    ((matchState.phase == 4) || (matchState.phase == 5))) {
                                shotPanel.playShot(5);
                            }
                        }
                    } else if (!inningsOver) {
                        // In mode 2, '5' starts a delivery between balls. In phase 1 it jumps the
                        // ball's flight ahead to tick 28, the last frames of the shrinking shadow
                        // drawn by drawGame. In phase 2 it ends the delivery.
                        if (((matchState.phase == 0) || (matchState.phase == 6) ||
                                (matchState.phase == 9)) && (ballsBowled != 10)) {
                            prepareDelivery();
                            matchState.startDelivery();
                        } else if (matchState.phase == 1) {
                            if (matchState.tick < 28) {
                                matchState.tick = 28;
                            }
                        } else if (matchState.phase == 2) {
                            matchState.phase = 0;
                            matchState.endDelivery();
                        }
                    }
                }
                // Up in mode 1 plays shot 2 in phases 4 and 5. In the zoomed view it reverses the
                // side meter according to animStep parity. In mode 2 during phase 1 it sets swing
                // mode 2.
                if ((keyCode == -1) || (keyCode == '2')) {
                    if (!inputLocked) {
                        if (gameMode == 1) {
                            if ((shotPanel.shotActive == false) &&
                                    ((matchState.phase == 4) || (matchState.phase == 5))) {
                                shotPanel.playShot(2);
                            }
                            if ((matchState.phase == 10) || (matchState.phase == 12) || (matchState.phase == 11)) {
                                if (animStep % 2 != 0) {
                                    swingingForward = true;
                                    swingingBack = false;
                                    repaint();
                                } else {
                                    swingingForward = false;
                                    swingingBack = true;
                                }
                                repaint();
                            }
                        } else if (gameMode == 2 && matchState.phase == 1) {
                            matchState.swinging = true;
                            matchState.swingMode = 2;
                        }
                    }
                    repaint();
                }
                // Left in mode 2 sets swing mode 1 during phase 1, or in phase 2 turns the spin
                // one step left, down to -3. In mode 1 it plays shot 4 in phases 4 and 5, or in
                // phase 1 starts moving the batsman left until the key is released.
                if ((keyCode == -3) || (keyCode == '4')) {
                    if (!inputLocked) {
                        if (gameMode == 2) {
                            if (matchState.phase == 1) {
                                matchState.swinging = true;
                                matchState.swingMode = 1;
                            } else if (matchState.phase == 2) {
                                matchState.spinning = true;
                                matchState.direction = 1;
                                strafing = true;
                                if (Delivery.spin > -3) {
                                    Delivery.spin--;
                                }
                            }
                        } else if (shotPanel.shotActive == false) {
                            if ((matchState.phase == 4) || (matchState.phase == 5)) {
                                shotPanel.playShot(4);
                            }
                            if (matchState.phase == 1) {
                                shotPanel.movingLeft = true;
                            }
                        }
                    }
                    repaint();
                }
                // Right mirrors left, raising spin up to 3. drawGame puts the spin dot at x = 14 +
                // 2 * spin, so -3 to 3 spans x 8 to 20 inside the dial.
                if ((keyCode == -4) || (keyCode == '6')) {
                    if (!inputLocked) {
                        if (gameMode == 2) {
                            if (matchState.phase == 1) {
                                matchState.swinging = true;
                                matchState.swingMode = 3;
                            } else if (matchState.phase == 2) {
                                matchState.spinning = true;
                                matchState.direction = 2;
                                strafing = true;
                                if (Delivery.spin < 3) {
                                    Delivery.spin++;
                                }
                            }
                        } else if (shotPanel.shotActive == false) {
                            if ((matchState.phase == 4) || (matchState.phase == 5)) {
                                shotPanel.playShot(6);
                            }
                            if (matchState.phase == 1) {
                                shotPanel.movingRight = true;
                            }
                        }
                    }
                    repaint();
                }
                // Down in mode 1 plays shot 8 in phases 4, 5 and 11, and in phases 10 and 12
                // reverses the meter with the opposite parity rule to up. In mode 2 it sets swing
                // mode 4.
                if ((keyCode == -2) || (keyCode == '8')) {
                    if (!inputLocked) {
                        if (gameMode == 1) {
                            if ((shotPanel.shotActive == false) &&
                                    ((matchState.phase == 4) || (matchState.phase == 5) || (matchState.phase == 11))) {
                                shotPanel.playShot(8);
                            }
                            if ((matchState.phase == 10) || (matchState.phase == 12)) {
                                if (animStep % 2 == 0) {
                                    swingingForward = true;
                                    swingingBack = false;
                                } else {
                                    swingingForward = false;
                                    swingingBack = true;
                                }
                            }
                        } else if (matchState.phase == 1) {
                            matchState.swinging = true;
                            matchState.swingMode = 4;
                        }
                    }
                    repaint();
                }
            } else if ((midlet.screenName == "form") || (midlet.screenName == "about")) {
                // Down pages forward by visibleLines. With 20 lines and pages of 6, the offset
                // goes 0, 6, 12 and then 18 through the second test, and stops there because 18 +
                // 7 is not below 20.
                if ((keyCode == -2) || (keyCode == '8')) {
                    if (scrollOffset + visibleLines + visibleLines < textLines.size()) {
                        scrollOffset += visibleLines;
                    } else if (scrollOffset + visibleLines + 1 < textLines.size()) {
                        scrollOffset += visibleLines;
                    }
                    repaint();
                }
                // Up pages back by visibleLines, never going below 0.
                if ((keyCode == -1) || (keyCode == '2')) {
                    if ((scrollOffset > 0) && (scrollOffset <= textLines.size() - 1)) {
                        if (scrollOffset - visibleLines > 0) {
                            scrollOffset -= visibleLines;
                        } else {
                            scrollOffset = 0;
                        }
                    }
                    repaint();
                }
            }
            // diagonal shot keys
            switch (keyCode) {
                // Keys 1, 3, 7 and 9 play the matching diagonal shots in mode 1 during phases 4
                // and 5. This switch is reached from every screen that gets this far, so its own
                // checks on gameMode, shotActive and phase decide when it acts.
                case '1':
                    if (gameMode == 1 && !shotPanel.shotActive && (matchState.phase == 4 || matchState.phase == 5)) {
                        shotPanel.playShot(1);
                    }
                    return;
                case '3':
                    if (gameMode == 1 && !shotPanel.shotActive && (matchState.phase == 4 || matchState.phase == 5)) {
                        shotPanel.playShot(3);
                    }
                    return;
                case '7':
                    if (gameMode == 1 && !shotPanel.shotActive && (matchState.phase == 4 || matchState.phase == 5)) {
                        shotPanel.playShot(7);
                    }
                    return;
                case '9':
                    if (gameMode == 1 && !shotPanel.shotActive && (matchState.phase == 4 || matchState.phase == 5)) {
                        shotPanel.playShot(9);
                    }
                    return;
                default:
                    break;
            }
        }
    }

    /* Bowler shown on the given row of the change bowler list, which leaves out the current bowler */
    private byte bowlerAtRow(int row) {
        // Maps a visible row of the change-bowler list to a slot by counting only entries other
        // than the current bowler. For the list 10, 9, 7, 8 with 10 bowling, row 0 gives 9 and row
        // 1 gives 7.
        int count = 0;
        for (int i = 0; i < availableBowlers.size(); i++) {
            byte idx = ((Integer) availableBowlers.elementAt(i)).byteValue();
            if (idx != batterIndex) {
                if (count == row) return idx;
                count++;
            }
        }
        // If the filtered rows run out, the entry at the raw position row is used instead.
        return ((Integer) availableBowlers.elementAt(row)).byteValue();
    }

    /**
     * Readies the next ball. It restarts the game loop if paused and clears deliveryActive, so the
     * bowler-to-batsman HUD text waits for the delivery to set it again. The release point is then
     * chosen by style, facing and end, and both panels are reset to their starting positions.
     */
    private void prepareDelivery() {
        frameActive = true;
        Delivery.deliveryActive = false;
        // Eight release points cover the combinations. For example, style 0, bowlerFacing 2 and
        // shotDirection 1 give (44, 64), the point initMatchState uses for the first ball, while
        // style 1 with bowlerFacing 1 and shotDirection 2 gives (42, 62).
        if (matchState.style == 0) {
            if (bowlerFacing == 2) {
                if (shotDirection == 1) {
                    matchState.resetDelivery(44, 64);
                } else {
                    matchState.resetDelivery(88, 64);
                }
            } else if (shotDirection == 1) {
                matchState.resetDelivery(90, 64);
            } else {
                matchState.resetDelivery(26, 64);
            }
        } else if (bowlerFacing == 2) {
            if (shotDirection == 1) {
                matchState.resetDelivery(45, 62);
            } else {
                matchState.resetDelivery(104, 62);
            }
        } else if (shotDirection == 1) {
            matchState.resetDelivery(95, 62);
        } else {
            matchState.resetDelivery(42, 62);
        }
        shotPanel.reset(58, -1);
        fieldPanel.reset(59, 0);
        System.gc();
    }

    ///////////////////////////////////////////////////////////////////////////
    //end of input
    ///////////////////////////////////////////////////////////////////////////

    /* Draws one pitch tile of the zoomed field view at the given offset */
    private void drawFieldPanel(Graphics g, int offX, int offY) {
        // Draws one 128-px tile of the zoomed field at the given offset: the pitch image, the
        // stumps at both ends in three colour layers, the keeper, the striker and the non-striker.
        // drawGame calls it once for each place the pitch tile appears in the visible window.
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.drawImage(pitchBackground, 4 + offX, offY + 35, 20);

        g.setColor(0xFFFF99);
        g.fillRect(65 + offX, 98 + offY, 1, 23);
        g.fillRect(69 + offX, 98 + offY, 1, 23);
        g.fillRect(73 + offX, 98 + offY, 1, 23);

        g.setColor(0xFFFFFF);
        g.fillRect(64 + offX, 98 + offY, 1, 23);
        g.fillRect(68 + offX, 98 + offY, 1, 23);
        g.fillRect(72 + offX, 98 + offY, 1, 23);

        g.fillRect(65 + offX, 97 + offY, 8, 1);

        g.setColor(0x000099);
        g.fillRect(65 + offX, 107 + offY, 1, 5);
        g.fillRect(69 + offX, 107 + offY, 1, 5);
        g.fillRect(73 + offX, 107 + offY, 1, 5);
        // The keeper is drawn in states 0 and 1 and, animated, in state 8; other states leave him
        // out of the tile.
        if (fieldPanel.active) {
            if (fieldPanel.state != 1 && fieldPanel.state != 0) {
                if (fieldPanel.state == 8) {
                    drawSprite(g, offX + FieldPanel.keeperX, offY + FieldPanel.keeperY, 20, 30,
                            offX + FieldPanel.keeperX - fieldPanel.frame * 33, offY + FieldPanel.keeperY,
                            fielderImage, 0);
                }
            } else {
                drawSprite(g, offX + FieldPanel.keeperX, offY + FieldPanel.keeperY, 20, 30, 0, 0, fielderImage, 0);
            }
        }
        if (!Delivery.stumpsBroken) {
            g.setColor(0xFFFF99);
        }
        g.fillRect(62 + offX, 18 + offY, 1, 23);
        g.fillRect(66 + offX, 18 + offY, 1, 23);
        g.fillRect(70 + offX, 18 + offY, 1, 23);

        g.setColor(0xFFFFFF);
        g.fillRect(61 + offX, 18 + offY, 1, 23);
        g.fillRect(65 + offX, 18 + offY, 1, 23);
        g.fillRect(69 + offX, 18 + offY, 1, 23);

        g.fillRect(62 + offX, 17 + offY, 8, 1);
        g.setColor(0x000099);
        g.fillRect(62 + offX, 27 + offY, 1, 5);
        g.fillRect(66 + offX, 27 + offY, 1, 5);
        g.fillRect(70 + offX, 27 + offY, 1, 5);

        // The striker uses the standing sprite in states 0 and 10 and the frame tables of the
        // current shot while a shot is active. With batterFacing 1 every position is mirrored: a
        // sprite 20 px wide at x 40 is drawn at 128 - 40 - 20 = 68.
        if (shotPanel.active && !shotPanel.hidden) {
            if (batterFacing == 2) {
                if ((shotPanel.state != 0) && (shotPanel.state != 10)) {
                    if (shotPanel.shotActive) {
                        if (shotPanel.frame >= 0) {
                            drawSprite(g,
                                    offX + shotPanel.x + BatterState.frameDx[shotPanel.frame],
                                    offY + shotPanel.y + BatterState.frameDy[shotPanel.frame],
                                    BatterState.spriteWidth[BatterState.frameSprite[shotPanel.frame]],
                                    BatterState.spriteHeight[BatterState.frameSprite[shotPanel.frame]],
                                    BatterState.spriteX[BatterState.frameSprite[shotPanel.frame]],
                                    BatterState.spriteY[BatterState.frameSprite[shotPanel.frame]],
                                    batterSprite, 0);
                        } else {
                            drawSprite(g, offX + shotPanel.x, offY + shotPanel.y,
                                    BatterState.spriteWidth[0], BatterState.spriteHeight[0], 0, 0,
                                    batterSprite, 0);
                        }
                    }
                } else {
                    drawSprite(g, offX + shotPanel.x, offY + shotPanel.y,
                            BatterState.spriteWidth[0], BatterState.spriteHeight[0], 0, 0, batterSprite, 0);
                }
            } else if ((shotPanel.state != 0) && (shotPanel.state != 10)) {
                if (shotPanel.shotActive) {
                    if (shotPanel.frame >= 0) {
                        drawSprite(g,
                                offX + 128 - (shotPanel.x + BatterState.frameDx[shotPanel.frame])
                                        - BatterState.spriteWidth[BatterState.frameSprite[shotPanel.frame]],
                                offY + shotPanel.y + BatterState.frameDy[shotPanel.frame],
                                BatterState.spriteWidth[BatterState.frameSprite[shotPanel.frame]],
                                BatterState.spriteHeight[BatterState.frameSprite[shotPanel.frame]],
                                BatterState.spriteX[BatterState.frameSprite[shotPanel.frame]],
                                BatterState.spriteY[BatterState.frameSprite[shotPanel.frame]],
                                batterSprite, 0x2000);
                    } else {
                        drawSprite(g, offX + 128 - shotPanel.x - BatterState.spriteWidth[0], offY + shotPanel.y,
                                BatterState.spriteWidth[0], BatterState.spriteHeight[0], 0, 0,
                                batterSprite, 0x2000);
                    }
                }
            } else {
                drawSprite(g, offX + 128 - shotPanel.x - BatterState.spriteWidth[0], offY + shotPanel.y,
                        BatterState.spriteWidth[0], BatterState.spriteHeight[0], 0, 0, batterSprite, 0x2000);
            }
        }
        // In phase 12, during a forward swing, the non-striker is left out of the tile.
        if (swingingForward && (matchState.phase == 12)) {
            return;
        }
        // Two-entry tables indexed by partnerFrame, so it must be 0 or 1 when not negative. Both
        // frames use sprite 15, moved 11 px left and 1 px down.
        byte[] utr = {15, 15};
        byte[] t_indexes = {-11, -11};
        byte[] s_indexes = {1, 1};
        // the non-striking batsman
        if (((bowlerFacing == 2) && (shotDirection == 1)) ||
                ((bowlerFacing == 1) && (shotDirection == 2))) {
            // The standing non-striker uses sprite 32 at (98, 64) in this view; mirrored, he sits
            // at 128 - 98 - width.
            if (shotPanel.partnerFrame < 0) {
                drawSprite(g, offX + 98, offY + 64, BatterState.spriteWidth[32], BatterState.spriteHeight[32],
                        BatterState.spriteX[32], BatterState.spriteY[32], batterSprite, 0);
                return;
            }
            drawSprite(g, offX + 98 + t_indexes[shotPanel.partnerFrame],
                    offY + 64 + s_indexes[shotPanel.partnerFrame],
                    BatterState.spriteWidth[utr[shotPanel.partnerFrame]],
                    BatterState.spriteHeight[utr[shotPanel.partnerFrame]],
                    BatterState.spriteX[utr[shotPanel.partnerFrame]],
                    BatterState.spriteY[utr[shotPanel.partnerFrame]], batterSprite, 0);
            return;
        }
        if (shotPanel.partnerFrame < 0) {
            drawSprite(g, offX + 128 - 98 - BatterState.spriteWidth[32], offY + 64,
                    BatterState.spriteWidth[32], BatterState.spriteHeight[32],
                    BatterState.spriteX[32], BatterState.spriteY[32], batterSprite, 0x2000);
            return;
        }
        drawSprite(g,
                offX + 128 - (98 + t_indexes[shotPanel.partnerFrame])
                        - BatterState.spriteWidth[utr[shotPanel.partnerFrame]],
                offY + 64 + s_indexes[shotPanel.partnerFrame],
                BatterState.spriteWidth[utr[shotPanel.partnerFrame]],
                BatterState.spriteHeight[utr[shotPanel.partnerFrame]],
                BatterState.spriteX[utr[shotPanel.partnerFrame]],
                BatterState.spriteY[utr[shotPanel.partnerFrame]], batterSprite, 0x2000);
    }

    /**
     * Draws the bowler from Delivery's frame tables, falling back to frame 0's sprite when
     * bowlerFrame is negative and mirroring about x = 128 when bowlerFacing is 1. With flag set,
     * it adds the four field figures used by the zoomed view.
     */
    private void drawBowlerPanel(Graphics g, int offX, int offY, boolean flag) {
        if (bowlerFacing == 2) {
            if (Delivery.bowlerFrame >= 0) {
                drawSprite(g, offX + Delivery.bowlerX + Delivery.frameDx[Delivery.bowlerFrame],
                        offY + Delivery.bowlerY + Delivery.frameDy[Delivery.bowlerFrame],
                        Delivery.spriteWidth[Delivery.frameSprite[Delivery.bowlerFrame]],
                        Delivery.spriteHeight[Delivery.frameSprite[Delivery.bowlerFrame]],
                        Delivery.spriteX[Delivery.frameSprite[Delivery.bowlerFrame]],
                        Delivery.spriteY[Delivery.frameSprite[Delivery.bowlerFrame]],
                        bowlerSprite, 0);
            } else {
                drawSprite(g, offX + Delivery.bowlerX, offY + Delivery.bowlerY,
                        Delivery.spriteWidth[Delivery.frameSprite[0]], Delivery.spriteHeight[Delivery.frameSprite[0]],
                        Delivery.spriteX[Delivery.frameSprite[0]], Delivery.spriteY[Delivery.frameSprite[0]],
                        bowlerSprite, 0);
            }
        } else if (Delivery.bowlerFrame < 0) {
            drawSprite(g, offX + 128 - Delivery.bowlerX - Delivery.spriteWidth[Delivery.frameSprite[0]],
                    offY + Delivery.bowlerY, Delivery.spriteWidth[Delivery.frameSprite[0]],
                    Delivery.spriteHeight[Delivery.frameSprite[0]], Delivery.spriteX[Delivery.frameSprite[0]],
                    Delivery.spriteY[Delivery.frameSprite[0]], bowlerSprite, 0x2000);
        } else {
            drawSprite(g, offX + 128 - (Delivery.bowlerX + Delivery.frameDx[Delivery.bowlerFrame])
                            - Delivery.spriteWidth[Delivery.frameSprite[Delivery.bowlerFrame]],
                    offY + Delivery.bowlerY + Delivery.frameDy[Delivery.bowlerFrame],
                    Delivery.spriteWidth[Delivery.frameSprite[Delivery.bowlerFrame]],
                    Delivery.spriteHeight[Delivery.frameSprite[Delivery.bowlerFrame]],
                    Delivery.spriteX[Delivery.frameSprite[Delivery.bowlerFrame]],
                    Delivery.spriteY[Delivery.frameSprite[Delivery.bowlerFrame]],
                    bowlerSprite, 0x2000);
        }
        // Each 10-px half is drawn once plain and once mirrored 10 px to its right, so the pair
        // forms one symmetric figure 20 px wide; the two 6-px pieces are placed the same way at x
        // 82 and 62.
        if (flag) {
            drawSprite(g, offX + 65, offY + 85, 10, 57, 33, 0, fieldSprite, 0);
            drawSprite(g, offX + 65 + 10, offY + 85, 10, 57, 33, 0, fieldSprite, 0x2000);
            drawSprite(g, offX + 82, offY + 96, 6, 17, 43, 0, fieldSprite, 0);
            drawSprite(g, offX + 62, offY + 96, 6, 17, 43, 0, fieldSprite, 0x2000);
        }
    }

    /**
     * Dispatches on screenName. Any exception from the drawing is swallowed, so a failed draw
     * leaves a partial frame and the next paint tries again; names not listed draw nothing.
     */
    public final void paint(Graphics g) {
        try {
            if (midlet.screenName == "canvas") {
                drawGame(g);
                return;
            }
            if (midlet.screenName == "menu") {
                drawMenu(g);
                return;
            }
            if (midlet.screenName == "logo") {
                drawSplash(g);
                return;
            }
            if (midlet.screenName == "sound") {
                drawSoundPrompt(g);
                return;
            }
            if (midlet.screenName == "splash") {
                g.drawImage(splashImage, 0, 0, 20);
                return;
            }
            if ((midlet.screenName == "about") || (midlet.screenName == "form")) {
                drawInfoScreen(g);
                return;
            }
            if (midlet.screenName == "stats") {
                drawStats(g);
            }
        } catch (Exception e) {
        }
    }

    // sound prompt screen
    private void drawSoundPrompt(Graphics g) {
        // White screen with the logo centred at the top and the two-line question on a highlight
        // band 40 px above the bottom, with YES and NO as soft-key labels.
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0xFFFFFF);
        g.fillRoundRect(0, 0, screenWidth, screenHeight, 0, 0);
        g.drawImage(batsmanLogo, screenWidth / 2, 17, 17);
        g.setColor(this.colorHighlight);
        g.fillRoundRect(0, screenHeight - 40, screenWidth, 25, 0, 0);
        g.setColor(0x000000);
        this.drawText(g, 1, "DO YOU WANT TO", screenWidth / 2, screenHeight - 31, 33);
        this.drawText(g, 1, "ACTIVATE SOUND?", screenWidth / 2, screenHeight - 18, 33);
        this.drawSoftKeys(g, "YES", "NO");
    }

    // logo screen shown before the sound prompt
    private void drawSplash(Graphics g) {
        // Shows the logo centred (anchor 3 is HCENTER|VCENTER). splashTimer grows by 4 per paint,
        // so on the fifth paint it reaches 20. The logo image is then dropped, the header and
        // splash images are loaded, and the screen switches to the sound prompt.
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.drawImage(splashLogo, this.getWidth() / 2, this.getHeight() / 2, 3);
        if (splashTimer < 20) {
            splashTimer += 4;
            return;
        }
        headerLogo = null;
        splashLogo = null;
        try {
            headerLogo = Image.createImage("/i.png");
            splashImage = Image.createImage("/s.png");
        } catch (Exception e) {
        }
        midlet.screenName = "sound";
        repaint();
    }

    // common background of the menu screens
    private void drawMenuBackground(Graphics g) {
        // Paints the frame shared by menu screens: grey background, white header and footer bars,
        // and a bordered white panel with logos. Setting clipY to 0 lasts beyond this call and
        // changes the offset drawGame and drawStats apply afterwards.
        clipY = 0;
        g.translate(-clipX, -clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(colorBackground);
        g.fillRect(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        // white header bar
        g.setColor(0xFFFFFF);
        g.fillRect(0, 3, screenWidth, 9);
        g.drawImage(headerLogo, 11, 3, 0x14);
        // white footer bar
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(0xFFFFFF);
        g.fillRect(0, screenHeight - 12, screenWidth, 9);
        g.translate(clipX, clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        // bordered panel
        g.translate(0, 10);
        // Inside the +10 translation, the border at (7, 14) covers screen rows 24 to 121, and the
        // white panel sits one pixel inside it with the same 8-px corners.
        g.setColor(this.colorBorder);
        g.fillRoundRect(7, 14, 114, 98, 8, 8);
        g.setColor(0xFFFFFF);
        g.fillRoundRect(8, 15, 112, 96, 8, 8);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.drawImage(batsmanLogo, 84, 19, 20);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.drawImage(headerLogo, 85, 17, 20);
        g.drawImage(mainTitle, 95, 17, 20);
        g.translate(0, -10);
        // Requests another paint from inside paint, so menu screens keep repainting while they are
        // shown.
        repaint();
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        repaint();
    }

    // draws the left and right soft key labels
    private void drawSoftKeys(Graphics g, String leftText, String rightText) {
        // Both labels sit on the bottom line at screenHeight - 4: the left one starts 6 px from
        // the left edge (0x24 is LEFT|BOTTOM) and the right one ends 6 px from the right edge
        // (0x28 is RIGHT|BOTTOM).
        drawText(g, 0, leftText, 6, screenHeight - 4, 0x24);
        drawText(g, 0, rightText, screenWidth - 6, screenHeight - 4, 0x28);
    }

    /**
     * Draws one of three layouts over the common background: a list menu, the field-setting
     * diagram, or the opponent picker for the Select Team and ODI screens. Exit and in-game quit
     * popups are drawn on top of whichever layout is shown.
     */
    private void drawMenu(Graphics graphics) {
        int xa = screenWidth / 2;
        drawMenuBackground(graphics);
        // List menus are every title except the picker screens, quick_bat_menu, LOSS TOSS and the
        // field-setting diagram; of those, only the field-setting screen draws anything in the
        // middle branch.
        if ((menuTitle != "Select Team") && (menuTitle != "ODI") &&
                (menuTitle != "quick_bat_menu") && (menuTitle != "LOSS TOSS") &&
                (menuTitle != "field_setting_menu")) {
            graphics.setColor(this.colorHighlight);
            // The highlight bar sits one pixel above the row text: row text is at 43 + 12 * row,
            // and for row 2 the bar starts at 65.
            graphics.fillRect(8, 41 + menuIndex * 12, 111, 12);
            if (menuTitle != "exit") {
                this.drawText(graphics, 0, "" + menuTitle, screenWidth / 2, 4, 17);
            }
            for (byte ab = 0; ab < menuItems.length; ab++) {
                graphics.setColor(this.colorBorder);
                graphics.fillRect(7, 40 + ab * 12, 112, 1);
                if (menuIndex == ab) {
                    // the selected menu item
                    drawText(graphics, 1, "" + menuItems[ab], xa, 43 + ab * 12, 17);
                    // On the Main Menu, row 1 shows the sound state at y 55 and row 2 shows the
                    // fielding mode at y 67, beside their labels. Each value uses the highlighted
                    // font only while its row is selected.
                    if ((menuIndex == 1) && (menuTitle == "Main Menu" || menuTitle == "exit") && (menuTitle != "Options") &&
                            (menuTitle != "INGAME MENU") &&
                            (menuTitle != "STATISTICS")) {
                        if (soundOn == true) {
                            drawText(graphics, 1, "ON", xa + 18, 55, 17);
                        } else {
                            drawText(graphics, 1, "OFF", xa + 18, 55, 17);
                        }
                    }
                    if ((menuIndex == 2) && (menuTitle == "Main Menu" || menuTitle == "exit") && (menuTitle != "Options") &&
                            (menuTitle != "INGAME MENU") &&
                            (menuTitle != "STATISTICS")) {
                        if (autoFielding == true) {
                            drawText(graphics, 1, "Auto", xa + 25, 67, 17);
                        } else {
                            drawText(graphics, 1, "Manual", xa + 28, 67, 17);
                        }
                    }
                } else {
                    // a menu item which is not selected
                    drawText(graphics, 0, "" + menuItems[ab], xa, 43 + ab * 12, 17);
                    // For unselected rows the same values are drawn in the normal font, at the
                    // same fixed positions.
                    if ((menuIndex != 1) && (menuTitle == "Main Menu" || menuTitle == "exit") && (menuTitle != "Options") &&
                            (menuTitle != "INGAME MENU") &&
                            (menuTitle != "STATISTICS")) {
                        if (soundOn == true) {
                            drawText(graphics, 0, "ON", xa + 18, 55, 17);
                        } else {
                            drawText(graphics, 0, "OFF", xa + 18, 55, 17);
                        }
                    }
                    if ((menuIndex != 2) && (menuTitle == "Main Menu" || menuTitle == "exit") && (menuTitle != "Options") &&
                            (menuTitle != "INGAME MENU") &&
                            (menuTitle != "STATISTICS")) {
                        if (autoFielding == true) {
                            drawText(graphics, 0, "Auto", xa + 25, 67, 17);
                        } else {
                            drawText(graphics, 0, "Manual", xa + 28, 67, 17);
                        }
                    }
                }
            }
            // Closing rule under the last row.
            graphics.fillRect(7, 40 + menuItems.length * 12, 111, 1);
            graphics.setColor(0x000000);
            if (menuTitle != "exit") {
                // Soft-key labels follow the state: the in-game menu has no back key, and the Main
                // Menu says EXIT or RETURN depending on isMainMenu and inningsOver.
                if (menuTitle == "INGAME MENU") {
                    this.drawSoftKeys(graphics, "SELECT", "");
                } else if ((menuTitle == "Main Menu") && (!isMainMenu)) {
                    this.drawSoftKeys(graphics, "SELECT", "EXIT");
                } else if ((menuTitle == "Main Menu") && (isMainMenu) && (!inningsOver)) {
                    this.drawSoftKeys(graphics, "SELECT", "RETURN");
                } else if ((menuTitle == "Main Menu") && (isMainMenu) && (inningsOver)) {
                    this.drawSoftKeys(graphics, "SELECT", "EXIT");
                } else {
                    this.drawSoftKeys(graphics, "SELECT", "BACK");
                }
            }
        } else if ((menuTitle != "Select Team") && (menuTitle != "ODI")) {
            // The field-setting screen redraws the menu frame without the batsman logo, then draws
            // a small ground diagram with the pitch, creases, two coloured markers and nine
            // fielder dots, and the chosen plan name on a highlight bar.
            if (menuTitle == "field_setting_menu") {
                clipY = 0;
                graphics.translate(-clipX, -clipY);
                graphics.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                graphics.setColor(this.colorBackground);
                graphics.fillRect(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                graphics.setColor(0xFFFFFF);
                graphics.fillRect(0, 3, screenWidth, 9);
                graphics.drawImage(headerLogo, 11, 3, 0x14);
                graphics.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                graphics.setColor(0xFFFFFF);
                graphics.fillRect(0, screenHeight - 12, screenWidth, 9);
                graphics.translate(clipX, clipY);
                graphics.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                graphics.translate(0, 10);
                graphics.setColor(this.colorBorder);
                graphics.fillRoundRect(7, 14, 114, 98, 8, 8);
                graphics.setColor(0xFFFFFF);
                graphics.fillRoundRect(8, 15, 112, 96, 8, 8);
                graphics.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                graphics.translate(0, -10);
                repaint();
                graphics.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                String[] fieldPlans = {"Attacking", "Aggressive", "Defensive"};
                drawText(graphics, 0, "FIELD SETTINGS", screenWidth / 2, 4, 17);
                graphics.translate(-10, 10);
                // ground
                graphics.setColor(this.colorBorder);
                graphics.fillArc(20, 16, 88, 78, 0, 360);
                graphics.setColor(this.colorHighlight);
                graphics.fillArc(21, 17, 86, 76, 0, 360);
                graphics.setColor(this.colorBorder);
                graphics.fillRect(59, 41, 10, 23);
                graphics.setColor(0xFF0000);
                graphics.fillRect(62, 36, 2, 2);
                graphics.setColor(0x00FF00);
                graphics.fillRect(61, 69, 2, 2);
                // creases and stumps
                graphics.setColor(0xFFFFFF);
                graphics.fillRect(56, 44, 15, 1);
                graphics.fillRect(56, 60, 15, 1);
                graphics.fillRect(61, 41, 1, 3);
                graphics.fillRect(66, 41, 1, 3);
                graphics.fillRect(61, 61, 1, 3);
                graphics.fillRect(66, 61, 1, 3);
                // fielder positions from distance and angle (sine table in thousandths)
                for (byte nurabcem = 0; nurabcem < 9; nurabcem++) {
                    // The table holds the sine of 0 to 90 degrees in steps of 10, in thousandths.
                    // sin of angle comes from index angle / 10 and cos from index 9 - angle / 10,
                    // so angles must stay within 0 to 99.
                    long[] trig = {0L, 173L, 342L, 500L, 643L, 766L, 866L, 940L, 985L, 1000L};
                    // Each fielder's polar position is scaled down by 9 and placed around (58,
                    // 47), with the quadrant choosing the signs. For distance 450 and angle 30:
                    // 450 * 866 / 1000 = 389 and 450 * 500 / 1000 = 225, scaled to 43 and 25, so
                    // quadrant 1 puts the dot at (15, 22).
                    short coAdj = (short) (int) (FieldPanel.distance[nurabcem]
                            * trig[9 - FieldPanel.angle[nurabcem] / 10] / 1000L);
                    short redAdj = (short) (int) (FieldPanel.distance[nurabcem]
                            * trig[FieldPanel.angle[nurabcem] / 10] / 1000L);
                    short baseDx = (short) (coAdj / 9);
                    short baseDy = (short) (redAdj / 9);
                    if (FieldPanel.quadrant[nurabcem] == 1) {
                        baseDx = (short) (58 - baseDx);
                        baseDy = (short) (47 - baseDy);
                    } else if (FieldPanel.quadrant[nurabcem] == 2) {
                        baseDx = (short) (58 + baseDx);
                        baseDy = (short) (47 - baseDy);
                    } else if (FieldPanel.quadrant[nurabcem] == 3) {
                        baseDx = (short) (58 - baseDx);
                        baseDy = (short) (47 + baseDy);
                    } else if (FieldPanel.quadrant[nurabcem] == 4) {
                        baseDx = (short) (58 + baseDx);
                        baseDy = (short) (47 + baseDy);
                    }
                    graphics.fillRect(baseDx, baseDy, 2, 2);
                }
                graphics.drawImage(batsmanLogo, 95, 19, 20);
                graphics.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                graphics.drawImage(headerLogo, 95, 17, 20);
                graphics.drawImage(mainTitle, 105, 17, 20);
                graphics.translate(10, 0);
                graphics.setColor(this.colorHighlight);
                graphics.fillRect(8, 96, 111, 12);
                // fieldSetting indexes the three plan names, so it must stay within 0 to 2.
                drawText(graphics, 1, "" + fieldPlans[fieldSetting], xa, 98, 17);
                graphics.translate(0, -10);
                this.drawSoftKeys(graphics, "", "BACK");
            }
        } else {
            // The opponent picker is shifted up 20 px: a highlighted caption, the team's 16 by 11
            // flag cut from the strip, left and right arrow marks, and the team name below.
            drawText(graphics, 0, "SELECT TEAM", screenWidth / 2, 4, 17);
            graphics.translate(0, -20);
            graphics.setColor(this.colorHighlight);
            graphics.fillRect(8, 61, 111, 12);
            drawText(graphics, 1, "OPPONENT TEAM", screenWidth / 2, 63, 17);
            // flag of the opponent team
            drawSprite(graphics, xa - 8, 85, 16, 11, 16 * awayTeamIndex, 0, batsmanImage, 0);
            // left and right arrow marks
            graphics.fillRect(xa - 25, 89, 1, 1);
            // Three columns of growing height draw each arrowhead, 23 to 25 px either side of the
            // centre.
            graphics.fillRect(xa - 24, 88, 1, 3);
            graphics.fillRect(xa - 23, 87, 1, 5);
            graphics.fillRect(xa + 25, 89, 1, 1);
            graphics.fillRect(xa + 24, 88, 1, 3);
            graphics.fillRect(xa + 23, 87, 1, 5);
            this.drawText(graphics, 0, "" + teamNames[awayTeamIndex], xa, 101, 17);
            graphics.translate(0, 20);
            this.drawSoftKeys(graphics, "SELECT", "BACK");
        }
        // exit popup
        if (menuTitle == "exit") {
            // The exit confirmation replaces the title with MAIN MENU and puts a rounded two-line
            // box above the YES/NO labels.
            drawText(graphics, 0, "MAIN MENU", screenWidth / 2, 4, 17);
            graphics.setColor(this.colorBorder);
            graphics.fillRoundRect(xa - 45, 95, 90, 23, 8, 8);
            graphics.setColor(this.colorHighlight);
            graphics.fillRoundRect(xa - 44, 96, 88, 21, 8, 8);
            drawText(graphics, 1, "DO YOU WANT", xa, 99, 17);
            drawText(graphics, 1, "TO EXIT ?", xa, 108, 17);
            this.drawSoftKeys(graphics, "YES", "NO");
        }
        // The in-game quit popup covers the footer with white before drawing YES/NO and returns,
        // so the end-game dialog is not drawn on top.
        if (exitDialogOpen) {
            graphics.setColor(this.colorBorder);
            graphics.fillRoundRect((xa) - 45 - 8, 95, 105, 23, 8, 8);
            graphics.setColor(this.colorHighlight);
            graphics.fillRoundRect((xa) - 44 - 8, 96, 103, 21, 8, 8);
            drawText(graphics, 1, "DO YOU WISH TO EXIT", xa, 99, 17);
            drawText(graphics, 1, "CURRENT GAME?", xa, 108, 17);
            graphics.setColor(0xFFFFFF);
            graphics.fillRect(0, screenHeight - 10, screenWidth, 10);
            this.drawSoftKeys(graphics, "YES", "NO");
            return;
        }
        // The end-game dialog is one line taller than the quit popup and is drawn 4 px right of
        // centre.
        if (endGameDialogOpen) {
            graphics.setColor(this.colorBorder);
            graphics.fillRoundRect((xa) - 45 - 8, 95, 105, 33, 8, 8);
            graphics.setColor(this.colorHighlight);
            graphics.fillRoundRect((xa) - 44 - 8, 96, 103, 31, 8, 8);
            drawText(graphics, 1, "CURRENT GAME WILL ", xa + 4, 99, 17);
            drawText(graphics, 1, "BE LOST DO YOU WISH ", xa + 4, 108, 17);
            drawText(graphics, 1, "TO CONTINUE GAME?", xa + 4, 118, 17);
            graphics.setColor(0xFFFFFF);
            graphics.fillRect(0, screenHeight - 10, screenWidth, 10);
            this.drawSoftKeys(graphics, "YES", "NO");
        }
    }

    // background of the instructions and about screens
    private void drawInfoBackground(Graphics g) {
        // The same frame as drawMenuBackground without the batsman logo, used by the instructions
        // and about screens; it also sets clipY to 0.
        clipY = 0;
        g.translate(-clipX, -clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(this.colorBackground);
        g.fillRect(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(0xFFFFFF);
        g.fillRect(0, 3, screenWidth, 9);
        g.drawImage(headerLogo, 11, 3, 20);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(0xFFFFFF);
        g.fillRect(0, screenHeight - 12, screenWidth, 9);
        g.translate(clipX, clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.translate(0, 10);
        g.setColor(this.colorBorder);
        g.fillRoundRect(7, 14, 114, 98, 8, 8);
        g.setColor(0xFFFFFF);
        g.fillRoundRect(8, 15, 112, 96, 8, 8);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.drawImage(headerLogo, 85, 17, 20);
        g.drawImage(mainTitle, 95, 17, 20);
        g.translate(0, -10);
        repaint();
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
    }

    /**
     * Draws the title for the form or about screen, then up to seven wrapped lines from
     * scrollOffset on a highlight box, with arrows showing when there is more above or below.
     * Lines are 9 px apart from y 32, so seven fit in the 66-px box.
     */
    private void drawInfoScreen(Graphics g) {
        drawInfoBackground(g);
        int xa = screenWidth / 2;
        this.repaint();
        g.setClip(0, 0, this.getWidth(), this.getHeight());
        if (midlet.screenName == "form") {
            drawText(g, 0, "INSTRUCTIONS", xa, 4, 17);
        } else {
            drawText(g, 0, "ABOUT", xa, 4, 17);
        }
        // Setting the page size here means keyPressed pages by 6 lines, while this loop shows
        // visibleLines + 1 lines.
        visibleLines = 6;
        g.translate(0, 10);
        g.setColor(this.colorHighlight);
        g.fillRect(8, 30, 111, 66);
        byte c = this.scrollOffset;
        byte counter = 0;
        while (c < textLines.size() && c <= this.scrollOffset + visibleLines) {
            String text = (String) textLines.elementAt(c);
            drawText(g, 1, "" + text, 14, 32 + counter * 9, 20);
            c++;
            counter++;
        }
        // scroll arrows
        if (this.scrollOffset > 0) {
            // The up arrow shows once the view has scrolled.
            g.setClip(0, 0, screenWidth, 53);
            g.drawRect(xa - 3, 25, 5, 1);
            g.drawRect(xa - 2, 24, 3, 1);
            g.drawRect(xa - 1, 23, 1, 1);
        }
        // The down arrow uses the same test as the key handler, so it shows exactly when one more
        // page step is possible.
        if (this.scrollOffset + visibleLines + 1 < textLines.size()) {
            g.setClip(0, 100, screenWidth, 10);
            g.drawRect(xa - 3, 99, 5, 1);
            g.drawRect(xa - 2, 100, 3, 1);
            g.drawRect(xa - 1, 101, 1, 1);
        }
        g.translate(0, -10);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        this.drawSoftKeys(g, "", "BACK");
    }

    /**
     * Draws the stats screen: the scoreboard, batting or bowling page, the match result, or, while
     * selectingBowler is set, the change-bowler list. The clip translation applied first is undone
     * at the end.
     */
    private void drawStats(Graphics g) {
        g.translate(1 * clipX, 1 * clipY);
        if (selectingBowler == false) {
            loadScreen((byte) 2);
            Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            // The scoreboard lists the batting side: the home team in mode 1 and the away team in
            // mode 2. Its roster is loaded before any name is read.
            if (showingScoreboard) {
                drawMenuBackground(g);
                drawText(g, 0, "SCOREBOARD", screenWidth / 2, 4, 17);
                if (gameMode == 1) {
                    drawText(g, 0, "" + teamNames[homeTeamIndex], 35, 37, 20);
                    drawSprite(g, 15, 35, 16, 11, 16 * this.homeTeamIndex, 0, batsmanImage, 0);
                    loadTeamRoster(teamNames[homeTeamIndex]);
                }
                if (gameMode == 2) {
                    drawText(g, 0, "" + teamNames[awayTeamIndex], 35, 37, 20);
                    drawSprite(g, 15, 35, 16, 11, 16 * this.awayTeamIndex, 0, batsmanImage, 0);
                    loadTeamRoster(teamNames[awayTeamIndex]);
                }
                g.setColor(this.colorBorder);
                g.fillRect(8, 47, screenWidth / 2 + 30, 1);
                for (int i = 0; i < 8; i++) {
                    g.fillRect(8, 54 + 8 * i, 113, 1);
                    g.fillRect(8, 54 + 8 * (i + 1), 113, 1);
                }
                // Up to eight rows from scoreboardScroll, 8 px apart from y 55. At scroll 6 only
                // slots 6 to 10 remain, ending at y 87 and leaving room for the totals at y 95 and
                // 103.
                byte index = scoreboardScroll;
                byte count = 0;
                for (; index < 11; index++) {
                    g.setColor(this.colorHighlight);
                    g.translate(0, 11);
                    if (scoreboardScroll < 6) {
                        g.setClip(0, 107, screenWidth, 10);
                        g.drawRect(65, 106, 5, 1);
                        g.drawRect(66, 107, 3, 1);
                        g.drawRect(67, 108, 1, 1);
                    }
                    if (scoreboardScroll > 0) {
                        g.setClip(0, 0, screenWidth, 40);
                        g.drawRect(65, 39, 5, 1);
                        g.drawRect(66, 38, 3, 1);
                        g.drawRect(67, 37, 1, 1);
                    }
                    g.translate(0, -11);
                    g.setClip(0, 0, screenWidth, screenHeight);
                    // Batsmen who have batted and are not out, the pair at the crease, get a
                    // highlight bar and the highlighted font.
                    if (batted[index]) {
                        // the batsmen at the crease are highlighted
                        if (!dismissed[index]) {
                            g.setColor(this.colorHighlight);
                            g.fillRect(8, 55 + 8 * count, 111, 7);
                            drawText(g, 1, "" + playerNames[index], 12, 55 + 8 * count, 20);
                        } else {
                            drawText(g, 0, "" + playerNames[index], 12, 55 + 8 * count, 20);
                        }
                    } else {
                        drawText(g, 0, "" + playerNames[index], 12, 55 + 8 * count, 20);
                    }
                    g.setColor(255, 255, 255);
                    if (batted[index]) {
                        if (!dismissed[index]) {
                            // Runs end at x 98 (anchor 24 is RIGHT|TOP) and the balls faced in
                            // brackets start at x 98, so the two sit side by side.
                            drawText(g, 1, "" + runsScored[index], screenWidth - 30, 55 + 8 * count, 24);
                            drawText(g, 1, "(" + ballsFaced[index] + ")", screenWidth - 30, 55 + 8 * count, 20);
                        } else {
                            drawText(g, 0, "" + runsScored[index], screenWidth - 30, 55 + 8 * count, 24);
                            drawText(g, 0, "(" + ballsFaced[index] + ")", screenWidth - 30, 55 + 8 * count, 20);
                        }
                    }
                    // Dismissal types 1 to 4 print one letter each in the column at x 75.
                    if (dismissed[index] && dismissalType[index] > 0) {
                        if (dismissalType[index] == 1) {
                            drawText(g, 0, "B", 75, 55 + 8 * count, 20);
                        }
                        if (dismissalType[index] == 2) {
                            drawText(g, 0, "L", 75, 55 + 8 * count, 20);
                        }
                        if (dismissalType[index] == 3) {
                            drawText(g, 0, "R", 75, 55 + 8 * count, 20);
                        }
                        if (dismissalType[index] == 4) {
                            drawText(g, 0, "C", 75, 55 + 8 * count, 20);
                        }
                    }
                    if (++count > 7) {
                        break;
                    }
                }
                // The total shows runs over dismissals, and the overs show as completed overs dot
                // balls in the current over.
                if (scoreboardScroll > 5) {
                    drawText(g, 0, "TOTAL: " + totalRuns + "/" + ballsBowled, 12, 103, 20);
                    drawText(g, 0, "OVERS: " + Delivery.deliveriesBowled + "." + Delivery.ballsInOver, 12, 95, 20);
                    drawText(g, 0, "EXTRAS: " + extras, screenWidth - 8, 95, 24);
                    if (inningsOver) {
                        drawText(g, 0, "INNINGS OVER", screenWidth / 2, 111, 17);
                    }
                }
                // While the innings is live the right key says BACK; otherwise the page asks for
                // '5', since handleSoftRight ignores that key at innings end.
                if ((inningsOver == false) && (resultShown == false)) {
                    this.drawSoftKeys(g, "", "BACK");
                    g.translate(0, -10);
                } else {
                    drawText(g, 0, "PRESS 5", screenWidth / 2, screenHeight - 4 - clipY, 33);
                }
            } else if (showingBattingStats) {
                drawMenuBackground(g);
                drawText(g, 0, "BATTING STATS", screenWidth / 2, 4, 17);
                // Batting stats show the same side as the scoreboard, with a header row and up to
                // six player rows below it.
                if (gameMode == 1) {
                    drawText(g, 0, "" + teamNames[homeTeamIndex], 35, 37, 20);
                    drawSprite(g, 15, 35, 16, 11, 16 * this.homeTeamIndex, 0, batsmanImage, 0);
                    loadTeamRoster(teamNames[homeTeamIndex]);
                }
                if (gameMode == 2) {
                    drawText(g, 0, "" + teamNames[awayTeamIndex], 35, 37, 20);
                    drawSprite(g, 15, 35, 16, 11, 16 * this.awayTeamIndex, 0, batsmanImage, 0);
                    loadTeamRoster(teamNames[awayTeamIndex]);
                }
                g.setColor(this.colorBorder);
                g.fillRect(8, 47, screenWidth / 2 + 30, 1);
                drawText(g, 0, "NAME", 12, 55, 20);
                drawText(g, 0, "R'S", 60, 55, 20);
                drawText(g, 0, "B'S", 78, 55, 20);
                drawText(g, 0, "4", 96, 55, 20);
                drawText(g, 0, "6", 110, 55, 20);
                // battingScroll runs from 0 to 5, so the last page shows slots 5 to 10, exactly
                // six rows.
                byte index = battingScroll;
                byte count = 0;
                for (; index < 11; index++) {
                    g.setColor(this.colorBorder);
                    g.fillRect(8, 54 + (count + 1) * 8, 111, 1);
                    g.fillRect(8, 54 + (count + 2) * 8, 111, 1);
                    g.setColor(this.colorHighlight);
                    g.translate(0, 11);
                    if (this.battingScroll < 5) {
                        g.setClip(0, 101, screenWidth, 10);
                        g.drawRect(65, 100, 5, 1);
                        g.drawRect(66, 101, 3, 1);
                        g.drawRect(67, 102, 1, 1);
                    }
                    if (this.battingScroll > 0) {
                        g.setClip(0, 0, screenWidth, 40);
                        g.drawRect(65, 39, 5, 1);
                        g.drawRect(66, 38, 3, 1);
                        g.drawRect(67, 37, 1, 1);
                    }
                    g.translate(0, -11);
                    g.setClip(0, 0, screenWidth, screenHeight);
                    short abq;
                    // Names are cut to 9 characters so they end before the runs column at x 60.
                    if (playerNames[index].length() < 9) {
                        abq = (short) playerNames[index].length();
                    } else {
                        abq = 9;
                    }
                    if (batted[index]) {
                        if (!dismissed[index]) {
                            g.setColor(this.colorHighlight);
                            g.fillRect(8, 55 + (count + 1) * 8, 111, 7);
                            drawText(g, 1, "" + playerNames[index].substring(0, abq), 12, 55 + (count + 1) * 8, 20);
                        } else {
                            drawText(g, 0, "" + playerNames[index].substring(0, abq), 12, 55 + (count + 1) * 8, 20);
                        }
                    } else {
                        drawText(g, 0, "" + playerNames[index].substring(0, abq), 12, 55 + (count + 1) * 8, 20);
                    }
                    g.setColor(255, 255, 255);
                    if (batted[index]) {
                        if (dismissed[index] == false) {
                            drawText(g, 1, "" + runsScored[index], 60, 55 + (count + 1) * 8, 20);
                            drawText(g, 1, "" + ballsFaced[index], 78, 55 + (count + 1) * 8, 20);
                            drawText(g, 1, "" + foursHit[index], 96, 55 + (count + 1) * 8, 20);
                            drawText(g, 1, "" + sixesHit[index], 110, 55 + (count + 1) * 8, 20);
                        } else {
                            drawText(g, 0, "" + runsScored[index], 60, 55 + (count + 1) * 8, 20);
                            drawText(g, 0, "" + ballsFaced[index], 78, 55 + (count + 1) * 8, 20);
                            drawText(g, 0, "" + foursHit[index], 96, 55 + (count + 1) * 8, 20);
                            drawText(g, 0, "" + sixesHit[index], 110, 55 + (count + 1) * 8, 20);
                        }
                    }
                    if (++count > 5) {
                        break;
                    }
                }
                this.drawSoftKeys(g, "", "BACK");
                g.translate(0, -10);
            } else if (showingBowlingStats) {
                drawMenuBackground(g);
                drawText(g, 0, "BOWLING STATS", screenWidth / 2, 4, 17);
                // Bowling stats show the fielding side: the away team in mode 1 and the home team
                // in mode 2.
                if (gameMode == 1) {
                    drawText(g, 0, "" + teamNames[awayTeamIndex], 35, 37, 20);
                    drawSprite(g, 15, 35, 16, 11, 16 * this.awayTeamIndex, 0, batsmanImage, 0);
                    loadTeamRoster(teamNames[awayTeamIndex]);
                } else {
                    drawText(g, 0, "" + teamNames[homeTeamIndex], 35, 37, 20);
                    drawSprite(g, 15, 35, 16, 11, 16 * this.homeTeamIndex, 0, batsmanImage, 0);
                    loadTeamRoster(teamNames[homeTeamIndex]);
                }
                g.setColor(this.colorBorder);
                g.fillRect(8, 48, screenWidth / 2 + 30, 1);
                drawText(g, 0, "NAME", 15, 54, 20);
                drawText(g, 0, "O", 85, 54, 20);
                drawText(g, 0, "R", 95, 54, 20);
                drawText(g, 0, "W", 105, 54, 20);
                short an = 0;
                // Only slots marked as bowling or with overs bowled get a row, so the list length
                // varies.
                for (short index = 0; index < 11; index++) {
                    // only bowlers who are bowling or have bowled are listed
                    if (atCrease[index] || oversBowled[index] > 0) {
                        g.setColor(this.colorBorder);
                        g.fillRect(12, 54 + (an + 1) * 8, 151, 1);
                        g.fillRect(12, 54 + (an + 2) * 8, 151, 1);
                        short abq;
                        // Names are cut to 11 characters to end before the overs column.
                        if (playerNames[index].length() < 11) {
                            abq = (short) playerNames[index].length();
                        } else {
                            abq = 11;
                        }
                        drawText(g, 0, "" + playerNames[index].substring(0, abq), 15, 55 + (an + 1) * 8, 20);
                        if (batterIndex == index) {
                            // The current bowler's overs include the balls of his unfinished over,
                            // such as 1.3 with three balls bowled, drawn from x 80 so the wider
                            // text fits.
                            if (Delivery.ballsInOver > 0) {
                                drawText(g, 0, "" + oversBowled[index] + "." + Delivery.ballsInOver, 80,
                                        55 + (an + 1) * 8, 20);
                            } else {
                                drawText(g, 0, "" + oversBowled[index], 85, 55 + (an + 1) * 8, 20);
                            }
                        } else {
                            drawText(g, 0, "" + oversBowled[index], 85, 55 + (an + 1) * 8, 20);
                        }
                        drawText(g, 0, "" + runsConceded[index], 95, 55 + (an + 1) * 8, 20);
                        drawText(g, 0, "" + wicketsTaken[index], 105, 55 + (an + 1) * 8, 20);
                        an++;
                    }
                }
                this.drawSoftKeys(g, "", "BACK");
            } else if ((matchOver) || (resultShown)) {
                drawMenuBackground(g);
                drawText(g, 0, "MATCH RESULT", screenWidth / 2, 4, 17);
                g.setColor(this.colorHighlight);
                g.fillRect(0, 25, 140, 100);
                g.drawImage(batsmanLogo, 85, 25, 20);
                // The result names the batting side: the home team in mode 1 and the away team in
                // mode 2. A shortfall gives "Lost by" the difference, a higher total gives "Won
                // by" 10 minus dismissals, and equal totals give a tie. For example, 120 against a
                // target of 110 with 3 out reads "Won by 7 Wickets".
                if ((matchWon) || (matchTied)) {
                    if (gameMode == 1) {
                        // The whole condition reduces to totalRuns being below targetRuns.
                        if (((totalRuns < targetRuns) || (ballsBowled == 10)) && (totalRuns < targetRuns)) {
                            short runsLess = (short) (targetRuns - totalRuns);
                            drawText(g, 1, "" + teamNames[homeTeamIndex], screenWidth / 2, screenHeight / 2 - 15, 17);
                            if (runsLess > 1) {
                                drawText(g, 1, "Lost by " + runsLess + " Runs", screenWidth / 2,
                                        screenHeight / 2 + 5, 17);
                            } else {
                                drawText(g, 1, "Lost by 1 Run", screenWidth / 2, screenHeight / 2 + 5, 17);
                            }
                        }
                        if (totalRuns > targetRuns) {
                            byte wicketsLeft = (byte) (10 - ballsBowled);
                            drawText(g, 1, "" + teamNames[homeTeamIndex], screenWidth / 2, screenHeight / 2 - 15, 17);
                            if (wicketsLeft > 1) {
                                drawText(g, 1, "Won by " + wicketsLeft + " Wickets", screenWidth / 2,
                                        screenHeight / 2 + 5, 17);
                            } else {
                                drawText(g, 1, "Won by 1 Wicket", screenWidth / 2, screenHeight / 2 + 5, 17);
                            }
                        }
                        if (totalRuns == targetRuns) {
                            drawText(g, 1, "MATCH TIED", screenWidth / 2, screenHeight / 2 - 5, 17);
                        }
                    } else {
                        if (((totalRuns < targetRuns) || (ballsBowled == 10)) && (totalRuns < targetRuns)) {
                            short runsLess = (short) (targetRuns - totalRuns);
                            drawText(g, 1, "" + teamNames[awayTeamIndex], screenWidth / 2, screenHeight / 2 - 15, 17);
                            if (runsLess > 1) {
                                drawText(g, 1, "Lost by " + runsLess + " Runs", screenWidth / 2,
                                        screenHeight / 2 + 5, 17);
                            } else if (runsLess == 1) {
                                drawText(g, 1, "Lost by 1 Run", screenWidth / 2, screenHeight / 2 + 5, 17);
                            }
                        }
                        if (totalRuns > targetRuns) {
                            byte wicketsLeft = (byte) (10 - ballsBowled);
                            drawText(g, 1, "" + teamNames[awayTeamIndex], screenWidth / 2, screenHeight / 2 - 15, 17);
                            if (wicketsLeft > 1) {
                                drawText(g, 1, "Won by " + wicketsLeft + " Wickets", screenWidth / 2,
                                        screenHeight / 2 + 5, 17);
                            } else {
                                drawText(g, 1, "Won by 1 Wicket", screenWidth / 2, screenHeight / 2 + 5, 17);
                            }
                        }
                        if (totalRuns == targetRuns) {
                            drawText(g, 1, "MATCH TIED", screenWidth / 2, screenHeight / 2 - 5, 17);
                        }
                    }
                }
                // The result page always waits for '5'.
                drawText(g, 0, "PRESS 5", screenWidth / 2, screenHeight - 4, 33);
            }
        } else {
            // The change-bowler list skips the current bowler, so the highlighted row matches
            // bowlerAtRow's counting. The names come from whichever roster was last loaded.
            drawMenuBackground(g);
            drawText(g, 0, "CHANGE BOWLER", screenWidth / 2, 4, 17);
            System.out.println("CHANGE BOWLERCHANGE BOWLERCHANGE BOWLERCHANGE BOWLERCHANGE BOWLER");
            byte count = 0;
            for (byte index = 0; index < availableBowlers.size(); index++) {
                g.setColor(this.colorBorder);
                g.fillRect(12, 49 + index * 8, 100, 1);
                g.fillRect(12, 49 + (index + 1) * 8, 100, 1);
                byte currentIndex;
                // the current bowler is left out of the list
                if ((currentIndex = ((Integer) availableBowlers.elementAt(index)).byteValue()) != batterIndex) {
                    // shrink is the font index: 1, the highlighted font, for the selected row and
                    // 0 for the others.
                    int shrink;
                    if (bowlerSelectIndex == count) {
                        g.setColor(this.colorHighlight);
                        g.fillRect(12, 50 + bowlerSelectIndex * 8, 100, 7);
                        shrink = 1;
                        drawText(g, 1, "" + playerNames[currentIndex], screenWidth / 2, 50 + count * 8, 17);
                    } else {
                        shrink = 0;
                    }
                    drawText(g, shrink, "" + playerNames[currentIndex], screenWidth / 2, 50 + count * 8, 17);
                    count++;
                }
            }
            drawText(g, 0, "PRESS 5", screenWidth / 2, screenHeight - 4, 33);
        }
        // Undoes the translation applied at the start of drawStats.
        g.translate(-clipX, -clipY);
    }

    // scrolling the text from the right side to left side
    private void drawScrollingText(Graphics g, String text, int yInt) {
        // Upper-cases and measures the text so run can tell when it has fully scrolled off, marks
        // scrolling active and draws it at the current scrollX with its top at yInt.
        text = text.toUpperCase();
        scrollActive = true;
        scrollWidth = this.measureText(text);
        this.drawText(g, 0, text, scrollX, yInt, 0x14);
    }

    // score bar at the bottom of the game screen and the side meter
    private void drawScoreHud(Graphics g) {
        // Draws the side meter image with its two markers near the top left, then the 17-px score
        // bar at the bottom. The bar's top row holds the team code, runs over dismissals and
        // overs; its bottom row holds the scrolling text between two arrow marks. The translations
        // are paired, so the caller's origin is unchanged afterwards.
        g.translate(-clipX, -clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        // The two shifts place the image at x = 128 - width - 105.
        g.translate(screenWidth - scoreBarImage.getWidth(), 0);
        g.translate(-105, 0);
        g.drawImage(scoreBarImage, 0, 0, 20);
        g.setColor(51, 153, 0);
        // Marker rows are half the marker values plus a small offset, so batY from 2 to 29 maps to
        // rows 3 to 16 of the image.
        g.fillRect(8, (batY / 2) + 2, 1, 1);
        g.setColor(0xCE1724);
        g.fillRect(12, (batAltY / 2) + 3, 1, 1);
        g.translate(105, 0);
        g.translate(-screenWidth + scoreBarImage.getWidth(), 0);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(this.colorBorder);
        g.fillRect(0, screenHeight - 17, screenWidth, 17);
        g.setColor(0xFFFFFF);
        g.fillRect(1, screenHeight - 8, screenWidth - 2, 7);
        g.fillRect(20, screenHeight - 16, screenWidth - 21, 7);
        g.setColor(this.colorHighlight);
        g.fillRect(1, screenHeight - 16, 18, 7);
        g.fillRect(77, screenHeight - 16, 30, 7);
        drawText(g, 1, "OVERS", 79, screenHeight - 16, 20);
        // Runs over dismissals, for example 47/3.
        drawText(g, 0, "" + totalRuns + "/" + ballsBowled, 30, screenHeight - 16, 20);
        // A completed over of six balls shows as the next whole number: 3 overs with 6 balls reads
        // 4.0.
        if (Delivery.ballsInOver == 6) {
            drawText(g, 0, "" + (Delivery.deliveriesBowled + 1) + ".0", screenWidth - 3, screenHeight - 16, 24);
        } else {
            drawText(g, 0, "" + Delivery.deliveriesBowled + "." + Delivery.ballsInOver, screenWidth - 3,
                    screenHeight - 16, 24);
        }
        // The code shown is the batting side's: the away team in mode 2 and the home team in mode
        // 1.
        if (gameMode == 2) {
            drawText(g, 1, "" + teamCodes[awayTeamIndex], 2, screenHeight - 16, 20);
        } else {
            drawText(g, 1, "" + teamCodes[homeTeamIndex], 2, screenHeight - 16, 20);
        }
        // hudText is read here, so only the last call in a frame shows the message chosen during
        // that frame.
        drawScrollingText(g, hudText + "", screenHeight - 8);
        g.setColor(255, 255, 255);
        // White boxes drawn after the text hide it under both arrow marks, so it appears to enter
        // and leave between them.
        g.fillRect(0, screenHeight - 8, 10, 7);
        g.fillRect(screenWidth - 11, screenHeight - 8, 11, 7);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(0);
        // left arrow mark
        g.fillRect(3, screenHeight - 6, 5, 1);
        g.fillRect(4, screenHeight - 5, 3, 1);
        g.fillRect(5, screenHeight - 4, 1, 1);
        // right arrow mark
        g.fillRect(screenWidth - 8, screenHeight - 6, 5, 1);
        g.fillRect(screenWidth - 7, screenHeight - 5, 3, 1);
        g.fillRect(screenWidth - 6, screenHeight - 4, 1, 1);
        g.translate(clipX, clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
    }

    /**
     * Fills the whole drawing area, including the band above y = 0, with the pitch colour.
     */
    private void clearBackground(Graphics g) {
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        g.setColor(colorPitch);
        g.fillRect(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
    }

    /* Draws a numbered shot badge; the badge of the current variation blinks while the ball is live */
    private void drawOverBadge(Graphics g, int xInt, int yInt, int index, boolean normal) {
        // Draws a shot badge with its number 5 px in and 2 px down. The highlighted copy is drawn
        // over it when the number equals matchState.variation, the badge is a normal one, the
        // phase is 1 to 5 and frameCounter is even, so the active badge blinks on alternate
        // frames. Badges passed normal = false never blink.
        g.drawImage(numberBackground, xInt, yInt, 0x14);
        drawText(g, 0, "" + index, xInt + 5, yInt + 2, 0x14);
        if (matchState.variation == index && normal && matchState.phase >= 1 && matchState.phase <= 5
                && (this.frameCounter % 2) == 0) {
            g.drawImage(numberHighlight, xInt, yInt, 0x14);
            drawText(g, 0, "" + index, xInt + 5, yInt + 2, 0x14);
        }
    }

    /**
     * Mode 1 shot guide, drawn only when autoFielding is true: a line across at y 71, DEFENSIVE
     * and AGGRESSIVE labels, numbered badges and the path of the ball.
     */
    private void drawFieldLines(Graphics g) {
        if (autoFielding == false) {
            return;
        }
        g.setColor(0xFF6C6C);
        g.fillRoundRect(0, 71, screenWidth, 1, 0, 0);
        g.setColor(0xFFFFFF);
        g.fillRoundRect(2, 30, 50, 10, 0, 0);
        g.fillRoundRect(screenWidth - 50, 30, 50, 10, 0, 0);
        drawText(g, 0, "DEFENSIVE", 7, 31, 20);
        drawText(g, 0, "AGGRESSIVE", screenWidth - 50 + 2, 31, 20);
        // Badges 1 to 6 and 8 are always active. 7 and 9 appear twice, and Delivery.length decides
        // which pair can blink.
        drawOverBadge(g, 86, 73, 1, true);
        drawOverBadge(g, 6, 73, 2, true);
        drawOverBadge(g, 114, 73, 3, true);
        drawOverBadge(g, 86, 45, 4, true);
        drawOverBadge(g, 6, 58, 5, true);
        drawOverBadge(g, 114, 45, 6, true);
        drawOverBadge(g, 100, 58, 8, true);
        // Above 90 the lower 7 and 9 at y 86 are active and the upper ones are drawn still;
        // otherwise the upper ones are active, and the lower ones are drawn still only while the
        // ball has not been deflected.
        if (Delivery.length > 90) {
            drawOverBadge(g, 114, 58, 9, false);
            drawOverBadge(g, 86, 58, 7, false);
            drawOverBadge(g, 86, 86, 7, true);
            drawOverBadge(g, 114, 86, 9, true);
        } else {
            drawOverBadge(g, 114, 58, 9, true);
            drawOverBadge(g, 86, 58, 7, true);
            if (!matchState.deflected) {
                drawOverBadge(g, 86, 86, 7, false);
                drawOverBadge(g, 114, 86, 9, false);
            }
        }
        g.setColor(0x000000);
        // Stroke style 1 is the MIDP dotted style; it is set back to solid after the line.
        g.setStrokeStyle(1);
        // path of the ball from the release point to the pitching point
        if (matchState.phase >= 1 && matchState.phase < 4) {
            // In phases 1 to 3 a 2-px-wide dotted line joins the ball's position to its pitching
            // point.
            g.drawLine(Delivery.line, Delivery.length, Delivery.pitchX, Delivery.pitchY);
            g.drawLine(Delivery.line + 1, Delivery.length, Delivery.pitchX + 1, Delivery.pitchY);
        }
        g.setStrokeStyle(0);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /**
     * Draws one game frame. Phases 10 to 13 show the scrolling zoomed field built from 128-px
     * tiles; all other phases show the fixed view with pitch, meters, players, ball and field
     * figures. HUD messages are chosen along the way, and the score bar is drawn last with the
     * message picked in this frame.
     */
    private void drawGame(Graphics g) {
        // This translation is undone near the end of the method, and each translation inside is
        // paired, so the frame ends with the origin it started with.
        g.translate(1 * clipX, 1 * clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        clearBackground(g);
        // hudText is rebuilt on every frame; a later assignment in the frame replaces an earlier
        // one.
        hudText = "";
        if ((matchState.phase != 10) && (matchState.phase != 11) && (matchState.phase != 12) &&
                (matchState.phase != 13)) {
            g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
            g.setColor(colorPitch);
            g.fillRect(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
            g.drawImage(pitchBackground, 4, 35, 20);
            g.translate(0, 3);
            g.translate(100, 0);
            // stumps at the batsman's end
            g.setColor(0xFFFF99);
            g.fillRect(65, 98, 1, 23);
            g.fillRect(69, 98, 1, 23);
            g.fillRect(73, 98, 1, 23);
            g.setColor(0xFFFFFF);
            g.fillRect(64, 98, 1, 23);
            g.fillRect(68, 98, 1, 23);
            g.fillRect(72, 98, 1, 23);
            g.fillRect(65, 97, 8, 1);
            g.setColor(0x000099);
            g.fillRect(65, 107, 1, 5);
            g.fillRect(69, 107, 1, 5);
            g.fillRect(73, 107, 1, 5);
            g.translate(0, -3);
            g.translate(-clipX, -clipY);
            g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
            // power and spin meter
            g.setColor(0x663366);
            // The power and spin meter is drawn with a net shift of 100 px to the right, so its 6
            // by 20 frame lands at x 100 and the spin dial and power ramp fill the corner up to
            // the right edge.
            g.drawRect(0, 0, 6, 20);
            g.setColor(0xFFFFFF);
            g.fillRect(1, 1, 5, 19);
            g.setColor(0x990000);
            g.fillArc(9, 2, 13, 13, 0, 360);
            g.setColor(0xFFFFFF);
            g.fillRect(14, 2, 1, 13);
            g.fillRect(16, 2, 1, 13);
            g.setColor(0x660000);
            g.fillRect(9, 21, 2, 3);
            g.fillRect(11, 20, 2, 4);
            g.fillRect(13, 19, 2, 5);
            g.fillRect(15, 18, 2, 6);
            g.fillRect(17, 17, 2, 7);
            g.fillRect(19, 16, 10, 8);
            g.setColor(0x990000);
            g.fillRect(9, 22, 1, 1);
            g.fillRect(11, 21, 1, 2);
            g.fillRect(13, 20, 1, 3);
            g.fillRect(15, 19, 1, 4);
            g.fillRect(17, 18, 1, 5);
            g.fillRect(19, 17, 1, 6);
            g.fillRect(21, 17, 1, 6);
            g.fillRect(25, 17, 1, 6);
            g.fillRect(27, 17, 1, 6);
            g.setColor(0xFFFF99);
            g.fillRect(23, 13, 1, 13);
            // Bar k of the power ramp is k px tall, 2 px right of and 1 px above the previous one:
            // power 3 draws bars at x 9, 11 and 13, starting at y 22, 21 and 20. From power 8 the
            // three right-hand stripes are painted in the bar colour as well.
            if (Delivery.power > 0) {
                g.setColor(0xCCFF00);
                byte barX = 9;
                byte barY = 22;
                for (byte bar = 1; bar <= Delivery.power; bar++) {
                    g.fillRect(barX, barY, 1, bar);
                    if (Delivery.power >= 8) {
                        barX += 2;
                        barY--;
                        g.fillRect(21, 17, 1, 6);
                        g.fillRect(25, 17, 1, 6);
                        g.fillRect(27, 17, 1, 6);
                    } else {
                        barX += 2;
                        barY--;
                    }
                }
            }
            g.setColor(0x66FF00);
            // The spin dot moves 2 px per spin step around x 14 in the dial.
            g.fillRect(14 + Delivery.spin * 2, 7, 2, 2);
            // balls bowled in this over
            for (byte ball = 0; ball < Delivery.ballsInOver; ball++) {
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                // One ball icon per delivery of the over, stacked upward 3 px apart from y 16:
                // after four balls the icons sit at 16, 13, 10 and 7, each clipped to 2 by 2 px of
                // ballImage.
                g.setClip(2, 16 - ball * 3, 2, 2);
                g.drawImage(ballImage, 2, 16 - ball * 3, 20);
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
            }
            // Removes the meter shift and restores the clip translation, leaving the same net
            // offset as at the start of this branch.
            g.translate(-100, 0);
            g.translate(clipX, clipY);
            g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
            // The score bar is drawn here and again at the end of the frame; the later call covers
            // this one and shows the message chosen below.
            drawScoreHud(g);
            if (fieldPanel.active) {
                // Keeper frame table of five sprites from fielderImage: x in the image, y, width
                // and height. FieldPanel's frame tables pick entries by index.
                byte[] keeperSrcX = {0, 21, 21, 41, 61};
                byte[] keeperSrcY = {0, 0, 0, 0, 0};
                byte[] keeperWidth = {21, 20, 20, 20, 21};
                byte[] keeperHeight = {25, 30, 30, 27, 29};
                // States 8 and 9 animate the keeper, and a negative frame falls back to sprite 0
                // or 2; states 0 and 1 use idleFrame; any other state draws no keeper.
                if (fieldPanel.state != 1 && fieldPanel.state != 0) {
                    if (fieldPanel.state == 8) {
                        if (fieldPanel.frame < 0) {
                            drawSprite(g, FieldPanel.keeperX, FieldPanel.keeperY, keeperWidth[0], keeperHeight[0],
                                    keeperSrcX[0], keeperSrcY[0], fielderImage, 0);
                        } else {
                            drawSprite(g, FieldPanel.keeperX, FieldPanel.keeperY,
                                    keeperWidth[FieldPanel.keeperFrameSprite[fieldPanel.frame]],
                                    keeperHeight[FieldPanel.keeperFrameSprite[fieldPanel.frame]],
                                    keeperSrcX[FieldPanel.keeperFrameSprite[fieldPanel.frame]],
                                    keeperSrcY[FieldPanel.keeperFrameSprite[fieldPanel.frame]], fielderImage, 0);
                        }
                    } else if (fieldPanel.state == 9) {
                        if (fieldPanel.frame < 0) {
                            drawSprite(g, FieldPanel.keeperX, FieldPanel.keeperY, keeperWidth[2], keeperHeight[2],
                                    keeperSrcX[2], keeperSrcY[2], fielderImage, 0);
                        } else {
                            drawSprite(g, FieldPanel.keeperX, FieldPanel.keeperY,
                                    keeperWidth[FieldPanel.keeperFrameSprite[fieldPanel.frame]],
                                    keeperHeight[FieldPanel.keeperFrameSprite[fieldPanel.frame]],
                                    keeperSrcX[FieldPanel.keeperFrameSprite[fieldPanel.frame]],
                                    keeperSrcY[FieldPanel.keeperFrameSprite[fieldPanel.frame]], fielderImage, 0);
                        }
                    }
                } else {
                    drawSprite(g, FieldPanel.keeperX, FieldPanel.keeperY, keeperWidth[fieldPanel.idleFrame],
                            keeperHeight[fieldPanel.idleFrame], keeperSrcX[fieldPanel.idleFrame],
                            keeperSrcY[fieldPanel.idleFrame], fielderImage, 0);
                }
            }
            drawScoreHud(g);
            // Broken stumps at the bowler's end are drawn as scattered pieces; otherwise upright
            // stumps are drawn 2 px higher than in the zoomed tile.
            if (Delivery.stumpsBroken) {
                // scattered stumps at the bowler's end
                g.setColor(0xFFFF99);
                g.fillRect(70, 18, 1, 23);
                g.fillRect(45, 32, 2, 1);
                g.fillRect(47, 33, 3, 1);
                g.fillRect(50, 34, 2, 1);
                g.fillRect(56, 35, 2, 1);
                g.fillRect(59, 30, 1, 1);
                g.fillRect(60, 32, 1, 1);
                g.fillRect(62, 31, 1, 1);
                g.setColor(0xFFFFFF);
                g.fillRect(69, 18, 1, 23);
                g.fillRect(47, 31, 1, 1);
                g.fillRect(45, 33, 2, 1);
                g.fillRect(47, 34, 2, 1);
                g.fillRect(53, 35, 3, 1);
                g.fillRect(56, 36, 2, 1);
                g.fillRect(58, 30, 1, 1);
                g.fillRect(59, 31, 1, 1);
                g.fillRect(60, 33, 1, 1);
                g.fillRect(61, 34, 1, 1);
                g.fillRect(62, 35, 1, 1);
                g.setColor(0x000099);
                g.fillRect(70, 27, 1, 5);
                g.fillRect(52, 34, 1, 1);
                g.fillRect(61, 33, 1, 1);
                g.fillRect(62, 34, 1, 1);
            } else {
                g.translate(0, -2);
                g.setColor(0xFFFF99);
                g.fillRect(62, 18, 1, 23);
                g.fillRect(66, 18, 1, 23);
                g.fillRect(70, 18, 1, 23);
                g.setColor(0xFFFFFF);
                g.fillRect(61, 18, 1, 23);
                g.fillRect(65, 18, 1, 23);
                g.fillRect(69, 18, 1, 23);
                g.fillRect(62, 17, 8, 1);
                g.setColor(0x000099);
                g.fillRect(62, 27, 1, 5);
                g.fillRect(66, 27, 1, 5);
                g.fillRect(70, 27, 1, 5);
                g.translate(0, 2);
            }
            // shadow of the ball in flight, shrinking as it comes down
            if (matchState.active && matchState.phase == 1) {
                g.setColor(colorBall);
                // During phase 1 the ball's shadow shrinks over the last ticks of the flight: 12
                // px wide before tick 28, then 10, 8 and 6 at ticks 28 to 30, and none after that.
                if (matchState.tick < 28) {
                    g.fillArc(Delivery.line - 4, Delivery.length - 2, 12, 4, 0, 360);
                } else if (matchState.tick == 28) {
                    g.fillArc(Delivery.line - 3, Delivery.length - 2, 10, 4, 0, 360);
                } else if (matchState.tick == 29) {
                    g.fillArc(Delivery.line - 2, Delivery.length - 1, 8, 2, 0, 360);
                } else if (matchState.tick == 30) {
                    g.fillArc(Delivery.line - 1, Delivery.length - 1, 6, 2, 0, 360);
                }
            }
            // The striker is hidden during a forward swing. States 0 and 10 use the standing
            // sprite, states 12 and 13 use sprite 13, and other states draw the current shot frame
            // while a shot is active.
            if (shotPanel.active && !shotPanel.hidden && !swingingForward) {
                if (batterFacing == 2) {
                    if ((shotPanel.state != 0) && (shotPanel.state != 10)) {
                        if ((shotPanel.state != 13) && (shotPanel.state != 12)) {
                            if (shotPanel.shotActive) {
                                if (shotPanel.frame >= 0) {
                                    drawSprite(g,
                                            shotPanel.x + BatterState.frameDx[shotPanel.frame],
                                            shotPanel.y + BatterState.frameDy[shotPanel.frame],
                                            BatterState.spriteWidth[BatterState.frameSprite[shotPanel.frame]],
                                            BatterState.spriteHeight[BatterState.frameSprite[shotPanel.frame]],
                                            BatterState.spriteX[BatterState.frameSprite[shotPanel.frame]],
                                            BatterState.spriteY[BatterState.frameSprite[shotPanel.frame]],
                                            batterSprite, 0);
                                } else {
                                    drawSprite(g, shotPanel.x, shotPanel.y, BatterState.spriteWidth[0],
                                            BatterState.spriteHeight[0], 0, 0, batterSprite, 0);
                                }
                            }
                        } else {
                            drawSprite(g, shotPanel.x, shotPanel.y,
                                    BatterState.spriteWidth[13], BatterState.spriteHeight[13],
                                    BatterState.spriteX[13], BatterState.spriteY[13], batterSprite, 0);
                        }
                    } else {
                        drawSprite(g, shotPanel.x, shotPanel.y, BatterState.spriteWidth[0],
                                BatterState.spriteHeight[0], 0, 0, batterSprite, 0);
                    }
                } else if ((shotPanel.state != 0) && (shotPanel.state != 10)) {
                    if ((shotPanel.state != 13) && (shotPanel.state != 12)) {
                        if (shotPanel.shotActive) {
                            if (shotPanel.frame >= 0) {
                                drawSprite(g,
                                        128 - (shotPanel.x + BatterState.frameDx[shotPanel.frame])
                                                - BatterState.spriteWidth[BatterState.frameSprite[shotPanel.frame]],
                                        shotPanel.y + BatterState.frameDy[shotPanel.frame],
                                        BatterState.spriteWidth[BatterState.frameSprite[shotPanel.frame]],
                                        BatterState.spriteHeight[BatterState.frameSprite[shotPanel.frame]],
                                        BatterState.spriteX[BatterState.frameSprite[shotPanel.frame]],
                                        BatterState.spriteY[BatterState.frameSprite[shotPanel.frame]],
                                        batterSprite, 0x2000);
                            } else {
                                drawSprite(g, 128 - shotPanel.x - BatterState.spriteWidth[0], shotPanel.y,
                                        BatterState.spriteWidth[0], BatterState.spriteHeight[0], 0, 0,
                                        batterSprite, 0x2000);
                            }
                        }
                    } else {
                        drawSprite(g, 128 - shotPanel.x - BatterState.spriteWidth[13], shotPanel.y,
                                BatterState.spriteWidth[13], BatterState.spriteHeight[13],
                                BatterState.spriteX[13], BatterState.spriteY[13], batterSprite, 0x2000);
                    }
                } else {
                    drawSprite(g, 128 - shotPanel.x - BatterState.spriteWidth[0], shotPanel.y,
                            BatterState.spriteWidth[0], BatterState.spriteHeight[0], 0, 0, batterSprite, 0x2000);
                }
            }
            if (matchState.active) {
                // The ball is drawn as a 6 by 2 bar at its line and length in phases 2 to 5. From
                // phase 4 the pitch mark and the ball sprite are added, and the bowler is drawn
                // over them from phase 3.
                if (matchState.phase == 2) {
                    g.setColor(colorBall);
                    g.fillRect(Delivery.line, Delivery.length, 6, 2);
                } else if (matchState.phase == 3) {
                    g.setColor(colorBall);
                    g.fillRect(Delivery.line, Delivery.length, 6, 2);
                    drawBowlerPanel(g, 0, 0, false);
                } else if (matchState.phase == 4 || matchState.phase == 5 || matchState.phase == 7) {
                    if ((matchState.phase != 10) && (matchState.phase != 7)) {
                        g.setColor(colorBall);
                        g.fillRect(Delivery.line, Delivery.length, 6, 2);
                    }
                    if (matchState.phase != 10) {
                        g.setColor(0x5F512A);
                        g.fillRect(Delivery.pitchX, Delivery.pitchY, 4, 2);
                        drawSprite(g, matchState.ballX, matchState.ballY, 4, 4, 2, 0, ballImage, 0);
                    }
                    drawBowlerPanel(g, 0, 0, false);
                } else if (matchState.phase == 9 || matchState.phase == 15 || matchState.phase == 6 ||
                        matchState.phase == 16) {
                    // Idle phases turn on the '5' hint. The ball stays visible in phase 9 unless
                    // the batsman is in state 12 or matchState is dormant.
                    showHint = true;
                    if ((matchState.phase == 9) && (shotPanel.state != 12) && !matchState.dormant) {
                        g.setColor(0x5F512A);
                        g.fillRect(Delivery.pitchX, Delivery.pitchY, 4, 2);
                        drawSprite(g, matchState.ballX, matchState.ballY, 4, 4, 2, 0, ballImage, 0);
                    }
                    drawBowlerPanel(g, 0, 0, false);
                }
            }
            // The non-striker is drawn in every phase except 14, at x 98, or mirrored at 30 -
            // width, which is 128 - 98 - width.
            if (matchState.phase != 14) {
                byte[] utr = {15, 15};
                byte[] t_indexes = {-11, -11};
                byte[] s_indexes = {1, 1};
                // the non-striking batsman
                if (((bowlerFacing == 2) && (shotDirection == 1)) ||
                        ((bowlerFacing == 1) && (shotDirection == 2))) {
                    if (shotPanel.partnerFrame < 0) {
                        drawSprite(g, 98, 64, BatterState.spriteWidth[10], BatterState.spriteHeight[10],
                                BatterState.spriteX[10], BatterState.spriteY[10], batterSprite, 0);
                    } else {
                        drawSprite(g, 98 + t_indexes[shotPanel.partnerFrame],
                                64 + s_indexes[shotPanel.partnerFrame],
                                BatterState.spriteWidth[utr[shotPanel.partnerFrame]],
                                BatterState.spriteHeight[utr[shotPanel.partnerFrame]],
                                BatterState.spriteX[utr[shotPanel.partnerFrame]],
                                BatterState.spriteY[utr[shotPanel.partnerFrame]], batterSprite, 0);
                    }
                } else if (shotPanel.partnerFrame < 0) {
                    drawSprite(g, 30 - BatterState.spriteWidth[10], 64, BatterState.spriteWidth[10],
                            BatterState.spriteHeight[10], BatterState.spriteX[10], BatterState.spriteY[10],
                            batterSprite, 0x2000);
                } else {
                    drawSprite(g, 128 - (98 + t_indexes[shotPanel.partnerFrame])
                                    - BatterState.spriteWidth[utr[shotPanel.partnerFrame]],
                            64 + s_indexes[shotPanel.partnerFrame],
                            BatterState.spriteWidth[utr[shotPanel.partnerFrame]],
                            BatterState.spriteHeight[utr[shotPanel.partnerFrame]],
                            BatterState.spriteX[utr[shotPanel.partnerFrame]],
                            BatterState.spriteY[utr[shotPanel.partnerFrame]], batterSprite, 0x2000);
                }
            }
            // During play the four field figures keep their standard poses. Between deliveries
            // matchState.event picks other poses, and events 4 and 5 are also shifted by
            // drawSprite.
            if ((matchState.phase != 0) && (matchState.phase != 9) && (matchState.phase != 6) &&
                    (matchState.phase != 15) && (matchState.phase != 16)) {
                if (matchState.phase != 10) {
                    drawSprite(g, 65, 85, 10, 57, 33, 0, fieldSprite, 0);
                    drawSprite(g, 75, 85, 10, 57, 33, 0, fieldSprite, 0x2000);
                    drawSprite(g, 82, 96, 6, 17, 43, 0, fieldSprite, 0);
                    drawSprite(g, 62, 96, 6, 17, 43, 0, fieldSprite, 0x2000);
                }
            } else {
                showHint = true;
                if ((matchState.event != 4) && (matchState.event != 5)) {
                    drawSprite(g, 65, 85, 10, 57, 33, 0, fieldSprite, 0);
                    drawSprite(g, 75, 85, 10, 57, 33, 0, fieldSprite, 0x2000);
                }
                if (matchState.event == 1) {
                    drawSprite(g, 82, 96, 6, 17, 43, 0, fieldSprite, 0);
                    drawSprite(g, 60, 77, 11, 26, 10, 0, fieldSprite, 0);
                }
                if (matchState.event == 0) {
                    drawSprite(g, 82, 96, 6, 17, 43, 0, fieldSprite, 0);
                    drawSprite(g, 62, 96, 6, 17, 43, 0, fieldSprite, 0x2000);
                } else if (matchState.event == 2) {
                    drawSprite(g, 83, 94, 20, 9, 10, 44, fieldSprite, 0x2000);
                    drawSprite(g, 47, 94, 20, 9, 10, 44, fieldSprite, 0);
                } else if (matchState.event == 3) {
                    drawSprite(g, 83, 94, 20, 9, 10, 44, fieldSprite, 0x2000);
                    drawSprite(g, 62, 96, 6, 17, 43, 0, fieldSprite, 0x2000);
                } else if (matchState.event == 4) {
                    drawSprite(g, 59, 73, 10, 56, 0, 0, fieldSprite, 0);
                    drawSprite(g, 69, 73, 10, 56, 0, 0, fieldSprite, 0x2000);
                    drawSprite(g, 54, 65, 11, 26, 10, 0, fieldSprite, 0);
                    drawSprite(g, 73, 65, 11, 26, 10, 0, fieldSprite, 0x2000);
                } else if (matchState.event == 5) {
                    drawSprite(g, 59, 73, 10, 56, 0, 0, fieldSprite, 0);
                    drawSprite(g, 69, 73, 10, 56, 0, 0, fieldSprite, 0x2000);
                    drawSprite(g, 77, 84, 6, 17, 43, 0, fieldSprite, 0);
                    // animated fielder
                    if (((matchState.frameIndex / 2) % 3) == 0) {
                        drawSprite(g, 56, 82, 17, 18, 10, 25, fieldSprite, 0);
                    } else if (((matchState.frameIndex / 2) % 3) == 1) {
                        drawSprite(g, 50, 83, 12, 18, 21, 2, fieldSprite, 0);
                    }
                    if (((matchState.frameIndex / 2) % 3) == 2) {
                        drawSprite(g, 54, 84, 9, 17, 43, 17, fieldSprite, 0);
                    }
                }
            }
            // After a deflection, a panel above the score bar summarises the batsman in
            // highlightIndex. The batting roster is loaded first so the name matches the slot.
            if (matchState.deflected) {
                // batsman summary panel above the score bar
                g.translate(-clipX, -clipY);
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
                g.translate(0, -17);
                int y1 = screenHeight - 32;
                g.setColor(0x8D9191);
                g.fillRoundRect(1, y1, screenWidth - 2, 31, 0, 0);
                g.setColor(0xFFFFFF);
                g.fillRoundRect(2, y1 + 1, screenWidth - 4, 28, 0, 0);
                g.setColor(this.colorHighlight);
                g.fillRoundRect(3, y1 + 2, screenWidth - 6, 26, 0, 0);
                if (gameMode == 2) {
                    loadTeamRoster(teamNames[awayTeamIndex]);
                    drawSprite(g, screenWidth - 10 - awayTeamIndex * 16, y1 + 4, 16, 11, 16 * this.awayTeamIndex, 0,
                            batsmanImage, 0);
                } else {
                    loadTeamRoster(teamNames[homeTeamIndex]);
                    drawSprite(g, screenWidth - 40 - homeTeamIndex * 16, y1 + 4, 16, 11, 16 * this.homeTeamIndex, 0,
                            batsmanImage, 0);
                }
                drawText(g, 1, "" + playerNames[highlightIndex], 10, y1 + 4, 20);
                drawText(g, 1, "" + bowlerNameLabel + " " + runsScored[highlightIndex] + " (" +
                        ballsFaced[highlightIndex] + ")", 10, y1 + 4 + 8, 20);
                drawText(g, 1, "4's : " + foursHit[highlightIndex], 10, y1 + 4 + 16, 20);
                drawText(g, 1, "6's : " + sixesHit[highlightIndex], screenWidth - 40 - homeTeamIndex * 16,
                        y1 + 4 + 16, 20);
                g.translate(0, 17);
                g.translate(clipX, clipY);
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
            }
            // The hattrick warning shows only if the bowler can still bowl another ball. With
            // maxBalls 10 the limit is 2 overs: a bowler on 0 overs qualifies, and one on 1 over
            // qualifies while ballsInOver is below 6.
            if (hattrickWarned && ballsBowled < 10 &&
                    (((maxBalls / 5) - 1 == oversBowled[batterIndex] && Delivery.ballsInOver < 6) ||
                            ((maxBalls / 5) - 1 > oversBowled[batterIndex]))) {
                // The bowling side's roster is loaded so playerNames[batterIndex] gives the
                // bowler's name.
                loadTeamRoster(gameMode == 1 ? teamNames[awayTeamIndex] : teamNames[homeTeamIndex]);
                this.scrollActive = true;
                hudText = playerNames[batterIndex] + " on a Hattrick";
            }
            if (hattrickScored) {
                loadTeamRoster(gameMode == 1 ? teamNames[awayTeamIndex] : teamNames[homeTeamIndex]);
                this.scrollActive = true;
                hudText = playerNames[batterIndex] + " GOT A HATTRICK";
            }
            // While a delivery is live the HUD reads bowler to batsman. The bowling roster is read
            // first, then the batting roster, which leaves the batting side loaded.
            if (Delivery.deliveryActive) {
                g.setColor(0xFFFFFF);
                if (gameMode == 1) {
                    loadTeamRoster(teamNames[awayTeamIndex]);
                    String runBoy1 = playerNames[batterIndex] + " to ";
                    loadTeamRoster(teamNames[homeTeamIndex]);
                    String runBoy2 = playerNames[strikerIndex];
                    hudText = runBoy1 + runBoy2;
                    scrollActive = true;
                } else {
                    loadTeamRoster(teamNames[homeTeamIndex]);
                    String runBoy1 = playerNames[batterIndex] + " to ";
                    loadTeamRoster(teamNames[awayTeamIndex]);
                    String runBoy2 = playerNames[strikerIndex];
                    hudText = runBoy1 + runBoy2;
                    scrollActive = true;
                    drawScoreHud(g);
                }
            }
            // In mode 1 the opponent's field plan is announced while fieldSettingChanged is set.
            if (fieldSettingChanged && (gameMode == 1)) {
                String[] fieldPlans = {"Attacking", "Aggressive", "Defensive"};
                hudText = teamNames[awayTeamIndex] + " set " + fieldPlans[fieldSetting] + " field";
                scrollActive = true;
            }
            if (scoredFlag) {
                // The total is rounded down to a multiple of ten: 47 runs reads 40.
                short scoreBoy = (short) ((totalRuns / 10) * 10);
                if (gameMode == 1) {
                    hudText = teamNames[homeTeamIndex] + " SCORED " + scoreBoy + " RUNS";
                } else {
                    hudText = teamNames[awayTeamIndex] + " SCORED " + scoreBoy + " RUNS";
                }
                scrollActive = true;
            }
        } else if ((matchState.phase == 10) || (matchState.phase == 11) || (matchState.phase == 12) ||
                (matchState.phase == 13)) {
            // zoomed field view built from pitch tiles
            if ((matchState.cellX == 3) && (matchState.cellY == 3)) {
                // The visible window covers up to four tiles, from (cellX, cellY) to one cell
                // right and down, and only cell (3, 3) holds the pitch. It is drawn wherever it
                // falls: with cellX 2 and cellY 3 it is the right-hand tile, at x = 128 - offsetX.
                drawFieldPanel(g, -matchState.offsetX, -matchState.offsetY);
            } else if (matchState.boundsHit) {
                g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
            }
            if (((matchState.cellX + 1) == 3) && (matchState.cellY == 3)) {
                drawFieldPanel(g, -matchState.offsetX + 128, -matchState.offsetY);
            } else if (matchState.boundsHit) {
                g.setColor(colorPitch);
            }
            if ((matchState.cellX == 3) && ((matchState.cellY + 1) == 3)) {
                drawFieldPanel(g, -matchState.offsetX, -matchState.offsetY + 128);
            } else if (matchState.boundsHit) {
                g.setColor(colorPitch);
            }
            if (((matchState.cellX + 1) == 3) && ((matchState.cellY + 1) == 3)) {
                drawFieldPanel(g, -matchState.offsetX + 128, -matchState.offsetY + 128);
            } else if (matchState.boundsHit) {
                g.setColor(colorPitch);
            }
            if (matchState.boundsHit) {
                // inner circle and boundary rope
                g.setColor(0xFFFFFF);
                g.setStrokeStyle(1);
                // The inner circle has radius 192 around world point (448, 448), the centre of
                // cell (3, 3), so its left edge is at 256 - scrollX on screen.
                g.drawArc(3 * 128 - matchState.scrollX + 64 - 192,
                        3 * 128 - matchState.scrollY + 64 - 192, 3 * 128, 3 * 128, 0, 360);
                g.setStrokeStyle(0);
                // Once the window's corner is within two tiles of either end of the range, the
                // boundary rope, a 4-px blue ring of radius 435 around the same centre, is drawn
                // as well.
                if ((matchState.scrollX <= (2 * 128)) || (matchState.scrollX >= (5 * 128)) ||
                        (matchState.scrollY <= (2 * 128)) || (matchState.scrollY >= (5 * 128))) {
                    g.setColor(0x0000FF);
                    for (byte ed = 0; ed < 4; ed++) {
                        g.drawArc(3 * 128 - matchState.scrollX + 64 - 435 - ed,
                                3 * 128 - matchState.scrollY + 64 - 435 - ed,
                                435 * 2 + (2 * ed), 435 * 2 + (2 * ed), 0, 360);
                    }
                }
            }
            if ((matchState.phase != 11) && (matchState.phase != 13)) {
                g.setColor(95, 81, 42);
                g.fillRect(Delivery.pitchX - matchState.scrollX, Delivery.pitchY - matchState.scrollY, 4, 2);
                // The ball alternates between two 4 by 4 frames of ballImage, at source x 2 and 6.
                if (matchState.alternate) {
                    drawSprite(g, matchState.ballX - matchState.scrollX, matchState.ballY - matchState.scrollY,
                            4, 4, 2, 0, ballImage, 0);
                } else {
                    drawSprite(g, matchState.ballX - matchState.scrollX, matchState.ballY - matchState.scrollY,
                            4, 4, 6, 0, ballImage, 0);
                }
            }
            // The bowler and the four field figures are drawn on each visible copy of the pitch
            // tile, like the tile itself.
            if ((matchState.cellX == 3) && (matchState.cellY == 3)) {
                drawBowlerPanel(g, -matchState.offsetX, -matchState.offsetY, true);
            }
            if (((matchState.cellX + 1) == 3) && (matchState.cellY == 3)) {
                drawBowlerPanel(g, -matchState.offsetX + 128, -matchState.offsetY, true);
            }
            if ((matchState.cellX == 3) && ((matchState.cellY + 1) == 3)) {
                drawBowlerPanel(g, -matchState.offsetX, -matchState.offsetY + 128, true);
            }
            if (((matchState.cellX + 1) == 3) && ((matchState.cellY + 1) == 3)) {
                drawBowlerPanel(g, -matchState.offsetX + 128, -matchState.offsetY + 128, true);
            }
            if (matchState.boundsHit) {
                // fielders of the quadrant the ball was hit to, if on screen
                for (byte n = 0; n < 9; n++) {
                    // A fielder is drawn only if he belongs to the quadrant the ball went to and
                    // his sprite box overlaps the 128 by 128 window. fielderY is the foot line, so
                    // sprites are drawn height pixels above it.
                    if (FieldPanel.quadrant[n] == matchState.shotType &&
                            FieldPanel.fielderX[n] + FieldPanel.spriteWidth[0] >= matchState.scrollX &&
                            FieldPanel.fielderY[n] >= matchState.scrollY &&
                            FieldPanel.fielderX[n] <= matchState.scrollX + 128 &&
                            FieldPanel.fielderY[n] - FieldPanel.spriteHeight[0] <= matchState.scrollY + 128) {
                        int baseX = FieldPanel.fielderX[n] - matchState.scrollX;
                        int baseY = FieldPanel.fielderY[n] - matchState.scrollY;
                        switch (matchState.shotType) {
                            // Quadrant 1 draws fielders mirrored and quadrant 2 unmirrored.
                            // Standing fielders (state 1) use sprite 0, and the chasing fielder
                            // uses the chase frame while shotPanel.frame is not negative.
                            case 1:
                                if (FieldPanel.fielderState[n] == 1) {
                                    drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0x2000);
                                    break;
                                }
                                if (fieldPanel.chaserIndex == n) {
                                    if (shotPanel.frame >= 0) {
                                        drawSprite(g, baseX + FieldPanel.frameDx[fieldPanel.chaseFrame],
                                                baseY - FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]]
                                                        + FieldPanel.frameDy[fieldPanel.chaseFrame],
                                                FieldPanel.spriteWidth[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteX[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteY[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                ballSprite, 0x2000);
                                        break;
                                    }
                                    drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0x2000);
                                }
                                break;
                            case 2:
                                if (FieldPanel.fielderState[n] == 1) {
                                    drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0);
                                    break;
                                }
                                if (fieldPanel.chaserIndex == n) {
                                    if (shotPanel.frame >= 0) {
                                        drawSprite(g, baseX + FieldPanel.frameDx[fieldPanel.chaseFrame],
                                                baseY - FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]]
                                                        + FieldPanel.frameDy[fieldPanel.chaseFrame],
                                                FieldPanel.spriteWidth[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteX[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteY[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                ballSprite, 0);
                                        break;
                                    }
                                    drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                            FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0);
                                }
                                break;
                            // In quadrants 3 and 4 the sprite also depends on the fielder's angle:
                            // up to 50 uses sprite 0, and above 50 uses sprite 6, with the
                            // mirroring swapped between the two quadrants.
                            case 3:
                                if (FieldPanel.fielderState[n] == 1) {
                                    if (FieldPanel.angle[n] <= 50) {
                                        drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0x2000);
                                        break;
                                    }
                                    drawSprite(g, baseX - FieldPanel.spriteWidth[6], baseY - FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteWidth[6], FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteX[6], FieldPanel.spriteY[6], ballSprite, 0);
                                    break;
                                }
                                if (fieldPanel.chaserIndex == n) {
                                    if (FieldPanel.angle[n] <= 50) {
                                        if (shotPanel.frame >= 0) {
                                            drawSprite(g, baseX + FieldPanel.frameDx[fieldPanel.chaseFrame],
                                                    baseY - FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]]
                                                            + FieldPanel.frameDy[fieldPanel.chaseFrame],
                                                    FieldPanel.spriteWidth[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    FieldPanel.spriteX[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    FieldPanel.spriteY[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    ballSprite, 0x2000);
                                            break;
                                        }
                                        drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0x2000);
                                        break;
                                    }
                                    if (shotPanel.frame >= 0) {
                                        drawSprite(g, baseX + FieldPanel.frameDx[fieldPanel.chaseFrame]
                                                        - FieldPanel.spriteWidth[6],
                                                baseY - FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]]
                                                        + FieldPanel.frameDy[fieldPanel.chaseFrame],
                                                FieldPanel.spriteWidth[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteX[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteY[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                ballSprite, 0);
                                        break;
                                    }
                                    drawSprite(g, baseX - FieldPanel.spriteWidth[6], baseY - FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteWidth[6], FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteX[6], FieldPanel.spriteY[6], ballSprite, 0);
                                }
                                break;
                            case 4:
                                if (FieldPanel.fielderState[n] == 1) {
                                    if (FieldPanel.angle[n] <= 50) {
                                        drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0);
                                        break;
                                    }
                                    drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteWidth[6], FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteX[6], FieldPanel.spriteY[6], ballSprite, 0x2000);
                                    break;
                                }
                                if (fieldPanel.chaserIndex == n) {
                                    if (FieldPanel.angle[n] <= 50) {
                                        if (shotPanel.frame >= 0) {
                                            drawSprite(g, baseX + FieldPanel.frameDx[fieldPanel.chaseFrame],
                                                    baseY - FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]]
                                                            + FieldPanel.frameDy[fieldPanel.chaseFrame],
                                                    FieldPanel.spriteWidth[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    FieldPanel.spriteX[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    FieldPanel.spriteY[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                    ballSprite, 0);
                                            break;
                                        }
                                        drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteWidth[0], FieldPanel.spriteHeight[0],
                                                FieldPanel.spriteX[0], FieldPanel.spriteY[0], ballSprite, 0);
                                        break;
                                    }
                                    if (shotPanel.frame >= 0) {
                                        drawSprite(g, baseX + FieldPanel.frameDx[fieldPanel.chaseFrame],
                                                baseY - FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]]
                                                        + FieldPanel.frameDy[fieldPanel.chaseFrame],
                                                FieldPanel.spriteWidth[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteHeight[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteX[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                FieldPanel.spriteY[FieldPanel.frameSprite[fieldPanel.chaseFrame]],
                                                ballSprite, 0x2000);
                                        break;
                                    }
                                    drawSprite(g, baseX, baseY - FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteWidth[6], FieldPanel.spriteHeight[6],
                                            FieldPanel.spriteX[6], FieldPanel.spriteY[6], ballSprite, 0x2000);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            drawScoreHud(g);
        }
        // Each painted frame advances the flash; after frame 10 it stops and keyPressed accepts
        // keys again.
        if (flashing) {
            flashFrame++;
            if (flashFrame > 10) {
                flashFrame = 0;
                flashing = false;
            }
        }
        // The shot guide and badges belong to mode 1 and the fixed view only.
        if ((matchState.phase != 10) && (matchState.phase != 11) && (matchState.phase != 12) &&
                (matchState.phase != 13) && (gameMode == 1))
            drawFieldLines(g);
        frameCounter++;
        // This final score bar draws over the earlier ones with the HUD text chosen in this frame.
        drawScoreHud(g);
        g.translate(-clipX, -clipY);
        g.setClip(-clipX, -clipY, screenWidth + clipX, screenHeight + clipY);
        // The bubble is cleared right after drawing, so it stays up only while the idle branches
        // above keep setting showHint each frame.
        if (showHint) {
            g.setColor(255, 255, 255);
            g.fillRoundRect(screenWidth / 2 - 22, screenHeight - 60, 44, 13, 8, 8);
            g.setColor(this.colorHighlight);
            g.fillRoundRect(screenWidth / 2 - 21, screenHeight - 60 + 1, 42, 11, 8, 8);
            drawText(g, 1, "PRESS 5", screenWidth / 2, screenHeight - 50, 33);
            showHint = false;
        }
    }
}
