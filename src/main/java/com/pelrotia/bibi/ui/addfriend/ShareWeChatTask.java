/*
 * Shares the returned ShareWeChatModel as a web page, using its URL, text and icon.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;

import com.i.api.model.ShareWeChatModel;
import com.i.api.request.BaseRequest;
import com.pelrotia.bibi.system.wechat.WeChatShareHelper;
import com.pelrotia.bibi.view.DialogAsyncTask;

class ShareWeChatTask extends DialogAsyncTask {
  final FragmentAddFriends friends;

  ShareWeChatTask(FragmentAddFriends friends, Context context, BaseRequest request) {
    super(context, request);
    this.friends = friends;
  }

  @Override protected void onSuccess(Object result) {
    shareWeChat((ShareWeChatModel)result);
  }

  @Override protected void onException(Exception e) {
    // Failures get only the base handling, and no toast is shown.
    super.onException(e);
  }

  protected void shareWeChat(ShareWeChatModel shareWeChatModel) {
    super.onSuccess(shareWeChatModel);
    // Nothing is shared once the fragment has no activity; a finishing activity still shares.
    if (friends.getActivity() == null) return;
    // The helper gets the application context, not the activity.
    WeChatShareHelper weChatShareHelper = WeChatShareHelper.getInstance(friends.getActivity().getApplicationContext());
    weChatShareHelper.shareWebpage(shareWeChatModel.getUrl(), shareWeChatModel.getText(), shareWeChatModel.getIcon());
  }
}
