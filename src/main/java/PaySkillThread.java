/**
 * Runs the given canvas's runPay1 on a thread of its own once started.
 */
final class PaySkillThread extends Thread {

    final Game_Canvas gameCanvas;

    PaySkillThread(Game_Canvas game_canvas) {
        gameCanvas = game_canvas;
    }

    public void run() {
        gameCanvas.runPay1();
    }
}
