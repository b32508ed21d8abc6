/*
 * Layout that routes touch input through a ViewDragHelper built with VideoChatDragCallback, and
 * every constructor creates the helper. Whether a touch is intercepted is left to the helper.
 * onTouchEvent feeds each event to the helper, still lets the superclass see it, and always claims
 * it.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.view.CustomInsetsFrameLayout;

public class VideoChatLayout extends CustomInsetsFrameLayout {

    private ViewDragHelper dragHelper;


    public VideoChatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragHelper();
    }

    public VideoChatLayout(Context context, AttributeSet attrs, int defStyle,
                           int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initDragHelper();
    }

    public VideoChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    private void initDragHelper() {
        DebugLog.debug("init");

        // A sensitivity of 1 keeps the default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new VideoChatDragCallback(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The helper decides from its callback whether a drag starts, and takes the gesture from
        // the children when one does.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        dragHelper.processTouchEvent(event);
        // The drag helper sees every event. Returning true keeps the rest of the gesture arriving,
        // even when the superclass does not consume it.
        super.onTouchEvent(event);
        return true;
    }


}
