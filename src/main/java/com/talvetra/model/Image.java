/*
 * Holds an image reference as an Android Uri built from a file, a URL string or a given Uri, plus
 * an optional guid. Each setter replaces the Uri, so only the latest source counts. Equality and
 * hashing look only at the Uri.
 */
package com.talvetra.model;

import android.net.Uri;

import com.media.core.utils.StringUtil;

import java.io.File;

public class Image {
    private Uri imageUri = null;
    private String imageGuid = null;

    public Image() {
    }

    public Image(File imgFile) {
        imageUri = Uri.fromFile(imgFile);
    }

    public Image(String url) {
        imageUri = Uri.parse(url);
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    public void setImageFile(File imgFile) {
        imageUri = Uri.fromFile(imgFile);
    }

    public void setImageURL(String url) {
        imageUri = Uri.parse(url);
    }

    public void setImageFile(String path) {
        setImageFile(new File(path));
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * Delegates to the two-argument form with orientation 2.
     */
    public void setImageGuid(String guid) {
        setImageGuid(guid, 2);
    }

    /**
     * A non-empty guid replaces the Uri with one parsed from an empty string; a null or empty guid
     * clears the Uri to null.
     */
    public void setImageGuid(String guid, int orientation) {
        imageGuid = guid;
        if (!StringUtil.isEmpty(imageGuid))
            setImageURL("");
        else
            imageUri = null;
    }

    public String getImageGuid() {
        return imageGuid;
    }

    /**
     * Hashes only imageUri so that it stays consistent with equals; the guid plays no part.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((imageUri == null) ? 0 : imageUri.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Image other = (Image) obj;
        // Two Images are equal when both Uris are null or the Uris are equal, whatever their
        // guids.
        if (imageUri == null) {
            if (other.imageUri != null)
                return false;
        } else if (!imageUri.equals(other.imageUri))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Image [imageUri=" + imageUri + ", imageGuid=" + imageGuid + "]";
    }

}
