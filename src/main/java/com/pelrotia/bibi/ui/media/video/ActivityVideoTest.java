/*
 * Plays a bundled raw video through a VideoRenderer onto a SurfaceView with a switchable filter
 * group. onCreate prepares the renderer, builds a four-slot SwitchFilterGroup from the loaded
 * filters and registers the activity as the surface callback. surfaceCreated hands the view to the
 * renderer and starts playback, which routes MediaPlayer output into a Surface made from the
 * renderer's SurfaceTexture. onStop releases the player, the surface and the renderer, and
 * surfaceCreated rebuilds the renderer when it has been released.
 */
package com.pelrotia.bibi.ui.media.video;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrato.lightroom.filter.FilterParser;
import com.alrato.lightroom.filter.SwitchFilterGroup;
import com.alrato.lightroom.render.VideoRenderer;
import com.alrato.lightroom.service.FilterItem;
import com.alrato.lightroom.service.FilterService;
import com.i.core.utils.LogUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity2;
import com.pelrotia.bibi.ui.media.video.recorder.RecorderListener;
import com.pelrotia.bibi.ui.media.video.recorder.VideoRecorder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.Rotation;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ActivityVideoTest extends BaseActivity2 implements SurfaceHolder.Callback{

    @Bind(R.id.surfaceView)
    SurfaceView playerGLView;

    @OnClick(R.id.click_text)
    public void click(){
        LogUtils.log("what a fuck");
    }

    VideoRenderer renderer;
    SwitchFilterGroup filterGroup;

    MediaPlayer mediaPlayer;
    MediaPlayer backupPlayer;
    Surface surface;
    private List<FilterItem> clips;
    private VideoRecorder recorder;

    @OnClick(R.id.startRecord)
    public void startRecord() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_test);
        ButterKnife.bind(this);

        playerGLView = (SurfaceView) findViewById(R.id.surfaceView);
        // The callback is registered in onCreate so that it is in place before the surface is
        // created and surfaceCreated can start playback.
        playerGLView.getHolder().addCallback(this);
        renderer = new VideoRenderer();
        renderer.prepare((Object)null);
        // buildFilterGroup reads clips, so the list has to be loaded before the next line.
        if (clips == null) {
            clips = FilterService.loadFilters(this);
        }
        filterGroup = buildFilterGroup();
        filterGroup.setCurrentIndex(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void startPlayback() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // An android.resource URI of the form package/resource-id, which MediaPlayer resolves to
        // the raw video.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.media_video;
        try {
            mediaPlayer.setDataSource(this, Uri.parse(path));
            // The renderer's SurfaceTexture must already exist here, which is why prepare runs in
            // both onCreate and surfaceCreated before playback starts.
            surface = new Surface(renderer.getSurfaceTexture());
            mediaPlayer.setSurface(surface);
            renderer.setRotation(Rotation.NORMAL, false, false);
            // Output and input sizes are fixed at 720x1280, whatever the size of the view.
            renderer.setOutputSize(720, 1280);
            renderer.setInputSize(720, 1280);
            renderer.start();
            renderer.setFilterIndex(0);
            renderer.setFilter(filterGroup);
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
            // prepareAsync returns at once; the prepared event later goes to
            // VideoPreparedListener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private final RecorderListener listener = new VideoTestRecorderListener(this);

    /**
     * Indexes at or past the end of the loaded list get a plain GPUImageFilter; for example, with
     * two clips, index 2 falls back. Other indexes parse the clip's config into a filter group.
     */
    private GPUImageFilter createFilter(int index){
        GPUImageFilter aoFilter;
        if (index >= clips.size()) {
            aoFilter = new GPUImageFilter();
         }else {
            FilterItem clip = clips.get(index);
            clip.getConfig();
            aoFilter = new GPUImageFilterGroup(FilterParser.parse(clip.getConfig(), this));
        }
        return aoFilter;
    }

    private SwitchFilterGroup buildFilterGroup() {
        List<GPUImageFilter> filters = new ArrayList<>();
        // Slot 0 always holds the plain filter, and slots 1 to 3 come from clips 0 to 2, so slot i
        // uses clip i-1.
        filters.add(new GPUImageFilter());
        filters.add(createFilter(0));
        filters.add(createFilter(1));
        filters.add(createFilter(2));
        SwitchFilterGroup filterGroup = new SwitchFilterGroup(filters);
        filterGroup.setProgress(0.5f);
        filterGroup.setNextIndex(1);
        return filterGroup;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // onStop nulls the renderer, so when the surface is created again the renderer is rebuilt
        // and prepared here before use.
        if (renderer == null) {
            renderer = new VideoRenderer();
            renderer.prepare((Object)null);
        }
        renderer.setSurfaceView(playerGLView);
        // The filterGroup built in onCreate survives onStop and is set on the new renderer inside
        // startPlayback.
        startPlayback();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    private void releaseRecorder(){
        if (recorder != null){
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is released first, so it stops writing into the surface; then the surface
        // goes, and then the renderer that supplied its SurfaceTexture.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is normally already null after onStop; this releases it if onStop did not run
        // or playback restarted.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
