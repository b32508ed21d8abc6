package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewAddFriendNotice$$ViewBinder<T extends ItemViewAddFriendNotice> implements ViewBinder<T> {
  /**
   * Required lookups fail when the layout lacks a view. roundView is kept as a plain View, so no
   * cast is needed.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624272, "field 'descView'");
    target.descView = finder.castView(view, 2131624272, "field 'descView'");
    view = finder.findRequiredView(source, 2131624271, "field 'nameView'");
    target.nameView = finder.castView(view, 2131624271, "field 'nameView'");
    view = finder.findRequiredView(source, 2131624273, "field 'roundView'");
    target.roundView = view;
  }

  /**
   * Releases the three views when the item is unbound.
   */
  @Override public void unbind(T target) {
    target.descView = null;
    target.nameView = null;
    target.roundView = null;
  }
}
