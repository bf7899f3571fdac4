/*
 * Fieldless marker class whose type is its only content; it declares no superclass.
 */
package com.zentaro.app.events;

public class RePayEvent {
	// 重新支付
}
