/*
 * Binds ActivitySetting.listView to the view with id activity_setting_listView, and
 * findRequiredView fails when that view is absent. unbind clears the field. The disturb-time
 * binder extends this one to add its own fields.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ActivitySetting$$ViewBinder<T extends ActivitySetting> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_setting_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_setting_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
