/*
 * RecyclerView whose intercept and touch handlers both return false. The list itself never
 * consumes a touch, so unhandled events go back to the parent. A fling detector can be stored
 * through setFlingDetector.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.media.core.utils.DebugLog;

public class OnlineRecyclerView extends RecyclerView {
    private GestureDetector flingDetector;

    public OnlineRecyclerView(Context context) {
        super(context);
    }

    public OnlineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    float lastX;
    float lastY;
    float startX;
    float startY;
    boolean dragging;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Logs every event it sees and then lets it pass on to the children.
        DebugLog.debug("touch");

        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // Because super is not called, RecyclerView's own touch scrolling never runs.
        return false;
    }

    public void setFlingDetector(GestureDetector flingDetector) {
        this.flingDetector = flingDetector;
    }
}
