/*
 * Makes a click on the chat action view run the activity's back handling, the same path as the
 * back key.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

class ChatActionClickListener implements View.OnClickListener{
  private final BaseChatActivity chat;

  ChatActionClickListener(
      BaseChatActivity chat) {
    this.chat = chat;
  }

  @Override public void onClick( View p0) {
    chat.onBackPressed();
  }
}
