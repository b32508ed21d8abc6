/*
 * Client-side packet that adds a tag string to the base packet and can be built from a type plus
 * raw bytes or a protobuf message. fromBytes wraps an array and hands it to fromBuffer. fromBuffer
 * reads the header, then a length-prefixed body, and decrypts that body with ProtoCipher unless
 * the header type is 0.
 */
package com.talvetra.imjson.client.packet;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.momo.util.ProtoCipher;
import com.talvetra.packet.PacketHeader;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 数据包
 */
public class Packet extends com.talvetra.packet.Packet {

    /**
     * 包TAG
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 构造函数
     *
     * @param type 请求包类型
     * @param body 请求包内容
     */
    public Packet(short type, byte[] body) {
        setType(type);
        setBody(body);
    }

    /**
     * 构造函数
     *
     * @param type 请求包类型
     * @param msg  请求包消息
     */
    public Packet(short type, GeneratedMessage msg) {
        setType(type);
        setBody(msg.toByteArray());
    }

    /**
     * 构造函数
     */
    public Packet() {
    }

    public static Packet fromBytes(byte[] packetBytes) {
        return fromBuffer(ByteBuffer.wrap(packetBytes));
    }

    public static Packet fromBuffer(ByteBuffer byteBuffer) {
        Packet outPacket = new Packet();
        PacketHeader.read(outPacket.getHeader(), byteBuffer);
        // Type 0 bodies are kept as plain bytes; every other type goes through decryptWithKey
        // before being stored.
        if (outPacket.getHeader().getType() == 0) {
            byte[] out = readBody(byteBuffer);
            outPacket.setBody(ByteBuffer.wrap(out));
        } else {
            // 非0类型的包体需要解密
            byte[] in = readBody(byteBuffer);
            outPacket.setBody(ByteBuffer.wrap(ProtoCipher.getInstance().decryptWithKey(in)));
        }
        return outPacket;
    }

    private static byte[] readBody(ByteBuffer byteBuffer) {
        int length = byteBuffer.getInt();
        // A negative length, or one past the remaining bytes, is rejected before allocating: with
        // 10 bytes left, a length of 12 throws BufferUnderflowException instead of reading a short
        // body.
        if (length < 0 || length > byteBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] body = new byte[length];
        byteBuffer.get(body);
        return body;
    }

    /**
     * 判断是否有包内容
     *
     * @return true 有包内容，false 无包内容
     */
    public boolean hasResult() {
        return getBody() != null;
    }
}
