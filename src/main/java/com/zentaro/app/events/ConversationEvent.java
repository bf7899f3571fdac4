/*
 * LojaEvent subclass wrapping one AVIMConversation; the field is assigned only in the constructor,
 * since there is no setter, and it may be null.
 */
package com.zentaro.app.events;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.fendalix.base.event.LojaEvent;

public class ConversationEvent extends LojaEvent {

	private AVIMConversation avimConversation;

	public ConversationEvent(AVIMConversation avimConversation) {
		this.avimConversation = avimConversation;
	}

	public AVIMConversation getAvimConversation() {
		return avimConversation;
	}
}
