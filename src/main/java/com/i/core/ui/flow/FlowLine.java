package com.i.core.ui.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a row (when orientation is horizontal)
 * or column (when orientation is vertical) in a {@link FlowLayout}.
 *
 * <p>
 * <strong>DISCLAIMER:</strong> While counter intuitive, rows in horizontal orientation <em>expand
 * vertically</em> to accommodate views. The same goes for columns in vertical orientation <em>horizontal
 * expansion</em>.
 * </p>
 */
class FlowLine {

    private final int maxLength;
    private final LayoutConfiguration config;
    private final List<View> views = new ArrayList<View>();
    private int crossOffset = 0;
    private int mainOffset = 0;
    private int start;
    private int end;
    private int crossSize;
    private int maxCross;

    /**
     * maxLength is the room along the main axis that hasRoomFor checks against.
     */
    public FlowLine(int maxLength, LayoutConfiguration config) {

        this.maxLength = maxLength;
        this.config = config;
    }

    public void addView(View view) {

        addView(views.size(), view);
    }

    public void addView(int index, View view) {

        FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) view.getLayoutParams();

        views.add(index, view);

        // Start is derived from the old end before end moves, so spacing comes before every view,
        // the first included. For example, end 0, spacing 4 and length 10 give start 4 and end 14.
        // Offsets always advance from the current end, whatever index the view is inserted at.
        start = end + lp.getMainSpacing();
        end = start + lp.getMainLength();

        // maxCross includes the cross spacing and crossSize does not, and setMaxCross keeps that
        // gap.
        maxCross = Math.max(maxCross, lp.getCrossLength() + lp.getCrossSpacing());
        crossSize = Math.max(crossSize, lp.getCrossLength());
    }

    /**
     * Get the end offset of the current line.
     *
     * <p>
     * Gravity offsets not considered here.
     * </p>
     */
    public int getEnd() {

        return end;
    }

    /**
     * Check if the current line has enough room for given view.
     */
    public boolean hasRoomFor(View view) {

        // Orientation 0 is horizontal
        int mainSize = (config.getOrientation() == 0)
                ? view.getMeasuredWidth()
                : view.getMeasuredHeight();

        // Only the measured size is checked, not the view's spacing. A view ending exactly at
        // maxLength still fits.
        return end + mainSize <= maxLength;
    }

    /**
     * Accumulated offset of the current line along the cross axis.
     */
    public int getCrossOffset() {
        return crossOffset;
    }

    /**
     * Start offset of the last view added to the current line.
     */
    public int getStart() {
        return start;
    }

    /**
     * Largest size along the cross axis, spacing included, among the views of the current line.
     */
    public int getMaxCross() {

        return maxCross;
    }

    /**
     * Accumulated offset of the current line along the main axis.
     */
    public int getMainOffset() {

        return mainOffset;
    }

    public List<View> getViews() {

        return views;
    }

    public void setMaxCross(int maxCross) {

        // For example, maxCross 30 and crossSize 24 leave a gap of 6, so setMaxCross(40) makes
        // crossSize 34.
        int crossDiff = this.maxCross - crossSize;
        this.maxCross = maxCross;
        this.crossSize = maxCross - crossDiff;
    }

    public void setStart(int start) {

        // This shifts the line but keeps end - start, which covers only the last added view. For
        // example, start 4 and end 14, then setStart(20), give end 30.
        int mainSize = end - this.start;
        this.start = start;
        this.end = mainSize + start;
    }

    public void addCrossOffset(int crossOffset) {
        this.crossOffset += crossOffset;
    }

    public void addMainOffset(int mainOffset) {
        this.mainOffset += mainOffset;
    }
}
