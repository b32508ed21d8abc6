/*
 * Clears transient input UI when the user flings the chat.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.media.core.utils.AppUtils;
import com.media.core.utils.KeyboardUtils;

class ChatFlingGestureListener extends GestureDetector.SimpleOnGestureListener{
  private final FragmentBaseChat chat;

  ChatFlingGestureListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  /**
   * A fling hides the soft keyboard of the current activity and the tips view. Returning false
   * leaves the fling unconsumed, so the list still scrolls normally.
   */
  @Override public boolean onFling( MotionEvent p0,  MotionEvent p1,
      float p2, float p3) {
    KeyboardUtils.hideKeyboard(AppUtils.getCurrentActivity());
    chat.hideTipsView();
    return false;
  }
}
