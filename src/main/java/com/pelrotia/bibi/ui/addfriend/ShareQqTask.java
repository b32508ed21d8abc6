/*
 * Passes the returned ShareQQChatModel's title, description, URL and icon to QqShareHelper, with a
 * ShareQqListener that wraps this task.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;

import com.i.api.model.ShareQQChatModel;
import com.i.api.request.BaseRequest;
import com.pelrotia.bibi.system.a.QqShareHelper;
import com.pelrotia.bibi.view.DialogAsyncTask;

class ShareQqTask extends DialogAsyncTask {
  final FragmentAddFriends friends;

  ShareQqTask(FragmentAddFriends friends, Context context, BaseRequest request) {
    super(context, request);
    this.friends = friends;
  }

  @Override protected void onSuccess(Object result) {
    shareQqChat((ShareQQChatModel)result);
  }

  @Override protected void onException(Exception e) {
    // Failures get only the base handling, and no toast is shown.
    super.onException(e);
  }

  protected void shareQqChat(ShareQQChatModel shareQQChatModel) {
    super.onSuccess(shareQQChatModel);
    // Sharing is skipped when the fragment has no activity or its activity is finishing.
    if(friends.getActivity() != null  && !friends.getActivity().isFinishing()) {
      QqShareHelper.getInstance().shareToQq(shareQQChatModel.getTitle(), shareQQChatModel.getDesc(), shareQQChatModel.getUrl(), shareQQChatModel.getIcon(),
          new ShareQqListener(this), friends.getActivity());
    }
  }
}
