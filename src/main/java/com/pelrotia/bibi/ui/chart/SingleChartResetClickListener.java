/*
 * Triggers the single chat's reset guide action on a debounced click. DebouncingOnClickListener
 * drops repeat clicks that arrive too quickly before doClick runs.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleChartResetClickListener extends DebouncingOnClickListener {
  private final FragmentSingleChart$$ViewBinder binder;
  private final FragmentSingleChart chart;

  SingleChartResetClickListener(FragmentSingleChart$$ViewBinder finder,
      FragmentSingleChart chart) {
    this.binder = finder;
    this.chart = chart;
  }

  @Override
  public void doClick(View p0) {
    chart.resetGuildView();
  }
}
