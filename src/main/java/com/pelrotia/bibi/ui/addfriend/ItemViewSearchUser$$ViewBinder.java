package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewSearchUser$$ViewBinder<T extends ItemViewSearchUser> implements ViewBinder<T> {
  /**
   * The name view is required; binding fails without it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624282, "field 'userNameView'");
    target.userNameView = finder.castView(view, 2131624282, "field 'userNameView'");
  }

  /**
   * Drops the view reference on unbind.
   */
  @Override public void unbind(T target) {
    target.userNameView = null;
  }
}
