/*
 * Resends the message held by a video-mode item. It uses the same content-type dispatch as
 * ResendMessageRunnable, applied to ItemViewVideoModeBase.message instead of an ItemViewMessage's
 * currentMessage.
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

class ResendVideoRunnable implements Runnable{
        final ItemViewVideoModeBase base;

        ResendVideoRunnable(ItemViewVideoModeBase base) {
            this.base = base;
        }
        @Override
        public void run() {
            // Setting STATUS_S_SENDING first puts the message into the state that the media click
            // listeners check before acting. A type outside the five branches keeps that status,
            // and no task is sent.
            base.message.setStatus(Message.STATUS_S_SENDING);
            // 文本
            if (base.message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Text_VALUE) {
                // Text uses SuccessionMessageTask; emotions, further down, use TextMessageTask.
                SuccessionMessageTask successionMessageTask = new SuccessionMessageTask(base.message);
                MessageSender.getInstance().send(successionMessageTask);
            }
            //音频
            else if (base.message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Audio_VALUE) {
                AudioMessageTask audioMessageTask = new AudioMessageTask(base.message);
                MessageSender.getInstance().send(audioMessageTask);
            }
            //图片
            else if (base.message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE) {
                PicMessageTask picMessageTask = new PicMessageTask(base.message);
                MessageSender.getInstance().send(picMessageTask);
            }
            //视频
            else if (base.message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Video_VALUE) {
                // Video messages are handed to MediaUploadTask for sending.
                MediaUploadTask mediaUploadTask = new MediaUploadTask(base.message);
                MessageSender.getInstance().send(mediaUploadTask);
            }
            //table表情
            else if (base.message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Emotion_VALUE) {
                TextMessageTask textMessageTask = new TextMessageTask(base.message);
                MessageSender.getInstance().send(textMessageTask);
            }
        }
    }
