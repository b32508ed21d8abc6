/*
 * Call-event listener that moves the single-call screen through the stages of a call. An outgoing
 * call starts the local preview and shows only the self view. Connecting attaches the stream named
 * by Mtc_CallGetName to largeRenderView, sets the speaker volume to 20 and cancels the call
 * timeout. Talking records callId and shows the remote view. Termination either finishes the
 * activity or, for a matching id, calls writeBrightnessMode.
 */
package com.pelrotia.bibi.ui.chart;

import com.media.core.utils.DebugLog;
import com.media.core.utils.TransitionType;
import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.zmf.ZmfVideo;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.account.CallEventListener;

class CallVideoListener implements CallEventListener {
    final ActivitySingleCall activity;

    CallVideoListener(ActivitySingleCall activity) {
        this.activity = activity;
    }
    @Override
    public void onIncomingCall(int callId) {
        activity.onIncomingCallId(callId);
    }

    @Override
    public void onOutgoingCall() {
        activity.startPreview();
        activity.isSelfShow = true;
        activity.isOtherShow = false;
        activity.refreshUI();
    }

    @Override
    public void onAlerted() {

    }

    @Override
    public void onConnecting(int callId) {

        DebugLog.debug("tk 我要开始渲染视频  callId" + callId);
        // renderAdd and Mtc_CallHasAudio are only logged; their results do not change what happens
        // next.
        final int renderResult =  ZmfVideo.renderAdd(activity.largeRenderView, MtcCall.Mtc_CallGetName(callId), 0, 0);
        DebugLog.debug("tk 对方是否有视频" + MtcCall.Mtc_CallHasAudio(callId) + " renderAdd:" + renderResult);

        MtcCall.Mtc_CallSetSpkVol(callId,20);
        activity.cancelCallTimeout(callId);
    }

    @Override
    public void onDidTerminate() {
        activity.finishWithAnimation(TransitionType.NONE);
    }

    @Override
    public void onTalking(int callId) {
        activity.showConnectingTips();
        // callId is stored first, so the activity.callId == callId check further down is true for
        // this call.
        activity.callId = callId;
        DebugLog.debug("tk callTalking 时候 callId 被赋值：" + callId);
        // The send call, with its fixed constant, runs only while meetingState is 0.
        if (activity.meetingState == 0) {
            MtcCall.Mtc_CallVideoSetSend(callId, 1852992876);
        }
        activity.tvVideostatusDesc.setText(R.string.video_is_paused_hint);
        if (activity.callId == callId) {
            activity.isOtherShow = true;
            activity.refreshUI();
        }
    }
    @Override
    public void onTermed(int callId) {

        DebugLog.debug("tk 告诉我对方关闭了，但是没有命中");
        // Termination events for any other call id are only logged.
        if (activity.callId == callId) {
            DebugLog.debug("tk 告诉我对方关闭了，且命中CallId");
            activity.writeBrightnessMode(callId);
        }
    }
}
