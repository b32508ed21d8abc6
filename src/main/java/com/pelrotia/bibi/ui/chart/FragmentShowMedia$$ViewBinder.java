/*
 * Connects the views of an inflated media page to a FragmentShowMedia. bind looks up each required
 * view by id, casts it into the matching field and attaches a ViewClickListener to the click area.
 * unbind sets the three view fields back to null.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FragmentShowMedia$$ViewBinder<T extends FragmentShowMedia> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_photo, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.layout_photo, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.line, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.line, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.btn2, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.view_click, "method 'viewOnclick'");
    // Only the click area gets a listener; unbind leaves it attached and clears only the three
    // fields.
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.videoView = null;
    target.imageView = null;
    target.progressView = null;
  }
}
