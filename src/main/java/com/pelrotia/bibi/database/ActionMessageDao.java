/*
 * Keeps messages in the ActionMessage table and reuses MessageDao's column mapping for writes. A
 * single save goes through the batch replaceAll path. initColumns, despite its name, reads back
 * rows with isPostAction = 1, newest time first, at most 1000.
 */
package com.pelrotia.bibi.database;

import android.content.ContentValues;

import com.talvetra.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ActionMessageDao extends BaseDao<Message> {

	public static final String tableName = "ActionMessage";

	public ActionMessageDao(Class<Message> entityClass) {
		super(entityClass);
	}

	@Override
	protected ContentValues toContentValues(Message message) {
		return MessageDao.buildContentValues(message);
	}

	@Override
	public String getTableName() {
		return tableName;
	}

	public void saveActionMessage(Message message) {
		List<Message> actionList = new ArrayList<>();
		actionList.add(message);
		replaceAll(actionList);
	}

	public void deleteActionMessage(String msgId) {
		deleteByPrimaryKey(msgId);
	}

	public List<Message> initColumns() {
		return queryObjects("isPostAction = ? ", new String[] { "1" }, "time desc", "1000");
	}
}
