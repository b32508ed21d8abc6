/*
 * ButterKnife binder for ItemViewMainMine. bind looks up each required view by id in the source
 * and assigns it to the matching target field, and unbind sets all eleven fields back to null.
 * findRequiredView fails when an id is missing from the layout, so every listed id must exist; the
 * message string names the field in that error. No listeners are attached here.
 */
package com.pelrotia.bibi.ui.main;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMainMine$$ViewBinder<T extends ItemViewMainMine> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.timeText, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeText, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameText, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.tv_record_status, "field 'unreadCountView'");
    target.unreadCountView = finder.castView(view, R.id.tv_record_status, "field 'unreadCountView'");
    view = finder.findRequiredView(source, R.id.unReadCountContainer, "field 'unreadCountLayoutView'");
    target.unreadCountLayoutView = finder.castView(view, R.id.unReadCountContainer, "field 'unreadCountLayoutView'");
    view = finder.findRequiredView(source, R.id.tv, "field 'momentImageView'");
    target.momentImageView = finder.castView(view, R.id.tv, "field 'momentImageView'");
    view = finder.findRequiredView(source, R.id.momentFrontView, "field 'momentFrontView'");
    // momentFrontView, statusLayout and momentLayout are stored without castView, so these three
    // fields take the found view as a plain View with no type check.
    target.momentFrontView = view;
    view = finder.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.statusLayout = view;
    view = finder.findRequiredView(source, R.id.momentTimeText, "field 'momentTimeText'");
    target.momentTimeText = finder.castView(view, R.id.momentTimeText, "field 'momentTimeText'");
    view = finder.findRequiredView(source, R.id.momentImageLayout, "field 'momentLayout'");
    target.momentLayout = view;
    view = finder.findRequiredView(source, R.id.title, "field 'avtarImg'");
    target.avtarImg = finder.castView(view, R.id.title, "field 'avtarImg'");
  }

  /**
   * After unbind, every field stays null until bind runs again, so any code that reads them in
   * between gets null.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.timeView = null;
    target.nameView = null;
    target.unreadCountView = null;
    target.unreadCountLayoutView = null;
    target.momentImageView = null;
    target.momentFrontView = null;
    target.statusLayout = null;
    target.momentTimeText = null;
    target.momentLayout = null;
    target.avtarImg = null;
  }
}
