package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityAudioRecorder$$ViewBinder<T extends com.pelrotia.bibi.ui.media.ActivityAudioRecorder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view is required, so binding fails when the layout lacks it.
    view = finder.findRequiredView(source, 2131624053, "field 'recorderView'");
    target.recorderView = finder.castView(view, 2131624053, "field 'recorderView'");
  }

  @Override public void unbind(T target) {
    // Unbinding drops the view reference, leaving the field null.
    target.recorderView = null;
  }
}
