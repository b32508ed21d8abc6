/*
 * Calls onAlerted on the CallEventListener given at construction for each alerted-call broadcast,
 * then writes a debug log. The intent and its extras are not read, so the callback gets no call
 * id.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

class AlertedCallReceiver extends BroadcastReceiver {

    final CallReceiverRegistry registry;
    final CallEventListener listener;


    AlertedCallReceiver(CallReceiverRegistry reg, CallEventListener l)
    {
        registry = reg;
        listener = l;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        listener.onAlerted();

        DebugLog.debug("jf MtcCallAlertedNotification");
    }

}
