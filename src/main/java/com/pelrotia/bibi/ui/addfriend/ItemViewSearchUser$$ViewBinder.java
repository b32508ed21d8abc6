/*
 * Butter Knife binder that casts the required user-name view from the source into
 * ItemViewSearchUser.userNameView and clears that field on unbind.
 */
package com.pelrotia.bibi.ui.addfriend;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewSearchUser$$ViewBinder<T extends ItemViewSearchUser> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.user_name, "field 'userNameView'");
  }

  @Override public void unbind(T target) {
    target.userNameView = null;
  }
}
