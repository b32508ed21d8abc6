package com.alrato.lightroom.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A lookup-table filter whose LUT image lies at assetPath (a file unpacked from the filter assets).
 */
public class FilterPreset {
    protected final Context context;
    private String assetPath;

    public FilterPreset(Context context) {
        this.context = context;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    /**
     * The LUT bitmap, or null when the file is missing or unreadable.
     */
    public static Bitmap loadBitmap(String assetPath, Context context) {
        if (assetPath == null) {
            return null;
        }
        return BitmapFactory.decodeFile(assetPath);
    }
}
