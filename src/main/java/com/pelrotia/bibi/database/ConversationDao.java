/*
 * Maps rows of the ChatSession table to Conversation objects and back, using the same column-name
 * constants in both directions. Partial updates build ContentValues holding only the columns that
 * change. initColumns runs a one-off migration out of an older Conversation table, and
 * failPendingStates rewrites one lastMessageState value to another in bulk.
 */
package com.pelrotia.bibi.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.media.core.utils.DebugLog;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationDao extends BaseDao {

	@Override
	public Object buildEntity(Cursor c, String[] columns) {
		return readConversation(c, columns);
	}

	@Override
	protected ContentValues toContentValues(Object entity) {
		Conversation object = (Conversation) entity;
		return buildValues(object);
	}

	public static final String tableName = "ChatSession";
	public static final String idColumn = "id";
	public static final String lastUpdateTimeColumn = "lastUpdateTime";
	public static final String relationShipColumn = "relationShip";
	public static final String chatTypeColumn = "chatType";
	public static final String lastMessageIdColumn = "lastMessageId";
	public static final String lastMessageStateColumn = "lastMessageState";
	public static final String remoteIdColumn = "remoteId";

	public ConversationDao(Class entityClass) {
		super(entityClass);

	}

	@Override
	public String getTableName() {
		return tableName;
	}

	/**
	 * Reads each column by its name constant, so column order in the cursor does not matter; a
	 * stored lastUpdateTime of 0 comes back as Date(0), not null.
	 */
	public Conversation readConversation(Cursor cursor, String[] columns) {
		Conversation chatSession = new Conversation();
		chatSession.setId(cursor.getString(cursor.getColumnIndex(idColumn)));
		long lastUpdateTime = cursor.getLong(cursor.getColumnIndex(lastUpdateTimeColumn));
		chatSession.setLastUpdateTime(new Date(lastUpdateTime));
		chatSession.setRelationShip(cursor.getString(cursor.getColumnIndex(relationShipColumn)));
		chatSession.setChatType(cursor.getInt(cursor.getColumnIndex(chatTypeColumn)));
		chatSession.setLastMessageId(cursor.getString(cursor.getColumnIndex(lastMessageIdColumn)));
		chatSession.setLastMessageState(cursor.getInt(cursor.getColumnIndex(lastMessageStateColumn)));
		chatSession.setRemoteId(cursor.getString(cursor.getColumnIndex(remoteIdColumn)));
		return chatSession;
	}

	/**
	 * Static, so it can be called without a DAO instance; a null lastUpdateTime is stored as 0 so
	 * the column always holds a number, which readConversation turns back into Date(0).
	 */
	public static ContentValues buildContentValues(Conversation conversation) {
		ContentValues values = new ContentValues();
		values.put(idColumn, conversation.getId());
		if (conversation.getLastUpdateTime() != null) {
			values.put(lastUpdateTimeColumn, conversation.getLastUpdateTime().getTime());
		}
		else {
			values.put(lastUpdateTimeColumn, 0);
		}

		values.put(relationShipColumn, conversation.getRelationShip());
		values.put(chatTypeColumn, conversation.getChatType());
		values.put(lastMessageIdColumn, conversation.getLastMessageId());
		values.put(lastMessageStateColumn, conversation.getLastMessageState());
		values.put(remoteIdColumn, conversation.getRemoteId());
		return values;
	}

	protected ContentValues buildValues(Conversation chatSession) {
		return buildContentValues(chatSession);
	}

	/**
	 * Only columns that carry a change are put: state must be above 0 and relationShip non-empty,
	 * so DataStore passes -1 to change just the relation and null to change just the state.
	 */
	public void updateConversationState(String targetChatSession, int state, String relationShip) {
		ContentValues cons = new ContentValues();
		if (state > 0) {
			cons.put(lastMessageStateColumn, state);
		}
		if (!TextUtils.isEmpty(relationShip)) {
			cons.put(relationShipColumn, relationShip);
		}

		this.update(cons, "id = ? ", new String[] { targetChatSession });
	}

	/**
	 * Takes one database handle for the whole loop and returns it in finally, so it is released
	 * even when an update throws; each id updates every conversation whose last message has that
	 * id.
	 */
	public void updateLastMessageStates(int state, List<String> msgList) {
		SQLiteDatabase db = getDatabase();
		try {
			for (String msgId : msgList) {
				ContentValues values = new ContentValues();
				values.put("lastMessageState", state);
				updateUsing(db, values, "lastMessageId = ?", new String[] { msgId });
			}
		}
		finally {
			releaseDatabase();
		}
	}

	// 将旧的Conversation表中的会话迁移到本表, 然后删除旧表
	public void initColumns() {
		// The check makes the migration run at most once: after the drop below, later calls skip
		// straight out.
		if (tableExists("Conversation")) {
			BaseDao dao = new BaseDao(Conversation.class);

			List<Conversation> conversationList = dao.queryWithOrder("relationShip = ? or relationShip = ?  or relationShip = ?", new String[] { "both", "follow", "none" }, "lastUpdateTime desc", "10000");
			List<Conversation> conversationList1 = new ArrayList<Conversation>();
			for (Conversation conversation : conversationList) {
				Message lastMessage = conversation.getLastMessage();
				DebugLog.debugWithObject("lastMessage", lastMessage);
				// Old conversations without a last message are dropped; each kept one becomes a
				// fresh entity whose id joins the last message's remoteId and chatType with a
				// colon, e.g. remoteId u42 and chatType 0 give u42:0.
				if (lastMessage != null) {
					Conversation entity = Conversation.getConversationType(conversation.getChatType(), conversation.getRemoteId());
					entity.setLastMessage(lastMessage);
					entity.setId(lastMessage.getRemoteId() + ":" + lastMessage.getChatType());
					if (!TextUtils.isEmpty(conversation.getRelationShip())) {
						entity.setRelationShip(conversation.getRelationShip());
					}
					conversationList1.add(entity);
				}
			}
			insertAll(conversationList1);
			// The handle comes from the inherited dbManager and is closed in finally, so the open
			// count stays balanced even if the delete or drop throws.
			SQLiteDatabase db = dbManager.openWritableDatabase();
			try {
				db.delete("Conversation", null, null);
				db.execSQL(" DROP TABLE IF EXISTS Conversation");
			}
			finally {
				dbManager.closeDatabase();
			}
		}
	}

	/**
	 * Bulk rewrite of lastMessageState 2 to 4 on every matching row; DataStore.syncDatabase calls
	 * it at start-up.
	 */
	public void failPendingStates() {
		ContentValues values = new ContentValues();
		values.put("lastMessageState", 4);
		update(values, "lastMessageState = ?", new String[] { "2" });
	}
}
