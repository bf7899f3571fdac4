package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.UnCommentCurriculum;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 待评价课程集合
 */
@ToString
public class UnCommentCurriculums {

    // 待评价课程
    @Getter List<UnCommentCurriculum> unCommentCurriculums;
}
