import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays a MIDI resource. A handset that cannot play it stays silent and the game goes on.
 */
public class MusicPlayer {
    private Player player;

    public void load(String name) {
        try {
            InputStream in = getClass().getResourceAsStream(name);
            player = Manager.createPlayer(in, "audio/midi");
            player.prefetch();
        } catch (Exception e) {
            System.out.println("*********** no music: " + e);
            player = null;
        }
    }

    /**
     * loops is the number of times to play, -1 for ever.
     */
    public void play(int loops) {
        if (player == null) {
            return;
        }
        try {
            player.setLoopCount(loops);
            player.start();
        } catch (Exception e) {
            System.out.println("*********** music not played: " + e);
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (Exception e) {
            System.out.println("*********** music not stopped: " + e);
        }
    }

    public void destroyAt() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
