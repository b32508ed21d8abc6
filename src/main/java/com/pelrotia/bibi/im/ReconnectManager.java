/*
 * Drives reconnection for an IMBackgroundService. It follows network state through
 * NetworkChangeReceiver, schedules retries with escalating BackoffLevel delays through
 * ReconnectHandler, rotates among server addresses sent by the server, and raises warnings that
 * stop the connection and post a ConnectionEvent. connect starts a fresh run, reconnect schedules
 * the next attempt, and onKicked or onAuthFailed block attempts until connect or unblock. All
 * timing goes through one Handler, whose queue is the shared schedule; destroy unregisters the
 * receiver that the constructor registers.
 */
package com.pelrotia.bibi.im;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.provider.Settings;

import com.talvetra.bibi.remoting.protocol.BibiProtocol;
import com.talvetra.bibi.remoting.protocol.ConnStatus;
import com.talvetra.event.ConnectionEvent;
import com.talvetra.imjson.client.ConnectionListener;
import com.media.core.utils.DebugLog;
import com.media.core.utils.NetworkUtils;
import com.pelrotia.bibi.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理重连、网络监听及用户与系统触发
 */
public class ReconnectManager implements ConnectionListener {
    /**
     * Event kinds for handleStateEvent: TYPE_LOGIN clears the socket flag, and TYPE_SOCKET_CHECK
     * decides between a warning and the connected state.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_SOCKET_CHECK = 2;
    public static final int TYPE_NET_CHECK = 3;

    /**
     * ReconnectHandler's cases name these ids.
     */
    static final int MSG_RECONN_WARN = 147;    // 重连警告
    static final int MSG_NET_CHECK = 148;        // 网络断开后检查网络
    static final int MSG_RECONN_RETRY = 149;    // 重连重试

    /**
     * A reconnect run that lasts this long without being reset raises the socket warning through
     * MSG_RECONN_WARN.
     */
    private static final long WARN_DELAY_MS = 90 * 1000; // 90秒后提示

    // 重连延迟策略
    private BackoffLevel[] backoffLevels = { BackoffLevel.LEVEL_0, BackoffLevel.LEVEL_1, BackoffLevel.LEVEL_2, BackoffLevel.LEVEL_3, BackoffLevel.LEVEL_5, BackoffLevel.LEVEL_6 };

    private boolean connecting;
    private boolean connectedOk;
    private long reloginStartTime;
    private long reloginElapsed;
    private int reloginCount;
    private boolean networkAvailable;
    /**
     * Set by onKicked and onAuthFailed; reconnect and NetworkChangeReceiver do nothing while it is
     * true.
     */
    boolean blocked;
    boolean netDisconnected;
    boolean socketDisconnected;
    private String warnMsg;
    private String warnType;
    /**
     * Index into backoffLevels; it advances when a level's retries run out and stops at the last
     * level.
     */
    private int backoffIndex;
	
	/**
	 * Addresses from access-point updates; the relogin rotation picks among them plus one fallback
	 * host.
	 */
	private List<NodeAddress> imServerAddresses;
    private Handler handler;

    IMBackgroundService service = null;
    private NetworkChangeReceiver networkReceiver = null;
    private Context context = null;

    final String socketWarnKey;
    final String networkWarnKey;


    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                android.provider.Settings.System.AIRPLANE_MODE_ON, 0) == 1;
    }

    public ReconnectManager(IMBackgroundService service, Context c) {
        connecting = false;
        connectedOk = true;
        blocked = false;
        networkAvailable = true;

        backoffIndex = 0;
        reloginCount = 0;
        reloginStartTime = 0;
        reloginElapsed = 0;

        socketDisconnected = false;
        netDisconnected = false;

        warnMsg = "";
        warnType = "";

        this.service = service;
        this.context = c;

        this.imServerAddresses = new ArrayList<>();
        this.handler = new ReconnectHandler(this);

        this.socketWarnKey = "mSocketDisconnectedWarnString";
        this.networkWarnKey = "mNetworkDisconnectedWarnString";

        // set initial network state
        networkAvailable = NetworkUtils.isNetworkAvailable(c);

        // register net receiver
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered with the given context, and only destroy unregisters it.
        context.registerReceiver(networkReceiver, filter);

        // Publishes STATE_CONNECTING, with connected set and sending disabled, before any check
        // has run.
        ConnState.connState = ConnState.STATE_CONNECTING;
        ConnState.connected = true;
        ConnState.sendingEnabled = false;
    }

    public void destroy() {
        resetState();
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    public void connect() {
        // Clears counters, pending retries and warnings, then marks the login so
        // socketDisconnected starts false.
        resetState();
        handleStateEvent(TYPE_LOGIN);
        connecting = true;
        blocked = false;
    }

    // 网络可用且未被阻止时，按当前重连策略安排重连
    public void reconnect() {
        connecting = false;
        if (networkAvailable && !blocked) {
            // scheduleRelogin reads backoffIndex itself, so the run continues at the level the
            // last attempt reached.
            scheduleRelogin(backoffIndex);
        }
    }

    public void unblock() {
        blocked = false;
        // Retry counters are reset only if backoff had escalated; at level 0 a pending retry stays
        // scheduled.
        if (backoffIndex > 0) {
            cancelRetry();
        }
    }

    public void addServerAddress(NodeAddress na) {
        imServerAddresses.add(na);
    }

    public void onKicked(String msg) {
        resetState();
        blocked = true;
        sendWarning(msg, "kickuser");
    }

    public void onAuthFailed(String msg) {
        resetState();
        blocked = true;
        sendWarning(msg, "authfailed");
    }


    // 重连相关逻辑
    private void scheduleRelogin(int level) {
        // The first attempt of a run records the start time and arms the 90 s warning. Later
        // attempts re-arm it only if it has fired or been removed, and they update the elapsed
        // seconds.
        if (this.reloginCount++ == 0) {
            long now = System.currentTimeMillis();
            this.reloginStartTime = now;
            DebugLog.warn("111 reLogin, sendwarn, MSG_CONN_SENDWARN");
            this.handler.sendEmptyMessageDelayed(MSG_RECONN_WARN, WARN_DELAY_MS);
            ConnState.reloginElapsedSec = 0;
        } else {
            if (!this.handler.hasMessages(MSG_RECONN_WARN)) {
                DebugLog.warn("222 reLogin, sendwarn, MSG_CONN_SENDWARN");
                this.handler.sendEmptyMessageDelayed(MSG_RECONN_WARN, WARN_DELAY_MS);
            }
            this.reloginElapsed = System.currentTimeMillis() - this.reloginStartTime;
            ConnState.reloginElapsedSec = this.reloginElapsed / 1000L;
        }
        ConnState.reloginCount = this.reloginCount;
        // Every second attempt switches host. With two addresses, counts 2, 4 and 6 give indexes
        // 0, 1 and 2, where 2 equals the size and picks the fallback; count 8 wraps back to 0. Odd
        // counts keep the current host.
        if ((this.imServerAddresses.size() > 0) && (this.reloginCount % 2 == 0)) {
            int hostIndex = this.reloginCount / 2 - 1;
            hostIndex %= (this.imServerAddresses.size() + 1);
            DebugLog.info("hostIndex=" + hostIndex + ", mRelogCount=" + this.reloginCount + ", mImServerAddresses.size=" + this.imServerAddresses.size() + "");
            // An index equal to the list size selects the fallback host, AppConfig.getApiApHost()
            // on AppConfig.getApiApPort().
            if (hostIndex == this.imServerAddresses.size()) {
                this.service.applyServerAddress(AppConfig.getApiApHost(), AppConfig.getApiApPort());
            } else {
                NodeAddress address = this.imServerAddresses.get(hostIndex);
                this.service.applyServerAddress(address.host, address.port);
            }
        }
        // If the level still has retries, the attempt is posted after its delay; otherwise the
        // index moves up and the method recurses, which also bumps reloginCount. Example: LEVEL_0
        // allows two 1 s waits, and the third call goes to LEVEL_1 at 5 s. The last level is reset
        // and reused rather than running out.
        BackoffLevel backoffLevel = this.backoffLevels[this.backoffIndex];
        boolean mightRetry = backoffLevel.consumeRetry();
        if (mightRetry) {
            this.handler.sendEmptyMessageDelayed(MSG_RECONN_RETRY, backoffLevel.getDelayMs());
        } else {
            ++this.backoffIndex;
            if (this.backoffIndex >= this.backoffLevels.length) {
                this.backoffIndex = this.backoffLevels.length - 1;
                this.backoffLevels[this.backoffIndex].reset();
            }
            scheduleRelogin(this.backoffIndex);
        }
    }

    private void resetState() {
        warnMsg = "";
        warnType = "";
        connectedOk = true;
        socketDisconnected = false;
        netDisconnected = false;
        reloginElapsed = 0;
        reloginStartTime = 0;
        reloginCount = 0;
        cancelRetry();
        handler.removeMessages(MSG_RECONN_WARN);
    }

    private void cancelRetry() {
        handler.removeMessages(MSG_RECONN_RETRY);
        // Only levels up to backoffIndex can have used retries, so only those are reset before
        // returning to LEVEL_0.
        for (int i = 0; i <= backoffIndex; ++i) {
            backoffLevels[i].reset();
        }
        backoffIndex = 0;
    }

    /**
     * Used for kicks and auth failures, where msg is the server's text, and for outages, where msg
     * is one of the warn keys. It stops the connection and posts the event through
     * service.sendMessage.
     */
    void sendWarning(String msg, String type) {
        warnMsg = msg;
        warnType = type;
        connectedOk = false;
        ConnState.connected = false;
        ConnState.connState = ConnState.STATE_DISCONNECTED;
        ConnState.statusText = msg;
        service.stopConnection();
        ConnectionEvent event = new ConnectionEvent(type, msg);
        service.sendMessage(event);
        DebugLog.info("warning!!!!!!, type=" + type + ", warn=" + msg + ConnState.describeState());
    }

    private void handleStateEvent(int type) {
        if (type == TYPE_LOGIN) {
            socketDisconnected = false;
        } else if (type == TYPE_SOCKET_CHECK) {
            netDisconnected = false;
            // The socket flag is set by the 90 s warning, so a restore after that warning repeats
            // the socket warning instead of reporting connected.
            connectedOk = !socketDisconnected;
            if (!connectedOk) { // socket断开
                warnMsg = socketWarnKey;
                warnType = "socket_disconn";
                ConnState.connected = false;
                ConnState.connState = ConnState.STATE_DISCONNECTED;
                ConnState.statusText = socketWarnKey;
                sendWarning(warnMsg, warnType);
            } else { // 连接正常
                ConnState.connState = ConnState.STATE_NONE;
                ConnState.connected = true;
                ConnState.statusText = "";
            }
        }
    }

    final void onNetworkLost() {
        networkAvailable = false;

        // Removing earlier checks first keeps one network check pending, due 10 s after the latest
        // loss; the reconnect warning is dropped and the network check takes its place.
        handler.removeMessages(MSG_NET_CHECK); // 先移除已存的消息
        handler.removeMessages(MSG_RECONN_WARN);
        handler.sendEmptyMessageDelayed(MSG_NET_CHECK, 10000);

        service.disconnect(false);

        cancelRetry();

        // Resetting the count makes the next reconnect start a new run with a new start time.
        reloginCount = 0;
    }

    final void onNetworkRestored() {
        networkAvailable = true;

        handler.removeMessages(MSG_NET_CHECK);

        // A restore re-runs the socket check and unblocks the connection manager only after the 10
        // s check has flagged an outage.
        if (netDisconnected) {
            handleStateEvent(TYPE_SOCKET_CHECK);
            if (connectedOk) {
                service.getConnectionManager().unblock();
            }
        }

        service.connectIfNeeded();
    }

    // ConnectionListener 相关接口实现
	@Override
    public void onDisconnected() {
        service.disconnect(true);
    }

    @Override
    public void onStatusChanged(BibiProtocol.ConnStatusPacket packet) {
        // Access-point lists are applied as they arrive but, unlike a RECONN_AP status, they do
        // not force a reconnect.
        if (packet.getAccessPointsCount() > 0) {
            try {
                updateAccessPoints(packet.getAccessPointsList());
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
    }

    @Override
    public void onError(String errorMsg, Throwable throwable) {

    }

    @Override
    public void onConnStatus(int connStatusCode, String msg, BibiProtocol.ConnStatusPacket packet) {
        // RECONN_AP replaces the address list and, if any entry parsed, drops and reopens the
        // connection on the first address.
        if (connStatusCode == ConnStatus.RECONN_AP.getCode()) {
            try {
                if (updateAccessPoints(packet.getAccessPointsList())) {
                    service.disconnect(false);
                    service.connectIfNeeded();
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else if (connStatusCode == ConnStatus.CONN_CLOSE_KICK_CLIENT.getCode()) {
            onKicked(msg);
        }
    }

    public boolean updateAccessPoints(List<BibiProtocol.ConnStatusPacket.Point> points) {
        // The old list is cleared even when no new entry parses, which leaves rotation with no
        // addresses. Each entry is split on colons, so host:8080 gives port 8080; an entry without
        // a port or with a bad number is logged and skipped.
        imServerAddresses.clear();
        for (BibiProtocol.ConnStatusPacket.Point p : points) {
            try {
                String hostport = p.getHostport();
                String[] arr = hostport.split(":");
                NodeAddress address = new NodeAddress(arr[0], Integer.parseInt(arr[1]));
                imServerAddresses.add(address);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
        if (imServerAddresses.size() > 0) {
            NodeAddress address = imServerAddresses.get(0);
            service.saveServerAddress(address.host, address.port);
            service.applyServerAddress(address.host, address.port);
            return true;
        } else {
            return false;
        }
    }
}
