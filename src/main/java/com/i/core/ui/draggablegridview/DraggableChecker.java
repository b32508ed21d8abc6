/*
 * Lets the grid ask whether a cell may be picked up or dropped onto.
 */
package com.i.core.ui.draggablegridview;

public interface DraggableChecker {
    boolean isDraggable(int position);
}
