/*
 * Watches the network quality of the current call: a disconnect starts a hang-up timer, and any
 * quality report stops it. A disconnect for activity.callId posts a NetworkTimeoutRunnable on the
 * activity handler with a 15 s delay and keeps it in answerTimeoutTask; each of the five quality
 * callbacks passes its id to cancelAnswerTimeout.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.system.account.NetworkStatusListener;

class CallStatusListener implements NetworkStatusListener {
    final ActivitySingleCall activity;

    CallStatusListener(ActivitySingleCall activity) {
        this.activity = activity;
    }

    @Override
    public void onDisconnected(int callId) {
        // Only one timer is kept. While answerTimeoutTask is set, another disconnect does not
        // restart the 15000 ms countdown, and disconnects for other call ids are ignored.
        if (callId == activity.callId && activity.answerTimeoutTask == null) {
            activity.answerTimeoutTask = new NetworkTimeoutRunnable(this, callId);
            activity.handler.postDelayed(activity.answerTimeoutTask, 15000L);
        }
    }

    @Override // com.pelrotia.bibi.system.account.NetworkStatusListener
    public void onVeryBadNetwork(int callId) {
        activity.cancelAnswerTimeout(callId);
    }

    @Override // com.pelrotia.bibi.system.account.NetworkStatusListener
    public void onBadNetwork(int callId) {
        activity.cancelAnswerTimeout(callId);
    }

    @Override // com.pelrotia.bibi.system.account.NetworkStatusListener
    public void onNormalNetwork(int callId) {
        activity.cancelAnswerTimeout(callId);
    }

    @Override // com.pelrotia.bibi.system.account.NetworkStatusListener
    public void onGoodNetwork(int callId) {
        activity.cancelAnswerTimeout(callId);
    }

    @Override // com.pelrotia.bibi.system.account.NetworkStatusListener
    public void onVeryGoodNetwork(int callId) {
        activity.cancelAnswerTimeout(callId);
    }
}
