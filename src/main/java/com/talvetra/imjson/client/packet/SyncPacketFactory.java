/*
 * Builds a type 3 request carrying a SyncPacket with the session account's uid and a fresh
 * sequence id; the caller sends it and receives the reply.
 */
package com.talvetra.imjson.client.packet;

import com.talvetra.bibi.connection.Connection;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncPacket;
import com.talvetra.packet.SeqIdGenerator;

public class SyncPacketFactory {

    public static RequestPacket createSyncPacket(Connection session) {
        SyncPacket.Builder builder = SyncPacket.newBuilder();
        builder.setFromUid(session.getAccount().getUid());
        builder.setSeqId(SeqIdGenerator.next());
        RequestPacket packet = new RequestPacket(session, (short) 3, builder.build());
        return packet;
    }
}
