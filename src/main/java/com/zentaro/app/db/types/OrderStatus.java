/*
 * Defines order states, each with a fixed Chinese label from getName, and their ordinals run in
 * declaration order from WAIT_FOR_PAY to DONE.
 */
package com.zentaro.app.db.types;

public enum OrderStatus {

    WAIT_FOR_PAY("待支付"),
    PAY_FAILED("支付失败"),
    PAYING("正在支付"),
    DOING("进行中"),
    CANCELED("已取消"),
    DONE("已支付");

    private final String name;

    OrderStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
