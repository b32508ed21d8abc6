package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * findRequiredView fails if the id is missing; unbind clears the field.
 */
public class ItemViewVisitor$$ViewBinder<T extends ItemViewVisitor> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624399, "field 'visitorNameView'");
    target.visitorNameView = finder.castView(view, 2131624399, "field 'visitorNameView'");
  }

  @Override public void unbind(T target) {
    target.visitorNameView = null;
  }
}
