package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.Curriculum;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 课时集合返回信息
 */
@ToString
public class Curriculums {

    // 课时
    @Getter List<Curriculum> curriculums;
}
