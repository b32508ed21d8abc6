/*
 * Starts the animated recording image on the send button while recording.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import android.graphics.drawable.AnimationDrawable;

class SendBtnAnimateRunnable implements Runnable{
  private final FragmentBaseChat chat;

  SendBtnAnimateRunnable(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  @Override public void run() {
    // The flag is read when the runnable runs, so if recording stopped in the meantime, nothing
    // changes. The drawable must be an AnimationDrawable for the cast.
    if (chat.sendBtn != null && chat.isRecording) {
      chat.sendBtn.setImageResource(R.drawable.send_recording_anim);
      AnimationDrawable ad = (AnimationDrawable)chat.sendBtn.getDrawable();
      ad.start();
    }
  }
}
