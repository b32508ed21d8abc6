package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMessageNotice$$ViewBinder<T extends ItemViewMessageNotice> implements ViewBinder<T> {
  /**
   * Both views are required. messageTimeView uses the same id as the time view in
   * ItemViewVideoModeBase.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624313, "field 'textView'");
    target.textView = finder.castView(view, 2131624313, "field 'textView'");
    view = finder.findRequiredView(source, 2131624299, "field 'messageTimeView'");
    target.messageTimeView = finder.castView(view, 2131624299, "field 'messageTimeView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.messageTimeView = null;
  }
}
