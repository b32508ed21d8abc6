/*
 * Holds one album's name, index, path, stored image and video counts, and its ImageEntity list,
 * through plain accessors with no checks.
 */
package com.pelrotia.bibi.ui.album.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频专辑
 */
public class AlbumFolder {

    private static final long serialVersionUID = -6650441391543497980L;

    /**
     * 专辑名
     */
    private String name;
    private int index;
    private String path;
    /**
     * 图片数量
     */
    private int imageCount;
    /**
     * 专辑包含的图片对象
     */
    private List<ImageEntity> images = new ArrayList<ImageEntity>();
    /**
     * 视频数量
     */
    private int videoCount;

    /**
     * The stored count is separate from the list, so setImages does not change it and it can
     * differ from getImages().size().
     */
    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the live list, so changes callers make show up in this folder.
     */
    public List<ImageEntity> getImages() {
        return images;
    }

    /**
     * Replaces the list reference without copying; passing null makes getImages return null.
     */
    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
