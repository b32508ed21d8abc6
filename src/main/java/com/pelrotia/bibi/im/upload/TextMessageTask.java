/*
 * Text message send task in Succession mode with no media step or response handling, leaving send,
 * success and failure to SendMessageTask.
 */
package com.pelrotia.bibi.im.upload;

import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.packet.SendMode;
import com.talvetra.model.Message;

public class TextMessageTask extends SendMessageTask {


    public TextMessageTask(Message message) {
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
