/*
 * Forwards each touch event to a single listener before the grid sees it. While lockGridView is
 * set, the grid's own scrolling and clicks stop, but events still reach the listener.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView that hands every touch to its listener (to move a dragged copy of an item) and does
 * not scroll while lockGridView is set.
 */
public class DragGridView extends GridView {

    public boolean lockGridView;
    private TouchBridgeListener listener;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(TouchBridgeListener listener) {
        // Only one listener is kept; passing null stops forwarding.
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            listener.updateEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, the grid never takes the gesture away from its children.
        return !lockGridView && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, touches that reach the grid are consumed without going to GridView, so no
        // scroll or item click starts.
        return lockGridView || super.onTouchEvent(ev);
    }

    public interface TouchBridgeListener {
        void updateEvent(MotionEvent event);
    }
}
