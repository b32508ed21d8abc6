/*
 * Stores User rows through BaseDao; replaceFollowings swaps the stored followed users for a new
 * list inside one transaction.
 */
package com.pelrotia.bibi.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.i.api.model.User;

import java.util.List;

public class UserDao extends BaseDao<User> {

	
	public UserDao(Class<User> clazz) {
		super(clazz);
	}
	
	public void replaceFollowings(List<User> list) {
		synchronized (this) {
			SQLiteDatabase db = this.getDatabase();
			try {
				db.beginTransaction();
				try {
					// An empty list just clears these rows; if any step throws, the transaction
					// ends unmarked and SQLite rolls it back, and the outer finally still closes
					// the database.
					db.delete(this.getTableName(), " relationShip = ? or relationShip = ?", new String[]{"both","follow"});
					for (User u : list) {
						ContentValues values = this.toContentValues(u);
						db.replace(this.getTableName(),null, values);
					}
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			} finally {
				this.dbManager.closeDatabase();
			}
		}
	}
	

}
