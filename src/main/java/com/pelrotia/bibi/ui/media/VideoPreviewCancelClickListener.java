/*
 * Debounced click handler that forwards a tap on its bound view to cancel() on the video preview
 * it was built for; the base class drops repeat taps that come in quick succession.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPreviewCancelClickListener extends DebouncingOnClickListener {
  final ActivityVideoPreview$$ViewBinder binder;
  final ActivityVideoPreview target;

  VideoPreviewCancelClickListener(ActivityVideoPreview$$ViewBinder binder, ActivityVideoPreview target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    this.target.cancel();
  }
}
