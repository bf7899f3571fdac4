package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.DynamicComment;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 动态评论集合
 */
@ToString
public class DynamicComments {

    // 评论
    @Getter List<DynamicComment> dynamicComments;
}
