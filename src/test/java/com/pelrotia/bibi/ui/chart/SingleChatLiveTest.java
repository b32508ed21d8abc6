/*
 * Drives the single chat end to end under Robolectric against a StubServer started once per class.
 * The app signs in as one user and runs its IM service, while Peer objects log other users in over
 * the app's own TCP transport and record what the server pushes to them. Most tests befriend two
 * new users, bring the app online and open ActivitySingleChat through its router URL. They then
 * act on one side and poll with StartApp.waitFor until the store, the open chat's adapter or a
 * peer's received list shows the effect. Everything opened goes on opened for closeAll, and the
 * last tests call DataStore, ChatMessageHandler's conversion and its batching directly.
 */
package com.pelrotia.bibi.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.protobuf.GeneratedMessage;
import com.i.api.a.relation.FriendApplyRequest;
import com.i.api.model.AuthorUser;
import com.media.core.utils.AppUtils;
import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.ChatMessageHandler;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.im.MessageReadRequest;
import com.pelrotia.bibi.im.MessageSession;
import com.pelrotia.bibi.im.SyncConnFactory;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.system.settings.SettingsManager;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.BroadcastReq;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.BroadcastReqAck;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageClassified;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageHeader;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.MessageRead;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NoticeMessage;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket.SyncMark;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.TextMessage;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.model.Message;
import com.talvetra.packet.SendMode;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

/** The single chat between two signed-in users over the server replacement's IM: this app is one, a peer link the other. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatLiveTest {
    /**
     * Shared by every test of the class and by static helpers such as synced, which asks it how
     * many syncs are still pending for a user.
     */
    private static StubServer server;
    /**
     * Filled in opening order within one test; JUnit 4 makes a new instance per test, so the list
     * starts empty each time and needs no clearing after closeAll reverses it.
     */
    private final List<AutoCloseable> opened = new ArrayList<AutoCloseable>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Robolectric empties the main looper between tests: a main-thread delivery left pending would stall the shared bus. */
    @Before
    public void freshBus() throws Exception {
        // Clearing the static default instance makes the next EventBus.getDefault() build a new
        // bus, so subscribers and posts left by an earlier test cannot reach this one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Closes screens (their presence timers), services and peer links, newest first. */
    @After
    public void closeAll() throws Exception {
        // With the usual setup order of peer, service and then screen, reversing closes the chat
        // screen first, then the IM service it uses, and the peer links last.
        Collections.reverse(opened);
        for (AutoCloseable c : opened) c.close();
    }

    /** The other user's device: the app's own IM transport logged in as that user, keeping what the server syncs to it. */
    class Peer implements MessageHandler, AutoCloseable {
        final AuthorUser user;
        final TcpConnection link;
        /**
         * Appended from the connection's callbacks while await scans it from the test's polling; a
         * copy-on-write list gives each scan a stable snapshot without locking.
         */
        final List<GeneratedMessage> received = new CopyOnWriteArrayList<GeneratedMessage>();

        Peer(AuthorUser user) throws Exception {
            this.user = user;
            // Peers.imLink builds this user's connection to the server; the handler is registered
            // before connect and start, so it is in place when the link begins delivering.
            link = Peers.imLink(server, user);
            link.registerHandler((short) 256, this);
            link.connect();
            link.start();
            // Queued so closeAll closes the link after the test.
            opened.add(this);
        }

        public boolean handle(Packet packet) {
            // Each packet is turned back into its protobuf message so await can match on the
            // message's text form.
            received.add(MessageConvertUtil.getGenerateMsgByPacket(packet));
            return true;
        }

        /**
         * Keeps a whole batch in arrival order; like handle, it returns true to report the
         * messages handled.
         */
        public boolean handleAll(List<GeneratedMessage> messages) {
            received.addAll(messages);
            return true;
        }

        public void handleWith(Object target, MessageHandler handler) {
        }

        /** A message to another user as the app builds one; send it with send(). */
        Message message(String to, int contentType, String text) {
            // Built with this peer's user as sender and the target as remote id; nothing goes on
            // the wire until send().
            Message m = Message.generateMessage(0, contentType, user.getId());
            m.setRemoteId(to);
            m.setText(text);
            return m;
        }

        /** The notice that this user saved a message, as a swipe makes it. */
        Message saving(String to, Message ref) {
            // Content type 5 with action type 1 and isSaved set, pointing at the referenced
            // message by both its id and its time; the receiving side marks that message saved, as
            // the saved-message tests check.
            Message m = message(to, 5, null);
            m.setActionType(1);
            m.setIsSaved(true);
            m.setReferenceMsgId(ref.getMsgId());
            m.setReferenceTime(ref.getTime());
            return m;
        }

        /** Sends it as the app's send tasks do and returns it once the server took it. */
        Message send(Message m) {
            // send() waits for the server's reply; asserting its packet type 7 fails the test at
            // once on any other answer, and the same Message comes back so callers keep its
            // generated id.
            assertEquals(7, MessageConvertUtil.getPacketByMessage(link, m).send().getType());
            return m;
        }

        <T extends GeneratedMessage> T await(Class<T> type, String text) {
            // A one-slot array carries the match out of the lambda; the scan keeps the last
            // matching message, and matching is a substring of the protobuf text form, so text may
            // be a message id, a body or an enum name such as Typing.
            Object[] found = new Object[1];
            StartApp.waitFor("a " + type.getSimpleName() + " at " + user.getNickName(), () -> {
                for (GeneratedMessage m : received) if (type.isInstance(m) && m.toString().contains(text)) found[0] = m;
                return found[0] != null;
            });
            return type.cast(found[0]);
        }

        public void close() {
            link.close();
        }
    }

    /** Signs in, starts the IM service and lets the app bind to it as it does after sign-in. */
    void online(AuthorUser me) throws Exception {
        me.setNeedInit(false);
        // The controller from GroupChatAndCallTest.device is queued for destruction in closeAll.
        ServiceController<IMBackgroundService> device = GroupChatAndCallTest.device(me);
        opened.add(() -> device.destroy());
        // Hands the service's own binder to the shadow application, so the bindService call made
        // by startImService connects to this controller's instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), IMBackgroundService.class), device.get().onBind(null));
        BApplication.getInstance().startImService();
        // Runs the main looper so the bind callback and what it posts have happened before the
        // test goes on.
        StartApp.idle();
    }

    /** Signs in without IM, on a fresh database. */
    static void offline(AuthorUser me) {
        Peers.signIn(me);
        // Reinitialised after signIn, so the store is rebuilt for the user now signed in.
        DataStore.getInstance().reinitialize();
    }

    /** The single chat opened by its router URL, as the conversation and friends lists open it. */
    ActivitySingleChat openChat(AuthorUser peer) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRouter.buildChatSingleUrl(peer.getId(), 0)),
                RuntimeEnvironment.getApplication(), ActivitySingleChat.class);
        // setup() runs create, start, post-create and resume; giving the window focus as well lets
        // code waiting for focus run too.
        ActivityController<ActivitySingleChat> c = Robolectric.buildActivity(ActivitySingleChat.class, intent).setup().windowFocusChanged(true);
        // Undone in the reverse order of setup so the screen's timers stop with it.
        opened.add(() -> c.pause().stop().destroy());
        StartApp.idle();
        return c.get();
    }

    /**
     * Two new accounts made friends on the server: index 0 is Ann, whom the app signs in as, and 1
     * is Bob, usually the peer.
     */
    AuthorUser[] friends() {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        return new AuthorUser[]{ann, bob};
    }

    static void type(ActivitySingleChat chat, String text) {
        EditText input = (EditText) chat.findViewById(R.id.input_text);
        input.setText(text);
        // Fires the input's editor action as a keyboard's send key would, which is how the chat
        // sends what was typed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    static Message stored(String remoteId, String text, int status) {
        Message[] found = new Message[1];
        StartApp.waitFor("'" + text + "' stored with status " + status, () -> {
            // Loads up to 50 messages of the conversation with remoteId and keeps the last one
            // matching both text and status; a match further back than those 50 is not seen.
            for (Message m : DataStore.getInstance().loadMessages(0, remoteId, null, 50, false))
                if (text.equals(m.getText()) && m.getStatus() == status) found[0] = m;
            return found[0] != null;
        });
        return found[0];
    }

    static void status(String msgId, int status) {
        // Polls the stored copy of the message by id until its status equals the value.
        StartApp.waitFor("message " + msgId + " at status " + status, () -> DataStore.getInstance().loadMessageById(msgId, 0).getStatus() == status);
    }

    static void shown(ActivitySingleChat chat, String text) {
        StartApp.waitFor("'" + text + "' on the open chat", () -> {
            // Checks the adapter's items, not drawn rows, so a message counts as shown as soon as
            // the chat's list holds it.
            for (Message m : chat.chatFragment.adapter.getItems()) if (text.equals(m.getText())) return true;
            return false;
        });
    }

    static ItemViewMessage row(ActivitySingleChat chat, String text) {
        ListView list = (ListView) chat.findViewById(R.id.chat_room_list);
        StartApp.waitFor("the row '" + text + "'", () -> {
            // Measuring and laying out on each poll at a fixed 1080 by 1920 pixels makes the list
            // build child rows for the adapter's current items, which ChatJobsTest.row then
            // searches for the text.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return ChatJobsTest.row(list, text) != null;
        });
        // Looked up again after the wait, so the row returned is one present after the last
        // layout.
        return ChatJobsTest.row(list, text);
    }

    @Test
    public void peerTextShowsLiveOnTheOpenChatAndOwnTextIsAcknowledged() throws Exception {
        AuthorUser[] ab = friends();
        // Bob connects before Ann's IM service starts, so he is online when her text goes out.
        Peer bob = new Peer(ab[1]);
        online(ab[0]);
        ActivitySingleChat chat = openChat(ab[1]);
        type(chat, "hi bob");
        // Status 3 is what convertToMessage gives a message sent by the local user, as
        // wireMessagesTakeTheirStatusFromTheirSender asserts.
        stored(bob.user.getId(), "hi bob", 3);
        bob.await(TextMessage.class, "hi bob");
        // Bob's reply must reach the chat that is already open, without reopening it.
        bob.send(bob.message(ab[0].getId(), 0, "hi ann"));
        shown(chat, "hi ann");
    }

    @Test
    public void meetingRequestWhileNoChatIsOpenIsRefusedToItsSender() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        online(ab[0]);
        // No screen in front: a chat closed by an earlier test stays the current activity until another one resumes.
        AppUtils.setCurrentActivity(null);
        // A P2P request from Bob to Ann with a fresh request id, so the ack can be matched to it.
        BroadcastReq open = BroadcastReq.newBuilder().setClassified(MessageClassified.P2P).setFromUid(bob.user.getId())
                .setRemoteUid(ab[0].getId()).setViewTarget(ab[0].getId()).setRequestId(Message.generateId())
                .setStatus(BroadcastReq.BroadcastStatus.OPEN).build();
        RequestPacket request = new RequestPacket(bob.link, (short) 772, open);
        // Bounds the wait for the ack at ten seconds instead of hanging the test if no answer
        // comes.
        request.setTimeoutSeconds(10);
        BroadcastReqAck ack = (BroadcastReqAck) MessageConvertUtil.getGenerateMsgByPacket(request.send());
        // The app must refuse and echo the request id, so the sender can pair the refusal with its
        // request.
        assertEquals("fail", ack.getFeedback());
        assertEquals(open.getRequestId(), ack.getRequestId());
    }

    @Test
    public void syncGoesOnFromTheSavedMarksWhenTheImLinkStartsAgain() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        // Only the IM service runs for Ann, with no binding from online() and no chat screen.
        ServiceController<IMBackgroundService> first = GroupChatAndCallTest.device(ab[0]);
        bob.send(bob.message(ab[0].getId(), 0, "before"));
        synced(ab[0], ab[1], "before");
        first.destroy();
        // A restart: a new IM service on the same database, its sync marks read back from the saved file.
        ServiceController<IMBackgroundService> again = Robolectric.buildService(IMBackgroundService.class).create().startCommand(0, 1);
        opened.add(() -> again.destroy());
        // The new service's client is cast to the app's TcpConnection; Bob sends again only once
        // its keep-alive has started.
        StartApp.waitFor("the IM login again", () -> ((TcpConnection) again.get().client).isKeepAliveStarted());
        bob.send(bob.message(ab[0].getId(), 0, "after"));
        synced(ab[0], ab[1], "after");
        // The version saved after the first sync since the restart; the next message must move it
        // forward, which shows marks are still written after the restart.
        long restarted = savedMarks(ab[0]).get(0).getLastVersion();
        bob.send(bob.message(ab[0].getId(), 0, "again"));
        synced(ab[0], ab[1], "again");
        // One mark for the user's P2P target, replaced by each sync, at the newest version.
        List<SyncMark> marks = savedMarks(ab[0]);
        assertEquals(1, marks.size());
        assertTrue(marks.get(0).getLastVersion() > restarted);
    }

    static List<SyncMark> savedMarks(AuthorUser me) {
        // Reads the marks through a new SyncConnFactory's store for the user, not through the
        // running service.
        return new SyncConnFactory().getStore(me.getId()).getMarks();
    }

    static void synced(AuthorUser me, AuthorUser from, String text) {
        // Both must hold at once: nothing pending on the server for the user, and the newest
        // stored message from the sender has the text; the null check covers a store without any
        // such message yet.
        StartApp.waitFor("'" + text + "' stored and its sync acknowledged", () -> server.syncPending(me.getId()) == 0
                && DataStore.getInstance().loadLatestMessage(from.getId(), 0) != null
                && text.equals(DataStore.getInstance().loadLatestMessage(from.getId(), 0).getText()));
    }

    @Test
    public void failedMessageIsResentFromItsMenuAndReachesThePeer() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        online(ab[0]);
        // Written straight into the store as a failed send: status 4, Ann as sender, Bob as
        // remote.
        Message failed = Message.generateMessage(0, 0, ab[0].getId());
        failed.setRemoteId(bob.user.getId());
        failed.setText("again");
        failed.setStatus(4);
        DataStore.getInstance().saveMessage(failed);
        ActivitySingleChat chat = openChat(ab[1]);
        // Tapping the row's failure mark opens a dialog; idling lets it show before its list's
        // first item is clicked.
        row(chat, "again").sendFailView.performClick();
        StartApp.idle();
        ChatJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        stored(bob.user.getId(), "again", 3);
        // Bob's copy carries the same message id, so the resend reuses the failed message rather
        // than making a new one.
        assertEquals(failed.getMsgId(), bob.await(TextMessage.class, "again").getHeader().getMessageId());
    }

    @Test
    public void peerReadingMarksTheSentTextReadAndTheOpenChatReportsWhatItShowed() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        online(ab[0]);
        ActivitySingleChat chat = openChat(ab[1]);
        type(chat, "read me");
        Message sent = stored(bob.user.getId(), "read me", 3);
        // The read receipt for Ann's message is issued from Bob's side, with Ann and Bob as the
        // two parties; the test requires only that the call reports success.
        assertTrue(new MessageReadRequest(SendMode.AsyncExpress, Arrays.asList(sent.getMsgId()), ab[0].getId(), bob.user.getId(), 0, 0, 0, 0).canHandle(bob.link));
        // Ann's copy moves from 3 to 5, and the conversation keyed by Bob's id plus ":0" reports
        // the same state for its last message.
        status(sent.getMsgId(), 5);
        assertEquals(5, DataStore.getInstance().loadConversation(bob.user.getId() + ":0").getLastMessageState());
        Message got = bob.send(bob.message(ab[0].getId(), 0, "seen?"));
        shown(chat, "seen?");
        // With the chat open and Bob's text shown, Ann's app sends him a read receipt naming it,
        // and her stored copy goes to 7.
        bob.await(MessageRead.class, got.getMsgId());
        status(got.getMsgId(), 7);
    }

    @Test
    public void typingGoesToThePeerAndAnotherPeersTypingShowsAsANotice() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        Peer cai = new Peer(Peers.register(server, "Cai"));
        online(ab[0]);
        ActivitySingleChat chat = openChat(ab[1]);
        ((EditText) chat.findViewById(R.id.input_text)).setText("hello th");
        bob.await(NoticeMessage.class, "Typing");
        // Cai is not the open chat's peer; content type 5 with action type 2 is his typing notice
        // to Ann.
        Message typing = cai.message(ab[0].getId(), 5, null);
        typing.setActionType(2);
        cai.send(typing);
        StartApp.waitFor("Cai's typing notice", () -> {
            // The latest popup is read on every poll, since it may appear some time after the
            // notice arrives.
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && StartApp.withText(p.getContentView(), "Cai 正在输入...") != null;
        });
    }

    @Test
    public void savedMessagesAreFetchedWhenTheChatOpensAndShownAboveTheSeparator() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        // The text and Bob's save of it both reach the server before Ann signs in.
        Message kept = bob.send(bob.message(ab[0].getId(), 0, "keep this"));
        bob.send(bob.saving(ab[0].getId(), kept));
        offline(ab[0]);
        // The first opening fetches what the server holds for the chat into the fresh store; the
        // screen is finished at once and only the store is checked.
        openChat(ab[1]).finish();
        // The kept text is stored with status 7 and marked saved, as the saving notice asked.
        status(kept.getMsgId(), 7);
        assertTrue(DataStore.getInstance().loadMessageById(kept.getMsgId(), 0).isSaved());
        ActivitySingleChat chat = openChat(ab[1]);
        shown(chat, "keep this");
        List<Message> rows = chat.chatFragment.adapter.getItems();
        // The last row of the reopened chat is the separator, whose decorated text must be this
        // label.
        assertEquals("以上是保存的消息", rows.get(rows.size() - 1).getDecorateContent().getMessage());
    }

    @Test
    public void backAsksBeforeLeavingWhileUnreadMessagesRemainAndLeavingDropsTheReadOnes() throws Exception {
        AuthorUser[] ab = friends();
        offline(ab[0]);
        List<Message> unread = new ArrayList<Message>();
        // 51 incoming unread messages (type 2, status 6), local time a minute back and message
        // times one millisecond apart, so m50 is the newest.
        for (int i = 0; i < 51; i++) {
            Message m = Message.generateMessage(0, 0, ab[1].getId());
            m.setRemoteId(ab[1].getId());
            m.setText("m" + i);
            m.setType(2);
            m.setStatus(6);
            m.setLocalTime(new Date(System.currentTimeMillis() - 60000));
            m.setTime(new Date(System.currentTimeMillis() - 60000 + i));
            unread.add(m);
        }
        DataStore.getInstance().saveMessages(unread);
        ActivitySingleChat chat = openChat(ab[1]);
        // Waiting for m50 makes sure the list has loaded before back is pressed.
        shown(chat, "m50");
        chat.onBackPressed();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(StartApp.withText(confirm, chat.getString(R.string.chat_string_back_confirm)));
        assertTrue(!chat.isFinishing());
        // Clicking the button with that label leaves: the screen finishes and not one message of
        // the conversation remains in a load of up to 100.
        StartApp.withText(confirm, chat.getString(R.string.chat_string_index88)).performClick();
        StartApp.idle();
        assertTrue(chat.isFinishing());
        assertEquals(0, DataStore.getInstance().loadMessages(0, ab[1].getId(), null, 100, false).size());
    }

    @Test
    public void confirmingAFriendRequestFromTheChatHeaderMakesBothFriends() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        Peer bob = new Peer(Peers.register(server, "Bob"));
        online(ann);
        // Bob applies to befriend Ann through the API with his own session; Ann's cache then lists
        // him with relationship "fans".
        Peers.call(bob.user.getSessionId(), new FriendApplyRequest(ann.getId(), null, "hi", null));
        StartApp.waitFor("Bob's request", () -> "fans".equals(UserCache.getInstance().getUser(bob.user.getId()).getRelationShip()));
        ActivitySingleChat chat = openChat(bob.user);
        // A chat with such a user shows the relationship header and the confirm bar, whose block,
        // report and agree labels come from the app's strings.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.header_relationship).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.confirm_info_wrap_view).getVisibility());
        assertEquals(chat.getString(R.string.profile_block), ((TextView) chat.findViewById(R.id.tv_addfriend_block)).getText().toString());
        assertEquals(chat.getString(R.string.profile_report), ((TextView) chat.findViewById(R.id.tv_addfriend_spam)).getText().toString());
        assertEquals(chat.getString(R.string.agree), ((TextView) chat.findViewById(R.id.tv_confirmfriend_confirm)).getText().toString());
        chat.findViewById(R.id.tv_confirmfriend_confirm).performClick();
        // Agreeing turns the relation into "both" in Ann's cache, and Bob receives a notice whose
        // text form names add_friend_action.
        StartApp.waitFor("the friendship", () -> "both".equals(UserCache.getInstance().getUser(bob.user.getId()).getRelationShip()));
        bob.await(NoticeMessage.class, "add_friend_action");
    }

    @Test
    public void swipedMessageIsSavedToldToThePeerAndKeptWhenTheChatCloses() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        online(ab[0]);
        ActivitySingleChat chat = openChat(ab[1]);
        Message keep = bob.send(bob.message(ab[0].getId(), 0, "keep me"));
        shown(chat, "keep me");
        Message drop = bob.send(bob.message(ab[0].getId(), 0, "drop me"));
        shown(chat, "drop me");
        ItemViewMessage row = row(chat, "keep me");
        assertNotNull(StartApp.withText(row.swipeLayout.contentView, "keep me"));
        // The gesture runs along the row's middle: down at x 10, ten moves of 40 px every 16 ms
        // ending at x 410, then up at 176 ms, a 400 px swipe to the right.
        float y = row.swipeLayout.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        row.swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) row.swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 10 + i * 40, y, 0));
        row.swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, 410, y, 0));
        StartApp.idle();
        // Idling lets the swipe's animation and the save it triggers run before the row's message
        // is checked.
        assertTrue(row.currentMessage.isSaved());
        // The saved row shows its mark and a background that the unsaved one does not share.
        ItemViewMessage unsaved = row(chat, "drop me");
        // The saved mark has a drawable wider than 8 px and is laid out wider than 8 px; the
        // unsaved row's mark has no intrinsic width.
        assertTrue(row.saveStateImageView.isSelected() && row.saveStateImageView.getDrawable().getCurrent().getIntrinsicWidth() > 8);
        assertTrue(row.saveStateImageView.getWidth() > 8);
        assertTrue(unsaved.saveStateImageView.getDrawable().getCurrent().getIntrinsicWidth() <= 0);
        int savedBg = ((ColorDrawable) row.messageContentView.getBackground()).getColor();
        int plainBg = ((ColorDrawable) unsaved.messageContentView.getBackground()).getColor();
        // The backgrounds must differ by at least 48 summed over the three channels: 0xFFF0F0F0
        // against 0xFFFFFFFF differs by 15 in each, 45 in all, and fails; the hex pair is the
        // failure message.
        assertTrue(Integer.toHexString(savedBg) + " vs " + Integer.toHexString(plainBg), Math.abs(Color.red(savedBg) - Color.red(plainBg))
                + Math.abs(Color.green(savedBg) - Color.green(plainBg)) + Math.abs(Color.blue(savedBg) - Color.blue(plainBg)) >= 48);
        assertTrue(DataStore.getInstance().loadMessageById(keep.getMsgId(), 0).isSaved());
        // Bob is told by a notice whose reference id is the kept message's.
        assertEquals(keep.getMsgId(), bob.await(NoticeMessage.class, "SaveMessage").getReferenceMsgId());
        type(chat, "mine");
        Message mine = stored(bob.user.getId(), "mine", 3);
        // Bob saving Ann's own text must mark her stored copy saved as well.
        bob.send(bob.saving(ab[0].getId(), mine));
        StartApp.waitFor("Bob's save of Ann's text", () -> DataStore.getInstance().loadMessageById(mine.getMsgId(), 0).isSaved());
        long shownAt = System.currentTimeMillis();
        StartApp.waitFor("the read texts to age past 3 s", () -> System.currentTimeMillis() - shownAt > 3500);
        chat.finish();
        assertNotNull(DataStore.getInstance().loadMessageById(keep.getMsgId(), 0));
        // Closing the chat removes "drop me", read and unsaved, while the saved "keep me" stays.
        assertNull(DataStore.getInstance().loadMessageById(drop.getMsgId(), 0));
    }

    /** Opens the row's save menu and returns what its button shows while the row closes. */
    static String markAfterOpening(ItemViewMessage row) {
        row.swipeLayout.open();
        // 25 ms of main-looper time lets the open finish and the button show its mark, which is
        // read before the timers below restore it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        String mark = row.saveButton.getText().toString();
        // The row closes 300 ms after the marks, and its button takes its label again 300 ms later.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        return mark;
    }

    @Test
    public void unsavingAMessageDoesNotShowTheSavedMark() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        online(ab[0]);
        ActivitySingleChat chat = openChat(ab[1]);
        bob.send(bob.message(ab[0].getId(), 0, "toggle me"));
        shown(chat, "toggle me");
        ItemViewMessage row = row(chat, "toggle me");
        // The first opening saves the message.
        markAfterOpening(row);
        assertTrue(row.currentMessage.isSaved());
        // Opening again takes the save back; the label shown then must not be the check mark, and
        // once the timers run the button has its resting label again.
        String unsaved = markAfterOpening(row);
        assertTrue(!row.currentMessage.isSaved());
        assertTrue(unsaved, !"✓".equals(unsaved));
        assertEquals("保存", row.saveButton.getText().toString());
    }

    /** The media store as the screenshot observer reads it: one screenshot taken now. */
    public static class Screenshots extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the query asks, one row: a file path in a screenshots folder with a taken
            // time of now.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN});
            c.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis()});
            return c;
        }
        /**
         * Writes are not supported; each returns null or 0.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void screenshotShowsTheTipOnceTellsThePeerAndCostsAView() throws Exception {
        AuthorUser[] ab = friends();
        Peer bob = new Peer(ab[1]);
        online(ab[0]);
        // Registered under the media authority, so queries on MediaStore URIs reach Screenshots.
        Robolectric.buildContentProvider(Screenshots.class).create("media");
        ActivitySingleChat chat = openChat(ab[1]);
        // Notifying the external images URI, as a new picture would, makes the chat's observer
        // query the provider.
        chat.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        StartApp.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        bob.await(NoticeMessage.class, "ScreenShot");
        // The default -1 keeps a missing key apart from a real count.
        StartApp.waitFor("the view count", () -> SettingsManager.getInstance().getAccountSettings().getInt("save_setting_resource_view_count", -1) == 9);
        tip.dismiss();
        chat.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        StartApp.idle();
        // A second screenshot opens no new dialog, so the tip shows only once.
        assertTrue(ShadowDialog.getLatestDialog() == tip);
    }

    static Message row(String remoteId, int type, int status, long age, boolean saved, String mediaId, int mediaStatus) {
        // Content type 3 when a media id is given, else 0; the remote id is also the sender, local
        // time lies age milliseconds back, and the row is saved at once.
        Message m = Message.generateMessage(0, mediaId == null ? 0 : 3, remoteId);
        m.setRemoteId(remoteId);
        m.setType(type);
        m.setStatus(status);
        m.setLocalTime(new Date(System.currentTimeMillis() - age));
        m.setIsSaved(saved);
        m.setMediaId(mediaId);
        m.setMediaStatus(mediaStatus);
        DataStore.getInstance().saveMessage(m);
        return m;
    }

    @Test
    public void expiryDropsReadUnsavedRowsAfterThreeSecondsAndEverythingUnsavedAfterAHundredHours() {
        AuthorUser me = new AuthorUser();
        me.setId("e1");
        me.setSessionId("s");
        offline(me);
        long minute = 60000L, hours101 = 101 * 3600000L;
        Message read = row("p", 2, 7, minute, false, null, 0), readSaved = row("p", 2, 7, minute, true, null, 0);
        Message readNow = row("p", 2, 8, 0, false, null, 0), unread = row("p", 2, 6, minute, false, null, 0);
        Message picUnseen = row("p", 2, 6, minute, false, "g1", 0), picSeen = row("p", 2, 6, minute, false, "g2", 6);
        Message sent = row("p", 1, 3, minute, false, null, 0), sentOld = row("p", 1, 3, hours101, false, null, 0);
        Message savedOld = row("p", 2, 7, hours101, true, null, 0), other = row("q", 2, 7, minute, false, null, 0);
        // Only conversation p is expired. read (status 7, a minute old, unsaved) goes; readSaved,
        // readNow (status 8, age 0) and unread (status 6) stay. Of the pictures only picSeen,
        // media status 6, goes. The minute-old sent row stays but sentOld, 101 hours old, goes,
        // while savedOld of the same age stays because it is saved; other, in q, is untouched.
        DataStore.getInstance().deleteExpiredMessages("p", 0);
        for (Message gone : Arrays.asList(read, picSeen, sentOld)) assertNull(DataStore.getInstance().loadMessageById(gone.getMsgId(), 0));
        for (Message kept : Arrays.asList(readSaved, readNow, unread, picUnseen, sent, savedOld, other))
            assertNotNull(DataStore.getInstance().loadMessageById(kept.getMsgId(), 0));
    }

    @Test
    public void wireMessagesTakeTheirStatusFromTheirSender() {
        MessageHeader h = MessageHeader.newBuilder().setMessageId("m1").setFromUid("me").setRemoteUid("you")
                .setCreatetime(1000L).setClassified(MessageClassified.P2P).setPersistent(true).build();
        TextMessage text = TextMessage.newBuilder().setHeader(h).setText("x").build();
        // The second argument is the local user: when it equals the sender the message is own
        // (type 1, status 3) with the receiver as remote, otherwise incoming (type 2, status 6)
        // with the sender as remote.
        Message own = ChatMessageHandler.convertToMessage(text, "me");
        assertEquals("you", own.getRemoteId());
        assertEquals(1, own.getType());
        assertEquals(3, own.getStatus());
        Message in = ChatMessageHandler.convertToMessage(text, "you");
        assertEquals("me", in.getRemoteId());
        assertEquals(2, in.getType());
        assertEquals(6, in.getStatus());
        NoticeMessage.Builder notice = NoticeMessage.newBuilder().setHeader(h).setActionType(NoticeMessage.ActionType.SaveMessage);
        // A save notice converts as incoming (type 2, status 6) even from the local user, while a
        // typing notice yields no message at all.
        Message ownNotice = ChatMessageHandler.convertToMessage(notice.build(), "me");
        assertEquals(2, ownNotice.getType());
        assertEquals(6, ownNotice.getStatus());
        assertNull(ChatMessageHandler.convertToMessage(notice.setActionType(NoticeMessage.ActionType.Typing).build(), "you"));
    }

    @Test
    public void aBatchArrivingWhileTheLastIsDispatchedIsDispatchedToo() throws Exception {
        AuthorUser me = new AuthorUser();
        me.setId("r1");
        me.setSessionId("s");
        offline(me);
        List<MessageSession> sessions = new CopyOnWriteArrayList<MessageSession>();
        CountDownLatch release = new CountDownLatch(1);
        // The anonymous service records each dispatched session and blocks on release, holding the
        // first dispatch in progress.
        ChatMessageHandler handler = new ChatMessageHandler(null, new IMBackgroundService() {
            @Override
            public void dispatchMessage(MessageSession session) {
                sessions.add(session);
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        MessageHeader.Builder h = MessageHeader.newBuilder().setMessageId("m1").setFromUid("p1").setRemoteUid("r1")
                .setCreatetime(1000L).setClassified(MessageClassified.P2P).setPersistent(true);
        // handleAll returns while the dispatch goes on elsewhere, since the test thread goes on to
        // poll for it.
        handler.handleAll(Arrays.<GeneratedMessage>asList(TextMessage.newBuilder().setHeader(h).setText("a").build()));
        StartApp.waitFor("the first dispatch", () -> sessions.size() == 1);
        // Reuses the header builder with a new id and sender p2, so the second batch comes from a
        // different sender.
        TextMessage second = TextMessage.newBuilder().setHeader(h.setMessageId("m2").setFromUid("p2")).setText("b").build();
        Thread receiver = new Thread(() -> {
            try {
                handler.handleAll(Arrays.<GeneratedMessage>asList(second));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        receiver.start();
        // WAITING means the receiver is parked inside handleAll while the first dispatch is still
        // held; only then is that dispatch released.
        StartApp.waitFor("the second batch at the flush's lock", () -> receiver.getState() == Thread.State.WAITING);
        release.countDown();
        StartApp.waitFor("the second dispatch", () -> sessions.size() == 2);
        // The second session must hold an entry for p2, showing the batch that waited was
        // dispatched after the first one finished.
        assertTrue(sessions.get(1).containsEntry(0, "p2"));
    }
}
