/*
 * Runs a user search through DialogAsyncTask and routes on the single result. No user shows a
 * toast, a user with a both relationship opens a chat, and any other user opens the
 * friend-application page.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;

import com.i.api.model.SearchUserModel;
import com.i.api.model.User;
import com.i.api.request.BaseRequest;
import com.media.core.utils.TransitionType;
import com.talvetra.model.Conversation;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.pelrotia.bibi.view.DialogAsyncTask;

import java.util.ArrayList;

class SearchUserTask extends DialogAsyncTask {
  final FragmentAddFriends friends;

  SearchUserTask(FragmentAddFriends friends, Context context, BaseRequest request) {
    super(context, request);
    this.friends = friends;
  }

  @Override protected void onSuccess(Object result) {
    handleSearchResult((SearchUserModel)result);
  }

  @Override protected void onException(Exception e) {
    super.onException(e);
    // Errors are shown as a toast.
    ToastManager.getInstance().showError(e);
  }

  protected void handleSearchResult(SearchUserModel searchUserModel) {
    // Runs the base success handling first, since onSuccess above only casts and delegates.
    super.onSuccess(searchUserModel);
    User user = searchUserModel.getUser();
    if (user == null) {
      ToastManager.getInstance().showToast(R.string.err_user_not_exists);
      return;
    }

    // Only "both" opens the chat; "fans", "follow" or a null relationship go to the application
    // page.
    if (!"both".equals(searchUserModel.getUser().getRelationShip())) {
      // 未互相关注用户请求好友申请
      AppRouter.openUrlInActivityWithTransition(AppRouter.buildUserPreviewUrl(user), ActivityApplyFriend.class, TransitionType.PUSH_IN);
      return;
    }

    // 已互相关注用户直接聊天
    ArrayList<User> list = new ArrayList<>();
    list.add(user);
    // The user is saved into DataStore as a one-element list before the chat opens.
    DataStore.getInstance().saveUsers(list);
    AppRouter.openUrlInActivityWithTransition(AppRouter.buildChatUrl(Conversation.getConversationWithUser(user)), ActivitySingleChat.class, TransitionType.PUSH_IN);

  }
}
