package com.pelrotia.bibi.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;

import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.album.ActivityAlbum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.OutputStream;

/**
 * The camera opens on the shadow camera; a tap marks the next preview frame, which is saved as a
 * JPEG and handed to the photo editor with the chat target; the album button opens the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraJobTest.JpegYuvImage.class)
public class CameraJobTest {
    /** Robolectric has no YUV-to-JPEG encoder: this one writes a frame-sized JPEG. */
    @Implements(YuvImage.class)
    public static class JpegYuvImage {
        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
            return Bitmap.createBitmap(rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    @Test
    public void photoFromThePreviewFrameOpensTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildCameraUrl("42", "0")), app, ActivityCamera.class);
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class, intent).setup().get();
        for (int i = 0; i < 200 && camera.cameraPreview == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(camera.cameraPreview);

        camera.touchPending = true;
        camera.cameraPreview.onPreviewFrame(new byte[camera.previewWidth * camera.previewHeight * 3 / 2], camera.camera);
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityImagePreview.class.getName(), editor.getComponent().getClassName());
        Uri data = editor.getData();
        assertEquals("42", data.getQueryParameter("KEY_REMOTE_ID"));
        assertEquals("KEY_FROM_PIC_CAM", data.getQueryParameter("KEY_FROM_PIC_ALBUM"));
        assertTrue(new File(data.getQueryParameter("KEY_IMAGE_PATH")).length() > 0);

        Thread.sleep(350);
        camera.albumButton.performClick();
        Intent album = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityAlbum.class.getName(), album.getComponent().getClassName());
        assertEquals("42", album.getData().getQueryParameter("KEY_REMOTE_ID"));
    }
}
