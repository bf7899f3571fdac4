/*
 * Wraps one EduOrder in a final field; only the getter is annotated @NonNull.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.helpers.objs.EduOrder;

public class OrderUpdateEvent {

	private final EduOrder order;

	public OrderUpdateEvent(EduOrder order) {
		this.order = order;
	}

	@NonNull
	public EduOrder getOrder() {
		return order;
	}
}
