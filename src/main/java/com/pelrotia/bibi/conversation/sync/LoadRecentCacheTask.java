/*
 * Reloads recent messages for a SavedMessageLoader on a worker thread and sends them as
 * MSG_LOAD_MORE. While scanning the filtered page it collects the ids of received messages and
 * notes whether any picture or video arrived. It also asks UserCache to fetch the remote user when
 * it meets a friend-request-accepted message. Afterwards it may append a save-message hint, and
 * when the app is in the foreground it queues read receipts for the received ids.
 */
package com.pelrotia.bibi.conversation.sync;

import com.i.core.loader.AsyncLoader;
import com.media.core.utils.AppUtils;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ReadReceiptManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.guide.GuideTips;

import java.util.ArrayList;
import java.util.List;

class LoadRecentCacheTask implements Runnable {
    final SavedMessageLoader loader;

    LoadRecentCacheTask(SavedMessageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        List<Message> messageList = DataStore.getInstance().loadMessages(0, this.loader.remoteId,
                this.loader.oldestTime, this.loader.getLoaderId(), true);

        final List<String> list = new ArrayList<>();
        // A null result is replaced by an empty list, so the callback still gets a reply.
        if (messageList == null) {
            messageList = new ArrayList<>();
        } else if (messageList.size() > 0) {
            messageList = this.loader.filterNewMessages(messageList);
        }

        boolean tipShown = false;

        for (Message message : messageList) {
            if (message.getType() == Message.MESSAGE_TYPE_RECV) {
                list.add(message.getMsgId());
            }

            if (BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE == message.getContentType()
                    || message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Video_VALUE) {
                tipShown = true;
            }

            if (message.isFriendRequestAcceptedMessage()) {
                UserCache.getInstance().fetchUser(this.loader.remoteId);
            }
        }

        // The hint needs at least one picture or video, an expired cooldown and a non-system
        // conversation. It is added after the scan, so it is never counted among the received ids.
        if (tipShown && GuideTips.isTipCooldownOver(GuideTips.TYPE_SAVE_MESSAGE)
                && !this.loader.isSystemConversation()) {
            Message message = Message.generateNoticeMessage(0, this.loader.remoteId, GuideTips.getSaveMessageHint());
            GuideTips.recordTipShown(GuideTips.TYPE_SAVE_MESSAGE);
            messageList.add(message);
        }

        this.loader.sendResultMessage(messageList, AsyncLoader.MSG_LOAD_MORE);

        // Receipts are queued only while the app is in the foreground; received ids gathered in
        // the background are not queued here.
        if (AppUtils.isAppInForeground(BApplication.getAppContext()) && list.size() > 0) {
            ReadReceiptManager.getInstance().addPending(this.loader.remoteId, 0, list);
        }
    }
}
