/*
 * Body for modifyPhone: old and new phone plus teacher name, grade id, subject id and pay amount,
 * all set only by the constructor.
 */
package com.zentaro.app.webservices.params;

public class ModifyPhoneParam {
    String oldPhone;
    String teacherName;
    long gradeId;
    long subjectId;
    long payAmount;
    String phone;

    public ModifyPhoneParam(String oldPhone, String teacherName, long gradeId, long subjectId, long payAmount, String phone) {
        this.oldPhone = oldPhone;
        this.teacherName = teacherName;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.payAmount = payAmount;
        this.phone = phone;
    }
}
