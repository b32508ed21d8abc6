/*
 * Callback for the call-id request: on success it stores the returned account as the activity's
 * remoteAccount and dials that account; on failure it ends the call through exitCall.
 */
package com.pelrotia.bibi.ui.chart;

import com.i.api.model.JuTalkCallIdModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.DebugLog;

class CallIdRequestCallback implements ResponseCallback {
    final ActivitySingleCall activity;

    CallIdRequestCallback(ActivitySingleCall activity) {
        this.activity = activity;
    }
    @Override
    public void onCompleted(Object obj) {
        // The cast expects the request to deliver a JuTalkCallIdModel; any other result type
        // throws ClassCastException here.
        handleCallId((JuTalkCallIdModel) obj);
    }

    public void handleCallId(JuTalkCallIdModel model) {
        DebugLog.debug("tk JutalkCallIdRequest  accout :" + model.getAccout());
        activity.remoteAccount = model.getAccout();
        activity.dialCall(activity.remoteAccount);
    }

    @Override
    public void onFail(Exception ex) {
        activity.exitCall();
    }
}
