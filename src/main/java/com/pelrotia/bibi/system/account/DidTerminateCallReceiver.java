/*
 * Calls onDidTerminate on the listener given at construction for each did-terminate broadcast. No
 * call id is passed, because the intent is not read; the debug log follows the callback.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

class DidTerminateCallReceiver extends BroadcastReceiver {

    final CallReceiverRegistry registry;
    final CallEventListener listener;


    DidTerminateCallReceiver(CallReceiverRegistry reg, CallEventListener l)
    {
        registry = reg;
        listener = l;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        listener.onDidTerminate();

        DebugLog.debug("jf MtcCallDidTermNotification");
    }

}
