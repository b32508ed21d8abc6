package com.pelrotia.bibi.im;

/**
 * Posted on the EventBus for a typing notice: the sender, the part to highlight and the full text.
 */
public class ChatMessageEvent {
	public String remoteId;
	public String text;
	public String content;
	public String highlight;

	public ChatMessageEvent(String fromUid, String text, String voiceTypingText) {
		this.remoteId = fromUid;
		this.highlight = text;
		this.text = voiceTypingText;
		this.content = voiceTypingText;
	}
}
