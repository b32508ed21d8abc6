/*
 * bind looks up the required tv_visitor view and casts it into visitorNameView; unbind sets that
 * field back to null.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewVisitor$$ViewBinder<T extends ItemViewVisitor> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_visitor, "field 'visitorNameView'");
    target.visitorNameView = finder.castView(view, R.id.tv_visitor, "field 'visitorNameView'");
  }

  @Override public void unbind(T target) {
    target.visitorNameView = null;
  }
}
