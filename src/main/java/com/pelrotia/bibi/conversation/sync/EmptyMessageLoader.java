/*
 * A message loader that yields no messages. runCacheLoad skips the superclass, sets oldestTime to
 * now, and sends an empty list as the cache result.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.core.loader.LoadCallback;
import com.talvetra.model.Message;

import java.util.ArrayList;
import java.util.Date;

public class EmptyMessageLoader extends SavedMessageLoader{

    public boolean isSystemConversation() {
        return false;
    }

    public EmptyMessageLoader(LoadCallback callback, int loadSize, String conversationId) {
        super(callback, conversationId);
        oldestTime = new Date();
    }

    @Override
    public void runCacheLoad() {
        oldestTime = new Date();
        sendResultMessage(new ArrayList<Message>(), MSG_LOAD_CACHE);
    }
}
