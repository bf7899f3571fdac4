/*
 * LojaEvent subclass pairing a success flag with a BDLocation, both final; the location is stored
 * whatever the flag says, so it may be null.
 */
package com.zentaro.app.events;

import com.baidu.location.BDLocation;
import com.fendalix.base.event.LojaEvent;

public class LocationEvent extends LojaEvent {

	private final boolean isSuccess;
	private final BDLocation location;

	public LocationEvent(boolean isSuccess, BDLocation location) {
		this.isSuccess = isSuccess;
		this.location = location;
	}

	public BDLocation getLocation() {
		return location;
	}

	public boolean isSuccess() {
		return isSuccess;
	}
}
