/*
 * Debounced click listener that ActivityIntro$$ViewBinder attaches to the server-switch view; each
 * accepted click calls ActivityIntro.changeServer.
 */
package com.pelrotia.bibi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeServerClickListener extends DebouncingOnClickListener {
  final com.pelrotia.bibi.ui.ActivityIntro$$ViewBinder binder;
  final com.pelrotia.bibi.ui.ActivityIntro target;
  ChangeServerClickListener(com.pelrotia.bibi.ui.ActivityIntro$$ViewBinder binder, com.pelrotia.bibi.ui.ActivityIntro target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.changeServer();
  }
}
