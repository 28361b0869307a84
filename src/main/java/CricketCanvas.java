import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import java.io.InputStream;

/**
 * Full-screen Nokia canvas that also serves as the game thread's Runnable. The constructor starts
 * that thread only as its last step.
 */
public final class CricketCanvas extends FullCanvas implements Runnable {

	public int screenWidth = 320;
	public int screenHeight = 240;
	public boolean isPaused = false;
	public int backgroundColor = 5673375;
	public int lineColor = 7040879;
	public String statusText;
	public String awayTeamName;
	public boolean confirmPending;

	public boolean exitPending = false;
	public MidiPlayer screenManager;
	public int extrasTotal = 0;
	public cricket midlet;
	public String inputText = "";
	public int oversBowled;
	public boolean helpShown = false;
	public short ballSpeed = 176;
	public short batterY = 208;
	public Thread gameThread;
	public Random random = new Random();
	public boolean inputReady = true;
	public boolean battingMode = true;
	public boolean active = false;
	public Font smallFont;
	public Font bigFont;
	public boolean hadWicket;
	public boolean hasPrevPage;

    public boolean hasTransition = false;
	public int creditX;
	public boolean ballDelivered;
	public boolean bowlPending;
	public int fielderX;
	public int fielderY;
	public Image ballImage;
	public Image ballTrailImage;
	public Image groundImage;
	public Image ballSmallImage;
	public Image ballHitImage;
	public Image pitchImage;
	public Image ballInterOldImage;
	public Image ballIconImage;
	public Image frameImage;
	public Image ballsBarImage;
	public Image ballBarImage;
	public Image fielderSheet;
	public Image ballLargeImage;
	public Image arrowSmallImage;
	public Image cupImage;
	public Image batsmanLogo;
	public Image iccLogo;
	public Image statsImage;
	public Image iconImage;
	public Image crowdImage;
	public Image bannerImage;
	public Image runupImage;
	public Image fieldImage;
	public Image stadiumImage;
	public Image outImage;
	public Image buttonImage;
	public Image button2Image;
	public Image bowlerShadowImage;
	public int menuStartY;
	public int menuItemY;
	public ActionPanel fielders;
	public GameState matchState;
	public keeper animator;
	public Innings matchState2;
	public short ballX;
	public short ballY;
	public boolean ballCaught;
	public short ballTargetX;
	public short ballTargetY;
	public short ballWidth;
	public short ballHeight;
	public short ballStep;
	public boolean ballBounced;
	public short bounceCount;
	public boolean ballAtEnd;
	public boolean ballMissed;
	public short markerX;
	public short markerY;
	public boolean shotPlayed;
	public boolean shotChosen;
	public boolean showCursor;
	public boolean shotReleased;
	public short cursor;
	public short highlightX;
	public short highlightY;
	public short fieldPositions[];
	public boolean fielderMoving;
	public short ballCount;
    public short buttonY = 208;
	public BallController ballController;
	public Vector messageQueue;
	public int commentaryIndex;
	public boolean offlineMode;
	public boolean inputLocked;
	public boolean confirmExit;
	public boolean transitionEnabled;
	public boolean bowlingPhase;
	public Image pressBoxImage;
	public Image flagImage;
	public Image backgroundImage;
	public Image arrowImage;
	public Image arrowMenuImage;
	public String configTable[][] = new String[33][12];
	public boolean helpVisible;
	public static byte difficultyLevel;
	public static byte firstItemIndex;
	public byte currentItem;
	public byte screenId;
	public int currentItemY;
	public int cursorOffset;
	/**
	 * One entry per screen id, 33 in all, with entry 0 set to 0. The contents match
	 * itemCountPerScreen, but the two are separate arrays, so editing one does not change the
	 * other.
	 */
	public static byte maxIndexTable[] = {
	  0, 8, 6, 1, 1, 4, 2, 2, 4, 4, 
	  4, 5, 3, 3, 5, 2, 3, 6, 5, 2, 
	  2, 2, 2, 1, 1, 3, 1, 1, 2, 1, 
	  1, 2, 1
	};
	public byte buttonFlags[];
	public byte cursorPos[];
	public static byte itemCountPerScreen[] = {
	  0, 8, 6, 1, 1, 4, 2, 2, 4, 4, 
	  4, 5, 3, 3, 5, 2, 3, 6, 5, 2, 
	  2, 2, 2, 1, 1, 3, 1, 1, 2, 1, 
	  1, 2, 1
	};
	public byte cursorMin[];
	/**
	 * Evenly spaced at 13: entry i is 110 + 13*i, so entry 0 is 110 and entry 7 is 201.
	 */
	public short ballScores[] = {
	  110, 123, 136, 149, 162, 175, 188, 201
	};
	public String menuLabels[];
	public boolean ballHit;
	public boolean blinkOn;
	public boolean leavingMenu;
	public boolean gameSaved;
	public boolean exitRequested;
	public boolean batting;
	public boolean clockRunning;
	public boolean prevPageShown;
	public boolean finished;
	public boolean batsmanRequested;
	public int fieldSettingIndex;
	/**
	 * Indexed by fieldSettingIndex, so valid values are 0 to 2.
	 */
	public String fieldLabels[] = {
	  "ATTACKING", "AGGRESSIVE", "DEFENSIVE"
	};
	public int runsScored;
	public int innings;
	public int playerCount;
	public int maxVisible;
	public short captainIndexes[] = {
	  -1, -1
	};
	public short currentBowler;
	/**
	 * Parallel to playerNames by position. Index 0 is "INDIA" and "IND", which are the defaults
	 * for homeTeam.
	 */
	public String teamNames[] = {
	  "INDIA", "PAKISTAN", "SOUTH AFRICA", "AUSTRALIA", "WEST INDIES", 
	  "ENGLAND", "SRI LANKA", "NEW ZEALAND", "ZIMBABWE", "BANGLADESH"
	};
	public String playerNames[] = {
	  "IND", "PAK", "RSA", "AUS", "WI", 
	  "ENG", "SL", "NZL", "ZIM", "BAN"
	};
	public short homeTeam;
	public short awayTeam;
	public int teamSelect;
	/**
	 * Each of these orderings is a permutation of 0..7, so each value is used exactly once.
	 */
	public short fieldOrder1[] = {
	  3, 0, 1, 4, 2, 7, 6, 5
	};
	public short batterOrder[] = {
	  3, 0, 1, 4, 2, 7, 6, 5
	};
	public short fieldOrder3[] = {
	  0, 1, 2, 3, 4, 5, 6, 7
	};
	/**
	 * Eight rows of eight. Each row is an ordering of 0..7 that begins with its own row number.
	 * For example, row 2 is 2,7,6,5,3,0,1,4.
	 */
	public short fieldPlacements[] = {
	  0, 1, 3, 4, 2, 7, 6, 5, 1, 0,
	  3, 4, 2, 7, 6, 5, 2, 7, 6, 5,
	  3, 0, 1, 4, 3, 0, 1, 4, 2, 7,
	  6, 5, 4, 0, 3, 1, 2, 7, 6, 5,
	  5, 2, 7, 6, 3, 0, 1, 4, 6, 2,
	  7, 5, 3, 0, 1, 4, 7, 2, 6, 5,
	  3, 0, 1, 4
	};
	public short selectedArea;
	public boolean ready;
	public boolean battingAuto;
	public int savedOption;
	public boolean started;
	public boolean electedBat;
	public boolean electedBowl;
	public boolean gameRunning;
	public boolean sceneRequested;
	public int difficulty;
	public int overIndex;
	public int matchMode;
	public short playerScoreX;
	public short playerScoreY;
	public short playerAverage;
	public String squadNames[];
	public boolean playerOut[];
	public boolean selectedFlags[];
	public short playerRuns[];
	public byte playerBalls[];
	public KitSpriteLoader fonts;
	public Image batsmanSprite;
	public Image bowlerSprite;
	public Image fielderSprite;
	public Image keeperSprite;
	public Image runnerSprite;
	public static Vector aboutLines;
	public byte aboutScroll;
	public int hintTimer;
	public static byte linesPerPage;
	public int messageTimer;
	public int introFrames;
	public GameController controller;
	public boolean gameStarted;
    public boolean resumeRequested = false;
	public boolean exitFlag;
	public boolean paused;
	public int frameCounter;
	public int scrollX;
	public int scrollStartX;
	public int scrollLimit;
	public boolean destroyed;
	public boolean dialogOpen;
    public int selectedIndex = 0;
	public boolean backDisabled;
	/**
	 * Forty entries, all multiples of 10 between 10 and 40.
	 */
	public int shotDelays[] = {
	  30, 20, 40, 30, 10, 20, 30, 30, 20, 10, 
	  30, 10, 30, 20, 20, 30, 30, 40, 30, 30, 
	  30, 20, 40, 30, 30, 30, 30, 40, 30, 20, 
	  20, 30, 30, 20, 20, 20, 40, 30, 20, 20
	};
	public boolean bowlingMenuOpen;
	public boolean continuePromptOpen;
	public boolean inningsOver;
	public boolean gameOver;
	public boolean ignoreKeys;
	public int deliveryTimer;
	public int deliveryFrame;
	public boolean fixedHand;
	public boolean sweetSpot;

	static {
		short[] itemBaseY = {0, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195,
				195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195};
		aboutLines = null;
		linesPerPage = 9;
	}

	/**
	 * Construction order matters. matchState2 must exist before initComponents writes its
	 * fieldSetting. initGame runs before ballController is built. The thread starts last, so run()
	 * only ever sees fully set fields.
	 */
	public CricketCanvas(cricket midlet) {
		Font.getFont(0, 0, 0);
		// Face 0 is system, style 0 is plain and size 8 is small.
		smallFont = Font.getFont(0, 0, 8);
		// System face, style 2 (italic), size 0 (medium).
		bigFont = Font.getFont(0, 2, 0);
		hasPrevPage = true;
		hasTransition = true;
		creditX = -528;
		ballDelivered = false;
		bowlPending = false;
		fielderX = 32;
		fielderY = 56;
		menuStartY = 50;
		ballX = 82;
		ballY = 136;
		ballCaught = false;
		ballTargetX = 34;
		ballTargetY = 24;
		ballWidth = 16;
		ballHeight = 24;
		ballStep = 30;
		bounceCount = 0;
		markerX = 16;
		markerY = 38;
		short[] itemStartY = {0, 38, 90, 128, 167, 206, 259, 297, 337, 376, 431, 472, 514, 556, 599};
		byte[] itemOffsetX = {0, -4, -10, -5, -1, -4};
		new String();
		getWidth();
		showCursor = true;
		highlightX = 225;
		highlightY = 133;
		fieldPositions = new short[]{13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 13, 0, 12, 0,
				13, 0, 13, 0, 13, 0, 13, 0, 13};
		ballCount = 0;
		buttonY = 0;
		messageQueue = new Vector();
		commentaryIndex = 0;
		offlineMode = false;
		confirmExit = false;
		transitionEnabled = true;
		bowlingPhase = false;
		screenId = 1;
		cursorOffset = -91;
		byte[] itemSpacing = {17, 14, 12, 8, 6};
		buttonFlags = new byte[]{0, 1, 3, 3, 3, 3, 3, 1, 3, 1, 3, 1, 3, 3, 1, 3, 3, 3, 3, 3, 3, 3, 1, 3, 3, 3, 2, 3, 3, 3, 3, 3,
				3};
		// Sized from maxIndexTable so there is one cursor slot per screen id, 33 in all.
		// buttonFlags has the same length.
		cursorPos = new byte[maxIndexTable.length];
		cursorMin = new byte[maxIndexTable.length];
		leavingMenu = false;
		gameSaved = false;
		exitRequested = false;
		batting = false;
		clockRunning = false;
		prevPageShown = false;
		finished = false;
		batsmanRequested = false;
		fieldSettingIndex = 0;
		runsScored = 0;
		playerCount = 0;
		maxVisible = 13;
		currentBowler = 0;
		homeTeam = 0;
		awayTeam = 1;
		teamSelect = 0;
		selectedArea = 1;
		byte[] overResults = {0, 0, 0, 0, 0, 0, 0, 0};
		savedOption = 1;
		sceneRequested = false;
		String[] onOffLabels = {"ON", "OFF"};
		short[] timeOptions = {30, 60, 90};
		difficulty = 0;
		overIndex = 0;
		matchMode = 0;
		// The squad arrays have 11 slots each and share one index per player. selectedFlags has
		// 12.
		squadNames = new String[11];
		playerOut = new boolean[11];
		selectedFlags = new boolean[12];
		playerRuns = new short[11];
		// Stored as bytes, so a per-player count above 127 wraps negative.
		playerBalls = new byte[11];
		fonts = new KitSpriteLoader();
		short[][] batsmanPalette = {{0, -4039, -3274, -4036, -874, -55, -3223, -3169, -2353, -58, -4045, -769, -1, -1741, -820,
				-2404, -103, -922, -2452, -4096, -3220, -1693, -2461},
				{0, -4048, -4045, -4000, -874, -55, -3226, -2410, -2362, -58, -3823, -769, -1, -1741, -820, -2359, -106,
				-925, -2956, -4096, -3229, -1693, -2461},
				{0, -3790, -4080, -4045, -874, -55, -3774, -3997, -3434, -58, -4045, -769, -1, -1741, -820, -1863, -86,
				-668, -3773, -4096, -3501, -1693, -2461},
				{0, -3007, -2507, -1934, -874, -55, -1677, -318, -25, -58, -3006, -769, -1, -1741, -820, -1338, -106,
				-668, -858, -4096, -1422, -1693, -2461},
				{0, -3311, -3038, -1980, -874, -55, -2781, -2048, -991, -58, -4045, -769, -1, -2525, -820, -341, -103,
				-1177, -2251, -4096, -2048, -1693, -2461},
				{0, -2815, -2506, -1277, -874, -55, -2283, -1021, -203, -58, -3071, -769, -1, -2285, -820, -34, -103,
				-1450, -1530, -4096, -2046, -1693, -2461},
				{0, -4094, -3274, -4073, -874, -55, -3548, -2998, -2452, -58, -4045, -546, -1, -1741, -820, -1909, -103,
				-922, -2452, -4096, -3819, -1693, -2461},
				{0, -4078, -3274, -3276, -874, -55, -3259, -2986, -1911, -58, -3823, -769, -1, -1741, -820, -1075, -86,
				-684, -2729, -4096, -3804, -1693, -2461},
				{0, -4039, -3274, -4036, -874, -55, -3271, -3201, -2369, -58, -4045, -769, -1, -1741, -820, -2404, -86,
				-684, -2452, -4096, -3012, -1693, -2461},
				{0, -4064, -3274, -4060, -874, -55, -3823, -4030, -3211, -58, -4045, -769, -1, -1741, -820, -1863, -103,
				-922, -2970, -4096, -4047, -1693, -2461},
				{0, -3549, -3274, -2985, -874, -55, -2695, -1059, -1, -58, -4045, -530, -1, -1741, -820, -1893, -103,
				-922, -1621, -4096, -1621, -1693, -2461}};
		short[][] bowlerPalette = {{0, -922, -103, -1741, -4096, -3169, -3220, -2353, -4055, -1, -2461, -4034},
				{0, -922, -103, -1741, -4096, -2410, -3229, -2362, -4045, -1, -2461, -3226},
				{0, -922, -103, -1741, -4096, -3997, -3773, -3434, -3277, -1, -2461, -3790},
				{0, -922, -103, -1741, -4096, -318, -1422, -25, -3007, -1, -2461, -1934},
				{0, -922, -103, -1741, -4096, -2048, -2558, -991, -3566, -1, -2461, -2764},
				{0, -922, -103, -1741, -4096, -1021, -2046, -203, -3036, -1, -2461, -2763},
				{0, -922, -103, -1741, -4096, -2998, -3819, -2452, -4039, -1, -2461, -3548},
				{0, -922, -103, -1741, -4096, -2986, -3804, -1911, -3822, -1, -2461, -2712},
				{0, -922, -103, -1741, -4096, -3201, -3012, -2369, -4057, -1, -2461, -4034},
				{0, -922, -103, -1741, -4096, -4030, -4047, -3211, -3822, -1, -2461, -3514},
				{0, -922, -103, -1741, -4096, -1604, -2439, -1, -3548, -547, -2461, -3259}};
		short[][] fielderPalette = {{0, -922, -4055, -3220, -3169, -2353, -3271, -1741, -103, -4096, -4034, -3223, -1, -2734,
				-3991, -820},
				{0, -925, -4045, -3229, -2410, -2362, -4048, -1741, -103, -4096, -3755, -3226, -1, -2734, -3991, -820},
				{0, -922, -3806, -3773, -3997, -3434, -3790, -1741, -103, -4096, -3786, -3534, -1, -2734, -3991, -820},
				{0, -922, -2733, -1422, -318, -25, -3007, -1741, -103, -4096, -1934, -2188, -1, -2734, -3007, -820},
				{0, -922, -3566, -2558, -2048, -991, -3053, -1741, -103, -4096, -2763, -3293, -1, -2734, -3037, -820},
				{0, -922, -3036, -2046, -1021, -203, -2815, -1741, -103, -4096, -3566, -2779, -1, -2734, -2763, -820},
				{0, -922, -4055, -3819, -2998, -2452, -3545, -1741, -103, -4096, -3545, -3288, -1, -2734, -3991, -820},
				{0, -922, -3802, -3804, -2986, -1911, -3258, -1741, -103, -4096, -3823, -4077, -1, -2734, -3259, -820},
				{0, -922, -4055, -3012, -3201, -2369, -3271, -1741, -103, -4096, -3786, -4039, -1, -2734, -3991, -820},
				{0, -922, -3807, -4047, -4030, -3211, -4064, -1741, -103, -4096, -3786, -4080, -1, -2734, -3245, -820},
				{0, -922, -3532, -2149, -1604, -1, -3259, -1741, -103, -4096, -3786, -3258, -1, -2734, -3991, -820}};
		short[][] keeperPalette = {{0, -4039, -3274, -4034, -3169, -2353, -874, -58, -1, -3220, -1741, -922, -820, -103, -2404},
				{0, -4048, -3245, -3226, -2410, -2362, -874, -58, -1, -3229, -1741, -925, -820, -103, -2359},
				{0, -3790, -3274, -3227, -3997, -3434, -874, -58, -1, -3773, -1741, -922, -820, -103, -1863},
				{0, -3007, -3278, -2444, -318, -25, -874, -58, -1, -1422, -1741, -922, -1338, -103, -1352},
				{0, -3311, -3038, -2236, -2048, -991, -874, -58, -1, -2525, 1741, -1177, -564, -103, -341},
				{0, -2815, -2506, -2490, -1021, -203, -874, -58, -1, -2046, -1741, -922, -820, -103, -34},
				{0, -4094, -3274, -4073, -2998, -2452, -874, -1364, -1, -3819, -1741, -922, -820, -103, -1909},
				{0, -4078, -3274, -3532, -2729, -1911, -874, -58, -1, -3804, -1741, -684, -820, -103, -1075},
				{0, -4039, -3274, -4034, -3201, -2369, -874, -58, -1, -3012, -1741, -684, -820, -103, -2404},
				{0, -4064, -3274, -3245, -4030, -3211, -874, -58, -1, -4047, -1741, -922, -820, -103, -1863},
				{0, -3786, -3274, -2712, -2149, -1, -2149, -874, -58, -1621, -1741, -922, -820, -103, -2404}};
		short[][] runnerPalette = {{0, -4039, -4034, -4036, -3257, -3169, -2353, -4055, -2464, -1, -1725, -922, -617, -3220,
				-2404, -309, -2461},
				{0, -3775, -4064, -4048, -2953, -2410, -2362, -3534, -4077, -1, -1725, -922, -617, -3229, -1864, -309,
				-2461},
				{0, -3790, -3244, -3807, -3257, -3997, -3434, -3534, -4077, -1, -1725, -922, -617, -3773, -1863, -309,
				-2461},
				{0, -3007, -2206, -1934, -2507, -318, -25, -2764, -4077, -1, -1725, -922, -617, -1422, -1338, -309,
				-2461},
				{0, -3311, -2781, -3310, -2492, -2048, -991, -4096, -4077, -1, -1725, -922, -617, -2525, -341, -309,
				-2461},
				{0, -2815, -2525, -3566, -2491, -1021, -203, -3037, -4077, -1, -1725, -922, -617, -2046, -34, -309,
				-2461},
				{0, -4094, -4073, -3548, -3257, -2998, -2452, -3274, -4077, -1, -1725, -922, -617, -3819, -1909, -309,
				-2461},
				{0, -4078, -3002, -3549, -3257, -2986, -1911, -3274, -4077, -1, -1725, -922, -617, -3804, -1075, -309,
				-2461},
				{0, -4039, -4034, -4036, -3257, -3201, -2369, -3274, -4077, -1, -1725, -922, -617, -3012, -2404, -309,
				-2461},
				{0, -3550, -4060, -3276, -3257, -4030, -3211, -3532, -4077, -1, -1725, -922, -617, -4062, -2409, -309,
				-2461},
				{0, -3259, -2696, -2985, -2986, -2149, -1, -3552, -2149, -1, -1725, -922, -617, -1894, -1893, -309,
				-2461}};
		hintTimer = 260;
		messageTimer = 90;
		introFrames = 0;
		gameStarted = false;
		resumeRequested = false;
		exitFlag = false;
		paused = false;
		frameCounter = 0;
		// Scrolling starts at the canvas's right edge. The width is read here, before
		// setFullScreenMode(true) is called further down.
		scrollX = getWidth();
		scrollStartX = getWidth();
		bowlingMenuOpen = false;
		continuePromptOpen = false;
		inningsOver = false;
		gameOver = false;
		ignoreKeys = false;
		deliveryTimer = 50;
		deliveryFrame = 0;
		this.midlet = midlet;
		matchState2 = new Innings(this);
		setFullScreenMode(true);
		controller = new GameController(this);
		loadConfig("1.txt");
		initComponents();
		initGame();
		ballController = new BallController(this);
		// Replaces the default of 1 set above with the value held in the midlet's settings.
		savedOption = midlet.recordStore.oversPlayed;
		started = false;
		// Starting the thread after every field is assigned means run() never reads a default that
		// is about to be overwritten.
		gameThread = new Thread(this);
		gameThread.start();
	}

	/**
	 * Resets per-match display state before a match screen is shown. Sprites load only outside a
	 * test match (gameRunning) and outside a tournament (matchState2.hasBowled). Exactly one of
	 * confirmPending or exitPending is set on each call.
	 */
	public final void update()
	  {
	    // Cleared before the screen refresh so the refresh runs with the canvas marked inactive.
	    active = false;
	    screenManager.stop();
	    matchState2.ballCount = 0;
	    matchState.phase = 0;
	    matchState2.resetInnings();
	    if(!gameRunning && !matchState2.hasBowled)
	        loadSprites();
	    matchState2.chasing = false;
	    // Clears eight rows, so subNames, subRoles and subScores must each hold at least eight
	    // entries.
	    for(int i = 0; i < 8; i++)
	    {
	        matchState2.subNames[i] = "";
	        matchState2.subRoles[i] = "";
	        matchState2.subScores[i] = 0;
	    }

	    matchState2.selectedName = "";
	    if(matchState2.side == 1)
	    {
	        confirmPending = true;
	        return;
	    } else
	    {
	        exitPending = true;
	        return;
	    }
	}
  
	/**
	 * resumeRequested is set only after hideNotify has run at least once, because that is the only
	 * place shown that sets gameStarted.
	 */
	public final void showNotify() {
		if (gameStarted)
			resumeRequested = true;
		// Screens 8, 9, 10, 11, 14 and 25 are redrawn when the display comes back. Other screens
		// wait for their next regular refresh.
		if(screenId==9||screenId==11||screenId==10||screenId==14||screenId==25||screenId==8)
		{
			System.out.println("in menu no ");
			screenManager.stop();
		}
	}

	// Losing the display while the game canvas is shown acts like the right soft key.
	public final void hideNotify() {
		// Marks that the display has been lost once, so the next showNotify raises
		// resumeRequested.
		gameStarted = true;
		if(midlet.screen == "canvas")
		{			
			// active is cleared first, so the simulated key press is handled with the canvas
			// already inactive.
			active = false;
			keyPressed(-6);
		}
		screenManager.stop();
	}

	/**
	 * matchState2 was built in the constructor, so its matchPhase can be written here.
	 */
	private void initComponents() {
		fielders = new ActionPanel(this);
		animator = new keeper(this);
		matchState = new GameState(this);
		screenManager = new MidiPlayer(this);
		textRenderer = new BitmapFont(this);
		randomBelow(10);
		animator.set_fielders(1);
		fieldSettingIndex = 0;
		// Keeps the two copies in step. Index 0 selects "ATTACKING" in fieldLabels.
		matchState2.matchPhase = fieldSettingIndex;
	}

	/**
	 * Called once by the constructor, after initComponents. The parts it would prepare are
	 * already built there, and each match is set up by update(), so there is nothing left to do.
	 */
	private void initGame() {
	}

	/**
	 * Each image loads only while its field is null, so a repeat call fetches just what is still
	 * missing. System.gc() between decodes frees heap before the next image is created. If any
	 * load throws, the remaining loads are skipped: images already loaded are kept, and the later
	 * fields stay null.
	 */
	private void loadMenuImages() {
		try {
			if (backgroundImage == null) {
				backgroundImage = Image.createImage("/background.png");
			}
			System.gc();
			if (buttonImage == null) {
				buttonImage = Image.createImage("/button.png");
			}
			System.gc();
			if (button2Image == null) {
				button2Image = Image.createImage("/button2.png");
			}
			System.gc();
			if (batsmanLogo == null) {
				batsmanLogo = Image.createImage("/batsman_logo.png");
			}
			System.gc();
			if (iccLogo == null) {
				iccLogo = Image.createImage("/icc_logo.png");
			}
			System.gc();
			if (statsImage == null) {
				statsImage = Image.createImage("/stats.png");
			}
			System.gc();
			if (flagImage == null) {
				flagImage = Image.createImage("/flags.png");
			}
			System.gc();
			if (runupImage == null) {
				runupImage = Image.createImage("/runup.png");
			}
			System.gc();
			if (arrowImage == null) {
				arrowImage = Image.createImage("/arrow.png");
			}
			System.gc();
			if (arrowMenuImage == null) {
				arrowMenuImage = Image.createImage("/arrow_menu.png");
			}
			System.gc();
			return;
		} catch (Exception e) {
			System.out.println(new StringBuffer().append("in menu exception ").append(e).toString());
			return;
		}
	}
    public int frame;
    public short clipWidth = 176;
    public boolean running = true;
    public boolean systemStarted, loading, canvasActive;
    public Image ballImage2, wicketImage, titleImage2;
    public Image ballSprite, fielderImage, bowlerImage;
    public Image scoreboard, scoreIcon, unmuteBtn;
    public short bowlerSpeed;
    public boolean runReturning;
    public short runCount;
    public boolean runActive, atCrease;
    public boolean keysEnabled;
    public short ballDelay;
    public boolean runnerMoving;
    public short batsmanFrame, batsmanIndex;
    public boolean drawn;
    public Image splashBg;
    public Image batsmanWalkSprite;
    public boolean startMusic;
    public int creditOffset;

    /**
     * Each load replaces fontSet.images[0], so it is read straight after its own load. The null
     * checks keep sprites from an earlier call, although the load still runs.
     */
    private void loadSprites2() {
        fonts.loadSprite("bowler", 0);
        if (bowlerSprite == null) {
            bowlerSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("fielder", 0);
        if (fielderSprite == null) {
            fielderSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("batsman", 0);
        if (batsmanSprite == null) {
            batsmanSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("runner", 0);
        if (runnerSprite == null) {
            runnerSprite = fonts.spriteImages[0];
        }
        fonts.loadSprite("keeper", 0);
        if (keeperSprite == null) {
            keeperSprite = fonts.spriteImages[0];
        }

        System.gc();
    }

    private void loadFonts() {
        fonts.loadSprite("font10", 1);
        fonts.loadSprite("font10", 0);
        fonts.loadSprite("font10", 2);
        fonts.loadSprite("font10", 3);

        System.gc();
    }

    /**
     * Loads the images for the stage named by currentScreen and drops the previous stage's images
     * first, with System.gc() between loads to keep the peak heap low. The null checks mean
     * repeated calls load nothing twice.
     */
    private void loadImages2() {
        try {

            if (midlet.screen == "asksound") {
                loadFonts();

                // The intro images are released here so they can be collected before the dialog
                // images load.
                midlet.images[0] = null;
                midlet.images[1] = null;

                System.gc();

                if (backgroundImage == null) {
                    backgroundImage = Image.createImage("/background.png");
                }
                System.gc();
                if (batsmanLogo == null) {
                    batsmanLogo = Image.createImage("/batsman_logo.png");
                }
                System.gc();
                if (iccLogo == null) {
                    iccLogo = Image.createImage("/icc_logo.png");
                }
                System.gc();
            } else if (midlet.screen == "splash") {

                // The asksound dialog images are released before the splash image loads.
                backgroundImage = null;
                batsmanLogo = null;
                iccLogo = null;
                System.gc();
                if (splashBg == null) {
                    splashBg = Image.createImage("/splash.png");
                }
                System.gc();
                repaint();
            } else if (midlet.screen == "menu") {
                // Menu intro: prepare home menu gameplay sprites
            splashBg = null;
            // The splash image is released above before the full gameplay set loads.
            loadMenuImages();
            if (ballImage == null) {
                ballImage = Image.createImage("/ball.png");
            }
            if (ballImage2 == null) {
                ballImage2 = Image.createImage("/ballnew.png");
            }
            if (pitchImage == null) {
                pitchImage = Image.createImage("/pitch.png");
            }
            if (starImage == null) {
                starImage = Image.createImage("/star.png");
            }
            if (wicketImage == null) {
                wicketImage = Image.createImage("/stumps.png");
            }
            if (ballHitImage == null) {
                ballHitImage = Image.createImage("/stumps_out.png");
            }
            if (titleImage2 == null) {
                titleImage2 = Image.createImage("/ball_inter.png");
            }
            if (ballInterOldImage == null) {
                ballInterOldImage = Image.createImage("/ball_inter_old.png");
            }
            if (ballSmallImage == null) {
                ballSmallImage = Image.createImage("/smallball.png");
            }
            if (ballSprite == null) {
                ballSprite = Image.createImage("/smallball_old.png");
            }
            if (ballsBarImage == null) {
                ballsBarImage = Image.createImage("/barfill.png");
            }
            if (ballBarImage == null) {
                ballBarImage = Image.createImage("/barfill_old.png");
            }
            if (ballImage4 == null) {
                ballImage4 = Image.createImage("/duck.png");
            }
            if (bowlerImage == null) {
                bowlerImage = Image.createImage("/bbs.png");
            }
            if (cupImage == null) {
                cupImage = Image.createImage("/cup.png");
            }
            if (fielderSheet == null) {
                fielderSheet = Image.createImage("/umpire1.png");
            }
            if (pressBoxImage == null) {
                pressBoxImage = Image.createImage("/Press_5_box.png");
            }
            if (crowdImage == null) {
                crowdImage = Image.createImage("/crowd.png");
            }
            if (scoreboard == null) {
                scoreboard = Image.createImage("/jump.png");
            }
            if (unmuteBtn == null) {
                unmuteBtn = Image.createImage("/four.png");
            }
            if (scoreIcon == null) {
                scoreIcon = Image.createImage("/six.png");
            }
            if (outImage == null) {
                outImage = Image.createImage("/out.png");
            }

            loadSprites2();

            }
        } catch (Exception exception) {
            // The exception is only logged. Images after the failing one stay null.
            System.out.println("exception in load images ::: " + exception);
        }
    }

    public final short randomBelow(int bound) {
        short value;
        // nextInt() can be negative, so the remainder lies in (-bound, bound) and abs folds it to
        // 0..bound-1. For example, nextInt() = -17 with bound 10 gives -7, then 7. A bound of 0
        // throws ArithmeticException, and bounds above 32768 can wrap in the short cast.
        return value = (short) Math.abs((short) (random.nextInt() % bound));
    }

    private void processNextMessage() {
        try {
            drawn = true;
            // Handles one message per call. commentaryIndex only moves past a message once
            // processData returns, so a message that throws is retried on the next frame. Entries
            // are not removed here; the index just moves along the vector.
            if (commentaryIndex < messageQueue.size()) {
                String data = (String) messageQueue.elementAt(commentaryIndex);
                midlet.processData(data);
                commentaryIndex++;
            }
        } catch (Exception e) {
        }
    }

    private void updateGame() {
        // Phases 10, 11 and 12 use advanceRun and the runner update instead of advance. Fielders
        // and animator are updated in every phase.
        if (matchState.phase != 10
                && matchState.phase != 12
                && matchState.phase != 11) {
            matchState.update();
        } else {
            matchState.updateHit();
            updateRunner();
        }
        fielders.update();
        animator.update();
    }

    private void stepSlide() {
        if (matchState.pitchDone) {
            // ballDelay is bumped before use, so fieldPositions is read at 1..33 and index 0 is
            // skipped.
            ballDelay++;

            if (ballDelay < 34) {
                highlightX -= fieldPositions[ballDelay];
            } else {
                // After 33 steps the slide ends at the fixed positions highlightX 225 and highlightY
                // 121, and ballDelay resets for the next slide.
                matchState.pitchDone = false;
                highlightX = 225;
                highlightY = 121;
                ballDelay = 0;
            }
            repaint();
        }
    }

    public final void run() {

        // destroyed is checked only on entry. Once the loop is running, only clearing running
        // stops it.
        if (destroyed) {
            return;
        }

        // An exception that escapes the inner try blocks ends the loop and the thread for good.
        try {

            while (running) {
                if (active) {

                    // keep the music going until the player reports it has started (state 400)
                    if (startMusic && midlet.screen != "logo" && midlet.screen != "asksound" && systemStarted) {

                        if (MidiPlayer.player.getState() != 400) {

                            // A failure to restart the sound is swallowed and simply retried on
                            // the next pass.
                            try {
                                Thread.sleep(10);

                                if (screenId == 9 || screenId == 11 || screenId == 10 || screenId == 14   || screenId == 25 || screenId == 8) {

                                    screenManager.stop();

                                } else {
                                    screenManager.playTrack(0, true);
                                }
                            } catch (Exception ex) {

                            }
                        } else {
                            startMusic = false;
                        }
                    }
                    if (clipReset) {

                        // Credits first drop in by 44 px per frame until creditOffset is clamped
                        // at 0. They then scroll left 5 px per frame and wrap to the right edge
                        // once fully off screen.
                        if (!animationStep) {
                            creditOffset -= 44;                         //credits screen text
                        }
                        if (creditOffset < 0) {
                            creditOffset = 0;
                            animationStep = true;
                        }
                        if (animationStep) {
                            creditX -= 5;
                        }
                        if (creditX + creditWidth < 0) {
                            creditX = getWidth();
                        }

                    }
                    if (midlet.screen == "canvas") {
                     long at = System.currentTimeMillis();
                        if (drawn) {
                            frame++;
                            processNextMessage();
                            // frame wraps after 100, so it takes the values 0 to 100.
                            if (frame > 100) {
                                frame = 0;
                            }
                        }
                        // Phase 9 freezes game updates, but the canvas keeps repainting.
                        if (matchState.phase != 9) {
                            updateGame();
                        }

                        // A full repaint, serviceRepaints and a 50 ms sleep pace each pass. A
                        // slide adds another 100 ms per pass.
                        repaint(0, 0, getWidth(), getHeight());
                        serviceRepaints();
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {
                        }

                        if (matchState.pitchDone && !matchState2.isPaused) {
                            stepSlide();                         //for slide in

                            try {
                                Thread.sleep(100);
                            } catch (Exception ie) {
                            }
                        }

                        if (midlet.isOnline && matchState2.side == 1 && fielders.resetPending) //for umpire view delay shown
                        {
                            fielders.counter++;
                            // 15 passes of at least 50 ms each, so the umpire view appears no
                            // sooner than about 750 ms after the delay starts.
                            if (fielders.counter == 15) {

                                fielders.counter = 0;
                                fielders.resetPending = false;                        //to end the delay
                                matchState.releaseBall();                //call umpire view

                            }
                        }

                        if (runnerMoving)
                        {
                           try {
                                // batsmanFrame advances once every 3 passes and cycles through
                                // 0..17.
                                if (batsmanIndex == 3) {
                                    if (batsmanFrame < 17) {
                                        batsmanFrame ++;
                                    } else {
                                        batsmanFrame = 0;
                                    }
                                    batsmanIndex = 0;
                                }
                                batsmanIndex ++;
                            } catch (Exception ae) {
                            }
                            // After this the canvas block is skipped until currentScreen is set
                            // back to "canvas". The same pass then runs the menu scroll below.
                            midlet.screen = "stats";

                            repaint();

                        }
                    }

                    if (midlet.screen == "menu" || midlet.screen == "about" || midlet.screen == "instruction" || midlet.screen == "scores" || midlet.screen == "stats" || midlet.screen == "splash") {

                        try {

                            // scrollX ping-pongs in 28 px steps. From 0 it climbs to 196, flips
                            // and drops back to 168 in the same pass, then falls to -112 before
                            // climbing again, so it is drawn between -112 and 168.
                            if (!ballHit && scrollX < clipWidth) {
                                scrollX += 28;
                                if (scrollX > clipWidth) {
                                    ballHit = true;
                                }
                            }

                            if (ballHit) {
                                scrollX -= 28;
                                if (scrollX < -91) {
                                    ballHit = false;
                                }
                            }

                            Thread.sleep(30);

                        } catch (Exception e) {
                        }

                        repaint();
                        serviceRepaints();
                    }
                } else {
                    // While inactive, the loop only repaints every 600 ms. startDelivery and
                    // keyReleased set active to resume full updates.
                    try {
                        Thread.sleep(600);
                    } catch (Exception e) {
                    }

                    repaint();
                    serviceRepaints();
                }
            }
        } catch (Exception e) {
        }
    }

    private void updateRunner() {
        if (midlet.isOnline) {
            if (matchState2.side == 2) {
                // pendingTimes, pendingXs, pendingYs, pendingSpeeds and pendingFlags are read at one
                // shared index, so they must stay aligned. A frame id with no record leaves the
                // previous position in place.
                if (fielders.pendingTimes.contains(new Short(matchState.frameTick))) {
                    int index = fielders.pendingTimes.indexOf(new Short(matchState.frameTick));

                    markerX = ((Short) fielders.pendingXs.elementAt(index)).shortValue();
                    markerY = ((Short) fielders.pendingYs.elementAt(index)).shortValue();

                    short readyBall;
                    if ((readyBall = ((Short) fielders.pendingSpeeds.elementAt(index)).shortValue()) == 1) {
                        runActive = true;
                    } else {
                        runActive = false;
                    }

                    short readyPlayer;
                    if ((readyPlayer = ((Short) fielders.pendingFlags.elementAt(index)).shortValue()) == 1) {
                        runReturning = true;
                    } else {
                        runReturning = false;
                    }
                }
            } else { // if its server
                int activeFlag = 0;
                int returnFlag = 0;
                if (runActive) {
                    activeFlag = 1;
                }
                if (runReturning) {
                    returnFlag = 1;
                }
                // The record layout is "rn frameId|x|y|active|return|", with both flags sent as 1
                // or 0.
                midlet.send_msg("rn " + matchState.frameTick + "|" + markerX + "|" + markerY + "|" + activeFlag + "|" + returnFlag + "|");
            }
        }

        int activeFlag = 0;
        int returnFlag = 0;
        if (runActive) {
            activeFlag = 1;
        }
        if (runReturning) {
            returnFlag = 1;
        }

        /* adding new element to data buffer */
        messageQueue.addElement("rn " + matchState.frameTick + "|" + markerX + "|" + markerY + "|" + activeFlag + "|" + returnFlag + "|");

        // Positions advance locally only for role 1, or for any role until fielders.resetPending is
        // set. After that, a role 2 device takes markerX/markerY only from the received records above.
        if (matchState2.side == 1 || !fielders.resetPending) {
            if (runActive) {
                // even run count: move from ballSpeed2 towards bowlerSpeed, odd: back again
                if (runCount % 2 == 0) {
                    if (markerX < bowlerSpeed - 1) {
                        // Each step moves ballWidth/14 pixels on both axes, so ballWidth 42 gives
                        // 3 px per frame. Below 14 the step is 0 and the position does not change.
                        markerX += ballWidth / 14;
                        markerY -= ballWidth / 14;
                        if (markerX < bowlerSpeed - 3) {
                            atCrease = false;
                        } else {

                            atCrease = true;
                        }
                    } else {
                        // Arrival snaps to the far end and counts one run. The two limits swap
                        // axes between ends: (bowlerSpeed, ballSpeed2) here and (ballSpeed2,
                        // bowlerSpeed) on the way back.
                        markerX = bowlerSpeed;
                        markerY = ballSpeed2;
                        runActive = false;
                        runReturning = false;
                        atCrease = true;
                        runCount++;
                    }
                }
                else{
                    if (markerX > ballSpeed2) {
                        markerX -= ballWidth / 14;
                        markerY += ballWidth / 14;
                        if (markerX > ballSpeed2 + 2) {
                            atCrease = false;
                        } else {
                            atCrease = true;
                        }

                    } else {
                        markerX = ballSpeed2;
                        markerY = bowlerSpeed;
                        runActive = false;
                        runReturning = false;
                        atCrease = true;
                        runCount++;
                    }
                }
                repaint();
                // Returning here keeps the return branch below from also moving the runner in the
                // same frame.
                return;
            }

            if (runReturning) {
                if (runCount % 2 == 0) {
                    if (markerX > ballSpeed2) {
                        // Only the exact x values bowlerSpeed-3 and bowlerSpeed-1 turn a return
                        // into a counted run. A step size that skips both lets the runner go all
                        // the way home without changing runCount.
                        if (markerX == bowlerSpeed - 3 || markerX == bowlerSpeed - 1) {
                            runActive = true;
                            atCrease = true;
                            runCount++;
                        }
                        markerX -= ballWidth / 14;
                        markerY += ballWidth / 14;
                        atCrease = false;
                    } else {
                        markerX = ballSpeed2;
                        markerY = bowlerSpeed;
                        runReturning = false;
                        runActive = false;
                        atCrease = true;
                    }
                } else {
                    if (markerX < bowlerSpeed) {
                        // Same rule for the other end: only ballSpeed2+1 or ballSpeed2+3 exactly
                        // turn the return into a counted run.
                        if (markerX == ballSpeed2 + 1 || markerX == ballSpeed2 + 3) {
                            runActive = true;
                            atCrease = true;
                            runCount++;
                        }
                        markerX += ballWidth / 14;
                        markerY -= ballWidth / 14;
                        atCrease = false;
                    } else {
                        markerX = bowlerSpeed;
                        markerY = ballSpeed2;
                        runReturning = false;
                        runActive = false;
                        atCrease = true;
                    }
                }
                repaint();
            }
        }
    }

    public final void startDelivery() {
        // A delivery starts only from phase 0, 6 or 9, and never after the match is over (canRun) or with 10 wickets down (overIndex).
        // Otherwise nothing changes.
        if (!matchState2.canRun && (matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9)
                && matchState2.overIndex != 10) {

            // Setting active wakes the run loop out of its 600 ms idle repaint.
            active = true;
            matchState.ended = false;

            // The bowler's start point depends on style, side and hand. Styles 0 and 2 start at y
            // 77, every other style at y 99.
            if (matchState.pitchType != 0 && matchState.pitchType != 2) {

                if (matchState2.bowlingStyle == 2) {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(45, 99);
                    } else {

                        matchState.resetBall(129, 99);
                    }
                } else {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(126, 99);
                    } else {

                        matchState.resetBall(42, 99);
                    }
                }
            } else {
                if (matchState2.bowlingStyle == 2) {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(61, 77);
                    } else {

                        matchState.resetBall(163, 77);
                    }
                } else {
                    if (matchState2.fieldMode == 1) {

                        matchState.resetBall(108, 77);
                    } else {

                        matchState.resetBall(13, 77);
                    }
                }
            }
            fielders.reset(86, 0);
            animator.init(59, 0);
            matchState.phase = 1;
            processFlags();
        }
    }

    public final void keyReleased(int keyCode) {

        if (midlet.screen == "logo") {
            return;
        }

        // Before the match starts, the first release only sets active and is otherwise consumed.
        if (!matchState2.inningsOver && !active) {
            active = true;
            return;
        }

        if (inputReady) {
            // soft and navigation keys report negative codes
            if (keyCode < 0) {
                // Arrow releases: UP and DOWN only end aiming for role 2. LEFT and RIGHT also end
                // a swing in phase 2 for role 2, or clear fielders.moveLeft/moveRight for
                // other roles while phase is 1 to 3 and fielders are unlocked.
                switch (getGameAction(keyCode)) {
                    case Canvas.UP:
                        if (matchState2.side == 2 && matchState.phase == 1 && matchState.spinPending) {
                            matchState.spinPending = false;
                            matchState.moveMode = 0;
                        }
                        break;
                    case Canvas.LEFT:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        break;
                    case Canvas.RIGHT:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        break;
                    case Canvas.DOWN:
                        if (matchState2.side == 2 && matchState.phase == 1 && matchState.spinPending) {
                            matchState.spinPending = false;
                            matchState.moveMode = 0;
                        }
                        break;
                    default:
                        break;
                }
            }

            // Digits 2 and 4 act on the left flag, 6 and 8 on the right one. This branch and the
            // ready branch below handle them identically, so change both together.
            if (!ready) {
                switch (keyCode) {
                    case Canvas.KEY_NUM2:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM4:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM6:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    case Canvas.KEY_NUM8:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    default:
                        return;
                }
            } else {
                switch (keyCode) {
                    case Canvas.KEY_NUM2:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM4:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveLeft = false;
                        }
                        return;
                    case Canvas.KEY_NUM6:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    case Canvas.KEY_NUM8:
                        if (matchState2.side == 2) {
                            if (matchState.phase == 1) {
                                if (matchState.spinPending) {
                                    matchState.spinPending = false;
                                    matchState.moveMode = 0;
                                    return;
                                }
                            } else if (matchState.phase == 2) {
                                matchState.runnerMoved = false;
                                matchState.curveDirection = 1;
                                batting = false;
                                return;
                            }
                        } else if (!fielders.shotStarted && (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2)) {
                            fielders.moveRight = false;
                        }
                        return;
                    default:
                        break;
                }
            }
        }
    }

    public boolean paused2 = false;
    public int clipOffsetX;
    public Image backgroundImage3;
    public Image ballImage3;
    public Image backgroundImage4;
    public Image batImage;
    public Image crowdImage2;
    public boolean aiming;
    public boolean ballCaught2;
    public boolean exitPending2;
    public boolean helpShown2;
    public Image arrowImage3;
    public String[] optionLabels;
    public boolean clipReset;


    /**
     * Consumes one-shot flags; each dk message goes out at most once per time its flag is set.
     */
    private void processFlags() {
        this.clipReset = false;
        if (this.bowlPending) {
            this.bowlPending = false;
        }
        if (this.matchState2.hasSwapped) {
            this.matchState2.dismissalKind = 0;
            this.matchState2.hasSwapped = false;
        }
        if (this.matchState2.isLocked) {
            this.matchState2.isLocked = false;
            // Each flag is cleared before sending, so it fires once. The message goes out with
            // send_msg when connected and is also queued unless offline, so both can happen for
            // one flag.
            if (this.midlet.isOnline) {
                this.midlet.send_msg("dk h|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk h|");
            }
        }
        if (this.matchState2.isBowling) {
            this.matchState2.isBowling = false;
            if (this.midlet.isOnline) {
                this.midlet.send_msg("dk f|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk f|");
            }
        }
        if (this.helpShown) {
            this.helpShown = false;
        }
        if (this.matchState.pitchDone) {
            this.matchState.pitchDone = false;
            if (this.midlet.isOnline) {
                this.midlet.send_msg("dk d|");
            }
            if (!this.offlineMode) {
                this.messageQueue.addElement("dk d|");
            }
        }
        if (this.matchState2.isSelected) {
            this.matchState2.isSelected = false;
        }
        // The end of an innings, of the overs or of the match blocks input and opens the stats
        // summary. serviceRepaints makes the summary paint before this method returns.
        if (this.matchState2.isSuspended || this.matchState2.inningsOver || this.matchState2.canRun) {
            this.inputReady = false;
            this.matchState2.isActive = true;
            this.matchState2.isReady = false;
            this.matchState2.isStarted = false;
            this.midlet.screen = "stats";
            super.repaint();
            super.serviceRepaints();
        }
    }

    /**
     * The prompt's answer is kept in hasPrevPage: -6 sets it and -7 clears it. Either way the splash
     * screen loads next.
     */
    private void handleSoundPromptKey(int key) {
        switch (key) {
            case -6:
                extrasTotal = 2;
                screenManager.playTrack(0, true);
                hasPrevPage = true;
                midlet.screen = "splash";
                loadImages2();
                break;
            case -7:
                midlet.screen = "splash";
                hasPrevPage = false;
                extrasTotal = 0;
                loadImages2();
        }
    }

    /**
     * Keys are ignored while paused2 is set. The checks run in order, and the first one that
     * returns decides what the key does.
     */
    public final void keyPressed(int key) {
        if (this.paused2) {
            return;
        }

        // Key -10 is ignored on every screen.
        if (key == -10) {
            return;
        }

        // On screen 27 with the list open, -6 or '5' selects the item. There is no return here, so
        // the key still reaches the checks below.
        if ((key == -6 || key == '5') && this.screenId == 27 && this.matchState2.showStats) {
            this.matchState2.changeBowler(this.matchState2.overCounter);
        }

        // While a confirm or exit prompt is pending, every key is swallowed and only '5' or -5
        // clears it. An open list lets keys through.
        if ((this.confirmPending || this.exitPending) && !this.matchState2.showStats) {
            if (key == '5' || key == -5) {
                this.confirmPending = false;
                this.exitPending = false;
            }
            return;
        }

        // Screen 4's dialog swallows every key except -6 and -7; '5' or -5 closes it.
        if (this.dialogOpen && this.screenId == 4 && key != -6 && key != -7) {
            if (key == '5' || key == -5) {
                this.dialogOpen = false;
            }
            return;
        }

        // Screens are compared with ==, which compares references, so midlet.screen must be set
        // from these same string literals. A string built or read at run time with equal text
        // would match none of them.
        if (this.midlet.screen == "logo") {
            return;
        }

        if (this.midlet.screen == "asksound") {
            handleSoundPromptKey(key);
            return;
        }

        if (this.midlet.screen == "splash") {
            handleMenuKey(key);
            return;
        }

        if (this.midlet.screen == "about" || this.midlet.screen == "instruction") {
            handleKeyAction(key);
            return;
        }

        if (this.midlet.screen == "scores") {
            handleScoresKey(key);
            return;
        }

        if (this.midlet.screen == "menu") {
            handleSoftKey(key);
            return;
        }

        if (this.midlet.screen == "canvas") {
            handleKeyPress(key);
            return;
        }

        if (this.midlet.screen == "stats") {
            handleStatsKey(key);
        }
    }

    private void handleStatsKey(int key) {
        switch (key) {
            case -7:
                // -7 does nothing on screens 9 and 11; the return also skips the game-action
                // switch below.
                if (this.screenId == 9 || this.screenId == 11) {
                    return;
                }
                if (matchState2.isOut) {
                    leavingMenu = false;
                    midlet.screen = "menu";
                    repaint();
                } else if (!matchState2.noBalls || matchState2.inningsDone) {
                    if (!matchState2.canRun && !matchState2.showStats) {
                        midlet.screen = "menu";
                        repaint();
                    }
                } else {
                    matchState2.canRun = false;
                    leavingMenu = true;
                }
                break;
            case -6:
                if (this.screenId == 9 || this.screenId == 11) {
                    if (this.matchState2.showStats) {
                        if (this.midlet.isOnline) {
                            this.midlet.send_msg("bc " + this.matchState2.overCounter + "|");
                        }
                        this.matchState2.changeBowler(this.matchState2.overCounter);
                    }
                }

                // With the bowling menu open, -6 stops here, after any list selection above, and
                // skips the game-action switch.
                if (this.bowlingMenuOpen) {
                    return;
                } else if (matchState2.isOut) {
                    matchState2.isOut = false;
                    leavingMenu = false;
                    midlet.screen = "menu";

                    repaint();
                } else if (!matchState2.noBalls || matchState2.inningsDone) {
                    break;
                } else {
                    matchState2.canRun = false;
                    leavingMenu = true;
                }
                break;
        }

        // This switch is reached for every key the raw-key switch above did not return on, so one
        // press can act in both.
        switch (getGameAction(key)) {
            case UP:
                if (matchState2.showStats) {
                    if (matchState2.overCounter > 0) {
                        matchState2.overCounter--;
                    } else {
                        // UP and DOWN wrap around the list. An empty listItems makes UP set
                        // listIndex to -1.
                        matchState2.overCounter = (short) (matchState2.availableBowlers.size() - 1);
                    }
                }
                repaint();
                serviceRepaints();
                if (matchState2.inningsDone) {
                    if (matchState2.teamIndex > 0) {
                        matchState2.teamIndex--;
                    } else {
                        // The choice has only options 0 and 1, so both directions simply toggle.
                        matchState2.teamIndex = 1;
                    }
                }

                repaint();
                serviceRepaints();

                break;
            case DOWN:
                if (matchState2.showStats) {
                    if (matchState2.overCounter < matchState2.availableBowlers.size() - 1) {
                        matchState2.overCounter++;
                    } else {
                        matchState2.overCounter = 0;
                    }
                }
                if (matchState2.inningsDone) {
                    if (matchState2.teamIndex < 1) {
                        matchState2.teamIndex++;
                    } else {
                        matchState2.teamIndex = 0;
                    }
                }

                repaint();
                serviceRepaints();
                break;
            // FIRE moves through the end-of-play screens one step per press: summary, then
            // scorecard, then back to the menu. Each step is chosen by which end flag is set
            // (breakPending, inningsEnded, oversCompleted, targetReached) and which view is
            // visible.
            case FIRE:
                // FIRE does nothing on screens 12 and 13, including the list selection at the end.
                if (this.screenId == 12 || this.screenId == 13) {
                    break;
                }
                if (matchState2.inningsDone) {
                    // Option 0 accepts and marks the choice as made, while option 1 declines. Both
                    // return to screen 25 and re-enable input.
                    if (matchState2.teamIndex == 0) {
                        matchState2.freeHit = true;
                        matchState2.inningsDone = false;
                        matchState2.wasPlayed = true;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                        inputReady = true;
                    } else {
                        matchState2.freeHit = false;
                        matchState2.inningsDone = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                        inputReady = true;
                    }
                }
                // This is checked after the choice block rather than instead of it, so a pending
                // replay is handled in the same press.
                if (matchState2.isFirstInnings) {
                    matchState2.isFirstInnings = false;
                    matchState2.freeHit = true;
                    matchState2.wasPlayed = true;
                    setScreen(this.screenId, (byte) 25);
                    midlet.screen = "menu";

                    repaint();
                    inputReady = true;
                } else if (this.matchState2.noBalls && this.matchState2.isActive && !this.matchState2.canRun) {

                    this.matchState2.isTimeout = false;
                    this.matchState2.noBalls = true;

                    if (this.matchState2.noBalls) {
                        if (this.midlet.isOnline == true) {
                            this.midlet.send_msg("wa d");
                        }
                    }

                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.hasBatted == true) {
                        this.matchState2.hasBatted = false;
                    }
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }

                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.noBalls && this.matchState2.isStarted && !this.matchState2.isFirstInnings) {


                    this.matchState2.canRun = false;

                    midlet.screen = "menu";

                    setScreen((byte) 0, (byte) 25);
                    repaint();

                } else if (this.matchState2.isSuspended && this.matchState2.isActive && !this.matchState2.canRun) {

                    active = false;
                    this.matchState2.isTimeout = false;
                    this.matchState2.isSuspended = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.isSuspended && this.matchState2.isStarted && !this.matchState2.canRun) {
                    inputReady = true;
                    this.matchState2.canRun = false;
                    this.matchState2.isSuspended = false;
                    // scoreGain is the runs since the last break. With score 145 and lastScore 98
                    // it is 47, and lastScore becomes 145 so the next gain is counted from here.
                    this.matchState2.noBallCount = (short) (this.matchState2.totalRuns - this.matchState2.wides);
                    this.matchState2.wides = this.matchState2.totalRuns;
                    midlet.screen = "menu";
                    // battingSide 1 continues at screen 14; any other side continues at screen 11.
                    if (this.matchState2.side == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();


                } else if (this.matchState2.inningsOver && this.matchState2.isActive && !this.matchState2.canRun) {

                    active = false;
                    this.matchState2.isTimeout = false;
                    this.matchState2.inningsOver = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.inningsOver && this.matchState2.isStarted && !this.matchState2.canRun) {

                    inputReady = true;
                    this.matchState2.canRun = false;
                    this.matchState2.inningsOver = false;
                    this.matchState2.noBallCount = (short) (this.matchState2.totalRuns - this.matchState2.wides);
                    this.matchState2.wides = this.matchState2.totalRuns;
                    midlet.screen = "menu";
                    if (this.matchState2.side == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();


                } else if (this.matchState2.isWon && this.matchState2.waitingCall) {
                    this.matchState2.isWon = true;
                    this.matchState2.waitingCall = false;
                    this.matchState2.isActive = true;
                    this.matchState2.isReady = false;
                    this.matchState2.isStarted = false;
                    midlet.screen = "stats";

                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.isWon && this.matchState2.isActive && !this.matchState2.canRun) {
                    active = false;
                    this.matchState2.isTimeout = false;
                    this.matchState2.isWon = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();

                } else if (this.matchState2.isWon && this.matchState2.isStarted && !this.matchState2.canRun && this.matchState2.boundaryValue != 5) {

                    inputReady = true;
                    this.matchState2.canRun = false;
                    this.matchState2.noBallCount = (short) (this.matchState2.totalRuns - this.matchState2.wides);
                    this.matchState2.wides = this.matchState2.totalRuns;
                    midlet.screen = "menu";
                    if (this.matchState2.side == 1) {
                        setScreen(this.screenId, (byte) 14);
                    }else{
                        setScreen(this.screenId, (byte) 11);
                    }
                    repaint();
                }

                // This is a second chain for the end of the match. It runs in the same press after
                // the chain above, so a branch there that clears matchOver stops these branches
                // from running.
                if (this.matchState2.canRun && this.matchState2.wicketFallen && this.matchState2.isPaused && this.matchState2.isFinished) {
                    leavingMenu = false;
                    midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 2);
                    repaint();
                } else if (this.matchState2.canRun && this.matchState2.wicketFallen && this.matchState2.isPaused) {

                    if (this.matchState2.isReset == false) {
                        this.midlet.calc_scene(this.difficulty);
                        leavingMenu = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 24);
                        repaint();
                    } else {
                        this.matchState2.isFinished = true;
                        this.difficulty = 1;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 24);
                        repaint();
                    }
                } else if (this.matchState2.canRun && this.matchState2.wicketFallen) {
                    this.matchState2.canRun = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    this.matchState2.isStarted = false;
                    this.matchState2.wicketFallen = false;
                    this.matchState2.isPausedGame = true;
                    midlet.screen = "stats";

                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.canRun && this.matchState2.isPausedGame) {
                    this.matchState2.isTimeout = false;
                    this.matchState2.noBalls = false;
                    this.matchState2.canRun = true;
                    this.matchState2.isPausedGame = false;
                    if (this.matchState2.side == 1) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isActive = true;
                    this.matchState2.isReady = false;
                    this.matchState2.isStarted = false;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.canRun && this.matchState2.isActive) {
                    System.out.println("match over & scoreboard");
                    this.matchState2.isTimeout = false;
                    this.matchState2.noBalls = false;
                    this.matchState2.canRun = true;
                    this.matchState2.isActive = false;
                    this.matchState2.isReady = false;
                    if (this.matchState2.side == 2) {
                        this.matchState2.loadTeamBatters(teamNames[homeTeam]);
                    } else {
                        this.matchState2.loadTeamBatters(teamNames[awayTeam]);
                    }
                    this.matchState2.isStarted = true;
                    this.matchState2.wicketFallen = false;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.canRun && this.matchState2.isStarted) {

                    // Outside tournament mode the match ends straight back at screen 1.
                    if (this.matchState2.hasBowled) {

                        // In a knockout match the result screen is next; active and fielderMoving
                        // are set only when the player's team won.
                        if (this.matchState2.isTossWon) {
                            this.matchState2.isNeutral = true;
                            this.matchState2.canRun = true;
                            this.matchState2.isStarted = false;
                            if (teamNames[homeTeam].equals(this.matchState2.selectedName)) {
                                active = true;
                                fielderMoving = true;
                            }
                            midlet.screen = "stats";
                            repaint();
                        }
                        // This also runs after the knockout block above, and group-stage scoring
                        // only happens while knockoutStage is false.
                        if (this.matchState2.isHome == false) {
                            this.matchState2.canRun = true;
                            this.matchState2.isStarted = false;

                            // points for the player's match
                            if (teamNames[homeTeam].equals(this.matchState2.selectedName) && this.matchState2.totalRuns != this.matchState2.deliveryCount) {
                                this.matchState2.partnerships[0] = (short) (this.matchState2.partnerships[0] + 2);
                            } else {
                                if (this.matchState2.totalRuns == this.matchState2.deliveryCount) {
                                    this.matchState2.partnerships[selectedArea] = (short) (this.matchState2.partnerships[selectedArea] + 1);
                                    this.matchState2.partnerships[0] = (short) (this.matchState2.partnerships[0] + 1);
                                } else {
                                    this.matchState2.partnerships[selectedArea] = (short) (this.matchState2.partnerships[selectedArea] + 2);
                                }
                            }
                            // selectedArea serves both as the round counter and as the opponent's
                            // slot in points. Rounds are scored while it is at most 3, and each
                            // round adds one.
                            if (selectedArea <= 3) {
                                selectedArea++;
                                short kicker;
                                // the other fixtures of the round get a random winner
                                for (byte i = this.matchState2.currentShot; i < this.matchState2.currentShot + 3; i++) {
                                    if ((kicker = randomBelow(2)) == 1) {
                                        this.matchState2.partnerships[this.matchState2.shotPowers[i]] = (short) (this.matchState2.partnerships[this.matchState2.shotPowers[i]] + 2);
                                    } else {
                                        this.matchState2.partnerships[this.matchState2.shotRisks[i]] = (short) (this.matchState2.partnerships[this.matchState2.shotRisks[i]] + 2);
                                    }
                                }
                                this.matchState2.currentShot += 3;
                                this.matchState2.isPowerplay = true;
                                midlet.screen = "stats";
                                repaint();
                            }
                        } else if (this.selectedArea > 3 && this.matchState2.isHome == true) {

                            // Knockout exit: the player lost outright, or the scores are level and
                            // the wicket comparison goes against the player's side (more wickets
                            // when battingSide is 2, fewer when it is 1). Any other result
                            // continues at screen 25.
                            if ((!teamNames[homeTeam].equals(this.matchState2.selectedName) && this.matchState2.totalRuns != this.matchState2.deliveryCount) || (this.matchState2.totalRuns == this.matchState2.deliveryCount && ((this.matchState2.side == 2 && this.matchState2.overIndex > this.matchState2.savedOver) || (this.matchState2.side == 1 && this.matchState2.overIndex < this.matchState2.savedOver)))) {
                                this.matchState2.canRun = true;
                                this.matchState2.isStarted = false;
                                this.matchState2.isNeutral = true;
                                midlet.screen = "stats";
                                repaint();
                            } else {
                                midlet.screen = "menu";
                                setScreen(this.screenId, (byte) 25);

                                repaint();
                            }
                        }
                    } else {
                        this.matchState2.canRun = false;
                        leavingMenu = false;
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 1);
                        repaint();
                    }
                } else if (this.matchState2.canRun && this.matchState2.isPowerplay) {
                    this.matchState2.isPowerplay = false;
                    // Standings are settled only once the group rounds are past 3 and the group
                    // stage is still on; otherwise play continues at screen 25.
                    if (this.selectedArea > 3 && this.matchState2.isHome == false) {
                        // sort both groups by points, keeping the team order in step
                        for (int i = 0; i < 4; i++) {
                            for (int j = i + 1; j < 4; j++) {
                                if (this.matchState2.partnerships[i] < this.matchState2.partnerships[j]) {
                                    short test = this.matchState2.partnerships[i];
                                    this.matchState2.partnerships[i] = this.matchState2.partnerships[j];
                                    this.matchState2.partnerships[j] = test;

                                    short test2 = this.fieldOrder1[i];
                                    this.fieldOrder1[i] = this.fieldOrder1[j];
                                    this.fieldOrder1[j] = test2;
                                }
                            }
                        }
                        for (int i = 4; i < 8; i++) {
                            for (int j = i + 1; j < 8; j++) {
                                if (this.matchState2.partnerships[i] < this.matchState2.partnerships[j]) {
                                    short test = this.matchState2.partnerships[i];
                                    this.matchState2.partnerships[i] = this.matchState2.partnerships[j];
                                    this.matchState2.partnerships[j] = test;

                                    short test2 = this.fieldOrder1[i];
                                    this.fieldOrder1[i] = this.fieldOrder1[j];
                                    this.fieldOrder1[j] = test2;
                                }
                            }
                        }
                        // qualifiers[0] is only written when the player's team is one of the first
                        // group's top two. Otherwise it keeps its earlier value, the first group's
                        // top two land in slots 1 and 2, and slot 2 is then overwritten by the
                        // second group's leader below.
                        int p = 1;
                        for (int i = 0; i < 2; i++) {
                            if (this.fieldOrder1[i] == this.homeTeam) {
                                this.matchState2.defaultRatings[0] = this.fieldOrder1[i];
                            } else {
                                this.matchState2.defaultRatings[p] = this.fieldOrder1[i];
                                p++;
                            }
                        }
                        for (int i = 0; i < 2; i++) {
                            this.matchState2.defaultRatings[i + 2] = this.fieldOrder1[i + 4];
                        }

                        // A value of 18 in the player's slot sends the player to the result screen
                        // as eliminated. Any other value carries on at screen 25.
                        if (this.matchState2.defaultRatings[0] == 18) {
                            this.matchState2.isNeutral = true;
                            this.matchState2.isTied = true;
                            midlet.screen = "stats";
                            repaint();
                        } else {
                            midlet.screen = "menu";
                            setScreen(this.screenId, (byte) 25);
                            repaint();
                        }
                    } else {
                        midlet.screen = "menu";
                        setScreen(this.screenId, (byte) 25);
                        repaint();
                    }
                } else if (this.matchState2.isNeutral) {
                    this.matchState2.canRun = false;
                    this.matchState2.isNeutral = false;
                    if (!teamNames[homeTeam].equals(this.matchState2.selectedName)) {
                        this.matchState2.isTied = true;
                    }
                    if (this.matchState2.isTied == false) {
                        fielderMoving = false;
                        active = false;
                        this.matchState2.isReplay = true;
                    } else {
                        this.matchState2.isSubmitted = true;
                        this.matchState2.isTied = false;
                        active = true;
                        fielderMoving = true;
                    }
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                } else if (this.matchState2.isReplay) {
                    this.matchState2.canRun = false;
                    this.matchState2.isReplay = false;
                    leavingMenu = false;
                    midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 1);
                    repaint();
                } else if (this.matchState2.isSubmitted) {
                    this.matchState2.isNeutral = false;
                    this.matchState2.isSubmitted = false;
                    active = false;
                    fielderMoving = false;
                    this.matchState2.isReplay = true;
                    midlet.screen = "stats";
                    repaint();
                    serviceRepaints();
                }


                // The open list is confirmed after the screen changes above. When connected, the
                // chosen index is first sent as "bc <index>|".
                if (this.matchState2.showStats) {
                    if (this.midlet.isOnline == true) {
                        this.midlet.send_msg("bc " + this.matchState2.overCounter + "|");
                    }
                    this.matchState2.changeBowler(this.matchState2.overCounter);
                }
                break;
            default:
                break;
        }
    }

    private void handleScoresKey(int key) {
        switch (key) {
            case -7:
                // Scores opened from a game clear the flag and return to screen 31; otherwise the
                // menu opens at screen 1.
                if (this.midlet.scoreScreen.scoresLoaded) {
                    this.midlet.scoreScreen.scoresLoaded = false;
                    this.midlet.screen = "menu";
                    setScreen(this.screenId, (byte) 31);
                    repaint();
                    return;
                }
                this.midlet.screen = "menu";
                setScreen((byte) 0, (byte) 1);
                repaint();
                break;
            // -6 does nothing on the scores screen.
            case -6:
                return;
            default:
                break;
        }
    }

    public byte defaultOver;
    public int batsmanLocked;
    public boolean teamSetPending;

    public int selectedIndex2;

    public Image icon;
    public Image banner2;
    public Image image2;
    public Image image3;

    // scrolling text screen: back returns to the menu, up and down page through the lines
    private void handleKeyAction(final int key) {

        switch (key) {

            // back
            case -7:
                {
                    midlet.screen = "menu";
                    // The second switch below still runs after this case. Its UP and DOWN branches
                    // read aboutLines, so they rely on key -7 not mapping to either game action.
                    aboutLines = null;
                    System.gc();
                    repaint();
                    // back to the main menu
                    setScreen((byte) 0, (byte) 1);
                    break;
                }
            default: {
                    break;
                }
        }

        switch (getGameAction(key)) {

                case DOWN:
                    {
                        // Steps forward a page only while lines remain beyond the current page.
                        // With 20 lines and 6 per page, scroll 12 moves to 18 to show lines 18 and
                        // 19, and at 18 it stays put.
                        if (aboutScroll + linesPerPage + linesPerPage < aboutLines.size()) {

                            aboutScroll += linesPerPage;
                        } else {

                            if (aboutScroll + linesPerPage + 1 < aboutLines.size()) {

                                aboutScroll += linesPerPage;

                            }
                        }

                        repaint();
                        break;
                    }

                case UP:
                    {
                        // Steps back one page, clamped at 0. With 6 lines per page, scroll 4 goes
                        // to 0 and scroll 12 goes to 6.
                        if (aboutScroll > 0 && aboutScroll <= aboutLines.size() - 1) {

                            if (aboutScroll - linesPerPage > 0) {
                                aboutScroll -= linesPerPage;
                            } else {
                                aboutScroll = 0;
                            }

                        }
                        repaint();
                        break;
                    }

                    default: {
                        repaint();
                        break;
                    }

        }

    }

    private void handleMenuKey (int key) {

            // Checked before any key handling, so any key press ends the app once an exit is
            // pending.
            if (midlet.quitPending) {

                midlet.destroyApp(false);
                midlet.notifyDestroyed();

            }

            switch (getGameAction(key)) {

            case FIRE:
                {
                setScreen((byte) 0, (byte) 1);

                midlet.screen = "menu";
                screenId = 1;
                loadImages2();
                repaint();
                serviceRepaints();
                break;
                }

            default:
                {
                break;
                }
            }

            switch (key) {

            // key 5
            case 53:
                {
                    midlet.screen = "menu";
                    screenId = 1;

                    setScreen((byte) 0, (byte) 1);

                    loadImages2();
                    break;
                }

            default:
                {
                    break;
                }
            }

    }

            /**
             * The guards run in a fixed order. Notices block everything but key 53 and -5. Open
             * confirmations then consume the select keys, and other keys are dropped. Only after
             * that do the per-screen handlers see the key.
             */
            private void handleSoftKey(int key) {

            // while a notice is shown, only fire and key 5 get through
            if ((exitRequested            || gameSaved)
                    && (key != 53) && (key != -5)) {
                return;
            }


            // an open confirmation is answered by the select keys
            if ((clockRunning || prevPageShown || finished
                    || batsmanRequested)
                    && (key == -6 || key == -5 || key == 53)) {

                        // One confirmation is answered per press, in the order hasPrevPage,
                        // clockRunning, finished, batsmanRequested. Any other flag stays set for
                        // the next press.
                        if (prevPageShown) {

                            midlet.load_sel(overIndex);
                            prevPageShown = false;

                            return;
                        }

                        if (clockRunning) {
                            System.out.println("in side disp_save 2         " + (hasPrevPage));

                            midlet.save_stats();

                            clockRunning = false;

                            return;
                        }

                        if (finished) {

                            finished = false;

                            // Passes the last visible row index of the current screen, one less
                            // than its row count.
                            midlet.sel_after_over_menu(itemCountPerScreen[screenId] - 1);

                            if (hasPrevPage) {
                                screenManager.playTrack(0, true);
                            }
                            System.out.println("in side disp_save  3        " + (hasPrevPage));
                            return;
                        }
                        if (batsmanRequested) {
                            batsmanRequested = false;
                            leavingMenu = false;

                            // The sprite must be loaded before fonts.spriteImages is read at the same
                            // index.
                            fonts.loadSprite("batsman", homeTeam);
                            batsmanSprite = fonts.spriteImages[homeTeam];

                            setScreen((byte) 1, (byte) 3);

                            return;
                        }

            }

            // Keys -6, -5 and 53 have already returned above while a confirmation is open, so only
            // -7 gets past this point. It clears all of them in the back branch below.
            if ((clockRunning || prevPageShown || finished
                    || batsmanRequested)
                    && (key != -6 && key != -7 && key != -5 && key != 53)) {
                return;
            }

            if (key == -6) {

                // Set before every other check, so gameOver stays true even when this press
                // returns early below.
                if (screenId == 21)
                    gameOver = true;

                // exit confirmed on the main menu
                if (screenId == 1 && helpVisible) {

                        try {
                            screenManager.stop();
                            midlet.stopsounds();
                            midlet.destroyApp(false);
                            midlet.notifyDestroyed();
                        } catch (Exception e) {
                        }

                    return;

                }
                if (screenId == 4) {

                    midlet.odi_sel();
                    setScreen(screenId, (byte) 6);
                    dialogOpen = false;
                    return;
                }

                if (screenId == 32) {
                    repaint();
                    return;
                }

                // While the ball is in play, or the exit prompt is shown, this key has no effect.
                if (ballBounced || ballCaught || helpVisible || screenId == 4) {
                    return;
                }

                // in a multiplayer game only the host picks these screens
                if (midlet.isOnline && !midlet.isHost
                        && (screenId == 3 || screenId == 5 || screenId == 6)) {
                    return;
                }

                // The cursor position of the current screen is the chosen item.
                midlet.select(cursorPos[screenId], leavingMenu, screenId);

                if (screenId == 1) {

                    screenManager.playTrack(0, true);

                }

                // The == compares references, not text. It holds only because string literals are
                // interned, so displayState must always be set from the literal "canvas" and never
                // from a built or received string.
                if (midlet.screen == "canvas") {
                    screenManager.stop();
                }

                return;

            } else if (key == -7) {

                // Back cancels every open confirmation at once and does nothing else on this
                // press.
                if (prevPageShown || clockRunning || finished
                        || batsmanRequested) {

                    prevPageShown = false;
                    clockRunning = false;
                    finished = false;
                    batsmanRequested = false;
                    return;
                }

                if (screenId == 6) {
                    gameOver = false;
                }
                if (screenId == 25 || screenId == 11 || screenId == 9) {
                    return;
                }

                if (screenId == 1) {
                    // toggles the exit confirmation
                    if (helpVisible) {

                        helpVisible = false;
                    } else {

                        helpVisible = true;
                    }
                } else if (screenId == 7 || screenId == 22 || screenId == 9 || screenId == 11 || screenId == 14) {
                    return;
                } else if (screenId == 10 || screenId == 8) {
                    midlet.gameCanvas.resumeRequested = true;
                    if (midlet.isOnline) {
                        midlet.send_msg("io d");
                    }
                    screenManager.stop();
                    midlet.screen = "canvas";
                } else if (screenId == 6) {
                    setScreen(screenId, (byte) 4);
                } else if (screenId == 3) {
                    setScreen(screenId, (byte) 1);
                } else if (screenId == 4) {
                    setScreen(screenId, (byte) 21);
                } else if (screenId == 12) {
                    // The back target depends on match state. Finished or practice goes to 25. In
                    // the second innings it goes to 11 or 14 by gameRunning, or to 25 once the
                    // target is reached. Otherwise it goes to 9, or to 25 when overs are completed
                    // or the target is reached.
                    if (matchState2.canRun || matchState2.isDeclared) {
                        setScreen(screenId, (byte) 25);
                    } else if (matchState2.side == 2) {

                        if (!matchState2.isWon) {
                            if (!gameRunning) {

                                setScreen((byte) 12, (byte) 11);
                            } else {
                                setScreen((byte) 12, (byte) 14);
                            }
                        } else {
                            setScreen((byte) 12, (byte) 25);
                        }

                    } else {

                        if (!matchState2.isWon) {
                            if (matchState2.inningsOver) {
                                setScreen((byte) 12, (byte) 25);
                            } else {
                                setScreen((byte) 12, (byte) 9);
                            }

                        } else {
                            setScreen((byte) 12, (byte) 25);
                        }
                    }
                } else if (screenId == 13) {
                    if (matchState2.canRun || matchState2.isDeclared) {
                        setScreen(screenId, (byte) 25);
                    } else if (matchState2.side == 1) {

                        if (!matchState2.isWon) {
                            setScreen((byte) 12, (byte) 9);

                        } else {
                            setScreen((byte) 12, (byte) 25);
                        }

                    } else {

                        if (!matchState2.isWon) {

                            if (matchState2.inningsOver) {
                                setScreen((byte) 12, (byte) 25);

                            } else {
                                setScreen((byte) 12, (byte) 11);
                            }

                        } else {
                            setScreen((byte) 12, (byte) 25);

                        }
                    }
                } else if (screenId == 15) {
                    setScreen((byte) 15, (byte) 2);
                } else if (screenId == 16 || screenId == 17) {
                    screenManager.stop();
                    midlet.screen = "canvas";
                } else if (screenId == 18) {
                    setScreen((byte) 18, (byte) 16);
                } else if (screenId == 19) {
                    setScreen((byte) 19, (byte) 17);
                } else if (screenId == 20) {
                    setScreen((byte) 20, (byte) 5);
                } else if (screenId == 21) {

                    if (backDisabled) {
                        return;
                    }

                    setScreen((byte) 21, (byte) 20);
                } else if (screenId == 23) {
                    setScreen((byte) 23, (byte) 3);
                } else if (screenId == 24) {
                    setScreen((byte) 24, (byte) 2);
                } else if (screenId == 26) {
                    setScreen((byte) 26, (byte) 1);
                } else if (screenId == 27) {
                    setScreen((byte) 27, (byte) 1);
                } else if (screenId == 28) {
                    setScreen((byte) 28, (byte) 1);
                } else if (screenId == 29) {

                    if (midlet.isOnline) {
                        // fieldSettingIndex runs 0..2, so the message carries 1..3. Index 0 sends
                        // "fs 1|".
                        midlet.send_msg("fs " + (fieldSettingIndex + 1) + "|");
                    }

                    setScreen((byte) 29, defaultOver);

                } else if (screenId == 30) {

                    if (!midlet.isOnline) {
                        midlet.screen = "menu";
                        setScreen((byte) 30, (byte) 2);
                        repaint();

                    }
                    // In multiplayer only the host leaves this screen and tells the peer. A guest
                    // press does nothing.
                    if (midlet.isHost && midlet.isOnline) {
                        midlet.screen = "menu";
                        setScreen((byte) 30, (byte) 2);
                        repaint();
                        midlet.send_msg("qu d|");
                    }

                } else if (screenId == 31) {
                    setScreen((byte) 31, (byte) 1);
                } else if (screenId == 32) {

                    midlet.screen = "menu";

                    setScreen((byte) 32, (byte) 1);

                    repaint();

                    leavingMenu = false;

                } else if (screenId == 5) {

                    setScreen(screenId, (byte) 3);

                } else if (gameOver) {
                    midlet.screen = "stats";
                    matchState2.showStats = true;
                    repaint();
                } else if ((matchState2.hasBowled) && screenId == 5) {
                    setScreen(screenId, (byte) 3);
                } else {
                    // Any other screen steps back to the screen numbered one lower.
                    setScreen(screenId, (byte) (screenId - 1));
                }
            }

            switch (getGameAction(key)) {

                // up
                case UP:
                    {
                        // moves the menu cursor unless play or the exit prompt is active
                        if (!ballBounced && !ballCaught && !helpVisible) {

                            if (!leavingMenu && screenId == 1
                                    || (screenId == 3 && screenId == 4)) {

                                if (screenId != 3 || screenId != 4) {
                                    if (cursorPos[screenId] == cursorMin[screenId] || cursorPos[screenId] == 0) {
                                        // UP at 0 wraps to the last item and moves the window so
                                        // it ends on the cursor. On the main menu, bound 8 gives
                                        // cursorPos 6; with 3 rows visible, cursorMin becomes 4.
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 2) : cursorPos[screenId] - 1);
                                        cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                    } else {
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 2) : cursorPos[screenId] - 1);
                                    }
                                }
                            } else {
                                // Same as the main-menu case, but the bound is max-1. With bound 6
                                // and 3 rows visible, UP at 0 gives cursorPos 5 and cursorMin 3.
                                if (cursorPos[screenId] == cursorMin[screenId] || cursorPos[screenId] == 0) {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 1) : cursorPos[screenId] - 1);
                                    cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                } else {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] - 1 < 0 ? (maxIndexTable[screenId] - 1) : cursorPos[screenId] - 1);
                                }

                            }

                            // Value editors on screens 4 and 26 react after the cursor has moved.
                            if (screenId != 3 || midlet.isOnline || matchState2.hasBowled || matchState2.isDeclared) {
                                if (screenId == 4 && !midlet.isOnline) {

                                    // On screen 4 in single player, UP lowers runsScored and DOWN
                                    // raises it, clamped to 0..13.
                                    if (runsScored <= 0) {
                                        runsScored = (0);
                                    } else {

                                        runsScored -= 1;

                                    }
                                } else if (screenId == 26) {

                                    if (selectedIndex2 == 0) {
                                        selectedIndex2 = 1;
                                    } else {
                                        selectedIndex2 = 0;
                                    }
                                }
                            }

                            // Only a single player or the host reports cursor moves on screens 5
                            // and 6, so the guest's cursor follows the host's.
                            if (!midlet.isOnline || midlet.isHost) {

                                if (midlet.isOnline && (screenId == 5)) {
                                    midlet.send_msg("so " + cursorPos[screenId] + "|");
                                }

                                if (midlet.isOnline && (screenId == 6)) {
                                    midlet.send_msg("st " + cursorPos[screenId] + "|");
                                }
                            }

                            // Sent from either side whenever a team choice is pending.
                            if (midlet.isOnline && teamSetPending) {
                                midlet.send_msg("ts " + (cursorPos[screenId]) + "|");
                            }

                            repaint();
                            serviceRepaints();
                        }
                        break;
                    }

                // down
                case DOWN:
                    {
                        // moves the menu cursor unless play or the exit prompt is active
                        if (!ballBounced && !ballCaught && !helpVisible) {

                            if (!leavingMenu
                                    && screenId == 1
                                    || (screenId == 3 && screenId == 4)) {

                                if (screenId != 3 || screenId != 4) {
                                    // DOWN scrolls the window only when the cursor sits on the
                                    // last visible row or the last item. From the last item it
                                    // wraps to 0, and cursorMin falls back to 0. With 3 rows,
                                    // cursorMin 0 and pos 2, it gives pos 3 and cursorMin 1.
                                    if (cursorPos[screenId] == cursorMin[screenId] + itemCountPerScreen[screenId] - 1 || cursorPos[screenId] == maxIndexTable[screenId] - 2) {
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 2) ? 0 : cursorPos[screenId] + 1);
                                        cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                    } else {
                                        cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 2) ? 0 : cursorPos[screenId] + 1);
                                    }
                                }

                            } else {
                                // Same as the main-menu case, but the last item is max-1.
                                if (cursorPos[screenId] == cursorMin[screenId] + itemCountPerScreen[screenId] - 1 || cursorPos[screenId] == maxIndexTable[screenId] - 1) {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 1) ? 0 : cursorPos[screenId] + 1);
                                    cursorMin[screenId] = (byte) (cursorPos[screenId] - (itemCountPerScreen[screenId] - 1) < 0 ? 0 : cursorPos[screenId] - (itemCountPerScreen[screenId] - 1));
                                } else {
                                    cursorPos[screenId] = (byte) (cursorPos[screenId] + 1 > (maxIndexTable[screenId] - 1) ? 0 : cursorPos[screenId] + 1);
                                }

                            }

                            if (screenId != 3 || midlet.isOnline || matchState2.hasBowled || matchState2.isDeclared) {
                                if (screenId == 4 && !midlet.isOnline) {

                                    if (runsScored >= 13) {
                                        runsScored = (13);
                                    } else {

                                        runsScored += 1;

                                    }
                                } else if (screenId == 26) {

                                    if (selectedIndex2 == 0) {

                                        selectedIndex2 = 1;
                                    } else {

                                        selectedIndex2 = 0;
                                    }
                                }
                            }

                            if (!midlet.isOnline || midlet.isHost) {

                                if (midlet.isOnline && (screenId == 5)) {
                                    midlet.send_msg("so " + cursorPos[screenId] + "|");
                                }

                                if (midlet.isOnline && (screenId == 6)) {
                                    midlet.send_msg("st " + cursorPos[screenId] + "|");
                                }
                            }

                            if (midlet.isOnline && teamSetPending) {
                                midlet.send_msg("ts " + (cursorPos[screenId]) + "|");
                            }

                            repaint();
                            serviceRepaints();
                        }
                        break;
                    }


                // left
                case LEFT:
                    {
                        if (screenId == 3) {

                            if (batsmanLocked == 0) {
                                // The batsman choice cycles 0..7 and is changed only while
                                // batsmanLocked is 0. LEFT at 0 gives 7. The sprite is loaded
                                // before fonts.spriteImages is read at that index.
                                homeTeam = (short) (homeTeam > 0 ? --homeTeam : 7);
                                fonts.loadSprite("batsman", homeTeam);
                                batsmanSprite = fonts.spriteImages[homeTeam];
                                break;
                            }
                        } else if (screenId == 26) {

                            // extrasTotal cycles 0..3. Index 0 stops playback and clears
                            // hasPrevPage, and any other index plays. LEFT from 0 wraps to 3 and
                            // starts playback.
                            if (selectedIndex2 == 0) {

                                hasPrevPage = false;

                                extrasTotal--;
                                if (extrasTotal < 0) {
                                    extrasTotal = 3;
                                }

                                if (extrasTotal == 0) {

                                    hasPrevPage = false;
                                    screenManager.stop();

                                } else {

                                    hasPrevPage = true;
                                    screenManager.playTrack(0, true);
                                }

                                break;
                            }
                        } else if (screenId == 29 && matchState2.side == 2) {

                            // The bowling team can be changed in the second innings only while a
                            // game runs or once a fifth of the balls are bowled. With integer
                            // division, 30 total balls allow it from ball 6. The animator takes
                            // the 1-based index.
                            if (matchState.frameTally >= matchState2.maxBalls / 5 || gameRunning) {

                                fieldSettingIndex = fieldSettingIndex > 0 ? fieldSettingIndex - 1 : 2;

                                animator.set_fielders(fieldSettingIndex + 1);
                                break;
                            }

                        } else if (screenId == 24) {

                            // Difficulty runs 1..sceneCount. At the low end, with 20 scenes and
                            // more than one set, the first press only sets sceneRequested. The
                            // next LEFT jumps to 20.
                            if (sceneRequested) {
                                difficulty = 20;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            }
                            if (difficulty > 1) {
                                difficulty--;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            } else if (midlet.scenes.sceneCount == 20 && midlet.scenes.sceneSets > 1) {
                                sceneRequested = true;
                                repaint();
                                serviceRepaints();
                                break;
                            }
                        }
                        break;
                    }

                // right
                case RIGHT:
                    {

                        if (screenId == 3) {

                            if (batsmanLocked == 0) {
                                homeTeam = (short) (homeTeam < 7 ? ++homeTeam : 0);
                                fonts.loadSprite("batsman", homeTeam);
                                batsmanSprite = fonts.spriteImages[homeTeam];


                                break;
                            }
                        } else if (screenId == 26) {

                            if (selectedIndex2 == 0) {

                                if (extrasTotal < 3) {
                                    hasPrevPage = true;
                                    extrasTotal++;

                                    screenManager.playTrack(0, true);
                                } else {

                                    extrasTotal = 0;

                                    hasPrevPage = false;
                                    screenManager.stop();

                                }

                                break;
                            }
                        } else if (screenId == 29 && matchState2.side == 2) {

                            if (matchState.frameTally >= matchState2.maxBalls / 5 || gameRunning) {

                                fieldSettingIndex = fieldSettingIndex < 2 ? fieldSettingIndex + 1 : 0;

                                animator.set_fielders(fieldSettingIndex + 1);
                                break;
                            }

                        } else if (screenId == 24) {

                            // A pending scene request turns RIGHT into a wrap to difficulty 1.
                            if (sceneRequested) {
                                difficulty = 1;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            }

                            // At the top, with 20 scenes and more than one set, the first press
                            // only sets sceneRequested. The next RIGHT wraps to 1.
                            if (difficulty < midlet.scenes.sceneCount) {
                                difficulty++;
                                midlet.calc_scene(difficulty);
                                sceneRequested = false;
                                repaint();
                                serviceRepaints();
                                break;
                            } else if (midlet.scenes.sceneCount == 20 && midlet.scenes.sceneSets > 1) {
                                sceneRequested = true;
                                repaint();
                                serviceRepaints();
                            }
                        }
                        break;
                    }

                // fire
                case FIRE:
                    {
                        if (screenId == 21) {
                            gameOver = true;
                        }

                    // Each press dismisses one notice, the exit notice first, then the save
                    // notice. Dismissing the save notice also saves the stats.
                    if (exitRequested) {
                        exitRequested = false;
                        repaint();
                        return;

                    }

                        if (gameSaved) {
                            System.out.println("in side disp_save  1        " + (hasPrevPage));

                    midlet.save_stats();
                    gameSaved         = false;
                    repaint();
                    System.out.println("in side disp_save  11        " + (hasPrevPage));
                    return;

                }
                    // FIRE stores runsScored for one of two entries. After the second, players are
                    // swapped and the count restarts at 0, so captainIndexes needs at least two
                    // slots.
                    if (screenId == 4) {

                        captainIndexes[currentBowler] = (short) runsScored;

                        currentBowler++;

                        if (currentBowler > 1) {
                            midlet.Swap_players();
                            currentBowler = 0;
                        }

                        repaint();
                        return;
                                    }

                    if (ballBounced || ballCaught || helpVisible || screenId == 4) {
                                            return;
                                    }

                                   midlet.select (cursorPos[screenId], leavingMenu, screenId);


                                    break;

                    }


                default:
                    {
                        break;
                    }
            }
        }

    /**
     * Copies the 11 players' stats from matchState2 into this canvas. All five arrays must hold at
     * least 11 entries, and names are shared as references.
     */
    public final void loadStatsState() {

        for (int i = 0; i < 11; i++) {
            squadNames[i] = matchState2.squadNames[i];
            playerOut[i] = matchState2.captainFlags[i];
            selectedFlags[i] = matchState2.squadFastFlags[i];
            playerRuns[i] = matchState2.squadRatings[i];
            playerBalls[i] = matchState2.squadRoles[i];
        }
    }

    /**
     * The reverse of loadStatsState, writing the 11 entries back into matchState2.
     */
    public final void saveStatsState() {

        for (int i = 0; i < 11; i++) {
            matchState2.squadNames[i] = squadNames[i];
            matchState2.captainFlags[i] = playerOut[i];
            matchState2.squadFastFlags[i] = selectedFlags[i];
            matchState2.squadRatings[i] = playerRuns[i];
            matchState2.squadRoles[i] = playerBalls[i];
        }
    }
    public static final int SCREEN_WIDTH_DEFAULT = 320;
    public static final int SCREEN_HEIGHT_DEFAULT = 240;
    public static final int COLOR_BACKGROUND = 0x56919F;
    /**
     * Moved by 16 on each LEFT or RIGHT press, whether or not the game is paused.
     */
    public int scrollOffset;
    public Image crowdImage3;
    public short ballSpeed2;
    public short dotX2;

    /**
     * The key handler uses only the parity of blinkTimer, which decides which of the up and down
     * catch keys succeeds.
     */
    public short blinkTimer;

    public Image arrowImage2;
    public Image backgroundImage2;
    public short batsmanIndex2;

    /**
     * Dispatches one key press. For negative codes, game actions are applied first. Then the raw
     * code is handled by one of two layouts, chosen by ready. Mode 1 plays locally, while mode 2
     * can report each input to a connected peer and queue it in messageQueue.
     */
    private void handleKeyPress(int keyCode) {
        // While inputLocked is set, every nonzero key code is dropped. Only a code of 0 passes
        // this guard when locked, and the inputReady check below still applies to it.
        if (!((keyCode > 0) || (keyCode < 0)) || !inputLocked) {
            if (inputReady) {
                // Negative key codes are first handled as game actions
                if (keyCode < 0) {
                    // A negative code is handled here as a game action and then handled again by
                    // the keyCode switch below, because every case here breaks instead of
                    // returning. Digit key codes are positive, so they skip this switch.
                    switch (getGameAction(keyCode)) {
                        case UP:
                            repaint();
                            if (!isPaused) {
                                if (matchState2.side == 1) {
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                        // Shot codes follow the numeric keypad. UP plays 2, LEFT
                                        // 4, FIRE 5, RIGHT 6 and DOWN 8, matching the digit keys
                                        // of the default layout.
                                        fielders.playShot(2);
                                    }
                                    if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.isDeclared)) {
                                        // UP, NUM2 and the alternate NUM7 start a run when
                                        // runCount is odd. DOWN, NUM8 and the alternate NUM6
                                        // start it when runCount is even. The key that doesn't
                                        // match the current parity sets runReturning instead, so the two
                                        // keys always give opposite results on the same tick.
                                        if (runCount % 2 != 0) {
                                            runActive = true;
                                            runReturning = false;
                                            repaint();
                                        } else {
                                            runActive = false;
                                            runReturning = true;
                                        }
                                        repaint();
                                    }
                                } else if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 2;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case LEFT:
                            // scrollOffset moves by 16 before the pause check, so it changes even
                            // while paused or mid-ball.
                            scrollOffset = scrollOffset - 16;
                            if (!isPaused) {
                                if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 1;
                                    } else if (matchState.phase == 2) {
                                        matchState.runnerMoved = true;
                                        matchState.curveDirection = 1;
                                        batting = true;
                                        // swing stays within -3..3. A press at the limit changes
                                        // nothing and sends nothing. For example, from -3 a LEFT
                                        // press is ignored, while from 2 a RIGHT press gives 3 and
                                        // sends "sw 3|".
                                        if (matchState.spin > -3) {
                                            matchState.spin--;
                                            // Each change is sent to the peer while connected, and
                                            // it is also queued unless offlineMode is set. The
                                            // queue holds exactly the strings that are sent.
                                            if (midlet.isOnline) {
                                                midlet.send_msg("sw " + matchState.spin + "|");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("sw " + matchState.spin + "|");
                                            }
                                        }
                                    }
                                } else if (!fielders.shotStarted) {
                                    if (matchState.phase == 4 || matchState.phase == 5) {
                                        fielders.playShot(4);
                                    }
                                    if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                        fielders.moveLeft = true;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case RIGHT:
                            scrollOffset = scrollOffset + 16;
                            if (!isPaused) {
                                if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 3;
                                    } else if (matchState.phase == 2) {
                                        matchState.runnerMoved = true;
                                        matchState.curveDirection = 2;
                                        batting = true;
                                        if (matchState.spin < 3) {
                                            matchState.spin++;
                                            if (midlet.isOnline) {
                                                midlet.send_msg("sw " + matchState.spin + "|");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("sw " + matchState.spin + "|");
                                            }
                                        }
                                    }
                                } else if (!fielders.shotStarted) {
                                    if (matchState.phase == 4 || matchState.phase == 5) {
                                        fielders.playShot(6);
                                    }
                                    if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                        fielders.moveRight = true;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case DOWN:
                            if (!isPaused) {
                                if (matchState2.side == 1) {
                                    // DOWN, NUM8 and the alternate NUM6 also play shot 8 in state
                                    // 11. The catch test below then runs on the same press.
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5 || matchState.phase == 11)) {
                                        fielders.playShot(8);
                                    }
                                    if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.isDeclared)) {
                                        if (runCount % 2 == 0) {
                                            runActive = true;
                                            runReturning = false;
                                            repaint();
                                        } else {
                                            runActive = false;
                                            runReturning = true;
                                        }
                                        repaint();
                                    }
                                } else if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 4;
                                    }
                                }
                            }
                            repaint();
                            break;
                        case FIRE:
                            bowlingPhase = false;
                            // A finished ball (state 16) or a pending reset is first turned into
                            // state 9. That means the same FIRE press also reaches the clearing
                            // block below and, if not paused, starts the next delivery. The update
                            // with 4 is applied only for state 16, and only when offlineMode is
                            // off.
                            if (matchState.phase == 16 || matchState.pauseState == 1) {
                                if (!offlineMode && matchState.phase == 16) {
                                    matchState2.addRuns(4);
                                    matchState2.addRunsConceded(4);
                                }
                                matchState.phase = 9;
                                matchState.endBall();
                                matchState.inFlight = false;
                                matchState.pauseState = 0;
                                fielders.shotType = 0;
                                repaint();
                            }
                            // States 9, 15 and 6 mark the start of a new ball. The ball, run and
                            // event logs, the commentary position and the outgoing queue are
                            // emptied, and offlineMode is switched off again.
                            if ((matchState.phase == 9) || (matchState.phase == 15) || (matchState.phase == 6)) {
                                hasTransition = false;
                                matchState.replayTimes.removeAllElements();
                                matchState.replayXs.removeAllElements();
                                matchState.replayYs.removeAllElements();
                                commentaryIndex = 0;
                                if (messageQueue != null) {
                                    messageQueue.removeAllElements();
                                }
                                offlineMode = false;
                            }
                            if (!isPaused) {
                                continuePromptOpen = false;
                                processFlags();
                                if (matchState2.side == 2) {
                                    // While connected, a mode-2 press is acted on only after the
                                    // handshake and once the peer is ready. During a shot (state
                                    // 2), it is also ignored once shotFrame has reached 8.
                                    if (!matchState2.inningsOver && ((!midlet.isOnline) || (midlet.isOnline && midlet.dirty && midlet.pending && (matchState.phase != 2 || matchState.count < 8)))) {
                                        // A new delivery needs the ball to be idle (state 0, 6 or
                                        // 9), fewer than 10 wickets, and no reply pending from the
                                        // peer.
                                        if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10) && !matchState.waitingReturn) {
                                            if (midlet.isOnline) {
                                                midlet.send_msg("in d");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("in d");
                                            }
                                            active = true;
                                            // Bowler start positions follow a fixed table. Styles
                                            // 0 and 2 stand at y 77, and any other style at y 99.
                                            // The x value depends on bowlerSide and bowlerHand.
                                            // For example, style 0, side 2, hand 1 gives (61, 77),
                                            // and style 1, side 1, hand 2 gives (42, 99). The same
                                            // table is repeated in every delivery branch, so it
                                            // has to be kept in step everywhere.
                                            if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(61, 77);
                                                    } else {
                                                        matchState.resetBall(163, 77);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(108, 77);
                                                    } else {
                                                        matchState.resetBall(13, 77);
                                                    }
                                                }
                                            } else {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(45, 99);
                                                    } else {
                                                        matchState.resetBall(129, 99);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(126, 99);
                                                    } else {
                                                        matchState.resetBall(42, 99);
                                                    }
                                                }
                                            }
                                            // Fielders and animator are put back at fixed start
                                            // positions before the delivery begins.
                                            fielders.reset(86, 0);
                                            animator.init(59, 0);
                                            matchState.prepareDelivery();
                                        } else if (matchState.phase == 1) {
                                            // The first press during the run-up jumps bowlFrame
                                            // straight to 28 and reports the ball position. Once
                                            // bowlFrame is 28 or more, further presses here do
                                            // nothing.
                                            if (matchState.idleTicks < 28) {
                                                matchState.idleTicks = 28;
                                                if (midlet.isOnline) {
                                                    midlet.send_msg("bf " + matchState.targetX + "|" + matchState.targetY + "|");
                                                }
                                                if (!offlineMode) {
                                                    messageQueue.addElement("bf " + matchState.targetX + "|" + matchState.targetY + "|");
                                                }
                                            }
                                        } else if (matchState.phase == 2) {
                                            // This ends the shot. shotFrame, swing and a literal 1
                                            // are reported, then state drops to 0. Offline, the
                                            // shot is finished at once. When connected,
                                            // waitingForPeer is set instead, and that blocks the
                                            // next delivery in the check above until it is
                                            // cleared.
                                            if (midlet.isOnline) {
                                                midlet.send_msg("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                            }
                                            if (!offlineMode) {
                                                messageQueue.addElement("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                            }
                                            matchState.phase = 0;
                                            if (!midlet.isOnline) {
                                                matchState.releaseBall();
                                            } else {
                                                matchState.waitingReturn = true;
                                            }
                                        }
                                    }
                                } else if (!midlet.isOnline && !matchState2.inningsOver) {
                                    if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10)) {
                                        active = true;
                                        matchState.resultShown = false;
                                        if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(61, 77);
                                                } else {
                                                    matchState.resetBall(163, 77);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(108, 77);
                                                } else {
                                                    matchState.resetBall(13, 77);
                                                }
                                            }
                                        } else {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(45, 99);
                                                } else {
                                                    matchState.resetBall(129, 99);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(126, 99);
                                                } else {
                                                    matchState.resetBall(42, 99);
                                                }
                                            }
                                        }
                                        fielders.reset(86, 0);
                                        animator.init(59, 0);
                                        matchState.phase = 1;
                                        matchState.prepareDelivery();
                                    }
                                    if ((matchState.phase == 4) || (matchState.phase == 5)) {
                                        fielders.playShot(5);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                // ready selects between the two key layouts. Every case below either returns or
                // breaks, so nothing runs after this block.
                if (!ready) {
                    switch (keyCode) {
                        case KEY_SOFTKEY2:
                            // SOFTKEY2 is ignored while any scorecard, stats, help or result
                            // overlay is showing. Between balls, it leaves only when no dialog is
                            // open and fielders.phase is neither 12 nor 13.
                            if (matchState2.isActive) {
                                return;
                            }
                            if (matchState2.isReady || matchState2.isStarted || matchState2.wicketFallen) {
                                return;
                            }
                            if (!isPaused && !matchState2.waitingCall && fielders.shotType != 12 && fielders.shotType != 13) {
                                // Leaving for the menu is allowed only between balls, and only
                                // while ballsBowled is below 6. The peer is told with "wa d". Mode
                                // 1 goes to screen 8 and other modes go to screen 10.
                                if (((!matchState.waitingReturn && matchState.phase == 0) || matchState.phase == 6 || matchState.phase == 9) && !matchState2.inningsOver && !matchState2.isDeclared && (matchState.pitchTally < 6)) {
                                    if (midlet.isOnline) {
                                        midlet.send_msg("wa d");
                                    }
                                    active = false;
                                    midlet.screen = "menu";
                                    if (matchState2.side == 1) {
                                        setScreen(screenId, (byte) 8);
                                    } else {
                                        setScreen(screenId, (byte) 10);
                                    }
                                    repaint();
                                }
                                // The test above needs isDeclared to be false and this one needs it
                                // true, so at most one of the two screen changes runs per press.
                                // In net practice, mode 1 goes to screen 16 and other modes go to
                                // screen 17.
                                if (matchState2.isDeclared) {
                                    midlet.screen = "menu";
                                    if (matchState2.side == 1) {
                                        setScreen(screenId, (byte) 16);
                                    } else {
                                        setScreen(screenId, (byte) 17);
                                    }
                                    repaint();
                                    return;
                                }
                            }
                            break;

                        case KEY_SOFTKEY1:
                            if (matchState2.isReady || matchState2.isStarted || matchState2.wicketFallen) {
                                return;
                            }
                            // While connected, SOFTKEY1 is refused mid-ball (any state other than
                            // 0, 6 or 9) and also during fielders.phase 12 or 13. The connected
                            // test applies to the whole grouped condition.
                            if (midlet.isOnline && ((matchState.phase != 0) && (matchState.phase != 6) && (matchState.phase != 9) || fielders.shotType == 12 || fielders.shotType == 13)) {
                                return;
                            }
                            if (!isPaused) {
                                // Any exception from stopping the sounds is swallowed here, so the
                                // exit to the menu still happens.
                                try {
                                    if (hasPrevPage) {
                                        midlet.stopsounds();
                                    }
                                } catch (Exception e) {}

                                if (!matchState2.inningsOver) {
                                    active = false;
                                    if (midlet.isOnline) {
                                        midlet.send_msg("wa d");
                                    }
                                    leavingMenu = true;
                                    // The home team, away team and overs are copied into the
                                    // player score fields before the stats state is loaded and the
                                    // menu is shown at item 0.
                                    playerScoreX = homeTeam;
                                    playerScoreY = awayTeam;
                                    playerAverage = matchState2.maxBalls;
                                    loadStatsState();
                                    midlet.screen = "menu";
                                    screenManager.playTrack(0, true);
                                    setScreen(screenId, (byte) 1);
                                    repaint();
                                    return;
                                }
                                break;
                            }
                            // When paused, SOFTKEY1 goes to the menu without sending "wa d" or
                            // changing the screen. It also clears leavingMenu instead of setting
                            // it.
                            if (hasPrevPage) {
                                midlet.stopsounds();
                            }
                            if (!matchState2.inningsOver) {
                                leavingMenu = false;
                                active = false;
                                midlet.screen = "menu";
                                repaint();
                                return;
                            }
                            break;

                        case KEY_NUM1:
                            // In the default layout, each digit n plays shot n in mode 1, but only
                            // when the fielders are idle and a shot is possible (state 4 or 5).
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(1);
                            }
                            return;

                        case KEY_NUM2:
                            if (!isPaused) {
                                if (matchState2.side == 1) {
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                        fielders.playShot(2);
                                    }
                                    if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.isDeclared)) {
                                        if (runCount % 2 != 0) {
                                            runActive = true;
                                            runReturning = false;
                                            repaint();
                                        } else {
                                            runActive = false;
                                            runReturning = true;
                                        }
                                        repaint();
                                    }
                                } else if (matchState2.side == 2) {
                                    if (matchState.phase == 1) {
                                        matchState.spinPending = true;
                                        matchState.moveMode = 2;
                                    }
                                }
                            }
                            repaint();
                            return;

                        case KEY_NUM3:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(3);
                            }
                            return;

                        case KEY_NUM4:
                            // These are the same swing and direction changes as LEFT, but nothing
                            // is sent to the peer or queued, and scrollOffset is left unchanged.
                            if (matchState2.side == 2) {
                                if (matchState.phase == 1) {
                                    matchState.spinPending = true;
                                    matchState.moveMode = 1;
                                } else if (matchState.phase == 2) {
                                    matchState.runnerMoved = true;
                                    matchState.curveDirection = 1;
                                    batting = true;
                                    if (matchState.spin > -3) {
                                        matchState.spin--;
                                    }
                                }
                            }
                            // A shot in state 4 or 5 takes precedence. The fielders move only in
                            // states 1 to 3.
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(4);
                                } else if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                    fielders.moveLeft = true;
                                }
                            }
                            return;

                        case KEY_NUM5:
                            bowlingPhase = false;
                            System.out.println("in key peress 555555555555555555 55555555555555");
                            // ignoreKeys lasts for a single press. It is cleared on entry and set
                            // again only when this press performs a reset.
                            if (ignoreKeys) {
                                ignoreKeys = false;
                            }
                            if (matchState.phase == 16 || matchState.pauseState == 1) {
                                if (!offlineMode && matchState.phase == 16) {
                                    matchState2.addRuns(4);
                                    matchState2.addRunsConceded(4);
                                }
                                matchState.phase = 9;
                                matchState.endBall();
                                matchState.inFlight = false;
                                matchState.pauseState = 0;
                                fielders.shotType = 0;
                                // this press only resets the finished ball
                                ignoreKeys = true;
                                repaint();
                            }
                            // Because ignoreKeys blocks the rest of the press, NUM5 takes two
                            // presses after a finished ball. The first one resets to state 9. The
                            // second clears the logs and starts the next delivery. FIRE does all
                            // of this in one press.
                            if (((matchState.phase == 9) || (matchState.phase == 15) || (matchState.phase == 6)) && !ignoreKeys) {
                                hasTransition = false;
                                matchState.replayTimes.removeAllElements();
                                matchState.replayXs.removeAllElements();
                                matchState.replayYs.removeAllElements();
                                commentaryIndex = 0;
                                if (messageQueue != null) {
                                    messageQueue.removeAllElements();
                                }
                                offlineMode = false;
                                // Ten wickets close the innings at this point, which also keeps
                                // the delivery code below from starting another ball.
                                if (matchState2.overIndex == 10) {
                                    matchState2.inningsOver = true;
                                }
                            }
                            if (!ignoreKeys) {
                                processFlags();
                                if (matchState2.side == 1) {
                                    if (!matchState2.inningsOver) {
                                        // Mode 1 deliveries start only when no connection is open.
                                        if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10) && !midlet.isOnline) {
                                            active = true;
                                            matchState.resultShown = false;
                                            if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(61, 77);
                                                    } else {
                                                        matchState.resetBall(163, 77);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(108, 77);
                                                    } else {
                                                        matchState.resetBall(13, 77);
                                                    }
                                                }
                                            } else {
                                                if (matchState2.fieldMode == 2) {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(45, 99);
                                                    } else {
                                                        matchState.resetBall(129, 99);
                                                    }
                                                } else {
                                                    if (matchState2.bowlingStyle == 1) {
                                                        matchState.resetBall(126, 99);
                                                    } else {
                                                        matchState.resetBall(42, 99);
                                                    }
                                                }
                                            }
                                            fielders.reset(86, 0);
                                            animator.init(59, 0);
                                            matchState.phase = 1;
                                            matchState.prepareDelivery();
                                            return;
                                        }
                                        if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                            fielders.playShot(5);
                                            return;
                                        }
                                    }
                                } else if (!matchState2.inningsOver && !matchState2.inningsOver
                                        && ((!midlet.isOnline) || (midlet.isOnline && midlet.dirty && midlet.pending && (matchState.phase != 2 || matchState.count < 8)))) {
                                    if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && matchState2.overIndex != 10 && !matchState.waitingReturn) {
                                        if (midlet.isOnline) {
                                            midlet.send_msg("in d");
                                        }
                                        active = true;
                                        if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(61, 77);
                                                } else {
                                                    matchState.resetBall(163, 77);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(108, 77);
                                                } else {
                                                    matchState.resetBall(13, 77);
                                                }
                                            }
                                        } else {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(45, 99);
                                                } else {
                                                    matchState.resetBall(129, 99);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(126, 99);
                                                } else {
                                                    matchState.resetBall(42, 99);
                                                }
                                            }
                                        }
                                        // This path also calls fielders.checkLineShot() once the delivery
                                        // has begun.
                                        fielders.reset(86, 0);
                                        animator.init(59, 0);
                                        matchState.prepareDelivery();
                                        fielders.checkLineShot();
                                        return;
                                    }
                                    if (matchState.phase == 1) {
                                        // The jump is sent to the peer while connected, and this
                                        // path queues nothing.
                                        if (matchState.idleTicks < 28) {
                                            matchState.idleTicks = 28;
                                            if (midlet.isOnline) {
                                                midlet.send_msg("bf " + matchState.targetX + "|" + matchState.targetY + "|");
                                                return;
                                            }
                                        }
                                    } else if (matchState.phase == 2) {
                                        if (midlet.isOnline) {
                                            midlet.send_msg("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                        }
                                        if (!offlineMode) {
                                            messageQueue.addElement("fo " + matchState.count + "|" + matchState.spin + "|" + "1" + "|");
                                        }
                                        matchState.phase = 0;
                                        if (!midlet.isOnline) {
                                            matchState.releaseBall();
                                        } else {
                                            matchState.waitingReturn = true;
                                        }
                                    }
                                }
                            }
                            return;

                        case KEY_NUM6:
                            if (matchState2.side == 2) {
                                if (matchState.phase == 1) {
                                    matchState.spinPending = true;
                                    matchState.moveMode = 3;
                                } else if (matchState.phase == 2) {
                                    matchState.runnerMoved = true;
                                    matchState.curveDirection = 2;
                                    batting = true;
                                    if (matchState.spin < 3) {
                                        matchState.spin++;
                                    }
                                }
                            }
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(6);
                                } else if (matchState.phase == 1 || matchState.phase == 3 || matchState.phase == 2) {
                                    fielders.moveRight = true;
                                }
                            }
                            return;

                        case KEY_NUM7:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(7);
                            }
                            return;

                        case KEY_NUM8:
                            if (matchState2.side == 1) {
                                if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5 || matchState.phase == 11)) {
                                    fielders.playShot(8);
                                }
                                if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.isDeclared)) {
                                    if (runCount % 2 == 0) {
                                        runActive = true;
                                        runReturning = false;
                                        repaint();
                                    } else {
                                        runActive = false;
                                        runReturning = true;
                                    }
                                    repaint();
                                }
                            } else if (matchState2.side == 2) {
                                if (matchState.phase == 1) {
                                    matchState.spinPending = true;
                                    matchState.moveMode = 4;
                                }
                            }
                            return;

                        case KEY_NUM9:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(9);
                            }
                            return;

                        default:
                            return;
                    }
                } else {
                    // Alternative key layout
                    switch (keyCode) {
                        // In this layout, SOFTKEY2 goes to the menu with no screen change and no
                        // message to the peer. It also skips the overlay and fielder-phase checks.
                        case KEY_SOFTKEY2:
                            if (!isPaused && !matchState2.waitingCall) {
                                if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && !matchState2.inningsOver && !matchState2.isDeclared && (matchState.pitchTally < 6)) {
                                    active = false;
                                    midlet.screen = "menu";
                                    repaint();
                                }
                                if (matchState2.isDeclared) {
                                    midlet.screen = "menu";
                                    repaint();
                                    return;
                                }
                            }
                            break;

                        case KEY_SOFTKEY1:
                            // In this layout, only mid-ball presses are refused when connected.
                            // fielders.phase is not checked here.
                            if (midlet.isOnline && matchState.phase != 0 && matchState.phase != 6 && matchState.phase != 9) {
                                return;
                            }
                            if (!isPaused) {
                                if (hasPrevPage) {
                                    midlet.stopsounds();
                                }
                                if (!matchState2.inningsOver) {
                                    leavingMenu = true;
                                    active = false;
                                    midlet.screen = "menu";
                                    repaint();
                                    return;
                                }
                                break;
                            }
                            if (hasPrevPage) {
                                midlet.stopsounds();
                            }
                            if (!matchState2.inningsOver) {
                                leavingMenu = false;
                                active = false;
                                midlet.screen = "menu";
                                repaint();
                                return;
                            }
                            break;

                        // This layout remaps the digits to shots: 0→3, 1→1, 2→4, 3→7, 5→5, 6→8,
                        // 7→2, 8→9 and 9→6. Digit 4 does nothing. Digits 2 and 9 also move the
                        // fielders left and right, but only in state 1.
                        case KEY_NUM0:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(3);
                            }
                            return;

                        case KEY_NUM1:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(1);
                            }
                            return;

                        case KEY_NUM2:
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(4);
                                } else if (matchState.phase == 1) {
                                    fielders.moveLeft = true;
                                }
                            }
                            return;

                        case KEY_NUM3:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(7);
                            }
                            return;

                        case KEY_NUM4:
                            return;

                        case KEY_NUM5:
                            // Before acting, NUM5 dismisses any pending bowl flag, message, tip,
                            // alert, help or notice, and resets a message's timer to 0.
                            if (bowlPending) {
                                bowlPending = false;
                            }
                            if (matchState2.hasSwapped) {
                                matchState2.dismissalKind = 0;
                                matchState2.hasSwapped = false;
                            }
                            if (matchState2.isLocked) {
                                matchState2.isLocked = false;
                            }
                            if (matchState2.isBowling) {
                                matchState2.isBowling = false;
                            }
                            if (helpShown) {
                                helpShown = false;
                            }
                            if (matchState2.hasBatted) {
                                matchState2.hasBatted = false;
                            }
                            if (matchState2.side == 1) {
                                if (!matchState2.inningsOver) {
                                    if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10)) {
                                        active = true;
                                        matchState.resultShown = false;
                                        if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(61, 77);
                                                } else {
                                                    matchState.resetBall(163, 77);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(108, 77);
                                                } else {
                                                    matchState.resetBall(13, 77);
                                                }
                                            }
                                        } else {
                                            if (matchState2.fieldMode == 2) {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(45, 99);
                                                } else {
                                                    matchState.resetBall(129, 99);
                                                }
                                            } else {
                                                if (matchState2.bowlingStyle == 1) {
                                                    matchState.resetBall(126, 99);
                                                } else {
                                                    matchState.resetBall(42, 99);
                                                }
                                            }
                                        }
                                        fielders.reset(86, 0);
                                        animator.init(59, 0);
                                        matchState.phase = 1;
                                        matchState.prepareDelivery();
                                        return;
                                    }
                                    if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                        fielders.playShot(5);
                                        return;
                                    }
                                }
                            } else if (!matchState2.inningsOver) {
                                if ((matchState.phase == 0 || matchState.phase == 6 || matchState.phase == 9) && (matchState2.overIndex != 10)) {
                                    active = true;
                                    if (matchState.pitchType == 0 || matchState.pitchType == 2) {
                                        if (matchState2.fieldMode == 2) {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(61, 77);
                                            } else {
                                                matchState.resetBall(163, 77);
                                            }
                                        } else {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(108, 77);
                                            } else {
                                                matchState.resetBall(13, 77);
                                            }
                                        }
                                    } else {
                                        if (matchState2.fieldMode == 2) {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(45, 99);
                                            } else {
                                                matchState.resetBall(129, 99);
                                            }
                                        } else {
                                            if (matchState2.bowlingStyle == 1) {
                                                matchState.resetBall(126, 99);
                                            } else {
                                                matchState.resetBall(42, 99);
                                            }
                                        }
                                    }
                                    fielders.reset(86, 0);
                                    animator.init(59, 0);
                                    matchState.prepareDelivery();
                                    return;
                                }
                                // The run-up jump to frame 28 works as in the default layout, but
                                // without any report.
                                if (matchState.phase == 1) {
                                    if (matchState.idleTicks < 28) {
                                        matchState.idleTicks = 28;
                                        return;
                                    }
                                } else if (matchState.phase == 2) {
                                    matchState.phase = 0;
                                    matchState.releaseBall();
                                }
                            }
                            return;

                        case KEY_NUM6:
                            if (matchState2.side == 1) {
                                if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5 || matchState.phase == 11)) {
                                    fielders.playShot(8);
                                }
                                if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.isDeclared)) {
                                    if (runCount % 2 == 0) {
                                        runActive = true;
                                        runReturning = false;
                                    } else {
                                        runActive = false;
                                        runReturning = true;
                                    }
                                    repaint();
                                }
                            }
                            return;

                        case KEY_NUM7:
                            if (matchState2.side == 1) {
                                if ((!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                    fielders.playShot(2);
                                }
                                if ((matchState.phase == 10 || matchState.phase == 12 || matchState.phase == 11) && (!matchState2.isDeclared)) {
                                    if (runCount % 2 != 0) {
                                        runActive = true;
                                        runReturning = false;
                                        repaint();
                                    } else {
                                        runActive = false;
                                        runReturning = true;
                                    }
                                    repaint();
                                }
                            }
                            return;

                        case KEY_NUM8:
                            if ((matchState2.side == 1) && (!fielders.shotStarted) && (matchState.phase == 4 || matchState.phase == 5)) {
                                fielders.playShot(9);
                            }
                            return;

                        case KEY_NUM9:
                            if ((matchState2.side == 1) && (!fielders.shotStarted)) {
                                if (matchState.phase == 4 || matchState.phase == 5) {
                                    fielders.playShot(6);
                                } else if (matchState.phase == 1) {
                                    fielders.moveRight = true;
                                }
                            }
                            return;

                        default:
                            return;
                    }
                }
            }
        }
    }
    public String buttonText;
    public int screenState = 0;
    public boolean screenActive;
    public boolean overlayActive;
    public boolean isBatting;
    public boolean isBowling;
    public int clipOffsetY;
    public Image numberSheet;
    public Image startButton;
    public Image bottomImage;
    public Image playerStrip;
    public Image crossNoBallImage;
    public Image crossWideImage;
    public Image nextBallImage;
    public Image rightStripImage;
    public Image flashImage;
    /**
     * cursorX and cursorY give the top-left of the fielderSheet marker, relative to the origin
     * passed to drawBowlingSide.
     */
    public short cursorX;
    public short cursorY;
    public short keeperY;
    public boolean stumpsHit;
    public boolean allOut;

    /**
     * Paints the pitch in painter's order, so each later image covers the earlier ones: scrolled
     * backdrop, fixed background, keeper animation, ball, batsman, then either the two runners or
     * the third figure. Each sprite is cut from a sheet by clipping to one frame's rectangle and
     * drawing the whole sheet shifted by that frame's anchor. The clip is then put back to the
     * full area, or the next image would be cut to the last frame. Anchor 20 is Graphics.TOP |
     * Graphics.LEFT.
     */
    private void drawScene(Graphics g, int originX, int originY) {
        // The full-area clip starts at -clipOffsetX, -clipOffsetY and grows by the same amounts.
        // Its right and bottom edges stay at the canvas size, while content at negative
        // coordinates down to those offsets is still painted.
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);

        // The backdrop is offset by the negated camera position, so a cameraX of 30 draws it 30
        // pixels further left.
        ballController.drawBackground(g, -matchState.scrollX, -matchState.scrollY);
        // Restores the full clip, so whatever clip is current after the background call does not
        // cut the later draws.
        g.setClip(-clipOffsetX,
                -clipOffsetY,
                getWidth() + clipOffsetX,
                getHeight() + clipOffsetY);
        g.drawImage(pitchImage,originX-23,originY+60-5,20);
        g.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);

        // The keeper animation is skipped in offline mode even while it is running.
        if(animator.active&&!matchState2.isDeclared){
            switch(animator.type) {
                case 0:
                case 1:
                    g.setClip(originX+animator.x,originY+animator.y,33,47);
                    g.drawImage(keeperSprite,originX+animator.x,originY+animator.y,20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                    break;
                case 8:
                    g.setClip(originX+animator.x,originY+animator.y,33,47);
                    // Case 8 steps through a strip of 33-pixel-wide cells. The 33x47 clip stays
                    // fixed while the sheet slides left by frame*33, so frame 2 draws the sheet 66
                    // pixels left and shows the third cell. Cases 0 and 1 always show the first
                    // cell, and any other kind draws no keeper.
                    g.drawImage(keeperSprite,originX+animator.x-animator.frame*33,originY+animator.y,20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                    break;
            }
        }

        // A hit swaps the plain ball for a 31x27 frame placed 17 pixels further left, at
        // originX+64. The plain ball draws unclipped at originX+81.
        if(matchState.inStrikeZone){
            g.setClip(originX+81-17,originY+30,31,27);
            g.drawImage(ballHitImage,originX+81-17,originY+30,20);

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);
        } else {
            g.drawImage(wicketImage,originX+81,originY+30,20);
        }

        if(fielders.active){
            if(fielders.hidden){

            } else {
                // In state 12 the batsman is left out while the ball is caught or being aimed.
                // When caught, the runners drawn further down take his place.
                if(matchState.phase==12&&(runActive||runReturning)){

                } else {
                    // Phase 2 draws the batsman as laid out, and every other phase mirrors him
                    // across clipWidth.
                    if(matchState2.boundaryValue==2){
                        // Poses 0 and 10 show frame 0 at the plain position, with no anchor shift.
                        if(fielders.shotType==0||fielders.shotType==10){
                            g.setClip(originX+fielders.targetX,originY+fielders.targetY,
                                    fielders.frameWidth[0],fielders.frameHeight[0]);
                            g.drawImage(batsmanSprite,originX+fielders.targetX,originY+fielders.targetY,20);

                            g.setClip(-clipOffsetX,
                                    -clipOffsetY,
                                    getWidth() + clipOffsetX,
                                    getHeight() + clipOffsetY);
                        } else {
                            if(fielders.shotType==14){
                                g.setClip(originX+fielders.targetX,originY+fielders.targetY,
                                        fielders.frameWidth[fielders.frameWidth.length-2],fielders.frameHeight[fielders.frameHeight.length-2]);
                                g.drawImage(batsmanSprite,originX+fielders.targetX-fielders.frameX[fielders.frameX.length-2],
                                        originY+fielders.targetY-fielders.frameY[fielders.frameY.length-2],20);

                                g.setClip(-clipOffsetX,
                                        -clipOffsetY,
                                        getWidth() + clipOffsetX,
                                        getHeight() + clipOffsetY);
                            } else {
                                // While tracking, currentIndex picks both the step offset and,
                                // through frameMap, the frame. A negative index falls back to
                                // frame 0 at the plain position. When not tracking, other poses
                                // draw no batsman.
                                if(fielders.shotStarted){
                                    if(fielders.frameIndex>=0){
                                        g.setClip(originX+fielders.targetX+fielders.shotDx[fielders.frameIndex],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex],
                                                fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                        g.drawImage(
                                                batsmanSprite,
                                                originX+fielders.targetX+fielders.shotDx[fielders.frameIndex]-fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex]-fielders.frameY[fielders.shotFrames[fielders.frameIndex]],
                                                20);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        g.setClip(originX+fielders.targetX,originY+fielders.targetY,
                                                fielders.frameWidth[0],fielders.frameHeight[0]);
                                        g.drawImage(batsmanSprite,originX+fielders.targetX,originY+fielders.targetY,20);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                }
                            }
                        }
                    } else {
                        if(fielders.shotType==0||fielders.shotType==10){
                            g.setClip(originX + clipWidth - fielders.targetX - fielders.frameWidth[0],originY+fielders.targetY,
                                    fielders.frameWidth[0],fielders.frameHeight[0]);
                            drawRepeatedImage(
                                    g,
                                    batsmanSprite,
                                    originX + clipWidth - fielders.targetX - fielders.frameWidth[0],
                                    originY+fielders.targetY,
                                    fielders.frameWidth[0],
                                    fielders.frameHeight[0],
                                    fielders.frameX[0],
                                    fielders.frameY[0],
                                    1);
                            g.setClip(-clipOffsetX,
                                    -clipOffsetY,
                                    getWidth() + clipOffsetX,
                                    getHeight() + clipOffsetY);
                        } else {
                            if(fielders.shotType==14){
                                // Heights and both anchor tables are indexed with widths.length-2,
                                // so all four tables must have the same length, or a different
                                // frame is picked or the index goes out of range. Pose 14 always
                                // shows the second-to-last frame.
                                g.setClip(originX + clipWidth - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length-2],originY+fielders.targetY,
                                        fielders.frameWidth[fielders.frameWidth.length-2],fielders.frameHeight[fielders.frameWidth.length-2]);
                                drawRepeatedImage(
                                        g,
                                        batsmanSprite,
                                        originX + clipWidth - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length-2],
                                        originY+fielders.targetY,
                                        0+fielders.frameWidth[fielders.frameWidth.length-2],
                                        0+fielders.frameHeight[fielders.frameWidth.length-2],
                                        0+fielders.frameX[fielders.frameWidth.length-2],
                                        0+fielders.frameY[fielders.frameWidth.length-2],
                                        1);

                                g.setClip(-clipOffsetX,
                                        -clipOffsetY,
                                        getWidth() + clipOffsetX,
                                        getHeight() + clipOffsetY);
                            } else {
                                if(fielders.shotStarted){
                                    if(fielders.frameIndex>=0){
                                        // Mirrored position: the frame's left edge lands at
                                        // clipWidth minus the unmirrored right edge. With
                                        // clipWidth 176, x 40, step offset 6 and frame width 20,
                                        // the left edge sits 176 - 46 - 20 = 110 pixels past
                                        // originX. The clip and the draw must use the same value.
                                        g.setClip(originX + clipWidth - (fielders.targetX+fielders.shotDx[fielders.frameIndex]) - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex],
                                                fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                        drawRepeatedImage(
                                                g,
                                                batsmanSprite,
                                                originX + clipWidth - (fielders.targetX+fielders.shotDx[fielders.frameIndex]) - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                originY+fielders.targetY+fielders.shotDy[fielders.frameIndex],
                                                fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                                fielders.frameY[fielders.shotFrames[fielders.frameIndex]],
                                                1);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        g.setClip(originX + clipWidth - fielders.targetX - fielders.frameWidth[0],originY+fielders.targetY,
                                                fielders.frameWidth[0],fielders.frameHeight[0]);
                                        drawRepeatedImage(
                                                g,
                                                batsmanSprite,
                                                originX + clipWidth - fielders.targetX - fielders.frameWidth[0],
                                                originY+fielders.targetY,
                                                fielders.frameWidth[0],
                                                fielders.frameHeight[0],
                                                fielders.frameX[0],
                                                fielders.frameY[0],
                                                1);

                                        g.setClip(-clipOffsetX,
                                                -clipOffsetY,
                                                getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runners are drawn only while the ball is caught in state 12. Flip holds when leftSide
        // and rightSide are 1 and 2 in either order, and then each runner keeps its own x. Both
        // runners take sizes and anchors from the first* tables, so secondFrames must index into
        // those tables too.
        if(runActive&&matchState.phase==12){
            boolean flip;
            flip=(matchState2.bowlingStyle==2&&matchState2.fieldMode==1)||
                    (matchState2.bowlingStyle==1&&matchState2.fieldMode==2);
            if(flip){
                // A negative selected shows frame entry 0 with no step offset. Otherwise selected
                // indexes both the offset tables and the frame tables, so all of them need more
                // than selected entries.
                if(fielders.stepIndex<0){
                    g.setClip(originX+fielders.layoutRight,originY+fielders.layoutTop,
                            fielders.altFrameWidth[fielders.firstFrameSet[0]],fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutRight-fielders.altFrameX[fielders.firstFrameSet[0]],
                            originY+fielders.layoutTop-fielders.altFrameY[fielders.firstFrameSet[0]],20);
                    g.setClip(originX+fielders.layoutWidth,originY+fielders.layoutHeight,
                            fielders.altFrameWidth[fielders.secondFrameSet[0]],fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutWidth-fielders.altFrameX[fielders.secondFrameSet[0]],
                            originY+fielders.layoutHeight-fielders.altFrameY[fielders.secondFrameSet[0]],20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                } else {
                    g.setClip(originX+fielders.layoutRight+fielders.leadOffsetX[fielders.stepIndex],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutRight+fielders.leadOffsetX[fielders.stepIndex]-fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex]-fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]],
                            20);
                    g.setClip(originX+fielders.layoutWidth+fielders.stepPattern[fielders.stepIndex],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutWidth+fielders.stepPattern[fielders.stepIndex]-fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex]-fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]],
                            20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                }
            } else {
                // the two runners swap ends: x positions are exchanged
                if(fielders.stepIndex<0){
                    g.setClip(originX+fielders.layoutWidth,originY+fielders.layoutTop,
                            fielders.altFrameWidth[fielders.firstFrameSet[0]],fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutWidth-fielders.altFrameX[fielders.firstFrameSet[0]],
                            originY+fielders.layoutTop-fielders.altFrameY[fielders.firstFrameSet[0]],20);
                    g.setClip(originX+fielders.layoutRight,originY+fielders.layoutHeight,
                            fielders.altFrameWidth[fielders.secondFrameSet[0]],fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                    g.drawImage(runnerSprite,originX+fielders.layoutRight-fielders.altFrameX[fielders.secondFrameSet[0]],
                            originY+fielders.layoutHeight-fielders.altFrameY[fielders.secondFrameSet[0]],20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                } else {
                    g.setClip(originX+fielders.layoutWidth+fielders.leadOffsetX[fielders.stepIndex],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutWidth+fielders.leadOffsetX[fielders.stepIndex]-fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutTop+fielders.leadOffsetY[fielders.stepIndex]-fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]],
                            20);
                    g.setClip(originX+fielders.layoutRight+fielders.stepPattern[fielders.stepIndex],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                    g.drawImage(
                            runnerSprite,
                            originX+fielders.layoutRight+fielders.stepPattern[fielders.stepIndex]-fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                            originY+fielders.layoutHeight+fielders.trailOffsetX[fielders.stepIndex]-fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]],
                            20);

                    g.setClip(-clipOffsetX,
                            -clipOffsetY,
                            getWidth() + clipOffsetX,
                            getHeight() + clipOffsetY);
                }
            }
        } else {
            // Offline mode draws neither the runners nor the third figure.
            if(!this.matchState2.isDeclared){
                boolean flip;
                flip=(matchState2.bowlingStyle==2&&matchState2.fieldMode==1)||
                        (matchState2.bowlingStyle==1&&matchState2.fieldMode==2);
                if(flip){
                    if(fielders.stepIndex<0){
                        // The third figure's idle frame is fixed at 38, so widths, heights and
                        // both anchor tables need at least 39 entries.
                        g.setClip(originX+fielders.layoutX,originY+fielders.layoutY,
                                fielders.frameWidth[38],fielders.frameHeight[38]);
                        g.drawImage(batsmanSprite,originX+fielders.layoutX-fielders.frameX[38],
                                originY+fielders.layoutY-fielders.frameY[38],20);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    } else {
                        g.setClip(originX+fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                        g.drawImage(
                                batsmanSprite,
                                originX+fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex]-fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex]-fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]],
                                20
                        );

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    }
                } else {
                    if(fielders.stepIndex<0){
                        g.setClip(originX + clipWidth - fielders.layoutX - fielders.frameWidth[38],originY+fielders.layoutY,
                                fielders.frameWidth[38],fielders.frameHeight[38]);
                        drawRepeatedImage(
                                g,
                                batsmanSprite,
                                originX + clipWidth - fielders.layoutX - fielders.frameWidth[38],
                                originY+fielders.layoutY,
                                fielders.frameWidth[38],
                                fielders.frameHeight[38],
                                fielders.frameX[38],
                                fielders.frameY[38],
                                1);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    } else {
                        // The third figure is mirrored the same way as the batsman, offset by its
                        // step when selected is not negative.
                        g.setClip(originX + clipWidth - (fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex]) - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                        drawRepeatedImage(
                                g,
                                batsmanSprite,
                                originX + clipWidth - (fielders.layoutX+fielders.baseOffsetX[fielders.stepIndex]) - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                originY+fielders.layoutY+fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]],
                                1);

                        g.setClip(-clipOffsetX,
                                -clipOffsetY,
                                getWidth() + clipOffsetX,
                                getHeight() + clipOffsetY);
                    }
                }
            }
        }
    }
    /**
     * Draws the bowler, unmirrored when leftSide is 2 and mirrored across clipWidth otherwise,
     * then the fielderSheet marker unless in offline mode. It starts by restoring the full clip,
     * so a clip left by an earlier draw cannot cut the bowler.
     */
    private void drawBowlingSide(Graphics g, int originX, int originY){
        g.setClip(-clipOffsetX,
                -clipOffsetY,
                getWidth() + clipOffsetX,
                getHeight() + clipOffsetY);

        if(matchState2.bowlingStyle==2){
            // activeIndex picks the step offset directly and the frame through frameIndexes. A
            // negative index uses frameIndexes[0] with no offset.
            if(matchState.pitchIndex>=0){
                g.setClip(originX+matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex],
                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                g.drawImage(
                        bowlerSprite,
                        originX+matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex]-matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex]-matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]],
                        20);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            } else {
                g.setClip(originX+matchState.bowlerX,
                        originY+matchState.bowlerY,
                        matchState.spriteWidth[matchState.pathFrames[0]],
                        matchState.spriteHeight[matchState.pathFrames[0]]);
                g.drawImage(bowlerSprite,originX+matchState.bowlerX-matchState.spriteX[matchState.pathFrames[0]],
                        originY+matchState.bowlerY-matchState.spriteY[matchState.pathFrames[0]],20);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            }
        } else {
            // The mirror is the same as for the batsman: with clipWidth 176, baseX 30 and frame
            // width 24, the left edge is 122 pixels past originX.
            if(matchState.pitchIndex<0){
                g.setClip(originX + clipWidth - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],originY+matchState.bowlerY,
                        matchState.spriteWidth[matchState.pathFrames[0]],matchState.spriteHeight[matchState.pathFrames[0]]);
                drawRepeatedImage(
                        g,
                        bowlerSprite,
                        originX + clipWidth - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                        originY+matchState.bowlerY,
                        matchState.spriteWidth[matchState.pathFrames[0]],
                        matchState.spriteHeight[matchState.pathFrames[0]],
                        matchState.spriteX[matchState.pathFrames[0]],
                        matchState.spriteY[matchState.pathFrames[0]],
                        1);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            } else {
                g.setClip(originX + clipWidth - (matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex]) - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex],
                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                drawRepeatedImage(
                        g,
                        bowlerSprite,
                        originX + clipWidth - (matchState.bowlerX+matchState.pathSpeeds[matchState.pitchIndex]) - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        originY+matchState.bowlerY+matchState.pathOffsets[matchState.pitchIndex],
                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                        matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]],
                        1);

                g.setClip(-clipOffsetX,
                        -clipOffsetY,
                        getWidth() + clipOffsetX,
                        getHeight() + clipOffsetY);
            }
        }

        // The marker is drawn only outside offline mode. It starts with an 11x91 cell from the
        // sheet's top-left corner, and the same cell is drawn again 11 pixels to the right through
        // drawRepeatedImage with anchor 0,0.
        if(!matchState2.isDeclared){
            g.setClip(originX+cursorX,originY+cursorY,
                    11,91);
            g.drawImage(fielderSheet,originX+cursorX,originY+cursorY,20);

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);
            g.setClip(originX+cursorX+11,originY+cursorY,
                    11,91);
            drawRepeatedImage(
                    g,
                    fielderSheet,
                    originX + cursorX + 11,
                    originY + cursorY,
                    11,
                    91,
                    0,
                    0,
                    1);

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);

            // The 22x31 clip at cursorX-6 shows the sheet region starting at column 28, row 11.
            // The sheet is drawn 28 pixels left of and 11 up from the clip corner, so columns 28
            // to 49 and rows 11 to 41 appear, apart from the 11x91 cell at column 0.
            g.setClip(originX+cursorX-6, originY+cursorY+15, 22, 31);
            g.drawImage(
                    fielderSheet,
                    originX+cursorX-6-28,
                    originY+cursorY+15-11,
                    20
            );

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);

            // The same 22x31 region is drawn again at cursorX+6. The left piece spans cursorX-6 to
            // cursorX+16 and this one cursorX+6 to cursorX+28, so they overlap by 10 pixels.
            g.setClip(originX + cursorX + 6, originY + cursorY + 15, 22, 31);
            drawRepeatedImage(
                    g,
                    fielderSheet,
                    originX + cursorX + 6,
                    originY + cursorY + 15,
                    22,
                    31,
                    28,
                    11,
                    1
            );

            g.setClip(-clipOffsetX,
                    -clipOffsetY,
                    getWidth() + clipOffsetX,
                    getHeight() + clipOffsetY);
        }
    }
  public String message;
  public BitmapFont textRenderer;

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

    void drawChrome(Graphics graphics) {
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

  void drawSoftKeys(Graphics graphics, String leftLabel, String rightLabel) {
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
    public int counter;
    public short ballCounts;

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
                    if (matchState2.dismissed[i] && matchState2.dismissalCodes[i] > 0) {
                        if (matchState2.dismissalCodes[i] == 1) {
                            textRenderer.drawText(g, fonts.fontImages[0], "bowled", 150, 70 + 13 * i, 20, 10);
                        }
                        if (matchState2.dismissalCodes[i] == 2) {
                            textRenderer.drawText(g, fonts.fontImages[0], "lbw", 150, 70 + 13 * i, 20, 10);
                        }
                        if (matchState2.dismissalCodes[i] == 3) {
                            textRenderer.drawText(g, fonts.fontImages[0], "run out", 150, 70 + 13 * i, 20, 10);
                        }
                        if (matchState2.dismissalCodes[i] == 4) {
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
					if(matchState2.inUse[i] ||  matchState2.oversBowled[i] >0 ) {
                short len;
                if ((len = (short) matchState2.batterNames[i].length()) < 10) {
                    len = (short)matchState2.batterNames[i].length();
                }
                if (matchState2.bowlerIndex==i) {
						g.setColor(backgroundColor);
						g.fillRoundRect(10, 107 + k1 *13, 220, 11, 0, 0);

						 textRenderer.drawText(g, fonts.fontImages[1], matchState2.batterNames[i], 16, 109 + 13 * k1, 20, 10);
						 // Only the current bowler's figure includes the unfinished over. 3
						 // completed overs with 2 balls of the current one show as "3.2", and with
						 // no balls yet just "3".
						 if(matchState.pitchTally>0)
							 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.oversBowled[i] + "."+matchState.pitchTally, 140, 109 + 13 * k1, 20, 10);
						 else
							 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.oversBowled[i], 140, 109 + 13 * k1, 20, 10);
						
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.runsConceded[i], 170, 109 + 13 * k1, 20, 10);
						 textRenderer.drawText(g, fonts.fontImages[1], ""+matchState2.wicketsTaken[i], 210, 109 + 13 * k1, 20, 10);
						
					}else {
						 textRenderer.drawText(g, fonts.fontImages[0], matchState2.batterNames[i], 16, 109 + 13 * k1, 20, 10);
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.oversBowled[i], 140, 109 + 13 * k1, 20, 10);						 
						
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.runsConceded[i], 170, 109 + 13 * k1, 20, 10);
						 textRenderer.drawText(g, fonts.fontImages[0], ""+matchState2.wicketsTaken[i], 210, 109 + 13 * k1, 20, 10);					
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
        for (i = 0; i < matchState2.availableBowlers.size(); i = (short) (i + 1)) {
			
		g.setColor(lineColor);
        g.fillRoundRect(10, 89 + 13 * i , 220, 2, 0, 0);
        g.fillRoundRect(10 , 76, 220 , 2, 0, 0);
        g.fillRoundRect(10 , 62, 173 , 1, 0, 0);
			
		short j;
                        // Skips the bowler of the last over without advancing k. The shown list is
                        // therefore numbered 1, 2, 3 with no gap, and selectedRow counts shown
                        // rows, not bowlerList positions. With bowlerList [2, 5, 7] and
                        // currentBowler 5, row 0 is player 2 and row 1 is player 7.
                        if ((j = ((Integer) matchState2.availableBowlers.elementAt(i)).shortValue()) != matchState2.bowlerIndex) {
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
    public short             selectedSlot;
    public String[]           itemLabels;
    public int                presentTimer;
    public int                creditWidth;
    public boolean            animationStep;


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
   public boolean firstTeamSelect;
   public Image ballImage4;
   public Image arrowImage4;
   public static byte first;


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
	public boolean ballInPlay;

	private void renderScreen(Graphics graphics) {

		matchState.resultShown = false;
		matchState.ended = false;

		// Every repaint resets the delivery countdown and sub-state, so a delivery animation
		// restarts from frame 0 with a timer of 50 whenever this screen is painted.
		ballDelivered = false;
		deliveryTimer = 50;
		deliveryFrame = 0;
		matchState.pauseState = 0;

		// Screens 25 and 8 to 13 set this flag; nothing here ever clears it.
		if (screenId == 25 || screenId >= 8 && screenId <= 13)
			bowlingMenuOpen = true;
		// The item count for screen 1 lives in a static array, so this change reaches every
		// instance. It is 8 rows while leaving the menu and 7 otherwise.
		if (leavingMenu) {
			itemCountPerScreen[1] = 8;
			inningsOver = false;
		} else
			itemCountPerScreen[1] = 7;

		drawChrome(graphics);
		firstItemIndex = cursorMin[screenId];
		difficultyLevel = cursorPos[screenId];

		// On screen 1, outside leavingMenu, both the first label and the highlighted label move
		// down by one. With cursorMin[1] = 0 the list shows labels 1 to 7, and label 0 is skipped.
		if (screenId == 1 && !leavingMenu) {
			firstItemIndex = (byte) (cursorMin[screenId] + 1);
			difficultyLevel = (byte) (cursorPos[screenId] + 1);
		}
		int offset = 0;
		graphics.setColor(0xffffff00);

		paintTitle(graphics);
		// The loop only clears ballCaught on its last pass. If the count for defaultOver is 0,
		// ballCaught stays true. Either way ballBounced ends up true, so the item list below is
		// skipped.
		if (ballCaught) {
			for (int i2 = 0; i2 < itemCountPerScreen[defaultOver]; i2++) {
				if (i2 == itemCountPerScreen[defaultOver] - 1) {
					ballCaught = false;
				}
			}
			if (!ballBounced) {
				ballBounced = true;
			}
		}

		if (ballBounced)
			paintState(graphics);

		int labelIndex = firstItemIndex;
		if (!ballBounced && !ballCaught) {
			for (int i2 = 0; i2 < itemCountPerScreen[screenId]; i2++) {
				// Shorter lists start further down the ballScores table. With 4 or 5 items the
				// rows use entries 1 onward; with 2 or 3 items they use entries 2 onward. For
				// example, 3 items read ballScores[2..4], so the table needs count plus offset
				// entries.
				if (itemCountPerScreen[screenId] == 4
						|| itemCountPerScreen[screenId] == 5) {
					currentItemY = ballScores[i2 + 1];
				} else if (itemCountPerScreen[screenId] == 2
						|| itemCountPerScreen[screenId] == 3) {
					currentItemY = ballScores[i2 + 2];
				} else {
					currentItemY = ballScores[i2];
				}
				if (screenId == 4) {
					drawRankings(graphics);
				} else if (screenId == 3) {
					drawTeamSelect(graphics);
				} else if (screenId == 20) {
					drawGroupTables(graphics);
				} else if (screenId == 21) {
					paintMatchSetup(graphics);
				} else if (screenId == 22) {
					drawToss(graphics);
				} else if (screenId == 23 || screenId == 24) {
				} else if (screenId == 26) {
					paintSoundOptions(graphics);
				} else if (screenId == 27) {
					paintLoadGame(graphics);
				} else if (screenId == 29) {
					paintFieldSettings(graphics);
				} else if (screenId == 30 || screenId == 32) {
				} else {
					if (screenId != 3 || screenId != 4 || screenId != 20
							|| screenId != 22 || screenId != 23
							|| screenId != 24 || screenId != 26
							|| screenId != 27 || screenId != 29
							|| screenId != 30 || screenId != 32) {
						if (screenId == 7) {
							// The same text is drawn again one pixel to the right, which thickens
							// the stroke. The titles in both guides use the same trick.
							textRenderer.drawText(graphics, fonts.fontImages[0],
									"YOU WON THE TOSS, SELECT TO", 30, 80, 20,
									11);
							textRenderer.drawText(graphics, fonts.fontImages[0],
									"YOU WON THE TOSS, SELECT TO", 31, 80, 20,
									11);
						}

						// Only unselected rows are drawn in the loop. The selected row is drawn
						// after the loop with a background bar and fonts.fontImages[1].
						if (i2 != cursorPos[screenId] - cursorMin[screenId]) {
							if (screenId == 1 || screenId == 25
									|| screenId > 4 && screenId < 14) {
								graphics.setColor(lineColor);
								graphics.fillRoundRect(10, currentItemY - 4, 220,
										2, 0, 0);
							}

							textRenderer.drawText(graphics, fonts.fontImages[0],
									itemLabels[labelIndex], screenHeight / 2,
									currentItemY, 17, 10);
						}
					}
				}

				// The label index advances for every row, even on screens that paint their own
				// content.
				labelIndex++;
			}

			// This closes the list with a divider under the last row. A last row at Y 100 puts the
			// line at Y 109.
			if (screenId == 1 || screenId == 25
					|| screenId > 4 && screenId < 14) {
				graphics.setColor(lineColor);
				graphics.fillRoundRect(10, currentItemY + 13 - 4, 220, 2, 0, 0);
			}

			if (screenId != 3 && screenId != 4 && screenId != 20
					&& screenId != 21 && screenId != 22 && screenId != 23
					&& screenId != 24 && screenId != 26 && screenId != 27
					&& screenId != 29 && screenId != 30 && screenId != 32) {
				if (itemCountPerScreen[screenId] == 4
						|| itemCountPerScreen[screenId] == 5) {
					// The selected row's Y uses the same offset rule as the loop. For example,
					// cursorPos 5, cursorMin 3 and 4 items read ballScores[3].
					currentItemY = ballScores[cursorPos[screenId]
							- cursorMin[screenId] + 1];
				} else if (itemCountPerScreen[screenId] == 2
						|| itemCountPerScreen[screenId] == 3) {
					currentItemY = ballScores[cursorPos[screenId]
							- cursorMin[screenId] + 2];
				} else {
					currentItemY = ballScores[cursorPos[screenId]
							- cursorMin[screenId]];
				}
				if (screenId == 1 || screenId == 25
						|| screenId > 4 && screenId < 14) {
					graphics.setColor(lineColor);
					graphics.fillRoundRect(10, currentItemY - 4, 220, 2, 0, 0);
				}
				// The bar starts 2 pixels above the row and is 11 tall, so it covers the row text
				// but not the divider 4 pixels above.
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(10, currentItemY - 2, 220, 11, 0, 0);
				textRenderer.drawText(graphics, fonts.fontImages[1],
						itemLabels[difficultyLevel], screenHeight / 2,
						currentItemY, 17, 10);
			}
		}

		// hasPrevPage or batsmanRequested take priority and show the continue dialog. Otherwise
		// the save and quit dialogs return early, so they get only YES and NO. The saved and
		// not-saved notices do not return, so the soft keys are still drawn over them.
		if (!prevPageShown && !batsmanRequested) {
			if (clockRunning) {
				graphics.setColor(9277841);
				graphics.fillRoundRect(21, 118, 195, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(24, 121, 189, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(27, 124, 183, 54, 8, 8);

				// The question is drawn at Y 154 and the warning at Y 138, so the warning appears
				// above the question.
				textRenderer.drawText(graphics, fonts.fontImages[1],
						"DO YOU WISH TO SAVE GAME?", screenHeight / 2, 154, 17,
						10);
				textRenderer.drawText(graphics, fonts.fontImages[1],
						"PREVIOUS GAME WILL BE LOST", screenHeight / 2, 138, 17,
						10);
				drawSoftKeys(graphics, "YES", "NO");
				return;

			} else if (finished) {
				graphics.setColor(9277841);
				graphics.fillRoundRect(21, 118, 195, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(24, 121, 189, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(27, 124, 183, 54, 8, 8);

				textRenderer.drawText(graphics, fonts.fontImages[1], "DO YOU WISH TO QUIT",
						screenHeight / 2, 138, 17, 10);
				textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT GAME?",
						screenHeight / 2, 154, 17, 10);
				drawSoftKeys(graphics, "YES", "NO");
				return;

			} else if (exitRequested || gameSaved) {
				graphics.setColor(9277841);
				graphics.fillRoundRect(41, 118, 155, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(44, 121, 149, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(47, 124, 143, 54, 8, 8);

				if (gameSaved) {
					textRenderer.drawText(graphics, fonts.fontImages[1], "GAME SAVED",
							screenHeight / 2, 138, 17, 10);
				} else {
					textRenderer.drawText(graphics, fonts.fontImages[1], "NO GAME SAVED",
							screenHeight / 2, 138, 17, 10);
				}
				textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5 TO CONTINUE",
						screenHeight / 2, 154, 17, 10);
			}

			if (!helpVisible) {
				graphics.setClip(0, 0, getWidth(), getHeight());
				graphics.setClip(-clipOffsetX, -clipOffsetY,
						getWidth() + clipOffsetX, getHeight() + clipOffsetY);

				graphics.setColor(255, 255, 255);
				// buttonFlags per screen: 1 shows the left key, 2 the right BACK key, 3 both, and
				// 4 a right MENU key. Screen 1 gets EXIT on the right in addition to these.
				if ((buttonFlags[screenId] == 1 || buttonFlags[screenId] == 3)
						&& screenId != 4 && screenId != 29 && screenId != 20
						&& screenId != 21) {
					if (screenId == 22)
						drawSoftKeys(graphics, "NEXT", "");
					else
						drawSoftKeys(graphics, "SELECT", "");
				}
				if ((buttonFlags[screenId] == 2 || buttonFlags[screenId] == 3)
						&& screenId != 4 && screenId != 25) {
					if (backDisabled && screenId == 21) {
						drawSoftKeys(graphics, "", "");
					} else {
						drawSoftKeys(graphics, "", "BACK");
					}
				}
				if (buttonFlags[screenId] == 4 && screenId != 4)
					drawSoftKeys(graphics, "", "MENU");

				if (screenId == 1)
					drawSoftKeys(graphics, "", "EXIT");

			} else {
				// This exit prompt uses the same box as the other dialogs, placed 100 pixels
				// lower.
				graphics.setColor(9277841);
				graphics.fillRoundRect(41, 218, 155, 66, 8, 8);
				graphics.setColor(0xffffff);
				graphics.fillRoundRect(44, 221, 149, 60, 8, 8);
				graphics.setColor(backgroundColor);
				graphics.fillRoundRect(47, 224, 143, 54, 8, 8);

				textRenderer.drawText(graphics, fonts.fontImages[1], "DO YOU WANT TO EXIT?",
						screenHeight / 2, 246, 17, 10);
				drawSoftKeys(graphics, "YES", "NO");
			}
		} else {
			graphics.setColor(9277841);
			graphics.fillRoundRect(21, 118, 195, 66, 8, 8);
			graphics.setColor(0xffffff);
			graphics.fillRoundRect(24, 121, 189, 60, 8, 8);
			graphics.setColor(backgroundColor);
			graphics.fillRoundRect(27, 124, 183, 54, 8, 8);

			textRenderer.drawText(graphics, fonts.fontImages[1],
					"DO YOU WISH TO CONTINUE GAME?", screenHeight / 2, 154, 17,
					10);
			textRenderer.drawText(graphics, fonts.fontImages[1],
					"CURRENT GAME WILL BE LOST", screenHeight / 2, 138, 17, 10);
			drawSoftKeys(graphics, "YES", "NO");

		}
	}

	// Draws the image one column (orientation 1) or one row (orientation 0)
	// at a time, shifting each slice by one more pixel to skew it.
	private void drawRepeatedImage(Graphics graphics, Image image, int x, int y,
			int width, int height, int offsetX, int offsetY, int orientation) {
		if (orientation == 1) {
			int offset = width - 1;
			// With width 3, column 0 is shifted 2 pixels left, column 1 by 1 and column 2 by 0.
			// After each slice the clip goes back to 0,0,clipWidth,buttonY, not to the caller's
			// clip. Any orientation other than 0 or 1 draws nothing.
			for (int i = 0; i < width; i++) {
				graphics.setClip(x + i, y, 1, height);
				graphics.drawImage(image, x + i - offsetX - offset, y - offsetY,
						20);
				graphics.setClip(0, 0, clipWidth, buttonY);
				offset--;
			}
		} else if (orientation == 0) {
			int offset = height - 1;
			for (int i = 0; i < height; i++) {
				graphics.setClip(x, y + i, width, 1);
				graphics.drawImage(image, x - offsetX, y + i - offsetY - offset,
						20);
				graphics.setClip(0, 0, clipWidth, buttonY);
				offset--;
			}
		}
	}

	private void drawBattingGuide(Graphics graphics) {

		int translateX = graphics.getTranslateX();
		int translateY = graphics.getTranslateY();
		// This undoes the current translation so the guide is laid out in absolute canvas
		// coordinates. With the initial field values the clip is 240 wide and 320 tall, and text
		// centres on X 120.
		graphics.translate(-translateX, -translateY);
		graphics.setClip(0, 0, screenHeight, screenWidth);

		drawChrome(graphics);

		textRenderer.drawText(graphics, fonts.fontImages[0], "BATTING GUIDE",
				screenHeight / 2, 12, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "BATTING GUIDE",
				screenHeight / 2 + 1, 12, 17, 11);

		textRenderer.drawText(graphics, fonts.fontImages[0], "RIGHT HANDED BATSMAN",
				40, 60, 20, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0],"RIGHT HANDED BATSMAN",
				41, 60, 20, 11);

		// The nine markers form a 3 by 3 grid matching keys 1 to 9. The columns are at X 46, 111
		// and 176 and the rows at Y 82, 126 and 172. Each digit sits 6 pixels right and 4 pixels
		// down from its marker.
		graphics.drawImage(button2Image, 46, 82, 20);
		graphics.drawImage(button2Image, 111, 82, 20);
		graphics.drawImage(button2Image, 176, 82, 20);

		graphics.drawImage(button2Image, 46, 126, 20);
		graphics.drawImage(button2Image, 111, 126, 20);
		graphics.drawImage(button2Image, 176, 126, 20);

		graphics.drawImage(button2Image, 46, 172, 20);
		graphics.drawImage(button2Image, 111, 172, 20);
		graphics.drawImage(button2Image, 176, 172, 20);

		textRenderer.drawText(graphics, fonts.fontImages[0], "1", 52, 86, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "2", 117, 86, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "3", 182, 86, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "4", 51, 130, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "5", 117, 130, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "6", 182, 130, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "7", 52, 176, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "8", 117, 176, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "9", 182, 176, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "LATE CUT",
				33, 103, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "BACK FOOT",
				95, 103, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DEFENCE",
				101, 114, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "HOOK", 173,
				103, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "SQUARE",
				33, 146, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DRIVE", 40,
				158, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "FRONT FOOT",
				95, 146, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DEFENCE",
				101, 158, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "SWEEP",
				168, 146, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "ADVANCE",
				28, 192, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "OFF-DRIVE",
				29, 205, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "STRAIGHT",
				97, 192, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "DRIVE", 107,
				205, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "ADVANCE",
				161, 192, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "ON-DRIVE",
				163, 205, 20, 10);

		graphics.setColor(backgroundColor);
		graphics.fillRoundRect(10, 227, 220, 11, 0, 0);

		textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5 TO CONTINUE",
				screenHeight / 2, 229, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5 TO CONTINUE",
				screenHeight / 2 + 1, 229, 17, 11);

		graphics.translate(-translateX, -translateY);
		graphics.setClip(-translateX, -translateY, screenHeight + 2
				* translateX, screenWidth + 2 * translateY);
	}

	private void drawBowlingGuide(Graphics graphics) {
		int translateX = graphics.getTranslateX();
		int translateY = graphics.getTranslateY();
		graphics.translate(-translateX, -translateY);
		graphics.setClip(0, 0, screenHeight, screenWidth);

		drawChrome(graphics);

		textRenderer.drawText(graphics, fonts.fontImages[0], "BOWLING GUIDE",
				screenHeight / 2, 12, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "BOWLING GUIDE",
				screenHeight / 2 + 1, 12, 17, 11);

		textRenderer.drawText(graphics, fonts.fontImages[0], "PITCH THE BALL",
				screenHeight / 2, 65, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "PITCH THE BALL",
				screenHeight / 2 + 1, 65, 17, 11);

		textRenderer.drawText(graphics, fonts.fontImages[0], "USE 4, 6, 2, 8 TO MOVE ",
				73, 93, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "LEFT, RIGHT, UP OR DOWN",
				73, 103, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"USE 5 TO SET THE MARKER", 73, 113, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0], "USE 4 OR 6 TO ADJUST",
				73, 145, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"THE SWING OR SPIN", 73, 155, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"FOLLOWED BY 5 TO SET", 73, 165, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"THE SPEED OF DELIVERY", 73, 175, 20, 10);

		textRenderer.drawText(graphics, fonts.fontImages[0],
				"IF THE SPEED CROSSES THE MARKED ", 25, 201, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0],
				"ARROW, IT WILL BE A NO-BALL.", 25, 211, 20, 10);

		graphics.drawImage(ballInterOldImage, 24, 145, 20);

		graphics.drawImage(ballBarImage, 35, 166, 20);
		graphics.setColor(0x00ff00);
		graphics.fillRoundRect(36, 156, 3, 3, 0, 0);
		graphics.setColor(0xff0000);
		// A 1-pixel vertical line above rows 5, 3 and 1 pixels wide forms an arrow pointing down.
		graphics.fillRoundRect(55, 162, 1, 23, 0, 0);
		graphics.fillRoundRect(53, 185, 5, 1, 0, 0);
		graphics.fillRoundRect(54, 186, 3, 1, 0, 0);
		graphics.fillRoundRect(55, 187, 1, 1, 0, 0);

		graphics.setColor(16724736);
		graphics.fillRoundRect(20, 100, 36, 18, 36, 18);
		graphics.setColor(15825966);
		graphics.fillRoundRect(23, 103, 30, 12, 36, 18);

		textRenderer.drawText(graphics, fonts.fontImages[0], "PRESS 5 TO CONTINUE",
				screenHeight / 2, 235, 17, 11);
		textRenderer.drawText(graphics, fonts.fontImages[0], "PRESS 5 TO CONTINUE",
				screenHeight / 2 + 1, 235, 17, 11);

		graphics.translate(-translateX, -translateY);
		graphics.setClip(-translateX, -translateY, screenHeight + 2
				* translateX, screenWidth + 2 * translateY);
	}

	private void endMatchIfOver() {
		// Matches in mode 4 never end through this check.
		if (matchState.matchMode == 4)
			return;
		// The phase check makes this run only once. After it, phase is 9 and later calls do
		// nothing.
		if ((matchState.ballsLeft <= 0 || matchState.wicketsLeft <= 0)
				&& matchState.phase != 9) {
			matchState.ended = true;
			matchState.phase = 9;
			matchState.pauseState = 5;
			// Four runs are added and conceded, as ActionPanel does when a ball settles. This
			// runs before endBall, which therefore sees the reset fielders and counters.
			matchState2.addRuns(4);
			matchState2.addRunsConceded(4);
			fielders.shotType = 0;
			matchState.frameTick = 0;
			runCount = 0;
			runActive = false;
			ballInPlay = false;
			fielders.waiting = false;
			// The earlier reset to 0 is overwritten, so fielders end with animation 14.
			fielders.shotType = 14;
			matchState.endBall();
		}
	}

	private void drawFielder(Graphics graphics, int x, int y, int number,
			boolean highlight) {
		graphics.drawImage(buttonImage, x, y, 20);
		textRenderer.drawText(graphics, fonts.fontImages[0], "" + number, x + 6,
				y + 4, 20, 10);

		// The highlight blinks because it is drawn only on even fielderY. It needs the number to
		// match selectedShot and the phase to be between 1 and 5.
		if (matchState.hitType == number && highlight
				&& matchState.phase >= 1 && matchState.phase <= 5
				&& fielderY % 2 == 0) {
			graphics.drawImage(button2Image, x, y, 20);
			textRenderer.drawText(graphics, fonts.fontImages[0], "" + number,
					x + 6, y + 4, 20, 10);
		}
	}

	private void drawFieldPlacement(Graphics graphics) {
		if (!battingAuto)
			return;

		graphics.setColor(16739436);
		graphics.fillRoundRect(15 - clipOffsetX, 90, 150 + 2 * clipOffsetX, 1,
				0, 0);
		graphics.setColor(0xffffff);

		graphics.fillRoundRect(15 - clipOffsetX, 40, 55, 12, 0, 0);
		graphics.fillRoundRect(170 - clipOffsetX, 40, 65, 12, 0, 0);

		textRenderer.drawText(graphics, fonts.fontImages[0], "DEFENSIVE",
				17 - clipOffsetX, 42, 20, 10);
		textRenderer.drawText(graphics, fonts.fontImages[0], "AGGRESSIVE",
				172 - clipOffsetX, 42, 20, 10);

		// Markers are shifted 10 pixels left, and the clip is widened 20 pixels to the left so the
		// shifted markers stay visible.
		graphics.translate(-10, 0);
		graphics.setClip(-clipOffsetX - 20, -clipOffsetY, screenHeight
				+ clipOffsetX + 20, screenWidth + clipOffsetY);

		drawFielder(graphics, 150, 95, 1, true);
		drawFielder(graphics, 40 - clipOffsetX, 95, 2, true);
		drawFielder(graphics, 190, 95, 3, true);

		drawFielder(graphics, 150, 53, 4, true);
		drawFielder(graphics, 40 - clipOffsetX, 70, 5, true);
		drawFielder(graphics, 190, 53, 6, true);

		drawFielder(graphics, 170, 70, 8, true);

		// Fielders 7 and 9 appear in two rows. An aim start below Y 90 makes the lower row active
		// and dims the upper row, and otherwise the reverse.
		if (matchState.ballY > 90) {
			drawFielder(graphics, 190, 70, 9, false);
			drawFielder(graphics, 150, 70, 7, false);

			drawFielder(graphics, 150, 112, 7, true);
			drawFielder(graphics, 190, 112, 9, true);
		} else {
			drawFielder(graphics, 190, 70, 9, true);
			drawFielder(graphics, 150, 70, 7, true);

			drawFielder(graphics, 150, 112, 7, false);
			drawFielder(graphics, 190, 112, 9, false);
		}

		graphics.translate(10, 0);
		graphics.setColor(0);
		// Stroke style 1 is Graphics.DOTTED. The aim line is drawn twice, one pixel apart, after
		// the translation is undone, so its points are in untranslated coordinates. It is shown
		// only in phases 1 to 3.
		graphics.setStrokeStyle(1);

		if (matchState.phase >= 1 && matchState.phase < 4) {
			graphics.drawLine(matchState.ballX, matchState.ballY,
					matchState.targetX, matchState.targetY);

			graphics.drawLine(matchState.ballX + 1, matchState.ballY,
					matchState.targetX + 1, matchState.targetY);
		}
		graphics.setStrokeStyle(Graphics.SOLID);

		graphics.setClip(-clipOffsetX - 20, -clipOffsetY, screenHeight
				+ clipOffsetX + 20, screenWidth + clipOffsetY);

	}
    public GameStorage store;
    public boolean loaded = false;
    public boolean stopped = false;
    public Font font;
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    public boolean keyDown;
    public int selectedItem;
    public boolean menuShown;
    public Image logoImage;
    public Image titleImage;
    public Image loadingImage;
    public Image tickImage;
    public Image splashImage;
    public Image menuBackgroundImage;
    public Image cursorImage;
    public Image panelImage;
    public Image batIconImage;
    public Image trophyImage;
    public Image starImage;
    public Image helpImage;
    public int paintCounter;
    public short scrollY;
    public short scrollStep;
    public boolean batsmenHidden;
    public boolean sceneHidden;
    public boolean scorePanelShown;
    public boolean fieldPanelShown;
    public boolean gamePaused;
    public boolean pauseMenuShown;
    public boolean soundPlaying;
    public boolean runPromptEnabled;
    public boolean pressPromptShown;
    public boolean homeBatted;
    public boolean introShown;
    public boolean exitConfirm;
    public boolean fullRedraw;
    public boolean matchStarted;
    public boolean tossDone;
    public boolean inningsStarted;
    public boolean statusHidden;
    public boolean resultShown;
    public boolean vibrating;
    public boolean flashOn;
    public boolean waiting;
    /**
     * This is reset to 0 on every match paint, scorecard and summary frames included.
     */
    public int idleTicks;
    public boolean keyLocked;
    public boolean painting;
    public boolean framePainted;
    public boolean resultPending;
    /**
     * While set, the six and four signals are not drawn.
     */
    public boolean signalSuppressed;

    // Paints one frame of the match: the pitch view while the ball is near the batsman,
    // the scrolling field view while it is out in the field (phases 10 to 13), then the HUD.
    private void drawGameScreen(Graphics graphics) {
        fullRedraw = false;
        // resultPending is set here and never cleared in this method. Once the target is reached
        // or the match finishes, it stays set for every later frame.
        if (matchState2.isReset || matchState2.canRun) {
            resultPending = true;
        }
        // This runs after the check above, so a finishPending raised on the same frame that the
        // target is reached becomes matchFinished in this paint rather than the next.
        // finishPending is cleared as it is used, so the promotion happens once.
        if (matchState2.isFinished && resultPending) {
            matchState2.isFinished = false;
            matchState2.canRun = true;
        }
        // In play mode 1 the batsman is forced to state 0 every frame, which the drawing below
        // shows as frame 0.
        if (matchState.playMode == 1) {
            fielders.shotType = 0;
        }
        // These three are reset before the scorecard and summary returns, so a scorecard frame
        // also counts as painted and clears the idle count and key lock.
        framePainted = true;
        idleTicks = 0;
        keyLocked = false;
        if (confirmPending) {
            drawBattingGuide(graphics);
            return;
        }
        if (exitPending) {
            drawBowlingGuide(graphics);
            return;
        }
        // Both strings are cleared only on the match view; the scorecard and summary returns above
        // leave the previous frame's text in place. Later banners in this frame refill them, so
        // the strings end up holding what the last banner wrote.
        statusText = "";
        awayTeamName = "";
        painting = true;
        if (matchState.phase == 9 || matchState.phase == 16) {
            ballController.drawBackground(graphics, -528, -624);
        }
        if (matchState.phase != 10 && matchState.phase != 11 && matchState.phase != 12 && matchState.phase != 13) {
            ballController.drawBackground(graphics, -528, -624);
            // The pitch image is drawn at a fixed screen spot and does not scroll with the camera.
            graphics.drawImage(pitchImage, -23, 55, 20);
            if (!pauseMenuShown) {
                drawHud(graphics);
            }
            // The keeper is drawn only in states 0, 1, 8 and 9. States 0 and 1 hold
            // keeperRestFrame. States 8 and 9 step through keeperSequence and, while keeperFrame
            // is negative, show sheet frames 0 and 2. Any other state draws no keeper.
            if (animator.active && !matchState2.isDeclared) {
                if (animator.type != 1 && animator.type != 0) {
                    if (animator.type == 8) {
                        if (animator.frame_ctr < 0) {
                            // This is a sprite-sheet draw. Clip to the frame's size at the
                            // keeper's position, then draw the whole sheet shifted by the frame's
                            // sheet position so only that frame shows through. With keeperX 40 and
                            // keeperXs[0] 30, the sheet starts at x 10, and the clip from 40
                            // reveals sheet columns from 30.
                            graphics.setClip(animator.x, animator.y, animator.keep_w[0],
                                    animator.keep_h[0]);
                            graphics.drawImage(keeperSprite, animator.x - animator.keep_x[0],
                                    animator.y - animator.keep_y[0], 20);
                            // The full zone clip is restored after every sprite; otherwise the
                            // next draw would be cut to this sprite's rectangle.
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            // keeperSequence holds sheet frame numbers; sizes and sheet positions
                            // are looked up by the frame it names.
                            graphics.setClip(animator.x, animator.y,
                                    animator.keep_w[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.keep_h[animator.curr_frameskp[animator.frame_ctr]]);
                            graphics.drawImage(keeperSprite,
                                    animator.x - animator.keep_x[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.y - animator.keep_y[animator.curr_frameskp[animator.frame_ctr]],
                                    20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    } else if (animator.type == 9) {
                        if (animator.frame_ctr < 0) {
                            graphics.setClip(animator.x, animator.y, animator.keep_w[2],
                                    animator.keep_h[2]);
                            graphics.drawImage(keeperSprite, animator.x - animator.keep_x[2],
                                    animator.y - animator.keep_y[2], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(animator.x, animator.y,
                                    animator.keep_w[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.keep_h[animator.curr_frameskp[animator.frame_ctr]]);
                            graphics.drawImage(keeperSprite,
                                    animator.x - animator.keep_x[animator.curr_frameskp[animator.frame_ctr]],
                                    animator.y - animator.keep_y[animator.curr_frameskp[animator.frame_ctr]],
                                    20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    }
                } else {
                    graphics.setClip(animator.x, animator.y, animator.keep_w[animator.keeper_start_frame],
                            animator.keep_h[animator.keeper_start_frame]);
                    graphics.drawImage(keeperSprite, animator.x - animator.keep_x[animator.keeper_start_frame],
                            animator.y - animator.keep_y[animator.keeper_start_frame], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            if (!matchState2.isDeclared && !pauseMenuShown) {
                drawHud(graphics);
            }
            // Hit stumps come from a sheet always drawn at x 64; only the 31 by 27 clip moves. A
            // clip at 64 shows sheet columns 0 to 30. A clip at 81 shows columns 17 to 47, the
            // same screen spot as the unbroken stumps.
            if (matchState.inStrikeZone) {
                if (matchState.crossedPlate) {
                    graphics.setClip(64, 30, 31, 27);
                    graphics.drawImage(ballHitImage, 64, 30, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else {
                    graphics.setClip(81, 30, 31, 27);
                    graphics.drawImage(ballHitImage, 64, 30, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            } else {
                graphics.drawImage(wicketImage, 81, 30, 20);
            }
            // && binds tighter than ||, so the marker shows in phase 1, or online whenever
            // the ball is landing. In both cases the ball must be visible.
            if (matchState.inFlight && (matchState.phase == 1 || midlet.isOnline && matchState.ballLanding)) {
                int bounceLimit;
                // Online play reaches the smallest marker after 15 ticks instead of 30, as GameState ends aiming.
                if (midlet.isOnline) {
                    bounceLimit = 15;
                } else {
                    bounceLimit = 30;
                }
                // bounceTimer is clamped to the limit, so once the countdown ends the marker stays
                // at its smallest size instead of disappearing.
                if (matchState.idleTicks > bounceLimit) {
                    matchState.idleTicks = (short) bounceLimit;
                }
                graphics.setColor(15825966);
                // The marker shrinks over the last three ticks: 14x6, then 12x6, 10x4 and 8x4. The
                // left edge moves right by one for every two pixels of width lost, so the centre
                // stays at markerX + 3, markerY + 1.
                if (matchState.idleTicks < bounceLimit - 2) {
                    graphics.fillRoundRect(matchState.targetX - 4, matchState.targetY - 2, 14, 6, 14, 6);
                } else if (matchState.idleTicks == bounceLimit - 2) {
                    graphics.fillRoundRect(matchState.targetX - 3, matchState.targetY - 2, 12, 6, 12, 6);
                } else if (matchState.idleTicks == bounceLimit - 1) {
                    graphics.fillRoundRect(matchState.targetX - 2, matchState.targetY - 1, 10, 4, 10, 4);
                } else if (matchState.idleTicks == bounceLimit) {
                    graphics.fillRoundRect(matchState.targetX - 1, matchState.targetY - 1, 8, 4, 8, 4);
                }
            }
            // The striker is drawn only when none of the four hiding flags is set. Hand 2 draws
            // straight from the sheet. Every other hand value reflects the x across clipWidth and
            // goes through drawImageRegion.
            if (fielders.active && !fielders.hidden && !sceneHidden && !batsmenHidden) {
                if (matchState2.boundaryValue == 2) {
                    // States 0 and 10 show frame 0. State 13 shows frame 0 in phases 1, 3, 4 and 5
                    // and frame 9 otherwise. States 12 and 14 show the last and second-to-last
                    // sheet frames. Any other state shows a frame only while animating, so such a
                    // state with animating false draws no striker.
                    if (fielders.shotType != 0 && fielders.shotType != 10) {
                        if (fielders.shotType == 13) {
                            if (matchState.phase != 1 && matchState.phase != 3 && matchState.phase != 4
                                    && matchState.phase != 5) {
                                graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[9], fielders.frameHeight[9]);
                                graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[9],
                                        fielders.targetY - fielders.frameY[9], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else {
                                graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0]);
                                graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[0],
                                        fielders.targetY - fielders.frameY[0], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            }
                        } else if (fielders.shotType == 12) {
                            graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 1],
                                    fielders.frameHeight[fielders.frameHeight.length - 1]);
                            graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[fielders.frameX.length - 1],
                                    fielders.targetY - fielders.frameY[fielders.frameY.length - 1], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else if (fielders.shotType == 14) {
                            graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 2],
                                    fielders.frameHeight[fielders.frameHeight.length - 2]);
                            graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[fielders.frameX.length - 2],
                                    fielders.targetY - fielders.frameY[fielders.frameY.length - 2], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else if (fielders.shotStarted) {
                            // offsetXs and offsetYs are indexed by the step in the sequence; sizes
                            // and sheet positions are indexed by the sheet frame that step names.
                            // This lets each step move its frame on screen.
                            if (fielders.frameIndex >= 0) {
                                // Any exception in this block, such as a frame index past the end
                                // of offsetXs or sequence, falls back to sheet frame 9 instead of
                                // ending the paint. The catch sets its own clip and restores it,
                                // because the setClip inside the try may already have run.
                                try {
                                    graphics.setClip(fielders.targetX + fielders.shotDx[fielders.frameIndex],
                                            fielders.targetY + fielders.shotDy[fielders.frameIndex],
                                            fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                            fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                    graphics.drawImage(batsmanSprite,
                                            fielders.targetX + fielders.shotDx[fielders.frameIndex]
                                                    - fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                            fielders.targetY + fielders.shotDy[fielders.frameIndex]
                                                    - fielders.frameY[fielders.shotFrames[fielders.frameIndex]], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                            getHeight() + clipOffsetY);
                                } catch (Exception e) {
                                    graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[9],
                                            fielders.frameHeight[9]);
                                    graphics.drawImage(batsmanSprite, fielders.targetX - fielders.frameX[9],
                                            fielders.targetY - fielders.frameY[9], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                            getHeight() + clipOffsetY);
                                }
                            } else {
                                graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0]);
                                // No frameXs[0] or frameYs[0] is subtracted here, so what shows as
                                // frame 0 is the sheet's top-left region.
                                graphics.drawImage(batsmanSprite, fielders.targetX, fielders.targetY, 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            }
                        }
                    } else {
                        graphics.setClip(fielders.targetX, fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0]);
                        graphics.drawImage(batsmanSprite, fielders.targetX, fielders.targetY, 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                } else if (fielders.shotType != 0 && fielders.shotType != 10) {
                    if (fielders.shotType == 13) {
                        if (matchState.phase != 1 && matchState.phase != 3 && matchState.phase != 4 && matchState.phase != 5) {
                            drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[9],
                                    fielders.targetY, fielders.frameWidth[9], fielders.frameHeight[9], fielders.frameX[9],
                                    fielders.frameY[9], 1);
                        } else {
                            drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[0],
                                    fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0], fielders.frameX[0],
                                    fielders.frameY[0], 1);
                        }
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else if (fielders.shotType == 12) {
                        // These reflected branches index frameHeights, frameXs and frameYs by
                        // frameWidths.length, so all four batsman frame arrays must have the same
                        // length.
                        graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 1],
                                fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 1],
                                fielders.frameHeight[fielders.frameWidth.length - 1]);
                        drawRepeatedImage(graphics, batsmanSprite,
                                ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 1], fielders.targetY,
                                fielders.frameWidth[fielders.frameWidth.length - 1],
                                fielders.frameHeight[fielders.frameWidth.length - 1],
                                fielders.frameX[fielders.frameWidth.length - 1],
                                fielders.frameY[fielders.frameWidth.length - 1], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else if (fielders.shotType == 14) {
                        graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 2],
                                fielders.targetY, fielders.frameWidth[fielders.frameWidth.length - 2],
                                fielders.frameHeight[fielders.frameWidth.length - 2]);
                        drawRepeatedImage(graphics, batsmanSprite,
                                ballSpeed - fielders.targetX - fielders.frameWidth[fielders.frameWidth.length - 2], fielders.targetY,
                                fielders.frameWidth[fielders.frameWidth.length - 2],
                                fielders.frameHeight[fielders.frameWidth.length - 2],
                                fielders.frameX[fielders.frameWidth.length - 2],
                                fielders.frameY[fielders.frameWidth.length - 2], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else if (fielders.shotStarted) {
                        if (fielders.frameIndex >= 0) {
                            try {
                                // The x after the step offset is reflected. For example, clipWidth
                                // 176, x 40, offset 4 and width 24 give 176 - 44 - 24 = 108.
                                graphics.setClip(ballSpeed - (fielders.targetX + fielders.shotDx[fielders.frameIndex])
                                        - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.targetY + fielders.shotDy[fielders.frameIndex],
                                        fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]]);
                                drawRepeatedImage(graphics, batsmanSprite,
                                        ballSpeed - (fielders.targetX + fielders.shotDx[fielders.frameIndex])
                                                - fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.targetY + fielders.shotDy[fielders.frameIndex],
                                        fielders.frameWidth[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameHeight[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameX[fielders.shotFrames[fielders.frameIndex]],
                                        fielders.frameY[fielders.shotFrames[fielders.frameIndex]], 1);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } catch (Exception e) {
                                drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[9],
                                        fielders.targetY, fielders.frameWidth[9], fielders.frameHeight[9],
                                        fielders.frameX[9], fielders.frameY[9], 1);
                            }
                        } else {
                            graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[0], fielders.targetY,
                                    fielders.frameWidth[0], fielders.frameHeight[0]);
                            drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[0],
                                    fielders.targetY, fielders.frameWidth[0], fielders.frameHeight[0], fielders.frameX[0],
                                    fielders.frameY[0], 1);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    }
                } else {
                    graphics.setClip(ballSpeed - fielders.targetX - fielders.frameWidth[0], fielders.targetY, fielders.frameWidth[0],
                            fielders.frameHeight[0]);
                    drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.targetX - fielders.frameWidth[0], fielders.targetY,
                            fielders.frameWidth[0], fielders.frameHeight[0], fielders.frameX[0], fielders.frameY[0], 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            // Ball and bowler depend on the phase. Phase 2 shows only the marker, and 3 adds the
            // bowler. Phases 6, 9, 15, 16 and 17 show the ball in flight and raise the PRESS 5
            // prompt, while 4, 5 and 7 take the last branch. Any other phase on this view draws
            // neither ball nor bowler here.
            if (matchState.inFlight) {
                if (matchState.phase == 2) {
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(matchState.targetX, matchState.targetY, 6, 2, 0, 0);
                } else if (matchState.phase == 3) {
                    graphics.setColor(102, 255, 51);
                    graphics.setColor(15825966);
                    graphics.fillRoundRect(matchState.targetX, matchState.targetY, 6, 2, 0, 0);
                    // Bowler arm 2 draws the bowler straight; any other value reflects it across
                    // clipWidth. A negative bowlerFrame shows the first entry of bowlerSequence.
                    if (matchState2.bowlingStyle == 2) {
                        if (matchState.pitchIndex >= 0) {
                            graphics.setClip(matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                            graphics.drawImage(bowlerSprite,
                                    matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex]
                                            - matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex]
                                            - matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(matchState.bowlerX, matchState.bowlerY,
                                    matchState.spriteWidth[matchState.pathFrames[0]],
                                    matchState.spriteHeight[matchState.pathFrames[0]]);
                            graphics.drawImage(bowlerSprite, matchState.bowlerX - matchState.spriteX[matchState.pathFrames[0]],
                                    matchState.bowlerY - matchState.spriteY[matchState.pathFrames[0]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    } else if (matchState.pitchIndex < 0) {
                        graphics.setClip(ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]],
                                matchState.spriteX[matchState.pathFrames[0]],
                                matchState.spriteY[matchState.pathFrames[0]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                        - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                } else if (matchState.phase != 4 && matchState.phase != 5 && matchState.phase != 7) {
                    if (matchState.phase == 9 || matchState.phase == 15 || matchState.phase == 6 || matchState.phase == 16
                            || matchState.phase == 17) {
                        pressPromptShown = true;
                        // The ball shows in phase 9 or once released, but never while the striker
                        // is in state 12 or while bowlerFrame is negative. The shadow is skipped
                        // while the delivery is frozen.
                        if ((matchState.phase == 9 || matchState.ballReleased) && fielders.shotType != 12
                                && matchState.pitchIndex >= 0) {
                            graphics.setColor(95, 81, 42);
                            if (!matchState.pauseTicks) {
                                graphics.fillRoundRect(matchState.shadowX, matchState.shadowY, 4, 2, 0, 0);
                            }
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                            // The ball is drawn 2 pixels left of ballX, under a clip of exactly
                            // the screen rather than the wider zone clip.
                            graphics.drawImage(ballImage, matchState.ballX - 2, matchState.ballY, 20);
                            graphics.setClip(0, 0, getWidth(), getHeight());
                        }
                        if (matchState2.bowlingStyle == 2) {
                            if (matchState.pitchIndex >= 0) {
                                graphics.setClip(matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex],
                                        matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                        matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                        matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                                graphics.drawImage(bowlerSprite,
                                        matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex]
                                                - matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                        matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex]
                                                - matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else {
                                // At rest in these phases the bowler uses the tenth entry of
                                // bowlerSequence and is raised 22 pixels, so bowlerSequence needs
                                // at least 10 entries.
                                graphics.setClip(matchState.bowlerX, matchState.bowlerY - 22,
                                        matchState.spriteWidth[matchState.pathFrames[9]],
                                        matchState.spriteHeight[matchState.pathFrames[9]]);
                                graphics.drawImage(bowlerSprite,
                                        matchState.bowlerX - matchState.spriteX[matchState.pathFrames[9]],
                                        matchState.bowlerY - 22 - matchState.spriteY[matchState.pathFrames[9]], 20);
                                graphics.setClip(0, 0, getWidth(), getHeight());
                            }
                        } else if (matchState.pitchIndex < 0) {
                            graphics.setClip(ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.bowlerY - 22, matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.spriteHeight[matchState.pathFrames[9]]);
                            drawRepeatedImage(graphics, bowlerSprite,
                                    ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.bowlerY - 22, matchState.spriteWidth[matchState.pathFrames[9]],
                                    matchState.spriteHeight[matchState.pathFrames[9]],
                                    matchState.spriteX[matchState.pathFrames[9]],
                                    matchState.spriteY[matchState.pathFrames[9]], 1);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                    - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                            drawRepeatedImage(graphics, bowlerSprite,
                                    ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                            - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 1);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    }
                } else {
                    // Only phases 4, 5 and 7 reach this branch. Phases 4 and 5 show the marker,
                    // and all three draw the shadow and the ball.
                    if (matchState.phase != 10 && matchState.phase != 7) {
                        graphics.setColor(102, 255, 51);
                        graphics.setColor(15825966);
                        graphics.fillRoundRect(matchState.targetX, matchState.targetY, 6, 2, 0, 0);
                    }
                    if (matchState.phase != 10) {
                        graphics.setColor(133, 137, 114);
                        graphics.fillRoundRect(matchState.shadowX, matchState.shadowY, 6, 2, 0, 0);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        graphics.drawImage(ballImage, matchState.ballX, matchState.ballY, 20);
                    }
                    if (matchState2.bowlingStyle == 2) {
                        if (matchState.pitchIndex >= 0) {
                            graphics.setClip(matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                    matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                            graphics.drawImage(bowlerSprite,
                                    matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex]
                                            - matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                    matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex]
                                            - matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        } else {
                            graphics.setClip(matchState.bowlerX, matchState.bowlerY,
                                    matchState.spriteWidth[matchState.pathFrames[0]],
                                    matchState.spriteHeight[matchState.pathFrames[0]]);
                            graphics.drawImage(bowlerSprite, matchState.bowlerX - matchState.spriteX[matchState.pathFrames[0]],
                                    matchState.bowlerY - matchState.spriteY[matchState.pathFrames[0]], 20);
                            graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        }
                    } else if (matchState.pitchIndex < 0) {
                        graphics.setClip(ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - matchState.bowlerX - matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.bowlerY, matchState.spriteWidth[matchState.pathFrames[0]],
                                matchState.spriteHeight[matchState.pathFrames[0]],
                                matchState.spriteX[matchState.pathFrames[0]],
                                matchState.spriteY[matchState.pathFrames[0]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]]);
                        drawRepeatedImage(graphics, bowlerSprite,
                                ballSpeed - (matchState.bowlerX + matchState.pathSpeeds[matchState.pitchIndex])
                                        - matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.bowlerY + matchState.pathOffsets[matchState.pitchIndex],
                                matchState.spriteWidth[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteHeight[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteX[matchState.pathFrames[matchState.pitchIndex]],
                                matchState.spriteY[matchState.pathFrames[matchState.pitchIndex]], 1);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                }
            }
            // Phase 14 draws both batsmen from runnerSheet. Bowler arm 2 with partner hand 1, or
            // arm 1 with hand 2, keeps each runner on its own x. Any other pairing draws them at
            // exchanged x positions.
            if (matchState.phase == 14) {
                if (matchState2.bowlingStyle == 2 && matchState2.fieldMode == 1
                        || matchState2.bowlingStyle == 1 && matchState2.fieldMode == 2) {
                    if (fielders.stepIndex < 0) {
                        // While runFrame is negative, both runners show the first entry of their
                        // sequences.
                        graphics.setClip(fielders.layoutRight + fielders.leadOffsetX[0],
                                fielders.layoutTop + fielders.leadOffsetY[0],
                                fielders.altFrameWidth[fielders.firstFrameSet[0]],
                                fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutRight + fielders.leadOffsetX[0] - fielders.altFrameX[fielders.firstFrameSet[0]],
                                fielders.layoutTop + fielders.leadOffsetY[0] - fielders.altFrameY[fielders.firstFrameSet[0]],
                                20);
                        graphics.setClip(fielders.layoutWidth + fielders.stepPattern[0],
                                fielders.layoutHeight + fielders.trailOffsetX[0],
                                fielders.altFrameWidth[fielders.secondFrameSet[0]],
                                fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutWidth + fielders.stepPattern[0] - fielders.altFrameX[fielders.secondFrameSet[0]],
                                fielders.layoutHeight + fielders.trailOffsetX[0] - fielders.altFrameY[fielders.secondFrameSet[0]],
                                20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(fielders.layoutRight, fielders.layoutTop,
                                fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                                fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutRight - fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                                fielders.layoutTop - fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]], 20);
                        graphics.setClip(fielders.layoutWidth, fielders.layoutHeight,
                                fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                                fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                        graphics.drawImage(runnerSprite,
                                fielders.layoutWidth - fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                                fielders.layoutHeight - fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]], 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                } else if (fielders.stepIndex < 0) {
                    graphics.setClip(fielders.layoutWidth, fielders.layoutTop, fielders.altFrameWidth[fielders.firstFrameSet[0]],
                            fielders.altFrameHeight[fielders.firstFrameSet[0]]);
                    graphics.drawImage(runnerSprite, fielders.layoutWidth - fielders.altFrameX[fielders.firstFrameSet[0]],
                            fielders.layoutTop - fielders.altFrameY[fielders.firstFrameSet[0]], 20);
                    graphics.setClip(fielders.layoutRight, fielders.layoutHeight, fielders.altFrameWidth[fielders.secondFrameSet[0]],
                            fielders.altFrameHeight[fielders.secondFrameSet[0]]);
                    graphics.drawImage(runnerSprite, fielders.layoutRight - fielders.altFrameX[fielders.secondFrameSet[0]],
                            fielders.layoutHeight - fielders.altFrameY[fielders.secondFrameSet[0]], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else {
                    graphics.setClip(fielders.layoutWidth + fielders.leadOffsetX[fielders.stepIndex],
                            fielders.layoutTop + fielders.leadOffsetY[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.firstFrameSet[fielders.stepIndex]]);
                    graphics.drawImage(runnerSprite,
                            fielders.layoutWidth + fielders.leadOffsetX[fielders.stepIndex]
                                    - fielders.altFrameX[fielders.firstFrameSet[fielders.stepIndex]],
                            fielders.layoutTop + fielders.leadOffsetY[fielders.stepIndex]
                                    - fielders.altFrameY[fielders.firstFrameSet[fielders.stepIndex]], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    graphics.setClip(fielders.layoutRight + fielders.stepPattern[fielders.stepIndex],
                            fielders.layoutHeight + fielders.trailOffsetX[fielders.stepIndex],
                            fielders.altFrameWidth[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.altFrameHeight[fielders.secondFrameSet[fielders.stepIndex]]);
                    graphics.drawImage(runnerSprite,
                            fielders.layoutRight + fielders.stepPattern[fielders.stepIndex]
                                    - fielders.altFrameX[fielders.secondFrameSet[fielders.stepIndex]],
                            fielders.layoutHeight + fielders.trailOffsetX[fielders.stepIndex]
                                    - fielders.altFrameY[fielders.secondFrameSet[fielders.stepIndex]], 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            } else if (matchState2.bowlingStyle == 2 && matchState2.fieldMode == 1
                    || matchState2.bowlingStyle == 1 && matchState2.fieldMode == 2) {
                if (!matchState2.isDeclared) {
                    if (fielders.stepIndex < 0) {
                        // Frame 38 is shown while runFrame is negative, so the batsman frame
                        // arrays need at least 39 entries.
                        graphics.setClip(fielders.layoutX, fielders.layoutY, fielders.frameWidth[38],
                                fielders.frameHeight[38]);
                        graphics.drawImage(batsmanSprite, fielders.layoutX - fielders.frameX[38],
                                fielders.layoutY - fielders.frameY[38], 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    } else {
                        graphics.setClip(fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex],
                                fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex],
                                fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                        graphics.drawImage(batsmanSprite,
                                fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex]
                                        - fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                                fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex]
                                        - fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]], 20);
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    }
                }
            } else if (!matchState2.isDeclared) {
                if (fielders.stepIndex < 0) {
                    graphics.setClip(ballSpeed - fielders.layoutX - fielders.frameWidth[38], fielders.layoutY,
                            fielders.frameWidth[38], fielders.frameHeight[38]);
                    drawRepeatedImage(graphics, batsmanSprite, ballSpeed - fielders.layoutX - fielders.frameWidth[38],
                            fielders.layoutY, fielders.frameWidth[38], fielders.frameHeight[38], fielders.frameX[38],
                            fielders.frameY[38], 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else {
                    graphics.setClip(ballSpeed - (fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex])
                            - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex],
                            fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]]);
                    drawRepeatedImage(graphics, batsmanSprite,
                            ballSpeed - (fielders.layoutX + fielders.baseOffsetX[fielders.stepIndex])
                                    - fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.layoutY + fielders.baseOffsetY[fielders.stepIndex],
                            fielders.frameWidth[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameHeight[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameX[fielders.trailOffsetY[fielders.stepIndex]],
                            fielders.frameY[fielders.trailOffsetY[fielders.stepIndex]], 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            // The umpire is drawn from two mirrored halves; the arm pieces show the current signal.
            if (matchState.phase != 0 && matchState.phase != 9 && matchState.phase != 6 && matchState.phase != 15
                    && matchState.phase != 16 && matchState.phase != 17 || matchState2.isDeclared) {
                if (matchState.phase != 10 && !matchState2.isDeclared) {
                    // The body is two 11 by 91 strips: the left drawn straight from the sheet
                    // origin, the right through drawImageRegion at umpireX + 11. The arm pieces at
                    // umpireY + 15 come from sheet position (28, 11).
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX - 0, ballY - 0, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                    graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    graphics.setClip(ballX + 6, ballY + 15, 22, 31);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            } else {
                pressPromptShown = true;
                // Every signal branch raises the PRESS 5 prompt. Signal 1 adds the out caption, 4
                // the six caption and 5 the four caption. Signals 4 and 5 are skipped while
                // signalSuppressed is set, and 5 never shows in phase 0. A signal matching no
                // branch draws no umpire this frame.
                if (matchState.pauseState == 1) {
                    // Anchor 3 is HCENTER | VCENTER, so the caption is centred on (85, 50).
                    graphics.drawImage(outImage, 85, 50, 3);
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX - 0, ballY - 0, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 12 + 1, ballY - 9, 16, 34);
                    graphics.drawImage(fielderSheet, ballX - 12 - 11, ballY - 9 - 11, 20);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 0) {
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX - 0, ballY - 0, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                    graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    graphics.setClip(ballX + 6, ballY + 15, 22, 31);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 2) {
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX, ballY, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX + 21, ballY + 14, 32, 11);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 21, ballY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(ballX - 31, ballY + 14, 32, 11);
                    graphics.drawImage(fielderSheet, ballX - 31 - 11, ballY + 14 - 0, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 3) {
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX, ballY, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX + 21, ballY + 14, 32, 11);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 21, ballY + 14, 32, 11, 11, 0, 1);
                    graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                    graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                } else if (matchState.pauseState == 4 && !signalSuppressed) {
                    graphics.drawImage(scoreIcon, 90, 50, 3);
                    graphics.setClip(ballX, ballY, 11, 91);
                    graphics.drawImage(fielderSheet, ballX, ballY, 20);
                    graphics.setClip(ballX + 11, ballY, 11, 91);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 11, ballY, 11, 91, 0, 0, 1);
                    graphics.setClip(ballX - 12 + 1, ballY - 9, 16, 34);
                    graphics.drawImage(fielderSheet, ballX - 12 - 11, ballY - 9 - 11, 20);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 17, ballY - 9, 16, 34, 12, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    // Clearing boundaryAnim keeps drawBoundaryAnimation from running at the end of
                    // this paint.
                    matchState.spawned = false;
                } else if (matchState.pauseState == 5 && !signalSuppressed && matchState.phase != 0) {
                    graphics.drawImage(unmuteBtn, 85, 50, 3);
                    // This pose takes the body from sheet x 51 in 12 by 90 strips, not the 11 by
                    // 91 strips the other signals use.
                    graphics.setClip(ballX, ballY, 12, 90);
                    graphics.drawImage(fielderSheet, ballX - 51, ballY, 20);
                    graphics.setClip(ballX + 12, ballY, 12, 90);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 12, ballY, 12, 90, 51, 0, 1);
                    graphics.setClip(ballX + 6, ballY + 15, 22, 31);
                    drawRepeatedImage(graphics, fielderSheet, ballX + 6, ballY + 15, 22, 31, 28, 11, 1);
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    // Waving arm: three poses, each held for two frames.
                    if (matchState.waitTicks / 2 % 3 == 0) {
                        graphics.setClip(ballX - 6, ballY + 15, 22, 31);
                        graphics.drawImage(fielderSheet, ballX - 6 - 28, ballY + 15 - 11, 20);
                    } else if (matchState.waitTicks / 2 % 3 == 1) {
                        graphics.setClip(ballX - 8, ballY + 15, 16, 28);
                        graphics.drawImage(fielderSheet, ballX - 8 - 11, ballY + 15 - 45, 20);
                    }
                    // Each paint spent in pose 2, from signalFrame 4 on, clears boundaryAnim. That
                    // stops drawBoundaryAnimation at the end of this paint.
                    if (matchState.waitTicks / 2 % 3 == 2) {
                        graphics.setClip(ballX - 17, ballY + 16, 20, 28);
                        graphics.drawImage(fielderSheet, ballX - 17 - 27, ballY + 16 - 46, 20);
                        matchState.spawned = false;
                    }
                    // signalFrame advances once per paint and stops at 24. Since 24 / 2 % 3 is 0,
                    // the arm comes to rest in pose 0, and the wave's speed follows the paint
                    // rate.
                    if (matchState.waitTicks < 24) {
                        matchState.waitTicks++;
                    }
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                }
            }
            if (shotChosen && !matchState2.isDeclared) {
                // Shift by the zone offset, then read back the whole translation and undo all of
                // it. The panel is then drawn in plain screen coordinates, whatever translation
                // was already in force. Both shifts are undone in reverse order at the end of the
                // block.
                graphics.translate(-clipOffsetX, clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                if (!statusHidden) {
                    // translateX and translateY here already include the zone shift applied just
                    // above.
                    int translateX = graphics.getTranslateX();
                    int translateY = graphics.getTranslateY();
                    graphics.translate(-translateX, -translateY);
                    if (!matchState2.chasing && !matchState2.matchOver && !matchState2.isPaused) {
                        // The panel sits 30 pixels above the bottom edge; with screenHeight 320 it
                        // spans y 228 to 290. Three fills, each inset by one pixel, make the
                        // border. Text rows are 13 pixels apart.
                        int panelY = screenWidth - 62 - 30;
                        graphics.setColor(9277841);
                        graphics.fillRoundRect(1, panelY, screenHeight - 2, 62, 0, 0);
                        graphics.setColor(16777215);
                        graphics.fillRoundRect(2, panelY + 1, screenHeight - 4, 58, 0, 0);
                        graphics.setColor(backgroundColor);
                        graphics.fillRoundRect(3, panelY + 2, screenHeight - 6, 56, 0, 0);
                        // wicketsInHand counts down from 10. ballsBowled is completed overs times
                        // six plus balls, so 3 overs and 4 balls is 22.
                        short wicketsInHand = (short) (10 - matchState2.overIndex);
                        short ballsBowled = (short) (matchState.frameTally * 6 + matchState.pitchTally);
                        if (matchState2.side == 1) {
                            textRenderer.drawText(graphics, fonts.fontImages[1], teamNames[homeTeam], 10, panelY + 5 + 0,
                                    20, 10);
                        } else {
                            textRenderer.drawText(graphics, fonts.fontImages[1], teamNames[awayTeam], 10, panelY + 5 + 0,
                                    20, 10);
                        }
                        textRenderer.drawText(graphics, fonts.fontImages[1], "WICKETS IN HAND : " + wicketsInHand, 10,
                                panelY + 5 + 13, 20, 10);
                        // This is guarded because the rate divides by ballsBowled, which is 0
                        // before the first ball.
                        if (ballsBowled > 0) {
                            // The rate is kept times 100 in integer maths. 50 runs off 40 balls
                            // gives 50 * 600 / 40 = 750, printed as 7.50.
                            int rate = matchState2.totalRuns * 100 * 6 / ballsBowled;
                            int rateWhole = rate / 100;
                            int rateFraction = rate % 100;
                            textRenderer.drawText(graphics, fonts.fontImages[1],
                                    "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 26, 20, 10);
                        } else {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT RUN RATE : 0", 10,
                                    panelY + 5 + 26, 20, 10);
                        }
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS IN LAST OVER : " + matchState2.noBallCount,
                                10, panelY + 5 + 39, 20, 10);
                    } else {
                        // This taller panel is for a chase or a decided result. With screenHeight
                        // 320 it spans y 189 to 290 and holds seven rows 13 pixels apart, up to
                        // +78.
                        int panelY = screenWidth - 101 - 30;
                        graphics.setColor(9277841);
                        graphics.fillRoundRect(1, panelY, screenHeight - 2, 101, 0, 0);
                        graphics.setColor(16777215);
                        graphics.fillRoundRect(2, panelY + 1, screenHeight - 4, 97, 0, 0);
                        graphics.setColor(backgroundColor);
                        graphics.fillRoundRect(3, panelY + 2, screenHeight - 6, 95, 0, 0);
                        // oversLeft counts completed overs only, so ballsLeft subtracts the balls
                        // already bowled in the over in progress.
                        short oversLeft = (short) (matchState2.maxBalls - matchState.frameTally);
                        short ballsLeft = (short) (oversLeft * 6 - matchState.pitchTally);
                        // The target is one more than the opponent's score. Example: overs 20, 15
                        // completed, 2 balls, opponent 150, runs 120. That gives oversLeft 5,
                        // ballsLeft 28, runsRequired 31, and requiredRate 31 * 600 / 28 = 664,
                        // shown as 6.64.
                        short runsRequired = (short) (matchState2.deliveryCount + 1 - matchState2.totalRuns);
                        int requiredRate = runsRequired * 100 * 6 / ballsLeft;
                        int requiredWhole = requiredRate / 100;
                        int requiredFraction = requiredRate % 100;
                        short wicketsInHand = (short) (10 - matchState2.overIndex);
                        short ballsBowled = (short) (matchState.frameTally * 6 + matchState.pitchTally);
                        if (matchState2.side == 1) {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "TO WIN " + teamNames[homeTeam] + " NEED ",
                                    10, panelY + 5 + 0, 20, 10);
                            if (ballsBowled > 0) {
                                int rate = matchState2.totalRuns * 100 * 6 / ballsBowled;
                                int rateWhole = rate / 100;
                                int rateFraction = rate % 100;
                                textRenderer.drawText(graphics, fonts.fontImages[1],
                                        "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 65, 20,
                                        10);
                            } else {
                                textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT RUN RATE : 0", 10,
                                        panelY + 5 + 65, 20, 10);
                            }
                        } else {
                            textRenderer.drawText(graphics, fonts.fontImages[1], "TO WIN " + teamNames[awayTeam] + " NEED ",
                                    10, panelY + 5 + 0, 20, 10);
                            if (ballsBowled > 0) {
                                int rate = matchState2.totalRuns * 100 * 6 / ballsBowled;
                                int rateWhole = rate / 100;
                                int rateFraction = rate % 100;
                                textRenderer.drawText(graphics, fonts.fontImages[1],
                                        "CURRENT RUN RATE : " + rateWhole + "." + rateFraction, 10, panelY + 5 + 65, 20,
                                        10);
                            } else {
                                textRenderer.drawText(graphics, fonts.fontImages[1], "CURRENT RUN RATE : 0", 10,
                                        panelY + 5 + 65, 20, 10);
                            }
                        }
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS REQUIRED : " + runsRequired, 10,
                                panelY + 5 + 13, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1],
                                "BALLS REMAINING : " + (oversLeft * 6 - matchState.pitchTally), 10, panelY + 5 + 26, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1], "WICKETS IN HAND : " + wicketsInHand, 10,
                                panelY + 5 + 39, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1],
                                "RUN RATE REQD : " + requiredWhole + "." + requiredFraction, 10, panelY + 5 + 52, 20, 10);
                        textRenderer.drawText(graphics, fonts.fontImages[1], "RUNS IN LAST OVER : " + matchState2.noBallCount,
                                10, panelY + 5 + 78, 20, 10);
                    }
                    // The saved translation is restored first and the zone shift undone after,
                    // which leaves the net translation as it was on entry.
                    graphics.translate(translateX, translateY);
                }
                graphics.translate(clipOffsetX, -clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
            } else if (matchState.replaying && !matchState2.isDeclared) {
                graphics.translate(-clipOffsetX, clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                int translateX = graphics.getTranslateX();
                int translateY = graphics.getTranslateY();
                graphics.translate(-translateX, -translateY);
                int panelY = screenWidth - 49 - 30;
                graphics.setColor(9277841);
                graphics.fillRoundRect(1, panelY, screenHeight - 2, 49, 0, 0);
                graphics.setColor(16777215);
                graphics.fillRoundRect(2, panelY + 1, screenHeight - 4, 45, 0, 0);
                graphics.setColor(backgroundColor);
                graphics.fillRoundRect(3, panelY + 2, screenHeight - 6, 43, 0, 0);
                // The flag strip has one 22-pixel cell per team. Shifting the image left by team *
                // 22 under a 22 by 16 clip shows that team's cell at screenWidth - 40.
                graphics.setClip(screenHeight - 40, panelY + 5 + 0, 22, 16);
                // Clearing deliveryBanner here stops the delivery banner further down from being
                // drawn over this wicket panel in the same paint.
                matchState.gameRunning = false;
                if (matchState2.side == 1) {
                    graphics.drawImage(flagImage, screenHeight - 40 - homeTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    // playerNames is read only after loadTeam for the batting side, so outBatsman
                    // indexes that side's list.
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                } else {
                    graphics.drawImage(flagImage, screenHeight - 40 - awayTeam * 22, panelY + 5 + 0, 0);
                    graphics.setClip(0, 0, getWidth(), getHeight());
                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                }
                // Drawn twice, one pixel apart, for a bold look.
                textRenderer.drawText(graphics, fonts.fontImages[1], "" + matchState2.batterNames[matchState2.lastIndex], 10,
                        panelY + 5 + 0, 20, 11);
                textRenderer.drawText(graphics, fonts.fontImages[1], "" + matchState2.batterNames[matchState2.lastIndex], 11,
                        panelY + 5 + 0, 20, 11);
                String dismissal = "";
                // dismissalType must not be null. Codes other than R, B, L and C leave the type
                // blank, but runs and balls are still shown.
                if (matchState2.statusText.equals("R")) {
                    dismissal = "RUN OUT";
                } else if (matchState2.statusText.equals("B")) {
                    dismissal = "BOWLED";
                } else if (matchState2.statusText.equals("L")) {
                    dismissal = "LBW";
                } else if (matchState2.statusText.equals("C")) {
                    dismissal = "CAUGHT";
                }
                textRenderer.drawText(graphics, fonts.fontImages[1],
                        "" + dismissal + "   " + matchState2.runs[matchState2.lastIndex] + " ( "
                                + matchState2.balls[matchState2.lastIndex] + " )", 10, panelY + 5 + 13, 20, 10);
                textRenderer.drawText(graphics, fonts.fontImages[1], "4's : " + matchState2.fours[matchState2.lastIndex], 10,
                        panelY + 5 + 26, 20, 10);
                textRenderer.drawText(graphics, fonts.fontImages[1], "6's : " + matchState2.sixes[matchState2.lastIndex],
                        screenHeight / 2 + 10, panelY + 5 + 26, 20, 10);
                graphics.translate(translateX, translateY);
                graphics.translate(clipOffsetX, -clipOffsetY);
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
            }
            // The hat-trick banner needs fewer than 10 wickets. The bowler's completed overs must
            // also be below overs / 5 - 1 (3 in a 20-over match), or equal to it with balls under
            // 6.
            if (matchState2.isLocked && matchState2.overIndex < 10 && !matchState2.isDeclared
                    && (matchState2.maxBalls / 5 - 1 == matchState2.oversBowled[matchState2.bowlerIndex] && matchState.pitchTally < 6
                            || matchState2.maxBalls / 5 - 1 > matchState2.oversBowled[matchState2.bowlerIndex])) {
                // The bowler is on the fielding side, so that team is loaded before
                // playerNames[bowler] is read: away when battingSide is 1, home otherwise.
                if (matchState2.side == 1) {
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                } else {
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                }
                drawCenteredTitle(graphics, matchState2.batterNames[matchState2.bowlerIndex] + " ON A HATTRICK",
                        screenWidth - 13);
            }
            if (matchState2.hasSwapped && !matchState2.isDeclared) {
                if (matchState2.side == 1) {
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                } else {
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                }
                drawCenteredTitle(graphics, matchState2.batterNames[matchState2.bowlerIndex] + " GOT A HATTRICK",
                        screenWidth - 13);
            }
            // There are two loads, in this order: the fielding side to read the bowler's name,
            // then the batting side to read the striker's name.
            if (matchState.gameRunning && !matchState2.isDeclared && !pauseMenuShown) {
                if (matchState2.side == 1) {
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                    if (matchState2.battingRatings[matchState2.bowlerIndex] > 2) {
                        if (!matchState2.fastFlags[matchState2.bowlerIndex]) {
                            if (matchState2.battingRatings[matchState2.bowlerIndex] != 3
                                    && matchState2.battingRatings[matchState2.bowlerIndex] != 5) {
                                statusText = matchState2.batterNames[matchState2.bowlerIndex];
                            } else {
                                statusText = matchState2.batterNames[matchState2.bowlerIndex];
                            }
                        } else if (matchState2.battingRatings[matchState2.bowlerIndex] != 3
                                && matchState2.battingRatings[matchState2.bowlerIndex] != 5) {
                            statusText = matchState2.batterNames[matchState2.bowlerIndex];
                        } else {
                            statusText = matchState2.batterNames[matchState2.bowlerIndex];
                        }
                    } else if (matchState2.battingRatings[matchState2.bowlerIndex] > 1) {
                        if (matchState2.fastFlags[matchState2.bowlerIndex]) {
                            statusText = matchState2.batterNames[matchState2.bowlerIndex];
                        } else {
                            statusText = matchState2.batterNames[matchState2.bowlerIndex];
                        }
                    } else {
                        if (!matchState2.fastFlags[matchState2.bowlerIndex]) {}
                        statusText = matchState2.batterNames[matchState2.bowlerIndex];
                    }
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                    // The banner text is kept in the commentary string after drawing, so for the
                    // rest of the frame it reads "bowler TO striker".
                    drawCenteredMeasuredText(graphics, statusText + " TO " + matchState2.batterNames[matchState2.currentIndex],
                            screenWidth - 13);
                    statusText = statusText + " TO " + matchState2.batterNames[matchState2.currentIndex];
                } else {
                    matchState2.loadTeamBatters(teamNames[homeTeam]);
                    if (matchState2.battingRatings[matchState2.bowlerIndex] > 2) {
                        if (!matchState2.fastFlags[matchState2.bowlerIndex]) {
                            if (matchState2.battingRatings[matchState2.bowlerIndex] != 3
                                    && matchState2.battingRatings[matchState2.bowlerIndex] != 5) {
                                awayTeamName = matchState2.batterNames[matchState2.bowlerIndex];
                            } else {
                                awayTeamName = matchState2.batterNames[matchState2.bowlerIndex];
                            }
                        } else if (matchState2.battingRatings[matchState2.bowlerIndex] != 3
                                && matchState2.battingRatings[matchState2.bowlerIndex] != 5) {
                            awayTeamName = matchState2.batterNames[matchState2.bowlerIndex];
                        } else {
                            awayTeamName = matchState2.batterNames[matchState2.bowlerIndex];
                        }
                    } else if (matchState2.battingRatings[matchState2.bowlerIndex] > 1) {
                        if (matchState2.fastFlags[matchState2.bowlerIndex]) {
                            awayTeamName = matchState2.batterNames[matchState2.bowlerIndex];
                        } else {
                            awayTeamName = matchState2.batterNames[matchState2.bowlerIndex];
                        }
                    } else {
                        if (!matchState2.fastFlags[matchState2.bowlerIndex]) {}
                        awayTeamName = matchState2.batterNames[matchState2.bowlerIndex];
                    }
                    matchState2.loadTeamBatters(teamNames[awayTeam]);
                    drawCenteredMeasuredText(graphics, awayTeamName + " TO " + matchState2.batterNames[matchState2.currentIndex],
                            screenWidth - 13);
                    awayTeamName = awayTeamName + " TO " + matchState2.batterNames[matchState2.currentIndex];
                }
            }
            // The field change is reported only while battingSide is 1. Both commentary strings
            // name the away team and the current setting, and fieldSettingIndex must be within
            // fieldSettingNames. A milestone later in this frame overwrites them.
            if (matchState2.isBowling && !matchState2.isDeclared && !matchState2.isPaused
                    && matchState2.side == 1) {
                statusText = teamNames[awayTeam] + " SET " + fieldLabels[fieldSettingIndex] + " FIELD";
                awayTeamName = teamNames[awayTeam] + " SET " + fieldLabels[fieldSettingIndex] + " FIELD";
            }
            // overlayAnimImage is a strip of three frames at sheet x 66, 32 and 0. They are chosen
            // by overlayAnimFrame % 3 being 0, 1 and 2, and each sits one pixel lower than the
            // next. overlayAnimFrame is not advanced in this method.
            if (matchState.pitchDone && !pauseMenuShown) {
                if (cursor % 3 == 2) {
                    graphics.setClip(highlightX, highlightY, 32, 51);
                    graphics.drawImage(ballImage4, highlightX, highlightY, 20);
                } else if (cursor % 3 == 1) {
                    graphics.setClip(highlightX, highlightY + 1, 34, 51);
                    graphics.drawImage(ballImage4, highlightX - 32, highlightY + 1, 20);
                } else {
                    graphics.setClip(highlightX, highlightY + 2, 33, 51);
                    graphics.drawImage(ballImage4, highlightX - 66, highlightY + 2, 20);
                }
                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
            }
            if (matchState2.hasBatted && !matchState2.isPaused) {
                // The milestone is rounded down to a multiple of ten, so 57 runs shows 50.
                short milestone = (short) (matchState2.totalRuns / 10 * 10);
                if (matchState2.side == 1) {
                    drawCenteredTitle(graphics, teamNames[homeTeam] + " SCORED " + milestone + " RUNS",
                            screenWidth - 13);
                    // Milestone text replaces any delivery or field text in both commentary
                    // strings for this frame.
                    statusText = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                    awayTeamName = teamNames[homeTeam] + " SCORED " + milestone + " RUNS";
                } else {
                    drawCenteredTitle(graphics, teamNames[awayTeam] + " SCORED " + milestone + " RUNS",
                            screenWidth - 13);
                    statusText = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                    awayTeamName = teamNames[awayTeam] + " SCORED " + milestone + " RUNS";
                }
            }
        } else if (matchState.phase == 10 || matchState.phase == 11 || matchState.phase == 12 || matchState.phase == 13) {
            // In the field view the ground is tiled in clipWidth by clipHeight steps (176 by 208).
            // When the view touches tile column 3 or row 3, that tile is drawn one step right or
            // down from the current offset. For example, tileColumn 2 with tileRow 3 draws at x
            // 176 - tileOffsetX. The zoomed-out ground is drawn only when none of these four cases
            // match.
            if (matchState.screenCol == 3 && matchState.screenRow == 3) {
                drawScene(graphics, -matchState.offsetX, -matchState.offsetY);
            } else if (matchState.screenCol + 1 == 3 && matchState.screenRow == 3) {
                drawScene(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY);
            } else if (matchState.screenCol == 3 && matchState.screenRow + 1 == 3) {
                drawScene(graphics, -matchState.offsetX, -matchState.offsetY + batterY);
            } else if (matchState.screenCol + 1 == 3 && matchState.screenRow + 1 == 3) {
                drawScene(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY + batterY);
            } else if (matchState.pitcherWaiting) {
                drawScene(graphics, -matchState.offsetX, -matchState.offsetY);
                ballController.drawBackground(graphics, -matchState.scrollX, -matchState.scrollY);
            }
            if (matchState.pitcherWaiting) {
                graphics.setColor(255, 255, 255);
                // Stroke style 1 is Graphics.DOTTED. It is set back to SOLID (0) after the arc so
                // that later lines are not dotted.
                graphics.setStrokeStyle(1);
                // This is a ring of radius 264 centred on ground point (616, 728): 528 + 88 and
                // 624 + 104, where 88 and 104 are half of 176 and 208. With cameraX 528 and
                // cameraY 624, the centre lands at (88, 104).
                graphics.drawArc(528 - matchState.scrollX + 88 - 264, 624 - matchState.scrollY + 104 - 264, 528, 528, 0,
                        360);
                graphics.setStrokeStyle(0);
            }
            // Phases 11 and 13 draw no ball and no shadow.
            if (matchState.phase != 11 && matchState.phase != 13) {
                // The shadow shows only while the ball is loose: not in phases 16 or 17, not
                // frozen, not held, and not during the boundary animation. Otherwise a zero-height
                // rectangle is filled, which paints nothing.
                if (matchState.phase != 17 && !matchState.pauseTicks && !matchState.spawned && matchState.phase != 16
                        && !fielders.ballHeld) {
                    graphics.setColor(95, 81, 42);
                    graphics.fillRoundRect(matchState.shadowX - matchState.scrollX, matchState.shadowY - matchState.scrollY, 6,
                            2, 0, 0);
                } else {
                    graphics.setColor(201, 219, 164);
                    graphics.fillRect(matchState.shadowX - matchState.scrollX, matchState.shadowY - matchState.scrollY, 1, 0);
                }
                // In quadrants 1 and 3 the ball's x follows the shadow, 3 pixels to its left,
                // instead of ballX.
                if (matchState.hitType != 1 && matchState.hitType != 3) {
                    if (matchState.tickParity) {
                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                        graphics.drawImage(ballImage, matchState.ballX - matchState.scrollX, matchState.ballY - matchState.scrollY,
                                20);
                    } else {
                        graphics.drawImage(ballSmallImage, matchState.ballX - matchState.scrollX,
                                matchState.ballY - matchState.scrollY, 20);
                    }
                } else if (matchState.tickParity) {
                    graphics.drawImage(ballImage, matchState.shadowX - matchState.scrollX - 3,
                            matchState.ballY - matchState.scrollY, 20);
                } else {
                    graphics.drawImage(ballSmallImage, matchState.shadowX - matchState.scrollX - 3,
                            matchState.ballY - matchState.scrollY, 20);
                }
            }
            // The overlay is drawn after the ball so the ball passes under it. The column tests
            // exclude each other and so do the row tests, so at most one of these four draws runs.
            if (matchState.screenCol == 3 && matchState.screenRow == 3) {
                drawBowlingSide(graphics, -matchState.offsetX, -matchState.offsetY);
            }
            if (matchState.screenCol + 1 == 3 && matchState.screenRow == 3) {
                drawBowlingSide(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY);
            }
            if (matchState.screenCol == 3 && matchState.screenRow + 1 == 3) {
                drawBowlingSide(graphics, -matchState.offsetX, -matchState.offsetY + batterY);
            }
            if (matchState.screenCol + 1 == 3 && matchState.screenRow + 1 == 3) {
                drawBowlingSide(graphics, -matchState.offsetX + ballSpeed, -matchState.offsetY + batterY);
            }
            if (matchState.pitcherWaiting) {
                // Only fielders in the ball's quadrant and inside the visible area are drawn.
                for (short index = 0; index < 9; index++) {
                    // Fielder positions mark the bottom-left of the sprite, so the frame height is
                    // subtracted to get the top edge. The culling box is the camera view,
                    // getWidth() by getHeight().
                    if (animator.fielder_quadrant[index] == matchState.hitType
                            && animator.fielder_x[index] + animator.field_w[0] >= matchState.scrollX
                            && animator.fielder_y[index] >= matchState.scrollY
                            && animator.fielder_x[index] <= matchState.scrollX + getWidth()
                            && animator.fielder_y[index] - animator.field_h[0] <= matchState.scrollY + getHeight()) {
                        // In quadrant 1 the chaser is drawn only while batsmen.frame is negative;
                        // a chaser there while batsmen.frame is 0 or more is not drawn. In
                        // quadrants 2, 3 and 4 the chaser steps through chaseSequence while
                        // batsmen.frame is 0 or more.
                        if (matchState.hitType == 1) {
                            if (animator.fielder_state[index] == 1) {
                                graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                graphics.clipRect(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                        animator.field_y[0], 1);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else if (animator.curr_fielder_index == index && fielders.frameIndex < 0) {
                                graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                        animator.field_y[0], 1);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            }
                        } else if (matchState.hitType == 3) {
                            if (animator.fielder_state[index] == 1) {
                                // Beyond a distance of 50, a stance-1 fielder switches to sheet
                                // frame 9, drawn straight and shifted left by that frame's width.
                                if (animator.fielder_angles[index] <= 50) {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0]);
                                    drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                            animator.field_y[0], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX - animator.field_w[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_w[9]
                                                    - animator.field_x[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9]
                                                    - animator.field_y[9], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            } else if (animator.curr_fielder_index == index) {
                                if (animator.fielder_angles[index] <= 50) {
                                    if (fielders.frameIndex >= 0) {
                                        // chaseFrame indexes chaseOffsetXs and chaseOffsetYs
                                        // directly, and chaseSequence to find the sheet frame.
                                        // This is the same per-step scheme as the batsman.
                                        graphics.setClip(
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame],
                                                animator.field_w[animator.curr_frames[animator.frame]],
                                                animator.field_h[animator.curr_frames[animator.frame]]);
                                        drawRepeatedImage(graphics, fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame],
                                                animator.field_w[animator.curr_frames[animator.frame]],
                                                animator.field_h[animator.curr_frames[animator.frame]],
                                                animator.field_x[animator.curr_frames[animator.frame]],
                                                animator.field_y[animator.curr_frames[animator.frame]], 1);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                                animator.field_w[0], animator.field_h[0]);
                                        drawRepeatedImage(graphics, fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX,
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                                animator.field_w[0], animator.field_h[0], animator.field_x[0],
                                                animator.field_y[0], 1);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                } else if (fielders.frameIndex >= 0) {
                                    // This far chaser is also shifted left by frame 9's width,
                                    // lining up with the far standing pose.
                                    graphics.setClip(
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame] - animator.field_w[9],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame] - animator.field_w[9]
                                                    - animator.field_x[animator.curr_frames[animator.frame]],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame]
                                                    - animator.field_y[animator.curr_frames[animator.frame]], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX - animator.field_w[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_w[9]
                                                    - animator.field_x[9],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9]
                                                    - animator.field_y[9], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            }
                        } else if (matchState.hitType == 2) {
                            if (animator.fielder_state[index] == 1) {
                                graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                        animator.field_w[0], animator.field_h[0]);
                                graphics.drawImage(fielderSprite,
                                        animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                        animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                - animator.field_y[0], 20);
                                graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                            } else if (animator.curr_fielder_index == index) {
                                if (fielders.frameIndex >= 0) {
                                    graphics.setClip(
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame]
                                                    - animator.field_x[animator.curr_frames[animator.frame]],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame]
                                                    - animator.field_y[animator.curr_frames[animator.frame]], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                    - animator.field_y[0], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            }
                        } else if (matchState.hitType == 4) {
                            if (animator.fielder_state[index] == 1) {
                                if (animator.fielder_angles[index] <= 50) {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                            animator.field_w[0], animator.field_h[0]);
                                    graphics.drawImage(fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                    - animator.field_y[0], 20);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9], animator.field_x[9],
                                            animator.field_y[9], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            } else if (animator.curr_fielder_index == index) {
                                if (animator.fielder_angles[index] <= 50) {
                                    if (fielders.frameIndex >= 0) {
                                        graphics.setClip(
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame],
                                                animator.field_w[animator.curr_frames[animator.frame]],
                                                animator.field_h[animator.curr_frames[animator.frame]]);
                                        graphics.drawImage(fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX
                                                        + animator.curr_x[animator.frame]
                                                        - animator.field_x[animator.curr_frames[animator.frame]],
                                                animator.fielder_y[index] - matchState.scrollY
                                                        - animator.field_h[animator.curr_frames[animator.frame]]
                                                        + animator.curr_y[animator.frame]
                                                        - animator.field_y[animator.curr_frames[animator.frame]],
                                                20);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    } else {
                                        graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0],
                                                animator.field_w[0], animator.field_h[0]);
                                        graphics.drawImage(fielderSprite,
                                                animator.fielder_x[index] - matchState.scrollX - animator.field_x[0],
                                                animator.fielder_y[index] - matchState.scrollY - animator.field_h[0]
                                                        - animator.field_y[0], 20);
                                        graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX,
                                                getHeight() + clipOffsetY);
                                    }
                                } else if (fielders.frameIndex >= 0) {
                                    graphics.setClip(
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]]);
                                    drawRepeatedImage(graphics, fielderSprite,
                                            animator.fielder_x[index] - matchState.scrollX
                                                    + animator.curr_x[animator.frame],
                                            animator.fielder_y[index] - matchState.scrollY
                                                    - animator.field_h[animator.curr_frames[animator.frame]]
                                                    + animator.curr_y[animator.frame],
                                            animator.field_w[animator.curr_frames[animator.frame]],
                                            animator.field_h[animator.curr_frames[animator.frame]],
                                            animator.field_x[animator.curr_frames[animator.frame]],
                                            animator.field_y[animator.curr_frames[animator.frame]], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                } else {
                                    graphics.setClip(animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9]);
                                    drawRepeatedImage(graphics, fielderSprite, animator.fielder_x[index] - matchState.scrollX,
                                            animator.fielder_y[index] - matchState.scrollY - animator.field_h[9],
                                            animator.field_w[9], animator.field_h[9], animator.field_x[9],
                                            animator.field_y[9], 1);
                                    graphics.setClip(-clipOffsetX, -clipOffsetY, getWidth() + clipOffsetX, getHeight() + clipOffsetY);
                                }
                            }
                        }
                    }
                }
            }
            // This reduces to: innings break and no pause menu.
            if ((matchState2.isDeclared || pauseMenuShown) && !pauseMenuShown) {
                drawHud(graphics);
            }
        }
        // The batting HUD appears only on the pitch view, while battingSide is 1 and no boundary
        // animation runs.
        if (matchState.phase != 10 && matchState.phase != 11 && matchState.phase != 12 && matchState.phase != 13
                && matchState2.side == 1 && !matchState.spawned) {
            drawFieldPlacement(graphics);
        }
        // The scoreboard is drawn on every view after the field, so it sits above it.
        drawHud(graphics);
        // Resetting boundaryAnimFrame whenever no animation runs makes the next one start from
        // frame 0.
        if (matchState.spawned) {
            drawDemoMatch(graphics);
        } else {
            deliveryFrame = 0;
        }
        painting = false;
        if (fielders.frameUpdated && runPromptEnabled) {
            drawFrame(graphics);
        }
        // Animations advance once per paint and stand still while the delivery is frozen, so their
        // speed follows the paint rate.
        if (!matchState.pauseTicks) {
            advanceAnimations();
        }
        // pressPromptShown is raised by branches earlier in this paint and cleared once used, so
        // the prompt appears only on frames that ask for it. Anchor 17 is TOP | HCENTER, centred
        // on screenWidth / 2 (120 by default) less zoneLeft. The text is drawn twice, one pixel
        // apart.
        if (pressPromptShown) {
            graphics.drawImage(pressBoxImage, (screenHeight >> 1) - clipOffsetX - 1, 175 - clipOffsetY, 17);
            textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5", (screenHeight >> 1) - clipOffsetX, 179 - clipOffsetY,
                    17, 11);
            textRenderer.drawText(graphics, fonts.fontImages[1], "PRESS 5", (screenHeight >> 1) + 1 - clipOffsetX,
                    179 - clipOffsetY, 17, 11);
            pressPromptShown = false;
        }
        if (matchState.phase == 2) {
            // The phase 2 pitch marker is drawn last, above the prompt.
            drawOverStatus(graphics);
        }
        // homeBatted stays true once set; nothing here clears it.
        if (matchState2.side == 1) {
            homeBatted = true;
        }
        // This counts match-view paints only; scorecard and summary frames return before reaching
        // it.
        paintCounter++;
    }

    // Steps the animations that follow the paint rate: the duck strip's frame (cursor, read as
    // cursor % 3) and the blink counter of the shot markers (fielderY, read as fielderY % 2).
    private void advanceAnimations() {
        cursor++;
        fielderY++;
    }

	public Image frameImage9;
	public Image lightningImage;
	public short dotX1;
	public boolean batterSwinging;

	public boolean animationEnabled;

	//
	private void drawOverStatus(Graphics g) {

		// The clip takes screenHeight (240) as its width and screenWidth (320) as its height, and
		// the rest of this class lays out the same way.
		g.setClip(0, 0, screenHeight, screenWidth);
		// Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4), so x and y give the image's top-left
		// corner.
		g.drawImage(titleImage2, 56 - clipOffsetX, 91 - clipOffsetY, 20);
		// The clip width shows only part of the bar: 11 px per run-up count, so count 3
		// reveals 33 px.
		g.setClip(89 - clipOffsetX, 171 - clipOffsetY, matchState.count * 11, 44);
		g.drawImage(ballsBarImage, 89 - clipOffsetX, 171 - clipOffsetY, 20);
		g.setClip(0, 0, screenHeight, screenWidth);
		g.setColor(0x66ff00);
		// The aim marker moves 9 px per spin step from x = 121, so spin 2 puts it at 139.
		g.fillRoundRect(121 + matchState.spin * 9 - clipOffsetX, 133 - clipOffsetY, 8, 8, 0, 0);

		// one ball icon for each ball bowled in the current over
		for (short i = 0; i < matchState.pitchTally; i++) {
			// Icons stack upward 19 px apart: the first ball is at y = 193 and the sixth at 98.
			g.drawImage(ballImage2, 61 - clipOffsetX, 193 - i * 19 - clipOffsetY, 20);
		}

	}

	private void drawHud(Graphics g) {

		int oldX = g.getTranslateX();
		int oldY = g.getTranslateY();
		// Adding -oldX and -oldY cancels the current translation, so the mini panel sits at
		// absolute (194, 7) whatever the caller had set.
		g.translate((-oldX + 194), -oldY + 7);

		if (helpShown2) {
			g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);
			g.drawImage(backgroundImage, 0, 0, 20);
			g.setClip(11, 21, matchState.count * 3, 11);
			g.drawImage(ballBarImage, 11, 21, 20);
			g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);
			g.setColor(0x66ff00);
			g.fillRoundRect(18 + matchState.spin * 3, 10, 3, 3, 0, 0);
			g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);
			for (short i = 0; i < matchState.pitchTally; i++) {
				g.drawImage(frameImage9, 2, 27 - i * 5, 20);
			}
			// Cleared after drawing, so the mini panel is drawn only once each time the flag is
			// set.
			helpShown2 = false;
		}

		// This brings the translation back to absolute (0, 0). The caller's translation is put
		// back at the end of the method.
		g.translate(-194, -7);
		g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY * 2);
		g.drawImage(crowdImage, 0, 0, 20);
		g.setColor(0x339900);

		// Both dots are capped at bowlerSpeed, so each is drawn at y = min(value, bowlerSpeed).
		if (markerX > bowlerSpeed)
			g.fillRoundRect(dotX1, bowlerSpeed, 3, 3, 0, 0);
		else
			g.fillRoundRect(dotX1, markerX, 3, 3, 0, 0);
		g.setColor(0xce1724);
		if (markerY > bowlerSpeed)
			g.fillRoundRect(dotX2, bowlerSpeed, 3, 3, 0, 0);
		else
			g.fillRoundRect(dotX2, markerY, 3, 3, 0, 0);
		g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);	
		g.setColor(0x626669);
		g.fillRoundRect(1, screenWidth - 32, screenHeight - 2, 15, 8, 8);
		g.fillRoundRect(0, screenWidth - 17, screenHeight, 15, 0, 0);
		g.setColor(0x8d9191);
		g.fillRoundRect(2, screenWidth - 31, screenHeight - 4, 13, 8, 8);
		g.fillRoundRect(0, screenWidth - 16, screenHeight, 13, 0, 0);
		g.setColor(0xffffff);
		g.fillRoundRect(3, screenWidth - 30, screenHeight - 6, 11, 8, 8);
		g.fillRoundRect(0, screenWidth - 15, screenHeight, 11, 0, 0);
		g.setColor(0x278192);
		g.fillRoundRect(3, screenWidth - 30, 41, 11, 0, 0);
		g.fillRoundRect(150, screenWidth - 30, 45, 11, 0, 0);

		if (matchState2.side == 1) {
			// Each label is drawn twice, 1 px apart, to make the text look bold.
			textRenderer.drawText(g, fonts.fontImages[1], playerNames[homeTeam], 12, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[1], playerNames[homeTeam], 13, 292, 20, 11);

			drawCenteredMeasuredText(g, statusText + "", screenWidth - 13);
		} else {

			textRenderer.drawText(g, fonts.fontImages[1], playerNames[awayTeam], 12, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[1], playerNames[awayTeam], 13, 292, 20, 11);

			drawCenteredMeasuredText(g, (awayTeamName) + "", screenWidth - 13);
		}

		textRenderer.drawText(g, fonts.fontImages[1], "OVERS", 153, 292, 20, 11);
		textRenderer.drawText(g, fonts.fontImages[1], "OVERS", 154, 292, 20, 11);

		textRenderer.drawText(g, fonts.fontImages[0], matchState2.totalRuns + " / " + matchState2.overIndex, 50, 292, 20, 11);
		textRenderer.drawText(g, fonts.fontImages[0], matchState2.totalRuns + " / " + matchState2.overIndex, 51, 292, 20, 11);

		// A finished over is shown as the next whole over: oversCompleted 2 with 6 balls reads
		// "3.0", not "2.6".
		if (matchState.pitchTally == 6) {
			textRenderer.drawText(g, fonts.fontImages[0], (matchState.frameTally + 1) + ".0", 204, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[0], (matchState.frameTally + 1) + ".0", 205, 292, 20, 11);
		} else {
			textRenderer.drawText(g, fonts.fontImages[0], matchState.frameTally + "." + matchState.pitchTally, 204, 292, 20, 11);
			textRenderer.drawText(g, fonts.fontImages[0], matchState.frameTally + "." + matchState.pitchTally, 205, 292, 20, 11);
		}

		g.setColor(0xffffff);
		g.fillRoundRect(0, screenWidth - 15, 10, 11, 0, 0);
		g.fillRoundRect(screenHeight - 10, screenWidth - 15, 10, 11, 0, 0);
		g.setColor(0);
		// Rows of 5, 3 and 1 px make small down-pointing triangles in the white corner boxes.
		g.fillRoundRect(2, screenWidth - 10, 5, 1, 0, 0);
		g.fillRoundRect(3, screenWidth - 9, 3, 1, 0, 0);
		g.fillRoundRect(4, screenWidth - 8, 1, 1, 0, 0);

		g.fillRoundRect(screenHeight - 7, screenWidth - 10, 5, 1, 0, 0);
		g.fillRoundRect(screenHeight - 6, screenWidth - 9, 3, 1, 0, 0);
		g.fillRoundRect(screenHeight - 5, screenWidth - 8, 1, 1, 0, 0);

		g.translate(oldX, oldY);
		g.setClip(-clipOffsetX, -clipOffsetY, screenHeight + clipOffsetX, screenWidth + clipOffsetY);

	}

	private void drawFrame(Graphics g) {

		g.setClip(0 - clipOffsetX, 0 - clipOffsetY, 240 + clipOffsetX, 320 + clipOffsetY);

		// fielderX counts down once per frame and goes back to 2 when it reaches 0 or below.
		fielderX--;
		g.setColor(255, 255, 255);
		g.fillRoundRect(-clipOffsetX, -clipOffsetY, 4, this.getHeight(), 0, 0);
		g.fillRoundRect(-clipOffsetX, -clipOffsetY, this.getWidth(), 4, 0, 0);
		g.fillRoundRect(-clipOffsetX, this.getHeight() - clipOffsetY - 4, this.getWidth(), 4, 0, 0);
		g.fillRoundRect(this.getWidth() - clipOffsetX - 4, -clipOffsetY, 4, this.getHeight(), 0, 0);
		if (fielderX <= 0)
			fielderX = 2;

		fielders.frameUpdated = false;
		confirmExit = false;

	}

	private void drawDemoMatch(Graphics g) {

		bowlingPhase = false;
		ballDelivered = true;

		// ball and shadow y positions for each frame of the boundary flight
		int boundaryX[] = { 283, 263, 240, 216, 196, 173, 150, 127, 106, 83, 63, 53, 62, -5 };
		// Both arrays must have the same length, because the index is checked only against
		// boundaryX.length. A value of -5 places the drawing just above the top edge.
		int boundaryY[] = { 325, 325, 325, 325, 280, 252, 231, 209, 188, 167, 113, 93, -5, -5 };

		int oldX = g.getTranslateX();
		int oldY = g.getTranslateY();
		g.translate(-oldX, -oldY);

		g.setClip(-clipOffsetX - 20 - oldX, -clipOffsetY, screenHeight + clipOffsetX + 20 + oldX, screenWidth + clipOffsetY);
		// Asking for a repaint from inside the drawing code means a new frame is always requested,
		// and each frame moves the animation on.
		this.repaint();
		g.drawImage(ballController.backgroundTile, 0, 0, 20);
		g.drawImage(ballController.backgroundTile, 0, 56, 20);
		g.drawImage(ballController.backgroundTile, 0, 112, 20);
		g.drawImage(ballController.backgroundTile, 0, 168, 20);
		g.drawImage(ballController.backgroundTile, 0, 224, 20);
		g.drawImage(ballController.backgroundTile, 0, 280, 20);

		// The timer goes down by 5 each frame. Banners show only on exact multiples of 5 from 45
		// down to 5, so the timer must be reset to a multiple of 5 (here 50).
		deliveryTimer -= 5;

		// Using <= adds one more tile so a partial tile covers the rest of the width: 240 / 50
		// gives 4, so 5 tiles are drawn.
		for (int i = 0; i <= (screenHeight / crowdImage.getWidth()); i++) {
			g.drawImage(crowdImage, (i * crowdImage.getWidth()), 0, 20);
		}

		g.setColor(255, 255, 255);
		g.fillRoundRect(0, crowdImage.getHeight(), screenHeight, scoreboard.getHeight() + 4, 0, 0);
		g.drawImage(scoreboard, 3, crowdImage.getHeight() + 2 - 10, 20);
		g.drawImage(scoreboard, screenHeight - scoreboard.getWidth() - 3, crowdImage.getHeight() + 2 - 10, 20);
		g.drawImage(scoreboard, (screenHeight / 2) - (scoreboard.getWidth() / 2), crowdImage.getHeight() + 2 - 10, 20);

		short x = randomBelow(240);
		short x1 = randomBelow(240);
		short y = randomBelow(91);
		short y1 = randomBelow(91);

		if (deliveryTimer == 45) {
			g.drawImage(starImage, x, y, 20);
		}
		if (deliveryTimer == 40) {
			g.drawImage(starImage, x1, y1, 20);
		}
		if (deliveryTimer == 35) {
			g.drawImage(starImage, x, y, 20);
		}
		if (deliveryTimer == 30) {
			g.drawImage(starImage, x1, y1, 20);
		}
		if (deliveryTimer == 25) {
			g.drawImage(starImage, x, y, 20);
		}
		if (deliveryTimer == 20) {
			g.drawImage(starImage, x1, y1, 20);
		}
		if (deliveryTimer == 15) {
			g.drawImage(starImage, x, y, 20);
		}
		if (deliveryTimer == 10) {
			g.drawImage(starImage, x, y, 20);
		}
		if (deliveryTimer == 5) {
			g.drawImage(starImage, x1, y1, 20);
		}

		g.setColor(0x666167);
		g.fillRoundRect(0, crowdImage.getHeight() + scoreboard.getHeight() + 4, screenHeight, 2, 0, 0);

		g.setColor(0x127589);
		g.fillRoundRect(0, crowdImage.getHeight() + scoreboard.getHeight() + 20, screenHeight, 5, 0, 0);

		if (matchState.spawned) {
			//
			drawHud(g);
			//

			try {
				// Frames 0 to 13 draw the flight, frame 14 asks for one more repaint, and the call
				// after that resets everything and returns to screen 3.
				if (deliveryFrame < boundaryX.length) {

					Thread.sleep(10);

					g.drawImage(ballImage, screenHeight / 2, boundaryX[deliveryFrame], 20);

					g.setColor(83, 132, 64);
					g.setColor(95, 81, 42);
					// The post-increment moves to the next frame only after the ball and its
					// shadow have both used the current index.
					g.fillRoundRect(screenHeight / 2 - 5, boundaryY[deliveryFrame++], 6, 6, 6, 6);
				} else if (deliveryFrame == boundaryX.length) {
					deliveryFrame++;
					this.repaint();
				}

				else {
					deliveryFrame = 0;
					Thread.sleep(1000);
					ballDelivered = false;
					matchState.inFlight = false;
					screenManager.playTrack(3, false);
					deliveryTimer = 50;
					matchState.spawned = false;
				}
			} catch (Exception e) {
			}

		} else {
			//
			drawHud(g);
			//
			g.drawImage(ballImage, screenHeight / 2, ((screenWidth / 3) + 25 + deliveryTimer), 20);

			// The ball's y is 131 + deliveryTimer (320 / 3 = 106, plus 25), so it moves from 181
			// up to 131. The shadow is drawn 2 px below it.
			g.setColor(95, 81, 42);
			g.fillRoundRect(screenHeight / 2 - 3, ((screenWidth / 3) + 27 + deliveryTimer), 6, 6, 6, 6);
		}

		// This ends a normal delivery. deliveryTimer goes back to 50 so the next ball starts from
		// the top of its path.
		if (deliveryTimer <= 0 && !(matchState.spawned)) {

			ballDelivered = false;
			matchState.spawned = false;
			deliveryTimer = 50;
			matchState.inFlight = false;
			screenManager.playTrack(3, false);
			matchState.phase = 0;
		}
		g.translate(oldX, oldY);

	}

	public final void loadSprites() {
		// When matchState2.side is 2 the indexes swap, so the batting sprites come from awayTeam. Each
		// sprite must be loaded before fonts.spriteImages is read at that index.
		if (matchState2.side == 2) {
			fonts.loadSprite("runner", awayTeam);
			runnerSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("batsman", awayTeam);
			batsmanSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("bowler", homeTeam);
			bowlerSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("fielder", homeTeam);
			fielderSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("keeper", homeTeam);
			keeperSprite = fonts.spriteImages[homeTeam];
		} else {
			fonts.loadSprite("runner", homeTeam);
			runnerSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("batsman", homeTeam);
			batsmanSprite = fonts.spriteImages[homeTeam];
			fonts.loadSprite("bowler", awayTeam);
			bowlerSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("fielder", awayTeam);
			fielderSprite = fonts.spriteImages[awayTeam];
			fonts.loadSprite("keeper", awayTeam);
			keeperSprite = fonts.spriteImages[awayTeam];

		}
	}
}
