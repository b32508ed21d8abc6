/*
 * Butter Knife binder for ItemViewSettingTitle. bind looks up the title, the subtitle and the
 * divider in source by id and stores them on the target, and unbind sets all three to null.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ItemViewSettingTitle$$ViewBinder<T extends ItemViewSettingTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.view_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitleView'");
    target.subTitleView = finder.castView(view, R.id.sub_title, "field 'subTitleView'");
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.setting_line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.subTitleView = null;
    target.line = null;
  }
}
