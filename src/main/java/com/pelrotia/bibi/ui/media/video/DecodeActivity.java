/*
 * Sets up a full-screen SurfaceView in a layout built in code, and prepares a SwitchFilterGroup
 * from the loaded filters. Its first and second bitmaps are decoded from the lookup drawable. The
 * filter list follows the same scheme as the video test activity: slot 0 is a plain filter and
 * slots 1 to 3 come from the first three loaded filters. The switch group and a chain of emboss
 * filters are local to onCreate.
 */
package com.pelrotia.bibi.ui.media.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alrato.lightroom.filter.FilterParser;
import com.alrato.lightroom.filter.SwitchFilterGroup;
import com.alrato.lightroom.filter.util.BitmapUtils;
import com.alrato.lightroom.service.FilterItem;
import com.alrato.lightroom.service.FilterService;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.media.video.recorder.RecorderListener;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;

public class DecodeActivity extends Activity{

    /**
     * These paths under the public Downloads directory are resolved once, when the class is
     * loaded.
     */
    private static final String VIDEO_PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/AVRecSample/video.mp4";
    private static final String PROCESSED_VIDEO_PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ "/AVRecSample/video2_process.mp4";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);

        surfaceView = new SurfaceView(this);
        surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(surfaceView);

        // clips is null on a fresh instance, so the list is loaded here before buildFilterGroup
        // reads it.
        if (clips == null) {
            clips = FilterService.loadFilters(this);
        }

        SwitchFilterGroup filterGroup = buildFilterGroup();
        filterGroup.setCurrentIndex(1);

        // decodeSampledBitmap is asked for a size of about 720x1280 from the drawable resource.
        Bitmap lookupBitmap = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.lightroom_lookup, 720, 1280);
        Bitmap edgeBitmap = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.lightroom_lookup, 720, 1280);
        filterGroup.setFirstBitmap(lookupBitmap);
        filterGroup.setSecondBitmap(edgeBitmap);

        GPUImageFilterGroup filter = new GPUImageFilterGroup();
        // GPUImageFilterGroup applies its filters in sequence, so this chains ten emboss passes.
        for (int i = 0; i < 10; i++) {
            GPUImageEmbossFilter filter1 = new GPUImageEmbossFilter();
            filter.addFilter(filter1);
        }

    }

    SurfaceView surfaceView;

    private List<FilterItem> clips;

    private final RecorderListener listener = new DecodeRecorderListener(this);

    /**
     * As in the video test, indexes at or past the end of the loaded list get a plain
     * GPUImageFilter instead of a parsed one.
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

    /**
     * Slot 1, which onCreate passes to setCurrentIndex, holds the filter from the first loaded
     * clip, or a plain filter when the list is empty.
     */
    private SwitchFilterGroup buildFilterGroup() {
        List<GPUImageFilter> filters = new ArrayList<>();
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
    protected void onDestroy() {
        super.onDestroy();
    }

}
