/*
 * Shows the emotion input panel inside the chat fragment's emotion_input container.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.ui.emotion.FragmentEmotionInput;

class ChatShowEmotionRunnable implements Runnable{
  private final FragmentChat chat;

  ChatShowEmotionRunnable(
      FragmentChat chat) {
    this.chat = chat;
  }

  @Override public void run() {
    // The transaction is skipped when the fragment has no activity or its activity is finishing.
    if (chat.getActivity() != null && !chat.getActivity().isFinishing()) {
      // The panel is created once and reused. Its tag and list view are refreshed on every run.
      if (chat.emotionInput == null) {
        chat.emotionInput = new FragmentEmotionInput();
        chat.emotionInput.setClickListener(chat);
      }
      chat.emotionInput.tag = chat.remoteId;
      chat.emotionInput.listView = chat.listView;
      chat.getFragmentManager().beginTransaction().replace(R.id.emotion_input, chat.emotionInput).commit();
    }
  }
}
