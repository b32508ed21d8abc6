package com.pelrotia.bibi.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds rootLayout and avtarLayout. Both ids must exist in the layout, and unbind clears them.
 */
public class ItemViewMainNetWorkBad$$ViewBinder<T extends ItemViewMainNetWorkBad> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624136, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, 2131624136, "field 'rootLayout'");
    view = finder.findRequiredView(source, 2131624362, "field 'avtarLayout'");
    target.avtarLayout = finder.castView(view, 2131624362, "field 'avtarLayout'");
  }

  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.avtarLayout = null;
  }
}
