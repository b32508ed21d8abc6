/*
 * Connects an ItemViewAudioContent to its layout: bind looks up four required views by id, stores
 * each in the matching field of the target and attaches a click listener to the play button, while
 * unbind clears the same four fields so the target no longer holds the views.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewAudioContent$$ViewBinder<T extends ItemViewAudioContent> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the id is absent, so each of these
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.play_view, "field 'playView'");
    target.playView = finder.castView(view, R.id.play_view, "field 'playView'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btnWarpView' and method 'playAudio'");
    target.btnWarpView = finder.castView(view, R.id.btn_play, "field 'btnWarpView'");
    view.setOnClickListener(
      new PlayAudioClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.send_state_view, "field 'sendStateView'");
    target.sendStateView = finder.castView(view, R.id.send_state_view, "field 'sendStateView'");
  }

  @Override public void unbind(T target) {
    target.playView = null;
    target.btnWarpView = null;
    target.timeView = null;
    target.sendStateView = null;
  }
}
