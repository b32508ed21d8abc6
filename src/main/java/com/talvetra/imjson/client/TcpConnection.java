/*
 * Runs the client's plain TCP link. connect opens a socket within a fixed timeout, then starts a
 * PacketReader and a PacketWriter on its streams; both objects are kept and reused across
 * reconnects. authenticate must follow connect, because it needs the writer to restart the ping
 * task after login. Outgoing packets are queued on the writer. The connected flag gates sending,
 * teardown and error reporting, and both disconnect and handleError notify the
 * ConnectionListeners.
 */
package com.talvetra.imjson.client;

import com.talvetra.bibi.connection.AbstractConnection;
import com.media.core.utils.DebugLog;
import com.talvetra.imjson.client.auth.Authenticator;
import com.talvetra.imjson.client.exception.ConnectTimeoutException;
import com.talvetra.imjson.client.io.PacketReader;
import com.talvetra.imjson.client.io.PacketWriter;
import com.talvetra.imjson.client.logging.Logger;
import com.talvetra.imjson.client.packet.Encodable;
import com.talvetra.imjson.client.util.IdGenerator;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

public class TcpConnection extends AbstractConnection {
	/**
	 * Upper bound, in milliseconds, that openSocket waits for the connecting thread.
	 */
	public static final int CONNECT_TIMEOUT = 10000;//ms

    protected Socket socket = null;
    private Logger logger = getLoggerFactory().createNamed(getClass().getSimpleName());
    private DataOutputStream out;
    private PacketReader reader = null;
    private PacketWriter writer = null;

    private boolean keepAliveStarted = false;
    private boolean connected = false;
    
	
	public TcpConnection(ClientConfig config) {
        super(config);
    }

	@Override
	public void connect() throws IOException {
		// Reconnecting on a live connection first runs the full disconnect, and that disconnect
		// also notifies listeners.
		if(this.isConnected()) {
			this.disconnect();
		}
		String host = config.getHost();
        int port = config.getPort();
        DebugLog.info("try connect to server , " + host + ":" + port);
        long startTime = System.currentTimeMillis();
        socket = openSocket(host, port);
        // Zero means reads block with no timeout, so an idle link is not broken by the socket
        // itself.
        socket.setSoTimeout(0);
        DebugLog.info("connect success , " + host + ":" + port + "userTime" + (System.currentTimeMillis() - startTime));
        setHost(host);
        setPort(port);
        this.connected = true;

        // Reader and writer are created once and are only restarted on each new socket's streams.
        if (writer == null) {
            writer = new PacketWriter(this);
        }
        if (reader == null) {
            reader = new PacketReader(this);
        }
        reader.start(socket.getInputStream());
        writer.start2(socket.getOutputStream());
        // Any type match from an earlier server is cleared after the streams start, so it must be
        // negotiated again for this socket.
        config.reset();
	}

	/**
	 * Opens the socket on a separate thread and waits at most CONNECT_TIMEOUT ms for it.
	 */
	private Socket openSocket(String host, int port) {
        try {
            final Socket[] socketArr = new Socket[1];
            final Exception[] exArr = new Exception[1];
            final Object lock = new Object();
            final AtomicBoolean isCancel = new AtomicBoolean(false);
            new Thread(new ConnectTask(this, socketArr, host, port, isCancel, exArr, lock)).start();
            synchronized (lock) {
                long deadline = System.currentTimeMillis() + CONNECT_TIMEOUT;
                long remaining = CONNECT_TIMEOUT;
                try {
                    // The loop rechecks the results while holding the lock. A task that finished
                    // before this thread began waiting is therefore seen without a notify. A
                    // wakeup that brings no result waits only for the time left: after 4000 ms,
                    // remaining is about 6000.
                    while (socketArr[0] == null && exArr[0] == null && remaining > 0) {
                        lock.wait(remaining);
                        remaining = deadline - System.currentTimeMillis();
                    }
                } catch (InterruptedException e) {
                }
            }
            // An interrupt ends the wait early and is swallowed; a socket still missing at this
            // point is then reported as a timeout.
            if (exArr[0] != null) {
                throw exArr[0];
            } else if (socketArr[0] == null) {
                // The flag tells the connecting thread to close any socket that arrives after this
                // point.
                isCancel.set(true);
                throw new ConnectTimeoutException("[" + host + ":" + port + "] connect timeout, total time=" + CONNECT_TIMEOUT);
            } else {
                return socketArr[0];
            }
        } catch (Throwable t) {
            // Failures, including the checked IOException from the socket constructor, propagate
            // unwrapped.
            throw sneakyThrow(t);
        }
    }

	@Override
	public void switchStreams() throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        if (this.getConfig().isMatched()) {
        }
        reader.switchStream(in);
        writer.replaceOutput(out);
	}
	
	@Override
	public void sendPacket(Encodable packet) {
        if (isConnected()) {
            // Not being connected is reported first; after that, a null packet or a writer never
            // created by connect gives a NullPointerException.
            if (packet != null && writer != null) {
                writer.enqueue(packet);
                return;
            }
            throw new NullPointerException("Packet or Writer is null.");
        }
        throw new IllegalStateException("Not connected to server.");
    }

	@Override
	public void authenticate(String clientId, String sessionId, String session) {
        Authenticator authenticator = getAuthenticatorFactory().createAuthenticator(this);
        // The authenticator is added to the connection's handlers under a random five-character
        // key before login is called.
        String defaultId = IdGenerator.randomString(5);
        addMessageHandler(defaultId, authenticator);

        authenticator.login();
        DebugLog.debug("startKeepAlive");
        // writer is only set by connect, so calling authenticate before connect fails here with a
        // NullPointerException.
        writer.restartPingTask();
        keepAliveStarted = true;
    }

	@Override
	public void disconnect() {
        // The keep-alive flag is cleared even when already disconnected; the rest runs only while
        // connected, so a second call does nothing more.
        keepAliveStarted = false;
        if (isConnected()) {
            // connected is cleared first, so sendPacket rejects new packets while the writer and
            // reader stop.
            connected = false;
            if (writer != null) {
                writer.stop();
            }
            if (reader != null) {
                reader.stop();
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    // A failed close is only logged, and the teardown continues.
                    logger.logException(e);
                }
                socket = null;
            }
            super.disconnect();
            // Listeners hear onDisconnected only after the socket is closed and the base class has
            // run its own disconnect.
            for (ConnectionListener listener : getConnectionListeners()) {
                listener.onDisconnected();
            }
            logger.info("Connection disconnected! ");
        }
    }
	
	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public boolean isKeepAliveStarted() {
        return keepAliveStarted;
    }

	@Override
	public boolean isMatched() {
		return config.isMatched();
	}
	
	@Override
	public boolean isSecureReady() {
		return getSecureSession() != null && getSecureSession().isReady();
	}
	
	@Override
	public void handleError(final String msg, final Throwable ex) {
        DebugLog.logThrowable(ex);
        // When connected, listeners get onDisconnected from disconnect and then onError; an error
        // on an already closed connection is only logged.
        if (isConnected()) {
            disconnect();
            for (final ConnectionListener listener : getConnectionListeners()) {
                listener.onError(msg, ex);
            }
        }
    }

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed while
        // the original throwable, checked or not, is thrown unchanged; the method never returns,
        // and its return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
