// Test/dev server replacement (not the product's server): the in-memory state behind the stand-in HTTP API and IM servers.
package stubserver;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.*;

import java.util.*;
import java.util.function.Consumer;

class Store {
    static class U {
        String id, cc, phone, nick = "", gender = "m", avatarId = "", contactMd5 = "", launches = "", tutorial = "0";
        int status, rvc = 10, muteEnable = 1, pushDisable = 0, muteStart = 0, muteEnd = 0, background;
        int friendVersion = 1;
        boolean voicePwd, inited;
        final Set<String> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>();
        final Map<String, String> remarks = new HashMap<>(), contacts = new LinkedHashMap<>();
        final List<Entry> queue = new ArrayList<>();
        long nextVersion = 1, acked = 0;
        String full() { return cc + phone; }
    }
    static class Group { String id, name = "", owner; int status; final List<String> members = new ArrayList<>(); }
    static class Entry { long version; int classified, type; byte[] body; }
    static class Msg { String id, from, remote; int classified, type; long time; byte[] body; boolean saved; }

    final Map<String, U> users = new LinkedHashMap<>(), byPhone = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>(), lastCode = new HashMap<>(), captchas = new HashMap<>();
    final Map<String, long[]> codeTimes = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final Map<String, Msg> msgs = new LinkedHashMap<>();
    Consumer<String> notifier;
    int updateVersion;
    byte[] updateApk;
    String updateFeature = "";
    private int nextUid = 10001, nextGid = 50001;

    static String normCc(String cc) { String d = cc == null ? "" : cc.replaceAll("[^0-9]", ""); return "+" + (d.isEmpty() ? "86" : d); }

    U user(String id) { return id == null ? null : users.get(id); }
    U bySession(String token) { return token == null ? null : user(sessions.get(token)); }

    U register(String cc, String phone) {
        U u = new U();
        u.id = String.valueOf(nextUid++);
        u.cc = normCc(cc);
        u.phone = phone;
        users.put(u.id, u);
        byPhone.put(u.full(), u);
        return u;
    }

    Group newGroup(String owner) {
        Group g = new Group();
        g.id = String.valueOf(nextGid++);
        g.owner = owner;
        groups.put(g.id, g);
        return g;
    }

    String rel(U me, U o) {
        if (me == null || o == null || me == o) return "none";
        boolean b1 = me.blocks.contains(o.id), b2 = o.blocks.contains(me.id);
        if (b1 || b2) return b1 && b2 ? "both_block" : b1 ? "block" : "blocked";
        boolean f1 = me.follows.contains(o.id), f2 = o.follows.contains(me.id);
        return f1 && f2 ? "both" : f1 ? "follow" : f2 ? "fans" : "none";
    }

    void touch(U... us) { for (U u : us) u.friendVersion++; }

    // ---- IM queues: every item waits in the receiver's queue until its sync is acknowledged (type 5).
    void push(String uid, int classified, int type, byte[] body) {
        U u = user(uid);
        if (u == null) return;
        Entry e = new Entry();
        e.version = u.nextVersion++;
        e.classified = classified;
        e.type = type;
        e.body = body;
        u.queue.add(e);
        if (notifier != null) notifier.accept(uid);
    }

    static final Map<Integer, Message> PROTOS = new HashMap<>();
    static {
        PROTOS.put(256, TextMessage.getDefaultInstance());
        PROTOS.put(257, AudioMessage.getDefaultInstance());
        PROTOS.put(258, VideoMessage.getDefaultInstance());
        PROTOS.put(259, PicMessage.getDefaultInstance());
        PROTOS.put(260, EmotionMessage.getDefaultInstance());
        PROTOS.put(261, NoticeMessage.getDefaultInstance());
    }

    static MessageHeader.Builder header(String from, String to, boolean group, MessageHeader.MessageType type, boolean persistent) {
        return MessageHeader.newBuilder().setMessageId(UUID.randomUUID().toString()).setFromUid(from).setRemoteUid(to)
                .setCreatetime(System.currentTimeMillis()).setType(type).setPersistent(persistent)
                .setClassified(group ? MessageClassified.Group : MessageClassified.P2P);
    }

    static MessageHeader.Property prop(String k, String v) { return MessageHeader.Property.newBuilder().setKey(k).setValue(v).build(); }

    static MessageHeader headerOf(Message m) {
        return (MessageHeader) m.getField(m.getDescriptorForType().findFieldByName("header"));
    }

    static Message withHeader(Message m, MessageHeader h) {
        Descriptors.FieldDescriptor f = m.getDescriptorForType().findFieldByName("header");
        return m.toBuilder().setField(f, h).build();
    }

    /** Routes a chat message (types 256-261) from its sender; returns the arrival code (11200 = delivered). */
    int route(String from, int type, Message m, long now) {
        MessageHeader h = headerOf(m).toBuilder().setFromUid(from).setCreatetime(now).build();
        U sender = user(from);
        boolean group = h.getClassified() == MessageClassified.Group;
        List<String> to = new ArrayList<>();
        if (group) {
            Group g = groups.get(h.getRemoteUid());
            if (g == null || g.status != 0 || !g.members.contains(from)) return 11404;
            for (String id : g.members) if (!id.equals(from)) to.add(id);
        } else {
            U r = user(h.getRemoteUid());
            if (r == null) return 11404;
            if (r.blocks.contains(from) || sender.blocks.contains(r.id)) return 11403;
            to.add(r.id);
        }
        if (type == 261) {
            NoticeMessage n = (NoticeMessage) m;
            if (n.getActionType() == NoticeMessage.ActionType.Typing && n.getActionsCount() == 0) // the typing text names the sender
                m = n.toBuilder().addActions(NoticeMessage.Action.newBuilder().setText(sender.nick))
                        .addActions(NoticeMessage.Action.newBuilder().setText("正在输入...")).build();
            Msg ref = msgs.get(n.getReferenceMsgId());
            if (n.getActionType() == NoticeMessage.ActionType.SaveMessage && ref != null) {
                boolean save = true;
                for (MessageHeader.Property p : h.getPropertiesList())
                    if (p.getKey().equals("notice_save_message.status")) save = !"cancel".equals(p.getValue());
                ref.saved = save;
            }
        }
        if (h.getPersistent() && type != 261) {
            Msg s = new Msg();
            s.id = h.getMessageId(); s.from = from; s.remote = h.getRemoteUid(); s.type = type; s.time = now;
            s.classified = group ? 1 : 0;
            s.body = withHeader(m, h).toByteArray();
            msgs.put(s.id, s);
        }
        for (String uid : to) {
            MessageHeader.Builder hb = h.toBuilder();
            if (!group) hb.addProperties(prop("relation", rel(user(uid), sender)));
            push(uid, group ? 1 : 0, type, withHeader(m, hb.build()).toByteArray());
        }
        return 11200;
    }

    void news(U from, U to, News.NewsType type, String text) {
        push(to.id, 0, 262, News.newBuilder().setFromUid(from.id).setRemoteUid(to.id).setNewsType(type).setText(text).build().toByteArray());
    }

    /** A server notice (type 261) from one user to a user or group, carrying header properties. */
    void notice(String from, String to, boolean group, String text, MessageHeader.Property... props) {
        MessageHeader.Builder hb = header(from, to, group, MessageHeader.MessageType.Notice, true);
        for (MessageHeader.Property p : props) hb.addProperties(p);
        NoticeMessage.Builder n = NoticeMessage.newBuilder().setHeader(hb).setActionType(NoticeMessage.ActionType.Normal);
        if (text != null) n.addActions(NoticeMessage.Action.newBuilder().setText(text));
        byte[] body = n.build().toByteArray();
        if (!group) push(to, 0, 261, body);
        else for (String id : groups.get(to).members) if (!id.equals(from)) push(id, 1, 261, body);
    }
}
