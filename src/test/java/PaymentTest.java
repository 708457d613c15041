/*
 * Covers each purchase the canvas sends through msgPay: the full game at the launch prompt, a shop
 * skill, a revive and an energy refill. Before the key that sends, the tests put PaidMsgPay in
 * through reflection; without it the send fails. The counters e and k drop by one with each paid
 * message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PaymentTest {

    @Test
    public void unpaidFullGameShowsTheFailureAndReturnsToThePrompt() {
        GameHost.launch();
        GameHost.waitState(25);
        // With the MsgPay the game made itself the send fails here: state 55 shows strPayFail, and
        // -7 returns to the prompt with OncePlay still false.
        GameHost.press(-6);
        GameHost.waitState(55);
        assertSame(MsgPay.strPayFail, GameHost.get("strContent"));
        GameHost.press(-7);
        assertEquals(25, GameHost.state());
        assertEquals(Boolean.FALSE, GameHost.get("OncePlay"));
    }

    @Test
    public void threePaidMessagesBuyTheFullGame() {
        GameHost.launch();
        GameHost.waitState(25);
        GameHost.set("msgPay", new PaidMsgPay());
        GameHost.press(-6);
        // Each paid message lowers e by one and keeps the prompt, state 25; the third ends on the
        // menu with OncePlay true.
        GameHost.waitUntil(() -> ((Number) GameHost.get("e")).intValue() == 2, 5000);
        assertEquals(25, GameHost.state());
        GameHost.press(-6);
        GameHost.waitUntil(() -> ((Number) GameHost.get("e")).intValue() == 1, 5000);
        GameHost.press(-6);
        GameHost.waitState(26);
        assertEquals(Boolean.TRUE, GameHost.get("OncePlay"));
    }

    @Test
    public void aPaidSkillIsOwnedAndTheShopReturnsWhereItWasOpened() {
        Game_Canvas gc = GameHost.menu();
        GameHost.choose(2);
        assertEquals(23, GameHost.state());
        // -6 in the shop opens state 60; a second -6 pays, the shop returns to the menu it was
        // opened from, and skill 0,0 is owned.
        GameHost.press(-6);
        assertEquals(60, GameHost.state());
        GameHost.press(-6);
        GameHost.waitState(26);
        assertEquals(Boolean.TRUE, GameHost.get("momojineng1"));
        assertTrue(gc.PropHave((byte) 0, (byte) 0));
    }

    @Test
    public void twoPaidMessagesReviveThePlayerWithFullLife() {
        GameHost.play();
        GameHost.player().life_value = 0;
        GameHost.waitState(56);
        GameHost.press(-6);
        // A revive takes two messages: k is 1 after the first, and the second returns to play with
        // full life and full skill.
        GameHost.waitUntil(() -> ((Number) GameHost.get("k")).intValue() == 1, 5000);
        assertEquals(56, GameHost.state());
        GameHost.press(-6);
        GameHost.waitState(1);
        assertEquals(1000, GameHost.player().life_value);
        assertEquals(600, GameHost.player().skill_value);
    }

    @Test
    public void paidEnergyRefillsTheSkill() {
        GameHost.menu();
        GameHost.choose(2);
        GameHost.buySkill(0, 0);
        GameHost.startLevel();
        GameHost.dialogOver();
        // With skill 0,0 bought and the skill emptied, holding key 1 leads to the energy offer,
        // state 59; -6 pays, and play resumes with the skill at 600.
        GameHost.player().skill_value = 0;
        GameHost.holdUntil(49, () -> GameHost.state() == 59, 30000);
        GameHost.press(-6);
        GameHost.waitUntil(() -> GameHost.player().skill_value == 600, 5000);
        assertEquals(1, GameHost.state());
    }
}
