/*
 * An ImageView that owns one spinner drawable for its whole life and ties the animation to window
 * attachment.
 */
package com.pelrotia.bibi.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Spinner view: shows a MaterialProgressDrawable that turns while the view is attached.
 */
public class ProgressLoadingView extends ImageView {

    private final MaterialProgressDrawable progress;

    public ProgressLoadingView(Context context) {
        this(context, null);
    }

    public ProgressLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new MaterialProgressDrawable(context, this);
        setImageDrawable(progress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The spinner starts on each attach and stops on detach, so a view taken off the screen
        // stops animating. On detach, stop runs before super.
        progress.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        progress.stop();
        super.onDetachedFromWindow();
    }
}
