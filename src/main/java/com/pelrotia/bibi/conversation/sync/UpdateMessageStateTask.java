/*
 * Refreshes each held conversation whose last message is among the given message ids, so its
 * counts and latest message reflect the new states, then publishes the sorted list.
 */
package com.pelrotia.bibi.conversation.sync;

import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;
import com.media.core.utils.StringUtil;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;

import java.util.List;

class UpdateMessageStateTask implements Runnable {
    final ConversationLoader loader;
    final List msgIds;

    UpdateMessageStateTask(ConversationLoader _loader, List msgIds) {
        this.loader = _loader;
        this.msgIds = msgIds;
    }

    @Override
    public void run() {
        String msgidsCsv = StringUtil.joinList(this.msgIds, ",");
        DebugLog.debug("updateMessageState" + JsonUtils.getInstance().toJson(msgidsCsv));
        for (Conversation conversation : this.loader.conversations) {
            Message message = conversation.getLastMessage();
            DebugLog.debug("Message------" + JsonUtils.getInstance().toJson(conversation.getLastMessage()));
            // Matching uses comma-wrapped strings so only whole ids count. For example, ids "7,18"
            // match message id "18" but not "8".
            if (message != null && ("," + msgidsCsv + ",").contains("," + message.getMsgId() + ",")) {
                loader.refreshConversation(conversation);
            }
            DebugLog.debug("Message------" + JsonUtils.getInstance().toJson(conversation.getLastMessage()));
        }
        this.loader.sortConversations();
    }
}
