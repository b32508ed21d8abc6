/*
 * Pulls sync data from the server in rounds and hands it to the connection's message handlers. A
 * type 8 packet in handlePacket starts a daemon thread on run(), which calls doSync. doSync
 * repeats sync requests while the server reports more data, dispatches each batch, stores changed
 * marks and acknowledges them. One ReentrantLock guards running, restartRequested and related
 * flags and is shared with SyncTimeoutTask. A type 8 arriving during a sync sets restartRequested,
 * and doSync then makes another pass instead of clearing running.
 */
package com.talvetra.imjson.client.sync;

import com.google.protobuf.GeneratedMessage;
import com.talvetra.bibi.connection.Connection;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataFin;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket.DataEntry;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.SyncDataPacket.SyncMark;
import com.talvetra.bibi.remoting.protocol.MessageConvertUtil;
import com.talvetra.bibi.remoting.protocol.PacketType;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.Packet;
import com.talvetra.imjson.client.packet.RequestPacket;
import com.talvetra.imjson.client.packet.SyncPacketFactory;
import com.media.core.utils.DebugLog;
import com.media.core.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 同步管理
 * 处理客户端和服务器端的同步数据
 */
public class Synchronizer implements Runnable {

    /**
     * 同步锁
     */
    final Lock lock = new ReentrantLock();
    /**
     * 唤醒的条件
     */
    final Condition finished = lock.newCondition();
    /**
     * 唤醒的条件
     */
    private final Condition wakeup = lock.newCondition();
    /**
     * 启动标识
     */
    private boolean notified = false;
    /**
     * 重新同步请求标识
     */
    private boolean restartRequested;
    /**
     * 同步管理对象
     */
    private SyncMarkStore store = null;
    /**
     * 数据包
     */
    private DataPacket packet = null;
    /**
     * 会话信息
     */
    Connection connection = null;
    /**
     * 超时定时任务
     */
    private TimerTask timeoutTask = null;
    /**
     * 定时器
     */
    private Timer timer = null;
    /**
     * 是否在同步中
     */
    boolean running = false;
    /**
     * 是否有未同步数据
     */
    boolean hasMore = false;
    /**
     * 是否已停止
     */
    private boolean stopped = false;
    /**
     * 是否存活
     */
    private boolean alive = true;
    /**
     * 是否有最新的数据
     */
    boolean hasUpdates = false;
    /**
     * 超时次数
     */
    int timeoutCount = 0;

    /**
     * 构造函数
     *
     * @param connection 会话信息
     * @param store      同步管理对象
     */
    public Synchronizer(Connection connection, SyncMarkStore store) {
        this.connection = connection;
        this.store = store;
    }

    @Override
    public void run() {
        DebugLog.debug("Synchronizer launched");
        try {
            running = true;
            doSync();
        } catch (Exception e) {
            connection.handleError("Synchronizer error", e);
        } finally {
            // alive turns false once the sync thread ends, whether normally or through an error
            // reported to the connection.
            alive = false;
        }
    }

    /**
     * 执行同步操作
     */
    protected void doSync() {
        while (true) {
            // With the default retry count and timeout, send() waits up to 30 seconds and throws
            // ResponseTimeoutException when no reply comes, which leaves doSync.
            Packet syncPacket = SyncPacketFactory.createSyncPacket(connection).send();

            // Only a type 4 reply carries sync data; a null or other reply ends the rounds by
            // clearing hasMore.
            if (syncPacket != null && syncPacket.getType() == 4) {
                SyncDataPacket packet = (SyncDataPacket) MessageConvertUtil.getGenerateMsgByPacket(syncPacket);
                // Dispatch failures are logged and do not stop the marks from being stored and
                // acknowledged.
                try {
                    dispatchData(packet);
                } catch (Exception e) {
                    DebugLog.logException(e);
                }

                List<SyncDataPacket.SyncMark> syncMarks = packet.getSyncMarksList();
                hasUpdates = false;
                for (SyncMark syncMark : syncMarks) {
                    // A lastVersion of -1 marks a target with no change. Only the other marks are
                    // stored, and an ack is sent only when at least one changed.
                    if (syncMark.getLastVersion() != -1) {
                        hasUpdates = true;
                        store.updateMark(syncMark);
                    }
                }
                hasMore = packet.getHasMore();
                if (hasUpdates) {
                    sendAck(packet.getSendTime());
                }
            } else {
                hasMore = false;
            }

            if (!hasMore) {
                break;
            }
        }

        // The restart check and the clearing of running happen under the lock handlePacket uses. A
        // type 8 packet arriving as a pass ends is therefore either seen here as restartRequested
        // or finds running false and starts a new thread.
        boolean restart;
        lock.lock();
        try {
            restart = restartRequested;
            restartRequested = false;
            if (!restart) {
                running = false;
            }
        } finally {
            lock.unlock();
        }
        if (restart) {
            // Another full pass for the request that arrived meanwhile; each pending restart adds
            // one nested call.
            doSync();
        }
    }

    /**
     * 发送ack数据包通知对方
     *
     * @param sendTime 同步发送时间
     */
    private void sendAck(long sendTime) {
        // Saving first makes the file hold the same marks the ack reports. The ack carries every
        // stored mark, not only those changed in this round, and echoes back the server's
        // sendTime.
        store.save();
        SyncDataFin.Builder builder = SyncDataFin.newBuilder();
        builder.addAllSyncMarks(store.getMarks());
        builder.setSendTime(sendTime);
        SyncDataFin syncDataFin = builder.build();
        // The ack is a type 5 RequestPacket, so it waits for its own reply under the default retry
        // count and timeout.
        Packet sendPacket = new RequestPacket(connection, (short) 5, syncDataFin).send();
        DebugLog.debug(MessageConvertUtil.getGenerateMsgByPacket(sendPacket).toString());
        DebugLog.debug("------同步Ack发送完成");
        for (SyncMark finSyncMark : builder.getSyncMarksList()) {
            DebugLog.debug("------同步Ack发送完成" + JsonUtils.getInstance().toJson(finSyncMark));
        }
    }

    /**
     * 停止同步操作
     */
    public void stop() {
        lock.lock();
        try {
            // Resets the timeout counter, cancels any pending timeout task and the timer, and
            // wakes awaitAndSync so it sees stopped. If a sync is marked running, it also clears
            // that flag and wakes waiters on finished.
            timeoutCount = 0;
            stopped = true;
            // 取消超时任务
            scheduleTimeout(0);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            wakeup.signalAll();
            if (running) {
                running = false;
                hasMore = false;
                finished.signalAll();
            }
            // Marks are saved even when no sync was running; any exception is logged rather than
            // thrown.
            store.save();
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            lock.unlock();
        }
        DebugLog.debug("Synchronizer destoryed");
    }

    /**
     * 非停止状态下，等待唤醒后执行同步操作
     */
    protected void awaitAndSync() {
        for (; ; ) {
            // 停止状态，则跳出循环
            if (stopped) {
                break;
            }

            lock.lock();
            try {
                // Sleeps until a notification arrives while no sync is running, or until stop().
                // notified is cleared so each notification gives one pass, and interruptions are
                // ignored.
                while (!stopped && (running || !notified)) {
                    try {
                        wakeup.await();
                    } catch (Exception e) {
                        /*ignore*/
                    }
                }
                notified = false;
            } finally {
                lock.unlock();
            }
            // 非停止状态，执行同步操作
            if (!stopped) {
                doSync();
            }
        }
    }

    /**
     * 定时任务处理
     *
     * @param delayMillis 超时时间
     */
    private void scheduleTimeout(long delayMillis) {
        // Any pending timeout is cancelled and purged first, so at most one SyncTimeoutTask is
        // scheduled; a delay of 0 only cancels.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
            timer.purge();
        }
        if (delayMillis > 0) {
            if (timer == null) {
                // Timer(true) runs on a daemon thread, so a pending timeout does not keep the
                // process alive.
                timer = new Timer(true);
            }
            timeoutTask = new SyncTimeoutTask(this);
            timer.schedule(timeoutTask, delayMillis);
        }
    }

    /**
     * 传输数据
     *
     * @param packet 被传输对象
     */
    private void dispatchData(SyncDataPacket packet) throws InterruptedException {
        // All entries go to the single handler registered under the type name for 256.
        MessageHandler handler = connection.getHandler(PacketType.parseTypeName(256));
        List<DataEntry> dataEntries = packet.getDataList();
        List<GeneratedMessage> syncMessages = new ArrayList<>();
        DebugLog.debug("dataEntries size" + dataEntries.size());
        for (DataEntry dataEntry : dataEntries) {
            // Types 256 to 261 are converted to messages and delivered together in one handleAll
            // call after the loop; type 261 is also delivered singly through handle.
            if (dataEntry.getType() == 256
                    || dataEntry.getType() == 258
                    || dataEntry.getType() == 257
                    || dataEntry.getType() == 259
                    || dataEntry.getType() == 260
                    || dataEntry.getType() == 261
            ) {
                syncMessages.add(MessageConvertUtil.getGenerateMsgByType((short) dataEntry.getType(), dataEntry.getBody().toByteArray()));
                if (dataEntry.getType() == 261) {
                    Packet p = MessageConvertUtil.getPacketByDataEntry(dataEntry);
                    handler.handle(p);
                }
            } else {
                Packet p = MessageConvertUtil.getPacketByDataEntry(dataEntry);
                // Other entries are delivered one at a time as packets, except those whose packet
                // type is 770.
                if (p.getType() != 770) {
                    handler.handle(p);
                }
            }
        }
        // handleAll is called even when no entry matched, with an empty list.
        handler.handleAll(syncMessages);

    }

    /**
     * 数据包处理
     *
     * @param packet 被处理数据包
     * @return true 处理成功，false 处理失败
     */
    public boolean handlePacket(Packet packet) {
        boolean result = true;
        // Only type 8 is handled; anything else returns false.
        if (packet.getType() == 8) {
            lock.lock();
            try {
                // With no sync running, a fresh daemon thread starts. running is set before
                // start() so a second type 8 arriving before the thread runs becomes a restart
                // request. The stop() call takes this lock again while it is already held, which
                // the ReentrantLock allows.
                if (!running) {
                    stop();
                    running = true;
                    Thread t = new Thread(this);
                    t.setDaemon(true);
                    t.start();
                    restartRequested = false;
                } else {
                    /*do later*/
                    restartRequested = true;
                }
            } finally {
                lock.unlock();
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 设置同步管理对象
     *
     * @param store 同步管理对象
     */
    public void setStore(SyncMarkStore store) {
        this.store = store;
    }

    /**
     * 设置数据包
     *
     * @param packet 数据包
     */
    public void setPacket(DataPacket packet) {
        this.packet = packet;
    }

    /**
     * 获取数据包
     *
     * @return 数据包
     */
    public DataPacket getPacket() {
        return packet;
    }

    /**
     * 判断是否存活
     *
     * @return true 存活，false 不存活
     */
    public boolean isAlive() {
        // True until run() finishes, including before the thread has started.
        return alive;
    }
}
