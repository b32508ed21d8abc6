package com.alrato.lightroom.service;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the LUT filters that CopyAssetsToSDCard unpacked into <root>/light_room_filters.
 */
public class BitmapAssetLoader {
    public static final String FILTER_DIR = "light_room_filters";

    /**
     * The app's private data directory, root of the unpacked assets.
     */
    public static String getRootPath(Context context) {
        return context.getFilesDir().getParent();
    }

    /**
     * One filter per PNG in the filter folder, in file-name order; empty while nothing is unpacked.
     */
    public static List<CustomFilter> loadFilters(Context context) {
        List<CustomFilter> filters = new ArrayList<CustomFilter>();
        File[] files = new File(getRootPath(context), FILTER_DIR).listFiles();
        if (files == null) {
            return filters;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".png")) {
                CustomFilter filter = new CustomFilter(context);
                filter.setAssetPath(file.getAbsolutePath());
                filters.add(filter);
            }
        }
        return filters;
    }
}
