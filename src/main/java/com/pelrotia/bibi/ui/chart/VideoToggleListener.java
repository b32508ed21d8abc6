/*
 * Tracks the remote video state in the activity's isOtherShow flag and refreshes the call UI.
 * onVideoStarted clears the flag, onVideoStopped sets it, and a status change only resets the
 * paused-hint text.
 */
package com.pelrotia.bibi.ui.chart;

import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.system.account.VideoStatusListener;

class VideoToggleListener implements VideoStatusListener {
    final ActivitySingleCall activity;

    VideoToggleListener(ActivitySingleCall activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStatusChanged(int callId, int status) {
        activity.tvVideostatusDesc.setText(R.string.video_is_paused_hint);

    }

    @Override
    public void onVideoStarted(int callId) {
        DebugLog.debug("tk 对方关闭摄像头了 " + callId);
        activity.isOtherShow = false;
        // The activity refreshes only while the local view is still shown; if neither view is
        // shown, the activity is finished instead.
        if (activity.isSelfShow) {
            activity.refreshUI();
        } else {
            activity.finish();
        }

    }

    @Override
    public void onVideoStopped(int callId) {
        DebugLog.debug("tk 对方打开摄像头了 " + callId);
        activity.isOtherShow = true;
        activity.refreshUI();
    }
}
