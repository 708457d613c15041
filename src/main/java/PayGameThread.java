/**
 * Runs the canvas's runPay method on a separate thread once started.
 */
final class PayGameThread extends Thread {

    final Game_Canvas gameCanvas;

    PayGameThread(Game_Canvas game_canvas) {
        gameCanvas = game_canvas;
    }

    public void run() {
        gameCanvas.runPay();
    }
}
