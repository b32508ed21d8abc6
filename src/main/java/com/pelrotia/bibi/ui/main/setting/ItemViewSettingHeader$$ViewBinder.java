/*
 * Butter Knife binder for ItemViewSettingHeader. bind finds the view_title text view in source and
 * stores it as titleView, and unbind sets it back to null.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ItemViewSettingHeader$$ViewBinder<T extends ItemViewSettingHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.view_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
