/*
 * Body for signUp, built from one of three lesson kinds. Each constructor takes the lesson's id
 * and an hours value, and Lombok adds getters, setters and toString.
 */
package com.zentaro.app.webservices.params;

import com.zentaro.app.helpers.objs.ExperienceLesson;
import com.zentaro.app.helpers.objs.Lesson;
import com.zentaro.app.helpers.objs.OneToOneLesson;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SignUpParam {

    // lessonId
    long id;
    // 年级Id
    long gradeId;
    // 选择的小时数
    int hours;

    // 优惠券ID， 没有就是0
    long couponId;

    public SignUpParam(ExperienceLesson lesson) {
        this.id = lesson.getId();
        this.hours = lesson.getHours();
    }

    public SignUpParam(Lesson lesson) {
        this.id = lesson.getId();
        this.hours = lesson.getAvailableHours();
    }

    /**
     * Only this constructor sets gradeId, from the default grade, which must not be null; the
     * other constructors leave it 0.
     */
    public SignUpParam(OneToOneLesson lesson) {
        this.id = lesson.getId();
        this.hours = lesson.getDefaultHours();
        this.gradeId = lesson.getDefaultGrade().getId();
    }

}
