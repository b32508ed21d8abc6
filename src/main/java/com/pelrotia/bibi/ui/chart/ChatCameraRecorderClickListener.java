/*
 * Runs the chat fragment's camera recorder check when the bound view is clicked.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatCameraRecorderClickListener extends DebouncingOnClickListener {
  private final FragmentBaseChat$$ViewBinder binder;
  private final FragmentBaseChat chat;

  ChatCameraRecorderClickListener(FragmentBaseChat$$ViewBinder finder,
      FragmentBaseChat chat) {
    this.binder = finder;
    this.chat = chat;
  }

  /**
   * The clicked view is ignored. The fragment decides what the check does.
   */
  @Override public void doClick( View p0) {
    chat.openCameraRecorderCheck();
  }
}
