/*
 * Runnable that puts a LongClickListener on the chat's send button and then calls the fragment's
 * onBeforeSend. StopMeetingRunnable clears that listener and calls onAfterSend.
 */
package com.pelrotia.bibi.ui.chart;

class LongClickRegistrar implements Runnable {

    final ActivitySingleChat chat;

    LongClickRegistrar(ActivitySingleChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        chat.getChatView().setOnLongClickListener(new LongClickListener(this));
        chat.chatFragment.onBeforeSend();
    }

}
