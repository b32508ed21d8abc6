/*
 * A mutable wrapper that pairs a Message with an int status. Status starts at STATUS_IDLE and,
 * like the message, can be replaced at any time.
 */
package com.talvetra.event;

import com.talvetra.model.Message;

public class MessageHolder {
	/**
	 * 静止状态
	 */
	public static final int STATUS_IDLE = 0;
	/**
	 * 任务状态
	 */
	public static final int STATUS_ACTIVE = 1;
	
	/**
	 * 当前任务的状态
	 */
	public int status = STATUS_IDLE;
	
	/**
	 * 持有的消息
	 */
	Message message;

	public MessageHolder(Message message) {
		this.message = message;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}
	
}
