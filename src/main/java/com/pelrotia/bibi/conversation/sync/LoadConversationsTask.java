package com.pelrotia.bibi.conversation.sync;

import com.i.core.loader.AsyncLoader;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.database.DataStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class LoadConversationsTask implements Runnable {
    final ConversationCacheLoader loader;

    LoadConversationsTask(ConversationCacheLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Syncs conversations in the store before reading the list.
        DataStore.getInstance().syncConversations();
        List<Conversation> list = DataStore.getInstance().loadConversations();
        // The unsorted list goes out first. Counts, dedupe and sorting follow in
        // notifyDataChanged, which waits while other tasks are queued.
        this.loader.sendResultMessage(list, AsyncLoader.MSG_LOAD_CACHE);
        this.loader.conversations = new CopyOnWriteArrayList<>(list);
        for (Conversation i : this.loader.conversations) {
            this.loader.refreshUnreadCounts(i);
        }
        this.loader.notifyDataChanged();
    }
}
