/*
 * Receives chat traffic from the IM connection and batches it for a background flush. handleAll
 * converts protobuf messages into model Messages, records each conversation id in the current
 * MessageSession and refreshes a cache of Conversation objects. It then appends the messages to
 * pendingMessages, while handle queues raw packets in pendingPackets. The lists, the session and
 * the cache are shared with BatchMessageHandler, which empties them on the thread started by the
 * constructor; batchLock guards them. convertToMessage is public and static, mapping one protobuf
 * message to a Message for a given current user id.
 */
package com.pelrotia.bibi.im;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.connection.ConnectionManager;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.model.Account;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.cache.UserCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ChatMessageHandler implements MessageHandler {

	/**
	 * What codes for flushHandler: queueMessages posts MSG_FLUSH_NOW, which may be postponed;
	 * BatchMessageHandler posts MSG_FLUSH_DELAYED, which always flushes.
	 */
	static final int MSG_FLUSH_NOW = 123;
	static final int MSG_FLUSH_DELAYED = 234;

	ConnectionManager connectionManager = null;
	IMBackgroundService service = null;

	/**
	 * Reentrant, so handleAll can call queueMessages, which locks again, while already holding it.
	 */
	Lock batchLock = new ReentrantLock();
	List<Message> pendingMessages = new ArrayList<Message>(100);
	/**
	 * Assigned by LooperThread just before it sets looperReady; null until that thread has run.
	 */
	Handler flushHandler = null;
	boolean looperReady = false;
	private Account account = null;
	/**
	 * Session for the current flush window; created on first use and set back to null by
	 * BatchMessageHandler once dispatched.
	 */
	MessageSession messageBatch;
	/**
	 * Conversations touched since the last flush, keyed by conversation id; saved and cleared on
	 * each flush.
	 */
	ConcurrentHashMap<String, Conversation> conversations;
	List<Packet> pendingPackets = new ArrayList<Packet>(100);

	public ChatMessageHandler(ConnectionManager connectionManager, IMBackgroundService service) {
		super();
		this.connectionManager = connectionManager;
		this.service = service;
		conversations = new ConcurrentHashMap<String, Conversation>();
		// Without an account the constructor throws before the flush thread is started.
		account = AccountManager.getInstance().getAccount(BApplication.getAppContext());
		if(account==null){
			throw new IllegalStateException("account is null");
		}
		// Starts the looper thread that installs flushHandler, which queueMessages relies on.
		new Thread(new LooperThread(this)).start();
	}

	@Override
	public void handleWith(Object target, MessageHandler handler) {

	}

	@Override
	public boolean handle(Packet packet) {
		// Only queues the packet and schedules no flush, so it goes out with the next flush that
		// runs; returning true tells the caller it was taken.
		batchLock.lock();
		try {
			pendingPackets.add(packet);
		} finally {
			batchLock.unlock();
		}
		DebugLog.debug("packet get");
		return true;
	}

	@Override
	public boolean handleAll(List<GeneratedMessage> messages) throws InterruptedException {

		// Messages that convert to null, such as typing and black-hole notices, are skipped but
		// still count as consumed, since true is returned. An empty list still reaches
		// queueMessages, which schedules a flush if nothing is pending.
		List<Message> messageList = new ArrayList<Message>();

		// The batch is filled under the flush's lock, so a flush that is dispatching cannot take
		// these keys and conversations and then drop them.
		batchLock.lock();
		try {
			for (GeneratedMessage genericMsg : messages) {

				// The current user id decides for each message whether it was sent or received.
				Message message = convertToMessage(genericMsg, AccountManager.getUserId2(BApplication.getAppContext()));
				if (message != null) {
					if (messageBatch == null) {
						messageBatch = new MessageSession(new Date());
					}
					messageBatch.addKey(message.getConversationId());

					updateConversation(message);

					messageList.add(message);

				}
			}
			queueMessages(messageList);
		} finally {
			batchLock.unlock();
		}
		return true;
	}

	/**
	 * When pendingMessages was empty, this schedules a single MSG_FLUSH_NOW 100 ms ahead; later
	 * calls in that window only append. For example, three non-empty calls 30 ms apart post one
	 * flush message, which then sees all three lists.
	 */
	private void queueMessages(List<Message> messageList) throws InterruptedException {
		// Gives the looper thread a single 2 s wait to install flushHandler; the flag is not
		// checked again.
		if (!looperReady) {
			Thread.sleep(2000);
		}

		batchLock.lock();
		try {
			if (pendingMessages.isEmpty()) {
				flushHandler.sendEmptyMessageDelayed(MSG_FLUSH_NOW, 100);
			}
			if (messageBatch == null) {
				messageBatch = new MessageSession(new Date());
			}
			pendingMessages.addAll(messageList);
		} finally {
			batchLock.unlock();
		}

	}

	/**
	 * Looks in the cache, then in DataStore, and only then builds a new conversation from the
	 * message. The result ends up in the cache in each case, so the next flush saves it.
	 */
	private void updateConversation(Message message) {
		Conversation conversation = conversations.get(message.getConversationId());
		if (conversation == null) {
			conversation = DataStore.getInstance().loadConversation(message.getConversationId());
			if (conversation != null) {
				conversations.put(message.getConversationId(), conversation);
			}
		}
		if (conversation == null) {
			// For a new conversation whose message has MESSAGE_TYPE_NONE, the remote user id is
			// queued in UserCache.
			if (message.getType() == Message.MESSAGE_TYPE_NONE) {
				UserCache.getInstance().addPendingUserId(message.getRemoteId());
			}
			conversation = new Conversation();
			conversation.setChatType(message.getChatType());
			conversation.setRemoteId(message.getRemoteId());
			conversation.setId(message.getConversationId());
			conversation.setLastUpdateTime(message.getTime());
			conversations.put(message.getConversationId(), conversation);
		}

		// A notice becomes the last message only when the conversation has no last message id yet,
		// so it does not replace a real message.
		if (message.getContentType() != BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE) {
			conversation.setLastMessage(message);
		} else {
			if (TextUtils.isEmpty(conversation.getLastMessageId())) {
				// 如果没有最后一条消息,那么把通知显视在conversation
				conversation.setLastMessage(message);
			}
		}
		// Notices are marked unsaved here, overriding a "save" status that convertToMessage may
		// have set from header properties.
		if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE) {
			message.setIsSaved(false);
		}
	}

	// 把消息从protocol转换到数据库类型
	public static Message convertToMessage(GeneratedMessage genericMsg, String currentUserId) {
		// Callers must pass one of the six message types handled below; header is assigned only in
		// those branches and is read unconditionally afterwards.
		Message message = null;
		BibiProtoApplication.MessageHeader header = null;

		if (genericMsg instanceof BibiProtoApplication.TextMessage) {
			BibiProtoApplication.TextMessage textMsg = (BibiProtoApplication.TextMessage) genericMsg;
			header = textMsg.getHeader();
			message = createMessage(header.getClassified());
			message.setText(textMsg.getText());
			message.setContentType(BibiProtoApplication.MessageHeader.MessageType.Text_VALUE);

		} else if (genericMsg instanceof BibiProtoApplication.EmotionMessage) {
			BibiProtoApplication.EmotionMessage emotionMsg = (BibiProtoApplication.EmotionMessage) genericMsg;
			header = emotionMsg.getHeader();
			message = createMessage(header.getClassified());
			message.setEmotionUrl(emotionMsg.getEmotionUrl());
			message.setEmotionPackageId(emotionMsg.getEmotionId());
			message.setContentType(BibiProtoApplication.MessageHeader.MessageType.Emotion_VALUE);

		} else if (genericMsg instanceof BibiProtoApplication.PicMessage) {
			BibiProtoApplication.PicMessage picMsg = (BibiProtoApplication.PicMessage) genericMsg;
			header = picMsg.getHeader();
			message = createMessage(header.getClassified());
			message.setMediaId(picMsg.getPicUri());
			message.setMediaSource(picMsg.getSource().getNumber());
			message.setContentType(BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE);

		} else if (genericMsg instanceof BibiProtoApplication.AudioMessage) {
			BibiProtoApplication.AudioMessage audioMsg = (BibiProtoApplication.AudioMessage) genericMsg;
			header = audioMsg.getHeader();
			message = createMessage(header.getClassified());
			message.setMediaId(audioMsg.getAudioUri());
			message.setMediaLength(audioMsg.getRecordSeconds());
			message.setContentType(BibiProtoApplication.MessageHeader.MessageType.Audio_VALUE);

		} else if (genericMsg instanceof BibiProtoApplication.VideoMessage) {
			BibiProtoApplication.VideoMessage videoMsg = (BibiProtoApplication.VideoMessage) genericMsg;
			header = videoMsg.getHeader();
			message = createMessage(header.getClassified());
			message.setMediaId(videoMsg.getVideoUri());
			message.setMediaLength(videoMsg.getRecordSeconds());
			message.setMediaSource(videoMsg.getSource().getNumber());
			message.setContentType(BibiProtoApplication.MessageHeader.MessageType.Video_VALUE);

		} else if (genericMsg instanceof BibiProtoApplication.NoticeMessage) {
			BibiProtoApplication.NoticeMessage noticeMsg = (BibiProtoApplication.NoticeMessage) genericMsg;
			header = noticeMsg.getHeader();
			message = createMessage(header.getClassified());
			message.setReferenceMsgId(noticeMsg.getReferenceMsgId());
			message.setReferenceTime(new Date(noticeMsg.getReferenceTime()));
			message.setContentType(BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE);

			List<BibiProtoApplication.NoticeMessage.Action> actionList = noticeMsg.getActionsList();

			// Notice text is built as HTML from actions with non-empty text, in order. Actions
			// (text "A") and (text "B", url "u") give "A  <a href="u">B</a>", with the link
			// prefixed by two spaces.
			StringBuffer sb = new StringBuffer();
			String str;
			String text;
			for (BibiProtoApplication.NoticeMessage.Action act : actionList) {
				if (!TextUtils.isEmpty(act.getText())) {
					text = act.getText();
					// A locKey whose URI host is "name" and that carries a uid replaces the action
					// text with that user's display name from UserCache.
					if (!TextUtils.isEmpty(act.getLocKey()) && act.getLocKey().startsWith("locKey")) {
						Uri uri = Uri.parse(act.getLocKey());
						str = uri.getHost();
						if (str.equals("name")) { //获取用户昵称
							String uid = uri.getQueryParameter("uid");
							if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(text)) {
								text = UserCache.getInstance().getUser(uid).getDisplayName();
							}
						}
					}
					// Both text and url are HTML-encoded before being placed into the markup.
					String encodedText = TextUtils.htmlEncode(text == null ? "" : text);
					if (!TextUtils.isEmpty(act.getUrl())) {
						sb.append("  <a href=\"" + TextUtils.htmlEncode(act.getUrl()) + "\">" + encodedText + "</a>");
					} else {
						sb.append(encodedText);
					}
				}
			}
			message.setText(sb.toString());

			// Typing and BlackHole notices are dropped by returning null after their text is
			// built; handleAll skips null results.
			if (noticeMsg.getActionType() == BibiProtoApplication.NoticeMessage.ActionType.Typing
					|| noticeMsg.getActionType() == BibiProtoApplication.NoticeMessage.ActionType.BlackHole) {
				DebugLog.debug(" typing action drop to news ");
				return null;
			}
		}

		if (message == null) {
			message = new com.talvetra.model.Message();
		}

		// 把消息包头中的字段放到message
		if (!header.getClassified().equals(BibiProtoApplication.MessageClassified.P2P)) {
			message.setRemoteId(header.getRemoteUid());
			message.setFromId(header.getFromUid());

			if (header.getFromUid().equals(currentUserId)) {
				// if group,check if it's myself
				message.setUserSend(true);
				message.setStatus(Message.STATUS_S_SENT);
				message.setType(Message.MESSAGE_TYPE_SEND);
			} else {
				message.setType(Message.MESSAGE_TYPE_RECV);
				message.setStatus(Message.STATUS_R_UNREAD);
			}

			message.setRelationShip("none");
		} else {

			// In P2P chats the remote id is the other party: the header's remote uid when the
			// current user sent it, otherwise the sender.
			if (header.getFromUid().equals(currentUserId)) {
				message.setRemoteId(header.getRemoteUid());
				message.setUserSend(true);

				message.setType(Message.MESSAGE_TYPE_SEND);
				message.setStatus(Message.STATUS_S_SENT);
			} else {
				message.setRemoteId(header.getFromUid());
				message.setType(Message.MESSAGE_TYPE_RECV);
				message.setStatus(Message.STATUS_R_UNREAD);
			}

			// Only P2P messages read the "relation" and save-status properties; a status other
			// than "save" marks the message unsaved.
			if (header.getPropertiesCount() > 0) {
				for (BibiProtoApplication.MessageHeader.Property prop : header.getPropertiesList()) {
					if (prop.getKey().equals("relation")) {
						message.setRelationShip(prop.getValue());
					} else if (prop.getKey().equals("notice_save_message.status")) {
						if (prop.getValue().equals("save")) {
							message.setIsSaved(true);
						} else {
							message.setIsSaved(false);
						}
					}
				}
			}
		}
		// Every header property, for any classification, is also kept as a JSON object string; a
		// repeated key keeps its last value.
		if (header.getPropertiesCount() > 0) {
			Map<String, String> jsonMap = new HashMap<String, String>();
			for (BibiProtoApplication.MessageHeader.Property prop : header.getPropertiesList()) {
				jsonMap.put(prop.getKey(), prop.getValue());
			}
			message.setJsonMap(JsonUtils.getInstance().toJson(jsonMap));
		}

		// Notices count as received and unread even when the header names the current user as
		// sender.
		if (genericMsg instanceof BibiProtoApplication.NoticeMessage) {
			message.setType(Message.MESSAGE_TYPE_RECV);
			message.setStatus(Message.STATUS_R_UNREAD);
			message.setUserSend(false);
		}
		message.setMsgId(header.getMessageId());
		message.setChatType(header.getClassified().getNumber());
		// Header times are epoch milliseconds; localTime records when this device converted the
		// message.
		message.setTime(new Date(header.getCreatetime()));
		message.setLocalTime(new Date());
		message.setExpireTime(new Date(header.getExpiredTime()));
		message.setIsRelpy(header.getReply());

		return message;
	}

	/**
	 * Builds an empty Message; the classification argument is not used.
	 */
	private static Message createMessage(BibiProtoApplication.MessageClassified msgClassType) {
		com.talvetra.model.Message message = new com.talvetra.model.Message();

		return message;
	}

}
