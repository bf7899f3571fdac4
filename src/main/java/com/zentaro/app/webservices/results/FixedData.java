/*
 * Holds the reference data the server sends in one answer: cities, study phases with their grades,
 * subjects, filters, rating items, order-cancel reasons and the payment notify address. Lombok
 * generates getters, setters and toString for every field, and the LojaDataSaver annotation names
 * FixedDataSaver as the class that stores it.
 */
package com.zentaro.app.webservices.results;

import com.zentaro.app.db.models.CancelOrderReason;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.db.models.Phrase;
import com.zentaro.app.db.models.Rating;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.helpers.savers.FixedDataSaver;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 静态数据, stored by FixedDataSaver as soon as it is parsed
 */
@ToString
@Getter
@Setter
@LojaDataSaver(cls = FixedDataSaver.class)
public class FixedData {

    Collection<City> cities;                    // 城市
    Collection<Phrase> phrases;                 // 学段（含年级）
    Collection<Subject> subjects;               // 科目
    Collection<Filter> filters;                 // 筛选器
    Collection<Rating> ratings;                 // 评分项
    Collection<CancelOrderReason> reasons;      // 取消订单原因
    OrderNotifyUrl orderNotifyUrl;              // 支付通知地址
}
