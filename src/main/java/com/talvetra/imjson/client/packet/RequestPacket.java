/*
 * Request packet that sends itself over a Connection and blocks the caller until a reply, a
 * cancellation or a timeout. send() registers this object under its ack id as both callback and
 * handler, sends it, waits, and unregisters both in finally. The waiting thread and the delivering
 * thread share response, responded and cancelled under one lock. handle() records the reply and
 * signals, invoke() marks cancellation and signals, and waitForResponse() sleeps on the condition
 * in between.
 */
package com.talvetra.imjson.client.packet;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.connection.Connection;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.SimpleCallback;
import com.talvetra.imjson.client.exception.ResponseTimeoutException;
import com.media.core.utils.DebugLog;

import lombok.SneakyThrows;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 数据请求包
 */
public class RequestPacket extends Packet implements SimpleCallback, MessageHandler {

    /**
     * 重试次数
     */
    private int retryCount = 1;

    /**
     * 超时秒
     */
    private int timeoutSeconds = 30;

    /**
     * 会话信息
     */
    private Connection session = null;

    /**
     * 是否已响应
     */
    private boolean responded = false;

    /**
     * 是否已取消
     */
    private boolean cancelled = false;

    /**
     * 响应包
     */
    private Packet response = null;

    /**
     * 同步锁
     */
    private Lock lock = null;

    /**
     * 同步条件
     */
    private Condition condition = null;

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public Connection getSession() {
        return session;
    }

    public boolean isResponded() {
        return responded;
    }

    public RequestPacket(Connection session, short type, GeneratedMessage msg) {
        super(type, msg);
        this.session = session;
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }

    /**
     * The ack id is the key for both the callback and the handler registration, so send()
     * registers and unregisters under the same value.
     */
    protected String getRegisterId() {
        DebugLog.debug("registerID" + getAckId());
        return String.valueOf(getAckId());
    }

    /**
     * 发送数据包
     *
     * @return 返回数据包
     */
    public Packet send() {
        try {
            DebugLog.debugWithObject("idHander", session.idHandlers.keySet());
            // 注册回调
            session.registerCallback(getRegisterId(), this);
            // 注册消息处理器
            session.registerHandler(getRegisterId(), this);
            // 发送请求包
            session.sendPacket((Encodable) this);
            // With no retries left or a zero timeout, the packet is sent without waiting and null
            // is returned; the finally block still unregisters.
            if (canWait()) {
                waitForResponse();
            } else {
                return null;
            }
            return response;
        } finally {
            // 注销处理器
            session.unregisterHandler(getRegisterId());
            // 注销回调
            session.unregisterCallback(getRegisterId());
        }
    }

    /**
     * 等待应答包
     */
    @SneakyThrows
    protected void waitForResponse() {
        // retryCount is consumed here and not restored, so it counts total waits. With 3 and 30
        // seconds, the loop waits up to 30s three times, resends after the first and second wait,
        // then throws after about 90s. Afterwards canWait() is false.
        while (retryCount-- > 0) {
            try {
                lock.lock();
                //超时逻辑
                long nanos = TimeUnit.SECONDS.toNanos(timeoutSeconds);
                // awaitNanos returns the time left, so a spurious wakeup keeps waiting only for
                // the rest of the timeout.
                while (!cancelled && !responded && nanos > 0) {
                    nanos = condition.awaitNanos(nanos);
                }

                // Cancellation through invoke() ends the wait at once; @SneakyThrows lets the
                // checked InterruptedException escape without a throws clause.
                if (cancelled) {
                    throw new InterruptedException(toDebugString());
                }

                if (responded) {
                    break;
                }
                // No resend after the final wait, since nothing would wait for its reply.
                if (retryCount > 0) {
                    session.sendPacket((Encodable) this);
                }
            } catch (Exception e) {
                throw e;
            } finally {
                lock.unlock();
            }
        }
        // Reached only when every attempt timed out, because a reply breaks out of the loop before
        // this check.
        if (!responded) {
            DebugLog.error(toString());
            throw new ResponseTimeoutException("response timeout by [ " + toDebugString() + " ]");
        }
    }

    /**
     * 消息处理
     *
     * @param packet 应答包
     * @return true 消息已处理，false 消息未处理
     */
    @Override
    public boolean handle(Packet packet) {
        lock.lock();
        boolean result = false;
        try {
            // The reply is stored, responded is set and the waiter is signalled all under the
            // lock, so the thread woken in waitForResponse sees the stored response.
            response = packet;
            responded = true;
            this.condition.signal();
            result = true;
        } catch (Exception e) {
            result = true;
        } finally {
            lock.unlock();
        }
        return result;
    }

    @Override
    public boolean handleAll(List<GeneratedMessage> msgs) {
        return false;
    }


    /**
     * 判断是否可等待应答包
     *
     * @return 是否等待
     */
    public boolean canWait() {
        return retryCount > 0 && timeoutSeconds > 0;
    }

    /**
     * 取消操作
     */
    @Override
    public void invoke() {
        lock.lock();
        try {
            // tell waiting thread that the request is cancelled.
            this.cancelled = true;
            this.condition.signal();
        } catch (Exception e) {
            /*lock not handled, ignore it*/
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void handleWith(Object att, MessageHandler handler) {

    }
}
