package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.MyDynamic;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 讨论区数据
 */
@ToString
public class ForumData {

    // 关注老师的动态
    @Getter @Setter Collection<MyDynamic> myConcernTeacherDynamics;
    // 推荐老师的动态
    @Getter @Setter Collection<MyDynamic> recommendTeacherDynamics;

}
