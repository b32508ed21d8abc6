/*
 * Represents one photo-editing document: a working folder of derived image files, plus the filter
 * settings and edit flags, all serialized together into document.data. The constructor creates the
 * folder inside the storage dir's light_room folder. saveSizedImages then writes screen-size and
 * thumbnail copies, and saveOriginalImage writes a full-size copy, rotated by the EXIF data that
 * the uncropped branch of saveSizedImages loads. buildFilterList turns FilterConfig into GPUImage
 * filters, and applyFilters runs them over the image that getImagePath picks. Path getters only
 * build names; whether a file exists depends on which save method has run.
 */
package com.alrato.lightroom.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.alrato.lightroom.filter.FilterDescriptor;
import com.alrato.lightroom.filter.FilterPreset;
import com.alrato.lightroom.filter.TexturedFilterChain;
import com.alrato.lightroom.util.BitmapUtils;
import com.media.core.utils.FileUtils;
import com.alrato.lightroom.util.StringUtils;
import com.media.core.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * 一个文档对象！
 */
public class Document implements Serializable {
    /**
     * Kept fixed so that document.data files written earlier still deserialize; changing it makes
     * those files unreadable by Java serialization.
     */
    public static final long serialVersionUID = 8953832831202944606L;

    /**
     * Screen bounds last passed to saveSizedImages; saveProcessedScreenImage later derives the
     * thumbnail size from width.
     */
    public int width = 0;
    public int height = 0;

    /**
     * Transient, so it is null after a document is read back from disk until the uncropped branch
     * of saveSizedImages reloads it; while it is null, getRotation and saveOriginalImage use 0
     * degrees.
     */
    private transient ExifInterface exif = null;

    private boolean enabled = true;

    private FilterConfig filterConfig;

    private EditSteps steps;

    private String directory;

    private String sourcePath;

    private String presetName;

    private EditState editState;


    /**
     * Example: a date of 1000 ms gives the folder light_room/document1000 under the storage dir,
     * which places it inside the manager's root folder where listDocuments scans. Config and edit
     * flags start empty.
     */
    public Document(Context context, Date date, String path) {
        this.directory = FileUtils.getStorageDir(context) + "light_room/document" + date.getTime();
        FileUtils.makeDirs(directory);
        sourcePath = path;
        filterConfig = new FilterConfig(sourcePath);
        steps = new EditSteps();
    }

    /**
     * Returns null when no tilt-shift preset is set; otherwise builds only that one filter from
     * its descriptor.
     */
    public static GPUImageFilter createTiltShiftFilter(Document document, Context context) {
        FilterDescriptor descriptor = document.getFilterConfig().getPresetFilters().get(FilterKeys.TILT_SHIFT);
        return descriptor == null ? null : FilterPreset.createFilter(descriptor, context);
    }

    public String getPresetName() {
        // A null or empty name is reported as normal.
        return StringUtils.isEmpty(presetName) ? "normal" : presetName;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Changing the source discards all filter settings and edit flags, and FilterConfig re-reads
     * EXIF info from the new path.
     */
    public void setSourcePath(String path) {
        sourcePath = path;
        filterConfig = new FilterConfig(sourcePath);
        steps = new EditSteps();
    }

    public boolean hasTiltShift() {
        return getFilterConfig().getPresetFilters().get(FilterKeys.TILT_SHIFT) != null;
    }

    /**
     * With crop set, both outputs come from the crop file and no EXIF rotation is applied;
     * otherwise both are decoded from the source and rotated. The thumbnail gets a third of each
     * bound, so 1080x1920 gives 360x640.
     */
    public void saveSizedImages(int w, int h) {
        width = w;
        height = h;
        if (getSteps().crop) {
            Bitmap source = BitmapUtils.decodeFileToSize(getCropPath(), w, h);
            BitmapUtils.saveBitmapToFile(source, new File(getCropScreenPath()));
            source = BitmapUtils.decodeFileToSize(getCropPath(), w / 3, h / 3);
            BitmapUtils.saveBitmapToFile(source, new File(getThumbnailPath()));
        } else {
            //保存原图的屏幕大小图和缩略图

            try {
                // A failed read is only logged, and exif keeps its previous value, which is null
                // on a new document and so gives 0 rotation.
                exif = new ExifInterface(sourcePath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Bitmap source;
            source = BitmapUtils.decodeFileToSize(sourcePath, w, h);
            source = BitmapUtils.rotateBitmap(source, getExifRotation(exif));
            BitmapUtils.saveBitmapToFile(source, new File(getOriginalScreenPath()));

            source = BitmapUtils.decodeFileToSize(sourcePath, w / 3, h / 3);
            source = BitmapUtils.rotateBitmap(source, getExifRotation(exif));
            BitmapUtils.saveBitmapToFile(source, new File(getThumbnailPath()));
        }
    }

    /**
     * Only the three pure rotation tags map to degrees; normal, unknown and mirrored orientations,
     * and a null info, all give 0.
     */
    private int getExifRotation(ExifInterface info) {
        int rotation = 0;
        if (info != null) {
            int afterRotate = info.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            switch (afterRotate) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        }
        return rotation;
    }

    public int getRotation() {
        return getExifRotation(exif);
    }

    /**
     * Reads through getOriginalPath, so when the source file is gone it re-reads its own earlier
     * copy. 1800 is the size bound handed to decodeFileScaled.
     */
    public void saveOriginalImage() {
        Bitmap source = BitmapUtils.decodeFileScaled(getOriginalPath(), 1800, false);
        source = BitmapUtils.rotateBitmap(source, getExifRotation(exif));
        BitmapUtils.saveBitmapToFile(source, new File(directory + "/PATH_ORIGINAL_IMAGE.BiBi"));
    }

    public String getDirectory() {
        return directory;
    }

    public String getDocumentFile() {
        return getDirectory() + "/" + PathConstants.DOCUMENT_FILE_NAME;
    }

    public Bitmap getThumbnailBitmap() {
        return BitmapFactory.decodeFile(getThumbnailPath());
    }

    public Bitmap getOriginalScreenBitmap() {
        return BitmapFactory.decodeFile(getOriginalScreenPath());
    }

    public Bitmap getProcessedScreenBitmap() {
        return BitmapFactory.decodeFile(getProcessedScreenPath());
    }

    public Bitmap getBlurScreenBitmap() {
        return BitmapFactory.decodeFile(getBlurScreenPath());
    }

    public Bitmap getOriginalBitmap() {
        return BitmapFactory.decodeFile(getOriginalPath());
    }

    public void saveProcessedImage(final Bitmap b) {
        BitmapUtils.saveBitmapToFile(b, new File(getProcessedPath()));
    }

    /**
     * The thumbnail bounds come from the width stored by saveSizedImages, so width must be set
     * before this call; on a document read back from disk, width keeps its serialized value.
     */
    public void saveProcessedScreenImage(final Bitmap b) {
        BitmapUtils.saveBitmapToFile(b, new File(getProcessedScreenPath()));
        //每次保存处理过的图，都需要生成一个新的图！
        Bitmap thumbnail = BitmapUtils.decodeFileToSize(getProcessedScreenPath(), width / 3, width / 3);
        BitmapUtils.saveBitmapToFile(thumbnail, new File(getThumbnailPath()));
    }


    public void saveOriginalScreenImage(Bitmap bitmap) {
        BitmapUtils.saveBitmapToFile(bitmap, new File(getOriginalScreenPath()));
    }

    public FilterConfig getFilterConfig() {
        return filterConfig;
    }

    public EditState getEditState() {
        return editState;
    }

    public void setEditState(EditState editState) {
        this.editState = editState;
    }

    //设置为原图路径
    public void resetOriginalPath() {
        // Points the source at the full-size copy that saveOriginalImage writes, so later reads no
        // longer depend on the imported file.
        this.sourcePath = directory + "/PATH_ORIGINAL_IMAGE.BiBi";
    }

    /**
     * Falls back to the copy when the source is null or no longer on disk; the copy itself may not
     * exist yet.
     */
    public String getOriginalPath() {
        return sourcePath != null && FileUtils.exists(sourcePath)
                ? sourcePath
                : directory + "/PATH_ORIGINAL_IMAGE.BiBi";
    }

    /**
     * Creates the full-size copy on first use, so this call can decode and write an image.
     */
    public String getOriginalImagePath() {
        String filePath;
        if (FileUtils.exists(directory + "/PATH_ORIGINAL_IMAGE.BiBi")) {

            filePath = directory + "/PATH_ORIGINAL_IMAGE.BiBi";
        } else {
            saveOriginalImage();
            filePath = directory + "/PATH_ORIGINAL_IMAGE.BiBi";
        }

        return filePath;
    }

    public String getTransformedPath() {
        return directory + "/PATH_ORIGINAL_TRANSFORMED_IMAGE.BiBi";
    }

    public String getTransformedScreenPath() {
        return directory + "/PATH_ORIGINAL_TRANSFORMED_SCREEN_SIZE_IMAGE.BiBi";
    }

    public String getOriginalScreenPath() {
        return getDirectory() + "/" + PathConstants.ORIGINAL_SCREEN_SIZE_IMAGE;
    }

    public String getCropPath() {
        return getDirectory() + "/" + PathConstants.CROP_IMAGE;
    }

    public String getProcessedScreenPath() {
        return getDirectory() + "/" + PathConstants.PROCESSED_SCREEN_SIZE_IMAGE;
    }

    public String getThumbnailPath() {
        return directory + "/PATH_PROCESSED_THUMB_NAIL_IMAGE.BiBi";
    }

    public String getBlurScreenPath() {
        return getDirectory() + "/" + PathConstants.BLUR_SCREEN_SIZE_IMAGE;
    }

    public String getProcessedBlurScreenPath() {
        return getDirectory() + "/" + PathConstants.PROCESSED_BLUR_SCREEN_SIZE_IMAGE;
    }

    public String getHdrScreenPath() {
        return getDirectory() + "/" + PathConstants.HDR_SCREEN_SIZE_IMAGE;
    }

    public String getCropScreenPath() {
        return getDirectory() + "/" + PathConstants.CROP_SCREEN_SIZE_IMAGE;
    }

    /**
     * Resolves to the same file as getOriginalScreenPath.
     */
    public String getOriginalScreenCopyPath() {
        return getDirectory() + "/" + PathConstants.ORIGINAL_SCREEN_SIZE_IMAGE;
    }

    public EditSteps getSteps() {
        return steps;
    }

    public String getProcessedPath() {
        return directory + "/PATH_PROCESSED_IMAGE.BiBi";
    }

    public void deleteDirectory() {
        FileUtils.delete(directory);
    }


    /**
     * Order matters to the GPU group: plain filters come first, then presets in map order, which
     * keeps tilt-shift last. When grouped, everything is wrapped into one TexturedFilterChain at
     * groupDegree intensity, and the returned list holds only that chain.
     */
    public List<GPUImageFilter> buildFilterList(Context context) {
        List<GPUImageFilter> filters = new ArrayList<>();
        filters.addAll(FilterPreset.createFilters(
                new ArrayList<>(
                        getFilterConfig()
                                .getFilters()), context));

        List<GPUImageFilter> presets = FilterPreset.createFilters(
                getFilterConfig().getPresetFilters().values(), context);
        if (presets != null && presets.size() > 0) {
            filters.addAll(presets);
        }

        if (getFilterConfig().grouped) {
            TexturedFilterChain chain = new TexturedFilterChain(filters);
            chain.setIntensity(getFilterConfig().groupDegree);
            filters = new ArrayList<>();
            filters.add(chain);
        } else {
            DebugLog.debug("Filters:" + filters.size() + " - " + filters);
        }
        return filters;
    }

    public Bitmap renderFilter(float degree, String path) {
        Bitmap bitmap = null;
        if (getFilterConfig().blendMode != Rotation.NORMAL) {
            bitmap = BitmapUtils.rotateByOrientation(
                    bitmap, getFilterConfig().blendMode);
        }
        return bitmap;
    }

    /**
     * Cropped documents use the crop files; otherwise maxSize picks the full-size copy, created on
     * demand, over the screen-size original.
     */
    public String getImagePath(boolean maxSize) {
        if (getFilterConfig().cropped) {
            return maxSize ? getCropPath() : getCropScreenPath();
        }
        return maxSize ? getOriginalImagePath() : getOriginalScreenCopyPath();
    }

    public Bitmap loadBitmap(boolean max) {
        return renderFilter(getFilterConfig().getDegree(), getImagePath(max));
    }

    /**
     * With save set, the full-size copy is rewritten first and the full-size image is chosen;
     * without it, the screen-size image is filtered, written to the processed screen path and
     * reported through the callback. When renderFilter yields null nothing further runs and the
     * callback is not called.
     */
    public void applyFilters(Context context, boolean save, int imageMaxSize, PathCallback callback) {
        if (save) {
            saveOriginalImage();
        }
        GPUImageFilterGroup gpuGroup;
        gpuGroup = new GPUImageFilterGroup(buildFilterList(context));
        GPUImage mGPUImage = new GPUImage(context);

        Date startsFilter = new Date();

        Bitmap bitmap = renderFilter(getFilterConfig().getDegree(), getImagePath(save));
        if (bitmap != null) {
            DebugLog.debug("startsFilter:initUse" + (new Date().getTime() - startsFilter.getTime()));
            mGPUImage.setImage(bitmap);
            mGPUImage.setFilter(gpuGroup);

            if (save) {
                //处理到原始图像
                if (imageMaxSize > 0) {
                    BitmapUtils.limitBitmapSize(bitmap, imageMaxSize);
                }
            } else {
                //处理到屏幕Size
                bitmap = mGPUImage.getBitmapWithFilterApplied(bitmap);
                // save is false in this branch, so this always writes the screen-size result.
                BitmapUtils.saveBitmapToFile(bitmap, new File(save ? getProcessedPath() : getProcessedScreenPath()));
                callback.onPathReady(getProcessedScreenPath());
            }
        }
    }

    /**
     * A max size of 0 skips the size limit, because only positive values are applied.
     */
    public void applyFilters(Context context, boolean save, PathCallback callback) {
        applyFilters(context, save, 0, callback);
    }

}
