/*
 * ButterKnife view binder for ActivityGroupList: bind looks up the refresh layout and the list
 * view by id, throwing through findRequiredView if either is absent, and casts them into the
 * activity's fields; unbind nulls both.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityGroupList$$ViewBinder<T extends com.pelrotia.bibi.ui.group.ActivityGroupList> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.ptr, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
