/**
 * Runs the canvas's runPayPower method on a separate thread once started.
 */
final class PayPowerThread extends Thread {

    final Game_Canvas gameCanvas;

    PayPowerThread(Game_Canvas game_canvas) {
        gameCanvas = game_canvas;
    }

    public void run() {
        gameCanvas.runPayPower();
    }
}
