package com.pelrotia.bibi.base.event;

import java.util.List;

/**
 * Posted when read receipts arrive: the ids of the messages now read.
 */
public class MessageReadEvent {
	public int type;
	public List<String> readMessageIds;

	public MessageReadEvent(int type) {
		this.type = type;
	}
}
