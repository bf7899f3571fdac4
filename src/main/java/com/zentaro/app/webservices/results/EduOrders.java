package com.zentaro.app.webservices.results;

import com.zentaro.app.helpers.objs.EduOrder;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 订单集合
 */
@ToString
public class EduOrders {

    // 预约订单
    @Getter List<EduOrder> orders;
}
