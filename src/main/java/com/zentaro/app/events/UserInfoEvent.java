/*
 * Empty LojaEvent subclass; the type itself is the signal, and it has no payload.
 */
package com.zentaro.app.events;

import com.fendalix.base.event.LojaEvent;

public class UserInfoEvent extends LojaEvent {
    // 个人信息更新
}
