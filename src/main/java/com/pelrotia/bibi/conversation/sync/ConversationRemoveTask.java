/*
 * Removes from the loader's conversation list the first entry whose id equals the given
 * conversation's id, then notifies the loader whether or not anything was removed.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;

class ConversationRemoveTask implements Runnable {
    final ConversationCacheLoader        loader;
    final Conversation                   conversation;

    ConversationRemoveTask(ConversationCacheLoader loader, Conversation conversation) {
        this.loader = loader;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        boolean dataChanged = false;
        // i keeps the match position so the removal happens after the loop; removing inside the
        // for-each would make its iterator throw.
        int i = 0;
        for (Conversation existConversation : loader.conversations) {
            if (existConversation.getId().equals(conversation.getId())) {
                dataChanged = true;
                break;
            }
            i++;
        }
        if (dataChanged) {
            loader.conversations.remove(i);
        }
        loader.notifyDataChanged();
    }
}
