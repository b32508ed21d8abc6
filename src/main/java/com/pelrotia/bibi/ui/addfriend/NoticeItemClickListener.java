/*
 * Opens the chat for a tapped row in the friend-notice list, and marks that conversation read
 * first.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;
import android.widget.AdapterView;

import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.system.ConversationManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
  final FragmentAddFriendNotice notice;

  NoticeItemClickListener(FragmentAddFriendNotice notice) {
    this.notice = notice;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The notice adapter must hold Conversation items, or this cast fails.
    Conversation conversation = (Conversation) notice.adapter.getItem(position);
    ConversationManager.getInstance().markReadAndRefresh(conversation.getRemoteId());
    // Opens ActivitySingleChat through a chat URL built from the conversation, with a push-in
    // transition.
    AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(conversation), ActivitySingleChat.class, TransitionType.PUSH_IN);
  }
}
