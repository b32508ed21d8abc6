/*
 * Holds the unsent read receipts for one remote peer: the peer id, its chat type and the list of
 * message ids. addPending appends to that list and FlushPendingTask sends it.
 */
package com.pelrotia.bibi.im;

import java.util.List;

class PendingReadBatch {

    /**
     * The list is stored as given; addPending later calls addAll on it, so the first list passed
     * in must be mutable.
     */
    private List<String> messageIds;
    private int chatType;
    private String remoteId;
    final ReadReceiptManager manager;
    
    PendingReadBatch(ReadReceiptManager manager){
        this.manager=manager;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}
