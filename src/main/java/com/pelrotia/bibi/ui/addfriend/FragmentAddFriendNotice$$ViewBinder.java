/*
 * Binds FragmentAddFriendNotice.listView to the view with id list in source, and clears that field
 * on unbind so the fragment stops holding the view.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.view.listview.AutoLoadListView;

public class FragmentAddFriendNotice$$ViewBinder<T extends FragmentAddFriendNotice> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
