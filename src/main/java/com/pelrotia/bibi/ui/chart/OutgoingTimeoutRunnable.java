/*
 * Timer task that, when run, logs and passes the call id captured at construction to the
 * activity's writeBrightnessMode. This is the same call NetworkTimeoutRunnable makes.
 */
package com.pelrotia.bibi.ui.chart;

import com.media.core.utils.DebugLog;

class OutgoingTimeoutRunnable implements Runnable {
   final  ActivitySingleCall activity;
 final int callId;

    OutgoingTimeoutRunnable(ActivitySingleCall activity, int callId) {
        this.activity = activity;
        this.callId = callId;
    }

    @Override
    public void run() {
        DebugLog.debug("tk callOutgoingTimeOutCallBack主动挂断");
        activity.writeBrightnessMode(callId);
    }
}
