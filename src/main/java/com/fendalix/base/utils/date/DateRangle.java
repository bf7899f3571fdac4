/*
 * Holds a begin Date, an end Date and an int monthPrev, all set once by the constructor and read
 * only through getters; begin and end are not checked against each other.
 */
package com.fendalix.base.utils.date;

import java.util.Date;

/**
 * Title: DateRangle
 * Description: 日期范围
 * 
 */
public class DateRangle {

    private Date begin;

    private Date end;

    private int monthPrev;

    public DateRangle(Date begin, Date end, int monthPrev) {
        this.begin = begin;
        this.end = end;
        this.monthPrev = monthPrev;
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }

    public int getMonthPrev() {
        return monthPrev;
    }
}
