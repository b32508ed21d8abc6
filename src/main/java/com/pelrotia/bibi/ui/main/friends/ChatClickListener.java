/*
 * Click handler for a search result that opens a single chat with the given user: it builds a chat
 * URL from the user id and routes it to ActivitySingleChat with a push-in transition.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import com.i.api.model.User;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;

class ChatClickListener implements View.OnClickListener {

    final FragmentSearchLocalFriends fragment;

    final User user;

    ChatClickListener(FragmentSearchLocalFriends fragment, User user){
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatSingleUrl(user.getId(), 0), ActivitySingleChat.class, TransitionType.PUSH_IN);
    }

}
