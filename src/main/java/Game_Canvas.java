/*
 * Runs a MIDP ball-and-fighting game as one state machine. Each pass of run(), on the thread the
 * constructor starts, reads keys through input() during play, updates through Gameflow(), paints
 * synchronously, frees images in gamegc() and then sleeps out Gamesleep ms. GameState selects both
 * the key branch in keyPressed and the screen drawn in paint. Gamesign, bumped after each paint,
 * times most sequences. In play, PlayerState, BallState and skillsign drive playerlogic, balllogic
 * and the skill methods over the shared player, Ball, map and enemyVt. Level images load on
 * another thread, and init runs only after isloadimage is set. Purchases run MsgPay off the game
 * thread.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * As a Runnable, the canvas is itself the game thread's body. The constructor hands this to a new
 * Thread, and run() loops until one of the exit paths in keyPressed clears isrun.
 */
public class Game_Canvas extends Canvas implements Runnable {
    // 画布宽高
    public static int CanvasW = 240;
    public static int CanvasH = 320;
    
    public String JiXing = "NOKIA";  // 手机型号
    
    /**
     * Side selector for softkey labels. setStrX puts a label at the right edge when passed true,
     * so while this is false drawrightmenu shows its first label on the left and its second on the
     * right; when true, the two swap.
     */
    public  boolean RightMenu = false;
    /**
     * Handset codes for the arrow keys. keyPressed, keyReleased and input compare against the same
     * numbers written as literals, so these names only document them.
     */
    static final int keyLeft = -3;             //左
    static final int keyRight = -4;                //右
    static final int keyUp = -1;   //上
    static final int keyDown = -2; //下
    /**
     * Softkey codes. In play, -6 opens the pause menu and -7 opens the task screen. On most other
     * screens -7 backs out or cancels, and -6 confirms or pays.
     */
    static final int keyZuo = -6;
    static final int keyYou = -7;     //左右键
    
    /**
     * Digit key codes equal the character codes of '0' to '9', which is why the skill-digit check
     * compares key - 48 with a digit. In play, 49, 51 and 55 fire the three skills and 48 shoots.
     */
    static final int key0 = 48;
    static final int key1 = 49;
    static final int key2 = 50;
    static final int key3 = 51;
    static final int key4 = 52;
    static final int key5 = 53;
    static final int key6 = 54;
    static final int key7 = 55;
    static final int key8 = 56;
    static final int key9 = 57;
    /**
     * Centre key code. keyPressed accepts it for menu confirmation. In play it throws a held ball,
     * or otherwise starts the next combo attack.
     */
    static final int keyFire = -5;         //确认 
    /**
     * Character codes of '*' and '#'.
     */
    static final int keyxing = 42;
    static final int keyjin = 35;

    //对话框变量//
    public  int dialogcount; //按键翻对话
    public  int[][] ringdata; 
    
    /**
     * Set to 20 after a scored ball and lowered by one every Gameflow tick during play, so it
     * keeps falling below zero until the next goal sets it again.
     */
    public int enemycanball;
    public  boolean playerdie;
    long Timecount;
    
    /**
     * While this is true, Gameflow runs no gameplay logic and paint overlays the typed dialog.
     * init opens it at each level start, paint closes it after the last sentence, and -6 in play
     * closes it too.
     */
    public  boolean opendialog; //对话开关
    
    /**
     * Current screen. Gameplay uses 1 (play), 10 (skill digits), 13 (pause), 14 (task) and 15
     * (game over). Menus use 7 logo, 8 intro animation, 24 credits, 25 first-pay prompt, 26 main
     * menu, 11 character choice, 12 story scroll, 3 settings, 4 help, 5 about and 23 shop. 2 and
     * 18 load a level, 16 returns to the menu and 17 shows a passed level. 0 waits on a payment,
     * and 30-33 and 54-60 show payment prompts and results.
     */
    byte GameState;// 界面状态
    /**
     * Level index, 0 to 2. It picks the map, enemy images and targets in load_image and init.
     * presslevel advances it and wraps it to 0 after 2. Menu item 1 reads it from record 1, and
     * the exit item saves it there.
     */
    public  byte level;
    /**
     * Blank final screen numbers, assigned once in the constructor. The rest of the class writes
     * and tests the same numbers as literals, so changing one of these finals does not move a
     * screen.
     */
    public final byte GameStar;                // 游戏开始
    private final byte Gameloadimage;
    private final byte GameSet;
    private final byte GameShop;
    private final byte GamePay;
    private final byte GamePay1;
    private final byte GameHelp;
    private final byte GameAbout;
    private final byte Gameing;                // 游戏状态
    private final byte logo;
    public final byte GameMainMenu;
    public final byte GameMainMenu1;
    private final byte GameLoad;
    private final byte gressnum;
    private final byte showchoose;
    private final byte GAME_DIALOG;
    public final byte Game_pause;
    private final byte Gametask;
    public final byte Gameingload;
    private final byte GameOver;               //游戏失败！
    private final byte Gamepass;              //游戏胜利！
    private final byte Gamenewly;
    /**
     * Ball-entry target for the current level, set by init to 8, 10 or 20. presslevel compares
     * enterballdata with it, and the task and result screens print it.
     */
    public int success;///记录对话下一条显示内容的
    /**
     * Knockout target for the current level, set by init to 10, 15 or 28 and compared with
     * enemydiedata by presslevel.
     */
    public int dieenemydata;
    /**
     * Music switch toggled on the settings screen. When it is on, the loading screen creates the
     * MusicPlayer, and entering play loops the tune.
     */
    public  boolean sound;
    /**
     * Progress counter shared by two writers. The loader thread bumps it after each image. The
     * loading screens bump it every frame and draw it as the fill width of drawPlan's 150-pixel
     * bar. At 140 the level screen calls init, and above 150 play begins.
     */
    public  int GamePlan;
    /**
     * Set by the loader thread once the level images are read, and cleared by gcimage. The loading
     * screen calls init only while it is set. hideNotify uses it to choose between pausing and
     * going back through the menu load.
     */
    public  boolean isloadimage;
    public  int Rmsid;
    /**
     * Loop flag for run(). Clearing it lets the game thread finish its current pass and stop.
     */
    public  boolean isrun;
    /**
     * Screen to return to from the shop, from help, or after a shop purchase. It is saved just
     * before entering them.
     */
    public  int GameStatetemp;
    ////////////////////球的飞行方式///
    public  boolean fireballway;  // 真 飞行中 / 假 手动
    /**
     * Dialog scripts per level and character. levelstrN_P1/P2 hold the sentences, and trainN_P1/P2
     * the speaker of each: 0 for the chosen hero, 1 for the opponent. init copies one pair into
     * dialogstr and train, so each pair must be the same length.
     */
    public int[] train1_P2 = null;
    public byte[] ballrun = null;
    
    public String[] levelstr1_P2 = null; 
    public int[] train2_P2 = null;
    
    public String[] levelstr2_P2 = null; 
    
    public int[] train3_P2 = null;
    
    public String[] levelstr3_P2 = null; 
    public int[] train1_P1 = null;
    
    public String[] levelstr1_P1 = null;
    
    public int[] train2_P1 = null;
    public String[] levelstr2_P1 = null;
    public int[] train3_P1 = null;
    public String[] levelstr3_P1 = null;
    
    /**
     * Sentences and speaker codes of the running dialog. paint indexes both with dialogNum.
     */
    public String[] dialogstr;
    public int[] train;
    /**
     * Story texts per level for the first and second character. The loading screen copies one set
     * into gamestr1 and types gamestr1[level] under the level's title pair from gamestr.
     */
    public String[] gamestr_P1;
    public String[] gamestr_P2;
    public String[] gamestr1;
    public String[][] gamestr;
    /**
     * Index of the sentence being typed. paint advances it, and clamps it to the last sentence
     * when the dialog closes.
     */
    public int dialogNum;
    public boolean finshdialog;
    /**
     * Credit lines scrolled by drawPay.
     */
    private String[] str;
  
    /**
     * Last key code pressed; keyReleased clears it to 0. input reads it every tick, so holding a
     * direction keeps the player moving. One-shot actions use keycancel to avoid repeating.
     */
    public  int key;//key数据
    /**
     * Target length of one tick in ms: 60 normally, 160 while the story text scrolls. drawtime
     * also divides 1000 by it to turn frames into seconds.
     */
    private int Gamesleep;//sleep
    /**
     * Frame counter bumped at the end of every paint, except while paused or on the task screen.
     * Many sequences reset it to 0 and then switch on its value, so it times attacks, shots,
     * dialogs, logos and loading alike.
     */
    public  int Gamesign;//判断改代人走
    /**
     * Second frame counter, bumped alongside Gamesign but reset only when a strike skill starts.
     * The skill and skill-effect methods switch on it, and so does draweffect for enemies hit by
     * skill 3.
     */
    public int skillsign;//技能点判断

    /**
     * Three counters that slide the skill digits in from the left, one per digit. keyPressed
     * writes negative markers into them as the digits are keyed, and Gameflow zeroes them when
     * entry times out.
     */
    public int[] tempnum;
    
    /**
     * True while the player holds the ball inside the basket zone that Gameflow tests. A skill key
     * then starts the digit-entry shot instead of a strike skill.
     */
    public  boolean canskillball;
    public  boolean showball;
    
    /**
     * The image fields are loaded on demand by opengame_image, load_image and foundImage, and
     * dropped by gcimage, gameing_gcimagc and gamegc. Any code that draws one must run only on
     * screens where it is loaded.
     */
    public  Image logo1;
    public  Image logo2;
    
    public  Image walk;          //主角行走
    public  Image MainMenu;           //菜单
    public  Image menusetting;
    public  Image map_im;
    public  Image LR;
    public  Image ball;
    public  Image fireball_im;
    public  Image ball_aggress;
    public  Image fireball1_im;
    public  Image enemy01_walk;
    public  Image fire_im;
    public  Image enemy01_bruise;
    public  Image skill_1;
    public  Image skilleffect;
    public  Image skill_2;
    public  Image effect1;
    public  Image skill_3;
    public  Image shadow;
    public  Image stateprop;
    public  Image enemy01_fire;
    public  Image enemy01_skill;
    public  Image playerbruise;
    
    public  Image rollingball;
    public  Image skillballnum;
    public  Image basket;
    public  Image chooseplayer;
    public  Image choose_im;
    public  Image sp;
    public  Image enemy03_walk;
    public  Image enemy03_fire;
    public  Image enemy03_skill;
    public  Image enemy03_bruise;
    public  Image set1_im;
    public  Image set2_im;
    public  Image prop;
    public  Image enemy02_walk;
    public  Image enemy02_skill;
    public  Image enemy02_bruise;
    public  Image enemy02_fire;
    public  Image enemy_bruise;
    public  Image enemy_walk;
    public  Image enemy_fire;
    public  Image fireball_E;
    public  Image walk_E;
    public  Image menu1;
    public  Image menu2;
    public  Image menu3;
    public  Image menu4;
    public  Image menu5;
    public  Image menu7;
    public  Image choose1;
    public  Image dialog;
    public  Image shopbg;
    public  Image shopchoose;
    public  Image shopbt;
    public  Image shoptype;
    /**
     * Ball is the game ball during play and the left marker beside the main menu; Ball1 is the
     * right marker. init rebuilds Ball whenever it rebuilds the map.
     */
    public Frame Ball; 
    public Frame Ball1;
    /**
     * The player's skill effect and the effect shown over enemies hit by skill 3, both cut from
     * skilleffect. draweffect and input create them when missing.
     */
    public Frame effect;
    public Frame enemyeffect;
    Thread t;
    /**
     * The playing character, a Sprite1 or Sprite2 chosen by chooseSprite when init first runs.
     * gcinit clears it, so the next init can build the other character.
     */
    private   mainSprite player;
    private  Map map;
    /**
     * Cursor shared by the main menu (0 to 6) and the pause menu (0 to 3). Leaving play from the
     * pause menu resets it to 0.
     */
    public int choose;        
    /**
     * Tick counter for the waiting effect of PlayerState 13. It wraps to 0 after 15.
     */
    public  int tempsign;
    
   
    public MusicPlayer music;    //音乐
    /**
     * While set, the route hint blinks under the HUD. It is set after a scored ball and cleared
     * when the player picks the ball up.
     */
    public boolean showballway;
    /**
     * Per-tick ball speed for shots. It is set to a quarter of the distance to a fixed point near
     * the basket, so four moves cover that distance.
     */
    public int ball_speedX;
    public int ball_speedY;
    /**
     * Set during shots, strike skills and long knockdowns, and cleared by playerresume.
     */
    public boolean playerinvincibility;
    private ClipImage leftF;
    private ClipImage rightF;
    private  ClipImage chooseprop;
    private ClipImage chooseP;
    public byte[] beerframe;
    
    /**
     * Frame sequences into ball.png. balljump alternates the low and high bounce cells; ballframe
     * rolls the ball.
     */
    private  byte[] balljump;  /// 主角跳与扔
    private  byte[] ballframe;  /// 扔球
    
    /**
     * Frame rectangle tables for the player sheets. The _P1 and _P2 names are all aliases of one
     * array built in the constructor, and init copies the chosen character's set into the
     * unsuffixed fields.
     */
    private  int[][] skilleffect_array;
    private  int[][] fireball_array_P1;
    private  int[][] fireball_array;
    private  int[][] fireball1_array;
    private  int[][] skill1_array_P1;
    private  int[][] skill1_array;
    private  int[][] skill2_array_P1;
    private  int[][] skill2_array;
    private  int[][] skill3_array_P1;
    private  int[][] skill3_array;
   
    private  int[][] skill1_array_P2;
    private  int[][] skill2_array_P2;
    private  int[][] skill3_array_P2;
    
    private  int[][] fireball_array_P2;    
    private  int[][] fire_P2_array;
    private  int[][] effect1_array;
  
    public  int[][] shadow_array;
    public  int[][] stateprop_array;
    public  int[][] prop_array;
    public  int[][] choose_array;
    
    /**
     * rightball and leftball pick cells 0-1 or 2-3 of the thrown-ball image by direction.
     * skillball plays eight shooting cells during the scripted shot.
     */
    private  byte[] leftball;
    private  byte[] rightball;
    private  byte[] skillball;
    private  byte[] fireballshow;
    
    /**
     * Player state: 0 idle, 1 walking, 2 walking with the ball, 3 combo attack, 4 short knockback,
     * 5 to 7 the three strike skills, 8 the scripted basket shot, 9 standing with the ball, 10
     * shooting, 11 throwing the ball, 12 long knockdown, 13 waiting for skill digits.
     */
    public  byte PlayerState;
    /**
     * Ball state: 0 resting and ready to pick up, 1 bouncing in hand, 2 thrown, 3 rebounding, 4 on
     * a scoring path, 5 on a missing path, 6 rolling loose, 7 spinning during digit entry, 8 the
     * scripted shot.
     */
    public  byte BallState;
    /**
     * Frames allowed in state 10 to key the three digits: 70, 50 or 30 depending on the level.
     * Gameflow cancels the shot once Gamesign passes this value.
     */
    public  int numtime;
     
     Enemy      enemy01;//敌人1
     Enemy      enemy02;//敌人2
     Enemy      enemy03;//敌人3
     /**
      * Tick counters for knockback recovery and for a loose ball's roll. Each is reset to 0 when
      * its sequence ends.
      */
     public int bruiseTick;
     public int rollTick;
     /**
      * True while the player carries the ball. The fire key then throws it, key 0 can shoot it,
      * and mapMove drags it along with the player.
      */
     public  boolean haveball;
     /**
      * Highest combo step before keytemp wraps to 0. A value of 3 gives the first character four
      * attacks; 1 gives the second character two.
      */
     public int maxkeytemp;
     /**
      * Set while a defeated enemy is being timed. enemysign is zeroed only on the tick this flag
      * is first set, and the flag clears when that enemy respawns.
      */
     public  boolean isdieEnemy;
    public Frame showprop;
    public byte[] showprop_arry,showprop_arry1;
    /**
     * Enemies and dropped props of the current level. manage assumes enemyVt holds exactly the
     * three enemies init adds.
     */
    public Vector enemyVt;
    public Vector propVt;
    public  ClipImage life_im;
    public  ClipImage life_value;
    public  ClipImage skill_value;
    public  ClipImage enemy_im;
    public  ClipImage time_im;
    public  ClipImage ball_im;
    public  ClipImage skill_data;
    public  ClipImage showway;
    /**
     * Digit clips for the ball count, the knockout count, the clock and the skill-shot digits.
     * They share cells of stateprop or skillballnum and differ only in num.
     */
    public  ClipImage[] num_im1;
    public  ClipImage[] num_im2;
    public  ClipImage[] time_num;
    public  ClipImage[] skillnum;
    /**
     * Remaining play time in seconds: 600, 500 or 400 depending on the level. drawtime counts it
     * down, and Gameover ends the level when it reaches 0.
     */
    public  int gametime;
    /**
     * Balls scored and enemies defeated this level. presslevel compares them with success and
     * dieenemydata.
     */
    public  int enterballdata;                   //记录进球的数据
    public  int enemydiedata;
    /**
     * Chosen character: false for the first, true for the second. It picks the sprite class,
     * images, dialogs, combo length and which skill flags apply.
     */
    public  boolean chooseSprite;
    public  boolean bruiseWay; ///////假 减血
    public Font bf;////////////////////////////大字体
    public Font mf;///////////////////////////////中字体
    public Font sf;////////////////////////////小字体
    /**
     * Tick counter for shots and dribbling. It is reset when a shot or a pickup starts and bumped
     * once per Gameflow tick; the shot path methods switch on it.
     */
    public  int ballsign;   ////// 球的归属
 
    public Help_About help_about;   
    private MsgPay msgPay;
    
    private  byte g_bFirstPlay;                // 是否是第一次玩游戏，如果是则等待用户点确认键
    
    private final byte GS_Sending;        // 付费的时候发送计费信息中
    private final byte GS_MainMenu;       // 进入主菜单
    private final byte GS_SendFall;       // 付费失败
    private final byte GS_SendallMore;// 等待付费成功
    private final byte GS_UseRcancel;
    private final byte GS_SendSuccess;    // 付费成功
    private final byte GS_UseRcancelStart;
    private final byte GS_SendFallStart;
    
    
    private final byte Payfuhuo;          // 付复活费
    private final byte GS_UseRcancelFuhuo;
    private final byte GS_SendFallFuhuo; // 付复活费失败
    private final byte PayPower;
    private final byte Paytishi;         //付费信息提示

    /**
     * Lines shown by the failure screens. The pay methods set it to MsgPay.strPayFail before
     * switching to such a screen, so it stays null until the first failure.
     */
    private String[] strContent;
    private int iCurrLine;
    private int iMaxLinePerPage;

    /**
     * Set once three unlock payments have succeeded. Restored from record 1, it sends the end of
     * the credits to the menu instead of the first-pay prompt.
     */
    private boolean OncePlay;    
   
    /**
     * Owned flags for each character's three skills. They are restored from record 1 and set by
     * PropKey after a paid purchase, and input refuses a skill key whose flag is false.
     */
    private boolean momojineng1;
    private boolean xiaoxiangjineng1;
    private boolean momojineng2;
    private boolean xiaoxiangjineng2;
    private boolean momojineng3;
    private boolean xiaoxiangjineng3;
    
    Rms rms;
    Record record;
 
    /**
     * Shop cursor. Column 0 to 2 selects the skill; row 0 is the first character and row 1 the
     * second. PropKey and PropHave map the pair to a flag.
     */
    private byte g_nShopbtX;
    private byte g_nShopbtY;
    /**
     * Y position of the first story line. The story screen lowers it by 2 pixels every frame.
     */
    public int moveStry;

    /**
     * Last horizontal direction: -3 for left, -4 for right. It sets facing, attack and throw
     * direction, and the frame shown on recovery.
     */
    int beforekey;
    /**
     * Frames since the clock last dropped a second.
     */
    int temp_time;
    
    /**
     * When set, paint shows the not-bought message, counting its frames in g_NNoJiNeng and
     * clearing it after 11.
     */
    private boolean g_BNoJiNeng;
    private int g_NNoJiNeng;
    
    /**
     * Shop title, plus the name, key and description of each skill: propArr1 for the first
     * character, propArr2 for the second.
     */
    final String propArr;
    
    final String[][] propArr1;
    final String[][] propArr2;
    int enterball;
    /**
     * Shot kind: 1 for a close shot from world x 361 to 404, 2 for a far shot from 405 on. It is
     * reset to 0 when a shot path ends.
     */
    int fireball;
    /**
     * Key that last fired a one-shot action. The same key cannot fire it again until keyReleased
     * clears this, so holding a key does not repeat throws, attacks, skills or shots.
     */
    int keycancel;
    boolean ballway;  //true/ 用于玩家走动时拦截球
      /**
       * Combo step of the next attack. Movement keys set it to -1, so the first attack after
       * walking is step 0.
       */
      int keytemp;  
    /**
     * Cleared while a strike skill or attack runs, and set again when it ends. A new one can start
     * only while they are set, and keyReleased stops map movement only when both are set.
     */
    boolean finshskillfire;
    boolean finshfire;
    /**
     * Blocks movement and new actions while a dialog, throw, attack, skill or shot is running.
     */
    boolean lock_key;
    /**
     * Direction mapMove scrolls or steps in: 1 left, 2 right, 0 none.
     */
    byte ismapmove;
    /**
     * True from the start of digit entry until the entry succeeds or times out. While it is set,
     * paint draws the sliding digits.
     */
    boolean doskillball;
    /**
     * Whether the ball was below screen y 178 when the shot started. The shot path methods pick
     * their branch on it.
     */
    boolean player_place; //true 当前为玩家在动作
    /**
     * Whether paint draws the player effect, and which way strike skills face: effectway true
     * means right.
     */
    boolean isshoweffect;
    boolean effectway;
    int speed_PX;
    int speed_PY;
    boolean ballmove;
    /**
     * Step counter for ballrebound, raised before each call and reset at step 11.
     */
    int reboundStep;
    boolean bo;
    boolean bo1;
    /**
     * Scroll offset of the credits, increased by 10 pixels a frame.
     */
    int creditsScroll;
    /**
     * Unlock payments still needed, starting at 3. runPay lowers it on each success.
     */
    byte e;
    /**
     * Revive payments still needed, starting at 2. It is refilled after a revive.
     */
    int k;
    /**
     * Start and end of the current tick. run() sleeps for whatever remains of Gamesleep.
     */
    long time;
    long lasttime;
 
    /**
     * Sets up what the screens read, restores the purchases from the "play" record store and
     * starts the game thread on the logo.
     */
    public Game_Canvas() {
        // The screen numbers below match the literals used elsewhere. Some share a value: GameLoad
        // and Gameloadimage are both 2, and the three menu names are all 26.
        Gameing = 1;
        GameLoad = 2;
        Gameloadimage = 2;
        GameSet = 3;
        GameHelp = 4;
        GameAbout = 5;
        logo = 7;
        GameStar = 8;
        gressnum = 10;
        showchoose = 11;
        GAME_DIALOG = 12;
        Game_pause = 13;
        Gametask = 14;
        GameOver = 15;
        Gameingload = 16;
        Gamepass = 17;
        Gamenewly = 18;
        GameShop = 23;
        GamePay = 24;
        GamePay1 = 25;
        GameMainMenu = 26;
        GameMainMenu1 = 26;
        GS_Sending = 0;
        GS_SendSuccess = 30;
        GS_SendFall = 31;
        GS_SendallMore = 32;
        GS_UseRcancel = 33;
        GS_MainMenu = 26;
        GS_UseRcancelStart = 54;
        GS_SendFallStart = 55;
        Payfuhuo = 56;
        GS_UseRcancelFuhuo = 57;
        GS_SendFallFuhuo = 58;
        PayPower = 59;
        Paytishi = 60;

        // The fonts must exist before anything measures text. Help_About is sized from the fixed
        // screen dimensions.
        initPlatform();
        help_about = new Help_About(CanvasW, CanvasH);
        msgPay = new MsgPay();

        // Frame tables: each row is {x, y, w, h} in its image.
        shadow_array = new int[][] {{0, 0, 30, 8}, {0, 8, 30, 8}, {30, 0, 20, 20}, {50, 0, 20, 20}};
        // 0 life frame, 1 skill bar, 2 life bar, 3-5 ball hints, 6 enemy icon, 7 enemy life bar,
        // 8-11 skill icon, 12-21 and 22-31 the digits of the two counters, 32 clock, 33 colon,
        // 34-43 clock digits, 44 route hint.
        stateprop_array = new int[][] {{0, 0, 70, 14}, {0, 14, 60, 3}, {0, 17, 60, 3},
                {70, 0, 20, 20}, {90, 0, 20, 20}, {110, 0, 20, 20}, {130, 0, 14, 14}, {0, 20, 22, 3},
                {144, 0, 12, 12}, {156, 0, 12, 12}, {168, 0, 12, 12}, {180, 0, 12, 12},
                {0, 24, 6, 8}, {6, 24, 6, 8}, {12, 24, 6, 8}, {18, 24, 6, 8}, {24, 24, 6, 8},
                {30, 24, 6, 8}, {36, 24, 6, 8}, {42, 24, 6, 8}, {48, 24, 6, 8}, {54, 24, 6, 8},
                {0, 32, 6, 8}, {6, 32, 6, 8}, {12, 32, 6, 8}, {18, 32, 6, 8}, {24, 32, 6, 8},
                {30, 32, 6, 8}, {36, 32, 6, 8}, {42, 32, 6, 8}, {48, 32, 6, 8}, {54, 32, 6, 8},
                {144, 12, 12, 12}, {60, 40, 3, 8},
                {0, 40, 6, 8}, {6, 40, 6, 8}, {12, 40, 6, 8}, {18, 40, 6, 8}, {24, 40, 6, 8},
                {30, 40, 6, 8}, {36, 40, 6, 8}, {42, 40, 6, 8}, {48, 40, 6, 8}, {54, 40, 6, 8},
                {0, 48, 100, 12}};
        // 0-5 the dropped props, 8-9 the beer bottle, 10-12 the knife.
        prop_array = new int[][] {{0, 0, 16, 16}, {16, 0, 16, 16}, {32, 0, 16, 16}, {48, 0, 16, 16},
                {64, 0, 16, 16}, {80, 0, 16, 16}, {96, 0, 16, 16}, {112, 0, 16, 16}, {128, 0, 16, 16},
                {144, 0, 16, 16}, {160, 0, 16, 16}, {176, 0, 16, 16}, {192, 0, 16, 16}};
        // 23 cells of 40 by 40 on a six-column grid, used for the player and enemy effects.
        // draweffect, the skill effects and the scripted shot index it up to cell 22.
        skilleffect_array = new int[][] {{0, 0, 40, 40}, {40, 0, 40, 40}, {80, 0, 40, 40},
                {120, 0, 40, 40}, {160, 0, 40, 40}, {200, 0, 40, 40}, {0, 40, 40, 40}, {40, 40, 40, 40},
                {80, 40, 40, 40}, {120, 40, 40, 40}, {160, 40, 40, 40}, {200, 40, 40, 40},
                {0, 80, 40, 40}, {40, 80, 40, 40}, {80, 80, 40, 40}, {120, 80, 40, 40},
                {160, 80, 40, 40}, {200, 80, 40, 40}, {0, 120, 40, 40}, {40, 120, 40, 40},
                {80, 120, 40, 40}, {120, 120, 40, 40}, {160, 120, 40, 40}};
        // Three tall cells of effect1, which skills 2 and 3 draw 150 pixels above the player.
        effect1_array = new int[][] {{0, 0, 40, 160}, {40, 0, 40, 160}, {80, 0, 40, 160}};
        // 0 the cursor under 摩摩, 1 under 小翔.
        choose_array = new int[][] {{0, 0, 20, 20}, {20, 0, 20, 20}};
        // The skill, fire_P2 and fireball sheets share one layout: 12 rectangles, 0-5 facing
        // right and 6-11 facing left.
        int[][] pose_array = {{0, 0, 40, 50}, {40, 0, 40, 50}, {80, 0, 40, 50}, {120, 0, 40, 50},
                {160, 0, 40, 50}, {200, 0, 40, 50}, {0, 50, 40, 50}, {40, 50, 40, 50},
                {80, 50, 40, 50}, {120, 50, 40, 50}, {160, 50, 40, 50}, {200, 50, 40, 50}};
        // All these names point at the one pose_array object, so editing a cell through any of
        // them changes it for every sheet.
        skill1_array_P1 = skill2_array_P1 = skill3_array_P1 = fireball_array_P1 = pose_array;
        skill1_array_P2 = skill2_array_P2 = skill3_array_P2 = fireball_array_P2 = pose_array;
        fire_P2_array = pose_array;

        // Frame sequences. ball.png has 5 cells: 0-2 roll, 3 and 4 the low and high bounce.
        ballrun = new byte[] {0, 1, 2};
        // Cell 3 is the low bounce and cell 4 the high one. balljump() moves the ball down on the
        // first and up on the second.
        balljump = new byte[] {3, 4};
        ballframe = new byte[] {0, 1, 2};
        rightball = new byte[] {0, 1};
        leftball = new byte[] {2, 3};
        // Eight cells of the shooting sheet, played during the scripted shot.
        skillball = new byte[] {0, 1, 2, 3, 4, 5, 6, 7};
        // Cells of stateprop for the hint above the player: cell 3 alone when a shot is possible,
        // cells 4 and 5 alternating when a skill shot is ready.
        showprop_arry = new byte[] {3};
        showprop_arry1 = new byte[] {4, 5};
        beerframe = new byte[] {8, 9};

        // Five clock clips for MM:SS, two clips for each two-digit counter, and three for the
        // skill digits.
        tempnum = new int[3];
        skillnum = new ClipImage[3];
        time_num = new ClipImage[5];
        num_im1 = new ClipImage[2];
        num_im2 = new ClipImage[2];

        // Credit lines that drawPay scrolls upward.
        str = new String[] {"== 制作人员 ==", "出品:", "星辰游戏工作室", "内容提供:", "晨光数码娱乐工作室",
                "客服电话:", "000-00000000", "谢谢您的支持!"};
        // Title and subtitle of each level, indexed by level.
        gamestr = new String[][] {{"第一关", "街头挑战"}, {"第二关", "鸟巢旁的球场"}, {"第三关", "最后的决战"}};
        gamestr_P1 = new String[] {"摩摩在街头球场遇到一群流氓的挑战,进球并击败他们吧!",
                "摩摩追着流氓来到了鸟巢旁的球场,他们又找来了帮手。",
                "流氓的老大终于现身,这是篮球与尊严的最后一战!"};
        gamestr_P2 = new String[] {"小翔在街头练球时,一群流氓抢走了他的篮球。",
                "小翔跟踪流氓来到了鸟巢旁的球场,比赛再次开始。",
                "流氓的老大终于现身,小翔要为尊严赢下最后一战!"};
        // Each script's train array must be as long as its sentence array, because paint reads
        // train at the same index.
        levelstr1_P1 = new String[] {"喂,小子,这个球场是我们的地盘!", "球场是大家的,用篮球说话吧。", "好大的口气,兄弟们,上!"};
        train1_P1 = new int[] {1, 0, 1};
        levelstr2_P1 = new String[] {"又是你!这次我们人多了。", "人多也没用,再比一场吧!"};
        train2_P1 = new int[] {1, 0};
        levelstr3_P1 = new String[] {"我是这里的老大,你赢不了我。", "那就看看谁的球技更厉害!"};
        train3_P1 = new int[] {1, 0};
        levelstr1_P2 = new String[] {"把篮球还给我!", "想要球?先赢了我们再说!"};
        train1_P2 = new int[] {0, 1};
        levelstr2_P2 = new String[] {"你们跑不掉的,比赛继续!", "哼,这里可是我们的主场。"};
        train2_P2 = new int[] {0, 1};
        levelstr3_P2 = new String[] {"小子,你竟然追到了这里。", "为了尊严,我一定要赢!"};
        train3_P2 = new int[] {1, 0};
        // Each propArr1 and propArr2 entry gives a skill's name, the key that fires it and a short
        // description, matching keys 1, 3 and 7 in input.
        propArr = "道具商城";
        propArr1 = new String[][] {{"烈焰脚", "数字键1发动", "踢出一串火焰"}, {"里无式", "数字键3发动", "连环快攻击退对手"},
                {"血咆哮", "数字键7发动", "怒吼震飞身边的对手"}};
        propArr2 = new String[][] {{"凤凰脚", "数字键1发动", "腾空连踢如凤凰展翅"}, {"魔刃脚", "数字键3发动", "踢出锋利的刃风"},
                {"乱舞脚", "数字键7发动", "乱舞连踢横扫对手"}};
        // The failure-list page length is the whole strPayFail array, so menuSendFailMore shows
        // every line at once while iCurrLine is 0.
        iMaxLinePerPage = MsgPay.strPayFail.length;

        // The unlock needs three successful payments and a revive needs two. Gamesleep 60 gives
        // about 16 ticks a second.
        e = 3;
        k = 2;
        Gamesleep = 60;
        // No attack or skill is under way yet, so the first one may start.
        finshfire = true;
        finshskillfire = true;
        // The logo images are loaded here because the first screen draws them straight away.
        // gamegc drops them once the main menu shows.
        try {
            logo1 = Image.createImage("/logo1.png");
            sp = Image.createImage("/sp.png");
            logo2 = Image.createImage("/logo2.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The menu images and the menu ball markers are also needed before the first menu frame.
        opengame_image();

        // Record 1 of the store holds the level and the purchase flags. The level is read again
        // when a game starts from the menu.
        rms = new Rms("play");
        record = rms.getRecord(1);
        OncePlay = record.OncePlay;
        momojineng1 = record.momojineng1;
        momojineng2 = record.momojineng2;
        momojineng3 = record.momojineng3;
        xiaoxiangjineng1 = record.xiaoxiangjineng1;
        xiaoxiangjineng2 = record.xiaoxiangjineng2;
        xiaoxiangjineng3 = record.xiaoxiangjineng3;

        setFullScreenMode(true);
        // Start on the logo screen (7). Gameflow moves on to the intro animation after 75 frames.
        GameState = 7;
        isrun = true;
        // The thread starts last, after every field the first ticks use has been set.
        t = new Thread(this);
        t.start();
    }

/**
 * Builds the large, medium and small system fonts. The text in this class is measured and drawn
 * with the small one, sf.
 */
public void initPlatform() {
     bf = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_LARGE);////////////////////////////大字体
     mf = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_MEDIUM);///////////////////////////////中字体
     sf = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
}


    /***********載入菜單圖片***************/
    public void opengame_image() {
        // Loads the menu images as a group. The whole block is skipped while MainMenu is non-null,
        // so after gamegc drops them on the character screen, the next call reloads them all. A
        // failing image stops the block, and later fields stay null.
        try {

            if (MainMenu == null) {
                MainMenu = Image.createImage("/MainMenu.png");
                menusetting = Image.createImage("/menusetting.png");
                menu1 = Image.createImage("/menu1.png");
                menu2 = Image.createImage("/menu2.png");
                menu3 = Image.createImage("/menu3.png");
                menu4 = Image.createImage("/menu4.png");
                menu5 = Image.createImage("/menu5.png");
                menu7 = Image.createImage("/menu7.png");
                chooseplayer = Image.createImage("/chooseplayer.png");
                choose_im = Image.createImage("/choose.png");
                ball = Image.createImage("/ball.png");
                choose1 = Image.createImage("/choose1.png");
                shopbg = Image.createImage("/shopbg.png");
                shopchoose = Image.createImage("/shopchoose.png");
                shoptype = Image.createImage("/shoptype.png");

                // The menu ball markers and the character cursor are built only when the cursor is
                // missing, from the images just loaded.
                if (chooseP == null) {
                    Ball = new Frame(ball, 10, 9, false);
                    Ball1 = new Frame(ball, 10, 9, false);

                    chooseP = new ClipImage(choose1, choose_array, 0);
                    chooseP.setPosition(110, 230);
                }

            }

        } catch (IOException e) {
            System.out.println("*********** err opengame_image");
            e.printStackTrace();
        }
    }

    /*************在后台线程创建游戏图片,GamePlan记录进度***********/
    public void load_image() {
        // Runs on its own thread so the loading screen keeps animating. GamePlan rises after each
        // image as a rough progress count. isloadimage is set at the end even when map_im was
        // already present and nothing was read. An IOException leaves it false.
        Runnable r = new Runnable() {
            public void run() {
                try {
                    // Images are read only when map_im is null, that is after gcimage has cleared
                    // the previous level.
                    if (map_im == null) {
                        GamePlan = 0;
                        ball = Image.createImage("/ball.png");
                        GamePlan++;
                        fireball1_im = Image.createImage("/fireball_im.png");
                        GamePlan++;
                        skilleffect = foundImage("skilleffect",
                                skilleffect);
                        GamePlan++;
                        effect1 = Image.createImage("/effect1.png");
                        GamePlan++;
                        shadow = Image.createImage("/shadow.png");
                        GamePlan++;
                        stateprop = Image.createImage("/stateprop.png");
                        GamePlan++;
                        rollingball = Image.createImage("/rollingball.png");
                        GamePlan++;
                        skillballnum = Image.createImage("/skillballnum.png");
                        GamePlan++;
                        basket = Image.createImage("/basket.png");
                        GamePlan++;
                        prop = Image.createImage("/prop.png");
                        GamePlan++;
                        enemy_bruise = Image.createImage("/enemy_bruise.png");
                        GamePlan++;
                        enemy_fire = Image.createImage("/enemy_fire.png");
                        GamePlan++;
                        enemy_walk = Image.createImage("/enemy_walk.png");
                        GamePlan++;
                        fireball_E = Image.createImage("/fireball_E.png");
                        GamePlan++;
                        walk_E = Image.createImage("/walk_E.png");
                        GamePlan++;
                        // Only the chosen level's map and enemy sheets are read: the enemy01 files
                        // for level 0, enemy03 for level 1 and enemy02 for level 2.
                        if (level == 0) {
                            map_im = Image.createImage("/map1.png");
                            enemy01_walk = Image.createImage("/enemy01_walk.png");
                            enemy01_bruise = Image
                                    .createImage("/enemy01_bruise.png");
                            enemy01_fire = Image.createImage("/enemy01_fire.png");
                            enemy01_skill = Image
                                    .createImage("/enemy01_skill.png");
                        }
                        if (level == 1) {
                            map_im = Image.createImage("/map2.png");
                            GamePlan++;
                            enemy03_fire = Image.createImage("/enemy03_fire.png");
                            GamePlan++;
                            enemy03_skill = Image.createImage("/enemy03_skill.png");
                            GamePlan++;
                            enemy03_walk = Image.createImage("/enemy03_walk.png");
                            GamePlan++;
                            enemy03_bruise = Image
                                    .createImage("/enemy03_bruise.png");
                        }
                        if (level == 2) {
                            map_im = Image.createImage("/map3.png");
                            enemy02_fire = Image.createImage("/enemy02_fire.png");
                            GamePlan++;
                            enemy02_skill = Image.createImage("/enemy02_skill.png");
                            GamePlan++;
                            enemy02_walk = Image.createImage("/enemy02_walk.png");
                            GamePlan++;
                            enemy02_bruise = Image
                                    .createImage("/enemy02_bruise.png");
                        }
                        // Then the chosen character's eight sheets: from the _P1 files for the
                        // first character, the _P2 files for the second.
                        if (!chooseSprite) {
                            GamePlan++;
                            walk = Image.createImage("/walk_P1.png");
                            GamePlan++;
                            ball_aggress = Image
                                    .createImage("/ball_aggress_P1.png");
                            GamePlan++;
                            fire_im = Image.createImage("/fire_P1.png");
                            GamePlan++;
                            skill_1 = Image.createImage("/skill_1_P1.png");
                            GamePlan++;
                            skill_2 = Image.createImage("/skill_2_P1.png");
                            GamePlan++;
                            skill_3 = Image.createImage("/skill_3_P1.png");
                            GamePlan++;
                            playerbruise = Image.createImage("/bruise_P1.png");
                            GamePlan++;
                            fireball_im = Image
                                    .createImage("/fireball_P1.png");
                            GamePlan++;
                        } else {
                            walk = Image.createImage("/walk_P2.png");
                            GamePlan++;
                            ball_aggress = Image
                                    .createImage("/ball_aggress_P2.png");
                            GamePlan++;
                            fire_im = Image.createImage("/fire_P2.png");
                            GamePlan++;
                            skill_1 = Image.createImage("/skill_1_P2.png");
                            GamePlan++;
                            skill_2 = Image.createImage("/skill_2_P2.png");
                            GamePlan++;
                            skill_3 = Image.createImage("/skill_3_P2.png");
                            GamePlan++;
                            playerbruise = Image.createImage("/bruise_P2.png");
                            GamePlan++;
                            fireball_im = Image
                                    .createImage("/fireball_P2.png");
                            GamePlan++;
                        }
                    }
                    isloadimage = true;
                    System.out.println("*********isloadimage");

                } catch (IOException e) {
                    System.out.println("***********load image err!!!");
                    e.printStackTrace();
                }
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Returns the given image, or loads /file.png when the image is null. A failed load prints the
     * trace and returns null, which is why input checks the skill images before setting them.
     */
    public Image foundImage(String file, Image image) {
        if (image == null) {
            try {
                image = Image.createImage("/" + file + ".png");
                for (int i = 0; i < 10; i++) {
                }
                System.out.println("**********createImage");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }

    /***********遊戲開始初始化設置************/

    public void init(byte level) {
        // Starts a level. It opens the level dialog and faces the player right, rebuilds whatever
        // gcinit cleared, then places everything and sets the clock and targets for the level. The
        // image fields must already be loaded, so the loading screen calls it only after
        // isloadimage is set.
        opendialog = true;
        dialogNum = 0;
        beforekey = -4;
        haveball = false;
        // The player object survives restarts of a level and is rebuilt only after gcinit. The
        // combo length and the sheet tables follow the chosen character.
        if (player == null) {
            if (!chooseSprite) {
                // The walk sheet is a 4 by 5 grid of cells.
                player = new Sprite1(walk, walk.getWidth() / 4, walk
                        .getHeight() / 5, true, this);
                maxkeytemp = 3;
                skill1_array = skill1_array_P1;
                skill2_array = skill2_array_P1;
                skill3_array = skill3_array_P1;
                fireball_array = fireball_array_P1;
            } else {
                maxkeytemp = 1;
                player = new Sprite2(walk, walk.getWidth() / 4, walk
                        .getHeight() / 5, true, this);
                skill1_array = skill1_array_P2;
                skill2_array = skill2_array_P2;
                skill3_array = skill3_array_P2;
                fireball_array = fireball_array_P2;
            }
        }
        // The map, enemy and prop vectors, enemies and HUD clips are built together and kept until
        // gcinit. So this block runs again after every gcinit, that is after passing a level or
        // leaving for the menu.
        if (map == null) {
            Ball = new Frame(ball, 10, 9, false);
            map = new Map(map_im, 430, 107, 13, 188, this);
            enemyVt = new Vector();
            propVt = new Vector();
            enemy01 = new Enemy(enemy_walk, 31, 40, true, this);
            enemy02 = new Enemy(enemy_walk, 31, 40, true, this);
            enemy03 = new Enemy(enemy_walk, 31, 40, true, this);
            // The HUD clips all cut cells from stateprop, indexed as in stateprop_array.
            life_value = new ClipImage(stateprop, stateprop_array, 2);
            skill_value = new ClipImage(stateprop, stateprop_array, 1);
            life_im = new ClipImage(stateprop, stateprop_array, 0);
            enemy_im = new ClipImage(stateprop, stateprop_array, 6);
            time_im = new ClipImage(stateprop, stateprop_array, 32);
            ball_im = new ClipImage(ball, 10, 9, 0, false);
            showprop = new Frame(stateprop, stateprop_array);
            skill_data = new ClipImage(stateprop, stateprop_array, 8);
            showway = new ClipImage(stateprop, stateprop_array,
                    stateprop_array.length - 1);
            showprop.frame = 3;
            System.out.println("*****************0000init");
            // The clock clips start on the colon cell; drawtime sets their real cells every frame.
            for (int i = 0; i < time_num.length; i++) {
                time_num[i] = new ClipImage(stateprop, stateprop_array, 33);
            }
            for (int i = 0; i < num_im1.length; i++) {
                // The counter digits start at cells 12 and 22, the zero cells of the two digit
                // rows.
                num_im1[i] = new ClipImage(stateprop, stateprop_array, 12);
                num_im2[i] = new ClipImage(stateprop, stateprop_array, 22);
            }
            for (int i = 0; i < skillnum.length; i++) {
                // The skill digits are 28 by 34 cells of skillballnum. Each clip's num is both the
                // drawn cell and the digit the player must key.
                skillnum[i] = new ClipImage(skillballnum, 28, 34, i, false);
            }
        }
        // The sheet is set again each time because walk may have been reloaded since the player
        // was built.
        player.setimage(walk, walk.getWidth() / 4, walk.getHeight() / 5, true);
        player.setimageArray(player.Rightwalk1_array);

        player.frame = 0;
        // Full life is 1000, the scale drawplayerlife draws against.
        player.life_value = 1000;
        PlayerState = 0;
        enterballdata = 0;
        enemydiedata = 0;
        Ball.frame = 0;

        // Every level places the player, ball and map the same way. Levels differ in clock,
        // targets, digit-entry time, enemy sheets, and enemy AI type and speed.
        switch (level) {
            case 0:
                if (!chooseSprite) {
                    train = train1_P1;
                    dialogstr = levelstr1_P1;
                } else {
                    train = train1_P2;
                    dialogstr = levelstr1_P2;
                }
                player.setPosition(50, 197);
                map.setPosition(-120, CanvasH - map_im.getHeight());

                Ball.setPosition(00 + 100, 00 + 227);
                gametime = 600;
                numtime = 70;

                BallState = 0;//玩家飞球标记
                PlayerState = 0;//玩家攻击标记
                success = 8;
                dieenemydata = 10;
                // With enemies already in the vector, only their life, position, state, images and
                // frames are reset. This serves a restart after game over, since passing a level
                // rebuilds the vector. Otherwise each enemy gets an AI type and speed and is added
                // once.
                if (enemyVt.size() > 0) {
                    enemy01.life_value = 200;
                    enemy02.life_value = 200;
                    enemy03.life_value = 200;
                    enemy01.setPosition(00 + 150, 00 + 167);
                    enemy02.setPosition(00 + 150, 00 + 197);
                    enemy03.setPosition(00 + 150, 00 + 247);
                    enemy01.EnemyState = 0;
                    enemy02.EnemyState = 0;
                    enemy03.EnemyState = 0;
                    // enemy01 always uses the common enemy sheets together with its own shot
                    // image; the other two use the level's enemy sheets.
                    enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise,
                            fireball_E, walk_E);
                    enemy02.getImage(enemy01_walk, enemy01_fire, enemy01_skill,
                            enemy01_bruise);
                    enemy03.getImage(enemy01_walk, enemy01_fire, enemy01_skill,
                            enemy01_bruise);
                    enemy01.setimageArray(enemy01.leftwalk1);
                    enemy02.setimageArray(enemy02.leftwalk1);
                    enemy03.setimageArray(enemy03.leftwalk1);
                    enemy01.inittempframe();
                    enemy02.inittempframe();
                    enemy03.inittempframe();

                    enemy01.frame = 0;
                    enemy02.frame = 0;
                    enemy03.frame = 0;

                } else {
                    enemy01.init(0);
                    enemy01.setAItype(3);
                    enemy01.speedX = 2;
                    enemy01.setPosition(00 + 150, 00 + 167);
                    enemy01.EnemyState = 0;
                    enemy02.init(0);
                    enemy02.setAItype(1);
                    enemy02.speedX = 3;
                    enemy02.setPosition(00 + 150, 00 + 197);
                    enemy02.EnemyState = 0;
                    enemy03.init(0);
                    enemy03.setAItype(4);
                    enemy03.speedX = 4;
                    enemy03.setPosition(00 + 150, 00 + 247);
                    enemy03.EnemyState = 0;

                    enemy01.life_value = 200;
                    enemy02.life_value = 200;
                    enemy03.life_value = 200;

                    enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise,
                            fireball_E, walk_E);
                    enemy02.getImage(enemy01_walk, enemy01_fire, enemy01_skill,
                            enemy01_bruise);
                    enemy03.getImage(enemy01_walk, enemy01_fire, enemy01_skill,
                            enemy01_bruise);
                    if (enemyVt.size() == 0) {
                        enemyVt.addElement(enemy01);
                        enemyVt.addElement(enemy02);
                        enemyVt.addElement(enemy03);
                    }
                }
                break;
            case 1:
                if (!chooseSprite) {
                    train = train2_P1;
                    dialogstr = levelstr2_P1;
                } else {
                    train = train2_P2;
                    dialogstr = levelstr2_P2;
                }
                numtime = 50;

                player.setPosition(50, 197);
                map.setPosition(-120, CanvasH - map_im.getHeight());
                Ball.setPosition(00 + 100, 00 + 227);

                gametime = 500;
                PlayerState = 0;
                BallState = 0;
                success = 10;
                dieenemydata = 15;

                if (enemyVt.size() > 0) {
                    enemy01.life_value = 200;
                    enemy02.life_value = 200;
                    enemy03.life_value = 200;
                    enemy01.setPosition(00 + 150, 00 + 167);
                    enemy02.setPosition(00 + 150, 00 + 197);
                    enemy03.setPosition(00 + 150, 00 + 247);
                    enemy01.EnemyState = 0;
                    enemy02.EnemyState = 0;
                    enemy03.EnemyState = 0;
                    enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise,
                            fireball_E, walk_E);
                    enemy02.getImage(enemy03_walk, enemy03_fire, enemy03_skill,
                            enemy03_bruise);
                    enemy03.getImage(enemy03_walk, enemy03_fire, enemy03_skill,
                            enemy03_bruise);

                    enemy01.setimageArray(enemy01.leftwalk1);
                    enemy02.setimageArray(enemy02.leftwalk1);
                    enemy03.setimageArray(enemy03.leftwalk1);
                    enemy01.inittempframe();
                    enemy02.inittempframe();
                    enemy03.inittempframe();

                    enemy01.frame = 0;
                    enemy02.frame = 0;
                    enemy03.frame = 0;
                } else {
                    enemy01.init(0);
                    enemy01.setAItype(3);
                    enemy01.speedX = 3;
                    enemy01.setPosition(00 + 150, 00 + 167);
                    enemy01.EnemyState = 0;
                    enemy02.init(0);
                    enemy02.setAItype(2);
                    enemy02.speedX = 3;
                    enemy02.setPosition(00 + 150, 00 + 197);
                    enemy02.EnemyState = 0;
                    enemy03.init(0);
                    enemy03.setAItype(4);
                    enemy03.speedX = 4;
                    enemy03.setPosition(00 + 150, 00 + 247);
                    enemy03.EnemyState = 0;

                    enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise,
                            fireball_E, walk_E);
                    enemy02.getImage(enemy03_walk, enemy03_fire, enemy03_skill,
                            enemy03_bruise);
                    enemy03.getImage(enemy03_walk, enemy03_fire, enemy03_skill,
                            enemy03_bruise);

                    enemy01.life_value = 200;
                    enemy02.life_value = 200;
                    enemy03.life_value = 200;
                    if (enemyVt.size() == 0) {
                        enemyVt.addElement(enemy01);
                        enemyVt.addElement(enemy02);
                        enemyVt.addElement(enemy03);
                    }
                }
                break;
            case 2:
                if (!chooseSprite) {
                    train = train3_P1;
                    dialogstr = levelstr3_P1;
                } else {
                    train = train3_P2;
                    dialogstr = levelstr3_P2;
                }
                numtime = 30;

                player.setPosition(50, 197);

                map.setPosition(-120, CanvasH - map_im.getHeight());
                Ball.setPosition(00 + 100, 00 + 227);

                gametime = 400;
                PlayerState = 0;
                BallState = 0;
                success = 20;
                dieenemydata = 28;
                if (enemyVt.size() > 0) {
                    enemy01.life_value = 200;
                    enemy02.life_value = 200;
                    enemy03.life_value = 200;
                    enemy01.setPosition(00 + 150, 00 + 167);
                    enemy02.setPosition(00 + 150, 00 + 197);
                    enemy03.setPosition(00 + 150, 00 + 247);
                    enemy01.EnemyState = 0;
                    enemy02.EnemyState = 0;
                    enemy03.EnemyState = 0;
                    enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise,
                            fireball_E, walk_E);
                    enemy02.getImage(enemy02_walk, enemy02_fire, enemy02_skill,
                            enemy02_bruise);
                    enemy03.getImage(enemy02_walk, enemy02_fire, enemy02_skill,
                            enemy02_bruise);

                    enemy01.setimageArray(enemy01.leftwalk1);
                    enemy02.setimageArray(enemy02.leftwalk1);
                    enemy03.setimageArray(enemy03.leftwalk1);
                    enemy01.inittempframe();
                    enemy02.inittempframe();
                    enemy03.inittempframe();

                    enemy01.frame = 0;
                    enemy02.frame = 0;
                    enemy03.frame = 0;

                } else {
                    enemy01.init(0);
                    enemy01.setAItype(2);
                    enemy01.speedX = 3;
                    enemy01.setPosition(00 + 150, 00 + 167);
                    enemy01.EnemyState = 0;
                    enemy02.init(0);
                    enemy02.setAItype(3);
                    enemy02.speedX = 3;
                    enemy02.setPosition(00 + 150, 00 + 197);
                    enemy02.EnemyState = 0;
                    enemy03.init(0);
                    enemy03.setAItype(3);
                    enemy03.speedX = 3;
                    enemy03.setPosition(00 + 150, 00 + 247);
                    enemy03.EnemyState = 0;
                    enemy01.getImage(enemy_walk, enemy_fire, enemy_bruise,
                            fireball_E, walk_E);
                    enemy02.getImage(enemy02_walk, enemy02_fire, enemy02_skill,
                            enemy02_bruise);
                    enemy03.getImage(enemy02_walk, enemy02_fire, enemy02_skill,
                            enemy02_bruise);
                    enemy01.life_value = 200;
                    enemy02.life_value = 200;
                    enemy03.life_value = 200;
                    if (enemyVt.size() == 0) {
                        enemyVt.addElement(enemy01);
                        enemyVt.addElement(enemy02);
                        enemyVt.addElement(enemy03);
                    }
                }
                System.out.println("**********1111111111init    ******");
                break;
        }
    }

    /**
     * Only stores the key and handles screen navigation. Movement and combat read the stored key
     * from input on the game thread. Each screen is one branch keyed on GameState.
     */
    public void keyPressed(int keyCode) {
        key = keyCode;

        // Revive prompt. -7 gives up into game over (15); -6 starts the revive payment after a
        // short delay on a new thread.
        if (GameState == 56) {

            if (key == -7) {

                GameState = 15;
            } else if (key == -6) {

                (new Thread() {

                    public void run() {
                        // The loop is only a delay; it runs 17 times, 0..320 in steps of 20, so at
                        // Gamesleep 60 it waits 17*30 = 510 ms before the payment starts. Running
                        // it on its own thread keeps the key handler from blocking, and each press
                        // starts another thread.
                        for (int y = 0; y <= CanvasH; y += 20) {

                            try {

                                sleep(Gamesleep / 2);

                            } catch (InterruptedException ex) {
                            }
                        }
                        new PayfuhuoThread(Game_Canvas.this).start();

                    }
                }).start();
            }
        } else if (GameState == 59) {
            // Power prompt. -7 returns to play without paying; -6 starts the power payment after
            // the same delay.
            if (key == -7) {

                GameState = 1;
            } else if (key == -6) {

                (new Thread() {

                    public void run() {
                        for (int y = 0; y <= CanvasH; y += 20) {

                            try {

                                sleep(Gamesleep / 2);

                            } catch (InterruptedException ex) {
                            }
                        }
                        new PayPowerThread(Game_Canvas.this).start();


                    }
                }).start();

            }
        } else if (GameState == 58) {
            // The revive failure and revive cancel screens (58 and 57) both return to game over on
            // -7.
            if (key == -7) {

                GameState = 15;
            }

        } else if (GameState == 54 || GameState == 55) {
            // An unlock cancel or failure goes back to the first-pay prompt.
            if (key == -7) {
                GameState = 25;
            }

        } else if (GameState == 57) {
            if (key == -7) {

                GameState = 15;
            }

        } else if (GameState == 31) {
            // Shop payment failure. -7 goes back to the shop; -6 shows the longer failure list
            // (32).
            if (key == -7) {
                GameState = 23;
            }
            if (key == -6) {
                GameState = 32;
            }
        } else if (GameState == 32) {
            if (key == -7) {
                GameState = 23;
            }
        } else if (GameState == 33) {
            if (key == -7) {
                GameState = 23;
            }
        } else if (GameState == 30) {
            if (key == -7) {
                GameState = 23;
            }
        } else if (GameState == 25) {
            // First-pay prompt. -7 quits the application; -6 starts the unlock payment.
            switch (key) {
                case -7:


                    // Clearing isrun ends the game loop. The application is then destroyed without
                    // writing record 1.
                    isrun = false;

                    if (t != null) {

                        t = null;
                    }

                    if (music != null) {
                        music.stop();
                    }
                    Game_MID.mid.destroyApp(true);
                    Game_MID.mid.notifyDestroyed();
                    break;

                case -6:
                    repaint();

                    (new Thread() {

                        public void run() {
                            // The same delay loop, starting at 4: 16 sleeps of Gamesleep / 2 ms,
                            // which is 480 ms at Gamesleep 60.
                            for (int y = 4; y <= CanvasH; y += 20) {

                                try {

                                    sleep(Gamesleep / 2);

                                } catch (InterruptedException ex) {
                                }
                            }
                            new PayGameThread(Game_Canvas.this).start();


                        }
                    }).start();
                    break;
            }
        } else if (GameState == 60) {
            // Buy confirmation. -6 pays only if the selected skill is not yet owned, after 16
            // delay sleeps; -7 returns to the shop.
            if (key == -6 && !PropHave(g_nShopbtX, g_nShopbtY)) {
                repaint();
                (new Thread() {

                    public void run() {
                        for (int y = 2; y <= CanvasH; y += 20) {

                            try {

                                sleep(Gamesleep / 2);

                            } catch (InterruptedException ex) {
                            }

                        }
                        new PaySkillThread(Game_Canvas.this).start();

                    }
                }).start();
            } else if (key == -7) {
                GameState = 23;
            }


        } else if (GameState == 26) {     //主菜单按键

            // Main menu. Up and down wrap the cursor over the seven items; fire or 5 runs the
            // chosen item.
            switch (key) {

                case -2:
                case Canvas.KEY_NUM8:
                    choose++;
                    if (choose > 6) {
                        choose = 0;
                    }
                    break;

                case -1:
                case Canvas.KEY_NUM2:
                    choose--;
                    if (choose < 0) {
                        choose = 6;
                    }
                    break;
                //按确认键执行当前选中的菜单项
                case -5:
                case Canvas.KEY_NUM5:
                    switch (choose) {
                        // Item 0 opens character selection (11), which leads to the story scroll
                        // (12) and then loading (2).
                        case 0:      //开场动画
                            GameState = 11;
                            break;
                        // Item 1 loads the saved level and goes straight to loading (2) with the
                        // character chosen last, which is the first one if none was chosen.
                        case 1:      //开始
                            //--读取由rms存放的记录的各种值--//
                            if (rms == null) {
                                rms = new Rms("play");
                            }
                            //----将读取出来的关卡值赋给对应的参数--//
                            level = rms.getRecord(1).level;

                            Gamesign = 0;
                            GamePlan = 0;
                            GameState = 2;
                            break;
                        case 2:       //商店
                          
                            // The shop returns here when -7 is pressed.
                            GameStatetemp = GameState;
                            GameState = 23;

                            break;
                        case 3:      //设置
                            GameState = 3;
                            break;
                        case 4:      //"游戏帮助"
                            GameStatetemp = GameState;
                            GameState = 4;
                            // Help starts on page 0 and returns to the saved state.
                            help_about.helpPageNum = 0;

                            break;
                        case 5:      //"关于"
                            GameState = 5;
                            help_about.aboutPageNum = 0;
                            break;
                        case 6:     //退出
                            if (rms == null) {
                                rms = new Rms("play");
                            }
                            // Exit saves the level and skill flags to record 1, stops the loop and
                            // the music, and closes the application.
                            Record re = new Record(level, momojineng1, momojineng2, momojineng3, xiaoxiangjineng1, xiaoxiangjineng2, xiaoxiangjineng3, OncePlay);
                            rms.addRecord(re);
                            rms.setRecord(re, 1);
                            isrun = false;

                            if (t != null) {

                                t = null;
                            }

                            if (music != null) {
                                music.stop();
                            }
                            Game_MID.mid.destroyApp(true);
                            Game_MID.mid.notifyDestroyed();

                            break;

                    }
                    break;
                default:
                    break;
            }
        } else if (GameState == 11) {//选择角色

            // Character selection. Left or 4 picks the first character and right or 6 the second,
            // moving the cursor clip. Fire or 5 starts the story scroll at the slower 160 ms tick.
            if (key == -3 || key == Canvas.KEY_NUM4) {

                chooseP.setPosition(110, 230);

                chooseP.num = 0;
                chooseSprite = false;

            }
            if (key == -4 || key == Canvas.KEY_NUM6) {//按右键

                chooseP.setPosition(100, 230);
                chooseP.num = 1;
                chooseSprite = true;

            } else if (key == -5 || key == Canvas.KEY_NUM5) {
                GameState = 12;
                // The scroll starts with the first line just above the bottom band, which is kept
                // for the skip label.
                moveStry = CanvasH - sf.getHeight() * 2 - 10;
                Gamesleep = 160;
            }
        } else if (GameState == 12) {
            // Skips the story: goes straight to loading at the normal tick.
            if (key == -5 || key == Canvas.KEY_NUM5 || key == -6) {
                GameState = 2;
                Gamesleep = 60;
                GamePlan = 0;
                Gamesign=0;
            }
        } else if (GameState == 10) {
            //-48是因为数字键码与数字相差48，key-48刚好为相应的数字。
            if (skillnum[0].num == key - 48) {
                // A negative marker stops drawnumber advancing this slot and draws the keyed digit
                // at a negative x, off the left edge.
                tempnum[2] = -3;
               
            }
            // Digits must be keyed first to last. The second counts only after the first has set
            // its marker, the third only after the second, and wrong keys are ignored without
            // resetting. With digits 4, 7, 1, both 4 7 1 and 4 9 7 1 succeed. With repeated digits
            // such as 3, 3, 3, a single press of 3 passes all three checks.
            if (tempnum[2] == -3 && skillnum[1].num == key - 48) {
                tempnum[1] = -4;
                
            }
            if (tempnum[1] == -4 && skillnum[2].num == key - 48) {
               
                // Success starts the scripted shot. PlayerState 8 and BallState 8 both switch on
                // Gamesign, reset here, and the slots are cleared for the next entry.
                GameState = 1;
                PlayerState = 8;
                Gamesign = 0;
                player.frame = 0;
                canskillball = false;
                isshoweffect = false;
                doskillball = false;
                key = 0;
                BallState = 8;

                for (int i = 0; i < tempnum.length; i++) {
                    tempnum[i] = 0;
                }
                return;
            }

        } else if (GameState == 4) {
            HelpKeyPressed(keyCode);
        } else if (GameState == 5) {
            AboutKeyPressed(keyCode);
        } else if (GameState == 12) {
            DialogKeyPressed(keyCode);
        } else if (GameState == 1) {
            // During play, -6 opens the pause menu, closing any open dialog and unlocking keys; -7
            // shows the task screen.
            if (key == -6) {
                GameState = 13;
                opendialog = false;
                lock_key = false;
            }
            if (key == -7) {
                GameState = 14;
            }
        } else if (GameState == 13) {

            // Pause menu. Four items wrap; fire, 5 or -6 runs item 0 resume, 1 help, 2 back to the
            // menu, or 3 shop.
            if (key == -1 || key == Canvas.KEY_NUM2) {
                choose--;
                if (choose < 0) {
                    choose = 3;
                }
            }
            if (key == -2 || key == Canvas.KEY_NUM8) {
                choose++;
                if (choose > 3) {
                    choose = 0;
                }
            }

            if (key == -5 || key == Canvas.KEY_NUM5 || key == -6) {
                if (choose == 0) {//继续游戏
                    GameState = 1;
                }

                if (choose == 1) {
                    GameStatetemp = GameState;
                    GameState = 4;
                }

                if (choose == 2) {//退出游戏

                    // State 16 shows a load bar while gamegc frees the game objects and reloads
                    // the menu images. The music is destroyed so the next level load creates it
                    // afresh.
                    GameState = 16;

                    propVt.removeAllElements();
                    GamePlan = 0;
                    if (music != null) {
                        music.destroyAt();
                        music = null;
                    }

                    choose = 0;

                }
                if (choose == 3) {
                    GameStatetemp = GameState;
                    GameState = 23;
                }
            }
        } else if (GameState == 14) {


            // Task screen. -6 opens the pause menu and -7 returns to play; keycancel blocks a
            // second -7 until the key is released.
            if (key == -6) {
                GameState = 13;
            }

            if (key == -7 && keycancel != -7) {
                keycancel = -7;
                System.out.println("**************Gametask");
                GameState = 1;
                System.out.println("**************Gametask  " + GameState);

            }

        } else if (GameState == 3) {
            // Settings. Left or 4 turns music on, right or 6 turns it off, and -7 goes back to the
            // menu.
            if (key == -3 || key == Canvas.KEY_NUM4) {
                sound = true;
            }
            if (key == -4 || key == Canvas.KEY_NUM6) {
                sound = false;
            }
            if (key == -7) {
                GameState = 26;
            }

        } else if (GameState == 23) {
            // Shop grid. Rows 0 to 1 and columns 0 to 2 wrap. -7 returns to the saved state and
            // resets the cursor; -6 opens the buy confirmation (60).
            if (key == -2 || key == Canvas.KEY_NUM8) {
                g_nShopbtY++;
                if (g_nShopbtY > 1) {
                    g_nShopbtY = 0;
                }
            } else if (key == -1 || key == Canvas.KEY_NUM2) {
                g_nShopbtY--;
                if (g_nShopbtY < 0) {
                    g_nShopbtY = 1;
                }
            } else if (key == -3 || key == Canvas.KEY_NUM4) {
                g_nShopbtX--;
                if (g_nShopbtX < 0) {
                    g_nShopbtX = 2;
                }
            } else if (key == -4 || key == Canvas.KEY_NUM6) {
                g_nShopbtX++;
                if (g_nShopbtX > 2) {
                    g_nShopbtX = 0;
                }
            } else if (key == -7) {
                GameState = (byte) GameStatetemp;

                g_nShopbtX = 0;
                g_nShopbtY = 0;   //x,y重置0
            } else if (key == -6) {
                GameState = 60;
            }
        } else if (GameState == 15) {
            // Game over accepts a key only after 52 frames of its closing animation, then restarts
            // the same level through loading.
            if (Gamesign > 52) {
                GameState = 2;
                GamePlan = 0;
                Gamesign = 0;

            }
        }
    }

    /**
     * -6, 8 and 5 are remapped to -2 so they page the same way as the down key, and -7 returns to
     * the saved screen. Paging wraps at both ends of the HELP_PAGE pages.
     */
    public void HelpKeyPressed(int keyCode) {

        if (keyCode == -6 || keyCode == Canvas.KEY_NUM8 || keyCode == Canvas.KEY_NUM5) {
            keyCode = -2;
        }

        if (keyCode == -7) {
            GameState = (byte) GameStatetemp;
        }
        switch (getGameAction(keyCode)) {

            case Canvas.UP:
                if (help_about.helpPageNum == 0) {
                    help_about.helpPageNum = (help_about.HELP_PAGE - 1);
                } else {
                    help_about.helpPageNum--;
                }
                break;

            case Canvas.DOWN:
                if (help_about.helpPageNum == help_about.HELP_PAGE - 1) {
                    help_about.helpPageNum = 0;
                } else {
                    help_about.helpPageNum++;
                }
                break;
        }
    }

    public void AboutKeyPressed(int keyCode) {
        // The about pages work like help, except that -7 always returns to the main menu.
        if (keyCode == -7) {
            GameState = 26;
        }

        if (keyCode == -6 || keyCode == Canvas.KEY_NUM8 || keyCode == Canvas.KEY_NUM5) {
            keyCode = -2;
        }

        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                if (help_about.aboutPageNum == 0) {
                    help_about.aboutPageNum = (help_about.ABOUT_PAGE - 1);
                } else {
                    help_about.aboutPageNum--;
                }

                break;
            case Canvas.DOWN:
                if (help_about.aboutPageNum == help_about.ABOUT_PAGE - 1) {
                    help_about.aboutPageNum = 0;
                } else {
                    help_about.aboutPageNum++;
                }
                break;
        }
    }

    /**
     * 对话框的按键处理
     */
    public void DialogKeyPressed(int keyCode) {
    }

    /**
     * 显示开场动画
     */
    private void showGameDialog(Graphics g) {
        final String[] gameStartString = { //游戏开始介绍语
            "摩摩和小翔终于踏上",
            "了他们梦寐以求的", "，他为了体验生活",
            "，环球之旅。本来他",
            "们想在神秘的埃及", "在街道上徘徊着，",
            "领略法老王的风采，",
            "到泰国享受阳光和", "佛教胜景，到墨西",
            "哥体会玛雅人的灿", "烂文明。他们一路",
            "体力透支了，欣赏", "风景，一路交朋识",
            "友。但不走运的是", "，哪里都出现了挑",
            "战者"
        };

        g.setClip(0, 0, CanvasW, CanvasH);
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);

        g.setFont(sf);//这样会显示中文。


        // Each line sits at moveStry plus its index times the line pitch (font height plus 5). A
        // line is drawn only inside the band from one font height below the top down to the
        // skip-label area, so lines appear at the bottom and vanish at the top.
        int str_y = 0, x = 0;
        int lineGap = 5; //字间隙
        for (int i = 0; i < gameStartString.length; i++) {

            str_y = moveStry + i * (lineGap + sf.getHeight());

            if (str_y <= CanvasH - sf.getHeight() * 2 - 10 && str_y >= sf.getHeight()) {

                x = CanvasW / 2 - sf.stringWidth(gameStartString[i]) / 2;
                drawBeautyString(g, gameStartString[i], x, str_y, 0xFFFF0000, 0xffffff);
            }
        }


        // At 2 pixels per 160 ms tick, the text rises about 12.5 pixels a second.
        moveStry -= 2;
        // Here str_y holds the last line's position. Once that line rises past the top of the
        // band, the story ends and loading starts at the normal tick.
        if (str_y < sf.getHeight()) {
            GamePlan = 0;
            Gamesleep = 60;
            GameState = 2;
            Gamesign = 0;

        } else {

            drawBeautyString(g, "略过", setStrX("略过", RightMenu), CanvasH - sf.getHeight() - 5, 0xFFFF0000, 0xffffff);
        }
    }

    /**
     * Left labels sit 5 pixels in from the left edge; right labels end 5 pixels before the right
     * edge, measured with sf.
     */
    public int setStrX(String str, boolean rightAlign) {
        int x = 0;
        if (rightAlign) {
            x = CanvasW - sf.stringWidth(str) - 5;
        } else {
            x = 5;
        }
        return x;
    }

    /**
     * True only when the given name equals that one model string exactly.
     */
    public boolean RightMenu(String name) {
        return (name.equals("MOTO"));
    }

    /**
     * Clearing key stops input's per-tick movement, and clearing keycancel rearms the one-shot
     * actions.
     */
    public void keyReleased(int keyCode) {
        key = 0;
        keycancel = 0; 
        // Map movement stops on release only when no attack or skill is running, since those use
        // ismapmove to lunge.
        if (finshskillfire && finshfire) {
            ismapmove = 0;
        }  
        // When idle or walking, the player faces the released direction: frame 15 for left, 0 for
        // right. After a vertical key, the last horizontal direction is used. Walking with the
        // ball turns into standing with it (9).
        switch (PlayerState) {

            case 0:
            case 1:
                if (player != null)
                {

                    if (keyCode == -3 || keyCode == KEY_NUM4) {//按左键
                        player.frame = 15;

                    }
                    if (keyCode == -4 || keyCode == KEY_NUM6) {//按右键
                        player.frame = 0;

                    }
                    if (keyCode == -1 || keyCode == KEY_NUM2 || keyCode == -2 || keyCode == KEY_NUM8) {
                        if (beforekey == -3) {
                            player.frame = 15;

                        }
                        if (beforekey == -4) {
                            player.frame = 0;

                        }
                    }
                }
                break;

            case 2:
                if (haveball) {
                    PlayerState = 9;
                }
                break;


        }
    }

    /**
     * Draws three digits from 0 to 9. Shifting right by one clears the sign bit, so the remainder
     * is never negative.
     */
    public void getnum() {
        Random random = new Random();
        for (int i = 0; i < skillnum.length; i++) {
            skillnum[i].num = (random.nextInt() >>> 1) % 10;
        }
    }

    public void drawnumber(Graphics g) {
        if (tempnum[0] < 12) {    //tempnum用来让三个数字依次移入显示
            //数组下标越大则显示先出现
            if (tempnum[0] >= 0) {
                tempnum[0]++;
            }
            // Slots advance 13 pixels a frame. Digit 2 reaches x 156 after 12 frames, then digit 1
            // reaches x 104 after 8 more, then digit 0 reaches x 52 after 4 more. They end left to
            // right as digit 0, 1, 2.
            skillnum[2].setPosition(0 + tempnum[0] * 13, 230);
            skillnum[2].paint(g);
        } else if (tempnum[1] < 8) {
            if (tempnum[1] >= 0) {
                tempnum[1]++;
            }
            skillnum[1].setPosition(0 + tempnum[1] * 13, 230);
            skillnum[1].paint(g);
            skillnum[2].paint(g);
        } else {

            if (tempnum[2] < 4) {
                if (tempnum[2] >= 0) {
                    tempnum[2]++;
                }

                skillnum[0].setPosition(0 + tempnum[2] * 13, 230);
            }

            skillnum[0].paint(g);
            skillnum[1].paint(g);
            skillnum[2].paint(g);

        }

    }

    public void drawtime(Graphics g) {

        // Splits the seconds into MM:SS, using cells 34 to 43 for digits and cell 33 for the
        // colon. gametime / 10 % 6 gives the tens of seconds because 60 is a multiple of 10. For
        // 125 this gives 0, 2, colon, 0, 5, that is 02:05.
        time_num[0].num = 34 + gametime / 600;
        time_num[0].setPosition(time_im.X + 2, 5);
        time_num[1].num = 34 + gametime / 60 % 10;

        time_num[1].setPosition(time_num[0].X + 4, 5);
        time_num[2].num = 33;

        time_num[2].setPosition(time_num[1].X + 6, 5);
        time_num[3].num = 34 + gametime / 10 % 6;

        time_num[3].setPosition(time_num[2].X + 2, 5);
        time_num[4].num = 34 + gametime % 10;
        time_num[4].setPosition(time_num[3].X + 4, 5);
        for (int i = 0; i < time_num.length; i++) {
            time_num[i].paint(g);
        }

        // The clock runs only in play, not during digit entry, pause, task or game over. At
        // Gamesleep 60 a second lasts 17 frames, since temp_time must pass 1000 / 60 = 16.
        if (GameState == 1) {
            temp_time++;
            if (temp_time > 1000 / Gamesleep) {
                gametime--;
                temp_time = 0;
            }
        }

    }

    public void drawplayerlife(Graphics g) {

        // Nothing is drawn before init has built the HUD clips.
        if (life_im == null) {
            return;
        }
        //------------------------生命------------------------

        life_im.setPosition(0, 2);
        life_im.paint(g);
        life_value.setPosition(2, 6 + life_im.Y);
        // The life bar takes its width from life_value out of 1000, scaled to 60 px; 500 gives 30.
        life_value.data[life_value.num][2] = player.life_value * 60 / 1000;
        life_value.paint(g);

        //------------天赋值/绝招--------
       
        skill_value.setPosition(2, 3 + life_im.Y);
        // The skill bar takes its width from the skill ratio, also scaled to 60 px; 50 of 100
        // gives 30. maxskill_value must be non-zero.
        skill_value.data[skill_value.num][2] = player.skill_value * 60 / player.maxskill_value;
        skill_value.paint(g);
        time_im.setPosition(life_im.imW + 2, 0);
        time_im.paint(g);

        //--------------敌人------------

        enemy_im.setPosition(time_im.X + time_im.imW + 5, 0);
        enemy_im.paint(g);

        // Two-digit counters use cells 12 plus each digit for balls and 22 plus each digit for
        // knockouts. For example, 37 balls shows cells 15 and 19. Counts of 100 or more show only
        // the last two digits.
        num_im1[0].num = 12 + (enterballdata / 10 % 10);

        num_im1[1].num = 12 + enterballdata % 10;

        num_im2[0].num = 22 + (enemydiedata / 10 % 10);

        num_im2[1].num = 22 + enemydiedata % 10;

        // The row is laid out left to right from the enemy icon: knockout digits, ball icon, then
        // ball digits, each 2 or 5 pixels after the last.
        num_im2[0].setPosition(enemy_im.X + enemy_im.imW + 2, 3);
        num_im2[1].setPosition(num_im2[0].X + num_im2[0].imW + 2, 3);
        ball_im.setPosition(num_im2[1].X + num_im2[1].imW + 5, 3);
        num_im1[0].setPosition(ball_im.X + ball_im.imW + 2, 3);
        num_im1[1].setPosition(num_im1[0].X + num_im1[0].imW + 2, 3);
        ball_im.paint(g);
        for (int i = 0; i < num_im1.length; i++) {
            num_im1[i].paint(g);
            num_im2[i].paint(g);
        }
        // Cells 8 to 11 show how many thirds of the charge are filled. If maxskill_value is 600, a
        // charge of 400 gives 8 + 400 / 200 = cell 10. maxskill_value must be at least 3.
        skill_data.num = 8 + player.skill_value / (player.maxskill_value / 3);
        skill_data.setPosition(life_value.X + 60 + 4, 4);
        skill_data.paint(g);
        drawtime(g);
    }

    /**
     * MainMenu holds the seven item labels stacked. Clipping to one seventh of its height and
     * shifting it up by choose * 13 shows only the chosen label, so each label row must be 13
     * pixels tall. A ball marks each side.
     */
    public void drawMainMenu(Graphics g, int x, int y) {

        g.setClip(x, y, MainMenu.getWidth(), MainMenu.getHeight() / 7);
        g.drawImage(MainMenu, x, y - choose * 13, 0);
        Ball.setPosition(x - Ball.getW() - 3, y + 2);
        Ball1.setPosition(x + MainMenu.getWidth() + 3, y + 2);
        Ball.paint(g);
        Ball1.paint(g);
        g.setClip(0, 0, CanvasW, CanvasH);
    }

    public static int getRandom(int min, int max) {
        // max must be greater than min, or the remainder divides by zero.
        Random random = new Random();
        // The shift keeps the value non-negative, so the result spans min..max-1; with min 2 and
        // max 5 it is 2, 3 or 4.
        int data = ((random.nextInt() >>> 1) % (max - min)) + min;
        System.out.println("*******************8data   " + data);
        if (data > max) {
            data = max;
        }
        return data;

    }

    public boolean ball_player_collision(Frame ballFrame, mainSprite sprite) {
        boolean hit = false;
        // Tests a foot box of the sprite against the ball's full frame. The box runs from x + 2
        // over imW - 7 pixels, and from three quarters of the way down over a third of the
        // sprite's height. Touching edges count as a hit.
        int pX = sprite.imX + 2;
        int pY = sprite.imY + sprite.imH / 2 + sprite.imH / 4;
        //---------------人球碰撞检测区--------------------
        if (pX + (sprite.imW - 7) >= ballFrame.imX && pX <= ballFrame.imX + ballFrame.imW) {

            if (pY + sprite.imH / 3 >= ballFrame.imY && pY <= ballFrame.imY + ballFrame.imH) {
                hit = true;
            } else {
                hit = false;
            }
        }

        return hit;
    }

    public void balljump(Frame ball, int Gamesign, int offset) {//移动球
        // Dribbling: the bounce cell changes every second tick, and the ball moves up on the high
        // cell and down on the low one. With offset 7 it rises 14 pixels over two ticks and falls
        // 14 over the next two.
        ball.setimageArray(balljump);//balljump球的帧序列
        //---------人动球动起来----------------
        if (Gamesign % 2 == 0) {
            ball.nextframe();
        }

        if (ball.getframe() == 4) {
            ball.Move(0, -offset);//向上移动
        }

        if (ball.getframe() == 3) {
            ball.Move(0, offset);
        }
    }

    //重置主角状态
    public void playerresume() {
        // Returns the player to idle. It rearms attacks, drops invincibility, restores the walk
        // sheet and faces the last direction. Callers clear lock_key and finshskillfire
        // themselves.
        PlayerState = 0;
        finshfire = true;
        playerinvincibility = false;

        player.setimage(walk, walk.getWidth() / 4, walk.getHeight() / 5, true);

        if (beforekey == -3) {
            player.frame = 15;

        }
        if (beforekey == -4) {
            player.frame = 0;

        }
    }

    /**
     * Debug outline in green, drawn with the clip reset to the whole screen.
     */
    public void drawRect(Graphics g, int x, int y, int w, int h) {

        g.setClip(0, 0, CanvasW, CanvasH);
        g.setColor(0xFF00FF00);
        g.drawRect(x, y, w, h);

    }

    public void draweffect(Graphics g) {
        // Draws the player effect, then an effect over every enemy in state 8, the state that
        // skill 3 hits set. The cell is chosen by the enemy's way and skillsign: 5 or 6 on ticks
        // 15 and 16, and 4 or 7 on ticks 17 to 19.
        if (effect == null) {
            effect = new Frame(skilleffect, skilleffect_array);
        }
        effect.paint(g);

        for (int i = 0; i < enemyVt.size(); i++) {
            Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
            if (enemy01.EnemyState == 8) {
                if (enemyeffect == null) {
                    enemyeffect = new Frame(skilleffect, skilleffect_array);
                }
                if (enemy01.enemyWay) {
                    switch (skillsign) {
                        case 15:
                        case 16:
                            enemyeffect.setPosition(enemy01.imX + 17, enemy01.imY - 2);
                            enemyeffect.frame = 5;
                            enemyeffect.paint(g);
                            break;
                        case 17:
                        case 18:
                        case 19:
                            enemyeffect.setPosition(enemy01.imX + 7, enemy01.imY - 8);
                            enemyeffect.frame = 4;
                            enemyeffect.paint(g);
                            break;
                    }
                } else {
                    System.out.println("****&&&&&&^^^^^^^^^^^6");
                    switch (skillsign) {
                        case 15:
                        case 16:
                            enemyeffect.setPosition(enemy01.imX + 10, enemy01.imY - 2);
                            enemyeffect.frame = 6;
                            enemyeffect.paint(g);
                            break;
                        case 17:
                        case 18:
                        case 19:
                            enemyeffect.setPosition(enemy01.imX + 15, enemy01.imY - 5);
                            enemyeffect.frame = 7;
                            enemyeffect.paint(g);
                            break;
                    }
                }
            } else {
                // enemyeffect is shared by all enemies, so an enemy not in state 8 drops it, and
                // the next one in state 8 recreates it.
                enemyeffect = null;
            }
        }
    }
	
	/**
	 * Selection sort in place, ascending; the same array is returned. For example, 50, 80, 30
	 * becomes 30, 50, 80.
	 */
	public int[] sort(int[] data) {
		int temp = 0, pos = 0;
		for(int i = 0; i < data.length; i++) {
			temp = data[i];
			pos = i;
			for(int j = 0 + i; j < data.length; j++) {
				if(data[j] < temp) {
					temp = data[j];
					pos = j;
				}
			}
			data[pos] = data[i];
			data[i] = temp;
		}
		return data;
	}
	/**
	 * Draws both softkey labels at the bottom of the screen: the first on the left and the second
	 * on the right while RightMenu is false.
	 */
	public void drawrightmenu(Graphics g, String left, String right){
		g.setColor(0xFF0000);
		g.setClip(0, 0, CanvasW, CanvasH);
		int Y = CanvasH - sf.getHeight() - 5;
		help_about.drawBeautyString(g, left, setStrX(left, RightMenu), Y, 0xFFFF0000, 0xFFFFFF);
		help_about.drawBeautyString(g, right, setStrX(right,!RightMenu), Y, 0xFFFF0000, 0xFFFFFF);
	}

	/**
	 * Shows the targets and then the player's results, each line centred and 20 pixels below the
	 * last.
	 */
	public void drawplayersuccess(Graphics g){
        g.setColor(0x000000);
		g.fillRect(0, 0, CanvasW, CanvasH);
		int X = CanvasW/2 - sf.stringWidth("任务") / 2;
		int Y = 25;
		drawBeautyString(g, "任务", X, Y, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("进球得分: " + success)/2;
		drawBeautyString(g, "进球得分: " + success, X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("击败对手: " + dieenemydata)/2;
		drawBeautyString(g, "击败对手: " + dieenemydata, X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("玩家得分")/2;
		drawBeautyString(g, "玩家得分", X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("进球得分: " + enterballdata)/2;
		drawBeautyString(g, "进球得分: " + enterballdata, X, Y = Y + 20, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("击败对手: " + enemydiedata)/2;
		drawBeautyString(g, "击败对手: " + enemydiedata, X, Y = Y + 20, 0xffff0000, 0xffffff);

	}
	public void drawGametask(Graphics g){
		//任务
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0x000000);
		// Vertical black stripes 3 pixels wide, every 6 pixels, dim the game. A centred 120-pixel
		// box then holds the two targets.
		for(int i=0;i<CanvasW/6;i++)
		{
			g.fillRect(0+i*6, 0, 3, CanvasH);
		}
		g.fillRect(CanvasW/2-60, CanvasH/2-60, 120, 120);
		int X = CanvasW/2 - sf.stringWidth("任务") / 2;
		int Y = CanvasH/2 - 50+10;
		help_about.drawBeautyString(g, "任务", X, Y, 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("进球得分: " + success)/2;
		help_about.drawBeautyString(g, "进球得分: " + success, X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffff);
		X = CanvasW/2 - sf.stringWidth("击败对手: " + dieenemydata)/2;
		help_about.drawBeautyString(g, "击败对手: " + dieenemydata, X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffff);
		
		drawrightmenu(g, "菜单", "返回");
	}

	public void drawplayerdie(Graphics g){
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0x000000);
		
		// Two half-screen bars close in from top and bottom by 2 pixels a frame and meet at
		// Gamesign 80. That is why paint switches to the results once Gamesign passes CanvasH / 4.
		g.fillRect(0, -CanvasH/2 + Gamesign*2, CanvasW, CanvasH/2);
		g.fillRect(0, CanvasH - Gamesign*2, CanvasW, CanvasH/2);

	}

	public void drawGamepause(Graphics g){
		g.setClip(0, 0, CanvasW, CanvasH);
		g.setColor(0x000000);
		for(int i=0;i<CanvasW/6;i++)
			g.fillRect(0+i*6, 0, 3, CanvasH);
		g.fillRect(CanvasW/2-60, CanvasH/2-60, 120, 120);
		int X = CanvasW/2 - sf.stringWidth("继续游戏") / 2;
		int Y = CanvasH/2 - 50 + 10;
		g.setColor(0xff0000);
		// A red dot marks the chosen row. Rows are one font height plus 5 pixels apart, starting
		// level with the first label.
		g.fillArc(X-13, Y+choose*(5+sf.getHeight())+5, 8, 8, 0, 360);
		drawBeautyString(g, "继续游戏", X, Y, 0xffff0000, 0xffffffff);
		drawBeautyString(g, "游戏帮助", X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffffff);
		drawBeautyString(g, "返回目录", X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffffff);
		drawBeautyString(g, "道具商城", X, Y = Y + 5 + sf.getHeight(), 0xffff0000, 0xffffffff);
		Y = CanvasH - sf.getHeight()-5;
		drawBeautyString(g, "确定", 5, Y, 0xffff0000, 0xffffffff);
	}
	//结束游戏
	public void Gameover(){
		// Life at or below 0 opens the revive prompt. Running out of time shows the hurt frame,
		// clears the props and starts the game-over animation. Both checks run each tick of play
		// and digit entry.
		if(player.life_value <= 0){
			GameState = 56;
		}
		if(gametime <= 0){
			player.setimage(playerbruise, playerbruise.getWidth() / 2
					, playerbruise.getHeight() / 4, true);
			player.frame = 2;
			propVt.removeAllElements();
			Gamesign = 0;
			GameState = 15;
		}
	}
	//一些应用的图片
	public void newlyimage(){
		try {
			// Loads a smaller set of menu images, again only when MainMenu is null, and builds the
			// ball markers and the cursor clips from them.
			if(MainMenu == null){
			MainMenu = Image.createImage("/MainMenu.png");
			chooseplayer = Image.createImage("/chooseplayer.png");
			
			choose_im = Image.createImage("/choose.png");
			ball = Image.createImage("/ball.png");
			Ball = new Frame(ball, 10,
					9, false);
			Ball1 = new Frame(ball, 10,
					9, false);
			 leftF = new ClipImage(LR, 
					69, 41, 0, true);
			 rightF = new ClipImage(LR, 
					69, 41, 1, true);
			 leftF.setPosition(100, 100);
			 rightF.setPosition(10, 100);
		
			 	chooseP = new ClipImage(choose_im, choose_array, 0);
			chooseP.setPosition(72, 128);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//图片回收 
	public void gcimage(){
		// Drops every level image and, if loaded, the character sheets, so the next load_image
		// reads them all again. Clearing isloadimage makes the loading screen wait for that load
		// before calling init.
		isloadimage = false;
	
		map_im = null;
		
		fireball1_im = null;
		enemy01_walk = null;
		enemy01_bruise = null;
		
		skilleffect = null;
		effect1 = null;
		shadow = null;
		stateprop = null;
		enemy01_fire = null;
		enemy01_skill = null;
		rollingball = null;
		skillballnum = null;
		basket = null;
		enemy_walk = null;
		enemy_fire =  null;
		enemy_bruise = null;
		fireball_E = null;
		walk_E = null;
		set1_im = null;
		set2_im = null;
		prop = null;
		
		// Enemy sheets specific to a level are dropped only when that level is current.
		if(level == 1){
		map_im = null;
		
		enemy03_fire = null;
		enemy03_skill = null;
		enemy03_walk = null;
		enemy03_bruise = null;
		}
		if(level == 2){
		map_im = null;
		
		enemy02_fire = null;
		enemy02_skill = null;
		enemy02_walk = null;
		enemy02_bruise = null;
		}
if(walk != null){
		walk = null;
		
		ball_aggress = null;
		fire_im = null;
		
		skill_1 = null;
		skill_2 = null;
		
		skill_3 = null;

		playerbruise = null;
		fireball_im = null;
}
	
	}
	//游戏中的图片
	public void gameing_gcimagc(){
		// Drops the HUD sheet, the digit sheet and the current enemy sheets while stateprop is
		// still loaded.
		if(stateprop != null){
		enemy01_walk = null;
		enemy01_bruise = null;
		stateprop = null;
		enemy01_fire = null;
		enemy01_skill = null;
		skillballnum = null;
		if(level == 1){
			enemy03_fire = null;
			enemy03_skill = null;
			enemy03_walk = null;
			enemy03_bruise = null;
			}
		}
	}
	//回收
	public void gamegc(){
		// Runs after every paint and frees what the screen just drawn no longer needs. Each case
		// repeats every tick while its state lasts; after the first tick, the repeats only null
		// fields that are already null.
		switch(GameState)
		{
		// In play, the dialog image is released once the dialog closes. paint reloads it through
		// foundImage when a dialog opens.
		case 1:
			if(!opendialog)
				dialog = null;
			break;
		// Character selection no longer needs the menu images.
		case 11:
			Ball = null;
			Ball1 = null;
			MainMenu = null;
			ball = null;
			menu1 = null;
			menu2 = null;
			menu3 = null;
			menu4 = null;
			menu5 = null;
			menu7 = null;
			menusetting = null;
			System.gc();
			break;
		// The story scroll no longer needs the selection images.
		case 12:
			chooseP = null;
			choose1 = null;
			chooseplayer = null;
			choose_im = null;
			System.gc();
			break;
		// Leaving for the menu drops the game objects and level images and reloads the menu
		// images. opengame_image does that only once, because it checks MainMenu.
		case 16 :
			gcinit();//clear
			gcimage();//clear 
		    opengame_image();
			System.gc();
			break;
			
		// A passed level drops its game objects and images, so the next level is built from
		// scratch.
		case 17:
			gcinit();//clear
			isloadimage = false;
			gcimage();//clear
			System.gc();
			break;
		case 18:
			gcinit();//clear
		    gcimage();//clear 
		    break;
		// The menu no longer needs the logo images.
		case 26:
			logo2 = null;
			logo1 = null;
			sp = null;
			break;
			}
		// Beyond those cases, a collection is requested only when less than an eighth of the heap
		// is free.
		Runtime rt = Runtime.getRuntime();
		if(rt.freeMemory() < rt.totalMemory() / 8)
			System.gc();
	
	}
	/**
	 * Releases everything init builds, so the next init rebuilds the player, map, enemies and HUD.
	 * The music is stopped and dropped too.
	 */
	public void gcinit(){
		player = null;
		map = null;
		effect = null;
		enemyeffect = null;
		life_value = null;
		skill_value = null;
		life_im = null;
		enemy_im = null;
		time_im = null;
		ball_im = null;
		showprop = null;
		skill_data = null;
		showway = null;
		// 音乐
		if(music != null){
		music.stop();}
			music = null;
		enemyVt = null;
		propVt = null;
		enemy01 = null;
		enemy02 = null;
		enemy03 = null;
	 
		// The HUD digit arrays keep their length and only their clips are cleared, and only when
		// the first clock clip exists.
		if(time_num[0] != null){
			for(int i=0;i<time_num.length;i++){
				time_num[i] = null;
			}
			for(int i=0;i<num_im1.length;i++){
				num_im1[i] = null;
				num_im2[i] = null;
			}
		for(int i=0;i<skillnum.length;i++){
			skillnum[i] = null;
		}
		}
	
	}
	
	// 按底边纵坐标从小到大依次绘制
	public void manage(Graphics g){
		// Paints the three enemies, the player and the ball in order of bottom edge y, smallest
		// first, so lower figures cover higher ones. Slots 0 to 2 take the enemies, 3 the player
		// and 4 the ball, so enemyVt must hold three enemies.
		int index = 0;
		Frame f = null;
		int[] data = new int[5];
		Frame[] arr = new Frame[5];
		int[] order = new int[5];
		int[] sortOffset = new int[5];
		data[3] = player.imH + player.imY;
		arr[3] = player;
		
		// The ball's sort offset is 6, so it is drawn over a figure standing up to 6 pixels
		// lower. The match below must add the same offset.
		sortOffset[4] = 6;
		data[4] = Ball.imH + Ball.imY + sortOffset[4];
		arr[4] = Ball;
		
		for(int i = 0; i < enemyVt.size(); i++) {
			f = (Frame)enemyVt.elementAt(i);
			data[i] = f.imH + f.imY;
			arr[i] = f;
		}
		data = sort(data);
		// For each sorted value, this finds the first slot with that bottom not already placed in
		// order, then restarts the scan at slot 0. Equal bottoms keep slot order. Example: bottoms
		// 50,80,30,70,56 sort to 30,50,56,70,80 and give order = 2,0,4,3,1.
		for(int i = 0; i < arr.length; i++) {
			boolean placed = false;
			if(arr[i].imH + arr[i].imY + sortOffset[i] == data[index]){
				if(index > 0) {
					for(int j = 0; j < index; j++) {
						if(order[j] == i){
							placed = true;
							break;
						}
					}
				}
				if(!placed){
				order[index] = i;
				index++;
				i = -1;
				}
			}
			
			if(index >= data.length){
				break;
			}
		}
		for(int i = 0; i < arr.length; i++) {
			arr[order[i]].paint(g);
		}
	}
	

	protected void paint(Graphics g)
	{
		// Clears to black and sets the small font every frame. The switch then draws the current
		// screen, and the counters are bumped at the end.
		g.setColor(0x000000);
		g.fillRect(0, 0, CanvasW, CanvasH);
		g.setFont(sf);
		
		switch (GameState)
		{
		// All gameplay screens draw the field first, then the overlays for pause, task and game
		// over.
		case 1:
		case 10:
    	case 13:
		case 14:
		case 15:
			
			if(GameState==15&&music!=null) music.stop();
			
			
			
			g.setClip(0, 0, CanvasW, CanvasH);
    		map.drawMap(g,level);
    		
    		g.setColor(0x000000);
    		// Black strip for the HUD along the top 15 pixels.
    		g.fillRect(0, 0, CanvasW, 15);
    		
    		
    		
			// Props store map positions, so they are drawn shifted by the map scroll.
			if(propVt.size()>0)
    		{ 	
    			for(int i=0; i< propVt.size();i++)
    			{ 
    				Prop p = (Prop)propVt.elementAt(i);
    				p.paint(g, map.mapX, map.mapY);
    			}
    		}
			
    		manage(g);
    		
    		if(isshoweffect) draweffect(g);
    		
    		// The basket front is drawn over the figures, except during a shot.
    		if(PlayerState!=10)
    		{
    			g.setClip(0, 0, CanvasW, CanvasH);
        		g.drawImage(basket,423+map.mapX,67+map.mapY+79,0);
    		}
    		
    		// During digit entry the sliding digits are drawn over everything else, and during the
    		// scripted shot the ball is.
    		if(doskillball) drawnumber(g);
    		if(BallState==8) Ball.paint(g);
    		
    		// Past world x 360 with the ball, a hint floats above the player. Cells 4 and 5
    		// alternate when a skill shot is ready (charge over 200 in the basket zone); otherwise
    		// cell 3 shows. It steps every 5 frames.
    		if(player.SpriteMapX>360&&!doskillball&&haveball)
    		{
    			showprop.setPosition(player.imX+2, player.imY-showprop.imH-15);
    			
    			if(player.skill_value>200&&canskillball) showprop.setimageArray(showprop_arry1);
    			else showprop.setimageArray(showprop_arry);

    			if(Gamesign%5==0) showprop.nextframe();
    			showprop.paint(g);
    		}

    		if(showballway)
    		{
    			showway.setPosition(0, 20);
    			// The route hint is visible for 10 frames out of every 20.
    			if(Gamesign%20>=10) showway.paint(g);
    		}
    		drawplayerlife(g);
    		

			/**
			 * 对话框显示
			 */
			if(opendialog)
			{
				// Keys stay locked while the dialog is open.
				lock_key = true;
				dialog = foundImage("dialog",dialog);
				g.setClip(0, 0, CanvasW, CanvasH);
				g.drawImage(dialog, 0, CanvasH - dialog.getHeight(), 0);
				 
				int x=15;
				int y;
				int lastLine=0;
				String s = null;
				// lastLine is the index of the last line the sentence wraps to at 11 chars per
				// line. The sentence ends once dialogcount, the line being typed (3 frames per
				// char), passes lastLine. For example, 25 chars gives lastLine = 2, and the
				// sentence advances at Gamesign 99.
				lastLine=dialogstr[dialogNum].length()/11;//字符串除以字符数
				if (Gamesign/3 / 11 > 0) 
				{
					dialogcount = Gamesign/3 / 11;
					// Each newly typed line moves the text up by one line pitch, while the clip
					// below shows only the row at y 293. So only the line being typed is visible.
					y = 293 - (sf.getHeight() + 3) * dialogcount;
				} 
				else
				{
					y = 293;
				}
				if (dialogcount > lastLine) 
				{
					Gamesign = 0;//字符串的计数器清0
					dialogNum++;//往后走一句
					dialogcount = 0;//字符串换行计数器清0
					// After the last sentence the dialog closes, and dialogNum stays on the last
					// sentence so train and dialogstr can still be indexed.
					if (dialogNum >= dialogstr.length) 
					{
						opendialog = false;
						lock_key = false;
						dialogNum = dialogstr.length - 1;
					}
				}
				g.setClip(0, 293, CanvasW, sf.getHeight());
				// 11 characters per line, one character every 3 frames, drawn with a white outline
				// around black text.
				show_str(g, dialogstr[dialogNum], Gamesign, 11, x, y, 3,0xffffff, 0x000000, sf);
				
				// Speaker label: train 0 shows the chosen character's name, train 1 the
				// opponent's.
				if (train[dialogNum] == 0) 
				{
					if (!chooseSprite) s = "摩摩:";
					else s = "小翔:";
					g.setClip(0, 0, CanvasW, CanvasH);
					drawBeautyString(g, s, 4, 266, 0xff0000ff, 0xffffff);
				}
				if (train[dialogNum] == 1) 
				{
					s = "流氓:";
					g.setClip(0, 0, CanvasW, CanvasH);
					drawBeautyString(g, s, 4, 266, 0x0ff00000, 0xffffff);
				}
			}
			else
			{
				// Without a dialog, the softkey labels read menu and task, matching -6 opening the
				// pause menu and -7 the task screen.
				drawrightmenu(g,"菜单","任务");
			}

			if(GameState==13) drawGamepause(g);
			if(GameState==14) drawGametask(g);

    		if(GameState==15)
    		{
    			// The results replace the closing bars once the bars have met.
    			if(Gamesign>(CanvasH/4))
        		{
    				drawplayersuccess(g);
    				int x=CanvasW/2-sf.stringWidth("按任意键重新游戏")/2;
	    			drawBeautyString(g,"按任意键重新游戏", x, 175, 0xffff0000, 0xffffff);
        		}
    			else drawplayerdie(g);
    		}

    		// The not-bought message lasts 11 frames.
    		if(g_BNoJiNeng)
    		{
    			g_NNoJiNeng++;
    			if(g_NNoJiNeng>10)
    			{
    				g_NNoJiNeng = 0;
    				g_BNoJiNeng = false;
    			}
    			drawNoJiNeng(g);
    		}
    		break;
		// Level loading. Shows the progress bar, the level title and the typed story, starts the
		// image loader once and builds the level, then enters play.
		case 2:
		case 18:
		{
			/**
			 * 剧情
			 */		
			 drawPlan(g, GamePlan);
			 g.setColor(0xff0000);
			 
			 // The music is created once per load, and only when sound is on.
			 if(sound&&music==null)
  			 {
  				 music = new MusicPlayer();
  		    	 music.load("/sound.mid");
  				 System.out.println("*********           player");
  			 }
			 if(!chooseSprite) gamestr1  =gamestr_P1;
			 else gamestr1  =gamestr_P2;
			
		 	int x=0,y=0;
	  		for(int i=0;i<gamestr[level].length;i++)
	  	 	{
           		x=CanvasW/2-sf.stringWidth(gamestr[level][i])/2;
	    		y=10+(5+sf.getHeight())*i;
           		drawBeautyString(g, gamestr[level][i],x, y, 0xff0000ff, 0xffffff);
	  	 	}
         	// The story is left-aligned at the x that would centre a sample 10-character line,
         	// matching the 10 characters per line that show_str uses here.
         	x=CanvasW/2-sf.stringWidth("小翔跟踪流氓来到了鸟")/2;
         	show_str(g, gamestr1[level], Gamesign, 10, x, y+sf.getHeight()+5, 2, 0x0000ff, 0xffffff,sf);
         	
         	// The loader starts on frame 10 only when the images are not already loaded.
         	if(!isloadimage&&Gamesign==10) load_image();
         	// init runs on the frame when GamePlan equals 140, and only if the loader has finished
         	// by then.
         	if(isloadimage&&GamePlan==140) init(level);
					 
         	/**
          	 * 超过界限切换
          	 */
         	if(GamePlan>150)
         	{
         		// The tune loops (-1) during play, and the typing and dialog counters restart for
         		// the level dialog.
         		if(sound) music.play(-1);
         		 Gamesign=0;
         		 dialogcount = 0;
         		 GameState = 1;
         	}
         	else GamePlan++;
         	break;
		}
    	
		case 23:
			g.setColor(0xff0000);
			// Shop: the background first, then the six skill tiles.
			g.drawImage(shopbg,CanvasW/2-shopbg.getWidth()/2,CanvasH/2-shopbg.getHeight()/2,0);
			
			for(int i = 0;i<3;i++)
			{
				// shoptype stacks six tile labels. Each tile clips one sixth of the image's height
				// and shifts the image up: labels 0 to 2 form the top row for the first character,
				// 3 to 5 the bottom row for the second.
				g.setClip(38+(16+shoptype.getWidth())*i,100, shoptype.getWidth(), shoptype.getHeight()/6);
				g.drawImage(shoptype,38+(16+shoptype.getWidth())*i,100-(shoptype.getHeight()/6)*i,0);
				
				g.setClip(38+(16+shoptype.getWidth())*i,155, shoptype.getWidth(), shoptype.getHeight()/6);
				g.drawImage(shoptype,38+(16+shoptype.getWidth())*i,155-(shoptype.getHeight()/6)*(i+3),0);
			}
			g.setClip(0,0, CanvasW, CanvasH);
			// The frame over the chosen tile steps 59 pixels per column and 54 per row.
			g.drawImage(shopchoose,32+g_nShopbtX*59,85+g_nShopbtY*54,0);
			
			help_about.drawBeautyString(g,"返回", setStrX("返回", !RightMenu), CanvasH - sf.getHeight()-5, 0xffff0000, 0xffffffff );
			help_about.drawBeautyString(g,"购买",5, CanvasH - sf.getHeight()-5, 0xffff0000, 0xffffffff );
			g.setFont(sf);
			// Below the tiles, the selected skill's name, key and description are shown, plus an
			// owned note when its flag is set.
			if(g_nShopbtX==0&&g_nShopbtY==0)
			{
				if(momojineng1)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr1[0].length;i++)
				{
				g.drawString(propArr1[0][i],											
						  CanvasW/2-sf.stringWidth(propArr1[0][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==1&&g_nShopbtY==0)
			{
				if(momojineng2)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr1[1].length;i++)
				{
				g.drawString(propArr1[1][i],											
						  CanvasW/2-sf.stringWidth(propArr1[1][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==2&&g_nShopbtY==0)
			{
				if(momojineng3)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
 				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr1[2].length;i++)
				{
				g.drawString(propArr1[2][i],											
						  CanvasW/2-sf.stringWidth(propArr1[2][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==0&&g_nShopbtY==1)
			{
				if(xiaoxiangjineng1)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr2[0].length;i++)
				{
				g.drawString(propArr2[0][i],											
						  CanvasW/2-sf.stringWidth(propArr2[0][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==1&&g_nShopbtY==1)
			{
				if(xiaoxiangjineng2)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr2[1].length;i++)
				{
				g.drawString(propArr2[1][i],											
						  CanvasW/2-sf.stringWidth(propArr2[1][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			else if(g_nShopbtX==2&&g_nShopbtY==1)
			{
				if(xiaoxiangjineng3)
				{
					g.setColor(0xff0000);
					g.drawString("(*已经拥有此技能*)", CanvasW/2-sf.stringWidth("(*已经拥有此技能*)")/2,275, Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(0, 0, 0);
				for(int i = 0;i<propArr2[2].length;i++)
				{
				g.drawString(propArr2[2][i],											
						  CanvasW/2-sf.stringWidth(propArr2[2][i])/2, 					
						  200+i*15, 	 											
						  Graphics.TOP | Graphics.LEFT);
				}
			}
			break;
		case 24:
			drawPay(g);
			break;
		case 25:
			drawPay1(g);
			break;
		case 26:
			drawMenu1(g);
			drawMainMenu(g,CanvasW/2-MainMenu.getWidth()/2, 270);
			break;
		
		// Character selection. choose_im holds both portraits side by side. The first shows as its
		// left half at x 2. The second is drawn w pixels further left, so its right half lands in
		// the clip at x 138.
		case 11:	/**
		 * 选择角色
		 */
		{
			g.drawImage(chooseplayer, 0, 0, 0);
			
			int x=0;
			int y=0;
			int w=choose_im.getWidth()/2;
			int h=choose_im.getHeight();
			if(!chooseSprite)
			{
				x=2;
				y=70;
				g.setClip(x, y, w, h);
				g.drawImage(choose_im, x, y, 0);
			}
			else
			{
				x=138;
				y=70;
				g.setClip(x, y, w, h);
				g.drawImage(choose_im, x-w, y, 0);
			}
			
		
			chooseP.paint(g);
		
			break;
		}
		case 12:
		{
			showGameDialog(g);
		}
		break;
		// Back-to-menu load. The bar runs to 150 frames while gamegc rebuilds the menu images,
		// then the main menu shows.
		case 16:
		{
			drawPlan(g,GamePlan);
			int x=CanvasW/2-sf.stringWidth("加载中....")/2;
			help_about.drawBeautyString(g, "加载中....", x, 100, 0xffff0000, 0xffffff);
			GamePlan++;
			if (GamePlan > 150) 
			{
				Gamesign = 0;
				GameState=26;
			}
			break;
		}
		case 17:
		{
			drawplayersuccess(g);
			
			int x=CanvasW/2-sf.stringWidth("恭喜!你已经过关了!")/2;
			
			drawBeautyString(g, "恭喜!你已经过关了!", x, 175, 0xffff0000, 0xffffff);
			// After 50 frames, the next level, already chosen by presslevel, starts loading.
			if (Gamesign > 50) {
				GameState = 2;
				Gamesign = 0;
				GamePlan = 0;
			}
			break;
		}
		case 3:
		{
			g.setColor(0xff0000);
			int w1 = sf.stringWidth("＝＝音乐设置＝＝");
			int x = CanvasW / 2 - w1 / 2;
			help_about.drawBeautyString(g, "＝＝音乐设置＝＝",x,50,0xffff0000,0xffffffff);
			// The active option is drawn outlined and the other plain. The full-width spaces set
			// where each word falls on their shared line.
			if (sound) 
			{
				g.drawString("\u3000\u3000\u3000\u3000\u3000\u3000关\u3000",x ,100,0);
				help_about.drawBeautyString(g, "\u3000开\u3000\u3000\u3000\u3000\u3000\u3000",x,100,0xffff0000,0xffffffff);
			} 
			else 
			{
				g.drawString("\u3000开\u3000\u3000\u3000\u3000\u3000\u3000",x,100,0);
				help_about.drawBeautyString(g, "\u3000\u3000\u3000\u3000\u3000\u3000关\u3000",x,100,0xffff0000,0xffffffff);
			}
			help_about.drawBeautyString(g,"返回",setStrX("返回", !RightMenu),
					CanvasH  - sf.getHeight() - 5, 0xffff0000, 0xffffffff);
			break;
		}
		case 4:
			help_about.painthelp(g);
			break;

		case 5:
			help_about.paintabout(g);
			break;
		case 7:       //logo
		{
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, CanvasW, CanvasH);
			// Frames 0 to 20 show logo1, 21 to 39 show sp, and 41 to 74 fade in logo2. Gameflow
			// leaves the logo screen at 75.
			Ripple ripple = new Ripple();
			if (Gamesign <= 20) 
			{
				g.drawImage(logo1, CanvasW / 2  - logo1.getWidth() / 2, CanvasH/2 - logo1.getHeight() / 2, 0);
			}
			if (Gamesign > 20&&Gamesign<40) 
			{
				int x=CanvasW/2-sp.getWidth()/2;
				int y=CanvasH/2-sp.getHeight()/2;
				g.drawImage(sp, x,y , 0);
			}
			if (Gamesign > 40&&Gamesign<75) 
			{
				ripple.paintImageFade(g, Gamesign, 70, 0, logo2,
						CanvasW / 2 - logo2.getWidth() / 2,
						CanvasH/2-logo2.getHeight()/2,4);
			}
			break;
		}
		case 8:
			drawStarFrame(g);
			break;
		case 30:
			menuSendSuccess(g);
			break;
		case 31:
			menuSendFail(g);
			break;
		case 33:
			menuUserCancel(g);
			break;
		case 32:
				menuSendFailMore(g);
				break;
		case 54:
			menuUserCancel(g);
			break;
		case 55:
			menuSendFail(g);
			break;
		case 56:
			drawFuhuo(g);
			break;
		case 57:
			menuUserCancel(g);
			break;
		case 58:
			menuSendFail(g);
			break;
		case 59:
			drawPayPower(g);
			break;
		case 60:
			drawPaytishi(g);
			break;
		default:
			break;

		}
		// Pause and the task screen freeze both counters, so timed sequences resume where they
		// stopped.
		if ((GameState != 13)&&(GameState != 14)) {
			Gamesign++;
			skillsign++;
		}
	}

	/**
	 * A 150-pixel bar at y 240: a white track, a blue fill fill pixels wide, and a red fill 3
	 * pixels shorter on top of it.
	 */
	public void drawPlan(Graphics g,int fill)
	{
		g.setColor(0xffffff);
		int x =CanvasW / 2 -75;
    	g.fillRoundRect(x,240, 150, 5,3,3);
    	g.setColor(0x0000ff);
    	g.fillRoundRect(x,240, fill, 5,3,3);
    	g.setColor(0xff0000);
    	g.fillRoundRect(x,240, fill-3, 5,3,3);
  
	}
	
	/**
	 * Typewriter text. Gamesign / speed characters are shown, capped at the string length, and
	 * temp1 holds how many of them fall on each col-wide line. With 25 characters, col 11 and 15
	 * shown, temp1 is 11, 4, 0 and two lines are drawn. Each line gets a 1-pixel outline in color1
	 * under a fill in color2.
	 */
	public void show_str(Graphics g, String str,
			int Gamesign,
			int col/*每行多少个字*/,
			int x,int y,
			int speed,int color1,int color2,Font f) 
	{
		int temp = Gamesign / speed;
		int[] temp1 = new int[str.length() / col + 1];
		int h = f.getHeight() + 3;
		if (temp > str.length()) temp = str.length();
		for (int i = 0; i < temp / col; i++) 
		{
			temp1[i] = col;
		}

		if (temp / col < temp1.length) 
		{
			temp1[temp / col] = temp % col;
		}
		else if (temp % col <= str.length() % col) 
		{
			temp1[temp / col] = temp % col;
		}
		for (int i = 0; i <= temp / col; i++) 
		{
			g.setColor(color1);
			g.drawSubstring(str, i * col, temp1[i], x - 1, y + i * h,
					Graphics.TOP | Graphics.LEFT);
			g.drawSubstring(str, i * col, temp1[i], x + 1, y + i * h,
					Graphics.TOP | Graphics.LEFT);
			g.drawSubstring(str, i * col, temp1[i], x, y + i * h + 1,
					Graphics.TOP | Graphics.LEFT);
			g.drawSubstring(str, i * col, temp1[i], x, y + i * h - 1,
					Graphics.TOP | Graphics.LEFT);
			g.setColor(color2);
			g.drawSubstring(str, i * col, temp1[i], x, y + i * h,
					Graphics.TOP | Graphics.LEFT);
		}
  }    
    
    /**
     * Missed-shot path, driven by ballsign. Ticks 0 to 4 lift the ball 2 pixels, 5 steps it, 6 to
     * 8 or 9 fly it at the shot speed, 10 places it at the rim, 12 rolls it 3 pixels left, 13 to
     * 16 drop it 11 pixels each, and 17 ends the shot and frees the ball. fireballway picks the
     * rim at world x 423 or 26.
     */
    public void drawnotball(){

		Ball.setimageArray(ballframe);
		if(fireballway){
			if(player_place){


				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(0,ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
				case 9:
					Ball.nextframe();

					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球
					Ball.setPosition(423+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:

					lock_key=false;
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}

			}
			else {

				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(ball_speedX, -ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					player.Move(0,2);
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球

					Ball.setPosition(423+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:
					lock_key=false;
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}

			}

		}
		else {
			if(player_place){

				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(0,ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
				case 9:
					Ball.nextframe();

					Ball.Move(ball_speedX, ball_speedY);

					break;
				case 10://接球

					Ball.setPosition(26+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:
					lock_key=false;
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}
			}
			else {

				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(ball_speedX, -ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球

					Ball.setPosition(26+map.mapX, 94+map.mapY+79);//足球开始轨迹
					Ball.nextframe();
					break;
				case 12:
					Ball.Move(-3, 0);
					Ball.nextframe();
					break;
				case 13:
				case 14://直线

				case 15://短传

				case 16://角球
					Ball.Move(0, 11);
					Ball.nextframe();
					break;
				case 17:
					BallState=0;
	                fireball=0;
					break;
				default:
					break;
				}
			}

		}

}
     //带描边的文字输出
    private void drawBeautyString(Graphics g, String str, int x, int y, int uppercolor, int lowercolor){
       // An x of -1 centres the text. The string is drawn four times, one pixel off each side, in
       // uppercolor, then once on top in lowercolor to give an outline.
       if(x == -1) x = (CanvasW - sf.stringWidth(str))/2;
       g.setClip(0,0,CanvasW,CanvasH);
       g.setColor(uppercolor);
       g.drawString(str, x - 1, y, Graphics.LEFT | Graphics.TOP);
       g.drawString(str, x + 1, y, Graphics.LEFT | Graphics.TOP);
       g.drawString(str, x, y - 1, Graphics.LEFT | Graphics.TOP);
       g.drawString(str, x, y + 1, Graphics.LEFT | Graphics.TOP);
       g.setColor(lowercolor);
       g.drawString(str, x, y, Graphics.LEFT | Graphics.TOP);
   }
    /**
     * Scoring path, also driven by ballsign: lift, step and flight as on the missing path,
     * placement at the rim on tick 9 or 10, and on tick 13 the ball returns to the map centre.
     * With fireballway set, tick 13 adds a ball and 50 charge and sets enemycanball to 20.
     * Otherwise it takes a ball away, never going below 0.
     */
    public void drawenterball(){
		Ball.setimageArray(ballframe);
		if(fireballway){

			if(player_place){
				switch(ballsign){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					Ball.Move(0, -2);
					break;
				case 5://长球

					Ball.Move(0,ball_speedY);
					break;
				case 6:
				case 7:
				case 8:
				case 9:
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;
				case 10://接球

					Ball.setPosition(425+map.mapX, 94+map.mapY+79);//足球开始轨迹
					break;
				case 13://进球 
					fireball=0;
					lock_key=false;
					BallState=0;
					enterballdata++;
					// Map centre: half the map image's size plus the scroll, nudged 10 pixels left
					// and 60 pixels down.
					Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);//球回中心点
					showballway=true;
					player.addskill_value(50);
					Enemy.canfollowball=false;
					this.enemycanball=20;//设为暂不能接球的状态
					break;
				default:
					break;


				}
					
			}
		
				else {
				    switch(ballsign){
				    case 0:
				    case 1:
				    case 2:
				    case 3:
				    case 4:
					Ball.Move(0, -2);
					break;
				    case 5://长球


                     Ball.Move(ball_speedX,-ball_speedY);
					break;
				    case 6:
				    case 7:
				    case 8:
					Ball.setimageArray(ballframe);
					Ball.nextframe();
					Ball.Move(ball_speedX, ball_speedY);
					break;

				    case 9:
					Ball.setPosition(425+map.mapX,94+map.mapY+79);//足球开始轨迹
					break;
				   case 13://进球 
					BallState=0;
					fireball=0;
					lock_key=false;
					enterballdata++;
					Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
					player.addskill_value(50);//球吸收50点数
					Enemy.canfollowball=false;
					this.enemycanball=20;//设为暂不能接球的状态
					break;
				    default:
					
					break;

				    }				
				}
				

			}
		
			else{
				if(player_place){
					switch(ballsign){
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						Ball.Move(0, -2);
						break;
					case 5://长球

						Ball.Move(0,ball_speedY);
						break;
					case 6:
					case 7:
					case 8:
					case 9:
						Ball.nextframe();
						Ball.Move(ball_speedX, ball_speedY);
						break;
					case 10://接球

						Ball.setPosition(24+map.mapX, 94+map.mapY+79);//足球开始轨迹
						break;

					case 13:
						BallState=0;
						fireball=0;
						if(enterballdata>0)
							enterballdata--;

						Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
						showballway=true;
						break;
					default:
						break;
					}
				}
				else {
					switch(ballsign){
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						Ball.Move(0, -2);
						break;
					case 5://长球

						Ball.Move(ball_speedX,-ball_speedY);
						break;
					case 6:
					case 7:
					case 8:
						Ball.setimageArray(ballframe);
						Ball.nextframe();
						Ball.Move(ball_speedX, ball_speedY);
						break;

					case 9:
						Ball.setPosition(24+map.mapX,94+map.mapY+79);//足球开始轨迹
						break;
					case 13:
						BallState=0;
						fireball=0;
						if(enterballdata>0)
							enterballdata--;
						Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
						break;
					default:
						break;
					}
				}
			}
	}

	/**
	 * Close shot (1): on ballsign ticks 0 to 4 the player recoils 2 pixels up and on 6 to 10 2
	 * pixels down, while balllogic flies the ball. Tick 11 unlocks keys and returns the player to
	 * idle.
	 */
	public void fireball_AI(mainSprite player,int fireball){
	 	if(fireball==1){
		switch(ballsign){//定义球的不同行进轨迹
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			player.Move(0, -2);//踢球瞬间的反作用力，让人物轻微移动
			break;

		case 6:
		case 7:
		case 8:
		case 9:
			player.Move(0, 2);//踢球瞬间的反作用力，让人物轻微移动
			break;
		case 10:
			player.Move(0, 2);
			break;
			
		case 11:
			lock_key=false;
			playerresume();
			break;//球踢开-并且落到地上的状态
		default:
			break;
		}
	    }
		 // Far shot (2), timed on Gamesign. Ticks 1 to 5 carry player and ball together at the
		 // shot speed, 6 snaps them to the rim, and 9 scores, adds 50 charge directly and resets
		 // the player.
		 if(fireball==2){//踢完球后的足球AI
			Ball.frame=3;
			switch(Gamesign){//进攻球门区域&进攻半场&本方进攻区域

			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				player.Move(ball_speedX, ball_speedY);
				Ball.Move(ball_speedX, ball_speedY);
				break;
			case 6:
				player.setPosition(202-player.imW, 193);//人物在禁区中间上方
				Ball.setPosition(425+map.mapX, 94+map.mapY+79);
				break;
			
			case 9:		//球员进球
				lock_key=false;
				BallState=0;
				this.fireball=0;
				Ball.setPosition(map.getImage().getWidth()/2+map.mapX-10, map.getImage().getHeight()/2+map.mapY+60);
				enterballdata++;
				player.skill_value+=50;
                playerresume();//恢复初始状态
				Enemy.canfollowball=false;
				this.enemycanball=20;//设为暂不能接球的状态
				break;
			default:
				break;
			}
		 }
	}

    //设置 人物的帧
    public void playernextframe()
   {
   // Advances the walk cells only while a key is held, in the walking, carrying and
   // standing-with-ball states.
   if(player==null)
        return;
   if(key==0)
       return;
   switch(PlayerState)
   {
       case 1:
       case 2:
	   case 9:
			player.nextframe();
			break;
		default:
			break;		
    }
  }

    //地图移动
    public void mapMove(int sx)
{  int m_w=0;
		// Moving left: while the player is in the left half and the map is not at its left edge
		// (mapX < 0), the map scrolls right by sx, and a loose ball and the enemies move with it
		// so they keep their world spots. Otherwise the player steps left, stopping at map.offX
		// and carrying a held ball.
		if(ismapmove==1)//不能左边有黑边
        {

			  if(player.imX<(CanvasW/2)&&map.mapX<0){

			    map.move(sx,0);
					
				if(!haveball)
				Ball.Move(sx,0);
				 for(int i=0;i<enemyVt.size();i++)//怪物横坐标移动
				 {
					Enemy enemy=(Enemy)enemyVt.elementAt(i);
					enemy.Move(sx,0);}
			  }
             else if(player.imX>map.offX)
			     {player.Move(-sx,0);
				 if(haveball)
				     Ball.Move(-sx,0);
                 
			     }

             }
        // Moving right mirrors this. The map scrolls left until its right edge meets the screen
        // (mapX down to CanvasW minus the image width), and then the player steps right up to the
        // right margin m_w.
        if(ismapmove==2){//右边的
			m_w = map.getImage().getWidth()-map.width-map.offX;
            if(player.imX>CanvasW/2&&map.mapX>CanvasW-map_im.getWidth()){

				 map.move(-sx,0);
				for(int i=0;i<enemyVt.size();i++)//怪物横坐标移动
				{
					Enemy enemy=(Enemy)enemyVt.elementAt(i);
					enemy.Move(-sx,0);
				}

				if(!haveball){
                 Ball.Move(-sx,0);
				}
				return;
			}
			else if(player.imX<CanvasW-player.imW-m_w)
			{
				  player.Move(sx,0);
				  if(haveball){

					  Ball.Move(sx,0);
				  }
			}
        }

}


	public void showNotify(){}
	/**
	 * When the application is hidden during a loaded game it pauses. Before the level images are
	 * loaded, it goes back through the menu load instead. Music stops when sound is on.
	 */
	public void hideNotify()
	{
		if(isloadimage)
			GameState=13;
		else{
		   GameState=16;
		   choose=GamePlan=0;
		}
		if(music!=null&&sound)
		music.stop();
		
	}


    //监听输入
    public void input() {
        // Debug trace of world and screen positions, printed every tick.
        System.out.println("smX *** " + player.SpriteMapX);
        System.out.println("smY *** " + player.SpriteMapY);
        System.out.println("***********playerX" + player.imX);
        System.out.println("***********playerY" + player.imY);
        int h = 0;

        switch (GameState) {
            case 1:
                // Only play (state 1) reads keys here. Frames advance first, then a held ball is
                // kept at the hand on the facing side.
                playernextframe();
                if (haveball) {
                    if (key == -4||key == 54) {
                        Ball.imX = player.imX + player.imW / 2 - 10;
                    }
                    if (key == -3||key == 52) {
                        Ball.imX = player.imX + player.imW / 2;
                    }
                }
                // World position equals screen position minus the map scroll. Shot ranges and the
                // hint above the player use these values.
                if (player != null) {
                    player.SpriteMapX = player.imX - map.mapX;
                    player.SpriteMapY = player.imY - map.mapY;
                }
                switch (key) {
                    case -1:
                    case 50:
                        if (!lock_key) {
                            keytemp = -1;
                            // Up stops when the feet, 5 pixels above the sprite's bottom, reach
                            // map.offY; down stops at the bottom margin h. Both step 2 pixels and
                            // carry a held ball.
                            if (player.imY + player.imH - 5 > map.offY) {
                                player.Move(0, -2);
                                if (haveball) {
                                    Ball.Move(0, -2);
                                }
                            }
                        }
                        break;
                    case -2:
                    case 56:
                        if (!lock_key) {
                            h = map.getImage().getHeight() - map.height - map.offY;
                            keytemp = -1;
                            if (player.imY < CanvasH - player.imH - h) {
                                player.Move(0, 2);
                                if (haveball) {
                                    Ball.Move(0, +2);
                                }
                            }
                        }
                        break;

                    case -4:
                    case 54:
                        if (!lock_key) {
                            keytemp = -1;
                            // Left and right only set the direction and the walk cells. Gameflow
                            // does the moving through mapMove(4).
                            ismapmove = 2;
                            switch(PlayerState)
                            {
                            case 0 :
                            case 1 :
                            	 player.setimageArray(player.Rightwalk1_array);
                            	 break;
                            case 2 :
                            	 player.setimageArray(player.Rightwalk2_array);
                            	 break;
                            }

                            beforekey = -4;
                        }
                        break;
                    case -3:
                    case 52:
                        if (!lock_key) {
                            keytemp = -1;
                            ismapmove = 1;
                            switch(PlayerState)
                            {
                                case 0 :
                                case 1 :
                                	 player.setimageArray(player.Leftwalk1_array);
                                	 break;
                                case 2 :
                                	 player.setimageArray(player.Leftwalk2_array);
                                	 break;
                            }

                            beforekey = -3;
                        }
                        break;
//攻击
                    case -5:
                    case 53:
                        // Fire with the ball throws it. The player plays the throw (11), and the
                        // ball becomes a 35 by 20 flying image (BallState 2) sent the way the
                        // player faces.
                        if (haveball && keycancel != -5) {
                            PlayerState = 11;
                            keycancel = -5;
                            player.setimage(ball_aggress, ball_aggress.getWidth() / 2, ball_aggress.getHeight() / 2, true);
                            player.setframe_degree(0);

                            Gamesign = 0;
                            haveball = false;
                            ballmove = true;
                            lock_key = true;
                            BallState = 2;
                            reboundStep = 0;
                            Ball.setimage(fireball1_im, 35, 20, false);
                            if (beforekey == -3) {
                                ballway = false;
                                player.setimageArray(player.leftball_aggress);
                                Ball.setimageArray(leftball);
                                Ball.setPosition(player.imX - Ball.imW + 20, player.imY + 10);
                            }
                            if (beforekey == -4) {
                                ballway = true;
                                player.setimageArray(player.rightball_aggress);
                                Ball.setPosition(player.imX + player.imW - 20, player.imY + 10);
                                Ball.setimageArray(rightball);

                            }
                            
                            break;
                        }
                        // Fire without the ball starts the next combo step once the last attack
                        // has finished. The step wraps after maxkeytemp: 0, 1, 2, 3, 0 for the
                        // first character and 0, 1, 0 for the second.
                        if (!lock_key && keycancel != -5 && finshfire) {
                            Gamesign = 0;
                            PlayerState = 3;

                            keycancel = -5;
                            finshfire = false;
                            isshoweffect = false;
                            lock_key = true;

                            keytemp++;
                            if (!chooseSprite) {
                                player.setimage(fire_im, 37, 41, true);
                                if (keytemp > maxkeytemp) {
                                    keytemp = 0;
                                }
                            } else {
                                player.setimage(fire_im, fire_P2_array);
                                if (keytemp > maxkeytemp) {
                                    keytemp = 0;
                                }
                            }
                            if (beforekey == -3) {
                            	player.setimageArray(player.leftfire);
                            	         
                                speed_PX = -2;
                                ismapmove = 1;
                            }
                            if (beforekey == -4) {
                            	player.setimageArray(player.rightfire);
                           
                                speed_PX = 2;
                                ismapmove = 2;

                            }

                        }
                        break;
//*******************************技能********************************************
                    case 49:
                        // Skill keys 1, 3 and 7: a skill not bought for the chosen character only
                        // shows the not-bought message.
                        if ((momojineng1 & !chooseSprite) || (xiaoxiangjineng1 & chooseSprite)) {

                        } else {
                            g_BNoJiNeng = true;
                            break;
                        }
                        /////////////////////气不足时显示教学小地图
                        if (player.skill_value < player.maxskill_value / 3 && !lock_key) {
                            // With less than a third of the charge, the power prompt opens; the
                            // checks below then fail as well.
                            GameState = 59;
                        }
                        //////////"放技"
                        if (canskillball && player.skill_value >= player.maxskill_value / 3 && haveball) {
                            // Holding the ball in the basket zone with at least a third of the
                            // charge starts digit entry (state 10) for a skill shot, timed from
                            // Gamesign 0.
                            doskillball = true;
                            PlayerState = 13;
                            BallState = 7;
                            getnum();
                            GameState = 10;
                            lock_key = true;
                            Gamesign = 0;
                            break;
                        }
                        if (player.skill_value >= player.maxskill_value / 3 && !lock_key && !haveball && keycancel != 49 && finshskillfire) {
//////////"打技"
                            skilleffect = foundImage("skilleffect", skilleffect);
                            // Otherwise, with no ball, keys unlocked and the key not repeating,
                            // the strike skill costs a third of the charge. It reloads its images
                            // if they were freed, faces by beforekey, and restarts skillsign for
                            // its timeline.
                            if (effect == null) {
                                effect = new Frame(skilleffect, skilleffect_array);
                            }
                            effect.setimage(skilleffect, skilleffect_array);
                            isshoweffect = true;
                            PlayerState = 5;
                            keycancel = 49;

                            if (!lock_key) {
                                skillsign = 0;
                            }
                            lock_key = true;
                            speed_PX = 5;
                            player.skill_value -= player.maxskill_value / 3;
                            if (!chooseSprite) {
                                skill_1 = foundImage("skill_1_P1", skill_1);
                            } else {
                                skill_1 = foundImage("skill_1_P2", skill_1);
                            }
                            if (skill_1 != null) {
                                player.setimage(skill_1, skill1_array);
                            }
                            finshskillfire = false;
                            if (beforekey == -3) {
                                player.frame = 0;
                                ismapmove = 1;
                                player.setimageArray(player.leftskill1_frame);
                                effectway = false;
                            }
                            if (beforekey == -4) {
                                ismapmove = 2;

                                player.setimageArray(player.rightskill1_frame);
                                effectway = true;

                            }

                        }
                        break;
                    case 51:
                        if ((momojineng2 & !chooseSprite) || (xiaoxiangjineng2 & chooseSprite)) {

                        } else {
                            g_BNoJiNeng = true;
                            break;
                        }
                        /////////////////////气不足时显示教学小地图
                        if (player.skill_value < player.maxskill_value / 3 && !lock_key) {
                            GameState = 59;
                        }
                        //////////"放技"
                        if (canskillball && player.skill_value >= player.maxskill_value / 3 && haveball) {
                            doskillball = true;
                            PlayerState = 13;

                            BallState = 7;
                            getnum();
                            GameState = 10;
                            lock_key = true;
                            Gamesign = 0;
                            break;
                        }

                        if (player.skill_value >= player.maxskill_value / 3 && !lock_key && !haveball && keycancel != 51 && finshskillfire) {
                            //////////"打技"
                            skilleffect = foundImage("skilleffect", skilleffect);
                            if (effect == null) {
                                effect = new Frame(skilleffect, skilleffect_array);
                            }
                            effect.setimage(skilleffect, skilleffect_array);
                            isshoweffect = true;
                            PlayerState = 6;
                            keycancel = 51;
                            if (!lock_key) {
                                skillsign = 0;
                            }
                            lock_key = true;

                            finshskillfire = false;
                            player.skill_value -= player.maxskill_value / 3;


                            if (!chooseSprite) {
                                skill_2 = foundImage("skill_2_P1", skill_2);
                            } else {
                                skill_2 = foundImage("skill_2_P2", skill_2);
                            }
                            if (skill_2 != null) {
                                player.setimage(skill_2, skill2_array);
                            }
                            if (beforekey == -3) {
                                player.frame = 0;
                                ismapmove = 1;
                                player.setimageArray(player.leftskill2_frame);
                                effectway = false;
                            }
                            if (beforekey == -4) {
                                ismapmove = 2;
                                player.setimageArray(player.rightskill2_frame);
                                effectway = true;

                            }

                        }
                        break;
                    case 55:
                        if ((momojineng3 & !chooseSprite) || (xiaoxiangjineng3 & chooseSprite)) {

                        } else {
                            g_BNoJiNeng = true;
                            break;
                        }

                        /////////////////////气不足时显示教学小地图
                        if (player.skill_value < player.maxskill_value / 3 && !lock_key) {
                            GameState = 59;
                        }
                        //////////"放技"
                        if (canskillball && player.skill_value >= player.maxskill_value / 3 && haveball) {
                            doskillball = true;
                            PlayerState = 13;

                            BallState = 7;
                            getnum();
                            GameState = 10;
                            lock_key = true;
                            Gamesign = 0;
                            break;
                        }
                        if (player.skill_value >= player.maxskill_value / 3 && !lock_key && !haveball && keycancel != 55 && finshskillfire) {
                            //////////"打技"
                            skilleffect = foundImage("skilleffect", skilleffect);
                            if (effect == null) {
                                effect = new Frame(skilleffect, skilleffect_array);
                            }
                            effect.setimage(skilleffect, skilleffect_array);
                            isshoweffect = true;
                            PlayerState = 7;

                            keycancel = 55;
                            skillsign = 0;
                            player.skill_value -= player.maxskill_value / 3;
                            finshskillfire = false;
                            lock_key = true;
                            if (!chooseSprite) {
                                skill_3 = foundImage("skill_3_P1", skill_3);
                            } else {
                                skill_3 = foundImage("skill_3_P2", skill_3);
                            }
                            if (skill_3 != null) {
                                player.setimage(skill_3, skill3_array);
                            }
                            if (beforekey == -3) {
                                player.frame = 0;
                                ismapmove = 1;
                                player.setimageArray(player.leftskill3_frame);
                                effectway = false;
                            }
                            if (beforekey == -4) {
                                ismapmove = 2;

                                player.setimageArray(player.rightskill3_frame);
                                effectway = true;

                            }

                        }
                        break;
                    // Key 0 shoots when the player holds the ball past world x 360. From 361 to
                    // 404 it is a close shot, which scores unless a 3-in-10 draw picks the miss
                    // path. From 405 on it is a far shot. Both aim at screen point (202, 193) in
                    // four steps.
                    case 48:

                        keytemp = -1;
                        // Whether the ball is in the lower part of the screen picks the branch the
                        // shot path takes.
                        if (Ball.imY > 178) {
                            player_place = true;
                        } else {
                            player_place = false;
                        }
                        if (!lock_key && haveball && player.SpriteMapX > 360) {
                            lock_key = true;
                            haveball = false;
                            playerinvincibility = true;

                            if (player.SpriteMapX > 360 && player.SpriteMapX < 405) {
                                fireball = 1;
                                if ((getRandom(0, 10) > 6)) {
                                    BallState = 5;
                                } else {
                                    BallState = 4;
                                }

                            } else {
                                fireball = 2;

                            }
                            if (keycancel != 48) {
                                player.setimage(fireball_im, fireball_array);
                                PlayerState = 10;
                                keycancel = 48;
                                ballsign = 0;
                                Gamesign = 0;

                                fireballway = true;
                                if (fireball == 1) {
                                    player.frame = 3;
                                    Ball.setPosition(player.imX + player.imW - 10, player.imY - 5);

                                    // With the ball at (150, 181), the speed is (202 - 150) / 4 =
                                    // 13 across and (193 - 181) / 4 = 3 down.
                                    ball_speedX = (202 - Ball.imX) / 4;
                                    ball_speedY = (193 - Ball.imY) / 4;
                                }

                                if (fireball == 2) {
                                    player.frame = 1;
                                    BallState = 0;
                                    Ball.setPosition(player.imX + player.imW - 5, player.imY - 8);

                                    ball_speedX = (202 -  player.imX - player.imW) / 4;
                                    ball_speedY = (193 - player.imY) / 4;

                                }

                            }
                        }

                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }



    }
//球的逻辑变换
    public void balllogic() {
        switch (BallState) {
            case 0://球在人物手中
                // Resting ball: plain cell 0. playerlogic picks the ball up only in this state.
                Ball.setimage(ball, 10, 9, false);
                Ball.frame = 0;
                break;
            case 1:
                Ball.setimage(ball, 10, 9, false);
                // Bouncing in hand, timed by ballsign, with a 7-pixel bounce.
                balljump(Ball, ballsign, 7);
                break;
            case 2://射击
                // The thrown ball flies 5 pixels a tick until it leaves the screen or is stopped.
                // Each tick it overlaps an enemy not in state 9, that enemy loses 2 life and goes
                // to state 4. An enemy with enemytemp below 3 lets it through with a 1-pixel push;
                // 3 or more stops it into a rebound.
                if (ballmove) {
                    Ball.nextframe();
                    if (ballway) {//向右运动
                        if (Ball.imX + Ball.imW - 5 < CanvasW) {
                            Ball.Move(5, 0);
                            for (int i = 0; i < enemyVt.size(); i++) {
                                Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
                                // Going right, the hit box starts 24 pixels into the 35-pixel
                                // image, at the ball's front.
                                if (enemy01.EnemyState != 9 && collision(Ball.imX + 24, Ball.imY + 8, 10, 5, enemy01.imX + 7, enemy01.imY + 20, 11, 8)) {
                                    if (enemy01.enemytemp < 3) {
                                        Ball.Move(1, 0);
                                    } else {
                                        BallState = 3;
                                    }
                                    enemy01.EnemyState = 4;
                                    enemy01.life_value -= 2;

                                }
                            }

                        } else {
                            BallState = 3;
                        }
                    } //向左运动
                    else {
                        if (Ball.imX > 0) {
                            Ball.Move(-5, 0);
                            for (int i = 0; i < enemyVt.size(); i++) {
                                Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
                                // Going left the ball's own imX is its front edge, so no 24 px
                                // offset is added. As going right, the extra 1 px makes it 6 px
                                // per tick while it overlaps an enemy.
                                if (enemy01.EnemyState != 9 && collision(Ball.imX, Ball.imY + 8, 10, 5, enemy01.imX + 15, enemy01.imY + 20, 11, 8)) {
                                    if (enemy01.enemytemp < 3) {
                                        Ball.Move(-1, 0);
                                    } else {
                                        BallState = 3;
                                    }
                                    enemy01.life_value -= 2;

                                    enemy01.EnemyState = 4;
                                }


                            }
                        } else {
                            BallState = 3;
                        }
                    }

                }
                break;
            case 3://弹地
                // Rebound: going right, the ball first jumps 35 pixels to where the old image's
                // front was. Then, in both directions, it bounces back against its travel.
                reboundStep++;
                Ball.setimage(ball, 10, 9, false);
                Ball.nextframe();
                if (ballway) {
                    if (reboundStep == 1) {
                        Ball.Move(35, 0);
                    }
                    // Over steps 1 to 10 it moves 50 pixels back and ends 15 pixels lower; step 11
                    // rests it.
                    ballrebound(Ball, reboundStep,-5, 5);

                } else {
                    ballrebound(Ball, reboundStep, 5, 5);
                }
                break;


            case 4://掉进去
                Ball.setimage(ball, 10, 9, false);
                drawenterball();
                break;
            case 5://掉出画面
                Ball.setimage(ball, 10, 9, false);
                drawnotball();
                break;
            case 6://挑跑
                rollTick++;
                Ball.setimage(ball, 10, 9, false);
                Ball.setimageArray(ballframe);
                Ball.nextframe();
                // The ball rolls away from the direction the player last faced for 9 ticks, then
                // returns to the "in hand" state and rollTick is reset for the next run.
                if (rollTick < 10) {
                    if (beforekey == -3) {
                        // Rolling right stops at the right edge of the map's visible part.
                        if (Ball.imX < CanvasW - Ball.imW - (map_im.getWidth() - map.width)) {
                            Ball.Move(4, 0);
                            if (Ball.imY + Ball.imH < CanvasH - 2) {
                                Ball.Move(0, 1);
                            }

                        }
                    }
                    if (beforekey == -4) {
                        if (Ball.imX > 0) {
                            Ball.Move(-4, 0);
                        }
                        if (Ball.imY + Ball.imH < CanvasH - 2) {
                            Ball.Move(0, 1);
                        }
                    }
                } else {
                    rollTick = 0;
                    BallState = 0;
                }
                break;
            case 7://自转
                System.out.println("*************8自转   "+Ball.frame);
                // Spinning ball beside the player, using 13 by 9 cells. Even ticks give cell 0,
                // multiples of 4 cell 1, and multiples of 12 cell 2, so Gamesign 2, 4, 6 and 12
                // show cells 0, 1, 0 and 2.
                Ball.setimage(rollingball, 13, 9, true);

                
                Ball.setPosition(player.imX - 4, player.imY + 13);
                if (Gamesign % 2 == 0) {
                    Ball.frame = 0;
                    if (Gamesign % 4 == 0) {
                        Ball.frame = 1;
                        if (Gamesign % 6 == 0) {
                            Ball.frame = 2;
                        }
                    }
                }
                break;
            case 8:
                // Scripted-shot ball, on the same Gamesign timeline as PlayerState 8. Tick 0 puts
                // it above the player, 1 to 4 move it up 10 and right 4 a tick, 8 to 12 show
                // effect cells 21 and 22 over the player, 13 to 15 drop it 3, and 19 returns it to
                // the map centre at rest.
                haveball = false;
                skilleffect = foundImage("skilleffect", skilleffect);
                switch (Gamesign) {
                    case 0:
                        Ball.setimage(ball, 10, 9, false);
                        Ball.setimageArray(ballframe);
                        Ball.setPosition(player.imX + 20, player.imY);

                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        Ball.Move(4, -10);
                        Ball.nextframe();
                    case 5:
                    case 6:
                    case 7:
                        break;
                    case 8:
                        Ball.setimage(skilleffect, skilleffect_array);
                    case 9:
                        Ball.frame = 21;
                        Ball.setPosition(player.imX + 15, player.imY - 20);
                        break;
                    case 10:
                    case 11:
                        Ball.frame = 22;
                        Ball.setPosition(player.imX + 15, player.imY - 20);
                        break;
                    case 12:
                        Ball.frame = 21;
                        Ball.setPosition(player.imX + 15, player.imY - 20);
                        break;
                    case 13:
                    case 14:
                    case 15:
                        Ball.Move(0, 3);
                        break;
                    case 16:
                    case 17:
                    case 18:
                        break;
                    case 19:
                        BallState = 0;
                        Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX-10, map.getImage().getHeight() / 2 + map.mapY + 60);
                        break;
                }
                break;

        }
    }

    /***************************************技能3的 效果**********/
    public void drawskill3effect_P1() {
        // Skill 3 effects on skillsign. A wind-up over the player uses cells 0 to 2 for ticks 0 to
        // 6 and hides at 7. Side flashes follow at 11 and 15, then the tall effect1 above from
        // tick 20 (17 facing left), before hiding and restoring the effect sheet at 27 (23).
        if (effectway) {
            switch (skillsign) {
                case 0:
                case 2:
                    effect.setPosition(player.imX - 15, player.imY);
                    effect.frame = 0;
                    break;
                case 3:
                case 4:
                    effect.setPosition(player.imX - 10, player.imY + 5);
                    effect.frame = 1;
                    break;
                case 5:
                case 6:
                    effect.setPosition(player.imX, player.imY + 10);
                    effect.frame = 2;
                    break;
                case 7:
                    isshoweffect = false;
                    break;
                case 11:
                    isshoweffect = true;

                    effect.frame = 3;
                    effect.setPosition(player.imX + player.imW, player.imY + 6);

                    break;
                case 15:
                    effect.frame = 9;
                    effect.setPosition(player.imX + player.imW, player.imY + 12);
                    break;
                case 20:
                    effect.setimage(effect1, effect1_array);
                    effect.frame = 2;
                    effect.setPosition(player.imX + player.imW - 5, player.imY - 150);
                    break;
                case 23:
                    effect.setPosition(player.imX + player.imW + 10, player.imY - 150);
                    effect.frame = 1;
                    break;
                case 27:
                    isshoweffect = false;
                    effect.setimage(skilleffect, skilleffect_array);
                    break;


            }
        } else {
            switch (skillsign) {
                case 1:
                case 2:
                    effect.setPosition(player.imX - 7, player.imY);

                    effect.frame = 0;
                    break;
                case 3:
                case 4:
                    effect.setPosition(player.imX + 5, player.imY + 5);

                    effect.frame = 1;
                    break;
                case 5:
                case 6:
                    effect.setPosition(player.imX + 18, player.imY + 12);
                    effect.frame = 2;
                    break;
                case 7:
                    isshoweffect = false;
                    break;
                case 11:

                    isshoweffect = true;
                    effect.frame = 8;

                    effect.setPosition(player.imX - 32, player.imY + 6);
                    break;
                case 15:
                    effect.frame = 10;
                    effect.setPosition(player.imX - 32, player.imY + 12);
                    break;
                case 17:
                    effect.setimage(effect1, effect1_array);
                    effect.frame = 2;
                    effect.setPosition(player.imX - 20, player.imY - 150);
                    break;
                case 20:
                    effect.setPosition(player.imX - 10, player.imY - 150);
                    effect.frame = 1;
                    break;
                case 23:
                    isshoweffect = false;
                    effect.setimage(skilleffect, skilleffect_array);
                    break;
            }

        }
    }

	/**
	 * Skill 2 effects: the same wind-up, then the tall column above the player at ticks 8 to 11
	 * and a side flash at 14. After that the effect blinks off and on at 15, 17, 19 and 21, and
	 * goes off at 30.
	 */
	public void drawskill2effect_P1()
	{
		if (effectway)
		{
			switch (skillsign)
			{
			case 0:
			case 2:
				effect.setPosition(player.imX - 15, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX - 10, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX, player.imY + 10);
				effect.frame = 2;
				break;
			case 8:
			case 9:
				effect.setimage(effect1, effect1_array);
				effect.setPosition(player.imX + player.imW + 10,
						player.imY - 150);
				effect.frame = 0;
				break;

			case 10:
			case 11:
				effect.frame = 1;
				break;
			case 14:
				effect.setimage(skilleffect, skilleffect_array);
				effect.setPosition(player.imX + player.imW + 10, player.imY + 2);
				effect.frame = 19;
				break;
			case 15:
				isshoweffect = false;
				break;

			case 17:
				isshoweffect = true;
				break;
			case 19:
				isshoweffect = false;
				break;
			case 21:
				isshoweffect = true;
				break;
			case 30:
				isshoweffect = false;
				break;
			}

		} else
		{
			switch (skillsign)
			{
			case 1:
			case 2:
				effect.setPosition(player.imX - 7, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX + 5, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX + 18, player.imY + 12);
				effect.frame = 2;
				break;
			case 8:
			case 9:
				effect.setimage(effect1, effect1_array);
				effect.setPosition(player.imX - 25, player.imY - 150);
				effect.frame = 0;
				break;
			case 10:
			case 11:
				effect.setPosition(player.imX - 18, player.imY - 150);
				effect.frame = 1;

				break;
			case 14:
				effect.setimage(skilleffect, skilleffect_array);
				effect.setPosition(player.imX - 22, player.imY + 2);
				effect.frame = 20;
				break;
			case 15:
				isshoweffect = false;
				break;
			case 17:
				isshoweffect = true;
				break;
			case 19:
				isshoweffect = false;
				break;
			case 21:
				isshoweffect = true;
				break;
			case 30:
				isshoweffect = false;
				break;
			}

		}

	}

	/**
	 * Skill 1 effects: the wind-up, then side flashes on at ticks 9 to 12 and 17 to 18, hidden in
	 * between and after 21. Side and cell follow the facing.
	 */
	public void drawskill1effect_P1()
	{
		if (effectway)
		{
			switch (skillsign)
			{

			case 0:
			case 2:
				effect.setPosition(player.imX - 15, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX - 10, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX, player.imY + 10);
				effect.frame = 2;
				break;
			case 7:
			case 8:
				isshoweffect = false;
				break;
			case 9:
			case 12:
				isshoweffect = true;
				effect.setPosition(player.imX + 25, player.imY + 15);
				effect.frame = 13;
				break;
			case 13:
			case 14:
				isshoweffect = false;
				break;
			case 17:
			case 18:
				isshoweffect = true;
				effect.setPosition(player.imX + 40, player.imY + 10);
				effect.frame = 11;
				break;
			case 21:
				isshoweffect = false;
				break;
			}

		} else
		{

			switch (skillsign)
			{

			case 1:
			case 2:
				effect.setPosition(player.imX - 7, player.imY);
				effect.frame = 0;
				break;
			case 3:
			case 4:
				effect.setPosition(player.imX + 2, player.imY + 5);
				effect.frame = 1;
				break;
			case 5:
			case 6:
				effect.setPosition(player.imX + 8, player.imY + 12);
				effect.frame = 2;
				break;
			case 7:
			case 8:
				isshoweffect = false;
				break;
			case 9:
			case 12:
				isshoweffect = true;
				effect.setPosition(player.imX - 17, player.imY + 10);
				effect.frame = 18;
				break;
			case 13:
			case 14:
				isshoweffect = false;
				break;
			case 17:
			case 18:
				isshoweffect = true;
				effect.setPosition(player.imX - 30, player.imY + 10);
				effect.frame = 12;
				break;
			case 21:
				isshoweffect = false;
				break;
			}

		}

	}

	/**
	 * First character's attack, timed on Gamesign. Tick 0 hops 4 up and falls through to 1; ticks
	 * 0 and 1 show cell keytemp * 2 and lunge 3 pixels. Ticks 2 and 3 show keytemp * 2 + 1 and
	 * test hits. Tick 4 lands and finishes. Step 2 therefore uses cells 4 and 5.
	 */
	public void commonfire_P1()
	{

		switch (Gamesign)
		{
		case 0:
			player.Move(0, -4);
		case 1:
			player.setframe(keytemp * 2);
			mapMove(3);
			break;

		case 2:
		case 3:
			player.setframe(keytemp * 2 + 1);
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 5 && !e.invincibility)
					fireCollision_P1(e);
			}

			break;
		case 4:
			player.Move(0, 4);
			finshfire = true;
			finshskillfire = true;
			lock_key = false;
			playerresume();

		}
	}

	/**
	 * Second character's attack: three cells per step, keytemp * 3 to keytemp * 3 + 2, lunging 2
	 * pixels every tick up to 7. Hits are tested on ticks 4 to 7 with a box for each step, and
	 * tick 8 finishes.
	 */
	public void commonfire_P2()
	{

		switch (Gamesign)
		{
		case 0:
		case 1:
			player.setframe(keytemp * 3);
			mapMove(2);
			break;
		case 2:
		case 3:
			player.setframe(keytemp * 3 + 1);

			mapMove(2);
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			player.setframe(keytemp * 3 + 2);

			mapMove(2);
			if (keytemp == 0)
			{

				for (int i = 0; i < enemyVt.size(); i++)
				{
					Enemy e = (Enemy) enemyVt.elementAt(i);
					if (e.EnemyState != 5 && !e.invincibility)
						fiercollision_P2(e, 17, 16, 16, 5, 0, 15);
				}
			}
			if (keytemp == 1)
			{

				for (int i = 0; i < enemyVt.size(); i++)
				{
					Enemy e = (Enemy) enemyVt.elementAt(i);
					// The second step tests every enemy not in state 5, without the first step's
					// invincibility check.
					if (e.EnemyState != 5)
						fiercollision_P2(e, 20, 16, 34, 5, -2, 16);
				}
			}
			break;
		case 8:
			finshfire = true;
			finshskillfire = true;
			lock_key = false;
			playerresume();
			break;
		}
	}

	/**
	 * Plain variant of show_str: no outline, and a fixed 20-pixel line pitch.
	 */
	public void show_str(Graphics g, String str, int gamesign, int col, int x,
			int y, int speed)
	{
		int temp = gamesign / speed;
		int temp1[] = new int[str.length() / col + 1];
		if (temp > str.length())
			temp = str.length();
		for (int i = 0; i < temp / col; i++)
			temp1[i] = col;
		if (temp / col < temp1.length)
			temp1[temp / col] = temp % col;
		else if (temp % col <= str.length() % col)
			temp1[temp / col] = temp % col;

		for (int i = 0; i <= temp / col; i++)
		{
			g.drawSubstring(str, i * col, temp1[i], x, y + i * 20, 0);
		}

	}

	public void presslevel()
	{

		// The level advances only when both the kill target and the ball-entry target are met.
		// After the third level the count starts over at the first.
		if (enemydiedata >= dieenemydata && enterballdata >= success)
		{
			level++;
			if (level > 2) level = 0;

			// The level-passed screen (17) hands over to loading after 50 frames, and loading
			// builds the new level.
			GameState = 17;
			Gamesign = 0;

		}

	}

	/**
	 * Player state machine, run once per play tick. Each state advances its own timeline and
	 * returns to idle through playerresume.
	 */
	public void playerlogic()
	{
		switch (PlayerState)
		{
		case 0:
		case 1:
			// Any held key except fire starts walking, with or without the ball, unless keys are
			// locked.
			if (key != 0 && key != -5 && !lock_key)
			{
				if (haveball)
					PlayerState = 2;
				else
					PlayerState = 1;
			}

			// Touching a resting ball picks it up. The player stands with it (9), the ball starts
			// bouncing (1) from the hand on the facing side, and the route hint hides.
			if (ball_player_collision(Ball, player) && BallState == 0)
			{
				PlayerState = 9;
				haveball = true;
				BallState = 1;
				Gamesign = 0;
				ballsign = 0;
				Ball.frame = 3;
				Ball.tempframe = 0;
				showballway = false;
				if (beforekey == -4)
					Ball.setPosition(player.imX + player.imW / 2 - 10, player.imY
							+ player.imH / 2);
				if (beforekey == -3)

					Ball.setPosition(player.imX + player.imW / 2, player.imY
							+ player.imH / 2);
			}
			if (!haveball)
				if (beforekey == -3)
					player.setimageArray(player.Leftwalk1_array);
				else if (beforekey == -4)
					player.setimageArray(player.Rightwalk1_array);
			break;
		// Carrying: the walk cells follow the facing.
		case 2:
			if (key != 0 && key != -5 && !lock_key)
			{
				if (haveball)
					PlayerState = 2;
				else
					PlayerState = 1;

			}
			if (beforekey == -3)
				player.setimageArray(player.Leftwalk2_array);
			else if (beforekey == -4)
				player.setimageArray(player.Rightwalk2_array);
			break;
		case 3:
			if (!chooseSprite)
				commonfire_P1();
			else
				commonfire_P2();

			break;
		case 4:
			// Short knockback: the player is pushed 1 px per tick and recovers once bruiseTick
			// passes 4, which takes 5 ticks. Any held ball is dropped as BallState 6.
			bruiseTick++;
			lock_key = true;
			finshfire = true;
			if (haveball)
			{
				BallState = 6;
				haveball = false;
			}
			player.setimage(playerbruise, playerbruise.getWidth() / 2,
					playerbruise.getHeight() / 4, true);
			// bruiseWay true pushes the player right while facing left; false does the opposite.
			if (bruiseWay)
			{
				player.frame = 4;
				beforekey = -3;
				player.imX++;

			} else
			{
				player.imX--;
				player.frame = 0;
				beforekey = -4;
			}

			if (bruiseTick > 4)
			{
				bruiseTick = 0;
				lock_key = false;
				playerresume();
			}
			break;
		// Strike skills make the player invincible until they end. The second character's skill 3
		// reuses the skill 1 effect timeline.
		case 5:
			playerinvincibility = true;
			if (!chooseSprite)
			{
				drawskill1effect_P1();
				drawskill1_P1();
			} else
			{
				drawskill1effect_P2();
				drawskill1_P2();
			}
			break;
		case 6:
			playerinvincibility = true;
			if (!chooseSprite)
			{
				drawskill2effect_P1();
				drawskill2_P1();
			} else
			{
				drawskill2effect_P2();
				drawskill2_P2();
			}
			break;
		case 7:
			playerinvincibility = true;
			if (!chooseSprite)
			{
				drawskill3effect_P1();
				drawskill3_P1();
			} else
			{
				drawskill1effect_P2();
				drawskill3_P2();
			}

			break;
		case 8:
			// Scripted shot on Gamesign. Tick 0 puts the player by the basket. Ticks 1 to 4 rise
			// 15 a tick; 5 to 10 come down 50 pixels while moving 20 right. Tick 12 snaps to the
			// rim, 13 to 18 shake map and player by 2 pixels, and 19 scores a ball, fills the
			// charge and resets.
			switch (Gamesign)
			{
			case 0:
				player.setPosition(398 + map.mapX - player.imW + 10, 104 + map.mapY
						+ 79);
				break;
			case 1:
				player.setimage(fireball_im, fireball_array);
				player.setimageArray(skillball);
			case 2:
				player.nextframe();
				player.Move(0, -15);
				break;
			case 3:
			case 4:
				player.nextframe();
				player.Move(2, -15);
				break;
			case 5:
			case 6:
				player.nextframe();
				player.Move(4, 10);
				break;
			case 7:
			case 8:
				player.nextframe();
				player.Move(4, 10);
				break;
			case 9:
			case 10:
				player.frame = 4;
				player.Move(2, 5);
				break;
			case 11:
				player.Move(0, 0);
				break;
			case 12:

				player.setPosition(425 + map.mapX - player.imW + 10, 94 + map.mapY
						+ 79);

				break;
			case 13:
				map.move(0, 2);
				player.Move(0, 2);
				break;
			case 14:
				map.move(0, -2);
				player.Move(0, -2);
				break;

			case 15:
				map.move(0, 2);
				player.Move(0, 2);
				break;
			case 16:
				map.move(0, -2);
				player.Move(0, -2);
				break;
			case 17:

				map.move(0, 2);
				player.Move(0, 2);
				break;

			case 18:
				map.move(0, -2);
				player.Move(0, -2);
				break;
			case 19:
				haveball = false;
				lock_key = false;
				player.setPosition(420 + map.mapX - player.imW + 10, 110 + map.mapY
						+ 79);
				player.skill_value = player.maxskill_value;
				playerresume();
				enterballdata++;
				showballway = true;
				break;
			}
			break;
		case 9:
			// Standing with the ball: any key returns to carrying, and the bounce cell steps every
			// third tick.
			if (key != 0 && haveball)
			{
				PlayerState = 2;
			}
			if (PlayerState == 9 && haveball
					&& Gamesign % 3 == 0)
				player.nextframe();
			if (beforekey == -3)
				player.setimageArray(player.Leftpausewalk2);
			else if (beforekey == -4)
				player.setimageArray(player.Rightpausewalk2);
			break;
		case 10:
			fireball_AI(player, fireball);

			break;
		// Throw pose: cell 0 for ticks 0 and 1, cell 1 for ticks 2 to 4, and back to idle at 5.
		case 11:
			switch (Gamesign)
			{
			case 0:
			case 1:
				player.setframe(0);
				break;
			case 2:

			case 3:
			case 4:
				player.setframe(1);
				break;
			case 5:

				lock_key = false;
				playerresume();
				break;
			}

			break;
		case 12:
			// Long knockdown, counted by bruiseTick. Ticks 1 and 2 slide 2 px. Tick 3 drops 5 px and
			// falls through to tick 4 to show the downed frame. Tick 25 lifts the 5 px back, and
			// recovery comes once bruiseTick passes 27.
			bruiseTick++;
			lock_key = true;
			finshfire = true;
			if (haveball)
			{
				BallState = 6;
				haveball = false;
			}
			player.setimage(playerbruise, playerbruise.getWidth() / 2,
					playerbruise.getHeight() / 4, true);
			// Facing is set the way the player falls. From tick 3 the downed cell also sets the
			// shadow to cell 0, which is restored to cell 1 on recovery.
			if (bruiseWay)
			{

				switch (bruiseTick)
				{
				case 1:
				case 2:
					player.frame = 5;
					player.Move(2, 0);
					break;
				case 3:
					player.Move(0, 5);
				case 4:
					playerinvincibility = true;
					player.frame = 6;
					player.shadow.frame = 0;
					break;
				case 25:
					player.Move(0, -5);
					player.frame = 7;
					break;

				}
				beforekey = -3;

			} else
			{
				switch (bruiseTick)
				{
				case 1:
				case 2:
					player.frame = 1;
					player.Move(-2, 0);
					break;
				case 3:
					player.Move(0, 5);
				case 4:
					playerinvincibility = true;
					player.frame = 2;
					player.shadow.frame = 0;
					break;
				case 25:
					player.Move(0, -5);
					player.frame = 3;
					break;

				}

				beforekey = -4;
			}

			if (bruiseTick > 27)
			{
				bruiseTick = 0;
				lock_key = false;
				player.shadow.frame = 1;
				playerresume();
			}
			break;
		case 13:
			// Waiting for digits. The effect cycles with tempsign, showing cells 0 to 2 on ticks 1
			// to 6 and hidden until tempsign wraps after 15, while the player holds the ball pose.
			tempsign++;
			skilleffect = foundImage("skilleffect", skilleffect);
			if (effect == null)
				effect = new Frame(skilleffect, skilleffect_array);
			effect.setimage(skilleffect, skilleffect_array);
			switch (tempsign)
			{
			case 1:
				isshoweffect = true;
			case 2:
				effect.frame = 0;
				effect.setPosition(player.imX - 18, player.imY - 2);
				break;
			case 3:
			case 4:
				effect.frame = 1;
				effect.setPosition(player.imX - 10, player.imY + 8);
				break;
			case 5:
			case 6:
				effect.frame = 2;
				effect.setPosition(player.imX - 2, player.imY + 12);
				break;
			case 7:
				isshoweffect = false;
				break;
			}
			if (tempsign > 15)
				tempsign = 0;
			player.setimage(ball_aggress, 28, 34, true);
			player.frame = 0;
			break;

		}

	}

	/**
	 * First character's skill 3, timed on skillsign. Ticks 7 to 12 dash 5 pixels a tick while
	 * hitting, 20, 21 and 23 hit in place, and 30 ends. Each hit tick takes 10 life from every
	 * touching enemy not in state 9.
	 */
	public void drawskill3_P1()
	{

		switch (skillsign)
		{

		case 1:
			player.setframe(0);
			break;
		case 7:
		case 8:
		case 9:
		case 10:
			player.setframe(1);
			mapMove(5);
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill3collision(e);
			}

			break;
		case 11:
		case 12:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill3collision(e);
			}
			mapMove(5);
			player.setframe(2);
			break;
		case 20:
		case 21:
		case 23:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill3collision(e);
			}
			break;
		case 30:

			lock_key = false;
			finshskillfire = true;
			finshfire = true;
			playerresume();
			break;

		}
	}

	/**
	 * Skill 2 hits on ticks 7, 11, 13, 15, 17, 19 and 21, alternating cells 2 and 3 and stepping 2
	 * pixels on 11, 15 and 19; tick 30 ends it.
	 */
	public void drawskill2_P1()
	{
		switch (skillsign)
		{
		case 1:
		case 6:
			player.setframe(0);
			break;
		case 7:
			player.setframe(1);
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			break;

		case 11:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(2);
			mapMove(2);
			break;
		case 13:

			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(3);

			break;
		case 15:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if (e.EnemyState != 9)
					skill2collision(e);

			}
			player.setframe(2);
			mapMove(2);
			break;
		case 17:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(3);

			break;
		case 19:
			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(2);
			mapMove(2);
			break;
		case 21:

			for (int i = 0; i < enemyVt.size(); i++)
			{
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if (e.EnemyState != 9)
					skill2collision(e);
			}
			player.setframe(3);

			break;
		case 30:
			finshskillfire = true;
			finshfire = true;
			lock_key = false;
			playerresume();
			break;

		}
	}

	/**
	 * A prop is taken when the lower half of the player touches it: its life and charge are added
	 * and it leaves propVt. The caller then moves past index i, so the prop that slides into that
	 * slot is checked on the next tick.
	 */
	public void propcollision(Prop p, int i)
	{
		if (collision(player.imX, player.imY + player.imH / 2, player.imW - 2,
				player.imH / 2, p.imX, p.imY, p.imW, p.imH))

		{
			player.addlift_value(p.lift);
			player.addskill_value(p.skill);
			p.setvisiable(false);
			propVt.removeElementAt(i);
		}

	}
	
	/**
	 * First character's skill 1, timed on skillsign, with fall-through moves of down 3, up 12, up
	 * 5, up 10, down 10, down 17 and up 3. These total 0, so the player lands where the skill
	 * began. Ticks 7 to 22 hit for 5 through skill1collision and 23 to 29 for 10 through
	 * skill1_1collision; tick 32 ends.
	 */
	public void drawskill1_P1() {
		switch (skillsign) {
		case 1:
			player.Move(0, 3);
		case 2:
		case 3:
		case 6:
			player.setframe(0);
			break;
		case 7:
			player.Move(0, -12);
		case 10:
		case 11:
		case 12:
			for(int i=0;i<enemyVt.size();i++){
				
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){	
				skill1collision(e);
				}
								
			}
			
			player.setframe(1);
			break;
		case 13:
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				
				if(e.EnemyState !=9){	
					skill1collision(e);	
				}
			
			}	
			player.setframe(2);
			break;

		case 15:
		case 16:
		case 17:
		case 18:
			for(int i=0;i<enemyVt.size();i++){
				
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
					skill1collision(e);
				}
			
			}
			mapMove(5);
			player.setframe(3);
			break;
		case 19:
			player.Move(0, -5);
		case 20:
			mapMove(5);
		case 21:
		case 22:
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);				
				if(e.EnemyState !=9){	
					skill1collision(e);
				}
			}
			player.setframe(4);
			break;
		case 23:
			player.Move(0, -10);
		case 24:
		case 25:
			for(int i=0;i<enemyVt.size();i++){	
			    Enemy e = (Enemy) enemyVt.elementAt(i);
			    if(e.EnemyState !=9){	
			    skill1_1collision(e);
			    }
			
			}	
			mapMove(10);
			player.setframe(5);
			break;
			
		case 26:
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1_1collision(e);
				}
			}
			player.Move(0, 10);
			mapMove(10);
			break;
		case 28:
		case 29:
			for(int i=0;i<enemyVt.size();i++){		
			    Enemy e = (Enemy) enemyVt.elementAt(i);
			    if(e.EnemyState !=9){	
			    skill1_1collision(e);
			    }
			
			}
			mapMove(5);
			player.setframe(4);
			break;
		case 30:
			player.Move(0, 17);
		case 31:
			player.setframe(0);
			break;
		case 32:
			player.Move(0, -3);
			playerresume();
			finshskillfire = true;
			finshfire = true;
			lock_key = false;
			
			break;
		}
	}
	
	/**
	 * Per-tick logic outside painting: the logo timer, the menu ball markers, and during play and
	 * digit entry the whole game update.
	 */
	public void Gameflow() {// 游戏流程
		switch (GameState) {
			case 7://开场
			{
				if (Gamesign == 75) {// 自动跳过
					GameState = 8;
					Gamesign = 0;
				}
			}
			break;
			case 8:
				{
					// Intro animation: both menu balls are reset to fixed spots and roll in place.
					Ball.setimage(ball, 10, 9, false);
					Ball.setimageArray(ballrun);
					Ball1.setimageArray(ballrun);
					Ball.nextframe();
					Ball1.nextframe();
					Ball.setPosition(50,170);
					Ball1.setPosition(50+MainMenu.getWidth()+18, 170);
				}
				break;
			case 1://游戏进行
			case 10:{
				// Nothing updates while the level dialog is open.
				if(!opendialog){
						
						playerlogic();//人物状态机
					
						Prop p = null;
						// A dead enemy goes to state 10. After more than 100 of its own ticks it
						// respawns through init, counts as a knockout, and leaves a random prop of
						// type 0 to 5 nine times out of ten.
						for(int i=0;i<enemyVt.size();i++){
							Enemy e = (Enemy) enemyVt.elementAt(i);
							if(e.life_value<=0){
								if(!isdieEnemy){
									e.enemysign = 0;
								}
								
								isdieEnemy = true;
								e.EnemyState = 10;
								if(e.enemysign>100){
									isdieEnemy=false;
									if(getRandom(0, 10)>0){
										p = new Prop(prop, prop_array,getRandom(0, 6));
										p.setMapPosition(e.imX-map.mapX+p.imW/2,e.imY-map.mapY+p.imH);
										propVt.addElement(p);
									}
									e.init();
									enemydiedata++;
								}
								
							}
							
							
						}
						// Basket zone: a 40 by 35 box at world (390, 199). Only there does
						// carrying the ball allow a skill shot.
						if(collision(player.imX, player.imY, player.imW, player.imH, 390+map.mapX, 120+map.mapY+79, 40, 35)){
							if(haveball){
								canskillball = true;
							}
						}else{
							canskillball = false;
						}
						// Walking, carrying and short knockback move horizontally by 4 pixels
						// through mapMove, except while up or down is held.
						switch(PlayerState){//接收按键进移动
						case 1:case 2:case 4:{
							if(key!=-1&&key!=50&&key!=-2&&key!=56){
								mapMove(4);
								
							}
						}break;
						}
					
						// Digit entry times out after numtime frames. The shot is dropped, the
						// ball rolls loose, the charge is emptied and keys unlock.
						if(Gamesign>numtime&&GameState==10){
							GameState = 1;
							playerresume();
							BallState = 6;
							player.skill_value = 0;
							Gamesign = 0;
							isshoweffect = false;
							canskillball = false;
							haveball = false;
							doskillball = false;
							lock_key = false;
							
							for(int i=0;i<tempnum.length;i++)tempnum[i]=0;
						}
						if(propVt.size()>0){
							for(int i=0;i<propVt.size();i++){
								Prop p1 = (Prop) propVt.elementAt(i);
								propcollision(p1, i);
								
								}
							}
						// Enemies stay frozen during digit entry.
						if(GameState!=10){
							for(int i=0;i<enemyVt.size();i++){
								
								Enemy e = (Enemy) enemyVt.elementAt(i);
								e.logic(skillsign, player, Ball, map);
								
								
							}
						}
						// Then come the ball, the level goal check and the end checks; ballsign
						// and enemycanball tick last.
						balllogic();
					  presslevel();//按键无效时间
					 Gameover();//游戏结束
				  ballsign++;
			      enemycanball--;
			  
					}
					
						
				}
				break;

	}
  }
	/**
	 * Second character's skill 3. It rises and falls in 5-pixel steps while dashing, with moves
	 * that total 0. Most ticks from 8 to 26 test skill1collision_P2 boxes, and tick 29 ends it.
	 */
	public void drawskill3_P2(){
		switch(skillsign){
		case 0:case 6:
			player.setframe(0);
			break;
		case 7:
			isshoweffect = false;
		case 8:case 9:
		   player.setframe(1);
		   mapMove(5);
		   player.Move(0, -5);
		   
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,18,24,0,24,18,5);
				}
			}
		break;
		case 10:case 11:case 12:
			 player.setframe(0);
			 player.Move(0, 5);
			 mapMove(5);
		break;
		case 13:case 14:case 15:case 16:case 17:case 18:
			player.setframe(2);
			mapMove(5);
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,14,24,0,24,16,5);
				}
			}
			player.Move(0, -5);
			break;
		
		case 20:case 21:
			player.setframe(3);						
			for(int i=0;i<enemyVt.size();i++){
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if(e.EnemyState !=9){
				skill1collision_P2(e,14,24,0,24,16,5);
				}
			}
			
			player.Move(0, 5);
			mapMove(2);
			break;
		
            case 22: case 23:
		  		player.setframe(4);
		  		
				for(int i=0;i<enemyVt.size();i++){

					Enemy e = (Enemy) enemyVt.elementAt(i);
					if(e.EnemyState !=9){
					skill1collision_P2(e,14,24,0,24,16,5);
					}
				}

				player.Move(0, 5);
				mapMove(2);
			break;
            case 25: case 26:
				player.setframe(5);
				
				for(int i=0;i<enemyVt.size();i++){
					Enemy e = (Enemy) enemyVt.elementAt(i);
					if(e.EnemyState !=9){
					skill1collision_P2(e,14,24,0,24,16,5);
					}
				}
				player.Move(0, 5);
				mapMove(2);
			break;
		  case 27:case 28:
			  player.setframe(0);
			    mapMove(2);
		   break;
		  case 29:
			  playerresume();
				finshskillfire = true;
				finshfire = true;
				lock_key = false;
		  break;
		
		}
	}
	/**
	 * Skill 2 effects for the second character: wind-up cells 0 to 2, then the tall effect1 column
	 * above the player from tick 17.
	 */
	public void drawskill2effect_P2(){
		if(effectway){
			switch(skillsign){
		    case 0:case 2:
		    	effect.setPosition(player.imX-10, player.imY);
		    	effect.frame = 0;
		    	break;
		    case 3:case 4:
		    	effect.setPosition(player.imX-5, player.imY+5);
		    	effect.frame = 1;
		    	break;
		    case 5:case 6:
		    	effect.setPosition(player.imX+8, player.imY+15);
		    	effect.frame = 2;
		    	break;
		    case 17:case 18:
		    	effect.setimage(effect1, effect1_array);
		    	effect.setPosition(player.imX+player.imW+10, player.imY-150);
		    	effect.frame = 0;
		    	break;
		    case 19:case 20:
		    	effect.frame = 1;
		    	break;
			}
		}else{
			switch(skillsign){
		case 1:case 2:
			effect.setPosition(player.imX-7, player.imY);
			effect.frame = 0;
		   break;
		case 3:case 4:
			effect.setPosition(player.imX+2, player.imY+5);
			effect.frame = 1;
			break;
		case 5:case 6:
			effect.setPosition(player.imX+8, player.imY+15);
			effect.frame = 2;
			break;
		case 17:case 18:
			effect.setimage(effect1, effect1_array);
			effect.setPosition(player.imX-20, player.imY-150);
			effect.frame = 0;
			break;
		case 19:case 20:
			effect.setPosition(player.imX-10, player.imY-150);
			effect.frame = 1;
			break;
			}
		}
	}
	/**
	 * Second character's skill 2: hits on ticks 7 and 8, 13 and 14, and 18 to 23, rising 30 pixels
	 * and falling 30 in 5-pixel steps; tick 30 ends it.
	 */
	public void drawskill2_P2(){
		switch(skillsign){
		case 0:case 6:
			player.setframe(0);
			
		break;
		case 7: 
			isshoweffect = false;
		case 8:
			player.setframe(1);
			player.Move(0, -5);
		    mapMove(5);
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if(e.EnemyState !=9){	
				skill1collision_P2(e,14,25,0,25,18,5);
				}
			}
			
		break;
		case 10: 
			
			player.Move(0, 10);
	        
		case 11:
			player.setframe(2);
		    
			
		break;
		case 13:case 14:
			player.setframe(3);
			
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);
			
				if(e.EnemyState !=9){	
				skill1collision_P2(e,17,18,0,18,25,5);
				}
			}
			
		break;
		case 16:case 17:
			player.setframe(0);
			mapMove(5);
			break;
		case 18:
			isshoweffect=true;
		case 19:case 20:case 21: 
			 
			player.setframe(4);
			player.Move(0, -5);
			mapMove(5);
			
			
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,22,25,-14,25,34,5);
				}
			}
			
			break;
		case 22:
		case 23: 
			isshoweffect=false;
			
			player.setframe(5);
			player.Move(0, 5);
			mapMove(3);
	

			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);
				if(e.EnemyState !=9){
				skill1collision_P2(e,18,19,0,19,33,5);
				}
			}
		break;
		case 28: case 29:
			player.Move(0, 5);
			mapMove(3);
			player.setframe(0);
		break;
		case 30:
			playerresume();
			finshskillfire = true;
			finshfire = true;
			lock_key = false;
		break;
			
		}
	}
	/**
	 * Only the wind-up cells 0 to 2, on ticks 1 to 6.
	 */
	public void drawskill1effect_P2(){
		if(effectway){
			switch(skillsign){
		case 1:case 2:
			effect.setPosition(player.imX-10, player.imY);
			effect.frame = 0;
			break;
		case 3:case 4:
			effect.setPosition(player.imX-5, player.imY+5);
			effect.frame = 1;
			break;
		case 5:case 6:
			effect.setPosition(player.imX+8, player.imY+15);
			effect.frame = 2;
			break;
			}
		}else{
			switch(skillsign){
		case 1:case 2:
			effect.setPosition(player.imX-7, player.imY);
			effect.frame = 0;
			break;
		case 3:case 4:
			effect.setPosition(player.imX+2, player.imY+5);
			effect.frame = 1;
			break;
		case 5:case 6:
			effect.setPosition(player.imX+8, player.imY+15);
			effect.frame = 2;
			break;	
			}
		}
	}
	
	/**
	 * Hit test for the second character's skills. Facing right, the box sits at (x1, y1) from the
	 * player; facing left, at (-x2, y2); both are w by h. A hit puts the enemy in state 6, sets
	 * enemyWay against the player's facing and takes 15 life.
	 */
	public void skill1collision_P2(Enemy enemy01,int x1,int y1,int x2,int y2,int w,int h){
		if(effectway){
			if (collision(player.imX+x1, player.imY+y1, w, h, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = false;
				enemy01.life_value-=15;
			}

		}else{
			if (collision(player.imX-x2, player.imY+y2, w, h, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = true;
				enemy01.life_value-=15;
			}
		}
	}
	/**
	 * Second character's skill 1: rises 30 pixels over ticks 15 to 20 and falls 30 over 25 to 32,
	 * testing hits on 7 and 8, 11 and 12, 15 to 18 and 25 to 30; tick 33 ends it.
	 */
	public void drawskill1_P2(){
		
		switch(skillsign){
		case 0:case 6:
			player.setframe(0);
		break;
			case 7:
				isshoweffect = false;
		case 8:
			player.setframe(1);
			
			
			for (int i = 0; i < enemyVt.size(); i++) {
				Enemy e = (Enemy) enemyVt.elementAt(i);

				if(e.EnemyState !=9){	
				skill1collision_P2(e,21,17,-2,17,26,5);
				}
			}
			mapMove(3);
		break;
			case 9:case 10:
				player.setframe(2);
				mapMove(3);
		break;
			case 11:case 12:
				player.setframe(3);
			
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,16,20,-2,20,32,5);
					}
				}			
		break;
			case 13: case 14:
				
				player.setframe(2);
					
				break;
			case 15: case 16:case 17:case 18:
				player.setframe(4);
				player.Move(0, -5);
				mapMove(2);
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,16,20,-2,20,32,5);
					}
				}
				break;
			case 19: case 20:
				player.setframe(5);
				player.Move(0, -5);
				mapMove(5);
				break;
			
			case 25: case 26:case 27:case 28:
				player.setframe(5);
				
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,21,17,-2,17,26,5);
					}
				}
				player.Move(0, 5);
				mapMove(3);
				break;
			case 29: case 30:
				player.setframe(4);
				
				for (int i = 0; i < enemyVt.size(); i++) {
					Enemy e = (Enemy) enemyVt.elementAt(i);

					if(e.EnemyState !=9){	
					skill1collision_P2(e,16,21,-2,21,23,5);
					}
				}
				mapMove(3);
				break;
			case 31: case 32:
				player.setframe(2);
				
				player.Move(0, 5);
				mapMove(3);
				break;
			case 33:
				playerresume();
				finshskillfire = true;
				finshfire = true;
				lock_key = false;
			break;
		}
	}
	
	/**
	 * Hit test for the second character's attack. imX and imY give the box offset when facing
	 * right, imX1 and imY1 when facing left, with an imW by imH box in both cases. A hit puts the
	 * enemy in state 5 with fixedly 3, takes 10 life and adds 5 charge.
	 */
	public void fiercollision_P2(Enemy enemy01,int imX,int imY,int imW,int imH,int imX1,int imY1) {// 普通攻击
		if(beforekey == -3){
			if (collision(player.imX+imX1, player.imY+imY1, imW, imH, enemy01.imX + 14, enemy01.imY + 14, 11, 5)) {
				enemy01.EnemyState = 5;
				enemy01.fixedly = 3;
				enemy01.enemyWay = true;
				player.addskill_value(5);
				enemy01.life_value-=10;// 伤害
			}
		}
		if(beforekey == -4){
			if (collision(player.imX+imX, player.imY+imY, imW, imH, enemy01.imX + 7, enemy01.imY + 14, 11, 5)) {
				enemy01.EnemyState = 5;
				enemy01.fixedly = 3;
				enemy01.enemyWay = false;
				player.addskill_value(5);
				enemy01.life_value-=10;// 伤害
			}
		}
		
	}
	/**
	 * Same effect for the first character, with fixed boxes: 14 by 5 at the player's left edge
	 * when facing left, or 24 by 5 starting 10 pixels in when facing right.
	 */
	public void fireCollision_P1(Enemy enemy01) {// 火碰撞
		if(beforekey == -3){
		if (collision(player.imX, player.imY+14, 14, 5, enemy01.imX + 14, enemy01.imY + 14, 11, 5)) {
			enemy01.EnemyState = 5;
			enemy01.fixedly = 3;
			enemy01.enemyWay = true;
			player.addskill_value(5);
			enemy01.life_value-=10;// 伤害
		}
		}
		if(beforekey == -4){
			if (collision(player.imX+10, player.imY+16, 24, 5, enemy01.imX + 7, enemy01.imY + 14, 11, 5)) {
				enemy01.EnemyState = 5;
				enemy01.fixedly = 3;
				enemy01.enemyWay = false;
				player.addskill_value(5);
				enemy01.life_value-=10;// 伤害
			}
			}
	}
	/**
	 * Lower hit box, 35 pixels down, for the last part of skill 1; 10 life per tick.
	 */
	public void skill1_1collision(Enemy enemy01) {
		if(effectway){
			if (collision(player.imX+5, player.imY+35, 45, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = false;
				enemy01.life_value-=10;
			}

		}else{
			if (collision(player.imX-20, player.imY+35, 40, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = true;
				enemy01.life_value-=10;
			}
		}
	}
	/**
	 * Skill 1 box 23 pixels down, 45 wide facing right and 40 facing left; 5 life per tick.
	 */
	public void skill1collision(Enemy enemy01) {
		if(effectway){
			if (collision(player.imX+5, player.imY+23, 45, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = false;
				enemy01.life_value-=5;
			}

		}else{
			if (collision(player.imX-20, player.imY+23, 40, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 6;
				enemy01.enemyWay = true;
				enemy01.life_value-=5;
			}
		}
	}
	/**
	 * Skill 3 box. A hit sets state 8, which draweffect marks, and takes 10 life; facing left, the
	 * box is only 14 pixels wide.
	 */
	public void skill3collision(Enemy enemy01) {
		if(effectway){
			if (collision(player.imX+5, player.imY+15, 35, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 8;
				enemy01.enemyWay = false;
				enemy01.life_value-=10;
			}

		}else{
			if (collision(player.imX-7, player.imY+15, 14, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 8;
				enemy01.enemyWay = true;
				enemy01.life_value-=10;
			}
		}
	}
	/**
	 * Skill 2 box. A hit sets state 7 and takes 10 life; facing right, the box starts 3 pixels
	 * inside the player's right edge.
	 */
	public void skill2collision(Enemy enemy01) {
		if (effectway) {
			if (collision(player.imX + player.imW - 3, player.imY + 14, 30, 5, enemy01.imX + 8, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 7;
				enemy01.enemyWay = false;
				enemy01.life_value-=10;
			}

		} else {
			if (collision(player.imX - 20, player.imY + 14, 30, 5, enemy01.imX + 15, enemy01.imY + 20, 9, 5)) {
				enemy01.EnemyState = 7;
				enemy01.enemyWay = true;
				enemy01.life_value-=10;
			}
		}
	}
	/**
	 * Axis-aligned overlap of two x, y, w, h boxes. Touching edges count, so (0, 0, 10, 10) and
	 * (10, 0, 5, 5) collide.
	 */
	public static boolean collision(int x, int y, int w, int h, int x1, int y1, int w1, int h1) {// 碰撞检测

		boolean bo = true;// 判断两个区域是否有重叠
		if ((x + w < x1) || (x > x1 + w1) || (y + h < y1) || (y > y1 + h1)) {
			bo = false;
		}
		return bo;
	}
	
	/**
	 * The caller counts the step. Steps
	 * 2-4 and 6 move the ball by (x, y), and step 5 moves it by (x, -y). Step 11 ends the rebound
	 * by setting BallState to 0. Steps above 11 do nothing.
	 */
	public void ballrebound(Frame ball,int step,int x,int y) {
		switch (step) {
			case 0:case 1:{
									
				ball.Move(x, 0);
					
			}
			break;
			case 2:case 3:case 4:{
				ball.Move(x, y);
			}
			break;
			case 5:{
				ball.Move(x, -y);
			}break;
			case 6:{
				ball.Move(x, y);
					
			}break;
			case 7:case 8:case 9:case 10:
			{
				ball.Move(x, 0);
			}break;
			// Resetting reboundStep lets the next rebound start again from step 1.
			case 11:{
				BallState = 0;
				reboundStep =0;
			}break;
		}
		
	}

    /**
     * Credits scroll up 10 px per frame inside the bottom third: line i is drawn at y = 320 + 15*i
     * - creditsScroll. Once it passes 340 (after 35 frames) it resets and the state moves to 26
     * if the purchase was completed, else 25.
     */
    public void drawPay(Graphics g) {
        g.drawImage(menusetting, 0, 0, 0);
        g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
        g.drawImage(menu2, 0, CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        g.setColor(0, 0, 0);

        // A black panel over the lower third, with a white top and side border; the clip keeps the
        // credits inside it.
        g.fillRect(0, 2*CanvasH/3, CanvasW, 2*CanvasH/3);
        g.setColor(255, 255, 255);
        g.fillRect(0, 2*CanvasH/3, CanvasW, 2);
        g.fillRect(0, 2*CanvasH/3, 2, 2*CanvasH/3);
        g.fillRect(CanvasW - 2, 2*CanvasH/3, 2, 2*CanvasH/3);
        g.setClip(0, 2*CanvasH/3, CanvasW, 2*CanvasH/3);
        g.setColor(255, 255, 255);
        g.setFont(sf);

        for (int i = 0; i < str.length; i++) {


            g.drawString(str[i], CanvasW / 2 - sf.stringWidth(str[i]) / 2,
                    320 + i * 15 - creditsScroll, 0);
        }
        creditsScroll += 10;
        if (creditsScroll > 340) {
            creditsScroll = 0;

            if (OncePlay == false) {
                GameState = 25;
            } else {
                GameState = 26;
            }

        }
    }

    /**
     * Menu background art, shared by the main menu and the credits.
     */
    public void drawMenu1(Graphics g) {
        g.drawImage(menusetting, 0, 0, 0);
        g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
        g.drawImage(menu2, 0, CanvasH, Graphics.BOTTOM | Graphics.LEFT);
    }

    /**
     * First-pay prompt; its -6 and -7 keys are handled in keyPressed under state 25.
     */
    public void drawPay1(Graphics g) {
        String[] arr = {"亲爱的玩家,谢谢", "支持正版手机游", "戏,初次进入游戏", "您只需连续发送3", "条短信(1元/条)", "就可以继续后面的", "游戏,是否发送?"};
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setColor(0xff0000);

        for (int i = 0; i < arr.length; i++) {
            g.drawString(arr[i], 70, 100 + i * 20, 0);
        }
        g.drawString("确定", 3, CanvasH - 20, 0);
        g.drawString("取消", CanvasW - 30, CanvasH - 20, 0);
    }

    /**
     * Intro animation on Gamesign. menu1 shows until frame 26, and menu3 slides in from the right
     * 10 pixels a frame until 16. Frames 22 to 25 flash white, and at 26 the title and art appear
     * and the credits screen (24) takes over.
     */
    public void drawStarFrame(Graphics g) {
        g.drawImage(menusetting, 0, 0, 0);
        if (Gamesign < 26) {
            g.drawImage(menu1, 0, CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        }

        if (Gamesign < 16) {
            g.drawImage(menu3, CanvasW - 10 * Gamesign, CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        } else {
            g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (Gamesign > 16) {
            if (Gamesign > 21) {
                if (Gamesign < 26) {
                    g.setColor(0xffffff);
                    g.fillRect(0, 0, CanvasW, CanvasH);
                }
                if (Gamesign >= 26) {
                    GameState = 24;
                    g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
                    g.drawImage(menu2, 0, CanvasH, Graphics.BOTTOM | Graphics.LEFT);
                }
            }
        }
    }

    private void menuUserCancel(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);//删除旧的信息

        g.setColor(0xffffff);
        g.drawString("用户取消发送", CanvasW / 2, CanvasH / 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }

    /**
     * 发送成功的画面显示
     */
    private void menuSendSuccess(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);//删除旧的信息
        g.setColor(0xffffff);
        g.drawString("发送成功", CanvasW / 2, CanvasH / 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }
    /**
     * 发送失败的画面显示
     */
    private void menuSendFail(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);//删除旧的信息
        g.setColor(0xffffff);
        g.drawString("发送失败", CanvasW / 2, 10, Graphics.TOP | Graphics.HCENTER);

        // strContent must have been set by the pay method that chose this screen.
        for (int i = 0; i < strContent.length; i++) {
            g.drawString(strContent[i], 10, 26 + i * 16, 0);
        }
        g.drawString("更多", 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }


    private void menuSendFailMore(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, CanvasW, CanvasH);//删除旧的信息
        g.setColor(0xffffff);
        g.drawString("发送更多", CanvasW / 2, 10, Graphics.TOP | Graphics.HCENTER);

        // Shows iMaxLinePerPage lines starting at iCurrLine. With the page equal to the whole list
        // and iCurrLine at 0, the list fits exactly.
        for (int i = 0; i < iMaxLinePerPage; i++) {
            g.drawString(strContent[i + iCurrLine], 10, 26 + i * 16, 0);
        }
        g.drawString("上/下", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }

    /**
     * Unlock payment, run off the game thread. State 0 blanks the screen and ignores keys while it
     * sends. Failure (-1 or 2) lists the failure text (55), and cancel (1) shows 54. Success (0)
     * lowers e and returns to the prompt, until the third success sets OncePlay and opens the
     * menu.
     */
    final void runPay() {
        GameState = 0;
        System.out.println("in run");
        byte send = msgPay.payOneYuan((byte) 12);
        switch (send) {
            case -1:
            case 2:
                iCurrLine = 0;
                GameState = 55;
                strContent = MsgPay.strPayFail;
                System.out.println("send SEND_FAIL");
                break;
            case 0:

                e--;
                if (e <= 0) {
                    GameState = 26;
                    // OncePlay reaches record 1 only through the menu's exit item.
                    OncePlay = true;
                } else {
                    GameState = 25;
                }

                System.out.println("send SENsD_SUCCESS");
                break;
            case 1:
                GameState = 54;
                System.out.println("send SEND_USERCANCLE");
                break;
        }
        System.out.println("Pay finish");
    }

    /**
     * Shop payment. Success grants the selected skill and returns to the screen the shop was
     * opened from; failure and cancel show 31 and 33.
     */
    final void runPay1() {
        System.out.println("in run");
        byte send = msgPay.payOneYuan((byte) 12);
        switch (send) {
            case -1:
            case 2:
                iCurrLine = 0;
                GameState = 31;
                strContent = MsgPay.strPayFail;
                System.out.println("send SEND_FAIL");
                break;
            case 0:
                PropKey(g_nShopbtX, g_nShopbtY);

                GameState = (byte) GameStatetemp;
                System.out.println("send SEND_SUCCESS");
                break;
            case 1:
                GameState = 33;
                System.out.println("send SEND_USERCANCLE");
                break;
        }
        System.out.println("Pay finish");
        repaint();
    }

    /**
     * Revive payment. Each success lowers k, and the screen stays on the revive prompt until the
     * second success. That success restores life 1000 and charge 600, refills k to 2 and resumes
     * play.
     */
    final void runPayfuhuo() {
        System.out.println("in run");
        byte send = msgPay.payOneYuan((byte) 12);
        switch (send) {
            case -1:
            case 2:
                iCurrLine = 0;
                GameState = 58;
                strContent = MsgPay.strPayFail;
                System.out.println("send SEND_FAIL");
                break;
            case 0:
                k--;
                if (k <= 0) {
                    k = 2;
                    player.life_value = 1000;
                    player.skill_value = 600;
                    GameState = 1;

                }


                System.out.println("send SEND_SUCCESS");
                break;
            case 1:
                GameState = 57;
                System.out.println("send SEND_USERCANCLE");
                break;
        }
        System.out.println("Pay finish");
        repaint();
    }

    /**
     * Power payment. Every outcome returns to play, and only success sets the charge to 600.
     */
    final void runPayPower() {
        System.out.println("in run");
        byte send = msgPay.payOneYuan((byte) 12);
        switch (send) {
            case -1:
            case 2:
                iCurrLine = 0;
                GameState = 1;
                strContent = MsgPay.strPayFail;
                System.out.println("send SEND_FAIL");
                break;
            case 0:
                player.skill_value = 600;

                GameState = 1;
                System.out.println("send SEND_SUCCESS");
                break;
            case 1:
                GameState = 1;
                System.out.println("send SEND_USERCANCLE");
                break;
        }
        System.out.println("Pay finish");
        repaint();
    }

    /**
     * Marks the skill at the given shop cell as owned; cells outside the 3 by 2 grid change
     * nothing. The flag stays in memory until the menu's exit item saves it.
     */
    public void PropKey(byte x, byte y) {
       
        if (x == 0 && y == 0) {  //魔魔技能
            momojineng1 = true;
          
        } else if (x == 1 && y == 0) {
            momojineng2 = true;
           
        } else if (x == 2 && y == 0) {
            momojineng3 = true;
          
        } else if (x == 0 && y == 1) {
            xiaoxiangjineng1 = true;
          
        } else if (x == 1 && y == 1) {
            xiaoxiangjineng2 = true;
           
        } else if (x == 2 && y == 1) {
            xiaoxiangjineng3 = true;
          
        }
    }

    /**
     * Reports the owned flag of the given shop cell, and false for a cell outside the grid.
     */
    public boolean PropHave(byte x, byte y) {
        boolean e=false;

        if (x == 0 && y == 0) {
            if (momojineng1) {
                e=true;
            } else {
                e=false;
            }

        } else if (x == 1 && y == 0) {
            if (momojineng2) {
                e=true;
            } else {
                e=false;
            }

        } else if (x == 2 && y == 0) {
            if (momojineng3) {
                e=true;
            } else {
                e=false;
            }

        } else if (x == 0 && y == 1) {
            if (xiaoxiangjineng1) {
                e=true;
            } else {
                e=false;
            }

        } else if (x == 1 && y == 1) {
            if (xiaoxiangjineng2) {
                e=true;
            } else {
                e=false;
            }

        } else if (x == 2 && y == 1) {
            if (xiaoxiangjineng3) {
                 e=true;
            } else {
                e=false;
            }

        }
        return e;
    }

    /**
     * The not-bought message, centred horizontally at mid-screen height, drawn for as long as
     * g_BNoJiNeng stays set.
     */
    public void drawNoJiNeng(Graphics g) {
        g.setFont(sf);
        g.setColor(255, 255, 255);
        String arr = "还未购买此技能";
        g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
    }

    /**
     * Revive prompt asking for two messages; its keys are handled in keyPressed under state 56.
     */
    public void drawFuhuo(Graphics g) {
        g.setFont(sf);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setColor(0x0fff0000);
        String arr0 = "连续发送2条短信";
        String arr = "原地复活(1元/条)";

        g.drawString(arr0, CanvasW / 2 - sf.stringWidth(arr0) / 2, CanvasH / 2 - 20, 0);
        g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
        g.drawString("确定", 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);

    }

    /**
     * Power prompt, drawn over the black frame paint has already cleared; -6 pays and -7 returns
     * to play.
     */
    public void drawPayPower(Graphics g) {
        g.setFont(sf);
        g.setColor(0x0fff0000);
        String arr = "发送短信获得能量(1元/条)";
        g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
        g.drawString("确定", 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);

    }

    /**
     * Buy confirmation. An unowned skill gets the offer to buy; an owned one shows only that it is
     * owned and a back label, matching keyPressed, which then ignores -6.
     */
    public void drawPaytishi(Graphics g) {

        g.setFont(sf);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setColor(0x0fff0000);
        if (PropHave(g_nShopbtX, g_nShopbtY) == false) {
            String arr0 = "发送1条短信";
            String arr = "获得此技能(1元/条)";
            g.drawString(arr0, CanvasW / 2 - sf.stringWidth(arr0) / 2, CanvasH / 2 - 20, 0);
            g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
            g.drawString("确定", 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);
        } else {
            String arr1 = "你已经拥有此技能";
            g.drawString(arr1, CanvasW / 2 - sf.stringWidth(arr1) / 2, CanvasH / 2, 0);
            g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);
        }


    }

    /**
     * One tick per pass: read keys in play, update, paint synchronously (serviceRepaints waits for
     * paint, which also bumps the counters), free memory, then sleep the rest of Gamesleep. A 25
     * ms tick at Gamesleep 60 sleeps 35 ms; a tick longer than 60 ms does not sleep at all.
     */
    public void run() {
        while (isrun) {
            time = System.currentTimeMillis();

            if (GameState == 1) {
                input();
            }

            Gameflow();
            this.repaint(0, 0, CanvasW, CanvasH);
            this.serviceRepaints();
            gamegc();
            lasttime = System.currentTimeMillis();
            if (Gamesleep > lasttime - time) {
                try {
                    Thread.sleep(Gamesleep - (lasttime - time));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
