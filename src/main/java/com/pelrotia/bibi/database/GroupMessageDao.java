/*
 * Stores group chat messages in the GroupMessage table using the Message model, with row
 * conversion delegated to MessageDao.buildContentValues. Every paging and counting query filters
 * by the group id in remoteId and keeps only rows whose localTime is within the last day.
 * migrateMessageStatus rewrites status values across the whole table.
 */
package com.pelrotia.bibi.database;

import android.content.ContentValues;

import com.talvetra.model.Message;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GroupMessageDao extends BaseDao<Message> {

    @Override
    protected ContentValues toContentValues(Message mgr) {
        // queryObjects in BaseDao also derives its column list from this conversion, so reads and
        // writes use the same columns.
        return MessageDao.buildContentValues(mgr);
    }

    public static final String TABLE_NAME = "GroupMessage";


    @Override
    public String getTableName() {
        return TABLE_NAME;
    }


    public GroupMessageDao(Class<Message> entityClass) {
        super(entityClass);
    }

    /**
     * 24 × 60 × 60 × 1000 milliseconds, one day.
     */
    public static final int ONE_DAY_MILLIS = 86400000;

    /**
     * 查询几条消息
     *
     * @param gid       群组ID
     * @param time      时间点
     * @param count     每页的数量
     * @param nextPage  下一页
     */
    public List<Message> queryMessages(String gid, Date time, int count, boolean nextPage) {
        String timeS = "";
        if (time != null) {
            timeS = "" + time.getTime();
        }
        // Only messages stored locally within the last 24 hours qualify in every branch.
        long localTimeCutoff = System.currentTimeMillis() - ONE_DAY_MILLIS;
        List<Message> messages;
        if (time == null) {
            // Without an anchor time this fetches the newest count messages, then reverses them
            // into ascending time order.
            messages = queryObjects(" remoteId = ? and localTime > ? ", new String[]{gid, "" + localTimeCutoff}, "time desc", "" + count);
            Collections.reverse(messages);
        } else {
            if (nextPage) {
                // Fetches the page after the anchor in ascending order. Because of >=, the anchor
                // message itself is included; rows with isPostAction set are excluded.
                messages = queryObjects(" remoteId = ?  and time >= ? and isPostAction = 0 and localTime > ? ", new String[]{gid, timeS, "" + localTimeCutoff}, "time asc", "" + count);
            } else {
                // Fetches the page before the anchor newest-first so that LIMIT keeps the closest
                // rows, then reverses it so the caller gets oldest-first.
                messages = queryObjects(" remoteId = ? and time <= ? and isPostAction = 0 and localTime > ?", new String[]{gid, timeS, "" + localTimeCutoff}, "time desc", "" + count);
                Collections.reverse(messages);
            }
        }
        return messages;
    }


    /**
     * Counts the group's messages stored locally within the last day.
     */
    public int countRecent(String gid) {
        long localTimeCutoff = System.currentTimeMillis() - ONE_DAY_MILLIS;
        return count2(" remoteId = ? and localTime > ? ", new String[]{gid, "" + localTimeCutoff});
    }

    /**
     * 统计 1 天以内状态为 6 的消息数量
     * @param gid 群组ID
     */
    public int countRecentWithStatus(String gid) {
        long localTimeCutoff = System.currentTimeMillis() - ONE_DAY_MILLIS;
        return count2(" remoteId = ? and localTime > ? and status = ? ", new String[]{gid, "" + localTimeCutoff, "6"});
    }

    public void migrateMessageStatus() {
        ContentValues values = new ContentValues();
        values.put("status", Integer.valueOf(4));
        // Every row with status 2 becomes status 4; the number of changed rows is discarded.
        update(values, "status = ?", new String[]{"2"});
    }


}
