/*
 * Checks media rules that need no server, calling the app's classes directly on Robolectric
 * shadows. Only the voice-length test registers the instance on the default EventBus; onEvent
 * stores each RecordInfo in posted, and tearDown unregisters after every test. The other tests
 * exercise preview-size choice on shadow camera parameters, filter unpacking by the asset-copy
 * service, a broadcast request's source parameter, the status changes of voice playback, and the
 * WAV header and level of the audio recorder.
 */
package com.pelrotia.bibi.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.LayoutInflater;

import com.alrato.lightroom.filter.FilterPreset;
import com.alrato.lightroom.service.BitmapAssetLoader;
import com.alrato.lightroom.service.CustomFilter;
import com.i.api.model.MediaGroupDraft;
import com.i.api.request.msg.PublishBroadcastRequest;
import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.audio.AudioRecorder;
import com.pelrotia.bibi.CopyAssetsToSDCard;
import com.pelrotia.bibi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.talvetra.model.Message;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The media jobs' rules on Robolectric's shadows: voice length limit, preview-size choice, the
 * shipped LUT filters, and the broadcast source of a recorded video.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /**
     * The last RecordInfo posted on the bus. It stays null until one arrives, which lets
     * assertNull show that nothing was posted.
     */
    RecordInfo posted;

    /**
     * The default EventBus delivers RecordInfo events to this public one-argument onEvent method
     * while the test is registered.
     */
    public void onEvent(RecordInfo info) {
        posted = info;
    }

    @After
    public void tearDown() {
        // Only the voice test registers, so the check skips the unregister for every other test.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private AudioRecorderView recorder(Activity activity) {
        // Inflates the recorder layout without a parent, sets remote id "42" and starts the
        // recording animation before the caller finishes the recording.
        AudioRecorderView view = (AudioRecorderView) LayoutInflater.from(activity)
                .inflate(R.layout.activity_audio_recorder, null).findViewById(R.id.recorder_view);
        view.setRemoteId("42");
        view.showRecordingAnimation();
        return view;
    }

    @Test
    public void voiceUnderTwoSecondsIsRefusedLongerIsPostedForTheChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.setCurrentActivity(activity);
        EventBus.getDefault().register(this);

        AudioRecorderView shortOne = recorder(activity);
        // Moving startTime back 1500 ms makes a 1.5 s recording, which is refused, so nothing is
        // posted. Moving it back 3000 ms makes a 3 s recording, which is posted.
        shortOne.startTime = System.currentTimeMillis() - 1500;
        shortOne.finishRecording();
        assertNull(posted);

        AudioRecorderView longOne = recorder(activity);
        longOne.startTime = System.currentTimeMillis() - 3000;
        longOne.finishRecording();
        assertNotNull(posted);
        // The remote id comes back in the thumb path field; the 3 s recording reports a duration
        // of 30, within 1.
        assertEquals("42", posted.getThumbPath());
        assertTrue(posted.getFilePath().endsWith(".amr"));
        assertEquals(30, posted.getDuration(), 1);
    }

    /**
     * Takes width,height pairs in one flat array and adds each pair to a freshly initialised list
     * of supported preview sizes; an odd-length array would run past its end.
     */
    private Camera.Parameters sizes(int... wh) {
        Camera.Parameters parameters = Camera.open().getParameters();
        ShadowCamera.ShadowParameters shadow = Shadow.extract(parameters);
        shadow.initSupportedPreviewSizes();
        for (int i = 0; i < wh.length; i += 2) shadow.addSupportedPreviewSize(wh[i], wh[i + 1]);
        return parameters;
    }

    @Test
    public void previewSizeIsTheSixteenByNineNearestTo720pElseTheClosestRatio() {
        ActivityCamera camera = new ActivityCamera();
        // Three of these sizes are 16:9, and 1280x720 is the one at 720p. The second set has no
        // 16:9 size: 640x480 and 1280x960 are 1.33 and 720x480 is 1.5, the nearest to 16:9's 1.78,
        // so 720 wide wins.
        Camera.Size size = camera.pickPreviewSize(sizes(640, 480, 1920, 1080, 1280, 720, 960, 540));
        assertEquals(1280, size.width);
        assertEquals(720, size.height);

        size = camera.pickPreviewSize(sizes(640, 480, 720, 480, 1280, 960));
        assertEquals(720, size.width);
    }

    @Test
    public void shippedFiltersUnpackToLookupImages() {
        // The copy service runs first so the filters are unpacked: it must unpack three, and the
        // first one's lookup image must be 512x512.
        Robolectric.buildIntentService(CopyAssetsToSDCard.class).create().handleIntent();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CustomFilter> filters = BitmapAssetLoader.loadFilters(activity);
        assertEquals(3, filters.size());
        Bitmap lut = FilterPreset.loadBitmap(filters.get(0).getAssetPath(), activity);
        assertEquals(512, lut.getWidth());
        assertEquals(512, lut.getHeight());
    }

    @Test
    public void filtersUnpackOnTheNextStartAfterAnUnzipThatDidNotFinish() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String root = BitmapAssetLoader.getRootPath(activity);
        // Leaves a filter directory and a stray "light_room_filters.zip.1" file, as an unzip that
        // did not finish would. The next service run must still unpack all three filters.
        new File(root, BitmapAssetLoader.FILTER_DIR).mkdirs();
        new File(root, "light_room_filters.zip.1").createNewFile();
        Robolectric.buildIntentService(CopyAssetsToSDCard.class).create().handleIntent();
        assertEquals(3, BitmapAssetLoader.loadFilters(activity).size());
    }

    @Test
    public void videoSentToManyCountsAsCameraSource() {
        MediaGroupDraft draft = new MediaGroupDraft();
        draft.setFilePath("/tmp/v.mp4");
        draft.setFrom(ActivityVideoPreview.TYPE_VIDEO);
        // A draft coming from TYPE_VIDEO must send "1" as the request's source parameter.
        assertEquals("1", new PublishBroadcastRequest(draft).getParams().getParamsMap().get("source"));
    }

    @Test
    public void voicePlaybackErrorLeavesTheMessageFailed() {
        String path = "/tmp/voice_error.amr";
        // The media info is 5000 ms long with no prepare delay, and an error is scheduled at 1000
        // ms. Status is 4 right after play and 9 once 2 s of looper time have passed the error.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 0);
        info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        Message message = new Message();
        message.setMsgId("voice-1");
        message.setTempMediaId(path);

        AudioPlayer.play(message);
        assertEquals(4, message.getMediaStatus());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(9, message.getMediaStatus());
    }

    @Test
    public void wavRecordingHeaderCarriesItsLengthAndThePeakGivesDecibels() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each buffer is filled with alternating bytes 0x70 and 0x17, so every
                // little-endian 16-bit sample is 0x1770 (6000); this steady peak is expected to
                // give a level of 20. The 50 ms sleep per read keeps 600 ms of recording small.
                for (int i = 0; i < size; i++) data[offset + i] = (byte) (i % 2 == 0 ? 0x70 : 0x17);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav");
        AudioRecorder recorder = AudioRecorder.createWithAlternateRates();
        recorder.setOutputFile(wav);
        recorder.start();
        Thread.sleep(600);
        assertEquals(20, recorder.getDecibelLevel());
        recorder.cancel();

        // The header is the standard 44-byte WAV header read little-endian: the RIFF size at
        // offset 4 is 36 plus the data size, with 1 channel, 16000 Hz and 16 bits per sample. The
        // data size at offset 40 must equal the bytes after the header. At 32000 bytes per second,
        // 600 ms comes to about 19200 bytes, under the 100000 bound.
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int data = (int) wav.length() - 44;
        assertTrue(data > 0 && data < 100000);
        assertEquals(36 + data, header.getInt(4));
        assertEquals(1, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        assertEquals(16, header.getShort(34));
        assertEquals(data, header.getInt(40));
    }
}
