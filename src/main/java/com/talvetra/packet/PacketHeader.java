/*
 * Fixed-layout packet header of sequence id, ack id, type and protocol version. The static read
 * and write move these fields in that order, 19 bytes in all, and must stay in step for packets to
 * round-trip. equals and hashCode cover all four fields.
 */
package com.talvetra.packet;

import com.talvetra.imjson.client.packet.Encodable;

import java.nio.ByteBuffer;

public class PacketHeader implements Encodable {
    /**
     * The 19 header bytes plus the 4-byte body length that Packet writes right after them.
     */
    public static final int HEADER_SIZE = 23;

    private short type;
    private long seqId = 0;
    /**
     * -1 until set; Packet's no-arg constructor replaces it with the seqId.
     */
    private long ackId = -1;
    private byte version;

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public long getAckId() {
        return ackId;
    }

    public void setAckId(long ackId) {
        this.ackId = ackId;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    @Override
    public byte[] getBytes() {
        // The header's bytes come from the static write instead.
        return new byte[0];
    }

    /**
     * Advances the buffer 19 bytes and fills the given header in place; on underflow the header is
     * left unchanged, since fields are assigned only after all four reads.
     */
    public static PacketHeader read(PacketHeader header, ByteBuffer data) {
        long seqId = data.getLong();
        long ackId = data.getLong();
        short type = data.getShort();
        byte version = data.get();

        header.seqId = seqId;
        header.ackId = ackId;
        header.type = type;
        header.version = version;

        return header;
    }

    public static void write(PacketHeader header, ByteBuffer data) {
        data.putLong(header.seqId);
        data.putLong(header.ackId);
        data.putShort(header.type);
        data.put(header.version);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PacketHeader that = (PacketHeader) o;

        if (type != that.type) return false;
        if (seqId != that.seqId) return false;
        if (ackId != that.ackId) return false;
        return version == that.version;
    }

    @Override
    public int hashCode() {
        // Each long is folded to 32 bits by XORing its halves; e.g. seqId 5 contributes 5.
        int result = type;
        result = 31 * result + (int) (seqId ^ (seqId >>> 32));
        result = 31 * result + (int) (ackId ^ (ackId >>> 32));
        result = 31 * result + version;
        return result;
    }

    @Override
    public String toString() {
        return "BasePacketHeader{" +
                "type=" + type +
                ", seqId=" + seqId +
                ", ackId=" + ackId +
                ", version=" + version +
                '}';
    }

}
