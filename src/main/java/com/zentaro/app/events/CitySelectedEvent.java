/*
 * LojaEvent subclass carrying one City; the field, the constructor argument and the getter are all
 * annotated @NonNull.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.db.models.City;
import com.fendalix.base.event.LojaEvent;

public class CitySelectedEvent extends LojaEvent {

	@NonNull
	private City city;

	public CitySelectedEvent(@NonNull City city) {
		this.city = city;
	}

	@NonNull
	public City getCity() {
		return city;
	}
}
