/*
 * Response handler for the device-model request made in ActivityIntro.fetchDeviceModel; both paths
 * hide the loading indicator shown there. On success it casts the result to AndroidDeviceModel and
 * shows the register dialog when isCanRegister is true, otherwise the beta dialog; on failure it
 * shows the error.
 */
package com.pelrotia.bibi.ui;

import com.i.api.model.AndroidDeviceModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

class DeviceModelCallback implements ResponseCallback {
  final ActivityIntro intro;

  DeviceModelCallback(ActivityIntro target) {
    this.intro = target;
  }

  @Override public void onCompleted(
    Object obj
  ) {
    handleDeviceModel((AndroidDeviceModel) obj);
  }

  public void handleDeviceModel(
    AndroidDeviceModel deviceModel) {
    ToastManager.getInstance().hideLoading();
    if (deviceModel.isCanRegister()) {
      intro.showRegisterNoticeDialog(deviceModel);
    } else {
      intro.showBetaNoticeDialog(deviceModel);
    }
  }

  @Override public void onFail(
    Exception exc
  ) {
    ToastManager.getInstance().hideLoading();
    ToastManager.getInstance().showError(exc);
  }
}
