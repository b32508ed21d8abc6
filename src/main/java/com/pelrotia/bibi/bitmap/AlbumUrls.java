/*
 * Builds album image URLs under the API host, sharded by the first four characters of the id; for
 * example, buildAlbumUrl("abcd9", 3) gives host + "album/ab/cd/abcd9_l.jpg".
 */
package com.pelrotia.bibi.bitmap;

import com.pelrotia.bibi.AppConfig;

public class AlbumUrls {
    private static final String albumBase = AppConfig.getApiHost();

    public static String buildAlbumUrl(String url, int type) {
        String sizeStr = "";
        switch (type) {
            case 1:
                sizeStr = "_s";
                break;
            case 2:
                sizeStr = "_s";
                break;
            case 3:
                sizeStr = "_l";
                break;
            default:
                break;
        }

        // An id shorter than four characters throws StringIndexOutOfBoundsException here.
        String path1 = url.substring(0, 2);
        String path2 = url.substring(2, 4);

        return albumBase + "album/" + path1 + "/" + path2 + "/" + url + sizeStr + ".jpg";
    }
}
