/*
 * Handles a page of saved messages returned by SaveMessageRequest. Each packet is decoded into a
 * Message, marked as played, saved and read, and the whole batch is stored through DataStore.
 * While the response reports remaining items, it asks the loader for the next page, forming a
 * chain of requests. Once none remain, it records for this conversation that its saved messages
 * are fully loaded.
 */
package com.pelrotia.bibi.conversation.sync;

import android.util.Base64;

import com.google.protobuf.ByteString;
import com.i.api.model.MessagePacket;
import com.i.api.model.SaveMessageModel;
import com.i.api.request.ResponseCallback;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageClassified;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ChatMessageHandler;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

class SavedMessageCallback implements ResponseCallback {
    final SavedMessageLoader loader;

    SavedMessageCallback(SavedMessageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFail(Exception e) {
    }

    @Override
    public void onCompleted(Object o) {
        this.saveMessages((SaveMessageModel) o);
    }

    public void saveMessages(SaveMessageModel model) {
        // The fetch time is written before any packet is decoded, so it is set even if a later
        // conversion throws.
        SettingsManager.getInstance().getAccountSettings()
                .put(SavedMessageLoader.SAVED_LOADED_TIME_KEY + this.loader.remoteId,
                        System.currentTimeMillis());
        List<Message> messageList = new ArrayList<>();
        for (MessagePacket packet : model.getLists()) {
            SyncDataPacket.DataEntry dataEntry;
            SyncDataPacket.DataEntry.Builder builder = SyncDataPacket.DataEntry.newBuilder();
            builder.setType(packet.getType());
            builder.setClassified(MessageClassified.valueOf(0));
            byte[] data = packet.getPbMsg().getBytes();
            // The packet payload is Base64 text; the decoded bytes become the entry body that
            // MessageConvertUtil turns into a message of the packet's type.
            builder.setBody(ByteString.copyFrom(Base64.decode(data, 0)));
            dataEntry = builder.build();
            Message tmpMessage = ChatMessageHandler.convertToMessage(
                    MessageConvertUtil.getGenerateMsgByType((short) dataEntry.getType(),
                            dataEntry.getBody().toByteArray()),
                    AccountManager.getCurrentUserId());
            tmpMessage.setIsPlayed(true);
            tmpMessage.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
            tmpMessage.setIsSaved(true);
            tmpMessage.setStatus(Message.STATUS_R_READ);
            messageList.add(tmpMessage);
        }
        DataStore.getInstance().saveMessages(messageList);
        if (model.getRemain() > 0) {
            // The time and id of the first message in this batch become the cursor for the next
            // request.
            this.loader.requestSavedMessages(
                    messageList.get(0).getTime().getTime() + "", messageList.get(0).getMsgId());
        } else {
            SettingsManager.getInstance().getAccountSettings()
                    .put(SavedMessageLoader.SAVED_LOADED_KEY + this.loader.remoteId, true);
        }
    }
}
