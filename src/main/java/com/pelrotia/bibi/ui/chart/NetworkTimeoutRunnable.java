/*
 * Hang-up timer that CallStatusListener posts after a disconnect; when it runs it logs and passes
 * its captured call id to the activity's writeBrightnessMode.
 */
package com.pelrotia.bibi.ui.chart;

import com.media.core.utils.DebugLog;

class NetworkTimeoutRunnable implements Runnable {
    final CallStatusListener owner;
 final int callId;

    NetworkTimeoutRunnable(CallStatusListener owner, int callId) {
        this.owner = owner;
        this.callId = callId;
    }

    @Override
    public void run() {
        DebugLog.debug("tk 网络太差命中主动挂断");
        owner.activity.writeBrightnessMode(callId);
    }
}
