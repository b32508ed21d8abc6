/*
 * Sends one read-receipt request and runs on the main pool when sendReceipts schedules it. Before
 * sending it counts friend messages, group messages and add-friend news in DataStore and logs
 * them. The request carries those counts with the ids, remote id, current user id and chat type,
 * and MessageSender sends it in AsyncExpress mode.
 */
package com.pelrotia.bibi.im;

import com.media.core.utils.DebugLog;
import com.talvetra.packet.MessageSender;
import com.talvetra.packet.SendMode;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;

import java.util.List;

class SendReceiptTask implements Runnable {
    final ReadReceiptManager manager;
    final List messageIds;
    final String remoteId;
    final int chatType;

    SendReceiptTask(ReadReceiptManager manager, List messageIds, String remoteId, int chatType) {
        this.manager = manager;
        this.messageIds = messageIds;
        this.remoteId = remoteId;
        this.chatType = chatType;
    }

    @Override
    public void run() {
        int singleUnreadCount = DataStore.getInstance().countUnsentFriendMessages();
        int groupUnreadCount = DataStore.getInstance().countUnsentGroupMessages();
        int newsUnreadCount = DataStore.getInstance().countNewsAddFriends();
        DebugLog.debug("singleUnreadCount" + singleUnreadCount);
        DebugLog.debug("groupUnreadCount" + groupUnreadCount);
        DebugLog.debug("newsUnreadCount" + newsUnreadCount);
        // The counts are passed in the order group, single, news, which differs from the order
        // they were read.
        MessageReadRequest messageReadRequest = new MessageReadRequest(SendMode.AsyncExpress, messageIds, remoteId, AccountManager.getUserId2(BApplication.getAppContext()), chatType, groupUnreadCount, singleUnreadCount, newsUnreadCount);
        MessageSender.getInstance().send(messageReadRequest);
    }
}
