/*
 * Receives the previous and new visible heights whenever SoftKeyboardResizer sees them differ.
 */
package com.pelrotia.bibi.bitmap;

public interface ResizeListener {
    void onHeightChanged(int originHeight, int newHeight);
}
