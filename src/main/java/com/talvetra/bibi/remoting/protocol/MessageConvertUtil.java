/*
 * Converts between the app's chat Message objects and protobuf messages carried in packets tagged
 * with a short type code. getPacketByMessage fills a MessageHeader from the message and the
 * session user, wraps it in the body for the message's content type, and tags the resulting
 * MessagePacket2 with that body's code. getGenerateMsgByType goes the other way and picks a parser
 * by code. The codes on both sides must agree: for example, 0x0100 is written for text and read
 * back as TextMessage. getPacketByDataEntry turns one entry of a sync data packet into a Packet
 * for the same kind of dispatch.
 */
package com.talvetra.bibi.remoting.protocol;

import android.text.TextUtils;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.AudioMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.BroadcastReq;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.BroadcastReqAck;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.EmotionMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MaterialSource;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MeetingInfo;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageArrivalAck;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageHeader.Property;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageRead;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageReadAck;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NewMessageNotify;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.News;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NoticeMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.OnlineReq;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.OnlineReqAck;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.PicMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataFinAck;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.TextMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.VideoMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnMeta;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnStatusPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.Heartbeat;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.KickPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.Logout;
import com.talvetra.bibi.session.Session;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.model.Message;
import com.talvetra.packet.MessagePacket2;
import com.media.core.utils.DebugLog;

/**
 * byte[]转成gengeratemessage
 */
public class MessageConvertUtil {

    /**
     * The entry's int type is narrowed to short, so only values that fit in 16 bits keep their
     * number. The body ByteString is turned into a plain byte array for the Packet.
     */
    public static Packet getPacketByDataEntry(BibiProtoApplication.SyncDataPacket.DataEntry dataEntry) {
        Packet entryPacket = new Packet((short) dataEntry.getType(), dataEntry.getBody().toByteArray());

        return entryPacket;
    }

    /**
     * Checks the content type against each branch in turn; at most one branch matches. Each branch
     * sets its own MessageType and then builds the header into the body, so the body holds the
     * header as it stood at that moment. If no content type matches, the packet gets type 0 and a
     * null body. It needs a non-null session user and message local time.
     */
    public static MessagePacket2 getPacketByMessage(Session session, Message message) {
        DebugLog.debug("----message----" + message.toJson());
        BibiProtoApplication.MessageHeader.Builder header_builder = BibiProtoApplication.MessageHeader.newBuilder();
        header_builder.setMessageId(message.getMsgId());
        header_builder.setRemoteUid(message.getRemoteId());
        header_builder.setFromUid(session.getUser().getUid());
        header_builder.setCreatetime(message.getLocalTime().getTime());
        // This is only a default; every matching content branch below sets the type again.
        header_builder.setType(BibiProtoApplication.MessageHeader.MessageType.Text);
        header_builder.setPersistent(true);
        // chat type 1 is a group chat
        if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_GROUP) {
            header_builder.setClassified(BibiProtoApplication.MessageClassified.Group);
        } else {
            header_builder.setClassified(BibiProtoApplication.MessageClassified.P2P);
        }

        // Stays 0, with body_msg still null, when the content type matches none of the branches.
        int type = 0x000;

        GeneratedMessage body_msg = null;
        if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Text_VALUE) {
            header_builder.setType(BibiProtoApplication.MessageHeader.MessageType.Text);
            type = 0x100;
            BibiProtoApplication.TextMessage.Builder text_builder = BibiProtoApplication.TextMessage.newBuilder();
            // build() takes a snapshot, so later changes to header_builder do not reach this body.
            text_builder.setHeader(header_builder.build());
            text_builder.setText(message.getText());
            body_msg = text_builder.build();
        }

        if (BibiProtoApplication.MessageHeader.MessageType.Audio_VALUE == message.getContentType()) {
            header_builder.setType(BibiProtoApplication.MessageHeader.MessageType.Audio);
            type = 0x101;
            AudioMessage.Builder audio_builder = AudioMessage.newBuilder();
            audio_builder.setHeader(header_builder.build());
            audio_builder.setAudioUri(message.getMediaId());
            audio_builder.setRecordSeconds(message.getMediaLength());
            body_msg = audio_builder.build();
        }
        if (BibiProtoApplication.MessageHeader.MessageType.Video_VALUE == message.getContentType()) {
        	DebugLog.debug("video message");
            header_builder.setType(BibiProtoApplication.MessageHeader.MessageType.Video);
            type = 0x102;
            VideoMessage.Builder video_builder = VideoMessage.newBuilder();
            video_builder.setHeader(header_builder.build());
            video_builder.setVideoUri(message.getMediaId());
            video_builder.setRecordSeconds(message.getMediaLength());
            // Video is always marked as captured, whatever the message's media source says.
            video_builder.setSource(MaterialSource.Capture);
            body_msg = video_builder.build();
        }

        if (BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE == message.getContentType()) {
            header_builder.setType(BibiProtoApplication.MessageHeader.MessageType.Pic);
            type = 0x103;
            PicMessage.Builder pic_builder = PicMessage.newBuilder();
            pic_builder.setHeader(header_builder.build());
            pic_builder.setPicUri(message.getMediaId());

            // Any media source other than Capture's number, including an unset or unknown one, is
            // sent as Albums.
            if (message.getMediaSource() == MaterialSource.Capture.getNumber()) {
                pic_builder.setSource(MaterialSource.Capture);
            } else {
                pic_builder.setSource(MaterialSource.Albums);
            }

            body_msg = pic_builder.build();
        }


        // 0x0104 equals 0x104 and matches the EmotionMessage branch in getGenerateMsgByType.
        if (BibiProtoApplication.MessageHeader.MessageType.Emotion_VALUE == message.getContentType()) {
            header_builder.setType(BibiProtoApplication.MessageHeader.MessageType.Emotion);
            type = 0x0104;
            EmotionMessage.Builder emotion_builder = EmotionMessage.newBuilder();

            emotion_builder.setHeader(header_builder.build());
            emotion_builder.setEmotionId(message.getEmotionPackageId());
            emotion_builder.setEmotionUrl(message.getEmotionUrl());
            body_msg = emotion_builder.build();
        }

        if (BibiProtoApplication.MessageHeader.MessageType.Notice_VALUE == message.getContentType()) {
            header_builder.setType(BibiProtoApplication.MessageHeader.MessageType.Notice);
            // Notices are not persistent by default. Only the save-message action sets persistence
            // back to true.
            header_builder.setPersistent(false);
            NoticeMessage.Builder notice_builder = NoticeMessage.newBuilder();

            // Action 2 maps to Typing and 1 to SaveMessage. Any other value, including 0, is sent
            // as ScreenShot.
            if (message.getActionType() == 2) {
                notice_builder.setActionType(NoticeMessage.ActionType.Typing);

            } else if (message.getActionType() == 1) {
                DebugLog.debug("save message send 3");
                header_builder.setPersistent(true);
                notice_builder.setActionType(NoticeMessage.ActionType.SaveMessage);

                notice_builder.setReferenceMsgId(message.getReferenceMsgId());
                // The reference time must be non-null here, or getTime() throws.
                notice_builder.setReferenceTime(message.getReferenceTime().getTime());
                Property.Builder property_builder = Property.newBuilder();
                property_builder.setKey("notice_save_message.status");
                // The status property is "save" when the message is marked saved and "cancel"
                // otherwise.
                String status = message.isSaved() ? "save" : "cancel";
                property_builder.setValue(status);

                Property.Builder property_builder_from = Property.newBuilder();
                property_builder_from.setKey("notice_save_from_id");
                property_builder_from.setValue(message.getFromId());

                Property.Builder property_builder_to = Property.newBuilder();
                property_builder_to.setKey("notice_save_to_id");
                property_builder_to.setValue(message.getRemoteId());
                // The properties are appended in the order status, from, to. They only reach the
                // header built at the end of this branch.
                header_builder.addProperties(property_builder.build());
                header_builder.addProperties(property_builder_from.build());
                header_builder.addProperties(property_builder_to.build());

                // Sets the same id already set at the top, so the value does not change.
                header_builder.setMessageId(message.getMsgId());


            } else {
                // TextUtils.isEmpty treats both null and "" as empty. The reference id is set only
                // when one exists, because generated protobuf setters reject null.
                if (!TextUtils.isEmpty(message.getReferenceMsgId())) {
                    notice_builder.setReferenceMsgId(message.getReferenceMsgId());
                }
                notice_builder.setActionType(NoticeMessage.ActionType.ScreenShot);
            }

            // The notice header is built only after the persistence flag and the properties are
            // set, so it carries both.
            notice_builder.setHeader(header_builder.build());

            body_msg = notice_builder.build();

            // The code is set after the body here, unlike the other branches. The order has no
            // effect on the result.
            type = 0x0105;
        }

        // body_msg is null when no content type matched.
        MessagePacket2 packet = new MessagePacket2(session, (short) type, body_msg);
        return packet;
    }

    /**
     * Passes the packet's type and the bytes of its body buffer to the code-based parser.
     */
    public static GeneratedMessage getGenerateMsgByPacket(com.talvetra.packet.Packet packet) {
        return getGenerateMsgByType(packet.getType(), packet.getBody().array());
    }

    /**
     * Returns null when the code is not one of those listed or when the bytes fail to parse. The
     * parse exception is only printed, so callers must check for null. Codes 0x0000 to 0x000C are
     * connection, sync and ack messages, 0x0100 to 0x0106 are chat content, and the 0x03xx codes
     * are meeting, online and broadcast messages.
     */
    public static GeneratedMessage getGenerateMsgByType(short type, byte[] body) {
        GeneratedMessage _body = null;
        try {
            // The codes are tested one by one. For example, 0x0105 fails every earlier test and
            // reaches the NoticeMessage parser.
            if (type == 0x0007) {
                _body = MessageArrivalAck.parseFrom(body);
            } else if (type == 0x0008) {
                _body = NewMessageNotify.parseFrom(body);
            } else if (type == 0x000A) {
                _body = MessageRead.parseFrom(body);
            } else if (type == 0x000B) {
                _body = MessageReadAck.parseFrom(body);
            } else if (type == 0x0000) {
                _body = ConnMeta.parseFrom(body);
            } else if (type == 0x0106) {
                _body = News.parseFrom(body);
            } else if (type == 0x0006) {
                _body = SyncDataFinAck.parseFrom(body);
            } else if (type == 0x0001) {
                _body = ConnStatusPacket.parseFrom(body);
            } else if (type == 0x0004) {
                _body = SyncDataPacket.parseFrom(body);
            } else if (type == 0x0002) {
                _body = Heartbeat.parseFrom(body);
            } else if (type == 0x0100) {
                _body = TextMessage.parseFrom(body);
            } else if (type == 0x0101) {
                _body = AudioMessage.parseFrom(body);
            } else if (type == 0x0104) {
                _body = EmotionMessage.parseFrom(body);
            } else if (type == 0x0102) {
                _body = VideoMessage.parseFrom(body);
            } else if (type == 0x0103) {
                _body = PicMessage.parseFrom(body);
            } else if (type == 0x0105) {
                _body = NoticeMessage.parseFrom(body);
            } else if (type == 0x0009) {
                _body = KickPacket.parseFrom(body);
            } else if (type == 0x000C) {
                _body = Logout.parseFrom(body);
            } else if (type == 0x0304) {
                _body = BroadcastReq.parseFrom(body);
            } else if (type == 0x0305) {
                _body = BroadcastReqAck.parseFrom(body);
            } else if (type == 0x0302){
                _body = OnlineReq.parseFrom(body);
            }else if (type == 0x0303){
               _body = OnlineReqAck.parseFrom(body);
            }else if (type == 0x0300){
                _body =  MeetingInfo.parseFrom(body);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        return _body;
    }
}
