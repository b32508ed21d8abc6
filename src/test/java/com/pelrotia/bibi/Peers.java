/*
 * Makes test users on the server replacement through the app's own request classes and gives
 * screens to tests. The call helper runs one request under a chosen session token, blocks until
 * its callback, and then puts the app's own token back. The register helper chains code, auth and
 * profile requests into a new user. Other helpers befriend two users, sign one in locally, give an
 * IM link for another device, and open a screen by router URL. The register and befriend helpers
 * go through call, so they share its token swap and its 20-second limit.
 */
package com.pelrotia.bibi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.api.request.UserSession;
import com.app.api.request.user.PerfectUserInitRequest;
import com.app.api.request.user.SessionAuthRequest;
import com.app.api.request.user.SessionCodeRequest;
import com.i.api.a.relation.FriendApplyRequest;
import com.i.api.a.relation.FriendConfirmRequest;
import com.i.api.model.AuthorUser;
import com.i.api.request.ApiResult;
import com.i.api.request.BaseRequest;
import com.i.api.request.ResponseCallback;
import com.pelrotia.bibi.im.SyncConnFactory;
import com.pelrotia.bibi.system.AccountManager;
import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.TcpConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Users on the server replacement, made through the app's own requests; the signed-in user is set last. */
public final class Peers {
    /**
     * Counter that makes each registered number unique; the first number is "1360" + 1000000, so
     * 13601000000, then 13601000001.
     */
    private static int phone = 0;

    /**
     * The app's requests read the token from the UserSession singleton, so it is swapped in for
     * this request and restored once the answer arrives.
     */
    public static <T> T call(String token, BaseRequest<T> request) {
        String mine = UserSession.getInstance().getToken();
        UserSession.getInstance().setToken(token);
        final ApiResult<T> result = new ApiResult<T>();
        // The callback runs on another thread, so a latch makes the caller wait for either
        // outcome.
        final CountDownLatch done = new CountDownLatch(1);
        request.execute(new ResponseCallback<T>() {
            public void onCompleted(T data) { result.setData(data); done.countDown(); }
            public void onFail(Exception e) { result.setError(e); done.countDown(); }
        });
        try {
            // Fails the test if neither callback fires within 20 seconds.
            assertTrue(done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        UserSession.getInstance().setToken(mine);
        // A request failure becomes an assertion failure only after the caller's token has been
        // restored.
        assertNull(result.getError());
        return result.getData();
    }

    public static AuthorUser register(StubServer server, String nick) {
        String number = "1360" + (1000000 + phone++);
        // A null token sends the request unauthenticated; the server keeps the code it would have
        // sent by SMS.
        call(null, new SessionCodeRequest("+86", number, null));
        // Reads back the code that was just issued for this number and signs in with it, giving a
        // user with a session id.
        AuthorUser user = call(null, new SessionAuthRequest("+86", number, 0, server.lastSmsCode("+86", number), null, "u" + number));
        // Uses the new session id, since the profile belongs to the user just created.
        call(user.getSessionId(), new PerfectUserInitRequest(nick, "m", "+86", number));
        // Copies the nickname and number onto the returned object so callers can use them
        // directly.
        user.setNickName(nick);
        user.setMobile(number);
        return user;
    }

    public static void signIn(AuthorUser me) {
        // Stores the user in AccountManager first, then sets the request token, so screens and
        // requests both see this user.
        AccountManager.getInstance().updateUser(me, RuntimeEnvironment.getApplication());
        UserSession.getInstance().setToken(me.getSessionId());
    }

    /** Another device's IM link for the user, the app's own transport set to the server; connect it to log in. */
    public static TcpConnection imLink(StubServer server, AuthorUser user) {
        // Connects to the server's IM port on loopback and uses the user id and session id to
        // identify the user.
        ClientConfig c = new ClientConfig();
        c.setHost("127.0.0.1");
        c.setPort(server.imPort());
        c.setExtra(user.getId());
        c.setUserName(user.getSessionId());
        c.setToken("abc");
        TcpConnection link = new TcpConnection(c);
        link.setConnectionFactory(new SyncConnFactory());
        return link;
    }

    public static void befriend(AuthorUser a, AuthorUser b) {
        // b confirms the application that a makes in this line, so the two calls must run in this
        // order.
        call(a.getSessionId(), new FriendApplyRequest(b.getId(), null, "hi", null));
        call(b.getSessionId(), new FriendConfirmRequest(a.getId()));
    }

    /** Opens a screen by its router URL (null for none), up to the first window focus. */
    public static <T extends Activity> T open(Class<T> cls, String url) {
        // With no URL, Uri.EMPTY is passed so the intent still carries data.
        Intent intent = new Intent(Intent.ACTION_VIEW, url == null ? Uri.EMPTY : Uri.parse(url), RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Gives the window focus after setup, then idle runs any work that setup or focus posted.
        c.windowFocusChanged(true);
        StartApp.idle();
        return c.get();
    }
}
