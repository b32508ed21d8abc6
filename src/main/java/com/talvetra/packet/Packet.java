/*
 * Protocol packet made of a PacketHeader and a byte body, framed as a 4-byte total length, the 19
 * header bytes, a 4-byte body length and the body. getBytes frames it with the body encrypted for
 * any nonzero type, while writeTo frames it unencrypted. parse reads a packet back, starting after
 * the length prefix. equals and hashCode use only the header and uid.
 */
package com.talvetra.packet;

import com.talvetra.imjson.client.packet.Encodable;
import com.talvetra.momo.util.ProtoCipher;

import java.io.Serializable;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class Packet implements Encodable, Serializable {
    private static final long serialVersionUID = 1L;

    private static final byte PROTOCOL_VERSION = 1;

    private PacketHeader header;
    private String uid;
    private ByteBuffer body;

    /**
     * Each call draws one id from the shared counter and sets ackId to it, so getId() returns the
     * packet's own sequence id.
     */
    public Packet() {
        header = new PacketHeader();
        this.setSeqId(SeqIdGenerator.next());
        this.setAckId(this.getSeqId());
        this.setVersion(PROTOCOL_VERSION);
    }

    public Packet(PacketHeader header) {
        this.header = header;
    }


    public void setHeader(PacketHeader header) {
        this.header = header;
    }
    public void setSeqId(long seqId) {
        header.setSeqId(seqId);
    }

    public long getSeqId() {
        return header.getSeqId();
    }

    public long getAckId() {
        return header.getAckId();
    }

    public void setAckId(long ackId) {
        header.setAckId(ackId);
    }

    public short getType() {
        return header.getType();
    }

    public void setType(short type) {
        header.setType(type);
    }

    public byte getVersion() {
        return header.getVersion();
    }

    public void setVersion(byte version) {
        header.setVersion(version);
    }


    public PacketHeader getHeader() {
        return header;
    }

    public ByteBuffer getBody() {
        return body;
    }

    public void setBody(byte[] buffer) {
        body = ByteBuffer.wrap(buffer);
    }

    public void setBody(ByteBuffer buffer) {
        body = buffer;
    }

    public static Packet parse(byte[] data) {
        return parse(ByteBuffer.wrap(data));
    }

    public static Packet parse(ByteBuffer data) {
        // new Packet() draws a sequence id, which read then overwrites with the one in the data.
        Packet packet = new Packet();
        PacketHeader.read(packet.header, data);
        int bodySize = data.getInt();
        // Rejects the length before allocating; e.g. a length of 1000 with 40 bytes remaining
        // throws.
        if (bodySize < 0 || bodySize > data.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] body = new byte[bodySize];
        data.get(body);
        packet.body = ByteBuffer.wrap(body);
        return packet;
    }

    public void writeTo(ByteBuffer data) {
        // HEADER_SIZE covers the header and the body-length field, so a 10-byte body gives 33 here
        // and 37 bytes in all; the full backing array is written whatever the buffer's position.
        data.putInt(PacketHeader.HEADER_SIZE + this.body.array().length);
        PacketHeader.write(header, data);
        data.putInt(this.body.array().length);
        data.put(this.body.array());
    }

    /** The id replies and acks are matched by. */
    public long getId() {
        return header.getAckId();
    }

    public int getTotalLength() {
        // The 4-byte total-length prefix is not counted.
        return  PacketHeader.HEADER_SIZE + (uid == null ? 0 : uid.length()) + body.capacity();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Packet that = (Packet) o;

        // For both uid and header, null matches null; bodies are ignored.
        return !(uid != null ? !uid.equals(that.uid) : that.uid != null) && !(header != null ? !header.equals(that.header) : that.header != null);
    }

    @Override
    public int hashCode() {
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (header != null ? header.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BasePacket{" +
                "queue=" +
                ", header=" + header +
                ", uid='" + uid + '\'' +
                '}';
    }

    public String toDebugString() {
        return this.toString();
    }


	@Override
	public byte[] getBytes() {
        if (body == null)
            return null;
        ByteBuffer eBody = body;
        // The type is read here, so setType must come before this call for encryption to follow
        // it.
        if (this.getHeader().getType() != 0)
            // 类型不为0的packet需要加密
            eBody = ByteBuffer.wrap(ProtoCipher.getInstance().encryptWithKey(body.array()));
        // The body plus the 4-byte prefix plus HEADER_SIZE fills the buffer exactly, so array() is
        // the whole frame.
        ByteBuffer buffer = ByteBuffer.allocate(eBody.array().length + 4 + PacketHeader.HEADER_SIZE);
		buffer.putInt(PacketHeader.HEADER_SIZE + eBody.array().length);
		PacketHeader.write(this.header, buffer);
		buffer.putInt(eBody.array().length);
		buffer.put(eBody.array());
		return buffer.array();
	}

}
