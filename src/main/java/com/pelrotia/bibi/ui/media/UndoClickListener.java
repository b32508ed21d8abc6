/*
 * Debounced click handler that forwards a click to FragmentPaint.undo; the binder is only stored.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UndoClickListener extends DebouncingOnClickListener {
  final FragmentPaint$$ViewBinder binder;
  final FragmentPaint paint;
  UndoClickListener(FragmentPaint$$ViewBinder binder, FragmentPaint paint) {
      this.binder = binder;
      this.paint = paint;
  }
  @Override
  public void doClick(View view) {
      this.paint.undo();
  }
}
