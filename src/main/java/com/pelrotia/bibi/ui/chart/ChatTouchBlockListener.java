/*
 * Blocks touches on the bound view while the chat is loading more messages.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchBlockListener implements View.OnTouchListener{
  private final FragmentBaseChat chat;

  ChatTouchBlockListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  /**
   * Returning true consumes the touch.
   */
  @Override public boolean onTouch( View p0,  MotionEvent p1) {
    return chat.isLoadingMore;
  }
}
