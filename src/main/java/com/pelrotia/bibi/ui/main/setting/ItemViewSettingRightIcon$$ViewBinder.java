/*
 * Butter Knife binder for ItemViewSettingRightIcon. bind fetches the title text, the image button
 * and the divider from source by id, casting the first two, and unbind sets all three fields to
 * null.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ItemViewSettingRightIcon$$ViewBinder<T extends ItemViewSettingRightIcon> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.view_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.setting_line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.btn = null;
    target.line = null;
  }
}
