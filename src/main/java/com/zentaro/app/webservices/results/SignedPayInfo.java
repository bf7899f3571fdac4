/*
 * Result carrying one already-signed payment info string, read through its getter.
 */
package com.zentaro.app.webservices.results;

import lombok.Getter;
import lombok.ToString;

/**
 * 签名后的订单支付信息
 */
@ToString
public class SignedPayInfo {

    @Getter String payInfo; // 订单支付信息
}
