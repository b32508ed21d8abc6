/*
 * Runs the finish request of the recommend-friends step through DialogAsyncTask. On success it
 * posts BusEvent(1) on the default EventBus and opens ActivityMain. On failure it logs and shows
 * the error.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Context;

import com.i.api.model.base.BaseModel;
import com.i.api.request.BaseRequest;
import com.media.core.utils.DebugLog;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.main.ActivityMain;
import com.pelrotia.bibi.view.DialogAsyncTask;

class RecommendFinishTask extends DialogAsyncTask {
  final FragmentRecommendFriends friends;

  RecommendFinishTask(FragmentRecommendFriends friends, Context context, BaseRequest request) {
    super(context, request);
    this.friends = friends;
  }

  @Override protected void onSuccess(Object result) {
    // onSuccess is overridden only to cast and delegate, so handleResult must call the base
    // onSuccess itself.
    handleResult((BaseModel)result);
  }

  @Override protected void onException(Exception e) {
    super.onException(e);
    DebugLog.debug("exception");
    ToastManager.getInstance().showError(e);
  }

  protected void handleResult(BaseModel baseModel) {
    // DialogAsyncTask's own success handling runs before the event is posted and the screen
    // changes.
    super.onSuccess(baseModel);
    DebugLog.debug("onSuccess");
    BusEvent busEvent = new BusEvent(1);
    de.greenrobot.event.EventBus.getDefault().post(busEvent);
    AppRouter.openActivityWithTransition(ActivityMain.class, TransitionType.GROW_FADE);
  }
}
