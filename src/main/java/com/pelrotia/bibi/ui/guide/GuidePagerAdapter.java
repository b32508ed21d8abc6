/*
 * Pager adapter over a list of prebuilt views. instantiateItem adds the stored view at a position
 * to the container and returns that same view as the page key, isViewFromObject matches by
 * identity, and destroyItem removes the view again. Pages can only be added, through addPage or
 * addPages, and each of these notifies the pager that the count changed.
 */
package com.pelrotia.bibi.ui.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
  List<View> items = new ArrayList<>();
  final ActivityBaseGuide guide;

  public GuidePagerAdapter(ActivityBaseGuide guide) {
    this.guide = guide;
  }

  public void addPages(List<View> matches) {
    items.addAll(matches);
    notifyDataSetChanged();
  }

  public void addPage(View view) {
    items.add(view);
    notifyDataSetChanged();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(items.get(position));
  }

  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(items.get(position));
    return items.get(position);
  }
}
