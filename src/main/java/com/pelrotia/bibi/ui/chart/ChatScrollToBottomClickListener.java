/*
 * Scrolls the chat to its bottom message on a debounced click. DebouncingOnClickListener drops
 * rapid repeat clicks before doClick is reached.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatScrollToBottomClickListener extends DebouncingOnClickListener {
  private final FragmentBaseChat$$ViewBinder binder;
  private final FragmentBaseChat chat;

  ChatScrollToBottomClickListener(FragmentBaseChat$$ViewBinder finder,
      FragmentBaseChat chat) {
    this.binder = finder;
    this.chat = chat;
  }

  @Override public void doClick( View p0) {
    chat.scrollToBottomViewMessage();
  }
}
