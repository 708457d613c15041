/**
 * Stand-in for the handset's SMS billing service, which is not rebuilt here. It sends nothing and
 * always answers that the message could not be sent, so nothing is ever bought through it.
 */
public class MsgPay {
    /**
     * Shown line by line on the failure screens.
     */
    public static String[] strPayFail = {"短信发送失败。", "请检查手机信号", "和话费余额后", "再试一次。"};

    /**
     * Sends one paid message. Answers 0 sent, 1 cancelled by the user, 2 or -1 failed.
     */
    public byte payOneYuan(byte type) {
        return 2;
    }
}
