package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityShowMedia$$ViewBinder<T extends ActivityShowMedia> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so every bound view must exist in
    // fragment_media.
    view = finder.findRequiredView(source, 2131624127, "field 'backGroudView'");
    target.backGroudView = view;
    view = finder.findRequiredView(source, 2131624084, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624084, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624202, "field 'momentNum'");
    target.momentNum = finder.castView(view, 2131624202, "field 'momentNum'");
    view = finder.findRequiredView(source, 2131624204, "field 'btnClose' and method 'closeImageView'");
    target.btnClose = finder.castView(view, 2131624204, "field 'btnClose'");
    // The description names the handler this listener routes clicks to.
    view.setOnClickListener(new CloseClickListener(this, target));
    view = finder.findRequiredView(source, 2131624197, "field 'deleteState' and method 'deleteState'");
    target.deleteState = finder.castView(view, 2131624197, "field 'deleteState'");
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = finder.findRequiredView(source, 2131624203, "field 'momentCount'");
    target.momentCount = finder.castView(view, 2131624203, "field 'momentCount'");
    view = finder.findRequiredView(source, 2131624065, "field 'tipsBottom'");
    target.tipsBottom = finder.castView(view, 2131624065, "field 'tipsBottom'");
    view = finder.findRequiredView(source, 2131624198, "field 'momentVisitView'");
    target.momentVisitView = finder.castView(view, 2131624198, "field 'momentVisitView'");
    view = finder.findRequiredView(source, 2131624199, "field 'visitorClick' and method 'showName'");
    target.visitorClick = finder.castView(view, 2131624199, "field 'visitorClick'");
    view.setOnClickListener(new VisitorClickListener(this, target));
    view = finder.findRequiredView(source, 2131624196, "field 'cardView'");
    target.cardView = finder.castView(view, 2131624196, "field 'cardView'");
    view = finder.findRequiredView(source, 2131624200, "field 'momentVisitNum'");
    target.momentVisitNum = finder.castView(view, 2131624200, "field 'momentVisitNum'");
    view = finder.findRequiredView(source, 2131624201, "field 'momentVisitList'");
    target.momentVisitList = finder.castView(view, 2131624201, "field 'momentVisitList'");
    view = finder.findRequiredView(source, 2131624195, "field 'roundContentView'");
    target.roundContentView = finder.castView(view, 2131624195, "field 'roundContentView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views, so later access to any of them throws
    // NullPointerException.
    target.backGroudView = null;
    target.viewPager = null;
    target.momentNum = null;
    target.btnClose = null;
    target.deleteState = null;
    target.momentCount = null;
    target.tipsBottom = null;
    target.momentVisitView = null;
    target.visitorClick = null;
    target.cardView = null;
    target.momentVisitNum = null;
    target.momentVisitList = null;
    target.roundContentView = null;
  }
}
