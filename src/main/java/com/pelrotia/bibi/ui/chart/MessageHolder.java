/*
 * Mutable wrapper for one Message, so code holding the same holder sees a message replaced through
 * setMessage.
 */
package com.pelrotia.bibi.ui.chart;

import com.talvetra.model.Message;

public class MessageHolder {

	Message message;

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public MessageHolder(Message message) {
		this.message = message;
	}

}
