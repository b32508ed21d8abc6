/*
 * Binds the notice row's text view and time view by id into the target's fields, and unbind clears
 * both references.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMessageNotice$$ViewBinder<T extends ItemViewMessageNotice> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.notice_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTimeView'");
    target.messageTimeView = finder.castView(view, R.id.message_time, "field 'messageTimeView'");
  }

  /**
   * Only the two field references are cleared.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.messageTimeView = null;
  }
}
