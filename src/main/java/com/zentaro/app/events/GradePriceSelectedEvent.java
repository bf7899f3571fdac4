/*
 * LojaEvent subclass holding one GradePrice in a final field; the constructor parameter and getter
 * are annotated @NonNull, but nothing here rejects a null argument.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.helpers.objs.GradePrice;
import com.fendalix.base.event.LojaEvent;

public class GradePriceSelectedEvent extends LojaEvent {

    private final GradePrice gradePrice;

    public GradePriceSelectedEvent(@NonNull GradePrice gradePrice) {
        this.gradePrice = gradePrice;
    }

    @NonNull
    public GradePrice getGradePrice() {
        return gradePrice;
    }
}
