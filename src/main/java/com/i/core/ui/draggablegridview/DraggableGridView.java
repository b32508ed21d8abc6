/*
 * A touch-driven grid: ACTION_DOWN posts a long-press runnable, and if it fires, startDrag records
 * the child under the down point in dragged. Each later move stores the finger position and
 * requests layout, so onLayout centres the dragged child under the finger while
 * getChildDrawingOrder draws it last, on top. On release endDrag removes the child and re-adds it
 * at the cell under the finger, shifting the children in between by one. The dragged and
 * lastTarget fields carry the drag between touch events and are reset to -1 when it ends.
 */
package com.i.core.ui.draggablegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A grid of square cells, COLUMNS to a row. A long press picks a child up; it follows the finger,
 * and on release it moves to the cell under the finger (when that cell may be dragged).
 */
public class DraggableGridView extends ViewGroup {
    public static final int COLUMNS = 5;

    private OnRearrangeListener onRearrangeListener;
    private com.i.core.ui.draggablegridview.OnDragListener onDragListener;
    private DraggableChecker draggableChecker;
    /**
     * -1 means no drag is in progress; the layout, drawing-order and touch code all test this.
     */
    private int dragged = -1;
    /**
     * Cell last reported to onDragPositionChanged, which may be -1 while the finger is outside the
     * cells.
     */
    private int lastTarget = -1;
    private float downX;
    private float downY;
    /**
     * Finger position in this view's coordinates, used to place the dragged child.
     */
    private int touchX;
    private int touchY;
    /**
     * Movement beyond this distance before the long press fires cancels it, so a scroll does not
     * turn into a drag.
     */
    private final int touchSlop;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DraggableGridView(Context context) {
        this(context, null);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRearrangeListener(OnRearrangeListener listener) {
        onRearrangeListener = listener;
    }

    public void setOnItemDragListener(com.i.core.ui.draggablegridview.OnDragListener listener) {
        onDragListener = listener;
    }

    public void setCanDragListener(DraggableChecker checker) {
        draggableChecker = checker;
    }

    public int getDraggedPosition() {
        return dragged;
    }

    public View getDraggedView() {
        return dragged < 0 ? null : getChildAt(dragged);
    }

    private int cellSize() {
        // Inner width split into COLUMNS equal squares; the remainder pixels at the right are left
        // unused.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 500 with no padding gives cells of 100; seven children give (7 + 4) / 5 = 2 rows,
        // so a wanted height of 200.
        int cell = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * cell + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            int x;
            int y;
            if (i == dragged) {
                // The dragged child is centred on the finger and may extend past the grid's
                // bounds.
                x = touchX - cell / 2;
                y = touchY - cell / 2;
            } else {
                x = getPaddingLeft() + (i % COLUMNS) * cell;
                y = getPaddingTop() + (i / COLUMNS) * cell;
            }
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (dragged < 0 || dragged >= childCount) {
            return i;
        }
        // The dragged child is drawn last and the others after it move down one slot; with 5
        // children and dragged 1 the order is 0, 2, 3, 4, 1.
        if (i == childCount - 1) {
            return dragged;
        }
        return i >= dragged ? i + 1 : i;
    }

    /** Index of the cell under (x, y), or -1 outside the grid's cells. */
    private int positionAt(int x, int y) {
        int cell = cellSize();
        if (cell <= 0) {
            return -1;
        }
        // Integer division truncates toward zero, so points left of or above the padding would
        // still land in column or row 0; the check below rejects them.
        int column = (x - getPaddingLeft()) / cell;
        int row = (y - getPaddingTop()) / cell;
        if (x < getPaddingLeft() || y < getPaddingTop() || column >= COLUMNS) {
            return -1;
        }
        // With cells of 100 and no padding, (250, 130) gives column 2, row 1, position 7, and -1
        // when fewer than 8 children exist.
        int position = row * COLUMNS + column;
        return position < getChildCount() ? position : -1;
    }

    private void startDrag() {
        // Runs from the long-press runnable, so it uses the down point; the slop check has already
        // cancelled it if the finger moved away.
        int position = positionAt((int) downX, (int) downY);
        if (position < 0 || (draggableChecker != null && !draggableChecker.isDraggable(position))) {
            return;
        }
        // Stops an enclosing scrolling parent from taking the rest of the gesture away mid-drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        dragged = position;
        lastTarget = position;
        touchX = (int) downX;
        touchY = (int) downY;
        if (onDragListener != null) {
            onDragListener.onDragStart(position);
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Once a drag starts, intercepting routes later events to onTouchEvent instead of the
        // child under the finger.
        return dragged >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Consuming every event keeps the gesture coming here even when no child takes
        // ACTION_DOWN.
        return true;
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Clears any pending long press so only one is ever queued.
                removeCallbacks(longPress);
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    int target = positionAt(touchX, touchY);
                    if (onDragListener != null) {
                        // Reported on every move, also when the cell has not changed.
                        onDragListener.onDragPositionChanged(lastTarget, target);
                    }
                    lastTarget = target;
                    requestLayout();
                } else if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragged >= 0) {
                    // A cancelled gesture ends the drag with target -1, so nothing is rearranged
                    // but onDragEnd still fires.
                    endDrag(event.getActionMasked() == MotionEvent.ACTION_UP
                            ? positionAt((int) event.getX(), (int) event.getY()) : -1);
                }
                break;
            default:
                break;
        }
    }

    private void endDrag(int target) {
        // Dropping outside the grid, on the same cell, or on a cell the checker refuses leaves the
        // order unchanged.
        if (target >= 0 && target != dragged && (draggableChecker == null || draggableChecker.isDraggable(target))) {
            View view = getChildAt(dragged);
            int from = dragged;
            removeViewAt(from);
            // Re-adding at the target shifts the children between; dragging B to 3 in A B C D E
            // gives A C D B E.
            addView(view, target);
            dragged = target;
            if (onRearrangeListener != null) {
                onRearrangeListener.onRearrange(from, target);
            }
        }
        if (onDragListener != null) {
            onDragListener.onDragEnd();
        }
        dragged = -1;
        lastTarget = -1;
        requestLayout();
    }
}
