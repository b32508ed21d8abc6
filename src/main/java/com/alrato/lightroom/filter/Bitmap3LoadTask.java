/*
 * Queued by MultiInputFilter.setBitmap3(). When it runs, it uploads whatever bitmap3 the filter
 * holds at that moment, on unit 4, but only while texture3Id is still -1.
 */
package com.alrato.lightroom.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

class Bitmap3LoadTask implements Runnable {
    final MultiInputFilter filter;

    Bitmap3LoadTask(MultiInputFilter multiInputFilter) {
        filter = multiInputFilter;
    }

    @Override
    public void run() {
        if (filter.texture3Id == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            filter.texture3Id = OpenGlUtils.loadTexture(filter.bitmap3, -1, false);
        }
    }
}
