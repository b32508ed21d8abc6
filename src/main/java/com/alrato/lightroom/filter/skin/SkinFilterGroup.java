/*
 * Runs a skin-retouching chain of seven child filters, drawing them one pass at a time. A single
 * intensity value drives smoothing, sharpening and the dissolve mix together. Each instance gets
 * its lookup bitmaps from the shared LutBitmaps cache when it is created. onInit and
 * onOutputSizeChanged forward to each child after the superclass. onDraw ends on whatever
 * framebuffer was bound on entry, and onDrawToFramebuffer ends on the handle passed as sourceRot.
 */
package com.alrato.lightroom.filter.skin;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.alrato.lightroom.filter.FramebufferFilterGroup;
import com.alrato.lightroom.filter.MultiInputFilter;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

/**
 * Seven passes chained through framebuffers[0..5] and the caller's target: exposure of the input, smoothing of
 * textures[0], skin LUT of the input, colorFilter over the input plus textures[2], mask blend,
 * tone on textures[4], and the final LUT on textures[5]. Each pass reads only outputs already
 * written earlier in the same frame, so the order cannot be shuffled.
 */
public class SkinFilterGroup  extends FramebufferFilterGroup {

    /**
     * Built from fragmentShader; in both draw methods its second input is the dissolve result in
     * textures[3] and its third, the mask, is the smoothed image in textures[1].
     */
    private MultiInputFilter maskBlendFilter;

    private GPUImageLookupFilter skinLutFilter;

    private GPUImageExposureFilter exposureFilter;

    private SkinSmoothFilter skinSmoothFilter;

    private GPUImageDissolveBlendFilter colorFilter;

    private GPUImageSharpenFilter toneFilter;

    private GPUImageLookupFilter finalLutFilter;


    /**
     * Field initializers run before the constructor body, so both bitmaps are already fetched, or
     * null if the files failed to decode, when the lookup filters receive them.
     */
    private Bitmap skinLutBitmap = LutBitmaps.getSkinLutBitmap();

    private Bitmap finalLutBitmap = LutBitmaps.getFinalLutBitmap();

    /**
     * Holds the last value given to setIntensity; the constructor replaces the 0.5 default with
     * 0.3.
     */
    private float intensity = 0.5f;

    /**
     * Per pixel, moves the first input toward the second by one minus the third input's blue
     * channel: blue 1.0 keeps the first input, and blue 0.25 gives 25% first and 75% second. All
     * three inputs are sampled at textureCoordinate, and alpha is forced to 1.
     */
    public static final String fragmentShader=" precision lowp float;\n" +
            " varying highp vec2 textureCoordinate;\n" +
            " varying highp vec2 textureCoordinate2;\n" +
            " varying highp vec2 textureCoordinate3;\n" +
            " \n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform sampler2D inputImageTexture2;\n" +
            " uniform sampler2D inputImageTexture3;\n" +
            " \n" +
            " void main() {\n" +
            "     vec4 image = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     vec4 toneCurvedImage = texture2D(inputImageTexture2, textureCoordinate);\n" +
            "     vec4 mask = texture2D(inputImageTexture3, textureCoordinate);\n" +
            "     gl_FragColor = vec4(mix(image.rgb,toneCurvedImage.rgb,1.0 - mask.b),1.0);\n" +
            " }";

    public SkinFilterGroup() {
        // Eight targets are allocated, and onDraw uses indices 0 through 5.
        super(8);
        skinLutFilter = new GPUImageLookupFilter();
        skinLutFilter.setBitmap(skinLutBitmap);

        exposureFilter  = new GPUImageExposureFilter();
        // A negative exposure darkens the copy of the input that the smoothing pass reads.
        exposureFilter.setExposure(-1.0f);
        finalLutFilter = new GPUImageLookupFilter();
        finalLutFilter.setBitmap(finalLutBitmap);
        skinSmoothFilter  = new SkinSmoothFilter();
        colorFilter = new GPUImageDissolveBlendFilter();
        // This mix is overwritten by setIntensity(0.3f) at the end of the constructor.
        colorFilter.setMix(1.0f);
        maskBlendFilter = new MultiInputFilter(fragmentShader);
        toneFilter = new GPUImageSharpenFilter();


        filters.add(skinLutFilter);
        filters.add(exposureFilter);
        filters.add(skinSmoothFilter);
        filters.add(colorFilter);
        filters.add(maskBlendFilter);
        filters.add(toneFilter);
        filters.add(finalLutFilter);

        updateMergedFilters();
        setIntensity(0.3f);
     }

    /**
     * All three parameters scale linearly from zero. For the constructor's 0.3, smoothing strength
     * is 1.2, sharpness 0.15 and the dissolve mix 0.3.
     */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
        skinSmoothFilter.setStrength(4*intensity);
        toneFilter.setSharpness(0.5f*intensity);
        colorFilter.setMix(intensity);

    }

    @Override
    public void onInit() {
        // Each child is initialized directly because the draw methods call each one individually.
        super.onInit();
        exposureFilter.onInit();
        skinLutFilter.onInit();
        finalLutFilter.onInit();
        skinSmoothFilter.onInit();
        colorFilter.onInit();
        maskBlendFilter.onInit();
        toneFilter.onInit();

    }

    @Override
    public void onOutputSizeChanged(int width, int height) {

        super.onOutputSizeChanged(width, height);
        exposureFilter.onOutputSizeChanged(width, height);
        skinLutFilter.onOutputSizeChanged(width, height);
        finalLutFilter.onOutputSizeChanged(width, height);
        skinSmoothFilter.onOutputSizeChanged(width, height);
        colorFilter.onOutputSizeChanged(width, height);
        maskBlendFilter.onOutputSizeChanged(width, height);
        toneFilter.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();

    if (!isInitialized() || framebuffers == null || textures == null) {
        return;
    }
    // The caller's current framebuffer is saved so that the last pass can draw back into it.
    int[] boundFramebuffer = new int[1];
    GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, boundFramebuffer, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
    GLES20.glClearColor(0, 0, 0, 1);
    // Pass 1 writes a darkened copy of the input into framebuffers[0].
    exposureFilter.onDraw(textureId, vertexBuffer, flipTextureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[1]);
    GLES20.glClearColor(0, 0, 0, 1);
    // Pass 2 smooths that copy from textures[0] into framebuffers[1]; the result later serves as
    // the mask.
    skinSmoothFilter.onDrawToFramebuffer(textures[0], vertexBuffer, flipTextureBuffer, framebuffers[1]);


        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[2]);
    GLES20.glClearColor(0, 0, 0, 1);
    // Pass 3 applies the skin lookup to the original input, not the darkened copy, into
    // framebuffers[2].
    skinLutFilter.onDraw(textureId, vertexBuffer, flipTextureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[3]);
    GLES20.glClearColor(0, 0, 0, 1);
    // Pass 4 dissolves the input toward the skin lookup result in textures[2]: with mix 0.3 the
    // output is 70% input and 30% lookup. setRotation flips only that second input vertically.
    colorFilter.setRotation(Rotation.NORMAL, false, true);
    colorFilter.mFilterSourceTexture2 = textures[2];
    colorFilter.onDraw(textureId, vertexBuffer, flipTextureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[4]);
    GLES20.glClearColor(0, 0, 0, 1);
    // Pass 5 reads from textures[3] and textures[1], both written earlier this frame, into
    // framebuffers[4]. Where the smoothed image has less blue, the output leans toward the
    // dissolve result.
    maskBlendFilter.setTexture2Id(textures[3]);
    maskBlendFilter. setTexture3Id(textures[1]);
    maskBlendFilter.onDraw(textureId, vertexBuffer, flipTextureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[5]);
    GLES20.glClearColor(0, 0, 0, 1);
    // Pass 6 sharpens the mask blend result from textures[4] into framebuffers[5].
    toneFilter.onDraw(textures[4], vertexBuffer, flipTextureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, boundFramebuffer[0]);
    GLES20.glClearColor(0, 0, 0, 1);
    // In onDraw the result goes to the framebuffer bound on entry, and only this last pass uses textureBuffer
    // instead of flipTextureBuffer.
    finalLutFilter.onDraw(textures[5], vertexBuffer, textureBuffer);
}

    @Override
    public void onDrawToFramebuffer(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer, final int sourceRot) {
        runPendingOnDrawTasks();

        if (!isInitialized() || framebuffers == null || textures == null) {
            return;
        }

        // These are the same seven passes as in onDraw. Here every pass uses the caller's
        // textureBuffer, and the caller's binding is not saved.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glClearColor(0, 0, 0, 1);
        exposureFilter.onDraw(textureId, vertexBuffer, textureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[1]);
        GLES20.glClearColor(0, 0, 0, 1);
        skinSmoothFilter.onDrawToFramebuffer(textures[0], vertexBuffer, textureBuffer, framebuffers[1]);


        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[2]);
        GLES20.glClearColor(0, 0, 0, 1);
        skinLutFilter.onDraw(textureId, vertexBuffer, textureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[3]);
        GLES20.glClearColor(0, 0, 0, 1);
        colorFilter.setRotation(Rotation.NORMAL, false, true);
        colorFilter.mFilterSourceTexture2 = textures[2];
        colorFilter.onDraw(textureId, vertexBuffer, textureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[4]);
        GLES20.glClearColor(0, 0, 0, 1);
        maskBlendFilter.setTexture2Id(textures[3]);
        maskBlendFilter. setTexture3Id(textures[1]);
        maskBlendFilter.onDraw(textureId, vertexBuffer, textureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[5]);
        GLES20.glClearColor(0, 0, 0, 1);
        toneFilter.onDraw(textures[4], vertexBuffer, textureBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // sourceRot is used as a framebuffer handle; a value of 0 would send the final lookup to
        // the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, sourceRot);
        GLES20.glClearColor(0, 0, 0, 1);
        finalLutFilter.onDraw(textures[5], vertexBuffer, textureBuffer);
    }



}
