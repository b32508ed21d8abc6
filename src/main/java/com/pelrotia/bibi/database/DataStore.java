/*
 * Gives the rest of the app one entry point for local storage: a single eagerly built instance
 * owns a DAO per table, and each public method forwards to the right one. Messages are routed by
 * chat type, group chats to groupMessageDao and every other type to messageDao, so the same call
 * works on either table. Status codes, relationship names and time windows used in queries are
 * fixed here as literals. reinitialize resets DatabaseManager and swaps in fresh DAOs, while
 * syncDatabase and syncConversations run the start-up fixes held in the DAOs.
 */
package com.pelrotia.bibi.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.i.api.model.ChatGroup;
import com.i.api.model.MediaGroupDraft;
import com.i.api.model.User;
import com.media.core.utils.DebugLog;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.talvetra.model.NewsAddFriends;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据库中存储的数据对象
 */
public class DataStore {

	/**
	 * Created when the class loads, so every DAO below is constructed before any caller can ask
	 * for the instance.
	 */
	private static DataStore instance = new DataStore();
	private BaseDao<NewsAddFriends> newsAddFriendsDao = new BaseDao<NewsAddFriends>(NewsAddFriends.class);
	private MessageDao messageDao = new MessageDao(Message.class);
	private ActionMessageDao actionMessageDao = new ActionMessageDao(Message.class);
	private GroupMessageDao groupMessageDao = new GroupMessageDao(Message.class);
	private UserDao userDao = new UserDao(User.class);
	private BaseDao<ChatGroup> chatGroupDao = new BaseDao<ChatGroup>(ChatGroup.class);
	private ConversationDao conversationDao = new ConversationDao(Conversation.class);
	private BaseDao<MediaGroupDraft> mediaGroupDraftDao = new BaseDao<MediaGroupDraft>(MediaGroupDraft.class);

	public static DataStore getInstance() {
		return instance;
	}

	private DataStore() {
	}

	/**
	 * Any chat type other than the group constant maps to the private message table, unknown
	 * values included.
	 */
	public BaseDao getMessageDao(int chatType) {
		return chatType == Message.MESSAGE_CHAT_TYPE_GROUP ? groupMessageDao : messageDao;
	}

	public BaseDao getMessageDao(Message message) {
		return message.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP ? groupMessageDao : messageDao;
	}


	public void saveNewsAddFriend(NewsAddFriends newsAddFriends) {
		newsAddFriendsDao.replaceEntity(newsAddFriends);
	}

	public List<NewsAddFriends> loadNewsAddFriends() {
		return newsAddFriendsDao.queryWithOrder("", new String[0], null, null);
	}

	public int countNewsAddFriends() {
		return newsAddFriendsDao.count2("", (String[]) null);
	}

	public void clearNewsAddFriends() {
		newsAddFriendsDao.deleteAll();
	}

	public void deleteNewsAddFriend(NewsAddFriends newsAddFriend) {
		newsAddFriendsDao.deleteByPrimaryKey(newsAddFriend.getRemoteId());
	}

	public void deleteNewsAddFriendById(String remoteId) {
		newsAddFriendsDao.deleteByPrimaryKey(remoteId);
	}

	public void saveChatGroup(ChatGroup chatGroup) {
		chatGroupDao.replaceEntity(chatGroup);
	}

	public void saveChatGroups(List<ChatGroup> chatGroupList) {
		chatGroupDao.replaceAll(chatGroupList);
	}

	public void deleteChatGroup(ChatGroup chatGroup) {
		chatGroupDao.replace(chatGroup);
	}

	public void deleteChatGroupByGroupId(ChatGroup chatGroup) {
		chatGroupDao.deleteByPrimaryKey(chatGroup.getGroupId());
	}

	public void clearChatGroups() {
		chatGroupDao.deleteAll();
	}

	public ChatGroup loadChatGroup(String groupId) {
		return chatGroupDao.findOneByPrimaryKey(groupId);
	}

	public List<ChatGroup> loadChatGroups() {
		return chatGroupDao.queryWithOrder("", new String[0], null, null);
	}

	public void saveMessage(Message message) {
		getMessageDao(message).replaceEntity(message);
	}

	/**
	 * Splits the batch by chat type so each table gets one insertAll call, and skips a table whose
	 * share is empty; e.g. three private and no group messages lead to a single
	 * messageDao.insertAll.
	 */
	public void saveMessages(List<Message> messageList) {
		DebugLog.debug("updateMessage insertMessage");
		List<Message> groupMessageList = new ArrayList<Message>();
		List<Message> privateMessageList = new ArrayList<Message>();
		for (Message message : messageList) {
			if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP) {
				groupMessageList.add(message);
			}
			else {
				privateMessageList.add(message);
			}
		}
		if (groupMessageList != null && groupMessageList.size() > 0) {
			groupMessageDao.insertAll(groupMessageList);
		}
		if (privateMessageList != null && privateMessageList.size() > 0) {
			messageDao.insertAll(privateMessageList);
		}
	}

	public void replaceMessage(Message message) {
		getMessageDao(message).replace(message);
	}

	/**
	 * One database handle is taken before the loop and released in finally, so every id is updated
	 * in the same open session and the handle is returned even if an update throws.
	 */
	public void updateMessageStatuses(int chatType, int status, List<String> messageIds) {
		DebugLog.debug("updateMessage " + messageIds.toString());
		SQLiteDatabase db = messageDao.getDatabase();
		try {
			for (String msgId : messageIds) {
				ContentValues values = new ContentValues();
				values.put("status", status);
				getMessageDao(chatType).updateUsing(db, values, "msgId = ?", new String[]{msgId});
			}
		}
		finally {
			getMessageDao(chatType).releaseDatabase();
		}
	}

	public void updateConversationLastMessageStates(int state, List<String> messageIds) {
		conversationDao.updateLastMessageStates(state, messageIds);
	}

	/**
	 * Passes null for the relation so only lastMessageState changes, and only when state is above
	 * 0.
	 */
	public void updateConversationState(String conversationId, int state) {
		conversationDao.updateConversationState(conversationId, state, null);
	}

	/**
	 * Passes -1 so ConversationDao leaves lastMessageState untouched and writes only the relation.
	 */
	public void updateConversationRelation(String conversationId, String relationShip) {
		conversationDao.updateConversationState(conversationId, -1, relationShip);
	}

	public void updateMessageStatus(Message message) {
		ContentValues values = new ContentValues();
		values.put("status", message.getStatus());
		getMessageDao(message.getChatType()).update(values, "msgId = ?", new String[]{message.getMsgId()});
	}

	/**
	 * The boolean is stored as 1 or 0.
	 */
	public void updateMessageSaved(Message message) {
		ContentValues values = new ContentValues();
		values.put("isSaved", message.isSaved() ? 1 : 0);
		getMessageDao(message.getChatType()).update(values, "msgId = ?", new String[]{message.getMsgId()});
	}

	public void updateMessageMedia(Message message) {
		ContentValues values = new ContentValues();
		values.put("tempMediaId", message.getTempMediaId());
		values.put("mediaStatus", message.getMediaStatus());
		values.put("isPlayed", message.isPlayed() ? 1 : 0);
		values.put("remainReadTimes", message.getRemainReadTimes());
		getMessageDao(message.getChatType()).update(values, "msgId = ?", new String[]{message.getMsgId()});
	}

	/**
	 * Only rows with this remoteId whose type is 2 and status is 6 are changed; other rows of the
	 * conversation keep their status.
	 */
	public void updateMessageStatusByRemote(int status, String remoteId, int chatType) {
		DebugLog.debug("remoteId chatType" + status + ":" + remoteId + ":" + chatType);
		ContentValues values = new ContentValues();
		values.put("status", status);
		getMessageDao(chatType).update(values, "type = ? and status = ? and remoteId = ?", new String[]{"2", "6", remoteId});
	}

	public void deleteMessage(Message message) {
		getMessageDao(message).deleteByPrimaryKey(message.getMsgId());
	}

	public int countGroupMessages(String remoteId) {
		return groupMessageDao.countRecent(remoteId);
	}

	public int countPendingGroupMessages(String remoteId) {
		return groupMessageDao.countRecentWithStatus(remoteId);
	}

	public int countFailedMessages(String remoteId, int chatType) {
		String where = "status = ? and remoteId = ?";
		return getMessageDao(chatType).count2(where, new String[]{"6", remoteId});
	}

	/**
	 * These counts share the status 6 filter on one remoteId; this one adds contentType below 5,
	 * and countRichMessages keeps only contentType 2 or 3.
	 */
	public int countUnsentMessages(String remoteId, int chatType) {
		String where = "status = ? and remoteId = ? and contentType < ?";
		return getMessageDao(chatType).count2(where, new String[]{"6", remoteId, "5"});
	}

	public int countRichMessages(String remoteId, int chatType) {
		String where = "status = ? and remoteId = ? and (contentType = ?  or contentType = ?) ";
		return getMessageDao(chatType).count2(where, new String[]{"6", remoteId, "3", "2"});
	}

	/**
	 * An empty orderBy leaves row order unspecified, and the 10000 limit caps how many ids come
	 * back.
	 */
	public List<String> loadFailedMessageIds(String remoteId, int chatType) {
		String where = "status = ? and remoteId = ? ";
		String orderBy = "";
		String limit = "10000";
		return getMessageDao(chatType).queryColumn("msgId", where, new String[]{"6", remoteId}, orderBy, limit);
	}

	/**
	 * Private messages count only with a follow or both relationship, while the group count below
	 * ignores relationship; countAllUnsentMessages adds the two.
	 */
	public int countUnsentFriendMessages() {
		String where = "status = ? and  (relationShip = ? or relationShip = ?) and contentType < ?";
		return messageDao.count2(where, new String[]{"6", "follow", "both", "5"});
	}

	public int countUnsentGroupMessages() {
		String where = "status = ? and contentType < ?";
		return groupMessageDao.count2(where, new String[]{"6", "5"});
	}

	public int countAllUnsentMessages() {
		return countUnsentFriendMessages() + countUnsentGroupMessages();
	}

	/**
	 * Group and private conversations expire under different rules, picked by chat type.
	 */
	public void deleteExpiredMessages(String conversationId, int chatType) {
		if (chatType == Message.MESSAGE_CHAT_TYPE_GROUP) {
			deleteExpiredGroupMessages(conversationId);
		}
		else {
			deleteExpiredPrivateMessages(conversationId);
		}
	}

	/**
	 * Two passes: the first removes unsaved messages that match the status and media conditions
	 * once they are more than 3000 ms old; the second removes every unsaved message of the
	 * conversation older than 360000000 ms, which is 100 hours.
	 */
	private void deleteExpiredPrivateMessages(String remoteId) {

		String whereClause = "(remoteId = ?  and isSaved = 0   and ( ((mediaId is null or mediaId='') and (status=? or status=? or status=?))  or ((mediaId != '' and mediaStatus = ? and type = ?) or (mediaId != '' and status= ?)) ) and localTime < ? )";
		// Eight args fill the eight placeholders in order: remoteId, three status values,
		// mediaStatus, type, the status for media rows, then the time cutoff.
		String[] args = new String[8];
		args[0] = remoteId;
		args[1] = "7";
		args[2] = "5";
		args[3] = "8";
		args[4] = "6";
		args[5] = "2";
		args[6] = "5";
		args[7] = String.valueOf(System.currentTimeMillis() - 3000L);

		messageDao.deleteWhere(whereClause, args);

		whereClause = "remoteId = ? and isSaved = 0 and localTime < ?";
		args = new String[2];
		args[0] = remoteId;
		args[1] = String.valueOf(System.currentTimeMillis() - 360000000L);
		messageDao.deleteWhere(whereClause, args);
	}

	/**
	 * Group messages older than 86400000 ms, that is 24 hours, are removed whether or not they are
	 * saved, since the clause has no isSaved test.
	 */
	private void deleteExpiredGroupMessages(String remoteId) {
		String whereClause = " remoteId = ? and localTime < ?";
		String[] args = new String[2];
		args[0] = remoteId;
		args[1] = String.valueOf(System.currentTimeMillis() - 86400000L);
		groupMessageDao.deleteWhere(whereClause, args);
	}

	/**
	 * Group chats page through queryMessages and others through loadChatMessages; localTime,
	 * pageSize and prev pass through unchanged.
	 */
	public List<Message> loadMessages(int chatType, String conversationId, Date localTime, int pageSize, boolean prev) {
		if (chatType == Message.MESSAGE_CHAT_TYPE_GROUP) {
			return groupMessageDao.queryMessages(conversationId, localTime, pageSize, prev);
		}
		else {
			return messageDao.loadChatMessages(conversationId, localTime, pageSize, prev);
		}
	}

	public List<Message> loadPrivateMessages(String conversationId, Date localTime, int pageSize) {
		return messageDao.loadRecentMessages(conversationId, localTime, pageSize);
	}

	public int countPrivateMessages(String conversationId) {
		return messageDao.countPendingMessages(conversationId);
	}

	public void saveActionMessage(Message message) {
		actionMessageDao.saveActionMessage(message);
	}

	public void deleteActionMessage(Message message) {
		actionMessageDao.deleteActionMessage(message.getMsgId());
	}

	/**
	 * Reads through ActionMessageDao.initColumns, which is a query rather than a column set-up
	 * step.
	 */
	public List<Message> loadActionMessages() {
		return actionMessageDao.initColumns();
	}

	/**
	 * Asks for one row of contentType below 5, newest time first, and returns null when the
	 * conversation has none.
	 */
	public Message loadLatestMessage(String conversationId, int chatType) {
		String where = "remoteId = ?  and contentType < 5";
		List<Message> result = getMessageDao(chatType).queryObjects(where, new String[]{conversationId}, "time desc", "1");
		return result.size() > 0 ? result.get(0) : null;
	}

	public Message loadMessageById(String messageId, int chatType) {
		return (Message) getMessageDao(chatType).findByPrimaryKey(messageId);
	}

	public Conversation loadConversation(String conversationId) {
		return (Conversation) conversationDao.findByPrimaryKey(conversationId);
	}

	/**
	 * Rows with relationship fans or block are left out here; loadFansAndBlockedConversations
	 * returns them, limited to chatType 0.
	 */
	public List<Conversation> loadConversations() {
		String where = "relationShip = ? or relationShip = ?  or relationShip = ?";
		return conversationDao.queryObjects(where, new String[]{"both", "follow", "none"}, "lastUpdateTime desc", "10000");
	}

	public List<Conversation> loadFansAndBlockedConversations() {
		String where = "(relationShip = ?  or relationShip = ?) and chatType = ?";
		return conversationDao.queryObjects(where, new String[]{"fans", "block", "0"}, "lastUpdateTime desc", "10000");
	}

	public void saveConversations(List<Conversation> conversations) {
		conversationDao.replaceAll(conversations);
	}

	public void saveConversation(Conversation conversation) {
		conversationDao.replaceEntity(conversation);
	}

	public void deleteConversationById(String conversationId) {
		conversationDao.deleteByPrimaryKey(conversationId);
	}

	/**
	 * Removes the conversation row by its id, then every message with its remoteId from the table
	 * matching its chat type; the two deletes key on different fields.
	 */
	public void deleteConversation(Conversation conversation) {
		conversationDao.deleteByPrimaryKey(conversation.getId());
		getMessageDao(conversation.getChatType()).deleteWhere("remoteId = ?", new String[]{conversation.getRemoteId()});
	}

	public User loadUser(String userId) {
		return userDao.findOneByPrimaryKey(userId);
	}

	public void saveUser(User user) {
		userDao.replace(user);
	}

	public void deleteUser(User user) {
		userDao.deleteByPrimaryKey(user.getId());
	}

	/**
	 * Each user is changed in place before saving: a contact name is copied from UserCache when
	 * the user has a contactId with a cached contact, and decorate runs with the app context, so
	 * callers see these changes on their own objects.
	 */
	public void saveUsers(List<User> users) {
		for (User user : users) {
			if (!TextUtils.isEmpty(user.getContactId())) {
				ContactUser contactUser = UserCache.getInstance().getContact(user.getContactId());
				if (contactUser != null) {
					user.setContactName(contactUser.getContactName());
				}
			}
			user.decorate(BApplication.getAppContext());
		}
		userDao.replaceAll(users);
	}

	public List<User> loadAllUsers() {
		return userDao.queryWithOrder((String) null, (String[]) null, "pinyinFirst asc", (String) null);
	}

	public List<User> loadFriends() {
		return userDao.queryWithOrder(" relationShip = ? or relationShip = ?", new String[]{"both", "follow"}, "pinyinFirst asc", null);
	}

	public void deleteFriends() {
		userDao.deleteWhere(" relationShip = ? or relationShip = ?", new String[]{"both", "follow"});
	}

	public void replaceUsers(List<User> userList) {
		userDao.replaceFollowings(userList);
	}

	/**
	 * Same as loadFriends but also requires official = 0.
	 */
	public List<User> loadNonOfficialFriends() {
		String where = "( relationShip = ? or relationShip = ? ) and official = ?";
		return userDao.queryWithOrder(where, new String[]{"both", "follow", "0"}, "pinyinFirst asc", null);
	}

	public void saveMediaGroupDraft(MediaGroupDraft draft) {
		mediaGroupDraftDao.replaceEntity(draft);
	}

	/**
	 * Only drafts with status 1 or 2 come back, oldest publishDate first.
	 */
	public List<MediaGroupDraft> loadMediaGroupDrafts() {
		return mediaGroupDraftDao.queryWithOrder("status = ? or status = ?", new String[]{String.valueOf(1), String.valueOf(2)}, "publishDate asc", null);
	}

	public void deleteMediaGroupDraft(MediaGroupDraft mediaGroupDraft) {
		mediaGroupDraftDao.replace(mediaGroupDraft);
	}

	public void deleteMediaGroupDraftById(MediaGroupDraft mediaGroupDraft) {
		mediaGroupDraftDao.deleteByPrimaryKey(mediaGroupDraft.getId());
	}


	/**
	 * Runs three start-up fixes in this order: messageDao.initColumns, the group message status
	 * migration, then the conversation lastMessageState rewrite from 2 to 4.
	 */
	public void syncDatabase() {
		messageDao.initColumns();
		groupMessageDao.migrateMessageStatus();
		conversationDao.failPendingStates();
	}

	/**
	 * Calls deleteAll on each of the eight DAOs, covering every table this class owns.
	 */
	public void clearAllTables() {
		messageDao.deleteAll();
		conversationDao.deleteAll();
		userDao.deleteAll();
		mediaGroupDraftDao.deleteAll();
		groupMessageDao.deleteAll();
		chatGroupDao.deleteAll();
		newsAddFriendsDao.deleteAll();
		actionMessageDao.deleteAll();
	}

	/**
	 * Resets DatabaseManager first, then replaces every DAO with a new one; the singleton itself
	 * is kept, so references to it stay usable.
	 */
	public void reinitialize() {
		DatabaseManager.reset();
		messageDao = new MessageDao(Message.class);
		userDao = new UserDao(User.class);
		chatGroupDao = new BaseDao<ChatGroup>(ChatGroup.class);
		groupMessageDao = new GroupMessageDao(Message.class);
		conversationDao = new ConversationDao(Conversation.class);
		newsAddFriendsDao = new BaseDao<NewsAddFriends>(NewsAddFriends.class);
		mediaGroupDraftDao = new BaseDao<MediaGroupDraft>(MediaGroupDraft.class);
		actionMessageDao = new ActionMessageDao(Message.class);
	}

	/**
	 * Runs ConversationDao's one-off migration from the old Conversation table.
	 */
	public void syncConversations() {
		conversationDao.initColumns();
	}
}
