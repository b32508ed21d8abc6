/*
 * Builds file paths under per-kind subfolders of the app's external files directory, or internal
 * storage when that is absent. New files are named from a prefix plus the current millisecond
 * time, while temp and voice paths use fixed names, so each call returns the same file. It also
 * works out the camera display rotation, and it downsizes and uprights saved photos before writing
 * them back.
 */
package com.pelrotia.bibi.ui.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the media screens write their files, and the camera's display helpers.
 */
public class MediaPaths {
    private static final int MAX_IMAGE_SIDE = 1280;

    private static String dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and files then go
        // to internal storage.
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, name);
        // The mkdirs result is ignored, because an existing folder also returns false. The
        // trailing slash lets callers append a bare file name.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Two calls in the same millisecond give the same name, so two quick getPhotoPath calls can
     * return one path.
     */
    private static String stamp() {
        return MediaFileConfig.PREFIX + System.currentTimeMillis();
    }

    public static String getPhotoPath(Context context) {
        return dir(context, "image") + stamp() + MediaFileConfig.IMAGE_EXT;
    }

    public static String newImagePath(Context context) {
        return dir(context, "image") + stamp() + "_edit" + MediaFileConfig.IMAGE_EXT;
    }

    public static String newPhotoPath(Context context) {
        return getPhotoPath(context);
    }

    public static String getVideoPath(Context context) {
        return dir(context, "video") + stamp() + MediaFileConfig.VIDEO_EXT;
    }

    public static String getAudioFilePath(Context context) {
        return dir(context, "audio") + stamp() + ".amr";
    }

    public static String getAudioTestPath(Context context) {
        return dir(context, "temp") + "audio_test.amr";
    }

    public static String getTempRecordPath(Context context) {
        return dir(context, "temp") + "record_test.amr";
    }

    public static String getCheckFilePath(Context context) {
        return dir(context, "temp") + "check_test.amr";
    }

    public static String getVoiceRecordPath(Context context) {
        return dir(context, "voice") + "voice_setting.wav";
    }

    public static String getRecordFilePath(Context context) {
        return dir(context, "voice") + "voice_login.wav";
    }

    /**
     * Copy of the camera's list, so callers may sort it.
     */
    public static List<Camera.Size> getSupportedPreviewSizes(Camera.Parameters parameters) {
        return new ArrayList<Camera.Size>(parameters.getSupportedPreviewSizes());
    }

    /**
     * Degrees to pass to Camera.setDisplayOrientation for the activity's current rotation.
     */
    public static int getDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // A negative id falls back to camera 0.
        Camera.getCameraInfo(cameraId < 0 ? 0 : cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // The front camera image is mirrored, so the two angles are added and then inverted. For
        // example, orientation 270 with rotation 90 gives (360 - 0) % 360 = 0. For a back camera,
        // orientation 90 with rotation 0 gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Scales a photo down to at most MAX_IMAGE_SIDE, turns it upright by its EXIF orientation and
     * writes it as JPEG to target (which may be the source).
     */
    public static void processImage(File source, File target) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            // A file that cannot be decoded leaves target unwritten.
            if (bitmap == null) return;
            int orientation = new ExifInterface(source.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped; mirrored EXIF orientations give 0 and are
            // written as decoded.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degrees);
                // For 90 and 270 the new bitmap has width and height swapped. Filtering smooths
                // the rotated pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Decoding is complete before this stream opens and truncates the file, so target may
            // be the source path. Bitmap.compress writes no EXIF, so the rewritten file has no
            // orientation tag.
            FileOutputStream out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.close();
        } catch (Exception e) {
            // Any failure is only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
