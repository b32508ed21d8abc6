package com.i.core.utils;

public class IdUtils {

    /** A stable notification id for a string id such as a conversation id. */
    public static int toNotificationId(String id) {
        return id == null ? 0 : id.hashCode() & 0x7fffffff;
    }
}
