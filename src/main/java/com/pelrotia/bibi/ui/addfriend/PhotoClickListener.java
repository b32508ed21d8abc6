/*
 * Debounced click listener that passes each click to the apply-friend activity's photoClick,
 * holding references to that activity and to its view binder.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoClickListener extends DebouncingOnClickListener {
  final ActivityApplyFriend$$ViewBinder binder;

  final ActivityApplyFriend activity;

  PhotoClickListener(ActivityApplyFriend$$ViewBinder binder, ActivityApplyFriend activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.photoClick();
  }
}
