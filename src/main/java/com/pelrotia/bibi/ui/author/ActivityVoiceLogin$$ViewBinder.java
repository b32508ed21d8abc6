package com.pelrotia.bibi.ui.author;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Wires the eight annotated fields of ActivityVoiceLogin. findRequiredView throws if any id is
 * absent from the layout.
 */
public class ActivityVoiceLogin$$ViewBinder<T extends ActivityVoiceLogin> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624050, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624050, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624160, "field 'tvCode'");
    target.tvCode = finder.castView(view, 2131624160, "field 'tvCode'");
    view = finder.findRequiredView(source, 2131624161, "field 'tvRecordStatus'");
    target.tvRecordStatus = finder.castView(view, 2131624161, "field 'tvRecordStatus'");
    view = finder.findRequiredView(source, 2131624162, "field 'viewRipple'");
    target.viewRipple = finder.castView(view, 2131624162, "field 'viewRipple'");
    view = finder.findRequiredView(source, 2131624163, "field 'btnRecord'");
    target.btnRecord = finder.castView(view, 2131624163, "field 'btnRecord'");
    view = finder.findRequiredView(source, 2131624182, "field 'tvname'");
    target.tvname = finder.castView(view, 2131624182, "field 'tvname'");
    view = finder.findRequiredView(source, 2131624183, "field 'tvphone'");
    target.tvphone = finder.castView(view, 2131624183, "field 'tvphone'");
    view = finder.findRequiredView(source, 2131624159, "field 'layoutRecord'");
    target.layoutRecord = finder.castView(view, 2131624159, "field 'layoutRecord'");
    // This view is kept in no field. It only gets the click listener that calls loginMsgClick.
    view = finder.findRequiredView(source, 2131624181, "method 'loginMsgClick'");
    view.setOnClickListener(new VoiceLoginClickListener(this, target));
  }

  /**
   * Clears the fields only. The click listener on the loginMsgClick view stays attached.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvCode = null;
    target.tvRecordStatus = null;
    target.viewRipple = null;
    target.btnRecord = null;
    target.tvname = null;
    target.tvphone = null;
    target.layoutRecord = null;
  }
}
