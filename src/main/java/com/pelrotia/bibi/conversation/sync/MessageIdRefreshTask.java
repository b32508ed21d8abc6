/*
 * Refreshes each cached conversation whose last message id appears in the given list, then
 * notifies the loader once. Matching is done on one comma-joined string instead of a per-element
 * lookup.
 */
package com.pelrotia.bibi.conversation.sync;

import com.talvetra.model.Conversation;
import com.media.core.utils.StringUtil;

import java.util.List;

/**
 * 刷新最后一条消息在给定消息ID列表中的会话
 */
class MessageIdRefreshTask implements Runnable {

    final ConversationCacheLoader loader;
    final List                    messageIds;

    MessageIdRefreshTask(ConversationCacheLoader loader, List list) {
        this.loader = loader;
        this.messageIds = list;
    }

    @Override
    public void run() {
        // For example, ids [m1, m2] become "m1,m2", searched as ",m1,m2,". A last message id of m2
        // looks for ",m2," and matches, while an id of m looks for ",m," and does not.
        String keyString = StringUtil.joinList(messageIds, ",");
        for (Conversation item : loader.conversations) {
            // Matching is an exact comparison per id against the joined string. Null last-message
            // ids are skipped.
            if (item.getLastMessageId() != null && ("," + keyString + ",").contains("," + item.getLastMessageId() + ",")) {
                loader.refreshConversation(item);
            }
        }
        loader.notifyDataChanged();
    }
}
