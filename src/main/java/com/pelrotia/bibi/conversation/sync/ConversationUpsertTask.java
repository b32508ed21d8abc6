/*
 * Merges one conversation into the loader's list. A cached entry with the same id takes the new
 * last message when there is one and is refreshed. Otherwise the conversation is refreshed and
 * inserted first, but only if shouldDisplay accepts it. The loader is notified in every case.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;

class ConversationUpsertTask implements Runnable {

    final ConversationCacheLoader loader;
    final Conversation            conversation;

    ConversationUpsertTask(ConversationCacheLoader loader, Conversation item) {
        this.loader = loader;
        this.conversation = item;
    }

    @Override
    public void run() {
        boolean dataChanged = false;
        for (Conversation existConversation : loader.conversations) {
            if (existConversation.getId().equals(conversation.getId())) {
                dataChanged = true;
                // A null last message leaves the cached entry's last message unchanged.
                if (conversation.getLastMessage() != null) existConversation.setLastMessage(conversation.getLastMessage());
                loader.refreshConversation(existConversation);
                break;
            }
        }

        if (dataChanged == false && loader.shouldDisplay(conversation)) {
            loader.refreshConversation(conversation);
            // Index 0 puts the new conversation at the top of the list.
            loader.conversations.add(0, conversation);
        }
        loader.notifyDataChanged();
    }
}
