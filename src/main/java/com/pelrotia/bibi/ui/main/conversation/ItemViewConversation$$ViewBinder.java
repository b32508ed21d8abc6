/*
 * Connects ItemViewConversation's four child views from its layout: time, name, unread count and
 * status image. Each is located with findRequiredView and cast to its field's type. unbind sets
 * all four fields back to null, so the row must be bound again before they are used.
 */
package com.pelrotia.bibi.ui.main.conversation;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewConversation$$ViewBinder<T extends ItemViewConversation> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'timeView'");
    // castView throws, citing the given description, when the view found under the id cannot be
    // cast to the field's type.
    target.timeView = finder.castView(view, R.id.time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.unread_count, "field 'unreadCountView'");
    target.unreadCountView = finder.castView(view, R.id.unread_count, "field 'unreadCountView'");
    view = finder.findRequiredView(source, R.id.statues_image, "field 'statusImageView'");
    target.statusImageView = finder.castView(view, R.id.statues_image, "field 'statusImageView'");
  }

  @Override public void unbind(T target) {
    target.timeView = null;
    target.nameView = null;
    target.unreadCountView = null;
    target.statusImageView = null;
  }
}
