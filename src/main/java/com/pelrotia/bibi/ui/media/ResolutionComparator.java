package com.pelrotia.bibi.ui.media;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders sizes by how far their pixel count is from width x height, nearest first.
 */
class ResolutionComparator implements Comparator<Camera.Size> {
    final int pixels;

    ResolutionComparator(int width, int height) {
        this.pixels = width * height;
    }

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        return Integer.compare(Math.abs(a.width * a.height - pixels), Math.abs(b.width * b.height - pixels));
    }
}
