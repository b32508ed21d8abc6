/*
 * ButterKnife binder for DurationPicker. bind finds the start and end views in source and casts
 * them into the target's two WheelView fields; unbind sets those fields back to null.
 */
package com.pelrotia.bibi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class DurationPicker$$ViewBinder<T extends com.pelrotia.bibi.ui.dialog.DurationPicker> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.start, "field 'startView'");
    target.startView = finder.castView(view, R.id.start, "field 'startView'");
    view = finder.findRequiredView(source, R.id.end, "field 'endView'");
    target.endView = finder.castView(view, R.id.end, "field 'endView'");
  }

  @Override public void unbind(T target) {
    target.startView = null;
    target.endView = null;
  }
}
