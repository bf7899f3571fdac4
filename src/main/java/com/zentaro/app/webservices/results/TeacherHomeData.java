/*
 * Result pairing the head teacher's role info with a collection of dynamics, both readable and
 * replaceable through Lombok accessors.
 */
package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.MyDynamic;
import com.zentaro.app.helpers.objs.MyTeacher;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 班主任首页数据
 */
@ToString
public class TeacherHomeData {

    @Getter @Setter MyTeacher myTeacher;                          //班主任角色信息
    @Getter @Setter Collection<MyDynamic> myDynamics;             //动态集合
}
