/*
 * Holds the flow layout's orientation, debug-draw flag, default weight, gravity and layout
 * direction, read once from XML attributes in the constructor. Each value goes through its setter,
 * so XML input and later calls get the same normalization. Orientation and direction are reduced
 * to two allowed values, weight is clamped at zero, and gravity always ends up with both a
 * horizontal and a vertical part.
 */
package com.i.core.ui.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.pelrotia.bibi.R;

/**
 * Hold configuration data for {@link FlowLayout}.
 */
class LayoutConfiguration {

    /**
     * 0 means horizontal and 1 means vertical. FlowLine uses the same check to choose between a
     * view's width and its height.
     */
    private int orientation = 0;
    private boolean debugDraw = false;
    private float weightDefault = 0.f;
    private int gravity = Gravity.LEFT | Gravity.TOP;
    private int layoutDirection = View.LAYOUT_DIRECTION_LTR;

    public LayoutConfiguration(Context context, AttributeSet attrs) {

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // The try/finally recycles the TypedArray even if reading an attribute or a setter throws.
        try {
            setOrientation(styledAttrs.getInteger(R.styleable.FlowLayout_android_orientation, 0));
            setDebugDraw(styledAttrs.getBoolean(R.styleable.FlowLayout_debugDraw, false));
            setWeightDefault(styledAttrs.getFloat(R.styleable.FlowLayout_weightDefault, 0.f));
            // NO_GRAVITY as the fallback is not stored as is: setGravity turns it into LEFT | TOP,
            // the same as the field's initial value.
            setGravity(styledAttrs.getInteger(R.styleable.FlowLayout_android_gravity, Gravity.NO_GRAVITY));
            setLayoutDirection(styledAttrs.getInteger(R.styleable.FlowLayout_layoutDirection, View.LAYOUT_DIRECTION_LTR));
        } finally {
            styledAttrs.recycle();
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Accepted values are 0 (horizontal) and 1 (vertical).
     * Normalized to 0 if that condition isn't satisfied.
     */
    public void setOrientation(int orientation) {

        if (orientation == 1) {
            this.orientation = orientation;
        } else {
            this.orientation = 0;
        }
    }

    public boolean isDebugDraw() {
        return debugDraw;
    }

    public void setDebugDraw(boolean debugDraw) {
        this.debugDraw = debugDraw;
    }

    public float getWeightDefault() {
        return weightDefault;
    }

    public void setWeightDefault(float weightDefault) {
        // Negative weights become 0. For example, -1.5 is stored as 0, while 0.5 is kept.
        this.weightDefault = Math.max(0, weightDefault);
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {

        // Ensure horizontal gravity diff from NO_GRAVITY.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.NO_GRAVITY) {
            // Example: CENTER_VERTICAL alone has no horizontal bits, so LEFT is added and the
            // stored gravity becomes LEFT | CENTER_VERTICAL.
            gravity |= Gravity.LEFT;
        }

        // Ensure vertical gravity diff from NO_GRAVITY.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.NO_GRAVITY) {
            gravity |= Gravity.TOP;
        }

        this.gravity = gravity;
    }

    public int getLayoutDirection() {
        return layoutDirection;
    }

    /**
     * Accepted values are {@link View#LAYOUT_DIRECTION_LTR LAYOUT_DIRECTION_LTR}
     * and {@link View#LAYOUT_DIRECTION_RTL LAYOUT_DIRECTION_RTL}.
     * Normalized to {@link View#LAYOUT_DIRECTION_LTR LAYOUT_DIRECTION_LTR} if that condition isn't
     * satisfied.
     */
    public void setLayoutDirection(int layoutDirection) {

        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            this.layoutDirection = layoutDirection;
        } else {
            this.layoutDirection = View.LAYOUT_DIRECTION_LTR;
        }
    }
}
