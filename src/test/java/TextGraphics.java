/*
 * A J2ME Graphics that records only text: drawString appends each string and a newline to one
 * buffer, drawSubstring sends its slice there, and every other drawing call overridden here does
 * nothing, so a paint runs without a display and leaves its wording readable.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A Graphics that keeps the strings a paint draws and nothing else.
 */
public class TextGraphics extends Graphics {
    /**
     * Grows over every paint; nothing here ever clears it.
     */
    final StringBuffer text = new StringBuffer();

    public void drawString(String str, int x, int y, int anchor) {
        text.append(str).append('\n');
    }

    public void drawSubstring(String str, int offset, int len, int x, int y, int anchor) {
        // The slice is offset to offset + len, so a range past the string's end throws.
        drawString(str.substring(offset, offset + len), x, y, anchor);
    }

    public void drawImage(Image img, int x, int y, int anchor) {
    }

    public void drawRGB(int[] rgb, int offset, int scanlength, int x, int y, int w, int h, boolean alpha) {
    }

    public void drawRect(int x, int y, int w, int h) {
    }

    public void fillRect(int x, int y, int w, int h) {
    }

    public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
    }

    public void fillArc(int x, int y, int w, int h, int start, int arc) {
    }

    public void setClip(int x, int y, int w, int h) {
    }

    public void setColor(int rgb) {
    }

    public void setColor(int r, int g, int b) {
    }

    public void setFont(Font font) {
    }
}
