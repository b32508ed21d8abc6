package com.pelrotia.bibi.host;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Plain stand-in for GPUImage's GPU rendering (jp.co.cyberagent.android.gpuimage 1.3.0), which Robolectric, having
 * no OpenGL, cannot run: OpenGL ES 2 counts as supported, a render hands back the loaded photo unfiltered (no
 * filters, no overlay of stickers, text or paint) and a capture of the view is that same bitmap. The rest of the
 * library (saving to Pictures, the view and its GL thread, which never gets a surface) runs as it is.
 */
public final class PlainRenderer {
    private PlainRenderer() {
    }

    @Implements(GPUImage.class)
    public static class Image {
        @Implementation
        protected boolean supportsOpenGLES2(Context context) {
            return true;
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
            return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    @Implements(GPUImageView.class)
    public static class View extends ShadowViewGroup {
        @RealObject
        GPUImageView view;

        @Implementation
        protected Bitmap capture() {
            return view.getGPUImage().getBitmapWithFilterApplied();
        }
    }
}
