/*
 * Builds a quoted key=value order string and logs each stage to LojaLogDao. The string is signed
 * by TestHelper in test-data mode or by the server's OrderService otherwise. The signed string
 * then goes to PayChannel, and the raw reply is wrapped in a PayResult.
 */
package com.zentaro.app.helpers.pay;

import android.app.Activity;

import com.google.inject.Inject;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.daos.LojaLogDao;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.db.types.LojaLogType;
import com.zentaro.app.helpers.TestHelper;
import com.zentaro.app.webservices.OrderService;
import com.zentaro.app.webservices.params.PreSignPayInfoParam;
import com.fendalix.base.Configs;
import com.fendalix.base.Setting;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.net.LojaRestAdapter;

import java.math.BigDecimal;

import paychannel.PayChannel;

/**
 * Pays an order through the payment channel: builds the order info, has the server sign it and
 * hands it to the channel. Synchronous: call it inside a task.
 */
public class PayHelper {
    @Inject
    ConfigDao configDao;
    @Inject
    LojaLogDao lojaLogDao;
    @Inject
    Activity activity;

    /**
     * @param payAmount in fen
     */
    public PayResult pay(String number, String name, String details, long payAmount) {
        // total_fee is in yuan with two decimals: BigDecimal.valueOf(1234, 2) gives "12.34", and 5
        // fen gives "0.05". The notify URL comes from the stored settings.
        String orderInfo = "out_trade_no=\"" + number + "\"&subject=\"" + name + "\"&body=\"" + details
                + "\"&total_fee=\"" + BigDecimal.valueOf(payAmount, 2).toPlainString()
                + "\"&notify_url=\"" + configDao.getValue(Setting.ORDER_NOTIFY_URL)
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        log("pay order info: " + orderInfo);
        String signedInfo;
        if (Configs.IS_USE_TEST_DATA) {
            signedInfo = LojaGuice.getInstance(TestHelper.class, activity).signPayInfo();
        } else {
            OrderService orderService = LojaRestAdapter.getInstance(activity.getApplication()).create(OrderService.class);
            signedInfo = orderService.signPayInfo(new PreSignPayInfoParam(orderInfo)).getPayInfo();
        }
        log("pay signed info: " + signedInfo);
        String raw = new PayChannel().pay(signedInfo);
        log("pay result: " + raw);
        return new PayResult(raw);
    }

    private void log(String message) {
        // saveAndFire stores each stage as an INFO LojaLog, so a payment leaves its order info,
        // signed info and result behind as far as it got.
        lojaLogDao.saveAndFire(new LojaLog(LojaLogType.INFO, message));
    }
}
