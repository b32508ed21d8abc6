package com.talvetra.bibi.remoting.protocol;

/**
 * Handler keys of packet types. A type's key is its decimal number, the form PacketWriter
 * registers the ping handler under (String.valueOf(2)).
 */
public final class PacketType {

    private PacketType() {}

    public static String parseTypeName(int type) {
        return String.valueOf(type);
    }
}
