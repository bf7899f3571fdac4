/*
 * LojaEvent subclass wrapping one Filter, set only in the constructor; the parameter and getter
 * are annotated @NonNull.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.db.models.Filter;
import com.fendalix.base.event.LojaEvent;

public class FilterSelectedEvent extends LojaEvent {

	private Filter filter;

	public FilterSelectedEvent(@NonNull Filter filter) {
		this.filter = filter;
	}

	@NonNull
	public Filter getFilter() {
		return filter;
	}
}
