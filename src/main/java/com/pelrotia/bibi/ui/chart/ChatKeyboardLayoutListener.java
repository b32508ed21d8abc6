/*
 * Watches global layout passes to detect the chat area shrinking and growing back, then adjusts
 * scrolling, the refresh lock, send hooks and footer alpha.
 */
package com.pelrotia.bibi.ui.chart;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class ChatKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
  private final FragmentBaseChat chat;

  ChatKeyboardLayoutListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void onGlobalLayout() {
    if (chat.swipeRefreshLayout != null) {
      if (chat.listHeight == 0) {
        chat.listHeight = chat.listView.getHeight();
      }
      Rect r = new Rect();
      // pendingScroll keeps the first non-zero height seen, used as the full-size baseline.
      if (chat.swipeRefreshLayout.getHeight() > 0 && chat.pendingScroll == 0) chat.pendingScroll = chat.swipeRefreshLayout.getHeight();
      if (chat.swipeRefreshLayout != null) {
        chat.swipeRefreshLayout.getWindowVisibleDisplayFrame(r);

        // Example: baseline 1600 and current height 900 give 700. A later 1600 gives 0.
        int keyHeight = chat.pendingScroll - chat.swipeRefreshLayout.getHeight();
        // unreadIndex holds the previous difference, so work runs only when it changes, not on
        // every layout pass.
        if (chat.unreadIndex != keyHeight) {
          // A shrunk area locks pull-to-refresh and hides the footer. Returning to full size
          // reverses both.
          if (keyHeight != 0) {
            chat.scrollToRightPlace();
            chat.swipeRefreshLayout.setIsLocked(true);
            chat.onBeforeSend2();
            if (chat.footView != null) {
              chat.footView.setAlpha(0f);
            }
          } else {
            chat.scrollToRightPlace();
            chat.onAfterSend2();
            chat.swipeRefreshLayout.setIsLocked(false);
            if (chat.footView != null) {
              chat.footView.setAlpha(1f);
            }
          }
          chat.hideTipsView();
        }
        chat.unreadIndex = keyHeight;
      }
    }
  }
}
