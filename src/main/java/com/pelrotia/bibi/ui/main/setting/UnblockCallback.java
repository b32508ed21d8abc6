/*
 * Handles the response of the unblock request sent by UnblockClickListener. On success it hides
 * the loading indicator, removes the row at the listener's stored position from the activity's
 * adapter and refreshes the list. On failure it shows the error and hides the indicator, leaving
 * the list unchanged.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.i.api.model.base.BaseModel;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.system.ToastManager;

class UnblockCallback implements ResponseCallback {
    final UnblockClickListener listener;

    UnblockCallback(UnblockClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted(Object model) {
        handleResult((BaseModel) model);
    }

    @Override
    public void onFail(Exception ex) {
        ToastManager.getInstance().showError(ex);
        ToastManager.getInstance().hideLoading();
    }

    public void handleResult(BaseModel model) {
        ToastManager.getInstance().hideLoading();
        listener.activity.adapter.removeItem(listener.position);
        listener.activity.adapter.notifyDataSetChanged();
    }
}
