/*
 * ButterKnife binder that finds the required rootLayout view in the source, casts it to the target
 * field's type and stores it there, then sets that field back to null on unbind.
 */
package com.pelrotia.bibi.ui.main;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMainFooter$$ViewBinder<T extends ItemViewMainFooter> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
  }

  @Override public void unbind(T target) {
    target.rootLayout = null;
  }
}
