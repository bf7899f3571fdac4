/*
 * Pairs an EduConversation with a long freshCount, both final and set once by the constructor.
 */
package com.zentaro.app.events;

import com.zentaro.app.db.models.EduConversation;

public class ConversationFreshEvent {

	private final EduConversation conversation;
	/**
	 * Stored unchecked, so zero or negative values pass through.
	 */
	private final long freshCount;

	public ConversationFreshEvent(EduConversation conversation, long freshCount) {
		this.conversation = conversation;
		this.freshCount = freshCount;
	}

	public EduConversation getConversation() {
		return conversation;
	}

	public long getFreshCount() {
		return freshCount;
	}
}
