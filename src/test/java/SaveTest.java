/*
 * Buys a skill, sets the level as if two had been passed, exits through the menu, relaunches, and
 * checks that the saved flags, the level, and the clock for that level come back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SaveTest {

    @Test
    public void exitSavesLevelSkillsAndPurchaseAndTheNextLaunchRestoresThem() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(2);
        GameHost.buySkill(0, 0);
        // As if two levels had been passed.
        gc.level = 2;
        // -7 from the shop returns to the menu (state 26), where choice 6 ends the game.
        GameHost.press(-7);
        assertEquals(26, GameHost.state());
        GameHost.choose(6);
        assertTrue(GameHost.ended());

        gc = GameHost.relaunch();
        assertEquals(Boolean.TRUE, GameHost.get("OncePlay"));
        assertEquals(Boolean.TRUE, GameHost.get("momojineng1"));
        // The relaunch passes through state 24 before the menu.
        GameHost.waitState(24);
        GameHost.waitUntil(() -> GameHost.state() != 24, 10000);
        assertEquals(26, GameHost.state());
        GameHost.startLevel();
        assertEquals(2, gc.level);
        // A fresh level 2 starts with a clock of 400.
        assertEquals(400, gc.gametime);
    }
}
