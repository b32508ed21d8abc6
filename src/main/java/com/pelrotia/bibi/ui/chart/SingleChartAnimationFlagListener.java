/*
 * Marks the single chat header as collapsed when its collapse animation finishes.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.animation.Animation;

class SingleChartAnimationFlagListener implements Animation.AnimationListener{
  private final FragmentSingleChart chart;

  SingleChartAnimationFlagListener(
      FragmentSingleChart chart) {
    this.chart = chart;
  }

  @Override public void onAnimationStart( Animation p0) {
  }

  /**
   * The flag is set at the end, not at the start, so it becomes true only after the animation has
   * finished.
   */
  @Override public void onAnimationEnd( Animation p0) {
    chart.headerCollapsed = true;
  }

  @Override public void onAnimationRepeat( Animation p0) {
  }
}
