/*
 * EventBus payload announcing a message's saved flag. SaveToggleHandler posts it after each
 * toggle, together with the item view that raised it.
 */
package com.pelrotia.bibi.ui.chart;

import com.talvetra.model.Message;

public class SaveStateEvent {


    final ItemViewMessage owner;

    /**
     * 保存状态
     */
    private boolean saved;

    public boolean isSaved() {
        return saved;
    }

    /**
     * 待处理消息
     */
    private Message message;

    public Message getMessage() {
        return message;
    }

    /**
     * The flag is passed in separately, so it records the value at the moment the event was built.
     */
    public SaveStateEvent(ItemViewMessage owner, Message message, boolean saved) {
        this.owner = owner;
        this.message = message;
        this.saved = saved;
    }
}
