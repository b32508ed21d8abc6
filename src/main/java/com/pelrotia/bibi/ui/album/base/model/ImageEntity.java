/*
 * Holds one media-store image: its id, path, date, size, names, and UI flags. It uses the id to
 * fetch thumbnails from MediaStore through a Context's ContentResolver.
 */
package com.pelrotia.bibi.ui.album.base.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.i.core.model.BaseType;

/**
 * 图片对象
 */
public class ImageEntity extends BaseType {

    private static final long serialVersionUID = 1501566001919425929L;

    public long dateModified;
    public int width;
    public int height;
    public String displayName;
    public String bucketName;

    /**
     * Set by PhotoGeoUtils.assignGroups to the start date of the time-window group that this image
     * falls in.
     */
    public long groupTime;
    public boolean isSelected;
    public boolean isChecked;
    public int rotation;

    private  static final String [] PROJECTION = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Media.DATA};

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String path;


    public String getPath() {
        return path;
    }

    /**
     * Returns the same field as getPath.
     */
    public String getFilePath() {
        return path;
    }

    public void setPath(String path){
        this.path = path;
    }

    @Override
    public String toString()
    {
        return "ImageEntity [id="+id+", path="+path+"]";
    }

    /**
     * 获得小图
     */
    public Bitmap getMiniThumbnail(Context ctx)
    {
        return MediaStore.Images.Thumbnails.getThumbnail(ctx.getContentResolver(),
                this.id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
    }

    /**
     * 获得大图
     */
    public Bitmap getMicroThumbnail(Context ctx)
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 3;
        return MediaStore.Images.Thumbnails.getThumbnail(ctx.getContentResolver(),
                this.id, MediaStore.Images.Thumbnails.MINI_KIND, opts);
    }

}
