/*
 * Converts server-returned saved messages into local Messages. Each packet's base64 body is
 * decoded, wrapped with its type in a DataEntry, and turned into a Message. The message is marked
 * played, saved and read, and all of them are stored in one batch. Failures reach onFail and are
 * ignored.
 */
package com.pelrotia.bibi.im;

import android.util.Base64;

import com.i.api.model.MessagePacket;
import com.i.api.model.SaveMessageModel;
import com.i.api.request.ResponseCallback;
import com.google.protobuf.ByteString;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageClassified;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;

import java.util.ArrayList;
import java.util.Iterator;

class SyncDataCallback implements ResponseCallback {
	final NewsManager owner;

	SyncDataCallback(NewsManager newsManager) {
		owner = newsManager;
	}

	@Override
	public void onCompleted(Object result) {
		saveSyncedMessages((SaveMessageModel) result);
	}

	@Override
	public void onFail(Exception exception) {
	}

	public void saveSyncedMessages(SaveMessageModel saveMessageModel) {
		ArrayList messages = new ArrayList();
		Iterator packets = saveMessageModel.getLists().iterator();
		// The batch is stored once, after the iterator is exhausted. An empty list stores an empty
		// batch.
		while (true) {
			if (!packets.hasNext()) {
				DataStore.getInstance().saveMessages(messages);
				return;
			}
			MessagePacket messagePacket = (MessagePacket)packets.next();
			SyncDataPacket.DataEntry.Builder entryBuilder = SyncDataPacket.DataEntry.newBuilder();
			entryBuilder.setType(messagePacket.getType());
			entryBuilder.setClassified(MessageClassified.valueOf(0));
			// Flag 0 is Base64.DEFAULT. The decoded bytes become the entry body.
			entryBuilder.setBody(ByteString.copyFrom((Base64.decode(messagePacket.getPbMsg().getBytes(), 0))));
			SyncDataPacket.DataEntry dataEntry = entryBuilder.build();
			// The entry carries only the type, cast to short, and the body into
			// getGenerateMsgByType.
			Message message = ChatMessageHandler.convertToMessage(MessageConvertUtil.getGenerateMsgByType((short)dataEntry.getType(),dataEntry.getBody().toByteArray()), AccountManager.getCurrentUserId());
			message.setIsPlayed(true);
			message.setIsSaved(true);
			// Every synced message is stored as played, saved and read.
			message.setStatus(Message.STATUS_R_READ);
			messages.add(message);
		}
	}
}
