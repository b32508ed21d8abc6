/*
 * Opens the tapped conversation through a chat URL built from it, with a push-in transition.
 * Single chats open in ActivitySingleChat and every other chat type opens in ActivityGroupChat.
 * Before a single chat opens, its stored relationship is brought in line with the user cache.
 */
package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;
import android.widget.AdapterView;

import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.pelrotia.bibi.ui.group.ActivityGroupChat;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    private final FragmentConversation fragment;

    ConversationItemClickListener(FragmentConversation fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation item = (Conversation) parent.getItemAtPosition(position);
        if (item.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
            // When the conversation's relationship differs from the cached user's, both the
            // in-memory item and its database row are updated before buildChatUrl runs. A null
            // relationship on the item throws at equals.
            if (!item.getRelationShip().equals(UserCache.getInstance().getUser(item.getRemoteId()).getRelationShip())) {
                item.setRelationShip(UserCache.getInstance().getUser(item.getRemoteId()).getRelationShip());
                DataStore.getInstance().updateConversationRelation(item.getId(), item.getRelationShip());
            }
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(item), ActivitySingleChat.class, TransitionType.PUSH_IN);
        } else {
            AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(item), ActivityGroupChat.class, TransitionType.PUSH_IN);
        }
    }
}
