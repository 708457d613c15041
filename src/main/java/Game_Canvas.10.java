import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Canvas extends Canvas implements Runnable {
    public static int CanvasW = 240;
    public static int CanvasH = 320;
    byte GameState;
    public boolean isrun;
    public int GameStatetemp;
    private String[] str;
    private int Gamesleep;        //延迟时间
    public int Gamesign;
    public Image menusetting;

    public Image menu1;
    public Image menu2;
    public Image menu3;
    public Image menu4;

    private mainSprite player;

    public Font sf;

    private MsgPay msgPay;

    private String[] strContent;
    private int iCurrLine;
    private int iMaxLinePerPage;// 每页显示的最大行数

    private boolean OncePlay;

    private boolean momojineng1;
    private boolean xiaoxiangjineng1;
    private boolean momojineng2;
    private boolean xiaoxiangjineng2;
    private boolean momojineng3;
    private boolean xiaoxiangjineng3;

    private byte g_nShopbtX;
    private byte g_nShopbtY;
    int x;
    byte e;
    int k;
    long time;
    long lasttime;

    /**
     * Credits scroll up 10 px per frame inside the bottom third: line i is drawn at y = 320 + 15*i
     * - x. Once x passes 340 (after 35 frames) x resets and the state moves to 26 if the purchase
     * was completed, else 25.
     */
    public void drawPay(Graphics g) {
        g.drawImage(menusetting, 0, 0, 0);
        g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
        g.drawImage(menu2, 0, CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        g.setColor(0, 0, 0);

        g.fillRect(0, 2*CanvasH/3, CanvasW, 2*CanvasH/3);
        g.setColor(255, 255, 255);
        g.fillRect(0, 2*CanvasH/3, CanvasW, 2);
        g.fillRect(0, 2*CanvasH/3, 2, 2*CanvasH/3);
        g.fillRect(CanvasW - 2, 2*CanvasH/3, 2, 2*CanvasH/3);
        // The clip stays on this Graphics for the rest of the paint, so later drawing in the same
        // frame is limited to the bottom third.
        g.setClip(0, 2*CanvasH/3, CanvasW, 2*CanvasH/3);
        g.setColor(255, 255, 255);
        g.setFont(sf);

        for (int i = 0; i < str.length; i++) {


            g.drawString(str[i], CanvasW / 2 - sf.stringWidth(str[i]) / 2, 320 + i * 15 - x, 0);
        }
        x += 10;
        if (x > 340) {
            x = 0;

            if (OncePlay == false) {
                GameState = 25;
            } else {
                GameState = 26;
            }

        }
    }

    public void drawMenu1(Graphics g) {
        g.drawImage(menusetting, 0, 0, 0);
        g.drawImage(menu3, CanvasW - menu3.getWidth(), CanvasH, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(menu4, CanvasW / 2 - menu4.getWidth() / 2, 10, 0);
        g.drawImage(menu2, 0, CanvasH, Graphics.BOTTOM | Graphics.LEFT);
    }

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
     * Gamesign acts as a frame counter. Below 16, menu3 slides in 10 px per step (Gamesign 5 puts
     * it at x 190). From 22 to 25 the screen flashes white, and from 26 drawing also sets
     * GameState to 24.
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

        // Shows iMaxLinePerPage lines from iCurrLine, so iCurrLine + iMaxLinePerPage must not
        // exceed strContent.length.
        for (int i = 0; i < iMaxLinePerPage; i++) {
            g.drawString(strContent[i + iCurrLine], 10, 26 + i * 16, 0);
        }
        g.drawString("上/下", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }

    /**
     * Each success uses one of e remaining messages: with e at 1 the next success sets OncePlay
     * and goes to state 26, otherwise state 25 asks for another message. Failure goes to 55 with
     * the fail text, cancel to 54.
     */
    final void runPay() {
        // GameState is 0 for the whole blocking payOneYuan call, and stays 0 if it returns a code
        // none of the cases handle.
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
                // Success unlocks the skill under the shop cursor before restoring the saved
                // state.
                PropKey(g_nShopbtX, g_nShopbtY);

                // The byte cast keeps only the low 8 bits, so GameStatetemp must hold a value in
                // byte range.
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
                // Revive needs k successful messages; a success that leaves k above zero keeps
                // GameState unchanged, so another message must be sent.
                k--;
                if (k <= 0) {
                    // k is reset to 2 here so the next revive again costs two messages, matching
                    // the text in drawFuhuo.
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
     * Every outcome returns to GameState 1; only success refills skill_value to 600.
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
     * The shop grid is 3 columns by 2 rows: row 0 holds the momo skills and row 1 the xiaoxiang
     * skills. Coordinates outside it set nothing.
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
     * Reports whether the skill at (x, y) is owned; coordinates outside the 3x2 grid always return
     * false.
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

    public void drawNoJiNeng(Graphics g) {
        g.setFont(sf);
        g.setColor(255, 255, 255);
        String arr = "还未购买此技能";
        g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
    }

    public void drawFuhuo(Graphics g) {
        g.setFont(sf);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CanvasW, CanvasH);
        // MIDP ignores the high byte of a packed RGB colour, so this draws pure red.
        g.setColor(0x0fff0000);
        String arr0 = "连续发送2条短信";
        String arr = "原地复活(1元/条)";

        g.drawString(arr0, CanvasW / 2 - sf.stringWidth(arr0) / 2, CanvasH / 2 - 20, 0);
        g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
        g.drawString("确定", 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);

    }

    public void drawPayPower(Graphics g) {
        g.setFont(sf);
        g.setColor(0x0fff0000);
        String arr = "发送短信获得能量(1元/条)";
        g.drawString(arr, CanvasW / 2 - sf.stringWidth(arr) / 2, CanvasH / 2, 0);
        g.drawString("确定", 2, CanvasH - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("返回", CanvasW - 2, CanvasH - 2, Graphics.BOTTOM | Graphics.RIGHT);

    }

    public void drawPaytishi(Graphics g) {

        g.setFont(sf);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, CanvasW, CanvasH);
        g.setColor(0x0fff0000);
        // An owned skill shows only 返回, so it cannot be bought twice from this screen.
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
     * Fixed-rate loop: a frame that takes less than Gamesleep ms sleeps only the rest, e.g.
     * Gamesleep 80 with a 30 ms frame sleeps 50 ms; a slower frame does not sleep at all.
     */
    public void run() {
        while (isrun) {
            time = System.currentTimeMillis();

            // Keys are read only in GameState 1; every other state is driven by Gameflow and the
            // pay methods.
            if (GameState == 1) {
                input();
            }

            Gameflow();
            this.repaint(0, 0, CanvasW, CanvasH);
            // serviceRepaints blocks until paint has run, so the next Gameflow never changes state
            // while a frame is still being drawn.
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
