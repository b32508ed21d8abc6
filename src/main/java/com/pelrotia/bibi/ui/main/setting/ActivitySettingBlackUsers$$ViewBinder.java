/*
 * Binds ActivitySettingBlackUsers.listView to the required activity_setting_listView view, failing
 * through findRequiredView if the layout lacks it, and clears the field on unbind.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ActivitySettingBlackUsers$$ViewBinder<T extends ActivitySettingBlackUsers> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_setting_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_setting_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
