package com.media.core.utils;

import android.content.Context;

import java.io.File;

/**
 * Sets the directories the static utilities work in; built once at application start.
 */
public class UtilsInitializer {

    public UtilsInitializer(Context context) {
        FileUtils.rootDir = FileUtils.getStorageDir(context);
        File cache = context.getExternalCacheDir();
        FileUtils.cacheDir = (cache != null ? cache : context.getCacheDir()).getAbsolutePath();
    }
}
