/*
 * Second possible step, run after the HDR backup when that is enabled and before the preset step.
 * It builds two images from one input path: a full decode that gets filtered and a blurred copy
 * used as the filter's blur layer. It continues the chain only when the tiltShift descriptor loads
 * into the expected filter class.
 */
package com.alrato.lightroom.service.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.alrato.lightroom.filter.BlurHelper;
import com.alrato.lightroom.filter.FilterDescriptor;
import com.alrato.lightroom.filter.FilterPreset;
import com.alrato.lightroom.util.BitmapUtils;
import com.alrato.lightroom.filter.util.ImageWriter;
import com.alrato.lightroom.service.Document;
import com.media.core.utils.DebugLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Chain step that blurs its input and gives the blurred bitmap to the "tiltShift" GPU filter as
 * its blur layer, then renders that filter over the full input into the blur backup file that the
 * preset step reads, and runs the next step.
 */
public class TiltShiftFilter implements FilterStep {
    @Override
    public void apply(Document session, Context context, FilterChain filterChain) {
        Bitmap src = BitmapUtils.decodeFileScaled(getPath(session), 2000, false);

        Bitmap blured = null;
        // With the original flag set, the blur source is a second decode of the same file bounded
        // by 1000 and 500 and recycled once blurred; otherwise src itself is blurred and stays in
        // use as the render input.
        if (session.getSteps().original) {
            Bitmap bitmap = BitmapUtils.decodeFileToSize(getPath(session), 1000, 500);
            blured = BlurHelper.blur(context, bitmap, 10);
            bitmap.recycle();


        }else{
            blured = BlurHelper.blur(context, src, 10);
        }

        ImageWriter.saveBitmapToFile(blured,new File(session.getDirectory() + "/test_blur.Weico"));

        // The descriptor comes from the config's preset filter map under the key tiltShift; if it
        // is absent, builds no filter, or builds a filter of another class, nothing is saved and
        // the chain stops here.
        FilterDescriptor descriptor = (FilterDescriptor) session.getFilterConfig().getPresetFilters().get("tiltShift");

        if (descriptor == null) {
            DebugLog.debug("没有这个滤镜");
        }
        else {
            List<GPUImageFilter> filters = loadFilters(context, descriptor);
            if(filters == null || filters.size() == 0){
                DebugLog.debug("反解失败");
            }else{
                DebugLog.debug("filters.size() "+filters.size());
                // Only the first built filter is used; any others are ignored.
                GPUImageFilter filter = filters.get(0);
                if (!(filter instanceof com.alrato.lightroom.filter.TiltShiftFilter)) {
                    DebugLog.debug("类型错误");
                }else{
                    com.alrato.lightroom.filter.TiltShiftFilter tsf = (com.alrato.lightroom.filter.TiltShiftFilter) filter;
                    tsf.setBitmap(blured);


                    GPUImage gpuImage = new GPUImage(context);
                    gpuImage.setImage(src);
                    gpuImage.setFilter(tsf);
                    ImageWriter.saveBitmapToFile(gpuImage.getBitmapWithFilterApplied(src), new File(session.getDirectory() + "/PATH_BACK_BLUR_SCREEN_SIZE_IMAGE.BiBi"));

                    DebugLog.debug("process completed");
                    if (filterChain.hasNext()) {
                        filterChain.nextStep().apply(session, context, filterChain);
                    }

                }
            }


        }

    }

    /**
     * 还原滤镜参数
     */
    private List<GPUImageFilter> loadFilters(final Context context, FilterDescriptor filterDescriptor) {
        // The label is cleared only while createFilters runs and put back afterwards, so the
        // descriptor stored in the config keeps its label.
        String label = filterDescriptor.getLabel();
        filterDescriptor.setLabel(null);
        List<GPUImageFilter> filters = FilterPreset.createFilters(Arrays.asList(filterDescriptor), context);
        filterDescriptor.setLabel(label);
        return filters;
    }

    @Override
    public String getPath(Document session) {
        // Reads the HDR backup when HDR ran first, else the original or screen-size original
        // according to the original flag.
        return session.getSteps().hdr?session.getDirectory() + "/PATH_BACK_HDR_SCREEN_SIZE_IMAGE.BiBi":session.getSteps().original?session.getOriginalPath():session.getOriginalScreenPath();
    }
}
