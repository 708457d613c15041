import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void runsByItselfThroughLogoTitleAndCreditsToThePurchasePrompt() {
        GameHost.launch();
        assertEquals(7, GameHost.state());
        GameHost.waitState(8);
        GameHost.waitState(24);
        GameHost.waitState(25);
    }
}
