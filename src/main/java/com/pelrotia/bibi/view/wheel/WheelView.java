/*
 * Keeps the current item index and a pixel offset, and draws the cached item views around the
 * center, shifted by that offset. Drags reach scrollBy through the gesture detector, while flings
 * and the final snap run through the Scroller and computeScroll. Each whole row crossed moves the
 * current item and notifies listeners. Item views are built from the adapter once, and the tallest
 * one sets the row height used for scrolling, layout and drawing.
 */
package com.pelrotia.bibi.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.pelrotia.bibi.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems adapter items around the current one, scrolls and
 * flings by touch and settles on an item. Listeners hear every change of the current item.
 */
public class WheelView extends View {

    private AbstractWheelTextAdapter adapter;
    private final List<View> items = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final LinearLayout itemsParent;
    private final Scroller scroller;
    private final GestureDetector detector;
    private int visibleItems = 5;
    private int currentItem;
    private int itemHeight;
    /**
     * The offset is the pixel shift of the current row from center, positive when the content is
     * pulled down. scrollBy keeps it within half a row.
     */
    private int offset;
    private int lastScrollY;
    /**
     * True from down until up or cancel, so a fling that ends under the finger does not snap.
     */
    private boolean touching;
    private Drawable foreground;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsParent = new LinearLayout(context);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so it is negated to make a
                // downward drag positive.
                scrollBy((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling may travel at most one full list height either way. With no items it
                // falls back to one row.
                int range = itemHeight * Math.max(getItemsCount(), 1);
                // computeScroll applies only the change from lastScrollY, and each scroller run
                // starts at 0, so it is reset here.
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
                invalidate();
                return true;
            }
        });
        // onDraw draws both shadows without a null check, so default shadows are made here.
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // Dropping the cached views makes the next measure build them from the new adapter.
        items.clear();
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        foreground = getResources().getDrawable(resource);
        invalidate();
    }

    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped. Listeners hear only a real change of index, but the
        // offset is reset in every case.
        index = Math.max(0, Math.min(index, count - 1));
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void scrollBy(int dy) {
        int count = getItemsCount();
        if (itemHeight == 0 || count == 0) {
            return;
        }
        // Worked case: with 40 px rows, current 5, offset 0 and dy 50, the offset of 50 rounds to
        // 1 row. pos is then 4, and the remainder is 50 - 40 = 10.
        offset += dy;
        int pos = currentItem - Math.round((float) offset / itemHeight);
        pos = Math.max(0, Math.min(pos, count - 1));
        int moved = currentItem - pos;
        int rest = offset - moved * itemHeight;
        // setCurrentItem zeroes offset, so the remainder is saved before the call and written back
        // after it.
        setCurrentItem(pos);
        offset = rest;
        // At the first or last item, the content cannot be pulled further out.
        if ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0)) {
            offset = 0;
        }
        invalidate();
    }

    private void justify() {
        if (offset != 0) {
            lastScrollY = 0;
            // Scrolls back by -offset over 300 ms, so the current row settles at center. The
            // offset is within half a row, so the snap never changes the item.
            scroller.startScroll(0, 0, 0, -offset, 300);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            // A fling that has run out snaps unless a finger is down. In that case the touch-up
            // handler snaps instead.
            if (scroller.isFinished() && !touching) {
                justify();
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed here while the wheel is disabled or empty, so the parent's
        // onTouchEvent does not get them.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // The detector runs before the up check. A fling started by this up leaves the scroller
        // busy, so justify does not cut it short.
        detector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    private void buildItems() {
        // Views are built only while the list is empty, so later changes to the adapter's data
        // show only after setViewAdapter.
        if (items.isEmpty()) {
            for (int i = 0; i < getItemsCount(); i++) {
                items.add(adapter.getItem(i, null, itemsParent));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        buildItems();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = 0;
        itemHeight = 0;
        for (View item : items) {
            // Items may be as wide as the spec allows and as tall as they like; the tallest one
            // sets itemHeight.
            item.measure(widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxWidth = Math.max(maxWidth, item.getMeasuredWidth());
            itemHeight = Math.max(itemHeight, item.getMeasuredHeight());
        }
        // EXACTLY keeps the given width. AT_MOST takes the widest item up to the limit, and
        // UNSPECIFIED takes the widest item.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(width, maxWidth) : maxWidth;
        }
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (View item : items) {
            // Items are never added as children. Each is measured to the full width and the row
            // height and laid out at 0,0, and onDraw moves it into place.
            item.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, right - left, itemHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int center = h / 2;
        int top = center - itemHeight / 2 + offset;
        // One item beyond the visible half is drawn on each side, so partly scrolled rows show.
        // With 5 visible items and current 4, given enough items, items 1 to 7 are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = Math.max(0, currentItem - half); i <= Math.min(items.size() - 1, currentItem + half); i++) {
            int save = canvas.save();
            canvas.translate(0, top + (i - currentItem) * itemHeight);
            items.get(i).draw(canvas);
            canvas.restoreToCount(save);
        }
        if (foreground != null) {
            foreground.setBounds(0, center - itemHeight / 2, w, center + itemHeight / 2);
            foreground.draw(canvas);
        }
        int shadow = (int) (itemHeight * 1.5);
        topShadow.setBounds(0, 0, w, shadow);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, h - shadow, w, h);
        bottomShadow.draw(canvas);
    }
}
