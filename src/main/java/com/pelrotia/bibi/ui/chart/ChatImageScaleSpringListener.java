/*
 * Shrinks an ImageView as a rebound spring moves and detaches it from the fragment's content view
 * at the end.
 */
package com.pelrotia.bibi.ui.chart;

import android.widget.ImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ChatImageScaleSpringListener extends SimpleSpringListener{
  private final FragmentChat chat;
  private final ImageView view;

  ChatImageScaleSpringListener(
      FragmentChat chat, ImageView view) {
    this.chat = chat;
    this.view = view;
  }

  /**
   * Scale is 1 - value: value 0 gives full size, 0.5 gives half, and 1 gives zero. Removal happens
   * only when the value equals exactly 1.
   */
  @Override public void onSpringUpdate( Spring spring) {
    float value = (float)spring.getCurrentValue();
    view.setScaleX(1 - value * 1f);
    view.setScaleY(1 - value * 1f);
    if (chat.contentView != null && value == 1) {
      chat.contentView.removeView(view);
    }
  }
}
