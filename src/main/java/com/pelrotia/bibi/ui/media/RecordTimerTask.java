/*
 * A timer tick for AudioRecorderView: it counts ticks and hands UI work to the main thread. At 60
 * ticks it finishes the recording; otherwise it refreshes the time label if an activity is
 * showing.
 */
package com.pelrotia.bibi.ui.media;

import java.util.TimerTask;

import android.os.Handler;
import android.os.Looper;

import com.media.core.utils.AppUtils;

class RecordTimerTask extends TimerTask {
    final AudioRecorderView recorderView;

    RecordTimerTask(AudioRecorderView recorderView){
        this.recorderView = recorderView;
    }

    @Override
    public void run() {
        this.recorderView.tickCount++;
        if(this.recorderView.tickCount >= 60 ) {
            new Handler(Looper.getMainLooper()).post(new StopRecordRunnable(this));
        } else if(AppUtils.getCurrentActivity() != null) {
            AppUtils.getCurrentActivity().runOnUiThread(new UpdateTimeRunnable(this));
        }
    }
}
