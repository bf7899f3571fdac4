/*
 * Formats and parses times held as epoch milliseconds with shared China-locale SimpleDateFormat
 * instances, and checks the hour of day. SimpleDateFormat is not thread-safe, so each use of a
 * shared instance here holds that instance's lock.
 */
package com.fendalix.base.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers. The shared formats are only used through format, which locks them.
 */
public class LojaDateUtils {
    public static final SimpleDateFormat YYYY_MM_DD_HH_MM_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat YYYY_MM_DD_DOT_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static final SimpleDateFormat MM_DD_CN_FORMAT = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private static final SimpleDateFormat HH_MM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static long getNow() {
        return System.currentTimeMillis();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; other text is an IllegalArgumentException.
     */
    public static Date parse(String text) {
        try {
            // Parsing changes the shared format's internal calendar, so two threads parsing at
            // once without this lock could corrupt each other's result.
            synchronized (DATE_TIME_FORMAT) {
                return DATE_TIME_FORMAT.parse(text);
            }
        } catch (ParseException e) {
            // The unchecked wrap means callers need no try block, but bad text still ends the
            // call.
            throw new IllegalArgumentException(e);
        }
    }

    public static String format(long time, SimpleDateFormat format) {
        // Each format instance is its own lock, so callers using the same format wait for each
        // other while different formats run in parallel.
        synchronized (format) {
            return format.format(new Date(time));
        }
    }

    /**
     * "HH:mm", e.g. "09:05".
     */
    public static String getTimeInDay(long time) {
        return format(time, HH_MM_FORMAT);
    }

    /**
     * Before noon.
     */
    public static boolean isMorning(Calendar calendar) {
        // HOUR_OF_DAY is 0 to 23 in the calendar's own time zone, so 11:59 counts as morning and
        // 12:00 does not.
        return calendar.get(Calendar.HOUR_OF_DAY) < 12;
    }

    /**
     * From noon until 18:00.
     */
    public static boolean isAfternoon(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 17:59 counts and 18:00 does not, so evening and night hours pass neither this check nor
        // isMorning.
        return hour >= 12 && hour < 18;
    }
}
