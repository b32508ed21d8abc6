/*
 * Sends a meeting presence signal and stores the returned request id on the chat. When online is
 * false it sends an offline message for the chat's conversation; otherwise it sends
 * presence-online. Each run overwrites the previous requestId.
 */
package com.pelrotia.bibi.ui.chart;

import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.im.MeetingSignalManager;

class MeetingOnlineRunnable implements Runnable {

    final ActivitySingleChat chat;
    final boolean online;

    MeetingOnlineRunnable(ActivitySingleChat chat, boolean online) {
        this.chat = chat;
        this.online = online;
    }

    @Override
    public void run() {
        DebugLog.debug("mj ActivitySingleChat->sendMeetingOnline");
        if (!online) {
            chat.requestId = MeetingSignalManager.getInstance().sendOfflineMessage(chat.getConversation());
            DebugLog.debug("mj ActivitySingleChat->sendMeetingOnline-->false");

        } else {
            chat.requestId = MeetingSignalManager.getInstance().sendPresenceOnline();
            DebugLog.debug("mj ActivitySingleChat->sendMeetingOnline-->true");
        }
    }
}
