package paychannel;

/**
 * Test-only switch of the payment stand-in: the resultStatus PayChannel.pay answers ("9000" pays
 * and notifies the server first, "8000" in progress, "6001" cancelled). Reset it after each test.
 */
public final class PayChannelAnswer {
    private PayChannelAnswer() {
    }

    public static void set(String resultStatus) {
        PayChannel.resultStatus = resultStatus;
    }

    public static void reset() {
        PayChannel.resultStatus = PayChannel.FAILED;
    }
}
