import java.lang.reflect.Field;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet in MicroEmulator's headless host inside the test's JVM and drives it as a
 * player does: key presses into the canvas, then reading its state.
 */
public class GameHost {
    static Game_Canvas gc;

    /**
     * Starts the game on a new handset: a new headless host with an empty record store. A game
     * still running is stopped first.
     */
    static Game_Canvas launch() {
        if (Game_MID.mid != null) {
            Game_MID.mid.GC.isrun = false;
        }
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
                "--appclassloader", "system", "Game_MID"});
        return started();
    }

    /**
     * Starts the game again on the same handset after it has ended, its record store kept.
     */
    static Game_Canvas relaunch() {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return started();
    }

    private static Game_Canvas started() {
        gc = Game_MID.mid.GC;
        // Frames come three times as often as on the handset, so a test takes seconds; each frame
        // still runs the game's own code. States 11, 12 and 2 set their own pace.
        set("Gamesleep", 20);
        return gc;
    }

    /**
     * Whether the MIDlet has ended: its game loop stopped and the host back on its launcher.
     */
    static boolean ended() {
        return !gc.isrun && MIDletBridge.getCurrentMIDlet() != Game_MID.mid;
    }

    /**
     * The text one paint of the current screen draws, a line per string.
     */
    static String screen() {
        TextGraphics g = new TextGraphics();
        gc.paint(g);
        return g.text.toString();
    }

    /**
     * A new game that has bought the full game through a paying MsgPay, on the main menu.
     */
    static Game_Canvas menu() {
        launch();
        waitState(25);
        set("msgPay", new PaidMsgPay());
        for (int left = 2; left >= 0; left--) {
            int after = left;
            press(-6);
            waitUntil(() -> ((Number) get("e")).intValue() == after, 5000);
        }
        waitState(26);
        return gc;
    }

    /**
     * Opens entry n of the main menu (0-6) or the pause menu (0-3), moving the cursor down to it.
     */
    static void choose(int n) {
        while (gc.choose != n) {
            press(-2);
        }
        press(-5);
    }

    /**
     * A bought game in play on the level of the saved record, its dialog over.
     */
    static Game_Canvas play() {
        menu();
        startLevel();
        dialogOver();
        return gc;
    }

    /**
     * 开始 on the main menu, then waits for the level's story and loading to pass: the level's
     * dialog is open.
     */
    static void startLevel() {
        choose(1);
        waitState(1);
    }

    static void dialogOver() {
        waitUntil(() -> !gc.opendialog, 30000);
    }

    /**
     * startLevel, with the player standing on the ball when the dialog ends, so it takes the ball
     * before any thug moves.
     */
    static void startLevelWithBall() {
        startLevel();
        player().setPosition(gc.Ball.imX - 20, gc.Ball.imY - 30);
        dialogOver();
        waitUntil(() -> gc.haveball, 5000);
    }

    /**
     * In the shop, moves the cursor to column x, row y and buys that skill through a paying
     * MsgPay; the shop then returns where it was opened.
     */
    static void buySkill(int x, int y) {
        set("msgPay", new PaidMsgPay());
        while (((Number) get("g_nShopbtX")).intValue() != x) {
            press(-4);
        }
        while (((Number) get("g_nShopbtY")).intValue() != y) {
            press(-2);
        }
        press(-6);
        press(-6);
        waitUntil(() -> state() != 60, 5000);
    }


    static mainSprite player() {
        return (mainSprite) get("player");
    }

    interface Check {
        boolean holds();
    }

    static void waitUntil(Check check, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!check.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; state " + state());
            }
            sleep(10);
        }
    }

    static void waitState(int state) {
        waitUntil(() -> state() == state, 30000);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits for n more painted frames.
     */
    static void frames(int n) {
        int[] seen = {gc.Gamesign, 0};
        long end = System.currentTimeMillis() + 10000;
        while (seen[1] < n) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no frames; state " + state());
            }
            sleep(2);
            if (gc.Gamesign != seen[0]) {
                seen[0] = gc.Gamesign;
                seen[1]++;
            }
        }
    }

    static void press(int key) {
        gc.keyPressed(key);
        gc.keyReleased(key);
    }

    /**
     * Holds a key down for n frames, as the play screen reads keys once a frame. The frame under
     * way when the key goes down may have read the keys already, so the n frames count from the
     * next one.
     */
    static void hold(int key, int n) {
        gc.keyPressed(key);
        frames(n + 1);
        gc.keyReleased(key);
    }

    /**
     * Holds a key down until check holds, as a player keeps walking until somewhere.
     */
    static void holdUntil(int key, Check check, long ms) {
        gc.keyPressed(key);
        try {
            waitUntil(check, ms);
        } finally {
            gc.keyReleased(key);
        }
    }

    static int state() {
        return ((Number) get("GameState")).intValue();
    }

    static Object get(String name) {
        return get(gc, name);
    }

    static Object get(Object o, String name) {
        try {
            return field(o.getClass(), name).get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void set(String name, Object value) {
        try {
            field(gc.getClass(), name).set(gc, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field field(Class c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(name);
    }
}
