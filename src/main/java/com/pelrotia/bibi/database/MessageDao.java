/*
 * Data access for chat messages on top of BaseDao: buildContentValues maps each Message field to a
 * column, and the load methods select one remote id's messages by time and status, then filter
 * them in memory. Dates are stored as epoch milliseconds with 0 for null, booleans as 1 or 0.
 */
package com.pelrotia.bibi.database;

import android.content.ContentValues;
import android.text.TextUtils;

import com.talvetra.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessageDao extends BaseDao<Message> {

	public MessageDao(Class<Message> clazz) {
		super(clazz);
	}

	/**
	 * Static and used by toContentValues, so every write path produces the same columns.
	 */
	public static ContentValues buildContentValues(Message message) {
		ContentValues values = new ContentValues();
		values.put("msgId", message.getMsgId());
		values.put("jsonMap", message.getJsonMap());
		values.put("remoteId", message.getRemoteId());
		values.put("status", message.getStatus());
		values.put("contentType", message.getContentType());
		values.put("chatType", message.getChatType());
		// Null dates are written as 0 rather than omitted, so a row without a time sorts as oldest
		// in time-ordered queries.
		if (message.getTime() != null)
			values.put("time", message.getTime().getTime());
		else
			values.put("time", 0);
		if (message.getReferenceTime() != null)
			values.put("referenceTime", message.getReferenceTime()
					.getTime());
		else
			values.put("referenceTime", 0);

		if (message.getLocalTime() != null)
			values.put("localTime", message.getLocalTime().getTime());
		else
			values.put("localTime", 0);

		if (message.getExpireTime() != null)
			values.put("expireTime", message.getExpireTime().getTime());
		else
			values.put("expireTime", 0);
		values.put("remainReadTimes", message.getRemainReadTimes());
		values.put("relationShip", message.getRelationShip());
		values.put("referenceMsgId", message.getReferenceMsgId());
		values.put("type", message.getType());
		values.put("isPersistent", message.isPersistent() ? 1 : 0);
		values.put("isSaved", message.isSaved() ? 1 : 0);
		values.put("userSend", message.isUserSend() ? 1 : 0);
		values.put("isRelpy", message.isRelpy() ? 1 : 0);
		values.put("mediaSource", message.getMediaSource());
		values.put("sourceHostPort", message.getSourceHostPort());
		values.put("text", message.getText());
		values.put("tempMediaId", message.getTempMediaId());
		values.put("mediaId", message.getMediaId());
		values.put("mediaLength", message.getMediaLength());
		values.put("mediaStatus", message.getMediaStatus());
		values.put("emotionPackageId", message.getEmotionPackageId());
		values.put("emotionUrl", message.getEmotionUrl());
		values.put("fromId", message.getFromId());
		values.put("isPlayed", message.isPlayed() ? 1 : 0);
		values.put("actionType", message.getActionType());
		values.put("isPostAction", message.isPostAction() ? 1 : 0);
		values.put("mediaSourceFile", message.getMediaSourceFile());
		return values;
	}

	@Override
	protected ContentValues toContentValues(Message obj) {
		return buildContentValues(obj);
	}

	/**
	 * Counts saved messages of the remote id with status 5, 7 or 8, the same filter
	 * loadRecentMessages applies.
	 */
	public int countPendingMessages(String remoteId) {
		return this
				.count2(
						" remoteId = ?  and isSaved = 1 and (status = ? or status = ? or status = ?)",
						new String[] { remoteId, "5", "8", "7" });
	}

	/**
	 * Fetches the newest limit matching rows in descending time, then reverses them so callers get
	 * oldest first. Example: limit 3 over times 10, 20, 30, 40 reads 40, 30, 20 and returns 20,
	 * 30, 40; with beforeDate 35 it returns 10, 20, 30.
	 */
	public List<Message> loadRecentMessages(String remoteId, Date beforeDate,
			int limit) {
		String time = "";
		if (beforeDate != null)
			time = beforeDate.getTime() + "";
		List<Message> messages;

		if (beforeDate == null) {
			messages = this
					.queryObjects(
							" remoteId = ?  and isSaved = 1 and (status = ? or status = ? or status = ? )",
							new String[] { remoteId, "5", "8", "7" },
							"time desc", limit + "");
			Collections.reverse(messages);
		} else {
			messages = this
					.queryObjects(
							" remoteId = ? and time < ? and isSaved = 1 and (status = ? or status = ? or status = ?)",
							new String[] { remoteId, time, "5", "8", "7" },
							"time desc", limit + "");
			Collections.reverse(messages);
		}

		return messages;
	}

	public List<Message> loadChatMessages(String remoteId, Date beforeDate,
			int limit, boolean unReadOnly) {
		List<Message> filterMessages = new ArrayList<Message>();
		List<Message> messages;
		String time = "";
		if (beforeDate != null)
			time = beforeDate.getTime() + "";
		// Without a date, post actions are excluded but any type is read and isVisibleInList
		// filters; with a date only type 2 rows are read and isDisplayable filters.
		if (beforeDate == null) {
			messages = this.queryObjects(" remoteId = ? and isPostAction = 0 ",
					new String[] { remoteId }, "time desc", limit + "");
			Collections.reverse(messages);
		} else {
			// unReadOnly reads incoming rows from the date forward in ascending order, so the
			// first limit after it are kept with no reverse; otherwise rows up to and including
			// the date are read newest first and reversed.
			if (unReadOnly) {
				messages = this
						.queryObjects(
								" remoteId = ? and userSend = 0 and time >= ? and isPostAction = 0 and type = ? ",
								new String[] { remoteId, time, "2" }, "time asc",
								limit + "");
			} else {
				messages = this
						.queryObjects(
								" remoteId = ? and time <= ? and isPostAction = 0  and type = ?",
								new String[] { remoteId, time, "2" },
								"time desc", limit + "");
				Collections.reverse(messages);
			}
		}

		// Filtering runs after the SQL limit, so fewer than limit messages can come back even when
		// more exist in the table.
		if (messages != null) {
			for (Message message : messages) {
				if (beforeDate == null) {
					if (!isVisibleInList(message))
						continue;
				} else {
					if (!isDisplayable(message))
						continue;
				}

				filterMessages.add(message);
			}
		}

		return filterMessages;
	}

	/**
	 * Shown when it has a media id or a status other than STATUS_S_READ, except media messages
	 * that are STATUS_S_READ, or played and STATUS_R_READ.
	 */
	public boolean isDisplayable(Message message) {
		// saved messages of type 2 are only shown with status 6
		if (message.getType() == Message.MESSAGE_TYPE_RECV && message.isSaved()) {
			if (message.getStatus() != Message.STATUS_R_UNREAD)
				return false;
		}

		if (!TextUtils.isEmpty(message.getMediaId())
				|| message.getStatus() != Message.STATUS_S_READ) {

			if (!TextUtils.isEmpty(message.getMediaId())
					&& (message.getStatus() == Message.STATUS_S_READ || (message
							.getMediaStatus() == Message.MEDIA_STATUS_PLAYED && message.getStatus() == Message.STATUS_R_READ))) {
				return false;
			}

			return true;
		}

		return false;
	}

	/**
	 * Applies the same media rules as isDisplayable, but in place of the received-and-saved check
	 * it hides any saved message with STATUS_R_READ.
	 */
	public boolean isVisibleInList(Message message) {
		if (!TextUtils.isEmpty(message.getMediaId())
				|| message.getStatus() != Message.STATUS_S_READ) {

			if (message.getStatus() == Message.STATUS_R_READ
					&& message.isSaved()) {
				return false;
			}

			// messages with a media id are hidden in these status combinations
			if (!TextUtils.isEmpty(message.getMediaId())) {
				if (message.getStatus() == Message.STATUS_S_READ) {
					return false;
				}

				if (message.getMediaStatus() == Message.MEDIA_STATUS_PLAYED
						&& message.getStatus() == Message.STATUS_R_READ) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	

	/**
	 * Counts messages of the remote id with status 6, saved or not.
	 */
	public int countFailedMessages(String remoteId) {
		return this.count2("status = ? and remoteId = ?", new String[] {
				"6", remoteId });
	}


	/**
	 * Sets every message with status 2 to status 4.
	 */
	public void initColumns() {
		ContentValues values = new ContentValues();
		values.put("status", 4);
		// One UPDATE with no remote id filter, so rows of every conversation change.
		this.update(values, "status = ?",
				new String[] { "2" });
	}

}
