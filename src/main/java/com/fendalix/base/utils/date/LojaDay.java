/*
 * Identifies a calendar day by its year and day-of-year, so instances are equal for the same day
 * whatever the time or Calendar object. Both constructors go through setCalendar, which fills
 * those two fields.
 */
package com.fendalix.base.utils.date;

import java.util.Calendar;
import java.util.Date;

/**
 * @Title: LojaDay
 * @Description: 某年中的某一天，按年份和年内天数比较
 */
public class LojaDay {
    Calendar calendar;
    int dayOfYear;
    int year;

    public LojaDay(Date today) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        setCalendar(calendar);
    }

    public LojaDay(Calendar calendar) {
        setCalendar(calendar);
    }

    /**
     * Reads both fields at call time and keeps the Calendar reference; changing that Calendar
     * later leaves dayOfYear and year stale until this is called again.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        this.dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        this.year = calendar.get(Calendar.YEAR);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public int getYear() {
        return year;
    }

    public boolean canEqual(Object other) {
        return other instanceof LojaDay;
    }

    // Two days are equal when year and day of year match; the calendar itself is ignored
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LojaDay)) {
            return false;
        }
        LojaDay other = (LojaDay) o;
        // Asks the other side too, so a subclass that narrows canEqual can decline equality in
        // both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getDayOfYear() != other.getDayOfYear()) {
            return false;
        }
        return getYear() == other.getYear();
    }

    /**
     * Mixes the same two fields that equals compares; e.g. day 10 of year 100 gives (59 + 10) * 59
     * + 100 = 4171.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + getDayOfYear();
        result = result * 59 + getYear();
        return result;
    }

    @Override
    public String toString() {
        return "LojaDay(calendar=" + getCalendar() + ", dayOfYear=" + getDayOfYear() + ", year=" + getYear() + ")";
    }
}
