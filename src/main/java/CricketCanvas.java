import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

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
	public boolean exitPending;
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
	public boolean inputReady = false;
	public boolean battingMode = true;
	public boolean active = false;
	public Font smallFont;
	public Font bigFont;
	public boolean hadWicket;
	public boolean hasPrevPage;
	public boolean hasTransition;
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
	public short buttonY;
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
	public boolean resumeRequested;
	public boolean exitFlag;
	public boolean paused;
	public int frameCounter;
	public int scrollX;
	public int scrollStartX;
	public int scrollLimit;
	public boolean destroyed;
	public boolean dialogOpen;
	public int selectedIndex;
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
}
