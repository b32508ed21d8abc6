/*
 * Runs a full photo path from a chat against a stub server: Ann and Bob register and befriend, and
 * Ann's IM service starts. The chat's camera button starts the camera for a result. A flagged
 * preview frame becomes a saved JPEG handed to the editor, and the album button is checked on the
 * way. Results are passed back by hand from editor to camera to chat. The test ends when Bob
 * receives a message whose media starts with a JPEG marker.
 */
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

import com.i.api.model.AuthorUser;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.album.ActivityAlbum;
import com.pelrotia.bibi.ui.chart.ActivitySingleChat;
import com.talvetra.model.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The camera opened from a chat runs on the shadow camera; a tap marks the next preview frame, which is saved as a
 * JPEG and handed to the photo editor with the chat target; the album button opens the album; the editor's send
 * comes back through the camera to the chat, which sends the picture to the peer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobTest {
    /**
     * One stub server is shared by every test in the class; it starts before the first test and
     * stops after the last.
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

    @Test
    public void photoFromTheChatsCameraGoesThroughTheEditorToThePeer() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        final AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        // Ann's IM service must run for the chat to send; it is destroyed before Bob's copy is
        // checked.
        ServiceController<IMBackgroundService> annDevice = SendToManyTest.device(ann);
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front lets the camera open without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        ActivitySingleChat chat = Peers.open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        StartApp.click(chat, R.id.camera_btn);
        // The camera is started for a result, and that result is later passed back to the chat.
        ShadowActivity.IntentForResult toCamera = shadowOf(chat).getNextStartedActivityForResult();
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class, toCamera.intent).setup().get();
        // Polls for up to 200 rounds of 10 ms, idling the main looper each time, until the preview
        // exists.
        for (int i = 0; i < 200 && camera.cameraPreview == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(camera.cameraPreview);

        // AppRouter skips a navigation within 300 ms of wall time after the last one (the camera's own opening).
        Thread.sleep(350);
        // Setting touchPending marks the next preview frame for capture, as a tap on the preview
        // would.
        camera.touchPending = true;
        // A YUV 4:2:0 frame holds width × height × 3/2 bytes; a 640x480 preview gives 460800
        // bytes.
        camera.cameraPreview.onPreviewFrame(new byte[camera.previewWidth * camera.previewHeight * 3 / 2], camera.camera);
        shadowOf(Looper.getMainLooper()).idle();

        Intent toEditor = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityImagePreview.class.getName(), toEditor.getComponent().getClassName());
        Uri data = toEditor.getData();
        assertEquals(bob.getId(), data.getQueryParameter("KEY_REMOTE_ID"));
        // The editor learns the image came from the camera through the KEY_FROM_PIC_ALBUM
        // parameter.
        assertEquals("KEY_FROM_PIC_CAM", data.getQueryParameter("KEY_FROM_PIC_ALBUM"));
        assertTrue(new File(data.getQueryParameter("KEY_IMAGE_PATH")).length() > 0);

        // This pause spaces the album navigation from the editor navigation just made.
        Thread.sleep(350);
        camera.albumButton.performClick();
        Intent album = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityAlbum.class.getName(), album.getComponent().getClassName());
        assertEquals(bob.getId(), album.getData().getQueryParameter("KEY_REMOTE_ID"));

        // Opens the editor with the same URI the camera sent, so it gets the saved file and Bob's
        // id.
        ActivityImagePreview editor = Peers.open(ActivityImagePreview.class, data.toString());
        StartApp.click(editor, R.id.send);
        assertTrue(editor.isFinishing());
        // Robolectric does not pass results between activities on its own, so the editor's result
        // is handed to the camera by hand.
        shadowOf(camera).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(camera.isFinishing());
        // The chat gets the camera's result, which carries the editor's send on to the chat.
        shadowOf(chat).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Polls the local store until the latest message in Bob's chat has content type 3 and
        // status 3.
        StartApp.waitFor("the picture acknowledged", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Message m = DataStore.getInstance().loadLatestMessage(bob.getId(), 0);
                return m != null && m.getContentType() == 3 && m.getStatus() == 3;
            }
        });
        annDevice.destroy();

        // Fetches the message from Ann as Bob's device received it.
        Message toBob = SendToManyTest.deliveredTo(bob, ann.getId(), 0);
        assertEquals(3, toBob.getContentType());
        InputStream media = new URL(server.apiHost() + "/api/msg/media/" + toBob.getMediaId()).openStream();
        // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so the stored media is a JPEG.
        assertEquals(0xFF, media.read());
        assertEquals(0xD8, media.read());
        media.close();
    }
}
