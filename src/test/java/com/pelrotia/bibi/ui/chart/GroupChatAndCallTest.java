/*
 * Drives the app against a stub server shared by the whole class, with each test registering its
 * own fresh accounts through Peers. The device helper signs an account in, reinitializes the
 * DataStore singleton and starts the IM service, then polls until the service's TCP connection has
 * started keep-alive. The group test runs the two members' devices one after the other in the same
 * process, so Bob's check reads the store after it is reinitialized under his sign-in. The other
 * tests open activities directly and poll state through StartApp.waitFor rather than sleeping.
 */
package com.pelrotia.bibi.ui.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.i.api.a.group.CreateGroupRequest;
import com.i.api.model.AuthorUser;
import com.i.api.model.ChatGroup;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.account.AccountManager;
import com.pelrotia.bibi.ui.group.ActivityGroupChat;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.model.Conversation;
import com.talvetra.model.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** A group text reaching the other member, the call service's login, and a video call going from dialling to talking. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatAndCallTest {
    /**
     * Started once before any test and stopped after all of them, so tests must not rely on a
     * clean server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts the app's IM service as the given account and waits for its login to the server. */
    static ServiceController<IMBackgroundService> device(AuthorUser user) throws Exception {
        Peers.signIn(user);
        // Runs after signIn so the store is rebuilt for the account that has just become current.
        DataStore.getInstance().reinitialize();
        final ServiceController<IMBackgroundService> c = Robolectric.buildService(IMBackgroundService.class).create().startCommand(0, 1);
        StartApp.waitFor("the IM login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Keep-alive starting is taken as the sign that login finished; the cast assumes
                // the service's client is a TcpConnection.
                return ((TcpConnection) c.get().client).isKeepAliveStarted();
            }
        });
        return c;
    }

    @Test
    public void textSentInGroupReachesTheOtherMember() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        final AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        // Ann's session creates the group with Bob as the only listed member.
        final ChatGroup group = Peers.call(ann.getSessionId(), new CreateGroupRequest(Arrays.asList(bob.getId())));
        ServiceController<IMBackgroundService> annDevice = device(ann);
        final ActivityGroupChat chat = Peers.open(ActivityGroupChat.class, AppRouter.buildChatUrl(Conversation.getConversationWithGroup(group)));
        EditText input = (EditText) chat.findViewById(R.id.input_text);
        input.setText("hello group");
        // Triggers the send path the keyboard's send key would use, without touching a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StartApp.waitFor("the group message acknowledged", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Message m = DataStore.getInstance().loadLatestMessage(group.getGroupId(), 1);
                // Waits for status 3 as well as the text, which the wait label treats as the
                // server having acknowledged the message.
                return m != null && "hello group".equals(m.getText()) && m.getStatus() == 3;
            }
        });
        // Ann's service is destroyed before Bob's starts, so only one IM service runs at a time in
        // the shared process.
        annDevice.destroy();
        ServiceController<IMBackgroundService> bobDevice = device(bob);
        StartApp.waitFor("the group message on Bob's device", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Message m = DataStore.getInstance().loadLatestMessage(group.getGroupId(), 1);
                // Only the text is checked here, since the status on the receiving side is not
                // asserted.
                return m != null && "hello group".equals(m.getText());
            }
        });
        bobDevice.destroy();
    }

    @Test
    public void openingAChatSignsIntoTheCallServiceWithTheAccountToken() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        // Logging out right after signing in means the later isLogin can only become true again
        // through the chat screen.
        AccountManager.getInstance().logout();
        Peers.open(ActivitySingleChat.class, AppRouter.buildChatSingleUrl(bob.getId(), 0));
        StartApp.waitFor("the call service login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AccountManager.getInstance().isLogin();
            }
        });
    }

    @Test
    public void placedVideoCallGoesFromDiallingToTalking() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        Conversation c = Conversation.getConversationType(0, bob.getId());
        final ActivitySingleCall call = Peers.open(ActivitySingleCall.class, AppRouter.buildSingleVideoMeetingUrl(c, 0, "u" + bob.getMobile(), null));
        // The call id must already be assigned when the activity opens, and the local video shows
        // before the peer answers.
        assertTrue(call.callId >= 0);
        assertTrue(call.isSelfShow);
        StartApp.waitFor("the talking state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isOtherShow turning true marks the switch from dialling to talking.
                return call.isOtherShow;
            }
        });
        assertEquals(View.VISIBLE, call.viewVideostatus.getVisibility());
        // The video status lies below the toolbar and is drawn after it.
        Rect statusAt = ChatJobsTest.inWindow(call.viewVideostatus), barAt = ChatJobsTest.inWindow(call.findViewById(R.id.toolbar));
        assertTrue(statusAt + " below " + barAt, statusAt.top >= barAt.bottom && statusAt.height() > 0);
        ViewGroup root = (ViewGroup) call.viewVideostatus.getParent();
        // The toolbar's container is compared, not the toolbar itself; a higher child index means
        // the status view is drawn later, on top of it.
        assertTrue(root.indexOfChild(call.viewVideostatus) > root.indexOfChild((View) call.findViewById(R.id.toolbar).getParent()));
    }
}
