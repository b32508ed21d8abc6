/*
 * Measuring builds the lines: visible children are measured, their margins split into main and
 * cross parts by LayoutParams.update, and each is added to the current FlowLine, or to a new one
 * when FlowLine.hasRoomFor refuses it. Each line then gets a cross offset equal to the summed
 * maximum cross sizes of the lines before it, and the layout's size is the longest line end by the
 * total cross size. onLayout reuses the lines from the last measure, shifts each along the main
 * axis by the gravity, and places children from their recorded positions. Debug outlines are drawn
 * only when enabled, since onDraw is otherwise skipped.
 */
package com.i.core.ui.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays children out in lines along the main axis (rows when horizontal, columns when vertical),
 * starting a new line when the next child does not fit. Lines are placed by the configured
 * gravity and mirrored for RTL.
 */
public class FlowLayout extends ViewGroup {
    private final LayoutConfiguration config;
    /**
     * Rebuilt on every measure and only read by onLayout, which therefore depends on a measure
     * having run first.
     */
    private final List<FlowLine> lines = new ArrayList<>();
    private final Paint debugPaint = new Paint();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new LayoutConfiguration(context, attrs);
        debugPaint.setColor(Color.RED);
        debugPaint.setStyle(Paint.Style.STROKE);
        // With debug drawing off the view is marked as not drawing, so onDraw is not called at
        // all.
        setWillNotDraw(!config.isDebugDraw());
    }

    private boolean horizontal() {
        return config.getOrientation() == 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int mainMode = horizontal() ? MeasureSpec.getMode(widthMeasureSpec) : MeasureSpec.getMode(heightMeasureSpec);
        // With an unspecified main-axis size the line length is given no limit.
        int maxLength = mainMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : (horizontal() ? width : height);

        lines.clear();
        FlowLine line = new FlowLine(maxLength, config);
        lines.add(line);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children join no line, so onLayout never positions them.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec, with no space counted as used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Must follow the measure, because update reads the child's measured size.
            lp.update(child, horizontal());
            // The emptiness check puts a child too long for any line on the current line when that
            // line is empty, instead of leaving an empty line before it.
            if (!line.getViews().isEmpty() && !line.hasRoomFor(child)) {
                line = new FlowLine(maxLength, config);
                lines.add(line);
            }
            line.addView(child);
            // The position is read after addView, so it is the start value the line reports once
            // this child has joined it.
            lp.mainPosition = line.getStart();
        }

        int cross = 0;
        int main = 0;
        for (FlowLine each : lines) {
            // Lines with maximum cross sizes 40 and 30 get offsets 0 and 40, for a total cross
            // size of 70.
            each.addCrossOffset(cross);
            cross += each.getMaxCross();
            main = Math.max(main, each.getEnd());
        }

        // The main and cross totals are swapped back into width and height for a vertical layout.
        int contentWidth = horizontal() ? main : cross;
        int contentHeight = horizontal() ? cross : main;
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int mainRoom = horizontal() ? innerWidth : innerHeight;
        int gravity = config.getGravity();
        // Only the gravity bits for the main axis are kept, so a horizontal layout compares
        // against CENTER_HORIZONTAL and RIGHT and a vertical one against CENTER_VERTICAL and
        // BOTTOM.
        int mainGravity = horizontal() ? gravity & Gravity.HORIZONTAL_GRAVITY_MASK : gravity & Gravity.VERTICAL_GRAVITY_MASK;
        boolean rtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        for (FlowLine line : lines) {
            // With room 300 and a line ending at 200, free is 100: centre gravity shifts it by 50,
            // right or bottom by 100, anything else by 0.
            int free = Math.max(0, mainRoom - line.getEnd());
            int shift = 0;
            if (mainGravity == Gravity.CENTER_HORIZONTAL || mainGravity == Gravity.CENTER_VERTICAL) {
                shift = free / 2;
            } else if (mainGravity == Gravity.RIGHT || mainGravity == Gravity.BOTTOM) {
                shift = free;
            }
            // The line's main offset is adjusted by the difference from the current offset rather
            // than by shift itself.
            line.addMainOffset(shift - line.getMainOffset());
            for (View child : line.getViews()) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int mainPos = line.getMainOffset() + lp.mainPosition;
                int crossPos = line.getCrossOffset() + lp.getCrossSpacing();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                if (horizontal()) {
                    // RTL mirrors across the inner width: with width 300, position 20 and child
                    // width 50, x is 230, so the child ends 20 from the right edge.
                    x = rtl ? innerWidth - mainPos - w : mainPos;
                    y = crossPos;
                } else {
                    // In a vertical layout RTL mirrors the cross axis, so columns run from the
                    // right.
                    x = rtl ? innerWidth - crossPos - w : crossPos;
                    y = mainPos;
                }
                x += getPaddingLeft();
                y += getPaddingTop();
                // Children get their measured size; margins only affect the positions.
                child.layout(x, y, x + w, y + h);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.isDebugDraw()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Outlines cover each child's own bounds, without its margins.
                canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), debugPaint);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them with generateLayoutParams, which
        // keeps the cast in onMeasure valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are kept when the source params carry them.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /**
     * Margins split along the two axes: the leading margin is the spacing before a child, the
     * trailing margin is counted in its length.
     */
    public static class LayoutParams extends MarginLayoutParams {
        private int mainSpacing;
        private int mainLength;
        private int crossSpacing;
        private int crossLength;
        /**
         * Main-axis position inside the child's line, set in onMeasure and read in onLayout.
         */
        int mainPosition;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        void update(View child, boolean horizontal) {
            if (horizontal) {
                mainSpacing = leftMargin;
                // Width 100 with margins left 8 and right 4 gives spacing 8 and length 104.
                mainLength = child.getMeasuredWidth() + rightMargin;
                crossSpacing = topMargin;
                crossLength = child.getMeasuredHeight() + bottomMargin;
            } else {
                mainSpacing = topMargin;
                mainLength = child.getMeasuredHeight() + bottomMargin;
                crossSpacing = leftMargin;
                crossLength = child.getMeasuredWidth() + rightMargin;
            }
        }

        public int getMainSpacing() {
            return mainSpacing;
        }

        public int getMainLength() {
            return mainLength;
        }

        public int getCrossSpacing() {
            return crossSpacing;
        }

        public int getCrossLength() {
            return crossLength;
        }
    }
}
