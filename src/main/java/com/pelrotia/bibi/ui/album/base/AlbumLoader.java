/*
 * Reads image metadata from the MediaStore external images table and copies the rows into
 * ImageEntity and AlbumFolder objects. The album screens call the two static methods: loadFolders
 * builds one folder per bucket for ActivityAlbum, and loadImagesInBucket lists one bucket's images
 * for ActivityAlbumDetail. The instance methods run AlbumBitmapUtils queries through the Activity
 * passed to the constructor, either filtered by a path keyword or unfiltered. groupByFolder can
 * then split such a list by parent directory, using getDirPath and getFileName. Callers receive
 * plain lists, not cursors.
 */
package com.pelrotia.bibi.ui.album.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.ui.album.base.model.AlbumFolder;
import com.pelrotia.bibi.ui.album.base.model.ImageEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册加载
 */
public class AlbumLoader {

    /**
     * Provides the context for the instance methods' queries; the static loaders take their
     * Activity as a parameter instead.
     */
    private Activity activity;


    public AlbumLoader(Activity activity) {
        this.activity = activity;
    }


    /**
     * 加载所有的gif
     */
    public List<ImageEntity> loadGifs() {
        // Matches any path that contains "gif" anywhere, and SQLite's LIKE ignores ASCII case, so
        // a.GIF matches and so does every file under a directory such as /sdcard/gifs/.
        String keyword = "gif";
        return loadImagesByKeyword(keyword);
    }

    /**
     * 相机相册
     */
    public List<ImageEntity> loadCameraImages() {
        // The DCIM pattern already covers camera folders under DCIM. The Camera query runs only
        // when no path contains DCIM at all, for example on a device that stores photos in
        // /sdcard/Camera.
        List<ImageEntity> imageList = loadImagesByKeyword("DCIM");
        if (imageList.size() <= 0) {
            imageList = loadImagesByKeyword("Camera");
        }
        return imageList;
    }

    /**
     * 根据关键字加载图片
     */
    public List<ImageEntity> loadImagesByKeyword(String keyword) {
        // The keyword is wrapped in % and bound as a parameter, so "DCIM" becomes %DCIM% and
        // matches at any position in the DATA path. A % or _ inside the keyword still acts as a
        // wildcard.
        String selection = MediaStore.Images.Media.DATA + " like ?";
        String[] selectionArgs = new String[]{"%" + keyword + "%"};
        List<ImageEntity> imageList = new ArrayList<>();
        final Cursor cursor = AlbumBitmapUtils.queryImagesFiltered(activity, selection, selectionArgs);
        if (cursor != null) {
            int count = cursor.getCount();
            final int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            final int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            final int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            // Rows are read by absolute position from 0 to count-1; a null or empty cursor yields
            // an empty list.
            for (int i = 0; i < count; i++) {
                ImageEntity image = new ImageEntity();
                cursor.moveToPosition(i);
                int id = cursor.getInt(idIndex);
                String path = cursor.getString(dataIndex);
                String size = cursor.getString(sizeIndex);
                image.setId(id);
                image.setPath(path);
                imageList.add(image);
            }
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                cursor.close();
            }
        }
        return imageList;
    }


    /**
     * 加载所有的图片
     */
    public List<ImageEntity> loadAllImages() {
        // Uses the same id and path mapping as loadImagesByKeyword, but with
        // AlbumBitmapUtils.queryImages and no path filter.
        List<ImageEntity> imageList = new ArrayList<>();
        final Cursor cursor = AlbumBitmapUtils.queryImages(activity);
        if (cursor != null) {
            int count = cursor.getCount();
            final int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            final int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            for (int i = 0; i < count; i++) {
                ImageEntity image = new ImageEntity();
                cursor.moveToPosition(i);
                int id = cursor.getInt(idIndex);
                String path = cursor.getString(dataIndex);
                image.setId(id);
                image.setPath(path);
                imageList.add(image);
            }
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                cursor.close();
            }
        }
        return imageList;
    }

    /**
     * 按照文件夹分组，跳过路径中含有“.”的文件夹
     */
    public List<AlbumFolder> groupByFolder(List<ImageEntity> imageList) {
        List<AlbumFolder> folderList = new ArrayList<>();
        // Each image is filed under the directory part of its path; images with a null or empty
        // path are dropped.
        for (ImageEntity image : imageList) {
            if (!TextUtils.isEmpty(image.getPath()) && image.getPath().length() > 0) {
                String folderPath = getDirPath(image.getPath());
                //过滤文件或文件夹的文件名
                if (!folderPath.contains(".")) {
                    // The first folder is created directly. The else branch would create the same
                    // folder after its search finds nothing, so the result is the same either way.
                    if (folderList.size() == 0) { // 直接插入
                        AlbumFolder folder = new AlbumFolder();
                        List<ImageEntity> iList = folder.getImages();
                        iList.add(image);
                        // name keeps the full directory and path keeps its last segment. For
                        // example, /sdcard/DCIM/Camera/a.jpg gives name /sdcard/DCIM/Camera and
                        // path Camera.
                        folder.setName(folderPath);
                        folder.setPath(getFileName(folderPath));
                        folderList.add(folder);
                    } else {
                        boolean isAdd = true;
                        // Folders match on the full directory string, and every folder is checked
                        // on each pass. Cost therefore grows with images times folders, and
                        // folders stay in first-seen order.
                        for (AlbumFolder folder : folderList) {
                            if (folder.getName().equals(folderPath)) {
                                List<ImageEntity> iList = folder.getImages();
                                iList.add(image);
                                isAdd = false;
                            }
                        }
                        if (isAdd) {
                            AlbumFolder folder = new AlbumFolder();
                            List<ImageEntity> iList = folder.getImages();
                            iList.add(image);
                            folder.setName(folderPath);
                            folder.setPath(getFileName(folderPath));
                            folderList.add(folder);
                        }
                    }
                }
            }
        }
        return folderList;
    }

    /**
     * Returns null when the query gives no cursor or no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException if the result lacks the DATA or _ID column.
     */
    public ImageEntity getImageByUri(Uri uri) {
        ImageEntity image = null;
        Cursor cursor = AlbumBitmapUtils.queryFirstRow(uri, activity);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int column_index2 = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

            String url = cursor.getString(column_index);
            int imageId = cursor.getInt(column_index2);
            image = new ImageEntity();
            image.id = imageId;
            image.path = url;
        }
        return image;
    }

    /**
     * pathUrl must contain '/'. Without one, lastIndexOf returns -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException. For example, /a/b/c.jpg gives /a/b.
     */
    public String getDirPath(String pathUrl) {
        int lastSeparator = pathUrl.lastIndexOf("/");
        String path = pathUrl.substring(0, lastSeparator);
        return path;
    }

    /**
     * Returns the text after the last '/'. With no '/', lastIndexOf gives -1 and the whole string
     * comes back, so "b" stays "b"; a trailing '/' gives an empty string.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.length();
        return pathandname.substring(start + 1, end);
    }

    /**
     * Lists the images whose bucket_id equals bucketId.
     */
    public static List<ImageEntity> loadImagesInBucket(Activity activity, int bucketId) {
        List<ImageEntity> imageList = new ArrayList<>();
        // init query
        ContentResolver contentResolver = activity.getContentResolver();
        // The Video column constants name the same columns as their image counterparts (_id,
        // _data, datetaken), so this projection is valid against the images URI.
        final String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_TAKEN
        };
        // No sort direction is given, so SQL sorts ascending, oldest modification first.
        String sortOrder = MediaStore.Video.Media.DATE_MODIFIED;
        // The int is bound as text; for example, bucket 12345 becomes the argument "12345" for
        // bucket_id=?.
        final String[] selectionArgs = {
                "" + bucketId
        };
        final String selection = MediaStore.Video.Media.BUCKET_ID + "=?";
        Cursor cursor = contentResolver
                .query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder);


        // When moveToFirst returns false there are no rows and the list stays empty. Otherwise the
        // do-while reads the current row before advancing.
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int pathIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int videoDateIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
            do {
                int videoId = cursor.getInt(idIndex);
                String videoPath = cursor.getString(pathIndex);
                // The date-taken value is the one stored through setDateModified.
                long dateModify = cursor.getLong(videoDateIndex);
                ImageEntity image = new ImageEntity();
                image.setId(videoId);
                image.setDateModified(dateModify);
                image.setPath(videoPath);
                DebugLog.debug("imagePath" + videoPath);
                DebugLog.error("imagePath" + videoPath);
                imageList.add(image);
            } while (cursor.moveToNext());
        }
        // The cursor is closed whether or not rows were read; the entities already hold copies of
        // the values.
        if (cursor != null) {
            cursor.close();
        }
        return imageList;
    }

    /**
     * Returns one AlbumFolder per image bucket. On Android Q and later the grouping is done in
     * memory by loadFoldersByBucket instead of in SQL.
     */
    public static List<AlbumFolder> loadFolders(Activity activity) {
        List<AlbumFolder> folderList = new ArrayList<>();
        ContentResolver contentResolver = activity.getContentResolver();
        // The COUNT(1) column gives each bucket's image count under the name count, and it only
        // works together with the GROUP BY spliced into the selection below.
        final String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                "COUNT(1) AS count",
        };
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " desc";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return loadFoldersByBucket(contentResolver, sortOrder);
        }
        // 借助selection拼出 GROUP BY，按bucket分组
        final String selection = "0==0) GROUP BY (bucket_id";


        // The selection's unbalanced parentheses pair with the ones placed around it, so the
        // clause reads WHERE (0==0) GROUP BY (bucket_id). One row comes back per bucket, and its
        // _ID and DATA come from one image in that bucket.
        Cursor cursor = contentResolver
                .query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        null,
                        sortOrder);


        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIDIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int countColumnIndex = cursor.getColumnIndex("count");

            do {
                int imageId = cursor.getInt(idIndex);
                String imagePath = cursor.getString(pathIndex);
                int bucketId = cursor.getInt(bucketIDIndex);
                String bucketName = cursor.getString(bucketNameIndex);
                int imageCount = cursor.getInt(countColumnIndex);
                Log.d("path", imagePath);
                // The list screens rely on this field mapping: index holds the image id, name that
                // image's path, videoCount the bucket id, path the bucket display name, and
                // imageCount the bucket's count.
                AlbumFolder folder = new AlbumFolder();
                folder.setIndex(imageId);
                folder.setName(imagePath);
                folder.setVideoCount(bucketId);
                folder.setPath(bucketName);
                folder.setImageCount(imageCount);
                folderList.add(folder);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return folderList;
    }

    /**
     * Groups images by bucket in memory, for providers that reject GROUP BY in the selection.
     * Each folder reports the first row of its bucket in sortOrder.
     */
    private static List<AlbumFolder> loadFoldersByBucket(ContentResolver contentResolver, String sortOrder) {
        // This projection has no count column; the loop below tallies rows per bucket instead.
        final String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        // The LinkedHashMap keeps buckets in first-seen order, which under date_added desc is the
        // order of each bucket's newest image. For example, rows from buckets A, B, A give folders
        // A then B, with A counted twice.
        Map<Integer, AlbumFolder> folders = new LinkedHashMap<>();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, sortOrder);
        if (cursor != null) {
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIDIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            // A fresh cursor sits before row 0, so the first moveToNext lands on row 0; an empty
            // cursor never enters the loop.
            while (cursor.moveToNext()) {
                int bucketId = cursor.getInt(bucketIDIndex);
                AlbumFolder folder = folders.get(bucketId);
                // A new folder uses the same field mapping as loadFolders, so videoCount again
                // carries the bucket id that AlbumItemClickListener reads.
                if (folder == null) {
                    folder = new AlbumFolder();
                    folder.setIndex(cursor.getInt(idIndex));
                    folder.setName(cursor.getString(pathIndex));
                    folder.setVideoCount(bucketId);
                    folder.setPath(cursor.getString(bucketNameIndex));
                    folders.put(bucketId, folder);
                }
                // The count goes up once for every row of the bucket, including the row that
                // created the folder.
                folder.setImageCount(folder.getImageCount() + 1);
            }
            cursor.close();
        }
        // Copies the folders into a list in the map's insertion order.
        return new ArrayList<>(folders.values());
    }

    private static String getThumbnailPath(ContentResolver contentResolver, int id) {
        String path = "";
        Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(contentResolver, id, MediaStore.Images.Thumbnails.MINI_KIND, new String[]{MediaStore.Images.Thumbnails.DATA});
        if (cursor != null && cursor.moveToNext()) {
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

}
