/*
 * Extends the GPUImage filter with a second and a third input texture, bound to units 3 and 4 and
 * sampled as inputImageTexture2 and inputImageTexture3 by a fragment shader the caller supplies.
 * Each input arrives either as an existing texture id or as a bitmap. Every setter queues a task
 * through runOnDraw, so the GL work runs on the draw thread, and a task only fills a slot whose id
 * is still -1. onInit() looks up the attribute and uniform locations and queues again the uploads
 * for bitmaps set earlier. onDrawArraysPre() binds both textures and coordinate buffers before
 * each draw, and onDestroy() frees the textures and resets both ids to -1.
 */
package com.alrato.lightroom.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

public class MultiInputFilter extends GPUImageFilter {
    /**
     * Passes the three coordinate attributes through unchanged as varyings, so the fragment shader
     * can sample each input at its own coordinates.
     */
    private static final String VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "attribute vec4 inputTextureCoordinate2;\n"
            + "attribute vec4 inputTextureCoordinate3;\n"
            + " \n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 textureCoordinate2;\n"
            + "varying vec2 textureCoordinate3;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "    textureCoordinate2 = inputTextureCoordinate2.xy;\n"
            + "    textureCoordinate3 = inputTextureCoordinate3.xy;\n"
            + "}";

    /**
     * Uniform location of inputImageTexture2 and the GL id of the second input; an id of -1 means
     * no texture yet, which is the only state in which the queued tasks fill it.
     */
    public int texture2Uniform;
    public int texture2Id = -1;

    /**
     * The same pair for the third input, which is bound on unit 4.
     */
    public int texture3Uniform;
    public int texture3Id = -1;

    /**
     * Coordinates for the second input, rebuilt by setRotation() and flipTextureCoords(); the
     * attribute location is set in onInit().
     */
    private FloatBuffer texCoordBuffer2;
    public int texCoordAttrib2;

    private FloatBuffer texCoordBuffer3;
    public int texCoordAttrib3;

    /**
     * Kept so that onInit() can queue the uploads again for bitmaps given before the program
     * existed.
     */
    private android.graphics.Bitmap bitmap2;
    Bitmap bitmap3;

    public MultiInputFilter(String fragShader) {
        this(VERTEX_SHADER, fragShader);
    }

    public MultiInputFilter(String vertShader, String fragShader) {
        super(vertShader, fragShader);
        // Builds both coordinate buffers up front. onDrawArraysPre() rewinds them on every call and would throw
        // a NullPointerException if they were still null.
        setRotation(Rotation.NORMAL, false, false);
    }

    @Override
    public void onInit() {
        super.onInit();
        texCoordAttrib2 = GLES20.glGetAttribLocation(getProgram(),
                "inputTextureCoordinate2");
        texture2Uniform = GLES20.glGetUniformLocation(getProgram(),
                "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(texCoordAttrib2);

        texCoordAttrib3 = GLES20.glGetAttribLocation(getProgram(),
                "inputTextureCoordinate3");
        texture3Uniform = GLES20.glGetUniformLocation(getProgram(),
                "inputImageTexture3");
        GLES20.glEnableVertexAttribArray(texCoordAttrib3);

        // Bitmaps set before initialization are queued again here; the tasks skip the upload if an
        // id was already set by then.
        if (bitmap2 != null) {
            setBitmap2(bitmap2);
        }

        if (bitmap3 != null) {
            setBitmap3(bitmap3);
        }
    }

    /**
     * Takes effect only while texture2Id is -1, so a second id is ignored until onDestroy() resets it.
     */
    public void setTexture2Id(final int texture2Id) {
        runOnDraw(new Texture2IdTask(this, texture2Id));
    }

    /**
     * Follows the same rule as setTexture2Id(), but for the third input: the new id is ignored
     * while texture3Id is not -1.
     */
    public void setTexture3Id(final int texture3Id) {
        runOnDraw(new Texture3IdTask(this, texture3Id));
    }

    public void setBitmap3(android.graphics.Bitmap bitmap3) {
        // Bitmap3LoadTask reads this field when it runs, so a later call made before the next draw
        // changes which bitmap is uploaded.
        this.bitmap3 = bitmap3;
        runOnDraw(new Bitmap3LoadTask(this));
    }

    public void setBitmap2(android.graphics.Bitmap bitmap2) {
        this.bitmap2 = bitmap2;
        // Unlike the third input, this bitmap is handed to the task, so each task uploads the
        // bitmap it was queued with.
        runOnDraw(new Bitmap2LoadTask(this, bitmap2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees both textures and resets the ids to -1, so that later setters and bitmap loads
        // take effect again.
        GLES20.glDeleteTextures(2,
                new int[]{texture2Id, texture3Id}, 0);
        texture2Id = -1;
        texture3Id = -1;
    }

    @Override
    protected void onDrawArraysPre() {
        // Binds the second input to unit 3 and the third to unit 4 before every draw. The sampler
        // values 3 and 4 match the units that the load tasks activate.
        GLES20.glEnableVertexAttribArray(texCoordAttrib2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2Id);
        GLES20.glUniform1i(texture2Uniform, 3);

        GLES20.glEnableVertexAttribArray(texCoordAttrib3);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture3Id);
        GLES20.glUniform1i(texture3Uniform, 4);

        // Rewinds both buffers so that GL reads the coordinates from the first vertex on every
        // draw.
        texCoordBuffer2.position(0);
        texCoordBuffer3.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib2, 2,
                GLES20.GL_FLOAT, false, 0, texCoordBuffer2);
        GLES20.glVertexAttribPointer(texCoordAttrib3, 2,
                GLES20.GL_FLOAT, false, 0, texCoordBuffer3);
    }

    public void setRotation(final Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {

        // The 32 bytes hold 8 floats, four corners with two coordinates each, in native byte
        // order. flip() sets the limit to the 8 floats written and moves the position back to 0.
        final float[] textureCords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);

        FloatBuffer mTexCordsBuffer =
                ByteBuffer.allocateDirect(32).order(
                        ByteOrder.nativeOrder()).asFloatBuffer();


        mTexCordsBuffer.put(textureCords);
        mTexCordsBuffer.flip();
        texCoordBuffer2 = mTexCordsBuffer;

        // Both inputs get the same coordinates, each in a buffer of its own.
        final float[] textureCords2 = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);

        FloatBuffer mTexCordsBuffer2 =
                ByteBuffer.allocateDirect(32).order(
                        ByteOrder.nativeOrder()).asFloatBuffer();


        mTexCordsBuffer2.put(textureCords2);
        mTexCordsBuffer2.flip();
        texCoordBuffer3 = mTexCordsBuffer2;

    }

    /**
     * Same result as setRotation(Rotation.NORMAL, false, true).
     */
    public void flipTextureCoords() {

        final float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);

        FloatBuffer mTexCordsBuffer =
                ByteBuffer.allocateDirect(32).order(
                        ByteOrder.nativeOrder()).asFloatBuffer();


        mTexCordsBuffer.put(textureCords);
        mTexCordsBuffer.flip();
        texCoordBuffer2 = mTexCordsBuffer;

        final float[] textureCords2 = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);

        FloatBuffer mTexCordsBuffer2 =
                ByteBuffer.allocateDirect(32).order(
                        ByteOrder.nativeOrder()).asFloatBuffer();


        mTexCordsBuffer2.put(textureCords2);
        mTexCordsBuffer2.flip();
        texCoordBuffer3 = mTexCordsBuffer2;

    }
}
