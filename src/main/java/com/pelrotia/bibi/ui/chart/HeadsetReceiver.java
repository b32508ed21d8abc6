/*
 * Broadcast receiver that logs the received action and asks the call activity to update its audio
 * route. It reads no extras, so every action it is registered for triggers the same update.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

class HeadsetReceiver extends BroadcastReceiver {

    final ActivitySingleCall call;

    HeadsetReceiver(ActivitySingleCall activitySingleCall) {
        super();
        this.call = activitySingleCall;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debug("jf HeadsetReceiver:" + intent.getAction());
        call.updateAudioRoute();
    }
}
