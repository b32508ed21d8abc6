/*
 * Reads network-status broadcasts and calls at most one NetworkStatusListener method, chosen by an
 * integer status from -3 (disconnected) to 2 (very good). The call id and the status both come
 * from the JSON object in the extra_info string. A parsing failure is caught and only prints a
 * stack trace, so the listener hears nothing for that broadcast.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

class NetworkStatusReceiver extends BroadcastReceiver {

    /**
     * Compared by exact value with MtcCallNetworkStatusKey. They form a contiguous scale from -3
     * to 2; a value outside it matches no branch, so no callback fires and nothing is logged.
     */
    private static final int MTC_NET_STATUS_DISCONNECTED = -3;
    private static final int MTC_NET_STATUS_VERY_BAD = -2;
    private static final int MTC_NET_STATUS_BAD = -1;
    private static final int MTC_NET_STATUS_NORMAL = 0;
    private static final int MTC_NET_STATUS_GOOD = 1;
    private static final int MTC_NET_STATUS_VERY_GOOD = 2;

    final CallReceiverRegistry registry;
    final NetworkStatusListener listener;


    NetworkStatusReceiver(CallReceiverRegistry reg, NetworkStatusListener l)
    {
        registry = reg;
        listener = l;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try {
            String extrasInfo = intent.getStringExtra("extra_info");
            JSONTokener jsonT = new JSONTokener(extrasInfo);
            JSONObject jsonObject = (JSONObject) jsonT.nextValue();
            int callId = jsonObject.getInt("MtcCallIdKey");
            // Both keys are read before the listener check, so a broadcast missing either key
            // throws and is dropped, whether or not a listener is set.
            int networkStatus = jsonObject.getInt("MtcCallNetworkStatusKey");

            // Registration accepts a null listener, so this guard keeps the receiver registered
            // but silent in that case.
            if (listener != null) {
                // For example, a status of -1 fails the first two tests and calls
                // onBadNetwork(callId) once.
                if (networkStatus == MTC_NET_STATUS_DISCONNECTED) {
                    DebugLog.debug("NET_STATUS mtcNetStatusChangedReceiver-->disconnected");
                    listener.onDisconnected(callId);
                }
                else if (networkStatus == MTC_NET_STATUS_VERY_BAD) {
                    DebugLog.debug("NET_STATUS mtcNetStatusChangedReceiver-->veryBad");
                    listener.onVeryBadNetwork(callId);
                }
                else if (networkStatus == MTC_NET_STATUS_BAD) {
                    DebugLog.debug("NET_STATUS mtcNetStatusChangedReceiver-->bad");
                    listener.onBadNetwork(callId);
                }
                else if (networkStatus == MTC_NET_STATUS_NORMAL) {
                    DebugLog.debug("NET_STATUS mtcNetStatusChangedReceiver-->normal");
                    listener.onNormalNetwork(callId);
                }
                else if (networkStatus == MTC_NET_STATUS_GOOD) {
                    DebugLog.debug("NET_STATUS mtcNetStatusChangedReceiver-->good");
                    listener.onGoodNetwork(callId);
                }
                else if (networkStatus == MTC_NET_STATUS_VERY_GOOD) {
                    DebugLog.debug("NET_STATUS mtcNetStatusChangedReceiver-->veryGood");
                    listener.onVeryGoodNetwork(callId);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


}
