/*
 * Fieldless marker class whose type is its only content; it declares no superclass.
 */
package com.zentaro.app.events;

public class PaySuccessEvent {
	//支付成功
}
