/*
 * Detaches the chat view's long-press handler, then notifies the chat fragment that a send
 * finished, then tells the activity the meeting started.
 */
package com.pelrotia.bibi.ui.group;

class ClearLongClickRunnable implements Runnable {
    final ActivityGroupChat activity;
    ClearLongClickRunnable(ActivityGroupChat activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getChatView().setOnLongClickListener(null);
        this.activity.chatFragment.onAfterSend();
        this.activity.onMeetingStarted();
    }
}
