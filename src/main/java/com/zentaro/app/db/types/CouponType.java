/*
 * Lists coupon categories, and the only constant declared is EXPERIENCE.
 */
package com.zentaro.app.db.types;

public enum CouponType {

    /**
     * 体验课优惠券
     */
    EXPERIENCE;
}
