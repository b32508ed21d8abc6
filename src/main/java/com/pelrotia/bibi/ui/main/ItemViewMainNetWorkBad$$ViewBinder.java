/*
 * ButterKnife binder for ItemViewMainNetWorkBad. It finds the required rootLayout and avtarLayout
 * views, casts each to its field type and stores both, then sets both to null on unbind. A missing
 * id makes bind fail.
 */
package com.pelrotia.bibi.ui.main;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMainNetWorkBad$$ViewBinder<T extends ItemViewMainNetWorkBad> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.avtarLayout, "field 'avtarLayout'");
    target.avtarLayout = finder.castView(view, R.id.avtarLayout, "field 'avtarLayout'");
  }

  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.avtarLayout = null;
  }
}
