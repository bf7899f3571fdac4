/*
 * Empty LojaEvent subclass; its type is the whole message, and it carries no data.
 */
package com.zentaro.app.events;

import com.fendalix.base.event.LojaEvent;

public class ConversationsUpdateEvent extends LojaEvent {
    // 更新会话事件
}
