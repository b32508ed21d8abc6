/*
 * Relays raw touch events from the grid to the fragment's floating emotion view. The view follows
 * the finger on move and is dropped on release or cancel. Y values are shifted by viewAbove's top
 * to turn grid-relative coordinates into the fragment's coordinate space.
 */
package com.pelrotia.bibi.ui.emotion;

import android.view.MotionEvent;

import com.pelrotia.bibi.view.DragGridView;

class EditTouchListener implements DragGridView.TouchBridgeListener {

    final FragmentEditEmotion fragment;

    EditTouchListener(FragmentEditEmotion fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Cancel is treated like release, so an interrupted gesture still ends the drag
            // through handleDrop.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.handleDrop(event.getX(), event.getY() + fragment.viewAbove.getTop());
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) (event.getY() + fragment.viewAbove.getTop());
                if(fragment.dragEmotionView != null) {
                    // Centers the floating view horizontally under the finger; example: x 300 and
                    // width 80 gives setX 260.
                    fragment.dragEmotionView.setX(x - fragment.dragEmotionView.getWidth()/2);
                    fragment.dragEmotionView.setY(y);
                }
                break;

        }

    }
}
