/**
 * Runs the canvas's runPayfuhuo method on a separate thread once started.
 */
final class PayfuhuoThread extends Thread {

    final Game_Canvas gameCanvas;

    PayfuhuoThread(Game_Canvas gamecanvas) {
        gameCanvas = gamecanvas;
    }

    public void run() {
        gameCanvas.runPayfuhuo();
    }
}
