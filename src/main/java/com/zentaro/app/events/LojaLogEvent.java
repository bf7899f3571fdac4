/*
 * Wraps one LojaLog, with the constructor parameter and getter annotated @NotNull; the field is
 * set only by the constructor.
 */
package com.zentaro.app.events;

import com.zentaro.app.db.models.LojaLog;

import org.jetbrains.annotations.NotNull;

public class LojaLogEvent {
    private LojaLog lojaLog;

    public LojaLogEvent(@NotNull LojaLog lojaLog) {
        this.lojaLog = lojaLog;
    }

    @NotNull
    public LojaLog getLojaLog() {
        return lojaLog;
    }
}
