package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.view.listview.AutoLoadListView;

/**
 * Binds listView by resource id, and findRequiredView throws if the view is missing. unbind clears
 * the field.
 */
public class FragmentAddFriendNotice$$ViewBinder<T extends FragmentAddFriendNotice> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624071, "field 'listView'");
    target.listView = finder.castView(view, 2131624071, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
