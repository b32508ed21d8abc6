/*
 * Debounced click handler that forwards a click to FragmentPaint.clickMasic; the binder is only
 * stored.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MosaicClickListener extends DebouncingOnClickListener {
     final FragmentPaint$$ViewBinder binder;
    final FragmentPaint paint;
   MosaicClickListener(FragmentPaint$$ViewBinder binder, FragmentPaint paint) {
        this.binder = binder;
        this.paint = paint;
    }
    @Override
    public void doClick(View view) {
        paint.clickMasic();
    }
}
