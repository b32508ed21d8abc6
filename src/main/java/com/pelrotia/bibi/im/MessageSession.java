package com.pelrotia.bibi.im;

import com.i.core.model.BaseType;
import com.talvetra.model.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageSession extends BaseType {
    private Date updateTime;

    /**
     * 对应的会话ID
     */
    private List<String> keys = new ArrayList<String>();

    private int unreadCount;

    public boolean dirty;

    private List<Message> messages;

    /**
     * Replaces the default empty list with the caller's list, which later addKey calls then
     * modify.
     */
    public MessageSession(List<String> keys) {
        super();
        this.keys = keys;
    }

    public MessageSession(Date updateTime) {
        super();
        this.updateTime = updateTime;
    }

    /**
     * Duplicate keys are skipped.
     */
    public void addKey(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
    }

    public boolean hasKeys() {
        return keys.size() > 0;
    }

    /**
     * Keys take the form remoteId:classified, e.g. "42:1". The match is an exact element
     * comparison.
     */
    public boolean containsEntry(int classified, String remoteId) {
        String remoteKey = remoteId + ":" + classified;
        return containsItem(remoteKey);
    }

    private boolean containsItem(String item) {
        if (keys.contains(item)) {
            return true;
        }
        return false;
    }


    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
