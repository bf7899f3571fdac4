package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.TeacherDetail;

import lombok.Getter;
import lombok.ToString;

/**
 * 老师详细信息
 */
@ToString
public class TeacherDetails {

    // 教师详细信息
    @Getter TeacherDetail teacherDetail;
}
