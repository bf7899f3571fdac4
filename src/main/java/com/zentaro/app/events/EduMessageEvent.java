/*
 * LojaEvent subclass wrapping a single EduMessage, marked @NonNull on the field, constructor and
 * getter; the field is set only in the constructor.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.db.models.EduMessage;
import com.fendalix.base.event.LojaEvent;

public class EduMessageEvent extends LojaEvent {

	@NonNull
	private EduMessage eduMessage;

	public EduMessageEvent(@NonNull EduMessage eduMessage) {
		this.eduMessage = eduMessage;
	}

	@NonNull
	public EduMessage getEduMessage() {
		return eduMessage;
	}
}
