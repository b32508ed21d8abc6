package com.pelrotia.bibi.ui.chart;

class SendBtnIdleRunnable implements Runnable{
  private final FragmentBaseChat chat;

  SendBtnIdleRunnable(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void run() {
    // Skipped while recording, so the idle image does not replace the recording animation.
    if (chat.sendBtn != null && !chat.isRecording) {
      chat.sendBtn.setImageResource(2130837688);
    }
  }
}
