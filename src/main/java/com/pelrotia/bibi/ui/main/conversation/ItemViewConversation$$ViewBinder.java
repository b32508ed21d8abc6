package com.pelrotia.bibi.ui.main.conversation;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewConversation$$ViewBinder<T extends ItemViewConversation> implements ViewBinder<T> {
  /**
   * Every field is required: a missing id makes findRequiredView throw, and castView fails when
   * the view type does not match the field.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624285, "field 'timeView'");
    target.timeView = finder.castView(view, 2131624285, "field 'timeView'");
    view = finder.findRequiredView(source, 2131624271, "field 'nameView'");
    target.nameView = finder.castView(view, 2131624271, "field 'nameView'");
    view = finder.findRequiredView(source, 2131624133, "field 'unreadCountView'");
    target.unreadCountView = finder.castView(view, 2131624133, "field 'unreadCountView'");
    view = finder.findRequiredView(source, 2131624284, "field 'statusImageView'");
    target.statusImageView = finder.castView(view, 2131624284, "field 'statusImageView'");
  }

  /**
   * Nulls every bound view so the item view holds no references after unbinding.
   */
  @Override public void unbind(T target) {
    target.timeView = null;
    target.nameView = null;
    target.unreadCountView = null;
    target.statusImageView = null;
  }
}
