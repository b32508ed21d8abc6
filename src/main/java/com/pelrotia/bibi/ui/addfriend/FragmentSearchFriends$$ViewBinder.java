/*
 * Butter Knife binder for FragmentSearchFriends: finds the required list and search box views in
 * the source, casts them into listView and clearEditText, and nulls both on unbind. It sets no
 * listeners; the fragment wires the search box action itself.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentSearchFriends$$ViewBinder<T extends FragmentSearchFriends> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'clearEditText'");
    target.clearEditText = finder.castView(view, R.id.edit_search, "field 'clearEditText'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.clearEditText = null;
  }
}
