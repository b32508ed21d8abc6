/*
 * Runnable that hands the call id captured at construction to the activity's onIncomingCallId when
 * it runs.
 */
package com.pelrotia.bibi.ui.chart;

class CallIdRunnable implements Runnable {
   final ActivitySingleCall activity;
 final int callId;

    CallIdRunnable(ActivitySingleCall activity, int callId) {
        this.activity = activity;
        this.callId = callId;
    }

    @Override
    public void run() {
        activity.onIncomingCallId(callId);
    }
}
