/*
 * Click handler for a conversation row in ItemViewFriends that builds the chat URL from the whole
 * Conversation, not from a bare user id as ChatClickListener does, and opens ActivitySingleChat
 * with a push-in transition.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import com.talvetra.model.Conversation;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;

class ConversationClickListener implements View.OnClickListener {

    final ItemViewFriends itemView;

    final Conversation conversation;

    ConversationClickListener(ItemViewFriends itemView, Conversation conversation){
        this.itemView = itemView;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(conversation), ActivitySingleChat.class, TransitionType.PUSH_IN);
    }

}
