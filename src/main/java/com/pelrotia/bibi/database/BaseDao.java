/*
 * Reflection-driven SQLite access for one entity class per table. Fields carrying a DBColumn
 * annotation become columns, and a whole-object JSON copy goes into a json column unless the
 * class's DBTable annotation turns it off. The constructor caches each declared field's annotation
 * in columnMap, which toContentValues, buildEntity and findFieldForColumn then read to map fields
 * to column names and types. Writes convert entities through toContentValues inside
 * synchronized(this). Most operations open the database from the shared DatabaseManager and close
 * it again in a finally block. Reads rebuild entities either by parsing the stored JSON column
 * (queryWithOrder) or by copying typed columns into fresh instances (queryObjects).
 */
package com.pelrotia.bibi.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.internal.$Gson$Types;
import com.i.core.data.DBColumn;
import com.i.core.data.DBTable;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonFormatUtil;
import com.media.core.utils.JsonUtils;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.AccountManager;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * T needs a no-argument constructor, because queryObjects and buildEntity create instances with
 * newInstance().
 */
public class BaseDao<T> {

    /**
     * queryWithOrder reads this column, and toContentValues writes the same literal name "json",
     * so the two must stay equal.
     */
    protected static final String JSON_COLUMN = "json";

    /**
     * Passed to SQLiteOpenHelper as the schema version; DatabaseHelper.onUpgrade compares the
     * previous version against 23 and 25.
     */
    public static int DB_VERSION = 100;

    /**
     * Prefix for the ten spare NUMERIC columns filed_1 through filed_10 that DatabaseHelper adds
     * to every table.
     */
    public static String FIELD_PREFIX = "filed_";

    protected static String DB_NAME_PREFIX = "MOMO_BIBI";

    /**
     * Each logged-in account gets its own database file, named by the prefix plus the current user
     * id, so a user id of 42 gives "MOMO_BIBI42".
     */
    public String getDbName() {
        return DB_NAME_PREFIX + AccountManager.getInstance().loadCurrentUserId(BApplication.getAppContext());
    }

    private Class<T> entityClass;

    protected DatabaseManager dbManager;

    /**
     * Maps every declared field name to its DBColumn annotation, or to null when the field has
     * none; the readers treat a null value as "not a column".
     */
    private HashMap<String, DBColumn> columnMap;

    public BaseDao(Class<T> entityClass) {
        this.entityClass = entityClass;
        // The helper receives this dao so that it can take the database name and the usesJson
        // setting from it.
        dbManager = DatabaseManager.getInstance(new DatabaseHelper(this, BApplication.getAppContext()));
        columnMap = new HashMap<String, DBColumn>();
        initColumns();
    }

    /**
     * 初始化表结构
     */
    private void initColumns() {
        // declaredFields is filled lazily and shared with toContentValues and findFieldForColumn.
        if (declaredFields == null)
            declaredFields = entityClass.getDeclaredFields();
        for (Field field : declaredFields) {
            DBColumn column = field.getAnnotation(DBColumn.class);
            columnMap.put(field.getName(), column);
        }
    }

    /**
     * The table is named after the entity's simple class name unless a subclass overrides this, as
     * GroupMessageDao does.
     */
    public String getTableName() {
        return entityClass.getSimpleName();
    }

    public SQLiteDatabase getDatabase() {
        // Unlike most methods here, this opens without closing; the caller balances it with
        // releaseDatabase.
        return dbManager.openWritableDatabase();
    }

    public void releaseDatabase() {
        dbManager.closeDatabase();
    }

    public long updateUsing(SQLiteDatabase db, ContentValues values, String where, String[] args) {
        // Works on the caller's database handle and neither opens nor closes it, so several
        // updates can share one handle or one transaction obtained through getDatabase.
        return db.update(getTableName(), values, where, args);
    }

    public long update(ContentValues values, String where, String[] args) {
        synchronized (this) {
            SQLiteDatabase db = dbManager.openWritableDatabase();
            try {
                // Returns the number of rows changed.
                return db.update(getTableName(), values, where, args);
            } finally {
                dbManager.closeDatabase();
            }
        }
    }

    public long replace(T entity) {
        synchronized (this) {
            ContentValues values = toContentValues(entity);
            SQLiteDatabase db = dbManager.openWritableDatabase();
            try {
                // SQLiteDatabase.replace deletes any row that conflicts on the primary key and
                // inserts the new one. It returns the new row id, or -1 on error.
                return db.replace(getTableName(), null, values);
            } finally {
                dbManager.closeDatabase();
            }
        }
    }

    public void replaceAll(List<T> list) {
        // An empty or null list returns before the database is opened.
        if (list == null || list.size() == 0) {
            return;
        }
        synchronized (this) {
            SQLiteDatabase db = dbManager.openWritableDatabase();
            try {
                Date current_start = new Date();
                // All rows go into one transaction. The commit is marked only after the loop
                // finishes, so an exception thrown mid-list rolls back every row written before
                // it.
                db.beginTransaction();
                try {
                    for (T obj : list) {
                        ContentValues values = toContentValues(obj);
                        db.replace(getTableName(), null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                Date current_end = new Date();
            } finally {
                dbManager.closeDatabase();
            }
        }
    }

    public void insertAll(List<T> list) {
        // An empty or null list returns before the database is opened.
        if (list == null || list.size() == 0) {
            return;
        }
        synchronized (this) {
            SQLiteDatabase db = dbManager.openWritableDatabase();
            try {
                Date current_start = new Date();
                db.beginTransaction();
                try {
                    for (T obj : list) {
                        ContentValues values = toContentValues(obj);
                        // SQLiteDatabase.insert reports a constraint conflict by returning -1
                        // instead of throwing, so a duplicate key skips that row while the rest of
                        // the batch still commits.
                        db.insert(getTableName(), null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                Date current_end = new Date();
            } finally {
                dbManager.closeDatabase();
            }
        }
    }

    public void insert(T entity) {
        synchronized (this) {
            ContentValues values = toContentValues(entity);
            SQLiteDatabase db = dbManager.openWritableDatabase();
            try {
                // The insert's row id is discarded.
                db.insert(getTableName(), null, values);
            } finally {
                dbManager.closeDatabase();
            }
        }
    }

    public void replaceEntity(T entity) {
        synchronized (this) {
            ContentValues values = toContentValues(entity);
            SQLiteDatabase db = dbManager.openWritableDatabase();
            try {
                db.replace(getTableName(), null, values);
            } finally {
                dbManager.closeDatabase();
            }
        }
    }


    /**
     * Unlike the write methods, this runs without synchronized(this). It returns 0 when the
     * database handle is null or the query yields no row.
     */
    public int count2(String where, String[] args) {
        SQLiteDatabase db = dbManager.openWritableDatabase();
        if (db == null) {
            dbManager.closeDatabase();
        } else {
            try {
                // Selects "count(*) c" as a single aggregate column; the empty strings for orderBy
                // and limit add no ORDER BY or LIMIT.
                Cursor c = db.query(getTableName(), new String[]{"count(*) c"}, where, args, null, null, "", "");
                try {
                    if (c.moveToFirst()) {
                        return c.getInt(0);
                    }
                } finally {
                    c.close();
                }
            } finally {
                dbManager.closeDatabase();
            }
        }
        return 0;
    }

    public int deleteWhere(String where, String[] args) {
        SQLiteDatabase db = dbManager.openWritableDatabase();
        try {
            // A null where clause makes SQLiteDatabase.delete remove every row; the return value
            // is the number of rows deleted.
            return db.delete(getTableName(), where, args);
        } finally {
            dbManager.closeDatabase();
        }
    }


    public int deleteByPrimaryKey(String primaryKey) {
        SQLiteDatabase db = dbManager.openWritableDatabase();
        try {
            String keyColumn = getPrimaryKeyColumn();
            // The key is bound as a ? argument against whichever column getPrimaryKeyColumn
            // resolves.
            return db.delete(getTableName(), keyColumn + "=?", new String[]{primaryKey});
        } finally {
            dbManager.closeDatabase();
        }
    }

    public int deleteByColumn(String column, String value) {
        SQLiteDatabase db = dbManager.openWritableDatabase();
        try {
            return db.delete(getTableName(), column + "=?", new String[]{value});
        } finally {
            dbManager.closeDatabase();
        }
    }

    public int deleteAll() {
        SQLiteDatabase db = dbManager.openWritableDatabase();
        try {
            return db.delete(getTableName(), null, null);
        } finally {
            dbManager.closeDatabase();
        }
    }

    public T findByPrimaryKey(String key) {
        // Goes through queryListSorted, which calls queryObjects and fills the entity from typed
        // columns. findOneByPrimaryKey below parses the json column instead.
        List<T> list = queryListSorted(getPrimaryKeyColumn() + "=?", key);
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    public T findOneByPrimaryKey(String key) {
        // Goes through queryList, which calls queryWithOrder, so the entity is rebuilt from the
        // stored JSON copy.
        List<T> list = queryList(getPrimaryKeyColumn() + "=?", key);
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Package-private cache of entityClass.getDeclaredFields(), filled on first use.
     */
    Field[] declaredFields;

    protected ContentValues toContentValues(T mgr) {
        ContentValues values = new ContentValues();

        if (declaredFields == null) {
            declaredFields = entityClass.getDeclaredFields();
        }
        for (Field field : declaredFields) {
            DBColumn column = columnMap.get(field.getName());
            if (column == null) {
                continue;
            }
            // An annotation name of "auto" means the column takes the field's own name.
            String name = "auto".equals(column.name()) ? field.getName() : column.name();
            try {
                field.setAccessible(true);
                Object value = field.get(mgr);
                // The Date check runs before the type checks, so any Date value is stored as epoch
                // milliseconds whatever column type is declared.
                if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (column.type() == DBColumn.Type.TEXT) {
                    // A null field is stored as SQL NULL rather than the text "null".
                    values.put(name, value == null ? null : String.valueOf(value));
                } else if (column.type() == DBColumn.Type.VARCHAR_50) {
                    values.put(name, String.valueOf(value));
                } else if (column.type() == DBColumn.Type.NUMERIC) {
                    values.put(name, String.valueOf(value));
                } else if (column.type() == DBColumn.Type.INTEGER || column.type() == DBColumn.Type.BOOLEAN) {
                    // An Integer is stored as is, and a Boolean becomes 1 or 0. Any other value is
                    // parsed from its string form: a Long 7 becomes "7" and then 7. A non-numeric
                    // value throws NumberFormatException, which the catch below does not handle.
                    if (value instanceof Integer) {
                        values.put(name, (Integer) value);
                    } else if (value instanceof Boolean) {
                        values.put(name, ((Boolean) value) ? 1 : 0);
                    } else {
                        values.put(name, Integer.parseInt(String.valueOf(value)));
                    }
                } else if (column.type() == DBColumn.Type.JSON) {
                    // The value is serialized by JsonUtils, re-parsed by JsonFormatUtil, and
                    // emitted pretty-printed by a Gson instance built on each call.
                    values.put(name, new GsonBuilder().setPrettyPrinting().create().toJson(JsonFormatUtil.parse(JsonUtils.getInstance().toJson(value))));
                } else if (column.type() == DBColumn.Type.DATE) {
                    // Reached only when a DATE column's value is not a Date, for example null; the
                    // column then stores 0.
                    values.put(name, 0);
                } else {
                    // Any other declared type aborts the whole conversion with a RuntimeException.
                    throw new RuntimeException("un_support - 在注解中");
                }
            } catch (IllegalAccessException e) {
                // An IllegalAccessException only drops that one column; conversion continues with
                // the next field.
                e.printStackTrace();
            }

        }
        if (usesJson()) {
            // Stores the whole entity, including unannotated fields, as JSON.
            values.put("json", JsonUtils.getInstance().toJson(mgr));
        }
        return values;
    }

    boolean usesJson() {
        DBTable annotation = entityClass.getAnnotation(DBTable.class);
        // Without a DBTable annotation the JSON copy is kept by default.
        return annotation == null || annotation.userJson();
    }

    /**
     * Returns the resolved column name of a field marked primary, reading the annotation directly
     * rather than from columnMap. It throws a RuntimeException when no field is primary.
     */
    protected String getPrimaryKeyColumn() {
        if (declaredFields != null) {
            declaredFields = entityClass.getDeclaredFields();
        }
        for (Field field : declaredFields) {
            DBColumn column = field.getAnnotation(DBColumn.class);
            if (column != null && column.primary()) {
                String name = "auto".equals(column.name()) ? field.getName() : column.name();
                return name;
            }
        }
        throw new RuntimeException("没有找到主键，需要model对象添加主键，或者子类实现该方法");
    }

    public List<T> queryList(String where, String... arg) {
        // Reads only the json column, with no ordering or limit.
        return queryWithOrder(where, arg, null, null);
    }

    public List<T> queryListSorted(String where, String... arg) {
        // Reads typed columns through queryObjects, with no ordering or limit.
        return queryObjects(where, arg, null, null);
    }

    /**
     * Reads only the json column, joins the row strings with commas into one JSON array and parses
     * it as a list of entities. For example, rows {"a":1} and {"a":2} become [{"a":1},{"a":2}].
     * Only what the JSON copy holds is restored, so the table must have been written with usesJson
     * true.
     */
    public List<T> queryWithOrder(String whereCause, String[] arg, String sortKey, String limitCause) {
        List<T> list = new ArrayList<T>();
        StringBuilder sb = new StringBuilder().append("[");
        SQLiteDatabase db = dbManager.openReadableDatabase();
        Cursor cursor = db.query(getTableName(), new String[]{JSON_COLUMN}, whereCause, arg, null, null, sortKey, limitCause);
        try {
            // The array is sized to the row count, and each moveToNext advances exactly one row,
            // so index i is row i.
            String strArr[] = new String[cursor.getCount()];

            for (int i = 0, valuesCount = cursor.getCount(); i < valuesCount; i++) {
                cursor.moveToNext();
                String json = cursor.getString(0);
                if (!TextUtils.isEmpty(json)) {
                    strArr[i] = json;
                }
            }
            sb.append(StringUtil.joinArray(strArr, ",")).append("]");
            // Describes ArrayList<entityClass> as the target type handed to fromJson.
            ParameterizedType jsonType = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, entityClass);
            return (List<T>) JsonUtils.getInstance().fromJson(sb.toString(), jsonType);
        } finally {
            cursor.close();
            dbManager.closeDatabase();
        }
    }


    /**
     * Returns the raw string values of one column in cursor order; a NULL cell becomes a null
     * element.
     */
    public List<String> queryColumn(String column, String whereCause, String[] arg, String sortKey, String limitCause) {
        List<String> list = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        SQLiteDatabase db = dbManager.openReadableDatabase();
        Cursor cursor = db.query(getTableName(), new String[]{column}, whereCause, arg, null, null, sortKey, limitCause);
        try {
            String strArr[] = new String[cursor.getCount()];

            for (int i = 0, valuesCount = cursor.getCount(); i < valuesCount; i++) {
                cursor.moveToNext();
                String json = cursor.getString(0);
                list.add(json);
            }

        } finally {
            cursor.close();
            dbManager.closeDatabase();
        }
        return list;
    }


    public List<T> queryObjects(String whereCause, String[] arg, String sortKey, String limitCause) {
        List<T> list = new ArrayList<T>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // The column list comes from converting a fresh default instance, so it matches
            // exactly what toContentValues writes, including json when usesJson holds.
            ContentValues values = toContentValues(entityClass.newInstance());
            Set<String> keys = values.keySet();
            String[] columns = keys.toArray(new String[keys.size()]);

            db = dbManager.openReadableDatabase();
            // The same columns array goes to the query and to buildEntity, so cursor index i
            // always corresponds to columns[i].
            cursor = db.query(getTableName(), columns, whereCause, arg, null, null, sortKey, limitCause);
            for (int i = 0, k = cursor.getCount(); i < k; i++) {
                cursor.moveToNext();
                T t = buildEntity(cursor, columns);
                list.add(t);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbManager.closeDatabase();
        }
        return list;
    }

    /**
     * Each column is matched to the annotated field whose column name it is; columns without such
     * a field, like the json column, are skipped.
     */
    public T buildEntity(Cursor cursor, String[] columns) throws IllegalAccessException, InstantiationException, NoSuchFieldException {
        // i is the cursor index. It also advances for skipped columns, which keeps it aligned with
        // columns[]. INTEGER columns use setInt, DATE columns turn stored milliseconds into a
        // Date, and BOOLEAN columns give true only for 1. Every other type is assigned as a
        // String, which Field.set accepts only for String-typed fields.
        T t = entityClass.newInstance();
        int i = 0;
        for (String column : columns) {
            Field field = findFieldForColumn(column);
            if (field == null) {
                i++;
                continue;
            }
            field.setAccessible(true);
            DBColumn dbColumn = columnMap.get(field.getName());
            if (dbColumn.type() == DBColumn.Type.INTEGER) {
                int intValue = cursor.getInt(i);
                field.setInt(t, intValue);
            } else if (dbColumn.type() == DBColumn.Type.DATE) {
                long longValue = cursor.getLong(i);
                field.set(t, new Date(longValue));
            } else if (dbColumn.type() == DBColumn.Type.BOOLEAN) {
                final int intValue = cursor.getInt(i);
                field.setBoolean(t, intValue == 1);
            } else {
                field.set(t, cursor.getString(i));
            }
            i++;
        }
        return t;
    }

    /**
     * Does a linear scan over the fields and compares the resolved column name ("auto" meaning the
     * field name). It returns null for columns such as json or filed_1 that no field claims.
     */
    private Field findFieldForColumn(String column) {
        if (declaredFields == null) {
            declaredFields = entityClass.getDeclaredFields();
        }
        for (Field field : declaredFields) {
            DBColumn dbColumn = columnMap.get(field.getName());
            if (dbColumn != null && column.equals("auto".equals(dbColumn.name()) ? field.getName() : dbColumn.name())) {
                return field;
            }
        }
        return null;
    }

    /**
     * 判断数据表是否存在
     */
    public boolean tableExists(String tableName) {
        // A null table name, or any exception during the lookup, yields false.
        boolean result = false;
        if (tableName == null) return false;
        try {
            SQLiteDatabase db = dbManager.openReadableDatabase();
            Cursor cursor = null;
            try {
                String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
                DebugLog.debug("sql" + sql);
                // Counts sqlite_master entries of type 'table' with this name, so the count is 1
                // when the table exists and 0 when it doesn't.
                cursor = db.rawQuery(sql, new String[]{tableName});
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    DebugLog.debug("sql" + count);
                    if (count > 0) {
                        result = true;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                dbManager.closeDatabase();
            }
        } catch (Exception e) {
            // 查询失败时按表不存在处理
        }
        return result;
    }


}
