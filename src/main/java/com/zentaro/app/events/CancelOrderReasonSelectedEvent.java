/*
 * Wraps a selected CancelOrderReason in a final field set once by the constructor and read back
 * through the getter.
 */
package com.zentaro.app.events;

import com.zentaro.app.db.models.CancelOrderReason;

public class CancelOrderReasonSelectedEvent {

	private final CancelOrderReason cancelOrderReason;

	public CancelOrderReasonSelectedEvent(CancelOrderReason cancelOrderReason) {
		this.cancelOrderReason = cancelOrderReason;
	}

	public CancelOrderReason getCancelOrderReason() {
		return cancelOrderReason;
	}
}
