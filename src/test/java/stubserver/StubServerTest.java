/*
 * Drives StubServer through the app's own HTTP request classes. It covers SMS-code login with
 * profile setup, refusal of a wrong code, a captcha demand after repeated code requests, and
 * friend apply and confirm. It also checks friend-list versioning, a contact upload encrypted with
 * the client's AES scheme, and the recommendations built from those contacts. The static helpers
 * call, register and befriend block until each request finishes, and StubServerImTest reuses them.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.api.request.UserSession;
import com.app.api.request.user.ContactUploadRequest;
import com.app.api.request.user.PerfectUserInitRequest;
import com.app.api.request.user.SessionAuthRequest;
import com.app.api.request.user.SessionCodeRequest;
import com.i.api.a.relation.FriendApplyRequest;
import com.i.api.a.relation.FriendConfirmRequest;
import com.i.api.a.relation.FriendListRequest;
import com.i.api.exception.BibiHttpException;
import com.i.api.exception.CaptchaException;
import com.i.api.model.AuthorUser;
import com.i.api.model.FriendsModel;
import com.i.api.model.User;
import com.i.api.recommend.RecommendUsersRequest;
import com.i.api.request.ApiResult;
import com.i.api.request.BaseRequest;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.bitmap.AesUtil;
import com.pelrotia.bibi.system.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Two app-side clients against the stand-in server, through the app's own request classes. */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    /**
     * The same string goes into the session's mobile field and into the contact key below, so the
     * key the server derives must match.
     */
    private static final String UA = "BiBi/test Android/1";
    private StubServer server;

    @BeforeClass
    public static void cleartext() {
        // HttpClientManager reads the setting once, when the app first uses it: any http: host allows cleartext.
        if (!System.getProperty("bibi.api.host", "").startsWith("http:")) System.setProperty("bibi.api.host", "http://127.0.0.1");
    }

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0, 0);
        UserSession.getInstance().setHost(server.apiHost());
        UserSession.getInstance().setMobile(UA);
        DeviceInfo.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs a request the app's way (callback on the HTTP thread) and waits for its result. */
    static <T> ApiResult<T> call(String token, BaseRequest<T> request) {
        // The token goes into the shared session singleton. Each call therefore runs with the
        // token set last, and register passes null for requests made before login.
        UserSession.getInstance().setToken(token);
        final ApiResult<T> result = new ApiResult<T>();
        final CountDownLatch done = new CountDownLatch(1);
        request.execute(new ResponseCallback<T>() {
            public void onCompleted(T data) {
                result.setData(data);
                done.countDown();
            }

            public void onFail(Exception e) {
                result.setError(e);
                done.countDown();
            }
        });
        try {
            // Waits up to 20 s for either callback. On timeout the assertion fails, and an
            // interrupt is rethrown as an AssertionError.
            assertTrue(done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Exactly one of data or error is filled by the callbacks, and callers check whichever
        // they expect.
        return result;
    }

    static AuthorUser register(StubServer server, String phone, String nick) {
        assertNull(call(null, new SessionCodeRequest("+86", phone, null)).getError());
        // The code is read straight from the server instead of from an SMS.
        String code = server.lastSmsCode("+86", phone);
        AuthorUser user = call(null, new SessionAuthRequest("+86", phone, 0, code, null, "uuid-" + phone)).getData();
        // A fresh account must still need profile setup, and the init request clears that flag.
        assertTrue(user.isNeedInit());
        AuthorUser done = call(user.getSessionId(), new PerfectUserInitRequest(nick, "f", "+86", phone)).getData();
        assertFalse(done.isNeedInit());
        // Returns the auth result, whose session id later calls use, not the init result.
        return user;
    }

    @Test
    public void wrongSmsCodeIsRefusedAndRepeatedCodesNeedACaptcha() {
        assertNull(call(null, new SessionCodeRequest("+86", "13800000009", null)).getError());
        String code = server.lastSmsCode("+86", "13800000009");
        // Picks a code that cannot equal the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ApiResult<AuthorUser> refused = call(null, new SessionAuthRequest("+86", "13800000009", 0, wrong, null, "u"));
        assertTrue(refused.getError() instanceof BibiHttpException);

        call(null, new SessionCodeRequest("+86", "13800000009", null));
        call(null, new SessionCodeRequest("+86", "13800000009", null));
        // Counting the first request above, this is the fourth code request for the number without
        // a captcha, and it must be refused with CaptchaException.
        assertTrue(call(null, new SessionCodeRequest("+86", "13800000009", null)).getError() instanceof CaptchaException);
    }

    static void befriend(AuthorUser ann, AuthorUser bob) {
        // The apply result must name Bob as the user applied to.
        assertEquals(bob.getId(), call(ann.getSessionId(), new FriendApplyRequest(bob.getId(), null, "hi Bob", null)).getData().getUser().getId());
        assertNull(call(bob.getSessionId(), new FriendConfirmRequest(ann.getId())).getError());
    }

    @Test
    public void twoUsersRegisterBySmsCodeAndBecomeFriends() throws Exception {
        AuthorUser ann = register(server, "13800000001", "Ann");
        AuthorUser bob = register(server, "13800000002", "Bob");
        befriend(ann, bob);

        FriendsModel friends = call(ann.getSessionId(), new FriendListRequest("0")).getData();
        // A list requested with version 0 must report an update.
        assertTrue(friends.isNeedUpdate());
        assertEquals(1, friends.getLists().size());
        User friend = friends.getLists().get(0);
        assertEquals("Bob", friend.getNickName());
        // After confirmation, the relation is reported as "both".
        assertEquals("both", friend.getRelationShip());
        // Requesting again with the version just returned must report no update.
        assertFalse(call(ann.getSessionId(), new FriendListRequest(String.valueOf(friends.getVersion()))).getData().isNeedUpdate());

        // contacts travel under the client's AES scheme and are matched against registered numbers
        String contacts = "{\"+8613800000002\":\"Bobby\",\"+8613900000000\":\"Carl\"}";
        // The AES key is the MD5 of the user id, the session id and the UA string, joined in that
        // order.
        String key = com.media.core.utils.StringUtil.md5(ann.getId() + ann.getSessionId() + UA);
        assertNull(call(ann.getSessionId(), new ContactUploadRequest(ann.getSessionId(), AesUtil.encrypt(contacts, key))).getError());
        java.util.List<User> users = call(ann.getSessionId(), new RecommendUsersRequest("login")).getData().getLists();
        // Bob's number is registered and Carl's is not. Bob comes first, with the name from the
        // uploaded contacts; the unregistered number comes second, with an empty id but a contact
        // id.
        assertEquals(2, users.size());
        assertEquals(bob.getId(), users.get(0).getId());
        assertEquals("Bobby", users.get(0).getContactName());
        assertEquals("", users.get(1).getId());
        assertNotNull(users.get(1).getContactId());
    }
}
