/*
 * Loads one page of a conversation's messages from the local DataStore, starting at the loader's
 * oldestTime. It drops ids already delivered and sends the rest as MSG_LOAD_MORE, all on the
 * worker thread.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.core.loader.AsyncLoader;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;

import java.util.List;

class NewerLoadTask implements Runnable{
    final ChatMessageLoader loader;

    @Override
    public void run()
    {
        List<Message> messages = DataStore.getInstance().loadMessages(1,
                loader.conversationId, loader.oldestTime, loader.getLoaderId(), true);
        // Unlike CacheLoadTask, this task does not call recordMessages, so deliveredCount stays
        // unchanged.
        messages = loader.filterNewMessages(messages);
        loader.sendResultMessage(messages, AsyncLoader.MSG_LOAD_MORE);
    }

    NewerLoadTask(ChatMessageLoader chatmessageloader)
    {
        loader = chatmessageloader;
    }
}
