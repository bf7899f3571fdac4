/*
 * Carries one OrderStatus in a final field, set by the constructor and never changed.
 */
package com.zentaro.app.events;

import com.zentaro.app.db.types.OrderStatus;

public class PayEvent {

	private final OrderStatus orderStatus;

	public PayEvent(OrderStatus orderStatus) {
		this.orderStatus = orderStatus;
	}

	public OrderStatus getOrderStatus() {
		return orderStatus;
	}
}
