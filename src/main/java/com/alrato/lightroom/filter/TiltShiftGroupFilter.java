/*
 * Draws a tilt-shift effect in three passes. Two OffsetFilter passes, offset along x and then
 * along y, render into off-screen frame buffers, and their result becomes the second input of a
 * TiltShiftFilter that draws it together with the original texture. The group owns these frame
 * buffers, rebuilds them whenever the output size changes and deletes them on destroy. The
 * parameter setters and onTransform() pass straight through to the tilt-shift filter. onDraw()
 * draws nothing until onOutputSizeChanged() has created the frame buffers.
 */
package com.alrato.lightroom.filter;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import com.alrato.lightroom.util.TransformListener;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

public class TiltShiftGroupFilter extends GPUImageFilterGroup implements TransformListener {

    private TiltShiftFilter tiltShiftFilter;
    private OffsetFilter horizontalBlurPass;
    private OffsetFilter verticalBlurPass;
    // GPUImageFilterGroup 1.3.0 keeps its frame buffers and vertex buffers private: the passes use these.
    private int[] frameBuffers, frameBufferTextures;
    /**
     * A full-screen quad from -1 to 1, unrotated texture coordinates, and the same coordinates
     * flipped vertically, used for the off-screen passes.
     */
    private final FloatBuffer glCubeBuffer = buf(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f}),
            glTextureBuffer = buf(TextureRotationUtil.TEXTURE_NO_ROTATION), glTextureFlipBuffer = buf(TextureRotationUtil.getRotation(Rotation.NORMAL, false, true));

    private static FloatBuffer buf(float[] f) {
        // Uses 4 bytes per float in native order, and moves the position back to 0 so GL reads
        // from the first value.
        FloatBuffer b = ByteBuffer.allocateDirect(f.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(f).position(0);
        return b;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        deleteFrameBuffers();
        // One frame buffer for each filter except the last, which draws to frame buffer 0; with
        // the three filters the constructor adds, that makes two.
        frameBuffers = new int[mFilters.size() - 1];
        frameBufferTextures = new int[frameBuffers.length];
        for (int i = 0; i < frameBuffers.length; i++) {
            GLES20.glGenFramebuffers(1, frameBuffers, i);
            GLES20.glGenTextures(1, frameBufferTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
            // Allocates an empty RGBA texture at the output size, for example 1080 by 1920, to
            // receive one pass, then sets linear filtering and clamps at the edges.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);
            // Unbinds both objects so later GL calls do not change this pass's texture or target.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }


    @Override
    public void onDestroy() {
        // The buffers are freed before the group's own teardown; deleteFrameBuffers() does nothing
        // when they are already null.
        deleteFrameBuffers();
        super.onDestroy();
    }

    private void deleteFrameBuffers() {
        // A null check makes repeated calls, or calls made before any size change, do nothing.
        if (frameBuffers != null) {
            GLES20.glDeleteTextures(frameBufferTextures.length, frameBufferTextures, 0);
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
            frameBufferTextures = null;
        }
    }

    public TiltShiftGroupFilter() {
        // Filters are added in pass order: index i draws into frameBuffers[i], and the tilt-shift
        // filter goes last so the loop in onDraw() leaves it out.
        super(new ArrayList<GPUImageFilter>());
        tiltShiftFilter = new TiltShiftFilter();
        horizontalBlurPass = new OffsetFilter(new FloatPair(0, 0));
        verticalBlurPass = new OffsetFilter(new FloatPair(0, 0));

        mFilters.add(horizontalBlurPass);
        mFilters.add(verticalBlurPass);
        mFilters.add(tiltShiftFilter);
    }

    @Override
    public void onTransform(int type, float centerX, float centerY, float farthestClearAreaDistance,
                            float nearestFullBlurAreaDistance, float tiltShiftRotationAngle,
                            float imageWidthAndHeightRatio) {
        tiltShiftFilter.onTransform(type, centerX, centerY, farthestClearAreaDistance,
                nearestFullBlurAreaDistance, tiltShiftRotationAngle, imageWidthAndHeightRatio);

    }

    public void setRotation(final Rotation rotation, final boolean flipHorizontal,
                            final boolean flipVertical) {
        tiltShiftFilter.setRotation(rotation, flipHorizontal, flipVertical);
    }

    public void setFarthestClearAreaDistance(final float distance) {
        tiltShiftFilter.setFarthestClearAreaDistance(distance);
    }

    public void setType(final int type) {
        tiltShiftFilter.setType(type);
    }

    public void setNearestFullBlurAreaDistance(final float distance) {
        tiltShiftFilter.setNearestFullBlurAreaDistance(distance);
    }

    public void resetToDefaults() {
        tiltShiftFilter.resetToDefaults();
    }

    public void setTiltShiftRotationAngle(final float angle) {
        tiltShiftFilter.setTiltShiftRotationAngle(angle);
    }

    public void setImageWidthAndHeightRatio(final float ratio) {
        tiltShiftFilter.setImageWidthAndHeightRatio(ratio);
    }

    public void setCenter(final FloatPair center) {
        tiltShiftFilter.setCenter(center);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Runs the queued tasks first so they apply before this frame's passes.
        runPendingOnDrawTasks();
        if (isInitialized()) {
            // Without the frame buffers and their textures nothing is drawn for this frame.
            if (frameBuffers == null || frameBufferTextures == null) {
                return;
            }
            int previousTexture = textureId;
            // Offsets of 9 pixels expressed in texture units, for example 9/1080, about 0.0083;
            // they are recomputed on every frame, so a size change takes effect at once.
            horizontalBlurPass.setOffset(new FloatPair(9.0f / getOutputWidth(), 0.0f));
            verticalBlurPass.setOffset(new FloatPair(0.0f, 9.0f / getOutputHeight()));
            // Runs the blur passes into the frame buffers; the last filter mixes sharp and blurred images
            for (int i = 0; i < mFilters.size() - 1; i++) {
                GPUImageFilter filter = mFilters.get(i);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                GLES20.glClearColor(0, 0, 0, 1);
                // The flipped coordinates serve only the first pass, and only when the filter
                // count is even; with three filters, every pass uses glTextureBuffer.
                filter.onDraw(previousTexture,
                        glCubeBuffer,
                        (i == 0 && mFilters.size() % 2 == 0) ? glTextureFlipBuffer : glTextureBuffer);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // Each pass's output becomes the next pass's input, so after the loop
                // previousTexture holds the result of the vertical pass.
                previousTexture = frameBufferTextures[i];
            }

            // The blurred output becomes the second input. InputTextureTask stores each new id, so
            // the textures regenerated after a size change replace the deleted ones.
            tiltShiftFilter.setSecondTexture(previousTexture);
            // Draws with the original texture as the sharp input and the caller's buffers into
            // frame buffer 0, which the loop left bound; the queued second texture is applied when
            // this draw runs its pending tasks.
            tiltShiftFilter.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }
}
