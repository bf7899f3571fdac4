package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.OrderOverview;

import lombok.Getter;
import lombok.ToString;

/**
 * 订单概览返回信息
 */
@ToString
public class OrderOverviewResult {

    //订单概览
    @Getter OrderOverview orderOverview;

}
