/*
 * Drives the running game through GameHost (starting play or the menu, pressing or holding key
 * codes, waiting on states or conditions) and checks one rule per test by reading Game_Canvas,
 * player and enemy fields directly. Tests that need the player to survive set playerinvincibility
 * first. Several pin an enemy beside the player on every poll of waitUntil, so it cannot move off
 * before the hit or swing lands. totalLife sums life over the enemy Vector, so a hit on any enemy
 * shows as a drop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * The rules play rests on, each through the running game.
 */
public class PlayRulesTest {

    @Test
    public void eachBarShowsItsOwnValue() {
        Game_Canvas gc = GameHost.play();
        gc.playerinvincibility = true;
        GameHost.player().life_value = 250;
        GameHost.player().skill_value = 600;
        // Two frames let the bars pick up the values set above before they are read.
        GameHost.frames(2);
        // The bar's third column holds the value scaled to 60 out of 1000, so 250 life gives 250 *
        // 60 / 1000 = 15.
        assertEquals(250 * 60 / 1000, gc.life_value.data[gc.life_value.num][2]);
        // A skill of 600 is expected to fill the bar, giving the full 60.
        assertEquals(60, gc.skill_value.data[gc.skill_value.num][2]);
    }

    @Test
    public void theIntroRunToItsEndAfterAReturnToTheMenuLoadsTheLevel() {
        Game_Canvas gc = GameHost.play();
        GameHost.press(-6);
        GameHost.waitState(13);
        GameHost.choose(2);
        GameHost.waitState(16);
        GameHost.waitState(26);
        GameHost.choose(0);
        GameHost.press(-5);
        GameHost.waitState(12);
        // A low Gamesleep shortens the wait in state 12, so the intro reaches its end within the
        // test's time.
        GameHost.set("Gamesleep", 20);
        GameHost.waitState(2);
        // Level loading (state 2) must still be under way, with GamePlan below 140, before play
        // begins.
        assertTrue(gc.GamePlan < 140);
        GameHost.waitState(1);
        assertNotNull(GameHost.player());
    }

    @Test
    public void aDroppedPropIsPickedUpByWalkingOntoIt() {
        Game_Canvas gc = GameHost.play();
        gc.playerinvincibility = true;
        mainSprite player = GameHost.player();
        player.life_value = 500;
        Prop p = new Prop(gc.prop, gc.prop_array, 0);
        Map map = (Map) GameHost.get("map");
        // The prop goes 50 right of and 24 below the player on screen; subtracting the map offsets
        // turns that into a map position.
        p.setMapPosition(player.imX + 50 - map.mapX, player.imY + 24 - map.mapY);
        gc.propVt.addElement(p);
        // Walking right with -4 ends once the prop leaves propVt, which is the pickup.
        GameHost.holdUntil(-4, () -> gc.propVt.isEmpty(), 5000);
        assertEquals(500 + p.lift, player.life_value);
    }

    @Test
    public void aBallThrownLeftHurtsTheEnemyItPasses() {
        Game_Canvas gc = GameHost.menu();
        GameHost.startLevelWithBall();
        gc.playerinvincibility = true;
        mainSprite player = GameHost.player();
        // One step with -3 turns the player left before the throw.
        GameHost.hold(-3, 1);
        Enemy enemy = gc.enemy01;
        int life = totalLife(gc.enemyVt);
        int x = player.imX - 60;
        int y = player.imY;
        GameHost.hold(53, 1);
        // The enemy is set 60 left of the player on every poll, so the ball must pass it; any drop
        // in the summed life ends the wait.
        GameHost.waitUntil(() -> {
            enemy.setPosition(x, y);
            return totalLife(gc.enemyVt) < life;
        }, 5000);
        assertEquals(2, gc.BallState);
    }

    @Test
    public void xiaoxiangsSecondComboHitLands() {
        Game_Canvas gc = GameHost.menu();
        // Menu choice 0, then -4 and -5 twice, picks the second character, which is checked as a
        // Sprite2 below.
        GameHost.choose(0);
        GameHost.press(-4);
        GameHost.press(-5);
        GameHost.press(-5);
        GameHost.set("Gamesleep", 20);
        GameHost.waitState(1);
        GameHost.dialogOver();
        assertTrue(GameHost.player() instanceof Sprite2);
        gc.playerinvincibility = true;
        mainSprite player = GameHost.player();
        GameHost.hold(-4, 1);
        GameHost.hold(53, 1);
        // The first hit must finish before the next press counts as the second hit of the combo.
        GameHost.waitUntil(() -> gc.finshfire, 5000);
        Enemy enemy = gc.enemy01;
        enemy.EnemyState = 0;
        int life = enemy.life_value;
        GameHost.hold(53, 1);
        // keytemp counts combo hits from 0, so 1 is the second.
        assertEquals(1, gc.keytemp);
        int x = player.imX + 25;
        int y = player.imY + 2;
        GameHost.waitUntil(() -> {
            enemy.setPosition(x, y);
            return gc.finshfire;
        }, 5000);
        // Each landed hit costs the enemy 10 life.
        assertEquals(life - 10, enemy.life_value);
    }

    @Test
    public void aThugOnTopOfThePlayerSwingsAtIt() {
        Game_Canvas gc = GameHost.play();
        gc.playerinvincibility = true;
        mainSprite player = GameHost.player();
        Enemy enemy = gc.enemy02;
        int y = player.imY;
        GameHost.waitUntil(() -> {
            // The enemy is placed only once it is in PURSUE or a lower state; returning true then
            // stops further repositioning.
            if (enemy.EnemyState > Enemy.PURSUE) {
                return false;
            }
            enemy.setPosition(player.imX, y);
            return true;
        }, 10000);
        // The thug's swing moves it off the player's original y; the swing state and a 2-pixel
        // drop are what the test expects.
        GameHost.waitUntil(() -> enemy.imY != y, 5000);
        assertEquals(Enemy.FIRE, enemy.EnemyState);
        assertEquals(y + 2, enemy.imY);
    }

    /**
     * Casts each element to Enemy, so any other element type throws; an empty Vector gives 0.
     */
    private static int totalLife(Vector enemies) {
        int life = 0;
        for (int i = 0; i < enemies.size(); i++) {
            life += ((Enemy) enemies.elementAt(i)).life_value;
        }
        return life;
    }
}
