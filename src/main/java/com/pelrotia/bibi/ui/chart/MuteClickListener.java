/*
 * Debounced click handler created by the ActivitySingleCall view binder; each click that passes
 * the debounce calls the target activity's muteClick.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MuteClickListener extends DebouncingOnClickListener {
  final ActivitySingleCall$$ViewBinder binder;
  final ActivitySingleCall target;

  MuteClickListener(ActivitySingleCall$$ViewBinder activitySingleCall$$ViewBinder, ActivitySingleCall activitySingleCall) {
    this.binder = activitySingleCall$$ViewBinder;
    this.target = activitySingleCall;
  }

  @Override
  public void doClick(View p0) {
    this.target.muteClick();
  }
}
