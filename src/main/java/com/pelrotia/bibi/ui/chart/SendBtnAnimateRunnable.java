package com.pelrotia.bibi.ui.chart;

import android.graphics.drawable.AnimationDrawable;

class SendBtnAnimateRunnable implements Runnable{
  private final FragmentBaseChat chat;

  SendBtnAnimateRunnable(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void run() {
    if (chat.sendBtn != null && chat.isRecording) {
      chat.sendBtn.setImageResource(2130837797);
      AnimationDrawable ad = (AnimationDrawable)chat.sendBtn.getDrawable();
      ad.start();
    }
  }
}
