/*
 * UI-thread step that writes tickCount followed by a double quote, so 12 shows as 12"; it is
 * skipped while tooShort is true.
 */
package com.pelrotia.bibi.ui.media;

class UpdateTimeRunnable implements Runnable {
    final RecordTimerTask timerTask;

    UpdateTimeRunnable(RecordTimerTask timerTask){
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if(!timerTask.recorderView.tooShort) {
            timerTask.recorderView.recorderTimeView.setText(timerTask.recorderView.tickCount + "\"");
        }
    }
}
