/*
 * Persistable conversation record. Fields marked @DBColumn map to database columns; lastMessage
 * and unreadCount have no column, and unreadMediaCount carries only Gson's @Expose. setLastMessage
 * is the main update path: it copies identifying and state data from a message so the stored
 * columns follow the latest message. The static factories build the primary key as remoteId + ":"
 * + a chat type number, so a group and a single chat with the same remote id get distinct keys.
 */
package com.talvetra.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.i.api.model.ChatGroup;
import com.i.api.model.User;
import com.i.core.data.DBColumn;
import com.i.core.model.BaseType;

import java.util.Date;

public class Conversation extends BaseType {

    @DBColumn
    private String relationShip;
    /**
     * Primary key of the form remoteId:number; for example, group "g7" gives "g7:1" and user "u3"
     * gives "u3:0" in the factories below.
     */
    @DBColumn(primary = true, notNull = true)
    private String id;
    @DBColumn(type = DBColumn.Type.DATE)
    private Date lastUpdateTime;
    @DBColumn(makeIndex = true)
    private String lastMessageId;
    /**
     * No column annotation, so only lastMessageId and lastMessageState are stored for the last
     * message.
     */
    private Message lastMessage;
    private int unreadCount;
    @Expose
    private int unreadMediaCount;//not in database filed
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int chatType;
    @DBColumn
    private String remoteId;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int lastMessageState;

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    /**
     * A null message leaves every derived field unchanged. Id, status and chat type are always
     * copied. Relationship, update time and remote id are overwritten only when the message
     * supplies a non-empty or non-null value, so a sparse message keeps the earlier ones.
     */
    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
        if (lastMessage != null) {
            lastMessageId = lastMessage.getMsgId();
            lastMessageState = lastMessage.getStatus();
            if (!TextUtils.isEmpty(lastMessage.getRelationShip()))
                this.relationShip = lastMessage.getRelationShip();
            if (lastMessage.getTime() != null)
                lastUpdateTime = lastMessage.getTime();
            chatType = lastMessage.getChatType();
            if (!TextUtils.isEmpty(lastMessage.getRemoteId()))
                remoteId = lastMessage.getRemoteId();
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getUnreadMediaCount() {
        return unreadMediaCount;
    }

    public void setUnreadMediaCount(int unreadMediaCount) {
        this.unreadMediaCount = unreadMediaCount;
    }

    /**
     * Returns the composite key, which is null until an id is set.
     */
    @Override
    public String toString() {
        return id;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getLastMessageState() {
        return lastMessageState;
    }

    public void setLastMessageState(int lastMessageState) {
        this.lastMessageState = lastMessageState;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    /**
     * Group conversation keyed groupId + ":1" with relationship fixed to "none"; the last message
     * and update time stay null until setLastMessage is called.
     */
    public static Conversation getConversationWithGroup(ChatGroup group) {
        Conversation conversation = new Conversation();
        conversation.setId(group.getGroupId() + ":" + 1);
        conversation.setRelationShip("none");
        conversation.setChatType(Message.MESSAGE_CHAT_TYPE_GROUP);
        conversation.setRemoteId(group.getGroupId());
        return conversation;
    }

    /**
     * Single-chat conversation keyed userId + ":0" that takes its relationship from the user.
     */
    public static Conversation getConversationWithUser(User user) {
        Conversation conversation = new Conversation();
        conversation.setId(user.getId() + ":" + 0);
        conversation.setRelationShip(user.getRelationShip());
        conversation.setChatType(Message.MESSAGE_CHAT_TYPE_SINGLE);
        conversation.setRemoteId(user.getId());
        return conversation;
    }

    /**
     * Generic factory keyed by the given chat type; for example, (1, "g7") gives "g7:1". Unlike
     * the other two factories, it leaves the relationship null.
     */
    public static Conversation getConversationType(int chatType, String remoteId) {
        Conversation conversation = new Conversation();
        conversation.setId(remoteId + ":" + chatType);
        conversation.setChatType(chatType);
        conversation.setRemoteId(remoteId);
        return conversation;
    }

}
