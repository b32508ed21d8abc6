/*
 * Turns a long press on a chat view into a meeting signal sent through the shared
 * MeetingSignalManager.
 */
package com.pelrotia.bibi.ui.group;

import android.view.View;

import com.pelrotia.bibi.im.MeetingSignalManager;
import com.pelrotia.bibi.ui.chart.BaseChatActivity;

class ChatLongClickListener implements View.OnLongClickListener {
    final BaseChatActivity owner;
    ChatLongClickListener(BaseChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        MeetingSignalManager.getInstance().sendMessage(true);
        // Returning true marks the long press as consumed.
        return true;
    }
}
