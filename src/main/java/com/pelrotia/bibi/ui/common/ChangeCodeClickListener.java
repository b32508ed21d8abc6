/*
 * Debounced click handler that InputCodeDialogContentView's view binder attaches to the
 * change_captcha view. Each click that passes the debounce calls changeCodeClick, which reloads
 * the captcha image.
 */
package com.pelrotia.bibi.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeCodeClickListener extends DebouncingOnClickListener {
  final InputCodeDialogContentView$$ViewBinder binder;
  final InputCodeDialogContentView target;

  ChangeCodeClickListener(InputCodeDialogContentView$$ViewBinder inputCodeDialogContentView$$ViewBinder, InputCodeDialogContentView inputCodeDialogContentView) {
    this.binder = inputCodeDialogContentView$$ViewBinder;
    this.target = inputCodeDialogContentView;
  }

  @Override
  public void doClick(View p0) {
    this.target.changeCodeClick();
  }
}
