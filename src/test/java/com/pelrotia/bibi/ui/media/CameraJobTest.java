package com.pelrotia.bibi.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;

import com.pelrotia.bibi.system.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/**
 * The camera opens on the shadow camera; a tap marks the next preview frame, which is saved as a
 * JPEG and handed to the photo editor with the chat target.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraJobTest {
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
    }
}
