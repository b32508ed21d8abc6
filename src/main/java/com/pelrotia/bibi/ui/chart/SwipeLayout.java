/*
 * Frame layout whose front child slides right by the menu width to reveal the child behind it. A
 * ViewDragHelper with SwipeDragCallback drives the slide. open() and close() animate the front
 * child to the menu width or back to zero, and computeScroll keeps stepping the animation each
 * frame. close() also posts SwipeHideRunnable 300 ms later when a listener is set, and open()
 * cancels it. At least two children are needed: the menu first and the content second.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.media.core.utils.DebugLog;

public class SwipeLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    View contentView;
    View menuView;
    int menuWidth;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 0.8 scales the touch slop by 1/0.8, making it 1.25 times the default.
        dragHelper = ViewDragHelper.create(this, 0.8f, new SwipeDragCallback(this));
        DebugLog.debug("touch sloup" + dragHelper.getTouchSlop());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getChildAt returns null for a missing index, so both children must exist before the
        // layout is measured or opened.
        contentView = getChildAt(1);
        menuView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 200 px menu with a 16 px touch slop gives a menuWidth of 216.
        menuWidth = menuView.getMeasuredWidth() + dragHelper.getTouchSlop();
    }

    public void open() {
        if (hideHandler != null) {
            // Cancels a hide posted by an earlier close, so it cannot fire after the layout
            // reopens.
            hideHandler.removeCallbacksAndMessages(null);
        }
        dragHelper.smoothSlideViewTo(contentView, menuView.getWidth(), 0);
        // Starts the frame loop that computeScroll continues while the helper is still settling.
        ViewCompat.postInvalidateOnAnimation(this);

        if (listener != null) {
            listener.onToggle();
        }
    }

    public void close() {
        dragHelper.smoothSlideViewTo(contentView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);

        if (listener != null) {
            // The handler is created lazily on the calling thread. SwipeHideRunnable runs 300 ms
            // after the close slide starts, and only when a listener is set.
            if (hideHandler == null) {
                hideHandler = new Handler();
            }
            hideHandler.postDelayed(new SwipeHideRunnable(this), 300);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout, so the helper can
        // track it.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    int swipeState;
    public boolean opened;

    /**
     * open() notifies it directly; after close() it is reached through SwipeHideRunnable.
     */
    SaveToggleListener listener;

    private Handler hideHandler;

    private final double dragThreshold = 200;

    public void setListener(SaveToggleListener listener) {
        this.listener = listener;
    }

}
