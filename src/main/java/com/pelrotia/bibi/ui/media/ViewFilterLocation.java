/*
 * A RelativeLayout subclass that adds no behaviour of its own; its four constructors pass through
 * to the matching superclass ones, so it can be created in code or inflated from XML layouts.
 */
package com.pelrotia.bibi.ui.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ViewFilterLocation extends RelativeLayout {
    public ViewFilterLocation(Context context) {
        super(context);
    }

    public ViewFilterLocation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewFilterLocation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This constructor form exists only from API 21, hence the TargetApi marker.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewFilterLocation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
