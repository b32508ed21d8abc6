/*
 * Rewrites image URLs to ask for a resized square of the given size. toCroppedUrl and
 * toSuffixedUrl run the same checks and differ only in the suffix format they append.
 */
package com.i.api.util;

public class ImageUrlUtils {

    private static final String IMAGE_HOST = "image.example";
    /**
     * URLs on this host are moved to IMAGE_HOST before the suffix is added, since only IMAGE_HOST
     * URLs get one.
     */
    private static final String OSS_HOST = "bucket.oss.example";
    private static final String CROP_SUFFIX_FORMAT = "@%dh_%dw_1e_1c_1l_100Q";
    private static final String SUFFIX_FORMAT = "@%dh_%dw_1e_1l_100Q";

    public static String toCroppedUrl(String url, int size) {
        // Null becomes an empty string, and values not starting with "http" (which covers both
        // http and https) are returned unchanged.
        if (url == null) {
            return "";
        }
        if (!url.startsWith("http")) {
            return url;
        }
        // already carries a size suffix
        if (url.contains("w_1e_")) {
            // Both suffix formats contain this marker, so running either method on its own output
            // returns that output unchanged.
            return url;
        }
        if (url.contains(IMAGE_HOST)) {
            return url + String.format(CROP_SUFFIX_FORMAT, size, size);
        }
        if (url.contains(OSS_HOST)) {
            return url.replace(OSS_HOST, IMAGE_HOST) + String.format(CROP_SUFFIX_FORMAT, size, size);
        }
        // URLs on any other host are returned unchanged.
        return url;
    }

    public static String toSuffixedUrl(String url, int size) {
        if (url == null) {
            return "";
        }
        if (!url.startsWith("http")) {
            return url;
        }
        // already carries a size suffix
        if (url.contains("w_1e_")) {
            return url;
        }
        if (url.contains(IMAGE_HOST)) {
            return url + String.format(SUFFIX_FORMAT, size, size);
        }
        if (url.contains(OSS_HOST)) {
            return url.replace(OSS_HOST, IMAGE_HOST) + String.format(SUFFIX_FORMAT, size, size);
        }
        return url;
    }
}
