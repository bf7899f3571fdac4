/*
 * Coupon model: type, discount amount, the minimum payment it needs to apply, title and hint;
 * equality uses only the LojaModel fields.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.types.CouponType;
import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true, of = {})
public class Coupon extends LojaModel {
	CouponType type;// 优惠券类型
	long price;// 优惠券优惠金额
	long worthPrice;// 需要支付的价格（满多少金额才有优惠效力）
	String title;// 优惠券活动标题
	String hint;// 优惠券提示
}
