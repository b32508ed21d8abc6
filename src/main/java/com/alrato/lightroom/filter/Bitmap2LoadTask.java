package com.alrato.lightroom.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

class Bitmap2LoadTask implements Runnable {
    final MultiInputFilter filter;
    final Bitmap bitmap;

    Bitmap2LoadTask(MultiInputFilter multiInputFilter, Bitmap bitmap2) {
        filter = multiInputFilter;
        bitmap = bitmap2;
    }

    @Override
    public void run() {
        // Uploads the bitmap captured at queue time, only while texture2Id is still -1. Unit 3
        // matches the sampler set in onDrawArraysPre().
        if (filter.texture2Id == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.texture2Id = OpenGlUtils.loadTexture(bitmap, -1, false);
        }
    }
}
