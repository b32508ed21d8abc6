/*
 * Main-thread step of RecordTimerTask that finishes recording through the task's view.
 */
package com.pelrotia.bibi.ui.media;

class StopRecordRunnable implements Runnable {
    final RecordTimerTask timerTask;

    StopRecordRunnable(RecordTimerTask timerTask){
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        this.timerTask.recorderView.finishRecording();
    }
}
