/*
 * Teaching order with status, contact, lesson details, pricing, address and its lessons. The total
 * is hours times unit price, and the rebate is the total minus what was actually paid.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.types.CurriculumType;
import com.zentaro.app.db.types.OrderStatus;
import com.fendalix.base.db.LojaModel;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 教学订单
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true, of = {})
public class EduOrder extends LojaModel {
	OrderStatus orderStatus;// 订单状态
	Contact contact;// 老师或者学院信息
	String content;// 课程主题
	CurriculumType curriculumType;// 课程类型
	long unitPrice;// 课程单价
	int hours;// 课程时长
	long payAmount;// 课程支付金额（扣除优惠券等之后）
	String number;// 订单编号
	Collection<Curriculum> curriculums;// 老师课程
	String address;// 上课地址
	String name;
	String details;
	private boolean needUpdate = false;

	public long getTotalPrice() {
		// hours is widened to long before the multiply; 10 hours at 200 gives 2000.
		return hours * unitPrice;
	}

	public long getRebateAmount() {
		// With a total of 2000 and payAmount 1800 the rebate is 200; if payAmount is above the
		// total, the result is negative.
		return getTotalPrice() - payAmount;
	}
}
