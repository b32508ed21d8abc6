/*
 * Declares start, cancel and stop callbacks that AudioRecorder stores through setListener.
 */
package com.pelrotia.bibi.audio;

// 录制状态回调
public interface RecorderStateListener {
    void onStart();

    void onCancel();

    void onStop();
}
