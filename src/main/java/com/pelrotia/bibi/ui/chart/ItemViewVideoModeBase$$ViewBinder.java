package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewVideoModeBase$$ViewBinder<T extends ItemViewVideoModeBase> implements ViewBinder<T> {
  /**
   * Every view is required. lineView, lineView2 and marginView are kept as plain Views without a
   * cast.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624309, "field 'stabView'");
    target.stabView = finder.castView(view, 2131624309, "field 'stabView'");
    view = finder.findRequiredView(source, 2131624302, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, 2131624308, "field 'lineView2'");
    target.lineView2 = view;
    view = finder.findRequiredView(source, 2131624307, "field 'sendFailView' and method 'sendFailTap'");
    target.sendFailView = finder.castView(view, 2131624307, "field 'sendFailView'");
    // The fail icon gets a listener built from this binder and the target. The lookup description
    // names sendFailTap.
    view.setOnClickListener(new VideoSendFailClickListener(this, target));
    view = finder.findRequiredView(source, 2131624301, "field 'userWrapView'");
    target.userWrapView = finder.castView(view, 2131624301, "field 'userWrapView'");
    view = finder.findRequiredView(source, 2131624282, "field 'userNameView'");
    target.userNameView = finder.castView(view, 2131624282, "field 'userNameView'");
    view = finder.findRequiredView(source, 2131624300, "field 'marginView'");
    target.marginView = view;
    view = finder.findRequiredView(source, 2131624299, "field 'messageTimeView'");
    target.messageTimeView = finder.castView(view, 2131624299, "field 'messageTimeView'");
    view = finder.findRequiredView(source, 2131624306, "field 'messageContentView'");
    target.messageContentView = finder.castView(view, 2131624306, "field 'messageContentView'");
  }

  /**
   * unbind clears the fields only. The click listener stays set on the fail view.
   */
  @Override public void unbind(T target) {
    target.stabView = null;
    target.lineView = null;
    target.lineView2 = null;
    target.sendFailView = null;
    target.userWrapView = null;
    target.userNameView = null;
    target.marginView = null;
    target.messageTimeView = null;
    target.messageContentView = null;
  }
}
