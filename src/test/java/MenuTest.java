/*
 * Drives the main menu, state 26: the cursor wrapping over seven entries and the digit keys that
 * move it and open entries, the four screens that entries 2 to 5 open and key -7 closes, the sound
 * setting and the level music, and the page turning of help and about.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/**
 * The main menu and the screens that lead back to it.
 */
public class MenuTest {

    @Test
    public void theCursorWrapsOverTheSevenEntriesAndOpensEach() {
        Game_Canvas gc = GameHost.menu();
        // Key * leaves the cursor on entry 0; up wraps from 0 to 6 and key 8 from 6 back to 0.
        GameHost.press(42);
        assertEquals(0, gc.choose);
        GameHost.press(-1);
        assertEquals(6, gc.choose);
        GameHost.press(56);
        assertEquals(0, gc.choose);
        // Key 2 moves up as -1 does, so -2 after it comes back to entry 0.
        GameHost.press(50);
        GameHost.press(-2);
        assertEquals(0, gc.choose);
        // Entries 2 to 5 open states 23, 3, 4 and 5, and -7 brings each back to the menu.
        int[] screens = {23, 3, 4, 5};
        for (int i = 0; i < screens.length; i++) {
            GameHost.choose(2 + i);
            assertEquals(screens[i], GameHost.state());
            GameHost.press(-7);
            assertEquals(26, GameHost.state());
        }
        while (gc.choose != 0) {
            GameHost.press(56);
        }
        // Key 5 opens the entry under the cursor as -5 does: entry 0 gives state 11.
        GameHost.press(53);
        assertEquals(11, GameHost.state());
    }

    @Test
    public void settingsTurnTheSoundOnAndOffAndTheMusicPlaysWithTheLevel() {
        Game_Canvas gc = GameHost.menu();
        // In settings, left turns the sound on, so pressing it a second time changes nothing;
        // right turns it off and key 4 turns it on again.
        GameHost.choose(3);
        GameHost.press(-3);
        GameHost.press(-3);
        assertTrue(gc.sound);
        GameHost.press(-4);
        assertFalse(gc.sound);
        GameHost.press(52);
        assertTrue(gc.sound);
        GameHost.press(-7);
        GameHost.startLevel();
        // The music Player is read from the MusicPlayer's private field. It is STARTED in the
        // level and back in PREFETCHED once time is over, the state Player.stop leaves it in.
        Player music = (Player) GameHost.get(gc.music, "player");
        assertEquals(Player.STARTED, music.getState());
        gc.gametime = 0;
        GameHost.waitState(15);
        GameHost.frames(2);
        assertEquals(Player.PREFETCHED, music.getState());
    }

    @Test
    public void helpAndAboutPagesTurnBothWaysAndWrap() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(4);
        assertTrue(GameHost.screen().contains("== 游戏简介 =="));
        // Up from page 0 wraps to the last help page, and down wraps back to 0.
        GameHost.press(-1);
        assertEquals(gc.help_about.HELP_PAGE - 1, gc.help_about.helpPageNum);
        assertTrue(GameHost.screen().contains("== 技能说明 =="));
        GameHost.press(-2);
        assertEquals(0, gc.help_about.helpPageNum);
        // From page 0, keys 8, 5 and -6 together reach page 3.
        GameHost.press(56);
        GameHost.press(53);
        GameHost.press(-6);
        assertEquals(3, gc.help_about.helpPageNum);
        GameHost.press(-7);
        assertEquals(26, GameHost.state());
        GameHost.choose(5);
        // About has two pages; down and up both wrap between them.
        GameHost.press(-2);
        assertEquals(1, gc.help_about.aboutPageNum);
        GameHost.press(-2);
        assertEquals(0, gc.help_about.aboutPageNum);
        GameHost.press(-1);
        assertEquals(1, gc.help_about.aboutPageNum);
        GameHost.press(-7);
        assertEquals(26, GameHost.state());
    }
}
