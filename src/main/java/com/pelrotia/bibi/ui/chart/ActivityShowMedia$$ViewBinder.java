/*
 * Binds the views of an ActivityShowMedia layout into its package-visible fields and wires three
 * click listeners, following the ButterKnife ViewBinder contract. bind looks up each view by
 * resource id in the given source, casts it to the field's type and assigns it. The views for
 * btnClose, deleteState and visitorClick also get a listener object that receives this binder and
 * the target. unbind clears the same thirteen fields so the activity keeps no view references
 * after teardown, while the listeners stay attached to the views.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityShowMedia$$ViewBinder<T extends ActivityShowMedia> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error. backGroudView is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.backGroudView, "field 'backGroudView'");
    target.backGroudView = view;
    view = finder.findRequiredView(source, R.id.add_text, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.add_text, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.momentNum, "field 'momentNum'");
    target.momentNum = finder.castView(view, R.id.momentNum, "field 'momentNum'");
    view = finder.findRequiredView(source, R.id.text, "field 'btnClose' and method 'closeImageView'");
    target.btnClose = finder.castView(view, R.id.text, "field 'btnClose'");
    // Only three views get listeners; each listener object is created anew on every bind and holds
    // the target it acts on.
    view.setOnClickListener(new CloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.deleteState, "field 'deleteState' and method 'deleteState'");
    target.deleteState = finder.castView(view, R.id.deleteState, "field 'deleteState'");
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.momentCount, "field 'momentCount'");
    target.momentCount = finder.castView(view, R.id.momentCount, "field 'momentCount'");
    view = finder.findRequiredView(source, R.id.tips_record, "field 'tipsBottom'");
    target.tipsBottom = finder.castView(view, R.id.tips_record, "field 'tipsBottom'");
    view = finder.findRequiredView(source, R.id.momentVisitView, "field 'momentVisitView'");
    target.momentVisitView = finder.castView(view, R.id.momentVisitView, "field 'momentVisitView'");
    view = finder.findRequiredView(source, R.id.visitorClick, "field 'visitorClick' and method 'showName'");
    target.visitorClick = finder.castView(view, R.id.visitorClick, "field 'visitorClick'");
    view.setOnClickListener(new VisitorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.momentVisitNum, "field 'momentVisitNum'");
    target.momentVisitNum = finder.castView(view, R.id.momentVisitNum, "field 'momentVisitNum'");
    view = finder.findRequiredView(source, R.id.momentVisitList, "field 'momentVisitList'");
    target.momentVisitList = finder.castView(view, R.id.momentVisitList, "field 'momentVisitList'");
    view = finder.findRequiredView(source, R.id.roundContentView, "field 'roundContentView'");
    target.roundContentView = finder.castView(view, R.id.roundContentView, "field 'roundContentView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields that bind set; a field left out here would keep its view reachable
    // after unbind.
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
