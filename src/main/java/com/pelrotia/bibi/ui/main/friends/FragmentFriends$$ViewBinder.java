/*
 * Butter Knife binder for FragmentFriends: bind finds the required lv_friends view in the source,
 * casts it into listView, and unbind sets the field back to null.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class FragmentFriends$$ViewBinder<T extends FragmentFriends> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error that findRequiredView throws when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.lv_friends, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_friends, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
