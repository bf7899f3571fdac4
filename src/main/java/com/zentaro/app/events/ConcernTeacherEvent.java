/*
 * Pairs a Teacher with a boolean flag, both final; isConcern() returns the flag exactly as given
 * to the constructor.
 */
package com.zentaro.app.events;

import com.zentaro.app.helpers.objs.Teacher;

public class ConcernTeacherEvent {
	private final Teacher teacher;
	private final boolean isConcern;

	public ConcernTeacherEvent(Teacher teacher, boolean isConcern) {
		this.teacher = teacher;
		this.isConcern = isConcern;
	}

	public boolean isConcern() {
		return isConcern;
	}

	public Teacher getTeacher() {
		return teacher;
	}
}
