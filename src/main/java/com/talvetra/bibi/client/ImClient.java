/*
 * Gives request handlers a public send(Encodable) that hands each packet straight to the abstract
 * sendPacket of the concrete connection.
 */
package com.talvetra.bibi.client;

import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.packet.Encodable;

/**
 * The connection as handed to request handlers.
 */
public abstract class ImClient extends Sender {

    protected ImClient(ClientConfig config) {
        super(config);
    }

    public void send(Encodable packet) {
        sendPacket(packet);
    }
}
