/*
 * Starts audio capture on a background thread: reads the input device and the OS echo-cancellation
 * and gain-control flags from MtcMdm, then passes them to ZmfAudio.inputStart with each flag
 * turned into 1 or 0.
 */
package com.pelrotia.bibi.ui.chart;

import android.os.AsyncTask;

import com.cyvabex.cloud.lemon.MtcMdm;
import com.cyvabex.cloud.zmf.ZmfAudio;

class AudioStartTask extends AsyncTask<Void, Void, Void> {
    final ActivitySingleCall activity;

    AudioStartTask(ActivitySingleCall activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Holding the activity's monitor makes this start wait for, and block, any other code that
        // synchronizes on the same activity.
        synchronized (activity) {
            final int srcDevSystem = MtcMdm.Mtc_MdmGetAndroidAudioInputDevice();
            final boolean osAec = MtcMdm.Mtc_MdmGetOsAec();
            final boolean osAgc = MtcMdm.Mtc_MdmGetOsAgc();

            ZmfAudio.inputStart(srcDevSystem, 0, 0, osAec ? 1 : 0, osAgc ? 1 : 0);
        }
        return null;
    }
}
