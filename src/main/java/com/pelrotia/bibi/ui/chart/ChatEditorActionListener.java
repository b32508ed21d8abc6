/*
 * Decides which editor actions from the chat input send the typed text and which are left to the
 * default key handling.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.media.core.utils.DebugLog;

class ChatEditorActionListener implements TextView.OnEditorActionListener{
  private final FragmentChat chat;

  ChatEditorActionListener(
      FragmentChat chat) {
    this.chat = chat;
  }

  /**
   * Send or Go actions send and are consumed. A KeyEvent with another action is logged and returns
   * false, so default handling runs. No event and another action still sends.
   */
  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean result = true;
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO) {
      chat.sendInputText();
    } else if (event != null) {
      DebugLog.debug("event" + event.getKeyCode());
      result = false;
    } else {
      chat.sendInputText();
    }
    return result;
  }
}
