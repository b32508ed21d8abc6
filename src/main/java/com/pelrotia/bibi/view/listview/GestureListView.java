/*
 * An AutoLoadListView with the same horizontal-drag lock, repeated without debug logging. Its
 * onTouchEvent only swallows events while locked, so a detector given to setFlingDetector never
 * receives events here.
 */
package com.pelrotia.bibi.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.media.core.utils.DensityUtils;

public class GestureListView extends AutoLoadListView {

    public GestureListView(Context context) {
        super(context);
    }

    public GestureListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GestureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 解决listview与widget双方向滚动冲突
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Uses the gesture totals and isLocked field inherited from AutoLoadListView, so outside
        // callers of setIsLocked see the same state.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = event.getX();
                yLast = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if ((xDistance - yDistance) > (DensityUtils.dp2px(getContext(), 20.0F))) {
                    isLocked = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isLocked = false;
                break;
            case MotionEvent.ACTION_UP:
                isLocked = false;
                break;
        }
        return isLocked ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true while locked consumes the event so the list does not scroll.
        return isLocked ? true : super.onTouchEvent(ev);
    }

}
