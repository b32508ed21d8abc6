/*
 * Looks up the two views ActivityChangeAvatar needs inside source, casts them and assigns them to
 * the target's fields. unbind clears the same two fields. findRequiredView fails when an ID is
 * absent, and the quoted field names are used in that error.
 */
package com.pelrotia.bibi.ui.main.setting;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityChangeAvatar$$ViewBinder<T extends com.pelrotia.bibi.ui.main.setting.ActivityChangeAvatar> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recorder_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.recorder_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.list, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.list, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no references to these views.
    target.mGridView = null;
    target.swipeRefreshLayout = null;
  }
}
