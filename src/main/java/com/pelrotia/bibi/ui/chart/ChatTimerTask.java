/*
 * Timer task that calls onFlagChanged(true) on the chat activity from the timer's thread.
 */
package com.pelrotia.bibi.ui.chart;

import java.util.TimerTask;

class ChatTimerTask extends TimerTask {

    final ActivitySingleChat chat;

    ChatTimerTask(ActivitySingleChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        chat.onFlagChanged(true);
    }

}
