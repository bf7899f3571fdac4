/*
 * Empty LojaEvent subclass; its type alone carries meaning, and it has no fields.
 */
package com.zentaro.app.events;

import com.fendalix.base.event.LojaEvent;

public class LoginEvent extends LojaEvent {
	// 登录成功
}
