package com.pelrotia.bibi.system;

import com.pelrotia.bibi.database.DataStore;
import com.talvetra.model.Message;

/**
 * Conversation-wide changes that touch both the store and the badges.
 */
public class ConversationManager {
    private static final ConversationManager instance = new ConversationManager();

    public static ConversationManager getInstance() {
        return instance;
    }

    /** Marks the unread messages received from a single-chat remote read, then recounts the badges. */
    public void markReadAndRefresh(String remoteId) {
        DataStore.getInstance().updateMessageStatusByRemote(Message.STATUS_R_READ, remoteId, 0);
        UnreadBadgeManager.getInstance().onUnreadUpdated(remoteId);
    }
}
