/**
 * Test-only billing answer: every message is sent and paid.
 */
public class PaidMsgPay extends MsgPay {
    public byte payOneYuan(byte type) {
        return 0;
    }
}
