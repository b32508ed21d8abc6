/*
 * Calls onConnecting on the CallEventListener with the call id read from the JSON object in each
 * connecting-call broadcast's extra_info string.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

class ConnectingCallReceiver extends BroadcastReceiver {

    final CallReceiverRegistry registry;
    final CallEventListener listener;


    ConnectingCallReceiver(CallReceiverRegistry reg, CallEventListener l)
    {
        registry = reg;
        listener = l;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        try
        {
            // The extra must hold JSON object text with an integer MtcCallIdKey. A missing key, a
            // non-object value such as an array (ClassCastException on the cast) or unparsable
            // text throws, and the catch below swallows it without calling the listener.
            String extrasInfo = intent.getStringExtra("extra_info");
            JSONTokener jsonT = new JSONTokener(extrasInfo);
            JSONObject jsonObject = (JSONObject) jsonT.nextValue();
            int callId = jsonObject.getInt("MtcCallIdKey");

            listener.onConnecting(callId);

            DebugLog.debug("jf MtcCallIncomingNotification   callId:" + callId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        DebugLog.debug("jf MtcCallIncomingNotification");


        DebugLog.debug("jf MtcCallConnectingNotification");
    }

}
