/*
 * Send task for action messages in Succession mode, with no media step and no response handling.
 * On success it deletes the message and its action record instead of saving them as sent. On final
 * failure it deletes the message and marks it failed; unlike the base class it posts no events and
 * does not touch the conversation.
 */
package com.pelrotia.bibi.im.upload;

import com.media.core.utils.DebugLog;
import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.packet.MessageSender;
import com.talvetra.packet.SendMode;
import com.talvetra.model.Message;
import com.pelrotia.bibi.database.DataStore;

public class ActionMessageTask extends SendMessageTask {

    public ActionMessageTask(Message message) {
        super(SendMode.Succession, message);
    }

    @Override
    protected void prepareMedia(Message message, RequestPacket packet) {
        //do nothing
    }

    @Override
    protected void applyResponse(Message message, RequestPacket packet) {
        //do nothing
    }

    @Override
    public void execute() {
        message.setStatus(Message.STATUS_S_SENT);
        DebugLog.debug("message send success");
        DataStore.getInstance().deleteMessage(message);
        DataStore.getInstance().deleteActionMessage(message);
    }

    @Override
    public void abort() {
        // Setting finished first makes complete take the failure branch without a retry.
        finished = true;
        complete();
    }

    @Override
    public void complete() {

        DebugLog.debug("actionMsg send failed");
        // retryCount is checked before it is incremented, so with MAX_RETRY 10 the task is resent
        // at most 10 times. A server rejection in send sets it to MAX_RETRY and stops resends.
        if (!finished && MessageSender.getInstance().isConnected() && retryCount++ < MAX_RETRY) {
            MessageSender.getInstance().send(this);
        } else {
            DataStore.getInstance().deleteMessage(message);
            message.setStatus(Message.STATUS_S_FAIL);
        }
    }

    @Override
    protected void prepareSend() {
        //do nothing
    }
}
