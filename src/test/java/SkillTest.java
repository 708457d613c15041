/*
 * Checks the three bought skills and their cost, the three-digit skill shot made with the ball
 * under the basket, its timeout, and the energy prompt shown when skill runs short. inTheZone sets
 * up the shot for the two shot tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The skills on keys 1, 3 and 7, the skill shot, and the energy prompt.
 */
public class SkillTest {

    @Test
    public void skillsAreLockedUntilBoughtThenEachCostsAThirdOfTheSkill() {
        Game_Canvas gc = GameHost.play();
        gc.playerinvincibility = true;
        mainSprite player = GameHost.player();
        // Before any purchase, key 1 only sets g_BNoJiNeng and leaves the skill at 600.
        GameHost.hold(49, 1);
        assertTrue((Boolean) GameHost.get("g_BNoJiNeng"));
        assertEquals(600, player.skill_value);
        GameHost.press(-6);
        // Each pass opens the shop with choice 3 and buys one skill, then play is back in state
        // 13.
        for (int x = 0; x < 3; x++) {
            GameHost.choose(3);
            GameHost.buySkill(x, 0);
            assertEquals(13, GameHost.state());
        }
        GameHost.choose(0);
        int[] keys = {49, 51, 55};
        for (int i = 0; i < keys.length; i++) {
            // Each skill ends by making the player mortal again.
            gc.playerinvincibility = true;
            // Keys are ignored while lock_key is set, so each skill waits for it to clear.
            GameHost.waitUntil(() -> !(Boolean) GameHost.get("lock_key"), 5000);
            GameHost.hold(keys[i], 1);
            // Keys 1, 3 and 7 give player states 5, 6 and 7, and each costs 200: 600 goes to 400,
            // 200, then 0.
            assertEquals(5 + i, gc.PlayerState);
            assertEquals(400 - 200 * i, player.skill_value);
            GameHost.waitUntil(() -> (Boolean) GameHost.get("finshskillfire"), 5000);
        }
    }

    @Test
    public void withTheBallInTheZoneTheThreeDigitsMakeTheSkillShot() {
        Game_Canvas gc = inTheZone();
        // A digit one past the first shown one, wrapping 9 to 0, is always wrong and must leave
        // the screen in state 10.
        int wrong = (gc.skillnum[0].num + 1) % 10;
        GameHost.press(48 + wrong);
        assertEquals(10, GameHost.state());
        for (int i = 0; i < 3; i++) {
            GameHost.press(48 + gc.skillnum[i].num);
        }
        assertEquals(1, GameHost.state());
        assertEquals(8, gc.PlayerState);
        GameHost.waitUntil(() -> gc.enterballdata == 1, 5000);
        // A completed skill shot leaves the skill at 600.
        assertEquals(600, GameHost.player().skill_value);
    }

    @Test
    public void theSkillShotTimesOut() {
        Game_Canvas gc = inTheZone();
        // Waiting out the digits empties the skill, sets BallState 6, and scores no goal.
        GameHost.waitState(1);
        assertEquals(0, GameHost.player().skill_value);
        assertEquals(6, gc.BallState);
        assertEquals(0, gc.enterballdata);
    }

    @Test
    public void lackingSkillTheEnergyPromptReturnsToPlay() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(2);
        GameHost.buySkill(0, 0);
        GameHost.startLevel();
        GameHost.dialogOver();
        gc.playerinvincibility = true;
        GameHost.player().skill_value = 100;
        // With only 100 skill, key 1 leads to the energy prompt (state 59).
        GameHost.holdUntil(49, () -> GameHost.state() == 59, 30000);
        assertTrue(GameHost.screen().contains("发送短信获得能量(1元/条)"));
        // Key 5 does nothing there; -7 returns to play without changing the skill.
        GameHost.press(53);
        assertEquals(59, GameHost.state());
        GameHost.press(-7);
        assertEquals(1, GameHost.state());
        assertEquals(100, GameHost.player().skill_value);
    }

    /**
     * A bought 烈焰脚, the ball carried into the zone under the basket, and 1 pressed there: the
     * three digits are on screen (state 10).
     */
    private static Game_Canvas inTheZone() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(2);
        GameHost.buySkill(0, 0);
        GameHost.startLevelWithBall();
        gc.playerinvincibility = true;
        // Walking right stops once canskillball shows the player is in the zone.
        GameHost.holdUntil(-4, () -> gc.canskillball, 10000);
        GameHost.hold(49, 1);
        assertEquals(10, GameHost.state());
        return gc;
    }
}
