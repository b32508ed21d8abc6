/*
 * Encodes one Message into the stream through MessageWriter. For single chats the remote id goes
 * in the first target slot, and otherwise in the last slot, with an empty string in the unused
 * slot. Returns whatever MessageWriter.complete yields for a fresh upload state.
 */
package com.talvetra.packet;

import com.talvetra.model.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class MessageEncoder implements PacketEncoder {
	final Message message;

	MessageEncoder(Message message) {
		this.message = message;
	}

	@Override
	public String encode(ByteArrayOutputStream baos, String token, long seqId,
			long ackId) throws IOException {
		FileUploadState state = new FileUploadState();
		if (message.getChatType() == Message.MESSAGE_CHAT_TYPE_SINGLE) {
			MessageWriter.write(state, baos, token, seqId, ackId,
					message.getRemoteId(), MessageWriter.serialize(message), "");
		} else {
			MessageWriter.write(state, baos, token, seqId, ackId,
					"", MessageWriter.serialize(message), message.getRemoteId());
		}

		return MessageWriter.complete(state);
	}

}
