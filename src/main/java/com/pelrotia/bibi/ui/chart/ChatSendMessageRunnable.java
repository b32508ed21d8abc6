/*
 * Prepares an outgoing chat message and hands it to MessageSender as a task chosen by the
 * message's content type.
 */
package com.pelrotia.bibi.ui.chart;

import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.talvetra.packet.MessageSender;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.upload.AudioMessageTask;
import com.pelrotia.bibi.im.upload.MediaUploadTask;
import com.pelrotia.bibi.im.upload.PicMessageTask;
import com.pelrotia.bibi.im.upload.SuccessionMessageTask;
import com.pelrotia.bibi.im.upload.TextMessageTask;

class ChatSendMessageRunnable implements Runnable{
  private final FragmentChat chat;
  private final Message message;

  ChatSendMessageRunnable(
      FragmentChat chat, Message message) {
    this.chat = chat;
    this.message = message;
  }

  /**
   * The status is set to sending and saved before any task is submitted, so the stored record
   * already shows sending when the sender starts.
   */
  @Override public void run() {
    message.setStatus(Message.STATUS_S_SENDING);
    DataStore.getInstance().saveMessage(message);
    // Text uses SuccessionMessageTask, Audio uses AudioMessageTask, Pic uses PicMessageTask, Video
    // uses MediaUploadTask, and Emotion uses TextMessageTask. Any other content type is saved with
    // sending status, but no task is submitted.
    if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Text_VALUE) {
      SuccessionMessageTask textTask = new SuccessionMessageTask(message);
      MessageSender.getInstance().submit(textTask);
    }  else if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Audio_VALUE) {
      AudioMessageTask audioTask = new AudioMessageTask(message);
      MessageSender.getInstance().submit(audioTask);
    } else if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE) {
      PicMessageTask picTask = new PicMessageTask(message);
      MessageSender.getInstance().submit(picTask);
    } else if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Video_VALUE) {
      MediaUploadTask task = new MediaUploadTask(message);
      MessageSender.getInstance().submit(task);
    } else if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Emotion_VALUE) {
      TextMessageTask task = new TextMessageTask(message);
      MessageSender.getInstance().submit(task);
    }
  }
}
