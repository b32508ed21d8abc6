/*
 * Brings the loader's cached conversation list in line with a message session's keys. First, each
 * cached conversation whose id is among the keys is refreshed. Then each key with no cached
 * conversation is loaded from DataStore and, if the loader's shouldDisplay accepts it, refreshed
 * and appended. The loader is notified once at the end, whether or not anything changed.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;
import com.media.core.utils.DebugLog;
import com.media.core.utils.StringUtil;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.MessageSession;

import java.util.List;

class ConversationRefreshTask implements Runnable {

    final ConversationCacheLoader loader;
    final MessageSession          messageSession;

    ConversationRefreshTask(ConversationCacheLoader loader, final MessageSession messageSession) {
        this.loader = loader;
        this.messageSession = messageSession;
    }

    @Override
    public void run() {
        DebugLog.debugWithObject("updateMessageWrap", messageSession);
        List<String> keys               = messageSession.getKeys();
        // The joined string is built only for the debug log on the next line.
        String       conversationString = StringUtil.joinItems(loader.conversations, ",");
        DebugLog.debug(conversationString);

        for (Conversation item : loader.conversations) {
            // Exact id comparison against the session keys.
            if (keys.contains(item.getId())) {
                loader.refreshConversation(item);
            }
        }

        // isCached scans the list, which grows as this loop appends. A key repeated in the session
        // is loaded once, and conversations appended here were not refreshed by the first loop.
        for (String key : keys) {
            // Keys matching no cached conversation id are loaded from DataStore.
            if (!isCached(key)) {
                Conversation conversation = DataStore.getInstance().loadConversation(key);
                if (loader.shouldDisplay(conversation)) {
                    loader.refreshConversation(conversation);
                    // Appended at the end, while ConversationUpsertTask puts new conversations at
                    // the front.
                    loader.conversations.add(conversation);
                }
            }
        }

        loader.notifyDataChanged();
    }

    private boolean isCached(String key) {
        for (Conversation item : loader.conversations) {
            if (key.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }
}
