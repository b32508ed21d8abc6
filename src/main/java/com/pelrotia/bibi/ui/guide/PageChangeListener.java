/*
 * Relabels the guide's btn2 on each page selection, using the button text that guideConfig holds
 * for that position; scroll callbacks do nothing.
 */
package com.pelrotia.bibi.ui.guide;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {
  final ActivityBaseGuide guide;

  PageChangeListener(ActivityBaseGuide guide) {
    this.guide = guide;
  }
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    guide.btn2.setText(guide.guideConfig.buttonTexts.get(position));
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
