/*
 * Extends the base settings binder. bind first lets ActivitySetting$$ViewBinder set listView, then
 * looks up the required DurationPicker and time-range TextView. unbind clears the base field and
 * then both of these.
 */
package com.pelrotia.bibi.ui.main.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pelrotia.bibi.R;

public class ActivitySettingDisturbTime$$ViewBinder<T extends ActivitySettingDisturbTime> extends ActivitySetting$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // Calling super first keeps listView bound, because the base activity's refreshItems uses it.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.datepicker_picker, "field 'picker'");
    target.picker = finder.castView(view, R.id.datepicker_picker, "field 'picker'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time_range, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.picker = null;
    target.tvTime = null;
  }
}
