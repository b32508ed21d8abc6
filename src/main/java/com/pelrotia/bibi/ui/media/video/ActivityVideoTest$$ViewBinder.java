/*
 * Binds the activity's surface view, and wires two clickable views to its click and startRecord
 * methods through debouncing listeners.
 */
package com.pelrotia.bibi.ui.media.video;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrotia.bibi.R;

public class ActivityVideoTest$$ViewBinder<T extends ActivityVideoTest> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The layout id is surfaceView while the field is playerGLView; the description string
        // names the field.
        view = finder.findRequiredView(source, R.id.surfaceView, "field 'playerGLView'");
        target.playerGLView = finder.castView(view, R.id.surfaceView, "field 'playerGLView'");
        view = finder.findRequiredView(source, R.id.click_text, "method 'click'");
        // DebouncingOnClickListener ignores further clicks on any bound view until the main
        // thread's next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click();
            }
        });
        view = finder.findRequiredView(source, R.id.startRecord, "method 'startRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startRecord();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners set on the two views stay attached.
        target.playerGLView = null;
    }
}
