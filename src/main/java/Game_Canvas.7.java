import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable{

    public static int CanvasW = 240;
    public static int CanvasH = 320;
    byte GameState ;
    public boolean fireballway;
    public int key, Gamesign, skillsign;
    public boolean canskillball;
    public Image map_im;
    public Image ball;
    public Image fireball_im;
    public Image ball_aggress;
    public Image fireball1_im;
    public Image fire_im;
    public Image skill_1, skilleffect, skill_2, effect1;
    public Image skill_3, rollingball;
    public Frame Ball, effect;
    private mainSprite player;
    private Map map;
    public int ball_speedX, ball_speedY; //球的运动速度
    public boolean playerinvincibility;
    private byte balljump[], ballframe[];
    private int skilleffect_array[][], fireball_array[][], skill1_array[][], skill2_array[][], skill3_array[][];
    private int fire_P2_array[][], effect1_array[][];
    private byte leftball[], rightball[];
    public byte PlayerState, BallState;
    Enemy enemy01;
    public int temp2;
    public boolean haveball; //是否拿到球
    public int maxkeytemp;
    public Vector enemyVt;
    public boolean chooseSprite;
    public int ballsign;
    private boolean momojineng1, xiaoxiangjineng1;
    private boolean momojineng2, xiaoxiangjineng2;
    private boolean momojineng3, xiaoxiangjineng3;
    int beforekey;
    private boolean g_BNoJiNeng; //没有技能标志
    int fireball;
    int keycancel;
    boolean ballway;
    int keytemp;
    boolean finshskillfire;
    boolean finshfire;
    boolean lock_key;
    byte ismapmove;
    boolean doskillball;
    boolean player_place;
    boolean isshoweffect;
    boolean effectway;
    int speed_PX;
    boolean ballmove;
    int temp;


    //监听输入
    public void input() {
        // Handles the current key once per call, and only in GameState 1. Numeric keys use the
        // Canvas KEY_NUM codes, 48–57 for '0'–'9', paired with negative direction and fire codes.
        System.out.println("smX *** " + player.SpriteMapX);
        System.out.println("smY *** " + player.SpriteMapY);
        System.out.println("***********playerX" + player.imX);
        System.out.println("***********playerY" + player.imY);
        int w = 0, h = 0;

        switch (GameState) {
            case 1:
                playernextframe();
                if (haveball) {
                    if (key == -4||key == 54) {
                        Ball.imX = player.imX + player.imW / 2 - 10;
                    }
                    if (key == -3||key == 52) {
                        Ball.imX = player.imX + player.imW / 2;
                    }
                }
                if (player != null) {
                    // Map-relative position is worked out before this tick's key is applied, so
                    // the throw check below sees the previous position.
                    player.SpriteMapX = player.imX - map.mapX;
                    player.SpriteMapY = player.imY - map.mapY;
                }
                switch (key) {
                    case -1:
                    case 50:
                        if (!lock_key) {
                            keytemp = -1;
                            // Up is allowed while the player's feet, 5 px above the image bottom,
                            // are still below map.offY.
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
                            // h is the part of the map image below the walkable area. For example
                            // an image 320 high, map.height 200 and offY 80 give h = 40, and with
                            // imH 50 the player may move down while imY < 230.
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
                            // Left and right do not move the player here. They record the
                            // direction in ismapmove (2 right, 1 left) and beforekey (-4 right, -3
                            // left), which the attacks, skills and ball states read. PlayerState
                            // values other than 0–2 keep their current frames.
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
                        // While the ball is held, the fire key always throws it and the break
                        // skips the fire attack below. The fire attack only runs with empty hands.
                        if (haveball && keycancel != -5) {
                            PlayerState = 11;
                            // keycancel holds the code of the key that started the current action,
                            // so a held or repeated key cannot start the same action again until
                            // keycancel changes.
                            keycancel = -5;
                            player.setimage(ball_aggress, ball_aggress.getWidth() / 2, ball_aggress.getHeight() / 2, true);
                            player.setframe_degree(0);

                            Gamesign = 0;
                            haveball = false;
                            ballmove = true;
                            // lock_key is set when an attack, skill or throw starts. While it is
                            // true, movement keys and new attacks or skills are ignored.
                            lock_key = true;
                            BallState = 2;
                            temp = 0;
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
                        if (!lock_key && keycancel != -5 && finshfire) {
                            Gamesign = 0;
                            PlayerState = 3;

                            keycancel = -5;
                            finshfire = false;
                            isshoweffect = false;
                            lock_key = true;

                            // keytemp counts hits in a fire combo, wrapping to 0 after maxkeytemp.
                            // Every movement key sets it to -1, so the next attack starts the
                            // combo at 0.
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
                        // Each character has its own unlock flags, chosen by chooseSprite. If the
                        // skill is not unlocked, only g_BNoJiNeng is set and the key does nothing
                        // else.
                        if ((momojineng1 & !chooseSprite) || (xiaoxiangjineng1 & chooseSprite)) {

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
                        if (player.skill_value >= player.maxskill_value / 3 && !lock_key && !haveball && keycancel != 49 && finshskillfire) {
//////////"打技"
                            skilleffect = foundImage("skilleffect", skilleffect);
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
                            // Direction-dependent frames, map movement and effect side are only
                            // set when beforekey is -3 or -4.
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
                    case 48:

                        keytemp = -1;
                        // player_place is updated on every press of this key, even when no throw
                        // follows.
                        if (Ball.imY > 178) {
                            player_place = true;
                        } else {
                            player_place = false;
                        }
                        // Throwing needs the ball, unlocked keys and a map x past 360. Between 360
                        // and 405 the throw is type 1 and getRandom picks BallState 5 (out of the
                        // frame) or 4 (falls in). Further right it is type 2.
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

                                    // Speeds cover the gap to the point (202,193) in four steps.
                                    // Integer division truncates, so with Ball.imX 151 the step is
                                    // 51/4 = 12 and four steps end at 199, 3 px short.
                                    ball_speedX = (202 - Ball.imX) / 4;
                                    ball_speedY = (193 - Ball.imY) / 4;
                                }

                                if (fireball == 2) {
                                    player.frame = 1;
                                    // A type 2 throw leaves the ball in the "in hand" state.
                                    BallState = 0;
                                    Ball.setPosition(player.imX + player.imW - 5, player.imY - 8);

                                    // Measured from the player's right edge and top, not from the
                                    // ball position just set. The ball starts 5 px left of that
                                    // edge and 8 px higher.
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
                Ball.setimage(ball, 10, 9, false);
                Ball.frame = 0;
                break;
            case 1:
                Ball.setimage(ball, 10, 9, false);
                balljump(Ball, ballsign, 7);
                break;
            case 2://射击
                if (ballmove) {
                    Ball.nextframe();
                    if (ballway) {//向右运动
                        // The ball may fly right until its right edge, less 5 px, reaches the
                        // canvas width. After that it bounces.
                        if (Ball.imX + Ball.imW - 5 < CanvasW) {
                            Ball.Move(5, 0);
                            for (int i = 0; i < enemyVt.size(); i++) {
                                Enemy enemy01 = (Enemy) enemyVt.elementAt(i);
                                // Enemies in state 9 are skipped. Enemies with enemytemp below 3
                                // let the ball through: the extra 1 px makes it 6 px per tick.
                                // Others bounce it into state 3. The hit and the life loss repeat
                                // on every tick the boxes overlap.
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
                                // offset is added. The extra 1 px slows it to 4 px per tick while
                                // it overlaps an enemy.
                                if (enemy01.EnemyState != 9 && collision(Ball.imX, Ball.imY + 8, 10, 5, enemy01.imX + 15, enemy01.imY + 20, 11, 8)) {
                                    if (enemy01.enemytemp < 3) {
                                        Ball.Move(1, 0);
                                    } else {
                                        BallState = 3;
                                    }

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
                temp++;
                Ball.setimage(ball, 10, 9, false);
                Ball.nextframe();
                if (ballway) {
                    // The shot image set on firing is 35 px wide. On the first bounce tick, going
                    // right, the switch to the 10 px ball moves it 35 px so it appears at the
                    // front end of the shot.
                    if (temp == 1) {
                        Ball.Move(35, 0);
                    }
                    ballrebound(Ball, temp,-5, 5);

                } else {
                    ballrebound(Ball, temp, 5, 5);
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
                temp2++;
                Ball.setimage(ball, 10, 9, false);
                Ball.setimageArray(ballframe);
                Ball.nextframe();
                // The ball rolls away from the direction the player last faced for 9 ticks, then
                // returns to the "in hand" state and temp2 is reset for the next run.
                if (temp2 < 10) {
                    if (beforekey == -3) {
                        // The right limit subtracts the width by which the map image exceeds
                        // map.width.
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
                    temp2 = 0;
                    BallState = 0;
                }
                break;
            case 7://自转
                System.out.println("*************8自转   "+Ball.frame);
                Ball.setimage(rollingball, 13, 9, true);

                
                Ball.setPosition(player.imX - 4, player.imY + 13);
                if (Gamesign % 2 == 0) {
                    Ball.frame = 0;
                    if (Gamesign % 4 == 0) {
                        Ball.frame = 1;
                        // Frame 0 on every even Gamesign, 1 when it is also a multiple of 4, and 2
                        // only on multiples of 12, where 4 and 6 both divide. For example 2→0,
                        // 4→1, 6→0, 8→1, 12→2. Odd ticks keep the previous frame.
                        if (Gamesign % 6 == 0) {
                            Ball.frame = 2;
                        }
                    }
                }
                break;
            case 8:
                haveball = false;
                skilleffect = foundImage("skilleffect", skilleffect);
                // This is a timed sequence keyed by Gamesign, so Gamesign must be 0 when BallState
                // 8 starts. Cases 1–4 lift the ball 16 px right and 40 px up in total. Case 8
                // falls through into 9 so the new image also gets frame 21 and its position.
                // Values past 19 change nothing.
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
                        // Puts the ball back in the "in hand" state at a point offset from the
                        // middle of the map image.
                        BallState = 0;
                        Ball.setPosition(map.getImage().getWidth() / 2 + map.mapX-10, map.getImage().getHeight() / 2 + map.mapY + 60);
                        break;
                }
                break;

        }
    }

    /***************************************技能3的 效果**********/
    public void drawskill3effect_P1() {
        // Plays the skill effect as a timeline on skillsign, which the skill start resets to 0.
        // The effect only moves on the listed ticks and keeps its last position and frame between
        // them. effectway true means the skill was started facing right.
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
                    // Restores the shared skilleffect image, because the same effect Frame is
                    // reused by every skill and the next skill expects that image.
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
                    // The left-facing timeline ends earlier than the right one, at 23 instead of
                    // 27, and restores the shared image the same way.
                    isshoweffect = false;
                    effect.setimage(skilleffect, skilleffect_array);
                    break;
            }

        }
    }
}
