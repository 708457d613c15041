/**
 * Runs runPayPower when started; start() puts it on its own thread.
 */
final class Game_Canvas$3 extends Thread {

    final Game_Canvas gameCanvas;

    Game_Canvas$3(Game_Canvas game_canvas) {
        gameCanvas = game_canvas;
    }

    public void run() {
        gameCanvas.runPayPower();
    }
}
