/*
 * Deletes from the loader's shared list the conversation whose id matches the given one, then
 * republishes the sorted list even when nothing matched.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;

class RemoveConversationTask implements Runnable {
    final ConversationLoader loader;
    final Conversation conversation;

    RemoveConversationTask(ConversationLoader _loader, Conversation conversation) {
        this.loader = _loader;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        int i = 0;
        boolean find = false;
        // i counts the entries before the match, which gives the index passed to remove.
        for (Conversation v : this.loader.conversations) {
            if (v.getId().equals(this.conversation.getId())) {
                find = true;
                break;
            }
            i++;
        }
        if (find) {
            this.loader.conversations.remove(i);
        }
        this.loader.sortConversations();
    }
}
