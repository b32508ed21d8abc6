/*
 * Handles one notice packet: it converts it to a NoticeMessage and branches on its action type.
 * Typing posts the message and, with two or more actions, a ChatMessageEvent. SaveMessage updates
 * the saved flag of the referenced local message, deleting it when unsaved and already read or
 * displayed, or asks the owner to fetch it when it is missing and saved. ScreenShot posts a
 * MessageItem with a group flag. Any other type applies nickname changes and group disbanding from
 * header properties.
 */
package com.pelrotia.bibi.im;

import com.i.api.model.ChatGroup;
import com.i.api.model.User;
import com.media.core.utils.DebugLog;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NoticeMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NoticeMessage.Action;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NoticeMessage.ActionType;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.model.Message;
import com.pelrotia.bibi.base.c.UserActionEvent;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.cache.GroupCache;
import com.pelrotia.bibi.system.cache.UserCache;

import de.greenrobot.event.EventBus;

import java.util.List;

class NoticeMessageRunnable implements Runnable{
	final NewsManager owner;
	final Packet packet;
	
	NoticeMessageRunnable(NewsManager newsManager,
			Packet noticePacket) {
		owner = newsManager;
		packet = noticePacket;
	}

	@Override
	public void run() {
		
		// A null conversion result skips all handling.
		NoticeMessage protobufMsg = (NoticeMessage) MessageConvertUtil.getGenerateMsgByPacket(packet);
				
		if (protobufMsg != null) {
			if(protobufMsg.getActionType()== ActionType.Typing){
				EventBus.getDefault().post(protobufMsg);
				List<Action> actions = protobufMsg.getActionsList();
				if(actions.size()>=2){
					String fromUid = protobufMsg.getHeader().getFromUid();
					String text = actions.get(0).getText();
					// Example: action texts "a" and "b" give text "a" and voiceTypingText "a b".
					String voiceTypingText = text + " "+actions.get(1).getText();
					ChatMessageEvent event = new ChatMessageEvent(fromUid,text,voiceTypingText);
					EventBus.getDefault().post(event);
				}
			}else if (protobufMsg.getActionType() == ActionType.SaveMessage) {
				Message message = ChatMessageHandler.convertToMessage(
						protobufMsg, AccountManager.getCurrentUserId());
				// The reference id names the original message stored locally.
				String messageId = message.getReferenceMsgId();
				Message originalMessage = DataStore.getInstance()
						.loadMessageById(messageId,0);

				DebugLog.debug("saveMessage" + message.toJson());

				if (originalMessage != null) {
					originalMessage.setIsSaved(message.isSaved());
					DataStore.getInstance().updateMessageSaved(originalMessage);
					// Posting lets subscribers refresh the changed message.
					EventBus.getDefault().post(originalMessage);

					// Only unsaved messages with a read or displayed status are deleted; all
					// others are kept.
					if (!message.isSaved()
							&& (originalMessage.getStatus() == Message.STATUS_R_READ
									|| originalMessage.getStatus() == Message.STATUS_R_READ || originalMessage
									.getStatus() == Message.STATUS_R_DISPLAYED)) {
						DataStore.getInstance().deleteMessage(
								originalMessage);
					}
				} else {
					if (message.isSaved()) {
						// A saved message that is absent locally is fetched through the owner.
						owner.fetchReferenceMessages(message);
					}
				}
			} else if(protobufMsg.getActionType() == ActionType.ScreenShot){
				DebugLog.debug(protobufMsg.getHeader().getClassified().name());
				boolean isGroup = false;
				// Compares the enum name with "Group". The result is sent as 1 or 0.
				if(protobufMsg.getHeader().getClassified().name().equals("Group")){
					isGroup = true;
				}
				MessageItem messageItem = new MessageItem(protobufMsg.getHeader().getRemoteUid(),protobufMsg.getHeader().getFromUid(),isGroup?1:0);
				EventBus.getDefault().post(messageItem);
			} else {
				BibiProtoApplication.MessageHeader messagHeader = protobufMsg.getHeader();
				if (messagHeader.getPropertiesCount() > 0) {
					for (BibiProtoApplication.MessageHeader.Property property : messagHeader.getPropertiesList()) {
						if (property.getKey().equals("user.changed.nickname")) {
							String newName = property.getValue();
							String uid = messagHeader.getFromUid();
							// 备注名
							User user = UserCache.getInstance().getUser(uid);
							// The new nickname is cached and announced as an EVENT_REMARKNAME
							// event.
							user.setNickName(newName);
							UserCache.getInstance().saveUser(user);
							EventBus.getDefault().post(new UserActionEvent("EVENT_REMARKNAME", user));


                        } else if (property.getKey().equals("group.eventType")){
                            // Only "disband" is handled, and it sets the group's status to 1.
                            // Other event types are ignored.
                            if (property.getValue().equals("disband")){
                                String uid = messagHeader.getRemoteUid();
                                ChatGroup chatGroup = GroupCache.getInstance().getGroup(uid);
                                chatGroup.setStatus(1);
                                GroupCache.getInstance().updateGroup(chatGroup);
                            }
                        }
					}
				}
			}
		}
	}
}
