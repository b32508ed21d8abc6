/*
 * Measures the view from mVideoWidth and mVideoHeight or from the parent's limits; the video's own
 * size is never used.
 */
package com.pelrotia.bibi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * VideoView measured to the size its caller sets (mVideoWidth x mVideoHeight) instead of the
 * video's aspect ratio.
 */
public class CustomVideoView extends android.widget.VideoView {

    public int mVideoWidth;
    public int mVideoHeight;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the field only for an UNSPECIFIED spec. Under AT_MOST or EXACTLY the
        // spec size wins, so in a 400 px parent the width is 400 whatever the field holds.
        // Assigning the fields does not remeasure the view; requestLayout must follow.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
