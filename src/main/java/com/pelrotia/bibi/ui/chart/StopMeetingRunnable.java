/*
 * Clears the send button's long-click listener, calls the fragment's onAfterSend and then the
 * chat's onMeetingStarted. This reverses what LongClickRegistrar set up.
 */
package com.pelrotia.bibi.ui.chart;

import com.media.core.utils.DebugLog;

class StopMeetingRunnable implements Runnable {

    final ActivitySingleChat chat;


    StopMeetingRunnable(ActivitySingleChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        chat.getChatView().setOnLongClickListener(null);
        chat.chatFragment.onAfterSend();
        DebugLog.debug("mj ActivitySingleChat ->setMeetingNotRead->stopVideoMeeting");
        chat.onMeetingStarted();
    }
}
