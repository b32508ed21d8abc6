/*
 * Static helpers that decode images from files, resources, byte arrays and content URIs within
 * size limits, reshape bitmaps (scale, center crop, round corners, reflection, circle) and write
 * them out as JPEG or WebP. The bounded decoders first read only the image bounds, pick an integer
 * inSampleSize, decode, and then scale exactly with createBitmap or createScaledBitmap. The
 * file-based ones then pass the result through fixOrientation, which rotates it by the EXIF angle
 * from readExifRotation. loadScaledUri sits on top: it chooses resolver or file decoding and
 * retries with shrinking limits when a decode yields null. Several methods recycle a bitmap passed
 * in once they make a new one (fixOrientation whenever it rotates, resizeToMax and
 * cropCenterSquare when asked), so callers must switch to the returned bitmap.
 */
package com.pelrotia.bibi.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import com.media.core.utils.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds no fields; every method is static and builds its own Options, Matrix, Paint and Canvas on
 * each call.
 */
public class BitmapUtils {

    /**
     * 安全地解码 bitmap.
     *
     * @param pathName 完整文件路径
     */
    public static Bitmap decodeFileSafe(final String pathName) {
        Bitmap b = null;
        try {
            // Catching Throwable also swallows OutOfMemoryError, so an image too large to decode
            // comes back as null just like a missing or unreadable file.
            b = BitmapFactory.decodeFile(pathName);
        } catch (final Throwable ignore) {
        }
        return b;
    }


    /**
     * 加载文件并进行裁剪
     */
    public static Bitmap decodeSampledFile(String path, int desWidth, int desHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // This first pass only fills outWidth and outHeight without allocating pixels. The sample
        // size is then the longer side divided by the target on the same axis, e.g. 4000x3000 with
        // 1000x800 gives 4000/1000 = 4.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize;
        if (width > height) {
            inSampleSize = width / desWidth;
        } else {
            inSampleSize = height / desHeight;
        }
        // Integer division gives 0 when the image is smaller than the target; clamping to 1 means
        // a full-size decode.
        if (inSampleSize < 1) {
            inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        Bitmap image = BitmapFactory.decodeFile(path, options);
        Bitmap bitmap = null;
        if (image != null) {
            width = image.getWidth();
            height = image.getHeight();
            // The image is returned unscaled only when both sides are strictly below the target,
            // and this early return also skips the EXIF rotation.
            if (width < desWidth && height < desHeight) {
                return image;
            }
            // Continuing the example, a decoded 1000x750 with target 1000x800 gives shortEdge =
            // (int)(1000*800/750) = 1066 and longEdge = (int)(1000/1000*750) = 750, so the
            // landscape branch scales by 1.0 on both axes.
            int shortEdge = (int) (width * ((float) desHeight / height));
            int longEdge = (int) ((float) desWidth / width * height);

            Matrix matrix = new Matrix();
            int degree = 0;
            try {
                // If the EXIF block cannot be read, degree stays 0 and no rotation is applied.
                degree = readExifRotation(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The rotation is posted and the scale pre-concatenated, so pixels are scaled in the
            // unrotated frame and then turned; with 90 or 270 the result's width and height are
            // swapped relative to the scale targets.
            matrix.postRotate(degree);
            // Scaled to desWidth x longEdge (landscape) or shortEdge x desHeight, not cut to it.
            if (width > height) {
                matrix.preScale((float) desWidth / width, (float) longEdge / height);
            } else {
                matrix.preScale((float) shortEdge / width, (float) desHeight / height);
            }
            bitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
            // createBitmap can hand back the source itself when the matrix changes nothing, so the
            // source is only recycled when a new bitmap was made.
            if (bitmap != image) {
                image.recycle();
            }
        }

        return bitmap;
    }


    /**
     * 安全地解码 bmp.
     *
     * @param resId   资源
     * @param context 上下文
     */
    public static Bitmap decodeResourceSafe(final int resId, final Context context) {
        Bitmap b = null;
        try {
            // As with decodeFileSafe, any Throwable, including running out of memory, yields null.
            b = BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (final Throwable ignore) {
        }
        return b;
    }


    /**
     * Encode the bitmap as JPEG bytes (quality 100).
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        int options = 100;
        // Quality 100 is the highest JPEG setting; any alpha is lost because JPEG has no alpha
        // channel. The in-memory stream needs no closing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, ostream);
        return ostream.toByteArray();
    }

    /**
     * 安全地解码 bmp.
     *
     * @param data   Bytes.
     * @param offset 偏移.
     * @param length 长度.
     */
    public static Bitmap decodeByteArraySafe(final byte[] data, final int offset, final int length) {
        Bitmap b = null;
        try {
            // offset and length select the slice of data to decode; an exception from bad bounds,
            // a decode error or OutOfMemoryError all yield null.
            b = BitmapFactory.decodeByteArray(data, offset, length);
        } catch (final Throwable ignore) {
        }
        return b;
    }

    /**
     * 按照指定的宽度和高度缩放位图.
     *
     * @param bitmap 要缩放的位图.
     * @param width  指定的宽度.
     * @param height 指定的高度.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final int width, final int height) {
        if (null == bitmap) {
            return null;
        }
        final int bmpWidth = bitmap.getWidth();
        final int bmpHeight = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        // X and Y scale independently, so the result is exactly width x height and the aspect
        // ratio changes when the two ratios differ, e.g. 200x100 to 100x100 halves only the width.
        matrix.postScale(((float) width) / ((float) bmpWidth), ((float) height) / ((float) bmpHeight));
        return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
    }


    /**
     * Drawable转换成Bitmap
     *
     * @param drawable 可以是 BitmapDrawable、NinePatchDrawable等
     * @return Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Any drawable that does not report OPAQUE gets ARGB_8888 so its transparency survives;
        // opaque ones use RGB_565, which halves memory at lower color depth.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without an intrinsic
        // size, and createBitmap throws IllegalArgumentException for non-positive sizes.
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // A drawable draws into its bounds, so they are set to the bitmap's size; the drawable
        // keeps these bounds afterward.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Bitmap转换成Drawable
     */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }


    /**
     * 把位图变为圆角.
     *
     * @param bitmap 要变成圆角的位图.
     * @param pixels 圆角的弧度.
     */
    public static Bitmap roundCorners(final Bitmap bitmap, final float pixels) {
        if (null == bitmap) {
            return null;
        }
        // The output is ARGB_8888 whatever the source's config, so the area outside the rounded
        // shape can be transparent.
        final Bitmap ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(ret);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this opaque color matters; the rounded rectangle it fills becomes the
        // mask.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // shows inside the rounded shape and the corners stay transparent. This is why the mask
        // must be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return ret;
    }

    /**
     * 按照不用圆角值 设置圆角.
     *
     * @param bitmap 要变成圆角的位图.
     * @param lt     左上角圆角大小.
     * @param lb     左下角圆角大小.
     * @param rt     右上角圆角大小.
     * @param rb     右下角圆角大小.
     * @return Bitmap
     */
    public static Bitmap roundCornersPerCorner(final Bitmap bitmap, int lt, int lb, int rt, int rb) {
        if (null == bitmap) {
            return null;
        }
        //四个值都相同直接按统一圆角处理
        if (lt == lb && lt == rb && rb == rt) {
            // The int radius is widened to a float for roundCorners.
            return roundCorners(bitmap, lt);
        }
        final Bitmap ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(ret);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        //设置整个 view 圆角
        int r = Math.max(Math.max(Math.max(lt, lb), rt), rb);
        canvas.drawRoundRect(rectF, r, r, paint);
        //设置四个角的圆角
        RectF rateF1 = new RectF(0, 0, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        RectF rateF2 = new RectF(0, bitmap.getHeight() / 2, bitmap.getWidth() / 2, bitmap.getHeight());
        RectF rateF3 = new RectF(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
        RectF rateF4 = new RectF(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rateF1, lt, lt, paint);
        canvas.drawRoundRect(rateF2, lb, lb, paint);
        canvas.drawRoundRect(rateF3, rt, rt, paint);
        canvas.drawRoundRect(rateF4, rb, rb, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // As in roundCorners, the union of the five shapes is the mask through which the bitmap is
        // drawn.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return ret;
    }

    /**
     * Add reflection images
     *
     * @param bitmap of origin
     * @return bitmap
     */
    public static Bitmap addReflection(Bitmap bitmap) {
        // The bitmap must not be null; there is no check here.
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        //The gap between original image and refl image.
        int gap = 4;

        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);
        // Takes the bottom h/2 rows and flips them with the -1 Y scale, so the row nearest the
        // original's bottom edge comes first; e.g. h=200 takes rows 100..199.
        Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0,
                imageHeight / 2, imageWidth, imageHeight / 2, matrix, false);// 创建倒影图片

        // The result is h + h/2 tall, so a 200x200 image becomes 200x300.
        Bitmap bitmapWithReflection = Bitmap.createBitmap(imageWidth,
                (imageHeight + imageHeight / 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint defaultPaint = new Paint();
        // A default Paint is opaque black, so this fills a 4-pixel black band between the image
        // and the reflection.
        canvas.drawRect(0, imageHeight, imageWidth, imageHeight + gap,
                defaultPaint);

        // The reflection starts at h + gap and is h/2 tall, so its last gap rows fall below the
        // canvas and are not drawn.
        canvas.drawBitmap(reflectionImage, 0, imageHeight + gap, null);

        //Add the gradient in the refl image.
        Paint paint = new Paint();
        // The gradient goes from alpha 0x70 at the original's bottom edge to 0 below the canvas.
        // Under DST_IN, only the gradient's alpha matters: it multiplies the alpha already drawn,
        // which fades both the band and the reflection.
        LinearGradient shader = new LinearGradient(0, bitmap.getHeight(), 0,
                bitmapWithReflection.getHeight() + gap, 0x70ffffff,
                0x00ffffff, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, imageHeight, imageWidth,
                bitmapWithReflection.getHeight() + gap, paint);
        return bitmapWithReflection;
    }


    /**
     * Uri 加载的时候使用，图片等比例缩放至最合适尺寸；出错时返回 null
     */
    public static Bitmap decodeUriScaled(Context context, ContentResolver resolver, Uri uri, int maxW, int maxH) {
        // The stream is opened up to twice, once for bounds and once for pixels, and the finally
        // block closes whichever is still open. Any failure along the way returns null.
        InputStream in = null;
        try {
            Bitmap result = null;
            BitmapFactory.Options o;
            int sample;
            boolean fitsAlready;
            double ssW = 1.0;
            double ssH = 1.0;
            try {
                // Decode image size
                o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                in = resolver.openInputStream(uri);
                BitmapFactory.decodeStream(in, null, o);
                int width_tmp = o.outWidth;
                int height_tmp = o.outHeight;
                in.close();
                in = null;
                // Sizes equal to the limits count as fitting; such images are decoded at full size
                // and returned without rescaling.
                fitsAlready = width_tmp <= maxW && height_tmp <= maxH;
                if (fitsAlready) {
                    o.inJustDecodeBounds = false;
                    o.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    in = resolver.openInputStream(uri);
                } else {
                    // Find the correct scale value.
                    sample = 1;
                    // Finds the smallest integer sample whose subsampled size fits both limits.
                    // This branch only runs when sample 1 does not fit, so the loop stops at 2 or
                    // more; e.g. 4000x3000 into 1000x1000 tries 1, 2 and 3 and stops at 4
                    // (1000x750).
                    while (true) {
                        if ((width_tmp / sample) > maxW || (height_tmp / sample) > maxH) {
                            sample++;
                        } else {
                            break;
                        }
                    }

                    // Decode with inSampleSize
                    sample--;
                    o.inSampleSize = sample;
                    o.inJustDecodeBounds = false;
                    o.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    o.inPurgeable = true;
                    in = resolver.openInputStream(uri);
                }
            } catch (Throwable e) {
                // An unopenable uri or a failed bounds read ends here; the finally block still
                // closes any open stream.
                return null;
            }
            if (fitsAlready) {
                // 尺寸已合适，直接解码返回，不再缩放
                try {
                    result = BitmapFactory.decodeStream(in, null, o);
                } catch (Throwable e) {
                    return null;
                }
                try {
                    in.close();
                } catch (Throwable ignore) {
                }
                return result;
            }
            try {
                result = BitmapFactory.decodeStream(in, null, o);
                if (result == null) {
                    return null;
                }
                int width = result.getWidth();
                int height = result.getHeight();
                // The larger ratio marks the tighter limit: that side is pinned to its limit and
                // the other side follows the aspect ratio. Example: decoded 2000x1500 into
                // 1000x1000 gives ssW 2.0 and ssH 1.5, so the else branch pins the width and
                // yields 1000x750.
                ssW = (double) width / maxW;
                ssH = (double) height / maxH;
                int scaledWidth;
                int scaledHeight;
                if ((ssW < ssH)) {
                    double newH = maxH;
                    double newW = ((newH / height) * width);
                    scaledWidth = Math.round((float) newW);
                    scaledHeight = Math.round((float) newH);
                } else {
                    double newW = maxW;
                    double newH = ((newW / width) * height);
                    scaledWidth = Math.round((float) newW);
                    scaledHeight = Math.round((float) newH);
                }
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(result, scaledWidth, scaledHeight, true);
                result.recycle();

                result = scaledBitmap;
            } catch (Throwable e) {
                return null;
            }
            return result;
        } finally {
            // closeQuietly accepts null, which is the state after the bounds pass has closed its
            // stream or when opening failed.
            closeQuietly(in);
        }
    }

    /**
     * 压缩文件并保存到新文件中
     */
    public static File compressToTempFile(File oldFile) {
        Bitmap bitmap = null;
        FileOutputStream newFile = null;
        File temp = null;
        BitmapFactory.Options opts = null;
        try {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(oldFile.getPath(), opts);
            bitmap = BitmapFactory.decodeFile(oldFile.getPath());
            // Produces a 150x150 center crop and recycles the full decode. A failed decode passes
            // null through, the compress call then throws, and the catch below handles it.
            bitmap = cropCenterSquare(bitmap, 150f, true);

            // The output sits beside the source, named after it with a trailing underscore;
            // FileOutputStream overwrites any existing file of that name.
            temp = new File(oldFile.getParent(), oldFile.getName() + "_");
            newFile = new FileOutputStream(temp);
            // Always JPEG at quality 85, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, newFile);
            bitmap.recycle();
            bitmap = null;
            closeQuietly(newFile);
        } catch (Throwable e) {
            // On any error the partly written file is deleted and null is returned, so a non-null
            // result is a completely written file.
            e.printStackTrace();
            closeQuietly(newFile);
            if (temp != null) {
                temp.delete();
            }
            temp = null;
        }
        return temp;
    }


    /**
     * 解码路径，并返回适合的大小
     */
    public static Bitmap decodeFileScaled(String path,int imgWidth, int imgHeight) {
        // Only wraps the path in a File; sampling, scaling and EXIF rotation all come from
        // decodeFileSampled.
        return decodeFileSampled(new File(path), imgWidth, imgHeight);
    }

    /**
     * 按照给定的最长边等比例缩放图片。
     *
     * @param bitmap       原始图片的元素
     * @param maxLine      缩放后最长边的长度
     * @param recycleOld   是否回收老的bitmap
     * @return 缩放后的图片元素
     */
    public static Bitmap resizeToMax(Bitmap bitmap, int maxLine, boolean recycleOld) {

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        int newWidth = 0;
        int newHeight = 0;
        // Rescales so the longer side equals maxLine, shrinking or enlarging. Example: 800x600
        // with maxLine 400 gives a ratio of 1.333 and 400x(int)(400/1.333) = 400x300. If the
        // longer side already equals maxLine, the same instance comes back and is not recycled.
        int edge = oldWidth > oldHeight ? oldWidth : oldHeight;
        if (edge != maxLine) {// 最长边与目标不同时才缩放
            float oldRatio = (float) oldWidth / (float) oldHeight;
            if (oldWidth >= oldHeight) {// 宽度是长边
                newWidth = maxLine;
                // Truncation can leave the short side one pixel under the exact value.
                newHeight = (int) (maxLine / oldRatio);
            } else {
                newHeight = maxLine;
                newWidth = (int) (maxLine * oldRatio);
            }
            float scaleX = (float) newWidth / (float) oldWidth;
            float scaleY = (float) newHeight / (float) oldHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
            // Recycling only happens on this scaled path; with recycleOld true the caller must
            // stop using the bitmap it passed in.
            if (bitmap != null && recycleOld) {
                bitmap.recycle();
                bitmap = null;
            }
            bitmap = resized;
        }
        return bitmap;
    }

    /**
     * 截取一张图片的中间正方形图片，可能需要对图片进行放大或缩小。
     *
     * @param bitmap     原始的bitmap
     * @param side       希望获得的正方形的边长
     * @param recycleOld 是否回收原始的Bitmap
     * @return 截取后的正方形的bitmap，如果bitmap为null，则返回值也为null。
     */
    public static Bitmap cropCenterSquare(Bitmap bitmap, float side, boolean recycleOld) {
        if (bitmap != null) {
            int w = bitmap.getWidth(); // 得到图片的宽，高
            int h = bitmap.getHeight();
            // Takes the centered square of the shorter side and scales it by side/shortSide.
            // Example: 300x200 with side 150 crops x 50..250 at full height and scales by 0.75 to
            // 150x150.
            int sideLength = w > h ? h : w;

            Matrix m = new Matrix();
            m.setScale(side / sideLength, side / sideLength);
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, (w - sideLength) / 2, (h - sideLength) / 2, sideLength, sideLength, m, true);
            // createBitmap can return the source itself when the crop covers the whole image at
            // scale 1, and this test keeps that case from recycling the bitmap being returned.
            if (bitmap2.hashCode() != bitmap.hashCode()
                    && recycleOld) {
                bitmap.recycle();
                bitmap = null;
            }
            return bitmap2;
        }
        return null;
    }

    /**
     * Returns an imgWidth-square ARGB_8888 bitmap holding a filled, antialiased circle that
     * touches all four edges; everything outside the circle is transparent.
     */
    public static Bitmap createCircle(int imgWidth, int color) {
        Bitmap output = Bitmap.createBitmap(imgWidth, imgWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawCircle(imgWidth / 2f, imgWidth / 2f, imgWidth / 2f, paint);
        return output;
    }


    /**
     * Check whether the image need to compress.
     *
     * @param file the original file.
     * @return {@code true} the file need to be compress.
     */
    public static boolean isOversized(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Each side is compared with both limits, so the result is true when either side exceeds
        // the smaller of width and height; e.g. 1500x1000 against 1080x1920 is true because 1500 >
        // 1080.
        return (options.outHeight > width
                || options.outHeight > height
                || options.outWidth > width || options.outWidth > height);
    }

    /**
     * Decode the image scaled down and with its orientation fixed.
     *
     * @param src the original file.
     * @return bitmap of the file.
     */
    public static Bitmap decodeScaledFile(File src, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        float scaleLevel = 1;
        int expectHeight = options.outHeight;
        int expectWidth = options.outWidth;
        // expectHeight becomes the longer side and expectWidth the shorter, so height limits the
        // long side and width limits the short side in either orientation.
        if (options.outWidth > options.outHeight) {
            expectHeight = options.outWidth;
            expectWidth = options.outHeight;
        }
        // Example: 4000x3000 with width 1080 and height 1920 has a long side 4000 >= 1920, giving
        // scaleLevel ≈ 2.083 and a target of 1920x1440. A long side exactly equal to height gives
        // a scale of 1.
        if (expectHeight >= height) {
            scaleLevel = (float) expectHeight / (float) height;
        } else if (expectWidth > width) {
            scaleLevel = (float) expectWidth / (float) width;
        }
        int mWidth = (int) (options.outWidth / scaleLevel);
        int mHeight = (int) (options.outHeight / scaleLevel);
        Bitmap bitmap;
        // Subsampling is only used above 2. The cast truncates, so 2.083 decodes with inSampleSize
        // 2 before the exact scale below; at 2 or less the full image is decoded.
        if (scaleLevel > 2.0f) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = (int) scaleLevel;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
        } else {
            bitmap = BitmapFactory.decodeFile(src.getAbsolutePath());
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap bitmapResult = Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, true);
        // createScaledBitmap may return its input when the size already matches, and that case
        // must not be recycled.
        if (!bitmap.equals(bitmapResult) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (bitmapResult == null || bitmapResult.isRecycled()) {
            bitmapResult = BitmapFactory.decodeFile(src.getAbsolutePath());
        }
        // Rotation comes after scaling, so the limits apply to the stored, unrotated dimensions.
        bitmapResult = fixOrientation(bitmapResult, src);
        return bitmapResult;
    }

    /**
     * 压缩当前图片到webp格式
     *
     * @param source
     * @param destination
     */
    public static void compressFileToWebp(File source, final File destination, final int width, final int height) {
        // If decoding yields null, compress throws NullPointerException inside the try and it is
        // logged; by then the destination file has already been opened for writing.
        Bitmap bitmap = decodeScaledFile(source, width, height);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destination);
            // WebP at quality 80.
            bitmap.compress(Bitmap.CompressFormat.WEBP, 80, outputStream);
        } catch (FileNotFoundException e) {
            DebugLog.logException(e);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    DebugLog.logException(e);
                }
            }
        }
    }

    /**
     * 将bitmap保存为webp格式
     *
     * @param source
     * @param destination
     * @param width
     * @param height
     */
    public static void saveBitmapAsWebp(Bitmap source, final File destination, final int width, final int height) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destination);
            // Written at the bitmap's current size and quality 100; the bitmap is neither scaled
            // nor recycled here.
            source.compress(Bitmap.CompressFormat.WEBP, 100, outputStream);
        } catch (FileNotFoundException e) {
            DebugLog.logException(e);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    DebugLog.logException(e);
                }
            }
        }
    }

    /**
     * 加载文件，同时进行缩放
     *
     * @param file      要载入的文件
     * @param desWidth  要设置的宽
     * @param desHeight 要设置的高
     */
    public static Bitmap decodeFileSampled(File file, int desWidth, int desHeight) {
        Bitmap bitmap = null;
        int inSampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Finds the smallest integer sample that fits both limits; an image that already fits
        // never enters the loop and is decoded at full size below. Example: 4000x3000 into
        // 1000x1000 stops at 4, which is then stepped back to 3.
        while (options.outWidth / inSampleSize > desWidth || options.outHeight / inSampleSize > desHeight) {
            inSampleSize++;
        }
        if (inSampleSize > 1) {
            inSampleSize--;
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null)
                return null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // shortEdge is the width when the height is pinned to desHeight, and longEdge is the
            // height when the width is pinned to desWidth.
            int shortEdge = Math.round((float) ((double) desHeight / height * width));
            int longEdge = Math.round((float) ((double) desWidth / width * height));
            Bitmap smallBmp;
            // The larger ratio decides which side is pinned; e.g. decoded 2000x1500 into 1000x1000
            // gives 2.0 against 1.5, so the else branch yields 1000x750.
            if ((double) width / desWidth < (double) height / desHeight) {
                smallBmp = Bitmap.createScaledBitmap(bitmap, shortEdge, desHeight, true);
            } else {
                smallBmp = Bitmap.createScaledBitmap(bitmap, desWidth, longEdge, true);
            }
            bitmap.recycle();
            bitmap = smallBmp;
            // Only requests a collection once the larger decode has been recycled.
            System.gc();
        } else {
            // An image that fits is not scaled, so it can be smaller than both limits.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        // For a 90 or 270 degree image, the rotation after scaling swaps width and height relative
        // to the limits.
        bitmap = fixOrientation(bitmap, file);
        return bitmap;
    }


    /**
     * Fix the orientation of exported pictures.
     *
     * @param bitmap the bitmap of the image.
     * @param src    file to save the image.
     * @return bitmap of the image.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, File src) {
        if (bitmap == null) return null;
        try {
            int rotation = readExifRotation(src.getAbsolutePath());
            // Only a nonzero angle makes a new bitmap, and then the input is recycled, so callers
            // must use the returned one; an unreadable EXIF block leaves the input unchanged.
            if (rotation != 0) {
                Matrix m = new Matrix();
                m.postRotate(rotation);
                Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                bitmap.recycle();
                return bm;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static int readExifRotation(String path) throws IOException {
        final ExifInterface exif = new ExifInterface(path);
        // We only recognize a subset of orientation tag values
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            // Mirrored and transposed orientation values, and a missing tag, all fall to the
            // default and give 0.
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    public static Bitmap loadScaledUri(Uri bimapUri, Context context, int maxW, int maxH) {
        Bitmap result = null;
        if (!bimapUri.getPath().startsWith("file://")) {
            if (!new File(bimapUri.getPath()).exists()) {
                result = decodeUriScaled(context, context.getContentResolver(), bimapUri, maxW, maxH);
                if (result != null) {
                    return result;
                }
            } else {
                result = decodeFileSampled(new File(bimapUri.getPath()), maxW, maxH);
                if (result != null) {
                    return result;
                }
            }
        } else {
            result = decodeFileSampled(new File(bimapUri.getPath()), maxW, maxH);
            if (result != null) {
                return result;
            }
        }

        // After a null decode, both limits shrink by 200, floored at 480, and the call repeats
        // while the area is above 480x480. Example: 1080x1920 goes to 880x1720, 680x1520, 480x1320
        // and on down to 480x480; if that attempt fails too, null is returned because 480*480 is
        // not greater.
        if (maxW * maxH > 480 * 480) {
            maxW -= 200;
            maxH -= 200;
            if (maxW < 480) {
                maxW = 480;
            }
            if (maxH < 480) {
                maxH = 480;
            }
            // Requests a collection so that memory from the failed attempt can be reclaimed before
            // the smaller retry.
            System.gc();
            return loadScaledUri(bimapUri, context, maxW, maxH);
        }
        return null;
    }

    /**
     * @return byte count allocated to bitmap
     */
    public static int byteCount(Bitmap bitmap) {
        // Before KitKat the byte count is the row stride times the height, e.g. 100x100 ARGB_8888
        // gives 400 * 100 = 40000. From KitKat on, getAllocationByteCount can be larger when a
        // bigger buffer is being reused.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        } else {
            return bitmap.getAllocationByteCount();
        }
    }

    /**
     * Check whether the source file is webp.
     *
     * @param filePath
     */
    public static boolean isWebp(final String filePath) {
        // The type comes from the decoder's bounds pass, not from the file extension; a file the
        // decoder cannot read gives a null type, so the result is false.
        return "image/webp".equalsIgnoreCase(readMimeType(filePath));
    }

    private static String readMimeType(final String filePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        return opt.outMimeType;
    }


    /**
     * Only IOException is swallowed; null is accepted so callers can pass streams that were never
     * opened.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }
}
