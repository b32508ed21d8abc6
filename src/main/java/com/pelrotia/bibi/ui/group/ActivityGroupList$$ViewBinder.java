package com.pelrotia.bibi.ui.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityGroupList$$ViewBinder<T extends com.pelrotia.bibi.ui.group.ActivityGroupList> implements ViewBinder<T> {
  /**
   * Binds the required refresh layout and list by view id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624070, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131624070, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131624071, "field 'listView'");
    target.listView = finder.castView(view, 2131624071, "field 'listView'");
  }

  /**
   * Nulls the bound views so the activity keeps no stale view references.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
