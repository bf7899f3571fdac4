/*
 * Result wrapper holding a coupon list, exposed by a getter and printed by ToString.
 */
package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.Coupon;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 优惠券集合
 */
@ToString
public class Coupons {

    @Getter List<Coupon> coupons;  // 优惠券
}
