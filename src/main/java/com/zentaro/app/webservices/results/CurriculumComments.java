package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.CurriculumComment;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 课时评论集合返回信息
 */
@ToString
@Setter
public class CurriculumComments {

    // 评论
    @Getter List<CurriculumComment> curriculumComments;
}
