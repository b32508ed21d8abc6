/*
 * Reports whether microphone and camera permissions are granted, querying the application
 * context's PackageManager on each call. It only reads grant state and never requests a
 * permission.
 */
package com.pelrotia.bibi.system;

import android.Manifest;
import android.content.pm.PackageManager;

import com.pelrotia.bibi.BApplication;

/**
 * Checks the grants of the fixed package name "com.pelrotia.bibi", not the package of the running
 * context.
 */
public class PermissionChecker {

    public static final int CODE_AUDIO = 1;
    public static final int CODE_CAMERA = 2;
    public static final int CODE_ALL = 3;

    /**
     * Nothing is cached, so each call reflects the grants at that moment.
     */
    public static boolean hasPermissions() {
        boolean hasAudio;
        boolean hasCamera;

        PackageManager packageManager = BApplication.getAppContext().getPackageManager();

        hasAudio = (packageManager.checkPermission(Manifest.permission.RECORD_AUDIO, "com.pelrotia.bibi")
                == PackageManager.PERMISSION_GRANTED);

        hasCamera = (packageManager.checkPermission(Manifest.permission.CAMERA, "com.pelrotia.bibi")
                == PackageManager.PERMISSION_GRANTED);

        // True only when both are granted, so a missing camera grant gives false even while
        // recording is allowed; hasRecordPermission checks only the microphone.
        return hasAudio && hasCamera;
    }

    public static boolean hasRecordPermission() {
        return BApplication.getAppContext().getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO,
                "com.pelrotia.bibi") == PackageManager.PERMISSION_GRANTED;
    }
}
