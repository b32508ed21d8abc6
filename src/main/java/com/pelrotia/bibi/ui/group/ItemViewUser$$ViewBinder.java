/*
 * ButterKnife binder for ItemViewUser: bind requires the user_name view and stores it in
 * userNameView; unbind sets the field back to null.
 */
package com.pelrotia.bibi.ui.group;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewUser$$ViewBinder<T extends com.pelrotia.bibi.ui.group.ItemViewUser> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.user_name, "field 'userNameView'");
  }

  @Override public void unbind(T target) {
    target.userNameView = null;
  }
}
