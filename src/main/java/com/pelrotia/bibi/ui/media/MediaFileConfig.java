/*
 * Holds name parts for saved media: the BIBI_ prefix and the .mp4 and .jpg extensions. TEMP_PATH
 * is built once at class load as the external storage root plus /DCIM/video/Temp.
 */
package com.pelrotia.bibi.ui.media;

import android.os.Environment;

public class MediaFileConfig {
    public static final String PREFIX = "BIBI_";
    public static final String VIDEO_EXT = ".mp4";
    public static final String IMAGE_EXT = ".jpg";
    public static final String DCIM_DIR = "/DCIM";
    public static final String VIDEO_DIR = "/video";
    public static final String TEMP_DIR = "/Temp";
    public static final String TEMP_PATH = Environment.getExternalStorageDirectory().toString() + DCIM_DIR + VIDEO_DIR + TEMP_DIR;
}
