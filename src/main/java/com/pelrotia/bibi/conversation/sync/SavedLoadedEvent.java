package com.pelrotia.bibi.conversation.sync;

/**
 * 系统会话没有消息时发出的事件
 */
public class SavedLoadedEvent {

}
