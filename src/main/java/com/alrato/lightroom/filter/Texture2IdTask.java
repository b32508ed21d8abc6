/*
 * Queued by MultiInputFilter.setTexture2Id(). On the draw thread it adopts the given id as the
 * second input, on unit 3, but only while texture2Id is still -1.
 */
package com.alrato.lightroom.filter;

import android.opengl.GLES20;

class Texture2IdTask implements Runnable {
    final MultiInputFilter filter;
    final int textureId;

    Texture2IdTask(MultiInputFilter multiInputFilter, int texture2Id) {
        filter = multiInputFilter;
        textureId = texture2Id;
    }

    @Override
    public void run() {
        if (filter.texture2Id == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            filter.texture2Id = textureId;
        }
    }
}
