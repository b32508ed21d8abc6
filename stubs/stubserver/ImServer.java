// Test/dev server replacement (not the product's server): the stand-in IM server (TCP, the app's Packet framing and
// ProtoCipher bodies): login by HTTP session, heartbeats, per-user queues delivered by sync, acks, relays.
package stubserver;

import com.google.protobuf.Message;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.*;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnMeta;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnStatusPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.Heartbeat;
import com.talvetra.momo.util.ProtoCipher;
import com.talvetra.packet.Packet;
import com.talvetra.packet.PacketHeader;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

class ImServer {
    private final Store st;
    private ServerSocket ss;
    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    private final Map<String, Long> pendingReqs = new HashMap<>(); // requestId -> requester's packet id
    private final Timer timer = new Timer("im-heartbeat", true);

    ImServer(Store st) { this.st = st; }

    int port() { return ss.getLocalPort(); }

    void start(int port) throws IOException {
        ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        st.notifier = uid -> {
            Conn c = online.get(uid);
            if (c != null) c.send(8, 0, NewMessageNotify.newBuilder().addClassified(MessageClassified.P2P).addClassified(MessageClassified.Group).build().toByteArray());
        };
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    new Conn(ss.accept()).start();
                } catch (IOException e) {
                    if (!ss.isClosed()) StubServer.log("IM accept: " + e);
                }
            }
        }, "im-accept");
        t.setDaemon(true);
        t.start();
        timer.schedule(new TimerTask() {
            public void run() {
                byte[] hb = Heartbeat.newBuilder().setTimestamp(System.currentTimeMillis()).setVersion(1).build().toByteArray();
                for (Conn c : online.values()) c.send(2, 0, hb);
            }
        }, 15000, 15000);
    }

    void stop() {
        timer.cancel();
        try { ss.close(); } catch (IOException ignored) { }
        for (Conn c : online.values()) c.close();
    }

    class Conn extends Thread {
        final Socket s;
        byte[] key;
        String uid;
        private OutputStream out;

        Conn(Socket s) { this.s = s; setDaemon(true); }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                out = new BufferedOutputStream(s.getOutputStream());
                while (true) {
                    int len = in.readInt();
                    if (len == 0) continue;
                    byte[] frame = new byte[len];
                    in.readFully(frame);
                    ByteBuffer bb = ByteBuffer.wrap(frame);
                    PacketHeader p = PacketHeader.read(new PacketHeader(), bb);
                    int n = bb.getInt();
                    if (n < 0 || n > bb.remaining()) throw new IOException("bad body length " + n);
                    byte[] body = new byte[n];
                    bb.get(body);
                    if (p.getType() != 0) {
                        if (key == null) break;
                        body = ProtoCipher.decryptWithKey(body, key);
                    }
                    synchronized (st) { if (!handle(p.getType(), p.getSeqId(), body)) break; }
                }
            } catch (EOFException ignored) {
            } catch (Exception e) {
                if (!s.isClosed()) StubServer.log("IM " + uid + ": " + e);
            } finally {
                close();
            }
        }

        void close() {
            if (uid != null) online.remove(uid, this);
            try { s.close(); } catch (IOException ignored) { }
        }

        synchronized void send(int type, long id, byte[] body) {
            try {
                PacketHeader h = new PacketHeader();
                h.setType((short) type);
                h.setSeqId(id);
                h.setAckId(id);
                h.setVersion((byte) 1);
                Packet p = new Packet(h);
                p.setBody(type == 0 ? body : ProtoCipher.encryptWithKey(body, key));
                ByteBuffer b = ByteBuffer.allocate(4 + PacketHeader.HEADER_SIZE + p.getBody().array().length);
                p.writeTo(b);
                out.write(b.array());
                out.flush();
            } catch (IOException e) {
                StubServer.log("IM send to " + uid + ": " + e);
                close();
            }
        }

        private boolean handle(int type, long id, byte[] body) throws IOException {
            if (type != 2) StubServer.log("IM " + (uid == null ? "?" : uid) + " type " + type + " id " + id);
            if (type == 0) return login(id, ConnMeta.parseFrom(body));
            if (uid == null) return false;
            long now = System.currentTimeMillis();
            switch (type) {
                case 2: return true;
                case 3: sync(id); return true;
                case 5: {
                    SyncDataFin fin = SyncDataFin.parseFrom(body);
                    Store.U u = st.user(uid);
                    for (SyncDataPacket.SyncMark m : fin.getSyncMarksList())
                        if (uid.equals(m.getTargetId()) && m.getLastVersion() < u.nextVersion) u.acked = Math.max(u.acked, m.getLastVersion());
                    u.queue.removeIf(e -> e.version <= u.acked);
                    send(6, id, SyncDataFinAck.newBuilder().setAckFinId(u.acked).build().toByteArray());
                    return true;
                }
                case 10: {
                    MessageRead r = MessageRead.parseFrom(body);
                    send(11, id, MessageReadAck.newBuilder().setClassified(r.getClassified()).setFromUid(uid).setRemoteUid(r.getRemoteUid())
                            .addAllReadMessageIds(r.getReadMessageIdsList()).setReadId(r.getReadId()).build().toByteArray());
                    for (String to : peers(r.getClassified(), r.getRemoteUid())) st.push(to, r.getClassified().getNumber(), 10, body);
                    return true;
                }
                case 770: {
                    OnlineReq q = OnlineReq.parseFrom(body);
                    List<String> peers = peers(q.getClassified(), q.getRemoteUid());
                    if (q.getClassified() == MessageClassified.Group) {
                        OnlineReqAck.Builder a = OnlineReqAck.newBuilder().setCode(10200).setFromUid(q.getRemoteUid()).setRemoteUid(uid)
                                .setFeedback("").setClassified(MessageClassified.Group).setRequestId(q.getRequestId());
                        for (String m : peers) if (online.containsKey(m)) a.addMemberIds(Member.newBuilder().setMemberId(m));
                        send(771, id, a.build().toByteArray());
                    } else if (!relay(peers, 770, body, q.getRequestId(), id)) {
                        send(771, id, OnlineReqAck.newBuilder().setCode(10201).setFromUid(q.getRemoteUid()).setRemoteUid(uid)
                                .setFeedback("对方不在线").setRequestId(q.getRequestId()).build().toByteArray());
                    }
                    return true;
                }
                case 772: {
                    BroadcastReq q = BroadcastReq.parseFrom(body);
                    List<String> peers = peers(q.getClassified(), q.getRemoteUid());
                    boolean group = q.getClassified() == MessageClassified.Group;
                    boolean sent = relay(peers, 772, body, group ? null : q.getRequestId(), id);
                    if (group || !sent)
                        send(773, id, BroadcastReqAck.newBuilder().setCode(group ? 10200 : 10201).setFromUid(q.getRemoteUid()).setRemoteUid(uid)
                                .setFeedback(group ? "ok" : "fail").setClassified(q.getClassified()).setRequestId(q.getRequestId()).build().toByteArray());
                    return true;
                }
                case 771: case 773: {
                    String to = type == 771 ? OnlineReqAck.parseFrom(body).getRemoteUid() : BroadcastReqAck.parseFrom(body).getRemoteUid();
                    String req = type == 771 ? OnlineReqAck.parseFrom(body).getRequestId() : BroadcastReqAck.parseFrom(body).getRequestId();
                    Long rid = pendingReqs.remove(req);
                    Conn c = online.get(to);
                    if (c != null) c.send(type, rid == null ? 0 : rid, body);
                    return true;
                }
            }
            Message proto = Store.PROTOS.get(type);
            if (proto != null) {
                Message m = proto.getParserForType().parseFrom(body);
                int code = st.route(uid, type, m, now);
                MessageHeader h = Store.headerOf(m).toBuilder().setCreatetime(now).build();
                send(7, id, MessageArrivalAck.newBuilder().setHeader(h).setCode(code).setFeedback(code == 11200 ? "ok" : "refused").build().toByteArray());
            }
            return true;
        }

        private boolean login(long id, ConnMeta meta) {
            key = StubServer.bodyKey(meta.getPublicKey().toByteArray());
            String u = st.sessions.get(meta.getSessionId());
            if (u == null || (!meta.getUid().isEmpty() && !meta.getUid().equals(u)) || key.length == 0) {
                StubServer.log("IM login refused for session " + meta.getSessionId());
                if (key.length > 0) send(1, id, ConnStatusPacket.newBuilder().setCode(403).setFeedback("用户授权失败").build().toByteArray());
                return false;
            }
            uid = u;
            Conn old = online.put(uid, this);
            if (old != null && old != this) {
                StubServer.log("IM " + uid + ": second login kicks the first");
                old.send(1, 0, ConnStatusPacket.newBuilder().setCode(404).setFeedback("帐号在其他设备登录").build().toByteArray());
                old.close();
            }
            send(1, id, ConnStatusPacket.newBuilder().setCode(200).setFeedback("ok").build().toByteArray());
            StubServer.log("IM login " + uid);
            st.notifier.accept(uid);
            return true;
        }

        private void sync(long id) {
            Store.U u = st.user(uid);
            List<Store.Entry> l = new ArrayList<>();
            for (Store.Entry e : u.queue) if (e.version > u.acked) l.add(e);
            List<Store.Entry> take = l.subList(0, Math.min(50, l.size()));
            SyncDataPacket.Builder b = SyncDataPacket.newBuilder().setRemoteUid(uid).setHasMore(l.size() > take.size()).setSendTime(System.currentTimeMillis());
            b.addSyncMarks(SyncDataPacket.SyncMark.newBuilder().setClassified(MessageClassified.P2P).setTargetId(uid)
                    .setLastVersion(take.isEmpty() ? -1 : take.get(take.size() - 1).version));
            for (Store.Entry e : take)
                b.addData(SyncDataPacket.DataEntry.newBuilder().setClassified(MessageClassified.valueOf(e.classified))
                        .setType(e.type).setBody(com.google.protobuf.ByteString.copyFrom(e.body)));
            send(4, id, b.build().toByteArray());
        }

        private List<String> peers(MessageClassified c, String remote) {
            List<String> l = new ArrayList<>();
            if (c == MessageClassified.Group) {
                Store.Group g = st.groups.get(remote);
                if (g != null && g.members.contains(uid)) for (String m : g.members) if (!m.equals(uid)) l.add(m);
            } else if (st.user(remote) != null) l.add(remote);
            return l;
        }

        /** Sends a request to the online peers; remembers the requester's packet id for the peer's ack. */
        private boolean relay(List<String> peers, int type, byte[] body, String requestId, long id) {
            boolean any = false;
            for (String p : peers) {
                Conn c = online.get(p);
                if (c != null) { c.send(type, 0, body); any = true; }
            }
            if (any && requestId != null) pendingReqs.put(requestId, id);
            return any;
        }
    }
}
