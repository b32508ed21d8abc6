/*
 * Merges one conversation into the loader's shared list on a worker thread, then republishes the
 * sorted list. A match by id updates the existing object in place instead of adding a second
 * entry, and the incoming object is inserted only when no match exists.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;

class AddConversationTask implements Runnable {
    final ConversationLoader loader;
    final Conversation conversation;

    AddConversationTask(ConversationLoader _loader, Conversation conversation) {
        this.loader = _loader;
        this.conversation = conversation;
    }

    @Override
    public void run() {

        boolean find = false;
        for (Conversation i : this.loader.conversations) {
            if (i.getId().equals(this.conversation.getId())) {
                // A null incoming last message leaves the existing one in place, though
                // refreshConversation may still replace it with a newer stored message.
                if (conversation.getLastMessage() != null) {
                    i.setLastMessage(conversation.getLastMessage());
                }
                this.loader.refreshConversation(i);
                find = true;
                break;
            }
        }

        if (!find) {
            this.loader.refreshConversation(this.conversation);
            // Inserting at the front does not decide display order; sortConversations publishes a
            // sorted copy.
            this.loader.conversations.add(0, this.conversation);
        }
        this.loader.sortConversations();
    }
}
