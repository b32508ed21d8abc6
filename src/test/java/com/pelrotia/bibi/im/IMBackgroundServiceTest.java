/*
 * Runs the IM background service under Robolectric against a ServerSocket on the loopback address,
 * which the test answers itself. Each test starts the service and reads the login frame on the
 * test thread, parsing its body without decryption. It derives the body key from that frame's
 * public key, then hands the socket to a reader thread that decrypts every later frame into a
 * queue. await takes frames from that queue by type, and send writes encrypted frames back. With
 * these, the tests script login replies, heartbeats, a sync exchange, status codes and news, then
 * check the service's state or the database.
 */
package com.pelrotia.bibi.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.i.api.model.AuthorUser;
import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.system.AccountManager;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageClassified;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageHeader;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NewMessageNotify;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.News;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataFin;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataFinAck;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.TextMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnMeta;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnStatusPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.Heartbeat;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;
import com.talvetra.model.NewsAddFriends;
import com.talvetra.momo.util.ProtoCipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The IM service against a socket peer on 127.0.0.1 that speaks the frame layout and the body
 * cipher: login, heartbeat, sync delivery into the database, and a login conflict.
 */
@RunWith(RobolectricTestRunner.class)
public class IMBackgroundServiceTest {
    /**
     * Bound fresh for each test on an ephemeral port; peer is the single connection the service
     * opens to it.
     */
    private ServerSocket server;
    private Socket peer;
    private DataOutputStream out;
    /**
     * Body key derived from the login's public key; it is null until startAndReadLogin has read
     * the login.
     */
    private byte[] key;
    /**
     * Filled by the reader thread with {type, seq, decrypted body}; a type of -1 marks that the
     * stream ended or failed.
     */
    private final BlockingQueue<Object[]> frames = new LinkedBlockingQueue<Object[]>();
    private ServiceController<IMBackgroundService> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the one
        // client; the properties carry that port and are set before resetServerAddress is called.
        server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        System.setProperty("bibi.im.host", "127.0.0.1");
        System.setProperty("bibi.im.port", String.valueOf(server.getLocalPort()));
        IMBackgroundService.resetServerAddress();
        AuthorUser user = new AuthorUser();
        user.setId("u1");
        user.setSessionId("s1");
        user.setNickName("me");
        // The login frame must carry this user's id and session, as startAndReadLogin checks; the
        // store is reinitialised after the account change.
        AccountManager.getInstance().updateUser(user, RuntimeEnvironment.getApplication());
        DataStore.getInstance().reinitialize();
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null if a test failed before starting the service, and peer stays null
        // if the service never connected.
        if (controller != null) {
            controller.destroy();
        }
        if (peer != null) {
            peer.close();
        }
        server.close();
        // Cleared so that later tests in the same JVM don't inherit this test's port.
        System.clearProperty("bibi.im.host");
        System.clearProperty("bibi.im.port");
    }

    /** Starts the service, accepts its socket and reads the login; the returned frame is the ConnMeta. */
    private Object[] startAndReadLogin(int pingSeconds) throws Exception {
        controller = Robolectric.buildService(IMBackgroundService.class).create();
        // The ping interval is set after create but before startCommand, so it is in place before
        // the connection is made; 0 keeps the default.
        if (pingSeconds > 0) {
            controller.get().client.getConfig().setTimeout(pingSeconds);
        }
        controller.startCommand(0, 1);
        server.setSoTimeout(20000);
        peer = server.accept();
        out = new DataOutputStream(peer.getOutputStream());
        // The login must be read before the reader thread starts, because the key that thread
        // decrypts with is derived from it.
        Object[] login = await(0);
        ConnMeta meta = ConnMeta.parseFrom((byte[]) login[2]);
        key = StubServer.bodyKey(meta.getPublicKey().toByteArray());
        assertEquals("u1", meta.getUid());
        assertEquals("s1", meta.getSessionId());
        final DataInputStream in = new DataInputStream(peer.getInputStream());
        Thread reader = new Thread(new Runnable() {
            public void run() {
                try {
                    // Each frame is a length int, the sequence long, a second long, the type short
                    // and one byte, then a length-prefixed body; only type, sequence and body are
                    // kept.
                    while (true) {
                        in.readInt();
                        long seq = in.readLong();
                        in.readLong();
                        short type = in.readShort();
                        in.readByte();
                        byte[] body = new byte[in.readInt()];
                        in.readFully(body);
                        frames.put(new Object[]{type, seq, ProtoCipher.decryptWithKey(body, key)});
                    }
                } catch (Exception e) {
                    // Any failure, including the socket closing, queues one type -1 frame, so a
                    // test can wait for the link to end.
                    frames.add(new Object[]{(short) -1, 0L, null});
                }
            }
        });
        // A daemon thread, so a reader blocked on the socket never keeps the JVM alive.
        reader.setDaemon(true);
        reader.start();
        return login;
    }

    private IMBackgroundService startAndLogin(int pingSeconds) throws Exception {
        Object[] login = startAndReadLogin(pingSeconds);
        // A status of 200 sent with the login's own sequence completes the login; the loop then
        // waits up to 20 seconds, polling every 20 ms, for keep-alive to start.
        send(1, (Long) login[1], ConnStatusPacket.newBuilder().setCode(200).setFeedback("ok").build());
        IMBackgroundService service = controller.get();
        long end = System.currentTimeMillis() + 20000;
        while (!((TcpConnection) service.client).isKeepAliveStarted() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(((TcpConnection) service.client).isKeepAliveStarted());
        return service;
    }

    private Object[] await(int type) throws Exception {
        if (type == 0) {
            // The login frame is read before the key is known: read it on this thread.
            DataInputStream in = new DataInputStream(peer.getInputStream());
            // Bounded, so a missing login fails the test after 20 seconds instead of hanging.
            peer.setSoTimeout(20000);
            in.readInt();
            long seq = in.readLong();
            in.readLong();
            short t = in.readShort();
            in.readByte();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            assertEquals(0, t);
            return new Object[]{t, seq, body};
        }
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Polls in 200 ms slices until 20 seconds pass; frames of other types taken meanwhile
            // are dropped, so a test must await frames in the order it needs them.
            Object[] f = frames.poll(200, TimeUnit.MILLISECONDS);
            if (f != null && (Short) f[0] == type) {
                return f;
            }
        }
        throw new AssertionError("no packet of type " + type);
    }

    private void send(int type, long id, GeneratedMessage msg) throws IOException {
        byte[] body = ProtoCipher.encryptWithKey(msg.toByteArray(), key);
        // Locked on the stream so that two writers cannot interleave the parts of one frame.
        synchronized (out) {
            // The length counts everything after itself: 8 + 8 + 2 + 1 + 4 = 23 header bytes plus
            // the body, so a 10-byte body gives 33.
            out.writeInt(23 + body.length);
            // The id goes into both long fields; replies pass the sequence of the frame they
            // answer.
            out.writeLong(id);
            out.writeLong(id);
            out.writeShort(type);
            out.writeByte(1);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }

    @Test
    public void logsInAnswersHeartbeatAndStoresSyncedMessage() throws Exception {
        startAndLogin(0);

        // A heartbeat sent as type 2 must come back as a type 2 frame with a positive timestamp.
        send(2, 900001, Heartbeat.newBuilder().setTimestamp(System.currentTimeMillis()).setVersion(1).build());
        assertTrue(Heartbeat.parseFrom((byte[]) await(2)[2]).getTimestamp() > 0);

        // A type 8 notify for P2P must make the service send a type 3 sync from the signed-in user
        // u1.
        send(8, 0, NewMessageNotify.newBuilder().addClassified(MessageClassified.P2P).build());
        Object[] sync = await(3);
        assertEquals("u1", SyncPacket.parseFrom((byte[]) sync[2]).getFromUid());
        TextMessage text = TextMessage.newBuilder().setText("hello").setHeader(MessageHeader.newBuilder()
                .setMessageId("m1").setFromUid("u2").setRemoteUid("u1").setCreatetime(1000L)
                .setClassified(MessageClassified.P2P).setPersistent(true)).build();
        // The sync data answers the sync's sequence and carries one P2P text from u2 with sync
        // mark version 5; the service must echo that version in its type 5 fin, which is then
        // acknowledged with type 6.
        send(4, (Long) sync[1], SyncDataPacket.newBuilder().setRemoteUid("u1").setHasMore(false).setSendTime(2000L)
                .addSyncMarks(SyncDataPacket.SyncMark.newBuilder().setClassified(MessageClassified.P2P).setLastVersion(5).setTargetId("u2"))
                .addData(SyncDataPacket.DataEntry.newBuilder().setClassified(MessageClassified.P2P).setType(256).setBody(ByteString.copyFrom(text.toByteArray())))
                .build());
        Object[] fin = await(5);
        assertEquals(5L, SyncDataFin.parseFrom((byte[]) fin[2]).getSyncMarks(0).getLastVersion());
        send(6, (Long) fin[1], SyncDataFinAck.newBuilder().setAckFinId(1L).build());

        Message stored = null;
        Conversation conversation = null;
        long end = System.currentTimeMillis() + 20000;
        // Polls until the conversation keyed u2:0 appears or 20 seconds pass, sleeping for the
        // service's threads and advancing the looper on each round.
        while (conversation == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // The batch flush is a delayed message on the handler's looper: let the clock run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            conversation = DataStore.getInstance().loadConversation("u2:0");
        }
        stored = DataStore.getInstance().loadLatestMessage("u2", 0);
        assertNotNull(stored);
        assertEquals("hello", stored.getText());
        assertEquals("m1", stored.getMsgId());
        assertNotNull(conversation);
        assertEquals("u2", conversation.getRemoteId());
    }

    @Test
    public void statusOtherThan200AfterLoginLogsOut() throws Exception {
        startAndLogin(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.setCurrentActivity(activity);

        // Sent with id 0 as an unsolicited status after the login has already succeeded.
        send(1, 0, ConnStatusPacket.newBuilder().setCode(404).setFeedback("elsewhere").build());
        long end = System.currentTimeMillis() + 20000;
        // Runs the main looper between checks, waiting up to 20 seconds for the account to be
        // cleared.
        while (AccountManager.getInstance().getAccount(BApplication.getAppContext()) != null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(AccountManager.getInstance().getAccount(BApplication.getAppContext()));
    }

    @Test
    public void clientPingsOnItsOwnWhenTheLinkIsIdle() throws Exception {
        // A one-second ping interval means the client's own heartbeat should arrive within await's
        // 20 seconds without the peer sending anything.
        startAndLogin(1);
        Object[] ping = await(2);
        assertTrue((Long) ping[1] > 0);
        assertTrue(Heartbeat.parseFrom((byte[]) ping[2]).getTimestamp() > 0);
    }

    @Test
    public void rejectedLoginClosesTheLinkAndBlocksReconnects() throws Exception {
        Object[] login = startAndReadLogin(0);
        // A 403 answers the login itself: the link must close, which the reader reports as the -1
        // frame, and the controller must be left blocked.
        send(1, (Long) login[1], ConnStatusPacket.newBuilder().setCode(403).setFeedback("bad session").build());
        assertEquals(-1, (short) (Short) await(-1)[0]);
        assertTrue(!controller.get().isConnected());
        assertTrue(controller.get().controller.blocked);
    }

    @Test
    public void friendNewsIsStored() throws Exception {
        startAndLogin(0);
        // Type 262 carries an AddFriend news item whose JSON text holds the sender and the
        // nickname that the stored row is checked against.
        send(262, 0, News.newBuilder().setNewsType(News.NewsType.AddFriend).setFromUid("u3").setRemoteUid("u1")
                .setText("{\"from\":\"u3\",\"nickName\":\"Ann\",\"contactid\":\"7\"}").build());
        List<NewsAddFriends> news = null;
        long end = System.currentTimeMillis() + 20000;
        while ((news == null || news.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            news = DataStore.getInstance().loadNewsAddFriends();
        }
        assertEquals(1, news.size());
        assertEquals("u3", news.get(0).getRemoteId());
        assertEquals("Ann", news.get(0).getNickName());
    }
}
