/*
 * Performs a blocking login over a connection. login builds a ConnMeta from the client
 * configuration, registers this object as the handler for the reply type, and sends the packet.
 * sendAndWait then parks the caller on a condition for up to 15 seconds. The reply arrives through
 * handle, which turns the status packet into listener notifications or a stored error, then sets
 * responded and signals under the same lock. Back on the caller's thread, sendAndWait turns the
 * outcome into an interrupt, a timeout or the stored error, rethrown unchecked.
 */
package com.talvetra.imjson.client.auth;

import android.os.Build;

import com.google.protobuf.GeneratedMessage;
import com.media.core.utils.DebugLog;
import com.talvetra.bibi.connection.Connection;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnMeta;
import com.talvetra.bibi.remoting.protocol.BibiProtocol.ConnStatusPacket;
import com.talvetra.bibi.remoting.protocol.ConnStatus;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.bibi.remoting.protocol.PacketType;
import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.ConnectionListener;
import com.talvetra.imjson.client.exception.AuthErrorException;
import com.talvetra.imjson.client.exception.ConnTimeoutException;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.momo.util.ProtoCipher;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LoginAuthenticator implements Authenticator, MessageHandler {
    private Connection connection = null;
    private Lock lock = null;
    private Condition condition = null;
    /**
     * Reset to false under the lock before each send, so an earlier reply cannot end this wait.
     */
    private boolean responded = false;
    private boolean interrupted = false;
    /**
     * Outcome recorded by handle; sendAndWait throws it once a reply has come.
     */
    private Exception error;

    @Override
    public void invoke() {

    }

    public LoginAuthenticator(Connection connection) {
        this.connection = connection;
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }

    @Override
    public void login() {
        ClientConfig config = connection.getConfiguration();
        ConnMeta meta = ConnMeta.newBuilder()
                .setUid(config.getExtra())
                .setDeviceType(ConnMeta.DeviceType.Android)
                .setDeviceInfo(Build.MODEL)
                .setSessionId(config.getUserName())
                .setAuthVersion(1)
                .setLuaVersion(0)
                .setNetType(config.getNetType())
                .setClientFlag(config.getToken())
                .setServerPkVersion(1)
                .setPublicKey(ProtoCipher.getInstance().getTokenBytes())
                .setVersion(config.getRetryCount()).build();
        Packet packet = new Packet((short) 0,meta);
        // Registered before sending so that a reply arriving at once already has a handler.
        connection.registerHandler(PacketType.parseTypeName(1), this);
        sendAndWait(packet);
    }

    private void sendAndWait(Packet packet) {
        try {
            try {
                // The lock is held across the send, so handle cannot signal until awaitNanos
                // releases the lock and starts waiting.
                lock.lock();
                responded = false;
                connection.sendPacket(packet);
                long nanos = TimeUnit.SECONDS.toNanos(15);
                // Loops because awaitNanos can return early on spurious wakeups; feeding back the
                // remaining nanos it returns keeps the total wait at 15 seconds.
                for (; ; ) {
                    if (interrupted || responded || nanos <= 0) {
                        break;
                    }
                    nanos = condition.awaitNanos(nanos);
                }
                // Interrupt is checked first, then timeout, then the error handle stored; a reply
                // with no error returns normally.
                if (interrupted) {
                    throw new InterruptedException(packet.toDebugString());
                } else if (!responded) {
                    throw new ConnTimeoutException(packet.toDebugString());
                } else if (error != null) {
                    throw error;
                }
            } catch (Exception e) {
               throw e;
            } finally {
                lock.unlock();
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions such as ConnTimeoutException or the stored error
            // leave a method that declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean handle(Packet packet) {
        try {
            // Any failure while converting or handling the packet is caught below and stored in
            // error, so the waiter still wakes and sees it.
            GeneratedMessage msg = MessageConvertUtil.getGenerateMsgByPacket(packet);
            if (msg instanceof ConnStatusPacket) {
                ConnStatusPacket statusPacket = (ConnStatusPacket) msg;
                DebugLog.debugWithObject("packet", statusPacket);
                // A non-success code becomes an AuthErrorException for the waiter and is also
                // reported to each listener through onConnStatus.
                if (statusPacket.getCode() != ConnStatus.CONN_SUCC.getCode()) {
                    DebugLog.debug("用户被踢下线"+statusPacket.getFeedback());
                    error = new AuthErrorException(statusPacket.getCode(), statusPacket.getFeedback());
                    for (ConnectionListener listener : connection.getConnectionListeners()) {
                        DebugLog.debug("listener changed" + listener.getClass().getName());
                        listener.onConnStatus(statusPacket.getCode(), statusPacket.getFeedback(), statusPacket);
                    }
                } else {
                    for (ConnectionListener listener : connection.getConnectionListeners()) {
                        listener.onStatusChanged(statusPacket);
                    }
                }
            } else {
                // Any other message type still counts as a reply, but login then fails with code
                // -1.
                error = new AuthorException(-1, "login fail message packet type error");
            }


        } catch (Exception e) {

            error = e;
        } finally {
            // Setting responded and signalling under the lock wakes the waiter, and the unlock
            // makes the error written above visible to it.
            lock.lock();
            try {
                responded = true;
                condition.signal();
            } catch (Exception e) {
                error = e;
            } finally {
                lock.unlock();
            }

        }
        // Always reports the packet as consumed.
        return true;
    }

    @Override
    public boolean handleAll(List<GeneratedMessage> list) {
        return false;
    }

    @Override
    public void handleWith(Object callback, MessageHandler handler) {

    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
