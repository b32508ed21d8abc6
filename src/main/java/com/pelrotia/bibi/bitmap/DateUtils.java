/*
 * Picks a pattern by comparing the date's calendar year and day of year with now, then formats it
 * in the default locale.
 */
package com.pelrotia.bibi.bitmap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Short times for list rows and message headers: "HH:mm" today, "MM-dd" (or "MM-dd HH:mm") this
 * year, "yyyy-MM-dd" before.
 */
public class DateUtils {

    public static String formatTime(Date date) {
        // The single-argument form uses dateOnly true, so an earlier day this year shows only
        // MM-dd.
        return formatTime(date, true);
    }

    public static String formatTime(Date date, boolean dateOnly) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // The year is compared first because DAY_OF_YEAR alone would match the same day in another
        // year, such as today's date a year ago.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            // Only the calendar day counts, so a later date this year takes this branch too, and a
            // later time today still shows HH:mm.
            pattern = dateOnly ? "MM-dd" : "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
