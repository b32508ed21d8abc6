/*
 * Runs one page load from the local DataStore for a ChatMessageLoader on a worker thread and
 * reports it as MSG_LOAD_NEW. Once a load returns nothing, the loader's cacheExhausted flag makes
 * every later run send an empty list without querying.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.core.loader.AsyncLoader;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;

import java.util.ArrayList;
import java.util.List;

class CacheLoadTask implements Runnable{
    final ChatMessageLoader loader;

    @Override
    public void run()
    {
        if(loader.cacheExhausted)
        {
            loader.sendResultMessage(new ArrayList(), AsyncLoader.MSG_LOAD_NEW);
        }
        else
        {
            List<Message> messages = DataStore.getInstance().loadMessages(1, loader.conversationId, loader.newestTime, loader.getLoaderId(), false);
            if(messages != null && messages.size() > 0)
            {
                messages = loader.filterNewMessages(messages);
            } else {
                if(messages == null)
                    messages = new ArrayList<Message>();
                loader.cacheExhausted = true;
            }
            // fromCache is true, so every returned message counts toward deliveredCount.
            loader.recordMessages(messages, true);
            // A page shorter than getLoaderId(), which is the page size, ends paging. For example,
            // 12 messages with a page size of 30 turns both flags off and, since the page is
            // non-empty, puts the shared tip message first.
            if(messages.size() < loader.getLoaderId())
            {
                if(messages.size() > 0){
                    Message msg = loader.createTipMessage(messages.get(0));
                    messages.add(0, msg);
                }
                loader.canLoadMore = false;
                loader.hasMore = false;
            } else{
                loader.hasMore = true;
            }
            loader.sendResultMessage(messages, AsyncLoader.MSG_LOAD_NEW);
        }
    }

    CacheLoadTask(ChatMessageLoader chatmessageloader)
    {
        loader = chatmessageloader;
    }
}
