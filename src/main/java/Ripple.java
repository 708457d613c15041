import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Fades an image in.
 */
public class Ripple {

    /**
     * Draws image at x,y with an opacity that rises from clear at frame `from` to solid at frame
     * `to`, in `steps` even steps. Returns true once the image is solid.
     */
    public boolean paintImageFade(Graphics g, int frame, int to, int from, Image image, int x, int y, int steps) {
        int step = (frame - from) * steps / (to - from);
        if (step >= steps) {
            g.drawImage(image, x, y, 0);
            return true;
        }
        if (step > 0) {
            int w = image.getWidth();
            int h = image.getHeight();
            int[] rgb = new int[w * h];
            image.getRGB(rgb, 0, w, 0, 0, w, h);
            for (int i = 0; i < rgb.length; i++) {
                int alpha = (rgb[i] >>> 24) * step / steps;
                rgb[i] = (alpha << 24) | (rgb[i] & 0xffffff);
            }
            g.drawRGB(rgb, 0, w, x, y, w, h, true);
        }
        return false;
    }
}
