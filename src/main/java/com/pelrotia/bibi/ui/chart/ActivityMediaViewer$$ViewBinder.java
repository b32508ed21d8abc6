/*
 * Binds five views of the media viewer layout to the activity's fields by id and clears them again
 * on unbind.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityMediaViewer$$ViewBinder<T extends ActivityMediaViewer> implements ViewBinder<T> {
  /**
   * Each view is looked up as required, with the quoted field name used in the failure message if
   * it is absent, then cast to the field's type. A missing id stops binding at that point, so
   * later fields stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.donut_progress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.left_count, "field 'remainCountView'");
    target.remainCountView = finder.castView(view, R.id.left_count, "field 'remainCountView'");
    view = finder.findRequiredView(source, R.id.animate_content, "field 'revealFrameLayout'");
    target.revealFrameLayout = finder.castView(view, R.id.animate_content, "field 'revealFrameLayout'");
  }

  /**
   * Nulling the fields keeps the target from holding view references after it is unbound.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.imageView = null;
    target.progressView = null;
    target.remainCountView = null;
    target.revealFrameLayout = null;
  }
}
