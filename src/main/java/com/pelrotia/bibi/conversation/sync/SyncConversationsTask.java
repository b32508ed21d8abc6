/*
 * Reconciles the loader's shared list with the keys reported by a MessageSession, treating each
 * key as a conversation id. Conversations already held whose ids are listed get refreshed. Listed
 * ids not yet held are loaded from DataStore, kept only if valid, refreshed and appended. The
 * sorted list is then published.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.MessageSession;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SyncConversationsTask implements Runnable {
    final ConversationLoader loader;
    final MessageSession source;

    SyncConversationsTask(ConversationLoader _loader, MessageSession _source) {
        this.loader = _loader;
        this.source = _source;
    }

    @Override
    public void run() {
        List<String> listConversationKeys = this.source.getKeys();
        // for conversations that exist in this.conversations
        Set<String> setExistingKeys = new HashSet<>();
        // The id set is built before anything is appended, so conversations added below are not
        // matched against it.
        for (Conversation existing : this.loader.conversations) {
            setExistingKeys.add(existing.getId());
        }
        for (Conversation iter : this.loader.conversations) {
            // Matched against the session's key list.
            if (listConversationKeys.contains(iter.getId())) {
                this.loader.refreshConversation(iter);
            }
        }

        // for conversations that do not exist in this.conversations
        for (String newRemoteId : listConversationKeys) {
            if (!setExistingKeys.contains(newRemoteId)) {
                Conversation conversation = DataStore.getInstance().loadConversation(newRemoteId);
                // A conversation that DataStore returns as null fails isValidConversation and is
                // skipped.
                if (this.loader.isValidConversation(conversation)) {
                    this.loader.refreshConversation(conversation);
                    this.loader.conversations.add(conversation);
                }
            }
        }

        this.loader.sortConversations();
    }
}
