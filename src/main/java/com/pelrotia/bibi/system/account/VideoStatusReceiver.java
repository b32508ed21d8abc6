/*
 * Turns video status broadcasts into VideoStatusListener calls. Every parsed status goes to
 * onVideoStatusChanged first. After that, any of the three started codes also triggers
 * onVideoStarted, and the stopped code triggers onVideoStopped. Parsing failures are caught and
 * skip all callbacks.
 */
package com.pelrotia.bibi.system.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.core.utils.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

class VideoStatusReceiver extends BroadcastReceiver {

    final CallReceiverRegistry registry;
    final VideoStatusListener listener;


    VideoStatusReceiver(CallReceiverRegistry reg, VideoStatusListener l)
    {
        registry = reg;
        listener = l;

    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            DebugLog.debug("jf videoReceiveStatusChanged-》摄像切换了");
            String extrasInfo = intent.getStringExtra("extra_info");
            JSONTokener jsonT = new JSONTokener(extrasInfo);
            JSONObject jsonObject = (JSONObject) jsonT.nextValue();
            int callId = jsonObject.getInt("MtcCallIdKey");
            // Both keys are read before any callback, so a broadcast missing either one reaches no
            // listener method.
            int videoStatus = jsonObject.getInt("MtcCallVideoStatusKey");

            if (listener != null) {
                // The generic callback runs before the started or stopped one, so a listener sees
                // the raw status first. A status matching none of the four constants ends after
                // this call.
                listener.onVideoStatusChanged(callId, videoStatus);

                DebugLog.debug("jf setVideoStatusCallBack:" + videoStatus);


                // All three started codes map to the same onVideoStarted call; the listener can
                // tell them apart only from the status it was just given.
                if (videoStatus == VideoStatusListener.MTC_CALL_VIDEO_STATUS_LOCAL_STARTED ||
                        videoStatus == VideoStatusListener.MTC_CALL_VIDEO_STATUS_REMOTE_STARTED ||
                        videoStatus == VideoStatusListener.MTC_CALL_VIDEO_STATUS_LOCAL_REMOTE_STARTED) {
                    listener.onVideoStarted(callId);
                }
                else if (videoStatus == VideoStatusListener.MTC_CALL_VIDEO_STATUS_STOPPED) {
                    listener.onVideoStopped(callId);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }


        DebugLog.debug("jf videoReceiveStatusChanged");
    }


}
