/*
 * Connects an ItemViewMessage to its layout: bind looks up thirteen required views by id and
 * stores each in a field of the target, throwing with the quoted field name if an id is missing,
 * and unbind nulls the same thirteen fields. Most views are cast to the field's declared type,
 * while the two line views and the margin view are stored as plain View. The send-fail icon is the
 * only view given a click listener here.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelrotia.bibi.R;

public class ItemViewMessage$$ViewBinder<T extends ItemViewMessage> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.bg_save_layout, "field 'bgSaveLayout'");
    target.bgSaveLayout = finder.castView(view, R.id.bg_save_layout, "field 'bgSaveLayout'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    view = finder.findRequiredView(source, R.id.stab_view, "field 'stabView'");
    target.stabView = finder.castView(view, R.id.stab_view, "field 'stabView'");
    view = finder.findRequiredView(source, R.id.lineView, "field 'lineView'");
    // No cast is needed because the field is declared as a plain View.
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.lineView2, "field 'lineView2'");
    target.lineView2 = view;
    view = finder.findRequiredView(source, R.id.send_fail, "field 'sendFailView' and method 'sendFailTap'");
    target.sendFailView = finder.castView(view, R.id.send_fail, "field 'sendFailView'");
    // SendFailClickListener is built with this binder and the target; the description string above
    // ties this view to the sendFailTap method.
    view.setOnClickListener(
      new SendFailClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.user_wrap_view, "field 'userWrapView'");
    target.userWrapView = finder.castView(view, R.id.user_wrap_view, "field 'userWrapView'");
    view = finder.findRequiredView(source, R.id.user_name_view, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.user_name_view, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.margin_view, "field 'marginView'");
    target.marginView = view;
    view = finder.findRequiredView(source, R.id.message_time_view, "field 'messageTimeView'");
    target.messageTimeView = finder.castView(view, R.id.message_time_view, "field 'messageTimeView'");
    view = finder.findRequiredView(source, R.id.save_state_image_view, "field 'saveStateImageView'");
    target.saveStateImageView = finder.castView(view, R.id.save_state_image_view, "field 'saveStateImageView'");
    view = finder.findRequiredView(source, R.id.msg_lt_content, "field 'messageContentView'");
    target.messageContentView = finder.castView(view, R.id.msg_lt_content, "field 'messageContentView'");
  }

  /**
   * Clears the fields in the same order bind sets them; only the field references are dropped, and
   * the click listener set on send_fail stays on that view.
   */
  @Override public void unbind(T target) {
    target.swipeLayout = null;
    target.bgSaveLayout = null;
    target.saveButton = null;
    target.stabView = null;
    target.lineView = null;
    target.lineView2 = null;
    target.sendFailView = null;
    target.userWrapView = null;
    target.userNameView = null;
    target.marginView = null;
    target.messageTimeView = null;
    target.saveStateImageView = null;
    target.messageContentView = null;
  }
}
