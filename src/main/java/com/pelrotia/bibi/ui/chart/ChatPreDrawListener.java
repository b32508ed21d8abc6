package com.pelrotia.bibi.ui.chart;

import android.view.ViewTreeObserver;

class ChatPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
  private final FragmentBaseChat chat;

  ChatPreDrawListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public boolean onPreDraw() {
    // Removed first so messages load only once. Returning false cancels this frame's draw.
    chat.listView.getViewTreeObserver().removeOnPreDrawListener(this);
    // Added on each resume, it fills the list only while it is empty (the first opening).
    if (chat.messages.isEmpty()) chat.getPresenter().loadCacheAsync();
    return false;
  }
}
