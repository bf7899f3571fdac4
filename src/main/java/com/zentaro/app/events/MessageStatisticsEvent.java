/*
 * Pairs an EduMessage with a long count in final fields set once by the constructor; neither value
 * is validated.
 */
package com.zentaro.app.events;

import com.zentaro.app.db.models.EduMessage;

public class MessageStatisticsEvent {

	private final EduMessage eduMessage;
	private final long freshCount;

	public MessageStatisticsEvent(EduMessage eduMessage, long freshCount) {
		this.eduMessage = eduMessage;
		this.freshCount = freshCount;
	}

	public EduMessage getEduMessage() {
		return eduMessage;
	}

	public long getFreshCount() {
		return freshCount;
	}
}
