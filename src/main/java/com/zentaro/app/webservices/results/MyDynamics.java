package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.MyDynamic;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 动态集合
 */
@ToString
public class MyDynamics {

    // 动态
    @Getter @Setter List<MyDynamic> myDynamics;
}
