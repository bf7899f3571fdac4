/*
 * Body for saveGrade, holding only the chosen grade's id.
 */
package com.zentaro.app.webservices.params;

public class GradeParam {

    long gradeId;

    public GradeParam(long gradeId) {
        this.gradeId = gradeId;
    }
}
