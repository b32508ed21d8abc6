/*
 * Parses and formats java.util.Date values with SimpleDateFormat patterns, using year-month-day
 * hours:minutes:seconds by default, and compares dates by whole days. Each method builds its own
 * formatter or Calendar per call, in the default locale and time zone, so no formatter or calendar
 * state is shared between calls.
 */
package com.alrato.lightroom.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    public static final String ASCTIME_FORMAT = "EEE MMM dd HH:mm:ss z yyyy";

    public static final String SHORT_FORMAT = "yy-MM-dd HH:mm";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 判断时间字符串是否在当前时间之后
     */
    public static boolean isFutureDate(String dateTime) {
        // Unparseable text gives false. A time equal to now also gives false, because after is a
        // strict comparison.
        DateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
        boolean result = false;
        try {
            Date target = sdf.parse(dateTime);
            Date now = new Date();
            result = target.after(now);
        } catch (ParseException e) {
            System.err.println("格式不正确");
            result = false;
        }

        return result;

    }

    public static Date parseDefault(String dateTime) {
        return parse(dateTime, DATE_TIME_FORMAT);
    }


    public static Date parse(String dateTime, String format) {
        DateFormat sdf = new SimpleDateFormat(format);
        Date result = null;
        try {
            // DateFormat.parse(String) reads from the start of the text and does not require the
            // whole string to match. A failure returns null instead of throwing.
            result = sdf.parse(dateTime);
        } catch (ParseException e) {
        }

        return result;

    }


    public static String format(Date currentDate) {
        return format(currentDate, DateUtils.DATE_TIME_FORMAT);
    }

    public static String format(Date currentDate, String format) {
        // A null date gives null rather than an exception.
        if (currentDate == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(currentDate);
    }

    /**
     * 判断date加上days天后是否在afterDate之前
     */
    public static boolean isBeforeAfterDays(Date date, Date afterDate, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding to DAY_OF_WEEK moves the time by whole days and rolls into the next month or year
        // the same way DAY_OF_MONTH does; a negative days value moves backward. The comparison is
        // strict, so landing exactly on afterDate gives false.
        c.add(Calendar.DAY_OF_WEEK, days);

        Date afterDays = c.getTime();
        return afterDays.before(afterDate);
    }

    public static String now() {
         return format(new Date());
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Year and day of year are compared in the default time zone, so the time of day is
        // ignored.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
