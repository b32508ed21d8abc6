/*
 * Time-window photo group anchored at a start time. It can also turn EXIF latitude/longitude into
 * a GeoPoint.
 */
package com.pelrotia.bibi.ui.album.base.model;

import android.media.ExifInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class PhotoGroup {

    private List<ImageEntity> photos = new ArrayList<ImageEntity>();
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    private ImageEntity cover;
    private long timeMillis;
    private boolean hasLocation;
    private GeoPoint location;

    public PhotoGroup(long time)
    {
        // dateFormat is static, so each construction resets the shared formatter to UTC for all
        // instances.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeMillis = time;
    }

    public ImageEntity getCover() {
        return cover;
    }

    public void setCover(ImageEntity cover) {
        this.cover = cover;
    }

    public void addPhoto(ImageEntity photo)
    {
        photos.add(photo);
    }

    public static GeoPoint parseLocation (ExifInterface exif)
    {
        float[] latLong = new float[2];
        // When EXIF has no position, getLatLong leaves the zero-filled array as it is, so the
        // result is GeoPoint(0,0).
        exif.getLatLong(latLong);

        return new GeoPoint (latLong[0],latLong[1]);
    }

    public boolean isWithinWindow (long time)
    {
        long timeDiff = time - timeMillis;
        // The check is inclusive in both directions. For a start of 1000, 125164520 is inside and
        // 125164521 is not.
        if (Math.abs(timeDiff) <= 125163520L)
            return true;
        else
            return false;

    }

}
