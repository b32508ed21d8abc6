/*
 * Send task in Succession mode for messages with no media upload and no response handling, so
 * sending, success and failure follow SendMessageTask unchanged.
 */
package com.pelrotia.bibi.im.upload;

import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.packet.SendMode;
import com.talvetra.model.Message;

public class SuccessionMessageTask extends SendMessageTask {

    public SuccessionMessageTask(Message message) {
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


}
