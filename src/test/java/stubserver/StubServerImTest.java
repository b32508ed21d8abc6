/*
 * Runs two app IM devices in one Robolectric process against a StubServer started per test. The
 * API host and the IM host and port system properties are pointed at that server. Ann's device
 * logs in, sends a text to Bob, waits for her stored copy to reach status 3, and is destroyed.
 * Only then does Bob's device start, so the text can reach Bob only through the server after his
 * own login. The test reuses the registration and friendship helpers from StubServerTest.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.api.request.UserSession;
import com.i.api.model.AuthorUser;
import com.pelrotia.bibi.database.DataStore;
import com.pelrotia.bibi.im.IMBackgroundService;
import com.pelrotia.bibi.im.upload.TextMessageTask;
import com.pelrotia.bibi.system.AccountManager;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.model.Message;
import com.talvetra.packet.MessageSender;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Date;
import java.util.UUID;

/** Two app devices, one after the other, exchange a text through the stand-in IM server. */
@RunWith(RobolectricTestRunner.class)
public class StubServerImTest {
    private StubServer server;

    @BeforeClass
    public static void cleartext() {
        // Uses the same http: host setting as StubServerTest, so cleartext HTTP to the local
        // server is allowed.
        StubServerTest.cleartext();
    }

    @Before
    public void setUp() throws Exception {
        // Port arguments of 0 are used, and the actual addresses are read back through apiHost()
        // and imPort().
        server = new StubServer().start(0, 0);
        UserSession.getInstance().setHost(server.apiHost());
        UserSession.getInstance().setMobile("BiBi/test Android/1");
        System.setProperty("bibi.im.host", "127.0.0.1");
        System.setProperty("bibi.im.port", String.valueOf(server.imPort()));
        // Runs after both properties are set and before any device starts.
        IMBackgroundService.resetServerAddress();
    }

    @After
    public void tearDown() {
        server.stop();
        // The properties are cleared so that later tests do not connect to a stopped server.
        System.clearProperty("bibi.im.host");
        System.clearProperty("bibi.im.port");
    }

    /** Starts the app's IM service as the given account and waits for its login to the server. */
    private ServiceController<IMBackgroundService> device(AuthorUser user) throws Exception {
        // The account, token and store are set in this order before the service starts. Both
        // devices share one process and these singletons, so each device takes on the account set
        // last.
        AccountManager.getInstance().updateUser(user, RuntimeEnvironment.getApplication());
        UserSession.getInstance().setToken(user.getSessionId());
        DataStore.getInstance().reinitialize();
        ServiceController<IMBackgroundService> c = Robolectric.buildService(IMBackgroundService.class).create().startCommand(0, 1);
        // Polls every 50 ms for up to 20 s. A started keep-alive is treated as the sign of a
        // finished login, and the assertion after the loop fails the test on timeout.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !((TcpConnection) c.get().client).isKeepAliveStarted(); ) Thread.sleep(50);
        assertTrue(((TcpConnection) c.get().client).isKeepAliveStarted());
        return c;
    }

    private static Message latest(String remoteId, int status) throws InterruptedException {
        Message m = null;
        // Each round advances the main looper by 200 ms, so work posted to the main thread gets a
        // chance to run before the store is read.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            m = DataStore.getInstance().loadLatestMessage(remoteId, 0);
            // A negative status accepts any status; otherwise the status must match exactly. On
            // timeout, the last message loaded is returned, possibly null or not matching, and the
            // callers' assertions catch that.
            if (m != null && m.getText() != null && m.getText().startsWith("hello") && (status < 0 || m.getStatus() == status)) return m;
        }
        return m;
    }

    @Test
    public void textSentByOneIsStoredInTheOthersDatabase() throws Exception {
        AuthorUser ann = StubServerTest.register(server, "13800000001", "Ann");
        AuthorUser bob = StubServerTest.register(server, "13800000002", "Bob");
        StubServerTest.befriend(ann, bob);
        ServiceController<IMBackgroundService> annDevice = device(ann);
        Message text = new Message();
        text.setMsgId(UUID.randomUUID().toString());
        text.setRemoteId(bob.getId());
        text.setText("hello Bob");
        text.setContentType(0);
        text.setChatType(0);
        text.setType(1);
        text.setLocalTime(new Date());
        text.setTime(new Date());
        MessageSender.getInstance().send(new TextMessageTask(text));
        // Ann's copy is stored under Bob's id, and it must reach status 3 before her device goes
        // away.
        assertEquals(3, latest(bob.getId(), 3).getStatus());
        annDevice.destroy();

        ServiceController<IMBackgroundService> bobDevice = device(bob);
        Message got = latest(ann.getId(), -1);
        bobDevice.destroy();
        assertNotNull(got);
        assertEquals("hello Bob", got.getText());
        // An equal id shows the server passed on the id the sender chose.
        assertEquals(text.getMsgId(), got.getMsgId());
    }
}
