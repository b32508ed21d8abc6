package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentSearchFriends$$ViewBinder<T extends FragmentSearchFriends> implements ViewBinder<T> {
  /**
   * Both views are required by the layout; a missing one fails when binding.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624071, "field 'listView'");
    target.listView = finder.castView(view, 2131624071, "field 'listView'");
    view = finder.findRequiredView(source, 2131624121, "field 'clearEditText'");
    target.clearEditText = finder.castView(view, 2131624121, "field 'clearEditText'");
  }

  /**
   * Clears view references so they are not kept after unbind.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.clearEditText = null;
  }
}
