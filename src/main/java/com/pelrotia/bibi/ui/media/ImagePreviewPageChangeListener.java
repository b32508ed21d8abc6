/*
 * Drives the filter swipe on the image preview's pager. While a page is part-way scrolled, it
 * blends filters in the filter group and re-renders. On selection, it stores the page index as
 * filterIndex. When scrolling goes idle, it commits that index to the filter group. The first
 * selection of page 1 also hides the swipe tip and stores KEY_SWIP_SAVED as true in global
 * settings.
 */
package com.pelrotia.bibi.ui.media;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.media.core.utils.DebugLog;
import com.pelrotia.bibi.system.settings.SettingsManager;

class ImagePreviewPageChangeListener implements ViewPager.OnPageChangeListener {
  final ActivityImagePreview activity;

  ImagePreviewPageChangeListener(ActivityImagePreview activity) {
    this.activity = activity;
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Offsets of exactly 0 or 1 mean a page sits fully in place, so they are skipped.
    if(positionOffset > 0.0F && positionOffset < 1.0F) {
      // The direction compares the previous offset kept in scale with the new one. For example,
      // scale 0.3 then offset 0.5 gives 0.3 - 0.5 < 0, which is true; going from 0.5 back to 0.4
      // gives false.
      this.activity.filterGroup.scrollFilter(position, this.activity.scale - positionOffset < 0.0F, positionOffset);
      this.activity.scale = positionOffset;
      if(this.activity.gpuImageView != null) {
        this.activity.gpuImageView.requestRender();
      }
    }

  }

  public void onPageSelected(int position) {
    ActivityImagePreview preview = this.activity;
    preview.filterIndex = position;
    preview.gpuImageView.requestRender();
    // This block runs only while the flag is still false; once it is stored as true, later
    // selections of page 1 skip it.
    if(position == 1 && !SettingsManager.getInstance().globalSettings.getBoolean("KEY_SWIP_SAVED", Boolean.valueOf(false))) {
      DebugLog.debug("onPageSelected");
      this.activity.swipTipsView.setVisibility(View.GONE);
      SettingsManager.getInstance().globalSettings.putBoolean("KEY_SWIP_SAVED", Boolean.valueOf(true));
    }

  }

  public void onPageScrollStateChanged(int state) {
    // The filter is committed only once the pager is idle and both the filter group and the GPU
    // view exist.
    if(state == ViewPager.SCROLL_STATE_IDLE && this.activity.filterGroup != null && this.activity.gpuImageView != null) {
      this.activity.filterGroup.selectFilter(this.activity.filterIndex);
    }

  }
}
