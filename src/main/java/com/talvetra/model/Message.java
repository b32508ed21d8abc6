/*
 * Message is a persisted chat message record: fields carrying @DBColumn are declared as table
 * columns with msgId as the unique primary key, while a few unannotated fields hold in-memory
 * state such as decoration, image content and a parsed property cache. Two static factories build
 * new messages with a random UUID id, current timestamps and STATUS_NONE, differing in direction
 * and content type. The jsonMap column holds a JSON object that getPropertyMap parses once and
 * caches, and getMediaString and isFriendRequestAcceptedMessage read keys from that cache.
 * getContent and getStatusString together render a one-line text summary of the message.
 */
package com.talvetra.model;

import android.text.TextUtils;

import com.i.core.data.DBColumn;
import com.i.core.data.DBTable;
import com.i.core.model.BaseType;
import com.media.core.utils.JsonUtils;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

@DBTable(userJson = false, tableColumnCount = 40)
public class Message extends BaseType
{

    public boolean isPostAction()
    {
        return isPostAction;
    }

    public void setIsPostAction(boolean isPostAction)
    {
        this.isPostAction = isPostAction;
    }


    public static final int STATUS_NONE = 0;
    public static final int STATUS_S_WAIT_SEND = 1;
    public static final int STATUS_S_SENDING = 2;
    public static final int STATUS_S_SENT = 3;
    public static final int STATUS_S_FAIL = 4;
    public static final int STATUS_S_READ = 5;
    public static final int STATUS_R_UNREAD = 6;
    public static final int STATUS_R_READ = 7;
    public static final int STATUS_R_DISPLAYED = 8;

    /**
     * Declared primary, unique, indexed and not-null, so each stored message needs a distinct id;
     * both factories fill it with a fresh UUID string from generateId.
     */
    @DBColumn(makeIndex = true, uniqueIndex = true, notNull = true, primary = true)
    private String msgId;

    @DBColumn(makeIndex = true)
    private String remoteId;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int type;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int contentType;
    @DBColumn(type = DBColumn.Type.BOOLEAN)
    private boolean isPersistent;
    @DBColumn(type = DBColumn.Type.DATE)
    private Date time;
    @DBColumn(type = DBColumn.Type.DATE)
    private Date localTime;
    @DBColumn(type = DBColumn.Type.DATE)
    private Date expireTime;
    @DBColumn(makeIndex = true, type = DBColumn.Type.INTEGER)
    private int chatType;
    @DBColumn(makeIndex = true, type = DBColumn.Type.INTEGER)
    private int status;
    @DBColumn
    private String sourceHostPort;
    @DBColumn
    private String fromId;
    @DBColumn
    private String text;
    @DBColumn
    private String jsonMap;
    @DBColumn
    private String emotionUrl;
    @DBColumn
    private String tempMediaId;
    @DBColumn
    private String mediaId;
    @DBColumn
    private String emotionPackageId;
    @DBColumn
    private String referenceMsgId;
    @DBColumn
    private String relationShip;
    @DBColumn(type = DBColumn.Type.DATE)
    private Date referenceTime;
    @DBColumn(type = DBColumn.Type.BOOLEAN)
    private boolean isRelpy;
    @DBColumn(type = DBColumn.Type.BOOLEAN)
    private boolean isPlayed;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int mediaSource;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int mediaLength;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int mediaStatus;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int remainReadTimes;
    @DBColumn(type = DBColumn.Type.BOOLEAN)
    private boolean userSend;
    @DBColumn(type = DBColumn.Type.INTEGER)
    private int actionType;
    @DBColumn(type = DBColumn.Type.BOOLEAN)
    private boolean isSaved;
    @DBColumn(makeIndex = true, type = DBColumn.Type.BOOLEAN)
    private boolean isPostAction;

    @DBColumn
    private String mediaSourceFile;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    private DecorateContent decorateContent;


    public static final int MEDIA_SOURCE_CAMERA = 0;
    public static final int MEDIA_SOURCE_GALLERY = 1;


    public static final int MEDIA_STATUS_NONE = 0;
    public static final int MEDIA_STATUS_DOWNLOADING = 1;
    public static final int MEDIA_STATUS_DOWNLOADFAIL = 2;
    public static final int MEDIA_STATUS_DOWNLOADED = 3;
    public static final int MEDIA_STATUS_PLAYING = 4;
    public static final int MEDIA_STATUS_PLAY_PAUSE = 5;
    public static final int MEDIA_STATUS_PLAYED = 6;
    public static final int MEDIA_STATUS_EXPIRED = 7;
	public static final int MEDIA_STATUS_NOTAUTHED = 8;
	public static final int MEDIA_STATUS_PLAYERROR = 9;

    public static final String REMOTE_TAIL_SCREEN_SHOT = "-1000";
    public static final String REMOTE_TAIL_TYPING = "-1001";

    public static final int MESSAGE_TYPE_NONE = 0;
    public static final int MESSAGE_TYPE_SEND = 1;
    public static final int MESSAGE_TYPE_RECV = 2;

    public static final int MESSAGE_CHAT_TYPE_SINGLE = 0;
    public static final int MESSAGE_CHAT_TYPE_GROUP = 1;
    /**
     * Public and unannotated, with no accessor, so it is read and written directly on the
     * instance.
     */
    public boolean showTime;

    public Message() {
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isPersistent() {
        return isPersistent;
    }

    public void setIsPersistent(boolean isPersistent) {
        this.isPersistent = isPersistent;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Date getLocalTime() {
        return localTime;
    }

    public void setLocalTime(Date localTime) {
        this.localTime = localTime;
    }

    public String getSourceHostPort() {
        return sourceHostPort;
    }

    public void setSourceHostPort(String sourceHostPort) {
        this.sourceHostPort = sourceHostPort;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRelpy() {
        return isRelpy;
    }

    public void setIsRelpy(boolean isRelpy) {
        this.isRelpy = isRelpy;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTempMediaId() {
        return tempMediaId;
    }

    public void setTempMediaId(String tempMediaId) {
        this.tempMediaId = tempMediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(int mediaSource) {
        this.mediaSource = mediaSource;
    }

    public int getMediaLength() {
        return mediaLength;
    }

    public void setMediaLength(int mediaLength) {
        this.mediaLength = mediaLength;
    }

    public int getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(int mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public String getEmotionPackageId() {
        return emotionPackageId;
    }

    public void setEmotionPackageId(String emotionPackageId) {
        this.emotionPackageId = emotionPackageId;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setIsPlayed(boolean isPlayed) {
        this.isPlayed = isPlayed;
    }

    public String getEmotionUrl() {
        return emotionUrl;
    }

    public void setEmotionUrl(String emotionUrl) {
        this.emotionUrl = emotionUrl;
    }

    public String getReferenceMsgId() {
        return referenceMsgId;
    }

    public void setReferenceMsgId(String referenceMsgId) {
        this.referenceMsgId = referenceMsgId;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public Date getReferenceTime() {
        return referenceTime;
    }

    public void setReferenceTime(Date referenceTime) {
        this.referenceTime = referenceTime;
    }

    public int getRemainReadTimes() {
        return remainReadTimes;
    }

    public void setRemainReadTimes(int remainReadTimes) {
        this.remainReadTimes = remainReadTimes;
    }

    /**
     * Builds the summary in three parts: a content part chosen by contentType, then the sender and
     * status label, then the time when present. Example: Text content "hi", fromId "u1", status
     * STATUS_NONE and a null time give "hi //// u1".
     */
    public String getContent()
    {
        String content = "";
        // Compares against the protocol enum numbers; any content type other than Text or Audio
        // leaves the content part empty, so the result starts directly with " //// ".
        if (contentType == BibiProtoApplication.MessageHeader.MessageType.Text.getNumber()) {
            content = getText();
        } else if (contentType == BibiProtoApplication.MessageHeader.MessageType.Audio.getNumber()) {
            content = "Audio";
        }

        // String concatenation turns a null fromId, or a null text from the Text branch, into the
        // literal "null" rather than throwing.
        content = content + " //// " + getFromId() + getStatusString();
        if (getTime() != null)
            content += " //// " + getTime().toString();
        return content;
    }

    @DBColumn
    public String getMediaSourceFile() {
        return mediaSourceFile;
    }

    public void setMediaSourceFile(String mediaSourceFile) {
        this.mediaSourceFile = mediaSourceFile;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * Maps status to a fixed label by equality checks; STATUS_S_READ and STATUS_R_DISPLAYED share
     * the same label, and STATUS_NONE or any value outside the declared constants yields an empty
     * string.
     */
    private String getStatusString() {
        String statusContent = "";
        if (status == Message.STATUS_NONE) {
            statusContent = "";
        } else if (status == Message.STATUS_S_SENDING) {
            statusContent = "发送中....";
        } else if (status == Message.STATUS_S_SENT) {
            statusContent = "已发送";
        } else if (status == Message.STATUS_S_WAIT_SEND) {
            statusContent = "等待发送";
        } else if (status == Message.STATUS_S_FAIL) {
            statusContent = "发送失败";
        } else if (status == Message.STATUS_S_READ) {
            statusContent = "已被查看";
        } else if (status == Message.STATUS_R_DISPLAYED) {
            statusContent = "已被查看";
        } else if (status == Message.STATUS_R_READ) {
            statusContent = "已读";
        } else if (status == Message.STATUS_R_UNREAD) {
            statusContent = "未读";
        }
        return statusContent;
    }


    /**
     * A random type-4 UUID in its 36-character hyphenated form, so ids can be created offline
     * without coordination.
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }


    /**
     * Creates an outgoing-direction message (type MESSAGE_TYPE_SEND) with userSend false and
     * status STATUS_NONE. The remoteID argument goes into fromId, not remoteId, so remoteId stays
     * null and getConversationId returns "null:" plus the chat type until setRemoteId is called.
     * localTime and time are two separate Date objects taken moments apart, so they may differ by
     * a millisecond.
     */
    public static Message generateMessage(int messageChatType, int messageContentType, String remoteID) {
        Message message = new Message();
        message.setMsgId(generateId());
        message.setFromId(remoteID);
        message.setUserSend(false);
        message.setLocalTime(new Date());
        message.setTime(new Date());
        message.setStatus(STATUS_NONE);
        message.setChatType(messageChatType);
        message.setType(MESSAGE_TYPE_SEND);
        message.setContentType(messageContentType);
        return message;
    }

    /**
     * Same defaults as generateMessage, but marks the message as received (MESSAGE_TYPE_RECV),
     * stores noticeContent as its text and uses the protocol's Notice content type. remoteId is
     * likewise left null.
     */
    public static Message generateNoticeMessage(int messageChatType, String remoteID, String noticeContent) {
        Message message = new Message();
        message.setMsgId(generateId());
        message.setFromId(remoteID);
        message.setUserSend(false);
        message.setLocalTime(new Date());
        message.setTime(new Date());
        message.setStatus(STATUS_NONE);
        message.setChatType(messageChatType);
        message.setText(noticeContent);
        message.setType(MESSAGE_TYPE_RECV);
        message.setContentType(BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE);
        return message;
    }

    public boolean isUserSend() {
        return userSend;
    }

    public void setUserSend(boolean userSend) {
        this.userSend = userSend;
    }


    public String getJsonMap() {
        return jsonMap;
    }

    public void setJsonMap(String jsonMap) {
        this.jsonMap = jsonMap;
    }

    /**
     * Package-private cache filled by getPropertyMap; null means either not yet parsed or jsonMap
     * is empty.
     */
    HashMap<String, String> propertyMap;

    /**
     * Parses jsonMap only on the first call that finds it non-empty and the cache null; later
     * calls return the same map even if setJsonMap has since changed jsonMap. With a null or empty
     * jsonMap and no cached map it returns null, so callers must null-check.
     */
    public HashMap<String, String> getPropertyMap() {
        if (!TextUtils.isEmpty(jsonMap) && propertyMap == null) {
            propertyMap = JsonUtils.getInstance().fromJson(jsonMap, HashMap.class);
        }
        return propertyMap;
    }


    /**
     * Returns the "msg.style" entry from the property map, which is null when the key is absent,
     * and an empty string only when there is no map at all. Assigning the result of getPropertyMap
     * back to propertyMap leaves the cache unchanged, since that method already stores it.
     */
    public String getMediaString() {
        propertyMap = getPropertyMap();
        if (propertyMap != null) {
            String mediaStyle = propertyMap.get("msg.style");
            return mediaStyle;
        } else {
            return "";
        }
    }

    private boolean isDecorateMessage;


    public void setDecorateMessage(boolean isDecorateMessage) {
        this.isDecorateMessage = isDecorateMessage;
    }

    public boolean isDecorateMessage() {
        return isDecorateMessage;
    }

    public DecorateContent getDecorateContent() {
        return decorateContent;
    }

    public void setDecorateContent(DecorateContent decorateContent) {
        this.decorateContent = decorateContent;
    }



    /**
     * Joins remoteId and the numeric chat type with a colon, so the same peer yields distinct keys
     * per chat type; for remoteId "abc" in a group chat the key is "abc:1", and a null remoteId
     * produces "null:1".
     */
    public String getConversationId()
    {
        return remoteId + ":" + chatType;
    }

    private ChatImage imageContent = null;

    public ChatImage getImageContent() {
        return imageContent;
    }

    public void setImageContent(ChatImage imageContent) {
        this.imageContent = imageContent;
    }


    /**
     * Returns true only when the property map exists and its "add_friend_action" entry is exactly
     * "agree" (case-sensitive); a missing map, missing key or any other value gives false.
     */
    public boolean isFriendRequestAcceptedMessage()
    {
        if(getPropertyMap() == null)
            return false;

        String value = getPropertyMap().get("add_friend_action");
        if(value != null && value.equals("agree"))
            return true;

        return false;
    }

    /**
     * Immutable pair of display text and a type code, attached to a message through
     * setDecorateContent; both values are fixed at construction and have no setters.
     */
    public static class DecorateContent {
        private String message;
        private int decorateType;

        /**
         * The only type code declared here; it is negative, so it falls outside the non-negative
         * ranges used by the other constant groups in Message.
         */
        public static final int TYPE_SEP_LINE_TEXT = -1;

        public DecorateContent(String message, int decorateType) {
            this.message = message;
            this.decorateType = decorateType;
        }

        public String getMessage() {
            return message;
        }

        public int getDecorateType() {
            return decorateType;
        }
    }
}
