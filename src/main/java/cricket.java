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

public class cricket extends MIDlet implements CommandListener {

    public Display display;
    public CricketCanvas gameCanvas;
    public static String version;
    public static String vendor;
    public static String gamename;
    public ScoreView scoreScreen;
    public GameStorage recordStore;
    public boolean teamMode;
    public boolean oversSelected;
    public short quickValue;
    public Command exit, start;
    public boolean isHost = false;
    public boolean isOnline = false;
    public boolean dirty = false;
    public boolean pending = false;
    public short[] playerValues = new short[14];
    public boolean inMatch = false;
    public boolean flagH = false;
    public String screen = "";
    public int oversIndex;
    public Image[] images;
    public boolean menuPending;
    public boolean quickPlay;
    public Player player;
    private static Hashtable codeIndex = new Hashtable();
    /**
     * The position of each code in this array is its command number in processData's switch, so
     * inserting or reordering entries renumbers every case after it. Slot 0 is the empty string,
     * so a message that begins with a space maps to 0, which no case handles, and is ignored.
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
        // Each code is mapped to its array index. If a code appeared twice, Hashtable.put would
        // keep only the later index.
        for (int i = 0; i < codes.length; i++) {
            codeIndex.put(codes[i], new Integer(i));
        }

    }

    /**
     * Startup order matters. The record store is opened before initiate() builds the canvas, and
     * screen is set to "logo" before the canvas is shown, so the first paint draws the logo
     * screen.
     */
    public cricket() {

        display = Display.getDisplay(this);

        // Any failure while opening or setting up the record store is swallowed. Startup continues
        // regardless.
        try {
            recordStore = GameStorage.getInstance(this);
            recordStore.a(3);


        } catch (Exception e) {
        }

        recordStore.a_3();

        images = new Image[2];

        // A missing or unreadable logo leaves images[1] null without stopping startup.
        try {

            images[1] = Image.createImage("/logo1.png");

        } catch (Exception e) {
        }

        initiate();

        screen = "logo";

        display.setCurrent(gameCanvas);

        System.gc();

    }

    public void createStartScreen(Alert alert) {
    }

    public void close_connection() {
    }

    public void commandAction(Command c, Displayable d) {
    }

    public void initiate() {
        gameCanvas = new CricketCanvas(this);
        scoreScreen = new ScoreView(this);

    }

    /**
     * Shows S for 6000 ms, after which the Display returns to the previous screen.
     */
    public void setAlert(String S) {
        Alert info = new Alert("btinfo");
        info.setString(S);
        info.setTimeout(6000);
        display.setCurrent(info);
    }

    /**
     * Returns -1 for an unknown command. The switch has no case for -1, so unknown commands are
     * silently dropped.
     */
    private static int codeOf(String code) {
        Integer i = (Integer) codeIndex.get(code);
        if (i == null) {
            return -1;
        }
        return i.intValue();
    }

    /**
     * Dispatches one incoming text message of the form "<code> <field>|<field>|...|". The command
     * is everything before the first space. Every field, including the last, must be followed by
     * '|', because each field is cut at indexOf("|"). If there is no space or a '|' is missing,
     * substring throws StringIndexOutOfBoundsException. Non-numeric fields throw
     * NumberFormatException from parseInt. Neither exception is caught here.
     */
    public void processData(String msg) {
        // A message with no space at all fails on this line, because indexOf returns -1.
        String cmd = msg.substring(0, msg.indexOf(" "));
        switch (codeOf(cmd)) {
            case 1: {
                gameCanvas.s_4 = 1;
                gameCanvas.t_3 = 0;
                isOnline = true;
                screen = "menu";
                gameCanvas.a((byte) 28, (byte) 3);
                gameCanvas.repaint();
                break;

            }
            // This is the only command whose value ends at 'k' instead of '|'. For example, "ot
            // 5k" sets t_3 to 5.
            case 2: {
                // The remainder keeps its leading space. The trim() that follows removes it before
                // parsing.
                msg = msg.substring(msg.indexOf(" "));
                String k = msg.substring(0, msg.indexOf("k"));
                gameCanvas.t_3 = (short) Integer.parseInt(k.trim(), 10);
                screen = "menu";
                gameCanvas.repaint();
                break;
            }
            case 3: {
                odi_sel();
                break;
            }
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
                // The narrowing cast keeps only the low 8 bits. A value such as 300 would be
                // stored as 44, so senders must stay within -128..127.
                gameCanvas.c_7[gameCanvas.d_6] = (byte) Integer.parseInt(m);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
                break;
            }
            case 5: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String s = msg.substring(0, msg.indexOf("|"));
                s = s.trim();
                // The overs value arrives already parsed here, but overs_sel() then overwrites s
                // from oversIndex whenever oversIndex is 0..3.
                gameCanvas.a_15.s = (short) Integer.parseInt(s);
                overs_sel();
                break;
            }
            case 6: {
                screen = "menu";
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String k = msg.substring(0, msg.indexOf("|"));
                k = k.trim();
                gameCanvas.c_7[gameCanvas.d_6] = (byte) Integer.parseInt(k);
                gameCanvas.repaint();
                break;
            }
            case 7: {
                screen = "menu";
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String s = msg.substring(0, msg.indexOf("|"));
                s = s.trim();
                // "w" marks R true and any other token marks it false. R later decides, in select
                // case 7, whether this side may call win_toss.
                if (s.equals("w")) {
                    gameCanvas.R = true;

                } else {
                    gameCanvas.R = false;
                }
                screen = "menu";
                gameCanvas.a(gameCanvas.d_6, (byte) 7);
                gameCanvas.repaint();
                break;
            }
            case 8: {
                screen = "menu";
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String k = msg.substring(0, msg.indexOf("|"));
                k = k.trim();
                gameCanvas.c_7[gameCanvas.d_6] = (byte) Integer.parseInt(k);
                gameCanvas.repaint();
                break;
            }
            case 9: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String s = msg.substring(0, msg.indexOf("|"));
                s = s.trim();
                // "t" makes this side a_15.a = 1 and anything else makes it 2. Both branches set
                // dirty and pending before repainting.
                if (s.equals("t")) {
                    screen = "canvas";

                    gameCanvas.a_15.a = 1;
                    gameCanvas.a();
                    dirty = true;
                    pending = true;
                    gameCanvas.repaint();
                    gameCanvas.serviceRepaints();

                } else {
                    screen = "canvas";
                    gameCanvas.a_15.a = 2;
                    gameCanvas.a();
                    dirty = true;
                    pending = true;
                    gameCanvas.repaint();
                    gameCanvas.serviceRepaints();
                }

                break;
            }
            case 10: {
                gameCanvas.b();
                break;
            }
            // Cases 11 and 12 decode the same two fields, x then y, and make the same a_13.a(x, y)
            // call.
            case 11: {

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

                gameCanvas.a_13.a(x, y_1);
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

                gameCanvas.a_13.a(x, y_1);
                break;
            }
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

                gameCanvas.a_13.b(x, y_1);
                break;
            }

            case 14: {

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                // Values wider than 16 bits wrap when cast to short. For example, 40000 becomes
                // -25536.
                short l = (short) Integer.parseInt(m);
                gameCanvas.a_13.r = l;
                break;
            }
            // Three fields, in order: ak, r and a flag. ak is stored first because the threshold
            // test below reads it back from a_13.
            case 15: {

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String part = msg.substring(0, msg.indexOf("|"));
                part = part.trim();

                short value = (short) Integer.parseInt(part);

                gameCanvas.a_13.ak = value;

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

                gameCanvas.a_13.r = l;

                // An ak of 8 or more sets d_3 and B = 3. Anything lower clears both back to false
                // and 0.
                if (gameCanvas.a_13.ak >= 8) {

                    gameCanvas.a_13.d_3 = true;
                    gameCanvas.a_13.B = 3;
                } else {
                    gameCanvas.a_13.d_3 = false;
                    gameCanvas.a_13.B = 0;
                }
                // Only a flag of exactly 1 sets m_3. Other values leave it unchanged rather than
                // clearing it.
                if (fu == 1) {
                    gameCanvas.a_12.m_3 = true;

                }
                if (gameCanvas.v_2) {
                    gameCanvas.a_13.w = gameCanvas.a_13.ak;
                }
                break;
            }

            // Three fields, in order: r_2, s_2 and b on a_12.
            case 16: {

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String part = msg.substring(0, msg.indexOf("|"));
                part = part.trim();

                short value = (short) Integer.parseInt(part);
                gameCanvas.a_12.r_2 = value;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short l = (short) Integer.parseInt(m);

                gameCanvas.a_12.s_2 = l;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();

                short fu = (short) Integer.parseInt(f);

                gameCanvas.a_12.b = fu;

                break;
            }
            // Five fields: af, ah, ag and two 0/1 flags. Both flags are reset to false first, so
            // only the value 1 turns them on. a_13.b() runs only after all fields are applied.
            case 17: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String part = msg.substring(0, msg.indexOf("|"));
                part = part.trim();

                short value = (short) Integer.parseInt(part);
                gameCanvas.a_13.af = value;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();
                short l = (short) Integer.parseInt(m);

                gameCanvas.a_13.ah = l;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();

                short fu = (short) Integer.parseInt(f);

                gameCanvas.a_13.ag = fu;
                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();
                short v_3 = (short) Integer.parseInt(f);

                gameCanvas.a_13.v_2 = false;
                if (v_3 == 1) {
                    gameCanvas.a_13.v_2 = true;
                }

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();
                short w = (short) Integer.parseInt(f);

                gameCanvas.a_13.w_2 = false;
                if (w == 1) {
                    gameCanvas.a_13.w_2 = true;
                }
                gameCanvas.a_13.b();
                break;
            }
            case 18: {

                gameCanvas.a_13.b();
                break;
            }
            case 19: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String m = msg.substring(0, msg.indexOf("|"));
                m = m.trim();

                short s = (short) Integer.parseInt(m);
                gameCanvas.a_12.b = s;

                break;
            }
            // Five fields are passed to a_12.a in the order received.
            case 20: {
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

                gameCanvas.a_12.a(t, f, o, fourth, s);

                break;
            }
            // Six fields: t_2, u, w, v and x on a_12, then a flag where 1 sets l_3 and any other
            // value clears it.
            case 21: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short m = (short) Integer.parseInt(j);
                gameCanvas.a_12.t_2 = m;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                String i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short u = (short) Integer.parseInt(i);

                gameCanvas.a_12.u = u;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short w = (short) Integer.parseInt(i);
                gameCanvas.a_12.w = w;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short v = (short) Integer.parseInt(i);
                gameCanvas.a_12.v = v;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short x = (short) Integer.parseInt(i);
                gameCanvas.a_12.x = x;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();
                i = msg.substring(0, msg.indexOf("|"));
                i = i.trim();
                short l = (short) Integer.parseInt(i);
                if (l == 1) {
                    gameCanvas.a_12.l_3 = true;

                } else {
                    gameCanvas.a_12.l_3 = false;
                }
                break;

            }
            // The wire value is 1-based and o_4 is stored 0-based. For example, "fs 2|" gives o_4
            // = 1, and a_14.a receives 2 again. This matches the "fs " + (o_4 + 1) sent from
            // select case 29.
            case 22: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short l = (short) Integer.parseInt(j);

                gameCanvas.o_4 = l - 1;
                gameCanvas.a_14.a(gameCanvas.o_4 + 1);
                gameCanvas.a_15.w_2 = true;
                gameCanvas.repaint();
                break;

            }
            // The current h is removed from a_9 before a_15.a(l) runs. The "io d" reply is sent
            // only after both steps.
            case 23: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short l = (short) Integer.parseInt(j);
                // Vector.removeElement compares with equals(), so a fresh Integer with the same
                // value removes the stored entry.
                gameCanvas.a_15.a_9.removeElement(new Integer(gameCanvas.a_15.h));
                gameCanvas.a_15.a(l);
                dirty = true;

                send_msg("io d");
                pending = true;
                break;

            }
            // Clears pending, which cases 9, 23, 25 and 35 set.
            case 24: {
                pending = false;
                break;

            }
            // The z_2 guard makes a_15.b() run at most once until something else clears z_2, even
            // if "rs" arrives repeatedly.
            case 25: {
                pending = true;
                if (!gameCanvas.a_13.z_2) {
                    gameCanvas.a_13.z_2 = true;
                    gameCanvas.a_15.b();
                }
                break;
            }
            case 26: {

                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short t = (short) Integer.parseInt(j);
                gameCanvas.a_15.d = t;
                gameCanvas.a_13.b = 0;
                gameCanvas.repaint();

                break;

            }
            case 27: {
                screen = "menu";
                gameCanvas.a(gameCanvas.d_6, (byte) 32);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                break;
            }
            // Only the tokens "d", "h" and "f" have an effect. Any other token is parsed and
            // ignored.
            case 28: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String f = msg.substring(0, msg.indexOf("|"));
                f = f.trim();

                if (f.equals("d")) {
                    gameCanvas.a_13.t_2 = false;
                }
                if (f.equals("h")) {
                    gameCanvas.a_15.t_2 = false;


                    gameCanvas.repaint();


                }
                if (f.equals("f")) {
                    gameCanvas.a_15.w_2 = false;


                    gameCanvas.repaint();


                }

                break;
            }
            case 29: {
                gameCanvas.a(gameCanvas.d_6, (byte) 4);
                select_players();
                break;
            }

            // The player list arrives in two messages. This one fills playerValues[0..5] and case
            // 31 fills [6..10]. Each message must carry exactly that many '|'-terminated values.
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
            // The list is applied only here, so "op1" must arrive after "op". Otherwise indices
            // 0..5 hold whatever the previous list left.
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
                gameCanvas.a_15.a(playerValues);


                break;
            }

            // Both fields are parsed and discarded. A malformed value still throws.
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
            case 33: {
                msg = msg.substring(msg.indexOf(" "));
                msg = msg.trim();
                String j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short m = (short) Integer.parseInt(j);
                gameCanvas.a_13.ai = m;

                msg = msg.substring(msg.indexOf("|") + 1);
                msg = msg.trim();

                j = msg.substring(0, msg.indexOf("|"));
                j = j.trim();
                short s = (short) Integer.parseInt(j);
                gameCanvas.a_13.aj = s;
                break;
            }
            // Only the first two fields are parsed. The third is compared with "true" but changes
            // nothing.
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
            // Only the side with a_15.a == 2 answers with its d value. Both sides set pending.
            case 35: {

                if (gameCanvas.a_15.a == 2) {

                    send_msg("sc " + gameCanvas.a_15.d + "|");

                }
                pending = true;

                break;
            }

            // Three fields are passed to a_13.a in the order received.
            case 36: {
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

                gameCanvas.a_13.a(m, l, z);
                break;
            }
        }
    }

    public void send_msg(String message) {
    }

    public void startApp() throws MIDletStateChangeException {
        getJadAttribute();

    }

    public void pauseApp() {
    }

    /**
     * g_2 is cleared before the store is closed. A failure in recordStore.a(false) is ignored, so
     * exit is never blocked by storage errors.
     */
    public void destroyApp(boolean unconditional) {


        gameCanvas.g_2 = false;

        try {
            gameCanvas.f_2 = false;
            recordStore.a(false);
        } catch (Exception e) {
        }

    }

    public void getJadAttribute() {

        version = getAppProperty("MIDlet-Version");
        vendor = getAppProperty("MIDlet-Vendor");
        gamename = getAppProperty("MIDlet-Name");

    }

    /**
     * Any exception from the player is ignored, so sound problems never interrupt play.
     */
    public void setLoopCount(int count) {

        try {
            player
                    .setLoopCount(count);
        } catch (Exception e) {
        }

    }

    public void stopsounds() {
    }

    public void submit(String params) {
    }

    /**
     * Saves only when H or F_2 is already set. Otherwise it just asks the store whether data
     * exists and raises H or F_2, so the save runs on a later call.
     */
    public void save_stats() {
        if (gameCanvas.H || gameCanvas.F_2) {


            recordStore.a_6 = gameCanvas.s_4;
            recordStore.b_3 = gameCanvas.t_3;
            recordStore.c_3 = gameCanvas.a_15.a;
            // b() is given the user team's entry in c_9 before the arrays are copied. f_5 is then
            // refreshed from a_4 so that the snapshot stored in a_9 below is current.
            gameCanvas.a_15.b(gameCanvas.c_9[recordStore.a_6]);

            for (int i = 0; i < gameCanvas.a_15.a_4.length; i++) {
                gameCanvas.a_15.f_5[i] = gameCanvas.a_15.a_4[i];
            }
            System.out.println("");
            // Each arraycopy uses the source length. Every record-store array must be at least as
            // long as its canvas counterpart, or an ArrayIndexOutOfBoundsException aborts the
            // save.
            System.arraycopy(gameCanvas.a_15.b_5, 0, recordStore.a_7, 0, gameCanvas.a_15.b_5.length);
            System.arraycopy(gameCanvas.a_15.l_2, 0, recordStore.a_8, 0, gameCanvas.a_15.l_2.length);
            System.arraycopy(gameCanvas.a_15.a_6, 0, recordStore.b_4, 0, gameCanvas.a_15.a_6.length);
            System.arraycopy(gameCanvas.a_15.a_5, 0, recordStore.b_5, 0, gameCanvas.a_15.a_5.length);
            System.arraycopy(gameCanvas.a_15.b_3, 0, recordStore.c_4, 0, gameCanvas.a_15.b_3.length);
            System.arraycopy(gameCanvas.a_15.c_3, 0, recordStore.d_4, 0, gameCanvas.a_15.c_3.length);
            System.arraycopy(gameCanvas.a_15.d_3, 0, recordStore.e_2, 0, gameCanvas.a_15.d_3.length);
            System.arraycopy(gameCanvas.a_15.e_2, 0, recordStore.f_2, 0, gameCanvas.a_15.e_2.length);
            System.arraycopy(gameCanvas.a_15.g_3, 0, recordStore.g_3, 0, gameCanvas.a_15.g_3.length);
            System.arraycopy(gameCanvas.a_15.f_2, 0, recordStore.h_2, 0, gameCanvas.a_15.f_2.length);
            System.arraycopy(gameCanvas.a_15.i_3, 0, recordStore.c_5, 0, gameCanvas.a_15.i_3.length);

            System.arraycopy(gameCanvas.a_15.f_5, 0, recordStore.a_9, 0, gameCanvas.a_15.f_5.length);

            recordStore.d_5 = gameCanvas.a_15.h;

            recordStore.e_3 = gameCanvas.a_15.i;

            // When a_13.u is 1 or less, g_4 is forced to 1 instead of copying g.
            if (gameCanvas.a_13.u > 1) {
                recordStore.f_3 = gameCanvas.a_15.e;
                recordStore.g_4 = gameCanvas.a_15.g;
            } else {
                recordStore.f_3 = gameCanvas.a_15.e;
                recordStore.g_4 = 1;
            }
            recordStore.h_3 = gameCanvas.a_15.j;
            recordStore.i_3 = gameCanvas.a_15.k;
            recordStore.j_2 = gameCanvas.a_15.q;
            recordStore.k = gameCanvas.a_13.u;
            recordStore.l = gameCanvas.a_13.t;
            recordStore.m = gameCanvas.a_15.s;
            recordStore.n = gameCanvas.a_15.o;
            recordStore.o = gameCanvas.a_15.n;
            recordStore.p = gameCanvas.a_15.l;
            recordStore.a_10 = gameCanvas.a_15.B;
            recordStore.b_6 = gameCanvas.a_15.l_3;
            // With B set, q takes k rather than v. load_game relies on this, through a_10, to
            // restore v correctly.
            if (!gameCanvas.a_15.B) {
                recordStore.q = gameCanvas.a_15.v;
            } else {
                recordStore.q = gameCanvas.a_15.k;
            }
            recordStore.r = gameCanvas.a_15.A;
            recordStore.s = gameCanvas.a_15.z;
            recordStore.k_2 = gameCanvas.o_4;
            recordStore.t = gameCanvas.a_15.y;
            // c_6 is true only when p_4 is 0 and q_2 is false.
            if (gameCanvas.p_4 == 0 && !gameCanvas.a_15.q_2) {
                recordStore.c_6 = true;
            } else {
                recordStore.c_6 = false;
            }

            System.arraycopy(gameCanvas.a_15.d_6, 0, recordStore.b_7, 0, gameCanvas.a_15.d_6.length);
            System.arraycopy(gameCanvas.a_15.e_5, 0, recordStore.c_7, 0, gameCanvas.a_15.e_5.length);
            System.arraycopy(gameCanvas.a_15.m_3, 0, recordStore.i_4, 0, gameCanvas.a_15.m_3.length);
            // The Vector a_9 is flattened into j_3, with its size stored in u. load_game rebuilds
            // the Vector from exactly u entries, so u and j_3 must always be written together.
            short[] temp = new short[gameCanvas.a_15.a_9.size()];
            recordStore.j_3 = new short[gameCanvas.a_15.a_9.size()];
            for (short i = 0; i < gameCanvas.a_15.a_9.size(); i++) {
                temp[i] = ((Integer) gameCanvas.a_15.a_9.elementAt(i)).shortValue();
            }
            recordStore.u = (short) temp.length;
            System.arraycopy(temp, 0, recordStore.j_3, 0, temp.length);

            // The Q block and the F block are written only when those modes are active. Otherwise
            // the store keeps values from any earlier save.
            if (gameCanvas.Q) {
                recordStore.v = gameCanvas.a_15.u;
                recordStore.w = gameCanvas.a_15.t;
                recordStore.x = gameCanvas.a_15.p;
                recordStore.y = gameCanvas.a_15.f;
                recordStore.d_6 = gameCanvas.a_15.h_2;
                recordStore.z = gameCanvas.a_13.v;
                recordStore.l_2 = gameCanvas.a_15.c_8;
            }
            if (gameCanvas.a_15.F) {
                recordStore.f_5 = gameCanvas.a_15.F;
                System.arraycopy(gameCanvas.a_15.n_3, 0, recordStore.k_3, 0, gameCanvas.a_15.n_3.length);
                recordStore.a_12 = gameCanvas.a_15.a_12;
                recordStore.g_6 = gameCanvas.a_15.G;
                System.arraycopy(gameCanvas.a_15.o_3, 0, recordStore.l_3, 0, gameCanvas.a_15.o_3.length);
                recordStore.h_4 = gameCanvas.a_15.H;
                recordStore.i_5 = gameCanvas.a_15.I;
                recordStore.j_4 = gameCanvas.a_15.J;
                System.arraycopy(gameCanvas.d_9, 0, recordStore.m_3, 0, gameCanvas.d_9.length);
                System.arraycopy(gameCanvas.f_5, 0, recordStore.n_3, 0, gameCanvas.f_5.length);
                recordStore.A = gameCanvas.u_3;
                System.arraycopy(gameCanvas.a_15.g_6, 0, recordStore.d_7, 0, gameCanvas.a_15.g_6.length);
                System.arraycopy(gameCanvas.a_15.p_3, 0, recordStore.o_3, 0, gameCanvas.a_15.p_3.length);

            }


            // A storage failure is ignored, but the screen update below still happens.
            try {

                recordStore.a(true);
            } catch (Exception e) {
            }




            // Outside the match canvas, the menu is shown with F_2 set after saving.
            if (screen != "canvas") {
                screen = "menu";
                gameCanvas.F_2 = true;

            }
            gameCanvas.repaint();

        } else {
            // nothing saved yet: only decide which prompt to show
            try {
                if (recordStore.a()) {
                    gameCanvas.H = true;
                } else {
                    gameCanvas.F_2 = true;
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Reverses save_stats field by field. Any field added there must also be restored here, and in
     * the same Q and F conditions.
     */
    public void retreive_stats() {

        gameCanvas.a_15.a = recordStore.c_3;
        System.arraycopy(recordStore.a_7, 0, gameCanvas.a_15.b_5, 0, recordStore.a_7.length);
        System.arraycopy(recordStore.a_8, 0, gameCanvas.a_15.l_2, 0, recordStore.a_8.length);
        System.arraycopy(recordStore.b_4, 0, gameCanvas.a_15.a_6, 0, recordStore.b_4.length);
        System.arraycopy(recordStore.b_5, 0, gameCanvas.a_15.a_5, 0, recordStore.b_5.length);
        System.arraycopy(recordStore.c_4, 0, gameCanvas.a_15.b_3, 0, recordStore.c_4.length);
        System.arraycopy(recordStore.d_4, 0, gameCanvas.a_15.c_3, 0, recordStore.d_4.length);
        System.arraycopy(recordStore.e_2, 0, gameCanvas.a_15.d_3, 0, recordStore.e_2.length);
        System.arraycopy(recordStore.f_2, 0, gameCanvas.a_15.e_2, 0, recordStore.f_2.length);
        System.arraycopy(recordStore.g_3, 0, gameCanvas.a_15.g_3, 0, recordStore.g_3.length);
        System.arraycopy(recordStore.h_2, 0, gameCanvas.a_15.f_2, 0, recordStore.h_2.length);
        System.arraycopy(recordStore.c_5, 0, gameCanvas.a_15.i_3, 0, recordStore.c_5.length);

        System.arraycopy(recordStore.a_9, 0, gameCanvas.a_15.f_5, 0, recordStore.a_9.length);
        // d() runs after f_5 is restored and before the scalar fields are set.
        gameCanvas.a_15.d();

        gameCanvas.a_15.h = recordStore.d_5;

        gameCanvas.a_15.i = recordStore.e_3;

        gameCanvas.a_15.e = recordStore.f_3;
        gameCanvas.a_15.g = recordStore.g_4;

        gameCanvas.a_15.j = recordStore.h_3;
        gameCanvas.a_15.k = recordStore.i_3;
        gameCanvas.a_15.q = recordStore.j_2;
        gameCanvas.a_13.u = recordStore.k;
        gameCanvas.a_13.t = recordStore.l;
        gameCanvas.a_15.s = recordStore.m;
        gameCanvas.a_15.o = recordStore.n;
        gameCanvas.a_15.n = recordStore.o;
        gameCanvas.a_15.l = recordStore.p;
        gameCanvas.a_15.A = recordStore.r;
        gameCanvas.a_15.z = recordStore.s;
        gameCanvas.o_4 = recordStore.k_2;
        // k_2 is stored 0-based, and a_14.a receives it 1-based, as in processData case 22.
        gameCanvas.a_14.a(recordStore.k_2 + 1);
        gameCanvas.a_15.y = recordStore.t;
        gameCanvas.a_15.l_3 = recordStore.b_6;
        gameCanvas.a_15.B = recordStore.a_10;
        gameCanvas.a_15.v = recordStore.q;
        gameCanvas.a_15.y_2 = false;

        System.arraycopy(recordStore.b_7, 0, gameCanvas.a_15.d_6, 0, recordStore.b_7.length);
        System.arraycopy(recordStore.c_7, 0, gameCanvas.a_15.e_5, 0, recordStore.c_7.length);
        System.arraycopy(recordStore.i_4, 0, gameCanvas.a_15.m_3, 0, recordStore.i_4.length);
        // b is derived from f_4 at the restored index l, so l must be restored before this line.
        if (gameCanvas.a_15.f_4[gameCanvas.a_15.l]) {
            gameCanvas.a_15.b = 2;
        } else {
            gameCanvas.a_15.b = 1;
        }
        if (gameCanvas.Q) {
            gameCanvas.a_15.u = recordStore.v;
            gameCanvas.a_15.t = recordStore.w;
            gameCanvas.a_15.p = recordStore.x;
            gameCanvas.a_15.f = recordStore.y;
            gameCanvas.a_15.h_2 = recordStore.d_6;
            gameCanvas.a_13.v = recordStore.z;
            gameCanvas.a_15.c_8 = recordStore.l_2;

            // a_10 mirrors the restored c_8. When p is 3, m_2 is also set.
            gameCanvas.a_15.a_10 = gameCanvas.a_15.c_8;
            if (gameCanvas.a_15.p == 3) {
                gameCanvas.a_15.m_2 = true;
            }
        }
        if (gameCanvas.a_15.F) {
            System.arraycopy(recordStore.k_3, 0, gameCanvas.a_15.n_3, 0, recordStore.k_3.length);
            gameCanvas.a_15.a_12 = recordStore.a_12;
            gameCanvas.a_15.G = recordStore.g_6;
            System.arraycopy(recordStore.l_3, 0, gameCanvas.a_15.o_3, 0, recordStore.l_3.length);
            gameCanvas.a_15.H = recordStore.h_4;
            gameCanvas.a_15.I = recordStore.i_5;
            gameCanvas.a_15.J = recordStore.j_4;
            System.arraycopy(recordStore.m_3, 0, gameCanvas.d_9, 0, recordStore.m_3.length);
            System.arraycopy(recordStore.n_3, 0, gameCanvas.f_5, 0, recordStore.n_3.length);
            gameCanvas.u_3 = recordStore.A;
            System.arraycopy(recordStore.d_7, 0, gameCanvas.a_15.g_6, 0, recordStore.d_7.length);
            System.arraycopy(recordStore.o_3, 0, gameCanvas.a_15.p_3, 0, recordStore.o_3.length);
        }


        gameCanvas.repaint();
    }

    /**
     * i selects the save type. 4 enables F, 2 enables Q, and other values clear both. A failed
     * load is ignored and continues with whatever the store holds.
     */
    public void load_game(int i) {
        gameCanvas.v_2 = false;
        try {
            recordStore.a(i);
        } catch (Exception e) {
        }

        // When the saved record has a_10 set, tmp_meth swaps the saved batting side before it is
        // copied into a_15.a below.
        if (recordStore.a_10) {
            tmp_meth();
            recordStore.a_10 = false;
            gameCanvas.a_15.B = false;
        }
        gameCanvas.s_4 = recordStore.a_6;
        gameCanvas.t_3 = recordStore.b_3;
        gameCanvas.a_15.a = recordStore.c_3;
        if (i == 4) {
            gameCanvas.a_15.F = true;
        } else {
            gameCanvas.a_15.F = false;
        }
        if (i == 2) {
            gameCanvas.Q = true;
        } else {
            gameCanvas.Q = false;
        }


        // gameCanvas.a() runs before retreive_stats, so the restored values are applied on top of
        // the freshly prepared canvas state.
        screen = "canvas";
        gameCanvas.a();
        retreive_stats();
        // a_9 is rebuilt from the u entries in j_3 written by save_stats.
        gameCanvas.a_15.a_9 = new Vector(2);
        for (int t = 0; t < recordStore.u; t++) {
            gameCanvas.a_15.a_9.addElement(new Integer(recordStore.j_3[t]));
        }

        if (recordStore.a_10) {

            gameCanvas.a_15.l_3 = true;
            gameCanvas.r_2 = true;
            gameCanvas.a_15.n_2 = false;
            gameCanvas.E_2 = false;
            gameCanvas.a_15.i_5 = false;
            gameCanvas.a_15.B = false;
            recordStore.a_10 = false;

        }
        // Whatever the branch above did, B and a_10 both end up false after a load.
        gameCanvas.a_15.B = false;
        recordStore.a_10 = false;
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();
        display.setCurrent(gameCanvas);

        gameCanvas.a_15.r = 0;
        gameCanvas.a_15.b();

    }

    /**
     * option is the current menu id and key is the highlighted item.
     */
    public void select(int key, boolean mod, int option) {
        switch (option) {
            case 1: {
                gameCanvas.Y = true;
                gameCanvas.b_3 = false;
                gameCanvas.c_2 = false;
                gameCanvas.ab = false;
                // In the main menu without mod, items are shifted by one, so item 0 behaves as key
                // 1. The option == 1 test is always true inside this case.
                if (!mod && option == 1) {
                    key++;
                }
                // Key 7 toggles A_2 and falls through to none of the other branches.
                if (key == 7) {
                    if (!gameCanvas.A_2) {
                        gameCanvas.A_2 = true;
                    } else {
                        gameCanvas.A_2 = false;
                    }
                }
                if (key == 5) {
                    scoreScreen.a();
                    screen = "scores";
                } else if (key == 4) {
                    screen = "instruction";

                    gameCanvas.e_8 = 0;
                    CricketCanvas.aboutLines = new Vector(1, 1);
                    gameCanvas.a("BATTING CONTROLS");
                    gameCanvas.a("KEY 1 - SQUARE CUT");
                    gameCanvas.a("KEY 2 - BACKFOOT DEFENCE");
                    gameCanvas.a("KEY 3 - PULL SHOT");
                    gameCanvas.a("KEY 4 - OFFDRIVE");
                    gameCanvas.a("KEY 5 - FRONTFOOT DEFENCE");
                    gameCanvas.a("KEY 6 - SWEEP");
                    gameCanvas.a("KEY 7 - ADVANCE OFFDRIVE");
                    gameCanvas.a("KEY 8 - STRAIGHT DRIVE");
                    gameCanvas.a("KEY 9 - ADVANCE ONDRIVE");
                    gameCanvas.a("KEYS 2, 8 - RUNNING BETWEEN WICKETS");
                    gameCanvas.a("  ");
                    gameCanvas.a("BOWLING CONTROLS");
                    gameCanvas.a("KEY 2 / UP        - MOVE THE MARKER UP");
                    gameCanvas.a("KEY 8 / DOWN  - MOVE THE MARKER DOWN");
                    gameCanvas.a("KEY 6 / RIGHT  - MOVE THE MARKER ");
                    gameCanvas.a("RIGHT / ADJUST SWING OR SPIN");
                    gameCanvas.a("KEY 4 / LEFT    - MOVE THE MARKER");
                    gameCanvas.a("LEFT / ADJUST SWING OR SPIN");
                    gameCanvas.a("KEY 5                - LAUNCH /  LOCK THE DELIVERY");

                    gameCanvas.a("  ");
                    gameCanvas.a("BATTING AUTO / MANUAL - BATTING GUIDELINES");
                    gameCanvas.a("AUTO      - AUTOMATED IDEAL SHOT AND POSITION");
                    gameCanvas.a("MANUAL - USER CONTROLLED POSITION AND SHOT");

                    gameCanvas.a("  ");
                    gameCanvas.a("LEFT SOFTKEY (LSK) : ");
                    gameCanvas.a("WILL TAKE YOU BACK TO THE MAIN");
                    gameCanvas.a("MENU");
                    gameCanvas.a("  ");
                    gameCanvas.a("RIGHT SOFT KEY (RSK) :");
                    gameCanvas.a("WOULD TAKE YOU TO THE SUB MENU IN WHICH YOU GAIN  ACCESS TO VIEW THE FIELD, SCOREBOARD, THE BATTING AND BOWLING STATS OF THE ONGOING GAME.");
                    gameCanvas.a("  ");
                    gameCanvas.a("VIEW FIELD :");
                    gameCanvas.a("ENABLES YOU TO VIEW THE OPPONENT'S FIELD PLACEMENT AND WILL ALLOW YOU TO CHOOSE BETWEEN AGGRESSIVE, ATTACKING AND DEFENSIVE FIELDS.");
                    gameCanvas.a("  ");
                    gameCanvas.a("YOU WILL ABLE TO CHANGE THE FIELD SETTINGS AS FOLLOW:");
                    gameCanvas.a("5   OVER GAME - AFTER 1 OVER");
                    gameCanvas.a("10 OVER GAME - AFTER 2 OVERS");
                    gameCanvas.a("25 OVER GAME - AFTER 5 OVERS");
                    gameCanvas.a("50 OVER GAME - AFTER 10 OVERS");
                    gameCanvas.repaint();

                } else if (key == 6) {
                    screen = "about";
                    gameCanvas.e_8 = 0;
                    CricketCanvas.aboutLines = new Vector(1, 1);
                    gameCanvas.a("CATCH SOME EDGE-OF-THE-SEAT CRICKET ACTION ON YOUR PHONE WITH KIRAN DALE CRICKET 09! A CRICKET TITLE WITH A HOST OF FEATURES THAT WILL HAVE YOU GLUED TO YOUR MOBILE SCREENS FOR HOURS!");
                    gameCanvas.a(" ");
                    gameCanvas.a("THE GAME AND ALL ITS ASSETS ARE THE PROPERTY OF NORTHWIND STUDIO CORPORATION. NO PART OF THE GAME MAY BE COPIED, REPRODUCED OR DISTRIBUTED WITHOUT THE PRIOR WRITTEN PERMISSION OF NORTHWIND STUDIO CORPORATION.");
                    gameCanvas.a(" ");
                    gameCanvas.a("(C) NORTHWIND STUDIO CORPORATION");
                    gameCanvas.a(" ");
                    gameCanvas.a("ALL RIGHTS RESERVED.");
                    gameCanvas.a(" ");
                    gameCanvas.a("DEVELOPED AND DISTRIBUTED BY:");
                    gameCanvas.a(" ");
                    gameCanvas.a("NORTHWIND STUDIO");
                    gameCanvas.a(" ");
                    gameCanvas.a("URL: WWW.NORTHWIND.EXAMPLE");
                    gameCanvas.a(" ");
                    gameCanvas.a("VERSION : " + version);
                    gameCanvas.repaint();
                } else if (key == 3) {
                    gameCanvas.a((byte) option, (byte) 26);
                    gameCanvas.repaint();
                } else if (key == 2) {
                    // Saved data opens menu 27. Without it, G_2 is raised and nothing else
                    // happens. A storage error also just leaves the menu.
                    try {
                        if (recordStore.a()) {
                            screen = "menu";
                            gameCanvas.a((byte) option, (byte) 27);
                            gameCanvas.repaint();
                        } else {
                            gameCanvas.G_2 = true;
                            gameCanvas.repaint();
                            break;
                        }
                    } catch (Exception e) {
                        break;
                    }
                } else if (key == 1) {
                    if (mod) {
                        gameCanvas.K = true;
                    } else {
                        gameCanvas.a_24.a("batsman", gameCanvas.s_4);
                        gameCanvas.H_2 = gameCanvas.a_24.b[gameCanvas.s_4];
                        gameCanvas.a((byte) option, (byte) 3);
                    }
                } else if (key == 0) {
                    // Key 0 resumes play. Three independent checks follow: one for mid-innings,
                    // one for an innings break that is not match end, and one for a pending O
                    // return to the menu.
                    gameCanvas.a_5.a();
                    if (!gameCanvas.a_15.i_5 && gameCanvas.O == false) {
                        if (isOnline) {
                            send_msg("io d");
                        }
                        gameCanvas.g_2 = true;
                        gameCanvas.E_2 = false;
                        // Outside y_2 mode, the teams and overs saved in v_4, w_4 and x_4 by
                        // sel_after_over_menu are restored before d().
                        if (gameCanvas.a_15.y_2 == false) {
                            gameCanvas.s_4 = gameCanvas.v_4;
                            gameCanvas.t_3 = gameCanvas.w_4;
                            gameCanvas.a_15.s = gameCanvas.x_4;
                        }
                        gameCanvas.d();
                        select_players();
                        if (gameCanvas.a_15.y_2) {
                            gameCanvas.a_13.b = 0;
                            gameCanvas.a_13.r = 0;
                            gameCanvas.a_13.w = 0;
                            gameCanvas.a_12.a(86, 0);
                            gameCanvas.a_14.a(59, 0);
                        }
                        // F_3 holds the menu that was open when the after-over menu was used. 0
                        // means return straight to the canvas, and any other value reopens that
                        // menu.
                        if (gameCanvas.F_3 == 0) {
                            gameCanvas.a_5.a();
                            screen = "canvas";
                        } else {
                            gameCanvas.ab = true;
                            gameCanvas.a((byte) option, (byte) gameCanvas.F_3);
                        }
                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                    }
                    if (gameCanvas.a_15.i_5 && !gameCanvas.a_15.q_2 && gameCanvas.O == false) {
                        if (isOnline) {
                            send_msg("io d");
                        }
                        if (!gameCanvas.Q) {
                            gameCanvas.a_15.v = gameCanvas.a_15.k;
                        }
                        // The batting side is swapped for the next innings unless f_3 is set. f_3
                        // is always cleared afterwards.
                        if (gameCanvas.a_15.f_3 == false) {
                            if (gameCanvas.a_15.a == 2) {
                                gameCanvas.a_15.a = 1;
                            } else {
                                gameCanvas.a_15.a = 2;
                            }
                        }
                        gameCanvas.a_15.f_3 = false;
                        if (!gameCanvas.Q) {
                            gameCanvas.e();
                        }

                        gameCanvas.a_5.a();
                        screen = "canvas";
                        gameCanvas.a_15.a();

                        gameCanvas.r_2 = true;
                        gameCanvas.a_15.l_3 = true;
                        if (gameCanvas.Q && gameCanvas.a_15.p == 3) {
                            gameCanvas.a_15.m_2 = true;
                        }
                        gameCanvas.a_15.n_2 = false;
                        gameCanvas.g_2 = true;
                        gameCanvas.E_2 = false;

                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                        gameCanvas.a_15.i_5 = false;
                        gameCanvas.a_15.l_3 = true;
                        if (gameCanvas.Q && gameCanvas.a_15.p == 3) {
                            gameCanvas.a_15.m_2 = true;
                        }
                        gameCanvas.a_15.B = false;
                        recordStore.a_10 = false;
                    }
                    if (gameCanvas.O) {
                        gameCanvas.O = false;
                        screen = "menu";
                        gameCanvas.a(gameCanvas.d_6, gameCanvas.c_6);
                        gameCanvas.repaint();
                    }
                }

                break;
            }
            // play_menu sets quickPlay and menuPending, which decide the next menu. menuPending
            // wins over quickPlay.
            case 2: {
                play_menu(key);
                if (!quickPlay && !menuPending) {
                    gameCanvas.a((byte) option, (byte) 3);
                } else if (menuPending) {
                    gameCanvas.a(gameCanvas.d_6, (byte) 28);
                } else {
                    gameCanvas.a((byte) option, (byte) 15);
                }
                break;
            }
            case 3: {
                play_menu(2);
                select_players();
                if (!gameCanvas.a_15.F) {
                    gameCanvas.a((byte) option, (byte) 4);
                } else {
                    gameCanvas.a((byte) option, (byte) 5);
                }
                break;
            }
            // Online, only the host applies the overs choice and sends "so". The guest gets it
            // through processData.
            case 5: {
                oversIndex = key;
                if (!isOnline || isHost) {
                    overs_sel();
                    if (isOnline) {
                        send_msg("so " + oversIndex + "|");
                    }
                }
                if (!gameCanvas.a_15.F) {
                    gameCanvas.a((byte) option, (byte) 6);
                } else {
                    gameCanvas.a((byte) option, (byte) 20);
                }
                break;
            }
            case 6: {
                if (!isOnline || isHost) {
                    toss_sel();
                }
                break;
            }
            case 7: {
                if (!isOnline || gameCanvas.R) {
                    win_toss(key);
                }
                break;
            }
            case 9:
            case 11:
            case 14:
            case 25: {
                // A key equal to a.d_7[option] minus one sets J. Any other key either dismisses an
                // F_2 prompt or is handled by sel_after_over_menu.
                if (CricketCanvas.itemCountPerScreen[option] - 1 == key) {
                    gameCanvas.J = true;

                } else {

                    if (gameCanvas.F_2) {
                        gameCanvas.F_2 = false;
                        gameCanvas.repaint();
                        break;
                    } else {
                        gameCanvas.P = false;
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
                set_tournament(gameCanvas.d_9[0], gameCanvas.d_9[gameCanvas.u_3]);
                break;
            }
            case 21: {
                gameCanvas.a((byte) option, (byte) 4);

                break;
            }
            case 22: {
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
                start_scene(gameCanvas.u_4);
                break;
            }

            case 8:
            case 10: {
                sel_option_menu(key);
                break;
            }

            // The load prompt is chosen from whether saved data exists. The load itself is skipped
            // while E_2 is set.
            case 27:
                quickPlay = false;
                try {
                    if (recordStore.a()) {
                        gameCanvas.I = true;
                    } else {
                        gameCanvas.F_2 = true;
                    }
                } catch (Exception ex) {
                }

                if (!gameCanvas.E_2) {
                    load_sel(gameCanvas.w_3);
                }
                break;
            // Item 0 makes this device the host. Any other item makes it a guest.
            case 28:
                if (gameCanvas.x_3 == 0) {
                    isHost = true;
                } else {
                    isHost = false;
                }
                break;
            case 31: {
                scoreScreen.a();
                if (scoreScreen.a_5 == false) {
                    scoreScreen.a_5 = true;
                    gameCanvas.repaint();

                }
                break;
            }

            case 26: {
                if (gameCanvas.v_3 == 1) {
                    if (gameCanvas.j) {
                        gameCanvas.j = false;
                    } else {
                        gameCanvas.j = true;
                    }
                }
                if (gameCanvas.v_3 == 0) {
                    // Steps e through 1..3, calling a_5.a(0, true) each time. On the fourth press
                    // it wraps to 0 and clears i.
                    if (gameCanvas.e < 3) {
                        gameCanvas.i = true;
                        gameCanvas.e++;
                        gameCanvas.a_5.a(0, true);
                    } else {
                        gameCanvas.e = 0;
                        gameCanvas.i = false;
                        gameCanvas.a_5.a();
                    }
                }

                break;
            }
            // Only the side with a_15.a == 2 may change the field. Online, the choice is sent
            // 1-based.
            case 29: {
                if (gameCanvas.a_15.a == 2) {
                    field_select(gameCanvas.o_4);
                    if (isOnline) {
                        send_msg("fs " + (gameCanvas.o_4 + 1) + "|");

                    }
                }
                break;
            }
        }
    }

    /**
     * Restores v from q and flips the saved side between 1 and 2. Any value other than 2 becomes
     * 2.
     */
    public void tmp_meth() {

        gameCanvas.a_15.v = recordStore.q;
        gameCanvas.a_15.l_3 = true;

        if (recordStore.c_3 == 2) {
            recordStore.c_3 = 1;

        } else {
            recordStore.c_3 = 2;
        }
    }

    public void sel_team() {
        gameCanvas.s_4 = 0;
        gameCanvas.t_3 = 1;
        gameCanvas.repaint();
    }

    /**
     * The base total depends on the t_3 group, with a_15.a(n) added on top. For example, if a(20)
     * returns 7 for team 0, v is 72. The result is kept in quickValue for quick_match, and s is
     * always 5.
     */
    public void quick_bats() {
        short batRuns;
        if (gameCanvas.t_3 == 0 || gameCanvas.t_3 == 3 || gameCanvas.t_3 == 6) {
            batRuns = gameCanvas.a(20);
            gameCanvas.a_15.v = (short) (65 + batRuns);
            quickValue = gameCanvas.a_15.v;
            gameCanvas.a(11);
            gameCanvas.a_15.s = 5;
        } else if (gameCanvas.t_3 == 1 || gameCanvas.t_3 == 2 || gameCanvas.t_3 == 7 || gameCanvas.t_3 == 8) {
            batRuns = gameCanvas.a(15);
            gameCanvas.a_15.v = (short) (45 + batRuns);
            quickValue = gameCanvas.a_15.v;
            gameCanvas.a(11);
            gameCanvas.a_15.s = 5;
        } else {
            batRuns = gameCanvas.a(15);
            gameCanvas.a_15.v = (short) (25 + batRuns);
            quickValue = gameCanvas.a_15.v;
            gameCanvas.a(11);
            gameCanvas.a_15.s = 5;
        }
        screen = "menu";
        gameCanvas.repaint();
    }

    public void quick_bowl() {


        gameCanvas.repaint();

    }

    /**
     * Uses quickValue from quick_bats, so quick_bats must run first.
     */
    public void quick_match() {
        gameCanvas.E_2 = false;
        recordStore.e_4 = false;
        gameCanvas.a_15.a = 1;
        screen = "canvas";
        gameCanvas.a();
        gameCanvas.a_15.v = quickValue;
        gameCanvas.a_15.n_2 = true;
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();

    }

    /**
     * Key 0 makes the user side 1, and any other key makes it 2. The rest of the setup is
     * identical.
     */
    public void net_practise_session(int key) {

        screen = "canvas";
        if (key == 0) {
            gameCanvas.E_2 = false;
            recordStore.e_4 = false;
            gameCanvas.a_15.a = 1;
            gameCanvas.a_15.c = 2;
            gameCanvas.a_13.a(0);
            gameCanvas.a();
            gameCanvas.a_15.v_2 = true;
            gameCanvas.E_2 = false;
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();

        } else {
            gameCanvas.E_2 = false;
            recordStore.e_4 = false;
            gameCanvas.a_15.a = 2;
            gameCanvas.a_15.c = 2;
            gameCanvas.a_13.a(0);
            gameCanvas.a();
            gameCanvas.a_15.v_2 = true;
            gameCanvas.E_2 = false;
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
        }
    }

    public void your_net_actions(int key) {

        if (gameCanvas.a_15.a == 1) {
            if (key == 0) {
                screen = "canvas";
                gameCanvas.a_15.b = 2;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.a_12.a(86, 0);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 1) {
                screen = "canvas";
                gameCanvas.a_15.b = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.a_12.a(86, 0);
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 2) {
                screen = "menu";
                gameCanvas.a(gameCanvas.d_6, (byte) 18);
                gameCanvas.repaint();

            }
        } else {
            if (key == 0) {
                screen = "canvas";
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 2;
                gameCanvas.a_13.a(0);
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 1) {
                screen = "canvas";
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 1;
                gameCanvas.a_13.a(0);
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 2) {
                screen = "canvas";
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 2;
                // The slot at index h is set to 3 after h has been set to 1, so slot 1 is written.
                gameCanvas.a_15.h_4[gameCanvas.a_15.h] = 3;
                gameCanvas.a_13.a(1);
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 3) {
                screen = "canvas";
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 1;
                gameCanvas.a_15.h_4[gameCanvas.a_15.h] = 3;
                gameCanvas.a_13.a(1);
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 4) {
                screen = "canvas";
                if (gameCanvas.a_15.d == 1) {
                    gameCanvas.a_15.d = 2;
                } else {
                    gameCanvas.a_15.d = 1;
                }
                gameCanvas.a_13.b = 0;
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.repaint();
            } else if (key == 5) {
                screen = "menu";
                gameCanvas.a(gameCanvas.d_6, (byte) 19);
                gameCanvas.repaint();
            }
        }
    }

    public void opp_net_actions(int key) {
        if (gameCanvas.a_15.a == 1) {
            if (key == 0) {
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 2;
                gameCanvas.a_13.a(0);
                gameCanvas.a_12.a_4 = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else if (key == 1) {
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 1;
                gameCanvas.a_13.a(0);
                gameCanvas.a_12.a_4 = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else if (key == 2) {
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 2;
                gameCanvas.a_15.h_4[gameCanvas.a_15.h] = 3;
                gameCanvas.a_13.a(1);
                gameCanvas.a_12.a_4 = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();

            } else if (key == 3) {
                gameCanvas.a_15.h = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_15.c = 1;
                gameCanvas.a_15.h_4[gameCanvas.a_15.h] = 3;
                gameCanvas.a_13.a(1);
                gameCanvas.a_12.a_4 = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();

            } else if (key == 4) {

                if (gameCanvas.a_15.d == 1) {
                    gameCanvas.a_15.d = 2;
                } else {
                    gameCanvas.a_15.d = 1;
                }
                gameCanvas.a_13.b = 0;
                gameCanvas.a_12.a_4 = 0;
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();

            }

        } else {
            if (key == 0) {
                gameCanvas.a_15.b = 2;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.a_12.a(86, 0);
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else if (key == 1) {
                gameCanvas.a_15.b = 1;
                gameCanvas.a_13.b = 0;
                gameCanvas.a_12.a_4 = 0;
                gameCanvas.a_12.a(86, 0);
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            }
        }
    }

    /**
     * The first characters of the saved entry name select the type. "TO" must be tested before
     * 'T', or tournament saves would load as type 2. An empty name throws from charAt.
     */
    public void load_sel(int key) {
        String s = (String) recordStore.a_11.elementAt(key);
        quickPlay = false;
        if (s.charAt(0) == 'O') {
            gameCanvas.a_15.F = false;
            gameCanvas.Q = false;
            load_game(1);
        } else if (s.charAt(0) == 'T' && s.charAt(1) == 'O') {
            gameCanvas.Q = false;
            load_game(4);
        } else if (s.charAt(0) == 'T') {
            gameCanvas.a_15.F = false;
            load_game(2);
        }
    }

    /**
     * The semi-final uses entries 0 and 3 of o_3. H marks that the semi stage is in progress.
     */
    public void arrange_semi() {
        gameCanvas.a_15.H = true;
        set_tournament(gameCanvas.a_15.o_3[0], gameCanvas.a_15.o_3[3]);
    }

    public void set_tournament(short t_1, short t_2) {
        gameCanvas.t_3 = t_2;
        screen = "menu";
        gameCanvas.a(gameCanvas.d_6, (byte) 21);
        gameCanvas.repaint();
    }

    /**
     * a(2) picks the final's opponent: 1 selects o_3[1], and anything else selects o_3[2].
     */
    public void arrange_final() {

        gameCanvas.a_15.H = false;
        gameCanvas.a_15.J = true;
        short toss;
        if ((toss = gameCanvas.a(2)) == 1) {
            set_tournament(gameCanvas.s_4, gameCanvas.a_15.o_3[1]);
        } else {
            set_tournament(gameCanvas.s_4, gameCanvas.a_15.o_3[2]);
        }
    }

    /**
     * F_3 records the menu that was open, so that resuming from the main menu can reopen it.
     */
    public void sel_after_over_menu(int select) {
        gameCanvas.F_3 = gameCanvas.d_6;
        gameCanvas.a_15.k_3 = false;
        // q_2 means the match is over. Key 0 then advances a tournament: a league game while u_3
        // is 3 or less, then the semi, then the final.
        if (gameCanvas.a_15.q_2) {
            if (select == 0) {

                gameCanvas.a_13.A_2 = false;
                if (gameCanvas.a_15.q_2 && gameCanvas.a_15.F) {
                    if (gameCanvas.u_3 <= 3) {
                        set_tournament(gameCanvas.d_9[0], gameCanvas.d_9[gameCanvas.u_3]);
                    } else if (!gameCanvas.a_15.H) {

                        arrange_semi();
                    } else if (gameCanvas.a_15.H) {

                        arrange_final();
                    }
                }

            } else if (select == 1) {
                screen = "menu";
                if (gameCanvas.a_15.a == 1) {
                    gameCanvas.a(gameCanvas.d_6, (byte) 12);
                } else {
                    gameCanvas.a(gameCanvas.d_6, (byte) 13);
                }
                gameCanvas.a_15.r_2 = true;
                gameCanvas.repaint();
            } else if (select == 2) {
                // Before leaving for the main menu, the teams and overs are saved in v_4, w_4 and
                // x_4 so that resuming from select case 1 can restore them.
                gameCanvas.E_2 = true;
                screen = "menu";
                gameCanvas.O = true;
                gameCanvas.v_4 = gameCanvas.s_4;
                gameCanvas.w_4 = gameCanvas.t_3;
                gameCanvas.x_4 = gameCanvas.a_15.s;
                gameCanvas.c();
                gameCanvas.a(gameCanvas.d_6, (byte) 1);
                gameCanvas.repaint();
            }
        } else {
            // The a_15.a != 1 test already excludes i_5 here, so the inner check always passes.
            if (gameCanvas.a_15.a != 1 && !gameCanvas.a_15.i_5) {
                if (!gameCanvas.a_15.i_5) {
                    if (select == 0) {
                        gameCanvas.a_13.A_2 = false;
                        if (!gameCanvas.a_15.q_2) {
                            gameCanvas.a_13.b = 0;
                            gameCanvas.a_13.r = 0;
                            gameCanvas.a_13.w = 0;
                            gameCanvas.a_15.r_2 = false;
                            gameCanvas.a_13.a(61, 77);
                            gameCanvas.a_12.a(86, 0);
                            gameCanvas.a_14.a(59, 0);
                            gameCanvas.a_13.s_2 = false;
                            if (gameCanvas.a_13.b_2) {
                                gameCanvas.a_13.b_2 = false;
                            }
                            gameCanvas.g_2 = true;
                            gameCanvas.E_2 = false;
                            if (isOnline) {
                                send_msg("rs d");
                            }
                            screen = "canvas";
                            gameCanvas.repaint();
                            gameCanvas.serviceRepaints();
                        }
                        if (gameCanvas.a_15.n_2 || gameCanvas.a_15.l_3 || gameCanvas.a_15.y_2) {
                            gameCanvas.r_2 = true;
                        }
                        gameCanvas.a_15.r = 0;
                        if (gameCanvas.Q) {
                            gameCanvas.a_15.c();
                        } else {
                            gameCanvas.a_15.b();
                        }

                        // If the current player h is in b_7, w becomes 2. If it is in c_6, w
                        // becomes 1. Only the first match in each list is removed.
                        for (short t = 0; t < gameCanvas.a_15.b_7.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.a_15.b_7.elementAt(t)).shortValue()) == gameCanvas.a_15.h) {
                                gameCanvas.a_15.w = 2;
                                gameCanvas.a_15.b_7.removeElement(new Integer(gameCanvas.a_15.h));
                                break;
                            }
                        }
                        for (short t = 0; t < gameCanvas.a_15.c_6.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.a_15.c_6.elementAt(t)).shortValue()) == gameCanvas.a_15.h) {
                                gameCanvas.a_15.w = 1;

                                gameCanvas.a_15.c_6.removeElement(new Integer(gameCanvas.a_15.h));
                                break;
                            }
                        }
                        return;

                    } else if (select == 1) {

                        gameCanvas.a_13.s_2 = false;
                        gameCanvas.a_15.r_2 = false;
                        gameCanvas.a_15.r = 0;
                        gameCanvas.a_15.a_9.removeElement(new Integer(gameCanvas.a_15.h));
                        gameCanvas.a_15.i_3[gameCanvas.a_15.i] = false;
                        gameCanvas.a_15.c_5[gameCanvas.a_15.i] = false;
                        gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                        gameCanvas.a_15.d_4 = true;
                        screen = "stats";
                        gameCanvas.repaint();
                        return;
                    } else if (select == 2) {

                        gameCanvas.a_15.r_2 = true;
                        screen = "menu";
                        if (gameCanvas.a_15.a == 1) {
                            gameCanvas.a(gameCanvas.d_6, (byte) 12);
                        } else {
                            gameCanvas.a(gameCanvas.d_6, (byte) 13);
                        }
                        gameCanvas.repaint();
                    } else if (select == 3) {
                        if (!isOnline) {
                            save_stats();
                        } else {
                            gameCanvas.E_2 = true;
                            screen = "menu";
                            gameCanvas.O = true;
                            gameCanvas.v_4 = gameCanvas.s_4;
                            gameCanvas.w_4 = gameCanvas.t_3;
                            gameCanvas.x_4 = gameCanvas.a_15.s;
                            gameCanvas.c();
                            gameCanvas.a(gameCanvas.d_6, (byte) 1);
                            gameCanvas.repaint();
                        }
                        return;
                    } else if (select == 4) {
                        gameCanvas.E_2 = true;
                        screen = "menu";
                        gameCanvas.O = true;
                        gameCanvas.v_4 = gameCanvas.s_4;
                        gameCanvas.w_4 = gameCanvas.t_3;
                        gameCanvas.x_4 = gameCanvas.a_15.s;
                        gameCanvas.c();
                        gameCanvas.a(gameCanvas.d_6, (byte) 1);
                        gameCanvas.repaint();
                    }

                }
            } else {

                if (select == 0) {

                    gameCanvas.a_13.A_2 = false;

                    if (gameCanvas.a_15.i_5 == false && gameCanvas.a_15.q_2 == false) {

                        gameCanvas.a_15.r_2 = false;
                        gameCanvas.a_13.b = 0;
                        gameCanvas.a_13.r = 0;
                        gameCanvas.a_13.w = 0;
                        gameCanvas.a_12.a(86, 0);
                        gameCanvas.a_14.a(59, 0);
                        gameCanvas.a_13.s_2 = false;
                        if (gameCanvas.a_13.b_2) {
                            gameCanvas.a_13.b_2 = false;
                        }
                        gameCanvas.g_2 = true;
                        gameCanvas.E_2 = false;
                        if (isOnline) {
                            send_msg("io d");
                        }
                        screen = "canvas";
                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                        if (gameCanvas.a_15.n_2 || gameCanvas.a_15.l_3 || gameCanvas.a_15.y_2) {
                            gameCanvas.r_2 = true;
                        }
                        if (!isOnline) {
                            if (gameCanvas.Q) {

                                gameCanvas.a_15.c();
                            } else {
                                gameCanvas.a_15.b();
                            }
                        }
                        if (inMatch) {
                            inMatch = false;
                        }
                        for (short t = 0; t < gameCanvas.a_15.b_7.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.a_15.b_7.elementAt(t)).shortValue()) == gameCanvas.a_15.h) {
                                gameCanvas.a_15.w = 2;

                                gameCanvas.a_15.b_7.removeElement(new Integer(gameCanvas.a_15.h));

                                break;
                            }
                        }
                        for (short t = 0; t < gameCanvas.a_15.c_6.size(); t++) {
                            short playerToAdd;
                            if ((playerToAdd = ((Integer) gameCanvas.a_15.c_6.elementAt(t)).shortValue()) == gameCanvas.a_15.h) {
                                gameCanvas.a_15.w = 1;

                                gameCanvas.a_15.c_6.removeElement(new Integer(gameCanvas.a_15.h));
                                break;
                            }
                        }
                    }
                    if (gameCanvas.a_15.i_5 && !gameCanvas.a_15.q_2 && gameCanvas.O == false) {
                        if (!gameCanvas.Q) {
                            gameCanvas.a_15.v = gameCanvas.a_15.k;
                        }
                        if (gameCanvas.a_15.f_3 == false) {
                            if (gameCanvas.a_15.a == 2) {
                                gameCanvas.a_15.a = 1;
                            } else {
                                gameCanvas.a_15.a = 2;
                            }
                        }
                        gameCanvas.a_15.f_3 = false;
                        if (!gameCanvas.Q) {
                            gameCanvas.e();
                        }

                        gameCanvas.a_15.a();
                        gameCanvas.r_2 = true;
                        gameCanvas.a_15.l_3 = true;
                        if (gameCanvas.Q && gameCanvas.a_15.p == 3) {
                            gameCanvas.a_15.m_2 = true;
                        }
                        gameCanvas.a_15.n_2 = false;
                        gameCanvas.g_2 = true;
                        gameCanvas.E_2 = false;
                        if (isOnline) {
                            send_msg("io d");
                        }
                        screen = "canvas";
                        gameCanvas.repaint();
                        gameCanvas.serviceRepaints();
                        gameCanvas.a_15.i_5 = false;
                        gameCanvas.a_15.l_3 = true;
                        if (gameCanvas.Q && gameCanvas.a_15.p == 3) {
                            gameCanvas.a_15.m_2 = true;
                        }
                        gameCanvas.a_15.B = false;
                        recordStore.a_10 = false;
                    }
                    return;
                } else if (select == 1) {
                    if (gameCanvas.a_15.i_5) {

                        gameCanvas.a_15.r_2 = true;
                        screen = "menu";
                        if (gameCanvas.a_15.a == 1) {
                            gameCanvas.a(gameCanvas.d_6, (byte) 12);
                        } else {
                            gameCanvas.a(gameCanvas.d_6, (byte) 13);
                        }
                        gameCanvas.repaint();
                        return;
                    } else {
                        if (!gameCanvas.Q) {
                            screen = "menu";
                            if (gameCanvas.a_15.a == 1) {
                                gameCanvas.a(gameCanvas.d_6, (byte) 12);
                            } else {
                                gameCanvas.a(gameCanvas.d_6, (byte) 13);
                            }
                            gameCanvas.a_15.r_2 = true;
                            gameCanvas.repaint();
                            return;
                        } else if (gameCanvas.Q) {
                            // In Q mode, reaching u > t ends this stage. p advances, and the
                            // matching a_13 method runs for stages 1 to 3.
                            if (gameCanvas.a_15.u > gameCanvas.a_15.t) {

                                if (gameCanvas.a_15.a == 1) {
                                    gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                                }
                                if (gameCanvas.a_15.a == 2) {
                                    gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
                                }

                                gameCanvas.s_2 = false;
                                gameCanvas.a_15.l_3 = false;
                                gameCanvas.a_15.i_5 = true;
                                gameCanvas.a_15.B = true;
                                gameCanvas.a_15.p++;
                                gameCanvas.a_15.E = true;
                                gameCanvas.s_2 = true;
                                gameCanvas.a_15.c_4 = true;
                                gameCanvas.a_15.b_4 = false;
                                gameCanvas.a_15.a_7 = false;
                                if (gameCanvas.a_15.p == 1) {

                                    gameCanvas.a_13.e_2();
                                } else if (gameCanvas.a_15.p == 2) {
                                    gameCanvas.a_13.f_2();
                                } else if (gameCanvas.a_15.p == 3) {
                                    gameCanvas.a_13.g_3();
                                }
                                screen = "stats";
                                gameCanvas.repaint();
                                return;
                            } else {
                                if (!gameCanvas.Q) {
                                    gameCanvas.E_2 = true;
                                    screen = "menu";
                                    gameCanvas.O = true;
                                    gameCanvas.a(gameCanvas.d_6, (byte) 1);
                                    gameCanvas.repaint();


                                    return;
                                }
                            }
                        }
                    }
                } else if (select == 2) {

                    if (gameCanvas.a_15.i_5) {
                        gameCanvas.E_2 = true;
                        screen = "menu";
                        gameCanvas.O = true;
                        gameCanvas.a(gameCanvas.d_6, (byte) 1);
                        gameCanvas.repaint();
                        return;

                    } else {
                        // A local save happens only in a normal offline match outside menu 25.
                        // Every other case goes to the stats or the main menu.
                        if (!gameCanvas.a_15.n_2 && !gameCanvas.Q && !isOnline && gameCanvas.d_6 != 25) {
                            save_stats();

                        } else {
                            if (gameCanvas.Q) {
                                if (gameCanvas.a_15.a == 1) {
                                    gameCanvas.a(gameCanvas.d_6, (byte) 12);
                                } else {
                                    gameCanvas.a(gameCanvas.d_6, (byte) 13);
                                }
                                gameCanvas.a_15.r_2 = true;
                                gameCanvas.repaint();

                            } else {
                                gameCanvas.E_2 = true;
                                screen = "menu";
                                gameCanvas.O = true;

                                gameCanvas.a(gameCanvas.d_6, (byte) 1);
                                gameCanvas.repaint();
                            }
                        }

                    }
                } else if (select == 3) {
                    if (gameCanvas.Q && !gameCanvas.a_15.i_5) {
                        save_stats();
                    } else {
                        gameCanvas.E_2 = true;
                        screen = "menu";
                        gameCanvas.O = true;
                        gameCanvas.v_4 = gameCanvas.s_4;
                        gameCanvas.w_4 = gameCanvas.t_3;
                        gameCanvas.x_4 = gameCanvas.a_15.s;
                        gameCanvas.c();
                        gameCanvas.a(gameCanvas.d_6, (byte) 1);
                        gameCanvas.repaint();
                    }
                    return;
                } else if (select == 4) {
                    gameCanvas.E_2 = true;
                    screen = "menu";
                    gameCanvas.O = true;
                    gameCanvas.v_4 = gameCanvas.s_4;
                    gameCanvas.w_4 = gameCanvas.t_3;
                    gameCanvas.x_4 = gameCanvas.a_15.s;
                    gameCanvas.c();
                    gameCanvas.a(gameCanvas.d_6, (byte) 1);
                    gameCanvas.repaint();
                }
            }
        }
    }

    /**
     * The key meaning depends on a_15.a. The same key shows the other team's statistics when the
     * sides are swapped.
     */
    public void sel_stats(int key) {
        gameCanvas.a_15.r_2 = true;
        if (gameCanvas.a_15.a == 1) {
            if (key == 0) {

                gameCanvas.a_15.c_4 = true;
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 1) {

                gameCanvas.a_15.c_4 = false;
                gameCanvas.a_15.b_4 = true;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 2) {
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.a_7 = true;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            }
        } else {
            if (key == 0) {
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.c_4 = false;
                gameCanvas.a_15.a_7 = true;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                gameCanvas.a_15.d_4 = false;
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 1) {

                gameCanvas.a_15.c_4 = true;
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 2) {
                gameCanvas.a_15.b_4 = true;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.c_4 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
                screen = "stats";
                gameCanvas.repaint();
            }
        }
    }

    /**
     * With a_15.a == 1, key 0 opens menu 29 and keys 1 to 3 show statistics. Otherwise key 1
     * switches d, notifies the peer when online, and resumes play.
     */
    public void sel_option_menu(int key) {
        if (gameCanvas.a_15.a == 1) {
            if (key == 1) {
                gameCanvas.a_15.c_4 = true;
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 2) {
                gameCanvas.a_15.c_4 = false;
                gameCanvas.a_15.b_4 = true;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 3) {
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.a_7 = true;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
                screen = "stats";
                gameCanvas.repaint();
                return;
            } else if (key == 0) {
                screen = "menu";
                gameCanvas.a(gameCanvas.d_6, (byte) 29);
                gameCanvas.repaint();
                return;
            }
        } else {
            if (key == 0) {
                screen = "menu";
                gameCanvas.a(gameCanvas.d_6, (byte) 29);
                gameCanvas.repaint();
                return;
            } else if (key == 1) {
                gameCanvas.a_12.a(86, 0);
                gameCanvas.a_14.a(59, 0);
                if (gameCanvas.a_13.b_2) {
                    gameCanvas.a_13.b_2 = false;
                }

                if (gameCanvas.a_15.d == 1) {
                    gameCanvas.a_15.d = 2;
                } else {
                    gameCanvas.a_15.d = 1;
                }
                if (isOnline) {
                    send_msg("sc " + gameCanvas.a_15.d + "|");
                }
                gameCanvas.a_13.b = 0;
                gameCanvas.a_13.B = 0;
                if (isOnline) {
                    send_msg("io d");
                }
                gameCanvas.a_5.a();
                screen = "canvas";
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
                gameCanvas.g_2 = true;


                return;

            } else if (key == 2) {
                gameCanvas.a_15.c_4 = true;
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 3) {
                gameCanvas.a_15.b_4 = false;
                gameCanvas.a_15.c_4 = false;
                gameCanvas.a_15.a_7 = true;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
                gameCanvas.a_15.d_4 = false;
                screen = "stats";
                gameCanvas.repaint();
                return;

            } else if (key == 4) {
                gameCanvas.a_15.b_4 = true;
                gameCanvas.a_15.a_7 = false;
                gameCanvas.a_15.c_4 = false;
                gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
                screen = "stats";
                gameCanvas.repaint();
            }
        }
    }

    /**
     * 0 maps to 1 and 1 maps to 2. Every other value, including negatives, maps to 3.
     */
    public void field_select(int select) {
        if (select == 0) {
            gameCanvas.a_14.a(1);
        } else if (select == 1) {
            gameCanvas.a_14.a(2);
        } else {
            gameCanvas.a_14.a(3);
        }
        screen = "menu";
        gameCanvas.repaint();

    }

    /**
     * Each key sets a full combination of modes, so no flag from an earlier choice carries over.
     * menuPending is always cleared first.
     */
    public void play_menu(int key) {
        menuPending = false;
        if (key == 0) {
            teamMode = false;
            gameCanvas.t_4 = 0;
            gameCanvas.a_15.y_2 = false;
            gameCanvas.a_15.n_2 = false;
            gameCanvas.a_15.F = false;
            quickPlay = false;
            gameCanvas.Q = false;
            gameCanvas.repaint();
        } else if (key == 3) {
            quickPlay = false;
            teamMode = false;
            gameCanvas.t_4 = 0;
            gameCanvas.a_15.n_2 = true;
            gameCanvas.a_15.y_2 = false;
            gameCanvas.a_15.F = false;
            gameCanvas.s_4 = (short) 0;
            gameCanvas.t_3 = (short) 1;
            gameCanvas.Q = false;
            gameCanvas.repaint();
        } else if (key == 4) {
            gameCanvas.a_15.n_2 = false;
            quickPlay = false;
            teamMode = true;
            gameCanvas.t_4 = 0;
            gameCanvas.a_15.F = false;
            gameCanvas.a_15.y_2 = true;
            gameCanvas.s_4 = (short) 0;
            gameCanvas.t_3 = (short) 1;
            gameCanvas.repaint();
            gameCanvas.Q = false;
        } else if (key == 5) {
            gameCanvas.a_15.F = false;
            gameCanvas.Q = false;
            teamMode = true;
            quickPlay = true;
            gameCanvas.s_4 = (short) 0;
            gameCanvas.t_3 = (short) 1;
            gameCanvas.repaint();
        } else if (key == 1) {
            // Q mode takes its overs value from the stored g.
            gameCanvas.a_15.a_10 = recordStore.g;
            gameCanvas.t_4 = 0;
            gameCanvas.a_15.y_2 = false;
            gameCanvas.a_15.F = false;
            quickPlay = false;
            teamMode = false;
            gameCanvas.Q = true;
            gameCanvas.repaint();
        } else if (key == 2) {

            teamMode = false;
            gameCanvas.t_4 = 0;
            gameCanvas.a_15.y_2 = false;
            gameCanvas.a_15.n_2 = false;
            gameCanvas.a_15.F = true;
            quickPlay = false;
            gameCanvas.Q = false;
            gameCanvas.repaint();
        }
    }

    /**
     * Clears both swap slots to -1, meaning nothing is selected, before loading the squad. Only an
     * online host announces "sp".
     */
    public void select_players() {
        gameCanvas.r_4 = 0;
        gameCanvas.c_8[0] = -1;
        gameCanvas.c_8[1] = -1;
        gameCanvas.a_15.a(gameCanvas.c_9[gameCanvas.s_4]);
        gameCanvas.q_4 = 0;
        gameCanvas.r_3 = 0;
        gameCanvas.s_3 = 13;
        gameCanvas.repaint();
        if (isOnline && isHost) {
            send_msg("sp |");
        }
    }

    /**
     * A swap is made when both players are of type 2 or 4, when both indices are below 11, or when
     * neither is of type 2 or 4. Either way, both slots are reset to -1 afterwards.
     */
    public void Swap_players() {
        byte type1 = gameCanvas.a_15.a_11[gameCanvas.c_8[0]];
        byte type2 = gameCanvas.a_15.a_11[gameCanvas.c_8[1]];

        if ((((type1 == 2) || (type1 == 4)) && ((type2 == 2) || (type2 == 4)))
                || (gameCanvas.c_8[0] < 11 && gameCanvas.c_8[1] < 11)
                || ((type1 != 2) && (type1 != 4) && (type2 != 2) && (type2 != 4))) {

            String temp = gameCanvas.a_15.b_2[gameCanvas.c_8[0]];
            boolean temp1 = gameCanvas.a_15.d_5[gameCanvas.c_8[0]];
            boolean temp2 = gameCanvas.a_15.g_5[gameCanvas.c_8[0]];
            short temp3 = gameCanvas.a_15.i_4[gameCanvas.c_8[0]];
            byte temp4 = gameCanvas.a_15.a_11[gameCanvas.c_8[0]];

            gameCanvas.a_15.b_2[gameCanvas.c_8[0]] = gameCanvas.a_15.b_2[gameCanvas.c_8[1]];
            gameCanvas.a_15.d_5[gameCanvas.c_8[0]] = gameCanvas.a_15.d_5[gameCanvas.c_8[1]];
            gameCanvas.a_15.g_5[gameCanvas.c_8[0]] = gameCanvas.a_15.g_5[gameCanvas.c_8[1]];
            gameCanvas.a_15.i_4[gameCanvas.c_8[0]] = gameCanvas.a_15.i_4[gameCanvas.c_8[1]];
            gameCanvas.a_15.a_11[gameCanvas.c_8[0]] = gameCanvas.a_15.a_11[gameCanvas.c_8[1]];

            gameCanvas.a_15.b_2[gameCanvas.c_8[1]] = temp;
            gameCanvas.a_15.d_5[gameCanvas.c_8[1]] = temp1;
            gameCanvas.a_15.g_5[gameCanvas.c_8[1]] = temp2;
            gameCanvas.a_15.i_4[gameCanvas.c_8[1]] = temp3;
            gameCanvas.a_15.a_11[gameCanvas.c_8[1]] = temp4;

        }


        gameCanvas.c_8[0] = -1;
        gameCanvas.c_8[1] = -1;
        gameCanvas.repaint();
    }

    /**
     * In Q mode, an a_10 of 0 defaults to 30 overs. Online, only the host sends "os", while both
     * sides run a_15.e().
     */
    public void odi_sel() {
        if (gameCanvas.Q) {
            if (gameCanvas.a_15.a_10 == 0) {
                gameCanvas.a_15.a_10 = 30;
            }
            gameCanvas.a_15.s = (short) gameCanvas.a_15.a_10;
        } else if (isOnline) {
            gameCanvas.a(gameCanvas.d_6, (byte) 5);

        }
        gameCanvas.repaint();
        if (gameCanvas.t_4 == 0) {
            gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.s_4]);
        } else if (gameCanvas.t_4 == 1) {
            gameCanvas.a_15.b(gameCanvas.c_9[gameCanvas.t_3]);
        }
        if (isOnline && isHost) {
            send_msg("os d");
        }
        if (isOnline) {
            gameCanvas.a_15.e();
        }
    }

    /**
     * Index 0 to 3 maps to 5, 10, 25 and 50 overs. Any other index leaves s unchanged.
     */
    public void overs_sel() {
        if (this.oversIndex == 0) {
            gameCanvas.a_15.s = 5;
        } else if (this.oversIndex == 1) {
            gameCanvas.a_15.s = 10;
        } else if (this.oversIndex == 2) {
            gameCanvas.a_15.s = 25;
        } else if (this.oversIndex == 3) {
            gameCanvas.a_15.s = 50;
        }

        if (gameCanvas.a_15.F) {
            oversSelected = true;
        }
        if (isOnline) {
            gameCanvas.a(gameCanvas.d_6, (byte) 6);
        }
        gameCanvas.repaint();
        if (isOnline && isHost) {
            send_msg("tm " + gameCanvas.a_15.s + "|");
        }

    }

    /**
     * When offline or hosting, a(20) is called again and the first result is discarded. A result
     * of 0 to 4 or 10 to 14 takes the first branch, which online makes this host the caller with R
     * set.
     */
    public void toss_sel() {
        short toss = gameCanvas.a(20);
        if (!isOnline || isHost) {
            toss = gameCanvas.a(20);
        }
        if (((toss >= 0 && toss < 5) || (toss >= 10 && toss < 15))) {
            if (isOnline && isHost) {
                gameCanvas.R = true;
                send_msg("td l|");
            }
            screen = "menu";
            gameCanvas.a(gameCanvas.d_6, (byte) 7);
            gameCanvas.repaint();
        } else {
            short toss2;
            // An online guest does nothing here and waits for "td" from the host.
            if (isOnline) {
                if (isHost) {
                    gameCanvas.R = false;
                    screen = "menu";
                    gameCanvas.a(gameCanvas.d_6, (byte) 7);
                    gameCanvas.repaint();
                    send_msg("td w|");
                }
            } else {
                // Offline, a second draw in the same ranges decides L or M, which loss_toss then
                // reads.
                if ((toss2 = gameCanvas.a(20)) >= 0 && toss2 < 5
                        || (toss2 >= 10 && toss2 < 15)) {
                    gameCanvas.L = true;
                    gameCanvas.M = false;
                } else {
                    gameCanvas.M = true;
                    gameCanvas.L = false;
                }

                screen = "menu";
                gameCanvas.a(gameCanvas.d_6, (byte) 22);
                gameCanvas.repaint();
            }
        }
    }

    public void loss_toss() {
        screen = "canvas";
        // L makes the user side 2. Otherwise it is 1.
        if (gameCanvas.L) {
            gameCanvas.E_2 = false;
            gameCanvas.a_15.a = 2;
            recordStore.e_4 = false;
            gameCanvas.a();
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
        } else {
            gameCanvas.E_2 = false;
            gameCanvas.a_15.a = 1;
            recordStore.e_4 = false;
            gameCanvas.a();
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
        }
    }

    /**
     * Decision 0 makes the user side 1 and any other decision makes it 2. Online, nothing happens
     * here.
     */
    public void win_toss(int decision) {
        screen = "canvas";
        if (!isOnline) {
            if (decision == 0) {
                gameCanvas.a_15.a = 1;
                recordStore.e_4 = false;
                gameCanvas.a();
                gameCanvas.repaint();
                gameCanvas.serviceRepaints();
            } else {
                gameCanvas.a_15.a = 2;
                recordStore.e_4 = false;
                gameCanvas.a();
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
}
