/*
 * Fieldless marker class whose type is its only content; it declares no superclass.
 */
package com.zentaro.app.events;

public class PayFailedEvent {
	//支付失败
}
