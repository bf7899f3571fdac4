package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.Teacher;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 老师集合
 */
@ToString
public class Teachers {

    // 老师
    @Getter List<Teacher> teachers;
}
