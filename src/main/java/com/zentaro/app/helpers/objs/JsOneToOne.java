/*
 * Booking data for a course, holding per-grade prices, a default grade and minimum, maximum and
 * default hour counts. getUnitPrice turns a grade id into the matching price.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.LojaSerialize;
import com.fendalix.base.utils.CheckUtils;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter@Setter@ToString
public class JsOneToOne extends LojaSerialize {
    /**
     * 课程ID
     */
    long oneToOneId;
    /**
     * 不同阶段对应的不同价格
     */
    List<GradePrice> gradePrices;
    /**
     * 默认选中的阶段id
     */
    long defaultGradeId;
    /***
     * 预约最小时数
     */
    int minHours;
    /***
     * 预约最大时数
     */
    int maxHours;
    /***
     * 预约默认时数
     */
    int defaultHours;

    /**
     * Scans gradePrices in order and returns the first entry whose grade id matches, so a
     * duplicate id resolves to the earliest entry. Every entry needs a non-null grade.
     */
    public long getUnitPrice(long gradeId){
        if(CheckUtils.notEmpty(gradePrices)){
            for(GradePrice gradePrice : gradePrices){
                if(gradePrice.getGrade().getId()==gradeId){
                    return gradePrice.getPrice();
                }
            }
        }
        // Returned when the list is empty or nothing matches; callers must check for this value
        // before using the result as a price.
        return Long.MIN_VALUE;
    }
}
