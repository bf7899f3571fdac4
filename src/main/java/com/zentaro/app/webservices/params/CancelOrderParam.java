/*
 * Body for cancelOrder: the order's id and the cancel reason text.
 */
package com.zentaro.app.webservices.params;

public class CancelOrderParam {

    long orderId;
    String reason;

    public CancelOrderParam(long orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
    }

}
