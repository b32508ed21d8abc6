/*
 * Static helpers for Android bitmaps: saving as JPEG, decoding files or resources to a bounded or
 * exact size, rotating, limiting dimensions, resolving a media Uri to a path, and copying a View's
 * drawing cache. The file decoders follow one pattern. A bounds-only decode reads the dimensions,
 * a sample size is derived from them, a full decode follows, and a filtered resize gives the final
 * size. Decode failures mostly come back as null, and calls that need no work return the input
 * bitmap itself.
 */
package com.alrato.lightroom.util;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.Rotation;

public class BitmapUtils {

    /**
     * Writes a JPEG at quality 80. A null file or an I/O error is only logged, so the caller gets
     * no sign that saving failed.
     */
    public static void saveBitmapToFile(Bitmap bitmap, File pictureFile) {

        if (pictureFile == null) {
            Log.d("BitmapUtil",
                    "Error creating media file, check storage permissions: ");
            return;
        }

        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("BitmapUtil", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("BitmapUtil", "Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Fits the longer side to factorSide. For example, 4000x3000 with factorSide 1000 gives scale
     * 4.0, a decode with inSampleSize 4, then a resize to 1000x750. If the shorter side is already
     * below factorSide, scale stays 1 and the size is kept, as for 800x2000 with 1000.
     */
    public static Bitmap decodeFileScaled(String pathName, int factorSide, boolean forceFit) {

        float scale = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;

        if (Math.min(imgHeight, imgWidth) < factorSide) {
            //limit image size if too small
            scale = 1;
        } else {
            scale = (float) Math.max(imgWidth, imgHeight) / (float) factorSide;
        }

        if (scale < 0 && forceFit == false) {
            return BitmapFactory.decodeFile(pathName);
        } else {
            // The cast truncates, so 3.0 and 3.7 both request 3, and BitmapFactory rounds a sample
            // size down to a power of two. The decoded bitmap can therefore be larger than the
            // target.
            options.inSampleSize = (int) scale;
            options.inJustDecodeBounds = false;
            Bitmap scaledBitmap = BitmapFactory.decodeFile(pathName, options);

            if (scaledBitmap == null) {
                return null;
            }

            // The final size comes from the original dimensions divided by scale, not from the
            // decoded bitmap, so it does not depend on the sample size the decoder actually used.
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, (int) (imgWidth / scale), (int) (imgHeight / scale), true);
            return scaledBitmap;
        }
    }

    public static Bitmap decodeFileRotatedScaled(String pathName, int rotation, int titleWidth, int titleHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // These are ceiling ratios of source to tile, so 4000x3000 into 1000x1000 gives 4 and 3.
        // Only when both exceed 1 is the larger one used. An image that fits the tile on either
        // axis is decoded at full size.
        int widthRatio = (int) Math.ceil((float) options.outWidth / (float) titleWidth);
        int heightRatio = (int) Math.ceil((float) options.outHeight / (float) titleHeight);

        // If both of the ratios are greater than 1,
        // one of the sides of the image is greater than the screen
        if (widthRatio > 1 && heightRatio > 1) {
            if (widthRatio > heightRatio) {
                options.inSampleSize = widthRatio;
            } else {
                options.inSampleSize = heightRatio;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(pathName, options);

        if (scaledBitmap == null) {
            return null;
        } else if (rotation > 0) {
            //rotate image:
            Matrix matrix = new Matrix();
            // After the full decode, outWidth and outHeight hold the decoded size, so these
            // factors map it onto the tile before rotating: 1000x750 gives 1.0 and 1.333. A 90 or
            // 270 rotation then swaps the output's width and height.
            float scaleX = (float) titleWidth / options.outWidth;
            float scaleY = (float) titleHeight / options.outHeight;
            matrix.setScale(scaleX, scaleY);
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } else {
            // Without rotation the result is stretched to exactly titleWidth by titleHeight, and
            // the aspect ratio is not kept.
            return Bitmap.createScaledBitmap(scaledBitmap, titleWidth, titleHeight, true);
        }
    }

    /**
     * Each axis shrinks by its own integer ceiling ratio, so the aspect ratio can change: 1000x500
     * into 400x400 gives ratios 3 and 2 and about 333x250. A side already within its limit has
     * ratio 1 and keeps its length.
     */
    public static Bitmap scaleBitmapDown(Bitmap bitmap, int maxWidth, int maxHeight) {

        int widthRatio = (int) Math.ceil((float) bitmap.getWidth() / (float) maxWidth);
        int heightRatio = (int) Math.ceil((float) bitmap.getHeight() / (float) maxHeight);

        //Create a matrix for the scaling and add the scaling data
        Matrix matrix = new Matrix();
        matrix.setScale(1f / widthRatio, 1f / heightRatio);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return scaledBitmap;

    }

    public static Bitmap limitBitmapSize(Bitmap bitmap, int sideMaxLength) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // A uniform scale makes the longer side equal sideMaxLength: 3000x2000 with 1500 gives 0.5
        // and 1500x1000. A bitmap at or under the limit is returned as the same instance.
        if (Math.max(width, height) > sideMaxLength) {
            float scale = (float) sideMaxLength / Math.max(width, height);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Uses the same sampling rule as decodeFileRotatedScaled, but always stretches the result to
     * the exact requested size.
     */
    public static Bitmap decodeFileToSize(String pathName, int titleWidth, int titleHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        int widthRatio = (int) Math.ceil((float) options.outWidth / (float) titleWidth);
        int heightRatio = (int) Math.ceil((float) options.outHeight / (float) titleHeight);

        // If both of the ratios are greater than 1,
        // one of the sides of the image is greater than the screen
        if (widthRatio > 1 && heightRatio > 1) {
            if (widthRatio > heightRatio) {
                options.inSampleSize = widthRatio;
            } else {
                options.inSampleSize = heightRatio;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(pathName, options);

        if (scaledBitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(scaledBitmap, titleWidth, titleHeight, true);
    }

    public static Bitmap decodeResourceToSize(Resources resources, int resource, int titleWidth, int titleHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        int widthRatio = (int) Math.ceil((float) options.outWidth / (float) titleWidth);
        int heightRatio = (int) Math.ceil((float) options.outHeight / (float) titleHeight);

        // If both of the ratios are greater than 1,
        // one of the sides of the image is greater than the screen
        if (widthRatio > 1 && heightRatio > 1) {
            if (widthRatio > heightRatio) {
                options.inSampleSize = widthRatio;
            } else {
                options.inSampleSize = heightRatio;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeResource(resources, resource);

        if (scaledBitmap == null) {
            return null;
        }
        // The resource is stretched to exactly titleWidth by titleHeight, whatever its own aspect
        // ratio.
        return Bitmap.createScaledBitmap(scaledBitmap, titleWidth, titleHeight, true);
    }



    /**
     * Reads the DATA column of the first row the resolver returns for the Uri, and closes the
     * cursor before returning. getColumnIndexOrThrow throws IllegalArgumentException if that
     * column is absent.
     */
    public static String getPathFromUri(Uri uri, Activity activity) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;

    }

    public static int[] getImageSize(String imagePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // No pixels are loaded. A file that cannot be read leaves a non-positive width or height
        // and gives an empty array, so callers must check the length before indexing.
        return options.outWidth > 0 && options.outHeight > 0
                ? new int[] { options.outWidth, options.outHeight } : new int[] {};
    }


    public static float getScaleRatio(Bitmap b, int position) {
        return b.getWidth() / position;
    }

    /**
     * ROTATION_90, ROTATION_180 and ROTATION_270 map to those angles in degrees. NORMAL and any
     * other value return the input bitmap unchanged.
     */
    public static Bitmap rotateByOrientation(Bitmap bitmap, Rotation orientation) {
        switch (orientation) {
        case ROTATION_90:
            bitmap = rotateBitmap(bitmap, 90);
            break;
        case ROTATION_180:
            bitmap = rotateBitmap(bitmap, 180);
            break;
        case ROTATION_270:
            bitmap = rotateBitmap(bitmap, 270);
            break;
        default:
            break;
        }
        return bitmap;
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        // A null source or zero angle returns the same object. Otherwise a new bitmap is created,
        // with width and height swapped for 90 or 270 degrees.
        if(source == null || angle == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * Copies the view's drawing cache onto a new ARGB_8888 bitmap of the view's measured size,
     * with bitmap filtering. Any exception makes the method return null, for example a zero
     * measured width or height, which createBitmap rejects.
     */
    public static Bitmap captureView(View view) {

        Bitmap bitmap = null;
        Bitmap originCache = null;
        try {
            view.buildDrawingCache();
            originCache = view.getDrawingCache();

            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view
                            .getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint bitmapPaint = new Paint();
            bitmapPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.drawBitmap(originCache, 0, 0, bitmapPaint);
        }
        catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    }
