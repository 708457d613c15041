/*
 * Walks the skill shop with arrow and digit keys, checks the cursor fields and the painted text,
 * buys a skill through the purchase screen (state 60), then checks that the owned skill is marked
 * and cannot be bought again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShopTest {

    @Test
    public void browseBuyAndOwnASkill() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(2);
        // The cursor column and row are read back from the canvas after each move.
        GameHost.press(-3);
        assertEquals(2, ((Number) GameHost.get("g_nShopbtX")).intValue());
        GameHost.press(-4);
        GameHost.press(-1);
        assertEquals(1, ((Number) GameHost.get("g_nShopbtY")).intValue());
        // Digit key 8 (56) moves the row back to 0; the digits 6 and 2 then pick the item whose
        // name must be shown.
        GameHost.press(56);
        assertEquals(0, ((Number) GameHost.get("g_nShopbtY")).intValue());
        GameHost.press(54);
        GameHost.press(50);
        String screen = GameHost.screen();
        assertTrue(screen.contains(gc.propArr2[1][0]));
        assertTrue(!screen.contains("(*已经拥有此技能*)"));
        // -6 opens the purchase screen; -7 leaves it for state 23.
        GameHost.press(-6);
        assertEquals(60, GameHost.state());
        assertTrue(GameHost.screen().contains("获得此技能(1元/条)"));
        GameHost.press(-7);
        assertEquals(23, GameHost.state());
        // After buySkill the game is back at the menu (state 26).
        GameHost.buySkill(1, 1);
        assertEquals(26, GameHost.state());
        GameHost.choose(2);
        assertTrue(GameHost.screen().contains("(*已经拥有此技能*)"));
        GameHost.press(-6);
        assertTrue(GameHost.screen().contains("你已经拥有此技能"));
        // Buying again only shows a notice, and after a pause the purchase screen is back.
        GameHost.press(-6);
        GameHost.sleep(500);
        assertEquals(60, GameHost.state());
        GameHost.press(-7);
        GameHost.press(-7);
        assertEquals(26, GameHost.state());
    }
}
