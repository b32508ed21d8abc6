/*
 * ButterKnife binder for ItemViewMainMine2. bind fetches ten required views by id into the
 * target's fields and makes the momentLayout view call openMoment when clicked. unbind sets the
 * same ten fields to null. The click listener is attached to the found view itself, and unbind
 * does not remove it.
 */
package com.pelrotia.bibi.ui.main;

import com.pelrotia.bibi.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ItemViewMainMine2$$ViewBinder<T extends ItemViewMainMine2> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = view;
    view = finder.findRequiredView(source, R.id.timeText, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeText, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameText, "field 'nameView'");
    // One lookup serves both the field and the click method, so the message names both, and a
    // missing id breaks both together.
    view = finder.findRequiredView(source, R.id.momentLayout, "field 'momentLayout' and method 'openMoment'");
    target.momentLayout = finder.castView(view, R.id.momentLayout, "field 'momentLayout'");
    // DebouncingOnClickListener ignores further clicks until a runnable it posts re-enables it, so
    // rapid repeated taps call openMoment once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // openMoment reads target.user, so the row must be bound to data before a tap.
          target.openMoment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv, "field 'momentImageView'");
    target.momentImageView = finder.castView(view, R.id.tv, "field 'momentImageView'");
    view = finder.findRequiredView(source, R.id.momentFrontView, "field 'momentFrontView'");
    target.momentFrontView = view;
    view = finder.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.statusLayout = view;
    view = finder.findRequiredView(source, R.id.momentTimeText, "field 'momentTimeText'");
    target.momentTimeText = finder.castView(view, R.id.momentTimeText, "field 'momentTimeText'");
    view = finder.findRequiredView(source, R.id.title, "field 'avtarImg'");
    target.avtarImg = finder.castView(view, R.id.title, "field 'avtarImg'");
    view = finder.findRequiredView(source, R.id.avtarLayout, "field 'avtarLayout'");
    target.avtarLayout = finder.castView(view, R.id.avtarLayout, "field 'avtarLayout'");
  }

  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.timeView = null;
    target.nameView = null;
    target.momentLayout = null;
    target.momentImageView = null;
    target.momentFrontView = null;
    target.statusLayout = null;
    target.momentTimeText = null;
    target.avtarImg = null;
    target.avtarLayout = null;
  }
}
