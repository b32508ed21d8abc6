/*
 * Calls onIncomingCall with the call id parsed from each incoming-call broadcast, on the
 * CallEventListener given at construction.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

class IncomingCallReceiver extends BroadcastReceiver {

    final CallReceiverRegistry registry;
    final CallEventListener listener;


    IncomingCallReceiver(CallReceiverRegistry reg, CallEventListener l)
    {
        registry = reg;
        listener = l;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // extra_info must be JSON object text with an integer MtcCallIdKey; otherwise the cast
            // or getInt throws and the listener is skipped.
            String extrasInfo = intent.getStringExtra("extra_info");
            JSONTokener jsonT = new JSONTokener(extrasInfo);
            JSONObject jsonObject = (JSONObject) jsonT.nextValue();
            int callId = jsonObject.getInt("MtcCallIdKey");

            listener.onIncomingCall(callId);


            DebugLog.debug("jf MtcCallIncomingNotification   callId:" + callId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Returning here skips the trailing log, so it appears only after the listener
            // returned normally; exceptions thrown by the listener land here too.
            return;
        }
        DebugLog.debug("jf MtcCallIncomingNotification");
    }

}
