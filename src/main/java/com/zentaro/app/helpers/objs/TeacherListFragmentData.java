package com.zentaro.app.helpers.objs;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * The data of one teacher list page
 */
@ToString
public class TeacherListFragmentData {

    @Getter List<Teacher> teachers;

    public TeacherListFragmentData(List<Teacher> teachers) {
        this.teachers = teachers;
    }
}
