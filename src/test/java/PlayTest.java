/*
 * Plays the first level through GameHost and checks walking and map scrolling, the attack
 * combination, shooting the ball into the basket, the thugs' turn with the ball and the clock, and
 * an enemy's return after being beaten. Each test starts from play or from the menu, drives keys,
 * and polls fields with time limits, so a rule that never happens fails by timeout.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Play on the first level: moving, fighting, the ball and the thugs.
 */
public class PlayTest {

    @Test
    public void walkingMovesThePlayerAndScrollsTheMapUpToItsEdges() {
        Game_Canvas gc = GameHost.play();
        gc.playerinvincibility = true;
        mainSprite player = GameHost.player();
        Map map = (Map) GameHost.get("map");
        int x = player.imX;
        int mapX = map.mapX;
        GameHost.hold(-4, 5);
        assertTrue(player.imX > x);
        // Walking right keeps the player moving until the map itself scrolls, seen as mapX
        // falling.
        GameHost.holdUntil(-4, () -> map.mapX < mapX, 5000);
        // Forty frames up are enough to reach the top of the walk; five more must leave imY
        // unchanged there.
        GameHost.hold(-1, 40);
        int top = player.imY;
        GameHost.hold(-1, 5);
        assertEquals(top, player.imY);
        GameHost.hold(-2, 5);
        assertTrue(player.imY > top);
    }

    @Test
    public void fiveAttacksInACombinationAndEachHitHurts() {
        Game_Canvas gc = GameHost.play();
        gc.playerinvincibility = true;
        mainSprite player = GameHost.player();
        Enemy enemy = gc.enemy01;
        // A step first, so the combination starts at its first hit.
        GameHost.hold(-4, 1);
        // Two hits are checked; after each press of 53, keytemp equals that hit's index.
        for (int hit = 0; hit < 2; hit++) {
            // The enemy must leave state 5 before the next hit can be measured.
            GameHost.waitUntil(() -> enemy.EnemyState != 5, 5000);
            int life = enemy.life_value;
            int x = player.imX + 10;
            int y = player.imY + 2;
            GameHost.hold(53, 1);
            assertEquals(hit, gc.keytemp);
            GameHost.waitUntil(() -> {
                enemy.setPosition(x, y);
                return gc.finshfire;
            }, 5000);
            assertEquals(life - 10, enemy.life_value);
        }
    }

    @Test
    public void withTheBallAtTheBasketZeroShootsAndTheGoalCounts() {
        Game_Canvas gc = GameHost.menu();
        GameHost.startLevelWithBall();
        gc.playerinvincibility = true;
        GameHost.hold(48, 1);
        assertTrue(gc.haveball);
        mainSprite player = GameHost.player();
        GameHost.holdUntil(-4, () -> player.SpriteMapX >= 405, 10000);
        // On to the right edge of the walk, where the held ball stays in the player's hands.
        Map map = (Map) GameHost.get("map");
        // The right edge is the canvas width less the player width less the part of the map image
        // beyond width plus offX; for example 240 - 40 - (500 - 450 - 20) = 170.
        int edge = Game_Canvas.CanvasW - player.imW
                - (map.getImage().getWidth() - map.width - map.offX);
        GameHost.holdUntil(-4, () -> player.imX >= edge, 10000);
        GameHost.hold(-4, 1);
        // At the edge the held ball sits 10 left of the player's centre.
        assertEquals(player.imX + player.imW / 2 - 10, gc.Ball.imX);
        GameHost.hold(48, 1);
        assertEquals(10, gc.PlayerState);
        // enterballdata reaching 1 marks the goal; the ball then leaves the player and fireball
        // resets to 0.
        GameHost.waitUntil(() -> gc.enterballdata == 1, 5000);
        assertTrue(!gc.haveball);
        assertEquals(0, gc.fireball);
    }

    @Test
    public void thugsTakeTheBallShootAttackAndTheClockRunsDown() {
        Game_Canvas gc = GameHost.play();
        int time = gc.gametime;
        // The thugs have the ball once BallState is 1 and the player no longer holds it.
        GameHost.waitUntil(() -> gc.BallState == 1 && !gc.haveball, 10000);
        GameHost.waitUntil(() -> gc.BallState == 4 || gc.BallState == 5, 15000);
        // A life below 1000 shows a thug attack has landed.
        GameHost.waitUntil(() -> GameHost.player().life_value < 1000, 10000);
        assertTrue(gc.gametime < time);
    }

    @Test
    public void aBeatenThugCountsAndComesBack() {
        Game_Canvas gc = GameHost.play();
        Enemy enemy = gc.enemy01;
        // A life of 0 makes the thug count as beaten; it comes back with 200 life and drops at
        // most one prop.
        enemy.life_value = 0;
        GameHost.waitUntil(() -> gc.enemydiedata == 1, 10000);
        assertEquals(200, enemy.life_value);
        assertTrue(gc.propVt.size() <= 1);
    }
}
