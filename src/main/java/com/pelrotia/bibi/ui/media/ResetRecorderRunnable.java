/*
 * Posted step that calls updateVolume on its AudioRecorderView.
 */
package com.pelrotia.bibi.ui.media;

class ResetRecorderRunnable implements Runnable {
    final AudioRecorderView recorderView;

    ResetRecorderRunnable(AudioRecorderView recorderView){
        this.recorderView = recorderView;
    }

    @Override
    public void run() {
        recorderView.updateVolume();
    }
}
