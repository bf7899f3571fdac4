/*
 * Serializable lesson data holding scheduled date ranges, hour counts and a unit price. Display
 * helpers derive the first range, an hours summary and a total price from those fields.
 */
package com.zentaro.app.helpers.objs;

import android.support.annotation.NonNull;

import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.date.LojaDateUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter@Setter@ToString
public class JsLesson implements Serializable{

    /**
     * Fixed serial version; changing the fields without changing this breaks compatibility with
     * previously serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 课程ID
     */
    long lessonId;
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
    List<LessonDateRange> ranges;
    /**
     * 地点
     */
    String address;
    /**
     * 已经预约了的学生数量
     */
    int remainStudentCount;
    /**
     * 课程总课时数量
     */
    int totalHours;
    /**
     * 课程剩余课时数量
     */
    int availableHours;
    /**
     * 课程单价
     */
    long unitPrice;

    /**
     * Never returns null: when ranges holds no entries, it returns a new range whose begin and end
     * both come from separate LojaDateUtils.getNow() calls.
     */
    @NonNull
    public LessonDateRange getFirstLessonDateRange() {
        return CheckUtils.notEmpty(ranges) ? ranges.get(0) : new LessonDateRange(LojaDateUtils.getNow(),LojaDateUtils.getNow());
    }

    /**
     * For example, totalHours 10 and availableHours 4 give "4小时（已授课6小时，剩余4小时）".
     */
    public String getTotalHoursString(){
        return availableHours +"小时（已授课"+(totalHours-availableHours)+"小时，剩余"+ availableHours +"小时）";
    }

    /**
     * Prices only the remaining hours; for example, 4 available hours at 200 give 800.
     */
    public long getTotalPrice(){
        return availableHours*unitPrice;
    }
}
