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

/**
 * Failures are ignored because onFail does nothing.
 */
class SyncDataCallback implements ResponseCallback {
	final NewsManager owner;

	SyncDataCallback(NewsManager newsManager) {
		owner = newsManager;
	}

	@Override
	public void onCompleted(Object paramObject) {
		saveSyncedMessages((SaveMessageModel) paramObject);
	}

	@Override
	public void onFail(Exception paramException) {
	}

	/**
	 * Each packet's pbMsg is Base64-decoded with flag 0 and converted through a DataEntry. All
	 * messages are saved in one batch at the end, even when the list is empty.
	 */
	public void saveSyncedMessages(SaveMessageModel paramChatMessageModel) {
		ArrayList localArrayList = new ArrayList();
		Iterator localIterator = paramChatMessageModel.getLists().iterator();
		while (true) {
			if (!localIterator.hasNext()) {
				DataStore.getInstance().saveMessages(localArrayList);
				return;
			}
			MessagePacket localMessagePacket = (MessagePacket)localIterator.next();
			SyncDataPacket.DataEntry.Builder localBuilder = SyncDataPacket.DataEntry.newBuilder();
			localBuilder.setType(localMessagePacket.getType());
			// The classification is always value 0, whatever the packet holds.
			localBuilder.setClassified(MessageClassified.valueOf(0));
			localBuilder.setBody(ByteString.copyFrom((Base64.decode(localMessagePacket.getPbMsg().getBytes(), 0))));
			SyncDataPacket.DataEntry localDataEntry = localBuilder.build();
			// The type is narrowed to short for the conversion.
			Message localMessage = ChatMessageHandler.convertToMessage(MessageConvertUtil.getGenerateMsgByType((short)localDataEntry.getType(),localDataEntry.getBody().toByteArray()), AccountManager.getCurrentUserId());
			localMessage.setIsPlayed(true);
			localMessage.setIsSaved(true);
			// Synced messages are stored as played, saved and status 7.
			localMessage.setStatus(Message.STATUS_R_READ);
			localArrayList.add(localMessage);
		}
	}
}
