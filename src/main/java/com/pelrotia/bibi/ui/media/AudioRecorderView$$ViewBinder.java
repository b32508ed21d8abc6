/*
 * Binds the eight views the hold-to-record view uses. bind looks up each one by id in the source
 * and casts it into the matching field on the target. findRequiredView throws if the layout lacks
 * any of them. unbind clears the same eight fields.
 */
package com.pelrotia.bibi.ui.media;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class AudioRecorderView$$ViewBinder<T extends AudioRecorderView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // No listeners are attached, so binding here is pure field assignment.
    target.centerBtn = finder.castView(finder.findRequiredView(source, R.id.center_btn, "field 'centerBtn'"), R.id.center_btn, "field 'centerBtn'");
    target.layoutView = finder.castView(finder.findRequiredView(source, R.id.layout_recorder, "field 'layoutView'"), R.id.layout_recorder, "field 'layoutView'");
    target.circleView1 = finder.castView(finder.findRequiredView(source, R.id.circleView1, "field 'circleView1'"), R.id.circleView1, "field 'circleView1'");
    target.circleView2 = finder.castView(finder.findRequiredView(source, R.id.circleView2, "field 'circleView2'"), R.id.circleView2, "field 'circleView2'");
    target.circleView3 = finder.castView(finder.findRequiredView(source, R.id.circleView3, "field 'circleView3'"), R.id.circleView3, "field 'circleView3'");
    target.circleView4 = finder.castView(finder.findRequiredView(source, R.id.circleView4, "field 'circleView4'"), R.id.circleView4, "field 'circleView4'");
    target.btnDeleteVoice = finder.castView(finder.findRequiredView(source, R.id.btnDeleteVoice, "field 'btnDeleteVoice'"), R.id.btnDeleteVoice, "field 'btnDeleteVoice'");
    target.recorderTimeView = finder.castView(finder.findRequiredView(source, R.id.recorderTimeView, "field 'recorderTimeView'"), R.id.recorderTimeView, "field 'recorderTimeView'");
  }

  /**
   * unbind must null exactly the fields bind set, so a field added to one has to be added to the
   * other.
   */
  @Override public void unbind(T target) {
    target.centerBtn = null;
    target.layoutView = null;
    target.circleView1 = null;
    target.circleView2 = null;
    target.circleView3 = null;
    target.circleView4 = null;
    target.btnDeleteVoice = null;
    target.recorderTimeView = null;
  }
}
