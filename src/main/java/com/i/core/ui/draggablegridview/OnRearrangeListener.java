/*
 * Told the old and new child index after a dragged cell is moved.
 */
package com.i.core.ui.draggablegridview;

public interface OnRearrangeListener {
    void onRearrange(int oldIndex, int newIndex);
}
