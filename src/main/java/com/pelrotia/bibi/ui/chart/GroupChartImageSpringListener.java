/*
 * Shrinks an ImageView as a rebound spring advances and detaches it from the group chart's content
 * view when the spring reaches its end.
 */
package com.pelrotia.bibi.ui.chart;

import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class GroupChartImageSpringListener extends SimpleSpringListener{
  private final FragmentGroupChart chart;
  private final ImageView view;

  GroupChartImageSpringListener(
      FragmentGroupChart chart, ImageView view) {
    this.chart = chart;
    this.view = view;
  }

  /**
   * Scale is 1 - value: value 0 gives full size and 0.5 gives half. Only a value of exactly 1
   * removes the view.
   */
  @Override public void onSpringUpdate( Spring spring) {
    float value = (float)spring.getCurrentValue();
    view.setScaleX(1 - value * 1f);
    view.setScaleY(1 - value * 1f);
    if (chart.contentView != null && value == 1) {
      chart.contentView.removeView(view);
    }
  }
}
