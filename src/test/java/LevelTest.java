/*
 * Each test reaches a level through GameHost and then forces its end by writing fields the play
 * loop reads: the kill and goal counters set to their targets, gametime set to 0, or the player's
 * life set to 0. It then follows the screens that come after.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A level from its story to its end: passed, out of time, or out of life.
 */
public class LevelTest {

    @Test
    public void startLoadsTheLevelOfTheRecordThroughItsStory() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(1);
        assertEquals(2, GameHost.state());
        // A new record starts at level 0, so 开始 loads the first level.
        assertEquals(0, gc.level);
        // Key -7 does not cut the story short.
        GameHost.press(-7);
        assertEquals(2, GameHost.state());
        assertTrue(GameHost.screen().contains(gc.gamestr[0][0]));
        // The level's images load while the story shows, and state 1 follows.
        GameHost.waitUntil(() -> gc.isloadimage, 5000);
        GameHost.waitState(1);
        assertTrue(GameHost.player() instanceof Sprite1);
        // The first level gives 600 of gametime and three thugs; the second gives 500.
        assertEquals(600, gc.gametime);
        assertEquals(3, gc.enemyVt.size());
    }

    @Test
    public void theDialogIsTypedSentenceBySentenceWithKeysLocked() {
        Game_Canvas gc = GameHost.menu();
        GameHost.startLevel();
        assertSame(gc.levelstr1_P1, gc.dialogstr);
        assertSame(gc.train1_P1, gc.train);
        // One frame in, the keys are locked and only the speaker's name shows, since the first
        // sentence is typed out over later frames.
        GameHost.frames(1);
        assertTrue((Boolean) GameHost.get("lock_key"));
        String screen = GameHost.screen();
        assertTrue(screen.contains("流氓:"));
        assertTrue(!screen.contains(gc.dialogstr[0]));
        int x = GameHost.player().imX;
        // Five frames of the right key leave 摩摩 in place while the dialog runs.
        GameHost.hold(-4, 5);
        assertEquals(x, GameHost.player().imX);
        // When dialogNum reaches 1 the speaker changes to 摩摩.
        GameHost.waitUntil(() -> gc.dialogNum == 1, 10000);
        assertTrue(GameHost.screen().contains("摩摩:"));
        GameHost.dialogOver();
        // Once the dialog is over the keys unlock, and the same five-frame hold moves the player
        // right.
        assertTrue(!(Boolean) GameHost.get("lock_key"));
        GameHost.hold(-4, 5);
        assertTrue(GameHost.player().imX > x);
    }

    @Test
    public void meetingBothTargetsPassesTheLevelToTheNextStory() {
        Game_Canvas gc = GameHost.play();
        // Copying each target into its counter, dieenemydata into enemydiedata and success into
        // enterballdata, meets both goals at once, so the play loop passes the level without a
        // fight.
        gc.enemydiedata = gc.dieenemydata;
        gc.enterballdata = gc.success;
        GameHost.waitState(17);
        // On the passed screen, state 17, level already holds the next level's index.
        assertEquals(1, gc.level);
        assertTrue(GameHost.screen().contains("恭喜!你已经过关了!"));
        // Key -5 does not leave the passed screen; the game moves on to the next story by itself.
        GameHost.press(-5);
        assertEquals(17, GameHost.state());
        GameHost.waitState(2);
        GameHost.waitState(1);
        // The second level's time and opening dialog differ from the first's.
        assertEquals(500, gc.gametime);
        assertSame(gc.levelstr2_P1, gc.dialogstr);
    }

    @Test
    public void passingTheThirdLevelStartsOverAtTheFirst() {
        Game_Canvas gc = GameHost.play();
        // As if two levels had been passed.
        gc.level = 2;
        gc.enemydiedata = gc.dieenemydata;
        gc.enterballdata = gc.success;
        GameHost.waitState(17);
        // Passing the level with index 2 sets level back to 0, so the first level's dialog plays
        // again.
        assertEquals(0, gc.level);
        GameHost.waitState(2);
        GameHost.waitState(1);
        assertTrue(gc.opendialog);
        assertSame(gc.levelstr1_P1, gc.dialogstr);
    }

    @Test
    public void afterTimeOverAnyKeyRestartsTheLevel() {
        Game_Canvas gc = GameHost.play();
        // With gametime at 0 the level ends as if time had run out: state 15.
        gc.gametime = 0;
        GameHost.waitState(15);
        // A key pressed early on the time-over screen does nothing; once Gamesign passes 80 the
        // restart prompt shows and key 2 restarts the level.
        GameHost.press(-5);
        assertEquals(15, GameHost.state());
        GameHost.waitUntil(() -> gc.Gamesign > 80, 5000);
        assertTrue(GameHost.screen().contains("按任意键重新游戏"));
        GameHost.press(50);
        assertEquals(2, GameHost.state());
        GameHost.waitState(1);
        // The restart gives full time and full life again.
        assertEquals(600, gc.gametime);
        assertEquals(1000, GameHost.player().life_value);
    }

    @Test
    public void aRestartOfTheThirdLevelPutsItsThugsBackInTheirWalk() {
        Game_Canvas gc = GameHost.play();
        // As if a level had been passed; this pass leads to the third.
        gc.level = 1;
        gc.enemydiedata = gc.dieenemydata;
        gc.enterballdata = gc.success;
        GameHost.waitState(17);
        GameHost.waitState(1);
        GameHost.dialogOver();
        assertEquals(2, gc.level);
        // Invincibility keeps the player alive while the test waits for a thug's attack.
        gc.playerinvincibility = true;
        // Time runs out early in a thug's attack, while it shows its attack sheet.
        GameHost.waitUntil(() -> {
            for (Enemy e : new Enemy[] {gc.enemy02, gc.enemy03}) {
                if (e.EnemyState == Enemy.FIRE && e.enemysign < 3) {
                    gc.gametime = 0;
                    return true;
                }
            }
            return false;
        }, 20000);
        GameHost.waitState(15);
        GameHost.waitUntil(() -> gc.Gamesign > 52, 5000);
        GameHost.press(50);
        GameHost.waitState(1);
        assertEquals(2, gc.level);
        // After the restart both thugs draw from enemy02_walk, not from the sheet they showed when
        // time ran out.
        assertSame(GameHost.get("enemy02_walk"), gc.enemy02.image);
        assertSame(GameHost.get("enemy02_walk"), gc.enemy03.image);
    }

    @Test
    public void outOfLifeTheReviveOfferReturnsToTheResult() {
        GameHost.play();
        // With no life left the game opens the revive offer, state 56. Key 5 leaves it open; -7
        // turns it down and goes to the result, state 15.
        GameHost.player().life_value = 0;
        GameHost.waitState(56);
        assertTrue(GameHost.screen().contains("原地复活(1元/条)"));
        GameHost.press(53);
        assertEquals(56, GameHost.state());
        GameHost.press(-7);
        assertEquals(15, GameHost.state());
    }
}
