/*
 * Serializable snapshot of one sticker; StickerView.fillStickerState writes position, rotation,
 * width, id and zIndex, and the other fields are plain storage.
 */
package com.pelrotia.bibi.ui.media.sticker;

import java.io.Serializable;

public class StickerState implements Serializable {
    /**
     * Fixed, so stored states still read back after compatible edits to the class.
     */
    private static final long serialVersionUID = 3800737478616389410L;
    private int zIndex;
    private String text;
    private long id;
    private String imagePath;
    /**
     * As StickerView fills them: rotation is in radians, scaleX is the drawn width over screen
     * width, and x and y are the center over screen width, e.g. center (540, 960) on a 1080-px
     * screen gives 0.5 and 0.889.
     */
    private float rotation;
    private float scaleX;
    private float x;
    private float y;
    private int type;

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
