/*
 * LojaEvent subclass holding one Grade in a final field, set by the constructor and returned
 * unchanged by the @NonNull getter.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.db.models.Grade;
import com.fendalix.base.event.LojaEvent;

public class GradeSelectedEvent extends LojaEvent {

    private final Grade grade;

    public GradeSelectedEvent(@NonNull Grade grade) {
        this.grade = grade;
    }

    @NonNull
    public Grade getGrade() {
        return grade;
    }

}
