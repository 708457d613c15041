import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {
    // 画布宽高
    public static int CanvasW = 240;
    public static int CanvasH = 320;
    
    /**
     * Handset name as a plain string. Nothing shown here checks it against the key codes below.
     */
    public String JiXing = "NOKIA";  // 手机型号
    
    public  boolean RightMenu = false;
    /**
     * MIDP defines no negative key codes, so these left, right, up, down, fire and soft-key values
     * are handset-specific; keys only match on handsets that report these same codes.
     */
    static final int keyLeft = -3;             //左
    static final int keyRight = -4;                //右
    static final int keyUp = -1;   //上
    static final int keyDown = -2; //下
    /**
     * Soft keys: -6 is the left one and -7 the right one under the same handset-specific layout.
     */
    static final int keyZuo = -6;
    static final int keyYou = -7;     //左右键
    
    /**
     * These codes equal the character codes of '0' to '9' (48 to 57), the same values as
     * Canvas.KEY_NUM0 to KEY_NUM9, so they work on any MIDP handset.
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
    static final int keyFire = -5;         //确认 
    /**
     * 42 is the code of '*', the same as Canvas.KEY_STAR.
     */
    static final int keyxing = 42;
    /**
     * 35 is the code of '#', the same as Canvas.KEY_POUND.
     */
    static final int keyjin = 35;

    //对话框变量//
    public  int dialogcount; //按键翻对话
    public  int[][] ringdata; 
    
    public int enemycanball;
    public  boolean playerdie;
    long Timecount;
    
    public  boolean opendialog; //对话开关
    
    /**
     * Holds the current screen. It is a byte so it can be compared directly with the final byte
     * state codes below.
     */
    byte GameState;// 界面状态
    public  byte level;
    /**
     * Blank finals: every constructor must assign each of these state codes exactly once, or the
     * class will not compile. Being bytes, each value must fit in -128..127.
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
    public int success;///记录对话下一条显示内容的
    public int dieenemydata;
    public  boolean sound;
    public  int GamePlan;
    public  boolean isloadimage;
    public  int Rmsid;
    public  boolean isrun;
    public  int GameStatetemp;
    ////////////////////球的飞行方式///
    public  boolean fireballway;  // 真 飞行中 / 假 手动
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
    
    public String[] dialogstr;
    public int[] train;
    public String[] gamestr_P1;
    public String[] gamestr_P2;
    public String[] gamestr1;
    public String[][] gamestr;
    public int dialogNum;
    public boolean finshdialog;
    private String[] str;
  
    public  int key;//key数据
    private int Gamesleep;//sleep
    public  int Gamesign;//判断改代人走
    public int skillsign;//技能点判断

    public int[] tempnum;
    
    public  boolean canskillball;
    public  boolean showball;
    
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
    public Frame Ball; 
    public Frame Ball1;
    public Frame effect;
    public Frame enemyeffect;
    Thread t;
    private   mainSprite player;
    private  Map map;
    public int choose;        
    public  int tempsign;
    
   
    public MusicPlayer music;    //音乐
    public boolean showballway;
    public int ball_speedX;
    public int ball_speedY;
    public boolean playerinvincibility;
    private ClipImage leftF;
    private ClipImage rightF;
    private  ClipImage chooseprop;
    private ClipImage chooseP;
    public byte[] beerframe;
    
    private  byte[] balljump;  /// 主角跳与扔
    private  byte[] ballframe;  /// 扔球
    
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
    
    private  byte[] leftball;
    private  byte[] rightball;
    private  byte[] skillball;
    private  byte[] fireballshow;
    
    public  byte PlayerState;
    public  byte BallState;
    public  int numtime;
     
     Enemy      enemy01;//敌人1
     Enemy      enemy02;//敌人2
     Enemy      enemy03;//敌人3
     public int temp1;
     public int temp2;
     public  boolean haveball;
     public int maxkeytemp;
     public  boolean isdieEnemy;
    public Frame showprop;
    /**
     * Two arrays declared on one line; both are byte[] frame lists.
     */
    public byte[] showprop_arry,showprop_arry1;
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
    public  ClipImage[] num_im1;
    public  ClipImage[] num_im2;
    public  ClipImage[] time_num;
    public  ClipImage[] skillnum;
    public  int gametime;
    public  int enterballdata;                   //记录进球的数据
    public  int enemydiedata;
    public  boolean chooseSprite;
    public  boolean bruiseWay; ///////假 减血
    public Font bf;////////////////////////////大字体
    public Font mf;///////////////////////////////中字体
    public Font sf;////////////////////////////小字体
    public  int ballsign;   ////// 球的归属
 
    public Help_About help_about;   
    private MsgPay msgPay;
    
    private  byte g_bFirstPlay;                // 是否是第一次玩游戏，如果是则等待用户点确认键
    
    /**
     * Also blank finals, so each constructor must assign every payment state exactly once. They
     * are bytes like the screen states, with the same -128..127 range.
     */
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

    private String[] strContent;
    private int iCurrLine;
    private int iMaxLinePerPage;

    private boolean OncePlay;    
   
    private boolean momojineng1;
    private boolean xiaoxiangjineng1;
    private boolean momojineng2;
    private boolean xiaoxiangjineng2;
    private boolean momojineng3;
    private boolean xiaoxiangjineng3;
    
    Rms rms;
    Record record;
 
    private byte g_nShopbtX;
    private byte g_nShopbtY;
    public int moveStry;

    int beforekey;
    int temp_time;
    
    private boolean g_BNoJiNeng;
    private int g_NNoJiNeng;
    
    /**
     * Blank final, so it must be set once in every constructor and cannot be reassigned after
     * that. The two tables below follow the same rule, though their array contents can still
     * change.
     */
    final String propArr;
    
    final String[][] propArr1;
    final String[][] propArr2;
    int enterball;
    int fireball;
    int keycancel;
    boolean ballway;  //true/ 用于玩家走动时拦截球
      int keytemp;  
    boolean finshskillfire;
    boolean finshfire;
    boolean lock_key;
    byte ismapmove;
    boolean doskillball;
    boolean player_place; //true 当前为玩家在动作
    boolean isshoweffect;
    boolean effectway;
    int speed_PX;
    int speed_PY;
    boolean ballmove;
    int temp;
    boolean bo;
    boolean bo1;
    int x;
    byte e;
    int k;
    long time;
    long lasttime;
 
/**
 * Sets up the three system fonts. bf, mf and sf stay null until this runs, so it must be called
 * before any text is drawn with them. Font.getFont may return the closest font the handset has, so
 * pixel heights per size differ between handsets.
 */
public void initPlatform() {
     bf = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_LARGE);////////////////////////////大字体
     mf = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_MEDIUM);///////////////////////////////中字体
     sf = Font.getFont(Font.FACE_SYSTEM,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
}

}
