/*
 * Queued by MultiInputFilter.setTexture3Id(). On the draw thread it adopts the given id as the
 * third input, on unit 4, but only while texture3Id is still -1.
 */
package com.alrato.lightroom.filter;

import android.opengl.GLES20;

class Texture3IdTask implements Runnable {
    final MultiInputFilter filter;
    final int textureId;

    Texture3IdTask(MultiInputFilter multiInputFilter, int texture3Id) {
        filter = multiInputFilter;
        textureId = texture3Id;
    }

    @Override
    public void run() {
        if (filter.texture3Id == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            filter.texture3Id = textureId;
        }
    }
}
