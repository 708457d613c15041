/*
 * In a level, key -6 opens the pause menu, state 13, and gametime stops while it is open. The
 * tests walk its four entries and check that the host's pauseApp and the canvas's hideNotify open
 * it during play but leave the loading screen before the menu, state 16, running.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The pause menu and task screen in a level, and the host pausing the MIDlet.
 */
public class PauseTest {

    @Test
    public void thePauseMenuOffersItsFourEntriesAndTheTaskScreenReturns() {
        Game_Canvas gc = GameHost.play();
        GameHost.press(-6);
        assertEquals(13, GameHost.state());
        while (gc.choose != 0) {
            // Up from entry 0 wraps to entry 3, and key 8 wraps back.
            GameHost.press(-1);
        }
        GameHost.press(-1);
        assertEquals(3, gc.choose);
        GameHost.press(56);
        assertEquals(0, gc.choose);
        int time = gc.gametime;
        // While the game is paused, gametime stays the same over 1.5 s.
        GameHost.sleep(1500);
        assertEquals(time, gc.gametime);
        // Entry 1 opens help and entry 3 the shop; -7 brings each back to the pause menu, and
        // entry 0 resumes play.
        GameHost.choose(1);
        assertEquals(4, GameHost.state());
        GameHost.press(-7);
        assertEquals(13, GameHost.state());
        GameHost.choose(3);
        assertEquals(23, GameHost.state());
        GameHost.press(-7);
        assertEquals(13, GameHost.state());
        GameHost.choose(0);
        assertEquals(1, GameHost.state());
        // In play, -7 shows the task screen, state 14, with the count of beaten thugs, and -7
        // closes it again.
        GameHost.press(-7);
        assertEquals(14, GameHost.state());
        assertTrue(GameHost.screen().contains("击败对手: " + gc.dieenemydata));
        GameHost.press(-7);
        assertEquals(1, GameHost.state());
        // -6 opens the pause menu from the task screen too.
        GameHost.press(-7);
        GameHost.press(-6);
        assertEquals(13, GameHost.state());
        // Entry 2 leaves the level through the loading state 16 and ends on the main menu.
        GameHost.choose(2);
        assertEquals(16, GameHost.state());
        GameHost.waitState(26);
    }

    @Test
    public void theHostPausingTheGameOpensThePauseMenuInALevelAndTheMenusLoadingBefore() {
        Game_Canvas gc = GameHost.play();
        // In play, the host's pauseApp opens the pause menu, and so does the canvas's hideNotify.
        Game_MID.mid.pauseApp();
        assertEquals(13, GameHost.state());
        GameHost.choose(0);
        assertEquals(1, GameHost.state());
        gc.hideNotify();
        assertEquals(13, GameHost.state());
        GameHost.choose(2);
        GameHost.waitState(26);
        // During the loading, pauseApp keeps state 16 and sets GamePlan back to 0, hideNotify
        // keeps it too, and the menu still comes.
        Game_MID.mid.pauseApp();
        assertEquals(16, GameHost.state());
        assertEquals(0, gc.GamePlan);
        GameHost.waitState(26);
        gc.hideNotify();
        assertEquals(16, GameHost.state());
        GameHost.waitState(26);
    }
}
