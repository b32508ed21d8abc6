/*
 * Connects ActivityVoiceLogin's eight view fields to views in its inflated layout and wires the
 * btn_login_msg view to loginMsgClick. unbind clears those fields again.
 */
package com.pelrotia.bibi.ui.author;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivityVoiceLogin$$ViewBinder<T extends ActivityVoiceLogin> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if an id is not in the layout, and castView
   * converts each view to its field's type. The layout ids and field types must therefore match.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.base_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_record_status, "field 'tvRecordStatus'");
    target.tvRecordStatus = finder.castView(view, R.id.tv_record_status, "field 'tvRecordStatus'");
    view = finder.findRequiredView(source, R.id.view_ripple, "field 'viewRipple'");
    target.viewRipple = finder.castView(view, R.id.view_ripple, "field 'viewRipple'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord'");
    target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
    view = finder.findRequiredView(source, R.id.tvname, "field 'tvname'");
    target.tvname = finder.castView(view, R.id.tvname, "field 'tvname'");
    view = finder.findRequiredView(source, R.id.tvphone, "field 'tvphone'");
    target.tvphone = finder.castView(view, R.id.tvphone, "field 'tvphone'");
    view = finder.findRequiredView(source, R.id.layout_record, "field 'layoutRecord'");
    target.layoutRecord = finder.castView(view, R.id.layout_record, "field 'layoutRecord'");
    // btn_login_msg has no field of its own: it is looked up only to receive a
    // VoiceLoginClickListener, which debounces taps and calls target.loginMsgClick.
    view = finder.findRequiredView(source, R.id.btn_login_msg, "method 'loginMsgClick'");
    view.setOnClickListener(new VoiceLoginClickListener(this, target));
  }

  /**
   * Nulls the eight bound fields; the click listener set on btn_login_msg is left on that view.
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
