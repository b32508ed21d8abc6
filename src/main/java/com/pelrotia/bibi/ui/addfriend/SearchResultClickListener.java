/*
 * Decides what a tap on a search result does. A missing user only gets a toast. The user's own
 * entry gets a toast and closes the screen. A user with no fans, follow or both relationship goes
 * to the friend-application page. Anyone else is cached and opened in a chat. Every branch except
 * the missing-user one finishes the activity.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;
import android.widget.AdapterView;

import com.i.api.model.User;
import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
  final FragmentSearchFriends friends;

  SearchResultClickListener(FragmentSearchFriends friends) {
    this.friends = friends;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    User user = friends.resultAdapter.getItem(position);
    if (user == null) {
      ToastManager.getInstance().showToast(R.string.err_user_not_exists);
      return;
    }

    // Compares the logged-in id with the tapped user's id.
    if (AccountManager.getUserId2(friends.getContext()).equals(user.getId())) {
      ToastManager.getInstance().showToast(R.string.err_add_self_as_friend);
      friends.getActivity().finish();
      return;
    }

    // Any other relationship value, including null, counts as not related.
    if (!"fans".equals(user.getRelationShip()) && !"follow".equals(user.getRelationShip()) && !"both".equals(user.getRelationShip())) {
      AppRouter.openUrlInActivityWithTransition(AppRouter.buildUserPreviewUrl(user),
          ActivityApplyFriend.class, TransitionType.PUSH_IN);
      //跳到申请页面
      friends.getActivity().finish();
      return;
    }
    // Caches the user with contact data before the chat opens.
    UserCache.getInstance().saveUserWithContact(user);
    Conversation conversation = Conversation.getConversationWithUser(user);
    AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(conversation), ActivitySingleChat.class, TransitionType.PUSH_IN);
    friends.getActivity().finish();
  }
}
