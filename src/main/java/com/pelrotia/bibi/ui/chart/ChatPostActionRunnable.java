/*
 * Marks a message as a post action, stores it and submits an ActionMessageTask to the shared
 * MessageSender.
 */
package com.pelrotia.bibi.ui.chart;

import com.talvetra.model.Message;
import com.talvetra.packet.MessageSender;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.upload.ActionMessageTask;

class ChatPostActionRunnable implements Runnable{
  private final FragmentChat chat;
  private final Message message;

  ChatPostActionRunnable(
      FragmentChat chat, Message message) {
    this.chat = chat;
    this.message = message;
  }

  @Override public void run() {
    message.setIsPostAction(true);
    // Only action type 0 is also saved through saveActionMessage. Every message then goes through
    // saveMessage.
    if (message.getActionType() == 0) {
      DataStore.getInstance().saveActionMessage(message);
    }
    DataStore.getInstance().saveMessage(message);
    ActionMessageTask task = new ActionMessageTask(message);
    // The task is submitted only after storage, so the record exists before sending starts.
    MessageSender.getInstance().submit(task);
  }
}
