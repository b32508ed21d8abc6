/*
 * Restores the idle image on the send button.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;

class SendBtnIdleRunnable implements Runnable{
  private final FragmentBaseChat chat;

  SendBtnIdleRunnable(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void run() {
    // The image changes only while not recording, so a recording that started in the meantime
    // keeps its animation.
    if (chat.sendBtn != null && !chat.isRecording) {
      chat.sendBtn.setImageResource(R.drawable.send_idle);
    }
  }
}
