/*
 * Receives drag start, the cell under the finger on every move, and drag end.
 */
package com.i.core.ui.draggablegridview;

public interface OnDragListener {
    void onDragStart(int position);

    void onDragPositionChanged(int oldPosition, int newPosition);

    void onDragEnd();
}
