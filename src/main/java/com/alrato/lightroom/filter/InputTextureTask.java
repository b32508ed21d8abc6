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
        // Sets mFilterSourceTexture2 whenever the queued id differs, so a regenerated texture replaces a deleted one. Unit 3 is activated first.
        if (filter.mFilterSourceTexture2 != textureId) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.mFilterSourceTexture2 = textureId;
        }
    }
}
