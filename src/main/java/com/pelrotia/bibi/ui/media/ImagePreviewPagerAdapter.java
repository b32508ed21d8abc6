/*
 * Pager adapter whose pages are the views in the activity's pageViews list. Each position adds its
 * view to the pager and returns that same view as the page key, so isViewFromObject is a plain
 * identity check.
 */
package com.pelrotia.bibi.ui.media;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ImagePreviewPagerAdapter extends PagerAdapter {
  final ActivityImagePreview activity;

  ImagePreviewPagerAdapter(ActivityImagePreview activity) {
    this.activity = activity;
  }

  public int getCount() {
    return this.activity.pageViews.size();
  }

  /**
   * The view is looked up by position in the list as it is now, so the list should keep its order
   * while pages are attached.
   */
  public void destroyItem(ViewGroup container, int position, Object object) {
    ((ViewPager)container).removeView(this.activity.pageViews.get(position));
  }

  public Object instantiateItem(ViewGroup container, int position) {
    ((ViewPager)container).addView(this.activity.pageViews.get(position));
    return this.activity.pageViews.get(position);
  }

  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  /**
   * Every page gets an empty title.
   */
  public CharSequence getPageTitle(int position) {
    return "";
  }
}
