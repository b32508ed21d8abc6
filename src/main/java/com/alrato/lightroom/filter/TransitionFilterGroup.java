/*
 * Renders one photo through two sub-filters into offscreen textures, then blends them in a single
 * pass of its own shader. onOutputSizeChanged creates two framebuffer textures at the output size.
 * Each onDraw renders filters[current] into the first texture and filters[next] into the second,
 * then runs this program with the first texture as inputImageTexture. onDrawArraysPre binds the
 * second texture, the unfiltered source, the mosaic mask and the overlay, and sets the split, mix
 * and cell uniforms. Bitmap uploads are queued with runOnDraw so they run on the GL thread, and
 * onInit must run before anything is drawn.
 */
package com.alrato.lightroom.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * The editor's filter strip: the selected filter covers the photo; while the pager is swiped, the
 * filter of the page leaving shows left of the split and the entering page's filter right of it.
 * A mosaic mask (painted by the user) pixelates where it is opaque, and an overlay bitmap (the
 * stickers, text and paint) is drawn on top. mixRatio is the strength of the filters against the
 * unfiltered photo.
 */
public class TransitionFilterGroup extends GPUImageFilter {
    /**
     * shade() takes the current filter's output left of split and the next filter's output right
     * of it, then blends that with the source by mixRatio. textureCoordinate comes from
     * flipBuffer, so the two framebuffer textures are read at uv, while the source, mask and
     * overlay are read at buv, which undoes the flip. The mosaic samples shade() at the centre of
     * its cell: with cellSize.x = 0.025 and uv.x = 0.03, floor(1.2) = 1, so the sample is taken at
     * 1.5 × 0.025 = 0.0375. The mask's alpha is the blend weight. The overlay uses the
     * premultiplied "over" formula and forces alpha to 1.
     */
    private static final String FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D nextTexture;\n"
            + "uniform sampler2D sourceTexture;\n"
            + "uniform sampler2D mosaicTexture;\n"
            + "uniform sampler2D overlayTexture;\n"
            + "uniform highp float split;\n"
            + "uniform lowp float mixRatio;\n"
            + "uniform lowp float hasMosaic;\n"
            + "uniform lowp float hasOverlay;\n"
            + "uniform highp vec2 cellSize;\n"
            + "lowp vec4 shade(highp vec2 uv) {\n"
            + "  lowp vec4 f = uv.x < split ? texture2D(inputImageTexture, uv) : texture2D(nextTexture, uv);\n"
            + "  return mix(texture2D(sourceTexture, vec2(uv.x, 1.0 - uv.y)), f, mixRatio);\n"
            + "}\n"
            + "void main() {\n"
            + "  highp vec2 uv = textureCoordinate;\n"
            + "  highp vec2 buv = vec2(uv.x, 1.0 - uv.y);\n"
            + "  lowp vec4 color = shade(uv);\n"
            + "  if (hasMosaic > 0.5) {\n"
            + "    color = mix(color, shade((floor(uv / cellSize) + 0.5) * cellSize), texture2D(mosaicTexture, buv).a);\n"
            + "  }\n"
            + "  if (hasOverlay > 0.5) {\n"
            + "    lowp vec4 o = texture2D(overlayTexture, buv);\n"
            + "    color = vec4(color.rgb * (1.0 - o.a) + o.rgb, 1.0);\n"
            + "  }\n"
            + "  gl_FragColor = color;\n"
            + "}";
    /**
     * Also marks a missing mosaic or overlay texture; onDrawArraysPre turns that into hasMosaic or
     * hasOverlay = 0.
     */
    private static final int NO_TEXTURE = OpenGlUtils.NO_TEXTURE;
    /**
     * Number of mosaic cells across the width, giving a cell width of 1/40 = 0.025 in texture
     * units.
     */
    private static final float MOSAIC_CELLS = 40f;

    /**
     * One entry per pager page; current and next are indexes into this list. It must hold at least
     * one filter before drawing, because clamp returns 0 even for an empty list.
     */
    private final List<GPUImageFilter> filters;
    /**
     * Texture coordinates flipped vertically, used only for the final composite pass.
     */
    private final FloatBuffer flipBuffer;
    private int current;
    private int next;
    /**
     * split = 1 puts every pixel left of the split, so only the current filter shows.
     */
    private float split = 1f;
    /**
     * 1 shows the full filter, 0 shows the unfiltered photo; the value is not clamped.
     */
    private float mixRatio = 1f;
    /**
     * Index 0 holds the current filter's output and index 1 the next filter's. Both arrays stay
     * null until onOutputSizeChanged, and onDraw skips drawing while they are null.
     */
    private int[] frameBuffers;
    private int[] frameBufferTextures;
    /**
     * The unfiltered input texture from the latest onDraw; it is bound to unit 4 for the mix.
     */
    private int sourceTexture = NO_TEXTURE;
    /**
     * Both bitmaps are kept so that onInit can upload any that were set before initialisation.
     */
    private Bitmap mosaicBitmap;
    private Bitmap overlayBitmap;
    private int mosaicTexture = NO_TEXTURE;
    private int overlayTexture = NO_TEXTURE;
    /**
     * Uniform locations; they are valid only after onInit has read them from the compiled program.
     */
    private int nextUniform, sourceUniform, mosaicUniform, overlayUniform;
    private int splitUniform, mixUniform, hasMosaicUniform, hasOverlayUniform, cellUniform;

    public TransitionFilterGroup(List<GPUImageFilter> filters) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.filters = filters;
        // The third argument flips the coordinates vertically; GL needs them in a direct buffer in
        // native byte order.
        float[] flip = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        flipBuffer = ByteBuffer.allocateDirect(flip.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        flipBuffer.put(flip).position(0);
    }

    public void setMixRatio(float mixRatio) {
        this.mixRatio = mixRatio;
    }

    /**
     * Same as selectFilter.
     */
    public void setStartIndex(int index) {
        selectFilter(index);
    }

    /**
     * Shows a single filter: the index is clamped, next equals current, and split = 1 hides next.
     */
    public void selectFilter(int index) {
        current = clamp(index);
        next = current;
        split = 1f;
    }

    /**
     * Called while the pager moves from page position to position + 1; offset is the share of the
     * screen the entering page covers, from the right edge.
     */
    public void scrollFilter(int position, boolean forward, float offset) {
        // position 2 with offset 0.25 gives current 2, next 3 and split 0.75, so filter 2 covers
        // the left 75% and filter 3 the right 25%. On the last page next clamps to the same
        // filter.
        current = clamp(position);
        next = clamp(position + 1);
        split = 1f - offset;
    }

    /**
     * The upload reads the field when the task runs, so the latest bitmap set before the next
     * frame is the one uploaded. A null or recycled bitmap leaves the previous texture in place.
     */
    public void setMosaicBitmap(Bitmap bitmap) {
        mosaicBitmap = bitmap;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                mosaicTexture = upload(mosaicBitmap, mosaicTexture);
            }
        });
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                overlayTexture = upload(overlayBitmap, overlayTexture);
            }
        });
    }

    /**
     * With 5 filters, 7 becomes 4 and -1 becomes 0.
     */
    private int clamp(int index) {
        return Math.max(0, Math.min(filters.size() - 1, index));
    }

    /**
     * Replaces the texture: the old one is deleted before the new one is created, and the returned
     * id must be stored by the caller.
     */
    private static int upload(Bitmap bitmap, int texture) {
        if (bitmap == null || bitmap.isRecycled()) {
            return texture;
        }
        if (texture != NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        // Passing NO_TEXTURE makes loadTexture create a fresh texture; false leaves the bitmap
        // unrecycled.
        return OpenGlUtils.loadTexture(bitmap, NO_TEXTURE, false);
    }

    @Override
    public void onInit() {
        // super.onInit compiles the program, which getProgram and the uniform lookups below depend
        // on.
        super.onInit();
        // Sub-filters already initialised elsewhere are not initialised a second time.
        for (GPUImageFilter filter : filters) {
            if (!filter.isInitialized()) filter.init();
        }
        int program = getProgram();
        nextUniform = GLES20.glGetUniformLocation(program, "nextTexture");
        sourceUniform = GLES20.glGetUniformLocation(program, "sourceTexture");
        mosaicUniform = GLES20.glGetUniformLocation(program, "mosaicTexture");
        overlayUniform = GLES20.glGetUniformLocation(program, "overlayTexture");
        splitUniform = GLES20.glGetUniformLocation(program, "split");
        mixUniform = GLES20.glGetUniformLocation(program, "mixRatio");
        hasMosaicUniform = GLES20.glGetUniformLocation(program, "hasMosaic");
        hasOverlayUniform = GLES20.glGetUniformLocation(program, "hasOverlay");
        cellUniform = GLES20.glGetUniformLocation(program, "cellSize");
        // NO_TEXTURE is passed so that no earlier texture id is deleted here.
        mosaicTexture = upload(mosaicBitmap, NO_TEXTURE);
        overlayTexture = upload(overlayBitmap, NO_TEXTURE);
    }

    @Override
    public void onDestroy() {
        // GL objects owned here are freed first, then the sub-filters, then the base program.
        destroyFrameBuffers();
        GLES20.glDeleteTextures(2, new int[]{mosaicTexture, overlayTexture}, 0);
        mosaicTexture = NO_TEXTURE;
        overlayTexture = NO_TEXTURE;
        for (GPUImageFilter filter : filters) {
            if (filter.isInitialized()) filter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Does nothing when no buffers exist; nulling the arrays makes onDraw skip until new buffers
     * are made.
     */
    private void destroyFrameBuffers() {
        if (frameBuffers != null) {
            GLES20.glDeleteTextures(frameBufferTextures.length, frameBufferTextures, 0);
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
            frameBufferTextures = null;
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // The sub-filters draw into textures of this size, so they get the same output size.
        super.onOutputSizeChanged(width, height);
        for (GPUImageFilter filter : filters) {
            filter.onOutputSizeChanged(width, height);
        }
        // Buffers sized for the previous output are freed before new ones are allocated.
        destroyFrameBuffers();
        frameBuffers = new int[2];
        frameBufferTextures = new int[2];
        for (int i = 0; i < 2; i++) {
            GLES20.glGenFramebuffers(1, frameBuffers, i);
            GLES20.glGenTextures(1, frameBufferTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
            // Allocates empty RGBA storage at the output size; the sub-filter pass fills it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            // Attaching the texture as colour attachment 0 makes drawing into this framebuffer
            // write into the texture.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Queued bitmap uploads run first, so new textures are used in this same frame.
        runPendingOnDrawTasks();
        if (!isInitialized() || frameBuffers == null) {
            return;
        }
        // Both passes run even when current equals next, so frameBufferTextures[1] is always
        // filled.
        int[] passes = {current, next};
        for (int i = 0; i < 2; i++) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            // Each pass starts from opaque black, so no earlier frame shows through.
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            filters.get(passes[i]).onDraw(textureId, cubeBuffer, textureBuffer);
        }
        // Later draws go to framebuffer 0, not to the second offscreen texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        sourceTexture = textureId;
        // The current filter's output becomes inputImageTexture; the base draw calls
        // onDrawArraysPre before drawing.
        super.onDraw(frameBufferTextures[0], cubeBuffer, flipBuffer);
    }

    @Override
    protected void onDrawArraysPre() {
        // Units 3 to 6 stay clear of unit 0, which the base draw uses for inputImageTexture.
        bind(GLES20.GL_TEXTURE3, frameBufferTextures[1], nextUniform, 3);
        bind(GLES20.GL_TEXTURE4, sourceTexture, sourceUniform, 4);
        bind(GLES20.GL_TEXTURE5, mosaicTexture, mosaicUniform, 5);
        bind(GLES20.GL_TEXTURE6, overlayTexture, overlayUniform, 6);
        GLES20.glUniform1f(splitUniform, split);
        GLES20.glUniform1f(mixUniform, mixRatio);
        // A texture id still equal to NO_TEXTURE switches that shader step off.
        GLES20.glUniform1f(hasMosaicUniform, mosaicTexture == NO_TEXTURE ? 0f : 1f);
        GLES20.glUniform1f(hasOverlayUniform, overlayTexture == NO_TEXTURE ? 0f : 1f);
        // The y step is scaled by width/height so cells are square on screen. At 1080×1920 the
        // aspect is 0.5625 and y = 0.0140625; 0.025 × 1080 and 0.0140625 × 1920 are both 27 px.
        float cell = 1f / MOSAIC_CELLS;
        float aspect = getOutputHeight() == 0 ? 1f : (float) getOutputWidth() / getOutputHeight();
        GLES20.glUniform2f(cellUniform, cell, cell * aspect);
    }

    /**
     * The texture unit and the sampler index must refer to the same unit, for example GL_TEXTURE3
     * with 3.
     */
    private static void bind(int unit, int texture, int uniform, int index) {
        GLES20.glActiveTexture(unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(uniform, index);
    }
}
