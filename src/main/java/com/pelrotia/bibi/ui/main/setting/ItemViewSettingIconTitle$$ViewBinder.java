/*
 * Butter Knife binder for ItemViewSettingIconTitle. bind looks up the title, description, icon and
 * divider views in source by id and stores them on the target, and unbind sets all four to null.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ItemViewSettingIconTitle$$ViewBinder<T extends ItemViewSettingIconTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with an error naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.text_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'subTitleView'");
    target.subTitleView = finder.castView(view, R.id.text_desc, "field 'subTitleView'");
    view = finder.findRequiredView(source, R.id.view_image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.view_image_icon, "field 'imageIcon'");
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.setting_line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.subTitleView = null;
    target.imageIcon = null;
    target.line = null;
  }
}
