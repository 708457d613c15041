/**
 * Runs runPayfuhuo when started; start() puts it on its own thread.
 */
final class Game_Canvas$2 extends Thread {

    final Game_Canvas gameCanvas;

    Game_Canvas$2(Game_Canvas gamecanvas) {
        gameCanvas = gamecanvas;
    }

    public void run() {
        gameCanvas.runPayfuhuo();
    }
}
