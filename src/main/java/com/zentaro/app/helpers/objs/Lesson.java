/*
 * Lesson model holding schedule ranges, capacity, an address, hour counts and a unit price. Its
 * helpers derive the first range, its display text, an hours summary and a total price.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;
import com.fendalix.base.utils.CheckUtils;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality uses only superclass state, not the fields below.
 */
@Data@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true)
public class Lesson extends LojaModel {
    /**
     * 课程题目
     */
    String title;
    /**
     * 课程可容纳总人数
     */
    int totalStudentCount;
    /**
     * 课程简介
     */
    String content;
    /**
     * 排课时间段
     */
    Collection<LessonDateRange> ranges;
    /**
     * 地点
     */
    String address;
    /**
     * 已经预约了的学生数量
     */
    int remainStudentCount;
    /**
     * 课程总课时数量(小时）
     */
    int totalHours;
    /**
     * 课程剩余课时数量（小时）
     */
    int availableHours;
    /**
     * 课程单价
     */
    long unitPrice;

    // Returns null when ranges holds no entries.
    public LessonDateRange getFirstLessonDateRange() {
        return CheckUtils.notEmpty(ranges)?ranges.iterator().next():null;
    }

    // Falls back to the placeholder "排课中" when there is no first range; otherwise gives the
    // two-line date text.
    public String getFirstLessonDateRangeString() {
        LessonDateRange lessonDateRange = getFirstLessonDateRange();
        return lessonDateRange == null ? "排课中" : lessonDateRange.getDateRangeStringTwoLine();
    }

    // For example, totalHours 8 and availableHours 5 report 3 hours taught and 5 remaining.
    public String getTotalHoursString(){
        return availableHours +"小时（已授课"+(totalHours-availableHours)+"小时，剩余"+ availableHours +"小时）";
    }

    // Multiplies remaining hours, not total hours, by the unit price.
    public long getTotalPrice(){
        return availableHours*unitPrice;
    }
}
