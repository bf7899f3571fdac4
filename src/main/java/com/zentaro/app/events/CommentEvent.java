/*
 * Holds one DynamicComment in a final field; the constructor, field and getter are annotated
 * @NonNull, though nothing here checks for null.
 */
package com.zentaro.app.events;

import android.support.annotation.NonNull;

import com.zentaro.app.helpers.objs.DynamicComment;

public class CommentEvent {

    @NonNull
    private final DynamicComment dynamicComment;

    public CommentEvent(@NonNull DynamicComment dynamicComment) {
        this.dynamicComment = dynamicComment;
    }

    @NonNull
    public DynamicComment getDynamicComment() {
        return dynamicComment;
    }
}
