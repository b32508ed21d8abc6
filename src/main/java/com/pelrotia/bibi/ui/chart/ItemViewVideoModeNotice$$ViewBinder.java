/*
 * Butter Knife binder that looks up the notice_text and message_time views in the source and
 * assigns them to the target's textView and messageTimeView. unbind sets both to null.
 * findRequiredView reports the quoted field description when a view is missing.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewVideoModeNotice$$ViewBinder<T extends com.pelrotia.bibi.ui.chart.ItemViewVideoModeNotice> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.notice_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTimeView'");
    target.messageTimeView = finder.castView(view, R.id.message_time, "field 'messageTimeView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.messageTimeView = null;
  }
}
