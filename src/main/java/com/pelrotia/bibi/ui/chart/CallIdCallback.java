/*
 * Takes the result of a call-id request and stores it in the chat's sessionId: the model's account
 * on success, null on failure. StartCallRunnable reads whichever value was stored last.
 */
package com.pelrotia.bibi.ui.chart;

import com.i.api.model.JuTalkCallIdModel;
import com.i.api.request.ResponseCallback;
import com.media.core.utils.DebugLog;

class CallIdCallback implements ResponseCallback {
    final ActivitySingleChat chat;

    CallIdCallback(ActivitySingleChat chat) {
        this.chat = chat;
    }


    @Override
    public void onCompleted(Object o) {

        // The cast is unchecked, so a result of any other type throws ClassCastException.
        onCallIdReceived((JuTalkCallIdModel) o);
    }

    @Override
    public void onFail(Exception e) {
        DebugLog.debug("jf JutalkCallIdRequest failed :" + e);
        chat.sessionId = null;
    }


    public void onCallIdReceived(JuTalkCallIdModel model) {
        DebugLog.debug("jf JutalkCallIdRequest  accout :" + model.getAccout());
        chat.sessionId = model.getAccout();
    }
}
