/*
 * Receives the result of a camera autofocus request and only logs when focus succeeded; a failed
 * focus is ignored.
 */
package com.pelrotia.bibi.ui.media;

import android.hardware.Camera;

import com.media.core.utils.DebugLog;

class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraPreview preview;

    AutoFocusListener(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            DebugLog.debug("focusOk");
        }
    }
}
