/*
 * Serializable flags recording which edit steps a document has gone through; saveSizedImages
 * checks crop to take its images from the crop file. Changing serialVersionUID makes saved
 * documents unreadable.
 */
package com.alrato.lightroom.service;

import java.io.Serializable;

/**
 * The edit steps.
 */
public class EditSteps implements Serializable {

    public static final long serialVersionUID = 8953832831202934610L;
    public boolean hdr;
    public boolean crop;
    public boolean blur;
    public boolean presetFilter;

    public boolean filterDegree;
    public boolean original;

    @Override
    public String toString() {
        return "WLStep{" +
                "mHDR=" + hdr +
                ", mCrop=" + crop +
                ", mBlur=" + blur +
                ", mPresetFilter=" + presetFilter +
                ", mFilterDegree=" + filterDegree +
                ", mOrginal=" + original +
                '}';
    }
}
