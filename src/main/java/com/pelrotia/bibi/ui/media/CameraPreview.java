/*
 * Shows the live camera preview on a surface and captures a still from it. Construction configures
 * the camera and queues frame buffers, and the surface callbacks then attach the display, start
 * preview and finally release the camera. Each frame reaches onPreviewFrame, which either returns
 * the buffer to the queue or, when a tap has set touchPending, stops preview and hands that frame
 * to PictureSaveTask on the UI thread. All camera state lives on the owning ActivityCamera, which
 * this view reads and changes directly.
 */
package com.pelrotia.bibi.ui.media;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.media.core.utils.DebugLog;
import com.i.core.utils.animation.AnimationUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CameraPreview extends SurfaceView implements
        Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Number of frame buffers queued with the camera, so frames can keep arriving while one is
     * being handled.
     */
    private static final int BUFFER_COUNT = 3;

    final ActivityCamera camera;
    SurfaceHolder holder;
    Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);

    public CameraPreview(ActivityCamera camera, Context context) {
        super(context);
        this.camera = camera;
        // Cached on the activity, where focusAt later reads it to check which focus modes are
        // supported.
        camera.cameraParameters = camera.camera.getParameters();
        camera.cameraParameters.setPictureFormat(ImageFormat.JPEG);
        holder = getHolder();
        holder.addCallback(this);
        camera.configureCamera();
        // Runs last, so the buffer size uses the preview dimensions as they stand after
        // configureCamera.
        prepareCallbackBuffers();
    }

    /**
     * Re-registers this view as the buffered frame callback and queues BUFFER_COUNT buffers of one
     * frame each. The size is pixels times bits per pixel over 8; for 640 by 480 at 12 bits per
     * pixel that is 307200 * 12 / 8 = 460800 bytes. With no queued buffer, frames are dropped.
     */
    public void prepareCallbackBuffers() {
        camera.camera.setPreviewCallbackWithBuffer(null);
        camera.camera.setPreviewCallbackWithBuffer(this);
        int previewFormat = camera.camera.getParameters().getPreviewFormat();
        int sizeInPixels = camera.previewWidth * camera.previewHeight;
        int bufferSize = sizeInPixels * ImageFormat.getBitsPerPixel(previewFormat) / 8;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            byte[] buffer = new byte[bufferSize];
            camera.camera.addCallbackBuffer(buffer);
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Preview is stopped before the display is attached; if attaching fails, the frame
            // callback is removed so no frames arrive for a preview that cannot be shown.
            stopPreview();
            camera.camera.setPreviewDisplay(holder);
        } catch (IOException exception) {
            camera.camera.setPreviewCallbackWithBuffer(null);
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Restarts the preview for the new surface, stopping a running one first.
        if (camera.previewing) {
            stopPreview();
        }
        startPreview();
        camera.cameraReady = false;
        // touchEnabled makes the shutter button get enabled only on the first surface change.
        if (!camera.touchEnabled) {
            camera.shutterButton.setEnabled(true);
            camera.touchEnabled = true;
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera and nulls the reference so startPreview and stopPreview skip it; a
        // RuntimeException, such as one from an already null camera, is swallowed.
        try {
            this.holder.removeCallback(this);
            camera.camera.setPreviewCallbackWithBuffer(null);
            camera.camera.release();
            camera.camera = null;
        } catch (RuntimeException e) {
            // Nothing to do
        }
    }

    public void startPreview() {
        // With no camera, preview is not started and the previewing flag stays unchanged.
        if (!camera.previewing) {
            if (camera.camera != null) {
                camera.previewing = true;
                camera.camera.startPreview();
            }
        }
    }

    public void stopPreview() {
        if (camera.previewing) {
            if (camera.camera != null) {
                camera.previewing = false;
                camera.camera.stopPreview();
            }
        }
    }

    public void onPreviewFrame(byte[] data, Camera previewCamera) {

        DebugLog.debug("-------onPreviewFrame--------");
        // When a tap has set touchPending, the frame in hand becomes the photo.
        if (camera.touchPending) {
            DebugLog.debug("--------take photo-------");
            camera.recordStartTime = System.currentTimeMillis();
            stopPreview();
            camera.flashOn = false;
            camera.runOnUiThread(new PictureSaveTask(this, data));
            // The flag is cleared so only one frame is captured per tap, and the buffer goes back
            // to the camera in both branches.
            camera.touchPending = false;
            camera.camera.addCallbackBuffer(data);
        } else {
            camera.camera.addCallbackBuffer(data);
        }
    }

    public Camera.Size getPreviewSize() {
        Camera.Parameters parameters = camera.camera.getParameters();
        return camera.pickPreviewSize(parameters);
    }

    private int clamp(int x, final int min, final int max) {
        // Limits x to the range min..max; for example clamp(1200, -1000, 1000) gives 1000 and
        // clamp(-5, -1000, 1000) gives -5.
        final int newX = (x > max) ? max : ((x < min) ? min : x);
        return newX;
    }

    // Maps a touch point to the camera's -1000..1000 area coordinates
    private Rect calculateFocusArea(float x, float y, float factor) {
        // The side is 200 area units times factor. Touching the centre of the view gives centerX =
        // centerY = 0 and a rect from -100 to 100. At the right edge centerX = 1000, left = 900
        // and right is clamped to 1000, so the rect shrinks to 100 wide; at the left edge left
        // clamps to -1000 and right = -800, keeping the full width.
        final int length = Float.valueOf(200 * factor).intValue();
        int centerX = (int) (x / this.getWidth() * 2000 - 1000);
        int centerY = (int) (y / this.getHeight() * 2000 - 1000);
        int left = clamp(centerX - length / 2, -1000, 1000);
        int right = clamp(left + length, -1000, 1000);
        int top = clamp(centerY - length / 2, -1000, 1000);
        int bottom = clamp(length + top, -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    protected void focusAt(final MotionEvent event) {
        // Autofocus is preferred over fixed focus; with neither supported the tap does nothing,
        // not even showing the indicator.
        String mode;
        if (camera.supportsAutoFocus(camera.cameraParameters)) {
            mode = Camera.Parameters.FOCUS_MODE_AUTO;
        } else if (camera.supportsFixedFocus(camera.cameraParameters)) {
            mode = Camera.Parameters.FOCUS_MODE_FIXED;
        } else {
            return;
        }
        // filterButton serves as the focus indicator, centred on the tap before its animation
        // runs.
        camera.filterButton.setX(event.getX() - camera.filterButton.getWidth() / 2);
        camera.filterButton.setY(event.getY() - camera.filterButton.getHeight() / 2);
        camera.filterButton.setVisibility(View.VISIBLE);
        AnimationUtil.focusView(camera.filterButton);
        if (camera.camera != null) {
            // Cancel possible previous pending requests
            camera.camera.cancelAutoFocus();

            Rect focusRect = calculateFocusArea(event.getX(), event.getY(), 1f);
            // Metering uses a square 1.5 times larger, 300 units a side against 200 for focus.
            Rect meteringRect = calculateFocusArea(event.getX(), event.getY(),
                    1.5f);
            Camera.Parameters parameters = camera.camera.getParameters();
            parameters.setFocusMode(mode);
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>(1);
            List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>(1);
            focusAreas.add(new Camera.Area(focusRect, 1000));
            meteringAreas.add(new Camera.Area(meteringRect, 1000));
            // Focus areas are set only for the back camera and only if it supports any, while
            // metering areas need only device support; both use the maximum weight of 1000.
            if (camera.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                    && parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(focusAreas);
            }

            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(meteringAreas);
            }
            camera.camera.setParameters(parameters);
            // The result arrives in AutoFocusListener.
            camera.camera.autoFocus(autoFocusCallback);
        }
    }
}
