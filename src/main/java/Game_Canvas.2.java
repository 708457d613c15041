import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Canvas that loads the menu and game images and sets up the player, map, enemies and status
 * pieces for each level. The game images are loaded on a separate thread started by load_image.
 */
public class Game_Canvas extends Canvas implements Runnable {

    public int GamePlan;
    public boolean isloadimage;
    public String[] levelstr1_P1;
    public String[] levelstr2_P1;
    public String[] levelstr3_P1;
    public String[] levelstr1_P2;
    public String[] levelstr2_P2;
    public String[] levelstr3_P2;
    public int dialogNum;
    public String[] dialogstr;
    public int[] train, train1_P1, train2_P1, train3_P1, train1_P2, train2_P2,
            train3_P2;

    /***物体图片的声明***/
    public Image walk, ball, ball_aggress, fireball1_im;
    public Image MainMenu, menusetting, fire_im;
    public Image menu1, menu2, menu3, menu4, menu5, menu7;
    public Image chooseplayer, choose_im, choose1;
    public Image skill_1, skill_2, skill_3, skilleffect, effect1, shadow;
    public Image map_im, stateprop, prop;
    public Image fireball_im, rollingball, playerbruise, shopbg;
    public Image enemy_walk, enemy_fire, enemy_bruise, basket, fireball_E,
            shoptype, shopchoose, walk_E, skillballnum;
    public Image enemy01_walk, enemy01_fire, enemy01_skill, enemy01_bruise,
            enemy03_walk, enemy03_fire, enemy03_skill, enemy03_bruise;
    public Image enemy02_walk, enemy02_fire, enemy02_skill, enemy02_bruise;

    public Frame Ball, Ball1;
    private int[][] fireball_array_P1, fireball_array;
    private int[][] skill1_array, skill1_array_P1;
    private int[][] skill2_array, skill2_array_P1;
    private int[][] skill3_array, skill3_array_P1;
    private int[][] skill1_array_P2, skill2_array_P2, skill3_array_P2,
            fireball_array_P2;
    public int[][] stateprop_array, choose_array;
    /***物体圖片的声明結束***/
    public byte PlayerState, BallState;
    public static int CanvasH = 320;
    public int numtime;
    Enemy enemy01;
    Enemy enemy02;
    Enemy enemy03;
    public boolean haveball;
    public int maxkeytemp;
    public Frame showprop;
    public Vector enemyVt;
    public Vector propVt;
    public ClipImage life_im, life_value, skill_value, enemy_im, time_im,
            ball_im, skill_data, showway;
    public ClipImage[] num_im1, num_im2, time_num, skillnum;

    public int gametime;
    public int enterballdata, enemydiedata;

    public boolean chooseSprite;
    public int success;
    public int dieenemydata;
    public byte level;
    public boolean opendialog;
    int beforekey;
    byte e;

    private mainSprite player;

    private Map map;

    private ClipImage chooseP;

    /***********載入菜單圖片***************/
    public void opengame_image() {
        try {

            // MainMenu is the guard, so the menu images are created once per canvas and later
            // calls do nothing. Any IOException is only printed.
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

                // chooseP guards the two ball frames and the player-choice clip so they are built
                // once. init replaces Ball with a new frame when it first builds the map.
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
        // Loading runs on a new thread so the caller returns at once. The level and chooseSprite
        // fields are read when that thread runs, so they must be set before calling.
        Runnable r = new Runnable() {
            public void run() {
                try {
                    // map_im doubles as the "already loaded" mark. Once any level has set it, a
                    // later call loads nothing and only raises isloadimage. It is set only for
                    // level 0, 1 or 2, so any other level leaves it null and the next call loads
                    // everything again.
                    if (map_im == null) {
                        // GamePlan counts finished loads so another thread can show progress, and
                        // the total depends on the branch taken. The shared part adds 15, level 1
                        // adds 4, level 2 adds 3 and level 0 adds none. The player set adds 9 for
                        // P1 or 8 for P2, so level 1 with P1 ends at 28 and level 0 with P2 ends
                        // at 23.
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
                        // The field level picks the map and the enemy set. The level-1 map goes
                        // with the enemy03 images and the level-2 map with the enemy02 images,
                        // matching what init hands to enemy02 and enemy03 for those levels.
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
                        // chooseSprite selects the _P1 or _P2 sheets. init later cuts walk into a
                        // 4 by 5 grid, so both walk sheets need that layout.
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
                    // Reached only when every load above succeeded or the block was skipped. An
                    // IOException jumps past it, so isloadimage stays false and GamePlan stops at
                    // the count of the last finished load.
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

    public Image foundImage(String file, Image image) {
        // A non-null image is returned unchanged without touching resources. If loading fails the
        // error is printed and null is returned, so the caller gets no exception.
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
        // Must run after load_image has set isloadimage, because walk, map_im, stateprop, ball and
        // skillballnum are all read here. The parameter level shadows the field: only the
        // parameter picks the case below, while load_image uses the field.
        opendialog = true;
        dialogNum = 0;
        beforekey = -4;
        haveball = false;
        // The player is built only on the first call, so the Sprite1 or Sprite2 choice, maxkeytemp
        // and the skill and fireball arrays stay fixed after it. Later calls still switch train
        // and dialogstr by chooseSprite.
        if (player == null) {
            if (!chooseSprite) {
                // Frames are a quarter of the sheet's width and a fifth of its height, so a 128 by
                // 200 sheet gives 32 by 40 frames.
                Sprite1 P1 = new Sprite1(walk, walk.getWidth() / 4, walk
                        .getHeight() / 5, true, this);
                player = P1;
                maxkeytemp = 3;
                skill1_array = skill1_array_P1;
                skill2_array = skill2_array_P1;
                skill3_array = skill3_array_P1;
                fireball_array = fireball_array_P1;
            } else {
                maxkeytemp = 1;
                Sprite2 P2 = new Sprite2(walk, walk.getWidth() / 4, walk
                        .getHeight() / 5, true, this);
                player = P2;
                skill1_array = skill1_array_P2;
                skill2_array = skill2_array_P2;
                skill3_array = skill3_array_P2;
                fireball_array = fireball_array_P2;
            }
        }
        // Runs once, on the first init, and the map keeps the map_im from that call. time_num,
        // num_im1, num_im2 and skillnum must already be allocated. num_im2 must be at least as
        // long as num_im1, and stateprop_array needs at least 34 entries since index 33 is used.
        if (map == null) {
            Ball = new Frame(ball, 10, 9, false);
            map = new Map(map_im, 430, 107, 13, 188, this);
            enemyVt = new Vector();
            propVt = new Vector();
            enemy01 = new Enemy(enemy_walk, 31, 40, true, this);
            enemy02 = new Enemy(enemy_walk, 31, 40, true, this);
            enemy03 = new Enemy(enemy_walk, 31, 40, true, this);
            life_value = new ClipImage(stateprop, stateprop_array, 2);
            skill_value = new ClipImage(stateprop, stateprop_array, 1);
            life_im = new ClipImage(stateprop, stateprop_array, 0);
            enemy_im = new ClipImage(stateprop, stateprop_array, 6);
            time_im = new ClipImage(stateprop, stateprop_array, 32);
            ball_im = new ClipImage(ball, 10, 9, 0, false);
            showprop = new Frame(stateprop, stateprop_array);
            skill_data = new ClipImage(stateprop, stateprop_array, 8);
            // showway takes the last entry of stateprop_array, whatever its length.
            showway = new ClipImage(stateprop, stateprop_array,
                    stateprop_array.length - 1);
            showprop.frame = 3;
            System.out.println("*****************0000init");
            for (int i = 0; i < time_num.length; i++) {
                time_num[i] = new ClipImage(stateprop, stateprop_array, 33);
            }
            for (int i = 0; i < num_im1.length; i++) {
                num_im1[i] = new ClipImage(stateprop, stateprop_array, 12);
                num_im2[i] = new ClipImage(stateprop, stateprop_array, 22);
            }
            for (int i = 0; i < skillnum.length; i++) {
                skillnum[i] = new ClipImage(skillballnum, 28, 34, i, false);
            }
        }
        // Resets the sheet and walk animation on every call, including when the player is reused
        // from an earlier level.
        player.setimage(walk, walk.getWidth() / 4, walk.getHeight() / 5, true);
        player.setimageArray(player.Rightwalk1_array);

        player.frame = 0;
        // Player life is restored to 1000 at each level start, while each enemy starts at 200.
        player.life_value = 1000;
        PlayerState = 0;
        enterballdata = 0;
        enemydiedata = 0;
        Ball.frame = 0;

        // Only levels 0, 1 and 2 are handled. Any other value leaves train, dialogstr, positions,
        // timers and enemies as they were.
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
                // Bottom-aligns the map with the 320-pixel canvas: a 240-pixel-tall map image is
                // placed at y = 80.
                map.setPosition(-120, CanvasH - map_im.getHeight());

                Ball.setPosition(00 + 100, 00 + 227);
                // Per-level values for levels 0, 1 and 2: gametime 600, 500, 400; numtime 70, 50,
                // 30; success 8, 10, 20; dieenemydata 10, 15, 28.
                gametime = 600;
                numtime = 70;

                BallState = 0;//玩家飞球标记
                PlayerState = 0;//玩家攻击标记
                success = 8;
                dieenemydata = 10;
                // A non-empty enemyVt means the three enemies were set up on an earlier call. This
                // branch only resets life, position, state, images and animation, so the AI type
                // and speedX from the first setup are kept.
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
                    // enemy01 always takes the shared enemy_* set with fireball_E and walk_E.
                    // enemy02 and enemy03 take the level's own set.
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
                    // The check keeps a later call from adding the same three enemies twice.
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

}
