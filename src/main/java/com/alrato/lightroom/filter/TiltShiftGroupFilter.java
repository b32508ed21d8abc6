package com.alrato.lightroom.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import com.alrato.lightroom.util.TransformListener;
import jp.co.cyberagent.android.gpuimage.ao;
import jp.co.cyberagent.android.gpuimage.ay;
import jp.co.cyberagent.android.gpuimage.dx;

/**
 * Tilt-shift in three stages: a horizontal and a vertical offset pass, then TiltShiftFilter
 * blending the original input with the blurred result.
 */
public class TiltShiftGroupFilter extends ay implements TransformListener {

    private TiltShiftFilter tiltShiftFilter;
    private OffsetFilter horizontalBlurPass;
    private OffsetFilter verticalBlurPass;


    public TiltShiftGroupFilter() {
        super(new ArrayList<ao>());
        tiltShiftFilter = new TiltShiftFilter();
        horizontalBlurPass = new OffsetFilter(new FloatPair(0, 0));
        verticalBlurPass = new OffsetFilter(new FloatPair(0, 0));

        // Order matters. The draw loop runs every entry but the last into frame buffers and treats
        // the last as the blending step, so tiltShiftFilter must stay last.
        i.add(horizontalBlurPass);
        i.add(verticalBlurPass);
        i.add(tiltShiftFilter);
    }

    @Override
    public void onTransform(int type, float centerX, float centerY, float farthestClearAreaDistance,
                            float nearestFullBlurAreaDistance, float tiltShiftRotationAngle,
                            float imageWidthAndHeightRatio) {
        tiltShiftFilter.onTransform(type, centerX, centerY, farthestClearAreaDistance,
                nearestFullBlurAreaDistance, tiltShiftRotationAngle, imageWidthAndHeightRatio);

    }

    public void setRotation(final dx rotation, final boolean flipHorizontal,
                            final boolean flipVertical) {
        tiltShiftFilter.a(rotation, flipHorizontal, flipVertical);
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
    public void a(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        m();
        if (n()) {
            // Without both x and y nothing is drawn for this frame.
            if (x == null || y == null) {
                return;
            }
            int previousTexture = textureId;
            // Offsets are recomputed every frame. The horizontal pass moves only in x, the
            // vertical pass only in y.
            horizontalBlurPass.setOffset(new FloatPair(9.0f / o(), 0.0f));
            verticalBlurPass.setOffset(new FloatPair(0.0f, 9.0f / p()));
            // Runs the blur passes into the frame buffers; the last filter mixes sharp and blurred images
            for (int i = 0; i < this.i.size() - 1; i++) {
                ao filter = this.i.get(i);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, x[i]);
                GLES20.glClearColor(0, 0, 0, 1);
                filter.a(previousTexture,
                        z,
                        (i == 0 && this.i.size() % 2 == 0) ? B : A);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                previousTexture = y[i];
            }

            // The blurred output becomes the second input. InputTextureTask stores it only while
            // the filter's d is -1, so a later id does not replace an earlier one.
            tiltShiftFilter.b(previousTexture);
            // Drawn with the original textureId as the sharp input.
            tiltShiftFilter.a(textureId, cubeBuffer, textureBuffer);
        }
    }
}
