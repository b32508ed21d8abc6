package com.media.core.utils;

import android.graphics.BitmapFactory;

public class ImageSizeUtils {

    /** {width, height} of the image file, read from its header only. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
