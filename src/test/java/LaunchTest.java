/*
 * Launches the game on a new handset and follows the screens that pass on their own up to the
 * purchase prompt, where key -7 ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void runsThroughLogoTitleAndCreditsToThePurchasePromptWhereCancelEndsTheGame() {
        GameHost.launch();
        assertEquals(7, GameHost.state());
        // Key -5 does not skip the first screen.
        GameHost.press(-5);
        assertEquals(7, GameHost.state());
        GameHost.waitState(8);
        GameHost.waitState(24);
        GameHost.waitState(25);
        assertTrue(GameHost.screen().contains("游戏,是否发送?"));
        GameHost.press(-7);
        assertTrue(GameHost.ended());
    }
}
