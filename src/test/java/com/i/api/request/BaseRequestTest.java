/*
 * Runs request classes end to end against an in-process HTTP server on a free loopback port,
 * checking how errorCode, errorMsg and data replies reach the callback. Each test sets the reply
 * and fires a request, then polls until the callback holds data or an error, idling the
 * Robolectric main looper so posted callbacks run. The server records the path, Cookie header and
 * body of the last request.
 */
package com.i.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.api.HttpClientManager;
import com.app.api.request.UserSession;
import com.app.api.request.user.PersonalProfileRequest;
import com.i.api.a.relation.FriendRemoveRequest;
import com.i.api.exception.BibiHttpException;
import com.i.api.exception.TokenException;
import com.i.api.model.User;
import com.i.api.model.base.BaseModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * Real requests against a local HTTP endpoint reached through the bibi.api.host setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRequestTest {
    private HttpServer server;
    /**
     * Volatile because the server thread reads reply and writes seen while the test thread does
     * the opposite.
     */
    private volatile String reply;
    private volatile String seen;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context on "/" answers every path with the same reply, so tests tell requests apart
        // only by the recorded line.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            // Recorded as path, Cookie header and body separated by spaces; a request with no body
            // leaves a trailing space, as the first test expects.
            seen = exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Cookie") + " " + body;
            byte[] out = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        // Port 0 picked a free port, so the host is built from the port actually bound.
        System.setProperty("bibi.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
        UserSession.getInstance().setHost(System.getProperty("bibi.api.host"));
        UserSession.getInstance().setMobile("BiBi/test Android/1");
        UserSession.getInstance().setToken("tok1");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static class Result<T> implements ResponseCallback<T> {
        T data;
        Exception error;

        public void onCompleted(T data) {
            this.data = data;
        }

        public void onFail(Exception e) {
            error = e;
        }

        /**
         * Only a non-null data or error counts as done, so a completion with null data keeps await
         * polling to its limit.
         */
        boolean done() {
            return data != null || error != null;
        }
    }

    private static void await(Result<?> result) throws InterruptedException {
        // Waits at most 500 rounds of 10 ms, about 5 seconds, then returns without failing; the
        // asserts that follow catch a request that never completed.
        for (int i = 0; i < 500 && !result.done(); i++) {
            Thread.sleep(10);
            // Idling runs the callbacks that requests post to the main looper, which Robolectric
            // would otherwise hold.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successEnvelopeFillsTheModel() throws Exception {
        reply = "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"id\":\"u1\",\"nickName\":\"Ann\",\"relationShip\":\"both\",\"official\":1}}";
        Result<User> result = new Result<>();
        new PersonalProfileRequest().execute(RuntimeEnvironment.getApplication(), result);
        await(result);
        assertNull(result.error);
        assertEquals("u1", result.data.getId());
        assertEquals("Ann", result.data.getDisplayName());
        assertEquals("both", result.data.getRelationShip());
        assertTrue(result.data.isOfficial());
        // The request reached the profile path with the token as the SESSIONID cookie and an empty
        // body.
        assertEquals("/api/user/profile/personal SESSIONID=tok1 ", seen);
    }

    @Test
    public void errorEnvelopeReachesOnFailWithItsMessage() throws Exception {
        reply = "{\"errorCode\":500,\"errorMsg\":\"not a friend\",\"data\":null}";
        Result<BaseModel> result = new Result<>();
        new FriendRemoveRequest("u2").execute(RuntimeEnvironment.getApplication(), result);
        await(result);
        assertTrue(result.error instanceof BibiHttpException);
        assertEquals("not a friend", result.error.getMessage());
        assertEquals("/api/relation/friend/remove SESSIONID=tok1 remoteid=u2", seen);
    }

    @Test
    public void code403IsATokenErrorAnd1201IsDelivered() throws Exception {
        reply = "{\"errorCode\":403,\"errorMsg\":\"session expired\",\"data\":{}}";
        Result<BaseModel> expired = new Result<>();
        // This overload takes no Context. Code 403 arrives through onFail as TokenException, while
        // 1201 is delivered through onCompleted with its code.
        new FriendRemoveRequest("u2").execute(expired);
        await(expired);
        assertTrue(expired.error instanceof TokenException);

        reply = "{\"errorCode\":1201,\"errorMsg\":\"pending\",\"data\":{}}";
        Result<BaseModel> pending = new Result<>();
        new FriendRemoveRequest("u2").execute(pending);
        await(pending);
        assertEquals(1201, pending.data.getErrorCode());
    }

    @Test
    public void unreadableReplyFailsOnTheMainThread() throws Exception {
        reply = "Service Unavailable";
        final Thread[] failedOn = new Thread[1];
        Result<BaseModel> result = new Result<BaseModel>() {
            public void onFail(Exception e) {
                failedOn[0] = Thread.currentThread();
                super.onFail(e);
            }
        };
        new FriendRemoveRequest("u2").execute(RuntimeEnvironment.getApplication(), result);
        await(result);
        assertTrue(result.error != null);
        // A non-JSON body must fail, and onFail must run on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), failedOn[0]);
    }

    @Test
    public void trustSetUpWithoutCertificatesLeavesRequestsWorking() throws Exception {
        // configureTrust runs first to show that it leaves plain HTTP requests to the local server
        // working.
        HttpClientManager.getInstance().configureTrust();
        reply = "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{}}";
        Result<BaseModel> result = new Result<>();
        new FriendRemoveRequest("u2").execute(result);
        await(result);
        assertNull(result.error);
    }

    @Test
    public void hostThatNeverAnswersFailsAfterTheConnectTimeout() throws Exception {
        // A listener whose queue is full leaves further connects unanswered.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        List<Socket> queued = new ArrayList<>();
        try {
            // Connects fill the listener's backlog of 1, and the first one to time out after 1
            // second ends the loop, after at most 64 tries.
            for (int tries = 0; tries < 64; tries++) {
                Socket socket = new Socket();
                queued.add(socket);
                try {
                    socket.connect(silent.getLocalSocketAddress(), 1000);
                } catch (SocketTimeoutException full) {
                    break;
                }
            }
            UserSession.getInstance().setHost("http://127.0.0.1:" + silent.getLocalPort());
            Result<BaseModel> result = new Result<>();
            new FriendRemoveRequest("u2").execute(result);
            // Up to 4500 rounds of 10 ms, about 45 seconds, leave room for the client's connect
            // timeout to expire.
            for (int i = 0; i < 4500 && !result.done(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(result.error instanceof SocketTimeoutException);
        } finally {
            // The queued sockets and the listener are closed even when the assert fails, freeing
            // the port.
            for (Socket socket : queued) socket.close();
            silent.close();
        }
    }
}
