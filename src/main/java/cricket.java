/*
 * Runs a cricket game as a MIDlet: it builds the canvas and score view, restores saved state, and
 * turns menu choices and peer messages into changes on the shared canvas and its two match-state
 * objects. Menu input arrives through select, which dispatches on the current menu number to
 * helpers that set mode flags, choose the batting side and move the canvas between numbered menus.
 * Peer messages arrive through processData, which maps a short text code to a case number and
 * decodes '|'-terminated integers straight into canvas state. save_stats and retreive_stats copy
 * the same field pairs in opposite directions between the canvas and GameStorage, and load_game
 * wraps the restore with a side swap and a rebuilt bowler list. The screen string and the many
 * canvas flags are shared state that most methods read and write, so the order of assignments,
 * update() and repaint() calls matters.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The MIDlet lifecycle methods frame the game, while select and processData are the two entry
 * points that drive it during play. Both work on gameCanvas and its matchState and matchState2
 * objects, so initiate() must have created the canvas before either of them runs.
 */
public class cricket extends MIDlet implements CommandListener {

    public Display display;
    /**
     * Created in initiate() before the first setCurrent. Nearly every method in this class
     * dereferences it, including the save, load and message handlers, so it has to exist before
     * any of them is called.
     */
    public CricketCanvas gameCanvas;
    /**
     * The three descriptor values are filled by getJadAttribute() during startApp. getAppProperty
     * returns null for an attribute the descriptor does not define, and the about screen appends
     * version as it stands.
     */
    public static String version;
    public static String vendor;
    public static String gamename;
    public ScoreView scoreScreen;
    /**
     * The single GameStorage instance. save_stats writes its public fields and then calls
     * saveState, while retreive_stats and load_game read the same fields back after loadRecord has
     * filled them.
     */
    public GameStorage recordStore;
    public boolean teamMode;
    public boolean oversSelected;
    /**
     * The runs total drawn by quick_bats. It is kept here so that quick_match can copy it back
     * into deliveryCount after gameCanvas.update() has run, since values set before update() would
     * not be the final ones.
     */
    public short quickValue;
    public Command exit, start;
    /**
     * isHost decides which online side applies the overs and toss choices and sends "so", "tm",
     * "os", "td" and "sp". select case 28 sets it from matchMode, and isOnline is raised when the
     * "sm" command arrives in processData.
     */
    public boolean isHost = false;
    public boolean isOnline = false;
    /**
     * pending is raised by the "sto", "bc", "rs" and "io" commands and cleared only by "wa". dirty
     * is raised by "sto" and "bc". Both are plain flags that other code can poll.
     */
    public boolean dirty = false;
    public boolean pending = false;
    /**
     * Receives the opponent's squad values from two messages: "op" fills slots 0 to 5 and "op1"
     * fills slots 6 to 10, after which the whole array goes to loadOtherSquad. "op" therefore has
     * to arrive before "op1". Slots 11 to 13 are not written by either command and keep their
     * default 0.
     */
    public short[] playerValues = new short[14];
    /**
     * Cleared when play resumes from the after-over menu in sel_after_over_menu.
     */
    public boolean inMatch = false;
    public boolean quitPending = false;
    public Scenes scenes = new Scenes();
    /**
     * Holds the name of the active view, such as "logo", "menu", "canvas", "scores",
     * "instruction", "about" or "stats". Every assignment in this class uses a string literal, and
     * save_stats compares screen with != against the literal "canvas"; that reference test matches
     * because Java interns equal literals to one object.
     */
    public String screen = "";
    /**
     * The overs menu position recorded in select case 5. overs_sel turns 0 to 3 into 5, 10, 25 or
     * 50 overs, and the host also sends this raw index to the guest in the "so" message.
     */
    public int oversIndex;
    public Image[] images;
    /**
     * play_menu clears menuPending on every call and sets quickPlay only for key 5. select case 2
     * reads both flags right after play_menu to choose between menus 28, 15 and 3.
     */
    public boolean menuPending;
    public boolean quickPlay;
    public Player player;
    /**
     * Maps each text code to its Integer position in codes. The static block below fills it once,
     * so codeOf needs only a hash lookup instead of a scan of the array.
     */
    private static Hashtable codeIndex = new Hashtable();
    /**
     * Each code's position in this array is the case number processData switches on; for example
     * "fo" sits at position 15 and selects case 15. Inserting or reordering entries renumbers
     * every later case, so a new code has to be appended at the end and given a case with the
     * matching number.
     */
    private static String[] codes = new String[] {
        "",
        "sm",
        "ot",
        "os",
        "so",
        "tm",
        "st",
        "td",
        "ts",
        "sto",
        "in",
        "pi",
        "mm",
        "bf",
        "sw",
        "fo",
        "bt",
        "at",
        "nm",
        "bl",
        "rn",
        "bd",
        "fs",
        "bc",
        "wa",
        "rs",
        "sc",
        "qu",
        "dk",
        "sp",
        "op",
        "op1",
        "hb",
        "bo",
        "hb1",
        "io",
        "bp"
    };

    static {
        // Runs once when the class loads. Static initialisers execute in text order, so codes is
        // already filled here. If a code appeared twice, Hashtable.put would keep only its later
        // position.
        for (int i = 0; i < codes.length; i++) {
            codeIndex.put(codes[i], new Integer(i));
        }

    }

    /**
     * The steps run in a fixed order: storage is opened and record 3 loaded, the logo image is
     * read, then initiate() builds the canvas, and setCurrent shows it with screen already set to
     * "logo", so the first paint sees the logo state.
     */
    public cricket() {

        display = Display.getDisplay(this);

        // getInstance and loadRecord share one try block, so an exception from loading record 3 is
        // discarded and start-up continues with whatever the store holds.
        try {
            recordStore = GameStorage.getInstance(this);
            recordStore.loadRecord(3);


        } catch (Exception e) {
        }

        // Runs outside the try, so it is reached whether or not the load of record 3 succeeded.
        recordStore.incrementUpdateCount();

        // Only slot 1 is filled here, from the /logo1.png resource. If the resource is missing or
        // cannot be decoded, the exception is discarded and that slot stays null.
        images = new Image[2];

        try {

            images[1] = Image.createImage("/logo1.png");

        } catch (Exception e) {
        }

        // initiate() has to come before setCurrent below, because gameCanvas is still null until
        // it runs.
        initiate();

        screen = "logo";

        display.setCurrent(gameCanvas);

        // System.gc() only asks the virtual machine to reclaim what start-up left behind; the
        // platform gives no guarantee that a collection actually happens.
        System.gc();

    }

    public void createStartScreen(Alert alert) {
    }

    public void close_connection() {
    }

    public void commandAction(Command c, Displayable d) {
    }

    public void initiate() {
        // The canvas is built before the score view, and both receive this MIDlet. Calling
        // initiate() again replaces both objects with fresh ones, dropping any state the old
        // canvas held.
        gameCanvas = new CricketCanvas(this);
        scoreScreen = new ScoreView(this);

    }

    /**
     * Shows S in an alert that closes after 6000 ms, six seconds. Because the alert is passed to
     * setCurrent on its own, MIDP returns to the screen that was current before it once the
     * timeout expires.
     */
    public void setAlert(String S) {
        Alert info = new Alert("btinfo");
        info.setString(S);
        info.setTimeout(6000);
        display.setCurrent(info);
    }

    /**
     * Looks the code up in codeIndex and unboxes the stored position. An unknown code gives -1,
     * which matches no case in processData, so that message is ignored. Example: "bp" gives 36 and
     * reaches the ball-position case.
     */
    private static int codeOf(String code) {
        Integer i = (Integer) codeIndex.get(code);
        if (i == null) {
            return -1;
        }
        return i.intValue();
    }

    /**
     * Every message must contain a space after its code, even one that carries no fields, such as
     * "in " or "os d"; the code is cut at the first space, and indexOf returning -1 would make
     * substring throw StringIndexOutOfBoundsException. Fields follow that space, each ended by
     * '|', including the last. They are parsed with Integer.parseInt, and a NumberFormatException
     * from a malformed field is not caught here, so it reaches the caller.
     */
    public void processData(String msg) {
        String cmd = msg.substring(0, msg.indexOf(" "));
        switch (codeOf(cmd)) {
            // The "sm" handshake puts this side online with the teams reversed from sel_team's
            // home 0 and away 1, so the receiver plays as team 1 against team 0, and then opens
            // menu 3. isHost is left as it was.
            case 1: {
                gameCanvas.homeTeam = 1;
                gameCanvas.awayTeam = 0;
                isOnline = true;
                screen = "menu";
                gameCanvas.setScreen((byte) 28, (byte) 3);
                gameCanvas.repaint();
                break;

            }
            // This is the only command whose value ends at 'k' instead of '|'. For example, "ot
            // 5k" sets awayTeam to 5.
            case 2: {
                msg = msg.substring(msg.indexOf(" "));
                // substring from the space keeps that space at the front, and trim() on the cut
                // value removes it. A message without any 'k' makes indexOf return -1, so
                // substring throws.
                String k = msg.substring(0, msg.indexOf("k"));
                gameCanvas.awayTeam = (short) Integer.parseInt(k.trim(), 10);
                screen = "menu";
                gameCanvas.repaint();
                break;
            }
            // The host's odi_sel sends "os d". The guest runs its own odi_sel here, which does not
            // send "os" back because that step requires isHost.
            case 3: {
                odi_sel();
                break;
            }
            // Mirrors the host's overs choice by moving the cursor on the current screen. For "so
            // 2|", cursorPos[screenId] becomes 2. The value is cast to byte, so only numbers from
            // -128 to 127 come through unchanged.
            case 4: {
                screen = "menu";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                gameCanvas.cursorPos[gameCanvas.screenId] = (byte) Integer.parseInt(m);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
                break;
            }
            // Carries the host's maxBalls, for example "tm 25|" for a 25-over match. The guest's
            // overs_sel also moves it to menu 6 before the received value is stored.
            case 5: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String s = msg.substring(0, msg.indexOf("|"));
                s = s.trim();
                // overs_sel() runs first, so the received overs value is applied last and is not
                // overwritten from oversIndex.
                overs_sel();
                gameCanvas.matchState2.maxBalls = (short) Integer.parseInt(s);
                break;
            }
            // Same cursor mirroring as "so", applied to whatever screen the guest currently shows.
            // For "st 1|", cursorPos[screenId] becomes 1.
            case 6: {
                screen = "menu";
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String k = msg.substring(0, msg.indexOf("|"));
                k = k.trim();
                gameCanvas.cursorPos[gameCanvas.screenId] = (byte) Integer.parseInt(k);
                gameCanvas.repaint();
                break;
            }
            // The host sends "td l|" when it keeps the call itself and "td w|" when it gives the
            // call away. After this case exactly one of the two sides therefore has sceneRequested
            // true, and both show menu 7.
            case 7: {
                screen = "menu";
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String s = msg.substring(0, msg.indexOf("|"));
                s = s.trim();
                // "w" marks sceneRequested true and any other token marks it false. sceneRequested later decides, in select
                // case 7, whether this side may call win_toss.
                if (s.equals("w")) {
                    gameCanvas.sceneRequested = true;

                } else {
                    gameCanvas.sceneRequested = false;
                }
                screen = "menu";
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 7);
                gameCanvas.repaint();
                break;
            }
            // Another cursor mirror: "ts 0|" puts the current screen's cursor on item 0. As with
            // "so", the byte cast limits the usable range.
            case 8: {
                screen = "menu";
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String k = msg.substring(0, msg.indexOf("|"));
                k = k.trim();
                gameCanvas.cursorPos[gameCanvas.screenId] = (byte) Integer.parseInt(k);
                gameCanvas.repaint();
                break;
            }
            // After the toss the peer reports the outcome. side is written before
            // gameCanvas.update(), so the rebuilt match state already sees the correct side when
            // the view switches to "canvas".
            case 9: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String s = msg.substring(0, msg.indexOf("|"));
                s = s.trim();
                // "t" makes this side matchState2.side = 1 and anything else makes it 2. Both branches set
                // dirty and pending before repainting.
                if (s.equals("t")) {
                    screen = "canvas";

                    gameCanvas.matchState2.side = 1;
                    gameCanvas.update();
                    dirty = true;
                    pending = true;
                    gameCanvas.repaint();
                    gameCanvas.serviceRepaints();

                } else {
                    screen = "canvas";
                    gameCanvas.matchState2.side = 2;
                    gameCanvas.update();
                    dirty = true;
                    pending = true;
                    gameCanvas.repaint();
                    gameCanvas.serviceRepaints();
                }

                break;
            }
            // Starts a delivery without reading any field. The message still needs its space after
            // "in", because the code is cut at the first space.
            case 10: {
                gameCanvas.startDelivery();
                break;
            }
            // Cases 11 and 12 decode the same two fields, x then y, and make the same matchState.setTarget(x, y)
            // call.
            case 11: {

                // Example: "pi 40|25|" drops the code, reads 40 up to the first '|', moves past
                // that '|' with indexOf("|") + 1, reads 25, and calls setTarget(40, 25). Numbers
                // outside the short range are truncated by the cast.
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short x = (short) Integer.parseInt(m);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String y = msg.substring(0, msg.indexOf("|"));
                y = y.trim();
                short y_1 = (short) Integer.parseInt(y);

                gameCanvas.matchState.setTarget(x, y_1);
                break;
            }
            case 12: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short x = (short) Integer.parseInt(m);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String y = msg.substring(0, msg.indexOf("|"));
                y = y.trim();
                short y_1 = (short) Integer.parseInt(y);

                gameCanvas.matchState.setTarget(x, y_1);
                break;
            }
            // Uses the same two-field layout as "pi", but the decoded point goes to
            // setTargetDelayed instead of setTarget. For example, "bf 40|25|" calls
            // setTargetDelayed(40, 25).
            case 13: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short x = (short) Integer.parseInt(m);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String y = msg.substring(0, msg.indexOf("|"));
                y = y.trim();
                short y_1 = (short) Integer.parseInt(y);

                gameCanvas.matchState.setTargetDelayed(x, y_1);
                break;
            }

            // Sets only spin from a single field; for example, "sw 3|" makes spin 3. Unlike "fo",
            // it leaves frameBase, wildPitch and pauseState as they were.
            case 14: {

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short l = (short) Integer.parseInt(m);
                gameCanvas.matchState.spin = l;
                break;
            }
            // Three fields, in order: frameBase, spin and a flag. frameBase is stored first because the threshold
            // test below reads it back from matchState.
            case 15: {

                // Example: "fo 9|2|1|" stores frameBase 9 and spin 2, sets wildPitch and
                // pauseState 3 because 9 is at least 8, and sets resetPending. "fo 5|2|0|" instead
                // clears wildPitch and pauseState back to false and 0, and leaves resetPending as
                // it was.
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String part = msg.substring(0, msg.indexOf("|"));
                part = part.trim();

                short value = (short) Integer.parseInt(part);

                gameCanvas.matchState.frameBase = value;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short l = (short) Integer.parseInt(m);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();

                short fu = (short) Integer.parseInt(f);

                gameCanvas.matchState.spin = l;

                // A frameBase of 8 or more sets wildPitch and pauseState = 3. Anything lower clears both back to false
                // and 0.
                if (gameCanvas.matchState.frameBase >= 8) {

                    gameCanvas.matchState.wildPitch = true;
                    gameCanvas.matchState.pauseState = 3;
                } else {
                    gameCanvas.matchState.wildPitch = false;
                    gameCanvas.matchState.pauseState = 0;
                }
                // Only a flag of exactly 1 sets resetPending. Other values leave it unchanged rather than
                // clearing it.
                if (fu == 1) {
                    gameCanvas.fielders.resetPending = true;

                }
                // Only in offlineMode is count copied from frameBase; otherwise count keeps its
                // own value. load_game clears offlineMode, so after a load this copy no longer
                // happens.
                if (gameCanvas.offlineMode) {
                    gameCanvas.matchState.count = gameCanvas.matchState.frameBase;
                }
                break;
            }

            // Three fields, in order: savedShotType, savedStep and targetX on fielders.
            case 16: {

                // Example: "bt 4|7|120|" sets savedShotType 4, savedStep 7 and targetX 120. The
                // "bl" command also writes targetX, so whichever of the two messages arrives later
                // decides it.
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String part = msg.substring(0, msg.indexOf("|"));
                part = part.trim();

                short value = (short) Integer.parseInt(part);
                gameCanvas.fielders.savedShotType = value;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short l = (short) Integer.parseInt(m);

                gameCanvas.fielders.savedStep = l;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();

                short fu = (short) Integer.parseInt(f);

                gameCanvas.fielders.targetX = fu;

                break;
            }
            // Five fields: lastHitX, lastHitY, lastHitZ and two 0/1 flags. Both flags are reset to false first, so
            // only the value 1 turns them on. matchState.releaseBall() runs only after all fields are applied.
            case 17: {
                // Example: "at 10|20|5|1|0|" sets lastHitX 10, lastHitY 20 and lastHitZ 5, turns
                // swungAtBall on and leaves swingBonus off, and then releases the ball with those
                // values in place.
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String part = msg.substring(0, msg.indexOf("|"));
                part = part.trim();

                short value = (short) Integer.parseInt(part);
                gameCanvas.matchState.lastHitX = value;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short l = (short) Integer.parseInt(m);

                gameCanvas.matchState.lastHitY = l;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();

                short fu = (short) Integer.parseInt(f);

                gameCanvas.matchState.lastHitZ = fu;
                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();
                short v_3 = (short) Integer.parseInt(f);

                gameCanvas.matchState.swungAtBall = false;
                if (v_3 == 1) {
                    gameCanvas.matchState.swungAtBall = true;
                }

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();
                short w = (short) Integer.parseInt(f);

                gameCanvas.matchState.swingBonus = false;
                if (w == 1) {
                    gameCanvas.matchState.swingBonus = true;
                }
                gameCanvas.matchState.releaseBall();
                break;
            }
            // Releases the ball without decoding anything, so the hit fields and swing flags keep
            // whatever values the last "at" message or local play left.
            case 18: {

                gameCanvas.matchState.releaseBall();
                break;
            }
            // Reads one field into fielders.targetX; for example, "bl 64|" makes it 64. The same
            // field is also written by "bt".
            case 19: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();

                short s = (short) Integer.parseInt(m);
                gameCanvas.fielders.targetX = s;

                break;
            }
            // Five fields are passed to fielders.enqueue in the order received.
            case 20: {
                // Example: "rn 1|2|3|4|5|" calls enqueue(1, 2, 3, 4, 5). All five '|' are needed;
                // with fewer, the last indexOf returns -1 and substring throws.
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short t = (short) Integer.parseInt(j);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String l = msg.substring(0, msg.indexOf("|"));
                l = l.trim();
                short f = (short) Integer.parseInt(l);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                l = msg.substring(0, msg.indexOf("|"));
                l = l.trim();
                short o = (short) Integer.parseInt(l);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                l = msg.substring(0, msg.indexOf("|"));
                l = l.trim();
                short fourth = (short) Integer.parseInt(l);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                l = msg.substring(0, msg.indexOf("|"));
                l = l.trim();
                short s = (short) Integer.parseInt(l);

                gameCanvas.fielders.enqueue(t, f, o, fourth, s);

                break;
            }
            // Six fields: savedFrame, savedDistance, savedEdge, savedZone and savedBallX on fielders, then a flag where 1 sets savedTemp and any other
            // value clears it.
            case 21: {
                // Example: "bd 3|40|1|2|55|1|" fills the five saved values and sets savedTemp. The
                // same message ending in 0| or 2| clears savedTemp instead.
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short m = (short) Integer.parseInt(j);
                gameCanvas.fielders.savedFrame = m;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short u = (short) Integer.parseInt(i);

                gameCanvas.fielders.savedDistance = u;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short w = (short) Integer.parseInt(i);
                gameCanvas.fielders.savedEdge = w;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short v = (short) Integer.parseInt(i);
                gameCanvas.fielders.savedZone = v;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short x = (short) Integer.parseInt(i);
                gameCanvas.fielders.savedBallX = x;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short l = (short) Integer.parseInt(i);
                if (l == 1) {
                    gameCanvas.fielders.savedTemp = true;

                } else {
                    gameCanvas.fielders.savedTemp = false;
                }
                break;

            }
            // The wire value is 1-based and fieldSettingIndex is stored 0-based. For example, "fs 2|" gives fieldSettingIndex
            // = 1, and animator.set_fielders receives 2 again. This matches the "fs " + (fieldSettingIndex + 1) sent from
            // select case 29.
            case 22: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short l = (short) Integer.parseInt(j);

                gameCanvas.fieldSettingIndex = l - 1;
                gameCanvas.animator.set_fielders(gameCanvas.fieldSettingIndex + 1);
                // isBowling is raised here and cleared again by a "dk f|" message.
                gameCanvas.matchState2.isBowling = true;
                gameCanvas.repaint();
                break;

            }
            // The current bowlerIndex is removed from availableBowlers before matchState2.changeBowler(l) runs. The "io d" reply is sent
            // only after both steps.
            case 23: {
                // removeElement compares with Integer.equals, so a freshly built Integer still
                // matches by value. It removes only the first equal element and does nothing if
                // the current bowler is no longer in the list.
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short l = (short) Integer.parseInt(j);
                gameCanvas.matchState2.availableBowlers.removeElement(new Integer(gameCanvas.matchState2.bowlerIndex));
                gameCanvas.matchState2.changeBowler(l);
                dirty = true;

                // The peer handles "io d" in its case 35, where the player whose side is 2 answers
                // with an "sc" message carrying fieldMode.
                send_msg("io d");
                pending = true;
                break;

            }
            // The only place in this class that clears pending. It reads no fields.
            case 24: {
                pending = false;
                break;

            }
            // The resultShown guard makes matchState2.changeEnds() run at most once until something else clears resultShown, even
            // if "rs" arrives repeatedly.
            case 25: {
                // pending is raised even when resultShown already blocks a second changeEnds().
                pending = true;
                if (!gameCanvas.matchState.resultShown) {
                    gameCanvas.matchState.resultShown = true;
                    gameCanvas.matchState2.changeEnds();
                }
                break;
            }
            // Applies a field mode sent by sel_option_menu or by the case 35 reply. For example,
            // "sc 2|" sets fieldMode 2 and restarts matchState from phase 0 before the repaint.
            case 26: {

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short t = (short) Integer.parseInt(j);
                gameCanvas.matchState2.fieldMode = t;
                gameCanvas.matchState.phase = 0;
                gameCanvas.repaint();

                break;

            }
            // Opens menu 32 without reading any field.
            case 27: {
                screen = "menu";
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 32);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                break;
            }
            // "dk d|" clears pitchDone, "dk h|" clears isLocked and "dk f|" clears isBowling; any
            // other token changes nothing. The three tests are separate ifs, but a token can equal
            // only one of the three letters.
            case 28: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();

                if (f.equals("d")) {
                    gameCanvas.matchState.pitchDone = false;
                }
                if (f.equals("h")) {
                    gameCanvas.matchState2.isLocked = false;


                    gameCanvas.repaint();


                }
                if (f.equals("f")) {
                    gameCanvas.matchState2.isBowling = false;


                    gameCanvas.repaint();


                }

                break;
            }
            // The host's select_players sends "sp |". The guest opens menu 4 and loads its squad
            // here, and does not send "sp" back because select_players sends it only when isHost
            // is set.
            case 29: {
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 4);
                select_players();
                break;
            }

            // Exactly six '|'-terminated values are read into playerValues[0] to [5], for example
            // "op 1|2|3|4|5|6|". Each pass cuts msg after the '|' it has just consumed, so the
            // next pass reads the following field.
            case 30: {
                int i = 0;
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                for (i = 0; i < 6; i++) {

                    String f = msg.substring(0, msg.indexOf("|"));
                    f = f.trim();

                    playerValues[i] = (short) Integer.parseInt(f);
                    msg = msg.substring(msg.indexOf("|") + 1);
                    msg = msg.trim();

                }
                break;
            }
            // Reads five more values into slots 6 to 10 and then passes the whole array to
            // loadOtherSquad, so the six values from the preceding "op" are included.
            case 31: {
                String f;
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();

                for (int i = 6; i < 11; i++) {

                    f = msg.substring(0, msg.indexOf("|"));
                    f = f.trim();

                    playerValues[i] = (short) Integer.parseInt(f);
                    msg = msg.substring(msg.indexOf("|") + 1);
                    msg = msg.trim();

                }
                gameCanvas.matchState2.loadOtherSquad(playerValues);


                break;
            }

            case 32: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                Integer.parseInt(j);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                Integer.parseInt(j);

                break;
            }
            // Example: "bo 30|45|" sets batterTargetX 30 and batterTargetY 45.
            case 33: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short m = (short) Integer.parseInt(j);
                gameCanvas.matchState.batterTargetX = m;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short s = (short) Integer.parseInt(j);
                gameCanvas.matchState.batterTargetY = s;
                break;
            }
            case 34: {

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                Integer.parseInt(j);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                Integer.parseInt(j);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                if (j.equals("true")) {
                }
                break;
            }
            // Only the side with matchState2.side == 2 answers with its fieldMode value. Both sides set pending.
            case 35: {

                if (gameCanvas.matchState2.side == 2) {

                    send_msg("sc " + gameCanvas.matchState2.fieldMode + "|");

                }
                pending = true;

                break;
            }

            // Three fields are passed to matchState.recordBallPosition in the order received.
            case 36: {
                // Example: "bp 12|34|5|" calls recordBallPosition(12, 34, 5).
                String j;
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short m = (short) Integer.parseInt(j);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short l = (short) Integer.parseInt(j);

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short z = (short) Integer.parseInt(j);

                gameCanvas.matchState.recordBallPosition(m, l, z);
                break;
            }
        }
    }

    public void send_msg(String message) {
    }

    /**
     * Reads the descriptor attributes each time the MIDlet enters the active state. MIDP can call
     * startApp again after pauseApp, in which case the same values are read again.
     */
    public void startApp() throws MIDletStateChangeException {
        getJadAttribute();

    }

    public void pauseApp() {
    }

    /**
     * active is cleared before the store is closed. A failure in recordStore.saveState(false) is ignored, so
     * exit is never blocked by storage errors.
     */
    public void destroyApp(boolean unconditional) {


        gameCanvas.active = false;

        try {
            gameCanvas.battingMode = false;
            recordStore.saveState(false);
        } catch (Exception e) {
        }

    }

    public void getJadAttribute() {

        version = getAppProperty("MIDlet-Version");
        vendor = getAppProperty("MIDlet-Vendor");
        gamename = getAppProperty("MIDlet-Name");

    }

    /**
     * Passes count to the player's setLoopCount; in the Mobile Media API, -1 means loop
     * indefinitely. Any exception thrown by the player is discarded.
     */
    public void setLoopCount(int count) {

        try {
            player
                    .setLoopCount(count);
        } catch (Exception e) {
        }

    }

    /**
     * Delegates to the canvas's screenManager. This is the same stop() that select and
     * sel_option_menu call before returning to play.
     */
    public void stopsounds() {
        gameCanvas.screenManager.stop();
    }

    public void submit(String params) {
    }

    /**
     * Saves only when clockRunning or gameSaved is already set. Otherwise it just asks the store whether data
     * exists and raises clockRunning or gameSaved, so the save runs on a later call.
     */
    public void save_stats() {
        if (gameCanvas.clockRunning || gameCanvas.gameSaved) {


            // The teams and batting side are written first. load_game restores homeTeam and
            // awayTeam itself, while retreive_stats restores only battingTeam into side.
            recordStore.teamOne = gameCanvas.homeTeam;
            recordStore.teamTwo = gameCanvas.awayTeam;
            recordStore.battingTeam = gameCanvas.matchState2.side;
            // loadTeamBatters() is given the user team's entry in teamNames before the arrays are copied. selection is then
            // refreshed from batterNames so that the snapshot stored in playerNames below is current.
            gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[recordStore.teamOne]);

            // selection is overwritten element by element from batterNames. If selection were
            // shorter than batterNames, this loop would throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < gameCanvas.matchState2.batterNames.length; i++) {
                gameCanvas.matchState2.selection[i] = gameCanvas.matchState2.batterNames[i];
            }
            System.out.println("");
            // Each arraycopy uses the source array's length, so every store array must be at least
            // as long as its game array. The store names differ from the game names: dismissed
            // goes into batterActive and runs into batterBalls. retreive_stats copies the same
            // pairs back, and it is the pairing, not the names, that keeps a save and a later load
            // consistent.
            System.arraycopy(gameCanvas.matchState2.dismissed, 0, recordStore.batterActive, 0, gameCanvas.matchState2.dismissed.length);
            System.arraycopy(gameCanvas.matchState2.dismissalCodes, 0, recordStore.batterRuns, 0, gameCanvas.matchState2.dismissalCodes.length);
            System.arraycopy(gameCanvas.matchState2.atCrease, 0, recordStore.batterOut, 0, gameCanvas.matchState2.atCrease.length);
            System.arraycopy(gameCanvas.matchState2.runs, 0, recordStore.batterBalls, 0, gameCanvas.matchState2.runs.length);
            System.arraycopy(gameCanvas.matchState2.fours, 0, recordStore.batterFours, 0, gameCanvas.matchState2.fours.length);
            System.arraycopy(gameCanvas.matchState2.sixes, 0, recordStore.batterSixes, 0, gameCanvas.matchState2.sixes.length);
            System.arraycopy(gameCanvas.matchState2.balls, 0, recordStore.bowlerOvers, 0, gameCanvas.matchState2.balls.length);
            System.arraycopy(gameCanvas.matchState2.runsConceded, 0, recordStore.bowlerMaidens, 0, gameCanvas.matchState2.runsConceded.length);
            System.arraycopy(gameCanvas.matchState2.wicketsTaken, 0, recordStore.bowlerWickets, 0, gameCanvas.matchState2.wicketsTaken.length);
            System.arraycopy(gameCanvas.matchState2.oversBowled, 0, recordStore.bowlerRunsConceded, 0, gameCanvas.matchState2.oversBowled.length);
            System.arraycopy(gameCanvas.matchState2.inUse, 0, recordStore.hasBatted, 0, gameCanvas.matchState2.inUse.length);

            // The refreshed selection is stored as playerNames. retreive_stats copies it back into
            // selection and then calls reorderSquad.
            System.arraycopy(gameCanvas.matchState2.selection, 0, recordStore.playerNames, 0, gameCanvas.matchState2.selection.length);

            // Scalars are also kept under store names that differ from the game names, for example
            // bowlerIndex in maxOvers and otherBowlerIndex in wicketLimit. retreive_stats reads
            // each one back from the same store field it was written to.
            recordStore.maxOvers = gameCanvas.matchState2.bowlerIndex;

            recordStore.wicketLimit = gameCanvas.matchState2.otherBowlerIndex;

            // When matchState.frameTally is 1 or less, nonStrikerIndex is forced to 1 instead of copying oddFieldMode.
            if (gameCanvas.matchState.frameTally > 1) {
                // Example: with frameTally 1 and oddFieldMode 4, nonStrikerIndex is stored as 1,
                // so after a reload oddFieldMode is 1 rather than 4.
                recordStore.strikerIndex = gameCanvas.matchState2.evenFieldMode;
                recordStore.nonStrikerIndex = gameCanvas.matchState2.oddFieldMode;
            } else {
                recordStore.strikerIndex = gameCanvas.matchState2.evenFieldMode;
                recordStore.nonStrikerIndex = 1;
            }
            // frameTally and pitchTally come from matchState, and the neighbouring scalars come
            // from matchState2. All of them are restored by retreive_stats in the same pairs.
            recordStore.extrasWide = gameCanvas.matchState2.byes;
            recordStore.innings1Score = gameCanvas.matchState2.totalRuns;
            recordStore.innings2Score = gameCanvas.matchState2.overIndex;
            recordStore.byes = gameCanvas.matchState.frameTally;
            recordStore.legByes = gameCanvas.matchState.pitchTally;
            recordStore.wides = gameCanvas.matchState2.maxBalls;
            recordStore.noBalls = gameCanvas.matchState2.slotTwo;
            recordStore.penaltyRuns = gameCanvas.matchState2.slotOne;
            recordStore.extrasTotal = gameCanvas.matchState2.currentIndex;
            // The stored inningsOver holds isSuspended, and load_game tests it on reload to decide
            // whether to swap the saved batting side.
            recordStore.inningsOver = gameCanvas.matchState2.isSuspended;
            recordStore.matchOver = gameCanvas.matchState2.chasing;
            // With isSuspended set, oppScore takes totalRuns rather than deliveryCount. load_game relies on this, through inningsOver, to
            // restore deliveryCount correctly.
            if (!gameCanvas.matchState2.isSuspended) {
                recordStore.oppScore = gameCanvas.matchState2.deliveryCount;
            } else {
                // Example: with isSuspended set and totalRuns 140, oppScore is stored as 140. On
                // reload, swap_saved_side and retreive_stats both copy that 140 into
                // deliveryCount.
                recordStore.oppScore = gameCanvas.matchState2.totalRuns;
            }
            recordStore.followOnTarget = gameCanvas.matchState2.noBallCount;
            recordStore.lastBatterIndex = gameCanvas.matchState2.wides;
            // fieldSettingIndex is kept 0-based in totalBalls. retreive_stats adds 1 to it before
            // calling set_fielders, as processData case 22 does.
            recordStore.totalBalls = gameCanvas.fieldSettingIndex;
            recordStore.oversCompleted = gameCanvas.matchState2.overSide;
            // isDeclared is true only when runsScored is 0 and canRun is false.
            if (gameCanvas.runsScored == 0 && !gameCanvas.matchState2.canRun) {
                // Example: runsScored 0 with canRun false stores true; runsScored 3 stores false
                // whatever canRun holds.
                recordStore.isDeclared = true;
            } else {
                recordStore.isDeclared = false;
            }

            // The three substitute arrays are copied by the length of their game arrays, so the
            // store arrays must be at least as long.
            System.arraycopy(gameCanvas.matchState2.subNames, 0, recordStore.fielderNames, 0, gameCanvas.matchState2.subNames.length);
            System.arraycopy(gameCanvas.matchState2.subRoles, 0, recordStore.fielderRoles, 0, gameCanvas.matchState2.subRoles.length);
            System.arraycopy(gameCanvas.matchState2.subScores, 0, recordStore.fielderCatches, 0, gameCanvas.matchState2.subScores.length);
            // The Vector availableBowlers is flattened into eventIds, with its size stored in eventCount. load_game rebuilds
            // the Vector from exactly eventCount entries, so eventCount and eventIds must always be written together.
            short[] temp = new short[gameCanvas.matchState2.availableBowlers.size()];
            // eventIds is replaced with a new array sized to the current list, so an earlier,
            // longer list leaves no stale entries behind.
            recordStore.eventIds = new short[gameCanvas.matchState2.availableBowlers.size()];
            for (short i = 0; i < gameCanvas.matchState2.availableBowlers.size(); i++) {
                // Elements are Integer objects. shortValue() keeps only the low 16 bits, so a
                // value outside the short range would not survive.
                temp[i] = ((Integer) gameCanvas.matchState2.availableBowlers.elementAt(i)).shortValue();
            }
            recordStore.eventCount = (short) temp.length;
            System.arraycopy(temp, 0, recordStore.eventIds, 0, temp.length);

            // The gameRunning block and the hasBowled block are written only when those modes are active. Otherwise
            // the store keeps values from any earlier save.
            if (gameCanvas.gameRunning) {
                recordStore.runsScored = gameCanvas.matchState2.side1Runs;
                recordStore.wicketsTaken = gameCanvas.matchState2.side2Runs;
                recordStore.ballsFaced = gameCanvas.matchState2.ballCount;
                recordStore.ballsDelivered = gameCanvas.matchState2.fieldBase;
                recordStore.isPlayoff = gameCanvas.matchState2.wasPlayed;
                recordStore.lastBowlerIndex = gameCanvas.matchState.playerPitchCount;
                recordStore.lastBallCount = gameCanvas.matchState2.targetScore;
            }
            if (gameCanvas.matchState2.hasBowled) {
                // Inside this block hasBowled is true, so isNeutralVenue is always stored as true
                // when this block runs.
                recordStore.isNeutralVenue = gameCanvas.matchState2.hasBowled;
                System.arraycopy(gameCanvas.matchState2.partnerships, 0, recordStore.fieldingPositions, 0, gameCanvas.matchState2.partnerships.length);
                recordStore.pitchCondition = gameCanvas.matchState2.currentShot;
                recordStore.isDayNight = gameCanvas.matchState2.isPowerplay;
                System.arraycopy(gameCanvas.matchState2.defaultRatings, 0, recordStore.fieldLimits, 0, gameCanvas.matchState2.defaultRatings.length);
                recordStore.isHomeTeam = gameCanvas.matchState2.isHome;
                recordStore.isRainAffected = gameCanvas.matchState2.isNeutral;
                recordStore.isFollowOnEnforced = gameCanvas.matchState2.isTossWon;
                System.arraycopy(gameCanvas.fieldOrder1, 0, recordStore.bowlerOrder, 0, gameCanvas.fieldOrder1.length);
                System.arraycopy(gameCanvas.fieldOrder3, 0, recordStore.battingOrder, 0, gameCanvas.fieldOrder3.length);
                recordStore.tournamentId = gameCanvas.selectedArea;
                System.arraycopy(gameCanvas.matchState2.teamNames, 0, recordStore.commentary, 0, gameCanvas.matchState2.teamNames.length);
                System.arraycopy(gameCanvas.matchState2.teamScores, 0, recordStore.commentaryTimes, 0, gameCanvas.matchState2.teamScores.length);

            }


            // An exception from saveState(true) is discarded, and the code below still runs.
            try {

                recordStore.saveState(true);
            } catch (Exception e) {
            }




            // Outside the match canvas, the menu is shown with gameSaved set after saving.
            if (screen != "canvas") {
                screen = "menu";
                gameCanvas.gameSaved = true;

            }
            gameCanvas.repaint();

        } else {
            // nothing saved yet: only decide which prompt to show
            try {
                // initOrLoadGames() decides which flag is raised. If it throws, neither flag
                // changes, so the next call again only probes the store instead of saving.
                if (recordStore.initOrLoadGames()) {
                    gameCanvas.clockRunning = true;
                } else {
                    gameCanvas.gameSaved = true;
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Reverses save_stats field by field. Any field added there must also be restored here, and in
     * the same gameRunning and hasBowled conditions.
     */
    public void retreive_stats() {

        // battingTeam goes straight into side. When the saved innings was over, load_game has
        // already swapped it in the store before this point.
        gameCanvas.matchState2.side = recordStore.battingTeam;
        System.arraycopy(recordStore.batterActive, 0, gameCanvas.matchState2.dismissed, 0, recordStore.batterActive.length);
        System.arraycopy(recordStore.batterRuns, 0, gameCanvas.matchState2.dismissalCodes, 0, recordStore.batterRuns.length);
        System.arraycopy(recordStore.batterOut, 0, gameCanvas.matchState2.atCrease, 0, recordStore.batterOut.length);
        System.arraycopy(recordStore.batterBalls, 0, gameCanvas.matchState2.runs, 0, recordStore.batterBalls.length);
        System.arraycopy(recordStore.batterFours, 0, gameCanvas.matchState2.fours, 0, recordStore.batterFours.length);
        System.arraycopy(recordStore.batterSixes, 0, gameCanvas.matchState2.sixes, 0, recordStore.batterSixes.length);
        System.arraycopy(recordStore.bowlerOvers, 0, gameCanvas.matchState2.balls, 0, recordStore.bowlerOvers.length);
        System.arraycopy(recordStore.bowlerMaidens, 0, gameCanvas.matchState2.runsConceded, 0, recordStore.bowlerMaidens.length);
        System.arraycopy(recordStore.bowlerWickets, 0, gameCanvas.matchState2.wicketsTaken, 0, recordStore.bowlerWickets.length);
        System.arraycopy(recordStore.bowlerRunsConceded, 0, gameCanvas.matchState2.oversBowled, 0, recordStore.bowlerRunsConceded.length);
        System.arraycopy(recordStore.hasBatted, 0, gameCanvas.matchState2.inUse, 0, recordStore.hasBatted.length);

        System.arraycopy(recordStore.playerNames, 0, gameCanvas.matchState2.selection, 0, recordStore.playerNames.length);
        // reorderSquad() runs after selection is restored and before the scalar fields are set.
        gameCanvas.matchState2.reorderSquad();

        // The scalars come back from the same store fields save_stats used, such as maxOvers into
        // bowlerIndex and wicketLimit into otherBowlerIndex.
        gameCanvas.matchState2.bowlerIndex = recordStore.maxOvers;

        gameCanvas.matchState2.otherBowlerIndex = recordStore.wicketLimit;

        gameCanvas.matchState2.evenFieldMode = recordStore.strikerIndex;
        gameCanvas.matchState2.oddFieldMode = recordStore.nonStrikerIndex;

        gameCanvas.matchState2.byes = recordStore.extrasWide;
        gameCanvas.matchState2.totalRuns = recordStore.innings1Score;
        gameCanvas.matchState2.overIndex = recordStore.innings2Score;
        gameCanvas.matchState.frameTally = recordStore.byes;
        gameCanvas.matchState.pitchTally = recordStore.legByes;
        gameCanvas.matchState2.maxBalls = recordStore.wides;
        gameCanvas.matchState2.slotTwo = recordStore.noBalls;
        gameCanvas.matchState2.slotOne = recordStore.penaltyRuns;
        gameCanvas.matchState2.currentIndex = recordStore.extrasTotal;
        gameCanvas.matchState2.noBallCount = recordStore.followOnTarget;
        gameCanvas.matchState2.wides = recordStore.lastBatterIndex;
        gameCanvas.fieldSettingIndex = recordStore.totalBalls;
        // totalBalls is stored 0-based, and animator.set_fielders receives it 1-based, as in processData case 22.
        gameCanvas.animator.set_fielders(recordStore.totalBalls + 1);
        gameCanvas.matchState2.overSide = recordStore.oversCompleted;
        // chasing, isSuspended and deliveryCount come from matchOver, inningsOver and oppScore.
        // load_game has already cleared the stored inningsOver before calling this method, so
        // isSuspended comes back false after a load.
        gameCanvas.matchState2.chasing = recordStore.matchOver;
        gameCanvas.matchState2.isSuspended = recordStore.inningsOver;
        gameCanvas.matchState2.deliveryCount = recordStore.oppScore;
        // isPaused is not saved, and it is always false after a restore.
        gameCanvas.matchState2.isPaused = false;

        System.arraycopy(recordStore.fielderNames, 0, gameCanvas.matchState2.subNames, 0, recordStore.fielderNames.length);
        System.arraycopy(recordStore.fielderRoles, 0, gameCanvas.matchState2.subRoles, 0, recordStore.fielderRoles.length);
        System.arraycopy(recordStore.fielderCatches, 0, gameCanvas.matchState2.subScores, 0, recordStore.fielderCatches.length);
        // boundaryValue is derived from fastFlags at the restored index currentIndex, so currentIndex must be restored before this line.
        if (gameCanvas.matchState2.fastFlags[gameCanvas.matchState2.currentIndex]) {
            gameCanvas.matchState2.boundaryValue = 2;
        } else {
            gameCanvas.matchState2.boundaryValue = 1;
        }
        // These two blocks read gameRunning and hasBowled as load_game set them from the save
        // type. A record of another type skips them, and those fields keep the values update()
        // left.
        if (gameCanvas.gameRunning) {
            gameCanvas.matchState2.side1Runs = recordStore.runsScored;
            gameCanvas.matchState2.side2Runs = recordStore.wicketsTaken;
            gameCanvas.matchState2.ballCount = recordStore.ballsFaced;
            gameCanvas.matchState2.fieldBase = recordStore.ballsDelivered;
            gameCanvas.matchState2.wasPlayed = recordStore.isPlayoff;
            gameCanvas.matchState.playerPitchCount = recordStore.lastBowlerIndex;
            gameCanvas.matchState2.targetScore = recordStore.lastBallCount;

            // overBallLimit mirrors the restored targetScore. When ballCount is 3, isDrawn is also set.
            gameCanvas.matchState2.overBallLimit = gameCanvas.matchState2.targetScore;
            if (gameCanvas.matchState2.ballCount == 3) {
                // This block only ever sets isDrawn. When ballCount is not 3, whatever value
                // isDrawn already had is kept.
                gameCanvas.matchState2.isDrawn = true;
            }
        }
        if (gameCanvas.matchState2.hasBowled) {
            System.arraycopy(recordStore.fieldingPositions, 0, gameCanvas.matchState2.partnerships, 0, recordStore.fieldingPositions.length);
            gameCanvas.matchState2.currentShot = recordStore.pitchCondition;
            gameCanvas.matchState2.isPowerplay = recordStore.isDayNight;
            System.arraycopy(recordStore.fieldLimits, 0, gameCanvas.matchState2.defaultRatings, 0, recordStore.fieldLimits.length);
            gameCanvas.matchState2.isHome = recordStore.isHomeTeam;
            gameCanvas.matchState2.isNeutral = recordStore.isRainAffected;
            gameCanvas.matchState2.isTossWon = recordStore.isFollowOnEnforced;
            System.arraycopy(recordStore.bowlerOrder, 0, gameCanvas.fieldOrder1, 0, recordStore.bowlerOrder.length);
            System.arraycopy(recordStore.battingOrder, 0, gameCanvas.fieldOrder3, 0, recordStore.battingOrder.length);
            gameCanvas.selectedArea = recordStore.tournamentId;
            System.arraycopy(recordStore.commentary, 0, gameCanvas.matchState2.teamNames, 0, recordStore.commentary.length);
            System.arraycopy(recordStore.commentaryTimes, 0, gameCanvas.matchState2.teamScores, 0, recordStore.commentaryTimes.length);
        }


        gameCanvas.repaint();
    }

    /**
     * i selects the save type. 4 enables hasBowled, 2 enables gameRunning, and other values clear both. A failed
     * load is ignored and continues with whatever the store holds.
     */
    public void load_game(int i) {
        // offlineMode is cleared before loading, so "fo" messages no longer copy frameBase into
        // count after a load.
        gameCanvas.offlineMode = false;
        try {
            // The same i picks both the record to load and the mode flags set below. For example,
            // load_game(2) reads record 2 and turns gameRunning on.
            recordStore.loadRecord(i);
        } catch (Exception e) {
        }

        // When the saved record has inningsOver set, swap_saved_side swaps the saved batting side before it is
        // copied into matchState2.side below.
        boolean savedInningsOver = recordStore.inningsOver;
        if (recordStore.inningsOver) {
            swap_saved_side();
            // The stored flag is cleared right after the swap, so retreive_stats later restores
            // isSuspended as false. savedInningsOver keeps the original value for the block that
            // follows retreive_stats.
            recordStore.inningsOver = false;
            gameCanvas.matchState2.isSuspended = false;
        }
        // homeTeam and awayTeam are restored only here, not in retreive_stats. Example: a saved
        // battingTeam of 2 with inningsOver set has become 1 by now, so side is 1.
        gameCanvas.homeTeam = recordStore.teamOne;
        gameCanvas.awayTeam = recordStore.teamTwo;
        gameCanvas.matchState2.side = recordStore.battingTeam;
        if (i == 4) {
            gameCanvas.matchState2.hasBowled = true;
        } else {
            gameCanvas.matchState2.hasBowled = false;
        }
        if (i == 2) {
            gameCanvas.gameRunning = true;
        } else {
            gameCanvas.gameRunning = false;
        }


        // gameCanvas.update() runs before retreive_stats, so the restored values are applied on top of
        // the freshly prepared canvas state.
        screen = "canvas";
        gameCanvas.update();
        retreive_stats();
        // availableBowlers is rebuilt from the eventCount entries in eventIds written by save_stats.
        gameCanvas.matchState2.availableBowlers = new Vector(2);
        // Only the first eventCount entries of eventIds are used; save_stats sizes eventIds to
        // match that count.
        for (int t = 0; t < recordStore.eventCount; t++) {
            gameCanvas.matchState2.availableBowlers.addElement(new Integer(recordStore.eventIds[t]));
        }

        // retreive_stats set chasing from the stored matchOver, so for a record saved at an
        // innings break chasing is forced back to true here, together with the other innings-start
        // flags.
        if (savedInningsOver) {

            gameCanvas.matchState2.chasing = true;
            gameCanvas.shotChosen = true;
            gameCanvas.matchState2.matchOver = false;
            gameCanvas.leavingMenu = false;
            gameCanvas.matchState2.inningsOver = false;
            gameCanvas.matchState2.isSuspended = false;
            recordStore.inningsOver = false;

        }
        // Whatever the branch above did, isSuspended and inningsOver both end up false after a load.
        gameCanvas.matchState2.isSuspended = false;
        recordStore.inningsOver = false;
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();
        display.setCurrent(gameCanvas);

        // overCounter is zeroed and changeEnds() runs, the same pair sel_after_over_menu uses when
        // it starts a new over.
        gameCanvas.matchState2.overCounter = 0;
        gameCanvas.matchState2.changeEnds();

    }

    /**
     * option is the menu number the choice was made on, the same numbers setScreen opens, and key
     * is the highlighted item. Each case handles one menu or a group of menus; an option with no
     * case, such as 4 or 30, does nothing.
     */
    public void select(int key, boolean mod, int option) {
        switch (option) {
            case 1: {
                // Every main-menu choice first disables back and clears confirmPending,
                // exitPending and inningsOver on the canvas.
                gameCanvas.backDisabled = true;
                gameCanvas.confirmPending = false;
                gameCanvas.exitPending = false;
                gameCanvas.inningsOver = false;
                // option is always 1 inside this case, so only mod matters. Without mod every key
                // is shifted up by one, so item 0 reaches key 1 and starts a new game. With mod,
                // item 0 stays key 0 and resumes the current game.
                if (!mod && option == 1) {
                    key++;
                }
                // Key 7 toggles helpVisible and falls through to none of the other branches.
                if (key == 7) {
                    if (!gameCanvas.helpVisible) {
                        gameCanvas.helpVisible = true;
                    } else {
                        gameCanvas.helpVisible = false;
                    }
                }
                if (key == 5) {
                    scoreScreen.showScores();
                    screen = "scores";
                } else if (key == 4) {
                    screen = "instruction";

                    // aboutScroll and aboutLines are reset before any line is added, so reopening
                    // this screen starts at the top with no repeated lines.
                    gameCanvas.aboutScroll = 0;
                    CricketCanvas.aboutLines = new Vector(1, 1);
                    gameCanvas.showText("BATTING CONTROLS");
                    gameCanvas.showText("KEY 1 - SQUARE CUT");
                    gameCanvas.showText("KEY 2 - BACKFOOT DEFENCE");
                    gameCanvas.showText("KEY 3 - PULL SHOT");
                    gameCanvas.showText("KEY 4 - OFFDRIVE");
                    gameCanvas.showText("KEY 5 - FRONTFOOT DEFENCE");
                    gameCanvas.showText("KEY 6 - SWEEP");
                    gameCanvas.showText("KEY 7 - ADVANCE OFFDRIVE");
                    gameCanvas.showText("KEY 8 - STRAIGHT DRIVE");
                    gameCanvas.showText("KEY 9 - ADVANCE ONDRIVE");
                    gameCanvas.showText("KEYS 2, 8 - RUNNING BETWEEN WICKETS");
                    gameCanvas.showText("  ");
                    gameCanvas.showText("BOWLING CONTROLS");
                    gameCanvas.showText("KEY 2 / UP        - MOVE THE MARKER UP");
                    gameCanvas.showText("KEY 8 / DOWN  - MOVE THE MARKER DOWN");
                    gameCanvas.showText("KEY 6 / RIGHT  - MOVE THE MARKER ");
                    gameCanvas.showText("RIGHT / ADJUST SWING OR SPIN");
                    gameCanvas.showText("KEY 4 / LEFT    - MOVE THE MARKER");
                    gameCanvas.showText("LEFT / ADJUST SWING OR SPIN");
                    gameCanvas.showText("KEY 5                - LAUNCH /  LOCK THE DELIVERY");

                    gameCanvas.showText("  ");
                    gameCanvas.showText("BATTING AUTO / MANUAL - BATTING GUIDELINES");
                    gameCanvas.showText("AUTO      - AUTOMATED IDEAL SHOT AND POSITION");
                    gameCanvas.showText("MANUAL - USER CONTROLLED POSITION AND SHOT");

                    gameCanvas.showText("  ");
                    gameCanvas.showText("LEFT SOFTKEY (LSK) : ");
                    gameCanvas.showText("WILL TAKE YOU BACK TO THE MAIN");
                    gameCanvas.showText("MENU");
                    gameCanvas.showText("  ");
                    gameCanvas.showText("RIGHT SOFT KEY (RSK) :");
                    gameCanvas.showText("WOULD TAKE YOU TO THE SUB MENU IN WHICH YOU GAIN  ACCESS TO VIEW THE FIELD, SCOREBOARD, THE BATTING AND BOWLING STATS OF THE ONGOING GAME.");
                    gameCanvas.showText("  ");
                    gameCanvas.showText("VIEW FIELD :");
                    gameCanvas.showText("ENABLES YOU TO VIEW THE OPPONENT'S FIELD PLACEMENT AND WILL ALLOW YOU TO CHOOSE BETWEEN AGGRESSIVE, ATTACKING AND DEFENSIVE FIELDS.");
                    gameCanvas.showText("  ");
                    gameCanvas.showText("YOU WILL ABLE TO CHANGE THE FIELD SETTINGS AS FOLLOW:");
                    gameCanvas.showText("5   OVER GAME - AFTER 1 OVER");
                    gameCanvas.showText("10 OVER GAME - AFTER 2 OVERS");
                    gameCanvas.showText("25 OVER GAME - AFTER 5 OVERS");
                    gameCanvas.showText("50 OVER GAME - AFTER 10 OVERS");
                    gameCanvas.repaint();

                } else if (key == 6) {
                    // The about screen is built the same way, from a fresh aboutLines list. Its
                    // last line appends version, which startApp reads from the descriptor.
                    screen = "about";
                    gameCanvas.aboutScroll = 0;
                    CricketCanvas.aboutLines = new Vector(1, 1);
                    gameCanvas.showText("CATCH SOME EDGE-OF-THE-SEAT CRICKET ACTION ON YOUR PHONE WITH KIRAN DALE CRICKET 09! A CRICKET TITLE WITH A HOST OF FEATURES THAT WILL HAVE YOU GLUED TO YOUR MOBILE SCREENS FOR HOURS!");
                    gameCanvas.showText(" ");
                    gameCanvas.showText("THE GAME AND ALL ITS ASSETS ARE THE PROPERTY OF NORTHWIND STUDIO CORPORATION. NO PART OF THE GAME MAY BE COPIED, REPRODUCED OR DISTRIBUTED WITHOUT THE PRIOR WRITTEN PERMISSION OF NORTHWIND STUDIO CORPORATION.");
                    gameCanvas.showText(" ");
                    gameCanvas.showText("(C) NORTHWIND STUDIO CORPORATION");
                    gameCanvas.showText(" ");
                    gameCanvas.showText("ALL RIGHTS RESERVED.");
                    gameCanvas.showText(" ");
                    gameCanvas.showText("DEVELOPED AND DISTRIBUTED BY:");
                    gameCanvas.showText(" ");
                    gameCanvas.showText("NORTHWIND STUDIO");
                    gameCanvas.showText(" ");
                    gameCanvas.showText("URL: WWW.NORTHWIND.EXAMPLE");
                    gameCanvas.showText(" ");
                    gameCanvas.showText("VERSION : " + version);
                    gameCanvas.repaint();
                } else if (key == 3) {
                    // Key 3 opens menu 26, whose choices are handled by select case 26.
                    gameCanvas.setScreen((byte) option, (byte) 26);
                    gameCanvas.repaint();
                } else if (key == 2) {
                    // Saved data opens menu 27. Without it, the "NO GAME SAVED" notice is shown.
                    // A storage error just leaves the menu.
                    try {
                        if (recordStore.initOrLoadGames()) {
                            screen = "menu";
                            gameCanvas.setScreen((byte) option, (byte) 27);
                            gameCanvas.repaint();
                        } else {
                            gameCanvas.exitRequested = true;
                            gameCanvas.repaint();
                            break;
                        }
                    } catch (Exception e) {
                        break;
                    }
                } else if (key == 1) {
                    // With mod only batsmanRequested is raised. Without it, the home team's
                    // batsman sprite is loaded and stored in batsmanSprite before menu 3 opens.
                    if (mod) {
                        gameCanvas.batsmanRequested = true;
                    } else {
                        gameCanvas.fonts.loadSprite("batsman", gameCanvas.homeTeam);
                        gameCanvas.batsmanSprite = gameCanvas.fonts.spriteImages[gameCanvas.homeTeam];
                        gameCanvas.setScreen((byte) option, (byte) 3);
                    }
                } else if (key == 0) {
                    // Key 0 resumes play. Three independent checks follow: one for mid-innings,
                    // one for an innings break that is not match end, and one for a pending return to
                    // the menu (started).
                    gameCanvas.screenManager.stop();
                    if (!gameCanvas.matchState2.inningsOver && gameCanvas.started == false) {
                        if (isOnline) {
                            send_msg("io d");
                        }
                        gameCanvas.active = true;
                        gameCanvas.leavingMenu = false;
                        // Outside isPaused mode, the teams and overs saved in playerScoreX, playerScoreY and playerAverage by
                        // sel_after_over_menu are restored before saveStatsState().
                        if (gameCanvas.matchState2.isPaused == false) {
                            gameCanvas.homeTeam = gameCanvas.playerScoreX;
                            gameCanvas.awayTeam = gameCanvas.playerScoreY;
                            gameCanvas.matchState2.maxBalls = gameCanvas.playerAverage;
                        }
                        // saveStatsState() runs after the teams are restored, and before
                        // select_players reloads the home squad.
                        gameCanvas.saveStatsState();
                        select_players();
                        if (gameCanvas.matchState2.isPaused) {
                            gameCanvas.matchState.phase = 0;
                            gameCanvas.matchState.spin = 0;
                            gameCanvas.matchState.count = 0;
                            gameCanvas.fielders.reset(86, 0);
                            gameCanvas.animator.init(59, 0);
                        }
                        // selectedIndex holds the menu that was open when the after-over menu was used. 0
                        // means return straight to the canvas, and any other value reopens that
                        // menu.
                        if (gameCanvas.selectedIndex == 0) {
                            gameCanvas.screenManager.stop();
                            screen = "canvas";
                        } else {
                            gameCanvas.inningsOver = true;
                            gameCanvas.setScreen((byte) option, (byte) gameCanvas.selectedIndex);
                        }
                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                    }
                    if (gameCanvas.matchState2.inningsOver && !gameCanvas.matchState2.canRun && gameCanvas.started == false) {
                        if (isOnline) {
                            send_msg("io d");
                        }
                        if (!gameCanvas.gameRunning) {
                            // Outside gameRunning mode, totalRuns is copied into deliveryCount
                            // before the innings is reset.
                            gameCanvas.matchState2.deliveryCount = gameCanvas.matchState2.totalRuns;
                        }
                        // The batting side is swapped for the next innings unless freeHit is set. freeHit
                        // is always cleared afterwards.
                        if (gameCanvas.matchState2.freeHit == false) {
                            if (gameCanvas.matchState2.side == 2) {
                                gameCanvas.matchState2.side = 1;
                            } else {
                                gameCanvas.matchState2.side = 2;
                            }
                        }
                        gameCanvas.matchState2.freeHit = false;
                        if (!gameCanvas.gameRunning) {
                            // Outside gameRunning mode the sprites are reloaded after the side
                            // swap, so they match the side that now bats.
                            gameCanvas.loadSprites();
                        }

                        gameCanvas.screenManager.stop();
                        screen = "canvas";
                        gameCanvas.matchState2.resetInnings();

                        gameCanvas.shotChosen = true;
                        gameCanvas.matchState2.chasing = true;
                        if (gameCanvas.gameRunning && gameCanvas.matchState2.ballCount == 3) {
                            gameCanvas.matchState2.isDrawn = true;
                        }
                        gameCanvas.matchState2.matchOver = false;
                        gameCanvas.active = true;
                        gameCanvas.leavingMenu = false;

                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                        // serviceRepaints() above forces the paint before inningsOver is cleared,
                        // so that frame is still drawn while the innings-break flag is set.
                        gameCanvas.matchState2.inningsOver = false;
                        gameCanvas.matchState2.chasing = true;
                        if (gameCanvas.gameRunning && gameCanvas.matchState2.ballCount == 3) {
                            gameCanvas.matchState2.isDrawn = true;
                        }
                        gameCanvas.matchState2.isSuspended = false;
                        recordStore.inningsOver = false;
                    }
                    // started is raised by the leave-to-menu paths in sel_after_over_menu. Here it
                    // is consumed, and the menu recorded in defaultOver opens.
                    if (gameCanvas.started) {
                        gameCanvas.started = false;
                        screen = "menu";
                        gameCanvas.setScreen(gameCanvas.screenId, gameCanvas.defaultOver);
                        gameCanvas.repaint();
                    }
                }

                break;
            }
            // Example: key 5 sets quickPlay in play_menu, so menu 15 opens and select case 15
            // starts net practice. Keys that leave quickPlay false open menu 3.
            case 2: {
                play_menu(key);
                if (!quickPlay && !menuPending) {
                    gameCanvas.setScreen((byte) option, (byte) 3);
                } else if (menuPending) {
                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 28);
                } else {
                    gameCanvas.setScreen((byte) option, (byte) 15);
                }
                break;
            }
            // The mode flags are reset through play_menu(2) and the home squad is reloaded before
            // the next menu is chosen from hasBowled.
            case 3: {
                play_menu(2);
                select_players();
                if (!gameCanvas.matchState2.hasBowled) {
                    gameCanvas.setScreen((byte) option, (byte) 4);
                } else {
                    gameCanvas.setScreen((byte) option, (byte) 5);
                }
                break;
            }
            // An online guest only records oversIndex here; its maxBalls arrives later in the
            // host's "tm" message. With hasBowled, the tournament menu 20 follows instead of the
            // toss menu 6.
            case 5: {
                oversIndex = key;
                if (!isOnline || isHost) {
                    overs_sel();
                    if (isOnline) {
                        send_msg("so " + oversIndex + "|");
                    }
                }
                if (!gameCanvas.matchState2.hasBowled) {
                    gameCanvas.setScreen((byte) option, (byte) 6);
                } else {
                    gameCanvas.setScreen((byte) option, (byte) 20);
                }
                break;
            }
            // An online guest does nothing here and waits for the host's "td" message.
            case 6: {
                if (!isOnline || isHost) {
                    toss_sel();
                }
                break;
            }
            // Online, sceneRequested is set by toss_sel on the host or by "td w|" on the guest, so
            // only the side that was given the call reaches win_toss.
            case 7: {
                if (!isOnline || gameCanvas.sceneRequested) {
                    win_toss(key);
                }
                break;
            }
            case 9:
            case 11:
            case 14:
            case 25: {
                // A key equal to CricketCanvas.itemCountPerScreen[option] minus one sets finished. Any other key either dismisses an
                // gameSaved prompt or is handled by sel_after_over_menu.
                if (CricketCanvas.itemCountPerScreen[option] - 1 == key) {
                    // Example: if itemCountPerScreen[9] were 5, key 4 on menu 9 would set
                    // finished, and keys 0 to 3 would go on to sel_after_over_menu.
                    gameCanvas.finished = true;

                } else {

                    if (gameCanvas.gameSaved) {
                        gameCanvas.gameSaved = false;
                        gameCanvas.repaint();
                        break;
                    } else {
                        // electedBowl is cleared before the after-over choice is handled.
                        gameCanvas.electedBowl = false;
                        sel_after_over_menu(key);
                    }
                }
                break;

            }

            case 12:
            case 13: {
                sel_stats(key);
                break;
            }

            case 15: {
                net_practise_session(key);
                break;
            }
            case 16:
            case 17: {
                your_net_actions(key);
                break;
            }
            case 18:
            case 19: {
                opp_net_actions(key);
                break;
            }
            case 20: {
                // The opponent comes from fieldOrder1 at position selectedArea, with
                // fieldOrder1[0] passed as the first argument.
                set_tournament(gameCanvas.fieldOrder1[0], gameCanvas.fieldOrder1[gameCanvas.selectedArea]);
                break;
            }
            case 21: {
                // set_tournament opens menu 21, and this case moves on from there to menu 4.
                gameCanvas.setScreen((byte) option, (byte) 4);

                break;
            }
            case 22: {
                // Only offline. Online, the batting side arrives in the "sto" message instead.
                if (!isOnline) {
                    loss_toss();
                }
                break;
            }
            case 23: {
                quick_match();
                break;
            }
            case 24: {
                start_scene(gameCanvas.savedOption);
                break;
            }

            case 8:
            case 10: {
                sel_option_menu(key);
                break;
            }

            // The load prompt is chosen from whether saved data exists. While a match is left
            // open (leavingMenu) the "CURRENT GAME WILL BE LOST" prompt is answered first;
            // otherwise the game loads at once and the prompt is dropped.
            case 27:
                quickPlay = false;
                try {
                    if (recordStore.initOrLoadGames()) {
                        gameCanvas.prevPageShown = true;
                    } else {
                        gameCanvas.gameSaved = true;
                    }
                } catch (Exception ex) {
                }

                if (!gameCanvas.leavingMenu) {
                    gameCanvas.prevPageShown = false;
                    // overIndex is the highlighted saved game; load_sel reads its label from
                    // recordStore.savedGames.
                    load_sel(gameCanvas.overIndex);
                }
                break;
            case 28:
                // matchMode 0 makes this device the host; any other value makes it the guest.
                if (gameCanvas.matchMode == 0) {
                    isHost = true;
                } else {
                    isHost = false;
                }
                break;
            case 31: {
                // showScores() runs on every visit, but a repaint is requested only on the first
                // one, while scoresLoaded is still false.
                scoreScreen.showScores();
                if (scoreScreen.scoresLoaded == false) {
                    scoreScreen.scoresLoaded = true;
                    gameCanvas.repaint();

                }
                break;
            }

            case 26: {
                // selectedIndex2 1 flips battingAuto between true and false on each press.
                if (gameCanvas.selectedIndex2 == 1) {
                    if (gameCanvas.battingAuto) {
                        gameCanvas.battingAuto = false;
                    } else {
                        gameCanvas.battingAuto = true;
                    }
                }
                if (gameCanvas.selectedIndex2 == 0) {
                    // Steps extrasTotal through 1..3, calling screenManager.playTrack(0, true) each time. On the fourth press
                    // it wraps to 0 and clears hasPrevPage.
                    if (gameCanvas.extrasTotal < 3) {
                        gameCanvas.hasPrevPage = true;
                        // Example: extrasTotal 1 becomes 2 and plays track 0 again; extrasTotal 3
                        // becomes 0 and stops playback.
                        gameCanvas.extrasTotal++;
                        gameCanvas.screenManager.playTrack(0, true);
                    } else {
                        gameCanvas.extrasTotal = 0;
                        gameCanvas.hasPrevPage = false;
                        gameCanvas.screenManager.stop();
                    }
                }

                break;
            }
            // Only the side with matchState2.side == 2 may change the field. Online, the choice is sent
            // 1-based.
            case 29: {
                if (gameCanvas.matchState2.side == 2) {
                    field_select(gameCanvas.fieldSettingIndex);
                    if (isOnline) {
                        send_msg("fs " + (gameCanvas.fieldSettingIndex + 1) + "|");

                    }
                }
                break;
            }
        }
    }

    /**
     * Restores deliveryCount from oppScore and flips the saved side between 1 and 2. Any value other than 2 becomes
     * 2.
     */
    public void swap_saved_side() {

        // Called from load_game before update() and retreive_stats. retreive_stats later sets
        // deliveryCount and chasing again from the store, so the values written here can be
        // replaced.
        gameCanvas.matchState2.deliveryCount = recordStore.oppScore;
        gameCanvas.matchState2.chasing = true;

        if (recordStore.battingTeam == 2) {
            recordStore.battingTeam = 1;

        } else {
            recordStore.battingTeam = 2;
        }
    }

    /**
     * Sets the default pairing of home team 0 against away team 1 and redraws.
     */
    public void sel_team() {
        gameCanvas.homeTeam = 0;
        gameCanvas.awayTeam = 1;
        gameCanvas.repaint();
    }

    /**
     * The base total depends on the awayTeam group, with randomBelow(n) added on top. For example, if randomBelow(20)
     * returns 7 for team 0, deliveryCount is 72. The result is kept in quickValue for quick_match, and maxBalls is
     * always 5.
     */
    public void quick_bats() {
        short batRuns;
        // Teams 0, 3 and 6 start from a base of 65, teams 1, 2, 7 and 8 from 45, and every other
        // team from 25. randomBelow's result is then added to that base.
        if (gameCanvas.awayTeam == 0 || gameCanvas.awayTeam == 3 || gameCanvas.awayTeam == 6) {
            batRuns = gameCanvas.randomBelow(20);
            gameCanvas.matchState2.deliveryCount = (short) (65 + batRuns);
            quickValue = gameCanvas.matchState2.deliveryCount;
            gameCanvas.randomBelow(11);
            gameCanvas.matchState2.maxBalls = 5;
        } else if (gameCanvas.awayTeam == 1 || gameCanvas.awayTeam == 2 || gameCanvas.awayTeam == 7 || gameCanvas.awayTeam == 8) {
            batRuns = gameCanvas.randomBelow(15);
            gameCanvas.matchState2.deliveryCount = (short) (45 + batRuns);
            quickValue = gameCanvas.matchState2.deliveryCount;
            gameCanvas.randomBelow(11);
            gameCanvas.matchState2.maxBalls = 5;
        } else {
            batRuns = gameCanvas.randomBelow(15);
            gameCanvas.matchState2.deliveryCount = (short) (25 + batRuns);
            quickValue = gameCanvas.matchState2.deliveryCount;
            gameCanvas.randomBelow(11);
            gameCanvas.matchState2.maxBalls = 5;
        }
        screen = "menu";
        gameCanvas.repaint();
    }

    public void quick_bowl() {


        gameCanvas.repaint();

    }

    public void quick_match() {
        // side is fixed at 1 before update(), while deliveryCount and matchOver are set after it,
        // so anything update() sets for them is replaced.
        gameCanvas.leavingMenu = false;
        // recordStore.loaded is cleared before update(), as it is in net_practise_session,
        // loss_toss and win_toss.
        recordStore.loaded = false;
        gameCanvas.matchState2.side = 1;
        screen = "canvas";
        gameCanvas.update();
        gameCanvas.matchState2.deliveryCount = quickValue;
        gameCanvas.matchState2.matchOver = true;
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();

    }

    /**
     * Key 0 starts practice with side 1, and any other key with side 2. Both branches set
     * bowlingStyle 2 and pitch type 0 before update() and mark isDeclared after it.
     */
    public void net_practise_session(int key) {

        screen = "canvas";
        if (key == 0) {
            gameCanvas.leavingMenu = false;
            recordStore.loaded = false;
            gameCanvas.matchState2.side = 1;
            gameCanvas.matchState2.bowlingStyle = 2;
            gameCanvas.matchState.setPitchType(0);
            gameCanvas.update();
            gameCanvas.matchState2.isDeclared = true;
            gameCanvas.leavingMenu = false;
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();

        } else {
            gameCanvas.leavingMenu = false;
            recordStore.loaded = false;
            gameCanvas.matchState2.side = 2;
            gameCanvas.matchState2.bowlingStyle = 2;
            gameCanvas.matchState.setPitchType(0);
            gameCanvas.update();
            gameCanvas.matchState2.isDeclared = true;
            gameCanvas.leavingMenu = false;
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
        }
    }

    /**
     * The keys mean different things per side. With side 1, keys 0 and 1 set boundaryValue 2 or 1
     * and put the fielders back with reset(86, 0), and key 2 opens menu 18. With any other side,
     * keys 0 to 3 pick bowlingStyle 2 or 1 with pitch type 0 or 1, key 4 flips fieldMode, and key
     * 5 opens menu 19.
     */
    public void your_net_actions(int key) {

        if (gameCanvas.matchState2.side == 1) {
            if (key == 0) {
                screen = "canvas";
                gameCanvas.matchState2.boundaryValue = 2;
                gameCanvas.matchState.phase = 0;
                gameCanvas.fielders.shotType = 0;
                gameCanvas.fielders.reset(86, 0);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 1) {
                screen = "canvas";
                gameCanvas.matchState2.boundaryValue = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.fielders.shotType = 0;
                gameCanvas.fielders.reset(86, 0);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 2) {
                screen = "menu";
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 18);
                gameCanvas.repaint();

            }
        } else {
            if (key == 0) {
                screen = "canvas";
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 2;
                gameCanvas.matchState.setPitchType(0);
                gameCanvas.fielders.shotType = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 1) {
                screen = "canvas";
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 1;
                gameCanvas.matchState.setPitchType(0);
                gameCanvas.fielders.shotType = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 2) {
                screen = "canvas";
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 2;
                // The slot at index bowlerIndex is set to 3 after bowlerIndex has been set to 1, so slot 1 is written.
                gameCanvas.matchState2.battingRatings[gameCanvas.matchState2.bowlerIndex] = 3;
                gameCanvas.matchState.setPitchType(1);
                gameCanvas.fielders.shotType = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 3) {
                screen = "canvas";
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 1;
                gameCanvas.matchState2.battingRatings[gameCanvas.matchState2.bowlerIndex] = 3;
                gameCanvas.matchState.setPitchType(1);
                gameCanvas.fielders.shotType = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 4) {
                screen = "canvas";
                if (gameCanvas.matchState2.fieldMode == 1) {
                    // Any fieldMode other than 1 becomes 1, so a value of 0 also ends up as 1.
                    gameCanvas.matchState2.fieldMode = 2;
                } else {
                    gameCanvas.matchState2.fieldMode = 1;
                }
                gameCanvas.matchState.phase = 0;
                gameCanvas.fielders.shotType = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 5) {
                screen = "menu";
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 19);
                gameCanvas.repaint();
            }
        }
    }

    /**
     * Mirrors your_net_actions with the side test reversed: side 1 gets the bowling-style, pitch
     * and fieldMode keys 0 to 4, and the other side gets the boundaryValue keys 0 and 1. Any other
     * key does nothing, and screen is set only after the state has changed.
     */
    public void opp_net_actions(int key) {
        if (gameCanvas.matchState2.side == 1) {
            if (key == 0) {
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 2;
                gameCanvas.matchState.setPitchType(0);
                gameCanvas.fielders.shotType = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else if (key == 1) {
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 1;
                gameCanvas.matchState.setPitchType(0);
                gameCanvas.fielders.shotType = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else if (key == 2) {
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 2;
                gameCanvas.matchState2.battingRatings[gameCanvas.matchState2.bowlerIndex] = 3;
                gameCanvas.matchState.setPitchType(1);
                gameCanvas.fielders.shotType = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();

            } else if (key == 3) {
                gameCanvas.matchState2.bowlerIndex = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState2.bowlingStyle = 1;
                gameCanvas.matchState2.battingRatings[gameCanvas.matchState2.bowlerIndex] = 3;
                gameCanvas.matchState.setPitchType(1);
                gameCanvas.fielders.shotType = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();

            } else if (key == 4) {

                if (gameCanvas.matchState2.fieldMode == 1) {
                    gameCanvas.matchState2.fieldMode = 2;
                } else {
                    gameCanvas.matchState2.fieldMode = 1;
                }
                gameCanvas.matchState.phase = 0;
                gameCanvas.fielders.shotType = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();

            }

        } else {
            if (key == 0) {
                gameCanvas.matchState2.boundaryValue = 2;
                gameCanvas.matchState.phase = 0;
                gameCanvas.fielders.shotType = 0;
                gameCanvas.fielders.reset(86, 0);
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else if (key == 1) {
                gameCanvas.matchState2.boundaryValue = 1;
                gameCanvas.matchState.phase = 0;
                gameCanvas.fielders.shotType = 0;
                gameCanvas.fielders.reset(86, 0);
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            }
        }
    }

    public void load_sel(int key) {
        // key indexes recordStore.savedGames. A position outside the list makes Vector.elementAt
        // throw ArrayIndexOutOfBoundsException.
        String s = (String) recordStore.savedGames.elementAt(key);
        quickPlay = false;
        // The label's first letters pick the save type: 'O' loads type 1, "TO" loads type 4, and
        // any other 'T' loads type 2. The "TO" test has to stay ahead of the lone 'T' test, or
        // those saves would load as type 2. A label starting with any other character loads
        // nothing.
        if (s.charAt(0) == 'O') {
            gameCanvas.matchState2.hasBowled = false;
            gameCanvas.gameRunning = false;
            load_game(1);
        } else if (s.charAt(0) == 'T' && s.charAt(1) == 'O') {
            gameCanvas.gameRunning = false;
            load_game(4);
        } else if (s.charAt(0) == 'T') {
            gameCanvas.matchState2.hasBowled = false;
            load_game(2);
        }
    }

    /**
     * The semi-final uses entries 0 and 3 of defaultRatings. isHome marks that the semi stage is in progress.
     */
    public void arrange_semi() {
        gameCanvas.matchState2.isHome = true;
        set_tournament(gameCanvas.matchState2.defaultRatings[0], gameCanvas.matchState2.defaultRatings[3]);
    }

    /**
     * away becomes awayTeam and menu 21 opens. select case 21 then leads on to menu 4 for the next
     * match.
     */
    public void set_tournament(short home, short away) {
        gameCanvas.awayTeam = away;
        screen = "menu";
        gameCanvas.setScreen(gameCanvas.screenId, (byte) 21);
        gameCanvas.repaint();
    }

    /**
     * randomBelow(2) picks the final's opponent: 1 selects defaultRatings[1], and anything else selects defaultRatings[2].
     */
    public void arrange_final() {

        gameCanvas.matchState2.isHome = false;
        gameCanvas.matchState2.isTossWon = true;
        short toss;
        if ((toss = gameCanvas.randomBelow(2)) == 1) {
            set_tournament(gameCanvas.homeTeam, gameCanvas.matchState2.defaultRatings[1]);
        } else {
            set_tournament(gameCanvas.homeTeam, gameCanvas.matchState2.defaultRatings[2]);
        }
    }

    /**
     * selectedIndex records the menu that was open, so that resuming from the main menu can reopen it.
     */
    public void sel_after_over_menu(int select) {
        gameCanvas.selectedIndex = gameCanvas.screenId;
        // noBalls is cleared on every call, before any branch runs.
        gameCanvas.matchState2.noBalls = false;
        // canRun means the match is over. Key 0 then advances a tournament: a league game while selectedArea
        // is 3 or less, then the semi, then the final.
        if (gameCanvas.matchState2.canRun) {
            if (select == 0) {

                gameCanvas.matchState.spawned = false;
                if (gameCanvas.matchState2.canRun && gameCanvas.matchState2.hasBowled) {
                    // Example: with selectedArea 2, the next opponent is fieldOrder1[2]. At 4 with
                    // isHome false, arrange_semi runs and sets isHome, so the following win leads
                    // to arrange_final instead.
                    if (gameCanvas.selectedArea <= 3) {
                        set_tournament(gameCanvas.fieldOrder1[0], gameCanvas.fieldOrder1[gameCanvas.selectedArea]);
                    } else if (!gameCanvas.matchState2.isHome) {

                        arrange_semi();
                    } else if (gameCanvas.matchState2.isHome) {

                        arrange_final();
                    }
                }

            } else if (select == 1) {
                // Menu 12 or 13 is chosen by side, the same choice the other statistics paths in
                // this method make.
                screen = "menu";
                if (gameCanvas.matchState2.side == 1) {
                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 12);
                } else {
                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 13);
                }
                gameCanvas.matchState2.isOut = true;
                gameCanvas.repaint();
            } else if (select == 2) {
                // Before leaving for the main menu, the teams and overs are saved in playerScoreX, playerScoreY and
                // playerAverage so that resuming from select case 1 can restore them.
                gameCanvas.leavingMenu = true;
                screen = "menu";
                gameCanvas.started = true;
                gameCanvas.playerScoreX = gameCanvas.homeTeam;
                gameCanvas.playerScoreY = gameCanvas.awayTeam;
                gameCanvas.playerAverage = gameCanvas.matchState2.maxBalls;
                gameCanvas.loadStatsState();
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                gameCanvas.repaint();
            }
        } else {
            // The matchState2.side != 1 test already excludes inningsOver here, so the inner check always passes.
            if (gameCanvas.matchState2.side != 1 && !gameCanvas.matchState2.inningsOver) {
                if (!gameCanvas.matchState2.inningsOver) {
                    // Key 0 starts the next over. The ball, fielders and animator go back to their
                    // start positions only while canRun is false, and the ends are changed
                    // afterwards in either case.
                    if (select == 0) {
                        gameCanvas.matchState.spawned = false;
                        if (!gameCanvas.matchState2.canRun) {
                            gameCanvas.matchState.phase = 0;
                            gameCanvas.matchState.spin = 0;
                            gameCanvas.matchState.count = 0;
                            gameCanvas.matchState2.isOut = false;
                            gameCanvas.matchState.resetBall(61, 77);
                            gameCanvas.fielders.reset(86, 0);
                            gameCanvas.animator.init(59, 0);
                            gameCanvas.matchState.ended = false;
                            if (gameCanvas.matchState.inStrikeZone) {
                                gameCanvas.matchState.inStrikeZone = false;
                            }
                            gameCanvas.active = true;
                            gameCanvas.leavingMenu = false;
                            if (isOnline) {
                                // Online, the peer receives "rs d" and handles it in processData
                                // case 25, where resultShown keeps changeEnds() to a single run.
                                send_msg("rs d");
                            }
                            screen = "canvas";
                            gameCanvas.repaint();
                            gameCanvas.serviceRepaints();
                        }
                        if (gameCanvas.matchState2.matchOver || gameCanvas.matchState2.chasing || gameCanvas.matchState2.isPaused) {
                            gameCanvas.shotChosen = true;
                        }
                        // changeEndsInTest() is used in gameRunning mode and changeEnds() in every
                        // other mode.
                        gameCanvas.matchState2.overCounter = 0;
                        if (gameCanvas.gameRunning) {
                            gameCanvas.matchState2.changeEndsInTest();
                        } else {
                            gameCanvas.matchState2.changeEnds();
                        }

                        // If the current bowler bowlerIndex is in outBatters, dismissalKind becomes 2. If it is in bowlers, dismissalKind
                        // becomes 1. Only the first match in each list is removed.
                        for (short t = 0; t < gameCanvas.matchState2.outBatters.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.matchState2.outBatters.elementAt(t)).shortValue()) == gameCanvas.matchState2.bowlerIndex) {
                                gameCanvas.matchState2.dismissalKind = 2;
                                gameCanvas.matchState2.outBatters.removeElement(new Integer(gameCanvas.matchState2.bowlerIndex));
                                break;
                            }
                        }
                        // This search runs after the outBatters search, so a bowler listed in both
                        // Vectors ends with dismissalKind 1.
                        for (short t = 0; t < gameCanvas.matchState2.bowlers.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.matchState2.bowlers.elementAt(t)).shortValue()) == gameCanvas.matchState2.bowlerIndex) {
                                gameCanvas.matchState2.dismissalKind = 1;

                                gameCanvas.matchState2.bowlers.removeElement(new Integer(gameCanvas.matchState2.bowlerIndex));
                                break;
                            }
                        }
                        return;

                    } else if (select == 1) {

                        // Key 1 drops the current bowler from availableBowlers and frees
                        // otherBowlerIndex in inUse and keeperFlags, then shows the home batting
                        // table.
                        gameCanvas.matchState.ended = false;
                        gameCanvas.matchState2.isOut = false;
                        gameCanvas.matchState2.overCounter = 0;
                        gameCanvas.matchState2.availableBowlers.removeElement(new Integer(gameCanvas.matchState2.bowlerIndex));
                        gameCanvas.matchState2.inUse[gameCanvas.matchState2.otherBowlerIndex] = false;
                        gameCanvas.matchState2.keeperFlags[gameCanvas.matchState2.otherBowlerIndex] = false;
                        gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                        gameCanvas.matchState2.showStats = true;
                        screen = "stats";
                        gameCanvas.repaint();
                        return;
                    } else if (select == 2) {

                        gameCanvas.matchState2.isOut = true;
                        screen = "menu";
                        if (gameCanvas.matchState2.side == 1) {
                            gameCanvas.setScreen(gameCanvas.screenId, (byte) 12);
                        } else {
                            gameCanvas.setScreen(gameCanvas.screenId, (byte) 13);
                        }
                        gameCanvas.repaint();
                    } else if (select == 3) {
                        // Offline, key 3 saves through save_stats. Online, it leaves for the main
                        // menu as key 4 does, keeping the teams and overs for a later resume.
                        if (!isOnline) {
                            save_stats();
                        } else {
                            gameCanvas.leavingMenu = true;
                            screen = "menu";
                            gameCanvas.started = true;
                            gameCanvas.playerScoreX = gameCanvas.homeTeam;
                            gameCanvas.playerScoreY = gameCanvas.awayTeam;
                            gameCanvas.playerAverage = gameCanvas.matchState2.maxBalls;
                            gameCanvas.loadStatsState();
                            gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                            gameCanvas.repaint();
                        }
                        return;
                    } else if (select == 4) {
                        gameCanvas.leavingMenu = true;
                        screen = "menu";
                        gameCanvas.started = true;
                        gameCanvas.playerScoreX = gameCanvas.homeTeam;
                        gameCanvas.playerScoreY = gameCanvas.awayTeam;
                        gameCanvas.playerAverage = gameCanvas.matchState2.maxBalls;
                        gameCanvas.loadStatsState();
                        gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                        gameCanvas.repaint();
                    }

                }
            } else {

                // This branch covers side 1 or an innings break. Key 0 first resumes play while
                // the innings is still running, then, as a separate check, starts the next innings
                // when the innings is over and the match is not.
                if (select == 0) {

                    gameCanvas.matchState.spawned = false;

                    if (gameCanvas.matchState2.inningsOver == false && gameCanvas.matchState2.canRun == false) {

                        gameCanvas.matchState2.isOut = false;
                        gameCanvas.matchState.phase = 0;
                        gameCanvas.matchState.spin = 0;
                        gameCanvas.matchState.count = 0;
                        gameCanvas.fielders.reset(86, 0);
                        gameCanvas.animator.init(59, 0);
                        gameCanvas.matchState.ended = false;
                        if (gameCanvas.matchState.inStrikeZone) {
                            gameCanvas.matchState.inStrikeZone = false;
                        }
                        gameCanvas.active = true;
                        gameCanvas.leavingMenu = false;
                        if (isOnline) {
                            send_msg("io d");
                        }
                        screen = "canvas";
                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                        if (gameCanvas.matchState2.matchOver || gameCanvas.matchState2.chasing || gameCanvas.matchState2.isPaused) {
                            gameCanvas.shotChosen = true;
                        }
                        // Online, the ends are not changed here.
                        if (!isOnline) {
                            if (gameCanvas.gameRunning) {

                                gameCanvas.matchState2.changeEndsInTest();
                            } else {
                                gameCanvas.matchState2.changeEnds();
                            }
                        }
                        if (inMatch) {
                            inMatch = false;
                        }
                        for (short t = 0; t < gameCanvas.matchState2.outBatters.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.matchState2.outBatters.elementAt(t)).shortValue()) == gameCanvas.matchState2.bowlerIndex) {
                                gameCanvas.matchState2.dismissalKind = 2;

                                gameCanvas.matchState2.outBatters.removeElement(new Integer(gameCanvas.matchState2.bowlerIndex));

                                break;
                            }
                        }
                        for (short t = 0; t < gameCanvas.matchState2.bowlers.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.matchState2.bowlers.elementAt(t)).shortValue()) == gameCanvas.matchState2.bowlerIndex) {
                                gameCanvas.matchState2.dismissalKind = 1;

                                gameCanvas.matchState2.bowlers.removeElement(new Integer(gameCanvas.matchState2.bowlerIndex));
                                break;
                            }
                        }
                    }
                    // These steps match the innings change in select case 1 key 0: the
                    // first-innings total is carried over, the side is swapped unless freeHit is
                    // set, and the innings flags are reset.
                    if (gameCanvas.matchState2.inningsOver && !gameCanvas.matchState2.canRun && gameCanvas.started == false) {
                        if (!gameCanvas.gameRunning) {
                            gameCanvas.matchState2.deliveryCount = gameCanvas.matchState2.totalRuns;
                        }
                        if (gameCanvas.matchState2.freeHit == false) {
                            if (gameCanvas.matchState2.side == 2) {
                                gameCanvas.matchState2.side = 1;
                            } else {
                                gameCanvas.matchState2.side = 2;
                            }
                        }
                        gameCanvas.matchState2.freeHit = false;
                        if (!gameCanvas.gameRunning) {
                            gameCanvas.loadSprites();
                        }

                        gameCanvas.matchState2.resetInnings();
                        gameCanvas.shotChosen = true;
                        gameCanvas.matchState2.chasing = true;
                        if (gameCanvas.gameRunning && gameCanvas.matchState2.ballCount == 3) {
                            gameCanvas.matchState2.isDrawn = true;
                        }
                        gameCanvas.matchState2.matchOver = false;
                        gameCanvas.active = true;
                        gameCanvas.leavingMenu = false;
                        if (isOnline) {
                            send_msg("io d");
                        }
                        screen = "canvas";
                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                        gameCanvas.matchState2.inningsOver = false;
                        gameCanvas.matchState2.chasing = true;
                        if (gameCanvas.gameRunning && gameCanvas.matchState2.ballCount == 3) {
                            gameCanvas.matchState2.isDrawn = true;
                        }
                        gameCanvas.matchState2.isSuspended = false;
                        recordStore.inningsOver = false;
                    }
                    return;
                } else if (select == 1) {
                    // Key 1 at an innings break opens the statistics menu for the current side.
                    // Otherwise gameRunning decides whether the stage can advance.
                    if (gameCanvas.matchState2.inningsOver) {

                        gameCanvas.matchState2.isOut = true;
                        screen = "menu";
                        if (gameCanvas.matchState2.side == 1) {
                            gameCanvas.setScreen(gameCanvas.screenId, (byte) 12);
                        } else {
                            gameCanvas.setScreen(gameCanvas.screenId, (byte) 13);
                        }
                        gameCanvas.repaint();
                        return;
                    } else {
                        if (!gameCanvas.gameRunning) {
                            screen = "menu";
                            if (gameCanvas.matchState2.side == 1) {
                                gameCanvas.setScreen(gameCanvas.screenId, (byte) 12);
                            } else {
                                gameCanvas.setScreen(gameCanvas.screenId, (byte) 13);
                            }
                            gameCanvas.matchState2.isOut = true;
                            gameCanvas.repaint();
                            return;
                        } else if (gameCanvas.gameRunning) {
                            // In gameRunning mode, reaching side1Runs > side2Runs ends this stage. ballCount advances, and the
                            // matching matchState method runs for stages 1 to 3.
                            if (gameCanvas.matchState2.side1Runs > gameCanvas.matchState2.side2Runs) {

                                if (gameCanvas.matchState2.side == 1) {
                                    gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                                }
                                if (gameCanvas.matchState2.side == 2) {
                                    gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
                                }

                                gameCanvas.showCursor = false;
                                gameCanvas.matchState2.chasing = false;
                                gameCanvas.matchState2.inningsOver = true;
                                gameCanvas.matchState2.isSuspended = true;
                                // Example: side1Runs 150 against side2Runs 120 with ballCount 1
                                // makes ballCount 2, and recordInningsTwo runs.
                                gameCanvas.matchState2.ballCount++;
                                gameCanvas.matchState2.isTimeout = true;
                                gameCanvas.showCursor = true;
                                gameCanvas.matchState2.isActive = true;
                                gameCanvas.matchState2.isReady = false;
                                gameCanvas.matchState2.isStarted = false;
                                if (gameCanvas.matchState2.ballCount == 1) {

                                    gameCanvas.matchState.recordInningsOne();
                                } else if (gameCanvas.matchState2.ballCount == 2) {
                                    gameCanvas.matchState.recordInningsTwo();
                                } else if (gameCanvas.matchState2.ballCount == 3) {
                                    gameCanvas.matchState.recordInningsThree();
                                }
                                screen = "stats";
                                gameCanvas.repaint();
                                return;
                            } else {
                                if (!gameCanvas.gameRunning) {
                                    gameCanvas.leavingMenu = true;
                                    screen = "menu";
                                    gameCanvas.started = true;
                                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                                    gameCanvas.repaint();


                                    return;
                                }
                            }
                        }
                    }
                } else if (select == 2) {

                    if (gameCanvas.matchState2.inningsOver) {
                        gameCanvas.leavingMenu = true;
                        screen = "menu";
                        gameCanvas.started = true;
                        gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                        gameCanvas.repaint();
                        return;

                    } else {
                        // Key 2 saves only offline, in a match that is neither over nor in
                        // gameRunning mode, and not on menu 25. In gameRunning mode it shows the
                        // statistics menu, and in any other case it leaves for the main menu.
                        if (!gameCanvas.matchState2.matchOver && !gameCanvas.gameRunning && !isOnline && gameCanvas.screenId != 25) {
                            save_stats();

                        } else {
                            if (gameCanvas.gameRunning) {
                                if (gameCanvas.matchState2.side == 1) {
                                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 12);
                                } else {
                                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 13);
                                }
                                gameCanvas.matchState2.isOut = true;
                                gameCanvas.repaint();

                            } else {
                                gameCanvas.leavingMenu = true;
                                screen = "menu";
                                gameCanvas.started = true;

                                gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                                gameCanvas.repaint();
                            }
                        }

                    }
                } else if (select == 3) {
                    // Key 3 saves only mid-innings in gameRunning mode. Otherwise it leaves for
                    // the main menu, keeping the teams and overs in playerScoreX, playerScoreY and
                    // playerAverage.
                    if (gameCanvas.gameRunning && !gameCanvas.matchState2.inningsOver) {
                        save_stats();
                    } else {
                        gameCanvas.leavingMenu = true;
                        screen = "menu";
                        gameCanvas.started = true;
                        gameCanvas.playerScoreX = gameCanvas.homeTeam;
                        gameCanvas.playerScoreY = gameCanvas.awayTeam;
                        gameCanvas.playerAverage = gameCanvas.matchState2.maxBalls;
                        gameCanvas.loadStatsState();
                        gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                        gameCanvas.repaint();
                    }
                    return;
                } else if (select == 4) {
                    // Key 4 always leaves for the main menu and keeps the teams and overs for a
                    // later resume from select case 1.
                    gameCanvas.leavingMenu = true;
                    screen = "menu";
                    gameCanvas.started = true;
                    gameCanvas.playerScoreX = gameCanvas.homeTeam;
                    gameCanvas.playerScoreY = gameCanvas.awayTeam;
                    gameCanvas.playerAverage = gameCanvas.matchState2.maxBalls;
                    gameCanvas.loadStatsState();
                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 1);
                    gameCanvas.repaint();
                }
            }
        }
    }

    /**
     * The key meaning depends on matchState2.side. The same key shows the other team's statistics when the
     * sides are swapped.
     */
    public void sel_stats(int key) {
        // isOut is raised for every key, including keys that match no branch. Example: with side
        // 1, key 2 shows the away table with isStarted; with side 2, key 0 shows the home table
        // with isStarted and also clears showStats.
        gameCanvas.matchState2.isOut = true;
        if (gameCanvas.matchState2.side == 1) {
            if (key == 0) {

                gameCanvas.matchState2.isActive = true;
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 1) {

                gameCanvas.matchState2.isActive = false;
                gameCanvas.matchState2.isReady = true;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 2) {
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isStarted = true;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            }
        } else {
            if (key == 0) {
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isActive = false;
                gameCanvas.matchState2.isStarted = true;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                gameCanvas.matchState2.showStats = false;
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 1) {

                gameCanvas.matchState2.isActive = true;
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 2) {
                gameCanvas.matchState2.isReady = true;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.isActive = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
                screen = "stats";
                gameCanvas.repaint();
            }
        }
    }

    /**
     * With matchState2.side == 1, key 0 opens menu 29 and keys 1 to 3 show statistics. Otherwise key 1
     * switches fieldMode, notifies the peer when online, and resumes play.
     */
    public void sel_option_menu(int key) {
        if (gameCanvas.matchState2.side == 1) {
            if (key == 1) {
                gameCanvas.matchState2.isActive = true;
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 2) {
                gameCanvas.matchState2.isActive = false;
                gameCanvas.matchState2.isReady = true;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 3) {
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isStarted = true;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 0) {
                screen = "menu";
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 29);
                gameCanvas.repaint();
                return;
            }
        } else {
            if (key == 0) {
                screen = "menu";
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 29);
                gameCanvas.repaint();
                return;
            } else if (key == 1) {
                // The fielders and animator are reset and inStrikeZone is cleared before the new
                // field mode is chosen.
                gameCanvas.fielders.reset(86, 0);
                gameCanvas.animator.init(59, 0);
                if (gameCanvas.matchState.inStrikeZone) {
                    gameCanvas.matchState.inStrikeZone = false;
                }

                if (gameCanvas.matchState2.fieldMode == 1) {
                    gameCanvas.matchState2.fieldMode = 2;
                } else {
                    gameCanvas.matchState2.fieldMode = 1;
                }
                // "sc" is sent before "io d", so when both are delivered in order the peer has the
                // new fieldMode before it handles the resume message.
                if (isOnline) {
                    send_msg("sc " + gameCanvas.matchState2.fieldMode + "|");
                }
                gameCanvas.matchState.phase = 0;
                gameCanvas.matchState.pauseState = 0;
                if (isOnline) {
                    send_msg("io d");
                }
                gameCanvas.screenManager.stop();
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.active = true;


                return;

            } else if (key == 2) {
                gameCanvas.matchState2.isActive = true;
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 3) {
                gameCanvas.matchState2.isReady = false;
                gameCanvas.matchState2.isActive = false;
                gameCanvas.matchState2.isStarted = true;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
                gameCanvas.matchState2.showStats = false;
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 4) {
                gameCanvas.matchState2.isReady = true;
                gameCanvas.matchState2.isStarted = false;
                gameCanvas.matchState2.isActive = false;
                gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
                screen = "stats";
                gameCanvas.repaint();
            }
        }
    }

    /**
     * Maps the 0-based choice to set_fielders' 1-based argument: 0 gives 1, 1 gives 2, and any
     * other value, negatives included, gives 3.
     */
    public void field_select(int select) {
        if (select == 0) {
            gameCanvas.animator.set_fielders(1);
        } else if (select == 1) {
            gameCanvas.animator.set_fielders(2);
        } else {
            gameCanvas.animator.set_fielders(3);
        }
        screen = "menu";
        gameCanvas.repaint();

    }

    /**
     * Each key sets the mode flags for one kind of match before select case 2 opens the next menu.
     * Key 0 clears all modes, 3 sets matchOver, 4 sets teamMode and isPaused, 5 sets teamMode and
     * quickPlay, 1 sets gameRunning and 2 sets hasBowled. Keys 3, 4 and 5 also reset the teams to
     * 0 and 1, and any other key only clears menuPending.
     */
    public void play_menu(int key) {
        menuPending = false;
        if (key == 0) {
            teamMode = false;
            gameCanvas.teamSelect = 0;
            gameCanvas.matchState2.isPaused = false;
            gameCanvas.matchState2.matchOver = false;
            gameCanvas.matchState2.hasBowled = false;
            quickPlay = false;
            gameCanvas.gameRunning = false;
            gameCanvas.repaint();
        } else if (key == 3) {
            quickPlay = false;
            teamMode = false;
            gameCanvas.teamSelect = 0;
            gameCanvas.matchState2.matchOver = true;
            gameCanvas.matchState2.isPaused = false;
            gameCanvas.matchState2.hasBowled = false;
            gameCanvas.homeTeam = (short) 0;
            gameCanvas.awayTeam = (short) 1;
            gameCanvas.gameRunning = false;
            gameCanvas.repaint();
        } else if (key == 4) {
            gameCanvas.matchState2.matchOver = false;
            quickPlay = false;
            teamMode = true;
            gameCanvas.teamSelect = 0;
            gameCanvas.matchState2.hasBowled = false;
            gameCanvas.matchState2.isPaused = true;
            gameCanvas.homeTeam = (short) 0;
            gameCanvas.awayTeam = (short) 1;
            gameCanvas.repaint();
            gameCanvas.gameRunning = false;
        } else if (key == 5) {
            gameCanvas.matchState2.hasBowled = false;
            gameCanvas.gameRunning = false;
            teamMode = true;
            quickPlay = true;
            gameCanvas.homeTeam = (short) 0;
            gameCanvas.awayTeam = (short) 1;
            gameCanvas.repaint();
        } else if (key == 1) {
            // gameRunning mode takes its overs value from the stored targetScore.
            gameCanvas.matchState2.overBallLimit = recordStore.targetScore;
            gameCanvas.teamSelect = 0;
            gameCanvas.matchState2.isPaused = false;
            gameCanvas.matchState2.hasBowled = false;
            quickPlay = false;
            teamMode = false;
            gameCanvas.gameRunning = true;
            gameCanvas.repaint();
        } else if (key == 2) {

            teamMode = false;
            gameCanvas.teamSelect = 0;
            gameCanvas.matchState2.isPaused = false;
            gameCanvas.matchState2.matchOver = false;
            gameCanvas.matchState2.hasBowled = true;
            quickPlay = false;
            gameCanvas.gameRunning = false;
            gameCanvas.repaint();
        }
    }

    public void select_players() {
        // captainIndexes -1 means that no player is picked for a swap; Swap_players clears them
        // the same way after it runs.
        gameCanvas.currentBowler = 0;
        gameCanvas.captainIndexes[0] = -1;
        gameCanvas.captainIndexes[1] = -1;
        gameCanvas.matchState2.loadTeamSquad(gameCanvas.teamNames[gameCanvas.homeTeam]);
        gameCanvas.innings = 0;
        gameCanvas.playerCount = 0;
        gameCanvas.maxVisible = 13;
        gameCanvas.repaint();
        // Only the host sends "sp |". The guest runs this method from processData case 29 and, not
        // being host, sends nothing back.
        if (isOnline && isHost) {
            send_msg("sp |");
        }
    }

    /**
     * Both captainIndexes must hold valid squad positions before this runs, because -1 would make
     * the array access throw. A swap is allowed when both roles are 2 or 4, when neither is, or
     * when both positions are below 11. Example: position 3 with role 1 and position 12 with role
     * 2 fails all three tests, so nothing moves.
     */
    public void Swap_players() {
        byte type1 = gameCanvas.matchState2.squadRoles[gameCanvas.captainIndexes[0]];
        byte type2 = gameCanvas.matchState2.squadRoles[gameCanvas.captainIndexes[1]];

        if ((((type1 == 2) || (type1 == 4)) && ((type2 == 2) || (type2 == 4)))
                || (gameCanvas.captainIndexes[0] < 11 && gameCanvas.captainIndexes[1] < 11)
                || ((type1 != 2) && (type1 != 4) && (type2 != 2) && (type2 != 4))) {

            // All five parallel arrays swap together, so each position keeps its own name, flags,
            // rating and role.
            String temp = gameCanvas.matchState2.squadNames[gameCanvas.captainIndexes[0]];
            boolean temp1 = gameCanvas.matchState2.captainFlags[gameCanvas.captainIndexes[0]];
            boolean temp2 = gameCanvas.matchState2.squadFastFlags[gameCanvas.captainIndexes[0]];
            short temp3 = gameCanvas.matchState2.squadRatings[gameCanvas.captainIndexes[0]];
            byte temp4 = gameCanvas.matchState2.squadRoles[gameCanvas.captainIndexes[0]];

            gameCanvas.matchState2.squadNames[gameCanvas.captainIndexes[0]] = gameCanvas.matchState2.squadNames[gameCanvas.captainIndexes[1]];
            gameCanvas.matchState2.captainFlags[gameCanvas.captainIndexes[0]] = gameCanvas.matchState2.captainFlags[gameCanvas.captainIndexes[1]];
            gameCanvas.matchState2.squadFastFlags[gameCanvas.captainIndexes[0]] = gameCanvas.matchState2.squadFastFlags[gameCanvas.captainIndexes[1]];
            gameCanvas.matchState2.squadRatings[gameCanvas.captainIndexes[0]] = gameCanvas.matchState2.squadRatings[gameCanvas.captainIndexes[1]];
            gameCanvas.matchState2.squadRoles[gameCanvas.captainIndexes[0]] = gameCanvas.matchState2.squadRoles[gameCanvas.captainIndexes[1]];

            gameCanvas.matchState2.squadNames[gameCanvas.captainIndexes[1]] = temp;
            gameCanvas.matchState2.captainFlags[gameCanvas.captainIndexes[1]] = temp1;
            gameCanvas.matchState2.squadFastFlags[gameCanvas.captainIndexes[1]] = temp2;
            gameCanvas.matchState2.squadRatings[gameCanvas.captainIndexes[1]] = temp3;
            gameCanvas.matchState2.squadRoles[gameCanvas.captainIndexes[1]] = temp4;

        }


        // The picks are cleared whether or not the swap took place.
        gameCanvas.captainIndexes[0] = -1;
        gameCanvas.captainIndexes[1] = -1;
        gameCanvas.repaint();
    }

    /**
     * In gameRunning mode, an overBallLimit of 0 defaults to 30 overs. Online, only the host sends "os", while both
     * sides run matchState2.sendBattingOrder().
     */
    public void odi_sel() {
        if (gameCanvas.gameRunning) {
            if (gameCanvas.matchState2.overBallLimit == 0) {
                gameCanvas.matchState2.overBallLimit = 30;
            }
            gameCanvas.matchState2.maxBalls = (short) gameCanvas.matchState2.overBallLimit;
        } else if (isOnline) {
            gameCanvas.setScreen(gameCanvas.screenId, (byte) 5);

        }
        gameCanvas.repaint();
        // teamSelect 0 loads the home batters and 1 the away batters; any other value loads
        // neither.
        if (gameCanvas.teamSelect == 0) {
            gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.homeTeam]);
        } else if (gameCanvas.teamSelect == 1) {
            gameCanvas.matchState2.loadTeamBatters(gameCanvas.teamNames[gameCanvas.awayTeam]);
        }
        // A host's "os d" makes the guest run odi_sel through processData case 3. The guest sends
        // nothing back because it is not host.
        if (isOnline && isHost) {
            send_msg("os d");
        }
        if (isOnline) {
            gameCanvas.matchState2.sendBattingOrder();
        }
    }

    /**
     * Index 0 to 3 maps to 5, 10, 25 and 50 overs. Any other index leaves maxBalls unchanged.
     */
    public void overs_sel() {
        if (this.oversIndex == 0) {
            gameCanvas.matchState2.maxBalls = 5;
        } else if (this.oversIndex == 1) {
            gameCanvas.matchState2.maxBalls = 10;
        } else if (this.oversIndex == 2) {
            gameCanvas.matchState2.maxBalls = 25;
        } else if (this.oversIndex == 3) {
            gameCanvas.matchState2.maxBalls = 50;
        }

        // oversSelected is raised only in tournament play, where hasBowled is set.
        if (gameCanvas.matchState2.hasBowled) {
            oversSelected = true;
        }
        if (isOnline) {
            gameCanvas.setScreen(gameCanvas.screenId, (byte) 6);
        }
        gameCanvas.repaint();
        // Example: oversIndex 2 gives maxBalls 25, and a host then sends "tm 25|".
        if (isOnline && isHost) {
            send_msg("tm " + gameCanvas.matchState2.maxBalls + "|");
        }

    }

    /**
     * When offline or hosting, randomBelow(20) is called again and the first result is discarded. A result
     * of 0 to 4 or 10 to 14 takes the first branch, which online makes this host the caller with sceneRequested
     * set.
     */
    public void toss_sel() {
        short toss = gameCanvas.randomBelow(20);
        if (!isOnline || isHost) {
            toss = gameCanvas.randomBelow(20);
        }
        // Example: a draw of 12 falls in the 10 to 14 range, so the first branch opens menu 7,
        // where this side chooses through win_toss. A draw of 7 takes the else branch.
        if (((toss >= 0 && toss < 5) || (toss >= 10 && toss < 15))) {
            if (isOnline && isHost) {
                gameCanvas.sceneRequested = true;
                send_msg("td l|");
            }
            screen = "menu";
            gameCanvas.setScreen(gameCanvas.screenId, (byte) 7);
            gameCanvas.repaint();
        } else {
            short toss2;
            // Online, only the host reaches this point, because select case 6 calls toss_sel only
            // offline or as host. It sends the guest "td w|", which gives the call to the guest.
            if (isOnline) {
                if (isHost) {
                    gameCanvas.sceneRequested = false;
                    screen = "menu";
                    gameCanvas.setScreen(gameCanvas.screenId, (byte) 7);
                    gameCanvas.repaint();
                    send_msg("td w|");
                }
            } else {
                // Offline, a second draw in the same ranges decides electedBat or electedBowl, which loss_toss then
                // reads.
                if ((toss2 = gameCanvas.randomBelow(20)) >= 0 && toss2 < 5
                        || (toss2 >= 10 && toss2 < 15)) {
                    gameCanvas.electedBat = true;
                    gameCanvas.electedBowl = false;
                } else {
                    gameCanvas.electedBowl = true;
                    gameCanvas.electedBat = false;
                }

                screen = "menu";
                // Menu 22 leads to select case 22, which calls loss_toss offline.
                gameCanvas.setScreen(gameCanvas.screenId, (byte) 22);
                gameCanvas.repaint();
            }
        }
    }

    public void loss_toss() {
        screen = "canvas";
        // electedBat makes the user side 2. Otherwise it is 1.
        if (gameCanvas.electedBat) {
            gameCanvas.leavingMenu = false;
            gameCanvas.matchState2.side = 2;
            // side is set and recordStore.loaded cleared before update(), so update() already sees
            // the chosen side.
            recordStore.loaded = false;
            gameCanvas.update();
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
        } else {
            gameCanvas.leavingMenu = false;
            gameCanvas.matchState2.side = 1;
            recordStore.loaded = false;
            gameCanvas.update();
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
        }
    }

    /**
     * Offline, decision 0 makes the user side 1 and any other value side 2. As in loss_toss, the
     * side is set before update().
     */
    public void win_toss(int decision) {
        screen = "canvas";
        if (!isOnline) {
            if (decision == 0) {
                gameCanvas.matchState2.side = 1;
                recordStore.loaded = false;
                gameCanvas.update();
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else {
                gameCanvas.matchState2.side = 2;
                recordStore.loaded = false;
                gameCanvas.update();
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            }
        }
    }

    public void scenerio(int selection) {
    }

    public void start_scenerio_game(int selection) {
    }

    public void calc_scene(int index) {
    }

    public void start_scene(int in) {
    }

    /**
     * The scene selector's limits: sceneCount is the highest scene that may be chosen and
     * sceneSets the number of scene sets.
     */
    public static class Scenes {
        public int sceneCount;
        public int sceneSets;
    }
}
