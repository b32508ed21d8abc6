package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityMediaViewer$$ViewBinder<T extends ActivityMediaViewer> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, 2131624097, "field 'videoView'");
    target.videoView = finder.castView(view, 2131624097, "field 'videoView'");
    view = finder.findRequiredView(source, 2131624100, "field 'imageView'");
    target.imageView = finder.castView(view, 2131624100, "field 'imageView'");
    view = finder.findRequiredView(source, 2131624102, "field 'progressView'");
    target.progressView = finder.castView(view, 2131624102, "field 'progressView'");
    view = finder.findRequiredView(source, 2131624101, "field 'remainCountView'");
    target.remainCountView = finder.castView(view, 2131624101, "field 'remainCountView'");
    view = finder.findRequiredView(source, 2131624099, "field 'revealFrameLayout'");
    target.revealFrameLayout = finder.castView(view, 2131624099, "field 'revealFrameLayout'");
  }

  /**
   * The fields are nulled so the activity keeps no views after unbind.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.imageView = null;
    target.progressView = null;
    target.remainCountView = null;
    target.revealFrameLayout = null;
  }
}
