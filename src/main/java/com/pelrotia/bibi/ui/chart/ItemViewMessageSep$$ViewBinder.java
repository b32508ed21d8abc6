/*
 * Binds the separator row's single text view by id into the target and clears it again in unbind.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMessageSep$$ViewBinder<T extends ItemViewMessageSep> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_sep, "field 'textView'");
    target.textView = finder.castView(view, R.id.message_sep, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
