package com.pelrotia.bibi.ui.album.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Thumbnails;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for decoding image files and querying the MediaStore; cursors from managedQuery
 * belong to the activity, which manages their lifecycle.
 */
public class AlbumBitmapUtils {

	/**
	 * Reads the bounds first, decodes a subsampled copy, then stretches it to exactly targetWidth
	 * x targetHeight without keeping the aspect ratio.
	 */
	public static Bitmap decodeScaledBitmap(String filePath, int targetWidth, int targetHeight) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);

		// Example: a 4000x3000 file into 100x100 gives wFactor 40 and hFactor 30, so inSampleSize
		// is 40.
		int wFactor = (int)Math.ceil((float)opts.outWidth / targetWidth);
		int hFactor = (int)Math.ceil((float)opts.outHeight / targetHeight);

		// Subsampling applies only when both sides exceed the target. A 4000x80 file into 100x100
		// has hFactor 1, so it is decoded at full size before scaling.
		if (wFactor > 1 && hFactor > 1) {
			if (wFactor > hFactor) {
				opts.inSampleSize = wFactor;
			} else {
				opts.inSampleSize = hFactor;
			}
		}

		opts.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeFile(filePath, opts);
		// Null when the file is missing or cannot be decoded.
		if (bmp == null)
			return null;

		// The output always has the requested size, even if the source is smaller, so small images
		// are upscaled.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, targetWidth, targetHeight, true);
		return scaledBitmap;
	}

	/**
	 * Returns null if the asset cannot be opened or decoded.
	 */
	public static Bitmap loadAssetBitmap(String path, Context context) {
		AssetManager mngr = context.getResources().getAssets();
		InputStream in = null;
		Bitmap bmp = null;

		try {
			in = mngr.open(path);
			bmp = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

		return bmp;
	}

    /**
     * Reads only the header. Example: 4000x3000 gives 1.333. Returns 0 when no positive height is
     * read, e.g. for a missing file.
     */
    public static float getAspectRatio(String filePath) {
    	float aratio = 0;
    	
    	BitmapFactory.Options opt = new BitmapFactory.Options();
    	opt.inJustDecodeBounds = true;
    	BitmapFactory.decodeFile(filePath, opt);
    	
    	if (opt.outHeight > 0)
    		aratio = ((float)opt.outWidth) / opt.outHeight;

    	return aratio;
    }
    
    /**
     * Reads only the header, so it is cheap. The result is not a positive size when the file
     * cannot be read.
     */
    public static int getMaxDimension(String filePath) {
    	BitmapFactory.Options opt = new BitmapFactory.Options();
    	opt.inJustDecodeBounds = true;
    	BitmapFactory.decodeFile(filePath, opt);

    	return Math.max(opt.outWidth, opt.outHeight);
    }
    
    /**
     * Only the out* fields are filled; no pixels are decoded.
     */
    public static BitmapFactory.Options getImageBounds(String filePath) {
    	BitmapFactory.Options opt = new BitmapFactory.Options();
    	opt.inJustDecodeBounds = true;
    	BitmapFactory.decodeFile(filePath, opt);

    	return opt;
    }
	
    /**
     * Queries the media store database to retrieve thumbnail data.
     * @param activity The requesting object, in order to properly manage the query cursor.
     * @return The MediaStore thumbnail table cursor.
     */
    public static Cursor queryThumbnails(Activity activity) {
    	String projection[] = {Thumbnails.DATA, Thumbnails._ID, Thumbnails.IMAGE_ID};

		Cursor cursor = activity.managedQuery(Thumbnails.EXTERNAL_CONTENT_URI,
				projection, // Which columns to return
				null, // Return all rows	
				null,
				Thumbnails.IMAGE_ID + " ASC");

		return cursor;
    }
    
    /**
     * Queries the media store database to retrieve thumbnail data.
     * @param activity The requesting object, in order to properly manage the query cursor.
     * @return The MediaStore thumbnail table cursor.
     */
    public static Cursor queryThumbnailsFiltered(Activity activity, String selection, String selectionArgs[]) {
    	String projection[] = {Thumbnails.DATA, Thumbnails._ID, Thumbnails.IMAGE_ID};

		Cursor cursor = activity.managedQuery(Thumbnails.EXTERNAL_CONTENT_URI,
				projection, // Which columns to return
				selection, // Which rows to return
				selectionArgs,
				Thumbnails.IMAGE_ID + " ASC");

		return cursor;
    }

    /**
     * Extracts the thumbnail image for the specified ID.
     * @param activity The requesting activity, needed to support cursor management.
     * @param id The media store thumbnail ID.
     * @return The thumbnail bitmap, or null if no thumbnail exists.
     */
    public static Bitmap getThumbnailById(Activity activity, int id) {
		// The id is passed as a bound argument to the "?" placeholder, not spliced into the SQL.
		Cursor cursor = queryThumbnailsFiltered(activity, MediaStore.Images.Thumbnails._ID + " = ?", new String[] { id + "" });
		Bitmap image = null;
		
		// Closing is gated below SDK 14 because on later versions a closed managed cursor breaks
		// the activity's own requery. Here it is closed only when no row matched.
		if (cursor.moveToFirst()) {
			String data = cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));

			// Rows with an empty DATA path produce no bitmap, and the result stays null.
			if (!TextUtils.isEmpty(data))
				image = AlbumBitmapUtils.decodeScaledBitmap(data, 100, 100);
		}
		else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			cursor.close();

		return image;
    }

    /**
     * Extracts a thumbnail image for each media store ID in the source array.
     * @param activity The requesting activity, needed to support cursor management.
     * @param ids The media store thumbnail IDs.
     * @return An array of bitmaps corresponding to the source array. If no thumbnail is available, the entry will be null in the array.
     */
    public static Bitmap[] getThumbnailArray(Activity activity, Integer[] ids) {
		// Runs one query per id. The result has the same length and order as ids.
		Bitmap[] bmp_array = new Bitmap[ids.length];

		for (int i=0; i<bmp_array.length; i++){
			bmp_array[i] = AlbumBitmapUtils.getThumbnailById(activity, ids[i]);
		}

		return bmp_array;
    }

    /**
     * Retrieve absolutely all thumbnails.
     * @param activity The requesting activity, needed to support cursor management.
     * @return The collection of all thumbnails.
     */
    public static List<Bitmap> getAllThumbnails(Activity activity) {
		List<Bitmap> list = new ArrayList<Bitmap>();
		Cursor cursor = queryThumbnails(activity);
		
		// Decodes every thumbnail in the store at 100x100. Failed decodes add null entries.
		for (int i=0; i<cursor.getCount(); i++){
			cursor.moveToPosition(i);
			list.add(AlbumBitmapUtils.decodeScaledBitmap(cursor.getString(cursor.getColumnIndexOrThrow(Thumbnails.DATA)), 100, 100));
		}

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			cursor.close();

		return list;
    }
    
    /**
     * Null entries are kept, so the list lines up index by index with ids.
     */
    public static List<Bitmap> getThumbnailList(Activity act, int ids[]) {
    	List<Bitmap> bmp_list = new ArrayList<Bitmap>();

		for (int i=0; i<ids.length; i++){
			bmp_list.add(getThumbnailById(act, ids[i]));
		}

    	return bmp_list;
    }

    /**
     * Queries the media store database to retrieve full-size image metadata, such as ID, data path, and filename.
     * @param activity The requesting object, in order to properly manage the query cursor.
     * @return The MediaStore image table cursor.
     */
    public static Cursor queryImages(Activity activity) {
    	String projection[] = {MediaStore.Images.ImageColumns._ID, 
                         MediaStore.Images.ImageColumns.DATA,
                         MediaStore.Images.ImageColumns.DISPLAY_NAME };

		// Newest first by modification date.
		Cursor cursor = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, // Which columns to return
				null, // Return all rows
				null,
				MediaStore.Images.Media.DATE_MODIFIED + " COLLATE LOCALIZED DESC");

		return cursor;
    }
    
    /**
     * Queries the media store database to retrieve full-size image metadata, such as ID, data path, and filename.
     * @param activity The requesting object, in order to properly manage the query cursor.
     * @return The MediaStore image table cursor.
     */
    public static Cursor queryImagesFiltered(Activity activity, String selection, String[] selectionArgs) {
    	// Adds SIZE, WIDTH and HEIGHT to the columns returned by queryImages.
    	String projection[] = {MediaStore.Images.ImageColumns._ID, 
                         MediaStore.Images.ImageColumns.DATA,
                         MediaStore.Images.ImageColumns.DISPLAY_NAME,
                         MediaStore.Images.ImageColumns.SIZE,
                         MediaStore.Images.ImageColumns.WIDTH,
                         MediaStore.Images.ImageColumns.HEIGHT};

		Cursor cursor = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, // Which columns to return
				selection, // Which rows to return
				selectionArgs,
				MediaStore.Images.Media.DATE_MODIFIED + " COLLATE LOCALIZED DESC");

		return cursor;
    }

    /**
     * Returns the cursor positioned on its first row, or null if the query failed or matched
     * nothing. All columns are returned.
     */
    public static Cursor queryFirstRow(Uri uri, Activity activity) {
		Cursor cursor = activity.managedQuery(uri, null, null, null, null);
		
		if (cursor != null && cursor.moveToFirst())
			return cursor;

		return null;
    }
    
    /**
     * The square preview size follows the given width and height. Example: 1080x1920 gives
     * 480x480, 640x960 gives 360x360, and 480x320 gives 220x220.
     */
    public static Bitmap getPreviewBitmap(Activity act, int image_id, int width, int height) {
		String selection = MediaStore.Images.ImageColumns._ID + "=?";
		String selectionArgs[] = new String[] { image_id + "" };
		Cursor cursor = queryImagesFiltered(act, selection, selectionArgs);
		Bitmap preview_bmp = null;
		
		if (cursor.moveToFirst()){
			String data_path = cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
			
			// The path is read before the cursor is closed.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				cursor.close();
			
			// Decode image only if a valid image was found
			if (!TextUtils.isEmpty(data_path)) {
				if (width >= 720)
					preview_bmp = AlbumBitmapUtils.decodeScaledBitmap(data_path, 480, 480);
				else if (width < 720 && height >= 480)
					preview_bmp = AlbumBitmapUtils.decodeScaledBitmap(data_path, 360, 360);
				else
					preview_bmp = AlbumBitmapUtils.decodeScaledBitmap(data_path, 220, 220);
			}
		}
		
		return preview_bmp;
    }
    
    /**
     * Takes a thumbnail _ID, looks up its IMAGE_ID, then decodes the full image. This costs two
     * queries.
     */
    public static Bitmap getPreviewBitmapById(Activity act, Integer thumb_id, int width, int height) {
    	String selection = MediaStore.Images.Thumbnails._ID + " = ?";
    	String selectionArgs[] = new String[] { thumb_id + "" };
    	Cursor cursor = queryThumbnailsFiltered(act, selection, selectionArgs);
    	Bitmap preview_bmp = null;

		if (cursor.moveToFirst()) {
			int image_id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.IMAGE_ID));
			
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				cursor.close();
			
			preview_bmp = getPreviewBitmap(act, image_id, width, height);
		}
    	
    	return preview_bmp;
    }

    /**
     * Finds the image _ID by exact DATA path, then asks MediaStore for its MINI_KIND thumbnail.
     * Returns null if the path has no row.
     */
    public static Bitmap getThumbnailByPath(ContentResolver cr, final String pathName) {
        Bitmap selectBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String filter =  MediaStore.Images.Media.DATA +  " = ?";
        Cursor c = cr.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{ MediaStore.Images.ImageColumns._ID },
                filter, new String[]{ String.valueOf(pathName) }, null);
        if(c != null && c.moveToFirst()){
            String _id = c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            c.close();

            if (!TextUtils.isEmpty(_id)) {
                selectBitmap = MediaStore.Images.Thumbnails.getThumbnail(
                        cr, Long.parseLong(_id),
                        MediaStore.Images.Thumbnails.MINI_KIND, options);
            }
        }
        else if (c != null)
            c.close();

        return selectBitmap;
    }

    /**
     * Runs one query per path. Paths with no row or no thumbnail are dropped, so the result can be
     * shorter than pathList and its indexes need not match it.
     */
    public static List<Bitmap> getThumbnailsByPaths(ContentResolver cr, List<String> pathList) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        List<Bitmap> retList = new ArrayList<>();

        String filter;
        for(String pathName : pathList){

            filter =  MediaStore.Images.Media.DATA +  " = ?";

            Cursor c = cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    filter, new String[]{ String.valueOf(pathName) }, null);
            if (c != null && c.moveToFirst()) {
                String _id = c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                c.close();

                if (!TextUtils.isEmpty(_id)) {
                    Bitmap selectBitmap = MediaStore.Images.Thumbnails.getThumbnail(
                            cr, Long.parseLong(_id),
                            MediaStore.Images.Thumbnails.MINI_KIND, options);
                    if (selectBitmap != null) {
                        retList.add(selectBitmap);
                    }
                }
            }
            else if (c != null)
                c.close();
        }
        return retList;
    }
}
