/*
 * Checks the packet format from both ends: the sending Packet class turns a protobuf body into a
 * frame, and the receiving Packet class decodes it after the length prefix is removed. For an
 * ordinary text message, the body's plain bytes must not appear in the frame. For the login packet
 * (type 0), the ConnMeta body travels verbatim. The last two tests check that ProtoCipher ties a
 * sealed body to its key and rejects a changed one.
 */
package com.talvetra.bibi.remoting.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageClassified;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageHeader;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.TextMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnMeta;
import com.talvetra.momo.util.ProtoCipher;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;

import stubserver.StubServer;

public class ProtoPacketTest {

    /** What PacketReaderThread does with a frame: drop the length prefix, decode the rest. */
    private static com.talvetra.imjson.client.packet.Packet read(byte[] wire) {
        // ByteBuffer is big-endian by default, so the first four bytes are read as a big-endian
        // content length.
        ByteBuffer in = ByteBuffer.wrap(wire);
        byte[] content = new byte[in.getInt()];
        in.get(content);
        // Fails if bytes follow the content, so the frame must hold exactly one packet.
        assertEquals(0, in.remaining());
        return com.talvetra.imjson.client.packet.Packet.fromBuffer(ByteBuffer.wrap(content));
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        // The loop stops at the last offset where the needle still fits. An empty needle matches
        // at offset 0, even in an empty array.
        for (int i = 0; i + needle.length <= hay.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(hay, i, i + needle.length), needle)) return true;
        }
        return false;
    }

    @Test
    public void builtMessageFramedEncryptedAndReadBackIsEqual() throws Exception {
        // The header is given every field, plus one repeated property, so that the equality check
        // below covers all of them.
        TextMessage msg = TextMessage.newBuilder()
                .setHeader(MessageHeader.newBuilder().setMessageId("m-1").setFromUid("10").setRemoteUid("20")
                        .setCreatetime(1234567L).setPersistent(true).setClassified(MessageClassified.Group)
                        .addProperties(MessageHeader.Property.newBuilder().setKey("relation").setValue("1")))
                .setText("hello there").build();
        com.talvetra.packet.Packet out = new com.talvetra.packet.Packet();
        out.setType((short) 256);
        out.setBody(msg.toByteArray());

        byte[] wire = out.getBytes();
        // The text's UTF-8 bytes must be absent from the frame, so the sending side must transform
        // the body; decoding it back below shows the reading side reverses that.
        assertFalse(contains(wire, "hello there".getBytes("UTF-8")));
        com.talvetra.imjson.client.packet.Packet in = read(wire);
        assertEquals(256, in.getType());
        assertEquals(out.getSeqId(), in.getSeqId());
        // The cast throws ClassCastException unless type 256 leads MessageConvertUtil to build a
        // TextMessage.
        TextMessage back = (TextMessage) MessageConvertUtil.getGenerateMsgByPacket(in);
        assertEquals(msg, back);
        assertEquals("relation", back.getHeader().getProperties(0).getKey());
    }

    @Test
    public void loginPacketIsPlainAndOnlyTheServerOpensItsKeyToTheOtherBodies() throws Exception {
        ConnMeta meta = ConnMeta.newBuilder().setUid("10").setDeviceType(ConnMeta.DeviceType.Android)
                .setNetType(BibiProtocol.NetType.WIFI)
                .setPublicKey(ProtoCipher.getInstance().getTokenBytes()).build();
        com.talvetra.packet.Packet login = new com.talvetra.packet.Packet();
        login.setType((short) 0);
        login.setBody(meta.toByteArray());
        byte[] wire = login.getBytes();
        // Unlike the text message, the login body must show up byte for byte in the frame.
        assertTrue(contains(wire, meta.toByteArray()));
        byte[] field = ConnMeta.parseFrom(read(wire).getBody().array()).getPublicKey().toByteArray();

        byte[] body = BibiProtocol.Heartbeat.newBuilder().setTimestamp(99L).setVersion(1).build().toByteArray();
        byte[] sealed = ProtoCipher.getInstance().encryptWithKey(body);
        // A body sealed with the client's key opens under the key that StubServer derives from the
        // sent public-key field.
        assertTrue(Arrays.equals(body, ProtoCipher.decryptWithKey(sealed, StubServer.bodyKey(field))));
        try {
            // The field exactly as sent must not open the body, so reading the login packet alone
            // does not reveal the body key.
            ProtoCipher.decryptWithKey(sealed, field);
            fail("the login packet carries the body key readable");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void bodyEncryptedUnderOneKeyDoesNotReadUnderAnother() {
        byte[] keyA = new byte[16];
        byte[] keyB = new byte[16];
        // The two keys differ in a single bit of the first byte.
        keyB[0] = 1;
        byte[] sealed = ProtoCipher.encryptWithKey("body".getBytes(), keyA);
        try {
            ProtoCipher.decryptWithKey(sealed, keyB);
            fail("read under the wrong key");
        } catch (IllegalStateException expected) {
        }
        // Flipping the lowest bit of the last byte must make decryption fail, so sealing also
        // checks integrity, not only secrecy.
        sealed[sealed.length - 1] ^= 1;
        try {
            ProtoCipher.decryptWithKey(sealed, keyA);
            fail("altered body accepted");
        } catch (IllegalStateException expected) {
        }
    }
}
