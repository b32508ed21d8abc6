/*
 * Debounced click handler that forwards a click to FragmentPaint.clickRed; the binder is only
 * stored.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RedClickListener extends DebouncingOnClickListener {
     final FragmentPaint$$ViewBinder binder;
    final FragmentPaint paint;
   RedClickListener(FragmentPaint$$ViewBinder binder, FragmentPaint paint) {
        this.binder = binder;
        this.paint = paint;
    }
    @Override
    public void doClick(View view) {
        this.paint.clickRed();
    }
}
