/*
 * Sends an invite request through DialogAsyncTask, then picks the next step from source.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;
import android.text.TextUtils;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.main.ActivityMain;
import com.pelrotia.bibi.view.DialogAsyncTask;

class RecommendInviteTask extends DialogAsyncTask {
  final FragmentRecommendFriends friends;
  final String source;

  RecommendInviteTask(FragmentRecommendFriends friends, Context context, BaseRequest request, String source) {
    super(context, request);
    this.friends = friends;
    this.source = source;
  }

  @Override protected void onSuccess(Object result) {
    handleResult((BaseModel)result);
  }

  /**
   * Failures show the error toast, and no navigation happens.
   */
  @Override protected void onException(Exception e) {
    super.onException(e);
    ToastManager.getInstance().showError(e);
  }

  /**
   * Calls the base onSuccess first, since the override above only casts and delegates.
   */
  protected void handleResult(BaseModel baseModel) {
    super.onSuccess(baseModel);
    // A null or empty source posts BusEvent(1) and opens ActivityMain, as RecommendFinishTask
    // does. Any other value goes on to FragmentRecommendFriends.inviteByPhones.
    if (TextUtils.isEmpty(source)) { //默认跳转
      BusEvent busEvent = new BusEvent(1);
      de.greenrobot.event.EventBus.getDefault().post(busEvent);
      AppRouter.openActivityWithTransition(ActivityMain.class, TransitionType.GROW_FADE);
    } else {
      friends.inviteByPhones();
    }
  }
}
