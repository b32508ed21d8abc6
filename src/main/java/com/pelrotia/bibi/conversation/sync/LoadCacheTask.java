/*
 * Loads the next page of local messages for a SavedMessageLoader on a worker thread, updates its
 * paging state and sends the page as MSG_LOAD_NEW.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.core.loader.AsyncLoader;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;

import java.util.ArrayList;
import java.util.List;

class LoadCacheTask implements Runnable {
    final SavedMessageLoader loader;

    LoadCacheTask(SavedMessageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        List<Message> messageList = null;
        if (this.loader.loadedAll) {
            this.loader.sendResultMessage(new ArrayList<Message>(), AsyncLoader.MSG_LOAD_NEW);
            return;
        }
        // getLoaderId() returns the loader's current pageSize, so that value is what gets passed
        // here.
        messageList = DataStore.getInstance().loadMessages(0, this.loader.remoteId,
                this.loader.newestTime, this.loader.getLoaderId(), false);
        if (messageList != null && messageList.size() > 0) {
            messageList = this.loader.filterNewMessages(messageList);
        } else {
            // An empty or null page marks local messages as exhausted, after which onLoad switches
            // to saved messages.
            this.loader.loadedAll = true;
            if (messageList == null) {
                messageList = new ArrayList<Message>();
            }
        }

        this.loader.pendingCount += messageList.size();
        // pendingCount grows by each page. For example, dbCount 30, pendingCount 10 and a
        // 20-message page leave 0 remaining, which stops further loading.
        if (this.loader.remainingCount() <= 0) {
            this.loader.loading2 = false;
            this.loader.hasMore = false;
        } else {
            this.loader.hasMore = true;
        }
        this.loader.sendResultMessage(messageList, AsyncLoader.MSG_LOAD_NEW);
    }
}
