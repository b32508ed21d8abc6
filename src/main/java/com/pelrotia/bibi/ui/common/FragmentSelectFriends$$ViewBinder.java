/*
 * ButterKnife binder for FragmentSelectFriends: bind finds the required R.id.list view and casts
 * it into listView, and unbind sets that field back to null so the fragment drops the view
 * reference.
 */
package com.pelrotia.bibi.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class FragmentSelectFriends$$ViewBinder<T extends FragmentSelectFriends> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
