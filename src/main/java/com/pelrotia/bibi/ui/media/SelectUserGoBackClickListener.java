/*
 * Debounced click handler that forwards a tap on its bound view to goBackClick() on the group
 * message user screen it was built for; the base class drops repeat taps that come in quick
 * succession.
 */
package com.pelrotia.bibi.ui.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectUserGoBackClickListener extends DebouncingOnClickListener {
  final ActivitySelectGroupMessageUser$$ViewBinder binder;
  final ActivitySelectGroupMessageUser target;

  SelectUserGoBackClickListener(ActivitySelectGroupMessageUser$$ViewBinder binder, ActivitySelectGroupMessageUser target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    this.target.goBackClick();
  }
}
