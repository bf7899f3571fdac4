/*
 * LojaEvent subclass wrapping one Subject; the parameter and getter are annotated @NonNull, and
 * the field is set only in the constructor.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.db.models.Subject;
import com.fendalix.base.event.LojaEvent;

public class SubjectSelectedEvent extends LojaEvent {

	private Subject subject;

	public SubjectSelectedEvent(@NonNull Subject subject) {
		this.subject = subject;
	}

	@NonNull
	public Subject getSubject() {
		return subject;
	}
}
