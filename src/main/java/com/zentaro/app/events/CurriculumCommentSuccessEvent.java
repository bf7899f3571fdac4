/*
 * Wraps one Curriculum in a final field set by the constructor; no null check is made.
 */
package com.zentaro.app.events;

import com.zentaro.app.helpers.objs.Curriculum;

public class CurriculumCommentSuccessEvent {
    private final Curriculum curriculum;

    public CurriculumCommentSuccessEvent(Curriculum curriculum) {
        this.curriculum = curriculum;
    }

    public Curriculum getCurriculum() {
        return curriculum;
    }
}
