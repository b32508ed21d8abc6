/*
 * Writes to the Android calendar provider: it creates a local calendar account and adds an event
 * with two reminders to whichever calendar the provider lists last. addCalendar inserts a
 * Calendars row through a sync-adapter URI. addCalendarIfAbsent queries the calendars table first
 * and only calls addCalendar when the query returns no rows. addEvent reads the calendars table,
 * inserts the event, takes the new event id from the returned URI, then inserts reminder rows that
 * point at it. Every call goes through the ContentResolver of the passed ContextWrapper, so the
 * app needs calendar read and write permissions at runtime.
 */
package com.media.core.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import java.util.Date;
import java.util.TimeZone;

//手机日历功能
public class CalendarUtil {
    /**
     * Raw provider URIs used by addEvent; addCalendar and addCalendarIfAbsent use the
     * CalendarContract constants instead.
     */
    public final static String CALENDARS_URI = "content://com.android.calendar/calendars";
    public final static String EVENTS_URI = "content://com.android.calendar/events";
    public final static String REMINDERS_URI = "content://com.android.calendar/reminders";


    /**
     * 添加日历账户
     *
     * @param contextWrapper 上下文
     * @param name           日历名称
     * @param type           账户名（所有者账户）
     * @param syncAdapter    日历显示名称
     */
    public static void addCalendar(ContextWrapper contextWrapper, String name, String type, String syncAdapter) {
        // The calendar's time zone is the device default at the moment of creation.
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, type);
        value.put(CalendarContract.Calendars.NAME, name);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, type);
        // The account type is fixed here, and the same value is repeated in the URI query
        // parameters below, because the provider checks the sync-adapter caller against them.
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, syncAdapter);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -9206951);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, type);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        // Calendars can only be inserted by a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER=true plus the account name and type; without them the provider
        // rejects the insert.
        calendarUri = calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, type)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange")
                .build();

        contextWrapper.getContentResolver().insert(calendarUri, value);
    }

    /**
     * 日历账户不存在时新建日历账户
     *
     * @param mContext     上下文
     * @param name         日历名称
     * @param userName     账户名（所有者账户）
     * @param displayName  日历显示名称
     */
    public static void addCalendarIfAbsent(ContextWrapper mContext, String name, String userName, String displayName) {
        ContentResolver contentResolver = mContext.getContentResolver();
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        String selection = CalendarContract.Calendars._ID + "";
        Cursor query = contentResolver.query(uri, null, selection, null, null);
        // Any returned row counts as present, so a calendar belonging to another account also
        // stops a new one from being created.
        if (query.getCount() == 0) {
            addCalendar(mContext, name, userName, displayName);
        }
        query.close();
    }

    /*
     * 添加日历事件
     */
    public static void addEvent(ContextWrapper mContext, String title, String remark, Date start, Date end) {
        // All calendars are read with no filter, so the provider's row order decides which
        // calendar receives the event.
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, null);
        if (cursor.getCount() > 0) {
            // 获取最后一个账户
            cursor.moveToLast();
            // The id is read as a string and stored in calendar_id as a string value.
            int idCol = cursor.getColumnIndex("_id");
            String calId = cursor.getString(idCol);

            ContentValues event = new ContentValues();
            event.put("title", title);
            event.put("description", remark);
            // 插入账户的id
            event.put("calendar_id", calId);
            long startTime = start.getTime();
            long endTime = end.getTime();
            // dtstart and dtend are epoch milliseconds taken from the Date objects.
            event.put("dtstart", startTime);
            event.put("dtend", endTime);

            event.put("hasAlarm", 1);// 设置有闹钟提醒

            event.put("eventTimezone", TimezoneProvider.getTimeZoneId()); // 这个是时区，必须有

            // 插入数据，返回值包含了事件id
            Uri uri = mContext.getContentResolver().insert(Uri.parse(EVENTS_URI), event);
            long eventID = Long.parseLong(uri.getLastPathSegment());

            ContentValues values = new ContentValues();
            values.put("event_id", eventID);

            // 设置提醒时间，minute表示事件开始前多长时间提醒
            // 30分钟之前提醒
            values.put("minutes", 30);
            // Two reminder rows are inserted for the same event, one 30 minutes and one 1440
            // minutes (24 hours) before the start.
            mContext.getContentResolver().insert(Uri.parse(REMINDERS_URI), values);

            //一天之前就提醒
            values = new ContentValues();
            values.put("event_id", eventID);
            values.put("minutes", 1440);
            mContext.getContentResolver().insert(Uri.parse(REMINDERS_URI), values);
        } else {
            // With no calendar rows nothing is inserted and the user only sees a long toast.
            Toast.makeText(mContext, "没有账户，请先添加账户", Toast.LENGTH_LONG).show();
        }
        cursor.close();

    }

}
