/*
 * Binds the nine views of a video-mode row by id into the target's fields and attaches a click
 * listener to the send-fail view. unbind clears all nine references again. Any missing required id
 * makes bind fail, so every layout used with this class must contain all nine.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewVideoModeBase$$ViewBinder<T extends ItemViewVideoModeBase> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stub_view, "field 'stabView'");
    target.stabView = finder.castView(view, R.id.stub_view, "field 'stabView'");
    view = finder.findRequiredView(source, R.id.left_line, "field 'lineView'");
    // The two line views and the margin view are stored as plain View, so they need no cast.
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.left_line_2, "field 'lineView2'");
    target.lineView2 = view;
    // The description names both the field and the sendFailTap method, since this view is also a
    // click target.
    view = finder.findRequiredView(source, R.id.send_fail_view, "field 'sendFailView' and method 'sendFailTap'");
    target.sendFailView = finder.castView(view, R.id.send_fail_view, "field 'sendFailView'");
    // The listener receives both this binder and the target.
    view.setOnClickListener(new VideoSendFailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_wrap, "field 'userWrapView'");
    target.userWrapView = finder.castView(view, R.id.user_wrap, "field 'userWrapView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.user_name, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.line_margin, "field 'marginView'");
    target.marginView = view;
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTimeView'");
    target.messageTimeView = finder.castView(view, R.id.message_time, "field 'messageTimeView'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContentView'");
    target.messageContentView = finder.castView(view, R.id.message_content, "field 'messageContentView'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the send-fail view.
   */
  @Override public void unbind(T target) {
    target.stabView = null;
    target.lineView = null;
    target.lineView2 = null;
    target.sendFailView = null;
    target.userWrapView = null;
    target.userNameView = null;
    target.marginView = null;
    target.messageTimeView = null;
    target.messageContentView = null;
  }
}
