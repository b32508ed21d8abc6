/*
 * Shares one SQLiteDatabase across callers with a reference count. Each open increments openCount,
 * and only the first open after zero asks the helper for a database. Each close decrements the
 * count, and only the drop to zero closes the database. Static fields hold the single instance and
 * helper; reset clears both so initialize can take a new helper.
 */
package com.pelrotia.bibi.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.media.core.utils.DebugLog;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
	private AtomicInteger openCount = new AtomicInteger();

	// 静态的DatabaseManager实例, 用static保证只有一个实例
	private static DatabaseManager instance;
	// SQLiteOpenHelper的实例
	private static SQLiteOpenHelper helper;

	private SQLiteDatabase database;

	/**
	 * Only the first call takes effect; a later helper is ignored until reset clears the instance.
	 */
	public static synchronized void initialize(SQLiteOpenHelper helper) {
		if (instance == null) {
			DebugLog.debug("initializeInstance");
			instance = new DatabaseManager();
			DatabaseManager.helper = helper;
			DebugLog.debug("initializeInstance" + helper);
		}
	}

	/**
	 * @brief 获取DatabaseManager的实例, 如果实例为空, 则创建一个新的实例
	 */
	public static synchronized DatabaseManager getInstance(SQLiteOpenHelper helper) {
		if (instance == null) {
			DebugLog.debug("getInstance");
			initialize(helper);
		}
		return instance;
	}

	/**
	 * @return 打开数据库
	 */
	public synchronized SQLiteDatabase openWritableDatabase() {
		if (openCount.incrementAndGet() == 1) {
			this.database = helper.getWritableDatabase();
		}
		return database;
	}

	public synchronized SQLiteDatabase openReadableDatabase() {
		if (openCount.incrementAndGet() == 1) {
			this.database = helper.getReadableDatabase();
		}
		return database;
	}


	/**
	 * 关闭数据库, 记录了数据库的打开次数, 当openCount==0的时候才真正关闭数据库(调用SQLiteDatabase的close方法);
	 */
	public synchronized void closeDatabase() {
		// E.g. two opens and one close leave openCount at 1, so the shared database stays open for
		// the other caller.
		if (openCount.decrementAndGet() == 0) {
			database.close();
		}

	}

	public static synchronized void reset() {
		DebugLog.debug("resetHelper");
		instance = null;
		helper.close();
		helper = null;
	}
}
