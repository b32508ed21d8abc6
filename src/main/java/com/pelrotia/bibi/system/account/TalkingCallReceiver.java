/*
 * Calls onTalking with the call id carried in each talking-call broadcast, on the
 * CallEventListener given at construction.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

class TalkingCallReceiver extends BroadcastReceiver {

    final CallReceiverRegistry registry;
    final CallEventListener listener;


    TalkingCallReceiver(CallReceiverRegistry reg, CallEventListener l)
    {
        registry = reg;
        listener = l;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

        try
        {
            // Parsing needs extra_info to be JSON object text holding an integer MtcCallIdKey; any
            // failure is caught below and the listener is not called.
            String extrasInfo = intent.getStringExtra("extra_info");
            JSONTokener jsonT = new JSONTokener(extrasInfo);
            JSONObject jsonObject = (JSONObject) jsonT.nextValue();
            int callId = jsonObject.getInt("MtcCallIdKey");

            listener.onTalking(callId);


            DebugLog.debug("jf MtcCallTalkingNotification   callId:" + callId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The early return means the final log line marks only a broadcast whose listener call
            // completed without throwing.
            return;
        }
        DebugLog.debug("jf MtcCallTalkingNotification");
    }

}
