package com.zentaro.app.webservices.results;

import com.zentaro.app.db.models.Filter;
import com.zentaro.app.helpers.savers.AreaFilterSaver;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import lombok.Getter;
import lombok.ToString;

/**
 * 筛选器
 */
@ToString
@LojaDataSaver(cls = AreaFilterSaver.class)
public class AreaFilter {

    // 筛选器
    @Getter Filter filter;
}
