/*
 * Holds one EduPoi, annotated @NonNull throughout and assigned only in the constructor.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.helpers.objs.EduPoi;

public class PoiSelectedEvent {

    @NonNull
    private EduPoi poi;

    public PoiSelectedEvent(@NonNull EduPoi poi) {
        this.poi = poi;
    }

    @NonNull
    public EduPoi getPoi() {
        return poi;
    }
}
