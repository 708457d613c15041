/*
 * Starts the game by creating the canvas and making it the current display. It keeps a static
 * reference so that quit can shut the MIDlet down from elsewhere.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Game_MID extends MIDlet {

    public Display dis;
    public static Game_MID mid;
    public Game_Canvas GC;

    public Game_MID() {
        mid = this;
        GC = new Game_Canvas();
        dis = Display.getDisplay(this);
        dis.setCurrent(GC);
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Sets GameState 13 when isloadimage is set; otherwise sets GameState 16 and resets GamePlan
     * and choose to 0.
     */
    protected void pauseApp() {
        if (GC.isloadimage) {
            GC.GameState = 13;
        } else {
            GC.GameState = 16;
            GC.GamePlan = 0;
            GC.choose = 0;
        }
    }

    protected void startApp() throws MIDletStateChangeException {
    }

    public static void quit() {
        System.out.println("sdfsdfsdfsdfsfs");
        mid.destroyApp(true);
        mid.notifyDestroyed();
        mid = null;

    }
}
