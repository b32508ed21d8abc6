/*
 * Debounced click listener that the view binder attaches to the go_next view; each accepted click
 * calls ActivityIntro.goNext, which opens mobile input with a push-in transition.
 */
package com.pelrotia.bibi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoNextClickListener extends DebouncingOnClickListener {
  final com.pelrotia.bibi.ui.ActivityIntro$$ViewBinder binder;
  final com.pelrotia.bibi.ui.ActivityIntro target;
  GoNextClickListener(com.pelrotia.bibi.ui.ActivityIntro$$ViewBinder binder, com.pelrotia.bibi.ui.ActivityIntro target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.goNext();
  }
}
