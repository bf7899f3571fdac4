/*
 * Time span between two long timestamps, with helpers that format it as text through StringUtils
 * or LojaDateUtils.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.utils.date.LojaDateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data@EqualsAndHashCode(callSuper = true, of = {})
@ToString(callSuper = true)
@NoArgsConstructor@AllArgsConstructor
public class LessonDateRange extends LojaModel {
    long beginTime;
    long endTime;

    // Delegates all formatting to StringUtils.getDateRangeString.
    public String getDateRangeString(){
        return StringUtils.getDateRangeString(beginTime,endTime);
    }

    // The first part gives the begin date, a newline and the begin time. The second gives " - "
    // and the end time only, so an end on another day shows no end date.
    public String getDateRangeStringTwoLine(){
        return LojaDateUtils.format(beginTime,new SimpleDateFormat("yyyy.MM.dd\nHH:mm",Locale.CHINA))+ LojaDateUtils.format(endTime,new SimpleDateFormat(" - HH:mm",Locale.CHINA));
    }
}
