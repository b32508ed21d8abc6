/*
 * Forwards a debounced click to FragmentVideoChat's emotion button handling. Repeat clicks that
 * come too quickly are filtered out before doClick runs.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoChatEmotionClickListener extends DebouncingOnClickListener {
  private final FragmentVideoChat$$ViewBinder binder;
  private final FragmentVideoChat chat;

  VideoChatEmotionClickListener(FragmentVideoChat$$ViewBinder finder,
      FragmentVideoChat chat) {
    this.binder = finder;
    this.chat = chat;
  }

  @Override public void doClick( View p0) {
    chat.emotionBtnClick();
  }
}
