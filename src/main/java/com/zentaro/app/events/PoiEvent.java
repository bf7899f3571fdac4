/*
 * Wraps one EduPoi, annotated @NonNull on the field, constructor parameter and getter, and
 * assigned only in the constructor.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.helpers.objs.EduPoi;

public class PoiEvent {

    @NonNull
    private EduPoi eduPoi;

    public PoiEvent(@NonNull EduPoi eduPoi) {
        this.eduPoi = eduPoi;
    }

    @NonNull
    public EduPoi getEduPoi() {
        return eduPoi;
    }
}
