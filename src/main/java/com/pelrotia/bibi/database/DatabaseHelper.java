/*
 * Creates and upgrades the per-user SQLite schema from the DBColumn annotations on the model
 * classes. onCreate builds the tables, three of which share the Message columns under different
 * names, and then indexes the fields marked makeIndex; onUpgrade applies version-gated ALTER
 * steps. Every created table gets its annotated columns, ten spare NUMERIC columns named from
 * BaseDao.FIELD_PREFIX and a json text column, plus an autoincrement _id when no field is primary.
 * The owning BaseDao supplies the database name and version.
 */
package com.pelrotia.bibi.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.i.api.model.ChatGroup;
import com.i.api.model.MediaGroupDraft;
import com.i.api.model.User;
import com.i.core.data.DBColumn;
import com.media.core.utils.DebugLog;
import com.media.core.utils.StringUtil;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.talvetra.model.NewsAddFriends;

import java.lang.reflect.Field;

/**
 * 数据库 帮助类
 *
 */
class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Supplies the database name at construction and the usesJson choice when tables are built.
     */
    final BaseDao dao;

    public DatabaseHelper(BaseDao dao, Context context) {
        super(context, dao.getDbName(), null, BaseDao.DB_VERSION);
        this.dao = dao;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the database file has no schema yet.
        DebugLog.debug("onCreateDb");

        // A null table name falls back to the class's simple name, here "Message".
        createTable(db, Message.class, null);
        createTable(db, Message.class, GroupMessageDao.TABLE_NAME);
        createTable(db, Message.class, "ActionMessage");
        createTable(db, Conversation.class, "ChatSession");

        createTableFor(db, User.class);
        createTableFor(db, NewsAddFriends.class);
        createTableFor(db, MediaGroupDraft.class);
        createTableFor(db, ChatGroup.class);
        // 创建索引
        createIndexes(db);

    }

    /**
     * Indexes are created after the tables, because CREATE INDEX needs its table to exist.
     */
    public final void createIndexes(SQLiteDatabase db) {
        createIndex(db, Message.class, GroupMessageDao.TABLE_NAME);
        createIndex(db, Message.class, "ActionMessage");
        createIndex(db, Conversation.class, "ChatSession");
        createIndex(db, Message.class, null);
    }

    private void createIndex(SQLiteDatabase db, Class clazz, String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            tableName = clazz.getSimpleName();
        }
        //遍历表 找到有注解makeIndex的字段
        for (Field field : clazz.getDeclaredFields()) {
            final DBColumn annotation = field.getAnnotation(DBColumn.class);
            if (annotation != null) {
                //创建索引的字段
                if (annotation.makeIndex()) {
                    if (annotation.uniqueIndex()) {
                        // 唯一索引未单独处理
                    }
                    // The index name joins the table, the field name and "Index", so table
                    // GroupMessage with a field time gives GroupMessagetimeIndex. IF NOT EXISTS
                    // makes repeated calls harmless.
                    db.execSQL("CREATE " + "  " + "INDEX IF NOT EXISTS " + tableName + field.getName() + "Index on " + tableName + "(" + field.getName() + ");");
                }
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The thresholds are cumulative: upgrading from version 20 runs both steps, from 24 only
        // the mediaSourceFile step, and from 26 onward neither.
        if (oldVersion <= 23) {
            upgradeLegacyTables(db);
        }
        if (oldVersion <= 25) {
            addMediaSourceColumn(db);
        }
    }

    private void upgradeLegacyTables(SQLiteDatabase db) {
        // ChatSession is created with IF NOT EXISTS before its index is built.
        createTable(db, Conversation.class, "ChatSession");
        createIndex(db, Conversation.class, "ChatSession");

        addNumericColumns(db, Message.class.getSimpleName());
        addNumericColumns(db, GroupMessageDao.TABLE_NAME);
        addNumericColumns(db, "ActionMessage");

        addNumericColumns(db, User.class.getSimpleName());
        addNumericColumns(db, NewsAddFriends.class.getSimpleName());
        addNumericColumns(db, MediaGroupDraft.class.getSimpleName());
        addNumericColumns(db, ChatGroup.class.getSimpleName());
    }

    private void addMediaSourceColumn(SQLiteDatabase db) {
        // All three tables built from Message gain the mediaSourceFile text column.
        db.execSQL("alter table " + Message.class.getSimpleName() + "  add  mediaSourceFile  text;");
        db.execSQL("alter table " + GroupMessageDao.TABLE_NAME + "  add  mediaSourceFile  text;");
        db.execSQL("alter table ActionMessage  add  mediaSourceFile  text;");
    }

    private void createTableFor(SQLiteDatabase db, Class clazz) {
        createTable(db, clazz, null);
    }

    private void createTable(SQLiteDatabase db, Class clazz, String tableName) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(tableName)) {
            tableName = clazz.getSimpleName();
        }
        for (Field field : clazz.getDeclaredFields()) {
            DBColumn column = field.getAnnotation(DBColumn.class);
            if (column != null) {
                String name = "auto".equals(column.name()) ? field.getName() : column.name();
                // Each column definition is the name, the type's SQL text, then PRIMARY KEY and
                // not null when flagged, joined by spaces.
                name = StringUtil.joinArray(new String[]{name, column.type().getValue(), column.primary() ? "PRIMARY KEY" : "", column.notNull() ? "not null" : ""}, " ");
                builder.append(name);
                builder.append(",\n");
            }
        }
        //添加10个数字列
        for (int i = 1; i <= 10; i++) {
            builder.append(StringUtil.joinArray(new String[]{BaseDao.FIELD_PREFIX + i, "NUMERIC", "", ""}, " "));
            builder.append(",\n");
        }
        if (dao.usesJson()) {
            builder.append("json text");
        } else {
            builder.append("json text");
        }
        // The contains check scans the whole definition text, so _id is prepended only when no
        // annotated column was primary.
        String sqlCre = String.format("create Table if not exists  %s (\n%s\n)", tableName, (builder.toString().contains("PRIMARY KEY") ? "" : " _id INTEGER primary key autoincrement, ") + builder);
        DebugLog.debug("createDB:" + sqlCre);
        db.execSQL(sqlCre);
    }

    private void addNumericColumns(SQLiteDatabase db, String tableName) {
        // execSQL 每次只执行一条语句
        for (int i = 1; i <= 10; i++) {
            // Adds filed_1 through filed_10 to an existing table, matching what createTable gives
            // new tables.
            db.execSQL(" alter table " + tableName + " add " + BaseDao.FIELD_PREFIX + i + " NUMERIC; ");
        }
    }

}
