/*
 * Shows video through a VideoRenderer that applies a GPUImage emboss filter, on an OpenGL ES 2
 * surface with an RGBA8888 buffer, 16-bit depth, and continuous redraw. Settings made on the
 * caller's thread (scale mode, video size, encoder) are stored in package-visible fields, and
 * tasks queued with queueEvent apply them on the GL thread. Playback runs through a RenderHandler.
 * startRenderThread creates it lazily, onPause releases it but keeps the handle, and
 * surfaceDestroyed releases it, clears it and releases the renderer.
 */
package com.pelrotia.bibi.ui.media.video.glview;

import com.pelrotia.bibi.R;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.pelrotia.bibi.ui.media.video.encoder.VideoEncoder;

import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;

public final class VideoPlayerGLView extends GLSurfaceView {
    private static final boolean DEBUG = false;
    private static final String TAG = "CameraGLView";

    /**
     * Static, so every instance shares the one URI that setVideoFile last set.
     */
    static Uri videoUri;
    /**
     * Stays null until startRenderThread runs, and goes back to null in surfaceDestroyed, so a
     * later onResume can build a new one.
     */
    RenderHandler renderThread= null;
    final VideoRenderer renderer;
    private boolean wasResumed;

    private int rotation;
    int videoWidth, videoHeight;

    private Context context;
    int scaleMode = 0;


    public VideoPlayerGLView(final Context context) {
        this(context, null, 0);
    }

    public VideoPlayerGLView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerGLView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs);
        renderer = new VideoRenderer(this, new GPUImageEmbossFilter());

        // GLSurfaceView requires these EGL settings before setRenderer, and setRenderMode only
        // after it, so this order must be kept.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }



    public void setVideoFile(Context context, String imagePathName) {
        // the path argument is ignored; a bundled resource is always used
        videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/R.raw.media_video");
    }

    public void startPlayback(){
        // Without a render thread there is no player, so the call does nothing.
        if (renderThread != null){
            renderThread.player.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new render thread is made only when the flag is set and no thread exists, so a resume
        // after a pause reuses the one onPause kept.
        if (wasResumed) {
            if (renderThread == null) {
                startRenderThread(getWidth(), getHeight());
            }
        }
    }

    @Override
    public void onPause() {
        if (renderThread != null){
            renderThread.release(false);
        }
        super.onPause();
    }



    public void setScaleMode(final int mode) {
        // Nothing is queued when the mode is unchanged. ScaleModeTask reads scaleMode later, on
        // the GL thread.
        if (scaleMode != mode) {
            scaleMode = mode;
            queueEvent(new ScaleModeTask(this));
        }
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setVideoSize(final int width, final int height) {
        // Rotations of 0 or 180 keep the size. A rotation of 90 turns 1920x1080 into a videoWidth
        // of 1080 and a videoHeight of 1920.
        if ((rotation % 180) == 0) {
            videoWidth = width;
            videoHeight = height;
        } else {
            videoWidth = height;
            videoHeight = width;
        }
        queueEvent(new VideoSizeTask(this));
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public SurfaceTexture getSurfaceTexture() {
        return renderer != null ? renderer.surfaceTexture : null;
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The thread and the renderer are released before super tears down the GL surface, and the
        // handle is cleared so onResume can start over.
        if (renderThread != null){
            renderThread.release(true);
        }
        renderThread = null;
        wasResumed = false;
        renderer.release();
        super.surfaceDestroyed(holder);
    }


    public void setVideoEncoder(final VideoEncoder encoder) {
        // The encoder is handed to the renderer on the GL thread, after any events queued before
        // it.
        queueEvent(new VideoEncoderTask(this, encoder));
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_THREE = 3;


    // the requested size is ignored; the render thread always gets 1280x720
    final synchronized void startRenderThread(final int width, final int height) {
        // Synchronized with a null check, so calls that race still create only one thread. The
        // handler is taken from the thread after it starts.
        if (renderThread == null){
            final RenderThread thread = new RenderThread(this);
            thread.start();
            renderThread = thread.getHandler();
        }
        renderThread.resize(1280, 720);
    }
}
