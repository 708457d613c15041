import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {

    public static int CanvasW = 240;   //模拟器屏幕宽度
    public static int CanvasH = 320;   //模拟器屏幕高度
    //RightMenu值如果为true在过场那边就能让“略过”显示在右边显示
    public boolean RightMenu = false;
    //用来判断是否显示菜单对话框
    //----------------------------------------------------------------
    public boolean opendialog;
    byte GameState;
    public byte level;//关卡数
    public boolean sound;
    public int GamePlan;//0从第一关开始，....
    public boolean isrun;
    public int GameStatetemp;
    public int key;
    private int Gamesleep;
    public int Gamesign;
    public int skillsign;
    public int[] tempnum;
    public boolean canskillball;
    public Image walk;
    public Image MainMenu;
    public Image skilleffect;
    public Frame Ball;
    public Frame Ball1;
    public Frame effect;
    public Frame enemyeffect;
    Thread t;
    private mainSprite player;
    public int choose;
    public MusicPlayer music;
    public boolean playerinvincibility;
    private ClipImage chooseP;
    private byte[] balljump;
    private int[][] skilleffect_array;
    public byte PlayerState;
    public byte BallState;
    Enemy enemy01;
    public boolean haveball;
    public Vector enemyVt;
    public Vector propVt;
    public ClipImage life_im;
    public ClipImage life_value;
    public ClipImage skill_value;
    public ClipImage enemy_im;
    public ClipImage time_im;
    public ClipImage ball_im;
    public ClipImage skill_data;
    public ClipImage[] num_im1;
    public ClipImage[] num_im2;
    public ClipImage[] time_num;
    public ClipImage[] skillnum;
    public int gametime;
    public int enterballdata;
    public int enemydiedata;
    public boolean chooseSprite;
    public Font sf;
    public Help_About help_about;
    private boolean OncePlay;
    private boolean momojineng1;
    private boolean xiaoxiangjineng1;
    private boolean momojineng2;
    private boolean xiaoxiangjineng2;
    private boolean momojineng3;
    private boolean xiaoxiangjineng3;
    Rms rms;
    private byte g_nShopbtX;
    private byte g_nShopbtY;
    public int moveStry;
    int beforekey;
    int temp_time;
    int keycancel;
    boolean finshskillfire;
    boolean finshfire;
    boolean lock_key;
    byte ismapmove;
    boolean doskillball;
    boolean isshoweffect;

    public void keyPressed(int keyCode) {
        key = keyCode;

        if (GameState == 56) {

            if (key == -7) {

                GameState = 15;
            } else if (key == -6) {

                (new Thread() {

                    public void run() {
                        // The loop is only a delay; it runs 17 times, 0..320 in steps of 20, so at
                        // Gamesleep 60 it waits 17*30 = 510 ms before the state change. Running it
                        // on its own thread keeps the key handler from blocking, and each press
                        // starts another thread.
                        for (int y = 0; y <= CanvasH; y += 20) {

                            try {

                                sleep((int) Gamesleep / 2);

                            } catch (InterruptedException ex) {
                            }
                        }
                        GameState = 55;

                    }
                }).start();
            }
        } else if (GameState == 59) {
            if (key == -7) {

                GameState = 1;
            } else if (key == -6) {

                (new Thread() {

                    public void run() {
                        for (int y = 0; y <= CanvasH; y += 20) {

                            try {

                                sleep((int) Gamesleep / 2);

                            } catch (InterruptedException ex) {
                            }
                        }
                        GameState = 30;


                    }
                }).start();

            }
        } else if (GameState == 58) {
            if (key == -7) {

                GameState = 15;
            }

        } else if (GameState == 58) {
            if (key == -7) {
                GameState = 15;
            }

        } else if (GameState == 57) {
            if (key == -7) {

                GameState = 15;
            }

        } else if (GameState == 31) {
            if (key == -7) {
                GameState = 23;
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
            switch (key) {
                case -7:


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
                            // Starting at 4 gives 16 steps, 4..304, so the delay is one step
                            // shorter than a loop that starts at 0.
                            for (int y = 4; y <= CanvasH; y += 20) {

                                try {

                                    sleep((int) Gamesleep / 2);

                                } catch (InterruptedException ex) {
                                }
                            }
                            GameState = 24;
                            System.out.println("************GameState" + GameState);


                        }
                    }).start();
                    break;
            }
        } else if (GameState == 60) {
            // A purchase starts only when PropHave reports the selected slot as not owned.
            if (key == -6 && !PropHave(g_nShopbtX, g_nShopbtY)) {
                repaint();
                (new Thread() {

                    public void run() {
                        for (int y = 2; y <= CanvasH; y += 20) {

                            try {

                                sleep((int) Gamesleep / 2);

                            } catch (InterruptedException ex) {
                            }

                        }
                        GameState = 61;

                    }
                }).start();
            } else if (key == -7) {
                GameState = 23;
            }


        } else if (GameState == 26) {     //主菜单按键

            switch (key) {

                case -2:
                case Canvas.KEY_NUM8:
                    choose++;
                    // The main menu has seven entries, so choose wraps within 0..6.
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
                        case 0:      //开场动画
                            GameState = 11;
                            break;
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
                          
                            // The calling state is saved so that -7 in the shop (state 23) returns
                            // there; the value is cast back to byte on return.
                            GameStatetemp = GameState;
                            GameState = 23;

                            break;
                        case 3:      //设置
                            GameState = 3;
                            break;
                        case 4:      //"游戏帮助"
                            GameStatetemp = GameState;
                            GameState = 4;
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
                            // Level, the six skill flags and OncePlay are written to record 1
                            // before the MIDlet is destroyed.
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
                // The intro starts with the first line at the lower edge of the visible band,
                // which is the same bound tested in showGameDialog; with a 16 px font that is 320
                // - 32 - 10 = 278.
                moveStry = CanvasH - sf.getHeight() * 2 - 10;
                // The intro scrolls at a 160 ms tick; later transitions set 60 again.
                Gamesleep = 160;
            }
        } else if (GameState == 12) {
            if (key == -5 || key == Canvas.KEY_NUM5 || key == -6) {
                GameState = 2;
                Gamesleep = 60;
                GamePlan = 0;
                Gamesign=0;
            }
        } else if (GameState == 10) {
            //-48是因为数字键码与数字相差48，key-48刚好为相应的数字。
            if (skillnum[0].num == key - 48) {
                // -3 and -4 mark how many digits are matched; drawnumber reads the same slots, so
                // a marker also freezes that digit's slide-in.
                tempnum[2] = -3;
               
            }
            // The three checks run in order on one press, so when neighbouring digits are equal,
            // one press can satisfy more than one step.
            if (tempnum[2] == -3 && skillnum[1].num == key - 48) {
                tempnum[1] = -4;
                
            }
            if (tempnum[1] == -4 && skillnum[2].num == key - 48) {
               
                GameState = 1;
                PlayerState = 8;
                Gamesign = 0;
                player.frame = 0;
                canskillball = false;
                isshoweffect = false;
                doskillball = false;
                key = 0;
                BallState = 8;

                // The counters are cleared so the next skill entry starts its slide-in from zero.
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
            if (key == -6) {
                GameState = 13;
                opendialog = false;
                lock_key = false;
            }
            if (key == -7) {
                GameState = 14;
            }
        } else if (GameState == 13) {

            // The pause menu has four entries, so choose wraps within 0..3.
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

                    GameState = 16;

                    // Leaving a level clears collected props and releases the player, so a new one
                    // has to be created before music plays again.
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


            if (key == -6) {
                GameState = 13;
            }

            // keyReleased sets keycancel back to 0, so only the first -7 since the last release
            // resumes the game.
            if (key == -7 && keycancel != -7) {
                keycancel = -7;
                System.out.println("**************Gametask");
                GameState = 1;
                System.out.println("**************Gametask  " + GameState);

            }

        } else if (GameState == 3) {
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
            // The shop cursor wraps on a 3 by 2 grid: X runs 0..2 and Y runs 0..1.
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
            // Keys are ignored here until Gamesign exceeds 52.
            if (Gamesign > 52) {
                GameState = 2;
                GamePlan = 0;
                Gamesign = 0;

            }
        }
    }

    public void HelpKeyPressed(int keyCode) {

        // Select, key 8 and 5 are remapped to DOWN, so they page forward like the down key.
        if (keyCode == -6 || keyCode == 8 || keyCode == Canvas.KEY_NUM5) {
            keyCode = -2;
        }

        if (keyCode == -7) {
            GameState = (byte) GameStatetemp;
        }
        switch (getGameAction(keyCode)) {

            case Canvas.UP:
                // Pages wrap in both directions within 0..HELP_PAGE-1.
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
        // About always returns to the main menu, whereas help returns to the saved state.
        if (keyCode == -7) {
            GameState = 26;
        }

        if (keyCode == -6 || keyCode == 8 || keyCode == Canvas.KEY_NUM5) {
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


        int str_y = 0, x = 0;
        int lineGap = 5; //字间隙
        for (int i = 0; i < gameStartString.length; i++) {

            str_y = moveStry + i * (lineGap + sf.getHeight());

            // Lines are drawn only between one font height from the top and the band kept free for
            // the skip label.
            if (str_y <= CanvasH - sf.getHeight() * 2 - 10 && str_y >= sf.getHeight()) {

                x = CanvasW / 2 - sf.stringWidth(gameStartString[i]) / 2;
                drawBeautyString(g, gameStartString[i], x, str_y, 0xFFFF0000, 0xffffff);
            }
        }


        moveStry -= 2;
        // str_y holds the last line's position, so the intro ends only once the final line has
        // scrolled above the top band.
        if (str_y < sf.getHeight()) {
            moveStry = 0;
            Gamesleep = 60;
            GameState = 2;
            Gamesign = 0;

        } else {

            drawBeautyString(g, "略过", setStrX("略过", RightMenu), CanvasH - sf.getHeight() - 5, 0xFFFF0000, 0xffffff);
        }
    }

    /**
     * The label is kept 5 px from whichever edge is chosen.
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

    public boolean RightMenu(String name) {
        // True only for the exact string "MOTO"; a null name throws.
        return (name.equals("MOTO"));
    }

    public void keyReleased(int keyCode) {
        key = 0;
        keycancel = 0; 
        // Map movement is cleared on release only when both fire actions have finished.
        if (finshskillfire && finshfire) {
            ismapmove = 0;
        }  
        switch (PlayerState) {

            case 0:
            case 1:
                if (player != null)
                {

                    // Frame 15 faces left and frame 0 faces right. After an up or down key, facing
                    // is restored from the last horizontal key, and any other beforekey leaves the
                    // frame unchanged.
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

    public void getnum() {
        Random random = new Random();
        for (int i = 0; i < skillnum.length; i++) {
            // The unsigned shift clears the sign bit, so the remainder is never negative and each
            // digit falls in 0..9.
            skillnum[i].num = (random.nextInt() >>> 1) % 10;
        }
    }

    public void drawnumber(Graphics g) {
        // The digits slide in one after another: skillnum[2] for 12 steps to x = 156, then
        // skillnum[1] for 8 steps to x = 104, then skillnum[0] for 4 steps to x = 52.
        if (tempnum[0] < 12) {    //tempnum用来让三个数字依次移入显示
            //数组下标越大则显示先出现
            if (tempnum[0] >= 0) {
                tempnum[0]++;
            }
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

            // Once a digit is matched, its counter holds a negative marker and stops advancing, so
            // that digit is placed left of the screen; -3*13 gives x = -39.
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

        // Frame 34 is digit 0 and frame 33 is the colon, shown as MM:SS; gametime 125 gives 0, 2,
        // colon, 0, 5, which reads "02:05".
        time_num[0].num = 34 + gametime / 600;
        time_num[0].setPosition(time_im.X + 2, 5);
        time_num[1].num = 34 + gametime / 60 % 10;

        time_num[1].setPosition(time_num[0].X + 4, 5);
        time_num[2].num = 33;

        time_num[2].setPosition(time_num[1].X + 6, 5);
        // gametime/10%6 equals the tens of the seconds because 60 is 10*6; 75 gives 7%6 = 1,
        // matching 15 seconds.
        time_num[3].num = 34 + gametime / 10 % 6;

        time_num[3].setPosition(time_num[2].X + 2, 5);
        time_num[4].num = 34 + gametime % 10;
        time_num[4].setPosition(time_num[3].X + 4, 5);
        for (int i = 0; i < time_num.length; i++) {
            time_num[i].paint(g);
        }

        // The clock runs only while in play (state 1), so the pause menu and dialogs freeze it.
        // One second passes after more than 1000/Gamesleep frames; at 60 ms that is 17 frames.
        // Gamesleep must be non-zero.
        if (GameState == 1) {
            temp_time++;
            if (temp_time > 1000 / Gamesleep) {
                gametime--;
                temp_time = 0;
            }
        }

    }

    public void drawplayerlife(Graphics g) {

        if (life_im == null) {
            return;
        }
        //------------------------生命------------------------

        life_im.setPosition(0, 2);
        life_im.paint(g);
        life_value.setPosition(2, 6 + life_im.Y);
        // The bar drawn with life_value takes its width from the skill ratio, scaled to 60 px; 50
        // of 100 gives 30. maxskill_value must be non-zero.
        life_value.data[life_value.num][2] = player.skill_value * 60 / player.maxskill_value;
        life_value.paint(g);

        //------------天赋值/绝招--------
       
        skill_value.setPosition(2, 3 + life_im.Y);
        // The bar drawn with skill_value takes its width from life_value out of 1000, also scaled
        // to 60 px; 500 gives 30.
        skill_value.data[skill_value.num][2] = player.life_value * 60 / 1000;
        skill_value.paint(g);
        time_im.setPosition(life_im.imW + 2, 0);
        time_im.paint(g);

        //--------------敌人------------

        enemy_im.setPosition(time_im.X + time_im.imW + 5, 0);
        enemy_im.paint(g);

        // Each counter shows only its last two digits, with digit 0 at frame 12 for one set and
        // frame 22 for the other; 7 gives frames 12 and 19, and 107 shows as 07.
        num_im1[0].num = 12 + (enterballdata / 10 % 10);

        num_im1[1].num = 12 + enterballdata % 10;

        num_im2[0].num = 22 + (enemydiedata / 10 % 10);

        num_im2[1].num = 22 + enemydiedata % 10;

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
        // The skill icon steps through frames 8..11 in thirds of the maximum; with a maximum of
        // 90, a skill of 45 gives 45/30 = 1, so frame 9. maxskill_value must be at least 3, or the
        // divisor is zero.
        skill_data.num = 8 + player.skill_value / (player.maxskill_value / 3);
        skill_data.setPosition(life_value.X + 60 + 4, 4);
        skill_data.paint(g);
        drawtime(g);
    }

    public void drawMainMenu(Graphics g, int x, int y) {

        // The clip shows one seventh of the menu strip, one entry per choose value 0..6; the 13 px
        // shift per entry lines up only if the image is 7*13 = 91 px tall.
        g.setClip(x, y, MainMenu.getWidth(), MainMenu.getHeight() / 7);
        g.drawImage(MainMenu, x, y - choose * 13, 0);
        Ball.setPosition(x - Ball.getW() - 3, y + 2);
        Ball1.setPosition(x + MainMenu.getWidth() + 3, y + 2);
        Ball.paint(g);
        Ball1.paint(g);
        // The full-screen clip is restored so later drawing is not confined to the menu window.
        g.setClip(0, 0, CanvasW, CanvasH);
    }

    public static int getRandom(int min, int max) {
        Random random = new Random();
        // The shift keeps the value non-negative, so the raw result spans min..min+max-1 and is
        // then capped at max; with min 2 and max 5 it spans 2..6 and 6 becomes 5.
        int data = ((random.nextInt() >>> 1) % max) + min;
        System.out.println("*******************8data   " + data);
        if (data > max) {
            data = max;
        }
        return data;

    }

    public boolean ball_player_collision(Frame ballFrame, mainSprite sprite) {
        boolean hit = false;
        // The hit box covers the lower part of the sprite: it starts at three quarters of its
        // height, is a third of the height tall, and is inset 2 px on the left and 5 px on the
        // right.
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
        PlayerState = 0;
        finshfire = true;
        playerinvincibility = false;

        // The walk sheet is cut into 4 columns and 5 rows.
        player.setimage(walk, walk.getWidth() / 4, walk.getHeight() / 5, true);

        if (beforekey == -3) {
            player.frame = 15;

        }
        if (beforekey == -4) {
            player.frame = 0;

        }
    }

    public void drawRect(Graphics g, int x, int y, int w, int h) {

        g.setClip(0, 0, CanvasW, CanvasH);
        g.setColor(0xFF00FF00);
        g.drawRect(x, y, w, h);

    }

    public void draweffect(Graphics g) {
        if (effect == null) {
            effect = new Frame(skilleffect, skilleffect_array);
        }
        effect.paint(g);

        // One enemyeffect Frame serves every enemy and is recreated lazily; only skillsign 15..19
        // draws anything, and 15..16 and 17..19 pick different frames per facing.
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
                enemyeffect = null;
            }
        }
    }

    
}
