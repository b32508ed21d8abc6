/*
 * Allows a drag to start only on positions that hold one of the fragment's own emotions, so
 * trailing grid slots past the list stay fixed.
 */
package com.pelrotia.bibi.ui.emotion;

import com.i.core.ui.draggablegridview.DraggableChecker;

class DragPositionFilter implements DraggableChecker {

    final FragmentEditEmotion fragment;

    DragPositionFilter(FragmentEditEmotion fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isDraggable(int pos) {
        // Example: with 5 mine emotions, positions 0 to 4 return true and position 5 returns
        // false.
        return pos < fragment.mineEmotions.size();
    }
}
