/*
 * Runs on the UI thread for ActivityGroupChat.onMeetingEnded, attaching a ChatLongClickListener to
 * the chat view and then calling onBeforeSend on the chat fragment.
 */
package com.pelrotia.bibi.ui.group;

class ChatSetupRunnable implements Runnable {
	final ActivityGroupChat chat;
	
	ChatSetupRunnable(ActivityGroupChat activity) {
		this.chat = activity;
	}
	
	@Override
	public void run() {
		chat.getChatView().setOnLongClickListener(new ChatLongClickListener(chat));
		chat.chatFragment.onBeforeSend();
	}
}
