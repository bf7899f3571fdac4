/*
 * Result carrying one notify address string with getter and setter; the LojaDataSaver annotation
 * routes its saving to OrderNotifyUrlSaver.
 */
package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.savers.OrderNotifyUrlSaver;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 订单支付成功异步通知
 */
@ToString
@LojaDataSaver(cls = OrderNotifyUrlSaver.class)
public class OrderNotifyUrl {

    @Getter @Setter String notifyUrl;   // 通知地址
}
