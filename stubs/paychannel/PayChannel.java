package paychannel;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the Alipay-style payment channel (the SDK's PayTask.pay and the channel's server).
 * <p>
 * pay(orderInfo) takes the signed order info, Alipay style: key="value" pairs joined by '&amp;', values
 * without '"', e.g.
 * <pre>
 * partner="..."&amp;seller_id="..."&amp;out_trade_no="ORDER-NUMBER"&amp;subject="NAME"&amp;body="DETAILS"
 * &amp;total_fee="0.01"&amp;notify_url="http://127.0.0.1:18080/..."&amp;service="mobile.securitypay.pay"
 * &amp;payment_type="1"&amp;_input_charset="utf-8"&amp;it_b_pay="30m"&amp;sign="..."&amp;sign_type="RSA"
 * </pre>
 * It needs out_trade_no and notify_url; the rest passes through. It blocks (call it off the main thread)
 * and answers the raw result string "resultStatus={CODE};memo={TEXT};result={...}".
 * <p>
 * No one can pay here, so it answers unpaid: 4000. Only tests set another answer (resultStatus, from
 * package paychannel under src/test). With 9000 the channel first does what its server would on a
 * payment: POSTs to notify_url the form out_trade_no, trade_status=TRADE_SUCCESS and total_fee; if that
 * fails it answers 8000 (paid, not confirmed), else 9000 with result = the order info + &amp;success="true".
 */
public class PayChannel {
    static final String SUCCESS = "9000";
    static final String PROCESSING = "8000";
    static final String FAILED = "4000";

    /**
     * The answer: unpaid unless a test sets another (no setter on purpose).
     */
    static String resultStatus = FAILED;

    private static final Pattern PAIR = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public String pay(String signedOrderInfo) {
        String status = resultStatus;
        if (!SUCCESS.equals(status)) {
            return result(status, "");
        }
        Map<String, String> info = new HashMap<>();
        Matcher matcher = PAIR.matcher(signedOrderInfo);
        while (matcher.find()) {
            info.put(matcher.group(1), matcher.group(2));
        }
        String tradeNo = info.get("out_trade_no");
        String notifyUrl = info.get("notify_url");
        if (tradeNo == null || notifyUrl == null) {
            return result(FAILED, "");
        }
        try {
            String fee = info.get("total_fee");
            notify(notifyUrl, "out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS"
                    + (fee == null ? "" : "&total_fee=" + URLEncoder.encode(fee, "UTF-8")));
        } catch (IOException e) {
            return result(PROCESSING, "");
        }
        return result(SUCCESS, signedOrderInfo + "&success=\"true\"");
    }

    private static void notify(String notifyUrl, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("notify answered HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String result(String status, String result) {
        String memo;
        switch (status) {
            case SUCCESS:
                memo = "";
                break;
            case PROCESSING:
                memo = "正在处理中";
                break;
            case "6001":
                memo = "用户中途取消";
                break;
            default:
                memo = "订单支付失败";
                break;
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
