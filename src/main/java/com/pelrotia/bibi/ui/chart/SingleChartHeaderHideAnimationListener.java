/*
 * Removes the single chat relationship header from layout when its hide animation ends.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;
import android.view.animation.Animation;

class SingleChartHeaderHideAnimationListener implements Animation.AnimationListener{
  private final FragmentSingleChart chart;

  SingleChartHeaderHideAnimationListener(
      FragmentSingleChart chart) {
    this.chart = chart;
  }

  @Override public void onAnimationStart( Animation p0) {
  }

  @Override public void onAnimationEnd( Animation p0) {
    // The null check skips hiding when the header view reference has been cleared by the time the
    // animation finishes.
    if (chart.headerRelationShip != null) {
      chart.headerRelationShip.setVisibility(View.GONE);
    }
  }

  @Override public void onAnimationRepeat( Animation p0) {
  }
}
