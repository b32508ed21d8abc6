package com.pelrotia.bibi.host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Plain stand-in for the platform's media scanner, whose callback Robolectric never calls: each file counts as
 * scanned at once and is reported with its file Uri (there is no media store to give a content Uri).
 */
@Implements(MediaScannerConnection.class)
public class InstantMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback != null) for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
    }
}
