/*
 * Request packet that carries a caller-supplied request id and reports it as its register id.
 */
package com.pelrotia.bibi.im;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.connection.ConnectionManager;

public class RequestPacket extends com.talvetra.imjson.client.packet.RequestPacket {

    private String requestId;

    public RequestPacket(ConnectionManager connectionManager, short typeId, GeneratedMessage messageBody, String requestId) {
        super(connectionManager, typeId, messageBody);
        this.requestId = requestId;
    }

    @Override
    public String getRegisterId() {
        // Overrides the superclass's getRegisterId to return the id given at construction.
        return requestId;
    }

}
