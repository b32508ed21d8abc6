/*
 * Butter Knife binder for ItemViewSettingSwitch. bind looks up the title text, the Switch and the
 * divider in source by id and stores them on the target, and unbind sets all three to null.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class ItemViewSettingSwitch$$ViewBinder<T extends ItemViewSettingSwitch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with an error naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_switch, "field 'viewSwitch'");
    target.viewSwitch = finder.castView(view, R.id.view_switch, "field 'viewSwitch'");
    view = finder.findRequiredView(source, R.id.setting_line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.viewSwitch = null;
    target.line = null;
  }
}
