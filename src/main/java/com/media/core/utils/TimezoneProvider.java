/*
 * Returns the ID of the JVM default time zone, such as Europe/Berlin.
 */
package com.media.core.utils;

import java.util.TimeZone;

public class TimezoneProvider {

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
