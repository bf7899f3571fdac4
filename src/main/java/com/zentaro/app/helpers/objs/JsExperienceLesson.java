/*
 * Serializable data for a lesson at a unit price for some hours, with its course id and computed
 * total.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.LojaSerialize;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter@Setter@ToString
public class JsExperienceLesson extends LojaSerialize {
    /**
     *课程ID
     */
    long oneToOneId;
    /**
     *单价
     */
    long unitPrice;
    /**
     *小时数
     */
    int hours;

    /**
     * The int hours widen to long, so the product is computed in long; for example, 2 × 300 = 600.
     */
    public long getTotalPrice(){
        return hours*unitPrice;
    }
}
