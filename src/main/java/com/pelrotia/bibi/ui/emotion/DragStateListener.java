/*
 * Tracks whether the dragged grid item ends over the fragment's drop area below the grid, and
 * removes that emotion when the drag ends there. onDragStart hides viewAbove and clears the flag.
 * onDragPositionChanged updates the flag after each move. onDragEnd restores viewAbove and acts on
 * the last flag value.
 */
package com.pelrotia.bibi.ui.emotion;

import android.graphics.RectF;
import android.view.View;

import com.i.core.ui.draggablegridview.OnDragListener;

class DragStateListener implements OnDragListener {

    private boolean overlapping;
    final FragmentEditEmotion fragment;

    DragStateListener(FragmentEditEmotion fragment) {
        this.fragment = fragment;
        overlapping = false;
    }

    @Override
    public void onDragStart(int pos) {
        // Reset here so a previous drag's result cannot delete an item in this drag.
        overlapping = false;
        fragment.viewAbove.setVisibility(View.GONE);
    }

    @Override
    public void onDragPositionChanged(int oldPos, int newPos) {
        RectF mRect1 = fragment.getViewRect(fragment.viewBelow);
        RectF mRect2 = fragment.getViewRect(fragment.draggableGridView.getDraggedView());
        // enlarge the dragged view's bounds before testing against the drop area
        mRect2.set(mRect2.left, mRect2.top -10 , mRect2.right, mRect2.bottom + 50);
        if (RectF.intersects(mRect2, mRect1)) {
            overlapping = true;
        } else {
            overlapping = false;
        }
    }

    @Override
    public void onDragEnd() {
        fragment.viewAbove.setVisibility(View.VISIBLE);
        if(overlapping) {
            // The dragged position is read at drag end, so it is the index the item occupies after
            // any rearranging during the drag.
            fragment.removeEmotionAt(fragment.draggableGridView.getDraggedPosition());
        }
    }
}
