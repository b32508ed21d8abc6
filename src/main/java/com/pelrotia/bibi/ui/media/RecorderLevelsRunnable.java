/*
 * A posted step that passes a level array to ActivityAudioRecorder.startReveal; the array is
 * stored as given, not copied.
 */
package com.pelrotia.bibi.ui.media;

class RecorderLevelsRunnable implements Runnable {
    final AudioRecorderView recorderView;
    final ActivityAudioRecorder recorder;
    final int[] levels;
   RecorderLevelsRunnable(AudioRecorderView recorderView, ActivityAudioRecorder recorder, int[] levels){
       this.recorderView = recorderView;
       this.recorder = recorder;
       this.levels = levels;
   }
    @Override
    public void run() {
       this.recorder.startReveal(levels);
    }
}
