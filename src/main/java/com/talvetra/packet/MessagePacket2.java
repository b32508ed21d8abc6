/*
 * A RequestPacket built from a session, a type and a protobuf body, with its retry count set to 10
 * after construction.
 */
package com.talvetra.packet;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.session.Session;
import com.talvetra.imjson.client.packet.RequestPacket;

public class MessagePacket2 extends RequestPacket {

    private static final int MESSAGE_TYPE =10;

    public MessagePacket2(Session session,short type,GeneratedMessage body) {
        super(session,type,body);
        this.setRetryCount(10);
    }

 

}
