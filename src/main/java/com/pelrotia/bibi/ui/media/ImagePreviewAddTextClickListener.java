/*
 * Debounced click handler that forwards a tap on its bound view to addText() on the image preview
 * it was built for; the base class drops repeat taps that come in quick succession.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePreviewAddTextClickListener extends DebouncingOnClickListener {
  final ActivityImagePreview$$ViewBinder binder;
  final ActivityImagePreview target;

  ImagePreviewAddTextClickListener(ActivityImagePreview$$ViewBinder binder, ActivityImagePreview target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    this.target.addText();
  }
}
