package com.zentaro.app.webservices.params;

/**
 * Constant names go into the getOrders URL, so renaming one changes the request.
 */
public enum OrderType {

    /**
     * 全部
     */
    ALL,

    /**
     * 待支付
     */
    UN_PAY,

    /**
     * 进行中
     */
    DOING,

    /**
     * 完成
     */
    DONE
}
