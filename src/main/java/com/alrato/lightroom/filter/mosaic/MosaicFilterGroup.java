/*
 * Pixelates an input texture, draws an overlay bitmap over it, and blends that result with the
 * original input, in three passes. The pixelation filter writes into framebuffers[0], the overlay
 * filter reads textures[0] and writes into framebuffers[1], and the normal blend filter combines
 * the input with textures[1] as its second texture into the final target. onInit and
 * onOutputSizeChanged forward to each child after the superclass, because the draw methods call
 * the children one by one rather than through the group.
 */
package com.alrato.lightroom.filter.mosaic;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.alrato.lightroom.filter.FramebufferFilterGroup;
import com.media.core.utils.DebugLog;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;

public class MosaicFilterGroup extends FramebufferFilterGroup {
    private GPUImagePixelationFilter pixelateFilter = new GPUImagePixelationFilter();
    private GPUImageNormalBlendFilter blendFilter = new GPUImageNormalBlendFilter();
    private OverlayFilter overlayFilter = new OverlayFilter();

    public MosaicFilterGroup() {
        super(2);
        this.filters.add(pixelateFilter);
        this.filters.add(overlayFilter);
        this.filters.add(blendFilter);
        // Fixed block size for the mosaic, set once at construction.
        pixelateFilter.setPixel(40.0f);

    }


    /**
     * The bitmap is used by the second pass of each frame, drawn over the pixelated image held in
     * textures[0].
     */
    public void setOverlayBitmap(Bitmap overlayBitmap) {
        overlayFilter.setBitmap(overlayBitmap);
    }

    @Override
    public void onInit() {
        super.onInit();
        DebugLog.d("mosic onInit");
        overlayFilter.onInit();
        pixelateFilter.onInit();
        blendFilter.onInit();
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        DebugLog.d("mosic onOutputSizeChanged" + width + ":" + height);
        pixelateFilter.onOutputSizeChanged(width, height);
        overlayFilter.onOutputSizeChanged(width, height);
        blendFilter.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();


        // Pending tasks above run even when the frame is skipped, so queued changes still apply
        // before init and the framebuffers exist.
        if (!isInitialized() || framebuffers == null || textures == null) {
            return;
        }



        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glClearColor(0, 0, 0, 1);

        // This first pass uses the group's own vertexBuffer and flipTextureBuffer, not the
        // caller's cubeBuffer and textureBuffer.
        pixelateFilter.onDraw(textureId, vertexBuffer, flipTextureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[1]);
        GLES20.glClearColor(0, 0, 0, 1);
        overlayFilter.onDrawToFramebuffer(textures[0], cubeBuffer, textureBuffer, framebuffers[1]);

        // Binding 0 sends the blend pass to the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        blendFilter.mFilterSourceTexture2 = textures[1];
        // With flipVertical true, setRotation flips only the coordinates of the blend's second
        // input, the overlay result.
        blendFilter.setRotation(Rotation.NORMAL, false, true);
        blendFilter.onDraw(textureId, cubeBuffer, textureBuffer);


    }

    @Override
    public void onDrawToFramebuffer(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer, final int sourceRot) {
        runPendingOnDrawTasks();
        if (!isInitialized() || framebuffers == null || textures == null) {
            return;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glClearColor(0, 0, 0, 1);

        pixelateFilter.onDraw(textureId, vertexBuffer, flipTextureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[1]);
        GLES20.glClearColor(0, 0, 0, 1);
        overlayFilter.onDrawToFramebuffer(textures[0], cubeBuffer, textureBuffer, framebuffers[1]);

        // The final pass draws into the handle passed as sourceRot, and uses flipTextureBuffer
        // without calling setRotation on the blend filter here.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, sourceRot);
        blendFilter.mFilterSourceTexture2 = textures[1];
        blendFilter.onDraw(textureId, cubeBuffer, flipTextureBuffer);


    }

}
