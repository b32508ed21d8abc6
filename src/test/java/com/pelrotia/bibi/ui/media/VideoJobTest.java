/*
 * Tests the shutter's video recording on the shadow camera, against a test server started once for
 * the class. openCamera grants the camera and audio permissions, registers camera 0 with a 90
 * degree orientation, builds the camera activity and delivers a 720x1280 surface to its preview.
 * holdShutter presses the shutter until recordState is 2 and writes content into the video file.
 * The tests set the recording's length by moving recordStartTime back. They then either release
 * the shutter or wait for the time limit. The main test carries each result intent back by hand,
 * from preview to camera and from camera to chat, and checks the stored message.
 */
package com.pelrotia.bibi.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.i.api.model.AuthorUser;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.talvetra.model.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Holding the shutter records a video; its preview loops it and sends it back to the chat. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {
    /**
     * Shared by every test in the class, set before the first test and stopped after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The camera screen on the shadow camera, with its preview surface delivered. */
    static ActivityCamera openCamera(Intent intent) {
        // Grants the camera and audio permissions, which the camera screen needs before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        final ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class, intent).setup().get();
        StartApp.waitFor("the camera preview", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return camera.cameraPreview != null;
            }
        });
        // The surface callbacks are called directly with a 720x1280 size, which lets the preview
        // start.
        camera.cameraPreview.surfaceCreated(camera.cameraPreview.holder);
        camera.cameraPreview.surfaceChanged(camera.cameraPreview.holder, 0, 720, 1280);
        return camera;
    }

    static void touch(View view, int action) {
        // Sends one event of the given action at (10,10), with down time and event time both now.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /** Holds the shutter until recording starts; the shadow recorder writes nothing, so the file is filled as a device's would be. */
    static void holdShutter(ActivityCamera camera) throws Exception {
        touch(camera.shutterButton, MotionEvent.ACTION_DOWN);
        // Idling the main looper 50 ms past the long-press timeout turns the held touch into a
        // long press, which starts recording (recordState 2).
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        assertEquals(2, camera.recordState);
        // AppRouter skips a navigation within 300 ms of wall time after the last one (the camera's own opening); a held shutter outlasts that.
        Thread.sleep(350);
        FileOutputStream out = new FileOutputStream(camera.videoPath);
        out.write(new byte[4096]);
        out.close();
    }

    @Test
    public void heldShutterRecordsAVideoThatThePreviewLoopsAndSendsToTheChat() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        ActivitySingleChat chat = Peers.open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        StartApp.click(chat, R.id.camera_btn);
        // The chat starts the camera for a result, so its intent is kept to route that result back
        // later.
        Intent toCamera = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityCamera camera = openCamera(toCamera);

        holdShutter(camera);
        // Moving the start back 3000 ms makes the recording about 3 s long. After the release and
        // 350 ms of idling, the camera starts the preview with KEY_VIDEO_LENGTH "3".
        camera.recordStartTime -= 3000;
        touch(camera.shutterButton, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        Intent toPreview = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(ActivityVideoPreview.class.getName(), toPreview.getComponent().getClassName());
        assertEquals("3", toPreview.getData().getQueryParameter("KEY_VIDEO_LENGTH"));

        // The preview is set up and given window focus; its video view must then hold the recorded
        // file's URI in the START state.
        ActivityVideoPreview preview = Robolectric.buildActivity(ActivityVideoPreview.class, toPreview).setup().windowFocusChanged(true).get();
        ShadowVideoView video = shadowOf(preview.videoView);
        assertEquals(Uri.fromFile(new File(camera.videoPath)).toString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Registers 3000 ms of media info for the file so prepare succeeds. The preview's prepared
        // listener is then handed this player and must turn looping on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(camera.videoPath), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(camera.videoPath);
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        preview.findViewById(R.id.send).performClick();
        // The preview's result goes to the camera, which must then finish. The camera's result
        // goes on to the chat, which sends a type 2 message that carries the recorded path and a
        // length of 3.
        shadowOf(camera).receiveResult(toPreview, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue(camera.isFinishing());
        shadowOf(chat).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        final String peer = bob.getId();
        StartApp.waitFor("the video message in the chat", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Message m = DataStore.getInstance().loadLatestMessage(peer, 0);
                return m != null && m.getContentType() == 2;
            }
        });
        Message sent = DataStore.getInstance().loadLatestMessage(peer, 0);
        assertEquals(camera.videoPath, sent.getMediaSourceFile());
        assertEquals(3, sent.getMediaLength());
    }

    @Test
    public void aVideoOfOneSecondOrLessIsDroppedAndTenSecondsEndIt() throws Exception {
        final ActivityCamera camera = openCamera(new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildCameraUrl("42", "0")),
                RuntimeEnvironment.getApplication(), ActivityCamera.class));
        holdShutter(camera);
        // The path is kept before the release, which comes after only the 350 ms hold and about
        // half a second of idling. That is under a second, so recordState returns to 0, the file
        // is deleted and the camera preview comes back.
        String dropped = camera.videoPath;
        touch(camera.shutterButton, MotionEvent.ACTION_UP);
        assertEquals(0, camera.recordState);
        assertFalse(new File(dropped).exists());
        StartApp.waitFor("the camera reopened", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return camera.cameraPreview != null;
            }
        });

        holdShutter(camera);
        // Moving the start back 9000 ms puts the recording near ten seconds. The limit ends it
        // while the test waits, with no release, and the preview starts with a length of 10,
        // within 1.
        camera.recordStartTime -= 9000;
        final Intent[] started = new Intent[1];
        StartApp.waitFor("the recording ended at ten seconds", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (started[0] = shadowOf(camera).getNextStartedActivity()) != null;
            }
        });
        assertEquals(ActivityVideoPreview.class.getName(), started[0].getComponent().getClassName());
        assertEquals(10, Integer.parseInt(started[0].getData().getQueryParameter("KEY_VIDEO_LENGTH")), 1);
    }
}
