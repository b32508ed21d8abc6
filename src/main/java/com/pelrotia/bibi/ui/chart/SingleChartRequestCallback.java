/*
 * Handles the single chat reset request result through ToastManager and the reset guide view.
 */
package com.pelrotia.bibi.ui.chart;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.i.core.utils.animation.AnimationUtil;
import com.pelrotia.bibi.system.ToastManager;

class SingleChartRequestCallback implements ResponseCallback<BaseModel> {
  private final FragmentSingleChart chart;

  SingleChartRequestCallback(
      FragmentSingleChart chart) {
    this.chart = chart;
  }

  @Override public void onCompleted(BaseModel model) {
    onRequestSuccess(model);
  }

  /**
   * On failure, the current toast is dismissed before the error is shown, so the two toasts do not
   * overlap.
   */
  @Override public void onFail(Exception e) {
    ToastManager.getInstance().dismiss();
    ToastManager.getInstance().showError(e);
  }

  /**
   * On success, the reset guide view fades out and the pending toast is dismissed.
   */
  public void onRequestSuccess(BaseModel model) {
    AnimationUtil.hiddenAlphaAnimation(chart.resetGuildView);
    ToastManager.getInstance().dismiss();
  }
}
