/*
 * Binds the recording view into ActivityAudioRecorder: bind finds the required view with id
 * recorder_view in the source, casts it and stores it in recorderView. Unbind clears that field so
 * the activity stops holding the view.
 */
package com.pelrotia.bibi.ui.media;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityAudioRecorder$$ViewBinder<T extends com.pelrotia.bibi.ui.media.ActivityAudioRecorder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recorder_view, "field 'recorderView'");
    target.recorderView = finder.castView(view, R.id.recorder_view, "field 'recorderView'");
  }

  @Override public void unbind(T target) {
    target.recorderView = null;
  }
}
