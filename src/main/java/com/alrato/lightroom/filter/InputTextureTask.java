package com.alrato.lightroom.filter;

import android.opengl.GLES20;

class InputTextureTask implements Runnable {
    final TiltShiftFilter filter;
    final int textureId;

    InputTextureTask(TiltShiftFilter tiltShiftFilter, int inputTextureId) {
        filter = tiltShiftFilter;
        textureId = inputTextureId;
    }

    @Override
    public void run() {
        // Sets d only while it is -1, so the first id queued wins. Unit 3 is activated first.
        if (filter.d == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.d = textureId;
        }
    }
}
