/*
 * Tracks list scrolling for the chat fragment.
 */
package com.pelrotia.bibi.ui.chart;

import android.widget.AbsListView;

class ChatListScrollListener implements AbsListView.OnScrollListener{
  private final FragmentBaseChat chat;

  ChatListScrollListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  /**
   * Any scroll state change hides the tips view.
   */
  @Override public void onScrollStateChanged( AbsListView p0, int p1) {
    chat.hideTipsView();
  }

  @Override public void onScroll( AbsListView p0, int p1, int p2, int p3) {
    // First visible index plus visible count is the index just past the last visible row. For
    // example, 10 and 5 give 15.
    chat.scrollOffset = p1 + p2;
  }
}
