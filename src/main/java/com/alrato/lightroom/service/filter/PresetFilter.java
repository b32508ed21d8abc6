/*
 * Last step the chain adds, reading the newest backup written before it and rendering the config's
 * filter list over it in one pass.
 */
package com.alrato.lightroom.service.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.alrato.lightroom.filter.FilterDescriptor;
import com.alrato.lightroom.filter.FilterPreset;
import com.alrato.lightroom.util.BitmapUtils;
import com.alrato.lightroom.service.Document;
import com.alrato.lightroom.service.EditSteps;
import com.media.core.utils.DebugLog;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Applies every descriptor in the config's filter list at once, as a single GPUImage filter group,
 * and saves the result as the preset backup file.
 */
public class PresetFilter implements FilterStep {
    @Override
    public void apply(Document session, Context context, FilterChain next) {
        Bitmap bitmap = BitmapUtils.decodeFileScaled(getPath(session), 2000, false);
        DebugLog.debug(String.valueOf(bitmap.getWidth())+" - "+String.valueOf(bitmap.getHeight()));

        List<FilterDescriptor> list = session.getFilterConfig().getFilters();

        // With no filters, nothing is written and the chain is not continued, so this run leaves
        // no preset backup file of its own.
        if (list == null || list.size() == 0) {
            DebugLog.debug("没有这个滤镜");
        }
        else {
            // One group holds the filters built from the whole list, so a single render applies
            // them all.
            GPUImageFilterGroup gpuImageFilterGroup = new GPUImageFilterGroup(FilterPreset.createFilters(list, context));
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(gpuImageFilterGroup);
            BitmapUtils.saveBitmapToFile(gpuImage.getBitmapWithFilterApplied(bitmap), new File(session.getDirectory() + "/PATH_BACK_PRESET_FILTER_SCREEN_SIZE_IMAGE.BiBi"));

            DebugLog.debug("process completed");
            // Runs the next step only after the file is saved, so a following step can read it.
            if (next.hasNext()) {
                next.nextStep().apply(session, context, next);
            }

        }
    }



    @Override
    public String getPath(Document session) {
		EditSteps steps = session.getSteps();
		// Picks the newest earlier output: with blur and hdr both set the blur backup is read,
		// because tilt-shift already consumed the HDR backup; with neither, the original path is
		// used when the original flag is set, else the screen-size original.
		return steps.blur ? session.getDirectory() + "/PATH_BACK_BLUR_SCREEN_SIZE_IMAGE.BiBi" :
                steps.hdr ? session.getDirectory() + "/PATH_BACK_HDR_SCREEN_SIZE_IMAGE.BiBi" :
                steps.original ? session.getOriginalPath() : session.getOriginalScreenPath();
	}
}
