package com.pelrotia.bibi.ui.media;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders sizes by how close their height/width ratio is to the target ratio.
 */
class AspectRatioComparator implements Comparator<Camera.Size> {
    final float ratio;

    AspectRatioComparator(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        return Float.compare(Math.abs((float) a.height / a.width - ratio), Math.abs((float) b.height / b.width - ratio));
    }
}
