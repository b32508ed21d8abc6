/*
 * Resends a chat item's current message. It marks the message as sending and passes a task chosen
 * by content type to the MessageSender singleton; each of the five known types gets its own task
 * class.
 */
package com.pelrotia.bibi.ui.chart;

import com.talvetra.packet.MessageSender;
import com.pelrotia.bibi.im.upload.AudioMessageTask;
import com.pelrotia.bibi.im.upload.MediaUploadTask;
import com.pelrotia.bibi.im.upload.PicMessageTask;
import com.pelrotia.bibi.im.upload.SuccessionMessageTask;
import com.pelrotia.bibi.im.upload.TextMessageTask;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;

class ResendMessageRunnable implements Runnable {
    final ItemViewMessage message;

    ResendMessageRunnable(ItemViewMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        // The status is set before dispatch so the item reads as sending at once; the media click
        // listeners check this state and do nothing while it holds. A content type other than the
        // five checked keeps the sending status, but no task is queued.
        message.currentMessage.setStatus(Message.STATUS_S_SENDING);
        // 文本
        if(message.currentMessage.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Text_VALUE){
            // Plain text is resent as a SuccessionMessageTask, while the emotion branch below uses
            // TextMessageTask.
            SuccessionMessageTask successionMessageTask = new SuccessionMessageTask(message.currentMessage);
            MessageSender.getInstance().send(successionMessageTask);
        }
        //音频
        else if(message.currentMessage.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Audio_VALUE){
            AudioMessageTask audioMessageTask = new AudioMessageTask(message.currentMessage);
            MessageSender.getInstance().send(audioMessageTask);
        }
        //图片
        else if(message.currentMessage.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE){
            PicMessageTask picMessageTask = new PicMessageTask(message.currentMessage);
            MessageSender.getInstance().send(picMessageTask);
        }
        //视频
        else if(message.currentMessage.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Video_VALUE){
            // Video is resent through MediaUploadTask.
            MediaUploadTask mediaUploadTask = new MediaUploadTask(message.currentMessage);
            MessageSender.getInstance().send(mediaUploadTask);
        }
        //table表情
        else if(message.currentMessage.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Emotion_VALUE){
            TextMessageTask textMessageTask = new TextMessageTask(message.currentMessage);
            MessageSender.getInstance().send(textMessageTask);
        }
    }
}
