/*
 * Starts audio output on a background thread through ZmfAudio, using the output device reported by
 * MtcMdm, while holding the call activity's monitor.
 */
package com.pelrotia.bibi.ui.chart;

import android.os.AsyncTask;

import com.cyvabex.cloud.lemon.MtcMdm;
import com.cyvabex.cloud.zmf.ZmfAudio;

class AudioOutputTask extends AsyncTask<Void, Void, Void> {

   final ActivitySingleCall call;

   AudioOutputTask(ActivitySingleCall activitySingleCall) {
        this.call = activitySingleCall;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Locking on the activity keeps this start from running alongside any other code
        // synchronised on the same call object.
        synchronized (call) {
            ZmfAudio.outputStart(MtcMdm.Mtc_MdmGetAndroidAudioOutputDevice(), 0, 0);
        }
        return null;
    }

}
