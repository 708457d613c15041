/*
 * Goes from the main menu's first entry through the character pick, the scrolling story and its
 * skip into a level, and checks that picking 小翔 gives his story text, his sprite and his dialog.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntroTest {

    @Test
    public void chooseXiaoxiangWatchAndSkipTheIntroThenTheStoryLoadsThePlay() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(0);
        assertEquals(11, GameHost.state());
        // Up does not leave the picking screen, state 11; right and left switch chooseSprite
        // between the two characters.
        GameHost.press(-1);
        assertEquals(11, GameHost.state());
        GameHost.press(-4);
        assertTrue(gc.chooseSprite);
        GameHost.press(-3);
        assertTrue(!gc.chooseSprite);
        // The last pick before -5 decides the character; the checks at the end show it is 小翔.
        GameHost.press(54);
        GameHost.press(-5);
        assertEquals(12, GameHost.state());
        int top = gc.moveStry;
        // moveStry falls frame by frame while the story scrolls.
        GameHost.frames(3);
        assertTrue(gc.moveStry < top);
        assertTrue(GameHost.screen().contains("略过"));
        GameHost.press(-6);
        assertEquals(2, GameHost.state());
        // State 2 sets its own pace, so the short frame time is set again once the game is in it.
        GameHost.set("Gamesleep", 20);
        GameHost.waitUntil(() -> gc.GamePlan > 20, 5000);
        assertSame(gc.gamestr_P2, gc.gamestr1);
        GameHost.waitState(1);
        assertTrue(GameHost.player() instanceof Sprite2);
        assertSame(gc.levelstr1_P2, gc.dialogstr);
    }
}
