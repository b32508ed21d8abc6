package com.pelrotia.bibi.ui.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActivitySelectGroupMemeber$$ViewBinder<T extends com.pelrotia.bibi.ui.group.ActivitySelectGroupMemeber> implements ViewBinder<T> {
  /**
   * Clicks on the create button go through a debouncing listener and end in createGroupChat.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624096, "field 'btnCreate' and method 'createGroupChat'");
    target.btnCreate = finder.castView(view, 2131624096, "field 'btnCreate'");
    view.setOnClickListener(new CreateGroupClickListener(this, target));
  }

  /**
   * Nulls the bound button so no stale view is kept.
   */
  @Override public void unbind(T target) {
    target.btnCreate = null;
  }
}
