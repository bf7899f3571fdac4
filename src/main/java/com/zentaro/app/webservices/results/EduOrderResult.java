package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.EduOrder;

import lombok.Getter;
import lombok.ToString;

/**
 * 订单返回信息
 */
@ToString
public class EduOrderResult {

    // 订单
    @Getter EduOrder order;
}
