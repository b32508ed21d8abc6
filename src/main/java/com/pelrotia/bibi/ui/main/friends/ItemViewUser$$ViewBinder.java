/*
 * Binds the userName view of an ItemViewUser into userNameView, casting it to the field's type,
 * and clears that field on unbind; if the view is absent, bind throws.
 */
package com.pelrotia.bibi.ui.main.friends;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewUser$$ViewBinder<T extends ItemViewUser> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.userNameView = finder.castView(finder.findRequiredView(source, R.id.userName, "field 'userNameView'"), R.id.userName, "field 'userNameView'");
  }

  @Override public void unbind(T target) {
    target.userNameView = null;
  }
}
