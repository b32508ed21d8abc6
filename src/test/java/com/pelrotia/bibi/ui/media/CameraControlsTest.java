/*
 * Checks the camera screen's controls in one pass on a shadow camera. It checks the first-use tip
 * and the control images, then the flash behaviour during a photo. It then checks the switch to
 * the front camera and the saved camera choice. Last, it checks that holding the shutter records
 * the tip as shown. The steps share one activity, so each step depends on the state the one before
 * it left.
 */
package com.pelrotia.bibi.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** The camera's first-use tip, flash (torch while a photo is taken) and front/back switch. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {
    @Test
    public void firstUseTipFlashAndCameraSwitch() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera id 1 as front-facing so the switch button has a second camera to open;
        // the wait after the switch checks for this same id.
        ShadowCamera.addCameraInfo(1, front);
        final ActivityCamera camera = VideoJobTest.openCamera(new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildCameraUrl("42", "0")),
                RuntimeEnvironment.getApplication(), ActivityCamera.class));
        // On first use, the tip overlay must be visible as soon as the activity opens.
        assertEquals(View.VISIBLE, camera.tipsLayout.getVisibility());
        // Each control needs a drawable wider than 8 pixels, so a missing or blank image fails the
        // test.
        for (ImageView button : new ImageView[]{camera.shutterButton, camera.recordButton, camera.switchCameraButton, camera.retakeButton})
            assertTrue(button.getDrawable().getIntrinsicWidth() > 8);
        // Each image-only control shows its own word: the switch is 翻转, not the shutter's 拍摄.
        Set<Drawable.ConstantState> words = new HashSet<Drawable.ConstantState>();
        for (ImageView button : new ImageView[]{camera.shutterButton, camera.recordButton, camera.switchCameraButton, camera.retakeButton, camera.albumButton})
            words.add(button.getDrawable().getConstantState());
        // The set drops duplicate constant states, so five entries means no two of the five
        // buttons share a drawable.
        assertEquals(5, words.size());
        assertSame(camera.getResources().getDrawable(R.drawable.camera_switch).getConstantState(), camera.switchCameraButton.getDrawable().getConstantState());

        Camera.Parameters parameters = camera.camera.getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(parameters)).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.camera.setParameters(parameters);
        camera.recordButton.performClick();
        assertEquals(1f, camera.recordButton.getAlpha(), 0);
        // Pressing and releasing the shutter must turn the torch on at once, before the photo
        // completes.
        VideoJobTest.touch(camera.shutterButton, MotionEvent.ACTION_DOWN);
        VideoJobTest.touch(camera.shutterButton, MotionEvent.ACTION_UP);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.camera.getParameters().getFlashMode());
        // The album stays disabled while the photo is in progress.
        assertFalse(camera.albumButton.isEnabled());
        // Polls until the torch is back off and the album is enabled again, which both happen only
        // after the photo finishes.
        StartApp.waitFor("the torch off after the photo", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Camera.Parameters.FLASH_MODE_OFF.equals(camera.camera.getParameters().getFlashMode()) && camera.albumButton.isEnabled();
            }
        });

        camera.switchCameraButton.performClick();
        StartApp.waitFor("the front camera's preview, its hint unselected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowCamera.getLastOpenedCameraId() == 1 && !camera.hintImage.isSelected();
            }
        });
        // The -1 default tells an unsaved choice apart from a saved one; the saved value 1 matches
        // the front camera's id.
        assertEquals(1, SettingsManager.getInstance().globalSettings.getInt("KEY_CAMERA_POSITION", -1));

        // Gives the preview a 720x1280 surface size before the shutter is held.
        camera.cameraPreview.surfaceChanged(camera.cameraPreview.holder, 0, 720, 1280);
        VideoJobTest.holdShutter(camera);
        // The false default means the test fails if holding the shutter did not store the flag.
        assertTrue(SettingsManager.getInstance().getAccountSettings().getBoolean("TIPS_SHOW_CAMERA_BTN", false));
    }
}
