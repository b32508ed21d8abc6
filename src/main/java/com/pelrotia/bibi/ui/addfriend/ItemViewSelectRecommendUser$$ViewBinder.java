package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewSelectRecommendUser$$ViewBinder<T extends ItemViewSelectRecommendUser> implements ViewBinder<T> {
  /**
   * Every row view is required by the layout. viewLine is stored as a plain View, so it skips the
   * cast.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624318, "field 'textName'");
    target.textName = finder.castView(view, 2131624318, "field 'textName'");
    view = finder.findRequiredView(source, 2131624319, "field 'textDesc'");
    target.textDesc = finder.castView(view, 2131624319, "field 'textDesc'");
    view = finder.findRequiredView(source, 2131624317, "field 'textPinyin'");
    target.textPinyin = finder.castView(view, 2131624317, "field 'textPinyin'");
    view = finder.findRequiredView(source, 2131624320, "field 'ckRecommend'");
    target.ckRecommend = finder.castView(view, 2131624320, "field 'ckRecommend'");
    view = finder.findRequiredView(source, 2131624316, "field 'viewLine'");
    target.viewLine = view;
  }

  /**
   * Clears all five views so the item no longer holds them after unbind.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textDesc = null;
    target.textPinyin = null;
    target.ckRecommend = null;
    target.viewLine = null;
  }
}
