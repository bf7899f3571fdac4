/*
 * Body for concernTeacher: the teacher's id plus a flag to set or clear concern.
 */
package com.zentaro.app.webservices.params;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class ConcernTeacherParam {
    long teacherId;
    boolean concern;

    public ConcernTeacherParam(long teacherId, boolean concern) {
        this.teacherId = teacherId;
        this.concern = concern;
    }
}
